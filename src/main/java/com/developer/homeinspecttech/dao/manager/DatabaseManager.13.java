package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Inspector_Expense;
import com.developer.homeinspecttech.dao.db.Inspector_Expenses_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Question_Options;
import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.BrandDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectorExpensesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.report.SectionMediaModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionOptionsModel;
import com.developer.homeinspecttech.model.report.TemplateQuestionsModel;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportQuestionViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-entity db managers. Each method builds a fresh manager bound to the shared
 * mInstance and keeps no state of its own beyond that.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    @Override
    public List<Section_Media> getModifiedSectionMedia(boolean deleteFlag) {
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return mSectionMediaDbManager.getModifiedSectionMedia(deleteFlag);
    }

    @Override
    public void updateSyncedSectionMedia(List<SectionMediaModel> deleteSectionMediaList) {
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        mSectionMediaDbManager.updateSyncedSectionMedia(deleteSectionMediaList);
    }

    @Override
    public List<ItemCommentMediaViewModel> getAllItemCommentMediaByInspectionTemplate(Inspection_Templates inspectionTemplates) {
        // Media are appended in report order: intro page, then section items, then back page.
        // Changing the order of these three calls reorders the returned list.
        List<ItemCommentMediaViewModel> itemCommentMediaViewModelList = new ArrayList<>();

        //******** from into page *********
        List<ItemCommentMediaViewModel> reportCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum.report, inspectionTemplates);
        itemCommentMediaViewModelList.addAll(reportCommentMediaViewModelList);

        //******** from sections *********
        List<ItemCommentMediaViewModel> sectionCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromSection(inspectionTemplates);
        itemCommentMediaViewModelList.addAll(sectionCommentMediaViewModelList);

        //******** from into back page *********
        List<ItemCommentMediaViewModel> backPageCommentMediaViewModelList = getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum.backPage, inspectionTemplates);
        itemCommentMediaViewModelList.addAll(backPageCommentMediaViewModelList);

        return itemCommentMediaViewModelList;
    }

    /**
     * Used for both the intro page and the back page. Only comments that are not deleted, whose
     * option id is the given page and whose parent id is this template's id, are read. A comment
     * with no media adds nothing to the result.
     */
    private List<ItemCommentMediaViewModel> getItemCommentMediaByInspectionTemplateFromIntoAndBackPage(EnumConstant.TemplateDetailOptionIdEnum option, Inspection_Templates inspectionTemplates) {
        List<ItemCommentMediaViewModel> commentMediaViewModelList = new ArrayList<>();

        //******** from into/ back page *********
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // isEmpty is called straight on the result, so the manager has to return a list, never
        // null.
        List<Item_Comment> reportItemCommentList = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(option.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));

        if (!reportItemCommentList.isEmpty()) {
            for (Item_Comment reportItemComment : reportItemCommentList) {
                // One view model is made per comment and shared by every media entry of that
                // comment, so changing it through one entry changes it for all of them.
                InspectionTemplateViewModel reportItemCommentTemplateViewModel = new InspectionTemplateViewModel();
                if (reportItemComment != null) {
                    reportItemCommentTemplateViewModel.setInspectionTemplates(inspectionTemplates);
                    reportItemCommentTemplateViewModel.setItem_comment(reportItemComment);

                    List<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(reportItemComment);

                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                            ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                            itemCommentMediaViewModel.setInspectionTemplateViewModel(reportItemCommentTemplateViewModel);
                            itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                            commentMediaViewModelList.add(itemCommentMediaViewModel);
                        }
                    }
                }
            }
        }
        return commentMediaViewModelList;
    }

    /**
     * Works in two stages. First it collects the section item ids that belong in the report. Then
     * it loads the comments flagged for display in the edit report for those ids.
     */
    private List<ItemCommentMediaViewModel> getItemCommentMediaByInspectionTemplateFromSection(Inspection_Templates inspectionTemplates) {
        SharedPreference pref = SharedPreference.getInstance();
        // Defaults to 1 when the preference was never set. When it is 1, an inspection item with
        // any comment qualifies even if no status on it requires a comment.
        int IsShowAlwaysComment = pref.getIntInPref("IsShowAlwaysItemComment", 1);
        List<ItemCommentMediaViewModel> commentMediaViewModelList = new ArrayList<>();

        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> templateSectionList = templateSectionDbManager.getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates);
        // This list may stay empty when the template has no matching sections. It is still passed
        // to the comment query below.
        List<Long> templateSectionItemIdList = new ArrayList<>();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList)
                    .map(Template_Section::getTemplate_section_id)
                    .collect(Collectors.toList());

            if (!templateSectionIdList.isEmpty()) {
                TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                List<Template_Section_Item> sectionItemListTemp = templateSectionItemDbManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSectionIdList, true);

                // The item list is iterated without a null check, so the manager must return a
                // list.
                for (Template_Section_Item sectionItem : sectionItemListTemp) {
                    // equals is called on the item type id, so that id must not be null here.
                    if (sectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                        SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
                        List<Section_Item_Status> sectionItemStatusListTemp = sectionItemStatusDbManager.getSectionItemStatusAndIsRequiredComment(sectionItem.getTemplate_section_item_id());
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> itemCommentListTemp = itemCommentDbManager.getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(sectionItem.getTemplate_section_item_id()));

                        // An inspection item qualifies if it has a status that requires a comment,
                        // or if the preference is 1 and it has at least one comment. For example,
                        // with the preference at 0, no required-comment status and two comments,
                        // the item is left out.
                        if ((sectionItemStatusListTemp != null && !sectionItemStatusListTemp.isEmpty()) ||
                                (IsShowAlwaysComment == 1 && itemCommentListTemp != null && !itemCommentListTemp.isEmpty())) {
                            templateSectionItemIdList.add(sectionItem.getTemplate_section_item_id());
                        }
                    } else {
                        // Items that are not inspection items are always included.
                        templateSectionItemIdList.add(sectionItem.getTemplate_section_item_id());
                    }
                }
            }
        }

        //******** all from section that will be show in report */
        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
        // isEmpty is used directly, so this query also has to return a list and not null.
        List<Item_Comment> reportSectionItemCommentList = itemCommentDbManager.getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, templateSectionItemIdList);

        if (!reportSectionItemCommentList.isEmpty()) {
            for (Item_Comment reportItemComment : reportSectionItemCommentList) {

                InspectionTemplateViewModel reportItemCommentTemplateViewModel = new InspectionTemplateViewModel();
                if (reportItemComment != null) {
                    reportItemCommentTemplateViewModel.setInspectionTemplates(inspectionTemplates);
                    reportItemCommentTemplateViewModel.setItem_comment(reportItemComment);

                    TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                    // For section comments the parent id is a template section item id. When that
                    // item or its section is not found, the media are still listed, just without
                    // item and section set.
                    Template_Section_Item templateSectionItem = templateSectionItemDbManager.getSectionItemBySectionItemId(reportItemComment.getParent_id());
                    if (templateSectionItem != null) {
                        reportItemCommentTemplateViewModel.setTemplateSectionItem(templateSectionItem);

                        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
                        Template_Section templateSection = templateSectionDbManager.getTemplateSectionInTemplateSectionId(templateSectionItem.getTemplate_section_id());
                        if (templateSection != null)
                            reportItemCommentTemplateViewModel.setTemplateSection(templateSection);
                    }

                    List<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(reportItemComment);

                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                            ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                            itemCommentMediaViewModel.setInspectionTemplateViewModel(reportItemCommentTemplateViewModel);
                            itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                            commentMediaViewModelList.add(itemCommentMediaViewModel);
                        }
                    }
                }
            }
        }
        return commentMediaViewModelList;
    }

    /**
     * Mutates the caller's object before saving it. If the object is null, or no stored row
     * matches it, it is passed on to the update unchanged.
     */
    @Override
    public void updateItemCommentMedia(final Item_Comment_Media itemCommentMedia, boolean isMediaEdited) {
        //get data by object
        if (itemCommentMedia != null) {
            Item_Comment_Media itemCommentMediaObject = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemCommentsMedia(itemCommentMedia);
            if (itemCommentMediaObject != null) {
                // If any one of the three ids is 0, all three are taken from the stored row,
                // including ids that were already nonzero.
                if (itemCommentMedia.getItem_comment_id() == 0 || itemCommentMedia.getItem_comment_media_id() == 0 || itemCommentMedia.getSection_media_id() == 0) {
                    itemCommentMedia.setItem_comment_id(itemCommentMediaObject.getItem_comment_id());
                    itemCommentMedia.setItem_comment_media_id(itemCommentMediaObject.getItem_comment_media_id());
                    itemCommentMedia.setSection_media_id(itemCommentMediaObject.getSection_media_id());
                }

                // When the media file itself was not edited, the stored URLs and upload_required
                // flag are kept, so saving other fields does not overwrite them with the caller's
                // values.
                if (!isMediaEdited) {
                    itemCommentMedia.setMedia_url(itemCommentMediaObject.getMedia_url());
                    itemCommentMedia.setMedia_thumbnail_url(itemCommentMediaObject.getMedia_thumbnail_url());
                    itemCommentMedia.setUpload_required(itemCommentMediaObject.getUpload_required());
                }
            }
        }

        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
        itemCommentMediaDbManager.updateItemCommentMedia(itemCommentMedia);
    }

    @Override
    public List<Inspection_Templates> getModifiedInspectionTemplates() {
        InspectionTemplatesDbManager mInspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        return mInspectionTemplatesDbManager.getModifiedInspectionTemplates();
    }

    @Override
    public void updateInspectionTemplate(Inspection_Templates inspectionTemplatesModel) {
        // The record is written first, then the Inspection_Templates entry in the entity list is
        // marked as updated.
        insertOrUpdateOrDeleteSingleRecord(inspectionTemplatesModel, EnumConstant.dbOperation.update);
        new EntityListDbManager(mInstance).updateEntity(EnumConstant.entityPriorityEnum.Inspection_Templates);
    }

    @Override
    public void updateSyncedInspectionTemplate(List<InspectionTemplatesModel> inspectionTemplatesModelList) {
        InspectionTemplatesDbManager mInspectionTemplatesDbManager = new InspectionTemplatesDbManager(mInstance);
        mInspectionTemplatesDbManager.updateSyncedInspectionTemplate(inspectionTemplatesModelList);
    }

    @Override
    public void deleteSectionMedia(Section_Media sectionMedia) {
        // An id of 0 means the caller does not hold the row id, so the stored row is looked up
        // from the object's other fields. If none is found, the original object is passed on as
        // is.
        if (sectionMedia != null && sectionMedia.getSection_media_id() == 0) {
            Section_Media sectionMediaData = new SectionMediaDbManager(mInstance).getSectionMediaBySectionMedia(sectionMedia);
            if (sectionMediaData != null)
                sectionMedia = sectionMediaData;
        }
        SectionMediaDbManager mSectionMediaDbManager = new SectionMediaDbManager(mInstance);
        mSectionMediaDbManager.manageDeleteSectionMediaOffline(sectionMedia);
    }

    @Override
    public synchronized void updateItemCommentMedia(List<Item_Comment_Media> itemCommentMediaList) {
        ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
        itemCommentMediaDbManager.updateItemCommentMedia(itemCommentMediaList);
    }

    //********************************** Reports ************************************
    @Override
    public synchronized List<ReportQuestionViewModel> getInspectionTemplateQuestions(long inspectionTemplateId) {
        List<ReportQuestionViewModel> reportQuestionViewModelList = new ArrayList<>();
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);

        List<Template_Questions> templateQuestionsList = templateQuestionDbManager.getTemplateQuestionsByTemplateIdList(Collections.singletonList(inspectionTemplateId), false);
        if (templateQuestionsList != null && !templateQuestionsList.isEmpty()) {
            for (Template_Questions templateQuestions : templateQuestionsList) {
                TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
                List<Template_Question_Options> templateQuestionOptionsList = templateQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(Collections.singletonList(templateQuestions.getTemplate_questions_id()));
                // Maps the stored format id to the enum. Any id that matches none of dropdown,
                // radioButton, checkbox or TextField, unknown ids included, becomes NumberField.
                long questionSelectionFormatId = templateQuestions.getQuestion_selection_format_id();
                ReportQuestionViewModel reportQuestionViewModel = new ReportQuestionViewModel(templateQuestions,
                        templateQuestionOptionsList,
                        questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.dropdown.getId() ? EnumConstant.QuestionFormattedIdEnum.dropdown :
                                questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.radioButton.getId() ? EnumConstant.QuestionFormattedIdEnum.radioButton :
                                        questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.checkbox.getId() ? EnumConstant.QuestionFormattedIdEnum.checkbox :
                                                questionSelectionFormatId == EnumConstant.QuestionFormattedIdEnum.TextField.getId() ? EnumConstant.QuestionFormattedIdEnum.TextField :
                                                        EnumConstant.QuestionFormattedIdEnum.NumberField, false, false);
                reportQuestionViewModelList.add(reportQuestionViewModel);
            }
        }
        return reportQuestionViewModelList;
    }

    //********************************** Expenses ************************************
    @Override
    public synchronized List<ExpensesMediaViewModel> getInspectorExpenseMedia(long startTime, long endTime, long userCompanyId, long userId, boolean isAllExpense) {
        List<ExpensesMediaViewModel> expensesMediaViewModelList = new ArrayList<>();
        List<Inspector_Expense> inspectorExpenseList = new ArrayList<>();
        if (isAllExpense) {
            InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
            inspectorExpenseList = inspectorExpensesDbManager.getAllInspectorExpense(userCompanyId, userId);
        } else {
            InspectorExpensesDbManager inspectorExpensesDbManager = new InspectorExpensesDbManager(mInstance);
            inspectorExpenseList = inspectorExpensesDbManager.getInspectorExpenseByDate(startTime, endTime, userCompanyId, userId);
        }

        if (inspectorExpenseList != null && !inspectorExpenseList.isEmpty()) {
            for (Inspector_Expense inspectorExpense : inspectorExpenseList) {
                InspectorExpensesMediaDbManager inspectorExpensesMediaDbManager = new InspectorExpensesMediaDbManager(mInstance);
                // Media are fetched one query per expense, keyed by the expense id.
                ArrayList<Inspector_Expenses_Media> inspectorExpensesMediaList = inspectorExpensesMediaDbManager.getInspectorExpenseMedia(inspectorExpense.getExpense_id());
                ExpensesMediaViewModel mExpense = new ExpensesMediaViewModel(inspectorExpense, inspectorExpensesMediaList);
                expensesMediaViewModelList.add(mExpense);
            }
        }
        return expensesMediaViewModelList;
    }

    @Override
    public synchronized List<Template_Question_Options> getInspectionQuestionOptionByQuestionId(Long questionId) {
        TemplateQuestionOptionDbManager mTemplateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        return mTemplateQuestionOptionDbManager.getInspectionQuestionOptionByQuestionId(Collections.singletonList(questionId));
    }

    @Override
    public List<Brand> getModifiedBrand() {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        return mBrandDbManager.getModifiedBrand();
    }

    @Override
    public void updateSyncedBrand(List<Brand> brandList) {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        mBrandDbManager.updateSyncedBrand(brandList);
    }

    @Override
    public Brand getBrandBySectionItemAppliance(Section_Item_Appliances sectionItemAppliances) {
        BrandDbManager mBrandDbManager = new BrandDbManager(mInstance);
        return mBrandDbManager.getBrandBySectionItemAppliance(sectionItemAppliances);
    }

    @Override
    public void updateSyncedInspectionProperty(List<Inspection_Property> inspectionPropertyList) {
        InspectionPropertyDbManager mInspectionPropertyDbManager = new InspectionPropertyDbManager(mInstance);
        mInspectionPropertyDbManager.updateSyncedInspectionProperty(inspectionPropertyList);
    }

    @Override
    public void updateReportQuestion(ReportQuestionViewModel reportQuestionViewModel) {
        // A null view model is ignored without writing anything. The same rule applies to the
        // option update below.
        if (reportQuestionViewModel != null) {
            TemplateQuestionDbManager tempQuestionDbManager = new TemplateQuestionDbManager(mInstance);
            tempQuestionDbManager.updateTemplateQuestion(reportQuestionViewModel.getTemplateQuestion());
        }
    }

    @Override
    public void updateReportQuestionOption(ReportQuestionViewModel reportQuestionViewModel) {
        if (reportQuestionViewModel != null) {
            TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
            templateQuestionOptionDbManager.updateTemplateQuestionOption(reportQuestionViewModel.getTemplateQuestionOptions());
        }
    }

    @Override
    public void updateSyncedTemplateQuestions(List<TemplateQuestionsModel> templateQuestionsModelList) {
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
        templateQuestionDbManager.updateSyncedTemplateQuestion(templateQuestionsModelList);
    }

    @Override
    public void updateSyncedTemplateQuestionOptions(List<TemplateQuestionOptionsModel> templateQuestionOptionsModelList) {
        TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        templateQuestionOptionDbManager.updateSyncedTemplateQuestionOption(templateQuestionOptionsModelList);
    }

    @Override
    public List<Template_Questions> getModifiedTemplateQuestions() {
        TemplateQuestionDbManager templateQuestionDbManager = new TemplateQuestionDbManager(mInstance);
        return templateQuestionDbManager.getModifiedTemplateQuestions();
    }

    @Override
    public List<Template_Question_Options> getModifiedTemplateQuestionOptions() {
        TemplateQuestionOptionDbManager templateQuestionOptionDbManager = new TemplateQuestionOptionDbManager(mInstance);
        return templateQuestionOptionDbManager.getModifiedTemplateQuestionOptions();
    }
}
