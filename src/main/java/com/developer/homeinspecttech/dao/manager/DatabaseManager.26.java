package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Agent;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Customer;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary_Master;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.template_questions_options;
import com.developer.homeinspecttech.dao.dbmanager.InspectionContactCustomerAgentTypesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionReportReviewViewModel;
import com.developer.homeinspecttech.model.report.TemplateDocumentModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table db managers. Each call builds a fresh manager with the shared static
 * mInstance rather than this.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    @Override
    public void deleteTemplateDocuments(Template_Documents templateDocuments) {
        if (templateDocuments != null) {
            // With an id of 0, the stored row matching this document is looked up and deleted
            // instead. If there is no match, the passed object is handed on unchanged.
            if (templateDocuments.getTemplate_documents_id() == 0) {
                Template_Documents oldTemplateDocumentInDB = new TemplateDocumentsDbManager(mInstance).getTemplateDocumentByTemplateDocument(templateDocuments);
                if (oldTemplateDocumentInDB != null)
                    templateDocuments = oldTemplateDocumentInDB;
            }
            // Deletion is left to the documents manager's offline delete.
            new TemplateDocumentsDbManager(mInstance).manageDeleteTemplateDocumentsOffline(templateDocuments);
        }
    }

    @Override
    public void updateTemplateDocument(Template_Documents templateDocuments) {
        if (templateDocuments != null) {
            // Only the title is copied onto the stored row; every other field of the argument is
            // ignored. If no stored row matches, nothing is updated.
            Template_Documents oldTemplateDocument = new TemplateDocumentsDbManager(mInstance).getTemplateDocumentByTemplateDocument(templateDocuments);
            if (oldTemplateDocument != null) {
                oldTemplateDocument.setTitle(templateDocuments.getTitle());
                new TemplateDocumentsDbManager(mInstance).updateTemplateDocument(oldTemplateDocument);
            }
        }
    }

    @Override
    public void addTemplateDocumentsOffline(Inspection_Templates inspectionTemplates, TemplateDocumentModel templateDocumentModel) {
        new TemplateDocumentsDbManager(mInstance).addTemplateDocumentsOffline(inspectionTemplates, templateDocumentModel);
    }

    @Override
    public void updateTemplateDocumentList(List<Template_Documents> templateDocumentSList) {
        new TemplateDocumentsDbManager(mInstance).updateTemplateDocument(templateDocumentSList);
    }

    @Override
    public List<Template_Documents> getModifiedTemplateDocuments(boolean isResend) {
        return new TemplateDocumentsDbManager(mInstance).getModifiedTemplateDocument(isResend);
    }

    @Override
    public void updateSyncedTemplateDocument(List<TemplateDocumentModel> templateDocumentModelList) {
        new TemplateDocumentsDbManager(mInstance).updateSyncedTemplateDocument(templateDocumentModelList);
    }

    /**
     * Joins the titles of the template's summaries that this item comment is linked to, separated
     * by ", ". Titles follow the order of the template summaries, not the order of the links. For
     * example, if the summaries are A, B, C and the comment links to C and A, the result is "A,
     * C". It returns "" when either list is null or empty.
     */
    @Override
    public String getTemplateSummaryByItemComment(long inspectionTemplateID, Item_Comment mLibraryItem) {
        List<Template_Summary> mOrderedSelectedSummaryList = getTemplateSummaries(inspectionTemplateID);
        List<Item_Comment_Summary> mItemCommentSummaryList = getItemCommentSummaryList(mLibraryItem);
        StringBuilder mSummaryTitle = new StringBuilder();
        if (mOrderedSelectedSummaryList != null && !mOrderedSelectedSummaryList.isEmpty()
                && mItemCommentSummaryList != null && !mItemCommentSummaryList.isEmpty()) {
            for (Template_Summary mTemplateSummary : mOrderedSelectedSummaryList) {
                // If two links point to the same summary, its title is appended twice.
                for (Item_Comment_Summary mItemCommentSummary : mItemCommentSummaryList) {
                    // A non-zero template_summary_id is matched against the summary's server id.
                    // Otherwise the link is matched by the app-local id against getId(), so links
                    // created offline still resolve.
                    if (mItemCommentSummary.getTemplate_summary_id() != 0) {
                        if (mItemCommentSummary.getTemplate_summary_id().equals(mTemplateSummary.getTemplate_summary_id())) {
                            if (mSummaryTitle.length() > 0) {
                                mSummaryTitle.append(", ");
                                mSummaryTitle.append(mTemplateSummary.getTitle());
                            } else {
                                mSummaryTitle.append(mTemplateSummary.getTitle());
                            }
                        }
                    } else if (mItemCommentSummary.getTemplate_summary_app_id().equals(mTemplateSummary.getId())) {
                        if (mSummaryTitle.length() > 0) {
                            mSummaryTitle.append(", ");
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        } else {
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        }
                    }
                }
            }
        }
        return mSummaryTitle.toString();
    }

    @Override
    public String getTemplateSummaryByItemCommentMaster(long inspectionTemplateID, Item_Comment_Master mLibraryItem) {
        List<Template_Summary> mOrderedSelectedSummaryList = getTemplateSummaries(inspectionTemplateID);
        // mLibraryItem is dereferenced here, so it must not be null.
        List<Item_Comment_Summary_Master> mItemCommentSummaryList = new ItemCommentSummaryMasterDbManager(mInstance).getItemCommentSummariesByItemCommentId(Collections.singletonList(mLibraryItem.getItem_comment_id()));
        StringBuilder mSummaryTitle = new StringBuilder();
        if (mOrderedSelectedSummaryList != null && !mOrderedSelectedSummaryList.isEmpty()
                && mItemCommentSummaryList != null && !mItemCommentSummaryList.isEmpty()) {
            for (Template_Summary mTemplateSummary : mOrderedSelectedSummaryList) {
                for (Item_Comment_Summary_Master mItemCommentSummary : mItemCommentSummaryList) {
                    // Master links are matched against the summary's parent_id, not its own id,
                    // and there is no app-local fallback. A zero id never matches.
                    if (mItemCommentSummary.getTemplate_summary_id() != 0
                            && mItemCommentSummary.getTemplate_summary_id().equals(mTemplateSummary.getParent_id())) {
                        if (mSummaryTitle.length() > 0) {
                            mSummaryTitle.append(", ");
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        } else {
                            mSummaryTitle.append(mTemplateSummary.getTitle());
                        }
                    }
                }
            }
        }
        return mSummaryTitle.toString();
    }

    @Override
    public void addNewTemplateQuestionOptionOffline(String option_text, boolean is_include_in_library, int index_number, Template_Questions templateQuestion) {
        new TemplateQuestionOptionDbManager(mInstance).addNewTemplateQuestionOptionOffline(option_text, is_include_in_library, index_number, templateQuestion);
    }

    /**
     * Reports whether the template still has an unanswered question, stopping at the first one
     * found. When isFromDoneAndPublish is true the skip flags are ignored, so every question is
     * checked. A null template, or a template with no questions, counts as complete.
     */
    @Override
    public boolean isTemplateQuestionIncomplete(Inspection_Templates inspectionTemplate, boolean isFromDoneAndPublish) {
        if (inspectionTemplate != null) {
            List<Template_Questions> templateQuestions = new TemplateQuestionDbManager(mInstance).getTemplateQuestionsByTemplateIdList(Collections.singletonList(inspectionTemplate.getInspection_template_id()), isFromDoneAndPublish);
            if (templateQuestions != null && !templateQuestions.isEmpty()) {
                for (Template_Questions templateQuestion : templateQuestions) {
                    // A question the user skipped is left out unless this is the done-and-publish
                    // check.
                    if (isFromDoneAndPublish || templateQuestion.getIs_skipped() == 0) {
                        // An unchecked question is incomplete whatever its options hold.
                        if (templateQuestion.getIs_checked() == 0) {
                            return true;
                        } else if (isFromDoneAndPublish || templateQuestion.getIs_option_skipped() == 0) {
                            List<template_questions_options> options = new TemplateQuestionOptionDbManager(mInstance).getInspectionQuestionOptionByQuestionId(Collections.singletonList(templateQuestion.getTemplate_questions_id()));
                            // A question with no options, or with a format other than choice, text
                            // or number, counts as answered once it is checked.
                            if (options != null && !options.isEmpty()) {
                                long questionSelectionFormatId = templateQuestion.getQuestion_selection_format_id();
                                if (questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.dropdown.getId()
                                        || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.radioButton.getId()
                                        || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.checkbox.getId()) {
                                    // Choice formats need at least one option with is_set equal to
                                    // 1. Which option is selected does not matter.
                                    Optional<template_questions_options> optionsOptional = StreamSupport.stream(options).filter(option -> option.getIs_set() == 1).findFirst();
                                    if (!optionsOptional.isPresent()) {
                                        return true;
                                    }
                                } else if (questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.TextField.getId() || questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.NumberField.getId()) {
                                    // Text and number formats need at least one option with
                                    // non-empty text. Null and "" both count as empty.
                                    Optional<template_questions_options> optionTextOptional = StreamSupport.stream(options).filter(option -> option.getOption_text() != null && !option.getOption_text().isEmpty()).findFirst();
                                    if (!optionTextOptional.isPresent()) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void updateTemplateQuestionInUnansweredFlow(Template_Questions templateQuestions) {
        new TemplateQuestionDbManager(mInstance).updateTemplateQuestionInUnansweredFlow(templateQuestions);
    }

    @Override
    public Inspection_Templates getInspectionTemplate(long inspectionTemplateId) {
        return new InspectionTemplatesDbManager(mInstance).getInspectionTemplateByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public List<Template_Section> getDeletedTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        return new TemplateSectionDbManager(mInstance).getDeletedTemplateSectionByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void restoreSectionDataOnDB(List<Long> sectionIdArrayList, Inspection_Templates mInspectionTemplate) {
        List<Template_Section> templateSections = new TemplateSectionDbManager(mInstance).getDeletedTemplateSectionsTemplateSectionIds(sectionIdArrayList);
        // Ids that match no deleted section are ignored. If nothing matches, nothing is written.
        if (templateSections != null && !templateSections.isEmpty()) {
            Template_Section mTemplateSection = null;
            for (Template_Section arrayList : templateSections) {
                arrayList.setIs_deleted(0);
                arrayList.setIs_automatically_added(1);
                // Keeps the section with the lowest index_number. Because of "<=", a tie goes to
                // the later section in the list.
                if (mTemplateSection == null || arrayList.getIndex_number() <= mTemplateSection.getIndex_number())
                    mTemplateSection = arrayList;
            }
            // All restored flags are written before the lowest-indexed section is passed to
            // updateTemplateSection. The update therefore sees the restored sections in storage.
            bulkInsertOrUpdate(templateSections, Template_Section.class, false);
            new TemplateSectionDbManager(mInstance).updateTemplateSection(mTemplateSection, mInspectionTemplate);
        }
    }

    /**
     * Builds one review model per template whose inspection is found and not canceled; other
     * templates are skipped. The result is an empty list when no template matches, and null if any
     * step throws.
     */
    @Override
    public List<InspectionReportReviewViewModel> getInspectionReportReviewDetails(List<Long> inspectionIdList, long companyID, EnumConstant.ReportStatusIdEnum reportStatusId) {
        try {
            List<InspectionReportReviewViewModel> inspectionReportReviewViewModelList = new ArrayList<>();
            List<Inspection_Templates> inspectionTemplateList = new InspectionTemplatesDbManager(mInstance).getInspectionTemplateByReportStatus(inspectionIdList, companyID, reportStatusId);
            if (inspectionTemplateList != null && !inspectionTemplateList.isEmpty()) {
                for (Inspection_Templates inspectionTemplate : inspectionTemplateList) {
                    Inspection tblInspection = new InspectionDbManager(mInstance).getInspectionByInspectionIdAndIsNotCanceled(inspectionTemplate.getInspection_id(), companyID);
                    if (tblInspection != null) {
                        InspectionReportReviewViewModel mInspectionReportModel = new InspectionReportReviewViewModel();
                        mInspectionReportModel.setInspection(tblInspection);
                        mInspectionReportModel.setInspectionTemplates(inspectionTemplate);
                        mInspectionReportModel.setInspectionProperty(getInspectionPropertyByPropertyId(tblInspection.getProperty_id()));
                        mInspectionReportModel.setPropertyImagesList(getPropertyImagesByPropertyId(tblInspection.getProperty_id()));
                        mInspectionReportModel.setInspectionServiceAdapterModelList(getServiceByInspectionID(tblInspection.getInspection_id()));

                        ArrayList<ContactListViewModel> mabContactListViewModelList = new ArrayList<>();
                        ArrayList<ContactListViewModel> mAgentContactListViewModelList = new ArrayList<>();
                        ArrayList<Customer> mCustomers = getCustomersByInspectionID(tblInspection.getInspection_id());
                        // Customer and agent lists are set on the model only when non-empty.
                        // Otherwise the model keeps whatever default it has.
                        if (mCustomers != null && !mCustomers.isEmpty()) {
                            for (Customer customer : mCustomers) {
                                ContactListViewModel mContactListViewModel = new ContactListViewModel();
                                mContactListViewModel.setCustomer(customer);
                                // Customer entries carry a null agent and agent entries a null
                                // customer. The contact type tells the two apart.
                                mContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isCustomerContact);
                                Contact mContact = getContactByContactID(customer.getContact_id());
                                mContactListViewModel.setContact(mContact);
                                mContactListViewModel.setAgent(null);
                                List<Inspection_Contact_Customer_Agent_Types> mAll_inspection_contact_customer_agent_typesList = new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(customer.getInspection_contact_id());
                                mContactListViewModel.setInspectionContactCustomerAgentTypesList(mAll_inspection_contact_customer_agent_typesList);
                                mabContactListViewModelList.add(mContactListViewModel);
                            }
                            mInspectionReportModel.setCustomerContactListViewModelList(mabContactListViewModelList);
                        }

                        ArrayList<Agent> mAgents = getAgentsByInspectionID(tblInspection.getInspection_id());
                        if (mAgents != null && !mAgents.isEmpty()) {
                            for (Agent agent : mAgents) {
                                ContactListViewModel mContactListViewModel = new ContactListViewModel();
                                mContactListViewModel.setCustomer(null);
                                mContactListViewModel.setContactType(EnumConstant.ContactTypeEnum.isAgentContact);
                                Contact mContact = getContactByContactID(agent.getContact_id());
                                mContactListViewModel.setContact(mContact);
                                mContactListViewModel.setAgent(agent);
                                List<Inspection_Contact_Customer_Agent_Types> mAll_inspection_contact_customer_agent_typesList = new InspectionContactCustomerAgentTypesDbManager(mInstance).getAllInspectionContactCustomerAgentTypesByInspectionContactId(agent.getInspection_contact_id());
                                mContactListViewModel.setInspectionContactCustomerAgentTypesList(mAll_inspection_contact_customer_agent_typesList);
                                mAgentContactListViewModelList.add(mContactListViewModel);
                            }
                            mInspectionReportModel.setAgentContactListViewModelList(mAgentContactListViewModelList);
                        }
                        inspectionReportReviewViewModelList.add(mInspectionReportModel);
                    }
                }
            }
            return inspectionReportReviewViewModelList;
        } catch (Exception mEx) {
            mEx.printStackTrace();
        }
        return null;
    }

    @Override
    public void duplicateMaterialCategory(String title, Long db_template_section_item_id, Long template_section_item_id, Material_Categories mCurrentData, boolean isDupliateMaterialLibraryMedia) {
        new MaterialCategoriesDbManager(mInstance).duplicateSingleMaterialCategoryOffline(title, db_template_section_item_id, template_section_item_id, mCurrentData, isDupliateMaterialLibraryMedia, false);
        // The single copy always runs first. Associated categories are copied as well only when
        // the source is a main material, and only if mCurrentData is not null.
        if (mCurrentData != null && mCurrentData.getIs_main_material() == 1) {
            new MaterialCategoriesDbManager(mInstance).duplicateAssociatedMaterialCategoryOffline(mCurrentData, db_template_section_item_id, template_section_item_id, isDupliateMaterialLibraryMedia);
        }
    }

    @Override
    public void duplicateAllMaterialCategory(Long db_template_section_item_id, Long template_section_item_id, boolean isDupliateMaterialLibraryMedia) {
        new MaterialCategoriesDbManager(mInstance).duplicateAllMaterialCategoryOffline(db_template_section_item_id, template_section_item_id, isDupliateMaterialLibraryMedia);
    }

    @Override
    public void editMaterialCategoryOffline(String title, Material_Categories mMaterialLibrary) {
        new MaterialCategoriesDbManager(mInstance).editMaterialCategoryOffline(title, mMaterialLibrary);
    }

    @Override
    public void duplicateInspectionItemComments(Template_Section_Item template_section_item, TemplateSectionItemsModel templateSectionItemsModel, Inspection_Templates inspectionTemplates, Long templateSectionId) {
        // The item is re-read by the id in the model. If it is not found, nothing is duplicated.
        // The stored item is passed as the second argument, after the one given by the caller.
        Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(templateSectionItemsModel.template_section_item_id);
        if (templateSectionItem != null) {
            new ItemCommentDbManager(mInstance).duplicateInspectionItemComments(template_section_item, templateSectionItem, inspectionTemplates);
        }
    }
}
