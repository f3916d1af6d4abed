/*
 * Maps Item_Comment_Summary_Master objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, which calls the methods here. Properties, the CREATE TABLE statement, both
 * bindValues overloads and both readEntity methods share one column order: ordinal n is SQL bind
 * index n+1 and cursor column offset+n, so a column added or moved must change in all of them
 * together. On insert the base class binds the entity, runs the statement, then hands the new row
 * id to updateKeyAfterInsert, so the object carries its key for later getKey, hasKey and update
 * calls.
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
 * DAO for table "ITEM__COMMENT__SUMMARY__MASTER".
 */
public class Item_Comment_Summary_MasterDao extends AbstractDao<Item_Comment_Summary_Master, Long> {

    /**
     * createTable and dropTable spell this name out again in their SQL, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "ITEM__COMMENT__SUMMARY__MASTER";

    /**
     * Properties of entity Item_Comment_Summary_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column position bindValues and readEntity rely on, and Id is the only
         * key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_summary_id = new Property(1, Long.class, "item_comment_summary_id", false, "ITEM_COMMENT_SUMMARY_ID");
        public final static Property Template_summary_id = new Property(2, Long.class, "template_summary_id", false, "TEMPLATE_SUMMARY_ID");
        public final static Property Company_id = new Property(3, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(4, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        /**
         * Is_deleted is the one Integer column: readEntity reads it with getInt, while bindValues
         * widens it to long for bindLong.
         */
        public final static Property Is_deleted = new Property(5, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are kept as String and stored as TEXT with no parsing here, so sorting or
         * comparing them depends on the text format callers write.
         */
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(8, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
    }

    /**
     * Builds the DAO without a DaoSession.
     */
    public Item_Comment_Summary_MasterDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also hands the DaoSession to the base class.
     */
    public Item_Comment_Summary_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives each row inserted with a NULL _id a new, higher id; UNIQUE makes a
        // second row with the same non-null ITEM_COMMENT_SUMMARY_ID fail with a constraint error,
        // though SQLite accepts many NULLs there.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__SUMMARY__MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_SUMMARY_ID\" INTEGER UNIQUE ," + // 1: item_comment_summary_id
                "\"TEMPLATE_SUMMARY_ID\" INTEGER," + // 2: template_summary_id
                "\"COMPANY_ID\" INTEGER," + // 3: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 4: item_comment_id
                "\"IS_DELETED\" INTEGER," + // 5: is_deleted
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 8: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER);"); // 9: last_updated_by
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__SUMMARY__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Summary_Master entity) {
        // The statement is reused across entities, so bindings are cleared first; otherwise a null
        // field would keep the previous entity's value instead of going in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and is written as NULL, so AUTOINCREMENT picks the key; a set id
        // is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_summary_id = entity.getItem_comment_summary_id();
        if (item_comment_summary_id != null) {
            stmt.bindLong(2, item_comment_summary_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(3, template_summary_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(5, item_comment_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // An Integer unboxes and widens to long here; an unbound slot leaves IS_DELETED NULL
            // rather than 0.
            stmt.bindLong(6, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Summary_Master entity) {
        // Mirrors the DatabaseStatement overload for Android's own statement type; both must bind
        // the same indexes in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_summary_id = entity.getItem_comment_summary_id();
        if (item_comment_summary_id != null) {
            stmt.bindLong(2, item_comment_summary_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(3, template_summary_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(5, item_comment_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(6, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; with offset 3, the id comes from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Summary_Master readEntity(Cursor cursor, int offset) {
        // Columns start at offset in the cursor row: offset 0 reads id from column 0, offset 10
        // reads id from column 10 and last_updated_by from column 19; the isNull checks keep a SQL
        // NULL as Java null instead of relying on what getLong returns for NULL.
        Item_Comment_Summary_Master entity = new Item_Comment_Summary_Master( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_summary_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_summary_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // company_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // item_comment_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_deleted
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // last_updated_by
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Summary_Master entity, int offset) {
        // Fills an existing object in place; every field is overwritten, including set to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_summary_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_summary_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompany_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setItem_comment_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIs_deleted(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLast_update_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Summary_Master entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's rowid is the _id value, so storing it keeps
        // the object and its row matched for later updates.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Summary_Master entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment_Summary_Master entity) {
        // Dereferences entity directly, so callers must pass a non-null object; a null id means
        // the object has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Entities here have setters for every column, which readEntity and updateKeyAfterInsert
        // use, so the DAO reports them as updatable.
        return true;
    }

}
