/*
 * Adds columns to SERVICES, CUSTOMER and AGENT, then creates the Reinspect_Item_Comment table.
 * Nothing checks whether a column or the table already exists.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.AgentDao;
import com.developer.homeinspecttech.dao.db.CustomerDao;
import com.developer.homeinspecttech.dao.db.Reinspect_Item_CommentDao;
import com.developer.homeinspecttech.dao.db.ServicesDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV20 implements Migration {

    @Override
    public Integer getVersion() {
        return 20;
    }

    @Override
    public void runMigration(Database db) {
        db.execSQL("ALTER TABLE " + "SERVICES" + " ADD COLUMN " + ServicesDao.Properties.Service_shortname.columnName + " TEXT");
        // CUSTOMER and AGENT receive the same pair of columns. The TEXT column starts as NULL on
        // existing rows, and Is_system starts at 0.
        db.execSQL("ALTER TABLE " + "CUSTOMER" + " ADD COLUMN " + CustomerDao.Properties.Customer_agent_type_name.columnName + " TEXT");
        db.execSQL("ALTER TABLE " + "CUSTOMER" + " ADD COLUMN " + CustomerDao.Properties.Is_system.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "AGENT" + " ADD COLUMN " + AgentDao.Properties.Customer_agent_type_name.columnName + " TEXT");
        db.execSQL("ALTER TABLE " + "AGENT" + " ADD COLUMN " + AgentDao.Properties.Is_system.columnName + " INTEGER DEFAULT 0");
        // With false, greenDAO issues a plain CREATE TABLE without IF NOT EXISTS, so this throws
        // if the table is already present.
        Reinspect_Item_CommentDao.createTable(db, false);
    }

}
