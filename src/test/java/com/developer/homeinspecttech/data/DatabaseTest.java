/*
 * Checks the database in two ways. freshInstallCreatesEveryTable opens the app's DatabaseManager
 * and looks up each DAO's table in sqlite_master. The upgrade test first learns what the
 * migrations add by running DatabaseUpgradeHelper.onUpgrade through a recording proxy. It then
 * builds a version-2 file by removing those tables and columns from the current schema and opens
 * it through the helper, so the real upgrade runs. Finally it checks the schema version, every
 * recorded table and column, two kept rows, and a DAO insert and load.
 */
package com.developer.homeinspecttech.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.developer.homeinspecttech.AppTestBase;
import com.developer.homeinspecttech.dao.db.DaoMaster;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.dbupgrade.DatabaseUpgradeHelper;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A fresh install has every table; an old database is brought to the current schema by DatabaseUpgradeHelper (MigrationV3 ... V48). */
public class DatabaseTest extends AppTestBase {

    /**
     * For example, ALTER TABLE "INSPECTION__TEMPLATES" ADD COLUMN "IS_MODIFIED" gives
     * INSPECTION__TEMPLATES as group 1 and IS_MODIFIED as group 2; the quotes are optional.
     */
    private static final Pattern ADD_COLUMN = Pattern.compile("ALTER TABLE\\s+\"?(\\w+)\"?\\s+ADD COLUMN\\s+\"?(\\w+)\"?", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the optional IF NOT EXISTS, so the table name is group 2.
     */
    private static final Pattern CREATE_TABLE = Pattern.compile("CREATE TABLE\\s+(IF NOT EXISTS\\s+)?\"?(\\w+)\"?", Pattern.CASE_INSENSITIVE);

    /**
     * Which tables and columns the migrations after a version add: the migrations are run through
     * the helper on a current-schema database whose execSQL only records ALTER/CREATE statements
     * and whose column checks find no column.
     */
    private static void recordAdditions(Context context, int oldVersion, Set<String> tables, List<String[]> columns) {
        // A null path gives an in-memory database, which is discarded on close.
        SQLiteDatabase scratch = SQLiteDatabase.create(null);
        StandardDatabase real = new StandardDatabase(scratch);
        // All current tables exist, so any reads and copies the migrations make find their tables.
        DaoMaster.createAllTables(real, false);
        Database recording = (Database) Proxy.newProxyInstance(Database.class.getClassLoader(), new Class<?>[]{Database.class}, (p, m, args) -> {
            if (m.getName().equals("execSQL")) {
                String sql = (String) args[0];
                Matcher add = ADD_COLUMN.matcher(sql), create = CREATE_TABLE.matcher(sql);
                // ADD COLUMN is tested first; a statement that matches neither pattern is dropped
                // without being recorded.
                if (add.find()) columns.add(new String[]{add.group(1), add.group(2)});
                else if (create.find()) tables.add(create.group(2));
                // Returns without running the statement, so the scratch schema never changes.
                return null;
            }
            if (m.getName().equals("rawQuery") && ((String) args[0]).startsWith("PRAGMA table_info")) {
                // A table that doesn't exist gives an empty cursor, so every column check reads as
                // missing.
                return scratch.rawQuery("PRAGMA table_info(\"NO_TABLE\")", null); // guarded ADD COLUMNs are recorded too
            }
            try {
                // Other calls, such as queries and transactions, go to the real database.
                return m.invoke(real, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so the migration code sees the original
                // exception.
                throw e.getCause();
            }
        });
        // The null name matters only for opening, and here the helper is used just for onUpgrade,
        // which runs every migration from oldVersion up to the current version.
        new DatabaseUpgradeHelper(context, null).onUpgrade(recording, oldVersion, DaoMaster.SCHEMA_VERSION);
        scratch.close();
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) if (column.equalsIgnoreCase(c.getString(c.getColumnIndexOrThrow("name")))) return true;
        }
        return false;
    }

    @Test
    public void oldVersionDatabaseIsUpgradedAndKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        int oldVersion = 2;
        Set<String> tables = new LinkedHashSet<>();
        List<String[]> columns = new ArrayList<>();
        recordAdditions(context, oldVersion, tables, columns);
        assertTrue("V28 adds INSPECTION__TEMPLATES.IS_MODIFIED",
                columns.stream().anyMatch(c -> c[0].equals("INSPECTION__TEMPLATES") && c[1].equals("IS_MODIFIED")));

        // The version-2 database: the current tables without what V3..V48 add, and rows that are kept.
        SQLiteDatabase old = context.openOrCreateDatabase("OldVersionDB", Context.MODE_PRIVATE, null);
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        // Tables that the migrations create are dropped whole.
        for (String t : tables) old.execSQL("DROP TABLE IF EXISTS \"" + t + "\"");
        // Reverse order drops the latest added columns first; hasColumn skips a column that went
        // with a dropped table or was recorded twice.
        for (int i = columns.size() - 1; i >= 0; i--) {
            String[] c = columns.get(i);
            if (hasColumn(old, c[0], c[1])) old.execSQL("ALTER TABLE \"" + c[0] + "\" DROP COLUMN \"" + c[1] + "\"");
        }
        // Inserts rows using only columns that a version-2 table keeps; these rows must survive
        // the upgrade.
        old.execSQL("INSERT INTO INSPECTION__TEMPLATES (INSPECTION_TEMPLATE_ID, INSPECTION_ID) VALUES (801, 701)");
        old.execSQL("INSERT INTO ITEM__COMMENT__MASTER (ITEM_COMMENT_ID, TITLE) VALUES (901, 'Roof leak')");
        // Version 2 makes the helper run the migrations from V3 on when the file is opened.
        old.setVersion(oldVersion);
        old.close();

        DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(context, "OldVersionDB");
        // Opening for writing runs onUpgrade from version 2 to SCHEMA_VERSION.
        Database upgraded = helper.getWritableDb();
        SQLiteDatabase raw = (SQLiteDatabase) upgraded.getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, raw.getVersion());
        // Every recorded table except one named TEMP must exist after the upgrade.
        for (String t : tables) if (!t.equals("TEMP")) {
            try (Cursor c = raw.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{t})) {
                assertTrue("table " + t, c.moveToFirst());
            }
        }
        for (String[] c : columns) assertTrue(c[0] + "." + c[1], hasColumn(raw, c[0], c[1]));
        try (Cursor c = raw.rawQuery("SELECT INSPECTION_ID, IS_MODIFIED FROM INSPECTION__TEMPLATES WHERE INSPECTION_TEMPLATE_ID = 801", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(701, c.getLong(0));
            // IS_MODIFIED, added by a migration, must read 0 for the old row.
            assertEquals(0, c.getInt(1));
        }
        try (Cursor c = raw.rawQuery("SELECT TITLE, IS_MODIFIED FROM ITEM__COMMENT__MASTER WHERE ITEM_COMMENT_ID = 901", null)) {
            assertTrue("V7 copies the comment masters into the rebuilt table", c.moveToFirst());
            assertEquals("Roof leak", c.getString(0));
            // The copied row must also read 0 in the added IS_MODIFIED column.
            assertEquals(0, c.getInt(1));
        }

        // The DAOs write and read on the upgraded database.
        DaoSession session = new DaoMaster(upgraded).newSession();
        Time_Clock_Task task = new Time_Clock_Task();
        task.setDescription("Inspection");
        task.setIs_modified(1);
        long id = session.getTime_Clock_TaskDao().insert(task);
        // Clearing the session's cache makes load read the row back from the database instead of
        // returning the cached object.
        session.clear();
        assertEquals("Inspection", session.getTime_Clock_TaskDao().load(id).getDescription());
        helper.close();
    }

    @Test
    public void freshInstallCreatesEveryTable() {
        DatabaseManager manager = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase raw = (SQLiteDatabase) manager.daoSession.getDatabase().getRawDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, raw.getVersion());
        // Checks one table per DAO in the session, so a new entity is covered without changing the
        // test.
        for (AbstractDao<?, ?> dao : manager.daoSession.getAllDaos()) {
            try (Cursor c = raw.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{dao.getTablename()})) {
                assertTrue("table " + dao.getTablename(), c.moveToFirst());
            }
        }
    }
}
