/*
 * Upgrades the schema for version 37 by adding four integer columns to the material categories
 * table. Each defaults to 0, so existing categories read 0 in all four.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV37 implements Migration {

    @Override
    public Integer getVersion() {
        return 37;
    }

    @Override
    public void runMigration(Database db) {

        // These additions are unguarded, and SQLite rejects adding a column that already exists,
        // so each must be absent when this step runs. Each column needs its own statement because
        // ALTER TABLE adds only one at a time.
        db.execSQL("ALTER TABLE " + Material_CategoriesDao.TABLENAME
                + " ADD COLUMN " + Material_CategoriesDao.Properties.Duplicate_reference_id.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Material_CategoriesDao.TABLENAME
                + " ADD COLUMN " + Material_CategoriesDao.Properties.Duplicate_reference_app_id.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Material_CategoriesDao.TABLENAME
                + " ADD COLUMN " + Material_CategoriesDao.Properties.Parent_associated_material_id.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Material_CategoriesDao.TABLENAME
                + " ADD COLUMN " + Material_CategoriesDao.Properties.Is_main_material.columnName + " INTEGER" + " DEFAULT 0");
    }
}
