package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Options;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialInfoLinksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.OptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;


    /**
     * Returns true, meaning the comment counts, unless the template is room-by-room and none of
     * the comments sharing this comment's original id in the template has media. An empty or null
     * comment list also returns true.
     */
    @Override
    public boolean isCommentMediaUnansweredInRoomByRoomFlow(Item_Comment itemComment, Inspection_Templates inspectionTemplate) {
        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(itemComment, itemComment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                // The loop stops at the first comment that has media. One is enough for the
                // comment to count.
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Media> itemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(ic);
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }

            }
        }
        return countForReport;
    }

    /**
     * This has the same rule as the media check, but it looks for summaries and skips deleted
     * ones. Here isMediaExistsByComment records whether any summary exists.
     */
    @Override
    public boolean isCommentSummaryUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {
        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Summary> itemCommentsSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentExcludeDeleted(ic);
                    if (itemCommentsSummaryList != null && !itemCommentsSummaryList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }
            }
        }
        return countForReport;
    }

    /**
     * This has the same rule again, for recommendations. Deleted ones are not filtered in this
     * lookup.
     */
    @Override
    public boolean isCommentRecommendationUnansweredInRoomByRoomFlow(Item_Comment comment, Inspection_Templates inspectionTemplate) {

        boolean countForReport = true;
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOriginalIdAndInspectionTemplateId(comment, comment.getOriginal_id(), inspectionTemplate.getInspection_template_id());
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                boolean isMediaExistsByComment = false;
                for (Item_Comment ic : itemCommentList) {
                    List<Item_Comment_Recommendation> itemCommentsRecommendationList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationByItemComment(ic);
                    if (itemCommentsRecommendationList != null && !itemCommentsRecommendationList.isEmpty()) {
                        isMediaExistsByComment = true;
                        break;
                    }
                }

                if (!isMediaExistsByComment) {
                    countForReport = false;
                }
            }
        }
        return countForReport;
    }

    /**
     * When the template includes media for defects in unanswered items, returns whether a defect type
     * status is selected for the given item; otherwise returns true.
     * @param templateSectionItem : the template section item to check
     * @param templateSection : Template Section Item belongs to templateSection
     * @param inspectionTemplate : the inspection template holding the configuration flag
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item templateSectionItem, Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        boolean isIncluded = true;
         if (DataTypeUtil.getInstance().intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered())) {

            // Only this item's id is checked, passed as a one-element list.
            isIncluded = new SectionItemStatusDbManager(mInstance).isDefectTypeStatusSelected(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection);

        }
        return isIncluded;
    }

    /**
     * Checks whether the section has inspection items and bookmarked material categories.
     * @param templateSectionId - primary key of template_section database table
     * @return true when both inspection items and bookmarked material categories exist
     */
    private boolean checkIsBookmarkMaterialAvailable(long  templateSectionId) {

        boolean result = false;
        // The bookmarked material query runs only when the section has inspection items. Both must
        // be present for true.
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(Long.valueOf(templateSectionId), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getBookmarkedMaterialCategoriesByTemplateSectionId(Long.valueOf(templateSectionId));
            if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                result = true;
            }
        }
        return result;

    }

    /**
     * Checks whether bookmarked comments exist for the automatically added items of the section.
     * @param templateSectionId - primary key of template_section database table
     * @return true when at least one bookmarked comment is found
     */
    private boolean checkIsBookmarkCommentAvailable(long  templateSectionId) {

        boolean result = false;
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSectionId, true);

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {

            // Only the ids of automatically added items are searched for bookmarked comments.
            List<Long> sectionItemIdList = StreamSupport.stream(templateSectionItemList)
                    .map(Template_Section_Item::getTemplate_section_item_id)
                    .collect(Collectors.toList());
            // The value is true when the preference is 0 or unset. It is passed to the comment
            // query as-is.
            boolean isHiddenTemplateSectionItemCommentsInEditReportConfiguration = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
            List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItemIdList, isHiddenTemplateSectionItemCommentsInEditReportConfiguration);
            if (itemCommentList != null && !itemCommentList.isEmpty()) {
                result = true;
            }
        }
        return result;

    }

    @Override
    public List<SectionItemPagerModel> getTemplateSectionsItemBySectionId(Inspection_Templates inspectionTemplate, Template_Section ts) {
        // These are the section's items, ordered ascending by item type id. The loop below relies
        // on this order.
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdOrderAscByItemTypeId(ts.getTemplate_section_id());
        List<Template_Section_Item> templateSectionItemListInspectionItems = new ArrayList<>();
        List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(ts.getTemplate_section_id()));
        List<Long> optionIdParentIdList = new ArrayList<>();
        // The inspection item option is fetched up front. It is reused for the material-only tab
        // in every branch.
        Options options = new OptionsDbManager(mInstance).getOptionByOptionId(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());

        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Each item adds its item type id, so the id list can hold duplicates. It is never
            // empty when the section has items. Items come ordered ascending by item type id.
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    templateSectionItemListInspectionItems.add(templateSectionItem);
                }
                optionIdParentIdList.add(templateSectionItem.getItem_type_id());
            }
        } else {
            List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();

            if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty() && inspectionTemplate != null) {
                if (!DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                    sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                }
            }

            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                    sectionItemPagerModelList.add(sectionItemPagerModel);
                }
            }

            return sectionItemPagerModelList;
        }

        if (!optionIdParentIdList.isEmpty()) {
            List<Options> optionsList = new OptionsDbManager(mInstance).getOptionByOptionIdList(optionIdParentIdList);
            if (optionsList != null && !optionsList.isEmpty()) {
                List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();
                boolean isFirstTime = false;
                // Each non-inspection item gets its own tab. All inspection items share one tab
                // holding the whole inspection item list, and only the first inspection item
                // creates it. Once isFirstTime is set, later inspection items leave the inner loop
                // at once. Only the first matching option is used, because each match ends the
                // inner loop.
                for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                    for (Options op : optionsList) {
                        if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId() && isFirstTime) {
                            break;
                        }
                        if (templateSectionItem.getItem_type_id() == op.getOption_id() && op.getOption_id() != EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                            int icon = -1;
                            // Non-inspection tabs get an icon only for Normal and Texas standard
                            // types, otherwise -1. The inspection item tab always gets one.
                            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && (inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/)) {
                                icon = DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(op.getOption_id());
                            }
                            SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, op, templateSectionItem, null, icon);
                            sectionItemPagerModelList.add(sectionItemPagerModel);
                            break;
                        } else if (templateSectionItem.getItem_type_id() == op.getOption_id()) {
                            isFirstTime = true;
                            SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, op, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(op.getOption_id()));
                            sectionItemPagerModelList.add(sectionItemPagerModel);
                            break;
                        }
                    }
                }

                // This is the material-only tab, flagged true. It appears only when the section
                // has materials but no inspection items. It uses the inspection item option
                // fetched before the branch.
                if (inspectionTemplate != null && !DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                    if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                        sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                    }
                }

                // The trailing tab has a null option and the icon for option id 0. It is added
                // last, only for Normal and Texas templates that are not room-by-room.
                if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                    if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                        sectionItemPagerModelList.add(sectionItemPagerModel);
                    }
                }

                return sectionItemPagerModelList;
            } else {
                // Returns null, not an empty list, when no options are found for the item type
                // ids. Callers must handle both null and an empty list.
                return null;
            }
        } else {
            List<SectionItemPagerModel> sectionItemPagerModelList = new ArrayList<>();

            if (inspectionTemplate != null && !DataTypeUtil.getInstance().isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
                if (templateSectionItemListInspectionItems.isEmpty() && materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    sectionItemPagerModelList.add(new SectionItemPagerModel(inspectionTemplate, ts, options, null, templateSectionItemListInspectionItems, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(options.getOption_id()),true));
                }
            }

            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null) {
                if ((inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.normal.getId() /*Normal*/ || inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId() /*Texas*/) && inspectionTemplate.getTemplate_structure_type() != EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    SectionItemPagerModel sectionItemPagerModel = new SectionItemPagerModel(inspectionTemplate, ts, null, null, null, DataTypeUtil.getInstance().getSectionTabsIconsFromOptionId(0L));
                    sectionItemPagerModelList.add(sectionItemPagerModel);
                }
            }

            return sectionItemPagerModelList;
        }
    }

    @Override
    public List<SectionItemViewModel> getAllInspectionItemDataBySectionId(SectionItemPagerModel mData) {

        List<SectionItemViewModel> sectionItemViewModelList = new ArrayList<>();
        // The headings are read once and reused for the row titles and the no-data messages.
        String materialTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material);
        String inspectionItemTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        String commentsTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String imageVideoTitle  = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);

        // The first argument to each row is its index in the list, taken as the size before the
        // add. For example, with two material categories the rows fall at: add-material 0,
        // material no-data 1, categories 2 and 3, add-inspection-item 4, global selection 5,
        // inspection no-data 6, and items from 7. Inserting or reordering rows shifts every later
        // index.
        sectionItemViewModelList.add(new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addMaterial, materialTitle, false, 0));


        SectionItemNoDataViewModel sectionItemNoDataViewModelMaterial = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, materialTitle.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModelMaterial);

        List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(mData.getTemplateSection().getTemplate_section_id()));
        if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
            // The no-data row is hidden when any category has is_include equal to 1. Every
            // category still gets a row, included or not.
            if (StreamSupport.stream(materialCategoriesList).filter(mc -> mc.getIs_include() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModelMaterial.setVisible(false);
            }
            for (Material_Categories mc : materialCategoriesList) {
                List<Material_Options> materialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(mc);
                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                for (Material_Options mOptions : materialOptionsList) {

                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    // Info links are fetched per category and option pair, one query per option.
                    materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance).getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(mc.getMaterial_category_id()), Collections.singletonList(mOptions.getMaterial_option_id())));
                    materialOptionsViewModel.setMaterialOptions(mOptions);

                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }
                sectionItemViewModelList.add(new SectionItemMaterialsViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.materialsList, mc, materialOptionsViewModelList, new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(mc)));
            }
        }

        // The inspection item rows start here, after all material rows. This is why the index
        // example above counts materials first.
        sectionItemViewModelList.add(new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addInspectionItem, inspectionItemTitle));

        SectionItemStatusGlobalSelectionViewModel sectionItemStatusGlobalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModelList.add(sectionItemStatusGlobalSelectionViewModel);

        SectionItemNoDataViewModel sectionItemNoDataViewModelInspectionItem = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, inspectionItemTitle.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModelInspectionItem);

        if (mData.getSectionItemList() != null && !mData.getSectionItemList().isEmpty()) {
            // The inspection no-data row is hidden and the global selection row shown only when at
            // least one item is automatically added. Items that were not automatically added still
            // get rows. In that case the no-data row stays as created.
            if (StreamSupport.stream(mData.getSectionItemList()).filter(si -> si.getIs_automatically_added() == 1).findFirst().isPresent()) {
                sectionItemNoDataViewModelInspectionItem.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(true);
            }
            List<SectionItemInspectionItemViewModel> sectionItemStatusViewModelList = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : mData.getSectionItemList()) {
                // The second argument is the item's is_automatically_added flag as a boolean.
                // Status is looked up per item for this section.
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = new SectionItemInspectionItemViewModel(sectionItemViewModelList.size(), DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, templateSectionItem, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), mData.getTemplateSection()));
                sectionItemStatusViewModelList.add(sectionItemInspectionItemViewModel);
                sectionItemViewModelList.add(sectionItemInspectionItemViewModel);
            }
            // The global selection row holds the same view model instances that were added to the
            // row list, not copies.
            sectionItemStatusGlobalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemStatusViewModelList);

            //Regular template
            if (mData.getInspectionTemplate() == null || mData.getInspectionTemplate().getReinspect_main_inspection_template_id() == null || mData.getInspectionTemplate().getReinspect_main_inspection_template_id() == 0) {
                setRegularTemplateSectionItemData(mData.getInspectionTemplate(), mData.getTemplateSection(), mData.getSectionItemList(), sectionItemViewModelList, commentsTitle, imageVideoTitle);
            } else {
                //Reinspect template
                setReinspectTemplateSectionItemData(mData.getInspectionTemplate(), mData.getTemplateSection(), mData.getSectionItemList(), sectionItemViewModelList, commentsTitle, imageVideoTitle);
            }
        }

        return sectionItemViewModelList;
    }

    
}
