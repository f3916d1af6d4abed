/*
 * Shows a comment's media in a swipeable pager, with a location field and a caption field that
 * edit the item on screen. Field text is written back into the in-memory media list when a field
 * loses focus, when the page changes, when a picker dialog returns and on back. Any change sets
 * isRefresh, and back then returns the list and the possibly trimmed comment location as the
 * result instead of only closing. The edit button resolves the media URL through a download task
 * and opens the image editor on a single copy. The editor's result is written back at the index
 * recorded before it was opened. Caption and location pickers draw on the comment's label
 * collections or on template helper texts. The last entered caption and location are kept in
 * shared preferences so the "previous" buttons can refill the fields.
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
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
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

public class CommentMediaEditActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_caption)
    CustomEditText etCaption;
    @BindView(R.id.et_location)
    CustomEditText etLocation;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.iv_paste_summary_title)
    AppCompatImageView ivPasteSummaryTitle;

    /**
     * The pager's pages are looked up by an Integer tag equal to their position in zoomOut.
     */
    @BindView(R.id.vp_media_preview)
    CustomViewPager vpMediaPreview;

    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;

    /**
     * Created on the first setAdapter call and reused by every later refresh.
     */
    private CommentMediaEditAdapter mAdapter;

    private DataTypeUtil dataTypeUtil;

    /**
     * Index of the shown item in mediaModelList; every write from the two fields goes to this
     * index, so it must still hold the old page when the outgoing text is saved.
     */
    private int position = 0;
    private IDatabaseManager databaseManager;

    /**
     * Starts empty and is replaced by the "MediaDetails" list from the intent; the same list, with
     * edits applied, is returned in setResult.
     */
    private List<MediaModel> mediaModelList;
    /**
     * Set whenever a label, location or edited URL changes; onBackPressed uses it to choose
     * between returning data and a plain back.
     */
    private boolean isRefresh;
    /**
     * Loaded from the database in managePasteSummaryTitleButton; when null or empty the paste
     * button is hidden.
     */
    private String summaryTitle;

    private SharedPreference preference;
    /**
     * Comma-separated location of the comment, from the intent; entries matching a changed media
     * location are removed from it, and it is returned with the result.
     */
    private String commentLocation;

    // Passed on to the image editor.
    private boolean isFromAddOrEditComment;

    /**
     * The template priority is not read here; it is only forwarded to the image editor.
     */
    private Template_Priority templatePriority;

    /**
     * Section whose helper texts feed the location picker first; also forwarded to the editor.
     */
    private Template_Section templateSection;

    /**
     * Template used as the fallback source of location helper texts, to decide whether comment
     * locations follow media locations, and to look up the summary title.
     */
    private Inspection_Templates inspectionTemplate;

    /**
     * Comment whose media label collections feed the caption picker and which keys the summary
     * title lookup.
     */
    private Item_Comment itemComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editable_media_preview);
        // Views must be bound before init, since init and everything it calls touch the bound
        // fields.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        // The header is hidden on this screen.
        llHeader.setVisibility(View.GONE);

        databaseManager = DatabaseManager.getInstance(this);

        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();

        mediaModelList = new ArrayList<>();

        // The hint embeds the template's dynamic name for "Location", lowercased.
        etLocation.setHint(getString(R.string.text_add_location, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));

        getDataFromIntent();

        // Listeners are attached after the fields were filled by setupUI.
        initKeyboard();
    }

    /**
     * Each extra is optional. When the intent has no extras at all, the adapter, the button
     * visibility and the IME setup are all skipped.
     */
    private void getDataFromIntent() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }

            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }

            if (bundle.containsKey("location")) {
                commentLocation = bundle.getString("location");
            }
            if (bundle.containsKey("isFromAddOrEditComment")) {
                isFromAddOrEditComment = bundle.getBoolean("isFromAddOrEditComment", false);
            }

            if (bundle.containsKey("Template_Priority")) {
                templatePriority = (Template_Priority) bundle.getSerializable("Template_Priority");
            }

            if (bundle.containsKey("MediaDetails")) {
                // The cast is unchecked; a missing "position" extra gives 0 from Bundle.getInt.
                mediaModelList = (ArrayList<MediaModel>) bundle.getSerializable("MediaDetails");
                position = bundle.getInt("position");
                if (mediaModelList != null && !mediaModelList.isEmpty()) {
                    manageImageEditingOption(mediaModelList.get(0));
                }
            }

            setAdapter();

            managePreviousLocationButton();
            managePreviousCaptionButton();

            managePasteSummaryTitleButton();

            manageImeOptions();
        }

    }

    /**
     * Losing focus on either field commits its text through setKeyboard. On the location field,
     * Done hides the keyboard and clears focus, and Next moves to the caption with its cursor at
     * the end. Any other action with a null event or the back key clears focus and returns false,
     * so default handling still runs.
     */
    private void initKeyboard() {
        etLocation.setOnFocusChangeListener((v, hasFocus) -> setKeyboard(hasFocus));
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

        etCaption.setOnFocusChangeListener((v, hasFocus) -> setKeyboard(hasFocus));
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {

                // User click on media nav next button from keyboard.
                if (mediaModelList != null && !mediaModelList.isEmpty() && position < mediaModelList.size() - 1) {
                    vpMediaPreview.setCurrentItem(position + 1);

                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }

                    etLocation.requestFocus();

                    return true;
                }

                DataTypeUtil.getInstance().hideKeyboard(this);

            } else if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                etCaption.clearFocus();
            }
            return false;
        });
    }

    /**
     * Only focus loss commits; gaining focus does nothing.
     */
    public void setKeyboard(boolean hasFocus) {
        if (!hasFocus) {
            updateMediaLabelOrLocation();
        }
    }

    private void manageImageEditingOption(MediaModel mediaModel) {
        // Passes whether the media type is image to manageViewAlpha for the edit icon.
        dataTypeUtil.manageViewAlpha(ivEdit, (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.image.getId()));
    }

    /**
     * The pager gets the adapter only once. Later calls only push the current list through
     * doRefresh, fill the fields for position, and move the pager there.
     */
    public void setAdapter() {
        if (mAdapter == null)
            mAdapter = new CommentMediaEditAdapter(this);

        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(mAdapter);
        }

        mAdapter.doRefresh(mediaModelList);

        setupUI(position);

        vpMediaPreview.setCurrentItem(position);
    }

    /**
     * The counter is 1-based, so position 2 in a list of 5 shows "3/5". Unlike the field updates,
     * it dereferences mediaModelList without a null check.
     */
    private void setupUI(int position) {

        if (mediaModelList != null && !mediaModelList.isEmpty())
            etLocation.setText(mediaModelList.get(position).getLocation());

        if (mediaModelList != null && !mediaModelList.isEmpty())
            etCaption.setText(mediaModelList.get(position).getLabel());

        tvMediaCount.setText(position + 1 + "/" + mediaModelList.size());
    }

    /**
     * updateMediaLabelOrLocation runs before this.position is reassigned, so text typed on the
     * page being left is saved to that page's item. Only after that are the new page's IME option,
     * edit icon, zoom and field text set up.
     */
    @OnPageChange(R.id.vp_media_preview)
    void onPageSelected(int position) {
        updateMediaLabelOrLocation();

        if (mediaModelList != null && !mediaModelList.isEmpty()) {

            MediaModel mediaModel = mediaModelList.get(position);

            this.position = position;
            manageImeOptions();

            dataTypeUtil.manageViewAlpha(ivEdit, (mediaModel.getMediaType() == EnumConstant.MediaTypeEnum.image.getId()));

            zoomOut(position);
            etLocation.setSelection(etLocation.getText().length());
            etCaption.setSelection(etCaption.getText().length());
            setupUI(position);

            managePreviousLocationButton();
            managePreviousCaptionButton();
        }
    }

    /**
     * Compares the trimmed field text with the stored value. For example, a stored "Kitchen" and a
     * field holding "Kitchen " compare equal, so nothing is marked. A null stored value counts as
     * a change even when the field is empty, so the item gets "" and is marked modified.
     */
    private void updateMediaLabelOrLocation() {
        if (mediaModelList != null && !mediaModelList.isEmpty()) {

            // update location data from edit text to mediaModelList data provider.
            String location = etLocation.getText().toString().trim();
            String prevLocation = mediaModelList.get(position).getLocation();

            // updating original comment location when media location modified
            if (prevLocation == null || !prevLocation.equals(location)) {
                // Only a non-empty new value replaces the remembered previous location.
                setPreviousMediaLocationToPreference(location);
                mediaModelList.get(position).setLocation(location);
                mediaModelList.get(position).setIsModified(1);

                // The old value is passed so that this entry can be dropped from the comment's own
                // location list.
                updateCommentLocationWhileUpdateMediaLocation(prevLocation);

                isRefresh = true;
            }

            // update label data from edit text to mediaModelList data provider.
            String label = etCaption.getText().toString().trim();
            String prevLabel = mediaModelList.get(position).getLabel();

            if (prevLabel == null || !prevLabel.equals(label)) {
                setPreviousMediaCaptionToPreference(label);
                mediaModelList.get(position).setLabel(label);
                mediaModelList.get(position).setIsModified(1);
                isRefresh = true;
            }
        }
    }

    /**
     * Returns early unless the old media location is non-empty, the template has the normal
     * structure type, its media-location-as-comment-location flag is 1, and the comment has a
     * location.
     */
    private void updateCommentLocationWhileUpdateMediaLocation(String deleteMediaLocation) {

        if (!(deleteMediaLocation != null && !deleteMediaLocation.isEmpty()))
            return;

        if (!(inspectionTemplate != null
                && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()
                && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1))
            return;

        if (!(commentLocation != null && !commentLocation.isEmpty()))
            return;

        commentLocation = manageCommentLocationWhenDeleteMedia(deleteMediaLocation);
    }

    /**
     * Splits on commas with any surrounding whitespace and drops every entry equal to the old
     * location, ignoring case, then rejoins the rest with ", ". For example, "Kitchen ,
     * Hall,kitchen" with "KITCHEN" gives ["Kitchen","Hall","kitchen"], then ["Hall"], then "Hall".
     * Removing every entry yields "".
     */
    private String manageCommentLocationWhenDeleteMedia(String deleteMediaLocation) {

        StringBuilder updatedLocation = new StringBuilder();
        if (!(commentLocation != null && !commentLocation.isEmpty() && deleteMediaLocation != null && !deleteMediaLocation.isEmpty()))
            return updatedLocation.toString();

        List<String> locationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (Iterator<String> iter = locationList.iterator(); iter.hasNext(); ) {
            if (iter.next().equalsIgnoreCase(deleteMediaLocation))
                iter.remove();
        }

        if (!locationList.isEmpty()) {
            for (int i = 0; i < locationList.size(); i++) {
                // The separator is added only once the builder already holds an entry, so the
                // result has no leading comma.
                if (!updatedLocation.toString().isEmpty()) {
                    updatedLocation.append(", ");
                    updatedLocation.append(locationList.get(i));
                } else {
                    updatedLocation.append(locationList.get(i));
                }
            }
        }

        return updatedLocation.toString();
    }

    /**
     * Only the last page gets Done on the caption; an empty or null list falls to Next.
     */
    private void manageImeOptions() {
        if (mediaModelList != null && !mediaModelList.isEmpty() && position == mediaModelList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Resets the page at the given position back to scale 1 if it was left zoomed in; a page not
     * found by its tag, or one without the photo view, is skipped.
     */
    private void zoomOut(int position) {
        View page = vpMediaPreview.findViewWithTag(position);
        if (page != null) {
            PhotoView imageView = page.findViewById(R.id.iv_view);
            if (imageView != null && imageView.getScale() > 1.0f)
                imageView.setScale(1);
        }
    }

    @OnClick({R.id.iv_done, R.id.iv_caption_list, R.id.iv_location_list, R.id.iv_edit, R.id.iv_previous_caption, R.id.iv_previous_location, R.id.iv_close, R.id.iv_paste_summary_title})
    public void onViewClick(View view) {
        // Done and close both go through onBackPressed, so pending field text is committed and
        // returned.
        switch (view.getId()) {
            case R.id.iv_done:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_caption_list:
                // The caption picker opens only when the comment has a non-empty first or second
                // label collection. Its choice returns under the caption request code and is
                // handled in onActivityResult.
                if (itemComment != null
                        && ((itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty())
                        || (itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()))) {
                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("MediaCaptionOrLocation", etCaption.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", false);

                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                    etCaption.clearFocus();
                } else {
                    dataTypeUtil.showToast(CommentMediaEditActivity.this, getString(R.string.text_no_media_label_available));
                }
                break;
            case R.id.iv_location_list:
                // Section helper texts take precedence; the template's are used only when all
                // three section collections are null or empty. With neither source a toast is
                // shown.
                if (templateSection != null
                        && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                        || (templateSection.getHelper_text_collection2()) != null && !templateSection.getHelper_text_collection2().isEmpty()
                        || (templateSection.getHelper_text_collection3()) != null && !templateSection.getHelper_text_collection3().isEmpty())) {

                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);

                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);

                    etLocation.clearFocus();

                } else if (inspectionTemplate != null
                        && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                        || (inspectionTemplate.getHelper_text_collection2()) != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()
                        || (inspectionTemplate.getHelper_text_collection3()) != null && !inspectionTemplate.getHelper_text_collection3().isEmpty())) {

                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    intent.putExtra("IsDisplayLocation", true);

                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);

                    etLocation.clearFocus();

                } else {
                    DataTypeUtil.getInstance().showToast(CommentMediaEditActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
                }
                break;
            case R.id.iv_edit:
                // Editing needs the media to be downloaded already; prepareMediaModel gives the
                // editor a copy carrying the current field text.
                if (mediaModelList.get(position).isDownloaded()) {
                    getImageFromGlideCachePath(prepareMediaModel(mediaModelList.get(position)));
                } else {
                    dataTypeUtil.showToast(CommentMediaEditActivity.this, getString(R.string.text_please_wait_we_are_downloading_this_media));
                }

                break;

            case R.id.iv_previous_caption:
                // Refilled text is not committed here; it is saved on the next focus loss, page
                // change, picker result or back.
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;
            case R.id.iv_previous_location:
                etLocation.setText(getPreviousMediaLocationFromPreference());
                break;
            case R.id.iv_paste_summary_title:
                etCaption.setText(summaryTitle);
                break;

        }

    }

    /**
     * Builds a new model from the item's URLs, type, upload flag and section media plus the
     * trimmed field text, so the list entry stays unchanged until the editor returns. A null input
     * yields an empty model.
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
            media.setSectionMedia(mediaModel.getSectionMedia());
        }
        return media;
    }

    @Override
    public void onBackPressed() {

        // Commits the visible fields first so that edits never saved by focus loss still count
        // toward isRefresh.
        updateMediaLabelOrLocation();

        if (isRefresh) {
            setResult();
        } else {
            // With no changes the activity closes through the default back without setting any
            // result data.
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The local list shadows the field, so this.mediaModelList is the pager's list. The
        // editor's URL is applied only when it is non-empty, not uploaded and marked edited. Label
        // and location are always taken from the returned item, with null becoming "", and the
        // item is marked modified. An index of -1 or past the end is ignored.
        if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getExtras();
            position = data.getIntExtra("position", -1);
            List<MediaModel> mediaModelList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");

            if (mediaModelList != null && !mediaModelList.isEmpty()) {
                MediaModel media = mediaModelList.get(0);
                if (position != -1 && this.mediaModelList.size() > position) {

                    if (media.getMedia_url() != null && !media.getMedia_url().isEmpty() && !media.isUploaded() && media.isEdited()) {
                        this.mediaModelList.get(position).setMedia_url(media.getMedia_url());
                        this.mediaModelList.get(position).setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                        this.mediaModelList.get(position).setIsUploaded(false);
                        this.mediaModelList.get(position).setIsEdited(true);
                    }

                    // The fields are set first and then read back trimmed, so the list and the
                    // fields hold the same text.
                    etCaption.setText(media.getLabel() != null ? media.getLabel() : "");
                    etLocation.setText(media.getLocation() != null ? media.getLocation() : "");

                    this.mediaModelList.get(position).setLabel(etCaption.getText().toString().trim());
                    this.mediaModelList.get(position).setLocation(etLocation.getText().toString().trim());
                    this.mediaModelList.get(position).setIsModified(1);

                    isRefresh = true;

                    // Rebinds the list so the pager shows the edited media and the fields match
                    // position.
                    setAdapter();
                }
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // The field may not have focus, so the picked text is committed right away instead
                // of waiting for focus loss.
                etLocation.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLabelOrLocation();
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                etCaption.setText(bundle.getString("MediaCaptionOrLocation").trim());
                updateMediaLabelOrLocation();
            }
        }

    }

    /**
     * Empty values are never stored, so clearing a field keeps the last non-empty location
     * remembered.
     */
    private void setPreviousMediaLocationToPreference(String location) {
        if (preference != null && location != null && !location.isEmpty())
            preference.setStringInPref("PreviousMediaLocation", location);
    }

    private void setPreviousMediaCaptionToPreference(String mediaCaption) {
        if (preference != null && mediaCaption != null && !mediaCaption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", mediaCaption);
        }
    }

    /**
     * Visible only when a non-empty previous location is stored; rechecked on every page change.
     */
    private void managePreviousLocationButton() {
        String prevLocation = getPreviousMediaLocationFromPreference();
        if (prevLocation != null && !prevLocation.isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    private void managePreviousCaptionButton() {
        String prevCaption = getPreviousMediaCaptionFromPreference();
        if (prevCaption != null && !prevCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    /**
     * The summary is looked up only when both the comment and the template are present; otherwise
     * summaryTitle keeps its value.
     */
    private void managePasteSummaryTitleButton() {
        if (itemComment != null && inspectionTemplate != null) {
            summaryTitle = databaseManager.getTemplateSummaryByItemComment(inspectionTemplate.getInspection_template_id(), itemComment);
        }

        if (summaryTitle != null && !summaryTitle.isEmpty()) {
            ivPasteSummaryTitle.setVisibility(View.VISIBLE);
        } else {
            ivPasteSummaryTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "" when nothing is stored or preferences are unavailable.
     */
    private String getPreviousMediaLocationFromPreference() {
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaLocation", "");
        }
        return "";
    }

    private String getPreviousMediaCaptionFromPreference() {
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaCaption", "");
        }
        return "";
    }

    /**
     * Returns the whole edited list and the current comment location, then closes.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("MediaDetails", (Serializable) mediaModelList);
        intent.putExtra("location", commentLocation);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Resolves the media URL to a usable path before opening the editor. On success the copy's URL
     * is replaced by that path, and the field text from when editing started is put on it.
     */
    private void getImageFromGlideCachePath(MediaModel mediaModel) {

        // Position and text are captured before the asynchronous task, so a page change before it
        // finishes does not alter what is sent or where the result lands.
        final int editPosition = position;
        final String editLabel = etCaption.getText().toString().trim();
        final String editLocation = etLocation.getText().toString().trim();

        new MediaDownloadTask(this, mediaModel.getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String mediaUrl) {

                // Only the copy's URL is replaced by the resolved path; the list entry keeps its
                // URL until the editor's result is applied.
                mediaModel.setMedia_url(mediaUrl);
                mediaModel.setLabel(editLabel);
                mediaModel.setLocation(editLocation);

                Intent intent = new Intent(CommentMediaEditActivity.this, EditorActivity.class);
                intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                intent.putExtra("isCompressImageAllowed", false);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("itemComment", itemComment);
                // Sent so that the editor's result can be mapped back to this index in
                // onActivityResult.
                intent.putExtra("position", editPosition);
                intent.putExtra("isFromAddOrEditComment", isFromAddOrEditComment);
                intent.putExtra("Template_Priority", templatePriority);

                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_EDITOR_MEDIA);

            }

            @Override
            public void onFailed() {
                // On failure nothing is changed; the user gets a toast and the failure is logged.
                dataTypeUtil.showToast(CommentMediaEditActivity.this, getString(R.string.text_corrupted_media_msg));

                Logger.e("Not able to get path from glide");
            }
        }).execute();
    }

}
