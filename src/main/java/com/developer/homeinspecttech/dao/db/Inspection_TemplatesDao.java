/*
 * Maps Inspection_Templates objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by the Long stored in the _id column. The ordinals in Properties fix the column order, and
 * every other part repeats that order by hand: the CREATE TABLE column list, the 1-based bind
 * positions in both bindValues overloads (ordinal plus one) and the cursor offsets in both
 * readEntity methods (offset plus ordinal). To write an entity, the base class binds it with
 * bindValues and runs the statement. After an insert it passes the new row id to
 * updateKeyAfterInsert. To load, it reads rows back through readKey and readEntity. A column
 * change must be made in all of these places together, or values land in the wrong fields without
 * any error.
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
 * DAO for table "INSPECTION__TEMPLATES".
 */
public class Inspection_TemplatesDao extends AbstractDao<Inspection_Templates, Long> {

    /**
     * greenDAO uses this name for the table. The SQL strings in createTable and dropTable spell
     * the same name as literals instead of using this constant, so a rename has to touch all three
     * places.
     */
    public static final String TABLENAME = "INSPECTION__TEMPLATES";

    /**
     * Properties of entity Inspection_Templates.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true). It maps the
         * field id to the column _id, which createTable declares INTEGER PRIMARY KEY
         * AUTOINCREMENT. Ordinal 0 means the value is bound at position 1 and read at cursor
         * offset + 0, and readKey reads the same column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable declares this column UNIQUE. An eq() query on a non-null value therefore
         * matches at most one row, while SQLite lets any number of rows hold NULL here. A plain
         * insert of a second row with the same non-null value fails with a constraint error.
         */
        public final static Property Inspection_template_id = new Property(1, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        /**
         * Stored as plain INTEGER with no foreign key in the table definition, so the database
         * does not check that the value matches a row anywhere else. Keeping it consistent is up
         * to the callers.
         */
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        /**
         * Holds another template id as a Long. As with column 2, nothing in the table definition
         * ties it to an existing row, and NULL is allowed.
         */
        public final static Property Parent_inspection_template_id = new Property(3, Long.class, "parent_inspection_template_id", false, "PARENT_INSPECTION_TEMPLATE_ID");
        /**
         * This is the first String property: a Java String maps to a TEXT column, is bound with
         * bindString and is read with getString. Worked mapping: ordinal 4 gives bind position 5
         * and cursor column offset + 4, so with offset 0 the title comes from column 4.
         */
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * DESC is an SQL keyword, which is one reason createTable wraps every column name in
         * double quotes. Hand-written SQL against this table must quote this column too.
         */
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Integer properties map to INTEGER columns. bindValues widens them with bindLong, and
         * readEntity reads them back with getInt, so a value written from an Integer comes back
         * unchanged. The table puts no range or set limit on these numbers.
         */
        public final static Property Report_status = new Property(7, Integer.class, "report_status", false, "REPORT_STATUS");
        /**
         * Flag-like names such as this one are still Integer, not Boolean. They hold any int or
         * null, because the table does not restrict them to 0 and 1.
         */
        public final static Property Is_editing_in_app = new Property(8, Integer.class, "is_editing_in_app", false, "IS_EDITING_IN_APP");
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are kept as TEXT strings and are neither parsed nor validated in this class. SQL
         * sorting or comparison on this column compares text, so results follow time order only
         * when every stored string uses the same sortable format.
         */
        public final static Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        /**
         * User references such as this one are plain Long values. As with the other id-like
         * columns, the table has no constraint tying them to another table.
         */
        public final static Property Created_by = new Property(11, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(12, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(13, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Submit_leader_date = new Property(14, String.class, "submit_leader_date", false, "SUBMIT_LEADER_DATE");
        public final static Property Submit_review_date = new Property(15, String.class, "submit_review_date", false, "SUBMIT_REVIEW_DATE");
        public final static Property Publish_date = new Property(16, String.class, "publish_date", false, "PUBLISH_DATE");
        /**
         * This is a TEXT column without a UNIQUE constraint, unlike INSPECTION_TEMPLATE_ID, so the
         * table itself allows several rows with the same value here.
         */
        public final static Property Inspection_template_uuid = new Property(17, String.class, "inspection_template_uuid", false, "INSPECTION_TEMPLATE_UUID");
        public final static Property Is_import = new Property(18, Integer.class, "is_import", false, "IS_IMPORT");
        public final static Property Report_sync_status = new Property(19, Integer.class, "report_sync_status", false, "REPORT_SYNC_STATUS");
        public final static Property Report_sync_date = new Property(20, String.class, "report_sync_date", false, "REPORT_SYNC_DATE");
        public final static Property Allow_multiple_video_page = new Property(21, Integer.class, "allow_multiple_video_page", false, "ALLOW_MULTIPLE_VIDEO_PAGE");
        /**
         * Three separate TEXT columns at ordinals 22, 23 and 24 share this name with different
         * suffixes. Each has its own getter, setter, bind position (23, 24, 25) and cursor offset.
         */
        public final static Property Helper_text_collection1 = new Property(22, String.class, "helper_text_collection1", false, "HELPER_TEXT_COLLECTION1");
        public final static Property Helper_text_collection2 = new Property(23, String.class, "helper_text_collection2", false, "HELPER_TEXT_COLLECTION2");
        public final static Property Helper_text_collection3 = new Property(24, String.class, "helper_text_collection3", false, "HELPER_TEXT_COLLECTION3");
        /**
         * Unlike the other id-named properties, this one is a String. It goes through bindString
         * and getString rather than the long-based calls.
         */
        public final static Property Report_id = new Property(25, String.class, "report_id", false, "REPORT_ID");
        public final static Property Standard_type = new Property(26, Integer.class, "standard_type", false, "STANDARD_TYPE");
        /**
         * This is a Long like the other id columns. It is bound at position 28 and read with
         * getLong at offset + 27.
         */
        public final static Property Reinspect_main_inspection_template_id = new Property(27, Long.class, "reinspect_main_inspection_template_id", false, "REINSPECT_MAIN_INSPECTION_TEMPLATE_ID");
        public final static Property Is_included_media_label_in_unanswered = new Property(28, Integer.class, "is_included_media_label_in_unanswered", false, "IS_INCLUDED_MEDIA_LABEL_IN_UNANSWERED");
        public final static Property Is_included_media_in_unanswered = new Property(29, Integer.class, "is_included_media_in_unanswered", false, "IS_INCLUDED_MEDIA_IN_UNANSWERED");
        public final static Property Is_included_priority_in_unanswered = new Property(30, Integer.class, "is_included_priority_in_unanswered", false, "IS_INCLUDED_PRIORITY_IN_UNANSWERED");
        public final static Property Is_included_media_for_defect_in_unanswered = new Property(31, Integer.class, "is_included_media_for_defect_in_unanswered", false, "IS_INCLUDED_MEDIA_FOR_DEFECT_IN_UNANSWERED");
        public final static Property Is_modified = new Property(32, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_external = new Property(33, Integer.class, "is_external", false, "IS_EXTERNAL");
        public final static Property External_link = new Property(34, String.class, "external_link", false, "EXTERNAL_LINK");
        public final static Property Is_included_recommendation = new Property(35, Integer.class, "is_included_recommendation", false, "IS_INCLUDED_RECOMMENDATION");
        public final static Property Is_included_priority_summary_link = new Property(36, Integer.class, "is_included_priority_summary_link", false, "IS_INCLUDED_PRIORITY_SUMMARY_LINK");
        public final static Property Is_included_template_questions_in_unanswered = new Property(37, Integer.class, "is_included_template_questions_in_unanswered", false, "IS_INCLUDED_TEMPLATE_QUESTIONS_IN_UNANSWERED");
        public final static Property Is_associate_item_name_inside_comment_title = new Property(38, Integer.class, "is_associate_item_name_inside_comment_title", false, "IS_ASSOCIATE_ITEM_NAME_INSIDE_COMMENT_TITLE");
        public final static Property Is_delete_associated_comment_on_material_option_unselect = new Property(39, Integer.class, "is_delete_associated_comment_on_material_option_unselect", false, "IS_DELETE_ASSOCIATED_COMMENT_ON_MATERIAL_OPTION_UNSELECT");
        /**
         * Ordinal 40 is bound at position 41 and read at offset + 40. The long property names
         * around it follow the same plus-one rule as the short ones.
         */
        public final static Property Template_structure_type = new Property(40, Integer.class, "template_structure_type", false, "TEMPLATE_STRUCTURE_TYPE");
        public final static Property Is_media_location_used_as_comment_location = new Property(41, Integer.class, "is_media_location_used_as_comment_location", false, "IS_MEDIA_LOCATION_USED_AS_COMMENT_LOCATION");
        public final static Property Is_delete_associated_comment_on_item_status_unselect = new Property(42, Integer.class, "is_delete_associated_comment_on_item_status_unselect", false, "IS_DELETE_ASSOCIATED_COMMENT_ON_ITEM_STATUS_UNSELECT");
        public final static Property Is_comment_media_raw_in_section_storage = new Property(43, Integer.class, "is_comment_media_raw_in_section_storage", false, "IS_COMMENT_MEDIA_RAW_IN_SECTION_STORAGE");
        public final static Property Is_exclude_summaries_from_unanswered_when_ps_link_enable = new Property(44, Integer.class, "is_exclude_summaries_from_unanswered_when_ps_link_enable", false, "IS_EXCLUDE_SUMMARIES_FROM_UNANSWERED_WHEN_PS_LINK_ENABLE");
        public final static Property Is_included_comment_description_in_unanswered = new Property(45, Integer.class, "is_included_comment_description_in_unanswered", false, "IS_INCLUDED_COMMENT_DESCRIPTION_IN_UNANSWERED");
        public final static Property Is_included_model_number_and_serial_number_in_unanswered = new Property(46, Integer.class, "is_included_model_number_and_serial_number_in_unanswered", false, "IS_INCLUDED_MODEL_NUMBER_AND_SERIAL_NUMBER_IN_UNANSWERED");
        public final static Property Is_included_comment_global_replacement_text_in_unanswered = new Property(47, Integer.class, "is_included_comment_global_replacement_text_in_unanswered", false, "IS_INCLUDED_COMMENT_GLOBAL_REPLACEMENT_TEXT_IN_UNANSWERED");
        public final static Property Is_included_recommendation_in_unanswered = new Property(48, Integer.class, "is_included_recommendation_in_unanswered", false, "IS_INCLUDED_RECOMMENDATION_IN_UNANSWERED");
        public final static Property Is_include_section_name_as_comment_location = new Property(49, Integer.class, "is_include_section_name_as_comment_location", false, "IS_INCLUDE_SECTION_NAME_AS_COMMENT_LOCATION");
        /**
         * This is the last property, ordinal 50, and it makes 51 columns in total. A new property
         * would need ordinal 51, a matching entry at the end of the CREATE TABLE list, bind
         * position 52 in both bindValues overloads, and offset + 51 in both readEntity methods.
         * CREATE TABLE IF NOT EXISTS does not add columns to a table that already exists on a
         * device.
         */
        public final static Property Is_complete_without_publish = new Property(50, Integer.class, "is_complete_without_publish", false, "IS_COMPLETE_WITHOUT_PUBLISH");
    }



    /**
     * Builds the DAO from a DaoConfig alone, without a session. The config carries the table and
     * column metadata the base class works from.
     */
    public Inspection_TemplatesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also hands the owning DaoSession to the base class. This class adds no session
     * handling of its own.
     */
    public Inspection_TemplatesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS. That form does
        // nothing when the table is already present, even if the existing table has fewer columns
        // than listed here. With false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, as the trailing comments show. AUTOINCREMENT makes
        // SQLite hand out _id values larger than any used before in this table, so ids of deleted
        // rows are not reused. INSPECTION_TEMPLATE_ID carries the only UNIQUE constraint, and no
        // column is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__TEMPLATES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER UNIQUE ," + // 1: inspection_template_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"PARENT_INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: parent_inspection_template_id
                "\"TITLE\" TEXT," + // 4: title
                "\"DESC\" TEXT," + // 5: desc
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"REPORT_STATUS\" INTEGER," + // 7: report_status
                "\"IS_EDITING_IN_APP\" INTEGER," + // 8: is_editing_in_app
                "\"IS_DELETED\" INTEGER," + // 9: is_deleted
                "\"CREATE_DATE\" TEXT," + // 10: create_date
                "\"CREATED_BY\" INTEGER," + // 11: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 12: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 13: last_updated_by
                "\"SUBMIT_LEADER_DATE\" TEXT," + // 14: submit_leader_date
                "\"SUBMIT_REVIEW_DATE\" TEXT," + // 15: submit_review_date
                "\"PUBLISH_DATE\" TEXT," + // 16: publish_date
                "\"INSPECTION_TEMPLATE_UUID\" TEXT," + // 17: inspection_template_uuid
                "\"IS_IMPORT\" INTEGER," + // 18: is_import
                "\"REPORT_SYNC_STATUS\" INTEGER," + // 19: report_sync_status
                "\"REPORT_SYNC_DATE\" TEXT," + // 20: report_sync_date
                "\"ALLOW_MULTIPLE_VIDEO_PAGE\" INTEGER," + // 21: allow_multiple_video_page
                "\"HELPER_TEXT_COLLECTION1\" TEXT," + // 22: helper_text_collection1
                "\"HELPER_TEXT_COLLECTION2\" TEXT," + // 23: helper_text_collection2
                "\"HELPER_TEXT_COLLECTION3\" TEXT," + // 24: helper_text_collection3
                "\"REPORT_ID\" TEXT," + // 25: report_id
                "\"STANDARD_TYPE\" INTEGER," + // 26: standard_type
                "\"REINSPECT_MAIN_INSPECTION_TEMPLATE_ID\" INTEGER," + // 27: reinspect_main_inspection_template_id
                "\"IS_INCLUDED_MEDIA_LABEL_IN_UNANSWERED\" INTEGER," + // 28: is_included_media_label_in_unanswered
                "\"IS_INCLUDED_MEDIA_IN_UNANSWERED\" INTEGER," + // 29: is_included_media_in_unanswered
                "\"IS_INCLUDED_PRIORITY_IN_UNANSWERED\" INTEGER," + // 30: is_included_priority_in_unanswered
                "\"IS_INCLUDED_MEDIA_FOR_DEFECT_IN_UNANSWERED\" INTEGER," + // 31: is_included_media_for_defect_in_unanswered
                "\"IS_MODIFIED\" INTEGER," + // 32: is_modified
                "\"IS_EXTERNAL\" INTEGER," + // 33: is_external
                "\"EXTERNAL_LINK\" TEXT," + // 34: external_link
                "\"IS_INCLUDED_RECOMMENDATION\" INTEGER," + // 35: is_included_recommendation
                "\"IS_INCLUDED_PRIORITY_SUMMARY_LINK\" INTEGER," + // 36: is_included_priority_summary_link
                "\"IS_INCLUDED_TEMPLATE_QUESTIONS_IN_UNANSWERED\" INTEGER," + // 37: is_included_template_questions_in_unanswered
                "\"IS_ASSOCIATE_ITEM_NAME_INSIDE_COMMENT_TITLE\" INTEGER," + // 38: is_associate_item_name_inside_comment_title
                "\"IS_DELETE_ASSOCIATED_COMMENT_ON_MATERIAL_OPTION_UNSELECT\" INTEGER," + // 39: is_delete_associated_comment_on_material_option_unselect
                "\"TEMPLATE_STRUCTURE_TYPE\" INTEGER," + // 40: template_structure_type
                "\"IS_MEDIA_LOCATION_USED_AS_COMMENT_LOCATION\" INTEGER," + // 41: is_media_location_used_as_comment_location
                "\"IS_DELETE_ASSOCIATED_COMMENT_ON_ITEM_STATUS_UNSELECT\" INTEGER," + // 42: is_delete_associated_comment_on_item_status_unselect
                "\"IS_COMMENT_MEDIA_RAW_IN_SECTION_STORAGE\" INTEGER," + // 43: is_comment_media_raw_in_section_storage
                "\"IS_EXCLUDE_SUMMARIES_FROM_UNANSWERED_WHEN_PS_LINK_ENABLE\" INTEGER," + // 44: is_exclude_summaries_from_unanswered_when_ps_link_enable
                "\"IS_INCLUDED_COMMENT_DESCRIPTION_IN_UNANSWERED\" INTEGER," + // 45: is_included_comment_description_in_unanswered
                "\"IS_INCLUDED_MODEL_NUMBER_AND_SERIAL_NUMBER_IN_UNANSWERED\" INTEGER," + // 46: is_included_model_number_and_serial_number_in_unanswered
                "\"IS_INCLUDED_COMMENT_GLOBAL_REPLACEMENT_TEXT_IN_UNANSWERED\" INTEGER," + // 47: is_included_comment_global_replacement_text_in_unanswered
                "\"IS_INCLUDED_RECOMMENDATION_IN_UNANSWERED\" INTEGER," + // 48: is_included_recommendation_in_unanswered
                "\"IS_INCLUDE_SECTION_NAME_AS_COMMENT_LOCATION\" INTEGER," + // 49: is_include_section_name_as_comment_location
                "\"IS_COMPLETE_WITHOUT_PUBLISH\" INTEGER);"); // 50: is_complete_without_publish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws. With true, the call does nothing
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__TEMPLATES\"";
        // Dropping the table removes every stored template row along with it. createTable must run
        // again before this DAO can read or write.
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with the entity's fields, one positional parameter per
     * property at position ordinal + 1, because SQLite parameters are 1-based. The base class uses
     * this method when it writes an entity. It must stay in step with the SQLiteStatement overload
     * below, which binds the same fields at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Templates entity) {
        // Compiled statements are reused between calls, so earlier values are cleared first.
        // Without this, a field that is null now would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null, and an unbound parameter is NULL in
        // SQLite. For a new entity with a null id, the _id parameter stays NULL, so the INTEGER
        // PRIMARY KEY gets a fresh id from SQLite. updateKeyAfterInsert later copies that id back
        // into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A non-null value here collides with the UNIQUE constraint if another row already holds
        // it. A null value never collides.
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        // Long fields are bound with bindLong as they are, with no conversion.
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(4, parent_inspection_template_id);
        }
 
        // Strings go through bindString. An empty string is stored as empty text and is not turned
        // into NULL; only a null reference leaves the column NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        // Position 7 for ordinal 6: every position in this method is the property's ordinal plus
        // one.
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        // Integer getters are passed to bindLong, which widens int to long without changing the
        // value. For example, a report_status of 3 is stored as the integer 3 at position 8.
        Integer report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindLong(8, report_status);
        }
 
        Integer is_editing_in_app = entity.getIs_editing_in_app();
        if (is_editing_in_app != null) {
            stmt.bindLong(9, is_editing_in_app);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
 
        // Date strings are bound exactly as given. This class does no formatting or time zone
        // handling.
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        String submit_leader_date = entity.getSubmit_leader_date();
        if (submit_leader_date != null) {
            stmt.bindString(15, submit_leader_date);
        }
 
        String submit_review_date = entity.getSubmit_review_date();
        if (submit_review_date != null) {
            stmt.bindString(16, submit_review_date);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(17, publish_date);
        }
 
        // The uuid is bound as text at position 18, with no check for format or duplicates.
        String inspection_template_uuid = entity.getInspection_template_uuid();
        if (inspection_template_uuid != null) {
            stmt.bindString(18, inspection_template_uuid);
        }
 
        Integer is_import = entity.getIs_import();
        if (is_import != null) {
            stmt.bindLong(19, is_import);
        }
 
        Integer report_sync_status = entity.getReport_sync_status();
        if (report_sync_status != null) {
            stmt.bindLong(20, report_sync_status);
        }
 
        String report_sync_date = entity.getReport_sync_date();
        if (report_sync_date != null) {
            stmt.bindString(21, report_sync_date);
        }
 
        // Integer flags are bound at their positions only when set. An unset flag is stored as
        // NULL, not 0, so queries that test for 0 will not match those rows.
        Integer allow_multiple_video_page = entity.getAllow_multiple_video_page();
        if (allow_multiple_video_page != null) {
            stmt.bindLong(22, allow_multiple_video_page);
        }
 
        String helper_text_collection1 = entity.getHelper_text_collection1();
        if (helper_text_collection1 != null) {
            stmt.bindString(23, helper_text_collection1);
        }
 
        String helper_text_collection2 = entity.getHelper_text_collection2();
        if (helper_text_collection2 != null) {
            stmt.bindString(24, helper_text_collection2);
        }
 
        String helper_text_collection3 = entity.getHelper_text_collection3();
        if (helper_text_collection3 != null) {
            stmt.bindString(25, helper_text_collection3);
        }
 
        // report_id is text, so it uses bindString at position 26 even though the id-named fields
        // around it are numeric.
        String report_id = entity.getReport_id();
        if (report_id != null) {
            stmt.bindString(26, report_id);
        }
 
        Integer standard_type = entity.getStandard_type();
        if (standard_type != null) {
            stmt.bindLong(27, standard_type);
        }
 
        // Position 28 for ordinal 27. The Long is bound directly.
        Long reinspect_main_inspection_template_id = entity.getReinspect_main_inspection_template_id();
        if (reinspect_main_inspection_template_id != null) {
            stmt.bindLong(28, reinspect_main_inspection_template_id);
        }
 
        Integer is_included_media_label_in_unanswered = entity.getIs_included_media_label_in_unanswered();
        if (is_included_media_label_in_unanswered != null) {
            stmt.bindLong(29, is_included_media_label_in_unanswered);
        }
 
        Integer is_included_media_in_unanswered = entity.getIs_included_media_in_unanswered();
        if (is_included_media_in_unanswered != null) {
            stmt.bindLong(30, is_included_media_in_unanswered);
        }
 
        Integer is_included_priority_in_unanswered = entity.getIs_included_priority_in_unanswered();
        if (is_included_priority_in_unanswered != null) {
            stmt.bindLong(31, is_included_priority_in_unanswered);
        }
 
        Integer is_included_media_for_defect_in_unanswered = entity.getIs_included_media_for_defect_in_unanswered();
        if (is_included_media_for_defect_in_unanswered != null) {
            stmt.bindLong(32, is_included_media_for_defect_in_unanswered);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(33, is_modified);
        }
 
        Integer is_external = entity.getIs_external();
        if (is_external != null) {
            stmt.bindLong(34, is_external);
        }
 
        // A mistyped position anywhere in this method would not fail while it stays within 1 to
        // 51; the value would simply be written to another column. Positions must be checked
        // against the ordinals when editing, as here: ordinal 34 goes to position 35.
        String external_link = entity.getExternal_link();
        if (external_link != null) {
            stmt.bindString(35, external_link);
        }
 
        Integer is_included_recommendation = entity.getIs_included_recommendation();
        if (is_included_recommendation != null) {
            stmt.bindLong(36, is_included_recommendation);
        }
 
        Integer is_included_priority_summary_link = entity.getIs_included_priority_summary_link();
        if (is_included_priority_summary_link != null) {
            stmt.bindLong(37, is_included_priority_summary_link);
        }
 
        Integer is_included_template_questions_in_unanswered = entity.getIs_included_template_questions_in_unanswered();
        if (is_included_template_questions_in_unanswered != null) {
            stmt.bindLong(38, is_included_template_questions_in_unanswered);
        }
 
        Integer is_associate_item_name_inside_comment_title = entity.getIs_associate_item_name_inside_comment_title();
        if (is_associate_item_name_inside_comment_title != null) {
            stmt.bindLong(39, is_associate_item_name_inside_comment_title);
        }
 
        Integer is_delete_associated_comment_on_material_option_unselect = entity.getIs_delete_associated_comment_on_material_option_unselect();
        if (is_delete_associated_comment_on_material_option_unselect != null) {
            stmt.bindLong(40, is_delete_associated_comment_on_material_option_unselect);
        }
 
        // Position 41 for ordinal 40. The many Integer flags around it all go through the same
        // null check and bindLong.
        Integer template_structure_type = entity.getTemplate_structure_type();
        if (template_structure_type != null) {
            stmt.bindLong(41, template_structure_type);
        }
 
        Integer is_media_location_used_as_comment_location = entity.getIs_media_location_used_as_comment_location();
        if (is_media_location_used_as_comment_location != null) {
            stmt.bindLong(42, is_media_location_used_as_comment_location);
        }
 
        Integer is_delete_associated_comment_on_item_status_unselect = entity.getIs_delete_associated_comment_on_item_status_unselect();
        if (is_delete_associated_comment_on_item_status_unselect != null) {
            stmt.bindLong(43, is_delete_associated_comment_on_item_status_unselect);
        }
 
        Integer is_comment_media_raw_in_section_storage = entity.getIs_comment_media_raw_in_section_storage();
        if (is_comment_media_raw_in_section_storage != null) {
            stmt.bindLong(44, is_comment_media_raw_in_section_storage);
        }
 
        Integer is_exclude_summaries_from_unanswered_when_ps_link_enable = entity.getIs_exclude_summaries_from_unanswered_when_ps_link_enable();
        if (is_exclude_summaries_from_unanswered_when_ps_link_enable != null) {
            stmt.bindLong(45, is_exclude_summaries_from_unanswered_when_ps_link_enable);
        }
 
        Integer is_included_comment_description_in_unanswered = entity.getIs_included_comment_description_in_unanswered();
        if (is_included_comment_description_in_unanswered != null) {
            stmt.bindLong(46, is_included_comment_description_in_unanswered);
        }
 
        Integer is_included_model_number_and_serial_number_in_unanswered = entity.getIs_included_model_number_and_serial_number_in_unanswered();
        if (is_included_model_number_and_serial_number_in_unanswered != null) {
            stmt.bindLong(47, is_included_model_number_and_serial_number_in_unanswered);
        }
 
        Integer is_included_comment_global_replacement_text_in_unanswered = entity.getIs_included_comment_global_replacement_text_in_unanswered();
        if (is_included_comment_global_replacement_text_in_unanswered != null) {
            stmt.bindLong(48, is_included_comment_global_replacement_text_in_unanswered);
        }
 
        Integer is_included_recommendation_in_unanswered = entity.getIs_included_recommendation_in_unanswered();
        if (is_included_recommendation_in_unanswered != null) {
            stmt.bindLong(49, is_included_recommendation_in_unanswered);
        }
 
        Integer is_include_section_name_as_comment_location = entity.getIs_include_section_name_as_comment_location();
        if (is_include_section_name_as_comment_location != null) {
            stmt.bindLong(50, is_include_section_name_as_comment_location);
        }
 
        // This is the last parameter: position 51 equals the number of columns. Binding past the
        // statement's last placeholder would be rejected by the statement.
        Integer is_complete_without_publish = entity.getIs_complete_without_publish();
        if (is_complete_without_publish != null) {
            stmt.bindLong(51, is_complete_without_publish);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on Android's
     * SQLiteStatement. greenDAO calls this one when the statement underneath is a native
     * SQLiteStatement. The two bodies are written out separately, so a change to one must be
     * copied to the other, or writes would differ depending on the statement type in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Templates entity) {
        // Clears old bindings for the same reason as the other overload: statements are reused,
        // and null fields are skipped below.
        stmt.clearBindings();
 
        // id goes to position 1 and stays NULL when unset, so SQLite assigns one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A non-null inspection_template_id that another row already holds makes the insert fail
        // on the UNIQUE constraint.
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(4, parent_inspection_template_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        // The Integer is widened to long for binding, the same as in the other overload.
        Integer report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindLong(8, report_status);
        }
 
        Integer is_editing_in_app = entity.getIs_editing_in_app();
        if (is_editing_in_app != null) {
            stmt.bindLong(9, is_editing_in_app);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        String submit_leader_date = entity.getSubmit_leader_date();
        if (submit_leader_date != null) {
            stmt.bindString(15, submit_leader_date);
        }
 
        String submit_review_date = entity.getSubmit_review_date();
        if (submit_review_date != null) {
            stmt.bindString(16, submit_review_date);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(17, publish_date);
        }
 
        String inspection_template_uuid = entity.getInspection_template_uuid();
        if (inspection_template_uuid != null) {
            stmt.bindString(18, inspection_template_uuid);
        }
 
        Integer is_import = entity.getIs_import();
        if (is_import != null) {
            stmt.bindLong(19, is_import);
        }
 
        Integer report_sync_status = entity.getReport_sync_status();
        if (report_sync_status != null) {
            stmt.bindLong(20, report_sync_status);
        }
 
        String report_sync_date = entity.getReport_sync_date();
        if (report_sync_date != null) {
            stmt.bindString(21, report_sync_date);
        }
 
        Integer allow_multiple_video_page = entity.getAllow_multiple_video_page();
        if (allow_multiple_video_page != null) {
            stmt.bindLong(22, allow_multiple_video_page);
        }
 
        String helper_text_collection1 = entity.getHelper_text_collection1();
        if (helper_text_collection1 != null) {
            stmt.bindString(23, helper_text_collection1);
        }
 
        String helper_text_collection2 = entity.getHelper_text_collection2();
        if (helper_text_collection2 != null) {
            stmt.bindString(24, helper_text_collection2);
        }
 
        String helper_text_collection3 = entity.getHelper_text_collection3();
        if (helper_text_collection3 != null) {
            stmt.bindString(25, helper_text_collection3);
        }
 
        // report_id is a String, bound with bindString at position 26.
        String report_id = entity.getReport_id();
        if (report_id != null) {
            stmt.bindString(26, report_id);
        }
 
        Integer standard_type = entity.getStandard_type();
        if (standard_type != null) {
            stmt.bindLong(27, standard_type);
        }
 
        Long reinspect_main_inspection_template_id = entity.getReinspect_main_inspection_template_id();
        if (reinspect_main_inspection_template_id != null) {
            stmt.bindLong(28, reinspect_main_inspection_template_id);
        }
 
        Integer is_included_media_label_in_unanswered = entity.getIs_included_media_label_in_unanswered();
        if (is_included_media_label_in_unanswered != null) {
            stmt.bindLong(29, is_included_media_label_in_unanswered);
        }
 
        Integer is_included_media_in_unanswered = entity.getIs_included_media_in_unanswered();
        if (is_included_media_in_unanswered != null) {
            stmt.bindLong(30, is_included_media_in_unanswered);
        }
 
        Integer is_included_priority_in_unanswered = entity.getIs_included_priority_in_unanswered();
        if (is_included_priority_in_unanswered != null) {
            stmt.bindLong(31, is_included_priority_in_unanswered);
        }
 
        Integer is_included_media_for_defect_in_unanswered = entity.getIs_included_media_for_defect_in_unanswered();
        if (is_included_media_for_defect_in_unanswered != null) {
            stmt.bindLong(32, is_included_media_for_defect_in_unanswered);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(33, is_modified);
        }
 
        Integer is_external = entity.getIs_external();
        if (is_external != null) {
            stmt.bindLong(34, is_external);
        }
 
        String external_link = entity.getExternal_link();
        if (external_link != null) {
            stmt.bindString(35, external_link);
        }
 
        Integer is_included_recommendation = entity.getIs_included_recommendation();
        if (is_included_recommendation != null) {
            stmt.bindLong(36, is_included_recommendation);
        }
 
        Integer is_included_priority_summary_link = entity.getIs_included_priority_summary_link();
        if (is_included_priority_summary_link != null) {
            stmt.bindLong(37, is_included_priority_summary_link);
        }
 
        Integer is_included_template_questions_in_unanswered = entity.getIs_included_template_questions_in_unanswered();
        if (is_included_template_questions_in_unanswered != null) {
            stmt.bindLong(38, is_included_template_questions_in_unanswered);
        }
 
        Integer is_associate_item_name_inside_comment_title = entity.getIs_associate_item_name_inside_comment_title();
        if (is_associate_item_name_inside_comment_title != null) {
            stmt.bindLong(39, is_associate_item_name_inside_comment_title);
        }
 
        Integer is_delete_associated_comment_on_material_option_unselect = entity.getIs_delete_associated_comment_on_material_option_unselect();
        if (is_delete_associated_comment_on_material_option_unselect != null) {
            stmt.bindLong(40, is_delete_associated_comment_on_material_option_unselect);
        }
 
        Integer template_structure_type = entity.getTemplate_structure_type();
        if (template_structure_type != null) {
            stmt.bindLong(41, template_structure_type);
        }
 
        Integer is_media_location_used_as_comment_location = entity.getIs_media_location_used_as_comment_location();
        if (is_media_location_used_as_comment_location != null) {
            stmt.bindLong(42, is_media_location_used_as_comment_location);
        }
 
        Integer is_delete_associated_comment_on_item_status_unselect = entity.getIs_delete_associated_comment_on_item_status_unselect();
        if (is_delete_associated_comment_on_item_status_unselect != null) {
            stmt.bindLong(43, is_delete_associated_comment_on_item_status_unselect);
        }
 
        Integer is_comment_media_raw_in_section_storage = entity.getIs_comment_media_raw_in_section_storage();
        if (is_comment_media_raw_in_section_storage != null) {
            stmt.bindLong(44, is_comment_media_raw_in_section_storage);
        }
 
        Integer is_exclude_summaries_from_unanswered_when_ps_link_enable = entity.getIs_exclude_summaries_from_unanswered_when_ps_link_enable();
        if (is_exclude_summaries_from_unanswered_when_ps_link_enable != null) {
            stmt.bindLong(45, is_exclude_summaries_from_unanswered_when_ps_link_enable);
        }
 
        Integer is_included_comment_description_in_unanswered = entity.getIs_included_comment_description_in_unanswered();
        if (is_included_comment_description_in_unanswered != null) {
            stmt.bindLong(46, is_included_comment_description_in_unanswered);
        }
 
        Integer is_included_model_number_and_serial_number_in_unanswered = entity.getIs_included_model_number_and_serial_number_in_unanswered();
        if (is_included_model_number_and_serial_number_in_unanswered != null) {
            stmt.bindLong(47, is_included_model_number_and_serial_number_in_unanswered);
        }
 
        Integer is_included_comment_global_replacement_text_in_unanswered = entity.getIs_included_comment_global_replacement_text_in_unanswered();
        if (is_included_comment_global_replacement_text_in_unanswered != null) {
            stmt.bindLong(48, is_included_comment_global_replacement_text_in_unanswered);
        }
 
        Integer is_included_recommendation_in_unanswered = entity.getIs_included_recommendation_in_unanswered();
        if (is_included_recommendation_in_unanswered != null) {
            stmt.bindLong(49, is_included_recommendation_in_unanswered);
        }
 
        Integer is_include_section_name_as_comment_location = entity.getIs_include_section_name_as_comment_location();
        if (is_include_section_name_as_comment_location != null) {
            stmt.bindLong(50, is_include_section_name_as_comment_location);
        }
 
        // This closes the list at position 51, for ordinal 50.
        Integer is_complete_without_publish = entity.getIs_complete_without_publish();
        if (is_complete_without_publish != null) {
            stmt.bindLong(51, is_complete_without_publish);
        }
    }

    /**
     * Reads the primary key from the first of this entity's columns in the cursor. offset is where
     * those columns start: 0 for a plain query, or larger when earlier columns in the row belong
     * to something else. For example, offset 10 reads _id from column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    /**
     * Builds a new entity from the cursor's current row. It passes all 51 values positionally to
     * the constructor in ordinal order, so column offset + n feeds the constructor's (n+1)-th
     * argument. Each column is tested with isNull first, so SQL NULL becomes a Java null, never 0
     * or an empty string. Example with offset 0: column 7 holding 2 gives report_status 2, and
     * column 5 holding NULL gives desc null.
     */
    @Override
    public Inspection_Templates readEntity(Cursor cursor, int offset) {
        // The argument order must match the Inspection_Templates constructor's parameter order
        // exactly. Many neighbouring parameters share a type, such as the long run of Integer
        // flags, so a swap would still compile and silently exchange values.
        Inspection_Templates entity = new Inspection_Templates(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_template_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parent_inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // report_status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_editing_in_app
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_deleted
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // created_by
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_update_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // last_updated_by
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // submit_leader_date
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // submit_review_date
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // publish_date
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // inspection_template_uuid
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_import
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // report_sync_status
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // report_sync_date
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // allow_multiple_video_page
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // helper_text_collection1
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // helper_text_collection2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // helper_text_collection3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // report_id
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // standard_type
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // reinspect_main_inspection_template_id
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // is_included_media_label_in_unanswered
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // is_included_media_in_unanswered
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // is_included_priority_in_unanswered
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // is_included_media_for_defect_in_unanswered
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // is_modified
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // is_external
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // external_link
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // is_included_recommendation
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // is_included_priority_summary_link
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // is_included_template_questions_in_unanswered
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // is_associate_item_name_inside_comment_title
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // is_delete_associated_comment_on_material_option_unselect
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // template_structure_type
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // is_media_location_used_as_comment_location
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // is_delete_associated_comment_on_item_status_unselect
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // is_comment_media_raw_in_section_storage
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // is_exclude_summaries_from_unanswered_when_ps_link_enable
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // is_included_comment_description_in_unanswered
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // is_included_model_number_and_serial_number_in_unanswered
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // is_included_comment_global_replacement_text_in_unanswered
            cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48), // is_included_recommendation_in_unanswered
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // is_include_section_name_as_comment_location
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50) // is_complete_without_publish
        );
        // The cursor is neither moved nor closed here. The caller positions it on the row and
        // keeps ownership of it.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, including id, using the
     * same offsets as the constructor form. No old value survives: a NULL column sets the field to
     * null. Both readEntity methods must read the same column for each field, or an entity loaded
     * fresh and one refreshed in place would disagree.
     */
    @Override
    public void readEntity(Cursor cursor, Inspection_Templates entity, int offset) {
        // id is also taken from offset + 0, so the entity ends up with whatever key the row
        // carries.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_template_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParent_inspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // String columns are read with getString after the null check, so empty text stays an
        // empty string.
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Integer columns are read with getInt. Values written through bindValues come from
        // Integer fields, so they fit in an int.
        entity.setReport_status(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_editing_in_app(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // Date text is copied into the field unchanged.
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLast_update_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_updated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSubmit_leader_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubmit_review_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPublish_date(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInspection_template_uuid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_import(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setReport_sync_status(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setReport_sync_date(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAllow_multiple_video_page(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setHelper_text_collection1(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHelper_text_collection2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHelper_text_collection3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReport_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStandard_type(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        // This Long is read with getLong at offset + 27, matching bind position 28.
        entity.setReinspect_main_inspection_template_id(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setIs_included_media_label_in_unanswered(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setIs_included_media_in_unanswered(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setIs_included_priority_in_unanswered(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setIs_included_media_for_defect_in_unanswered(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setIs_modified(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setIs_external(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setExternal_link(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIs_included_recommendation(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setIs_included_priority_summary_link(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setIs_included_template_questions_in_unanswered(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setIs_associate_item_name_inside_comment_title(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setIs_delete_associated_comment_on_material_option_unselect(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setTemplate_structure_type(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setIs_media_location_used_as_comment_location(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setIs_delete_associated_comment_on_item_status_unselect(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setIs_comment_media_raw_in_section_storage(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setIs_exclude_summaries_from_unanswered_when_ps_link_enable(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setIs_included_comment_description_in_unanswered(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setIs_included_model_number_and_serial_number_in_unanswered(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setIs_included_comment_global_replacement_text_in_unanswered(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setIs_included_recommendation_in_unanswered(cursor.isNull(offset + 48) ? null : cursor.getInt(offset + 48));
        entity.setIs_include_section_name_as_comment_location(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        // This is the last field, at offset + 50. The cursor therefore needs at least 51 columns
        // starting at offset, or this read fails.
        entity.setIs_complete_without_publish(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
     }
    
    /**
     * Called with the row id SQLite returned for the insert. Because _id is declared INTEGER
     * PRIMARY KEY, the row id and _id are the same value. For example, the first insert into a
     * new, empty table yields 1, so the entity's id becomes 1. If the entity already had an id,
     * that value was bound and comes back unchanged.
     */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Templates entity, long rowId) {
        // The id is written into the entity so that later updates and deletes through this object
        // find the same row.
        entity.setId(rowId);
        // The same value is returned as the key, for the base class to use.
        return rowId;
    }
    
    /**
     * Returns the entity's id. A null entity gives null instead of an exception, and a new entity
     * that has not been inserted also yields null.
     */
    @Override
    public Long getKey(Inspection_Templates entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true once an id is set, either by the caller or by updateKeyAfterInsert. Unlike
     * getKey, it calls getId() directly, so a null entity throws NullPointerException.
     */
    @Override
    public boolean hasKey(Inspection_Templates entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that rows of this entity may be changed in place with
     * update statements, not only inserted and deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
