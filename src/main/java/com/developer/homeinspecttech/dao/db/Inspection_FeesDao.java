/*
 * Maps Inspection_Fees objects to rows of the INSPECTION__FEES SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the parameter indexes in
 * both bindValues overloads and the cursor offsets in readKey and both readEntity methods all
 * describe the same thirteen columns, so they must change together. Writes flow from the entity
 * through bindValues into a statement. Reads flow from a cursor through readEntity into a new or
 * existing entity, and after an insert updateKeyAfterInsert copies the new row id back. Null
 * fields become SQL NULL and come back as null.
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
 * DAO for table "INSPECTION__FEES".
*/
public class Inspection_FeesDao extends AbstractDao<Inspection_Fees, Long> {

    /**
     * Lets queries and callers name the table without repeating the quoted string used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "INSPECTION__FEES";

    /**
     * Properties of entity Inspection_Fees.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds column ordinal, Java type, field name, primary-key flag and column
         * name; only Id is flagged as key, mapped to _id. The ordinal is the cursor offset
         * readEntity uses and one less than the parameter index bindValues uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as primitive long, so it is never null: bindValues always binds it and readEntity
         * reads it without a null check.
         */
        public final static Property Inspection_fees_id = new Property(1, long.class, "inspection_fees_id", false, "INSPECTION_FEES_ID");
        public final static Property Inspection_fees_type = new Property(2, String.class, "inspection_fees_type", false, "INSPECTION_FEES_TYPE");
        public final static Property Global_id = new Property(3, Long.class, "global_id", false, "GLOBAL_ID");
        public final static Property Inspection_id = new Property(4, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Fees_type = new Property(7, String.class, "fees_type", false, "FEES_TYPE");
        public final static Property Amount = new Property(8, Double.class, "amount", false, "AMOUNT");
        public final static Property Computed = new Property(9, Double.class, "computed", false, "COMPUTED");
        public final static Property Actual = new Property(10, Double.class, "actual", false, "ACTUAL");
        public final static Property Is_set = new Property(11, Boolean.class, "is_set", false, "IS_SET");
        public final static Property Quantity = new Property(12, Integer.class, "quantity", false, "QUANTITY");
    };


    public Inspection_FeesDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_FeesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INSPECTION_FEES_ID is NOT NULL UNIQUE, so inserting a second row with the same value
        // fails with a constraint error; AUTOINCREMENT makes SQLite give a row inserted with a
        // null _id a key larger than any used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__FEES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_FEES_ID\" INTEGER NOT NULL UNIQUE ," + // 1: inspection_fees_id
                "\"INSPECTION_FEES_TYPE\" TEXT," + // 2: inspection_fees_type
                "\"GLOBAL_ID\" INTEGER," + // 3: global_id
                "\"INSPECTION_ID\" INTEGER," + // 4: inspection_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"TITLE\" TEXT," + // 6: title
                "\"FEES_TYPE\" TEXT," + // 7: fees_type
                "\"AMOUNT\" REAL," + // 8: amount
                "\"COMPUTED\" REAL," + // 9: computed
                "\"ACTUAL\" REAL," + // 10: actual
                "\"IS_SET\" INTEGER," + // 11: is_set
                "\"QUANTITY\" INTEGER);"); // 12: quantity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__FEES\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity through greenDAO's Database abstraction; parameter n carries the column
     * with ordinal n-1. clearBindings runs first so a parameter skipped because its field is null
     * is NULL, not a value left from an earlier use of the statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Fees entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInspection_fees_id());
 
        String inspection_fees_type = entity.getInspection_fees_type();
        if (inspection_fees_type != null) {
            stmt.bindString(3, inspection_fees_type);
        }
 
        Long global_id = entity.getGlobal_id();
        if (global_id != null) {
            stmt.bindLong(4, global_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(5, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String fees_type = entity.getFees_type();
        if (fees_type != null) {
            stmt.bindString(8, fees_type);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(9, amount);
        }
 
        Double computed = entity.getComputed();
        if (computed != null) {
            stmt.bindDouble(10, computed);
        }
 
        Double actual = entity.getActual();
        if (actual != null) {
            stmt.bindDouble(11, actual);
        }
 
        Boolean is_set = entity.getIs_set();
        if (is_set != null) {
            // Stores true as 1 and false as 0; e.g. is_set = false binds 0L to parameter 12.
            stmt.bindLong(12, is_set ? 1L: 0L);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(13, quantity);
        }
    }

    /**
     * Same binding on a raw Android SQLiteStatement; AbstractDao may use either overload, so both
     * must bind identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Fees entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInspection_fees_id());
 
        String inspection_fees_type = entity.getInspection_fees_type();
        if (inspection_fees_type != null) {
            stmt.bindString(3, inspection_fees_type);
        }
 
        Long global_id = entity.getGlobal_id();
        if (global_id != null) {
            stmt.bindLong(4, global_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(5, inspection_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String fees_type = entity.getFees_type();
        if (fees_type != null) {
            stmt.bindString(8, fees_type);
        }
 
        Double amount = entity.getAmount();
        if (amount != null) {
            stmt.bindDouble(9, amount);
        }
 
        Double computed = entity.getComputed();
        if (computed != null) {
            stmt.bindDouble(10, computed);
        }
 
        Double actual = entity.getActual();
        if (actual != null) {
            stmt.bindDouble(11, actual);
        }
 
        Boolean is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(12, is_set ? 1L: 0L);
        }
 
        Integer quantity = entity.getQuantity();
        if (quantity != null) {
            stmt.bindLong(13, quantity);
        }
    }

    /**
     * Reads only _id at the given offset, returning null when it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Fees readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so a plain row is read with
        // offset 0 and wider results with a larger offset. Nullable columns are tested with isNull
        // first because Cursor's numeric getters cannot return null. is_set is read with getShort
        // and any nonzero value becomes true.
        Inspection_Fees entity = new Inspection_Fees( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // inspection_fees_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inspection_fees_type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // global_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fees_type
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // amount
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // computed
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // actual
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // is_set
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // quantity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Fees entity, int offset) {
        // Overwrites every field of the given entity with the same mapping as the constructor
        // form; columns holding NULL set their field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without a null check, relying on the column's NOT NULL constraint from createTable.
        entity.setInspection_fees_id(cursor.getLong(offset + 1));
        entity.setInspection_fees_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGlobal_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFees_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAmount(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setComputed(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setActual(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setIs_set(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setQuantity(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Fees entity, long rowId) {
        // rowId is the id SQLite returned for the insert; e.g. the first insert into an empty
        // table gives 1, so getId() then returns 1 and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Fees entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection_Fees entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument; an entity
        // never inserted (id null) reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling AbstractDao that these entities can have fields and key set after
        // construction, which updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
