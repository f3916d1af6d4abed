/*
 * Shows the section items that were added automatically to one template section for one item type,
 * together with their comments, comment detail rows and media, as one flat list of row view models
 * drawn by SectionItemInspectionItemAdapter. The activity is its own adapter listener, so each row
 * action comes back to a handler here that edits the database, opens a child screen, or starts an
 * async task. mainSectionItemsList holds every row, including child rows hidden under collapsed
 * comments; expanding or collapsing only flips visibility flags there, and
 * filterListAndRefreshAdapter copies the visible rows into filteredSectionItemsList for the
 * adapter. Before opening a child screen, handlers store the row it belongs to in a field (the
 * add, operation, location or media-click row), and onActivityResult reads that field back to
 * patch the row or to reload the whole list through GetViewPreviousCommentDataTask.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetViewPreviousCommentDataTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentContractorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentDIYInformationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Also implements the adapter's listener contract, and init stores itself in itemListener so the
 * adapter it builds calls back into the handlers below.
 */
public class ViewPreviousCommentActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;
    /**
     * Full row list as built by GetViewPreviousCommentDataTask, hidden rows included; each row's
     * getCurrentIndex is an index into this list, and handlers count on the media row sitting
     * directly after its add row (currentIndex + 1).
     */
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Only the rows whose isVisible flag is set, rebuilt from mainSectionItemsList on each refresh
     * and handed to the adapter; it is null until the first load finishes.
     */
    private List<SectionItemViewModel> filteredSectionItemsList;
    private SectionItemInspectionItemAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Operation row whose media or location action is in progress; it is set before the picker or
     * caption screen opens and read back for the IMAGE_AND_VIDEO_PICKER, IMAGE_AND_VIDEO_PREVIEW,
     * section-media-from-gallery and operation-location results.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    /**
     * Add row whose media action is in progress, read when the media-preview and section-media
     * results arrive; the add-comment handlers set it to null, so a later media result for an add
     * row depends on a media handler having set it again.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;
    private int itemCommentAdapterPosition;
    /**
     * Inspection template id, kept apart as the key for copied comments, copied media and comment
     * deletion; it stays 0 when the intent brings no template.
     */
    private long templateId;
    private Template_Section templateSection;
    /**
     * Section items of the current section and item type that are flagged as automatically added;
     * passed to the load task and queried again whenever the shown section changes.
     */
    private List<Template_Section_Item> templateSectionItemList;
    /**
     * Item type received from the intent; its id narrows the section item query and is forwarded
     * to the comment search screen.
     */
    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;
    /**
     * Media wrappers built by prepareMediaList for the media viewer, which receives them through a
     * sticky event.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    /**
     * Media row whose viewer was opened last; when the viewer returns OK, its captions are merged
     * into the comment location.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    /**
     * Index of the current section in filterTemplateSectionList (remapped in getDataFromIntent
     * from the caller's index); it is sent to the section picker and compared with the index the
     * picker returns.
     */
    private int position;
    /**
     * Sections whose is_automatically_added flag is set, kept from the caller's list; the section
     * picker chooses among these only.
     */
    private ArrayList<Template_Section> filterTemplateSectionList;
    /**
     * Section item for which a new comment is being created from captured or picked media; read
     * when ADD_COMMENT_MEDIA_PREVIEW returns.
     */
    private Template_Section_Item templateSectionItemAddComment;
    /**
     * Kept as fields because the lambda in setMediaPickerDialog assigns them, and Java lambdas
     * cannot assign captured local variables.
     */
    private MediaOptions.Builder builder ;
    private MediaOptions options;
    private SharedPreference sharedPreference;
    /**
     * Comment row last used for a title, edit, location or bookmark action; read by the
     * COMMENT_LOCATION, REPLACE_GLOBAL_TEXT and bookmark-color results.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    /**
     * Logged-in user details, read by the bookmark handler for the company's bookmark color
     * setting and color list.
     */
    private UserLoginDetail userLoginDetail;
    /**
     * Set once a bookmark color was saved; onBackPressed then hands the exit to
     * dataTypeUtil.setIntentForResult instead of the default back handling.
     */
    private boolean isRefresh;
    private SectionItemInspectionItemAdapter.InspectionItemListener itemListener;

    /**
     * Views bound by ButterKnife in onCreate; they are null until bind runs, so nothing may touch
     * them before that.
     */
    @BindView(R.id.ll_section_title)
    LinearLayout llSectionTitle;

    @BindView(R.id.tv_section_title)
    AppCompatTextView tvSectionTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    /**
     * Message shown by handleEmptyList when no row is visible; its text is filled in init with the
     * template's own word for comment.
     */
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    /**
     * The order matters: the layout must be set before ButterKnife binds the views, and init reads
     * those bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_previous_layout);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Sets up the helper singletons and texts, then reads the intent, which ends by starting the
     * first data load.
     */
    public void init() {
        itemListener = this;
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();

        userLoginDetail = sharedPreference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(this);

        // The heading text depends on the template, so the no-data message gets it in lower case
        // and the search hint gets it as is.
        String templateName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        tvMsgNoData.setText(getString(R.string.text_no_data_found, templateName.toLowerCase()));
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, templateName));

        // Makes the section title row visible; a click on it opens the section picker through
        // openSectionPopup.
        llSectionTitle.setVisibility(View.VISIBLE);
        filterTemplateSectionList = new ArrayList<>();

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Must run last: it calls setTitleAndUpdateUI, which starts the async load, and that needs
        // dataTypeUtil, databaseManager and filterTemplateSectionList already set up above.
        getDataFromIntent();
    }


    /**
     * Reads the section context from the extras; each key is optional, and the sections list, if
     * present, replaces the single section with one from the automatically-added subset.
     */
    private void getDataFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("inspection_template")) {
                // templateId is only taken when a template is present, so without one it stays at
                // its default of 0.
                inspectionTemplate = (Inspection_Templates) extras.getSerializable("inspection_template");

                if (inspectionTemplate != null)
                    templateId = inspectionTemplate.getInspection_template_id();
            }

            if (extras.containsKey("templateSection")) {
                templateSection = (Template_Section) extras.getSerializable("templateSection");
            }

            // Whatever list arrives under this key is replaced by the database query below
            // whenever extras are present.
            if (extras.containsKey("TemplateSectionItemList")) {
                templateSectionItemList = (List<Template_Section_Item>) extras.getSerializable("TemplateSectionItemList");
            }

            if (extras.containsKey("SectionItemOptionIdEnum")) {
                sectionItemOptionIdEnum = (EnumConstant.SectionItemOptionIdEnum) extras.getSerializable("SectionItemOptionIdEnum");
            }

            // At this point position indexes the caller's full "sectionItem" list; it is remapped
            // below.
            if (extras.containsKey("position")) {
                position = extras.getInt("position");
            }

            ArrayList<Template_Section> sectionList = (ArrayList<Template_Section>) extras.getSerializable(
                "sectionItem");

            if (sectionList != null) {
                // A section is kept only when its flag is non-null and intToBoolean reports it as
                // true.
                for (Template_Section tempSection : sectionList) {
                    if (tempSection.getIs_automatically_added() != null && DataTypeUtil.getInstance().intToBoolean(tempSection.getIs_automatically_added()))
                        filterTemplateSectionList.add(tempSection);
                }

                // Maps the caller's index into the filtered list; both lists hold the same section
                // objects, so indexOf finds the chosen one. Example: caller list [A(auto), B(not
                // auto), C(auto)] with position 2 picks C, which is at index 1 of [A, C], so
                // position becomes 1.
                position = filterTemplateSectionList.indexOf(sectionList.get(position));

                if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty())
                    templateSection = filterTemplateSectionList.get(position);
            }

            // Reloads the automatically added items for the chosen section id and item type id; it
            // reads both templateSection and sectionItemOptionIdEnum.
            templateSectionItemList = databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), sectionItemOptionIdEnum.getId());
        }

        // The toolbar is set first with the plain title, and setTitleAndUpdateUI then replaces it
        // with the numbered title and starts loading the rows.
        setToolbar();
        setTitleAndUpdateUI();
        manageSearchVisibility();
    }


    /**
     * Shows the plain section title and attaches the toolbar as the action bar.
     */
    public void setToolbar() {
        if (templateSection != null) {
            tvSectionTitle.setText(templateSection.getTitle());
        }

        // connect method of appcompact activity to connect toolbar
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // The up arrow is handled in onOptionsItemSelected, which sends it through
            // onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Central reload: the task rebuilds the full row list for the current section and items on a
     * background thread. bundle and requestCode go through the task and come back in onSuccess, so
     * manageOnActivityResult can expand the comment the child screen worked on; isFromPasteComment
     * with itemCommentId does the same for a pasted comment. Plain reloads pass null, 0, false,
     * 0L.
     */
    public void getInspectionItemData(final Bundle bundle, final int requestCode, final boolean isFromPasteComment, final Long itemCommentId) {
        new GetViewPreviousCommentDataTask(this, bundle, requestCode, sectionItemOptionIdEnum, inspectionTemplate, templateSection,
            databaseManager, templateSectionItemList, new GetViewPreviousCommentDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList, Bundle bundle, int requestCode) {
                // The old row objects, with their expanded flags, are dropped; only the cases
                // handled in manageOnActivityResult get a comment expanded again.
                mainSectionItemsList = sectionItemViewModelList;
                filterListAndRefreshAdapter();
                manageOnActivityResult(bundle, requestCode, isFromPasteComment, itemCommentId);
            }

            @Override
            public void onFailed() {
                // On failure the list becomes empty rather than null, so the filter still works
                // and the no-data message is shown.
                mainSectionItemsList = new ArrayList<>();
                filterListAndRefreshAdapter();
            }
        }).execute();
    }


    /**
     * Runs after a reload and chooses which comment row, if any, to expand again, based on the
     * request code that caused the reload. Note that ExpandCollapseComment toggles, so a row that
     * is already expanded gets collapsed.
     */
    private void manageOnActivityResult(final Bundle extras, int requestCode, boolean isFromPasteComment, Long itemCommentId) {
        // After adding or choosing a comment, it expands only when the returned section item's
        // header row is visible and the returned comment is found by id.
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
            if (extras != null && extras.containsKey("sectionItem")) {
                Template_Section_Item sectionItem = (Template_Section_Item) extras.getSerializable("sectionItem");

                if (sectionItem != null) {
                    // True when a header row for the same template_section_item_id exists and is
                    // currently visible.
                    boolean condition = StreamSupport.stream(mainSectionItemsList)
                            .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                            .filter(sectionItemViewModel -> ((SectionItemCommentHeaderViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(sectionItem.getTemplate_section_item_id()))
                            .filter(SectionItemViewModel::isVisible).findFirst().isPresent();

                    if (condition) {
                        if (extras.containsKey("itemComment")) {
                            Item_Comment itemComment = (Item_Comment) extras.getSerializable("itemComment");
                            if (itemComment != null) {
                                // Looks up the comment row by Item_Comment id, since the row
                                // indexes of the rebuilt list are not known in advance.
                                Optional<SectionItemViewModel> optionalSectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                                        .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                                        .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemComment.getId()))
                                        .findFirst();

                                if (optionalSectionItemCommentViewModel.isPresent()) {
                                    ExpandCollapseComment(optionalSectionItemCommentViewModel.get().getCurrentIndex());
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT) {
            // The returned currentIndex is the main-list index that manageEditCommentClick put
            // into the launch intent; it is applied to the reloaded list as is.
            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
            // Same as the edit case; the index comes from manageReplaceCommentGlobalTextClick's
            // launch intent.
            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY) {
            if (extras != null && extras.containsKey("itemComment")) {
                // The priority screen returns a priority row model under "itemComment"; its
                // Item_Comment id is used to find the matching comment row.
                SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                if (itemCommentPriorityViewModel != null && itemCommentPriorityViewModel.getItem_comment() != null) {

                    Optional<SectionItemViewModel> optionalSectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(itemCommentPriorityViewModel.getItem_comment().getId())).findFirst();

                    if (optionalSectionItemCommentViewModel.isPresent()) {
                        ExpandCollapseComment(optionalSectionItemCommentViewModel.get().getCurrentIndex());
                    }
                }
            }
        }

        // Expand the pasted comment
        if (isFromPasteComment) {
            // itemCommentId is the id of the comment created by AddCopiedCommentTask; this runs in
            // addition to any request-code branch above.
            Optional<SectionItemViewModel> optionalSectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(itemViewModel -> itemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(itemViewModel -> ((SectionItemCommentViewModel) itemViewModel).getItem_comment().getId().equals(itemCommentId))
                    .findFirst();

            if (optionalSectionItemCommentViewModel.isPresent()) {
                ExpandCollapseComment(optionalSectionItemCommentViewModel.get().getCurrentIndex());
            }
        }
    }


    /**
     * Must follow every change to row visibility or content in mainSectionItemsList; the adapter
     * only ever sees the filtered copy.
     */
    private void filterListAndRefreshAdapter() {
        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }


    private void filterInspectionItemList() {
        // Builds a new list each time, so the adapter gets a fresh snapshot of the visible rows;
        // mainSectionItemsList must have been set by a load first.
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList).filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
    }


    /**
     * Updates the no-data message, creates the adapter once, attaches it and the layout manager
     * only while the RecyclerView has no adapter, and then pushes the current filtered rows with
     * the template and section.
     */
    public void setInspectionItemCommentAdapter() {
        handleEmptyList();

        if (rvInspectionItem != null) {

            if (mAdapter == null)
                mAdapter = new SectionItemInspectionItemAdapter(this, itemListener, rvInspectionItem, false, false, false, true, databaseManager);

            if (rvInspectionItem.getAdapter() == null) {

                // Fixed size is off because the number of rows changes whenever comments expand,
                // collapse or reload.
                rvInspectionItem.setHasFixedSize(false);
                rvInspectionItem.setLayoutManager(new LinearLayoutManager(this));

                rvInspectionItem.setAdapter(mAdapter);
                rvInspectionItem.setFocusable(false);
                rvInspectionItem.setNestedScrollingEnabled(false);
            }

            // Runs on every call, so later calls only refresh the data and do not rebuild the
            // adapter.
            mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
        }
    }

    /**
     * Because filteredSectionItemsList already holds only visible rows, this is true exactly when
     * that list is non-null and non-empty.
     */
    private boolean isDataAvailable() {
        boolean isAvailable = false;

        if (filteredSectionItemsList != null && !filteredSectionItemsList.isEmpty()) {
            Optional<SectionItemViewModel> optionalInspectionItems = StreamSupport.stream(this.filteredSectionItemsList)
                    .filter(SectionItemViewModel::isVisible).findFirst();

            if (optionalInspectionItems.isPresent()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }


    private void handleEmptyList() {
        if (!isDataAvailable()) {
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            tvMsgNoData.setVisibility(View.GONE);
        }
    }


    /**
     * The home (up) button goes through onBackPressed so that the isRefresh result handling
     * applies to it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * position is an index into mainSectionItemsList and must point at a comment header row for
     * the casts to hold; the dialog opens only when that header has codes or tips, otherwise a
     * toast says none are available.
     */
    @Override
    public void onCodesTipsCLick(int position, int viewPosition) {
        List<Report_Item_Codebooks> codesArrayList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(position)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(position)).getReportItemTipsMediaViewModelList();

        if ((codesArrayList != null && !codesArrayList.isEmpty()) || (reportItemTipsMediaViewModelList != null && !reportItemTipsMediaViewModelList.isEmpty())) {
            Intent intent = new Intent(this, CodesAndTipsDialogActivity.class);
            // The whole header row model is passed as the serialized "inspectionItems" extra.
            intent.putExtra("inspectionItems", mainSectionItemsList.get(position));
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    /**
     * Clears the stored add row (the local variable of the same name is the one used here) and
     * opens the manual comment dialog with no existing comment and no media; the result comes back
     * as ADD_OR_CHOOSE_COMMENT.
     */
    @Override
    public void onAddComment(View view, int position, int viewPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddViewModel.getSectionItem(), null, null);
    }

    /**
     * Same as onAddComment but opens the comment chooser screen.
     */
    @Override
    public void onChooseCommentClick(int position, int viewPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddViewModel.getSectionItem(), null, null);
    }


    /**
     * Pastes the comment copied or cut earlier under this template id; when none is stored nothing
     * happens.
     */
    @Override
    public void onPasteCommentClick(int position, int viewPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;

        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);

        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddViewModel, copiedTemplateComment);
        }
    }


    /**
     * Creates the pasted comment under the row's section item with the section option id. On
     * success it reloads with the paste flag so the new comment is expanded, and shows the task's
     * message (the pair's second value) when it is non-empty; a failure is ignored.
     */
    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddViewModel, Copied_Template_Comment copiedTemplateComment) {
        new AddCopiedCommentTask(this, databaseManager, sectionItemAddViewModel.getSectionItem(),
            EnumConstant.TemplateDetailOptionIdEnum.section.getId(),
            sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment,
            inspectionTemplate, new AddCopiedCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Pair<Item_Comment, String> resultPair) {

                if (resultPair != null) {
                    if (resultPair.first != null) {
                        getInspectionItemData(null, 0, true, resultPair.first.getId());
                    }
                    if (resultPair.second != null && !resultPair.second.isEmpty())
                        dataTypeUtil.showToast(ViewPreviousCommentActivity.this, resultPair.second);
                }
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }


    /**
     * Starts creating a new comment from a photo: the section item is kept in
     * templateSectionItemAddComment, and the result flows ADD_COMMENT_MEDIA_PICKER, then the
     * editor with ADD_COMMENT_MEDIA_PREVIEW, then commentMenuRedirection.
     */
    @Override
    public void onAddCommentByCaptureImageClick(int position, int viewPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }


    /**
     * Same path as onAddCommentByCaptureImageClick, with video recording as the picker mode.
     */
    @Override
    public void onAddCommentByCaptureVideoClick(int position, int viewPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }


    /**
     * Same path as onAddCommentByCaptureImageClick, with gallery photo selection.
     */
    @Override
    public void onAddCommentByChooseImageClick(int position, int viewPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }


    /**
     * Same path as onAddCommentByCaptureImageClick, with video selection.
     */
    @Override
    public void onAddCommentByChooseVideoClick(int position, int viewPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }


    /**
     * Builds the picker options for the chosen mode and opens MediaPickerActivity with the given
     * request code, but only when MemoryCheckUtil reports enough internal storage; otherwise it
     * shows a toast.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption option, int requestCode) {

        // Local builder and options shadow the fields of the same name, which only
        // setMediaPickerDialog uses.
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;

        if(MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()){
            switch (option) {
                case takePhoto:
                    options = builder.capturePhoto()
                        .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                        .build();
                    break;
                case recordVideo:
                    options = builder.captureVideo()
                        .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                        .build();
                    break;
                case openGallery:
                    options = builder.selectPhoto()
                        .canSelectMultiPhoto(true)
                        .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                        .build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo()
                        .setHeaderTitle(getString(R.string.text_select_video))
                        .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                        .build();
                    break;
                // This mode opens the section media screen directly and leaves options null, so
                // MediaPickerActivity is not opened; it always uses ADD_MEDIA_FROM_SECTION_MEDIA,
                // ignores requestCode, and reads sectionItemAddViewModel, which must already be
                // set.
                case sectionPhotoStorage:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }
            if (options != null)
                MediaPickerActivity.open(this, requestCode, options);
        }else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }

    }

    /**
     * Opens the section media screen for the stored operation row; its own request code sends the
     * result to the operation-row branch, not to the add-row branch.
     */
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent intent = new Intent(this, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
    }

    /**
     * currentIndex is an index into mainSectionItemsList, not a position in the visible list.
     */
    @Override
    public void onExpandComment(int currentIndex, int viewPosition) {
        ExpandCollapseComment(currentIndex);
    }

    /**
     * Toggles one comment row: an expanded comment just collapses, while a collapsed one first
     * collapses any other so at most one is open, then shows its getAdditionalRows child rows.
     * Example: a comment at index 5 with 3 additional rows makes rows 6, 7 and 8 visible. Rows of
     * other types change nothing, but the list is refreshed in every case.
     */
    private void ExpandCollapseComment(int currentIndex) {
        int startIndex, endIndex;
        if (mainSectionItemsList.get(currentIndex).getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {
            SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(currentIndex);

            if (sectionItemCommentViewModel.isCellExpanded()) {
                collapseAllExpandedColumn();
            } else {

                //If User open one comment then if previous comment expand then collapse that column
                collapseAllExpandedColumn();

                sectionItemCommentViewModel.setCellExpanded(true);

                startIndex = sectionItemCommentViewModel.getCurrentIndex() + 1;
                endIndex = sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows();

                for (int i = startIndex; i <= endIndex; i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
        }
        filterListAndRefreshAdapter();
    }


    /**
     * Hides the child rows of every comment marked expanded, using the same currentIndex + 1
     * through currentIndex + additionalRows range that expansion shows, and clears their flags.
     */
    private void collapseAllExpandedColumn() {
        int startIndex;
        int endIndex;
        SectionItemCommentViewModel sectionItemCommentViewModel;
        // Collected first so that the loop below only changes flags and visibility and does not
        // edit a list that is being streamed.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList).
                filter(inspectionItems -> inspectionItems.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment)).
                filter(inspectionItems -> ((SectionItemCommentViewModel) inspectionItems).isCellExpanded())
                .collect(Collectors.toList());

        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            // collapse the column from the expandable items bottom to the 1st child of expandable item,
            sectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
            startIndex = sectionItemCommentViewModel.getCurrentIndex() + 1;
            endIndex = sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows();

            for (int i = startIndex; i <= endIndex; i++) {
                mainSectionItemsList.get(i).setVisible(false);
            }

            // set columns flag to collapsed
            sectionItemCommentViewModel.setCellExpanded(false);
        }
    }


    /**
     * Called with media returned from the editor for a new comment; only the manual and choose
     * options open a screen, any other value is ignored.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mMediaSelectedList, EnumConstant.createCommentOptionEnum createCommentOptionEnum, Template_Section_Item templateSectionItem) {
        switch (createCommentOptionEnum) {
            case AddCommentManually: {
                addCommentMenuRedirection(AddCommentDialogActivity.class, templateSectionItem, null, mMediaSelectedList);
                break;
            }
            case ChooseComment: {
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, templateSectionItem, null, mMediaSelectedList);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Shared launcher for the add and choose comment screens. itemComment is null for a new
     * comment or holds an existing one for the add-another actions, and the media list may be
     * null. The result (ADD_OR_CHOOSE_COMMENT) triggers a reload, and the returned "sectionItem"
     * and "itemComment" extras decide which comment to expand.
     */
    private void addCommentMenuRedirection(Class<?> className, Template_Section_Item templateSectionItem, Item_Comment itemComment,
                                           ArrayList<MediaModel> mMediaSelectedList) {
        Intent intent = new Intent(this, className);
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("itemComment", itemComment);
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        intent.putExtra("MediaDetails", mMediaSelectedList);
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }


    /**
     * Same as the edit action; the row is stored first because the REPLACE_GLOBAL_TEXT result
     * reads its section item.
     */
    @Override
    public void onCommentTitleClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        this.sectionItemCommentLocationViewModel = itemComment;
        manageEditCommentClick(position, viewPosition, itemComment);
    }


    /**
     * Records the comment as copied for this template, keeping its parent id and marking it as an
     * item comment, then confirms with a toast and redraws the current rows.
     */
    @Override
    public void onCopyCommentClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemComment.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId(),
            itemComment.getItem_comment().getParent_id(), 0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());

        dataTypeUtil.showToast(this, getString(R.string.text_comment_has_been_copied_successfully, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        setInspectionItemCommentAdapter();
    }


    /**
     * Same record as copy but with the Cut operation type and no toast.
     */
    @Override
    public void onMoveCommentClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemComment.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Cut.getId(),
            itemComment.getItem_comment().getParent_id(), 0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());

        setInspectionItemCommentAdapter();
    }


    @Override
    public void onReplaceCommentGlobalTextClick(int position, int viewPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        manageReplaceCommentGlobalTextClick(position, viewPosition, sectionItemCommentViewModel);
    }


    /**
     * Loads the comment's replacement global text on a background thread, then opens the
     * selected-options screen with the row index under "currentIndex", so the reload after the
     * result can expand the same row. A failure leaves the screen unchanged.
     */
    private void manageReplaceCommentGlobalTextClick(final int currentIndex, int viewPosition, final SectionItemCommentViewModel sectionItemCommentViewModel) {

        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {

            new GetReplacementCommentGlobalTextTask(this, sectionItemCommentViewModel.getItem_comment(), databaseManager,
                new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(ViewPreviousCommentActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", currentIndex);

                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }


    /**
     * Deleting asks for confirmation first; nothing is removed until the positive button is
     * pressed.
     */
    @Override
    public void onDeleteCommentClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        deleteItemCommentConfirmationDialog(itemComment);
    }


    /**
     * Stores the row for the REPLACE_GLOBAL_TEXT result and goes through the same path as a title
     * click.
     */
    @Override
    public void onEditCommentClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        this.sectionItemCommentLocationViewModel = itemComment;
        manageEditCommentClick(position, viewPosition, itemComment);
    }


    /**
     * Two routes, chosen by the task result: on success the global-text replacement screen opens
     * (REPLACE_GLOBAL_TEXT), and its result then opens the comment dialog in edit mode; on failure
     * the comment dialog opens in edit mode straight away (EDIT_COMMENT). Both pass position as
     * "currentIndex" so the reload can expand the comment again.
     */
    private void manageEditCommentClick(int position, int viewPosition, final SectionItemCommentViewModel itemComment) {
        if (itemComment != null && itemComment.getItem_comment() != null) {
            new GetUnReplacedGlobalTextTask(this, itemComment.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                    Intent intent = new Intent(ViewPreviousCommentActivity.this, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", itemComment.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", position);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
                }

                @Override
                public void onFailed() {
                    Intent intent = new Intent(ViewPreviousCommentActivity.this, AddCommentDialogActivity.class);
                    intent.putExtra("itemComment", itemComment.getItem_comment());
                    intent.putExtra("sectionItem", itemComment.getSectionItem());
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("currentIndex", position);
                    intent.putExtra("parent_id", itemComment.getSectionItem().getParent_template_section_item_id());
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("templateIdOrSectionItemId", itemComment.getSectionItem().getTemplate_section_item_id());
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                }
            }).execute();
        }
    }


    /**
     * On confirmation, deletes the comment's data under this template id and then does a full
     * reload, because removing a comment changes the row indexes of everything after it.
     */
    private void deleteItemCommentConfirmationDialog(final SectionItemCommentViewModel itemComment) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                databaseManager.deleteItemCommentData(itemComment.getItem_comment(), templateId);
                getInspectionItemData(null, 0, false, 0L);
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
            getString(R.string.text_item_comment_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
            getString(R.string.text_yes), getString(R.string.text_no));
    }


    /**
     * Opens the contractors dialog only when the row has at least one contractor; otherwise a
     * toast says none are available.
     */
    @Override
    public void onContractorsClick(int position, int viewPosition, SectionItemCommentContractorsAndDiyInfo itemCommentViewModel) {

        if ((itemCommentViewModel != null) && itemCommentViewModel.getItemCommentContractorList() != null && !itemCommentViewModel.getItemCommentContractorList().isEmpty()) {
            Intent intent = new Intent(this, CommentContractorsDialogActivity.class);
            intent.putExtra("itemComment", itemCommentViewModel);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_contractors_available));
        }
    }


    /**
     * Same check as onContractorsClick, for the DIY information list, with the template's own
     * heading text in the toast.
     */
    @Override
    public void onDIYInfoClick(int position, int viewPosition, SectionItemCommentContractorsAndDiyInfo itemCommentViewModel) {

        if ((itemCommentViewModel != null) && itemCommentViewModel.getItemCommentDiyInformationList() != null && !itemCommentViewModel.getItemCommentDiyInformationList().isEmpty()) {
            Intent intent = new Intent(this, CommentDIYInformationDialogActivity.class);
            intent.putExtra("itemComment", itemCommentViewModel);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information).toLowerCase()));
        }
    }


    /**
     * The summary row goes to the dialog as a sticky EventBus event rather than an intent extra; a
     * sticky event stays posted, so the dialog still gets it when it registers after starting.
     */
    @Override
    public void onSummaryClick(int position, int viewPosition, SectionItemCommentSummaryViewModel itemCommentViewModel) {

        if ((itemCommentViewModel != null) && itemCommentViewModel.getTemplateSummaryList() != null && !itemCommentViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(this, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(itemCommentViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }


    /**
     * Same pattern as onSummaryClick, for the recommendation list.
     */
    @Override
    public void onRecommendationClick(int position, int viewPosition, SectionItemCommentRecommendationViewModel itemCommentRecommendationViewModel) {

        if ((itemCommentRecommendationViewModel != null) && itemCommentRecommendationViewModel.getTemplateRecommendationList() != null && !itemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(this, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(itemCommentRecommendationViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_recommendation_found));
        }
    }


    /**
     * Stores the add row and shows the media option list; picker results come back as
     * MEDIA_PICKER, then MEDIA_PREVIEW, where the media are attached to the row right after this
     * add row.
     */
    @Override
    public void onAddMediaClick(int position, int viewPosition, SectionItemAddViewModel itemCommentViewModel) {
        this.sectionItemAddViewModel = itemCommentViewModel;
        itemCommentAdapterPosition = viewPosition;
        setMediaPickerDialog();
    }


    /**
     * Same storing as onAddMediaClick but goes straight to the camera mode without the option
     * list.
     */
    @Override
    public void onCaptureImageClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        this.sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = viewPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }


    @Override
    public void onCaptureVideoClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        this.sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = viewPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }


    @Override
    public void onAddImageClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        this.sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = viewPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }


    @Override
    public void onAddVideoClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        this.sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = viewPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        this.sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = viewPosition;
        // The request code given here is not used for this mode; setMediaPicker uses the section
        // media request code.
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    /**
     * Pastes copied media onto the comment of this add row. When no row is given, the previously
     * stored add row is used. The media row is the one directly after it (currentIndex + 1).
     */
    @Override
    public void onPasteMediaClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        itemCommentAdapterPosition = viewPosition;

        if (itemComment != null) {
            this.sectionItemAddViewModel = itemComment;
        }

        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = ((SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1));

        new PasteCopiedMediaToItemCommentTask(this, databaseManager, inspectionTemplate, templateSection, sectionItemCommentMediaViewModel,
            EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

                // Media are read again from the database so the row shows the pasted items in
                // their stored order, and then the row is put back at its own index.
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");

                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
                // Failure is reported as no copied media being available.
                dataTypeUtil.showToast(ViewPreviousCommentActivity.this, getString(R.string.text_no_copied_media_available));
            }
        }).execute();
    }


    @Override
    public void onDeleteMediaClick(int position, int viewPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, viewPosition, mediaPosition);
    }


    /**
     * Records the media at mediaPosition as copied for this template, tagged as coming from an
     * item comment; when the row has no media nothing is recorded, but the adapter is refreshed
     * anyway.
     */
    @Override
    public void onCopyMediaClick(int position, int viewPosition, int mediaPosition, SectionItemCommentMediaViewModel itemComment) {

        if (itemComment != null && itemComment.getItemCommentMediaArrayList() != null && !itemComment.getItemCommentMediaArrayList().isEmpty()) {
            databaseManager.insertOrUpdateCopiedMedia(templateId, itemComment.getItemCommentMediaArrayList().get(mediaPosition).getId(),
                EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());

            dataTypeUtil.showToast(this, getString(R.string.msg_media_copied_successfully));
        }

        setInspectionItemCommentAdapter();
    }


    /**
     * These parameters hide the field with the same name; the media list is checked again inside
     * the positive handler before deleting.
     */
    private void deleteItemCommentMediaConfirmationDialog(final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, final int itemCommentAdapterPosition, final int mediaPosition) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, itemCommentAdapterPosition, mediaPosition);
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
            getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
            getString(R.string.text_yes), getString(R.string.text_no));
    }


    /**
     * Removes one media item on a background thread and then rebuilds the comment location without
     * that item's caption.
     */
    private void deleteItemCommentMedia(final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, final int itemCommentAdapterPosition, final int mediaPosition) {

        String deletedMediaLocation = "";

        // The caption is read before the task runs so it is still at hand afterwards to remove it
        // from the comment location.
        if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
            deletedMediaLocation = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation();

        final String finalDeletedMediaLocation = deletedMediaLocation;
        new DeleteItemCommentMediaTask(this, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition,
            new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);

                // Passing the deleted caption makes setCommentLocationUsingMediaLocation strip it
                // from the location before adding the captions of the remaining media.
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), finalDeletedMediaLocation);

                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {

            }
        }).execute();

    }


    /**
     * Copies the last saved location (stored by setPreviousCommentLocationToPreference) onto this
     * comment and saves it; with nothing saved the default is "", which clears the location.
     * Visibility does not change, so a plain notify is enough.
     */
    @Override
    public void onPreviousCommentLocationClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {

        if (itemComment != null) {
            String previousCommentLocation = sharedPreference.getStringFromPref("PreviousMediaLocation", "");

            if (itemComment.getItem_comment() != null) {
                itemComment.getItem_comment().setLocation(previousCommentLocation);
                databaseManager.updateItemComment(itemComment.getItem_comment());
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the caption dialog in location mode. Helper texts come from the section when any of
     * its three collections is non-empty, else from the template under the same check, else the
     * dialog gets none. The result comes back as COMMENT_LOCATION for the stored row.
     */
    @Override
    public void onCommentLocationClick(int position, int viewPosition, SectionItemCommentViewModel itemComment) {
        this.sectionItemCommentLocationViewModel = itemComment;
        Item_Comment itemComments = itemComment.getItem_comment();
        if (itemComments != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {

                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {

                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else {
                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            }
        }
    }


    /**
     * Same as onCommentLocationClick for an operation row; it uses its own request code, so the
     * result updates sectionItemCommentOperationViewModel.
     */
    @Override
    public void onCommentOperationLocationClick(int position, int viewPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        this.sectionItemCommentOperationViewModel = itemCommentViewModel;
        Item_Comment itemComments = itemCommentViewModel.getItem_comment();
        if (itemComments != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {

                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {

                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else {
                Intent intent = new Intent(this, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComments.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            }
        }
    }


    /**
     * Opens the media viewer at the first item for the operation row's media; nothing opens when
     * the row has no media.
     */
    @Override
    public void onCommentOperationMediaCountClick(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        if (itemComment != null && itemComment.getSectionItemCommentMediaViewModel() != null) {
            sectionItemCommentMediaClick = itemComment.getSectionItemCommentMediaViewModel();
            prepareMediaList(itemComment.getSectionItemCommentMediaViewModel());
            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
            }
        }
    }


    /**
     * Priority data goes to the dialog as a sticky event carrying the whole template; the result
     * may cause a reload, depending on the template's priority summary setting.
     */
    @Override
    public void onPriorityClick(int position, int viewPosition, SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {

        if ((sectionItemCommentPriorityViewModel != null) && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(this, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }


    /**
     * The operation-row media actions share IMAGE_AND_VIDEO_PICKER, whose result goes to the
     * editor and then to IMAGE_AND_VIDEO_PREVIEW.
     */
    @Override
    public void onAddImage(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        this.sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }


    @Override
    public void onAddVideo(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        this.sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }


    @Override
    public void onChoosePhotoClick(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        this.sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }


    @Override
    public void onChooseVideoClick(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        this.sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }


    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        this.sectionItemCommentOperationViewModel = itemComment;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }


    /**
     * Opens the comment chooser for the operation row's section item with its existing comment
     * attached.
     */
    @Override
    public void onAddAnotherComment(int position, int viewPosition, SectionItemCommentOperationViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItem_comment(), null);
    }


    /**
     * Opens the comment dialog to add a reinspection comment: the existing comment goes as
     * "OldItemComment" and no "itemComment" is sent, so the reload afterwards finds no comment to
     * expand.
     */
    @Override
    public void onAddReinspectComment(int position, int viewPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Intent intent = new Intent(this, AddCommentDialogActivity.class);
        intent.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
        intent.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("OldItemComment", sectionItemCommentViewModel.getItem_comment());
        intent.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }


    /**
     * Saves the changed comment, then finds the main comment row whose item_comment_id equals this
     * comment's reinspect_main_comment_id and copies the status onto it, so both rows show it
     * without a reload.
     */
    @Override
    public void onChangeDefectResolvedStatus(int position, int viewPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();

        if (itemComment != null) {
            databaseManager.updateItemComment(itemComment);

            Optional<SectionItemViewModel> optionalSectionItemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getItem_comment_id().equals(itemComment.getReinspect_main_comment_id())).findFirst();

            if (optionalSectionItemCommentViewModel.isPresent()) {
                SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) optionalSectionItemCommentViewModel.get();

                if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null) {
                    itemCommentViewModel.getItem_comment().setReinspectDefectStatus(itemComment.getReinspect_comment_status());
                }
            }
        }

        filterListAndRefreshAdapter();
    }


    @Override
    public void onAddAnotherCommentClick(int position, int viewPosition, SectionItemAddViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItemComment(), null);
    }


    /**
     * fromPosition and toPosition are indexes into the row's media list; viewPosition is the
     * adapter row to redraw.
     */
    @Override
    public void onChangeMediaPosition(int position, int viewPosition, int fromPosition, int toPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, viewPosition, fromPosition, toPosition);
    }


    /**
     * Moves one media item by adjacent swaps, then renumbers only the affected range. Example: [a,
     * b, c, d] moved from 1 to 3 swaps (1,2) and (2,3) to give [a, c, d, b]; indexes 1 to 3 get
     * sort_order 2, 3 and 4 and are marked modified, while index 0 keeps its stored value.
     */
    private void setMediaSortOrder(final SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int viewPosition, int fromMediaPosition, int toMediaPosition) {
        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();

        if ((itemCommentMediaList != null && !itemCommentMediaList.isEmpty())) {

            if (fromMediaPosition < toMediaPosition) {

                for (int i = fromMediaPosition; i < toMediaPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromMediaPosition; i > toMediaPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // The range is normalized so the renumbering loop below also works for upward moves.
            if (fromMediaPosition > toMediaPosition) {
                int temp = fromMediaPosition;
                fromMediaPosition = toMediaPosition;
                toMediaPosition = temp;
            }

            for (int i = fromMediaPosition; i <= toMediaPosition; i++) {
                // sort_order is 1-based, so index i gets i + 1.
                itemCommentMediaList.get(i).setSort_order(i + 1);
                itemCommentMediaList.get(i).setIs_modified(1);
            }

            mAdapter.notifyItemChanged(viewPosition);

            // The whole list goes to the database after the visible row is redrawn; only the
            // renumbered items carry the modified flag.
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }
    }


    /**
     * Opens the viewer at the tapped item; the row is stored so its captions can be merged into
     * the comment location when the viewer returns OK.
     */
    @Override
    public void onMediaClick(int position, int viewPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        prepareMediaList(sectionItemCommentMediaViewModel);
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, mediaPosition));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * When the company has bookmark colors configured and the list is non-empty, a single-choice
     * color dialog opens with the comment's current bookmark id. Otherwise the comment is saved
     * back as it stands; no value is changed here.
     */
    @Override
    public void onItemCommentBookmarkClick(int position, int viewPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            this.sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
            Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();

            if (itemComment != null) {
                List<BookmarkColorsModel> bookmarkColors = userLoginDetail.data.company.bookmark_colors;

                if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config) && bookmarkColors != null && !bookmarkColors.isEmpty()) {
                    Intent intent = new Intent(ViewPreviousCommentActivity.this, BookmarkColorsDialogActivity.class);
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);

                } else {
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }


    /**
     * Always resets itemCommentMediaViewModelList, leaving it empty when the row has no media so
     * callers skip the viewer. All wrappers share one context object holding the template,
     * section, section item and comment.
     */
    private void prepareMediaList(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        itemCommentMediaViewModelList = new ArrayList<>();
        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {

            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
            inspectionTemplateViewModel.setTemplateSection(templateSection);
            inspectionTemplateViewModel.setTemplateSectionItem(sectionItemCommentMediaViewModel.getSectionItem());
            inspectionTemplateViewModel.setItem_comment(sectionItemCommentMediaViewModel.getItem_comment());

            for (Item_Comment_Media itemCommentMedia : sectionItemCommentMediaViewModel.getItemCommentMediaArrayList()) {
                ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                itemCommentMediaViewModel.setItemCommentMedia(itemCommentMedia);
                itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
                itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
            }
        }
    }


    /**
     * A cancelled result returns at once; every branch below also needs RESULT_OK, and codes not
     * matched here fall through to handleMediaPickerResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED)
            return;

        // The returned location is trimmed, saved on the stored comment row, and remembered for
        // onPreviousCommentLocationClick.
        if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == RESULT_OK) {
            Bundle extra = data.getExtras();
            if (extra != null && extra.containsKey("MediaCaptionOrLocation")) {
                String commentLocation = extra.getString("MediaCaptionOrLocation").trim();
                if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
                    sectionItemCommentLocationViewModel.getItem_comment().setLocation(commentLocation);
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    setPreviousCommentLocationToPreference(commentLocation);
                }
            }

            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION && resultCode == RESULT_OK) {
            Bundle extra = data.getExtras();
            if (extra != null && extra.containsKey("MediaCaptionOrLocation")) {
                String commentLocation = extra.getString("MediaCaptionOrLocation").trim();
                if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
                    sectionItemCommentOperationViewModel.getItem_comment().setLocation(commentLocation);
                    databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
                    setPreviousCommentLocationToPreference(commentLocation);
                }
            }

            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY && resultCode == RESULT_OK) {
            // The summary dialog changes the row models, so a redraw is enough without
            // refiltering.
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY && resultCode == RESULT_OK) {
            // When the template links priorities to the summary, other rows may change, so it
            // reloads fully and expands the priority comment; otherwise it just redraws.
            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                Bundle bundle = data.getExtras();
                getInspectionItemData(bundle, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY, false, 0L);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION && resultCode == RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            // The editor returns the prepared media and the chosen way to create the comment,
            // which is applied to the section item stored in templateSectionItemAddComment.
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                EnumConstant.createCommentOptionEnum createCommentOptionEnum = (EnumConstant.createCommentOptionEnum) extras.getSerializable("createCommentOption");
                if (createCommentOptionEnum != null) {
                    commentMenuRedirection(selectedMediaList, createCommentOptionEnum, templateSectionItemAddComment);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {
            // Attaches new media to the stored add row's comment after the existing ones. Example:
            // with 3 media already present, lastPosition is 3 and the new items are added from
            // position 3 on; an empty row starts at 0.
            Bundle extra = data.getExtras();
            if (extra != null && extra.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) extra.getSerializable("selectedMediaList");

                if (selectedMediaList != null && !selectedMediaList.isEmpty() && sectionItemAddViewModel != null) {
                    SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
                    int lastPosition = 0;
                    if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                        lastPosition = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                    }

                    databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), selectedMediaList, lastPosition);
                    sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                    mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                    setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            // Prefers the media list returned by the section media screen and falls back to
            // reading the comment's media from the database.
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);

            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("item_comment_media")) {
                List<Item_Comment_Media> itemCommentMediaArrayList = (List<Item_Comment_Media>) bundle.getSerializable("item_comment_media");
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(itemCommentMediaArrayList);
            } else {
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
            }

            mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
            setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            getInspectionItemData(extras, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            getInspectionItemData(extras, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER && resultCode == RESULT_OK) {
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW && resultCode == RESULT_OK) {
            Bundle extra = data.getExtras();
            if (extra != null && extra.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) extra.getSerializable("selectedMediaList");

                // Same append logic as the MEDIA_PREVIEW branch, but for the operation row's media
                // model and comment.
                if (selectedMediaList != null && !selectedMediaList.isEmpty() && sectionItemCommentOperationViewModel != null) {
                    SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel();
                    int lastPosition = 0;
                    if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                        lastPosition = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                    }

                    databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), selectedMediaList, lastPosition);
                    sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                    // Here the operation row is put back at its own index; its media model was
                    // updated in place above.
                    mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                    setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER) {
            Bundle bundle = data.getExtras();
            // The list is refreshed even when no operation row is stored.
            if (sectionItemCommentOperationViewModel != null) {

                if (bundle != null && bundle.containsKey("item_comment_media")) {
                    List<Item_Comment_Media> itemCommentMediaArrayList = (List<Item_Comment_Media>) bundle.getSerializable("item_comment_media");
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(itemCommentMediaArrayList);
                } else {
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                }

                mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
            }

            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA && resultCode == RESULT_OK) {

            // Set media caption as a comment location if setting of inspection template is enabled.
            if (sectionItemCommentMediaClick != null) {
                // Captions can be edited in the viewer, so the comment location is rebuilt from
                // the current media captions.
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
            }
            mAdapter.notifyDataSetChanged();

        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
            // The selected-options screen already applied the change, so a reload with its extras
            // expands the row again.
            Bundle extras = data.getExtras();
            getInspectionItemData(extras, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION, false, 0L);
        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("ItemCommentMasterViewModel")) {
                    List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) extras.get("ItemCommentMasterViewModel");
                    int currentIndex = extras.getInt("currentIndex");

                    if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
                        Intent intent = new Intent(this, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", itemCommentMasterViewModelList.get(0).getItemComment());
                        intent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("currentIndex", currentIndex);
                        intent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        intent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
                        intent.putExtra("isEdit", true);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION && resultCode == RESULT_OK) {

            if (filterTemplateSectionList != null && !filterTemplateSectionList.isEmpty()) {
                int pos = data.getIntExtra("position", 0);
                if (pos != position) {
                    position = pos;
                    templateSection = filterTemplateSectionList.get(position);
                    // The section's items are queried again before setTitleAndUpdateUI starts the
                    // reload, because the load task takes them as input.
                    templateSectionItemList = databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), sectionItemOptionIdEnum.getId());
                    setTitleAndUpdateUI();
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS) {

            // No expansion branch in manageOnActivityResult matches this request code, so this is
            // a plain reload.
            getInspectionItemData(data.getExtras(), AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR && resultCode == RESULT_OK) {

            Bundle extra = data.getExtras();
            if (extra != null && extra.containsKey("SelectedBookmarkColors")) {

                // The first selected color becomes the bookmark id, and an empty selection sets 0;
                // isRefresh makes the back action return a result.
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) extra.getSerializable("SelectedBookmarkColors");
                if (sectionItemCommentLocationViewModel != null) {
                    isRefresh = true;

                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    } else {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
                    }
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    filterListAndRefreshAdapter();
                }
            }
        } else {
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the numbered title, using the room-by-room index for room-by-room templates and the
     * normal index otherwise (for example "3. Roof"), then starts the data load; with no section,
     * nothing is loaded.
     */
    private void setTitleAndUpdateUI() {
        if (templateSection != null) {

            String title;

            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                title = templateSection.getRbr_index_number() + ". " + templateSection.getTitle();
            } else {
                title = templateSection.getIndex_number() + ". " + templateSection.getTitle();
            }

            tvSectionTitle.setText(title);
            getInspectionItemData(null, 0, false, 0L);
        }
    }

    /**
     * The search row is always shown here; tapping it opens the comment search screen.
     */
    private void manageSearchVisibility() {
        llSearch.setVisibility(View.VISIBLE);
    }


    /**
     * Only a non-empty location is stored, so clearing a location keeps the earlier saved value.
     */
    private void setPreviousCommentLocationToPreference(String commentLocation) {
        if (commentLocation != null && !commentLocation.isEmpty())
            sharedPreference.setStringInPref("PreviousMediaLocation", commentLocation);
    }


    /**
     * Shows the media option list; indexes 0 to 4 must match the order of
     * R.array.inspection_item_media_picker. Picker modes open MediaPickerActivity with
     * MEDIA_PICKER, and index 4 opens the section media screen for the stored add row instead.
     */
    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        // Reset on each call so a picker mode chosen earlier does not carry over into this dialog.
        options = null;

        new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) optionIndex -> {
            switch (optionIndex) {
                // Capture Images
                case 0: {
                    options = builder.capturePhoto()
                        .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                        .build();
                    break;
                }
                // Pick Images
                case 1: {
                    options = builder.selectPhoto()
                        .canSelectMultiPhoto(true)
                        .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                        .build();
                    break;
                }
                // Capture Videos
                case 2: {
                    options = builder.captureVideo()
                        .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                        .build();
                    break;
                }
                // Pick Videos
                case 3:
                    options = builder.selectVideo()
                        .setHeaderTitle(getString(R.string.text_select_video))
                        .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                        .build();
                    break;

                // Pick from section photo storage
                case 4:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }
            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        }).mediaOption(getResources().getStringArray(R.array.inspection_item_media_picker));
    }



    /**
     * Handles the two picker request codes this activity uses; the add-comment path sets the
     * new-comment flag so the editor's result returns as ADD_COMMENT_MEDIA_PREVIEW.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER && resultCode == RESULT_OK) {
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true);
        }
    }



    /**
     * The type of the first selected item decides the editor for the whole selection: images go to
     * the image editor as prepared media models, while video or 360 images go to the comment media
     * editor as raw items. Other types open nothing, and an empty or null selection is only
     * logged.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, int requestCode, Item_Comment itemComment, boolean isFromAddComment) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(0).getType() == (EnumConstant.MediaTypeEnum.image.getId())) {

                Intent intent = new Intent(this, EditorActivity.class);
                intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(this, mMediaSelectedList));
                intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                intent.putExtra("isCompressImageAllowed", true);
                intent.putExtra("isFromAddComment", isFromAddComment);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("itemComment", itemComment);
                intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                startActivityForResult(intent, requestCode);

            } else if (mMediaSelectedList.get(0).getType() == (EnumConstant.MediaTypeEnum.video.getId()) ||
                mMediaSelectedList.get(0).getType() == (EnumConstant.MediaTypeEnum.image360.getId())) {

                Intent intent = new Intent(this, EditCommentMediaActivity.class);
                intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
                intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                intent.putExtra("isFromAddComment", isFromAddComment);
                intent.putExtra("templateSection", templateSection);
                startActivityForResult(intent, requestCode);
            }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }



    /**
     * The section picker only offers the automatically-added sections and gets the current index;
     * its result is handled in the SECTION branch.
     */
    @OnClick(R.id.ll_section_title)
    public void openSectionPopup() {
        Intent intent = new Intent(this, SectionsDialogActivity.class);
        intent.putExtra("sectionItem", filterTemplateSectionList);
        intent.putExtra("position", position);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION);
    }


    // Click On search button and click on comment search edittext of activity to open search screen
    @OnClick({R.id.et_comment_search, R.id.btn_search})
    void onCommentSearchClick(View view) {

        // Search is limited to the current section by passing it as a one-element list; the result
        // reloads the rows.
        Intent intent = new Intent(this, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", sectionItemOptionIdEnum);
        intent.putExtra("isMediaIconsAllowed", true);
        intent.putExtra("isFromInspectionItemAssociation", false);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
    }


    /**
     * Only for normal templates with the media-location setting set to 1: it rebuilds the comment
     * location from its current value (without the deleted caption, if one is given) and appends
     * each media caption not yet present, separated by ", ". Example: location "Kitchen" with
     * captions "kitchen" and "Hall" becomes "Kitchen, Hall". The comment is saved even when
     * nothing changed.
     */
    private void setCommentLocationUsingMediaLocation(final Item_Comment itemComment, final List<Item_Comment_Media> itemCommentMediaList, final String deletedMediaLocation) {

        if (inspectionTemplate != null) {
            if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() &&
                inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {

                final StringBuilder locationStringBuilder = new StringBuilder();

                if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {

                    if (deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {
                        // When a media item was deleted, its caption is removed from the existing
                        // location before the remaining captions are merged back in.
                        locationStringBuilder.append(manageCommentLocationWhenDeleteMedia(itemComment, deletedMediaLocation));
                    } else {
                        locationStringBuilder.append(itemComment.getLocation());
                    }

                }

                if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                    for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {

                        if (itemCommentMedia.getLocation() != null && !itemCommentMedia.getLocation().isEmpty()) {
                            if (!locationStringBuilder.toString().isEmpty()) {

                                // Manage case, Media gallery has same captions?
                                if (!isSameCommentLocationAvailable(locationStringBuilder.toString(), itemCommentMedia.getLocation())) {
                                    locationStringBuilder.append(", ");
                                    locationStringBuilder.append(itemCommentMedia.getLocation());
                                }

                            } else {
                                locationStringBuilder.append(itemCommentMedia.getLocation());
                            }
                        }
                    }
                }

                if (itemComment != null) {
                    itemComment.setLocation(locationStringBuilder.toString());
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }


    /**
     * Splits the location on commas with any spaces around them and compares each part to the
     * caption, ignoring case. Example: "Hall , Roof" splits into "Hall" and "Roof", so the caption
     * "roof" counts as present.
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String mediaCaption) {
        List<String> commentLocationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));

        // Check whether the media caption is already part of the comment location.
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(mediaCaption))
                return true;
        }

        return false;
    }


    /**
     * Removes every location part equal to the deleted caption, ignoring case, and joins the rest
     * with ", ". Example: "Hall, Roof, hall" with "Hall" deleted gives "Roof". It returns "" when
     * the location or the caption is empty.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String deletedMediaLocation) {
        StringBuilder stringBuilder = new StringBuilder();

        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {

            if (deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {

                List<String> commentLocationList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));

                // Compare deletedMediaLocation with any of commentLocation and then remove it
                Iterator<String> stringIterator = commentLocationList.iterator();
                // An Iterator is used so entries can be removed while walking the list without a
                // ConcurrentModificationException.
                while (stringIterator.hasNext()) {
                    if (stringIterator.next().equalsIgnoreCase(deletedMediaLocation)) {
                        stringIterator.remove();
                    }
                }

                if (!commentLocationList.isEmpty()) {
                    for (int i = 0; i < commentLocationList.size(); i++) {
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append(", ");
                            stringBuilder.append(commentLocationList.get(i));
                        } else {
                            stringBuilder.append(commentLocationList.get(i));
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * After a bookmark change, the exit goes through dataTypeUtil.setIntentForResult so the caller
     * learns that data changed; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }
    }

}
