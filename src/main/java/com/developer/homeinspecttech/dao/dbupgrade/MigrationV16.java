/*
 * Moves the schema to version 16. It adds integer columns defaulting to 0 on ITEM__COMMENT,
 * CUSTOMER, AGENT and INSPECTION. It creates the table behind Template_Section_ChartDao and adds
 * that entity's ENTITY__LIST row.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.AgentDao;
import com.developer.homeinspecttech.dao.db.CustomerDao;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ChartDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV16 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 16;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        db.execSQL( "ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_include_in_library.columnName + " INTEGER DEFAULT 0");
        // Customer and agent get the same type-id column, and both start at 0 for rows already
        // stored.
        db.execSQL( "ALTER TABLE CUSTOMER ADD COLUMN " + CustomerDao.Properties.Customer_agent_type_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE AGENT ADD COLUMN " + AgentDao.Properties.Customer_agent_type_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE INSPECTION ADD COLUMN " + InspectionDao.Properties.Is_insurance_carrier.columnName + " INTEGER DEFAULT 0");

        // A plain CREATE TABLE, as in V13, so an existing table throws here.
        Template_Section_ChartDao.createTable(db, false);
        insertOfflineTablesInEntityList(db);

    }
    /**
     * The row uses the same four-value positional layout as V13: NULL, the constant's name, its
     * getId(), then 0.
     */
    private void insertOfflineTablesInEntityList(Database db)
    {
        db.execSQL( "INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'," + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() + ",0);");
    }
}
