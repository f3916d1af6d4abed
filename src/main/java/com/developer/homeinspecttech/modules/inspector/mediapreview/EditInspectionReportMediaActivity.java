/*
 * Shows a swipeable pager of inspection media in which each page's location and caption can be
 * edited, saved to the database and, for some templates, merged into the parent comment's location
 * text. The list and start page arrive in a sticky ViewMediaEvent. onEvent fills the adapter and
 * then runs onPageSelected, which also runs on every page change, so that edits for the page being
 * left are saved before the shared position field moves. Field edits are also saved on focus loss,
 * on back, and after picker or editor results, and each real change sets isRefresh so that leaving
 * returns a result instead of doing a plain back. Location and caption lists come from
 * CaptionDialogActivity, and image edits come from EditorActivity after MediaDownloadTask fetches
 * the file. The last non-empty location and caption are kept in shared preferences for the paste
 * buttons.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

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
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.CustomEditText;
import com.developer.homeinspecttech.utility.CustomViewPager;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInspectionReportMediaActivity extends BaseAppCompatActivity {

    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;
    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.tv_comment_header)
    AppCompatTextView tvCommentHeader;
    @BindView(R.id.tv_comment_title)
    AppCompatTextView tvCommentTitle;
    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.iv_paste_summary_title)
    AppCompatImageView ivPasteSummaryTitle;
    @BindView(R.id.tv_section_header)
    AppCompatTextView tvSectionHeader;
    @BindView(R.id.tv_section_name)
    AppCompatTextView tvSectionName;
    @BindView(R.id.tv_item_header)
    AppCompatTextView tvItemHeader;
    @BindView(R.id.tv_section_item)
    AppCompatTextView tvSectionItem;
    @BindView(R.id.et_location)
    CustomEditText etLocation;
    @BindView(R.id.et_caption)
    CustomEditText etCaption;

    /**
     * setAdapter creates this once and reuses it; each refresh passes it the whole mediaList.
     */
    private EditInspectionReportMediaAdapter mAdapter;
    /**
     * Pages in pager order, so an index here equals the pager page index; each ViewMediaEvent
     * replaces the whole list.
     */
    private List<ItemCommentMediaViewModel> mediaList;
    private SharedPreference preference;
    /**
     * Index of the page whose fields are on screen. onPageSelected moves it only after saving the
     * edits of the page it still points to. onActivityResult overwrites it with the index returned
     * from the editor.
     */
    private int position = 0;
    /**
     * When true, setCommentLocationUsingMediaLocation rebuilds a comment's location from every
     * media of that comment in mediaList, instead of only removing the old value.
     */
    private boolean isFromAllMediaView;
    /**
     * Summary text for the current page's comment. managePasteSummaryTitleButton caches it here,
     * and the paste-summary icon copies it into the caption.
     */
    private String summaryTitle;
    private IDatabaseManager databaseManager;
    /**
     * Set once any location, caption or edited image is written to the database. onBackPressed
     * then goes through dataTypeUtil.setIntentForResult instead of the default back.
     */
    private boolean isRefresh;
    private DataTypeUtil dataTypeUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editable_media_preview);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
        databaseManager = DatabaseManager.getInstance(this);
        mediaList = new ArrayList<>();
        // When registration happens on the main thread, EventBus delivers an already posted sticky
        // event to onEvent during this call. The pager can therefore be filled before the header
        // texts, read-only state and keyboard listeners below are set up.
        EventBus.getDefault().register(this);
        tvSectionHeader.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        tvItemHeader.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item));
        tvCommentHeader.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment));
        // The hint puts the template's own word for location, lowercased, into the
        // text_add_location format string.
        etLocation.setHint(getString(R.string.text_add_location, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
        setupUI();
        initKeyboard();
    }

    /**
     * Sticky, so a list posted before this activity started is still received; it runs on the main
     * thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ViewMediaEvent viewMediaEvent) {
        mediaList = viewMediaEvent.getList();
        position = viewMediaEvent.getPosition();
        isFromAllMediaView = viewMediaEvent.isFromAllMediaView();
        // Sets the edit icon for the start page before the pager is filled.
        if (mediaList != null && !mediaList.isEmpty()) {
            manageImageEditingOption(mediaList.get(position));
        }
        setAdapter();
        // ViewPager reports a page change only when the item differs from the current one, so a
        // start page of 0 would otherwise never reach this setup. It also sets the caption's IME
        // action and the helper buttons for the start page.
        onPageSelected(position);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the superclass teardown stops further events from reaching this
        // activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initKeyboard() {
        // Losing focus is what saves the typed location, through setKeyboard.
        etLocation.setOnFocusChangeListener((view, isFocused) -> setKeyboard(isFocused));
        // Done hides the keyboard and clears focus, which in turn saves the field. Next moves to
        // the caption with the cursor at the end of its text.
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

        etCaption.setOnFocusChangeListener((view, isFocused) -> setKeyboard(isFocused));
        // The caption's action is Done on the last page and Next elsewhere, as manageImeOptions
        // sets it.
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }

            // Next on the caption advances the pager one page, and that page change saves this
            // page's edits through onPageSelected. The cursor is then placed at the end of the
            // next page's location, so every page can be captioned from the keyboard. On the last
            // page it only hides the keyboard.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (mediaList != null && !mediaList.isEmpty() && position < mediaList.size() - 1) {
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }
                    etLocation.requestFocus();
                } else
                    dataTypeUtil.hideKeyboard(this);
                return true;
            }
            return false;
        });
    }

    /**
     * Saves only on focus loss; gaining focus does nothing.
     */
    public void setKeyboard(boolean isFocused) {
        if (!isFocused) {
            updateMediaLocationAndLabel();
        }
    }

    private void setupUI() {
        // A true reportStatus preference makes both fields read-only and hides the caption-list
        // and edit icons; otherwise all of them are enabled and shown.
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
     * Passes manageViewAlpha whether the media type id equals the image type id, so the edit
     * icon's look depends on the media being an image.
     */
    private void manageImageEditingOption(ItemCommentMediaViewModel itemCommentMediaViewModel) {
        dataTypeUtil.manageViewAlpha(ivEdit, itemCommentMediaViewModel.getItemCommentMedia().getMedia_type().intValue() == EnumConstant.MediaTypeEnum.image.getId());
    }

    /**
     * Creates and attaches the adapter only on first use, then pushes the current list, fills the
     * labels and fields for position, and shows that page.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new EditInspectionReportMediaAdapter(EditInspectionReportMediaActivity.this);
        }
        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(mAdapter);
        }
        mAdapter.doRefresh(mediaList);
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
    }

    private void setupUI(int pos) {
        // Without a template section, the page is labelled report introduction when the comment's
        // option id equals the report option id, and back page otherwise.
        String sectionName = mediaList.get(pos).getInspectionTemplateViewModel().getTemplateSection() != null ? mediaList.get(pos).getInspectionTemplateViewModel().getTemplateSection().getTitle() : mediaList.get(pos).getInspectionTemplateViewModel().getItem_comment().getOption_id().equals(
                Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.report.getId())) ? getString(R.string.title_report_introduction) : getString(R.string.title_back_page);
        // A missing item or comment shows "-".
        String itemTitle = mediaList.get(pos).getInspectionTemplateViewModel().getTemplateSectionItem() != null ? mediaList.get(pos).getInspectionTemplateViewModel().getTemplateSectionItem().getTitle() : "-";
        String commentTitle = mediaList.get(pos).getInspectionTemplateViewModel().getItem_comment() != null ? mediaList.get(pos).getInspectionTemplateViewModel().getItem_comment().getTitle() : "-";
        tvSectionName.setText(sectionName);
        tvSectionItem.setText(itemTitle);
        tvCommentTitle.setText(commentTitle);

        final String location = mediaList.get(pos).getItemCommentMedia().getLocation();
        final String label = mediaList.get(pos).getItemCommentMedia().getLabel();
        // Filling the fields does not save them. updateMediaLocationAndLabel later compares the
        // field text with these stored values and writes only on a difference.
        etLocation.setText(location);
        etCaption.setText(label);
        // The counter is one-based; for example, index 2 of 5 pages shows 3/5.
        tvMediaCount.setText((pos + 1) + "/" + mediaList.size());
    }

    /**
     * The new position is stored only after updateMediaLocationAndLabel has written the fields to
     * the media at the old position. Reversing these two steps would save one page's text onto
     * another page.
     */
    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {
        updateMediaLocationAndLabel();
        ItemCommentMediaViewModel model = mediaList.get(position);
        this.position = position;
        manageImeOptions();
        dataTypeUtil.manageViewAlpha(ivEdit, model.getItemCommentMedia().getMedia_type().intValue() == EnumConstant.MediaTypeEnum.image.getId());
        // Resets the zoom of the page now shown.
        zoomOut(position);
        etLocation.setSelection(etLocation.getText().length());
        etCaption.setSelection(etCaption.getText().length());
        setupUI(position);
        // The paste buttons are refreshed last because the save above may have just stored a new
        // previous location or caption in preferences.
        managePreviousLocationButton();
        managePreviousCaptionButton();
        managePasteSummaryTitleButton();
    }

    /**
     * Finds the page whose view tag equals the position and resets a zoomed-in PhotoView to scale
     * 1; a page with no view yet is skipped.
     */
    private void zoomOut(int pagePosition) {
        View pageView = vpMediaPreview.findViewWithTag(pagePosition);
        if (pageView != null) {
            PhotoView toBeResetImage = pageView.findViewById(R.id.iv_view);
            if (toBeResetImage != null && toBeResetImage.getScale() > 1)
                toBeResetImage.setScale(1f);
        }
    }

    /**
     * One handler serves all the listed icons and branches on the clicked view id.
     */
    @OnClick({R.id.iv_caption_list, R.id.iv_location_list, R.id.iv_previous_location, R.id.iv_previous_caption, R.id.iv_paste_summary_title
            , R.id.iv_edit, R.id.iv_done, R.id.iv_close})
    public void pastePreviousMediaLocation(View view) {
        switch (view.getId()) {
            // The paste buttons change a field only when it is enabled, so a read-only report
            // stays unchanged. The pasted value is saved later, when the field loses focus or the
            // page changes.
            case R.id.iv_previous_location:
                final String previousMediaLocation = getPreviousMediaLocationFromPreference();
                if (etLocation.isEnabled())
                    etLocation.setText(previousMediaLocation);
                break;

            case R.id.iv_previous_caption:
                final String previousMediaCaption = getPreviousMediaCaptionFromPreference();
                if (etCaption.isEnabled())
                    etCaption.setText(previousMediaCaption);
                break;

            // Pastes the summary that managePasteSummaryTitleButton cached for this page.
            case R.id.iv_paste_summary_title:
                if (etCaption.isEnabled())
                    etCaption.setText(summaryTitle);
                break;

            case R.id.iv_edit:
                // Editing needs the file locally; until the media is marked downloaded, only a
                // wait message is shown.
                if (mediaList.get(position).isDownloaded()) {
                    // The model carries the typed caption and location, not the stored ones, so
                    // the editor starts from what is on screen.
                    final MediaModel mediaModel = prepareMediaModel(mediaList.get(position).getItemCommentMedia());
                    Inspection_Templates inspectionTemplates = null;
                    Template_Section templateSection = null;
                    Item_Comment itemComment = null;
                    if (mediaList.get(position).getInspectionTemplateViewModel() != null) {
                        inspectionTemplates = mediaList.get(position).getInspectionTemplateViewModel().getInspectionTemplates();
                        templateSection = mediaList.get(position).getInspectionTemplateViewModel().getTemplateSection();
                        itemComment = mediaList.get(position).getInspectionTemplateViewModel().getItem_comment();
                    }
                    getImageFromGlideCachePath(mediaModel, inspectionTemplates, templateSection, itemComment);
                } else
                    dataTypeUtil.showToast(this, getString(R.string.text_please_wait_we_are_downloading_this_media));

                break;

            case R.id.iv_location_list:
                final Inspection_Templates inspectionTemplates = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplateViewModel().getInspectionTemplates();
                final Template_Section templateSection = mediaList.get(position).getInspectionTemplateViewModel().getTemplateSection();

                // Helper texts of the section take precedence over those of the whole template.
                // The picker receives the current trimmed location and opens in location mode; if
                // neither source has helper texts, a no-data message is shown instead.
                if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                        || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                        || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                    final Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                    // Clearing focus saves the current text before the picked value arrives in
                    // onActivityResult.
                    etLocation.clearFocus();
                } else if (inspectionTemplates != null && ((inspectionTemplates.getHelper_text_collection1() != null && !inspectionTemplates.getHelper_text_collection1().isEmpty())
                        || (inspectionTemplates.getHelper_text_collection2() != null && !inspectionTemplates.getHelper_text_collection2().isEmpty())
                        || (inspectionTemplates.getHelper_text_collection3() != null && !inspectionTemplates.getHelper_text_collection3().isEmpty()))) {
                    final Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplates);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                    etLocation.clearFocus();
                } else
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));

                break;

            case R.id.iv_caption_list:
                final Item_Comment itemComment = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplateViewModel().getItem_comment();
                // The caption picker opens only if the comment has at least one non-empty media
                // label list. It starts in caption mode with the current trimmed caption.
                if (itemComment != null && ((itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty()) || (itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()))) {
                    final Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("MediaCaptionOrLocation", etCaption.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                    etCaption.clearFocus();
                } else
                    dataTypeUtil.showToast(this, getString(R.string.text_no_media_label_available));

                break;

            // Done and close both go through onBackPressed, so pending edits are saved first.
            case R.id.iv_done:
            case R.id.iv_close:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Saves the fields first, which can itself set isRefresh.
        updateMediaLocationAndLabel();
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the image editor. The position extra is the page index captured when editing
        // began, and -1 means none was sent, in which case nothing is applied.
        if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                // Only the first model is used, matching the single-item list sent to the editor.
                List<MediaModel> mediaModelList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (mediaModelList != null && !mediaModelList.isEmpty()) {
                    position = data.getIntExtra("position", -1);
                    if (position != -1)
                        setUpMediaDetails(mediaModelList.get(0));
                }
                managePreviousCaptionButton();
                managePreviousLocationButton();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == RESULT_OK) {
            final Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // The picked value is trimmed, shown and saved at once instead of waiting for a
                // focus change.
                final String locationValue = bundle.getString("MediaCaptionOrLocation");
                etLocation.setText(locationValue.trim());
                updateMediaLocationAndLabel();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == RESULT_OK) {
            final Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                final String captionValue = bundle.getString("MediaCaptionOrLocation");
                // Same handling as the location result, applied to the caption.
                etCaption.setText(captionValue.trim());
                updateMediaLocationAndLabel();
            }
        }
    }

    private void setUpMediaDetails(MediaModel mediaModel) {
        // An edited, not yet uploaded file with a non-empty url replaces both the media and
        // thumbnail url, and the media is flagged for upload by setting upload_required to 1.
        if (mediaModel.getMedia_url() != null && !mediaModel.getMedia_url().isEmpty() && !mediaModel.isUploaded() && mediaModel.isEdited()) {
            final String fileUrl = mediaModel.getMedia_url();
            mediaList.get(position).getItemCommentMedia().setMedia_url(fileUrl);
            mediaList.get(position).getItemCommentMedia().setMedia_thumbnail_url(fileUrl);
            mediaList.get(position).getItemCommentMedia().setUpload_required(1);
        }

        // The location shown before the editor's value is applied is kept, so it can be removed
        // from the comment's location list.
        final String previousMediaLocation = etLocation.getText().toString();
        etCaption.setText(mediaModel.getLabel() != null ? mediaModel.getLabel() : "");
        etLocation.setText(mediaModel.getLocation() != null ? mediaModel.getLocation() : "");
        // Values are read back from the fields and trimmed, so the stored text matches what
        // updateMediaLocationAndLabel later compares against and no second save follows.
        mediaList.get(position).getItemCommentMedia().setLabel(etCaption.getText().toString().trim());
        mediaList.get(position).getItemCommentMedia().setLocation(etLocation.getText().toString().trim());
        // Saved with true as the second argument, unlike the focus-driven saves, which pass false.
        databaseManager.updateItemCommentMedia(mediaList.get(position).getItemCommentMedia(), true);
        setCommentLocationUsingMediaLocation(mediaList.get(position), previousMediaLocation);
        isRefresh = true;
        // Reloads the adapter with the changed list and shows the page at position again.
        setAdapter();
    }

    /**
     * Writes back the location and caption of the page at position only when the trimmed field
     * differs from the stored value. A null stored value always counts as a change, even against
     * an empty field. For example, stored "Kitchen" and field " Attic " give "Attic", which is
     * saved, remembered as the previous location, and passed with "Kitchen" to
     * setCommentLocationUsingMediaLocation.
     */
    private void updateMediaLocationAndLabel() {
        if (mediaList != null && !mediaList.isEmpty()) {
            final String newLocation = etLocation.getText().toString().trim();
            final String oldLocation = mediaList.get(position).getItemCommentMedia().getLocation();
            if (oldLocation == null || !oldLocation.equals(newLocation)) {
                setPreviousMediaLocationToPreference(newLocation);
                mediaList.get(position).getItemCommentMedia().setLocation(newLocation);
                databaseManager.updateItemCommentMedia(mediaList.get(position).getItemCommentMedia(), false);
                isRefresh = true;
                // Runs after the media object is updated, so the all-media pass reads the new
                // location from the same objects held in mediaList.
                setCommentLocationUsingMediaLocation(mediaList.get(position), oldLocation);
            }

            // Caption changes never touch the comment location.
            final String newLabel = etCaption.getText().toString().trim();
            final String oldLabel = mediaList.get(position).getItemCommentMedia().getLabel();
            if (oldLabel == null || !oldLabel.equals(newLabel)) {
                setPreviousMediaCaptionToPreference(newLabel);
                mediaList.get(position).getItemCommentMedia().setLabel(newLabel);
                databaseManager.updateItemCommentMedia(mediaList.get(position).getItemCommentMedia(), false);
                isRefresh = true;
            }
        }
    }

    /**
     * Empty or null values are ignored, so clearing a field keeps the last useful value for the
     * paste button.
     */
    private void setPreviousMediaLocationToPreference(String previousMediaLocation) {
        if (preference != null && previousMediaLocation != null && !previousMediaLocation.isEmpty())
            preference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
    }

    /**
     * Same rule as for the location, under its own key.
     */
    private void setPreviousMediaCaptionToPreference(String previousMediaCaption) {
        if (preference != null && previousMediaCaption != null && !previousMediaCaption.isEmpty())
            preference.setStringInPref("PreviousMediaCaption", previousMediaCaption);
    }

    /**
     * Keeps a comment's comma-separated location list in step with the locations of its media.
     */
    private void setCommentLocationUsingMediaLocation(ItemCommentMediaViewModel itemCommentMedia, String oldLocation) {
        if (itemCommentMedia != null) {
            boolean isUpdateCommentLocation = false;
            Inspection_Templates inspectionTemplates = null;
            Item_Comment mItemComment = null;
            if (itemCommentMedia.getInspectionTemplateViewModel() != null) {
                inspectionTemplates = itemCommentMedia.getInspectionTemplateViewModel().getInspectionTemplates();
                mItemComment = itemCommentMedia.getInspectionTemplateViewModel().getItem_comment();
            }

            // Runs only for a normal-structure template whose media-location-as-comment-location
            // flag is 1.
            if (inspectionTemplates != null && inspectionTemplates.getTemplate_structure_type().intValue() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplates.getIs_media_location_used_as_comment_location().intValue() == 1) {
                StringBuilder mediaLocationBuilder = new StringBuilder();
                // The comment's current list is the starting point. With a non-empty oldLocation,
                // every case-insensitive match of it is removed and the comment is marked for
                // update; otherwise the list is kept as it is. For example, "Kitchen, Attic" with
                // oldLocation "attic" starts the builder as "Kitchen".
                if (mItemComment != null && mItemComment.getLocation() != null && !mItemComment.getLocation().isEmpty()) {
                    if (oldLocation != null && !oldLocation.isEmpty()) {
                        mediaLocationBuilder.append(manageCommentLocationWhenDeleteMedia(mItemComment, oldLocation));
                        isUpdateCommentLocation = true;
                    } else
                        mediaLocationBuilder.append(mItemComment.getLocation());
                }

                // In the all-media view, every media in mediaList with the same comment id adds
                // its non-empty location unless the list already holds it, ignoring case.
                // Continuing the example, media located "Garage" and "Kitchen" give "Kitchen,
                // Garage". Outside this view, only the removal step runs.
                if (isFromAllMediaView && mItemComment != null) {
                    final Item_Comment itemComment = mItemComment;
                    final List<Item_Comment_Media> itemCommentMediaList = StreamSupport.stream(mediaList)
                            .filter(itemCommentMediaViewModel -> itemCommentMediaViewModel.getInspectionTemplateViewModel() != null && itemCommentMediaViewModel.getInspectionTemplateViewModel().getItem_comment() != null && itemCommentMediaViewModel.getInspectionTemplateViewModel().getItem_comment().getId().equals(itemComment.getId())).map(ItemCommentMediaViewModel::getItemCommentMedia).collect(Collectors.toList());
                    if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                        for (Item_Comment_Media itemCommentMediaData : itemCommentMediaList) {
                            if (itemCommentMediaData.getLocation() != null && !itemCommentMediaData.getLocation().isEmpty()) {
                                if (!mediaLocationBuilder.toString().isEmpty()) {
                                    if (!isSameCommentLocationAvailable(mediaLocationBuilder.toString(), itemCommentMediaData.getLocation())) {
                                        mediaLocationBuilder.append(", ");
                                        mediaLocationBuilder.append(itemCommentMediaData.getLocation());
                                    }
                                } else
                                    mediaLocationBuilder.append(itemCommentMediaData.getLocation());
                                isUpdateCommentLocation = true;
                            }
                        }
                    }
                }

                // The comment is written only when something was removed or collected; if removal
                // empties the list, the location becomes an empty string.
                if (mItemComment != null && isUpdateCommentLocation) {
                    mItemComment.setLocation(mediaLocationBuilder.toString());
                    databaseManager.updateItemComment(mItemComment);
                }
            }
        }
    }

    /**
     * Splits on commas with any surrounding spaces and compares each part ignoring case; for
     * example, "Kitchen , Attic" contains "attic".
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String newCommentLocation) {
        boolean isAvailable = false;
        List<String> locationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).equalsIgnoreCase(newCommentLocation)) {
                isAvailable = true;
                break;
            }
        }
        return isAvailable;
    }

    /**
     * Drops every part equal to oldLocation, ignoring case, and joins the rest with ", "; for
     * example, "Kitchen, Attic, attic" without "Attic" gives "Kitchen". A null or empty location
     * on either side gives an empty string.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String oldLocation) {
        StringBuilder locationBuilder = new StringBuilder();
        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty() && oldLocation != null && !oldLocation.isEmpty()) {
            //convert string to list
            List<String> locationList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));
            //delete given location
            Iterator<String> i = locationList.iterator();
            while (i.hasNext()) {
                String location = i.next(); // must be called before you can call i.remove()
                if (location.equalsIgnoreCase(oldLocation))
                    i.remove();
            }

            //convert list to string
            if (!locationList.isEmpty()) {
                for (int i1 = 0; i1 < locationList.size(); i1++) {
                    if (!locationBuilder.toString().isEmpty()) {
                        locationBuilder.append(", ");
                        locationBuilder.append(locationList.get(i1));
                    } else {
                        locationBuilder.append(locationList.get(i1));
                    }
                }
            }
        }
        return locationBuilder.toString();
    }

    /**
     * Hides the paste-previous-location icon while no location has been remembered.
     */
    private void managePreviousLocationButton() {
        final String previousMediaLocation = getPreviousMediaLocationFromPreference();
        if (previousMediaLocation == null || previousMediaLocation.isEmpty())
            ivPreviousLocation.setVisibility(View.GONE);
        else
            ivPreviousLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Same rule for the remembered caption.
     */
    private void managePreviousCaptionButton() {
        final String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaption == null || previousMediaCaption.isEmpty())
            ivPreviousCaption.setVisibility(View.GONE);
        else
            ivPreviousCaption.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the template summary for the current page's comment and caches it in summaryTitle;
     * without a comment no lookup is made. The paste icon is shown only when the summary is
     * non-empty.
     */
    private void managePasteSummaryTitleButton() {
        final Inspection_Templates inspectionTemplates = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplateViewModel().getInspectionTemplates();
        final Item_Comment itemComment = mediaList.get(vpMediaPreview.getCurrentItem()).getInspectionTemplateViewModel().getItem_comment();
        summaryTitle = itemComment != null ? databaseManager.getTemplateSummaryByItemComment(inspectionTemplates.getInspection_template_id(), itemComment) : null;

        if (summaryTitle == null || summaryTitle.isEmpty())
            ivPasteSummaryTitle.setVisibility(View.GONE);
        else
            ivPasteSummaryTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Done on the last page, where Next has nowhere to go, and Next elsewhere, so the caption's
     * editor action can advance the pager.
     */
    private void manageImeOptions() {
        if (mediaList != null && !mediaList.isEmpty() && position == mediaList.size() - 1)
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        else
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Falls back to an empty string when preferences are unavailable or the key is unset, which
     * keeps the paste icon hidden.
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
     * Builds the model handed to the editor: ids, urls and type from the stored media; caption and
     * location from the on-screen fields; and isUploaded as the inverse of upload_required. A
     * section media found for this media is attached too, and a null media yields an empty model.
     */
    private MediaModel prepareMediaModel(Item_Comment_Media itemCommentMedia) {
        final MediaModel mediaModel = new MediaModel();
        if (itemCommentMedia != null) {
            mediaModel.setMedia_id(itemCommentMedia.getItem_comment_media_id());
            mediaModel.setMedia_app_id(itemCommentMedia.getId());
            mediaModel.setMedia_thumbnail_url(itemCommentMedia.getMedia_thumbnail_url());
            mediaModel.setMedia_url(itemCommentMedia.getMedia_url());
            mediaModel.setLabel(etCaption.getText().toString().trim());
            mediaModel.setLocation(etLocation.getText().toString().trim());
            mediaModel.setMediaType(itemCommentMedia.getMedia_type());
            mediaModel.setIsUploaded(!dataTypeUtil.intToBoolean(itemCommentMedia.getUpload_required()));

            Section_Media sectionMedia = databaseManager.getSectionMediaByItemCommentMedia(itemCommentMedia);
            if (sectionMedia != null)
                mediaModel.setSectionMedia(sectionMedia);
        }

        return mediaModel;
    }

    /**
     * Fetches the media file through MediaDownloadTask, then opens EditorActivity with a one-item
     * list whose url is the path the task returned.
     */
    private void getImageFromGlideCachePath(MediaModel mediaModel, Inspection_Templates inspectionTemplates, Template_Section templateSection, Item_Comment itemComment) {
        // Position is captured now because the download finishes later and the page may change in
        // the meantime. onActivityResult reads the position extra back to find the page.
        final int editPosition = position;
        new MediaDownloadTask(this, mediaModel.getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String resourcePath) {
                // The model's url is replaced with the path reported by the task before the model
                // is sent.
                mediaModel.setMedia_url(resourcePath);
                Intent intent = new Intent(EditInspectionReportMediaActivity.this, EditorActivity.class);
                intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                intent.putExtra("isCompressImageAllowed", false);
                intent.putExtra("position", editPosition);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("itemComment", itemComment);
                intent.putExtra("inspection_template", inspectionTemplates);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA);
            }

            @Override
            public void onFailed() {
                // On failure, a message is shown and logged; no editor opens and nothing is saved.
                dataTypeUtil.showToast(EditInspectionReportMediaActivity.this
                        , getString(R.string.text_corrupted_media_msg));
                Logger.e("Not able to get path from glide");
            }
        }).execute();
    }
}
