/*
 * Maps Home_Energy_Score objects to rows of the HOME__ENERGY__SCORE table through greenDAO's
 * AbstractDao, using the Long id as key in a column named _id. createTable and dropTable manage
 * the schema. The two bindValues overloads copy ten fields into statement parameters 1 to 10, and
 * readKey and the readEntity overloads copy cursor columns offset through offset plus 9 back into
 * an entity. The same column order appears in Properties, the CREATE TABLE text, the bind indexes
 * and the cursor indexes, and all four must change together. When an insert creates a row,
 * updateKeyAfterInsert writes the generated id into the entity.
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
 * DAO for table "HOME__ENERGY__SCORE".
*/
public class Home_Energy_ScoreDao extends AbstractDao<Home_Energy_Score, Long> {

    /**
     * Same table name as the one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "HOME__ENERGY__SCORE";

    /**
     * Properties of entity Home_Energy_Score.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property maps to a column named _id, unlike the other columns, which use
         * upper-case names; the first argument is the column position that readEntity adds to
         * offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Home_energy_id = new Property(1, Long.class, "home_energy_id", false, "HOME_ENERGY_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Building_id = new Property(5, Long.class, "building_id", false, "BUILDING_ID");
        public final static Property Home_energy_pdf = new Property(6, String.class, "home_energy_pdf", false, "HOME_ENERGY_PDF");
        public final static Property Home_energy_pdf_img = new Property(7, String.class, "home_energy_pdf_img", false, "HOME_ENERGY_PDF_IMG");
        public final static Property Create_date = new Property(8, String.class, "create_date", false, "CREATE_DATE");
        /**
         * Ordinal 9 is the last column, so one row of this table spans ten cursor columns.
         */
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
    }


    public Home_Energy_ScoreDao(DaoConfig config) {
        super(config);
    }
    
    public Home_Energy_ScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op when the table is already there; without it,
        // execSQL fails for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME__ENERGY__SCORE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOME_ENERGY_ID\" INTEGER," + // 1: home_energy_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"BUILDING_ID\" INTEGER," + // 5: building_id
                "\"HOME_ENERGY_PDF\" TEXT," + // 6: home_energy_pdf
                "\"HOME_ENERGY_PDF_IMG\" TEXT," + // 7: home_energy_pdf_img
                "\"CREATE_DATE\" TEXT," + // 8: create_date
                "\"IS_DELETED\" INTEGER);"); // 9: is_deleted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME__ENERGY__SCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Home_Energy_Score entity) {
        // Clearing first keeps every field that is null below as NULL in the row, instead of
        // leaving a value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are one-based, so the property at ordinal n binds at index n plus
            // 1; here id, ordinal 0, binds at 1.
            stmt.bindLong(1, id);
        }
 
        Long home_energy_id = entity.getHome_energy_id();
        if (home_energy_id != null) {
            stmt.bindLong(2, home_energy_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long building_id = entity.getBuilding_id();
        if (building_id != null) {
            stmt.bindLong(6, building_id);
        }
 
        String home_energy_pdf = entity.getHome_energy_pdf();
        if (home_energy_pdf != null) {
            stmt.bindString(7, home_energy_pdf);
        }
 
        String home_energy_pdf_img = entity.getHome_energy_pdf_img();
        if (home_energy_pdf_img != null) {
            stmt.bindString(8, home_energy_pdf_img);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long for the INTEGER column IS_DELETED.
            stmt.bindLong(10, is_deleted);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Home_Energy_Score entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to the
        // column list must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long home_energy_id = entity.getHome_energy_id();
        if (home_energy_id != null) {
            stmt.bindLong(2, home_energy_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        Long building_id = entity.getBuilding_id();
        if (building_id != null) {
            stmt.bindLong(6, building_id);
        }
 
        String home_energy_pdf = entity.getHome_energy_pdf();
        if (home_energy_pdf != null) {
            stmt.bindString(7, home_energy_pdf);
        }
 
        String home_energy_pdf_img = entity.getHome_energy_pdf_img();
        if (home_energy_pdf_img != null) {
            stmt.bindString(8, home_energy_pdf_img);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(9, create_date);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset itself, and
        // NULL comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Home_Energy_Score readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal. Example: a plain query on this table has
        // offset 0, so id is column 0 and is_deleted column 9; if another table's four columns
        // came first, offset would be 4 and is_deleted would be column 13.
        Home_Energy_Score entity = new Home_Energy_Score(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // home_energy_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // building_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // home_energy_pdf
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // home_energy_pdf_img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_date
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // is_deleted
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Home_Energy_Score entity, int offset) {
        // Overwrites every field of an existing instance, setting fields to null for NULL columns,
        // in the same order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHome_energy_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBuilding_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setHome_energy_pdf(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHome_energy_pdf_img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Home_Energy_Score entity, long rowId) {
        // rowId comes from the insert; storing it lets the same object be updated or deleted
        // later, and the returned value is the key greenDAO uses for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Home_Energy_Score entity) {
        // A null entity yields null instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Home_Energy_Score entity) {
        // True once an id is set, whether by an insert or by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
