/*
 * Upgrades the app's existing greenDAO SQLite database by chaining one migration class per schema
 * version. Android calls onUpgrade when the stored version is lower than the helper's version, and
 * the switch runs every later MigrationVn in ascending order against one Database handle. Each
 * migration object is created, used once and dropped; getVersion is not read here.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import android.content.Context;

import com.developer.homeinspecttech.dao.db.DaoMaster;
import com.orhanobut.logger.Logger;

import org.greenrobot.greendao.database.Database;

/**
 * Table creation for a new database file comes from DaoMaster.OpenHelper; this class only defines
 * how an existing file is altered in place.
 */
public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper
{

    /**
     * Passes the database file name up to the open helper, which opens or creates the file when it
     * is first requested.
     */
    public DatabaseUpgradeHelper(Context context, String name)
    {
        super(context, name);
    }


    /**
     * Only oldVersion picks the entry point; newVersion is logged but never checked, so every
     * matched case ends at MigrationV48. For oldVersion 45, cases 45, 46 and 47 run MigrationV46,
     * V47 and V48 in turn, while a value outside 1 to 47 matches no case and nothing runs.
     * SQLiteOpenHelper runs this inside a transaction, so an exception in any step rolls back all
     * earlier steps and keeps the stored version.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion)
    {
        // Logs, for example, "Update DB-Schema to version: 45->48".
        Logger.e("Update DB-Schema to version: " + oldVersion + "->" + newVersion);
        // Cases fall through so every migration after the old version runs in order
        switch (oldVersion)
        {
            case 1:
                new MigrationV2().runMigration(db);
            case 2:
                new MigrationV3().runMigration(db);
            case 3:
                new MigrationV4().runMigration(db);
            case 4:
                new MigrationV5().runMigration(db);
            case 5:
                new MigrationV6().runMigration(db);
            case 6:
                new MigrationV7().runMigration(db);
            case 7:
                new MigrationV8().runMigration(db);
            case 8:
                new MigrationV9().runMigration(db);
            case 9:
                new MigrationV10().runMigration(db);
            case 10:
                new MigrationV11().runMigration(db);
            case 11:
                new MigrationV12().runMigration(db);
            case 12:
                new MigrationV13().runMigration(db);
            case 13:
                new MigrationV14().runMigration(db);
            case 14:
                new MigrationV15().runMigration(db);
            case 15:
                new MigrationV16().runMigration(db);
            case 16:
                new MigrationV17().runMigration(db);
            case 17:
                new MigrationV18().runMigration(db);
            case 18:
                new MigrationV19().runMigration(db);
            case 19:
                new MigrationV20().runMigration(db);
            case 20:
                new MigrationV21().runMigration(db);
            case 21:
                new MigrationV22().runMigration(db);
            case 22:
                new MigrationV23().runMigration(db);
            case 23:
                new MigrationV24().runMigration(db);
            case 24:
                new MigrationV25().runMigration(db);
            case 25:
                new MigrationV26().runMigration(db);
            case 26:
                new MigrationV27().runMigration(db);
            case 27:
                new MigrationV28().runMigration(db);
            case 28:
                new MigrationV29().runMigration(db);
            case 29:
                new MigrationV30().runMigration(db);
            case 30:
                new MigrationV31().runMigration(db);
            case 31:
                new MigrationV32().runMigration(db);
            case 32:
                new MigrationV33().runMigration(db);
            case 33:
                new MigrationV34().runMigration(db);
            case 34:
                new MigrationV35().runMigration(db);
            case 35:
                new MigrationV36().runMigration(db);
            case 36:
                new MigrationV37().runMigration(db);
            case 37:
                new MigrationV38().runMigration(db);
            case 38:
                new MigrationV39().runMigration(db);
            case 39:
                new MigrationV40().runMigration(db);
            case 40:
                new MigrationV41().runMigration(db);
            case 41:
                new MigrationV42().runMigration(db);
            case 42:
                new MigrationV43().runMigration(db);
            case 43:
                new MigrationV44().runMigration(db);
            case 44:
                new MigrationV45().runMigration(db);
            case 45:
                new MigrationV46().runMigration(db);
            case 46:
                new MigrationV47().runMigration(db);
            case 47:
                new MigrationV48().runMigration(db);
                // A new step goes in as case 48 after this call, with the break moved below it;
                // otherwise upgrades from older versions never reach the new case.
                break;
        }
    }
}
