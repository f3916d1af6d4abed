/*
 * Maps Services objects to rows of the SERVICES SQLite table through greenDAO's AbstractDao, keyed
 * by a Long id stored in _id. The column layout is spelled out several times and every copy must
 * agree: the Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * both bindValues overloads and the 0-based cursor offsets in both readEntity methods. Writes
 * leave null fields unbound so they are stored as SQL NULL, and reads turn NULL columns back into
 * null. After an insert the generated row id is copied into the entity, so later updates and
 * deletes can find that row.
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
 * DAO for table "SERVICES".
 */
public class ServicesDao extends AbstractDao<Services, Long> {

    /**
     * Unquoted table name; createTable and dropTable write the same name inside double quotes.
     */
    public static final String TABLENAME = "SERVICES";

    /**
     * Properties of entity Services.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key; it maps to _id, which createTable
         * declares INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets SQLite
         * choose the value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long because the column is NOT NULL UNIQUE; readEntity reads it without a null
         * check, and inserting a second row with an equal service_id fails the UNIQUE constraint.
         */
        public final static Property Service_id = new Property(1, long.class, "service_id", false, "SERVICE_ID");
        public final static Property Service_name = new Property(2, String.class, "service_name", false, "SERVICE_NAME");
        public final static Property Fee_type_id = new Property(3, Long.class, "fee_type_id", false, "FEE_TYPE_ID");
        public final static Property Fixed_price = new Property(4, Double.class, "fixed_price", false, "FIXED_PRICE");
        public final static Property Company_id = new Property(5, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * DESC is an SQL keyword, so it only works as a column name because createTable quotes
         * every identifier.
         */
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Sort_order = new Property(7, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_datetime = new Property(9, String.class, "created_datetime", false, "CREATED_DATETIME");
        public final static Property Service_shortname = new Property(10, String.class, "service_shortname", false, "SERVICE_SHORTNAME");
        public final static Property Service_type = new Property(11, Long.class, "service_type", false, "SERVICE_TYPE");
        /**
         * The last ordinal is 12, so a row spans 13 columns; a new property needs the next ordinal
         * plus matching changes in createTable, both bindValues and both readEntity methods.
         */
        public final static Property Is_quantity_required = new Property(12, Integer.class, "is_quantity_required", false, "IS_QUANTITY_REQUIRED");
    }


    /**
     * Passes no DaoSession to the base class.
     */
    public ServicesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the base class the owning DaoSession along with the config.
     */
    public ServicesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "SERVICES" (...), so
        // running it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVICE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: service_id
                "\"SERVICE_NAME\" TEXT," + // 2: service_name
                "\"FEE_TYPE_ID\" INTEGER," + // 3: fee_type_id
                "\"FIXED_PRICE\" REAL," + // 4: fixed_price
                "\"COMPANY_ID\" INTEGER," + // 5: company_id
                "\"DESC\" TEXT," + // 6: desc
                "\"SORT_ORDER\" INTEGER," + // 7: sort_order
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"CREATED_DATETIME\" TEXT," + // 9: created_datetime
                "\"SERVICE_SHORTNAME\" TEXT," + // 10: service_shortname
                "\"SERVICE_TYPE\" INTEGER," + // 11: service_type
                "\"IS_QUANTITY_REQUIRED\" INTEGER);"); // 12: is_quantity_required
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; true turns that
        // case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Services entity) {
        // The statement is reused from entity to entity, so old bindings are cleared first; any
        // parameter not bound below then stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and SQLite assigns the next
        // AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, since the primitive getter cannot return null and the column is NOT NULL.
        stmt.bindLong(2, entity.getService_id());
 
        String service_name = entity.getService_name();
        if (service_name != null) {
            stmt.bindString(3, service_name);
        }
 
        Long fee_type_id = entity.getFee_type_id();
        if (fee_type_id != null) {
            stmt.bindLong(4, fee_type_id);
        }
 
        Double fixed_price = entity.getFixed_price();
        if (fixed_price != null) {
            stmt.bindDouble(5, fixed_price);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            // Integer fields are widened to long for binding; a sort_order of 3 is stored as
            // INTEGER 3.
            stmt.bindLong(8, sort_order);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(10, created_datetime);
        }
 
        String service_shortname = entity.getService_shortname();
        if (service_shortname != null) {
            stmt.bindString(11, service_shortname);
        }
 
        Long service_type = entity.getService_type();
        if (service_type != null) {
            stmt.bindLong(12, service_type);
        }
 
        Integer is_quantity_required = entity.getIs_quantity_required();
        if (is_quantity_required != null) {
            stmt.bindLong(13, is_quantity_required);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement; both must
     * keep identical positions and null handling, or rows written through the two paths will
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Services entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getService_id());
 
        String service_name = entity.getService_name();
        if (service_name != null) {
            stmt.bindString(3, service_name);
        }
 
        Long fee_type_id = entity.getFee_type_id();
        if (fee_type_id != null) {
            stmt.bindLong(4, fee_type_id);
        }
 
        Double fixed_price = entity.getFixed_price();
        if (fixed_price != null) {
            stmt.bindDouble(5, fixed_price);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(6, company_id);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String created_datetime = entity.getCreated_datetime();
        if (created_datetime != null) {
            stmt.bindString(10, created_datetime);
        }
 
        String service_shortname = entity.getService_shortname();
        if (service_shortname != null) {
            stmt.bindString(11, service_shortname);
        }
 
        Long service_type = entity.getService_type();
        if (service_type != null) {
            stmt.bindLong(12, service_type);
        }
 
        Integer is_quantity_required = entity.getIs_quantity_required();
        if (is_quantity_required != null) {
            stmt.bindLong(13, is_quantity_required);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Services readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus the property ordinal: with offset 0, id comes from
        // column 0, and if this entity's columns start at column 5 of a joined cursor, id comes
        // from 5 and service_id from 6.
        Services entity = new Services(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // service_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // service_name
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // fee_type_id
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // fixed_price
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sort_order
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_datetime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // service_shortname
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // service_type
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // is_quantity_required
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Services entity, int offset) {
        // Refills an existing instance in the same column order as the constructor-based
        // readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here either; the NOT NULL column is relied on to hold a value.
        entity.setService_id(cursor.getLong(offset + 1));
        entity.setService_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFee_type_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFixed_price(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort_order(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreated_datetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setService_shortname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setService_type(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIs_quantity_required(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Services entity, long rowId) {
        // Copies the row id SQLite generated into the entity, so an entity inserted with a null id
        // now carries its key; for example, rowId 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Services entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Services entity) {
        // Expects a non-null entity; true once an id exists, whether the caller set it or
        // updateKeyAfterInsert wrote it back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that Services objects may be modified, which lets it write
        // generated keys back through updateKeyAfterInsert.
        return true;
    }
    
}
