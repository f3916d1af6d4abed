/*
 * Maps Report_Item_Codebooks objects to the REPORT__ITEM__CODEBOOKS SQLite table through
 * greenDAO's AbstractDao. One column order, 0 to 10, is shared by the Properties ordinals, the
 * createTable column list, the statement bind positions (ordinal plus one) and the cursor offsets
 * in readKey and readEntity, so all of them must change together. Writes go from entity getters
 * into bindValues; reads go from a cursor through readEntity into a new or existing entity. After
 * an insert, updateKeyAfterInsert copies the row id into the entity, so createTable must have run
 * before any of this works.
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
 * DAO for table "REPORT__ITEM__CODEBOOKS".
 */
public class Report_Item_CodebooksDao extends AbstractDao<Report_Item_Codebooks, Long> {

    /**
     * Holds the same name that createTable and dropTable write out literally, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "REPORT__ITEM__CODEBOOKS";

    /**
     * Properties of entity Report_Item_Codebooks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose primary-key flag is true. Its column is named "_id", while every
         * other column uses the upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal must equal the column's position. For example, Book_url is ordinal 5, so it
         * is bind position 6 and is read at cursor offset + 5.
         */
        public final static Property Item_codebook_id = new Property(1, Long.class, "item_codebook_id", false, "ITEM_CODEBOOK_ID");
        public final static Property Company_id = new Property(2, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Template_section_item_id = new Property(3, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Book_url = new Property(5, String.class, "book_url", false, "BOOK_URL");
        public final static Property Create_date = new Property(6, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(7, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Last_update_date = new Property(9, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(10, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
    }


    /**
     * Builds the DAO without a session, as the one-argument AbstractDao constructor allows.
     */
    public Report_Item_CodebooksDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to the base class.
     */
    public Report_Item_CodebooksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite assign increasing keys that are not reused after
        // deletes. The UNIQUE constraint on ITEM_CODEBOOK_ID still allows several rows whose value
        // is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT__ITEM__CODEBOOKS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_CODEBOOK_ID\" INTEGER UNIQUE ," + // 1: item_codebook_id
                "\"COMPANY_ID\" INTEGER," + // 2: company_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 3: template_section_item_id
                "\"TITLE\" TEXT," + // 4: title
                "\"BOOK_URL\" TEXT," + // 5: book_url
                "\"CREATE_DATE\" TEXT," + // 6: create_date
                "\"CREATED_BY\" INTEGER," + // 7: created_by
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"LAST_UPDATE_DATE\" TEXT," + // 9: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER);"); // 10: last_updated_by
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT__ITEM__CODEBOOKS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Report_Item_Codebooks entity) {
        // Statements are reused from one entity to the next. Clearing first means a null field
        // leaves its slot NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        // Bind positions start at 1, one above the Property ordinal. A null id leaves slot 1 NULL,
        // so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_codebook_id = entity.getItem_codebook_id();
        if (item_codebook_id != null) {
            stmt.bindLong(2, item_codebook_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(4, template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String book_url = entity.getBook_url();
        if (book_url != null) {
            stmt.bindString(6, book_url);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt.
            stmt.bindLong(9, is_deleted);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Report_Item_Codebooks entity) {
        // Does the same as the DatabaseStatement overload, but for Android's own SQLiteStatement.
        // The two overloads must stay identical in order and null handling.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long item_codebook_id = entity.getItem_codebook_id();
        if (item_codebook_id != null) {
            stmt.bindLong(2, item_codebook_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(3, company_id);
        }
 
        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(4, template_section_item_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String book_url = entity.getBook_url();
        if (book_url != null) {
            stmt.bindString(6, book_url);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(7, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(8, created_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(10, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(11, last_updated_by);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset shifts every read, so with offset 3 the id comes
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Report_Item_Codebooks readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before its getter. This makes SQL NULL become Java
        // null instead of whatever getLong or getString return for a NULL cell.
        Report_Item_Codebooks entity = new Report_Item_Codebooks(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // item_codebook_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // company_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // template_section_item_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // book_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_date
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // created_by
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_update_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // last_updated_by
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Report_Item_Codebooks entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_codebook_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompany_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBook_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated_by(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLast_update_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLast_updated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Report_Item_Codebooks entity, long rowId) {
        // In SQLite, rowId equals the INTEGER PRIMARY KEY _id of the inserted row. The entity's id
        // is overwritten even if it was already set.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Report_Item_Codebooks entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Report_Item_Codebooks entity) {
        // Unlike getKey, this dereferences the entity directly, so passing null throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that instances of this entity can be changed after they are built, which matches
        // the setters on Report_Item_Codebooks.
        return true;
    }
  
}
