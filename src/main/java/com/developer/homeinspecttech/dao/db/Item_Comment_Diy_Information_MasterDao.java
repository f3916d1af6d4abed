/*
 * Maps Item_Comment_Diy_Information_Master objects to one SQLite table through greenDAO's
 * AbstractDao, keyed by the Long id held in the "_id" column. createTable and dropTable manage the
 * table itself, bindValues copies an entity's thirteen fields into an insert or update statement,
 * and readKey and readEntity rebuild keys and entities from cursor rows. The same column order is
 * repeated in four places: the Properties ordinals, the CREATE TABLE text, the 1-based bind
 * indexes and the 0-based cursor offsets. Adding, removing or reordering a column means changing
 * all four together, or values land in the wrong fields without any error.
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
 * DAO for table "ITEM__COMMENT__DIY__INFORMATION__MASTER".
*/
public class Item_Comment_Diy_Information_MasterDao extends AbstractDao<Item_Comment_Diy_Information_Master, Long> {

    /**
     * createTable and dropTable spell the table name as literals, so renaming it means editing
     * those strings as well as this constant.
     */
    public static final String TABLENAME = "ITEM__COMMENT__DIY__INFORMATION__MASTER";

    /**
     * Properties of entity Item_Comment_Diy_Information_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's cursor offset from the entity's first column and is one
         * less than its bind index; for example Label has ordinal 5, is read at offset + 5 and
         * bound at index 6. Only Id is flagged as primary key, and it maps to the "_id" column
         * rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_diy_information_id = new Property(1, Long.class, "item_comment_diy_information_id", false, "ITEM_COMMENT_DIY_INFORMATION_ID");
        public final static Property Diy_type = new Property(2, Integer.class, "diy_type", false, "DIY_TYPE");
        public final static Property Diy_thumbnail_url = new Property(3, String.class, "diy_thumbnail_url", false, "DIY_THUMBNAIL_URL");
        public final static Property Diy_url = new Property(4, String.class, "diy_url", false, "DIY_URL");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Is_deleted = new Property(6, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Item_comment_id = new Property(11, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Company_id = new Property(12, Long.class, "company_id", false, "COMPANY_ID");
    }


    public Item_Comment_Diy_Information_MasterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession on to AbstractDao, tying this DAO to that session.
     */
    public Item_Comment_Diy_Information_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the rowId an insert
        // returns is the new id, and AUTOINCREMENT stops ids of deleted rows from being reused.
        // ITEM_COMMENT_DIY_INFORMATION_ID is UNIQUE: a second row with the same non-null value
        // fails to insert, while SQLite still allows many NULLs there.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__DIY__INFORMATION__MASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_DIY_INFORMATION_ID\" INTEGER UNIQUE ," + // 1: item_comment_diy_information_id
                "\"DIY_TYPE\" INTEGER," + // 2: diy_type
                "\"DIY_THUMBNAIL_URL\" TEXT," + // 3: diy_thumbnail_url
                "\"DIY_URL\" TEXT," + // 4: diy_url
                "\"LABEL\" TEXT," + // 5: label
                "\"IS_DELETED\" INTEGER," + // 6: is_deleted
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"ITEM_COMMENT_ID\" INTEGER," + // 11: item_comment_id
                "\"COMPANY_ID\" INTEGER);"); // 12: company_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__DIY__INFORMATION__MASTER\"";
        db.execSQL(sql);
    }

    /**
     * Property ordinal n goes to bind index n + 1, and a null field is left unbound, which SQLite
     * stores as NULL. This overload and the SQLiteStatement one below must stay identical, since
     * AbstractDao may use either.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Diy_Information_Master entity) {
        // Statements are reused, so without clearing, a field that is null on this entity would
        // keep the value bound for the previous one.
        stmt.clearBindings();
 
        // A new entity with a null id leaves index 1 unbound, so the insert stores NULL in "_id"
        // and SQLite assigns a fresh id; a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_diy_information_id = entity.getItem_comment_diy_information_id();
        if (item_comment_diy_information_id != null) {
            stmt.bindLong(2, item_comment_diy_information_id);
        }
 
        Integer diy_type = entity.getDiy_type();
        if (diy_type != null) {
            stmt.bindLong(3, diy_type);
        }
 
        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null) {
            stmt.bindString(4, diy_thumbnail_url);
        }
 
        String diy_url = entity.getDiy_url();
        if (diy_url != null) {
            stmt.bindString(5, diy_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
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
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; edit both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Diy_Information_Master entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_diy_information_id = entity.getItem_comment_diy_information_id();
        if (item_comment_diy_information_id != null) {
            stmt.bindLong(2, item_comment_diy_information_id);
        }
 
        Integer diy_type = entity.getDiy_type();
        if (diy_type != null) {
            stmt.bindLong(3, diy_type);
        }
 
        String diy_thumbnail_url = entity.getDiy_thumbnail_url();
        if (diy_thumbnail_url != null) {
            stmt.bindString(4, diy_thumbnail_url);
        }
 
        String diy_url = entity.getDiy_url();
        if (diy_url != null) {
            stmt.bindString(5, diy_url);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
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
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(12, item_comment_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(13, company_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's thirteen columns begin: with offset 0
     * company_id is read from column 12, with offset 5 from column 17. Each column is checked with
     * isNull first so SQL NULL becomes a null field, and the constructor arguments must follow the
     * Properties order.
     */
    @Override
    public Item_Comment_Diy_Information_Master readEntity(Cursor cursor, int offset) {
        Item_Comment_Diy_Information_Master entity = new Item_Comment_Diy_Information_Master(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_diy_information_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // diy_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diy_thumbnail_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diy_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // is_deleted
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // item_comment_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // company_id
        );
        return entity;
    }
     
    /**
     * Every field of the existing entity is overwritten, including with null where the column is
     * NULL, so values set on the object but not stored in the row are lost.
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Diy_Information_Master entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_diy_information_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDiy_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDiy_thumbnail_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiy_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_deleted(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setItem_comment_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompany_id(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /**
     * Copying rowId into the entity lets a later update or delete of the same object find its row,
     * since getKey reads this id; because "_id" is the INTEGER PRIMARY KEY, rowId and the id
     * column hold the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Diy_Information_Master entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity and an entity whose id was never set both yield a null key.
     */
    @Override
    public Long getKey(Item_Comment_Diy_Information_Master entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so the entity must not be null; it
     * returns true once an id has been set or assigned on insert.
     */
    @Override
    public boolean hasKey(Item_Comment_Diy_Information_Master entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao it may write values back into entities of this type, as
     * updateKeyAfterInsert and the refilling readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
