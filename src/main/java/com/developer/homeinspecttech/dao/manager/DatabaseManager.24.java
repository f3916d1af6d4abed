package com.developer.homeinspecttech.dao.manager;

import android.util.Pair;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Comment_Items_Associations;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.CommentItemAssociationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedTemplateCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionColumnsSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.report.MaterialCategoriesMediaModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DbManagers. Every call builds a new manager around mInstance, so no
 * manager state carries over between calls.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    /**
     * Adds the master comments tied to the chosen status column to every automatically added item
     * of the section that does not already carry them. Returns the items that received comments,
     * an empty list when none did, or null when there are no associations, the master item is
     * missing or an error occurs.
     */
    @Override
    public List<Template_Section_Item> addCommentUsingStatusConfiguration(Inspection_Templates inspectionTemplates, Template_Section template_section, Template_Section_Item template_section_item, Section_Item_Status section_item_status) {
        try {
            List<Template_Section_Item> addedCommentSectionItemList = new ArrayList<>();
            List<Comment_Items_Associations> commentItemsAssociations;
            // Room-by-room items in non-system sections take their comment associations from their
            // master item's parent, not their own parent. If that master item no longer exists,
            // the whole call returns null.
            if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && template_section.getIs_system_section() == 0 && template_section_item.getMaster_template_section_item_id() != 0) { // Data for Room By Room
                Template_Section_Item masterTemplateSectionItem = getTemplateSectionItemByTemplateSectionItemId(template_section_item.getMaster_template_section_item_id());
                if (masterTemplateSectionItem != null) {
                    commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(masterTemplateSectionItem.getParent_template_section_item_id());
                } else {
                    return null;
                }
            } else {
                commentItemsAssociations = new CommentItemAssociationDbManager(mInstance).getCommentItemsAssociationsByTemplateSectionItemId(template_section_item.getParent_template_section_item_id());
            }

            // With no associations the result is null, while matches that add nothing give an
            // empty list. Callers can tell "nothing configured" apart from "nothing new to add".
            if (commentItemsAssociations != null && !commentItemsAssociations.isEmpty()) {
                List<Long> commentIds = new ArrayList<>();
                for (Comment_Items_Associations commentItemsAssociation : commentItemsAssociations) {
                    //split all the section column ids
                    List<String> sectionColumnIds = new ArrayList<>(Arrays.asList(commentItemsAssociation.getSection_columns_ids().split("\\s*,\\s*")));
                    // Matching is by exact string against the comma-separated column list. Stored
                    // ids must be plain decimals in the same form String.valueOf produces, or they
                    // never match. For example, "3, 7,12" yields ["3","7","12"] and matches a
                    // parent column id of 7.
                    if (!sectionColumnIds.isEmpty() && sectionColumnIds.contains(String.valueOf(section_item_status.getParent_section_column_id()))) {
                        commentIds.add(commentItemsAssociation.getItem_comment_id()); //add comment ids that is there in comment_items_associations and also exist with current section column ids
                    }
                }
                if (!commentIds.isEmpty()) {
                    List<Item_Comment_Master> itemCommentsMasterList = new ItemCommentMasterDbManager(mInstance).getItemCommentsByItemCommentId(commentIds);
                    if (itemCommentsMasterList != null && !itemCommentsMasterList.isEmpty()) {
                        // These four item types receive automatic comments.
                        // getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded uses the same
                        // four, so changes to one list belong in both.
                        List<Long> addedSectionOptionId = new ArrayList<>();
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()));
                        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
                        List<Template_Section_Item> addedTemplateSectionItems = new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(template_section_item.getTemplate_section_id(), addedSectionOptionId);
                        if (addedTemplateSectionItems != null && !addedTemplateSectionItems.isEmpty()) {
                            for (Template_Section_Item templateSectionItem : addedTemplateSectionItems) {
                                if (templateSectionItem == null)
                                    continue;
                                List<ItemCommentMasterViewModel> addedItemCommentMasterViewModelList = new ArrayList<>();
                                // Loaded once per target item so that master comments already
                                // copied onto it (same original id) are skipped. Repeating the
                                // same status change does not add duplicates.
                                List<Item_Comment> itemComments = getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
                                for (Item_Comment_Master itemCommentMaster : itemCommentsMasterList) {
                                    boolean addComment = false;
                                    // Here the target item can belong to several parents, listed
                                    // comma-separated in system_item_parent_id. A master comment
                                    // qualifies if its parent id equals any of them. A non-numeric
                                    // entry makes Long.valueOf throw, and the catch below turns
                                    // the whole call into null.
                                    if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId() && template_section.getIs_system_section() == 0 && templateSectionItem.getSystem_item_parent_id() != null && !templateSectionItem.getSystem_item_parent_id().isEmpty()) {
                                        List<String> addedTemplateSectionItemIdList = Arrays.asList(templateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                                        if (!addedTemplateSectionItemIdList.isEmpty()) {
                                            for (int i = 0; i < addedTemplateSectionItemIdList.size(); i++) {
                                                if (itemCommentMaster.getParent_id().equals(Long.valueOf(addedTemplateSectionItemIdList.get(i)))) {
                                                    addComment = true;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Outside that room-by-room case, the master comment must
                                        // belong to the target item's own parent.
                                        if (itemCommentMaster.getParent_id().equals(templateSectionItem.getParent_template_section_item_id())) {
                                            addComment = true;
                                        }
                                    }
                                    boolean finalAddComment = addComment;
                                    if (finalAddComment && !StreamSupport.stream(itemComments).filter(comment -> comment.getOriginal_id().equals(itemCommentMaster.getItem_comment_id())).findFirst().isPresent()) {
                                        ItemCommentMasterViewModel itemCommentMasterViewModel = new ItemCommentMasterViewModel();
                                        itemCommentMasterViewModel.setItemCommentMaster(itemCommentMaster);
                                        itemCommentMasterViewModel.setCommentLocation(itemCommentMaster.getLocation());
                                        addedItemCommentMasterViewModelList.add(itemCommentMasterViewModel);
                                    }
                                }
                                // An item is reported back only when at least one new comment was
                                // actually added to it.
                                if (!addedItemCommentMasterViewModelList.isEmpty()) {
                                    addSelectedItemComment(addedItemCommentMasterViewModelList, templateSectionItem.getTemplate_section_item_id(), templateSectionItem, inspectionTemplates, null, EnumConstant.TemplateDetailOptionIdEnum.section.getId(), null, "M", "", "");
                                    addedCommentSectionItemList.add(templateSectionItem);
                                }
                            }
                        }
                    }
                }
            } else
                return null;
            return addedCommentSectionItemList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the comments on a section's automatically added items. It returns an empty list,
     * never null, for a null section or a section without such items.
     */
    @Override
    public List<Item_Comment> getAllItemCommentListByTemplateSection(Template_Section template_section) {
        if (template_section != null) {
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(template_section.getTemplate_section_id()), true);
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                // Appliance and form-control items are left out, so their comments never appear in
                // this list. If every item is filtered out, the empty id list is passed through
                // unchanged.
                List<Long> templateSectionItemIdList = StreamSupport.stream(templateSectionItemList).filter(p -> p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId() && p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                return new ItemCommentDbManager(mInstance).getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), templateSectionItemIdList);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Same item selection as getAllItemCommentListByTemplateSection, but only comments flagged for
     * display in the edit report. Each one is wrapped with its bookmark state, and its description
     * starts collapsed.
     */
    @Override
    public List<SelectExistingCommentViewModel> getAllExistingAddedItemCommentListByTemplateSection(Template_Section template_section) {
        List<SelectExistingCommentViewModel> existingAddedItemCommentViewModels = new ArrayList<>();
        if (template_section != null) {
            List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Collections.singletonList(template_section.getTemplate_section_id()), true);
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                List<Long> templateSectionItemIdList = StreamSupport.stream(templateSectionItemList).filter(p -> p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId() && p.getItem_type_id() != EnumConstant.SectionItemOptionIdEnum.ItemFormControl.getId()).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                List<Item_Comment> addedComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionParentIdAndIsDisplayInEditReport(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), true, templateSectionItemIdList);
                if (addedComments != null && !addedComments.isEmpty()) {
                    for (Item_Comment addComment : addedComments) {
                        SelectExistingCommentViewModel existingAddedItemCommentViewModel = new SelectExistingCommentViewModel();
                        existingAddedItemCommentViewModel.setItemComment(addComment);
                        // Any nonzero is_bookmark value counts as bookmarked.
                        existingAddedItemCommentViewModel.setBookmarked(addComment.getIs_bookmark() != 0);
                        existingAddedItemCommentViewModel.setDisplayCommentDescription(false);
                        // Links the comment back to its owning item. When no item matches its
                        // parent id, the view model is added without an item.
                        Optional<Template_Section_Item> templateSectionItem = StreamSupport.stream(templateSectionItemList).filter(p -> p.getTemplate_section_item_id().equals(addComment.getParent_id())).findFirst();
                        if (templateSectionItem.isPresent())
                            existingAddedItemCommentViewModel.setTemplateSectionItem(templateSectionItem.get());
                        existingAddedItemCommentViewModels.add(existingAddedItemCommentViewModel);
                    }
                }
            }
        }
        return existingAddedItemCommentViewModels;
    }

    @Override
    public void deleteItemCommentMasterOffline(long inspectionTemplateId, Item_Comment_Master itemCommentMaster) {
        new CopiedTemplateCommentDbManager(mInstance).deleteCopiedTemplateCommentByItemCommentMaster(inspectionTemplateId, itemCommentMaster);
        new ItemCommentMasterDbManager(mInstance).deleteItemCommentMasterOffline(itemCommentMaster);
    }

    @Override
    public List<Section_Item_Status> getSectionItemStatusAndIsRequiredComment(Long template_section_item_id) {
        return new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(template_section_item_id);
    }

    @Override
    public List<Section_Columns_Summary> getSectionColumnSummaryBySectionColumn(List<Long> list_section_column_ids) {
        return new SectionColumnsSummaryDbManager(mInstance).getSectionColumnSummaryBySectionColumnIds(list_section_column_ids);
    }

    @Override
    public List<Template_Summary> getTemplateSummariesBySummaryId(List<Long> SummaryIdList) {
        return new TemplateSummaryDbManager(mInstance).getTemplateSummariesBySummaryId(SummaryIdList);
    }

    @Override
    public Material_Categories addMaterialCategory(String title, String description, int materialFormatSelectionId, Long inspection_template_id, Long templateSectionId, List<Pair<String, Boolean>> selectedMaterialStyleList, List<MediaModel> copiedMaterialCategoriesMedia, boolean includeInLibrary, boolean displayInReport) {
        return new MaterialCategoriesDbManager(mInstance).addMaterialCategoryOffline(title, description, materialFormatSelectionId, inspection_template_id, templateSectionId, selectedMaterialStyleList, copiedMaterialCategoriesMedia, includeInLibrary, displayInReport);
    }

    @Override
    public void addMaterialCategoryMedia(List<Material_Categories_Media> materialCategoriesMediaList, Material_Categories selectedMaterial) {

        if (selectedMaterial != null) {
            // An id of 0 means this object was never given its stored id. A stored match is looked
            // up so the media attach to the existing category row. If none is found, the id stays
            // 0.
            if (selectedMaterial.getMaterial_category_id() == 0) {
                Material_Categories freshCopySMaterialCategory = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByMaterialCategories(selectedMaterial);
                if (freshCopySMaterialCategory != null) {
                    selectedMaterial.setMaterial_category_id(freshCopySMaterialCategory.getMaterial_category_id());
                }
            }
        }
        // Runs even when selectedMaterial is null.
        new MaterialCategoriesMediaDbManager(mInstance).updateMaterialCategoryMediaOffline(materialCategoriesMediaList, selectedMaterial);
    }

    @Override
    public List<Material_Categories_Media> getMaterialCategoryMediaByMaterialCategory(Material_Categories materialCategories) {
        return new MaterialCategoriesMediaDbManager(mInstance).getMaterialCategoryMediaByMaterialCategory(materialCategories);
    }

    @Override
    public List<Material_Categories_Media> getModifiedMaterialCategoryMedia(boolean isUploadMediaRequired) {
        return new MaterialCategoriesMediaDbManager(mInstance).getModifiedMaterialCategoryMedia(isUploadMediaRequired);
    }

    @Override
    public void updateSyncedMaterialCategoryMedia(List<MaterialCategoriesMediaModel> syncedMaterialCategoriesMediaModelList) {
        new MaterialCategoriesMediaDbManager(mInstance).updateSyncedMaterialCategoryMedia(syncedMaterialCategoriesMediaModelList);
    }

    @Override
    public void updateEditedItemCommentMedia(List<MediaModel> itemCommentMediaList) {
        new ItemCommentMediaDbManager(mInstance).updateEditedItemCommentMedia(itemCommentMediaList);
    }

    @Override
    public void updateSectionMedia(Section_Media sectionMedia, boolean isModifiedMedia) {
        if (sectionMedia != null) {
            Section_Media existsMedia = new SectionMediaDbManager(mInstance).getSectionMediaBySectionMedia(sectionMedia);
            if (existsMedia != null) {
                // Adopts the stored id only when the incoming one is 0, so a nonzero id is never
                // replaced.
                if (sectionMedia.getSection_media_id() == 0) {
                    sectionMedia.setSection_media_id(existsMedia.getSection_media_id());
                }
                // For unmodified media the stored URLs and upload flag are kept, so saving other
                // fields does not clear them or change the upload state.
                if (!isModifiedMedia) {
                    sectionMedia.setMedia_url(existsMedia.getMedia_url());
                    sectionMedia.setMedia_thumbnail_url(existsMedia.getMedia_thumbnail_url());
                    sectionMedia.setUpload_required(existsMedia.getUpload_required());
                }
            }
        }
        // Runs even when sectionMedia is null or has no stored match.
        new SectionMediaDbManager(mInstance).updateSectionMedia(sectionMedia);
    }

    @Override
    public void deleteInspection(Inspection inspection) {
        new InspectionDbManager(mInstance).deleteInspection(inspection);
    }

    @Override
    public EnumConstant.BookmarkedItems findBookmarkedItems(EnumConstant.BookmarkedItems material, Long inspectionTemplateID) {
        // Any value other than Materials or Comments yields NoData. A null argument throws when
        // the switch evaluates it.
        switch (material) {
            case Materials:
                return isMaterialBookmarked(inspectionTemplateID);
            case Comments:
                return isCommentBookmarked(inspectionTemplateID);
        }
        return EnumConstant.BookmarkedItems.NoData;
    }

    private EnumConstant.BookmarkedItems isCommentBookmarked(Long inspectionTemplateID) {
        List<Template_Section> sectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Collections.singletonList(inspectionTemplateID));
        List<Long> sectionIds = StreamSupport.stream(sectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
        return checkBookmarkedComments(sectionIds);
    }


    /**
     * Bookmarked materials take precedence. When there are none, bookmarked comments are checked,
     * so a Materials request can return Comments.
     */
    private EnumConstant.BookmarkedItems isMaterialBookmarked(Long inspectionTemplateID) {
        List<Template_Section> sectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplateIdsAndIsAutomaticallyAdded(Collections.singletonList(inspectionTemplateID));
        List<Long> sectionIds = StreamSupport.stream(sectionList).map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
        List<Material_Categories> bookedMaterial = new MaterialCategoriesDbManager(mInstance).getBookmarkedMaterialCategoriesByTemplateSectionId(sectionIds);
        if (bookedMaterial != null && !bookedMaterial.isEmpty()) {
            return EnumConstant.BookmarkedItems.Materials;
        }
        return checkBookmarkedComments(sectionIds);
    }

    private EnumConstant.BookmarkedItems checkBookmarkedComments(List<Long> sectionIds) {
        // With no sections, the result is NoData without querying items or comments.
        if (sectionIds != null && !sectionIds.isEmpty()) {
            List<Long> sectionItemIds = StreamSupport.stream(new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(sectionIds, true)).map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
            // An unset preference reads as 0, so isHidden is true by default. Only a stored
            // nonzero value makes it false.
            boolean isHidden = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;
            List<Item_Comment> bookedComments = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdParentIdAndIsBookmark(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), sectionItemIds, isHidden);
            if (bookedComments != null && !bookedComments.isEmpty()) {
                return EnumConstant.BookmarkedItems.Comments;
            }
        }
        return EnumConstant.BookmarkedItems.NoData;
    }

    @Override
    public List<Template_Priority> getTemplatePriorityByTemplateIdOrPriorityLevel(Long templateId) {
        return new TemplatePriorityDbManager(mInstance).getTemplatePriorityByTemplateIdOrPriorityLevel(templateId);
    }

    /**
     * Returns the section's automatically added items of the four comment-bearing types used in
     * addCommentUsingStatusConfiguration.
     */
    @Override
    public List<Template_Section_Item> getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(Long sectionId) {
        List<Long> addedSectionOptionId = new ArrayList<>();
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()));
        addedSectionOptionId.add(Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        return new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(sectionId, addedSectionOptionId);
    }
}
