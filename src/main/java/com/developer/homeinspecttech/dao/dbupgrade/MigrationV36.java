/*
 * Upgrades the schema for version 36 and rewrites one stored preference. runMigration adds four
 * columns, each only when DataTypeUtil reports it missing. It then creates the global text
 * selected options table and inserts Entity_List rows for two entities. Last, it rewrites the
 * DefaultReplacementType preference, the one step that does not use the Database handle.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.ReplaceTextTypeEnum;
import com.developer.homeinspecttech.constant.EnumConstant.entityPriorityEnum;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_OptionsDao;
import com.developer.homeinspecttech.dao.db.Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_MasterDao;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import org.greenrobot.greendao.database.Database;

public class MigrationV36 implements Migration {

    @Override
    public Integer getVersion() {
        return 36;
    }

    @Override
    public void runMigration(Database db) {

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Material_Item_Comment_MasterDao.TABLENAME, Material_Item_Comment_MasterDao.Properties.Item_comment_app_id.columnName))
            db.execSQL("ALTER TABLE " + Material_Item_Comment_MasterDao.TABLENAME
                    + " ADD COLUMN " + Material_Item_Comment_MasterDao.Properties.Item_comment_app_id.columnName + " INTEGER" + " DEFAULT 0");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Material_Item_Comment_MasterDao.TABLENAME, Material_Item_Comment_MasterDao.Properties.Is_modified.columnName))
            db.execSQL("ALTER TABLE " + Material_Item_Comment_MasterDao.TABLENAME
                    + " ADD COLUMN " + Material_Item_Comment_MasterDao.Properties.Is_modified.columnName + " INTEGER" + " DEFAULT 0");

        // TEXT with no default, so existing appointments hold NULL for the note.
        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Radon_AppointmentsDao.TABLENAME, Radon_AppointmentsDao.Properties.Radon_complete_note.columnName))
            db.execSQL("ALTER TABLE " + Radon_AppointmentsDao.TABLENAME
                    + " ADD COLUMN " + Radon_AppointmentsDao.Properties.Radon_complete_note.columnName + " TEXT");

        if (DataTypeUtil.getInstance().columnDoesNotExistInTable(db, Item_Comment_MasterDao.TABLENAME, Item_Comment_MasterDao.Properties.Category_sort_order.columnName))
            db.execSQL("ALTER TABLE " + Item_Comment_MasterDao.TABLENAME
                    + " ADD COLUMN " + Item_Comment_MasterDao.Properties.Category_sort_order.columnName + " INTEGER" + " DEFAULT 0");

        // Unlike the guarded columns, this table is created with ifNotExists false, so it must not
        // exist yet.
        Item_Comment_Global_Text_Selected_OptionsDao.createTable(db, false);

        insertOfflineTablesInEntityList(db);

        // Called last, so a database statement that throws above leaves the preference unchanged.
        manageDefaultReplacementTypePreferenceValue();
    }

    /**
     * Positional inserts of null, the quoted enum name, the enum id and 0: one row for
     * Item_Comment_Global_Text_Selected_Options and one for Material_Item_Comment_Master.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.name() + "',"
                + entityPriorityEnum.Item_Comment_Global_Text_Selected_Options.getId() + ",0);");
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Material_Item_Comment_Master.name() + "',"
                + entityPriorityEnum.Material_Item_Comment_Master.getId() + ",0);");
    }

    // Maps the old stored value 1 to FullSentence; anything else becomes Number
    private void manageDefaultReplacementTypePreferenceValue() {
        SharedPreference sharedPreference = SharedPreference.getInstance();
        // For example, a stored 1 is replaced by FullSentence's id, while a stored 0 or 2 is
        // replaced by Number's id.
        if(SharedPreference.getInstance().getIntInPref("DefaultReplacementType") == 1){
            sharedPreference.setIntInPref("DefaultReplacementType", ReplaceTextTypeEnum.FullSentence.getId());
        } else {
            sharedPreference.setIntInPref("DefaultReplacementType", ReplaceTextTypeEnum.Number.getId());
        }
    }
}
