/*
 * Maps Inspector_Expenses_Media objects to rows of the INSPECTOR__EXPENSES__MEDIA SQLite table
 * through greenDAO's AbstractDao, keyed by the Long id in _id. createTable and dropTable manage
 * the table, the bindValues overloads write ten fields into statement parameters, and readKey and
 * readEntity read them back from cursor columns. Properties, the CREATE TABLE column list, the
 * bind indexes and the cursor offsets all follow one column order and must change together. A row
 * relates to an expense only through the number stored in EXPENSE_ID.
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
 * DAO for table "INSPECTOR__EXPENSES__MEDIA".
*/
public class Inspector_Expenses_MediaDao extends AbstractDao<Inspector_Expenses_Media, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "INSPECTOR__EXPENSES__MEDIA";

    /**
     * Properties of entity Inspector_Expenses_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the zero-based column position: Media_type at ordinal 3 is bound as
         * parameter 4 and read at cursor offset + 3. Id alone is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspector_expenses_media_id = new Property(1, Long.class, "inspector_expenses_media_id", false, "INSPECTOR_EXPENSES_MEDIA_ID");
        public final static Property Receipt_url = new Property(2, String.class, "receipt_url", false, "RECEIPT_URL");
        public final static Property Media_type = new Property(3, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Expense_id = new Property(4, Long.class, "expense_id", false, "EXPENSE_ID");
        public final static Property Is_deleted = new Property(5, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_by = new Property(6, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Created_date = new Property(7, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Last_updated_by = new Property(8, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Last_updated_date = new Property(9, String.class, "last_updated_date", false, "LAST_UPDATED_DATE");
    }

    public Inspector_Expenses_MediaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass the configuration to AbstractDao; this one also passes the owning
     * session.
     */
    public Inspector_Expenses_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing; with false it
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the expense table, no column here is UNIQUE, so several rows may share an
        // INSPECTOR_EXPENSES_MEDIA_ID, and EXPENSE_ID has no foreign-key clause, so SQLite does
        // not check that a matching expense row exists.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTOR__EXPENSES__MEDIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTOR_EXPENSES_MEDIA_ID\" INTEGER," + // 1: inspector_expenses_media_id
                "\"RECEIPT_URL\" TEXT," + // 2: receipt_url
                "\"MEDIA_TYPE\" INTEGER," + // 3: media_type
                "\"EXPENSE_ID\" INTEGER," + // 4: expense_id
                "\"IS_DELETED\" INTEGER," + // 5: is_deleted
                "\"CREATED_BY\" INTEGER," + // 6: created_by
                "\"CREATED_DATE\" TEXT," + // 7: created_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 8: last_updated_by
                "\"LAST_UPDATED_DATE\" TEXT);"); // 9: last_updated_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; with true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTOR__EXPENSES__MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspector_Expenses_Media entity) {
        // Resetting all parameters to NULL keeps values from an earlier binding of this statement
        // out of fields that are null here.
        stmt.clearBindings();
 
        // Parameters count from 1, so each index is the property ordinal plus one; a null id is
        // left unbound so SQLite assigns a new AUTOINCREMENT value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspector_expenses_media_id = entity.getInspector_expenses_media_id();
        if (inspector_expenses_media_id != null) {
            stmt.bindLong(2, inspector_expenses_media_id);
        }
 
        String receipt_url = entity.getReceipt_url();
        if (receipt_url != null) {
            stmt.bindString(3, receipt_url);
        }
 
        // media_type and is_deleted are Integers stored through bindLong and read back with
        // getInt.
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(4, media_type);
        }
 
        Long expense_id = entity.getExpense_id();
        if (expense_id != null) {
            stmt.bindLong(5, expense_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(6, is_deleted);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(7, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(8, created_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(9, last_updated_by);
        }
 
        String last_updated_date = entity.getLast_updated_date();
        if (last_updated_date != null) {
            stmt.bindString(10, last_updated_date);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload field for field for Android's SQLiteStatement; keep
     * both in step when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspector_Expenses_Media entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspector_expenses_media_id = entity.getInspector_expenses_media_id();
        if (inspector_expenses_media_id != null) {
            stmt.bindLong(2, inspector_expenses_media_id);
        }
 
        String receipt_url = entity.getReceipt_url();
        if (receipt_url != null) {
            stmt.bindString(3, receipt_url);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(4, media_type);
        }
 
        Long expense_id = entity.getExpense_id();
        if (expense_id != null) {
            stmt.bindLong(5, expense_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(6, is_deleted);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(7, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(8, created_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(9, last_updated_by);
        }
 
        String last_updated_date = entity.getLast_updated_date();
        if (last_updated_date != null) {
            stmt.bindString(10, last_updated_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key becomes a null Long rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspector_Expenses_Media readEntity(Cursor cursor, int offset) {
        // Reads ten consecutive columns from offset; with offset 2, receipt_url is column 4 and
        // expense_id column 6. Each NULL column stays null in the new entity.
        Inspector_Expenses_Media entity = new Inspector_Expenses_Media( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspector_expenses_media_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // receipt_url
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // media_type
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // expense_id
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_deleted
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // created_by
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // created_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // last_updated_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // last_updated_date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspector_Expenses_Media entity, int offset) {
        // Replaces every field of the given entity, writing null where a column is NULL, so
        // nothing from its previous state remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspector_expenses_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReceipt_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedia_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setExpense_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setIs_deleted(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreated_by(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreated_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLast_updated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_updated_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspector_Expenses_Media entity, long rowId) {
        // The insert's rowId equals _id because _id is an INTEGER PRIMARY KEY; storing it lets
        // later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspector_Expenses_Media entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspector_Expenses_Media entity) {
        // Requires a non-null entity; true only once an id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed to true, consistent with updateKeyAfterInsert writing the key through setId.
        return true;
    }

}
