/*
 * Shows the media picked for an item comment in a swipeable pager. For each item the user can set
 * a location and caption, edit images, delete items or pick more, and the list is then returned to
 * the caller. getDataFromIntent seeds the list and its context from intent extras, and the
 * position field is the shared cursor that every caption, location, edit and delete action reads.
 * updateMediaLabel copies the typed text into the current MediaModel on focus loss, page change,
 * dialog results and send, and remembers the last non-empty values in shared preferences. Sending
 * compresses the first video found, or else all images, and setResult then finishes with the list,
 * the comment-media flag and the chosen create-comment option.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.app.Activity;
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
import com.developer.homeinspecttech.asynctask.ImageCompressionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant.MediaPickerOption;
import com.developer.homeinspecttech.constant.EnumConstant.MediaTypeEnum;
import com.developer.homeinspecttech.constant.EnumConstant.TemplateHeadingEnum;
import com.developer.homeinspecttech.constant.EnumConstant.createCommentOptionEnum;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.rd.PageIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditCommentMediaActivity extends BaseAppCompatActivity {

    @BindView(R.id.vp_media_preview)
    ViewPager vpMediaPreview;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;
    @BindView(R.id.iv_send)
    AppCompatImageView ivSend;
    @BindView(R.id.iv_location_list)
    AppCompatImageView ivLocationList;
    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;
    @BindView(R.id.ll_add_location)
    LinearLayout llAddLocation;
    @BindView(R.id.et_caption)
    AppCompatEditText etCaption;
    @BindView(R.id.et_location)
    AppCompatEditText etLocation;
    @BindView(R.id.iv_paste_summary_title)
    AppCompatImageView ivPasteSummaryTitle;
    @BindView(R.id.iv_pick_media)
    AppCompatImageView ivPickMedia;
    /**
     * Created once in setAdapter and reused on every later refresh.
     */
    private EditCommentMediaAdapter editCommentMediaAdapter;
    /**
     * Working list shown in the pager and returned as the result. It starts empty in init, grows
     * through prepareMediaList, shrinks on delete, and can be replaced by the image compression
     * task's output.
     */
    private ArrayList<MediaModel> mMediaSelectedList;
    /**
     * Index of the page whose location and caption the two fields show. It is updated in
     * onPageSelected and overwritten by editor results.
     */
    private int position = 0;
    /**
     * Set from the first incoming item in setPickerOption. It decides which picker the pick button
     * opens and whether the pick and edit buttons are enabled.
     */
    private MediaPickerOption pickerOption;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference preference;
    /**
     * Progress HUD shown only while a video is compressed.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private IDatabaseManager databaseManager;
    /**
     * Read from the IsAddedCommentMedia extra and passed back unchanged in the result.
     */
    private boolean isChooseCommentMedia;
    /**
     * When true, the location row and the caption list button are hidden.
     */
    private boolean isFromSectionChart;
    /**
     * When true, send first shows the create-comment option popup before compressing.
     */
    private boolean isFromAddComment;
    /**
     * Stays null unless an option is chosen in the popup; returned in the result either way.
     */
    private createCommentOptionEnum commentOptionEnum;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private Item_Comment itemComment;
    /**
     * Loaded only when an itemComment was passed; fills the caption when the paste button is
     * tapped.
     */
    private String summaryTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before init, because init and the intent handling touch bound views
        // such as etLocation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Utilities and the empty list are prepared first, because getDataFromIntent appends to
        // the list and builds the pager; the keyboard listeners are attached last.
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        databaseManager = DatabaseManager.getInstance(this);
        preference = SharedPreference.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        mMediaSelectedList = new ArrayList<>();
        // The hint uses the template's dynamic heading text for Location, lower-cased.
        etLocation.setHint(getString(R.string.text_add_location, dataTypeUtil.getDynamicTemplateText(TemplateHeadingEnum.Location).toLowerCase()));
        getDataFromIntent();
        initKeyboard();
    }

    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without an mData extra nothing below runs, so the pager gets no adapter and the buttons
        // keep their layout state.
        if (extras != null && extras.containsKey("mData")) {
            List<MediaItem> mediaSelectedList = extras.getParcelableArrayList("mData");
            if (extras.containsKey("IsAddedCommentMedia"))
                isChooseCommentMedia = extras.getBoolean("IsAddedCommentMedia", false);
            if (extras.containsKey("isFromAddComment"))
                isFromAddComment = extras.getBoolean("isFromAddComment", false);
            if (extras.containsKey("inspection_template"))
                inspectionTemplate = (Inspection_Templates) extras.getSerializable("inspection_template");
            if (extras.containsKey("templateSection"))
                templateSection = (Template_Section) extras.getSerializable("templateSection");
            if (extras.containsKey("itemComment"))
                itemComment = (Item_Comment) extras.getSerializable("itemComment");
            if (extras.containsKey("IsFromSectionChart")) {
                isFromSectionChart = extras.getBoolean("IsFromSectionChart", false);
                // Visibility changes only when this extra is present and true.
                manageVisibilityIfIsFromSectionChart();
            }
            // The picker option comes from the first item only, so a batch is treated as the type
            // of its first item.
            if (mediaSelectedList != null && !mediaSelectedList.isEmpty()) {
                prepareMediaList(mediaSelectedList);
                setPickerOption(mediaSelectedList.get(0));
            }
            // The adapter is set even for an empty list so the indicator count is right; position
            // is still 0, so the first item's text fills the fields.
            setAdapter();
            setupUI(position);
            managePreviousLocationButton();
            managePreviousCaptionButton();
            // Relies on itemComment and inspectionTemplate read above.
            managePasteSummaryTitleButton();
            manageImeOptions();


        }
    }

    /**
     * Section-chart media take no location and no caption list, so both controls are removed from
     * the layout.
     */
    void manageVisibilityIfIsFromSectionChart() {
        if (isFromSectionChart) {
            llAddLocation.setVisibility(View.GONE);
            ivCaptionList.setVisibility(View.GONE);
        }
    }

    private void initKeyboard() {
        // Losing focus in either field saves both fields into the current item through
        // setKeyboard.
        etLocation.setOnFocusChangeListener((view, b) -> setKeyboard(b));
        etLocation.setOnEditorActionListener((view, actionId, event) -> {
            // Done hides the keyboard and clears focus; the focus change then saves the text.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etLocation.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty())
                    etCaption.setSelection(etCaption.getText().length());
                etCaption.requestFocus();
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etLocation.clearFocus();
                return false;
            }
            return false;
        });
        etCaption.setOnFocusChangeListener((view, b) -> setKeyboard(b));
        etCaption.setOnEditorActionListener((view, actionId, event) -> {
            // Done behaves as in the location field: hide the keyboard, clear focus, and let the
            // focus listener save.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    if (position < mMediaSelectedList.size() - 1) {
                        vpMediaPreview.setCurrentItem(position + 1);
                        if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty())
                            etLocation.setSelection(etLocation.getText().length());
                        etLocation.requestFocus();
                    } else
                        dataTypeUtil.hideKeyboard(this);
                } else
                    dataTypeUtil.hideKeyboard(this);
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
                return false;
            }
            return false;
        });
    }

    /**
     * Only focus loss matters: it writes both fields into the current item, while gaining focus
     * does nothing.
     */
    public void setKeyboard(boolean b) {
        if (!b)
            updateMediaLabel();
    }

    /**
     * Can be called after every list change: the adapter and pager hookup are made once, and later
     * calls only refresh the data, offscreen limit and indicator count.
     */
    public void setAdapter() {
        if (editCommentMediaAdapter == null) editCommentMediaAdapter = new EditCommentMediaAdapter(this);
        if (vpMediaPreview.getAdapter() == null) vpMediaPreview.setAdapter(editCommentMediaAdapter);
        editCommentMediaAdapter.doRefresh(mMediaSelectedList);
        // Keeps every page but the current one built; for example, 4 items give a limit of 3.
        vpMediaPreview.setOffscreenPageLimit(mMediaSelectedList.size() - 1);
        pageIndicatorView.setCount(mMediaSelectedList.size());
    }

    /**
     * The parameter shadows the field. updateMediaLabel runs before this.position is reassigned,
     * so the typed text is written to the page being left, and only then are the new page's values
     * loaded.
     */
    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {
        updateMediaLabel();
        if (mMediaSelectedList == null) return;
        if (mMediaSelectedList.isEmpty()) return;
        MediaModel mediaModel = mMediaSelectedList.get(position);
        this.position = position;
        // Edit stays at full opacity only for plain images.
        dataTypeUtil.manageViewAlpha(ivEdit, mediaModel.getMediaType() == MediaTypeEnum.image.getId());
        etCaption.setSelection(etCaption.getText().length());
        etLocation.setSelection(etLocation.getText().length());
        setupUI(position);
        // Resets any zoom left on the newly shown page.
        zoomOut(position);
        manageImeOptions();
        managePreviousLocationButton();
        managePreviousCaptionButton();
    }

    /**
     * With 3 items, positions 0 and 1 get Next and position 2 gets Done; an empty list gets Next.
     */
    private void manageImeOptions() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()
                && position == mMediaSelectedList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else{
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Fills the fields from the item's stored location and caption. setText alone does not save
     * back, since saving happens only on focus loss or explicit updateMediaLabel calls.
     */
    private void setupUI(int position) {
        MediaModel mediaModel;
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            mediaModel = mMediaSelectedList.get(position);
            // A null item leaves the fields holding their previous text.
            if (mediaModel != null) {
                etLocation.setText(mediaModel.getLocation());
                etCaption.setText(mediaModel.getLabel());
            }
        } else {
            etLocation.setText("");
            etCaption.setText("");
        }
    }

    /**
     * Writes trimmed field text into the item at position only when it differs from the stored
     * value, and records each changed value as the remembered previous value. For example, a null
     * location and a field holding "  Kitchen " store "Kitchen" in both the item and the
     * preference. Clearing a field sets the item's value to empty but leaves the preference
     * unchanged.
     */
    private void updateMediaLabel() {
        // The size check skips saving when position no longer indexes the list, such as after a
        // delete.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && mMediaSelectedList.size() > position) {
            String locationTxt = etLocation.getText().toString().trim();
            String structuralTxt = mMediaSelectedList.get(position).getLocation();
            if (structuralTxt == null || !structuralTxt.equals(locationTxt)) {
                setPreviousMediaLocationToPreference(locationTxt);
                mMediaSelectedList.get(position).setLocation(locationTxt);
            }
            String captionTxt = etCaption.getText().toString().trim();
            String labelTxt = mMediaSelectedList.get(position).getLabel();
            if (labelTxt == null || !labelTxt.equals(captionTxt)) {
                setPreviousMediaCaptionToPreference(captionTxt);
                mMediaSelectedList.get(position).setLabel(captionTxt);
            }
        }
    }

    /**
     * The previous-location button is shown only when a non-empty value is remembered.
     */
    private void managePreviousLocationButton() {
        String previousMediaLocation = getPreviousMediaLocationFromPreference();
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty())
            ivPreviousLocation.setVisibility(View.VISIBLE);
        else
            ivPreviousLocation.setVisibility(View.GONE);
    }

    /**
     * The previous-caption button is shown only when a non-empty caption is remembered.
     */
    private void managePreviousCaptionButton() {
        String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaption != null && !previousMediaCaption.isEmpty())
            ivPreviousCaption.setVisibility(View.VISIBLE);
        else
            ivPreviousCaption.setVisibility(View.GONE);
    }

    /**
     * The summary title is looked up only when an itemComment exists, using the template id; the
     * paste button shows only for non-empty text.
     */
    private void managePasteSummaryTitleButton() {
        if (itemComment != null)
            summaryTitle = databaseManager.getTemplateSummaryByItemComment(inspectionTemplate.getInspection_template_id(), itemComment);
        if (summaryTitle != null && !summaryTitle.isEmpty())
            ivPasteSummaryTitle.setVisibility(View.VISIBLE);
        else
            ivPasteSummaryTitle.setVisibility(View.GONE);
    }

    /**
     * Returns an empty string when preferences are unavailable or nothing is stored.
     */
    private String getPreviousMediaLocationFromPreference() {
        String previousMediaLocation = "";
        if (preference != null)
            previousMediaLocation = preference.getStringFromPref("PreviousMediaLocation", "");
        return previousMediaLocation;
    }

    private String getPreviousMediaCaptionFromPreference() {
        String previousMediaCaption = "";
        if (preference != null)
            previousMediaCaption = preference.getStringFromPref("PreviousMediaCaption", "");
        return previousMediaCaption;
    }

    /**
     * Null and empty values are never stored, so clearing a field cannot erase the remembered
     * location.
     */
    private void setPreviousMediaLocationToPreference(String previousMediaLocation) {
        if (preference != null && previousMediaLocation != null && !previousMediaLocation.isEmpty())
            preference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
    }

    /**
     * Same rule as for locations: only non-empty captions replace the remembered one.
     */
    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        if (preference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty())
            preference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
    }

    /**
     * Finds the page view carrying a tag equal to its position and resets a PhotoView zoomed past
     * 1.0 back to 1.0; it does nothing when no such view is found.
     */
    private void zoomOut(int position) {
        View view = vpMediaPreview.findViewWithTag(position);
        if (view != null) {
            PhotoView imageView = view.findViewById(R.id.iv_view);
            if (imageView != null && imageView.getScale() > 1.0f)
                imageView.setScale(1.0f);
        }
    }

    @OnClick({R.id.iv_edit})
    public void editMedia() {
        if (mMediaSelectedList == null || mMediaSelectedList.isEmpty())
            return;
        // open the image editor for the current media
        Intent editorIntent = new Intent(this, EditorActivity.class);
        // select image which you want to edit
        editorIntent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(prepareMediaModel(mMediaSelectedList.get(position))));
        // decide compress media
        editorIntent.putExtra("isCompressImageAllowed", false);
        editorIntent.putExtra("templateSection", templateSection);
        editorIntent.putExtra("inspection_template", inspectionTemplate);
        editorIntent.putExtra("itemComment", itemComment);
        // The editor hands this index back so onActivityResult knows which item to update.
        editorIntent.putExtra("position", position);
        startActivityForResult(editorIntent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA);
    }

    /**
     * Label and location come from the fields rather than the item, so text not yet saved reaches
     * the editor. A null input yields an empty MediaModel.
     */
    private MediaModel prepareMediaModel(MediaModel mediaModel) {
        MediaModel media = new MediaModel();
        if (mediaModel != null) {
            media.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
            media.setMedia_url(mediaModel.getMedia_url());
            media.setLabel(etCaption.getText().toString().trim());
            media.setLocation(etLocation.getText().toString().trim());
            media.setMediaType(mediaModel.getMediaType());
            media.setIsUploaded(mediaModel.isUploaded());
        }
        return media;
    }

    @OnClick({R.id.iv_delete, R.id.iv_caption_list, R.id.iv_previous_caption, R.id.iv_previous_location, R.id.iv_send, R.id.iv_location_list, R.id.iv_close, R.id.iv_paste_summary_title})
    public void close(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_delete:
                // Removes the shown item, rebuilds the pager, loads the text of whatever page the
                // pager now shows, and disables the controls once the list is empty.
                mMediaSelectedList.remove(position);
                setAdapter();
                setupUI(vpMediaPreview.getCurrentItem());
                disableActions();
                break;
            case R.id.iv_previous_caption:
                // Pasted text is saved into the item only when the field later loses focus or
                // another save runs.
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;
            case R.id.iv_paste_summary_title:
                etCaption.setText(summaryTitle);
                break;
            case R.id.iv_previous_location:
                etLocation.setText(getPreviousMediaLocationFromPreference());
                break;
            case R.id.iv_caption_list:
                // The caption list opens only when the comment has labels in either label
                // collection; the choice returns under HI_REQUEST_CODE_MEDIA_CAPTION.
                if (itemComment != null && ((itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty()) || (itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()))) {
                    // Open dialog
                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("MediaCaptionOrLocation", etCaption.getText().toString());
                    intent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_media_label_available));
                }
                break;

            case R.id.iv_location_list:
                // Section helper texts take priority; the template's helper texts are used only
                // when the section is null or all three of its collections are empty.
                if (templateSection != null && (
                        (templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                                || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                                || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                    // Open dialog
                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else if (inspectionTemplate != null && (
                        (inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                                || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                                || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                    // Open dialog
                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(TemplateHeadingEnum.Location).toLowerCase()));
                }
                break;
            case R.id.iv_send:
                // Saves the fields first so the last edit is part of the result; the add-comment
                // flow asks for a create option before compressing.
                updateMediaLabel();
                if (isFromAddComment)
                    setCreateCommentPicker();
                else
                    compressMedia();
                break;
        }
    }

    private void compressMedia() {
        // isVideoFileCompress starts compressing the first video and returns false, so image
        // compression runs only when the list holds no video. Both paths end in setResult.
        if (isVideoFileCompress())
            compressImageFile();

    }


    private void setCreateCommentPicker() {
        // Only AddCommentManually and ChooseComment record the option and continue; any other
        // option leaves the screen open with nothing sent.
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnCreateCommentOptionClickListener) createCommentOption -> {
            switch (createCommentOption) {
                case AddCommentManually:
                case ChooseComment:
                    commentOptionEnum = createCommentOption;
                    compressMedia();
                    break;
            }
        });
        popupUtil.createCommentOption(createCommentOptionEnum.getValues());
    }

    private void setResult() {
        // Returns the list, the comment-media flag and the chosen option, which stays null unless
        // picked in the popup, then closes the screen.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selectedMediaList", mMediaSelectedList);
        returnIntent.putExtra("IsAddedCommentMedia", isChooseCommentMedia);
        returnIntent.putExtra("createCommentOption", commentOptionEnum);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    private void compressImageFile() {
        // On success the task's list replaces the working list; on failure the uncompressed list
        // is returned as it is.
        new ImageCompressionTask(this, mMediaSelectedList, new ImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<MediaModel> mediaModelList) {
                mMediaSelectedList = (ArrayList<MediaModel>) mediaModelList;
                setResult();
            }

            @Override
            public void onFailed() {
                setResult();
            }
        }).execute();
    }

    /**
     * Scans in order and hands only the first video to videoCompression, returning false so the
     * caller waits for its callback. It returns true for an empty list or a list with no video.
     * For example, [image, video, video] compresses index 1 only.
     */
    private boolean isVideoFileCompress() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            for (int index = 0; index < mMediaSelectedList.size(); index++) {
                if (mMediaSelectedList.get(index).getMediaType() == MediaTypeEnum.video.getId()) {
                    videoCompression(mMediaSelectedList.get(index).getMedia_url(), index);
                    return false;
                } else
                    continue;

            }
            return true;
        } else
            return true;
    }

    /**
     * Writes a low-quality copy into the video subfolder of the app media path under a
     * time-stamped name, then points the item's media and thumbnail URLs at it.
     */
    private void videoCompression(String sourceUrl, int index) {
        progressUtil.showDialog(dialog, null, true);
        // Create folder
        File file_folder = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        // The folder is created on first use so the compressor has somewhere to write.
        if (!file_folder.exists()) {
            file_folder.mkdirs();
        }

        String newFileName = "Video_" + System.currentTimeMillis() + ".mp4";
        String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + File.separator + newFileName;

        VideoCompress.compressVideoLow(sourceUrl, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                //Start Compress

            }

            @Override
            public void onSuccess() {
                //Finish successfully
                Logger.e("DestPath=> " + destPath);
                mMediaSelectedList.get(index).setMedia_url(destPath);
                mMediaSelectedList.get(index).setMedia_thumbnail_url(destPath);
                progressUtil.hideDialog(dialog, null);
                setResult();
            }

            @Override
            public void onFail() {
                //Failed
                Logger.e("Video compression fail => " + sourceUrl);
                // On failure the original file is copied to destPath so the item still points into
                // app storage; if the copy throws, the item keeps its source path. The result is
                // sent either way.
                try {
                    DataTypeUtil.getInstance().copyFile(new File(sourceUrl), new File(destPath));
                    mMediaSelectedList.get(index).setMedia_url(destPath);
                    mMediaSelectedList.get(index).setMedia_thumbnail_url(destPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                progressUtil.hideDialog(dialog, null);
                setResult();
            }

            @Override
            public void onProgress(float percent) {
                //Progress
            }
        });

    }

    /**
     * Acts only when the list is empty: greys out every action and both fields, then re-evaluates
     * the pick button so more media can still be added.
     */
    private void disableActions() {
        if (mMediaSelectedList == null || mMediaSelectedList.isEmpty()) {
            disableView(ivDelete);
            disableView(ivEdit);
            disableView(ivPreviousLocation);
            disableView(ivPreviousCaption);
            disableView(ivLocationList);
            disableView(ivCaptionList);
            disableView(ivSend);
            etLocation.setEnabled(false);
            etCaption.setEnabled(false);
            setEnablePickerOption();
        }

    }

    /**
     * Run after the picker adds items. Edit is re-enabled here, but setEnablePickerOption disables
     * it again when the picker option is a video one.
     */
    private void enableActions() {
        if (mMediaSelectedList == null || mMediaSelectedList.isEmpty()) return;
        enableView(ivDelete);
        enableView(ivEdit);
        enableView(ivPreviousLocation);
        enableView(ivPreviousCaption);
        enableView(ivLocationList);
        enableView(ivCaptionList);
        enableView(ivSend);
        etLocation.setEnabled(true);
        etCaption.setEnabled(true);
        setEnablePickerOption();
    }

    @OnClick({R.id.iv_pick_media})
    public void setMediaPickerDialog() {
        // Photo limits use the room left under 10 items: with 7 items, capture and gallery allow 3
        // more. Video options take no count limit, only the maximum duration.
        MediaOptions.Builder mediaOptionsBuilder = new MediaOptions.Builder();
        MediaOptions mediaOptions = null;
        int MAX_SIZE = 10;
        // At 10 or more items the picker is not opened and a toast shows the limit.
        if (mMediaSelectedList.size() >= MAX_SIZE) {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_media_limit, MAX_SIZE));
            return;
        }
        switch (pickerOption) {
            case takePhoto:
                mediaOptions = mediaOptionsBuilder.capturePhoto()
                        .setImageCaptureLimit(MAX_SIZE - mMediaSelectedList.size())
                        .build();
                break;
            case openGallery:
                mediaOptions = mediaOptionsBuilder.selectPhoto()
                        .canSelectMultiPhoto(true)
                        .setSelectionLimit(MAX_SIZE - mMediaSelectedList.size()).build();
                break;
            case recordVideo:
                mediaOptions = mediaOptionsBuilder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                break;
            case chooseVideo:
                mediaOptions = mediaOptionsBuilder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                break;
        }
        if (mediaOptions != null) {
            MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, mediaOptions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // handleMediaPickerResult is reached for every request code not matched in the chain
        // below, and it checks its own code.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA && resultCode == Activity.RESULT_OK) {
            // The editor returns the index it was given; -1 or an index past the list end skips
            // the update.
            position = intent.getIntExtra("position", -1);
            if (position != -1 && mMediaSelectedList.size() > position) {
                String editedResult = intent.getStringExtra("image_path");
                if (editedResult != null && !editedResult.isEmpty()) {
                    mMediaSelectedList.get(position).setMedia_url(editedResult);
                    mMediaSelectedList.get(position).setMedia_thumbnail_url(editedResult);
                    mMediaSelectedList.get(position).setLocation(etLocation.getText().toString().trim());
                    mMediaSelectedList.get(position).setLabel(etCaption.getText().toString().trim());
                    setAdapter();
                }
            }
        }
        // The editor's image replaces the item's files only when it has a non-empty URL, is not
        // uploaded and is flagged edited. Caption and location from the editor always overwrite
        // the fields and the item, and the item is marked modified.
        if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA && resultCode == Activity.RESULT_OK) {
            Bundle extras = intent.getExtras();
            position = intent.getIntExtra("position", -1);
            List<MediaModel> list = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
            if (list != null && !list.isEmpty()) {
                MediaModel media = list.get(0);
                if (position != -1 && mMediaSelectedList.size() > position) {
                    // set new image url
                    if (media.getMedia_url() != null && !media.getMedia_url().isEmpty() && !media.isUploaded() && media.isEdited()) {
                        mMediaSelectedList.get(position).setMedia_url(media.getMedia_url());
                        mMediaSelectedList.get(position).setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                        mMediaSelectedList.get(position).setIsUploaded(false);
                        mMediaSelectedList.get(position).setIsEdited(true);
                    }
                    // Null values from the editor become empty text.
                    etCaption.setText(media.getLabel() != null ? media.getLabel() : "");
                    etLocation.setText(media.getLocation() != null ? media.getLocation() : "");
                    mMediaSelectedList.get(position).setLabel(etCaption.getText().toString().trim());
                    mMediaSelectedList.get(position).setLocation(etLocation.getText().toString().trim());
                    mMediaSelectedList.get(position).setIsModified(1);
                    setAdapter();
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == Activity.RESULT_OK) {
            // Get Value of Caption
            Bundle b = intent.getExtras();
            if (b != null && b.containsKey("MediaCaptionOrLocation")) {
                // The chosen text is set and saved right away, because the field may not hold
                // focus and would never fire the focus-loss save.
                etCaption.setText(b.getString("MediaCaptionOrLocation"));
                updateMediaLabel();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == Activity.RESULT_OK) {
            // Get Value of Location
            Bundle b = intent.getExtras();
            if (b != null && b.containsKey("MediaCaptionOrLocation")) {
                etLocation.setText(b.getString("MediaCaptionOrLocation"));
                updateMediaLabel();
            }
        } else {
            handleMediaPickerResult(requestCode, resultCode, intent);
        }

    }


    /**
     * New items are appended, the controls are re-enabled, and the pager jumps to the last item;
     * for example, 2 existing plus 3 picked shows index 4.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(intent);
            if (mediaItems != null) {
                prepareMediaList(mediaItems);
                setAdapter();
                enableActions();
                vpMediaPreview.setCurrentItem(mMediaSelectedList.size() - 1);
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
    }

    /**
     * Each picked item becomes a not-yet-uploaded MediaModel whose media and thumbnail URLs are
     * both its origin path. The section title becomes the default location when the section flag
     * equals 1. Items are appended and the list is never cleared.
     */
    private void prepareMediaList(List<MediaItem> mediaItems) {
        if (mediaItems != null && !mediaItems.isEmpty()) {
            for (MediaItem item : mediaItems) {
                MediaModel mediaModel = new MediaModel();
                String path = item.getPathOrigin(this);
                mediaModel.setMediaType(item.getType());
                mediaModel.setMedia_url(path);
                mediaModel.setMedia_thumbnail_url(path);
                mediaModel.setIsUploaded(false);
                if (templateSection != null && templateSection.getIs_add_section_name_as_media_location() == 1) {
                    mediaModel.setLocation(templateSection.getTitle());
                }
                mMediaSelectedList.add(mediaModel);
            }
        }
    }

    /**
     * Captured images map to takePhoto and gallery images to openGallery. Captured and chosen
     * videos map to recordVideo and chooseVideo, and 360 images map to openGallery. Edit is
     * enabled only for plain images, and any other type leaves the option unchanged.
     */
    private void setPickerOption(MediaItem media) {
        if (media.getType() == MediaTypeEnum.image.getId()) {
            if (media.isCaptured())
                pickerOption = MediaPickerOption.takePhoto;
            else
                pickerOption = MediaPickerOption.openGallery;
            ivEdit.setEnabled(true);
            ivEdit.setAlpha(1.0f);
        } else if (media.getType() == MediaTypeEnum.video.getId()) {
            if (media.isCaptured())
                pickerOption = MediaPickerOption.recordVideo;
            else
                pickerOption = MediaPickerOption.chooseVideo;
            ivEdit.setEnabled(false);
            ivEdit.setAlpha(0.5f);
        } else if (media.getType() == MediaTypeEnum.image360.getId()) {
            pickerOption = MediaPickerOption.openGallery;
            ivEdit.setEnabled(false);
            ivEdit.setAlpha(0.5f);
        }
        setEnablePickerOption();
    }

    /**
     * Only the two video options change anything: the pick button is disabled while exactly one
     * item is in the list and enabled otherwise, and edit is always disabled. For example, one
     * recorded video disables picking, and deleting it to zero items enables it again.
     */
    private void setEnablePickerOption() {
        switch (pickerOption) {
            case recordVideo:
            case chooseVideo:
                if (mMediaSelectedList != null && mMediaSelectedList.size() == 1) {
                    disableView(ivPickMedia);
                } else
                    enableView(ivPickMedia);
                disableView(ivEdit);
        }
    }

    /**
     * Half opacity is the visual cue used for every disabled control on this screen.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    private void enableView(View viewEnabled) {
        viewEnabled.setEnabled(true);
        viewEnabled.setAlpha(1.0f);
    }

}
