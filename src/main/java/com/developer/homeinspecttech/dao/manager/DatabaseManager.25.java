package com.developer.homeinspecttech.dao.manager;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.dao.db.Priority_Summary;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.ItemCommentRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialCategoriesMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialInfoLinksDbManager;
import com.developer.homeinspecttech.dao.dbmanager.MaterialOptionsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.PrioritySummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentDbManager;
import com.developer.homeinspecttech.dao.dbmanager.RadonAppointmentMediaDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemAppliancesDbManager;
import com.developer.homeinspecttech.dao.dbmanager.SectionItemStatusDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateDocumentsDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateRecommendationDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSectionItemDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TemplateSummaryDbManager;
import com.developer.homeinspecttech.dao.dbmanager.TimeClockTaskDbManager;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemStatusGlobalSelectionViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentMediaModel;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentModel;
import com.developer.homeinspecttech.model.note.NotePropertyModel;
import com.developer.homeinspecttech.model.report.ItemCommentRecommendationModel;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import org.greenrobot.greendao.async.AsyncOperationListener;

/**
 * Facade over the per-table DbManagers. Every method builds a fresh DbManager around the shared
 * mInstance and delegates to it, so the instance must be set before any method here is called.
 */
public class DatabaseManager implements AsyncOperationListener, IDatabaseManager {


    /**
     * Single shared instance passed to every DbManager this class creates.
     */
    private static DatabaseManager mInstance;


    /**
     * Builds one materials cell per material category in the section. showAll picks every
     * category; otherwise only the unanswered ones are loaded. Null or empty results give an empty
     * list, never null.
     */
    @Override
    public List<SectionItemViewModel> getSectionMaterialsList(long template_section_id, boolean showAll) {
        List<SectionItemViewModel> mCommentList = new ArrayList<>();
        List<Material_Categories> materialCategories_list;
        if (showAll) {
            materialCategories_list = new MaterialCategoriesDbManager(mInstance).getMaterialCategoriesByTemplateSectionId(Collections.singletonList(template_section_id));
        } else {

            materialCategories_list = new MaterialCategoriesDbManager(mInstance)
                    .getUnansweredMaterialCategoriesByTemplateSectionId(template_section_id, true, false);
        }
        // Each category costs one options query and one media query, plus one info-link query per
        // option.
        if (materialCategories_list != null && !materialCategories_list.isEmpty()) {

            for (Material_Categories materialCategories : materialCategories_list) {
                List<Material_Options> material_options_list = new MaterialOptionsDbManager(mInstance)
                        .getMaterialOptionsByMaterialCategory(materialCategories);
                List<MaterialOptionsViewModel> materialOptionsViewModelList = new ArrayList<>();
                for (Material_Options materialOptions : material_options_list) {
                    MaterialOptionsViewModel materialOptionsViewModel = new MaterialOptionsViewModel();
                    // Info links are looked up by the pair of this category id and this option id,
                    // so each option gets only its own links.
                    materialOptionsViewModel.setMaterialInfoLinkList(new MaterialInfoLinksDbManager(mInstance)
                            .getMaterialInfoLinksByMaterialCategoryAndOptionId(Collections.singletonList(materialCategories.getMaterial_category_id()),
                                    Collections.singletonList(materialOptions.getMaterial_option_id())));
                    materialOptionsViewModel.setMaterialOptions(materialOptions);
                    materialOptionsViewModelList.add(materialOptionsViewModel);
                }
                List<Material_Categories_Media> materialCategoryMediaList = new MaterialCategoriesMediaDbManager(mInstance)
                        .getMaterialCategoryMediaByMaterialCategory(materialCategories);

                // Position is the list size before the add, so cells are numbered 0, 1, 2 in
                // category order.
                SectionItemViewModel mViewMode = new SectionItemMaterialsViewModel(mCommentList.size(), true, SectionItemViewModel.cellType.materialsList, materialCategories, materialOptionsViewModelList, materialCategoryMediaList);
                mCommentList.add(mViewMode);
            }
        }
        return mCommentList;
    }

    /**
     * Builds the inspection-item grid. The first three rows are always the add box (position 0),
     * the global status checkbox (position 1, hidden) and the no-data row (position 2, shown).
     * Item rows start at position 3.
     */
    @Override
    public List<SectionItemViewModel> getSectionItemGridByTemplateSection(Template_Section template_section) {
        String mItems = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
        List<SectionItemViewModel> mItemList = new ArrayList<>();
        SectionItemViewModel mViewModel;

        /*Add text Box*/
        mViewModel = new SectionItemAddViewModel(mItemList.size(), true, SectionItemViewModel.cellType.addInspectionItem, mItems);
        mItemList.add(mViewModel);
        SectionItemStatusGlobalSelectionViewModel globalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(mItemList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
        mItemList.add(globalSelectionViewModel);
        // The heading text is lower-cased into the no-data message, so it must not be null.
        SectionItemNoDataViewModel noDataViewModel = new SectionItemNoDataViewModel(mItemList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, mItems.toLowerCase()));
        mItemList.add(noDataViewModel);
        List<Template_Section_Item> mCommentDataList = new
                TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(template_section.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        // With no items, only the three fixed rows come back and the no-data row stays visible.
        if (mCommentDataList != null && !mCommentDataList.isEmpty()) {

            // The no-data row is swapped for the global checkbox only if at least one item has
            // is_automatically_added == 1. Items are still added when none has it, but each item
            // row's visibility follows its own flag. So a section holding only flag-0 items still
            // shows the no-data row.
            Optional<Template_Section_Item> optionalItem = StreamSupport.stream(mCommentDataList)
                    .filter(item -> item.getIs_automatically_added() == 1).findFirst();
            if (optionalItem.isPresent()) {
                noDataViewModel.setVisible(false);
                globalSelectionViewModel.setVisible(true);
            }
            List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
            for (Template_Section_Item mComment : mCommentDataList) {
                /*add inspection item*/
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel
                        = new SectionItemInspectionItemViewModel(mItemList.size(), DataTypeUtil.getInstance().intToBoolean(mComment.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, mComment, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(mComment.getTemplate_section_item_id()), template_section));
                sectionItemInspectionItemViewModelList.add(sectionItemInspectionItemViewModel);
                mItemList.add(sectionItemInspectionItemViewModel);

            }
            // The global checkbox gets every item row, including hidden ones.
            globalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);
        }
        return mItemList;
    }

    /**
     * get view previous item comment
     */
    @Override
    public List<SectionItemViewModel> getViewPreviousItemCommentData(Inspection_Templates mInspectionTemplate, Template_Section mTemplateSection) {
        ArrayList<SectionItemViewModel> mList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> mCommentList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(mTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        String mComments = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String mImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        // An empty or null item list returns an empty list, and neither item-data method is
        // called.
        if (mCommentList != null && !mCommentList.isEmpty()) {
            // A template counts as a reinspection only when its reinspect main template id is
            // non-null and non-zero. A null template takes the regular path.
            if (mInspectionTemplate != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != 0l) {
                setReinspectTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            } else {
                setRegularTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            }

        }
        return mList;
    }

    @Override
    public List<SectionItemViewModel> getTemplateSectionDetails(Inspection_Templates mInspectionTemplate, Template_Section mTemplateSection, boolean isHideGridButton) {
        List<SectionItemViewModel> mList = new ArrayList<>();
        DataTypeUtil dataTypeUtil = DataTypeUtil.getInstance();
        List<Template_Section_Item> mCommentList = new TemplateSectionItemDbManager(mInstance).getSectionItemBySectionIdAndItemTypeID(mTemplateSection.getTemplate_section_id(), Long.valueOf(EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()));
        if (isHideGridButton) {
            String mItems = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem);
            SectionItemViewModel mViewModel;

        /*Add text Box*/
            mViewModel = new SectionItemAddViewModel(mList.size(), true, SectionItemViewModel.cellType.addInspectionItem, mItems);
            mList.add(mViewModel);

            SectionItemStatusGlobalSelectionViewModel globalSelectionViewModel = new SectionItemStatusGlobalSelectionViewModel(mList.size(), false, SectionItemViewModel.cellType.globalSectionItemStatusCheckbox, Globals.getContext().getString(R.string.text_select), null);
            mList.add(globalSelectionViewModel);
            SectionItemNoDataViewModel noDataViewModel = new SectionItemNoDataViewModel(mList.size(), true, SectionItemViewModel.cellType.noData, Globals.getContext().getString(R.string.text_no_data_found, mItems.toLowerCase()));
            mList.add(noDataViewModel);
            // An empty item list still leaves the three fixed rows when isHideGridButton is true.
            if (mCommentList != null && !mCommentList.isEmpty()) {
                Optional<Template_Section_Item> optionalItem = StreamSupport.stream(mCommentList)
                        .filter(item -> item.getIs_automatically_added() == 1).findFirst();
                if (optionalItem.isPresent()) {
                    noDataViewModel.setVisible(false);
                    globalSelectionViewModel.setVisible(true);
                }

                List<SectionItemInspectionItemViewModel> sectionItemInspectionItemViewModelList = new ArrayList<>();
                for (Template_Section_Item mComment : mCommentList) {
                    /*add inspection item*/
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel
                            = new SectionItemInspectionItemViewModel(mList.size(), DataTypeUtil.getInstance().intToBoolean(mComment.getIs_automatically_added()), SectionItemViewModel.cellType.sectionItemList, mComment, new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(Collections.singletonList(mComment.getTemplate_section_item_id()), mTemplateSection));
                    sectionItemInspectionItemViewModelList.add(sectionItemInspectionItemViewModel);
                    mList.add(sectionItemInspectionItemViewModel);
                }
                globalSelectionViewModel.setSectionItemInspectionItemViewModelList(sectionItemInspectionItemViewModelList);
            }
        }
        String mComments = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        String mImageVideo = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo);
        // Without the grid rows, mList may be empty when the comment rows are appended, so their
        // positions start at 0.
        if (mCommentList != null && !mCommentList.isEmpty()) {
            // Same reinspection test as in getViewPreviousItemCommentData. A null template or a
            // reinspect id of 0 uses the regular items.
            if (mInspectionTemplate != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != null && mInspectionTemplate.getReinspect_main_inspection_template_id() != 0l) {
                /*Reinspect items*/
                setReinspectTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);
            } else {
                setRegularTemplateSectionItemData(mInspectionTemplate, mTemplateSection, mCommentList, mList, mComments, mImageVideo);

            }
        }
        return mList;
    }

    @Override
    public List<Template_Section_Item> getAutomaticallyAddedSectionItemBySectionIdItemTypeID(Long mSectionId, Long mSectionOptionId) {
        return new TemplateSectionItemDbManager(mInstance).getAutomaticallyAddedSectionItemBySectionIdItemTypeID(mSectionId, mSectionOptionId);
    }


    @Override
    public List<SectionItemViewModel> getLimitationInfoAndSectionStandardItemPreviousCommentsData(List<Template_Section_Item> sectionItemList,
                                                                                                  long mReinspectTemplateId,
                                                                                                  EnumConstant.SectionItemOptionIdEnum mRegularOrReInspectItem,
                                                                                                  int is_included_recommendation) {
        return new ItemCommentDbManager(mInstance)
                .getLimitationInfoAndSectionStandardItemPreviousCommentsData
                        (sectionItemList, mReinspectTemplateId, mRegularOrReInspectItem, is_included_recommendation);
    }

    @Override
    public List<Section_Item_Appliances> getSectionItemAppliancesBySectionItemId(Template_Section_Item
                                                                                         mSectionItem) {
        return new SectionItemAppliancesDbManager(mInstance).getSectionItemAppliancesBySectionItemIdNotDeleted(mSectionItem);
    }

    /**
     * get  list of section item status
     */
    @Override
    public List<Section_Item_Status> getSectionItemStatusBySectionItemIdANDSectionColumnId(List<Long>
                                                                                                   mSectionItem, Template_Section mTemplateSection) {
        return new SectionItemStatusDbManager(mInstance).getSectionItemStatusBySectionItemIdANDSectionColumnId(mSectionItem, mTemplateSection);
    }

    /**
     * get template recommendation by template Id
     */
    @Override
    public ArrayList<Template_Recommendation> getTemplateRecommendations(long mTemplateId) {
        // The cast holds only while the DbManager returns an ArrayList. Any other List type throws
        // ClassCastException here.
        return (ArrayList<Template_Recommendation>) new TemplateRecommendationDbManager(mInstance).getTemplateRecommendationsByTemplateId(Collections.singletonList(mTemplateId));
    }

    /**
     * get Item comment recommendation list
     */
    @Override
    public List<Item_Comment_Recommendation> getItemCommentRecommendationList(Item_Comment comment) {
        // An item_comment_id of 0 means the id has not been filled in yet. It is looked up and
        // written back onto the caller's object before the query. A null comment is passed on
        // unchanged.
        if (comment != null && comment.getItem_comment_id() == 0) {
            comment.setItem_comment_id(getItemCommentIdByItemComment(comment));
        }
        return new ItemCommentRecommendationDbManager(mInstance).getItemCommentRecommendationsByItemCommentGroupById(comment);
    }

    @Override
    public void updateItemCommentRecommendationOffline(List<Item_Comment_Recommendation> mCheckedRecommendationIDList, Item_Comment mItemComment, Long reinspectTemplateId) {
        // Same id backfill as in getItemCommentRecommendationList. The caller's comment is changed
        // in place, so the recommendations are stored against the resolved id rather than 0.
        if (mItemComment != null && mItemComment.getItem_comment_id() == 0) {
            mItemComment.setItem_comment_id(getItemCommentIdByItemComment(mItemComment));
        }
        new ItemCommentRecommendationDbManager(mInstance).updateItemCommentRecommendationOffline(mCheckedRecommendationIDList, mItemComment, reinspectTemplateId);
    }

    @Override
    public List<Item_Comment_Recommendation> getModifiedItemCommentRecommendationByItemComment(Item_Comment
                                                                                                       mItemComment) {
        return new ItemCommentRecommendationDbManager(mInstance).getModifiedItemCommentRecommendationByItemComment(mItemComment);
    }

    @Override
    public void updateSyncedItemCommentRecommendation(List<ItemCommentRecommendationModel> mSyncedItemCommentRecommendationList) {
        new ItemCommentRecommendationDbManager(mInstance).updateSyncedItemCommentRecommendation(mSyncedItemCommentRecommendationList);
    }

    @Override
    public Template_Section_Item getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(Long mTemplateSectionItemId) {
        return new TemplateSectionItemDbManager(mInstance).getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(mTemplateSectionItemId);
    }


    /**
     * Two-step lookup: priority ids map to priority summaries, whose template summary ids then
     * select the summaries.
     */
    @Override
    public List<Template_Summary> getTemplateSummaryByTemplatePriorityIds(List<Long> mTemplatePriorityId) {
        List<Priority_Summary> prioritySummaryList = new PrioritySummaryDbManager(mInstance).getPrioritySummaryByTemplatePriorityIds(mTemplatePriorityId);
        // Stays null, not empty, when no priority summary matches, so callers must check for null.
        List<Template_Summary> templateSummaryList = null;
        if (prioritySummaryList != null && !prioritySummaryList.isEmpty()) {
            // Ids are collected as-is. Several priority summaries pointing to one template summary
            // give duplicate ids in the lookup.
            List<Long> ids = StreamSupport.stream(prioritySummaryList).map(Priority_Summary::getTemplate_summary_id).collect(Collectors.toList());
            templateSummaryList = new TemplateSummaryDbManager(mInstance).getTemplateSummariesBySummaryId(ids);
        }
        return templateSummaryList;
    }


    @Override
    public void updateRadonAppointmentNotes(Radon_Appointments radon_appointment) {
        new RadonAppointmentDbManager(mInstance).updateRadonAppointmentNotes(radon_appointment);
    }


    @Override
    public List<Radon_Appointments> getModifiedRadonAppointments() {
        return new RadonAppointmentDbManager(mInstance).getModifiedRadonAppointment();
    }


    @Override
    public void updateSyncedRadonAppointments(List<RadonAppointmentModel> mRadonAppointmentList) {
        new RadonAppointmentDbManager(mInstance).updateSyncedRadonAppointment(mRadonAppointmentList);
    }

    @Override
    public List<Radon_Appointment_Media> getRadonAppointmentMediaByRadonAppointment(Radon_Appointments mRadonAppointment) {
        return new RadonAppointmentMediaDbManager(mInstance).
                getRadonAppointmentMediaByRadonAppointment(mRadonAppointment);
    }

    /**
     * Despite the add name, this goes through the DbManager's offline update for the given
     * appointment.
     */
    @Override
    public void addRadonAppointmentMedia(List<Radon_Appointment_Media> mRadonAppointmentMediaList,
                                         Radon_Appointments mRadonAppointment) {
        new RadonAppointmentMediaDbManager(mInstance).updateRadonAppointmentMediaOffline(mRadonAppointmentMediaList, mRadonAppointment);
    }

    @Override
    public List<Radon_Appointment_Media> getModifiedRadonAppointmentMedia(boolean isUploaded) {
        return new RadonAppointmentMediaDbManager(mInstance).getModifiedRadonAppointmentMedia(isUploaded);
    }

    @Override
    public void updateSyncedRadonAppointmentMedia(List<RadonAppointmentMediaModel> mRadonAppointmentMediaList) {
        new RadonAppointmentMediaDbManager(mInstance).updateSyncedRadonAppointmentMedia(mRadonAppointmentMediaList);
    }

    @Override
    public void addTimeClockTaskOffline(String mType, NotePropertyModel.Data mInspectionProperty, String mDate, String mStartDateTime,
                                        String mEndDateTime, double mLat, double mLong) {
        new TimeClockTaskDbManager(mInstance).addTimeClockTaskOffline(mType, mInspectionProperty, mDate, mStartDateTime, mEndDateTime, mLat, mLong);

    }

    @Override
    public List<Time_Clock_Task> getModifiedTimeClockTask() {
        return new TimeClockTaskDbManager(mInstance).getModifiedTimeClockTask();
    }

    @Override
    public void addTimeClockTask(List<TimeClockTaskModel> timeClockList, boolean performDelete) {
        new TimeClockTaskDbManager(mInstance).bulkInsertOrUpdateTimeClockTasks(timeClockList, performDelete);
    }

    @Override
    public List<Time_Clock_Task> getTimeLClockTaskDataByDate(String mDate) {
        return new TimeClockTaskDbManager(mInstance).getTimeClockTaskByDate(mDate);
    }

    @Override
    public void updateTimeClockTaskOffline(Time_Clock_Task mCheckIn) {
        new TimeClockTaskDbManager(mInstance).updateTimeCLockTaskOffline(mCheckIn);
    }

    @Override
    public List<Template_Documents> getTemplateDocumentsByInspectionTemplateId(long mInspectionTemplateId) {
        return new TemplateDocumentsDbManager(mInstance).getTemplateDocumentsByInspectionTemplateId(mInspectionTemplateId);
    }
}
