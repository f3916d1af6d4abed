/*
 * Maps Property_Images objects to and from the PROPERTY__IMAGES SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. The Properties ordinals, the column order in createTable, the
 * 1-based bind indexes and the 0-based cursor offsets all describe the same fourteen columns in
 * the same order. A column that is added or moved must be changed in all four places together.
 * Writes go through bindValues and reads through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id back onto the object.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Property_ImagesDao extends AbstractDao<Property_Images, Long> {

    /**
     * The same quoted name is hard-coded in createTable and dropTable, so changing this constant
     * alone would leave those statements pointing at the old table.
     */
    public static final String TABLENAME = "PROPERTY__IMAGES";


    /**
     * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. The ordinal equals the cursor offset used in readEntity and is one less than the bind
     * index used in bindValues; for example, Property_id is ordinal 4, offset 4 and bind index 5.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key (true), and createTable declares its _id column as
         * INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Property_image_id = new Property(1, Long.class, "property_image_id", false, "PROPERTY_IMAGE_ID");
        public final static Property Property_image = new Property(2, String.class, "property_image", false, "PROPERTY_IMAGE");
        public final static Property Property_description = new Property(3, String.class, "property_description", false, "PROPERTY_DESCRIPTION");
        public final static Property Property_id = new Property(4, Long.class, "property_id", false, "PROPERTY_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Flag-like fields are Integer rather than Boolean, so any integer round-trips unchanged
         * and null stays distinct from 0.
         */
        public final static Property Is_main = new Property(6, Integer.class, "is_main", false, "IS_MAIN");
        public final static Property Sort_order = new Property(7, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Created_date = new Property(8, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Upload_required = new Property(11, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(12, Integer.class, "is_modified", false, "IS_MODIFIED");
        public final static Property Media_type = new Property(13, Integer.class, "media_type", false, "MEDIA_TYPE");
    }


    public Property_ImagesDao(DaoConfig config) {
        super(config);
    }

    public Property_ImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls succeed. With false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from _id, no column has a NOT NULL or default constraint, so every null field on
        // the object is stored as SQL NULL. Under AUTOINCREMENT, SQLite does not reuse the ids of
        // deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PROPERTY__IMAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROPERTY_IMAGE_ID\" INTEGER," + // 1: property_image_id
                "\"PROPERTY_IMAGE\" TEXT," + // 2: property_image
                "\"PROPERTY_DESCRIPTION\" TEXT," + // 3: property_description
                "\"PROPERTY_ID\" INTEGER," + // 4: property_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"IS_MAIN\" INTEGER," + // 6: is_main
                "\"SORT_ORDER\" INTEGER," + // 7: sort_order
                "\"CREATED_DATE\" TEXT," + // 8: created_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"IS_DELETED\" INTEGER," + // 10: is_deleted
                "\"UPLOAD_REQUIRED\" INTEGER," + // 11: upload_required
                "\"IS_MODIFIED\" INTEGER," + // 12: is_modified
                "\"MEDIA_TYPE\" INTEGER);"); // 13: media_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROPERTY__IMAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Property_Images entity) {
        // Bindings are cleared first because the statement is reused across entities and null
        // fields are skipped below. Without clearing, a skipped index would keep the previous
        // entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound (NULL), so on insert SQLite picks the row id itself;
        // for example, if it assigns 7, updateKeyAfterInsert then sets the object's id to 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long property_image_id = entity.getProperty_image_id();
        if (property_image_id != null) {
            stmt.bindLong(2, property_image_id);
        }
 
        String property_image = entity.getProperty_image();
        if (property_image != null) {
            stmt.bindString(3, property_image);
        }
 
        String property_description = entity.getProperty_description();
        if (property_description != null) {
            stmt.bindString(4, property_description);
        }
 
        Long property_id = entity.getProperty_id();
        if (property_id != null) {
            stmt.bindLong(5, property_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        Integer is_main = entity.getIs_main();
        if (is_main != null) {
            // Integer values are widened to long for bindLong; readEntity reads them back with
            // getInt, so they stay within int range.
            stmt.bindLong(7, is_main);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(9, created_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(12, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(14, media_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Property_Images entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long property_image_id = entity.getProperty_image_id();
        if (property_image_id != null) {
            stmt.bindLong(2, property_image_id);
        }
 
        String property_image = entity.getProperty_image();
        if (property_image != null) {
            stmt.bindString(3, property_image);
        }
 
        String property_description = entity.getProperty_description();
        if (property_description != null) {
            stmt.bindString(4, property_description);
        }
 
        Long property_id = entity.getProperty_id();
        if (property_id != null) {
            stmt.bindLong(5, property_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        Integer is_main = entity.getIs_main();
        if (is_main != null) {
            stmt.bindLong(7, is_main);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(9, created_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(12, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(13, is_modified);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(14, media_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset+0. The offset lets this entity's columns start
        // partway through a wider row; with offset 3, for example, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Property_Images readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the Property_Images
        // constructor exactly. Each column is checked with isNull first, because the cursor's
        // getLong or getInt would not hand back null for a NULL column.
        Property_Images entity = new Property_Images( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // property_image_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // property_image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // property_description
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // property_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_main
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sort_order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // created_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_deleted
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // upload_required
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_modified
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // media_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Property_Images entity, int offset) {
        // The in-place variant overwrites every field, including id, with the cursor row. Fields
        // that are NULL in the row become null on the existing object rather than keeping their
        // old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProperty_image_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProperty_image(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProperty_description(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProperty_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIs_main(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSort_order(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreated_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUpload_required(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIs_modified(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMedia_type(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Property_Images entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it on the object lets later update
        // and delete calls find the same row, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Property_Images entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Property_Images entity) {
        // Unlike getKey, this expects a non-null entity; passing null raises NullPointerException.
        // An entity whose id is still null counts as not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that the object has setters, so it may write the new
        // key back after insert and refill an existing instance in place.
        return true;
    }
    
}
