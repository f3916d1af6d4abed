/*
 * Upgrades the schema for version 31 by adding an integer flag column to the inspection templates
 * table and a fee column to the paid invoices table, then creating the Priority_Summary table.
 * Nothing is checked beforehand, so both columns and the table must be absent.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_Paid_InvoicesDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Priority_SummaryDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV31 implements Migration {

    @Override
    public Integer getVersion() {
        return 31;
    }

    @Override
    public void runMigration(Database db) {

        db.execSQL("ALTER TABLE " + Inspection_TemplatesDao.TABLENAME
                + " ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_priority_summary_link.columnName + " INTEGER" + " DEFAULT 0");

        // Declared REAL so fractional amounts fit; existing invoices get 0.
        db.execSQL("ALTER TABLE " + Inspection_Paid_InvoicesDao.TABLENAME
                + " ADD COLUMN " + Inspection_Paid_InvoicesDao.Properties.Convenience_fees.columnName + " REAL" + " DEFAULT 0");

        Priority_SummaryDao.createTable(db, false);
    }
}
