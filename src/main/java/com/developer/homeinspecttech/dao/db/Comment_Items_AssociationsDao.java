/*
 * Maps Comment_Items_Associations objects to and from one SQLite table through greenDAO's
 * AbstractDao, whose insert, update, load and query paths call the overrides here. createTable and
 * dropTable manage the schema, bindValues writes an entity's fields into a prepared statement,
 * readKey and readEntity turn a cursor row back into an object, and updateKeyAfterInsert stores
 * the generated id on the entity. Every method relies on one fixed column order, 0 to 7, shared by
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets, so adding or moving
 * a column means changing all of them together.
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
 * DAO for table "COMMENT__ITEMS__ASSOCIATIONS".
*/
public class Comment_Items_AssociationsDao extends AbstractDao<Comment_Items_Associations, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so a rename has
     * to touch all three places.
     */
    public static final String TABLENAME = "COMMENT__ITEMS__ASSOCIATIONS";

    /**
     * Properties of entity Comment_Items_Associations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only Id is marked as the key and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Comment_items_association_id = new Property(1, Long.class, "comment_items_association_id", false, "COMMENT_ITEMS_ASSOCIATION_ID");
        public final static Property Template_section_item_id = new Property(2, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Item_comment_id = new Property(3, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Inspection_template_id = new Property(5, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Section_columns_ids = new Property(7, String.class, "section_columns_ids", false, "SECTION_COLUMNS_IDS");
    }


    public Comment_Items_AssociationsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the owning DaoSession to the base class; the single-argument form
     * is built without one.
     */
    public Comment_Items_AssociationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on "_id" lets SQLite choose the key when the id is bound as NULL, and
        // SQLite never hands out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT__ITEMS__ASSOCIATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMMENT_ITEMS_ASSOCIATION_ID\" INTEGER," + // 1: comment_items_association_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 2: template_section_item_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 3: item_comment_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 5: inspection_template_id
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"SECTION_COLUMNS_IDS\" TEXT);"); // 7: section_columns_ids
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT__ITEMS__ASSOCIATIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment_Items_Associations entity) {
        // The statement is reused across entities, so old bindings are cleared first; without
        // this, a null field would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based: the property with ordinal n binds at n + 1, for example
            // company_id with ordinal 4 binds at index 5.
            stmt.bindLong(1, id);
        }
 
        Long comment_items_association_id = entity.getComment_items_association_id();
        if (comment_items_association_id != null) {
            stmt.bindLong(2, comment_items_association_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(6, inspection_template_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long for bindLong; SQLite stores both in the same INTEGER
            // column type.
            stmt.bindLong(7, is_deleted);
        }
 
        String section_columns_ids = entity.getSection_columns_ids();
        if (section_columns_ids != null) {
            stmt.bindString(8, section_columns_ids);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment_Items_Associations entity) {
        // Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must stay identical or rows written by each path would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long comment_items_association_id = entity.getComment_items_association_id();
        if (comment_items_association_id != null) {
            stmt.bindLong(2, comment_items_association_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(6, inspection_template_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
        }
 
        String section_columns_ids = entity.getSection_columns_ids();
        if (section_columns_ids != null) {
            stmt.bindString(8, section_columns_ids);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read; the offset lets this entity's columns start partway
        // through a joined row, for example offset 3 puts "_id" at column 3 and
        // SECTION_COLUMNS_IDS at column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comment_Items_Associations readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, because the Cursor getters do not
        // return null for a NULL column, and without the check a missing value would not come back
        // as null.
        Comment_Items_Associations entity = new Comment_Items_Associations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // comment_items_association_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_item_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item_comment_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // inspection_template_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // section_columns_ids
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment_Items_Associations entity, int offset) {
        // Refreshes an existing object in place with the same column-to-field mapping, overwriting
        // every field including ones that are now NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComment_items_association_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem_comment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setInspection_template_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSection_columns_ids(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Comment_Items_Associations entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's id, so later updates and
        // deletes through this DAO target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comment_Items_Associations entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Comment_Items_Associations entity) {
        // Unlike getKey, this reads the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO's update calls on this entity type.
        return true;
    }
    
}
