package com.developer.homeinspecttech.dao.manager;
import android.util.Pair;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips;
import com.developer.homeinspecttech.dao.db.Report_Item_Tips_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentContractorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemTipsMediaDBManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialInfoLinksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemCodebooksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ReportItemTipsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ValidationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Every per-table DbManager used here is built from mInstance, with a new manager created for each
 * query.
 */
public class DatabaseManager implements IDatabaseManager, AsyncOperationListener {

    /**
     * Shared instance passed to every DbManager this class creates.
     */
    private static DatabaseManager mInstance;

    /**
     * Builds the flat row list for the unanswered view of one section. Row order is: important
     * information, unfinished limitations, unfinished section standards, the material group, the
     * inspection item group with each item's comment block, then unused section photos. Each row
     * is created with the current list size as its index, so index matches position. Rows that
     * should not show are kept and hidden through visibility rather than left out.
     */
    @Override
    public List<SectionItemViewModel> getUnansweredSectionItemDataBySectionId(Template_Section templateSection, Inspection_Templates inspection_template) {
        List<SectionItemViewModel> sectionItemViewModelList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();

        String sSection = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section);
        String sMaterial = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material);
        String sInspectionItem = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        String sComment = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String sImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);

        // add important information item in array list
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        // Important information items are added without removing completed ones, unlike the
        // limitations and standards below.
        List<Template_Section_Item> tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), (long) EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            // The helper's result is copied into a new ArrayList, so the adds below always work on
            // a resizable list this method owns.
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.ImportantInformationSectionItem));
        }

        // add limitation item in array list
        tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), (long) EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        // Completed limitations are dropped through the iterator, so removing while looping does
        // not throw ConcurrentModificationException. This needs the query to return a modifiable
        // list.
        Iterator<Template_Section_Item> tempTemplate_Section_ItemIterator = tempTemplate_Section_ItemList.iterator();
        while (tempTemplate_Section_ItemIterator.hasNext()) {
            Template_Section_Item sectionItem = tempTemplate_Section_ItemIterator.next();
            if (isSectionItemCompletedIgnoreSkip(sectionItem, sectionItem.getItem_type_id(), inspection_template)) {
                tempTemplate_Section_ItemIterator.remove();
            }
        }
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.LimitationsSectionItem));
        }

        // add section standard item in array list
        tempTemplate_Section_ItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), (long) EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        // Same removal as above, applied to section standard items.
        tempTemplate_Section_ItemIterator = tempTemplate_Section_ItemList.iterator();
        while (tempTemplate_Section_ItemIterator.hasNext()) {
            Template_Section_Item sectionItem = tempTemplate_Section_ItemIterator.next();
            if (isSectionItemCompletedIgnoreSkip(sectionItem, sectionItem.getItem_type_id(), inspection_template)) {
                tempTemplate_Section_ItemIterator.remove();
            }
        }
        if (!tempTemplate_Section_ItemList.isEmpty()) {
            sectionItemViewModelList = new ArrayList<>(prepareOtherSectionItemList(templateSection, sectionItemViewModelList, tempTemplate_Section_ItemList, inspection_template, SectionItemViewModel.cellType.SectionStandard));
        }

        // Add Materials
        SectionItemAddViewModel sectionItemAddMaterialViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addMaterial, sMaterial, true, 0);
        sectionItemViewModelList.add(sectionItemAddMaterialViewModel);

        // This no-data row starts hidden, and this method never makes it visible.
        SectionItemNoDataViewModel sectionItemNoDataMaterialViewModel = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sMaterial.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataMaterialViewModel);

        MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
        List<Material_Categories> lstMaterialCategories = materialCategoriesDbManager.getMaterialCategoriesByTemplateSectionId(Collections.singletonList(templateSection.getTemplate_section_id()));
        if (lstMaterialCategories != null && !lstMaterialCategories.isEmpty()) {
            int materialCategoriesCnt = 0;
            for (Material_Categories materialCategoriesModel : lstMaterialCategories) {
                // A category is shown only if it is included and none of its options has is_set
                // equal to 1. An included category with a chosen option counts as answered and is
                // hidden.
                boolean isVisible = materialCategoriesModel.getIs_include() == 1;
                MaterialOptionsDbManager materialOptionsDbManager = new MaterialOptionsDbManager(mInstance);
                List<Material_Options> materialOptionsList = materialOptionsDbManager.getMaterialOptionsByMaterialCategory(materialCategoriesModel);

                if (isVisible) {
                    Optional<Material_Options> optionalMaterialOptions = StreamSupport.stream(materialOptionsList)
                            .filter(it -> it.getIs_set().equals(1))
                            .findFirst();
                    if (optionalMaterialOptions.isPresent()) {
                        isVisible = false;
                    }
                }

                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();

                for (Material_Options materialOptions : materialOptionsList) {
                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    MaterialInfoLinksDbManager materialInfoLinksDbManager = new MaterialInfoLinksDbManager(mInstance);
                    List<Material_Info_Links> materialInfoLinksList = materialInfoLinksDbManager.getMaterialInfoLinksByMaterialCategoryAndOptionId(
                            Collections.singletonList(materialCategoriesModel.getMaterial_category_id()),
                            Collections.singletonList(materialOptions.getMaterial_option_id()));
                    materialOptionsViewModel.setMaterialInfoLinkList(materialInfoLinksList);
                    materialOptionsViewModel.setMaterialOptions(materialOptions);
                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }

                if (isVisible) {
                    materialCategoriesCnt++;
                }

                MaterialCategoriesMediaDbManager materialCategoriesMediaDbManager = new MaterialCategoriesMediaDbManager(mInstance);
                List<Material_Categories_Media> materialCategoriesMediaList = materialCategoriesMediaDbManager.getMaterialCategoryMediaByMaterialCategory(materialCategoriesModel);
                // Hidden categories are still added as invisible rows, so the list always holds
                // every category of the section in query order.
                SectionItemMaterialsViewModel sectionItemMaterialsViewModel = new SectionItemMaterialsViewModel(sectionItemViewModelList.size(), isVisible, SectionItemViewModel.cellType.materialsList, materialCategoriesModel, materialOptionsViewModelList, materialCategoriesMediaList);
                sectionItemViewModelList.add(sectionItemMaterialsViewModel);
            }
            // The material header rows are hidden when no category is left visible; the else
            // branch does the same when the section has no categories at all.
            if (materialCategoriesCnt == 0) {
                sectionItemAddMaterialViewModel.setVisible(false);
                sectionItemNoDataMaterialViewModel.setVisible(false);
            }
        } else {
            sectionItemAddMaterialViewModel.setVisible(false);
            sectionItemNoDataMaterialViewModel.setVisible(false);
        }

        // add inspection item

        SectionItemAddViewModel sectionItemAddViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.addInspectionItem, sInspectionItem);
        sectionItemViewModelList.add(sectionItemAddViewModel);

        // The global selection row starts hidden. It is shown only when at least one item row is
        // visible or a checked item already has comments.
        SectionItemStatusGlobalSelectionViewModel sectionItemStatusGlobalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        sectionItemViewModelList.add(sectionItemStatusGlobalSelectionViewModel);

        // Starts visible, but every branch below hides it again: either items exist, or the whole
        // inspection item group is hidden.
        SectionItemNoDataViewModel sectionItemNoDataViewModel = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sInspectionItem.toLowerCase()));
        sectionItemViewModelList.add(sectionItemNoDataViewModel);

        List<Template_Section_Item> template_section_itemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), (long) EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());

        List<Pair<Boolean, Template_Section_Item>> automaticallySelectedItemStatus = new ArrayList<>();

        if (template_section_itemList != null && !template_section_itemList.isEmpty()) {
            List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : template_section_itemList) {
                SectionItemInspectionItemViewModel tempSectionItemInspectionItemViewModel;
                boolean isItemCheckedByDefault = false;

                // Only automatically added items can start checked, and only when
                // isSectionItemCommentUnanswered says so; every other item is recorded as
                // unchecked. The Boolean in each pair is also the item row's visibility, and it
                // later gates that item's whole comment block.
                if (templateSectionItem.getIs_automatically_added() == 1) {
                    if (isSectionItemCommentUnanswered(templateSection, templateSectionItem, inspection_template)) {
                        isItemCheckedByDefault = true;
                    }
                    automaticallySelectedItemStatus.add(new Pair<>(isItemCheckedByDefault, templateSectionItem));
                } else {
                    automaticallySelectedItemStatus.add(new Pair<>(false, templateSectionItem));
                }

                // The row's visibility is the checked-by-default flag, so manually added items and
                // answered automatic items start hidden.
                tempSectionItemInspectionItemViewModel = new SectionItemInspectionItemViewModel(sectionItemViewModelList.size(), isItemCheckedByDefault, SectionItemViewModel.cellType.sectionItemList, templateSectionItem, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection));

                sectionItemInspectionItemViewModelList.add(tempSectionItemInspectionItemViewModel);
                // The same row objects go into both lists, so the global selection row refers to
                // the very rows shown in the returned list.
                sectionItemViewModelList.add(tempSectionItemInspectionItemViewModel);
            }

            sectionItemStatusGlobalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);

            // Only item rows are considered here; a visible row of any other type does not count.
            Optional<SectionItemViewModel> optionalSectionItemViewModel = StreamSupport.stream(sectionItemViewModelList)
                    .filter(it -> it.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                    .filter(SectionItemViewModel::isVisible)
                    .findFirst();

            boolean isCommentalwyasseen = false;
            // The preference defaults to 1 when unset, so the always-show behaviour is on unless
            // some other value was stored.
            int isshowcomment = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);

            // Looks for the first checked item that already has comments. This runs only when the
            // preference is 1 and stops at the first hit.
            if (!automaticallySelectedItemStatus.isEmpty()) {
                if (isshowcomment == 1) {
                    for (Pair<Boolean, Template_Section_Item> automaticallySelectedItemStatusModel : automaticallySelectedItemStatus) {
                        Template_Section_Item templateSectionItem = automaticallySelectedItemStatusModel.second;
                        boolean isChecked = automaticallySelectedItemStatusModel.first;
                        if (isChecked) {
                            ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                            List<Item_Comment> item_commentList = itemCommentDbManager.getItemCommentsByOptionAndParentId((long) EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (item_commentList != null && !item_commentList.isEmpty()) {
                                isCommentalwyasseen = true;
                                break;
                            }
                        }
                    }
                }
            }

            // With no visible item row and no commented checked item, the whole inspection item
            // header group is hidden.
            if (!optionalSectionItemViewModel.isPresent() && !isCommentalwyasseen) {
                sectionItemAddViewModel.setVisible(false);
                sectionItemNoDataViewModel.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(false);
            } else {
                sectionItemNoDataViewModel.setVisible(false);
                sectionItemStatusGlobalSelectionViewModel.setVisible(true);

                // Comment blocks are appended only after all item rows. There is one block per
                // item, in item order, so the list holds every item row first and then their
                // comment blocks.
                if (!automaticallySelectedItemStatus.isEmpty()) {
                    for (Pair<Boolean, Template_Section_Item> automaticallySelectedItemStatusModel : automaticallySelectedItemStatus) {
                        Template_Section_Item templateSectionItem = automaticallySelectedItemStatusModel.second;

                        // Looks for a status that is set and also requires a comment.
                        Optional<Template_Section_Item_Status> optionalTemplate_Section_Item_Status = StreamSupport.stream(new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection))
                                .filter(it -> it.getIs_set().intValue() == 1)
                                .filter(it -> it.getIs_required_comment().intValue() == 1)
                                .findFirst();

                        Long templateSectionItemId = templateSectionItem.getTemplate_section_item_id();
                        ItemCommentDbManager itemCommentDbManager = new ItemCommentDbManager(mInstance);
                        List<Item_Comment> item_commentList = itemCommentDbManager.getItemCommentsByOptionAndParentId((long) EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItemId));

                        boolean isCommentVisible = false;
                        boolean isCommentChecked = automaticallySelectedItemStatusModel.first;

                        // A comment block is shown only for a checked item, and then in one of two
                        // cases. Either a status requiring a comment is set on an automatically
                        // added item, or the always-show preference is 1 and
                        // isSectionInspectionItemCommentUnanswered holds.
                        if (isCommentChecked) {
                            if (optionalTemplate_Section_Item_Status.isPresent() && DataTypeUtil.getInstance().intToBoolean(templateSectionItem.getIs_automatically_added())) {
                                isCommentVisible = true;
                            } else if (isshowcomment == 1 && isSectionInspectionItemCommentUnanswered(templateSectionItem, templateSection, inspection_template)) {
                                isCommentVisible = true;
                            }
                        }

                        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = new ArrayList<>();

                        List<Report_Item_Tips> reportItemTipsList;

                        // In a room-by-room template, an item with a nonzero master id takes its
                        // tips from the master item; otherwise it uses its own id. The codebooks
                        // below follow the same rule.
                        if (inspection_template.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                                && templateSectionItem.getMaster_template_section_item_id() != 0) {
                            reportItemTipsList = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
                        } else {
                            reportItemTipsList = new ReportItemTipsDbManager(mInstance).getReportItemTipsBySectionItemIdAndIsDeleted(templateSectionItemId);
                        }

                        if (reportItemTipsList != null && !reportItemTipsList.isEmpty()) {
                            for (Report_Item_Tips reportItemTipsModel : reportItemTipsList) {
                                ItemTipsMediaDBManager itemTipsMediaDBManager = new ItemTipsMediaDBManager(mInstance);
                                List<Report_Item_Tips_Media> itemTipsMediaList = itemTipsMediaDBManager.getItemTipsMediaByItemTipIdAndIsDeleted(reportItemTipsModel.getItem_tip_id().longValue());

                                reportItemTipsMediaViewModelList.add(new ReportItemTipsMediaViewModel(reportItemTipsModel, itemTipsMediaList));
                            }
                        }

                        List<Report_Item_Codebooks> reportItemCodebooksList;

                        if (inspection_template.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                                && templateSectionItem.getMaster_template_section_item_id() != 0) {
                            reportItemCodebooksList = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItem.getMaster_template_section_item_id());
                        } else {
                            reportItemCodebooksList = new ReportItemCodebooksDbManager(mInstance).getReportItemCodebooksBySectionItemIdAndIsDeleted(templateSectionItemId);
                        }

                        // Add Comment Header
                        SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = new SectionItemCommentHeaderViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.itemCommentHeader, templateSectionItem, reportItemCodebooksList, reportItemTipsMediaViewModelList);
                        sectionItemViewModelList.add(sectionItemCommentHeaderViewModel);

                        // Add Comment
                        SectionItemAddViewModel sectionItemAddCommentViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.addComment, sComment, templateSectionItem, item_commentList != null && !item_commentList.isEmpty() ? item_commentList.size() : 0);
                        sectionItemViewModelList.add(sectionItemAddCommentViewModel);

                        if (item_commentList != null && !item_commentList.isEmpty()) {
                            // Priorities and summaries are loaded once per item that has comments
                            // and shared by all of its comments. Recommendations stay an empty
                            // list unless the template includes them.
                            List<Template_Priority> template_priorities = getTemplatePriorities(templateSection.getInspection_template_id());
                            List<Template_Summary> template_summaries = getTemplateSummaries(templateSection.getInspection_template_id());
                            List<Template_Recommendation> template_recommendations = new ArrayList<>();
                            if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation())) {
                                template_recommendations = getTemplateRecommendations(templateSection.getInspection_template_id());
                            }

                            for (Item_Comment item_comment1 : item_commentList) {
                                // The comment row and the operation row take the item's block
                                // visibility; every other row of the comment starts hidden.
                                boolean sectionItemCommentvisible = isCommentVisible;
                                SectionItemCommentViewModel sectionItemCommentViewModel = new SectionItemCommentViewModel(sectionItemViewModelList.size(), sectionItemCommentvisible, SectionItemViewModel.cellType.itemComment, templateSectionItem, item_comment1, false, isExistCommentGlobalText(item_comment1), 0);
                                SectionItemCommentViewModel sectionItemCommentDescription = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentDesc, templateSectionItem, item_comment1);

                                // isVisibleComment can only hide rows, never show them. If no
                                // check below marks this comment unanswered, every one of its rows
                                // is hidden at the end. If one does, each row keeps its
                                // constructor visibility: the comment and operation rows follow
                                // isCommentVisible, and the others stay hidden.
                                boolean isVisibleComment = false;
                                // The description counts as unanswered only when the template flag
                                // is on, the comment text is null or empty, and the room-by-room
                                // check agrees.
                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_comment_description_in_unanswered())) {
                                    if ((item_comment1.getComment_text() == null || item_comment1.getComment_text().isEmpty())) {
                                        if (isCommentDescriptionUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_comment_global_replacement_text_in_unanswered().intValue())) {
                                    if (isCommentGlobalReplacementTextUnanswered(item_comment1)) {
                                        if (isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                ItemCommentMediaDbManager itemCommentMediaDbManager = new ItemCommentMediaDbManager(mInstance);
                                List<Item_Comment_Media> itemCommentMediaList = itemCommentMediaDbManager.getItemCommentsMediaByItemComment(item_comment1);

                                // The add-media row holds a reference to this comment's media list
                                // row.
                                SectionItemAddViewModel sectionItemAddCommentMediaViewModel = new SectionItemAddViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentAddMedia, sImageVideo, item_comment1, null, templateSectionItem);
                                SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = new SectionItemCommentMediaViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentMediaList, templateSectionItem, item_comment1, itemCommentMediaList);
                                sectionItemAddCommentMediaViewModel.setItemCommentMedia(sectionItemCommentMediaViewModel);

                                // additionalRows counts the rows placed after this comment's own
                                // row. It starts at 3 for the description, add-media and media
                                // list rows. It then goes up by one for each further row:
                                // defect-resolved for reinspection comments, location, priority,
                                // summary, recommendation when the template includes it, and
                                // contractors. The operation row appended last is not counted.
                                // Example: with no reinspection and recommendations off the count
                                // is 3 + 4 = 7; with both present it is 9.
                                int additionalRows = 3;

                                // If the comment has media, only a missing label can make it
                                // unanswered, and only when the label flag is on. If it has none,
                                // the media flag, the defect check and the room-by-room check must
                                // all agree.
                                if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_media_label_in_unanswered())) {
                                        Optional<Item_Comment_Media> optionalItemCommentMedia = StreamSupport.stream(itemCommentMediaList)
                                                .filter(it -> it.getLabel() == null || it.getLabel().isEmpty())
                                                .findFirst();
                                        if (optionalItemCommentMedia.isPresent()) {
                                            isVisibleComment = true;
                                        }
                                    }
                                } else {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_media_in_unanswered())) {
                                        if (isIncludedMediaForDefectInUnanswered(templateSectionItem, templateSection, inspection_template)) {
                                            if (isCommentMediaUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                                isVisibleComment = true;
                                            }
                                        }
                                    }
                                }

                                SectionItemCommentViewModel sectionItemCommentIsDefectResolved = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.isDefectResolved, templateSectionItem, item_comment1);
                                // Only reinspection comments, which have a nonzero main comment
                                // id, get a defect-resolved row. It is counted here and added at
                                // the matching check further down.
                                if (item_comment1.getReinspect_main_comment_id() != 0) {
                                    additionalRows++;
                                }

                                // A reinspection comment whose reinspect status is still 0 counts
                                // as unanswered whatever the template flags say.
                                if (item_comment1.getReinspect_main_comment_id() != 0 && item_comment1.getReinspect_comment_status() == 0) {
                                    isVisibleComment = true;
                                }

                                SectionItemCommentViewModel sectionItemCommentLocation = new SectionItemCommentViewModel(sectionItemViewModelList.size(), false, SectionItemViewModel.cellType.commentLocation, templateSectionItem, item_comment1);
                                additionalRows++;

                                TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
                                SectionItemCommentPriorityViewModel sectionItemCommentPriority = templatePriorityDbManager.getItemCommentPriorityForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_priorities, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                additionalRows++;

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_priority_in_unanswered())) {
                                    // The priority counts as missing only when both the priority
                                    // id and the app id are 0.
                                    if (item_comment1.getTemplate_priority_id() == 0 && item_comment1.getTemplate_priority_app_id() == 0) {
                                        if (!isPriorityCompletedInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                ItemCommentSummaryDbManager itemCommentSummaryDbManager = new ItemCommentSummaryDbManager(mInstance);
                                SectionItemCommentSummaryViewModel sectionItemCommentSummary = itemCommentSummaryDbManager.getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_summaries, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                additionalRows++;
                                // If no summary is checked, isSummaryUnanswered and the
                                // room-by-room check decide. If some are checked, the comment is
                                // still unanswered when the priority-summary link flag and the
                                // exclude flag are both on and
                                // checkWithoutLinkedSummarySelectedOrNot returns true.
                                if (sectionItemCommentSummary.getCheckedSummaryList() == null || sectionItemCommentSummary.getCheckedSummaryList().isEmpty()) {
                                    if (isSummaryUnanswered(inspection_template, item_comment1)) {
                                        if (isCommentSummaryUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                            isVisibleComment = true;
                                        }
                                    }
                                } else {
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_priority_summary_link())
                                            && DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_exclude_summaries_from_unanswered_when_ps_link_enable())) {
                                        if (checkWithoutLinkedSummarySelectedOrNot(item_comment1, sectionItemCommentSummary.getCheckedSummaryList())) {
                                            isVisibleComment = true;
                                        }
                                    }
                                }

                                // Stays null when the template excludes recommendations; the hide
                                // and add steps below check both the flag and null.
                                SectionItemCommentRecommendationViewModel sectionItemCommentRecommendation = null;
                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation())) {
                                    ItemCommentRecommendationDbManager itemCommentRecommendationDbManager = new ItemCommentRecommendationDbManager(mInstance);
                                    sectionItemCommentRecommendation = itemCommentRecommendationDbManager.getItemCommentRecommendationForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1, template_recommendations, EnumConstant.ItemCommentTypeEnum.RegularItemComment);
                                    additionalRows++;
                                    if (ValidationUtil.isNullOrEmpty(sectionItemCommentRecommendation.getCheckedRecommendationList())) {
                                        if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation_in_unanswered())) {
                                            if (isCommentRecommendationUnansweredInRoomByRoomFlow(item_comment1, inspection_template)) {
                                                isVisibleComment = true;
                                            }
                                        }
                                    }
                                }

                                ItemCommentContractorDbManager itemCommentContractorDbManager = new ItemCommentContractorDbManager(mInstance);
                                SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo = itemCommentContractorDbManager.getItemCommentSummaryForInspectionItem(sectionItemViewModelList.size(), false, templateSectionItem, item_comment1);
                                additionalRows++;

                                // The operation row also holds this comment's media list row.
                                SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel = new SectionItemCommentOperationViewModel(sectionItemViewModelList.size(), sectionItemCommentvisible, SectionItemViewModel.cellType.commentOperation, templateSectionItem, item_comment1, sectionItemCommentMediaViewModel);

                                if (!isVisibleComment) {
                                    sectionItemCommentViewModel.setVisible(false);
                                    sectionItemCommentDescription.setVisible(false);
                                    sectionItemAddCommentMediaViewModel.setVisible(false);
                                    sectionItemCommentMediaViewModel.setVisible(false);
                                    sectionItemCommentIsDefectResolved.setVisible(false);
                                    sectionItemCommentLocation.setVisible(false);
                                    sectionItemCommentPriority.setVisible(false);
                                    sectionItemCommentSummary.setVisible(false);
                                    if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation()) && sectionItemCommentRecommendation != null) {
                                        sectionItemCommentRecommendation.setVisible(false);
                                    }
                                    sectionItemCommentContractorsAndDiyInfo.setVisible(false);
                                    sectionItemCommentOperationViewModel.setVisible(false);
                                }

                                // The comment row's constructor index is still right here, because
                                // nothing has been added since it was built.
                                sectionItemViewModelList.add(sectionItemCommentViewModel);

                                // All rows of a comment were built with the same provisional
                                // index. Each one's index is reset to the current size just before
                                // it is added, which keeps index equal to position. Example: with
                                // 40 rows already present and no reinspection, the comment is at
                                // 40, description 41, add-media 42, media list 43 and location 44.
                                // Keep each setCurrentIndex/add pair together and in this order.
                                sectionItemCommentDescription.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentDescription);

                                sectionItemAddCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemAddCommentMediaViewModel);

                                sectionItemCommentMediaViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentMediaViewModel);

                                if (item_comment1.getReinspect_main_comment_id() != 0) {
                                    sectionItemCommentIsDefectResolved.setCurrentIndex(sectionItemViewModelList.size());
                                    sectionItemViewModelList.add(sectionItemCommentIsDefectResolved);
                                }

                                sectionItemCommentLocation.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentLocation);

                                sectionItemCommentPriority.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentPriority);

                                sectionItemCommentSummary.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentSummary);

                                if (DataTypeUtil.getInstance().intToBoolean(inspection_template.getIs_included_recommendation()) && sectionItemCommentRecommendation != null) {
                                    sectionItemCommentRecommendation.setCurrentIndex(sectionItemViewModelList.size());
                                    sectionItemViewModelList.add(sectionItemCommentRecommendation);
                                }

                                sectionItemCommentContractorsAndDiyInfo.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentContractorsAndDiyInfo);

                                sectionItemCommentOperationViewModel.setCurrentIndex(sectionItemViewModelList.size());
                                sectionItemViewModelList.add(sectionItemCommentOperationViewModel);

                                sectionItemCommentViewModel.setAdditionalRows(additionalRows);
                            }
                        } else {
                            // An item with no comments gets a single no-data row that follows the
                            // item's block visibility.
                            SectionItemNoDataViewModel sectionItemNoDataList = new SectionItemNoDataViewModel(sectionItemViewModelList.size(), isCommentVisible, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, sComment.toLowerCase()));
                            sectionItemViewModelList.add(sectionItemNoDataList);
                        }

                    }
                } else {
                    sectionItemAddViewModel.setVisible(false);
                    sectionItemNoDataViewModel.setVisible(false);
                    sectionItemStatusGlobalSelectionViewModel.setVisible(false);
                }


            }

        } else {
            // The section has no inspection items, so the header group is hidden.
            sectionItemAddViewModel.setVisible(false);
            sectionItemNoDataViewModel.setVisible(false);
            sectionItemStatusGlobalSelectionViewModel.setVisible(false);
        }

        // Unused section media always go last, as a visible header and a list, and only when there
        // is at least one.
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        List<Section_Media> sectionMediaList = sectionMediaDbManager.getUnusedSectionMediaByTemplateSection(templateSection);
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {

            sectionItemViewModelList.add(new UnusedSectionPhotoStorageHeaderViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.unusedSectionPhotoStorageHeader, Globals.getContext().getString(R.string.text_unused_section_photo_storage, sSection)));
            sectionItemViewModelList.add(new UnusedSectionPhotoStorageViewModel(sectionItemViewModelList.size(), true, SectionItemViewModel.cellType.unusedSectionPhotoStorageList, sectionMediaList));
        }
        return sectionItemViewModelList;
    }

}
