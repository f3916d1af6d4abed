/*
 * Reports version 45 and adds three INTEGER columns defaulting to 0:
 * Is_included_comment_description_in_unanswered on INSPECTION__TEMPLATES, and
 * Is_description_skipped and Sort_order on ITEM__COMMENT.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV45 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 45;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_included_comment_description_in_unanswered.columnName +
                " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Is_description_skipped.columnName + " INTEGER DEFAULT 0");

        // Every existing comment gets a sort order of 0, so all rows present before the upgrade
        // tie on this column.
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Sort_order.columnName + " INTEGER DEFAULT 0");
    }
}
