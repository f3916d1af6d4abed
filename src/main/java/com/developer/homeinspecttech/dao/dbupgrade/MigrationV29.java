/*
 * Moves the schema to version 29 by adding a text unique id column to three media tables and an
 * external flag and link to the templates table. Only the material categories media ALTER is
 * guarded by a column check.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Material_Categories_MediaDao;
import com.developer.homeinspecttech.dao.db.Section_MediaDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV29 implements Migration
{
    @Override
    public Integer getVersion() {
        return 29;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE ITEM__COMMENT__MEDIA ADD COLUMN " + Item_Comment_MediaDao.Properties.App_unique_id.columnName + " TEXT");
        database.execSQL("ALTER TABLE SECTION__MEDIA ADD COLUMN " + Section_MediaDao.Properties.App_unique_id.columnName + " TEXT");

        // MigrationV26 creates this table through its DAO's createTable, so the column may already
        // be present. The check skips the ALTER in that case instead of letting SQLite reject a
        // duplicate column.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "MATERIAL__CATEGORIES__MEDIA", Material_Categories_MediaDao.Properties.App_unique_id.columnName))
            database.execSQL("ALTER TABLE MATERIAL__CATEGORIES__MEDIA ADD COLUMN " + Material_Categories_MediaDao.Properties.App_unique_id.columnName + " TEXT");

        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_external.columnName + " INTEGER DEFAULT 0");
        // The text columns have no default, so existing rows read NULL, while Is_external reads 0.
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.External_link.columnName + " TEXT");
    }
}
