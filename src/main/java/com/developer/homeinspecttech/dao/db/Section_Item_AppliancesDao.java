/*
 * Maps Section_Item_Appliances objects to rows of a 24-column SQLite table through greenDAO's
 * AbstractDao, keyed by the Long in the "_id" column. createTable and dropTable manage the schema.
 * Both bindValues variants write entity fields into statement slots 1 to 24, and readKey and the
 * readEntity methods read them back from a cursor starting at a given offset. Column order must
 * therefore agree in the CREATE statement, the Properties ordinals, the bind slots and the cursor
 * indices. Null fields stay NULL on write and come back as null on read, and after an insert
 * updateKeyAfterInsert copies the generated row id into the entity.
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
 * DAO for table "SECTION__ITEM__APPLIANCES".
*/
public class Section_Item_AppliancesDao extends AbstractDao<Section_Item_Appliances, Long> {

    /**
     * createTable and dropTable spell this name out literally instead of using the constant, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "SECTION__ITEM__APPLIANCES";

    /**
     * Properties of entity Section_Item_Appliances.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make this the only primary-key property; it maps to column
         * "_id", which createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each property gives ordinal, Java type, field name, primary-key flag and column name;
         * ordinal n is read at cursor index offset+n and bound at statement slot n+1, e.g. ordinal
         * 1 here goes to slot 2.
         */
        public final static Property Section_item_appliances_id = new Property(1, Long.class, "section_item_appliances_id", false, "SECTION_ITEM_APPLIANCES_ID");
        public final static Property Template_section_item_id = new Property(2, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Template_section_item_app_id = new Property(3, Long.class, "template_section_item_app_id", false, "TEMPLATE_SECTION_ITEM_APP_ID");
        public final static Property Inspection_id = new Property(4, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Appliance_id = new Property(5, Long.class, "appliance_id", false, "APPLIANCE_ID");
        /**
         * String properties become TEXT columns, are bound with bindString and read with
         * getString; no format is checked on the way in or out.
         */
        public final static Property Appliance_name = new Property(6, String.class, "appliance_name", false, "APPLIANCE_NAME");
        public final static Property Appliance_title = new Property(7, String.class, "appliance_title", false, "APPLIANCE_TITLE");
        public final static Property Brand_id = new Property(8, Long.class, "brand_id", false, "BRAND_ID");
        public final static Property Brand_name = new Property(9, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property Brand_app_id = new Property(10, Long.class, "brand_app_id", false, "BRAND_APP_ID");
        public final static Property Option_id = new Property(11, Long.class, "option_id", false, "OPTION_ID");
        public final static Property Option_title = new Property(12, String.class, "option_title", false, "OPTION_TITLE");
        public final static Property Model = new Property(13, String.class, "model", false, "MODEL");
        public final static Property Serial_number = new Property(14, String.class, "serial_number", false, "SERIAL_NUMBER");
        public final static Property Age = new Property(15, String.class, "age", false, "AGE");
        public final static Property Created_by = new Property(16, Long.class, "created_by", false, "CREATED_BY");
        /**
         * Date-times are kept as plain strings, so any sorting or comparison in queries is
         * textual, not chronological.
         */
        public final static Property Created_datetime = new Property(17, String.class, "created_datetime", false, "CREATED_DATETIME");
        public final static Property Last_updated_by = new Property(18, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Last_update_datetime = new Property(19, String.class, "last_update_datetime", false, "LAST_UPDATE_DATETIME");
        /**
         * The four Integer flag properties are stored in INTEGER columns, widened to long by
         * bindLong on write and read back with getInt.
         */
        public final static Property Is_deleted = new Property(20, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(21, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_model_skipped = new Property(22, Integer.class, "is_model_skipped", false, "IS_MODEL_SKIPPED");
        public final static Property Is_serial_number_skipped = new Property(23, Integer.class, "is_serial_number_skipped", false, "IS_SERIAL_NUMBER_SKIPPED");
    }


    /**
     * Builds the DAO without a session; the DaoConfig carries the column and statement setup that
     * AbstractDao uses.
     */
    public Section_Item_AppliancesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to AbstractDao.
     */
    public Section_Item_AppliancesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order because readEntity reads by position; adding a
        // column here needs a matching Property, bind slot and cursor index.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__ITEM__APPLIANCES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_ITEM_APPLIANCES_ID\" INTEGER," + // 1: section_item_appliances_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 2: template_section_item_id
                "\"TEMPLATE_SECTION_ITEM_APP_ID\" INTEGER," + // 3: template_section_item_app_id
                "\"INSPECTION_ID\" INTEGER," + // 4: inspection_id
                "\"APPLIANCE_ID\" INTEGER," + // 5: appliance_id
                "\"APPLIANCE_NAME\" TEXT," + // 6: appliance_name
                "\"APPLIANCE_TITLE\" TEXT," + // 7: appliance_title
                "\"BRAND_ID\" INTEGER," + // 8: brand_id
                "\"BRAND_NAME\" TEXT," + // 9: brand_name
                "\"BRAND_APP_ID\" INTEGER," + // 10: brand_app_id
                "\"OPTION_ID\" INTEGER," + // 11: option_id
                "\"OPTION_TITLE\" TEXT," + // 12: option_title
                "\"MODEL\" TEXT," + // 13: model
                "\"SERIAL_NUMBER\" TEXT," + // 14: serial_number
                "\"AGE\" TEXT," + // 15: age
                "\"CREATED_BY\" INTEGER," + // 16: created_by
                "\"CREATED_DATETIME\" TEXT," + // 17: created_datetime
                "\"LAST_UPDATED_BY\" INTEGER," + // 18: last_updated_by
                "\"LAST_UPDATE_DATETIME\" TEXT," + // 19: last_update_datetime
                "\"IS_DELETED\" INTEGER," + // 20: is_deleted
                "\"IS_MODIFIED\" INTEGER," + // 21: is_modified
                "\"IS_MODEL_SKIPPED\" INTEGER," + // 22: is_model_skipped
                "\"IS_SERIAL_NUMBER_SKIPPED\" INTEGER);"); // 23: is_serial_number_skipped
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false the DROP fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__ITEM__APPLIANCES\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a greenDAO statement using 1-based slots equal to ordinal plus one,
     * e.g. brand_id (ordinal 8) goes to slot 9 and is_serial_number_skipped (ordinal 23) to slot
     * 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Item_Appliances entity) {
        // Clearing first resets every slot to NULL, so a reused statement cannot carry the
        // previous entity's values into fields that are null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which lets SQLite's AUTOINCREMENT pick a new key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_appliances_id = entity.getSection_item_appliances_id();
        if (section_item_appliances_id != null) {
            stmt.bindLong(2, section_item_appliances_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long template_section_item_app_id = entity.getTemplate_section_item_app_id();
        if (template_section_item_app_id != null) {
            stmt.bindLong(4, template_section_item_app_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(5, inspection_id);
        }
 
        Long appliance_id = entity.getAppliance_id();
        if (appliance_id != null) {
            stmt.bindLong(6, appliance_id);
        }
 
        String appliance_name = entity.getAppliance_name();
        if (appliance_name != null) {
            stmt.bindString(7, appliance_name);
        }
 
        String appliance_title = entity.getAppliance_title();
        if (appliance_title != null) {
            stmt.bindString(8, appliance_title);
        }
 
        Long brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindLong(9, brand_id);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(10, brand_name);
        }
 
        Long brand_app_id = entity.getBrand_app_id();
        if (brand_app_id != null) {
            stmt.bindLong(11, brand_app_id);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(12, option_id);
        }
 
        String option_title = entity.getOption_title();
        if (option_title != null) {
            stmt.bindString(13, option_title);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(14, model);
        }
 
        String serial_number = entity.getSerial_number();
        if (serial_number != null) {
            stmt.bindString(15, serial_number);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(16, age);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(17, created_by);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(18, created_datetime);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(19, last_updated_by);
        }
 
        String last_update_datetime = entity.getLast_update_datetime();
        if (last_update_datetime != null) {
            stmt.bindString(20, last_update_datetime);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer flag is unboxed and widened to long, since the statement offers bindLong
            // but no int binder.
            stmt.bindLong(21, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(22, is_modified);
        }
 
        Integer is_model_skipped = entity.getIs_model_skipped();
        if (is_model_skipped != null) {
            stmt.bindLong(23, is_model_skipped);
        }
 
        Integer is_serial_number_skipped = entity.getIs_serial_number_skipped();
        if (is_serial_number_skipped != null) {
            stmt.bindLong(24, is_serial_number_skipped);
        }
    }

    /**
     * Twin of the DatabaseStatement version for a raw SQLiteStatement, with the same slot
     * numbering and null handling; a change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Item_Appliances entity) {
        // Same reset as in the other variant, so stale bindings from an earlier row cannot leak
        // into null fields.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 unbound when id is null keeps it NULL, so the database assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_appliances_id = entity.getSection_item_appliances_id();
        if (section_item_appliances_id != null) {
            stmt.bindLong(2, section_item_appliances_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long template_section_item_app_id = entity.getTemplate_section_item_app_id();
        if (template_section_item_app_id != null) {
            stmt.bindLong(4, template_section_item_app_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(5, inspection_id);
        }
 
        Long appliance_id = entity.getAppliance_id();
        if (appliance_id != null) {
            stmt.bindLong(6, appliance_id);
        }
 
        String appliance_name = entity.getAppliance_name();
        if (appliance_name != null) {
            stmt.bindString(7, appliance_name);
        }
 
        String appliance_title = entity.getAppliance_title();
        if (appliance_title != null) {
            stmt.bindString(8, appliance_title);
        }
 
        Long brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindLong(9, brand_id);
        }
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(10, brand_name);
        }
 
        Long brand_app_id = entity.getBrand_app_id();
        if (brand_app_id != null) {
            stmt.bindLong(11, brand_app_id);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(12, option_id);
        }
 
        String option_title = entity.getOption_title();
        if (option_title != null) {
            stmt.bindString(13, option_title);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(14, model);
        }
 
        String serial_number = entity.getSerial_number();
        if (serial_number != null) {
            stmt.bindString(15, serial_number);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(16, age);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(17, created_by);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(18, created_datetime);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(19, last_updated_by);
        }
 
        String last_update_datetime = entity.getLast_update_datetime();
        if (last_update_datetime != null) {
            stmt.bindString(20, last_update_datetime);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(21, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(22, is_modified);
        }
 
        Integer is_model_skipped = entity.getIs_model_skipped();
        if (is_model_skipped != null) {
            stmt.bindLong(23, is_model_skipped);
        }
 
        Integer is_serial_number_skipped = entity.getIs_serial_number_skipped();
        if (is_serial_number_skipped != null) {
            stmt.bindLong(24, is_serial_number_skipped);
        }
    }

    /**
     * Reads only the key column at offset+0, returning null when it is SQL NULL instead of letting
     * getLong turn it into 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Section_Item_Appliances readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order; offset shifts all 24 indices so the entity's columns may
        // start later in the cursor row, and each isNull check keeps SQL NULL as Java null rather
        // than 0.
        Section_Item_Appliances entity = new Section_Item_Appliances(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_item_appliances_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_item_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_section_item_app_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // appliance_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appliance_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // appliance_title
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // brand_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // brand_name
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // brand_app_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // option_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // option_title
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // model
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // serial_number
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // age
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // created_by
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // created_datetime
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // last_updated_by
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // last_update_datetime
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_deleted
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // is_modified
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_model_skipped
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // is_serial_number_skipped
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Section_Item_Appliances entity, int offset) {
        // Refills an existing object in place; every field is overwritten, including with null, so
        // no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_item_appliances_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_section_item_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAppliance_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setAppliance_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAppliance_title(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrand_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setBrand_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBrand_app_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setOption_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setOption_title(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setModel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSerial_number(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAge(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreated_by(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCreated_datetime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLast_updated_by(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setLast_update_datetime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The flag columns are read with getInt to match the Integer setters.
        entity.setIs_deleted(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setIs_modified(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIs_model_skipped(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setIs_serial_number_skipped(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Section_Item_Appliances entity, long rowId) {
        // After an insert, rowId is stored as the entity's id and returned as its key, which links
        // an entity inserted with a null id to its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Section_Item_Appliances entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Section_Item_Appliances entity) {
        // Unlike getKey this dereferences entity directly, so callers must pass a non-null entity;
        // true means an id has been set or assigned.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be updated through the DAO.
        return true;
    }
    
}
