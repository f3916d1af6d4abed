/*
 * Maps Template_Questions objects to and from rows of the SQLite table TEMPLATE__QUESTIONS,
 * plugging into greenDAO's AbstractDao with a Long primary key. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in both bindValues overloads and the
 * cursor offsets in readKey and readEntity all describe the same 18-column layout. A column that
 * is added or moved must therefore change in every one of them. On insert a null id is left
 * unbound, SQLite assigns the row id, and updateKeyAfterInsert copies it back onto the entity.
 * Reads rebuild an entity column by column, turning SQL NULL into Java null.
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
 * DAO for table "TEMPLATE__QUESTIONS".
*/
public class Template_QuestionsDao extends AbstractDao<Template_Questions, Long> {

    /**
     * Table name with a double underscore; it must match the quoted name written into the SQL of
     * createTable and dropTable.
     */
    public static final String TABLENAME = "TEMPLATE__QUESTIONS";

    /**
     * Properties of entity Template_Questions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the cursor column offset
         * used in readEntity and is one less than its bind index; for example Question_text is
         * ordinal 6, read at offset + 6 and bound at index 7. Only Id is flagged as the primary
         * key, and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as its own nullable column beside the local _id key; nothing in this class links
         * the two values.
         */
        public final static Property Template_questions_id = new Property(1, Long.class, "template_questions_id", false, "TEMPLATE_QUESTIONS_ID");
        public final static Property Inspection_template_id = new Property(2, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Parent_template_questions_id = new Property(3, Long.class, "parent_template_questions_id", false, "PARENT_TEMPLATE_QUESTIONS_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Question_selection_format_id = new Property(5, Long.class, "question_selection_format_id", false, "QUESTION_SELECTION_FORMAT_ID");
        public final static Property Question_text = new Property(6, String.class, "question_text", false, "QUESTION_TEXT");
        /**
         * Sort_order and the Is_* flags are Integer: bound through bindLong, which widens the int
         * to long, and read back with getInt.
         */
        public final static Property Sort_order = new Property(7, Integer.class, "sort_order", false, "SORT_ORDER");
        /**
         * Dates are kept as plain text with no parsing or format check here, so sorting or
         * comparing these columns in SQL is string comparison.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_checked = new Property(12, Integer.class, "is_checked", false, "IS_CHECKED");
        public final static Property Is_deleted = new Property(13, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(14, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_skipped = new Property(15, Integer.class, "is_skipped", false, "IS_SKIPPED");
        public final static Property Is_option_skipped = new Property(16, Integer.class, "is_option_skipped", false, "IS_OPTION_SKIPPED");
        public final static Property Is_required_question = new Property(17, Integer.class, "is_required_question", false, "IS_REQUIRED_QUESTION");
    }


    /**
     * Form without a session; the second constructor also hands the DaoSession to the base class.
     */
    public Template_QuestionsDao(DaoConfig config) {
        super(config);
    }
    
    public Template_QuestionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a new row id, never one from a deleted row,
        // whenever the inserted id is NULL; every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__QUESTIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_QUESTIONS_ID\" INTEGER," + // 1: template_questions_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 2: inspection_template_id
                "\"PARENT_TEMPLATE_QUESTIONS_ID\" INTEGER," + // 3: parent_template_questions_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"QUESTION_SELECTION_FORMAT_ID\" INTEGER," + // 5: question_selection_format_id
                "\"QUESTION_TEXT\" TEXT," + // 6: question_text
                "\"SORT_ORDER\" INTEGER," + // 7: sort_order
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"IS_CHECKED\" INTEGER," + // 12: is_checked
                "\"IS_DELETED\" INTEGER," + // 13: is_deleted
                "\"IS_MODIFIED\" INTEGER," + // 14: is_modified
                "\"IS_SKIPPED\" INTEGER," + // 15: is_skipped
                "\"IS_OPTION_SKIPPED\" INTEGER," + // 16: is_option_skipped
                "\"IS_REQUIRED_QUESTION\" INTEGER);"); // 17: is_required_question
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping an absent table succeeds quietly; without it execSQL
        // fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__QUESTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Questions entity) {
        // The same statement is reused for many entities, so bindings are cleared first; any
        // column whose getter returns null then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, meaning NULL, which lets the AUTOINCREMENT key
        // assign a fresh row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_questions_id = entity.getTemplate_questions_id();
        if (template_questions_id != null) {
            stmt.bindLong(2, template_questions_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long parent_template_questions_id = entity.getParent_template_questions_id();
        if (parent_template_questions_id != null) {
            stmt.bindLong(4, parent_template_questions_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long question_selection_format_id = entity.getQuestion_selection_format_id();
        if (question_selection_format_id != null) {
            stmt.bindLong(6, question_selection_format_id);
        }
 
        // Strings go through bindString; every Long and Integer field goes through bindLong.
        String question_text = entity.getQuestion_text();
        if (question_text != null) {
            stmt.bindString(7, question_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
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
 
        Integer is_checked = entity.getIs_checked();
        if (is_checked != null) {
            stmt.bindLong(13, is_checked);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(14, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(16, is_skipped);
        }
 
        Integer is_option_skipped = entity.getIs_option_skipped();
        if (is_option_skipped != null) {
            stmt.bindLong(17, is_option_skipped);
        }
 
        Integer is_required_question = entity.getIs_required_question();
        if (is_required_question != null) {
            stmt.bindLong(18, is_required_question);
        }
    }

    /**
     * Same bindings as the Database overload, but on Android's SQLiteStatement directly; the two
     * overloads must keep identical order and indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Questions entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_questions_id = entity.getTemplate_questions_id();
        if (template_questions_id != null) {
            stmt.bindLong(2, template_questions_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long parent_template_questions_id = entity.getParent_template_questions_id();
        if (parent_template_questions_id != null) {
            stmt.bindLong(4, parent_template_questions_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long question_selection_format_id = entity.getQuestion_selection_format_id();
        if (question_selection_format_id != null) {
            stmt.bindLong(6, question_selection_format_id);
        }
 
        String question_text = entity.getQuestion_text();
        if (question_text != null) {
            stmt.bindString(7, question_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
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
 
        Integer is_checked = entity.getIs_checked();
        if (is_checked != null) {
            stmt.bindLong(13, is_checked);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(14, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(15, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(16, is_skipped);
        }
 
        Integer is_option_skipped = entity.getIs_option_skipped();
        if (is_option_skipped != null) {
            stmt.bindLong(17, is_option_skipped);
        }
 
        Integer is_required_question = entity.getIs_required_question();
        if (is_required_question != null) {
            stmt.bindLong(18, is_required_question);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset + 0; isNull is checked first so a NULL column yields null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Questions readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so rows whose columns
        // start after other data can be read too; arguments follow the constructor's order, which
        // must match ordinals 0 to 17.
        Template_Questions entity = new Template_Questions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_questions_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_template_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parent_template_questions_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // question_selection_format_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // question_text
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sort_order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_checked
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_deleted
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_modified
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_skipped
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_option_skipped
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // is_required_question
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Questions entity, int offset) {
        // Refreshes an existing instance in place with the same offset rules, overwriting every
        // field, including setting to null any whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_questions_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_template_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParent_template_questions_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setQuestion_selection_format_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setQuestion_text(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort_order(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIs_checked(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_deleted(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_modified(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_skipped(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_option_skipped(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIs_required_question(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Questions entity, long rowId) {
        // Receives the row id SQLite returned for the insert; writing it onto the entity means a
        // later update or delete of this object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Questions entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Template_Questions entity) {
        // True once the entity has an id, either set before insert or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates against existing rows of this table.
        return true;
    }
    
}
