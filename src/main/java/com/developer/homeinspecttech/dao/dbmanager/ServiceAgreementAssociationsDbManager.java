/*
 * Syncs service agreement associations received from the API into the local greenDAO table.
 * bulkInsertOrUpdateServiceAgreementAssociation reads every stored association once. For each
 * (model list, service id) pair, it matches each model by service_agreement_association_id against
 * the stored rows. A match becomes an update entity that reuses the stored row's local id; no
 * match becomes an insert entity with a null id. After the loop, all collected association ids and
 * service ids go to DatabaseManager.bulkDelete, and then the insert and update lists are written.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Service_Agreement_Associations;
import com.developer.homeinspecttech.dao.db.Service_Agreement_AssociationsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceAgreementAssociationsModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceAgreementAssociationsDbManager {

    /**
     * Set on the first getInstance call made on this object and returned by every later call on
     * it.
     */
    private ServiceAgreementAssociationsDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    /**
     * Package-private; ServiceDbManager creates a fresh instance with new for each service sync
     * instead of going through getInstance.
     */
    ServiceAgreementAssociationsDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }


    /**
     * Once mInstance is set, later calls return it and ignore their databaseManager argument.
     */
    public synchronized ServiceAgreementAssociationsDbManager getInstance(DatabaseManager databaseManager) {
        if (null == mInstance) {
            mInstance = new ServiceAgreementAssociationsDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * A null id makes the entity a new row, and a non-null id targets the stored row with that
     * key. service_id comes from the pair, not from the model.
     */
    private Service_Agreement_Associations setServiceAgreementAssociationsFromApi(ServiceAgreementAssociationsModel model, long service_id, Long id) {
        return new Service_Agreement_Associations(id, model.service_agreement_association_id, model.agreement_id, model.title, model.description, model.agreement_content, model.company_id, model.state_id, model.is_signable, model.is_signable_required, model.created_datetime, model.updated_datetime, model.created_by, model.updated_by, model.is_deleted, service_id);
    }

    /**
     * Returns every stored association across all services, or null if the read throws; the caller
     * then treats every model as an insert.
     */
    private synchronized List<Service_Agreement_Associations> getAllServiceAgreementAssociations() {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getService_Agreement_AssociationsDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Each pair holds one service's association models and that service's id. Example: stored row
     * with association id 7 and local id 12, incoming ids 7 and 9 for service 3. This gives an
     * update for 7 carrying id 12 and an insert for 9 with a null id, and the delete step receives
     * [7, 9] and [3].
     */
    public synchronized void bulkInsertOrUpdateServiceAgreementAssociation(List<Pair<List<ServiceAgreementAssociationsModel>, Long>> values) {
        List<Service_Agreement_Associations> updateList = new ArrayList<>(), insertLists = new ArrayList<>();
        List<Long> agreementAssociationIds = new ArrayList<>();
        List<Long> serviceList = new ArrayList<>();

        if (null != values && !values.isEmpty()) {
            //get all service agreement associations
            List<Service_Agreement_Associations> agreementAssociationList = getAllServiceAgreementAssociations();
            for (Pair<List<ServiceAgreementAssociationsModel>, Long> serviceAgreementAssociations : values) {
                // Iterates over a copy of the pair's list, so the caller's list is only read.
                for (ServiceAgreementAssociationsModel serviceAgreementAssociation : new ArrayList<>(serviceAgreementAssociations.first)) {
                    if (null != agreementAssociationList && !agreementAssociationList.isEmpty()) {
                        boolean isUpdate = false;

                        //check whether the api association is already stored in the database
                        for (Service_Agreement_Associations serviceAgreementAssociationsData : agreementAssociationList) {
                            // Linear scan where the first stored row with the same association id
                            // wins, whichever service that row belongs to.
                            if (serviceAgreementAssociation.service_agreement_association_id != serviceAgreementAssociationsData.getService_agreement_association_id())
                                continue;

                            updateList.add(setServiceAgreementAssociationsFromApi(serviceAgreementAssociation, serviceAgreementAssociations.second, serviceAgreementAssociationsData.getId()));
                            isUpdate = true;
                            break;
                        }

                        if (!isUpdate)
                            insertLists.add(setServiceAgreementAssociationsFromApi(serviceAgreementAssociation, serviceAgreementAssociations.second, null));
                    } else {
                        insertLists.add(setServiceAgreementAssociationsFromApi(serviceAgreementAssociation, serviceAgreementAssociations.second, null));
                    }
                    // Every incoming id is recorded for the delete step, whether it became an
                    // insert or an update.
                    agreementAssociationIds.add(serviceAgreementAssociation.service_agreement_association_id);
                }
                serviceList.add(serviceAgreementAssociations.second);

            }
        }

        // Also runs when values is null or empty, in which case it receives two empty id lists.
        databaseManager.bulkDelete(Service_Agreement_Associations.class, agreementAssociationIds, serviceList, Service_Agreement_AssociationsDao.Properties.Service_agreement_association_id, Service_Agreement_AssociationsDao.Properties.Service_id);

        // Inserts are written first with the flag true; updates follow with the flag false.
        if (!insertLists.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertLists, Service_Agreement_Associations.class, true);

        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Service_Agreement_Associations.class, false);
    }
}
