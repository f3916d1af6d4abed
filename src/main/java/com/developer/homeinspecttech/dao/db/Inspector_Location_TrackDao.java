/*
 * Maps Inspector_Location_Track entities to and from rows of the INSPECTOR__LOCATION__TRACK SQLite
 * table through greenDAO's AbstractDao. createTable and dropTable manage the schema. Both
 * bindValues overloads copy entity fields into statement parameters 1 to 9, in the same column
 * order that Properties and both readEntity methods use, so these lists must stay aligned when a
 * column is added or moved. Reads turn each SQL NULL back into a null field. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the entity's id.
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
 * DAO for table "INSPECTOR__LOCATION__TRACK".
*/
public class Inspector_Location_TrackDao extends AbstractDao<Inspector_Location_Track, Long> {

    /**
     * createTable and dropTable repeat this name as string literals instead of using the constant,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "INSPECTOR__LOCATION__TRACK";

    /**
     * Properties of entity Inspector_Location_Track.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: it equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. Only this property passes
         * true for the primary-key flag, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * LOCATION_TRACK_ID is declared UNIQUE in createTable, so inserting a second row with the
         * same non-null value fails with a constraint error, while SQLite still allows any number
         * of rows where it is NULL.
         */
        public final static Property Location_track_id = new Property(1, Long.class, "location_track_id", false, "LOCATION_TRACK_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Company_id = new Property(3, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Inspector_user_id = new Property(4, Long.class, "inspector_user_id", false, "INSPECTOR_USER_ID");
        /**
         * Start and end times are stored as TEXT exactly as given; nothing in this DAO parses or
         * checks their format.
         */
        public final static Property Track_starttime_utc = new Property(5, String.class, "track_starttime_utc", false, "TRACK_STARTTIME_UTC");
        public final static Property Track_endtime_utc = new Property(6, String.class, "track_endtime_utc", false, "TRACK_ENDTIME_UTC");
        /**
         * Both distance columns are REAL and come back as Double, or as null when the column is
         * NULL.
         */
        public final static Property Total_estimated_distance = new Property(7, Double.class, "total_estimated_distance", false, "TOTAL_ESTIMATED_DISTANCE");
        public final static Property Total_actual_distance = new Property(8, Double.class, "total_actual_distance", false, "TOTAL_ACTUAL_DISTANCE");
    }


    /**
     * Builds the DAO without a session.
     */
    public Inspector_Location_TrackDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession passed through to AbstractDao.
     */
    public Inspector_Location_TrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with "CREATE TABLE IF NOT EXISTS", so a
        // repeated call is harmless. With false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, leaving parameter 1 unbound on insert
        // lets SQLite assign a new key that is never reused, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTOR__LOCATION__TRACK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCATION_TRACK_ID\" INTEGER UNIQUE ," + // 1: location_track_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"COMPANY_ID\" INTEGER," + // 3: company_id
                "\"INSPECTOR_USER_ID\" INTEGER," + // 4: inspector_user_id
                "\"TRACK_STARTTIME_UTC\" TEXT," + // 5: track_starttime_utc
                "\"TRACK_ENDTIME_UTC\" TEXT," + // 6: track_endtime_utc
                "\"TOTAL_ESTIMATED_DISTANCE\" REAL," + // 7: total_estimated_distance
                "\"TOTAL_ACTUAL_DISTANCE\" REAL);"); // 8: total_actual_distance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false yields DROP TABLE "INSPECTOR__LOCATION__TRACK", which throws
        // if the table is missing, while true makes that case a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTOR__LOCATION__TRACK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspector_Location_Track entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL. If
        // a statement is reused without clearing, a null field would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which on insert lets SQLite generate the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long location_track_id = entity.getLocation_track_id();
        if (location_track_id != null) {
            stmt.bindLong(2, location_track_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long inspector_user_id = entity.getInspector_user_id();
        if (inspector_user_id != null) {
            stmt.bindLong(5, inspector_user_id);
        }
 
        String track_starttime_utc = entity.getTrack_starttime_utc();
        if (track_starttime_utc != null) {
            stmt.bindString(6, track_starttime_utc);
        }
 
        String track_endtime_utc = entity.getTrack_endtime_utc();
        if (track_endtime_utc != null) {
            stmt.bindString(7, track_endtime_utc);
        }
 
        // The null check must come before bindDouble, because unboxing a null Double throws a
        // NullPointerException.
        Double total_estimated_distance = entity.getTotal_estimated_distance();
        if (total_estimated_distance != null) {
            stmt.bindDouble(8, total_estimated_distance);
        }
 
        Double total_actual_distance = entity.getTotal_actual_distance();
        if (total_actual_distance != null) {
            stmt.bindDouble(9, total_actual_distance);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; the two
     * overloads must be changed together or the two statement paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspector_Location_Track entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long location_track_id = entity.getLocation_track_id();
        if (location_track_id != null) {
            stmt.bindLong(2, location_track_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long inspector_user_id = entity.getInspector_user_id();
        if (inspector_user_id != null) {
            stmt.bindLong(5, inspector_user_id);
        }
 
        String track_starttime_utc = entity.getTrack_starttime_utc();
        if (track_starttime_utc != null) {
            stmt.bindString(6, track_starttime_utc);
        }
 
        String track_endtime_utc = entity.getTrack_endtime_utc();
        if (track_endtime_utc != null) {
            stmt.bindString(7, track_endtime_utc);
        }
 
        Double total_estimated_distance = entity.getTotal_estimated_distance();
        if (total_estimated_distance != null) {
            stmt.bindDouble(8, total_estimated_distance);
        }
 
        Double total_actual_distance = entity.getTotal_actual_distance();
        if (total_actual_distance != null) {
            stmt.bindDouble(9, total_actual_distance);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. For example, when
        // three columns of another table come first, offset 3 reads the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Inspector_Location_Track readEntity(Cursor cursor, int offset) {
        // Columns offset+0 through offset+8 are read by position and passed in the entity
        // constructor's parameter order, so the select list must follow the Properties ordinals.
        Inspector_Location_Track entity = new Inspector_Location_Track( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // location_track_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // company_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspector_user_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // track_starttime_utc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // track_endtime_utc
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // total_estimated_distance
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8) // total_actual_distance
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Inspector_Location_Track entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including with null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocation_track_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompany_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspector_user_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTrack_starttime_utc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrack_endtime_utc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotal_estimated_distance(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setTotal_actual_distance(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Inspector_Location_Track entity, long rowId) {
        // rowId is the value returned by the insert. With an INTEGER PRIMARY KEY column, the rowid
        // and _id are the same value, so storing it here makes later updates and deletes target
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Inspector_Location_Track entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Inspector_Location_Track entity) {
        // Returns true once an id is set, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity type.
        return true;
    }
    
}
