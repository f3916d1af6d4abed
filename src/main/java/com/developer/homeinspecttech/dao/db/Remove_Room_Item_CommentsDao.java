/*
 * Maps Remove_Room_Item_Comments objects to and from one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in "_id". Twelve fields cross the boundary: nine Longs stored as
 * INTEGER, two Strings stored as TEXT and one Integer stored as INTEGER. On writes, the bindValues
 * pair copies them into statement parameters 1 to 12. On reads, readKey and the readEntity pair
 * take them back from twelve consecutive cursor columns starting at a caller-given offset. The
 * Properties ordinals, the createTable column order, the bind indexes (ordinal plus one) and the
 * cursor offsets form one positional contract, so a field change must touch all of them.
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
 * DAO for table "REMOVE__ROOM__ITEM__COMMENTS".
*/
public class Remove_Room_Item_CommentsDao extends AbstractDao<Remove_Room_Item_Comments, Long> {

    /**
     * The table name literals in createTable and dropTable must stay equal to this value, because
     * they do not read it.
     */
    public static final String TABLENAME = "REMOVE__ROOM__ITEM__COMMENTS";

    /**
     * Properties of entity Remove_Room_Item_Comments.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0 sets both the cursor column (offset + 0) and bind index 1; true marks the
         * primary key, mapped to column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Remove_room_item_comment_id = new Property(1, Long.class, "remove_room_item_comment_id", false, "REMOVE_ROOM_ITEM_COMMENT_ID");
        public final static Property Company_id = new Property(2, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Template_section_id = new Property(4, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Template_section_item_id = new Property(5, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Item_comment_id = new Property(6, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        /**
         * Dates are held as plain String in a TEXT column; this DAO neither parses nor checks
         * their format, so whatever text the entity holds is stored and returned unchanged.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        /**
         * Declared as Integer, so reads use getInt and writes widen it to long for bindLong; at
         * ordinal 11 it is the last of the twelve columns an entity occupies in a cursor.
         */
        public final static Property Is_deleted = new Property(11, Integer.class, "is_deleted", false, "IS_DELETED");
    }


    public Remove_Room_Item_CommentsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class, unlike the config-only constructor
     * above.
     */
    public Remove_Room_Item_CommentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left untouched; with false, the CREATE fails when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY AUTOINCREMENT is the rowid alias, so a NULL id on insert lets
        // SQLite choose the next key; no other column is NOT NULL, so any field may be stored
        // empty.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOVE__ROOM__ITEM__COMMENTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOVE_ROOM_ITEM_COMMENT_ID\" INTEGER," + // 1: remove_room_item_comment_id
                "\"COMPANY_ID\" INTEGER," + // 2: company_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 4: template_section_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 5: template_section_item_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 6: item_comment_id
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 9: last_updated_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"IS_DELETED\" INTEGER);"); // 11: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops every stored row; with ifExists false the statement fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOVE__ROOM__ITEM__COMMENTS\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the property with ordinal n - 1; the SQLiteStatement overload below
     * must keep the identical order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Remove_Room_Item_Comments entity) {
        // Clears values left from an earlier entity on a reused statement, so each null field
        // below ends up NULL instead of a stale value.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a null id makes it NULL, which lets AUTOINCREMENT assign
        // the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remove_room_item_comment_id = entity.getRemove_room_item_comment_id();
        if (remove_room_item_comment_id != null) {
            stmt.bindLong(2, remove_room_item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(5, template_section_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(6, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(7, item_comment_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        // Uses bindString rather than bindLong because this column is TEXT; a null value stays
        // unbound and so is stored as NULL.
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        // The Integer is unboxed and widened to long, e.g. 1 is bound as 1L and read back by
        // getInt as 1.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Remove_Room_Item_Comments entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remove_room_item_comment_id = entity.getRemove_room_item_comment_id();
        if (remove_room_item_comment_id != null) {
            stmt.bindLong(2, remove_room_item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(5, template_section_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(6, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(7, item_comment_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block and returns null when it is
        // NULL; with offset 4 it reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Remove_Room_Item_Comments readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset + 11, e.g. columns 12 to 23 when
        // another entity's twelve columns come first. Each isNull check keeps NULL columns as null
        // rather than reading them as a number.
        Remove_Room_Item_Comments entity = new Remove_Room_Item_Comments( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remove_room_item_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // company_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // template_section_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // template_section_item_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // item_comment_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // last_updated_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // is_deleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Remove_Room_Item_Comments entity, int offset) {
        // Refreshes an existing instance in place, overwriting all twelve fields; a NULL column
        // sets its field to null rather than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemove_room_item_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTemplate_section_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setItem_comment_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_deleted(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Remove_Room_Item_Comments entity, long rowId) {
        // Stores SQLite's new row id in the entity and returns it as the key; an insert that
        // yields row 15 leaves getId() returning 15.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Remove_Room_Item_Comments entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Remove_Room_Item_Comments entity) {
        // Calls getId without a null check, so entity must be non-null; false means the entity has
        // no key yet, as before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks these entities as mutable, so the base DAO may set their id through
        // updateKeyAfterInsert.
        return true;
    }
    
}
