/*
 * Shows a dialog-style screen for managing the photos and videos of one material category, and
 * saves the changes when the user taps Add. Startup runs onCreate → init → getDataFromIntent →
 * setupLayout, which loads the category's rows from the database, builds display models from them
 * and builds the list adapter. Two lists are kept in step by index: materialCategoriesMediaList
 * holds the database rows and mMediaArrayList holds the MediaModel objects the adapter shows.
 * Capture, gallery picking, paste, reorder, edit and delete all change these lists in memory. On
 * Add, prepareMaterialCategoriesMedia copies edits back onto the rows,
 * AddMaterialCategoryMediaTask persists them, and the category view model is returned as the
 * result.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddMaterialCategoryMediaTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CommentMediaEditActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.orhanobut.logger.Logger;
import com.woxthebox.draglistview.DragListView;
import com.yalantis.ucrop.util.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Handles taps on list items directly and gets delete and copy callbacks from
 * DraggableMediaItemAdapter, so every list action comes back to this activity.
 */
public class AddMaterialCategoryMediaDialogActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, DraggableMediaItemAdapter.MediaActionListener {

    @BindView(R.id.tv_no_media)
    AppCompatTextView tvNoMedia;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;
    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.tv_images_videos)
    AppCompatTextView tvImagesVideos;
    @BindView(R.id.iv_choose_media_from_photo_storage)
    AppCompatImageView ivChooseMediaFromPhotoStorage;
    @BindView(R.id.rv_media_swipe)
    DragListView rvMediaSwipe;
    private IDatabaseManager databaseManager;
    private DraggableMediaItemAdapter mediaAdapter;
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private Inspection_Templates inspectionTemplates;
    private Template_Section templateSection;
    /**
     * Display models. Index i here is meant to describe the same media as index i of
     * materialCategoriesMediaList, and the delete, swap and copy code looks up both lists by that
     * shared index.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Database rows for the category, in the order the database manager returns them. It stays
     * null until loaded or until setMedia creates it for the first added item.
     */
    private List<Material_Categories_Media> materialCategoriesMediaList;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material_category_media_dialog);
        // Binding has to happen before init, because init and setupLayout write to the bound views
        // straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        //lock portrait orientation for older target SDKs.
        if (this.getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //manage screen size:
        if (getWindow() != null) {
            // The activity runs as a dialog, so it is stretched to full width while its height
            // follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        // This generic title is replaced in setupLayout by the category's own title when a
        // category was passed in.
        tvDialogTitle.setText(getString(R.string.text_material_category_media_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory)));
        tvImagesVideos.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
        databaseManager = DatabaseManager.getInstance(this);
        // Starts empty so handleEmptyList and setAdapter have a list to read even when no category
        // is loaded.
        mMediaArrayList = new ArrayList<>();
        getDataFromIntent();
    }

    /**
     * Each extra is optional, and a missing key leaves its field null. Later code such as
     * managePasteButtonVisibility and setMedia reads templateSection and inspectionTemplates
     * without a check, so callers are expected to pass both.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("material_categories")) {
                sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) bundle.getSerializable("material_categories");
            }
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
        }
        // Runs whether or not any extras were present.
        setupLayout();
    }

    private void setupLayout() {
        tvNoMedia.setTextColor(ContextCompat.getColor(this, R.color.color_button));
        manageMediaVisibility();
        // Rows are loaded and the adapter is built only when a category is present. Otherwise the
        // list stays empty and no adapter is set here.
        if (sectionItemMaterialsViewModel != null && sectionItemMaterialsViewModel.getMaterialCategories() != null) {
            tvDialogTitle.setText(sectionItemMaterialsViewModel.getMaterialCategories().getTitle());
            getMaterialCategoriesMediaFromDb();
        }
        managePasteButtonVisibility();
    }

    private void managePasteButtonVisibility() {
        // The Paste label depends on whether any copied-media row exists for this section's
        // template id. onPasteClick looks rows up through inspectionTemplates instead.
        Copied_Media copiedMedia = databaseManager.getCopiedMediaByInspectionTemplateId(templateSection.getInspection_template_id());
        if (copiedMedia != null) {
            tvPaste.setVisibility(View.VISIBLE);
        } else {
            tvPaste.setVisibility(View.GONE);
        }
    }

    private void getMaterialCategoriesMediaFromDb() {
        // The index order of this list is the order used for display, sorting and deletion from
        // here on.
        materialCategoriesMediaList = databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionItemMaterialsViewModel.getMaterialCategories());
        prepareMediaList();
        setAdapter();
    }

    void manageMediaVisibility() {
        ivChooseMediaFromPhotoStorage.setVisibility(View.VISIBLE);
    }

    private void prepareMediaList() {
        // Rebuilt from scratch, so any earlier display models, including unsaved edits held in
        // them, are dropped.
        mMediaArrayList = new ArrayList<>();
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            for (Material_Categories_Media itemMedia : materialCategoriesMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(itemMedia.getMedia_type());
                mediaModel.setMedia_url(itemMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(itemMedia.getMedia_thumbnail_url());
                mediaModel.setLabel(itemMedia.getLabel());
                mediaModel.setLocation(itemMedia.getLocation());
                boolean synced;
                // Media counts as uploaded when it already has a server id (material_category_media_id > 0)
                // or when it is not waiting for upload; otherwise it is shown as not yet uploaded.
                synced = (itemMedia.getMaterial_category_media_id() > 0L || !itemMedia.getUpload_required().equals(1));
                // Example: a new local row with id 0 and upload_required 1 shows as not uploaded,
                // while a row with id 42 shows as uploaded whatever its upload_required is.
                mediaModel.setIsUploaded(synced);
                mMediaArrayList.add(mediaModel);
            }
        }
    }


    /**
     * Rebuilds the whole adapter on every call, and is called after each add, delete, copy and
     * edit. Each model is wrapped in a Pair whose id is its current index, so ids are renumbered
     * 0..n-1 after every change rather than kept per item.
     */
    public void setAdapter() {
        handleEmptyList();
        //create pair from media array
        ArrayList<Pair<Long, MediaModel>> MediaItemList = new ArrayList<>();
        for (int i = 0; i < mMediaArrayList.size(); i++) {
            // The index is the item's id, so after a reorder or delete the same media can get a
            // different id.
            long id = i;
            MediaItemList.add(new Pair<Long, MediaModel>(id, mMediaArrayList.get(i)));
        }

        // getAdapter is null only before the first call, so the horizontal layout manager and drag
        // settings are applied once.
        if (rvMediaSwipe.getAdapter() == null) {
            LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rvMediaSwipe.setLayoutManager(llm);
            rvMediaSwipe.setCanDragHorizontally(true);
            rvMediaSwipe.setDragEnabled(false);
        }
        // A new adapter is created each time and then filled through doRefresh with the pairs
        // built above.
        mediaAdapter = new DraggableMediaItemAdapter(this, this, true, true, false, R.id.rl_header, true, true);
        mediaAdapter.setOnItemClickListener(this);
        rvMediaSwipe.setAdapter(mediaAdapter, false);
        mediaAdapter.doRefresh(MediaItemList);
        rvMediaSwipe.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {

            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {

            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop at the starting position changes nothing, so the renumbering and modified
                // flags are skipped.
                if (fromPosition != toPosition) {
                    setMediaSortOrder(fromPosition, toPosition);
                }
            }
        });
    }

    /**
     * Show or hide no item message
     */
    public void handleEmptyList() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            tvNoMedia.setVisibility(View.GONE);
        } else {
            tvNoMedia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves one item from fromPosition to toPosition in both lists by repeated neighbour swaps,
     * which works like remove-then-insert. It then renumbers sort_order (1-based) only over the
     * affected range and marks those rows modified. Example: [A,B,C,D] from 0 to 2 swaps (0,1)
     * giving [B,A,C,D], then (1,2) giving [B,C,A,D]. Indexes 0..2 get sort_order 1, 2, 3 and D
     * keeps its value.
     */
    private void setMediaSortOrder(int fromPosition, int toPosition) {
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            //Handle case of Array list `materialCategoriesMediaList` for sorting adapter elements on basis of their position.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(materialCategoriesMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(materialCategoriesMediaList, i, i - 1);
                }
            }
            // The display list is moved only when database rows exist, because the whole block is
            // guarded by the row-list check.
            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mMediaArrayList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mMediaArrayList, i, i - 1);
                    }
                }
            }

            // Puts the range in ascending order so the renumbering loop below works for moves in
            // either direction.
            if (fromPosition > toPosition) {
                int temp = fromPosition;
                fromPosition = toPosition;
                toPosition = temp;
            }

            for (int i = fromPosition; i <= toPosition; i++) {
                materialCategoriesMediaList.get(i).setSort_order(i + 1);
                materialCategoriesMediaList.get(i).setIs_modified(1);
            }
            // Refreshes the existing adapter rather than rebuilding it through setAdapter.
            mediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies user edits from display models back onto the database rows with the same index, but
     * only for models flagged modified (1). Label and location are always copied. The media path,
     * thumbnail and upload flag are copied only for media that was edited and not yet uploaded, so
     * uploaded rows keep their stored URLs. The loop runs over the display list size and reads the
     * row list by the same index, so the two lists must be the same length.
     */
    private void prepareMaterialCategoriesMedia() {
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
                for (int i = 0; i < mMediaArrayList.size(); i++) {
                    MediaModel mediaModel = mMediaArrayList.get(i);
                    Material_Categories_Media MaterialCategoriesMedia = materialCategoriesMediaList.get(i);
                    if (mediaModel != null && MaterialCategoriesMedia != null && mediaModel.isModified() == 1) {
                        MaterialCategoriesMedia.setLabel(mediaModel.getLabel());
                        MaterialCategoriesMedia.setLocation(mediaModel.getLocation());

                        if (mediaModel.isEdited() && !mediaModel.isUploaded()) {
                            MaterialCategoriesMedia.setMedia_url(mediaModel.getMedia_url());
                            MaterialCategoriesMedia.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
                            MaterialCategoriesMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
                        }
                        // Carries the modified flag onto the row, so the save task can see which
                        // rows changed.
                        MaterialCategoriesMedia.setIs_modified(mediaModel.isModified());
                    }
                }
            }
        }
    }

    /**
     * With no category loaded nothing is saved and the dialog stays open.
     */
    private void addMediaInDB() {
        if (sectionItemMaterialsViewModel == null) {
            return;
        }
        // On success the screen closes with a result. onFailed is empty, so after a failure the
        // dialog stays open with its in-memory changes.
        new AddMaterialCategoryMediaTask(this, databaseManager, sectionItemMaterialsViewModel.getMaterialCategories(), materialCategoriesMediaList, new AddMaterialCategoryMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                setIntentForResult();
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    public void setIntentForResult() {
        Intent intent = new Intent();
        // Returned under the same key the screen read it from, so the caller gets back the
        // category it passed in.
        intent.putExtra("material_categories", sectionItemMaterialsViewModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btn_add, R.id.iv_add_video, R.id.iv_add_photo,
            R.id.iv_choose_video, R.id.iv_choose_photo, R.id.iv_choose_media_from_photo_storage, R.id.img_close, R.id.tv_paste})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add: {
                // Edits must be copied onto the rows before the save task starts, or changed
                // labels, locations and edited files would not be written.
                prepareMaterialCategoriesMedia();
                addMediaInDB();
                break;
            }
            case R.id.img_close: {

                onBackPressed();
                break;
            }
            case R.id.iv_add_photo: {
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            }
            case R.id.iv_add_video: {
                setMediaPicker(EnumConstant.MediaPickerOption.recordVideo);
                break;
            }
            case R.id.iv_choose_photo: {
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;
            }
            case R.id.iv_choose_video: {
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo);
                break;
            }
            case R.id.iv_choose_media_from_photo_storage: {
                setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage);
                break;
            }
            case R.id.tv_paste: {
                onPasteClick();
                break;
            }
        }
    }

    /**
     * Pastes every copied-media row stored for the template, appending each through
     * setUpPasteMedia. The operation starts as Copy and becomes Cut if any row is a Cut. In that
     * case the whole copied list is passed to deleteCutSectionMedia and the Paste label is
     * re-evaluated. Example: rows [Copy, Cut] are both pasted, then both are handed for deletion.
     */
    private void onPasteClick() {
        //Step to copy media First check operation type if Operation Type is copy then do not delete but if is cut then delete
        int commentOperationType = EnumConstant.CommentOperationTypeEnum.Copy.getId();
        List<Copied_Media> copiedMediaList = databaseManager.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplates.getInspection_template_id());
        if (copiedMediaList != null && !copiedMediaList.isEmpty()) {
            for (Copied_Media itemCopiedMedia : copiedMediaList) {
                if (itemCopiedMedia.getOperation_type() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                    commentOperationType = itemCopiedMedia.getOperation_type();
                }
                setUpPasteMedia(itemCopiedMedia);
            }
            if (commentOperationType == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                databaseManager.deleteCutSectionMedia(copiedMediaList);
                managePasteButtonVisibility();
            }
        }
    }


    private void setUpPasteMedia(Copied_Media copiedMedia) {
        // The stored source type picks which table the copied media is read from. Values other
        // than 1, 2 or 3 are ignored, so nothing is pasted for that row.
        switch (copiedMedia.getCopied_from_type()) {
            case 1: {
                getMediaFromItemCommentById(copiedMedia.getCopied_media_app_id());
                break;
            }
            case 2: {
                getMediaFromSectionMediaById(copiedMedia.getCopied_media_app_id());
                break;
            }
            case 3: {
                getMediaFromMaterialCategoriesMediaById(copiedMedia.getCopied_media_app_id());
                break;
            }
        }

    }

    /**
     * Builds one display model from a section media row and appends it through setMedia. A source
     * still waiting for upload (upload_required 1) has its local file copied to a new unique path,
     * so the pasted item gets its own file, and that path is used for both media and thumbnail. If
     * the copy throws, the source path is used for both instead. Already uploaded sources reuse
     * their stored URL and thumbnail.
     */
    private void getMediaFromSectionMediaById(Long copied_media_app_id) {
        Section_Media section_media = databaseManager.getMediaFromSectionMediaById(copied_media_app_id);
        MediaModel mediaModel = new MediaModel();
        if (section_media != null) {
            String mediaUrl = "";
            String thumbnailUrl = "";
            if (section_media.getUpload_required() == 1) {
                try {
                    String mediaPath = "";
                    if (section_media.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                        // A video gets a .mp4 name under /video/, and any other type gets a .jpg
                        // name under /image/. The millisecond time plus a random UUID keeps
                        // repeated pastes from sharing a file.
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" + "Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                    } else {
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" + "Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                    }
                    FileUtils.copyFile(section_media.getMedia_url(), mediaPath);
                    mediaUrl = mediaPath;
                    thumbnailUrl = mediaPath;
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaUrl = section_media.getMedia_url();
                    thumbnailUrl = section_media.getMedia_url();
                }
            } else {
                mediaUrl = section_media.getMedia_url();
                thumbnailUrl = section_media.getMedia_thumbnail_url();
            }

            mediaModel.setMedia_url(mediaUrl);
            mediaModel.setMedia_thumbnail_url(thumbnailUrl);
            mediaModel.setLabel(section_media.getLabel());
            mediaModel.setLocation(section_media.getLocation());
            // upload_required 0 means uploaded. Any other value, including 1, means not uploaded.
            mediaModel.setIsUploaded(section_media.getUpload_required() == 0 ? true : false);
            mediaModel.setMediaType(section_media.getMedia_type());
            ArrayList<MediaModel> mediaModelArrayList = new ArrayList<>();
            mediaModelArrayList.add(mediaModel);
            // Passed as a one-item list, so the pasted item gets the next sort_order after the
            // current rows.
            setMedia(mediaModelArrayList);
        } else {
            // If the source row no longer exists, the template's copied-media record is cleared
            // and the user is told nothing is available to paste.
            databaseManager.deleteCopiedMedia(inspectionTemplates.getInspection_template_id());
            dataTypeUtil.showToast(AddMaterialCategoryMediaDialogActivity.this, getString(R.string.text_no_copied_media_available));
        }
    }

    /**
     * Works the same way as getMediaFromSectionMediaById, but reads the source from item comment
     * media.
     */
    private void getMediaFromItemCommentById(Long copied_media_id) {
        Item_Comment_Media item_comment_media = databaseManager.getItemCommentMediaById(copied_media_id);
        MediaModel mediaModel = new MediaModel();
        if (item_comment_media != null) {
            String mediaUrl = "";
            String thumbnailUrl = "";
            if (item_comment_media.getUpload_required() == 1) {
                try {
                    String mediaPath = "";
                    if (item_comment_media.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" + "Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                    } else {
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" + "Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                    }
                    FileUtils.copyFile(item_comment_media.getMedia_url(), mediaPath);
                    mediaUrl = mediaPath;
                    thumbnailUrl = mediaPath;
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaUrl = item_comment_media.getMedia_url();
                    thumbnailUrl = item_comment_media.getMedia_url();
                }
            } else {
                mediaUrl = item_comment_media.getMedia_url();
                thumbnailUrl = item_comment_media.getMedia_thumbnail_url();
            }

            mediaModel.setMedia_url(mediaUrl);
            mediaModel.setMedia_thumbnail_url(thumbnailUrl);
            mediaModel.setLabel(item_comment_media.getLabel());
            mediaModel.setLocation(item_comment_media.getLocation());
            mediaModel.setIsUploaded(item_comment_media.getUpload_required() == 0 ? true : false);
            mediaModel.setMediaType(item_comment_media.getMedia_type());
            ArrayList<MediaModel> mediaModelArrayList = new ArrayList<>();
            mediaModelArrayList.add(mediaModel);
            setMedia(mediaModelArrayList);
        } else {
            databaseManager.deleteCopiedMedia(inspectionTemplates.getInspection_template_id());
            dataTypeUtil.showToast(AddMaterialCategoryMediaDialogActivity.this, getString(R.string.text_no_copied_media_available));
        }
    }

    /**
     * Works the same way as getMediaFromSectionMediaById, but reads the source from another
     * material category media row.
     */
    private void getMediaFromMaterialCategoriesMediaById(Long copied_media_id) {
        Material_Categories_Media material_categories_media = databaseManager.getMediaFromMaterialCategoriesMediaById(copied_media_id);
        if (material_categories_media != null) {
            String mediaUrl = "";
            String thumbnailUrl = "";
            if (material_categories_media.getUpload_required() == 1) {
                try {
                    String mediaPath = "";
                    if (material_categories_media.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video/" + "Video_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".mp4";
                    } else {
                        mediaPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/image/" + "Image_" + System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
                    }
                    FileUtils.copyFile(material_categories_media.getMedia_url(), mediaPath);
                    mediaUrl = mediaPath;
                    thumbnailUrl = mediaPath;
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaUrl = material_categories_media.getMedia_url();
                    thumbnailUrl = material_categories_media.getMedia_url();
                }
            } else {
                mediaUrl = material_categories_media.getMedia_url();
                thumbnailUrl = material_categories_media.getMedia_thumbnail_url();
            }
            MediaModel mediaModel = new MediaModel();
            mediaModel.setMedia_url(mediaUrl);
            mediaModel.setMedia_thumbnail_url(thumbnailUrl);
            mediaModel.setLabel(material_categories_media.getLabel());
            mediaModel.setLocation(material_categories_media.getLocation());
            mediaModel.setIsUploaded(material_categories_media.getUpload_required() == 0 ? true : false);
            mediaModel.setMediaType(material_categories_media.getMedia_type());
            ArrayList<MediaModel> mediaModelArrayList = new ArrayList<>();
            mediaModelArrayList.add(mediaModel);
            setMedia(mediaModelArrayList);
        } else {
            databaseManager.deleteCopiedMedia(inspectionTemplates.getInspection_template_id());
            dataTypeUtil.showToast(AddMaterialCategoryMediaDialogActivity.this, getString(R.string.text_no_copied_media_available));
        }
    }

    /**
     * Checks internal storage first and only shows a toast when there is not enough. The four
     * picker modes build MediaOptions and open MediaPickerActivity. The section-storage mode
     * starts its own activity instead and leaves options null, so the picker is not also opened.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;

                case recordVideo:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;

                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;

                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case sectionPhotoStorage:
                {
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("isFromAddComment", true);
                    // Its selection comes back in the HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA
                    // branch of onActivityResult and is appended through setMedia.
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
                }
            }
            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Preview results (from the image editor or the video editor) and section-storage results are
     * appended through setMedia. An edit result replaces the display list as a whole and rebuilds
     * the adapter. The matching rows are updated only later, on save, by
     * prepareMaterialCategoriesMedia. Any other request goes to handleMediaPickerResult. On
     * RESULT_OK each branch reads data's extras directly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                if (mediaSelectedList != null) {
                    setMedia(mediaSelectedList);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                if (mediaSelectedList != null) {
                    setMedia(mediaSelectedList);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MEDIA) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("MediaDetails")) {
                ArrayList<MediaModel> mediaModelList = (ArrayList<MediaModel>) extras.getSerializable("MediaDetails");
                if (mediaModelList != null) {
                    // Only the display list is replaced here. The database rows take on these
                    // changes when Add runs prepareMaterialCategoriesMedia.
                    mMediaArrayList = mediaModelList;
                }
            }
            // Runs even if no MediaDetails came back, which just redraws the current list.
            setAdapter();
        } else {
            handleMediaPickerResult(requestCode, resultCode, data);
        }

    }

    /**
     * The type of the first picked item decides the editor for the whole selection: images go to
     * EditorActivity, videos and 360 images to EditCommentMediaActivity. Both come back under
     * HI_REQUEST_CODE_MEDIA_PREVIEW, so the edited list is appended in the first branch of
     * onActivityResult. Any other first type starts nothing.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {

            List<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemSelected != null) {
                if (mediaItemSelected.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {

                    Intent intent = new Intent(this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(this, mediaItemSelected));
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("isStoreRawMedia", false);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItemSelected.get(0)));
                    intent.putExtra("inspection_template", inspectionTemplates);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);

                } else if (mediaItemSelected.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItemSelected.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    Intent intent = new Intent(this, EditCommentMediaActivity.class);
                    // The picker's list is cast to ArrayList, because putParcelableArrayListExtra
                    // requires that type.
                    intent.putParcelableArrayListExtra("mData", (ArrayList<MediaItem>) mediaItemSelected);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplates);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens the editor with the whole display list and the tapped position. Its changes come
        // back under HI_REQUEST_CODE_EDIT_MEDIA and replace mMediaArrayList.
        Intent intent = new Intent(this, CommentMediaEditActivity.class);
        intent.putExtra("inspection_template", inspectionTemplates);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("MediaDetails", mMediaArrayList);
        intent.putExtra("position", position);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MEDIA);
    }

    @Override
    public void onDeleteItemClick(int position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Removing the same index from both lists keeps them aligned by index.
            mMediaArrayList.remove(position);
        }
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            materialCategoriesMediaList.remove(position);
            // Renumbers from the deleted position to the new last index. Example: with four rows,
            // deleting index 1 leaves three, and indexes 1..2 get sort_order 2 and 3 and are
            // marked modified. Deleting the last row makes the start past the end, so nothing is
            // renumbered.
            changeMediaSortOrderAfterDeletingMedia(position, materialCategoriesMediaList.size() - 1);
        }
        setAdapter();
    }


    /**
     * Only rows with a non-null, non-zero local id can be copied; those are recorded as a Copy for
     * this template and a toast confirms it. A row without such an id gets an error toast instead.
     * The Paste label is re-evaluated in every case, even when both lists are empty.
     */
    @Override
    public void onCopyItemClick(int position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
                if (materialCategoriesMediaList.get(position).getId() != null && materialCategoriesMediaList.get(position).getId() != 0) {
                    databaseManager.insertOrUpdateCopiedMedia(inspectionTemplates.getInspection_template_id(), materialCategoriesMediaList.get(position).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromMaterialCategory.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
                    dataTypeUtil.showToast(AddMaterialCategoryMediaDialogActivity.this, getString(R.string.msg_media_copied_successfully));
                    setAdapter();
                } else {
                    dataTypeUtil.showToast(AddMaterialCategoryMediaDialogActivity.this, getString(R.string.err_msg_material_media_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()));
                }
            }
        }
        managePasteButtonVisibility();
    }


    /**
     * Appends new rows whose sort_order continues after the current row count. Example: with three
     * rows, two new items get 4 and 5, and with no rows they get 1 and 2. The display models are
     * appended in the same order, so the indexes of both lists still match. The adapter is then
     * rebuilt.
     */
    private void setMedia(ArrayList<MediaModel> mediaSelectedList) {
        int sortOrder;
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            sortOrder = materialCategoriesMediaList.size();
        } else {
            materialCategoriesMediaList = new ArrayList<>();
            sortOrder = 0;
        }

        for (MediaModel itemMedia : mediaSelectedList) {
            Material_Categories_Media materialCategoriesMedia = new Material_Categories_Media();
            // A server id of 0 means prepareMediaList treats this row as having no server copy
            // yet.
            materialCategoriesMedia.setMaterial_category_media_id(0L);
            materialCategoriesMedia.setMedia_type(itemMedia.getMediaType());
            materialCategoriesMedia.setMedia_url(itemMedia.getMedia_url());
            materialCategoriesMedia.setMedia_thumbnail_url(itemMedia.getMedia_thumbnail_url());
            materialCategoriesMedia.setLabel(itemMedia.getLabel());
            materialCategoriesMedia.setLocation(itemMedia.getLocation());
            materialCategoriesMedia.setSort_order(++sortOrder);
            materialCategoriesMedia.setInspection_template_id(inspectionTemplates.getInspection_template_id());
            // upload_required is derived from the model's uploaded flag, so already uploaded
            // pasted media is not marked for upload again.
            materialCategoriesMedia.setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(itemMedia.isUploaded()));
            materialCategoriesMediaList.add(materialCategoriesMedia);
        }
        mMediaArrayList.addAll(mediaSelectedList);
        setAdapter();
    }

    /**
     * Gives indexes fromPosition through toPosition (inclusive) the 1-based sort_order i + 1 and
     * marks them modified, so the save task writes the new order.
     */
    private void changeMediaSortOrderAfterDeletingMedia(int fromPosition, int toPosition) {
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            for (int i = fromPosition; i <= toPosition; i++) {
                materialCategoriesMediaList.get(i).setSort_order(i + 1);
                materialCategoriesMediaList.get(i).setIs_modified(1);
            }
        }
    }
}
