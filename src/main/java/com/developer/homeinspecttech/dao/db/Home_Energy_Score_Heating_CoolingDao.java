/*
 * Maps rows of the HOME__ENERGY__SCORE__HEATING__COOLING SQLite table to
 * Home_Energy_Score_Heating_Cooling objects and back, as a greenDAO AbstractDao keyed by a Long
 * id. The Properties class fixes 52 columns by ordinal. Each ordinal is also the cursor column
 * (offset + ordinal) that readEntity reads, and, plus one, the statement slot that bindValues
 * fills. On insert the base class calls bindValues, runs the statement, then passes the new row id
 * to updateKeyAfterInsert, which stores it on the entity; loads go through readKey and readEntity.
 * createTable and dropTable are static and need only a Database, so they can run before any DAO
 * instance exists.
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
 * DAO for table "HOME__ENERGY__SCORE__HEATING__COOLING".
*/
public class Home_Energy_Score_Heating_CoolingDao extends AbstractDao<Home_Energy_Score_Heating_Cooling, Long> {

    /**
     * The base class uses this as the DAO's table name. createTable and dropTable spell the same
     * name out as quoted literals instead of reading this constant, so a rename has to change all
     * three places together.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__HEATING__COOLING";

    /**
     * Properties of entity Home_Energy_Score_Heating_Cooling.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only property whose key flag, the fourth argument, is true. Its Long type matches the
         * AbstractDao key type, and its ordinal 0 is why readKey reads column offset + 0. The five
         * arguments are ordinal, Java type, field name, key flag and column name, in that order.
         */
        public final static Property Home_energy_score_heating_cooling_id = new Property(0, Long.class, "home_energy_score_heating_cooling_id", true, "HOME_ENERGY_SCORE_HEATING_COOLING_ID");
        /**
         * Plain Long column with no foreign key constraint in createTable, so SQLite accepts any
         * value or NULL here. A QueryBuilder condition such as Inspection_id.eq(id) selects rows
         * by it.
         */
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Stored as INTEGER and read back with getInt. Nothing in this class limits its value or
         * ties it to which of the two system blocks below hold data.
         */
        public final static Property Presents_system_count = new Property(2, Integer.class, "presents_system_count", false, "PRESENTS_SYSTEM_COUNT");
        /**
         * Ordinals 3 to 24 form the first system's block: floor area, heating and cooling details,
         * a duct count, then three duct slots of four properties each (location, percentage,
         * insulated, sealed). Floor areas, efficiencies, years and percentages are Strings in TEXT
         * columns, so SQL comparisons on them are textual, not numeric.
         */
        public final static Property System1_floor_area = new Property(3, String.class, "system1_floor_area", false, "SYSTEM1_FLOOR_AREA");
        /**
         * TEXT equality in SQLite uses binary collation by default, so a QueryBuilder eq on this
         * column matches case-sensitively; "Furnace" and "furnace" are different values.
         */
        public final static Property System1_heating_type = new Property(4, String.class, "system1_heating_type", false, "SYSTEM1_HEATING_TYPE");
        /**
         * Integer rather than Boolean, so the DAO stores whatever int the entity holds. Nothing
         * here links it to whether System1_heating_efficiency_value, the next ordinal, is filled.
         */
        public final static Property System1_is_actual_heating_efficiency_know = new Property(5, Integer.class, "system1_is_actual_heating_efficiency_know", false, "SYSTEM1_IS_ACTUAL_HEATING_EFFICIENCY_KNOW");
        public final static Property System1_heating_efficiency_value = new Property(6, String.class, "system1_heating_efficiency_value", false, "SYSTEM1_HEATING_EFFICIENCY_VALUE");
        /**
         * Years are TEXT, so a range condition compares characters, not numbers. For example,
         * "999" counts as greater than "2005" because '9' sorts after '2', and a gt("2005") query
         * would include it.
         */
        public final static Property System1_heating_year_installed = new Property(7, String.class, "system1_heating_year_installed", false, "SYSTEM1_HEATING_YEAR_INSTALLED");
        public final static Property System1_cooling_type = new Property(8, String.class, "system1_cooling_type", false, "SYSTEM1_COOLING_TYPE");
        public final static Property System1_is_actual_cooling_efficiency_know = new Property(9, Integer.class, "system1_is_actual_cooling_efficiency_know", false, "SYSTEM1_IS_ACTUAL_COOLING_EFFICIENCY_KNOW");
        /**
         * Held as a String, so a value such as "13.5" is stored and returned verbatim, with no
         * float conversion or rounding on the way.
         */
        public final static Property System1_cooling_efficiency_value = new Property(10, String.class, "system1_cooling_efficiency_value", false, "SYSTEM1_COOLING_EFFICIENCY_VALUE");
        public final static Property System1_cooling_year_installed = new Property(11, String.class, "system1_cooling_year_installed", false, "SYSTEM1_COOLING_YEAR_INSTALLED");
        /**
         * The duct count is stored apart from the three fixed duct slots that follow. The DAO
         * persists every slot whatever this count says, so a row with a count of 1 can still carry
         * values in slots 2 and 3 if the entity has them.
         */
        public final static Property System1_how_many_ducts = new Property(12, Integer.class, "system1_how_many_ducts", false, "SYSTEM1_HOW_MANY_DUCTS");
        /**
         * Each duct slot spans four consecutive ordinals, so slot n of system 1 starts at ordinal
         * 13 + 4·(n − 1): slot 2 starts at 17 and slot 3 at 21. The insulated and sealed fields
         * are Integers, stored as given.
         */
        public final static Property System1_duct_location1 = new Property(13, String.class, "system1_duct_location1", false, "SYSTEM1_DUCT_LOCATION1");
        /**
         * Percentages are free text per slot. Nothing here checks that the three percentages of a
         * system are numeric or add up to anything.
         */
        public final static Property System1_duct_percentage1 = new Property(14, String.class, "system1_duct_percentage1", false, "SYSTEM1_DUCT_PERCENTAGE1");
        public final static Property System1_is_duct_insulated1 = new Property(15, Integer.class, "system1_is_duct_insulated1", false, "SYSTEM1_IS_DUCT_INSULATED1");
        public final static Property System1_is_duct_sealed1 = new Property(16, Integer.class, "system1_is_duct_sealed1", false, "SYSTEM1_IS_DUCT_SEALED1");
        public final static Property System1_duct_location2 = new Property(17, String.class, "system1_duct_location2", false, "SYSTEM1_DUCT_LOCATION2");
        public final static Property System1_duct_percentage2 = new Property(18, String.class, "system1_duct_percentage2", false, "SYSTEM1_DUCT_PERCENTAGE2");
        public final static Property System1_is_duct_insulated2 = new Property(19, Integer.class, "system1_is_duct_insulated2", false, "SYSTEM1_IS_DUCT_INSULATED2");
        public final static Property System1_is_duct_sealed2 = new Property(20, Integer.class, "system1_is_duct_sealed2", false, "SYSTEM1_IS_DUCT_SEALED2");
        public final static Property System1_duct_location3 = new Property(21, String.class, "system1_duct_location3", false, "SYSTEM1_DUCT_LOCATION3");
        public final static Property System1_duct_percentage3 = new Property(22, String.class, "system1_duct_percentage3", false, "SYSTEM1_DUCT_PERCENTAGE3");
        public final static Property System1_is_duct_insulated3 = new Property(23, Integer.class, "system1_is_duct_insulated3", false, "SYSTEM1_IS_DUCT_INSULATED3");
        public final static Property System1_is_duct_sealed3 = new Property(24, Integer.class, "system1_is_duct_sealed3", false, "SYSTEM1_IS_DUCT_SEALED3");
        /**
         * Ordinals 25 to 46 repeat the system 1 layout shifted by 22. For example,
         * System1_duct_location2 is ordinal 17 and System2_duct_location2 is ordinal 39, which
         * bindValues writes to slot 40.
         */
        public final static Property System2_floor_area = new Property(25, String.class, "system2_floor_area", false, "SYSTEM2_FLOOR_AREA");
        public final static Property System2_heating_type = new Property(26, String.class, "system2_heating_type", false, "SYSTEM2_HEATING_TYPE");
        public final static Property System2_is_actual_heating_efficiency_know = new Property(27, Integer.class, "system2_is_actual_heating_efficiency_know", false, "SYSTEM2_IS_ACTUAL_HEATING_EFFICIENCY_KNOW");
        public final static Property System2_heating_efficiency_value = new Property(28, String.class, "system2_heating_efficiency_value", false, "SYSTEM2_HEATING_EFFICIENCY_VALUE");
        public final static Property System2_heating_year_installed = new Property(29, String.class, "system2_heating_year_installed", false, "SYSTEM2_HEATING_YEAR_INSTALLED");
        public final static Property System2_cooling_type = new Property(30, String.class, "system2_cooling_type", false, "SYSTEM2_COOLING_TYPE");
        public final static Property System2_is_actual_cooling_efficiency_know = new Property(31, Integer.class, "system2_is_actual_cooling_efficiency_know", false, "SYSTEM2_IS_ACTUAL_COOLING_EFFICIENCY_KNOW");
        public final static Property System2_cooling_efficiency_value = new Property(32, String.class, "system2_cooling_efficiency_value", false, "SYSTEM2_COOLING_EFFICIENCY_VALUE");
        public final static Property System2_cooling_year_installed = new Property(33, String.class, "system2_cooling_year_installed", false, "SYSTEM2_COOLING_YEAR_INSTALLED");
        /**
         * Ordinal 34, which is System1_how_many_ducts' 12 plus the shift of 22. It is also
         * independent of the system 2 duct slots that follow.
         */
        public final static Property System2_how_many_ducts = new Property(34, Integer.class, "system2_how_many_ducts", false, "SYSTEM2_HOW_MANY_DUCTS");
        public final static Property System2_duct_location1 = new Property(35, String.class, "system2_duct_location1", false, "SYSTEM2_DUCT_LOCATION1");
        public final static Property System2_duct_percentage1 = new Property(36, String.class, "system2_duct_percentage1", false, "SYSTEM2_DUCT_PERCENTAGE1");
        public final static Property System2_is_duct_insulated1 = new Property(37, Integer.class, "system2_is_duct_insulated1", false, "SYSTEM2_IS_DUCT_INSULATED1");
        public final static Property System2_is_duct_sealed1 = new Property(38, Integer.class, "system2_is_duct_sealed1", false, "SYSTEM2_IS_DUCT_SEALED1");
        public final static Property System2_duct_location2 = new Property(39, String.class, "system2_duct_location2", false, "SYSTEM2_DUCT_LOCATION2");
        public final static Property System2_duct_percentage2 = new Property(40, String.class, "system2_duct_percentage2", false, "SYSTEM2_DUCT_PERCENTAGE2");
        public final static Property System2_is_duct_insulated2 = new Property(41, Integer.class, "system2_is_duct_insulated2", false, "SYSTEM2_IS_DUCT_INSULATED2");
        public final static Property System2_is_duct_sealed2 = new Property(42, Integer.class, "system2_is_duct_sealed2", false, "SYSTEM2_IS_DUCT_SEALED2");
        public final static Property System2_duct_location3 = new Property(43, String.class, "system2_duct_location3", false, "SYSTEM2_DUCT_LOCATION3");
        public final static Property System2_duct_percentage3 = new Property(44, String.class, "system2_duct_percentage3", false, "SYSTEM2_DUCT_PERCENTAGE3");
        public final static Property System2_is_duct_insulated3 = new Property(45, Integer.class, "system2_is_duct_insulated3", false, "SYSTEM2_IS_DUCT_INSULATED3");
        public final static Property System2_is_duct_sealed3 = new Property(46, Integer.class, "system2_is_duct_sealed3", false, "SYSTEM2_IS_DUCT_SEALED3");
        /**
         * Ordinals 47 to 50 describe one water heater, outside both system blocks. It follows the
         * same pattern as the systems: a TEXT type, an Integer flag, a TEXT value and a TEXT year.
         */
        public final static Property Water_heater_type = new Property(47, String.class, "water_heater_type", false, "WATER_HEATER_TYPE");
        public final static Property Is_actual_water_heater_energy_factor_know = new Property(48, Integer.class, "is_actual_water_heater_energy_factor_know", false, "IS_ACTUAL_WATER_HEATER_ENERGY_FACTOR_KNOW");
        /**
         * TEXT like the other efficiency values, so any number written into it comes back as the
         * exact string the entity held.
         */
        public final static Property Energy_factor_water_heater = new Property(49, String.class, "energy_factor_water_heater", false, "ENERGY_FACTOR_WATER_HEATER");
        public final static Property Year_installed_water_heater = new Property(50, String.class, "year_installed_water_heater", false, "YEAR_INSTALLED_WATER_HEATER");
        /**
         * Last property: ordinal 51, statement slot 52, cursor column offset + 51 and last
         * constructor argument. Every method below addresses columns by position rather than by
         * name. A new column must therefore be appended after this one and added at the same
         * position in createTable, both bindValues methods, both readEntity methods and the entity
         * constructor.
         */
        public final static Property Is_modified = new Property(51, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session. The base class takes its table,
     * column and statement setup from that config.
     */
    public Home_Energy_Score_Heating_CoolingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands a DaoSession to AbstractDao, which keeps it
     * alongside the config.
     */
    public Home_Energy_Score_Heating_CoolingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", and the call does
        // nothing when the table already exists. An existing table then keeps its old columns, so
        // adding a property here does not change databases created earlier.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Identifiers are double-quoted so SQLite reads them as names, never as keywords. INTEGER
        // PRIMARY KEY makes the id an alias of the SQLite rowid, and AUTOINCREMENT keeps ids of
        // deleted rows from being handed out again. Long and Integer properties become INTEGER and
        // String properties become TEXT. No other column has a constraint, so all of them accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__HEATING__COOLING\" (" +
                "\"HOME_ENERGY_SCORE_HEATING_COOLING_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_heating_cooling_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"PRESENTS_SYSTEM_COUNT\" INTEGER," + // 2: presents_system_count
                "\"SYSTEM1_FLOOR_AREA\" TEXT," + // 3: system1_floor_area
                "\"SYSTEM1_HEATING_TYPE\" TEXT," + // 4: system1_heating_type
                "\"SYSTEM1_IS_ACTUAL_HEATING_EFFICIENCY_KNOW\" INTEGER," + // 5: system1_is_actual_heating_efficiency_know
                "\"SYSTEM1_HEATING_EFFICIENCY_VALUE\" TEXT," + // 6: system1_heating_efficiency_value
                "\"SYSTEM1_HEATING_YEAR_INSTALLED\" TEXT," + // 7: system1_heating_year_installed
                "\"SYSTEM1_COOLING_TYPE\" TEXT," + // 8: system1_cooling_type
                "\"SYSTEM1_IS_ACTUAL_COOLING_EFFICIENCY_KNOW\" INTEGER," + // 9: system1_is_actual_cooling_efficiency_know
                "\"SYSTEM1_COOLING_EFFICIENCY_VALUE\" TEXT," + // 10: system1_cooling_efficiency_value
                "\"SYSTEM1_COOLING_YEAR_INSTALLED\" TEXT," + // 11: system1_cooling_year_installed
                "\"SYSTEM1_HOW_MANY_DUCTS\" INTEGER," + // 12: system1_how_many_ducts
                "\"SYSTEM1_DUCT_LOCATION1\" TEXT," + // 13: system1_duct_location1
                "\"SYSTEM1_DUCT_PERCENTAGE1\" TEXT," + // 14: system1_duct_percentage1
                "\"SYSTEM1_IS_DUCT_INSULATED1\" INTEGER," + // 15: system1_is_duct_insulated1
                "\"SYSTEM1_IS_DUCT_SEALED1\" INTEGER," + // 16: system1_is_duct_sealed1
                "\"SYSTEM1_DUCT_LOCATION2\" TEXT," + // 17: system1_duct_location2
                "\"SYSTEM1_DUCT_PERCENTAGE2\" TEXT," + // 18: system1_duct_percentage2
                "\"SYSTEM1_IS_DUCT_INSULATED2\" INTEGER," + // 19: system1_is_duct_insulated2
                "\"SYSTEM1_IS_DUCT_SEALED2\" INTEGER," + // 20: system1_is_duct_sealed2
                "\"SYSTEM1_DUCT_LOCATION3\" TEXT," + // 21: system1_duct_location3
                "\"SYSTEM1_DUCT_PERCENTAGE3\" TEXT," + // 22: system1_duct_percentage3
                "\"SYSTEM1_IS_DUCT_INSULATED3\" INTEGER," + // 23: system1_is_duct_insulated3
                "\"SYSTEM1_IS_DUCT_SEALED3\" INTEGER," + // 24: system1_is_duct_sealed3
                "\"SYSTEM2_FLOOR_AREA\" TEXT," + // 25: system2_floor_area
                "\"SYSTEM2_HEATING_TYPE\" TEXT," + // 26: system2_heating_type
                "\"SYSTEM2_IS_ACTUAL_HEATING_EFFICIENCY_KNOW\" INTEGER," + // 27: system2_is_actual_heating_efficiency_know
                "\"SYSTEM2_HEATING_EFFICIENCY_VALUE\" TEXT," + // 28: system2_heating_efficiency_value
                "\"SYSTEM2_HEATING_YEAR_INSTALLED\" TEXT," + // 29: system2_heating_year_installed
                "\"SYSTEM2_COOLING_TYPE\" TEXT," + // 30: system2_cooling_type
                "\"SYSTEM2_IS_ACTUAL_COOLING_EFFICIENCY_KNOW\" INTEGER," + // 31: system2_is_actual_cooling_efficiency_know
                "\"SYSTEM2_COOLING_EFFICIENCY_VALUE\" TEXT," + // 32: system2_cooling_efficiency_value
                "\"SYSTEM2_COOLING_YEAR_INSTALLED\" TEXT," + // 33: system2_cooling_year_installed
                "\"SYSTEM2_HOW_MANY_DUCTS\" INTEGER," + // 34: system2_how_many_ducts
                "\"SYSTEM2_DUCT_LOCATION1\" TEXT," + // 35: system2_duct_location1
                "\"SYSTEM2_DUCT_PERCENTAGE1\" TEXT," + // 36: system2_duct_percentage1
                "\"SYSTEM2_IS_DUCT_INSULATED1\" INTEGER," + // 37: system2_is_duct_insulated1
                "\"SYSTEM2_IS_DUCT_SEALED1\" INTEGER," + // 38: system2_is_duct_sealed1
                "\"SYSTEM2_DUCT_LOCATION2\" TEXT," + // 39: system2_duct_location2
                "\"SYSTEM2_DUCT_PERCENTAGE2\" TEXT," + // 40: system2_duct_percentage2
                "\"SYSTEM2_IS_DUCT_INSULATED2\" INTEGER," + // 41: system2_is_duct_insulated2
                "\"SYSTEM2_IS_DUCT_SEALED2\" INTEGER," + // 42: system2_is_duct_sealed2
                "\"SYSTEM2_DUCT_LOCATION3\" TEXT," + // 43: system2_duct_location3
                "\"SYSTEM2_DUCT_PERCENTAGE3\" TEXT," + // 44: system2_duct_percentage3
                "\"SYSTEM2_IS_DUCT_INSULATED3\" INTEGER," + // 45: system2_is_duct_insulated3
                "\"SYSTEM2_IS_DUCT_SEALED3\" INTEGER," + // 46: system2_is_duct_sealed3
                "\"WATER_HEATER_TYPE\" TEXT," + // 47: water_heater_type
                "\"IS_ACTUAL_WATER_HEATER_ENERGY_FACTOR_KNOW\" INTEGER," + // 48: is_actual_water_heater_energy_factor_know
                "\"ENERGY_FACTOR_WATER_HEATER\" TEXT," + // 49: energy_factor_water_heater
                "\"YEAR_INSTALLED_WATER_HEATER\" TEXT," + // 50: year_installed_water_heater
                "\"IS_MODIFIED\" INTEGER);"); // 51: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent, and execSQL reports
        // that as an SQLException. With true, a missing table is not an error. Either way, all
        // rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__HEATING__COOLING\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a prepared statement through the library's DatabaseStatement wrapper.
     * Slots are one-based, so each field goes to its Property ordinal plus one: the id (ordinal 0)
     * to slot 1 and is_modified (ordinal 51) to slot 52. Integer fields reach the statement
     * through bindLong; null fields are skipped and stay NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Heating_Cooling entity) {
        // Clearing comes first because one compiled statement can serve many entities in turn.
        // Without it, a field that is null in this entity would keep the value bound for the
        // previous entity instead of going in as NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite sees NULL and assigns the next id itself. A
        // non-null id is written as given. A plain INSERT with an id already in the table then
        // hits the primary key constraint, while an insert-or-replace statement overwrites that
        // row.
        Long home_energy_score_heating_cooling_id = entity.getHome_energy_score_heating_cooling_id();
        if (home_energy_score_heating_cooling_id != null) {
            stmt.bindLong(1, home_energy_score_heating_cooling_id);
        }
 
        // The inspection id binds unchanged. No lookup checks that it refers to an existing row
        // anywhere.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        // The null check comes before bindLong because bindLong takes a primitive long: unboxing a
        // null Integer would throw NullPointerException. A non-null value is widened, so 2 binds
        // as 2L.
        Integer presents_system_count = entity.getPresents_system_count();
        if (presents_system_count != null) {
            stmt.bindLong(3, presents_system_count);
        }
 
        // Strings bind exactly as held. An empty string is stored as '' rather than NULL; only a
        // Java null leaves the column NULL.
        String system1_floor_area = entity.getSystem1_floor_area();
        if (system1_floor_area != null) {
            stmt.bindString(4, system1_floor_area);
        }
 
        String system1_heating_type = entity.getSystem1_heating_type();
        if (system1_heating_type != null) {
            stmt.bindString(5, system1_heating_type);
        }
 
        // Integer flag fields take the same widen-to-long path as counts. They are not turned into
        // booleans on the way in, so 0, 1 or any other int is stored unchanged.
        Integer system1_is_actual_heating_efficiency_know = entity.getSystem1_is_actual_heating_efficiency_know();
        if (system1_is_actual_heating_efficiency_know != null) {
            stmt.bindLong(6, system1_is_actual_heating_efficiency_know);
        }
 
        // Efficiency stays text from entity to column: slot 7 receives the entity's string with no
        // parsing, so "95" and "95.0" are stored as two different values.
        String system1_heating_efficiency_value = entity.getSystem1_heating_efficiency_value();
        if (system1_heating_efficiency_value != null) {
            stmt.bindString(7, system1_heating_efficiency_value);
        }
 
        String system1_heating_year_installed = entity.getSystem1_heating_year_installed();
        if (system1_heating_year_installed != null) {
            stmt.bindString(8, system1_heating_year_installed);
        }
 
        String system1_cooling_type = entity.getSystem1_cooling_type();
        if (system1_cooling_type != null) {
            stmt.bindString(9, system1_cooling_type);
        }
 
        Integer system1_is_actual_cooling_efficiency_know = entity.getSystem1_is_actual_cooling_efficiency_know();
        if (system1_is_actual_cooling_efficiency_know != null) {
            stmt.bindLong(10, system1_is_actual_cooling_efficiency_know);
        }
 
        String system1_cooling_efficiency_value = entity.getSystem1_cooling_efficiency_value();
        if (system1_cooling_efficiency_value != null) {
            stmt.bindString(11, system1_cooling_efficiency_value);
        }
 
        String system1_cooling_year_installed = entity.getSystem1_cooling_year_installed();
        if (system1_cooling_year_installed != null) {
            stmt.bindString(12, system1_cooling_year_installed);
        }
 
        // Count for system 1 goes to slot 13, right before its duct slots, matching ordinal 12.
        Integer system1_how_many_ducts = entity.getSystem1_how_many_ducts();
        if (system1_how_many_ducts != null) {
            stmt.bindLong(13, system1_how_many_ducts);
        }
 
        // System 1's three duct slots fill statement slots 14 to 25 in groups of four. Slot n's
        // location lands at 14 + 4·(n − 1), with percentage, insulated and sealed in the next
        // three. For example, duct slot 3 uses statement slots 22 to 25.
        String system1_duct_location1 = entity.getSystem1_duct_location1();
        if (system1_duct_location1 != null) {
            stmt.bindString(14, system1_duct_location1);
        }
 
        // A percentage such as "40" binds as the text "40". Any numeric meaning is left to whoever
        // reads it back.
        String system1_duct_percentage1 = entity.getSystem1_duct_percentage1();
        if (system1_duct_percentage1 != null) {
            stmt.bindString(15, system1_duct_percentage1);
        }
 
        Integer system1_is_duct_insulated1 = entity.getSystem1_is_duct_insulated1();
        if (system1_is_duct_insulated1 != null) {
            stmt.bindLong(16, system1_is_duct_insulated1);
        }
 
        Integer system1_is_duct_sealed1 = entity.getSystem1_is_duct_sealed1();
        if (system1_is_duct_sealed1 != null) {
            stmt.bindLong(17, system1_is_duct_sealed1);
        }
 
        String system1_duct_location2 = entity.getSystem1_duct_location2();
        if (system1_duct_location2 != null) {
            stmt.bindString(18, system1_duct_location2);
        }
 
        String system1_duct_percentage2 = entity.getSystem1_duct_percentage2();
        if (system1_duct_percentage2 != null) {
            stmt.bindString(19, system1_duct_percentage2);
        }
 
        Integer system1_is_duct_insulated2 = entity.getSystem1_is_duct_insulated2();
        if (system1_is_duct_insulated2 != null) {
            stmt.bindLong(20, system1_is_duct_insulated2);
        }
 
        Integer system1_is_duct_sealed2 = entity.getSystem1_is_duct_sealed2();
        if (system1_is_duct_sealed2 != null) {
            stmt.bindLong(21, system1_is_duct_sealed2);
        }
 
        String system1_duct_location3 = entity.getSystem1_duct_location3();
        if (system1_duct_location3 != null) {
            stmt.bindString(22, system1_duct_location3);
        }
 
        String system1_duct_percentage3 = entity.getSystem1_duct_percentage3();
        if (system1_duct_percentage3 != null) {
            stmt.bindString(23, system1_duct_percentage3);
        }
 
        Integer system1_is_duct_insulated3 = entity.getSystem1_is_duct_insulated3();
        if (system1_is_duct_insulated3 != null) {
            stmt.bindLong(24, system1_is_duct_insulated3);
        }
 
        Integer system1_is_duct_sealed3 = entity.getSystem1_is_duct_sealed3();
        if (system1_is_duct_sealed3 != null) {
            stmt.bindLong(25, system1_is_duct_sealed3);
        }
 
        // Slot 26 opens the system 2 block, which repeats system 1's 22 bindings one for one, each
        // 22 slots further on.
        String system2_floor_area = entity.getSystem2_floor_area();
        if (system2_floor_area != null) {
            stmt.bindString(26, system2_floor_area);
        }
 
        String system2_heating_type = entity.getSystem2_heating_type();
        if (system2_heating_type != null) {
            stmt.bindString(27, system2_heating_type);
        }
 
        Integer system2_is_actual_heating_efficiency_know = entity.getSystem2_is_actual_heating_efficiency_know();
        if (system2_is_actual_heating_efficiency_know != null) {
            stmt.bindLong(28, system2_is_actual_heating_efficiency_know);
        }
 
        String system2_heating_efficiency_value = entity.getSystem2_heating_efficiency_value();
        if (system2_heating_efficiency_value != null) {
            stmt.bindString(29, system2_heating_efficiency_value);
        }
 
        String system2_heating_year_installed = entity.getSystem2_heating_year_installed();
        if (system2_heating_year_installed != null) {
            stmt.bindString(30, system2_heating_year_installed);
        }
 
        String system2_cooling_type = entity.getSystem2_cooling_type();
        if (system2_cooling_type != null) {
            stmt.bindString(31, system2_cooling_type);
        }
 
        Integer system2_is_actual_cooling_efficiency_know = entity.getSystem2_is_actual_cooling_efficiency_know();
        if (system2_is_actual_cooling_efficiency_know != null) {
            stmt.bindLong(32, system2_is_actual_cooling_efficiency_know);
        }
 
        String system2_cooling_efficiency_value = entity.getSystem2_cooling_efficiency_value();
        if (system2_cooling_efficiency_value != null) {
            stmt.bindString(33, system2_cooling_efficiency_value);
        }
 
        String system2_cooling_year_installed = entity.getSystem2_cooling_year_installed();
        if (system2_cooling_year_installed != null) {
            stmt.bindString(34, system2_cooling_year_installed);
        }
 
        // Slot 35 is system 1's slot 13 plus 22, the same shift the Properties use for ordinals.
        Integer system2_how_many_ducts = entity.getSystem2_how_many_ducts();
        if (system2_how_many_ducts != null) {
            stmt.bindLong(35, system2_how_many_ducts);
        }
 
        String system2_duct_location1 = entity.getSystem2_duct_location1();
        if (system2_duct_location1 != null) {
            stmt.bindString(36, system2_duct_location1);
        }
 
        String system2_duct_percentage1 = entity.getSystem2_duct_percentage1();
        if (system2_duct_percentage1 != null) {
            stmt.bindString(37, system2_duct_percentage1);
        }
 
        Integer system2_is_duct_insulated1 = entity.getSystem2_is_duct_insulated1();
        if (system2_is_duct_insulated1 != null) {
            stmt.bindLong(38, system2_is_duct_insulated1);
        }
 
        Integer system2_is_duct_sealed1 = entity.getSystem2_is_duct_sealed1();
        if (system2_is_duct_sealed1 != null) {
            stmt.bindLong(39, system2_is_duct_sealed1);
        }
 
        String system2_duct_location2 = entity.getSystem2_duct_location2();
        if (system2_duct_location2 != null) {
            stmt.bindString(40, system2_duct_location2);
        }
 
        String system2_duct_percentage2 = entity.getSystem2_duct_percentage2();
        if (system2_duct_percentage2 != null) {
            stmt.bindString(41, system2_duct_percentage2);
        }
 
        Integer system2_is_duct_insulated2 = entity.getSystem2_is_duct_insulated2();
        if (system2_is_duct_insulated2 != null) {
            stmt.bindLong(42, system2_is_duct_insulated2);
        }
 
        Integer system2_is_duct_sealed2 = entity.getSystem2_is_duct_sealed2();
        if (system2_is_duct_sealed2 != null) {
            stmt.bindLong(43, system2_is_duct_sealed2);
        }
 
        String system2_duct_location3 = entity.getSystem2_duct_location3();
        if (system2_duct_location3 != null) {
            stmt.bindString(44, system2_duct_location3);
        }
 
        String system2_duct_percentage3 = entity.getSystem2_duct_percentage3();
        if (system2_duct_percentage3 != null) {
            stmt.bindString(45, system2_duct_percentage3);
        }
 
        Integer system2_is_duct_insulated3 = entity.getSystem2_is_duct_insulated3();
        if (system2_is_duct_insulated3 != null) {
            stmt.bindLong(46, system2_is_duct_insulated3);
        }
 
        Integer system2_is_duct_sealed3 = entity.getSystem2_is_duct_sealed3();
        if (system2_is_duct_sealed3 != null) {
            stmt.bindLong(47, system2_is_duct_sealed3);
        }
 
        // Water heater fields take slots 48 to 51, after both system blocks and before
        // is_modified.
        String water_heater_type = entity.getWater_heater_type();
        if (water_heater_type != null) {
            stmt.bindString(48, water_heater_type);
        }
 
        // Integer flag at slot 49; like the other flags, it is stored unchanged when present and
        // left NULL when absent.
        Integer is_actual_water_heater_energy_factor_know = entity.getIs_actual_water_heater_energy_factor_know();
        if (is_actual_water_heater_energy_factor_know != null) {
            stmt.bindLong(49, is_actual_water_heater_energy_factor_know);
        }
 
        String energy_factor_water_heater = entity.getEnergy_factor_water_heater();
        if (energy_factor_water_heater != null) {
            stmt.bindString(50, energy_factor_water_heater);
        }
 
        String year_installed_water_heater = entity.getYear_installed_water_heater();
        if (year_installed_water_heater != null) {
            stmt.bindString(51, year_installed_water_heater);
        }
 
        // Final slot, 52. The statement's SQL has one placeholder per column, so binding a slot 53
        // without adding a matching column would fail.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(52, is_modified);
        }
    }

    /**
     * Same field-to-slot mapping as the DatabaseStatement method, but for the Android framework's
     * SQLiteStatement. The two must stay identical, because which one runs depends on the
     * statement type the base class holds; a difference would store different data depending on
     * that path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Heating_Cooling entity) {
        // Cleared for the same reason as in the other method: otherwise any slot this entity
        // leaves null would keep the previous entity's value.
        stmt.clearBindings();
 
        // Slot 1 again takes the id only when it is present. Leaving it unbound lets SQLite assign
        // the id on insert; updateKeyAfterInsert then copies it back to the entity.
        Long home_energy_score_heating_cooling_id = entity.getHome_energy_score_heating_cooling_id();
        if (home_energy_score_heating_cooling_id != null) {
            stmt.bindLong(1, home_energy_score_heating_cooling_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        // The guard matters here as well: bindLong's primitive parameter cannot take a null
        // Integer, so a missing count has to be skipped rather than passed through.
        Integer presents_system_count = entity.getPresents_system_count();
        if (presents_system_count != null) {
            stmt.bindLong(3, presents_system_count);
        }
 
        // SQLiteStatement.bindString rejects a null value with IllegalArgumentException. The null
        // check is therefore needed, not just tidy: without it, any entity with a missing text
        // field could not be saved.
        String system1_floor_area = entity.getSystem1_floor_area();
        if (system1_floor_area != null) {
            stmt.bindString(4, system1_floor_area);
        }
 
        String system1_heating_type = entity.getSystem1_heating_type();
        if (system1_heating_type != null) {
            stmt.bindString(5, system1_heating_type);
        }
 
        Integer system1_is_actual_heating_efficiency_know = entity.getSystem1_is_actual_heating_efficiency_know();
        if (system1_is_actual_heating_efficiency_know != null) {
            stmt.bindLong(6, system1_is_actual_heating_efficiency_know);
        }
 
        String system1_heating_efficiency_value = entity.getSystem1_heating_efficiency_value();
        if (system1_heating_efficiency_value != null) {
            stmt.bindString(7, system1_heating_efficiency_value);
        }
 
        String system1_heating_year_installed = entity.getSystem1_heating_year_installed();
        if (system1_heating_year_installed != null) {
            stmt.bindString(8, system1_heating_year_installed);
        }
 
        String system1_cooling_type = entity.getSystem1_cooling_type();
        if (system1_cooling_type != null) {
            stmt.bindString(9, system1_cooling_type);
        }
 
        Integer system1_is_actual_cooling_efficiency_know = entity.getSystem1_is_actual_cooling_efficiency_know();
        if (system1_is_actual_cooling_efficiency_know != null) {
            stmt.bindLong(10, system1_is_actual_cooling_efficiency_know);
        }
 
        String system1_cooling_efficiency_value = entity.getSystem1_cooling_efficiency_value();
        if (system1_cooling_efficiency_value != null) {
            stmt.bindString(11, system1_cooling_efficiency_value);
        }
 
        String system1_cooling_year_installed = entity.getSystem1_cooling_year_installed();
        if (system1_cooling_year_installed != null) {
            stmt.bindString(12, system1_cooling_year_installed);
        }
 
        Integer system1_how_many_ducts = entity.getSystem1_how_many_ducts();
        if (system1_how_many_ducts != null) {
            stmt.bindLong(13, system1_how_many_ducts);
        }
 
        String system1_duct_location1 = entity.getSystem1_duct_location1();
        if (system1_duct_location1 != null) {
            stmt.bindString(14, system1_duct_location1);
        }
 
        String system1_duct_percentage1 = entity.getSystem1_duct_percentage1();
        if (system1_duct_percentage1 != null) {
            stmt.bindString(15, system1_duct_percentage1);
        }
 
        Integer system1_is_duct_insulated1 = entity.getSystem1_is_duct_insulated1();
        if (system1_is_duct_insulated1 != null) {
            stmt.bindLong(16, system1_is_duct_insulated1);
        }
 
        Integer system1_is_duct_sealed1 = entity.getSystem1_is_duct_sealed1();
        if (system1_is_duct_sealed1 != null) {
            stmt.bindLong(17, system1_is_duct_sealed1);
        }
 
        String system1_duct_location2 = entity.getSystem1_duct_location2();
        if (system1_duct_location2 != null) {
            stmt.bindString(18, system1_duct_location2);
        }
 
        String system1_duct_percentage2 = entity.getSystem1_duct_percentage2();
        if (system1_duct_percentage2 != null) {
            stmt.bindString(19, system1_duct_percentage2);
        }
 
        Integer system1_is_duct_insulated2 = entity.getSystem1_is_duct_insulated2();
        if (system1_is_duct_insulated2 != null) {
            stmt.bindLong(20, system1_is_duct_insulated2);
        }
 
        Integer system1_is_duct_sealed2 = entity.getSystem1_is_duct_sealed2();
        if (system1_is_duct_sealed2 != null) {
            stmt.bindLong(21, system1_is_duct_sealed2);
        }
 
        String system1_duct_location3 = entity.getSystem1_duct_location3();
        if (system1_duct_location3 != null) {
            stmt.bindString(22, system1_duct_location3);
        }
 
        String system1_duct_percentage3 = entity.getSystem1_duct_percentage3();
        if (system1_duct_percentage3 != null) {
            stmt.bindString(23, system1_duct_percentage3);
        }
 
        Integer system1_is_duct_insulated3 = entity.getSystem1_is_duct_insulated3();
        if (system1_is_duct_insulated3 != null) {
            stmt.bindLong(24, system1_is_duct_insulated3);
        }
 
        Integer system1_is_duct_sealed3 = entity.getSystem1_is_duct_sealed3();
        if (system1_is_duct_sealed3 != null) {
            stmt.bindLong(25, system1_is_duct_sealed3);
        }
 
        // From here through slot 47, the system 2 block mirrors system 1 with a shift of 22,
        // exactly as in the DatabaseStatement method.
        String system2_floor_area = entity.getSystem2_floor_area();
        if (system2_floor_area != null) {
            stmt.bindString(26, system2_floor_area);
        }
 
        String system2_heating_type = entity.getSystem2_heating_type();
        if (system2_heating_type != null) {
            stmt.bindString(27, system2_heating_type);
        }
 
        Integer system2_is_actual_heating_efficiency_know = entity.getSystem2_is_actual_heating_efficiency_know();
        if (system2_is_actual_heating_efficiency_know != null) {
            stmt.bindLong(28, system2_is_actual_heating_efficiency_know);
        }
 
        String system2_heating_efficiency_value = entity.getSystem2_heating_efficiency_value();
        if (system2_heating_efficiency_value != null) {
            stmt.bindString(29, system2_heating_efficiency_value);
        }
 
        String system2_heating_year_installed = entity.getSystem2_heating_year_installed();
        if (system2_heating_year_installed != null) {
            stmt.bindString(30, system2_heating_year_installed);
        }
 
        String system2_cooling_type = entity.getSystem2_cooling_type();
        if (system2_cooling_type != null) {
            stmt.bindString(31, system2_cooling_type);
        }
 
        Integer system2_is_actual_cooling_efficiency_know = entity.getSystem2_is_actual_cooling_efficiency_know();
        if (system2_is_actual_cooling_efficiency_know != null) {
            stmt.bindLong(32, system2_is_actual_cooling_efficiency_know);
        }
 
        String system2_cooling_efficiency_value = entity.getSystem2_cooling_efficiency_value();
        if (system2_cooling_efficiency_value != null) {
            stmt.bindString(33, system2_cooling_efficiency_value);
        }
 
        String system2_cooling_year_installed = entity.getSystem2_cooling_year_installed();
        if (system2_cooling_year_installed != null) {
            stmt.bindString(34, system2_cooling_year_installed);
        }
 
        Integer system2_how_many_ducts = entity.getSystem2_how_many_ducts();
        if (system2_how_many_ducts != null) {
            stmt.bindLong(35, system2_how_many_ducts);
        }
 
        String system2_duct_location1 = entity.getSystem2_duct_location1();
        if (system2_duct_location1 != null) {
            stmt.bindString(36, system2_duct_location1);
        }
 
        String system2_duct_percentage1 = entity.getSystem2_duct_percentage1();
        if (system2_duct_percentage1 != null) {
            stmt.bindString(37, system2_duct_percentage1);
        }
 
        Integer system2_is_duct_insulated1 = entity.getSystem2_is_duct_insulated1();
        if (system2_is_duct_insulated1 != null) {
            stmt.bindLong(38, system2_is_duct_insulated1);
        }
 
        Integer system2_is_duct_sealed1 = entity.getSystem2_is_duct_sealed1();
        if (system2_is_duct_sealed1 != null) {
            stmt.bindLong(39, system2_is_duct_sealed1);
        }
 
        String system2_duct_location2 = entity.getSystem2_duct_location2();
        if (system2_duct_location2 != null) {
            stmt.bindString(40, system2_duct_location2);
        }
 
        String system2_duct_percentage2 = entity.getSystem2_duct_percentage2();
        if (system2_duct_percentage2 != null) {
            stmt.bindString(41, system2_duct_percentage2);
        }
 
        Integer system2_is_duct_insulated2 = entity.getSystem2_is_duct_insulated2();
        if (system2_is_duct_insulated2 != null) {
            stmt.bindLong(42, system2_is_duct_insulated2);
        }
 
        Integer system2_is_duct_sealed2 = entity.getSystem2_is_duct_sealed2();
        if (system2_is_duct_sealed2 != null) {
            stmt.bindLong(43, system2_is_duct_sealed2);
        }
 
        String system2_duct_location3 = entity.getSystem2_duct_location3();
        if (system2_duct_location3 != null) {
            stmt.bindString(44, system2_duct_location3);
        }
 
        String system2_duct_percentage3 = entity.getSystem2_duct_percentage3();
        if (system2_duct_percentage3 != null) {
            stmt.bindString(45, system2_duct_percentage3);
        }
 
        Integer system2_is_duct_insulated3 = entity.getSystem2_is_duct_insulated3();
        if (system2_is_duct_insulated3 != null) {
            stmt.bindLong(46, system2_is_duct_insulated3);
        }
 
        Integer system2_is_duct_sealed3 = entity.getSystem2_is_duct_sealed3();
        if (system2_is_duct_sealed3 != null) {
            stmt.bindLong(47, system2_is_duct_sealed3);
        }
 
        // Water heater bindings use slots 48 to 51 here too. A change to their order must be made
        // in both bindValues methods at once.
        String water_heater_type = entity.getWater_heater_type();
        if (water_heater_type != null) {
            stmt.bindString(48, water_heater_type);
        }
 
        Integer is_actual_water_heater_energy_factor_know = entity.getIs_actual_water_heater_energy_factor_know();
        if (is_actual_water_heater_energy_factor_know != null) {
            stmt.bindLong(49, is_actual_water_heater_energy_factor_know);
        }
 
        String energy_factor_water_heater = entity.getEnergy_factor_water_heater();
        if (energy_factor_water_heater != null) {
            stmt.bindString(50, energy_factor_water_heater);
        }
 
        String year_installed_water_heater = entity.getYear_installed_water_heater();
        if (year_installed_water_heater != null) {
            stmt.bindString(51, year_installed_water_heater);
        }
 
        // is_modified stays at slot 52, as in the other method, so both statement types write the
        // same column layout.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(52, is_modified);
        }
    }

    /**
     * Reads only the key column. offset is the cursor column where this table's columns begin, so
     * for a cursor that starts with this table's columns, offset 0 gives the id. The isNull check
     * turns NULL into null instead of relying on what getLong does with NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row through the all-fields constructor, whose parameter
     * order must match the ordinals: argument k comes from column offset + k. With offset 10, for
     * instance, system1_floor_area (ordinal 3) is read from column 13 and is_modified from column
     * 61.
     */
    @Override
    public Home_Energy_Score_Heating_Cooling readEntity(Cursor cursor, int offset) {
        // Every column passes through the same isNull guard, so SQL NULL becomes Java null in all
        // 52 fields. Integer columns are read with getInt and Long columns with getLong, matching
        // the Java type of each Property.
        Home_Energy_Score_Heating_Cooling entity = new Home_Energy_Score_Heating_Cooling(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_heating_cooling_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // presents_system_count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // system1_floor_area
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // system1_heating_type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // system1_is_actual_heating_efficiency_know
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // system1_heating_efficiency_value
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // system1_heating_year_installed
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // system1_cooling_type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // system1_is_actual_cooling_efficiency_know
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // system1_cooling_efficiency_value
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // system1_cooling_year_installed
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // system1_how_many_ducts
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // system1_duct_location1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // system1_duct_percentage1
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // system1_is_duct_insulated1
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // system1_is_duct_sealed1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // system1_duct_location2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // system1_duct_percentage2
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // system1_is_duct_insulated2
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // system1_is_duct_sealed2
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // system1_duct_location3
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // system1_duct_percentage3
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // system1_is_duct_insulated3
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // system1_is_duct_sealed3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // system2_floor_area
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // system2_heating_type
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // system2_is_actual_heating_efficiency_know
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // system2_heating_efficiency_value
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // system2_heating_year_installed
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // system2_cooling_type
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // system2_is_actual_cooling_efficiency_know
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // system2_cooling_efficiency_value
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // system2_cooling_year_installed
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // system2_how_many_ducts
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // system2_duct_location1
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // system2_duct_percentage1
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // system2_is_duct_insulated1
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // system2_is_duct_sealed1
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // system2_duct_location2
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // system2_duct_percentage2
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // system2_is_duct_insulated2
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // system2_is_duct_sealed2
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // system2_duct_location3
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // system2_duct_percentage3
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // system2_is_duct_insulated3
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // system2_is_duct_sealed3
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // water_heater_type
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // is_actual_water_heater_energy_factor_know
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // energy_factor_water_heater
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // year_installed_water_heater
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51) // is_modified
        );
        // The entity goes straight back to the caller; this method itself does no caching or
        // session bookkeeping.
        return entity;
    }
     
    /**
     * Refills an existing entity in place from one row through its setters, in the same column
     * order as the constructor path. This lets the base class update an object it already holds
     * instead of creating a new one. Every field is overwritten, so unsaved changes on the entity
     * are lost.
     */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Heating_Cooling entity, int offset) {
        // The id is overwritten as well. Refilling from a row with a different key therefore
        // changes which row this object refers to.
        entity.setHome_energy_score_heating_cooling_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Ordinal 2 is read at offset + 2, the same pairing of ordinal and column the constructor
        // path uses for every field.
        entity.setPresents_system_count(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSystem1_floor_area(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSystem1_heating_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSystem1_is_actual_heating_efficiency_know(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSystem1_heating_efficiency_value(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSystem1_heating_year_installed(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSystem1_cooling_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSystem1_is_actual_cooling_efficiency_know(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSystem1_cooling_efficiency_value(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSystem1_cooling_year_installed(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSystem1_how_many_ducts(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSystem1_duct_location1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSystem1_duct_percentage1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSystem1_is_duct_insulated1(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setSystem1_is_duct_sealed1(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSystem1_duct_location2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSystem1_duct_percentage2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSystem1_is_duct_insulated2(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setSystem1_is_duct_sealed2(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSystem1_duct_location3(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSystem1_duct_percentage3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSystem1_is_duct_insulated3(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setSystem1_is_duct_sealed3(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        // System 2 reads start at offset + 25, the 22-column shift again, matching the Properties
        // and the binding slots minus one.
        entity.setSystem2_floor_area(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSystem2_heating_type(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSystem2_is_actual_heating_efficiency_know(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setSystem2_heating_efficiency_value(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSystem2_heating_year_installed(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSystem2_cooling_type(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSystem2_is_actual_cooling_efficiency_know(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setSystem2_cooling_efficiency_value(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSystem2_cooling_year_installed(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSystem2_how_many_ducts(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setSystem2_duct_location1(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSystem2_duct_percentage1(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSystem2_is_duct_insulated1(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setSystem2_is_duct_sealed1(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setSystem2_duct_location2(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSystem2_duct_percentage2(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setSystem2_is_duct_insulated2(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setSystem2_is_duct_sealed2(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setSystem2_duct_location3(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setSystem2_duct_percentage3(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSystem2_is_duct_insulated3(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setSystem2_is_duct_sealed3(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        // Water heater fields come from offset + 47 to offset + 50, the same columns the
        // constructor path reads for them.
        entity.setWater_heater_type(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setIs_actual_water_heater_energy_factor_know(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setEnergy_factor_water_heater(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setYear_installed_water_heater(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        // Column offset + 51, as in the constructor path. The two readEntity methods must list
        // columns in the same order, or loading a new object and refilling an old one would
        // disagree.
        entity.setIs_modified(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
     }
    
    /**
     * Receives the rowid SQLite returned for the insert. Because the key column is INTEGER PRIMARY
     * KEY, that rowid is the new id. Example: inserting an entity with a null id when the highest
     * id ever used is 41 gives rowId 42, which is set on the entity and returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Heating_Cooling entity, long rowId) {
        // Setting the id on the entity lets a later update or delete of the same object find its
        // row. Returning it gives the base class the key it then associates with the entity.
        entity.setHome_energy_score_heating_cooling_id(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null for a null entity. An entity whose id was never set also
     * yields null.
     */
    @Override
    public Long getKey(Home_Energy_Score_Heating_Cooling entity) {
        if(entity != null) {
            return entity.getHome_energy_score_heating_cooling_id();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether from updateKeyAfterInsert, readEntity or a
     * setter. A new entity built without an id gives false.
     */
    @Override
    public boolean hasKey(Home_Energy_Score_Heating_Cooling entity) {
        return entity.getHome_energy_score_heating_cooling_id() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be changed after creation.
     * This matches the setters that updateKeyAfterInsert and the refill form of readEntity rely
     * on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
