/*
 * Maps Item_Comment_Industry_Pricing objects to rows of one SQLite table through greenDAO's
 * AbstractDao, which calls the methods here to create and drop the table, bind fields to prepared
 * statements and turn cursor rows back into objects. Every method depends on one fixed column
 * order. Property ordinals 0 to 14 match the column order in createTable, bind positions are
 * ordinal plus one, and cursor reads are offset plus ordinal. Adding, removing or reordering a
 * column means changing the Properties list, the CREATE statement, both bindValues overloads and
 * both readEntity methods together.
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
 * DAO for table "ITEM__COMMENT__INDUSTRY__PRICING".
*/
public class Item_Comment_Industry_PricingDao extends AbstractDao<Item_Comment_Industry_Pricing, Long> {

    /**
     * Table name with doubled underscores; createTable and dropTable repeat the same name as a
     * literal, so a rename must change all three.
     */
    public static final String TABLENAME = "ITEM__COMMENT__INDUSTRY__PRICING";

    /**
     * Properties of entity Item_Comment_Industry_Pricing.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name; only Id is marked as the key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_industry_pricing_id = new Property(1, Long.class, "item_comment_industry_pricing_id", false, "ITEM_COMMENT_INDUSTRY_PRICING_ID");
        public final static Property Pricing_type = new Property(2, Integer.class, "pricing_type", false, "PRICING_TYPE");
        /**
         * Worked mapping: Min_price has ordinal 3, so bindValues binds it at position 4 and
         * readEntity reads it from cursor column offset + 3.
         */
        public final static Property Min_price = new Property(3, Double.class, "min_price", false, "MIN_PRICE");
        public final static Property Max_price = new Property(4, Double.class, "max_price", false, "MAX_PRICE");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Item_comment_id = new Property(11, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(12, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Company_id = new Property(13, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Is_modified = new Property(14, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public Item_Comment_Industry_PricingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also attaches the DaoSession this DAO belongs to.
     */
    public Item_Comment_Industry_PricingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement adds IF NOT EXISTS, so a second call on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the ordinals used everywhere else. "_id" is INTEGER PRIMARY
        // KEY AUTOINCREMENT, so SQLite assigns it when the insert leaves it NULL. The 15 other
        // columns have no NOT NULL constraint, matching the nullable wrapper types read back.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__INDUSTRY__PRICING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_INDUSTRY_PRICING_ID\" INTEGER," + // 1: item_comment_industry_pricing_id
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
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 12: item_comment_app_id
                "\"COMPANY_ID\" INTEGER," + // 13: company_id
                "\"IS_MODIFIED\" INTEGER);"); // 14: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement adds IF EXISTS, so dropping a table that is absent
        // does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__INDUSTRY__PRICING\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. SQLite parameters count from 1, so each
     * field goes to its ordinal plus one, from id at 1 to is_modified at 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Industry_Pricing entity) {
        // Statements are reused between entities. Clearing first makes any null field below stay
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound (NULL), so on insert SQLite's AUTOINCREMENT picks
        // the key and updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_industry_pricing_id = entity.getItem_comment_industry_pricing_id();
        if (item_comment_industry_pricing_id != null) {
            stmt.bindLong(2, item_comment_industry_pricing_id);
        }
 
        Integer pricing_type = entity.getPricing_type();
        if (pricing_type != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(3, pricing_type);
        }
 
        Double min_price = entity.getMin_price();
        if (min_price != null) {
            // Prices are stored as REAL via bindDouble. Nothing here checks that min_price is not
            // above max_price.
            stmt.bindDouble(4, min_price);
        }
 
        Double max_price = entity.getMax_price();
        if (max_price != null) {
            stmt.bindDouble(5, max_price);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            // Dates are handled as plain TEXT, bound and read back unparsed, like label.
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
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(13, item_comment_app_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(14, company_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
    }

    /**
     * Overload for Android's SQLiteStatement, with the same positions and null handling as the
     * DatabaseStatement version above. Any change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Industry_Pricing entity) {
        // Clears old parameters for the same reason as in the other overload, so skipped nulls
        // bind as NULL.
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
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(13, item_comment_app_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(14, company_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
    }

    /**
     * The key is the first column of the entity's block, at offset + 0. A NULL there gives a null
     * key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Item_Comment_Industry_Pricing readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 15 columns starting at offset. The arguments must follow
        // the entity constructor's parameter order, and each isNull check turns SQL NULL into a
        // Java null instead of 0 or 0.0.
        Item_Comment_Industry_Pricing entity = new Item_Comment_Industry_Pricing(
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
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // item_comment_app_id
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // company_id
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // is_modified
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, with the same column positions
     * and null handling as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Industry_Pricing entity, int offset) {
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
        entity.setItem_comment_app_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCompany_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_modified(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. The entity's id is set to it, so a
     * later update or delete finds the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Industry_Pricing entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Item_Comment_Industry_Pricing entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item_Comment_Industry_Pricing entity) {
        // True once the entity has an id, either given before insert or set by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Returning true marks this entity type as updateable for AbstractDao.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
