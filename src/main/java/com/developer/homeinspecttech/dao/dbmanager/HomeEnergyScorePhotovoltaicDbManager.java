/*
 * Keeps one photovoltaic record per inspection in a greenDAO table and moves it between local
 * saves, server downloads and upload bookkeeping. A single local save goes through
 * insertOrUpdateHomeEnergyScorePhotovoltaic, which matches the row by inspection id and then tells
 * HomeEnergyEntityListDbManager that this entity changed. Server data arrives as HomeEnergyModel
 * JSON, is parsed by setHomeEnergyScorePhotovoltaic and written in bulk, skipping rows whose
 * is_modified flag is not 0. For uploads, getModifiedHomeEnergyScorePhotovoltaic supplies the
 * flagged rows, and updateSyncedHomeEnergyScorePhotovoltaic clears the flag once they have been
 * sent.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_PhotovoltaicDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.PhotovoltaicSystemModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScorePhotovoltaicDbManager {
    private final DatabaseManager databaseManager;
    /**
     * Filled lazily by getInstance; being an instance field, this cache belongs to the manager
     * object it sits in.
     */
    private HomeEnergyScorePhotovoltaicDbManager mInstance = null;

    public HomeEnergyScorePhotovoltaicDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Returns the manager cached in mInstance, creating it from databaseManager on the first call;
     * later calls ignore the argument.
     */
    public synchronized HomeEnergyScorePhotovoltaicDbManager getInstance(DatabaseManager databaseManager) {

        if (mInstance == null) {
            mInstance = new HomeEnergyScorePhotovoltaicDbManager(databaseManager);
        }

        return mInstance;
    }

    //Insert or update HomeEnergyScore Photovoltaic
    public synchronized void insertOrUpdateHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic home_energy_scorePhotovoltaic) {

        // Null input is ignored. Synchronized so that two saves through this object don't
        // interleave their lookup and write.
        if (home_energy_scorePhotovoltaic != null) {

            try {
                databaseManager.openWritableDb();

                Home_Energy_Score_PhotovoltaicDao home_Energy_Score_PhotovoltaicDao = databaseManager.daoSession.getHome_Energy_Score_PhotovoltaicDao();

                // Looks up by inspection id, not by primary key: the incoming entity's key is
                // replaced below, so callers need only set the inspection id.
                List<Home_Energy_Score_Photovoltaic> home_energy_scorePhotovoltaic1 = home_Energy_Score_PhotovoltaicDao.queryBuilder()
                                .where(Home_Energy_Score_PhotovoltaicDao.Properties.Inspection_id.eq(home_energy_scorePhotovoltaic.getInspection_id()))
                                .list();

                // An existing row lends its primary key so update() overwrites that row; if
                // several rows share the inspection, only the first one returned is updated.
                if (home_energy_scorePhotovoltaic1 != null && !home_energy_scorePhotovoltaic1.isEmpty()) {
                    home_energy_scorePhotovoltaic.setHome_energy_score_photovoltaic_id(home_energy_scorePhotovoltaic1.get(
                            0).getHome_energy_score_photovoltaic_id());
                    home_Energy_Score_PhotovoltaicDao.update(home_energy_scorePhotovoltaic);
                } else {
                    // No row for this inspection yet, so a new one is inserted.
                    home_Energy_Score_PhotovoltaicDao.insert(home_energy_scorePhotovoltaic);
                }

                // Runs after either branch so the entity list records the photovoltaic entry as
                // changed. If the write throws it is skipped, because only SQLiteException is
                // caught and just logged; other runtime exceptions reach the caller.
                HomeEnergyEntityListDbManager homeEnergyEntityListDbManager = new HomeEnergyEntityListDbManager(databaseManager);
                homeEnergyEntityListDbManager.updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic);

            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies data through a Gson round trip, gives the copy the primary key of the stored row
     * home_energy_scorePhotovoltaic1, and queues the copy for update. Because the copy is a
     * separate object, data keeps its own key and is not the object handed to the async session.
     * Both arguments must be non-null.
     */
    public void prepareDataForUpdate(Home_Energy_Score_Photovoltaic data, Home_Energy_Score_Photovoltaic home_energy_scorePhotovoltaic1) {

        Gson gson = new Gson();
        String json = gson.toJson(data);

        Home_Energy_Score_Photovoltaic data1 = gson.fromJson(json, Home_Energy_Score_Photovoltaic.class);

        data1.setHome_energy_score_photovoltaic_id(home_energy_scorePhotovoltaic1.getHome_energy_score_photovoltaic_id());

        updateHomeEnergyScorePhotovoltaic(data1);
    }

    // UpdateHomeEnergyScore Photovoltaic
    private void updateHomeEnergyScorePhotovoltaic(Home_Energy_Score_Photovoltaic home_energy_scorePhotovoltaic) {

        // The update is queued on greenDAO's AsyncSession, so the row is written later by its
        // worker, and a failure during that write is not caught here. Only exceptions from opening
        // the database or enqueuing are logged.
        if (home_energy_scorePhotovoltaic != null) {
            try {
                databaseManager.openWritableDb();

                databaseManager.asyncSession.update(home_energy_scorePhotovoltaic);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The id is matched against the inspection id column. The method returns the first matching
     * row, or null when there is none or the query throws.
     */
    public Home_Energy_Score_Photovoltaic getHomeEnergyScorePhotovoltaic(Long id) {

//      Get Home_Energy_Score_Photovoltaic from DB for particular id
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score_Photovoltaic> homePhotovoltaicList = databaseManager.daoSession.getHome_Energy_Score_PhotovoltaicDao().queryBuilder()
                    .where(Home_Energy_Score_PhotovoltaicDao.Properties.Inspection_id.eq(id)).list();
            if(homePhotovoltaicList!=null && !homePhotovoltaicList.isEmpty()){
                return homePhotovoltaicList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges server data for many inspections using a single read of existing rows. Example: for
     * inspections 5 and 7, where 5 has a stored row with is_modified 0 and 7 has none, 5 is
     * rebuilt with its old key into isUpdatedList. If 7's photovoltaic JSON parses, 7 goes into
     * notUpdatedList to be inserted.
     */
    public void bulkInsertOrUpdateHomeEnergyScorePhotovoltaic(List<HomeEnergyModel> homeEnergyModelList, List<Long> inspectionIdList) {
        List<Home_Energy_Score_Photovoltaic> isUpdatedList = new ArrayList<>();
        List<Home_Energy_Score_Photovoltaic> notUpdatedList = new ArrayList<>();
        if (homeEnergyModelList != null && !homeEnergyModelList.isEmpty()) {
            List<Home_Energy_Score_Photovoltaic> retrievedPhotovoltaicList = getHomeEnergyScorePhotovoltaicByInspectionId(inspectionIdList);
            StreamSupport.stream(homeEnergyModelList).forEach(homeEnergyModel -> {

                // Linear search of the preloaded rows for this model's inspection id; the first
                // match wins.
                Optional<Home_Energy_Score_Photovoltaic> photovoltaicOptional = StreamSupport.stream(retrievedPhotovoltaicList).filter(home_energy_scorePhotovoltaic -> (home_energy_scorePhotovoltaic.getInspection_id()) == homeEnergyModel.inspection_id).findFirst();
                if (photovoltaicOptional.isPresent()) {
                    // A row with is_modified not 0 holds local edits that have not been sent, so
                    // server data is dropped for it and the local values survive.
                    if(photovoltaicOptional.get().getIs_modified()==0){
                        Home_Energy_Score_Photovoltaic home_energy_scorePhotovoltaic = setHomeEnergyScorePhotovoltaic(homeEnergyModel, photovoltaicOptional.get().getHome_energy_score_photovoltaic_id());
                        isUpdatedList.add(home_energy_scorePhotovoltaic);
                    }
                } else {
                    // A null key means a new row. Null comes back when the model carries no
                    // photovoltaic data, and in that case nothing is inserted.
                    Home_Energy_Score_Photovoltaic home_energy_scorePhotovoltaic = setHomeEnergyScorePhotovoltaic(homeEnergyModel, null);
                    if (home_energy_scorePhotovoltaic !=null) {
                        notUpdatedList.add(home_energy_scorePhotovoltaic);
                    }
                }
            });
        }
        // New rows are written with the flag true and existing rows with false, in two separate
        // calls. An empty batch skips the database entirely.
        if (!notUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(notUpdatedList, Home_Energy_Score_Photovoltaic.class, true);
        }

        if (!isUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(isUpdatedList, Home_Energy_Score_Photovoltaic.class, false);
        }
    }

    /**
     * Builds a raw IN clause from the ids; for example, [5, 7] gives the column name followed by
     * IN (5,7). The ids are numbers, so no quoting is needed. Returns null, not an empty list,
     * when the query throws.
     */
    private List<Home_Energy_Score_Photovoltaic> getHomeEnergyScorePhotovoltaicByInspectionId(List<Long> inspectionIdList) {
        List<Home_Energy_Score_Photovoltaic> home_energy_scorePhotovoltaicList = null;
        try {
            databaseManager.openReadableDb();
            WhereCondition whereCondition = new WhereCondition.StringCondition(Home_Energy_Score_PhotovoltaicDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ")");

            home_energy_scorePhotovoltaicList = databaseManager.daoSession.getHome_Energy_Score_PhotovoltaicDao().queryBuilder().where(whereCondition).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return home_energy_scorePhotovoltaicList;
    }

    /**
     * Parses the model's photovoltaicsystem JSON, and Gson yields null for null input. With an
     * existing key but no parsed model, the returned row has 0 for both boolean-derived fields and
     * null for the other model fields, so the update clears the stored values. Booleans become
     * ints through DataTypeUtil.booleanToInt.
     */
    private Home_Energy_Score_Photovoltaic setHomeEnergyScorePhotovoltaic(HomeEnergyModel homeEnergyModel, Long id) {

        Gson gson = new Gson();
        PhotovoltaicSystemModel photovoltaicSystemModel = gson.fromJson(homeEnergyModel.photovoltaicsystem, PhotovoltaicSystemModel.class);

        if(id==null && photovoltaicSystemModel==null)return null;

        Home_Energy_Score_Photovoltaic  homePhotovoltaic = new Home_Energy_Score_Photovoltaic(
                id,
                homeEnergyModel.inspection_id,
                photovoltaicSystemModel != null ? DataTypeUtil.getInstance().booleanToInt(photovoltaicSystemModel.Building_has_Photovoltaic) : 0,
                photovoltaicSystemModel != null ? photovoltaicSystemModel.year : null,
                photovoltaicSystemModel != null ? photovoltaicSystemModel.array_azimuth : null,
                photovoltaicSystemModel != null ? DataTypeUtil.getInstance().booleanToInt(photovoltaicSystemModel.capacity_known) : 0,
                photovoltaicSystemModel != null ? photovoltaicSystemModel.system_capacity : null,
                photovoltaicSystemModel != null ? photovoltaicSystemModel.num_panels : null,
                0);

        return homePhotovoltaic;
    }

    /**
     * Rows with is_modified equal to 1 are the local edits awaiting upload; returns null if the
     * query throws.
     */
    public synchronized List<Home_Energy_Score_Photovoltaic> getModifiedHomeEnergyScorePhotovoltaic() {

        List<Home_Energy_Score_Photovoltaic> photovoltaicList = null;
        try {
            databaseManager.openReadableDb();

            photovoltaicList = databaseManager.daoSession.getHome_Energy_Score_PhotovoltaicDao().queryBuilder().where(Home_Energy_Score_PhotovoltaicDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return photovoltaicList;
    }

    /**
     * Called with the rows that were uploaded. It reloads the same inspections and clears
     * is_modified only on the passed objects that List.contains finds in the reloaded list, which
     * depends on the entity's equals. The whole passed list is then written back with the flag
     * false, including any row whose flag stayed set.
     */
    public void updateSyncedHomeEnergyScorePhotovoltaic(List<Home_Energy_Score_Photovoltaic> photovoltaicList) {
        if(photovoltaicList!=null && !photovoltaicList.isEmpty()){
            List<Long> inspectionIds = StreamSupport.stream(photovoltaicList).map(Home_Energy_Score_Photovoltaic::getInspection_id).collect(Collectors.toList());
            List<Home_Energy_Score_Photovoltaic> updatedPhotovoltaicList = getHomeEnergyScorePhotovoltaicByInspectionId(inspectionIds);
            StreamSupport.stream(photovoltaicList).forEach(sendToServer ->{
                if(updatedPhotovoltaicList.contains(sendToServer)){
                    sendToServer.setIs_modified(0);
                }
            });
            databaseManager.bulkInsertOrUpdate(photovoltaicList, Home_Energy_Score_Photovoltaic.class, false);
        }
    }
}
