/*
 * Maps Inspection_Questions objects to and from the INSPECTION__QUESTIONS SQLite table through
 * greenDAO's AbstractDao, keyed by the id field. Property ordinals, createTable's column order,
 * the bind indices (ordinal plus one) and readEntity's cursor offsets all share one sequence of
 * ten columns. Any column change must therefore be made in each place. Writes pass an entity
 * through bindValues into a reused statement, and reads rebuild or refill an entity from a cursor
 * row. After an insert, updateKeyAfterInsert copies the new row id onto the object.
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
 * DAO for table "INSPECTION__QUESTIONS".
*/
public class Inspection_QuestionsDao extends AbstractDao<Inspection_Questions, Long> {

    /**
     * createTable and dropTable spell this name out themselves, so renaming it here alone does not
     * change the table they touch.
     */
    public static final String TABLENAME = "INSPECTION__QUESTIONS";

    /**
     * Properties of entity Inspection_Questions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary-key property; _id is declared INTEGER PRIMARY KEY and so aliases the
         * SQLite rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_question_id = new Property(1, Long.class, "inspection_question_id", false, "INSPECTION_QUESTION_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Question_selection_format_id = new Property(3, Long.class, "question_selection_format_id", false, "QUESTION_SELECTION_FORMAT_ID");
        public final static Property Type_id = new Property(4, Integer.class, "type_id", false, "TYPE_ID");
        public final static Property Global_type_id = new Property(5, Long.class, "global_type_id", false, "GLOBAL_TYPE_ID");
        public final static Property Question_text = new Property(6, String.class, "question_text", false, "QUESTION_TEXT");
        public final static Property Sort_order = new Property(7, Integer.class, "sort_order", false, "SORT_ORDER");
        /**
         * Ordinal 8 means column FORMAT_TYPE, bind index 9 and cursor position offset + 8.
         */
        public final static Property Format_type = new Property(8, String.class, "format_type", false, "FORMAT_TYPE");
        public final static Property Selected = new Property(9, Integer.class, "selected", false, "SELECTED");
    }

    public Inspection_QuestionsDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_QuestionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing ifNotExists lets the call be repeated on a database that already holds the
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids from being reused after rows are deleted. The UNIQUE constraint
        // on INSPECTION_QUESTION_ID makes a second insert with an existing value fail, though
        // several NULLs are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__QUESTIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_QUESTION_ID\" INTEGER UNIQUE ," + // 1: inspection_question_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"QUESTION_SELECTION_FORMAT_ID\" INTEGER," + // 3: question_selection_format_id
                "\"TYPE_ID\" INTEGER," + // 4: type_id
                "\"GLOBAL_TYPE_ID\" INTEGER," + // 5: global_type_id
                "\"QUESTION_TEXT\" TEXT," + // 6: question_text
                "\"SORT_ORDER\" INTEGER," + // 7: sort_order
                "\"FORMAT_TYPE\" TEXT," + // 8: format_type
                "\"SELECTED\" INTEGER);"); // 9: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__QUESTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Questions entity) {
        // Statements are reused between entities and null fields skip binding. Clearing first is
        // what makes those slots NULL instead of leftovers from the last bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 NULL lets SQLite pick the id on insert; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_question_id = entity.getInspection_question_id();
        if (inspection_question_id != null) {
            stmt.bindLong(2, inspection_question_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long question_selection_format_id = entity.getQuestion_selection_format_id();
        if (question_selection_format_id != null) {
            stmt.bindLong(4, question_selection_format_id);
        }
 
        Integer type_id = entity.getType_id();
        if (type_id != null) {
            // Integer values widen to long for binding, and SQLite keeps them as INTEGER.
            stmt.bindLong(5, type_id);
        }
 
        Long global_type_id = entity.getGlobal_type_id();
        if (global_type_id != null) {
            stmt.bindLong(6, global_type_id);
        }
 
        String question_text = entity.getQuestion_text();
        if (question_text != null) {
            stmt.bindString(7, question_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        String format_type = entity.getFormat_type();
        if (format_type != null) {
            stmt.bindString(9, format_type);
        }
 
        Integer selected = entity.getSelected();
        if (selected != null) {
            // Stored as its integer value, so 0, 1 or any other number round-trips unchanged.
            stmt.bindLong(10, selected);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; the two must bind
     * the same slots in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Questions entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_question_id = entity.getInspection_question_id();
        if (inspection_question_id != null) {
            stmt.bindLong(2, inspection_question_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long question_selection_format_id = entity.getQuestion_selection_format_id();
        if (question_selection_format_id != null) {
            stmt.bindLong(4, question_selection_format_id);
        }
 
        Integer type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindLong(5, type_id);
        }
 
        Long global_type_id = entity.getGlobal_type_id();
        if (global_type_id != null) {
            stmt.bindLong(6, global_type_id);
        }
 
        String question_text = entity.getQuestion_text();
        if (question_text != null) {
            stmt.bindString(7, question_text);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        String format_type = entity.getFormat_type();
        if (format_type != null) {
            stmt.bindString(9, format_type);
        }
 
        Integer selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(10, selected);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, from the first of the entity's columns at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Questions readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's ten columns start in the cursor row, so rows with extra
        // leading columns can still be read. Every column is checked with isNull first, so NULL
        // maps to null instead of 0 or an empty value.
        Inspection_Questions entity = new Inspection_Questions(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_question_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // question_selection_format_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // global_type_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // question_text
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sort_order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // format_type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // selected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Questions entity, int offset) {
        // Refills an existing object in place; fields whose columns are NULL are set back to null,
        // not left as they were.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_question_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQuestion_selection_format_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setGlobal_type_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setQuestion_text(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort_order(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFormat_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSelected(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Questions entity, long rowId) {
        // rowId comes from the insert and equals _id here, since _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Questions entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection_Questions entity) {
        // Calls entity.getId() directly, so entity must be non-null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as writable, which lets the base class store generated
        // keys on objects during bulk inserts.
        return true;
    }
    
}
