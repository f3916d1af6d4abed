/*
 * Maps Template_Section_Item objects to rows of the SQLite table TEMPLATE__SECTION__ITEM.
 * greenDAO's AbstractDao runs inserts, updates, loads and queries through the hooks defined here.
 * The Properties ordinals fix one column order, and createTable, both bindValues overloads and
 * both readEntity overloads all follow it: ordinal n is the n-th table column, SQL parameter n+1
 * when binding, and cursor column offset+n when reading. Writes go from the entity's getters into
 * a bound statement, and reads go from a cursor into the constructor or the setters. SQLite
 * generates the long _id key on insert, and updateKeyAfterInsert copies it back into the entity.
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
 * DAO for table "TEMPLATE__SECTION__ITEM".
*/
public class Template_Section_ItemDao extends AbstractDao<Template_Section_Item, Long> {

    /**
     * createTable and dropTable write the table name as a quoted literal instead of using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TEMPLATE__SECTION__ITEM";

    /**
     * Properties of entity Template_Section_Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The fourth argument true marks _id as the primary key, and every other property passes
         * false. Ordinals 0 to 27 must stay contiguous and in CREATE TABLE column order, because
         * binding and reading use them as positions, not as names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable declares this column UNIQUE, so inserting a second row with the same
         * non-null value fails with a constraint error. Any number of rows may leave it null,
         * because SQLite treats nulls in a unique column as distinct.
         */
        public final static Property Template_section_item_id = new Property(1, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Template_section_id = new Property(2, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Parent_template_section_item_id = new Property(3, Long.class, "parent_template_section_item_id", false, "PARENT_TEMPLATE_SECTION_ITEM_ID");
        /**
         * Title is the first String property, so it uses bindString and getString where the Long
         * neighbours use bindLong and getLong.
         */
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Item_type_id = new Property(5, Long.class, "item_type_id", false, "ITEM_TYPE_ID");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Flag-like fields are Integer, not Boolean, so they are stored as INTEGER and may hold
         * any int or null. Nothing in this class limits them to 0 and 1.
         */
        public final static Property Is_deleted = new Property(7, Integer.class, "is_deleted", false, "IS_DELETED");
        /**
         * Dates are stored as TEXT strings, and this class neither parses nor checks their format,
         * so sorting on this column compares strings, not times.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Inspect_action = new Property(12, Integer.class, "inspect_action", false, "INSPECT_ACTION");
        /**
         * The value is stored exactly as given, and this class applies no ordering of its own, so
         * a query must order by this property to use it.
         */
        public final static Property Sort_order = new Property(13, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_automatically_added = new Property(14, Integer.class, "is_automatically_added", false, "IS_AUTOMATICALLY_ADDED");
        public final static Property Is_included = new Property(15, Integer.class, "is_included", false, "IS_INCLUDED");
        public final static Property Template_section_app_id = new Property(16, Long.class, "template_section_app_id", false, "TEMPLATE_SECTION_APP_ID");
        /**
         * This is a Long, unlike sort_order, which is an Integer, so it binds with bindLong and is
         * read back with getLong, not getInt.
         */
        public final static Property Index_number = new Property(17, Long.class, "index_number", false, "INDEX_NUMBER");
        public final static Property Is_modified = new Property(18, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_skipped = new Property(19, Integer.class, "is_skipped", false, "IS_SKIPPED");
        public final static Property Is_comment_skipped = new Property(20, Integer.class, "is_comment_skipped", false, "IS_COMMENT_SKIPPED");
        public final static Property Reinspect_main_template_section_item_id = new Property(21, Long.class, "reinspect_main_template_section_item_id", false, "REINSPECT_MAIN_TEMPLATE_SECTION_ITEM_ID");
        public final static Property Duplicate_reference_id = new Property(22, Long.class, "duplicate_reference_id", false, "DUPLICATE_REFERENCE_ID");
        public final static Property Is_import_item = new Property(23, Integer.class, "is_import_item", false, "IS_IMPORT_ITEM");
        public final static Property Master_template_section_item_id = new Property(24, Long.class, "master_template_section_item_id", false, "MASTER_TEMPLATE_SECTION_ITEM_ID");
        public final static Property Inspection_template_id = new Property(25, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        /**
         * This String column sits among Long id columns, so a change to its type must also change
         * bindString and getString in every bind and read method below.
         */
        public final static Property System_item_parent_id = new Property(26, String.class, "system_item_parent_id", false, "SYSTEM_ITEM_PARENT_ID");
        public final static Property Is_duplicate_possible = new Property(27, Integer.class, "is_duplicate_possible", false, "IS_DUPLICATE_POSSIBLE");
    }


    /**
     * Used when the DAO runs without a session; the config carries the table's column information
     * that AbstractDao builds its statements from.
     */
    public Template_Section_ItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also passes the DaoSession to AbstractDao, for code that needs the session
     * alongside the DAO.
     */
    public Template_Section_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With false, a second call fails
        // because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is AUTOINCREMENT, SQLite does not reuse the id of a deleted row, and
        // inserting a null id lets SQLite pick the next one. Only TEMPLATE_SECTION_ITEM_ID has a
        // constraint beyond its type, so every other column accepts null.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__SECTION__ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER UNIQUE ," + // 1: template_section_item_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 2: template_section_id
                "\"PARENT_TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 3: parent_template_section_item_id
                "\"TITLE\" TEXT," + // 4: title
                "\"ITEM_TYPE_ID\" INTEGER," + // 5: item_type_id
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"INSPECT_ACTION\" INTEGER," + // 12: inspect_action
                "\"SORT_ORDER\" INTEGER," + // 13: sort_order
                "\"IS_AUTOMATICALLY_ADDED\" INTEGER," + // 14: is_automatically_added
                "\"IS_INCLUDED\" INTEGER," + // 15: is_included
                "\"TEMPLATE_SECTION_APP_ID\" INTEGER," + // 16: template_section_app_id
                "\"INDEX_NUMBER\" INTEGER," + // 17: index_number
                "\"IS_MODIFIED\" INTEGER," + // 18: is_modified
                "\"IS_SKIPPED\" INTEGER," + // 19: is_skipped
                "\"IS_COMMENT_SKIPPED\" INTEGER," + // 20: is_comment_skipped
                "\"REINSPECT_MAIN_TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 21: reinspect_main_template_section_item_id
                "\"DUPLICATE_REFERENCE_ID\" INTEGER," + // 22: duplicate_reference_id
                "\"IS_IMPORT_ITEM\" INTEGER," + // 23: is_import_item
                "\"MASTER_TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 24: master_template_section_item_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 25: inspection_template_id
                "\"SYSTEM_ITEM_PARENT_ID\" TEXT," + // 26: system_item_parent_id
                "\"IS_DUPLICATE_POSSIBLE\" INTEGER);"); // 27: is_duplicate_possible
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error, while true
        // skips it silently. Any existing rows are lost in both cases.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__SECTION__ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database wrapper. Parameter
     * indexes start at 1, so each property binds at its ordinal plus one: title (ordinal 4) binds
     * at 5, and is_duplicate_possible (ordinal 27) binds at 28.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Section_Item entity) {
        // The statement is reused across entities, so it must be cleared first: a field that is
        // null now is skipped below and must not keep the previous entity's value. Cleared
        // parameters go to SQLite as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which on insert makes SQLite generate the key for
        // the AUTOINCREMENT column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Unlike the other fields, a non-null value here must not match any existing row on
        // insert, or the UNIQUE constraint rejects the statement.
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(2, template_section_item_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(3, template_section_id);
        }
 
        Long parent_template_section_item_id = entity.getParent_template_section_item_id();
        if (parent_template_section_item_id != null) {
            stmt.bindLong(4, parent_template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        Long item_type_id = entity.getItem_type_id();
        if (item_type_id != null) {
            stmt.bindLong(6, item_type_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        // The Integer value widens to long for bindLong, and reading it back with getInt returns
        // the same number for any int.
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
 
        Integer inspect_action = entity.getInspect_action();
        if (inspect_action != null) {
            stmt.bindLong(13, inspect_action);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(14, sort_order);
        }
 
        Integer is_automatically_added = entity.getIs_automatically_added();
        if (is_automatically_added != null) {
            stmt.bindLong(15, is_automatically_added);
        }
 
        Integer is_included = entity.getIs_included();
        if (is_included != null) {
            stmt.bindLong(16, is_included);
        }
 
        Long template_section_app_id = entity.getTemplate_section_app_id();
        if (template_section_app_id != null) {
            stmt.bindLong(17, template_section_app_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(18, index_number);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(20, is_skipped);
        }
 
        Integer is_comment_skipped = entity.getIs_comment_skipped();
        if (is_comment_skipped != null) {
            stmt.bindLong(21, is_comment_skipped);
        }
 
        Long reinspect_main_template_section_item_id = entity.getReinspect_main_template_section_item_id();
        if (reinspect_main_template_section_item_id != null) {
            stmt.bindLong(22, reinspect_main_template_section_item_id);
        }
 
        Long duplicate_reference_id = entity.getDuplicate_reference_id();
        if (duplicate_reference_id != null) {
            stmt.bindLong(23, duplicate_reference_id);
        }
 
        Integer is_import_item = entity.getIs_import_item();
        if (is_import_item != null) {
            stmt.bindLong(24, is_import_item);
        }
 
        Long master_template_section_item_id = entity.getMaster_template_section_item_id();
        if (master_template_section_item_id != null) {
            stmt.bindLong(25, master_template_section_item_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(26, inspection_template_id);
        }
 
        // An empty string is bound as text, so it stays distinct from null, which is left unbound
        // and stored as NULL.
        String system_item_parent_id = entity.getSystem_item_parent_id();
        if (system_item_parent_id != null) {
            stmt.bindString(27, system_item_parent_id);
        }
 
        Integer is_duplicate_possible = entity.getIs_duplicate_possible();
        if (is_duplicate_possible != null) {
            stmt.bindLong(28, is_duplicate_possible);
        }
    }

    /**
     * Binds exactly as the Database overload above does, but on Android's SQLiteStatement
     * directly. greenDAO calls one overload or the other depending on the database it runs on, so
     * any column change must be made identically in both, or the two paths will write different
     * data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Section_Item entity) {
        // As above, clearing the previous entity's bindings first keeps null fields stored as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(2, template_section_item_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(3, template_section_id);
        }
 
        Long parent_template_section_item_id = entity.getParent_template_section_item_id();
        if (parent_template_section_item_id != null) {
            stmt.bindLong(4, parent_template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        Long item_type_id = entity.getItem_type_id();
        if (item_type_id != null) {
            stmt.bindLong(6, item_type_id);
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
 
        Integer inspect_action = entity.getInspect_action();
        if (inspect_action != null) {
            stmt.bindLong(13, inspect_action);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(14, sort_order);
        }
 
        Integer is_automatically_added = entity.getIs_automatically_added();
        if (is_automatically_added != null) {
            stmt.bindLong(15, is_automatically_added);
        }
 
        Integer is_included = entity.getIs_included();
        if (is_included != null) {
            stmt.bindLong(16, is_included);
        }
 
        Long template_section_app_id = entity.getTemplate_section_app_id();
        if (template_section_app_id != null) {
            stmt.bindLong(17, template_section_app_id);
        }
 
        Long index_number = entity.getIndex_number();
        if (index_number != null) {
            stmt.bindLong(18, index_number);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(20, is_skipped);
        }
 
        Integer is_comment_skipped = entity.getIs_comment_skipped();
        if (is_comment_skipped != null) {
            stmt.bindLong(21, is_comment_skipped);
        }
 
        Long reinspect_main_template_section_item_id = entity.getReinspect_main_template_section_item_id();
        if (reinspect_main_template_section_item_id != null) {
            stmt.bindLong(22, reinspect_main_template_section_item_id);
        }
 
        Long duplicate_reference_id = entity.getDuplicate_reference_id();
        if (duplicate_reference_id != null) {
            stmt.bindLong(23, duplicate_reference_id);
        }
 
        Integer is_import_item = entity.getIs_import_item();
        if (is_import_item != null) {
            stmt.bindLong(24, is_import_item);
        }
 
        Long master_template_section_item_id = entity.getMaster_template_section_item_id();
        if (master_template_section_item_id != null) {
            stmt.bindLong(25, master_template_section_item_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(26, inspection_template_id);
        }
 
        String system_item_parent_id = entity.getSystem_item_parent_id();
        if (system_item_parent_id != null) {
            stmt.bindString(27, system_item_parent_id);
        }
 
        Integer is_duplicate_possible = entity.getIs_duplicate_possible();
        if (is_duplicate_possible != null) {
            stmt.bindLong(28, is_duplicate_possible);
        }
    }

    /**
     * Returns only the primary key of the row whose columns begin at offset, without building an
     * entity, so greenDAO can look the key up before reading the whole row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a NULL _id instead of calling getLong, whose result
        // for NULL the Cursor contract leaves to the implementation.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Section_Item readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // ordinals 0 to 27. offset is the cursor column where this entity's columns begin: with
        // offset 0, title comes from column 4, and with offset 5, for example when other columns
        // come first in the result, it comes from column 9.
        Template_Section_Item entity = new Template_Section_Item( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_section_item_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parent_template_section_item_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // item_type_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_deleted
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // inspect_action
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sort_order
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_automatically_added
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_included
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // template_section_app_id
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // index_number
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_modified
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // is_skipped
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_comment_skipped
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // reinspect_main_template_section_item_id
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // duplicate_reference_id
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // is_import_item
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // master_template_section_item_id
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // inspection_template_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // system_item_parent_id
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27) // is_duplicate_possible
        );
        // Every field is filled from the row, so the returned entity matches the row even where
        // columns were NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Section_Item entity, int offset) {
        // Refreshes an existing instance in place. Every field is set, to null where the column is
        // NULL, so no value from the object's earlier state survives the call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParent_template_section_item_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItem_type_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Integer properties are read with getInt and Long ones with getLong, matching the
        // constructor above, so a property's Java type must change in both read methods together.
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setInspect_action(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSort_order(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_automatically_added(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_included(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTemplate_section_app_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIndex_number(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setIs_modified(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIs_skipped(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIs_comment_skipped(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setReinspect_main_template_section_item_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setDuplicate_reference_id(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setIs_import_item(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setMaster_template_section_item_id(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setInspection_template_id(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        // Read with getString like the constructor path, so the refreshed object gets the same
        // text the stored row holds.
        entity.setSystem_item_parent_id(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIs_duplicate_possible(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Section_Item entity, long rowId) {
        // Called after an insert with the rowid SQLite returned. Because _id is declared INTEGER
        // PRIMARY KEY, it is that rowid, so storing it gives the entity its key, and later updates
        // or deletes by key reach the same row. For example, an insert with a null id that returns
        // 42 leaves getId() as 42.
        entity.setId(rowId);
        // The same value goes back to AbstractDao as this entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Section_Item entity) {
        // A null entity gives null, not an exception, so callers may pass an entity they have not
        // checked.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Template_Section_Item entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity. An id
        // of 0 still counts as a key; only null means the entity has no stored row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for these entities, binding every
        // column again through bindValues and matching the row by its _id.
        return true;
    }
    
}
