/*
 * Maps Template objects to and from rows of the SQLite table TEMPLATE through greenDAO's
 * AbstractDao, with the Long id as the key. The same 22 columns appear in five places in one fixed
 * order: the Properties ordinals, the CREATE TABLE text, both bindValues methods and both
 * readEntity methods. Each column sits at position p for cursor reads and at p + 1 for statement
 * binding. Writes go through bindValues, and the row id that comes back is stored on the entity by
 * updateKeyAfterInsert. Adding or moving a column means editing all five places together, or
 * values land in the wrong columns.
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
 * DAO for table "TEMPLATE".
 */
public class TemplateDao extends AbstractDao<Template, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since the SQL there writes
     * the name out directly and does not use this constant.
     */
    public static final String TABLENAME = "TEMPLATE";

    /**
     * Properties of entity Template.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal, equal to its cursor offset from the
         * row start; the fourth marks the primary key, and only Id passes true; the last is the
         * SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property does not express the UNIQUE constraint this column has in createTable; query
         * builders see it as a plain Long column.
         */
        public final static Property Inspection_template_id = new Property(1, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Inspection_id = new Property(2, Long.class, "inspection_id", false, "INSPECTION_ID");
        public final static Property Parent_inspection_template_id = new Property(3, Long.class, "parent_inspection_template_id", false, "PARENT_INSPECTION_TEMPLATE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Company_id = new Property(6, Long.class, "company_id", false, "COMPANY_ID");
        /**
         * Integer-typed properties are stored in INTEGER columns and read back with getInt, so
         * values outside the int range would not survive a round trip.
         */
        public final static Property Report_status = new Property(7, Integer.class, "report_status", false, "REPORT_STATUS");
        public final static Property Is_deleted = new Property(8, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Create_date = new Property(9, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        public final static Property Last_update_date = new Property(11, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Submit_leader_date = new Property(13, String.class, "submit_leader_date", false, "SUBMIT_LEADER_DATE");
        public final static Property Submit_review_date = new Property(14, String.class, "submit_review_date", false, "SUBMIT_REVIEW_DATE");
        public final static Property Publish_date = new Property(15, String.class, "publish_date", false, "PUBLISH_DATE");
        public final static Property Inspection_template_uuid = new Property(16, String.class, "inspection_template_uuid", false, "INSPECTION_TEMPLATE_UUID");
        public final static Property Is_import = new Property(17, Integer.class, "is_import", false, "IS_IMPORT");
        public final static Property Report_sync_status = new Property(18, Integer.class, "report_sync_status", false, "REPORT_SYNC_STATUS");
        public final static Property Report_sync_date = new Property(19, String.class, "report_sync_date", false, "REPORT_SYNC_DATE");
        public final static Property Is_update_required = new Property(20, Integer.class, "is_update_required", false, "IS_UPDATE_REQUIRED");
        public final static Property Template_structure_type = new Property(21, Integer.class, "template_structure_type", false, "TEMPLATE_STRUCTURE_TYPE");
    }


    /**
     * Builds the DAO without a session and passes the config straight to AbstractDao.
     */
    public TemplateDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the DaoSession to AbstractDao.
     */
    public TemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; _id is INTEGER PRIMARY KEY, so
        // SQLite treats it as the rowid, and AUTOINCREMENT keeps ids from earlier deleted rows
        // from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER UNIQUE ," + // 1: inspection_template_id
                "\"INSPECTION_ID\" INTEGER," + // 2: inspection_id
                "\"PARENT_INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: parent_inspection_template_id
                "\"TITLE\" TEXT," + // 4: title
                "\"DESC\" TEXT," + // 5: desc
                "\"COMPANY_ID\" INTEGER," + // 6: company_id
                "\"REPORT_STATUS\" INTEGER," + // 7: report_status
                "\"IS_DELETED\" INTEGER," + // 8: is_deleted
                "\"CREATE_DATE\" TEXT," + // 9: create_date
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 11: last_update_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 12: last_updated_by
                "\"SUBMIT_LEADER_DATE\" TEXT," + // 13: submit_leader_date
                "\"SUBMIT_REVIEW_DATE\" TEXT," + // 14: submit_review_date
                "\"PUBLISH_DATE\" TEXT," + // 15: publish_date
                "\"INSPECTION_TEMPLATE_UUID\" TEXT," + // 16: inspection_template_uuid
                "\"IS_IMPORT\" INTEGER," + // 17: is_import
                "\"REPORT_SYNC_STATUS\" INTEGER," + // 18: report_sync_status
                "\"REPORT_SYNC_DATE\" TEXT," + // 19: report_sync_date
                "\"IS_UPDATE_REQUIRED\" INTEGER," + // 20: is_update_required
                "\"TEMPLATE_STRUCTURE_TYPE\" INTEGER);"); // 21: template_structure_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true,
        // the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Template entity) {
        // Compiled statements are reused, so old bindings are cleared first; any parameter skipped
        // below because its field is null then stays unbound, and SQLite binds it as NULL rather
        // than keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so on insert SQLite assigns the next rowid
        // for _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bound as parameter 2 because statement parameters count from 1 while Property ordinals
        // count from 0; a duplicate non-null value breaks the UNIQUE constraint and the write
        // fails.
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(4, parent_inspection_template_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        // Integer fields are widened to long for bindLong; report_status at ordinal 7 becomes
        // parameter 8.
        Integer report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindLong(8, report_status);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }
 
        String submit_leader_date = entity.getSubmit_leader_date();
        if (submit_leader_date != null) {
            stmt.bindString(14, submit_leader_date);
        }
 
        String submit_review_date = entity.getSubmit_review_date();
        if (submit_review_date != null) {
            stmt.bindString(15, submit_review_date);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(16, publish_date);
        }
 
        String inspection_template_uuid = entity.getInspection_template_uuid();
        if (inspection_template_uuid != null) {
            stmt.bindString(17, inspection_template_uuid);
        }
 
        Integer is_import = entity.getIs_import();
        if (is_import != null) {
            stmt.bindLong(18, is_import);
        }
 
        Integer report_sync_status = entity.getReport_sync_status();
        if (report_sync_status != null) {
            stmt.bindLong(19, report_sync_status);
        }
 
        String report_sync_date = entity.getReport_sync_date();
        if (report_sync_date != null) {
            stmt.bindString(20, report_sync_date);
        }
 
        Integer is_update_required = entity.getIs_update_required();
        if (is_update_required != null) {
            stmt.bindLong(21, is_update_required);
        }
 
        // The last column, ordinal 21, is bound at index 22, matching the 22 columns in
        // createTable.
        Integer template_structure_type = entity.getTemplate_structure_type();
        if (template_structure_type != null) {
            stmt.bindLong(22, template_structure_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Template entity) {
        // Mirrors the DatabaseStatement version line for line for the plain Android
        // SQLiteStatement type, so any column change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(2, inspection_template_id);
        }
 
        Long inspection_id = entity.getInspection_id();
        if (inspection_id != null) {
            stmt.bindLong(3, inspection_id);
        }
 
        Long parent_inspection_template_id = entity.getParent_inspection_template_id();
        if (parent_inspection_template_id != null) {
            stmt.bindLong(4, parent_inspection_template_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }
 
        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(7, company_id);
        }
 
        Integer report_status = entity.getReport_status();
        if (report_status != null) {
            stmt.bindLong(8, report_status);
        }
 
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(9, is_deleted);
        }
 
        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(10, create_date);
        }
 
        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }
 
        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(12, last_update_date);
        }
 
        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }
 
        String submit_leader_date = entity.getSubmit_leader_date();
        if (submit_leader_date != null) {
            stmt.bindString(14, submit_leader_date);
        }
 
        String submit_review_date = entity.getSubmit_review_date();
        if (submit_review_date != null) {
            stmt.bindString(15, submit_review_date);
        }
 
        String publish_date = entity.getPublish_date();
        if (publish_date != null) {
            stmt.bindString(16, publish_date);
        }
 
        String inspection_template_uuid = entity.getInspection_template_uuid();
        if (inspection_template_uuid != null) {
            stmt.bindString(17, inspection_template_uuid);
        }
 
        Integer is_import = entity.getIs_import();
        if (is_import != null) {
            stmt.bindLong(18, is_import);
        }
 
        Integer report_sync_status = entity.getReport_sync_status();
        if (report_sync_status != null) {
            stmt.bindLong(19, report_sync_status);
        }
 
        String report_sync_date = entity.getReport_sync_date();
        if (report_sync_date != null) {
            stmt.bindString(20, report_sync_date);
        }
 
        Integer is_update_required = entity.getIs_update_required();
        if (is_update_required != null) {
            stmt.bindLong(21, is_update_required);
        }
 
        Integer template_structure_type = entity.getTemplate_structure_type();
        if (template_structure_type != null) {
            stmt.bindLong(22, template_structure_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id gives null rather than 0,
        // which getLong alone would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Template readEntity(Cursor cursor, int offset) {
        // Arguments follow the Template constructor's parameter order, which matches the column
        // order here; with offset 3, for example, title is read from cursor column 7 and
        // template_structure_type from column 24.
        Template entity = new Template(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // inspection_template_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // parent_inspection_template_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // company_id
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // report_status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_deleted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // create_date
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // last_update_date
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // last_updated_by
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // submit_leader_date
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // submit_review_date
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // publish_date
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // inspection_template_uuid
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // is_import
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // report_sync_status
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // report_sync_date
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // is_update_required
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21) // template_structure_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Template entity, int offset) {
        // Fills an existing Template in place instead of building a new one, using the same
        // offsets and null handling as the constructor path; every field is overwritten, including
        // with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInspection_template_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setParent_inspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCompany_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setReport_status(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreate_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLast_update_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setSubmit_leader_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubmit_review_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPublish_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setInspection_template_uuid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIs_import(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setReport_sync_status(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setReport_sync_date(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_update_required(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setTemplate_structure_type(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Template entity, long rowId) {
        // After an insert the new row id is copied into the entity, so a Template inserted with a
        // null id has that id afterward; this works because _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Template entity) {
        // Returns null for a null entity as well as for an entity whose id is not yet set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Template entity) {
        // True only once an id is present, for example after updateKeyAfterInsert or when the row
        // was read from the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always reports true to AbstractDao, for every Template.
        return true;
    }
    
}
