/*
 * Moves the schema to version 25 by adding two integer flags defaulting to 1 and a text report id
 * to the templates table. It also adds a priority level column to the template priority table, but
 * only when that column is missing.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Template_PriorityDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV25 implements Migration
{
    @Override
    public Integer getVersion() {
        return 25;
    }

    @Override
    public void runMigration(Database database)
    {
        // DEFAULT 1 makes every template already stored read these two flags as set, unlike most
        // added columns in these migrations, which default to 0.
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_media_in_unanswered.columnName + " INTEGER DEFAULT 1");
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_priority_in_unanswered.columnName + " INTEGER DEFAULT 1");
        // No default is given, so existing templates get NULL for this column.
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Report_id.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "TEMPLATE__PRIORITY", Template_PriorityDao.Properties.Priority_level.columnName))
            database.execSQL("ALTER TABLE TEMPLATE__PRIORITY ADD COLUMN " + Template_PriorityDao.Properties.Priority_level.columnName + " INTEGER DEFAULT 0");
    }
}
