/*
 * Persists Section_Columns_Summary objects in the SECTION__COLUMNS__SUMMARY table through
 * greenDAO's AbstractDao, keyed by the Long id in the _id column. Its ten Properties ordinals set
 * the column order shared by createTable, the two bindValues overloads and the two readEntity
 * methods: a field with ordinal n is bound at parameter n plus 1 and read from cursor column
 * offset plus n. After an insert, updateKeyAfterInsert stores SQLite's row id on the entity, and
 * getKey and hasKey then read it. No column besides _id carries a constraint, so repeated values
 * in any of the other id columns are accepted.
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
 * DAO for table "SECTION__COLUMNS__SUMMARY".
*/
public class Section_Columns_SummaryDao extends AbstractDao<Section_Columns_Summary, Long> {

    /**
     * This name is repeated literally inside createTable and dropTable, so renaming the table
     * means editing all three.
     */
    public static final String TABLENAME = "SECTION__COLUMNS__SUMMARY";

    /**
     * Properties of entity Section_Columns_Summary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only primary-key property; its _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so
         * SQLite supplies the value when the entity's id is null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Section_column_summary_id = new Property(1, Long.class, "section_column_summary_id", false, "SECTION_COLUMN_SUMMARY_ID");
        /**
         * Stored as a plain INTEGER with no UNIQUE or foreign-key clause, so nothing in this table
         * checks that the value refers to an existing row.
         */
        public final static Property Section_column_id = new Property(2, Long.class, "section_column_id", false, "SECTION_COLUMN_ID");
        public final static Property Template_summary_id = new Property(3, Long.class, "template_summary_id", false, "TEMPLATE_SUMMARY_ID");
        public final static Property Inspection_template_id = new Property(4, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Created_by = new Property(5, Long.class, "created_by", false, "CREATED_BY");
        /**
         * Stored as TEXT and never parsed here, so it keeps whatever format the caller used.
         */
        public final static Property Created_date = new Property(6, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Updated_by = new Property(7, Long.class, "updated_by", false, "UPDATED_BY");
        public final static Property Updated_date = new Property(8, String.class, "updated_date", false, "UPDATED_DATE");
        /**
         * Bound with bindLong from an Integer and read back with getInt.
         */
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
    }


    /**
     * Hands the table metadata to AbstractDao without a session.
     */
    public Section_Columns_SummaryDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also ties the DAO to its DaoSession.
     */
    public Section_Columns_SummaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns table creation into a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__COLUMNS__SUMMARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_COLUMN_SUMMARY_ID\" INTEGER," + // 1: section_column_summary_id
                "\"SECTION_COLUMN_ID\" INTEGER," + // 2: section_column_id
                "\"TEMPLATE_SUMMARY_ID\" INTEGER," + // 3: template_summary_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 4: inspection_template_id
                "\"CREATED_BY\" INTEGER," + // 5: created_by
                "\"CREATED_DATE\" TEXT," + // 6: created_date
                "\"UPDATED_BY\" INTEGER," + // 7: updated_by
                "\"UPDATED_DATE\" TEXT," + // 8: updated_date
                "\"IS_DELETED\" INTEGER);"); // 9: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS stops a missing table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__COLUMNS__SUMMARY\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a prepared insert or update statement in ordinal order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Columns_Summary entity) {
        // Clearing first removes parameters left over from the previous entity on a reused
        // statement, so any field that is null below ends up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL and SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_column_summary_id = entity.getSection_column_summary_id();
        if (section_column_summary_id != null) {
            stmt.bindLong(2, section_column_summary_id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(3, section_column_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(4, template_summary_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(6, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(7, created_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(8, updated_by);
        }
 
        // Here too the index is the ordinal plus one: updated_date has ordinal 8 and is bound at
        // 9.
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(9, updated_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must list the
     * fields in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Columns_Summary entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_column_summary_id = entity.getSection_column_summary_id();
        if (section_column_summary_id != null) {
            stmt.bindLong(2, section_column_summary_id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(3, section_column_id);
        }
 
        Long template_summary_id = entity.getTemplate_summary_id();
        if (template_summary_id != null) {
            stmt.bindLong(4, template_summary_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(5, inspection_template_id);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(6, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(7, created_date);
        }
 
        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(8, updated_by);
        }
 
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(9, updated_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
    }

    /**
     * Returns the key from column offset, or null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from the row that starts at offset; with offset 0 is_deleted comes from
     * column 9, and with offset 3 from column 12.
     */
    @Override
    public Section_Columns_Summary readEntity(Cursor cursor, int offset) {
        // The argument order equals the parameter order of the ten-argument
        // Section_Columns_Summary constructor, id first and is_deleted last; a NULL column yields
        // null.
        Section_Columns_Summary entity = new Section_Columns_Summary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_column_summary_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // section_column_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_summary_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // inspection_template_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // created_by
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // updated_by
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updated_date
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // is_deleted
        );
        return entity;
    }
     
    /**
     * Refreshes an existing object in place from the same columns, replacing every field including
     * id.
     */
    @Override
    public void readEntity(Cursor cursor, Section_Columns_Summary entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_column_summary_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSection_column_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_summary_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setInspection_template_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCreated_by(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreated_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdated_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /**
     * Writes SQLite's new row id back onto the entity so it can later be updated or deleted by
     * key, and returns the same value to greenDAO.
     */
    @Override
    protected final Long updateKeyAfterInsert(Section_Columns_Summary entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and for one whose id has not been set.
     */
    @Override
    public Long getKey(Section_Columns_Summary entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true as soon as id is non-null.
     */
    @Override    
    public boolean hasKey(Section_Columns_Summary entity) {
        return entity.getId() != null;
    }

    /**
     * Declares the entity mutable, as the setter calls in updateKeyAfterInsert and the in-place
     * readEntity require.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
