package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Template_HeadingDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;

import org.greenrobot.greendao.database.Database;

/**
 * Adds the section media skip flag and excluded columns of template sections, and creates the
 * template heading table.
 */
public class MigrationV18 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 18;
    }

    @Override
    public void runMigration(Database database)
    {
        // Existing sections get 0 for the flag and null for the excluded column list.
        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Is_section_media_skipped.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Ex_section_columns.columnName + " TEXT");

        // Without IF NOT EXISTS, this fails if the table is already present.
        Template_HeadingDao.createTable(database, false);
    }
}
