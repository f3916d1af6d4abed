/*
 * Maps Radon_Appointment_Media objects to rows of the RADON__APPOINTMENT__MEDIA SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. On writes, the two
 * bindValues overloads copy each entity field into statement parameters 1 to 18. On reads, readKey
 * and the two readEntity methods pull the same fields back from cursor columns offset+0 to
 * offset+17. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets all follow one sequence, so adding or moving a column means changing every one of
 * them together, while getKey, hasKey and updateKeyAfterInsert work on the _id key alone.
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
 * DAO for table "RADON__APPOINTMENT__MEDIA".
*/
public class Radon_Appointment_MediaDao extends AbstractDao<Radon_Appointment_Media, Long> {

    /**
     * Table name exposed for queries; createTable and dropTable repeat it as literal SQL text
     * rather than reading this constant, so a rename must be made in all three places, double
     * underscores included.
     */
    public static final String TABLENAME = "RADON__APPOINTMENT__MEDIA";

    /**
     * Properties of entity Radon_Appointment_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument) and maps field
         * id to column _id. Each ordinal equals the cursor offset readEntity adds and is one less
         * than the bind index used in bindValues: Media_url, ordinal 4, is bound at parameter 5
         * and read from offset+4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Radon_appointment_media_id = new Property(1, Long.class, "radon_appointment_media_id", false, "RADON_APPOINTMENT_MEDIA_ID");
        public final static Property Media_type = new Property(2, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Media_thumbnail_url = new Property(3, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(4, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        public final static Property Company_id = new Property(7, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Radon_appointment_id = new Property(8, Long.class, "radon_appointment_id", false, "RADON_APPOINTMENT_ID");
        public final static Property Sort_order = new Property(9, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(11, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(12, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(13, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(14, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Upload_required and Is_modified are nullable INTEGER columns with no schema default, so
         * a row inserted while these fields are null stores NULL, not 0.
         */
        public final static Property Upload_required = new Property(15, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property App_unique_id = new Property(16, String.class, "app_unique_id", false, "APP_UNIQUE_ID");
        public final static Property Is_modified = new Property(17, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its table configuration only; the overload below also hands the
     * DaoSession to the base class.
     */
    public Radon_Appointment_MediaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; the session is passed straight to AbstractDao and not kept in a
     * field here.
     */
    public Radon_Appointment_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a new
        // rowid from SQLite. No other column has NOT NULL or a default, so every other field may
        // be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RADON__APPOINTMENT__MEDIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RADON_APPOINTMENT_MEDIA_ID\" INTEGER," + // 1: radon_appointment_media_id
                "\"MEDIA_TYPE\" INTEGER," + // 2: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 3: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 4: media_url
                "\"LABEL\" TEXT," + // 5: label
                "\"LOCATION\" TEXT," + // 6: location
                "\"COMPANY_ID\" INTEGER," + // 7: company_id
                "\"RADON_APPOINTMENT_ID\" INTEGER," + // 8: radon_appointment_id
                "\"SORT_ORDER\" INTEGER," + // 9: sort_order
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"CREATE_DATE\" TEXT," + // 11: create_date
                "\"CREATED_BY\" INTEGER," + // 12: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 13: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 14: last_updated_by
                "\"UPLOAD_REQUIRED\" INTEGER," + // 15: upload_required
                "\"APP_UNIQUE_ID\" TEXT," + // 16: app_unique_id
                "\"IS_MODIFIED\" INTEGER);"); // 17: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error; with true it
        // becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RADON__APPOINTMENT__MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Radon_Appointment_Media entity) {
        // Clearing first matters because the statement is reused across entities: without it, a
        // value bound for the previous entity would stay in place for any field that is null on
        // this one. After clearing, every parameter left unbound is written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so _id is NULL on insert and SQLite picks the next
        // rowid; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every later field follows the same pattern: bind only when non-null, at its ordinal plus
        // one, so a null field reaches the row as NULL.
        Long radon_appointment_media_id = entity.getRadon_appointment_media_id();
        if (radon_appointment_media_id != null) {
            stmt.bindLong(2, radon_appointment_media_id);
        }
 
        // Integer fields are widened to long by bindLong; the INTEGER column stores them the same
        // way as the Long fields.
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(3, media_type);
        }
 
        // String fields go through bindString; an empty string is bound as text and stays distinct
        // from NULL.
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
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
 
        Long radon_appointment_id = entity.getRadon_appointment_id();
        if (radon_appointment_id != null) {
            stmt.bindLong(9, radon_appointment_id);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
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
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(17, app_unique_id);
        }
 
        // Parameter 18 is the last one and matches the eighteenth and final column, is_modified,
        // at ordinal 17.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement type. A
     * change to one overload must be copied to the other, or the two write paths will store
     * different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Radon_Appointment_Media entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long radon_appointment_media_id = entity.getRadon_appointment_media_id();
        if (radon_appointment_media_id != null) {
            stmt.bindLong(2, radon_appointment_media_id);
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
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
 
        Long radon_appointment_id = entity.getRadon_appointment_id();
        if (radon_appointment_id != null) {
            stmt.bindLong(9, radon_appointment_id);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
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
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(17, app_unique_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+0, and isNull is checked first so a NULL _id comes back as
        // null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Radon_Appointment_Media readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-fields constructor, passing columns in table order. The
        // offset lets this entity's columns start anywhere in a wider cursor row: with offset 5,
        // media_type is read from column 7. Every column is tested with isNull so NULL stays null.
        Radon_Appointment_Media entity = new Radon_Appointment_Media( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // radon_appointment_media_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // media_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // media_thumbnail_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // media_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // company_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // radon_appointment_id
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sort_order
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // create_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // created_by
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // last_update_date
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // last_updated_by
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // upload_required
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // app_unique_id
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // is_modified
        );
        // The new entity is returned; nothing else in this class keeps a reference to it.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Radon_Appointment_Media entity, int offset) {
        // Refills an existing entity in place with the same column order and null handling as the
        // constructor path, overwriting every field, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRadon_appointment_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedia_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedia_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRadon_appointment_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setSort_order(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCreate_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setLast_update_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLast_updated_by(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setUpload_required(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setApp_unique_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIs_modified(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Radon_Appointment_Media entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into id. Because _id is declared INTEGER
        // PRIMARY KEY it is the rowid itself, so the entity's key now matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Radon_Appointment_Media entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Radon_Appointment_Media entity) {
        // True once id is set, either by the caller before insert or by updateKeyAfterInsert
        // afterwards.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities, matched by their _id
        // key.
        return true;
    }
    
}
