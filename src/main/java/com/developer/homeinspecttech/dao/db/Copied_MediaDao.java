/*
 * Maps Copied_Media objects to rows of the SQLite table COPIED__MEDIA through greenDAO's
 * AbstractDao, which calls the hooks defined here. Writes go through bindValues, which copies the
 * five fields into statement parameters 1 to 5. Reads go through readKey and the two readEntity
 * methods, which pull the same five columns back from a cursor starting at a given offset. After
 * an insert, updateKeyAfterInsert stores the new row id in the entity. The column order in
 * createTable, the Property ordinals, the bind indexes and the cursor offsets must all agree, or
 * values land in the wrong fields.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Copied_MediaDao extends AbstractDao<Copied_Media, Long> {

    /**
     * Table name exactly as the SQL below spells it, doubled underscores included, so hand-written
     * queries must match it.
     */
    public static final String TABLENAME = "COPIED__MEDIA";

    /**
     * Properties of entity Copied_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which ties each property to both read and
         * write positions: ordinal 3 (copied_from_type) is read from offset + 3 and bound to
         * parameter 4. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_template_id = new Property(1, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Copied_media_app_id = new Property(2, Long.class, "copied_media_app_id", false, "COPIED_MEDIA_APP_ID");
        public final static Property Copied_from_type = new Property(3, Integer.class, "copied_from_type", false, "COPIED_FROM_TYPE");
        public final static Property Operation_type = new Property(4, Integer.class, "operation_type", false, "OPERATION_TYPE");
    };


    public Copied_MediaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form hands the DaoSession to the base class; the config-only form passes none.
     */
    public Copied_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a row whose id is NULL makes
        // SQLite assign a fresh rowid that is not reused. Every other column is a nullable
        // INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"COPIED__MEDIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 1: inspection_template_id
                "\"COPIED_MEDIA_APP_ID\" INTEGER," + // 2: copied_media_app_id
                "\"COPIED_FROM_TYPE\" INTEGER," + // 3: copied_from_type
                "\"OPERATION_TYPE\" INTEGER);"); // 4: operation_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COPIED__MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Copied_Media entity) {
        // Statements are reused from one entity to the next. After clearBindings every parameter
        // is NULL, so a field skipped below for being null is written as SQL NULL rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert lets SQLite generate the key.
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long copied_media_app_id = entity.getCopied_media_app_id();
        if (copied_media_app_id != null) {
            stmt.bindLong(3, copied_media_app_id);
        }
 
        Integer copied_from_type = entity.getCopied_from_type();
        if (copied_from_type != null) {
            // The Integer is widened to long for bindLong; readEntity reads it back with getInt.
            stmt.bindLong(4, copied_from_type);
        }
 
        Integer operation_type = entity.getOperation_type();
        if (operation_type != null) {
            stmt.bindLong(5, operation_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Copied_Media entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long copied_media_app_id = entity.getCopied_media_app_id();
        if (copied_media_app_id != null) {
            stmt.bindLong(3, copied_media_app_id);
        }
 
        Integer copied_from_type = entity.getCopied_from_type();
        if (copied_from_type != null) {
            stmt.bindLong(4, copied_from_type);
        }
 
        Integer operation_type = entity.getOperation_type();
        if (operation_type != null) {
            stmt.bindLong(5, operation_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        // A NULL key yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Copied_Media readEntity(Cursor cursor, int offset) {
        // For example, with offset 2 the id comes from column 2 and operation_type from column 6.
        // Each NULL column becomes a null field.
        Copied_Media entity = new Copied_Media(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_template_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // copied_media_app_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // copied_from_type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // operation_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Copied_Media entity, int offset) {
        // Overwrites every field of an existing object, setting to null any field whose column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_template_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCopied_media_app_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCopied_from_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOperation_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Copied_Media entity, long rowId) {
        // Copies the database-assigned rowid into the entity, so hasKey reports true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Copied_Media entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Copied_Media entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
