/*
 * Shows a swipeable preview of item form control media and lets the user edit each item's location
 * and caption, or open an image editor for image media. The list and the starting index arrive as
 * a sticky EventBus event: onEvent fills mediaList and position, setAdapter binds the pager, and
 * onPageSelected saves the page being left before loading the next one. Location and caption are
 * written to the database when a field loses focus, the page changes, a picker returns or the
 * screen closes, and only when the text has changed. The shared isRefresh flag then decides how
 * closing exits. The last non-empty location and caption are kept in shared preferences for the
 * "previous" buttons.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.MediaDownloadTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.eventbus.ItemFormControlViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.ItemFormControlsMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This is the class is use to set up view pager with media adapter
 */
public class EditItemFormControlMediaActivity extends BaseAppCompatActivity {

    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;

    @BindView(R.id.tv_section_header)
    AppCompatTextView tvSectionHeader;

    @BindView(R.id.tv_section_name)
    AppCompatTextView tvSectionName;

    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;

    @BindView(R.id.tv_item_header)
    AppCompatTextView tvItemHeader;

    @BindView(R.id.tv_section_item)
    AppCompatTextView tvSectionItem;

    @BindView(R.id.tv_comment_header)
    AppCompatTextView tvCommentHeader;

    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;

    @BindView(R.id.et_caption)
    CustomEditText etCaption;

    @BindView(R.id.et_location)
    CustomEditText etLocation;

    @BindView(R.id.iv_location_list)
    AppCompatImageView ivLocationList;

    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;

    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;

    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;

    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;

    /**
     * Index of the media on screen. Saving, the editor and the IME logic all read it, and
     * onActivityResult overwrites it from the result extras.
     */
    private int position = 0;

    /**
     * Starts empty and is replaced by the event's list. While it is empty,
     * updateMediaLocationAndLabel does nothing.
     */
    private List<ItemFormControlsMediaViewModel> mediaList;

    private EditItemFormControlMediaAdapter mAdapter;

    private DataTypeUtil dataTypeUtil;

    /**
     * Becomes true once any change to a media record is saved. onBackPressed checks it to choose
     * between setIntentForResult and a plain back.
     */
    private boolean isRefresh;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editable_media_preview);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs after ButterKnife.bind, so the bound views used below already exist.
     */
    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        // Set before registering, so the list is non-null even if no event is waiting.
        mediaList = new ArrayList<>();
        // With a MAIN-thread sticky subscriber and registration on the main thread, an already
        // posted event is delivered inside register. mediaList and the pager can therefore be
        // filled before the lines below run.
        EventBus.getDefault().register(this);
        tvSectionHeader.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        tvItemHeader.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item));
        tvCommentHeader.setText(getString(R.string.text_question));
        etLocation.setHint(getString(R.string.text_add_location, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
        setupUI();
        initKeyboard();
    }

    /**
     * This method is use to receive the media list and selected position on event
     *
     * @param event Is the Events
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ItemFormControlViewMediaEvent event) {
        // The list and index are taken as delivered. The index is used directly to read from the
        // list.
        mediaList = event.getList();
        position = event.getPosition();
        if (mediaList != null && !mediaList.isEmpty()) {
            manageImageEditingOption(mediaList.get(position));
        }
        // setAdapter refreshes the data and moves the pager. The explicit onPageSelected call then
        // sets the IME action, edit-button alpha and previous buttons, even if the pager's current
        // item did not change.
        setAdapter();
        onPageSelected(position);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Losing focus on either field calls setKeyboard(false), which saves the edited text.
     */
    private void initKeyboard() {
        etLocation.setOnFocusChangeListener((view, hasFocus) -> setKeyboard(hasFocus));

        etLocation.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etLocation.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty()) {
                    etCaption.setSelection(etCaption.getText().length());
                }
                etCaption.requestFocus();
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etLocation.clearFocus();
            }
            return false;
        });

        etCaption.setOnFocusChangeListener((view, hasFocus) -> setKeyboard(hasFocus));

        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // NEXT on the caption advances the pager by one page only when a later page
                // exists. The pager's onPageSelected saves the current page before the new one is
                // loaded. On the last page the keyboard is just hidden.
                if (mediaList != null && !mediaList.isEmpty() && position < mediaList.size() - 1) {
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }
                    etLocation.requestFocus();
                } else {
                    dataTypeUtil.hideKeyboard(this);
                }
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Only the hide case acts: it persists the fields of the current page.
     */
    public void setKeyboard(boolean isShowing) {
        if (!isShowing) {
            updateMediaLocationAndLabel();
        }
    }

    private void setupUI() {
        // A true "reportStatus" preference makes the screen read-only. Both fields are dimmed and
        // disabled, and the caption-list and edit buttons are hidden, while the location-list
        // button stays visible.
        if (SharedPreference.getInstance().getBooleanInPref("reportStatus")) {
            dataTypeUtil.manageViewAlpha(etLocation, false);
            dataTypeUtil.manageViewAlpha(etCaption, false);
            etLocation.setEnabled(false);
            etCaption.setEnabled(false);
            ivCaptionList.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        } else {
            dataTypeUtil.manageViewAlpha(etLocation, true);
            dataTypeUtil.manageViewAlpha(etCaption, true);
            etLocation.setEnabled(true);
            etCaption.setEnabled(true);
            ivCaptionList.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is use manage image editing option according to media.
     *
     * @param mediaViewModel is the MediaView Model
     */
    private void manageImageEditingOption(ItemFormControlsMediaViewModel mediaViewModel) {
        // Passes true only when the media type matches the image type id, so the edit button's
        // look follows the media kind.
        dataTypeUtil.manageViewAlpha(ivEdit, mediaViewModel.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image.getId());
    }


    /**
     * The adapter is created and attached to the pager once. Later calls after an edit only
     * refresh its data, then refill the header fields and move the pager to position.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new EditItemFormControlMediaAdapter(EditItemFormControlMediaActivity.this);
        }
        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(mediaList);
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
    }

    /**
     * Setup UI
     *
     * @param position For media preview
     */
    private void setupUI(int position) {
        // A missing section shows an empty title, while a missing item or control shows "-".
        String sectionTitle = (mediaList.get(position).getTemplateSection() != null) ? mediaList.get(position).getTemplateSection().getTitle() : "";
        String sectionItemTitle = (mediaList.get(position).getTemplateSectionItem() != null) ? mediaList.get(position).getTemplateSectionItem().getTitle() : "-";
        String controlTitle = (mediaList.get(position).getItemFormControls() != null) ? mediaList.get(position).getItemFormControls().getTitle() : "-";
        tvSectionName.setText(sectionTitle);
        tvSectionItem.setText(sectionItemTitle);
        tvCommentTitle.setText(controlTitle);
        // Overwrites both fields with the stored values for this page, replacing whatever was
        // typed before.
        etLocation.setText(mediaList.get(position).getItemFormControlsMedia().getLocation());
        etCaption.setText(mediaList.get(position).getItemFormControlsMedia().getLabel());
        // The counter is 1-based: position 2 in a list of 5 shows "3/5".
        tvMediaCount.setText((position + 1) + "/" + mediaList.size());
    }

    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {
        // Must run before this.position is updated. It writes the text fields into
        // mediaList.get(this.position), the page being left, before setupUI replaces the text with
        // the new page's values. In the other order, the old page's text would be saved into the
        // new page's record.
        updateMediaLocationAndLabel();
        ItemFormControlsMediaViewModel model = mediaList.get(position);
        this.position = position;
        manageImeOptions();
        dataTypeUtil.manageViewAlpha(ivEdit, model.getItemFormControlsMedia().getMedia_type() == EnumConstant.MediaTypeEnum.image.getId());
        zoomOut(position);
        etLocation.setSelection(etLocation.getText().length());
        etCaption.setSelection(etCaption.getText().length());
        setupUI(position);
        managePreviousLocationButton();
        managePreviousCaptionButton();
    }

    private void manageImeOptions() {
        // The last page gets DONE and every other page gets NEXT, so the caption's NEXT handler
        // can advance. For example, with 4 items, position 3 gets DONE.
        if (mediaList != null && !mediaList.isEmpty() && position == mediaList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

    }

    /**
     * This method used to zoom out multi touch image view to its initial size
     *
     * @param position represent current position of ViewPager.
     */
    private void zoomOut(int position) {
        // Looks up the page view by a tag equal to its position. If no such view exists, nothing
        // changes; otherwise any zoom above 1x is reset.
        View view = vpMediaPreview.findViewWithTag(position);
        if (view != null) {
            PhotoView imageView = view.findViewById(R.id.iv_view);
            if (imageView != null && imageView.getScale() > 1f) {
                imageView.setScale(1.0f);
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_done, R.id.iv_previous_caption, R.id.iv_previous_location, R.id.iv_caption_list, R.id.iv_edit, R.id.iv_location_list})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_done:
                onBackPressed();
                break;

            case R.id.iv_previous_location:
                // Only fills the field. The value is saved later, on focus loss, page change or
                // close.
                etLocation.setText(getPreviousMediaLocationFromPreference());
                break;

            case R.id.iv_previous_caption:
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;

            case R.id.iv_location_list: {
                // Reads the template from the pager's current item rather than from the position
                // field.
                Inspection_Templates inspectionTemplates = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplates();
                // Shows a "no data" toast when there is no template or all three helper text
                // collections are null or empty. In that case no picker opens.
                if (inspectionTemplates == null || (((inspectionTemplates.getHelper_text_collection1() == null || inspectionTemplates.getHelper_text_collection1().isEmpty()) &&
                        (inspectionTemplates.getHelper_text_collection2() == null || inspectionTemplates.getHelper_text_collection2().isEmpty())) &&
                        (inspectionTemplates.getHelper_text_collection3() == null || inspectionTemplates.getHelper_text_collection3().isEmpty()))) {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
                    return;
                }
                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplates);
                intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                intent.putExtra("IsDisplayLocation", true);
                // The picked value returns under HI_REQUEST_CODE_MEDIA_LOCATION and is handled in
                // onActivityResult. Clearing focus afterwards saves the text that was current.
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                etLocation.clearFocus();
                break;
            }

            case R.id.iv_caption_list:
                // This button only ever shows a toast.
                dataTypeUtil.showToast(this, getString(R.string.text_no_media_label_available));
                break;

            case R.id.iv_edit:
                // Editing is offered only after the media is downloaded. The model sent to the
                // editor carries the field text, not the stored label and location.
                if (mediaList.get(position).isDownloaded()) {
                    getImageFromGlideCachePath(prepareMediaModel(mediaList.get(position).getItemFormControlsMedia()));
                } else {
                    dataTypeUtil.showToast(this, getString(R.string.text_please_wait_we_are_downloading_this_media));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the current page first, so typed text is kept whichever exit path follows.
        updateMediaLocationAndLabel();
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA && resultCode == RESULT_OK) {
            // The position comes from the result extras and defaults to -1 when missing. The
            // bounds check below rejects both -1 and an out-of-range value.
            position = data.getIntExtra("position", -1);
            if (position != -1 && mediaList.size() > position) {
                String imagePath = data.getStringExtra("image_path");
                if (imagePath != null && !imagePath.isEmpty()) {
                    mediaList.get(position).getItemFormControlsMedia().setMedia_url(imagePath);
                    mediaList.get(position).getItemFormControlsMedia().setMedia_thumbnail_url(imagePath);
                    // Stores the returned path as both media and thumbnail URL, marks the record
                    // with upload_required 1, and copies the current field text before persisting
                    // and refreshing the pager.
                    mediaList.get(position).getItemFormControlsMedia().setUpload_required(1);
                    mediaList.get(position).getItemFormControlsMedia().setLabel(etCaption.getText().toString().trim());
                    mediaList.get(position).getItemFormControlsMedia().setLocation(etLocation.getText().toString().trim());
                    databaseManager.updateItemFormControlsMedia(mediaList.get(position).getItemFormControlsMedia(), true);
                    isRefresh = true;
                    setAdapter();
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA && resultCode == RESULT_OK) {

            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                // Editor result: only the first model of the returned list is applied. The
                // position comes back from the extra set when the editor was opened.
                List<MediaModel> list = (List<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (list != null && !list.isEmpty()) {
                    position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        setUpMediaDetails(list.get(0));
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // The picked location is trimmed and saved immediately, instead of waiting for a
                // focus change.
                etLocation.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLocationAndLabel();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                etCaption.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLocationAndLabel();
            }
        }
    }

    private void setUpMediaDetails(MediaModel model) {
        // The media URL is replaced only when the model has a non-empty URL, is not uploaded and
        // is marked edited. Label and location are always copied, with null becoming empty, and
        // pass through the text fields, so the stored values are trimmed.
        if (model.getMedia_url() != null && !model.getMedia_url().isEmpty() && !model.isUploaded() && model.isEdited()) {

            String mediaUrl = model.getMedia_url();

            mediaList.get(position).getItemFormControlsMedia().setMedia_url(mediaUrl);
            mediaList.get(position).getItemFormControlsMedia().setMedia_thumbnail_url(mediaUrl);
            mediaList.get(position).getItemFormControlsMedia().setUpload_required(1);
        }
        etCaption.setText(model.getLabel() != null ? model.getLabel() : "");
        etLocation.setText(model.getLocation() != null ? model.getLocation() : "");
        mediaList.get(position).getItemFormControlsMedia().setLabel(etCaption.getText().toString().trim());
        mediaList.get(position).getItemFormControlsMedia().setLocation(etLocation.getText().toString().trim());
        databaseManager.updateItemFormControlsMedia(mediaList.get(position).getItemFormControlsMedia(), true);
        isRefresh = true;
        setAdapter();
    }

    /**
     * Each trimmed field is compared with the stored value and written only when it differs, so
     * changing both fields causes two database updates. A stored null always counts as a change:
     * null compared with "" writes "".
     */
    private void updateMediaLocationAndLabel() {
        if (mediaList != null && !mediaList.isEmpty()) {
            String location = etLocation.getText().toString().trim();
            String preLocation = mediaList.get(position).getItemFormControlsMedia().getLocation();
            if (preLocation == null || !preLocation.equals(location)) {
                // The previous-value setters ignore empty text, so clearing a field keeps the last
                // suggestion in preferences.
                setPreviousMediaLocationToPreference(location);
                mediaList.get(position).getItemFormControlsMedia().setLocation(location);
                databaseManager.updateItemFormControlsMedia(mediaList.get(position).getItemFormControlsMedia(), false);
                isRefresh = true;
            }

            String caption = etCaption.getText().toString().trim();
            String preCaption = mediaList.get(position).getItemFormControlsMedia().getLabel();
            if (preCaption == null || !preCaption.equals(caption)) {
                setPreviousMediaCaptionToPreference(caption);
                mediaList.get(position).getItemFormControlsMedia().setLabel(caption);
                databaseManager.updateItemFormControlsMedia(mediaList.get(position).getItemFormControlsMedia(), false);
                isRefresh = true;
            }
        }
    }

    /**
     * This method is use to store previous media location in preference.
     *
     * @param previousMediaLocation is the location text of media
     */
    private void setPreviousMediaLocationToPreference(String previousMediaLocation) {
        // Only non-empty text is stored, so the saved suggestion is never blanked.
        if (preference != null && previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            preference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
        }
    }

    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        if (preference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
        }
    }

    /**
     * This method is use to manage previous button of location according to location
     */
    private void managePreviousLocationButton() {
        // The button appears only when a non-empty location is stored. It is refreshed on each
        // page selection.
        String previousMediaLocation = getPreviousMediaLocationFromPreference();
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    private void managePreviousCaptionButton() {
        String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    /**
     * This method is to get previous media location from preference by key_name
     *
     * @return preference value is return type of String
     */
    private String getPreviousMediaLocationFromPreference() {
        // Falls back to an empty string when there is no preference instance or no stored value.
        return preference != null ? preference.getStringFromPref("PreviousMediaLocation", "") : "";
    }

    private String getPreviousMediaCaptionFromPreference() {
        return preference != null ? preference.getStringFromPref("PreviousMediaCaption", "") : "";
    }

    /**
     * A null record gives an empty model. Otherwise isUploaded is the inverse of upload_required,
     * read through intToBoolean.
     */
    private MediaModel prepareMediaModel(Item_Form_Controls_Media itemCommentMedia) {
        MediaModel model = new MediaModel();
        if (itemCommentMedia != null) {
            model.setMedia_id(itemCommentMedia.getItem_form_control_media_id());
            model.setMedia_app_id(itemCommentMedia.getId());
            model.setMedia_thumbnail_url(itemCommentMedia.getMedia_thumbnail_url());
            model.setMedia_url(itemCommentMedia.getMedia_url());
            model.setLabel(etCaption.getText().toString().trim());
            model.setLocation(etLocation.getText().toString().trim());
            model.setMediaType(itemCommentMedia.getMedia_type());
            model.setIsUploaded(!dataTypeUtil.intToBoolean(itemCommentMedia.getUpload_required()));
        }
        return model;
    }

    /**
     * This method use to get a local image path for the media and open the image editor
     *
     * @param mediaModel Is the model of media
     */
    private void getImageFromGlideCachePath(MediaModel mediaModel) {
        // The template is read from the pager's current item before the download starts and is
        // passed to the editor with the model.
        Inspection_Templates inspectionTemplate = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplates();
        new MediaDownloadTask(this, mediaModel.getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String path) {
                // On success, the URL is replaced by the local path and the model is sent to
                // EditorActivity as a one-item list. The result is handled by the
                // HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA branch of onActivityResult.
                mediaModel.setMedia_url(path);
                Intent intent = new Intent(EditItemFormControlMediaActivity.this, EditorActivity.class);
                intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                intent.putExtra("isCompressImageAllowed", false);
                intent.putExtra("inspection_template", inspectionTemplate);
                // Reads position when the download finishes, not when it started.
                intent.putExtra("position", position);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA);
            }

            @Override
            public void onFailed() {
                // On failure the user sees a corrupted-media toast and the editor does not open.
                dataTypeUtil.showToast(EditItemFormControlMediaActivity.this, getString(R.string.text_corrupted_media_msg));
                Logger.e("Not able to get path from glide");
            }

        }).execute();
    }
}
