/*
 * Maps Inspection_Invoice objects to rows of the INSPECTION__INVOICE SQLite table through
 * greenDAO's AbstractDao, keyed by the Long held in column _id. The Properties ordinals, the
 * column order in createTable, the statement slots in both bindValues methods and the cursor
 * positions in both readEntity methods all follow the same eleven-column order, so they must
 * change together. A null field is left unbound on write and comes back as null on read. After an
 * insert, updateKeyAfterInsert copies the row id SQLite assigned back into the entity.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Inspection_InvoiceDao extends AbstractDao<Inspection_Invoice, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, or queries built from it
     * would target a table that was never created.
     */
    public static final String TABLENAME = "INSPECTION__INVOICE";

    /**
     * Properties of entity Inspection_Invoice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position in the table and in the cursor. Id
         * is the only one flagged as primary key, and it maps to "_id" rather than an uppercase
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable declares this column UNIQUE, so inserting a second row with the same
         * non-null value fails with a constraint error.
         */
        public final static Property Inspection_invoice_id = new Property(1, Long.class, "inspection_invoice_id", false, "INSPECTION_INVOICE_ID");
        public final static Property Invoice_no = new Property(2, String.class, "invoice_no", false, "INVOICE_NO");
        public final static Property Inspection_id = new Property(3, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Create_date = new Property(4, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(5, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(6, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(7, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Stored in an INTEGER column and read back with getInt, so it stays an Integer rather
         * than a boolean.
         */
        public final static Property Is_paid = new Property(8, Integer.class, "is_paid", false, "IS_PAID");
        public final static Property Company_id = new Property(9, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Invoice_note = new Property(10, String.class, "invoice_note", false, "INVOICE_NOTE");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to the
     * superclass.
     */
    public Inspection_InvoiceDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_InvoiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with id left null gets a
        // fresh row id from SQLite, which updateKeyAfterInsert then stores on the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__INVOICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_INVOICE_ID\" INTEGER UNIQUE ," + // 1: inspection_invoice_id
                "\"INVOICE_NO\" TEXT," + // 2: invoice_no
                "\"INSPECTION_ID\" INTEGER," + // 3: inspection_id
                "\"CREATE_DATE\" TEXT," + // 4: create_date
                "\"CREATED_BY\" INTEGER," + // 5: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 6: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 7: last_updated_by
                "\"IS_PAID\" INTEGER," + // 8: is_paid
                "\"COMPANY_ID\" INTEGER," + // 9: company_id
                "\"INVOICE_NOTE\" TEXT);"); // 10: invoice_note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__INVOICE\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so values from an earlier bind on the same statement do not carry
     * over into this row. Each non-null field then goes to slot ordinal plus one; for example
     * invoice_no, ordinal 2, goes to slot 3. A null field stays unbound and is written as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Invoice entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 NULL for an entity without an id is what lets SQLite pick the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_invoice_id = entity.getInspection_invoice_id();
        if (inspection_invoice_id != null) {
            stmt.bindLong(2, inspection_invoice_id);
        }
 
        String invoice_no = entity.getInvoice_no();
        if (invoice_no != null) {
            stmt.bindString(3, invoice_no);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(5, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(6, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(7, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(8, last_updated_by);
        }
 
        Integer is_paid = entity.getIs_paid();
        if (is_paid != null) {
            // The Integer is widened to long because the statement only offers bindLong for whole
            // numbers.
            stmt.bindLong(9, is_paid);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        String invoice_note = entity.getInvoice_note();
        if (invoice_note != null) {
            stmt.bindString(11, invoice_note);
        }
    }

    /**
     * Same slot mapping as the DatabaseStatement version, but for a plain Android SQLiteStatement;
     * both must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Invoice entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_invoice_id = entity.getInspection_invoice_id();
        if (inspection_invoice_id != null) {
            stmt.bindLong(2, inspection_invoice_id);
        }
 
        String invoice_no = entity.getInvoice_no();
        if (invoice_no != null) {
            stmt.bindString(3, invoice_no);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(5, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(6, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(7, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(8, last_updated_by);
        }
 
        Integer is_paid = entity.getIs_paid();
        if (is_paid != null) {
            stmt.bindLong(9, is_paid);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        String invoice_note = entity.getInvoice_note();
        if (invoice_note != null) {
            stmt.bindString(11, invoice_note);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Invoice readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so offset lets this entity's columns
        // start partway through a wider cursor row; with offset 3, invoice_no is read from cursor
        // column 5. isNull is checked before every getter so a NULL column reaches the entity as
        // null.
        Inspection_Invoice entity = new Inspection_Invoice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_invoice_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // invoice_no
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // create_date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // created_by
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // last_update_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // last_updated_by
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_paid
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // company_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // invoice_note
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Invoice entity, int offset) {
        // Overwrites every field of an existing entity in place, including setting fields to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_invoice_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInvoice_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspection_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCreate_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreated_by(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLast_update_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLast_updated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_paid(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCompany_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setInvoice_note(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Invoice entity, long rowId) {
        // Sets the entity's id to the row id of the insert and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Inspection_Invoice entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Inspection_Invoice entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
    
}
