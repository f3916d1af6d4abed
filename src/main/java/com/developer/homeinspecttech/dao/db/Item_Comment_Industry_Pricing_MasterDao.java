/*
 * Maps Item_Comment_Industry_Pricing_Master objects to and from rows of one SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable run DDL directly, the
 * two bindValues overloads copy an entity's thirteen fields into statement parameters, and readKey
 * plus the two readEntity overloads pull the same columns back from a cursor. The column list in
 * Properties, the CREATE TABLE text, the bind indices and the cursor offsets must stay in the same
 * order: a field with ordinal n is bound at parameter n + 1 and read from cursor column offset +
 * n. After an insert, updateKeyAfterInsert writes the new SQLite row id back into the entity.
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
 * DAO for table "ITEM__COMMENT__INDUSTRY__PRICING__MASTER".
*/
public class Item_Comment_Industry_Pricing_MasterDao extends AbstractDao<Item_Comment_Industry_Pricing_Master, Long> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "ITEM__COMMENT__INDUSTRY__PRICING__MASTER";

    /**
     * Properties of entity Item_Comment_Industry_Pricing_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument) and maps to
         * the "_id" column; every ordinal here equals the cursor column read by readEntity when
         * offset is 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared UNIQUE in createTable, so inserting a second row with the same non-null value
         * fails with a constraint error, while SQLite still allows any number of rows with NULL
         * here.
         */
        public final static Property Item_comment_industry_pricing_id = new Property(1, Long.class, "item_comment_industry_pricing_id", false, "ITEM_COMMENT_INDUSTRY_PRICING_ID");
        public final static Property Pricing_type = new Property(2, Integer.class, "pricing_type", false, "PRICING_TYPE");
        /**
         * Both prices are stored as REAL and read back with getDouble; this class enforces no
         * ordering between min and max.
         */
        public final static Property Min_price = new Property(3, Double.class, "min_price", false, "MIN_PRICE");
        public final static Property Max_price = new Property(4, Double.class, "max_price", false, "MAX_PRICE");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Both date columns are plain TEXT; the strings are stored and returned exactly as given,
         * with no parsing or formatting.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Item_comment_id = new Property(11, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Company_id = new Property(12, Long.class, "company_id", false, "COMPANY_ID");
    }


    /**
     * Builds the DAO from its config alone, without a DaoSession.
     */
    public Item_Comment_Industry_Pricing_MasterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the owning session to AbstractDao.
     */
    public Item_Comment_Industry_Pricing_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes "_id" the SQLite row id and stops ids of deleted
        // rows from being handed out again; the column order below must match the Properties
        // ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__INDUSTRY__PRICING__MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_INDUSTRY_PRICING_ID\" INTEGER UNIQUE ," + // 1: item_comment_industry_pricing_id
                "\"PRICING_TYPE\" INTEGER," + // 2: pricing_type
                "\"MIN_PRICE\" REAL," + // 3: min_price
                "\"MAX_PRICE\" REAL," + // 4: max_price
                "\"LABEL\" TEXT," + // 5: label
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"ITEM_COMMENT_ID\" INTEGER," + // 11: item_comment_id
                "\"COMPANY_ID\" INTEGER);"); // 12: company_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__INDUSTRY__PRICING__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Industry_Pricing_Master entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without this reset a null field would keep the previous entity's value; after
        // clearing, every unbound parameter is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and on insert SQLite then picks a fresh row id,
        // which updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_industry_pricing_id = entity.getItem_comment_industry_pricing_id();
        if (item_comment_industry_pricing_id != null) {
            stmt.bindLong(2, item_comment_industry_pricing_id);
        }
 
        // Integer fields are widened and bound with bindLong, because the statement has no
        // separate int binder.
        Integer pricing_type = entity.getPricing_type();
        if (pricing_type != null) {
            stmt.bindLong(3, pricing_type);
        }
 
        Double min_price = entity.getMin_price();
        if (min_price != null) {
            stmt.bindDouble(4, min_price);
        }
 
        Double max_price = entity.getMax_price();
        if (max_price != null) {
            stmt.bindDouble(5, max_price);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must be
     * changed together or the two binding paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Industry_Pricing_Master entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_industry_pricing_id = entity.getItem_comment_industry_pricing_id();
        if (item_comment_industry_pricing_id != null) {
            stmt.bindLong(2, item_comment_industry_pricing_id);
        }
 
        Integer pricing_type = entity.getPricing_type();
        if (pricing_type != null) {
            stmt.bindLong(3, pricing_type);
        }
 
        Double min_price = entity.getMin_price();
        if (min_price != null) {
            stmt.bindDouble(4, min_price);
        }
 
        Double max_price = entity.getMax_price();
        if (max_price != null) {
            stmt.bindDouble(5, max_price);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it is NULL, without
        // building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Industry_Pricing_Master readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's thirteen columns start later in a wider row: with offset
        // 13, id comes from column 13 and company_id from column 25.
        Item_Comment_Industry_Pricing_Master entity = new Item_Comment_Industry_Pricing_Master( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_industry_pricing_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // pricing_type
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // min_price
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // max_price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // item_comment_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // company_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Industry_Pricing_Master entity, int offset) {
        // Overwrites every field of the given entity, including setting a field to null when its
        // column is NULL, so no old value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_industry_pricing_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPricing_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMin_price(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setMax_price(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setItem_comment_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompany_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Industry_Pricing_Master entity, long rowId) {
        // rowId is the value SQLite reported for the inserted row; it becomes both the entity's id
        // and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Industry_Pricing_Master entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update rows of this table in place and to write keys
        // back into entities.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Item_Comment_Industry_Pricing_Master entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null entity; it
        // reports true once an id has been set or written back after insert.
        return entity.getId() != null;
    }

}
