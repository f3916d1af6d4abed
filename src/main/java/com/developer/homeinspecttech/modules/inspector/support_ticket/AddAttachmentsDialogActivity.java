/*
 * Dialog-style screen that lets the user review, add and remove attachments for a support ticket,
 * then hands the edited list back to the caller. It reads an attachment list from the launching
 * intent and mirrors each entry into a parallel list of display models shown in a horizontal
 * RecyclerView. When the media picker returns, it appends to both lists in step. Deleting removes
 * the same index from both lists, so their order must stay aligned. Saving returns the attachment
 * list under the same extra key it was received with.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant.MediaTypeEnum;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddAttachmentsDialogActivity extends AppCompatActivity implements MediaAdapter.MediaActionListener, AdapterView.OnItemClickListener {

    /** Request code used when opening the media picker */
    private static final int REQUEST_PICK_MEDIA = 1031;

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.btn_save)
    AppCompatButton btnAddMedia;

    private UserLoginDetail userLoginDetail;

    /**
     * Attachment records received from and returned to the caller; index i matches index i of
     * mMediaArrayList.
     */
    private List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;

    /**
     * Display models fed to the adapter, kept in the same order as the attachment list.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private MediaAdapter mMediaAdapter;
    /**
     * Points at this activity and is passed to the adapter, so delete clicks reach
     * onDeleteItemClick.
     */
    private MediaAdapter.MediaActionListener mListener;

    /**
     * Picker settings chosen in the latest popup; both are reset each time the popup opens.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attachments_dialog);
        ButterKnife.bind(this);
        tvDialogTitle.setText(R.string.text_add_attachments);
        // Must run after binding, since init can reach setAdapter, which uses rvMedia.
        init();
    }

    private void init() {
        // Portrait is forced only when the app targets Android O or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getWindow() != null) {
            // Stretches the dialog window to full width while its height follows the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The logged-in user supplies the company and creator ids stamped on new attachments in
        // setMedia.
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        mListener = this;
        // Both lists start empty, so picking and deleting work even when the intent carries no
        // list.
        mMediaArrayList = new ArrayList<>();
        supportTicketAttachmentModelList = new ArrayList<>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without this extra the adapter is not set up here; it is first attached when media is
        // picked.
        if (bundle != null && bundle.containsKey("SupportTicketAttachmentList")) {
            supportTicketAttachmentModelList = (List<SupportTicketAttachmentModel>) bundle.get("SupportTicketAttachmentList");
            prepareMediaList();
            setAdapter();

        }
    }

    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (supportTicketAttachmentModelList != null && !supportTicketAttachmentModelList.isEmpty()) {
            for (int i = 0; i < supportTicketAttachmentModelList.size(); i++) {
                MediaModel mediaModel = new MediaModel();
                // Entries that come from the caller count as already uploaded.
                mediaModel.setIsUploaded(true);
                mediaModel.setMediaType(supportTicketAttachmentModelList.get(i).attachmentUrlType);
                mediaModel.setMedia_thumbnail_url(supportTicketAttachmentModelList.get(i).attachmentUrlThumbnail);
                // Link attachments are wrapped in the Google Docs embedded viewer URL with the
                // original URL percent-encoded, so onItemClick can show them in a web view; other
                // types keep the raw URL.
                mediaModel.setMedia_url(mediaModel.getMediaType() == MediaTypeEnum.link.getId() ? "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(supportTicketAttachmentModelList.get(i).attachmentUrl) : supportTicketAttachmentModelList.get(i).attachmentUrl);
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    private void setMedia(List<MediaModel> mMediaSelectedList) {
        // Replaces a null or empty list with a new one, so the adds below never hit null.
        if (supportTicketAttachmentModelList == null || supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList = new ArrayList<>();
        }
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            mMediaArrayList = new ArrayList<>();
        }
        for (MediaModel mediaModel : mMediaSelectedList) {
            //Add to the attachment list
            SupportTicketAttachmentModel supportTicketAttachmentModel = new SupportTicketAttachmentModel();
            supportTicketAttachmentModel.attachmentUrl = mediaModel.getMedia_url();
            // 360-degree images are stored and shown as plain images; the media model is changed
            // too, so both lists agree on the type.
            if (mediaModel.getMediaType() == MediaTypeEnum.image360.getId()) {
                supportTicketAttachmentModel.attachmentUrlType = MediaTypeEnum.image.getId();
                mediaModel.setMediaType(MediaTypeEnum.image.getId());
            } else {
                supportTicketAttachmentModel.attachmentUrlType = mediaModel.getMediaType();
            }
            supportTicketAttachmentModel.attachmentUrlThumbnail = mediaModel.getMedia_thumbnail_url();
            // Requires userLoginDetail with its data, company and user loaded, as read in init.
            supportTicketAttachmentModel.companyId = userLoginDetail.data.company.company_id;
            // New attachments get an empty date, zero timestamp, id 0 and isUploadRequired 1,
            // unlike the uploaded entries read from the intent.
            supportTicketAttachmentModel.createDate = "";
            supportTicketAttachmentModel.createdBy = userLoginDetail.data.user.user_id;
            supportTicketAttachmentModel.createUtcTimestamp = 0;
            supportTicketAttachmentModel.isUploadRequired = 1;
            supportTicketAttachmentModel.ticketAttachmentId = 0;
            supportTicketAttachmentModelList.add(supportTicketAttachmentModel);

        }
        // Appended after the loop in the same order, which keeps both lists index-aligned.
        mMediaArrayList.addAll(mMediaSelectedList);
        setAdapter();
    }


    /**
     * Set up media adapter
     */
    public void setAdapter() {
        // The adapter and RecyclerView setup happen once; later calls only refresh the data.
        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this, mListener, false, true, false, true);
            mMediaAdapter.setOnItemClickListener(this);
        }
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvMedia.setAdapter(mMediaAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }
        // Passes the current list instance, which prepareMediaList or setMedia may have replaced.
        mMediaAdapter.doRefresh(mMediaArrayList);
        handleEmptyList();
    }


    private void handleEmptyList() {
        if (mMediaArrayList == null || mMediaArrayList.isEmpty()) {
            rvMedia.setVisibility(View.GONE);
        } else {
            rvMedia.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.img_close, R.id.btn_browse, R.id.btn_save})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // No result is set on this path.
                onBackPressed();
                break;
            case R.id.btn_browse:
                selectMediaOption();
                break;
            case R.id.btn_save:
                Intent i = new Intent();
                // Returned under the same key read in getDataFromIntent, holding the kept entries
                // plus any the user added.
                i.putExtra("SupportTicketAttachmentList", (Serializable) supportTicketAttachmentModelList);
                setResult(RESULT_OK, i);
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Show popup to select media options
     */
    private void selectMediaOption() {

        // A fresh builder and null options for each popup, so a position outside 0 to 3 opens
        // nothing rather than reusing earlier options.
        builder = new MediaOptions.Builder();
        options = null;
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position ->
        {
            switch (position) {
                case 0:
                    // Positions 0 to 3 map to: capture photo, pick several photos up to the
                    // selection limit, record video, and pick a video.
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case 1:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case 2:
                    options = builder.captureVideo().build();
                    break;
                case 3:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).build();
                    break;
            }
            if (options != null) {
                // The selection comes back to onActivityResult under REQUEST_PICK_MEDIA.
                MediaPickerActivity.open(this, REQUEST_PICK_MEDIA, options);
            }
        });
        popupUtil.mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_PICK_MEDIA && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                List<MediaModel> list = new ArrayList<>();
                for (MediaItem mediaItem : mMediaSelectedList) {
                    // The local path serves as both URL and thumbnail, and the item is marked not
                    // uploaded.
                    String path = mediaItem.getPathOrigin(this);
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMediaType(mediaItem.getType());
                    mediaModel.setMedia_url(path);
                    mediaModel.setMedia_thumbnail_url(path);
                    mediaModel.setIsUploaded(false);
                    list.add(mediaModel);
                }
                // One setMedia call per pick, so a batch of photos is appended together.
                setMedia(list);
            } else {
                // A null selection leaves both lists unchanged.
                Logger.e("Error to get media, NULL");
            }
        }

    }

    /**
     * To list media item click and open respective screen according to media selected
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Link entries hold the viewer URL built in prepareMediaList and open in the in-app
            // web view; an empty URL does nothing.
            if (mMediaArrayList.get(position).getMediaType() == MediaTypeEnum.link.getId()) {
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    CustomWebViewUtil.getInstance().init(this, mMediaArrayList.get(position).getMedia_url());
                }
            } else {
                Intent viewReceiptIntent = new Intent(this, ViewReceiptActivity.class);
                // The full list plus the clicked position let the viewer start on that item.
                viewReceiptIntent.putExtra("MediaDetails", mMediaArrayList);
                viewReceiptIntent.putExtra("position", position);
                viewReceiptIntent.putExtra("is_form_support_ticket", true);
                startActivity(viewReceiptIntent);
            }
        }
    }

    /**
     * Item Delete click action
     */
    @Override
    public void onDeleteItemClick(int Position) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // The same index is removed from both lists, which relies on them staying aligned. For
            // example, with three attachments, deleting position 1 drops the second display model
            // and the second attachment.
            mMediaArrayList.remove(Position);
        }
        if (supportTicketAttachmentModelList != null && !supportTicketAttachmentModelList.isEmpty()) {
            supportTicketAttachmentModelList.remove(Position);
        }
        // The refresh hides the list once the last item is gone.
        setAdapter();
    }
}
