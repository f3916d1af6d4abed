package com.developer.homeinspecttech.dao.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Country;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.DaoMaster;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.MainMenu;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Options_Category;
import com.developer.homeinspecttech.dao.db.State;
import com.developer.homeinspecttech.dao.db.SubMenu_Permissions;
import com.developer.homeinspecttech.dao.db.Vendor_Types;
import com.developer.homeinspecttech.dao.dbmanager.AgentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ApplianceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ContactDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CountryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CustomerDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.HomeEnergyEntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionFeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorLocationTrackDbManager;
import com.developer.homeinspecttech.dao.dbmanager.LocationTrackDetailDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MainMenuPermissionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.StateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SubMenuPermissionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.VendorTypeDbManager;
import com.developer.homeinspecttech.dao.dbupgrade.DatabaseUpgradeHelper;
import com.developer.homeinspecttech.model.expenses.InspectorExpenseModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgreementSignatureModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.ServicesModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Process-wide holder of the greenDAO session for the HomeInspectTechDB database. Every per-table
 * Db manager created below is handed mInstance rather than this, so all of them work on whatever
 * instance getInstance last stored.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    private DatabaseUpgradeHelper mHelper;
    private final SQLiteDatabase database;

    public DaoSession daoSession;
    public AsyncSession asyncSession;
    private final List<AsyncOperation> completedOperations;

    /**
     * This lazily creates the instance. QueryBuilder.LOG_SQL is a static greenDAO flag, so turning
     * it on here enables SQL logging for every query builder in the process.
     */
    public static DatabaseManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseManager(context);
            QueryBuilder.LOG_SQL = true;
        }
        return mInstance;
    }

    /**
     * The writable database is opened once here and kept in a final field. After
     * closeDbConnections this object cannot reopen it, and only a new instance from getInstance
     * can be used again.
     */
    public DatabaseManager(final Context context) {

        // Initialise DB
        mHelper = new DatabaseUpgradeHelper(context, "HomeInspectTechDB");

        database = mHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();

        // Set async session
        asyncSession = daoSession.startAsyncSession();
        asyncSession.setListener(this);
        // Completion callbacks come from the async session's worker thread. A copy-on-write list
        // lets other threads iterate it without locking.
        completedOperations = new CopyOnWriteArrayList<>();
    }


    @Override
    public void onAsyncOperationCompleted(AsyncOperation operation) {
        // Each finished async operation is appended. Nothing in this class removes entries.
        completedOperations.add(operation);
    }

    @Override
    public void closeDbConnections() {
        // The session's identity cache is cleared before the database is closed, so no cached
        // entity outlives the connection it came from.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (database != null && database.isOpen())
            database.close();

        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        // Resetting the singleton makes the next getInstance build a fresh manager with a newly
        // opened database.
        if (mInstance != null) {
            mInstance = null;
        }
    }

    // Drop database
    @Override
    public void dropDatabase() {
        // Tables are dropped with ifExists set to true, so a missing table does not throw.
        // onCreate then rebuilds the schema on the same open database handle.
        openWritableDb();
        DaoMaster.dropAllTables(daoSession.getDatabase(), true);
        mHelper.onCreate(database);
    }

    @Override
    public void insertOrUpdateOrDeleteSingleRecord(Object object, EnumConstant.dbOperation dbOperation) {
        if (object != null) {
            try {
                openWritableDb();
                switch (dbOperation) {
                    case insert:
                        daoSession.insert(object);
                        break;

                    case update:
                        daoSession.update(object);
                        break;

                    case delete:
                        daoSession.delete(object);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void bulkInsertMasterData(List<State> stateModel,
                                                  List<Country> countryModel,
                                                  List<Options_Category> optionsCategoryList,
                                                  List<Options> optionsList,
                                                  List<Appliance> applianceList,
                                                  List<InspectionTemplatesModel> templateList,
                                                  List<Vendor_Types> vendor_typesList) {
        // Inserts run in this order with no transaction opened here. An exception stops the
        // remaining steps, and the tables already filled keep their rows.
        try {
            new StateDbManager(mInstance).insertAllStates(stateModel);
            new CountryDbManager(mInstance).insertAllCountries(countryModel);
            new OptionsCategoryDbManager(mInstance).insertAllOptionsCategory(optionsCategoryList);
            new OptionsDbManager(mInstance).insertAllOptions(optionsList);
            new ApplianceDbManager(mInstance).insertAllAppliance(applianceList);
            new TemplateDbManager(mInstance).insertAllTemplate(templateList);
            new VendorTypeDbManager(mInstance).insertAllVendorType(vendor_typesList);

            // The entity lists take no input. They are filled after the master data lists above.
            new EntityListDbManager(mInstance).insertAllEntity();

            new HomeEnergyEntityListDbManager(mInstance).insertAllHomeEnergyEntity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized long insertMenuPermission(MainMenu mainMenu) {
        return new MainMenuPermissionsDbManager(mInstance).insertMenuPermission(mainMenu);
    }

    @Override
    public synchronized void insertSubMenuPermissions(SubMenu_Permissions menu_Permissions) {
        new SubMenuPermissionsDbManager(mInstance).insertSubMenuPermissions(menu_Permissions);
    }

    @Override
    public boolean insertDashboardDataFromApi(InspectionDetail.Data dashboardData, EnumConstant.StoreInspectionEnum storeInspectionEnum, boolean isCustomRange, boolean isFromCustomSearch, String filterStartDate, String filterEndDate) {
        try {
            // This returns the delegate's result, or false if it throws.
            return new InspectionDbManager(mInstance).bulkInsertOrUpdateInspection(dashboardData, storeInspectionEnum, isCustomRange, isFromCustomSearch, filterStartDate, filterEndDate);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stale rows are deleted before the incoming ones are written. By the delete step's rule, an
     * empty list removes every stored service of the inspection. A null list throws inside the
     * delete step.
     */
    private synchronized void prepareDataForInspectionServices(ArrayList<InspectionServicesModel> inspectionServicesArrayList, Long inspectionId) {
        deleteDataFromInspectionServices(inspectionServicesArrayList, inspectionId);
        if (!inspectionServicesArrayList.isEmpty()) {
            for (InspectionServicesModel inspectionServicesModel : inspectionServicesArrayList) {
                // The nested service is stored alongside each inspection service. The same service
                // can be written several times if it appears in more than one row.
                insertInspectionServiceFromApi(inspectionServicesModel);
                if (inspectionServicesModel.service != null)
                    insertServiceFromApi(inspectionServicesModel.service);
            }
        }
    }

    /**
     * Stale agreements are deleted first, then each incoming agreement is written. An empty list
     * leaves the inspection with no stored agreements.
     */
    private synchronized void prepareDataForInspectionAgreement(ArrayList<InspectionAgreementsModel> inspectionAgreementArrayList, Long inspectionId) {
        deleteDataFromInspectionAgreement(inspectionAgreementArrayList, inspectionId);
        if (!inspectionAgreementArrayList.isEmpty()) {
            for (InspectionAgreementsModel inspectionAgreementsModel : inspectionAgreementArrayList) {
                insertInspectionAgreementFromApi(inspectionAgreementsModel);
            }
        }
    }

    /**
     * This follows the same delete-then-write order as the services, and each fee's nested service
     * is stored as well.
     */
    private synchronized void prepareDataForInspectionFees(ArrayList<InspectionFeesModel> inspectionFeesArrayList, Long inspectionId) {
        deleteDataFromInspectionFees(inspectionFeesArrayList, inspectionId);
        if (!inspectionFeesArrayList.isEmpty()) {
            for (InspectionFeesModel inspectionFeesModel : inspectionFeesArrayList) {
                insertInspectionFeesFromApi(inspectionFeesModel);
                if (inspectionFeesModel.service != null)
                    insertServiceFromApi(inspectionFeesModel.service);
            }
        }
    }

    /**
     * Delete stored inspection services of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionServices(ArrayList<InspectionServicesModel> inspectionServicesArrayList, Long inspectionId) {
        ArrayList<Long> serviceIDs = new ArrayList<>();
        for (InspectionServicesModel inspectionServicesModel : inspectionServicesArrayList) {
            // A row with a null id adds null to the keep list.
            serviceIDs.add(inspectionServicesModel.inspection_service_id);
        }
        new InspectionServiceDbManager(mInstance).deleteUnnecessaryInspectionServicesData(inspectionId, serviceIDs);
    }

    /**
     * Delete stored inspection agreements of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionAgreement(ArrayList<InspectionAgreementsModel> inspectionAgreementsArrayList, Long inspectionId) {
        ArrayList<Long> agreementIDs = new ArrayList<>();
        for (InspectionAgreementsModel inspectionAgreementsModel : inspectionAgreementsArrayList) {
            agreementIDs.add(inspectionAgreementsModel.inspection_agreement_id);
        }
        new InspectionAgreementDbManager(mInstance).deleteUnnecessaryInspectionAgreementData(inspectionId, agreementIDs);
    }

    /**
     * Delete stored inspection fees of the inspection whose ids are not in the given list
     */
    private synchronized void deleteDataFromInspectionFees(ArrayList<InspectionFeesModel> inspectionFeesArrayList, Long inspectionId) {
        ArrayList<Long> feeIDs = new ArrayList<>();
        for (InspectionFeesModel inspectionFeesModel : inspectionFeesArrayList) {
            feeIDs.add(inspectionFeesModel.inspection_fees_id);
        }
        new InspectionFeesDbManager(mInstance).deleteUnnecessaryInspectionFeesData(inspectionId, feeIDs);
    }

    @Override
    public synchronized void insertCustomersFromApi(CustomerModel customerModel, long inspectionID) {
        // A null customer is ignored entirely, including its signature and type updates.
        if (customerModel != null) {
            // Prepare Customer data
            new CustomerDbManager(mInstance).insertCustomersFromApi(customerModel);
            List<Agreement_Signature> agreementSignaturesList = new AgreementSignatureDbManager(mInstance).getAgreementSignatureByCustomerID(customerModel.inspection_contact_id);
            if (agreementSignaturesList != null && !agreementSignaturesList.isEmpty()) {
                for (Agreement_Signature agreement_signature : agreementSignaturesList) {
                    // When is_signature_required is 0, the customer's signatures are soft-deleted,
                    // and when it is 1 they are restored. Any other value leaves is_deleted
                    // unchanged, but the row is still written back.
                    if (customerModel.is_signature_required == 0) {
                        agreement_signature.setIs_deleted(1);
                    } else if (customerModel.is_signature_required == 1) {
                        agreement_signature.setIs_deleted(0);
                    }
                    insertOrUpdateOrDeleteSingleRecord(agreement_signature, EnumConstant.dbOperation.update);
                }
            }
            // The customer's contact types are linked to this one contact and this one inspection.
            new InspectionContactCustomerAgentTypesDbManager(mInstance).bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.ContactTypeEnum.isCustomerContact.getId(),
                    customerModel.inspection_contact_customer_agent_types,
                    Collections.singletonList(customerModel.inspection_contact_id),
                    Collections.singletonList(inspectionID), true);
        }
    }

    @Override
    public synchronized void insertContactsFromApi(ContactModel contactModel) {
        if (contactModel != null) {
            new ContactDbManager(mInstance).insertContactsFromApi(contactModel);
        }
    }

    @Override
    public synchronized void insertAgentFromApi(AgentModel agentModel, long inspectionID) {
        if (agentModel != null) {
            new AgentDbManager(mInstance).insertAgentFromApi(agentModel);
            // Agent contact types are linked the same way as customer ones, under the agent
            // contact type id.
            new InspectionContactCustomerAgentTypesDbManager(mInstance).bulkInsertOrUpdateInspectionContactCustomerAgentTypes(EnumConstant.ContactTypeEnum.isAgentContact.getId(),
                    agentModel.inspection_contact_customer_agent_types,
                    Collections.singletonList(agentModel.inspection_contact_id),
                    Collections.singletonList(inspectionID), true);
        }
    }

    @Override
    public synchronized void insertInspectionServiceFromApi(InspectionServicesModel inspectionServicesModel) {
        if (inspectionServicesModel != null) {
            new InspectionServiceDbManager(mInstance).insertInspectionServiceFromApi(inspectionServicesModel);
        }
    }

    @Override
    public synchronized void insertServiceFromApi(ServicesModel servicesModel) {
        if (servicesModel != null) {
            new ServiceDbManager(mInstance).insertServiceFromApi(servicesModel);
        }
    }

    @Override
    public synchronized void insertInspectionAgreementFromApi(InspectionAgreementsModel inspectionAgreement) {
        if (inspectionAgreement != null) {
            new InspectionAgreementDbManager(mInstance).insertInspectionAgreementFromApi(inspectionAgreement);
        }
    }

    @Override
    public synchronized void insertInspectionFeesFromApi(InspectionFeesModel inspectionFees) {
        if (inspectionFees != null) {
            new InspectionFeesDbManager(mInstance).insertInspectionFeesFromApi(inspectionFees);
        }
    }

    @Override
    public void insertInspectionInvoiceFromApi(InspectionInvoiceModel invoiceModels, Long inspectionId) {
        if (invoiceModels != null) {
            // A single invoice is wrapped in one-element lists so that the bulk insert-or-update
            // path is reused. Unlike most writers here, this method is not synchronized.
            new InspectionInvoiceDbManager(mInstance).bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(invoiceModels), Collections.singletonList(inspectionId));
        }
    }

    @Override
    public synchronized void insertAgreementSignatureFromApi(AgreementSignatureModel signatureModels) {
        if (signatureModels != null) {
            new AgreementSignatureDbManager(mInstance).insertAgreementSignatureFromApi(signatureModels);
        }
    }

    @Override
    public void insertInspectorExpenseFromApi(ArrayList<InspectorExpenseModel.Data> inspectorExpenseModels) {
        // Unlike the single-item overload, the list is passed on without a null check.
        new InspectorExpensesDbManager(mInstance).bulkInsertOrUpdateInspectorExpenses(inspectorExpenseModels);
    }

    @Override
    public void insertInspectorExpenseFromApi(InspectorExpenseModel.Data inspectorExpenseModel) {
        if (inspectorExpenseModel != null)
            new InspectorExpensesDbManager(mInstance).insertInspectorExpenseFromApi(inspectorExpenseModel);
    }

    @Override
    public void insertInspectorLocationTrackFromApi(ArrayList<InspectorLocationTrack.Data> inspectorLocationTracks) {
        // Each track is stored before its own detail rows. A null or empty list does nothing.
        if (inspectorLocationTracks != null && !inspectorLocationTracks.isEmpty()) {
            for (InspectorLocationTrack.Data inspectorLocationTrack : inspectorLocationTracks) {
                new InspectorLocationTrackDbManager(mInstance).insertInspectorLocationTrackFromApi(inspectorLocationTrack);
                if (inspectorLocationTrack.location_track_details != null && !inspectorLocationTrack.location_track_details.isEmpty()) {
                    for (LocationTrackDetails locationTrackDetails : inspectorLocationTrack.location_track_details) {
                        new LocationTrackDetailDbManager(mInstance).insertLocationTrackDetailFromApi(locationTrackDetails);
                    }
                }
            }
        }
    }

    @Override
    public void insertLocationTrackDetailsFromApi(ArrayList<LocationTrackDetails> locationTrackDetails) {
        // The list itself must not be null, but null elements are skipped.
        for (LocationTrackDetails locationTrackDetails1 : locationTrackDetails) {
            if (locationTrackDetails1 != null) {
                new LocationTrackDetailDbManager(mInstance).insertLocationTrackDetailFromApi(locationTrackDetails1);
            }
        }
    }

    /**
     * This builds one adapter model per inspection of the company that is not deleted. It returns
     * an empty list when nothing matches and null on any exception.
     */
    @Override
    public ArrayList<InspectionAdapterModel> getInspectionsForDashboard(long companyId, boolean isToday) {
        InspectionAdapterModel inspectionInvoiceModel;
        ArrayList<ContactListViewModel> tempContactArrayList;
        ArrayList<Customer> customerList;
        ArrayList<ContactListViewModel> tempAgentArrayList;
        try {
            UserLoginDetail userLoginDetail = SharedPreference.getInstance().getUserDetails();
            // Dates are compared as strings in SQL. The stored Inspection_date values must use the
            // same format as getCurrentDate for eq and gt to match the right days.
            String fromDateTime = DateTimeUtil.getInstance().getCurrentDate();
            ArrayList<InspectionAdapterModel> inspectionInvoiceModelList = new ArrayList<>();
            ArrayList<Inspection> inspectionArrayList;
            openReadableDb();
            QueryBuilder builder = daoSession.getInspectionDao().queryBuilder();
            if (isToday) {
                // For today's list, dummy inspections are included whatever their date. The later
                // where clauses are ANDed with this OR.
                builder.whereOr(InspectionDao.Properties.Is_dummy.eq(1), InspectionDao.Properties.Inspection_date.eq(fromDateTime));
            } else {
                // The upcoming list starts strictly after today, so today's inspections appear
                // only in the today list.
                builder.where(InspectionDao.Properties.Inspection_date.gt(fromDateTime));
            }
            builder.where(InspectionDao.Properties.Company_id.eq(companyId),
                    InspectionDao.Properties.Is_deleted.eq(0));
            builder.orderAsc(InspectionDao.Properties.Inspection_date, InspectionDao.Properties.Starttime, InspectionDao.Properties.Inspection_id);
            if (isToday)
                builder.orderDesc(InspectionDao.Properties.Is_dummy);
            inspectionArrayList = (ArrayList<Inspection>) builder.list();
            if (inspectionArrayList != null && !inspectionArrayList.isEmpty()) {
                for (Inspection model : inspectionArrayList) {
                    inspectionInvoiceModel = new InspectionAdapterModel();
                    // Fresh lists are created per inspection. Each is attached only when it gets
                    // at least one entry, so otherwise the model keeps its default.
                    tempContactArrayList = new ArrayList<>();
                    tempAgentArrayList = new ArrayList<>();

                    inspectionInvoiceModel.setInspections(model);
                    inspectionInvoiceModel.setInspection_property(getInspectionPropertyByPropertyId(model.getProperty_id()));
                    inspectionInvoiceModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(model.getInspection_id()));

                    ArrayList<Contact> customerContactList = getCustomerContactByInspectionId(model.getInspection_id());
                    if (customerContactList != null && !customerContactList.isEmpty()) {
                        ArrayList<AgreementListViewModel> agreementModels = getAgreementsByInspectionID(model.getInspection_id());
                        // An inspection counts as signed only if it has customer contacts, at
                        // least one agreement, and every agreement is signed. With no agreements,
                        // it stays false.
                        boolean isAllAgreementsSigned = false;
                        if (agreementModels != null && !agreementModels.isEmpty()) {
                            for (AgreementListViewModel agreementSignature : agreementModels) {
                                // The first unsigned agreement ends the scan.
                                if (agreementSignature.isAgreementSigned()) {
                                    isAllAgreementsSigned = true;
                                } else {
                                    isAllAgreementsSigned = false;
                                    break;
                                }
                            }
                        }
                        inspectionInvoiceModel.setSigned(isAllAgreementsSigned);
                    } else {
                        inspectionInvoiceModel.setSigned(false);
                    }


                    inspectionInvoiceModel.setInspectionInvoice(new InspectionInvoiceDbManager(mInstance).getInvoiceByInspectionID(model.getInspection_id()));
                    inspectionInvoiceModel.setReportsAvailable(findReportAvailability(model.getInspection_id()));

                    // Generate permit check
                    inspectionInvoiceModel.setGeneratePermitCheck(isGeneratePermitCheckEnable(model.getInspection_id(), userLoginDetail));


                    customerList = getCustomersByInspectionID(model.getInspection_id());
                    if (customerList != null && !customerList.isEmpty()) {
                        for (Customer customer : customerList) {
                            ContactListViewModel tempContactListViewModel = new ContactListViewModel();
                            tempContactListViewModel.setCustomer(customer);
                            tempContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                            tempContactListViewModel.setContact(getContactByContactID(customer.getContact_id()));
                            tempContactListViewModel.setAgent(null);
                            tempContactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance)
                                    .getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id()));
                            tempContactArrayList.add(tempContactListViewModel);
                        }
                        inspectionInvoiceModel.setCustomerContactListViewModelList(tempContactArrayList);
                    }

                    ArrayList<Agent> agentList = getAgentsByInspectionID(model.getInspection_id());
                    if (agentList != null && !agentList.isEmpty()) {
                        for (Agent agent : agentList) {
                            ContactListViewModel tempContactListViewModel = new ContactListViewModel();
                            tempContactListViewModel.setCustomer(null);
                            tempContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                            tempContactListViewModel.setContact(getContactByContactID(agent.getContact_id()));
                            tempContactListViewModel.setAgent(agent);
                            tempContactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance)
                                    .getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                            tempAgentArrayList.add(tempContactListViewModel);
                        }
                        inspectionInvoiceModel.setAgentContactListViewModelList(tempAgentArrayList);
                    }
                    inspectionInvoiceModelList.add(inspectionInvoiceModel);
                }
            }
            // The session's identity cache is cleared after building the list, so later reads
            // reload from the database instead of reusing these entities. When an exception
            // occurs, this step is skipped.
            daoSession.clear();
            return inspectionInvoiceModelList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
