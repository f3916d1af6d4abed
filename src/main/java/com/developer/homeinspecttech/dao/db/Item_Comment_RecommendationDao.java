/*
 * Maps Item_Comment_Recommendation objects to rows of a fourteen-column SQLite table through
 * greenDAO's AbstractDao, keyed by the Long in column _id. createTable and dropTable manage the
 * schema. The bindValues methods copy entity getters into statement parameters 1 to 14, and the
 * two readEntity methods read cursor columns back at offset plus index. The column order in the
 * CREATE statement, the Properties ordinals, the bind positions and the cursor offsets must all
 * agree, so adding or moving a column means changing every one of those places together. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity.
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
 * DAO for table "ITEM__COMMENT__RECOMMENDATION".
*/
public class Item_Comment_RecommendationDao extends AbstractDao<Item_Comment_Recommendation, Long> {

    /**
     * Must stay identical to the quoted table name in createTable and dropTable, because those
     * methods spell out the literal instead of using this constant.
     */
    public static final String TABLENAME = "ITEM__COMMENT__RECOMMENDATION";

    /**
     * Properties of entity Item_Comment_Recommendation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property marked as primary key; it maps field id to the column _id, and its
         * ordinal 0 is the cursor offset that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal fixes a column's position: the bind index is ordinal plus one and the
         * cursor column is offset plus ordinal, so Company_id with ordinal 7 is bound at 8 and
         * read from offset + 7.
         */
        public final static Property Item_comment_recommendation_id = new Property(1, Long.class, "item_comment_recommendation_id", false, "ITEM_COMMENT_RECOMMENDATION_ID");
        public final static Property Template_recommendation_id = new Property(2, Long.class, "template_recommendation_id", false, "TEMPLATE_RECOMMENDATION_ID");
        public final static Property Template_recommendation_app_id = new Property(3, Long.class, "template_recommendation_app_id", false, "TEMPLATE_RECOMMENDATION_APP_ID");
        public final static Property Item_comment_id = new Property(4, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Item_comment_app_id = new Property(5, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Inspection_template_id = new Property(6, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(7, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Dates are TEXT columns holding plain Strings, so whatever format the caller sets is
         * stored and returned unchanged.
         */
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(9, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(10, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(11, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * These two Integer columns are bound with bindLong and read with getInt, so a value
         * widens to long on write and narrows back to int on read.
         */
        public final static Property Is_deleted = new Property(12, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_modified = new Property(13, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    public Item_Comment_RecommendationDao(DaoConfig config) {
        super(config);
    }
    
    public Item_Comment_RecommendationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table does
        // nothing; with false, a second call fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new id when _id is
        // left NULL and does not reuse ids of deleted rows. Every other column is nullable with no
        // default, so unset fields are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__RECOMMENDATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_RECOMMENDATION_ID\" INTEGER," + // 1: item_comment_recommendation_id
                "\"TEMPLATE_RECOMMENDATION_ID\" INTEGER," + // 2: template_recommendation_id
                "\"TEMPLATE_RECOMMENDATION_APP_ID\" INTEGER," + // 3: template_recommendation_app_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 4: item_comment_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 5: item_comment_app_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 6: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 7: company_id
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"CREATED_BY\" INTEGER," + // 9: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 10: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 11: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 12: is_deleted
                "\"IS_MODIFIED\" INTEGER);"); // 13: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__RECOMMENDATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Recommendation entity) {
        // A null field skips its bind call, so without clearing first, a reused statement would
        // keep the previous entity's value at that position instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, position 1 stays unbound (NULL), so an insert lets SQLite pick the
            // _id.
            stmt.bindLong(1, id);
        }
 
        Long item_comment_recommendation_id = entity.getItem_comment_recommendation_id();
        if (item_comment_recommendation_id != null) {
            stmt.bindLong(2, item_comment_recommendation_id);
        }
 
        Long template_recommendation_id = entity.getTemplate_recommendation_id();
        if (template_recommendation_id != null) {
            stmt.bindLong(3, template_recommendation_id);
        }
 
        Long template_recommendation_app_id = entity.getTemplate_recommendation_app_id();
        if (template_recommendation_app_id != null) {
            stmt.bindLong(4, template_recommendation_app_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(5, item_comment_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(6, item_comment_app_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(7, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            // String fields use bindString and every other field uses bindLong, matching the TEXT
            // and INTEGER column types.
            stmt.bindString(9, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is unboxed and widened for bindLong, so an is_deleted of 1 is bound as
            // 1L at position 13.
            stmt.bindLong(13, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(14, is_modified);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Recommendation entity) {
        // Does the same binding as the DatabaseStatement version, but on Android's
        // SQLiteStatement; both must keep identical positions and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_comment_recommendation_id = entity.getItem_comment_recommendation_id();
        if (item_comment_recommendation_id != null) {
            stmt.bindLong(2, item_comment_recommendation_id);
        }
 
        Long template_recommendation_id = entity.getTemplate_recommendation_id();
        if (template_recommendation_id != null) {
            stmt.bindLong(3, template_recommendation_id);
        }
 
        Long template_recommendation_app_id = entity.getTemplate_recommendation_app_id();
        if (template_recommendation_app_id != null) {
            stmt.bindLong(4, template_recommendation_app_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(5, item_comment_id);
        }
 
        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(6, item_comment_app_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(7, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(8, company_id);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(10, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(11, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(12, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(13, is_deleted);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(14, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL. The offset lets the key be read when this
        // entity's columns start partway into a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Item_Comment_Recommendation readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the fourteen-argument constructor, whose parameter order
        // must match the column order. Each NULL column becomes null rather than 0, which getLong
        // would return for NULL. With offset 3, company_id comes from column 10.
        Item_Comment_Recommendation entity = new Item_Comment_Recommendation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_recommendation_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_recommendation_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_recommendation_app_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // item_comment_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // item_comment_app_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // inspection_template_id
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // company_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // last_update_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // last_updated_by
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // is_deleted
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Recommendation entity, int offset) {
        // Overwrites every field of an existing entity and sets a field to null for a NULL column,
        // so no value from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_recommendation_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_recommendation_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_recommendation_app_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setItem_comment_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setItem_comment_app_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setInspection_template_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCompany_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLast_update_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLast_updated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIs_deleted(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIs_modified(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Recommendation entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Storing it makes hasKey true afterwards,
        // so a later update targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Item_Comment_Recommendation entity) {
        // Returns null both for a null entity and for one whose id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Item_Comment_Recommendation entity) {
        // Calls getId directly, so the entity argument must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
