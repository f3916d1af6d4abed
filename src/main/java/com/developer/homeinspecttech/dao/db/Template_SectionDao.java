/*
 * Maps Template_Section objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long primary key. The nested Properties constants, the CREATE TABLE statement,
 * both bindValues overloads and both readEntity methods share one order of 27 columns, so ordinal
 * n in Properties is bind index n + 1 and cursor column offset + n. On writes the base class calls
 * bindValues, and after an insert updateKeyAfterInsert copies the new row id back into the entity.
 * On reads it calls readKey or readEntity with the cursor position where this entity's columns
 * begin. createTable has to run before any other call touches the table.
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
 * Binds and reads every column by position rather than by name, so adding, removing or reordering
 * a column means changing Properties, createTable, both bindValues methods and both readEntity
 * methods together; a mismatch shifts values into the wrong fields with no compile error.
 */
public class Template_SectionDao extends AbstractDao<Template_Section, Long> {

    /**
     * Table name with two underscores in a row; it must match the quoted name used in createTable
     * and dropTable exactly.
     */
    public static final String TABLENAME = "TEMPLATE__SECTION";

    /**
     * Properties of entity Template_Section.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true); its column is _id, the
         * name Android's CursorAdapter requires for a row id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Backed by a UNIQUE column in createTable, so inserting a second row with the same
         * non-null value fails with a constraint error, while SQLite still allows any number of
         * rows where this column is NULL.
         */
        public final static Property Template_section_id = new Property(1, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Parent_template_section_id = new Property(2, Long.class, "parent_template_section_id", false, "PARENT_TEMPLATE_SECTION_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Icon_url = new Property(4, String.class, "icon_url", false, "ICON_URL");
        public final static Property Inspection_template_id = new Property(5, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Integer-typed fields such as this one are INTEGER in SQLite; they are written with
         * bindLong and read back with getInt, so any value within int range round-trips unchanged.
         */
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are kept as TEXT, so queries that compare or sort this column do so as strings.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Sort_order = new Property(12, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_automatically_added = new Property(13, Integer.class, "is_automatically_added", false, "IS_AUTOMATICALLY_ADDED");
        public final static Property Index_number = new Property(14, Long.class, "index_number", false, "INDEX_NUMBER");
        public final static Property Color_code = new Property(15, String.class, "color_code", false, "COLOR_CODE");
        public final static Property Helper_text_collection1 = new Property(16, String.class, "helper_text_collection1", false, "HELPER_TEXT_COLLECTION1");
        public final static Property Helper_text_collection2 = new Property(17, String.class, "helper_text_collection2", false, "HELPER_TEXT_COLLECTION2");
        public final static Property Helper_text_collection3 = new Property(18, String.class, "helper_text_collection3", false, "HELPER_TEXT_COLLECTION3");
        public final static Property Is_modified = new Property(19, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_section_media_skipped = new Property(20, Integer.class, "is_section_media_skipped", false, "IS_SECTION_MEDIA_SKIPPED");
        public final static Property Ex_section_columns = new Property(21, String.class, "ex_section_columns", false, "EX_SECTION_COLUMNS");
        public final static Property Done_by_user_id = new Property(22, Long.class, "done_by_user_id", false, "DONE_BY_USER_ID");
        public final static Property Is_display_in_edit_report = new Property(23, Integer.class, "is_display_in_edit_report", false, "IS_DISPLAY_IN_EDIT_REPORT");
        public final static Property Is_add_section_name_as_media_location = new Property(24, Integer.class, "is_add_section_name_as_media_location", false, "IS_ADD_SECTION_NAME_AS_MEDIA_LOCATION");
        public final static Property Is_system_section = new Property(25, Integer.class, "is_system_section", false, "IS_SYSTEM_SECTION");
        public final static Property Rbr_index_number = new Property(26, Long.class, "rbr_index_number", false, "RBR_INDEX_NUMBER");
    }

    /**
     * Builds the DAO without a session; AbstractDao takes its database, table name and column
     * metadata from config.
     */
    public Template_SectionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor but also hands the owning DaoSession to AbstractDao for the
     * base class's session-scoped features.
     */
    public Template_SectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing; with false, a
        // second call fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Properties ordinal order; AUTOINCREMENT on _id makes SQLite hand
        // out ids that are not reused, even after the row with the highest id is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__SECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_SECTION_ID\" INTEGER UNIQUE ," + // 1: template_section_id
                "\"PARENT_TEMPLATE_SECTION_ID\" INTEGER," + // 2: parent_template_section_id
                "\"TITLE\" TEXT," + // 3: title
                "\"ICON_URL\" TEXT," + // 4: icon_url
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 5: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"SORT_ORDER\" INTEGER," + // 12: sort_order
                "\"IS_AUTOMATICALLY_ADDED\" INTEGER," + // 13: is_automatically_added
                "\"INDEX_NUMBER\" INTEGER," + // 14: index_number
                "\"COLOR_CODE\" TEXT," + // 15: color_code
                "\"HELPER_TEXT_COLLECTION1\" TEXT," + // 16: helper_text_collection1
                "\"HELPER_TEXT_COLLECTION2\" TEXT," + // 17: helper_text_collection2
                "\"HELPER_TEXT_COLLECTION3\" TEXT," + // 18: helper_text_collection3
                "\"IS_MODIFIED\" INTEGER," + // 19: is_modified
                "\"IS_SECTION_MEDIA_SKIPPED\" INTEGER," + // 20: is_section_media_skipped
                "\"EX_SECTION_COLUMNS\" TEXT," + // 21: ex_section_columns
                "\"DONE_BY_USER_ID\" INTEGER," + // 22: done_by_user_id
                "\"IS_DISPLAY_IN_EDIT_REPORT\" INTEGER," + // 23: is_display_in_edit_report
                "\"IS_ADD_SECTION_NAME_AS_MEDIA_LOCATION\" INTEGER," + // 24: is_add_section_name_as_media_location
                "\"IS_SYSTEM_SECTION\" INTEGER," + // 25: is_system_section
                "\"RBR_INDEX_NUMBER\" INTEGER);"); // 26: rbr_index_number
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS plus the quoted table name, which
        // succeeds even when the table is absent; every row is lost in either case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__SECTION\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled INSERT or UPDATE statement from the entity, one bind per column at index
     * ordinal + 1 because SQLite parameters start at 1; for example Title, ordinal 3, goes to
     * index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Section entity) {
        // Clears values left from the previous entity this cached statement was used for; the
        // binds below skip null fields, so without this a null title would be written with the
        // earlier entity's title instead of NULL.
        stmt.clearBindings();

        // A null id stays unbound, so the insert passes NULL for _id and SQLite assigns the next
        // AUTOINCREMENT value; a non-null id is inserted as given and conflicts with any existing
        // row having that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(2, template_section_id);
        }

        Long parent_template_section_id = entity.getParent_template_section_id();
        if (parent_template_section_id != null) {
            stmt.bindLong(3, parent_template_section_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(5, icon_url);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(6, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        // Integer values widen to long for bindLong; the column stores them as INTEGER and
        // readEntity narrows them back with getInt.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }

        // Strings are bound as they are, so an empty string stays an empty string and only null
        // becomes NULL.
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(13, sort_order);
        }

        Integer is_automatically_added = entity.getIs_automatically_added();
        if (is_automatically_added != null) {
            stmt.bindLong(14, is_automatically_added);
        }

        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(15, index_number);
        }

        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(16, color_code);
        }

        String helper_text_collection1 = entity.getHelper_text_collection1();
        if (helper_text_collection1 != null) {
            stmt.bindString(17, helper_text_collection1);
        }

        String helper_text_collection2 = entity.getHelper_text_collection2();
        if (helper_text_collection2 != null) {
            stmt.bindString(18, helper_text_collection2);
        }

        String helper_text_collection3 = entity.getHelper_text_collection3();
        if (helper_text_collection3 != null) {
            stmt.bindString(19, helper_text_collection3);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(20, is_modified);
        }

        Integer is_section_media_skipped = entity.getIs_section_media_skipped();
        if (is_section_media_skipped != null) {
            stmt.bindLong(21, is_section_media_skipped);
        }

        String ex_section_columns = entity.getEx_section_columns();
        if (ex_section_columns != null) {
            stmt.bindString(22, ex_section_columns);
        }

        Long done_by_user_id = entity.getDone_by_user_id();
        if (done_by_user_id != null) {
            stmt.bindLong(23, done_by_user_id);
        }

        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(24, is_display_in_edit_report);
        }

        Integer is_add_section_name_as_media_location = entity.getIs_add_section_name_as_media_location();
        if (is_add_section_name_as_media_location != null) {
            stmt.bindLong(25, is_add_section_name_as_media_location);
        }

        Integer is_system_section = entity.getIs_system_section();
        if (is_system_section != null) {
            stmt.bindLong(26, is_system_section);
        }

        // Last bind index is 27, one past the last ordinal 26; the column count in createTable has
        // to stay equal to it.
        Long rbr_index_number = entity.getRbr_index_number();
        if (rbr_index_number != null) {
            stmt.bindLong(27, rbr_index_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Section entity) {
        // Same bindings as the DatabaseStatement overload but on Android's own SQLiteStatement;
        // AbstractDao picks this version when the wrapped database is a plain Android
        // SQLiteDatabase and the other one otherwise, so the two bodies must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(2, template_section_id);
        }

        Long parent_template_section_id = entity.getParent_template_section_id();
        if (parent_template_section_id != null) {
            stmt.bindLong(3, parent_template_section_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(5, icon_url);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(6, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(13, sort_order);
        }

        Integer is_automatically_added = entity.getIs_automatically_added();
        if (is_automatically_added != null) {
            stmt.bindLong(14, is_automatically_added);
        }

        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(15, index_number);
        }

        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(16, color_code);
        }

        String helper_text_collection1 = entity.getHelper_text_collection1();
        if (helper_text_collection1 != null) {
            stmt.bindString(17, helper_text_collection1);
        }

        String helper_text_collection2 = entity.getHelper_text_collection2();
        if (helper_text_collection2 != null) {
            stmt.bindString(18, helper_text_collection2);
        }

        String helper_text_collection3 = entity.getHelper_text_collection3();
        if (helper_text_collection3 != null) {
            stmt.bindString(19, helper_text_collection3);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(20, is_modified);
        }

        Integer is_section_media_skipped = entity.getIs_section_media_skipped();
        if (is_section_media_skipped != null) {
            stmt.bindLong(21, is_section_media_skipped);
        }

        String ex_section_columns = entity.getEx_section_columns();
        if (ex_section_columns != null) {
            stmt.bindString(22, ex_section_columns);
        }

        Long done_by_user_id = entity.getDone_by_user_id();
        if (done_by_user_id != null) {
            stmt.bindLong(23, done_by_user_id);
        }

        Integer is_display_in_edit_report = entity.getIs_display_in_edit_report();
        if (is_display_in_edit_report != null) {
            stmt.bindLong(24, is_display_in_edit_report);
        }

        Integer is_add_section_name_as_media_location = entity.getIs_add_section_name_as_media_location();
        if (is_add_section_name_as_media_location != null) {
            stmt.bindLong(25, is_add_section_name_as_media_location);
        }

        Integer is_system_section = entity.getIs_system_section();
        if (is_system_section != null) {
            stmt.bindLong(26, is_system_section);
        }

        Long rbr_index_number = entity.getRbr_index_number();
        if (rbr_index_number != null) {
            stmt.bindLong(27, rbr_index_number);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the first of this entity's columns in the cursor;
        // isNull is checked first because getLong has no way to return null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Template_Section readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 27 consecutive columns starting at offset and passes them
        // positionally to the Template_Section constructor in Properties order; with offset 10,
        // for instance, title comes from column 13 and rbr_index_number from column 36. Each
        // numeric column is tested with isNull first because getLong and getInt cannot return null
        // for the boxed fields.
        Template_Section entity = new Template_Section(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_section_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parent_template_section_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon_url
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // inspection_template_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sort_order
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_automatically_added
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // index_number
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // color_code
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // helper_text_collection1
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // helper_text_collection2
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // helper_text_collection3
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // is_modified
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_section_media_skipped
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ex_section_columns
                cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // done_by_user_id
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // is_display_in_edit_report
                cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // is_add_section_name_as_media_location
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // is_system_section
                cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26) // rbr_index_number
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Section entity, int offset) {
        // Overwrites every field of an existing instance from the same 27-column layout, setting a
        // field to null where its column is NULL, so no value from the instance's previous state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_section_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParent_template_section_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInspection_template_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSort_order(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_automatically_added(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIndex_number(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setColor_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHelper_text_collection1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHelper_text_collection2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHelper_text_collection3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_modified(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIs_section_media_skipped(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setEx_section_columns(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDone_by_user_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setIs_display_in_edit_report(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setIs_add_section_name_as_media_location(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setIs_system_section(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setRbr_index_number(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Section entity, long rowId) {
        // rowId is what the insert returned; because _id is an INTEGER PRIMARY KEY it is SQLite's
        // rowid, so storing it as the id makes the in-memory entity point at the row just written,
        // and later updates or deletes by key reach that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Template_Section entity) {
        // A null entity yields a null key instead of throwing; an entity that has not been
        // inserted and has no id also yields null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Template_Section entity) {
        // Unlike getKey this dereferences entity directly, so callers must pass a non-null
        // instance; it is true only once an id is set, either by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling AbstractDao that Template_Section instances may be changed and
        // written back with update.
        return true;
    }

}
