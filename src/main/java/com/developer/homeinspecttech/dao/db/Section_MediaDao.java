/*
 * Maps Section_Media objects to and from the SECTION__MEDIA table for greenDAO's AbstractDao,
 * which runs inserts, updates, loads and deletes and calls back into this class for each row.
 * Properties gives each of the nineteen columns an ordinal, a field name and a column name. That
 * ordinal is the position in createTable, the cursor offset in both readEntity methods, and, plus
 * one, the parameter index in both bindValues methods. The _id column is the key: readKey, getKey
 * and hasKey read it, and updateKeyAfterInsert puts the row id SQLite returns into the entity. All
 * these lists must stay in the same order, because a shift in one maps values to the wrong column,
 * with no error when the types match.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Section_MediaDao extends AbstractDao<Section_Media, Long> {

    /**
     * The table name has a double underscore. createTable and dropTable repeat this literal
     * instead of using the constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "SECTION__MEDIA";

    public static class Properties {
        /**
         * Id is the only property marked as primary key, and its column is named _id rather than
         * ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Section_media_id = new Property(1, Long.class, "section_media_id", false, "SECTION_MEDIA_ID");
        public final static Property Template_section_id = new Property(2, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Media_type = new Property(4, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Media_thumbnail_url = new Property(5, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(6, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(7, String.class, "label", false, "LABEL");
        public final static Property Company_id = new Property(8, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Used_count = new Property(9, Integer.class, "used_count", false, "USED_COUNT");
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(11, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(12, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(13, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(14, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Location = new Property(15, String.class, "location", false, "LOCATION");
        public final static Property Is_modified = new Property(16, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Upload_required = new Property(17, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property App_unique_id = new Property(18, String.class, "app_unique_id", false, "APP_UNIQUE_ID");
    }


    public Section_MediaDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to the base class; the one-argument form above is used when no
     * session is involved.
     */
    public Section_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and can run on
        // every open without failing; with false, running it when the table already exists makes
        // SQLite report an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite pick each new key above every key used before, even
        // after deletes. Every other column is nullable and has no default, so fields left unset
        // are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__MEDIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_MEDIA_ID\" INTEGER," + // 1: section_media_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 2: template_section_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"MEDIA_TYPE\" INTEGER," + // 4: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 5: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 6: media_url
                "\"LABEL\" TEXT," + // 7: label
                "\"COMPANY_ID\" INTEGER," + // 8: company_id
                "\"USED_COUNT\" INTEGER," + // 9: used_count
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"CREATE_DATE\" TEXT," + // 11: create_date
                "\"CREATED_BY\" INTEGER," + // 12: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 13: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 14: last_updated_by
                "\"LOCATION\" TEXT," + // 15: location
                "\"IS_MODIFIED\" INTEGER," + // 16: is_modified
                "\"UPLOAD_REQUIRED\" INTEGER," + // 17: upload_required
                "\"APP_UNIQUE_ID\" TEXT);"); // 18: app_unique_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails; with true, the call can
        // be repeated safely.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__MEDIA\"";
        db.execSQL(sql);
    }

    /**
     * Fills statement parameters 1 to 19 in column order from the entity's getters. clearBindings
     * runs first because greenDAO reuses cached statements across rows; without it, a null field
     * would keep the previous row's value instead of becoming NULL. For example, if one row is
     * saved with label "Roof" and the next with label null, parameter 8 stays unbound on the
     * second, so SQLite stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Media entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // id is bound only when it is set. On an insert with a null id, parameter 1 stays NULL,
        // and SQLite's INTEGER PRIMARY KEY then assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long section_media_id = entity.getSection_media_id();
        if (section_media_id != null) {
            stmt.bindLong(2, section_media_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(3, template_section_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            // bindLong widens the Integer to long, since SQLite has one integer storage type;
            // readEntity narrows it back with getInt.
            stmt.bindLong(5, media_type);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            // Strings are bound as they are, and an empty string is stored as an empty string, not
            // as NULL.
            stmt.bindString(6, media_thumbnail_url);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(7, media_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(9, company_id);
        }

        Integer used_count = entity.getUsed_count();
        if (used_count != null) {
            stmt.bindLong(10, used_count);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(12, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(13, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(14, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(15, last_updated_by);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, location);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(17, is_modified);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(18, upload_required);
        }

        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(19, app_unique_id);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but on a raw Android
     * SQLiteStatement; the base class chooses which overload to call. Any column change must be
     * made in both methods in exactly the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Media entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long section_media_id = entity.getSection_media_id();
        if (section_media_id != null) {
            stmt.bindLong(2, section_media_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(3, template_section_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(5, media_type);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(6, media_thumbnail_url);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(7, media_url);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(9, company_id);
        }

        Integer used_count = entity.getUsed_count();
        if (used_count != null) {
            stmt.bindLong(10, used_count);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(12, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(13, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(14, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(15, last_updated_by);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, location);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(17, is_modified);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(18, upload_required);
        }

        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(19, app_unique_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, for when the base class needs just the key of a
        // row; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Section_Media readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns that start at offset. The offset is non-zero when
        // this table's columns follow other columns in the cursor: with offset 5, label comes from
        // cursor column 12. Each column is checked with isNull first because getLong and getInt
        // never return null, so a NULL would otherwise come back as a number.
        Section_Media entity = new Section_Media( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_media_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // media_type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // media_thumbnail_url
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // media_url
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // label
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // company_id
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // used_count
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // create_date
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // created_by
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // last_update_date
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // last_updated_by
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // location
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_modified
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // upload_required
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // app_unique_id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Section_Media entity, int offset) {
        // Overwrites every persisted field of an object that already exists, so the base class can
        // refresh an entity it holds. isSelected and isDownloaded are not touched, so in-memory
        // state on that object survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMedia_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedia_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLabel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUsed_count(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCreate_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setLast_update_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLast_updated_by(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setLocation(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_modified(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setUpload_required(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setApp_unique_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Section_Media entity, long rowId) {
        // Receives the row id SQLite produced for the insert. Writing it into the entity makes
        // hasKey true, which lets a later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Section_Media entity) {
        // A null entity gives a null key instead of throwing; hasKey, by contrast, needs an entity
        // that is not null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Section_Media entity) {
        // A null id means the entity was never stored or was built without a key; greenDAO's save
        // uses this to choose between insert and update.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls run for this table; with false the base class would
        // refuse them.
        return true;
    }

}
