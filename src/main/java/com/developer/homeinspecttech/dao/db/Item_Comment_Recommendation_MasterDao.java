/*
 * Maps Item_Comment_Recommendation_Master entities to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id stored in the "_id" column. The static createTable and dropTable
 * methods build and remove the table. The Properties ordinals, the CREATE TABLE column order, the
 * bind indexes and the cursor offsets all describe the same eleven columns in the same order, so
 * adding or moving a column means changing all four together. On write, bindValues fills an insert
 * or update statement from the entity's getters. On read, readEntity turns a cursor row back into
 * an entity, and updateKeyAfterInsert copies the generated row id into the entity.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Item_Comment_Recommendation_MasterDao extends AbstractDao<Item_Comment_Recommendation_Master, Long> {

    /**
     * Must stay equal to the table name written literally in createTable and dropTable, which do
     * not read this constant.
     */
    public static final String TABLENAME = "ITEM__COMMENT__RECOMMENDATION__MASTER";

    /**
     * Properties of entity Item_Comment_Recommendation_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name; the ordinal equals the column's position, e.g. Company_id has ordinal 5, is
         * read at offset + 5 and is bound at index 6. Only Id is marked as primary key, and its
         * column is "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Item_comment_recommendation_id = new Property(1, Long.class, "item_comment_recommendation_id", false, "ITEM_COMMENT_RECOMMENDATION_ID");
        public final static Property Template_recommendation_id = new Property(2, Long.class, "template_recommendation_id", false, "TEMPLATE_RECOMMENDATION_ID");
        public final static Property Item_comment_id = new Property(3, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Inspection_template_id = new Property(4, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Dates are TEXT columns holding the entity's Strings; no format is checked here, so query
         * comparisons on them are text comparisons.
         */
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(8, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(9, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Stored as INTEGER with no allowed values enforced at this level; null maps to SQL NULL.
         */
        public final static Property Is_deleted = new Property(10, Integer.class, "is_deleted", false, "IS_DELETED");
    }


    public Item_Comment_Recommendation_MasterDao(DaoConfig config) {
        super(config);
    }

    public Item_Comment_Recommendation_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing when the table already exists; with false
        // SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // new id that SQLite does not reuse from deleted rows; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ITEM__COMMENT__RECOMMENDATION__MASTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_COMMENT_RECOMMENDATION_ID\" INTEGER," + // 1: item_comment_recommendation_id
                "\"TEMPLATE_RECOMMENDATION_ID\" INTEGER," + // 2: template_recommendation_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 3: item_comment_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 8: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 9: last_updated_by
                "\"IS_DELETED\" INTEGER);"); // 10: is_deleted
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM__COMMENT__RECOMMENDATION__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Item_Comment_Recommendation_Master entity) {
        // Bindings are cleared first so that a value bound for a previous entity cannot stay in
        // place when the matching field of this entity is null; skipped fields are then written as
        // NULL.
        stmt.clearBindings();

        // Bind indexes are one-based, one more than the Property ordinal: id goes to 1 and
        // is_deleted to 11. A null id is left unbound, so an insert gets a generated key.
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

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long for bindLong; SQLite stores both as INTEGER.
            stmt.bindLong(11, is_deleted);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Item_Comment_Recommendation_Master entity) {
        // Same column-to-index mapping as the DatabaseStatement overload, applied to a raw Android
        // SQLiteStatement; the two overloads must be changed together when columns change.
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

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(4, item_comment_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(9, last_update_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(10, last_updated_by);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(11, is_deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset. isNull is
        // checked first so a NULL column yields null rather than whatever getLong returns for it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Item_Comment_Recommendation_Master readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so this works when the entity's columns do not
        // start at cursor index 0, for example when they follow other columns in a joined query.
        // Every value passes through isNull first, so SQL NULL becomes a Java null rather than 0.
        Item_Comment_Recommendation_Master entity = new Item_Comment_Recommendation_Master( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_comment_recommendation_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // template_recommendation_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // item_comment_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_template_id
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_update_date
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // last_updated_by
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // is_deleted
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Item_Comment_Recommendation_Master entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructing
        // readEntity; every field is overwritten, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_comment_recommendation_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTemplate_recommendation_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setItem_comment_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setLast_update_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_updated_by(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIs_deleted(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(Item_Comment_Recommendation_Master entity, long rowId) {
        // The rowId from SQLite becomes the entity's id, so later updates and deletes keyed by
        // getKey find this row. For example, inserting with a null id into an empty table gives
        // rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Item_Comment_Recommendation_Master entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Item_Comment_Recommendation_Master entity) {
        // True as soon as an id is set, whether or not a row with that id exists in the table yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing rows of this entity may be updated, not only
        // inserted and read.
        return true;
    }

}
