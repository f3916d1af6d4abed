package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.CommentItemAssociationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsMediaModel;
import com.developer.homeinspecttech.model.report.ItemFormControlsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionWithAssociateItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DbManager classes. Each call builds a new DbManager with mInstance and
 * delegates to it.
 */
public class DatabaseManager implements AsyncOperationListener,IDatabaseManager {

    private static DatabaseManager mInstance;

    @Override
    public List<ItemCommentMasterViewModel> getLimitationsChooseCommentsBySectionItem(final Inspection_Templates inspectionTemplate,
                                                                                     List<Template_Section_Item> templateSectionItemList, long optionId,
                                                                                     Template_Section_Item currentTemplateSectionItem) {
        // A null or empty item list returns an empty list without touching the database.
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            List<Long> systemItemIdList = new ArrayList<>();
            boolean isRoomByRoomTemplate = false;

            // In room-by-room templates, an item with system_item_parent_id contributes every
            // listed id. Otherwise it contributes its parent template section item id.
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                for (Template_Section_Item item : templateSectionItemList) {
                    // system_item_parent_id holds a comma separated list of parent ids
                    if (item.getSystem_item_parent_id() != null && !item.getSystem_item_parent_id().isEmpty()) {
                        // system_item_parent_id holds comma separated ids, and the split also
                        // drops the spaces around each comma, so "12, 15" gives [12, 15]. Any
                        // token that is not a number makes Long.valueOf throw
                        // NumberFormatException.
                        List<String> itemIds = Arrays.asList(item.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (itemIds != null && !itemIds.isEmpty()) {
                            for (int i = 0; i < itemIds.size(); i++) {
                                systemItemIdList.add(Long.valueOf(itemIds.get(i)));
                            }
                        }
                    } else {
                        systemItemIdList.add(item.getParent_template_section_item_id());
                    }
                }
            } else {
                // Templates that are not room by room use only each item's parent template section
                // item id.
                systemItemIdList = StreamSupport.stream(templateSectionItemList).map(Template_Section_Item::getParent_template_section_item_id).collect(Collectors.toList());
            }

            // A preference of 0, which is also the value when it is unset, turns
            // isDisplayInEditReport on. Any other value turns it off.
            boolean isDisplayInEditReport = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report",0) == 0;

            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                isRoomByRoomTemplate = true;
            }
            List<Long> removeRoomCommentIdList = new ArrayList<>();
            if (isRoomByRoomTemplate) {
                // For a room-by-room template this requires currentTemplateSectionItem and
                // inspectionTemplate to be non-null. Comments removed from this room item are
                // excluded from the query below.
                List<Remove_Room_Item_Comments> removeRoomItemCommentsList = new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(currentTemplateSectionItem.getParent_template_section_item_id(), inspectionTemplate.getParent_inspection_template_id());
                removeRoomCommentIdList = StreamSupport.stream(removeRoomItemCommentsList).map(Remove_Room_Item_Comments::getItem_comment_id).collect(Collectors.toList());
            }

            List<Item_Comment_Master> itemCommentMasterList = new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLikedAndIsDisplayInEditReport(optionId, systemItemIdList, isDisplayInEditReport, removeRoomCommentIdList, isRoomByRoomTemplate);
            List<Comment_Items_Associations> commentItemsAssociationsList = null;
            Long templateSectionItemId = null;
            if (currentTemplateSectionItem != null) {
                // A non-zero master id means associations are looked up through the master item's
                // parent id. If the master item is not found, the id stays null and the query runs
                // with null.
                if (currentTemplateSectionItem.getMaster_template_section_item_id() != 0) {
                    Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(currentTemplateSectionItem.getMaster_template_section_item_id());
                    if (templateSectionItem != null) {
                        templateSectionItemId = templateSectionItem.getParent_template_section_item_id();
                    }
                } else {
                    templateSectionItemId = currentTemplateSectionItem.getParent_template_section_item_id();
                }
                // The list stays null when there is no current item, and
                // prepareItemCommentMasterViewModel receives it that way.
                commentItemsAssociationsList = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(templateSectionItemId);
            }
            return prepareItemCommentMasterViewModel(itemCommentMasterList, templateSectionItemList, commentItemsAssociationsList, null, inspectionTemplate, true);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Adds one comment per distinct selected section item and returns the comments created. It can
     * also update item flags and status columns as side effects.
     */
    @Override
    public List<Item_Comment> addQuickSelectedComment(Inspection_Templates inspectionTemplate, List<ItemCommentMasterViewModel> selectedItemCommentMasterViewModelList, List<Template_Section> currentTemplateSectionList, Long systemItemOptionId, EnumConstant.SectionItemOptionIdEnum selectedSectionItemOptionIdEnum, List<MediaModel> selectedMediaModelList, String type, String location, String is_associate_item_name_inside_comment_title) {
        List<Item_Comment> addedItemCommentList = new ArrayList<>();
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        // Collects the distinct section items of the selection, keyed by template_section_item_id
        // and kept in first-seen order. View models without an item are skipped.
        for (ItemCommentMasterViewModel vm : selectedItemCommentMasterViewModelList) {
            if (vm.getTemplateSectionItem() != null && !StreamSupport.stream(templateSectionItemList).filter(s -> s.getTemplate_section_item_id().equals(vm.getTemplateSectionItem().getTemplate_section_item_id())).findFirst().isPresent()) {
                templateSectionItemList.add(vm.getTemplateSectionItem());
            }
        }

        if (!templateSectionItemList.isEmpty()) {
            for (Template_Section_Item templateSectionItem : templateSectionItemList) {
                Optional<Template_Section> optTemplateSection = StreamSupport.stream(currentTemplateSectionList)
                        .filter(s -> s.getTemplate_section_id().equals(templateSectionItem.getTemplate_section_id()))
                        .findFirst();
                // Section item status is changed only for inspection items, and only when the
                // item's section is in currentTemplateSectionList.
                if (selectedSectionItemOptionIdEnum.getId() == EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()) {
                    if (optTemplateSection.isPresent()) {
                        manageSectionItemStatus(templateSectionItem, optTemplateSection.get());
                    }
                }

                List<Long> systemItemIdList = new ArrayList<>();
                // Ids are derived the same way as in getLimitationsChooseCommentsBySectionItem,
                // but here only for this one item.
                if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                    if (templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        List<String> itemIds = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (itemIds != null && !itemIds.isEmpty()) {
                            for (int i = 0; i < itemIds.size(); i++) {
                                systemItemIdList.add(Long.valueOf(itemIds.get(i)));
                            }
                        }
                    } else {
                        systemItemIdList.add(templateSectionItem.getParent_template_section_item_id());
                    }
                } else {
                    systemItemIdList.add(templateSectionItem.getParent_template_section_item_id());
                }

                List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = new ArrayList<>();
                // A view model is added once for each id it matches, so an id repeated in
                // system_item_parent_id adds the same comment twice.
                for (ItemCommentMasterViewModel vm : selectedItemCommentMasterViewModelList) {
                    if (vm != null && vm.getItemCommentMaster() != null) {
                        for (int i = 0; i < systemItemIdList.size(); i++) {
                            if (vm.getItemCommentMaster().getParent_id().equals(systemItemIdList.get(i))) {
                                itemCommentMasterViewModelList.add(vm);
                            }
                        }
                    }
                }
                // Each item gets a single Item_Comment that combines all of its matched comments.
                // Items with no match add nothing, so the result can be shorter than the item
                // list.
                if (!itemCommentMasterViewModelList.isEmpty()) {
                    Item_Comment itemComment = addSelectedItemComment(itemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplate,
                            null, systemItemOptionId, selectedMediaModelList, type, location, is_associate_item_name_inside_comment_title);
                    addedItemCommentList.add(itemComment);
                }

                // For Texas-standard reports, unset main columns abbreviated "i" or "in"
                // (case-insensitive) are set and flagged modified once a comment has been
                // quick-added.
                if (inspectionTemplate != null && inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                    List<Section_Item_Status> sectionItemStatusList = getSectionItemStatusBySectionItemIdAndIsMainColumn(templateSectionItem.getTemplate_section_item_id());
                    sectionItemStatusList = StreamSupport.stream(sectionItemStatusList)
                            .filter(s -> s.getColumn_abbreviation() != null && !s.getColumn_abbreviation().isEmpty() && s.getIs_set() == 0)
                            .filter(s -> s.getColumn_abbreviation().toLowerCase().equals("i") || s.getColumn_abbreviation().toLowerCase().equals("in"))
                            .collect(Collectors.toList());
                    if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
                        for (Section_Item_Status itemStatus : sectionItemStatusList) {
                            itemStatus.setIs_set(1);
                            itemStatus.setIs_modified(1);
                        }
                        updateSectionItemStatusOffline(sectionItemStatusList);
                    }
                }
            }
        }
        return addedItemCommentList;
    }

    /**
     * Marks the item as automatically added and sets its main defect status,
     * together with the columns associated with it.
     *
     * @param templateSectionItem item whose statuses are updated
     * @param templateSection     section the item belongs to
     */
    private void manageSectionItemStatus(Template_Section_Item templateSectionItem, Template_Section templateSection) {
        if (templateSectionItem != null) {
            // The item is written only when the flag actually changes, so repeated quick-adds do
            // not mark it modified again.
            if (templateSectionItem.getIs_automatically_added() != 1) {
                templateSectionItem.setIs_automatically_added(1);
                templateSectionItem.setIs_modified(1);
                new TemplateSectionItemDbManager(mInstance).updateSingleTemplateSectionItem(templateSectionItem);
            }

            List<Section_Item_Status> sectionItemStatusList = new SectionItemStatusDbManager(mInstance).
                    getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()), templateSection);

            // Only defect-type statuses in the main column drive the changes below. If there are
            // none, the list is still written back unchanged.
            List<Section_Item_Status> mainItemStatusList = StreamSupport.stream(sectionItemStatusList)
                    .filter(s -> s.getIs_defect_type_status() == 1 && s.getIs_main_column() == 1)
                    .collect(Collectors.toList());
            if (mainItemStatusList != null && !mainItemStatusList.isEmpty()) {
                for (Section_Item_Status mainItemStatus : mainItemStatusList) {
                    for (Section_Item_Status sectionItemStatus : sectionItemStatusList) {
                        // The main defect status itself is always set.
                        if (sectionItemStatus.equals(mainItemStatus)) {
                            sectionItemStatus.setIs_set(1);
                            sectionItemStatus.setIs_modified(1);
                        } else {
                            // associate_column is a comma separated list of column abbreviations,
                            // so "R, D" becomes ["R", "D"]. Listed columns are set, and the others
                            // are cleared only when the main status is single select. With several
                            // single select main statuses, each later pass clears what an earlier
                            // one set, so the last main status in list order is the one that stays
                            // set.
                            if (mainItemStatus.getAssociate_column() != null && !mainItemStatus.getAssociate_column().isEmpty()) {
                                List<String> columnAbbreviationList = new ArrayList<>(Arrays.asList(mainItemStatus.getAssociate_column().split("\\s*,\\s*")));
                                if (columnAbbreviationList.contains(sectionItemStatus.getColumn_abbreviation())) {
                                    sectionItemStatus.setIs_set(1);
                                    sectionItemStatus.setIs_modified(1);
                                } else if (!DataTypeUtil.getInstance().intToBoolean(mainItemStatus.getIs_multi_select())) {
                                    sectionItemStatus.setIs_set(0);
                                    sectionItemStatus.setIs_modified(1);
                                }
                            } else if (!DataTypeUtil.getInstance().intToBoolean(mainItemStatus.getIs_multi_select())) {
                                sectionItemStatus.setIs_set(0);
                                sectionItemStatus.setIs_modified(1);
                            }
                        }
                    }
                }
            }
            // Every fetched status is passed back for saving, not only the ones changed above.
            updateSectionItemStatusOffline(sectionItemStatusList);
        }
    }

    @Override
    public void updateTemplate(long inspectionTemplateId) {
        new TemplateDbManager(mInstance).updateRequiredTemplate(inspectionTemplateId);
    }

    @Override
    public void checkMasterTemplateUpdateAvailable(List<InspectionTemplatesModel> masterInspectionTemplateModelList) {
        new TemplateDbManager(mInstance).insertOrUpdateMasterTemplateUpdateAvailable(masterInspectionTemplateModelList);
    }

    @Override
    public List<Template_Section_Item> getSectionItemBySectionIdAndItemTypeId(Long sectionId, Long itemTypeId) {
        return new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(sectionId, itemTypeId);
    }

    @Override
    public List<ItemFormControlsViewModel> getItemFormControlDetails(Template_Section_Item templateSectionItem) {
        return new ItemFormControlsDbManager(mInstance).getItemFormControlsDetails(templateSectionItem);
    }

    @Override
    public void updateItemFormControlDetails(Item_Form_Controls itemFormControls) {
        new ItemFormControlsDbManager(mInstance).updateItemFormControl(itemFormControls);
    }

    @Override
    public void addItemFormControlMedia(Item_Form_Controls itemFormControls, List<MediaModel> mediaModelList, int sortOrder) {
        new ItemFormControlsMediaDbManager(mInstance).addItemFormControlsMediaOffline(itemFormControls, mediaModelList, sortOrder);
    }

    @Override
    public List<Item_Form_Controls_Media> getItemFormControlsMediaByItemFormControl(Item_Form_Controls itemFormControls) {
        // itemFormControls must be non-null, because its id is read directly.
        return new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlId(itemFormControls.getItem_form_control_id());
    }

    @Override
    public List<Item_Form_Controls> getModifiedItemFormControl(boolean isUploaded) {
        return new ItemFormControlsDbManager(mInstance).getModifiedItemFormControl(isUploaded);
    }

    @Override
    public void updateSyncedItemFormControls(List<ItemFormControlsModel> itemFormControlsModelList) {
        new ItemFormControlsDbManager(mInstance).updateSyncedItemFormControls(itemFormControlsModelList);
    }

    @Override
    public List<Item_Form_Controls_Media> getModifiedItemFormControlMedia(boolean isUploaded) {
        return new ItemFormControlsMediaDbManager(mInstance).getModifiedItemFormControlMedia(isUploaded);
    }

    @Override
    public void updateSyncedItemFormControlMedia(List<ItemFormControlsMediaModel> itemFormControlsMediaModelList) {
        new ItemFormControlsMediaDbManager(mInstance).updateSyncedItemFormControlMedia(itemFormControlsMediaModelList);
    }

    @Override
    public void deleteItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia) {
        if (itemFormControlsMedia != null) {
            // An id of 0 is resolved to the stored record before deleting. If nothing matches, the
            // object is deleted as given.
            if (itemFormControlsMedia.getItem_form_control_media_id() == 0) {
                Item_Form_Controls_Media itemFormControlsMediaTemp = new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlsMedia(itemFormControlsMedia);
                if (itemFormControlsMediaTemp != null) {
                    itemFormControlsMedia = itemFormControlsMediaTemp;
                }
            }
            new ItemFormControlsMediaDbManager(mInstance).manageDeleteItemFormControlsMediaOffline(itemFormControlsMedia);
        }
    }

    @Override
    public void updateItemFormControlsMedia(List<Item_Form_Controls_Media> itemFormControlsMediaList) {
        new ItemFormControlsMediaDbManager(mInstance).updateItemFormControlsMedia(itemFormControlsMediaList);
    }

    @Override
    public void updateItemFormControlsMedia(Item_Form_Controls_Media itemFormControlsMedia, boolean isMediaEdit) {
        if (itemFormControlsMedia != null) {
            Item_Form_Controls_Media itemFormControlsMediaTemp = new ItemFormControlsMediaDbManager(mInstance).getItemFormControlsMediaByItemFormControlsMedia(itemFormControlsMedia);
            if (itemFormControlsMediaTemp != null) {
                // An id of 0 is replaced with the stored record's id so the update reaches the
                // existing row.
                if (itemFormControlsMedia.getItem_form_control_media_id() == 0) {
                    itemFormControlsMedia.setItem_form_control_media_id(itemFormControlsMediaTemp.getItem_form_control_media_id());
                }

                // When only the metadata is edited, the stored URLs and upload flag are kept, so
                // the update does not overwrite the media already saved.
                if (!isMediaEdit) {
                    itemFormControlsMedia.setMedia_url(itemFormControlsMediaTemp.getMedia_url());
                    itemFormControlsMedia.setMedia_thumbnail_url(itemFormControlsMediaTemp.getMedia_thumbnail_url());
                    itemFormControlsMedia.setUpload_required(itemFormControlsMediaTemp.getUpload_required());
                }
            }
        }
        // This update runs even when no stored record was found, and then uses the object as
        // given.
        new ItemFormControlsMediaDbManager(mInstance).updateItemFormControlsMedia(itemFormControlsMedia);
    }

    @Override
    public List<Item_Comment_Master> getItemCommentsByItemCommentId(List<Long> itemCommentIdList) {
        return new ItemCommentMasterDbManager(mInstance).getItemCommentsByItemCommentId(itemCommentIdList);
    }

    @Override
    public List<Material_Item_Comment_Master> getMaterialItemCommentMasterByParentMaterialOptionId(List<Long> materialOptionIdList) {
        return new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentMasterByParentMaterialOptionId(materialOptionIdList);
    }

    @Override
    public void updateMaterialItemCommentMasterOffline(List<MaterialOptionWithAssociateItemCommentViewModel> optionWithAssociateItemCommentViewModelList, Long inspectionTemplateId, Template_Section_Item templateSectionItem, Item_Comment itemComment) {
        new MaterialItemCommentMasterDbManager(mInstance).updateMaterialItemCommentMasterOffline(optionWithAssociateItemCommentViewModelList,inspectionTemplateId, templateSectionItem, itemComment);
    }

    @Override
    public List<Item_Comment_Master> getMaterialItemCommentsByMaterialOptions(List<Material_Options> materialOptionsList, List<Long> isSetMaterialOptionsIdList) {
        return new MaterialItemCommentMasterDbManager(mInstance).getMaterialItemCommentsByMaterialOptions(materialOptionsList, isSetMaterialOptionsIdList);
    }

    @Override
    public List<Template_Section_Item> getTemplateSectionItemBySectionIdForMaterialComments(Long templateSectionId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdForMaterialComments(templateSectionId);
    }

    @Override
    public List<Item_Comment> getItemCommentsByOptionAndParentId(Long systemItemOptionId, List<Long> systemItemIdList) {
        return new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(systemItemOptionId, systemItemIdList);
    }

    @Override
    public List<SelectExistingCommentViewModel> getExistingAddedItemCommentsByOptionAndParentId(Long optionId, Template_Section_Item templateSectionItem) {
        List<SelectExistingCommentViewModel> selectExistingCommentViewModelList = new ArrayList<>();
        if (templateSectionItem != null) {
            boolean isDisplayInEditReport = false;
            // The hidden-comment preference applies only to Limitation and ImportantInformation
            // items. Every other item type queries with false.
            if (templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId() ||
                    templateSectionItem.getItem_type_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                isDisplayInEditReport = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report",0) == 0;
            }
            List<Item_Comment> existingAddedItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(optionId,isDisplayInEditReport, Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
            if (existingAddedItemCommentList != null && !existingAddedItemCommentList.isEmpty()) {
                for (Item_Comment itemComment : existingAddedItemCommentList) {
                    // Any non-zero is_bookmark value counts as bookmarked.
                    selectExistingCommentViewModelList.add(new SelectExistingCommentViewModel(itemComment, templateSectionItem, itemComment.getIs_bookmark() != 0, false));
                }
            }
        }
        return selectExistingCommentViewModelList;
    }

    @Override
    public void updateItemFormControlsInUnansweredFlow(Item_Form_Controls itemFormControls) {
        if (itemFormControls != null) {
            // Only the two skip flags are copied onto the stored record, so other fields of the
            // argument are never written here. The stored record must exist.
            Item_Form_Controls itemFormControlsTemp = new ItemFormControlsDbManager(mInstance).getItemFormControlsByItemFormControlId(itemFormControls.getItem_form_control_id());
            itemFormControlsTemp.setIs_skipped(itemFormControls.getIs_skipped());
            itemFormControlsTemp.setIs_media_label_skipped(itemFormControls.getIs_media_label_skipped());
            new ItemFormControlsDbManager(mInstance).updateItemFormControlInUnansweredFlow(itemFormControlsTemp);
        }
    }

    @Override
    public List<Section_Media> getSectionMedia(long templateSectionId, long inspectionTemplateId, boolean isCurrentSection) {
        return new SectionMediaDbManager(mInstance).getSectionMediaBySectionIdAndTemplateId(templateSectionId,inspectionTemplateId, isCurrentSection);
    }
}
