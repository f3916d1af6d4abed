/*
 * Maps Inspector_Expense objects to rows of the INSPECTOR__EXPENSE SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id kept in the _id column. The static createTable and dropTable
 * build and remove the table, the two bindValues overloads write an entity's fourteen fields into
 * statement parameters, and readKey and the readEntity methods turn cursor columns back into
 * fields. Column order is shared by Properties, the CREATE TABLE text, the bind indexes and the
 * cursor offsets, so a column added or moved has to change in all four places together. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity.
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
 * DAO for table "INSPECTOR__EXPENSE".
*/
public class Inspector_ExpenseDao extends AbstractDao<Inspector_Expense, Long> {

    /**
     * Must stay identical to the quoted name in createTable and dropTable; changing one alone
     * points the DAO at a table that was never created.
     */
    public static final String TABLENAME = "INSPECTOR__EXPENSE";

    /**
     * Properties of entity Inspector_Expense.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag and column
         * name; the ordinal is the zero-based column position, so Amount at ordinal 4 is bound as
         * parameter 5 and read at cursor offset + 4. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Expense_id = new Property(1, Long.class, "expense_id", false, "EXPENSE_ID");
        public final static Property Company_id = new Property(2, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Expense_description = new Property(3, String.class, "expense_description", false, "EXPENSE_DESCRIPTION");
        public final static Property Amount = new Property(4, Double.class, "amount", false, "AMOUNT");
        public final static Property Receipt_url = new Property(5, String.class, "receipt_url", false, "RECEIPT_URL");
        public final static Property Expense_timestamp_utc = new Property(6, String.class, "expense_timestamp_utc", false, "EXPENSE_TIMESTAMP_UTC");
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Inspector_user_id = new Property(8, Long.class, "inspector_user_id", false, "INSPECTOR_USER_ID");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Expense_type = new Property(11, String.class, "expense_type", false, "EXPENSE_TYPE");
        public final static Property Inspection_id = new Property(12, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Inspection_no = new Property(13, String.class, "inspection_no", false, "INSPECTION_NO");
    }

    public Inspector_ExpenseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the configuration to AbstractDao; this one also passes the session
     * that owns the DAO.
     */
    public Inspector_ExpenseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so a call on an existing
        // table does nothing; with false a second call fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite never reuses an id after its row is deleted; EXPENSE_ID
        // is UNIQUE, so a second row with the same non-null expense_id fails with a constraint
        // error, while any number of rows may leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTOR__EXPENSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXPENSE_ID\" INTEGER UNIQUE ," + // 1: expense_id
                "\"COMPANY_ID\" INTEGER," + // 2: company_id
                "\"EXPENSE_DESCRIPTION\" TEXT," + // 3: expense_description
                "\"AMOUNT\" REAL," + // 4: amount
                "\"RECEIPT_URL\" TEXT," + // 5: receipt_url
                "\"EXPENSE_TIMESTAMP_UTC\" TEXT," + // 6: expense_timestamp_utc
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"INSPECTOR_USER_ID\" INTEGER," + // 8: inspector_user_id
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"EXPENSE_TYPE\" TEXT," + // 11: expense_type
                "\"INSPECTION_ID\" INTEGER," + // 12: inspection_id
                "\"INSPECTION_NO\" TEXT);"); // 13: inspection_no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws; with true it is a
        // no-op. Every row is lost when the table is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTOR__EXPENSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspector_Expense entity) {
        // Clearing first sets every parameter back to NULL, so if this statement was bound for an
        // earlier entity, a null field here leaves NULL instead of that entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are ordinals plus one because SQLite parameters count from 1; a null
        // id stays unbound, so on insert SQLite assigns the next AUTOINCREMENT value, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long expense_id = entity.getExpense_id();
        if (expense_id != null) {
            stmt.bindLong(2, expense_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        String expense_description = entity.getExpense_description();
        if (expense_description != null) {
            stmt.bindString(4, expense_description);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }
 
        String receipt_url = entity.getReceipt_url();
        if (receipt_url != null) {
            stmt.bindString(6, receipt_url);
        }
 
        String expense_timestamp_utc = entity.getExpense_timestamp_utc();
        if (expense_timestamp_utc != null) {
            stmt.bindString(7, expense_timestamp_utc);
        }
 
        // The Integer flag goes into an SQLite INTEGER through bindLong and comes back through
        // getInt in readEntity.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }
 
        Long inspector_user_id = entity.getInspector_user_id();
        if (inspector_user_id != null) {
            stmt.bindLong(9, inspector_user_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String expense_type = entity.getExpense_type();
        if (expense_type != null) {
            stmt.bindString(12, expense_type);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(13, inspection_id);
        }
 
        String inspection_no = entity.getInspection_no();
        if (inspection_no != null) {
            stmt.bindString(14, inspection_no);
        }
    }

    /**
     * Binds the same fields at the same indexes as the DatabaseStatement overload, for Android's
     * SQLiteStatement; a change to one overload has to be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspector_Expense entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long expense_id = entity.getExpense_id();
        if (expense_id != null) {
            stmt.bindLong(2, expense_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        String expense_description = entity.getExpense_description();
        if (expense_description != null) {
            stmt.bindString(4, expense_description);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(5, amount);
        }
 
        String receipt_url = entity.getReceipt_url();
        if (receipt_url != null) {
            stmt.bindString(6, receipt_url);
        }
 
        String expense_timestamp_utc = entity.getExpense_timestamp_utc();
        if (expense_timestamp_utc != null) {
            stmt.bindString(7, expense_timestamp_utc);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }
 
        Long inspector_user_id = entity.getInspector_user_id();
        if (inspector_user_id != null) {
            stmt.bindLong(9, inspector_user_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String expense_type = entity.getExpense_type();
        if (expense_type != null) {
            stmt.bindString(12, expense_type);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(13, inspection_id);
        }
 
        String inspection_no = entity.getInspection_no();
        if (inspection_no != null) {
            stmt.bindString(14, inspection_no);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first turns a NULL key column into a null Long rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspector_Expense readEntity(Cursor cursor, int offset) {
        // Builds a new entity from fourteen consecutive columns starting at offset; with offset 3,
        // id comes from column 3 and amount from column 7, so the row can sit after other columns
        // in a wider cursor. Each isNull check keeps a NULL column as null instead of a default
        // number.
        Inspector_Expense entity = new Inspector_Expense( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // expense_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // company_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expense_description
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // amount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receipt_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expense_timestamp_utc
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // inspector_user_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // expense_type
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // inspection_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // inspection_no
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspector_Expense entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null where
        // its column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExpense_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setExpense_description(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAmount(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setReceipt_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpense_timestamp_utc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setInspector_user_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setExpense_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInspection_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setInspection_no(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspector_Expense entity, long rowId) {
        // rowId is the value the insert returned; because _id is an INTEGER PRIMARY KEY it equals
        // the row's _id, so storing it lets a later update or delete find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspector_Expense entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspector_Expense entity) {
        // Unlike getKey this needs a non-null entity; it is true once an id has been set, for
        // example by an insert or a read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed to true for this type, matching an entity that exposes setId and takes its key
        // back after insert.
        return true;
    }

}
