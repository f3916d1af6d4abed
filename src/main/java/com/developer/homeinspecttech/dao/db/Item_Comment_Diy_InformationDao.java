/*
 * Maps Item_Comment_Diy_Information objects to and from one fifteen-column SQLite table through
 * greenDAO's AbstractDao, keyed by a Long kept in the autoincrementing _id column. createTable and
 * dropTable manage the table itself. The bindValues overloads copy an entity's fields into
 * statement parameters 1 to 15, and the two readEntity methods copy cursor columns back, both in
 * the order the Properties ordinals give. After an insert the base class passes the new row id to
 * updateKeyAfterInsert, which writes it into the entity, so an object saved without an id comes
 * back holding its key. Column position, Property ordinal, bind index and constructor argument
 * order must all change together.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Item_Comment_Diy_InformationDao extends AbstractDao<Item_Comment_Diy_Information, Long> {

    /**
     * Same name that the DDL strings in createTable and dropTable spell out; a rename has to touch
     * all three places.
     */
    public static final String TABLENAME = "ITEM__COMMENT__DIY__INFORMATION";

    /**
     * Properties of entity Item_Comment_Diy_Information.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal equals the cursor column read in readEntity (before offset) and is one less than
         * the bind index, e.g. Diy_type is ordinal 2, read at offset + 2 and bound at index 3.
         * Only Id is flagged as primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_diy_information_id = new Property(1, Long.class, "item_comment_diy_information_id", false, "ITEM_COMMENT_DIY_INFORMATION_ID");
        public final static Property Diy_type = new Property(2, Integer.class, "diy_type", false, "DIY_TYPE");
        public final static Property Diy_thumbnail_url = new Property(3, String.class, "diy_thumbnail_url", false, "DIY_THUMBNAIL_URL");
        public final static Property Diy_url = new Property(4, String.class, "diy_url", false, "DIY_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Item_comment_id = new Property(11, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(12, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Company_id = new Property(13, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Is_modified = new Property(14, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Used when no DaoSession is needed; the second constructor also hands the session to the base
     * class.
     */
    public Item_Comment_Diy_InformationDao(DaoConfig config) {
        super(config);
    }

    public Item_Comment_Diy_InformationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Long and Integer fields map to INTEGER and String fields, dates included, to TEXT. No
        // column is NOT NULL, so any field may be stored as NULL, and a NULL _id on insert makes
        // SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__DIY__INFORMATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_DIY_INFORMATION_ID\" INTEGER," + // 1: item_comment_diy_information_id
                "\"DIY_TYPE\" INTEGER," + // 2: diy_type
                "\"DIY_THUMBNAIL_URL\" TEXT," + // 3: diy_thumbnail_url
                "\"DIY_URL\" TEXT," + // 4: diy_url
                "\"LABEL\" TEXT," + // 5: label
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"ITEM_COMMENT_ID\" INTEGER," + // 11: item_comment_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 12: item_comment_app_id
                "\"COMPANY_ID\" INTEGER," + // 13: company_id
                "\"IS_MODIFIED\" INTEGER);"); // 14: is_modified
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__DIY__INFORMATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Diy_Information entity) {
        // Clears parameters left by an earlier entity on a reused statement; without it a null
        // field here would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL into _id and SQLite picks the key,
        // which updateKeyAfterInsert later copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_diy_information_id = entity.getItem_comment_diy_information_id();
        if (item_comment_diy_information_id != null) {
            stmt.bindLong(2, item_comment_diy_information_id);
        }

        Integer diy_type = entity.getDiy_type();
        if (diy_type != null) {
            // Integer values widen to long for binding; SQLite stores them in the INTEGER column
            // either way.
            stmt.bindLong(3, diy_type);
        }

        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null) {
            stmt.bindString(4, diy_thumbnail_url);
        }

        String diy_url = entity.getDiy_url();
        if (diy_url != null) {
            stmt.bindString(5, diy_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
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

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(13, item_comment_app_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(14, company_id);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Diy_Information entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_diy_information_id = entity.getItem_comment_diy_information_id();
        if (item_comment_diy_information_id != null) {
            stmt.bindLong(2, item_comment_diy_information_id);
        }

        Integer diy_type = entity.getDiy_type();
        if (diy_type != null) {
            stmt.bindLong(3, diy_type);
        }

        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null) {
            stmt.bindString(4, diy_thumbnail_url);
        }

        String diy_url = entity.getDiy_url();
        if (diy_url != null) {
            stmt.bindString(5, diy_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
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

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(13, item_comment_app_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(14, company_id);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL; offset is the cursor index where this table's columns
        // begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    @Override
    public Item_Comment_Diy_Information readEntity(Cursor cursor, int offset) {
        // Column offset + n feeds constructor argument n, so with offset 3 the diy_type value
        // comes from cursor index 5. Each NULL column becomes a null field, and getInt or getLong
        // is chosen to match the field's Integer or Long type.
        Item_Comment_Diy_Information entity = new Item_Comment_Diy_Information(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_diy_information_id
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // diy_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diy_thumbnail_url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diy_url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // item_comment_id
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // item_comment_app_id
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // company_id
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // is_modified
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Item_Comment_Diy_Information entity, int offset) {
        // Refills an existing object in place with the same column-to-field mapping as the
        // constructor-based readEntity, overwriting every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_diy_information_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDiy_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDiy_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiy_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setItem_comment_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setItem_comment_app_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCompany_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_modified(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Diy_Information entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 7 gets setId(7),
        // and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Item_Comment_Diy_Information entity) {
        // Returns null for a null entity; hasKey below has no such check and needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item_Comment_Diy_Information entity) {
        // True only when an id is set; 0 counts as a key because only null is tested.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update statements for these entities.
        return true;
    }

}
