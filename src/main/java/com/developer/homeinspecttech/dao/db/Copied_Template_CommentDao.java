/*
 * Maps Copied_Template_Comment objects to the table COPIED__TEMPLATE__COMMENT for greenDAO's
 * AbstractDao. On writes, bindValues places the seven fields into parameters 1 to 7 in column
 * order, leaving nulls as SQL NULL. On reads, readKey and readEntity take the same seven columns
 * from a cursor, starting at the offset they are given. After an insert, updateKeyAfterInsert puts
 * the generated rowid into the entity's id. Column order must match across createTable,
 * Properties, binding and reading.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Copied_Template_CommentDao extends AbstractDao<Copied_Template_Comment, Long> {

    /**
     * Table name as the SQL in this class spells it, with doubled underscores, so queries must use
     * the same spelling.
     */
    public static final String TABLENAME = "COPIED__TEMPLATE__COMMENT";

    /**
     * Properties of entity Copied_Template_Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes a column's place in reads and writes. For example,
         * Item_comment_master_id has ordinal 5, so it is read from offset + 5 and bound to
         * parameter 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_template_id = new Property(1, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Item_comment_app_id = new Property(2, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Parent_id = new Property(3, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Operation_type = new Property(4, Integer.class, "operation_type", false, "OPERATION_TYPE");
        public final static Property Item_comment_master_id = new Property(5, Long.class, "item_comment_master_id", false, "ITEM_COMMENT_MASTER_ID");
        public final static Property Comment_from_type = new Property(6, Integer.class, "comment_from_type", false, "COMMENT_FROM_TYPE");
    };


    public Copied_Template_CommentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the base class; the other constructor supplies only the config.
     */
    public Copied_Template_CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS makes repeated creation harmless. Without it, creating an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT primary key lets SQLite supply _id when it is bound as NULL. The
        // remaining six columns are nullable INTEGERs with no constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"COPIED__TEMPLATE__COMMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 1: inspection_template_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 2: item_comment_app_id
                "\"PARENT_ID\" INTEGER," + // 3: parent_id
                "\"OPERATION_TYPE\" INTEGER," + // 4: operation_type
                "\"ITEM_COMMENT_MASTER_ID\" INTEGER," + // 5: item_comment_master_id
                "\"COMMENT_FROM_TYPE\" INTEGER);"); // 6: comment_from_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COPIED__TEMPLATE__COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Copied_Template_Comment entity) {
        // Resets every parameter to NULL first, because the statement is reused. Otherwise a null
        // field, which is not bound below, would keep the value of the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound means an insert gets an id generated by SQLite.
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(3, item_comment_app_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }
 
        Integer operation_type = entity.getOperation_type();
        if (operation_type != null) {
            stmt.bindLong(5, operation_type);
        }
 
        Long item_comment_master_id = entity.getItem_comment_master_id();
        if (item_comment_master_id != null) {
            stmt.bindLong(6, item_comment_master_id);
        }
 
        Integer comment_from_type = entity.getComment_from_type();
        if (comment_from_type != null) {
            // The Integer is unboxed and widened to long. It is stored in an INTEGER column and
            // read back with getInt.
            stmt.bindLong(7, comment_from_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Copied_Template_Comment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(3, item_comment_app_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }
 
        Integer operation_type = entity.getOperation_type();
        if (operation_type != null) {
            stmt.bindLong(5, operation_type);
        }
 
        Long item_comment_master_id = entity.getItem_comment_master_id();
        if (item_comment_master_id != null) {
            stmt.bindLong(6, item_comment_master_id);
        }
 
        Integer comment_from_type = entity.getComment_from_type();
        if (comment_from_type != null) {
            stmt.bindLong(7, comment_from_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0. A NULL there returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Copied_Template_Comment readEntity(Cursor cursor, int offset) {
        // For example, with offset 4 the id is read from column 4, parent_id from column 7 and
        // comment_from_type from column 10. Each NULL column yields a null field rather than 0.
        Copied_Template_Comment entity = new Copied_Template_Comment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_template_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // item_comment_app_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parent_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // operation_type
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // item_comment_master_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // comment_from_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Copied_Template_Comment entity, int offset) {
        // Refills an existing instance field by field. A NULL column clears that field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_template_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItem_comment_app_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOperation_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setItem_comment_master_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setComment_from_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Copied_Template_Comment entity, long rowId) {
        // Stores the rowid SQLite assigned, so later updates and deletes find this row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Copied_Template_Comment entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Copied_Template_Comment entity) {
        // Calls getId on entity directly, so entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
