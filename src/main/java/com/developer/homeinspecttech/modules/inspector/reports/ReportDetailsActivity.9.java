package com.developer.homeinspecttech.modules.inspector.reports;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import butterknife.OnClick;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.UploadingReportStatusDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener,
        RecommendationAdapter.RecommendationItemClickListener {

    private MediaOptions options;
    private MediaOptions.Builder builder;
    private long templateId, parentTemplateId;
    private DataTypeUtil dataTypeUtil;
    private ArrayList<ItemCommentViewModel> backPageList;
    private boolean isFromBackPage;
    private ReportDetailsCommentAdapter introAdapter;
    private ReportDetailsCommentAdapter backPageAdapter;
    private Inspection_Templates inspectionTemplate;
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private int mediaItemPosition;
    private Item_Comment itemComment;
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    private boolean isAddedCommentMedia;
    private IDatabaseManager databaseManager;
    private ItemCommentViewModel itemCommentViewModel;
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private SharedPreference sharedPreference;

    /*Prepare Media Models From The Media Items Selected In The Picker*/
    private List<MediaModel> prepareMediaList(List<MediaItem> selectedMediaList) {
        List<MediaModel> mediaList = new ArrayList<>();
        if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
            for (MediaItem item : selectedMediaList) {
                MediaModel model = new MediaModel();
                // The original path serves as both media and thumbnail URL. New items start as not
                // uploaded. Null or empty input gives an empty list.
                String filePath = item.getPathOrigin(this);
                model.setMediaType(item.getType());
                model.setMedia_url(filePath);
                model.setMedia_thumbnail_url(filePath);
                model.setIsUploaded(false);
                mediaList.add(model);
            }
        }

        return mediaList;
    }

    private void setPreviousCommentLocationToPreference(String previousMediaLocation) {
        // A null or empty location is not written, so the stored previous location stays.
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            /*Adding Location String To Shared Preference*/
            sharedPreference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
        }
    }

    private void collapseExpandedReportIntroComment() {
        // At most one comment is expected to be expanded, so only the first expanded one is
        // collapsed.
        StreamSupport.stream(reportIntroductionList)
                .filter(ItemCommentViewModel::isCellExpanded)
                .findFirst()
                .ifPresent(model -> model.setCellExpanded(false));
    }

    private void collapseExpandedBackPageComment() {
        StreamSupport.stream(backPageList)
                .filter(ItemCommentViewModel::isCellExpanded)
                .findFirst()
                .ifPresent(model -> model.setCellExpanded(false));
    }

    /**
     * Collapsing first keeps a single comment expanded. mediaItemPosition must be a valid index
     * into the intro list.
     */
    private void refreshReportIntroList() {
        //Collapse Currently Expanded Comment
        collapseExpandedReportIntroComment();

        //Expand Comment Of Media Item
        reportIntroductionList.get(mediaItemPosition).setCellExpanded(true);
        setIntroAdapter();
    }

    /**
     * This is the same as for the intro list. mediaItemPosition must be a valid index into the
     * back-page list.
     */
    private void refreshBackPageList() {
        //Collapse Currently Expanded Comment
        collapseExpandedBackPageComment();

        //Expand Comment Of Media Item
        backPageList.get(mediaItemPosition).setCellExpanded(true);
        setBackPageAdapter();
    }

    private void manageEditCommentClick(ItemCommentViewModel itemComment, int itemPosition, final int requestCode, boolean isFromBackPage) {
        if (itemComment != null && itemComment.getItem_comment() != null) {

            // Kept so the result handler knows which comment was edited.
            itemCommentViewModel = itemComment;
            // Intro comments first look up global text that has not been replaced yet. Back-page
            // comments always open the edit dialog directly.
            if (!isFromBackPage) {
                new GetUnReplacedGlobalTextTask(this, itemComment.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterList) {
                        Intent intent = new Intent(ReportDetailsActivity.this, EditCommentReplaceGlobalTextActivity.class);
                        intent.putExtra("itemComment", itemComment.getItem_comment());
                        intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterList);
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("currentIndex", itemPosition);
                        // On success the global-text editor opens under its own request code,
                        // 1034, not the caller's.
                        startActivityForResult(intent, 1034);
                    }

                    @Override
                    public void onFailed() {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", itemComment.getItem_comment());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("parent_id", parentTemplateId);
                        intent.putExtra("templateIdOrSectionItemId", templateId);
                        intent.putExtra("itemPosition", itemPosition);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        startActivityForResult(intent, requestCode);
                    }
                }).execute();
            } else {
                /*Redirect Add Comment Dialog Screen with Edit Mode*/
                Intent intent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
                intent.putExtra("itemComment", itemComment.getItem_comment());
                intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.backPage);
                intent.putExtra("parent_id", parentTemplateId);
                intent.putExtra("templateIdOrSectionItemId", templateId);
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("isEdit", true);
                intent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(intent, requestCode);
            }
        }

    }

    private void manageReplaceCommentGlobalTextClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
        if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null) {

            // If no replacement text is found, nothing opens.
            new GetReplacementCommentGlobalTextTask(this, itemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", itemPosition);
                    startActivityForResult(intent, 1135);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    private void deleteItemCommentConfirmationDialog(final ItemCommentViewModel itemCommentViewModel, final int itemPosition, boolean isFromBackPage) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteComment(itemCommentViewModel, itemPosition, isFromBackPage);
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    private void doRequestForDeleteComment(ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean isFromBackPage) {
        // After the delete, the list is reloaded from the database instead of removing the row
        // from the adapter.
        databaseManager.deleteItemCommentData(itemCommentViewModel.getItem_comment(), templateId);

        /*Set Updated Section Comment*/
        if (isFromBackPage) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.BackPageData, 0);
        } else {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportIntroData, 0);

        }

    }

    /**
     * Used for direct camera capture. Its request code, 1037, keeps these results apart from the
     * picker dialog's 1031.
     */
    private void setMediaPickerCamera(EnumConstant.MediaPickerOption pickerOption, ItemCommentViewModel itemCommentMediaList, int itemPosition, boolean isFromBackPage) {
        itemComment = itemCommentMediaList.getItem_comment();
        this.mediaItemPosition = itemPosition;
        this.isFromBackPage = isFromBackPage;

        builder = new MediaOptions.Builder();
        // Options are reset, so an option other than photo or video opens no picker.
        options = null;

        // Capture starts only when internal storage is available. Otherwise only a toast is shown.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (pickerOption) {
                case takePhoto: {
                    // Up to 10 photos per capture session.
                    options = builder.capturePhoto().setImageCaptureLimit(10).build();
                }
                break;
                case recordVideo: {
                    // The maximum video length is 120000 ms, which is 2 minutes.
                    options = builder.captureVideo().setMaxVideoDuration(120000).build();
                }
                break;
            }

            if (options != null)
                MediaPickerActivity.open(this, 1037, options);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * The comment, its position and the page are remembered so the picker result can be applied to
     * them.
     */
    private void addMedia(ItemCommentViewModel itemCommentMediaList, int itemPosition, boolean isFromBackPage) {
        itemComment = itemCommentMediaList.getItem_comment();
        this.mediaItemPosition = itemPosition;
        this.isFromBackPage = isFromBackPage;
        setMediaPickerDialog();
    }

    private void deleteItemCommentMediaConfirmationDialog(ItemCommentViewModel itemCommentMediaList, final int itemPosition, final int mediaPosition, boolean isFromBackPage) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The list is checked again when the user confirms, because it may have changed
                // while the dialog was open.
                if (itemCommentMediaList != null && itemCommentMediaList.getItemCommentMediaArrayList() != null && !itemCommentMediaList.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(itemCommentMediaList, itemPosition, mediaPosition, isFromBackPage);
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    /*Method To Delete Item Comment Media*/
    private void deleteItemCommentMedia(ItemCommentViewModel itemCommentMediaList, final int adapterPosition, int mediaPosition, boolean isFromBackPage) {
        // The location is read before the delete task runs, so it belongs to the deleted media
        // whatever happens to the list afterwards. An empty list gives "".
        String finalDeletedMediaLocation = itemCommentMediaList.getItemCommentMediaArrayList() != null && !itemCommentMediaList.getItemCommentMediaArrayList().isEmpty() ? itemCommentMediaList.getItemCommentMediaArrayList().get(mediaPosition).getLocation() : "";

        new DeleteItemCommentMediaTask(this, databaseManager, itemCommentMediaList.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {

            @Override
            public void onSuccess() {
                /*Update Comment Location From The Remaining Media*/
                setCommentLocationUsingMediaLocation(itemCommentMediaList.getItem_comment(), itemCommentMediaList.getItemCommentMediaArrayList(), finalDeletedMediaLocation);

                if (isFromBackPage) {
                    setBackPageAdapter();
                } else {
                    setIntroAdapter();
                }
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /*Method Called After Sort Order Of Media*/
    private void setMediaSortOrder(ItemCommentViewModel itemCommentViewModel, int parentPosition, int fromPosition, int toPosition, boolean isFromBackPage) {
        List<Item_Comment_Media> itemCommentMediaList = itemCommentViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {

            // The two loops rotate one item from fromPosition to toPosition and shift the items
            // between by one place, as a drag does. For example, [A,B,C,D] moved from 0 to 2
            // becomes [B,C,A,D].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // Swap so that fromPosition is the smaller index
            if (fromPosition > toPosition) {
                // This exchanges the two values without a temporary. For example, from=3 and to=1
                // give to=4, then from=4-3=1, then to=4-1=3.
                toPosition = fromPosition + toPosition;
                fromPosition = toPosition - fromPosition;
                toPosition = toPosition - fromPosition;
            }

            // Only the moved range is renumbered, as index + 1, and flagged as modified. Items
            // outside the range keep their stored sort_order.
            while (fromPosition <= toPosition) {
                itemCommentMediaList.get(fromPosition).setSort_order(fromPosition + 1);
                itemCommentMediaList.get(fromPosition).setIs_modified(1);
                fromPosition++;
            }

            //notify change by update
            if (isFromBackPage) {
                backPageAdapter.notifyItemChanged(parentPosition);
            } else {
                introAdapter.notifyItemChanged(parentPosition);
            }

            //Update media to Database
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }

    }

    private void setMediaView(ItemCommentViewModel itemCommentViewModel, int parentPosition, int itemPosition, boolean isFromBackPage) {
        prepareMediaList(itemCommentViewModel);
        this.isFromBackPage = isFromBackPage;
        this.itemCommentViewModel = itemCommentViewModel;

        /*Open The Media Review Screen*/
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
            /*Media list is passed as a sticky event*/
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, itemPosition));
            startActivityForResult(intent, 1041);
        }
    }

    private void prepareMediaList(ItemCommentViewModel itemCommentViewModel) {
        // The field is recreated on every call, so a comment without media never shows the
        // previous comment's list.
        itemCommentMediaViewModelList = new ArrayList<>();

        if (itemCommentViewModel != null && itemCommentViewModel.getItemCommentMediaArrayList() != null && !itemCommentViewModel.getItemCommentMediaArrayList().isEmpty()) {

            // Common For All Media Items
            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
            inspectionTemplateViewModel.setItem_comment(itemCommentViewModel.getItem_comment());

            // Each Media Model
            for (Item_Comment_Media model : itemCommentViewModel.getItemCommentMediaArrayList()) {
                ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                itemCommentMediaViewModel.setItemCommentMedia(model);
                itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
                itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
            }

        }
    }

    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        options = null;

        /*Option positions follow the media_picker string array*/
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            // Positions follow the order of the media_picker string array. Reordering that array
            // changes which option each row opens.
            switch (position) {
                case 0: {
                    options = builder.capturePhoto().setImageCaptureLimit(10).build();
                }
                break;
                case 1: {
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(10).build();
                }
                break;
                case 2: {
                    options = builder.captureVideo().setMaxVideoDuration(120000).build();
                }
                break;
                case 3: {
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(120000).build();
                }
                break;

            }

            // A position outside 0 to 3 leaves options null, so the picker does not open.
            if (options != null)
                MediaPickerActivity.open(ReportDetailsActivity.this, 1031, options);
        });
        popupUtil.mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1031 && resultCode == Activity.RESULT_OK) {
            final List<MediaItem> selectedMediaList = MediaPickerActivity.getMediaItemSelected(data);
            if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                // The type of the first selected item decides which screen handles the whole
                // selection. A type other than image, video or image360 starts nothing.
                if (selectedMediaList.get(0).getType()==EnumConstant.MediaTypeEnum.image.getId()) {
                    //Editor Screen
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    // Images go to the editor as MediaModel objects, which are passed as
                    // Serializable.
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(selectedMediaList));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(selectedMediaList.get(0)));
                    startActivityForResult(intent, 1004);
                } else if (selectedMediaList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId()
                        || selectedMediaList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    // Video and 360 items are passed as they are. The cast needs the returned list
                    // to be an ArrayList of Parcelable items.
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) selectedMediaList);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    startActivityForResult(intent, 1004);
                }

            } else {
                Logger.e("Error to get media, NULL");
            }
        } else {
            /*Not a successful media picker result*/
            isAddedCommentMedia = false;
        }
    }

    @OnClick(R.id.tv_see_details)
    public void seeMoreDetails() {

        startActivity(new Intent(this, UploadingReportStatusDialogActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*Hide Progress Dialog*/
        progressUtil.hideDialog(dialog, null);

        /*Unregister if registered*/
        unregisterOfflineDataSyncCompletionReceiver();

        if (ReportDownloadedReceiver != null) {
            unregisterReportDownloadedReceiver();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        /*Hide Progress Dialog*/
        progressUtil.hideDialog(dialog, null);

        /*Unregister if registered*/
        unregisterOfflineDataSyncCompletionReceiver();

        if (ReportDownloadedReceiver != null) {
            unregisterReportDownloadedReceiver();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is checked again on every return, since the receivers were unregistered while
        // the screen was paused.
        checkForDownloadingStatus();
    }
}
