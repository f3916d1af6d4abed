/*
 * Keeps the local Inspection_Inspectors table in step with inspector assignments from the server,
 * and reads the active assignments of one inspection. The bulk path deduplicates incoming records
 * by inspection_inspector_id and matches them against stored rows for the given inspections to
 * choose insert or update. It then passes the nested employees and agreement signatures to their
 * own managers. The inspector ids gathered here also go to the agreement signature manager,
 * together with the inspection ids.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;
import com.developer.homeinspecttech.dao.db.Inspection_InspectorsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class InspectionInspectorDbManager {

    /**
     * Set on the first getInstance call and held per manager object.
     */
    private InspectionInspectorDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public InspectionInspectorDbManager(DatabaseManager mDatabaseManager) {
        this.databaseManager = mDatabaseManager;
    }

    /**
     * Returns the cached manager, creating it from the argument only when none exists yet; the
     * argument is ignored after that.
     */
    public synchronized InspectionInspectorDbManager getInstance(DatabaseManager mDatabaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionInspectorDbManager(mDatabaseManager);
        }
        return mInstance;
    }

    /**
     * A null id means a new row to insert; a non-null id is the local key of the stored row to
     * overwrite.
     */
    private synchronized Inspection_Inspectors setInspectionInspector(@NonNull InspectionInspectorsModel inspectionInspectorsModel
            , @Nullable Long inspectionInspectorId) {
        return new Inspection_Inspectors(inspectionInspectorId, inspectionInspectorsModel.inspection_inspector_id,
                inspectionInspectorsModel.inspection_id, inspectionInspectorsModel.employee_id,
                inspectionInspectorsModel.is_deleted);
    }

    /**
     * Only rows whose is_deleted equals 0 count as assigned. Any exception returns null instead of
     * an empty list.
     */
    public synchronized List<Inspection_Inspectors> getInspectionInspectorsByInspectionID(long inspectionID) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getInspection_InspectorsDao().queryBuilder().where(
                    Inspection_InspectorsDao.Properties.Inspection_id.eq(inspectionID),
                    Inspection_InspectorsDao.Properties.Is_deleted.eq(0)
            ).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs one IN query over all the given inspections; the bulk path matches incoming records
     * against this result.
     */
    public synchronized List<Inspection_Inspectors> getAllInspectionInspectorsByInspectionIds(List<Long> inspectionIds) {
        databaseManager.openReadableDb();
        QueryBuilder<Inspection_Inspectors> qb = databaseManager.daoSession.getInspection_InspectorsDao().queryBuilder();
        qb.where(Inspection_InspectorsDao.Properties.Inspection_id.in(inspectionIds));
        return qb.list();
    }

    /**
     * Sorts the deduplicated records into inserts and updates, then runs bulkDelete with the kept
     * inspector ids before writing. isPerformDelete is only forwarded to the agreement signature
     * manager, which is called even when the input is null or empty.
     */
    public synchronized void bulkInsertOrUpdateInspectionInspectors(@Nullable List<InspectionInspectorsModel> inspectionInspectors, List<Long> inspectionIds, boolean isPerformDelete) {
        List<Inspection_Inspectors> inspectionInspectorsList = new ArrayList<>();
        List<Inspection_Inspectors> updateInspectionInspectorsList = new ArrayList<>();
        List<Long> inspectorIds = new ArrayList<>();
        List<AgreementSignatureModel> agreementSignatureModels = new ArrayList<>();
        if (inspectionInspectors != null && !inspectionInspectors.isEmpty()) {
            List<InspectionInspectorsModel> uniqueRecords = removeDuplicateRecord(inspectionInspectors);
            List<Inspection_Inspectors> dbInspectors = getAllInspectionInspectorsByInspectionIds(inspectionIds);
            List<EmployeeModel> employeeModelList = new ArrayList<>();
            for (InspectionInspectorsModel record : uniqueRecords) {
                if (dbInspectors != null && !dbInspectors.isEmpty()) {
                    // Finds the first stored row whose server id equals the record's. Matching
                    // uses the server id because incoming records carry no local key.
                    Optional<Inspection_Inspectors> inspectionInspectorsOptional = StreamSupport.stream(dbInspectors)
                            .filter(inspectionInspector -> inspectionInspector.getInspection_inspector_id() == record.inspection_inspector_id)
                            .findFirst();
                    if (inspectionInspectorsOptional.isPresent()) {
                        updateInspectionInspectorsList.add(setInspectionInspector(record, inspectionInspectorsOptional.get().getId()));
                        // Taking the matched row out of the pool means no stored row is paired
                        // with two records, and later searches scan fewer rows.
                        dbInspectors.remove(inspectionInspectorsOptional.get());
                    } else {
                        inspectionInspectorsList.add(setInspectionInspector(record, null));
                    }
                } else {
                    inspectionInspectorsList.add(setInspectionInspector(record, null));
                }
                // Every kept inspector id is gathered for bulkDelete and for the signature
                // manager, whether the row was inserted or updated.
                inspectorIds.add(record.inspection_inspector_id);
                if (record.employee != null)
                    employeeModelList.add(record.employee);

                if (record.agreement_signatures != null && !record.agreement_signatures.isEmpty()) {
                    agreementSignatureModels.addAll(record.agreement_signatures);
                }
            }
            // Employees are saved only when there were incoming records; the list can still be
            // empty if no record carried an employee.
            new EmployeesDbManager(databaseManager).bulkInsertOrUpdateEmployee(employeeModelList);
        }
        databaseManager.bulkDelete(Inspection_Inspectors.class, inspectorIds, inspectionIds, Inspection_InspectorsDao.Properties.Inspection_inspector_id, Inspection_InspectorsDao.Properties.Inspection_id);
        if (!inspectionInspectorsList.isEmpty())
            databaseManager.bulkInsertOrUpdate(inspectionInspectorsList, Inspection_Inspectors.class, true);
        if (!updateInspectionInspectorsList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateInspectionInspectorsList, Inspection_Inspectors.class, false);
        // Runs last, after the inspector rows are written. It gets the signatures of all records,
        // null as its second argument, the kept inspector ids and the inspection ids.
        new AgreementSignatureDbManager(databaseManager).bulkInsertOrUpdateAgreementSignature(agreementSignatureModels, null, inspectorIds, inspectionIds, isPerformDelete, true);
    }

    // Records sharing an inspection_inspector_id compare as equal and are dropped by the set
    private synchronized List<InspectionInspectorsModel> removeDuplicateRecord(@Nullable List<InspectionInspectorsModel> inspectionFeesModelList) {
        // Returns 0 for equal ids, which is exactly what Long.compare gives. The first record with
        // each id is kept, and the result comes out sorted by ascending id.
        Set<InspectionInspectorsModel> feesModelSet = new TreeSet<>((o1, o2) -> {
            if (o1.inspection_inspector_id == o2.inspection_inspector_id) {
                return 0;
            } else {
                return Long.compare(o1.inspection_inspector_id, o2.inspection_inspector_id);
            }
        });
        feesModelSet.addAll(inspectionFeesModelList);
        return new ArrayList<>(feesModelSet);
    }

    /**
     * Deletes the given entity through the session; null is ignored.
     */
    public synchronized void deleteInspectionInspector(@Nullable Inspection_Inspectors inspectionInspectors) {
        if (inspectionInspectors != null) {
            databaseManager.openWritableDb();
            databaseManager.daoSession.delete(inspectionInspectors);
        }
    }

}
