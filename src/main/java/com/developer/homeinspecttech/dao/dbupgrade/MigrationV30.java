/*
 * Upgrades the greenDAO-managed SQLite schema for version 30. runMigration adds four integer flag
 * columns that default to 0 and creates three recommendation tables. It then edits Entity_List:
 * first it inserts one row for the new Item_Comment_Recommendation entity, then it rewrites the
 * priority of eleven existing entity rows. Every statement runs in order on the Database passed
 * in, and none is guarded, so each added column and each created table must be absent beforehand.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.entityPriorityEnum;
import com.developer.homeinspecttech.dao.db.AgentDao;
import com.developer.homeinspecttech.dao.db.CustomerDao;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_RecommendationDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation_MasterDao;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.dao.db.Template_RecommendationDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV30 implements Migration {

    /**
     * Identifies this step by the number 30.
     */
    @Override
    public Integer getVersion() {
        return 30;
    }

    @Override
    public void runMigration(Database db) {

        // DEFAULT 0 makes SQLite fill the new column with 0 for every existing row, so old rows
        // read 0 rather than NULL.
        db.execSQL("ALTER TABLE " + Section_Item_StatusDao.TABLENAME
                + " ADD COLUMN " + Section_Item_StatusDao.Properties.Is_inspected_type.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Inspection_TemplatesDao.TABLENAME
                + " ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_recommendation.columnName + " INTEGER" + " DEFAULT 0");

        // Customer and Agent each get a column from a property named Allow_report, both defaulting
        // to 0.
        db.execSQL("ALTER TABLE " + CustomerDao.TABLENAME
                + " ADD COLUMN " + CustomerDao.Properties.Allow_report.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + AgentDao.TABLENAME
                + " ADD COLUMN " + AgentDao.Properties.Allow_report.columnName + " INTEGER" + " DEFAULT 0");

        // Passing false as ifNotExists emits CREATE TABLE without IF NOT EXISTS, so each of these
        // three calls throws if its table is already present.
        Template_RecommendationDao.createTable(db, false);
        Item_Comment_RecommendationDao.createTable(db, false);
        Item_Comment_Recommendation_MasterDao.createTable(db, false);

        // Inserting before updating leaves the new row as inserted, because none of the update
        // statements matches the Item_Comment_Recommendation name.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);
    }

    /**
     * The VALUES list is positional, so it must follow Entity_List's column order: a null first
     * value, the enum constant's name as quoted text, its id, and 0 last. Concatenating the Java
     * null into the string writes the SQL keyword null.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Item_Comment_Recommendation.name() + "',"
                + entityPriorityEnum.Item_Comment_Recommendation.getId() + ",0);");
    }

    /**
     * Realigns the stored Priority of existing entity rows with the ids now defined in
     * entityPriorityEnum. Each statement matches a row by its entity name text, so a name with no
     * matching row updates nothing and raises no error. For example, the Section_Media row's
     * Priority becomes Section_Media.getId().
     */
    private void updateOfflineTablesInEntityList(Database db) {

        // The enum name is quoted directly into the SQL, which holds up because Java enum constant
        // names cannot contain a single quote.
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Item_Comment_Contractor.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Comment_Contractor.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Item_Comment_Diy_Information.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Comment_Diy_Information.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Item_Comment_Industry_Pricing.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Comment_Industry_Pricing.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Section_Item_Appliances.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Section_Item_Appliances.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Section_Item_Appliances_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Section_Item_Appliances_Media.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Section_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Section_Media.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Template_Questions.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Template_Questions.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Inspection_Template_Videos.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Inspection_Template_Videos.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Item_Form_Controls.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Form_Controls.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Item_Form_Controls_Media.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Item_Form_Controls_Media.name() + "'");
        db.execSQL("UPDATE " + Entity_ListDao.TABLENAME + " SET " + Entity_ListDao.Properties.Priority.columnName + " = " + entityPriorityEnum.Template_Section_Chart.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + entityPriorityEnum.Template_Section_Chart.name() + "'");
    }
}
