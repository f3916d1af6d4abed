/*
 * Reports version 38 and adds columns to the expense, time clock task, inspection template,
 * template section item and material item comment master tables. runMigration issues each ALTER
 * TABLE in turn on the given greenDAO Database, taking column names from the generated DAO
 * Properties so the SQL follows the entity definitions. Three additions are guarded by a live
 * schema check and the other four run unconditionally, so those four columns must not already
 * exist.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Inspector_ExpenseDao;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;
import com.developer.homeinspecttech.dao.db.Time_Clock_TaskDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV38 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 38;
    }

    @Override
    public void runMigration(Database database)
    {
        // SQLite fills a new column with its DEFAULT for every existing row, so expenses stored
        // before this step read an inspection id of 0; the TEXT column added next has no default
        // and reads NULL.
        database.execSQL("ALTER TABLE INSPECTOR__EXPENSE ADD COLUMN " +
                Inspector_ExpenseDao.Properties.Inspection_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE INSPECTOR__EXPENSE ADD COLUMN " +
                Inspector_ExpenseDao.Properties.Inspection_no.columnName + " TEXT");

        // SQLite rejects ADD COLUMN for a name the table already has, so each guarded step looks
        // at the current schema first and is skipped when the column is present.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "TIME__CLOCK__TASK", Time_Clock_TaskDao.Properties.Inspection_id.columnName))
        {
            database.execSQL("ALTER TABLE TIME__CLOCK__TASK ADD COLUMN " +
                    Time_Clock_TaskDao.Properties.Inspection_id.columnName + " INTEGER DEFAULT 0");
        }

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "TIME__CLOCK__TASK", Time_Clock_TaskDao.Properties.Inspection_no.columnName))
        {
            database.execSQL("ALTER TABLE TIME__CLOCK__TASK ADD COLUMN " +
                    Time_Clock_TaskDao.Properties.Inspection_no.columnName + " TEXT");
        }

        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_delete_associated_comment_on_material_option_unselect.columnName +
                " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.Duplicate_reference_id.columnName +
                " INTEGER DEFAULT 0");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "MATERIAL__ITEM__COMMENT__MASTER", Material_Item_Comment_MasterDao.Properties.Material_category_app_id.columnName))
        {
            database.execSQL("ALTER TABLE MATERIAL__ITEM__COMMENT__MASTER ADD COLUMN " +
                    Material_Item_Comment_MasterDao.Properties.Material_category_app_id.columnName + " INTEGER DEFAULT 0");
        }
    }
}
