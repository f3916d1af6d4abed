/*
 * Stores one home energy score row per inspection id, copied field by field from HomeEnergyModel.
 * A single save looks up the inspection's row and either inserts or overwrites it by key. Bulk
 * import matches models to stored rows by inspection id through one IN query, splits them into
 * insert and update batches, and can first call DatabaseManager.bulkDelete with the collected
 * home_energy_id and inspection id lists. prepareDataForUpdate instead queues an asynchronous
 * update of a copy that carries the old row's key.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_ScoreDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreDbManager {

    private HomeEnergyScoreDbManager mInstance = null;

    private final DatabaseManager databaseManager;

    public HomeEnergyScoreDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Lazily builds a manager and caches it in this object's mInstance; only the first
     * DatabaseManager passed is used.
     */
    public synchronized HomeEnergyScoreDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new HomeEnergyScoreDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Synchronized so that the lookup and the following insert or update run together for callers
     * using the same manager object.
     */
    public synchronized void insertOrUpdateHomeEnergyScore(Home_Energy_Score homeEnergyScore) {
        try {
            if (homeEnergyScore != null) {
                databaseManager.openWritableDb();
                Home_Energy_ScoreDao homeEnergyScoreDao = databaseManager.daoSession.getHome_Energy_ScoreDao();
                List<Home_Energy_Score> homeEnergyScoreList = homeEnergyScoreDao.queryBuilder().where(Home_Energy_ScoreDao.Properties.Inspection_id.eq(homeEnergyScore.getInspection_id())).list();
                if (homeEnergyScoreList == null || homeEnergyScoreList.isEmpty()) {
                    homeEnergyScoreDao.insert(homeEnergyScore);
                } else {
                    Home_Energy_Score oldRecord = homeEnergyScoreList.get(0);
                    // Reuses the stored row's id so that update() overwrites the row found for
                    // this inspection; only the first match is used.
                    homeEnergyScore.setId(oldRecord.getId());
                    homeEnergyScoreDao.update(homeEnergyScore);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Gson round trip copies the fields Gson serializes into a new object, which takes the old
     * row's id. Neither argument may be null.
     */
    public void prepareDataForUpdate(Home_Energy_Score newHomeEnergyScore, Home_Energy_Score oldHomeEnergyScore) {
        Gson gson = new Gson();
        String json = gson.toJson(newHomeEnergyScore);
        Home_Energy_Score homeEnergyScore = gson.fromJson(json, Home_Energy_Score.class);
        homeEnergyScore.setId(oldHomeEnergyScore.getId());
        updateHomeEnergyScore(homeEnergyScore);
    }

    private void updateHomeEnergyScore(Home_Energy_Score homeEnergyScore) {
        try {
            if (homeEnergyScore != null) {
                databaseManager.openWritableDb();
                // The update is queued on greenDAO's AsyncSession and runs after this method
                // returns.
                databaseManager.asyncSession.update(homeEnergyScore);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row for the inspection id, or null when none exists or the query throws.
     */
    public Home_Energy_Score getHomeEnergyScore(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score> homeEnergyScoreList = databaseManager.daoSession.getHome_Energy_ScoreDao().queryBuilder().where(Home_Energy_ScoreDao.Properties.Inspection_id.eq(inspectionId)).list();
            if (homeEnergyScoreList != null && !homeEnergyScoreList.isEmpty()) {
                return homeEnergyScoreList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each model goes into the insert or update batch by whether its inspection id already has a
     * stored row. Unlike the about-home import, matched rows are updated whatever their stored
     * state.
     */
    public void bulkInsertOrUpdateHomeEnergyScore(List<HomeEnergyModel> homeEnergyList, List<Long> inspectionIds, boolean performDelete) {
        List<Home_Energy_Score> updateHomeEnergy = new ArrayList<>();
        List<Home_Energy_Score> insertHomeEnergy = new ArrayList<>();
        List<Long> homeEnergyIds = new ArrayList<>();
        if (homeEnergyList != null && !homeEnergyList.isEmpty()) {
            List<Home_Energy_Score> listByInspection = getHomeEnergyScoreByInspectionId(inspectionIds);

            for (HomeEnergyModel homeEnergyModel : homeEnergyList) {
                Optional<Home_Energy_Score> matchByHomeId = StreamSupport.stream(listByInspection).filter(s -> s.getInspection_id() == homeEnergyModel.inspection_id).findFirst();

                if (matchByHomeId.isPresent()) {
                    updateHomeEnergy.add(setHomeEnergyScore(homeEnergyModel, matchByHomeId.get().getId()));
                } else {
                    insertHomeEnergy.add(setHomeEnergyScore(homeEnergyModel, null));
                }
                // Every model's home_energy_id is collected, whether it is inserted or updated,
                // for the delete step below.
                homeEnergyIds.add(homeEnergyModel.home_energy_id);
            }
        }

        // The delete runs before any inserts or updates, and also when homeEnergyList is null or
        // empty, in which case homeEnergyIds is empty.
        if (performDelete) {
            databaseManager.bulkDelete(Home_Energy_Score.class, homeEnergyIds, inspectionIds, Home_Energy_ScoreDao.Properties.Home_energy_id, Home_Energy_ScoreDao.Properties.Inspection_id);
        }

        if (!insertHomeEnergy.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertHomeEnergy, Home_Energy_Score.class, true);

        if (!updateHomeEnergy.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateHomeEnergy, Home_Energy_Score.class, false);
    }

    private List<Home_Energy_Score> getHomeEnergyScoreByInspectionId(List<Long> inspectionIds) {
        List<Home_Energy_Score> list = null;
        try {
            databaseManager.openReadableDb();
            // Builds the same comma-joined IN clause as the about-home manager, for example IN
            // (3,8); it returns null if the query throws.
            WhereCondition srvCondition = new WhereCondition.StringCondition(Home_Energy_ScoreDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIds) + ")");
            list = databaseManager.daoSession.getHome_Energy_ScoreDao().queryBuilder().where(srvCondition).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Copies the model's fields straight into a new row with the given key, which is null for
     * inserts. It never returns null.
     */
    private Home_Energy_Score setHomeEnergyScore(HomeEnergyModel data, Long homeEnergyScoreId) {
        Home_Energy_Score roomData = new Home_Energy_Score(
                homeEnergyScoreId,
                data.home_energy_id,
                data.inspection_id,
                data.inspection_template_id,
                data.company_id,
                data.building_id,
                data.home_energy_pdf,
                data.home_energy_pdf_img,
                data.create_date,
                data.is_deleted
        );
        return roomData;
    }
}
