/*
 * Moves the schema to version 17. It adds template-priority columns to the two comment tables,
 * creates the table behind Template_PriorityDao and registers it in ENTITY__LIST. It then rewrites
 * the Priority column of twenty older ENTITY__LIST rows. Both private helpers touch only
 * ENTITY__LIST, and they build their SQL from EnumConstant.entityPriorityEnum by pairing each
 * constant's name() with its getId().
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Template_PriorityDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV17 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 17;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        db.execSQL( "ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Template_priority_id.columnName + " INTEGER DEFAULT 0");
        // ITEM__COMMENT gets both Template_priority_id and Template_priority_app_id, while
        // ITEM__COMMENT__MASTER below gets only the id. All three columns start at 0 on existing
        // rows.
        db.execSQL( "ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Template_priority_app_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE ITEM__COMMENT__MASTER ADD COLUMN " + Item_Comment_MasterDao.Properties.Template_priority_id.columnName + " INTEGER DEFAULT 0");

        // Passing false emits a plain CREATE TABLE, so a database already holding this table
        // throws, and the open helper's transaction undoes the whole upgrade.
        Template_PriorityDao.createTable(db, false);
        // The new row is written before the updates. Its priority already comes from getId(), so
        // Template_Priority needs no entry in the update list.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);

    }
    /**
     * Same four-value positional insert as V13 and V16. The quoted name() sits where the update
     * below matches Entity_name.
     */
    private void insertOfflineTablesInEntityList(Database db)
    {
        db.execSQL( "INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Template_Priority.name() + "'," + EnumConstant.entityPriorityEnum.Template_Priority.getId() + ",0);");
    }

    /**
     * Each statement sets Priority to a constant's getId() on the row whose Entity_name equals its
     * name(). For Template_Section it runs UPDATE ENTITY__LIST SET <priority column> =
     * Template_Section.getId() WHERE <name column> = 'Template_Section'. The id is read from the
     * compiled enum at run time, so the values written are whatever the installed build's enum
     * holds, not a fixed version-17 snapshot.
     */
    private void updateOfflineTablesInEntityList(Database db)
    {
        // A name with no matching row updates nothing and raises no error. If a name appears in
        // several rows, all of them get the new priority.
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Item.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Item.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Material_Categories.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Material_Categories.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Material_Options.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Material_Options.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Status.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Status.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Master.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Media.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Summary.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Media.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Questions.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Questions.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'");
        // These two statements match the rows V13 inserts. When the chain started at version 12 or
        // lower, V13 has already run by this point in the fall-through.
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls.name() + "'");
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name() + "'");
        // Template_Section_Chart's row comes from V16, which runs just before this step whenever
        // the upgrade started at version 15 or lower.
        db.execSQL( "UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'");

    }
}
