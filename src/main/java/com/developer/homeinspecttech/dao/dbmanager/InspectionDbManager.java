/*
 * Keeps the local greenDAO copy of inspections in step with the inspection lists the server sends,
 * and offers lookups and deletes on that copy. A sync runs through bulkInsertOrUpdateInspection:
 * it first drops local inspections missing from the server batch within the screen's date window,
 * then saves lookup data, then insertInspectionsOptimize matches each incoming model to an
 * existing row by inspection_id. That step writes the Inspection rows and hands each kind of child
 * record to its own per-table manager. Every method works through the DatabaseManager given at
 * construction, whose daoSession and asyncSession it shares with those managers.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import android.text.TextUtils;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.AgentDao;
import com.developer.homeinspecttech.dao.db.Agreement_Signature;
import com.developer.homeinspecttech.dao.db.Agreement_SignatureDao;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.CustomerDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score;
import com.developer.homeinspecttech.dao.db.Home_Energy_ScoreDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_HomeDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_CoolingDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_PerformanceDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_PhotovoltaicDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_FoundationDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_WallsDao;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_SkylightsDao;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_AgreementDao;
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.dao.db.Inspection_FeesDao;
import com.developer.homeinspecttech.dao.db.Inspection_Inspectors;
import com.developer.homeinspecttech.dao.db.Inspection_InspectorsDao;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Inspection_InvoiceDao;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_PropertyDao;
import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Question_OptionsDao;
import com.developer.homeinspecttech.dao.db.Inspection_Questions;
import com.developer.homeinspecttech.dao.db.Inspection_QuestionsDao;
import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Inspection_ServicesDao;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Radon_AppointmentsDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.HomeEnergyModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAgreementsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.PropertyModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class InspectionDbManager {
    /**
     * Cached copy handed out by getInstance; it lives on this object, so each InspectionDbManager
     * keeps its own.
     */
    private InspectionDbManager mInstance = null;
    /**
     * Shared database access; this class and every per-table manager it creates use the same
     * instance, so their reads and writes hit one session.
     */
    private final DatabaseManager databaseManager;

    /**
     * Only stores the manager; no database is opened until a query method runs.
     */
    public InspectionDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Builds the cached copy on the first call and returns it afterwards; the databaseManager
     * passed on later calls is ignored because mInstance is already set.
     */
    public synchronized InspectionDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new InspectionDbManager(databaseManager);
        }
        return mInstance;
    }

    /**
     * Copies the server model into a new Inspection entity field by field, in the order the
     * constructor takes them, so a column added on either side must be added here in the same
     * position. A null isPrimaryKey gives a row with no local id for insertion, while a known
     * local id makes the later write replace that existing row.
     */
    public Inspection setInspection(InspectionsModel detail, Long isPrimaryKey) {
        return new Inspection(
                isPrimaryKey,
                detail.inspection_id,
                detail.inspection_no,
                detail.inspection_date,
                detail.starttime,
                detail.endtime,
                detail.company_id,
                detail.is_cancelled,
                detail.cancelled_comment,
                detail.cancelled_datetime,
                detail.inspection_notes,
                detail.property_id,
                detail.create_date,
                detail.created_by,
                detail.last_update_date,
                detail.last_updated_by,
                detail.is_deleted,
                detail.appoinment_status,
                detail.external_inspection_no,
                detail.is_insurance_carrier,
                detail.parent_inspection_id,
                detail.is_dummy,
                detail.is_confirm_date_time
        );
    }

    /**
     * A null inspection is silently ignored, and any exception is printed and swallowed, so
     * callers get no signal of failure.
     */
    public synchronized void updateInspection(final Inspection inspection) {
        try {
            if (inspection != null) {
                databaseManager.openWritableDb();
                // The update is queued on the async session, so it may complete after this method
                // has returned.
                databaseManager.asyncSession.update(inspection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on the server inspection_id, not the local primary key; if several rows share that
     * id the first one in query order wins, and an empty result or an exception both yield null.
     */
    public synchronized Inspection getInspectionByInspectionId(long inspection_id) {
        try {
            databaseManager.openReadableDb();
            List<Inspection> mList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                    .where(InspectionDao.Properties.Inspection_id.eq(inspection_id))
                    .list();
            if (mList != null && !mList.isEmpty()) {
                return mList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getInspectionByInspectionId but the four conditions are ANDed, so a row is
     * returned only when it belongs to company_id and has both is_cancelled and is_deleted equal
     * to 0.
     */
    public synchronized Inspection getInspectionByInspectionIdAndIsNotCanceled(long inspection_id, long company_id) {
        try {
            databaseManager.openReadableDb();
            List<Inspection> mList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                    .where(InspectionDao.Properties.Inspection_id.eq(inspection_id),
                            InspectionDao.Properties.Company_id.eq(company_id),
                            InspectionDao.Properties.Is_cancelled.eq(0),
                            InspectionDao.Properties.Is_deleted.eq(0)
                    )
                    .list();
            if (mList != null && !mList.isEmpty()) {
                return mList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Returns local inspections whose inspection_id is not in the server list, split by date: on
     * or after today for the dashboard, strictly before today otherwise. Unlike the BetweenDate
     * variant it applies no company filter and does not catch exceptions.
     */
    public synchronized List<Inspection> getAllInspectionNotInInspectionIds(List<Long> serverInspectionIds, boolean isFromDashboard) {
        databaseManager.openReadableDb();
        InspectionDao mInspectionDao = databaseManager.daoSession.getInspectionDao();
        String currentDate = DateTimeUtil.getInstance().getCurrentDate();
        return mInspectionDao.queryBuilder().
                where(InspectionDao.Properties.Inspection_id.notIn(serverInspectionIds),
                        isFromDashboard ? InspectionDao.Properties.Inspection_date.ge(currentDate) :
                                InspectionDao.Properties.Inspection_date.lt(currentDate)
                )
                .list();
    }

    /**
     * Finds local inspections of the logged-in company that the server no longer lists within the
     * window the calling screen covers; deletedRecordsOfInspections removes what this returns.
     * Returns null if anything throws, including a missing user or company in SharedPreference.
     */
    public synchronized List<Inspection> getAllInspectionNotInInspectionIdBetweenDate(List<Long> serverInspectionIds, boolean isFromDashboard, boolean isCustomRange, String startDate, String endDate) {
        try {
            databaseManager.openReadableDb();
            InspectionDao mInspectionDao = databaseManager.daoSession.getInspectionDao();
            String currentDate = DateTimeUtil.getInstance().getCurrentDate();
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;
            QueryBuilder<Inspection> queryBuilder = mInspectionDao.queryBuilder();
            // Each later where call adds another condition ANDed to these two, so the date rule
            // below narrows this company-scoped, not-in-server set.
            queryBuilder.where(InspectionDao.Properties.Inspection_id.notIn(serverInspectionIds),
                    InspectionDao.Properties.Company_id.eq(companyId)
            );
            if (isFromDashboard) {
                queryBuilder.where(InspectionDao.Properties.Inspection_date.ge(currentDate));
            } else {
                // A custom range needs both bounds non-empty; for example isCustomRange true with
                // startDate "" falls through to the before-today rule instead of a range query.
                if (isCustomRange && startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
                    // SQL BETWEEN includes both bounds, so inspections dated exactly startDate or
                    // endDate are matched.
                    queryBuilder.where(InspectionDao.Properties.Inspection_date.between(startDate, endDate));
                } else {
                    queryBuilder.where(InspectionDao.Properties.Inspection_date.lt(currentDate));
                }
            }
            return queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With todayInspection true only rows dated today are returned; with false every other date,
     * past or future, is returned. Both cases keep only this company's rows that are neither
     * deleted nor cancelled.
     */
    public List<Inspection> getInspections(long company_id, boolean todayInspection) {
        databaseManager.openReadableDb();
        String currentDate = DateTimeUtil.getInstance().getCurrentDate();
        return databaseManager.daoSession.getInspectionDao().queryBuilder().
                where(todayInspection ?
                                InspectionDao.Properties.Inspection_date.eq(currentDate) :
                                InspectionDao.Properties.Inspection_date.notEq(currentDate),
                        InspectionDao.Properties.Company_id.eq(company_id),
                        InspectionDao.Properties.Is_deleted.eq(0),  // Don't show if already deleted
                        InspectionDao.Properties.Is_cancelled.eq(0)
                )
                .list();
    }

    /**
     * Entry point for saving a server inspection response; returns false if any step throws and
     * true otherwise, even when the inspection list is empty. The source screen decides which
     * stale local records are removed before saving: dashboard clears today onward, history clears
     * past or the custom range unless it is a custom search, and radon only clears radon
     * appointments. Any other source, such as IsFromInspectionReportReview, skips straight to
     * insertInspectionsOptimize.
     */
    public synchronized boolean bulkInsertOrUpdateInspection(InspectionDetail.Data inspectionData, EnumConstant.StoreInspectionEnum storeInspectionEnum, boolean isCustomRange, boolean isFromCustomSearch, String startDate, String endDate) {
        try {
            ArrayList<InspectionsModel> inspections = inspectionData.inspections;
            switch (storeInspectionEnum) {
                case IsFromDashboard: {
                    // Deletion runs before the insert step so its existing-row query below no
                    // longer sees inspections the server dropped.
                    prepareDataForDeleteInspectionsRecords(inspections, true, isCustomRange, startDate, endDate);
                    new AgenciesDbManager(databaseManager).bulkInsertOrUpdateAgencies(inspectionData.agencies, true);
                    new ServiceDbManager(databaseManager).bulkInsertOrUpdateServices(inspectionData.services, true);
                    // Options are saved only for the dashboard source; the other branches store
                    // agencies and services alone.
                    new OptionsDbManager(databaseManager).bulkInsertOrUpdateOptions(inspectionData.option);
                    break;
                }
                case IsFromInspectionHistory: {
                    // A custom search returns only matching results, not a full window, so
                    // deleting everything else would remove local inspections that still exist on
                    // the server.
                    if (!isFromCustomSearch) {
                        prepareDataForDeleteInspectionsRecords(inspections, false, isCustomRange, startDate, endDate);
                    }
                    new AgenciesDbManager(databaseManager).bulkInsertOrUpdateAgencies(inspectionData.agencies, false);
                    new ServiceDbManager(databaseManager).bulkInsertOrUpdateServices(inspectionData.services, false);
                    break;
                }
                case IsFromRadonAppointment: {
                    prepareDataForDeleteRadonAppointmentRecords(inspections, isCustomRange, startDate, endDate);
                    new AgenciesDbManager(databaseManager).bulkInsertOrUpdateAgencies(inspectionData.agencies, false);
                    new ServiceDbManager(databaseManager).bulkInsertOrUpdateServices(inspectionData.services, false);
                    break;
                }
            }
            // Runs for every source once the cleanup in the switch has finished.
            insertInspectionsOptimize(inspections, storeInspectionEnum, startDate, endDate, isFromCustomSearch, isCustomRange);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes the batch: loads the local rows that could already hold these inspections, splits
     * incoming models into updates and inserts, gathers every nested child list, then passes each
     * list with the batch's inspection ids to its per-table manager. Nothing happens for a null or
     * empty list. Throws if the logged-in user or company is missing from SharedPreference.
     */
    private synchronized void insertInspectionsOptimize(ArrayList<InspectionsModel> inspections, EnumConstant.StoreInspectionEnum
            storeInspectionEnum, String startDate, String endDate, boolean isFromCustomSearch, boolean isCustomRange) {
        if (inspections != null && !inspections.isEmpty()) {
            // Stays null when the chosen source has no lookup, such as the default branch, and
            // then every incoming inspection is treated as new.
            List<Inspection> inspectionList = null;
            Long companyId = SharedPreference.getInstance().getUserDetails().data.company.company_id;

            List<Long> inspectionIds = new ArrayList<>();

            List<Inspection> dbInspections = new ArrayList<>();
            List<Inspection> newInspections = new ArrayList<>();
            List<PropertyModel> properties = new ArrayList<>();
            List<InspectionInvoiceModel> invoices = new ArrayList<>();
            List<InspectorLocationTrack.Data> locationTracks = new ArrayList<>();
            List<InspectionQuestionsModel> questions = new ArrayList<>();
            List<InspectionInspectorsModel> inspectors = new ArrayList<>();
            List<CustomerModel> customersModel = new ArrayList<>();
            List<ContactModel> contactModels = new ArrayList<>();
            List<AgentModel> agent = new ArrayList<>();
            List<InspectionServicesModel> services = new ArrayList<>();
            List<InspectionFeesModel> fees = new ArrayList<>();
            List<InspectionAgreementsModel> agreements = new ArrayList<>();
            List<InspectionTemplatesModel> templates = new ArrayList<>();
            List<RadonAppointmentModel> radonAppointmentModels = new ArrayList<>();
            List<HomeEnergyModel> homeEnergy = new ArrayList<>();
            switch (storeInspectionEnum) {
                case IsFromDashboard: {
                    // Dashboard batches cover today onward, so only local rows dated today or
                    // later, for this company, are candidates for a match.
                    inspectionList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                            .where(InspectionDao.Properties.Inspection_date.ge(DateTimeUtil.getInstance().getCurrentDate()),
                                    InspectionDao.Properties.Company_id.eq(companyId))
                            .list();
                    break;
                }
                case IsFromInspectionReportReview:
                case IsFromRadonAppointment: {
                    // Report review and radon batches carry arbitrary inspections, so candidates
                    // are looked up by the incoming ids themselves; an empty batch would give an
                    // empty IN list, which the isEmpty check skips.
                    List<Long> primaryIds = StreamSupport.stream(inspections)
                            .map((inspection) -> (inspection.inspection_id))
                            .collect(Collectors.toList());
                    if (primaryIds != null) {
                        if (!primaryIds.isEmpty()) {
                            // Builds a raw condition from the column name; for incoming ids 10 and
                            // 11 it reads "<column> IN (10,11)", ANDed with the company filter.
                            inspectionList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                                    .where(new WhereCondition.StringCondition(InspectionDao.Properties.Inspection_id.columnName + " IN " +
                                            "(" + TextUtils.join(",", primaryIds) + ")"),
                                            InspectionDao.Properties.Company_id.eq(companyId)

                                    )
                                    .list();
                        }
                    }
                    break;
                }
                case IsFromInspectionHistory: {
                    // A custom search may return inspections from any date, so all of this
                    // company's local rows are candidates; otherwise only rows inside the
                    // requested startDate to endDate range are.
                    if (isFromCustomSearch) {
                        inspectionList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                                .where(InspectionDao.Properties.Company_id.eq(companyId))
                                .list();
                    } else {
                        inspectionList = databaseManager.daoSession.getInspectionDao().queryBuilder()
                                .where(InspectionDao.Properties.Inspection_date.between(startDate, endDate),
                                        InspectionDao.Properties.Company_id.eq(companyId))
                                .list();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            // Each incoming model is matched by inspection_id against the candidate rows. For
            // example, incoming ids 10 and 11 with one local row holding inspection_id 10 and
            // local id 5 give an entity with id 5 for 10 in dbInspections and an entity with a
            // null id for 11 in newInspections.
            for (InspectionsModel inspectionModel : inspections) {
                if (inspectionList != null && !inspectionList.isEmpty()) {
                    Optional<Inspection> dbInspection = StreamSupport.stream(inspectionList).filter(inspection -> inspection.getInspection_id() == inspectionModel.inspection_id).findFirst();
                    if (dbInspection.isPresent()) {
                        dbInspections.add(setInspection(inspectionModel, dbInspection.get().getId()));
                    } else {
                        newInspections.add(setInspection(inspectionModel, null));
                    }
                } else {
                    newInspections.add(setInspection(inspectionModel, null));
                }

                // Every inspection id in the batch is collected, even ones with no children, so
                // each child manager receives the full batch of ids.
                inspectionIds.add(inspectionModel.inspection_id);
                // The flat child lists below mix records from all inspections in the batch; only
                // non-null single objects and non-empty lists are added.
                if (inspectionModel.property != null) {
                    properties.add(inspectionModel.property);
                }
                if (inspectionModel.inspection_invoice != null) {
                    invoices.add(inspectionModel.inspection_invoice);
                }
                if (inspectionModel.inspection_questions != null && !inspectionModel.inspection_questions.isEmpty()) {
                    questions.addAll(inspectionModel.inspection_questions);
                }
                if (inspectionModel.inspection_inspectors != null && !inspectionModel.inspection_inspectors.isEmpty()) {
                    inspectors.addAll(inspectionModel.inspection_inspectors);
                }
                if (inspectionModel.customer != null && !inspectionModel.customer.isEmpty()) {
                    customersModel.addAll(inspectionModel.customer);
                }
                if (inspectionModel.agent != null && !inspectionModel.agent.isEmpty()) {
                    agent.addAll(inspectionModel.agent);
                }
                if (inspectionModel.inspection_services != null && !inspectionModel.inspection_services.isEmpty()) {
                    services.addAll(inspectionModel.inspection_services);
                }
                if (inspectionModel.inspection_agreements != null && !inspectionModel.inspection_agreements.isEmpty()) {
                    agreements.addAll(inspectionModel.inspection_agreements);
                }
                if (inspectionModel.inspection_fees != null && !inspectionModel.inspection_fees.isEmpty()) {
                    fees.addAll(inspectionModel.inspection_fees);
                }
                if (inspectionModel.inspection_templates != null && !inspectionModel.inspection_templates.isEmpty()) {
                    templates.addAll(inspectionModel.inspection_templates);
                }
                if (inspectionModel.inspector_location_track_data != null && !inspectionModel.inspector_location_track_data.isEmpty()) {
                    locationTracks.addAll(inspectionModel.inspector_location_track_data);
                }
                if (inspectionModel.radon_appointments != null && !inspectionModel.radon_appointments.isEmpty()) {
                    radonAppointmentModels.addAll(inspectionModel.radon_appointments);
                }
                if (inspectionModel.home_energy != null) {
                    homeEnergy.add(inspectionModel.home_energy);
                }
            }
            // New rows are written with the true flag and matched rows with false, in two separate
            // calls; an empty group is skipped.
            if (!newInspections.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(newInspections, Inspection.class, true);
            }
            if (!dbInspections.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(dbInspections, Inspection.class, false);
            }
            // Properties are the only child list passed without the batch's inspection ids.
            new InspectionPropertyDbManager(databaseManager).bulkInsertOrUpdateInspectionProperties(properties);
            new InspectionInvoiceDbManager(databaseManager).bulkInsertOrUpdateInspectionInvoices(invoices, inspectionIds);
            new InspectionQuestionDbManager(databaseManager).bulkInsertOrUpdateInspectionQuestion(questions, inspectionIds);
            new InspectionInspectorDbManager(databaseManager).bulkInsertOrUpdateInspectionInspectors(inspectors, inspectionIds, true);
            // The customer and agent managers each return contact models, which are merged and
            // written together by ContactDbManager, so contacts are stored only after both of
            // those writes.
            List<ContactModel> customerContact = new CustomerDbManager(databaseManager).bulkInsertOrUpdateCustomer(customersModel, inspectionIds, true);
            List<ContactModel> agentContact = new AgentDbManager(databaseManager).bulkInsertOrUpdateAgent(agent, inspectionIds, true);
            contactModels.addAll(customerContact);
            contactModels.addAll(agentContact);
            new ContactDbManager(databaseManager).bulkInsertOrUpdateContact(contactModels);
            new InspectionFeesDbManager(databaseManager).bulkInsertOrUpdateInspectionFees(fees, inspectionIds);
            new InspectionServiceDbManager(databaseManager).bulkInsertOrUpdateInspectionServices(services, inspectionIds);
            new InspectionAgreementDbManager(databaseManager).bulkInsertOrUpdateInspectionAgreements(agreements, inspectionIds);
            // The third argument is true for every source except IsFromInspectionReportReview.
            new InspectionTemplatesDbManager(databaseManager).bulkInsertOrUpdateInspectionTemplates(templates, inspectionIds, !storeInspectionEnum.equals(EnumConstant.StoreInspectionEnum.IsFromInspectionReportReview), false);
            new InspectorLocationTrackDbManager(databaseManager).bulkInsertOrUpdateInspectorLocationTrack(locationTracks, inspectionIds);
            // The radon manager is told whether this batch came from the radon screen and whether
            // a custom range was used.
            new RadonAppointmentDbManager(databaseManager).bulkInsertOrUpdate(radonAppointmentModels, inspectionIds, storeInspectionEnum.equals(EnumConstant.StoreInspectionEnum.IsFromRadonAppointment), isCustomRange);
            // The same homeEnergy list feeds eight managers, one for each home energy score table.
            new HomeEnergyScoreDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScore(homeEnergy, inspectionIds, true);
            new HomeEnergyAboutThisHomeDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreAboutHome(homeEnergy, inspectionIds);
            new HomeEnergyScoreRoofAtticFoundationDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreRoofAtticFoundation(homeEnergy, inspectionIds);
            new HomeEnergyScoreWallsDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreWalls(homeEnergy, inspectionIds);
            new HomeEnergyScoreWindowsSkylightsDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreWindowsSkylights(homeEnergy, inspectionIds);
            new HomeEnergyScoreHeatingCoolingDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreHeatingCooling(homeEnergy, inspectionIds);
            new HomeEnergyScorePhotovoltaicDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScorePhotovoltaic(homeEnergy, inspectionIds);
            new HomeEnergyScoreHomePerformanceDbManager(databaseManager).bulkInsertOrUpdateHomeEnergyScoreHomePerformance(homeEnergy, inspectionIds);
        }
    }


    /**
     * Reduces the incoming models to their server inspection ids; inspections is iterated
     * directly, so a null list throws, which bulkInsertOrUpdateInspection catches.
     */
    private synchronized void prepareDataForDeleteInspectionsRecords(ArrayList<InspectionsModel> inspections, boolean isFromDashboard, boolean isCustomRange, String startDate, String endDate) {
        ArrayList<Long> inspectionIds = new ArrayList<>();
        for (InspectionsModel inspectionsModel : inspections) {
            inspectionIds.add(inspectionsModel.inspection_id);
        }
        deletedRecordsOfInspections(inspectionIds, isFromDashboard, isCustomRange, startDate, endDate);
    }

    /**
     * Deletes every local inspection, and its children, that the date and company query says is
     * missing from serverInspectionIds; a null or empty query result deletes nothing.
     */
    public synchronized void deletedRecordsOfInspections(List<Long> serverInspectionIds, boolean isFromDashboard, boolean isCustomRange, String startDate, String endDate) {
        List<Inspection> allInspectionNotInInspectionIdBetweenDate = getAllInspectionNotInInspectionIdBetweenDate(serverInspectionIds, isFromDashboard, isCustomRange, startDate, endDate);
        List<Long> allInspectionIds = new ArrayList<>();
        List<Long> allPropertyIds = new ArrayList<>();
        if (allInspectionNotInInspectionIdBetweenDate != null && !allInspectionNotInInspectionIdBetweenDate.isEmpty()) {
            for (Inspection inspection : allInspectionNotInInspectionIdBetweenDate) {
                allInspectionIds.add(inspection.getInspection_id());
                // Property ids are collected beside the inspection ids because Inspection_Property
                // rows are keyed by property id, not inspection id.
                allPropertyIds.add(inspection.getProperty_id());
            }
            deleteInspectionDataFromDb(allInspectionIds, allPropertyIds);
        }
    }

    /**
     * Deletes only when a row with this server inspection_id is found locally, and removes just
     * the property referenced by the given entity.
     */
    public synchronized void deleteInspection(Inspection inspection) {
        if (inspection != null) {
            if (getInspectionByInspectionId(inspection.getInspection_id()) != null) {
                deleteInspectionDataFromDb(Collections.singletonList(inspection.getInspection_id()), Collections.singletonList(inspection.getProperty_id()));
            }
        }
    }

    /**
     * The two lists are used independently: properties are deleted by property id, every other
     * table by inspection id. Templates are removed through their own manager, question options
     * before questions, and the Inspection rows themselves last, after every table keyed by their
     * inspection_id.
     */
    public void deleteInspectionDataFromDb(List<Long> inspectionIdInspectionProperty, List<Long> valuesInspectionProperty) {
        databaseManager.bulkDeleteIn(Inspection_Property.class, valuesInspectionProperty, Inspection_PropertyDao.Properties.Property_id);
        databaseManager.bulkDeleteIn(Inspection_Invoice.class, inspectionIdInspectionProperty, Inspection_InvoiceDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Inspectors.class, inspectionIdInspectionProperty, Inspection_InspectorsDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Fees.class, inspectionIdInspectionProperty, Inspection_FeesDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Customer.class, inspectionIdInspectionProperty, CustomerDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Agent.class, inspectionIdInspectionProperty, AgentDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Services.class, inspectionIdInspectionProperty, Inspection_ServicesDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Agreement.class, inspectionIdInspectionProperty, Inspection_AgreementDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Agreement_Signature.class, inspectionIdInspectionProperty, Agreement_SignatureDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Radon_Appointments.class, inspectionIdInspectionProperty, Radon_AppointmentsDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Question_Options.class, inspectionIdInspectionProperty, Inspection_Question_OptionsDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection_Questions.class, inspectionIdInspectionProperty, Inspection_QuestionsDao.Properties.Inspection_id);
        new InspectionTemplatesDbManager(databaseManager).deleteAllInspectionTemplatesByInspectionId(inspectionIdInspectionProperty);
        databaseManager.bulkDeleteIn(Home_Energy_Score.class, inspectionIdInspectionProperty, Home_Energy_ScoreDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_About_Home.class, inspectionIdInspectionProperty, Home_Energy_Score_About_HomeDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Roof_Attic_Foundation.class, inspectionIdInspectionProperty, Home_Energy_Score_Roof_Attic_FoundationDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Walls.class, inspectionIdInspectionProperty, Home_Energy_Score_WallsDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Windows_Skylights.class, inspectionIdInspectionProperty, Home_Energy_Score_Windows_SkylightsDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Heating_Cooling.class, inspectionIdInspectionProperty, Home_Energy_Score_Heating_CoolingDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Photovoltaic.class, inspectionIdInspectionProperty, Home_Energy_Score_PhotovoltaicDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Home_Energy_Score_Home_Performance.class, inspectionIdInspectionProperty, Home_Energy_Score_Home_PerformanceDao.Properties.Inspection_id);
        databaseManager.bulkDeleteIn(Inspection.class, inspectionIdInspectionProperty, InspectionDao.Properties.Inspection_id);
    }

    /**
     * Does not touch inspection rows; it passes the incoming ids and range to the radon manager,
     * which handles clearing radon appointment rows.
     */
    private synchronized void prepareDataForDeleteRadonAppointmentRecords(ArrayList<InspectionsModel> inspections, boolean isCustomRange, String startDate, String endDate) {
        List<Long> inspectionIds = new ArrayList<>();
        for (InspectionsModel inspectionsModel : inspections) {
            inspectionIds.add(inspectionsModel.inspection_id);
        }
        new RadonAppointmentDbManager(databaseManager).deleteRadonAppointmentByInspectionIds(inspectionIds, isCustomRange, startDate, endDate);
    }

    /**
     * le includes the given day itself, so rows dated exactly inspectionPreviousDay are returned
     * too; no database open call is made before querying.
     */
    public List<Inspection> getOldInspection(String inspectionPreviousDay, long company_id) {
        return databaseManager.daoSession.getInspectionDao().queryBuilder()
                .where(InspectionDao.Properties.Inspection_date.le(inspectionPreviousDay),
                        InspectionDao.Properties.Company_id.eq(company_id)
                )
                .list();
    }
}
