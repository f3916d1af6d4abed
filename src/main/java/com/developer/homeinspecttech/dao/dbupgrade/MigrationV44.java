/*
 * Reports version 44 and adds Is_display_in_edit_report, defaulting to 1, to both
 * ITEM__COMMENT__MASTER and ITEM__COMMENT.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV44 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 44;
    }

    @Override
    public void runMigration(Database database)
    {
        // Only the master table column is guarded by a schema check. The ITEM__COMMENT column
        // below is added unconditionally, so it must be absent.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(database, "ITEM__COMMENT__MASTER", Item_Comment_MasterDao.Properties.Is_display_in_edit_report.columnName))
        {
            database.execSQL("ALTER TABLE ITEM__COMMENT__MASTER ADD COLUMN " +
                    Item_Comment_MasterDao.Properties.Is_display_in_edit_report.columnName + " INTEGER DEFAULT 1");
        }

        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Is_display_in_edit_report.columnName + " INTEGER DEFAULT 1");
    }
}
