/*
 * Maps MainMenu objects to rows of the MAIN_MENU SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into statement
 * parameters for inserts and updates, readKey and readEntity rebuild keys and entities from cursor
 * rows, and updateKeyAfterInsert copies the generated row id back into the entity. The column
 * order is fixed, with MAIN_MENU_ID at index 0 and MENU_TITLE at index 1, and Properties, the
 * CREATE statement, the binders and the readers all depend on that order.
 */
package com.developer.homeinspecttech.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MainMenuDao extends AbstractDao<MainMenu, Long> {

    public static final String TABLENAME = "MAIN_MENU";

    /**
     * Properties of entity MainMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks this column as the primary key, and its ordinal 0 matches the
         * offset + 0 column read by readKey and readEntity.
         */
        public final static Property Main_menu_id = new Property(0, Long.class, "main_menu_id", true, "MAIN_MENU_ID");
        public final static Property Menu_title = new Property(1, String.class, "menu_title", false, "MENU_TITLE");
    }


    public MainMenuDao(DaoConfig config) {
        super(config);
    }
    
    public MainMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, running the statement again on an existing table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY AUTOINCREMENT column lets SQLite assign the id whenever the bound
        // value is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_MENU\" (" + //
                "\"MAIN_MENU_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: main_menu_id
                "\"MENU_TITLE\" TEXT);"); // 1: menu_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_MENU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainMenu entity) {
        // Statements are reused across entities, and null fields are skipped rather than bound, so
        // without clearing a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        Long main_menu_id = entity.getMain_menu_id();
        // A null id leaves parameter 1 as NULL, so SQLite generates the key on insert.
        if (main_menu_id != null) {
            stmt.bindLong(1, main_menu_id);
        }
 
        String menu_title = entity.getMenu_title();
        if (menu_title != null) {
            stmt.bindString(2, menu_title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainMenu entity) {
        // Mirrors the DatabaseStatement variant for the raw Android statement type, so any column
        // change must be made in both binders.
        stmt.clearBindings();
 
        Long main_menu_id = entity.getMain_menu_id();
        if (main_menu_id != null) {
            stmt.bindLong(1, main_menu_id);
        }
 
        String menu_title = entity.getMenu_title();
        if (menu_title != null) {
            stmt.bindString(2, menu_title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's columns begin: with offset 3, the id
        // is read from column 3 and the title from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MainMenu readEntity(Cursor cursor, int offset) {
        MainMenu entity = new MainMenu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // main_menu_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // menu_title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MainMenu entity, int offset) {
        // Overwrites both fields of an existing instance, including setting them to null, instead
        // of allocating a new object.
        entity.setMain_menu_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenu_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MainMenu entity, long rowId) {
        // Storing the insert's row id in the entity lets later update or delete calls find the
        // same row.
        entity.setMain_menu_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MainMenu entity) {
        if(entity != null) {
            return entity.getMain_menu_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MainMenu entity) {
        // Unlike getKey, this does not check for a null entity and throws NullPointerException if
        // given one.
        return entity.getMain_menu_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing rows of this table may be updated in place.
        return true;
    }
    
}
