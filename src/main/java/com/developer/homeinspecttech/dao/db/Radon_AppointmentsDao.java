/*
 * Maps Radon_Appointments objects to and from rows of the RADON__APPOINTMENTS SQLite table through
 * the greenDAO AbstractDao base class, with a Long key held in the "_id" column. Properties gives
 * each of the 24 fields an ordinal and a column name. createTable declares the columns in that
 * same ordinal order. The bindValues methods write a field to statement parameter ordinal + 1, and
 * the readEntity methods read it from cursor column offset + ordinal. Because of this, the column
 * list, the Properties ordinals, the bind indexes and the constructor argument order must all be
 * changed together, or values land in the wrong fields.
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
 * The second type argument is the key type. It matches the Long id that getKey returns and that
 * updateKeyAfterInsert writes back.
 */
public class Radon_AppointmentsDao extends AbstractDao<Radon_Appointments, Long> {

    /**
     * Holds the same name that createTable and dropTable spell out as quoted literals in their
     * SQL, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "RADON__APPOINTMENTS";

    /**
     * Properties of entity Radon_Appointments.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, whether the field is the
         * primary key, and column name. Id is the only property marked as primary key, and it maps
         * to the "_id" column at ordinal 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Radon_appointment_id = new Property(1, Long.class, "radon_appointment_id", false, "RADON_APPOINTMENT_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Company_id = new Property(3, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Radon_type = new Property(4, Long.class, "radon_type", false, "RADON_TYPE");
        /**
         * Unlike the other id-like properties, this one is a String stored as TEXT, so query
         * conditions on it compare text values rather than numbers.
         */
        public final static Property Radon_equipments_id = new Property(5, String.class, "radon_equipments_id", false, "RADON_EQUIPMENTS_ID");
        public final static Property Equipment_name = new Property(6, String.class, "equipment_name", false, "EQUIPMENT_NAME");
        public final static Property Radon_date = new Property(7, String.class, "radon_date", false, "RADON_DATE");
        public final static Property Radon_time = new Property(8, String.class, "radon_time", false, "RADON_TIME");
        public final static Property Radon_end_date = new Property(9, String.class, "radon_end_date", false, "RADON_END_DATE");
        public final static Property Radon_end_time = new Property(10, String.class, "radon_end_time", false, "RADON_END_TIME");
        public final static Property Complete_date = new Property(11, String.class, "complete_date", false, "COMPLETE_DATE");
        public final static Property Complete_time = new Property(12, String.class, "complete_time", false, "COMPLETE_TIME");
        public final static Property Created_by = new Property(13, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Created_date = new Property(14, String.class, "created_date", false, "CREATED_DATE");
        /**
         * The Integer properties are stored in INTEGER columns and read back with getInt. The code
         * puts no range on them, and null stays null.
         */
        public final static Property Is_deleted = new Property(15, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_cancel = new Property(16, Integer.class, "is_cancel", false, "IS_CANCEL");
        public final static Property Cancel_reason = new Property(17, String.class, "cancel_reason", false, "CANCEL_REASON");
        public final static Property Is_complete = new Property(18, Integer.class, "is_complete", false, "IS_COMPLETE");
        public final static Property Last_update_date = new Property(19, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_update_by = new Property(20, Long.class, "last_update_by", false, "LAST_UPDATE_BY");
        public final static Property Notes = new Property(21, String.class, "notes", false, "NOTES");
        public final static Property Is_modified = new Property(22, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Radon_complete_note = new Property(23, String.class, "radon_complete_note", false, "RADON_COMPLETE_NOTE");
    }


    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public Radon_AppointmentsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the configuration.
     */
    public Radon_AppointmentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds the IF NOT EXISTS clause, which makes the statement a no-op when
        // the table is already there instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As an INTEGER PRIMARY KEY AUTOINCREMENT column, "_id" gets a new id from SQLite when it
        // is inserted as NULL, and SQLite does not reuse the ids of deleted rows. Every other
        // column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"RADON__APPOINTMENTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RADON_APPOINTMENT_ID\" INTEGER," + // 1: radon_appointment_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"COMPANY_ID\" INTEGER," + // 3: company_id
                "\"RADON_TYPE\" INTEGER," + // 4: radon_type
                "\"RADON_EQUIPMENTS_ID\" TEXT," + // 5: radon_equipments_id
                "\"EQUIPMENT_NAME\" TEXT," + // 6: equipment_name
                "\"RADON_DATE\" TEXT," + // 7: radon_date
                "\"RADON_TIME\" TEXT," + // 8: radon_time
                "\"RADON_END_DATE\" TEXT," + // 9: radon_end_date
                "\"RADON_END_TIME\" TEXT," + // 10: radon_end_time
                "\"COMPLETE_DATE\" TEXT," + // 11: complete_date
                "\"COMPLETE_TIME\" TEXT," + // 12: complete_time
                "\"CREATED_BY\" INTEGER," + // 13: created_by
                "\"CREATED_DATE\" TEXT," + // 14: created_date
                "\"IS_DELETED\" INTEGER," + // 15: is_deleted
                "\"IS_CANCEL\" INTEGER," + // 16: is_cancel
                "\"CANCEL_REASON\" TEXT," + // 17: cancel_reason
                "\"IS_COMPLETE\" INTEGER," + // 18: is_complete
                "\"LAST_UPDATE_DATE\" TEXT," + // 19: last_update_date
                "\"LAST_UPDATE_BY\" INTEGER," + // 20: last_update_by
                "\"NOTES\" TEXT," + // 21: notes
                "\"IS_MODIFIED\" INTEGER," + // 22: is_modified
                "\"RADON_COMPLETE_NOTE\" TEXT);"); // 23: radon_complete_note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is absent; with true, it is silently
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RADON__APPOINTMENTS\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * Each field goes to parameter ordinal + 1 because SQLite parameters are 1-based: for example,
     * notes at ordinal 21 binds at 22, and radon_complete_note at ordinal 23 binds at 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Radon_Appointments entity) {
        // Null fields are skipped rather than bound. Since the statement may be reused, clearing
        // first makes sure every skipped parameter is NULL rather than a value left over from the
        // previous entity.
        stmt.clearBindings();
 
        // A null id stays unbound and inserts as NULL, so SQLite assigns a new row id. A non-null
        // id is inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long radon_appointment_id = entity.getRadon_appointment_id();
        if (radon_appointment_id != null) {
            stmt.bindLong(2, radon_appointment_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long radon_type = entity.getRadon_type();
        if (radon_type != null) {
            stmt.bindLong(5, radon_type);
        }
 
        String radon_equipments_id = entity.getRadon_equipments_id();
        if (radon_equipments_id != null) {
            stmt.bindString(6, radon_equipments_id);
        }
 
        String equipment_name = entity.getEquipment_name();
        if (equipment_name != null) {
            stmt.bindString(7, equipment_name);
        }
 
        String radon_date = entity.getRadon_date();
        if (radon_date != null) {
            stmt.bindString(8, radon_date);
        }
 
        String radon_time = entity.getRadon_time();
        if (radon_time != null) {
            stmt.bindString(9, radon_time);
        }
 
        String radon_end_date = entity.getRadon_end_date();
        if (radon_end_date != null) {
            stmt.bindString(10, radon_end_date);
        }
 
        String radon_end_time = entity.getRadon_end_time();
        if (radon_end_time != null) {
            stmt.bindString(11, radon_end_time);
        }
 
        String complete_date = entity.getComplete_date();
        if (complete_date != null) {
            stmt.bindString(12, complete_date);
        }
 
        String complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindString(13, complete_time);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(15, created_date);
        }
 
        // Integer flag values are widened to long because the statement only offers bindLong for
        // whole numbers.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(16, is_deleted);
        }
 
        Integer is_cancel = entity.getIs_cancel();
        if (is_cancel != null) {
            stmt.bindLong(17, is_cancel);
        }
 
        String cancel_reason = entity.getCancel_reason();
        if (cancel_reason != null) {
            stmt.bindString(18, cancel_reason);
        }
 
        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(19, is_complete);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(20, last_update_date);
        }
 
        Long last_update_by = entity.getLast_update_by();
        if (last_update_by != null) {
            stmt.bindLong(21, last_update_by);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(22, notes);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(23, is_modified);
        }
 
        String radon_complete_note = entity.getRadon_complete_note();
        if (radon_complete_note != null) {
            stmt.bindString(24, radon_complete_note);
        }
    }

    /**
     * Does the same binding for a raw Android SQLiteStatement, using the same indexes and null
     * rules as the DatabaseStatement version. A change to either method must be copied into the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Radon_Appointments entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long radon_appointment_id = entity.getRadon_appointment_id();
        if (radon_appointment_id != null) {
            stmt.bindLong(2, radon_appointment_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long radon_type = entity.getRadon_type();
        if (radon_type != null) {
            stmt.bindLong(5, radon_type);
        }
 
        String radon_equipments_id = entity.getRadon_equipments_id();
        if (radon_equipments_id != null) {
            stmt.bindString(6, radon_equipments_id);
        }
 
        String equipment_name = entity.getEquipment_name();
        if (equipment_name != null) {
            stmt.bindString(7, equipment_name);
        }
 
        String radon_date = entity.getRadon_date();
        if (radon_date != null) {
            stmt.bindString(8, radon_date);
        }
 
        String radon_time = entity.getRadon_time();
        if (radon_time != null) {
            stmt.bindString(9, radon_time);
        }
 
        String radon_end_date = entity.getRadon_end_date();
        if (radon_end_date != null) {
            stmt.bindString(10, radon_end_date);
        }
 
        String radon_end_time = entity.getRadon_end_time();
        if (radon_end_time != null) {
            stmt.bindString(11, radon_end_time);
        }
 
        String complete_date = entity.getComplete_date();
        if (complete_date != null) {
            stmt.bindString(12, complete_date);
        }
 
        String complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindString(13, complete_time);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(15, created_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(16, is_deleted);
        }
 
        Integer is_cancel = entity.getIs_cancel();
        if (is_cancel != null) {
            stmt.bindLong(17, is_cancel);
        }
 
        String cancel_reason = entity.getCancel_reason();
        if (cancel_reason != null) {
            stmt.bindString(18, cancel_reason);
        }
 
        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(19, is_complete);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(20, last_update_date);
        }
 
        Long last_update_by = entity.getLast_update_by();
        if (last_update_by != null) {
            stmt.bindLong(21, last_update_by);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(22, notes);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(23, is_modified);
        }
 
        String radon_complete_note = entity.getRadon_complete_note();
        if (radon_complete_note != null) {
            stmt.bindString(24, radon_complete_note);
        }
    }

    /**
     * Reads only the key column. A NULL "_id" yields null rather than 0, because getLong would
     * otherwise return 0 for a NULL value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Radon_Appointments readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row whose columns start at offset, so offset 0 reads
        // "_id" from column 0 and offset 5 reads it from column 5. Each NULL column becomes null,
        // never 0 or an empty string. The argument order must match the entity's all-fields
        // constructor.
        Radon_Appointments entity = new Radon_Appointments(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // radon_appointment_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // company_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // radon_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // radon_equipments_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // equipment_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // radon_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // radon_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // radon_end_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // radon_end_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // complete_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // complete_time
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // created_by
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // created_date
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_deleted
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_cancel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // cancel_reason
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_complete
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // last_update_date
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // last_update_by
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // notes
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_modified
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // radon_complete_note
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Radon_Appointments entity, int offset) {
        // Overwrites every field of an existing entity from the row, including setting fields to
        // null where the column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRadon_appointment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompany_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setRadon_type(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setRadon_equipments_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEquipment_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRadon_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRadon_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRadon_end_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRadon_end_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setComplete_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComplete_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCreated_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_deleted(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_cancel(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCancel_reason(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_complete(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setLast_update_date(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLast_update_by(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setNotes(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_modified(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setRadon_complete_note(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /**
     * After an insert, greenDAO passes the new SQLite row id here. The entity's id is set to it,
     * and the same value is returned as the key, for example so a later update of the same object
     * targets that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Radon_Appointments entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key, not an exception.
     */
    @Override
    public Long getKey(Radon_Appointments entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity; unlike getKey, it does not check for null before calling getId.
     */
    @Override
    public boolean hasKey(Radon_Appointments entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run UPDATE statements on existing rows of this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
