/*
 * Maps Comment_Categories objects to rows of the COMMENT__CATEGORIES SQLite table through
 * greenDAO's AbstractDao, with a Long primary key stored in the _id column. createTable and
 * dropTable manage the schema. On writes the base class calls bindValues to copy the nine fields
 * into statement parameters, and on reads readKey and readEntity turn cursor columns back into
 * objects. The Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor
 * offsets all follow one order, so a column that is added or moved must change in every one of
 * them. After an insert, updateKeyAfterInsert stores the generated row id on the entity.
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
 * DAO for table "COMMENT__CATEGORIES".
*/
public class Comment_CategoriesDao extends AbstractDao<Comment_Categories, Long> {

    /**
     * Same table name as the one quoted inline in createTable and dropTable, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "COMMENT__CATEGORIES";

    /**
     * Properties of entity Comment_Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which equals the column's position in
         * createTable and its cursor offset, and is one less than its bind index; only Id is
         * marked as the primary key, and it maps to the _id column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category_id = new Property(1, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Category_name = new Property(2, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Parent_inspection_template_id = new Property(4, Long.class, "parent_inspection_template_id", false, "PARENT_INSPECTION_TEMPLATE_ID");
        public final static Property Option_id = new Property(5, Long.class, "option_id", false, "OPTION_ID");
        public final static Property Template_section_item_id = new Property(6, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Parent_template_section_item_id = new Property(7, Long.class, "parent_template_section_item_id", false, "PARENT_TEMPLATE_SECTION_ITEM_ID");
        /**
         * Is_modified is Integer-typed, so readEntity reads it with getInt while the other numeric
         * columns use getLong.
         */
        public final static Property Is_modified = new Property(8, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Comment_CategoriesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The variant taking a DaoSession passes it on to AbstractDao together with the config.
     */
    public Comment_CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already present; with false, a second call fails because the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite assign an id when none is bound, and ids are not reused
        // after deletes; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT__CATEGORIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CATEGORY_ID\" INTEGER," + // 1: category_id
                "\"CATEGORY_NAME\" TEXT," + // 2: category_name
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"PARENT_INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: parent_inspection_template_id
                "\"OPTION_ID\" INTEGER," + // 5: option_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 6: template_section_item_id
                "\"PARENT_TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 7: parent_template_section_item_id
                "\"IS_MODIFIED\" INTEGER);"); // 8: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT__CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment_Categories entity) {
        // Statements are reused between rows, so bindings are cleared first; a null field is then
        // left unbound and reaches SQLite as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so column ordinal 0 (_id) binds at 1; a null id
            // leaves _id unbound, and the database assigns one on insert.
            stmt.bindLong(1, id);
        }
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(5, parent_inspection_template_id);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(6, option_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(7, template_section_item_id);
        }
 
        Long parent_template_section_item_id = entity.getParent_template_section_item_id();
        if (parent_template_section_item_id != null) {
            stmt.bindLong(8, parent_template_section_item_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // The Integer is widened to long for bindLong; SQLite stores both as INTEGER.
            stmt.bindLong(9, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment_Categories entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(3, category_name);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(5, parent_inspection_template_id);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(6, option_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(7, template_section_item_id);
        }
 
        Long parent_template_section_item_id = entity.getParent_template_section_item_id();
        if (parent_template_section_item_id != null) {
            stmt.bindLong(8, parent_template_section_item_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(9, is_modified);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comment_Categories readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and offset shifts every column: with offset 3
        // the id is read from column 3 and is_modified from column 11, so the row can sit after
        // other columns in a cursor.
        Comment_Categories entity = new Comment_Categories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // category_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // category_name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // parent_inspection_template_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // option_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // template_section_item_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // parent_template_section_item_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment_Categories entity, int offset) {
        // Overwrites every field of an existing object, including id, instead of creating a new
        // one; NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCategory_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParent_inspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOption_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setParent_template_section_item_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_modified(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Comment_Categories entity, long rowId) {
        // rowId is the value SQLite returned for the insert; writing it back lets later updates
        // and deletes of this object address the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comment_Categories entity) {
        // A null entity yields a null key here, whereas hasKey calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Comment_Categories entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the entity is changed in place by updateKeyAfterInsert and by the
        // three-argument readEntity.
        return true;
    }
    
}
