/*
 * Creates the Inspector_Expenses_Media table for version 48 through its DAO's createTable, without
 * an IF NOT EXISTS guard.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspector_Expenses_MediaDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV48 implements Migration {
    @Override
    public Integer getVersion() {
        return 48;
    }

    @Override
    public void runMigration(Database db) {
        Inspector_Expenses_MediaDao.createTable(db, false);
    }
}
