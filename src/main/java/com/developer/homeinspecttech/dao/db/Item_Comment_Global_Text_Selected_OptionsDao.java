/*
 * Maps Item_Comment_Global_Text_Selected_Options objects to rows of one SQLite table through
 * greenDAO's AbstractDao, with a Long row id as the key. createTable and dropTable manage the
 * schema. The base class calls bindValues to copy entity fields into a prepared statement, and
 * readEntity to build or refill an entity from a cursor. The column order must match in four
 * places: the Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor
 * offsets. A bind index is always the ordinal plus one, and a cursor read is offset plus the
 * ordinal.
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
 * DAO for table "ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS".
*/
public class Item_Comment_Global_Text_Selected_OptionsDao extends AbstractDao<Item_Comment_Global_Text_Selected_Options, Long> {

    /**
     * The createTable and dropTable SQL repeat this name as literals instead of using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS";

    /**
     * Properties of entity Item_Comment_Global_Text_Selected_Options.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property with the primary-key flag set to true, and it maps to the
         * "_id" column. Each ordinal here is the column's position in CREATE TABLE and its cursor
         * position relative to offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_global_text_selected_option_id = new Property(1, Long.class, "item_comment_global_text_selected_option_id", false, "ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION_ID");
        public final static Property Item_comment_app_id = new Property(2, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Item_comment_id = new Property(3, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Template_global_text_id = new Property(4, Long.class, "template_global_text_id", false, "TEMPLATE_GLOBAL_TEXT_ID");
        public final static Property Template_global_text_option_id = new Property(5, Long.class, "template_global_text_option_id", false, "TEMPLATE_GLOBAL_TEXT_OPTION_ID");
        /**
         * Integer properties such as this one are stored in INTEGER columns, bound with bindLong
         * and read back with getInt.
         */
        public final static Property Replacement_type = new Property(6, Integer.class, "replacement_type", false, "REPLACEMENT_TYPE");
        /**
         * Dates are kept as plain TEXT strings; nothing in this DAO parses or checks their format.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_deleted = new Property(11, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Template_global_text_option_app_id = new Property(13, Long.class, "template_global_text_option_app_id", false, "TEMPLATE_GLOBAL_TEXT_OPTION_APP_ID");
    }


    /**
     * Builds the DAO without a session, so no DaoSession is passed to the base class.
     */
    public Item_Comment_Global_Text_Selected_OptionsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public Item_Comment_Global_Text_Selected_OptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid, for example "CREATE TABLE IF NOT
        // EXISTS \"ITEM__...\" (". When false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column accepts NULL, which matches the nullable
        // boxed fields of the entity. AUTOINCREMENT lets SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION_ID\" INTEGER," + // 1: item_comment_global_text_selected_option_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 2: item_comment_app_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 3: item_comment_id
                "\"TEMPLATE_GLOBAL_TEXT_ID\" INTEGER," + // 4: template_global_text_id
                "\"TEMPLATE_GLOBAL_TEXT_OPTION_ID\" INTEGER," + // 5: template_global_text_option_id
                "\"REPLACEMENT_TYPE\" INTEGER," + // 6: replacement_type
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 11: is_deleted
                "\"IS_MODIFIED\" INTEGER," + // 12: is_modified
                "\"TEMPLATE_GLOBAL_TEXT_OPTION_APP_ID\" INTEGER);"); // 13: template_global_text_option_app_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this becomes "DROP TABLE \"ITEM__...\"", which raises an error when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. SQL parameters are 1-based, so the
     * field at ordinal n is bound at index n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Global_Text_Selected_Options entity) {
        // The statement object is reused across entities. Clearing first makes every null field
        // below bind as NULL; without it, a skipped slot would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite picks the next AUTOINCREMENT key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_global_text_selected_option_id = entity.getItem_comment_global_text_selected_option_id();
        if (item_comment_global_text_selected_option_id != null) {
            stmt.bindLong(2, item_comment_global_text_selected_option_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(3, item_comment_app_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(5, template_global_text_id);
        }

        Long template_global_text_option_id = entity.getTemplate_global_text_option_id();
        if (template_global_text_option_id != null) {
            stmt.bindLong(6, template_global_text_option_id);
        }

        // The Integer is widened to long because the statement offers only bindLong for whole
        // numbers.
        Integer replacement_type = entity.getReplacement_type();
        if (replacement_type != null) {
            stmt.bindLong(7, replacement_type);
        }
 
        // String fields are bound as text with bindString.
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Long template_global_text_option_app_id = entity.getTemplate_global_text_option_app_id();
        if (template_global_text_option_app_id != null) {
            stmt.bindLong(14, template_global_text_option_app_id);
        }
    }

    /**
     * Does the same job as the DatabaseStatement version above, but for Android's SQLiteStatement.
     * The two bodies must keep identical indexes whenever a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Global_Text_Selected_Options entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_global_text_selected_option_id = entity.getItem_comment_global_text_selected_option_id();
        if (item_comment_global_text_selected_option_id != null) {
            stmt.bindLong(2, item_comment_global_text_selected_option_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(3, item_comment_app_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(5, template_global_text_id);
        }

        Long template_global_text_option_id = entity.getTemplate_global_text_option_id();
        if (template_global_text_option_id != null) {
            stmt.bindLong(6, template_global_text_option_id);
        }

        Integer replacement_type = entity.getReplacement_type();
        if (replacement_type != null) {
            stmt.bindLong(7, replacement_type);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Long template_global_text_option_app_id = entity.getTemplate_global_text_option_app_id();
        if (template_global_text_option_app_id != null) {
            stmt.bindLong(14, template_global_text_option_app_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, and a NULL there
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Global_Text_Selected_Options readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's 14 columns start anywhere in a wider cursor row. For
        // example, with offset 14 the id is read from column 14 and
        // template_global_text_option_app_id from column 27. The constructor arguments follow
        // ordinal order, and SQL NULL becomes a Java null for every field.
        Item_Comment_Global_Text_Selected_Options entity = new Item_Comment_Global_Text_Selected_Options( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_global_text_selected_option_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // item_comment_app_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item_comment_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // template_global_text_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // template_global_text_option_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // replacement_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // is_deleted
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_modified
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // template_global_text_option_app_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Global_Text_Selected_Options entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one. Every field is
        // overwritten, and a NULL column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_global_text_selected_option_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItem_comment_app_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem_comment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTemplate_global_text_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTemplate_global_text_option_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setReplacement_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIs_deleted(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTemplate_global_text_option_app_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Global_Text_Selected_Options entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so later updates or deletes of
        // the same object can find its row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Global_Text_Selected_Options entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment_Global_Text_Selected_Options entity) {
        // Returns true once the id is set, either by the caller before insert or by
        // updateKeyAfterInsert afterwards.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true. The entity has setters, and both updateKeyAfterInsert and the
        // three-argument readEntity write into existing instances.
        return true;
    }
    
}
