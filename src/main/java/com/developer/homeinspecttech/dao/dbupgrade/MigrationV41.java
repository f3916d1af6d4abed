/*
 * Reports version 41 and adds the INTEGER column Is_media_location_used_as_comment_location to
 * INSPECTION__TEMPLATES, which existing rows receive as 0 through its DEFAULT.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV41 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 41;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_media_location_used_as_comment_location.columnName +
                " INTEGER DEFAULT 0");
    }
}
