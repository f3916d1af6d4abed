/*
 * Maps rows of the INSPECTION__CONTACT__CUSTOMER__AGENT__TYPES SQLite table to
 * Inspection_Contact_Customer_Agent_Types objects and back for greenDAO's AbstractDao, keyed by a
 * Long primary key. The Properties ordinals, the column order in createTable, the cursor offsets
 * in readKey and both readEntity methods, and the bind positions in both bindValues overloads all
 * follow the same 0–11 sequence. Bind positions are shifted by one because SQLite parameters start
 * at 1. On insert, updateKeyAfterInsert writes the generated row id back into the entity. getKey
 * and hasKey then let the base class find that key for later updates and deletes. The table has to
 * exist, via createTable, before the base class runs any statement against it.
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
 * DAO for table "INSPECTION__CONTACT__CUSTOMER__AGENT__TYPES".
*/
public class Inspection_Contact_Customer_Agent_TypesDao extends AbstractDao<Inspection_Contact_Customer_Agent_Types, Long> {

    /**
     * This name is also written out literally inside createTable and dropTable, so renaming the
     * table means changing all three strings.
     */
    public static final String TABLENAME = "INSPECTION__CONTACT__CUSTOMER__AGENT__TYPES";

    /**
     * Properties of entity Inspection_Contact_Customer_Agent_Types.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is ordinal 0 and the only property flagged as primary key. It maps to the _id
         * column, which is why readKey and the first cursor offset both read index 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_contact_customer_agent_type_id = new Property(1, Long.class, "inspection_contact_customer_agent_type_id", false, "INSPECTION_CONTACT_CUSTOMER_AGENT_TYPE_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Contact_type_id = new Property(3, Long.class, "contact_type_id", false, "CONTACT_TYPE_ID");
        public final static Property Inspection_contact_id = new Property(4, Long.class, "inspection_contact_id", false, "INSPECTION_CONTACT_ID");
        public final static Property Customer_agent_type_id = new Property(5, Long.class, "customer_agent_type_id", false, "CUSTOMER_AGENT_TYPE_ID");
        public final static Property Customer_agent_type_name = new Property(6, String.class, "customer_agent_type_name", false, "CUSTOMER_AGENT_TYPE_NAME");
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Stored as a nullable INTEGER and read back with getInt, so it holds an Integer rather
         * than a Boolean. It is bound at position 12 in bindValues.
         */
        public final static Property Is_deleted = new Property(11, Integer.class, "is_deleted", false, "IS_DELETED");
    }


    /**
     * Builds the DAO from its table configuration alone, without a DaoSession.
     */
    public Inspection_Contact_Customer_Agent_TypesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the table configuration.
     */
    public Inspection_Contact_Customer_Agent_TypesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns an increasing id when it is
        // bound as NULL. Every other column is nullable with no default, index or foreign key. The
        // dates are plain TEXT, and no format is enforced here.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__CONTACT__CUSTOMER__AGENT__TYPES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_CONTACT_CUSTOMER_AGENT_TYPE_ID\" INTEGER," + // 1: inspection_contact_customer_agent_type_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"CONTACT_TYPE_ID\" INTEGER," + // 3: contact_type_id
                "\"INSPECTION_CONTACT_ID\" INTEGER," + // 4: inspection_contact_id
                "\"CUSTOMER_AGENT_TYPE_ID\" INTEGER," + // 5: customer_agent_type_id
                "\"CUSTOMER_AGENT_TYPE_NAME\" TEXT," + // 6: customer_agent_type_name
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"IS_DELETED\" INTEGER);"); // 11: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__CONTACT__CUSTOMER__AGENT__TYPES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Contact_Customer_Agent_Types entity) {
        // Clearing first matters because the statement is reused. Any field that is null below is
        // skipped, and without the reset it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 as NULL, which lets AUTOINCREMENT choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_contact_customer_agent_type_id = entity.getInspection_contact_customer_agent_type_id();
        if (inspection_contact_customer_agent_type_id != null) {
            stmt.bindLong(2, inspection_contact_customer_agent_type_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(4, contact_type_id);
        }
 
        Long inspection_contact_id = entity.getInspection_contact_id();
        if (inspection_contact_id != null) {
            stmt.bindLong(5, inspection_contact_id);
        }
 
        Long customer_agent_type_id = entity.getCustomer_agent_type_id();
        if (customer_agent_type_id != null) {
            stmt.bindLong(6, customer_agent_type_id);
        }
 
        String customer_agent_type_name = entity.getCustomer_agent_type_name();
        if (customer_agent_type_name != null) {
            stmt.bindString(7, customer_agent_type_name);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long because the statement binds only 64-bit integers. The
            // column is INTEGER, so no value is lost.
            stmt.bindLong(12, is_deleted);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement.
     * The two must keep identical positions (for example, position 7 is the type name in both), or
     * rows written through one path would read back shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Contact_Customer_Agent_Types entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_contact_customer_agent_type_id = entity.getInspection_contact_customer_agent_type_id();
        if (inspection_contact_customer_agent_type_id != null) {
            stmt.bindLong(2, inspection_contact_customer_agent_type_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long contact_type_id = entity.getContact_type_id();
        if (contact_type_id != null) {
            stmt.bindLong(4, contact_type_id);
        }
 
        Long inspection_contact_id = entity.getInspection_contact_id();
        if (inspection_contact_id != null) {
            stmt.bindLong(5, inspection_contact_id);
        }
 
        Long customer_agent_type_id = entity.getCustomer_agent_type_id();
        if (customer_agent_type_id != null) {
            stmt.bindLong(6, customer_agent_type_id);
        }
 
        String customer_agent_type_name = entity.getCustomer_agent_type_name();
        if (customer_agent_type_name != null) {
            stmt.bindString(7, customer_agent_type_name);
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
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the base class read this entity from a wider cursor, such as a joined query
        // where these columns start later. With offset 0, index 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Contact_Customer_Agent_Types readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order.
        // Each isNull check keeps an SQL NULL as a Java null rather than letting getLong or getInt
        // turn it into a number.
        Inspection_Contact_Customer_Agent_Types entity = new Inspection_Contact_Customer_Agent_Types( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_contact_customer_agent_type_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // contact_type_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_contact_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // customer_agent_type_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customer_agent_type_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // is_deleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Contact_Customer_Agent_Types entity, int offset) {
        // Refills an existing object in place instead of allocating a new one. It overwrites all
        // twelve fields, setting to null any that are NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_contact_customer_agent_type_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setContact_type_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_contact_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCustomer_agent_type_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCustomer_agent_type_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIs_deleted(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Contact_Customer_Agent_Types entity, long rowId) {
        // rowId is the _id that SQLite generated or that was bound. After an insert the entity
        // therefore carries its database key, so later update or delete calls can locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Contact_Customer_Agent_Types entity) {
        // Null-safe: returns null for a missing entity as well as for an unsaved one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Inspection_Contact_Customer_Agent_Types entity) {
        // Unlike getKey, this dereferences entity, so it expects a non-null argument. A false
        // result means the entity has no id yet, as before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to write cursor data back into existing instances
        // through the three-argument readEntity.
        return true;
    }
    
}
