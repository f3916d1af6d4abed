package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Copied_MediaDao;

import org.greenrobot.greendao.database.Database;

/**
 * Creates the table that records media copied into a template.
 */
public class MigrationV9 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 9;
    }

    @Override
    public void runMigration(Database database)
    {
        // The current DAO layout is created, so step 42, which adds a column here, checks for it
        // first.
        Copied_MediaDao.createTable(database, false);
    }
}
