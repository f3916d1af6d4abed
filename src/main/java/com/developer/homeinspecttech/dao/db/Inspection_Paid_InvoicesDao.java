/*
 * Maps Inspection_Paid_Invoices objects to and from rows of one SQLite table, using greenDAO's
 * AbstractDao for the shared insert, update, load and query logic. Four orderings have to agree
 * exactly: the ordinals in Properties, the column order in createTable, the 1-based parameter
 * indexes in both bindValues methods, and the cursor offsets in both readEntity methods. Adding,
 * removing or reordering a column means changing all four together. After an insert,
 * updateKeyAfterInsert stores the generated row id on the entity, and getKey and hasKey then
 * report that id.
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
 * DAO for table "INSPECTION__PAID__INVOICES".
 */
public class Inspection_Paid_InvoicesDao extends AbstractDao<Inspection_Paid_Invoices, Long> {

    /**
     * Must match the quoted table name written into the SQL in createTable and dropTable.
     */
    public static final String TABLENAME = "INSPECTION__PAID__INVOICES";

    /**
     * Properties of entity Inspection_Paid_Invoices.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as the primary key; it maps to the "_id" column. Its ordinal 0
         * matches cursor offset+0 and bind parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A plain nullable column that is separate from the local "_id" key; nothing in this DAO
         * fills it in or checks that it is unique.
         */
        public final static Property Inspection_paid_invoice_id = new Property(1, Long.class, "inspection_paid_invoice_id", false, "INSPECTION_PAID_INVOICE_ID");
        public final static Property Inspection_invoice_id = new Property(2, Long.class, "inspection_invoice_id", false, "INSPECTION_INVOICE_ID");
        public final static Property Paid_invoice_no = new Property(3, String.class, "paid_invoice_no", false, "PAID_INVOICE_NO");
        public final static Property Transaction_id = new Property(4, Long.class, "transaction_id", false, "TRANSACTION_ID");
        /**
         * Integer-typed properties are stored as SQLite INTEGER, written with bindLong and read
         * back with getInt.
         */
        public final static Property Transaction_mode_type = new Property(5, Integer.class, "transaction_mode_type", false, "TRANSACTION_MODE_TYPE");
        public final static Property Cheque_number = new Property(6, String.class, "cheque_number", false, "CHEQUE_NUMBER");
        public final static Property Paid_date = new Property(7, String.class, "paid_date", false, "PAID_DATE");
        /**
         * Double-typed properties are stored as REAL, written with bindDouble and read with
         * getDouble.
         */
        public final static Property Amount = new Property(8, Double.class, "amount", false, "AMOUNT");
        public final static Property Company_id = new Property(9, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(11, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(12, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(13, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Flags are kept as nullable Integer rather than boolean, so a stored NULL stays distinct
         * from 0 when the row is read.
         */
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_refund = new Property(15, Integer.class, "is_refund", false, "IS_REFUND");
        public final static Property Convenience_fees = new Property(16, Double.class, "convenience_fees", false, "CONVENIENCE_FEES");
    }


    /**
     * Builds a DAO without a session.
     */
    public Inspection_Paid_InvoicesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession.
     */
    public Inspection_Paid_InvoicesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is prepended, so calling this on a database
        // that already has the table does nothing; when it is false, the CREATE fails if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in Properties ordinal order. AUTOINCREMENT on "_id" makes SQLite
        // hand out ids that are not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__PAID__INVOICES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_PAID_INVOICE_ID\" INTEGER," + // 1: inspection_paid_invoice_id
                "\"INSPECTION_INVOICE_ID\" INTEGER," + // 2: inspection_invoice_id
                "\"PAID_INVOICE_NO\" TEXT," + // 3: paid_invoice_no
                "\"TRANSACTION_ID\" INTEGER," + // 4: transaction_id
                "\"TRANSACTION_MODE_TYPE\" INTEGER," + // 5: transaction_mode_type
                "\"CHEQUE_NUMBER\" TEXT," + // 6: cheque_number
                "\"PAID_DATE\" TEXT," + // 7: paid_date
                "\"AMOUNT\" REAL," + // 8: amount
                "\"COMPANY_ID\" INTEGER," + // 9: company_id
                "\"CREATE_DATE\" TEXT," + // 10: create_date
                "\"CREATED_BY\" INTEGER," + // 11: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 12: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 13: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"IS_REFUND\" INTEGER," + // 15: is_refund
                "\"CONVENIENCE_FEES\" REAL);"); // 16: convenience_fees
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error; with it false, the
        // DROP fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__PAID__INVOICES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Paid_Invoices entity) {
        // Clearing first matters when a statement is reused: a field that is null for this entity
        // is skipped below, and without the clear its slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Each parameter index is the property ordinal plus 1, because SQL parameters are
            // 1-based; for example, amount has ordinal 8 and binds at 9. When id is null, the
            // "_id" parameter stays NULL and SQLite assigns the key.
            stmt.bindLong(1, id);
        }
 
        Long inspection_paid_invoice_id = entity.getInspection_paid_invoice_id();
        if (inspection_paid_invoice_id != null) {
            stmt.bindLong(2, inspection_paid_invoice_id);
        }
 
        Long inspection_invoice_id = entity.getInspection_invoice_id();
        if (inspection_invoice_id != null) {
            stmt.bindLong(3, inspection_invoice_id);
        }
 
        String paid_invoice_no = entity.getPaid_invoice_no();
        if (paid_invoice_no != null) {
            stmt.bindString(4, paid_invoice_no);
        }
 
        Long transaction_id = entity.getTransaction_id();
        if (transaction_id != null) {
            stmt.bindLong(5, transaction_id);
        }
 
        Integer transaction_mode_type = entity.getTransaction_mode_type();
        if (transaction_mode_type != null) {
            // Integer values are widened to long, because the statement binds every SQL integer as
            // long.
            stmt.bindLong(6, transaction_mode_type);
        }
 
        String cheque_number = entity.getCheque_number();
        if (cheque_number != null) {
            stmt.bindString(7, cheque_number);
        }
 
        String paid_date = entity.getPaid_date();
        if (paid_date != null) {
            stmt.bindString(8, paid_date);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            // Skipping a null amount leaves the parameter NULL, which differs from binding 0.0.
            stmt.bindDouble(9, amount);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer is_refund = entity.getIs_refund();
        if (is_refund != null) {
            stmt.bindLong(16, is_refund);
        }
 
        Double convenience_fees = entity.getConvenience_fees();
        if (convenience_fees != null) {
            stmt.bindDouble(17, convenience_fees);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * methods have to stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Paid_Invoices entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_paid_invoice_id = entity.getInspection_paid_invoice_id();
        if (inspection_paid_invoice_id != null) {
            stmt.bindLong(2, inspection_paid_invoice_id);
        }
 
        Long inspection_invoice_id = entity.getInspection_invoice_id();
        if (inspection_invoice_id != null) {
            stmt.bindLong(3, inspection_invoice_id);
        }
 
        String paid_invoice_no = entity.getPaid_invoice_no();
        if (paid_invoice_no != null) {
            stmt.bindString(4, paid_invoice_no);
        }
 
        Long transaction_id = entity.getTransaction_id();
        if (transaction_id != null) {
            stmt.bindLong(5, transaction_id);
        }
 
        Integer transaction_mode_type = entity.getTransaction_mode_type();
        if (transaction_mode_type != null) {
            stmt.bindLong(6, transaction_mode_type);
        }
 
        String cheque_number = entity.getCheque_number();
        if (cheque_number != null) {
            stmt.bindString(7, cheque_number);
        }
 
        String paid_date = entity.getPaid_date();
        if (paid_date != null) {
            stmt.bindString(8, paid_date);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(9, amount);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(10, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer is_refund = entity.getIs_refund();
        if (is_refund != null) {
            stmt.bindLong(16, is_refund);
        }
 
        Double convenience_fees = entity.getConvenience_fees();
        if (convenience_fees != null) {
            stmt.bindDouble(17, convenience_fees);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. Only the first of them,
        // the "_id" value, is read, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Paid_Invoices readEntity(Cursor cursor, int offset) {
        // Reads 17 consecutive columns starting at offset; with offset 3, id comes from column 3
        // and convenience_fees from column 19. The isNull checks keep SQL NULL as Java null
        // instead of a primitive default such as 0.
        Inspection_Paid_Invoices entity = new Inspection_Paid_Invoices( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_paid_invoice_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_invoice_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paid_invoice_no
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // transaction_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // transaction_mode_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cheque_number
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // paid_date
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // amount
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // company_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // created_by
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_update_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // last_updated_by
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_refund
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16) // convenience_fees
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Paid_Invoices entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_paid_invoice_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_invoice_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPaid_invoice_no(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTransaction_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTransaction_mode_type(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCheque_number(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPaid_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAmount(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setCompany_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLast_update_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_updated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_refund(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setConvenience_fees(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Paid_Invoices entity, long rowId) {
        // Writes the row id that SQLite produced into the entity, so that later updates and
        // deletes can find the row, and returns the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Paid_Invoices entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Inspection_Paid_Invoices entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run UPDATE statements for these entities.
        return true;
    }
    
}
