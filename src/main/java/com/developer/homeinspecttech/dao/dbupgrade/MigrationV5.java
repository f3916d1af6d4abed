package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Copied_Template_CommentDao;

import org.greenrobot.greendao.database.Database;

/**
 * Creates the table that records comments copied into a template.
 */
public class MigrationV5 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 5;
    }

    @Override
    public void runMigration(Database database)
    {
        // The current DAO layout is created, so the later steps that add columns here (34 and 35)
        // check for them first.
        Copied_Template_CommentDao.createTable(database, false);
    }
}
