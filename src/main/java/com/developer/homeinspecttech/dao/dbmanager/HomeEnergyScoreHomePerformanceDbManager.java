/*
 * Maps the home performance section of a HomeEnergyModel to one Home_Energy_Score_Home_Performance
 * row per inspection and reads those rows back. Single-row writes look up the stored row by
 * inspection id and reuse its key. The bulk path loads every stored row for a list of inspections
 * at once, splits models into new rows and overwrites, and passes each list to
 * DatabaseManager.bulkInsertOrUpdate. The is_modified column links the methods: flagged rows are
 * listed for sync, then reset to 0, and the bulk path leaves any row with a nonzero flag
 * untouched.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_PerformanceDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.HomePerformanceModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreHomePerformanceDbManager {

    /**
     * Filled only by getInstance; the field belongs to each object, so the cached manager is
     * shared only between calls on the same instance.
     */
    private HomeEnergyScoreHomePerformanceDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public HomeEnergyScoreHomePerformanceDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the manager on the first call with the given DatabaseManager; later calls return
     * that one and ignore their argument.
     */
    public synchronized HomeEnergyScoreHomePerformanceDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new HomeEnergyScoreHomePerformanceDbManager(databaseManager);
        }
        return mInstance;
    }

    // Insert or update HomeEnergyScore home performance
    public synchronized void insertOrUpdateHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homePerformance) {
        try {
            if (homePerformance != null) {
                databaseManager.openWritableDb();
                Home_Energy_Score_Home_PerformanceDao dao = databaseManager.daoSession.getHome_Energy_Score_Home_PerformanceDao();
                // Finds any row already stored for this inspection; only the first match is used
                // below.
                List<Home_Energy_Score_Home_Performance> homePerformances = dao.queryBuilder().where(Home_Energy_Score_Home_PerformanceDao.Properties.Inspection_id.eq(homePerformance.getInspection_id())).list();
                if (homePerformances != null && !homePerformances.isEmpty()) {
                    // Reusing the stored primary key makes update replace that row instead of
                    // adding a second one for the inspection.
                    homePerformance.setHome_energy_score_home_performance_id(homePerformances.get(0).getHome_energy_score_home_performance_id());
                    dao.update(homePerformance);
                } else {
                    dao.insert(homePerformance);
                }
                // After either write, passes this table's enum entry to the entity list manager;
                // this step is skipped when the query or the write throws.
                new HomeEnergyEntityListDbManager(databaseManager).updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance);

            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught; other runtime exceptions reach the caller.
            e.printStackTrace();
        }
    }

    // Prepare HomeEnergy model data for update
    public void prepareDataForUpdate(Home_Energy_Score_Home_Performance currentData, Home_Energy_Score_Home_Performance entityData){
        // set home energy id in current data
        Gson gson = new Gson();
        // The Gson round trip copies currentData, so setting the key leaves the caller's object
        // unchanged.
        Home_Energy_Score_Home_Performance homePerformance = gson.fromJson(gson.toJson(currentData), Home_Energy_Score_Home_Performance.class);
        homePerformance.setHome_energy_score_home_performance_id(entityData.getHome_energy_score_home_performance_id());

        updateHomeEnergyScoreHomePerformance(homePerformance);
    }

    // Update HomeEnergyScore home performance
    private void updateHomeEnergyScoreHomePerformance(Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance) {
        try {
            if (homeEnergyScoreHomePerformance != null){
                databaseManager.openWritableDb();
                // The update is queued on greenDAO's async session and may complete after this
                // method returns.
                databaseManager.asyncSession.update(homeEnergyScoreHomePerformance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Get HomeEnergyScore home performance
    public Home_Energy_Score_Home_Performance getHomeEnergyScoreHomePerformance(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            // Returns the first row for the inspection, or null when there is none or the query
            // throws.
            List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList = databaseManager.daoSession.getHome_Energy_Score_Home_PerformanceDao().queryBuilder()
                    .where(Home_Energy_Score_Home_PerformanceDao.Properties.Inspection_id.eq(inspectionId)).list();
            if (homeEnergyScoreHomePerformanceList != null && !homeEnergyScoreHomePerformanceList.isEmpty()) {
                return homeEnergyScoreHomePerformanceList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Bulk insert or update HomeEnergyScore home performance
    public void bulkInsertOrUpdateHomeEnergyScoreHomePerformance(List<HomeEnergyModel> homeEnergyModelList, List<Long> inspectionList) {
        List<Home_Energy_Score_Home_Performance> homePerformanceList = new ArrayList<>();
        List<Home_Energy_Score_Home_Performance> homePerformanceListUpdate = new ArrayList<>();
        if (homeEnergyModelList != null && !homeEnergyModelList.isEmpty()) {
            // One IN query loads the stored rows for every inspection, so each model is matched in
            // memory.
            List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList = getHomeEnergyScoreHomePerformanceByInspectionId(inspectionList);
            for (HomeEnergyModel homePerformanceModel : homeEnergyModelList) {
                Optional<Home_Energy_Score_Home_Performance> optionalData = StreamSupport.stream(homeEnergyScoreHomePerformanceList).filter(e -> e.getInspection_id() == homePerformanceModel.inspection_id).findFirst();
                if (optionalData.isPresent()) {
                    // A nonzero flag marks local edits that have not been synced, so incoming data
                    // skips the row. Example: stored key 4 with flag 0 is rebuilt with key 4 and
                    // queued for update.
                    if (optionalData.get().getIs_modified() == 0) {
                        homePerformanceListUpdate.add(setHomeEnergyScoreHomePerformance(homePerformanceModel, optionalData.get().getHome_energy_score_home_performance_id()));
                    }
                } else {
                    // A missing stored row gets a null key; null comes back when the section is
                    // absent, so nothing is inserted.
                    Home_Energy_Score_Home_Performance homeEnergyScoreHomePerformance = setHomeEnergyScoreHomePerformance(homePerformanceModel, null);
                    if (homeEnergyScoreHomePerformance != null) {
                        homePerformanceList.add(homeEnergyScoreHomePerformance);
                    }
                }
            }
        }

        if (!homePerformanceList.isEmpty()) {
            // New rows are written with the flag true, and overwrites below with false.
            databaseManager.bulkInsertOrUpdate(homePerformanceList, Home_Energy_Score_Home_Performance.class, true);
        }

        if (!homePerformanceListUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(homePerformanceListUpdate, Home_Energy_Score_Home_Performance.class, false);
        }
    }

    // Get HomeEnergyScore home performance by inspection Id
    private List<Home_Energy_Score_Home_Performance> getHomeEnergyScoreHomePerformanceByInspectionId(List<Long> inspectionId) {
        List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList = null;
        try {
            databaseManager.openReadableDb();
            // Joins the ids into a raw SQL IN clause; ids 3 and 7 give "<column> IN (3,7)".
            // Returns null when the query throws.
            homeEnergyScoreHomePerformanceList = databaseManager.daoSession.getHome_Energy_Score_Home_PerformanceDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            Home_Energy_Score_Home_PerformanceDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionId) + ")"))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return homeEnergyScoreHomePerformanceList;
    }

    // Set HomeEnergyScore home performance
    private Home_Energy_Score_Home_Performance setHomeEnergyScoreHomePerformance(HomeEnergyModel data, Long id) {
        Gson gson = new Gson();
        // A null section string parses to a null model, which sends every column to null or 0.
        HomePerformanceModel homePerformance = gson.fromJson(data.homeperformance, HomePerformanceModel.class);

        // A row is built when a key is given or the section parsed. Boolean fields are stored as
        // ints through booleanToInt, and the final 0 resets is_modified.
        if (!(id == null && homePerformance == null)){
            return new Home_Energy_Score_Home_Performance(
                    id,
                    data.inspection_id,
                    homePerformance != null ? DataTypeUtil.getInstance().booleanToInt(homePerformance.HomePerformance) : 0,
                    homePerformance != null ? homePerformance.improvement_installation_start_date : null,
                    homePerformance != null ? homePerformance.contractor_business_name : null,
                    homePerformance != null ? homePerformance.improvement_installation_completion_date : null,
                    homePerformance != null ? homePerformance.contractor_zip_code : null,
                    homePerformance != null ? DataTypeUtil.getInstance().booleanToInt(homePerformance.is_income_eligible_program) : 0,
                    0
            );
        }
        return null;
    }

    // Get modified HomeEnergyScore home performance
    public synchronized List<Home_Energy_Score_Home_Performance> getModifiedHomeEnergyScoreHomePerformance() {
        List<Home_Energy_Score_Home_Performance> modifiedHomeEnergyScoreHomePerformanceList = null;
        try {
            databaseManager.openReadableDb();
            // Returns rows flagged 1, or null when the query throws.
            modifiedHomeEnergyScoreHomePerformanceList = databaseManager.daoSession.getHome_Energy_Score_Home_PerformanceDao()
                    .queryBuilder().where(Home_Energy_Score_Home_PerformanceDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return modifiedHomeEnergyScoreHomePerformanceList;
    }

    // Update synced HomeEnergyScore home performance
    public void updateSyncedHomeEnergyScoreHomePerformance(List<Home_Energy_Score_Home_Performance> homeEnergyScoreHomePerformanceList) {
        if (homeEnergyScoreHomePerformanceList != null && !homeEnergyScoreHomePerformanceList.isEmpty()) {
            List<Long> inspectionIds = StreamSupport.stream(homeEnergyScoreHomePerformanceList)
                    .map(Home_Energy_Score_Home_Performance::getInspection_id).collect(Collectors.toList());
            List<Home_Energy_Score_Home_Performance> storedHomeEnergyScoreHomePerformanceList = getHomeEnergyScoreHomePerformanceByInspectionId(inspectionIds);
            for (Home_Energy_Score_Home_Performance homePerformance : homeEnergyScoreHomePerformanceList) {
                // contains relies on the entity's equals; only matched rows have their flag
                // cleared, but the whole list is written below.
                if (storedHomeEnergyScoreHomePerformanceList.contains(homePerformance)) {
                    homePerformance.setIs_modified(0);
                }
            }
            databaseManager.bulkInsertOrUpdate(homeEnergyScoreHomePerformanceList, Home_Energy_Score_Home_Performance.class, false);
        }
    }
}
