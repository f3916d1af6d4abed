package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.AgentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentItemAssociationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ContactDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CustomerDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionFeesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionInvoiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PropertyImagesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TimeClockTaskDbManager;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.inspectionmodel.AgentModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInvoiceModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionQuestionsModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.report.CommentCategoriesModel;
import com.developer.homeinspecttech.model.report.PropertyImagesModel;
import com.developer.homeinspecttech.model.viewmodel.AgreementListViewModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Database facade. Each call builds a fresh per-table DbManager around the shared instance and
 * delegates to it, except the two composite methods below.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    /**
     * Shared instance passed to every DbManager created in this class.
     */
    private static DatabaseManager mInstance;

    /*  get radon appointment by date which is passed to method*/
    @Override
    public ArrayList<InspectionAdapterModel> getRadonAppointmentByDate(String startDate, String endDate, long companyId) {
        try {
            ArrayList<InspectionAdapterModel> inspectionAdapterModelArrayList = new ArrayList<>();
            List<Radon_Appointments> radonAppointments_list = new RadonAppointmentDbManager(mInstance).getRadonAppointmentByDate(startDate, endDate, companyId);
            if (radonAppointments_list != null && !radonAppointments_list.isEmpty()) {
                for (Radon_Appointments object : radonAppointments_list) {
                    Inspection inspection = new InspectionDbManager(mInstance).getInspectionByInspectionIdAndIsNotCanceled(object.getInspection_id(), companyId);
                    ArrayList<InspectionServiceAdapterModel> inspectionServiceAdapterModelList = getServiceByInspectionID(object.getInspection_id());
                    boolean isServiceAvailable = false;
                    if (inspectionServiceAdapterModelList != null && !inspectionServiceAdapterModelList.isEmpty()) {
                        for (InspectionServiceAdapterModel inspectionServiceAdapterModel : inspectionServiceAdapterModelList) {
                            if (inspectionServiceAdapterModel.getServices() != null) {
                                if (inspectionServiceAdapterModel.getServices().getService_type()== EnumConstant.ServiceTypeEnum.RadonTypeService.getId()) {
                                    isServiceAvailable = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Only appointments whose inspection is found, not canceled and in this
                    // company, and which carry at least one radon-type service, are returned.
                    if (isServiceAvailable && inspection != null) {
                        InspectionAdapterModel inspectionAdapterModel = new InspectionAdapterModel();
                        inspectionAdapterModel.setInspections(inspection);
                        inspectionAdapterModel.setRadonAppointments(object);
                        inspectionAdapterModel.setInspectionServiceAdapterModelList(inspectionServiceAdapterModelList);
                        inspectionAdapterModel.setInspection_property(getInspectionPropertyByPropertyId(inspection.getProperty_id()));

                        /*Agreement signed status: signed only when every agreement is signed*/
                        ArrayList<Contact> contactArrayList = getCustomerContactByInspectionId(inspection.getInspection_id());
                        if (contactArrayList != null && !contactArrayList.isEmpty()) {
                            ArrayList<AgreementListViewModel> agreementListViewModelArrayList = getAgreementsByInspectionID(inspection.getInspection_id());
                            if (agreementListViewModelArrayList != null && !agreementListViewModelArrayList.isEmpty()) {
                                // Signed stays true only if every agreement is signed. The first
                                // unsigned one sets it false and stops the loop. With no customer
                                // contacts or no agreements, the model is marked unsigned.
                                boolean isAgreementSigned = false;
                                for (AgreementListViewModel agreementListViewModel : agreementListViewModelArrayList) {
                                    if (agreementListViewModel.isAgreementSigned()) {
                                        isAgreementSigned = true;
                                    } else {
                                        isAgreementSigned = false;
                                        break;
                                    }
                                }
                                inspectionAdapterModel.setSigned(isAgreementSigned);
                            } else {
                                inspectionAdapterModel.setSigned(false);
                            }
                        } else {
                            inspectionAdapterModel.setSigned(false);
                        }
                        /*Get Invoice*/
                        inspectionAdapterModel.setInspectionInvoice(new InspectionInvoiceDbManager(mInstance).getInvoiceByInspectionID(inspection.getInspection_id()));
                        inspectionAdapterModel.setReportsAvailable(findReportAvailability(inspection.getInspection_id()));
                        ArrayList<ContactListViewModel> mCustomerContactList = new ArrayList<>();
                        ArrayList<ContactListViewModel> mAgentContactList = new ArrayList<>();
                        ArrayList<Customer> mCustomers = getCustomersByInspectionID(inspection.getInspection_id());
                        // The customer and agent lists are set on the model only when non-empty.
                        // Otherwise the model keeps whatever default it was built with.
                        if (mCustomers != null && !mCustomers.isEmpty()) {
                            for (Customer customerObject : mCustomers) {
                                ContactListViewModel model = new ContactListViewModel();
                                model.setCustomer(customerObject);
                                model.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                Contact contact=getContactByContactID(customerObject.getContact_id());
                                model.setContact(contact);
                                model.setAgent(null);
                                model.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customerObject.getInspection_contact_id()));
                                mCustomerContactList.add(model);
                            }
                            inspectionAdapterModel.setCustomerContactListViewModelList(mCustomerContactList);
                        }
                        ArrayList<Agent> mAgents = getAgentsByInspectionID(inspection.getInspection_id());
                        if (mAgents != null && !mAgents.isEmpty()) {
                            for (Agent agent : mAgents) {
                                ContactListViewModel model = new ContactListViewModel();
                                model.setCustomer(null);
                                model.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                Contact contact=getContactByContactID(agent.getContact_id());
                                model.setContact(contact);
                                model.setAgent(agent);
                                model.setInspectionContactCustomerAgentTypesList(new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id()));
                                mAgentContactList.add(model);
                            }
                            inspectionAdapterModel.setAgentContactListViewModelList(mAgentContactList);
                        }
                        inspectionAdapterModelArrayList.add(inspectionAdapterModel);
                    }
                }
            }
            return inspectionAdapterModelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void updateRadonAppointment(RadonAppointmentModel radonAppointments) {
        new RadonAppointmentDbManager(mInstance).updateRadonAppointment(radonAppointments);
    }

    @Override
    public void addInspectionTemplateVideosLinkOffline(Inspection_Templates inspectionTemplates, String videoLink, String videoTitle) {
        new InspectionTemplateVideosDbManager(mInstance).addInspectionTemplateVideosLinkOffline(inspectionTemplates, videoLink, videoTitle);
    }

    @Override
    public List<Comment_Categories> getModifiedCommentCategories() {
        return new CommentCategoryDbManager(mInstance).getModifiedCommentCategories();
    }

    @Override
    public void updateSyncedCommentCategories(List<CommentCategoriesModel> commentCategoriesModels) {
        new CommentCategoryDbManager(mInstance).updateSyncedCommentCategories(commentCategoriesModels);
    }

    @Override
    public void updateSyncedTimeClockTask(List<TimeClockTaskModel> timeClockTaskList) {
        new TimeClockTaskDbManager(mInstance).updateSyncedTimeClockTasks(timeClockTaskList);
    }

    @Override
    public List<Comment_Categories> getCommentCategoriesByParentId(long optionId, long parentId) {
        return new CommentCategoryDbManager(mInstance).getCommentCategoriesByParentId(optionId, parentId);
    }

    @Override
    public void addRadonAppointment(RadonAppointmentModel radonAppointmentModel) {
        new RadonAppointmentDbManager(mInstance).addRadonAppointment(radonAppointmentModel);
    }

    @Override
    public List<Property_Images> getPropertyImagesByPropertyId(Long propertyId) {
        return new PropertyImagesDbManager(mInstance).getPropertyImagesByPropertyId(propertyId);
    }

    @Override
    public void deletePropertyImageOffline(Property_Images propertyImages) {
        if (propertyImages != null) {
            // An id of 0 means the passed image has no id. The stored row matching it is used
            // instead when one exists; otherwise the passed object, or null, goes to the delete as
            // is.
            if (propertyImages.getProperty_image_id() == 0) {
                Property_Images property_image = new PropertyImagesDbManager(mInstance).getPropertyImageByPropertyImage(propertyImages);
                if (property_image != null) {
                    propertyImages = property_image;
                }
            }
        }
        new PropertyImagesDbManager(mInstance).deletePropertyImageOffline(propertyImages);
    }

    @Override
    public void addPropertyImageOffline(Long propertyId, String url, int mediaType) {
        new PropertyImagesDbManager(mInstance).addPropertyImageOffline(propertyId, url, mediaType);
    }

    @Override
    public List<Property_Images> getModifiedPropertyImages(boolean isUploaded) {
        return new PropertyImagesDbManager(mInstance).getModifiedPropertyImages(isUploaded);
    }

    @Override
    public void updateSyncedPropertyImages(List<PropertyImagesModel> propertyImages) {
        new PropertyImagesDbManager(mInstance).updateSyncedInspectionProperty(propertyImages);
    }

    @Override
    public void updateInspectionPropertyAndQuestionAnswer(long inspectionId, Inspection_Property inspection_property, List<CustomerModel> customerModelList, List<AgentModel> agentModelList, List<InspectionQuestionsModel> mInspectionQuestionsModelList, List<InspectionFeesModel> inspectionFeesModelList, InspectionInvoiceModel inspectionInvoice) {
        List<ContactModel> contactModelList = new ArrayList<>();
        // The property is written first. Customers and agents are written next and return the
        // contact models that the single bulk contact write below needs, so the contact write has
        // to come after both.
        updateInspectionProperty(inspection_property);
        if (customerModelList != null && !customerModelList.isEmpty()) {
            List<ContactModel> customerContactModelList = new CustomerDbManager(mInstance).bulkInsertOrUpdateCustomer(customerModelList, Collections.singletonList(inspectionId), true);
            contactModelList.addAll(customerContactModelList);
        }
        if (agentModelList != null && !agentModelList.isEmpty()) {
            List<ContactModel> agentContactModelList = new AgentDbManager(mInstance).bulkInsertOrUpdateAgent(agentModelList, Collections.singletonList(inspectionId), true);
            contactModelList.addAll(agentContactModelList);
        }
        // Runs even when both lists were empty, with an empty contact list.
        new ContactDbManager(mInstance).bulkInsertOrUpdateContact(contactModelList);

        // Questions are written only when present. Fees and the invoice are always handed on, even
        // if null or empty. A null invoice becomes a one-element list holding null.
        if (mInspectionQuestionsModelList != null && !mInspectionQuestionsModelList.isEmpty()) {
            new InspectionQuestionDbManager(mInstance).bulkInsertOrUpdateInspectionQuestion(mInspectionQuestionsModelList, Collections.singletonList(inspectionId));
        }
        new InspectionFeesDbManager(mInstance).bulkInsertOrUpdateInspectionFees(inspectionFeesModelList, Collections.singletonList(inspectionId));
        new InspectionInvoiceDbManager(mInstance).bulkInsertOrUpdateInspectionInvoices(Collections.singletonList(inspectionInvoice), Collections.singletonList(inspectionId));
    }

    @Override
    public void updateInspectionQuestions(List<InspectionQuestionsModel> inspectionQuestionsModelList, long inspectionId) {
        // A null or empty question list leaves stored questions unchanged.
        if (inspectionQuestionsModelList != null && !inspectionQuestionsModelList.isEmpty()) {
            new InspectionQuestionDbManager(mInstance).bulkInsertOrUpdateInspectionQuestion(inspectionQuestionsModelList, Collections.singletonList(inspectionId));
        }
    }

    @Override
    public List<Template_Section_Item> deleteCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplate, Template_Section templateSection, Template_Section_Item templateSectionItem, List<Section_Item_Status> sectionItemStatusList) {

        try {
            List<Comment_Items_Associations> commentItemsAssociations=null;
            List<Template_Section_Item> sectionItems = new ArrayList<>();
            // For a room-by-room template, a non-system section and an item copied from a master
            // item, the associations come from the master item's parent. Otherwise they come from
            // this item's own parent. If the master item is missing, no associations are loaded
            // and the method returns null.
            if(inspectionTemplate!=null && inspectionTemplate.getTemplate_structure_type()== EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                    && templateSection.getIs_system_section()==0 && templateSectionItem.getMaster_template_section_item_id()!=0){

                Template_Section_Item sectionItem=getTemplateSectionItemByTemplateSectionItemId(templateSectionItem.getMaster_template_section_item_id());
                if(sectionItem != null){
                    commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(sectionItem.getParent_template_section_item_id());

                }

            }else {
                commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(templateSectionItem.getParent_template_section_item_id());
            }
            // With no associations the method falls through and returns null, not an empty list.
            // Callers must tell null apart from an empty list with no deletions.
            if (commentItemsAssociations != null && !commentItemsAssociations.isEmpty()) {
                List<Long> originalIds = new ArrayList<>();

                // Splits statuses by is_set. An item comment id survives only if its association
                // lists a column whose status is unset (0) and no column whose status is set (1).
                // For example, comment 7 with columns "3, 5", where column 3 is unset and column 5
                // is set, is added in the first pass and removed in the second.
                List<Section_Item_Status> archived_sectionItemStatusList = StreamSupport.stream(sectionItemStatusList).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).collect(Collectors.toList());
                List<Section_Item_Status> unArchiveSectionItemStatusList = StreamSupport.stream(sectionItemStatusList).filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 0).collect(Collectors.toList());
                // First pass: collect the item comment ids of every association whose column list
                // contains the parent column of an unset status.
                for (Section_Item_Status sectionItemStatus : unArchiveSectionItemStatusList) {
                    for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                        // The regex swallows spaces around each comma, so "3, 5" and "3,5" both
                        // give "3" and "5" to compare with the column id as text. A null column
                        // string throws here, and the method returns null.
                        List<String> columIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                        if(!columIds.isEmpty()){
                            if (columIds.contains(String.valueOf(sectionItemStatus.getParent_section_column_id()))) {
                                originalIds.add(commentItemsAssociation.getItem_comment_id());
                            }
                        }
                    }

                }
                // Second pass: strip out ids that are also tied to a set status. This must run
                // after the first pass, since it only removes what that pass added.
                for (Section_Item_Status sectionItemStatus : archived_sectionItemStatusList) {
                    for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                        List<String> columIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                        if(!columIds.isEmpty()){
                            if (columIds.contains(String.valueOf(sectionItemStatus.getParent_section_column_id()))) {
                                if(sectionItemStatus.getIs_set() == 1){
                                    if(!originalIds.isEmpty()){
                                        Optional<Long> optionalLong = StreamSupport.stream(originalIds).filter(itemCommentId->itemCommentId.equals(commentItemsAssociation.getItem_comment_id())).findFirst();
                                        if(optionalLong.isPresent()){
                                            originalIds.remove(commentItemsAssociation.getItem_comment_id());
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // Only automatically added items of these four option types are searched for
                // comments derived from the surviving ids.
                if(!originalIds.isEmpty()){
                    List<Long> itemTypeIds = new ArrayList<>();
                    itemTypeIds.add((long) EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
                    itemTypeIds.add((long) EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                    itemTypeIds.add((long) EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
                    itemTypeIds.add((long) EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
                    List<Template_Section_Item> sectionItemList =new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionItem.getTemplate_section_id(),itemTypeIds);
                    if(sectionItemList!=null && !sectionItemList.isEmpty()){
                        for (Template_Section_Item sectionItem : sectionItemList) {
                            List<Item_Comment> itemCommentList= new ItemCommentDbManager(mInstance).getItemCommentByOriginalIdAndParentId(originalIds,sectionItem.getTemplate_section_item_id());
                            if(itemCommentList!=null && !itemCommentList.isEmpty()){
                                for (Item_Comment itemComment : itemCommentList) {
                                  // Deleted under the template's id, one comment at a time.
                                  deleteItemCommentData(itemComment,inspectionTemplate.getInspection_template_id());
                                }
                                // An item is returned only when at least one of its comments was
                                // deleted, so the result lists the items that changed.
                                sectionItems.add(sectionItem);
                            }
                        }
                    }
                }
                return sectionItems;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
