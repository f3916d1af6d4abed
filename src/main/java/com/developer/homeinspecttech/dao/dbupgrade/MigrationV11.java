package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Material_OptionsDao;

import org.greenrobot.greendao.database.Database;

/**
 * Adds the selected flag of material options. Existing options get 0, meaning not selected.
 */
public class MigrationV11 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 11;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Is_set.columnName + " INTEGER DEFAULT 0");
    }
}
