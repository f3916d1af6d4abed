package com.developer.homeinspecttech.modules.inspector.reports;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.appliance.AddApplianceDialogActivity;
import com.developer.homeinspecttech.modules.inspector.appliance.ViewApplianceActivity;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SelectExistingCommentActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Report detail screen. It handles clicks from the summary, section, priority and recommendation
 * adapters, and routes every returned result in onActivityResult.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener, SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;

    private ReportDetailsCommentAdapter introAdapter, backPageAdapter;

    /**
     * This becomes true only when a report item selection returns from the 1154 dialog.
     */
    private boolean isReportItemFromDialog = false;

    private ArrayList<ItemCommentViewModel> reportIntroductionList, backPageList;
    private ArrayList<ReportItemListModel> updatedReportItemList;
    private ArrayList<Integer> selectedReportItemIDList;

    private long templateId, parentTemplateId;

    private Section_Item_Appliances sectionItemAppliances;
    private Template_Section_Item templateSectionItem;
    private Inspection_Templates inspectionTemplate;

    private Item_Comment itemComment;
    private Template_Section templateSection;
    private ItemCommentViewModel itemCommentViewModel;

    private ArrayList<Template_Section> templateSectionList;

    /**
     * These flags are set before a screen is launched and read here when its result returns, to
     * decide where the returned media goes. A flag left over from an earlier flow sends the media
     * down the wrong branch.
     */
    private boolean isOpenExistingComments, isOpenExistingAppliance, isOpenApplianceDialog,
            isAskCommentPicker, isAddedCommentMedia, isFromBackPage;

    /**
     * mediaItemPosition indexes backPageList when isFromBackPage is true and
     * reportIntroductionList otherwise. item_position is the row redrawn after a location edit.
     * Both must still be in range for the list as it stands when the result arrives.
     */
    private int mediaItemPosition, item_position;

    private MediaItem propertyImageMediaItem;

    // Handles results returned from other screens, updating report intro, back page, sections, media and comments
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result goes to the base class first, before any handling here.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are handled here and stop. Only request 1110 reacts, by reloading the
        // sections. Every other cancelled request does nothing and never reaches
        // handleMediaPickerResult.
        if(resultCode == RESULT_CANCELED) {
            if(requestCode == 1110) {
                getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
            }
        } else if(requestCode == 1028 && resultCode == RESULT_OK) {
            // The list is reloaded before the returned comment is looked up, so the expanded flag
            // lands on the entries that setIntroAdapter then binds. Reloading afterwards would
            // drop the flag.
            getReportIntroFromDB();
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemComment")) {
                Item_Comment itemComment = (Item_Comment) mBundle.getSerializable("itemComment");
                if(itemComment != null) {
                    // Entries are matched by id, not by object identity. If no entry matches,
                    // every row stays collapsed.
                    Optional<ItemCommentViewModel> result = StreamSupport.stream(reportIntroductionList).filter(comment -> comment.getItem_comment().getId().equals(itemComment.getId())).findFirst();
                    if(result.isPresent()) {
                        result.get().setCellExpanded(true);
                    }
                }
            }
            setIntroAdapter();
        } else if(requestCode == 1030 && resultCode == RESULT_OK) {
            getBackPageFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemComment")) {
                Item_Comment itemComment = (Item_Comment) mBundle.getSerializable("itemComment");
                if(itemComment != null) {
                    // Entries are matched by id, as for the intro list. With no match, nothing is
                    // expanded.
                    Optional<ItemCommentViewModel> result = StreamSupport.stream(backPageList).filter(comment -> comment.getItem_comment().getId().equals(itemComment.getId())).findFirst();
                    if(result.isPresent()) {
                        result.get().setCellExpanded(true);
                    }
                }
            }
            setBackPageAdapter();
        } else if(requestCode == 1027 && resultCode == RESULT_OK) {
            getReportIntroFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemPosition")) {
                int currentIndex = mBundle.getInt("itemPosition");
                // itemPosition indexes the list just reloaded, so it must be below that list's
                // size.
                reportIntroductionList.get(currentIndex).setCellExpanded(true);
            }
            setIntroAdapter();
        } else if(requestCode == 1029 && resultCode == RESULT_OK) {
            getBackPageFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemPosition")) {
                int currentIndex = mBundle.getInt("itemPosition");
                backPageList.get(currentIndex).setCellExpanded(true);
            }
            setBackPageAdapter();

        } else if (requestCode == 1004 && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){

                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                // This is read from the result, not kept from before. It is cleared once used so
                // that a later 1004 result does not go to commentMenuRedirection again.
                isAddedCommentMedia = mBundle.getBoolean("IsAddedCommentMedia", false);

                if(selectedMediaList != null && !selectedMediaList.isEmpty()){

                    if (isAddedCommentMedia) {
                        isAddedCommentMedia = false;
                        commentMenuRedirection(selectedMediaList, true);
                    }
                    else if (isFromBackPage) {
                        // New media is appended after the comment's existing media. With 3 stored
                        // items the first new one gets position 3. A null or empty list starts at
                        // 0.
                        int mediaPosition = 0;
                        if(backPageList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        // The media is reloaded from the database rather than merged locally. The
                        // row then shows what was stored, in stored order, before the comment
                        // location is derived from it.
                        backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshBackPageList();
                    } else {
                        int mediaPosition = 0;
                        if(reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshReportIntroList();
                    }
                }
            }
        } else if (requestCode == 1077 && resultCode == RESULT_OK) { // Comment media location click/update
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("MediaCaptionOrLocation")) {
                // The location is trimmed before it is saved on the comment and remembered as the
                // previous location.
                String location = mBundle.getString("MediaCaptionOrLocation").trim();
                if (itemComment != null) {
                    itemComment.setLocation(location);
                    databaseManager.updateItemComment(itemComment);
                    setPreviousCommentLocationToPreference(location);
                }
            }
            // Only the row at item_position is redrawn, in the adapter chosen by isFromBackPage.
            // This runs even when no location came back.
            if (isFromBackPage) backPageAdapter.notifyItemChanged(item_position);
            else introAdapter.notifyItemChanged(item_position);
        } else if (requestCode == 1139 && resultCode == RESULT_OK) { // Comment media location click/update
            // Handled the same way as request 1077.
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("MediaCaptionOrLocation")) {
                String location = mBundle.getString("MediaCaptionOrLocation").trim();
                if (itemComment != null) {
                    itemComment.setLocation(location);
                    databaseManager.updateItemComment(itemComment);
                    setPreviousCommentLocationToPreference(location);
                }
            }
            if (isFromBackPage) backPageAdapter.notifyItemChanged(item_position);
            else introAdapter.notifyItemChanged(item_position);
        } else if(resultCode == RESULT_OK && requestCode == 1014) {
            // Unlike most reloads here, the request code is passed on instead of 0.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 1014);
        } else if(resultCode == RESULT_OK && requestCode == 1131) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 1131);
        } else if(resultCode == RESULT_OK && requestCode == 1022) {
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("templateSection")){
                Template_Section templateSection = (Template_Section) mBundle.getSerializable("templateSection");

                if(templateSectionList != null && !templateSectionList.isEmpty() && templateSection != null) {
                    int position = 0;
                    for(int i=0; i<templateSectionList.size(); i++) {
                        // Sections are matched by template_section_id. If none matches, position
                        // stays 0 and the first section opens.
                        if(templateSection.getTemplate_section_id().equals(templateSectionList.get(i).getTemplate_section_id())) {
                            position = i;
                            break;
                        }
                    }

                    openSectionDetailScreen(position, false);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 1063) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1032) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1025) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1024) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1106) {
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("template_section_item")){
                // Only the item is required. The section is passed on exactly as read from the
                // bundle.
                Template_Section section = (Template_Section) mBundle.getSerializable("templateSection");
                Template_Section_Item sectionItem = (Template_Section_Item) mBundle.getSerializable("template_section_item");
                if(sectionItem != null) {
                    addCommentDialogRedirection(section, sectionItem);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 1107) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1109) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1110) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1111) {
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("template_section_item")){
                Template_Section_Item templateSectionItem = (Template_Section_Item) mBundle.getSerializable("template_section_item");
                if(templateSectionItem != null) {
                    manageItemComment(templateSectionItem);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 1108) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1114) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(requestCode == 1015 && resultCode == RESULT_OK) {
            // The request code is passed through with the summary reload.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SummaryData, 1015);
        } else if(requestCode == 1079 && resultCode == RESULT_OK) {
            // The request code is passed through with the priority reload.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.PriorityData, 1079);
        } else if(requestCode == 1033 && resultCode == RESULT_OK) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if (requestCode == 1037 && resultCode == RESULT_OK) {

            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // The first item's type picks the route for the whole selection. Images go to the
            // editor and return as 1038. Video and 360 images go to EditCommentMediaActivity and
            // return as 1004. Any other type is ignored.
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    //start Editor activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                    startActivityForResult(intent, 1038);

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    // The picker items are passed on unchanged as a Parcelable list. The 1004
                    // result brings back MediaModel objects under selectedMediaList instead.
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    startActivityForResult(intent, 1004);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if (requestCode == 1038 && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){
                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                if(selectedMediaList != null && !selectedMediaList.isEmpty()){
                    if (isFromBackPage) {
                        int mediaPosition = 0;
                        if(backPageList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            // Same append rule as the 1004 path: the new media starts after the
                            // existing count, or at 0 when there is none.
                            mediaPosition = backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshBackPageList();
                    } else {
                        int mediaPosition = 0;
                        if(reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshReportIntroList();
                    }
                }
            }
        } else if (requestCode == 1112 && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    // Raw media is prepared in the background first. Success and failure both open
                    // the editor with result 1113. The failure path falls back to prepareMediaList
                    // on the picked items.
                    new PrepareMediaModelAndManageRawMedia(ReportDetailsActivity.this, mediaItems, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                        @Override
                        public void onSuccess(List<MediaModel> mediaModelList) {
                            //start Editor activity
                            Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) mediaModelList);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isFromAddComment", isAskCommentPicker);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                            startActivityForResult(intent, 1113);
                        }

                        @Override
                        public void onFailed() {
                            //start Editor activity
                            Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isFromAddComment", isAskCommentPicker);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                            startActivityForResult(intent, 1113);
                        }
                    }).execute();

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("isFromAddComment", isAskCommentPicker);
                    startActivityForResult(intent, 1113);
                }
            }
        } else if (requestCode == 1113 && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){

                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                EnumConstant.createCommentOptionEnum createCommentOption = (EnumConstant.createCommentOptionEnum) mBundle.getSerializable("createCommentOption");
                if (selectedMediaList != null  && !selectedMediaList.isEmpty()){

                    // There are three outcomes. With the comment picker flag set and an option
                    // returned, media goes to comment creation. When an existing comment is being
                    // chosen, that list opens, and its 1108 result reloads the sections. Otherwise
                    // the media is attached straight to itemComment, if there is one.
                    if (isAskCommentPicker && createCommentOption != null) {

                        commentMenuRedirection(selectedMediaList,createCommentOption, templateSectionItem);
                    } else {
                        if (isOpenExistingComments){
                            Intent intent = new Intent(ReportDetailsActivity.this, SelectExistingCommentActivity.class);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("template_section_item", templateSectionItem);
                            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                            intent.putExtra("MediaDetails", selectedMediaList);
                            startActivityForResult(intent, 1108);
                        } else {
                            if (itemComment != null) {
                                // The start position is 0 here, whereas the intro and back page
                                // paths append after the existing count.
                                databaseManager.addItemCommentMedia(itemComment, selectedMediaList, 0);
                                setCommentLocationUsingMediaLocation(itemComment, databaseManager.getItemCommentMediaByItemComment(itemComment), "");
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 1115 && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    //start Editor activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                    startActivityForResult(intent, 1116);

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    startActivityForResult(intent, 1116);
                }
            }
        } else if (requestCode == 1116 && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){
                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                if (selectedMediaList != null && !selectedMediaList.isEmpty()){
                    // Both appliance screens are started without asking for a result, so nothing
                    // comes back here from them. Only the last branch stores media directly, and
                    // only when an appliance is set.
                    if (isOpenApplianceDialog) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddApplianceDialogActivity.class);
                        intent.putExtra("isEdit", false);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("sectionItem", templateSectionItem);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("MediaDetails", selectedMediaList);
                        startActivity(intent);
                    } else if (isOpenExistingAppliance) {
                        Intent intent = new Intent(ReportDetailsActivity.this, ViewApplianceActivity.class);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("template_section_item", templateSectionItem);
                        intent.putExtra("MediaDetails", selectedMediaList);
                        startActivity(intent);
                    } else {
                        if (sectionItemAppliances != null) {
                            databaseManager.addSectionItemApplianceMedia(sectionItemAppliances, selectedMediaList);
                        }
                    }
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 1039) {
            // Intro, sections and back page are reloaded together.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportIntroSectionAndBackPageData, 0);
        } else if(requestCode == 1041 && resultCode == RESULT_OK) {
            if (itemCommentViewModel != null) {
                // The location is recomputed from the comment's current media. Then the whole
                // active list is redrawn, not a single row.
                setCommentLocationUsingMediaLocation(itemCommentViewModel.getItem_comment(), itemCommentViewModel.getItemCommentMediaArrayList(), "");
            }
            if (isFromBackPage) backPageAdapter.notifyDataSetChanged();
            else introAdapter.notifyDataSetChanged();
        } else if(resultCode == RESULT_OK && (requestCode == 1054 || requestCode == 1055 || requestCode == 1058 || requestCode == 1065 || requestCode == 1118 || requestCode == 1102)) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == 1135) {
            getReportIntroFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("currentIndex")) {
                int currentIndex = mBundle.getInt("currentIndex");
                // This result carries the row under currentIndex, not itemPosition.
                reportIntroductionList.get(currentIndex).setCellExpanded(true);
            }
            setIntroAdapter();
        } else if(resultCode == RESULT_OK && requestCode == 1034) {
            if(data != null) {
                Bundle mBundle = data.getExtras();
                if(mBundle != null && mBundle.containsKey("ItemCommentMasterViewModel")) {
                    // Only the first returned master comment is used. It opens the comment dialog
                    // in edit mode, and that dialog's 1027 result expands the row at currentIndex.
                    List<ItemCommentMasterViewModel> itemCommentMasterViewModels = (List<ItemCommentMasterViewModel>) mBundle.get("ItemCommentMasterViewModel");
                    int currentIndex = mBundle.getInt("currentIndex");
                    if(itemCommentMasterViewModels != null && !itemCommentMasterViewModels.isEmpty() && itemCommentViewModel != null) {
                        Intent intent = new Intent(this, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", itemCommentMasterViewModels.get(0).getItemComment());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("parent_id", parentTemplateId);
                        intent.putExtra("templateIdOrSectionItemId", templateId);
                        intent.putExtra("itemPosition", currentIndex);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        startActivityForResult(intent, 1027);
                    }
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == 1080) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(requestCode == 1087 && resultCode == RESULT_OK) {
            List<MediaItem> mediaModels = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaModels != null ) {
                propertyImageMediaItem = mediaModels.get(0);

                // 360 images skip cropping and are compressed at once. Other images go to the
                // cropper only when not yet cropped, and return under UCrop.REQUEST_CROP.
                if (propertyImageMediaItem.getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    imageCompression(propertyImageMediaItem.getPathOrigin(this));
                } else {
                    if (propertyImageMediaItem.getUriCropped() == null) {
                        String path = propertyImageMediaItem.getPathOrigin(this);
                        File file = new File(path);
                        setImageCropper(Uri.fromFile(file),file.getName());
                    }
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if(requestCode == 1154 && resultCode == RESULT_OK) {
            isReportItemFromDialog = true;
            // Contents are replaced in place, so the same list objects stay referenced. Both lists
            // are overwritten, not merged, before manageReportItemVisibility runs.
            updatedReportItemList.clear();
            updatedReportItemList.addAll((ArrayList<ReportItemListModel>) data.getSerializableExtra("selected_report_item_list"));

            selectedReportItemIDList.clear();
            selectedReportItemIDList.addAll((ArrayList<Integer>) data.getSerializableExtra("selected_report_item_id_list"));

            manageReportItemVisibility();
        } else if(resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // The cropped file is compressed, the last step of the property image flow. A null
                // output does nothing.
                imageCompression(resultUri.getPath());
            }
        } else {
            // Two kinds of result reach this call: any RESULT_OK with a request code not matched
            // above, and any result code other than RESULT_OK or RESULT_CANCELED, whatever the
            // request code.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }
}
