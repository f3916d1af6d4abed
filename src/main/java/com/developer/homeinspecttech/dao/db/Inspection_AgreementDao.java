/*
 * Maps Inspection_Agreement objects to rows of the INSPECTION__AGREEMENT SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. The Properties ordinals fix one column order
 * that createTable, both bindValues overloads and both readEntity overloads share: the statement
 * parameter index is the ordinal plus one, and the cursor column is offset plus the ordinal. On
 * insert, bindValues fills a statement, SQLite assigns _id when the entity's id is null, and
 * updateKeyAfterInsert writes that row id back into the entity. Reads either build a new entity
 * from a cursor row or refill an existing one.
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
 * DAO for table "INSPECTION__AGREEMENT".
*/
public class Inspection_AgreementDao extends AbstractDao<Inspection_Agreement, Long> {

    /**
     * The same name appears as a quoted literal in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "INSPECTION__AGREEMENT";

    /**
     * Properties of entity Inspection_Agreement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to SQLite's conventional
         * _id column. Each later ordinal must stay equal to its column's position in createTable
         * and to its parameter index minus one in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive long, unlike the other numeric properties, to match a NOT NULL
         * UNIQUE column. The binding and reading code handles it without null checks.
         */
        public final static Property Inspection_agreement_id = new Property(1, long.class, "inspection_agreement_id", false, "INSPECTION_AGREEMENT_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Service_id = new Property(3, Long.class, "service_id", false, "SERVICE_ID");
        public final static Property Agreement_title = new Property(4, String.class, "agreement_title", false, "AGREEMENT_TITLE");
        /**
         * DESC is an SQL keyword. createTable wraps every column name in double quotes, which lets
         * it serve as a column name.
         */
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Agreement_content = new Property(6, String.class, "agreement_content", false, "AGREEMENT_CONTENT");
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_signable = new Property(8, Integer.class, "is_signable", false, "IS_SIGNABLE");
        public final static Property Is_signable_require = new Property(9, Integer.class, "is_signable_require", false, "IS_SIGNABLE_REQUIRE");
        public final static Property Agreement_id = new Property(10, Long.class, "agreement_id", false, "AGREEMENT_ID");
        public final static Property Is_inspector_sign_required = new Property(11, Integer.class, "is_inspector_sign_required", false, "IS_INSPECTOR_SIGN_REQUIRED");
    }


    /**
     * Used when no session is involved. The second constructor also hands the owning DaoSession to
     * the base class.
     */
    public Inspection_AgreementDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_AgreementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS. Calling it on a
        // database that already has the table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__AGREEMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_AGREEMENT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: inspection_agreement_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"SERVICE_ID\" INTEGER," + // 3: service_id
                "\"AGREEMENT_TITLE\" TEXT," + // 4: agreement_title
                "\"DESC\" TEXT," + // 5: desc
                "\"AGREEMENT_CONTENT\" TEXT," + // 6: agreement_content
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"IS_SIGNABLE\" INTEGER," + // 8: is_signable
                "\"IS_SIGNABLE_REQUIRE\" INTEGER," + // 9: is_signable_require
                "\"AGREEMENT_ID\" INTEGER," + // 10: agreement_id
                "\"IS_INSPECTOR_SIGN_REQUIRED\" INTEGER);"); // 11: is_inspector_sign_required
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error. With true, the call
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__AGREEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Agreement entity) {
        // Clearing first matters because the statement may be reused. Any parameter skipped below
        // for a null field then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column
        // receives a fresh row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, in line with the NOT NULL column. Inserting a second row with
        // an equal value violates the UNIQUE constraint, and that insert fails.
        stmt.bindLong(2, entity.getInspection_agreement_id());
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long service_id = entity.getService_id();
        if (service_id != null) {
            stmt.bindLong(4, service_id);
        }
 
        String agreement_title = entity.getAgreement_title();
        if (agreement_title != null) {
            stmt.bindString(5, agreement_title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String agreement_content = entity.getAgreement_content();
        if (agreement_content != null) {
            stmt.bindString(7, agreement_content);
        }
 
        // Integer flags are widened to long for bindLong. readEntity narrows them back with
        // getInt.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }
 
        Integer is_signable = entity.getIs_signable();
        if (is_signable != null) {
            stmt.bindLong(9, is_signable);
        }
 
        Integer is_signable_require = entity.getIs_signable_require();
        if (is_signable_require != null) {
            stmt.bindLong(10, is_signable_require);
        }
 
        Long agreement_id = entity.getAgreement_id();
        if (agreement_id != null) {
            stmt.bindLong(11, agreement_id);
        }
 
        Integer is_inspector_sign_required = entity.getIs_inspector_sign_required();
        if (is_inspector_sign_required != null) {
            stmt.bindLong(12, is_inspector_sign_required);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Agreement entity) {
        // Repeats the DatabaseStatement overload's binding sequence for the platform
        // SQLiteStatement, so a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInspection_agreement_id());
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long service_id = entity.getService_id();
        if (service_id != null) {
            stmt.bindLong(4, service_id);
        }
 
        String agreement_title = entity.getAgreement_title();
        if (agreement_title != null) {
            stmt.bindString(5, agreement_title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        String agreement_content = entity.getAgreement_content();
        if (agreement_content != null) {
            stmt.bindString(7, agreement_content);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }
 
        Integer is_signable = entity.getIs_signable();
        if (is_signable != null) {
            stmt.bindLong(9, is_signable);
        }
 
        Integer is_signable_require = entity.getIs_signable_require();
        if (is_signable_require != null) {
            stmt.bindLong(10, is_signable_require);
        }
 
        Long agreement_id = entity.getAgreement_id();
        if (agreement_id != null) {
            stmt.bindLong(11, agreement_id);
        }
 
        Integer is_inspector_sign_required = entity.getIs_inspector_sign_required();
        if (is_inspector_sign_required != null) {
            stmt.bindLong(12, is_inspector_sign_required);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL there yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Agreement readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column, so the same code can read
        // rows whose columns start later, such as after another entity's columns. With offset 3,
        // for example, service_id comes from column 6.
        Inspection_Agreement entity = new Inspection_Agreement(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // inspection_agreement_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // service_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // agreement_title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // agreement_content
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_signable
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_signable_require
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // agreement_id
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // is_inspector_sign_required
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Agreement entity, int offset) {
        // Refills an existing instance field by field, using the same column mapping as the
        // constructor-based overload, so callers holding the object keep the same reference.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_agreement_id(cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setService_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAgreement_title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAgreement_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_signable(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_signable_require(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAgreement_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIs_inspector_sign_required(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Agreement entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it lets later updates and deletes
        // find that row through getKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Agreement entity) {
        // Returns null both for a null entity and for an entity whose id is still null because it
        // has not been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection_Agreement entity) {
        // True once the entity has an id, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that stored entities of this type may be modified and refreshed in
        // place.
        return true;
    }
    
}
