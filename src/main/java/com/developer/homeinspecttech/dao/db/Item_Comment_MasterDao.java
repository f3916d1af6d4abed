/*
 * Maps Item_Comment_Master entities to the ITEM__COMMENT__MASTER SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. The Properties ordinals, the CREATE TABLE column order, the
 * bind positions in both bindValues overloads and the cursor offsets in both readEntity methods
 * all follow one 30-column order. In that order, bind parameter n is property ordinal n minus one,
 * and cursor column offset+k is ordinal k. Writes go entity to bindValues to statement. Reads go
 * cursor to readEntity to entity, and after an insert the new row id is copied back by
 * updateKeyAfterInsert. Adding, removing or reordering a column means editing all six places
 * together, or values land in the wrong fields.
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
 * DAO for table "ITEM__COMMENT__MASTER".
 */
public class Item_Comment_MasterDao extends AbstractDao<Item_Comment_Master, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable exactly, including the doubled
     * underscores, or the statements would address different tables.
     */
    public static final String TABLENAME = "ITEM__COMMENT__MASTER";

    /**
     * Properties of entity Item_Comment_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Id is
         * the only property flagged as primary key, and it maps to "_id", the column the rest of
         * this class reads at offset+0 and binds at position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_id = new Property(1, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Original_id = new Property(2, Long.class, "original_id", false, "ORIGINAL_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Comment_text = new Property(4, String.class, "comment_text", false, "COMMENT_TEXT");
        /**
         * Declared Boolean, but the column is INTEGER. bindValues stores it as 1 or 0, and
         * readEntity turns any nonzero value back into true.
         */
        public final static Property Auto_add = new Property(5, Boolean.class, "auto_add", false, "AUTO_ADD");
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(8, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Option_id = new Property(10, Long.class, "option_id", false, "OPTION_ID");
        public final static Property Company_id = new Property(11, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Parent_id = new Property(12, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Master_template_id = new Property(13, Long.class, "master_template_id", false, "MASTER_TEMPLATE_ID");
        /**
         * Unlike auto_add, this flag-like column stays an Integer, so whatever number is stored is
         * written and read back unchanged with no 0/1 mapping.
         */
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * The column name is spelled exactly as in createTable, and queries built from this
         * Property use that spelling.
         */
        public final static Property Formating_comment_text = new Property(15, String.class, "formating_comment_text", false, "FORMATING_COMMENT_TEXT");
        public final static Property Review_notes = new Property(16, String.class, "review_notes", false, "REVIEW_NOTES");
        public final static Property Media_labels = new Property(17, String.class, "media_labels", false, "MEDIA_LABELS");
        public final static Property Media_labels2 = new Property(18, String.class, "media_labels2", false, "MEDIA_LABELS2");
        public final static Property Category_id = new Property(19, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Priority = new Property(20, Integer.class, "priority", false, "PRIORITY");
        public final static Property Template_priority_id = new Property(21, Long.class, "template_priority_id", false, "TEMPLATE_PRIORITY_ID");
        public final static Property Index_number = new Property(22, Long.class, "index_number", false, "INDEX_NUMBER");
        public final static Property Category_name = new Property(23, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Sort_order = new Property(24, Long.class, "sort_order", false, "SORT_ORDER");
        public final static Property Location = new Property(25, String.class, "location", false, "LOCATION");
        public final static Property Is_favourite = new Property(26, Integer.class, "is_favourite", false, "IS_FAVOURITE");
        public final static Property Is_modified = new Property(27, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Category_sort_order = new Property(28, Integer.class, "category_sort_order", false, "CATEGORY_SORT_ORDER");
        /**
         * Highest ordinal is 29, so the table has 30 columns and bindValues uses parameter
         * positions 1 through 30.
         */
        public final static Property Is_display_in_edit_report = new Property(29, Integer.class, "is_display_in_edit_report", false, "IS_DISPLAY_IN_EDIT_REPORT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the base class.
     */
    public Item_Comment_MasterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the DaoSession to AbstractDao.
     */
    public Item_Comment_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix makes the statement a no-op on an existing table
        // instead of an SQLite error. When it is false, the statement fails if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. AUTOINCREMENT lets SQLite assign a new, never-reused key when
        // _id is NULL on insert. Every other column accepts NULL, which lets the null-skipping in
        // bindValues store missing fields as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__MASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 1: item_comment_id
                "\"ORIGINAL_ID\" INTEGER," + // 2: original_id
                "\"TITLE\" TEXT," + // 3: title
                "\"COMMENT_TEXT\" TEXT," + // 4: comment_text
                "\"AUTO_ADD\" INTEGER," + // 5: auto_add
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 8: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 9: last_updated_by
                "\"OPTION_ID\" INTEGER," + // 10: option_id
                "\"COMPANY_ID\" INTEGER," + // 11: company_id
                "\"PARENT_ID\" INTEGER," + // 12: parent_id
                "\"MASTER_TEMPLATE_ID\" INTEGER," + // 13: master_template_id
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"FORMATING_COMMENT_TEXT\" TEXT," + // 15: formating_comment_text
                "\"REVIEW_NOTES\" TEXT," + // 16: review_notes
                "\"MEDIA_LABELS\" TEXT," + // 17: media_labels
                "\"MEDIA_LABELS2\" TEXT," + // 18: media_labels2
                "\"CATEGORY_ID\" INTEGER," + // 19: category_id
                "\"PRIORITY\" INTEGER," + // 20: priority
                "\"TEMPLATE_PRIORITY_ID\" INTEGER," + // 21: template_priority_id
                "\"INDEX_NUMBER\" INTEGER," + // 22: index_number
                "\"CATEGORY_NAME\" TEXT," + // 23: category_name
                "\"SORT_ORDER\" INTEGER," + // 24: sort_order
                "\"LOCATION\" TEXT," + // 25: location
                "\"IS_FAVOURITE\" INTEGER," + // 26: is_favourite
                "\"IS_MODIFIED\" INTEGER," + // 27: is_modified
                "\"CATEGORY_SORT_ORDER\" INTEGER," + // 28: category_sort_order
                "\"IS_DISPLAY_IN_EDIT_REPORT\" INTEGER);"); // 29: is_display_in_edit_report
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error. With true, it
        // silently does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Master entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Without clearing, a value bound for a previous entity would stay in that
        // slot and be written into this row. After clearing, every skipped slot is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite generates the key through
        // AUTOINCREMENT. A non-null id is written as the explicit key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(2, item_comment_id);
        }
 
        Long original_id = entity.getOriginal_id();
        if (original_id != null) {
            stmt.bindLong(3, original_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String comment_text = entity.getComment_text();
        if (comment_text != null) {
            stmt.bindString(5, comment_text);
        }
 
        // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the column
        // NULL.
        Boolean auto_add = entity.getAuto_add();
        if (auto_add != null) {
            stmt.bindLong(6, auto_add ? 1L: 0L);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(11, option_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(12, company_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(13, parent_id);
        }
 
        Long master_template_id = entity.getMaster_template_id();
        if (master_template_id != null) {
            stmt.bindLong(14, master_template_id);
        }
 
        // Integer fields are widened to long for bindLong. For example, is_deleted 1 binds as 1L
        // into parameter 15, ordinal 14 plus one.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        String formating_comment_text = entity.getFormating_comment_text();
        if (formating_comment_text != null) {
            stmt.bindString(16, formating_comment_text);
        }
 
        String review_notes = entity.getReview_notes();
        if (review_notes != null) {
            stmt.bindString(17, review_notes);
        }
 
        String media_labels = entity.getMedia_labels();
        if (media_labels != null) {
            stmt.bindString(18, media_labels);
        }
 
        String media_labels2 = entity.getMedia_labels2();
        if (media_labels2 != null) {
            stmt.bindString(19, media_labels2);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(20, category_id);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(21, priority);
        }
 
        Long template_priority_id = entity.getTemplate_priority_id();
        if (template_priority_id != null) {
            stmt.bindLong(22, template_priority_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(23, index_number);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(24, category_name);
        }
 
        Long sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(25, sort_order);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(26, location);
        }
 
        Integer is_favourite = entity.getIs_favourite();
        if (is_favourite != null) {
            stmt.bindLong(27, is_favourite);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        Integer category_sort_order = entity.getCategory_sort_order();
        if (category_sort_order != null) {
            stmt.bindLong(29, category_sort_order);
        }
 
        // The last parameter, 30, corresponds to ordinal 29. A new column would need position 31
        // here and in the other overload.
        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(30, is_display_in_edit_report);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * overloads must keep identical positions and conversions, or rows written through the two
     * paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Master entity) {
        // Clearing here has the same reason as in the other overload: skipped null fields must end
        // up NULL, not left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(2, item_comment_id);
        }
 
        Long original_id = entity.getOriginal_id();
        if (original_id != null) {
            stmt.bindLong(3, original_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String comment_text = entity.getComment_text();
        if (comment_text != null) {
            stmt.bindString(5, comment_text);
        }
 
        // Same 1/0 mapping for auto_add as the other overload, so both write paths store identical
        // values.
        Boolean auto_add = entity.getAuto_add();
        if (auto_add != null) {
            stmt.bindLong(6, auto_add ? 1L: 0L);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(11, option_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(12, company_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(13, parent_id);
        }
 
        Long master_template_id = entity.getMaster_template_id();
        if (master_template_id != null) {
            stmt.bindLong(14, master_template_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        String formating_comment_text = entity.getFormating_comment_text();
        if (formating_comment_text != null) {
            stmt.bindString(16, formating_comment_text);
        }
 
        String review_notes = entity.getReview_notes();
        if (review_notes != null) {
            stmt.bindString(17, review_notes);
        }
 
        String media_labels = entity.getMedia_labels();
        if (media_labels != null) {
            stmt.bindString(18, media_labels);
        }
 
        String media_labels2 = entity.getMedia_labels2();
        if (media_labels2 != null) {
            stmt.bindString(19, media_labels2);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(20, category_id);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(21, priority);
        }
 
        Long template_priority_id = entity.getTemplate_priority_id();
        if (template_priority_id != null) {
            stmt.bindLong(22, template_priority_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(23, index_number);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(24, category_name);
        }
 
        Long sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(25, sort_order);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(26, location);
        }
 
        Integer is_favourite = entity.getIs_favourite();
        if (is_favourite != null) {
            stmt.bindLong(27, is_favourite);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        Integer category_sort_order = entity.getCategory_sort_order();
        if (category_sort_order != null) {
            stmt.bindLong(29, category_sort_order);
        }
 
        // Final position 30, kept in step with the DatabaseStatement overload.
        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(30, is_display_in_edit_report);
        }
    }

    /**
     * Reads only the key column at offset+0 and returns null when it is NULL, without building an
     * entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked before getLong because getLong would give 0 for a NULL column, which
        // could not be told apart from a real key of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. Its columns start at offset, which lets this
     * table's columns sit after other columns in a joined result. For example, with offset 5 the
     * id is read from cursor column 5 and title from column 8.
     */
    @Override
    public Item_Comment_Master readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in ordinal order, so the entity constructor's parameter
        // order must match the column order. Each NULL column becomes a Java null instead of 0 or
        // an empty value. auto_add is read as a short, and any nonzero value becomes true, so a
        // stored 2 reads back as true.
        Item_Comment_Master entity = new Item_Comment_Master(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // original_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // comment_text
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // auto_add
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_update_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // last_updated_by
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // option_id
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // company_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // parent_id
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // master_template_id
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // formating_comment_text
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // review_notes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // media_labels
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // media_labels2
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // category_id
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // priority
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // template_priority_id
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // index_number
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // category_name
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // sort_order
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // location
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // is_favourite
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // is_modified
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // category_sort_order
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29) // is_display_in_edit_report
        );
        // The returned entity is new and not yet linked to any identity cache by this method.
        // Callers in the base class handle that.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the row at offset. Every field is overwritten,
     * including id, and NULL columns set the matching field back to null instead of keeping the
     * old value.
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Master entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOriginal_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setComment_text(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // As in the constructor path, nonzero means true and NULL means null, so a reloaded entity
        // matches one built by the other readEntity.
        entity.setAuto_add(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLast_update_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setOption_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCompany_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setParent_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setMaster_template_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setFormating_comment_text(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReview_notes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMedia_labels(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMedia_labels2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCategory_id(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setPriority(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setTemplate_priority_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setIndex_number(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCategory_name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSort_order(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setLocation(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIs_favourite(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIs_modified(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setCategory_sort_order(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        // Last column, offset+29, which matches parameter 30 in bindValues.
        entity.setIs_display_in_edit_report(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. The id is written into the entity so
     * later updates and deletes find this row. For example, an insert that returns rowId 42 leaves
     * getId() equal to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Master entity, long rowId) {
        entity.setId(rowId);
        // The same value is returned as the key, so the base class can use it without calling
        // getKey again.
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise returns the id, which is
     * also null for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(Item_Comment_Master entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
     * entity. It reports false when the id has not been set by an insert or a load.
     */
    @Override    
    public boolean hasKey(Item_Comment_Master entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks entities of this type as modifiable by the DAO. This fits
     * updateKeyAfterInsert, which sets the generated id on the entity after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
