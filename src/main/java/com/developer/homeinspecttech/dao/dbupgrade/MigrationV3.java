/*
 * Moves the schema to version 3 by appending columns to the item comment media, section media,
 * item comment and item comment master tables. No ALTER checks for an existing column, and SQLite
 * rejects a duplicate ADD COLUMN, so this step can run only once per database.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MediaDao;
import com.developer.homeinspecttech.dao.db.Section_MediaDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV3 implements Migration
{
    @Override
    public Integer getVersion() {
        return 3;
    }

    @Override
    public void runMigration(Database database)
    {
        // These integer columns default to 0, so every existing row reads 0 for both section media
        // ids and the used count.
        database.execSQL("ALTER TABLE ITEM__COMMENT__MEDIA ADD COLUMN " + Item_Comment_MediaDao.Properties.Section_media_id.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE ITEM__COMMENT__MEDIA ADD COLUMN " + Item_Comment_MediaDao.Properties.Section_media_app_id.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SECTION__MEDIA ADD COLUMN " + Section_MediaDao.Properties.Used_count.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Is_bookmark.columnName + " INTEGER DEFAULT 0");

        // The text label columns have no default and read NULL in existing master and comment
        // rows.
        database.execSQL("ALTER TABLE ITEM__COMMENT__MASTER ADD COLUMN " + Item_Comment_MasterDao.Properties.Media_labels2.columnName + " TEXT");
        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " + Item_CommentDao.Properties.Media_labels2.columnName + " TEXT");
    }
}
