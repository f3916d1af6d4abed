/*
 * Adds nine integer columns across six tables with raw ALTER TABLE statements, run in the order
 * written on the greenDAO Database. Column names come from the generated Properties constants, but
 * table names are string literals, so both must match the generated schema. Only the
 * TEMPLATE__PRIORITY column is added after an existence check. Every other statement assumes its
 * column is still absent.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Template_PriorityDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;
import com.developer.homeinspecttech.dao.db.Template_SummaryDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV19 implements Migration {

    @Override
    public Integer getVersion() {
        return 19;
    }

    @Override
    public void runMigration(Database db) {
        // DEFAULT 0 makes SQLite fill every existing row with 0 instead of NULL, so rows created
        // before the upgrade read back as 0 in each new column.
        db.execSQL("ALTER TABLE " + "INSPECTION" + " ADD COLUMN " + InspectionDao.Properties.Parent_inspection_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "INSPECTION__TEMPLATES" + " ADD COLUMN " + Inspection_TemplatesDao.Properties.Reinspect_main_inspection_template_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "TEMPLATE__SUMMARY" + " ADD COLUMN " + Template_SummaryDao.Properties.Sort_order.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "TEMPLATE__SUMMARY" + " ADD COLUMN " + Template_SummaryDao.Properties.Reinspect_main_template_summary_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "TEMPLATE__SECTION__ITEM" + " ADD COLUMN " + Template_Section_ItemDao.Properties.Reinspect_main_template_section_item_id.columnName + " INTEGER DEFAULT 0");
        // ITEM__COMMENT takes three separate statements because SQLite's ALTER TABLE adds one
        // column per statement.
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT" + " ADD COLUMN " + Item_CommentDao.Properties.Reinspect_main_comment_id.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT" + " ADD COLUMN " + Item_CommentDao.Properties.Reinspect_comment_status.columnName + " INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE " + "ITEM__COMMENT" + " ADD COLUMN " + Item_CommentDao.Properties.Is_defect_status_skipped.columnName + " INTEGER DEFAULT 0");
        // SQLite rejects ADD COLUMN for a column that already exists, and the exception would end
        // the migration. This column is therefore added only when columnDoesNotExistInTable
        // reports it missing, so a table that already has it passes through unchanged.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "TEMPLATE__PRIORITY", Template_PriorityDao.Properties.Reinspect_main_template_priority_id.columnName)) {
            db.execSQL("ALTER TABLE " + "TEMPLATE__PRIORITY" + " ADD COLUMN " + Template_PriorityDao.Properties.Reinspect_main_template_priority_id.columnName + " INTEGER DEFAULT 0");
        }
    }

}
