package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Every DbManager here is built with mInstance, so it must be set before any of these methods run.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    @Override
    public void updateMaterialCategoryOffline(Material_Categories materialCategories) {
        // A null category does nothing.
        if (materialCategories != null) {
            if (materialCategories.getMaterial_category_id() == 0) {
                // An id of 0 is resolved from the stored row matching this category, so the update
                // targets that row. If no match is found, the id stays 0 and the update still
                // runs.
                Material_Categories categories = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategories(materialCategories);
                if (categories != null) {
                    materialCategories.setMaterial_category_id(categories.getMaterial_category_id());
                }
            }
            new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategories);
        }
    }

    @Override
    public ItemCommentViewModel getItemCommentByItemComment(Item_Comment itemComment, ArrayList<Template_Summary> templateSummaryList, boolean isFromInspectionItem) {
        ItemCommentDbManager dbManager = new ItemCommentDbManager(mInstance);
        return dbManager.getItemCommentDetails(itemComment, templateSummaryList, isFromInspectionItem);
    }

    /***
     * Return the Item comment ,based on its summary.
     *
     * @param passedTemplateSummary
     * @param selectedInspectionTemplate
     * @return List<SummaryDetailViewModel> list of item comment and different accessories like parent section ,item etc
     */

    @Override
    public List<SummaryDetailViewModel> getSummaryDetail(Template_Summary passedTemplateSummary, Inspection_Templates selectedInspectionTemplate, boolean isAllTemplateSummary) {
        boolean isAddCommentData;
        Template_Summary selectedTemplateSummary = passedTemplateSummary;
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        // An id of 0 is resolved from the matching stored summary. The passed object itself gets
        // the id, so the caller sees the change. A matching stored row must exist, because its id
        // is read without a null check.
        if (selectedTemplateSummary != null && selectedTemplateSummary.getTemplate_summary_id() == 0) {
            Template_Summary storedTemplateSummary = new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(selectedTemplateSummary);
            selectedTemplateSummary.setTemplate_summary_id(storedTemplateSummary.getTemplate_summary_id());
        }
        List<SummaryDetailViewModel> summaryDetailViewModelArrayList = new ArrayList<>();
        List<Item_Comment_Summary> itemCommentSummaryArrayList = new ArrayList<>();
        /*Template Summarys*/
        ArrayList<Template_Summary> templateSummaryArrayList = getTemplateSummaries(selectedInspectionTemplate.getInspection_template_id());
        /*All Item Comment Summarys*/
        if (isAllTemplateSummary) {
            // In all-summaries mode the rows of every summary of the template are merged, so one
            // comment linked to several summaries arrives several times. The filter below reduces
            // it to one entry.
            if (templateSummaryArrayList != null && !templateSummaryArrayList.isEmpty()) {
                for (Template_Summary templateSummary : templateSummaryArrayList) {
                    List<Item_Comment_Summary> itemCommentSummaries = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByTemplateSummary(templateSummary);
                    if (itemCommentSummaries != null && !itemCommentSummaries.isEmpty()) {
                        itemCommentSummaryArrayList.addAll(itemCommentSummaries);
                    }
                }
            }
        } else {
            /*Single Template Summary*/
            itemCommentSummaryArrayList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByTemplateSummary(selectedTemplateSummary);
        }
        /*Filter Unique Data*/
        List<Item_Comment_Summary> filteredCommentSummary = new ArrayList<>();
        // The dedup keys on item_comment_id when it is non-zero and on item_comment_app_id when it
        // is 0, keeping the first row seen. For rows A(id 5), B(id 5), C(id 0, app "x"), D(id 0,
        // app "x") only A and C are kept. A row with id 7 whose app id matches C is still kept,
        // because non-zero ids are compared only by id.
        if (itemCommentSummaryArrayList != null && !itemCommentSummaryArrayList.isEmpty()) {
            for (Item_Comment_Summary itemCommentSummary : itemCommentSummaryArrayList) {
                isAddCommentData = false;
                if (itemCommentSummary.getItem_comment_id() == 0) {
                    for (Item_Comment_Summary filter : filteredCommentSummary){
                        // A row with id 0 must have a non-null item_comment_app_id, because equals
                        // is called on it.
                        if (itemCommentSummary.getItem_comment_app_id().equals(filter.getItem_comment_app_id())) {
                            isAddCommentData = true;
                            break;
                        }
                    }
                } else {
                    for (Item_Comment_Summary filter : filteredCommentSummary){
                        if (itemCommentSummary.getItem_comment_id().equals(filter.getItem_comment_id())) {
                            isAddCommentData = true;
                            break;
                        }
                    }
                }
                if (isAddCommentData) {} else {
                    filteredCommentSummary.add(itemCommentSummary);
                }
            }
        }
        /*Template Priorityies*/
        ArrayList<Template_Priority> templatePriorityArrayList = getTemplatePriorities(selectedInspectionTemplate.getInspection_template_id());
        /*Template Recommandations*/
        ArrayList<Template_Recommendation> templateRecommendationArrayList = getTemplateRecommendations(selectedInspectionTemplate.getInspection_template_id());
        // The flag is true when the preference is 0, its default. Hidden comments are filtered out
        // unless "show hidden comments in edit report" is turned on.
        boolean isForFilterItemComment = (SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
        for (Item_Comment_Summary itemCommentSummary : filteredCommentSummary) {
            SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
            ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
            // A null result means the comment was filtered out or not found, and the row is
            // skipped.
            Item_Comment itemComment = new ItemCommentDbManager(mInstance).getItemCommentByItemCommentSummary(itemCommentSummary,isForFilterItemComment);
            if (itemComment != null) {
                /*Template Summary and Template Recommendation lists*/
                itemCommentViewModel.setTemplateSummaryList(templateSummaryArrayList);
                itemCommentViewModel.setTemplateRecommendationList(templateRecommendationArrayList);

                List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                // The checked list starts as a separate copy of the full list, so every linked
                // summary starts checked and changing one list does not change the other. If the
                // lookup returns null, the full list is set as null while the checked list is
                // empty.
                List<Item_Comment_Summary> checkedItemCommentSummaries = new ArrayList<>();
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                    checkedItemCommentSummaries.addAll(itemCommentSummaryList);
                }
                itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                itemCommentViewModel.setCheckedSummaryList(checkedItemCommentSummaries);
                /*Set Item Comment Recommendation List For Item Comment */
                List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                // Same pattern as the summaries: every linked recommendation starts checked, in a
                // list separate from the full one.
                List<Item_Comment_Recommendation> checkedItemCommentRecommendation = new ArrayList<>();
                if (itemCommentRecommendationsList != null && !itemCommentRecommendationsList.isEmpty()) {
                    checkedItemCommentRecommendation.addAll(itemCommentRecommendationsList);
                }
                itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationsList);
                itemCommentViewModel.setCheckedRecommendationList(checkedItemCommentRecommendation);

                // Each view model is built for a regular item comment from the template-wide lists
                // fetched once above.
                itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, templateSummaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, templatePriorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, templateRecommendationArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                itemCommentViewModel.setItem_comment(itemComment);
                // The media list is only set when it has entries. Otherwise the view model keeps
                // whatever default it has.
                ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                }

                /*Template Section Item*/
                Template_Section_Item parentItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                if (parentItem != null) {
                    summaryDetailViewModel.setTemplateSectionItem(parentItem);
                    /*Template Section*/
                    Template_Section parentSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(selectedInspectionTemplate, parentItem.getTemplate_section_id());
                    if (parentSection != null) {
                        boolean isAddSummaryData = true;
                        // Limitation and ImportantInformation items are always included, whatever
                        // their statuses or the show-always setting.
                        if (parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            //Don't check any validations.
                        } else {
                            // Other item types are shown when a status requiring a comment exists.
                            // Without one, they are shown only if IsShowAlwaysItemComment is 1,
                            // which is also its default.
                            List<Section_Item_Status> sectionItemStatuses = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(parentItem.getTemplate_section_item_id());
                            if (!(sectionItemStatuses != null && !sectionItemStatuses.isEmpty())) {
                                //If status we will not found and we have show always comment setting enable then show comment data other wise do not show.
                                if (isShowAlwaysItemComment == 1) {
                                } else {
                                    isAddSummaryData = false;
                                }
                            }
                        }

                        // The section and view model are only attached when the row is included.
                        // Otherwise the whole summaryDetailViewModel is discarded.
                        if (isAddSummaryData) {
                            summaryDetailViewModel.setTemplateSection(parentSection);
                            summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                            summaryDetailViewModelArrayList.add(summaryDetailViewModel);
                        }
                    }
                }
            }
        }
        // The result is never null. An empty list means nothing matched or every comment was
        // filtered out.
        return summaryDetailViewModelArrayList;
    }

    /***
     * Return the Item comment ,based on its priority.
     *
     * @param passedTemplatePriority
     * @param selectedInspectionTemplate
     * @return List<SummaryDetailViewModel> list of item comment and different accessories like parent section ,item etc
     */

    @Override
    public List<SummaryDetailViewModel> getSummaryDetailByPriority(Template_Priority passedTemplatePriority, Inspection_Templates selectedInspectionTemplate, boolean isAllTemplatePriority) {
        int isShowAlwaysItemComment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        Template_Priority selectedTemplatePriority = passedTemplatePriority;
        // Same resolution as for summaries: the caller's priority object gets the stored id, and a
        // stored match must exist.
        if (selectedTemplatePriority != null && selectedTemplatePriority.getTemplate_priority_id() == 0) {
            Template_Priority storedTemplatePriority = new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplatePriority(selectedTemplatePriority);
            selectedTemplatePriority.setTemplate_priority_id(storedTemplatePriority.getTemplate_priority_id());
        }
        List<SummaryDetailViewModel> summaryDetailViewModelArrayList = new ArrayList<>();
        // Items are gathered from every section of the template and passed to the per-item
        // priority queries below.
        List<Template_Section> templateSectionArrayList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(selectedInspectionTemplate);
        List<Template_Section_Item> sectionItemArrayList = new ArrayList<>();
        if (templateSectionArrayList != null && !templateSectionArrayList.isEmpty()) {
            for (Template_Section section : templateSectionArrayList) {
                List<Template_Section_Item> sectionItems = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(section.getTemplate_section_id(),false);
                if (sectionItems != null && !sectionItems.isEmpty()) {
                    sectionItemArrayList.addAll(sectionItems);
                }
            }
        }
        List<Item_Comment> commentArrayList = new ArrayList<>();
        /*Template Priorityies*/
        ArrayList<Template_Priority> templatePriorityArrayList = getTemplatePriorities(selectedInspectionTemplate.getInspection_template_id());
        // One query runs for each priority and item pair. For example, 4 priorities and 50 items
        // give 200 queries. Unlike getSummaryDetail, no duplicate filter runs on the collected
        // comments.
        if (isAllTemplatePriority) {
            if (templatePriorityArrayList != null && !templatePriorityArrayList.isEmpty()) {
                for (Template_Priority priority : templatePriorityArrayList) {
                    for (Template_Section_Item sectionItem : sectionItemArrayList) {
                        // Here the flag depends on the item type as well as on the preference,
                        // unlike getSummaryDetail where it depends on the preference alone.
                        boolean isForFilterItemComment = ((sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                                || sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                                && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
                        List<Item_Comment> list = new ItemCommentDbManager(mInstance).getItemCommentByTemplatePriority(priority, Collections.singletonList(sectionItem.getTemplate_section_item_id()), isForFilterItemComment);
                        if (list != null && !list.isEmpty()) {
                            commentArrayList.addAll(list);
                        }
                    }
                }
            }
        } else {
            for (Template_Section_Item sectionItem : sectionItemArrayList) {
                boolean isForFilterItemComment = ((sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()
                        || sectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())
                        && SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0);
                List<Item_Comment> list = new ItemCommentDbManager(mInstance).getItemCommentByTemplatePriority(selectedTemplatePriority, Collections.singletonList(sectionItem.getTemplate_section_item_id()), isForFilterItemComment);
                if (list != null && !list.isEmpty()) {
                    commentArrayList.addAll(list);
                }
            }
        }

        if (!commentArrayList.isEmpty()) {
            for (Item_Comment itemComment : commentArrayList) {
                SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
                ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();
                if (itemComment != null) {
                    itemCommentViewModel.setItem_comment(itemComment);
                    /*Template Summarys*/
                    ArrayList<Template_Summary> templateSummaryArrayList = getTemplateSummaries(selectedInspectionTemplate.getInspection_template_id());
                    /*Template Recommandations*/
                    ArrayList<Template_Recommendation> templateRecommendationArrayList = getTemplateRecommendations(selectedInspectionTemplate.getInspection_template_id());
                    /*Template Summary and Template Recommendation lists*/
                    itemCommentViewModel.setTemplateSummaryList(templateSummaryArrayList);
                    itemCommentViewModel.setTemplateRecommendationList(templateRecommendationArrayList);

                    List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                    // Every linked summary starts checked, in a copy separate from the full list.
                    List<Item_Comment_Summary> checkedItemCommentSummaries = new ArrayList<>();
                    if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                        checkedItemCommentSummaries.addAll(itemCommentSummaryList);
                    }
                    itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                    itemCommentViewModel.setCheckedSummaryList(checkedItemCommentSummaries);
                    /*Set Item Comment Recommendation List For Item Comment */
                    List<Item_Comment_Recommendation> itemCommentRecommendationsList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                    // Every linked recommendation starts checked, in a copy separate from the full
                    // list.
                    List<Item_Comment_Recommendation> checkedItemCommentRecommendation = new ArrayList<>();
                    if (itemCommentRecommendationsList != null && !itemCommentRecommendationsList.isEmpty()) {
                        checkedItemCommentRecommendation.addAll(itemCommentRecommendationsList);
                    }
                    itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendationsList);
                    itemCommentViewModel.setCheckedRecommendationList(checkedItemCommentRecommendation);

                    itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null, itemComment, templateSummaryArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false, null, itemComment, templatePriorityArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0, false, null, itemComment, templateRecommendationArrayList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));

                    /*Item Comment Media*/
                    ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                    // Set only when there is media, as in getSummaryDetail.
                    if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                        itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                    }

                    /*Template Section Item*/
                    Template_Section_Item parentItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                    if (parentItem != null) {
                        summaryDetailViewModel.setTemplateSectionItem(parentItem);

                        /*Template Section*/
                        Template_Section parentSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(selectedInspectionTemplate, parentItem.getTemplate_section_id());
                        if (parentSection != null) {
                            boolean isAddSummaryData = true;
                            // Same inclusion rule as in getSummaryDetail: these two item types
                            // always pass, and the others need a required-comment status or
                            // IsShowAlwaysItemComment set to 1.
                            if (parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || parentItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                                //Don't check any validations.
                            } else {
                                List<Section_Item_Status> sectionItemStatuses = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(parentItem.getTemplate_section_item_id());
                                if (!(sectionItemStatuses != null && !sectionItemStatuses.isEmpty())) {
                                    //If status we will not found and we have show always comment setting enable then show comment data other wise do not show.
                                    if (isShowAlwaysItemComment == 1) {
                                    } else {
                                        isAddSummaryData = false;
                                    }
                                }
                            }

                            if (isAddSummaryData) {
                                summaryDetailViewModel.setTemplateSection(parentSection);
                                summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                                summaryDetailViewModelArrayList.add(summaryDetailViewModel);
                            }
                        }
                    }
                }
            }
        }
        // The result is never null. It is empty when no comment matched or all were dropped.
        return summaryDetailViewModelArrayList;
    }

}
