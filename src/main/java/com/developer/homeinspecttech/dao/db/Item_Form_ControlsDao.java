/*
 * Maps Item_Form_Controls objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, which calls the overridden methods here during inserts, updates, loads and key
 * lookups. One fixed column order is used in four places: the Properties ordinals, the column list
 * in createTable, the 1-based parameter positions in both bindValues overloads, and the cursor
 * offsets in both readEntity overloads. Property ordinal n is bound at parameter n+1 and read at
 * cursor position offset+n, so all four must change together. The Long primary key "_id" is filled
 * in by SQLite on insert and copied back into the entity by updateKeyAfterInsert.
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
 * DAO for table "ITEM__FORM__CONTROLS".
 */
public class Item_Form_ControlsDao extends AbstractDao<Item_Form_Controls, Long> {

    /**
     * The same double-underscore name is written out again as a literal in createTable and
     * dropTable, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "ITEM__FORM__CONTROLS";

    /**
     * Properties of entity Item_Form_Controls.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column, and readKey reads only
         * cursor position offset+0. The last argument is the real column name "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_form_control_id = new Property(1, Long.class, "item_form_control_id", false, "ITEM_FORM_CONTROL_ID");
        public final static Property Selection_format_type_id = new Property(2, Long.class, "selection_format_type_id", false, "SELECTION_FORMAT_TYPE_ID");
        public final static Property Original_id = new Property(3, Long.class, "original_id", false, "ORIGINAL_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");

        /**
         * String properties map to TEXT columns and are bound with bindString and read with
         * getString.
         */
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Options = new Property(6, String.class, "options", false, "OPTIONS");

        public final static Property Template_section_item_id = new Property(7, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Item_ans = new Property(8, String.class, "item_ans", false, "ITEM_ANS");
        public final static Property Created_date = new Property(9, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Update_date = new Property(11, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Updated_by = new Property(12, Long.class, "updated_by", false, "UPDATED_BY");
        /**
         * Integer properties are stored in INTEGER columns. They are written with bindLong, which
         * widens the int, and read back with getInt.
         */
        public final static Property Sort_order = new Property(13, Integer.class, "sort_order", false, "SORT_ORDER");

        /**
         * These flag-like columns are stored as nullable integers. Nothing in this class limits
         * them to 0 or 1, so any int or null round-trips unchanged.
         */
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_comment_enable = new Property(15, Integer.class, "is_comment_enable", false, "IS_COMMENT_ENABLE");
        public final static Property Upload_required = new Property(16, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(17, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_skipped = new Property(18, Integer.class, "is_skipped", false, "IS_SKIPPED");
        public final static Property Is_media_label_skipped = new Property(19, Integer.class, "is_media_label_skipped", false, "IS_MEDIA_LABEL_SKIPPED");
        /**
         * This is the highest ordinal, 20. A new column would take ordinal 21, a matching entry at
         * the end of createTable, binding position 22 in both bindValues overloads, and cursor
         * position offset+21 in both readEntity overloads.
         */
        public final static Property New_master_options = new Property(20, String.class, "new_master_options", false, "NEW_MASTER_OPTIONS");

    }


    public Item_Form_ControlsDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also passes the session to the AbstractDao base class. The one-argument
     * constructor above passes only the config.
     */
    public Item_Form_ControlsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "ITEM__FORM__CONTROLS" (...), so calling it when the table already exists does nothing.
        // With false, SQLite raises an error for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only "_id" has a constraint. Every other column is nullable with no default, which
        // matches the null-skipping in bindValues. With AUTOINCREMENT, SQLite does not hand out a
        // row id that was used before, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__FORM__CONTROLS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_FORM_CONTROL_ID\" INTEGER," + // 1: item_form_control_id
                "\"SELECTION_FORMAT_TYPE_ID\" INTEGER," + // 2: selection_format_type_id
                "\"ORIGINAL_ID\" INTEGER," + // 3: original_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"TITLE\" TEXT," + // 5: title
                "\"OPTIONS\" TEXT," + // 6: options
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 7: template_section_item_id
                "\"ITEM_ANS\" TEXT," + // 8: item_ans
                "\"CREATED_DATE\" TEXT," + // 9: created_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"UPDATE_DATE\" TEXT," + // 11: update_date
                "\"UPDATED_BY\" INTEGER," + // 12: updated_by
                "\"SORT_ORDER\" INTEGER," + // 13: sort_order
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"IS_COMMENT_ENABLE\" INTEGER," + // 15: is_comment_enable
                "\"UPLOAD_REQUIRED\" INTEGER," + // 16: upload_required
                "\"IS_MODIFIED\" INTEGER," + // 17: is_modified
                "\"IS_SKIPPED\" INTEGER," + // 18: is_skipped
                "\"IS_MEDIA_LABEL_SKIPPED\" INTEGER," + // 19: is_media_label_skipped
                "\"NEW_MASTER_OPTIONS\" TEXT);"); // 20: new_master_options
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, SQLite fails the statement with a "no such table"
        // error instead of ignoring it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__FORM__CONTROLS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Form_Controls entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a skipped parameter would keep the previous entity's value.
        // After clearBindings, every unbound parameter is SQL NULL.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so the id (ordinal 0) goes to position 1. A null id is
        // left unbound and becomes NULL, which makes SQLite assign a new row id for the INTEGER
        // PRIMARY KEY on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_form_control_id = entity.getItem_form_control_id();
        if (item_form_control_id != null) {
            stmt.bindLong(2, item_form_control_id);
        }

        Long selection_format_type_id = entity.getSelection_format_type_id();
        if (selection_format_type_id != null) {
            stmt.bindLong(3, selection_format_type_id);
        }

        Long original_id = entity.getOriginal_id();
        if (original_id != null) {
            stmt.bindLong(4, original_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(7, options);
        }

        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(8, template_section_item_id);
        }

        String item_ans = entity.getItem_ans();
        if (item_ans != null) {
            stmt.bindString(9, item_ans);
        }

        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(10, created_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }

        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(12, update_date);
        }

        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(13, updated_by);
        }

        // Auto-unboxing turns the Integer into an int, which is widened to long for bindLong. For
        // example, sort_order 3 is stored as the integer 3 at position 14.
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(14, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }

        Integer is_comment_enable = entity.getIs_comment_enable();
        if (is_comment_enable != null) {
            stmt.bindLong(16, is_comment_enable);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(17, upload_required);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }

        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(19, is_skipped);
        }

        Integer is_media_label_skipped = entity.getIs_media_label_skipped();
        if (is_media_label_skipped != null) {
            stmt.bindLong(20, is_media_label_skipped);
        }

        // The last parameter is 21, one more than New_master_options' ordinal 20.
        String new_master_options = entity.getNew_master_options();
        if (new_master_options != null) {
            stmt.bindString(21, new_master_options);
        }
    }

    /**
     * This is the same mapping for the platform SQLiteStatement type. Positions and null handling
     * must stay identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Form_Controls entity) {
        // This clears leftovers from the previous entity, for the same reason as in the other
        // overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long item_form_control_id = entity.getItem_form_control_id();
        if (item_form_control_id != null) {
            stmt.bindLong(2, item_form_control_id);
        }

        Long selection_format_type_id = entity.getSelection_format_type_id();
        if (selection_format_type_id != null) {
            stmt.bindLong(3, selection_format_type_id);
        }

        Long original_id = entity.getOriginal_id();
        if (original_id != null) {
            stmt.bindLong(4, original_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String options = entity.getOptions();
        if (options != null) {
            stmt.bindString(7, options);
        }

        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(8, template_section_item_id);
        }

        String item_ans = entity.getItem_ans();
        if (item_ans != null) {
            stmt.bindString(9, item_ans);
        }

        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(10, created_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }

        String update_date = entity.getUpdate_date();
        if (update_date != null) {
            stmt.bindString(12, update_date);
        }

        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(13, updated_by);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(14, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }

        Integer is_comment_enable = entity.getIs_comment_enable();
        if (is_comment_enable != null) {
            stmt.bindLong(16, is_comment_enable);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(17, upload_required);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }

        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(19, is_skipped);
        }

        Integer is_media_label_skipped = entity.getIs_media_label_skipped();
        if (is_media_label_skipped != null) {
            stmt.bindLong(20, is_media_label_skipped);
        }

        String new_master_options = entity.getNew_master_options();
        if (new_master_options != null) {
            stmt.bindString(21, new_master_options);
        }
    }

    /**
     * The offset lets the key be read when this entity's columns do not start at position 0 of the
     * cursor row, for example when other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Item_Form_Controls readEntity(Cursor cursor, int offset) {
        // The arguments are positional and must follow the entity constructor's parameter order.
        // Each isNull check turns SQL NULL into Java null, because getLong and getInt alone would
        // return 0 for a NULL column.
        Item_Form_Controls entity = new Item_Form_Controls(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_form_control_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // selection_format_type_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // original_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // options
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // template_section_item_id
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // item_ans
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_date
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // update_date
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // updated_by
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sort_order
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_comment_enable
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // upload_required
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // is_modified
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_skipped
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // is_media_label_skipped
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // new_master_options
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Form_Controls entity, int offset) {
        // This refreshes an existing instance in place. Every field is overwritten, and a NULL
        // column sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_form_control_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSelection_format_type_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setOriginal_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOptions(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setItem_ans(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setUpdate_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setSort_order(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_comment_enable(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setUpload_required(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIs_modified(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIs_skipped(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIs_media_label_skipped(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setNew_master_options(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));

    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Form_Controls entity, long rowId) {
        // The row id SQLite returned from the insert is stored in the entity so later updates and
        // deletes can find the row. The same value is returned as the key. For example, inserting
        // into an empty table gives rowId 1, so the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Item_Form_Controls entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item_Form_Controls entity) {
        // This returns false when the id is null. Unlike getKey, it reads the entity without a
        // null check, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that update operations are allowed for this entity
        // type.
        return true;
    }
}
