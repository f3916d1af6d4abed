/*
 * Stores agreement signatures from the API and answers lookups by agreement, customer or
 * inspector. insertAgreementSignatureFromApi sends one signature through
 * insertOrUpdateAgreementSignature, which inserts when no row has its signature_id. Otherwise it
 * updates a Gson copy that carries the stored id. bulkInsertOrUpdateAgreementSignature reconciles
 * a batch against every stored signature and can delete rows missing from the batch. It scopes
 * those deletes by inspector or by customer ids, each together with inspection ids. Two separate
 * delete methods remove signatures by inspection agreement, or those not in a keep list for one
 * customer and inspection.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Agreement_SignatureDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class AgreementSignatureDbManager {

    private final DatabaseManager databaseManager;
    /**
     * Filled lazily by getInstance; later calls on the same object return this first instance and
     * ignore their argument.
     */
    private AgreementSignatureDbManager mInstance = null;

    public AgreementSignatureDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized AgreementSignatureDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new AgreementSignatureDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Inserts or updates an agreement signature received from the API.
     */

    public void insertAgreementSignatureFromApi(AgreementSignatureModel agreementSignatureModel) {
        // Built with a null id; the insert-or-update decision rests on signature_id.
        insertOrUpdateAgreementSignature(setAgreementSignatureFromApi(agreementSignatureModel, null));
    }

    public synchronized void insertOrUpdateAgreementSignature(Agreement_Signature agreementSignature) {
        if (agreementSignature != null) {
            try {
                databaseManager.openWritableDb();
                Agreement_SignatureDao agreement_signatureDao = databaseManager.daoSession.getAgreement_SignatureDao();
                List<Agreement_Signature> list = agreement_signatureDao.queryBuilder().where(Agreement_SignatureDao.Properties.Signature_id.eq(agreementSignature.getSignature_id())).list();
                // Only SQLiteException is caught here, so other exceptions from the lookup or
                // insert reach the caller.
                if (DataTypeUtil.getInstance().checkForNewRecord(list)) {
                    agreement_signatureDao.insert(agreementSignature);
                } else {
                    // When checkForNewRecord does not report a new record, the first row with this
                    // signature_id supplies the id.
                    prepareDataForUpdate(agreementSignature, list.get(0));
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareDataForUpdate(Agreement_Signature agreementSignature, Agreement_Signature agreementSignatureFromDb) {
        Gson gson = new Gson();
        // The Gson round trip makes a separate object, so setting the stored id leaves the
        // caller's entity unchanged.
        Agreement_Signature agreementSignature1 = gson.fromJson(gson.toJson(agreementSignature), Agreement_Signature.class);
        agreementSignature1.setId(agreementSignatureFromDb.getId());
        updateAgreementSignature(agreementSignature1);
    }

    private synchronized void updateAgreementSignature(Agreement_Signature agreementSignature) {
        if (agreementSignature != null) {
            try {
                databaseManager.openWritableDb();
                // Updates go through asyncSession, while inserts above use the DAO directly.
                databaseManager.asyncSession.update(agreementSignature);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized Agreement_Signature getAgreementSignatureByInspectionAndClientID(long inspectionAgreementID, long ClientID) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Agreement_Signature> agreementSignatureQueryBuilder = databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder();
            // Both conditions must hold, and limit(1) returns at most one row. No ordering is set,
            // so if several rows match, which one comes back is not fixed by this query.
            agreementSignatureQueryBuilder.
                    where(Agreement_SignatureDao.Properties.Inspection_agreement_id.eq(inspectionAgreementID),
                            Agreement_SignatureDao.Properties.Customer_id.eq(ClientID)).limit(1);
            List<Agreement_Signature> agreementSignatureList = agreementSignatureQueryBuilder.list();
            // Null means no match; a failure also ends in null after the catch.
            return agreementSignatureList != null && !agreementSignatureList.isEmpty() ? agreementSignatureList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized Agreement_Signature getAgreementSignatureByInspectionAndInspectorID(long inspectionAgreementID, List<Long> inspectorID) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Agreement_Signature> agreementSignatureQueryBuilder = databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder();
            agreementSignatureQueryBuilder.
                    where(Agreement_SignatureDao.Properties.Inspection_agreement_id.eq(inspectionAgreementID),
                            Agreement_SignatureDao.Properties.Inspector_id.in(inspectorID)).limit(1);
            List<Agreement_Signature> agreementSignatureList = agreementSignatureQueryBuilder.list();
            return agreementSignatureList != null && !agreementSignatureList.isEmpty() ? agreementSignatureList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized List<Agreement_Signature> getAgreementSignatureByCustomerID(long CustomerID) {
        try {
            // Unlike the other reads this does not call openReadableDb. On failure it returns an
            // empty list rather than null.
            return databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder().where(Agreement_SignatureDao.Properties.Customer_id.eq(CustomerID)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public synchronized void deleteAgreementSignatureByInspectionAgreementId(long inspectionAgreementId) {
        try {
            List<Agreement_Signature> agreementSignatureList = databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder().where(Agreement_SignatureDao.Properties.Inspection_agreement_id.eq(inspectionAgreementId)).list();
            // bulkDelete is only called when rows matched; it receives the loaded entities, not
            // ids.
            if (agreementSignatureList != null && !agreementSignatureList.isEmpty()) {
                databaseManager.bulkDelete(agreementSignatureList, Agreement_Signature.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to delete all unnecessary agreement signature except the one getting from server
     *
     * @param AgreementSignatureIds signature ids to keep
     */
    synchronized public void deleteAllUnnecessaryAgreementSignature(List<Long> AgreementSignatureIds, long clientId, long inspectionId) {
        // There is no try block, so failures reach the caller.
        databaseManager.openWritableDb();
        // Deletes rows whose signature_id is not in the keep list, but only for this customer and
        // inspection. Example: with keep list [4, 6], client 10 and inspection 20, a row with
        // signature 5, customer 10 and inspection 20 is deleted, while signature 5 for customer 11
        // stays. The delete runs as a query, without detaching cached entities from the session.
        databaseManager.daoSession.queryBuilder(Agreement_Signature.class).where(Agreement_SignatureDao.Properties.Signature_id.notIn(AgreementSignatureIds), Agreement_SignatureDao.Properties.Customer_id.eq(clientId), Agreement_SignatureDao.Properties.Inspection_id.eq(inspectionId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    private Agreement_Signature setAgreementSignatureFromApi(AgreementSignatureModel agreementSignatureModel, Long ID) {
        // ID is null for inserts and the stored row's id for updates; every other field comes
        // straight from the model.
        return new Agreement_Signature(ID, agreementSignatureModel.signature_id,
                agreementSignatureModel.customer_id,
                agreementSignatureModel.inspection_id,
                agreementSignatureModel.inspection_agreement_id,
                agreementSignatureModel.signature_file_path,
                agreementSignatureModel.company_id,
                agreementSignatureModel.content,
                agreementSignatureModel.signature_datetime,
                agreementSignatureModel.is_deleted,
                agreementSignatureModel.inspector_id);
    }

    private synchronized List<Agreement_Signature> getAllAgreementSignatures() {
        try {
            databaseManager.openReadableDb();
            // Unfiltered: the bulk method matches incoming signatures against every stored row,
            // whatever its customer, inspector or inspection.
            return databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null on failure; the bulk method checks for it and then treats every model as an insert.
        return null;
    }

    /**
     * this method is used to bulk insert agreement signature responses
     */
    public synchronized void bulkInsertOrUpdateAgreementSignature(List<AgreementSignatureModel> agreementSignaturesResponses, List<Long> customerIds, List<Long> inspectorIds, List<Long> inspectionId, boolean isPerformDelete, boolean isFromInspector) {

        // Update and insert lists are filled in one pass, and the delete step runs before either
        // is written.
        List<Agreement_Signature> agreementSignaturesListUpdate = new ArrayList<>();
        List<Agreement_Signature> agreementSignaturesListInsert = new ArrayList<>();
        List<Long> listOfAgreementSignatureFromApi = new ArrayList<>();


        if (agreementSignaturesResponses != null && !agreementSignaturesResponses.isEmpty()) {
            // Example: signature ids 8, 2, 8 become [2, 8]. If a stored row for 8 has id 31, 8
            // becomes an update with id 31 and 2 an insert.
            List<AgreementSignatureModel> agreementSignaturesListFromApi = removeDuplicateRecord(agreementSignaturesResponses);
            List<Agreement_Signature> agreementSignaturesListFromDB = getAllAgreementSignatures();
            for (AgreementSignatureModel agreementSignature : agreementSignaturesListFromApi) {
                if (agreementSignaturesListFromDB != null && !agreementSignaturesListFromDB.isEmpty()) {
                    Optional<Agreement_Signature> optional = StreamSupport.stream(agreementSignaturesListFromDB)
                            .filter(sd -> sd.getSignature_id() == agreementSignature.signature_id)
                            .findFirst();
                    if (optional.isPresent()) {
                        Agreement_Signature existingAgreementSignature = optional.get();
                        Long agreement_signatureID = existingAgreementSignature.getId();

                        //Update existing AgreementSignature
                        agreementSignaturesListUpdate.add(setAgreementSignatureFromApi(agreementSignature, agreement_signatureID));
                        // Removing the matched row pairs each stored signature with at most one
                        // model and shrinks later searches.
                        agreementSignaturesListFromDB.remove(optional.get());
                    } else {
                        //Insert new AgreementSignature
                        agreementSignaturesListInsert.add(setAgreementSignatureFromApi(agreementSignature, null));
                    }
                } else {
                    //Insert Full AgreementSignature
                    agreementSignaturesListInsert.add(setAgreementSignatureFromApi(agreementSignature, null));
                }
                // The keep list collects every signature_id sent, for inserts and updates alike;
                // with null or empty input it stays empty.
                listOfAgreementSignatureFromApi.add(agreementSignature.signature_id);
            }
        }

        //Handle Delete operation
        if (isPerformDelete) {
            // isFromInspector selects the scope. With true, the keep list is checked against
            // Signature_id within inspectorIds on Inspector_id; with false, within customerIds on
            // Customer_id. Inspection ids on Inspection_id limit both.
            if (isFromInspector) {
                databaseManager.bulkDelete(Agreement_Signature.class, listOfAgreementSignatureFromApi, inspectorIds, inspectionId, Agreement_SignatureDao.Properties.Signature_id, Agreement_SignatureDao.Properties.Inspector_id, Agreement_SignatureDao.Properties.Inspection_id);
            } else {
                databaseManager.bulkDelete(Agreement_Signature.class, listOfAgreementSignatureFromApi, customerIds, inspectionId, Agreement_SignatureDao.Properties.Signature_id, Agreement_SignatureDao.Properties.Customer_id, Agreement_SignatureDao.Properties.Inspection_id);
            }
        }

        //Handle Insert operation
        if (!agreementSignaturesListInsert.isEmpty()) {
            // Inserts are passed with true and updates with false.
            databaseManager.bulkInsertOrUpdate(agreementSignaturesListInsert, Agreement_Signature.class, true);
        }

        //Handle Update operation
        if (!agreementSignaturesListUpdate.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(agreementSignaturesListUpdate, Agreement_Signature.class, false);
        }
    }

    /***
     * This method is used to filter the records if signature_id matches
     */
    private synchronized List<AgreementSignatureModel> removeDuplicateRecord(List<AgreementSignatureModel> values) {
        // Entries compare equal only on signature_id, and the first one seen is kept. The result
        // is ordered by signature_id.
        Set<AgreementSignatureModel> uniqueInspectionContacts = new TreeSet<>((o1, o2) -> Long.compare(o1.signature_id, o2.signature_id));
        // TreeSet.addAll ignores any later model that compares equal, so ids 8, 2, 8 give [2, 8]
        // with the first 8 kept.
        uniqueInspectionContacts.addAll(values);
        return new ArrayList<>(uniqueInspectionContacts);
    }
    /**
     * Takes a list of client ids and matches any of them with in(); otherwise it works like the
     * single-id lookup, returning the first match or null.
     */
    public synchronized Agreement_Signature getAgreementSignatureByInspectionAndClientID(long inspectionAgreementID, List<Long> ClientID) {
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Agreement_Signature> agreementSignatureQueryBuilder = databaseManager.daoSession.getAgreement_SignatureDao().queryBuilder();
            agreementSignatureQueryBuilder.
                    where(Agreement_SignatureDao.Properties.Inspection_agreement_id.eq(inspectionAgreementID),
                            Agreement_SignatureDao.Properties.Customer_id.in(ClientID)).limit(1);
            List<Agreement_Signature> agreementSignatureList = agreementSignatureQueryBuilder.list();
            return agreementSignatureList != null && !agreementSignatureList.isEmpty() ? agreementSignatureList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
