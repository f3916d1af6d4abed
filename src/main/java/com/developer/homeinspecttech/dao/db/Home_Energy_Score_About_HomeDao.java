/*
 * Maps Home_Energy_Score_About_Home objects to rows of one SQLite table with twenty columns,
 * plugging into greenDAO's AbstractDao so that the generic insert, update, load and query code can
 * handle this entity. One column order ties it all together: the ordinals in Properties, the
 * columns declared in createTable, the one-based bind positions in both bindValues overloads, and
 * the cursor offsets in readKey and readEntity. On insert, AbstractDao calls bindValues to fill a
 * statement and then calls updateKeyAfterInsert to put the new row id back on the entity. On load,
 * readEntity builds or refreshes an entity from a cursor, starting at the column offset it is
 * given.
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
 * DAO for table "HOME__ENERGY__SCORE__ABOUT__HOME".
*/
public class Home_Energy_Score_About_HomeDao extends AbstractDao<Home_Energy_Score_About_Home, Long> {

    /**
     * Table name with doubled underscores; createTable and dropTable repeat it as a quoted literal
     * rather than using this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE__ABOUT__HOME";

    /**
     * Properties of entity Home_Energy_Score_About_Home.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. Each ordinal equals that column's cursor offset (relative to the entity's start)
         * and is one less than its bind position; for example, City is ordinal 3, read at offset+3
         * and bound at position 4. Only this key property is marked as the primary key.
         */
        public final static Property Home_energy_score_about_home_id = new Property(0, Long.class, "home_energy_score_about_home_id", true, "HOME_ENERGY_SCORE_ABOUT_HOME_ID");
        public final static Property Inspection_id = new Property(1, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Street_address = new Property(2, String.class, "street_address", false, "STREET_ADDRESS");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
        public final static Property Zip_code = new Property(5, String.class, "zip_code", false, "ZIP_CODE");
        public final static Property Assessment_type = new Property(6, String.class, "assessment_type", false, "ASSESSMENT_TYPE");
        public final static Property Assessment_date = new Property(7, String.class, "assessment_date", false, "ASSESSMENT_DATE");
        public final static Property Comment = new Property(8, String.class, "comment", false, "COMMENT");
        public final static Property Year_built = new Property(9, String.class, "year_built", false, "YEAR_BUILT");
        public final static Property Bedrooms = new Property(10, String.class, "bedrooms", false, "BEDROOMS");
        public final static Property Ground_level = new Property(11, String.class, "ground_level", false, "GROUND_LEVEL");
        public final static Property Interior_floor_to_ceiling_height = new Property(12, String.class, "interior_floor_to_ceiling_height", false, "INTERIOR_FLOOR_TO_CEILING_HEIGHT");
        public final static Property Conditioned_floor_area = new Property(13, String.class, "conditioned_floor_area", false, "CONDITIONED_FLOOR_AREA");
        public final static Property Direction_faced_of_front_of_home = new Property(14, String.class, "direction_faced_of_front_of_home", false, "DIRECTION_FACED_OF_FRONT_OF_HOME");
        /**
         * This flag, and the two other Integer properties, are Integer rather than boolean, so the
         * column can hold null or any int value; nothing in this class limits them to particular
         * numbers.
         */
        public final static Property Is_blower_door_test = new Property(15, Integer.class, "is_blower_door_test", false, "IS_BLOWER_DOOR_TEST");
        public final static Property Is_air_sealed = new Property(16, Integer.class, "is_air_sealed", false, "IS_AIR_SEALED");
        public final static Property Air_leakage = new Property(17, String.class, "air_leakage", false, "AIR_LEAKAGE");
        public final static Property Unit = new Property(18, String.class, "unit", false, "UNIT");
        /**
         * Ordinal 19 is the last, which gives twenty columns. Adding a column means updating this
         * list, the CREATE TABLE text, both bindValues methods and both readEntity methods, all
         * with the same index.
         */
        public final static Property Is_modified = new Property(19, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Passes the configuration (table name, property list and statements) to AbstractDao; this
     * constructor links no DaoSession.
     */
    public Home_Energy_Score_About_HomeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, which ties this DAO to the session that created
     * it.
     */
    public Home_Energy_Score_About_HomeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "HOME__ENERGY__SCORE__ABOUT__HOME", so running it on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here mirrors the Properties ordinals. The key is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns ids itself and does not reuse the ids of deleted rows.
        // Fields such as YEAR_BUILT, BEDROOMS and CONDITIONED_FLOOR_AREA are TEXT, so sorting or
        // comparing them in SQL works on strings, not numbers.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE__ABOUT__HOME\" (" + //
                "\"HOME_ENERGY_SCORE_ABOUT_HOME_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_energy_score_about_home_id
                "\"INSPECTION_ID\" INTEGER," + // 1: inspection_id
                "\"STREET_ADDRESS\" TEXT," + // 2: street_address
                "\"CITY\" TEXT," + // 3: city
                "\"STATE\" TEXT," + // 4: state
                "\"ZIP_CODE\" TEXT," + // 5: zip_code
                "\"ASSESSMENT_TYPE\" TEXT," + // 6: assessment_type
                "\"ASSESSMENT_DATE\" TEXT," + // 7: assessment_date
                "\"COMMENT\" TEXT," + // 8: comment
                "\"YEAR_BUILT\" TEXT," + // 9: year_built
                "\"BEDROOMS\" TEXT," + // 10: bedrooms
                "\"GROUND_LEVEL\" TEXT," + // 11: ground_level
                "\"INTERIOR_FLOOR_TO_CEILING_HEIGHT\" TEXT," + // 12: interior_floor_to_ceiling_height
                "\"CONDITIONED_FLOOR_AREA\" TEXT," + // 13: conditioned_floor_area
                "\"DIRECTION_FACED_OF_FRONT_OF_HOME\" TEXT," + // 14: direction_faced_of_front_of_home
                "\"IS_BLOWER_DOOR_TEST\" INTEGER," + // 15: is_blower_door_test
                "\"IS_AIR_SEALED\" INTEGER," + // 16: is_air_sealed
                "\"AIR_LEAKAGE\" TEXT," + // 17: air_leakage
                "\"UNIT\" TEXT," + // 18: unit
                "\"IS_MODIFIED\" INTEGER);"); // 19: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE__ABOUT__HOME\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field for greenDAO's Database abstraction. SQL bind positions start at 1, so
     * each position is the property ordinal plus one. The SQLiteStatement overload below repeats
     * this logic exactly, and the two must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score_About_Home entity) {
        // The same compiled statement can be reused for many entities. Clearing it first means
        // that a field skipped below because it is null is sent as SQL NULL, rather than keeping
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        Long home_energy_score_about_home_id = entity.getHome_energy_score_about_home_id();
        if (home_energy_score_about_home_id != null) {
            // When the id is null, position 1 stays unbound and so is NULL; for an INTEGER PRIMARY
            // KEY column, SQLite then chooses a new row id on insert.
            stmt.bindLong(1, home_energy_score_about_home_id);
        }
 
        // Only a non-null value is bound here, so a null inspection_id is stored as NULL in the
        // row.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        // Every String field from here to position 15 follows the same rule: bindString when the
        // value is present, otherwise the position is left cleared.
        String street_address = entity.getStreet_address();
        if (street_address != null) {
            stmt.bindString(3, street_address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
 
        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(6, zip_code);
        }
 
        String assessment_type = entity.getAssessment_type();
        if (assessment_type != null) {
            stmt.bindString(7, assessment_type);
        }
 
        String assessment_date = entity.getAssessment_date();
        if (assessment_date != null) {
            stmt.bindString(8, assessment_date);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }
 
        String year_built = entity.getYear_built();
        if (year_built != null) {
            stmt.bindString(10, year_built);
        }
 
        String bedrooms = entity.getBedrooms();
        if (bedrooms != null) {
            stmt.bindString(11, bedrooms);
        }
 
        String ground_level = entity.getGround_level();
        if (ground_level != null) {
            stmt.bindString(12, ground_level);
        }
 
        String interior_floor_to_ceiling_height = entity.getInterior_floor_to_ceiling_height();
        if (interior_floor_to_ceiling_height != null) {
            stmt.bindString(13, interior_floor_to_ceiling_height);
        }
 
        String conditioned_floor_area = entity.getConditioned_floor_area();
        if (conditioned_floor_area != null) {
            stmt.bindString(14, conditioned_floor_area);
        }
 
        String direction_faced_of_front_of_home = entity.getDirection_faced_of_front_of_home();
        if (direction_faced_of_front_of_home != null) {
            stmt.bindString(15, direction_faced_of_front_of_home);
        }
 
        Integer is_blower_door_test = entity.getIs_blower_door_test();
        if (is_blower_door_test != null) {
            // The Integer is unboxed and widened to long, because the statement has only an
            // integer binder for long values.
            stmt.bindLong(16, is_blower_door_test);
        }
 
        Integer is_air_sealed = entity.getIs_air_sealed();
        if (is_air_sealed != null) {
            stmt.bindLong(17, is_air_sealed);
        }
 
        String air_leakage = entity.getAir_leakage();
        if (air_leakage != null) {
            stmt.bindString(18, air_leakage);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(19, unit);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // Position 20 is the last placeholder, so the statement must contain exactly twenty
            // parameters in the same column order.
            stmt.bindLong(20, is_modified);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; any
     * change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score_About_Home entity) {
        // The same reset as above, so that null fields are not filled with leftover values from an
        // earlier bind.
        stmt.clearBindings();
 
        Long home_energy_score_about_home_id = entity.getHome_energy_score_about_home_id();
        if (home_energy_score_about_home_id != null) {
            stmt.bindLong(1, home_energy_score_about_home_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(2, inspection_id);
        }
 
        String street_address = entity.getStreet_address();
        if (street_address != null) {
            stmt.bindString(3, street_address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
 
        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(6, zip_code);
        }
 
        String assessment_type = entity.getAssessment_type();
        if (assessment_type != null) {
            stmt.bindString(7, assessment_type);
        }
 
        String assessment_date = entity.getAssessment_date();
        if (assessment_date != null) {
            stmt.bindString(8, assessment_date);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(9, comment);
        }
 
        String year_built = entity.getYear_built();
        if (year_built != null) {
            stmt.bindString(10, year_built);
        }
 
        String bedrooms = entity.getBedrooms();
        if (bedrooms != null) {
            stmt.bindString(11, bedrooms);
        }
 
        String ground_level = entity.getGround_level();
        if (ground_level != null) {
            stmt.bindString(12, ground_level);
        }
 
        String interior_floor_to_ceiling_height = entity.getInterior_floor_to_ceiling_height();
        if (interior_floor_to_ceiling_height != null) {
            stmt.bindString(13, interior_floor_to_ceiling_height);
        }
 
        String conditioned_floor_area = entity.getConditioned_floor_area();
        if (conditioned_floor_area != null) {
            stmt.bindString(14, conditioned_floor_area);
        }
 
        String direction_faced_of_front_of_home = entity.getDirection_faced_of_front_of_home();
        if (direction_faced_of_front_of_home != null) {
            stmt.bindString(15, direction_faced_of_front_of_home);
        }
 
        Integer is_blower_door_test = entity.getIs_blower_door_test();
        if (is_blower_door_test != null) {
            stmt.bindLong(16, is_blower_door_test);
        }
 
        Integer is_air_sealed = entity.getIs_air_sealed();
        if (is_air_sealed != null) {
            stmt.bindLong(17, is_air_sealed);
        }
 
        String air_leakage = entity.getAir_leakage();
        if (air_leakage != null) {
            stmt.bindString(18, air_leakage);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(19, unit);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(20, is_modified);
        }
    }

    /**
     * Offset is the cursor column where this entity's columns begin; it is non-zero when these
     * columns come after other columns in a query. The key is the first column, and a SQL NULL
     * there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Home_Energy_Score_About_Home readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which is the same as the
        // column order. For example, with offset 0, street_address is read from column 2; with
        // offset 5, it is read from column 7. Each isNull check turns SQL NULL into a Java null
        // instead of the 0 or empty value a getter might return.
        Home_Energy_Score_About_Home entity = new Home_Energy_Score_About_Home( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // home_energy_score_about_home_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // street_address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zip_code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // assessment_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // assessment_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // comment
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // year_built
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bedrooms
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ground_level
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // interior_floor_to_ceiling_height
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // conditioned_floor_area
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // direction_faced_of_front_of_home
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_blower_door_test
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_air_sealed
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // air_leakage
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // unit
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // is_modified
        );
        // A new instance every time; the overload below instead fills an instance that already
        // exists.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score_About_Home entity, int offset) {
        // Overwrites every field of the given entity from the cursor, including setting fields to
        // null where the columns are NULL, so after this call no value from before remains.
        entity.setHome_energy_score_about_home_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStreet_address(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZip_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAssessment_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAssessment_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYear_built(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBedrooms(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGround_level(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInterior_floor_to_ceiling_height(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setConditioned_floor_area(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDirection_faced_of_front_of_home(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // getInt is used for the three Integer columns; they are read as int, not long, to fit the
        // entity's Integer fields.
        entity.setIs_blower_door_test(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_air_sealed(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAir_leakage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnit(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_modified(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score_About_Home entity, long rowId) {
        // The rowId produced by the insert becomes the entity's key, so the object can be updated
        // or deleted afterwards without being reloaded. The same value is returned to AbstractDao
        // as the key.
        entity.setHome_energy_score_about_home_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Home_Energy_Score_About_Home entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getHome_energy_score_about_home_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Home_Energy_Score_About_Home entity) {
        // Unlike getKey, this method has no null check, so the entity passed in must not be null.
        // A false result means the entity has never been given an id.
        return entity.getHome_energy_score_about_home_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and
        // refreshed, not only inserted and read.
        return true;
    }
    
}
