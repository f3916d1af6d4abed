/*
 * Maps Material_Categories_Media objects to the MATERIAL__CATEGORIES__MEDIA SQLite table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema.
 * bindValues copies an entity's twenty fields into a prepared statement for insert or update, and
 * readEntity builds or refills an entity from a cursor row. One column order ties these together:
 * the Properties ordinal, the CREATE TABLE column position, the bind index (ordinal + 1) and the
 * cursor offset (offset + ordinal) must all agree. After an insert, updateKeyAfterInsert copies
 * the new row id into the entity so that getKey and hasKey see it.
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
 * The key type is Long, taken from the entity's id field, which maps to the _id column.
 */
public class Material_Categories_MediaDao extends AbstractDao<Material_Categories_Media, Long> {

    /**
     * The same quoted name is built into createTable and dropTable, and the entity's nameInDb
     * carries it too; the doubled underscores are part of the name and must match in all three
     * places.
     */
    public static final String TABLENAME = "MATERIAL__CATEGORIES__MEDIA";

    /**
     * Properties of entity Material_Categories_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the column's zero-based position within
         * the entity's part of a cursor row. true marks the primary key. "_id" is the only column
         * name that is not the field name in upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_category_media_id = new Property(1, Long.class, "material_category_media_id", false, "MATERIAL_CATEGORY_MEDIA_ID");
        public final static Property Material_category_id = new Property(2, Long.class, "material_category_id", false, "MATERIAL_CATEGORY_ID");
        public final static Property Material_category_app_id = new Property(3, Long.class, "material_category_app_id", false, "MATERIAL_CATEGORY_APP_ID");
        public final static Property Inspection_template_id = new Property(4, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Integer fields are stored as SQLite INTEGER, written with bindLong and read back with
         * getInt.
         */
        public final static Property Media_type = new Property(6, Integer.class, "media_type", false, "MEDIA_TYPE");
        /**
         * String fields, including the two date fields at ordinals 13 and 15, are stored as TEXT
         * with no parsing or format check, so any string is accepted.
         */
        public final static Property Media_thumbnail_url = new Property(7, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(8, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(9, String.class, "label", false, "LABEL");
        public final static Property Location = new Property(10, String.class, "location", false, "LOCATION");
        public final static Property Sort_order = new Property(11, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_deleted = new Property(12, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(13, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(14, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(15, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(16, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Upload_required = new Property(17, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(18, Integer.class, "is_modified", false, "IS_MODIFIED");
        /**
         * Ordinal 19 is the last column. A new field would take ordinal 20, bind index 21, cursor
         * offset + 20 and a column appended at the end of createTable.
         */
        public final static Property App_unique_id = new Property(19, String.class, "app_unique_id", false, "APP_UNIQUE_ID");
    }


    /**
     * DaoConfig supplies the table metadata and database that AbstractDao works with; this form
     * has no session attached.
     */
    public Material_Categories_MediaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the owning DaoSession to AbstractDao.
     */
    public Material_Categories_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ever-increasing row ids and never reuse the
        // ids of deleted rows. Every other column allows NULL, which matches the boxed field
        // types.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL__CATEGORIES__MEDIA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_CATEGORY_MEDIA_ID\" INTEGER," + // 1: material_category_media_id
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 2: material_category_id
                "\"MATERIAL_CATEGORY_APP_ID\" INTEGER," + // 3: material_category_app_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"MEDIA_TYPE\" INTEGER," + // 6: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 7: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 8: media_url
                "\"LABEL\" TEXT," + // 9: label
                "\"LOCATION\" TEXT," + // 10: location
                "\"SORT_ORDER\" INTEGER," + // 11: sort_order
                "\"IS_DELETED\" INTEGER," + // 12: is_deleted
                "\"CREATE_DATE\" TEXT," + // 13: create_date
                "\"CREATED_BY\" INTEGER," + // 14: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 15: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 16: last_updated_by
                "\"UPLOAD_REQUIRED\" INTEGER," + // 17: upload_required
                "\"IS_MODIFIED\" INTEGER," + // 18: is_modified
                "\"APP_UNIQUE_ID\" TEXT);"); // 19: app_unique_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it is a no-op. Either way, all rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL__CATEGORIES__MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Material_Categories_Media entity) {
        // The statement is reused across entities and null fields are skipped below. Clearing
        // first makes each skipped parameter NULL; without it, a skipped parameter would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound and so goes in as NULL, which lets SQLite assign the next row
        // id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement parameters are 1-based, so each bind index is the ordinal + 1. For example,
        // material_category_media_id has ordinal 1 and binds at 2.
        Long material_category_media_id = entity.getMaterial_category_media_id();
        if (material_category_media_id != null) {
            stmt.bindLong(2, material_category_media_id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(3, material_category_id);
        }
 
        Long material_category_app_id = entity.getMaterial_category_app_id();
        if (material_category_app_id != null) {
            stmt.bindLong(4, material_category_app_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        Integer media_type = entity.getMedia_type();
        // The Integer widens to long for bindLong, and readEntity narrows it back with getInt.
        if (media_type != null) {
            stmt.bindLong(7, media_type);
        }
 
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(8, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(9, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(10, label);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(11, location);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(13, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(14, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(15, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(16, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(17, last_updated_by);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(18, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            // Index 20 is the last parameter, so the statement being filled must have exactly
            // twenty placeholders in column order.
            stmt.bindString(20, app_unique_id);
        }
    }

    /**
     * Same mapping for Android's SQLiteStatement type. Any change to field order or null handling
     * must be made in both bindValues methods, or the two paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material_Categories_Media entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long material_category_media_id = entity.getMaterial_category_media_id();
        if (material_category_media_id != null) {
            stmt.bindLong(2, material_category_media_id);
        }
 
        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(3, material_category_id);
        }
 
        Long material_category_app_id = entity.getMaterial_category_app_id();
        if (material_category_app_id != null) {
            stmt.bindLong(4, material_category_app_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(7, media_type);
        }
 
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(8, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(9, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(10, label);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(11, location);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(12, sort_order);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(13, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(14, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(15, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(16, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(17, last_updated_by);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(18, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(19, is_modified);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(20, app_unique_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row, at offset + 0. A NULL _id
        // gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Material_Categories_Media readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so they need not begin at
        // index 0. Each field is read at offset + ordinal; for example, label is read at offset +
        // 9. isNull is checked first so that a NULL column becomes a null field, not whatever
        // getLong, getInt or getString would yield.
        Material_Categories_Media entity = new Material_Categories_Media( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // material_category_media_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // material_category_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // material_category_app_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_template_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // media_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // media_thumbnail_url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // media_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // label
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // location
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sort_order
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_deleted
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // create_date
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // created_by
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // last_update_date
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // last_updated_by
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // upload_required
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_modified
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // app_unique_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Material_Categories_Media entity, int offset) {
        // Refills an existing object in place instead of making a new one. Every setter is called,
        // so a NULL column overwrites any earlier value in that field with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterial_category_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMaterial_category_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMaterial_category_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMedia_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMedia_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLabel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLocation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSort_order(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_deleted(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCreate_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated_by(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setLast_update_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLast_updated_by(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setUpload_required(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIs_modified(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setApp_unique_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Material_Categories_Media entity, long rowId) {
        // Writes the SQLite row id into the entity after insert, so an entity inserted with a null
        // id now carries its generated key. The returned value is the key AbstractDao records for
        // the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Material_Categories_Media entity) {
        // A null entity gives a null key, not an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Material_Categories_Media entity) {
        // Unlike getKey, this dereferences entity, so the argument must not be null. An entity
        // whose id was never set and that has not been inserted reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place
        // through this DAO.
        return true;
    }
    
}
