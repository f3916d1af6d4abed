/*
 * Maps Item_Comment objects to rows of the ITEM__COMMENT SQLite table and back, as a greenDAO
 * AbstractDao keyed by the Long _id column. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions in both bindValues methods and the cursor offsets in
 * both readEntity methods all follow one shared sequence of 45 columns. A column that is added,
 * removed or moved therefore has to change in every one of those places at once. Writing runs from
 * the entity getters through bindValues into a statement, and reading runs from a cursor through
 * readEntity into the constructor or the setters. After an insert, the new row id is copied back
 * into the entity by updateKeyAfterInsert.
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
 * DAO for table "ITEM__COMMENT".
*/
public class Item_CommentDao extends AbstractDao<Item_Comment, Long> {

    /**
     * Table name with a double underscore between ITEM and COMMENT. createTable and dropTable
     * spell the same name out in their own SQL literals instead of using this constant, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "ITEM__COMMENT";

    /**
     * Properties of entity Item_Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true primary-key flag make this the key column. It maps to "_id", and
         * readKey, getKey and updateKeyAfterInsert all work on this column. Each Property ordinal
         * equals the cursor offset used in readEntity and is one less than the bind position in
         * bindValues, so Title with ordinal 4 is read at offset + 4 and bound at position 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining properties are plain nullable columns with no key flag. Nothing in this
         * class ties item_comment_id or any other *_id column to the _id key, so those values are
         * stored exactly as the entity holds them.
         */
        public final static Property Item_comment_id = new Property(1, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Original_id = new Property(2, Long.class, "original_id", false, "ORIGINAL_ID");
        public final static Property Original_app_id = new Property(3, Long.class, "original_app_id", false, "ORIGINAL_APP_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Comment_text = new Property(5, String.class, "comment_text", false, "COMMENT_TEXT");
        /**
         * The only Boolean property. Its column is declared INTEGER in createTable, so the value
         * is stored as 1 or 0 and turned back into a Boolean when it is read.
         */
        public final static Property Auto_add = new Property(6, Boolean.class, "auto_add", false, "AUTO_ADD");
        /**
         * Dates such as this one and last_update_date are plain String columns stored as TEXT.
         * They are neither parsed nor checked here, so whatever format the entity carries is what
         * ends up in the row.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Option_id = new Property(11, Long.class, "option_id", false, "OPTION_ID");
        public final static Property Company_id = new Property(12, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Parent_id = new Property(13, Long.class, "parent_id", false, "PARENT_ID");
        /**
         * The is_* flags are Integer, not Boolean, so any whole number survives a write and read
         * round trip unchanged. A value of 2 is stored as 2 and read back as 2, rather than
         * collapsing to true.
         */
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * The Java field name and the column name are spelled exactly as they appear here. Queries
         * built from this Property use "FORMATING_COMMENT_TEXT" as the column name.
         */
        public final static Property Formating_comment_text = new Property(15, String.class, "formating_comment_text", false, "FORMATING_COMMENT_TEXT");
        public final static Property Review_notes = new Property(16, String.class, "review_notes", false, "REVIEW_NOTES");
        public final static Property Media_labels = new Property(17, String.class, "media_labels", false, "MEDIA_LABELS");
        public final static Property Media_labels2 = new Property(18, String.class, "media_labels2", false, "MEDIA_LABELS2");
        public final static Property Category_id = new Property(19, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Priority = new Property(20, Integer.class, "priority", false, "PRIORITY");
        public final static Property Template_priority_id = new Property(21, Long.class, "template_priority_id", false, "TEMPLATE_PRIORITY_ID");
        public final static Property Template_priority_app_id = new Property(22, Long.class, "template_priority_app_id", false, "TEMPLATE_PRIORITY_APP_ID");
        public final static Property Index_number = new Property(23, Long.class, "index_number", false, "INDEX_NUMBER");
        public final static Property Multiple_comment_counter = new Property(24, Integer.class, "multiple_comment_counter", false, "MULTIPLE_COMMENT_COUNTER");
        public final static Property Category_name = new Property(25, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Location = new Property(26, String.class, "location", false, "LOCATION");
        public final static Property Is_modified = new Property(27, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_bookmark = new Property(28, Integer.class, "is_bookmark", false, "IS_BOOKMARK");
        public final static Property Is_media_skipped = new Property(29, Integer.class, "is_media_skipped", false, "IS_MEDIA_SKIPPED");
        public final static Property Is_media_label_skipped = new Property(30, Integer.class, "is_media_label_skipped", false, "IS_MEDIA_LABEL_SKIPPED");
        public final static Property Is_priority_skipped = new Property(31, Integer.class, "is_priority_skipped", false, "IS_PRIORITY_SKIPPED");
        public final static Property Is_summary_skipped = new Property(32, Integer.class, "is_summary_skipped", false, "IS_SUMMARY_SKIPPED");
        public final static Property Is_include_in_library = new Property(33, Integer.class, "is_include_in_library", false, "IS_INCLUDE_IN_LIBRARY");
        public final static Property Reinspect_main_comment_id = new Property(34, Long.class, "reinspect_main_comment_id", false, "REINSPECT_MAIN_COMMENT_ID");
        public final static Property Reinspect_comment_status = new Property(35, Integer.class, "reinspect_comment_status", false, "REINSPECT_COMMENT_STATUS");
        public final static Property Is_defect_status_skipped = new Property(36, Integer.class, "is_defect_status_skipped", false, "IS_DEFECT_STATUS_SKIPPED");
        public final static Property Category_app_id = new Property(37, Long.class, "category_app_id", false, "CATEGORY_APP_ID");
        public final static Property Template_section_parent_item_id = new Property(38, Long.class, "template_section_parent_item_id", false, "TEMPLATE_SECTION_PARENT_ITEM_ID");
        public final static Property Inspection_template_id = new Property(39, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Is_display_in_edit_report = new Property(40, Integer.class, "is_display_in_edit_report", false, "IS_DISPLAY_IN_EDIT_REPORT");
        public final static Property Is_description_skipped = new Property(41, Integer.class, "is_description_skipped", false, "IS_DESCRIPTION_SKIPPED");
        public final static Property Sort_order = new Property(42, Long.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_comment_global_replacement_text_skipped = new Property(43, Integer.class, "is_comment_global_replacement_text_skipped", false, "IS_COMMENT_GLOBAL_REPLACEMENT_TEXT_SKIPPED");
        /**
         * The last ordinal is 44, so the table has 45 columns and every bindValues call uses
         * positions 1 through 45.
         */
        public final static Property Is_recommendation_skipped = new Property(44, Integer.class, "is_recommendation_skipped", false, "IS_RECOMMENDATION_SKIPPED");
    }


    /**
     * Builds the DAO from a DaoConfig alone, which supplies the table and statement setup handled
     * by AbstractDao.
     */
    public Item_CommentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also passes a DaoSession to AbstractDao so the DAO is
     * linked to that session.
     */
    public Item_CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes "CREATE TABLE IF NOT EXISTS ..." and is a
        // no-op when the table is already present. Without it, creating an existing table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, which must stay in step with Properties and the
        // read and bind code. "_id INTEGER PRIMARY KEY AUTOINCREMENT" lets SQLite pick the key
        // when none is bound, and AUTOINCREMENT keeps it from reusing ids of deleted rows. Every
        // other column is nullable and has no default, so an unbound value is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 1: item_comment_id
                "\"ORIGINAL_ID\" INTEGER," + // 2: original_id
                "\"ORIGINAL_APP_ID\" INTEGER," + // 3: original_app_id
                "\"TITLE\" TEXT," + // 4: title
                "\"COMMENT_TEXT\" TEXT," + // 5: comment_text
                "\"AUTO_ADD\" INTEGER," + // 6: auto_add
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"OPTION_ID\" INTEGER," + // 11: option_id
                "\"COMPANY_ID\" INTEGER," + // 12: company_id
                "\"PARENT_ID\" INTEGER," + // 13: parent_id
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"FORMATING_COMMENT_TEXT\" TEXT," + // 15: formating_comment_text
                "\"REVIEW_NOTES\" TEXT," + // 16: review_notes
                "\"MEDIA_LABELS\" TEXT," + // 17: media_labels
                "\"MEDIA_LABELS2\" TEXT," + // 18: media_labels2
                "\"CATEGORY_ID\" INTEGER," + // 19: category_id
                "\"PRIORITY\" INTEGER," + // 20: priority
                "\"TEMPLATE_PRIORITY_ID\" INTEGER," + // 21: template_priority_id
                "\"TEMPLATE_PRIORITY_APP_ID\" INTEGER," + // 22: template_priority_app_id
                "\"INDEX_NUMBER\" INTEGER," + // 23: index_number
                "\"MULTIPLE_COMMENT_COUNTER\" INTEGER," + // 24: multiple_comment_counter
                "\"CATEGORY_NAME\" TEXT," + // 25: category_name
                "\"LOCATION\" TEXT," + // 26: location
                "\"IS_MODIFIED\" INTEGER," + // 27: is_modified
                "\"IS_BOOKMARK\" INTEGER," + // 28: is_bookmark
                "\"IS_MEDIA_SKIPPED\" INTEGER," + // 29: is_media_skipped
                "\"IS_MEDIA_LABEL_SKIPPED\" INTEGER," + // 30: is_media_label_skipped
                "\"IS_PRIORITY_SKIPPED\" INTEGER," + // 31: is_priority_skipped
                "\"IS_SUMMARY_SKIPPED\" INTEGER," + // 32: is_summary_skipped
                "\"IS_INCLUDE_IN_LIBRARY\" INTEGER," + // 33: is_include_in_library
                "\"REINSPECT_MAIN_COMMENT_ID\" INTEGER," + // 34: reinspect_main_comment_id
                "\"REINSPECT_COMMENT_STATUS\" INTEGER," + // 35: reinspect_comment_status
                "\"IS_DEFECT_STATUS_SKIPPED\" INTEGER," + // 36: is_defect_status_skipped
                "\"CATEGORY_APP_ID\" INTEGER," + // 37: category_app_id
                "\"TEMPLATE_SECTION_PARENT_ITEM_ID\" INTEGER," + // 38: template_section_parent_item_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 39: inspection_template_id
                "\"IS_DISPLAY_IN_EDIT_REPORT\" INTEGER," + // 40: is_display_in_edit_report
                "\"IS_DESCRIPTION_SKIPPED\" INTEGER," + // 41: is_description_skipped
                "\"SORT_ORDER\" INTEGER," + // 42: sort_order
                "\"IS_COMMENT_GLOBAL_REPLACEMENT_TEXT_SKIPPED\" INTEGER," + // 43: is_comment_global_replacement_text_skipped
                "\"IS_RECOMMENDATION_SKIPPED\" INTEGER);"); // 44: is_recommendation_skipped
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises a SQLite error.
        // Dropping the table deletes all of its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the statement's parameters, in the order the statement
     * expects them. A parameter is bound only when its field is non-null, so a null field leaves
     * its slot as SQL NULL. This version takes greenDAO's Database-level statement, while the
     * overload below takes Android's SQLiteStatement directly, and the two must bind the same
     * positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment entity) {
        // Statements are compiled once and reused for many entities. Clearing first resets every
        // parameter to NULL, which is what the null-skipping branches below rely on; without it, a
        // null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves position 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value. A non-null id inserts the row under that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind position is ordinal plus one: item_comment_id has ordinal 1 and goes to position 2.
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(2, item_comment_id);
        }
 
        Long original_id = entity.getOriginal_id();
        if (original_id != null) {
            stmt.bindLong(3, original_id);
        }
 
        Long original_app_id = entity.getOriginal_app_id();
        if (original_app_id != null) {
            stmt.bindLong(4, original_app_id);
        }
 
        // Strings are bound as they are, with no trimming and no length check, so an empty title
        // is stored as an empty TEXT value rather than as NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String comment_text = entity.getComment_text();
        if (comment_text != null) {
            stmt.bindString(6, comment_text);
        }
 
        // Boolean true is bound as 1L and false as 0L, while null stays NULL. All three states
        // therefore survive a round trip.
        Boolean auto_add = entity.getAuto_add();
        if (auto_add != null) {
            stmt.bindLong(7, auto_add ? 1L: 0L);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(12, option_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(14, parent_id);
        }
 
        // Integer flags are widened to long for bindLong. For example, is_deleted = 1 is stored as
        // INTEGER 1 at position 15.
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
 
        Long template_priority_app_id = entity.getTemplate_priority_app_id();
        if (template_priority_app_id != null) {
            stmt.bindLong(23, template_priority_app_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(24, index_number);
        }
 
        Integer multiple_comment_counter = entity.getMultiple_comment_counter();
        if (multiple_comment_counter != null) {
            stmt.bindLong(25, multiple_comment_counter);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(26, category_name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(27, location);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        Integer is_bookmark = entity.getIs_bookmark();
        if (is_bookmark != null) {
            stmt.bindLong(29, is_bookmark);
        }
 
        Integer is_media_skipped = entity.getIs_media_skipped();
        if (is_media_skipped != null) {
            stmt.bindLong(30, is_media_skipped);
        }
 
        Integer is_media_label_skipped = entity.getIs_media_label_skipped();
        if (is_media_label_skipped != null) {
            stmt.bindLong(31, is_media_label_skipped);
        }
 
        Integer is_priority_skipped = entity.getIs_priority_skipped();
        if (is_priority_skipped != null) {
            stmt.bindLong(32, is_priority_skipped);
        }
 
        Integer is_summary_skipped = entity.getIs_summary_skipped();
        if (is_summary_skipped != null) {
            stmt.bindLong(33, is_summary_skipped);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(34, is_include_in_library);
        }
 
        Long reinspect_main_comment_id = entity.getReinspect_main_comment_id();
        if (reinspect_main_comment_id != null) {
            stmt.bindLong(35, reinspect_main_comment_id);
        }
 
        Integer reinspect_comment_status = entity.getReinspect_comment_status();
        if (reinspect_comment_status != null) {
            stmt.bindLong(36, reinspect_comment_status);
        }
 
        Integer is_defect_status_skipped = entity.getIs_defect_status_skipped();
        if (is_defect_status_skipped != null) {
            stmt.bindLong(37, is_defect_status_skipped);
        }
 
        Long category_app_id = entity.getCategory_app_id();
        if (category_app_id != null) {
            stmt.bindLong(38, category_app_id);
        }
 
        Long template_section_parent_item_id = entity.getTemplate_section_parent_item_id();
        if (template_section_parent_item_id != null) {
            stmt.bindLong(39, template_section_parent_item_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(40, inspection_template_id);
        }
 
        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(41, is_display_in_edit_report);
        }
 
        Integer is_description_skipped = entity.getIs_description_skipped();
        if (is_description_skipped != null) {
            stmt.bindLong(42, is_description_skipped);
        }
 
        // sort_order and index_number are Long, so they take the full 64-bit range when they are
        // bound.
        Long sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(43, sort_order);
        }
 
        Integer is_comment_global_replacement_text_skipped = entity.getIs_comment_global_replacement_text_skipped();
        if (is_comment_global_replacement_text_skipped != null) {
            stmt.bindLong(44, is_comment_global_replacement_text_skipped);
        }
 
        // Position 45 is the last parameter. Adding a column means adding a position 46 here and
        // in the SQLiteStatement overload.
        Integer is_recommendation_skipped = entity.getIs_recommendation_skipped();
        if (is_recommendation_skipped != null) {
            stmt.bindLong(45, is_recommendation_skipped);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, field for field, but on an Android
     * SQLiteStatement. A change to one overload without the same change to the other would make
     * the stored row depend on which statement type AbstractDao happens to use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment entity) {
        // Resets every parameter to NULL so that fields skipped below do not inherit the previous
        // entity's values.
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves the key to SQLite's AUTOINCREMENT.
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
 
        Long original_app_id = entity.getOriginal_app_id();
        if (original_app_id != null) {
            stmt.bindLong(4, original_app_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String comment_text = entity.getComment_text();
        if (comment_text != null) {
            stmt.bindString(6, comment_text);
        }
 
        // Encodes the Boolean as 1L or 0L, matching how readEntity decodes it.
        Boolean auto_add = entity.getAuto_add();
        if (auto_add != null) {
            stmt.bindLong(7, auto_add ? 1L: 0L);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(8, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(9, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
 
        Long option_id = entity.getOption_id();
        if (option_id != null) {
            stmt.bindLong(12, option_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(14, parent_id);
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
 
        Long template_priority_app_id = entity.getTemplate_priority_app_id();
        if (template_priority_app_id != null) {
            stmt.bindLong(23, template_priority_app_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(24, index_number);
        }
 
        Integer multiple_comment_counter = entity.getMultiple_comment_counter();
        if (multiple_comment_counter != null) {
            stmt.bindLong(25, multiple_comment_counter);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(26, category_name);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(27, location);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        Integer is_bookmark = entity.getIs_bookmark();
        if (is_bookmark != null) {
            stmt.bindLong(29, is_bookmark);
        }
 
        Integer is_media_skipped = entity.getIs_media_skipped();
        if (is_media_skipped != null) {
            stmt.bindLong(30, is_media_skipped);
        }
 
        Integer is_media_label_skipped = entity.getIs_media_label_skipped();
        if (is_media_label_skipped != null) {
            stmt.bindLong(31, is_media_label_skipped);
        }
 
        Integer is_priority_skipped = entity.getIs_priority_skipped();
        if (is_priority_skipped != null) {
            stmt.bindLong(32, is_priority_skipped);
        }
 
        Integer is_summary_skipped = entity.getIs_summary_skipped();
        if (is_summary_skipped != null) {
            stmt.bindLong(33, is_summary_skipped);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(34, is_include_in_library);
        }
 
        Long reinspect_main_comment_id = entity.getReinspect_main_comment_id();
        if (reinspect_main_comment_id != null) {
            stmt.bindLong(35, reinspect_main_comment_id);
        }
 
        Integer reinspect_comment_status = entity.getReinspect_comment_status();
        if (reinspect_comment_status != null) {
            stmt.bindLong(36, reinspect_comment_status);
        }
 
        Integer is_defect_status_skipped = entity.getIs_defect_status_skipped();
        if (is_defect_status_skipped != null) {
            stmt.bindLong(37, is_defect_status_skipped);
        }
 
        Long category_app_id = entity.getCategory_app_id();
        if (category_app_id != null) {
            stmt.bindLong(38, category_app_id);
        }
 
        Long template_section_parent_item_id = entity.getTemplate_section_parent_item_id();
        if (template_section_parent_item_id != null) {
            stmt.bindLong(39, template_section_parent_item_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(40, inspection_template_id);
        }
 
        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(41, is_display_in_edit_report);
        }
 
        Integer is_description_skipped = entity.getIs_description_skipped();
        if (is_description_skipped != null) {
            stmt.bindLong(42, is_description_skipped);
        }
 
        Long sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(43, sort_order);
        }
 
        Integer is_comment_global_replacement_text_skipped = entity.getIs_comment_global_replacement_text_skipped();
        if (is_comment_global_replacement_text_skipped != null) {
            stmt.bindLong(44, is_comment_global_replacement_text_skipped);
        }
 
        // Position 45 mirrors the final position in the DatabaseStatement overload.
        Integer is_recommendation_skipped = entity.getIs_recommendation_skipped();
        if (is_recommendation_skipped != null) {
            stmt.bindLong(45, is_recommendation_skipped);
        }
    }

    /**
     * Reads only the primary key from the row that starts at offset. offset is the index of this
     * entity's first column in the cursor, which can be above 0 when the cursor holds other
     * columns before it.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null instead of 0. With offset 3, the key is read from cursor
        // column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, passing all 45 values to the constructor in
        // ordinal order. A NULL column becomes a null argument, which is why each check comes
        // before its getter. Because the arguments are positional, swapping two of the same Java
        // type, such as two Long ids, would still compile but would put values in the wrong
        // fields.
        Item_Comment entity = new Item_Comment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // original_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // original_app_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // comment_text
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // auto_add
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // option_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // company_id
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // parent_id
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // formating_comment_text
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // review_notes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // media_labels
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // media_labels2
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // category_id
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // priority
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // template_priority_id
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // template_priority_app_id
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // index_number
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // multiple_comment_counter
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // category_name
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // location
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // is_modified
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // is_bookmark
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // is_media_skipped
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // is_media_label_skipped
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // is_priority_skipped
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // is_summary_skipped
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // is_include_in_library
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // reinspect_main_comment_id
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // reinspect_comment_status
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // is_defect_status_skipped
            cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37), // category_app_id
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // template_section_parent_item_id
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // inspection_template_id
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // is_display_in_edit_report
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // is_description_skipped
            cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42), // sort_order
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // is_comment_global_replacement_text_skipped
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44) // is_recommendation_skipped
        );
        // The entity is returned as built; adding it to greenDAO's identity scope, if any, is left
        // to AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset. Unlike the
        // constructor form, this keeps the same object, so references held elsewhere see the
        // refreshed values. Every field is set, including to null, so nothing from the object's
        // earlier state is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOriginal_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOriginal_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Reads the column as a short and compares it with 0, so NULL becomes null, 0 becomes
        // false, and 1 or any other non-zero value becomes true.
        entity.setAuto_add(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setOption_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompany_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setParent_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        // The setter receives null for a NULL column rather than 0, so callers must tell "unset"
        // apart from a stored 0.
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setFormating_comment_text(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReview_notes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMedia_labels(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMedia_labels2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCategory_id(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setPriority(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setTemplate_priority_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTemplate_priority_app_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setIndex_number(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setMultiple_comment_counter(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setCategory_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLocation(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIs_modified(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setIs_bookmark(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setIs_media_skipped(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setIs_media_label_skipped(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setIs_priority_skipped(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setIs_summary_skipped(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setIs_include_in_library(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setReinspect_main_comment_id(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setReinspect_comment_status(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setIs_defect_status_skipped(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setCategory_app_id(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        entity.setTemplate_section_parent_item_id(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setInspection_template_id(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setIs_display_in_edit_report(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setIs_description_skipped(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setSort_order(cursor.isNull(offset + 42) ? null : cursor.getLong(offset + 42));
        entity.setIs_comment_global_replacement_text_skipped(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        // Offset 44 is the last column. With a base offset of 3, this value comes from cursor
        // column 47.
        entity.setIs_recommendation_skipped(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment entity, long rowId) {
        // After an insert, SQLite's new row id is written into the entity so that later updates
        // and deletes can find the row. For example, a row id of 42 sets the entity's id to 42.
        entity.setId(rowId);
        // Returns the same id as a Long, which AbstractDao uses as the key of the inserted entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment entity) {
        // Unlike getKey, this does not check for a null entity, so the caller must pass a non-null
        // one. An entity that has not been inserted and has no id set returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this DAO. Those updates bind the fields
        // through bindValues and find the row by its key.
        return true;
    }
    
}
