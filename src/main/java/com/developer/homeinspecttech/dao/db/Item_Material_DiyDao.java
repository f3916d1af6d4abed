/*
 * Maps Item_Material_Diy objects to and from rows of the ITEM__MATERIAL__DIY SQLite table for
 * greenDAO's AbstractDao, which calls these hooks when saving and loading. Properties fixes each
 * field's ordinal and column name. createTable lays out the columns in that same order. bindValues
 * writes each field to statement parameter ordinal plus one, and the readEntity methods read
 * cursor column offset plus ordinal. After an insert, updateKeyAfterInsert stores the generated
 * row id in the entity, and getKey and hasKey expose that id as the primary key, so all these
 * orders must stay in step.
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
 * DAO for table "ITEM__MATERIAL__DIY".
*/
public class Item_Material_DiyDao extends AbstractDao<Item_Material_Diy, Long>
{

    /**
     * The table name is hard-coded again inside createTable and dropTable, so renaming the table
     * means changing all three strings.
     */
    public static final String TABLENAME = "ITEM__MATERIAL__DIY";

    /**
     * Properties of entity Item_Material_Diy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties
    {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, stored in the _id column that createTable declares as INTEGER
         * PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_material_diy_id = new Property(1, Long.class, "item_material_diy_id", false, "ITEM_MATERIAL_DIY_ID");
        public final static Property Diy_type = new Property(2, Long.class, "diy_type", false, "DIY_TYPE");
        public final static Property Diy_thumbnail_url = new Property(3, String.class, "diy_thumbnail_url", false, "DIY_THUMBNAIL_URL");
        public final static Property Diy_url = new Property(4, String.class, "diy_url", false, "DIY_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_material_option_id = new Property(7, Long.class, "item_material_option_id", false, "ITEM_MATERIAL_OPTION_ID");
        /**
         * Declared Integer, unlike the Long ids around it; bindValues still writes it with
         * bindLong, and readEntity reads it back with getInt.
         */
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
    };

    public Item_Material_DiyDao(DaoConfig config)
    {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but it also hands the session to the base class.
     */
    public Item_Material_DiyDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true, calling this on an existing table does nothing and leaves its
        // current columns as they are, so new columns are not added this way; with false, an
        // existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_MATERIAL_DIY_ID is UNIQUE, so inserting a second row with the same non-null value
        // fails, while any number of rows may leave it NULL, since SQLite treats NULLs as
        // distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__MATERIAL__DIY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_MATERIAL_DIY_ID\" INTEGER UNIQUE ," + // 1: item_material_diy_id
                "\"DIY_TYPE\" INTEGER," + // 2: diy_type
                "\"DIY_THUMBNAIL_URL\" TEXT," + // 3: diy_thumbnail_url
                "\"DIY_URL\" TEXT," + // 4: diy_url
                "\"LABEL\" TEXT," + // 5: label
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"ITEM_MATERIAL_OPTION_ID\" INTEGER," + // 7: item_material_option_id
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 11: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER);"); // 12: last_updated_by
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // With ifExists false, dropping a missing table fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__MATERIAL__DIY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Material_Diy entity)
    {
        // Statements are reused across entities, so old bindings are cleared first; a null field
        // below is then simply not bound and stays NULL rather than keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite's AUTOINCREMENT choose a new row id
        // on insert; a non-null id is written as given.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }
 
        Long item_material_diy_id = entity.getItem_material_diy_id();
        if (item_material_diy_id != null)
        {
            // The parameter index is the property ordinal plus one; for example,
            // item_material_diy_id has ordinal 1 and binds to parameter 2.
            stmt.bindLong(2, item_material_diy_id);
        }
 
        Long diy_type = entity.getDiy_type();
        if (diy_type != null)
        {
            stmt.bindLong(3, diy_type);
        }
 
        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null)
        {
            stmt.bindString(4, diy_thumbnail_url);
        }
 
        String diy_url = entity.getDiy_url();
        if (diy_url != null)
        {
            stmt.bindString(5, diy_url);
        }
 
        String label = entity.getLabel();
        if (label != null)
        {
            stmt.bindString(6, label);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null)
        {
            stmt.bindLong(7, company_id);
        }
 
        Long item_material_option_id = entity.getItem_material_option_id();
        if (item_material_option_id != null)
        {
            stmt.bindLong(8, item_material_option_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null)
        {
            stmt.bindLong(9, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null)
        {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null)
        {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null)
        {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null)
        {
            stmt.bindLong(13, last_updated_by);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Material_Diy entity)
    {
        // Does the same binding as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement; the two methods must be edited together, or the two paths will store
        // different data.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }
 
        Long item_material_diy_id = entity.getItem_material_diy_id();
        if (item_material_diy_id != null)
        {
            stmt.bindLong(2, item_material_diy_id);
        }
 
        Long diy_type = entity.getDiy_type();
        if (diy_type != null)
        {
            stmt.bindLong(3, diy_type);
        }
 
        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null)
        {
            stmt.bindString(4, diy_thumbnail_url);
        }
 
        String diy_url = entity.getDiy_url();
        if (diy_url != null)
        {
            stmt.bindString(5, diy_url);
        }
 
        String label = entity.getLabel();
        if (label != null)
        {
            stmt.bindString(6, label);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null)
        {
            stmt.bindLong(7, company_id);
        }
 
        Long item_material_option_id = entity.getItem_material_option_id();
        if (item_material_option_id != null)
        {
            stmt.bindLong(8, item_material_option_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null)
        {
            stmt.bindLong(9, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null)
        {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null)
        {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null)
        {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null)
        {
            stmt.bindLong(13, last_updated_by);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // The key is the first column of the entity's block, hence offset + 0; a NULL there yields
        // null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Material_Diy readEntity(Cursor cursor, int offset)
    {
        // offset is where this entity's 13 columns start in the cursor row. It is 0 for a plain
        // select; with offset 13, for example, label is read from column 18. The constructor
        // arguments must follow the column order, since most neighbours share type Long and a swap
        // would still compile.
        Item_Material_Diy entity = new Item_Material_Diy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_material_diy_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // diy_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diy_thumbnail_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diy_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // item_material_option_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // last_updated_by
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Material_Diy entity, int offset)
    {
        // Fills an existing instance in place instead of creating one, reading the same columns as
        // the constructor form, so both readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_material_diy_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDiy_type(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDiy_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiy_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setItem_material_option_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Material_Diy entity, long rowId)
    {
        // rowId is the id SQLite assigned to the inserted row; for example, inserting with a null
        // id into a table that has used ids up to 6 yields 7. That value is copied into the entity
        // so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Material_Diy entity)
    {
        // A null entity gives a null key here instead of an exception.
        if(entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Material_Diy entity)
    {
        // Unlike getKey, this expects a non-null entity; an entity that has not been saved yet and
        // has no id reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }
    
}
