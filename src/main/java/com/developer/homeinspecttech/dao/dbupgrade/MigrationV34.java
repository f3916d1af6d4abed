/*
 * Upgrades the schema for version 34 by adding the Parent_id and Operation_type columns to the
 * copied template comment table. Each column is added only if DataTypeUtil reports it missing, so
 * the step also passes on a database that already has either column.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.CommentOperationTypeEnum;
import com.developer.homeinspecttech.dao.db.Copied_Template_CommentDao;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV34 implements Migration {

    @Override
    public Integer getVersion() {
        return 34;
    }

    @Override
    public void runMigration(Database db) {

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Copied_Template_CommentDao.TABLENAME, Copied_Template_CommentDao.Properties.Parent_id.columnName))
            db.execSQL("ALTER TABLE " + Copied_Template_CommentDao.TABLENAME
                    + " ADD COLUMN " + Copied_Template_CommentDao.Properties.Parent_id.columnName + " INTEGER" + " DEFAULT 0");

        // Existing comments default to the id of CommentOperationTypeEnum.Copy rather than 0.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Copied_Template_CommentDao.TABLENAME, Copied_Template_CommentDao.Properties.Operation_type.columnName))
            db.execSQL("ALTER TABLE " + Copied_Template_CommentDao.TABLENAME
                    + " ADD COLUMN " + Copied_Template_CommentDao.Properties.Operation_type.columnName + " INTEGER" + " DEFAULT " + CommentOperationTypeEnum.Copy.getId());
    }
}
