/*
 * Maps Priority_Summary objects to rows of the PRIORITY__SUMMARY SQLite table through greenDAO's
 * AbstractDao, which calls the methods here when it inserts, updates, loads or deletes. Properties
 * fixes each field's ordinal, and createTable lays the columns out in that same order. The
 * bindValues overloads write fields to 1-based statement slots (ordinal plus one), and the
 * readEntity overloads read them back from cursor columns at offset plus ordinal. These lists must
 * stay aligned, so adding or moving a column means changing Properties, createTable, both
 * bindValues methods and both readEntity methods together. The table has to exist, via
 * createTable, before rows are read or written.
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
 * The Long key type matches the _id column, and a null key means the entity has no row yet.
 */
public class Priority_SummaryDao extends AbstractDao<Priority_Summary, Long> {

    /**
     * createTable and dropTable repeat this name as a literal rather than using the constant, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "PRIORITY__SUMMARY";

    /**
     * Properties of entity Priority_Summary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key (fourth argument true), and it maps to column _id.
         * Ordinals 0 to 11 are the cursor offsets used by readEntity and, plus one, the bind slots
         * used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Priority_summary_id = new Property(1, Long.class, "priority_summary_id", false, "PRIORITY_SUMMARY_ID");
        public final static Property Template_priority_id = new Property(2, Long.class, "template_priority_id", false, "TEMPLATE_PRIORITY_ID");
        public final static Property Template_summary_id = new Property(3, Long.class, "template_summary_id", false, "TEMPLATE_SUMMARY_ID");
        public final static Property Inspection_template_id = new Property(4, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Dates are stored as TEXT strings, not numbers, so ordering or comparing them in a query
         * follows string comparison.
         */
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(8, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Is_deleted and Is_modified are Integer in Java and INTEGER in SQL; they are read with
         * getInt and bound with bindLong.
         */
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(11, Integer.class, "is_modified", false, "IS_MODIFIED");
    };


    public Priority_SummaryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form passes a DaoSession to the base class, while the single-argument form omits it.
     */
    public Priority_SummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it aliases SQLite's rowid. Inserting with
        // _id left NULL makes SQLite choose the next id, and it never reuses one from a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"PRIORITY__SUMMARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRIORITY_SUMMARY_ID\" INTEGER," + // 1: priority_summary_id
                "\"TEMPLATE_PRIORITY_ID\" INTEGER," + // 2: template_priority_id
                "\"TEMPLATE_SUMMARY_ID\" INTEGER," + // 3: template_summary_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 8: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 9: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"IS_MODIFIED\" INTEGER);"); // 11: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the drop does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRIORITY__SUMMARY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Priority_Summary entity) {
        // Clearing first makes every slot skipped below for a null field bind as SQL NULL, instead
        // of keeping a value from an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound (NULL), so on insert SQLite assigns the key and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long priority_summary_id = entity.getPriority_summary_id();
        if (priority_summary_id != null) {
            stmt.bindLong(2, priority_summary_id);
        }
 
        Long template_priority_id = entity.getTemplate_priority_id();
        if (template_priority_id != null) {
            stmt.bindLong(3, template_priority_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(4, template_summary_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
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
 
        // Integer values widen to long for bindLong, and SQLite stores them in the INTEGER column.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(12, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Priority_Summary entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long priority_summary_id = entity.getPriority_summary_id();
        if (priority_summary_id != null) {
            stmt.bindLong(2, priority_summary_id);
        }
 
        Long template_priority_id = entity.getTemplate_priority_id();
        if (template_priority_id != null) {
            stmt.bindLong(3, template_priority_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(4, template_summary_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(12, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, an offset of
        // 3 (three other columns come first) puts _id at column 3 and is_modified at column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Priority_Summary readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor by position, in column order. A NULL column becomes a
        // null field rather than 0, because isNull is checked before getLong, getInt or getString.
        Priority_Summary entity = new Priority_Summary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // priority_summary_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_priority_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_summary_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_template_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // last_updated_by
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // is_modified
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Priority_Summary entity, int offset) {
        // Overwrites every field of an existing instance, setting a field to null where its column
        // is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPriority_summary_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_priority_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_summary_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLast_update_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIs_modified(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Priority_Summary entity, long rowId) {
        // rowId is the value SQLite assigned to _id, so storing it lets later updates and deletes
        // find this object by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Priority_Summary entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Priority_Summary entity) {
        // Returns false when the entity has never been given an id, which is how an unsaved object
        // is told apart from a stored one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write values into existing instances, as readEntity
        // with an entity argument and updateKeyAfterInsert do.
        return true;
    }
    
}
