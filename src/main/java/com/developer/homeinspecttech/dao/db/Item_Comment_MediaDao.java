/*
 * Maps Item_Comment_Media objects to and from the SQLite table ITEM__COMMENT__MEDIA by filling in
 * the hooks of greenDAO's AbstractDao. createTable and dropTable manage the schema. Both
 * bindValues overloads copy entity fields into statement parameters 1 to 21, and readKey and the
 * readEntity overloads copy cursor columns offset+0 to offset+20 back into entities.
 * updateKeyAfterInsert feeds the new row id back into the entity. A field's slot must agree in
 * four places: the column order in createTable, the bind positions, the cursor offsets and the
 * Properties ordinals, or values land in the wrong column.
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
 * The Long type argument is the key type, which is the entity's id and the table's _id column.
 */
public class Item_Comment_MediaDao extends AbstractDao<Item_Comment_Media, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ITEM__COMMENT__MEDIA";

    public Item_Comment_MediaDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also hands the session to AbstractDao.
     */
    public Item_Comment_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the IF NOT EXISTS clause makes the call a no-op on an existing table;
     * with false, SQLite raises an error if the table is already there. No column is declared NOT
     * NULL, so every column accepts the NULLs that bindValues leaves for null fields.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when it is left NULL on insert SQLite picks
        // a new id larger than any used before, instead of reusing the id of a deleted row. The
        // trailing numbers give the column index that readEntity and Properties rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__MEDIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_MEDIA_ID\" INTEGER," + // 1: item_comment_media_id
                "\"MEDIA_TYPE\" INTEGER," + // 2: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 3: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 4: media_url
                "\"LABEL\" TEXT," + // 5: label
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 7: item_comment_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 8: item_comment_app_id
                "\"SECTION_MEDIA_ID\" INTEGER," + // 9: section_media_id
                "\"SECTION_MEDIA_APP_ID\" INTEGER," + // 10: section_media_app_id
                "\"SORT_ORDER\" INTEGER," + // 11: sort_order
                "\"IS_DELETED\" INTEGER," + // 12: is_deleted
                "\"CREATE_DATE\" TEXT," + // 13: create_date
                "\"CREATED_BY\" INTEGER," + // 14: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 15: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 16: last_updated_by
                "\"LOCATION\" TEXT," + // 17: location
                "\"IS_MODIFIED\" INTEGER," + // 18: is_modified
                "\"UPLOAD_REQUIRED\" INTEGER," + // 19: upload_required
                "\"APP_UNIQUE_ID\" TEXT);"); // 20: app_unique_id
    }

    /**
     * With ifExists false, dropping a missing table raises an error from SQLite; with true it does
     * nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__MEDIA\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert or update statement from the entity, binding column index n to parameter
     * n+1 because SQL parameters count from 1. For example, media_url sits at column 4 and goes to
     * parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Media entity) {
        // Statements are reused between entities, so old bindings must be cleared first. Without
        // this, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving _id unbound binds it as NULL, which lets AUTOINCREMENT assign a fresh id on
        // insert; a non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_media_id = entity.getItem_comment_media_id();
        if (item_comment_media_id != null) {
            stmt.bindLong(2, item_comment_media_id);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            // Integer values are widened to long because the statement only offers bindLong for
            // whole numbers.
            stmt.bindLong(3, media_type);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(4, media_thumbnail_url);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(5, media_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(8, item_comment_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(9, item_comment_app_id);
        }

        Long section_media_id = entity.getSection_media_id();
        if (section_media_id != null) {
            stmt.bindLong(10, section_media_id);
        }

        Long section_media_app_id = entity.getSection_media_app_id();
        if (section_media_app_id != null) {
            stmt.bindLong(11, section_media_app_id);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(13, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(14, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(15, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(16, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(17, last_updated_by);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(18, location);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(20, upload_required);
        }

        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(21, app_unique_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type; both
     * bodies must be changed together or the two paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Media entity) {
        // Clears the previous entity's values so that null fields end up as NULL, as in the other
        // overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_media_id = entity.getItem_comment_media_id();
        if (item_comment_media_id != null) {
            stmt.bindLong(2, item_comment_media_id);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(3, media_type);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(4, media_thumbnail_url);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(5, media_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(8, item_comment_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(9, item_comment_app_id);
        }

        Long section_media_id = entity.getSection_media_id();
        if (section_media_id != null) {
            stmt.bindLong(10, section_media_id);
        }

        Long section_media_app_id = entity.getSection_media_app_id();
        if (section_media_app_id != null) {
            stmt.bindLong(11, section_media_app_id);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(13, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(14, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(15, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(16, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(17, last_updated_by);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(18, location);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(20, upload_required);
        }

        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(21, app_unique_id);
        }
    }

    /**
     * offset is the cursor position of this entity's first column, which lets its columns sit
     * after other columns in one row. It returns null for a NULL _id rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Every column is checked with isNull before reading, because what getLong, getInt or
     * getString return for NULL depends on the Cursor implementation. The check keeps NULL as null
     * in the entity. For example, with offset 3, _id is read from cursor column 3 and
     * app_unique_id from column 23.
     */
    @Override
    public Item_Comment_Media readEntity(Cursor cursor, int offset) {
        Item_Comment_Media entity = new Item_Comment_Media(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_media_id
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // media_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // media_thumbnail_url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // media_url
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // item_comment_id
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // item_comment_app_id
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // section_media_id
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // section_media_app_id
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sort_order
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_deleted
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // create_date
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // created_by
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // last_update_date
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // last_updated_by
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // location
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_modified
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // upload_required
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // app_unique_id
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same column positions. Every field is overwritten, null
     * included, so no value from the entity's earlier state survives.
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Media entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedia_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedia_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setItem_comment_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setItem_comment_app_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSection_media_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSection_media_app_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSort_order(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_deleted(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCreate_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated_by(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setLast_update_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLast_updated_by(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setLocation(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_modified(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setUpload_required(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setApp_unique_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    /**
     * rowId is the id SQLite returned for the insert. Because _id is declared INTEGER PRIMARY KEY,
     * it is the same value as _id. Storing it on the entity lets later updates and deletes find
     * the row by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Media entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(Item_Comment_Media entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True whenever id is non-null, including an entity built with the id-only constructor that
     * was never stored.
     */
    @Override
    public boolean hasKey(Item_Comment_Media entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that rows of this entity may be updated in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * One greenDAO Property per column, usable as a query condition. The first argument is the
     * column index used in bindValues and readEntity. The flag is true only for Id, marking the
     * primary key, and the last argument must match the column name in createTable.
     */
    public static class Properties {
        /**
         * The Java field id maps to the column _id, not to a column named ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_media_id = new Property(1, Long.class, "item_comment_media_id", false, "ITEM_COMMENT_MEDIA_ID");
        public final static Property Media_type = new Property(2, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Media_thumbnail_url = new Property(3, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(4, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(7, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(8, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Section_media_id = new Property(9, Long.class, "section_media_id", false, "SECTION_MEDIA_ID");
        public final static Property Section_media_app_id = new Property(10, Long.class, "section_media_app_id", false, "SECTION_MEDIA_APP_ID");
        public final static Property Sort_order = new Property(11, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_deleted = new Property(12, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(13, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(14, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(15, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(16, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Location = new Property(17, String.class, "location", false, "LOCATION");
        public final static Property Is_modified = new Property(18, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Upload_required = new Property(19, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property App_unique_id = new Property(20, String.class, "app_unique_id", false, "APP_UNIQUE_ID");
    }

}
