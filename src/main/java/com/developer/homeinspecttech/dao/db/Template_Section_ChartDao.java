/*
 * Maps Template_Section_Chart objects to and from the TEMPLATE__SECTION__CHART SQLite table
 * through greenDAO's AbstractDao, with id as the Long key. Properties fixes each field's ordinal
 * and column name, and createTable lays out the columns in that same order. bindValues writes
 * field n to statement parameter n+1, and both readEntity methods read field n from cursor column
 * offset+n, so all four must change together. Null fields are left unbound after clearBindings,
 * which writes them as NULL, and NULL columns read back as null. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class Template_Section_ChartDao extends AbstractDao<Template_Section_Chart, Long> {

    /**
     * Table name with doubled underscores. createTable and dropTable repeat it as a literal, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TEMPLATE__SECTION__CHART";

    /**
     * Ordinals 0 to 17 set each field's parameter in bindValues (ordinal plus one) and its cursor
     * column in readEntity (offset plus ordinal). These Property objects are also what greenDAO
     * queries use to refer to the matching columns.
     */
    public static class Properties {
        /**
         * Only Id passes true as the primary-key flag, and it maps to the _id column rather than
         * ID.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Template_section_chart_id = new Property(1, Long.class, "template_section_chart_id", false, "TEMPLATE_SECTION_CHART_ID");
        public static final Property Inspection_template_id = new Property(2, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public static final Property Company_id = new Property(3, Long.class, "company_id", false, "COMPANY_ID");
        public static final Property Parent_id = new Property(4, Long.class, "parent_id", false, "PARENT_ID");
        public static final Property Template_section_id = new Property(5, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public static final Property Label = new Property(6, String.class, "label", false, "LABEL");
        public static final Property Media_type = new Property(7, Integer.class, "media_type", false, "MEDIA_TYPE");
        public static final Property Media_url = new Property(8, String.class, "media_url", false, "MEDIA_URL");
        public static final Property Media_thumbnail_url = new Property(9, String.class, "media_thumbnail_url", false, "MEDIA_THUMBNAIL_URL");
        public static final Property Sort_order = new Property(10, Integer.class, "sort_order", false, "SORT_ORDER");
        public static final Property Is_deleted = new Property(11, Integer.class, "is_deleted", false, "IS_DELETED");
        public static final Property Create_date = new Property(12, String.class, "create_date", false, "CREATE_DATE");
        public static final Property Created_by = new Property(13, Long.class, "created_by", false, "CREATED_BY");
        public static final Property Updated_date = new Property(14, String.class, "updated_date", false, "UPDATED_DATE");
        public static final Property Updated_by = new Property(15, Long.class, "updated_by", false, "UPDATED_BY");
        public static final Property Upload_required = new Property(16, Integer.class, "upload_required", false, "UPLOAD_REQUIRED");
        public static final Property Is_modified = new Property(17, Integer.class, "is_modified", false, "IS_MODIFIED");
    }


    /**
     * Takes the table metadata and database from the DaoConfig. The two-argument form below also
     * ties the DAO to a DaoSession.
     */
    public Template_Section_ChartDao(DaoConfig config) {
        super(config);
    }

    public Template_Section_ChartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint; every other column is nullable and not unique, so rows
        // may repeat any template_section_chart_id or parent_id. AUTOINCREMENT stops SQLite from
        // handing out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPLATE__SECTION__CHART\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEMPLATE_SECTION_CHART_ID\" INTEGER," + // 1: template_section_chart_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 2: inspection_template_id
                "\"COMPANY_ID\" INTEGER," + // 3: company_id
                "\"PARENT_ID\" INTEGER," + // 4: parent_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 5: template_section_id
                "\"LABEL\" TEXT," + // 6: label
                "\"MEDIA_TYPE\" INTEGER," + // 7: media_type
                "\"MEDIA_URL\" TEXT," + // 8: media_url
                "\"MEDIA_THUMBNAIL_URL\" TEXT," + // 9: media_thumbnail_url
                "\"SORT_ORDER\" INTEGER," + // 10: sort_order
                "\"IS_DELETED\" INTEGER," + // 11: is_deleted
                "\"CREATE_DATE\" TEXT," + // 12: create_date
                "\"CREATED_BY\" INTEGER," + // 13: created_by
                "\"UPDATED_DATE\" TEXT," + // 14: updated_date
                "\"UPDATED_BY\" INTEGER," + // 15: updated_by
                "\"UPLOAD_REQUIRED\" INTEGER," + // 16: upload_required
                "\"IS_MODIFIED\" INTEGER);"); // 17: is_modified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error. In either case every
        // stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPLATE__SECTION__CHART\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction. It must bind
     * exactly as the SQLiteStatement overload below does, since the two serve different statement
     * types for the same table.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Template_Section_Chart entity) {
        // The same statement object is reused for many entities. Clearing first is what makes a
        // skipped null field go in as NULL; without it, that parameter would keep the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // If id is null, parameter 1 stays NULL, and SQLite then assigns the next row id for
            // the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }

        Long template_section_chart_id = entity.getTemplate_section_chart_id();
        if (template_section_chart_id != null) {
            stmt.bindLong(2, template_section_chart_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(5, parent_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(6, template_section_id);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(7, label);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            // Integer fields are unboxed and widened to long for binding. readEntity reads them
            // back with getInt, which fits because only int-range values come from these fields.
            stmt.bindLong(8, media_type);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(9, media_url);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(10, media_thumbnail_url);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            // Example: sort_order has ordinal 10 in Properties, so it binds to parameter 11, the
            // eleventh column in createTable.
            stmt.bindLong(11, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(13, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }

        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(15, updated_date);
        }

        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(16, updated_by);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(17, upload_required);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            // Parameter 18 is the last of the 18 columns. A new field needs parameter 19 here and
            // in the overload below, plus cursor index offset + 18 in both readEntity methods.
            stmt.bindLong(18, is_modified);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Template_Section_Chart entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long template_section_chart_id = entity.getTemplate_section_chart_id();
        if (template_section_chart_id != null) {
            stmt.bindLong(2, template_section_chart_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(3, inspection_template_id);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(4, company_id);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(5, parent_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(6, template_section_id);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(7, label);
        }

        Integer media_type = entity.getMedia_type();
        if (media_type != null) {
            stmt.bindLong(8, media_type);
        }

        String media_url = entity.getMedia_url();
        if (media_url != null) {
            stmt.bindString(9, media_url);
        }

        String media_thumbnail_url = entity.getMedia_thumbnail_url();
        if (media_thumbnail_url != null) {
            stmt.bindString(10, media_thumbnail_url);
        }

        Integer sort_order = entity.getSort_order();
        if (sort_order != null) {
            stmt.bindLong(11, sort_order);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(12, is_deleted);
        }

        String create_date = entity.getCreate_date();
        if (create_date != null) {
            stmt.bindString(13, create_date);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(14, created_by);
        }

        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(15, updated_date);
        }

        Long updated_by = entity.getUpdated_by();
        if (updated_by != null) {
            stmt.bindLong(16, updated_by);
        }

        Integer upload_required = entity.getUpload_required();
        if (upload_required != null) {
            stmt.bindLong(17, upload_required);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which is not zero when a
        // query selects other columns first. The key is always the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Template_Section_Chart readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getInt return primitives
        // and cannot give null. Example: with offset 3, label is read from cursor column 9 and
        // is_modified from column 20.
        Template_Section_Chart entity = new Template_Section_Chart(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // template_section_chart_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // inspection_template_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // company_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // parent_id
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // template_section_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // label
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // media_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // media_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // media_thumbnail_url
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sort_order
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // is_deleted
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // create_date
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // created_by
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // updated_date
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // updated_by
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // upload_required
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // is_modified
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Template_Section_Chart entity, int offset) {
        // Overwrites all 18 persisted fields of an existing instance in place, using the same
        // offsets as the constructor path. isDownloaded has no column, so it keeps whatever value
        // the instance already had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTemplate_section_chart_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInspection_template_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCompany_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setParent_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTemplate_section_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLabel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMedia_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMedia_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMedia_thumbnail_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSort_order(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIs_deleted(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreate_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreated_by(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setUpdated_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdated_by(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpload_required(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIs_modified(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Template_Section_Chart entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, so later updates or deletes by key
        // target the row just inserted, and returns that id as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Template_Section_Chart entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Template_Section_Chart entity) {
        // Expects a non-null entity, since it calls getId without a check, unlike getKey above. A
        // null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable to AbstractDao, consistent with
        // updateKeyAfterInsert and the in-place readEntity, which both write into existing
        // instances.
        return true;
    }
    
}
