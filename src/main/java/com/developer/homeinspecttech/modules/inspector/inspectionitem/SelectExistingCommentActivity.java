/*
 * Shows the comments already stored for a template section or for a single section item, and lets
 * the inspector search them by typing or by voice, check several, delete one, edit its location or
 * bookmark colour, and attach the media passed in to the checked comments. Intent extras set the
 * context, then getDataFromDB loads the list into mData. mData is copied into filterList, which
 * feeds the adapter. Adapter callbacks come back through the listener methods, and child dialogs
 * report through onActivityResult. Any database change sets isRefresh, so leaving the screen
 * returns a result instead of a plain back.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddSectionMediaInSelectedExistingCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Serves as the adapter's listener, for filter results, checkbox, delete, location and bookmark
 * events. It is also the search box's TextWatcher, so each keystroke re-filters the list.
 */
public class SelectExistingCommentActivity extends BaseAppCompatActivity implements SelectExistingCommentAdapter.SelectExistingCommentListener, TextWatcher {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    @BindView(R.id.rv_comments)
    RecyclerView rvComments;

    @BindView(R.id.tv_no_comment)
    AppCompatTextView tvNoComment;

    @BindView(R.id.btn_add_media_in_selected_comment)
    AppCompatButton btnAddMediaInSelectedComment;

    @BindView(R.id.btn_add_new_comment)
    AppCompatButton btnAddNewComment;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;

    /**
     * The list handed to the adapter. It starts as a copy of mData, so removing an entry here does
     * not by itself change the full list.
     */
    private List<SelectExistingCommentViewModel> filterList;
    private SelectExistingCommentAdapter.SelectExistingCommentListener listener;

    /**
     * Every comment loaded for the current section or item. Selection lookups in
     * getSelectedComment run over this list, so a checked comment still counts when the search
     * hides it.
     */
    private List<SelectExistingCommentViewModel> mData;
    /**
     * Media carried in from the caller. It defaults to an empty list in init, so the button-alpha
     * check and the intents still work when the MediaDetails extra is absent.
     */
    private List<MediaModel> mediaModelList;
    private SelectExistingCommentAdapter mAdapter;
    /**
     * IDs of the checked comments, passed to the adapter on every refresh. This class only removes
     * from it, in manageDeleteComment, and reads its size and contents.
     */
    private final List<Long> selectedCommentIdList = new ArrayList<>();

    private Template_Section templateSection;
    private Template_Section_Item templateSectionItem;
    private Inspection_Templates inspectionTemplate;
    private EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    private EnumConstant.SectionMediaStorageClickEventEnum sectionMediaStorageClickEventEnum;

    private SelectExistingCommentViewModel selectExistingCommentViewModel;
    private SharedPreference sharedPreference;
    /**
     * isPhotoStorageChooseComment switches the add-media button between opening the media editor
     * and inserting the media directly. isRefresh records that the database was changed here, so
     * onBackPressed must report back.
     */
    private boolean isPhotoStorageChooseComment,isRefresh;

    /**
     * Set once in voiceSearch from the package query, then read in startVoiceRecognitionActivity
     * to pick between launching the recognizer and showing a toast.
     */
    private boolean isVoiceSearchAvailable;
    private String commentDynamicName;

    //region In App Bookmark Color
    private boolean isBookmarkColorConfig;
    private List<BookmarkColorsModel> bookmarkColorsModelList;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_existing_comment);
        ButterKnife.bind(this);

        // Runs in a fixed order. Bookmark settings and the listener are set before
        // getDataFromIntent reaches setAdapter, because the adapter is built from them. The
        // database manager is also created before getDataFromDB uses it.
        init();
    }

    private void init() {
        dataTypeUtil = DataTypeUtil.getInstance();

        sharedPreference = SharedPreference.getInstance();
        UserLoginDetail loginDetails = sharedPreference.getUserDetails();

        //region Set Bookmark Color Configuration
        isBookmarkColorConfig = dataTypeUtil.intToBoolean(loginDetails.data.company.is_bookmark_color_config);
        bookmarkColorsModelList = loginDetails.data.company.bookmark_colors;
        //endregion

        commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        // The toolbar title, empty-list text and button labels all use the configurable display
        // name for comments rather than a fixed word.
        toolbar.setTitle(getString(R.string.text_select_existing_comment,commentDynamicName));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setDynamicHeading();

        listener = this;
        databaseManager = DatabaseManager.getInstance(this);

        mediaModelList = new ArrayList<>();

        // Registering this activity as watcher means onTextChanged re-filters the adapter on every
        // edit, including setText calls made from code.
        etCommentSearch.addTextChangedListener(this);

        voiceSearch();
        getDataFromIntent();
    }

    private void setDynamicHeading() {
        tvNoComment.setText(getString(R.string.text_no_data_found,commentDynamicName.toLowerCase()));
        btnAddNewComment.setText(getString(R.string.text_add_new_comment_dynamic_name,commentDynamicName));
        btnAddMediaInSelectedComment.setText(getString(R.string.text_add_media_in_selected_comment,commentDynamicName));
    }

    /**
     * Each extra is read only when present, so a field whose key is missing keeps its default,
     * usually null. The add-media button is made non-active up front, because nothing is checked
     * yet; manageAddCommentButtonVisibility re-evaluates it on each checkbox click.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }

            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
            }

            if (bundle.containsKey("OptionId")) {
                optionIdEnum = (EnumConstant.TemplateDetailOptionIdEnum) bundle.getSerializable("OptionId");
            }

            if (bundle.containsKey("MediaDetails")) {
                mediaModelList = (List<MediaModel>) bundle.getSerializable("MediaDetails");
            }

            if (bundle.containsKey("template_section_item")) {
                templateSectionItem = (Template_Section_Item) bundle.getSerializable("template_section_item");
            }

            if (bundle.containsKey("isPhotoStorageChooseComment")) {
                isPhotoStorageChooseComment = bundle.getBoolean("isPhotoStorageChooseComment");
            }

            if (bundle.containsKey("sectionMediaStorageClickEventEnum")) {
                sectionMediaStorageClickEventEnum = (EnumConstant.SectionMediaStorageClickEventEnum) bundle.getSerializable("sectionMediaStorageClickEventEnum");
            }
        }

        dataTypeUtil.manageViewAlpha(btnAddMediaInSelectedComment, false);
        getDataFromDB();
    }

    /**
     * With a section item, comments are fetched for the section option id under that item.
     * Otherwise all comments of the template section are fetched.
     */
    private void getDataFromDB() {
        //region Get Existing Item Comment's List

        if (templateSectionItem != null) {
            mData = databaseManager.getExistingAddedItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(),templateSectionItem);
        } else {
            mData = databaseManager.getAllExistingAddedItemCommentListByTemplateSection(templateSection);
        }

        // A copy is taken so the adapter can narrow filterList while mData keeps the full set.
        filterList = new ArrayList<>(mData);
        updateUIOnEmptyList();
        setAdapter();

        //endregion
    }

    /**
     * With no comments, the search bar and add-media button are hidden. The add-new-comment button
     * is shown only in item context, which keeps addNewComment from running without a
     * templateSectionItem.
     */
    private void updateUIOnEmptyList() {
        if (mData == null || mData.isEmpty()) {
            llSearch.setVisibility(View.GONE);
            btnAddMediaInSelectedComment.setVisibility(View.GONE);
        }else {
            llSearch.setVisibility(View.VISIBLE);
            btnAddMediaInSelectedComment.setVisibility(View.VISIBLE);
        }

        if (templateSectionItem != null) {
            btnAddNewComment.setVisibility(View.VISIBLE);
        } else {
            btnAddNewComment.setVisibility(View.GONE);
        }
    }

    public void setAdapter() {
        // When filterList is null, it is replaced with a fresh empty list, so doRefresh never
        // receives null.
        handleEmptyList(filterList == null || filterList.isEmpty());

        // The adapter is created once and reused. Later calls, after a delete or a bookmark
        // change, only push fresh data through doRefresh.
        if (mAdapter == null) {
            mAdapter = new SelectExistingCommentAdapter(this, this.bookmarkColorsModelList, this.isBookmarkColorConfig, listener);
        }

        // The RecyclerView is set up only on the first call. A later call skips this block because
        // an adapter is already attached.
        if (rvComments.getAdapter() == null) {
            rvComments.setHasFixedSize(false);
            rvComments.setLayoutManager(new LinearLayoutManager(this));
            rvComments.setAdapter(mAdapter);
            rvComments.setFocusable(false);
            rvComments.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(filterList, selectedCommentIdList);
    }

    /**
     * Only the empty-state text changes here. isShow true shows it, false hides it.
     */
    public void handleEmptyList(boolean isShow) {
        if (isShow) {
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            tvNoComment.setVisibility(View.VISIBLE);
        } else {
            tvNoComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFilter(boolean isShow) {
        // The adapter reports whether its filter left the list empty, so typing a query with no
        // matches shows the no-data text.
        handleEmptyList(isShow);
    }

    @Override
    public void onCheckboxClick() {
        // The selection changed, so the add-media button state is recomputed from the checked IDs
        // and the media list.
        manageAddCommentButtonVisibility();
    }

    @Override
    public void onDeleteCommentClick(SelectExistingCommentViewModel itemComment) {
        deleteItemCommentConfirmationDialog(itemComment);
    }

    /**
     * The clicked model is kept in a field so the location returned in onActivityResult can be
     * written to the right comment. Helper text from the section takes precedence: if any of its
     * three collections is non-empty, the section is passed to the caption dialog. Failing that,
     * the inspection template is passed if it has any. Otherwise the dialog gets only the current
     * location.
     */
    @Override
    public void onLocationClick(SelectExistingCommentViewModel selectExistingCommentViewModel, int itemCommentPosition) {
        this.selectExistingCommentViewModel = selectExistingCommentViewModel;

        if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("MediaCaptionOrLocation", selectExistingCommentViewModel.getItemComment().getLocation());
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("MediaCaptionOrLocation", selectExistingCommentViewModel.getItemComment().getLocation());
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        } else {
            Intent intent = new Intent(this, CaptionDialogActivity.class);
            intent.putExtra("MediaCaptionOrLocation", selectExistingCommentViewModel.getItemComment().getLocation());
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
        }
    }

    @Override
    public void onBookmarkCommentClick(SelectExistingCommentViewModel itemComment, int itemCommentPosition) {
        if(itemComment == null || itemComment.getItemComment() == null)
            return;
        // Kept for onActivityResult, which applies the chosen colour to this model.
        this.selectExistingCommentViewModel = itemComment;
        Item_Comment item_comment = itemComment.getItemComment();
        if(item_comment == null)
            return;
        // When colour bookmarks are configured and colours exist, the picker opens in
        // single-selection mode with the current value preselected. Without them, the comment is
        // saved as it stands and isRefresh is set so the caller reloads.
        if(isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
            Intent intent = new Intent(this,BookmarkColorsDialogActivity.class);
            intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(item_comment.getIs_bookmark()));
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
        }else {
            isRefresh = true;
            databaseManager.updateItemComment(item_comment);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mAdapter != null) {
            // The query is trimmed before filtering, so "  roof " filters as "roof" and a search
            // of only spaces matches like an empty one.
            mAdapter.getFilter().filter(s.toString().trim());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void manageAddCommentButtonVisibility() {
        // The button is active only when at least one comment is checked and there is media to
        // attach. For example, two checked comments with an empty media list give false.
        dataTypeUtil.manageViewAlpha(btnAddMediaInSelectedComment, selectedCommentIdList.size() >= 1 && mediaModelList != null && !mediaModelList.isEmpty());
    }

    private void voiceSearch() {
        PackageManager pm = getPackageManager();
        // Asks the package manager for activities that can handle speech recognition. A count of
        // zero marks voice search as unavailable for this screen.
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            isVoiceSearchAvailable = false;
        } else {
            isVoiceSearchAvailable = true;
        }
    }

    private void startVoiceRecognitionActivity() {
        if (isVoiceSearchAvailable) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.text_Listening));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RECOGNIZER);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.err_msg_audio_recognizer));
        }
    }

    /**
     * The delete happens only after the user confirms. The negative choice leaves everything
     * unchanged.
     */
    private void deleteItemCommentConfirmationDialog(final SelectExistingCommentViewModel itemComment) {
        PopupUtil.OnConfirmationDialogClickListener confirmationListener = new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                manageDeleteComment(itemComment);
            }

            @Override
            public void OnNegativeClick() {
            }
        };

        PopupUtil confirmationPopupUtil = new PopupUtil(this, confirmationListener);
        confirmationPopupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_remove_confirmation,dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Removes the comment from the database first, then from both lists. The model found in
     * filterList is removed from mData by object equality, which matches when both lists hold the
     * same instance, as they do after the copy in getDataFromDB.
     */
    private void manageDeleteComment(SelectExistingCommentViewModel itemComment) {
        isRefresh = true;

        // Delete item comment from database
        databaseManager.deleteItemCommentData(itemComment.getItemComment(), inspectionTemplate.getInspection_template_id());

        Optional<SelectExistingCommentViewModel> optionalModel = StreamSupport.stream(filterList).filter(model -> model.getItemComment().getId().equals(itemComment.getItemComment().getId())).findFirst();
        if (optionalModel.isPresent()) {
            filterList.remove(optionalModel.get());
            mData.remove(optionalModel.get());
        }

        if (selectedCommentIdList != null && !selectedCommentIdList.isEmpty()) {
            Optional<Long> optionalId = StreamSupport.stream(selectedCommentIdList).filter(l -> l.equals(itemComment.getItemComment().getId())).findFirst();
            if (optionalId.isPresent()) {
                // optionalId.get() is a Long, so remove(Object) is chosen and the ID is removed by
                // value, not treated as an index.
                selectedCommentIdList.remove(optionalId.get());
            }
        }

        // The refreshed list and the button state reflect the delete. Clearing the search text
        // then fires onTextChanged, which re-runs the filter with an empty query.
        setAdapter();
        manageAddCommentButtonVisibility();
        dataTypeUtil.hideKeyboard(this);
        etCommentSearch.setText("");
    }

    //region ToolBar Overrides

    //OnOptionItemSelected call for set back arrow and its click event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so it follows the same isRefresh
            // rule as the system back key.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // After any change made here, the screen closes through the helper that sets a result, so
        // the caller can reload. Without changes, normal back behaviour applies.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The first, best recognition result becomes the search text. That text change triggers
        // the filter through onTextChanged.
        if ((requestCode == AppConstant.HI_REQUEST_CODE_RECOGNIZER) && (resultCode == RESULT_OK)) { //For voice search
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (thingsYouSaid != null && !thingsYouSaid.isEmpty()) {
                String searchResult = thingsYouSaid.get(0);
                etCommentSearch.setText(searchResult);
            }
        }else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // A new comment was saved in the add dialog, so this screen closes with a result
            // instead of refreshing its own list.
            if (bundle != null && bundle.containsKey("itemComment")) {
                dataTypeUtil.setIntentForResult(this);
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == RESULT_OK) {
            isRefresh = true;
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // The trimmed location is saved as the new previous location and written to the
                // comment chosen in onLocationClick.
                String commentLocation = bundle.getString("MediaCaptionOrLocation").trim();

                setPreviousCommentLocationToPreference(commentLocation);
                if (selectExistingCommentViewModel != null) {
                    selectExistingCommentViewModel.getItemComment().setLocation(commentLocation);
                    databaseManager.updateItemComment(selectExistingCommentViewModel.getItemComment());
                }
            }
        }else if(requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                // The picker runs in single-selection mode, so only the first colour id is used.
                // An empty selection stores 0 as the bookmark value.
                List<BookmarkColorsModel> selectedBookmarkColorsList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if(selectExistingCommentViewModel != null) {
                    if(selectedBookmarkColorsList != null && !selectedBookmarkColorsList.isEmpty()) {
                        selectExistingCommentViewModel.getItemComment().setIs_bookmark(selectedBookmarkColorsList.get(0).bookmark_color_id);
                    } else {
                        selectExistingCommentViewModel.getItemComment().setIs_bookmark(0);
                    }
                    isRefresh = true;
                    databaseManager.updateItemComment(selectExistingCommentViewModel.getItemComment());
                    // The list is redrawn so the new bookmark value shows at once.
                    setAdapter();
                }
            }
        }else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            // The media editor finished its work, so this screen passes success up with an empty
            // intent and closes.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @OnClick(R.id.btn_voice_search)
    void onVoiceSearchClick() {
        startVoiceRecognitionActivity();
    }

    @OnClick(R.id.btn_add_new_comment)
    void addNewComment() {
        Intent intent = new Intent(this, AddCommentDialogActivity.class);
        // Only reachable when templateSectionItem is non-null, because updateUIOnEmptyList hides
        // this button otherwise. The item's ids, the template context and the carried media go to
        // the add dialog.
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("inspection_template_id", inspectionTemplate.getInspection_id());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("OptionId", optionIdEnum);
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        intent.putExtra("isEdit", false);
        intent.putExtra("MediaDetails", (Serializable) mediaModelList);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_COMMENT);
    }

    @OnClick(R.id.btn_add_media_in_selected_comment)
    void onAddMediaInSelectedComment() {
        List<Item_Comment> selectedComment = getSelectedComment();

        // In photo-storage mode the selection and media go to the editor, even when nothing is
        // checked. Otherwise an empty selection returns early, and a non-empty one is inserted
        // directly.
        if (isPhotoStorageChooseComment) {
            Intent intent = new Intent(this, EditSectionMediaActivity.class);
            intent.putExtra("MediaDetails", (Serializable) mediaModelList);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("isPhotoStorageChooseComment", isPhotoStorageChooseComment);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("sectionMediaStorageClickEventEnum", sectionMediaStorageClickEventEnum);
            intent.putExtra("itemCommentList", (Serializable) selectedComment);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
        } else {
            if (selectedComment == null || selectedComment.isEmpty()) {
                return;
            }
            insertSectionMediaToItemCommentOffline(selectedComment);
        }
    }

    private List<Item_Comment> getSelectedComment() {
        List<Item_Comment> itemCommentList = new ArrayList<>();

        if (mData != null && !mData.isEmpty()) {
            // Filters the full mData, not filterList, so comments checked before a narrowing
            // search are still included. The order follows mData, not the order of checking.
            itemCommentList = StreamSupport.stream(mData).filter(model -> selectedCommentIdList.contains(model.getItemComment().getId())).map(SelectExistingCommentViewModel::getItemComment).collect(Collectors.toList());
        }

        return itemCommentList;
    }

    private void insertSectionMediaToItemCommentOffline(List<Item_Comment> itemCommentList) {
        // The insert runs as an async task. On success the screen closes with a result. On failure
        // nothing happens and the screen stays open.
        new AddSectionMediaInSelectedExistingCommentTask(this, itemCommentList, (ArrayList<MediaModel>) mediaModelList, inspectionTemplate, databaseManager, new AddSectionMediaInSelectedExistingCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                dataTypeUtil.setIntentForResult(SelectExistingCommentActivity.this);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        // A null or empty location is not stored, so clearing a comment's location keeps the
        // earlier value in preferences.
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    /**
     * Returns the given comments to the caller under the itemComment key with RESULT_OK, then
     * closes this screen.
     */
    public void setIntentForResult(List<Item_Comment> itemCommentList) {
        Intent intent = new Intent();
        intent.putExtra("itemComment", (Serializable) itemCommentList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
