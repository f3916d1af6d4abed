/*
 * Adds Sort_order and Is_favourite to ITEM__COMMENT__MASTER and Is_refund to
 * INSPECTION__PAID__INVOICES, all as INTEGER columns, with no existence checks.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_Paid_InvoicesDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;

import org.greenrobot.greendao.database.Database;

class MigrationV2 implements Migration {

    @Override
    public Integer getVersion() {
        return 2;
    }

    @Override
    public void runMigration(Database db) {
        // Sort_order has no DEFAULT, so rows already present hold NULL in it, while the two
        // columns added below start at 0.
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT__MASTER" + " ADD COLUMN " + Item_Comment_MasterDao.Properties.Sort_order.columnName + " INTEGER");
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT__MASTER" + " ADD COLUMN " + Item_Comment_MasterDao.Properties.Is_favourite.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "INSPECTION__PAID__INVOICES" + " ADD COLUMN " + Inspection_Paid_InvoicesDao.Properties.Is_refund.columnName + " INTEGER DEFAULT 0");
    }

}
