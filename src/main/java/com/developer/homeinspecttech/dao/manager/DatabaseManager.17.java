package com.developer.homeinspecttech.dao.manager;
import android.util.Pair;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialInfoLinksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Each query builds a new DbManager on the shared instance. The review methods read only and
 * assemble view models from those queries.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    // Reports a section item as unanswered if any one of its comments is blank or incomplete
    // for whichever sub-fields have been enabled in the template's settings
    private boolean isSectionInspectionItemCommentUnanswered(Template_Section_Item item, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        // Only comments that are not deleted and are attached under the section option to this one
        // item are checked.
        List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdsAndNotDeleted(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(item.getTemplate_section_item_id()));
        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            for (Item_Comment itemComment : itemCommentList) {
                // Check for unanswered description within room by room flow
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && (itemComment.getComment_text() == null || itemComment.getComment_text().isEmpty()) && isCommentDescriptionUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // Check for unanswered global replacement text within room by room flow
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && isCommentGlobalReplacementTextUnanswered(itemComment) && isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // A priority is treated as chosen when either the server id or the app id is
                // nonzero. Only both being 0 makes it missing.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered()) && itemComment.getTemplate_priority_id() == 0 && itemComment.getTemplate_priority_app_id() == 0 && !isPriorityCompletedInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // The media is loaded once and shared by the missing-media check and the
                // missing-label check below. It can be null, and both checks allow for that.
                List<Item_Comment_Media> itemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered()) && isIncludedMediaForDefectInUnanswered(item, templateSection, inspectionTemplate) && (itemCommentMediaList == null || itemCommentMediaList.isEmpty()) && isCommentMediaUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // This check has no room-by-room flow gate. Any single media whose label is null
                // or empty marks the item unanswered, even if every other media is labelled.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered()) && itemCommentMediaList != null) {
                    if (StreamSupport.stream(itemCommentMediaList).filter(mediaLabel -> mediaLabel.getLabel() == null || mediaLabel.getLabel().isEmpty()).findFirst().isPresent()) {
                        return true;
                    }
                }
                // A re-inspection copy (nonzero main comment id) whose status is still 0 is always
                // unanswered. No template flag switches this off.
                if (itemComment.getReinspect_main_comment_id() != 0 && (itemComment.getReinspect_comment_status() == 0)) {
                    return true;
                }
                // Deleted summaries are excluded here, so a comment whose only summaries are
                // deleted is treated as having none.
                List<Item_Comment_Summary> itemCommentSummariesList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(itemComment);
                if ((itemCommentSummariesList == null || itemCommentSummariesList.isEmpty()) && isSummaryUnanswered(inspectionTemplate, itemComment) && isCommentSummaryUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                    return true;
                }
                // This applies only when summaries exist and both the priority-summary link and
                // the exclusion flag are on. The linked-summary helper then has the final say.
                if ((itemCommentSummariesList != null && !itemCommentSummariesList.isEmpty()) &&
                        inspectionTemplate != null &&
                        DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()) &&
                        DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable()) &&
                        checkWithoutLinkedSummarySelectedOrNot(itemComment, itemCommentSummariesList)) {
                    return true;
                }
                // Recommendations are queried only when the template includes them at all. When it
                // doesn't, no database read is made for them.
                if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                    List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(itemComment);
                    if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered()) && ValidationUtil.isNullOrEmpty(itemCommentRecommendationsList) && isCommentRecommendationUnansweredInRoomByRoomFlow(itemComment, inspectionTemplate)) {
                        return true;
                    }
                }
            }
        }

        // Returns false when no comments exist, or when every comment passes every enabled check.
        // The first failing check on any comment returns true at once.
        return false;
    }

    @Override
    public Pair<List<Template_Section>, List<SectionItemViewModel>> getReviewSectionMaterialsList(Inspection_Templates inspectionTemplate, Template_Section template_section, boolean isFromBookmarkMaterial) {
        List<SectionItemViewModel> viewModels = new ArrayList<>();
        List<Template_Section> templateSectionList = new ArrayList<>();
        // A given section is reviewed on its own. Otherwise all automatically added sections of
        // the template are scanned.
        if (template_section != null) {
            templateSectionList.add(template_section);
        } else {
            templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
        }

        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            // An explicit iterator is used so that sections with no unanswered material categories
            // can be removed in place. The returned section list then holds only sections that
            // added rows.
            for (Iterator<Template_Section> iterator = templateSectionList.iterator(); iterator.hasNext(); ) {
                Template_Section templateSection = iterator.next();
                List<Material_Categories> materialCategories = new MaterialCategoriesDbManager(mInstance).getUnansweredMaterialCategoriesByTemplateSectionId(templateSection.getTemplate_section_id(), true, isFromBookmarkMaterial);
                if (materialCategories != null && !materialCategories.isEmpty()) {
                    for (Material_Categories materialCategory : materialCategories) {
                        List<Material_Options> materialOptions = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(materialCategory);
                        List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                        for (Material_Options material_option : materialOptions) {
                            MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                            materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance).getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(materialCategory.getMaterial_category_id()), Collections.singletonList(material_option.getMaterial_option_id())));
                            materialOptionsViewModel.setMaterialOptions(material_option);
                            materialOptionsViewModelList.add(materialOptionsViewModel);
                        }
                        List<Material_Categories_Media> materialCategoriesMediaList = new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(materialCategory);
                        // The row position is the count of rows built so far across all sections,
                        // so rows are numbered 0, 1, 2… without restarting per section.
                        SectionItemMaterialsViewModel itemMaterialsViewModel = new SectionItemMaterialsViewModel(viewModels.size(), true, SectionItemViewModel.cellType.materialsList, materialCategory, materialOptionsViewModelList, materialCategoriesMediaList);
                        viewModels.add(itemMaterialsViewModel);
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        // The first value holds the kept sections. The second holds all material rows flattened in
        // section order.
        return new Pair<>(templateSectionList, viewModels);
    }

    @Override
    public List<SummaryDetailViewModel> getReviewSectionCommentList(Inspection_Templates inspectionTemplate, boolean isFromBookmarkComment, boolean isFromReviewNotes, boolean isFromFinalReview) {
        // When the preference is unset, the default of 1 means comments of inspection items are
        // always shown.
        boolean isShowItemAllItemComments = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1) == 1;
        List<SummaryDetailViewModel> resultList = new ArrayList<>();
        List<Item_Comment> itemCommentList = new ArrayList<>();
        // This is false only in final review with the preference set to 1. Every other review mode
        // always passes true to the section-item query.
        boolean isRemoveSectionStandardComments = !isFromFinalReview || SharedPreference.getInstance().getIntInPref("IsRemoveSectionStandardCommentFromFinalReview", 0) != 1;
        List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplate);
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section templateSection : templateSectionList) {
                List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSection.getTemplate_section_id(), isRemoveSectionStandardComments);
                if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                    for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                        // This is set true only for Limitation and ImportantInformation items
                        // while hidden comments are off (default 0). Other item types always query
                        // with false.
                        boolean isIncludedOnlyLimItem = false;
                        if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            isIncludedOnlyLimItem = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
                        }
                        // Review notes take precedence over bookmarks. When neither is requested,
                        // the comments marked for display in the edit report are used.
                        if (isFromReviewNotes) {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndReviewNotes(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), isIncludedOnlyLimItem);
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        } else if (isFromBookmarkComment) {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), isIncludedOnlyLimItem);
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        } else {
                            List<Item_Comment> itemCommentList1 = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), isIncludedOnlyLimItem, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (itemCommentList1 != null && !itemCommentList1.isEmpty()) {
                                itemCommentList.addAll(itemCommentList1);
                            }
                        }
                    }
                }
            }
        }

        // Priorities, summaries and recommendations are read once per template and shared by every
        // comment's view model, not re-read per comment.
        ArrayList<Template_Priority> priorityList = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Summary> summaryList = getTemplateSummaries(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Recommendation> recommendationList = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());
        if (!itemCommentList.isEmpty()) {
            for (Item_Comment itemComment : itemCommentList) {
                SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
                ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
                // Null entries are skipped and produce no row.
                if (itemComment != null) {
                    itemCommentViewModel.setItem_comment(itemComment);
                    itemCommentViewModel.setTemplateSummaryList(summaryList);
                    List<Item_Comment_Summary> itemCommentSummaries = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                    // The checked list is a separate list object that starts with the same
                    // entries. The grouped list itself may be null and is stored as it is.
                    List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
                    if (itemCommentSummaries != null && !itemCommentSummaries.isEmpty()) {
                        checkedSummaryList.addAll(itemCommentSummaries);
                    }
                    itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaries);
                    itemCommentViewModel.setCheckedSummaryList(checkedSummaryList);
                    itemCommentViewModel.setTemplateRecommendationList(recommendationList);
                    List<Item_Comment_Recommendation> itemCommentRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                    List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();
                    if (itemCommentRecommendationList != null && !itemCommentRecommendationList.isEmpty()) {
                        checkedRecommendationList.addAll(itemCommentRecommendationList);
                    }
                    itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationList);
                    itemCommentViewModel.setCheckedRecommendationList(checkedRecommendationList);
                    itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, summaryList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, priorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, recommendationList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                    ArrayList<Item_Comment_Media> itemCommentMediaList = getItemCommentMediaByItemComment(itemComment);
                    // Media is set only when some exists. With none, the view model keeps whatever
                    // default it has.
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaList);
                    }
                    // The comments were fetched with the section option id and item ids as
                    // parents, so the parent id is a section item id. A comment whose item is not
                    // found here is dropped.
                    Template_Section_Item templateSectionItem = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                    if (templateSectionItem != null) {
                        summaryDetailViewModel.setTemplateSectionItem(templateSectionItem);
                        Template_Section templateSectionItemWithTemplateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(inspectionTemplate, templateSectionItem.getTemplate_section_id());
                        if (templateSectionItemWithTemplateSection != null) {
                            boolean isToAdd = true;
                            // Inspection items are shown only when they have a status requiring a
                            // comment, or when the show-all preference is on. Other item types are
                            // always added.
                            if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId())) {
                                List<Section_Item_Status> sectionItemStatusList = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(templateSectionItem.getTemplate_section_item_id());
                                isToAdd = (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) || isShowItemAllItemComments;
                            }
                            if (isToAdd) {
                                summaryDetailViewModel.setTemplateSection(templateSectionItemWithTemplateSection);
                                summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                                // Result order follows section order, then item order, then the
                                // per-item query order.
                                resultList.add(summaryDetailViewModel);
                            }
                        }
                    }
                }
            }
        }
        return resultList;
    }

    @Override
    public boolean saveDuplicateTemplateSection(SectionsModel sectionsModel, List<SectionsModel> sectionsModels) {
        try {
            TemplateSectionDbManager sectionDbManager = new TemplateSectionDbManager(mInstance);
            // The duplicated section must be written before the sort order is recalculated over
            // the full list that contains it.
            sectionDbManager.bulkInsertOrUpdateTemplateSection(Collections.singletonList(sectionsModel), Collections.singletonList(sectionsModel.inspection_template_id), false);
            new TemplateSectionDbManager(mInstance).updateSortOrderOfTemplateSection(sectionsModels);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<SectionItemViewModel> getOtherSectionItemDetailsByOptionIdAndParentId(Template_Section_Item sectionItem, long optionId, long parentId, long inspectionTemplateId, int is_require_recommendation, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum) {
        // This delegates entirely to the comment manager with the same arguments.
        return new ItemCommentDbManager(mInstance).getOtherSectionItemCommentsData(sectionItem,optionId,parentId,inspectionTemplateId,is_require_recommendation,sectionItemOptionIdEnum);
    }
}
