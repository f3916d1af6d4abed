/*
 * Keeps a table with one row per home energy entity type, each holding the enum name, a priority
 * and an is_modified flag. insertAllHomeEnergyEntity seeds the rows. updateHomeEnergyEntity flags
 * the row named after an enum constant, and the about-home manager calls it after each save.
 * getModifiedHomeEnergyEntityList returns the flagged rows by ascending priority. Rows are found
 * by enum name, so seeding must happen before anything can be flagged.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_List;
import com.developer.homeinspecttech.dao.db.Home_Energy_Entity_ListDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class HomeEnergyEntityListDbManager {

    private HomeEnergyEntityListDbManager mInstance = null;

    private final DatabaseManager databaseManager;

    public HomeEnergyEntityListDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized HomeEnergyEntityListDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new HomeEnergyEntityListDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Inserts one row per value from getValues, each with a null key and is_modified 0. Existing
     * rows are not checked, so a second call adds duplicates.
     */
    public void insertAllHomeEnergyEntity() {
        try {
            databaseManager.openWritableDb();
            List<Home_Energy_Entity_List> homeEnergyEntityList = new ArrayList<>();

            for (EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum heepe : EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.getValues()) {
                homeEnergyEntityList.add(
                        new Home_Energy_Entity_List(
                                null,
                                heepe.name(),
                                heepe.getValue(heepe),
                                0
                        )
                );
            }


            // insertInTx writes the whole list in a single transaction.
            databaseManager.daoSession.getHome_Energy_Entity_ListDao().insertInTx(homeEnergyEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets is_modified to 1 on the first row whose name equals heepe.name(); nothing happens if no
     * such row exists. There is no try/catch, so database errors reach the caller.
     */
    public void updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum heepe) {
        databaseManager.openWritableDb();

        Home_Energy_Entity_ListDao homeEnergyEntityListDao = databaseManager.daoSession.getHome_Energy_Entity_ListDao();

        List<Home_Energy_Entity_List> homeEnergyEntityList = homeEnergyEntityListDao.queryBuilder().where(Home_Energy_Entity_ListDao.Properties.Entity_name.eq(heepe.name())).list();

        if (homeEnergyEntityList != null && !homeEnergyEntityList.isEmpty()) {
            Home_Energy_Entity_List homeEnergyEntity = homeEnergyEntityList.get(0);

            homeEnergyEntity.setIs_modified(1);
            homeEnergyEntityListDao.update(homeEnergyEntity);
        }
    }

    public List<Home_Energy_Entity_List> getModifiedHomeEnergyEntityList() {
        databaseManager.openWritableDb();

        // Opens the database for writing even though it only reads; the flagged rows are sorted so
        // the lowest Priority value comes first.
        return databaseManager.daoSession.getHome_Energy_Entity_ListDao().queryBuilder().where(Home_Energy_Entity_ListDao.Properties.Is_modified.eq(1)).orderAsc(Home_Energy_Entity_ListDao.Properties.Priority).list();
    }
}
