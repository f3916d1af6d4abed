/*
 * Maps SubMenu_Permissions objects to rows of the SUB_MENU__PERMISSIONS SQLite table and back, on
 * top of greenDAO's AbstractDao, which runs the inserts, updates and queries and calls the hooks
 * defined here. The nine columns keep one fixed order, and the Properties ordinals, the CREATE
 * TABLE column list, the 1-based bind indexes and the cursor offsets all follow it, so a column
 * that is added or moved must be changed in every one of those places together. After an insert,
 * the generated row id is written back into the entity, and later updates and lookups use that id
 * as the key.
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
 * DAO for table "SUB_MENU__PERMISSIONS".
*/
public class SubMenu_PermissionsDao extends AbstractDao<SubMenu_Permissions, Long> {

    /**
     * Must match the name used in createTable and dropTable, because tables already created on a
     * device exist under exactly this name, double underscore included.
     */
    public static final String TABLENAME = "SUB_MENU__PERMISSIONS";

    /**
     * Properties of entity SubMenu_Permissions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, whether it is the primary key,
         * and column name. Only Id is the key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Menu_permission_profile_id = new Property(1, Long.class, "menu_permission_profile_id", false, "MENU_PERMISSION_PROFILE_ID");
        public final static Property Menu_title = new Property(2, String.class, "menu_title", false, "MENU_TITLE");
        /**
         * The permission values are Integer, so each one can be null in the entity and NULL in the
         * table. They are stored as INTEGER and read back with getInt.
         */
        public final static Property Not_allow_permission = new Property(3, Integer.class, "not_allow_permission", false, "NOT_ALLOW_PERMISSION");
        public final static Property Add_permission = new Property(4, Integer.class, "add_permission", false, "ADD_PERMISSION");
        public final static Property View_permission = new Property(5, Integer.class, "view_permission", false, "VIEW_PERMISSION");
        public final static Property Edit_permission = new Property(6, Integer.class, "edit_permission", false, "EDIT_PERMISSION");
        public final static Property Delete_permission = new Property(7, Integer.class, "delete_permission", false, "DELETE_PERMISSION");
        public final static Property Main_menu_id = new Property(8, Long.class, "main_menu_id", false, "MAIN_MENU_ID");
    }


    public SubMenu_PermissionsDao(DaoConfig config) {
        super(config);
    }
    
    public SubMenu_PermissionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so an insert that leaves it NULL gets a
        // new id assigned. AUTOINCREMENT also keeps the ids of deleted rows from being reused. No
        // column is NOT NULL, which fits the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_MENU__PERMISSIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MENU_PERMISSION_PROFILE_ID\" INTEGER," + // 1: menu_permission_profile_id
                "\"MENU_TITLE\" TEXT," + // 2: menu_title
                "\"NOT_ALLOW_PERMISSION\" INTEGER," + // 3: not_allow_permission
                "\"ADD_PERMISSION\" INTEGER," + // 4: add_permission
                "\"VIEW_PERMISSION\" INTEGER," + // 5: view_permission
                "\"EDIT_PERMISSION\" INTEGER," + // 6: edit_permission
                "\"DELETE_PERMISSION\" INTEGER," + // 7: delete_permission
                "\"MAIN_MENU_ID\" INTEGER);"); // 8: main_menu_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing. With true, that case does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_MENU__PERMISSIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubMenu_Permissions entity) {
        // The statement is reused across entities, and a null field skips its bind. Without this
        // clear, the previous entity's value would remain at that index instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the Property ordinal plus one (ordinal 0 becomes index 1), because
            // SQLite parameters start at 1. A null id stays unbound, so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        Long menu_permission_profile_id = entity.getMenu_permission_profile_id();
        if (menu_permission_profile_id != null) {
            stmt.bindLong(2, menu_permission_profile_id);
        }
 
        String menu_title = entity.getMenu_title();
        if (menu_title != null) {
            stmt.bindString(3, menu_title);
        }
 
        Integer not_allow_permission = entity.getNot_allow_permission();
        if (not_allow_permission != null) {
            stmt.bindLong(4, not_allow_permission);
        }
 
        Integer add_permission = entity.getAdd_permission();
        if (add_permission != null) {
            // Integer values are widened to long for binding. For example, an add_permission of 1
            // is bound as 1L at index 5.
            stmt.bindLong(5, add_permission);
        }
 
        Integer view_permission = entity.getView_permission();
        if (view_permission != null) {
            stmt.bindLong(6, view_permission);
        }
 
        Integer edit_permission = entity.getEdit_permission();
        if (edit_permission != null) {
            stmt.bindLong(7, edit_permission);
        }
 
        Integer delete_permission = entity.getDelete_permission();
        if (delete_permission != null) {
            stmt.bindLong(8, delete_permission);
        }
 
        Long main_menu_id = entity.getMain_menu_id();
        if (main_menu_id != null) {
            stmt.bindLong(9, main_menu_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubMenu_Permissions entity) {
        // Performs the same bindings as the DatabaseStatement version above, for the platform
        // SQLiteStatement type. Both methods must keep identical order and indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long menu_permission_profile_id = entity.getMenu_permission_profile_id();
        if (menu_permission_profile_id != null) {
            stmt.bindLong(2, menu_permission_profile_id);
        }
 
        String menu_title = entity.getMenu_title();
        if (menu_title != null) {
            stmt.bindString(3, menu_title);
        }
 
        Integer not_allow_permission = entity.getNot_allow_permission();
        if (not_allow_permission != null) {
            stmt.bindLong(4, not_allow_permission);
        }
 
        Integer add_permission = entity.getAdd_permission();
        if (add_permission != null) {
            stmt.bindLong(5, add_permission);
        }
 
        Integer view_permission = entity.getView_permission();
        if (view_permission != null) {
            stmt.bindLong(6, view_permission);
        }
 
        Integer edit_permission = entity.getEdit_permission();
        if (edit_permission != null) {
            stmt.bindLong(7, edit_permission);
        }
 
        Integer delete_permission = entity.getDelete_permission();
        if (delete_permission != null) {
            stmt.bindLong(8, delete_permission);
        }
 
        Long main_menu_id = entity.getMain_menu_id();
        if (main_menu_id != null) {
            stmt.bindLong(9, main_menu_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0. A NULL
        // id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubMenu_Permissions readEntity(Cursor cursor, int offset) {
        // Values are passed in column order, so this relies on the entity constructor taking the
        // nine values in that same order. The offset lets the block start partway into a wider
        // cursor row: with offset 3, menu_title is read from column 5. Each isNull check keeps a
        // SQL NULL as a Java null instead of 0.
        SubMenu_Permissions entity = new SubMenu_Permissions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // menu_permission_profile_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menu_title
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // not_allow_permission
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // add_permission
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // view_permission
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // edit_permission
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // delete_permission
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // main_menu_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubMenu_Permissions entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenu_permission_profile_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMenu_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNot_allow_permission(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAdd_permission(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setView_permission(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setEdit_permission(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDelete_permission(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMain_menu_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SubMenu_Permissions entity, long rowId) {
        // Stores the row id SQLite returned for the insert, so the entity now has a key and later
        // updates or deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SubMenu_Permissions entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SubMenu_Permissions entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for these entities, matched
        // by id.
        return true;
    }
    
}
