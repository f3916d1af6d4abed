/*
 * Maps Item_Comment_Contractor objects to and from the ITEM__COMMENT__CONTRACTOR table through
 * greenDAO's AbstractDao, keyed by a Long in the _id column. Four places follow one column order,
 * 0 to 12: the Properties ordinals, the column list in createTable, the bind indexes in bindValues
 * and the cursor offsets in readEntity. A column that is added or moved must change all four
 * together. On write, bindValues fills a prepared statement from the entity's getters, and after
 * an insert updateKeyAfterInsert copies the new row id back into the entity. On read, readKey and
 * readEntity turn cursor columns into values, mapping SQL NULL to Java null.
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
 * DAO for table "ITEM__COMMENT__CONTRACTOR".
 */
public class Item_Comment_ContractorDao extends AbstractDao<Item_Comment_Contractor, Long> {

    /**
     * Table name as quoted in the DDL statements of createTable and dropTable.
     */
    public static final String TABLENAME = "ITEM__COMMENT__CONTRACTOR";

    /**
     * Properties of entity Item_Comment_Contractor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name; only Id is marked as the key, and its column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_contractor_id = new Property(1, Long.class, "item_comment_contractor_id", false, "ITEM_COMMENT_CONTRACTOR_ID");
        public final static Property Company_id = new Property(2, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(3, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(4, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Vendor_type_id = new Property(5, Long.class, "vendor_type_id", false, "VENDOR_TYPE_ID");
        public final static Property Contact_id = new Property(6, Long.class, "contact_id", false, "CONTACT_ID");
        /**
         * Integer fields are declared with Integer.class here but still use INTEGER columns, the
         * same SQLite type as the Long fields.
         */
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * The two date properties are String and map to TEXT columns, so queries compare them as
         * text, not as dates.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Standalone DAO without a session; the two-argument form ties it to a DaoSession.
     */
    public Item_Comment_ContractorDao(DaoConfig config) {
        super(config);
    }

    public Item_Comment_ContractorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign the key when none is bound; no column has a NOT
        // NULL constraint, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__CONTRACTOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_CONTRACTOR_ID\" INTEGER," + // 1: item_comment_contractor_id
                "\"COMPANY_ID\" INTEGER," + // 2: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 3: item_comment_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 4: item_comment_app_id
                "\"VENDOR_TYPE_ID\" INTEGER," + // 5: vendor_type_id
                "\"CONTACT_ID\" INTEGER," + // 6: contact_id
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"IS_MODIFIED\" INTEGER);"); // 12: is_modified
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__CONTRACTOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Contractor entity) {
        // The statement may be reused across entities, so earlier bindings are cleared first. A
        // field that is null here is then left unbound and stored as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the insert gets an AUTOINCREMENT key. For example, an
        // entity whose only non-null field is company_id 5 binds just index 3 to 5, and later
        // receives the new row id through updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind indexes are 1-based, one above the Property ordinal, so item_comment_contractor_id
        // with ordinal 1 goes to index 2.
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

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(5, item_comment_app_id);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(6, vendor_type_id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(7, contact_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long for binding; SQLite stores it as an integer either
            // way.
            stmt.bindLong(8, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Contractor entity) {
        // Same binding as the DatabaseStatement overload, but written against Android's
        // SQLiteStatement directly; the two must stay in step when columns change.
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

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(5, item_comment_app_id);
        }

        Long vendor_type_id = entity.getVendor_type_id();
        if (vendor_type_id != null) {
            stmt.bindLong(6, vendor_type_id);
        }

        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(7, contact_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. Offset is where this entity's columns begin in the
        // cursor: 0 for a plain query, higher when the cursor holds other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Item_Comment_Contractor readEntity(Cursor cursor, int offset) {
        // Builds a new entity from thirteen consecutive columns starting at offset, testing isNull
        // before each read so SQL NULL becomes Java null rather than 0; with offset 13, is_deleted
        // is read from column 20.
        Item_Comment_Contractor entity = new Item_Comment_Contractor(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_contractor_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // company_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item_comment_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // item_comment_app_id
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // vendor_type_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // contact_id
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // is_modified
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Contractor entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including id, so the
        // instance takes on the row's key; it uses the same column layout as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_contractor_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem_comment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setItem_comment_app_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setVendor_type_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setContact_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // is_deleted and is_modified are read with getInt to match their Integer fields, while the
        // other numeric columns use getLong.
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Contractor entity, long rowId) {
        // Called after an insert with the row id SQLite assigned; storing it in the entity means a
        // later update or delete of the same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Item_Comment_Contractor entity) {
        // Returns null for a null entity instead of throwing, and also returns null for an entity
        // that has no id set yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item_Comment_Contractor entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a false result
        // means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations on these entities, matched by the _id
        // key.
        return true;
    }

}
