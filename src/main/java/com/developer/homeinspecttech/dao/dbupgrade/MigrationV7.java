/*
 * Upgrades the schema to version 7. It adds Sort_order to material categories and options and
 * Is_modified to ITEM__COMMENT__MASTER, then rebuilds ITEM__COMMENT__MASTER from the column list
 * in createTable: rows are copied into TEMP, the original table is dropped, and TEMP is renamed to
 * take its place. It then adds Original_app_id to ITEM__COMMENT, registers Item_Comment_Master in
 * ENTITY__LIST and rewrites the Priority of ten other entries. The tempTableName field ties
 * createTable and the copy, drop and rename steps to one table name, and Logger.e records each
 * step.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.orhanobut.logger.Logger;

import org.greenrobot.greendao.database.Database;

public class MigrationV7 implements Migration {
    /**
     * createTable and runMigration both read this field, so the table that is created, filled and
     * renamed is the same one. Because runMigration calls createTable(db, false), a leftover table
     * named TEMP makes CREATE TABLE fail.
     */
    private final String tempTableName = "TEMP";

    @Override
    public Integer getVersion() {
        return 7;
    }

    @Override
    public void runMigration(Database db) {
        Logger.e("migration version " + 7);
        // Existing material category and option rows get Sort_order 0.
        db.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Sort_order.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Sort_order.columnName + " INTEGER DEFAULT 0");
        // This column has to be added before the rebuild. TEMP ends with IS_MODIFIED, and the
        // positional copy needs the source table to end with the same column.
        db.execSQL("ALTER TABLE ITEM__COMMENT__MASTER ADD COLUMN " + Item_Comment_MasterDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");
        Logger.e("add Is_modified in Item_Comment_Master table");

        // Rebuild ITEM__COMMENT__MASTER by copying its rows through a temp table
        createTable(db, false);
        Logger.e("create temp table for copying ITEM__COMMENT__MASTER tables data");
        // SELECT * maps columns by position, not by name. The copy therefore depends on
        // ITEM__COMMENT__MASTER having TEMP's 26 columns in the same order, from _id through
        // IS_MODIFIED, including the _id values.
        db.execSQL("INSERT INTO " + tempTableName + " SELECT * FROM ITEM__COMMENT__MASTER");
        Logger.e("copy ITEM__COMMENT__MASTER tables data in temp table");
        // The drop comes only after the copy. Reversing the two steps would lose every row of
        // ITEM__COMMENT__MASTER.
        db.execSQL("DROP TABLE ITEM__COMMENT__MASTER");
        Logger.e("drop ITEM__COMMENT__MASTER tables");
        // After the rename, the rebuilt table carries TEMP's column definitions, and the name TEMP
        // is free again.
        db.execSQL("ALTER TABLE " + tempTableName + " RENAME TO ITEM__COMMENT__MASTER");
        Logger.e("rename temp table to ITEM__COMMENT__MASTER tables");

        // This runs after the rebuild and changes only ITEM__COMMENT. Existing comments read 0 in
        // this column until it is set.
        db.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Original_app_id.columnName + " INTEGER DEFAULT 0");
        Logger.e("add Original_app_id(ITEM__COMMENT__MASTER app id) in Item_Comment table");

        // Registers Item_Comment_Master first, then rewrites the priorities of ten other entity
        // rows.
        insertOfflineTablesInEntityList(db);
        updateOfflineTablesInEntityList(db);
    }

    /**
     * Creates tempTableName with 26 columns. When ifNotExists is true, IF NOT EXISTS is added and
     * an existing table is left alone; when it is false, SQLite rejects the statement if the table
     * exists. Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes it the rowid: copied rows
     * keep their _id, and any later insert without an _id gets a value larger than every _id used
     * so far.
     */
    public void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + tempTableName +
                "(\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ITEM_COMMENT_ID\" INTEGER," +
                "\"ORIGINAL_ID\" INTEGER," +
                "\"TITLE\" TEXT," +
                "\"COMMENT_TEXT\" TEXT," +
                "\"AUTO_ADD\" INTEGER," +
                "\"CREATE_DATE\" TEXT," +
                "\"CREATED_BY\" INTEGER," +
                "\"LAST_UPDATE_DATE\" TEXT," +
                "\"LAST_UPDATED_BY\" INTEGER," +
                "\"OPTION_ID\" INTEGER," +
                "\"COMPANY_ID\" INTEGER," +
                "\"PARENT_ID\" INTEGER," +
                "\"MASTER_TEMPLATE_ID\" INTEGER," +
                "\"IS_DELETED\" INTEGER," +
                "\"FORMATING_COMMENT_TEXT\" TEXT," +
                "\"REVIEW_NOTES\" TEXT," +
                "\"MEDIA_LABELS\" TEXT," +
                "\"MEDIA_LABELS2\" TEXT," +
                "\"CATEGORY_ID\" INTEGER," +
                "\"PRIORITY\" INTEGER," +
                "\"INDEX_NUMBER\" INTEGER," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"SORT_ORDER\" INTEGER," +
                "\"IS_FAVOURITE\" INTEGER," +
                "\"IS_MODIFIED\" INTEGER);");
    }

    /**
     * For example, this builds INSERT INTO ENTITY__LIST VALUES
     * (null,'Item_Comment_Master',<getId()>,0);, where concatenating the null reference produces
     * the SQL literal null. The four positional values must match ENTITY__LIST's column order.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        db.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Item_Comment_Master.name() + "',"
                + EnumConstant.entityPriorityEnum.Item_Comment_Master.getId() + ",0);");
    }

    /**
     * Sets Priority for ten entities, matching each row by its enum name() and taking the value
     * from getId(). An entity name with no row changes nothing. Each statement touches only the
     * rows with its own name, so the order of these updates does not matter.
     */
    private void updateOfflineTablesInEntityList(Database db) {
        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Media.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Media.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Summary.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Summary.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Contractor.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Diy_Information.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Item_Comment_Industry_Pricing.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Section_Item_Appliances.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Item_Appliances.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Section_Media.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Section_Media.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Template_Questions.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Template_Questions.name() + "'");

        db.execSQL("UPDATE ENTITY__LIST SET " + Entity_ListDao.Properties.Priority.columnName + " = "
                + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() +
                " WHERE " + Entity_ListDao.Properties.Entity_name.columnName + " = '" + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'");
    }
}
