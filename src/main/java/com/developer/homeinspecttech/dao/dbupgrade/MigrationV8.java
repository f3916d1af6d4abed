/*
 * Upgrades the schema to version 8. It adds three helper text columns to INSPECTION__TEMPLATES, a
 * Location column to three media tables and Serial_number to SECTION__ITEM__APPLIANCES, all as
 * TEXT with no default. It then updates ENTITY__LIST and creates the Section_Item_Appliances_Media
 * table.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media_MasterDao;
import com.developer.homeinspecttech.dao.db.Section_Item_AppliancesDao;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_MediaDao;
import com.developer.homeinspecttech.dao.db.Section_MediaDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV8 implements Migration {
    @Override
    public Integer getVersion() {
        return 8;
    }

    @Override
    public void runMigration(Database db) {
        // With no DEFAULT, existing template rows hold NULL in each of these three columns, not an
        // empty string.
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Helper_text_collection1.columnName + " TEXT");
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Helper_text_collection2.columnName + " TEXT");
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Helper_text_collection3.columnName + " TEXT");

        // The same Location column is added to the master comment media table and, in the next two
        // statements, to the comment media and section media tables. Existing rows in all three
        // read NULL.
        db.execSQL("ALTER TABLE ITEM__COMMENT__MEDIA__MASTER ADD COLUMN " + Item_Comment_Media_MasterDao.Properties.Location.columnName + " TEXT");

        db.execSQL("ALTER TABLE ITEM__COMMENT__MEDIA ADD COLUMN " + Item_Comment_MediaDao.Properties.Location.columnName + " TEXT");

        db.execSQL("ALTER TABLE SECTION__MEDIA ADD COLUMN " + Section_MediaDao.Properties.Location.columnName + " TEXT");

        // Existing appliance rows read NULL for Serial_number until the app writes a value.
        db.execSQL("ALTER TABLE SECTION__ITEM__APPLIANCES ADD COLUMN " + Section_Item_AppliancesDao.Properties.Serial_number.columnName + " TEXT");
        // The entity row for Section_Item_Appliances_Media is inserted before its table exists.
        // Both steps are plain SQL in the same run, so the insert does not depend on that table.
        manageOfflineTablesInEntityList(db);

        // Passing false produces a plain CREATE TABLE, which fails if
        // Section_Item_Appliances_Media already exists.
        Section_Item_Appliances_MediaDao.createTable(db, false);
    }

    /**
     * Inserts one new ENTITY__LIST row and then sets Priority for three existing entries, matching
     * each by its enum name().
     */
    private void manageOfflineTablesInEntityList(Database db) {
        // Concatenating the null reference produces VALUES
        // (null,'Section_Item_Appliances_Media',<getId()>,0). The four values are positional and
        // must follow ENTITY__LIST's column order.
        db.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.name() + "',"
                + EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media.getId() + ",0);");
        // This update and the two below change only rows whose entity name matches. If a name has
        // no row, that statement does nothing and the rest still run.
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
