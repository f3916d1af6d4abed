/*
 * Maps Reinspect_Item_Comment objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the "_id" column. On writes, the bindValues pair copies six
 * nullable Long fields into statement parameters 1 to 6. On reads, readKey and the readEntity pair
 * pull the same fields back from cursor columns that start at a caller-given offset. The
 * Properties ordinals, the createTable column order, the bind indexes (ordinal plus one) and the
 * cursor offsets form one positional contract, so a field change must update all of them together.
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
 * DAO for table "REINSPECT__ITEM__COMMENT".
*/
public class Reinspect_Item_CommentDao extends AbstractDao<Reinspect_Item_Comment, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, since those build their SQL
     * from literals rather than from this constant.
     */
    public static final String TABLENAME = "REINSPECT__ITEM__COMMENT";

    /**
     * Properties of entity Reinspect_Item_Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The first argument is the column ordinal, which readEntity uses as offset + ordinal and
         * bindValues uses plus one as the parameter index; true marks the primary key, mapped to
         * SQL column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Reinspect_item_comment_id = new Property(1, Long.class, "reinspect_item_comment_id", false, "REINSPECT_ITEM_COMMENT_ID");
        public final static Property Inspection_template_id = new Property(2, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Template_section_id = new Property(3, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Template_section_item_id = new Property(4, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        /**
         * Last ordinal is 5, so one entity spans six cursor columns; data placed after it in the
         * same cursor row starts at offset + 6.
         */
        public final static Property Item_comment_id = new Property(5, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
    }


    public Reinspect_Item_CommentDao(DaoConfig config) {
        super(config);
    }
    
    public Reinspect_Item_CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left as it is; with false, the CREATE fails if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY AUTOINCREMENT aliases SQLite's rowid, so inserting with it
        // NULL makes SQLite pick the next id, which updateKeyAfterInsert then copies back; every
        // other column is nullable INTEGER, matching the Long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"REINSPECT__ITEM__COMMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REINSPECT_ITEM_COMMENT_ID\" INTEGER," + // 1: reinspect_item_comment_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 2: inspection_template_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 3: template_section_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 4: template_section_item_id
                "\"ITEM_COMMENT_ID\" INTEGER);"); // 5: item_comment_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Every stored row is lost; with ifExists false the statement fails when the table is
        // missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REINSPECT__ITEM__COMMENT\"";
        db.execSQL(sql);
    }

    /**
     * Parameter n receives the property with ordinal n - 1; the SQLiteStatement overload below
     * must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Reinspect_Item_Comment entity) {
        // A reused statement still holds the previous entity's values, so they are cleared first;
        // otherwise a null field here would keep that stale value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so AUTOINCREMENT
        // assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reinspect_item_comment_id = entity.getReinspect_item_comment_id();
        if (reinspect_item_comment_id != null) {
            stmt.bindLong(2, reinspect_item_comment_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(4, template_section_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(5, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(6, item_comment_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Reinspect_Item_Comment entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long reinspect_item_comment_id = entity.getReinspect_item_comment_id();
        if (reinspect_item_comment_id != null) {
            stmt.bindLong(2, reinspect_item_comment_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }
 
        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(4, template_section_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(5, template_section_item_id);
        }
 
        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(6, item_comment_id);
        }
    }

    /**
     * Reads only the key, from the first column of the entity's block; with offset 3 it reads
     * column 3, and NULL yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Reinspect_Item_Comment readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns, e.g. columns 2 to 7 for offset 2; each isNull check keeps
        // SQL NULL as null rather than letting it be read as a number.
        Reinspect_Item_Comment entity = new Reinspect_Item_Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // reinspect_item_comment_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_template_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_section_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // template_section_item_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // item_comment_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Reinspect_Item_Comment entity, int offset) {
        // Overwrites every field of an existing instance, setting it to null wherever the row
        // holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReinspect_item_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_template_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_section_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setItem_comment_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Reinspect_Item_Comment entity, long rowId) {
        // Receives SQLite's row id after an insert; an insert that yields row 8 leaves getId()
        // returning 8.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Reinspect_Item_Comment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Reinspect_Item_Comment entity) {
        // Calls getId without a null check, so entity must be non-null; false means no key has
        // been assigned yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks these entities as mutable, so their id may be set through updateKeyAfterInsert.
        return true;
    }
    
}
