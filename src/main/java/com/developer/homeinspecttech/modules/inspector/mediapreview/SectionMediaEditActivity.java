/*
 * Lets the user edit the location and caption of a list of section media, shown one per page in a
 * swipeable preview, and sends downloaded media to an image editor. The list, the start index and
 * the two templates arrive through a sticky EventBus event, and onEvent fills the pager and runs
 * page setup. Field text is written back into the shared list and the database when a field loses
 * focus, the page changes, a picker or the editor returns, or the user leaves. The latest
 * non-empty changed location and caption are kept in preferences so they can be reused with one
 * tap. On exit, if anything was saved, the changed list is returned as the activity result.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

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
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.eventbus.SectionMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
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

public class SectionMediaEditActivity extends BaseAppCompatActivity {

    /**
     * Index into sectionMediaList of the page whose text the two fields hold; saves always target
     * this index, so it must only move after the old page's text has been saved.
     */
    int position = 0;
    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.et_location)
    CustomEditText etLocation;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;
    @BindView(R.id.et_caption)
    CustomEditText etCaption;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    private SectionMediaEditAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private SharedPreference preference;
    /**
     * Starts empty and is replaced by the event's list; its items are changed in place and the
     * same list is returned on exit.
     */
    private List<Section_Media> sectionMediaList;
    /**
     * Set by every save path and never cleared; it decides whether onBackPressed returns the list
     * with RESULT_OK or takes the default back action.
     */
    private boolean isRefresh;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editable_media_preview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        llHeader.setVisibility(View.GONE);
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        // The preferences and database manager must exist before EventBus.register, because a
        // sticky event that is already posted is delivered during register and its handler reads
        // them.
        databaseManager = DatabaseManager.getInstance(this);
        sectionMediaList = new ArrayList<>();
        etLocation.setHint(getString(R.string.text_add_location,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
        // Registering with the event already posted runs onEvent right here, before initKeyboard
        // attaches the field listeners.
        EventBus.getDefault().register(this);
        initKeyboard();
    }

    /**
     * The event is sticky, so it is received even when it was posted before this activity started.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionMediaEvent sectionMediaEvent) {
        sectionMediaList = sectionMediaEvent.getSectionMediaList();
        position = sectionMediaEvent.getPosition();
        inspectionTemplate = sectionMediaEvent.getInspectionTemplate();
        templateSection = sectionMediaEvent.getTemplateSection();
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            // position is used without a range check, so the event must carry an index inside the
            // list; the edit button's alpha reflects whether that media is an image.
            manageMediaEditing(sectionMediaList.get(position));
        }
        setAdapter();
        // Runs page setup directly instead of relying on the pager callback; its save step then
        // compares fields that setupUI has just filled from the same media, so only a null
        // location or label is written, as an empty string.
        onPageSelected(position);
    }

    private void initKeyboard() {
        // Losing focus is the main save trigger: setKeyboard(false) writes both fields to the
        // current media.
        etLocation.setOnFocusChangeListener((view, hasFocus) -> {
            setKeyboard(hasFocus);
        });
        etLocation.setOnEditorActionListener((view, actionId, event) -> {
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
            }
            // Keyboard actions other than Done and Next usually have a null event; clearing focus
            // then triggers a save through the focus listener.
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etLocation.clearFocus();
            }
            return false;
        });
        etCaption.setOnFocusChangeListener((view, hasFocus) -> {
            setKeyboard(hasFocus);
        });
        etCaption.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Move on to the next media's location, or close the keyboard on the last one
                if (sectionMediaList != null && !sectionMediaList.isEmpty() && position < (sectionMediaList.size() - 1)) {
                    // Changing the page fires onPageSelected, which saves this page's text under
                    // the old position before the fields are refilled for the next one.
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }
                    etLocation.requestFocus();
                    return true;
                } else {
                    // On the last page the keyboard is hidden and control falls through, so a null
                    // event also clears focus and saves.
                    DataTypeUtil.getInstance().hideKeyboard(this);
                }
            }
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Only the hide case matters: gaining focus does nothing, losing it saves both fields.
     */
    public void setKeyboard(boolean isShowing) {
        if (!isShowing) {
            updateMediaLabelOrLocation();
        }
    }

    /**
     * Creates and attaches the adapter only once, then refreshes its data, refills the fields and
     * the counter, and moves the pager to position; used for the first load and after editor
     * results.
     */
    private void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new SectionMediaEditAdapter(this);
        }
        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(this.sectionMediaList);
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
    }

    /**
     * Compares each trimmed field with the stored value and, if they differ, stores it, sets
     * is_modified and updates the database; with both fields changed this makes two updates.
     * Example: stored location "Kitchen", field " Attic " gives "Attic", saved and remembered as
     * the previous location.
     */
    private void updateMediaLabelOrLocation() {
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            String value = etLocation.getText().toString().trim();
            String location = sectionMediaList.get(position).getLocation();
            if (location == null || !location.equals(value)) {
                // Only non-empty values are remembered, so clearing a field leaves the earlier
                // previous value in place.
                setPreviousMediaLocationToPreference(value);
                sectionMediaList.get(position).setLocation(value);
                sectionMediaList.get(position).setIs_modified(1);
                databaseManager.updateSectionMedia(sectionMediaList.get(position), false);
                isRefresh = true;
            }
            value = etCaption.getText().toString().trim();
            String label = sectionMediaList.get(position).getLabel();
            if (label == null || !label.equals(value)) {
                setPreviousMediaCaptionToPreference(value);
                sectionMediaList.get(position).setLabel(value);
                sectionMediaList.get(position).setIs_modified(1);
                databaseManager.updateSectionMedia(sectionMediaList.get(position), false);
                isRefresh = true;
            }
        }
    }

    /**
     * Writes under a fixed key that getPreviousMediaLocationFromPreference reads back; empty or
     * null values are ignored.
     */
    private void setPreviousMediaLocationToPreference(String previousMediaLocation) {
        if (preference != null && previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            preference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
        }
    }

    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        if (preference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
        }
    }

    private void manageMediaEditing(Section_Media sectionMedia) {
        dataTypeUtil.manageViewAlpha(ivEdit, sectionMedia.getMedia_type() == EnumConstant.MediaTypeEnum.image.getId());
    }

    /**
     * Shows the reuse button only when a remembered location exists; it is refreshed on each page
     * change, not right after a save.
     */
    private void managePreviousLocationButton() {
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
     * Returns an empty string when nothing is stored or preferences are unavailable, which hides
     * the reuse button.
     */
    private String getPreviousMediaLocationFromPreference() {
        return preference != null ? preference.getStringFromPref("PreviousMediaLocation", "") : "";
    }

    private String getPreviousMediaCaptionFromPreference() {
        return preference != null ? preference.getStringFromPref("PreviousMediaCaption", "") : "";
    }

    /**
     * Example: with 4 media, position 3 gets Done and positions 0 to 2 get Next, which drives the
     * caption editor action handling.
     */
    private void manageImeOptions() {
        if (sectionMediaList != null && !sectionMediaList.isEmpty() && position == (sectionMediaList.size() - 1)) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Finds the page view tagged with this position and resets its photo to scale 1 if it is
     * zoomed in; an untagged or missing page is left alone.
     */
    private void zoomOut(int position) {
        View view = vpMediaPreview.findViewWithTag(position);
        if (view != null) {
            PhotoView photoView = view.findViewById(R.id.iv_view);
            if (photoView != null && photoView.getScale() > 1f) {
                photoView.setScale(1);
            }
        }
    }

    @OnPageChange(value = R.id.vp_media_preview,
            callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        // Must run before this.position changes: the fields still hold the previous page's text,
        // and the save writes it to the previous index.
        updateMediaLabelOrLocation();
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            Section_Media newMedia = sectionMediaList.get(position);
            this.position = position;
            manageImeOptions();
            dataTypeUtil.manageViewAlpha(ivEdit, newMedia.getMedia_type() == EnumConstant.MediaTypeEnum.image.getId());
            zoomOut(position);
            // Cursors are moved to the end of the old text here; setupUI then replaces that text
            // with the new media's values.
            etLocation.setSelection(etLocation.getText().length());
            etCaption.setSelection(etCaption.getText().length());
            setupUI(position);
            managePreviousLocationButton();
            managePreviousCaptionButton();
        }
    }

    private void setupUI(int position) {
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            etLocation.setText(sectionMediaList.get(position).getLocation());
            etCaption.setText(sectionMediaList.get(position).getLabel());
        }
        // The counter is one-based; example: position 2 in a list of 5 shows "3/5".
        tvMediaCount.setText((position + 1) + "/" + sectionMediaList.size());
    }

    @OnClick({R.id.iv_close,
            R.id.iv_done,
            R.id.iv_edit,
            R.id.iv_previous_location,
            R.id.iv_location_list,
            R.id.iv_previous_caption,
            R.id.iv_caption_list})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_done:
                onBackPressed();
                break;
            case R.id.iv_edit:
                // Editing needs the media to be downloaded; otherwise a wait message is shown and
                // nothing opens.
                if (sectionMediaList.get(position).isDownloaded()) {
                    getImageFromGlideCachePath(prepareMediaModel(sectionMediaList.get(position)));
                } else {
                    dataTypeUtil.showToast(this, getString(R.string.text_please_wait_we_are_downloading_this_media));
                }
                break;
            // Only fills the field; the value is saved when the field loses focus, the page
            // changes or the user leaves.
            case R.id.iv_previous_location:
                etLocation.setText(getPreviousMediaLocationFromPreference());
                break;
            case R.id.iv_location_list:
                // Helper texts from the template section win; the inspection template is used only
                // when the section has none in its three collections, and a message is shown when
                // neither has any.
                if (templateSection != null &&
                        ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                                (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                                (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                    Intent intent = new Intent(SectionMediaEditActivity.this, CaptionDialogActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                    // Clearing focus saves any typed text before the picker opens; the picker gets
                    // the current text and its choice comes back in onActivityResult.
                    etLocation.clearFocus();
                } else if (inspectionTemplate != null &&
                        ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                                (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                                (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                    Intent intent = new Intent(SectionMediaEditActivity.this, CaptionDialogActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                    etLocation.clearFocus();
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                            dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
                }
                break;
            case R.id.iv_previous_caption:
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;
            case R.id.iv_caption_list:
                // The caption list only reports that no labels are available; no picker is opened
                // for captions.
                dataTypeUtil.showToast(this, getString(R.string.text_no_media_label_available));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the current page first so text typed just before leaving is not lost and can set
        // isRefresh.
        updateMediaLabelOrLocation();
        if (isRefresh) {
            setResult();
        } else
            super.onBackPressed();
    }

    /**
     * Returns the whole list, including changes not tied to the current page; the cast needs the
     * list from the event to be a Serializable implementation.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("MediaDetails", (Serializable) sectionMediaList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void getImageFromGlideCachePath(MediaModel mediaModel) {
        // The task resolves the media URL to a local path. The editor gets that path, the current
        // field text (which may not be saved yet) and the position from when editing started, so
        // its 1101 result can be mapped back.
        final int editPosition = position;
        final String editLabel = etCaption.getText().toString().trim();
        final String editLocation = etLocation.getText().toString().trim();
        MediaDownloadTask mediaDownloadTask = new MediaDownloadTask(this, mediaModel.getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(final String path) {
                // The downloaded local path replaces the remote URL so the editor works on a file;
                // label and location come from the values captured before the download started.
                mediaModel.setMedia_url(path);
                mediaModel.setLabel(editLabel);
                mediaModel.setLocation(editLocation);
                // Put the details in bundle
                Intent intent = new Intent(SectionMediaEditActivity.this, EditorActivity.class);
                intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                intent.putExtra("isCompressImageAllowed", false);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("position", editPosition);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA);
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(SectionMediaEditActivity.this, getString(R.string.text_corrupted_media_msg));
                Logger.e("Not able to get path from glide");
            }
        });
        // Runs asynchronously, so the user may change pages before onSuccess; the captured values
        // keep the edit tied to the starting page.
        mediaDownloadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mediaModelArrayList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaModelArrayList != null && !mediaModelArrayList.isEmpty()) {
                    // The position sent to the editor comes back and replaces the current one, so
                    // the result is applied to the page where editing started; it is applied only
                    // when that extra is present.
                    position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        setUpMediaDetails(mediaModelArrayList.get(0));
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // A picked location is written to the field and saved right away rather than
                // waiting for focus loss.
                etLocation.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLocationAndLabel();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // A caption result is handled the same way as a location result, although this
                // activity does not start a caption picker itself.
                etCaption.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLocationAndLabel();
            }
        }
    }

    /**
     * Same comparison and save as updateMediaLabelOrLocation, but without setting is_modified on
     * the media.
     */
    private void updateMediaLocationAndLabel() {
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            String value = etLocation.getText().toString().trim();
            String location = sectionMediaList.get(position).getLocation();
            if (location == null || !location.equals(value)) {
                setPreviousMediaLocationToPreference(value);
                sectionMediaList.get(position).setLocation(value);
                databaseManager.updateSectionMedia(sectionMediaList.get(position), false);
                isRefresh = true;
            }
            value = etCaption.getText().toString().trim();
            String label = sectionMediaList.get(position).getLabel();
            if (label == null || !label.equals(value)) {
                setPreviousMediaCaptionToPreference(value);
                sectionMediaList.get(position).setLabel(value);
                databaseManager.updateSectionMedia(sectionMediaList.get(position), false);
                isRefresh = true;
            }
        }
    }

    private void setUpMediaDetails(MediaModel mediaModel) {
        // The media file is replaced only for an edited, not yet uploaded result with a non-empty
        // path; URL and thumbnail both point to the new local file, and the media is marked as
        // needing upload.
        if (mediaModel.getMedia_url() != null && !mediaModel.getMedia_url().isEmpty() && !mediaModel.isUploaded() && mediaModel.isEdited()) {
            String absoluteMediaPath = mediaModel.getMedia_url();
            sectionMediaList.get(position).setMedia_url(absoluteMediaPath);
            sectionMediaList.get(position).setMedia_thumbnail_url(absoluteMediaPath);
            sectionMediaList.get(position).setUpload_required(1);
        }

        // The editor may have changed the label and location, so its values replace the field
        // text; null becomes empty.
        etCaption.setText(mediaModel.getLabel() != null ? mediaModel.getLabel() : "");
        etLocation.setText(mediaModel.getLocation() != null ? mediaModel.getLocation() : "");

        sectionMediaList.get(position).setLabel(etCaption.getText().toString().trim());
        sectionMediaList.get(position).setLocation(etLocation.getText().toString().trim());

        // Unlike the field saves, this update passes true and always happens, even when nothing
        // differs; setAdapter then refreshes the pager to show the new file.
        databaseManager.updateSectionMedia(sectionMediaList.get(position), true);
        isRefresh = true;
        setAdapter();
    }

    /**
     * Label and location come from the current field text rather than from the stored media, so
     * unsaved edits reach the editor; uploaded is the opposite of upload_required, and a null
     * media gives an empty model.
     */
    private MediaModel prepareMediaModel(Section_Media sectionMedia) {
        MediaModel mediaModel = new MediaModel();
        if (sectionMedia != null) {
            mediaModel.setMedia_id(sectionMedia.getSection_media_id());
            mediaModel.setMedia_app_id(sectionMedia.getId());
            mediaModel.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
            mediaModel.setMedia_url(sectionMedia.getMedia_url());
            mediaModel.setLabel(etCaption.getText().toString().trim());
            mediaModel.setLocation(etLocation.getText().toString().trim());
            mediaModel.setMediaType(sectionMedia.getMedia_type());
            mediaModel.setIsUploaded(!dataTypeUtil.intToBoolean(sectionMedia.getUpload_required()));
        }
        return mediaModel;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops sticky event delivery to this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
