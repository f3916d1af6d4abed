/*
 * Keeps one roof, attic and foundation record per inspection in a greenDAO table. Each row holds
 * two sets of roof and attic columns and two sets of foundation columns, plus int flags from
 * is_second_roof_attic and is_second_foundation. A local save goes through
 * insertOrUpdateHomeEnergyScoreRoofAtticFoundation, which reuses the stored row's key for the same
 * inspection and then marks the entity as changed in HomeEnergyEntityListDbManager. Server
 * downloads parse the roof and foundation JSON of each HomeEnergyModel into rows and bulk-write
 * them, skipping rows with unsent local edits. Upload bookkeeping reads rows with is_modified 1
 * and, once they are sent, writes them back with the flag cleared.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_FoundationDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.home_energy.FoundationModel;
import com.developer.homeinspecttech.model.home_energy.RoofModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.WhereCondition;

public class HomeEnergyScoreRoofAtticFoundationDbManager {
    private final DatabaseManager databaseManager;
    /**
     * Set lazily by getInstance and owned by this manager object, not shared across the class.
     */
    private HomeEnergyScoreRoofAtticFoundationDbManager mInstance = null;

    public HomeEnergyScoreRoofAtticFoundationDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Creates the cached manager from databaseManager on the first call only; after that the
     * argument has no effect.
     */
    public synchronized HomeEnergyScoreRoofAtticFoundationDbManager getInstance(DatabaseManager databaseManager) {

        if (mInstance == null) {
            mInstance = new HomeEnergyScoreRoofAtticFoundationDbManager(databaseManager);
        }

        return mInstance;
    }

    //Insert or update HomeEnergyScore Roof Attic Foundation
    public synchronized void insertOrUpdateHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation home_energy_scoreRoofAtticFoundation) {

        // A null record is silently ignored. Synchronization keeps this object's concurrent saves
        // from both missing the lookup and inserting twice.
        if (home_energy_scoreRoofAtticFoundation != null) {

            try {
                databaseManager.openWritableDb();

                Home_Energy_Score_Roof_Attic_FoundationDao home_Energy_Score_Roof_Attic_FoundationDao = databaseManager.daoSession.getHome_Energy_Score_Roof_Attic_FoundationDao();

                // The match is on inspection id, so whatever primary key the caller set is
                // overridden by the stored row's key when one exists.
                List<Home_Energy_Score_Roof_Attic_Foundation> home_Energy_Score_Roof_Attic_Foundation1 = home_Energy_Score_Roof_Attic_FoundationDao.queryBuilder()
                        .where(Home_Energy_Score_Roof_Attic_FoundationDao.Properties.Inspection_id.eq(home_energy_scoreRoofAtticFoundation.getInspection_id())).list();

                // When rows exist, the first one returned donates its key, and update() rewrites
                // that row with every column of the incoming record.
                if (home_Energy_Score_Roof_Attic_Foundation1 != null && !home_Energy_Score_Roof_Attic_Foundation1.isEmpty()) {
                    home_energy_scoreRoofAtticFoundation.setHome_energy_score_roof_attic_foundation_id(home_Energy_Score_Roof_Attic_Foundation1.get(0).getHome_energy_score_roof_attic_foundation_id());
                    home_Energy_Score_Roof_Attic_FoundationDao.update(home_energy_scoreRoofAtticFoundation);
                } else {
                    // No stored row for this inspection, so the record is inserted as a new row.
                    home_Energy_Score_Roof_Attic_FoundationDao.insert(home_energy_scoreRoofAtticFoundation);
                }
                // Reached after both insert and update, so the entity list learns that the roof,
                // attic and foundation entry changed. A thrown SQLiteException skips this step and
                // is only logged; other exceptions propagate to the caller.
                HomeEnergyEntityListDbManager homeEnergyEntityListDbManager = new HomeEnergyEntityListDbManager(databaseManager);
                homeEnergyEntityListDbManager.updateHomeEnergyEntity(EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Serializes data to JSON and back to get a separate object, then stamps it with the stored
     * row's primary key and queues it for an async update. The caller's data is left with its own
     * key. A null argument for either parameter ends in a NullPointerException.
     */
    public void prepareDataForUpdate(Home_Energy_Score_Roof_Attic_Foundation data, Home_Energy_Score_Roof_Attic_Foundation home_energy_scoreRoofAtticFoundation1) {

        Gson gson = new Gson();
        String json = gson.toJson(data);

        Home_Energy_Score_Roof_Attic_Foundation data1 = gson.fromJson(json, Home_Energy_Score_Roof_Attic_Foundation.class);

        data1.setHome_energy_score_roof_attic_foundation_id(home_energy_scoreRoofAtticFoundation1.getHome_energy_score_roof_attic_foundation_id());

        updateHomeEnergyScoreRoofAtticFoundation(data1);
    }

    // Update HomeEnergyScore Roof Attic Foundation
    private void updateHomeEnergyScoreRoofAtticFoundation(Home_Energy_Score_Roof_Attic_Foundation home_energy_scoreRoofAtticFoundation) {

        // The update is only enqueued on greenDAO's AsyncSession, so this returns before the row
        // is written, and errors in the later write are not seen by this catch.
        if (home_energy_scoreRoofAtticFoundation != null) {
            try {
                databaseManager.openWritableDb();

                databaseManager.asyncSession.update(home_energy_scoreRoofAtticFoundation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the parameter name, id is compared with the inspection id column. Gives back the
     * first matching row, or null if none matches or the read fails.
     */
    public Home_Energy_Score_Roof_Attic_Foundation getHomeEnergyScoreRoofAtticFoundation(Long id) {

//      Get Home_Energy_Score_Roof_Attic_Foundation from DB for particular id
        try {
            databaseManager.openReadableDb();
            List<Home_Energy_Score_Roof_Attic_Foundation> roofAtticFoundationList = databaseManager.daoSession.getHome_Energy_Score_Roof_Attic_FoundationDao().queryBuilder().
                    where(Home_Energy_Score_Roof_Attic_FoundationDao.Properties.Inspection_id.eq(id)).list();

            if(roofAtticFoundationList!=null && !roofAtticFoundationList.isEmpty()){
                return roofAtticFoundationList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads all stored rows for inspectionIdList once, then sorts each incoming model into an
     * update batch or an insert batch. Example: model 9 has a stored row with is_modified 0, so it
     * is rebuilt with that row's key. Model 12 has no row but has roof JSON, so it becomes a new
     * row.
     */
    public void bulkInsertOrUpdateHomeEnergyScoreRoofAtticFoundation(List<HomeEnergyModel> homeEnergyModelList, List<Long> inspectionIdList) {
        List<Home_Energy_Score_Roof_Attic_Foundation> isUpdatedList = new ArrayList<>();
        List<Home_Energy_Score_Roof_Attic_Foundation> notUpdatedList = new ArrayList<>();
        if (homeEnergyModelList != null && !homeEnergyModelList.isEmpty()) {
            List<Home_Energy_Score_Roof_Attic_Foundation> retrievedRoofList = getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionIdList);
            StreamSupport.stream(homeEnergyModelList).forEach(homeEnergyModel -> {
                // Scans the preloaded rows for one whose inspection id equals the model's; only
                // the first match is used.
                Optional<Home_Energy_Score_Roof_Attic_Foundation> roofAtticFoundationOptional = StreamSupport.stream(retrievedRoofList).filter(roofAtticFoundation -> (roofAtticFoundation.getInspection_id()) == homeEnergyModel.inspection_id).findFirst();
                if (roofAtticFoundationOptional.isPresent()) {
                    // Only rows with no pending local edits take the server data; a row with
                    // is_modified not 0 is left untouched so the inspector's changes are kept.
                    if(roofAtticFoundationOptional.get().getIs_modified()==0){
                        Home_Energy_Score_Roof_Attic_Foundation roofAtticFoundation = setHomeEnergyScoreRoofAtticFoundation(homeEnergyModel, roofAtticFoundationOptional.get().getHome_energy_score_roof_attic_foundation_id());
                        isUpdatedList.add(roofAtticFoundation);
                    }
                } else {
                    // Without a stored row the key stays null; the builder returns null when
                    // neither roof nor foundation JSON parsed, so models without data add no empty
                    // rows.
                    Home_Energy_Score_Roof_Attic_Foundation roofAtticFoundation = setHomeEnergyScoreRoofAtticFoundation(homeEnergyModel, null);
                    if (roofAtticFoundation != null) {
                        notUpdatedList.add(roofAtticFoundation);
                    }
                }
            });
        }
        // Inserts go with flag true and updates with flag false, each batch sent only when it has
        // at least one row.
        if (!notUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(notUpdatedList, Home_Energy_Score_Roof_Attic_Foundation.class, true);
        }

        if (!isUpdatedList.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(isUpdatedList, Home_Energy_Score_Roof_Attic_Foundation.class, false);
        }
    }

    /**
     * Concatenates the ids into one IN (...) condition on the inspection id column; for example,
     * ids 3 and 4 yield IN (3,4). Any read failure is logged and null is returned.
     */
    private List<Home_Energy_Score_Roof_Attic_Foundation> getHomeEnergyScoreRoofAtticFoundationByInspectionId(List<Long> inspectionIdList) {
        List<Home_Energy_Score_Roof_Attic_Foundation> home_energy_scoreRoofAtticFoundationList = null;
        try {
            databaseManager.openReadableDb();
            WhereCondition whereCondition = new WhereCondition.StringCondition(Home_Energy_Score_Roof_Attic_FoundationDao.Properties.Inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ")");

            home_energy_scoreRoofAtticFoundationList = databaseManager.daoSession.getHome_Energy_Score_Roof_Attic_FoundationDao().queryBuilder().where(whereCondition).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return home_energy_scoreRoofAtticFoundationList;
    }

    /**
     * Roof and foundation JSON are parsed independently, so either one alone is enough to build a
     * row. Example: roof JSON present and foundation null, with no key, gives a row with roof
     * fields filled, foundation fields null and the second-foundation flag 0.
     */
    private Home_Energy_Score_Roof_Attic_Foundation setHomeEnergyScoreRoofAtticFoundation(HomeEnergyModel homeEnergyModel, Long id) {

        Gson gson = new Gson();
        RoofModel roofModel = gson.fromJson(homeEnergyModel.roof, RoofModel.class);
        FoundationModel foundationModel = gson.fromJson(homeEnergyModel.foundation, FoundationModel.class);

        // Returns null only for a brand-new row with no data; with a key and both models null, a
        // row of nulls and zeros is still returned and will overwrite the stored values.
        if(id==null && roofModel==null && foundationModel==null)return null;

        // Argument order must follow the entity constructor: key and inspection id, then the first
        // and second roof/attic sets, then the first and second foundation sets. Boolean flags are
        // turned into ints by DataTypeUtil and default to 0 when their model is missing.
        Home_Energy_Score_Roof_Attic_Foundation roofAtticFoundation = new Home_Energy_Score_Roof_Attic_Foundation(
                id,
                homeEnergyModel.inspection_id,


                // roof model
                roofModel != null ? roofModel.Area_1 : null,
                roofModel != null ? roofModel.RadiantBarrier_1 : null,
                roofModel != null ? roofModel.ext1 : null,
                roofModel != null ? roofModel.RoofNominalRValue_1 : null,
                roofModel != null ? roofModel.RoofColor_1 : null,
                roofModel != null ? roofModel.AtticType_1 : null,
                roofModel != null ? roofModel.AtticNominalRValue_1 : null,
                roofModel != null ? DataTypeUtil.getInstance().booleanToInt(roofModel.is_second_roof_attic) : 0,
                roofModel != null ? roofModel.Area_2 : null,
                roofModel != null ? roofModel.RadiantBarrier_2 : null,
                roofModel != null ? roofModel.ext2 : null,
                roofModel != null ? roofModel.RoofNominalRValue_2 : null,
                roofModel != null ? roofModel.RoofColor_2 : null,
                roofModel != null ? roofModel.AtticType_2 : null,
                roofModel != null ? roofModel.AtticNominalRValue_2 : null,

                // foundation model

                foundationModel != null ? foundationModel.Area_1 : null,
                foundationModel != null ? foundationModel.FoundationType_1 : null,
                foundationModel != null ? foundationModel.NominalRValue_1 : null,
                foundationModel != null ? foundationModel.wallNominalRValue_1 : null,
                foundationModel != null ? foundationModel.Slab_NominalRValue_1 : null,
                foundationModel != null ? DataTypeUtil.getInstance().booleanToInt(foundationModel.is_second_foundation) : 0,
                foundationModel != null ? foundationModel.Area_2 : null,
                foundationModel != null ? foundationModel.FoundationType_2 : null,
                foundationModel != null ? foundationModel.NominalRValue_2 : null,
                foundationModel != null ? foundationModel.wallNominalRValue_2 : null,
                foundationModel != null ? foundationModel.Slab_NominalRValue_2 : null,
                0);

        return roofAtticFoundation;
    }

    /**
     * Returns the rows flagged is_modified 1, that is, local edits waiting to be uploaded, or null
     * when the query throws.
     */
    public synchronized List<Home_Energy_Score_Roof_Attic_Foundation> getModifiedHomeEnergyScoreRoofAtticFoundation() {

        List<Home_Energy_Score_Roof_Attic_Foundation> roofAtticFoundationList = null;
        try {
            databaseManager.openReadableDb();

            roofAtticFoundationList = databaseManager.daoSession.getHome_Energy_Score_Roof_Attic_FoundationDao().queryBuilder().where(Home_Energy_Score_Roof_Attic_FoundationDao.Properties.Is_modified.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return roofAtticFoundationList;
    }

    /**
     * Takes the rows that were just uploaded and reloads the same inspections from the database.
     * Each passed object found in the reloaded list by List.contains (the entity's equals) has
     * is_modified reset to 0.
     */
    public void updateSyncedHomeEnergyScoreRoofAtticFoundation(List<Home_Energy_Score_Roof_Attic_Foundation> roofAtticFoundationList) {
        if(roofAtticFoundationList!=null && !roofAtticFoundationList.isEmpty()){
            List<Long> inspectionIds = StreamSupport.stream(roofAtticFoundationList).map(Home_Energy_Score_Roof_Attic_Foundation::getInspection_id).collect(Collectors.toList());
            List<Home_Energy_Score_Roof_Attic_Foundation> updatedRoofAtticFoundationList = getHomeEnergyScoreRoofAtticFoundationByInspectionId(inspectionIds);

            StreamSupport.stream(roofAtticFoundationList).forEach(sendToServer ->{
                if(updatedRoofAtticFoundationList.contains(sendToServer)){
                    sendToServer.setIs_modified(0);
                }
            });
            // Every passed row is written back with flag false, whether or not its flag was
            // cleared above.
            databaseManager.bulkInsertOrUpdate(roofAtticFoundationList, Home_Energy_Score_Roof_Attic_Foundation.class, false);
        }
    }
}
