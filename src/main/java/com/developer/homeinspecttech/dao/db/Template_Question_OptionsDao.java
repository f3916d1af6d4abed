/*
 * Maps Template_Question_Options to the TEMPLATE__QUESTION__OPTIONS SQLite table through
 * greenDAO's AbstractDao with a Long key. Properties fixes each field's column index and name.
 * createTable and dropTable manage the schema, and the two bindValues overloads write entity
 * fields into insert and update statements by those indexes. readKey and the readEntity overloads
 * turn cursor rows back into objects. After an insert, updateKeyAfterInsert copies the generated
 * row id into the entity, so the key methods can find it later.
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
 * DAO for table "TEMPLATE__QUESTION__OPTIONS".
*/
public class Template_Question_OptionsDao extends AbstractDao<Template_Question_Options, Long> {

    /**
     * Quoted in every SQL string here; the double underscores come from the entity class name and
     * must match the name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEMPLATE__QUESTION__OPTIONS";

    /**
     * Properties of entity Template_Question_Options.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index that bindValues (plus one) and readEntity (plus
         * offset) rely on, so reordering these entries without changing those methods would shift
         * every column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Template_question_options_id = new Property(1, Long.class, "template_question_options_id", false, "TEMPLATE_QUESTION_OPTIONS_ID");
        public final static Property Template_questions_id = new Property(2, Long.class, "template_questions_id", false, "TEMPLATE_QUESTIONS_ID");
        public final static Property Option_text = new Property(3, String.class, "option_text", false, "OPTION_TEXT");
        public final static Property Sort_order = new Property(4, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_set = new Property(5, Integer.class, "is_set", false, "IS_SET");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_include_in_library = new Property(7, Integer.class, "is_include_in_library", false, "IS_INCLUDE_IN_LIBRARY");
        public final static Property Is_modified = new Property(8, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Template_Question_OptionsDao(DaoConfig config) {
        super(config);
    }
    
    public Template_Question_OptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a database that already has the table is a
        // no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
                        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with _id unbound
                        // (NULL) makes SQLite assign a new, never-reused row id. All other columns
                        // accept NULL.
                        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_QUESTION_OPTIONS_ID\" INTEGER," + // 1: template_question_options_id
                "\"TEMPLATE_QUESTIONS_ID\" INTEGER," + // 2: template_questions_id
                "\"OPTION_TEXT\" TEXT," + // 3: option_text
                "\"SORT_ORDER\" INTEGER," + // 4: sort_order
                "\"IS_SET\" INTEGER," + // 5: is_set
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"IS_INCLUDE_IN_LIBRARY\" INTEGER," + // 7: is_include_in_library
                "\"IS_MODIFIED\" INTEGER);"); // 8: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Question_Options entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a null
        // field, which is skipped below, would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes are Properties ordinals plus one, because SQLite parameters are 1-based.
        // For example, Option_text has ordinal 3 and binds at 4.
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite generate the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_question_options_id = entity.getTemplate_question_options_id();
        if (template_question_options_id != null) {
            stmt.bindLong(2, template_question_options_id);
        }
 
        Long template_questions_id = entity.getTemplate_questions_id();
        if (template_questions_id != null) {
            stmt.bindLong(3, template_questions_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(4, option_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            // Integer values are widened to long because the statement only offers bindLong for
            // integer columns.
            stmt.bindLong(5, sort_order);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(6, is_set);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(8, is_include_in_library);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    /**
     * Same column order and null handling as the DatabaseStatement overload, for raw
     * SQLiteStatement use; a change to one overload must be made in the other too.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Question_Options entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_question_options_id = entity.getTemplate_question_options_id();
        if (template_question_options_id != null) {
            stmt.bindLong(2, template_question_options_id);
        }
 
        Long template_questions_id = entity.getTemplate_questions_id();
        if (template_questions_id != null) {
            stmt.bindLong(3, template_questions_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(4, option_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(5, sort_order);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(6, is_set);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(8, is_include_in_library);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so offset + 0. A NULL _id gives a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Question_Options readEntity(Cursor cursor, int offset) {
        // Reads nine consecutive columns starting at offset. For example, with offset 3, columns 3
        // to 11 fill id through is_modified. Each column is checked for NULL first, so NULL stays
        // null instead of becoming 0.
        Template_Question_Options entity = new Template_Question_Options( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_question_options_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_questions_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option_text
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sort_order
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_set
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_include_in_library
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Question_Options entity, int offset) {
        // Refreshes an existing instance in place, using the same index mapping as the
        // constructor-based overload, so both must stay in step with Properties.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_question_options_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_questions_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOption_text(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort_order(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIs_set(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIs_include_in_library(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_modified(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Question_Options entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete of
        // this object targets the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Question_Options entity) {
        // Tolerates a null entity by returning null, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Template_Question_Options entity) {
        // Expects a non-null entity; it reports false for objects not yet inserted, whose id is
        // still null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO's update methods write changes for this entity type.
        return true;
    }
    
}
