/*
 * Upgrades the schema to version 46 with raw SQL on a greenDAO Database. It adds seven INTEGER
 * flag columns with DEFAULT 0 to the template, item comment and appliance tables, and adds the
 * check-in latitude and longitude REAL columns to TIME__CLOCK__TASK only where each is missing. It
 * finishes with ENTITY__LIST: first one new row, then Priority rewrites for eleven existing rows.
 * Column names come from the generated DAO Properties, so the SQL uses the same names the DAOs
 * read and write.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Section_Item_AppliancesDao;
import com.developer.homeinspecttech.dao.db.Time_Clock_TaskDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

/**
 * Holds no state. The seven unguarded ADD COLUMN statements require those columns to be absent,
 * because SQLite rejects a duplicate column name and execSQL then throws.
 */
public class MigrationV46 implements Migration {
    @Override
    public Integer getVersion() {
        return 46;
    }

    @Override
    public void runMigration(Database db) {
        // DEFAULT 0 gives every template row that already exists a 0 in the new column instead of
        // NULL, and the next two statements do the same.
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_included_model_number_and_serial_number_in_unanswered.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_included_comment_global_replacement_text_in_unanswered.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_included_recommendation_in_unanswered.columnName + " INTEGER DEFAULT 0");

        // Existing item comment rows also read 0 in both new columns until the app writes them.
        db.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Is_comment_global_replacement_text_skipped.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Is_recommendation_skipped.columnName + " INTEGER DEFAULT 0");

        db.execSQL("ALTER TABLE SECTION__ITEM__APPLIANCES ADD COLUMN " +
                Section_Item_AppliancesDao.Properties.Is_model_skipped.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE SECTION__ITEM__APPLIANCES ADD COLUMN " +
                Section_Item_AppliancesDao.Properties.Is_serial_number_skipped.columnName + " INTEGER DEFAULT 0");

        // Only add the location columns when they are not already present
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "TIME__CLOCK__TASK", Time_Clock_TaskDao.Properties.Check_in_latitude.columnName)) {
            // Checking first keeps the migration from throwing on a table that already has the
            // column, because SQLite refuses a second column with the same name.
            db.execSQL("ALTER TABLE TIME__CLOCK__TASK ADD COLUMN " +
                    Time_Clock_TaskDao.Properties.Check_in_latitude.columnName + " REAL DEFAULT 0");
        }

        // The longitude check is separate from the latitude check, so a table that already has
        // latitude but not longitude still gets longitude added here.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "TIME__CLOCK__TASK", Time_Clock_TaskDao.Properties.Check_in_longitude.columnName)) {
            db.execSQL("ALTER TABLE TIME__CLOCK__TASK ADD COLUMN " +
                    Time_Clock_TaskDao.Properties.Check_in_longitude.columnName + " REAL DEFAULT 0");
        }

        // The insert runs before the updates. The two steps touch different entity names, so
        // neither affects the other's rows.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);
    }

    /**
     * Registers Template_Question_Options as a new ENTITY__LIST row.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        // Java concatenation turns the null reference into the text null, giving INSERT INTO
        // ENTITY__LIST VALUES (null,'Template_Question_Options',<getId()>,0);. The VALUES list is
        // positional, so it depends on ENTITY__LIST having exactly four columns in this order.
        db.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Template_Question_Options.name() + "',"
                + EnumConstant.entityPriorityEnum.Template_Question_Options.getId() + ",0);");
    }

    /**
     * Sets Priority for eleven existing entities to the value their enum constant returns from
     * getId(), matching each row by Entity_name. If no row has that name, the UPDATE matches
     * nothing and the table is left unchanged.
     */
    private void updateOfflineTablesInEntityList(Database db) {
        // The priority is written as a bare number and the name as a quoted string. For example,
        // if getId() returned 12, this would run UPDATE ENTITY__LIST SET <Priority> = 12 WHERE
        // <Entity_name> = 'Inspection_Template_Videos'.
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Form_Controls.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Form_Controls_Media.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Template_Section_Chart.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Section_Chart.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Radon_Appointments.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Radon_Appointments.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Radon_Appointment_Media.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Radon_Appointment_Media.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Time_Clock_Task.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Time_Clock_Task.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Template_Documents.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Documents.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Template_Global_Text_Options.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Global_Text_Options.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name() + "'");

        // Each statement changes only the rows that carry its own entity name, so the order of
        // these updates does not change the result.
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.name() + "'");
    }
}
