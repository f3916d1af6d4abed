/*
 * Keeps one walls record per inspection in the local greenDAO database and reads it back by
 * inspection id. A single save looks up the stored row for the same inspection to reuse its
 * primary key, writes it, and then tells HomeEnergyEntityListDbManager that the walls entity
 * changed. A bulk save parses each HomeEnergyModel's wall JSON into WallModel and loads the stored
 * rows for all given inspections in one query. It then splits the rows it builds into insert and
 * update lists for DatabaseManager.bulkInsertOrUpdate. The is_modified column links the methods:
 * bulk saves leave rows with a nonzero flag alone, getModifiedHomeEnergyScoreWalls returns rows
 * flagged 1, and updateSyncedHomeEnergyScoreWalls resets matched rows to 0.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_WallsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.WallModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreWallsDbManager {

    /**
     * Cached manager returned by getInstance; it lives on this object, so each manager has its own
     * cache.
     */
    private HomeEnergyScoreWallsDbManager mInstance = null;
    /**
     * Supplies the daoSession, asyncSession and bulk writer that every method here goes through.
     */
    private final DatabaseManager databaseManager;

    public HomeEnergyScoreWallsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager on the first call and returns that same object afterwards, so the
     * argument only matters on the first call; synchronized stops two threads on this object from
     * both creating one.
     */
    public synchronized HomeEnergyScoreWallsDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null)
            mInstance = new HomeEnergyScoreWallsDbManager(databaseManager);

        return mInstance;
    }

    /**
     * Upsert keyed by inspection id. A null argument does nothing, and only SQLiteException is
     * caught, so other runtime errors reach the caller.
     */
    public synchronized void insertOrUpdateHomeEnergyScoreWalls(Home_Energy_Score_Walls walls) {
        if (walls != null) {
            try {
                databaseManager.openWritableDb();
                Home_Energy_Score_WallsDao wallsDao = databaseManager.daoSession.getHome_Energy_Score_WallsDao();

                List<Home_Energy_Score_Walls> wallsList = wallsDao
                        .queryBuilder()
                        .where(Home_Energy_Score_WallsDao.Properties.Inspection_id.eq(walls.getInspection_id()))
                        .list();

                // Copying the stored primary key onto the incoming object makes update hit the
                // existing row instead of adding a second one. When several rows share the
                // inspection id, only the first one found is targeted.
                if (wallsList != null && !wallsList.isEmpty()) {
                    walls.setHome_energy_score_walls_id(wallsList.get(0).getHome_energy_score_walls_id());
                    wallsDao.update(walls);
                } else {
                    wallsDao.insert(walls);
                }
                // Runs only after the insert or update succeeded, because an exception jumps
                // straight to the catch.
                HomeEnergyEntityListDbManager homeEnergyEntityManager = new HomeEnergyEntityListDbManager(databaseManager);
                homeEnergyEntityManager.updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Gson round trip builds a separate copy, so setting the primary key taken from dbModel
     * leaves originalModel unchanged.
     */
    public void prepareDataForUpdate(Home_Energy_Score_Walls originalModel, Home_Energy_Score_Walls dbModel) {
        Gson gson = new Gson();
        Home_Energy_Score_Walls homeEnergyScoreWalls = gson.fromJson(gson.toJson(originalModel), Home_Energy_Score_Walls.class);
        homeEnergyScoreWalls.setHome_energy_score_walls_id(dbModel.getHome_energy_score_walls_id());
        updateHomeEnergyScoreWalls(homeEnergyScoreWalls);
    }

    /**
     * Goes through asyncSession, so the update is queued and this method returns before the row is
     * written. Unlike insertOrUpdateHomeEnergyScoreWalls, it does not notify the entity list
     * manager.
     */
    private void updateHomeEnergyScoreWalls(Home_Energy_Score_Walls walls) {
        if (walls != null) {
            try {
                databaseManager.openWritableDb();
                databaseManager.asyncSession.update(walls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first stored row for the inspection, or null when none exists or the query
     * throws.
     */
    public Home_Energy_Score_Walls getHomeEnergyScoreWalls(Long inspectionId) {
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score_Walls> wallsList = databaseManager.daoSession
                    .getHome_Energy_Score_WallsDao()
                    .queryBuilder()
                    .where(Home_Energy_Score_WallsDao.Properties.Inspection_id.eq(inspectionId))
                    .list();

            if (wallsList != null && !wallsList.isEmpty())
                return wallsList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges rows received as HomeEnergyModel into the table. For example, if inspection 7 is
     * stored with is_modified 1, inspection 8 is stored with 0 and inspection 9 is absent, then 7
     * is skipped, 8 is rebuilt under its stored key and 9 is inserted.
     */
    public void bulkInsertOrUpdateHomeEnergyScoreWalls(List<HomeEnergyModel> list, List<Long> inspectionIdList) {
        List<Home_Energy_Score_Walls> updateList = new ArrayList<>();
        List<Home_Energy_Score_Walls> insertList = new ArrayList<>();

        if (list != null && !list.isEmpty()) {
            // One IN query covers all inspections instead of one query per incoming row.
            List<Home_Energy_Score_Walls> walls = getHomeEnergyScoreWallsByInspectionId(inspectionIdList);

            for (HomeEnergyModel data : list) {
                //Already present not modified then update else insert
                Optional<Home_Energy_Score_Walls> optionalEntity = StreamSupport.stream(walls)
                        .filter(v -> v.getInspection_id().equals(data.inspection_id))
                        .findFirst();

                if (optionalEntity.isPresent()) {
                    // A nonzero flag marks local edits that are not yet synced, so the incoming
                    // data must not overwrite that row.
                    if (optionalEntity.get().getIs_modified() == 0) {
                        updateList.add(setHomeEnergyScoreWalls(data, optionalEntity.get().getHome_energy_score_walls_id()));
                    }
                } else {
                    // A null id means a new row. The helper returns null when the wall JSON is
                    // absent, and in that case nothing is inserted.
                    Home_Energy_Score_Walls modelToBeAdded = setHomeEnergyScoreWalls(data, null);
                    if (modelToBeAdded != null) {
                        insertList.add(modelToBeAdded);
                    }
                }
            }
        }
        // Inserts pass true and updates pass false to bulkInsertOrUpdate; each list is written in
        // one call, and empty lists are skipped.
        if (!insertList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(insertList, Home_Energy_Score_Walls.class, true);
        }
        if (!updateList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(updateList, Home_Energy_Score_Walls.class, false);
        }
    }

    /**
     * Builds a raw IN clause by joining the ids with commas, so [3, 5] becomes "<inspection
     * column> IN (3,5)". Returns null if the query throws.
     */
    private List<Home_Energy_Score_Walls> getHomeEnergyScoreWallsByInspectionId(List<Long> inspectionIdList) {
        List<Home_Energy_Score_Walls> walls = null;
        try {
            databaseManager.openReadableDb();
            walls = databaseManager.daoSession
                    .getHome_Energy_Score_WallsDao()
                    .queryBuilder()
                    .where(new WhereCondition.StringCondition(Home_Energy_Score_WallsDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ")"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walls;
    }

    /**
     * Maps one incoming model onto a new entity. Boolean flags become ints through booleanToInt,
     * and when the wall JSON is absent every flag is 0 and every text value is null.
     */
    private Home_Energy_Score_Walls setHomeEnergyScoreWalls(HomeEnergyModel data, Long id) {
        Gson gson = new Gson();
        WallModel wallModel = gson.fromJson(data.wall, WallModel.class);

        Home_Energy_Score_Walls walls = null;
        // An existing id builds a row even without wall JSON. For example, id 12 with a null wall
        // string rewrites row 12 with zeros and nulls, while a null id in the same case yields
        // null.
        if (id != null || wallModel != null) {
            walls = new Home_Energy_Score_Walls(
                    id,
                    data.inspection_id,
                    wallModel != null ? DataTypeUtil.getInstance().booleanToInt(wallModel.is_duplax) : 0,
                    wallModel != null ? wallModel.Townhouse : null,
                    wallModel != null ? DataTypeUtil.getInstance().booleanToInt(wallModel.wall_construction_same_on_all_sides) : 0,

                    wallModel != null ? wallModel.WallType : null,
                    wallModel != null ? wallModel.Siding : null,
                    wallModel != null ? wallModel.NominalRValue : null,


                    wallModel != null ? wallModel.WallType_front : null,
                    wallModel != null ? wallModel.Siding_front : null,
                    wallModel != null ? wallModel.NominalRValue_front : null,

                    wallModel != null ? wallModel.WallType_back : null,
                    wallModel != null ? wallModel.Siding_back : null,
                    wallModel != null ? wallModel.NominalRValue_back : null,

                    wallModel != null ? wallModel.WallType_left : null,
                    wallModel != null ? wallModel.Siding_left : null,
                    wallModel != null ? wallModel.NominalRValue_left : null,

                    wallModel != null ? wallModel.WallType_right : null,
                    wallModel != null ? wallModel.Siding_right : null,
                    wallModel != null ? wallModel.NominalRValue_right : null,

                    0
            );
        }
        return walls;
    }

    /**
     * Lists rows flagged 1, which are local edits waiting to be sent. Returns null if the query
     * throws.
     */
    public synchronized List<Home_Energy_Score_Walls> getModifiedHomeEnergyScoreWalls() {
        List<Home_Energy_Score_Walls> walls = null;
        try {
            databaseManager.openReadableDb();
            walls = databaseManager.daoSession
                    .getHome_Energy_Score_WallsDao()
                    .queryBuilder()
                    .where(Home_Energy_Score_WallsDao.Properties.Is_modified.eq(1))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walls;
    }

    /**
     * Called with rows that have been synced. The stored rows for the same inspections are queried
     * again, and each given row that List.contains finds among them has its flag cleared. The
     * whole given list is then written back as updates, including rows that matched nothing.
     */
    public void updateSyncedHomeEnergyScoreWalls(List<Home_Energy_Score_Walls> walls) {
        if (walls != null && !walls.isEmpty()) {
            List<Long> inspectionIds = StreamSupport.stream(walls).map(s -> s.getInspection_id()).collect(Collectors.toList());
            List<Home_Energy_Score_Walls> wallsData = getHomeEnergyScoreWallsByInspectionId(inspectionIds);
            for (Home_Energy_Score_Walls itm : walls) {
                if (wallsData.contains(itm)) {
                    itm.setIs_modified(0);
                }
            }
            databaseManager.bulkInsertOrUpdate(walls, Home_Energy_Score_Walls.class, false);
        }
    }
}
