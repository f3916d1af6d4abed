/*
 * Reports version 42 and adds three INTEGER flags to INSPECTION__TEMPLATES, each defaulting to 0.
 * It then adds Operation_type to COPIED__MEDIA only when that table lacks it. The three template
 * columns are added unconditionally, so they must not already exist.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_MediaDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV42 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 42;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_delete_associated_comment_on_item_status_unselect.columnName +
                " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_comment_media_raw_in_section_storage.columnName +
                " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_exclude_summaries_from_unanswered_when_ps_link_enable.columnName +
                " INTEGER DEFAULT 0");

        // Existing copied media rows receive the Copy enum id as their operation type. The column
        // check lets this step be skipped when the column is already present.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "COPIED__MEDIA", Copied_MediaDao.Properties.Operation_type.columnName))
        {
            database.execSQL("ALTER TABLE COPIED__MEDIA ADD COLUMN " +
                    Copied_MediaDao.Properties.Operation_type.columnName +
                    " INTEGER DEFAULT " + EnumConstant.CommentOperationTypeEnum.Copy.getId());
        }
    }
}
