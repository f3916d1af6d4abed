/*
 * Upgrades the schema to version 47. It adds two INSPECTION__TEMPLATES columns and adds
 * App_unique_id to ITEM__FORM__CONTROLS__MEDIA only when that column is missing. It then creates
 * two new tables through their generated DAOs and finally writes a preference value outside the
 * database.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_MediaDao;
import com.developer.homeinspecttech.dao.db.Item_Tips_MediaDao;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_CommentsDao;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV47 implements Migration {
    @Override
    public Integer getVersion() {
        return 47;
    }

    @Override
    public void runMigration(Database db) {
        // DEFAULT 1 sets this flag to 1 on templates that already exist, unlike the column below,
        // which defaults to 0.
        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_include_section_name_as_comment_location.columnName + " INTEGER DEFAULT 1");

        db.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Is_complete_without_publish.columnName + " INTEGER DEFAULT 0");

        // Only add the column when it is not already present
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, "ITEM__FORM__CONTROLS__MEDIA", Item_Form_Controls_MediaDao.Properties.App_unique_id.columnName)) {
            db.execSQL("ALTER TABLE ITEM__FORM__CONTROLS__MEDIA ADD COLUMN " +
                    Item_Form_Controls_MediaDao.Properties.App_unique_id.columnName + " TEXT");
        }

        // Passing false produces a plain CREATE TABLE, so each call fails if its table already
        // exists.
        Item_Tips_MediaDao.createTable(db, false);
        Remove_Room_Item_CommentsDao.createTable(db, false);

        // Stores 0 under this key in app preferences. This is not a change to the database schema.
        SharedPreference.getInstance().setIntInPref("IsSearchCommentWithMatchedExactWords", 0);
    }
}
