/*
 * Maps Agent objects to rows of the AGENT SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's fields into
 * statement parameters 1 to 11, and readKey and the readEntity methods rebuild values from a
 * cursor in the same column order. The Properties ordinals, the CREATE TABLE column order, the
 * bind indexes (ordinal plus one) and the cursor offsets must all agree, so changing a column
 * means editing every one of these places. After an insert, updateKeyAfterInsert writes the
 * database-assigned row id back into the entity.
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
 * DAO for table "AGENT".
*/
public class AgentDao extends AbstractDao<Agent, Long> {

    /**
     * Used by greenDAO as the table name; it must stay equal to the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "AGENT";

    /**
     * Properties of entity Agent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the zero-based column position used for cursor reads, and the
         * matching bind index is that number plus one. Id is the only property flagged as primary
         * key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive long.class, unlike every other property, which fits the NOT NULL
         * UNIQUE column, the unconditional bind and the read without an isNull check below.
         */
        public final static Property Inspection_contact_id = new Property(1, long.class, "inspection_contact_id", false, "INSPECTION_CONTACT_ID");
        public final static Property Contact_type_id = new Property(2, Long.class, "contact_type_id", false, "CONTACT_TYPE_ID");
        public final static Property Inspection_id = new Property(3, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Buyer_seller_type = new Property(4, Integer.class, "buyer_seller_type", false, "BUYER_SELLER_TYPE");
        public final static Property Contact_id = new Property(5, Long.class, "contact_id", false, "CONTACT_ID");
        public final static Property Customer_agent_type_id = new Property(6, Long.class, "customer_agent_type_id", false, "CUSTOMER_AGENT_TYPE_ID");
        public final static Property Customer_agent_type_name = new Property(7, String.class, "customer_agent_type_name", false, "CUSTOMER_AGENT_TYPE_NAME");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Is_system = new Property(9, Integer.class, "is_system", false, "IS_SYSTEM");
        public final static Property Allow_report = new Property(10, Integer.class, "allow_report", false, "ALLOW_REPORT");
    }


    public AgentDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to a DaoSession; the one-argument constructor above builds it from the config
     * alone.
     */
    public AgentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call on an existing table does nothing; with false
        // SQLite raises an error if AGENT already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite choose _id when parameter 1 is left NULL. The UNIQUE
        // constraint makes a plain INSERT fail when another row already has the same
        // INSPECTION_CONTACT_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"AGENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_CONTACT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: inspection_contact_id
                "\"CONTACT_TYPE_ID\" INTEGER," + // 2: contact_type_id
                "\"INSPECTION_ID\" INTEGER," + // 3: inspection_id
                "\"BUYER_SELLER_TYPE\" INTEGER," + // 4: buyer_seller_type
                "\"CONTACT_ID\" INTEGER," + // 5: contact_id
                "\"CUSTOMER_AGENT_TYPE_ID\" INTEGER," + // 6: customer_agent_type_id
                "\"CUSTOMER_AGENT_TYPE_NAME\" TEXT," + // 7: customer_agent_type_name
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"IS_SYSTEM\" INTEGER," + // 9: is_system
                "\"ALLOW_REPORT\" INTEGER);"); // 10: allow_report
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Agent entity) {
        // The statement is reused between entities, and a null field below skips its bind. Without
        // clearing, that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a new _id. For example, a new Agent
        // inserted as row 7 gets id 7 through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound because the getter returns a primitive, so this column is never written as
        // NULL.
        stmt.bindLong(2, entity.getInspection_contact_id());
 
        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        // Integer values are widened to long for bindLong and read back with getInt in readEntity.
        Integer buyer_seller_type = entity.getBuyer_seller_type();
        if (buyer_seller_type != null) {
            stmt.bindLong(5, buyer_seller_type);
        }
 
        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(6, contact_id);
        }
 
        Long customer_agent_type_id = entity.getCustomer_agent_type_id();
        if (customer_agent_type_id != null) {
            stmt.bindLong(7, customer_agent_type_id);
        }
 
        String customer_agent_type_name = entity.getCustomer_agent_type_name();
        if (customer_agent_type_name != null) {
            stmt.bindString(8, customer_agent_type_name);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        Integer is_system = entity.getIs_system();
        if (is_system != null) {
            stmt.bindLong(10, is_system);
        }
 
        Integer allow_report = entity.getAllow_report();
        if (allow_report != null) {
            stmt.bindLong(11, allow_report);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Agent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getInspection_contact_id());
 
        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(3, contact_type_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(4, inspection_id);
        }
 
        Integer buyer_seller_type = entity.getBuyer_seller_type();
        if (buyer_seller_type != null) {
            stmt.bindLong(5, buyer_seller_type);
        }
 
        Long contact_id = entity.getContact_id();
        if (contact_id != null) {
            stmt.bindLong(6, contact_id);
        }
 
        Long customer_agent_type_id = entity.getCustomer_agent_type_id();
        if (customer_agent_type_id != null) {
            stmt.bindLong(7, customer_agent_type_id);
        }
 
        String customer_agent_type_name = entity.getCustomer_agent_type_name();
        if (customer_agent_type_name != null) {
            stmt.bindString(8, customer_agent_type_name);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        Integer is_system = entity.getIs_system();
        if (is_system != null) {
            stmt.bindLong(10, is_system);
        }
 
        Integer allow_report = entity.getAllow_report();
        if (allow_report != null) {
            stmt.bindLong(11, allow_report);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, so it sits at offset + 0. A NULL _id comes
        // back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Agent readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor. With offset 0, _id is column 0
        // and allow_report column 10; with offset 4, they are columns 4 and 14. Arguments are
        // positional, so their order must match the Agent constructor.
        Agent entity = new Agent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // inspection_contact_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contact_type_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_id
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // buyer_seller_type
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // contact_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // customer_agent_type_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // customer_agent_type_name
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_system
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // allow_report
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Agent entity, int offset) {
        // Refills an existing instance in place instead of allocating a new one, using the same
        // offsets as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, because the schema declares this column NOT NULL.
        entity.setInspection_contact_id(cursor.getLong(offset + 1));
        entity.setContact_type_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setBuyer_seller_type(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setContact_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCustomer_agent_type_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCustomer_agent_type_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_system(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAllow_report(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Agent entity, long rowId) {
        // rowId is the value SQLite assigned to _id, and storing it lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Agent entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Agent entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null object. A
        // null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
