/*
 * Adds six integer flag columns for schema step 6, which getVersion reports, two to
 * TEMPLATE__SECTION__ITEM and four to ITEM__COMMENT, one ALTER TABLE statement per column. Each
 * column name is read from the generated DAO's Properties, so the SQL stays in line with what that
 * DAO maps.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;

import org.greenrobot.greendao.database.Database;

/**
 * Adds the skip flags of section items and comments. Existing rows get 0, meaning not skipped.
 */
public class MigrationV6 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 6;
    }

    @Override
    public void runMigration(Database database)
    {
        // Each statement fails if its column already exists, so running this step twice on the
        // same database throws on this first one.
        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " + Template_Section_ItemDao.Properties.Is_skipped.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " + Template_Section_ItemDao.Properties.Is_comment_skipped.columnName + " INTEGER DEFAULT 0");

        // ITEM__COMMENT must already exist when this step runs, or these four statements fail.
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_media_skipped.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_media_label_skipped.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_priority_skipped.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_summary_skipped.columnName + " INTEGER DEFAULT 0");
    }
}
