package com.developer.homeinspecttech.dao.manager;
import android.text.TextUtils;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.AgentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.AgreementSignatureDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CustomerDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionFeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReinspectItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionColumnDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateHeadingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.AddServicesModel;
import com.developer.homeinspecttech.model.inspectionmodel.DeleteServiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.WhereCondition;

/*
 * Database manager for all the database related communications
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    //Variable
    public DaoSession daoSession;
    public AsyncSession asyncSession;
    private static DatabaseManager mInstance;

    /*
    * INSPECTION
    */
    @Override
    synchronized public void updateInspectionProperty(final Inspection_Property inspectionProperty) {
        // Each call builds a new manager around the shared mInstance. No manager is kept between
        // calls.
        InspectionPropertyDbManager inspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        inspectionPropertyDbManager.updateInspectionProperty(inspectionProperty);
    }

    @Override
    synchronized public void updateInspection(Inspection inspection) {
        InspectionDbManager inspectionDbManager = new InspectionDbManager(mInstance);
        inspectionDbManager.updateInspection(inspection);
    }

    /*
    * Inspection Service
    */
    @Override
    synchronized public void deleteInspectionAgreement(long inspectionId, long serviceId) {
        InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
        inspectionAgreementDbManager.deleteInspectionAgreement(inspectionId, serviceId);
    }
    @Override
    synchronized public void deleteInspectionService(long inspectionId, long serviceId) {
        InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
        inspectionServiceDbManager.deleteInspectionService(inspectionId, serviceId);
    }
    /*
    * Inspection fees
    */
    @Override
    public void deleteInspectionFeesInspectionIdAndServiceId(long inspectionId, long serviceId) {
        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        inspectionFeesDbManager.deleteInspectionFeesByInspectionIdAndServiceId(inspectionId, serviceId);
    }

    /*
    * Agent
    */
    @Override
    synchronized public void deleteAgent(Agent model, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {
        AgentDbManager agentDbManager = new AgentDbManager(mInstance);
        // The agent row is deleted before its type links, which come from the caller's list.
        agentDbManager.deleteAgent(model);
        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
        inspectionContactCustomerAgentTypesDbManager.deleteInspectionContactCustomerAgentTypes(inspectionContactCustomerAgentTypesList);
    }

    /*
   * Customer
   */
    @Override
    synchronized public void deleteCustomer(Customer model, List<Inspection_Contact_Customer_Agent_Types> inspectionContactCustomerAgentTypesList) {
        AgreementSignatureDbManager agreementSignatureDbManager = new AgreementSignatureDbManager(mInstance);
        // Signatures are handled first, while model still supplies the contact id and the
        // inspection id. An empty list is passed as the first argument.
        agreementSignatureDbManager.deleteAllUnnecessaryAgreementSignature(new ArrayList<>(), model.getInspection_contact_id(), model.getInspection_id());
        CustomerDbManager customerDbManager = new CustomerDbManager(mInstance);
        customerDbManager.deleteCustomer(model);
        InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypesDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
        inspectionContactCustomerAgentTypesDbManager.deleteInspectionContactCustomerAgentTypes(inspectionContactCustomerAgentTypesList);
    }

    @Override
    public void deleteInspectorExpense(Inspector_Expense inspector_expense) {
        InspectorExpensesDbManager databaseManager = new InspectorExpensesDbManager(mInstance);
        databaseManager.deleteInspectorExpenseByExpense(inspector_expense);
    }

    //End region

    @Override
    public void deleteInspectionDataRelatedToService(DeleteServiceModel.Data model, Long inspectionId) {
        // The bulk managers take lists of inspection ids, so the single id is wrapped.
        List<Long> oneInspectionIdList = new ArrayList<>();
        oneInspectionIdList.add(inspectionId);
        InspectionAgreementDbManager inspectionAgreementDbManager = new InspectionAgreementDbManager(mInstance);
        inspectionAgreementDbManager.bulkInsertOrUpdateInspectionAgreements(model.inspection_agreements, oneInspectionIdList);
        InspectionFeesDbManager inspectionFeesDbManager = new InspectionFeesDbManager(mInstance);
        inspectionFeesDbManager.bulkInsertOrUpdateInspectionFees(model.inspection_fees, oneInspectionIdList);
        InspectionServiceDbManager inspectionServiceDbManager = new InspectionServiceDbManager(mInstance);
        inspectionServiceDbManager.bulkInsertOrUpdateInspectionServices(model.inspection_services, oneInspectionIdList);
        // The invoice is optional. It is written only when present, as a one-element list paired
        // with the one inspection id.
        if (model.inspection_invoice != null) {
            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(model.inspection_invoice), Collections.singletonList(inspectionId));
        }
        RadonAppointmentDbManager radonAppointmentDbManager = new RadonAppointmentDbManager(mInstance);
        radonAppointmentDbManager.bulkInsertOrUpdate(model.radon_appointments, oneInspectionIdList, false, false);
    }

    //region (region for write in database for Inspection Service):
    @Override
    synchronized public void insertDataForInspectionService(long inspectionId, AddServicesModel.Data inspectionServiceModel) {
        // Services, agreements and fees are written in this order for the given inspection.
        this.prepareDataForInspectionServices(inspectionServiceModel.inspection_services, inspectionId);
        this.prepareDataForInspectionAgreement(inspectionServiceModel.inspection_agreements, inspectionId);
        this.prepareDataForInspectionFees(inspectionServiceModel.inspection_fees, inspectionId);

        // As in deleteInspectionDataRelatedToService, the invoice is written only when present.
        if (inspectionServiceModel.inspection_invoice != null) {
            InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
            inspectionInvoiceDbManager.bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(inspectionServiceModel.inspection_invoice), Collections.singletonList(inspectionId));
        }
        RadonAppointmentDbManager radonAppointmentDbManager = new RadonAppointmentDbManager(mInstance);
        radonAppointmentDbManager.bulkInsertOrUpdate(inspectionServiceModel.radon_appointments, Collections.singletonList(inspectionId), false, false);
    }
    // End region

    @Override
    public List<InspectionReportViewModel> getTemplatesByInspectionId(long inspectionId) {
        // Always returns a list, never null. It is empty when the inspection has no templates.
        List<InspectionReportViewModel> inspectionReportViewModels = new ArrayList<>();
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> mInspectionTemplatesModels = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        if (mInspectionTemplatesModels != null && !mInspectionTemplatesModels.isEmpty()) {
            for (Inspection_Templates model : mInspectionTemplatesModels) {
                InspectionReportViewModel inspectionReportViewModel = new InspectionReportViewModel();
                inspectionReportViewModel.setInspectionTemplates(model);
                Template template = getMasterTemplateByInspectionTemplateParentId(model.getParent_inspection_template_id());
                // A missing master template leaves the view model without one. The entry is still
                // added.
                if (template != null) {
                    inspectionReportViewModel.setTemplate(template);
                }
                inspectionReportViewModels.add(inspectionReportViewModel);
            }
        }
        return inspectionReportViewModels;
    }

    @Override
    public ArrayList<Contact> getCustomerContactByInspectionId(long inspectionID) {
        return new CustomerDbManager(mInstance).getCustomerContactByInspectionId(inspectionID);
    }

    @Override
    public ArrayList<Contact> getAgentContactByInspectionId(long inspectionID) {
        return new AgentDbManager(mInstance).getAgentContactByInspectionId(inspectionID);
    }

    @Override
    synchronized public ArrayList<ContactListViewModel> getContactByInspectionID(long inspectionID, boolean isClientContactOnly) {
        try {
            // Any exception below, including from opening the database, makes this method return
            // null rather than an empty list. Callers must handle both.
            openReadableDb();
            ArrayList<ContactListViewModel> listArray = new ArrayList<>();

            // The client-only path takes only customers flagged as signature-required. Otherwise
            // all customers of the inspection are loaded.
            List<Customer> customerList = isClientContactOnly ? new CustomerDbManager(mInstance).getCustomersByInspectionIDAndIsSignatureRequired(inspectionID) : getCustomersByInspectionID(inspectionID);
            for (Customer customerModel : customerList) {
                ContactListViewModel contactListViewModel = new ContactListViewModel();
                contactListViewModel.setCustomer(customerModel);
                contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                contactListViewModel.setContact(getContactByContactID(customerModel.getContact_id()));
                // Each entry carries either a customer or an agent, and the other is set to null
                // explicitly.
                contactListViewModel.setAgent(null);
                contactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customerModel.getInspection_contact_id()));
                listArray.add(contactListViewModel);
            }

            // Agents are added only when not limited to client contacts
            if (!isClientContactOnly) {
                // Agents follow all customers, so the result lists customers first.
                List<Agent> agentList = getAgentsByInspectionID(inspectionID);
                for (Agent agentModel : agentList) {
                    ContactListViewModel contactListViewModel = new ContactListViewModel();
                    contactListViewModel.setCustomer(null);
                    contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                    contactListViewModel.setContact(getContactByContactID(agentModel.getContact_id()));
                    contactListViewModel.setAgent(agentModel);
                    contactListViewModel.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agentModel.getInspection_contact_id()));
                    listArray.add(contactListViewModel);
                }
            }
            return listArray;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    //region (Region for bulk operations):
    /* *bulkInsertOrUpdate is used for bulk insert or update the record in TABLE
     * @params list: List<Class></Class> is the list of object for table for insert or update
     * @params tblClassName: tableClass Name for table
     * @params isInsertRecord: true for insert or replace, false for update
     */
    @Override
    synchronized public void bulkInsertOrUpdate(List<?> list, Class tblClassName, boolean isInsertRecord) {
        try {
            if (list != null && !list.isEmpty()) {
                // A null or empty list skips the database open and the write entirely.
                openWritableDb();
                if(isInsertRecord) {
                    // The write is queued on the async session and may finish after this method
                    // returns. The catch only sees errors raised while queuing.
                    asyncSession.insertOrReplaceInTx(tblClassName, list);
                } else {
                    asyncSession.updateInTx(tblClassName, list);
                }
                // clear() runs as soon as the write is queued, not after it completes.
                daoSession.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* *bulkDelete is used for deleting the bulk record in TABLE
     * @param list: List<Class></Class>
     * @param tblClassName: Class<T></T>
     */
    public void bulkDelete(List<?> list, Class tblClassName) {
        try {
            if (list != null && !list.isEmpty()) {
                openWritableDb();
                // Same queued async delete as bulkInsertOrUpdate. A null or empty list is a no-op,
                // and queuing errors are swallowed.
                asyncSession.deleteInTx(tblClassName, list);
                daoSession.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* *bulkDeleteIn deletes the records whose column value is IN the given ids
     */
    public void bulkDeleteIn(Class tblClassName, List<Long> list, Property column) {
        openWritableDb();
        // Builds raw SQL by joining the ids with commas, e.g. [3, 7] gives "column IN (3,7)". The
        // values are Longs, so no quoting is needed. An empty list gives "IN ()", which SQLite
        // treats as false, so nothing is deleted. A null list throws, and nothing in this method
        // catches it.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(column.columnName + " IN (" + TextUtils.join(",", list) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete runs without detaching entities, so cached entities for the deleted rows
        // would stay in the identity scope. Clearing the session stops later loads from returning
        // those rows.
        daoSession.clear();
    }

    /* *bulkDeleteInIsModify deletes the records whose column value is IN the given ids and have the given isModify value
     */
    public void bulkDeleteInIsModify(Class tblClassName, List<Long> inspectionIdList, int isModify, Property inspection_id, Property isModify_column) {
        openWritableDb();
        // isModify is a single int written as "IN (n)", which acts like "= n". Both conditions
        // must hold for a row to be deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(inspection_id.columnName + " IN (" + TextUtils.join(",", inspectionIdList) + ") AND " + isModify_column.columnName + " IN (" + isModify + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDeleteNotIn deletes the records whose column value is NOT IN the given ids
     */
    public void bulkDeleteNotIn(Class tblClassName, List<Long> list, Property column) {
        openWritableDb();
        // An empty list gives "NOT IN ()", which SQLite treats as true, so every row of the table
        // is deleted. A null element joins as "null", and NOT IN with a NULL matches no row, so
        // nothing is deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(column.columnName + " NOT IN (" + TextUtils.join(",", list) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids that belong to the given inspection id
     */
    public void bulkDelete(Class tblClassName, List<Long> list, Long inspectionId, Property columnHeadingId, Property columnInspectionId) {
        openWritableDb();
        // A null inspectionId is written as "= null", which matches no row, so nothing is deleted.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(columnHeadingId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + columnInspectionId.columnName + " = " + inspectionId)).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose foreign column is IN the given parent ids
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> parentIdList, Property primaryColumn, Property foreignColumn) {
        openWritableDb();
        // Deletes only children of the listed parents that are absent from list. For example, list
        // [5] and parents [2] remove rows of parent 2 other than row 5. An empty parent list
        // matches nothing.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryColumn.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignColumn.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDeleteNotINIsModify deletes the records NOT IN the given ids whose foreign column is IN the given parent ids and have the given isModify value
     */
    public void bulkDeleteNotINIsModify(Class tblClassName, List<Long> list, List<Long> parentIdList, int isModify, Property primaryId, Property foreignId, Property isModifyColumn) {
        openWritableDb();
        // Same as the parent-scoped delete, but limited to rows whose isModify column equals
        // isModify.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId.columnName + " IN (" + TextUtils.join(",", parentIdList) + ") AND " + isModifyColumn.columnName + " IN (" + isModify + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose two foreign columns are IN the given id lists
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> heartRateList, List<Long> parentIdList, Property primaryId, Property foreignId1, Property foreignId2) {
        openWritableDb();
        // All three conditions must hold. heartRateList filters foreignId1 and parentIdList
        // filters foreignId2.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId1.columnName + " IN (" + TextUtils.join(",", heartRateList) + ") AND " + foreignId2.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")")).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }

    /* *bulkDelete deletes the records NOT IN the given ids whose two foreign columns are IN the given id lists and whose last column equals report_id
     */
    public void bulkDelete(Class tblClassName, List<Long> list, List<Long> heartRateList, List<Long> parentIdList, int report_id, Property primaryId, Property foreignId1, Property foreignId2, Property report_id_column) {
        openWritableDb();
        // The raw string condition and report_id_column.eq(report_id) are passed separately to
        // where(), which ANDs them.
        daoSession.queryBuilder(tblClassName).where(new WhereCondition.StringCondition(primaryId.columnName + " NOT IN (" + TextUtils.join(",", list) + ")" + " AND " + foreignId1.columnName + " IN (" + TextUtils.join(",", heartRateList) + ") AND " + foreignId2.columnName + " IN (" + TextUtils.join(",", parentIdList) + ")"), report_id_column.eq(report_id)).buildDelete().executeDeleteWithoutDetachingEntities();
        daoSession.clear();
    }
    //End region

    /*
     * Report Functions
     */
    //region (Region for Report):
    @Override
    synchronized public Boolean storeReportInformation(ReportDetail model, Template template) {
        try {
            InspectionTemplatesModel inspectionTemplatesModel = model.data;
            if (inspectionTemplatesModel != null) {
                List<Long> inspectionTemplateIdList = new ArrayList<>();
                inspectionTemplateIdList.add(inspectionTemplatesModel.inspection_template_id);

                // Update Download Content
                inspectionTemplatesModel.report_sync_status = 2;
                new InspectionTemplatesDbManager(mInstance).updateInspectionTemplate(inspectionTemplatesModel);
                // Store Back Page data
                new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.back_page, Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId()), inspectionTemplateIdList, true);

                // Store Report Introduction data
                new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.report_introduction, Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.report.getId()), inspectionTemplateIdList, true);

                // Store Template Summary:
                if (inspectionTemplatesModel.summary != null && !inspectionTemplatesModel.summary.isEmpty()) {
                    new TemplateSummaryDbManager(mInstance).bulkInsertOrUpdateTemplateSummary(inspectionTemplatesModel.summary, inspectionTemplateIdList, true);
                }

                // Update Template Priority Data
                if (inspectionTemplatesModel.template_priority != null && !inspectionTemplatesModel.template_priority.isEmpty()) {
                    new TemplatePriorityDbManager(mInstance).bulkInsertOrUpdateTemplatePriority(inspectionTemplatesModel.template_priority, inspectionTemplateIdList, true);
                }

                // Store Template Recommendation
                if (inspectionTemplatesModel.template_recommendations != null && !inspectionTemplatesModel.template_recommendations.isEmpty()) {
                    new TemplateRecommendationDbManager(mInstance).bulkInsertOrUpdateTemplateRecommendation(inspectionTemplatesModel.template_recommendations, inspectionTemplateIdList, true);
                }

                // Store Sections
                new TemplateSectionDbManager(mInstance).bulkInsertOrUpdateTemplateSection(inspectionTemplatesModel.sections, inspectionTemplateIdList, true);

                // Store Section Column
                new SectionColumnDbManager(mInstance).bulkInsertOrUpdateTemplateSection(inspectionTemplatesModel.section_columns, inspectionTemplateIdList);

                // Store Videos
                new InspectionTemplateVideosDbManager(mInstance).bulkInsertOrUpdateInspectionTemplateVideos(inspectionTemplatesModel.inspection_template_videos, inspectionTemplateIdList);

                // Store Documents
                new TemplateDocumentsDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.template_documents, inspectionTemplateIdList);


                // Store Template Question
                if (inspectionTemplatesModel.template_questions != null && !inspectionTemplatesModel.template_questions.isEmpty()) {
                    // get(0) is the inspection_template_id added above, since the list holds
                    // exactly one id.
                    new TemplateQuestionDbManager(mInstance).bulkInsertOrUpdateTemplateQuestion(inspectionTemplatesModel.template_questions, inspectionTemplateIdList.get(0));
                }

                // Store Template Heading Data
                new TemplateHeadingDbManager(mInstance).bulkInsertOrUpdateTemplateHeading(inspectionTemplatesModel.template_heading, inspectionTemplateIdList);

                // Store Item Comments
                if (inspectionTemplatesModel.old_comment_data != null && !inspectionTemplatesModel.old_comment_data.isEmpty()) {
                    // Raw List of the item_comment_id values. It is passed both to the
                    // item-comment write and to the reinspect write.
                    List comment_Id_List = StreamSupport.stream(inspectionTemplatesModel.old_comment_data).map(value -> value.item_comment_id).collect(Collectors.toList());
                    new ItemCommentDbManager(mInstance).bulkInsertOrUpdate(inspectionTemplatesModel.old_comment_data, comment_Id_List, false);

                    // Store Reinspect Item Comments
                    List reinspect_List = StreamSupport.stream(inspectionTemplatesModel.old_comment_data).filter(value -> value.reinspect_item_comment != null).map(value -> value.reinspect_item_comment).collect(Collectors.toList());
                    new ReinspectItemCommentDbManager(mInstance).bulkInsertOrUpdate(reinspect_List, comment_Id_List, inspectionTemplateIdList);
                }

                // Manage the Master template
                if (template == null || template.getReport_sync_status() == null) {
                    Template mTemplateModel;
                    // Store the contents
                    TemplateDbManager templateDbManager = new TemplateDbManager(mInstance);
                    mTemplateModel = templateDbManager.insertOrUpdateTemplateFromReportDownload(model.template);
                    if (mTemplateModel != null) {
                        // if the Template is already marked as deleted then delete it from here
                        if (!DataTypeUtil.getInstance().intToBoolean(mTemplateModel.getIs_deleted())) {
                            storeAllMasterComments(model.item_comments, model.template_global_texts, model.comment_items_associations, model.material_item_comments, mTemplateModel, model.remove_room_item_comments);
                        } else {
                            templateDbManager.deleteAllMasterDataByTemplate(Collections.singletonList(mTemplateModel));
                        }
                    }
                } else {
                    // if the Template is already marked as deleted then delete it from here
                    if (model.template != null && DataTypeUtil.getInstance().intToBoolean(model.template.is_deleted)) {
                        new TemplateDbManager(mInstance).deleteAllMasterDataByTemplate(Collections.singletonList(template));
                    } else {
                        // Store the Master Comments along with other data
                        if ((model.item_comments != null && !model.item_comments.isEmpty())
                                || (model.template_global_texts != null && !model.template_global_texts.isEmpty())) {
                            // The status is non-null here, because a null status is handled by the
                            // first branch. Comments are stored only while the local template is
                            // Downloading or Reload. In any other status this branch changes
                            // nothing.
                            if (template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloading.getId() ||
                                    template.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                                storeAllMasterComments(model.item_comments, model.template_global_texts, model.comment_items_associations, model.material_item_comments, template, model.remove_room_item_comments);
                            }
                        } else {
                            // No master comments or global texts arrived, so the status is moved
                            // on directly: Downloading becomes NotDownload, and Reload becomes
                            // Downloaded. setReportSyncStatus takes an int, so the same non-null
                            // guarantee keeps the unboxing safe.
                            template.setReport_sync_status(setReportSyncStatus(template.getReport_sync_status()));
                            insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
                        }
                    }
                }
            }
            // Returns true even when model.data is null, in which case nothing was stored. This
            // method opens no transaction of its own, so steps completed before an exception are
            // not rolled back here. An exception returns false.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Steps a sync status back once no comments need storing: Downloading becomes NotDownload,
     * Reload becomes Downloaded. Any other value is returned unchanged.
     */
    private int setReportSyncStatus(int report_sync_status) {
        if(report_sync_status == EnumConstant.ReportSyncStatusEnum.Downloading.getId()) {
            return EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        }
        if(report_sync_status == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            return EnumConstant.ReportSyncStatusEnum.Downloaded.getId();
        }
        return report_sync_status;
    }

    @Override
    public ArrayList<ItemCommentViewModel> getReportIntroductionAndBackPageData(long optionId, long parentId) {
        return new ItemCommentDbManager(mInstance).getReportIntroductionAndBackPageItemCommentsData(optionId, parentId);
    }

    @Override
    public ArrayList<Template_Summary> getTemplateSummaries(long inspectionTemplateId) {
        // The cast holds only if the manager returns an ArrayList. Any other List type throws
        // ClassCastException.
        return (ArrayList<Template_Summary>) new TemplateSummaryDbManager(mInstance).getTemplateSummariesByTemplateId(Collections.singletonList(inspectionTemplateId));
    }

    @Override
    public ArrayList<Template_Priority> getTemplatePriorities(long inspectionTemplateId) {
        // Same cast rule as getTemplateSummaries.
        return (ArrayList<Template_Priority>) new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplateId((inspectionTemplateId));
    }

}
