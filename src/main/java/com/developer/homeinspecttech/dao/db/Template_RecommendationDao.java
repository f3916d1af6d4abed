/*
 * Maps Template_Recommendation objects to rows of the TEMPLATE__RECOMMENDATION SQLite table
 * through greenDAO's AbstractDao, keyed by a Long id kept in the _id column. The Properties
 * ordinals, the column order in createTable, the bind indexes in both bindValues overloads and the
 * cursor offsets in both readEntity methods all describe the same eighteen columns in the same
 * order: ordinal n is cursor offset n and bind index n+1. On insert AbstractDao fills a statement
 * through bindValues, then updateKeyAfterInsert writes the new row id back into the entity. On
 * load it uses readKey and readEntity. createTable must have run on the database before any of
 * these calls reach the table.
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
 * DAO for table "TEMPLATE__RECOMMENDATION".
*/
public class Template_RecommendationDao extends AbstractDao<Template_Recommendation, Long> {

    /**
     * createTable and dropTable write this name out as literals instead of using this constant, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "TEMPLATE__RECOMMENDATION";

    /**
     * Properties of entity Template_Recommendation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the SQL column name; only Id sets the flag and maps to "_id", and its ordinal 0 is why
         * readKey reads offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Template_recommendation_id = new Property(1, Long.class, "template_recommendation_id", false, "TEMPLATE_RECOMMENDATION_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Inspection_template_id = new Property(4, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Parent_id = new Property(5, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Icon_url = new Property(7, String.class, "icon_url", false, "ICON_URL");
        public final static Property Color_code = new Property(8, String.class, "color_code", false, "COLOR_CODE");
        /**
         * Integer-typed properties still sit in INTEGER columns: they are written with bindLong
         * and read back with getInt, so a stored value beyond the int range would not come back
         * intact.
         */
        public final static Property Sort_order = new Property(9, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(11, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(12, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(13, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * The flag columns are nullable Integers, so a row can hold NULL, which reads back as Java
         * null and not as 0.
         */
        public final static Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Upload_required = new Property(15, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(16, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Reinspect_main_template_recommendation_id = new Property(17, Long.class, "reinspect_main_template_recommendation_id", false, "REINSPECT_MAIN_TEMPLATE_RECOMMENDATION_ID");
    }


    /**
     * Builds the DAO from configuration alone; AbstractDao does all the setup.
     */
    public Template_RecommendationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form but also hands the owning DaoSession to AbstractDao.
     */
    public Template_RecommendationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS", so running it against
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order and each name is quoted, which lets DESC, an SQL
        // keyword, be used as a column name; AUTOINCREMENT on _id has SQLite hand out a fresh row
        // id whenever an insert leaves _id NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__RECOMMENDATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_RECOMMENDATION_ID\" INTEGER," + // 1: template_recommendation_id
                "\"TITLE\" TEXT," + // 2: title
                "\"DESC\" TEXT," + // 3: desc
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: inspection_template_id
                "\"PARENT_ID\" INTEGER," + // 5: parent_id
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"ICON_URL\" TEXT," + // 7: icon_url
                "\"COLOR_CODE\" TEXT," + // 8: color_code
                "\"SORT_ORDER\" INTEGER," + // 9: sort_order
                "\"CREATE_DATE\" TEXT," + // 10: create_date
                "\"CREATED_BY\" INTEGER," + // 11: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 12: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 13: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"UPLOAD_REQUIRED\" INTEGER," + // 15: upload_required
                "\"IS_MODIFIED\" INTEGER," + // 16: is_modified
                "\"REINSPECT_MAIN_TEMPLATE_RECOMMENDATION_ID\" INTEGER);"); // 17: reinspect_main_template_recommendation_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example dropTable(db, true) runs DROP TABLE IF EXISTS "TEMPLATE__RECOMMENDATION",
        // which succeeds even when the table is absent; with false a missing table makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__RECOMMENDATION\"";
        db.execSQL(sql);
    }

    /**
     * Binds entity fields to 1-based parameter slots equal to ordinal + 1, in the column order of
     * the insert or update SQL that AbstractDao prepares for this table.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Recommendation entity) {
        // Statements are reused across entities and null fields below are skipped, so without
        // clearing, a null field would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and is written as NULL, which makes SQLite assign the next row
        // id on insert; a set id is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_recommendation_id = entity.getTemplate_recommendation_id();
        if (template_recommendation_id != null) {
            stmt.bindLong(2, template_recommendation_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(6, parent_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(8, icon_url);
        }
 
        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(9, color_code);
        }
 
        // The Integer is widened to long for binding, for example a sort_order of 3 is bound as 3L
        // in slot 10.
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(17, is_modified);
        }
 
        Long reinspect_main_template_recommendation_id = entity.getReinspect_main_template_recommendation_id();
        if (reinspect_main_template_recommendation_id != null) {
            // Slot 18 is the last column; adding a column means adding a slot here, in the other
            // overload, in createTable, in Properties and in both readEntity methods.
            stmt.bindLong(18, reinspect_main_template_recommendation_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two bodies must stay identical or rows would differ depending on which statement type
     * AbstractDao uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Recommendation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_recommendation_id = entity.getTemplate_recommendation_id();
        if (template_recommendation_id != null) {
            stmt.bindLong(2, template_recommendation_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(6, parent_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(8, icon_url);
        }
 
        String color_code = entity.getColor_code();
        if (color_code != null) {
            stmt.bindString(9, color_code);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(17, is_modified);
        }
 
        Long reinspect_main_template_recommendation_id = entity.getReinspect_main_template_recommendation_id();
        if (reinspect_main_template_recommendation_id != null) {
            stmt.bindLong(18, reinspect_main_template_recommendation_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; offset lets the block
        // start later in a row that holds other columns first, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Recommendation readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first so an SQL NULL becomes Java null instead of
        // whatever getLong or getInt would return for it; constructor arguments must stay in
        // ordinal order because they are passed by position.
        Template_Recommendation entity = new Template_Recommendation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_recommendation_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_template_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // parent_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // color_code
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sort_order
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // created_by
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_update_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // last_updated_by
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // upload_required
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_modified
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // reinspect_main_template_recommendation_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Recommendation entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including with null
        // where the column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_recommendation_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setParent_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIcon_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColor_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort_order(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLast_update_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_updated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUpload_required(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_modified(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setReinspect_main_template_recommendation_id(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Recommendation entity, long rowId) {
        // Copies SQLite's new row id into the entity and returns it as the key, for example an
        // insert yielding rowId 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Recommendation entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Template_Recommendation entity) {
        // Unlike getKey this calls entity.getId() directly, so callers must pass a non-null
        // entity; the result is true only when an id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that objects of this type may be refreshed and updated
        // in place, which uses the three-argument readEntity.
        return true;
    }

}
