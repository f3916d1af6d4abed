/*
 * Maps Section_Column objects to rows of the SECTION__COLUMN SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long id held in the _id column. Properties gives each of the
 * fourteen fields a 0-based ordinal, and createTable, both bindValues overloads and both
 * readEntity methods follow that same order: a field with ordinal n is bound at statement
 * parameter n plus 1 and read from cursor column offset plus n. On insert greenDAO binds the
 * entity's fields and then passes the new row id to updateKeyAfterInsert, which stores it on the
 * entity so that getKey and hasKey can report it. Adding or reordering a column therefore means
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
 * DAO for table "SECTION__COLUMN".
*/
public class Section_ColumnDao extends AbstractDao<Section_Column, Long> {

    /**
     * createTable and dropTable spell this name out again in their SQL instead of reading this
     * constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SECTION__COLUMN";

    /**
     * Properties of entity Section_Column.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true), and it maps to
         * the _id column that createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable declares this column UNIQUE, so inserting a second row with the same
         * non-null value fails with a constraint error, while SQLite still accepts any number of
         * rows where it is NULL.
         */
        public final static Property Section_column_id = new Property(1, Long.class, "section_column_id", false, "SECTION_COLUMN_ID");
        public final static Property Section_id = new Property(2, Long.class, "section_id", false, "SECTION_ID");
        public final static Property Column_name = new Property(3, String.class, "column_name", false, "COLUMN_NAME");
        public final static Property Column_abbreviation = new Property(4, String.class, "column_abbreviation", false, "COLUMN_ABBREVIATION");
        /**
         * Integer-typed fields like this one are stored in INTEGER columns, bound through bindLong
         * after widening to long, and read back with getInt.
         */
        public final static Property Is_printable = new Property(5, Integer.class, "is_printable", false, "IS_PRINTABLE");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Dates are stored as TEXT and passed through unparsed in both directions, so their format
         * is whatever the caller puts in.
         */
        public final static Property Create_date = new Property(7, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(8, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Is_deleted = new Property(11, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Sort_order = new Property(12, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property Inspection_template_id = new Property(13, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
    }


    /**
     * Hands the table metadata in config to AbstractDao, with no session attached.
     */
    public Section_ColumnDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also links the DAO to the DaoSession it belongs to.
     */
    public Section_ColumnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The numbered comment after each column gives its Properties ordinal, which keeps this
        // definition aligned with the bind and read methods below.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION__COLUMN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_COLUMN_ID\" INTEGER UNIQUE ," + // 1: section_column_id
                "\"SECTION_ID\" INTEGER," + // 2: section_id
                "\"COLUMN_NAME\" TEXT," + // 3: column_name
                "\"COLUMN_ABBREVIATION\" TEXT," + // 4: column_abbreviation
                "\"IS_PRINTABLE\" INTEGER," + // 5: is_printable
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"CREATE_DATE\" TEXT," + // 7: create_date
                "\"CREATED_BY\" INTEGER," + // 8: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 10: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 11: is_deleted
                "\"SORT_ORDER\" INTEGER," + // 12: sort_order
                "\"INSPECTION_TEMPLATE_ID\" INTEGER);"); // 13: inspection_template_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a table that is not there is not
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION__COLUMN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, in ordinal order, before
     * greenDAO executes it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Section_Column entity) {
        // Statements are reused, so the bindings are cleared first: any parameter skipped below
        // for a null field is then NULL rather than the value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound and therefore NULL, which lets SQLite assign the
        // next AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(2, section_column_id);
        }
 
        Long section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindLong(3, section_id);
        }
 
        // Parameter indexes are the Properties ordinal plus one because SQLite counts parameters
        // from 1; for example column_name has ordinal 3 and is bound at index 4.
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(4, column_name);
        }
 
        String column_abbreviation = entity.getColumn_abbreviation();
        if (column_abbreviation != null) {
            stmt.bindString(5, column_abbreviation);
        }
 
        Integer is_printable = entity.getIs_printable();
        if (is_printable != null) {
            stmt.bindLong(6, is_printable);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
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
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(13, sort_order);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(14, inspection_template_id);
        }
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload, but for Android's
     * SQLiteStatement; greenDAO calls whichever matches the statement it holds, so both must keep
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Section_Column entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long section_column_id = entity.getSection_column_id();
        if (section_column_id != null) {
            stmt.bindLong(2, section_column_id);
        }
 
        Long section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindLong(3, section_id);
        }
 
        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(4, column_name);
        }
 
        String column_abbreviation = entity.getColumn_abbreviation();
        if (column_abbreviation != null) {
            stmt.bindString(5, column_abbreviation);
        }
 
        Integer is_printable = entity.getIs_printable();
        if (is_printable != null) {
            stmt.bindLong(6, is_printable);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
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
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(13, sort_order);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(14, inspection_template_id);
        }
    }

    /**
     * Reads only the key column at the given offset, returning null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row; offset lets that row start partway through the
     * cursor, so with offset 5 id comes from column 5 and inspection_template_id from column 18.
     */
    @Override
    public Section_Column readEntity(Cursor cursor, int offset) {
        // The arguments run in ordinal order from 0 to 13, which must match the parameter order of
        // the Section_Column constructor; a NULL column becomes null rather than 0 or an empty
        // string.
        Section_Column entity = new Section_Column( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // section_column_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // section_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // column_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // column_abbreviation
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // is_printable
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_date
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // created_by
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // last_updated_by
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // is_deleted
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sort_order
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // inspection_template_id
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, id included, using the same offset
     * arithmetic as the overload that constructs a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, Section_Column entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSection_column_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setColumn_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColumn_abbreviation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_printable(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreate_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_by(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIs_deleted(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSort_order(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setInspection_template_id(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /**
     * greenDAO calls this after an insert with SQLite's new row id; storing it on the entity makes
     * later updates or deletes of the same object target that row. For example, inserting with a
     * null id when the largest id ever used is 7 gives a rowId of 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(Section_Column entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id is not set yet, so the result alone
     * cannot tell these two cases apart.
     */
    @Override
    public Long getKey(Section_Column entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true once an id is present, whether the caller set it or updateKeyAfterInsert wrote
     * it.
     */
    @Override    
    public boolean hasKey(Section_Column entity) {
        return entity.getId() != null;
    }

    /**
     * Declares the entity mutable, which updateKeyAfterInsert and the in-place readEntity need
     * because both call its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
