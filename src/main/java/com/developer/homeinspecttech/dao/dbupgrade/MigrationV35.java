/*
 * Upgrades the schema for version 35. It adds one unguarded flag column to inspection templates
 * and two guarded integer columns to the copied template comment table. The guards let the step
 * pass when either comment column is already present, but the template column must be absent.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.CommentFromTypeEnum;
import com.developer.homeinspecttech.dao.db.Copied_Template_CommentDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV35 implements Migration {

    @Override
    public Integer getVersion() {
        return 35;
    }

    @Override
    public void runMigration(Database db) {

        db.execSQL("ALTER TABLE " + Inspection_TemplatesDao.TABLENAME
                + " ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_associate_item_name_inside_comment_title.columnName + " INTEGER" + " DEFAULT 0");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Copied_Template_CommentDao.TABLENAME, Copied_Template_CommentDao.Properties.Item_comment_master_id.columnName))
            db.execSQL("ALTER TABLE " + Copied_Template_CommentDao.TABLENAME
                    + " ADD COLUMN " + Copied_Template_CommentDao.Properties.Item_comment_master_id.columnName + " INTEGER" + " DEFAULT 0");

        // Rows that predate this column get the id of CommentFromTypeEnum.ItemComment, so existing
        // comments are stored with the ItemComment type.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Copied_Template_CommentDao.TABLENAME, Copied_Template_CommentDao.Properties.Comment_from_type.columnName))
            db.execSQL("ALTER TABLE " + Copied_Template_CommentDao.TABLENAME
                    + " ADD COLUMN " + Copied_Template_CommentDao.Properties.Comment_from_type.columnName + " INTEGER" + " DEFAULT " + CommentFromTypeEnum.ItemComment.getId());
    }
}
