/*
 * Creates the Property_Images table, registers Property_Images in ENTITY__LIST, then resets the
 * Priority of twenty-five already-listed entities to their current enum ids. It uses the same
 * pattern as MigrationV21: one positional INSERT followed by one UPDATE per entity name. The
 * update list holds all fifteen names MigrationV21 updates plus ten more, so afterwards every one
 * of those rows matches the enum of the running build. Both migrations read getId() at run time,
 * so a database upgraded through both gets identical values written twice for the shared names.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Property_ImagesDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV22 implements Migration {

    @Override
    public Integer getVersion() {
        return 22;
    }

    @Override
    public void runMigration(Database db) {
        // ifNotExists is false, so an existing table for this entity makes createTable throw
        // before any ENTITY__LIST row is written.
        Property_ImagesDao.createTable(db, false);
        // Property_Images is inserted with its current getId() and does not appear in the update
        // list below, because the inserted value already matches the enum.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);
    }

    /**
     * Uses the same four-value positional layout as MigrationV21, with a NULL first column and 0
     * last. Nothing checks for an existing Property_Images row, so a second run adds another row
     * unless the table's constraints reject it.
     */
    private void insertOfflineTablesInEntityList(Database db){
        db.execSQL("INSERT INTO " + "ENTITY__LIST" + " VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Property_Images.name() + "'," + EnumConstant.entityPriorityEnum.Property_Images.getId() + ",0);");
    }

    /**
     * The order of these statements does not change the result. Each one touches only the row with
     * its own name and writes a value that depends on no other row. Taking every priority from one
     * enum keeps the stored values consistent with one another, whatever they were before.
     */
    private void updateOfflineTablesInEntityList(Database db){
        // Brand is rewritten here for the first time among these migrations. Its row takes Brand's
        // getId() from the running build.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Brand.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Brand.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Inspection_Templates.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Templates.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Summary.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Summary.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Priority.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Priority.name() + "'");
        // Template_Section and Template_Section_Item are matched separately. Each WHERE compares
        // the whole stored name, so a shared prefix never lets one statement touch the other's
        // row.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Item.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Item.name() + "'");
        // Each WHERE compares Entity_name with the full constant name, so a stored name must equal
        // name() exactly to be updated. A differently spelled row keeps its old priority without
        // any error.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Material_Categories.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Material_Categories.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Material_Options.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Material_Options.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Status.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Status.name() + "'");
        // MigrationV21 inserted Comment_Categories with the id of the build that ran it. Updating
        // it here replaces that value with the current id, which differs only if the enum changed
        // between those builds.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Comment_Categories.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Comment_Categories.name() + "'");
        // From here to the end, the fifteen statements repeat MigrationV21's list in the same
        // order.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Master.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Media.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Summary.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Section_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Media.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Questions.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Questions.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls.name() + "'");
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name() + "'");
        // Template_Section_Chart closes the list. Any entity not named here or in the insert keeps
        // whatever Priority it already holds.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'");
    }
}
