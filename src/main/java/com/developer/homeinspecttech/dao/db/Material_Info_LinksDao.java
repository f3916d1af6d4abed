/*
 * Maps Material_Info_Links objects to rows of the SQLite table MATERIAL__INFO__LINKS through
 * greenDAO's AbstractDao, keyed by a Long row id. The static createTable and dropTable methods run
 * the DDL, bindValues copies an entity's fields into statement parameters, and readEntity builds
 * or refills an entity from a cursor row. All of these rely on one shared column order: a
 * Properties ordinal n is cursor column offset+n and statement parameter n+1. Adding, removing or
 * reordering a column means changing the Properties list, the DDL, both bindValues overloads and
 * both readEntity methods together.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Material_Info_LinksDao extends AbstractDao<Material_Info_Links, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable; renaming it in one
     * place only would leave the DAO pointing at a table that the DDL never creates.
     */
    public static final String TABLENAME = "MATERIAL__INFO__LINKS";

    /**
     * Properties of entity Material_Info_Links.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, shared by the cursor readers and
         * the bind indexes. The true flag marks this as the primary key, stored in the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The DDL declares this column UNIQUE, so inserting a second row with the same non-null
         * value fails with a constraint error, while several rows may still hold NULL here.
         */
        public final static Property Material_info_link_id = new Property(1, Long.class, "material_info_link_id", false, "MATERIAL_INFO_LINK_ID");
        public final static Property Material_category_id = new Property(2, Long.class, "material_category_id", false, "MATERIAL_CATEGORY_ID");
        public final static Property Material_option_id = new Property(3, Long.class, "material_option_id", false, "MATERIAL_OPTION_ID");
        public final static Property Info_link = new Property(4, String.class, "info_link", false, "INFO_LINK");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Updated_date = new Property(8, String.class, "updated_date", false, "UPDATED_DATE");
        public final static Property Updated_by = new Property(9, Long.class, "updated_by", false, "UPDATED_BY");
    }


    public Material_Info_LinksDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session that created this DAO, which the base class keeps; the one-argument
     * constructor above passes none.
     */
    public Material_Info_LinksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE succeeds even when the table already exists, so it can
        // be run on every start without checking first.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The types here decide what the cursor readers below can rely on: INTEGER columns are
        // read with getLong and TEXT columns with getString.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL__INFO__LINKS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_INFO_LINK_ID\" INTEGER UNIQUE ," + // 1: material_info_link_id
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 2: material_category_id
                "\"MATERIAL_OPTION_ID\" INTEGER," + // 3: material_option_id
                "\"INFO_LINK\" TEXT," + // 4: info_link
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"UPDATED_DATE\" TEXT," + // 8: updated_date
                "\"UPDATED_BY\" INTEGER);"); // 9: updated_by
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL__INFO__LINKS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Material_Info_Links entity) {
        // Bindings are cleared first so that any field skipped below because it is null is bound
        // as SQL NULL, not left holding a value from an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and on insert SQLite then assigns a new rowid to
        // the INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long material_info_link_id = entity.getMaterial_info_link_id();
        if (material_info_link_id != null) {
            stmt.bindLong(2, material_info_link_id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(3, material_category_id);
        }
 
        Long material_option_id = entity.getMaterial_option_id();
        if (material_option_id != null) {
            stmt.bindLong(4, material_option_id);
        }
 
        String info_link = entity.getInfo_link();
        if (info_link != null) {
            // The index is the Property ordinal plus one: Info_link has ordinal 4, so it binds to
            // parameter 5.
            stmt.bindString(5, info_link);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(9, updated_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(10, updated_by);
        }
    }

    /**
     * Does the same work as the DatabaseStatement overload above, for Android's SQLiteStatement;
     * the two must bind the same indexes or rows written through one path will differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material_Info_Links entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long material_info_link_id = entity.getMaterial_info_link_id();
        if (material_info_link_id != null) {
            stmt.bindLong(2, material_info_link_id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(3, material_category_id);
        }
 
        Long material_option_id = entity.getMaterial_option_id();
        if (material_option_id != null) {
            stmt.bindLong(4, material_option_id);
        }
 
        String info_link = entity.getInfo_link();
        if (info_link != null) {
            stmt.bindString(5, info_link);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(9, updated_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(10, updated_by);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is always read from
        // offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Material_Info_Links readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before it is read, so a NULL stays null in the entity
        // instead of becoming whatever getLong or getString returns for it. The arguments follow
        // the constructor's parameter order, which must match the column order.
        Material_Info_Links entity = new Material_Info_Links(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // material_info_link_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // material_category_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // material_option_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // info_link
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updated_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // updated_by
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Material_Info_Links entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column positions
        // as the constructor-based readEntity above, so stale values do not survive a re-read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterial_info_link_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMaterial_category_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMaterial_option_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInfo_link(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdated_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Material_Info_Links entity, long rowId) {
        // Copies the rowid returned by the insert into the entity, so hasKey is true afterwards
        // and later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Material_Info_Links entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Material_Info_Links entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // object.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities, which relies on
        // the in-place readEntity above.
        return true;
    }
    
}
