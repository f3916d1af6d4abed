/*
 * Moves the schema to version 12 by adding four columns to SECTION__ITEM__STATUS: three integer
 * flags that start at 0 on existing rows and a text colour column. Column names come from the
 * generated DAO properties, so they match what greenDAO reads and writes.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV12 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 12;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        db.execSQL( "ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Is_exclude_type_status.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Is_defect_type_status.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Is_not_inspect_present_type_status.columnName + " INTEGER DEFAULT 0");
        // There is no DEFAULT here, so rows already present read this column as NULL.
        db.execSQL( "ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Color_code.columnName + " TEXT");
    }
}
