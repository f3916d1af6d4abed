/*
 * Maps Section_Item_Appliances_Media objects to rows of the SECTION__ITEM__APPLIANCES__MEDIA
 * SQLite table for greenDAO's AbstractDao, keyed by a Long _id. createTable and dropTable manage
 * the schema, and the Properties constants describe each column by ordinal, field name and column
 * name. The two bindValues overloads copy an entity's fields into insert or update statements, and
 * readKey and the two readEntity overloads turn a cursor row back into a key or fields. All of
 * them share one column order, ordinal 0 for _id through 15 for IS_MODIFIED: bind parameter n
 * carries ordinal n-1, and cursor column offset+n carries ordinal n. Adding, removing or moving a
 * column means changing every one of these places together.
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
 * DAO for table "SECTION__ITEM__APPLIANCES__MEDIA".
*/
public class Section_Item_Appliances_MediaDao extends AbstractDao<Section_Item_Appliances_Media, Long> {

    /**
     * The double underscores are part of the table name and must match the quoted name in the
     * CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SECTION__ITEM__APPLIANCES__MEDIA";

    /**
     * Properties of entity Section_Item_Appliances_Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must equal the column's position in createTable
         * and its index relative to offset in readEntity, and be one less than its index in
         * bindValues. Only Id passes true as the primary-key flag, and its column is named _id
         * rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Section_item_appliances_media_id = new Property(1, Long.class, "section_item_appliances_media_id", false, "SECTION_ITEM_APPLIANCES_MEDIA_ID");
        public final static Property Section_item_appliances_id = new Property(2, Long.class, "section_item_appliances_id", false, "SECTION_ITEM_APPLIANCES_ID");
        public final static Property Section_item_appliances_app_id = new Property(3, Long.class, "section_item_appliances_app_id", false, "SECTION_ITEM_APPLIANCES_APP_ID");
        /**
         * Integer-typed properties such as this one are bound with bindLong, so the value is
         * widened to long, and read back with getInt; Long-typed ones use getLong both ways.
         */
        public final static Property Media_type = new Property(4, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Media_thumbnail_url = new Property(5, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(6, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(7, String.class, "label", false, "LABEL");
        public final static Property Location = new Property(8, String.class, "location", false, "LOCATION");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_deleted = new Property(13, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Upload_required = new Property(14, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public final static Property Is_modified = new Property(15, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Constructor without a session; entities loaded through it are not attached to a DaoSession.
     */
    public Section_Item_Appliances_MediaDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to AbstractDao so that entities it loads can be attached to that session.
     */
    public Section_Item_Appliances_MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When an inserted row has a NULL _id, AUTOINCREMENT makes SQLite choose a key higher than
        // any used before in this table. No column is NOT NULL, so every other field may be stored
        // as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__ITEM__APPLIANCES__MEDIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_ITEM_APPLIANCES_MEDIA_ID\" INTEGER," + // 1: section_item_appliances_media_id
                "\"SECTION_ITEM_APPLIANCES_ID\" INTEGER," + // 2: section_item_appliances_id
                "\"SECTION_ITEM_APPLIANCES_APP_ID\" INTEGER," + // 3: section_item_appliances_app_id
                "\"MEDIA_TYPE\" INTEGER," + // 4: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 5: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 6: media_url
                "\"LABEL\" TEXT," + // 7: label
                "\"LOCATION\" TEXT," + // 8: location
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 11: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 12: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 13: is_deleted
                "\"UPLOAD_REQUIRED\" INTEGER," + // 14: upload_required
                "\"IS_MODIFIED\" INTEGER);"); // 15: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP statement fails if the table is absent; with true it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__ITEM__APPLIANCES__MEDIA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Item_Appliances_Media entity) {
        // Statements are reused across entities, so this clear is what makes a null field end up
        // as NULL. Without it, a parameter skipped below would keep the previous entity's value.
        // Example: binding entity A with label "Kitchen" and then entity B with a null label
        // leaves parameter 8 unbound for B, so B's LABEL becomes NULL rather than "Kitchen".
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the key. A non-null id is
        // written as that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_appliances_media_id = entity.getSection_item_appliances_media_id();
        if (section_item_appliances_media_id != null) {
            stmt.bindLong(2, section_item_appliances_media_id);
        }
 
        Long section_item_appliances_id = entity.getSection_item_appliances_id();
        if (section_item_appliances_id != null) {
            stmt.bindLong(3, section_item_appliances_id);
        }
 
        Long section_item_appliances_app_id = entity.getSection_item_appliances_app_id();
        if (section_item_appliances_app_id != null) {
            stmt.bindLong(4, section_item_appliances_app_id);
        }
 
        // media_type is an Integer, but bindLong takes a long, so the value is widened; readEntity
        // narrows it back with getInt.
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(5, media_type);
        }
 
        // Text columns use bindString; an empty string is bound as text and stays distinct from
        // NULL.
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(6, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(7, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(14, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(15, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(16, is_modified);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Item_Appliances_Media entity) {
        // Same binding as the DatabaseStatement overload, but against Android's SQLiteStatement.
        // The indices and null checks in both overloads must stay identical, or rows would differ
        // depending on which statement type AbstractDao uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_item_appliances_media_id = entity.getSection_item_appliances_media_id();
        if (section_item_appliances_media_id != null) {
            stmt.bindLong(2, section_item_appliances_media_id);
        }
 
        Long section_item_appliances_id = entity.getSection_item_appliances_id();
        if (section_item_appliances_id != null) {
            stmt.bindLong(3, section_item_appliances_id);
        }
 
        Long section_item_appliances_app_id = entity.getSection_item_appliances_app_id();
        if (section_item_appliances_app_id != null) {
            stmt.bindLong(4, section_item_appliances_app_id);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(5, media_type);
        }
 
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(6, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(7, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(9, location);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(14, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(15, upload_required);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(16, is_modified);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset+0. The isNull check turns a NULL _id into null, where
        // getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Section_Item_Appliances_Media readEntity(Cursor cursor, int offset) {
        // offset lets entity columns start partway through a cursor row. Example: with offset 3,
        // _id is read from column 3 and IS_MODIFIED from column 18. Each column is checked with
        // isNull first, so SQL NULL becomes a Java null rather than 0.
        Section_Item_Appliances_Media entity = new Section_Item_Appliances_Media(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_item_appliances_media_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // section_item_appliances_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // section_item_appliances_app_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // media_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // media_thumbnail_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // media_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // label
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // location
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // last_updated_by
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // is_deleted
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // upload_required
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Section_Item_Appliances_Media entity, int offset) {
        // Refills an existing object in place, with the same columns and null handling as the
        // constructor path above. Every field is overwritten, including id, so values already set
        // on the object are replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_item_appliances_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSection_item_appliances_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSection_item_appliances_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMedia_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMedia_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLabel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIs_deleted(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUpload_required(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIs_modified(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Section_Item_Appliances_Media entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, the SQLite row id returned by an insert is
        // the _id value. Storing it in the entity is what lets later updates and deletes of the
        // same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Section_Item_Appliances_Media entity) {
        // A null entity yields a null key here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Section_Item_Appliances_Media entity) {
        // Unlike getKey, this calls getId on its argument directly, so the entity must be
        // non-null. A new entity whose id is still null gives false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that this entity type can be updated in place, matching the setters
        // that updateKeyAfterInsert and readEntity rely on.
        return true;
    }
    
}
