/*
 * Maps Item_Comment_Media_Master objects to rows of ITEM__COMMENT__MEDIA__MASTER through
 * greenDAO's AbstractDao, keyed by the Long id in the _id column. All the methods share one fixed
 * column order: Properties ordinals 0 to 13, the column list in createTable, the cursor offsets in
 * readEntity and, shifted up by one, the 1-based parameter indices in bindValues. On write,
 * bindValues copies the entity's getters into a statement, and after an insert
 * updateKeyAfterInsert stores the new row id in the entity. On read, readEntity builds a new
 * entity or refills an existing one from a cursor row. Adding or reordering a column means
 * changing all of these places together.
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
 * DAO for table "ITEM__COMMENT__MEDIA__MASTER".
*/
public class Item_Comment_Media_MasterDao extends AbstractDao<Item_Comment_Media_Master, Long> {

    /**
     * Table name; createTable and dropTable repeat it as a literal, so all three must stay in
     * step.
     */
    public static final String TABLENAME = "ITEM__COMMENT__MEDIA__MASTER";

    /**
     * Properties of entity Item_Comment_Media_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and its cursor offset.
         * Only Id is flagged as the primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_media_id = new Property(1, Long.class, "item_comment_media_id", false, "ITEM_COMMENT_MEDIA_ID");
        public final static Property Media_type = new Property(2, Integer.class, "media_type", false, "MEDIA_TYPE");
        public final static Property Media_thumbnail_url = new Property(3, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public final static Property Media_url = new Property(4, String.class, "media_url", false, "MEDIA_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_id = new Property(7, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Location = new Property(13, String.class, "location", false, "LOCATION");
    }


    /**
     * Passes the configuration straight to AbstractDao, with no session.
     */
    public Item_Comment_Media_MasterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to AbstractDao.
     */
    public Item_Comment_Media_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing; with false, SQLite raises an error instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite choose a new id when none is bound and never reuse the
        // ids of deleted rows. UNIQUE on ITEM_COMMENT_MEDIA_ID rejects a second row with the same
        // non-null value.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__MEDIA__MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_MEDIA_ID\" INTEGER UNIQUE ," + // 1: item_comment_media_id
                "\"MEDIA_TYPE\" INTEGER," + // 2: media_type
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 3: media_thumbnail_url
                "\"MEDIA_URL\" TEXT," + // 4: media_url
                "\"LABEL\" TEXT," + // 5: label
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 7: item_comment_id
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 11: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 12: last_updated_by
                "\"LOCATION\" TEXT);"); // 13: location
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__MEDIA__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Media_Master entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then written as NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, one more than the Property ordinal: id is ordinal 0 and
        // parameter 1, and location is ordinal 13 and parameter 14. A null id leaves parameter 1
        // NULL, which lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_media_id = entity.getItem_comment_media_id();
        if (item_comment_media_id != null) {
            stmt.bindLong(2, item_comment_media_id);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            // Integer fields are widened to long for binding; SQLite stores both as INTEGER.
            stmt.bindLong(3, media_type);
        }
 
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(4, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(5, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(8, item_comment_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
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
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Media_Master entity) {
        // Binds the same values as the DatabaseStatement overload above, but to Android's
        // SQLiteStatement. The two must change together, or the two statement paths will write
        // different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_media_id = entity.getItem_comment_media_id();
        if (item_comment_media_id != null) {
            stmt.bindLong(2, item_comment_media_id);
        }
 
        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(3, media_type);
        }
 
        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(4, media_thumbnail_url);
        }
 
        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(5, media_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(8, item_comment_id);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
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
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 because id is ordinal 0; a NULL column yields a null key
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Media_Master readEntity(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column in the cursor, so the same reader
        // works when these columns start later in a wider row. Each column is checked with isNull
        // first, so SQL NULL becomes a null field. For example, with offset 5, location is read
        // from cursor column 18.
        Item_Comment_Media_Master entity = new Item_Comment_Media_Master( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_media_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // media_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // media_thumbnail_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // media_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // item_comment_id
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // last_updated_by
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // location
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Media_Master entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor path
        // above. Every field is overwritten, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_media_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMedia_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMedia_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setItem_comment_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setLocation(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Media_Master entity, long rowId) {
        // Receives the row id SQLite returned for the insert and writes it into the entity, so
        // getKey and hasKey report the new key from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Media_Master entity) {
        // A null entity gives a null key rather than an exception, and so does an entity whose id
        // is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment_Media_Master entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; every column has a setter, which the in-place readEntity overload relies
        // on.
        return true;
    }
    
}
