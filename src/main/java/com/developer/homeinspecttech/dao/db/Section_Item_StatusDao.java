/*
 * Maps Section_Item_Status objects to and from rows of one SQLite table through the greenDAO
 * AbstractDao base class, keyed by a Long row id. The static createTable and dropTable methods
 * build or remove the table with 29 columns. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the 0-based cursor
 * offsets in readKey and readEntity all describe the same column order. The base class calls
 * bindValues before writing a row, calls readEntity when loading one, and calls
 * updateKeyAfterInsert so the entity learns the id SQLite gave it.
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
 * DAO for table "SECTION__ITEM__STATUS".
 */
public class Section_Item_StatusDao extends AbstractDao<Section_Item_Status, Long> {

    /**
     * Table name as used by greenDAO; it must match the quoted name in the CREATE and DROP
     * statements below, which repeat it as a literal rather than reading this constant.
     */
    public static final String TABLENAME = "SECTION__ITEM__STATUS";

    /**
     * Properties of entity Section_Item_Status.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag and the
         * column name. Only Id is flagged as the primary key, and it maps to the "_id" column. The
         * ordinal doubles as the cursor offset in readEntity, and ordinal + 1 is the bind index in
         * bindValues. For example, Is_printable has ordinal 7, so it is read at offset + 7 and
         * bound at index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Separate from the local _id key. The table declares this column UNIQUE, so inserting a
         * second row with the same non-null value fails with a constraint error. Rows that leave
         * it null do not clash, because SQLite allows several NULLs in a UNIQUE column.
         */
        public final static Property Section_item_status_id = new Property(1, Long.class, "section_item_status_id", false, "SECTION_ITEM_STATUS_ID");
        public final static Property Template_section_item_id = new Property(2, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Section_column_id = new Property(3, Long.class, "section_column_id", false, "SECTION_COLUMN_ID");
        public final static Property Section_id = new Property(4, Long.class, "section_id", false, "SECTION_ID");
        public final static Property Column_name = new Property(5, String.class, "column_name", false, "COLUMN_NAME");
        public final static Property Column_abbreviation = new Property(6, String.class, "column_abbreviation", false, "COLUMN_ABBREVIATION");
        /**
         * The Is_ flags and Sort_order are boxed Integers stored in INTEGER columns. Each can be
         * null, so a missing value reads back as null and not as 0.
         */
        public final static Property Is_printable = new Property(7, Integer.class, "is_printable", false, "IS_PRINTABLE");
        public final static Property Company_id = new Property(8, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Dates are plain String values in TEXT columns. Nothing in this DAO parses, formats or
         * checks them.
         */
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_set = new Property(13, Integer.class, "is_set", false, "IS_SET");
        public final static Property Is_required_comment = new Property(14, Integer.class, "is_required_comment", false, "IS_REQUIRED_COMMENT");
        public final static Property Is_multi_select = new Property(15, Integer.class, "is_multi_select", false, "IS_MULTI_SELECT");
        public final static Property Is_deleted = new Property(16, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Sort_order = new Property(17, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_main_column = new Property(18, Integer.class, "is_main_column", false, "IS_MAIN_COLUMN");
        public final static Property Associate_column = new Property(19, String.class, "associate_column", false, "ASSOCIATE_COLUMN");
        public final static Property Section_column_app_id = new Property(20, Long.class, "section_column_app_id", false, "SECTION_COLUMN_APP_ID");
        public final static Property Template_section_item_app_id = new Property(21, Long.class, "template_section_item_app_id", false, "TEMPLATE_SECTION_ITEM_APP_ID");
        public final static Property Is_exclude_type_status = new Property(22, Integer.class, "is_exclude_type_status", false, "IS_EXCLUDE_TYPE_STATUS");
        public final static Property Is_defect_type_status = new Property(23, Integer.class, "is_defect_type_status", false, "IS_DEFECT_TYPE_STATUS");
        public final static Property Is_not_inspect_present_type_status = new Property(24, Integer.class, "is_not_inspect_present_type_status", false, "IS_NOT_INSPECT_PRESENT_TYPE_STATUS");
        public final static Property Color_code = new Property(25, String.class, "color_code", false, "COLOR_CODE");
        public final static Property Parent_section_column_id = new Property(26, Long.class, "parent_section_column_id", false, "PARENT_SECTION_COLUMN_ID");
        public final static Property Is_modified = new Property(27, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_inspected_type = new Property(28, Integer.class, "is_inspected_type", false, "IS_INSPECTED_TYPE");
    }


    /**
     * Used when no session is supplied; the base class is then built from the configuration alone.
     */
    public Section_Item_StatusDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public Section_Item_StatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against a database that already has the table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals, because rows are
        // read by position and not by name. "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so an
        // insert that leaves it NULL gets a new id from SQLite that is larger than any id used
        // before.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__ITEM__STATUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_ITEM_STATUS_ID\" INTEGER UNIQUE ," + // 1: section_item_status_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 2: template_section_item_id
                "\"SECTION_COLUMN_ID\" INTEGER," + // 3: section_column_id
                "\"SECTION_ID\" INTEGER," + // 4: section_id
                "\"COLUMN_NAME\" TEXT," + // 5: column_name
                "\"COLUMN_ABBREVIATION\" TEXT," + // 6: column_abbreviation
                "\"IS_PRINTABLE\" INTEGER," + // 7: is_printable
                "\"COMPANY_ID\" INTEGER," + // 8: company_id
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 11: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 12: last_updated_by
                "\"IS_SET\" INTEGER," + // 13: is_set
                "\"IS_REQUIRED_COMMENT\" INTEGER," + // 14: is_required_comment
                "\"IS_MULTI_SELECT\" INTEGER," + // 15: is_multi_select
                "\"IS_DELETED\" INTEGER," + // 16: is_deleted
                "\"SORT_ORDER\" INTEGER," + // 17: sort_order
                "\"IS_MAIN_COLUMN\" INTEGER," + // 18: is_main_column
                "\"ASSOCIATE_COLUMN\" TEXT," + // 19: associate_column
                "\"SECTION_COLUMN_APP_ID\" INTEGER," + // 20: section_column_app_id
                "\"TEMPLATE_SECTION_ITEM_APP_ID\" INTEGER," + // 21: template_section_item_app_id
                "\"IS_EXCLUDE_TYPE_STATUS\" INTEGER," + // 22: is_exclude_type_status
                "\"IS_DEFECT_TYPE_STATUS\" INTEGER," + // 23: is_defect_type_status
                "\"IS_NOT_INSPECT_PRESENT_TYPE_STATUS\" INTEGER," + // 24: is_not_inspect_present_type_status
                "\"COLOR_CODE\" TEXT," + // 25: color_code
                "\"PARENT_SECTION_COLUMN_ID\" INTEGER," + // 26: parent_section_column_id
                "\"IS_MODIFIED\" INTEGER," + // 27: is_modified
                "\"IS_INSPECTED_TYPE\" INTEGER);"); // 28: is_inspected_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is missing is not an error. Without it, execSQL
        // fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__ITEM__STATUS\"";
        db.execSQL(sql);
    }

    /**
     * Fills the prepared statement the base class uses for insert or update, through greenDAO's
     * DatabaseStatement wrapper. It must bind exactly the same indexes as the SQLiteStatement
     * overload below, or the two write paths would store different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Item_Status entity) {
        // Clears every placeholder first. A parameter that is never bound is treated as NULL by
        // SQLite, so skipping a null field below writes NULL and never reuses a value left over
        // from the previous entity bound to this cached statement.
        stmt.clearBindings();
 
        // A null id leaves placeholder 1 as NULL. On insert, the AUTOINCREMENT key then receives a
        // fresh row id, which updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_status_id = entity.getSection_item_status_id();
        if (section_item_status_id != null) {
            stmt.bindLong(2, section_item_status_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(4, section_column_id);
        }
 
        Long section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindLong(5, section_id);
        }
 
        // String fields use bindString. The Long and Integer fields use bindLong, which widens an
        // Integer such as is_printable = 1 to 1L; SQLite stores both as INTEGER.
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(6, column_name);
        }
 
        String column_abbreviation = entity.getColumn_abbreviation();
        if (column_abbreviation != null) {
            stmt.bindString(7, column_abbreviation);
        }
 
        // The index is ordinal + 1 because SQLite placeholders count from 1 while Property
        // ordinals count from 0. Here ordinal 7 becomes index 8.
        Integer is_printable = entity.getIs_printable();
        if (is_printable != null) {
            stmt.bindLong(8, is_printable);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(9, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(14, is_set);
        }
 
        Integer is_required_comment = entity.getIs_required_comment();
        if (is_required_comment != null) {
            stmt.bindLong(15, is_required_comment);
        }
 
        Integer is_multi_select = entity.getIs_multi_select();
        if (is_multi_select != null) {
            stmt.bindLong(16, is_multi_select);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(17, is_deleted);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(18, sort_order);
        }
 
        Integer is_main_column = entity.getIs_main_column();
        if (is_main_column != null) {
            stmt.bindLong(19, is_main_column);
        }
 
        String associate_column = entity.getAssociate_column();
        if (associate_column != null) {
            stmt.bindString(20, associate_column);
        }
 
        Long section_column_app_id = entity.getSection_column_app_id();
        if (section_column_app_id != null) {
            stmt.bindLong(21, section_column_app_id);
        }
 
        Long template_section_item_app_id = entity.getTemplate_section_item_app_id();
        if (template_section_item_app_id != null) {
            stmt.bindLong(22, template_section_item_app_id);
        }
 
        Integer is_exclude_type_status = entity.getIs_exclude_type_status();
        if (is_exclude_type_status != null) {
            stmt.bindLong(23, is_exclude_type_status);
        }
 
        Integer is_defect_type_status = entity.getIs_defect_type_status();
        if (is_defect_type_status != null) {
            stmt.bindLong(24, is_defect_type_status);
        }
 
        Integer is_not_inspect_present_type_status = entity.getIs_not_inspect_present_type_status();
        if (is_not_inspect_present_type_status != null) {
            stmt.bindLong(25, is_not_inspect_present_type_status);
        }
 
        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(26, color_code);
        }
 
        Long parent_section_column_id = entity.getParent_section_column_id();
        if (parent_section_column_id != null) {
            stmt.bindLong(27, parent_section_column_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        // The last column has ordinal 28, so it takes placeholder 29, matching the 29 columns
        // created in createTable.
        Integer is_inspected_type = entity.getIs_inspected_type();
        if (is_inspected_type != null) {
            stmt.bindLong(29, is_inspected_type);
        }
    }

    /**
     * Same binding as the overload above, but on the raw Android SQLiteStatement. Any column
     * added, removed or moved has to be changed in both methods and in readEntity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Item_Status entity) {
        // Clears bindings for the same reason as in the other overload: an unbound null field must
        // go in as NULL, not as a value left from the previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_status_id = entity.getSection_item_status_id();
        if (section_item_status_id != null) {
            stmt.bindLong(2, section_item_status_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(3, template_section_item_id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(4, section_column_id);
        }
 
        Long section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindLong(5, section_id);
        }
 
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(6, column_name);
        }
 
        String column_abbreviation = entity.getColumn_abbreviation();
        if (column_abbreviation != null) {
            stmt.bindString(7, column_abbreviation);
        }
 
        Integer is_printable = entity.getIs_printable();
        if (is_printable != null) {
            stmt.bindLong(8, is_printable);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(9, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(14, is_set);
        }
 
        Integer is_required_comment = entity.getIs_required_comment();
        if (is_required_comment != null) {
            stmt.bindLong(15, is_required_comment);
        }
 
        Integer is_multi_select = entity.getIs_multi_select();
        if (is_multi_select != null) {
            stmt.bindLong(16, is_multi_select);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(17, is_deleted);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(18, sort_order);
        }
 
        Integer is_main_column = entity.getIs_main_column();
        if (is_main_column != null) {
            stmt.bindLong(19, is_main_column);
        }
 
        String associate_column = entity.getAssociate_column();
        if (associate_column != null) {
            stmt.bindString(20, associate_column);
        }
 
        Long section_column_app_id = entity.getSection_column_app_id();
        if (section_column_app_id != null) {
            stmt.bindLong(21, section_column_app_id);
        }
 
        Long template_section_item_app_id = entity.getTemplate_section_item_app_id();
        if (template_section_item_app_id != null) {
            stmt.bindLong(22, template_section_item_app_id);
        }
 
        Integer is_exclude_type_status = entity.getIs_exclude_type_status();
        if (is_exclude_type_status != null) {
            stmt.bindLong(23, is_exclude_type_status);
        }
 
        Integer is_defect_type_status = entity.getIs_defect_type_status();
        if (is_defect_type_status != null) {
            stmt.bindLong(24, is_defect_type_status);
        }
 
        Integer is_not_inspect_present_type_status = entity.getIs_not_inspect_present_type_status();
        if (is_not_inspect_present_type_status != null) {
            stmt.bindLong(25, is_not_inspect_present_type_status);
        }
 
        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(26, color_code);
        }
 
        Long parent_section_column_id = entity.getParent_section_column_id();
        if (parent_section_column_id != null) {
            stmt.bindLong(27, parent_section_column_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(28, is_modified);
        }
 
        Integer is_inspected_type = entity.getIs_inspected_type();
        if (is_inspected_type != null) {
            stmt.bindLong(29, is_inspected_type);
        }
    }

    /**
     * Reads only the primary key, which sits at the given offset because _id is column 0 of this
     * entity's columns. A NULL in that position returns null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row under the cursor. The offset lets the entity's columns
     * start later in a wider result set; with offset 3, for example, column_name is read from
     * cursor column 8.
     */
    @Override
    public Section_Item_Status readEntity(Cursor cursor, int offset) {
        // The arguments follow the entity constructor's parameter order, which must match the
        // column order. Each isNull check keeps SQL NULL as a Java null, since getLong and getInt
        // would otherwise return 0 for NULL.
        Section_Item_Status entity = new Section_Item_Status(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_item_status_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_section_item_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // section_column_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // section_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // column_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // column_abbreviation
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // is_printable
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // company_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // last_updated_by
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_set
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_required_comment
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_multi_select
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_deleted
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // sort_order
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_main_column
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // associate_column
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // section_column_app_id
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // template_section_item_app_id
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_exclude_type_status
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // is_defect_type_status
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // is_not_inspect_present_type_status
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // color_code
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // parent_section_column_id
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // is_modified
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28) // is_inspected_type
        );
        // Returns a fresh object on every call. Any caching or identity handling is up to the base
        // class.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same offsets as the
     * constructor-based readEntity. A NULL column sets the field to null and does not keep the
     * field's old value.
     */
    @Override
    public void readEntity(Cursor cursor, Section_Item_Status entity, int offset) {
        // The key is overwritten too, so after this call the entity's id is whatever the row holds
        // at offset + 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_item_status_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSection_column_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSection_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setColumn_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setColumn_abbreviation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_printable(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCompany_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIs_set(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_required_comment(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_multi_select(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_deleted(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSort_order(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIs_main_column(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setAssociate_column(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSection_column_app_id(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setTemplate_section_item_app_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setIs_exclude_type_status(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setIs_defect_type_status(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setIs_not_inspect_present_type_status(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setColor_code(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setParent_section_column_id(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setIs_modified(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        // Last column, ordinal 28; the two readEntity methods each read all 29 positions, 0
        // through 28.
        entity.setIs_inspected_type(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
     }
    
    /**
     * Called by the base class after an insert with the row id SQLite returned. Storing it in the
     * entity means later getKey and hasKey calls see the generated id. For example, an entity
     * inserted with a null id that SQLite assigns row 42 ends up with id 42, and 42 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(Section_Item_Status entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives the base class the key used for lookups, updates and deletes. A null entity yields
     * null instead of throwing, and an entity that has not been inserted yet also yields null.
     */
    @Override
    public Long getKey(Section_Item_Status entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as having a key only when its id is non-null, meaning it was read from the
     * table or has been through updateKeyAfterInsert. This method reads the id directly, so it
     * expects a non-null entity.
     */
    @Override
    public boolean hasKey(Section_Item_Status entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that rows of this entity may be updated in place, which
     * matches having a single Long primary key available through getKey.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
