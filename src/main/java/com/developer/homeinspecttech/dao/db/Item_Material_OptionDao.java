/*
 * Maps Item_Material_Option objects to rows of the ITEM__MATERIAL__OPTION table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into a prepared insert or update statement by parameter position, and the two readEntity methods
 * turn a cursor row back into an object. Both directions use the column order that Properties
 * lists. After an insert, updateKeyAfterInsert stores the generated _id in the entity, and getKey
 * and hasKey then report it. Column positions in the schema, Properties, binding and reading must
 * change together, or values land in the wrong fields.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ITEM__MATERIAL__OPTION".
*/
public class Item_Material_OptionDao extends AbstractDao<Item_Material_Option, Long> {

    /**
     * Table name as used in the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "ITEM__MATERIAL__OPTION";

    /**
     * Properties of entity Item_Material_Option.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name). The
         * ordinal is the zero-based column position, so it equals the cursor offset step in
         * readEntity and is one less than the bind index in bindValues. Id is the only primary key
         * and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_material_option_id = new Property(1, Long.class, "item_material_option_id", false, "ITEM_MATERIAL_OPTION_ID");
        public final static Property Template_section_item_id = new Property(2, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Is_deleted = new Property(5, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(8, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Parent_item_material_option_id = new Property(10, Long.class, "parent_item_material_option_id", false, "PARENT_ITEM_MATERIAL_OPTION_ID");
    }


    public Item_Material_OptionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant lets greenDAO link this DAO to the DaoSession that owns it; the plain
     * variant has no session.
     */
    public Item_Material_OptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the clause is empty, so running CREATE TABLE on an existing table
        // raises an SQLite error instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so in SQLite it is the rowid; AUTOINCREMENT keeps ids of
        // deleted rows from being reused. ITEM_MATERIAL_OPTION_ID is UNIQUE, so a plain insert of
        // a second row with the same non-null value fails, while several NULLs are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__MATERIAL__OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_MATERIAL_OPTION_ID\" INTEGER UNIQUE ," + // 1: item_material_option_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 2: template_section_item_id
                "\"TITLE\" TEXT," + // 3: title
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"IS_DELETED\" INTEGER," + // 5: is_deleted
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 8: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 9: last_updated_by
                "\"PARENT_ITEM_MATERIAL_OPTION_ID\" INTEGER);"); // 10: parent_item_material_option_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__MATERIAL__OPTION\"";
        db.execSQL(sql);
    }

    /**
     * Used with greenDAO's Database wrapper. The SQLiteStatement overload below must bind the same
     * fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Material_Option entity) {
        // Clearing first matters because statements are reused. A null field skips its bind, so
        // without this the parameter would keep the value from the previous entity instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based: Property ordinal 0 (id) goes to parameter 1. Likewise
            // title, ordinal 3, goes to parameter 4.
            stmt.bindLong(1, id);
        }
 
        Long item_material_option_id = entity.getItem_material_option_id();
        if (item_material_option_id != null) {
            stmt.bindLong(2, item_material_option_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer flag is widened to long for binding; readEntity reads it back with
            // getInt.
            stmt.bindLong(6, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        Long parent_item_material_option_id = entity.getParent_item_material_option_id();
        if (parent_item_material_option_id != null) {
            stmt.bindLong(11, parent_item_material_option_id);
        }
    }

    /**
     * Used when greenDAO runs on a raw Android SQLiteStatement. The null-skip behaviour and index
     * order must stay identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Material_Option entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_material_option_id = entity.getItem_material_option_id();
        if (item_material_option_id != null) {
            stmt.bindLong(2, item_material_option_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(6, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        Long parent_item_material_option_id = entity.getParent_item_material_option_id();
        if (parent_item_material_option_id != null) {
            stmt.bindLong(11, parent_item_material_option_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so column k is read at
        // offset + k. The key is column 0, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Material_Option readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull before reading. Without that check, getLong or
        // getInt would turn a NULL into 0, and an unset value could not be told apart from a real
        // zero.
        Item_Material_Option entity = new Item_Material_Option( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_material_option_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_item_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_deleted
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // last_updated_by
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // parent_item_material_option_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Material_Option entity, int offset) {
        // Refreshes an existing object in place, with the same offsets and null handling as the
        // constructor path above. This is the form greenDAO uses when an entity is reloaded.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_material_option_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIs_deleted(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLast_update_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setParent_item_material_option_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Material_Option entity, long rowId) {
        // rowId is the id SQLite assigned to the new row, which equals _id because _id is the
        // rowid alias. Writing it back lets later updates and deletes find the row, and the
        // returned value becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Material_Option entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Material_Option entity) {
        // True once the entity has an id, whether the caller set it or updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update and refresh operations on this entity type.
        return true;
    }
    
}
