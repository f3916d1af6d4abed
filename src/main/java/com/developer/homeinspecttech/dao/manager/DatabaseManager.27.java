package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Priority_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.CommentGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentGlobalTextSelectedOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PrioritySummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.report.ItemCommentGlobalTextSelectedOptionsModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextOptionsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Thin facade over the per-table DbManager classes; each method builds a fresh manager around the
 * shared mInstance and delegates to it.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    /**
     * To get Item Comments Global Text data
     *
     * @param itemCommentMasterViewModelList
     * @return List<ItemCommentMasterViewModel>
     */
    @Override
    public List<ItemCommentMasterViewModel> getItemCommentsGlobalText(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList, Item_Comment itemComment) {
        try {
            // The selected options are looked up per item comment below, so an item comment still
            // at id 0 first gets its id resolved from the stored row.
            if (itemComment != null) {
                if (itemComment.getItem_comment_id() == 0) {
                    itemComment.setItem_comment_id(getItemCommentIdByItemComment(itemComment));
                }
            }

            List<ItemCommentMasterViewModel> viewModelList = new ArrayList<>();
            if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty()) {
                ItemCommentMasterViewModel itemCommentMasterViewModel = null;
                TemplateGlobalTextsDbManager templateGlobalTextsDbManager = null;
                ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = null;
                TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = null;
                for (ItemCommentMasterViewModel viewModel : itemCommentMasterViewModelList) {
                    itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                    List<TemplateGlobalTextViewModel> globalTextViewModelList = new ArrayList<>();
                    List<Long> templateGlobalTextIdList = new ArrayList<>();

                    if (viewModel.getCommentGlobalTextsList() != null && !viewModel.getCommentGlobalTextsList().isEmpty()) {
                        for (Comment_Global_Texts commentGlobalTexts : viewModel.getCommentGlobalTextsList()) {
                            templateGlobalTextIdList.add(commentGlobalTexts.getTemplate_global_text_id());
                        }
                    }

                    // A view model whose comment has no global texts is left out of the result
                    // entirely, so the returned list can be shorter than the input list.
                    if (!templateGlobalTextIdList.isEmpty()) {
                        templateGlobalTextsDbManager = new TemplateGlobalTextsDbManager(mInstance);
                        List<Template_Global_Texts> templateGlobalTextsList = templateGlobalTextsDbManager.getTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIdList);
                        if (templateGlobalTextsList != null && !templateGlobalTextsList.isEmpty()) {
                            TemplateGlobalTextViewModel templateGlobalTextViewModel = null;
                            for (Template_Global_Texts globalTexts : templateGlobalTextsList) {
                                templateGlobalTextViewModel = new TemplateGlobalTextViewModel();
                                templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
                                // Each global text loads its full option list, which is stored on
                                // the view model alongside the selected subset.
                                List<Template_Global_Text_Options> templateGlobalTextOptions = templateGlobalTextOptionDbManager.getTemplateGlobalTextOptionsByTemplateGlobalTextId(Collections.singletonList(globalTexts.getTemplate_global_text_id()));
                                itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
                                // Selections are read for this item comment only, so the same
                                // global text can show different selections on different comments.
                                List<Item_Comment_Global_Text_Selected_Options> selectedOptionsList = itemCommentGlobalTextSelectedOptionsDbManager.getItemCommentGlobalTextSelectedOptionByGlobalTextId(globalTexts.getTemplate_global_text_id(), itemComment);
                                EnumConstant.ReplaceTextTypeEnum replaceTextTypeEnum = EnumConstant.ReplaceTextTypeEnum.Number;
                                List<Template_Global_Text_Options> optionsList = new ArrayList<>();
                                for (Item_Comment_Global_Text_Selected_Options selectedOption : selectedOptionsList) {
                                    Optional<Template_Global_Text_Options> options = StreamSupport.stream(templateGlobalTextOptions).filter(info -> {
                                        // Selected options that already carry a server option id
                                        // are matched on that id; unsynced ones (server id 0) are
                                        // matched by their local app id against the option's own
                                        // id.
                                        if (selectedOption.getTemplate_global_text_option_id() != 0) {
                                            return info.getTemplate_global_text_option_id().equals(selectedOption.getTemplate_global_text_option_id());
                                        } else {
                                            return info.getId().equals(selectedOption.getTemplate_global_text_option_app_id());
                                        }
                                    }).findFirst();
                                    if (options.isPresent()) {
                                        // Options are kept unique by contains, so two selected
                                        // rows pointing at the same template option add it only
                                        // once.
                                        if (!optionsList.isEmpty()){
                                            if (!optionsList.contains(options.get())){
                                                optionsList.add(options.get());
                                            }
                                        }else{
                                            optionsList.add(options.get());
                                            // The replacement type is taken only from the first
                                            // selected option that matches; later matches add
                                            // options but never change it, so Number remains the
                                            // default when nothing matches.
                                            replaceTextTypeEnum = selectedOption.getReplacement_type() == EnumConstant.ReplaceTextTypeEnum.FullSentence.getId() ? EnumConstant.ReplaceTextTypeEnum.FullSentence : EnumConstant.ReplaceTextTypeEnum.Number;
                                        }
                                    }
                                }

                                templateGlobalTextViewModel.setSelectedOptionsList(optionsList);
                                templateGlobalTextViewModel.setReplaceTextTypeEnum(replaceTextTypeEnum);
                                templateGlobalTextViewModel.setTemplateGlobalTexts(globalTexts);
                                templateGlobalTextViewModel.setTemplateGlobalTextOptionsList(templateGlobalTextOptions);
                                globalTextViewModelList.add(templateGlobalTextViewModel);
                            }
                        }

                        // The item comment passed in is set on every produced view model.
                        itemCommentMasterViewModel.setItemComment(itemComment);
                        itemCommentMasterViewModel.setItemCommentMaster(viewModel.getItemCommentMaster());
                        itemCommentMasterViewModel.setCommentGlobalTextsList(viewModel.getCommentGlobalTextsList());
                        itemCommentMasterViewModel.setTemplateGlobalTextViewModelList(globalTextViewModelList);
                        viewModelList.add(itemCommentMasterViewModel);
                    }
                }
            }

            return viewModelList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null means an exception was thrown and printed; an empty input or a run where nothing
        // matches gives an empty list instead.
        return null;
    }

    @Override
    public List<Template_Global_Text_Options> getModifiedTemplateGlobalTextOptions() {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        return templateGlobalTextOptionDbManager.getModifiedTemplateGlobalTextOptions();
    }

    @Override
    public void updateSyncedTemplateGlobalTextOptions(List<TemplateGlobalTextOptionsModel> templateGlobalTextOptionsModelList) {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        templateGlobalTextOptionDbManager.updateSyncedTemplateGlobalTextOptions(templateGlobalTextOptionsModelList);
    }

    @Override
    public List<Item_Comment_Global_Text_Selected_Options> getModifiedItemCommentGlobalTextSelectedOptions() {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        return itemCommentGlobalTextSelectedOptionsDbManager.getModifiedItemCommentGlobalTextSelectedOptions();
    }

    @Override
    public void updateSyncedItemCommentGlobalTextSelectedOptions(List<ItemCommentGlobalTextSelectedOptionsModel> itemCommentGlobalTextSelectedOptionsModelList) {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        itemCommentGlobalTextSelectedOptionsDbManager.updateSyncedItemCommentGlobalTextSelectedOptions(itemCommentGlobalTextSelectedOptionsModelList);
    }

    @Override
    public ItemCommentMasterViewModel getItemCommentMasterByItemComment(Item_Comment itemComment) {
        try {
            ItemCommentMasterDbManager itemCommentMasterDbManager = new ItemCommentMasterDbManager(mInstance);
            // The master row is found through the item comment's original_id, so itemComment must
            // be non-null.
            Item_Comment_Master itemCommentMaster = itemCommentMasterDbManager.getItemCommentMasterByItemCommentMasterId(itemComment.getOriginal_id());
            if (itemCommentMaster != null) {
                ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                itemCommentMasterViewModel.setItemComment(itemComment);
                itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);

                CommentGlobalTextsDbManager commentGlobalTextsDbManager = new CommentGlobalTextsDbManager(mInstance);
                // Global texts are keyed by the master's item comment id, not by the item comment
                // passed in.
                List<Comment_Global_Texts> commentGlobalTextsList = commentGlobalTextsDbManager.getCommentGlobalTextsByCommentId(Collections.singletonList(itemCommentMaster.getItem_comment_id()));
                itemCommentMasterViewModel.setCommentGlobalTextsList(commentGlobalTextsList);
                return itemCommentMasterViewModel;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null covers both a missing master row and an exception.
        return null;
    }

    @Override
    public void updateItemCommentMasterGlobalTextSelectedOptions(List<TemplateGlobalTextViewModel> globalTextViewModelList, Item_Comment itemComment) {
        ItemCommentGlobalTextSelectedOptionsDbManager itemCommentGlobalTextSelectedOptionsDbManager = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance);
        itemCommentGlobalTextSelectedOptionsDbManager.updateItemCommentMasterGlobalTextSelectedOptions(globalTextViewModelList, itemComment);
    }

    @Override
    public List<Material_Item_Comment_Master> getModifiedMaterialItemCommentMaster() {
        MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
        return materialItemCommentMasterDbManager.getModifiedMaterialItemCommentMaster();
    }

    @Override
    public void updateSyncedMaterialItemCommentMaster(List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList) {
        MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
        materialItemCommentMasterDbManager.updateSyncedMaterialItemCommentMaster(materialItemCommentMasterModelList);
    }

    @Override
    public List<Section_Item_Status> getSectionItemStatusBySectionItemIdAndIsMainColumn(Long sectionItemId) {
        SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
        // The call is the lookup by section item id alone; this method adds no column filter of
        // its own.
        return sectionItemStatusDbManager.getSectionItemStatusBySectionItemId(sectionItemId);
    }

    @Override
    public void updateTemplateSections(Inspection_Templates inspectionTemplate, List<Long> selectedTemplateSectionIdList) {
        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> templateSectionList = templateSectionDbManager.getTemplateSectionByInspectionTemplate(inspectionTemplate);
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section templateSection : templateSectionList) {
                // Every section of the template is rewritten: sections in the selected list get
                // is_automatically_added 1 and all others get 0, so a null list throws.
                if (selectedTemplateSectionIdList.contains(templateSection.getTemplate_section_id())) {
                    templateSection.setIs_automatically_added(1);
                } else {
                    templateSection.setIs_automatically_added(0);
                }

                // Every section is flagged as modified, not only those whose flag changed.
                templateSection.setIs_modified(1);
            }

            bulkInsertOrUpdate(templateSectionList, Template_Section.class, false);
            // Index numbers are recomputed only after the bulk write, so the renumbering sees the
            // new flags.
            templateSectionDbManager.updateTemplateSectionIndexNumber(inspectionTemplate);
        }
    }

    @Override
    public void renameTemplateSectionItem(Template_Section_Item templateSectionItem, Template_Section
            templateSection, Inspection_Templates inspectionTemplate) {
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        templateSectionItemDbManager.renameTemplateSectionItem(templateSectionItem, templateSection, inspectionTemplate);
    }

    @Override
    public List<Template_Section_Item> getSectionItemByDuplicateReferenceId(Long templateSectionId, Long duplicateReferenceId) {
        TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
        return templateSectionItemDbManager.getSectionItemByDuplicateReferenceId(templateSectionId, duplicateReferenceId);
    }

    @Override
    public List<Material_Categories> getMaterialCategoriesByTemplateSectionId(Long templateSectionId) {
        MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
        return materialCategoriesDbManager.getMaterialCategoriesByTemplateSectionId(templateSectionId);
    }

    @Override
    public void duplicateAssociatedMaterialCategory(Template_Section_Item currentTemplateSectionItem, Inspection_Templates inspectionTemplates, Template_Section templateSection) {
        // Without a parent item there is nothing to copy from, so nothing is duplicated.
        if (currentTemplateSectionItem != null && currentTemplateSectionItem.getParent_template_section_item_id() != 0L) {
            List<Long> itemIdList = Collections.singletonList(currentTemplateSectionItem.getParent_template_section_item_id());
            if (inspectionTemplates != null) {
                if ( inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSection.getIs_system_section() == 0) {
                    if (currentTemplateSectionItem.getSystem_item_parent_id() != null && !currentTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        // Room-by-room, non-system sections replace the single parent id with the
                        // comma-separated system parents, e.g. "12, 15" becomes [12, 15]. The
                        // split removes the spaces around each comma.
                        List<String> systemItemParentId = Arrays.asList(currentTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (!systemItemParentId.isEmpty()) {
                            itemIdList = new ArrayList<>();
                            for (int i = 0; i < systemItemParentId.size(); i++) {
                                // Long.valueOf throws NumberFormatException on any non-numeric
                                // entry, and this method does not catch it.
                                itemIdList.add(Long.valueOf(systemItemParentId.get(i)));
                            }
                        }
                    }
                }
            }

            MaterialItemCommentMasterDbManager materialItemCommentMasterDbManager = new MaterialItemCommentMasterDbManager(mInstance);
            // Only material links of item type "i" for the chosen item ids are considered.
            List<Material_Item_Comment_Master> materialItemCommentMasterList = materialItemCommentMasterDbManager.getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(itemIdList, "i");
            if (materialItemCommentMasterList != null && !materialItemCommentMasterList.isEmpty()) {
                List<Long> materialCategoryIdList = StreamSupport.stream(materialItemCommentMasterList).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
                MaterialCategoriesDbManager materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
                // The category lookup is narrowed to the target section, and copying runs only if
                // at least one category is found.
                List<Material_Categories> materialCategoriesList = materialCategoriesDbManager.getAssociatedMaterialCategories(materialCategoryIdList, templateSection.getTemplate_section_id());
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    materialCategoriesDbManager = new MaterialCategoriesDbManager(mInstance);
                    materialCategoriesDbManager.duplicateAssociatedMaterialCategoryOffline(materialCategoriesList, inspectionTemplates.getInspection_template_id(), templateSection.getTemplate_section_id(), currentTemplateSectionItem);
                }
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent offline option adds made through it run one at
     * a time.
     */
    @Override
    public synchronized Template_Global_Text_Options addTemplateGlobalTextOptionsOffline(String optionText, Template_Global_Texts templateGlobalTexts) {
        TemplateGlobalTextOptionDbManager templateGlobalTextOptionDbManager = new TemplateGlobalTextOptionDbManager(mInstance);
        return templateGlobalTextOptionDbManager.addTemplateGlobalTextOptionsOffline(optionText, templateGlobalTexts);
    }

    @Override
    public Section_Media addSectionMediaOffline(Template_Section templateSection, MediaModel newMedia) {
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return sectionMediaDbManager.addSectionMediaOffline(templateSection, newMedia);
    }

    @Override
    public Section_Media getSectionMediaByItemCommentMedia(Item_Comment_Media itemCommentMedia) {
        SectionMediaDbManager sectionMediaDbManager = new SectionMediaDbManager(mInstance);
        return sectionMediaDbManager.getSectionMediaByItemCommentMedia(itemCommentMedia);
    }

    @Override
    public boolean checkPriorityLinkedSummaryAvailable(Item_Comment itemComment) {
        // True only when the item comment resolves to a priority with a nonzero server id and that
        // priority has at least one linked summary.
        if (itemComment != null && (!itemComment.getTemplate_priority_id().equals(0L) || !itemComment.getTemplate_priority_app_id().equals(0L))) {
            TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
            Template_Priority templatePriority = templatePriorityDbManager.getTemplatePriorityByItemComment(itemComment);
            if (templatePriority != null && !templatePriority.getTemplate_priority_id().equals(0L)) {
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                List<Priority_Summary> prioritySummaryList = prioritySummaryDbManager.getPrioritySummaryByTemplatePriorityIds(Collections.singletonList(templatePriority.getTemplate_priority_id()));
                if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean checkWithoutLinkedSummarySelectedOrNot(Item_Comment itemComment, List<Item_Comment_Summary> itemCommentSummaryList) {
        // Both priority ids are compared with equals, so neither may be null; if both are 0 there
        // is no priority and the answer is false.
        if (itemComment != null && (!itemComment.getTemplate_priority_id().equals(0L) || !itemComment.getTemplate_priority_app_id().equals(0L))) {
            TemplatePriorityDbManager templatePriorityDbManager = new TemplatePriorityDbManager(mInstance);
            Template_Priority templatePriority = templatePriorityDbManager.getTemplatePriorityByItemComment(itemComment);
            if (templatePriority != null && !templatePriority.getTemplate_priority_id().equals(0L)) {
                PrioritySummaryDbManager prioritySummaryDbManager = new PrioritySummaryDbManager(mInstance);
                List<Priority_Summary> prioritySummaryList = prioritySummaryDbManager.getPrioritySummaryByTemplatePriorityIds(Collections.singletonList(templatePriority.getTemplate_priority_id()));
                if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
                    if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                        for (Item_Comment_Summary commentSummary : itemCommentSummaryList) {
                            // The first selected summary that is not linked to the priority makes
                            // the result true; e.g. linked {4, 7} with selected {4, 9} gives true.
                            if (!StreamSupport.stream(prioritySummaryList).anyMatch(priority -> priority.getTemplate_summary_id().equals(commentSummary.getTemplate_summary_id()))) {
                                return true;
                            }
                        }
                    }

                    // False when nothing is selected or when every selected summary is among the
                    // linked ones.
                    return false;
                }else{
                    // A priority with no linked summaries at all counts as true, as if an unlinked
                    // summary were selected.
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<TemplateSectionItemViewModel> getImportSystemSectionItemList(Inspection_Templates inspectionTemplate, Template_Section templateSection) {
        List<TemplateSectionItemViewModel> templateSectionItemViewModelList = new ArrayList<>();
        TemplateSectionDbManager templateSectionDbManager = new TemplateSectionDbManager(mInstance);
        List<Template_Section> systemTemplateSectionList = templateSectionDbManager.getSystemTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (systemTemplateSectionList != null && !systemTemplateSectionList.isEmpty()) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // These are the inspection items the target section already holds; each system
            // section's list is filtered against them.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(templateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
            for (Template_Section section : systemTemplateSectionList) {
                templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
                List<Template_Section_Item> sectionItemList1 = templateSectionItemDbManager.getSectionItemBySectionIdAndItemTypeID(section.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
                TemplateSectionItemViewModel templateSectionItemViewModel = new TemplateSectionItemViewModel();
                if (sectionItemList1 != null && !sectionItemList1.isEmpty()) {
                    // Drop system items that this section already holds a copy of
                    for (Iterator<Template_Section_Item> iterator = sectionItemList1.iterator(); iterator.hasNext(); ) {
                        Template_Section_Item sectionItem = iterator.next();
                        // An item in the target section points back to its system item through
                        // master_template_section_item_id, so a match means that system item was
                        // already imported.
                        Optional<Template_Section_Item> item = StreamSupport.stream(sectionItemList).filter(info -> info.getMaster_template_section_item_id().equals(sectionItem.getTemplate_section_item_id())).findFirst();
                        if (item.isPresent()) {
                            iterator.remove();
                        }
                    }

                    // A system section whose items have all been imported is omitted from the
                    // result.
                    if (sectionItemList1 != null && !sectionItemList1.isEmpty()) {
                        templateSectionItemViewModel.setTemplateSection(section);
                        templateSectionItemViewModel.setTemplateSectionItemList(sectionItemList1);
                        templateSectionItemViewModelList.add(templateSectionItemViewModel);
                    }
                }
            }
        }

        return templateSectionItemViewModelList;
    }
}
