/*
 * Maps Inspection_Template_Videos entities to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id held in the "_id" column. The same thirteen-column order appears
 * in four places: the Properties ordinals, the column list in createTable, the 1-based bind
 * indexes in both bindValues overloads, and the 0-based cursor offsets in both readEntity methods.
 * Changing, adding or reordering a column therefore means editing all of them together. Writes go
 * through bindValues, reads through readKey and readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "INSPECTION__TEMPLATE__VIDEOS".
*/
public class Inspection_Template_VideosDao extends AbstractDao<Inspection_Template_Videos, Long> {

    /**
     * The table name uses doubled underscores, unlike the entity class name. createTable and
     * dropTable repeat it as their own literals, so renaming the table means editing those strings
     * as well.
     */
    public static final String TABLENAME = "INSPECTION__TEMPLATE__VIDEOS";

    /**
     * Properties of entity Inspection_Template_Videos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the "_id" column. Each
         * property's ordinal equals its cursor offset in readEntity, and its bind index is one
         * higher, so Video_url at ordinal 4 is bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_template_videos_id = new Property(1, Long.class, "inspection_template_videos_id", false, "INSPECTION_TEMPLATE_VIDEOS_ID");
        public final static Property Inspection_template_id = new Property(2, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Inspection_id = new Property(3, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Video_url = new Property(4, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Video_thumbnail_url = new Property(5, String.class, "video_thumbnail_url", false, "VIDEO_THUMBNAIL_URL");
        public final static Property Video_label = new Property(6, String.class, "video_label", false, "VIDEO_LABEL");
        /**
         * The Integer properties hold numeric codes and flags stored as SQLite INTEGER; readEntity
         * reads them back with getInt.
         */
        public final static Property Video_type = new Property(7, Integer.class, "video_type", false, "VIDEO_TYPE");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_date = new Property(9, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Is_main_video = new Property(10, Integer.class, "is_main_video", false, "IS_MAIN_VIDEO");
        public final static Property Upload_required = new Property(11, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO without a session, for plain table access.
     */
    public Inspection_Template_VideosDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the superclass along with the config.
     */
    public Inspection_Template_VideosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause lets the call run against an existing
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out increasing row ids and never reuse the ids of
        // deleted rows. The column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__TEMPLATE__VIDEOS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TEMPLATE_VIDEOS_ID\" INTEGER," + // 1: inspection_template_videos_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 2: inspection_template_id
                "\"INSPECTION_ID\" INTEGER," + // 3: inspection_id
                "\"VIDEO_URL\" TEXT," + // 4: video_url
                "\"VIDEO_THUMBNAIL_URL\" TEXT," + // 5: video_thumbnail_url
                "\"VIDEO_LABEL\" TEXT," + // 6: video_label
                "\"VIDEO_TYPE\" INTEGER," + // 7: video_type
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"CREATED_DATE\" TEXT," + // 9: created_date
                "\"IS_MAIN_VIDEO\" INTEGER," + // 10: is_main_video
                "\"UPLOAD_REQUIRED\" INTEGER," + // 11: upload_required
                "\"IS_MODIFIED\" INTEGER);"); // 12: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__TEMPLATE__VIDEOS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Template_Videos entity) {
        // Clearing first matters because statements are reused. A null field is skipped rather
        // than bound, so without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so NULL reaches _id and SQLite assigns a fresh row
        // id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_videos_id = entity.getInspection_template_videos_id();
        if (inspection_template_videos_id != null) {
            stmt.bindLong(2, inspection_template_videos_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(5, video_url);
        }
 
        String video_thumbnail_url = entity.getVideo_thumbnail_url();
        if (video_thumbnail_url != null) {
            stmt.bindString(6, video_thumbnail_url);
        }
 
        String video_label = entity.getVideo_label();
        if (video_label != null) {
            stmt.bindString(7, video_label);
        }
 
        // The Integer is unboxed and widened to long for binding; SQLite stores both the same way
        // as INTEGER.
        Integer video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindLong(8, video_type);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(10, created_date);
        }
 
        Integer is_main_video = entity.getIs_main_video();
        if (is_main_video != null) {
            stmt.bindLong(11, is_main_video);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(12, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads must
     * bind the same fields at the same indexes, or rows would differ depending on which statement
     * type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Template_Videos entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_videos_id = entity.getInspection_template_videos_id();
        if (inspection_template_videos_id != null) {
            stmt.bindLong(2, inspection_template_videos_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(5, video_url);
        }
 
        String video_thumbnail_url = entity.getVideo_thumbnail_url();
        if (video_thumbnail_url != null) {
            stmt.bindString(6, video_thumbnail_url);
        }
 
        String video_label = entity.getVideo_label();
        if (video_label != null) {
            stmt.bindString(7, video_label);
        }
 
        Integer video_type = entity.getVideo_type();
        if (video_type != null) {
            stmt.bindLong(8, video_type);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(10, created_date);
        }
 
        Integer is_main_video = entity.getIs_main_video();
        if (is_main_video != null) {
            stmt.bindLong(11, is_main_video);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(12, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a cursor row; the key sits
        // at offset + 0, and a NULL column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Template_Videos readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. For example, with offset 3 the
        // video_url argument is read from cursor column 7. Each NULL column becomes a null field
        // rather than 0 or an empty string.
        Inspection_Template_Videos entity = new Inspection_Template_Videos( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_template_videos_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_template_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // video_thumbnail_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // video_label
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // video_type
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_date
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_main_video
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // upload_required
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // is_modified
        );
        // The returned entity is new on each call; refilling an existing instance is done by the
        // three-argument readEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Template_Videos entity, int offset) {
        // Overwrites every field of the given entity from the cursor, using the same offsets as
        // the constructor form. A NULL column sets its field to null, so no old value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_template_videos_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_template_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVideo_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideo_thumbnail_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideo_label(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideo_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreated_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_main_video(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUpload_required(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Template_Videos entity, long rowId) {
        // The row id from the insert becomes the entity's id. For example, a row inserted with
        // rowId 42 leaves getId() returning 42. The same value is also returned to the caller as
        // the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Template_Videos entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Inspection_Template_Videos entity) {
        // An entity whose id is still null counts as having no key, which is the case for an
        // object built in memory and not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations on this entity type.
        return true;
    }
    
}
