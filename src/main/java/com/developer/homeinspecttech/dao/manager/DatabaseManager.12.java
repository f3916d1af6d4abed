package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Brand;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Contractor;
import com.developer.homeinspecttech.dao.db.Item_Comment_Diy_Information;
import com.developer.homeinspecttech.dao.db.Item_Comment_Global_Text_Selected_Options;
import com.developer.homeinspecttech.dao.db.Item_Comment_Industry_Pricing;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.dbmanager.BrandDbManager;
import com.developer.homeinspecttech.dao.dbmanager.CommentCategoryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionPropertyDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplateVideosDbManager;
import com.developer.homeinspecttech.dao.dbmanager.InspectionTemplatesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentContractorDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDiyInformationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentGlobalTextSelectedOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentIndustryPricingDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemFormControlsMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialItemCommentMasterDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PropertyImagesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateGlobalTextOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplatePriorityDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateQuestionOptionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionChartDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TimeClockTaskDbManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.UploadingReportStatusViewModel;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DB managers. Each call builds a new manager around the shared static
 * instance and delegates to it. This class keeps no reference to those managers between calls.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {

    private static DatabaseManager mInstance;

    @Override
    public Brand addBrandOffline(String brandName, Long applianceId) {
        return new BrandDbManager(mInstance).addBrandOffline(brandName, applianceId);
    }

    // Returns false as soon as any modified (not yet uploaded) data of the report is found.
    @Override
    public boolean checkForReportIsSynced(Inspection_Templates inspectionTemplates) {
        // The summary check runs first and needs no sections. A modified summary makes the report
        // unsynced even when the report has no sections.
        List<Template_Summary> oldTemplateSummaryList = new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummaryByInspectionTemplate(inspectionTemplates);
        if (oldTemplateSummaryList != null && !oldTemplateSummaryList.isEmpty())
            return false;
        List<Template_Section> templateSectionList = new TemplateSectionDbManager(mInstance).getTemplateSectionByInspectionTemplate(inspectionTemplates);
        // With no sections there are no media, categories, items or comments to look at, so the
        // summary check alone decides the result.
        if (templateSectionList == null || templateSectionList.isEmpty()) {
            return true;
        } else {
            // One section with is_modified == 1 is enough to return false, and no child rows are
            // queried then. Only the value 1 counts as modified.
            if (!StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_modified() == 1).findFirst().isPresent()) {
                // Ids of all sections scope the media, category and item lookups below. At this
                // point none of them is flagged as modified.
                List<Long> templateSectionDbIdList = StreamSupport.stream(templateSectionList)
                        .map(Template_Section::getTemplate_section_id).collect(Collectors.toList());
                // The code does not filter this result by flag. Any non-empty result marks the
                // report as unsynced, whatever the is_modified values of its rows.
                List<Section_Media> sectionMediaList = new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSectionId(templateSectionDbIdList);
                if (sectionMediaList != null && !sectionMediaList.isEmpty())
                    return false;
                List<Material_Categories> materialCategoriesList = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(templateSectionDbIdList);
                // Categories are optional: an empty or missing list skips straight to the item
                // checks. A modified category returns false without loading any options.
                if (materialCategoriesList != null && !materialCategoriesList.isEmpty()) {
                    if (!StreamSupport.stream(materialCategoriesList)
                            .filter(materialCategories -> materialCategories.getIs_modified() == 1).findFirst().isPresent()) {
                        // Options are loaded only for categories that all passed the flag check
                        // above.
                        List<Long> materialCategoriesDbIdList = StreamSupport.stream(materialCategoriesList)
                                .map(Material_Categories::getMaterial_category_id).collect(Collectors.toList());
                        List<Material_Options> modifiedMaterialOptionList = new MaterialOptionsDbManager(mInstance).getModifiedMaterialOptionsByMaterialCategoryId(materialCategoriesDbIdList);
                        if (modifiedMaterialOptionList != null && !modifiedMaterialOptionList.isEmpty())
                            return false;
                    } else
                        return false;
                }
                // An empty or missing item list falls through to the final return true. In that
                // case report-level and back-page comments are never examined, and the report
                // counts as synced. A non-empty list always returns from inside this branch.
                List<Template_Section_Item> templateSectionItemList = new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemBySectionId(templateSectionDbIdList);
                if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                    // As with categories, a modified item returns false before any appliance,
                    // status or comment lookup.
                    if (!StreamSupport.stream(templateSectionItemList)
                            .filter(templateSectionItem -> templateSectionItem.getIs_modified() == 1).findFirst().isPresent()) {
                        // item_type_id must be non-null for every item, because longValue() on a
                        // null Long throws NullPointerException. The == and != filters put each
                        // item id in exactly one of the two lists. Appliance items are checked
                        // only against appliances, and all other items against status and
                        // comments.
                        List<Long> applianceSectionItemDbIdList = StreamSupport.stream(templateSectionItemList)
                                .filter(templateSectionItem -> templateSectionItem.getItem_type_id().longValue() == EnumConstant.SectionItemOptionIdEnum.Appliance.getId())
                                .map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                        // The id list is empty when no item is of appliance type. It is passed to
                        // the manager as is.
                        List<Section_Item_Appliances> modifiedApplianceList = new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliancesBySectionItemId(applianceSectionItemDbIdList);
                        if (modifiedApplianceList != null && !modifiedApplianceList.isEmpty())
                            return false;

                        List<Long> normalSectionItemDbIdList = StreamSupport.stream(templateSectionItemList)
                                .filter(templateSectionItem -> templateSectionItem.getItem_type_id().longValue() != EnumConstant.SectionItemOptionIdEnum.Appliance.getId())
                                .map(Template_Section_Item::getTemplate_section_item_id).collect(Collectors.toList());
                        List<Section_Item_Status> modifiedSectionItemStatusList = new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatusBySectionItemId(normalSectionItemDbIdList);
                        if (modifiedSectionItemStatusList != null && !modifiedSectionItemStatusList.isEmpty())
                            return false;

                        // Only non-appliance item ids feed the comment check, so comments parented
                        // by appliance items are not inspected here.
                        return isItemCommentsDataSynced(normalSectionItemDbIdList, inspectionTemplates);
                    } else
                        return false;
                }
            } else
                return false;
        }
        return true;
    }

    /**
     * Returns true only when no comment and none of their child records is modified. Parent
     * comments are checked before the loop, so a modified comment returns before any child lookup
     * runs.
     */
    private boolean isItemCommentsDataSynced(List<Long> normalSectionItemDbIdList, Inspection_Templates inspectionTemplates) {
        // Section comments are parented by section item ids. The report and back-page comments
        // below are parented by the inspection template id, with one lookup per option id.
        List<Item_Comment> itemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), normalSectionItemDbIdList);
        // A fresh ArrayList replaces a null or empty result so the report and back-page comments
        // can still be appended below.
        if (itemCommentList == null || itemCommentList.isEmpty())
            itemCommentList = new ArrayList<>();
        else {
            boolean isAnyModify = StreamSupport.stream(itemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
        }

        List<Item_Comment> reportItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));
        // Report and back-page comments are optional. A missing or empty list is skipped, and an
        // unmodified one is appended for the child checks.
        if (reportItemCommentList != null && !reportItemCommentList.isEmpty()) {
            boolean isAnyModify = StreamSupport.stream(reportItemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
            else
                itemCommentList.addAll(reportItemCommentList);
        }

        List<Item_Comment> backpageItemCommentList = new ItemCommentDbManager(mInstance).getItemCommentsByOptionIdAndParentId(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), Collections.singletonList(inspectionTemplates.getInspection_template_id()));
        if (backpageItemCommentList != null && !backpageItemCommentList.isEmpty()) {
            boolean isAnyModify = StreamSupport.stream(backpageItemCommentList)
                    .filter(itemComment -> itemComment.getIs_modified() == 1).findFirst().isPresent();
            if (isAnyModify)
                return false;
            else
                itemCommentList.addAll(backpageItemCommentList);
        }

        // The list now holds every unmodified section, report and back-page comment. The loop runs
        // seven child lookups per comment and returns on the first modified child, so work grows
        // with the comment count: 40 comments mean up to 280 lookups.
        for (Item_Comment itemComment : itemCommentList) {
            List<Item_Comment_Media> modifiedItemCommentMediaList = new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaByItemComment(itemComment);
            if (modifiedItemCommentMediaList != null && !modifiedItemCommentMediaList.isEmpty())
                return false;

            List<Item_Comment_Summary> itemCommentSummaryList = new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryByItemComment(itemComment);
            if (itemCommentSummaryList != null && !itemCommentSummaryList.isEmpty())
                return false;

            List<Item_Comment_Contractor> itemCommentContractorList = new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorByItemComment(itemComment);
            if (itemCommentContractorList != null && !itemCommentContractorList.isEmpty())
                return false;

            List<Item_Comment_Diy_Information> itemCommentDiyInformationList = new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationByItemComment(itemComment);
            if (itemCommentDiyInformationList != null && !itemCommentDiyInformationList.isEmpty())
                return false;

            List<Item_Comment_Industry_Pricing> itemCommentIndustryPricingList = new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingByItemComment(itemComment);
            if (itemCommentIndustryPricingList != null && !itemCommentIndustryPricingList.isEmpty())
                return false;

            List<Item_Comment_Global_Text_Selected_Options> itemCommentGlobalTextSelectedOptionsList = new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getModifiedItemCommentGlobalTextSelectedOptionsByItemComment(itemComment);
            if (itemCommentGlobalTextSelectedOptionsList != null && !itemCommentGlobalTextSelectedOptionsList.isEmpty())
                return false;

            List<Material_Item_Comment_Master> itemCommentMaterialMasterList = new MaterialItemCommentMasterDbManager(mInstance).getModifiedMaterialItemCommentMasterByItemComment(itemComment);
            if (itemCommentMaterialMasterList != null && !itemCommentMaterialMasterList.isEmpty())
                return false;

        }
        return true;
    }

    /**
     * Builds one status row per kind of pending upload, each labelled from a string resource. A
     * row is added only when its count is above zero, so an empty list means nothing is waiting.
     * Rows keep the order in which they are appended.
     */
    @Override
    public List<UploadingReportStatusViewModel> getUploadingReportData() {
        List<UploadingReportStatusViewModel> reportStatusViewModelList = new ArrayList<>();
        // Item comments and item comment master rows share one counter and one row. For example, 3
        // comments plus 2 master rows show a single row with 5.
        long itemCommentCount = new ItemCommentDbManager(mInstance).getModifiedItemCommentCount();
        itemCommentCount += new ItemCommentMasterDbManager(mInstance).getModifiedItemCommentMasterCount();
        if (itemCommentCount > 0) {
            // Labels are read through Globals.getContext(), so a context must be available
            // whenever this runs.
            UploadingReportStatusViewModel itemCommentStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_comment_syncing), itemCommentCount);
            reportStatusViewModelList.add(itemCommentStatusViewModel);
        }
        long itemCommentMediaCount = new ItemCommentMediaDbManager(mInstance).getModifiedItemCommentMediaCount();
        if (itemCommentMediaCount > 0) {
            UploadingReportStatusViewModel itemCommentMediaStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_comment_media_syncing), itemCommentMediaCount);
            reportStatusViewModelList.add(itemCommentMediaStatusViewModel);
        }

        long applianceMediaCount = new SectionItemAppliancesMediaDbManager(mInstance).getModifiedSectionItemAppliancesMediaCount();
        if (applianceMediaCount > 0) {
            UploadingReportStatusViewModel applianceMediaStatusViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_appliances_media_syncing), applianceMediaCount);
            reportStatusViewModelList.add(applianceMediaStatusViewModel);
        }

        // Tables without a row of their own are summed into a single "other data" count. A table
        // added here raises that row's number instead of adding a new row.
        long otherDataCount = 0;
        otherDataCount += new InspectionTemplatesDbManager(mInstance).getModifiedInspectionTemplatesCount();
        otherDataCount += new InspectionPropertyDbManager(mInstance).getModifiedInspectionPropertyCount();
        otherDataCount += new PropertyImagesDbManager(mInstance).getModifiedInspectionPropertyCount();
        otherDataCount += new BrandDbManager(mInstance).getModifiedBrandCount();
        otherDataCount += new TemplateSummaryDbManager(mInstance).getModifiedTemplateSummaryCount();
        otherDataCount += new TemplatePriorityDbManager(mInstance).getModifiedTemplatePriorityCount();
        otherDataCount += new TemplateSectionDbManager(mInstance).getModifiedTemplateSectionCount();
        otherDataCount += new TemplateSectionItemDbManager(mInstance).getModifiedTemplateSectionItemCount();
        otherDataCount += new MaterialCategoriesDbManager(mInstance).getModifiedMaterialCategoriesCount();
        otherDataCount += new MaterialOptionsDbManager(mInstance).getModifiedMaterialOptionCount();
        otherDataCount += new MaterialCategoriesMediaDbManager(mInstance).getModifiedMaterialCategoryMediaCount();
        otherDataCount += new SectionItemStatusDbManager(mInstance).getModifiedSectionItemStatusCount();
        otherDataCount += new ItemCommentSummaryDbManager(mInstance).getModifiedItemCommentSummaryCount();
        otherDataCount += new ItemCommentRecommendationDbManager(mInstance).getModifiedItemCommentRecommendationCount();
        otherDataCount += new ItemCommentContractorDbManager(mInstance).getModifiedItemCommentContractorCount();
        otherDataCount += new ItemCommentDiyInformationDbManager(mInstance).getModifiedItemCommentDiyInformationCount();
        otherDataCount += new ItemCommentIndustryPricingDbManager(mInstance).getModifiedItemCommentIndustryPricingCount();
        otherDataCount += new SectionItemAppliancesDbManager(mInstance).getModifiedSectionItemAppliancesCount();
        otherDataCount += new TemplateQuestionDbManager(mInstance).getModifiedTemplateQuestionsCount();
        otherDataCount += new TemplateQuestionOptionDbManager(mInstance).getModifiedTemplateQuestionOptionsCount();
        otherDataCount += new CommentCategoryDbManager(mInstance).getModifiedCommentCategoriesCount();
        otherDataCount += new TemplateGlobalTextOptionDbManager(mInstance).getModifiedTemplateGlobalTextOptionsCount();
        otherDataCount += new ItemCommentGlobalTextSelectedOptionsDbManager(mInstance).getModifiedItemCommentGlobalTextSelectedOptionsCount();
        otherDataCount += new MaterialItemCommentMasterDbManager(mInstance).getModifiedMaterialItemCommentMasterCount();
        if (otherDataCount > 0) {
            UploadingReportStatusViewModel materialCategoryViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_other_data_syncing), otherDataCount);
            reportStatusViewModelList.add(materialCategoryViewModel);
        }

        long sectionMediaCount = new SectionMediaDbManager(mInstance).getModifiedSectionMediaCount();
        if (sectionMediaCount > 0) {
            UploadingReportStatusViewModel sectionMediaViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_section_media_syncing), sectionMediaCount);
            reportStatusViewModelList.add(sectionMediaViewModel);
        }

        long inspectionTemplateVideoCount = new InspectionTemplateVideosDbManager(mInstance).getModifiedInspectionTemplateVideoCount();
        if (inspectionTemplateVideoCount > 0) {
            UploadingReportStatusViewModel inspectionTemplateViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_inspection_template_video_syncing), inspectionTemplateVideoCount);
            reportStatusViewModelList.add(inspectionTemplateViewModel);
        }

        long itemFormControlsCount = new ItemFormControlsDbManager(mInstance).getModifiedItemFormControlsCount();
        if (itemFormControlsCount > 0) {
            UploadingReportStatusViewModel itemFormControlsViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_item_form_control_syncing), itemFormControlsCount);
            reportStatusViewModelList.add(itemFormControlsViewModel);
        }

        long itemFormControlsMediaCount = new ItemFormControlsMediaDbManager(mInstance).getModifiedItemFormControlMediaCount();
        if (itemFormControlsMediaCount > 0) {
            UploadingReportStatusViewModel itemFormControlsMediaViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_item_form_control_media_syncing), itemFormControlsMediaCount);
            reportStatusViewModelList.add(itemFormControlsMediaViewModel);
        }

        long sectionChartCount = new TemplateSectionChartDbManager(mInstance).getModifiedSectionChartCount();
        if (sectionChartCount > 0) {
            UploadingReportStatusViewModel sectionChartDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_section_chart_syncing), sectionChartCount);
            reportStatusViewModelList.add(sectionChartDataViewModel);
        }

        long radonAppointmentCount = new RadonAppointmentDbManager(mInstance).getModifiedRadonAppointmentCount();
        if (radonAppointmentCount > 0) {
            UploadingReportStatusViewModel radonAppointmentDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_radon_appointment_syncing), radonAppointmentCount);
            reportStatusViewModelList.add(radonAppointmentDataViewModel);
        }

        long radonAppointmentMediaCount = new RadonAppointmentMediaDbManager(mInstance).getModifiedRadonAppointmentMediaCount();
        if (radonAppointmentMediaCount > 0) {
            UploadingReportStatusViewModel radonAppointmentMediaDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_radon_appointment_media_syncing), radonAppointmentMediaCount);
            reportStatusViewModelList.add(radonAppointmentMediaDataViewModel);
        }

        long timeClockTaskCount = new TimeClockTaskDbManager(mInstance).getModifiedTimeClockTaskCount();
        if (timeClockTaskCount > 0) {
            UploadingReportStatusViewModel timeClockTaskDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_time_clock_task_syncing), timeClockTaskCount);
            reportStatusViewModelList.add(timeClockTaskDataViewModel);
        }

        long templateDocumentCount = new TemplateDocumentsDbManager(mInstance).getModifiedTemplateDocumentsCount();
        if (templateDocumentCount > 0) {
            UploadingReportStatusViewModel reportDocumentDataViewModel = new UploadingReportStatusViewModel(Globals.getContext().getString(R.string.text_report_attachment_syncing), templateDocumentCount);
            reportStatusViewModelList.add(reportDocumentDataViewModel);
        }

        return reportStatusViewModelList;
    }

    /**********************************************************************************************************************************
     * Template section Media form related method
     ************************************************************************************************************************************/
    @Override
    public List<Section_Media> getSectionMediaByTemplateSection(Template_Section section) {
        return new SectionMediaDbManager(mInstance).getSectionMediaByTemplateSection(section);
    }

    @Override
    public void addSectionMediaOffline(Template_Section selectedSection, List<MediaModel> mediaModelList) {
        new SectionMediaDbManager(mInstance).addSectionMediaOffline(selectedSection, mediaModelList);
    }

}
