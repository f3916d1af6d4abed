/*
 * Reports version 40 and adds INTEGER columns to the template, inspection template, section,
 * section item, item comment, material category and material option tables. None of these
 * additions is checked against the schema, so each column must be absent before the step runs.
 * Existing rows take each column's DEFAULT: both structure type columns get the NormalTemplate
 * enum id, Is_display_in_edit_report gets 1, and every other column gets 0. Because TEMPLATE and
 * INSPECTION__TEMPLATES share the same structure type default, rows in both tables start with the
 * same value.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Item_CommentDao;
import com.developer.homeinspecttech.dao.db.Material_CategoriesDao;
import com.developer.homeinspecttech.dao.db.Material_OptionsDao;
import com.developer.homeinspecttech.dao.db.TemplateDao;
import com.developer.homeinspecttech.dao.db.Template_SectionDao;
import com.developer.homeinspecttech.dao.db.Template_Section_ItemDao;

import org.greenrobot.greendao.database.Database;

class MigrationV40 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 40;
    }

    @Override
    public void runMigration(Database database)
    {
        // The default is put into the SQL when the statement is built, so the schema keeps
        // whatever NormalTemplate.getId() returned at upgrade time. Changing that id later does
        // not touch rows or defaults already migrated.
        database.execSQL("ALTER TABLE TEMPLATE ADD COLUMN " +
                TemplateDao.Properties.Template_structure_type.columnName +
                " INTEGER DEFAULT " + EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId());

        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Template_structure_type.columnName +
                " INTEGER DEFAULT " + EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId());

        // Default 1, unlike the 0 used by the other columns in this step, so every section that
        // existed before the upgrade has this flag set.
        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " +
                Template_SectionDao.Properties.Is_display_in_edit_report.columnName +
                " INTEGER DEFAULT 1");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " +
                Template_SectionDao.Properties.Is_add_section_name_as_media_location.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " +
                Template_SectionDao.Properties.Is_system_section.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION ADD COLUMN " +
                Template_SectionDao.Properties.Rbr_index_number.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.Is_import_item.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.Master_template_section_item_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE TEMPLATE__SECTION__ITEM ADD COLUMN " +
                Template_Section_ItemDao.Properties.Inspection_template_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Template_section_parent_item_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE ITEM__COMMENT ADD COLUMN " +
                Item_CommentDao.Properties.Inspection_template_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE MATERIAL__CATEGORIES ADD COLUMN " +
                Material_CategoriesDao.Properties.Master_material_category_id.columnName + " INTEGER DEFAULT 0");

        database.execSQL("ALTER TABLE MATERIAL__OPTIONS ADD COLUMN " +
                Material_OptionsDao.Properties.Master_material_option_id.columnName + " INTEGER DEFAULT 0");
    }
}
