package com.developer.homeinspecttech.dao.manager;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Comment_Categories;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ApplianceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CopiedTemplateCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.EntityListDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentContractorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDiyInformationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentIndustryPricingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.model.report.ItemCommentContractorsModel;
import com.developer.homeinspecttech.model.report.ItemCommentDiyInformationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentIndustryPricingsModel;
import com.developer.homeinspecttech.model.report.ItemCommentMediaModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.ItemCommentSummariesModel;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DbManager classes. Each call builds a fresh manager around mInstance
 * and delegates to it. Many write paths first copy the server id (the *_id field, 0 until synced)
 * from the stored row onto the passed object, so the delegate gets a record that already has its
 * server id.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {
    /**
     * Every method hands this to the per-table managers, so it must be assigned before any method
     * here is called.
     */
    private static DatabaseManager mInstance;

    @Override
    public Boolean storeAllMasterAppliancesAndBrands(List<Appliance> applianceList) {
        try {
            if (applianceList != null && !applianceList.isEmpty()) {
                // Inserts new rows or updates existing ones in one bulk call, so a repeated master
                // list does not fail.
                new ApplianceDbManager(mInstance).bulkInsertOrUpdateAppliance(applianceList);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Synchronized so that creating the category and then the comment runs as one step per caller.
     */
    @Override
    public synchronized Item_Comment addItemComment(Template_Section_Item sectionItem, String title, String description, String category,
                                                    Long optionId, int priority, long sorting, Long templateID, long itemCommentBackupIdOnCopyDb1,
                                                    long backupItemCommentAppId, List<MediaModel> selectedMedia, List<Item_Comment_Summary> checkedTemplateSummaryIdList,
                                                    List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, boolean isUpdateMasterComment,
                                                    CommentCategoriesViewModel selectedCategory, Long itemCommentId, Inspection_Templates inspectionTemplate) {
        // The category is created before the comment so the comment is saved with the new
        // category's local id.
        if (selectedCategory != null) {
            // Both ids at 0 means the category has no server row and no local row yet, so it is
            // created offline here.
            if (selectedCategory.getCategory_id() == 0 && selectedCategory.getCategory_app_id() == 0) {
                Comment_Categories comment_category = new CommentCategoryDbManager(mInstance).addCommentCategoriesOffline(selectedCategory, inspectionTemplate, sectionItem, optionId, itemCommentId);
                // If the offline insert returns null, the local id stays 0 and the comment is
                // still added with it.
                if (comment_category != null) selectedCategory.setCategory_app_id(comment_category.getId());
            }
        }
        return new ItemCommentDbManager(mInstance).addItemCommentOffline(sectionItem, title, description, category, optionId, priority, sorting, templateID, itemCommentBackupIdOnCopyDb1, backupItemCommentAppId, selectedMedia, checkedTemplateSummaryIdList, checkedItemCommentRecommendationList, inspectionTemplate, isUpdateMasterComment, null, selectedCategory);
    }


    /**
     * Returns the stored row's server id. It returns 0 when the argument is null, when its server
     * id is already set, or when no stored row matches. Callers only call this when the server id
     * is 0.
     */
    private Long getItemCommentIdByItemComment(Item_Comment itemComment) {
        Long itemCommentId = 0L;
        if (itemComment != null && itemComment.getItem_comment_id() == 0) {
            Item_Comment comment = new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
            if (comment != null) {
                itemCommentId = comment.getItem_comment_id();
            }
        }
        return itemCommentId;
    }

    @Override
    public void updateItemComment(Item_Comment item_comment) {
        if (item_comment != null) {
            // Reads the stored row so the server id and original id can be carried over.
            Item_Comment item_comment1 = getItemCommentByItemComment(item_comment);
            if (item_comment1 != null) {
                // The server id is taken from the stored row only when the passed comment lacks
                // one. original_id is always replaced by the stored value.
                if (item_comment.getItem_comment_id() == 0)
                    item_comment.setItem_comment_id(item_comment1.getItem_comment_id());
                item_comment.setOriginal_id(item_comment1.getOriginal_id());
            }
        }
        new ItemCommentDbManager(mInstance).updateItemComment(item_comment);
    }

    @Override
    public void updateRoomByRoomComment(Item_Comment commentData, Inspection_Templates inspectionTemplate) {
        new ItemCommentDbManager(mInstance).updateRoomByRoomComment(commentData, inspectionTemplate);
    }

    @Override
    public void updateMaterialCategoryInUnansweredFlow(Material_Categories materialCategory) {
        new MaterialCategoriesDbManager(mInstance).updateMaterialCategoryInUnansweredFlow(materialCategory);
    }

    @Override
    public void updateTemplateSectionItemInUnansweredFlow(Template_Section_Item templateSectionItem) {
        new TemplateSectionItemDbManager(mInstance).updateTemplateSectionItemInUnansweredFlow(templateSectionItem);
    }

    @Override
    public void updateItemCommentInUnansweredFlow(Item_Comment itemComment) {
        if (itemComment != null) {
            // The skip flags are copied onto the stored row, and that row is written, so the
            // stored comment's other fields are kept.
            Item_Comment item_comment1 = new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
            item_comment1.setIs_media_skipped(itemComment.getIs_media_skipped());
            item_comment1.setIs_media_label_skipped(itemComment.getIs_media_label_skipped());
            item_comment1.setIs_priority_skipped(itemComment.getIs_priority_skipped());
            item_comment1.setIs_summary_skipped(itemComment.getIs_summary_skipped());
            item_comment1.setIs_defect_status_skipped(itemComment.getIs_defect_status_skipped());
            item_comment1.setIs_description_skipped(itemComment.getIs_description_skipped());
            item_comment1.setIs_comment_global_replacement_text_skipped(itemComment.getIs_comment_global_replacement_text_skipped());
            item_comment1.setIs_recommendation_skipped(itemComment.getIs_recommendation_skipped());
            new ItemCommentDbManager(mInstance).updateItemCommentInUnansweredFlow(item_comment1);
        }
    }

    @Override
    public void updateSectionItemApplianceInUnansweredFlow(Section_Item_Appliances sectionItemAppliances) {
        new SectionItemAppliancesDbManager(mInstance).updateSectionItemApplianceInUnansweredFlow(sectionItemAppliances);
    }

    @Override
    public void updateItemCommentAndItemCommentMedia(Item_Comment commentData, List<Item_Comment_Media> selectedMedia, List<Item_Comment_Summary> checkedTemplateSummaryIdList,
                                                     List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, Inspection_Templates inspectionTemplate, boolean isUpdateMasterComment) {
        // Fills in the server id before delegating, so the update and its media, summary and
        // recommendation rows get it.
        if (commentData != null && commentData.getItem_comment_id() == 0) {
            commentData.setItem_comment_id(getItemCommentIdByItemComment(commentData));
        }
        new ItemCommentDbManager(mInstance).updateItemCommentAndItemCommentMedia(commentData, selectedMedia, checkedTemplateSummaryIdList, inspectionTemplate, checkedItemCommentRecommendationList);
    }


    @Override
    public void deleteItemCommentData(Item_Comment item_comment, long copiedTemplateId) {
        if (item_comment != null && item_comment.getItem_comment_id() == 0) {
            // Resolves the server id before any delete, so both delete calls below receive it.
            item_comment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(item_comment).getItem_comment_id());
        }
        // The copied-template link is removed before the comment itself is deleted.
        new CopiedTemplateCommentDbManager(mInstance).deleteCopiedTemplateCommentByItemComment(copiedTemplateId, item_comment);
        new ItemCommentDbManager(mInstance).deleteItemCommentData(item_comment);

        if (item_comment != null) {
            Inspection_Templates inspectionTemplate = getInspectionTemplate(copiedTemplateId);
            // Texas-standard reports get one extra step after a comment is deleted. The parent
            // section item's status selection on its associated status summary is cleared.
            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                // parent_id of an item comment is used here as the template section item id.
                Template_Section_Item templateSectionItem = getTemplateSectionItemByTemplateSectionItemId(item_comment.getParent_id());
                if (templateSectionItem != null) {
                    new ItemCommentSummaryDbManager(mInstance).deSelectSectionItemStatusForAssociatedSectionItemStatusSummary(templateSectionItem);
                }
            }
        }

    }

    @Override
    public void addItemCommentMedia(Item_Comment item_comment, List<MediaModel> selectedMedia, int comment_order) {
        if (item_comment != null && item_comment.getItem_comment_id() == 0) {
            item_comment.setItem_comment_id(new ItemCommentDbManager(mInstance).getItemCommentByItemComment(item_comment).getItem_comment_id());
        }
        new ItemCommentMediaDbManager(mInstance).addItemCommentMediaOffline(item_comment, selectedMedia, comment_order);
    }


    @Override
    public void deleteItemCommentMedia(Item_Comment_Media commentMediaData) {
        // With no server id, the stored media row is looked up. If none is found, the passed
        // object is used as is.
        if (commentMediaData != null && commentMediaData.getItem_comment_media_id() == 0) {
            Item_Comment_Media commentMedia = new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemCommentsMedia(commentMediaData);
            if (commentMedia != null) commentMediaData = commentMedia;
        }

        // Copied-media rows are matched by the media's local id and the item-comment media type,
        // and are removed before the media itself.
        new CopiedMediaDbManager(mInstance).deleteCopiedMedia(commentMediaData.getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId());
        new ItemCommentMediaDbManager(mInstance).manageDeleteItemCommentMediaOffline(commentMediaData);
    }

    @Override
    public synchronized Item_Comment addSelectedItemComment(
            List<ItemCommentMasterViewModel> selectedMasterComment, Long categoryItemGlobalComment,
            Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate,
            Item_Comment itemComment, Long selectedOptionId, List<MediaModel> selectedMediaIds,
            String isOverWriteTitle, String isOverWriteDescription, String is_associate_item_name_inside_comment_title) {
        return new ItemCommentDbManager(mInstance).addSelectedItemComment(selectedMasterComment,
                categoryItemGlobalComment, templateSectionItem, inspectionTemplate, itemComment,
                selectedOptionId, selectedMediaIds, isOverWriteTitle, isOverWriteDescription, is_associate_item_name_inside_comment_title);
    }

    @Override
    public void addTemplateSummary(Template_Summary templateSummary) {
        new TemplateSummaryDbManager(mInstance).addTemplateSummaryOffline(templateSummary);
    }

    @Override
    public void updateTemplateSummary(Template_Summary templateSummary) {
        // Same pattern as the comment updates: a missing server id is taken from the stored
        // summary row before updating.
        if (templateSummary != null && templateSummary.getTemplate_summary_id() == 0) {
            templateSummary.setTemplate_summary_id(new TemplateSummaryDbManager(mInstance).getTemplateSummaryByTemplateSummary(templateSummary).getTemplate_summary_id());
        }
        new TemplateSummaryDbManager(mInstance).updateTemplateSummary(templateSummary);

    }

    @Override
    public List<Entity_List> getModifiedEntityList() {
        return new EntityListDbManager(mInstance).getModifiedEntityList();
    }

    @Override
    public Item_Comment getModifiedItemComment() {
        return new ItemCommentDbManager(mInstance).getModifiedItemComment();
    }

    @Override
    public List<Item_Comment_Media> getModifiedItemCommentMediaByItemComment(Item_Comment comment) {
        return new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMediaByItemComment(Item_Comment comment) {
        return new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadItemCommentMediaByItemComment(comment);
    }

    /**
     * Builds the list of modified, uploaded media that can be synced now. Each returned entry
     * carries its parent comment's server id.
     */
    @Override
    public List<Item_Comment_Media> getModifiedAndIsUploadedItemCommentMedia() {
        List<Item_Comment_Media> commentMediaList = new ArrayList<>();
        List<Item_Comment_Media> uploadedCommentMediaList = new ItemCommentMediaDbManager(mInstance).getModifiedAndIsUploadItemCommentMedia();
        if (uploadedCommentMediaList != null && !uploadedCommentMediaList.isEmpty()) {
            for (Item_Comment_Media commentMedia : uploadedCommentMediaList) {
                // A media row with no server id on its parent link must be resolved through the
                // local comment id first.
                if (commentMedia.getItem_comment_id() == 0) {
                    if (commentMedia.getItem_comment_app_id() != 0) {
                        Item_Comment itemComment = getItemCommentByID(commentMedia.getItem_comment_app_id());
                        // The parent comment has not been synced yet, so this media is left out
                        // this round. It stays modified and is picked up again on a later call.
                        if (itemComment != null && itemComment.getItem_comment_id() != 0) {
                            commentMedia.setItem_comment_id(itemComment.getItem_comment_id());
                            commentMediaList.add(commentMedia);
                        }
                    } else {
                        // A media row with no parent link at all gets its modified flag cleared,
                        // so later calls stop returning it. The case is written to the app log
                        // with its local id.
                        commentMedia.setIs_modified(0);
                        insertOrUpdateOrDeleteSingleRecord(commentMedia, EnumConstant.dbOperation.update);
                        String logs = "Item comment media is not exist with comment " + "\n";
                        logs = logs + "item_comment_media_app_id = " + commentMedia.getId() + "\n";
                        DataTypeUtil.getInstance().setAppLogFile(logs);
                    }
                } else {
                    // The parent's server id is already known, so the media can be returned
                    // directly.
                    commentMediaList.add(commentMedia);
                }
            }
        }
        return commentMediaList;
    }

    @Override
    public List<Item_Comment_Contractor> getModifiedItemCommentContractorByItemComment(Item_Comment comment) {
        return new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Diy_Information> getModifiedItemCommentDiyInformationByItemComment(Item_Comment comment) {
        return new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Summary> getModifiedItemCommentSummaryByItemComment(Item_Comment comment) {
        return new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryByItemComment(comment);
    }

    @Override
    public List<Item_Comment_Industry_Pricing> getModifiedItemCommentIndustryPricingByItemComment(Item_Comment comment) {
        return new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingByItemComment(comment);
    }

    @Override
    public List<Item_Comment> updateSyncedItemComment(List<ItemCommentModel> itemCommentModel) {
        return new ItemCommentDbManager(mInstance).updateSyncedItemComment(itemCommentModel);
    }


    @Override
    public void updateSyncedItemCommentMedia(List<ItemCommentMediaModel> itemCommentMediaModel) {
        new ItemCommentMediaDbManager(mInstance).updateSyncedItemCommentMedia(itemCommentMediaModel);
    }

    @Override
    public void updateSyncedItemCommentContractor(List<ItemCommentContractorsModel> itemCommentContractorModel) {
        new ItemCommentContractorDbManager(mInstance).updateSyncedItemCommentContractor(itemCommentContractorModel);
    }

    @Override
    public void updateSyncedItemCommentDiyInformation(List<ItemCommentDiyInformationsModel> itemCommentDiyInformationModel) {
        new ItemCommentDiyInformationDbManager(mInstance).updateSyncedItemCommentDiyInformation(itemCommentDiyInformationModel);
    }

    @Override
    public void updateSyncedItemCommentSummary(List<ItemCommentSummariesModel> itemCommentSummariesModel) {
        new ItemCommentSummaryDbManager(mInstance).updateSyncedItemCommentSummary(itemCommentSummariesModel);
    }

    @Override
    public void updateSyncedItemCommentIndustryPricing(List<ItemCommentIndustryPricingsModel> itemCommentIndustryPricingModel) {
        new ItemCommentIndustryPricingDbManager(mInstance).updateSyncedItemCommentIndustryPricing(itemCommentIndustryPricingModel);
    }

    @Override
    public void updateItemCommentSummaryOffline(Long inspectionTemplateId, List<Item_Comment_Summary> checkedTemplateSummaryIdList, Item_Comment itemCommentId) {
        // The server id is filled in before the summaries are replaced, so the summary rows link
        // to the synced comment.
        if (itemCommentId != null && itemCommentId.getItem_comment_id() == 0) {
            itemCommentId.setItem_comment_id(getItemCommentIdByItemComment(itemCommentId));
        }
        new ItemCommentSummaryDbManager(mInstance).updateItemCommentSummaryOffline(inspectionTemplateId, checkedTemplateSummaryIdList, itemCommentId);
    }

    @Override
    public void updateTemplateSectionOffline(Template_Section templateSection, Inspection_Templates inspectionTemplate) {
        new TemplateSectionDbManager(mInstance).updateTemplateSection(templateSection, inspectionTemplate);
    }

    @Override
    public void updateTemplateSectionListOffline(List<Template_Section> templateSection) {
        new TemplateSectionDbManager(mInstance).updateTemplateSectionList(templateSection);
    }

    @Override
    public List<Template_Section_Item> updateTemplateSectionItemOffline(List<Template_Section_Item> templateSectionItem) {
        return new TemplateSectionItemDbManager(mInstance).updateTemplateSectionItemOffline(templateSectionItem);
    }

    @Override
    public List<Template_Section_Item> automaticallyAddTemplateSectionItem(List<Template_Section_Item> templateSectionItem, List<Long> isIncludedIdList, List<Long> allSortedVisibleTsItemForMaterialCategory, Template_Section templateSection, Inspection_Templates template) {
        // Section items are added first, so the material-category pass below sees them. The flag
        // passed to that pass is always false here.
        List<Template_Section_Item> list = new TemplateSectionItemDbManager(mInstance).automaticallyAddTemplateSectionItem(templateSectionItem, isIncludedIdList);
        manageAssociatedMaterialCategory(allSortedVisibleTsItemForMaterialCategory, templateSection, template, false);
        return list;
    }

}
