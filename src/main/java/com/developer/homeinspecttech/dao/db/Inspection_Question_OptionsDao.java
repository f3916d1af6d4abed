/*
 * Maps Inspection_Question_Options objects to and from the INSPECTION__QUESTION__OPTIONS SQLite
 * table through greenDAO's AbstractDao, keyed by the id field. Several places follow the same
 * sequence 0 to 9: the Properties ordinals, the column order in createTable, the bind indices
 * (ordinal plus one) in both bindValues overloads, and the cursor offsets in readEntity. Adding or
 * moving a column therefore means changing every one of them together. Writes go from the entity
 * through bindValues into a statement, and reads go from a cursor through readEntity. After an
 * insert the base class calls updateKeyAfterInsert so the object carries its new row id.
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
 * DAO for table "INSPECTION__QUESTION__OPTIONS".
*/
public class Inspection_Question_OptionsDao extends AbstractDao<Inspection_Question_Options, Long> {

    /**
     * Must match the quoted name written into createTable and dropTable, which spell the name out
     * themselves instead of reading this constant.
     */
    public static final String TABLENAME = "INSPECTION__QUESTION__OPTIONS";

    /**
     * Properties of entity Inspection_Question_Options.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only property marked as primary key; its column _id is declared INTEGER
         * PRIMARY KEY, which makes it the SQLite rowid alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Inspection_question_option_id = new Property(1, Long.class, "inspection_question_option_id", false, "INSPECTION_QUESTION_OPTION_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Inspection_question_id = new Property(3, Long.class, "inspection_question_id", false, "INSPECTION_QUESTION_ID");
        public final static Property Master_type_id = new Property(4, Long.class, "master_type_id", false, "MASTER_TYPE_ID");
        public final static Property Option_text = new Property(5, String.class, "option_text", false, "OPTION_TEXT");
        /**
         * Ordinal 6 means column FEE, bind index 7 and cursor position offset + 6.
         */
        public final static Property Fee = new Property(6, Double.class, "fee", false, "FEE");
        public final static Property Sort_order = new Property(7, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Is_set = new Property(8, Integer.class, "is_set", false, "IS_SET");
        public final static Property Selected = new Property(9, Boolean.class, "selected", false, "SELECTED");
    }

    public Inspection_Question_OptionsDao(DaoConfig config) {
        super(config);
    }
    
    public Inspection_Question_OptionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused after deletion. UNIQUE on
        // INSPECTION_QUESTION_OPTION_ID rejects a second row with the same value, though NULL
        // values never clash with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION__QUESTION__OPTIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_QUESTION_OPTION_ID\" INTEGER UNIQUE ," + // 1: inspection_question_option_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"INSPECTION_QUESTION_ID\" INTEGER," + // 3: inspection_question_id
                "\"MASTER_TYPE_ID\" INTEGER," + // 4: master_type_id
                "\"OPTION_TEXT\" TEXT," + // 5: option_text
                "\"FEE\" REAL," + // 6: fee
                "\"SORT_ORDER\" INTEGER," + // 7: sort_order
                "\"IS_SET\" INTEGER," + // 8: is_set
                "\"SELECTED\" INTEGER);"); // 9: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION__QUESTION__OPTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Inspection_Question_Options entity) {
        // greenDAO reuses compiled statements, and a null field skips its bind. Without this
        // clear, that slot would keep the value from the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next row id on insert; a non-null
        // id is written exactly as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_question_option_id = entity.getInspection_question_option_id();
        if (inspection_question_option_id != null) {
            stmt.bindLong(2, inspection_question_option_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long inspection_question_id = entity.getInspection_question_id();
        if (inspection_question_id != null) {
            stmt.bindLong(4, inspection_question_id);
        }
 
        Long master_type_id = entity.getMaster_type_id();
        if (master_type_id != null) {
            stmt.bindLong(5, master_type_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(6, option_text);
        }
 
        Double fee = entity.getFee();
        if (fee != null) {
            stmt.bindDouble(7, fee);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(9, is_set);
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            // The Boolean is stored as 1 or 0 because SQLite has no boolean column type.
            stmt.bindLong(10, selected ? 1L: 0L);
        }
    }

    /**
     * Same binding as the overload above, but for Android's own SQLiteStatement. Both must stay
     * identical, or writes would differ depending on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Inspection_Question_Options entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_question_option_id = entity.getInspection_question_option_id();
        if (inspection_question_option_id != null) {
            stmt.bindLong(2, inspection_question_option_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long inspection_question_id = entity.getInspection_question_id();
        if (inspection_question_id != null) {
            stmt.bindLong(4, inspection_question_id);
        }
 
        Long master_type_id = entity.getMaster_type_id();
        if (master_type_id != null) {
            stmt.bindLong(5, master_type_id);
        }
 
        String option_text = entity.getOption_text();
        if (option_text != null) {
            stmt.bindString(6, option_text);
        }
 
        Double fee = entity.getFee();
        if (fee != null) {
            stmt.bindDouble(7, fee);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(8, sort_order);
        }
 
        Integer is_set = entity.getIs_set();
        if (is_set != null) {
            stmt.bindLong(9, is_set);
        }
 
        Boolean selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(10, selected ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which is the first of this entity's ten columns starting at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Inspection_Question_Options readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, which lets the same code read
        // rows whose columns do not start at 0. Each column is null-checked before reading, so
        // NULL becomes null rather than 0 or false.
        Inspection_Question_Options entity = new Inspection_Question_Options(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_question_option_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_question_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // master_type_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option_text
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // fee
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sort_order
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_set
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // selected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Inspection_Question_Options entity, int offset) {
        // Overwrites every field of an existing entity in place, including setting null wherever
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_question_option_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_question_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMaster_type_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setOption_text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFee(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setSort_order(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_set(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        // As in the constructor-based read, any nonzero value such as 2 becomes true, and 0
        // becomes false.
        entity.setSelected(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Inspection_Question_Options entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which for this table equals the _id
        // column, so the entity now matches its stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Inspection_Question_Options entity) {
        // A null entity is tolerated here and yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Inspection_Question_Options entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be passed null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class it may write into the entity, which is what lets bulk inserts
        // set generated keys back on each object.
        return true;
    }
    
}
