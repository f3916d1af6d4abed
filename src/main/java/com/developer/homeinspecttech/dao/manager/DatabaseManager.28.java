package com.developer.homeinspecttech.dao.manager;

import android.database.sqlite.SQLiteException;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.report.MaterialCategoriesModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Every method builds a fresh db manager around the shared static instance and does not keep it.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    private static DatabaseManager mInstance;

    public void openReadableDb() throws SQLiteException {}

    public void openWritableDb() throws SQLiteException {}

    /**
     * This method is used to Add all comments which are want to apply on the status which is selected from the same section
     *
     * @param inspectionTemplate     inspection Template
     * @param templateSectionItem    current template section item
     * @param sectionItemStatus      selected status model on which the comments will apply
     * @return                       boolean
     */
    @Override
    public boolean addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(Inspection_Templates inspectionTemplate, Template_Section_Item templateSectionItem, Section_Item_Status sectionItemStatus) {
        // Only room-by-room templates qualify, and only when the selected status is a main column
        // that is set and the item has a non-null, non-zero master item id. Otherwise the method
        // returns false without querying anything.
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()
                && sectionItemStatus != null && sectionItemStatus.getIs_main_column() == 1
                && sectionItemStatus.getIs_set() == 1 && templateSectionItem.getMaster_template_section_item_id() != null && templateSectionItem.getMaster_template_section_item_id() != 0) {
            TemplateSectionItemDbManager templateSectionItemDbManager = new TemplateSectionItemDbManager(mInstance);
            // Looks up other items in the same inspection template that share this item's master
            // item id, passing the current item's id so it can be left out.
            List<Template_Section_Item> sectionItemList = templateSectionItemDbManager.getTemplateSectionItemsByNotInItemIdAndMasterTemplateSectionItemIdAndIsAutomaticallyAdded
                    (templateSectionItem.getTemplate_section_item_id(), templateSectionItem.getMaster_template_section_item_id(), inspectionTemplate.getInspection_template_id());

            if (sectionItemList != null && !sectionItemList.isEmpty()) {
                List<Long> templateSectionItemIdList = StreamSupport.stream(sectionItemList).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                if (templateSectionItemIdList != null && !templateSectionItemIdList.isEmpty()) {
                    SectionItemStatusDbManager sectionItemStatusDbManager = new SectionItemStatusDbManager(mInstance);
                    // Keeps only those items whose status in the same section column as the
                    // selected status is set.
                    List<Section_Item_Status> sectionItemStatusList = sectionItemStatusDbManager.getSectionItemStatusByTemplateSectionItemIdsAndSectionColumnIdAndIsSet
                            (templateSectionItemIdList, sectionItemStatus.getSection_column_id());
                    if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
                        List<Long> matchTemplateSectionItemIdList = StreamSupport.stream(sectionItemStatusList).map(Section_Item_Status::getTemplate_section_item_id).collect(Collectors.toList());
                        if (matchTemplateSectionItemIdList != null && !matchTemplateSectionItemIdList.isEmpty()) {
                            // original ids of the comments already on the current item, which are not added again
                            List<Long> itemCommentIdForReInsertNotExpected = new ArrayList<>();
                            // If the current item has no comments, the exclusion list stays an
                            // empty list rather than null, so the next query still gets a list.
                            List<Item_Comment> itemCommentsForReInsertNotExpectedList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentIdAndOriginalId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                    Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                            if (itemCommentsForReInsertNotExpectedList != null && !itemCommentsForReInsertNotExpectedList.isEmpty()) {
                                itemCommentIdForReInsertNotExpected = StreamSupport.stream(itemCommentsForReInsertNotExpectedList).map(Item_Comment::getOriginal_id).collect(Collectors.toList());
                            }

                            // Comments on the matched items, minus any whose original id is
                            // already on the current item. This stops the same comment from being
                            // added twice.
                            List<Item_Comment> itemCommentIdForReInsertNotExpectedList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentIdsAndNotInOriginalIds(EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                    matchTemplateSectionItemIdList, itemCommentIdForReInsertNotExpected);

                            if (itemCommentIdForReInsertNotExpectedList != null && !itemCommentIdForReInsertNotExpectedList.isEmpty()) {
                                // A comment's original id is used as its master comment id. If
                                // several matched items share one comment, that id appears more
                                // than once.
                                List<Long> itemCommentMasterIdList = StreamSupport.stream(itemCommentIdForReInsertNotExpectedList).map(Item_Comment::getOriginal_id).collect(Collectors.toList());
                                if (itemCommentMasterIdList != null && !itemCommentMasterIdList.isEmpty()) {
                                    // master comments for the collected original ids
                                    List<Item_Comment_Master> itemCommentMasterList = getItemCommentsByItemCommentId(itemCommentMasterIdList);

                                    List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
                                    for (Item_Comment_Master itemComment : itemCommentMasterList) {
                                        // Each view model takes its location from the master
                                        // comment, not from the item comment it was found through.
                                        ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel(itemComment, itemComment.getLocation());
                                        itemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                                    }

                                    if (!itemCommentMasterViewModelList.isEmpty()) {
                                        // The comments are attached to the current item as a
                                        // section-level parent.
                                        this.addSelectedItemComment(itemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplate, null, EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
                                                null, "M", "", "");
                                        // Returns true only when at least one master comment was
                                        // handed on. Every empty or null result on the way leads
                                        // to false.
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
    public void insertMaterialCategories(List<MaterialCategoriesModel> materialCategoriesModelList, List<Long> switchedOnTemplateSectionIDList) {
        new MaterialCategoriesDbManager(mInstance).bulkInsertOrUpdateMaterialCategories(materialCategoriesModelList, switchedOnTemplateSectionIDList, false);
    }

    @Override
    public Material_Categories_Media getMediaFromMaterialCategoriesMediaById(Long MaterialCategoriesMediaId) {
        return new MaterialCategoriesDbManager(mInstance).getMediaFromMaterialCategoriesMediaById(MaterialCategoriesMediaId);
    }


    @Override
    public List<Template_Section> getSystemTemplateSectionByInspectionTemplateId(Long inspectionTemplateId) {
        return new TemplateSectionDbManager(mInstance).getSystemTemplateSectionByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void updateSystemTemplateSections(Inspection_Templates inspectionTemplate, List<Long> selectedSectionIds) {
        // selectedSectionIds must not be null. Membership in it sets each system section's
        // auto-added flag to 1, and absence sets it to 0.
        List<Template_Section> systemSectionList = getSystemTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (systemSectionList != null && !systemSectionList.isEmpty()) {
            for (Template_Section section : systemSectionList) {

                if (selectedSectionIds.contains(section.getTemplate_section_id())) {
                    section.setIs_automatically_added(1);
                } else {
                    section.setIs_automatically_added(0);
                }
                // Every system section is marked modified, even when its flag did not change.
                section.setIs_modified(1);
            }
            // All sections are written in one bulk call. Index numbers are updated only when the
            // template has system sections.
            bulkInsertOrUpdate(systemSectionList, Template_Section.class, false);
            new TemplateSectionDbManager(mInstance).updateTemplateSectionIndexNumber(inspectionTemplate);
        }
    }

    @Override
    public Material_Categories getMaterialCategoriesByMaterialCategoryAppId(Material_Categories materialCategories) {
        return new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategoryAppId(materialCategories);
    }


}
