/*
 * Lets the user collect media attachments in a dialog-style activity and hand them back to the
 * caller. The list arrives in the "MediaDetails" extra, is shown in a horizontal MediaAdapter
 * list, grows with items picked through MediaPickerActivity and shrinks through the adapter's
 * delete callback. Every change goes through setAdapter, which sets up the adapter and
 * RecyclerView once and then refreshes data and visibility. Save returns the current list under
 * the same key with RESULT_OK; close only goes back.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.manageexpenses.ViewReceiptActivity;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.utility.CustomWebViewUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddChatAttachmentDialogActivity extends AppCompatActivity implements MediaAdapter.MediaActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    /**
     * The working attachment list starts empty in init and is replaced by the incoming list when
     * the intent carries one, so later picks are appended to that incoming list.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    //Media Pick
    private MediaAdapter.MediaActionListener mListener;
    private MediaAdapter mMediaAdapter;
    /**
     * A new builder is made each time the media menu opens, and the popup callback builds the
     * options from it.
     */
    private MediaOptions.Builder builder;
    /**
     * Reset to null before each menu, so a position outside 0 to 3 leaves it null and no picker is
     * opened.
     */
    private MediaOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attachments_dialog);

        ButterKnife.bind(this);
        tvDialogTitle.setText(R.string.text_add_attachments);
        init();
    }

    private void init() {
        // Portrait is locked only when the app's target SDK is API 26 or lower.
        if (getApplicationContext().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (getWindow() != null) {
            // Full width and content height let the dialog-style window span the screen without
            // filling it.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The activity itself receives the adapter's media actions, such as onDeleteItemClick.
        mListener = this;
        mMediaArrayList = new ArrayList<>();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("MediaDetails")) {
                // Replaces the empty list from init; the cast expects the extra to have been
                // stored as an ArrayList of MediaModel.
                mMediaArrayList = (ArrayList<MediaModel>) bundle.get("MediaDetails");
            }
        }
        // Runs whether or not the extra was present, so an empty list still hides the
        // RecyclerView.
        setAdapter();
    }

    public void setAdapter() {
        // The adapter and the RecyclerView setup are created only on the first call; later calls
        // just push the current list and update visibility.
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

        mMediaAdapter.doRefresh(mMediaArrayList);
        handleEmptyList();
    }

    private void handleEmptyList() {
        // A null or empty list hides the RecyclerView with GONE, so it takes no space in the
        // dialog.
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            rvMedia.setVisibility(View.VISIBLE);
        } else {
            rvMedia.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_close, R.id.btn_browse, R.id.btn_save})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.btn_browse:
                selectMediaOption();
                break;
            case R.id.btn_save:
                // The caller gets the whole current list, both the items it passed in and those
                // added here, under the same "MediaDetails" key.
                Intent intent = new Intent();
                intent.putExtra("MediaDetails", mMediaArrayList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void selectMediaOption() {
        builder = new MediaOptions.Builder();
        //Reset Option
        options = null;
        new PopupUtil(this, new PopupUtil.OnMediaOptionClickListener() {
            @Override
            public void OnClick(int position) {
                // Position 0 captures photos up to the capture limit, 1 picks several photos up to
                // the selection limit, 2 records a video and 3 picks a video.
                switch (position) {
                    case 0:
                        options = builder
                                .capturePhoto()
                                .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                                .build();
                        break;
                    case 1:
                        options = builder
                                .selectPhoto()
                                .canSelectMultiPhoto(true)
                                .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                                .build();
                        break;
                    case 2:
                        options = builder
                                .captureVideo()
                                .build();
                        break;
                    case 3:
                        options = builder
                                .selectVideo()
                                .setHeaderTitle(getString(R.string.text_select_video))
                                .build();
                        break;
                }
                if (options != null) {
                    MediaPickerActivity.open(AddChatAttachmentDialogActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
                }
            }
        }).mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, and cancelled picks, are ignored.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);

            if (mMediaSelectedList != null) {
                List<MediaModel> parseList = new ArrayList<>();
                for (MediaItem item : mMediaSelectedList) {
                    // The same original path serves as both media URL and thumbnail, and the item
                    // is flagged as not uploaded.
                    String mediaPath = item.getPathOrigin(this);
                    MediaModel mediaModel = new MediaModel();
                    mediaModel.setMediaType(item.getType());
                    mediaModel.setMedia_url(mediaPath);
                    mediaModel.setMedia_thumbnail_url(mediaPath);
                    mediaModel.setIsUploaded(false);
                    parseList.add(mediaModel);
                }
                // New items go after the existing ones, for example two existing attachments plus
                // three picked give five in that order.
                mMediaArrayList.addAll(parseList);
                setAdapter();
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Items of the pdf chat media type open in CustomWebViewUtil when they have a
            // non-empty URL; every other type opens ViewReceiptActivity with the whole list and
            // the tapped position.
            if (mMediaArrayList.get(position).getMediaType() == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    CustomWebViewUtil.getInstance().init(this, mMediaArrayList.get(position).getMedia_url());
                }
            } else {
                Intent intent = new Intent(this, ViewReceiptActivity.class);
                intent.putExtra("MediaDetails", mMediaArrayList);
                intent.putExtra("position", position);
                intent.putExtra("is_form_support_ticket", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        // On a null or empty list nothing is removed, but the adapter is still refreshed.
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            mMediaArrayList.remove(position);
        }
        setAdapter();
    }
}
