/*
 * Maps Service_Agreement_Associations objects to and from the SQLite table
 * SERVICE__AGREEMENT__ASSOCIATIONS for greenDAO's AbstractDao, keyed by the Long _id column.
 * createTable and dropTable manage the schema. The two bindValues methods copy an entity's sixteen
 * fields into a prepared statement for writes, and readKey and the two readEntity methods rebuild
 * values from a cursor row. All of these share one column order: property ordinal n is cursor
 * offset+n and bind index n+1. A column change must therefore be made in Properties, the CREATE
 * TABLE text, both bindValues and both readEntity methods together.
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
 * The key type is Long rather than long so an entity can have no id yet; bindValues then leaves
 * slot 1 unbound, and SQLite assigns a fresh _id on insert.
 */
public class Service_Agreement_AssociationsDao extends AbstractDao<Service_Agreement_Associations, Long> {

    /**
     * This must stay equal to the quoted table name that createTable and dropTable write out as
     * literals; those methods do not read this constant.
     */
    public static final String TABLENAME = "SERVICE__AGREEMENT__ASSOCIATIONS";

    /**
     * Properties of entity Service_Agreement_Associations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key column _id. Each ordinal here is the cursor
         * offset that readEntity reads for that field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is declared UNIQUE in createTable, so two rows with the same non-null value
         * cannot both be stored, though several NULLs can.
         */
        public final static Property Service_agreement_association_id = new Property(1, Long.class, "service_agreement_association_id", false, "SERVICE_AGREEMENT_ASSOCIATION_ID");
        public final static Property Agreement_id = new Property(2, Long.class, "agreement_id", false, "AGREEMENT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property Agreement_content = new Property(5, String.class, "agreement_content", false, "AGREEMENT_CONTENT");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property State_id = new Property(7, Long.class, "state_id", false, "STATE_ID");
        /**
         * Flag-like columns such as this one are stored as INTEGER and read with getInt, not as
         * booleans.
         */
        public final static Property Is_signable = new Property(8, Integer.class, "is_signable", false, "IS_SIGNABLE");
        public final static Property Is_signable_required = new Property(9, Integer.class, "is_signable_required", false, "IS_SIGNABLE_REQUIRED");
        public final static Property Created_datetime = new Property(10, String.class, "created_datetime", false, "CREATED_DATETIME");
        public final static Property Updated_datetime = new Property(11, String.class, "updated_datetime", false, "UPDATED_DATETIME");
        public final static Property Created_by = new Property(12, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Updated_by = new Property(13, Long.class, "updated_by", false, "UPDATED_BY");
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Service_id = new Property(15, Long.class, "service_id", false, "SERVICE_ID");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class.
     */
    public Service_Agreement_AssociationsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also hands the owning DaoSession to AbstractDao.
     */
    public Service_Agreement_AssociationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so the CREATE fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id stops SQLite from reusing ids of deleted rows. The trailing Java
        // comments give each column's property ordinal, which bindValues offsets by one.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE__AGREEMENT__ASSOCIATIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVICE_AGREEMENT_ASSOCIATION_ID\" INTEGER UNIQUE ," + // 1: service_agreement_association_id
                "\"AGREEMENT_ID\" INTEGER," + // 2: agreement_id
                "\"TITLE\" TEXT," + // 3: title
                "\"DESC\" TEXT," + // 4: desc
                "\"AGREEMENT_CONTENT\" TEXT," + // 5: agreement_content
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"STATE_ID\" INTEGER," + // 7: state_id
                "\"IS_SIGNABLE\" INTEGER," + // 8: is_signable
                "\"IS_SIGNABLE_REQUIRED\" INTEGER," + // 9: is_signable_required
                "\"CREATED_DATETIME\" TEXT," + // 10: created_datetime
                "\"UPDATED_DATETIME\" TEXT," + // 11: updated_datetime
                "\"CREATED_BY\" INTEGER," + // 12: created_by
                "\"UPDATED_BY\" INTEGER," + // 13: updated_by
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"SERVICE_ID\" INTEGER);"); // 15: service_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE__AGREEMENT__ASSOCIATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Service_Agreement_Associations entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so an insert gets a
        // new autoincrement id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Binding a value already held by another row fails the UNIQUE constraint on this column.
        Long service_agreement_association_id = entity.getService_agreement_association_id();
        if (service_agreement_association_id != null) {
            stmt.bindLong(2, service_agreement_association_id);
        }
 
        Long agreement_id = entity.getAgreement_id();
        if (agreement_id != null) {
            stmt.bindLong(3, agreement_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String agreement_content = entity.getAgreement_content();
        if (agreement_content != null) {
            stmt.bindString(6, agreement_content);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Long state_id = entity.getState_id();
        if (state_id != null) {
            stmt.bindLong(8, state_id);
        }
 
        // Integer fields are widened to long for bindLong; SQLite stores them in the same INTEGER
        // column type.
        Integer is_signable = entity.getIs_signable();
        if (is_signable != null) {
            stmt.bindLong(9, is_signable);
        }
 
        Integer is_signable_required = entity.getIs_signable_required();
        if (is_signable_required != null) {
            stmt.bindLong(10, is_signable_required);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(11, created_datetime);
        }
 
        String updated_datetime = entity.getUpdated_datetime();
        if (updated_datetime != null) {
            stmt.bindString(12, updated_datetime);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(13, created_by);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(14, updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        // This is the last of the sixteen parameters, so bind indexes run 1 to 16 in column order.
        Long service_id = entity.getService_id();
        if (service_id != null) {
            stmt.bindLong(16, service_id);
        }
    }

    /**
     * This repeats the Database-statement version for a raw Android SQLiteStatement. Both must
     * bind the same indexes in the same order, or one write path will store fields in the wrong
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Service_Agreement_Associations entity) {
        // The bindings are cleared for the same reason as in the other overload, so null fields
        // bind as NULL rather than keeping stale values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long service_agreement_association_id = entity.getService_agreement_association_id();
        if (service_agreement_association_id != null) {
            stmt.bindLong(2, service_agreement_association_id);
        }
 
        Long agreement_id = entity.getAgreement_id();
        if (agreement_id != null) {
            stmt.bindLong(3, agreement_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
 
        String agreement_content = entity.getAgreement_content();
        if (agreement_content != null) {
            stmt.bindString(6, agreement_content);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Long state_id = entity.getState_id();
        if (state_id != null) {
            stmt.bindLong(8, state_id);
        }
 
        Integer is_signable = entity.getIs_signable();
        if (is_signable != null) {
            stmt.bindLong(9, is_signable);
        }
 
        Integer is_signable_required = entity.getIs_signable_required();
        if (is_signable_required != null) {
            stmt.bindLong(10, is_signable_required);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(11, created_datetime);
        }
 
        String updated_datetime = entity.getUpdated_datetime();
        if (updated_datetime != null) {
            stmt.bindString(12, updated_datetime);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(13, created_by);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(14, updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Long service_id = entity.getService_id();
        if (service_id != null) {
            stmt.bindLong(16, service_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset+0 and returns null when it is NULL, for example for
        // a row produced by an outer join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Service_Agreement_Associations readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the cursor. With offset 5, id
        // comes from column 5 and service_id from column 20. Values are passed positionally in
        // column order, and each NULL column becomes a null argument.
        Service_Agreement_Associations entity = new Service_Agreement_Associations(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // service_agreement_association_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // agreement_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // agreement_content
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // state_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_signable
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_signable_required
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_datetime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_datetime
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // created_by
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // updated_by
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // service_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Service_Agreement_Associations entity, int offset) {
        // Every field is overwritten, including setting it to null where the column is NULL, so no
        // value from the entity's earlier state survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setService_agreement_association_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAgreement_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAgreement_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setState_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_signable(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_signable_required(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreated_datetime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_datetime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setUpdated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setService_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Service_Agreement_Associations entity, long rowId) {
        // On an INTEGER PRIMARY KEY table, the insert's row id is the _id value, so storing it
        // here lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Service_Agreement_Associations entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Service_Agreement_Associations entity) {
        // Unlike getKey, this dereferences the entity directly, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity type, which use the
        // bindValues methods above.
        return true;
    }
    
}
