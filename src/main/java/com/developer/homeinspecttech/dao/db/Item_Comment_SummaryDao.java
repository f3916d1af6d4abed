/*
 * Maps Item_Comment_Summary entities to and from the thirteen-column ITEM__COMMENT__SUMMARY table
 * for greenDAO's AbstractDao, which calls these hooks when it inserts, loads and updates rows.
 * Properties fixes each field's ordinal and column name, and createTable emits the columns in that
 * same order. bindValues writes each field to the 1-based statement parameter at ordinal plus one,
 * and readEntity reads it from the cursor column at offset plus ordinal. The id column is the key:
 * it is left NULL on insert when unset, written back by updateKeyAfterInsert, and returned by
 * readKey and getKey. A new column has to be added at the same position in all of these places.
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
 * DAO for table "ITEM__COMMENT__SUMMARY".
*/
public class Item_Comment_SummaryDao extends AbstractDao<Item_Comment_Summary, Long> {

    /**
     * Table name with doubled underscores; createTable and dropTable repeat the same literal in
     * quotes, so a rename has to change all three.
     */
    public static final String TABLENAME = "ITEM__COMMENT__SUMMARY";

    /**
     * Properties of entity Item_Comment_Summary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index: Id is ordinal 0, read at offset + 0 and bound at index 1. Only Id has the
         * primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_summary_id = new Property(1, Long.class, "item_comment_summary_id", false, "ITEM_COMMENT_SUMMARY_ID");
        public final static Property Template_summary_id = new Property(2, Long.class, "template_summary_id", false, "TEMPLATE_SUMMARY_ID");
        public final static Property Template_summary_app_id = new Property(3, Long.class, "template_summary_app_id", false, "TEMPLATE_SUMMARY_APP_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(5, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(6, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        /**
         * is_deleted and is_modified are Integer fields, stored through bindLong and read through
         * getInt as SQLite integers.
         */
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are held as String and stored in TEXT columns; nothing here parses or checks them,
         * so whatever text the entity carries is written as is.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Creates the DAO without a DaoSession, passing only the table configuration to AbstractDao.
     */
    public Item_Comment_SummaryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands AbstractDao the owning DaoSession.
     */
    public Item_Comment_SummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it
        // NULL; every other column is nullable, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__SUMMARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_SUMMARY_ID\" INTEGER," + // 1: item_comment_summary_id
                "\"TEMPLATE_SUMMARY_ID\" INTEGER," + // 2: template_summary_id
                "\"TEMPLATE_SUMMARY_APP_ID\" INTEGER," + // 3: template_summary_app_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 5: item_comment_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 6: item_comment_app_id
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"IS_MODIFIED\" INTEGER);"); // 12: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__SUMMARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Summary entity) {
        // The statement can be reused across inserts, and null fields are simply not bound below;
        // clearing first makes those parameters NULL instead of keeping the previous entity's
        // values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unset id stays unbound and is therefore inserted as NULL, which lets AUTOINCREMENT
        // pick the key; an entity with id 42 is inserted with _id 42.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_summary_id = entity.getItem_comment_summary_id();
        if (item_comment_summary_id != null) {
            stmt.bindLong(2, item_comment_summary_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(3, template_summary_id);
        }
 
        Long template_summary_app_id = entity.getTemplate_summary_app_id();
        if (template_summary_app_id != null) {
            stmt.bindLong(4, template_summary_app_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(6, item_comment_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(7, item_comment_app_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer widens to long for bindLong; SQLite keeps it as an integer either way.
            stmt.bindLong(8, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            // Strings are bound as text for the TEXT columns; parameter 9 is ordinal 8,
            // create_date.
            stmt.bindString(9, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for Android's SQLiteStatement; the two
     * must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Summary entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_summary_id = entity.getItem_comment_summary_id();
        if (item_comment_summary_id != null) {
            stmt.bindLong(2, item_comment_summary_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(3, template_summary_id);
        }
 
        Long template_summary_app_id = entity.getTemplate_summary_app_id();
        if (template_summary_app_id != null) {
            stmt.bindLong(4, template_summary_app_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(6, item_comment_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(7, item_comment_app_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0; a NULL there is returned as null rather than read
        // as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Summary readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals, and each column is NULL-checked first so missing
        // values stay null in the entity. offset shifts every read: with offset 3 the id comes
        // from column 3 and is_modified from column 15, as when this entity's columns follow
        // others in a joined row.
        Item_Comment_Summary entity = new Item_Comment_Summary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_summary_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_summary_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_summary_app_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // item_comment_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // item_comment_app_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Summary entity, int offset) {
        // Overwrites every field of an existing entity in place from the same columns, setting a
        // field to null wherever the cursor holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_summary_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_summary_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_summary_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setItem_comment_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setItem_comment_app_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Summary entity, long rowId) {
        // The row id SQLite reports after the insert becomes the entity's id. Because _id is an
        // INTEGER PRIMARY KEY it is the row id, so an entity inserted with a null id and given row
        // 7 now holds 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Summary entity) {
        // Returns null for a null entity instead of throwing; otherwise returns the id, which
        // stays null until the entity has a key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment_Summary entity) {
        // Reports whether the entity already carries a key; a null id counts as none.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this entity type.
        return true;
    }
    
}
