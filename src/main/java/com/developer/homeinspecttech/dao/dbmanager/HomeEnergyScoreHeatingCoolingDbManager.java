/*
 * Maps the home performance section of a HomeEnergyModel to one Home_Energy_Score_Heating_Cooling
 * row per inspection, covering heating, cooling, duct distribution and water heating, and reads
 * those rows back. Single-row writes look up the stored row by inspection id and reuse its key.
 * The bulk path loads every stored row for a list of inspections at once, splits incoming models
 * into new rows and overwrites, and hands each list to DatabaseManager.bulkInsertOrUpdate. The
 * is_modified column links the methods: the modified query returns rows flagged 1, the synced
 * update resets them to 0, and the bulk path never overwrites a stored row whose flag is nonzero.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_CoolingDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.CoolingModel;
import com.developer.homeinspecttech.model.home_energy.DistributionSystemModel;
import com.developer.homeinspecttech.model.home_energy.HeatingModel;
import com.developer.homeinspecttech.model.home_energy.WaterHeatingModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreHeatingCoolingDbManager {

    /**
     * Filled only by getInstance; the field belongs to each object, so the cached manager is
     * shared only between calls on the same instance.
     */
    private HomeEnergyScoreHeatingCoolingDbManager mInstance = null;
    /**
     * Supplies the DAO session, async session, database open calls and bulk writer used by every
     * database call in this class.
     */
    private final DatabaseManager databaseManager;

    public HomeEnergyScoreHeatingCoolingDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the manager on the first call with the given DatabaseManager; later calls return
     * that one and ignore their argument.
     */
    public synchronized HomeEnergyScoreHeatingCoolingDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new HomeEnergyScoreHeatingCoolingDbManager(databaseManager);
        }
        return mInstance;
    }

    // Insert or update HomeEnergyScore heating cooling
    public synchronized void insertOrUpdateHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling heatingCooling) {
        try {
            if (heatingCooling != null) {
                // The writable database must be open before the DAO below is used for both the
                // lookup and the write.
                databaseManager.openWritableDb();
                Home_Energy_Score_Heating_CoolingDao dao = databaseManager.daoSession.getHome_Energy_Score_Heating_CoolingDao();
                // Finds any row already stored for the same inspection; only the first match is
                // used below.
                List<Home_Energy_Score_Heating_Cooling> heatingCoolings = dao.queryBuilder().where(Home_Energy_Score_Heating_CoolingDao.Properties.Inspection_id.eq(heatingCooling.getInspection_id())).list();
                if (heatingCoolings != null && !heatingCoolings.isEmpty()) {
                    // Copying the stored primary key onto the incoming object makes update replace
                    // that row instead of adding a second row for the inspection.
                    heatingCooling.setHome_energy_score_heating_cooling_id(heatingCoolings.get(0).getHome_energy_score_heating_cooling_id());
                    dao.update(heatingCooling);
                } else {
                    dao.insert(heatingCooling);
                }
                // After either write, passes this table's enum entry to the entity list manager;
                // this step is skipped when the query or the write throws.
                new HomeEnergyEntityListDbManager(databaseManager).updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling);

            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught and logged here; any other runtime exception reaches
            // the caller.
            e.printStackTrace();
        }
    }

    // Prepare HomeEnergy model data for update
    public void prepareDataForUpdate(Home_Energy_Score_Heating_Cooling currentData, Home_Energy_Score_Heating_Cooling entityData){
        // set home energy id in current data
        Gson gson = new Gson();
        // The Gson round trip builds a separate copy, so setting the key below leaves the caller's
        // currentData unchanged.
        Home_Energy_Score_Heating_Cooling heatingCooling = gson.fromJson(gson.toJson(currentData), Home_Energy_Score_Heating_Cooling.class);
        // Column values come from currentData and the key from entityData, so the update lands on
        // the stored row.
        heatingCooling.setHome_energy_score_heating_cooling_id(entityData.getHome_energy_score_heating_cooling_id());

        updateHomeEnergyScoreHeatingCooling(heatingCooling);
    }

    //Update HomeEnergyScore heating cooling
    private void updateHomeEnergyScoreHeatingCooling(Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling) {
        try {
            if (homeEnergyScoreHeatingCooling != null){
                databaseManager.openWritableDb();
                // The update is queued on greenDAO's async session, so the write may complete
                // after this method returns.
                databaseManager.asyncSession.update(homeEnergyScoreHeatingCooling);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Get HomeEnergyScore heating cooling
    public Home_Energy_Score_Heating_Cooling getHomeEnergyScoreHeatingCooling(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            // Returns the first row for the inspection, or null when there is none or the query
            // throws.
            List<Home_Energy_Score_Heating_Cooling> homeEnergyScoreHeatingCoolingList = databaseManager.daoSession.getHome_Energy_Score_Heating_CoolingDao().queryBuilder()
                    .where(Home_Energy_Score_Heating_CoolingDao.Properties.Inspection_id.eq(inspectionId)).list();
            if (homeEnergyScoreHeatingCoolingList != null && !homeEnergyScoreHeatingCoolingList.isEmpty()) {
                return homeEnergyScoreHeatingCoolingList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Bulk insert or update HomeEnergyScore heating cooling
    public void bulkInsertOrUpdateHomeEnergyScoreHeatingCooling(List<HomeEnergyModel> homeEnergyModelList, List<Long> inspectionList) {
        // New rows collect in the first list, overwrites of stored rows in the second; each list
        // is written in one call after the loop.
        List<Home_Energy_Score_Heating_Cooling> heatingCoolingList = new ArrayList<>();
        List<Home_Energy_Score_Heating_Cooling> heatingCoolingListUpdate = new ArrayList<>();
        if (homeEnergyModelList != null && !homeEnergyModelList.isEmpty()) {
            // A single IN query loads the stored rows for every inspection up front, so each model
            // below is matched in memory.
            List<Home_Energy_Score_Heating_Cooling> homeEnergyScoreHeatingCoolingList = getHomeEnergyScoreHeatingCoolingByInspectionId(inspectionList);
            for (HomeEnergyModel heatingCoolingModel : homeEnergyModelList) {
                Optional<Home_Energy_Score_Heating_Cooling> optionalData = StreamSupport.stream(homeEnergyScoreHeatingCoolingList).filter(e -> e.getInspection_id() == heatingCoolingModel.inspection_id).findFirst();
                if (optionalData.isPresent()) {
                    // A nonzero flag marks local edits not yet cleared by the synced update, so
                    // incoming data skips that row. Example: stored row with key 12 and flag 0 is
                    // rebuilt with key 12 and queued for update; with flag 1 it is left as is.
                    if (optionalData.get().getIs_modified() == 0) {
                        heatingCoolingListUpdate.add(setHomeEnergyScoreHeatingCooling(heatingCoolingModel, optionalData.get().getHome_energy_score_heating_cooling_id()));
                    }
                } else {
                    // No stored row: the entity is built with a null key, and null comes back when
                    // all four sections are missing, so nothing is inserted for that inspection.
                    Home_Energy_Score_Heating_Cooling homeEnergyScoreHeatingCooling = setHomeEnergyScoreHeatingCooling(heatingCoolingModel, null);
                    if (homeEnergyScoreHeatingCooling != null) {
                        heatingCoolingList.add(homeEnergyScoreHeatingCooling);
                    }
                }
            }
        }

        if (!heatingCoolingList.isEmpty()) {
            // New rows are written with the flag true, while the overwrite list below passes
            // false.
            databaseManager.bulkInsertOrUpdate(heatingCoolingList, Home_Energy_Score_Heating_Cooling.class, true);
        }

        if (!heatingCoolingListUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(heatingCoolingListUpdate, Home_Energy_Score_Heating_Cooling.class, false);
        }
    }

    // Get HomeEnergyScore heating cooling by inspection Id
    private List<Home_Energy_Score_Heating_Cooling> getHomeEnergyScoreHeatingCoolingByInspectionId(List<Long> inspectionId) {
        List<Home_Energy_Score_Heating_Cooling> homeEnergyScoreHeatingCoolingList = null;
        try {
            databaseManager.openReadableDb();
            // Builds a raw SQL IN clause by joining the ids with commas; ids 3 and 7 give
            // "<column> IN (3,7)".
            homeEnergyScoreHeatingCoolingList = databaseManager.daoSession.getHome_Energy_Score_Heating_CoolingDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(
                            Home_Energy_Score_Heating_CoolingDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionId) + ")"))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the query throws.
        return homeEnergyScoreHeatingCoolingList;
    }

    // Set HomeEnergyScore heating cooling
    private Home_Energy_Score_Heating_Cooling setHomeEnergyScoreHeatingCooling(HomeEnergyModel data, Long id) {
        // Each JSON section is parsed on its own; a null section string yields a null model, and
        // that section's columns fall back to null or 0.
        Gson gson = new Gson();
        HeatingModel heating = gson.fromJson(data.heating, HeatingModel.class);
        CoolingModel cooling = gson.fromJson(data.cooling, CoolingModel.class);
        DistributionSystemModel distributionSystem = gson.fromJson(data.distributionsystem, DistributionSystemModel.class);
        WaterHeatingModel waterHeating = gson.fromJson(data.waterheating, WaterHeatingModel.class);

        // A row is built when an existing key is given or at least one section parsed. The heating
        // count column gets 2 when is_second_heating is true and 1 otherwise, and the final
        // argument stores is_modified as 0, so rebuilt rows leave the modified query.
        if (!(id == null && heating == null && cooling == null && distributionSystem == null && waterHeating == null)){

            // A missing section gives null for object columns and 0 for int columns. Boolean flags
            // are stored as ints through booleanToInt. An empty or missing DuctInsulationRValue
            // string gives 0; any other must parse as an int. Otherwise Integer.parseInt throws
            // NumberFormatException, nothing here catches it, and the bulk call fails before
            // writing anything.
            return new Home_Energy_Score_Heating_Cooling(
                    id,
                    data.inspection_id,
                    heating != null ? heating.is_second_heating ? 2 : 1 : null,
                    heating != null ? String.valueOf(heating.FloorAreaServed_1) : null,
                    heating != null ? heating.HeatingSystemType_1 : null,
                    heating != null ? DataTypeUtil.getInstance().booleanToInt(heating.heating_efficiency_method_1) : 0,
                    heating != null ? heating.Value_1 : null,
                    heating != null ? heating.YearInstalled_1 : null,
                    cooling != null ? cooling.CoolingSystemType_1 : null,
                    cooling != null ? DataTypeUtil.getInstance().booleanToInt(cooling.cooling_efficiency_method_1) : 0,
                    cooling != null ? cooling.Value_1 : null,
                    cooling != null ? cooling.YearInstalled_1 : null,
                    distributionSystem != null ? distributionSystem.num_ducts_1 : null,
                    distributionSystem != null ? distributionSystem.DuctLocation_1_1 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_1_1 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_1_1) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_1_1) : 0,
                    distributionSystem != null ? distributionSystem.DuctLocation_1_2 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_1_2 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_1_2) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_1_2) : 0,
                    distributionSystem != null ? distributionSystem.DuctLocation_1_3 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_1_3 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_1_3) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_1_3) : 0,
                    heating != null ? String.valueOf(heating.FloorAreaServed_2) : null,
                    heating != null ? heating.HeatingSystemType_2 : null,
                    heating != null ? DataTypeUtil.getInstance().booleanToInt(heating.heating_efficiency_method_2) : 0,
                    heating != null ? heating.Value_2 : null,
                    heating != null ? heating.YearInstalled_2 : null,
                    cooling != null ? cooling.CoolingSystemType_2 : null,
                    cooling != null ? DataTypeUtil.getInstance().booleanToInt(cooling.cooling_efficiency_method_2) : 0,
                    cooling != null ? cooling.Value_2 : null,
                    cooling != null ? cooling.YearInstalled_2 : null,
                    distributionSystem != null ? distributionSystem.num_ducts_2 : null,
                    distributionSystem != null ? distributionSystem.DuctLocation_2_1 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_2_1 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_2_1) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_2_1) : 0,
                    distributionSystem != null ? distributionSystem.DuctLocation_2_2 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_2_2 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_2_2) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_2_2) : 0,
                    distributionSystem != null ? distributionSystem.DuctLocation_2_3 : null,
                    distributionSystem != null ? distributionSystem.FractionDuctArea_2_3 : null,
                    distributionSystem != null ? parseRValue(distributionSystem.DuctInsulationRValue_2_3) : 0,
                    distributionSystem != null ? DataTypeUtil.getInstance().booleanToInt(distributionSystem.is_ducts_sealed_2_3) : 0,
                    waterHeating != null ? waterHeating.WaterHeaterType : null,
                    waterHeating != null ? DataTypeUtil.getInstance().booleanToInt(waterHeating.hotwater_efficiency_method) : 0,
                    waterHeating != null ? waterHeating.EnergyFactor : null,
                    waterHeating != null ? waterHeating.YearInstalled : null,
                    0
            );
        }

        // Reached only for a new row with no section data.
        return null;
    }

    // Parse a duct insulation value, 0 when empty or missing
    private int parseRValue(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both give 0; "8" gives 8.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    // Get modified HomeEnergyScore heating cooling
    public synchronized List<Home_Energy_Score_Heating_Cooling> getModifiedHomeEnergyScoreHeatingCooling() {
        List<Home_Energy_Score_Heating_Cooling> modifiedHomeEnergyScoreHeatingCoolingList = null;
        try {
            databaseManager.openReadableDb();
            // Returns rows flagged 1, or null when the query throws.
            modifiedHomeEnergyScoreHeatingCoolingList = databaseManager.daoSession.getHome_Energy_Score_Heating_CoolingDao()
                    .queryBuilder().where(Home_Energy_Score_Heating_CoolingDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return modifiedHomeEnergyScoreHeatingCoolingList;
    }

    // Update synced HomeEnergyScore heating cooling
    public void updateSyncedHomeEnergyScoreHeatingCooling(List<Home_Energy_Score_Heating_Cooling> heatingCoolings) {
        if (heatingCoolings != null && !heatingCoolings.isEmpty()) {
            // Collects the inspection ids of the passed rows so that the stored copies can be
            // reloaded in one IN query.
            List<Long> inspectionIds = StreamSupport.stream(heatingCoolings).map(Home_Energy_Score_Heating_Cooling::getInspection_id).collect(Collectors.toList());
            List<Home_Energy_Score_Heating_Cooling> storedHeatingCoolings = getHomeEnergyScoreHeatingCoolingByInspectionId(inspectionIds);
            for (Home_Energy_Score_Heating_Cooling heatingCooling : heatingCoolings) {
                // contains uses the entity's equals to match a passed row against a stored one;
                // only matched rows have their flag cleared.
                if (storedHeatingCoolings.contains(heatingCooling)) {
                    heatingCooling.setIs_modified(0);
                }
            }
            // The whole passed list is written with the flag false, whether or not a row was
            // matched above.
            databaseManager.bulkInsertOrUpdate(heatingCoolings, Home_Energy_Score_Heating_Cooling.class, false);
        }
    }
}
