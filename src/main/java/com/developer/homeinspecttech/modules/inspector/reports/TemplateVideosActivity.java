/*
 * Shows the videos attached to one inspection template in a three-column grid and lets the user
 * add videos or links, preview, delete, or mark one as the cover. The template arrives as a
 * serializable intent extra, and its id drives a database read that replaces
 * inspectionTemplateVideoList, which then feeds the parallel MediaModel list and the adapter.
 * Picked videos go through a preview screen before being saved offline. Each successful return
 * from the picker-preview, video preview or link screens reloads the list from the database. The
 * "reportStatus" preference decides whether the add controls get false or true through
 * manageViewAlpha.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.TemplateVideoViewEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.AddTemplateVideoActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as both the item-click listener and the adapter's action listener, so taps,
 * deletes and cover changes come back here as grid positions into inspectionTemplateVideoList.
 */
public class TemplateVideosActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, TemplateVideoAdapter.TemplateVideoActionListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    @BindView(R.id.tv_add_new_template_video)
    AppCompatTextView tvAddNewTemplateVideo;
    @BindView(R.id.btn_add_video)
    AppCompatButton btnAddVideo;
    @BindView(R.id.btn_add_youtube_link)
    AppCompatButton btnAddYoutubeLink;


    /**
     * Created once, on the first setAdapter call; later reloads and deletes only hand it the
     * current list through doRefresh.
     */
    private TemplateVideoAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    /**
     * Adapter positions index into this list, so it must stay in the same order as the data last
     * given to the adapter.
     */
    private List<Inspection_Template_Videos> inspectionTemplateVideoList;
    /**
     * Stays null when the intent has no "inspection_template" extra; the video list then keeps the
     * empty list created in init.
     */
    private Inspection_Templates inspectionTemplates;
    /**
     * Rebuilt on every database reload, one entry per video in the same order as
     * inspectionTemplateVideoList.
     */
    private ArrayList<MediaModel> mediaModelList;
    private TemplateVideoAdapter.TemplateVideoActionListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_videos);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters: dataTypeUtil must be set before initToolbar reads it, and databaseManager and
     * the empty list must exist before getDataFromIntent triggers the first database load.
     */
    public void init() {
        this.dataTypeUtil = DataTypeUtil.getInstance();
        initToolbar();

        mListener = this;

        databaseManager = new DatabaseManager(this);
        inspectionTemplateVideoList = new ArrayList<>();

        tvAddNewTemplateVideo.setText(getString(R.string.text_add_new_comment_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video)));
        tvMsgNoData.setText(getString(R.string.text_no_data_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video)));

        getDataFromIntent();

        // When the flag is true, all three add controls get false from manageViewAlpha; otherwise
        // they get true.
        if (SharedPreference.getInstance().getBooleanInPref("reportStatus")) {
            dataTypeUtil.manageViewAlpha(btnAddYoutubeLink,false);
            dataTypeUtil.manageViewAlpha(btnAddVideo,false);
            dataTypeUtil.manageViewAlpha(tvAddNewTemplateVideo,false);
        } else {
            dataTypeUtil.manageViewAlpha(btnAddYoutubeLink,true);
            dataTypeUtil.manageViewAlpha(btnAddVideo,true);
            dataTypeUtil.manageViewAlpha(tvAddNewTemplateVideo,true);
        }
    }

    private void initToolbar() {
        toolbar.setTitle(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template"))
                inspectionTemplates = (Inspection_Templates) bundle.getSerializable("inspection_template");
        }

        // Runs even when no template was supplied, so the empty state and the no-data message are
        // still shown.
        getInspectionTemplateVideoListFromDB();
    }

    private void getInspectionTemplateVideoListFromDB() {
        if (inspectionTemplates != null)
            inspectionTemplateVideoList = databaseManager.getInspectionTemplateVideos(inspectionTemplates.getInspection_template_id());

        // The MediaModel list is rebuilt before the adapter refresh so both describe the same
        // rows.
        prepareMediaList();
        setAdapter();
    }


    /**
     * Safe to call repeatedly: visibility is updated first, the adapter is created only once, and
     * the RecyclerView is set up only while it has no adapter, so reloads and deletes do not reset
     * its layout manager.
     */
    public void setAdapter() {
        handleEmptyList();
        if (mAdapter == null) {
            mAdapter = new TemplateVideoAdapter(this, mListener);
            mAdapter.setOnItemClickListener(this);
        }

        mAdapter.doRefresh(inspectionTemplateVideoList);

        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
            rvMedia.setAdapter(mAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);

        }
    }

    public void handleEmptyList() {
        // A null list and an empty list are both treated as empty, which hides the grid and shows
        // the message.
        if (inspectionTemplateVideoList != null && !inspectionTemplateVideoList.isEmpty()) {
            tvMsgNoData.setVisibility(View.GONE);
            rvMedia.setVisibility(View.VISIBLE);
        } else {
            rvMedia.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        }
    }

    private void prepareMediaList() {
        mediaModelList = new ArrayList<>();
        if (inspectionTemplateVideoList != null && !inspectionTemplateVideoList.isEmpty()) {
            for (Inspection_Template_Videos videos : inspectionTemplateVideoList) {
                MediaModel model = new MediaModel();
                model.setMediaType(EnumConstant.MediaTypeEnum.video.getId());
                model.setMedia_url(videos.getVideo_url());
                model.setMedia_thumbnail_url(videos.getVideo_thumbnail_url());
                model.setLabel(videos.getVideo_label());
                // Counts as uploaded when the row has a database id or does not need uploading;
                // for example, id 5 gives true, id 0 with upload_required 1 gives false, and id 0
                // with upload_required 0 gives true.
                model.setIsUploaded(videos.getInspection_template_videos_id() > 0L || !videos.getUpload_required().equals(1));
                mediaModelList.add(model);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adding local videos takes two steps: the picker returns MediaItems, which go to
        // AddTemplateVideoActivity under "MediaItemDetails", and that screen's RESULT_OK returns
        // the chosen models under "selectedMediaList".
        if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER && resultCode == RESULT_OK) {
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null) {
                Intent intent = new Intent(this, AddTemplateVideoActivity.class);
                intent.putParcelableArrayListExtra("MediaItemDetails", (ArrayList) mediaItems);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW);
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaModelList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (selectedMediaModelList != null && !selectedMediaModelList.isEmpty()) {
                    // The selection is saved against the current template, and the following
                    // reload re-reads the rows from the database, so the new entries come back
                    // with their stored fields.
                    databaseManager.addInspectionTemplateVideoOffline(inspectionTemplates, selectedMediaModelList);
                    getInspectionTemplateVideoListFromDB();
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIDEO_PREVIEW && resultCode == RESULT_OK) {
            // The preview and link screens make their own changes, so this screen only needs to
            // reload.
            getInspectionTemplateVideoListFromDB();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_YOUTUBE_LINK && resultCode == RESULT_OK) {
            getInspectionTemplateVideoListFromDB();
        }
    }


    @OnClick(R.id.btn_add_video)
    public void addVideo() {
        // Storage is checked before the picker opens; when space is short, a toast is shown and
        // nothing else happens.
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            MediaOptions options = new MediaOptions.Builder()
                    .selectVideo()
                    .setHeaderTitle(getString(R.string.text_select_video))
                    .canSelectMultiVideo(true)
                    .setSelectionLimit(AppConstant.HI_VideoSelectionLimit)
                    .build();
            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER, options);
            }
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (inspectionTemplateVideoList != null && !inspectionTemplateVideoList.isEmpty()) {
            Intent intent = new Intent(this, PreviewTemplateVideoActivity.class);
            // Posted as a sticky event before the preview starts, so the new activity can pick up
            // the full list and the tapped position once it subscribes.
            EventBus.getDefault().postSticky(new TemplateVideoViewEvent(inspectionTemplateVideoList, position));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIDEO_PREVIEW);
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        deleteSectionMediaConfirmationDialog(position);
    }

    @Override
    public void onSetAsCoverClick(int position) {
        // Collects the videos currently flagged as main (is_main_video == 1) and passes them with
        // the chosen one; for example, if item 0 is main and the user picks item 2, the call
        // receives [item 0] and item 2, and the reload then shows the stored result.
        List<Inspection_Template_Videos> inspectionTemplateVideos = StreamSupport.stream(inspectionTemplateVideoList).filter(videos -> videos.getIs_main_video() == 1).collect(Collectors.toList());
        databaseManager.setTemplateVideoAsCoverVideo(inspectionTemplateVideos, inspectionTemplateVideoList.get(position));
        getInspectionTemplateVideoListFromDB();
    }

    /**
     * The position is captured when the dialog is built. On Yes, the row is deleted from the
     * database and removed at that position from both lists, and setAdapter refreshes the grid
     * without a database reload.
     */
    private void deleteSectionMediaConfirmationDialog(final int position) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (inspectionTemplateVideoList != null && !inspectionTemplateVideoList.isEmpty()) {
                    databaseManager.deleteInspectionTemplateVideo(inspectionTemplateVideoList.get(position));
                    inspectionTemplateVideoList.remove(position);
                }

                if (mediaModelList != null && !mediaModelList.isEmpty()) {
                    mediaModelList.remove(position);
                }
                setAdapter();
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_inspection_template_video_remove_confirmation),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    @OnClick(R.id.btn_add_youtube_link)
    void onAddYoutubeLickClick() {
        Intent intent = new Intent(this, AddTemplateVideoLinkDialogActivity.class);
        // The template is forwarded so the link screen knows which template the new link belongs
        // to.
        intent.putExtra("inspection_template", inspectionTemplates);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_YOUTUBE_LINK);
    }
}
