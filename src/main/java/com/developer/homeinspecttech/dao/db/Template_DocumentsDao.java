/*
 * Maps Template_Documents objects to rows of the SQLite table TEMPLATE__DOCUMENTS through
 * greenDAO's AbstractDao. Each column's position is fixed in four places that must agree: the
 * ordinal in Properties, the column order in createTable, the bind index in bindValues (ordinal +
 * 1), and the cursor offset in readEntity (offset + ordinal). Writes go entity → bindValues →
 * statement. Reads go cursor → readEntity → a new or refreshed entity. After an insert,
 * updateKeyAfterInsert copies the row id SQLite assigned back into the entity's id.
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
 * Entity type Template_Documents keyed by a Long, which is the local _id column rather than
 * template_documents_id.
 */
public class Template_DocumentsDao extends AbstractDao<Template_Documents, Long> {

    /**
     * createTable and dropTable spell this same quoted name in their own string literals, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TEMPLATE__DOCUMENTS";

    /** Column metadata of the TEMPLATE__DOCUMENTS table. */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column _id; readKey and getKey both
         * read it.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An ordinary nullable column, separate from the local _id, so one row carries both the
         * SQLite-assigned key and this value.
         */
        public static final Property Template_documents_id = new Property(1, Long.class, "template_documents_id", false, "TEMPLATE_DOCUMENTS_ID");
        public static final Property Title = new Property(2, String.class, "title", false, "TITLE");
        public static final Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public static final Property Company_id = new Property(4, Long.class, "company_id", false, "COMPANY_ID");
        public static final Property Document_name = new Property(5, String.class, "document_name", false, "DOCUMENT_NAME");
        public static final Property Document_url = new Property(6, String.class, "document_url", false, "DOCUMENT_URL");
        public static final Property Document_url_extension = new Property(7, String.class, "document_url_extension", false, "DOCUMENT_URL_EXTENSION");
        public static final Property Document_size = new Property(8, String.class, "document_size", false, "DOCUMENT_SIZE");
        /**
         * Stored as INTEGER, bound with bindLong and read back with getInt, so values outside int
         * range would not round-trip.
         */
        public static final Property Sort_order = new Property(9, Integer.class, "sort_order", false, "SORT_ORDER");
        /**
         * Dates are kept as TEXT and are never parsed or checked here, so any string is stored as
         * given.
         */
        public static final Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        public static final Property Created_by = new Property(11, Long.class, "created_by", false, "CREATED_BY");
        public static final Property Last_update_date = new Property(12, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public static final Property Last_updated_by = new Property(13, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        /**
         * Stored as a nullable INTEGER; this DAO gives the value no meaning, and null stays
         * distinct from 0 on both write and read.
         */
        public static final Property Is_deleted = new Property(14, Integer.class, "is_deleted", false, "IS_DELETED");
        public static final Property Upload_required = new Property(15, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public static final Property App_unique_id = new Property(16, String.class, "app_unique_id", false, "APP_UNIQUE_ID");
        public static final Property Is_modified = new Property(17, Integer.class, "is_modified", false, "IS_MODIFIED");
    }

    /**
     * Builds the DAO without a DaoSession; all table metadata comes from config.
     */
    public Template_DocumentsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also passes the owning DaoSession to AbstractDao.
     */
    public Template_DocumentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable again on an existing table does nothing
        // instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks increasing ids that are not
        // reused after deletes. Every other column is nullable with no default, which matches
        // bindValues leaving nulls unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__DOCUMENTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_DOCUMENTS_ID\" INTEGER," + // 1: template_documents_id
                "\"TITLE\" TEXT," + // 2: title
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 4: company_id
                "\"DOCUMENT_NAME\" TEXT," + // 5: document_name
                "\"DOCUMENT_URL\" TEXT," + // 6: document_url
                "\"DOCUMENT_URL_EXTENSION\" TEXT," + // 7: document_url_extension
                "\"DOCUMENT_SIZE\" TEXT," + // 8: document_size
                "\"SORT_ORDER\" INTEGER," + // 9: sort_order
                "\"CREATE_DATE\" TEXT," + // 10: create_date
                "\"CREATED_BY\" INTEGER," + // 11: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 12: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 13: last_updated_by
                "\"IS_DELETED\" INTEGER," + // 14: is_deleted
                "\"UPLOAD_REQUIRED\" INTEGER," + // 15: upload_required
                "\"APP_UNIQUE_ID\" TEXT," + // 16: app_unique_id
                "\"IS_MODIFIED\" INTEGER);"); // 17: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__DOCUMENTS\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, writing field k to parameter k + 1 to
     * match the Properties ordinals.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Documents entity) {
        // Statements are reused across entities. Clearing first resets every parameter to NULL, so
        // a null field below, which is skipped, is not left holding the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value. A non-null id is written as given and would collide with an existing row of the
        // same _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_documents_id = entity.getTemplate_documents_id();
        if (template_documents_id != null) {
            stmt.bindLong(2, template_documents_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String document_name = entity.getDocument_name();
        if (document_name != null) {
            stmt.bindString(6, document_name);
        }
 
        String document_url = entity.getDocument_url();
        if (document_url != null) {
            stmt.bindString(7, document_url);
        }
 
        String document_url_extension = entity.getDocument_url_extension();
        if (document_url_extension != null) {
            stmt.bindString(8, document_url_extension);
        }
 
        String document_size = entity.getDocument_size();
        if (document_size != null) {
            stmt.bindString(9, document_size);
        }
 
        // The Integer is widened to long for bindLong. For example, sort_order 3 binds as 3L at
        // parameter 10.
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(17, app_unique_id);
        }
 
        // Parameter 18 is the last of the table's 18 columns. Adding a column means adding a bind
        // here, in the SQLiteStatement overload, in createTable and in both readEntity methods.
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android statement type. The
     * two bodies must be changed together or rows will differ depending on which path greenDAO
     * takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Documents entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long template_documents_id = entity.getTemplate_documents_id();
        if (template_documents_id != null) {
            stmt.bindLong(2, template_documents_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(5, company_id);
        }
 
        String document_name = entity.getDocument_name();
        if (document_name != null) {
            stmt.bindString(6, document_name);
        }
 
        String document_url = entity.getDocument_url();
        if (document_url != null) {
            stmt.bindString(7, document_url);
        }
 
        String document_url_extension = entity.getDocument_url_extension();
        if (document_url_extension != null) {
            stmt.bindString(8, document_url_extension);
        }
 
        String document_size = entity.getDocument_size();
        if (document_size != null) {
            stmt.bindString(9, document_size);
        }
 
        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(10, sort_order);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(11, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(12, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(13, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(14, last_updated_by);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(15, is_deleted);
        }
 
        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(16, upload_required);
        }
 
        String app_unique_id = entity.getApp_unique_id();
        if (app_unique_id != null) {
            stmt.bindString(17, app_unique_id);
        }
 
        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }
    }

    /**
     * Reads only the key column at offset + 0 and returns null when it is SQL NULL, so a row with
     * no _id yields no key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 18 consecutive cursor columns starting at offset, passed to the
     * constructor in column order. The offset lets these columns follow other columns in a joined
     * row: with offset 0 the title is column 2, with offset 5 it is column 7. SQL NULL becomes a
     * Java null, so no boxed field defaults to 0.
     */
    @Override
    public Template_Documents readEntity(Cursor cursor, int offset) {
        Template_Documents entity = new Template_Documents( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_documents_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // company_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // document_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // document_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // document_url_extension
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // document_size
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // sort_order
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // create_date
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // created_by
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // last_update_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // last_updated_by
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // is_deleted
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // upload_required
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // app_unique_id
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // is_modified
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place from the cursor, using the same
     * offsets as the constructor path. A field whose column is NULL is set to null rather than
     * kept.
     */
    @Override
    public void readEntity(Cursor cursor, Template_Documents entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_documents_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCompany_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDocument_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDocument_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDocument_url_extension(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDocument_size(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSort_order(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreated_by(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setLast_update_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLast_updated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIs_deleted(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUpload_required(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setApp_unique_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIs_modified(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /**
     * SQLite's rowId for an INTEGER PRIMARY KEY table equals _id, so storing it makes the entity
     * carry its new key after insert.
     */
    @Override
    protected final Long updateKeyAfterInsert(Template_Documents entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, and also for an entity whose id is still null because it has
     * not been inserted.
     */
    @Override
    public Long getKey(Template_Documents entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, from insert or from readEntity. The entity itself must be
     * non-null because getId is called on it directly.
     */
    @Override
    public boolean hasKey(Template_Documents entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao perform update and refresh operations on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
