/*
 * Adds integer columns to SERVICES and ITEM__COMMENT, and a video type column only when it is
 * missing. It then creates two tables and records the Comment_Categories entity in ENTITY__LIST.
 * Last, it rewrites the stored Priority of fifteen already-listed entities. Entity names come from
 * EnumConstant.entityPriorityEnum constant names, and priorities come from each constant's
 * getId(), read when the migration runs. Any statement that throws stops runMigration, and the
 * steps after it do not run.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_Template_VideosDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.db.ServicesDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV21 implements Migration {

    @Override
    public Integer getVersion() {
        return 21;
    }

    @Override
    public void runMigration(Database db) {
        // Existing SERVICES and ITEM__COMMENT rows get 0 in these new columns.
        db.execSQL("ALTER TABLE " + "SERVICES" + " ADD COLUMN " + ServicesDao.Properties.Service_type.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT" + " ADD COLUMN " + Item_CommentDao.Properties.Category_app_id.columnName + " INTEGER DEFAULT 0");
        // The guard keeps ADD COLUMN from failing on a column SQLite already has. The unbraced if
        // covers only the next statement. Unlike the other columns, existing video rows get 1
        // here, not 0.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "INSPECTION__TEMPLATE__VIDEOS", Inspection_Template_VideosDao.Properties.Video_type.columnName))
            db.execSQL("ALTER TABLE " + "INSPECTION__TEMPLATE__VIDEOS" + " ADD COLUMN " + Inspection_Template_VideosDao.Properties.Video_type.columnName + " INTEGER DEFAULT 1");
        // Both tables are created with ifNotExists false, so a database already holding either one
        // makes this throw before the entity list is touched.
        Radon_AppointmentsDao.createTable(db, false);
        Comment_CategoriesDao.createTable(db, false);
        // Insertion comes first, so the new row starts with the priority its constant currently
        // has. The updates then bring the older rows into line with the same enum.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);
    }

    /**
     * Inserts by position, so the VALUES list must match ENTITY__LIST's column count and order,
     * which is four values here. Concatenating the Java null yields the SQL keyword NULL for the
     * first column. The name is quoted from name(), which, being a Java identifier, contains no
     * quote to escape. Nothing checks for an existing Comment_Categories row first.
     */
    private void insertOfflineTablesInEntityList(Database db){
        db.execSQL("INSERT INTO " + "ENTITY__LIST" + " VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Comment_Categories.name() + "'," + EnumConstant.entityPriorityEnum.Comment_Categories.getId() + ",0);");
    }

    /**
     * Each statement sets Priority to a constant's getId() on the row whose Entity_name equals
     * that constant's name(). A name with no matching row updates zero rows without error. For
     * example, if Item_Comment's getId() were 12 in the running build, the Item_Comment row would
     * get 12, whatever value an earlier build stored.
     */
    private void updateOfflineTablesInEntityList(Database db){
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
        // This is the last of the fifteen names realigned here. Entities not listed, such as
        // Brand, keep their stored Priority until MigrationV22 rewrites it.
        db.execSQL("UPDATE " + "ENTITY__LIST" + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'");
    }
}
