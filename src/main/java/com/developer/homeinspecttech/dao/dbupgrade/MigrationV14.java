/*
 * Moves the schema to version 14 by adding two integer flags, default 0, to ITEM__FORM__CONTROLS,
 * each only when the column is missing.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Item_Form_ControlsDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV14 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 14;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "ITEM__FORM__CONTROLS", Item_Form_ControlsDao.Properties.Is_skipped.columnName))
            db.execSQL( "ALTER TABLE ITEM__FORM__CONTROLS ADD COLUMN " + Item_Form_ControlsDao.Properties.Is_skipped.columnName + " INTEGER DEFAULT 0");

        // SQLite rejects ADD COLUMN for a name already present. V13 builds this table from the
        // current Item_Form_ControlsDao definition, which already holds these properties, so
        // without the check the upgrade would throw.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "ITEM__FORM__CONTROLS", Item_Form_ControlsDao.Properties.Is_media_label_skipped.columnName))
            db.execSQL( "ALTER TABLE ITEM__FORM__CONTROLS ADD COLUMN " + Item_Form_ControlsDao.Properties.Is_media_label_skipped.columnName + " INTEGER DEFAULT 0");
    }
}
