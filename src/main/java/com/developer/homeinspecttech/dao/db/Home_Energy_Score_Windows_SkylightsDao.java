/*
 * Maps each row of the window and skylight table to a Home_Energy_Score_Windows_Skylights object
 * and back, building on greenDAO's AbstractDao. createTable and dropTable manage the 47-column
 * schema. The two bindValues overloads copy an entity's fields into an insert or update statement,
 * and readKey and the two readEntity methods copy cursor columns back into objects. All of them
 * rely on one column order, the ordinal in Properties: cursor column is offset + ordinal and
 * statement parameter is ordinal + 1, so the schema string, Properties, both binders and both
 * readers must change together. A null field is written as SQL NULL and a NULL column is read back
 * as null, and after an insert updateKeyAfterInsert writes the database's row id into the entity.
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
 * DAO for table "HOME__ENERGY__SCORE__WINDOWS__SKYLIGHTS".
*/
public class Home_Energy_Score_Windows_SkylightsDao extends AbstractDao<Home_Energy_Score_Windows_Skylights, Long> {

    /**
     * Table name in upper case with doubled underscores. createTable and dropTable repeat it as a
     * quoted literal instead of reading this constant, so a rename must edit all three places or
     * the DAO and its schema methods will point at different tables.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__WINDOWS__SKYLIGHTS";

    /**
     * Properties of entity Home_Energy_Score_Windows_Skylights.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key argument set to true. Ordinal 0 means it is read
         * from cursor column offset + 0 and bound to statement parameter 1. Its Long type lets a
         * new entity carry null so that the database assigns the id on insert.
         */
        public final static Property Home_energy_score_windows_skylights_id = new Property(0, Long.class, "home_energy_score_windows_skylights_id", true, "HOME_ENERGY_SCORE_WINDOWS_SKYLIGHTS_ID");
        /**
         * No foreign-key clause is declared for this column in createTable, so the database stores
         * any Long or NULL here without checking it against another table.
         */
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Integer properties such as this one map to INTEGER columns. The binders pass them
         * through bindLong, widening int to long, and the readers take them back with getInt.
         */
        public final static Property Is_skylight = new Property(2, Integer.class, "is_skylight", false, "IS_SKYLIGHT");
        /**
         * Measurements such as this area are String properties in TEXT columns, so the DAO stores
         * whatever text the entity holds, with no parsing or range check. Sorting or comparing on
         * these columns in a query is by text, so "9" sorts after "10".
         */
        public final static Property Skylight_area = new Property(3, String.class, "skylight_area", false, "SKYLIGHT_AREA");
        /**
         * This Integer precedes the five skylight specification strings at ordinals 5 to 9, the
         * same flag-then-five-values shape that each window block repeats later.
         */
        public final static Property Is_skylight_specification = new Property(4, Integer.class, "is_skylight_specification", false, "IS_SKYLIGHT_SPECIFICATION");
        /**
         * Because U-factor and solar heat gain values are TEXT, "0.30" and "0.3" are stored as
         * different strings and compare unequal in a WHERE clause built from these properties.
         */
        public final static Property Skylight_u_factor = new Property(5, String.class, "skylight_u_factor", false, "SKYLIGHT_U_FACTOR");
        public final static Property Skylight_solar_heat_gain_coefficient = new Property(6, String.class, "skylight_solar_heat_gain_coefficient", false, "SKYLIGHT_SOLAR_HEAT_GAIN_COEFFICIENT");
        /**
         * Panes, frame material and glazing type are free text. Nothing in this class limits them
         * to a fixed set of values.
         */
        public final static Property Skylight_panes = new Property(7, String.class, "skylight_panes", false, "SKYLIGHT_PANES");
        public final static Property Skylight_frame_material = new Property(8, String.class, "skylight_frame_material", false, "SKYLIGHT_FRAME_MATERIAL");
        public final static Property Skylight_glazing_type = new Property(9, String.class, "skylight_glazing_type", false, "SKYLIGHT_GLAZING_TYPE");
        /**
         * Ordinal 10 opens the window group. The next four ordinals, 11 to 14, are four separate
         * TEXT area columns, one for each side name.
         */
        public final static Property Is_windows = new Property(10, Integer.class, "is_windows", false, "IS_WINDOWS");
        public final static Property Window_area_front = new Property(11, String.class, "window_area_front", false, "WINDOW_AREA_FRONT");
        public final static Property Window_area_back = new Property(12, String.class, "window_area_back", false, "WINDOW_AREA_BACK");
        public final static Property Window_area_left = new Property(13, String.class, "window_area_left", false, "WINDOW_AREA_LEFT");
        public final static Property Window_area_right = new Property(14, String.class, "window_area_right", false, "WINDOW_AREA_RIGHT");
        public final static Property Is_window_type_same_all = new Property(15, Integer.class, "is_window_type_same_all", false, "IS_WINDOW_TYPE_SAME_ALL");
        /**
         * Ordinals 15 and 16 are two Integer flags, and the shared window specification strings
         * follow at 17 to 21. After that, each side has its own block of one flag plus five
         * strings.
         */
        public final static Property Is_actual_window_specification_same = new Property(16, Integer.class, "is_actual_window_specification_same", false, "IS_ACTUAL_WINDOW_SPECIFICATION_SAME");
        public final static Property Window_u_factor = new Property(17, String.class, "window_u_factor", false, "WINDOW_U_FACTOR");
        public final static Property Window_solar_heat_gain_coefficient = new Property(18, String.class, "window_solar_heat_gain_coefficient", false, "WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT");
        public final static Property Window_panes = new Property(19, String.class, "window_panes", false, "WINDOW_PANES");
        public final static Property Window_frame_material = new Property(20, String.class, "window_frame_material", false, "WINDOW_FRAME_MATERIAL");
        public final static Property Window_glazing_type = new Property(21, String.class, "window_glazing_type", false, "WINDOW_GLAZING_TYPE");
        /**
         * This is the first per-side block. Each block is a flag ordinal followed by five String
         * ordinals, and the next block starts six ordinals later, so back starts at 28, left at 34
         * and right at 40.
         */
        public final static Property Is_actual_window_specification_front = new Property(22, Integer.class, "is_actual_window_specification_front", false, "IS_ACTUAL_WINDOW_SPECIFICATION_FRONT");
        public final static Property Window_u_factor_front = new Property(23, String.class, "window_u_factor_front", false, "WINDOW_U_FACTOR_FRONT");
        public final static Property Window_solar_heat_gain_coefficient_front = new Property(24, String.class, "window_solar_heat_gain_coefficient_front", false, "WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_FRONT");
        public final static Property Window_panes_front = new Property(25, String.class, "window_panes_front", false, "WINDOW_PANES_FRONT");
        public final static Property Window_frame_material_front = new Property(26, String.class, "window_frame_material_front", false, "WINDOW_FRAME_MATERIAL_FRONT");
        public final static Property Window_glazing_type_front = new Property(27, String.class, "window_glazing_type_front", false, "WINDOW_GLAZING_TYPE_FRONT");
        public final static Property Is_actual_window_specification_back = new Property(28, Integer.class, "is_actual_window_specification_back", false, "IS_ACTUAL_WINDOW_SPECIFICATION_BACK");
        public final static Property Window_u_factor_back = new Property(29, String.class, "window_u_factor_back", false, "WINDOW_U_FACTOR_BACK");
        public final static Property Window_solar_heat_gain_coefficient_back = new Property(30, String.class, "window_solar_heat_gain_coefficient_back", false, "WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_BACK");
        public final static Property Window_panes_back = new Property(31, String.class, "window_panes_back", false, "WINDOW_PANES_BACK");
        public final static Property Window_frame_material_back = new Property(32, String.class, "window_frame_material_back", false, "WINDOW_FRAME_MATERIAL_BACK");
        public final static Property Window_glazing_type_back = new Property(33, String.class, "window_glazing_type_back", false, "WINDOW_GLAZING_TYPE_BACK");
        public final static Property Is_actual_window_specification_left = new Property(34, Integer.class, "is_actual_window_specification_left", false, "IS_ACTUAL_WINDOW_SPECIFICATION_LEFT");
        public final static Property Window_u_factor_left = new Property(35, String.class, "window_u_factor_left", false, "WINDOW_U_FACTOR_LEFT");
        public final static Property Window_solar_heat_gain_coefficient_left = new Property(36, String.class, "window_solar_heat_gain_coefficient_left", false, "WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_LEFT");
        public final static Property Window_panes_left = new Property(37, String.class, "window_panes_left", false, "WINDOW_PANES_LEFT");
        public final static Property Window_frame_material_left = new Property(38, String.class, "window_frame_material_left", false, "WINDOW_FRAME_MATERIAL_LEFT");
        public final static Property Window_glazing_type_left = new Property(39, String.class, "window_glazing_type_left", false, "WINDOW_GLAZING_TYPE_LEFT");
        public final static Property Is_actual_window_specification_right = new Property(40, Integer.class, "is_actual_window_specification_right", false, "IS_ACTUAL_WINDOW_SPECIFICATION_RIGHT");
        public final static Property Window_u_factor_right = new Property(41, String.class, "window_u_factor_right", false, "WINDOW_U_FACTOR_RIGHT");
        public final static Property Window_solar_heat_gain_coefficient_right = new Property(42, String.class, "window_solar_heat_gain_coefficient_right", false, "WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_RIGHT");
        public final static Property Window_panes_right = new Property(43, String.class, "window_panes_right", false, "WINDOW_PANES_RIGHT");
        public final static Property Window_frame_material_right = new Property(44, String.class, "window_frame_material_right", false, "WINDOW_FRAME_MATERIAL_RIGHT");
        public final static Property Window_glazing_type_right = new Property(45, String.class, "window_glazing_type_right", false, "WINDOW_GLAZING_TYPE_RIGHT");
        /**
         * This is the last ordinal, 46, so a row spans 47 cursor columns starting at offset, and
         * the binders use parameter indexes 1 through 47. A new property must take ordinal 47 and
         * be appended in that same position to the schema, both binders and both readers.
         */
        public final static Property Is_modified = new Property(46, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * This constructor has no session. It passes the config straight to AbstractDao, which takes
     * the database and table statements it works through from that config.
     */
    public Home_Energy_Score_Windows_SkylightsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but it also hands the DaoSession to AbstractDao, which keeps
     * it as this DAO's session.
     */
    public Home_Energy_Score_Windows_SkylightsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, and running
        // it on a database that already has the table does nothing. When it is false, a second
        // call makes SQLite raise an error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order in this string follows the Properties ordinals 0 to 46. The key column
        // is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and does not
        // reuse ids of deleted rows. No other column has NOT NULL or DEFAULT, so every non-key
        // column accepts NULL and starts as NULL when no value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__WINDOWS__SKYLIGHTS\" (" +
                "\"HOME_ENERGY_SCORE_WINDOWS_SKYLIGHTS_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_windows_skylights_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"IS_SKYLIGHT\" INTEGER," + // 2: is_skylight
                "\"SKYLIGHT_AREA\" TEXT," + // 3: skylight_area
                "\"IS_SKYLIGHT_SPECIFICATION\" INTEGER," + // 4: is_skylight_specification
                "\"SKYLIGHT_U_FACTOR\" TEXT," + // 5: skylight_u_factor
                "\"SKYLIGHT_SOLAR_HEAT_GAIN_COEFFICIENT\" TEXT," + // 6: skylight_solar_heat_gain_coefficient
                "\"SKYLIGHT_PANES\" TEXT," + // 7: skylight_panes
                "\"SKYLIGHT_FRAME_MATERIAL\" TEXT," + // 8: skylight_frame_material
                "\"SKYLIGHT_GLAZING_TYPE\" TEXT," + // 9: skylight_glazing_type
                "\"IS_WINDOWS\" INTEGER," + // 10: is_windows
                "\"WINDOW_AREA_FRONT\" TEXT," + // 11: window_area_front
                "\"WINDOW_AREA_BACK\" TEXT," + // 12: window_area_back
                "\"WINDOW_AREA_LEFT\" TEXT," + // 13: window_area_left
                "\"WINDOW_AREA_RIGHT\" TEXT," + // 14: window_area_right
                "\"IS_WINDOW_TYPE_SAME_ALL\" INTEGER," + // 15: is_window_type_same_all
                "\"IS_ACTUAL_WINDOW_SPECIFICATION_SAME\" INTEGER," + // 16: is_actual_window_specification_same
                "\"WINDOW_U_FACTOR\" TEXT," + // 17: window_u_factor
                "\"WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT\" TEXT," + // 18: window_solar_heat_gain_coefficient
                "\"WINDOW_PANES\" TEXT," + // 19: window_panes
                "\"WINDOW_FRAME_MATERIAL\" TEXT," + // 20: window_frame_material
                "\"WINDOW_GLAZING_TYPE\" TEXT," + // 21: window_glazing_type
                "\"IS_ACTUAL_WINDOW_SPECIFICATION_FRONT\" INTEGER," + // 22: is_actual_window_specification_front
                "\"WINDOW_U_FACTOR_FRONT\" TEXT," + // 23: window_u_factor_front
                "\"WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_FRONT\" TEXT," + // 24: window_solar_heat_gain_coefficient_front
                "\"WINDOW_PANES_FRONT\" TEXT," + // 25: window_panes_front
                "\"WINDOW_FRAME_MATERIAL_FRONT\" TEXT," + // 26: window_frame_material_front
                "\"WINDOW_GLAZING_TYPE_FRONT\" TEXT," + // 27: window_glazing_type_front
                "\"IS_ACTUAL_WINDOW_SPECIFICATION_BACK\" INTEGER," + // 28: is_actual_window_specification_back
                "\"WINDOW_U_FACTOR_BACK\" TEXT," + // 29: window_u_factor_back
                "\"WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_BACK\" TEXT," + // 30: window_solar_heat_gain_coefficient_back
                "\"WINDOW_PANES_BACK\" TEXT," + // 31: window_panes_back
                "\"WINDOW_FRAME_MATERIAL_BACK\" TEXT," + // 32: window_frame_material_back
                "\"WINDOW_GLAZING_TYPE_BACK\" TEXT," + // 33: window_glazing_type_back
                "\"IS_ACTUAL_WINDOW_SPECIFICATION_LEFT\" INTEGER," + // 34: is_actual_window_specification_left
                "\"WINDOW_U_FACTOR_LEFT\" TEXT," + // 35: window_u_factor_left
                "\"WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_LEFT\" TEXT," + // 36: window_solar_heat_gain_coefficient_left
                "\"WINDOW_PANES_LEFT\" TEXT," + // 37: window_panes_left
                "\"WINDOW_FRAME_MATERIAL_LEFT\" TEXT," + // 38: window_frame_material_left
                "\"WINDOW_GLAZING_TYPE_LEFT\" TEXT," + // 39: window_glazing_type_left
                "\"IS_ACTUAL_WINDOW_SPECIFICATION_RIGHT\" INTEGER," + // 40: is_actual_window_specification_right
                "\"WINDOW_U_FACTOR_RIGHT\" TEXT," + // 41: window_u_factor_right
                "\"WINDOW_SOLAR_HEAT_GAIN_COEFFICIENT_RIGHT\" TEXT," + // 42: window_solar_heat_gain_coefficient_right
                "\"WINDOW_PANES_RIGHT\" TEXT," + // 43: window_panes_right
                "\"WINDOW_FRAME_MATERIAL_RIGHT\" TEXT," + // 44: window_frame_material_right
                "\"WINDOW_GLAZING_TYPE_RIGHT\" TEXT," + // 45: window_glazing_type_right
                "\"IS_MODIFIED\" INTEGER);"); // 46: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes SQLite raise an error.
        // When it is true, a repeated call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__WINDOWS__SKYLIGHTS\"";
        // The statement runs at once on the given Database and discards every row. A rebuild that
        // calls dropTable and then createTable starts from an empty table, and ids restart because
        // the AUTOINCREMENT counter for the dropped table is removed.
        db.execSQL(sql);
    }

    /**
     * Binder for greenDAO's Database statement wrapper. Which of the two overloads runs depends on
     * the statement type AbstractDao holds, so this one and the SQLiteStatement one below must
     * bind the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Windows_Skylights entity) {
        // Clearing first matters because a prepared statement can run for many entities in turn.
        // Any field skipped below for being null must come out as NULL, not as the previous
        // entity's value. For example, if one entity with skylight_area "12" is bound and then one
        // with null, the second row would also get "12" without this call.
        stmt.clearBindings();
 
        // The parameter index is the ordinal plus one, since SQL parameters count from 1, so
        // ordinal 0 binds to 1. A null id leaves parameter 1 NULL, and on insert SQLite then picks
        // the next id itself.
        Long home_energy_score_windows_skylights_id = entity.getHome_energy_score_windows_skylights_id();
        if (home_energy_score_windows_skylights_id != null) {
            stmt.bindLong(1, home_energy_score_windows_skylights_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        // The Integer is unboxed and widened to long for bindLong. Nothing here restricts its
        // range, so any int the entity holds is written unchanged.
        Integer is_skylight = entity.getIs_skylight();
        if (is_skylight != null) {
            stmt.bindLong(3, is_skylight);
        }
 
        // Strings are bound exactly as they are. An empty string is stored as empty TEXT, which is
        // different from the NULL written when the getter returns null.
        String skylight_area = entity.getSkylight_area();
        if (skylight_area != null) {
            stmt.bindString(4, skylight_area);
        }
 
        Integer is_skylight_specification = entity.getIs_skylight_specification();
        if (is_skylight_specification != null) {
            stmt.bindLong(5, is_skylight_specification);
        }
 
        String skylight_u_factor = entity.getSkylight_u_factor();
        if (skylight_u_factor != null) {
            stmt.bindString(6, skylight_u_factor);
        }
 
        String skylight_solar_heat_gain_coefficient = entity.getSkylight_solar_heat_gain_coefficient();
        if (skylight_solar_heat_gain_coefficient != null) {
            stmt.bindString(7, skylight_solar_heat_gain_coefficient);
        }
 
        String skylight_panes = entity.getSkylight_panes();
        if (skylight_panes != null) {
            stmt.bindString(8, skylight_panes);
        }
 
        String skylight_frame_material = entity.getSkylight_frame_material();
        if (skylight_frame_material != null) {
            stmt.bindString(9, skylight_frame_material);
        }
 
        String skylight_glazing_type = entity.getSkylight_glazing_type();
        if (skylight_glazing_type != null) {
            stmt.bindString(10, skylight_glazing_type);
        }
 
        // Index 11 here is ordinal 10 plus one. The gap between ordinal and parameter index stays
        // exactly one all the way to parameter 47.
        Integer is_windows = entity.getIs_windows();
        if (is_windows != null) {
            stmt.bindLong(11, is_windows);
        }
 
        String window_area_front = entity.getWindow_area_front();
        if (window_area_front != null) {
            stmt.bindString(12, window_area_front);
        }
 
        String window_area_back = entity.getWindow_area_back();
        if (window_area_back != null) {
            stmt.bindString(13, window_area_back);
        }
 
        String window_area_left = entity.getWindow_area_left();
        if (window_area_left != null) {
            stmt.bindString(14, window_area_left);
        }
 
        String window_area_right = entity.getWindow_area_right();
        if (window_area_right != null) {
            stmt.bindString(15, window_area_right);
        }
 
        // Parameters 16 and 17 carry the two Integer flags that come before the shared window
        // specification strings at 18 to 22.
        Integer is_window_type_same_all = entity.getIs_window_type_same_all();
        if (is_window_type_same_all != null) {
            stmt.bindLong(16, is_window_type_same_all);
        }
 
        Integer is_actual_window_specification_same = entity.getIs_actual_window_specification_same();
        if (is_actual_window_specification_same != null) {
            stmt.bindLong(17, is_actual_window_specification_same);
        }
 
        String window_u_factor = entity.getWindow_u_factor();
        if (window_u_factor != null) {
            stmt.bindString(18, window_u_factor);
        }
 
        String window_solar_heat_gain_coefficient = entity.getWindow_solar_heat_gain_coefficient();
        if (window_solar_heat_gain_coefficient != null) {
            stmt.bindString(19, window_solar_heat_gain_coefficient);
        }
 
        String window_panes = entity.getWindow_panes();
        if (window_panes != null) {
            stmt.bindString(20, window_panes);
        }
 
        String window_frame_material = entity.getWindow_frame_material();
        if (window_frame_material != null) {
            stmt.bindString(21, window_frame_material);
        }
 
        String window_glazing_type = entity.getWindow_glazing_type();
        if (window_glazing_type != null) {
            stmt.bindString(22, window_glazing_type);
        }
 
        // The front block starts at parameter 23 with its flag, followed by five strings at 24 to
        // 28.
        Integer is_actual_window_specification_front = entity.getIs_actual_window_specification_front();
        if (is_actual_window_specification_front != null) {
            stmt.bindLong(23, is_actual_window_specification_front);
        }
 
        String window_u_factor_front = entity.getWindow_u_factor_front();
        if (window_u_factor_front != null) {
            stmt.bindString(24, window_u_factor_front);
        }
 
        String window_solar_heat_gain_coefficient_front = entity.getWindow_solar_heat_gain_coefficient_front();
        if (window_solar_heat_gain_coefficient_front != null) {
            stmt.bindString(25, window_solar_heat_gain_coefficient_front);
        }
 
        String window_panes_front = entity.getWindow_panes_front();
        if (window_panes_front != null) {
            stmt.bindString(26, window_panes_front);
        }
 
        String window_frame_material_front = entity.getWindow_frame_material_front();
        if (window_frame_material_front != null) {
            stmt.bindString(27, window_frame_material_front);
        }
 
        String window_glazing_type_front = entity.getWindow_glazing_type_front();
        if (window_glazing_type_front != null) {
            stmt.bindString(28, window_glazing_type_front);
        }
 
        // The back block has the same shape, with the flag at parameter 29 and strings at 30 to
        // 34.
        Integer is_actual_window_specification_back = entity.getIs_actual_window_specification_back();
        if (is_actual_window_specification_back != null) {
            stmt.bindLong(29, is_actual_window_specification_back);
        }
 
        String window_u_factor_back = entity.getWindow_u_factor_back();
        if (window_u_factor_back != null) {
            stmt.bindString(30, window_u_factor_back);
        }
 
        String window_solar_heat_gain_coefficient_back = entity.getWindow_solar_heat_gain_coefficient_back();
        if (window_solar_heat_gain_coefficient_back != null) {
            stmt.bindString(31, window_solar_heat_gain_coefficient_back);
        }
 
        String window_panes_back = entity.getWindow_panes_back();
        if (window_panes_back != null) {
            stmt.bindString(32, window_panes_back);
        }
 
        String window_frame_material_back = entity.getWindow_frame_material_back();
        if (window_frame_material_back != null) {
            stmt.bindString(33, window_frame_material_back);
        }
 
        String window_glazing_type_back = entity.getWindow_glazing_type_back();
        if (window_glazing_type_back != null) {
            stmt.bindString(34, window_glazing_type_back);
        }
 
        // The left block has its flag at parameter 35 and strings at 36 to 40.
        Integer is_actual_window_specification_left = entity.getIs_actual_window_specification_left();
        if (is_actual_window_specification_left != null) {
            stmt.bindLong(35, is_actual_window_specification_left);
        }
 
        String window_u_factor_left = entity.getWindow_u_factor_left();
        if (window_u_factor_left != null) {
            stmt.bindString(36, window_u_factor_left);
        }
 
        String window_solar_heat_gain_coefficient_left = entity.getWindow_solar_heat_gain_coefficient_left();
        if (window_solar_heat_gain_coefficient_left != null) {
            stmt.bindString(37, window_solar_heat_gain_coefficient_left);
        }
 
        String window_panes_left = entity.getWindow_panes_left();
        if (window_panes_left != null) {
            stmt.bindString(38, window_panes_left);
        }
 
        String window_frame_material_left = entity.getWindow_frame_material_left();
        if (window_frame_material_left != null) {
            stmt.bindString(39, window_frame_material_left);
        }
 
        String window_glazing_type_left = entity.getWindow_glazing_type_left();
        if (window_glazing_type_left != null) {
            stmt.bindString(40, window_glazing_type_left);
        }
 
        // The right block has its flag at parameter 41 and strings at 42 to 46.
        Integer is_actual_window_specification_right = entity.getIs_actual_window_specification_right();
        if (is_actual_window_specification_right != null) {
            stmt.bindLong(41, is_actual_window_specification_right);
        }
 
        String window_u_factor_right = entity.getWindow_u_factor_right();
        if (window_u_factor_right != null) {
            stmt.bindString(42, window_u_factor_right);
        }
 
        String window_solar_heat_gain_coefficient_right = entity.getWindow_solar_heat_gain_coefficient_right();
        if (window_solar_heat_gain_coefficient_right != null) {
            stmt.bindString(43, window_solar_heat_gain_coefficient_right);
        }
 
        String window_panes_right = entity.getWindow_panes_right();
        if (window_panes_right != null) {
            stmt.bindString(44, window_panes_right);
        }
 
        String window_frame_material_right = entity.getWindow_frame_material_right();
        if (window_frame_material_right != null) {
            stmt.bindString(45, window_frame_material_right);
        }
 
        String window_glazing_type_right = entity.getWindow_glazing_type_right();
        if (window_glazing_type_right != null) {
            stmt.bindString(46, window_glazing_type_right);
        }
 
        // is_modified is bound like any other field at parameter 47. This DAO never sets or clears
        // it, so the stored value is whatever the caller put on the entity.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(47, is_modified);
        }
    }

    /**
     * Same mapping for a raw Android SQLiteStatement. Any edit to the overload above must be
     * copied here with the same indexes, or the two paths would write different columns for the
     * same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Windows_Skylights entity) {
        // Cleared for the same reason as in the other overload: nulls below are skipped, so
        // bindings left from an earlier execution must not carry over.
        stmt.clearBindings();
 
        // Indexes here must match the DatabaseStatement overload one for one, starting with the
        // key at parameter 1.
        Long home_energy_score_windows_skylights_id = entity.getHome_energy_score_windows_skylights_id();
        if (home_energy_score_windows_skylights_id != null) {
            stmt.bindLong(1, home_energy_score_windows_skylights_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        Integer is_skylight = entity.getIs_skylight();
        if (is_skylight != null) {
            stmt.bindLong(3, is_skylight);
        }
 
        String skylight_area = entity.getSkylight_area();
        if (skylight_area != null) {
            stmt.bindString(4, skylight_area);
        }
 
        Integer is_skylight_specification = entity.getIs_skylight_specification();
        if (is_skylight_specification != null) {
            stmt.bindLong(5, is_skylight_specification);
        }
 
        String skylight_u_factor = entity.getSkylight_u_factor();
        if (skylight_u_factor != null) {
            stmt.bindString(6, skylight_u_factor);
        }
 
        String skylight_solar_heat_gain_coefficient = entity.getSkylight_solar_heat_gain_coefficient();
        if (skylight_solar_heat_gain_coefficient != null) {
            stmt.bindString(7, skylight_solar_heat_gain_coefficient);
        }
 
        String skylight_panes = entity.getSkylight_panes();
        if (skylight_panes != null) {
            stmt.bindString(8, skylight_panes);
        }
 
        String skylight_frame_material = entity.getSkylight_frame_material();
        if (skylight_frame_material != null) {
            stmt.bindString(9, skylight_frame_material);
        }
 
        String skylight_glazing_type = entity.getSkylight_glazing_type();
        if (skylight_glazing_type != null) {
            stmt.bindString(10, skylight_glazing_type);
        }
 
        Integer is_windows = entity.getIs_windows();
        if (is_windows != null) {
            stmt.bindLong(11, is_windows);
        }
 
        String window_area_front = entity.getWindow_area_front();
        if (window_area_front != null) {
            stmt.bindString(12, window_area_front);
        }
 
        String window_area_back = entity.getWindow_area_back();
        if (window_area_back != null) {
            stmt.bindString(13, window_area_back);
        }
 
        String window_area_left = entity.getWindow_area_left();
        if (window_area_left != null) {
            stmt.bindString(14, window_area_left);
        }
 
        String window_area_right = entity.getWindow_area_right();
        if (window_area_right != null) {
            stmt.bindString(15, window_area_right);
        }
 
        Integer is_window_type_same_all = entity.getIs_window_type_same_all();
        if (is_window_type_same_all != null) {
            stmt.bindLong(16, is_window_type_same_all);
        }
 
        Integer is_actual_window_specification_same = entity.getIs_actual_window_specification_same();
        if (is_actual_window_specification_same != null) {
            stmt.bindLong(17, is_actual_window_specification_same);
        }
 
        String window_u_factor = entity.getWindow_u_factor();
        if (window_u_factor != null) {
            stmt.bindString(18, window_u_factor);
        }
 
        String window_solar_heat_gain_coefficient = entity.getWindow_solar_heat_gain_coefficient();
        if (window_solar_heat_gain_coefficient != null) {
            stmt.bindString(19, window_solar_heat_gain_coefficient);
        }
 
        String window_panes = entity.getWindow_panes();
        if (window_panes != null) {
            stmt.bindString(20, window_panes);
        }
 
        String window_frame_material = entity.getWindow_frame_material();
        if (window_frame_material != null) {
            stmt.bindString(21, window_frame_material);
        }
 
        String window_glazing_type = entity.getWindow_glazing_type();
        if (window_glazing_type != null) {
            stmt.bindString(22, window_glazing_type);
        }
 
        // The front, back, left and right blocks start at parameters 23, 29, 35 and 41, exactly as
        // in the other overload.
        Integer is_actual_window_specification_front = entity.getIs_actual_window_specification_front();
        if (is_actual_window_specification_front != null) {
            stmt.bindLong(23, is_actual_window_specification_front);
        }
 
        String window_u_factor_front = entity.getWindow_u_factor_front();
        if (window_u_factor_front != null) {
            stmt.bindString(24, window_u_factor_front);
        }
 
        String window_solar_heat_gain_coefficient_front = entity.getWindow_solar_heat_gain_coefficient_front();
        if (window_solar_heat_gain_coefficient_front != null) {
            stmt.bindString(25, window_solar_heat_gain_coefficient_front);
        }
 
        String window_panes_front = entity.getWindow_panes_front();
        if (window_panes_front != null) {
            stmt.bindString(26, window_panes_front);
        }
 
        String window_frame_material_front = entity.getWindow_frame_material_front();
        if (window_frame_material_front != null) {
            stmt.bindString(27, window_frame_material_front);
        }
 
        String window_glazing_type_front = entity.getWindow_glazing_type_front();
        if (window_glazing_type_front != null) {
            stmt.bindString(28, window_glazing_type_front);
        }
 
        Integer is_actual_window_specification_back = entity.getIs_actual_window_specification_back();
        if (is_actual_window_specification_back != null) {
            stmt.bindLong(29, is_actual_window_specification_back);
        }
 
        String window_u_factor_back = entity.getWindow_u_factor_back();
        if (window_u_factor_back != null) {
            stmt.bindString(30, window_u_factor_back);
        }
 
        String window_solar_heat_gain_coefficient_back = entity.getWindow_solar_heat_gain_coefficient_back();
        if (window_solar_heat_gain_coefficient_back != null) {
            stmt.bindString(31, window_solar_heat_gain_coefficient_back);
        }
 
        String window_panes_back = entity.getWindow_panes_back();
        if (window_panes_back != null) {
            stmt.bindString(32, window_panes_back);
        }
 
        String window_frame_material_back = entity.getWindow_frame_material_back();
        if (window_frame_material_back != null) {
            stmt.bindString(33, window_frame_material_back);
        }
 
        String window_glazing_type_back = entity.getWindow_glazing_type_back();
        if (window_glazing_type_back != null) {
            stmt.bindString(34, window_glazing_type_back);
        }
 
        Integer is_actual_window_specification_left = entity.getIs_actual_window_specification_left();
        if (is_actual_window_specification_left != null) {
            stmt.bindLong(35, is_actual_window_specification_left);
        }
 
        String window_u_factor_left = entity.getWindow_u_factor_left();
        if (window_u_factor_left != null) {
            stmt.bindString(36, window_u_factor_left);
        }
 
        String window_solar_heat_gain_coefficient_left = entity.getWindow_solar_heat_gain_coefficient_left();
        if (window_solar_heat_gain_coefficient_left != null) {
            stmt.bindString(37, window_solar_heat_gain_coefficient_left);
        }
 
        String window_panes_left = entity.getWindow_panes_left();
        if (window_panes_left != null) {
            stmt.bindString(38, window_panes_left);
        }
 
        String window_frame_material_left = entity.getWindow_frame_material_left();
        if (window_frame_material_left != null) {
            stmt.bindString(39, window_frame_material_left);
        }
 
        String window_glazing_type_left = entity.getWindow_glazing_type_left();
        if (window_glazing_type_left != null) {
            stmt.bindString(40, window_glazing_type_left);
        }
 
        Integer is_actual_window_specification_right = entity.getIs_actual_window_specification_right();
        if (is_actual_window_specification_right != null) {
            stmt.bindLong(41, is_actual_window_specification_right);
        }
 
        String window_u_factor_right = entity.getWindow_u_factor_right();
        if (window_u_factor_right != null) {
            stmt.bindString(42, window_u_factor_right);
        }
 
        String window_solar_heat_gain_coefficient_right = entity.getWindow_solar_heat_gain_coefficient_right();
        if (window_solar_heat_gain_coefficient_right != null) {
            stmt.bindString(43, window_solar_heat_gain_coefficient_right);
        }
 
        String window_panes_right = entity.getWindow_panes_right();
        if (window_panes_right != null) {
            stmt.bindString(44, window_panes_right);
        }
 
        String window_frame_material_right = entity.getWindow_frame_material_right();
        if (window_frame_material_right != null) {
            stmt.bindString(45, window_frame_material_right);
        }
 
        String window_glazing_type_right = entity.getWindow_glazing_type_right();
        if (window_glazing_type_right != null) {
            stmt.bindString(46, window_glazing_type_right);
        }
 
        // This one must also end at parameter 47, so both overloads cover the same 47
        // placeholders.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(47, is_modified);
        }
    }

    /**
     * Reads only the primary key, so AbstractDao can get a row's key without building the whole
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong returns 0 for a NULL column. Without the check,
        // a row without an id would look like id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 47 columns starting at offset. Offset is nonzero when these
     * columns follow other columns in the same row; for example, with offset 12 the key is column
     * 12 and is_modified is column 58.
     */
    @Override
    public Home_Energy_Score_Windows_Skylights readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match the entity constructor's parameter
        // order exactly. Swapping two adjacent String columns would still compile but put values
        // into the wrong fields. Every column is checked with isNull first because getInt and
        // getLong return 0 for NULL, and the entity keeps missing values as null.
        Home_Energy_Score_Windows_Skylights entity = new Home_Energy_Score_Windows_Skylights(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_windows_skylights_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_skylight
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // skylight_area
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_skylight_specification
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // skylight_u_factor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skylight_solar_heat_gain_coefficient
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // skylight_panes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skylight_frame_material
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // skylight_glazing_type
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_windows
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // window_area_front
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // window_area_back
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // window_area_left
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // window_area_right
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_window_type_same_all
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_actual_window_specification_same
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // window_u_factor
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // window_solar_heat_gain_coefficient
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // window_panes
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // window_frame_material
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // window_glazing_type
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_actual_window_specification_front
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // window_u_factor_front
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // window_solar_heat_gain_coefficient_front
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // window_panes_front
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // window_frame_material_front
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // window_glazing_type_front
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // is_actual_window_specification_back
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // window_u_factor_back
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // window_solar_heat_gain_coefficient_back
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // window_panes_back
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // window_frame_material_back
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // window_glazing_type_back
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // is_actual_window_specification_left
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // window_u_factor_left
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // window_solar_heat_gain_coefficient_left
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // window_panes_left
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // window_frame_material_left
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // window_glazing_type_left
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // is_actual_window_specification_right
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // window_u_factor_right
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // window_solar_heat_gain_coefficient_right
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // window_panes_right
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // window_frame_material_right
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // window_glazing_type_right
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46) // is_modified
        );
        // Nothing here attaches the entity to a session or cache. This method only copies column
        // values into a fresh object.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the same 47 columns, using the same offset rule
     * as the constructor-based reader. Every setter runs, so a NULL column clears the matching
     * field instead of keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Windows_Skylights entity, int offset) {
        // Even the key is overwritten, so refreshing from a row with a different id turns this
        // object into that row.
        entity.setHome_energy_score_windows_skylights_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIs_skylight(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSkylight_area(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_skylight_specification(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSkylight_u_factor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSkylight_solar_heat_gain_coefficient(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSkylight_panes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSkylight_frame_material(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSkylight_glazing_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_windows(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWindow_area_front(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWindow_area_back(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWindow_area_left(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWindow_area_right(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_window_type_same_all(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_actual_window_specification_same(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        // Each setter names its field, so only the offset + ordinal index has to be right here.
        // Unlike the constructor call above, the order of these statements does not affect which
        // field gets which value.
        entity.setWindow_u_factor(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWindow_solar_heat_gain_coefficient(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWindow_panes(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWindow_frame_material(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setWindow_glazing_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_actual_window_specification_front(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setWindow_u_factor_front(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWindow_solar_heat_gain_coefficient_front(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWindow_panes_front(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setWindow_frame_material_front(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWindow_glazing_type_front(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIs_actual_window_specification_back(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setWindow_u_factor_back(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setWindow_solar_heat_gain_coefficient_back(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setWindow_panes_back(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWindow_frame_material_back(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setWindow_glazing_type_back(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIs_actual_window_specification_left(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setWindow_u_factor_left(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setWindow_solar_heat_gain_coefficient_left(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWindow_panes_left(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setWindow_frame_material_left(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setWindow_glazing_type_left(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_actual_window_specification_right(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setWindow_u_factor_right(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setWindow_solar_heat_gain_coefficient_right(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setWindow_panes_right(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setWindow_frame_material_right(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setWindow_glazing_type_right(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // Last column, at offset + 46. A new property needs a setter call here too; otherwise
        // in-place refreshes would leave that field stale while the constructor-based reader fills
        // it.
        entity.setIs_modified(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Writing it into the entity lets
     * later updates and deletes find the row by key. For example, inserting an entity with a null
     * id into a new, empty table gives rowId 1, so the entity's id becomes 1 and 1L is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Windows_Skylights entity, long rowId) {
        // This overwrites any id the entity already had. When the entity carried an explicit id,
        // SQLite's row id equals it, because an INTEGER PRIMARY KEY column is the row id, so the
        // value does not change.
        entity.setHome_energy_score_windows_skylights_id(rowId);
        // The same value is returned, boxed, as the entity's key.
        return rowId;
    }
    
    /**
     * Handles null: a null entity yields null, and so does an entity whose id has not been
     * assigned yet.
     */
    @Override
    public Long getKey(Home_Energy_Score_Windows_Skylights entity) {
        if(entity != null) {
            return entity.getHome_energy_score_windows_skylights_id();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so the caller must pass a non-null entity.
     * It returns false when the id is still null, which is the state before a first insert unless
     * the caller set an id.
     */
    @Override
    public boolean hasKey(Home_Energy_Score_Windows_Skylights entity) {
        return entity.getHome_energy_score_windows_skylights_id() != null;
    }

    /**
     * Returns a constant true, so AbstractDao treats this entity type as updateable. The in-place
     * readEntity and updateKeyAfterInsert both depend on writing into existing entities through
     * their setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
