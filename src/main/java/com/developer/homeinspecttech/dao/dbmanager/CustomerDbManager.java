/*
 * Keeps the local Customer table in step with customer records from the API and answers customer
 * queries for an inspection. bulkInsertOrUpdateCustomer is the main path: it drops duplicate
 * records, matches each record to a stored row by inspection_contact_id to choose insert or
 * update, and can run the DatabaseManager delete helpers. It then hands the nested agreement
 * signatures and agent types to their own managers and returns the nested contacts. Single records
 * go through insertCustomersFromApi, which inserts or updates through a Gson copy. Most methods
 * are synchronized and print and swallow database errors.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.database.sqlite.SQLiteException;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.ContactDao;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.CustomerDao;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_TypesDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerDbManager {

    /**
     * Set by getInstance on this object only, so a new CustomerDbManager starts with its own empty
     * cache.
     */
    private CustomerDbManager mInstance = null;

    public CustomerDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Get/create the sync instance for this class.
     *
     * @return the mInstance
     */
    public synchronized CustomerDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new CustomerDbManager(databaseManager);
        }
        return mInstance;
    }

    // The Database Manager
    private final DatabaseManager databaseManager;

    /**
     * Builds an entity with no local id, so insertOrUpdateCustomer decides from the stored rows
     * whether it is inserted or updated.
     */
    public void insertCustomersFromApi(CustomerModel customerModels) {
        Customer customer = setCustomersFromApi(customerModels, null);
        insertOrUpdateCustomer(customer);
    }

    private synchronized void insertOrUpdateCustomer(Customer customer) {
        if (customer != null) {
            try {
                CustomerDao customerDao = databaseManager.daoSession.getCustomerDao();
                List<Customer> customers = customerDao.queryBuilder()
                        .where(CustomerDao.Properties.Inspection_contact_id.eq(customer.getInspection_contact_id()))
                        .list();
                // The helper's verdict on the query result chooses insert; otherwise the first
                // stored row with this inspection_contact_id supplies the key to update.
                if (DataTypeUtil.getInstance().checkForNewRecord(customers)) {
                    customerDao.insert(customer);
                } else {
                    prepareDataForUpdate(customer, customers.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serialises the incoming entity to JSON and back to get a separate copy, then gives that copy
     * the stored row's primary key, so the update targets the existing row and the object passed
     * in is left unchanged.
     */
    private void prepareDataForUpdate(Customer sycnObj, Customer dbCustomer) {
        Gson gson = new Gson();
        String jsonData = gson.toJson(sycnObj);
        Customer cloneObject = gson.fromJson(jsonData, Customer.class);
        cloneObject.setId(dbCustomer.getId());
        updateCustomer(cloneObject);
    }

    private synchronized void updateCustomer(Customer customer) {
        if (customer != null) {
            try {
                // Runs through the async session, so the write happens later and the catch only
                // covers queuing it.
                databaseManager.asyncSession.update(customer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized ArrayList<Contact> getCustomerContactByInspectionId(long inspection_id) {
        try {
            QueryBuilder qb = databaseManager.daoSession.getContactDao().queryBuilder();
            // Joins Contact to Customer on contact_id and filters on the customer's inspection_id,
            // returning the contacts linked to that inspection; an empty list comes back if the
            // query throws.
            qb.join(CustomerDao.Properties.Contact_id, Customer.class, ContactDao.Properties.Contact_id)
                    .where(CustomerDao.Properties.Inspection_id.eq(inspection_id));
            return (ArrayList<Contact>) qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public synchronized ArrayList<Customer> getCustomersByInspectionID(long inspectionID) {
        try {
            return (ArrayList<Customer>) databaseManager.daoSession.getCustomerDao().queryBuilder()
                    .where(CustomerDao.Properties.Inspection_id.eq(inspectionID))
                    .list();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public synchronized ArrayList<Customer> getCustomersByInspectionIDAndIsSignatureRequired(long inspectionID) {
        try{
            return (ArrayList<Customer>) databaseManager.daoSession.getCustomerDao()
                    .queryBuilder()
                    .where(CustomerDao.Properties.Inspection_id.eq(inspectionID),
                            CustomerDao.Properties.Is_signature_required.eq(1))
                    .list();
        }catch (SQLiteException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    public synchronized void deleteCustomer(Customer customer) {
        if (customer != null) {
            // Deletes at once through the synchronous session, with no try, so errors reach the
            // caller.
            databaseManager.daoSession.delete(customer);
        }
    }

    /**
     * A null _id gives a row to insert; passing a stored primary key makes the entity overwrite
     * that row when it is updated.
     */
    private Customer setCustomersFromApi(CustomerModel customerModel, Long _id) {
        return new Customer(_id, customerModel.inspection_contact_id, Long.valueOf(customerModel.contact_type_id),
                Long.valueOf(customerModel.inspection_id), Integer.valueOf(customerModel.buyer_seller_type),
                Long.valueOf(customerModel.contact_id), Long.valueOf(customerModel.customer_agent_type_id),
                customerModel.customer_agent_type_name, Integer.valueOf(customerModel.is_deleted),
                Integer.valueOf(customerModel.is_signature_required), Integer.valueOf(customerModel.is_system),
                Integer.valueOf(customerModel.allow_report));
    }

    private synchronized List<Customer> getAllCustomersByInspectionIds(List<Long> inspectionIds) {
        try {
            // Loads every stored customer for the given inspections in one query, so the matching
            // below runs in memory rather than one query per record.
            return databaseManager.daoSession.getCustomerDao().queryBuilder().where(CustomerDao.Properties.Inspection_id.in(inspectionIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }


    public synchronized List<ContactModel> bulkInsertOrUpdateCustomer(List<CustomerModel> values, List<Long> inspectionId, boolean isPerformDelete) {
        List<ContactModel> contactModels = new ArrayList<>();
        List<Customer> luEntities = new ArrayList<>();
        List<Customer> insertEntities = new ArrayList<>();
        List<Long> remoteId = new ArrayList<>();
        List<AgreementSignatureModel> agreementSignatureModels = new ArrayList<>();
        List<InspectionContactCustomerAgentTypesModel> inspectionContactCustomerAgentTypesModels = new ArrayList<>();
        Customer customer;
        if (values != null && !values.isEmpty()) {
            // Deduplicated first so the same inspection_contact_id never lands twice in the insert
            // or update lists.
            values = removeDuplicateRecord(values);
            List<Customer> customers = getAllCustomersByInspectionIds(inspectionId);
            for (CustomerModel value : values) {
                if (customers != null && !customers.isEmpty()) {
                    // A stored row with the same inspection_contact_id makes this record an update
                    // carrying that row's primary key; no match makes it an insert.
                    Optional<Customer> result = StreamSupport.stream(customers).filter(obj -> obj.getInspection_contact_id() == value.inspection_contact_id).findFirst();
                    if (result.isPresent()) {
                        customer = setCustomersFromApi(value, result.get().getId());
                        luEntities.add(customer);
                    } else {
                        customer = setCustomersFromApi(value, null);
                        insertEntities.add(customer);
                    }
                } else {
                    customer = setCustomersFromApi(value, null);
                    insertEntities.add(customer);
                }
                // Every incoming id is collected, matched or not, and passed to the delete helpers
                // and the nested managers.
                remoteId.add(value.inspection_contact_id);
                if (value.contact != null) {
                    contactModels.add(value.contact);
                }
                if (value.agreement_signatures != null && !value.agreement_signatures.isEmpty()) {
                    agreementSignatureModels.addAll(value.agreement_signatures);
                }

                if (value.inspection_contact_customer_agent_types != null && !value.inspection_contact_customer_agent_types.isEmpty()) {
                    inspectionContactCustomerAgentTypesModels.addAll(value.inspection_contact_customer_agent_types);
                }
            }
        }

        // Deletes run only when requested and always before the writes below; with no input
        // records, remoteId is empty when handed to the helpers.
        if (isPerformDelete) {
            databaseManager.bulkDelete(Customer.class, remoteId, inspectionId, CustomerDao.Properties.Inspection_contact_id, CustomerDao.Properties.Inspection_id);
            // Agent type rows are also narrowed by the client contact type id from EnumConstant,
            // alongside the same remote and inspection ids.
            databaseManager.bulkDeleteNotINIsModify(Inspection_Contact_Customer_Agent_Types.class, remoteId, inspectionId, EnumConstant.chooseContactEnum.client.getId(),
                    Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_contact_id,
                    Inspection_Contact_Customer_Agent_TypesDao.Properties.Inspection_id, Inspection_Contact_Customer_Agent_TypesDao.Properties.Contact_type_id);
        }

        if (!insertEntities.isEmpty()) {
            // New rows are passed with true and matched rows with false, in two separate
            // DatabaseManager calls.
            databaseManager.bulkInsertOrUpdate(insertEntities, Customer.class, true);
        }

        if (!luEntities.isEmpty()) {
            databaseManager.bulkInsertOrUpdate(luEntities, Customer.class, false);
        }

        // The nested managers run even when no records came in; they then receive empty lists
        // along with isPerformDelete.
        AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(databaseManager);
        agreementSignatureDbManager.bulkInsertOrUpdateAgreementSignature(agreementSignatureModels, remoteId, null, inspectionId,
                isPerformDelete, false);

        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(databaseManager);
        inspectionContactCustomerAgentTypesDbManager.bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.chooseContactEnum.client.getId(),
                inspectionContactCustomerAgentTypesModels, remoteId, inspectionId, isPerformDelete);

        // Nested contacts are not stored here; they are returned for the caller to handle.
        return contactModels;
    }

    private synchronized List<CustomerModel> removeDuplicateRecord(List<CustomerModel> values) {
        // The TreeSet compares only inspection_contact_id and keeps the first record seen. For
        // example, ids 5, 3, 5 give a list of 3 then 5, holding the first 5, so the result is
        // sorted ascending by that id.
        Set<CustomerModel> required = new TreeSet<CustomerModel>((o1, o2) ->
                Long.compare(o1.inspection_contact_id, o2.inspection_contact_id));
        required.addAll(values);
        return new ArrayList<>(required);
    }

}
