package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;

import org.greenrobot.greendao.database.Database;

/**
 * Adds the modified and skip flags of material categories. Existing rows get 0.
 */
public class MigrationV10 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 10;
    }

    @Override
    public void runMigration(Database database)
    {
        // Added in this order after SORT_ORDER (step 7), which is the column order MigrationV26
        // copies MATERIAL__CATEGORIES by.
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Is_skipped.columnName + " INTEGER DEFAULT 0");
    }
}
