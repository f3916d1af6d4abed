/*
 * Moves the schema to version 23 by adding three integer columns, each defaulting to 0, to the
 * question and question option tables. It then creates the contact customer agent types table.
 * None of these statements checks what already exists, so this step must run only on a database
 * still below version 23.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_TypesDao;
import com.developer.homeinspecttech.dao.db.Inspection_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Inspection_QuestionsDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV23 implements Migration
{
    @Override
    public Integer getVersion() {
        return 23;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__QUESTIONS ADD COLUMN " + Inspection_QuestionsDao.Properties.Type_id.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE INSPECTION__QUESTIONS ADD COLUMN " + Inspection_QuestionsDao.Properties.Global_type_id.columnName + " INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE INSPECTION__QUESTION__OPTIONS ADD COLUMN " + Inspection_Question_OptionsDao.Properties.Master_type_id.columnName + " INTEGER DEFAULT 0");

        // Passing false makes greenDAO issue a plain CREATE TABLE without IF NOT EXISTS, so this
        // throws if the table is already there.
        Inspection_Contact_Customer_Agent_TypesDao.createTable(database,false);
    }
}
