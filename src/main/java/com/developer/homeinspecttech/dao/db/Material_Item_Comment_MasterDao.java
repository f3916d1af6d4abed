/*
 * Maps Material_Item_Comment_Master entities to and from the MATERIAL__ITEM__COMMENT__MASTER
 * SQLite table through greenDAO's AbstractDao, which calls the methods here when it inserts,
 * updates or loads rows. Properties fixes each field's position: ordinal N is cursor column
 * offset+N when reading and statement parameter N+1 when writing. createTable declares the columns
 * in that same order, so all three must stay aligned. On insert, a null id is left unbound,
 * SQLite's AUTOINCREMENT assigns the row id, and updateKeyAfterInsert writes it back into the
 * entity. Every field is nullable, and nulls pass through in both directions as SQL NULL.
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
 * DAO for table "MATERIAL__ITEM__COMMENT__MASTER".
 */
public class Material_Item_Comment_MasterDao extends AbstractDao<Material_Item_Comment_Master, Long> {

    /**
     * Table name used with the DAO; createTable and dropTable write the same quoted name out
     * separately in their SQL, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "MATERIAL__ITEM__COMMENT__MASTER";

    /**
     * Properties of entity Material_Item_Comment_Master.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable, because readEntity reads by
         * offset plus ordinal. Only Id is marked as the primary key, and it maps to column _id
         * rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Material_item_comment_id = new Property(1, Long.class, "material_item_comment_id", false, "MATERIAL_ITEM_COMMENT_ID");
        public final static Property Material_item_comment_parent_id = new Property(2, Long.class, "material_item_comment_parent_id", false, "MATERIAL_ITEM_COMMENT_PARENT_ID");
        public final static Property Inspection_template_id = new Property(3, Long.class, "inspection_template_id", false, "INSPECTION_TEMPLATE_ID");
        public final static Property Template_section_id = new Property(4, Long.class, "template_section_id", false, "TEMPLATE_SECTION_ID");
        public final static Property Template_section_item_id = new Property(5, Long.class, "template_section_item_id", false, "TEMPLATE_SECTION_ITEM_ID");
        public final static Property Item_comment_id = new Property(6, Long.class, "item_comment_id", false, "ITEM_COMMENT_ID");
        public final static Property Material_category_id = new Property(7, Long.class, "material_category_id", false, "MATERIAL_CATEGORY_ID");
        public final static Property Material_option_id = new Property(8, Long.class, "material_option_id", false, "MATERIAL_OPTION_ID");
        /**
         * Integer, not Long: readEntity reads it with getInt and bindValues widens it to long for
         * bindLong; Is_modified works the same way.
         */
        public final static Property Is_deleted = new Property(9, Integer.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_by = new Property(10, Long.class, "created_by", false, "CREATED_BY");
        /**
         * Dates are kept as TEXT strings; no format is parsed or checked anywhere in this DAO.
         */
        public final static Property Created_date = new Property(11, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Last_updated_by = new Property(12, Long.class, "last_updated_by", false, "LAST_UPDATED_BY");
        public final static Property Last_update_date = new Property(13, String.class, "last_update_date", false, "LAST_UPDATE_DATE");
        public final static Property Is_comment_or_item = new Property(14, String.class, "is_comment_or_item", false, "IS_COMMENT_OR_ITEM");
        public final static Property Company_id = new Property(15, Long.class, "company_id", false, "COMPANY_ID");
        public final static Property Item_comment_app_id = new Property(16, Long.class, "item_comment_app_id", false, "ITEM_COMMENT_APP_ID");
        public final static Property Is_modified = new Property(17, Integer.class, "is_modified", false, "IS_MODIFIED");
        /**
         * Last ordinal, 18. Adding a column means ordinal 19 here, a matching column at the end of
         * createTable, bind index 20 in both bindValues methods, and a new read in both readEntity
         * methods.
         */
        public final static Property Material_category_app_id = new Property(18, Long.class, "material_category_app_id", false, "MATERIAL_CATEGORY_APP_ID");
    }


    /**
     * Builds the DAO without a session; AbstractDao takes the table metadata and statements it
     * needs from the config.
     */
    public Material_Item_Comment_MasterDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware constructor, so AbstractDao keeps a reference to the owning DaoSession.
     */
    public Material_Item_Comment_MasterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines the positions readEntity reads. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a NULL id on insert gets a fresh row id, and SQLite does not hand out
        // an id that a deleted row once used.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERIAL__ITEM__COMMENT__MASTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATERIAL_ITEM_COMMENT_ID\" INTEGER," + // 1: material_item_comment_id
                "\"MATERIAL_ITEM_COMMENT_PARENT_ID\" INTEGER," + // 2: material_item_comment_parent_id
                "\"INSPECTION_TEMPLATE_ID\" INTEGER," + // 3: inspection_template_id
                "\"TEMPLATE_SECTION_ID\" INTEGER," + // 4: template_section_id
                "\"TEMPLATE_SECTION_ITEM_ID\" INTEGER," + // 5: template_section_item_id
                "\"ITEM_COMMENT_ID\" INTEGER," + // 6: item_comment_id
                "\"MATERIAL_CATEGORY_ID\" INTEGER," + // 7: material_category_id
                "\"MATERIAL_OPTION_ID\" INTEGER," + // 8: material_option_id
                "\"IS_DELETED\" INTEGER," + // 9: is_deleted
                "\"CREATED_BY\" INTEGER," + // 10: created_by
                "\"CREATED_DATE\" TEXT," + // 11: created_date
                "\"LAST_UPDATED_BY\" INTEGER," + // 12: last_updated_by
                "\"LAST_UPDATE_DATE\" TEXT," + // 13: last_update_date
                "\"IS_COMMENT_OR_ITEM\" TEXT," + // 14: is_comment_or_item
                "\"COMPANY_ID\" INTEGER," + // 15: company_id
                "\"ITEM_COMMENT_APP_ID\" INTEGER," + // 16: item_comment_app_id
                "\"IS_MODIFIED\" INTEGER," + // 17: is_modified
                "\"MATERIAL_CATEGORY_APP_ID\" INTEGER);"); // 18: material_category_app_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the statement is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERIAL__ITEM__COMMENT__MASTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Material_Item_Comment_Master entity) {
        // Clears bindings left from any previous entity first, because greenDAO reuses statements.
        // Every parameter not bound below then stays NULL, which is how null fields are written;
        // without the clear, a null field would silently keep the last entity's value.
        stmt.clearBindings();

        // Parameter indices run 1 to 19, one above each Property ordinal. A null id stays NULL,
        // letting SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long material_item_comment_id = entity.getMaterial_item_comment_id();
        if (material_item_comment_id != null) {
            stmt.bindLong(2, material_item_comment_id);
        }

        Long material_item_comment_parent_id = entity.getMaterial_item_comment_parent_id();
        if (material_item_comment_parent_id != null) {
            stmt.bindLong(3, material_item_comment_parent_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(5, template_section_id);
        }

        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(6, template_section_item_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(7, item_comment_id);
        }

        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(8, material_category_id);
        }

        Long material_option_id = entity.getMaterial_option_id();
        if (material_option_id != null) {
            stmt.bindLong(9, material_option_id);
        }

        // The Integer flag is widened to long for bindLong; the column is INTEGER either way.
        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }

        // Strings use bindString; for example created_date, ordinal 11, goes to parameter 12.
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(12, created_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(14, last_update_date);
        }

        String is_comment_or_item = entity.getIs_comment_or_item();
        if (is_comment_or_item != null) {
            stmt.bindString(15, is_comment_or_item);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(16, company_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(17, item_comment_app_id);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }

        // Last parameter, index 19, matching ordinal 18.
        Long material_category_app_id = entity.getMaterial_category_app_id();
        if (material_category_app_id != null) {
            stmt.bindLong(19, material_category_app_id);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement directly.
     * Any column change must be made in both methods with identical indices and the same
     * clearBindings reset first.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Material_Item_Comment_Master entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long material_item_comment_id = entity.getMaterial_item_comment_id();
        if (material_item_comment_id != null) {
            stmt.bindLong(2, material_item_comment_id);
        }

        Long material_item_comment_parent_id = entity.getMaterial_item_comment_parent_id();
        if (material_item_comment_parent_id != null) {
            stmt.bindLong(3, material_item_comment_parent_id);
        }

        Long inspection_template_id = entity.getInspection_template_id();
        if (inspection_template_id != null) {
            stmt.bindLong(4, inspection_template_id);
        }

        Long template_section_id = entity.getTemplate_section_id();
        if (template_section_id != null) {
            stmt.bindLong(5, template_section_id);
        }

        Long template_section_item_id = entity.getTemplate_section_item_id();
        if (template_section_item_id != null) {
            stmt.bindLong(6, template_section_item_id);
        }

        Long item_comment_id = entity.getItem_comment_id();
        if (item_comment_id != null) {
            stmt.bindLong(7, item_comment_id);
        }

        Long material_category_id = entity.getMaterial_category_id();
        if (material_category_id != null) {
            stmt.bindLong(8, material_category_id);
        }

        Long material_option_id = entity.getMaterial_option_id();
        if (material_option_id != null) {
            stmt.bindLong(9, material_option_id);
        }

        Integer is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(10, is_deleted);
        }

        Long created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindLong(11, created_by);
        }

        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(12, created_date);
        }

        Long last_updated_by = entity.getLast_updated_by();
        if (last_updated_by != null) {
            stmt.bindLong(13, last_updated_by);
        }

        String last_update_date = entity.getLast_update_date();
        if (last_update_date != null) {
            stmt.bindString(14, last_update_date);
        }

        String is_comment_or_item = entity.getIs_comment_or_item();
        if (is_comment_or_item != null) {
            stmt.bindString(15, is_comment_or_item);
        }

        Long company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindLong(16, company_id);
        }

        Long item_comment_app_id = entity.getItem_comment_app_id();
        if (item_comment_app_id != null) {
            stmt.bindLong(17, item_comment_app_id);
        }

        Integer is_modified = entity.getIs_modified();
        if (is_modified != null) {
            stmt.bindLong(18, is_modified);
        }

        Long material_category_app_id = entity.getMaterial_category_app_id();
        if (material_category_app_id != null) {
            stmt.bindLong(19, material_category_app_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query or
        // further along in a joined row. The key is the first of those columns, and a NULL reads
        // back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Material_Item_Comment_Master readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getInt return 0 for a NULL
        // column; this keeps absent values null. Example: with offset 3, company_id (ordinal 15)
        // is read from column 18.
        Material_Item_Comment_Master entity = new Material_Item_Comment_Master(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // material_item_comment_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // material_item_comment_parent_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspection_template_id
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // template_section_id
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // template_section_item_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // item_comment_id
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // material_category_id
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // material_option_id
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_deleted
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // created_by
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // created_date
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // last_updated_by
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // last_update_date
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // is_comment_or_item
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // company_id
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // item_comment_app_id
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // is_modified
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // material_category_app_id
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Material_Item_Comment_Master entity, int offset) {
        // Refills an existing entity in place through its setters, reading the same positions as
        // the constructor-based readEntity; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaterial_item_comment_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMaterial_item_comment_parent_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspection_template_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTemplate_section_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTemplate_section_item_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setItem_comment_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setMaterial_category_id(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setMaterial_option_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // getInt for the Integer fields, matching their Integer.class properties.
        entity.setIs_deleted(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCreated_by(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreated_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLast_updated_by(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setLast_update_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_comment_or_item(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompany_id(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setItem_comment_app_id(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIs_modified(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setMaterial_category_app_id(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Material_Item_Comment_Master entity, long rowId) {
        // rowId is the value SQLite gave _id, because an INTEGER PRIMARY KEY column is the row id
        // itself. Storing it on the entity lets later update and delete calls find the row; the
        // same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Material_Item_Comment_Master entity) {
        // Tolerates a null entity by returning a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Material_Item_Comment_Master entity) {
        // Unlike getKey, this needs a non-null entity. False means the id is null, as for an
        // entity not yet inserted through this DAO.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entity objects of this type may be changed in
        // place, as the three-argument readEntity does through the setters.
        return true;
    }

}
