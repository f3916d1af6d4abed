/*
 * Shows picked photos or videos in a swipeable pager with a caption field, and returns the
 * captioned list as the activity result. The user can caption, delete and add items, up to five in
 * total. Incoming MediaItem extras are turned into MediaModel entries in mediaModelList, which the
 * adapter and pager display; position tracks the page on screen. Whenever the field loses focus,
 * the page changes, back is pressed or send is tapped, updateMediaLabel writes the typed caption
 * into the current entry. It also stores each changed non-empty caption in shared preferences, so
 * the previous-caption button can reuse it. pickerOption, chosen from the first incoming item,
 * decides which source the add button opens.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.logger.Logger;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class AddTemplateVideoActivity extends BaseAppCompatActivity {

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.vp_media_preview)
    ViewPager vpMediaPreview;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.ll_add_location)
    LinearLayout llAddLocation;
    @BindView(R.id.et_caption)
    AppCompatEditText etCaption;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;
    @BindView(R.id.iv_send)
    AppCompatImageView ivSend;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;

    /**
     * Created once and reused by setAdapter, which only refreshes its data on later calls.
     */
    private EditCommentMediaAdapter editCommentMediaAdapter;
    private ArrayList<MediaModel> mediaModelList;
    /**
     * Index of the page on screen. onPageSelected updates it only after the old page's caption has
     * been saved.
     */
    private int position = 0;
    MediaOptions.Builder builder;
    MediaOptions options;
    /**
     * Chosen from the first item received in the intent and reused for every later pick, so added
     * media comes from the same kind of source.
     */
    private EnumConstant.MediaPickerOption pickerOption;

    private SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        preference = SharedPreference.getInstance();

        // Created before getDataFromIntent, because prepareMediaList appends to this list rather
        // than replacing it.
        mediaModelList = new ArrayList<>();

        llAddLocation.setVisibility(View.GONE);
        ivCaptionList.setVisibility(View.GONE);

        getDataFromIntent();
        initKeyboard();
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("MediaItemDetails")) {
                List<MediaItem> mediaItemList = bundle.getParcelableArrayList("MediaItemDetails");
                if (mediaItemList != null && !mediaItemList.isEmpty()) {
                    prepareMediaList(mediaItemList);
                    setPickerOption(mediaItemList.get(0));
                }
                // Runs even when the received list is empty, so the pager still gets its adapter
                // and the indicator a count.
                setAdapter();
            }
        }
        // Runs whether or not extras exist; with position still 0 and a single item, the keyboard
        // action becomes Done.
        managePreviousCaptionButton();
        manageImeOptions();
    }

    private void initKeyboard() {
        etCaption.setOnFocusChangeListener((view, isFocus) -> setKeyboard(isFocus));

        // Next moves to the following page, which fires onPageSelected to save this caption and
        // load the next one; on the last page it falls through and hides the keyboard instead.
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                DataTypeUtil.getInstance().hideKeyboard(AddTemplateVideoActivity.this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (mediaModelList != null && !mediaModelList.isEmpty()) {
                    if (position < mediaModelList.size() - 1) {
                        vpMediaPreview.setCurrentItem(position + 1);
                        if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty()) {
                            etCaption.setSelection(etCaption.getText().length());
                        }
                        etCaption.requestFocus();
                        return true;
                    }
                }
                DataTypeUtil.getInstance().hideKeyboard(AddTemplateVideoActivity.this);
            }

            // A null event comes from a soft-keyboard action; clearing focus then triggers
            // setKeyboard(false), which saves the caption.
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Focus listener target: losing focus is the point where the typed caption is committed to the
     * current item.
     */
    public void setKeyboard(boolean isFocus) {
        if (!isFocus) {
            updateMediaLabel();
        }
    }

    public void setAdapter() {
        if (editCommentMediaAdapter == null) {
            editCommentMediaAdapter = new EditCommentMediaAdapter(AddTemplateVideoActivity.this);
        }

        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(editCommentMediaAdapter);
        }
        editCommentMediaAdapter.doRefresh(mediaModelList);

        // Keeps every page alive, e.g. 3 items gives 2 offscreen pages. For an empty list the
        // value is -1, which ViewPager replaces with its default.
        vpMediaPreview.setOffscreenPageLimit(mediaModelList.size() - 1);
        pageIndicatorView.setCount(mediaModelList.size());
    }

    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {
        MediaModel mediaModel = mediaModelList.get(position);

        // Called before this.position changes, so the text in the field is saved to the page being
        // left, not the new one.
        updateMediaLabel();

        this.position = position;
        manageImeOptions();

        // Video items cannot be edited, so the edit button is dimmed and disabled for them.
        if (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
            disableView(ivEdit);
        } else {
            enableView(ivEdit);
        }

        etCaption.setText(mediaModel.getLabel());
        etCaption.setSelection(etCaption.getText().length());

        // Finds the page by a tag equal to its position; if the adapter's page views carry no such
        // tag, nothing is reset.
        zoomOut(position);
        managePreviousCaptionButton();
    }

    private void manageImeOptions() {
        // Done on the last page, Next elsewhere; e.g. with 3 items, position 2 gets Done and
        // positions 0 and 1 get Next.
        if (mediaModelList != null && !mediaModelList.isEmpty() && position == mediaModelList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    private void zoomOut(int pos) {
        View view = vpMediaPreview.findViewWithTag(pos);
        if (view != null) {
            PhotoView photoView = view.findViewById(R.id.iv_view);
            if (photoView != null && photoView.getScale() > 1.0f) {
                photoView.setScale(1.0f);
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_delete, R.id.iv_send, R.id.iv_previous_caption})
    public void close(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;

            case R.id.iv_delete:
                // Removes the item under the current page. The item that slides into that index
                // has its caption shown; if the last item was removed, position equals the new
                // size and the field is left as it was.
                mediaModelList.remove(position);
                setAdapter();
                if (position < mediaModelList.size()) {
                    etCaption.setText(mediaModelList.get(position).getLabel());
                }
                // Acts only once the list has become empty.
                disableActions();
                break;

            case R.id.iv_previous_caption:
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;

            case R.id.iv_send:
                // Saves the caption still in the field, so the result holds what is on screen.
                updateMediaLabel();
                setResult();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the caption first. No result is set here, so the caller receives the default
        // cancelled result.
        updateMediaLabel();
        super.onBackPressed();
    }

    private void updateMediaLabel() {
        // The size check covers the case where the last item was just deleted and position now
        // points past the end.
        if (mediaModelList != null && !mediaModelList.isEmpty() && mediaModelList.size() > position) {
            String currentText = etCaption.getText().toString().trim();
            String oldText = mediaModelList.get(position).getLabel();

            // Only a changed trimmed caption is written. An emptied caption clears the label, but
            // the preference keeps the last non-empty caption.
            if (oldText == null || !oldText.equals(currentText)) {
                setPreviousMediaCaptionToPreference(currentText);
                mediaModelList.get(position).setLabel(currentText);
            }
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        // The whole list goes back under this key, including items added here and captions edited
        // here.
        intent.putExtra("selectedMediaList", mediaModelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Disables every action once no media is left; adding media later calls enableActions to undo
     * it.
     */
    private void disableActions() {
        if (mediaModelList == null || mediaModelList.isEmpty()) {
            disableView(ivDelete);
            disableView(ivEdit);
            disableView(ivCaptionList);
            disableView(ivSend);
            disableView(ivPreviousCaption);
            etCaption.setEnabled(false);
            // Re-applies the video rule so the edit button stays disabled for video sources.
            setEnablePickerOption();
        }
    }

    private void enableActions() {
        if (mediaModelList != null && !mediaModelList.isEmpty()) {
            enableView(ivDelete);
            enableView(ivEdit);
            enableView(ivCaptionList);
            enableView(ivSend);
            enableView(ivPreviousCaption);
            etCaption.setEnabled(true);
            // Runs after enabling everything so that, for video sources, edit ends up disabled
            // again.
            setEnablePickerOption();
        }
    }

    @OnClick(R.id.iv_pick_media)
    public void setMediaPickerDialog() {
        // Total cap of five. The remaining slots are passed to the picker, e.g. 3 items allow 2
        // more photos or videos.
        if (mediaModelList.size() >= 5) {
            DataTypeUtil.getInstance().showToast(AddTemplateVideoActivity.this,
                    getString(R.string.err_msg_media_limit, 5));
            return;
        }

        builder = new MediaOptions.Builder();
        options = null;

        switch (pickerOption) {
            case takePhoto:
                options = builder.capturePhoto().setImageCaptureLimit(5 - mediaModelList.size()).build();
                break;

            case openGallery:
                options = builder.selectPhoto()
                        .canSelectMultiPhoto(true)
                        .setSelectionLimit(5 - mediaModelList.size())
                        .build();
                break;

            case recordVideo:
                // Recording is limited by duration rather than by a count of items.
                options = builder.captureVideo()
                        .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                break;

            case chooseVideo:
                options = builder.selectVideo()
                        .setHeaderTitle(getString(R.string.text_select_video))
                        .canSelectMultiVideo(true)
                        .setSelectionLimit(5 - mediaModelList.size()).build();
                break;

            default:
                break;
        }

        // Options stay null only when no case matched, and then no picker opens.
        if (options != null) {
            MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleMediaPickerResult(requestCode, resultCode, data);
    }

    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and cancelled picks.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            ArrayList<MediaItem> mediaItemList = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemList != null) {
                prepareMediaList(mediaItemList);
                setAdapter();
                enableActions();
                // Jumps to the last added page; if this changes the page, onPageSelected loads its
                // caption and updates the buttons.
                vpMediaPreview.setCurrentItem(mediaModelList.size() - 1);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * Each MediaItem becomes one MediaModel, marked not uploaded, whose origin path serves as both
     * media and thumbnail URL.
     */
    private void prepareMediaList(List<MediaItem> mediaItemList) {
        if (mediaItemList != null && !mediaItemList.isEmpty()) {
            for (MediaItem mediaItem : mediaItemList) {
                MediaModel mediaModel = new MediaModel();

                String mediaPath = mediaItem.getPathOrigin(AddTemplateVideoActivity.this);
                mediaModel.setMediaType(mediaItem.getType());
                mediaModel.setMedia_url(mediaPath);
                mediaModel.setMedia_thumbnail_url(mediaPath);
                mediaModel.setIsUploaded(false);

                mediaModelList.add(mediaModel);
            }
        }
    }

    private void setPickerOption(MediaItem mediaItem) {
        // An image maps to the photo sources and keeps edit enabled. A video maps to the video
        // sources and disables edit.
        if (mediaItem.getType() == EnumConstant.MediaTypeEnum.image.getId()) {
            // Captured items came from the camera, the rest from the gallery, so later picks
            // reopen the same source.
            if (mediaItem.isCaptured()) {
                pickerOption = EnumConstant.MediaPickerOption.takePhoto;
            } else {
                pickerOption = EnumConstant.MediaPickerOption.openGallery;
            }
            enableView(ivEdit);

        } else if (mediaItem.getType() == EnumConstant.MediaTypeEnum.video.getId()) {
            if (mediaItem.isCaptured()) {
                pickerOption = EnumConstant.MediaPickerOption.recordVideo;
            } else {
                pickerOption = EnumConstant.MediaPickerOption.chooseVideo;
            }
            disableView(ivEdit);
        }
        setEnablePickerOption();
    }

    /**
     * Photo sources leave the edit button as it is; video sources always disable it.
     */
    private void setEnablePickerOption() {
        switch (pickerOption) {
            case takePhoto:
            case openGallery:
                break;

            case recordVideo:
            case chooseVideo:
                disableView(ivEdit);
                break;
        }
    }

    private void disableView(View view) {
        view.setEnabled(false);
        // Disabled buttons are dimmed to half opacity as a visual cue.
        view.setAlpha(0.5f);
    }

    private void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1.0f);
    }

    private void managePreviousCaptionButton() {
        String previousCaption = getPreviousMediaCaptionFromPreference();
        // The button is shown only when a non-empty caption has been stored.
        if (previousCaption != null && !previousCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    private String getPreviousMediaCaptionFromPreference() {
        // Returns an empty string when the preference helper is missing; the stored value defaults
        // to empty too.
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaCaption", "");
        }
        return "";
    }

    private void setPreviousMediaCaptionToPreference(String caption) {
        // Empty captions are never stored, so the last non-empty caption survives a cleared field.
        if (preference != null && caption != null && !caption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", caption);
        }
    }
}
