/*
 * Maps Item_Comment_Contractor_Master objects to and from one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. Properties fixes each column's ordinal,
 * and that ordinal drives both the 1-based bind index used when writing (ordinal + 1) and the
 * cursor column read (offset + ordinal). createTable must run before any query. The base class
 * then calls bindValues on insert or update, readEntity when reading rows, and
 * updateKeyAfterInsert after an insert.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Item_Comment_Contractor_MasterDao extends AbstractDao<Item_Comment_Contractor_Master, Long> {

    /**
     * This must match the quoted table name in createTable and dropTable, which spell it out again
     * rather than using this constant.
     */
    public static final String TABLENAME = "ITEM__COMMENT__CONTRACTOR__MASTER";

    /**
     * Properties of entity Item_Comment_Contractor_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key. Ordinals 0 to 10 must stay in step with the
         * column order in createTable, the bind indexes in both bindValues methods and the offsets
         * in readEntity, so adding a column means editing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is backed by a UNIQUE column, so inserting a second row with the same non-null
         * value fails with a constraint error. SQLite still allows many rows where it is NULL.
         */
        public final static Property Item_comment_contractor_id = new Property(1, Long.class, "item_comment_contractor_id", false, "ITEM_COMMENT_CONTRACTOR_ID");
        public final static Property Company_id = new Property(2, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(3, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Vendor_type_id = new Property(4, Long.class, "vendor_type_id", false, "VENDOR_TYPE_ID");
        public final static Property Contact_id = new Property(5, Long.class, "contact_id", false, "CONTACT_ID");
        /**
         * It is held as Integer and stored in an INTEGER column, so it is written with bindLong
         * and read back with getInt.
         */
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are kept as TEXT strings, so the DAO does no date parsing or formatting, and
         * ordering by these columns compares strings.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
    }

    public Item_Comment_Contractor_MasterDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to the base class; the single-argument constructor above leaves it unset.
     */
    public Item_Comment_Contractor_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL _id gets a
        // new id larger than any used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__CONTRACTOR__MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_CONTRACTOR_ID\" INTEGER UNIQUE ," + // 1: item_comment_contractor_id
                "\"COMPANY_ID\" INTEGER," + // 2: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 3: item_comment_id
                "\"VENDOR_TYPE_ID\" INTEGER," + // 4: vendor_type_id
                "\"CONTACT_ID\" INTEGER," + // 5: contact_id
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER);"); // 10: last_updated_by
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all rows. With ifExists false the statement fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__CONTRACTOR__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Contractor_Master entity) {
        // Prepared statements are reused, so clearing first makes every parameter not bound below
        // NULL instead of the previous entity's value. That is how null fields become NULL
        // columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL so SQLite assigns the key, and updateKeyAfterInsert then
            // copies it back into the entity.
            stmt.bindLong(1, id);
        }

        Long item_comment_contractor_id = entity.getItem_comment_contractor_id();
        if (item_comment_contractor_id != null) {
            stmt.bindLong(2, item_comment_contractor_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(5, vendor_type_id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(6, contact_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The bind index is ordinal + 1: Is_deleted has ordinal 6 and binds at 7. The Integer
            // widens to long.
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
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for a plain Android
     * SQLiteStatement. Any change to one overload must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Contractor_Master entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_comment_contractor_id = entity.getItem_comment_contractor_id();
        if (item_comment_contractor_id != null) {
            stmt.bindLong(2, item_comment_contractor_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(5, vendor_type_id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(6, contact_id);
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code works
        // when these columns follow others in a wider result. A NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Item_Comment_Contractor_Master readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and checked with isNull first, because
        // getLong and getInt return 0 for NULL. For example, with offset 3, create_date (ordinal
        // 7) is read from column 10.
        Item_Comment_Contractor_Master entity = new Item_Comment_Contractor_Master( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_contractor_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // company_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item_comment_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vendor_type_id
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // contact_id
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // last_updated_by
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Contractor_Master entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor path.
        // It overwrites every field, setting null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_contractor_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem_comment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVendor_type_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setContact_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Contractor_Master entity, long rowId) {
        // rowId is the row id SQLite reported for the insert, which for an INTEGER PRIMARY KEY
        // column equals _id. Writing it into the entity lets later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Item_Comment_Contractor_Master entity) {
        // A null entity gives a null key instead of throwing.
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
    public boolean hasKey(Item_Comment_Contractor_Master entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity. It
        // reports only whether an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that instances of this entity may be updated.
        return true;
    }

}
