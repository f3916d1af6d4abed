/*
 * Maps Inspection_Property objects to rows of the SQLite table INSPECTION__PROPERTY through
 * greenDAO's AbstractDao, keyed by a nullable Long id. The static helpers create and drop the
 * table. The two bindValues overloads copy an entity's fields into insert or update statements.
 * readKey and the readEntity overloads turn a cursor row back into an object. Every path relies on
 * one shared column order: ordinal n in Properties, SQL column n in createTable, statement
 * parameter n+1 and cursor column offset+n must all name the same field, so a column that is added
 * or moved has to change in all of them together.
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
 * DAO for table "INSPECTION__PROPERTY".
*/
public class Inspection_PropertyDao extends AbstractDao<Inspection_Property, Long> {

    /**
     * Table name with a double underscore; createTable and dropTable repeat this literal inside
     * quotes instead of using the constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "INSPECTION__PROPERTY";

    /**
     * Properties of entity Inspection_Property.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name. Id is the only one flagged as the key; it maps to the "_id" column, which
         * readKey reads at offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive long, unlike the boxed types of the other columns, to match
         * PROPERTY_ID being NOT NULL UNIQUE in createTable. bindValues therefore binds it
         * unconditionally and readEntity reads it without a null check. A second row with the same
         * property_id makes the insert fail on the UNIQUE constraint.
         */
        public final static Property Property_id = new Property(1, long.class, "property_id", false, "PROPERTY_ID");
        public final static Property Address_line1 = new Property(2, String.class, "address_line1", false, "ADDRESS_LINE1");
        public final static Property Address_line2 = new Property(3, String.class, "address_line2", false, "ADDRESS_LINE2");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property State_id = new Property(5, Long.class, "state_id", false, "STATE_ID");
        public final static Property Zip_code = new Property(6, String.class, "zip_code", false, "ZIP_CODE");
        public final static Property Country_id = new Property(7, Long.class, "country_id", false, "COUNTRY_ID");
        public final static Property Cross_street = new Property(8, String.class, "cross_street", false, "CROSS_STREET");
        public final static Property Company_id = new Property(9, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Property_types_id = new Property(10, Long.class, "property_types_id", false, "PROPERTY_TYPES_ID");
        /**
         * Year_build, Square_footage, Lot_size and the sale fields are TEXT columns, so SQL
         * comparisons on them are string comparisons: "900" sorts after "1200".
         */
        public final static Property Year_build = new Property(11, String.class, "year_build", false, "YEAR_BUILD");
        public final static Property Square_footage = new Property(12, String.class, "square_footage", false, "SQUARE_FOOTAGE");
        /**
         * Integer-typed properties such as Floors map to INTEGER columns: bindValues widens them
         * with bindLong and readEntity reads them back with getInt.
         */
        public final static Property Floors = new Property(13, Integer.class, "floors", false, "FLOORS");
        public final static Property Lot_size = new Property(14, String.class, "lot_size", false, "LOT_SIZE");
        public final static Property Bedrooms = new Property(15, Integer.class, "bedrooms", false, "BEDROOMS");
        public final static Property Rooms = new Property(16, Integer.class, "rooms", false, "ROOMS");
        public final static Property Bathrooms = new Property(17, Integer.class, "bathrooms", false, "BATHROOMS");
        public final static Property Cooling = new Property(18, String.class, "cooling", false, "COOLING");
        public final static Property Heating = new Property(19, String.class, "heating", false, "HEATING");
        public final static Property Basement = new Property(20, String.class, "basement", false, "BASEMENT");
        public final static Property Roof = new Property(21, String.class, "roof", false, "ROOF");
        public final static Property Parking_type = new Property(22, String.class, "parking_type", false, "PARKING_TYPE");
        public final static Property View = new Property(23, String.class, "view", false, "VIEW");
        public final static Property Appliances = new Property(24, String.class, "appliances", false, "APPLIANCES");
        public final static Property Last_sold_date = new Property(25, String.class, "last_sold_date", false, "LAST_SOLD_DATE");
        public final static Property Last_sold_price = new Property(26, String.class, "last_sold_price", false, "LAST_SOLD_PRICE");
        public final static Property Zestimate = new Property(27, String.class, "zestimate", false, "ZESTIMATE");
        public final static Property Property_image = new Property(28, String.class, "property_image", false, "PROPERTY_IMAGE");
        /**
         * Lat and Lng are the only REAL columns, bound with bindDouble and read with getDouble; a
         * null coordinate stays SQL NULL instead of becoming 0.0.
         */
        public final static Property Lat = new Property(29, Double.class, "lat", false, "LAT");
        public final static Property Lng = new Property(30, Double.class, "lng", false, "LNG");
        /**
         * Is_deleted, Upload_required and Is_modified are plain nullable Integers here; neither
         * the table nor this class restricts their values to any range.
         */
        public final static Property Is_deleted = new Property(31, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Upload_required = new Property(32, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(33, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from configuration alone, with no DaoSession passed to the base class.
     */
    public Inspection_PropertyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public Inspection_PropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix becomes "IF NOT EXISTS ", so running createTable on a
        // database that already has the table is a no-op rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. AUTOINCREMENT on _id makes SQLite choose a fresh row
        // id, never reusing one from a deleted row, whenever the id parameter is left NULL on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__PROPERTY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROPERTY_ID\" INTEGER NOT NULL UNIQUE ," + // 1: property_id
                "\"ADDRESS_LINE1\" TEXT," + // 2: address_line1
                "\"ADDRESS_LINE2\" TEXT," + // 3: address_line2
                "\"CITY\" TEXT," + // 4: city
                "\"STATE_ID\" INTEGER," + // 5: state_id
                "\"ZIP_CODE\" TEXT," + // 6: zip_code
                "\"COUNTRY_ID\" INTEGER," + // 7: country_id
                "\"CROSS_STREET\" TEXT," + // 8: cross_street
                "\"COMPANY_ID\" INTEGER," + // 9: company_id
                "\"PROPERTY_TYPES_ID\" INTEGER," + // 10: property_types_id
                "\"YEAR_BUILD\" TEXT," + // 11: year_build
                "\"SQUARE_FOOTAGE\" TEXT," + // 12: square_footage
                "\"FLOORS\" INTEGER," + // 13: floors
                "\"LOT_SIZE\" TEXT," + // 14: lot_size
                "\"BEDROOMS\" INTEGER," + // 15: bedrooms
                "\"ROOMS\" INTEGER," + // 16: rooms
                "\"BATHROOMS\" INTEGER," + // 17: bathrooms
                "\"COOLING\" TEXT," + // 18: cooling
                "\"HEATING\" TEXT," + // 19: heating
                "\"BASEMENT\" TEXT," + // 20: basement
                "\"ROOF\" TEXT," + // 21: roof
                "\"PARKING_TYPE\" TEXT," + // 22: parking_type
                "\"VIEW\" TEXT," + // 23: view
                "\"APPLIANCES\" TEXT," + // 24: appliances
                "\"LAST_SOLD_DATE\" TEXT," + // 25: last_sold_date
                "\"LAST_SOLD_PRICE\" TEXT," + // 26: last_sold_price
                "\"ZESTIMATE\" TEXT," + // 27: zestimate
                "\"PROPERTY_IMAGE\" TEXT," + // 28: property_image
                "\"LAT\" REAL," + // 29: lat
                "\"LNG\" REAL," + // 30: lng
                "\"IS_DELETED\" INTEGER," + // 31: is_deleted
                "\"UPLOAD_REQUIRED\" INTEGER," + // 32: upload_required
                "\"IS_MODIFIED\" INTEGER);"); // 33: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__PROPERTY\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a greenDAO DatabaseStatement. Parameter indexes are 1-based, so field
     * ordinal n goes to index n+1; for example city, ordinal 4, is bound at index 5. Null fields
     * are skipped rather than bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Property entity) {
        // Clearing first resets every parameter to NULL, which is what makes a skipped null field
        // store NULL; without it a skipped parameter would keep the value bound by an earlier call
        // on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed: getProperty_id returns a primitive long, so this column always
        // receives a value.
        stmt.bindLong(2, entity.getProperty_id());
 
        String address_line1 = entity.getAddress_line1();
        if (address_line1 != null) {
            stmt.bindString(3, address_line1);
        }
 
        String address_line2 = entity.getAddress_line2();
        if (address_line2 != null) {
            stmt.bindString(4, address_line2);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        // Nullable Long ids are bound with bindLong only when present.
        Long state_id = entity.getState_id();
        if (state_id != null) {
            stmt.bindLong(6, state_id);
        }
 
        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(7, zip_code);
        }
 
        Long country_id = entity.getCountry_id();
        if (country_id != null) {
            stmt.bindLong(8, country_id);
        }
 
        String cross_street = entity.getCross_street();
        if (cross_street != null) {
            stmt.bindString(9, cross_street);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        Long property_types_id = entity.getProperty_types_id();
        if (property_types_id != null) {
            stmt.bindLong(11, property_types_id);
        }
 
        String year_build = entity.getYear_build();
        if (year_build != null) {
            stmt.bindString(12, year_build);
        }
 
        String square_footage = entity.getSquare_footage();
        if (square_footage != null) {
            stmt.bindString(13, square_footage);
        }
 
        // Integer values are unboxed and widened to long for bindLong; for example, floors = 2 is
        // stored as INTEGER 2.
        Integer floors = entity.getFloors();
        if (floors != null) {
            stmt.bindLong(14, floors);
        }
 
        String lot_size = entity.getLot_size();
        if (lot_size != null) {
            stmt.bindString(15, lot_size);
        }
 
        Integer bedrooms = entity.getBedrooms();
        if (bedrooms != null) {
            stmt.bindLong(16, bedrooms);
        }
 
        Integer rooms = entity.getRooms();
        if (rooms != null) {
            stmt.bindLong(17, rooms);
        }
 
        Integer bathrooms = entity.getBathrooms();
        if (bathrooms != null) {
            stmt.bindLong(18, bathrooms);
        }
 
        String cooling = entity.getCooling();
        if (cooling != null) {
            stmt.bindString(19, cooling);
        }
 
        String heating = entity.getHeating();
        if (heating != null) {
            stmt.bindString(20, heating);
        }
 
        String basement = entity.getBasement();
        if (basement != null) {
            stmt.bindString(21, basement);
        }
 
        String roof = entity.getRoof();
        if (roof != null) {
            stmt.bindString(22, roof);
        }
 
        String parking_type = entity.getParking_type();
        if (parking_type != null) {
            stmt.bindString(23, parking_type);
        }
 
        String view = entity.getView();
        if (view != null) {
            stmt.bindString(24, view);
        }
 
        String appliances = entity.getAppliances();
        if (appliances != null) {
            stmt.bindString(25, appliances);
        }
 
        String last_sold_date = entity.getLast_sold_date();
        if (last_sold_date != null) {
            stmt.bindString(26, last_sold_date);
        }
 
        String last_sold_price = entity.getLast_sold_price();
        if (last_sold_price != null) {
            stmt.bindString(27, last_sold_price);
        }
 
        String zestimate = entity.getZestimate();
        if (zestimate != null) {
            stmt.bindString(28, zestimate);
        }
 
        String property_image = entity.getProperty_image();
        if (property_image != null) {
            stmt.bindString(29, property_image);
        }
 
        // Coordinates go through bindDouble so they keep their fractional part in the REAL column.
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(30, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(31, lng);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(32, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(33, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // is_modified is the last column at index 34, matching the 34 entries in Properties
            // (ordinals 0 to 33).
            stmt.bindLong(34, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's raw SQLiteStatement. Keep
     * the two bodies identical in field order and indexes, because the base class may bind through
     * either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Property entity) {
        // As in the other overload, unbound parameters must read as NULL, not as a value left over
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProperty_id());
 
        String address_line1 = entity.getAddress_line1();
        if (address_line1 != null) {
            stmt.bindString(3, address_line1);
        }
 
        String address_line2 = entity.getAddress_line2();
        if (address_line2 != null) {
            stmt.bindString(4, address_line2);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        Long state_id = entity.getState_id();
        if (state_id != null) {
            stmt.bindLong(6, state_id);
        }
 
        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(7, zip_code);
        }
 
        Long country_id = entity.getCountry_id();
        if (country_id != null) {
            stmt.bindLong(8, country_id);
        }
 
        String cross_street = entity.getCross_street();
        if (cross_street != null) {
            stmt.bindString(9, cross_street);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        Long property_types_id = entity.getProperty_types_id();
        if (property_types_id != null) {
            stmt.bindLong(11, property_types_id);
        }
 
        String year_build = entity.getYear_build();
        if (year_build != null) {
            stmt.bindString(12, year_build);
        }
 
        String square_footage = entity.getSquare_footage();
        if (square_footage != null) {
            stmt.bindString(13, square_footage);
        }
 
        Integer floors = entity.getFloors();
        if (floors != null) {
            stmt.bindLong(14, floors);
        }
 
        String lot_size = entity.getLot_size();
        if (lot_size != null) {
            stmt.bindString(15, lot_size);
        }
 
        Integer bedrooms = entity.getBedrooms();
        if (bedrooms != null) {
            stmt.bindLong(16, bedrooms);
        }
 
        Integer rooms = entity.getRooms();
        if (rooms != null) {
            stmt.bindLong(17, rooms);
        }
 
        Integer bathrooms = entity.getBathrooms();
        if (bathrooms != null) {
            stmt.bindLong(18, bathrooms);
        }
 
        String cooling = entity.getCooling();
        if (cooling != null) {
            stmt.bindString(19, cooling);
        }
 
        String heating = entity.getHeating();
        if (heating != null) {
            stmt.bindString(20, heating);
        }
 
        String basement = entity.getBasement();
        if (basement != null) {
            stmt.bindString(21, basement);
        }
 
        String roof = entity.getRoof();
        if (roof != null) {
            stmt.bindString(22, roof);
        }
 
        String parking_type = entity.getParking_type();
        if (parking_type != null) {
            stmt.bindString(23, parking_type);
        }
 
        String view = entity.getView();
        if (view != null) {
            stmt.bindString(24, view);
        }
 
        String appliances = entity.getAppliances();
        if (appliances != null) {
            stmt.bindString(25, appliances);
        }
 
        String last_sold_date = entity.getLast_sold_date();
        if (last_sold_date != null) {
            stmt.bindString(26, last_sold_date);
        }
 
        String last_sold_price = entity.getLast_sold_price();
        if (last_sold_price != null) {
            stmt.bindString(27, last_sold_price);
        }
 
        String zestimate = entity.getZestimate();
        if (zestimate != null) {
            stmt.bindString(28, zestimate);
        }
 
        String property_image = entity.getProperty_image();
        if (property_image != null) {
            stmt.bindString(29, property_image);
        }
 
        Double lat = entity.getLat();
        if (lat != null) {
            stmt.bindDouble(30, lat);
        }
 
        Double lng = entity.getLng();
        if (lng != null) {
            stmt.bindDouble(31, lng);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(32, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(33, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(34, is_modified);
        }
    }

    /**
     * Reads only the primary key from the row. offset lets the same code read this entity from a
     * cursor whose columns for this table do not start at zero.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a row without a key yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Property readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 34 columns positionally to the Inspection_Property
        // constructor. The argument order must therefore match that constructor's parameter order
        // as well as the column order. Each nullable column is checked with isNull, so SQL NULL
        // becomes Java null.
        Inspection_Property entity = new Inspection_Property( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // property_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address_line1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address_line2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // state_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zip_code
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // country_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cross_street
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // company_id
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // property_types_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // year_build
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // square_footage
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // floors
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lot_size
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // bedrooms
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // rooms
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // bathrooms
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // cooling
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // heating
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // basement
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // roof
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // parking_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // view
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // appliances
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // last_sold_date
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // last_sold_price
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zestimate
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // property_image
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // lat
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // lng
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // is_deleted
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // upload_required
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Property entity, int offset) {
        // In-place variant of readEntity: overwrites every field of an existing instance from the
        // row, including the id. Fields whose column is NULL are set to null, so no earlier value
        // survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // property_id is read without an isNull check, relying on the NOT NULL constraint from
        // createTable.
        entity.setProperty_id(cursor.getLong(offset + 1));
        entity.setAddress_line1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress_line2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setZip_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountry_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCross_street(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompany_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setProperty_types_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setYear_build(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSquare_footage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFloors(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setLot_size(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBedrooms(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setRooms(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setBathrooms(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCooling(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHeating(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBasement(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRoof(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setParking_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setView(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAppliances(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLast_sold_date(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLast_sold_price(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setZestimate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProperty_image(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Latitude and longitude come back as Double, null when the column is NULL.
        entity.setLat(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setLng(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setIs_deleted(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setUpload_required(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setIs_modified(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Property entity, long rowId) {
        // Stores the row id SQLite produced for the insert on the entity, so later updates and
        // deletes by key find this row. For example, an entity inserted with a null id, into a
        // table whose largest id so far was 7, comes back with id 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Property entity) {
        // Null-tolerant: returns null both for a null entity and for one that has not been given
        // an id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Inspection_Property entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity. It reports whether an id is set, whether by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that rows of this table may be changed in place by
        // key.
        return true;
    }
    
}
