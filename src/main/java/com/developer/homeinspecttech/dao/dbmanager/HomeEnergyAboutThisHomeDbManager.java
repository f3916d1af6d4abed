/*
 * Stores and reads one "about this home" record per inspection id in the
 * Home_Energy_Score_About_Home table, through the shared DatabaseManager, which each method opens
 * before use. A single save looks the row up by inspection id, then either inserts it or
 * overwrites the found row's key, and afterwards flags the About_Home entry in the entity list
 * through HomeEnergyEntityListDbManager. Bulk import parses the JSON sections of each
 * HomeEnergyModel with Gson into rows and splits them into insert and update batches. Matched rows
 * are refreshed only while their is_modified is 0. getModifiedHomeEnergyScoreAboutHome and
 * updateSyncedHomeEnergyScoreAboutHome read and then clear that flag.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_HomeDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.AboutModel;
import com.developer.homeinspecttech.model.home_energy.AddressModel;
import com.developer.homeinspecttech.model.home_energy.AirInfiltrationMeasurementModel;
import com.developer.homeinspecttech.model.home_energy.ProjectStatusModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyAboutThisHomeDbManager {

    /**
     * Cache used by getInstance; it is an instance field, so each manager object keeps its own
     * cached copy.
     */
    private HomeEnergyAboutThisHomeDbManager mInstance = null;

    private final DatabaseManager databaseManager;

    public HomeEnergyAboutThisHomeDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Lazily builds a manager and caches it in this object's mInstance. Only the DatabaseManager
     * passed on the first call is used, and later arguments are ignored.
     */
    public synchronized HomeEnergyAboutThisHomeDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new HomeEnergyAboutThisHomeDbManager(databaseManager);
        }
        return mInstance;
    }

    public synchronized void insertOrUpdateHomeEnergyScoreWindowsAboutHome(Home_Energy_Score_About_Home energyScoreAboutHome) {
        try {
            if (energyScoreAboutHome != null) {
                databaseManager.openWritableDb();
                Home_Energy_Score_About_HomeDao homeEnergyScoreAboutThisHomeDao = databaseManager.daoSession.getHome_Energy_Score_About_HomeDao();
                // Looks up the existing row by inspection id, so that each inspection keeps one
                // record; if several rows match, only the first is used below.
                List<Home_Energy_Score_About_Home> homeEnergyScoreAboutTHomeList = homeEnergyScoreAboutThisHomeDao.queryBuilder().where(Home_Energy_Score_About_HomeDao.Properties.Inspection_id.eq(energyScoreAboutHome.getInspection_id())).list();
                if (homeEnergyScoreAboutTHomeList == null || homeEnergyScoreAboutTHomeList.isEmpty()) {
                    homeEnergyScoreAboutThisHomeDao.insert(energyScoreAboutHome);
                } else {
                    Home_Energy_Score_About_Home oldRecord = homeEnergyScoreAboutTHomeList.get(0);
                    // Copies the stored row's primary key onto the incoming object so that
                    // update() writes over the row found above instead of needing a key from the
                    // caller.
                    energyScoreAboutHome.setHome_energy_score_about_home_id(oldRecord.getHome_energy_score_about_home_id());
                    homeEnergyScoreAboutThisHomeDao.update(energyScoreAboutHome);
                }
                HomeEnergyEntityListDbManager homeEnergyEntityListDbManager = new HomeEnergyEntityListDbManager(databaseManager);
                // Runs after both insert and update, setting is_modified to 1 on the About_Home
                // entry of the entity list so that the change appears in
                // getModifiedHomeEnergyEntityList.
                homeEnergyEntityListDbManager.updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The Gson round trip makes a separate copy of newAboutThisHome, carrying only the fields Gson
     * serializes; the copy takes the old row's key and is then queued for update. Both arguments
     * must be non-null, because the key is read from oldAboutThisHome and set on the deserialized
     * copy.
     */
    public void prepareDataForUpdate(Home_Energy_Score_About_Home newAboutThisHome, Home_Energy_Score_About_Home oldAboutThisHome) {
        Gson gson = new Gson();
        String json = gson.toJson(newAboutThisHome);
        Home_Energy_Score_About_Home aboutHome = gson.fromJson(json, Home_Energy_Score_About_Home.class);
        aboutHome.setHome_energy_score_about_home_id(oldAboutThisHome.getHome_energy_score_about_home_id());
        updateHomeEnergyScoreWindowsSkylights(aboutHome);
    }

    private void updateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_About_Home aboutThisHome) {
        try {
            if (aboutThisHome != null) {
                databaseManager.openWritableDb();
                // greenDAO's AsyncSession queues the update and returns before it runs, so errors
                // during the write itself are not caught by this try block.
                databaseManager.asyncSession.update(aboutThisHome);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row for the inspection id, or null both when none exists and when the
     * query throws.
     */
    public Home_Energy_Score_About_Home getHomeEnergyScoreAboutHome(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score_About_Home> powerAtticAirSealingEnclosure = databaseManager.daoSession.getHome_Energy_Score_About_HomeDao().queryBuilder().where(Home_Energy_Score_About_HomeDao.Properties.Inspection_id.eq(inspectionId)).list();

            if (powerAtticAirSealingEnclosure != null && !powerAtticAirSealingEnclosure.isEmpty()) {
                return powerAtticAirSealingEnclosure.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Updates reuse the key of the stored row matched by inspection id, while inserts pass a null
     * key. Models with no parsable sections produce no insert.
     */
    public void bulkInsertOrUpdateHomeEnergyScoreAboutHome(List<HomeEnergyModel> homeEnergyList, List<Long> inspectionIds) {
        List<Home_Energy_Score_About_Home> updateAboutHome = new ArrayList<>();
        List<Home_Energy_Score_About_Home> insertAboutHome = new ArrayList<>();

        if (homeEnergyList != null && !homeEnergyList.isEmpty()) {
            // One IN query loads the stored rows for all given inspection ids up front, so each
            // model below is matched in memory rather than by its own query.
            List<Home_Energy_Score_About_Home> listByInspection = getHomeEnergyScoreAboutHomeByInspectionId(inspectionIds);

            for (HomeEnergyModel model : homeEnergyList) {

                Optional<Home_Energy_Score_About_Home> matchByInspectionId = StreamSupport.stream(listByInspection).filter(s -> s.getInspection_id() == model.inspection_id).findFirst();

                if (matchByInspectionId.isPresent()) {
                    // A matched row whose is_modified is not 0 is left out of both batches. For
                    // example, if inspection 7 has a stored row with is_modified 1, that row stays
                    // unchanged by this import.
                    if (matchByInspectionId.get().getIs_modified() == 0) {
                        updateAboutHome.add(setHomeEnergyScoreAboutHome(model, matchByInspectionId.get().getHome_energy_score_about_home_id()));
                    }
                } else {
                    Home_Energy_Score_About_Home aboutHome = setHomeEnergyScoreAboutHome(model, null);
                    // setHomeEnergyScoreAboutHome returns null on this path when the address,
                    // project_status, airinfiltrationmeasurement and about sections all parse to
                    // null; such models add nothing.
                    if (aboutHome != null) {
                        insertAboutHome.add(aboutHome);
                    }
                }


            }
        }

        // Each non-empty batch goes to DatabaseManager.bulkInsertOrUpdate, with true for the
        // insert batch and false for the update batch.
        if (!insertAboutHome.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertAboutHome, Home_Energy_Score_About_Home.class, true);

        if (!updateAboutHome.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateAboutHome, Home_Energy_Score_About_Home.class, false);
    }

    /**
     * Builds a raw SQL condition by joining the ids with commas; for example, ids [3, 8] give the
     * Inspection_id column name followed by IN (3,8). Returns null if the query throws.
     */
    private List<Home_Energy_Score_About_Home> getHomeEnergyScoreAboutHomeByInspectionId(List<Long> inspectionIds) {
        List<Home_Energy_Score_About_Home> list = null;
        try {
            databaseManager.openReadableDb();
            WhereCondition srvCondition = new WhereCondition.StringCondition(Home_Energy_Score_About_HomeDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIds) + ")");
            list = databaseManager.daoSession.getHome_Energy_Score_About_HomeDao().queryBuilder().where(srvCondition).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses the four JSON sections of the model with Gson and builds one row from them, carrying
     * the given key. A row is built whenever the key is non-null, even if every section is null.
     * Fields from a missing section become null, its two boolean flags become 0, and every built
     * row gets 0 as its last constructor value.
     */
    private Home_Energy_Score_About_Home setHomeEnergyScoreAboutHome(HomeEnergyModel data, Long homeEnergyScoreAboutThisHomeId) {
        Home_Energy_Score_About_Home aboutHome = null;
        Gson gson = new Gson();
        AddressModel addressModel = gson.fromJson(data.address, AddressModel.class);
        ProjectStatusModel projectStatusModel = gson.fromJson(data.project_status, ProjectStatusModel.class);
        AirInfiltrationMeasurementModel airInfiltrationMeasurementModel = gson.fromJson(data.airinfiltrationmeasurement, AirInfiltrationMeasurementModel.class);
        AboutModel aboutModel = gson.fromJson(data.about, AboutModel.class);
        // Returns null only when there is no key and all four sections parsed to null. Gson yields
        // null for null or empty JSON input.
        if (homeEnergyScoreAboutThisHomeId != null || addressModel != null || projectStatusModel != null || aboutModel != null || airInfiltrationMeasurementModel != null) {
            aboutHome = new Home_Energy_Score_About_Home(
                    homeEnergyScoreAboutThisHomeId,
                    data.inspection_id,
                    (addressModel != null ? addressModel.Address1 : null),
                    (addressModel != null ? addressModel.CityMunicipality : null),
                    (addressModel != null ? addressModel.StateCode : null),
                    (addressModel != null ? addressModel.ZipCode : null),
                    (projectStatusModel != null ? projectStatusModel.EventType : null),
                    projectStatusModel != null ? projectStatusModel.Date : null,
                    projectStatusModel != null ? projectStatusModel.comments : null,
                    aboutModel != null ? aboutModel.YearBuilt : null,
                    aboutModel != null ? aboutModel.NumberofBedrooms : null,
                    aboutModel != null ? aboutModel.NumberofConditionedFloorsAboveGrade : null,
                    aboutModel != null ? aboutModel.AverageCeilingHeight : null,
                    aboutModel != null ? aboutModel.ConditionedFloorArea : null,
                    aboutModel != null ? aboutModel.OrientationOfFrontOfHome : null,
                    //AirInfiltrationMeasurement
                    airInfiltrationMeasurementModel != null ? DataTypeUtil.getInstance().booleanToInt(airInfiltrationMeasurementModel.BlowerDoortest) : 0,
                    //AirInfiltrationMeasurement

                    //About
                    aboutModel != null ? DataTypeUtil.getInstance().booleanToInt(aboutModel.envelope_leakage) : 0,
                    //About

                    airInfiltrationMeasurementModel != null ? airInfiltrationMeasurementModel.AirLeakage : null,
                    airInfiltrationMeasurementModel != null ? airInfiltrationMeasurementModel.UnitofMeasure : null,
                    0
            );
        }
        return aboutHome;
    }

    //region <io - Local DB>

    public synchronized List<Home_Energy_Score_About_Home> getModifiedHomeEnergyScoreAboutHome() {
        // Holds rows whose Is_modified equals 1; the list stays null if the query throws.
        List<Home_Energy_Score_About_Home> list = null;
        try {
            databaseManager.openReadableDb();

            list = databaseManager.daoSession.getHome_Energy_Score_About_HomeDao().queryBuilder().where(Home_Energy_Score_About_HomeDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Clears is_modified only on entries that listByInspection reports as containing, using the
     * list's contains() check. Then every entry in listToUpdate is written back as an update,
     * cleared or not.
     */
    public void updateSyncedHomeEnergyScoreAboutHome(List<Home_Energy_Score_About_Home> listToUpdate) {
        if (listToUpdate != null && !listToUpdate.isEmpty()) {
            // Collects the inspection ids of the incoming rows so that one IN query reloads the
            // stored versions they are checked against.
            List<Long> inspectionIds = StreamSupport.stream(listToUpdate).map(p -> p.getInspection_id()).collect(Collectors.toList());
            List<Home_Energy_Score_About_Home> listByInspection = getHomeEnergyScoreAboutHomeByInspectionId(inspectionIds);
            for (Home_Energy_Score_About_Home home : listToUpdate) {
                if (listByInspection.contains(home)) {
                    home.setIs_modified(0);
                }
            }
            databaseManager.bulkInsertOrUpdate(listToUpdate, Home_Energy_Score_About_Home.class, false);
        }
    }
    //endregion <io -Local DB>
}
