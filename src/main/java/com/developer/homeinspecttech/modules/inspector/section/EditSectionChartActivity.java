/*
 * Shows one section's chart media as swipeable pages and lets the user caption each item or send
 * an image to an editor. A sticky SectionChartEvent supplies the list and start index, and the
 * same list goes to EditSectionChartAdapter. The adapter's image loads mark each record as
 * downloaded, and editMedia reads that flag. Captions are written to the record and database when
 * the caption box loses focus, the page changes, the screen is left or a caption result returns.
 * The last nonempty caption is kept in shared preferences for reuse, and any database write sets
 * isRefresh, which changes how back is handled.
 */
package com.developer.homeinspecttech.modules.inspector.section;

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
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.eventbus.SectionChartEvent;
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

public class EditSectionChartActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_caption)
    CustomEditText etCaption;
    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.tv_section_name)
    AppCompatTextView tvSectionName;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;

    private EditSectionChartAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Records shown by the pager; the adapter holds this same list reference, so label and URL
     * changes made here and download flags set there are seen by both.
     */
    private List<Template_Section_Chart> sectionChartList;
    private IDatabaseManager databaseManager;
    /**
     * Set after any record is written to the database; onBackPressed then calls
     * dataTypeUtil.setIntentForResult instead of the default back handling.
     */
    private boolean isRefresh;
    /**
     * Index of the page on screen; caption saves and edits read the record at this index, so it
     * must change only after the old page's caption is saved.
     */
    private int position = 0;
    private SharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_section_chart);
        ButterKnife.bind(this);
        // Views are bound before init because registering for the sticky event can deliver it at
        // once, and onEvent uses the views.
        init();
    }

    private void init() {

        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        sectionChartList = new ArrayList<>();
        // A sticky SectionChartEvent already posted is delivered during this call, on the main
        // thread, so the list must exist before registering.
        EventBus.getDefault().register(this);
        initKeyboard();
    }

    //set section chart list
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SectionChartEvent event) {
        // Replaces the list and index, fills the pager, then runs the page-selection logic for the
        // start index directly, so caption, counter, keyboard action and edit icon match that page
        // before any swipe.
        sectionChartList = event.getSectionChartList();
        position = event.getPosition();
        if (sectionChartList != null && !sectionChartList.isEmpty()) {
            setPickerOption(sectionChartList.get(position));
        }
        setAdapter();
        onPageSelected(position);
        managePreviousCaptionButton();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Initialize keyboard operation for edittext
     */
    private void initKeyboard() {

        // Leaving the caption box, in either direction, saves its text to the current record.
        etCaption.setOnFocusChangeListener((v, hasFocus) -> updateMediaLabel());

        etCaption.setOnEditorActionListener((v, actionId, event) -> {

            // Done is offered only on the last page; dropping focus also saves the caption through
            // the focus listener.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // On any page but the last, setCurrentItem fires onPageSelected through the
                // binding listener, which saves this caption and loads the next page's label; the
                // cursor then goes to its end and focus stays in the box.
                if (sectionChartList != null && !sectionChartList.isEmpty() && position < sectionChartList.size() - 1) {
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etCaption.getText() != null && !etCaption.getText().toString().isEmpty()) {
                        etCaption.setSelection(etCaption.getText().length());
                    }
                    etCaption.requestFocus();
                    return true;
                } else {
                    // Next on the last page only hides the keyboard and falls through to the
                    // checks below.
                    dataTypeUtil.hideKeyboard(this);
                }
            }

            // A null event means the action did not come from a key press; in that case, or on
            // back, focus is dropped (saving the caption) and false lets default handling
            // continue.
            if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });

    }


    /**
     * Hide-Show picker option based on media type
     *
     * @param mData  section_chart data
     */
    private void setPickerOption(Template_Section_Chart mData) {
        // Image records enable the edit icon and video records disable it; other types keep their
        // current state, which onPageSelected then sets again.
        if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.image.getId()) {
            dataTypeUtil.manageViewAlpha(ivEdit, true);
        } else if (mData.getMedia_type() == EnumConstant.MediaTypeEnum.video.getId()) {
            dataTypeUtil.manageViewAlpha(ivEdit, false);
        }
    }

    /**
     * Sets the adapter.*/
    public void setAdapter() {
        // The adapter and its link to the pager are made once; later calls only push the list,
        // which rebuilds every page because the adapter returns POSITION_NONE.
        if (mAdapter == null) {
            mAdapter = new EditSectionChartAdapter(this);
        }

        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(mAdapter);
        }

        mAdapter.doRefresh(sectionChartList);
        // setupUI runs first so the box already holds the label of the record at position; a page
        // change fired by setCurrentItem then saves that record against its own label.
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
    }


    /**
     * Manages the UI according to media_label and media_position.*/
    private void setupUI(int position) {
        // Example: position 1 in a list of 5 shows the counter 2/5 and that record's label.
        etCaption.setText(sectionChartList.get(position).getLabel());
        tvMediaCount.setText((position + 1) + "/" + sectionChartList.size());
    }

    //this function is called when a new view is shown in ViewPager
    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {

        // Runs before this.position is reassigned, so the text in the box is saved to the page
        // being left; swapping these steps would write it onto the new page.
        updateMediaLabel();
        Template_Section_Chart mData = sectionChartList.get(position);

        this.position = position;
        manageImeOptions();
        // The edit icon is enabled for every type except video and 360 image.
        dataTypeUtil.manageViewAlpha(ivEdit, mData.getMedia_type() != EnumConstant.MediaTypeEnum.video.getId() && mData.getMedia_type() != EnumConstant.MediaTypeEnum.image360.getId());
        zoomOut(position);
        etCaption.setSelection(etCaption.getText().length());
        setupUI(position);
        // Refreshed here because the save above may have just stored a caption in preferences.
        managePreviousCaptionButton();
    }

    private void manageImeOptions() {
        // With 3 items, index 2 gets Done and 0 and 1 get Next; a null or empty list gets Next.
        if (sectionChartList != null && !sectionChartList.isEmpty() && position == sectionChartList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Reset view zoom factor to 1.*/
    private void zoomOut(int position) {
        // Finds the page by the position tag set in the adapter's instantiateItem; a page not yet
        // created returns null and is skipped.
        View view = vpMediaPreview.findViewWithTag(position);
        if (view != null) {
            final PhotoView ivImage = view.findViewById(R.id.iv_view);
            if (ivImage != null) {
                float scale = ivImage.getScale();
                // Only an enlarged image is reset; a scale of 1 or less is left alone.
                if (scale > 1.0f) {
                    //Reset zoom
                    ivImage.setScale(1.0f);
                }
            }
        }
    }

    @OnClick(R.id.iv_edit)
    public void editMedia() {

        // The downloaded flag is set by the adapter's image-load listener, so a page whose picture
        // has not loaded yet only shows a toast.
        Template_Section_Chart mData = sectionChartList.get(position);
        if (sectionChartList.get(position).isDownloaded()) {
            MediaModel mediaModel = prepareMediaModel(mData);
            getImageFromGlideCachePath(mediaModel);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_please_wait_we_are_downloading_this_media));

        }

    }

    @OnClick(R.id.iv_close)
    public void close() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Saves the caption first so a change made just before leaving counts toward isRefresh.
        updateMediaLabel();
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Editor result: the first returned MediaModel is applied to the index the editor sends
        // back, which is the index captured when the download began.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA
                && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                    if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                        // This also moves the current index to the edited record.
                        position = data.getIntExtra("position", -1);
                        if (position != -1) {
                            setUpMediaDetails(selectedMediaList.get(0), position);
                        }
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION
                && resultCode == RESULT_OK) {
            // Caption result: the trimmed text goes into the box and is saved at once rather than
            // on the next focus loss.
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("MediaCaptionOrLocation")) {
                    etCaption.setText(extras.getString("MediaCaptionOrLocation").trim());
                    updateMediaLabel();
                }
            }
        }
    }

    /**
     * This method updates the media url with updated local url after getting the response from editor activity.
     *
     * @param mediaModel selected media
     * @param position position of media
     */
    private void setUpMediaDetails(MediaModel mediaModel, int position) {

        // A null model writes nothing.
        if (mediaModel != null) {

            // URL and thumbnail are replaced only when the editor reports an edit, the item is not
            // uploaded and a URL is present; the thumbnail takes the full media URL.
            if (mediaModel.getMedia_url() != null && !mediaModel.getMedia_url().isEmpty() &&
                    !mediaModel.isUploaded() && mediaModel.isEdited()) {
                sectionChartList.get(position).setMedia_url(mediaModel.getMedia_url());
                sectionChartList.get(position).setMedia_thumbnail_url(mediaModel.getMedia_url());
            }

            // The upload flag, label and database row are updated even when the URL is kept.
            sectionChartList.get(position).setUpload_required(DataTypeUtil.getInstance().convertIsUploadedToUploadRequired(mediaModel.isUploaded()));
            sectionChartList.get(position).setLabel(mediaModel.getLabel());
            databaseManager.updateTemplateSectionChart(sectionChartList.get(position), true);
            isRefresh = true;
        // Rebuilding the pages reloads the edited image, and setupUI inside setAdapter puts the
        // editor's label into the box.
        setAdapter();
        }
    }

    private void updateMediaLabel() {
        // With no list yet, for example a focus change before the event arrives, nothing is saved.
        if (sectionChartList != null && !sectionChartList.isEmpty()) {

            String mediaLabel = etCaption.getText().toString().trim();
            String mData = sectionChartList.get(position).getLabel();

            // Writes only when the trimmed text differs from the stored label or none is stored:
            // with Roof stored, typing " Roof " writes nothing, while "Roof leak" writes.
            if (mData == null || !mData.equals(mediaLabel)) {
                // Remembered for the previous-caption button before the record is updated.
                setPreviousMediaCaptionToPreference(mediaLabel);
                sectionChartList.get(position).setLabel(mediaLabel);
                databaseManager.updateTemplateSectionChart(sectionChartList.get(position), false);
                isRefresh = true;
            }
        }
    }

    private void getImageFromGlideCachePath(final MediaModel mediaModel) {
        final int editPosition = position;
        // Fetches the media with MediaDownloadTask; on success the model's URL is replaced by the
        // returned local path before the editor starts.
        new MediaDownloadTask(this, mediaModel.getMedia_url(),
                new MediaDownloadTask.AsyncResponseInterface() {

                    @Override
                    public void onSuccess(String path) {
                        mediaModel.setMedia_url(path);
                        Intent intent = new Intent(EditSectionChartActivity.this, EditorActivity.class);
                        // The editor gets a one-element list under selectedMediaList, the same key
                        // onActivityResult reads back.
                        intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                        intent.putExtra("isCompressImageAllowed", false);
                        // The index is taken when the download starts; onActivityResult applies
                        // the editor's result to this index.
                        intent.putExtra("position", editPosition);
                        intent.putExtra("isHideLocationIcon", true);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA);
                    }

                    @Override
                    public void onFailed() {
                        dataTypeUtil.showToast(EditSectionChartActivity.this, getString(R.string.text_corrupted_media_msg));
                        Logger.e("Not able to get path from glide");
                    }

                }).execute();
    }

    /**
     * Copies the record into a MediaModel for the editor; the label comes from the caption box, so
     * unsaved typing goes along, and uploaded is the inverse of upload_required. A null record
     * gives an empty model.
     */
    private MediaModel prepareMediaModel(Template_Section_Chart sectionChart) {
        MediaModel mediaModel = new MediaModel();
        if (sectionChart != null) {
            mediaModel.setMedia_id(sectionChart.getTemplate_section_chart_id());
            mediaModel.setMedia_app_id(sectionChart.getId());
            mediaModel.setMedia_thumbnail_url(sectionChart.getMedia_thumbnail_url());
            mediaModel.setMedia_url(sectionChart.getMedia_url());
            mediaModel.setLabel(etCaption.getText().toString().trim());
            mediaModel.setMediaType(sectionChart.getMedia_type());
            mediaModel.setIsUploaded(!dataTypeUtil.intToBoolean(sectionChart.getUpload_required()));
        }
        return mediaModel;
    }
  /**
     * Manage previous caption button.
     */
    private void managePreviousCaptionButton() {
        // The button shows only when a nonempty caption is stored.
        String previousMediaCaptionFromPreference = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaptionFromPreference == null ||
                previousMediaCaptionFromPreference.isEmpty()) {
            ivPreviousCaption.setVisibility(View.GONE);
        } else {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        }
    }

 /**
     * paste previous media caption to edittext.
     */
    @OnClick(R.id.iv_previous_caption)
    public void pastePreviousMediaCaption() {

        //get previous caption from shared preference and set to the edittext
        etCaption.setText(getPreviousMediaCaptionFromPreference());

    }

    /**
     * Gets the previous media caption from preference.
     *
     * @return the previous media caption from preference
     */
    private String getPreviousMediaCaptionFromPreference() {
        // An empty string stands for both missing preferences and no stored caption, and the
        // button check treats both as none.
        String previousCaption = "";
        if (preference != null) {
            previousCaption = preference.getStringFromPref("PreviousMediaCaption", "");
        }
        return previousCaption;
    }

    /**
     * Sets the previous media caption to preference.
     *
     * @param previousMediaCaption the new previous media caption to preference
     */
    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        // Null or empty captions are ignored, so clearing the box keeps the stored caption for
        // reuse.
        if (preference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
        }
    }

}
