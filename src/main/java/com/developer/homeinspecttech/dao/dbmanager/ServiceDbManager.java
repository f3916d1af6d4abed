/*
 * Keeps the local Services table in step with services from the API and answers read queries on
 * it. bulkInsertOrUpdateServices deduplicates incoming models by service_id and matches them
 * against the company's stored services to split inserts from updates. It can remove stored
 * services missing from the batch along with their template links, then writes both lists. After
 * that it passes each service's nested agreement associations and inspection template services to
 * their own managers. insertServiceFromApi handles one record by querying on service_id and either
 * inserting or queuing an update. Bulk work takes the company id from the user details held in
 * SharedPreference.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Inspection_Template_Services;
import com.developer.homeinspecttech.dao.db.Inspection_Template_ServicesDao;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.dao.db.ServicesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplateServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServiceAgreementAssociationsModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServicesModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ServiceDbManager {

    /**
     * Set on the first getInstance call made on this object and returned after that.
     */
    private ServiceDbManager mInstance = null;
    private final DatabaseManager databaseManager;

    public ServiceDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized ServiceDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new ServiceDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Builds an entity with a null local id; insertOrUpdateService then decides whether it becomes
     * an insert or an update.
     */
    public void insertServiceFromApi(ServicesModel model) {
        insertOrUpdateService(setServiceFromApi(model, null));
    }


    private synchronized void insertOrUpdateService(Services service) {
        if (null == service)
            return;
        try {
            databaseManager.openWritableDb();

            ServicesDao serviceDao = databaseManager.daoSession.getServicesDao();
            // The lookup uses service_id across all companies. If DataTypeUtil reports the result
            // as a new record, the entity is inserted at once; otherwise the first match's local
            // id is reused for an update.
            List<Services> serviceList = serviceDao.queryBuilder().where(ServicesDao.Properties.Service_id.eq(service.getService_id())).list();
            //check for database list is empty or not
            if (DataTypeUtil.getInstance().checkForNewRecord(serviceList))
                serviceDao.insert(service);
            else {
                prepareDataForUpdate(service, serviceList.get(0));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Round-trips the entity through Gson to get a separate copy, then gives it the stored row's
     * local id so the update targets that row instead of adding one.
     */
    private void prepareDataForUpdate(Services newService, Services oldServices) {
        Gson gson = new Gson();
        String json = gson.toJson(newService);
        Services services = gson.fromJson(json, Services.class);
        services.setId(oldServices.getId());
        updateService(services);
    }

    private synchronized void updateService(Services service) {
        if (null == service)
            return;
        databaseManager.openWritableDb();

        // The update is queued on the async session, so it may not be written yet when this method
        // returns.
        databaseManager.asyncSession.update(service);
    }

    public Services getServiceByServiceId(long serviceID) {
        try {
            databaseManager.openReadableDb();
            // unique() expects at most one row with this service_id. Any exception, including one
            // from several matches, is printed and null is returned.
            return databaseManager.daoSession.getServicesDao().queryBuilder().where(ServicesDao.Properties.Service_id.eq(serviceID)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<Services> getAllService(long companyId) {
        try {
            databaseManager.openReadableDb();
            // Lists only the company's rows whose Is_deleted equals 0; returns null on failure.
            return (ArrayList<Services>) databaseManager.daoSession.getServicesDao().queryBuilder().where(ServicesDao.Properties.Company_id.eq(companyId), ServicesDao.Properties.Is_deleted.eq(0)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Services setServiceFromApi(ServicesModel model, Long id) {
        return new Services(id, model.service_id, model.service_name, model.fee_type_id, model.fixed_price, model.company_id, model.description, model.sort_order, model.is_deleted, model.created_datetime, model.service_shortname, model.service_type, model.is_quantity_required);
    }

    /**
     * Unlike getAllService, this keeps deleted rows, so a stored service marked deleted is still
     * matched and updated rather than inserted again.
     */
    private synchronized List<Services> getAllServices(long companyId) {
        try {
            databaseManager.openReadableDb();
            return databaseManager.daoSession.getServicesDao().queryBuilder().where(ServicesDao.Properties.Company_id.eq(companyId)).list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized List<Services> getServiceNotInServiceIds(List<Long> serviceIdList, Long companyId) {
        List<Services> servicesList = null;
        try {
            databaseManager.openReadableDb();
            QueryBuilder<Services> queryBuilder = databaseManager.daoSession.getServicesDao().queryBuilder();
            // Builds a raw SQL condition from the service ids joined by commas plus an equality on
            // company id. Example: ids [4, 8] with company 2 give NOT IN (4,8) on the service id
            // column and = 2 on the company column.
            servicesList = queryBuilder.where(new WhereCondition.StringCondition(ServicesDao.Properties.Service_id.columnName + " NOT IN (" + TextUtils.join(",", serviceIdList) + ") AND " + ServicesDao.Properties.Company_id.columnName + " = " + companyId)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when the query throws; deleteServicesData skips a null list.
        return servicesList;
    }


    /**
     * performDeleteOperation decides whether stored services absent from values are removed, and
     * it is also forwarded to the template-service sync.
     */
    public synchronized void bulkInsertOrUpdateServices(List<ServicesModel> values, boolean performDeleteOperation) {
        List<Services> updateList = new ArrayList<>(), insertLists = new ArrayList<>();
        List<Long> serviceIdList = new ArrayList<>();
        long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
        List<Pair<List<ServiceAgreementAssociationsModel>, Long>> agreementAssociationsList = new ArrayList<>();
        List<InspectionTemplateServicesModel> inspectionTemplateServices = new ArrayList<>();

        if (null != values && !values.isEmpty()) {
            //remove duplicate entry from list
            values = removeDuplicateRecord(values);

            //get all services
            List<Services> serviceList = getAllServices(companyId);
            // values is already deduplicated and sorted by service_id here; serviceList is null
            // only if the read failed, which sends every model to the insert list.
            for (ServicesModel service : values) {
                if (null != serviceList && !serviceList.isEmpty()) {
                    boolean isUpdate = false;

                    //check whether the api service is already stored in the database
                    for (Services serviceData : serviceList) {
                        // A stored service with the same service_id turns the model into an update
                        // carrying that row's local id; no match yields an insert.
                        if (service.service_id != serviceData.getService_id())
                            continue;

                        updateList.add(setServiceFromApi(service, serviceData.getId()));
                        isUpdate = true;
                        break;
                    }
                    if (!isUpdate)
                        insertLists.add(setServiceFromApi(service, null));
                } else {
                    insertLists.add(setServiceFromApi(service, null));
                }

                //all service_agreement_associations of service
                if (null != service.service_agreement_associations && !service.service_agreement_associations.isEmpty()) {
                    // Associations are paired with their service id because the association
                    // entities store it and the delete step filters on it.
                    agreementAssociationsList.add(new Pair<>(service.service_agreement_associations, service.service_id));
                }

                //all inspection templates of service
                if (null != service.inspection_template_services && !service.inspection_template_services.isEmpty()) {
                    inspectionTemplateServices.addAll(service.inspection_template_services);
                }

                // Ids of every kept model are collected, and only the company's services with
                // these ids survive the delete step.
                serviceIdList.add(service.service_id);
            }
        }

        // Deletion runs before inserts and updates are written, so rows written in this call are
        // not removed by it.
        if (performDeleteOperation)
            deleteServicesData(getServiceNotInServiceIds(serviceIdList, companyId));

        //insert
        if (!insertLists.isEmpty())
            databaseManager.bulkInsertOrUpdate(insertLists, Services.class, true);

        //update
        if (!updateList.isEmpty())
            databaseManager.bulkInsertOrUpdate(updateList, Services.class, false);

        // Associations and template services are synced after the services themselves are written,
        // each through a newly built manager.
        new ServiceAgreementAssociationsDbManager(databaseManager).bulkInsertOrUpdateServiceAgreementAssociation(agreementAssociationsList);

        new InspectionTemplateServicesDbManager(databaseManager).bulkInsertOrUpdateInspectionTemplateService(inspectionTemplateServices, serviceIdList, performDeleteOperation);
    }

    private synchronized List<ServicesModel> removeDuplicateRecord(List<ServicesModel> values) {
        // The comparator makes models with the same service_id equal, and a TreeSet keeps the
        // first one added. Example: ids [5, 3, 5] give [3, 5] holding the first 5. The output is
        // sorted by service_id, not kept in input order.
        final Set<ServicesModel> servicesList = new TreeSet<>((o1, o2) -> Long.compare(o1.service_id, o2.service_id));
        servicesList.addAll(values);
        return new ArrayList<>(servicesList);
    }

    private void deleteServicesData(List<Services> servicesList) {
        if (null != servicesList && !servicesList.isEmpty()) {
            // Despite its name, this list holds the service ids of the services being removed.
            // Template-service rows with those ids are deleted first, then the service rows
            // themselves.
            List<Long> inspectionTemplateIdList = StreamSupport.stream(servicesList).map(Services::getService_id).collect(Collectors.toList());
            if (null != inspectionTemplateIdList && !inspectionTemplateIdList.isEmpty()) {
                databaseManager.bulkDeleteIn(Inspection_Template_Services.class, inspectionTemplateIdList, Inspection_Template_ServicesDao.Properties.Service_id);
            }

            databaseManager.bulkDelete(servicesList, Services.class);
        }
    }
}
