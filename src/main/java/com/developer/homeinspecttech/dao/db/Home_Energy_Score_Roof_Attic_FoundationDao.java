/*
 * Maps rows of one SQLite table to Home_Energy_Score_Roof_Attic_Foundation objects for greenDAO's
 * AbstractDao, which calls the methods here when it inserts, updates, loads or refreshes entities.
 * The Properties class fixes 29 columns by ordinal. createTable lays the columns out in that same
 * order, the two bindValues methods write an entity into statement parameters numbered ordinal+1,
 * and readKey and both readEntity methods read values back from cursor position offset+ordinal.
 * The key at ordinal 0 is a nullable Long; after an insert, updateKeyAfterInsert stores the new
 * row id in the entity. A column added or moved must change in every one of these places together,
 * or values land in the wrong columns.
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
 * DAO for table "HOME__ENERGY__SCORE__ROOF__ATTIC__FOUNDATION".
*/
public class Home_Energy_Score_Roof_Attic_FoundationDao extends AbstractDao<Home_Energy_Score_Roof_Attic_Foundation, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__ROOF__ATTIC__FOUNDATION";

    /**
     * Properties of entity Home_Energy_Score_Roof_Attic_Foundation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the entity property name, whether it is
         * the primary key, and the column name. The ordinal is the column's position in
         * createTable, its cursor index relative to offset, and one less than its bind index. Only
         * ordinal 0 is flagged as the key.
         */
        public final static Property Home_energy_score_roof_attic_foundation_id = new Property(0, Long.class, "home_energy_score_roof_attic_foundation_id", true, "HOME_ENERGY_SCORE_ROOF_ATTIC_FOUNDATION_ID");
        /**
         * Plain nullable Long column. The table declares no foreign key on it, so nothing in this
         * class checks that the value matches an existing row elsewhere.
         */
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Columns 2 to 8 form a first group of text values, and columns 10 to 16 repeat the same
         * seven names with suffix 2 in the same order, so ordinals n and n+8 pair up. For example,
         * Roof_color1 is 6 and Roof_color2 is 14.
         */
        public final static Property Attic_area1 = new Property(2, String.class, "attic_area1", false, "ATTIC_AREA1");
        public final static Property Construction1 = new Property(3, String.class, "construction1", false, "CONSTRUCTION1");
        public final static Property Exterior_finish1 = new Property(4, String.class, "exterior_finish1", false, "EXTERIOR_FINISH1");
        public final static Property Insulation_level1 = new Property(5, String.class, "insulation_level1", false, "INSULATION_LEVEL1");
        public final static Property Roof_color1 = new Property(6, String.class, "roof_color1", false, "ROOF_COLOR1");
        public final static Property Attic_or_ceiling_type1 = new Property(7, String.class, "attic_or_ceiling_type1", false, "ATTIC_OR_CEILING_TYPE1");
        public final static Property Attic_floor1 = new Property(8, String.class, "attic_floor1", false, "ATTIC_FLOOR1");
        /**
         * Integer column stored as SQLite INTEGER. It is written with bindLong and read back with
         * getInt; nothing here limits its values, so any int or null round-trips.
         */
        public final static Property Is_second_roof_attic = new Property(9, Integer.class, "is_second_roof_attic", false, "IS_SECOND_ROOF_ATTIC");
        public final static Property Attic_area2 = new Property(10, String.class, "attic_area2", false, "ATTIC_AREA2");
        public final static Property Construction2 = new Property(11, String.class, "construction2", false, "CONSTRUCTION2");
        public final static Property Exterior_finish2 = new Property(12, String.class, "exterior_finish2", false, "EXTERIOR_FINISH2");
        public final static Property Insulation_level2 = new Property(13, String.class, "insulation_level2", false, "INSULATION_LEVEL2");
        public final static Property Roof_color2 = new Property(14, String.class, "roof_color2", false, "ROOF_COLOR2");
        public final static Property Attic_or_ceiling_type2 = new Property(15, String.class, "attic_or_ceiling_type2", false, "ATTIC_OR_CEILING_TYPE2");
        public final static Property Attic_floor2 = new Property(16, String.class, "attic_floor2", false, "ATTIC_FLOOR2");
        /**
         * Foundation columns follow the same pairing: 17 to 21 for the first group and 23 to 27
         * for the second, six apart. For example, Foundation_type1 is 18 and Foundation_type2 is
         * 24.
         */
        public final static Property Foundation_area1 = new Property(17, String.class, "foundation_area1", false, "FOUNDATION_AREA1");
        public final static Property Foundation_type1 = new Property(18, String.class, "foundation_type1", false, "FOUNDATION_TYPE1");
        public final static Property Foundation_floor_insulation1 = new Property(19, String.class, "foundation_floor_insulation1", false, "FOUNDATION_FLOOR_INSULATION1");
        public final static Property Foundation_wall_insulation1 = new Property(20, String.class, "foundation_wall_insulation1", false, "FOUNDATION_WALL_INSULATION1");
        public final static Property Foundation_slab_wall_insulation1 = new Property(21, String.class, "foundation_slab_wall_insulation1", false, "FOUNDATION_SLAB_WALL_INSULATION1");
        /**
         * Integer column at ordinal 22, placed between the two foundation groups just as ordinal 9
         * sits between the two attic groups.
         */
        public final static Property Is_second_foundation = new Property(22, Integer.class, "is_second_foundation", false, "IS_SECOND_FOUNDATION");
        public final static Property Foundation_area2 = new Property(23, String.class, "foundation_area2", false, "FOUNDATION_AREA2");
        public final static Property Foundation_type2 = new Property(24, String.class, "foundation_type2", false, "FOUNDATION_TYPE2");
        public final static Property Foundation_floor_insulation2 = new Property(25, String.class, "foundation_floor_insulation2", false, "FOUNDATION_FLOOR_INSULATION2");
        public final static Property Foundation_wall_insulation2 = new Property(26, String.class, "foundation_wall_insulation2", false, "FOUNDATION_WALL_INSULATION2");
        public final static Property Foundation_slab_wall_insulation2 = new Property(27, String.class, "foundation_slab_wall_insulation2", false, "FOUNDATION_SLAB_WALL_INSULATION2");
        /**
         * Last column, ordinal 28. Its bind index 29 is the highest either bindValues method uses,
         * and offset+28 is the last cursor column either readEntity method reads.
         */
        public final static Property Is_modified = new Property(28, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Constructor without a session; the DaoConfig supplies the database and table metadata the
     * superclass works with.
     */
    public Home_Energy_Score_Roof_Attic_FoundationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands daoSession to the superclass as well, tying this DAO to that session.
     */
    public Home_Energy_Score_Roof_Attic_FoundationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces "CREATE TABLE IF NOT EXISTS " followed by the
        // quoted name. A repeated call on an existing table then does nothing instead of raising
        // an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because reads go by position, not
        // name. INTEGER PRIMARY KEY makes the id column an alias of SQLite's rowid, and
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. No column is NOT NULL,
        // so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__ROOF__ATTIC__FOUNDATION\" (" + //
                "\"HOME_ENERGY_SCORE_ROOF_ATTIC_FOUNDATION_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_roof_attic_foundation_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"ATTIC_AREA1\" TEXT," + // 2: attic_area1
                "\"CONSTRUCTION1\" TEXT," + // 3: construction1
                "\"EXTERIOR_FINISH1\" TEXT," + // 4: exterior_finish1
                "\"INSULATION_LEVEL1\" TEXT," + // 5: insulation_level1
                "\"ROOF_COLOR1\" TEXT," + // 6: roof_color1
                "\"ATTIC_OR_CEILING_TYPE1\" TEXT," + // 7: attic_or_ceiling_type1
                "\"ATTIC_FLOOR1\" TEXT," + // 8: attic_floor1
                "\"IS_SECOND_ROOF_ATTIC\" INTEGER," + // 9: is_second_roof_attic
                "\"ATTIC_AREA2\" TEXT," + // 10: attic_area2
                "\"CONSTRUCTION2\" TEXT," + // 11: construction2
                "\"EXTERIOR_FINISH2\" TEXT," + // 12: exterior_finish2
                "\"INSULATION_LEVEL2\" TEXT," + // 13: insulation_level2
                "\"ROOF_COLOR2\" TEXT," + // 14: roof_color2
                "\"ATTIC_OR_CEILING_TYPE2\" TEXT," + // 15: attic_or_ceiling_type2
                "\"ATTIC_FLOOR2\" TEXT," + // 16: attic_floor2
                "\"FOUNDATION_AREA1\" TEXT," + // 17: foundation_area1
                "\"FOUNDATION_TYPE1\" TEXT," + // 18: foundation_type1
                "\"FOUNDATION_FLOOR_INSULATION1\" TEXT," + // 19: foundation_floor_insulation1
                "\"FOUNDATION_WALL_INSULATION1\" TEXT," + // 20: foundation_wall_insulation1
                "\"FOUNDATION_SLAB_WALL_INSULATION1\" TEXT," + // 21: foundation_slab_wall_insulation1
                "\"IS_SECOND_FOUNDATION\" INTEGER," + // 22: is_second_foundation
                "\"FOUNDATION_AREA2\" TEXT," + // 23: foundation_area2
                "\"FOUNDATION_TYPE2\" TEXT," + // 24: foundation_type2
                "\"FOUNDATION_FLOOR_INSULATION2\" TEXT," + // 25: foundation_floor_insulation2
                "\"FOUNDATION_WALL_INSULATION2\" TEXT," + // 26: foundation_wall_insulation2
                "\"FOUNDATION_SLAB_WALL_INSULATION2\" TEXT," + // 27: foundation_slab_wall_insulation2
                "\"IS_MODIFIED\" INTEGER);"); // 28: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error. With
        // true, the statement succeeds either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__ROOF__ATTIC__FOUNDATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_Roof_Attic_Foundation entity) {
        // Resets every parameter to NULL first. Null fields below are skipped rather than bound,
        // so without this a statement reused for another entity would keep that entity's old value
        // in each slot this entity leaves null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so an insert lets SQLite pick the next id. A non-null
        // id is written exactly as given.
        Long home_energy_score_roof_attic_foundation_id = entity.getHome_energy_score_roof_attic_foundation_id();
        if (home_energy_score_roof_attic_foundation_id != null) {
            stmt.bindLong(1, home_energy_score_roof_attic_foundation_id);
        }
 
        // Parameters count from 1, so ordinal 1 binds to index 2. For example, an inspection_id of
        // 42 goes to parameter 2.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        // Strings are bound as text without trimming or checking; an empty string is stored as
        // empty text, not as NULL.
        String attic_area1 = entity.getAttic_area1();
        if (attic_area1 != null) {
            stmt.bindString(3, attic_area1);
        }
 
        String construction1 = entity.getConstruction1();
        if (construction1 != null) {
            stmt.bindString(4, construction1);
        }
 
        String exterior_finish1 = entity.getExterior_finish1();
        if (exterior_finish1 != null) {
            stmt.bindString(5, exterior_finish1);
        }
 
        String insulation_level1 = entity.getInsulation_level1();
        if (insulation_level1 != null) {
            stmt.bindString(6, insulation_level1);
        }
 
        String roof_color1 = entity.getRoof_color1();
        if (roof_color1 != null) {
            stmt.bindString(7, roof_color1);
        }
 
        String attic_or_ceiling_type1 = entity.getAttic_or_ceiling_type1();
        if (attic_or_ceiling_type1 != null) {
            stmt.bindString(8, attic_or_ceiling_type1);
        }
 
        String attic_floor1 = entity.getAttic_floor1();
        if (attic_floor1 != null) {
            stmt.bindString(9, attic_floor1);
        }
 
        // The Integer is widened to long for bindLong. SQLite stores integers in up to 64 bits, so
        // no value is lost.
        Integer is_second_roof_attic = entity.getIs_second_roof_attic();
        if (is_second_roof_attic != null) {
            stmt.bindLong(10, is_second_roof_attic);
        }
 
        String attic_area2 = entity.getAttic_area2();
        if (attic_area2 != null) {
            stmt.bindString(11, attic_area2);
        }
 
        String construction2 = entity.getConstruction2();
        if (construction2 != null) {
            stmt.bindString(12, construction2);
        }
 
        String exterior_finish2 = entity.getExterior_finish2();
        if (exterior_finish2 != null) {
            stmt.bindString(13, exterior_finish2);
        }
 
        String insulation_level2 = entity.getInsulation_level2();
        if (insulation_level2 != null) {
            stmt.bindString(14, insulation_level2);
        }
 
        String roof_color2 = entity.getRoof_color2();
        if (roof_color2 != null) {
            stmt.bindString(15, roof_color2);
        }
 
        String attic_or_ceiling_type2 = entity.getAttic_or_ceiling_type2();
        if (attic_or_ceiling_type2 != null) {
            stmt.bindString(16, attic_or_ceiling_type2);
        }
 
        String attic_floor2 = entity.getAttic_floor2();
        if (attic_floor2 != null) {
            stmt.bindString(17, attic_floor2);
        }
 
        // The first foundation value binds at index 18, right after the second attic group ends at
        // 17, following createTable's column order.
        String foundation_area1 = entity.getFoundation_area1();
        if (foundation_area1 != null) {
            stmt.bindString(18, foundation_area1);
        }
 
        String foundation_type1 = entity.getFoundation_type1();
        if (foundation_type1 != null) {
            stmt.bindString(19, foundation_type1);
        }
 
        String foundation_floor_insulation1 = entity.getFoundation_floor_insulation1();
        if (foundation_floor_insulation1 != null) {
            stmt.bindString(20, foundation_floor_insulation1);
        }
 
        String foundation_wall_insulation1 = entity.getFoundation_wall_insulation1();
        if (foundation_wall_insulation1 != null) {
            stmt.bindString(21, foundation_wall_insulation1);
        }
 
        String foundation_slab_wall_insulation1 = entity.getFoundation_slab_wall_insulation1();
        if (foundation_slab_wall_insulation1 != null) {
            stmt.bindString(22, foundation_slab_wall_insulation1);
        }
 
        // Parameter 23 holds the flag-like Integer between the two foundation groups; it is
        // unboxed only after the null check, so a null never throws here.
        Integer is_second_foundation = entity.getIs_second_foundation();
        if (is_second_foundation != null) {
            stmt.bindLong(23, is_second_foundation);
        }
 
        String foundation_area2 = entity.getFoundation_area2();
        if (foundation_area2 != null) {
            stmt.bindString(24, foundation_area2);
        }
 
        String foundation_type2 = entity.getFoundation_type2();
        if (foundation_type2 != null) {
            stmt.bindString(25, foundation_type2);
        }
 
        String foundation_floor_insulation2 = entity.getFoundation_floor_insulation2();
        if (foundation_floor_insulation2 != null) {
            stmt.bindString(26, foundation_floor_insulation2);
        }
 
        String foundation_wall_insulation2 = entity.getFoundation_wall_insulation2();
        if (foundation_wall_insulation2 != null) {
            stmt.bindString(27, foundation_wall_insulation2);
        }
 
        String foundation_slab_wall_insulation2 = entity.getFoundation_slab_wall_insulation2();
        if (foundation_slab_wall_insulation2 != null) {
            stmt.bindString(28, foundation_slab_wall_insulation2);
        }
 
        // Index 29 is the last parameter. The binds assume the statement lists all 29 columns in
        // Property order.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(29, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement directly.
     * Both bodies must keep identical indexes, or writes through one path would shift values
     * relative to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_Roof_Attic_Foundation entity) {
        // Clears old bindings for the same reason as the other overload: skipped null fields must
        // end up NULL, not hold a previous entity's value.
        stmt.clearBindings();
 
        Long home_energy_score_roof_attic_foundation_id = entity.getHome_energy_score_roof_attic_foundation_id();
        if (home_energy_score_roof_attic_foundation_id != null) {
            stmt.bindLong(1, home_energy_score_roof_attic_foundation_id);
        }
 
        // Ordinal 1 plus one gives index 2, matching the DatabaseStatement version above.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        String attic_area1 = entity.getAttic_area1();
        if (attic_area1 != null) {
            stmt.bindString(3, attic_area1);
        }
 
        String construction1 = entity.getConstruction1();
        if (construction1 != null) {
            stmt.bindString(4, construction1);
        }
 
        String exterior_finish1 = entity.getExterior_finish1();
        if (exterior_finish1 != null) {
            stmt.bindString(5, exterior_finish1);
        }
 
        String insulation_level1 = entity.getInsulation_level1();
        if (insulation_level1 != null) {
            stmt.bindString(6, insulation_level1);
        }
 
        String roof_color1 = entity.getRoof_color1();
        if (roof_color1 != null) {
            stmt.bindString(7, roof_color1);
        }
 
        String attic_or_ceiling_type1 = entity.getAttic_or_ceiling_type1();
        if (attic_or_ceiling_type1 != null) {
            stmt.bindString(8, attic_or_ceiling_type1);
        }
 
        String attic_floor1 = entity.getAttic_floor1();
        if (attic_floor1 != null) {
            stmt.bindString(9, attic_floor1);
        }
 
        // Index 10 is ordinal 9 plus one; the Integer widens to long for binding.
        Integer is_second_roof_attic = entity.getIs_second_roof_attic();
        if (is_second_roof_attic != null) {
            stmt.bindLong(10, is_second_roof_attic);
        }
 
        String attic_area2 = entity.getAttic_area2();
        if (attic_area2 != null) {
            stmt.bindString(11, attic_area2);
        }
 
        String construction2 = entity.getConstruction2();
        if (construction2 != null) {
            stmt.bindString(12, construction2);
        }
 
        String exterior_finish2 = entity.getExterior_finish2();
        if (exterior_finish2 != null) {
            stmt.bindString(13, exterior_finish2);
        }
 
        String insulation_level2 = entity.getInsulation_level2();
        if (insulation_level2 != null) {
            stmt.bindString(14, insulation_level2);
        }
 
        String roof_color2 = entity.getRoof_color2();
        if (roof_color2 != null) {
            stmt.bindString(15, roof_color2);
        }
 
        String attic_or_ceiling_type2 = entity.getAttic_or_ceiling_type2();
        if (attic_or_ceiling_type2 != null) {
            stmt.bindString(16, attic_or_ceiling_type2);
        }
 
        String attic_floor2 = entity.getAttic_floor2();
        if (attic_floor2 != null) {
            stmt.bindString(17, attic_floor2);
        }
 
        // Index 18 starts the first foundation group here as well.
        String foundation_area1 = entity.getFoundation_area1();
        if (foundation_area1 != null) {
            stmt.bindString(18, foundation_area1);
        }
 
        String foundation_type1 = entity.getFoundation_type1();
        if (foundation_type1 != null) {
            stmt.bindString(19, foundation_type1);
        }
 
        String foundation_floor_insulation1 = entity.getFoundation_floor_insulation1();
        if (foundation_floor_insulation1 != null) {
            stmt.bindString(20, foundation_floor_insulation1);
        }
 
        String foundation_wall_insulation1 = entity.getFoundation_wall_insulation1();
        if (foundation_wall_insulation1 != null) {
            stmt.bindString(21, foundation_wall_insulation1);
        }
 
        String foundation_slab_wall_insulation1 = entity.getFoundation_slab_wall_insulation1();
        if (foundation_slab_wall_insulation1 != null) {
            stmt.bindString(22, foundation_slab_wall_insulation1);
        }
 
        // Unboxed only when non-null, so a null value leaves parameter 23 as the NULL set by
        // clearBindings.
        Integer is_second_foundation = entity.getIs_second_foundation();
        if (is_second_foundation != null) {
            stmt.bindLong(23, is_second_foundation);
        }
 
        String foundation_area2 = entity.getFoundation_area2();
        if (foundation_area2 != null) {
            stmt.bindString(24, foundation_area2);
        }
 
        String foundation_type2 = entity.getFoundation_type2();
        if (foundation_type2 != null) {
            stmt.bindString(25, foundation_type2);
        }
 
        String foundation_floor_insulation2 = entity.getFoundation_floor_insulation2();
        if (foundation_floor_insulation2 != null) {
            stmt.bindString(26, foundation_floor_insulation2);
        }
 
        String foundation_wall_insulation2 = entity.getFoundation_wall_insulation2();
        if (foundation_wall_insulation2 != null) {
            stmt.bindString(27, foundation_wall_insulation2);
        }
 
        String foundation_slab_wall_insulation2 = entity.getFoundation_slab_wall_insulation2();
        if (foundation_slab_wall_insulation2 != null) {
            stmt.bindString(28, foundation_slab_wall_insulation2);
        }
 
        // Last bind. A null is_modified stays NULL in the row rather than becoming 0.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(29, is_modified);
        }
    }

    /**
     * Reads the id from cursor column offset, the first of this entity's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL column gives null instead of the value getLong returns for NULL, so callers can
        // tell a missing key from a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from 29 consecutive cursor columns starting at offset, which lets a row
     * carry other columns before these. Each column is checked with isNull first, so NULL stays
     * null rather than turning into 0 or similar. The argument order must match the entity
     * constructor's parameter order.
     */
    @Override
    public Home_Energy_Score_Roof_Attic_Foundation readEntity(Cursor cursor, int offset) {
        // For example, with offset 3, is_second_roof_attic is read from cursor column 12 and
        // is_modified from column 31. With offset 0, the cursor positions equal the ordinals.
        Home_Energy_Score_Roof_Attic_Foundation entity = new Home_Energy_Score_Roof_Attic_Foundation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_roof_attic_foundation_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // attic_area1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // construction1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exterior_finish1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // insulation_level1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roof_color1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // attic_or_ceiling_type1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // attic_floor1
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_second_roof_attic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // attic_area2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // construction2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // exterior_finish2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // insulation_level2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // roof_color2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // attic_or_ceiling_type2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // attic_floor2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // foundation_area1
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // foundation_type1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // foundation_floor_insulation1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // foundation_wall_insulation1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // foundation_slab_wall_insulation1
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_second_foundation
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // foundation_area2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // foundation_type2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // foundation_floor_insulation2
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // foundation_wall_insulation2
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // foundation_slab_wall_insulation2
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28) // is_modified
        );
        // Returns the new object; no existing instance is consulted or changed in this method.
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same column positions as the constructor call
     * above. All 29 fields are overwritten, so a NULL column clears the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_Roof_Attic_Foundation entity, int offset) {
        // The key is overwritten too, so after this call the entity carries whatever id the row
        // holds.
        entity.setHome_energy_score_roof_attic_foundation_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAttic_area1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConstruction1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExterior_finish1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInsulation_level1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoof_color1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAttic_or_ceiling_type1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAttic_floor1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getInt is used for the three Integer columns and getLong only for the two Long ones,
        // matching the types declared in Properties.
        entity.setIs_second_roof_attic(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAttic_area2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setConstruction2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExterior_finish2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInsulation_level2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRoof_color2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAttic_or_ceiling_type2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAttic_floor2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Ordinal 17 begins the foundation fields, at the same position the bind methods use minus
        // one.
        entity.setFoundation_area1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFoundation_type1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFoundation_floor_insulation1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFoundation_wall_insulation1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFoundation_slab_wall_insulation1(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIs_second_foundation(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setFoundation_area2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFoundation_type2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFoundation_floor_insulation2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFoundation_wall_insulation2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFoundation_slab_wall_insulation2(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Last setter, offset+28; any column appended to the table must be added here, in the
        // constructor call and in both bind methods.
        entity.setIs_modified(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
     }
    
    /**
     * Receives the row id of the insert. Because the id column aliases rowid, this is the same
     * value now stored in that column.
     */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_Roof_Attic_Foundation entity, long rowId) {
        // For example, rowId 15 sets the entity's id to 15. The same 15 is returned as the key.
        entity.setHome_energy_score_roof_attic_foundation_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Home_Energy_Score_Roof_Attic_Foundation entity) {
        // A null entity yields null instead of an exception. A non-null entity that has no id yet
        // also yields null.
        if(entity != null) {
            return entity.getHome_energy_score_roof_attic_foundation_id();
        } else {
            return null;
        }
    }

    /**
     * True once the entity holds an id, whether set by the caller or written back by
     * updateKeyAfterInsert. The entity itself must be non-null here.
     */
    @Override
    public boolean hasKey(Home_Energy_Score_Roof_Attic_Foundation entity) {
        // Only the key field is tested; the other 28 fields play no part.
        return entity.getHome_energy_score_roof_attic_foundation_id() != null;
    }

    /**
     * Reports that entities of this type may be updated in place, which the setter-based
     * readEntity above supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
