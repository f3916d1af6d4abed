package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.dao.db.Section_Item_StatusDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;

import org.greenrobot.greendao.database.Database;

/**
 * Adds the modified flags of templates, sections, item statuses and material options, and the
 * library flags of materials. Existing rows get 0 in each.
 */
public class MigrationV28 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 28;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " + Template_SectionDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SECTION__ITEM__STATUS ADD COLUMN " + Section_Item_StatusDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Is_modified.columnName + " INTEGER DEFAULT 0");

        // MigrationV26 rebuilt MATERIAL__CATEGORIES without this column, so it is added after it.
        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " + Material_CategoriesDao.Properties.Is_include_in_library.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " + Material_OptionsDao.Properties.Is_include_in_main_template.columnName + " INTEGER DEFAULT 0");
    }
}
