/*
 * Saves inspection agreement records from API models into the local greenDAO database and deletes
 * them again. A single model is matched by inspection_agreement_id: a new id is inserted, while a
 * known one is rebuilt with the stored primary key and updated through the async session. The bulk
 * path loads the stored rows of the given inspections, splits deduplicated models into inserts and
 * updates, hands every received id to DatabaseManager.bulkDelete, then writes inserts before
 * updates. Two delete methods also remove agreement signatures through
 * AgreementSignatureDbManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_AgreementDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class InspectionAgreementDbManager {
    private final DatabaseManager databaseManager;
    /**
     * An instance field, not static, so each manager object keeps its own cached copy.
     */
    private InspectionAgreementDbManager mInstance = null;

    public InspectionAgreementDbManager(DatabaseManager databaseManager) {
        this.databaseManager=databaseManager;
    }

    /**
     * The argument is used only on the first call on this object; later calls return the cached
     * manager whatever is passed.
     */
    public synchronized InspectionAgreementDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionAgreementDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * handle save agreement data to db
     *
     * @param inspectionAgreementModel InspectionAgreement Info from api
     */
    public void insertInspectionAgreementFromApi(InspectionAgreementsModel inspectionAgreementModel) {
        // The entity is built with a null primary key; insertOrUpdateInspectionAgreement decides
        // whether it becomes an insert or keeps that key for an update.
        insertOrUpdateInspectionAgreement(setInspectionAgreementFromApi(inspectionAgreementModel, null));
    }

    /**
     * @Description insert or update Inspection_Agreement record
     * @Args agreement info from api
     */
    private synchronized void insertOrUpdateInspectionAgreement(Inspection_Agreement inspection_agreement) {
        if (inspection_agreement != null) {
            try {
                databaseManager.openWritableDb();
                Inspection_AgreementDao inspection_agreementDao = databaseManager.daoSession.getInspection_AgreementDao();
                // Looks up stored rows with the same inspection_agreement_id; if several match,
                // only the first is used for the update.
                List<Inspection_Agreement> InspectionAgreementList = inspection_agreementDao.queryBuilder().where(Inspection_AgreementDao.Properties.Inspection_agreement_id.eq(inspection_agreement.getInspection_agreement_id())).list();
                // DataTypeUtil judges from the query result whether the agreement is new;
                // otherwise the first stored row supplies the primary key.
                if (DataTypeUtil.getInstance().checkForNewRecord(InspectionAgreementList)) {
                    inspection_agreementDao.insert(inspection_agreement);
                } else {
                    prepareDataForUpdate(inspection_agreement, InspectionAgreementList.get(0));
                }
            } catch (android.database.sqlite.SQLiteException sqLiteException) {
                // Only SQLiteException is caught, logged and swallowed, so the caller gets no
                // signal that the write failed.
                sqLiteException.printStackTrace();
            }
        }
    }

    /**
     * @param agreementInfoFromApi Agreement info from api
     * @param agreementInfoFromDB agreement info from db
     * @Description copy the api info, give it the db record's id and update the record in db
     */
    private void prepareDataForUpdate(Inspection_Agreement agreementInfoFromApi, Inspection_Agreement agreementInfoFromDB) {
        // A Gson round trip produces a separate Inspection_Agreement carrying the API values.
        Gson gson=new Gson();
        String json = gson.toJson(agreementInfoFromApi);
        Inspection_Agreement newData = gson.fromJson(json, Inspection_Agreement.class);
        // Giving it the stored row's primary key makes the update target that existing row instead
        // of a new one.
        newData.setId(agreementInfoFromDB.getId());

        updateInspectionAgreement(newData);
    }

    /**
     * @param inspectionAgreement agreement info From api response
     * @Description update record to db
     */
    private synchronized void updateInspectionAgreement(Inspection_Agreement inspectionAgreement) {
        if (inspectionAgreement != null) {
            databaseManager.openWritableDb();
            // The update is queued on the async session, so this method can return before the row
            // is written.
            databaseManager.asyncSession.update(inspectionAgreement);
        }
    }

    /**
     * @param inspectionId Inspection ID
     * @param serviceId service ID
     * @Description delete record based on inspection_id and service_id
     */
    public synchronized void deleteInspectionAgreement(long inspectionId, long serviceId) {
        try {
            databaseManager.openWritableDb();
            Inspection_AgreementDao inspection_agreementDao = databaseManager.daoSession.getInspection_AgreementDao();
            // Only rows matching both the inspection id and the service id are removed.
            List<Inspection_Agreement> InspectionFinishingsList = inspection_agreementDao.queryBuilder().where(Inspection_AgreementDao.Properties.Inspection_id.eq(inspectionId),
                    Inspection_AgreementDao.Properties.Service_id.eq(serviceId)).list();

            if (InspectionFinishingsList != null && !InspectionFinishingsList.isEmpty()) {
                for (Inspection_Agreement agreement : InspectionFinishingsList) {
                    // Each agreement's signatures are deleted by its inspection_agreement_id
                    // before the agreement row itself.
                    new AgreementSignatureDbManager(databaseManager).deleteAgreementSignatureByInspectionAgreementId(agreement.getInspection_agreement_id());
                    inspection_agreementDao.delete(agreement);
                }
            }
        } catch (Exception ex) {
            // Any exception is logged and swallowed; rows already deleted in the loop stay
            // deleted.
            ex.printStackTrace();
        }
    }

    public synchronized void deleteUnnecessaryInspectionAgreementData(long inspectionId, ArrayList<Long> ids) {
        databaseManager.openWritableDb();
        Inspection_AgreementDao inspectionAgreementDao = databaseManager.daoSession.getInspection_AgreementDao();
        // Selects this inspection's rows whose agreement id is not in ids; for ids [5, 7] and
        // stored ids 5, 6 and 7, only row 6 is deleted.
        List<Inspection_Agreement> list = inspectionAgreementDao.queryBuilder().where(Inspection_AgreementDao.Properties.Inspection_agreement_id.notIn(ids), Inspection_AgreementDao.Properties.Inspection_id.eq(inspectionId)).list();
        if (list != null && !list.isEmpty()) {
            for (Inspection_Agreement inspectionAgreement : list) {
                inspectionAgreementDao.delete(inspectionAgreement);
            }
        }
    }

    /**
     * Not synchronized, unlike the other delete methods; deletes the row first, then its
     * signatures.
     */
    public void deleteInspectionAgreement(Inspection_Agreement inspectionAgreement) {
        databaseManager.openWritableDb();
        Inspection_AgreementDao agreementDao = databaseManager.daoSession.getInspection_AgreementDao();
        agreementDao.delete(inspectionAgreement);
        new AgreementSignatureDbManager(databaseManager).deleteAgreementSignatureByInspectionAgreementId(inspectionAgreement.getInspection_agreement_id());
    }

    public synchronized List<Inspection_Agreement> getInspectionAgreementByInspectionId(long inspectionId) {
        databaseManager.openReadableDb();
        Inspection_AgreementDao agreementDao = databaseManager.daoSession.getInspection_AgreementDao();
        // Returns the stored agreements of one inspection; the list is empty when none exist.
        return agreementDao.queryBuilder().where(Inspection_AgreementDao.Properties.Inspection_id.eq(inspectionId)).list();
    }

    /**
     * Id null yields an entity for insertion; a non-null Id is the primary key of the row to
     * update. Argument order must match the entity constructor.
     */
    private Inspection_Agreement setInspectionAgreementFromApi(InspectionAgreementsModel inspectionAgreementsModel, Long Id) {
        return new Inspection_Agreement(Id, inspectionAgreementsModel.inspection_agreement_id, inspectionAgreementsModel.inspection_id, inspectionAgreementsModel.service_id, inspectionAgreementsModel.agreement_title, inspectionAgreementsModel.description, inspectionAgreementsModel.agreement_content, inspectionAgreementsModel.is_deleted, inspectionAgreementsModel.is_signable, inspectionAgreementsModel.is_signable_require, inspectionAgreementsModel.agreement_id,inspectionAgreementsModel.is_inspector_sign_required);
    }

    private synchronized List<Inspection_Agreement> getInspectionAgreementByInspectionIds(List<Long> InspectionId) {
        // Does not open the database itself; the bulk caller uses whatever session daoSession
        // already holds.
        return databaseManager.daoSession.getInspection_AgreementDao().queryBuilder().where(Inspection_AgreementDao.Properties.Inspection_id.in(InspectionId)).list();
    }

    /**
     * Example: models with ids 3, 3 and 8 and a stored row 3 become one update for 3 with its
     * stored key, one insert for 8, and ids [3, 8] passed to bulkDelete.
     */
    public synchronized void bulkInsertOrUpdateInspectionAgreements(List<InspectionAgreementsModel> inspectionAgreementsModels, List<Long> inspectionIds) {
        List<Inspection_Agreement> inspectionAgreementToUpdate = new ArrayList<>();
        List<Inspection_Agreement> inspectionAgreementToInsert = new ArrayList<>();
        List<Long> allInspectionAgreementIds = new ArrayList<>();
        if (inspectionAgreementsModels != null && !inspectionAgreementsModels.isEmpty()) {
            List<Inspection_Agreement> inspectionAgreements = getInspectionAgreementByInspectionIds(inspectionIds);
            for (InspectionAgreementsModel eachIA : removeDuplicateRecord(inspectionAgreementsModels)) {
                if (inspectionAgreements != null && !inspectionAgreements.isEmpty()) {
                    // Matches a stored row to the model by inspection_agreement_id.
                    Optional<Inspection_Agreement> find = StreamSupport.stream(inspectionAgreements).filter(record -> record.getInspection_agreement_id() == eachIA.inspection_agreement_id).findFirst();
                    if (find.isPresent()) {
                        inspectionAgreementToUpdate.add(setInspectionAgreementFromApi(eachIA, find.get().getId()));
                        // A matched row is dropped from the search list, so later models scan
                        // fewer rows; after deduplication each row can match once at most.
                        inspectionAgreements.remove(find.get());
                    } else {
                        inspectionAgreementToInsert.add(setInspectionAgreementFromApi(eachIA, null));
                    }
                } else {
                    inspectionAgreementToInsert.add(setInspectionAgreementFromApi(eachIA, null));
                }
                // Every received id is collected, whether it went to insert or update, and passed
                // to bulkDelete.
                allInspectionAgreementIds.add(eachIA.inspection_agreement_id);
            }
        }
        // Runs even when no models arrive, in which case the id list is empty.
        databaseManager.bulkDelete(Inspection_Agreement.class, allInspectionAgreementIds, inspectionIds, Inspection_AgreementDao.Properties.Inspection_agreement_id, Inspection_AgreementDao.Properties.Inspection_id);
        if (!inspectionAgreementToInsert.isEmpty()) {
            // The true flag marks these entities as inserts; the update batch below passes false.
            databaseManager.bulkInsertOrUpdate(inspectionAgreementToInsert, Inspection_Agreement.class, true);
        }
        if (!inspectionAgreementToUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(inspectionAgreementToUpdate, Inspection_Agreement.class, false);
        }
    }

    private synchronized List<InspectionAgreementsModel> removeDuplicateRecord(List<InspectionAgreementsModel> value) {
        // The TreeSet treats models with the same inspection_agreement_id as equal, so addAll
        // keeps the first occurrence and the result comes out sorted by that id; value must not be
        // null.
        Set<InspectionAgreementsModel> uniqueRecord = new TreeSet<>((o1, o2) -> Long.compare(o1.inspection_agreement_id, o2.inspection_agreement_id));
        uniqueRecord.addAll(value);
        return new ArrayList<>(uniqueRecord);
    }

}
