/*
 * Keeps the local Inspection_Fees table in step with fee records from the server and serves fee
 * reads for one inspection. A single record goes through an insert-or-update path: it looks up the
 * row by inspection_fees_id and, when that row exists, copies the incoming data onto the row's
 * local id before queuing an asynchronous update. A batch goes through
 * bulkInsertOrUpdateInspectionFees, which deduplicates the records and splits them into inserts
 * and updates against every row already stored for the given inspections. Every method that calls
 * the shared DatabaseManager directly is synchronized, and each opens a readable or writable
 * handle before querying.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_FeesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServicesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class InspectionFeesDbManager {

    /**
     * Set by getInstance on its first call and null until then; it is held per manager object.
     */
    private InspectionFeesDbManager mInstance = null;
    /**
     * Supplies daoSession and asyncSession, and opens the database handle that each query here
     * needs first.
     */
    private final DatabaseManager databaseManager;

    public InspectionFeesDbManager(DatabaseManager mDatabaseManager) {
        this.databaseManager = mDatabaseManager;
    }

    /**
     * Returns the manager cached in mInstance, building it from the argument on the first call;
     * later calls return the cached one and ignore the argument.
     */
    public synchronized InspectionFeesDbManager getInstance(DatabaseManager mDatabaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionFeesDbManager(mDatabaseManager);
        }
        return mInstance;
    }

    /**
     * Maps every API field onto a new entity with a null local id. The insert-or-update path then
     * decides from inspection_fees_id whether a row already exists.
     */
    public void insertInspectionFeesFromApi(InspectionFeesModel inspectionFeesModel) {
        insertOrUpdateInspectionFees(new Inspection_Fees(null, inspectionFeesModel.inspection_fees_id, inspectionFeesModel.inspection_fees_type
                , inspectionFeesModel.global_id, inspectionFeesModel.inspection_id, inspectionFeesModel.company_id, inspectionFeesModel.title, inspectionFeesModel.fees_type
                , inspectionFeesModel.amount, inspectionFeesModel.computed, inspectionFeesModel.actual, inspectionFeesModel.is_set, inspectionFeesModel.quantity));
    }

    /**
     * Null input is ignored. A SQLiteException from opening or querying is printed and swallowed,
     * so the caller gets no sign that the write failed.
     */
    private synchronized void insertOrUpdateInspectionFees(Inspection_Fees inspection_fees) {
        if (inspection_fees != null) {
            try {
                databaseManager.openWritableDb();
                Inspection_FeesDao feesDao = databaseManager.daoSession.getInspection_FeesDao();
                // Looks the row up by the server-side id rather than the local key, because the
                // incoming entity has no local id yet.
                final List<Inspection_Fees> inspection_feesList = feesDao.queryBuilder()
                        .where(Inspection_FeesDao.Properties.Inspection_fees_id.eq(inspection_fees.getInspection_fees_id()))
                        .list();

                // When checkForNewRecord accepts the result, the entity is inserted as it is.
                // Otherwise only the first matching row is updated, even if several rows share the
                // id.
                if (DataTypeUtil.getInstance().checkForNewRecord(inspection_feesList))
                    feesDao.insert(inspection_fees);
                else
                    prepareDataForUpdate(inspection_fees, inspection_feesList.get(0));
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the incoming entity through a Gson JSON round trip and gives the copy the stored
     * row's local id, so the update overwrites that row. Only the id is read from the stored row.
     */
    private void prepareDataForUpdate(Inspection_Fees inspection_fees, Inspection_Fees inspection_fees2Update) {
        Gson gson = new Gson();
        String dataString = gson.toJson(inspection_fees);
        Inspection_Fees feesDataForUpdate = gson.fromJson(dataString, Inspection_Fees.class);
        feesDataForUpdate.setId(inspection_fees2Update.getId());
        updateInspectionFees(feesDataForUpdate);
    }

    /**
     * Queues the update on the AsyncSession, so this returns before the write finishes and any
     * failure shows up there, not here.
     */
    private synchronized void updateInspectionFees(Inspection_Fees inspectionFees) {
        if (inspectionFees != null) {
            databaseManager.openWritableDb();
            AsyncSession asyncSession = databaseManager.asyncSession;
            asyncSession.update(inspectionFees);
        }
    }

    /**
     * Returns the fees of one inspection whose is_set equals 1, leaving out those of type "H". Any
     * exception returns null rather than an empty list, so callers must check for null.
     */
    public synchronized ArrayList<Inspection_Fees> getFeesByInspectionIDAndIsSet(long inspection_id) {
        try {
            databaseManager.openReadableDb();
            return (ArrayList<Inspection_Fees>) databaseManager.daoSession.getInspection_FeesDao().queryBuilder().where(
                    Inspection_FeesDao.Properties.Inspection_id.eq(inspection_id)
                    , Inspection_FeesDao.Properties.Is_set.eq(1)
                    , Inspection_FeesDao.Properties.Inspection_fees_type.notEq("H")

            ).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like the is_set query but without the is_set filter: it returns every fee of the
     * inspection except type "H", or null on any exception.
     */
    public synchronized ArrayList<Inspection_Fees> getFeesByInspectionID(long inspection_id) {
        try {
            databaseManager.openReadableDb();
            return (ArrayList<Inspection_Fees>) databaseManager.daoSession.getInspection_FeesDao().queryBuilder().where(
                    Inspection_FeesDao.Properties.Inspection_id.eq(inspection_id)
                    , Inspection_FeesDao.Properties.Inspection_fees_type.notEq("H")
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the inspection's rows whose inspection_fees_id is not in the given list, one delete
     * per row. Example: with stored ids 3, 4 and 9 and a list of [3, 9], only the row for 4 is
     * deleted.
     */
    public synchronized void deleteUnnecessaryInspectionFeesData(long inspection_id, ArrayList<Long> inspectionFeesIDList) {
        databaseManager.openWritableDb();
        Inspection_FeesDao inspection_feesDao = databaseManager.daoSession.getInspection_FeesDao();
        List<Inspection_Fees> inspection_feesList = inspection_feesDao.queryBuilder().where(
                Inspection_FeesDao.Properties.Inspection_fees_id.notIn(inspectionFeesIDList)
                , Inspection_FeesDao.Properties.Inspection_id.eq(inspection_id)
        ).list();

        if (inspection_feesList != null && !inspection_feesList.isEmpty())
            for (Inspection_Fees inspection_fees : inspection_feesList) {
                inspection_feesDao.delete(inspection_fees);
            }

    }

    /**
     * Removes the inspection's service-type fees whose global_id equals serviceId, so for this fee
     * type global_id holds the service id. Each match is deleted on its own.
     */
    public synchronized void deleteInspectionFeesByInspectionIdAndServiceId(long inspectionId, long serviceId) {
        databaseManager.openReadableDb();
        Inspection_FeesDao inspection_feesDao = databaseManager.daoSession.getInspection_FeesDao();
        for (Inspection_Fees inspectionFees : inspection_feesDao.queryBuilder().where(
                Inspection_FeesDao.Properties.Inspection_id.eq(inspectionId),
                Inspection_FeesDao.Properties.Global_id.eq(serviceId),
                Inspection_FeesDao.Properties.Inspection_fees_type.eq(EnumConstant.InspectionFeeTypeEnum.Service.getType())
        ).list()) {
            inspection_feesDao.delete(inspectionFees);
        }
    }

    /**
     * A null id marks the entity for insertion; a non-null id is the local key of the stored row
     * that the update should overwrite.
     */
    private Inspection_Fees setInspectionFee(@NonNull InspectionFeesModel inspectionFeesModel, @Nullable Long inspectionFeeId) {
        return new Inspection_Fees(inspectionFeeId, inspectionFeesModel.inspection_fees_id,
                inspectionFeesModel.inspection_fees_type, inspectionFeesModel.global_id, inspectionFeesModel.inspection_id,
                inspectionFeesModel.company_id, inspectionFeesModel.title, inspectionFeesModel.fees_type,
                inspectionFeesModel.amount, inspectionFeesModel.computed, inspectionFeesModel.actual,
                inspectionFeesModel.is_set, inspectionFeesModel.quantity);
    }

    /**
     * Loads every stored fee for all the given inspections in a single IN query; the bulk path
     * matches incoming records against this result.
     */
    private synchronized List<Inspection_Fees> getAllInspectionFeesByInspectionId(List<Long> inspectionIds) {
        databaseManager.openReadableDb();
        QueryBuilder<Inspection_Fees> qb = databaseManager.daoSession.getInspection_FeesDao().queryBuilder();
        qb.where(Inspection_FeesDao.Properties.Inspection_id.in(inspectionIds));
        return qb.list();
    }

    /**
     * Deduplicates the incoming records and matches each against stored rows by
     * inspection_fees_id, putting it in the insert list with a null local id or in the update list
     * with the stored local id. Example: incoming ids 5, 7, 5 collapse to 5 and 7; if a stored row
     * with fee id 5 has local id 12, fee 5 is updated under id 12 and fee 7 is inserted.
     * bulkDelete runs even when the input is null or empty, and then gets an empty id list.
     */
    public synchronized void bulkInsertOrUpdateInspectionFees(@Nullable List<InspectionFeesModel> inspectionFees, List<Long> inspectionIds) {
        List<InspectionFeesModel> inspectionFeesModelList = new ArrayList<>();
        List<ServicesModel> servicesModelList = new ArrayList<>();
        List<Inspection_Fees> inspectionFeeList = new ArrayList<>();
        List<Inspection_Fees> updateInspectionFeesList = new ArrayList<>();
        List<Long> inspectionFeeIds = new ArrayList<>();

        if (inspectionFees != null &&  !inspectionFees.isEmpty()) {
            inspectionFeesModelList = removeDuplicateRecord(inspectionFees);
            List<Inspection_Fees> dbInspectionFeesList = getAllInspectionFeesByInspectionId(inspectionIds);
            for (InspectionFeesModel inspectionFeesModel : inspectionFeesModelList) {
                // With no stored rows, every record is new, so the search through stored rows is
                // skipped.
                if (dbInspectionFeesList != null && !dbInspectionFeesList.isEmpty()) {
                    boolean isFeesAvailable = false;
                    for (Inspection_Fees inspectionFee : dbInspectionFeesList) {
                        if (inspectionFeesModel.inspection_fees_id == inspectionFee.getInspection_fees_id()) {
                            updateInspectionFeesList.add(setInspectionFee(inspectionFeesModel, inspectionFee.getId()));
                            isFeesAvailable = true;
                            break;
                        }
                    }
                    if (!isFeesAvailable)
                        inspectionFeeList.add(setInspectionFee(inspectionFeesModel, null));
                } else {
                    inspectionFeeList.add(setInspectionFee(inspectionFeesModel, null));
                }
                // Every kept fee id is collected for bulkDelete, whether the fee was inserted or
                // updated.
                inspectionFeeIds.add(inspectionFeesModel.inspection_fees_id);
                // Only Service-type fees that carry a nested service add to the service list,
                // which is saved after the fees.
                if (inspectionFeesModel.service != null && inspectionFeesModel.inspection_fees_type.equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Service.getType())) {
                    servicesModelList.add(inspectionFeesModel.service);
                }
            }
        }
        // Runs before the inserts and updates, with the kept fee ids, the inspection ids and the
        // two matching columns.
        databaseManager.bulkDelete(Inspection_Fees.class, inspectionFeeIds, inspectionIds, Inspection_FeesDao.Properties.Inspection_fees_id, Inspection_FeesDao.Properties.Inspection_id);
        if (!inspectionFeeList.isEmpty())
            databaseManager.bulkInsertOrUpdate(inspectionFeeList, Inspection_Fees.class, true);
        if (!updateInspectionFeesList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateInspectionFeesList, Inspection_Fees.class, false);
        if (!servicesModelList.isEmpty())
            new ServiceDbManager(databaseManager).bulkInsertOrUpdateServices(servicesModelList, false);
    }

    // Records sharing an inspection_fees_id compare as equal and are dropped by the set
    private synchronized List<InspectionFeesModel> removeDuplicateRecord(@Nullable List<InspectionFeesModel> inspectionFeesModelList) {
        // The TreeSet keeps the first record seen for each id and drops later ones, and the
        // returned list is sorted by ascending inspection_fees_id. The only caller passes a
        // non-empty list.
        Set<InspectionFeesModel> feesModelSet = new TreeSet<>((o1, o2) -> Long.compare(o1.inspection_fees_id, o2.inspection_fees_id));
        feesModelSet.addAll(inspectionFeesModelList);
        return new ArrayList<>(feesModelSet);
    }

    /**
     * Updates all the given entities in one transaction via updateInTx, matching rows by their
     * local id; null or empty input does nothing.
     */
    public synchronized void updateInspectionFees(List<Inspection_Fees> inspectionFees) {
        if (inspectionFees != null && !inspectionFees.isEmpty()) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.getInspection_FeesDao().updateInTx(inspectionFees);
        }
    }
}
