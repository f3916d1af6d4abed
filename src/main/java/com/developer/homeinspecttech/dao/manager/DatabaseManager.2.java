package com.developer.homeinspecttech.dao.manager;

import android.text.TextUtils;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.DaoSession;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.InspectionDao;
import com.developer.homeinspecttech.dao.db.Inspection_Question_Options;
import com.developer.homeinspecttech.dao.db.Inspection_Questions;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.CommentGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorLocationTrackDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.LocationTrackDetailDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionQuestionOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.PropertyQuestionOptionViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Facade behind IDatabaseManager. Each call builds a per-table manager around mInstance and merges
 * the results into view models.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {


    private static DatabaseManager mInstance;

    public DaoSession daoSession;

    /**
     * Returns false as soon as one internal template of the inspection is not yet downloaded.
     */
    private boolean findReportAvailability(long inspectionId) {
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        if(inspectionTemplatesList != null && !inspectionTemplatesList.isEmpty()) {
            for (Inspection_Templates inspection_templates : inspectionTemplatesList) {
                // Only internal templates (is_external 0) are checked. An external template never
                // blocks availability, whatever its sync status.
                if (inspection_templates.getReport_sync_status() != EnumConstant.ReportSyncStatusEnum.Downloaded.getId() && inspection_templates.getIs_external().equals(0)) {
                    return false;
                }
            }
        }
        // A null or empty template list counts as reports available.
        return true;
    }

    private boolean isGeneratePermitCheckEnable(long inspectionId,UserLoginDetail userDetails) {
        boolean isVisible;
        InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspectionId);
        // Detects an external template whose title matches the permits string, ignoring case, and
        // whose link is non-empty. The template list must not be null here.
        isVisible = StreamSupport.stream(inspectionTemplatesList).filter(inspection_templates -> inspection_templates.getIs_external() == 1 && inspection_templates.getExternal_link()!=null && !inspection_templates.getExternal_link().isEmpty() && inspection_templates.getTitle().equalsIgnoreCase(Globals.getContext().getString(R.string.text_permits))).findFirst().isPresent();

        // The check is enabled only when the company flag is on and no such external permits
        // template exists. Every other combination yields false.
        if(DataTypeUtil.getInstance().intToBoolean(userDetails.data.company.is_build_zoom_enable) && !isVisible) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        return isVisible;
    }


    /**
     * Get data of Inspection with Related data for given date range, or for the given inspection ids when provided
     * @param startDate start of the date range
     * @param endDate end of the date range
     * @return ArrayList (Inspection List)
     */
    @Override
    public ArrayList<InspectionAdapterModel> getInspectionHistoryByDate(String startDate,String endDate,long companyId, List<Long> inspectionIdList) {
        try {
            // Opens the readable database before daoSession is used for the query.
            openReadableDb();
            InspectionDao inspectionDao = daoSession.getInspectionDao();
            UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
            ArrayList<InspectionAdapterModel> inspectionAdapterModelArrayList = new ArrayList<InspectionAdapterModel>();

            Query<Inspection> tempQuery;
            QueryBuilder<Inspection> qb = inspectionDao.queryBuilder();

            if(inspectionIdList != null && !inspectionIdList.isEmpty()){
                // When ids are given they replace the date range entirely. The ids are longs, so
                // the joined text holds only digits and commas, e.g. [5, 9] becomes "IN (5,9)".
                qb.where(new WhereCondition.StringCondition(InspectionDao.Properties.Inspection_id.columnName+" IN "+"("+TextUtils.join(",", inspectionIdList)+")"));
            }else {
                // BETWEEN includes both bounds, so inspections dated exactly on startDate or
                // endDate are returned.
                qb.where(InspectionDao.Properties.Inspection_date.between(startDate, endDate));
            }

            // Successive where calls are combined with AND, so company, not-deleted and not-dummy
            // filters also apply to an explicit id list.
            qb.where(InspectionDao.Properties.Company_id.eq(companyId), InspectionDao.Properties.Is_deleted.eq(0),InspectionDao.Properties.Is_dummy.eq(0));
            // Inspection_id is the final tie-breaker, so inspections with the same date and start
            // time keep a fixed order.
            qb.orderAsc(InspectionDao.Properties.Inspection_date,InspectionDao.Properties.Starttime,InspectionDao.Properties.Inspection_id);
            tempQuery = qb.build();
            ArrayList<Inspection> inspectionArrayList = (ArrayList<Inspection>) tempQuery.list();

            if (inspectionArrayList != null && !inspectionArrayList.isEmpty()) {
                InspectionAdapterModel inspectionAdapterModel;
                //loop through for related data
                for (Inspection inspection : inspectionArrayList) {
                    inspectionAdapterModel = new InspectionAdapterModel();
                    inspectionAdapterModel.setInspections(inspection);

                    inspectionAdapterModel.setInspection_property(getInspectionPropertyByPropertyId(inspection.getProperty_id()));

                    ArrayList<Contact> customerContact = getCustomerContactByInspectionId(inspection.getInspection_id());
                    inspectionAdapterModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(inspection.getInspection_id()));
                    if (customerContact != null && !customerContact.isEmpty()) {
                        // An inspection counts as signed only when it has customer contacts, at
                        // least one agreement, and every agreement is signed. The loop stops at
                        // the first unsigned agreement.
                        boolean isAllAgreementSigned = false;
                        ArrayList<AgreementListViewModel> agreementListViewModelList = getAgreementsByInspectionID(inspection.getInspection_id());
                        if (agreementListViewModelList != null && !agreementListViewModelList.isEmpty()) {

                            for (AgreementListViewModel agreementListViewModel : agreementListViewModelList) {
                                if (agreementListViewModel.isAgreementSigned()) {
                                    isAllAgreementSigned = true;
                                } else {
                                    isAllAgreementSigned = false;
                                    break;
                                }
                            }
                            inspectionAdapterModel.setSigned(isAllAgreementSigned);
                        } else {
                            inspectionAdapterModel.setSigned(false);
                        }
                    } else {
                        inspectionAdapterModel.setSigned(false);
                    }

                    InspectionInvoiceDbManager inspectionInvoiceDbManager = new InspectionInvoiceDbManager(mInstance);
                    inspectionAdapterModel.setInspectionInvoice(inspectionInvoiceDbManager.getInvoiceByInspectionID(inspection.getInspection_id()));

                    // Report availability and the permit check each run their own template query
                    // per inspection.
                    inspectionAdapterModel.setReportsAvailable(findReportAvailability(inspection.getInspection_id()));
                    inspectionAdapterModel.setGeneratePermitCheck(isGeneratePermitCheckEnable(inspection.getInspection_id(),userDetails));

                    ArrayList<ContactListViewModel> contactListViewModelList = new ArrayList<ContactListViewModel>();
                    ArrayList<ContactListViewModel> agentListViewModelList = new ArrayList<ContactListViewModel>();
                    // Customer contacts carry no agent, and agent contacts carry no customer, so
                    // the contact type alone tells the two apart.
                    ArrayList<Customer> customerList = getCustomersByInspectionID(inspection.getInspection_id());
                    if (customerList != null && !customerList.isEmpty()) {
                        for (Customer customer : customerList) {
                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                            contactListViewModel.setCustomer(customer);
                            contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                            contactListViewModel.setContact(getContactByContactID(customer.getContact_id()));
                            contactListViewModel.setAgent(null);
                            // add all customer selected types
                            InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypeDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
                            // Selected types are looked up by inspection_contact_id, not by
                            // contact_id.
                            contactListViewModel.setInspectionContactCustomerAgentTypesList(inspectionContactCustomerAgentTypeDbManager.getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id()));
                            contactListViewModelList.add(contactListViewModel);

                        }
                        // The customer, agent and template lists are set only when non-empty.
                        // Otherwise the model keeps whatever default it was created with.
                        inspectionAdapterModel.setCustomerContactListViewModelList(contactListViewModelList);
                    }
                    ArrayList<Agent> agentList = getAgentsByInspectionID(inspection.getInspection_id());
                    if (agentList != null && !agentList.isEmpty()) {
                        for (Agent agent : agentList) {
                            ContactListViewModel contactListViewModel = new ContactListViewModel();
                            contactListViewModel.setCustomer(null);
                            contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                            contactListViewModel.setContact(getContactByContactID(agent.getContact_id()));
                            contactListViewModel.setAgent(agent);
                            // add all agent selected types
                            InspectionContactCustomerAgentTypesDbManager inspectionContactCustomerAgentTypeDbManager = new InspectionContactCustomerAgentTypesDbManager(mInstance);
                            contactListViewModel.setInspectionContactCustomerAgentTypesList(inspectionContactCustomerAgentTypeDbManager.getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                            agentListViewModelList.add(contactListViewModel);
                        }
                        inspectionAdapterModel.setAgentContactListViewModelList(agentListViewModelList);
                    }

                    InspectionTemplatesDbManager inspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
                    List<Inspection_Templates> inspectionTemplatesList = inspectionTemplatesDbManager.getInspectionTemplatesByInspectionId(inspection.getInspection_id());
                    if (!ValidationUtil.isNullOrEmpty(inspectionTemplatesList)) {
                        inspectionAdapterModel.setInspectionTemplatesArrayList(inspectionTemplatesList);
                    }
                    inspectionAdapterModelArrayList.add(inspectionAdapterModel);

                }
            }
            // Clears the session's identity cache after all related data is loaded. Entities
            // returned here are then no longer the cached instances, and later loads read fresh
            // rows.
            daoSession.clear();
            return inspectionAdapterModelArrayList;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Holds the instance lock. Methods here without synchronized do not take it, so they are not
     * serialised against this one.
     */
    @Override
    public synchronized ArrayList<Inspector_Expense> getInspectorExpenseByDate(Long startTimestamp, Long endTimestamp,long companyId,long userId) {
        InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
        return inspectorExpensesDbManager.getInspectorExpenseByDate(startTimestamp,endTimestamp,companyId,userId);
    }

    /**
     * get data of Inspector Expense for given company only
     *
     * @param companyId for Which data
     * @return ArrayList
     */
    @Override
    public ArrayList<Inspector_Expense> getInspectorExpenses(long companyId, long userId) {
        InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
        ArrayList<Inspector_Expense> inspectorExpenseList = inspectorExpensesDbManager.getInspectorExpense(companyId, userId);
        return inspectorExpenseList;
    }

    @Override
    public ArrayList<Inspector_Expenses_Media> getInspectorExpensesMedia(long ExpenseId) {
        InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(mInstance);
        return inspectorExpensesMediaDbManager.getInspectorExpenseMedia(ExpenseId);

    }

    @Override
    public synchronized ArrayList<PropertyQuestionOptionViewModel> getInspectionPropertyQuestionOption(long inspectionID, Long propertyID) {

        try {
            InspectionQuestionDbManager inspectionQuestionDbManager = new InspectionQuestionDbManager(mInstance);
            List<Inspection_Questions> inspectionQuestionsList = inspectionQuestionDbManager.getInspectionQuestionByInspectionId(inspectionID);
            ArrayList<PropertyQuestionOptionViewModel> propertyQuestionOptionViewModels = new ArrayList<PropertyQuestionOptionViewModel>();
            if (inspectionQuestionsList != null && !inspectionQuestionsList.isEmpty()) {
                PropertyQuestionOptionViewModel propertyQuestionOptionViewModel;
                ArrayList<InspectionQuestionOptionsViewModel> inspectionQuestionOptionsViewModelArrayList;
                for (Inspection_Questions inspection_questions : inspectionQuestionsList) {
                    propertyQuestionOptionViewModel = new PropertyQuestionOptionViewModel();
                    inspectionQuestionOptionsViewModelArrayList = new ArrayList<InspectionQuestionOptionsViewModel>();
                    propertyQuestionOptionViewModel.setInspectionQuestions(inspection_questions);

                    InspectionQuestionOptionDbManager inspectionQuestionOptionDbManager = new InspectionQuestionOptionDbManager(mInstance);
                    ArrayList<Inspection_Question_Options> inspectionQuestionOptions = inspectionQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(inspection_questions.getInspection_question_id(), inspection_questions.getInspection_id());

                    if (inspectionQuestionOptions != null && !inspectionQuestionOptions.isEmpty()) {
                        InspectionQuestionOptionsViewModel inspectionQuestionOptionsViewModel;
                        Contact contact;
                        ContactListViewModel contactListViewModel;
                        for (Inspection_Question_Options inspection_question_options_obj : inspectionQuestionOptions) {
                            inspectionQuestionOptionsViewModel = new InspectionQuestionOptionsViewModel();
                            inspectionQuestionOptionsViewModel.setInspectionQuestionOptions(inspection_question_options_obj);

                            // For dynamic drop-downs master_type_id holds a contact id, and the
                            // option is linked to that contact. Options whose contact is not found
                            // get no contact model.
                            if (inspection_questions.getQuestion_selection_format_id() == EnumConstant.QuestionFormattedIdEnum.DynamicDropDown.getId()) {
                                contact = getContactByContactID(inspection_question_options_obj.getMaster_type_id());
                                if (contact != null) {
                                    contactListViewModel = new ContactListViewModel();
                                    contactListViewModel.setContact(contact);
                                    // Only client and agent type ids set a contact type. Any other
                                    // type id leaves it unset.
                                    if (inspection_questions.getType_id() == EnumConstant.chooseContactEnum.client.getId()) {
                                        contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                    } else if (inspection_questions.getType_id() == EnumConstant.chooseContactEnum.agent.getId()) {
                                        contactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                    }
                                    inspectionQuestionOptionsViewModel.setContactListViewModel(contactListViewModel);
                                }

                            }
                            inspectionQuestionOptionsViewModelArrayList.add(inspectionQuestionOptionsViewModel);
                        }
                    }
                    // A question with no options is still added, with an empty option list.
                    propertyQuestionOptionViewModel.setInspectionQuestionOptionsViewModelList(inspectionQuestionOptionsViewModelArrayList);
                    propertyQuestionOptionViewModels.add(propertyQuestionOptionViewModel);
                }
            }
            return propertyQuestionOptionViewModels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public ArrayList<Inspector_Location_Track> getInspectorLocationTrack(long inspectionId, long inspectorUserId, long companyId) {
        InspectorLocationTrackDbManager inspectorLocationTrackDbManager = new InspectorLocationTrackDbManager(mInstance);
        ArrayList<Inspector_Location_Track> inspectorLocationTrackArrayList = inspectorLocationTrackDbManager.getInspectorLocationTrack(inspectionId,inspectorUserId,companyId);
        return inspectorLocationTrackArrayList;
    }

    @Override
    public ArrayList<Location_Track_Detail> getLocationTrackDetailsByLocationTrackId(long locationTrackId) {
        LocationTrackDetailDbManager locationTrackDetailDbManager = new LocationTrackDetailDbManager(mInstance);
        ArrayList<Location_Track_Detail> locationTrackDetailArrayList = locationTrackDetailDbManager.getLocationTrackDetailsByLocationTrackId(locationTrackId);
        return locationTrackDetailArrayList;
    }

    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsByOptionIdAndParentId(Template_Section_Item sectionItem, long optionId, List<Long> patentIdList, long templateIdOrSectionItemId, Inspection_Templates inspectionTemplate) {
        List<ItemCommentMasterViewModel> itemCommentMasterViewModels;
        List<Long> removeCommentList=new ArrayList<>();

        boolean isTemplateRoomByRoom = false;
        // inspectionTemplate is dereferenced here without a null check, so callers must pass one.
        // For room-by-room templates sectionItem must also be non-null, since it is read before
        // the later null check.
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            isTemplateRoomByRoom = true;
        }

        // Removed room comments are collected only for room-by-room templates. Other structures
        // pass an empty exclusion list.
        if (isTemplateRoomByRoom) {
            RemoveRoomItemCommentsDbManager removeCommentsObj = new RemoveRoomItemCommentsDbManager(mInstance);
            List<Remove_Room_Item_Comments> removeRoomItemCommentsList = removeCommentsObj.getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(sectionItem.getParent_template_section_item_id(), inspectionTemplate.getParent_inspection_template_id());

            removeCommentList = StreamSupport.stream(removeRoomItemCommentsList).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
        }

        // Limitation and ImportantInformation items use the query variant that also takes the
        // hidden-comment flag. All other item types ignore that setting.
        if (sectionItem!=null && (sectionItem.getItem_type_id()==EnumConstant.SectionItemOptionIdEnum.Limitation.getId()|| sectionItem.getItem_type_id()==EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
            boolean isShowHiddenItemComment=false;
            // A missing key reads as 0, and 0 sets the flag to true. Any other stored value sets
            // it to false.
            int hiddenItemCommentsUserSettings = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0);
            if(hiddenItemCommentsUserSettings==0){
                isShowHiddenItemComment=true;
            }

            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            List<Item_Comment_Master> itemCommentMasterList = itemCommentMasterDbManager.getItemCommentsByOptionIdAndParentIdOrderByLikedAndIsDisplayInEditReport(optionId, patentIdList,isShowHiddenItemComment,removeCommentList,isTemplateRoomByRoom);
            // Both branches pass null section items and associations, so no section item is
            // matched. Usage is then decided by the inspection template for room-by-room, else by
            // templateIdOrSectionItemId.
            itemCommentMasterViewModels = prepareItemCommentMasterViewModel(itemCommentMasterList, null,null,templateIdOrSectionItemId,inspectionTemplate,true);
        }else {
            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            List<Item_Comment_Master> itemCommentMasterList = itemCommentMasterDbManager.getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, patentIdList, removeCommentList,  isTemplateRoomByRoom);
            itemCommentMasterViewModels = prepareItemCommentMasterViewModel(itemCommentMasterList, null,null,templateIdOrSectionItemId,inspectionTemplate,true);
        }

        return itemCommentMasterViewModels;
    }

    /**
     * Wraps each master comment with its global texts, matched section item, associations and used
     * flag. When asked, it moves used comments to the top. Null or empty input gives an empty
     * list; any exception gives null.
     */
    private List<ItemCommentMasterViewModel> prepareItemCommentMasterViewModel(List<Item_Comment_Master> itemCommentMasterList, List<Template_Section_Item> templateSectionItemList, List<Comment_Items_Associations> commentItemsAssociationsList,Long templateId,Inspection_Templates inspectionTemplatesObj,boolean isMoveUsedCommentAtTop) {
        try {
            List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
            ItemCommentMasterViewModel itemCommentMasterViewModel;
            if (itemCommentMasterList != null && !itemCommentMasterList.isEmpty()) {
                for (Item_Comment_Master itemCommentMaster : itemCommentMasterList) {
                    itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                    itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);
                    itemCommentMasterViewModel.setCommentLocation(itemCommentMaster.getLocation());

                    CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(mInstance);
                    // Global texts are fetched with one query per comment, keyed by that comment's
                    // id alone.
                    itemCommentMasterViewModel.setCommentGlobalTextsList(commentGlobalTextsDbManager.getCommentGlobalTextsByCommentId(Collections.singletonList(itemCommentMaster.getItem_comment_id())));
                    boolean commentUsed = false;
                    // For room-by-room templates a comment is matched to a section item through
                    // that item's comma-separated system_item_parent_id, e.g. "12, 15" splits into
                    // "12" and "15". The regex drops the spaces around each comma. A non-numeric
                    // entry makes Long.valueOf throw, and the outer catch then turns the whole
                    // result into null.
                    if (inspectionTemplatesObj != null && inspectionTemplatesObj.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                                if (templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                                    // comma separated list of parent ids
                                    List<String> systemItemParentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                                    if (!systemItemParentIdList.isEmpty()) {
                                        for (int i = 0; i < systemItemParentIdList.size(); i++) {
                                            if (itemCommentMaster.getParent_id().equals(Long.valueOf(systemItemParentIdList.get(i)))) {
                                                itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItem);
                                                break;
                                            }
                                        }
                                        // Stops scanning further section items once an inner match
                                        // was recorded, so an earlier item is never overwritten by
                                        // a later one.
                                        if (itemCommentMasterViewModel.getTemplateSectionItem() != null) {
                                            break;
                                        }
                                    }
                                } else {
                                    if (templateSectionItem.getParent_template_section_item_id().equals(itemCommentMaster.getParent_id())) {
                                        itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItem);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                            // For other template structures the first section item whose
                            // parent_template_section_item_id equals the comment's parent_id is
                            // used.
                            Optional<Template_Section_Item> templateSectionItemOptional = StreamSupport.stream(templateSectionItemList).filter(x -> x.getParent_template_section_item_id().equals(itemCommentMaster.getParent_id())).findFirst();
                            if (templateSectionItemOptional.isPresent()) {
                                itemCommentMasterViewModel.setTemplateSectionItem(templateSectionItemOptional.get());
                            }
                        }
                    }


                    // Associations are filtered per comment by item_comment_id. The list stays
                    // unset when no associations were supplied.
                    if (commentItemsAssociationsList != null && !commentItemsAssociationsList.isEmpty()) {
                        List<Comment_Items_Associations> commentItemsAssociations = StreamSupport.stream(commentItemsAssociationsList).filter(p -> p.getItem_comment_id().equals(itemCommentMaster.getItem_comment_id())).collect(Collectors.toList());
                        itemCommentMasterViewModel.setCommentItemsAssociationsList(commentItemsAssociations);
                    }

                    // Usage is checked in this priority. Room-by-room templates check against the
                    // inspection template id. Otherwise the matched section item id is used, then
                    // templateId. If none applies, the comment counts as unused.
                    if (inspectionTemplatesObj != null && inspectionTemplatesObj.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemCommentByInspectionTemplateId(itemCommentMaster.getItem_comment_id(), inspectionTemplatesObj.getInspection_template_id());
                    } else if (itemCommentMasterViewModel.getTemplateSectionItem() != null) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemComment(itemCommentMaster.getItem_comment_id(), itemCommentMasterViewModel.getTemplateSectionItem().getTemplate_section_item_id());
                    } else if (templateId != null) {
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        commentUsed = itemCommentDbManager.isMasterCommentUsedAsItemComment(itemCommentMaster.getItem_comment_id(), templateId);
                    }

                    itemCommentMasterViewModel.setIsUsed(commentUsed);
                    itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                }
            }

            // used comments first
            if (isMoveUsedCommentAtTop) {
                DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
                if (!itemCommentMasterViewModelList.isEmpty()) {
                    // Collections.sort is stable, so comments with the same used flag keep the
                    // order the query returned. Comparing code2 to code1 sorts descending on the
                    // int value of isUsed.
                    Collections.sort(itemCommentMasterViewModelList, (item1, item2) -> {
                        Integer code1 = dataTypeUtil.booleanToInt(item1.isUsed());
                        Integer code2 = dataTypeUtil.booleanToInt(item2.isUsed());
                        return code2.compareTo(code1);
                    });
                }
            }

            return itemCommentMasterViewModelList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
