/*
 * Moves the schema to version 13 in three steps. It adds columns to TEMPLATE__SECTION,
 * INSPECTION__TEMPLATES and MATERIAL__OPTIONS. It creates three tables through their generated
 * DAOs, then adds ENTITY__LIST rows for the two form-control entities.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_Form_ControlsDao;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_MediaDao;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV13 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 13;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        db.execSQL( "ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Color_code.columnName + " TEXT");
        // Unlike the other added flags, this one defaults to 1, so existing templates start with
        // it set.
        db.execSQL( "ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_media_label_in_unanswered.columnName + " INTEGER DEFAULT 1");
        db.execSQL( "ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Parent_material_option_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL( "ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Standard_type.columnName + " INTEGER DEFAULT 0");

        // The false argument makes greenDAO emit a plain CREATE TABLE, so a table that already
        // exists throws and aborts the upgrade.
        Material_Item_Comment_MasterDao.createTable(db, false);
        Item_Form_ControlsDao.createTable(db, false);
        Item_Form_Controls_MediaDao.createTable(db, false);
        insertOfflineTablesInEntityList(db);

    }

    /**
     * Positional inserts of four values: the text null (read by SQL as NULL), the enum constant's
     * name in quotes, its getId(), and 0. They rely on ENTITY__LIST keeping exactly four columns
     * in that order.
     */
    private void insertOfflineTablesInEntityList(Database db)
    {
        db.execSQL( "INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Item_Form_Controls.name() + "'," + EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() + ",0);");
        db.execSQL( "INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name() + "'," + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() + ",0);");
    }
}
