package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnPageChange;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.PropertyImageCompressionTask;
import com.developer.homeinspecttech.asynctask.ReviewUnansweredItemTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredAgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredInvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rd.PageIndicatorView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Report details screen for one inspection and template. It covers the offline upload status,
 * unanswered-item review, global comment search, cover photos (at most four), report reload and
 * which report cards are shown.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener, SectionAdapter.SectionItemClickListener,
        PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    private MediaOptions.Builder builder;
    @BindView(R.id.cv_back_page)
    CardView cvBackPage;
    @BindView(R.id.cv_bookmark_comment)
    CardView cvBookmarkComment;
    @BindView(R.id.cv_bookmark_material)
    CardView cvBookmarkMaterial;
    @BindView(R.id.cv_final_review)
    CardView cvFinalReview;
    @BindView(R.id.cv_priority)
    CardView cvPriority;
    @BindView(R.id.cv_property_images)
    CardView cvPropertyImages;
    @BindView(R.id.cv_recommendation)
    CardView cvRecommendation;
    @BindView(R.id.cv_report_attachment)
    CardView cvReportAttachment;
    @BindView(R.id.cv_report_introduction)
    CardView cvReportIntroduction;
    @BindView(R.id.cv_report_questions)
    CardView cvReportQuestions;
    @BindView(R.id.cv_review_notes)
    CardView cvReviewNotes;
    @BindView(R.id.cv_summary)
    CardView cvSummary;
    @BindView(R.id.cv_system_section)
    CardView cvSystemSection;
    @BindView(R.id.cv_template_videos)
    CardView cvTemplateVideos;
    @BindView(R.id.cv_unanswered)
    CardView cvUnanswered;
    @BindView(R.id.cv_view_all_media)
    CardView cvViewAllMedia;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    @BindView(R.id.el_report_cover_photo)
    ExpandableLayout elReportCoverPhoto;
    @BindView(R.id.el_section)
    ExpandableLayout elSection;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;
    private long inspectionId;
    private Inspection_Templates inspectionTemplate;
    private boolean isRefresh;
    @BindView(R.id.iv_report_cover_photo_arrow)
    AppCompatImageView ivReportCoverPhotoArrow;
    @BindView(R.id.ll_report_status)
    LinearLayout llReportStatus;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    private UserLoginDetail loginDetail;
    private InspectionAdapterModel mInspectionDetails;
    private MediaOptions options;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    private ProgressUtil progressUtil;
    private MediaItem propertyImageMediaItem;
    private List<Property_Images> propertyImagesList;
    @BindView(R.id.sc_report_details)
    SwitchCompat scReportDetails;
    private SharedPreference sharedPreference;
    @BindView(R.id.sw_start_offline_syncing)
    SwitchCompat swStartOfflineSyncing;
    private long templateId;
    private ArrayList<Template_Section> templateSectionList;
    @BindView(R.id.tv_syncing_msg)
    AppCompatTextView tvSyncingMsg;
    private ArrayList<ReportItemListModel> updatedReportItemList;
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    private KProgressHUD dialog = null;
    /**
     * Index of the cover photo currently shown, used by delete; it starts at the first image.
     */
    private int currentPropertyImagePosition = 0;

    //------------------------------------------Report Start Syncing Process-----------------------------------------------------------------------

    private void checkForDownloadingStatus() {
        // Entities that are modified locally but not yet uploaded decide the layout. While any
        // remain, the upload row shows only in full-details mode, and the status row is also
        // hidden when HideDoneEditingButton is 1. The completion receiver is registered only while
        // uploads are pending.
        List<Entity_List> listForUploading = databaseManager.getModifiedEntityList();
        if (listForUploading != null && !listForUploading.isEmpty()) {
            if (scReportDetails.isChecked())
                ll_progress.setVisibility(View.VISIBLE);
            else
                ll_progress.setVisibility(View.GONE);
            if (scReportDetails.isChecked() && sharedPreference.getIntInPref("HideDoneEditingButton", 0) != 1) {
                llReportStatus.setVisibility(View.VISIBLE);
            } else {
                llReportStatus.setVisibility(View.GONE);
            }
            manageOfflineSyncStatus();
            registerOfflineDataSyncCompletionReceiver();
        } else {
            ll_progress.setVisibility(View.GONE);
            if (scReportDetails.isChecked()) {
                llReportStatus.setVisibility(View.VISIBLE);
            } else {
                llReportStatus.setVisibility(View.GONE);
            }
            // Once nothing is left to upload the receiver is removed, so the sync-complete
            // broadcast that leads here also stops further callbacks.
            unregisterOfflineDataSyncCompletionReceiver();
        }
    }

    private void manageOfflineSyncStatus() {
        // The default of 1 means uploading counts as on until the user turns it off.
        boolean isOfflineSyncingAllowed = dataTypeUtil.intToBoolean(sharedPreference.getIntInPref("IsOfflineSyncOn", 1));
        if (isOfflineSyncingAllowed) {
            pbSyncing.setVisibility(View.VISIBLE);
            // setChecked fires onSwitchOnOff when the state changes, which writes the same value
            // back to the preference and logs it again.
            swStartOfflineSyncing.setChecked(true);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
        } else {
            pbSyncing.setVisibility(View.GONE);
            swStartOfflineSyncing.setChecked(false);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
    }

    // This function is used for Syncing Start And Stop the offline uploading functionality when User have a data's to upload
    @OnCheckedChanged(R.id.sw_start_offline_syncing)
    public void onSwitchOnOff() {
        int isChecked;
        if (swStartOfflineSyncing.isChecked()) {
            isChecked = 1;
            pbSyncing.setVisibility(View.VISIBLE);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
        } else {
            isChecked = 0;
            pbSyncing.setVisibility(View.GONE);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
        // Stored as 1 or 0 so manageOfflineSyncStatus can read it back through intToBoolean.
        sharedPreference.setIntInPref("IsOfflineSyncOn", isChecked);
        dataTypeUtil.updateOfflineSyncLog(swStartOfflineSyncing.isChecked());
    }

    // When the All offline Data sync complete then we're receiving the message when the background process is completed
    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        // Each completed sync re-checks pending entities and either keeps listening or
        // unregisters.
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForDownloadingStatus();
        }
    };

    private void registerOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).registerReceiver(syncingCompleteReceiver, new IntentFilter("SyncingCompletedReceiver"));
    }

    private void unregisterOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).unregisterReceiver(syncingCompleteReceiver);
    }
    //----------------------------------------------Unanswered Item Section-------------------------------------------------------------------------
    private void findUnansweredItems() {
        //Here We're finding out the Unanswered Items crawled from the report details
        ReviewUnansweredItemTask unansweredItemsAsync = new ReviewUnansweredItemTask(ReportDetailsActivity.this, inspectionId, templateId, databaseManager, EnumConstant.ReviewUnansweredItems.Agreements, new ReviewUnansweredItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems) {
                switch (reviewUnansweredItems) {
                    case Section:
                        manageRedirection(UnansweredSectionItemActivity.class);
                        break;
                    case Agreements:
                        manageRedirection(UnansweredAgreementsActivity.class);
                        break;
                    case Invoice:
                        manageRedirection(UnansweredInvoiceActivity.class);
                        break;
                    case AllDone:
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_complete));
                        break;
                }
            }

            @Override
            public void onFailed() {

            }
        });
        unansweredItemsAsync.execute();
    }

    private void manageRedirection(Class<?> classType) {
        Intent intent = new Intent(ReportDetailsActivity.this, classType);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        // Request code 1054 is shared by all three unanswered-item screens.
        startActivityForResult(intent, 1054);
    }
    //----------------------------------------------Comment Search Section-------------------------------------------------------------------------
    private void manageGlobalCommentSearchRedirection() {
        Intent intent = new Intent(ReportDetailsActivity.this, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", templateSectionList);
        intent.putExtra("IsFromGlobalCommentSearch", true);
        // The search text is trimmed before it is passed on, so leading or trailing spaces do not
        // reach the search screen.
        intent.putExtra("SearchText", etCommentSearch.getText().toString().trim());
        intent.putExtra("inspection_template", inspectionTemplate);
        // Requires at least one template section; an empty list throws here.
        intent.putExtra("templateSection", templateSectionList.get(0));
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);
        // Request code 1080 marks the return from the global comment search.
        startActivityForResult(intent, 1080);
    }

    @OnClick({R.id.cv_comment_search, R.id.et_comment_search})
    void onCommentSearchClick(View v) {
        manageGlobalCommentSearchRedirection();
    }

    //----------------------------------------------Report Cover Photo Section-------------------------------------------------------------------------
    //This function is used for changing the Position of the Page
    @OnPageChange(R.id.vp_property_images)
    void onPageSelected(int position) {
        // The delete action relies on this stored position to know which image is shown.
        currentPropertyImagePosition = position;
        vpPropertyImages.setCurrentItem(position);
        pageIndicatorView.setSelection(position);
    }

    //Here We're Making Separate Function For Confirmation Dialog Of Delete Property Image
    private void deletePropertyImageConfirmationDialog() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The refresh flag records that property images changed on this screen.
                isRefresh = true;
                // Removes the image from the database first, then from the in-memory list at the
                // same index, so the two stay aligned before the adapter is rebuilt.
                Property_Images propertyImage = propertyImagesList.get(currentPropertyImagePosition);
                databaseManager.deletePropertyImageOffline(propertyImage);
                propertyImagesList.remove(currentPropertyImagePosition);
                setReportCoverPhotoAdapter();
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_property_image_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }


    //This function handles adding and deleting Property Images in the Report Cover Photo Section
    @OnClick({R.id.iv_report_cover_camera, R.id.iv_delete,
            R.id.iv_camera, R.id.iv_choose_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
            case R.id.iv_report_cover_camera:
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            case R.id.iv_choose_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;
            case R.id.iv_delete:
                deletePropertyImageConfirmationDialog();
                break;
        }
    }

    //Here We're Making separate function to set Options of Media Picker
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        // At most four property images are allowed; the picker opens only while fewer than four
        // exist.
        if (propertyImagesList.size() < 4) {
            MediaOptions.Builder builder = new MediaOptions.Builder();
            MediaOptions options = null;
            boolean isInternalMemoryStatusAvailable = MemoryCheckUtil.getInstance().IsInternalMemoryAvailable();
            if (isInternalMemoryStatusAvailable) {
                switch (mediaPickerOption) {
                    case takePhoto:
                        options = builder.capturePhoto().setSingleImageCapture().build();
                        break;
                    case openGallery:
                        options = builder.selectPhoto().setHeaderTitle("Select Photo").build();
                        break;
                }

                // Options stay null for any picker option other than takePhoto or openGallery, and
                // then nothing opens.
                if (options != null)
                    MediaPickerActivity.open(ReportDetailsActivity.this, 1087, options);
            } else
                dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        } else
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.err_msg_upload_property_images));
    }

    private void setImageCropper(Uri filePath, String fileName) {
        //Set Custom Crop Screen
        UCrop uCrop = UCrop.of(filePath, Uri.fromFile(new File(ReportDetailsActivity.this.getCacheDir(), fileName)));
        // Crops are fixed at a 4:3 aspect ratio.
        uCrop.withAspectRatio(4f, 3f);
        uCrop = dataTypeUtil.advancedConfig(ReportDetailsActivity.this, uCrop);
        uCrop.start(ReportDetailsActivity.this);
    }

    //This method is used for compressing the property image before saving it
    private void imageCompression(String filePath) {
        PropertyImageCompressionTask compressImageAsync = new PropertyImageCompressionTask(ReportDetailsActivity.this, filePath, new PropertyImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String filePath) {
                isRefresh = true;
                if (filePath != null && !filePath.isEmpty())
                    databaseManager.addPropertyImageOffline(mInspectionDetails.getInspection_property().getProperty_id(), filePath, (propertyImageMediaItem != null) ? propertyImageMediaItem.getType() : 1);
                // Cover photo data is reloaded even when compression returns no path, so the pager
                // always reflects the database.
                getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportCoverPhoto, 0);
                // The cover photo panel is expanded only if it is collapsed. The expand runs 300
                // ms later on the main looper, and the arrow icon is switched with it.
                if (!elReportCoverPhoto.isExpanded()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                                elReportCoverPhoto.expand();
                                ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_up);
                            }
                            , 300);
                }
            }

            @Override
            public void onFailed() {

            }
        });
        compressImageAsync.execute();
    }

    //---------------------------------------------Report---------------------------------------------------------------------------------------------------------
    //The Server API Call for fetching the Completion Report Data
    private void doRequestFortInspectionReport() {
        if (ConnectionDetector.getInstance().internetCheck(ReportDetailsActivity.this, true)) {
            progressUtil.showDialog(dialog, null, true);
            // The template is marked Reload and saved before the request is sent.
            inspectionTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Reload.getId());
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplate, EnumConstant.dbOperation.update);
            // The receiver is registered before the request is sent, so the reportDownloaded
            // broadcast is not missed.
            registerReportDownloadedReceiver();
            ReportsAPI inspectionsAPI = new ReportsAPI();
            inspectionsAPI.doRequestForInspectionReport(Globals.getContext(), loginDetail.token, mInspectionDetails.getInspections(), inspectionTemplate);
        }
    }

    private void registerReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).registerReceiver(ReportDownloadedReceiver, new IntentFilter("reportDownloaded"));
    }

    private void unregisterReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).unregisterReceiver(ReportDownloadedReceiver);
    }


    @OnClick(R.id.sc_report_details)
    public void onScReportDetailsClick() {
        // The details switch has an effect only for templates with a standard type that is not an
        // item form control report.
        if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && !dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
            if (scReportDetails.isChecked()) {
                SharedPreference.getInstance().setIsShowAllReportItemList(true);
                manageVisibility(View.VISIBLE);
            } else {
                SharedPreference.getInstance().setIsShowAllReportItemList(false);
                // When switched off with a saved item selection, only those items are shown;
                // without one, all report cards are hidden.
                if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
                    updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
                    manageReportItemVisibility();
                } else
                    manageVisibility(View.GONE);
                // The section list is opened if it is collapsed, so the remaining items stay
                // reachable.
                if (!elSection.isExpanded())
                    manageSectionLayout();
            }
        }
    }

    @OnClick(R.id.iv_sync)
    public void onRefreshClick() {
        doRequestFortInspectionReport();
    }

    /**
     * Applies one visibility to every report card. Review notes are hidden directly, but when
     * shown their visibility is left to manageReviewNotesVisibility. inspectionTemplate and its
     * title must be non-null.
     */
    void manageVisibility(int isVisible) {
        checkForDownloadingStatus();
        if (isVisible == View.GONE)
            cvReviewNotes.setVisibility(isVisible);
        else
            manageReviewNotesVisibility();
        cvReportIntroduction.setVisibility(isVisible);
        cvReportQuestions.setVisibility(isVisible);
        // The title match on "sewer" ignores case. Other templates without the multiple-video flag
        // keep the video card's current visibility.
        if (inspectionTemplate.getTitle().toLowerCase().contains("sewer") || dataTypeUtil.intToBoolean(inspectionTemplate.getAllow_multiple_video_page())) {
            cvTemplateVideos.setVisibility(isVisible);
        }
        cvReportAttachment.setVisibility(isVisible);
        // The system section card changes only for room-by-room templates.
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
            cvSystemSection.setVisibility(isVisible);
        cvViewAllMedia.setVisibility(isVisible);
        cvSummary.setVisibility(isVisible);
        cvRecommendation.setVisibility(isVisible);
        cvPriority.setVisibility(isVisible);
        cvBackPage.setVisibility(isVisible);
        cvFinalReview.setVisibility(isVisible);
        cvUnanswered.setVisibility(isVisible);
        cvBookmarkMaterial.setVisibility(isVisible);
        cvBookmarkComment.setVisibility(isVisible);
        cvPropertyImages.setVisibility(isVisible);
    }

    /**
     * For normal templates that use media location as comment location, rebuilds the comment's
     * location as a comma-separated list. It starts from the comment's own location, or from
     * manageCommentLocationWhenDeleteMedia when a location is passed, then appends each media
     * location not already listed. For example, "Kitchen" with media "kitchen" and "Garage" gives
     * "Kitchen, Garage". With a null comment the list is built but nothing is saved.
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> commentMediaList, String location) {
        //For Simple Template we're fetching the location From Media Location And Set It to the Comment Location
        if (inspectionTemplate != null && (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId())) {
            if (inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
                StringBuilder commentLocation = new StringBuilder();
                if (itemComment != null) {
                    if (itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                        if (location != null && !location.isEmpty())
                            commentLocation.append(manageCommentLocationWhenDeleteMedia(itemComment, location));
                        else
                            commentLocation.append(itemComment.getLocation());
                    }
                }
                if (commentMediaList != null && !commentMediaList.isEmpty()) {
                    for (Item_Comment_Media commentMedia : commentMediaList) {
                        if (commentMedia.getLocation() != null && !commentMedia.getLocation().isEmpty()) {
                            // The duplicate check runs against the list built so far, so repeats
                            // among the media themselves are also dropped, compared
                            // case-insensitively.
                            if (!commentLocation.toString().isEmpty()) {
                                boolean isSame = isSameCommentLocationAvailable(commentLocation.toString(), commentMedia.getLocation());
                                if (!isSame) {
                                    commentLocation.append(", ");
                                    commentLocation.append(commentMedia.getLocation());
                                }
                            } else
                                commentLocation.append(commentMedia.getLocation());
                        }
                    }
                }
                // The comment is saved even when the result is empty, which clears any earlier
                // location.
                if (itemComment != null) {
                    itemComment.setLocation(commentLocation.toString());
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }

    /**
     * Splits on commas and drops the spaces around each one, so "Kitchen , Bath" gives ["Kitchen",
     * "Bath"] and "bath" matches. Only whole entries count, so "Bath" does not match "Bathroom".
     * The media location itself is not trimmed, so " Bath" would not match.
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String mediaLocation) {
        List<String> commentLocationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(mediaLocation)) {
                return true;
            }
        }
        return false;
    }
}
