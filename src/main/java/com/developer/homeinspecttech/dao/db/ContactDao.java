/*
 * Maps Contact objects to rows of the SQLite table CONTACT through greenDAO's AbstractDao, which
 * calls the methods below when it inserts, updates, loads or refreshes rows. Properties, the
 * CREATE TABLE statement, both bindValues methods and both readEntity methods share one column
 * order. The property with ordinal n is created as column n+1, bound as statement parameter n+1
 * and read from cursor column offset+n; for example Contact_type_id has ordinal 2, is bound at
 * parameter 3 and is read from offset+2. The nullable Long _id column is the key: SQLite fills it
 * on insert when it is null, and updateKeyAfterInsert copies it back into the entity. Adding,
 * removing or reordering a column means changing all of these places together.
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
 * The key type is Long, not long, so a Contact can exist without an id until SQLite assigns one on
 * insert.
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    /**
     * Table name for callers; createTable and dropTable spell CONTACT out again in their own SQL
     * strings, so a rename has to change all three.
     */
    public static final String TABLENAME = "CONTACT";

    /**
     * Column descriptors that greenDAO query conditions can use. Each one takes an ordinal, a Java
     * type, a property name, a primary-key flag and a column name, and its ordinal must equal the
     * column's position in createTable.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key. Because _id is declared INTEGER
         * PRIMARY KEY, it is the alias of SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Unlike the other id properties, this one is a primitive long, so it can never be null.
         * It matches the NOT NULL UNIQUE column and is bound and read without a null check.
         */
        public final static Property Contact_id = new Property(1, long.class, "contact_id", false, "CONTACT_ID");
        public final static Property Contact_type_id = new Property(2, Long.class, "contact_type_id", false, "CONTACT_TYPE_ID");
        /**
         * Stored as an INTEGER column. A null in the entity is written as SQL NULL, so an unset
         * flag stays distinct from 0.
         */
        public final static Property Is_active = new Property(3, Integer.class, "is_active", false, "IS_ACTIVE");
        public final static Property Vendor_type_id = new Property(4, Long.class, "vendor_type_id", false, "VENDOR_TYPE_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property First_name = new Property(7, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(8, String.class, "last_name", false, "LAST_NAME");
        public final static Property Email_address = new Property(9, String.class, "email_address", false, "EMAIL_ADDRESS");
        public final static Property Secondary_email_address = new Property(10, String.class, "secondary_email_address", false, "SECONDARY_EMAIL_ADDRESS");
        public final static Property Phone_number = new Property(11, String.class, "phone_number", false, "PHONE_NUMBER");
        public final static Property Mobile_number = new Property(12, String.class, "mobile_number", false, "MOBILE_NUMBER");
        public final static Property Fax_number = new Property(13, String.class, "fax_number", false, "FAX_NUMBER");
        public final static Property Address = new Property(14, String.class, "address", false, "ADDRESS");
        public final static Property State_id = new Property(15, Long.class, "state_id", false, "STATE_ID");
        public final static Property Zip_code = new Property(16, String.class, "zip_code", false, "ZIP_CODE");
        public final static Property Labels = new Property(17, String.class, "labels", false, "LABELS");
        public final static Property Profile_logo = new Property(18, String.class, "profile_logo", false, "PROFILE_LOGO");
        public final static Property Website_url = new Property(19, String.class, "website_url", false, "WEBSITE_URL");
        public final static Property Employees = new Property(20, Integer.class, "employees", false, "EMPLOYEES");
        public final static Property User_id = new Property(21, Long.class, "user_id", false, "USER_ID");
        public final static Property Parent_id = new Property(22, Long.class, "parent_id", false, "PARENT_ID");
        /**
         * Day and month are kept in two separate nullable Integer columns; this class stores no
         * year and checks no range.
         */
        public final static Property Birthdate = new Property(23, Integer.class, "birthdate", false, "BIRTHDATE");
        public final static Property Birthmonth = new Property(24, Integer.class, "birthmonth", false, "BIRTHMONTH");
        public final static Property Vendor_types_title = new Property(25, String.class, "vendor_types_title", false, "VENDOR_TYPES_TITLE");
        public final static Property Notification_preference = new Property(26, Integer.class, "notification_preference", false, "NOTIFICATION_PREFERENCE");
    }


    /**
     * Passes only the table configuration to AbstractDao, without a DaoSession.
     */
    public ContactDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the DaoSession to AbstractDao together with the table configuration.
     */
    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. The UNIQUE constraint
        // on CONTACT_ID makes a plain insert fail when another row already has the same
        // contact_id.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTACT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: contact_id
                "\"CONTACT_TYPE_ID\" INTEGER," + // 2: contact_type_id
                "\"IS_ACTIVE\" INTEGER," + // 3: is_active
                "\"VENDOR_TYPE_ID\" INTEGER," + // 4: vendor_type_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"FIRST_NAME\" TEXT," + // 7: first_name
                "\"LAST_NAME\" TEXT," + // 8: last_name
                "\"EMAIL_ADDRESS\" TEXT," + // 9: email_address
                "\"SECONDARY_EMAIL_ADDRESS\" TEXT," + // 10: secondary_email_address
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
                "\"USER_ID\" INTEGER," + // 21: user_id
                "\"PARENT_ID\" INTEGER," + // 22: parent_id
                "\"BIRTHDATE\" INTEGER," + // 23: birthdate
                "\"BIRTHMONTH\" INTEGER," + // 24: birthmonth
                "\"VENDOR_TYPES_TITLE\" TEXT," + // 25: vendor_types_title
                "\"NOTIFICATION_PREFERENCE\" INTEGER);"); // 26: notification_preference
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the DROP fails when the table is absent; with it, that case is a no-op.
        // Either way, every stored contact row is removed along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Resets every parameter to NULL first. The steps below skip the parameters of null
        // fields, so without this reset a reused statement would keep the previous entity's values
        // in those positions.
        stmt.clearBindings();

        // A null id is left unbound, so an insert passes NULL for _id and SQLite assigns the next
        // row id, which updateKeyAfterInsert then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a check because contact_id is a primitive long and its column is NOT NULL.
        stmt.bindLong(2, entity.getContact_id());

        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }

        // Integer values are widened to long for bindLong; SQLite stores them in the INTEGER
        // column either way.
        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindLong(4, is_active);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(5, vendor_type_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }

        // Strings go to TEXT columns. An empty string is bound as it is and stays distinct from
        // NULL.
        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(8, first_name);
        }

        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(9, last_name);
        }

        String email_address = entity.getEmail_address();
        if (email_address != null) {
            stmt.bindString(10, email_address);
        }

        String secondary_email_address = entity.getSecondary_email_address();
        if (secondary_email_address != null) {
            stmt.bindString(11, secondary_email_address);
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

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(22, user_id);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(23, parent_id);
        }

        Integer birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(24, birthdate);
        }

        Integer birthmonth = entity.getBirthmonth();
        if (birthmonth != null) {
            stmt.bindLong(25, birthmonth);
        }

        String vendor_types_title = entity.getVendor_types_title();
        if (vendor_types_title != null) {
            stmt.bindString(26, vendor_types_title);
        }

        // Parameter 27 is the last one and matches the 27 columns declared in createTable,
        // ordinals 0 through 26.
        Integer notification_preference = entity.getNotification_preference();
        if (notification_preference != null) {
            stmt.bindLong(27, notification_preference);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement. The parameter positions in the two methods must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // As in the other overload, contact_id at position 2 is the only field bound without a
        // null check.
        stmt.bindLong(2, entity.getContact_id());

        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }

        Integer is_active = entity.getIs_active();
        if (is_active != null) {
            stmt.bindLong(4, is_active);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(5, vendor_type_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }

        String first_name = entity.getFirst_name();
        if (first_name != null) {
            stmt.bindString(8, first_name);
        }

        String last_name = entity.getLast_name();
        if (last_name != null) {
            stmt.bindString(9, last_name);
        }

        String email_address = entity.getEmail_address();
        if (email_address != null) {
            stmt.bindString(10, email_address);
        }

        String secondary_email_address = entity.getSecondary_email_address();
        if (secondary_email_address != null) {
            stmt.bindString(11, secondary_email_address);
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

        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(22, user_id);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(23, parent_id);
        }

        Integer birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(24, birthdate);
        }

        Integer birthmonth = entity.getBirthmonth();
        if (birthmonth != null) {
            stmt.bindLong(25, birthmonth);
        }

        String vendor_types_title = entity.getVendor_types_title();
        if (vendor_types_title != null) {
            stmt.bindString(26, vendor_types_title);
        }

        Integer notification_preference = entity.getNotification_preference();
        if (notification_preference != null) {
            stmt.bindLong(27, notification_preference);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset+0. A NULL there yields a
        // null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        // Builds a new Contact from the columns starting at offset, so the same code works when
        // the contact's columns come after other columns in a joined row; with offset 5, for
        // instance, first_name is read from column 12. Each nullable column is checked with
        // isNull, so SQL NULL becomes a Java null.
        Contact entity = new Contact( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // contact_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contact_type_id
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // is_active
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vendor_type_id
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // first_name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_name
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email_address
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // secondary_email_address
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
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // user_id
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // parent_id
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // birthdate
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // birthmonth
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // vendor_types_title
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26) // notification_preference
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // Overwrites every field of an existing entity instead of creating a new one, reading the
        // same columns as the other readEntity. A field whose column is NULL is set to null rather
        // than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here, because the column's NOT NULL constraint means every
        // stored row has a value.
        entity.setContact_id(cursor.getLong(offset + 1));
        entity.setContact_type_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIs_active(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVendor_type_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFirst_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLast_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail_address(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSecondary_email_address(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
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
        entity.setUser_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setParent_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setBirthdate(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setBirthmonth(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setVendor_types_title(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNotification_preference(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // Copies the SQLite row id into the entity; since _id is INTEGER PRIMARY KEY, the row id
        // is the _id value. An insert that receives row id 42, for example, leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Contact entity) {
        // Tolerates null: a null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Contact entity) {
        // Expects a non-null entity. Returns true once an id has been set by hand or assigned by
        // an insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update operations to be used on contacts.
        return true;
    }

}
