/*
 * Maps Inspection_Inspectors objects to the five-column INSPECTION__INSPECTORS table via
 * greenDAO's AbstractDao. Column order is fixed in Properties and repeated in createTable, both
 * bindValues overloads (parameter index is ordinal plus one) and both readEntity forms (cursor
 * index is offset plus ordinal); editing one without the others misaligns values. After an insert,
 * updateKeyAfterInsert writes the SQLite row id back into the entity, and null fields become SQL
 * NULL and back.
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
 * DAO for table "INSPECTION__INSPECTORS".
*/
public class Inspection_InspectorsDao extends AbstractDao<Inspection_Inspectors, Long> {

    public static final String TABLENAME = "INSPECTION__INSPECTORS";

    /**
     * Properties of entity Inspection_Inspectors.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key and maps to _id; every other property is
         * a plain column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_inspector_id = new Property(1, long.class, "inspection_inspector_id", false, "INSPECTION_INSPECTOR_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Employee_id = new Property(3, Long.class, "employee_id", false, "EMPLOYEE_ID");
        public final static Property Is_deleted = new Property(4, Integer.class, "is_deleted", false, "IS_DELETED");
    };


    public Inspection_InspectorsDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_InspectorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INSPECTION_INSPECTOR_ID is NOT NULL UNIQUE, so two entities left at the primitive
        // default 0 cannot both be inserted; the second fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__INSPECTORS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_INSPECTOR_ID\" INTEGER NOT NULL UNIQUE ," + // 1: inspection_inspector_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"EMPLOYEE_ID\" INTEGER," + // 3: employee_id
                "\"IS_DELETED\" INTEGER);"); // 4: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__INSPECTORS\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets all five parameters first so a null inspection_id, employee_id or
     * is_deleted is written as NULL rather than a value from an earlier bind; a null id leaves
     * parameter 1 NULL so SQLite assigns the key.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Inspectors entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, since the getter returns a primitive long.
        stmt.bindLong(2, entity.getInspection_inspector_id());
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindLong(4, employee_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long and stored as is, with no 0/1 mapping of its value.
            stmt.bindLong(5, is_deleted);
        }
    }

    /**
     * Raw Android SQLiteStatement form of the binding above; AbstractDao may use either, so both
     * must bind the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Inspectors entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInspection_inspector_id());
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindLong(4, employee_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(5, is_deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Inspectors readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+4; each nullable one is tested with isNull first because
        // Cursor's numeric getters cannot return null.
        Inspection_Inspectors entity = new Inspection_Inspectors( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // inspection_inspector_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // employee_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // is_deleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Inspectors entity, int offset) {
        // Overwrites every field of the given entity, setting nullable ones to null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_inspector_id(cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEmployee_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIs_deleted(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Inspectors entity, long rowId) {
        // rowId is the value SQLite returned for the insert; e.g. the first row inserted into an
        // empty table gets 1, which becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Inspectors entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection_Inspectors entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
