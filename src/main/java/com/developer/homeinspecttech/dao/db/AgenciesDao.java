/*
 * Maps Agencies entities to rows of the AGENCIES SQLite table for greenDAO. Several places follow
 * one column order: the Properties ordinals, the column order in createTable, the 1-based bind
 * indexes in both bindValues overloads and the cursor offsets in both readEntity methods. Because
 * of this, each entity field lands in the same slot on write and on read. Null fields are left
 * unbound, so they are stored as SQL NULL, and readers turn SQL NULL back into null. The rowid
 * SQLite assigns on insert is copied into the entity by updateKeyAfterInsert, and getKey and
 * hasKey then read that id.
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
 * The key type is Long, the entity id stored in column _id; AbstractDao calls the bind and read
 * methods below for every write and query.
 */
public class AgenciesDao extends AbstractDao<Agencies, Long> {

    /**
     * The same name is written as a literal in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "AGENCIES";

    /**
     * Properties of entity Agencies.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column position: the bind index is that plus one and
         * the cursor index is offset plus it, e.g. Birthmonth at 23 binds at 24 and reads at
         * offset + 23. Id is the only property flagged as primary key, and it maps to "_id" rather
         * than an upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Contact_id = new Property(1, Long.class, "contact_id", false, "CONTACT_ID");
        public final static Property Contact_type_id = new Property(2, Long.class, "contact_type_id", false, "CONTACT_TYPE_ID");
        public final static Property User_id = new Property(3, Long.class, "user_id", false, "USER_ID");
        /**
         * Is_active and Is_deleted are Integer rather than Boolean, so the column holds whatever
         * integer was set and is read back with getInt.
         */
        public final static Property Is_active = new Property(4, Integer.class, "is_active", false, "IS_ACTIVE");
        public final static Property Vendor_type_id = new Property(5, Long.class, "vendor_type_id", false, "VENDOR_TYPE_ID");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property First_name = new Property(8, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(9, String.class, "last_name", false, "LAST_NAME");
        public final static Property Email_address = new Property(10, String.class, "email_address", false, "EMAIL_ADDRESS");
        public final static Property Phone_number = new Property(11, String.class, "phone_number", false, "PHONE_NUMBER");
        public final static Property Mobile_number = new Property(12, String.class, "mobile_number", false, "MOBILE_NUMBER");
        public final static Property Fax_number = new Property(13, String.class, "fax_number", false, "FAX_NUMBER");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        public final static Property State_id = new Property(15, Long.class, "state_id", false, "STATE_ID");
        public final static Property Zip_code = new Property(16, String.class, "zip_code", false, "ZIP_CODE");
        public final static Property Labels = new Property(17, String.class, "labels", false, "LABELS");
        public final static Property Profile_logo = new Property(18, String.class, "profile_logo", false, "PROFILE_LOGO");
        public final static Property Website_url = new Property(19, String.class, "website_url", false, "WEBSITE_URL");
        /**
         * These last four use Integer while the id columns above use Long, and that choice decides
         * whether the readers call getInt or getLong.
         */
        public final static Property Employees = new Property(20, Integer.class, "employees", false, "EMPLOYEES");
        public final static Property Parent_id = new Property(21, Integer.class, "parent_id", false, "PARENT_ID");
        public final static Property Birthdate = new Property(22, Integer.class, "birthdate", false, "BIRTHDATE");
        public final static Property Birthmonth = new Property(23, Integer.class, "birthmonth", false, "BIRTHMONTH");
    }


    /**
     * Builds the DAO from the table config alone, with no owning session.
     */
    public AgenciesDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also receives the owning DaoSession and passes both to AbstractDao.
     */
    public AgenciesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the trailing-space prefix makes creating over an existing table a
        // no-op; with false a second call raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases the rowid: an insert with id
        // unbound gets a new id that is never reused from deleted rows. Every other column is
        // nullable with no default, and column order must match the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENCIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTACT_ID\" INTEGER," + // 1: contact_id
                "\"CONTACT_TYPE_ID\" INTEGER," + // 2: contact_type_id
                "\"USER_ID\" INTEGER," + // 3: user_id
                "\"IS_ACTIVE\" INTEGER," + // 4: is_active
                "\"VENDOR_TYPE_ID\" INTEGER," + // 5: vendor_type_id
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"FIRST_NAME\" TEXT," + // 8: first_name
                "\"LAST_NAME\" TEXT," + // 9: last_name
                "\"EMAIL_ADDRESS\" TEXT," + // 10: email_address
                "\"PHONE_NUMBER\" TEXT," + // 11: phone_number
                "\"MOBILE_NUMBER\" TEXT," + // 12: mobile_number
                "\"FAX_NUMBER\" TEXT," + // 13: fax_number
                "\"ADDRESS\" TEXT," + // 14: address
                "\"STATE_ID\" INTEGER," + // 15: state_id
                "\"ZIP_CODE\" TEXT," + // 16: zip_code
                "\"LABELS\" TEXT," + // 17: labels
                "\"PROFILE_LOGO\" TEXT," + // 18: profile_logo
                "\"WEBSITE_URL\" TEXT," + // 19: website_url
                "\"EMPLOYEES\" INTEGER," + // 20: employees
                "\"PARENT_ID\" INTEGER," + // 21: parent_id
                "\"BIRTHDATE\" INTEGER," + // 22: birthdate
                "\"BIRTHMONTH\" INTEGER);"); // 23: birthmonth
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error; with true it
        // is a no-op. Dropping removes all stored agencies.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENCIES\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement placeholders 1 to 24 from the entity through greenDAO's
     * DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Agencies entity) {
        // Clears all parameters first because a compiled statement can be reused for several
        // entities; otherwise a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the insert stores NULL into _id and SQLite picks the next
        // rowid, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(2, contact_id);
        }

        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(4, user_id);
        }

        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            // Integer fields are widened and bound with bindLong; SQLite stores them as INTEGER
            // either way.
            stmt.bindLong(5, is_active);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(6, vendor_type_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }

        String first_name = entity.getFirst_name();
        if (first_name != null) {
            // Text columns start at index 9; an empty string is still bound, and only null is
            // skipped.
            stmt.bindString(9, first_name);
        }

        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(10, last_name);
        }

        String email_address = entity.getEmail_address();
        if (email_address != null) {
            stmt.bindString(11, email_address);
        }

        String phone_number = entity.getPhone_number();
        if (phone_number != null) {
            stmt.bindString(12, phone_number);
        }

        String mobile_number = entity.getMobile_number();
        if (mobile_number != null) {
            stmt.bindString(13, mobile_number);
        }

        String fax_number = entity.getFax_number();
        if (fax_number != null) {
            stmt.bindString(14, fax_number);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }

        Long state_id = entity.getState_id();
        if (state_id != null) {
            // state_id is a Long placed between the text columns address and zip_code, so its
            // index 16 comes from the column order, not from its type.
            stmt.bindLong(16, state_id);
        }

        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(17, zip_code);
        }

        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(18, labels);
        }

        String profile_logo = entity.getProfile_logo();
        if (profile_logo != null) {
            stmt.bindString(19, profile_logo);
        }

        String website_url = entity.getWebsite_url();
        if (website_url != null) {
            stmt.bindString(20, website_url);
        }

        Integer employees = entity.getEmployees();
        if (employees != null) {
            stmt.bindLong(21, employees);
        }

        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(22, parent_id);
        }

        Integer birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(23, birthdate);
        }

        Integer birthmonth = entity.getBirthmonth();
        if (birthmonth != null) {
            // Index 24 is the last placeholder, one past Birthmonth's ordinal 23. A new column
            // needs a matching slot here, in the other overload, in createTable and in both
            // readers.
            stmt.bindLong(24, birthmonth);
        }
    }

    /**
     * Makes the same bindings against the platform SQLiteStatement; the two bodies must stay in
     * step, or rows written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Agencies entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // As in the other overload, the id is bound only when present, so a new entity gets
            // its id from SQLite.
            stmt.bindLong(1, id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(2, contact_id);
        }

        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(4, user_id);
        }

        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindLong(5, is_active);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(6, vendor_type_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }

        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(9, first_name);
        }

        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(10, last_name);
        }

        String email_address = entity.getEmail_address();
        if (email_address != null) {
            stmt.bindString(11, email_address);
        }

        String phone_number = entity.getPhone_number();
        if (phone_number != null) {
            stmt.bindString(12, phone_number);
        }

        String mobile_number = entity.getMobile_number();
        if (mobile_number != null) {
            stmt.bindString(13, mobile_number);
        }

        String fax_number = entity.getFax_number();
        if (fax_number != null) {
            stmt.bindString(14, fax_number);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(15, address);
        }

        Long state_id = entity.getState_id();
        if (state_id != null) {
            stmt.bindLong(16, state_id);
        }

        String zip_code = entity.getZip_code();
        if (zip_code != null) {
            stmt.bindString(17, zip_code);
        }

        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(18, labels);
        }

        String profile_logo = entity.getProfile_logo();
        if (profile_logo != null) {
            stmt.bindString(19, profile_logo);
        }

        String website_url = entity.getWebsite_url();
        if (website_url != null) {
            stmt.bindString(20, website_url);
        }

        Integer employees = entity.getEmployees();
        if (employees != null) {
            stmt.bindLong(21, employees);
        }

        Integer parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(22, parent_id);
        }

        Integer birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(23, birthdate);
        }

        Integer birthmonth = entity.getBirthmonth();
        if (birthmonth != null) {
            // The last binding here too; the placeholder count must equal the 24 columns of the
            // table.
            stmt.bindLong(24, birthmonth);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, where this entity's columns begin within a possibly
        // wider row; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Agencies readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, because getLong or getInt on a NULL column
        // would not give null. The constructor's parameter order must match the column order, so
        // offset + n always feeds the field of ordinal n.
        Agencies entity = new Agencies(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // contact_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contact_type_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // user_id
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_active
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // vendor_type_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // first_name
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_name
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email_address
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone_number
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mobile_number
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fax_number
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // address
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // state_id
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zip_code
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // labels
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // profile_logo
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // website_url
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // employees
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // parent_id
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // birthdate
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // birthmonth
        );
        // Returns a new object on each call, so rows read from different cursors never share an
        // entity instance.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Agencies entity, int offset) {
        // Overwrites every field of an existing entity, including id, from the same columns, so no
        // field keeps an old value when an object is refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContact_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setContact_type_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIs_active(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVendor_type_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFirst_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail_address(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhone_number(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMobile_number(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFax_number(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setState_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setZip_code(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLabels(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProfile_logo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWebsite_url(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEmployees(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setParent_id(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setBirthdate(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setBirthmonth(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
    }

    @Override
    protected final Long updateKeyAfterInsert(Agencies entity, long rowId) {
        // rowId is the value SQLite assigned to _id, the rowid alias: an entity inserted with id
        // null that became row 42 now has getId() 42.
        entity.setId(rowId);
        // The same rowid is returned as the new key value.
        return rowId;
    }

    @Override
    public Long getKey(Agencies entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Agencies entity) {
        // True once the entity has an id, either set by the caller or filled in after insert;
        // false means no key is known for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh entities of this type: rows are
        // written by bindValues and re-read by the in-place readEntity.
        return true;
    }

}
