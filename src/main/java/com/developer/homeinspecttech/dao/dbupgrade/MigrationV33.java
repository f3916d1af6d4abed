/*
 * Upgrades the schema for version 33 by adding integer flag columns that all default to 0. One
 * goes to inspections, one to inspection templates, three to template questions and two to
 * template question options. It then creates the Template_Documents table and registers that
 * entity in Entity_List. None of the additions is guarded, so every column and the table must be
 * absent beforehand.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant.entityPriorityEnum;
import com.developer.homeinspecttech.dao.db.Entity_ListDao;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;
import com.developer.homeinspecttech.dao.db.Template_DocumentsDao;
import com.developer.homeinspecttech.dao.db.Template_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Template_QuestionsDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV33 implements Migration {

    @Override
    public Integer getVersion() {
        return 33;
    }

    @Override
    public void runMigration(Database db) {

        db.execSQL("ALTER TABLE " + InspectionDao.TABLENAME
                + " ADD COLUMN " + InspectionDao.Properties.Is_confirm_date_time.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Inspection_TemplatesDao.TABLENAME
                + " ADD COLUMN " + Inspection_TemplatesDao.Properties.Is_included_template_questions_in_unanswered.columnName + " INTEGER" + " DEFAULT 0");

        // SQLite's ALTER TABLE adds one column per statement, which is why each of the three
        // question columns has its own statement.
        db.execSQL("ALTER TABLE " + Template_QuestionsDao.TABLENAME
                + " ADD COLUMN " + Template_QuestionsDao.Properties.Is_skipped.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Template_QuestionsDao.TABLENAME
                + " ADD COLUMN " + Template_QuestionsDao.Properties.Is_option_skipped.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Template_QuestionsDao.TABLENAME
                + " ADD COLUMN " + Template_QuestionsDao.Properties.Is_required_question.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Template_Question_OptionsDao.TABLENAME
                + " ADD COLUMN " + Template_Question_OptionsDao.Properties.Is_include_in_library.columnName + " INTEGER" + " DEFAULT 0");

        db.execSQL("ALTER TABLE " + Template_Question_OptionsDao.TABLENAME
                + " ADD COLUMN " + Template_Question_OptionsDao.Properties.Is_modified.columnName + " INTEGER" + " DEFAULT 0");

        // ifNotExists is false, so the CREATE TABLE statement carries no IF NOT EXISTS clause.
        Template_DocumentsDao.createTable(db, false);

        insertOfflineTablesInEntityList(db);
    }

    /**
     * A positional insert of null, the quoted Template_Documents name, its enum id and 0, which
     * must match Entity_List's column order.
     */
    private void insertOfflineTablesInEntityList(Database db) {
        db.execSQL("INSERT INTO " + Entity_ListDao.TABLENAME + " VALUES (" + null + ",'" + entityPriorityEnum.Template_Documents.name() + "',"
                + entityPriorityEnum.Template_Documents.getId() + ",0);");
    }
}
