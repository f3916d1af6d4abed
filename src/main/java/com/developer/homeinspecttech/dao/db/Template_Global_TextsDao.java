/*
 * Maps Template_Global_Texts objects to rows of the TEMPLATE__GLOBAL__TEXTS SQLite table for
 * greenDAO's AbstractDao, keyed by the Long "_id" column. Each field's ordinal in Properties is
 * its cursor offset in readKey and readEntity and, plus one, its parameter index in both
 * bindValues overloads. The base class calls bindValues to fill insert and update statements,
 * updateKeyAfterInsert with the new row id, and readEntity for each row a query returns. The
 * static createTable has to run before the DAO is used. Its schema puts a UNIQUE constraint on
 * TEMPLATE_GLOBAL_TEXT_ID, so duplicate values of that field are rejected by SQLite.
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
 * DAO for table "TEMPLATE__GLOBAL__TEXTS".
*/
public class Template_Global_TextsDao extends AbstractDao<Template_Global_Texts, Long> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so all
     * three must be changed together.
     */
    public static final String TABLENAME = "TEMPLATE__GLOBAL__TEXTS";

    /**
     * Properties of entity Template_Global_Texts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as the primary key, maps field id to "_id". The order 0..10 set here
         * is the column order shared by createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Template_global_text_id = new Property(1, Long.class, "template_global_text_id", false, "TEMPLATE_GLOBAL_TEXT_ID");
        public final static Property Template_id = new Property(2, Long.class, "template_id", false, "TEMPLATE_ID");
        /**
         * Example of the ordinal rule: Global_text at ordinal 3 is read from cursor column
         * offset+3 and bound to statement parameter 4.
         */
        public final static Property Global_text = new Property(3, String.class, "global_text", false, "GLOBAL_TEXT");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Create_date = new Property(5, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(6, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Update_date = new Property(7, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Updated_by = new Property(8, Long.class, "updated_by", false, "UPDATED_BY");
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Uuid comes last at ordinal 10, so it is parameter 11 and the last argument of the
         * entity's full constructor.
         */
        public final static Property Uuid = new Property(10, String.class, "uuid", false, "UUID");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no owning session.
     */
    public Template_Global_TextsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the session on to AbstractDao.
     */
    public Template_Global_TextsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so rerunning it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on TEMPLATE_GLOBAL_TEXT_ID makes an insert or update carrying a value already
        // stored in another row fail with a constraint error, while SQLite still allows any number
        // of rows where it is NULL. "_id" aliases rowid, and AUTOINCREMENT keeps deleted ids from
        // being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__GLOBAL__TEXTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_GLOBAL_TEXT_ID\" INTEGER UNIQUE ," + // 1: template_global_text_id
                "\"TEMPLATE_ID\" INTEGER," + // 2: template_id
                "\"GLOBAL_TEXT\" TEXT," + // 3: global_text
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"CREATE_DATE\" TEXT," + // 5: create_date
                "\"CREATED_BY\" INTEGER," + // 6: created_by
                "\"UPDATE_DATE\" TEXT," + // 7: update_date
                "\"UPDATED_BY\" INTEGER," + // 8: updated_by
                "\"IS_DELETED\" INTEGER," + // 9: is_deleted
                "\"UUID\" TEXT);"); // 10: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table does not throw. Dropping the
        // table discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__GLOBAL__TEXTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Global_Texts entity) {
        // clearBindings resets every parameter to NULL first, so a null field is written as SQL
        // NULL rather than keeping a value left bound from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which on insert lets SQLite assign the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // This value is subject to the UNIQUE constraint, so a duplicate surfaces only when the
        // statement executes, not here.
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(2, template_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(3, template_id);
        }
 
        String global_text = entity.getGlobal_text();
        if (global_text != null) {
            stmt.bindString(4, global_text);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(6, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(7, created_by);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(8, update_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(9, updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(11, uuid);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. The two must be edited together whenever a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Global_Texts entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(2, template_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(3, template_id);
        }
 
        String global_text = entity.getGlobal_text();
        if (global_text != null) {
            stmt.bindString(4, global_text);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(6, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(7, created_by);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(8, update_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(9, updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(11, uuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. isNull is checked first because getLong cannot
        // return null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Global_Texts readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, 0 for a plain select.
        // Values are passed positionally in column order 0..10; for example, with offset 0, uuid
        // comes from column 10.
        Template_Global_Texts entity = new Template_Global_Texts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_global_text_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // global_text
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_date
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // created_by
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // update_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updated_by
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_deleted
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // uuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Global_Texts entity, int offset) {
        // Overwrites every field of an existing instance, so a NULL column clears a field that was
        // previously set rather than leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_global_text_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGlobal_text(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreate_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_by(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUpdate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUuid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Global_Texts entity, long rowId) {
        // The row id returned by an insert is the "_id" value, because that column aliases rowid.
        // Storing it lets later update, delete and hasKey calls find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Global_Texts entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Template_Global_Texts entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, telling AbstractDao that this entity type supports
        // updates.
        return true;
    }
    
}
