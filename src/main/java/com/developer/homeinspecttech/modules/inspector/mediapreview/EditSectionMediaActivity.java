/*
 * Shows the media picked for a template section in a swipeable pager so the user can set each
 * item's location and caption, delete items, add more from the section media picker and open an
 * image editor. The working list `mMediaSelectedList` and the index `position` are shared by every
 * step. The two text fields always mirror the media at `position`, and `updateMediaLabel` copies
 * them back on focus loss, page change, dialog results and send. On send the activity either
 * returns the edited list to its caller or, when opened in choose-comment mode, writes comments
 * and media to the database through async tasks. The intent extras read in `getDataFromIntent`
 * decide which of these send paths runs.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCommentMediaFromSectionStorageTask;
import com.developer.homeinspecttech.asynctask.AddItemCommentTask;
import com.developer.homeinspecttech.asynctask.AddQuickCommentTask;
import com.developer.homeinspecttech.asynctask.AddSectionMediaInSelectedExistingCommentTask;
import com.developer.homeinspecttech.asynctask.MediaDownloadTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Views are injected by ButterKnife in onCreate, and the click and page-change handlers are wired
 * through its annotations, so none of them work before `ButterKnife.bind` runs.
 */
public class EditSectionMediaActivity extends BaseAppCompatActivity {

    /**
     * `zoomOut` looks up pages with `findViewWithTag(position)`, so it only finds a page whose
     * root view is tagged with its integer position.
     */
    @BindView(R.id.vp_media_preview)
    ViewPager vpMediaPreview;
    /**
     * Its count is reset to the list size on every `setAdapter` call, so it stays in step after
     * deletes and additions.
     */
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    /**
     * Holds the location of the media at `position`; `setupUI` fills it and `updateMediaLabel`
     * writes it back.
     */
    @BindView(R.id.et_location)
    AppCompatEditText etLocation;
    /**
     * Holds the label (caption) of the media at `position`; on the last page its IME action is
     * DONE, otherwise NEXT, which moves to the next page.
     */
    @BindView(R.id.et_caption)
    AppCompatEditText etCaption;
    @BindView(R.id.iv_location_list)
    AppCompatImageView ivLocationList;
    @BindView(R.id.iv_caption_list)
    AppCompatImageView ivCaptionList;
    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;
    @BindView(R.id.iv_previous_caption)
    AppCompatImageView ivPreviousCaption;
    /**
     * Visible only when `managePasteSummaryTitleButton` finds a non-empty summary title for the
     * current comment.
     */
    @BindView(R.id.iv_paste_summary_title)
    AppCompatImageView ivPasteSummaryTitle;
    @BindView(R.id.iv_delete)
    AppCompatImageView ivDelete;
    @BindView(R.id.iv_edit)
    AppCompatImageView ivEdit;
    @BindView(R.id.iv_send)
    AppCompatImageView ivSend;

    /**
     * Created once and reused; each refresh passes the current list through `doRefresh`, and the
     * pager adapter is attached only the first time.
     */
    private EditSectionMediaAdapter editSectionMediaAdapter;
    private IDatabaseManager databaseManager;
    /**
     * Working list of media edited on this screen. It starts empty, may be replaced by the
     * MediaDetails extra and is extended by picker results. Items are changed in place, and the
     * whole list is returned or handed to the add tasks on send.
     */
    private ArrayList<MediaModel> mMediaSelectedList;
    /**
     * Stores the last non-empty location and caption under the keys PreviousMediaLocation and
     * PreviousMediaCaption, which feed the "previous" buttons across pages and screens.
     */
    private SharedPreference preference;
    /**
     * Index of the page being edited. `updateMediaLabel` writes to this index, so on a page change
     * the old page's text must be saved before this value moves.
     */
    private int position = 0;
    private Inspection_Templates inspectionTemplate;
    private Template_Section_Item sectionItem = null;
    private Template_Section templateSection;
    /**
     * Passed unchanged as the type argument to `doRequestForAddSelectedChooseComment` on the
     * UseSelectedMedia path.
     */
    private String Type;
    /**
     * `itemComment` supplies caption labels, the summary title and the picker extra, and the
     * image-editor path may replace it with the highest-priority existing comment.
     * `itemAddCommentList` holds a single Item_Comment used as the media target on the
     * UseSelectedMedia path.
     */
    private Item_Comment itemComment,itemAddCommentList;
    /**
     * Taken from the extras; the image-editor path may replace it with the selected master comment
     * of highest priority before opening the editor.
     */
    private Item_Comment_Master itemCommentMaster;
    /*flag for manage PhotoStorage send button click event on the bases of sectionMediaStorageClickEventEnum*/
    private EnumConstant.SectionMediaStorageClickEventEnum sectionMediaStorageClickEventEnum;
    /*flag for manage Choose Comment send event param*/
    private boolean isChooseCommentStatus;
    /*flag to manage that user has select comment and comment listing from Comment master or App template*/
    private boolean isSelectedCommentGlobalText;
    /*Boolean for check add as single comment check box status  from choose comment*/
    private boolean  isAddAsSingleComment;
    /*bottom button is click or not*/
    private boolean isFormBottomButtonClick;
    /*flag for check from where user has click on add photo icon*/
    private boolean isFromQuickComment;
    /*flag for check and manage that media has selected or not from photo storage */
    private boolean isPhotoStorageUsedSelectedMedia;
    /*flag from inspection item association*/
    private boolean isFromInspectionItemAssociation;


    /**
     * Progress helper singleton; `dialog` is the HUD it builds in init and is hidden in the
     * add-task callbacks.
     */
    private ProgressUtil progressUtil;
    private KProgressHUD dialog = null;

    /**
     * Read from the extras; Limitation and ImportantInformation let the item title be used as the
     * comment title.
     */
    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;
    /**
     * Read without a containsKey check, so it is null when the OptionId extra is absent. The
     * add-comment paths call getId on it, so they need that extra.
     */
    private EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    /**
     * Master comments chosen on the previous screen; they serve as the caption source and as the
     * comment set when the selection came from global text.
     */
    private List<ItemCommentMasterViewModel> selectedCommentList;
    /*selected id list of comments*/
    private List<Long> selectedCommentIdList = new ArrayList<>();
    /*master comment list filtered by the selected comment ids*/
    private List<ItemCommentMasterViewModel> mData = new ArrayList<>();
    /*selected comment from existing added comments*/
    private List<Item_Comment> itemCommentList = new ArrayList<>();
    /*list of section*/
    private List<Template_Section> templateSectionList;
    /**
     * Passed as is to AddItemCommentTask; it stays null unless the extra is present.
     */
    private Long templateIdOrSectionItemId;
    /*old section item on previous screen*/
    private Template_Section_Item currentTemplateSectionItem;
    /*location text from add comment form details*/
    private String commentLocation;

    /**
     * Computed once in `managePasteSummaryTitleButton` and pasted into the caption field by the
     * paste button.
     */
    private String summaryTitle;
    private DataTypeUtil dataTypeUtil;
    /*list of template priority list*/
    private List<Template_Priority> templatePriorityList;

    /**
     * Binding must come before init, because init sets the location hint and reads the intent into
     * the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_preview);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters here: the database manager, preference and utility singletons must exist
     * before `getDataFromIntent`, whose UI setup reads them. The list starts empty so `setAdapter`
     * works when no MediaDetails extra was sent.
     */
    private void init() {
        databaseManager = DatabaseManager.getInstance(this);
        preference = SharedPreference.getInstance();
        dataTypeUtil = DataTypeUtil.getInstance();
        mMediaSelectedList = new ArrayList<>();
        /*init progressbar*/
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        // The hint text is built from the template's own heading for Location, lowercased, so it
        // follows the current template's wording.
        etLocation.setHint(getString(R.string.text_add_location,
                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
        getDataFromIntent();
        initKeyboard();
    }

    /**
     * Each extra is optional; a missing key leaves the field at its default. The UI setup at the
     * end runs only when the intent has extras at all, so with no bundle the pager is never
     * filled.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("MediaDetails")) {
                mMediaSelectedList = (ArrayList<MediaModel>) bundle.getSerializable("MediaDetails");
            }
            if (bundle.containsKey("inspection_template")) {
                {
                    inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
                }
            }
            if (bundle.containsKey("templateSection")) {
                {
                    templateSection = (Template_Section) bundle.getSerializable("templateSection");
                }
            }
            if (bundle.containsKey("itemComment")) {
                itemComment = (Item_Comment) bundle.getSerializable("itemComment");
            }
            if (bundle.containsKey("itemAddComment")) {
                itemAddCommentList = (Item_Comment) bundle.getSerializable("itemAddComment");
            }
            if (bundle.containsKey("ItemCommentMasterDetails")) {
                selectedCommentList = (List<ItemCommentMasterViewModel>) bundle.getSerializable("ItemCommentMasterDetails");
            }
            if (bundle.containsKey("SelectedCommentList")) {
                mData = (List<ItemCommentMasterViewModel>) bundle.getSerializable("SelectedCommentList");
            }
            /*for manage That, User has selected text from comment Master or not*/
            if (bundle.containsKey("ChooseCommentFilterList")) {
                {
                    isSelectedCommentGlobalText = bundle.getBoolean("ChooseCommentFilterList");
                }
            }
            /*manage flag that media has selected from photo storage or not*/
            if (bundle.containsKey("photoStorageUsedSelectedMedia")) {
                {
                    isPhotoStorageUsedSelectedMedia = bundle.getBoolean("photoStorageUsedSelectedMedia");
                }
            }
            if (bundle.containsKey("item_comment_master")) {
                itemCommentMaster = (Item_Comment_Master) bundle.getSerializable("item_comment_master");
            }
            /*manage flag is from add comment icon of choose comment of photoStorage and clicked on send*/
            if (bundle.containsKey("isPhotoStorageChooseComment")) {
                isChooseCommentStatus = bundle.getBoolean("isPhotoStorageChooseComment");
            }
            // `getSerializable` returns null for a missing key, so this line is tolerated here,
            // but later uses of `optionIdEnum` are not.
            optionIdEnum = (EnumConstant.TemplateDetailOptionIdEnum) bundle.getSerializable("OptionId");
            if (bundle.containsKey("templateSectionList")) {
                {
                    templateSectionList = (List<Template_Section>) bundle.getSerializable("templateSectionList");
                }
            }
            if (bundle.containsKey("SectionItemOptionIdEnum")) {
                sectionItemOptionIdEnum = (EnumConstant.SectionItemOptionIdEnum) bundle.getSerializable("SectionItemOptionIdEnum");
            }
            if (bundle.containsKey("selectedCommentIdList")) {
                {
                    selectedCommentIdList = (List<Long>) bundle.getSerializable("selectedCommentIdList");
                }
            }
            if (bundle.containsKey("itemCommentList")) {
                {
                    itemCommentList = (List<Item_Comment>) bundle.getSerializable("itemCommentList");
                }
            }
            if (bundle.containsKey("CurrentSectionItem")) {
                // Uses `bundle.get` rather than getSerializable; the stored object is cast the
                // same way.
                currentTemplateSectionItem = (Template_Section_Item) bundle.get("CurrentSectionItem");
            }
            /*flag for from inspection item association screen*/
            if (bundle.containsKey("isFromInspectionItemAssociation")) {
                isFromInspectionItemAssociation = bundle.getBoolean("isFromInspectionItemAssociation");
            }
            if (bundle.containsKey("isAddAsSingleComment")) {
                isAddAsSingleComment = bundle.getBoolean("isAddAsSingleComment");
            }
            if (bundle.containsKey("location")) {
                commentLocation = bundle.getString("location");
            }
            if (bundle.containsKey("Type")) {
                Type = bundle.getString("Type");
            }
            if (bundle.containsKey("templateIdOrSectionItemId")) {
                templateIdOrSectionItemId = bundle.getLong("templateIdOrSectionItemId");
            }
            if (bundle.containsKey("isFromQuickComment")) {
                isFromQuickComment = bundle.getBoolean("isFromQuickComment", false);
            }
            if (bundle.containsKey("sectionItem")) {
                sectionItem = (Template_Section_Item) bundle.getSerializable("sectionItem");
            }
            if (bundle.containsKey("sectionMediaStorageClickEventEnum")) {
                sectionMediaStorageClickEventEnum = (EnumConstant.SectionMediaStorageClickEventEnum) bundle.getSerializable("sectionMediaStorageClickEventEnum");
            }

            // `setAdapter` must run first: it fills the pager and the text fields for `position`.
            // The button checks that follow read that same list and index.
            setAdapter();
            manageEditButton();
            managePreviousLocationButton();
            managePreviousCaptionButton();
            // Calls `getInspection_template_id` on `inspectionTemplate` whenever an item comment
            // or master comment was passed, so that extra has to come with them.
            managePasteSummaryTitleButton();
            manageImeOptions();
        }
    }

    /**
     * Both fields save their text into the current media when they lose focus. The editor-action
     * listeners chain location, then caption, then the next page's location, so the keyboard can
     * walk through every media in turn.
     */
    private void initKeyboard() {
        etLocation.setOnFocusChangeListener((v, hasFocus) -> {
            setKeyboard(hasFocus);
        });
        //Action Listener of the next keyboard key
        etLocation.setOnEditorActionListener((v, actionId, event) -> {
            // Clearing focus fires the focus listener, which calls `updateMediaLabel` and stores
            // the typed location.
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
            } else {
                // A null event means the action did not come from a hardware key. In that case, or
                // on back, focus is dropped so the text gets saved, and returning false leaves
                // default handling in place.
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    etLocation.clearFocus();
                }
                return false;
            }
        });
        etCaption.setOnFocusChangeListener((v, hasFocus) -> {
            setKeyboard(hasFocus);
        });
        //Action Listener of the next keyboard key
        etCaption.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dataTypeUtil.hideKeyboard(this);
                etCaption.clearFocus();
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Advances only when a later page exists. For example, with 3 media at position 1
                // the pager moves to 2; at position 2 the keyboard is just hidden.
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()
                        && position < mMediaSelectedList.size() - 1) {
                    // The page change runs `onPageSelected`, which saves this page's text and then
                    // loads the next page's text into both fields.
                    vpMediaPreview.setCurrentItem(position + 1);
                    if (etLocation.getText() != null && !etLocation.getText().toString().isEmpty()) {
                        etLocation.setSelection(etLocation.getText().length());
                    }
                    // Focus goes back to the location field so the next page is filled location
                    // first, then caption.
                    etLocation.requestFocus();
                } else {
                    dataTypeUtil.hideKeyboard(this);
                }
                return true;
            } else {
                if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    etCaption.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * Updates the media label when the user has finished editing and the field lost focus */
    public void setKeyboard(boolean isKeyboardShowing) {
        // The flag is the focus state; only losing focus triggers the write-back, so typing itself
        // never touches the list.
        if (!isKeyboardShowing) {
            updateMediaLabel();
        }
    }

    /**
     * Reused after every change to the list (delete, picker additions, editor result). It
     * refreshes the adapter data, refills both fields for `position`, moves the pager there and
     * resets the indicator count.
     */
    public void setAdapter() {
        //SetAdapter for view pager
        if (editSectionMediaAdapter == null) {
            editSectionMediaAdapter = new EditSectionMediaAdapter(EditSectionMediaActivity.this);
        }
        if (vpMediaPreview.getAdapter() == null) {
            vpMediaPreview.setAdapter(editSectionMediaAdapter);
        }
        //set data in model and refresh the viewpager
        editSectionMediaAdapter.doRefresh(mMediaSelectedList);
        setupUI(position);
        vpMediaPreview.setCurrentItem(position);
        pageIndicatorView.setCount(mMediaSelectedList.size());
    }

    @OnPageChange(value = R.id.vp_media_preview, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        updateMediaLabel();
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            this.position = position;
            manageEditButton();
            etCaption.setSelection(etCaption.getText().length());
            etLocation.setSelection(etLocation.getText().length());
            //update ui of the edittext
            setupUI(position);
            //zoom out the media item
            zoomOut(position);
            //manage the ime option and the previous location and caption buttons
            manageImeOptions();
            managePreviousLocationButton();
            managePreviousCaptionButton();
        }
    }

    /**
     * Enables the edit button only for image media */
    private void manageEditButton() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(position).getMediaType() == EnumConstant.MediaTypeEnum.image.getId()) {
                enableView(ivEdit);
            } else {
                disableView(ivEdit);
            }
        }
    }

    /**
     * Sets the IME action of the caption field: done on the last media, next otherwise */
    private void manageImeOptions() {
        // For example, with 4 media the caption key is DONE only at position 3; on 0 to 2 it is
        // NEXT, which the caption listener turns into a page advance.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && position == mMediaSelectedList.size() - 1) {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            etCaption.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Setup UI for every position*/
    private void setupUI(int position) {
        // A null media entry leaves both fields unchanged; only an empty or null list clears them.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            MediaModel mediaModel = mMediaSelectedList.get(position);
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
     * Updates the media label and location in the selected media list*/
    private void updateMediaLabel() {
        // Compares the trimmed field text with the stored values and writes only what changed. The
        // size check guards the case where `position` points past the end, such as after a delete.
        // For example, a stored location of null and an empty field count as changed, so the model
        // gets "" while the preference keeps its older value.
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()
                && mMediaSelectedList.size() > position) {
            String previousMediaLocation = etLocation.getText().toString().trim();
            String location = mMediaSelectedList.get(position).getLocation();
            if (location == null || !location.equals(previousMediaLocation)) {
                // Remembers the newly typed location so the previous-location button can paste it
                // on another page.
                setPreviousMediaLocationToPreference(previousMediaLocation);
                mMediaSelectedList.get(position).setLocation(previousMediaLocation);
            }
            String previousMediaCaption = etCaption.getText().toString().trim();
            String label = mMediaSelectedList.get(position).getLabel();
            if (label == null || !label.equals(previousMediaCaption)) {
                setPreviousMediaCaptionToPreference(previousMediaCaption);
                mMediaSelectedList.get(position).setLabel(previousMediaCaption);
            }
        }
    }

    /**
     * Shows the previous location button only if a previous location is stored*/
    private void managePreviousLocationButton() {
        // Visibility is set here only; the button reads the preference again when clicked, so it
        // always pastes the latest stored value.
        String previousMediaLocation = getPreviousMediaLocationFromPreference();
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the previous caption button only if a previous caption is stored */
    private void managePreviousCaptionButton() {
        String previousMediaCaption = getPreviousMediaCaptionFromPreference();
        if (previousMediaCaption != null && !previousMediaCaption.isEmpty()) {
            ivPreviousCaption.setVisibility(View.VISIBLE);
        } else {
            ivPreviousCaption.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the paste summary title button only if a summary title is available */
    private void managePasteSummaryTitleButton() {
        // When both an item comment and a master comment are present, the master comment's lookup
        // runs second and wins. If neither is present, `summaryTitle` stays null and the button is
        // hidden.
        if (itemComment != null) {
            summaryTitle = databaseManager.getTemplateSummaryByItemComment(inspectionTemplate.getInspection_template_id(), itemComment);
        }
        if (itemCommentMaster != null) {
            summaryTitle = databaseManager.getTemplateSummaryByItemCommentMaster(inspectionTemplate.getInspection_template_id(), itemCommentMaster);
        }
        if (summaryTitle != null && !summaryTitle.isEmpty()) {
            ivPasteSummaryTitle.setVisibility(View.VISIBLE);
        } else {
            ivPasteSummaryTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the previous media location from preference*/
    private String getPreviousMediaLocationFromPreference() {
        // Falls back to "" so the caller only has to handle the empty case.
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaLocation", "");
        }
        return "";
    }

    /**
     * Gets the previous media caption from preference*/
    private String getPreviousMediaCaptionFromPreference() {
        if (preference != null) {
            return preference.getStringFromPref("PreviousMediaCaption", "");
        }
        return "";
    }

    /**
     * Stores the media location text in the preference*/
    private void setPreviousMediaLocationToPreference(String location) {
        // Empty values are never stored, so clearing a field keeps the older remembered location.
        if (preference != null && location != null && !location.isEmpty()) {
            preference.setStringInPref("PreviousMediaLocation", location);
        }
    }

    /**
     * Stores the media caption text in the preference*/
    private void setPreviousMediaCaptionToPreference(String caption) {
        if (preference != null && caption != null && !caption.isEmpty()) {
            preference.setStringInPref("PreviousMediaCaption", caption);
        }
    }

    /**
     * Resets the zoom of the media at the given position*/
    private void zoomOut(int position) {
        // A page that was zoomed keeps its scale when swiped away; resetting anything above 1 to 1
        // makes the newly selected page start unzoomed.
        View view = vpMediaPreview.findViewWithTag(position);
        if (view != null) {
            PhotoView photoView = view.findViewById(R.id.iv_view);
            if (photoView != null && photoView.getScale() > 1) {
                photoView.setScale(1);
            }
        }
    }

    /**
     * All buttons on the screen share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_close, R.id.iv_pick_media, R.id.iv_delete, R.id.iv_edit, R.id.iv_send, R.id.iv_previous_location, R.id.iv_location_list,
            R.id.iv_previous_caption, R.id.iv_caption_list, R.id.iv_paste_summary_title})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_pick_media:
                // At most 10 media are allowed. The picker's result comes back under
                // HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA and is appended to this list.
                if (mMediaSelectedList.size() >= 10) {
                    DataTypeUtil.getInstance().showToast(EditSectionMediaActivity.this, getString(R.string.err_msg_media_limit, Integer.valueOf(10)));
                } else {
                    Intent intent = new Intent(EditSectionMediaActivity.this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("isFromAddComment", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                }
                break;
            case R.id.iv_delete:
                // For example, deleting index 2 of 3 leaves 2 items, so `position` becomes 1.
                // Deleting the only item leaves `position` at 0 with an empty list, and
                // `disableActions` then greys out every control.
                mMediaSelectedList.remove(position);
                /*keep the position inside the list after removing the last media*/
                if (position >= mMediaSelectedList.size() && position > 0) {
                    position = mMediaSelectedList.size() - 1;
                }
                setAdapter();
                // Refills the fields from the pager's current item, so they match whichever page
                // the pager shows after the refresh.
                setupUI(vpMediaPreview.getCurrentItem());
                manageEditButton();
                disableActions();
                break;
            case R.id.iv_edit:
                // Editing needs the media on the device first. `prepareMediaModel` gives the
                // editor a copy, so the list item changes only when the editor returns.
                if (mMediaSelectedList.get(position).isDownloaded()) {
                    MediaModel mediaModel = prepareMediaModel(mMediaSelectedList.get(position));
                    getImageFromGlideCachePath(mediaModel);
                } else {
                    dataTypeUtil.showToast(this, getString(R.string.text_please_wait_we_are_downloading_this_media));
                }
                break;
            case R.id.iv_previous_location:
                String previousLocation = getPreviousMediaLocationFromPreference();
                etLocation.setText(previousLocation);
                break;
            case R.id.iv_location_list:
                // Location suggestions come from the section's three helper text collections
                // first, then the template's. The dialog receives the current text, and its answer
                // returns under HI_REQUEST_CODE_MEDIA_LOCATION.
                if (templateSection != null && (
                        (templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                                || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                                || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                    Intent listIntent = new Intent(EditSectionMediaActivity.this, CaptionDialogActivity.class);
                    listIntent.putExtra("templateSection", templateSection);
                    listIntent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    listIntent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(listIntent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else if (inspectionTemplate != null && (
                        (inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                                || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                                || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                    Intent listIntent = new Intent(EditSectionMediaActivity.this, CaptionDialogActivity.class);
                    listIntent.putExtra("inspection_template", inspectionTemplate);
                    listIntent.putExtra("MediaCaptionOrLocation", etLocation.getText().toString().trim());
                    listIntent.putExtra("IsDisplayLocation", true);
                    startActivityForResult(listIntent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                            dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location).toLowerCase()));
                }
                break;
            case R.id.iv_previous_caption:
                etCaption.setText(getPreviousMediaCaptionFromPreference());
                break;
            case R.id.iv_caption_list:
                /*if user click on caption list icon */
                if (itemComment != null && ((itemComment.getMedia_labels() != null && !itemComment.getMedia_labels().isEmpty())
                        || (itemComment.getMedia_labels2() != null && !itemComment.getMedia_labels2().isEmpty()))) {
                    Intent listIntent = new Intent(EditSectionMediaActivity.this, CaptionDialogActivity.class);
                    listIntent.putExtra("itemComment", itemComment);
                    listIntent.putExtra("MediaCaptionOrLocation", etCaption.getText().toString());
                    listIntent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(listIntent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                } else if (selectedCommentList != null && !selectedCommentList.isEmpty()) {
                    Intent intent = new Intent(this, CaptionDialogActivity.class);
                    intent.putExtra("ItemCommentMasterDetails", (Serializable) selectedCommentList);
                    intent.putExtra("IsDisplayLocation", false);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
                } else {
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_media_label_available));
                }
                break;
            case R.id.iv_paste_summary_title:
                /*paste the summary title as caption*/
                etCaption.setText(summaryTitle);
                break;
            case R.id.iv_send:
                // The focused field may not have lost focus yet. Its text is written into the
                // current media first, so what is sent or stored holds what is on screen.
                updateMediaLabel();
                /*case manage the event of IV send of choose comment icon click when from add comment click event on icon*/
                if (isChooseCommentStatus) {
                    /*photo storage is called from choose comment*/
                    if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.ChooseComment) {
                        /*check selected comment id is there is selected or not*/
                        if(selectedCommentIdList != null && !selectedCommentIdList.isEmpty()){
                            // Setting this flag makes `getCommentAddType` follow the
                            // add-as-single-comment checkbox instead of the number of chosen
                            // comments.
                            isFormBottomButtonClick = true;
                            manageClickToPerformAction();
                        }else {
                            finish();
                        }
                    }
                    /*add media to the selected existing comments*/
                    else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.SelectExistingAddedComment) {
                        // Uses the list overload, which adds the media to every existing comment
                        // the user picked.
                        insertSectionMediaToItemCommentOffline(itemCommentList);
                    }
                    /*for manage the action of selected media from the photo storage which is used in case of add comment when it is not used in case of add
                     *  media button*/
                    else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.UseSelectedMedia) {
                        /*check that photo storage media used in case of comment is there or not*/
                        if (isPhotoStorageUsedSelectedMedia) {
                            doRequestForAddSelectedChooseComment(Type);
                        } else {
                            insertSectionMediaToItemCommentOffline(itemAddCommentList);
                        }
                    }
                } else {
                    setResult();
                }
                break;
        }
    }

    /**
     * Returns the full edited list, including locations and captions, under selectedMediaList with
     * RESULT_OK.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("selectedMediaList", mMediaSelectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Acts only when the list is empty, so a delete that leaves media behind changes nothing here.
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
        }
    }

    /**
     * Undoes `disableActions` once the picker has added media. It enables edit regardless of media
     * type; `manageEditButton` applies the image-only rule again when a page is selected.
     */
    private void enableActions() {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            enableView(ivDelete);
            enableView(ivEdit);
            enableView(ivPreviousLocation);
            enableView(ivPreviousCaption);
            enableView(ivLocationList);
            enableView(ivCaptionList);
            enableView(ivSend);
            etLocation.setEnabled(true);
            etCaption.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editor result: a "position" extra of -1 (or a missing one) means nothing is applied, and
        // only the first returned media is used.
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                    position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        setUpMediaDetails(selectedMediaList.get(0));
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // The field never lost focus, so the chosen text is written into the current media
                // straight away.
                etCaption.setText(bundle.getString("MediaCaptionOrLocation"));
                updateMediaLabel();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                etLocation.setText(bundle.getString("MediaCaptionOrLocation"));
                updateMediaLabel();
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            Bundle bundle = data.getExtras();
            /*media selected from photo storage*/
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                if (selectedMediaList != null) {
                    // New media are appended, or replace the list when it was empty or null. For
                    // example, 2 existing plus 3 picked gives 5, and the pager then jumps to index
                    // 4, the last added.
                    if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                        mMediaSelectedList.addAll(selectedMediaList);
                    } else {
                        mMediaSelectedList = selectedMediaList;
                    }
                    setAdapter();
                    enableActions();
                    vpMediaPreview.setCurrentItem(mMediaSelectedList.size() - 1);
                }
            }
        }
    }

    /**
     * Set up details of media after update */
    private void setUpMediaDetails(MediaModel mediaModel) {
        // The URL is replaced only for an edited media that is not uploaded yet; the same path
        // also becomes the thumbnail so the pager shows the edited image.
        if (mediaModel.getMedia_url() != null && !mediaModel.getMedia_url().isEmpty()) {
            if (!mediaModel.isUploaded() && mediaModel.isEdited()) {
                String mediaUrl = mediaModel.getMedia_url();
                mMediaSelectedList.get(position).setMedia_url(mediaUrl);
                mMediaSelectedList.get(position).setMedia_thumbnail_url(mediaUrl);
                mMediaSelectedList.get(position).setIsUploaded(false);
            }
        }
        // The editor may change caption and location as well, so both are taken from its result,
        // trimmed and stored before the pager is refreshed.
        etCaption.setText(mediaModel.getLabel() != null ? mediaModel.getLabel() : "");
        etLocation.setText(mediaModel.getLocation() != null ? mediaModel.getLocation() : "");
        mMediaSelectedList.get(position).setLocation(etLocation.getText().toString().trim());
        mMediaSelectedList.get(position).setLabel(etCaption.getText().toString().trim());
        setAdapter();
    }

    /**
     * Prepares the media details*/
    private MediaModel prepareMediaModel(MediaModel mediaModel) {
        // Builds a new model, so the editor's copy can take a local file path without touching the
        // list item. Caption and location come from the fields, so unsaved typing is included.
        // Fields not copied here keep MediaModel's defaults.
        MediaModel mediaUploadModel = new MediaModel();
        if (mediaModel != null) {
            mediaUploadModel.setMedia_thumbnail_url(mediaModel.getMedia_thumbnail_url());
            mediaUploadModel.setMedia_url(mediaModel.getMedia_url());
            mediaUploadModel.setLabel(etCaption.getText().toString().trim());
            mediaUploadModel.setLocation(etLocation.getText().toString().trim());
            mediaUploadModel.setMediaType(mediaModel.getMediaType());
            mediaUploadModel.setIsUploaded(mediaModel.isUploaded());
        }
        return mediaUploadModel;
    }

    /**
     * Disabled views are drawn at half opacity so they look greyed out.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    private void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /**
     * Generate path from the media url through glide cache and open the image editor*/
    private void getImageFromGlideCachePath(MediaModel mediaModel) {
        // The index and text are captured before the async download, so the editor opens for the
        // media that was shown when edit was tapped, even if the page changes meanwhile.
        final int editPosition = position;
        final String editLocation = etLocation.getText().toString().trim();
        final String editLabel = etCaption.getText().toString().trim();
        new MediaDownloadTask(this, mediaModel.getMedia_url(), new MediaDownloadTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String path) {
                // The copy's URL is swapped for the local path returned by the task; the list item
                // keeps its original URL until the editor returns.
                mediaModel.setMedia_url(path);
                mediaModel.setLocation(editLocation);
                mediaModel.setLabel(editLabel);
                Intent intent = new Intent(EditSectionMediaActivity.this, EditorActivity.class);
                intent.putExtra("selectedMediaList", (Serializable) Collections.singletonList(mediaModel));
                intent.putExtra("isCompressImageAllowed", false);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("position", editPosition);
                /*preparing template priority list and manage the value of priority level*/
                if (inspectionTemplate != null) {
                    // Lowest priority level counts as the top priority in the selection below.
                    templatePriorityList = databaseManager.getTemplatePriorityByTemplateIdOrPriorityLevel(inspectionTemplate.getInspection_template_id());
                }
                /*preparing the flag for set default priority to selected content based on priority level*/
                boolean isSetDefaultPriority = false;
                /*setting value of top priority level on comment*/
                List<ItemCommentMasterViewModel> selectedComment = getSelectedComment();
                // A default priority colour is offered only when the stored setting is on and the
                // template has at least one priority.
                if (SharedPreference.getInstance().getBooleanInPref("SetDefaultPriorityColorInImageEditor")
                        && templatePriorityList != null && !templatePriorityList.isEmpty()) {
                    isSetDefaultPriority = true;
                }
                /*add condition SetDefaultPriorityColorInImageEditor is checked and templatePriorityList !=null*/
                if (isSetDefaultPriority && isChooseCommentStatus) {
                    Template_Priority topPriority = null;
                    /*case for manage that user select from choose comment*/
                    if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.ChooseComment) {
                        // Master comments are matched to a priority whose parent_id equals the
                        // comment's template_priority_id. The smallest priority_level wins and
                        // ties keep the earlier comment; for example, levels 3, 1, 2 pick the
                        // comment at level 1.
                        if (isSelectedCommentGlobalText) {
                            if (!ValidationUtil.isNullOrEmpty(selectedCommentList)) {
                                for (ItemCommentMasterViewModel commentMasterViewModel : selectedCommentList) {
                                    Long masterCommentPriorityId = commentMasterViewModel.getItemCommentMaster().getTemplate_priority_id();
                                    Optional<Template_Priority> priorityOptional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getParent_id().equals(masterCommentPriorityId)).findFirst();
                                    if (priorityOptional.isPresent()) {
                                        Template_Priority currentPriority = priorityOptional.get();
                                        if (topPriority == null) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        } else if (currentPriority.getPriority_level() < topPriority.getPriority_level()) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        }
                                    }
                                }
                            }
                        } /*comments filtered by the selected ids*/
                        else {
                            if (!ValidationUtil.isNullOrEmpty(selectedComment)) {
                                for (ItemCommentMasterViewModel commentMasterViewModel : selectedComment) {
                                    Long masterCommentPriorityId = commentMasterViewModel.getItemCommentMaster().getTemplate_priority_id();
                                    Optional<Template_Priority> priorityOptional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getParent_id().equals(masterCommentPriorityId)).findFirst();
                                    if (priorityOptional.isPresent()) {
                                        Template_Priority currentPriority = priorityOptional.get();
                                        if (topPriority == null) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        } else if (currentPriority.getPriority_level() < topPriority.getPriority_level()) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        }
                                    }
                                }
                            }
                        }
                    } else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.SelectExistingAddedComment) {
                        // Existing comments are matched by template_priority_id, or by
                        // template_priority_app_id when the first is null or 0. The comment with
                        // the lowest priority_level becomes `itemComment`, and comments with
                        // neither id are skipped.
                        if (!ValidationUtil.isNullOrEmpty(itemCommentList)) {
                            for (Item_Comment tempItemComment : itemCommentList) {
                                /*comment has priority level and app comment priority*/
                                Long priorityId = tempItemComment.getTemplate_priority_id();
                                Long priorityAppId = tempItemComment.getTemplate_priority_app_id();
                                Template_Priority currentPriority;
                                Optional<Template_Priority> priorityOptional;
                                if (priorityId != null && priorityId != 0) {
                                    priorityOptional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getTemplate_priority_id().equals(priorityId)).findFirst();
                                    if (priorityOptional.isPresent()) {
                                        currentPriority = priorityOptional.get();
                                        if (topPriority == null) {
                                            topPriority = currentPriority;
                                            itemComment = tempItemComment;
                                        } else if (currentPriority.getPriority_level() < topPriority.getPriority_level()) {
                                            topPriority = currentPriority;
                                            itemComment = tempItemComment;
                                        }
                                    }
                                } else if (priorityAppId != null && priorityAppId != 0) {
                                    priorityOptional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getTemplate_priority_id().equals(priorityAppId)).findFirst();
                                    if (priorityOptional.isPresent()) {
                                        currentPriority = priorityOptional.get();
                                        if (topPriority == null) {
                                            topPriority = currentPriority;
                                            itemComment = tempItemComment;
                                        } else if (currentPriority.getPriority_level() < topPriority.getPriority_level()) {
                                            topPriority = currentPriority;
                                            itemComment = tempItemComment;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (sectionMediaStorageClickEventEnum == EnumConstant.SectionMediaStorageClickEventEnum.UseSelectedMedia) {
                        /*case for manage that media selected from photo storage is used for the comment*/
                        if (isPhotoStorageUsedSelectedMedia) {
                            if (!ValidationUtil.isNullOrEmpty(selectedComment)) {
                                for (ItemCommentMasterViewModel commentMasterViewModel : selectedComment) {
                                    Long masterCommentPriorityId = commentMasterViewModel.getItemCommentMaster().getTemplate_priority_id();
                                    Optional<Template_Priority> priorityOptional = StreamSupport.stream(templatePriorityList).filter(priority -> priority.getParent_id().equals(masterCommentPriorityId)).findFirst();
                                    if (priorityOptional.isPresent()) {
                                        Template_Priority currentPriority = priorityOptional.get();
                                        if (topPriority == null) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        } else if (currentPriority.getPriority_level() < topPriority.getPriority_level()) {
                                            topPriority = currentPriority;
                                            itemCommentMaster = commentMasterViewModel.getItemCommentMaster();
                                        }
                                    }
                                }
                            }
                        } else {
                            itemComment = itemAddCommentList;
                        }
                    }
                }
                // Both are always sent; whichever was not chosen above keeps the value received
                // from the intent, possibly null.
                intent.putExtra("item_comment_master", itemCommentMaster);
                intent.putExtra("itemComment", itemComment);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA);
            }

            @Override
            public void onFailed() {
                // The failure shows a toast and logs; the editor is not opened.
                dataTypeUtil.showToast(EditSectionMediaActivity.this, getString(R.string.text_corrupted_media_msg));
                Logger.e("Not able to get path from glide");
            }
        }).execute();
    }

    /**
     * Manage click to perform desired action
     */
    private void manageClickToPerformAction() {
        // Reached only from the ChooseComment send path. Global-text selections go to the
        // quick-comment or choose-comment task; otherwise the master comments filtered by id are
        // used.
        String commentAddType = getCommentAddType();
        /*case when user has selected from Choose comment Global text*/
        if (isSelectedCommentGlobalText) {
            /*if user has selected from quick comment*/
            if (isFromQuickComment) {
                addItemCommentInDBFromQuickComment(selectedCommentList, commentAddType);
            } else {
                addItemCommentInDBFromChooseComment(selectedCommentList, commentAddType);
            }
        } else {/*comments filtered by the selected ids*/
            doRequestForAddSelectedComment(commentAddType);

        }
    }

    /**
     * Get the type of the comment that is to be added on selection of multiple media*/
    private String getCommentAddType() {
        /*when user has clicked on bottom button*/
        String type = "";
        // For example, with the bottom button clicked and the single-comment box checked the type
        // is "S"; unchecked gives "M". The one call shown sets the bottom-button flag just before,
        // so the count rule below does not apply there.
        if (isFormBottomButtonClick) {
            if (isAddAsSingleComment) {
                type = "S";
            } else {
                type = "M";
            }
        } else {/*otherwise based on the number of selected comments*/
            // Without the bottom-button flag, more than one chosen id gives "S", and one or none
            // gives "M".
            if (selectedCommentIdList != null && !selectedCommentIdList.isEmpty() && selectedCommentIdList.size() > 1) {
                type = "S";
            } else {
                type = "M";
            }
        }
        return type;
    }



    /**
     * Filters the comments based on the selected ids*/
    private List<ItemCommentMasterViewModel> getSelectedComment() {
        // Keeps the order of `mData` and returns a new empty list when `mData` is empty, so
        // callers can iterate without null checks.
        List<ItemCommentMasterViewModel> selectedComment = new ArrayList<>();
        if (mData != null && !mData.isEmpty()) {
            selectedComment = StreamSupport.stream(mData).filter(textMaster ->
                    selectedCommentIdList.contains(textMaster.getItemCommentMaster().getId())).collect(Collectors.toList());
        }
        return selectedComment;
    }


    /**
     * Manage the addition of the comment from photo storage */
    private void addItemCommentInDBFromChooseComment(List<ItemCommentMasterViewModel> selectedList, String Type) {
        // The two `true` flags and `commentLocation` are passed unchanged to the task. On success
        // the created comment is returned through `setIntentForResult`, which closes the screen.
        new AddItemCommentTask(EditSectionMediaActivity.this, databaseManager, selectedList, templateIdOrSectionItemId,
                sectionItem, inspectionTemplate, itemComment, Long.valueOf(optionIdEnum.getId()), mMediaSelectedList, Type, true, true,
                commentLocation, new AddItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Item_Comment item_comment) {
                progressUtil.hideDialog(dialog, null);
                setIntentForResult(item_comment);
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    /**
     * To add quick comment in Db
     */
    private void addItemCommentInDBFromQuickComment(List<ItemCommentMasterViewModel> selectedCommentList, String type) {
            /*prepare comment title of the item name on previous screen*/
            String itemNameTitle = "";
            /*check case when user has selected comments from OR and IS*/
            if (sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.Limitation
                    || sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.ImportantInformation) {

                // The item's title becomes the comment title only for Limitation or
                // ImportantInformation options, when the template enables item names in comment
                // titles and an item was passed.
                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_associate_item_name_inside_comment_title()) && currentTemplateSectionItem != null) {
                        itemNameTitle = currentTemplateSectionItem.getTitle();
                }
            }

        // Creates comments from the chosen master comments with the current media attached. The
        // resulting list is returned under "itemComment" and the screen closes.
        new AddQuickCommentTask(EditSectionMediaActivity.this, inspectionTemplate, selectedCommentList, templateSectionList, Long.valueOf(optionIdEnum.getId()), sectionItemOptionIdEnum,
                mMediaSelectedList, type, commentLocation, databaseManager, true, itemNameTitle, new AddQuickCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Item_Comment> itemComment) {
                progressUtil.hideDialog(dialog, null);
                Intent intentResult = new Intent();
                intentResult.putExtra("itemComment", (Serializable) itemComment);
                setResult(RESULT_OK, intentResult);
                finish();
            }

            @Override
            public void onFailed() {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }

    /**
     * Request for adding selected comments
     */
    private void doRequestForAddSelectedComment(String Type) {
        /*prepare comment title of the item name on previous screen*/
        String itemNameTitle = "";
        /*check case when user has selected comments from OR and IS*/
        if (isFromInspectionItemAssociation) {
            // Same title rule as for quick comments, but only when the screen was opened from
            // inspection item association.
            if (sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.Limitation
                    || sectionItemOptionIdEnum == EnumConstant.SectionItemOptionIdEnum.ImportantInformation) {

                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_associate_item_name_inside_comment_title()) && currentTemplateSectionItem != null) {
                        itemNameTitle = currentTemplateSectionItem.getTitle();
                }
            }
        }
        // Uses the master comments filtered by chosen id; the failure callback does nothing, so
        // the screen stays open.
        new AddQuickCommentTask(EditSectionMediaActivity.this, inspectionTemplate, getSelectedComment(), templateSectionList, Long.valueOf(optionIdEnum.getId()), sectionItemOptionIdEnum,
                mMediaSelectedList, Type, commentLocation, databaseManager, true, itemNameTitle, new AddQuickCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<Item_Comment> itemComment) {
                setIntentForResult(itemComment);
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Request for adding selected media to Existing comment
     * Param : List<Item_Comment> itemCommentList
     */
    private void insertSectionMediaToItemCommentOffline(List<Item_Comment> itemCommentList) {
        // Adds every current media to each comment in the list. On success a shared utility sets
        // the result and closes the screen.
        new AddSectionMediaInSelectedExistingCommentTask(this, itemCommentList, mMediaSelectedList, inspectionTemplate, databaseManager, new AddSectionMediaInSelectedExistingCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(EditSectionMediaActivity.this);
            }
            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Request for adding selected media to comment
     * Param : Item_Comment itemComment
     */
    private void insertSectionMediaToItemCommentOffline(Item_Comment itemComment) {
        // Adds the media to one comment; the created media rows go back to the caller under
        // item_comment_media.
        new AddCommentMediaFromSectionStorageTask(EditSectionMediaActivity.this, templateSection, itemComment, null, mMediaSelectedList, databaseManager,
                new AddCommentMediaFromSectionStorageTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<Item_Comment_Media> item_Comment_Media) {
                        Intent intent = new Intent();
                        intent.putExtra("item_comment_media", (Serializable) item_Comment_Media);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();
    }

    /**
     * Request for adding selected comments
     * param : Type
     */
    private void doRequestForAddSelectedChooseComment(String Type) {
        // Builds comments from the id-filtered master comments; only the success callback finishes
        // the screen.
        new AddItemCommentTask(EditSectionMediaActivity.this, databaseManager, getSelectedComment(), templateIdOrSectionItemId,
                sectionItem, inspectionTemplate, itemComment, Long.valueOf(optionIdEnum.getId()), mMediaSelectedList, Type, true,
                true, commentLocation, new AddItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Item_Comment item_comment) {
                setIntentForResult(item_comment);
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * Both overloads use the key "itemComment", so the caller may receive either a list or a
     * single comment under it.
     */
    public void setIntentForResult(List<Item_Comment> itemComment) {
        Intent intentResult = new Intent();
        intentResult.putExtra("itemComment", (Serializable) itemComment);
        setResult(RESULT_OK, intentResult);
        finish();
    }

    public void setIntentForResult(Item_Comment itemComment) {
        Intent intent = new Intent();
        intent.putExtra("itemComment", itemComment);
        setResult(RESULT_OK, intent);
        finish();
    }


}
