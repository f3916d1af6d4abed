/*
 * Maps Template_Global_Text_Options objects to rows of the TEMPLATE__GLOBAL__TEXT__OPTIONS SQLite
 * table for greenDAO's AbstractDao, keyed by the Long held in the "_id" column. Properties fixes
 * each field's ordinal and column name. That ordinal is the cursor offset used by readKey and
 * readEntity, and ordinal plus one is the parameter index used by both bindValues overloads. On
 * insert or update the base class fills a prepared statement through bindValues, hands the new row
 * id to updateKeyAfterInsert after an insert, and turns each cursor row into an entity through
 * readEntity. createTable and dropTable are static and run raw DDL, so the table has to exist
 * before any DAO call reaches it.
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
 * DAO for table "TEMPLATE__GLOBAL__TEXT__OPTIONS".
*/
public class Template_Global_Text_OptionsDao extends AbstractDao<Template_Global_Text_Options, Long> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so all
     * three must be changed together.
     */
    public static final String TABLENAME = "TEMPLATE__GLOBAL__TEXT__OPTIONS";

    /**
     * Properties of entity Template_Global_Text_Options.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as the primary key (true), maps field id to "_id". The order 0..11
         * set here is the column order that createTable, bindValues and readEntity all rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Template_global_text_option_id = new Property(1, Long.class, "template_global_text_option_id", false, "TEMPLATE_GLOBAL_TEXT_OPTION_ID");
        public final static Property Template_global_text_id = new Property(2, Long.class, "template_global_text_id", false, "TEMPLATE_GLOBAL_TEXT_ID");
        public final static Property Template_id = new Property(3, Long.class, "template_id", false, "TEMPLATE_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Example of the ordinal rule: ordinal 5 means option_text is read from cursor column
         * offset+5 and bound to statement parameter 6.
         */
        public final static Property Option_text = new Property(5, String.class, "option_text", false, "OPTION_TEXT");
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Update_date = new Property(8, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Updated_by = new Property(9, Long.class, "updated_by", false, "UPDATED_BY");
        /**
         * Is_deleted and Is_modified are Integer on the entity and INTEGER in SQL. They are bound
         * with bindLong and read back with getInt.
         */
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(11, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Builds the DAO from its DaoConfig alone, with no owning session.
     */
    public Template_Global_Text_OptionsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the session on to AbstractDao.
     */
    public Template_Global_Text_OptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid, and AUTOINCREMENT keeps
        // ids of deleted rows from being reused. Every other column is nullable and carries no
        // UNIQUE or foreign-key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__GLOBAL__TEXT__OPTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_GLOBAL_TEXT_OPTION_ID\" INTEGER," + // 1: template_global_text_option_id
                "\"TEMPLATE_GLOBAL_TEXT_ID\" INTEGER," + // 2: template_global_text_id
                "\"TEMPLATE_ID\" INTEGER," + // 3: template_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"OPTION_TEXT\" TEXT," + // 5: option_text
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"UPDATE_DATE\" TEXT," + // 8: update_date
                "\"UPDATED_BY\" INTEGER," + // 9: updated_by
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"IS_MODIFIED\" INTEGER);"); // 11: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping an absent table does not throw. Dropping the
        // table discards every stored option row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__GLOBAL__TEXT__OPTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Global_Text_Options entity) {
        // clearBindings resets every parameter to NULL first, so a field that is null on this
        // entity is written as SQL NULL rather than keeping a value left bound from the previous
        // use of this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which on insert lets SQLite assign the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_global_text_option_id = entity.getTemplate_global_text_option_id();
        if (template_global_text_option_id != null) {
            stmt.bindLong(2, template_global_text_option_id);
        }
 
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(3, template_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(4, template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(6, option_text);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(9, update_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(10, updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer widens to long for bindLong; the column is INTEGER either way.
            stmt.bindLong(11, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(12, is_modified);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. The two must be edited together whenever a column is added, removed or
     * reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Global_Text_Options entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_global_text_option_id = entity.getTemplate_global_text_option_id();
        if (template_global_text_option_id != null) {
            stmt.bindLong(2, template_global_text_option_id);
        }
 
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(3, template_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(4, template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(6, option_text);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(9, update_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(10, updated_by);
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
        // Reads only the key column at offset+0. isNull is checked first because getLong cannot
        // return null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Global_Text_Options readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, 0 for a plain select of
        // this table. Values are passed positionally, so the constructor's argument order must
        // follow columns 0..11; for example, with offset 0, option_text comes from column 5.
        Template_Global_Text_Options entity = new Template_Global_Text_Options( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_global_text_option_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_global_text_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option_text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updated_by
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Global_Text_Options entity, int offset) {
        // Overwrites every field of an existing instance in place, so a NULL column clears a field
        // that was previously set rather than leaving it unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_global_text_option_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_global_text_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOption_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIs_modified(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Global_Text_Options entity, long rowId) {
        // The row id returned by an insert is the "_id" value, because that column aliases rowid.
        // Storing it on the entity lets later update, delete and hasKey calls address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Global_Text_Options entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Template_Global_Text_Options entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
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
