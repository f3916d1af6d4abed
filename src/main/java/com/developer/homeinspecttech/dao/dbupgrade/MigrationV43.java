/*
 * Reports version 43 and adds Desc and Is_display_in_report to MATERIAL__CATEGORIES, and
 * System_item_parent_id and Is_duplicate_possible to TEMPLATE__SECTION__ITEM. None of these
 * additions is checked against the schema, so each column must not yet exist.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV43 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 43;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " +
                Material_CategoriesDao.Properties.Desc.columnName + " TEXT");

        // Default 1, so categories present before the upgrade have this flag set. The TEXT columns
        // have no default and read NULL.
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " +
                Material_CategoriesDao.Properties.Is_display_in_report.columnName + " INTEGER DEFAULT 1");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.System_item_parent_id.columnName + " TEXT");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.Is_duplicate_possible.columnName + " INTEGER DEFAULT 0");
    }
}
