package com.developer.homeinspecttech.dao.manager;

import android.util.Pair;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Appliance;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Services;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Services;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.ApplianceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.BrandDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentItemAssociationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionServiceDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateServicesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RemoveRoomItemCommentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionTemplatesModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.CommentItemsAssociationsModel;
import com.developer.homeinspecttech.model.report.ItemCommentModel;
import com.developer.homeinspecttech.model.report.MaterialItemCommentMasterModel;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.model.roombyroom.RemoveRoomItemCommentsModel;
import com.developer.homeinspecttech.model.syncing.TemplateGlobalTextModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.SummaryDetailViewModel;
import com.developer.homeinspecttech.offlinemanager.DownloadInspectionManager;
import com.developer.homeinspecttech.offlinemanager.DownloadMasterTemplateManager;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table db managers. Each method builds a fresh manager on the shared
 * mInstance, so no manager state carries over between calls.
 */
public class DatabaseManager implements IDatabaseManager, AsyncOperationListener {

    //region initialization
    private static DatabaseManager mInstance;
    //endregion

    //region Summary
    @Override
    public List<SummaryDetailViewModel> getSummaryDetailByRecommendation(Template_Recommendation templateRecommendation, Inspection_Templates inspectionTemplate, boolean isAllRecommendation) {
        // Defaults to 1 when unset. At 1, non-limitation items are listed even when none of their
        // statuses requires a comment (see the isAllow check below).
        int pictureSetting = SharedPreference.getInstance().getIntInPref("IsShowAlwaysItemComment", 1);
        List<SummaryDetailViewModel> summaryDetailViewModelList = new ArrayList<>();

        // An id of 0 means the recommendation has no stored id yet. When a matching stored row
        // exists, its id is written back into the caller's object, so the caller sees the change.
        if (templateRecommendation != null && templateRecommendation.getTemplate_recommendation_id() == 0) {
            Template_Recommendation modelData = new TemplateRecommendationDbManager(mInstance).getTemplateRecommendationByTemplateRecommendation(templateRecommendation);
            if (modelData != null) {
                templateRecommendation.setTemplate_recommendation_id(modelData.getTemplate_recommendation_id());
            }
        }

        // inspectionTemplate is dereferenced unconditionally here, so it must not be null.
        ArrayList<Template_Recommendation> templateRecommendationList = getTemplateRecommendations(inspectionTemplate.getInspection_template_id());
        List<Item_Comment_Recommendation> itemCommentRecommendationAllList;
        if (isAllRecommendation) {
            // If the template has no recommendations, this list stays empty and the query runs
            // with no ids.
            List<Long> itemCommentRecommendationIds = new ArrayList<>();
            if (templateRecommendationList != null && !templateRecommendationList.isEmpty()) {
                for (Template_Recommendation recommendation : templateRecommendationList) {
                    itemCommentRecommendationIds.add(recommendation.getTemplate_recommendation_id());
                }
            }
            itemCommentRecommendationAllList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(itemCommentRecommendationIds);
        } else {
            itemCommentRecommendationAllList = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByTemplateRecommendationIdsGroupById(templateRecommendation);
        }

        // keep one recommendation per item comment (matched by app id when the comment has no server id)
        List<Item_Comment_Recommendation> itemCommentRecommendationList = new ArrayList<>();
        // The first row seen for each item comment wins; later rows for the same comment are
        // dropped. Each check scans the kept list, so cost grows with the square of the row count.
        if (itemCommentRecommendationAllList != null && !itemCommentRecommendationAllList.isEmpty()) {
            for (Item_Comment_Recommendation recommendation : itemCommentRecommendationAllList) {
                boolean contains;
                // A comment id of 0 means the comment has no server id yet, so identity falls back
                // to the app id. That app id must be non-null for the comparison.
                if (recommendation.getItem_comment_id() == 0) {
                    contains = itemCommentRecommendationList.stream().anyMatch(data -> recommendation.getItem_comment_app_id().equals(data.getItem_comment_app_id()));
                } else {
                    contains = itemCommentRecommendationList.stream().anyMatch(data -> recommendation.getItem_comment_id().equals(data.getItem_comment_id()));
                }
                if (!contains) {
                    itemCommentRecommendationList.add(recommendation);
                }
            }
        }

        ArrayList<Template_Priority> templatePriorityList = getTemplatePriorities(inspectionTemplate.getInspection_template_id());
        ArrayList<Template_Summary> templateSummaryList = getTemplateSummaries(inspectionTemplate.getInspection_template_id());

        // True when the preference is 0 or unset, and false for any other value.
        boolean isShowHiddenComments = SharedPreference.getInstance().getIntInPref("is_show_hidden_comments_in_edit_report", 0) == 0;

        for (Item_Comment_Recommendation modelData : itemCommentRecommendationList) {
            SummaryDetailViewModel summaryDetailViewModel = new SummaryDetailViewModel();
            ItemCommentViewModel itemCommentViewModel = new ItemCommentViewModel();

            // Recommendations whose comment is not found under this filter produce no summary
            // entry.
            Item_Comment itemComment = new ItemCommentDbManager(mInstance).getItemCommentByItemCommentRecommendation(modelData, isShowHiddenComments);
            if (itemComment != null) {
                itemCommentViewModel.setTemplateSummaryList(templateSummaryList);
                itemCommentViewModel.setTemplateRecommendationList(templateRecommendationList);

                List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryByItemCommentGroupById(itemComment);
                // The checked list starts as a copy of every linked summary, so all of them show
                // as selected. It is a separate list so changes to the checked state leave the
                // source list as loaded.
                List<Item_Comment_Summary> checkedSummaryList = new ArrayList<>();
                if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty()) {
                    checkedSummaryList.addAll(itemCommentSummaryList);
                }
                itemCommentViewModel.setItemCommentSummaryList(itemCommentSummaryList);
                itemCommentViewModel.setCheckedSummaryList(checkedSummaryList);

                // Same pattern as the summaries: every linked recommendation starts out checked.
                List<Item_Comment_Recommendation> itemCommentRecommendations = new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(itemComment);
                List<Item_Comment_Recommendation> checkedRecommendationList = new ArrayList<>();
                if (itemCommentRecommendations != null && !itemCommentRecommendations.isEmpty()) {
                    checkedRecommendationList.addAll(itemCommentRecommendations);
                }
                itemCommentViewModel.setItemCommentRecommendationList(itemCommentRecommendations);
                itemCommentViewModel.setCheckedRecommendationList(checkedRecommendationList);

                // The template summary, priority and recommendation lists are loaded once before
                // the loop and shared by every comment's view model.
                itemCommentViewModel.setSectionItemCommentSummaryViewModel(new ItemCommentSummaryDbManager(mInstance).getItemCommentSummaryForInspectionItem(0, false, null,
                        itemComment, templateSummaryList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setSectionItemCommentPriorityViewModel(new TemplatePriorityDbManager(mInstance).getItemCommentPriorityForInspectionItem(0, false,
                        null, itemComment, templatePriorityList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setSectionItemCommentRecommendationViewModel(new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationForInspectionItem(0,
                        false, null, itemComment, templateRecommendationList, EnumConstant.ItemCommentTypeEnum.RegularItemComment));
                itemCommentViewModel.setItem_comment(itemComment);

                // Media is set only when some exists; otherwise the view model keeps its own
                // default.
                ArrayList<Item_Comment_Media> itemCommentMediaArrayList = getItemCommentMediaByItemComment(itemComment);
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    itemCommentViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
                }

                // The comment's parent_id is used as the section item id.
                Template_Section_Item templateSectionItem = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                // Comments whose section item or section is not found are dropped without notice.
                if (templateSectionItem != null) {
                    summaryDetailViewModel.setTemplateSectionItem(templateSectionItem);

                    Template_Section templateSection = new TemplateSectionDbManager(mInstance).getTemplateSectionInTemplateSectionIdAndIsAutomaticallyAdded(inspectionTemplate, templateSectionItem.getTemplate_section_id());
                    if (templateSection != null) {
                        boolean isAllow;
                        // Limitation and ImportantInformation items are always included. Any other
                        // item needs at least one status that requires a comment, or
                        // pictureSetting equal to 1.
                        if (templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) || templateSectionItem.getItem_type_id().equals(EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId())) {
                            isAllow = true;
                        } else {
                            List<Section_Item_Status> sectionItemStatusist = new SectionItemStatusDbManager(mInstance).getSectionItemStatusAndIsRequiredComment(templateSectionItem.getTemplate_section_item_id());
                            isAllow = (sectionItemStatusist != null && !sectionItemStatusist.isEmpty()) || pictureSetting == 1;
                        }

                        if (isAllow) {
                            summaryDetailViewModel.setTemplateSection(templateSection);
                            summaryDetailViewModel.setItemCommentViewModel(itemCommentViewModel);
                            summaryDetailViewModelList.add(summaryDetailViewModel);
                        }
                    }
                }
            }
        }
        return summaryDetailViewModelList;
    }

    @Override
    public Item_Comment getItemCommentByCommentIdAndParentId(Long commentId, Long parentId) {
        return new ItemCommentDbManager(mInstance).getItemCommentByCommentIdAndParentId(commentId, parentId);
    }

    @Override
    public Item_Comment getItemCommentByOriginalIdAndInspectionTemplateId(Long originalId, Long inspectionTemplateId) {
        return new ItemCommentDbManager(mInstance).getItemCommentByOriginalIdAndInspectionTemplateId(originalId, inspectionTemplateId);
    }

    /**
     * The result is cast to ArrayList, so the db manager must return an ArrayList. Any other List
     * type throws ClassCastException.
     */
    @Override
    public synchronized ArrayList<Item_Comment_Media> getItemCommentMediaByItemComment(Item_Comment itemComment) {
        return (ArrayList<Item_Comment_Media>) new ItemCommentMediaDbManager(mInstance).getItemCommentsMediaByItemComment(itemComment);
    }
    //endregion

    //region Inspection Services
    @Override
    public synchronized List<Inspection_Template_Services> getInspectionTemplateServicesByInspectionId(long inspectionId) {
        // Returns an empty list when the inspection has no services, when every service id is
        // null, or when any step throws.
        List<Inspection_Template_Services> servicesList = new ArrayList<>();
        try {
            ArrayList<Inspection_Services> inspectionServices = new InspectionServiceDbManager(mInstance).getInspectionServiceByInspectionID(inspectionId);
            List<Long> serviceTypeIds = new ArrayList<>();
            // Null service ids are skipped, and the template-service query runs only if at least
            // one id remains.
            for (Inspection_Services inspection_services : inspectionServices) {
                Long serviceId = inspection_services.getService_id();
                if (serviceId != null) {
                    serviceTypeIds.add(serviceId);
                }
            }
            if (!serviceTypeIds.isEmpty()) {
                servicesList = new InspectionTemplateServicesDbManager(mInstance).getInspectionTemplateServicesByServiceId(serviceTypeIds);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return servicesList;
    }
    //endregion

    //region Inspection Template
    @Override
    public void insertInspectionTemplates(List<InspectionTemplatesModel> inspectionTemplatesModelList, Long inspectionId, boolean isPerformDelete, boolean isFrom) {
        // The single inspection id is wrapped into a list for the bulk call.
        new InspectionTemplatesDbManager(mInstance).bulkInsertOrUpdateInspectionTemplates(inspectionTemplatesModelList, Collections.singletonList(inspectionId), isPerformDelete, isFrom);
    }
    //endregion

    //region Template Section Items
    @Override
    public void insertTemplateSectionItems(List<TemplateSectionItemsModel> sectionItemsModels, List<Long> templateSectionIds) {
        // A null item list is ignored; only the section ids would otherwise be passed on.
        if (sectionItemsModels != null) {
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(sectionItemsModels, templateSectionIds, false);
        }
    }

    @Override
    public void addDuplicateTemplateSectionItems(TemplateSectionItemsModel sectionItemsModel, List<TemplateSectionItemsModel> sectionItemsModelList, Long templateSectionId) {
        if (sectionItemsModel != null) {
            // The duplicate is inserted first, and the sort orders are then rewritten from the
            // caller's list.
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(Collections.singletonList(sectionItemsModel), Collections.singletonList(templateSectionId), false);
            new TemplateSectionItemDbManager(mInstance).updateSortOrderOfTemplateSectionItem(sectionItemsModelList);
        }
    }

    @Override
    public void addDuplicateSystemTemplateSectionItems(TemplateSectionItemsModel sectionItemsModel, Long templateSectionId) {
        if (sectionItemsModel != null) {
            // Unlike addDuplicateTemplateSectionItems, no sort-order update follows the insert.
            new TemplateSectionItemDbManager(mInstance).bulkInsertOrUpdateTemplateSectionItems(Collections.singletonList(sectionItemsModel), Collections.singletonList(templateSectionId), false);
        }
    }
    //endregion

    //region Section Item Appliances
    @Override
    public List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> getSectionItemAppliancesBySectionItemIdNotDeleted(Template_Section_Item sectionItem) {
        // One pair per non-deleted appliance, each holding that appliance's non-deleted media.
        // Returns an empty list, never null, when there are no appliances.
        List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceMediaList = new ArrayList<>();
        List<Section_Item_Appliances> applianceList = new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemIdNotDeleted(sectionItem);
        if (applianceList != null && !applianceList.isEmpty()) {
            for (Section_Item_Appliances appliance : applianceList) {
                List<Section_Item_Appliances_Media> mediaList = new SectionItemAppliancesMediaDbManager(mInstance).getNotDeletedSectionItemAppliancesMediaByAppliance(appliance);
                applianceMediaList.add(new Pair<>(appliance, mediaList));
            }
        }
        return applianceMediaList;
    }
    //endregion

    //region Item Comment
    @Override
    public Item_Comment getItemCommentByItemComment(Item_Comment itemComment) {
        return new ItemCommentDbManager(mInstance).getItemCommentByItemComment(itemComment);
    }
    //endregion

    //region Sync Operations
    @Override
    public void reInitiateAutoDownloadMasterTemplateAndInspectionReportSync(UserLoginDetail userData) {
        DownloadInspectionManager.getInstance().downloadTemplatesAndReportsOfTodayInspections(userData);
    }

    @Override
    public void reInitiateAutoDownloadMasterTemplateSync() {
        DownloadMasterTemplateManager.getInstance().downloadMasterTemplate();
    }

    @Override
    public void reInitiateInspectionTemplatesSync(long companyId) {
        new InspectionTemplatesDbManager(mInstance).reInitiateInspectionTemplatesSync(companyId);
    }

    @Override
    public void reInitiateMasterTemplateSync(long companyId) {
        new TemplateDbManager(mInstance).reInitiateMasterTemplateSync(companyId);
    }
    //endregion

    //region Appliance & Brand
    @Override
    public List<Appliance> getAllAppliances() {
        return new ApplianceDbManager(mInstance).getAllAppliances();
    }

    @Override
    public List<Brand> getBrandsByApplianceId(Long applianceId) {
        return new BrandDbManager(mInstance).getBrandsByApplianceId(applianceId);
    }
    //endregion

    //region Master Template
    @Override
    public List<Template> getAllMasterTemplates(long companyId) {
        return new TemplateDbManager(mInstance).getAllMasterTemplates(companyId);
    }

    @Override
    public List<Template> getAllDownloadedOrIsUpdateRequiredMasterTemplate(long companyId) {
        return new TemplateDbManager(mInstance).getAllDownloadedOrIsUpdateRequiredMasterTemplate(companyId);
    }

    @Override
    public Template getMasterTemplateByInspectionTemplateParentId(Long inspectionTemplateParentId) {
        // Only the first matching template is returned. Returns null when nothing matches.
        List<Template> templateList = new TemplateDbManager(mInstance).getMasterTemplateByInspectionTemplateParentId(Collections.singletonList(inspectionTemplateParentId));
        if (templateList != null && !templateList.isEmpty()) {
            return templateList.get(0);
        }
        return null;
    }
    //endregion

    //region Common
    @Override
    public Boolean storeAllMasterComments(List<ItemCommentModel> itemCommentModelList, List<TemplateGlobalTextModel> globalTextModelList, List<CommentItemsAssociationsModel> commentItemsAssociationsModelList, List<MaterialItemCommentMasterModel> materialItemCommentMasterModelList, Template template, List<RemoveRoomItemCommentsModel> removeRoomItemCommentsModelList) {
        // The child tables are written before the template is marked Downloaded. If any write
        // throws, the template keeps its previous sync status and update flag.
        try {
            // With a null template nothing is stored, yet the method still returns true.
            if (template != null) {
                Long inspectionTemplateId = template.getInspection_template_id();
                new ItemCommentMasterDbManager(mInstance).bulkInsertOrUpdateItemCommentMaster(itemCommentModelList, inspectionTemplateId, true);
                // Only global texts are skipped when empty. The other lists are passed to their
                // managers as given.
                if (globalTextModelList != null && !globalTextModelList.isEmpty()) {
                    new TemplateGlobalTextsDbManager(mInstance).bulkInsertOrUpdate(globalTextModelList, inspectionTemplateId);
                }
                new CommentItemAssociationDbManager(mInstance).bulkInsertOrUpdateCommentItemsAssociations(commentItemsAssociationsModelList, inspectionTemplateId);
                new MaterialItemCommentMasterDbManager(mInstance).bulkInsertOrUpdateMaterialItemCommentMaster(materialItemCommentMasterModelList, inspectionTemplateId);
                new RemoveRoomItemCommentsDbManager(mInstance).bulkInsertOrUpdate(removeRoomItemCommentsModelList, inspectionTemplateId);

                // Day-first date with a 12-hour clock and an AM/PM marker.
                template.setReport_sync_date(DateTimeUtil.getInstance().getCurrentDate("dd/MM/yyyy hh:mm a"));
                template.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Downloaded.getId());
                // Clears the update-required flag that
                // getAllDownloadedOrIsUpdateRequiredMasterTemplate also selects on.
                template.setIs_update_required(0);
                insertOrUpdateOrDeleteSingleRecord(template, EnumConstant.dbOperation.update);
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } catch (OutOfMemoryError outOfMemoryError) {
            return false;
        }
    }
    //endregion
}
