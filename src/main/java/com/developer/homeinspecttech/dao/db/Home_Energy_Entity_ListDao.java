/*
 * Maps Home_Energy_Entity_List objects to rows of the HOME__ENERGY__ENTITY__LIST SQLite table
 * through greenDAO's AbstractDao, keyed by a Long entity id. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity's four fields into statement parameters 1
 * to 4, and readKey and the readEntity overloads read them back from cursor columns offset through
 * offset plus 3. The column order is shared by Properties, the CREATE TABLE text, the bind indexes
 * and the cursor indexes, so a change to one must be made in all four. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity.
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
 * DAO for table "HOME__ENERGY__ENTITY__LIST".
*/
public class Home_Energy_Entity_ListDao extends AbstractDao<Home_Energy_Entity_List, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HOME__ENERGY__ENTITY__LIST";

    /**
     * Properties of entity Home_Energy_Entity_List.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes entity_id the key column, and each ordinal is
         * the column's position relative to the cursor offset used in readEntity.
         */
        public final static Property Entity_id = new Property(0, Long.class, "entity_id", true, "ENTITY_ID");
        public final static Property Entity_name = new Property(1, String.class, "entity_name", false, "ENTITY_NAME");
        public final static Property Priority = new Property(2, Integer.class, "priority", false, "PRIORITY");
        public final static Property Is_modified = new Property(3, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Home_Energy_Entity_ListDao(DaoConfig config) {
        super(config);
    }
    
    public Home_Energy_Entity_ListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, execSQL fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__ENTITY__LIST\" (" +
                "\"ENTITY_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: entity_id
                "\"ENTITY_NAME\" TEXT," + // 1: entity_name
                "\"PRIORITY\" INTEGER," + // 2: priority
                "\"IS_MODIFIED\" INTEGER);"); // 3: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__ENTITY__LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Entity_List entity) {
        // Clearing first matters because the statement may be reused: a null field below is simply
        // not bound, and a cleared parameter is NULL in SQLite, so a value bound for an earlier
        // entity cannot carry over into this row.
        stmt.clearBindings();
 
        Long entity_id = entity.getEntity_id();
        if (entity_id != null) {
            // A null entity_id leaves parameter 1 NULL, which lets the AUTOINCREMENT key column
            // assign the next row id.
            stmt.bindLong(1, entity_id);
        }
 
        String entity_name = entity.getEntity_name();
        if (entity_name != null) {
            stmt.bindString(2, entity_name);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            // The Integer is widened to long here, which an SQLite INTEGER column holds unchanged.
            stmt.bindLong(3, priority);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(4, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Entity_List entity) {
        // Same binding as the DatabaseStatement overload, for Android's own statement type; the
        // two must be kept in step.
        stmt.clearBindings();
 
        Long entity_id = entity.getEntity_id();
        if (entity_id != null) {
            stmt.bindLong(1, entity_id);
        }
 
        String entity_name = entity.getEntity_name();
        if (entity_name != null) {
            stmt.bindString(2, entity_name);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(3, priority);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(4, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null instead of turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Home_Energy_Entity_List readEntity(Cursor cursor, int offset) {
        // Example: if this table's columns start at cursor index 5 in a joined query, offset is 5
        // and the fields come from indexes 5, 6, 7 and 8.
        Home_Energy_Entity_List entity = new Home_Energy_Entity_List(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // entity_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // entity_name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // priority
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Entity_List entity, int offset) {
        // Fills an existing instance in place, in the same column order as the constructor-based
        // readEntity above, and sets fields to null for NULL columns.
        entity.setEntity_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntity_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriority(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIs_modified(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Entity_List entity, long rowId) {
        // rowId is the id SQLite assigned on insert; writing it back lets later updates and
        // deletes of the same object address that row.
        entity.setEntity_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Home_Energy_Entity_List entity) {
        // Returns null both for a null entity and for one whose key has not been set yet.
        if(entity != null) {
            return entity.getEntity_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Home_Energy_Entity_List entity) {
        // False until the entity has been inserted or given an id by hand.
        return entity.getEntity_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
