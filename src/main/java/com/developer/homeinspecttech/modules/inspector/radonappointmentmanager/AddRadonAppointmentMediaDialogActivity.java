/*
 * Dialog-style screen that edits the media attached to one radon appointment, which it receives as
 * a serialized intent extra. It loads the appointment's Radon_Appointment_Media rows from the
 * database and mirrors them into a parallel MediaModel list shown in a horizontal DragListView.
 * The two lists are kept index-aligned through adds, deletes and reorders. New media come from the
 * media picker, pass through an editor or preview screen started by a result launcher, and are
 * appended with the next sort orders. Pressing add copies edits from the models back onto the rows
 * and hands the rows to a save task, which sets a result on success.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddRadonAppointmentMediaTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.orhanobut.logger.Logger;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the adapter's item-click and media-action callbacks, so a tap opens a viewer and a
 * delete updates both lists.
 */
public class AddRadonAppointmentMediaDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        DraggableMediaItemAdapter.MediaActionListener {

    @BindView(R.id.rv_media_swipe)
    DragListView rvMediaSwipe;
    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.iv_choose_media_from_photo_storage)
    AppCompatImageView ivChooseMediaFromPhotoStorage;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;

    private DraggableMediaItemAdapter mediaAdapter;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private Radon_Appointments radonAppointments;
    /**
     * Database rows for the appointment; index i must describe the same media as index i of
     * mMediaArrayList, because copying edits back, deleting and reordering all work by position.
     */
    private List<Radon_Appointment_Media> radonAppointmentMediaList;
    /**
     * Display models used by the adapter, built from the rows and extended with newly picked
     * media.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started; its callback handles what the editor and preview screens return.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForMediaPreview;

    public AddRadonAppointmentMediaDialogActivity() {
        AddRadonAppointmentMediaDialogActivity activity = this;
        activityResultLauncherForMediaPreview = registerForActivityResult(new ActivityResultContracts
                .StartActivityForResult(), result -> activity.manageMediaPreviewResult(result));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material_category_media_dialog);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Locks the screen to portrait only when the app targets API level 26 (Android O) or
        // lower.
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (this.getWindow() != null) {
            // Makes the window full width while its height follows its content.
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Paste and the photo-storage picker are not offered on this screen.
        tvPaste.setVisibility(View.GONE);
        ivChooseMediaFromPhotoStorage.setVisibility(View.GONE);
        dataTypeUtil = DataTypeUtil.getInstance();
        tvDialogTitle.setText(getString(R.string.text_radon_appointment_media));
        databaseManager = DatabaseManager.getInstance(this);
        mMediaArrayList = new ArrayList<>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            if (dataBundle.containsKey("RadonAppointment")) {
                radonAppointments = (Radon_Appointments)
                        dataBundle.getSerializable("RadonAppointment");
            }
        }
        // Runs whether or not the appointment extra was present.
        setupLayout();
    }

    private void setupLayout() {
        tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));
        getRadonAppointmentMediaFromDb();
    }

    private void getRadonAppointmentMediaFromDb() {
        // The query result feeds both lists; a null or empty result leaves mMediaArrayList empty,
        // and handleEmptyList then shows the no-media text.
        radonAppointmentMediaList = databaseManager.getRadonAppointmentMediaByRadonAppointment(radonAppointments);
        prepareMediaList();
        setAdapter();
    }

    private void prepareMediaList() {
        // Rebuilds the display list from scratch, one model per row in the same order, so both
        // lists line up by index.
        mMediaArrayList = new ArrayList<>();
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            for (Radon_Appointment_Media media : radonAppointmentMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(media.getMedia_type());
                mediaModel.setMedia_url(media.getMedia_url());
                mediaModel.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                mediaModel.setLabel(media.getLabel());
                mediaModel.setLocation(media.getLocation());
                // A row counts as not uploaded only when it has no database id yet (0 or below)
                // and upload_required equals 1. For example, id 0 with flag 1 gives false, and id
                // 5 with flag 1 gives true.
                mediaModel.setIsUploaded(!(media.getRadon_appointment_media_id() <= 0 && media.getUpload_required().equals(1)));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    /**
     * Replaces the adapter on every call and pairs each model with its current index as a long id,
     * so three models get ids 0, 1 and 2.
     */
    public void setAdapter() {
        handleEmptyList();
        ArrayList<Pair<Long, MediaModel>> mMediaItemList = new ArrayList<>();
        for (int index = 0; index < mMediaArrayList.size(); index++) {
            mMediaItemList.add(new Pair<>((long) index, mMediaArrayList.get(index)));
        }
        // The layout manager and drag flags are set only on the first call, when no adapter is
        // attached yet; dragging starts disabled.
        if (rvMediaSwipe.getAdapter() == null) {
            rvMediaSwipe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvMediaSwipe.setCanDragHorizontally(true);
            rvMediaSwipe.setDragEnabled(false);
        }
        mediaAdapter = new DraggableMediaItemAdapter(this, this,
                true, true, false, R.id.rl_header, true, false);
        mediaAdapter.setOnItemClickListener(this);
        rvMediaSwipe.setAdapter(mediaAdapter, false);
        mediaAdapter.doRefresh(mMediaItemList);
        // Set again on every call; only a drop at a different position reorders the lists.
        rvMediaSwipe.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int i) {
            }

            @Override
            public void onItemDragging(int i, float v, float v1) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                if (fromPosition != toPosition) {
                    setMediaSortOrder(fromPosition, toPosition);
                }
            }
        });
    }

    public void handleEmptyList() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            tvNoMedia.setVisibility(View.GONE);
        } else {
            tvNoMedia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves one item from fromPosition to toPosition in both lists by adjacent swaps, then
     * renumbers the affected range. For example, with four rows dragged from 3 to 1, swaps (3,2)
     * and then (2,1) bring the item to index 1. The range becomes 1..3, and those rows get sort
     * orders 2, 3 and 4 and are marked modified.
     */
    private void setMediaSortOrder(int fromPosition, int toPosition) {
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i = i + 1) {
                    Collections.swap(radonAppointmentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(radonAppointmentMediaList, i, i - 1);
                }
            }
            // The display list is moved the same way so it stays aligned with the rows.
            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i = i + 1) {
                        Collections.swap(mMediaArrayList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mMediaArrayList, i, i - 1);
                    }
                }
            }
            if (fromPosition > toPosition) {
                // Swaps the two values by arithmetic, so fromPosition becomes the lower end of the
                // range to renumber.
                fromPosition = fromPosition + toPosition;
                toPosition = fromPosition - toPosition;
                fromPosition = fromPosition - toPosition;
            }
            while (fromPosition <= toPosition) {
                // Sort orders are one-based, so index i gets i + 1; because of the post-increment,
                // fromPosition - 1 on the next line refers to the same row.
                radonAppointmentMediaList.get(fromPosition).setSort_order(fromPosition++ + 1);
                radonAppointmentMediaList.get(fromPosition - 1).setIs_modified(1);
            }
            mediaAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_add)
    public void onAdd() {
        // Edits must be copied onto the rows before the save task starts, since the task receives
        // radonAppointmentMediaList itself.
        prepareMaterialCategoriesMedia();
        addMediaInDB();
    }

    /**
     * For each model with isModified() equal to 1, copies the label and location onto the row at
     * the same index. For edited media that are not yet uploaded, it also copies the urls and
     * upload flag. Rows whose model is not modified keep their stored values.
     */
    private void prepareMaterialCategoriesMedia() {
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                for (int i = 0; i < mMediaArrayList.size(); i++) {
                    MediaModel mediaModel = mMediaArrayList.get(i);
                    Radon_Appointment_Media radonAppointmentMedia = radonAppointmentMediaList.get(i);
                    if (mediaModel != null && radonAppointmentMedia != null) {
                        if (mediaModel.isModified() == 1) {
                            radonAppointmentMedia.setLabel(mediaModel.getLabel());
                            radonAppointmentMedia.setLocation(mediaModel.getLocation());
                            if (mediaModel.isEdited() && !mediaModel.isUploaded()) {
                                radonAppointmentMedia.setMedia_url(mediaModel.getMedia_url());
                                radonAppointmentMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
                                radonAppointmentMedia.setUpload_required(DataTypeUtil.getInstance().
                                        convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
                            }
                            radonAppointmentMedia.setIs_modified(mediaModel.isModified());
                        }
                    }
                }
            }
        }
    }

    private void addMediaInDB() {
        // Hands the appointment and its current rows to AddRadonAppointmentMediaTask; on success
        // the screen's result is set through DataTypeUtil.
        new AddRadonAppointmentMediaTask(this, databaseManager,
                radonAppointments, radonAppointmentMediaList,
                new AddRadonAppointmentMediaTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        dataTypeUtil.setIntentForResult(AddRadonAppointmentMediaDialogActivity.this);
                    }

                    @Override
                    public void onFailed() {
                    }
                }).execute();
    }

    @OnClick(R.id.iv_cancel)
    public void onClose() {
        // Closing goes through back navigation, so the save task is not run.
        onBackPressed();
    }

    @OnClick({R.id.iv_choose_photo, R.id.iv_add_photo, R.id.iv_choose_video, R.id.iv_add_video})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_choose_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;
            case R.id.iv_add_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            case R.id.iv_choose_video:
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
                break;
            case R.id.iv_add_video:
                setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
                break;
            default:
                break;
        }
    }

    private void setMediaPicker(EnumConstant.MediaPickerOption option) {
        MediaOptions mediaOptions = getMediaPickerOption(option);
        // No options when storage is insufficient or the option is unknown
        if (mediaOptions != null) {
            MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, mediaOptions);
        }
    }

    /**
     * The gallery allows several photos up to HI_ImageSelectionLimit, the camera is limited by
     * HI_ImageCaptureLimit, and both video options are limited by HI_MaxVideoDuration; when memory
     * is short, a toast is shown instead.
     */
    private MediaOptions getMediaPickerOption(EnumConstant.MediaPickerOption option) {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions mediaOption = null;
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (option) {
                case takePhoto:
                    mediaOption = builder.capturePhoto()
                            .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                            .build();
                    break;
                case recordVideo:
                    mediaOption = builder.captureVideo()
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
                case openGallery:
                    mediaOption = builder.selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                            .build();
                    break;
                case chooseVideo:
                    mediaOption = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
                default:
                    break;
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
        return mediaOption;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive here because MediaPickerActivity.open is given a request code,
        // while editor and preview results come through the registered launcher.
        handleMediaPickerResult(requestCode, resultCode, data);
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null) {
                // Only the first item's type picks the route. Images go to EditorActivity as
                // MediaModel lists, with compression on and raw storage off. Videos and 360 images
                // go to EditCommentMediaActivity as the MediaItem list, and any other type starts
                // nothing.
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.putExtra("selectedMediaList",
                            dataTypeUtil.prepareMediaModelList(this, mediaItems));
                    intent.putExtra("isCompressImageAllowed",
                            true);
                    intent.putExtra("isStoreRawMedia", false);
                    intent.putExtra("MediaPickerOption",
                            dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                    activityResultLauncherForMediaPreview.launch(intent);
                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() ||
                        mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    Intent intent = new Intent(this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    activityResultLauncherForMediaPreview.launch(intent);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    private void manageMediaPreviewResult(ActivityResult result) {
        // Only RESULT_OK with a selectedMediaList extra adds media; a cancelled result, missing
        // data or a missing key leaves both lists unchanged.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Bundle dataBundle = data.getExtras();
                if (dataBundle != null && dataBundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> mediaModelArrayList = (ArrayList<MediaModel>) dataBundle
                            .getSerializable("selectedMediaList");
                    if (mediaModelArrayList != null) {
                        setMedia(mediaModelArrayList);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the whole display list together with the tapped index.
        Intent intent = new Intent(this, ViewReceiptActivity.class);
        intent.putExtra("MediaDetails", mMediaArrayList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onDeleteItemClick(int position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            mMediaArrayList.remove(position);
        }
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            radonAppointmentMediaList.remove(position);
            changeMediaSortOrderAfterDeletingMedia(position, radonAppointmentMediaList.size() - 1);
        }
        setAdapter();
    }

    /**
     * Appends picked media after the existing rows, with sort orders continuing from the current
     * count; with three rows, two new items get 4 and 5. New rows get id 0, which prepareMediaList
     * treats as unsaved. The models are appended in the same order, which keeps the two lists
     * aligned.
     */
    private void setMedia(ArrayList<MediaModel> mMediaSelectedList) {
        int index = 0;
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            index = radonAppointmentMediaList.size();
        } else {
            // With no rows, a new list is used and numbering starts at 1.
            radonAppointmentMediaList = new ArrayList<>();
        }
        for (MediaModel model : mMediaSelectedList) {
            Radon_Appointment_Media radonAppointmentMedia = new Radon_Appointment_Media();
            radonAppointmentMedia.setRadon_appointment_media_id(0L);
            radonAppointmentMedia.setMedia_type(model.getMediaType());
            radonAppointmentMedia.setMedia_url(model.getMedia_url());
            radonAppointmentMedia.setMedia_thumbnail_url(model.getMedia_thumbnail_url());
            radonAppointmentMedia.setLabel(model.getLabel());
            radonAppointmentMedia.setLocation(model.getLocation());
            radonAppointmentMedia.setSort_order(++index);
            radonAppointmentMedia.setUpload_required(DataTypeUtil.getInstance()
                    .convertIsUploadedToUploadRequired(model.isUploaded()));
            radonAppointmentMediaList.add(radonAppointmentMedia);
        }
        mMediaArrayList.addAll(mMediaSelectedList);
        setAdapter();
    }

    /**
     * Gives each row from fromPosition through toPosition the sort order index + 1 and flags it
     * modified; when fromPosition is greater than toPosition, nothing changes.
     */
    private void changeMediaSortOrderAfterDeletingMedia(int fromPosition, int toPosition) {
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            while (fromPosition <= toPosition) {
                radonAppointmentMediaList.get(fromPosition).setSort_order(fromPosition++ + 1);
                radonAppointmentMediaList.get(fromPosition - 1).setIs_modified(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher's registration when the activity is destroyed.
        activityResultLauncherForMediaPreview.unregister();
    }
}
