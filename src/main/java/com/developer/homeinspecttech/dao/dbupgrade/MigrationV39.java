/*
 * Reports version 39 and changes the global text option tables. It adds
 * Template_global_text_option_app_id to the selected options table when absent and adds
 * IS_MODIFIED to TEMPLATE__GLOBAL__TEXT__OPTIONS. It then copies that table into a new TEMP table,
 * drops the original and renames TEMP to the original name. That order is required, since the copy
 * needs both tables and the rename needs the old name to be free. Finally it adds an ENTITY__LIST
 * row for the options table and sets the priority of two other entities to their enum ids.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_OptionsDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

class MigrationV39 implements Migration
{
    /**
     * Used by the copy and rename steps, but createTable writes TEMP literally, so the two must be
     * changed together.
     */
    private final String tempTableName = "TEMP";

    @Override
    public Integer getVersion()
    {
        return 39;
    }

    @Override
    public void runMigration(Database database)
    {
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS", Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_app_id.columnName))
        {
            database.execSQL("ALTER TABLE ITEM__COMMENT__GLOBAL__TEXT__SELECTED__OPTIONS ADD COLUMN " +
                    Item_Comment_Global_Text_Selected_OptionsDao.Properties.Template_global_text_option_app_id.columnName + " INTEGER DEFAULT 0");
        }

        // Adding IS_MODIFIED before the copy gives the original table a value for TEMP's last
        // column; SELECT * maps columns by position, not by name.
        database.execSQL("ALTER TABLE TEMPLATE__GLOBAL__TEXT__OPTIONS ADD COLUMN " +
                Template_Global_Text_OptionsDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");

        // Rebuild the options table through a temporary copy with the new column layout
        createTable(database, false);
        database.execSQL("INSERT INTO " + tempTableName + " SELECT * FROM TEMPLATE__GLOBAL__TEXT__OPTIONS");
        database.execSQL("DROP TABLE TEMPLATE__GLOBAL__TEXT__OPTIONS");
        database.execSQL("ALTER TABLE " + tempTableName + " RENAME TO TEMPLATE__GLOBAL__TEXT__OPTIONS");

        insertOfflineTablesInEntityList(database);
        updateOfflineTablesInEntityList(database);
    }

    /**
     * With ifNotExists false the plain CREATE TABLE fails if a TEMP table already exists; true
     * adds IF NOT EXISTS.
     */
    public void createTable(Database db, boolean ifNotExists)
    {
        String createPrefix = "CREATE TABLE ";
        String ifNotExistsClause;
        if (ifNotExists)
            ifNotExistsClause = "IF NOT EXISTS ";
        else
            ifNotExistsClause = "";
        db.execSQL(createPrefix + ifNotExistsClause + "TEMP(\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEMPLATE_GLOBAL_TEXT_OPTION_ID\" INTEGER,\"TEMPLATE_GLOBAL_TEXT_ID\" INTEGER,\"TEMPLATE_ID\" INTEGER,\"COMPANY_ID\" INTEGER,\"OPTION_TEXT\" " + "TEXT" + ",\"CREATE_DATE\" " + "TEXT" + ",\"CREATED_BY\" INTEGER,\"UPDATE_DATE\" " + "TEXT" + ",\"UPDATED_BY\" INTEGER,\"IS_DELETED\" INTEGER,\"IS_MODIFIED\" INTEGER);");
    }

    private void insertOfflineTablesInEntityList(Database database)
    {
        // Java renders the null operand as the text null, so the row reads
        // (null,'Template_Global_Text_Options',<enum id>,0), with values matched to ENTITY__LIST
        // columns by position.
        database.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" +
                EnumConstant.entityPriorityEnum.Template_Global_Text_Options.name() + "'," + EnumConstant.entityPriorityEnum.Template_Global_Text_Options.getId() + "," + 0 + ");");
    }

    private void updateOfflineTablesInEntityList(Database database)
    {
        // Each update stores the enum's current getId() as the priority, matching the row by the
        // enum constant's name.
        database.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " +
                EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" +
                EnumConstant.entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name() + "'");

        database.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = " +
                EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.getId() + " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" +
                EnumConstant.entityPriorityEnum.Material_Item_Comment_Master.name() + "'");
    }
}
