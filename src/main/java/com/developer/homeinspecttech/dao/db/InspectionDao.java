/*
 * Maps Inspection objects to rows of the INSPECTION SQLite table through greenDAO's AbstractDao,
 * keyed by the nullable Long _id column. Properties fixes the order of the 23 columns. That one
 * order is used by createTable for the schema, by both bindValues overloads as statement
 * parameters 1 to 23, and by both readEntity methods as cursor columns offset+0 to offset+22. The
 * base class calls bindValues when writing and readKey or readEntity when reading, and after an
 * insert it calls updateKeyAfterInsert to copy the new row id into the entity. Adding, removing or
 * reordering a column therefore means editing all of these places together.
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
 * DAO for table "INSPECTION".
*/
public class InspectionDao extends AbstractDao<Inspection, Long> {

    /**
     * Name of the table this DAO works on. The SQL in createTable and dropTable spells the same
     * name as a quoted literal instead of reading this constant, so a rename must change both.
     */
    public static final String TABLENAME = "INSPECTION";

    /**
     * Properties of entity Inspection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property, a boxed Long so that a new entity can exist with no id yet. It is
         * stored in the _id column, not in a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long, so an entity always carries a value here, matching the NOT NULL UNIQUE
         * column. A field that was never set is written as 0.
         */
        public final static Property Inspection_id = new Property(1, long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Inspection_no = new Property(2, String.class, "inspection_no", false, "INSPECTION_NO");
        public final static Property Inspection_date = new Property(3, String.class, "inspection_date", false, "INSPECTION_DATE");
        public final static Property Starttime = new Property(4, String.class, "starttime", false, "STARTTIME");
        public final static Property Endtime = new Property(5, String.class, "endtime", false, "ENDTIME");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Integer properties such as this one are boxed, so a missing value is stored as SQL NULL
         * and read back as null rather than 0.
         */
        public final static Property Is_cancelled = new Property(7, Integer.class, "is_cancelled", false, "IS_CANCELLED");
        public final static Property Cancelled_comment = new Property(8, String.class, "cancelled_comment", false, "CANCELLED_COMMENT");
        public final static Property Cancelled_datetime = new Property(9, String.class, "cancelled_datetime", false, "CANCELLED_DATETIME");
        public final static Property Inspection_notes = new Property(10, String.class, "inspection_notes", false, "INSPECTION_NOTES");
        public final static Property Property_id = new Property(11, Long.class, "property_id", false, "PROPERTY_ID");
        public final static Property Create_date = new Property(12, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(13, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(14, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(15, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_deleted = new Property(16, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Appoinment_status = new Property(17, Integer.class, "appoinment_status", false, "APPOINMENT_STATUS");
        public final static Property External_inspection_no = new Property(18, String.class, "external_inspection_no", false, "EXTERNAL_INSPECTION_NO");
        public final static Property Is_insurance_carrier = new Property(19, Integer.class, "is_insurance_carrier", false, "IS_INSURANCE_CARRIER");
        public final static Property Parent_inspection_id = new Property(20, Long.class, "parent_inspection_id", false, "PARENT_INSPECTION_ID");
        public final static Property Is_dummy = new Property(21, Integer.class, "is_dummy", false, "IS_DUMMY");
        /**
         * Last property, ordinal 22. Its bind index is 23 and its cursor column is offset+22.
         */
        public final static Property Is_confirm_date_time = new Property(22, Integer.class, "is_confirm_date_time", false, "IS_CONFIRM_DATE_TIME");
    }


    /**
     * Creates a DAO with no session. DaoConfig supplies the table and column metadata that the
     * base class uses to build its statements.
     */
    public InspectionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also ties the DAO to the DaoSession passed in.
     */
    public InspectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS "; with false,
        // creating a table that already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and AUTOINCREMENT stops the
        // ids of deleted rows from being reused. INSPECTION_ID is NOT NULL UNIQUE, so a plain
        // insert of a second row with the same inspection_id fails with a constraint error. Column
        // order here must stay equal to the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_ID\" INTEGER NOT NULL UNIQUE ," + // 1: inspection_id
                "\"INSPECTION_NO\" TEXT," + // 2: inspection_no
                "\"INSPECTION_DATE\" TEXT," + // 3: inspection_date
                "\"STARTTIME\" TEXT," + // 4: starttime
                "\"ENDTIME\" TEXT," + // 5: endtime
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"IS_CANCELLED\" INTEGER," + // 7: is_cancelled
                "\"CANCELLED_COMMENT\" TEXT," + // 8: cancelled_comment
                "\"CANCELLED_DATETIME\" TEXT," + // 9: cancelled_datetime
                "\"INSPECTION_NOTES\" TEXT," + // 10: inspection_notes
                "\"PROPERTY_ID\" INTEGER," + // 11: property_id
                "\"CREATE_DATE\" TEXT," + // 12: create_date
                "\"CREATED_BY\" INTEGER," + // 13: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 14: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 15: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 16: is_deleted
                "\"APPOINMENT_STATUS\" INTEGER," + // 17: appoinment_status
                "\"EXTERNAL_INSPECTION_NO\" TEXT," + // 18: external_inspection_no
                "\"IS_INSURANCE_CARRIER\" INTEGER," + // 19: is_insurance_carrier
                "\"PARENT_INSPECTION_ID\" INTEGER," + // 20: parent_inspection_id
                "\"IS_DUMMY\" INTEGER," + // 21: is_dummy
                "\"IS_CONFIRM_DATE_TIME\" INTEGER);"); // 22: is_confirm_date_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error. With
        // true, the statement does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION\"";
        db.execSQL(sql);
    }

    /**
     * Copies every entity field into the insert or update statement in column order and leaves
     * null fields unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection entity) {
        // Statements are reused from one entity to the next, so old values must be cleared first.
        // Otherwise a null field below, which is simply not bound, would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next _id on insert.
        if (id != null) {
            // A parameter index is the Properties ordinal plus one, because SQLite parameters
            // start at 1. For example, Id has ordinal 0 and binds to 1, and Is_confirm_date_time
            // has ordinal 22 and binds to 23.
            stmt.bindLong(1, id);
        }
        // Bound every time with no null check, because the getter returns a primitive long.
        stmt.bindLong(2, entity.getInspection_id());
 
        String inspection_no = entity.getInspection_no();
        if (inspection_no != null) {
            // Text columns are bound as strings. An empty string is stored as it is, not as NULL.
            stmt.bindString(3, inspection_no);
        }
 
        String inspection_date = entity.getInspection_date();
        if (inspection_date != null) {
            stmt.bindString(4, inspection_date);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(5, starttime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Integer is_cancelled = entity.getIs_cancelled();
        if (is_cancelled != null) {
            // Integer values are widened to long for bindLong; readEntity reads them back with
            // getInt.
            stmt.bindLong(8, is_cancelled);
        }
 
        String cancelled_comment = entity.getCancelled_comment();
        if (cancelled_comment != null) {
            stmt.bindString(9, cancelled_comment);
        }
 
        String cancelled_datetime = entity.getCancelled_datetime();
        if (cancelled_datetime != null) {
            stmt.bindString(10, cancelled_datetime);
        }
 
        String inspection_notes = entity.getInspection_notes();
        if (inspection_notes != null) {
            stmt.bindString(11, inspection_notes);
        }
 
        Long property_id = entity.getProperty_id();
        if (property_id != null) {
            stmt.bindLong(12, property_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(13, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(15, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(16, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(17, is_deleted);
        }
 
        Integer appoinment_status = entity.getAppoinment_status();
        if (appoinment_status != null) {
            stmt.bindLong(18, appoinment_status);
        }
 
        String external_inspection_no = entity.getExternal_inspection_no();
        if (external_inspection_no != null) {
            stmt.bindString(19, external_inspection_no);
        }
 
        Integer is_insurance_carrier = entity.getIs_insurance_carrier();
        if (is_insurance_carrier != null) {
            stmt.bindLong(20, is_insurance_carrier);
        }
 
        Long parent_inspection_id = entity.getParent_inspection_id();
        if (parent_inspection_id != null) {
            stmt.bindLong(21, parent_inspection_id);
        }
 
        Integer is_dummy = entity.getIs_dummy();
        if (is_dummy != null) {
            stmt.bindLong(22, is_dummy);
        }
 
        Integer is_confirm_date_time = entity.getIs_confirm_date_time();
        if (is_confirm_date_time != null) {
            stmt.bindLong(23, is_confirm_date_time);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the raw Android
     * SQLiteStatement. Both must stay identical, or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection entity) {
        // Cleared for the same reason as in the other overload: a skipped null field must not
        // inherit an earlier entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same unconditional bind as in the other overload, since the value can never be null.
        stmt.bindLong(2, entity.getInspection_id());
 
        String inspection_no = entity.getInspection_no();
        if (inspection_no != null) {
            stmt.bindString(3, inspection_no);
        }
 
        String inspection_date = entity.getInspection_date();
        if (inspection_date != null) {
            stmt.bindString(4, inspection_date);
        }
 
        String starttime = entity.getStarttime();
        if (starttime != null) {
            stmt.bindString(5, starttime);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Integer is_cancelled = entity.getIs_cancelled();
        if (is_cancelled != null) {
            stmt.bindLong(8, is_cancelled);
        }
 
        String cancelled_comment = entity.getCancelled_comment();
        if (cancelled_comment != null) {
            stmt.bindString(9, cancelled_comment);
        }
 
        String cancelled_datetime = entity.getCancelled_datetime();
        if (cancelled_datetime != null) {
            stmt.bindString(10, cancelled_datetime);
        }
 
        String inspection_notes = entity.getInspection_notes();
        if (inspection_notes != null) {
            stmt.bindString(11, inspection_notes);
        }
 
        Long property_id = entity.getProperty_id();
        if (property_id != null) {
            stmt.bindLong(12, property_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(13, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(15, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(16, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(17, is_deleted);
        }
 
        Integer appoinment_status = entity.getAppoinment_status();
        if (appoinment_status != null) {
            stmt.bindLong(18, appoinment_status);
        }
 
        String external_inspection_no = entity.getExternal_inspection_no();
        if (external_inspection_no != null) {
            stmt.bindString(19, external_inspection_no);
        }
 
        Integer is_insurance_carrier = entity.getIs_insurance_carrier();
        if (is_insurance_carrier != null) {
            stmt.bindLong(20, is_insurance_carrier);
        }
 
        Long parent_inspection_id = entity.getParent_inspection_id();
        if (parent_inspection_id != null) {
            stmt.bindLong(21, parent_inspection_id);
        }
 
        Integer is_dummy = entity.getIs_dummy();
        if (is_dummy != null) {
            stmt.bindLong(22, is_dummy);
        }
 
        Integer is_confirm_date_time = entity.getIs_confirm_date_time();
        if (is_confirm_date_time != null) {
            stmt.bindLong(23, is_confirm_date_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset+0. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order.
        // For example, with offset 0, cursor column 3 becomes inspection_date. inspection_id is
        // read with getLong and no isNull check because its column is NOT NULL.
        Inspection entity = new Inspection(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // inspection_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inspection_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspection_date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // starttime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endtime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_cancelled
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cancelled_comment
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cancelled_datetime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inspection_notes
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // property_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // create_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // created_by
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // last_update_date
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // last_updated_by
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_deleted
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // appoinment_status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // external_inspection_no
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // is_insurance_carrier
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // parent_inspection_id
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // is_dummy
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // is_confirm_date_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection entity, int offset) {
        // Refills an existing entity in place instead of creating a new one. Every field is
        // overwritten, and columns that are NULL set the matching field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_id(cursor.getLong(offset + 1));
        entity.setInspection_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspection_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStarttime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIs_cancelled(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCancelled_comment(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCancelled_datetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInspection_notes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProperty_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreate_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setLast_update_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLast_updated_by(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setIs_deleted(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAppoinment_status(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setExternal_inspection_no(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_insurance_carrier(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setParent_inspection_id(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setIs_dummy(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // Last column read for this entity is offset+22, so any columns the cursor holds after
        // this entity begin at offset+23.
        entity.setIs_confirm_date_time(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection entity, long rowId) {
        // Because _id aliases the rowid, the rowId returned by the insert is the new _id. Storing
        // it on the entity lets later updates and deletes find the same row.
        entity.setId(rowId);
        // Returned so that the base class can use the same value as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity. A new
        // entity that has no id yet returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
