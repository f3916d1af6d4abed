/*
 * Maps Home_Energy_Score_Photovoltaic objects to one SQLite table through greenDAO's AbstractDao,
 * converting between entity fields, statement bindings and cursor columns. All conversions depend
 * on one fixed order of nine columns: Properties ordinals, the createTable column list, bindValues
 * slots one higher, and readEntity positions counted from an offset. Inserts bind the entity
 * through bindValues, and updateKeyAfterInsert then stores the row id SQLite produced when the id
 * was left null. The Property objects in Properties also serve as column references for query
 * building.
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
 * DAO for table "HOME__ENERGY__SCORE__PHOTOVOLTAIC".
*/
public class Home_Energy_Score_PhotovoltaicDao extends AbstractDao<Home_Energy_Score_Photovoltaic, Long> {

    /**
     * Quoted in each SQL string because of its doubled underscores; the same literal appears again
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__PHOTOVOLTAIC";

    /**
     * Properties of entity Home_Energy_Score_Photovoltaic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only Property flagged as primary key; its ordinal 0 is also the cursor position of
         * the id.
         */
        public final static Property Home_energy_score_photovoltaic_id = new Property(0, Long.class, "home_energy_score_photovoltaic_id", true, "HOME_ENERGY_SCORE_PHOTOVOLTAIC_ID");
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Is_photovoltaic_system = new Property(2, Integer.class, "is_photovoltaic_system", false, "IS_PHOTOVOLTAIC_SYSTEM");
        /**
         * Stored as TEXT, so the year is whatever string was set, with no range or format check.
         */
        public final static Property Year_installed = new Property(3, String.class, "year_installed", false, "YEAR_INSTALLED");
        public final static Property Direction_panels_face = new Property(4, String.class, "direction_panels_face", false, "DIRECTION_PANELS_FACE");
        /**
         * Integer flag, written through bindLong and read with getInt, so it may also be NULL.
         */
        public final static Property Is_system_capacity = new Property(5, Integer.class, "is_system_capacity", false, "IS_SYSTEM_CAPACITY");
        public final static Property Dc_capacity = new Property(6, String.class, "dc_capacity", false, "DC_CAPACITY");
        public final static Property No_of_panels = new Property(7, String.class, "no_of_panels", false, "NO_OF_PANELS");
        public final static Property Is_modified = new Property(8, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Home_Energy_Score_PhotovoltaicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao along with the config.
     */
    public Home_Energy_Score_PhotovoltaicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a second call fail if the table already exists, while IF NOT
        // EXISTS makes it a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column autoincrements when bound as NULL; capacity and panel count are TEXT
        // columns, so sorting or comparing them in SQL follows string rules, where "10" orders
        // before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__PHOTOVOLTAIC\" (" +
                "\"HOME_ENERGY_SCORE_PHOTOVOLTAIC_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_photovoltaic_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"IS_PHOTOVOLTAIC_SYSTEM\" INTEGER," + // 2: is_photovoltaic_system
                "\"YEAR_INSTALLED\" TEXT," + // 3: year_installed
                "\"DIRECTION_PANELS_FACE\" TEXT," + // 4: direction_panels_face
                "\"IS_SYSTEM_CAPACITY\" INTEGER," + // 5: is_system_capacity
                "\"DC_CAPACITY\" TEXT," + // 6: dc_capacity
                "\"NO_OF_PANELS\" TEXT," + // 7: no_of_panels
                "\"IS_MODIFIED\" INTEGER);"); // 8: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__PHOTOVOLTAIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Photovoltaic entity) {
        // Clearing matters because null fields are skipped below; an unbound slot is NULL, but a
        // reused statement would otherwise still carry the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long home_energy_score_photovoltaic_id = entity.getHome_energy_score_photovoltaic_id();
        if (home_energy_score_photovoltaic_id != null) {
            // Slot 1 holds the id; leaving it unbound for a null id lets AUTOINCREMENT supply the
            // key.
            stmt.bindLong(1, home_energy_score_photovoltaic_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        Integer is_photovoltaic_system = entity.getIs_photovoltaic_system();
        if (is_photovoltaic_system != null) {
            stmt.bindLong(3, is_photovoltaic_system);
        }
 
        String year_installed = entity.getYear_installed();
        if (year_installed != null) {
            stmt.bindString(4, year_installed);
        }
 
        String direction_panels_face = entity.getDirection_panels_face();
        if (direction_panels_face != null) {
            stmt.bindString(5, direction_panels_face);
        }
 
        Integer is_system_capacity = entity.getIs_system_capacity();
        if (is_system_capacity != null) {
            stmt.bindLong(6, is_system_capacity);
        }
 
        String dc_capacity = entity.getDc_capacity();
        if (dc_capacity != null) {
            // Slot 7 maps to Property ordinal 6; every slot here is the ordinal plus one because
            // SQLite parameters start at 1.
            stmt.bindString(7, dc_capacity);
        }
 
        String no_of_panels = entity.getNo_of_panels();
        if (no_of_panels != null) {
            stmt.bindString(8, no_of_panels);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same slots in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Photovoltaic entity) {
        stmt.clearBindings();
 
        Long home_energy_score_photovoltaic_id = entity.getHome_energy_score_photovoltaic_id();
        if (home_energy_score_photovoltaic_id != null) {
            stmt.bindLong(1, home_energy_score_photovoltaic_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        Integer is_photovoltaic_system = entity.getIs_photovoltaic_system();
        if (is_photovoltaic_system != null) {
            stmt.bindLong(3, is_photovoltaic_system);
        }
 
        String year_installed = entity.getYear_installed();
        if (year_installed != null) {
            stmt.bindString(4, year_installed);
        }
 
        String direction_panels_face = entity.getDirection_panels_face();
        if (direction_panels_face != null) {
            stmt.bindString(5, direction_panels_face);
        }
 
        Integer is_system_capacity = entity.getIs_system_capacity();
        if (is_system_capacity != null) {
            stmt.bindLong(6, is_system_capacity);
        }
 
        String dc_capacity = entity.getDc_capacity();
        if (dc_capacity != null) {
            stmt.bindString(7, dc_capacity);
        }
 
        String no_of_panels = entity.getNo_of_panels();
        if (no_of_panels != null) {
            stmt.bindString(8, no_of_panels);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id at the offset as a Long, or null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Home_Energy_Score_Photovoltaic readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity from nine columns counted from offset; with offset 2, for
        // example, dc_capacity is read from cursor column 8. Each NULL column becomes a null field
        // instead of a default number or string.
        Home_Energy_Score_Photovoltaic entity = new Home_Energy_Score_Photovoltaic(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_photovoltaic_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_photovoltaic_system
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // year_installed
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // direction_panels_face
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_system_capacity
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dc_capacity
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // no_of_panels
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // is_modified
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Photovoltaic entity, int offset) {
        // Overwrites all nine fields of an existing object from the cursor, so fields missing in
        // the row end up null rather than keeping old values.
        entity.setHome_energy_score_photovoltaic_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_photovoltaic_system(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setYear_installed(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirection_panels_face(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_system_capacity(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDc_capacity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNo_of_panels(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_modified(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Photovoltaic entity, long rowId) {
        // Copies the database row id onto the entity so it now has a key and the returned value
        // matches what getKey will give.
        entity.setHome_energy_score_photovoltaic_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Home_Energy_Score_Photovoltaic entity) {
        // Null in, null out, so callers can ask for the key of a missing entity without an
        // exception.
        if(entity != null) {
            return entity.getHome_energy_score_photovoltaic_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Home_Energy_Score_Photovoltaic entity) {
        // Needs a non-null entity; reports whether the id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getHome_energy_score_photovoltaic_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update existing entity objects in place through the setter-based
        // readEntity.
        return true;
    }
    
}
