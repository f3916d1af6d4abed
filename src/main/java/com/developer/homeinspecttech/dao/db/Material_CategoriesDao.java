/*
 * Maps Material_Categories objects to and from the MATERIAL__CATEGORIES SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. The Properties ordinals, the column order in
 * createTable, the 1-based parameter indices in both bindValues methods and the 0-based cursor
 * offsets in readKey and readEntity all describe the same 24-column layout, so a column added or
 * moved in one place must be changed in all of them. On insert, AbstractDao binds the entity
 * through bindValues, runs the statement and hands the new row id to updateKeyAfterInsert. On
 * load, it reads rows through readEntity, and getKey and hasKey let it tell whether an entity
 * already has a row.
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
 * The second type argument, Long, is the key type, so readKey, getKey and updateKeyAfterInsert all
 * deal in the boxed id held in the "_id" column.
 */
public class Material_CategoriesDao extends AbstractDao<Material_Categories, Long> {

    /**
     * createTable and dropTable write the table name as their own literal rather than using this
     * constant, so a rename has to touch all three places; the name contains a double underscore.
     */
    public static final String TABLENAME = "MATERIAL__CATEGORIES";

    /**
     * Properties of entity Material_Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position: it is the cursor offset used in
         * readEntity and, plus one, the parameter index used in bindValues, e.g. Id is position 0
         * and is bound at index 1. Only this property has the primary-key flag set to true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_category_id = new Property(1, Long.class, "material_category_id", false, "MATERIAL_CATEGORY_ID");
        public final static Property Parent_id = new Property(2, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        /**
         * Properties typed Integer are stored in INTEGER columns; they are read back with getInt
         * and written with bindLong, which widens the unboxed int to long.
         */
        public final static Property Is_include = new Property(4, Integer.class, "is_include", false, "IS_INCLUDE");
        public final static Property Template_section_id = new Property(5, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Sort_order = new Property(11, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Is_skipped = new Property(13, Integer.class, "is_skipped", false, "IS_SKIPPED");
        public final static Property Is_bookmark = new Property(14, Integer.class, "is_bookmark", false, "IS_BOOKMARK");
        public final static Property Material_selection_format_id = new Property(15, Integer.class, "material_selection_format_id", false, "MATERIAL_SELECTION_FORMAT_ID");
        public final static Property Is_include_in_library = new Property(16, Integer.class, "is_include_in_library", false, "IS_INCLUDE_IN_LIBRARY");
        public final static Property Duplicate_reference_id = new Property(17, Long.class, "duplicate_reference_id", false, "DUPLICATE_REFERENCE_ID");
        public final static Property Duplicate_reference_app_id = new Property(18, Long.class, "duplicate_reference_app_id", false, "DUPLICATE_REFERENCE_APP_ID");
        public final static Property Parent_associated_material_id = new Property(19, Long.class, "parent_associated_material_id", false, "PARENT_ASSOCIATED_MATERIAL_ID");
        public final static Property Is_main_material = new Property(20, Integer.class, "is_main_material", false, "IS_MAIN_MATERIAL");
        public final static Property Master_material_category_id = new Property(21, Long.class, "master_material_category_id", false, "MASTER_MATERIAL_CATEGORY_ID");
        /**
         * DESC is an SQL keyword, so this column works only because every SQL string in this class
         * wraps column names in double quotes; query code that builds raw SQL against it must
         * quote it too.
         */
        public final static Property Desc = new Property(22, String.class, "desc", false, "DESC");
        public final static Property Is_display_in_report = new Property(23, Integer.class, "is_display_in_report", false, "IS_DISPLAY_IN_REPORT");
    }


    /**
     * Builds the DAO without a session, which leaves the constructor with DaoSession as the one
     * that links it to a DaoSession.
     */
    public Material_CategoriesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session up to AbstractDao together with the column and statement setup carried in
     * config.
     */
    public Material_CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "MATERIAL__CATEGORIES" (...), so repeated calls do nothing; with false, a second call
        // fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" has a constraint; the other 23 columns accept NULL, which matches the null
        // checks in bindValues and the isNull checks in readEntity. AUTOINCREMENT means SQLite
        // assigns the id when an insert leaves "_id" unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL__CATEGORIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 1: material_category_id
                "\"PARENT_ID\" INTEGER," + // 2: parent_id
                "\"TITLE\" TEXT," + // 3: title
                "\"IS_INCLUDE\" INTEGER," + // 4: is_include
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 5: template_section_id
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"SORT_ORDER\" INTEGER," + // 11: sort_order
                "\"IS_MODIFIED\" INTEGER," + // 12: is_modified
                "\"IS_SKIPPED\" INTEGER," + // 13: is_skipped
                "\"IS_BOOKMARK\" INTEGER," + // 14: is_bookmark
                "\"MATERIAL_SELECTION_FORMAT_ID\" INTEGER," + // 15: material_selection_format_id
                "\"IS_INCLUDE_IN_LIBRARY\" INTEGER," + // 16: is_include_in_library
                "\"DUPLICATE_REFERENCE_ID\" INTEGER," + // 17: duplicate_reference_id
                "\"DUPLICATE_REFERENCE_APP_ID\" INTEGER," + // 18: duplicate_reference_app_id
                "\"PARENT_ASSOCIATED_MATERIAL_ID\" INTEGER," + // 19: parent_associated_material_id
                "\"IS_MAIN_MATERIAL\" INTEGER," + // 20: is_main_material
                "\"MASTER_MATERIAL_CATEGORY_ID\" INTEGER," + // 21: master_material_category_id
                "\"DESC\" TEXT," + // 22: desc
                "\"IS_DISPLAY_IN_REPORT\" INTEGER);"); // 23: is_display_in_report
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op; with false, SQLite
        // reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL__CATEGORIES\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity, putting property position p at
     * parameter p + 1; for example, Title (position 3) goes to parameter 4 and
     * Is_display_in_report (position 23) goes to parameter 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Material_Categories entity) {
        // Null fields are skipped rather than bound, so they end up NULL only because every
        // parameter is cleared here first; without this, a reused statement would keep the
        // previous entity's value for any field that is now null.
        stmt.clearBindings();
 
        // A null id stays unbound and is written as NULL, which makes SQLite generate the key that
        // updateKeyAfterInsert then stores on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(2, material_category_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        // The Integer is unboxed and widened to long for bindLong; a stored value such as 1 reads
        // back through getInt as 1.
        Integer is_include = entity.getIs_include();
        if (is_include != null) {
            stmt.bindLong(5, is_include);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(6, template_section_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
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
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(14, is_skipped);
        }
 
        Integer is_bookmark = entity.getIs_bookmark();
        if (is_bookmark != null) {
            stmt.bindLong(15, is_bookmark);
        }
 
        Integer material_selection_format_id = entity.getMaterial_selection_format_id();
        if (material_selection_format_id != null) {
            stmt.bindLong(16, material_selection_format_id);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(17, is_include_in_library);
        }
 
        Long duplicate_reference_id = entity.getDuplicate_reference_id();
        if (duplicate_reference_id != null) {
            stmt.bindLong(18, duplicate_reference_id);
        }
 
        Long duplicate_reference_app_id = entity.getDuplicate_reference_app_id();
        if (duplicate_reference_app_id != null) {
            stmt.bindLong(19, duplicate_reference_app_id);
        }
 
        Long parent_associated_material_id = entity.getParent_associated_material_id();
        if (parent_associated_material_id != null) {
            stmt.bindLong(20, parent_associated_material_id);
        }
 
        Integer is_main_material = entity.getIs_main_material();
        if (is_main_material != null) {
            stmt.bindLong(21, is_main_material);
        }
 
        Long master_material_category_id = entity.getMaster_material_category_id();
        if (master_material_category_id != null) {
            stmt.bindLong(22, master_material_category_id);
        }
 
        // The value for the quoted "DESC" column goes to parameter 23, one past its position 22 in
        // Properties.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(23, desc);
        }
 
        // Last parameter, 24, matching the 24th and final column in createTable; a new column
        // would be bound after this at 25.
        Integer is_display_in_report = entity.getIs_display_in_report();
        if (is_display_in_report != null) {
            stmt.bindLong(24, is_display_in_report);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement; the
     * two must stay identical in indices and null handling or rows would differ depending on which
     * statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material_Categories entity) {
        // The clearing has the same role here: a null field must not keep a binding left over from
        // an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(2, material_category_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(3, parent_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Integer is_include = entity.getIs_include();
        if (is_include != null) {
            stmt.bindLong(5, is_include);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(6, template_section_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(7, is_deleted);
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
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Integer is_skipped = entity.getIs_skipped();
        if (is_skipped != null) {
            stmt.bindLong(14, is_skipped);
        }
 
        Integer is_bookmark = entity.getIs_bookmark();
        if (is_bookmark != null) {
            stmt.bindLong(15, is_bookmark);
        }
 
        Integer material_selection_format_id = entity.getMaterial_selection_format_id();
        if (material_selection_format_id != null) {
            stmt.bindLong(16, material_selection_format_id);
        }
 
        Integer is_include_in_library = entity.getIs_include_in_library();
        if (is_include_in_library != null) {
            stmt.bindLong(17, is_include_in_library);
        }
 
        Long duplicate_reference_id = entity.getDuplicate_reference_id();
        if (duplicate_reference_id != null) {
            stmt.bindLong(18, duplicate_reference_id);
        }
 
        Long duplicate_reference_app_id = entity.getDuplicate_reference_app_id();
        if (duplicate_reference_app_id != null) {
            stmt.bindLong(19, duplicate_reference_app_id);
        }
 
        Long parent_associated_material_id = entity.getParent_associated_material_id();
        if (parent_associated_material_id != null) {
            stmt.bindLong(20, parent_associated_material_id);
        }
 
        Integer is_main_material = entity.getIs_main_material();
        if (is_main_material != null) {
            stmt.bindLong(21, is_main_material);
        }
 
        Long master_material_category_id = entity.getMaster_material_category_id();
        if (master_material_category_id != null) {
            stmt.bindLong(22, master_material_category_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(23, desc);
        }
 
        // Last binding, at index 24, kept in step with the DatabaseStatement overload above.
        Integer is_display_in_report = entity.getIs_display_in_report();
        if (is_display_in_report != null) {
            stmt.bindLong(24, is_display_in_report);
        }
    }

    /**
     * The key is the first of this entity's columns, so it sits at offset + 0; a NULL "_id" gives
     * a null key rather than 0, which getLong would return for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Material_Categories readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's 24 columns begin, which is non-zero when
        // other columns come first in the row; for example, with offset 5, title is read from
        // column 8. Each isNull check keeps a SQL NULL as a Java null instead of getInt or
        // getLong's 0. The arguments must follow the parameter order of the Material_Categories
        // constructor.
        Material_Categories entity = new Material_Categories(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // material_category_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parent_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_include
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // template_section_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sort_order
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_modified
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_skipped
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_bookmark
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // material_selection_format_id
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_include_in_library
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // duplicate_reference_id
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // duplicate_reference_app_id
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // parent_associated_material_id
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_main_material
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // master_material_category_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // desc
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // is_display_in_report
        );
        // A new object is returned for each call; the overload below refills an existing entity
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Material_Categories entity, int offset) {
        // Overwrites every field of the given entity from the row, including with null where the
        // column is NULL, so no value from before the read survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterial_category_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_include(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTemplate_section_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSort_order(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_skipped(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIs_bookmark(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMaterial_selection_format_id(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_include_in_library(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setDuplicate_reference_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDuplicate_reference_app_id(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setParent_associated_material_id(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setIs_main_material(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setMaster_material_category_id(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Last field read, offset + 23, the same column as parameter 24 in bindValues.
        entity.setIs_display_in_report(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Material_Categories entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it on the entity means later getKey
        // and hasKey calls see it as persisted, and the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Material_Categories entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            // A null here is the same result as for an entity whose id has not yet been assigned.
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Material_Categories entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must not pass null; an
        // entity with a null id reports no key, meaning it has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements on this table, using the
        // bindValues order above plus the key.
        return true;
    }
    
}
