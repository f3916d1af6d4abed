/*
 * Maps Agreement_Signature objects to rows of the AGREEMENT__SIGNATURE SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues overloads
 * write an entity's eleven fields into statement parameters 1 to 11, and readKey and the
 * readEntity methods read the same columns back from a cursor starting at a given offset. Column
 * order is shared by Properties, the CREATE TABLE text, the bind indexes and the entity's full
 * constructor, so these must change together. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity.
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
 * DAO for table "AGREEMENT__SIGNATURE".
 */
public class Agreement_SignatureDao extends AbstractDao<Agreement_Signature, Long> {

    /**
     * greenDAO uses this name for its generated queries, so it must match the quoted table name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "AGREEMENT__SIGNATURE";

    /**
     * Properties of entity Agreement_Signature.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's zero-based position in the table and in the cursor; the
         * bind parameter index is the ordinal plus one, e.g. Content has ordinal 7 and bind index
         * 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boxed Long, so this unique column may hold null.
         */
        public final static Property Signature_id = new Property(1, Long.class, "signature_id", false, "SIGNATURE_ID");
        public final static Property Customer_id = new Property(2, Long.class, "customer_id", false, "CUSTOMER_ID");
        public final static Property Inspection_id = new Property(3, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Inspection_agreement_id = new Property(4, Long.class, "inspection_agreement_id", false, "INSPECTION_AGREEMENT_ID");
        public final static Property Signature_file_path = new Property(5, String.class, "signature_file_path", false, "SIGNATURE_FILE_PATH");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Signature_datetime = new Property(8, String.class, "signature_datetime", false, "SIGNATURE_DATETIME");
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Inspector_id = new Property(10, Long.class, "inspector_id", false, "INSPECTOR_ID");
    }


    public Agreement_SignatureDao(DaoConfig config) {
        super(config);
    }

    public Agreement_SignatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table is a no-op; with false, SQLite
        // raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable. SQLite treats NULLs as distinct under UNIQUE, so
        // many rows may have no SIGNATURE_ID, while two rows both with, for example, 42 conflict
        // on a plain INSERT.
        db.execSQL("CREATE TABLE " + constraint + "\"AGREEMENT__SIGNATURE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SIGNATURE_ID\" INTEGER UNIQUE ," + // 1: signature_id
                "\"CUSTOMER_ID\" INTEGER," + // 2: customer_id
                "\"INSPECTION_ID\" INTEGER," + // 3: inspection_id
                "\"INSPECTION_AGREEMENT_ID\" INTEGER," + // 4: inspection_agreement_id
                "\"SIGNATURE_FILE_PATH\" TEXT," + // 5: signature_file_path
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"CONTENT\" TEXT," + // 7: content
                "\"SIGNATURE_DATETIME\" TEXT," + // 8: signature_datetime
                "\"IS_DELETED\" INTEGER," + // 9: is_deleted
                "\"INSPECTOR_ID\" INTEGER);"); // 10: inspector_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGREEMENT__SIGNATURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Agreement_Signature entity) {
        // The statement is reused for many entities, and null fields below are skipped rather than
        // bound. Clearing first turns those skipped parameters into NULL instead of values left
        // over from the previous entity.
        stmt.clearBindings();

        // Leaving parameter 1 NULL lets AUTOINCREMENT pick the key; updateKeyAfterInsert then
        // copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every field from here on is optional: a null value leaves its parameter NULL after
        // clearBindings.
        Long signature_id = entity.getSignature_id();
        if (signature_id != null) {
            stmt.bindLong(2, signature_id);
        }

        Long customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindLong(3, customer_id);
        }

        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }

        Long inspection_agreement_id = entity.getInspection_agreement_id();
        if (inspection_agreement_id != null) {
            stmt.bindLong(5, inspection_agreement_id);
        }

        // Text columns use bindString; the numeric ones use bindLong.
        String signature_file_path = entity.getSignature_file_path();
        if (signature_file_path != null) {
            stmt.bindString(6, signature_file_path);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String signature_datetime = entity.getSignature_datetime();
        if (signature_datetime != null) {
            stmt.bindString(9, signature_datetime);
        }

        // The Integer is widened to long for binding and read back with getInt.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }

        Long inspector_id = entity.getInspector_id();
        if (inspector_id != null) {
            stmt.bindLong(11, inspector_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Agreement_Signature entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long signature_id = entity.getSignature_id();
        if (signature_id != null) {
            stmt.bindLong(2, signature_id);
        }

        Long customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindLong(3, customer_id);
        }

        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }

        Long inspection_agreement_id = entity.getInspection_agreement_id();
        if (inspection_agreement_id != null) {
            stmt.bindLong(5, inspection_agreement_id);
        }

        String signature_file_path = entity.getSignature_file_path();
        if (signature_file_path != null) {
            stmt.bindString(6, signature_file_path);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }

        String signature_datetime = entity.getSignature_datetime();
        if (signature_datetime != null) {
            stmt.bindString(9, signature_datetime);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }

        Long inspector_id = entity.getInspector_id();
        if (inspector_id != null) {
            stmt.bindLong(11, inspector_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The _id column is the first of this table's columns, at offset + 0, and a NULL there
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Agreement_Signature readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position to the eleven-argument constructor, so their order must
        // follow that constructor's parameters. With offset 0, _id is cursor column 0 and
        // inspector_id column 10; with offset 5, they are columns 5 and 15.
        Agreement_Signature entity = new Agreement_Signature(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // signature_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // customer_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_agreement_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // signature_file_path
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // signature_datetime
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_deleted
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // inspector_id
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Agreement_Signature entity, int offset) {
        // Overwrites every field of an existing instance, including setting it to null where the
        // column is NULL, rather than creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSignature_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCustomer_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_agreement_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSignature_file_path(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The stored text is copied as is; no date parsing happens here.
        entity.setSignature_datetime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setInspector_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Agreement_Signature entity, long rowId) {
        // rowId is the key SQLite just assigned. Storing it makes hasKey true and lets later
        // updates or deletes target this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Agreement_Signature entity) {
        // Safe to call with null and returns null both for a null entity and for one not yet
        // inserted.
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
    public boolean hasKey(Agreement_Signature entity) {
        // Requires a non-null entity. A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao refill existing instances through the three-argument readEntity
        // instead of only constructing new ones.
        return true;
    }

}
