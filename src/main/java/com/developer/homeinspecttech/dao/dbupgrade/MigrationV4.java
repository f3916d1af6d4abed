/*
 * Reports version 4 and adds Allow_multiple_video_page to inspection templates. It creates the
 * template videos table and the home energy tables through their DAO createTable methods. Each
 * createTable is passed false, so it issues a plain CREATE TABLE without IF NOT EXISTS. The entity
 * list inserts come last, because HOME__ENERGY__ENTITY__LIST exists only after
 * Home_Energy_Entity_ListDao.createTable has run.
 */
package com.developer.homeinspecttech.dao.dbupgrade;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_ListDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_ScoreDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_HomeDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_CoolingDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_PerformanceDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_PhotovoltaicDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_FoundationDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_WallsDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_SkylightsDao;
import com.developer.homeinspecttech.dao.db.Inspection_Template_VideosDao;
import com.developer.homeinspecttech.dao.db.Inspection_TemplatesDao;

import org.greenrobot.greendao.database.Database;

public class MigrationV4 implements Migration
{
    @Override
    public Integer getVersion()
    {
        return 4;
    }

    @Override
    public void runMigration(Database database)
    {
        database.execSQL("ALTER TABLE INSPECTION__TEMPLATES ADD COLUMN " +
                Inspection_TemplatesDao.Properties.Allow_multiple_video_page.columnName +
                " INTEGER DEFAULT 0");

        Inspection_Template_VideosDao.createTable(database, false);

        Home_Energy_Entity_ListDao.createTable(database, false);

        Home_Energy_ScoreDao.createTable(database, false);

        Home_Energy_Score_About_HomeDao.createTable(database, false);

        Home_Energy_Score_WallsDao.createTable(database, false);

        Home_Energy_Score_Roof_Attic_FoundationDao.createTable(database, false);

        Home_Energy_Score_Heating_CoolingDao.createTable(database, false);

        Home_Energy_Score_Home_PerformanceDao.createTable(database, false);

        Home_Energy_Score_PhotovoltaicDao.createTable(database, false);

        Home_Energy_Score_Windows_SkylightsDao.createTable(database, false);

        insertOfflineTablesInEntityList(database);
        insertOfflineHomeEnergyTablesInEntityList(database);
    }

    private void insertOfflineHomeEnergyTablesInEntityList(Database database)
    {

        // Builds one multi-row VALUES list, comma-separating every row after the first
        StringBuilder mString = new StringBuilder();
        // Each enum value from getValues becomes one row (null,'name',id,0), and the empty check
        // decides whether a leading comma is needed. For two values with ids 1 and 2 the text
        // becomes (null,'<first name>',1,0),(null,'<second name>',2,0), which one INSERT then
        // writes.
        for (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum homeEnergyEntityPriorityEnum : EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.getValues())
        {
            if (mString.toString().isEmpty())
                mString.append("(").append((String) null).append(",'").append(homeEnergyEntityPriorityEnum.name()).append("',").append(homeEnergyEntityPriorityEnum.getId()).append(",").append(0).append(")");
            else
                mString.append(",(").append((String) null).append(",'").append(homeEnergyEntityPriorityEnum.name()).append("',").append(homeEnergyEntityPriorityEnum.getId()).append(",").append(0).append(")");
        }

        // The rows are positional, so they must follow HOME__ENERGY__ENTITY__LIST's column order
        // as set by its createTable.
        database.execSQL("INSERT INTO HOME__ENERGY__ENTITY__LIST VALUES " + mString + ";");

    }

    private void insertOfflineTablesInEntityList(Database database)
    {
        // The concatenated null becomes the SQL literal null in the first column, the enum's name
        // and id fill the next two, and 0 fills the last.
        database.execSQL("INSERT INTO ENTITY__LIST VALUES (" + null + ",'" +
                EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name() + "'," + EnumConstant.entityPriorityEnum.Inspection_Template_Videos.getId() + "," + 0 + ");");
    }
}
