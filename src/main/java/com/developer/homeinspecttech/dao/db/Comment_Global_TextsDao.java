/*
 * Maps Comment_Global_Texts objects to the COMMENT__GLOBAL__TEXTS SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the _id column. The schema methods create and drop the table. On
 * writes, bindValues copies the twelve fields into statement parameters; on reads, readKey and the
 * two readEntity methods rebuild fields from cursor columns. Properties ordinals, CREATE TABLE
 * column order, bind indexes and cursor offsets share one order, so any column change has to be
 * made in all of them. Besides the key, COMMENT_GLOBAL_TEXT_ID has a UNIQUE constraint, so no two
 * rows can share a non-null value there.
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
 * DAO for table "COMMENT__GLOBAL__TEXTS".
*/
public class Comment_Global_TextsDao extends AbstractDao<Comment_Global_Texts, Long> {

    /**
     * Matches the name quoted inline in createTable and dropTable.
     */
    public static final String TABLENAME = "COMMENT__GLOBAL__TEXTS";

    /**
     * Properties of entity Comment_Global_Texts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinals 0 to 11 equal the columns' positions in createTable and their cursor offsets,
         * and are one less than the bind indexes; only Id is the primary key, and its column is
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Comment_global_text_id = new Property(1, Long.class, "comment_global_text_id", false, "COMMENT_GLOBAL_TEXT_ID");
        public final static Property Template_id = new Property(2, Long.class, "template_id", false, "TEMPLATE_ID");
        public final static Property Comment_id = new Property(3, Long.class, "comment_id", false, "COMMENT_ID");
        public final static Property Template_global_text_id = new Property(4, Long.class, "template_global_text_id", false, "TEMPLATE_GLOBAL_TEXT_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Create_date and Update_date are String properties stored in TEXT columns, so query
         * comparisons on them are text comparisons.
         */
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Update_date = new Property(8, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Updated_by = new Property(9, Long.class, "updated_by", false, "UPDATED_BY");
        /**
         * Is_deleted is Integer-typed and read back with getInt, unlike the Long columns.
         */
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Comment_from = new Property(11, String.class, "comment_from", false, "COMMENT_FROM");
    }


    public Comment_Global_TextsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession variant forwards the session to AbstractDao along with the config.
     */
    public Comment_Global_TextsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so a repeated call does nothing; without it, creating a
        // table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Properties order. The UNIQUE on COMMENT_GLOBAL_TEXT_ID makes an
        // insert fail when another row already holds the same value, while SQLite still allows
        // several rows with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT__GLOBAL__TEXTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMMENT_GLOBAL_TEXT_ID\" INTEGER UNIQUE ," + // 1: comment_global_text_id
                "\"TEMPLATE_ID\" INTEGER," + // 2: template_id
                "\"COMMENT_ID\" INTEGER," + // 3: comment_id
                "\"TEMPLATE_GLOBAL_TEXT_ID\" INTEGER," + // 4: template_global_text_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"UPDATE_DATE\" TEXT," + // 8: update_date
                "\"UPDATED_BY\" INTEGER," + // 9: updated_by
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"COMMENT_FROM\" TEXT);"); // 11: comment_from
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS prevents an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT__GLOBAL__TEXTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment_Global_Texts entity) {
        // Cleared first because statements are reused; a skipped null field then reaches the
        // database as NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; when id is null it stays unbound, and AUTOINCREMENT supplies a new
            // key on insert.
            stmt.bindLong(1, id);
        }
        Long comment_global_text_id = entity.getComment_global_text_id();
        if (comment_global_text_id != null) {
            // Binding a comment_global_text_id that another row already holds makes an insert
            // violate the UNIQUE constraint.
            stmt.bindLong(2, comment_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(3, template_id);
        }
 
        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(4, comment_id);
        }
 
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(5, template_global_text_id);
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
            // The Integer is widened to long; SQLite uses one INTEGER storage class for both.
            stmt.bindLong(11, is_deleted);
        }
 
        String comment_from = entity.getComment_from();
        if (comment_from != null) {
            stmt.bindString(12, comment_from);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment_Global_Texts entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long comment_global_text_id = entity.getComment_global_text_id();
        if (comment_global_text_id != null) {
            stmt.bindLong(2, comment_global_text_id);
        }
 
        Long template_id = entity.getTemplate_id();
        if (template_id != null) {
            stmt.bindLong(3, template_id);
        }
 
        Long comment_id = entity.getComment_id();
        if (comment_id != null) {
            stmt.bindLong(4, comment_id);
        }
 
        Long template_global_text_id = entity.getTemplate_global_text_id();
        if (template_global_text_id != null) {
            stmt.bindLong(5, template_global_text_id);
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
 
        String comment_from = entity.getComment_from();
        if (comment_from != null) {
            stmt.bindString(12, comment_from);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0 as the key, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comment_Global_Texts readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in column order; with offset 2, for example, id comes from
        // column 2 and comment_from from column 13, so the row may follow other columns in the
        // cursor.
        Comment_Global_Texts entity = new Comment_Global_Texts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // comment_global_text_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // comment_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // template_global_text_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // updated_by
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // comment_from
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment_Global_Texts entity, int offset) {
        // Refills an existing object in place, overwriting every field including id; NULL columns
        // become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_global_text_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setComment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTemplate_global_text_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setComment_from(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Comment_Global_Texts entity, long rowId) {
        // Stores the row id SQLite returned, so later updates and deletes of this object target
        // the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comment_Global_Texts entity) {
        // Returns null for a null entity; hasKey has no such check and expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Comment_Global_Texts entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the entity has setters and is changed in place by updateKeyAfterInsert
        // and by the three-argument readEntity.
        return true;
    }
    
}
