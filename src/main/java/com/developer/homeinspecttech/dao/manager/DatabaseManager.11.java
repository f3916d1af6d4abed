package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPaidInvoicesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.report.MaterialOptionsModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesModel;
import com.developer.homeinspecttech.model.report.SectionItemStatusesModel;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.report.SummaryModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;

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
 * Facade over the per-table DbManager classes. Every method builds a fresh DbManager around the
 * shared mInstance, so no DbManager state lasts between calls; it also receives the library's
 * async operation callbacks.
 */
public class DatabaseManager implements IDatabaseManager, AsyncOperationListener {

    /**
     * Single shared instance, passed to every DbManager built below.
     */
    private static DatabaseManager mInstance;


    /*Method which will manage automatic material category*/
    @Override
    public boolean manageAssociatedMaterialCategory(List<Long> newUpdatedItemIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates, boolean isForBulkMark) {
        // Auto-includes or auto-excludes the material categories of this section whose parent
        // items were just changed. Only section items of these four item types are considered.
        List<Long> itemTypeIdList = new ArrayList<>();
        itemTypeIdList.add((long) EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        itemTypeIdList.add((long) EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        itemTypeIdList.add((long) EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        itemTypeIdList.add((long) EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
        List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(newUpdatedItemIdList, templateSection.getTemplate_section_id(), itemTypeIdList);
        boolean isChecked = false;
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Long> automaticallyAddedItemIds = new ArrayList<>();
            List<Long> manualAddedItemIds = new ArrayList<>();
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                if (templateSectionItem != null) {
                    // Room-by-room items can point at several parent items through a comma list in
                    // system_item_parent_id. Other templates use the single
                    // parent_template_section_item_id, where 0 means no parent.
                    if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        if (templateSectionItem.getIs_automatically_added() == 1) {
                            // The split tolerates spaces around commas, so "12, 15 ,20" gives 12,
                            // 15 and 20. Every token must parse as a long, or Long.valueOf throws
                            // NumberFormatException and the whole call fails.
                            List<String> parentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (!parentIdList.isEmpty()) {
                                for (int i = 0; i < parentIdList.size(); i++) {
                                    automaticallyAddedItemIds.add(Long.valueOf(parentIdList.get(i)));
                                }
                            }
                        } else {
                            List<String> parentIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                            if (!parentIdList.isEmpty()) {
                                for (int i = 0; i < parentIdList.size(); i++) {
                                    manualAddedItemIds.add(Long.valueOf(parentIdList.get(i)));
                                }
                            }
                        }
                    } else if (templateSectionItem.getParent_template_section_item_id() != 0) {
                        if (templateSectionItem.getIs_automatically_added() == 1) {
                            automaticallyAddedItemIds.add(templateSectionItem.getParent_template_section_item_id());
                        } else {
                            manualAddedItemIds.add(templateSectionItem.getParent_template_section_item_id());
                        }
                    }
                }
            }

            // Both lookups use item type "i". Each parent id list may be empty or hold the same id
            // twice.
            List<Material_Item_Comment_Master> automaticallyAddedMaterialMaster = new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(automaticallyAddedItemIds, "i");
            List<Material_Item_Comment_Master> manualAddedMaterialMaster = new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByTemplateSectionItemIdAndItemType(manualAddedItemIds, "i");

            List<Long> automaticallyAssignedMaterialCategories = null;
            if (automaticallyAddedMaterialMaster != null && !automaticallyAddedMaterialMaster.isEmpty()) {
                automaticallyAssignedMaterialCategories = StreamSupport.stream(automaticallyAddedMaterialMaster).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
            }
            List<Long> manualChangeAssignedMaterialCategories = null;
            if (manualAddedMaterialMaster != null && !manualAddedMaterialMaster.isEmpty()) {
                manualChangeAssignedMaterialCategories = StreamSupport.stream(manualAddedMaterialMaster).map(Material_Item_Comment_Master::getMaterial_category_id).collect(Collectors.toList());
            }

            /*Manage conditions which will get material categories for automatic added or remove*/
            if (manualChangeAssignedMaterialCategories != null && !manualChangeAssignedMaterialCategories.isEmpty() && automaticallyAssignedMaterialCategories != null && !automaticallyAssignedMaterialCategories.isEmpty()) {
                Iterator<Long> materialIds = manualChangeAssignedMaterialCategories.iterator();
                while (materialIds.hasNext()) {
                    Long materialId = materialIds.next();
                    Optional<Long> isPresent = StreamSupport.stream(automaticallyAssignedMaterialCategories)
                            .filter(element -> element.equals(materialId))
                            .findFirst();
                    if (isPresent.isPresent()) {
                        // Removing through the iterator is needed here; removing from the list
                        // inside the loop would throw ConcurrentModificationException.
                        materialIds.remove();
                    }
                }
            }


            // A bulk mark skips automatic inclusion only. Categories reached from manual parents
            // below are still excluded.
            if (!isForBulkMark && automaticallyAssignedMaterialCategories != null && !automaticallyAssignedMaterialCategories.isEmpty()) {
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getAssociatedMaterialCategoriesByParentId(automaticallyAssignedMaterialCategories, templateSection.getTemplate_section_id());

                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    for (Material_Categories materialCategories : materialCategoriesList) {
                        // Only rows whose flag actually changes are marked modified, but the whole
                        // fetched list is written back.
                        if (materialCategories.getIs_include() == 0) {
                            materialCategories.setIs_include(1);
                            materialCategories.setIs_modified(1);
                        }
                    }
                    new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList);
                    isChecked = true;
                }
            }

            // Runs after the inclusion pass. Because overlapping ids were pruned above, one
            // category can never be both included and excluded in a single call.
            if (manualChangeAssignedMaterialCategories != null && !manualChangeAssignedMaterialCategories.isEmpty()) {
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getAssociatedMaterialCategoriesByParentId(manualChangeAssignedMaterialCategories, templateSection.getTemplate_section_id());

                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    for (Material_Categories materialCategories : materialCategoriesList) {
                        if (materialCategories.getIs_include() == 1) {
                            materialCategories.setIs_include(0);
                            materialCategories.setIs_modified(1);
                        }
                    }
                    new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList);
                    isChecked = true;
                }
            }
        }
        // True when at least one category list was written, even if no include flag actually
        // changed.
        return isChecked;
    }


    /*Method for updating offline section item statuses*/
    @Override
    public void updateSectionItemStatusOffline(List<Section_Item_Status> sectionItemStatusList) {
        new SectionItemStatusDbManager(mInstance).updateSectionItemStatusOffline(sectionItemStatusList);
    }



    /**
     * Writes the local category changes first, then mirrors them to the other sections of a
     * room-by-room template. For any other template the mirroring step does nothing.
     */
    @Override
    public void updateMaterialCategoryOffline(List<Material_Categories> materialCategoriesList, List<Long> isIncludedMaterialCategoryIdList, List<Long> newUpdateMaterialIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(materialCategoriesList, isIncludedMaterialCategoryIdList);

        //Manage feature for Room by Room implementation
        manageForAllSectionMaterialCategoryForRoomByRoom(newUpdateMaterialIdList, templateSection, inspectionTemplates);
    }

    /**
     * Copies the include state of the changed categories to the categories of the sections
     * returned for this template, matched by master_material_category_id.
     */
    @Override
    public void manageForAllSectionMaterialCategoryForRoomByRoom(List<Long> newUpdateMaterialIdList, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(newUpdateMaterialIdList, templateSection.getTemplate_section_id());
            if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                List<Long> masterMaterialCategoryIds = new ArrayList<>();
                List<Long> templateMaterialCategoryIds = new ArrayList<>();
                for (Material_Categories materialCategories : materialCategoriesList) {
                    // Categories with master id 0 have no counterpart to match in other sections,
                    // so they are not mirrored.
                    if (materialCategories.getMaster_material_category_id() != 0) {
                        if (materialCategories.getIs_include() == 1) {
                            masterMaterialCategoryIds.add(materialCategories.getMaster_material_category_id());
                        } else {
                            templateMaterialCategoryIds.add(materialCategories.getMaster_material_category_id());
                        }
                    }
                }

                List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates, templateSection.getTemplate_section_id());

                if (templateSectionList != null && !templateSectionList.isEmpty()) {
                    List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                    List<Long> combineMaterialCategoryIdList = new ArrayList<>();
                    combineMaterialCategoryIdList.addAll(masterMaterialCategoryIds);
                    combineMaterialCategoryIdList.addAll(templateMaterialCategoryIds);

                    List<Material_Categories> allTemplateMaterialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesForAllSection(combineMaterialCategoryIdList, templateSectionIdList);
                    if (allTemplateMaterialCategoriesList != null && !allTemplateMaterialCategoriesList.isEmpty()) {
                        for (Material_Categories modifiedMaterialCategories : allTemplateMaterialCategoriesList) {
                            // If one master id ended up in both lists, the include branch is
                            // checked first and wins.
                            if (masterMaterialCategoryIds.contains(modifiedMaterialCategories.getMaster_material_category_id())) {
                                modifiedMaterialCategories.setIs_include(1);
                                modifiedMaterialCategories.setIs_modified(1);
                            } else if (templateMaterialCategoryIds.contains(modifiedMaterialCategories.getMaster_material_category_id())) {
                                modifiedMaterialCategories.setIs_include(0);
                                modifiedMaterialCategories.setIs_modified(1);
                            }
                        }
                        // Every fetched category is written back, including those neither list
                        // matched, which are saved without flag changes.
                        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryOffline(allTemplateMaterialCategoriesList);
                    }
                }
            }
        }
    }


    /**
     * The returned section items come straight from the options DbManager.
     */
    @Override
    public List<Template_Section_Item> updateMaterialOptionsOffline(List<Material_Options> modifiedMaterialOptionsList, List<Long> isMaterialOptionIdList, Material_Categories materialCategories, Inspection_Templates inspectionTemplates) {
        return new MaterialOptionsDbManager(mInstance).updateMaterialOptionsOffline(modifiedMaterialOptionsList, isMaterialOptionIdList, materialCategories, inspectionTemplates);
    }

    /**
     * Mirrors option changes of one category to the matching category (same master category id) in
     * each section returned for this room-by-room template.
     */
    @Override
    public void manageForAllSectionMaterialOptionsForRoomByRoom(List<Long> newUpdateMaterialOptionIdList, Material_Categories materialCategories, Template_Section templateSection, Inspection_Templates inspectionTemplates) {
        if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            List<Material_Options> materialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMaterialCategory(newUpdateMaterialOptionIdList, materialCategories);
            if (materialOptionsList != null && !materialOptionsList.isEmpty()) {
                List<Long> masterMaterialOptionIds = new ArrayList<>();
                List<Long> templateMaterialOptionIds = new ArrayList<>();
                for (Material_Options materialOptions : materialOptionsList) {
                    // Options with master id 0 cannot be matched elsewhere and are skipped.
                    if (materialOptions.getMaster_material_option_id() != 0) {
                        if (materialOptions.getIs_set() == 1) {
                            masterMaterialOptionIds.add(materialOptions.getMaster_material_option_id());
                        } else {
                            templateMaterialOptionIds.add(materialOptions.getMaster_material_option_id());
                        }
                    }
                }

                List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateAndIsAutomaticallyAdded(inspectionTemplates, templateSection.getTemplate_section_id());

                if (templateSectionList != null && !templateSectionList.isEmpty()) {
                    List<Long> templateSectionIdList = StreamSupport.stream(templateSectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                    List<Long> combineMaterialOptionIds = new ArrayList<>();
                    combineMaterialOptionIds.addAll(masterMaterialOptionIds);
                    combineMaterialOptionIds.addAll(templateMaterialOptionIds);

                    List<Material_Categories> allAssociatedTemplateMaterialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesForAllSection(Collections.singletonList(materialCategories.getMaster_material_category_id()), templateSectionIdList);
                    if (allAssociatedTemplateMaterialCategoriesList != null && !allAssociatedTemplateMaterialCategoriesList.isEmpty()) {
                        for (Material_Categories modifiedMaterialCategory : allAssociatedTemplateMaterialCategoriesList) {
                            // One query per matching category, filtered to the changed master
                            // option ids.
                            List<Material_Options> allModifiedMaterialOptionsList = new MaterialOptionsDbManager(mInstance).getMaterialOptionsByMasterMaterialOptionId(combineMaterialOptionIds, modifiedMaterialCategory);
                            if (allModifiedMaterialOptionsList != null && !allModifiedMaterialOptionsList.isEmpty()) {
                                // Text field and date-time categories hold a single free-text
                                // value. The title of the first changed option is copied onto the
                                // first option found in each target category. If the source list
                                // has options "Oak" and "Pine", only "Oak" is copied, and only to
                                // index 0. Both list orders therefore decide which rows pair up.
                                if (modifiedMaterialCategory.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.TextField.getId() || modifiedMaterialCategory.getMaterial_selection_format_id() == EnumConstant.MaterialCategoryTypeEnum.DateTimePicker.getId()) {
                                    String text = materialOptionsList.get(0).getTitle();
                                    allModifiedMaterialOptionsList.get(0).setTitle(text);
                                    allModifiedMaterialOptionsList.get(0).setIs_modified(1);
                                } else {
                                    // Selection categories mirror the is_set flag per master
                                    // option id. Set is checked first when an id appears in both
                                    // lists.
                                    for (Material_Options modifiedMaterialOptions : allModifiedMaterialOptionsList) {
                                        if (masterMaterialOptionIds.contains(modifiedMaterialOptions.getMaster_material_option_id())) {
                                            modifiedMaterialOptions.setIs_set(1);
                                            modifiedMaterialOptions.setIs_modified(1);
                                        } else if (templateMaterialOptionIds.contains(modifiedMaterialOptions.getMaster_material_option_id())) {
                                            modifiedMaterialOptions.setIs_set(0);
                                            modifiedMaterialOptions.setIs_modified(1);
                                        }
                                    }
                                }
                                new MaterialOptionsDbManager(mInstance).updateMaterialOptionOffline(allModifiedMaterialOptionsList);
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public List<Material_Categories> getModifiedMaterialCategories() {
        return new MaterialCategoriesDbManager(mInstance).getModifiedMaterialCategories();
    }

    @Override
    public List<Material_Options> getModifiedMaterialOption() {
        return new MaterialOptionsDbManager(mInstance).getModifiedMaterialOption();
    }

    @Override
    public List<Template_Section> getModifiedTemplateSection() {
        return new TemplateSectionDbManager(mInstance).getModifiedTemplateSection();
    }

    @Override
    public List<Template_Section_Item> getModifiedTemplateSectionItem() {
        return new TemplateSectionItemDbManager(mInstance).getModifiedTemplateSectionItem();
    }

    @Override
    public List<Section_Item_Status> getModifiedSectionItemStatus() {
        return new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatus();
    }

    @Override
    public List<Section_Item_Appliances> getModifiedSectionItemAppliances() {
        return new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliances();
    }

    /**
     * Summary rows of supporting documents versus other rows are chosen by isSupportingDoc.
     */
    @Override
    public List<Template_Summary> getModifiedTemplateSummary(boolean isSupportingDoc) {
        return new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummary(isSupportingDoc);
    }

    /*Get inspection property which are created or updated offline local*/
    @Override
    public List<Inspection_Property> getModifiedInspectionProperty(boolean isOnline) {
        // The isOnline flag is only passed through to the property DbManager.
        return new InspectionPropertyDbManager(mInstance).getModifiedInspectionProperty(isOnline);
    }

    /**
     * Takes server-side models after a sync has finished, so the local rows can be updated from
     * them.
     */
    @Override
    public void updateSyncedMaterialCategories(List<MaterialCategoriesModel> materialCategoriesModelsList) {
        new MaterialCategoriesDbManager(mInstance).updateSyncedMaterialCategory(materialCategoriesModelsList);
    }

    @Override
    public void updateSyncedMaterialOptions(List<MaterialOptionsModel> materialOptionsModelsList) {
        new MaterialOptionsDbManager(mInstance).updateSyncedMaterialOptions(materialOptionsModelsList);
    }

    @Override
    public void updateSyncedTemplateSection(List<SectionsModel> sectionsModelsList) {
        new TemplateSectionDbManager(mInstance).updateSyncedTemplateSection(sectionsModelsList);
    }

    @Override
    public void updateSyncedTemplateSectionItem(List<TemplateSectionItemsModel> templateSectionItemsModelList) {
        new TemplateSectionItemDbManager(mInstance).updateSyncedTemplateSectionItem(templateSectionItemsModelList);
    }

    @Override
    public void updateSyncedSectionItemStatus(List<SectionItemStatusesModel> sectionItemStatusesModelList) {
        new SectionItemStatusDbManager(mInstance).updateSyncedSectionItemStatus(sectionItemStatusesModelList);
    }

    /**
     * Unlike the other sync updates, this one returns the local appliance rows the DbManager hands
     * back.
     */
    @Override
    public List<Section_Item_Appliances> updateSyncedSectionItemAppliances(List<SectionItemAppliancesModel> sectionItemAppliancesModelList) {
        return new SectionItemAppliancesDbManager(mInstance).updateSyncedSectionItemAppliances(sectionItemAppliancesModelList);
    }

    @Override
    public void updateSyncedTemplateSummary(List<SummaryModel> summaryModels) {
        new TemplateSummaryDbManager(mInstance).updateSyncedTemplateSummary(summaryModels);
    }


    /*Method which will use for adding section item appliances offline*/
    @Override
    public void addSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item templateSectionItem, ArrayList<MediaModel> mediaModels) {
        // Media models are handed over with the appliance and its section item so they are stored
        // in the same call.
        new SectionItemAppliancesDbManager(mInstance).addSectionItemApplianceOffline(sectionItemAppliances, templateSectionItem, mediaModels);
    }

    /*Method which will use for update section item appliances offline*/
    @Override
    public void updateSectionItemAppliancesOffline(Section_Item_Appliances sectionItemAppliances, Template_Section_Item templateSectionItem, List<Section_Item_Appliances_Media> sectionItemAppliancesMediaList) {
        // An id of 0 means the caller holds an appliance without its local id. The stored row is
        // looked up and its id copied over before the update. The lookup result is used without a
        // null check.
        if (sectionItemAppliances != null && sectionItemAppliances.getSection_item_appliances_id() == 0) {
            Section_Item_Appliances oldSectionItemAppliances = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliances);
            sectionItemAppliances.setSection_item_appliances_id(oldSectionItemAppliances.getSection_item_appliances_id());
        }
        new SectionItemAppliancesDbManager(mInstance).updateSectionItemApplianceOffline(sectionItemAppliances, templateSectionItem, sectionItemAppliancesMediaList);
    }

    /*Method which will use for delete section item appliances offline*/
    @Override
    public void deleteSectionItemApplianceOffline(Section_Item_Appliances sectionItemAppliances) {
        // Same id recovery as the update. When no stored row is found, the id stays 0 and the
        // delete still goes ahead with it.
        if (sectionItemAppliances != null && sectionItemAppliances.getSection_item_appliances_id() == 0) {
            Section_Item_Appliances oldSectionItemAppliances = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(sectionItemAppliances);
            if (oldSectionItemAppliances != null) {
                sectionItemAppliances.setSection_item_appliances_id(oldSectionItemAppliances.getSection_item_appliances_id());
            }
        }
        new SectionItemAppliancesDbManager(mInstance).deleteSectionItemApplianceOffline(sectionItemAppliances);
    }

    @Override
    public Template_Summary getTemplateSummaryByTemplateSummary(Template_Summary templateSummary) {
        return new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(templateSummary);
    }

    /**
     * Synchronized so that concurrent adds through this instance run one after another rather than
     * interleaving.
     */
    @Override
    public synchronized Material_Options addMaterialOptionOffline(String title, Long categoryId, boolean isIncluded) {
        return new MaterialOptionsDbManager(mInstance).addMaterialOptionOffline(title, categoryId, isIncluded);
    }

    /*Get list of local paid invoices by invoice id*/
    @Override
    public List<Inspection_Paid_Invoices> getInspectionPaidInvoicesByInvoiceId(Long invoiceId) {
        // An invoice can have several local paid rows, so a list is returned.
        return new InspectionPaidInvoicesDbManager(mInstance).getInspectionPaidInvoicesByInvoiceId(invoiceId);
    }
}
