/*
 * Moves the schema to version 15 by adding nullable text columns: three helper-text columns on
 * TEMPLATE__SECTION and a Location column on both ITEM__COMMENT__MASTER and ITEM__COMMENT.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV15 implements Migration
{

    @Override
    public Integer getVersion()
    {
        return 15;
    }

    @Override
    public void runMigration(Database db)
    {
        //Write here all changes that you want to perform in database schema for this version

        db.execSQL( "ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Helper_text_collection1.columnName + " TEXT");
        db.execSQL( "ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Helper_text_collection2.columnName + " TEXT");
        db.execSQL( "ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Helper_text_collection3.columnName + " TEXT");
        // The same Location column lands in both comment tables. Neither ALTER has an existence
        // check, so a table already holding the column makes SQLite throw, and the upgrade
        // transaction rolls back.
        db.execSQL( "ALTER TABLE ITEM__COMMENT__MASTER ADD COLUMN " + Item_Comment_MasterDao.Properties.Location.columnName + " TEXT");
        db.execSQL( "ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Location.columnName + " TEXT");
    }
}
