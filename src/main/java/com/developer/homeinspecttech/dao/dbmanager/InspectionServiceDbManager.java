/*
 * Keeps locally stored inspection services in step with InspectionServicesModel data, one record
 * at a time or in bulk, and supports reading and deleting by inspection. Single records are looked
 * up by inspection_service_id and then either inserted directly or copied, given the stored key,
 * and queued as an asynchronous update. The bulk path loads stored services for a set of
 * inspections, de-duplicates the incoming models by service id, and splits them into insert and
 * update batches. It then calls bulkDelete with the received ids before writing. Some methods
 * print and swallow exceptions; others let them reach the caller.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Inspection_ServicesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class InspectionServiceDbManager {
    private InspectionServiceDbManager mInstance = null;
    private final DatabaseManager daoDatabaseManager;

    public InspectionServiceDbManager(DatabaseManager daoDatabaseManager) {
        this.daoDatabaseManager = daoDatabaseManager;
    }

    /**
     * On the first call, creates a second manager around the given DatabaseManager and stores it
     * in this object's mInstance field. Later calls on the same object return that stored manager
     * and ignore their argument.
     */
    public synchronized InspectionServiceDbManager getInstance(DatabaseManager callback) {
        if (mInstance == null) {
            mInstance = new InspectionServiceDbManager(callback);
        }
        return mInstance;
    }

    /**
     * Converts the model with a null key, so insertOrUpdateInspectionService decides between
     * insert and update by inspection_service_id rather than by primary key.
     */
    public void insertInspectionServiceFromApi(InspectionServicesModel data) {
        insertOrUpdateInspectionService(setInspectionServiceFromApi(data, null));
    }

    /**
     * Uses a writable database for the lookup and the write. An SQLiteException is printed and
     * swallowed, so the caller gets no sign of failure, and a null entity is silently ignored.
     */
    private synchronized void insertOrUpdateInspectionService(Inspection_Services data) {
        if (data != null) {
            try {
                daoDatabaseManager.openWritableDb();
                Inspection_ServicesDao inspection_servicedatas = daoDatabaseManager.daoSession.getInspection_ServicesDao();
                List<Inspection_Services> dbData = inspection_servicedatas
                        .queryBuilder()
                        .where(Inspection_ServicesDao.Properties.Inspection_service_id.eq(data.getInspection_service_id()))
                        .list();
                // DataTypeUtil decides from the query result whether the record is new. Otherwise
                // only the first matching stored row is updated, even if several share the same
                // inspection_service_id.
                if (DataTypeUtil.getInstance().checkForNewRecord(dbData)) {
                    inspection_servicedatas.insert(data);
                } else {
                    prepareDataForUpdate(data, dbData.get(0));
                }
            } catch (SQLiteException e1) {
                e1.printStackTrace();
            }

        }
    }

    /**
     * The Gson round trip through JSON produces a separate Inspection_Services object. Setting the
     * stored row's id on that copy makes the update target the existing row, while the caller's
     * entity keeps its null id.
     */
    private void prepareDataForUpdate(Inspection_Services updateData, Inspection_Services db_data) {
        Gson gson = new Gson();
        Inspection_Services data = gson.fromJson(gson.toJson(updateData), Inspection_Services.class);
        data.setId(db_data.getId());
        updateInspectionService(data);
    }

    /**
     * The update is queued on the async session, so this method returns before the write is done,
     * and any failure is not reported here.
     */
    private synchronized void updateInspectionService(Inspection_Services data) {
        if (data != null) {
            daoDatabaseManager.openWritableDb();
            daoDatabaseManager.asyncSession.update(data);
        }
    }

    /**
     * Returns every service of one inspection ordered by inspection_service_id. There is no
     * exception handling, so database errors propagate to the caller.
     */
    public synchronized ArrayList<Inspection_Services> getInspectionServiceByInspectionID(long inspection_id) {
        daoDatabaseManager.openReadableDb();
        return (ArrayList<Inspection_Services>) daoDatabaseManager.daoSession.getInspection_ServicesDao().queryBuilder()
                .where(Inspection_ServicesDao.Properties.Inspection_id.eq(inspection_id))
                .orderAsc(Inspection_ServicesDao.Properties.Inspection_service_id)
                .list();
    }

    /**
     * Matches on both inspection_id and service_id but deletes only the first matching row. Any
     * exception, not only SQLite ones, is printed and swallowed.
     */
    public synchronized void deleteInspectionService(long inspection_id, long service_id) {
        try {
            daoDatabaseManager.openWritableDb();
            Inspection_ServicesDao inspectionServicesData = daoDatabaseManager.daoSession.getInspection_ServicesDao();
            List<Inspection_Services> dbData = inspectionServicesData.queryBuilder()
                    .where(Inspection_ServicesDao.Properties.Inspection_id.eq(inspection_id),
                            Inspection_ServicesDao.Properties.Service_id.eq(service_id))
                    .list();
            if (dbData != null && !dbData.isEmpty()) {
                inspectionServicesData.delete(dbData.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes, one row at a time, every service of the inspection whose inspection_service_id is
     * absent from the given list. Services that appear in the list are kept.
     */
    public synchronized void deleteUnnecessaryInspectionServicesData(long inspection_id, ArrayList<Long> inspection_service_id_list) {
        daoDatabaseManager.openWritableDb();
        Inspection_ServicesDao inspection_servicedatas = daoDatabaseManager.daoSession.getInspection_ServicesDao();
        List<Inspection_Services> matchingDbData = inspection_servicedatas.queryBuilder()
                .where(Inspection_ServicesDao.Properties.Inspection_service_id.notIn(inspection_service_id_list),
                        Inspection_ServicesDao.Properties.Inspection_id.eq(inspection_id))
                .list();
        if (matchingDbData != null && !matchingDbData.isEmpty())
            for (Inspection_Services data : matchingDbData) {
                inspection_servicedatas.delete(data);
            }
    }

    /**
     * A null autoid produces an entity for insertion; a stored key produces one that addresses the
     * existing row.
     */
    private Inspection_Services setInspectionServiceFromApi(InspectionServicesModel data, Long autoid) {
        return new Inspection_Services(autoid, data.inspection_service_id, data.inspection_id, data.service_id, data.is_deleted, data.quantity);
    }

    /**
     * Unlike the question option manager, this read has no catch, so a database error aborts the
     * bulk sync with an exception.
     */
    private synchronized List<Inspection_Services> getAllInspectionServicesByInspectionId(List<Long> inspectionIdList) {
        daoDatabaseManager.openReadableDb();
        return daoDatabaseManager.daoSession.getInspection_ServicesDao().queryBuilder()
                .where(Inspection_ServicesDao.Properties.Inspection_id.in(inspectionIdList))
                .list();
    }

    /**
     * As in the other bulk methods, bulkDelete runs even when summaryList is null or empty, and
     * then receives an empty id list along with inspectionIdList.
     */
    public synchronized void bulkInsertOrUpdateInspectionServices(List<InspectionServicesModel> summaryList, List<Long> inspectionIdList) {

        List<Inspection_Services> insertData = new ArrayList<>();
        List<Inspection_Services> updateData = new ArrayList<>();
        List<Long> predicated_id = new ArrayList<>();

        if (summaryList != null && !summaryList.isEmpty()) {
            List<Inspection_Services> dbInspectionServiceList = getAllInspectionServicesByInspectionId(inspectionIdList);

            // Stored rows are loaded before de-duplication. A null or empty result does not stop
            // the sync; every incoming service is then inserted.
            List<InspectionServicesModel> filterInspectionServicesArray = removeDuplicateRecord(summaryList);

            for (InspectionServicesModel inspectionService : filterInspectionServicesArray) {

                if (dbInspectionServiceList != null && !dbInspectionServiceList.isEmpty()) {
                    // Finds the first stored row whose inspection_service_id matches the incoming
                    // model. A match sends the model to updateData with that row's key; no match
                    // sends it to insertData.
                    Optional<Inspection_Services> findInspectionService = StreamSupport.stream(dbInspectionServiceList)
                            .filter(inspectionService1 -> inspectionService1.getInspection_service_id() == inspectionService.inspection_service_id)
                            .findFirst();
                    if (findInspectionService.isPresent()) {
                        updateData.add(setInspectionServiceFromApi(inspectionService, findInspectionService.get().getId()));
                    } else {
                        insertData.add(setInspectionServiceFromApi(inspectionService, null));
                    }
                } else {
                    insertData.add(setInspectionServiceFromApi(inspectionService, null));
                }
                predicated_id.add(inspectionService.inspection_service_id);
            }
        }

        // The delete is issued before inserts and updates and receives every de-duplicated
        // inspection_service_id from this call.
        daoDatabaseManager.bulkDelete(Inspection_Services.class, predicated_id, inspectionIdList, Inspection_ServicesDao.Properties.Inspection_service_id,
                Inspection_ServicesDao.Properties.Inspection_id);

        if (!insertData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(insertData, Inspection_Services.class, true);

        if (!updateData.isEmpty())
            daoDatabaseManager.bulkInsertOrUpdate(updateData, Inspection_Services.class, false);
    }

    /**
     * The TreeSet keeps the first model for each inspection_service_id and returns the survivors
     * sorted by that id. For example, ids 9, 4, 9 yield 4 and 9.
     */
    private synchronized List<InspectionServicesModel> removeDuplicateRecord(List<InspectionServicesModel> summaryList) {

        final Set<InspectionServicesModel> inspectionServicesModelSet = new TreeSet<>((inspectionService1, inspectionService2) ->
                Long.compare(inspectionService1.inspection_service_id, inspectionService2.inspection_service_id));
        inspectionServicesModelSet.addAll(summaryList);
        return new ArrayList<>(inspectionServicesModelSet);
    }
}
