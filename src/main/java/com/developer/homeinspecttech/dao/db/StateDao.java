/*
 * Maps State objects to rows of the STATE table through greenDAO's AbstractDao, keyed by a Long id
 * stored in _id. The Properties ordinals, createTable's column order, the 1-based bind indexes in
 * both bindValues overloads and the cursor offsets in both readEntity methods must all line up
 * across the five columns. Null fields are written as SQL NULL and read back as null, except
 * state_id, which is a NOT NULL UNIQUE primitive long. After an insert the generated row id is
 * stored back into the entity.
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
 * DAO for table "STATE".
 */
public class StateDao extends AbstractDao<State, Long> {

    public static final String TABLENAME = "STATE";

    /**
     * Properties of entity State.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long that matches the NOT NULL UNIQUE column; inserting a duplicate state_id
         * makes the insert fail.
         */
        public final static Property State_id = new Property(1, long.class, "state_id", false, "STATE_ID");
        public final static Property State_name = new Property(2, String.class, "state_name", false, "STATE_NAME");
        public final static Property Country_id = new Property(3, Long.class, "country_id", false, "COUNTRY_ID");
        /**
         * The last ordinal is 4, so a row spans five columns, and offset 4 in readEntity reads
         * this one.
         */
        public final static Property Short_code = new Property(4, String.class, "short_code", false, "SHORT_CODE");
    }


    public StateDao(DaoConfig config) {
        super(config);
    }
    
    public StateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "STATE" (...), so repeating
        // the call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STATE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: state_id
                "\"STATE_NAME\" TEXT," + // 2: state_name
                "\"COUNTRY_ID\" INTEGER," + // 3: country_id
                "\"SHORT_CODE\" TEXT);"); // 4: short_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, State entity) {
        // Clears the reused statement so parameters left unbound are NULL instead of the previous
        // row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, letting AUTOINCREMENT choose _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, because the primitive getter cannot be null and the column is NOT NULL.
        stmt.bindLong(2, entity.getState_id());
 
        String state_name = entity.getState_name();
        if (state_name != null) {
            stmt.bindString(3, state_name);
        }
 
        Long country_id = entity.getCountry_id();
        if (country_id != null) {
            stmt.bindLong(4, country_id);
        }
 
        String short_code = entity.getShort_code();
        if (short_code != null) {
            stmt.bindString(5, short_code);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, State entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getState_id());
 
        String state_name = entity.getState_name();
        if (state_name != null) {
            stmt.bindString(3, state_name);
        }
 
        Long country_id = entity.getCountry_id();
        if (country_id != null) {
            stmt.bindLong(4, country_id);
        }
 
        String short_code = entity.getShort_code();
        if (short_code != null) {
            stmt.bindString(5, short_code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public State readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 3, id comes from column 3
        // and short_code from column 7.
        State entity = new State(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // state_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state_name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // country_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // short_code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, State entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check, relying on the NOT NULL column.
        entity.setState_id(cursor.getLong(offset + 1));
        entity.setState_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountry_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShort_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(State entity, long rowId) {
        // Stores the generated rowId, for example 7, as the entity's id so later updates target
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(State entity) {
        // Returns null for a null entity as well as for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(State entity) {
        // Expects a non-null entity; true once an id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
