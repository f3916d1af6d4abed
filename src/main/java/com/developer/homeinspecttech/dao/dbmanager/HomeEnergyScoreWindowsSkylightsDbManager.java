/*
 * Keeps one windows-and-skylights record per inspection in the local greenDAO database, built from
 * two separate JSON fields of the incoming inspection data. A single save finds the stored row for
 * the same inspection to reuse its primary key, updates or inserts, and then reports the change to
 * HomeEnergyEntityListDbManager. A bulk save loads the stored rows for every given inspection in
 * one query. For each incoming model it then either rebuilds an unmodified stored row, leaves a
 * locally edited row alone, or builds a new row to insert. The is_modified column carries sync
 * state: bulk saves skip rows with a nonzero flag, getModifiedHomeEnergyScoreWindowsSkylights
 * lists rows flagged 1, and updateSyncedHomeEnergyScoreWindowsSkylights resets matched rows to 0.
 * Each read or write opens the database through databaseManager first.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_SkylightsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.SkylightsModel;
import com.developer.homeinspecttech.model.home_energy.WindowModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreWindowsSkylightsDbManager {

    /**
     * Cached manager handed out by getInstance; the cache is a field of this object, not of the
     * class.
     */
    private HomeEnergyScoreWindowsSkylightsDbManager mInstance = null;
    /**
     * Supplies the daoSession used for direct queries, the asyncSession used for queued updates,
     * and the bulk writer.
     */
    private final DatabaseManager databaseManager;

    public HomeEnergyScoreWindowsSkylightsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call and returns that same object afterwards, so
     * later arguments are ignored.
     */
    public synchronized HomeEnergyScoreWindowsSkylightsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new HomeEnergyScoreWindowsSkylightsDbManager(databaseManager);

        return mInstance;
    }

    /**
     * Upsert keyed by inspection id; a null argument is ignored. Only SQLiteException is caught,
     * so any other runtime error propagates to the caller.
     */
    public synchronized void insertOrUpdateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights windowsSkylights) {
        if (windowsSkylights != null) {
            try {
                databaseManager.openWritableDb();
                Home_Energy_Score_Windows_SkylightsDao windowsSkylightsDao = databaseManager.daoSession.getHome_Energy_Score_Windows_SkylightsDao();

                List<Home_Energy_Score_Windows_Skylights> windowsSkylightsList = windowsSkylightsDao
                        .queryBuilder()
                        .where(Home_Energy_Score_Windows_SkylightsDao.Properties.Inspection_id.eq(windowsSkylights.getInspection_id()))
                        .list();

                // Reusing the stored primary key makes update replace the existing row rather than
                // insert a duplicate. If more than one row shares the inspection id, the first one
                // found is the one replaced.
                if (windowsSkylightsList != null && !windowsSkylightsList.isEmpty()) {
                    windowsSkylights.setHome_energy_score_windows_skylights_id(windowsSkylightsList.get(0).getHome_energy_score_windows_skylights_id());
                    windowsSkylightsDao.update(windowsSkylights);
                } else {
                    windowsSkylightsDao.insert(windowsSkylights);
                }
                // Reached only when the write did not throw, so the entity list records a change
                // only after the row is saved.
                HomeEnergyEntityListDbManager homeEnergyEntityManager = new HomeEnergyEntityListDbManager(databaseManager);
                homeEnergyEntityManager.updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serialising to JSON and back gives an independent copy, so only the copy receives dbModel's
     * primary key and originalModel keeps its own.
     */
    public void prepareDataForUpdate(Home_Energy_Score_Windows_Skylights originalModel, Home_Energy_Score_Windows_Skylights dbModel) {
        Gson gson = new Gson();
        Home_Energy_Score_Windows_Skylights windowsSky = gson.fromJson(gson.toJson(originalModel), Home_Energy_Score_Windows_Skylights.class);
        windowsSky.setHome_energy_score_windows_skylights_id(dbModel.getHome_energy_score_windows_skylights_id());
        updateHomeEnergyScoreWindowsSkylights(windowsSky);
    }

    /**
     * The update is queued on asyncSession and may finish after this method returns; exceptions
     * are caught only while queueing.
     */
    private void updateHomeEnergyScoreWindowsSkylights(Home_Energy_Score_Windows_Skylights windowsSkylights) {
        if (windowsSkylights != null) {
            try {
                databaseManager.openWritableDb();
                databaseManager.asyncSession.update(windowsSkylights);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first stored row for the inspection, or null both when nothing is stored and
     * when the query throws.
     */
    public Home_Energy_Score_Windows_Skylights getHomeEnergyScoreWindowsSkylights(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score_Windows_Skylights> windowsSkylightsList = databaseManager.daoSession
                    .getHome_Energy_Score_Windows_SkylightsDao()
                    .queryBuilder()
                    .where(Home_Energy_Score_Windows_SkylightsDao.Properties.Inspection_id.eq(inspectionId))
                    .list();

            if (windowsSkylightsList != null && !windowsSkylightsList.isEmpty())
                return windowsSkylightsList.get(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges incoming rows with stored ones per inspection id. For example, inspection 4 stored
     * with is_modified 0 is rebuilt under its stored key, inspection 5 stored with is_modified 1
     * is skipped, and inspection 6 with no stored row is inserted if it has window or skylight
     * JSON.
     */
    public void bulkInsertOrUpdateHomeEnergyScoreWindowsSkylights(List<HomeEnergyModel> list, List<Long> inspectionIdList) {
        List<Home_Energy_Score_Windows_Skylights> updateList = new ArrayList<>();
        List<Home_Energy_Score_Windows_Skylights> insertList = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            // Fetched once before the loop so that each incoming model is matched in memory.
            List<Home_Energy_Score_Windows_Skylights> windowsSkylights = getHomeEnergyScoreWindowsSkylightsByInspectionId(inspectionIdList);

            for (HomeEnergyModel data : list) {
                //Already present not modified then update else insert
                Optional<Home_Energy_Score_Windows_Skylights> optionalEntity = StreamSupport.stream(windowsSkylights)
                        .filter(v -> v.getInspection_id().equals(data.inspection_id))
                        .findFirst();

                if (optionalEntity.isPresent()) {
                    // Only rows without unsynced local edits may be overwritten by incoming data.
                    if (optionalEntity.get().getIs_modified() == 0) {
                        updateList.add(setHomeEnergyScoreWindowsSkylights(data, optionalEntity.get().getHome_energy_score_windows_skylights_id()));
                    }
                } else {
                    // With a null id the helper returns null when both JSON fields are absent, so
                    // no empty row is inserted.
                    Home_Energy_Score_Windows_Skylights modelToBeAdded = setHomeEnergyScoreWindowsSkylights(data, null);
                    if (modelToBeAdded != null) {
                        insertList.add(modelToBeAdded);
                    }
                }
            }
        }
        // Inserts pass true and updates pass false; empty lists are skipped.
        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Home_Energy_Score_Windows_Skylights.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Home_Energy_Score_Windows_Skylights.class, false);
        }
    }

    /**
     * Joins the ids into a raw IN clause, so [10, 11, 12] becomes "<inspection column> IN
     * (10,11,12)". Returns null when the query throws.
     */
    private List<Home_Energy_Score_Windows_Skylights> getHomeEnergyScoreWindowsSkylightsByInspectionId(List<Long> inspectionIdList) {
        List<Home_Energy_Score_Windows_Skylights> windowsSkylights = null;
        try {
            databaseManager.openReadableDb();
            windowsSkylights = databaseManager.daoSession
                    .getHome_Energy_Score_Windows_SkylightsDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Home_Energy_Score_Windows_SkylightsDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowsSkylights;
    }

    /**
     * Parses the window and skylights JSON separately, so either may be absent while the other is
     * present.
     */
    private Home_Energy_Score_Windows_Skylights setHomeEnergyScoreWindowsSkylights(HomeEnergyModel data, Long id) {
        Gson gson = new Gson();
        WindowModel windowModel = gson.fromJson(data.window, WindowModel.class);
        SkylightsModel skylightsModel = gson.fromJson(data.skylights, SkylightsModel.class);


        Home_Energy_Score_Windows_Skylights windowsSkylights = null;
        // A row is built when a stored key exists or either JSON parsed. For example, window JSON
        // with a null skylights string gives skylight flags of 0 and skylight values of null,
        // while the window fields are filled in. An existing id with both JSON fields absent
        // rewrites that row with every flag 0 and every value null.
        if (id != null || skylightsModel != null || windowModel != null) {
            // Argument order must match the entity constructor. It runs: key and inspection id;
            // skylight existence, area, known-spec flag and five spec values; window existence and
            // four per-side areas; same-on-all-sides and known-spec flags with five whole-house
            // values; then, for front, back, left and right, a known-spec flag followed by
            // U-factor, SHGC, glass layers, frame type and glass type.
            windowsSkylights = new Home_Energy_Score_Windows_Skylights(
                    id,
                    data.inspection_id,

                    skylightsModel != null ? DataTypeUtil.getInstance().booleanToInt(skylightsModel.is_skylights_exists) : 0,
                    skylightsModel != null ? skylightsModel.Area : null,
                    skylightsModel != null ? DataTypeUtil.getInstance().booleanToInt(skylightsModel.is_know_actual_skylights_specifications) : 0,
                    skylightsModel != null ? skylightsModel.UFactor : null,
                    skylightsModel != null ? skylightsModel.SHGC : null,
                    skylightsModel != null ? skylightsModel.GlassLayers : null,
                    skylightsModel != null ? skylightsModel.FrameType : null,
                    skylightsModel != null ? skylightsModel.GlassType : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_windows_exists) : 0,
                    windowModel != null ? windowModel.Area_front : null,
                    windowModel != null ? windowModel.Area_back : null,
                    windowModel != null ? windowModel.Area_left : null,
                    windowModel != null ? windowModel.Area_right : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.window_construction_same_on_all_sides) : 0,
                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_know_actual_window_specifications) : 0,

                    windowModel != null ? windowModel.UFactor : null,
                    windowModel != null ? windowModel.SHGC : null,
                    windowModel != null ? windowModel.GlassLayers : null,
                    windowModel != null ? windowModel.FrameType : null,
                    windowModel != null ? windowModel.GlassType : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_know_actual_window_specifications_front) : 0,
                    windowModel != null ? windowModel.UFactor_front : null,
                    windowModel != null ? windowModel.SHGC_front : null,
                    windowModel != null ? windowModel.GlassLayers_front : null,
                    windowModel != null ? windowModel.FrameType_front : null,
                    windowModel != null ? windowModel.GlassType_front : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_know_actual_window_specifications_back) : 0,
                    windowModel != null ? windowModel.UFactor_back : null,
                    windowModel != null ? windowModel.SHGC_back : null,
                    windowModel != null ? windowModel.GlassLayers_back : null,
                    windowModel != null ? windowModel.FrameType_back : null,
                    windowModel != null ? windowModel.GlassType_back : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_know_actual_window_specifications_left) : 0,
                    windowModel != null ? windowModel.UFactor_left : null,
                    windowModel != null ? windowModel.SHGC_left : null,
                    windowModel != null ? windowModel.GlassLayers_left : null,
                    windowModel != null ? windowModel.FrameType_left : null,
                    windowModel != null ? windowModel.GlassType_left : null,

                    windowModel != null ? DataTypeUtil.getInstance().booleanToInt(windowModel.is_know_actual_window_specifications_right) : 0,
                    windowModel != null ? windowModel.UFactor_right : null,
                    windowModel != null ? windowModel.SHGC_right : null,
                    windowModel != null ? windowModel.GlassLayers_right : null,
                    windowModel != null ? windowModel.FrameType_right : null,
                    windowModel != null ? windowModel.GlassType_right : null,
                    0
            );
        }
        // Null only when the id is null and neither JSON field parsed.
        return windowsSkylights;
    }

    /**
     * Lists rows flagged 1, the local edits still waiting to be sent. Returns null if the query
     * throws.
     */
    public synchronized List<Home_Energy_Score_Windows_Skylights> getModifiedHomeEnergyScoreWindowsSkylights() {
        List<Home_Energy_Score_Windows_Skylights> windowsSkylights = null;
        try {
            databaseManager.openReadableDb();
            windowsSkylights = databaseManager.daoSession
                    .getHome_Energy_Score_Windows_SkylightsDao()
                    .queryBuilder()
                    .where(Home_Energy_Score_Windows_SkylightsDao.Properties.Is_modified.eq(1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return windowsSkylights;
    }

    /**
     * Handles the rows after a sync. The stored rows for their inspections are queried again, and
     * each given row that List.contains finds there has its flag cleared to 0. Every given row,
     * matched or not, is then written back as an update.
     */
    public void updateSyncedHomeEnergyScoreWindowsSkylights(List<Home_Energy_Score_Windows_Skylights> windowsSkylights) {
        if (windowsSkylights != null && !windowsSkylights.isEmpty()) {
            List<Long> inspectionIds = StreamSupport.stream(windowsSkylights).map(s -> s.getInspection_id()).collect(Collectors.toList());
            List<Home_Energy_Score_Windows_Skylights> windowsSkylightsData = getHomeEnergyScoreWindowsSkylightsByInspectionId(inspectionIds);
            for (Home_Energy_Score_Windows_Skylights itm : windowsSkylights) {
                if (windowsSkylightsData.contains(itm)) {
                    itm.setIs_modified(0);
                }
            }
            databaseManager.bulkInsertOrUpdate(windowsSkylights, Home_Energy_Score_Windows_Skylights.class, false);
        }
    }
}
