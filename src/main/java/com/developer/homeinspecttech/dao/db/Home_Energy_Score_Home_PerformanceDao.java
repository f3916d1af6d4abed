/*
 * Maps Home_Energy_Score_Home_Performance objects to and from one SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the 1-based statement
 * indexes in bindValues and the cursor positions in readEntity all follow one shared order of nine
 * columns. A column that is added or moved must therefore change in every one of those places
 * together. On insert the library fills a statement through bindValues, and when the id was null
 * SQLite picks a key that updateKeyAfterInsert copies back onto the entity. Reads go the other
 * way, turning each cursor column into a boxed value or null.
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
 * DAO for table "HOME__ENERGY__SCORE__HOME__PERFORMANCE".
*/
public class Home_Energy_Score_Home_PerformanceDao extends AbstractDao<Home_Energy_Score_Home_Performance, Long> {

    /**
     * The name holds doubled underscores and is quoted in every SQL string below; createTable and
     * dropTable repeat it as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__HOME__PERFORMANCE";

    /**
     * Properties of entity Home_Energy_Score_Home_Performance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only Property whose fourth argument is true, which marks it as the
         * primary key; each ordinal equals the cursor position read in readEntity and is one less
         * than the statement index used in bindValues.
         */
        public final static Property Home_energy_score_home_performance_id = new Property(0, Long.class, "home_energy_score_home_performance_id", true, "HOME_ENERGY_SCORE_HOME_PERFORMANCE_ID");
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Flags are boxed Integer rather than boolean, so a row can hold NULL here and the value
         * is read back with getInt.
         */
        public final static Property Is_home_performance_with_star = new Property(2, Integer.class, "is_home_performance_with_star", false, "IS_HOME_PERFORMANCE_WITH_STAR");
        /**
         * Dates are kept as plain TEXT, so no format is checked or parsed on the way in or out.
         */
        public final static Property Improvement_start_date = new Property(3, String.class, "improvement_start_date", false, "IMPROVEMENT_START_DATE");
        public final static Property Contractor_business_name = new Property(4, String.class, "contractor_business_name", false, "CONTRACTOR_BUSINESS_NAME");
        public final static Property Improvement_completion_date = new Property(5, String.class, "improvement_completion_date", false, "IMPROVEMENT_COMPLETION_DATE");
        public final static Property Contractor_zip_code = new Property(6, String.class, "contractor_zip_code", false, "CONTRACTOR_ZIP_CODE");
        public final static Property Is_completed_for_income_eligible_program = new Property(7, Integer.class, "is_completed_for_income_eligible_program", false, "IS_COMPLETED_FOR_INCOME_ELIGIBLE_PROGRAM");
        public final static Property Is_modified = new Property(8, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Home_Energy_Score_Home_PerformanceDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor but also hands the DaoSession to AbstractDao.
     */
    public Home_Energy_Score_Home_PerformanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the id lets SQLite choose a key when an insert binds NULL there; the
        // nine columns must stay in Properties ordinal order because readEntity reads them by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__HOME__PERFORMANCE\" (" +
                "\"HOME_ENERGY_SCORE_HOME_PERFORMANCE_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_home_performance_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"IS_HOME_PERFORMANCE_WITH_STAR\" INTEGER," + // 2: is_home_performance_with_star
                "\"IMPROVEMENT_START_DATE\" TEXT," + // 3: improvement_start_date
                "\"CONTRACTOR_BUSINESS_NAME\" TEXT," + // 4: contractor_business_name
                "\"IMPROVEMENT_COMPLETION_DATE\" TEXT," + // 5: improvement_completion_date
                "\"CONTRACTOR_ZIP_CODE\" TEXT," + // 6: contractor_zip_code
                "\"IS_COMPLETED_FOR_INCOME_ELIGIBLE_PROGRAM\" INTEGER," + // 7: is_completed_for_income_eligible_program
                "\"IS_MODIFIED\" INTEGER);"); // 8: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__HOME__PERFORMANCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Home_Performance entity) {
        // The statement may be reused across entities, and each null field below is skipped rather
        // than bound, so clearing first is what turns those skipped slots into NULL; without it a
        // row with a null zip code would keep the zip bound for the previous entity.
        stmt.clearBindings();
 
        Long home_energy_score_home_performance_id = entity.getHome_energy_score_home_performance_id();
        if (home_energy_score_home_performance_id != null) {
            // Statement indexes are 1-based, one above the Property ordinal; a null id leaves slot
            // 1 as NULL so SQLite assigns the key.
            stmt.bindLong(1, home_energy_score_home_performance_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        Integer is_home_performance_with_star = entity.getIs_home_performance_with_star();
        if (is_home_performance_with_star != null) {
            // The Integer is widened to long for bindLong, since the statement has no int variant
            // used here.
            stmt.bindLong(3, is_home_performance_with_star);
        }
 
        String improvement_start_date = entity.getImprovement_start_date();
        if (improvement_start_date != null) {
            stmt.bindString(4, improvement_start_date);
        }
 
        String contractor_business_name = entity.getContractor_business_name();
        if (contractor_business_name != null) {
            stmt.bindString(5, contractor_business_name);
        }
 
        String improvement_completion_date = entity.getImprovement_completion_date();
        if (improvement_completion_date != null) {
            stmt.bindString(6, improvement_completion_date);
        }
 
        String contractor_zip_code = entity.getContractor_zip_code();
        if (contractor_zip_code != null) {
            stmt.bindString(7, contractor_zip_code);
        }
 
        Integer is_completed_for_income_eligible_program = entity.getIs_completed_for_income_eligible_program();
        if (is_completed_for_income_eligible_program != null) {
            stmt.bindLong(8, is_completed_for_income_eligible_program);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's own SQLiteStatement; a
     * change to one must be copied to the other or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Home_Performance entity) {
        stmt.clearBindings();
 
        Long home_energy_score_home_performance_id = entity.getHome_energy_score_home_performance_id();
        if (home_energy_score_home_performance_id != null) {
            stmt.bindLong(1, home_energy_score_home_performance_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        Integer is_home_performance_with_star = entity.getIs_home_performance_with_star();
        if (is_home_performance_with_star != null) {
            stmt.bindLong(3, is_home_performance_with_star);
        }
 
        String improvement_start_date = entity.getImprovement_start_date();
        if (improvement_start_date != null) {
            stmt.bindString(4, improvement_start_date);
        }
 
        String contractor_business_name = entity.getContractor_business_name();
        if (contractor_business_name != null) {
            stmt.bindString(5, contractor_business_name);
        }
 
        String improvement_completion_date = entity.getImprovement_completion_date();
        if (improvement_completion_date != null) {
            stmt.bindString(6, improvement_completion_date);
        }
 
        String contractor_zip_code = entity.getContractor_zip_code();
        if (contractor_zip_code != null) {
            stmt.bindString(7, contractor_zip_code);
        }
 
        Integer is_completed_for_income_eligible_program = entity.getIs_completed_for_income_eligible_program();
        if (is_completed_for_income_eligible_program != null) {
            stmt.bindLong(8, is_completed_for_income_eligible_program);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, keeping a NULL id as null rather than
        // turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Home_Energy_Score_Home_Performance readEntity(Cursor cursor, int offset) {
        // Builds a new entity from nine consecutive columns starting at offset, so the same layout
        // can be read when it sits after other columns in a joined query; with offset 3, for
        // example, the zip code comes from cursor column 9. The argument order must match the
        // entity constructor's parameter order.
        Home_Energy_Score_Home_Performance entity = new Home_Energy_Score_Home_Performance(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_home_performance_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_home_performance_with_star
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // improvement_start_date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contractor_business_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // improvement_completion_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contractor_zip_code
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_completed_for_income_eligible_program
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // is_modified
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Home_Performance entity, int offset) {
        // Refreshes an existing entity in place from the same column positions, overwriting every
        // field, including setting a field back to null where the row holds NULL.
        entity.setHome_energy_score_home_performance_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_home_performance_with_star(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setImprovement_start_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContractor_business_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImprovement_completion_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContractor_zip_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_completed_for_income_eligible_program(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_modified(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Home_Performance entity, long rowId) {
        // Receives the row id SQLite returned for the insert, so an entity inserted with a null id
        // carries its new key afterwards and later updates or deletes can find its row.
        entity.setHome_energy_score_home_performance_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Home_Energy_Score_Home_Performance entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getHome_energy_score_home_performance_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Home_Energy_Score_Home_Performance entity) {
        // Expects a non-null entity; true only once an id is set, for example after
        // updateKeyAfterInsert has run.
        return entity.getHome_energy_score_home_performance_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entity objects may be filled in place, as
        // the three-argument readEntity does.
        return true;
    }
    
}
