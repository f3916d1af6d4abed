package com.developer.homeinspecttech.dao.manager;

import android.util.Pair;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Agreement;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Remove_Room_Item_Comments;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.dbmanager.CommentGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedTemplateCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionAgreementDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PropertyImagesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionChartDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.SectionItemAppliancesMediaModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-entity database managers. Every method builds a fresh manager around the
 * shared static mInstance for that one call, so no manager state carries over between calls.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    @Override
    public List<Item_Comment_Summary> getItemCommentSummaryList(Item_Comment itemComment) {
        // An item comment id of 0 means the in-memory object has not been matched to its stored
        // row yet. The id is looked up and written back onto the caller's object before the
        // summaries are grouped by it. A null comment is passed on to the summary query unchanged.
        if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            itemComment.setItem_comment_id(getItemCommentIdByItemComment(itemComment));
        }
        // The summary query receives the comment after any id resolution above.
        return new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
    }

    @Override
    public void insertUpdateCopiedTemplateComment(long inspectionTemplateID, long itemCommentAppID, int operationType, long parent_id, long itemCommentMasterId, int commentFromType) {
        new CopiedTemplateCommentDbManager(mInstance).insertUpdateCopiedTemplateComment(inspectionTemplateID, itemCommentAppID, operationType, parent_id, itemCommentMasterId, commentFromType);
    }

    @Override
    public Copied_Template_Comment getCopiedCommentByInspectionTemplateID(long inspectionTemplateID) {
        return new CopiedTemplateCommentDbManager(mInstance).getCopiedCommentByInspectionTemplateID(inspectionTemplateID);
    }

    @Override
    public Pair<Item_Comment, String> pasteCopiedItemComment(Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId, Copied_Template_Comment copiedTemplateComment, Inspection_Templates inspectionTemplate) {
        return new ItemCommentDbManager(mInstance).pasteCopiedItemComment(sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate);
    }

    @Override
    public Item_Comment getItemCommentByID(long itemCommentAppID) {
        return new ItemCommentDbManager(mInstance).getItemCommentByID(itemCommentAppID);
    }

    @Override
    public Template_Section_Item getTemplateSectionItemByTemplateSectionItemId(Long templateSectionItemId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemId(templateSectionItemId);
    }

    @Override
    public List<Item_Comment_Master> getCategoryListOfMasterItemCommentByOptionIdAndParentId(long optionId, long patentId) {
        // patentId is handed through as the parent id of the category lookup.
        return new ItemCommentMasterDbManager(mInstance).getMasterItemCommentsForCategoryListByOptionIdAndParentId(optionId, patentId);
    }

    @Override
    public List<Item_Comment_Master> getModifiedItemCommentMasterList() {
        return new ItemCommentMasterDbManager(mInstance).getModifiedMasterItemCommentList();
    }

    @Override
    public void updateSyncedItemCommentMaster(List<ItemCommentModel> itemCommentModels) {
        new ItemCommentMasterDbManager(mInstance).updateSyncedItemCommentMaster(itemCommentModels);
    }

    @Override
    public boolean isExistCommentGlobalText(Item_Comment itemComment) {
        return new CommentGlobalTextsDbManager(mInstance).IsExistCommentGlobalTextByItemComment(itemComment);
    }

    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadRequiredItemCommentMedia() {
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemCommentMedia();
    }

    @Override
    public List<Section_Media> getModifiedAndUploadRequiredSectionMedia() {
        return new SectionMediaDbManager(mInstance).getModifiedAndUploadRequiredSectionMedia();
    }

    @Override
    public List<Inspection_Template_Videos> getModifiedAndUploadRequiredInspectionTemplateVideos() {
        return new InspectionTemplateVideosDbManager(mInstance).getModifiedAndUploadRequiredInspectionTemplateVideos();
    }

    @Override
    public List<Material_Categories_Media> getModifiedAndUploadRequiredMaterialCategoriesMedia() {
        return new MaterialCategoriesMediaDbManager(mInstance).getModifiedAndUploadRequiredMaterialCategoriesMedia();
    }

    @Override
    public List<Template_Section_Chart> getModifiedAndUploadRequiredTemplateSectionChart() {
        return new TemplateSectionChartDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateSectionChart();
    }

    @Override
    public List<Template_Documents> getModifiedAndUploadRequiredTemplateDocuments() {
        return new TemplateDocumentsDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateDocuments();
    }

    @Override
    public List<Property_Images> getModifiedAndUploadRequiredPropertyImages() {
        return new PropertyImagesDbManager(mInstance).getModifiedAndIsUploadRequiredPropertyImages();
    }

    @Override
    public List<Item_Form_Controls_Media> getModifiedAndUploadRequiredItemFormControlsMedia() {
        return new ItemFormControlsMediaDbManager(mInstance).getModifiedAndUploadRequiredItemFormControlsMedia();
    }

    @Override
    public List<Radon_Appointment_Media> getModifiedAndUploadRequiredRadonAppointmentMedia() {
        return new RadonAppointmentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredRadonAppointmentMedia();
    }

    @Override
    public long getAllMediaUploadCount() {
        // Total of pending uploads across all ten media kinds, each counted by its own query at
        // call time. If a new media kind gets an upload list, its count must also be added here or
        // the total will come up short.
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemCommentMediaCount()
                + new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndUploadRequiredRequiredAppliancesMediaCount()
                + new SectionMediaDbManager(mInstance).getModifiedAndUploadRequiredSectionMediaCount()
                + new InspectionTemplateVideosDbManager(mInstance).getModifiedAndUploadRequiredInspectionTemplateVideosCount()
                + new MaterialCategoriesMediaDbManager(mInstance).getModifiedAndIsUploadRequiredMaterialCategoriesMediaCount()
                + new TemplateSectionChartDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateSectionChartCount()
                + new TemplateDocumentsDbManager(mInstance).getModifiedAndIsUploadRequiredTemplateDocumentCount()
                + new PropertyImagesDbManager(mInstance).getModifiedAndIsUploadRequiredPropertyImagesCount()
                + new ItemFormControlsMediaDbManager(mInstance).getModifiedAndIsUploadRequiredItemFormControlsMediaCount()
                + new RadonAppointmentMediaDbManager(mInstance).getModifiedAndIsUploadRequiredRadonAppointmentMediaCount();
    }

    @Override
    public void deleteAllTemplatesDataByInspectionTemplate(List<Inspection_Templates> inspectionTemplates) {
        new InspectionTemplatesDbManager(mInstance).deleteAllTemplatesDataByInspectionTemplate(inspectionTemplates);
    }

    @Override
    public Section_Item_Appliances getModifiedSectionItemAppliance() {
        return new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliance();
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedApplianceMediaByAppliance(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndIsUploadSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public void updateSyncedSectionItemAppliancesMedia(List<SectionItemAppliancesMediaModel> sectionItemAppliancesMediaModels) {
        new SectionItemAppliancesMediaDbManager(mInstance).updateSyncedSectionItemAppliancesMedia(sectionItemAppliancesMediaModels);
    }

    @Override
    public void deleteSectionItemAppliancesMedia(Section_Item_Appliances_Media media) {
        // A null media object is ignored. Nothing is deleted and the entity list is not touched.
        if (media != null) {
            // An id of 0 means the object was not loaded from the table. The stored row is looked
            // up by the media's other fields. If none is found, the caller's object is deleted as
            // given.
            if (media.getSection_item_appliances_media_id() == 0) {
                Section_Item_Appliances_Media section_item_appliances_media = new SectionItemAppliancesMediaDbManager(mInstance).getSectionItemAppliancesMediaBySectionItemAppliancesMedia(media);
                media = section_item_appliances_media != null ? section_item_appliances_media : media;
            }
            // The delete runs with either the looked-up stored row or the caller's object.
            new SectionItemAppliancesMediaDbManager(mInstance).deleteSectionItemAppliancesMedia(media);
            // The entity list is updated only after the delete, so that
            // Section_Item_Appliances_Media is flagged as changed for this removal.
            new EntityListDbManager(mInstance).updateEntity(EnumConstant.entityPriorityEnum.Section_Item_Appliances_Media);
        }
    }

    @Override
    public void addSectionItemApplianceMedia(Section_Item_Appliances currentSectionItemAppliance, List<MediaModel> mediaModelList) {
        // An appliance id of 0 is replaced by the stored appliance's id, so the new media rows
        // point at the saved appliance. This changes the caller's object. A null appliance is
        // passed on unchanged.
        if (currentSectionItemAppliance != null && currentSectionItemAppliance.getSection_item_appliances_id() == 0) {
            currentSectionItemAppliance.setSection_item_appliances_id(new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(currentSectionItemAppliance).getSection_item_appliances_id());
        }
        // The media are added with the appliance as resolved above.
        new SectionItemAppliancesMediaDbManager(mInstance).addSectionItemApplianceMediaOffline(currentSectionItemAppliance, mediaModelList);
    }

    @Override
    public List<Section_Item_Appliances_Media> getModifiedAndUploadRequiredAppliancesMedia() {
        return new SectionItemAppliancesMediaDbManager(mInstance).getModifiedAndUploadRequiredAppliancesMedia();
    }

    @Override
    public Section_Item_Appliances getSectionItemAppliancesBySectionItemAppliances(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemAppliances(appliances);
    }

    @Override
    public List<Section_Item_Appliances_Media> getSectionItemAppliancesMediaBySectionItemAppliances(Section_Item_Appliances appliances) {
        return new SectionItemAppliancesMediaDbManager(mInstance).getNotDeletedSectionItemAppliancesMediaByAppliance(appliances);
    }

    @Override
    public void insertOrUpdateCopiedMedia(long inspectionTemplateId, long copiedMediaAppId, int copiedFromType, int operationType) {
        new CopiedMediaDbManager(mInstance).insertOrUpdateCopiedMedia(inspectionTemplateId, copiedMediaAppId, copiedFromType, operationType);
    }

    @Override
    public void insertOrUpdateMultipleCopiedMedia(Inspection_Templates currentInspectionTemplate, int copiedFromType, EnumConstant.CommentOperationTypeEnum commentOperationTypeEnum, List<Section_Media> copiedMediaList) {
        // Only the template's id is passed down, so currentInspectionTemplate must not be null
        // here.
        new CopiedMediaDbManager(mInstance).insertOrUpdateMultipleSectionCopiedMedia(currentInspectionTemplate.getInspection_template_id(), copiedFromType, commentOperationTypeEnum, copiedMediaList);
    }

    @Override
    public Copied_Media getCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        return new CopiedMediaDbManager(mInstance).getCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public List<Copied_Media> getMultipleCopiedMediaByInspectionTemplateId(long inspectionTemplateId) {
        return new CopiedMediaDbManager(mInstance).getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public Item_Comment_Media getItemCommentMediaById(Long id) {
        return new ItemCommentMediaDbManager(mInstance).getItemCommentMediaById(id);
    }

    @Override
    public void pasteMultipleSectionMedia(Template_Section currentTemplateSection, List<MediaModel> updatedSectionCopiedMediaList) {
        new SectionMediaDbManager(mInstance).pasteMultipleSectionMedia(currentTemplateSection, updatedSectionCopiedMediaList);
    }

    @Override
    public void deleteCutSectionMedia(List<Copied_Media> cutCopiedMedia) {
        new SectionMediaDbManager(mInstance).deleteCutSectionMedia(cutCopiedMedia);
    }

    @Override
    public Section_Media getMediaFromSectionMediaById(Long id) {
        return new SectionMediaDbManager(mInstance).getMediaFromSectionMediaById(id);
    }

    @Override
    public void pasteItemCommentCopiedMedia(Item_Comment currentItemComment, List<MediaModel> copiedMediaModelList, int sortOrder) {
        // Same id resolution as for appliances. An unsaved comment (id 0) takes the id of its
        // stored row, so the pasted media attach to that row.
        if (currentItemComment != null && currentItemComment.getItem_comment_id() == 0) {
            currentItemComment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(currentItemComment).getItem_comment_id());
        }
        // The paste runs with the resolved comment and keeps the given sortOrder.
        new ItemCommentMediaDbManager(mInstance).pasteItemCommentCopiedMedia(currentItemComment, copiedMediaModelList, sortOrder);
    }

    @Override
    public void deleteCopiedMedia(long inspectionTemplateId) {
        new CopiedMediaDbManager(mInstance).deleteCopiedMediaByInspectionTemplateId(inspectionTemplateId);
    }

    @Override
    public void deleteInspectionAgreement(Inspection_Agreement inspectionAgreement) {
        new InspectionAgreementDbManager(mInstance).deleteInspectionAgreement(inspectionAgreement);
    }

    @Override
    public List<ItemCommentMasterViewModel> getQuickCommentsBySection(Inspection_Templates currentInspectionTemplate, Template_Section currentTemplateSection, long optionId) {
        List<Template_Section_Item> currentTemplateSectionItemList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(currentTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        // A null or empty item list goes straight to the empty result.
        if (currentTemplateSectionItemList != null && !currentTemplateSectionItemList.isEmpty()) {
            List<Long> templateSectionItemIdList = new ArrayList<>();
            List<Long> removedItemCommentIdList = new ArrayList<>();
            // The flag is passed to the master comment query. The removed-comment list below is
            // filled only when the flag is set.
            boolean roomByRoom = currentInspectionTemplate != null && currentInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId();
            if (currentInspectionTemplate != null && currentInspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                // Room-by-room: collect system parent item ids and the comments removed from each room item
                for (Template_Section_Item currentTemplateSectionItem : currentTemplateSectionItemList) {
                    // system_item_parent_id holds a comma-separated list of parent item ids.
                    // Spaces around the commas are dropped by the split, e.g. "12, 34 ,56" gives
                    // 12, 34 and 56. Each piece must parse as a long, or Long.valueOf throws
                    // NumberFormatException. Spaces at the very start or end of the whole string
                    // are not removed by this split.
                    if (currentTemplateSectionItem.getSystem_item_parent_id() != null && !currentTemplateSectionItem.getSystem_item_parent_id().isEmpty()) {
                        List<String> list = Arrays.asList(currentTemplateSectionItem.getSystem_item_parent_id().split("\\s*,\\s*"));
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                // Every parsed id is added, so ids shared by several items appear
                                // more than once.
                                templateSectionItemIdList.add(Long.valueOf(list.get(i)));
                            }
                        }
                    } else {
                        // Without system parents, the item's own parent template section item id
                        // stands in as the single parent.
                        templateSectionItemIdList.add(currentTemplateSectionItem.getParent_template_section_item_id());
                    }
                    // Comments removed from this room item are found by the item's parent section
                    // item id and the template's parent template id. They are collected so the
                    // master query can leave them out. Ids from different items are appended as
                    // they come, so the list may hold duplicates.
                    List<Long> removedItemCommentIdListTemp = StreamSupport.stream(new RemoveRoomItemCommentsDbManager(mInstance).getRemoveRoomItemCommentsByTemplateSectionIdAndInspectionTemplateId(currentTemplateSectionItem.getParent_template_section_item_id(), currentInspectionTemplate.getParent_inspection_template_id()))
                            .map(Remove_Room_Item_Comments::getItem_comment_id)
                            .collect(Collectors.toList());
                    // Only non-empty per-item results are merged into the exclusion list.
                    if (removedItemCommentIdListTemp != null && !removedItemCommentIdListTemp.isEmpty()) {
                        removedItemCommentIdList.addAll(removedItemCommentIdListTemp);
                    }
                }
            } else {
                // Outside room-by-room templates, only each item's parent id is used, and
                // removedItemCommentIdList stays empty.
                templateSectionItemIdList = StreamSupport.stream(currentTemplateSectionItemList)
                        .map(Template_Section_Item::getParent_template_section_item_id)
                        .collect(Collectors.toList());
            }
            // The master comments for this option, the collected parent ids, the ids to exclude
            // and the room-by-room flag go to one query. Its result is turned into view models
            // together with the section items and the template.
            return prepareItemCommentMasterViewModel(new ItemCommentMasterDbManager(mInstance).getItemCommentsByOptionIdAndParentIdOrderByLiked(optionId, templateSectionItemIdList, removedItemCommentIdList, roomByRoom), currentTemplateSectionItemList, null, null, currentInspectionTemplate, true);
        }
        return new ArrayList<>();
    }
}
