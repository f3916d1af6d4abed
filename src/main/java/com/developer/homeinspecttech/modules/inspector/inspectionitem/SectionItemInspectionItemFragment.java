/*
 * Shows one template section as a flat list of cells in mainSectionItemsList, where visibility
 * flags stand in for nesting and only visible rows, copied into filteredSectionItemsList, reach
 * the adapter. Edits either flip flags and re-filter, or write to the local database and reload
 * through GetSectionItemInspectionItemDataTask, whose callback swaps in a new list and then
 * re-expands the block that matches the request code. Status changes can add or delete associated
 * comments, and the section items they touch are refreshed in the host activity's other tabs.
 * Media flows pass through pickers and editors before rows are saved and comment locations
 * rebuilt.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.GetSectionItemInspectionItemDataTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentPriorityViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentSummaryViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddNewMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.MaterialOptionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import com.developer.homeinspecttech.asynctask.DuplicateAllMaterialCategoryTask;
import com.developer.homeinspecttech.asynctask.UpdateGlobalStatusSelectionTask;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.materials.DuplicateMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.EditMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.utility.PopupUtil;
import java.util.Arrays;
import android.util.Pair;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.CodesAndTipsDialogActivity;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentRecommendationViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.CommentContractorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentDIYInformationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.orhanobut.logger.Logger;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import butterknife.OnClick;
import com.developer.homeinspecttech.utility.ValidationUtil;
import com.developer.homeinspecttech.asynctask.ImageCompressionTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the inspection items of one template section and handles the adapter's clicks on comments
 * and materials. The host activity must be a SectionDetailActivity, because data loading casts the
 * context to it.
 *
 * Rows are told apart by cell identifier and cast by it, so each cast is valid only after
 * filtering on the matching cell type.
 *
 * This tab shows a section's inspection items, statuses and comments as one flat cell list, and
 * handles the adapter's item and comment actions.
 *
 * Lists the inspection items of one template section as flat rows in mainSectionItemsList. It
 * handles the adapter's comment and media actions by launching screens, background tasks and
 * database updates.
 *
 * Fragment that handles the actions of the section item list. The row a user acts on is kept in a
 * field before a dialog activity is started, because the result of startActivityForResult arrives
 * later in a separate callback.
 *
 * This fragment lists a section's inspection items and handles the results of the dialogs, editors
 * and pickers it opens. Each result is told apart by its request code.
 *
 * Fragment listing a section's cells (add rows, materials, inspection items, comments). The
 * unanswered check runs materials, then inspection items, then comments, then section media. It
 * stops at the first gap it finds, otherwise it hands the section back to the activity.
 *
 * Inspection-item list for one template section. It handles the skip flow for unanswered items,
 * media capture with compression before saving, renaming items through the server, and keeping
 * comment locations in step with media locations.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {
    /**
     * Read in init for the login details and for several per-user settings used below:
     * IsShowAlwaysItemComment, IsNotInspectedOrNotPresentOfUser, DefaultMediaLabelOption and the
     * PreviousMediaLocation string that the comment location buttons read and write.
     */
    private SharedPreference sharedPreference;
    //region variables declaration
    private Context mContext;
    /**
     * Helper for toasts, 0/1-to-boolean checks, dp conversion, dynamic heading text and file
     * copies. It is assigned in init, so it stays null until init has run.
     */
    private DataTypeUtil dataTypeUtil;

    /**
     * Source of the single progress dialog below; the same dialog object is shown and hidden by
     * the delayed unanswered scroll, the section-media check and video compression.
     */
    private ProgressUtil progressUtil;
    /**
     * Created once in init and shared by every wait in this fragment, so each showDialog has a
     * matching hideDialog inside the delayed handler or callback that ends that wait.
     */
    private KProgressHUD dialog = null;
    /**
     * Every comment entry point shown here clears this field. Only the sectionPhotoStorage branch
     * of setMediaPicker reads it.
     *
     * This is the add row. The media row for its comment is expected at the next index.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;

    /**
     * Rebuilt by prepareMediaList each time media is opened and posted inside a sticky
     * ViewMediaEvent for EditInspectionReportMediaActivity; when it ends up empty the viewer is
     * not started at all.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;

    /**
     * The material row whose bookmark was tapped, held until the SELECT_MATERIAL_BOOKMARK_COLOR
     * result writes the chosen color id, or 0, into its category and saves it.
     */
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;

    /**
     * This is the flat list of adapter cells. The commentIndex passed by adapter callbacks indexes
     * into it, and the cell type at that index decides which cast is valid.
     *
     * This holds every row, hidden ones included. A comment's currentIndex is its index here, and
     * its detail rows follow it.
     */
    //create instance of List to display main item list
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Adapter position of the add row whose media action was last tapped; every add-media callback
     * writes it together with sectionItemAddViewModel.
     */
    private int itemCommentAdapterPosition;
    /**
     * Taken from mData in init. Its flags decide which unanswered checks run, whether associated
     * comments are deleted on unselect, whether media locations feed the comment location, and how
     * summary and priority results reload.
     */
    private Inspection_Templates inspectionTemplate;
    /**
     * The section shown in this tab, also taken from mData; it is passed to almost every dialog,
     * picker and database call so they can scope their data to this section.
     */
    private Template_Section templateSection;
    /**
     * This is kept between opening the media picker and receiving its result under request code
     * 1046, because the picker reports back in a separate callback.
     *
     * This is the section item passed on with the media chosen in the 1047 result.
     */
    private Template_Section_Item templateSectionItemAddComment;
    /**
     * Set to true by the association helpers when the database reports that the current item's
     * comments or materials changed. checkIsRefreshInspectionItem reloads only while it is true,
     * and every successful load clears it again.
     */
    private boolean isRefreshData;
    /**
     * Media row whose viewer was opened last; on a VIEW_COMMENT_MEDIA result its comment location
     * is rebuilt from that row's media list.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;

    /**
     * Comment row last acted on through its title, edit, location or bookmark button. The
     * COMMENT_LOCATION, REPLACE_GLOBAL_TEXT and SELECT_ITEM_COMMENT_BOOKMARK_COLOR results read it
     * back, so it must be set before any of those screens opens.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;

    /**
     * Set to takePhoto or recordVideo by the section add icons and kept through the location and
     * caption dialogs, so the caption result reopens the right picker and the capture result knows
     * whether to compress images or video.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    //variable to store media location and label
    private String mediaLocation = "";
    /**
     * Caption chosen in the MEDIA_CAPTION result. prepareMediaModelList stamps it, with
     * mediaLocation, on every section media item it builds; both start as empty strings and keep
     * their last value between captures.
     */
    private String mediaLabel = "";
    /**
     * The builder and options are fields rather than locals because the lambda in
     * setMediaPickerDialog assigns them after the dialog reports a choice.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;
    /**
     * Comment-operation row last tapped. Its media and location results (IMAGE_AND_VIDEO_PREVIEW,
     * ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER and COMMENT_OPERATION_LOCATION) update this
     * row and put it back at its currentIndex.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    /**
     * True only when the last gap found was unused section media; skip then marks the section
     * media as skipped instead of the row at unansweredItemPosition. Every other kind of gap sets
     * it back to false.
     */
    private boolean isCheckUnansweredForSectionPhotoStorage;
    /**
     * Index into filteredSectionItemsList of the last gap the unanswered search scrolled to.
     * updateIsSkipped and scrollMediaLabelPosition read it, so it only names the right row while
     * the filtered list has not been rebuilt with other visibility.
     */
    private int unansweredItemPosition;

    /**
     * All tabs of this section from the arguments; searched for the Limitation and
     * ImportantInformation options to set the adapter's icon flags and to collect the section
     * items that receive quick comments.
     */
    private List<SectionItemPagerModel> tabList;
    /**
     * Id of the inspection template; the key under which copied comments and copied media are
     * stored and later read back for pasting.
     */
    private long templateId;
    /**
     * Scroller that snaps its target row to the top of the list; created in init and reused by
     * every programmatic scroll in this fragment.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Visible rows only, in main-list order. Adapter positions and scroll targets index this list,
     * not mainSectionItemsList, so a row's position here is always found with indexOf on the same
     * object rather than from its currentIndex.
     */
    private List<SectionItemViewModel> filteredSectionItemsList;

    /**
     * Per-user setting with default 1. When it is 1, an item that already has a comment row keeps
     * its comment block shown even if no required-comment status is set.
     */
    private int isShowAlwaysItemComment;
    /**
     * Height of the unanswered overlay, 155 dp converted by dpToPx; compared against flMain's
     * height to decide which way the overlay's arrow points.
     */
    private int overlayHeight;
    /**
     * Pager model from the arguments; it supplies template and section, is passed whole to the
     * data task, and excludeInspectionItem replaces its section item list.
     */
    private SectionItemPagerModel mData;
    /**
     * From the arguments. When true, the first layout after the adapter is set starts
     * findUnanswered, and the flag is then cleared so the search starts on its own only once.
     */
    private boolean isFindUnanswered;

    //Adapter to inspectionItem listing
    private SectionItemInspectionItemAdapter mAdapter;

    /**
     * Login details from preferences. The company data gives the bookmark colors and the ids for
     * the rename request, and the token authorizes that request.
     */
    private UserLoginDetail loginDetail;

    //give access to inbuilt database
    private IDatabaseManager databaseManager;

    /**
     * The list of rows. Its layout manager is the LinearLayoutManager set on the first adapter
     * setup, which newUnanswered casts back to find visible positions.
     */
    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    /**
     * Photo-storage strip; showSkipDialog subtracts its height from flMain's to place the overlay
     * over it.
     */
    @BindView(R.id.ll_photo_storage)
    LinearLayout llPhotoStorage;

    /**
     * Find-and-skip bar, hidden by the done icon and when nothing unanswered is found.
     */
    @BindView(R.id.fl_find_skip)
    RelativeLayout flFindSkip;

    /**
     * Outer container whose height is the limit used when placing the overlay below a target row.
     */
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    /**
     * Shown only while SectionDetailActivity allows moving to a next section; the previous arrow
     * below follows the same rule.
     */
    @BindView(R.id.ll_next)
    LinearLayout llNext;

    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;

    /**
     * Search field; init sets its hint from the dynamic Comment heading, and taps on the search
     * area open QuickCommentsActivity.
     */
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Packs the arguments. onCreate reads back data, TabListDetails and isFindUnanswered, while
     * DashboardTabType is stored but not read there. tabList is cast to Serializable, so the
     * caller must pass a serializable list such as an ArrayList, or the cast throws.
     */
    public static SectionItemInspectionItemFragment newInstance(EnumConstant.SectionItemOptionIdEnum tabType, SectionItemPagerModel sectionItemPagerModel, List<SectionItemPagerModel> tabList, boolean isFindUnanswered) {
        SectionItemInspectionItemFragment fragment = new SectionItemInspectionItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("DashboardTabType", tabType);
        args.putSerializable("data", sectionItemPagerModel);
        args.putSerializable("TabListDetails", (Serializable) tabList);
        args.putBoolean("isFindUnanswered", isFindUnanswered);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host context; every Intent, every toast and every cast to SectionDetailActivity in
     * this fragment goes through it.
     */
    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    /**
     * Clears the context on detach; manageRedirection checks for null and does not start the
     * overlay after this point.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Reads the arguments once. init later dereferences mData, so the fragment has to be created
     * through newInstance or with the same argument keys.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mData = (SectionItemPagerModel) getArguments().getSerializable("data");
            // Unchecked cast of the serialized tab list back to its element type.
            tabList = (List<SectionItemPagerModel>) getArguments().getSerializable("TabListDetails");
            isFindUnanswered = getArguments().getBoolean("isFindUnanswered");
        }
    }

    /**
     * Binds views before init runs, because init sets visibility and hint on bound views. The
     * overlay height is computed after init because it needs dataTypeUtil, which init assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_item_inspection_item, container, false);
        ButterKnife.bind(this, view);
        init();
        getOverlayLayoutHeight();
        return view;
    }

    private void getOverlayLayoutHeight() {
        // Fixed overlay height of 155 dp converted by dpToPx, read by showSkipDialog and
        // newUnanswered.
        overlayHeight = dataTypeUtil.dpToPx(155);
    }

    /**
     * Sets up fields and views in order: database, first data load, template and section from
     * mData, utilities, the progress dialog, the user setting, the search hint, section navigation
     * arrows and the snapping scroller.
     */
    private void init() {

        // The database manager is needed by the data task started on the next line, so it is
        // obtained first.
        databaseManager = DatabaseManager.getInstance(mContext);
        // Starts the first load with request code 0 and no paste flag, so nothing is expanded
        // afterwards. mainSectionItemsList stays null until the task's success callback runs.
        getInspectionItemData(null, 0, false, 0L);
        inspectionTemplate = mData.getInspectionTemplate();
        templateId = inspectionTemplate.getInspection_template_id();
        templateSection = mData.getTemplateSection();
        
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        // Read once here; a changed value is picked up only when the view is created again.
        isShowAlwaysItemComment = sharedPreference.getIntInPref("IsShowAlwaysItemComment", 1);
        llSearch.setVisibility(View.VISIBLE);

        // The hint text uses the dynamic Comment heading, so it follows the template's own naming.
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));

        // Runs after the views are bound because it sets the visibility of the bound next and
        // previous layouts.
        manageNextAndPreviousBtn();

        // SNAP_TO_START makes a scrolled-to row align with the top of the list instead of only
        // coming into view at the nearest edge.
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

    }

    /**
     * Shows the next and previous arrows as SectionDetailActivity allows; with any other host the
     * layout's own visibility is kept.
     */
    private void manageNextAndPreviousBtn() {
        Activity hostActivity = (Activity) mContext;
        if (hostActivity instanceof SectionDetailActivity) {
            SectionDetailActivity activity = (SectionDetailActivity) hostActivity;
            if (activity.isNextSectionIconAllowed()) {
                llNext.setVisibility(View.VISIBLE);
            } else {
                llNext.setVisibility(View.GONE);
            }
            if (activity.isPreviousSectionIconAllowed()) {
                llPrevious.setVisibility(View.VISIBLE);
            } else {
                llPrevious.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads every row of the section from the database. extras and requestCode pass through the
     * task unchanged and are handed to manageOnActivityResult, while isFromPasteComment with
     * itemCommentId makes a pasted comment expand after the reload. A failed load changes nothing.
     */
    public void getInspectionItemData(Bundle extras, int requestCode, boolean isFromPasteComment, Long itemCommentId) {

        // The task receives the activity itself, the database manager, mData and the extras; its
        // success callback runs the lines below on the new list.
        new GetSectionItemInspectionItemDataTask((SectionDetailActivity) mContext, databaseManager, mData, extras, requestCode, new GetSectionItemInspectionItemDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> list, Bundle extras, int requestCode) {
                // The list is replaced wholesale, so row objects held in fields, such as
                // sectionItemAddViewModel or sectionItemCommentLocationViewModel, still point at
                // rows of the list from before this load.
                mainSectionItemsList = list;
                // A fresh load already reflects the database, so the pending-refresh flag is
                // cleared.
                isRefreshData = false;
                filterListAndRefreshAdapter();
                // Expansion is reapplied after filtering because ExpandCollapseComment looks rows
                // up by index in the new main list and then filters again itself.
                manageOnActivityResult(extras, requestCode, isFromPasteComment, itemCommentId);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * After a reload, re-expands the block the finished screen worked on, chosen by request code:
     * the materials block for the material codes, or one comment found by id or by the index the
     * screen returned. Codes not listed here, such as 0, expand nothing unless the paste flag is
     * set.
     */
    private void manageOnActivityResult(Bundle extras, int requestCode, boolean isFromPasteComment, Long itemCommentId) {

        // Results coming back from the material screens re-expand the materials list
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_NEW_MATERIAL_CATEGORY
                || requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION
                || requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL
                || requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL
                || requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_ALL_MATERIAL) {

            // expandMaterials always opens the block, unlike the tap handler onExpandMaterial
            // which toggles it.
            expandMaterials();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {

            // The comment screen returns the section item and the new or chosen comment; both must
            // be present and the item must have a visible comment header, otherwise nothing
            // expands.
            if (extras != null && extras.containsKey("sectionItem")) {
                Template_Section_Item section_item = (Template_Section_Item) extras.getSerializable("sectionItem");
                if (section_item != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                            .filter(model -> ((SectionItemCommentHeaderViewModel) model).getSectionItem().getTemplate_section_item_id().equals(section_item.getTemplate_section_item_id())).filter(model -> model.isVisible()).findFirst();
                    // The header lookup only gates the expansion; the comment itself is then found
                    // by id among all comment rows, visible or not.
                    if (optional.isPresent() && extras.containsKey("itemComment")) {

                        Item_Comment comment = (Item_Comment) extras.getSerializable("itemComment");
                        if (comment != null) {
                            Optional<SectionItemViewModel> optional2 = StreamSupport.stream(mainSectionItemsList)
                                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                                    .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(comment.getId())).findFirst();

                            if (optional2.isPresent()) {
                                // ExpandCollapseComment toggles, so a collapsed comment opens; the
                                // index passed is the row's currentIndex in the new main list.
                                ExpandCollapseComment(optional2.get().getCurrentIndex());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT) {

            // Uses the index the edit screen received at launch; ExpandCollapseComment acts only
            // if that index now holds a comment row, and refreshes the list either way.
            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY) {

            if (extras != null && extras.containsKey("itemComment")) {
                // The priority screen returns the priority row's view model under the itemComment
                // key; its comment id is used to find the comment row to expand.
                SectionItemCommentPriorityViewModel secAddComPriorityVM = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                if (secAddComPriorityVM != null && secAddComPriorityVM.getItem_comment() != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(secAddComPriorityVM.getItem_comment().getId())).findFirst();

                    if (optional.isPresent()) {
                        ExpandCollapseComment(optional.get().getCurrentIndex());
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY) {

            if (extras != null && extras.containsKey("itemComment")) {
                // Same lookup as for priority, using the summary row's view model that the summary
                // screen returns.
                SectionItemCommentSummaryViewModel secAddComSummaryVM = (SectionItemCommentSummaryViewModel) extras.getSerializable("itemComment");
                if (secAddComSummaryVM != null && secAddComSummaryVM.getItem_comment() != null) {
                    Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(secAddComSummaryVM.getItem_comment().getId())).findFirst();

                    if (optional.isPresent()) {
                        ExpandCollapseComment(optional.get().getCurrentIndex());
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {

            // The replace-options screen returns the index it was opened with, which is expanded
            // directly.
            if (extras != null && extras.containsKey("currentIndex")) {
                ExpandCollapseComment(extras.getInt("currentIndex"));
            }
        }

        // Independent of requestCode; paste reloads with code 0, so only this block expands the
        // pasted comment, found by the id the paste task returned.
        if (isFromPasteComment) {
            Optional<SectionItemViewModel> optional = StreamSupport.stream(mainSectionItemsList)
                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getId().equals(itemCommentId)).findFirst();
            if (optional.isPresent()) {
                ExpandCollapseComment(optional.get().getCurrentIndex());
            }
        }
    }

    /**
     * Copies visible rows into a new list in the same order. Example: main rows A visible, B
     * hidden and C visible give [A, C], so C's adapter position is 1 while its currentIndex stays
     * 2.
     */
    private void filterInspectionItemList() {
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList).filter(model -> model.isVisible()).collect(Collectors.toList());
    }

    /**
     * Every visibility change must end here, so the adapter gets a filtered list that matches the
     * flags.
     */
    private void filterListAndRefreshAdapter() {

        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }

    /**
     * True when any tab's option id equals the Limitation id; tabs with null options are skipped.
     * It is read only when the adapter is first created.
     */
    private boolean isLimitationTabAvailable() {

        boolean isLimitationAvailable = false;
        if (tabList != null && !tabList.isEmpty()) {

            for (SectionItemPagerModel temp : tabList) {
                if (temp.getOptions() != null && temp.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                    isLimitationAvailable = true;
                    break;
                }
            }
        }
        return isLimitationAvailable;
    }

    /**
     * Same search as above for the ImportantInformation option id.
     */
    private boolean isImportantInformationTabAvailable() {

        boolean isImportantInformationAvailable = false;
        if (tabList != null && !tabList.isEmpty()) {

            for (SectionItemPagerModel temp : tabList) {
                if (temp.getOptions() != null && temp.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                    isImportantInformationAvailable = true;
                    break;
                }
            }
        }
        return isImportantInformationAvailable;
    }

    /**
     * Creates the adapter once, wires it to the RecyclerView once, and on every call hands it the
     * current filtered list. The two tab flags given to the adapter are fixed at creation.
     */
    public void setInspectionItemCommentAdapter() {

        // The view is null before ButterKnife binds it; then this method does nothing at all.
        if (rvInspectionItem != null) {

            if (mAdapter == null) {
                mAdapter = new SectionItemInspectionItemAdapter(mContext, this, rvInspectionItem, false, isLimitationTabAvailable(), isImportantInformationTabAvailable(), true, databaseManager);
            }

            if (filteredSectionItemsList == null) {
                // A load that has not finished leaves the filtered list null; an empty list is
                // drawn instead.
                filteredSectionItemsList = new ArrayList();

            }

            // While isFindUnanswered is set, each call adds a one-shot layout listener. The first
            // one to fire runs findUnanswered and clears the flag, so any listener that fires
            // later only removes itself.
            if (isFindUnanswered) {
                rvInspectionItem.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removed first, so this listener runs at most once even though the search
                        // itself causes more layouts.
                        rvInspectionItem.removeOnLayoutChangeListener(this);
                        if (isFindUnanswered) {
                            findUnanswered();
                        }
                        isFindUnanswered = false;
                    }
                });
            }
            // The layout manager and adapter are attached only the first time; later calls only
            // refresh the data.
            if (rvInspectionItem.getAdapter() == null) {
                rvInspectionItem.setHasFixedSize(false);
                rvInspectionItem.setLayoutManager(new LinearLayoutManager(mContext));
                rvInspectionItem.setAdapter(mAdapter);
                rvInspectionItem.setFocusable(false);
                rvInspectionItem.setNestedScrollingEnabled(false);
            }

            // doRefresh receives the filtered list, so adapter positions match indexes in
            // filteredSectionItemsList.
            mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
        }

    }

    /**
     * Toggles the materials block. currentIndex must be the materials add row, and the row right
     * after it is the no-data row. On expand only included categories are shown, plus the no-data
     * row when none is included; on collapse every category row and that row are hidden.
     */
    @Override
    public void onExpandMaterial(int currentIndex, int adapterPosition) {

        List<SectionItemViewModel> materialItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList).collect(Collectors.toList());
        // The cast requires an add row at currentIndex; onActivityResult calls this with 0, so the
        // materials add row is expected at the top of the list.
        SectionItemAddViewModel model = (SectionItemAddViewModel) mainSectionItemsList.get(currentIndex);
        if (materialItemsList != null && !materialItemsList.isEmpty()) {
            if (model.isCellExpanded()) {
                for (SectionItemViewModel itemComment : materialItemsList) {
                    itemComment.setVisible(false);
                }
                mainSectionItemsList.get((currentIndex + 1)).setVisible(false);
                model.setCellExpanded(!model.isCellExpanded());
            } else {
                // Counts included categories. Example: three categories with include flags 1, 0
                // and 1 show two rows, the counter ends at 2 and the no-data row stays hidden.
                int counter = 0;
                for (SectionItemViewModel itemComment : materialItemsList) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) itemComment;
                    if (dataTypeUtil.intToBoolean(materialsViewModel.getMaterialCategories().getIs_include())) {
                        itemComment.setVisible(true);
                        counter = counter + 1;
                    } else {
                        itemComment.setVisible(false);
                    }

                }
                // The row after the add cell is only shown when no material is included
                mainSectionItemsList.get((currentIndex + 1)).setVisible(counter == 0);
                model.setCellExpanded(!model.isCellExpanded());
            }

        } else {
            // With no category rows at all only the add row's flag and row 1 are toggled; with the
            // add row at index 0, row 1 is the row right after it.
            if (model.isCellExpanded()) {
                model.setCellExpanded(!model.isCellExpanded());
                mainSectionItemsList.get(1).setVisible(false);
            } else {
                model.setCellExpanded(!model.isCellExpanded());
                mainSectionItemsList.get(1).setVisible(true);
            }

        }
        // Refreshes on every path so the adapter gets the new flags.
        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddMaterial(int currentIndex, int adapterPosition) {

        // At least one category row must exist; the add dialog gets template, section and the
        // whole row list from a sticky SectionItemEvent.
        if (mainSectionItemsList != null && !mainSectionItemsList.isEmpty()) {

            List<SectionItemViewModel> materialsItemList = StreamSupport.stream(mainSectionItemsList)
                    .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .collect(Collectors.toList());
            if (materialsItemList != null && !materialsItemList.isEmpty()) {

                Intent intent = new Intent(mContext, AddMaterialDialogActivity.class);
                // Posted sticky before the start so the dialog still receives it when it
                // subscribes, which happens after this call returns.
                EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, mainSectionItemsList, false));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MATERIAL);
            } else {
                // Both empty cases show the same message, built with the dynamic Material heading
                // in lower case.
                dataTypeUtil.showToast(mContext,
                        getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase())
                );
            }
        } else {
            dataTypeUtil.showToast(mContext,
                    getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase())
            );
        }

    }

    @Override
    public void onAddNewMaterialCategoryClick(int currentIndex, int adapterPosition) {

        // The new-category dialog gets section and template; its OK result reloads the rows and
        // re-expands the materials block.
        Intent intent = new Intent(mContext, AddNewMaterialCategoryDialogActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_NEW_MATERIAL_CATEGORY);
    }

    @Override
    public void onMaterialItemClick(int currentIndex, int adapterPosition) {

        // Only included categories go to the options dialog, together with the tapped row's
        // indexes, inside a sticky event.
        List<SectionItemViewModel> materialsItemList = StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                .filter(model -> ((SectionItemMaterialsViewModel) model).getMaterialCategories().getIs_include().equals(1))
                .collect(Collectors.toList());
        Intent intent = new Intent(mContext, MaterialOptionsDialogActivity.class);
        EventBus.getDefault().postSticky(new SectionItemEvent(materialsItemList, Collections.singletonList(templateSection), inspectionTemplate, currentIndex, adapterPosition));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION);
    }

    @Override
    public void onMaterialItemAttachmentClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        // The category's row model is passed whole; its currentIndex in the result selects the row
        // whose media list is read again.
        Intent intent = new Intent(mContext, AddMaterialCategoryMediaDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA);
    }

    @Override
    public void onMaterialItemBookmarkClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {

        // Stored so the color result can update this row's category later.
        if (sectionItemMaterialsViewModel != null && sectionItemMaterialsViewModel.getMaterialCategories() != null) {
            this.sectionItemMaterialsViewModel = sectionItemMaterialsViewModel;
            Material_Categories material_categories = sectionItemMaterialsViewModel.getMaterialCategories();
            if (material_categories != null) {
                List<BookmarkColorsModel> bookmarkColorsModelList = loginDetail.data.company.bookmark_colors;
                // With bookmark colors configured and at least one color, a single-choice color
                // dialog opens preset with the current value. Otherwise the category is saved as
                // it is, without any color dialog.
                if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config) && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    Intent intent = new Intent(mContext, BookmarkColorsDialogActivity.class);
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(material_categories.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR);
                } else {
                    databaseManager.updateMaterialCategoryOffline(material_categories);
                }
            }
        }

    }

    @Override
    public void onDuplicateMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        // Single duplicate: the category entity is passed, not the row model; success reloads with
        // DUPLICATE_SINGLE_MATERIAL, which re-expands the materials block.
        Intent intent = new Intent(mContext, DuplicateMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel.getMaterialCategories());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL);
    }

    /**
     * Duplicate all the material categories
     *
     * @param currentIndex
     * @param adapterPosition
     */
    @Override
    public void onDuplicateAllMaterialClick(int currentIndex, int adapterPosition) {
        // Only those material which have main record and no reference of any other material
        List<SectionItemViewModel> sectionItemMaterialViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include().equals(1))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getDuplicate_reference_id() == 0)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getDuplicate_reference_app_id() == 0)
                .collect(Collectors.toList());

        // The filtered list only decides whether the confirmation opens; the duplicate task gets
        // template and section, not this list.
        if ((sectionItemMaterialViewModelList == null) || (sectionItemMaterialViewModelList.isEmpty())) {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_material_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            return;
        }

        duplicateAllMaterialCategoriesConfirmationDialog();
    }

    /**
     * Handle duplicate all material options dialog
     */
    private void duplicateAllMaterialCategoriesConfirmationDialog() {
        // Three-button dialog: positive duplicates with media, negative duplicates without media,
        // neutral does nothing.
        PopupUtil popupUtil = new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                duplicateMaterialCategoriesMedia(true);
            }

            @Override
            public void OnNegativeClick() {
                duplicateMaterialCategoriesMedia(false);
            }

            @Override
            public void OnNeutralClick() {
            }
        });
        // Button texts follow the listener order: yes with media, yes without media, no.
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_duplicate_material_category_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()),
                getString(R.string.text_yes_with_media),
                getString(R.string.text_yes_without_media),
                getString(R.string.text_no));
    }

    /**
     * Duplicate all material categories
     * Also, duplicate the media(based on param) for all duplicated materials
     *
     * @param isDuplicateMedia
     */
    private void duplicateMaterialCategoriesMedia(boolean isDuplicateMedia) {
        // Runs the duplication as a task. On success the rows are reloaded with
        // DUPLICATE_ALL_MATERIAL so the materials block opens again; a failure leaves the list as
        // it is.
        new DuplicateAllMaterialCategoryTask(mContext, inspectionTemplate, templateSection, databaseManager, isDuplicateMedia, new DuplicateAllMaterialCategoryTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                getInspectionItemData(null, AppConstant.HI_REQUEST_CODE_DUPLICATE_ALL_MATERIAL, false, 0L);
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * RedirectTo EditMaterialCategoryDialogActivity to handle edit option
     *
     * @param currentIndex
     * @param adapterPosition
     * @param sectionItemMaterialsViewModel
     */
    @Override
    public void onEditMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        // The edit result reloads with EDIT_MATERIAL, which also re-expands the materials block.
        Intent intent = new Intent(mContext, EditMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL);
    }

    /**
     * Add Inspection Item
     *
     * @param currentIndex
     * @param adapterPosition
     */
    @Override
    public void onAddInspectionItem(int currentIndex, int adapterPosition) {
        // The dialog opens only if the section has at least one inspection item row, visible or
        // not; it gets mData and the row list from a sticky event.
        if (checkForInspectionItemAvailability()) {
            Intent intent = new Intent(mContext, AddInspectionItemDialogActivity.class);
            EventBus.getDefault().postSticky(new SectionItemEvent(mData, mainSectionItemsList, templateSection, inspectionTemplate));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
        } else
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
    }

    /**
     * Scroll Inspection Item
     *
     * @param currentIndex    - Current Inspection Item Index
     * @param adapterPosition - No need to handle
     */
    @Override
    public void onInspectionItemClick(int currentIndex, int adapterPosition) {
        // adapterPosition is not needed; the scroll target is found from currentIndex.
        scrollToInspectionItem(currentIndex);
    }

    /**
     * Scroll to Inspection Item
     *
     * @param currentIndex - Current Inspection Item Index
     */
    private void scrollToInspectionItem(int currentIndex) {
        // currentIndex must be an inspection item row. The comment header with the same section
        // item id is searched, and only a visible header is scrolled to, at its index in the
        // filtered list. A hidden header means no scroll.
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        List<SectionItemViewModel> itemCommentHeaderList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                .collect(Collectors.toList());
        for (SectionItemViewModel sectionItemViewModel : itemCommentHeaderList) {
            SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = (SectionItemCommentHeaderViewModel) sectionItemViewModel;
            if (sectionItemCommentHeaderViewModel.getSectionItem().getTemplate_section_item_id().equals(sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                if (sectionItemCommentHeaderViewModel.isVisible()) {
                    // The adapter shows the filtered list, so this index is the scroll target.
                    int index = filteredSectionItemsList.indexOf(sectionItemCommentHeaderViewModel);
                    smoothScroller.setTargetPosition(index);
                    rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }
    }

    /**
     * Manage Associated Comment for Selected Items(Selected based on Current Status Selection either checked or uncheck)
     *
     * @param sectionItemInspectionItemViewModel
     */
    private void manageSelectedItemAssociatedComment(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Returns without change for a missing item or an empty status list. It deletes associated
        // comments first, adds them for each set main-column status, and offers already-added
        // room-by-room comments for every status.
        if (sectionItemInspectionItemViewModel == null || sectionItemInspectionItemViewModel.getSectionItem() == null || sectionItemInspectionItemViewModel.getSection_item_statuses() == null || sectionItemInspectionItemViewModel.getSection_item_statuses().isEmpty())
            return;
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        for (Section_Item_Status sectionItemStatus : sectionItemInspectionItemViewModel.getSection_item_statuses()) {
            if (sectionItemStatus.getIs_set() == 1) {
                if (sectionItemStatus.getIs_main_column() == 1) {
                    addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                }
            }
            // Runs for each status in the loop, set or not.
            addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
        }
    }

    /**
     * Check for Inspection Item Availability
     *
     * @return
     */
    private boolean checkForInspectionItemAvailability() {
        // True when any inspection item row exists, visible or hidden.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    /**
     * Opens a title input preset with the current title. The entered text goes to the server, and
     * the local title changes only after a success response.
     */
    @Override
    public void onEditInspectionItemClick(int currentIndex, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        PopupUtil popupUtil = new PopupUtil(mContext, (PopupUtil.OnInputListener) title -> doRequestForRenameTemplateSectionItem(title, sectionItemInspectionItemViewModel.getSectionItem()));
        popupUtil.PopupInputDialog(getString(R.string.text_rename_section_item),
                getString(R.string.text_title),
                sectionItemInspectionItemViewModel.getSectionItem().getTitle(),
                false);
    }

    /**
     * Global Section Item Status Change Performed
     *
     * @param isUnselected
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition
     */
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked, int currentIndex, int sectionColumnPosition) {
        // Updates one status column for all items in a task. Its callback reloads this tab, and
        // when section items come back they are refreshed in the other tabs too.
        new UpdateGlobalStatusSelectionTask((SectionDetailActivity) mContext, dataTypeUtil, databaseManager, inspectionTemplate, templateSection, mainSectionItemsList, sectionColumnPosition, isUnselected, isChecked, response -> {
            getInspectionItemData(null, 0, false, 0L);
            // refresh global section item status checkbox for other section fragments
            if (response != null && response.size() > 0) {
                // check is from section details activity or not
                Activity mContext1 = (Activity) mContext;
                // Other tabs are refreshed only when the host is SectionDetailActivity.
                if (mContext1 instanceof SectionDetailActivity) {
                    SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext1;
                    sectionDetailActivity.getOtherSectionFragmentTabAndRefreshData(response);
                }
            }
        }).execute();
    }

    /**
     * Section Item Status Click
     *
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition
     */
    @Override
    public void onSectionItemStatusChange(boolean isChecked, int currentIndex, int sectionColumnPosition) {
        // Saves the row's statuses, then removes comments the template removes on unselect. For a
        // checked status on an automatically added item one branch runs: exclude, not-inspected or
        // not-present, required comment, associate columns, or default. Unchecking only recomputes
        // comment visibility. The list is re-filtered on every path.
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // Saved before deleteAssociatedComment, which reads the new set flags from the same list.
        databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        // sectionColumnPosition indexes the item's status list directly.
        Section_Item_Status sectionItemStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        // Comma-separated column abbreviations linked to this status, or null.
        String associatedColumn = sectionItemStatus.getAssociate_column();
        if (isChecked) {
            // Only add associated comment for default inspection item
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                // Comments are added before the type branches, so the exclude branch also adds
                // them before hiding the item.
                addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                // This type of status is for exclude inspection item
                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    // Exclude: hides the row, marks the item as not automatically added and
                    // modified, and saves it before all of the section's items are saved as a
                    // batch.
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(sectionItemInspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                    // Reloads only when one of the helpers above set isRefreshData.
                    checkIsRefreshInspectionItem(null, 0);
                } else if (sectionItemStatus.getIs_not_inspect_present_type_status() == 1) {
                    // With the setting at its default 1 and a limitation tab present, the
                    // limitation quick-comment list opens for this item; with 0 or no tab, only a
                    // pending reload runs.
                    int optionPosition = sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1);
                    List<Template_Section_Item> limitationItemList = getLimitationTab();
                    if (!limitationItemList.isEmpty() && optionPosition == 1) {
                        Intent intent = new Intent(mContext, QuickCommentsActivity.class);
                        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("TemplateSectionItemList", (Serializable) limitationItemList);
                        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        intent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
                        intent.putExtra("isMediaIconsAllowed", true);
                        // A cancel, or an OK result with extras, runs the pending reload
                        // afterwards.
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
                    } else checkIsRefreshInspectionItem(null, 0);
                    // Visibility is updated right away, while the quick-comment screen is still
                    // opening.
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                } else if (sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                    if (sectionItemStatus.getIs_defect_type_status() == 1) {
                        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
                    } else checkIsRefreshInspectionItem(null, 0);
                } else if (associatedColumn != null && (!associatedColumn.isEmpty())) {
                    // Splits on commas with any surrounding blanks. Example: "A, B ,C" gives A, B
                    // and C.
                    List<String> associateColumnList = new ArrayList<>(Arrays.asList(associatedColumn.split("\\s*,\\s*")));
                    List<String> columnName = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .map(Section_Item_Status::getColumn_abbreviation)
                            .collect(Collectors.toList());
                    //check whether any status column is one of the associate columns
                    boolean isFound = StreamSupport.stream(columnName).filter(associateColumnList::contains).findAny().isPresent();
                    if (isFound) {
                        boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    }
                    checkIsRefreshInspectionItem(null, 0);
                } else {
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    checkIsRefreshInspectionItem(null, 0);
                }
            }
        } else {
            // Unchecking recomputes visibility from the remaining statuses; the reload runs only
            // if a helper flagged it.
            boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
            checkIsRefreshInspectionItem(null, 0);
        }
        // Runs on every path, including after a dialog has been started.
        filterListAndRefreshAdapter();
    }

    /**
     * Manage associated comments and comment visibility when any status icon is checked/unchecked.
     *
     * @param isChecked
     * @param sectionItemInspectionItemViewModel
     * @param sectionColumnPosition
     */
    private void manageSectionItemStatusClick(boolean isChecked, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, int sectionColumnPosition) {
        // Same decisions as onSectionItemStatusChange but without saving statuses, starting
        // dialogs, updating materials or reloading; the exclude branch only hides, saves and
        // excludes the item.
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status sectionItemStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        String associatedColumn = sectionItemStatus.getAssociate_column();

        if (isChecked) {
            // Only add associated comment for default inspection item
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                // This type of status is for exclude inspection item
                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(sectionItemInspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                } else if (sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                } else if (associatedColumn != null && (!associatedColumn.isEmpty())) {
                    List<String> associateColumnList = new ArrayList<>(Arrays.asList(associatedColumn.split("\\s*,\\s*")));
                    List<String> columnName = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .map(Section_Item_Status::getColumn_abbreviation)
                            .collect(Collectors.toList());
                    //check whether any status column is one of the associate columns
                    boolean isFound = StreamSupport.stream(columnName).filter(associateColumnList::contains).findAny().isPresent();
                    if (isFound) {
                        boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    }
                } else {
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                }
            }
        } else {
            boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
        }
    }

    /**
     * Check for Comment Show/Hide
     * - Check is any status is selected and its required comment is on
     * - Check for Is Auto Show Comment is 1 and its own associated comments available
     *
     * @param sectionItemInspectionItemViewModel
     * @return
     */
    private boolean isCommentVisible(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Comments are shown when a set status requires a comment, or, with
        // IsShowAlwaysItemComment at 1, when the item already has a comment row holding a comment.
        // Example: no required status set, setting 1 and one comment row give true; the same with
        // setting 0 gives false.
        if (sectionItemInspectionItemViewModel == null)
            return false;
        Template_Section_Item templateSectionItemTemp = sectionItemInspectionItemViewModel.getSectionItem();
        List<Section_Item_Status> sectionItemStatuses = sectionItemInspectionItemViewModel.getSection_item_statuses();
        boolean isRequiredCommentSelected = false;
        boolean isAssociatedCommentAvailable = false;
        if (sectionItemStatuses != null && !sectionItemStatuses.isEmpty()) {
            isRequiredCommentSelected = StreamSupport.stream(sectionItemStatuses)
                    .filter(status -> status.getIs_set() == 1 && status.getIs_required_comment() == 1)
                    .findFirst().isPresent();
        }
        if (isShowAlwaysItemComment == 1 && templateSectionItemTemp != null) {
            // Scans all rows, visible or hidden, for comment rows of this section item.
            isAssociatedCommentAvailable = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(templateSectionItemTemp.getTemplate_section_item_id()))
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment() != null)
                    .findFirst().isPresent();
        }
        return isRequiredCommentSelected || isAssociatedCommentAvailable;
    }

    /**
     * Collects the section item of each Limitation tab; an empty list means the not-inspected and
     * limitation flows open nothing.
     */
    private List<Template_Section_Item> getLimitationTab() {
        List<Template_Section_Item> limitationTemplateSectionItems = new ArrayList<>();
        if (tabList != null && !tabList.isEmpty()) {
            for (SectionItemPagerModel sectionItemPagerModel : tabList) {
                if (sectionItemPagerModel.getOptions() != null && sectionItemPagerModel.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                    if (sectionItemPagerModel.getSectionItem() != null)
                        limitationTemplateSectionItems.add(sectionItemPagerModel.getSectionItem());
                }
            }
        }
        return limitationTemplateSectionItems;
    }

    /**
     * Same collection for the ImportantInformation tabs.
     */
    private List<Template_Section_Item> getImportantInformationTab() {
        List<Template_Section_Item> importantInformationTemplateSectionItems = new ArrayList<>();
        if (tabList != null && !tabList.isEmpty()) {
            for (SectionItemPagerModel sectionItemPagerModel : tabList) {
                if (sectionItemPagerModel.getOptions() != null && sectionItemPagerModel.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                    if (sectionItemPagerModel.getSectionItem() != null)
                        importantInformationTemplateSectionItems.add(sectionItemPagerModel.getSectionItem());
                }
            }
        }
        return importantInformationTemplateSectionItems;
    }

    /**
     * Exclude Inspection Item
     *
     * @param sectionItemInspectionItemViewModel
     */
    private void excludeInspectionItem(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Called after the row was hidden. Saves every inspection item of the section as one
        // batch, stores that list on mData, swaps in the saved items by id, then updates the row
        // above the first item, the global checkbox and this item's comment block.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());

        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel1 = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            sectionItemList.add(sectionItemInspectionItemViewModel1.getSectionItem());
        }
        // Keeps mData's item list in step with the rows shown here.
        mData.setSectionItemList(sectionItemList);
        // The returned items replace the row models' items with the same id; rows without a match
        // keep their old object.
        List<Template_Section_Item> sectionItems = databaseManager.updateTemplateSectionItemOffline(sectionItemList);
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel1 = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            Optional<Template_Section_Item> temp = StreamSupport.stream(sectionItems)
                    .filter(templateSectionItem -> templateSectionItem.getTemplate_section_item_id().equals(sectionItemInspectionItemViewModel1.getSectionItem().getTemplate_section_item_id()))
                    .findFirst();
            if (temp.isPresent())
                sectionItemInspectionItemViewModel1.setSectionItem(temp.get());
        }
        // True when any inspection item row is still visible; the row before the first item row is
        // shown only when none is. Example: first item row at index 7 and every item hidden makes
        // row 6 visible.
        boolean isHide = StreamSupport.stream(sectionItemViewModelList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst().isPresent();
        // get(0) is the first item row in list order, and the row before it takes the computed
        // visibility.
        mainSectionItemsList.get(sectionItemViewModelList.get(0).getCurrentIndex() - 1).setVisible(!isHide);
        manageGlobalSectionItemStatusVisibility();
        manageCommentVisibility(sectionItemInspectionItemViewModel, false);
    }

    /**
     * Global Section Item Status Visibility Manage
     */
    private void manageGlobalSectionItemStatusVisibility() {
        // The global status checkbox row is shown only while at least one inspection item row is
        // visible.
        Optional<SectionItemViewModel> isInspectionItemVisible = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();

        Optional<SectionItemViewModel> sectionItemGlobalSelection = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox)
                .findFirst();
        int globalSectionItemStatusIndex = 0;
        if (sectionItemGlobalSelection.isPresent())
            globalSectionItemStatusIndex = sectionItemGlobalSelection.get().getCurrentIndex();
        mainSectionItemsList.get(globalSectionItemStatusIndex).setVisible(isInspectionItemVisible.isPresent());
    }

    // show hide and manage sub comment header of comment on visibility changed
    private void manageCommentVisibility(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, boolean isVisible) {

        // Sets the visibility of one item's comment block. The block starts at its comment header
        // and ends before the next header in list order, or at the list end. Example: this item's
        // header at 10 and the next header at 18 give rows 10 to 17.
        List<SectionItemViewModel> itemLists = StreamSupport.stream(mainSectionItemsList).filter(item -> item.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader).collect(Collectors.toList());
        int fromIndex = 0;
        int toIndex = mainSectionItemsList.size();

        for (SectionItemViewModel item : itemLists) {
            SectionItemCommentHeaderViewModel commentSectionHeaderViewModel = (SectionItemCommentHeaderViewModel) item;

            int currentIndex = commentSectionHeaderViewModel.getCurrentIndex();
            if (commentSectionHeaderViewModel.getSectionItem().getTemplate_section_item_id()
                    .equals(sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                // header of the given section item
                fromIndex = currentIndex;
            } else {
                // Headers before the match leave the end at the list size; only a header after the
                // match closes the range.
                if (fromIndex == 0) {
                    // matching header not found yet, range stays open to the end of the list
                    toIndex = mainSectionItemsList.size();
                } else {
                    // when fromIndex != 0 the next header ends the range
                    toIndex = currentIndex;
                    break;
                }
            }
        }

        // Header, add, operation and no-data rows follow isVisible; comment rows also collapse,
        // and detail rows are only ever hidden here, so showing a block never opens a comment's
        // details.
        for (int i = fromIndex; i < toIndex; i++) {
            switch (mainSectionItemsList.get(i).getCellIdentifier()) {
                case addComment:
                case itemCommentHeader:
                case commentOperation:
                case noData:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    break;
                case itemComment:
                    mainSectionItemsList.get(i).setVisible(isVisible);
                    ((SectionItemCommentViewModel) mainSectionItemsList.get(i)).setCellExpanded(false);
                    break;
                default:
                    // other cell types are only hidden here, they are not made visible
                    if (!isVisible) {
                        mainSectionItemsList.get(i).setVisible(false);
                    }
                    break;
            }
        }
    }

    /**
     * Runs only when the template deletes associated comments on status unselect. The database
     * returns every section item it changed; a reload is flagged only if the current item is among
     * them, and all of them are refreshed in other tabs.
     */
    private void deleteAssociatedComment(Template_Section_Item lastSelectedSectionItem,
                                         List<Section_Item_Status> sectionItemStatusList) {
        if (inspectionTemplate != null &&
                inspectionTemplate.getIs_delete_associated_comment_on_item_status_unselect() == 1) {
            List<Template_Section_Item> templateSectionItems = databaseManager.deleteCommentUsingStatusConfiguration(inspectionTemplate,
                    templateSection, lastSelectedSectionItem, sectionItemStatusList);

            if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
                for (Template_Section_Item item : templateSectionItems) {
                    if (item.getTemplate_section_item_id().equals(lastSelectedSectionItem.getTemplate_section_item_id())) {
                        isRefreshData = true;
                        break;
                    }
                }
                Activity activity = (Activity) mContext;
                if (activity instanceof SectionDetailActivity) {
                    ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(templateSectionItems);
                }
            }
        }
    }

    /**
     * Adds the comments linked to this status, with the same reload flagging and other-tab refresh
     * as deleteAssociatedComment but without a template switch.
     */
    private void addAssociatedComment(Template_Section_Item sectionItem, Section_Item_Status sectionItemStatus) {
        List<Template_Section_Item> templateSectionItems = databaseManager.addCommentUsingStatusConfiguration(inspectionTemplate,
                templateSection, sectionItem, sectionItemStatus);

        if (templateSectionItems != null && !templateSectionItems.isEmpty()) {
            for (Template_Section_Item item : templateSectionItems) {
                if (item.getTemplate_section_item_id().equals(sectionItem.getTemplate_section_item_id())) {
                    isRefreshData = true;
                    break;
                }
            }
            Activity activity = (Activity) mContext;
            if (activity instanceof SectionDetailActivity) {
                ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(templateSectionItems);
            }
        }
    }

    /**
     * Flags a reload when the database reports that it changed material categories linked to this
     * item.
     */
    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel sectionItemViewModel) {
        if (databaseManager.manageAssociatedMaterialCategory(Collections.singletonList(sectionItemViewModel.getSectionItem().getId()),
                templateSection, inspectionTemplate, true)) {
            isRefreshData = true;
        }
    }

    /**
     * Flags a reload when the database reports that it added an existing comment for this status
     * in the room-by-room flow.
     */
    private void addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(Inspection_Templates inspectionTemplate,
                                                                         Template_Section_Item templateSectionItem, Section_Item_Status sectionItemStatus) {
        if (databaseManager.addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, templateSectionItem, sectionItemStatus)) {
            isRefreshData = true;
        }
    }

    /**
     * Reloads only if a helper flagged it; bundle and status are passed as extras and request
     * code, so the reload reapplies the same expansion as a normal result.
     */
    private void checkIsRefreshInspectionItem(Bundle bundle, int status) {
        if (isRefreshData) {
            getInspectionItemData(bundle, status, false, 0L);
        }
    }

    // show code and tip information view on icon click
    @Override
    public void onCodesTipsCLick(int commentIndex, int itemIndex) {

        // commentIndex must be a comment header row; both lists come from that row.
        List<Report_Item_Codebooks> reportItemCodeBooksList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(commentIndex)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(commentIndex)).getReportItemTipsMediaViewModelList();

        // The dialog opens if either codebooks or tips exist and gets the whole header row as an
        // extra; otherwise a toast says nothing is available.
        if ((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTipsMediaViewModelList != null && !reportItemTipsMediaViewModelList.isEmpty())) {
            Intent intent = new Intent(mContext, CodesAndTipsDialogActivity.class);
            intent.putExtra("inspectionItems", mainSectionItemsList.get(commentIndex));
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    // Show Comment Listing
    @Override
    public void onLimitationClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {

        // Does nothing when the section has no Limitation tab. The isFromInspectionItemAssociation
        // extra tells the screen it was opened from this tab's icon.
        List<Template_Section_Item> templateSectionItemList = getLimitationTab();
        if (!templateSectionItemList.isEmpty()) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("isFromInspectionItemAssociation", true); // from inspection item tab
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
        }
    }

    // Show Comment Listing
    @Override
    public void onImportantInfoClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {

        // Same as the limitation flow for the ImportantInformation tabs; its result refreshes that
        // tab in the activity.
        List<Template_Section_Item> templateSectionItemList = getImportantInformationTab();
        if (!templateSectionItemList.isEmpty()) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("isFromInspectionItemAssociation", true); // from inspection item tab
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT);
        }
    }

    @Override
    public void onDuplicateInspectionItemClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        // The duplicate dialog gets the item's row model; its OK result rebuilds the pager through
        // setViewPager.
        Intent intent = new Intent(mContext, DuplicateInspectionItemDialogActivity.class);
        intent.putExtra("inspectionItems", sectionItemViewModel);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_DUPLICATE_INSPECTION_ITEM);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onAddNewCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        // Clears the add-row field, selects the default defect status when the item has none set,
        // then opens the add-comment screen for the item.
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemViewModel.getSectionItem(), null, null, false);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onChooseCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        // Same as the add path, but opens the comment chooser.
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemViewModel.getSectionItem(), null, null, false);
    }

    // Redirect in comment activities for comment creation
    @Override
    public void onFavouriteCommentClick(int commentIndex, int itemIndex, SectionItemInspectionItemViewModel sectionItemViewModel) {
        // Same chooser with is_favorite set to true.
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(commentIndex);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemViewModel.getSectionItem(), null, null, true);
    }

    // when no status is set, select the main defect type status and its associated columns
    private void selectDefectTypeStatus(int commentIndex) {
        // commentIndex must be an inspection item row. Acts only when no status is set: each
        // main-column defect status is set together with its associate columns, and other statuses
        // are cleared unless that defect status is multi-select. Then statuses are saved and
        // comments and visibility updated.
        SectionItemInspectionItemViewModel sectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(commentIndex);
        Optional<Section_Item_Status> isAnyValueSelected = StreamSupport.stream(sectionItemViewModel.getSection_item_statuses())
                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst();
        if (!isAnyValueSelected.isPresent()) {

            List<Section_Item_Status> sectionItemStatusList = StreamSupport.stream(sectionItemViewModel.getSection_item_statuses())
                    .filter(sectionItemStatus -> sectionItemStatus.getIs_defect_type_status() == 1 && sectionItemStatus.getIs_main_column() == 1).collect(Collectors.toList());
            if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {

                // Example: statuses IN, NI and D, with D the main defect status, associate column
                // "IN" and no multi-select: D becomes 1, IN becomes 1 and NI becomes 0.
                for (Section_Item_Status sectionItemStatus : sectionItemStatusList) {
                    for (Section_Item_Status status : sectionItemViewModel.getSection_item_statuses()) {
                        if (status.equals(sectionItemStatus)) {
                            status.setIs_set(1);
                            status.setIs_modified(1);
                        } else {
                            String associate_column = sectionItemStatus.getAssociate_column();
                            if (associate_column != null && !associate_column.isEmpty()) {
                                List<String> letterList = new ArrayList<>(Arrays.asList(associate_column.split("\\s*,\\s*")));
                                if (letterList.contains(status.getColumn_abbreviation())) {
                                    status.setIs_set(1);
                                    status.setIs_modified(1);
                                } else if (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_multi_select())) {
                                    status.setIs_set(0);
                                    status.setIs_modified(1);
                                }

                            } else {
                                // when status not have associate column
                                if (!dataTypeUtil.intToBoolean(sectionItemStatus.getIs_multi_select())) {
                                    status.setIs_set(0);
                                    status.setIs_modified(1);
                                }
                            }
                        }
                    }
                }
            }
            // Saved even when no defect status was found, as long as none was set before.
            databaseManager.updateSectionItemStatusOffline(sectionItemViewModel.getSection_item_statuses());
            manageSelectedItemAssociatedComment(sectionItemViewModel);
            manageCommentVisibility(sectionItemViewModel, isCommentVisible(sectionItemViewModel));
            filterListAndRefreshAdapter();
        }
    }

    @Override
    public void onAddComment(View view, int commentIndex, int itemIndex) {
        // commentIndex must be an add row; its section item receives the comment.
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddCommentViewModel.getSectionItem(), null, null,
                false);
    }

    @Override
    public void onChooseCommentClick(int commentIndex, int itemIndex) {
        // The limitation quick-comment list opens instead of the chooser only when a limitation
        // tab exists and the check below finds a set not-inspected or not-present status.
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;

        List<Template_Section_Item> templateSectionItemList = getLimitationTab();
        if (!templateSectionItemList.isEmpty() && checkSectionItemStatusForChooseCommentListing(sectionItemAddCommentViewModel)) {
            Intent intent = new Intent(mContext, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("CurrentSectionItem", sectionItemAddCommentViewModel.getSectionItem());
            intent.putExtra("isMediaIconsAllowed", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_NOT_INSPECTED);
        } else {
            addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddCommentViewModel.getSectionItem(), null, null,
                    false);
        }
    }

    /**
     * Applies only when IsNotInspectedOrNotPresentOfUser is 0. Answers for the first visible
     * inspection item row of the same section item: true if it has a set not-inspected or
     * not-present status. Every other case gives false.
     */
    private boolean checkSectionItemStatusForChooseCommentListing(SectionItemAddViewModel sectionItemAddCommentViewModel) {

        if (sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1) == 0) {
            List<SectionItemViewModel> filterList = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList && sectionItemViewModel.isVisible())
                    .filter(sectionItemViewModel -> ((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(sectionItemAddCommentViewModel.getSectionItem().getTemplate_section_item_id()))
                    .collect(Collectors.toList());
            if (filterList != null && !filterList.isEmpty()) {
                for (SectionItemViewModel sectionItemViewModel : filterList) {
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                        // true when a not inspected / not present status is set
                        return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_not_inspect_present_type_status() == 1)
                                .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1).findFirst().isPresent();
                    }
                }
            }
        }
        return false;
    }

    // manage copied comment
    @Override
    public void onPasteCommentClick(int commentIndex, int itemIndex) {
        // commentIndex must be an add row; when nothing was copied or cut for this template,
        // nothing happens.
        SectionItemAddViewModel sectionItemAddCommentViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(commentIndex);
        sectionItemAddViewModel = null;
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddCommentViewModel, copiedTemplateComment);
        }
    }

    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddCommentViewModel,
                                        Copied_Template_Comment copiedTemplateComment) {

        // Pastes into this add row's section item with the section option id; the item's own id is
        // passed as the parent.
        new AddCopiedCommentTask((SectionDetailActivity) mContext, databaseManager, sectionItemAddCommentViewModel.getSectionItem(),
                Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()),
                sectionItemAddCommentViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate,
                new AddCopiedCommentTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(Pair<Item_Comment, String> result) {
                        if (result != null) {
                            if (result.first != null) {
                                // Reloads with the paste flag so the new comment opens after the
                                // reload.
                                getInspectionItemData(null, 0, true, result.first.getId());
                                // For a cut, the source item lost its comment, so that item is
                                // refreshed in the other tabs.
                                if (copiedTemplateComment.getOperation_type().intValue() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                                    Template_Section_Item templateSectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemId(copiedTemplateComment.getParent_id());
                                    if (templateSectionItem != null) {
                                        Activity activity = (Activity) mContext;
                                        if (activity instanceof SectionDetailActivity) {
                                            ((SectionDetailActivity) activity).getOtherSectionFragmentTabAndRefreshData(Collections.singletonList(templateSectionItem));
                                        }
                                    }
                                }
                            }
                            // The task's message, if any, is shown whether or not a comment was
                            // created.
                            if (result.second != null && !result.second.isEmpty()) {
                                dataTypeUtil.showToast(mContext, result.second);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                }).execute();
    }

    /**
     * Keeps the add row's section item for ADD_COMMENT_MEDIA_PREVIEW, which opens the comment
     * screen with the captured media. sectionItemAddViewModel is cleared, so the editor receives
     * no comment.
     */
    @Override
    public void onAddCommentByCaptureImageClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Same flow as capturing a photo, recording a video.
     */
    @Override
    public void onAddCommentByCaptureVideoClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Same flow, choosing images from the gallery.
     */
    @Override
    public void onAddCommentByChooseImageClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Same flow, choosing a video.
     */
    @Override
    public void onAddCommentByChooseVideoClick(int commentIndex, int itemIndex) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(commentIndex))
                .getSectionItem();
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    /**
     * Opens the picker set up for the option when internal memory is available, else shows a
     * toast. The section-storage option instead opens SectionMediaPickerActivity with
     * ADD_MEDIA_FROM_SECTION_MEDIA, whatever requestCode is. These builder and options are locals,
     * separate from the same-named fields.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption, int requestCode) {
        MediaOptions options = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto:
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case recordVideo:
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case openGallery:
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;

                // This branch reads sectionItemAddViewModel, so the caller must have stored the
                // add row first.
                case sectionPhotoStorage:
                    Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia()
                            .getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
                default:
                    break;
            }
            // Stays null for the section-storage branch, so only that activity is started.
            if (options != null) {
                MediaPickerActivity.open(this, requestCode, options);
            }
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_insufficient_storage));
        }
    }

    //  Choose media from the section photos for the comment under operation
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        // Uses the operation row set by the caller; the result code is the gallery-picker variant,
        // handled apart from the add-row one.
        Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        intent.putExtra("item_comment_media",
                (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel()
                        .getItemCommentMediaArrayList());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
    }

    /**
     * position is the comment row's index in the main list.
     */
    @Override
    public void onExpandComment(int position, int adapterPosition) {
        //  Method for Expand/Collapse Comment
        ExpandCollapseComment(position);
    }

    //  Method for Expand/Collapse Comment
    private void ExpandCollapseComment(int position) {
        // Only comment rows toggle, but the list is refreshed in every case. Expanding first
        // collapses every open comment, so at most one is open. Example: a comment at 20 with 6
        // additional rows shows rows 21 to 26.
        if (mainSectionItemsList.get(position).getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {
            SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(position);
            if (sectionItemCommentViewModel.isCellExpanded()) {
                //  Collapse Comment
                collapseAllExpandedColumn();
            } else {
                //  Expand Comment
                // Collapse all previously expanded cells
                collapseAllExpandedColumn();
                sectionItemCommentViewModel.setCellExpanded(true);
                //  Logic to expand the cell
                int start = sectionItemCommentViewModel.getCurrentIndex() + 1;
                int end = sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows();
                // The end is inclusive, so exactly additionalRows rows follow the comment.
                for (int i = start; i <= end; i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
        }

        //  Filter list and refresh adapter
        filterListAndRefreshAdapter();
    }

    //  To collapse all expanded column
    private void collapseAllExpandedColumn() {
        // Hides the detail rows of every expanded comment using the same index range as expanding,
        // and clears their expanded flag.
        for (SectionItemViewModel sectionItemViewModel : StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment))
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).isCellExpanded())
                .collect(Collectors.toList())) {

            SectionItemCommentViewModel expandedSectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
            //  Collapse the cell
            int start = expandedSectionItemCommentViewModel.getCurrentIndex() + 1;
            int end = expandedSectionItemCommentViewModel.getCurrentIndex() + expandedSectionItemCommentViewModel.getAdditionalRows();
            for (int i = start; i <= end; i++) {
                mainSectionItemsList.get(i).setVisible(false);
            }
            expandedSectionItemCommentViewModel.setCellExpanded(false);
        }
    }

    //  Redirect to the screen of the chosen add comment option
    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList,
                                       EnumConstant.createCommentOptionEnum commentOptionEnum,
                                       Template_Section_Item templateSectionItem) {
        // Options other than manual add and choose are ignored.
        switch (commentOptionEnum) {
            case AddCommentManually:
                addCommentMenuRedirection(AddCommentDialogActivity.class, templateSectionItem, null, mediaModelList, false);
                break;
            case ChooseComment:
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, templateSectionItem, null, mediaModelList, false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a comment screen for the item with the shared extras; itemComment is set for
     * add-another and null otherwise, and media are passed only from the capture flow. The result,
     * ADD_OR_CHOOSE_COMMENT, reloads and expands the comment.
     */
    private void addCommentMenuRedirection(Class<?> cls, Template_Section_Item templateSectionItem,
                                           Item_Comment itemComment,
                                           ArrayList<MediaModel> mMediaSelectedList, boolean isFavorite) {
        Intent intent = new Intent(mContext, cls);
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
        intent.putExtra("is_favorite", isFavorite);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    //  On comment title click
    @Override
    public void onCommentTitleClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Stored for the REPLACE_GLOBAL_TEXT result, which opens the edit screen with this row's
        // section item.
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    //  On Copy Comment click
    @Override
    public void onCopyCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Records the copy in the database under templateId; onPasteCommentClick later reads it
        // back for the same template.
        databaseManager.insertUpdateCopiedTemplateComment(templateId,
                sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Copy.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(),
                0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId()
        );
        dataTypeUtil.showToast(mContext, getString(R.string.text_comment_has_been_copied_successfully, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        //  Update the comment data adapter
        setInspectionItemCommentAdapter();
    }

    //  On Move/Cut Comment click
    @Override
    public void onMoveCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Records a cut the same way, without a toast; after the paste, the source item is
        // refreshed in the other tabs.
        databaseManager.insertUpdateCopiedTemplateComment(templateId,
                sectionItemCommentViewModel.getItem_comment().getId(),
                EnumConstant.CommentOperationTypeEnum.Cut.getId(),
                sectionItemCommentViewModel.getItem_comment().getParent_id(),
                0L,
                EnumConstant.CommentFromTypeEnum.ItemComment.getId()
        );
        setInspectionItemCommentAdapter();
    }

    // On Replace Comment global text click
    @Override
    public void onReplaceCommentGlobalTextClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        /*  Method for Global Replacement */
        manageReplaceCommentGlobalTextClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    // Get the list of comments that contains global text
    private void manageReplaceCommentGlobalTextClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Looks up global-text options for the comment in a task; on success the options screen
        // opens with the row index, and on failure nothing opens.
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            GetReplacementCommentGlobalTextTask getReplacementCommentGlobalTextTask = new GetReplacementCommentGlobalTextTask(mContext, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel model) {
                    // Open the activity to see the options
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", model);
                    intent.putExtra("currentIndex", position);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION);
                }

                @Override
                public void onFailed() {

                }
            });
            getReplacementCommentGlobalTextTask.execute();
        }
    }

    //  On Delete Comment click
    @Override
    public void onDeleteCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        deleteItemCommentConfirmationDialog(sectionItemCommentViewModel);
    }

    //  On Edit Comment click
    @Override
    public void onEditCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
        manageEditCommentClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    // for getting un replaced GlobalMaster Text
    private void manageEditCommentClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // The task succeeds when the comment still has unreplaced global text, and then the
        // replace screen opens. On failure the comment opens in the plain edit screen with isEdit
        // true.
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {

            //  Check for global text
            GetUnReplacedGlobalTextTask getUnReplacedGlobalTextTask = new GetUnReplacedGlobalTextTask(mContext, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewList) {

                    // Open the activity to see the options
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", position);
                    // The REPLACE_GLOBAL_TEXT result continues to the edit screen.
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
                }

                @Override
                public void onFailed() {
                    // Manage comment can be edited normally
                    Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("sectionItem", sectionItemCommentViewModel.getSectionItem());
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("currentIndex", position);
                    intent.putExtra("parent_id", sectionItemCommentViewModel.getSectionItem().getParent_template_section_item_id());
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("templateIdOrSectionItemId", sectionItemCommentViewModel.getSectionItem().getTemplate_section_item_id());
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                }
            });
            getUnReplacedGlobalTextTask.execute();
        }
    }

    //  Delete Comment Confirmation dialog
    private void deleteItemCommentConfirmationDialog(SectionItemCommentViewModel sectionItemCommentViewModel) {

        // Confirming deletes the comment and reloads with code 0, so nothing re-expands; declining
        // does nothing.
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                databaseManager.deleteItemCommentData(sectionItemCommentViewModel.getItem_comment(),
                        templateId);
                //  Getting the list of all section items from database and updating the lists
                getInspectionItemData(null, 0, false, (long) 0);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(
                getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    @Override
    public void onContractorsClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        // Started without a result when the comment has contractors; otherwise a toast.
        if (sectionItemCommentContractorsAndDiyInfo != null &&
                sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList() != null &&
                !sectionItemCommentContractorsAndDiyInfo.getItemCommentContractorList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentContractorsDialogActivity.class);
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_contractors_available));
        }
    }

    @Override
    public void onDIYInfoClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo sectionItemCommentContractorsAndDiyInfo) {
        // Same for DIY information, with the dynamic DIY heading in the toast.
        if (sectionItemCommentContractorsAndDiyInfo != null &&
                sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList() != null &&
                !sectionItemCommentContractorsAndDiyInfo.getItemCommentDiyInformationList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentDIYInformationDialogActivity.class);
            intent.putExtra("itemComment", sectionItemCommentContractorsAndDiyInfo);
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information).toLowerCase()));
        }
    }

    @Override
    public void onSummaryClick(int position, int adapterPosition, SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        // The summary screen gets the row through a sticky event; its result reloads only for the
        // Texas report standard type.
        if (sectionItemCommentSummaryViewModel != null &&
                sectionItemCommentSummaryViewModel.getTemplateSummaryList() != null &&
                !sectionItemCommentSummaryViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(sectionItemCommentSummaryViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }

    @Override
    public void onRecommendationClick(int position, int adapterPosition, SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel) {
        // The recommendation screen gets its row the same way; its result only redraws the
        // adapter.
        if (sectionItemCommentRecommendationViewModel != null &&
                sectionItemCommentRecommendationViewModel.getTemplateRecommendationList() != null &&
                !sectionItemCommentRecommendationViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(sectionItemCommentRecommendationViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_recommendation_found));
        }
    }

    @Override
    public void onAddMediaClick(int position, int adapterPosition, SectionItemAddViewModel sectionItemAddViewModel) {
        // Stores the add row and its position, then shows the five-option media dialog.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPickerDialog();
    }

    //  On click of capture image.
    @Override
    public void onCaptureImageClick(int position, int adapterPosition,
                                    SectionItemAddViewModel sectionItemAddViewModel) {
        // Stores the add row and its position; the MEDIA_PICKER result goes to the editor, and
        // MEDIA_PREVIEW then appends the media to this row's comment.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    //  On click of capture video.
    @Override
    public void onCaptureVideoClick(int position, int adapterPosition,
                                    SectionItemAddViewModel sectionItemAddViewModel) {
        // Same as capturing a photo, recording a video instead.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    //  On click of Add Image..
    @Override
    public void onAddImageClick(int position, int adapterPosition,
                                SectionItemAddViewModel sectionItemAddViewModel) {
        // Same flow, choosing images from the gallery.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    //  On click of Add Video..
    @Override
    public void onAddVideoClick(int position, int adapterPosition,
                                SectionItemAddViewModel sectionItemAddViewModel) {
        // Same flow, choosing a video.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    //  Choose Media From Section Photo Storage
    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int position, int adapterPosition,
                                                       SectionItemAddViewModel sectionItemAddViewModel) {
        // Goes to SectionMediaPickerActivity through setMediaPicker's section-storage branch,
        // which needs the row stored here.
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    //  When click on "Paste Media" press
    @Override
    public void onPasteMediaClick(int position, int adapterPosition, SectionItemAddViewModel sectionItemAddViewModel) {
        // Keeps the previous add row when the adapter passes null. The comment's media row is read
        // at the index right after the add row.
        itemCommentAdapterPosition = adapterPosition;
        if (sectionItemAddViewModel != null)
            this.sectionItemAddViewModel = sectionItemAddViewModel;
        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(this.sectionItemAddViewModel.getCurrentIndex() + 1);

        PasteCopiedMediaToItemCommentTask pasteCopiedMediaToItemCommentTask = new PasteCopiedMediaToItemCommentTask(
                (SectionDetailActivity) mContext, databaseManager, inspectionTemplate, templateSection, sectionItemCommentMediaViewModel,
                EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

                // The media list is read back from the database after the paste.
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(
                        databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment())
                );
                // Put back at its own index so the main list holds the object the task returned.
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                //  Update comment location from its media
                setCommentLocationUsingMediaLocation(SectionItemInspectionItemFragment.this.sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
                // Failure means there was no copied media to paste.
                dataTypeUtil.showToast(mContext, getString(R.string.text_no_copied_media_available));
            }
        });

        pasteCopiedMediaToItemCommentTask.execute();
    }

    //  On icon delete in Thumbnail click
    @Override
    public void onDeleteMediaClick(int position, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        // Deletion waits for the confirmation dialog.
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, adapterPosition, mediaPosition);
    }

    //  On Copy media click
    @Override
    public void onCopyMediaClick(int position, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        // Copies the tapped media's id under templateId; an empty list copies nothing, but the
        // adapter is refreshed either way.
        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
            databaseManager.insertOrUpdateCopiedMedia(templateId,
                    sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getId(),
                    EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(),
                    EnumConstant.CommentOperationTypeEnum.Copy.getId()
            );
            dataTypeUtil.showToast(mContext, getString(R.string.msg_media_copied_successfully));
        }
        //  Update the comment data adapter
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        // Stores the row for the COMMENT_LOCATION result. The location dialog gets helper texts
        // from the section if any of its three collections is non-empty, else from the template,
        // else none; the current location is preset.
        sectionItemCommentLocationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                    || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                    || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            }
        }
    }

    /**
     * Writes the remembered previous location into the comment and saves it; with nothing
     * remembered the location becomes an empty string. The adapter is redrawn without
     * re-filtering.
     */
    @Override
    public void onPreviousCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null) {
            String value = sharedPreference.getStringFromPref("PreviousMediaLocation", "");
            Item_Comment itemComment = itemCommentViewModel.getItem_comment();
            if (itemComment != null) {
                itemComment.setLocation(value);
                databaseManager.updateItemComment(itemComment);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentOperationLocationClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        // Same helper-text choice as for a comment row; the result arrives as
        // COMMENT_OPERATION_LOCATION and updates this operation row.
        sectionItemCommentOperationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty())
                    || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty())
                    || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            }
        }
    }

    /**
     * On confirm, checks the list again before deleting the media at mediaPosition.
     */
    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int adapterPosition, int mediaPosition) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                        && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, adapterPosition, mediaPosition);
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase())
                , getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    public void onCommentOperationMediaCountClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Opens the viewer at the first media of the operation row; the media row is stored for
        // the VIEW_COMMENT_MEDIA result.
        if (itemComment != null && itemComment.getSectionItemCommentMediaViewModel() != null) {

            sectionItemCommentMediaClick = itemComment.getSectionItemCommentMediaViewModel();

            prepareMediaList(itemComment.getSectionItemCommentMediaViewModel());

            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
            }
        }
    }

    @Override
    public void onPriorityClick(int currentIndex, int adapterPosition, SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        // The priority screen gets the row and template through a sticky event; its result reloads
        // when the priority-summary link is on, and otherwise only redraws.
        if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null
                && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    @Override
    public void onAddImage(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Stores the operation row; the IMAGE_AND_VIDEO_PICKER result goes to the editor, and
        // IMAGE_AND_VIDEO_PREVIEW then appends the media to this comment.
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onAddVideo(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Same as adding an image, recording a video.
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChoosePhotoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Same flow, choosing photos.
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChooseVideoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Same flow, choosing a video.
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Stores the operation row, then opens the section media picker for its comment.
        sectionItemCommentOperationViewModel = itemComment;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    @Override
    public void onAddAnotherComment(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        // Opens the chooser with the operation row's comment as itemComment.
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItem_comment(), null, false);
    }

    @Override
    public void onAddReinspectComment(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Opens the add screen for a reinspection comment with the old comment as OldItemComment;
        // it returns through ADD_OR_CHOOSE_COMMENT.
        Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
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

    @Override
    public void onChangeDefectResolvedStatus(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Saves the reinspection comment with its new status, then copies that status into the
        // in-memory main comment whose item_comment_id equals this comment's
        // reinspect_main_comment_id; the main comment is not saved here.
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            databaseManager.updateItemComment(itemComment);

            Optional<SectionItemViewModel> optionalSectionItemCommentViewModel =
                    StreamSupport.stream(mainSectionItemsList)
                            .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(model -> ((SectionItemCommentViewModel) model).getItem_comment().getItem_comment_id()
                                    .equals(itemComment.getReinspect_main_comment_id()))
                            .findFirst();

            if (optionalSectionItemCommentViewModel.isPresent()) {
                SectionItemCommentViewModel mainSectionItemCommentViewModel = (SectionItemCommentViewModel) optionalSectionItemCommentViewModel.get();
                if (mainSectionItemCommentViewModel != null && mainSectionItemCommentViewModel.getItem_comment() != null) {
                    mainSectionItemCommentViewModel.getItem_comment().setReinspectDefectStatus(itemComment.getReinspect_comment_status());
                }
            }
        }
        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddAnotherCommentClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        // Opens the chooser with the add row's comment as itemComment.
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItemComment(), null, false);
    }

    @Override
    public void onChangeMediaPosition(int currentIndex, int adapterPosition, int fromPosition, int toPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, adapterPosition, fromPosition, toPosition);
    }

    /**
     * Moves one media from fromPosition to toPosition by adjacent swaps, renumbers the moved range
     * with 1-based sort orders, marks them modified, redraws the row and saves the list. Example:
     * [a, b, c, d] moved from 1 to 3 gives [a, c, d, b], with c, d and b getting 2, 3 and 4.
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int itemPosition, int fromPosition, int toPosition) {
        List<Item_Comment_Media> itemCommentMediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();

        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // Only the indexes between the two positions changed, so only they are renumbered.
            int finalPosition = fromPosition > toPosition ? fromPosition : toPosition;
            int initialPosition = fromPosition < toPosition ? fromPosition : toPosition;

            // Renumber only the moved range; sort order is 1-based
            for (int i = initialPosition; i <= finalPosition; i++) {
                itemCommentMediaList.get(i).setSort_order(i + 1);
                itemCommentMediaList.get(i).setIs_modified(1);
            }

            // itemPosition is the adapter position passed by the callback.
            mAdapter.notifyItemChanged(itemPosition);

            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }
    }

    @Override
    public void onMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        // Stores the media row for the VIEW_COMMENT_MEDIA result, then opens the viewer at the
        // tapped media.
        sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        prepareMediaList(sectionItemCommentMediaViewModel);

        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, mediaPosition));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * Creates one ItemCommentMediaViewModel per media, all sharing one
     * InspectionTemplateViewModel; an empty or missing media list leaves the result empty.
     */
    private void prepareMediaList(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        itemCommentMediaViewModelList = new ArrayList<>();

        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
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

    @Override
    public void onItemCommentBookmarkClick(int currentIndex, int mediaPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        // Works like the material bookmark; the row is stored for
        // SELECT_ITEM_COMMENT_BOOKMARK_COLOR.
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
            Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
            if (itemComment != null) {
                List<BookmarkColorsModel> bookmarkColorsModelList = loginDetail.data.company.bookmark_colors;
                if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config) &&
                        bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    Intent intent = new Intent(mContext, BookmarkColorsDialogActivity.class);
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
                } else {
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }

    private void deleteItemCommentMedia(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int adapterPosition, int mediaPosition) {
        // Read before the task starts, because the task is handed the same list and position.
        String finalDeletedMediaLocation = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty() ?
                sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation() : "";
        new DeleteItemCommentMediaTask(mContext, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // The row is put back at its own index.
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                // The deleted media's location is removed from the comment location before the
                // remaining media locations are added.
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), finalDeletedMediaLocation);
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code; cancelled ones return early after at most a
        // pending reload.
        super.onActivityResult(requestCode, resultCode, data);
        //when cancel action perform
        if (resultCode == Activity.RESULT_CANCELED) {
            // After a cancelled comment or not-inspected screen, a reload still runs if a status
            // change flagged one.
            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
                Bundle bundle = null;
                if (data != null)
                    bundle = data.getExtras();
                checkIsRefreshInspectionItem(bundle, requestCode);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_NOT_INSPECTED) {
                Bundle bundle = null;
                if (data != null)
                    bundle = data.getExtras();
                checkIsRefreshInspectionItem(bundle, requestCode);
            }
            // Every branch below handles only results that were not cancelled.
            return;
        }
        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_NEW_MATERIAL_CATEGORY && resultCode == Activity.RESULT_OK) {
            // Reloads and re-expands materials with the returned extras.
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MATERIAL && resultCode == Activity.RESULT_OK) {
            // Toggles the materials block through the add row at index 0.
            onExpandMaterial(0, 0);
        }
        else if (requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_SINGLE_MATERIAL && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_ALL_MATERIAL && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_MATERIAL && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION && resultCode == Activity.RESULT_OK) {

            //check now materials available in list if not then display no data screen

            Optional<SectionItemViewModel> optionalSectionMaterial = StreamSupport.stream(mainSectionItemsList)
                    .filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .filter(p -> ((SectionItemMaterialsViewModel) p).getMaterialCategories().getIs_include().equals(1)).findFirst();

            // With no included category left, the first no-data row is shown.
            if (!optionalSectionMaterial.isPresent()) {

                //now check noData is available
                Optional<SectionItemViewModel> optionalSectionNoData = StreamSupport.stream(mainSectionItemsList)
                        .filter(p -> p.getCellIdentifier() == SectionItemViewModel.cellType.noData).findFirst();

                optionalSectionNoData.ifPresent(p -> p.setVisible(true));

            }

            if (data != null) {
                Bundle bundle = data.getExtras();

                // Section items the options screen changed are refreshed in other tabs before this
                // tab reloads.
                if (bundle != null && bundle.containsKey("TemplateSectionItemList")) {
                    @SuppressWarnings("unchecked")
                    List<Template_Section_Item> templateSectionItemList = (List<Template_Section_Item>) bundle.getSerializable("TemplateSectionItemList");
                    if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                        if ((Activity) mContext instanceof SectionDetailActivity) {
                            SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                            sectionDetailActivity.getOtherSectionFragmentTabAndRefreshData(templateSectionItemList);
                        }
                    }
                }
                //get data from bundle
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_CATEGORY_MEDIA && resultCode == Activity.RESULT_OK) {
            // The returned row model's currentIndex selects the row whose media is read again from
            // the database; the adapter is redrawn without re-filtering.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("material_categories")) {
                //get serializable object from bundle
                SectionItemMaterialsViewModel sectionItemMaterialsViewModel = (SectionItemMaterialsViewModel) bundle.getSerializable("material_categories");
                if (sectionItemMaterialsViewModel != null) {
                    //get current object from list using current index so, we can refresh current object only instead re-binding object
                    SectionItemMaterialsViewModel sectionItemMaterialsViewModel1 = (SectionItemMaterialsViewModel) mainSectionItemsList.get(sectionItemMaterialsViewModel.getCurrentIndex());
                    sectionItemMaterialsViewModel1.setMaterialCategoriesMediaList(databaseManager.getMaterialCategoryMediaByMaterialCategory(sectionItemMaterialsViewModel.getMaterialCategories()));
                    //now set back updated model clas on that index
                    mainSectionItemsList.set(sectionItemMaterialsViewModel1.getCurrentIndex(), sectionItemMaterialsViewModel1);
                    //refresh adapter
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM && resultCode == Activity.RESULT_OK) {
            // Reload with code 0 shows the new item; nothing re-expands.
            getInspectionItemData(null, 0, false, 0L);
        }
        else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == Activity.RESULT_OK) {
            // Trims the returned location, saves it on the stored comment row and remembers it as
            // the previous location.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                String location = bundle.getString("MediaCaptionOrLocation");
                location = location.trim();
                if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
                    sectionItemCommentLocationViewModel.getItem_comment().setLocation(location);
                    //update location in database
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    //update comment location to preference
                    setPreviousCommentLocationToPreference(location);
                }
            }
            // Refreshes even when no location was returned.
            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION && resultCode == Activity.RESULT_OK) {
            // Same handling for the stored operation row.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                String location = bundle.getString("MediaCaptionOrLocation");
                location = location.trim();
                if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
                    sectionItemCommentOperationViewModel.getItem_comment().setLocation(location);
                    //update location in database
                    databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
                    //update comment location to preference
                    setPreviousCommentLocationToPreference(location);
                }
            }
            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY && resultCode == Activity.RESULT_OK) {
            // For the Texas report standard type the rows are reloaded and the comment
            // re-expanded; other types only redraw.
            if (inspectionTemplate.getStandard_type().intValue() == EnumConstant.ReportStandardTypeEnum.Texas.getId())
                //get data from bundle
                getInspectionItemData(data.getExtras(), AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY, false, 0L);
            else
                mAdapter.notifyDataSetChanged();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION && resultCode == Activity.RESULT_OK) {
            // A recommendation result only redraws.
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY && resultCode == Activity.RESULT_OK) {

            // With the priority-summary link on, the rows are reloaded and the comment
            // re-expanded; otherwise only redraw.
            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link()))
                //get data from bundle
                getInspectionItemData(data.getExtras(), AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY, false, 0L);
            else
                mAdapter.notifyDataSetChanged();

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {
            // Opens the comment screen chosen in the editor, passing its media and the item stored
            // in templateSectionItemAddComment.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                //get createCommentOptionEnum object
                EnumConstant.createCommentOptionEnum createCommentOptionEnumObj = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");
                if (createCommentOptionEnumObj != null) {
                    commentMenuRedirection(mMediaSelectedList, createCommentOptionEnumObj, templateSectionItemAddComment);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {
            // Appends the edited media to the stored add row's comment. displayOrder starts at the
            // current media count; three existing media give 3.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && sectionItemAddViewModel != null) {
                    // The media row is read at the index right after the add row.
                    SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
                    int displayOrder = 0;
                    if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
                        displayOrder = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                    //add media to comment
                    databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), mMediaSelectedList, displayOrder);
                    //get updated media list
                    sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                    //now set back updated model class on that index
                    mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                    //set media location to comment location
                    setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
            // Uses the returned media list when present, else reads it from the database; the add
            // row must have been stored by the section-storage action.
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("item_comment_media"))
                //set List of item comment media
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList((List) bundle.getSerializable("item_comment_media"));
            else
                //get updated media list
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));

            //now set back updated model class on that index
            mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
            setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
            filterListAndRefreshAdapter();
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT && resultCode == Activity.RESULT_OK) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT && resultCode == Activity.RESULT_OK) {

            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER && resultCode == Activity.RESULT_OK) {
                // Picker result for an operation row goes to the editor with that row's comment,
                // not as add-comment, and stores raw media.
                ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
                manageEditImageRedirection(mediaItems, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false, true);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {

                //get selected media list
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                // Appends at the end of the operation row's media, reloads them, puts the row back
                // and rebuilds its comment location.
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty() && sectionItemCommentOperationViewModel != null) {
                    int displayOrder = 0;
                    if (sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty())
                        displayOrder = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size();
                    //add media to comment
                    databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), mMediaSelectedList, displayOrder);
                    //get updated media list
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                    //set back
                    mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                    //set media location to comment location
                    setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(),sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
                    filterListAndRefreshAdapter();
                }
            }
        }
        else if ((resultCode == Activity.RESULT_OK) && (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER)) {
            // Same as the add-row section-storage result, for the stored operation row; the list
            // is refreshed even when no row is stored.
            Bundle bundle = data.getExtras();
            if (sectionItemCommentOperationViewModel != null) {
                if (bundle != null && bundle.containsKey("item_comment_media"))
                    //set List of item comment media
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList((List) bundle.getSerializable("item_comment_media"));
                else
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));

                //set back
                mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);

                //set media location to comment location
                setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(),sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
            }
            filterListAndRefreshAdapter();
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA) {
            // Rebuilds the stored row's comment location from its media after the viewer closes,
            // then redraws.
            if (sectionItemCommentMediaClick != null) {
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_NOT_INSPECTED) {
            // Comments added from the limitation list refresh the limitation tab, then a flagged
            // reload runs with the returned extras.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("itemComment")) {
                    List itemCommentList = (List) bundle.getSerializable("itemComment");
                    if (itemCommentList != null && !itemCommentList.isEmpty()) {
                        if ((Activity) mContext instanceof SectionDetailActivity) {
                            SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                            sectionDetailActivity.getLimitationSectionTabAndRefreshData(itemCommentList);
                        }
                    }
                }
                checkIsRefreshInspectionItem(data.getExtras(), requestCode);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_IMPORTANT_INFO_COMMENT) {
            // Comments added from the important-information list refresh that tab; this tab is not
            // reloaded.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("itemComment")) {
                List itemCommentList = (List) bundle.getSerializable("itemComment");
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    if ((Activity) mContext instanceof SectionDetailActivity) {
                        SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                        sectionDetailActivity.getImportantInformationSectionTabAndRefreshData(itemCommentList);
                    }
                }
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY) {
            // OK from the overlay means skip; a cancel returns early and leaves the search
            // stopped.
            skip();
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS) {
            // Rebuilds the whole pager after a comment search.
            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                sectionDetailActivity.setViewPager();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE) {
            // A photo-storage change refreshes every tab.
            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                sectionDetailActivity.refreshAllTabs();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
            //get data from bundle
            getInspectionItemData(data.getExtras(), requestCode, false, 0L);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT) {
            // Second step of editing with global text: opens the edit screen with the first
            // returned comment and the stored row's section item.
            if(data!=null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("ItemCommentMasterViewModel")) {
                        // Unchecked cast of the returned list.
                        List<ItemCommentMasterViewModel> mItemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
                        int currentIndex = bundle.getInt("currentIndex");
                        if (mItemCommentMasterViewModelList != null && !mItemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
                            Intent addCommentIntent = new Intent(mContext, AddCommentDialogActivity.class);
                            addCommentIntent.putExtra("itemComment", mItemCommentMasterViewModelList.get(0).getItemComment());
                            addCommentIntent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
                            addCommentIntent.putExtra("templateSection", templateSection);
                            addCommentIntent.putExtra("inspection_template", inspectionTemplate);
                            addCommentIntent.putExtra("currentIndex", currentIndex);
                            addCommentIntent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
                            addCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                            addCommentIntent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
                            addCommentIntent.putExtra("isEdit", true);
                            startActivityForResult(addCommentIntent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                        }
                    }
                }
            }
        }
        //media editor related method
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION) {
            //get bundle data
            Bundle bundle = data.getExtras();
            // Location chosen before capture; the label dialog follows.
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                //get set media location
                mediaLocation = bundle.getString("MediaCaptionOrLocation");
                getPredefinedMediaLabel();
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION) {
            //get bundle data
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                // Label chosen; the picker opens with the stored option and CAPTURE_SECTION_MEDIA.
                mediaLabel = bundle.getString("MediaCaptionOrLocation");
                setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA);
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA) {
            // Captured section media: with NoLabel or LabelBeforeCapture the media are compressed
            // and saved with the current label and location fields; with LabelAfterCapture they go
            // to the editor, whose preview result saves them.
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null) {
                //check default Media Label Option
                int defaultMediaLabelOption = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
                if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.NoLabel.getId()) {
                    // Only the photo and video options are compressed; any other option saves
                    // nothing here.
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItems));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItems));
                    }
                } else if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItems));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItems));
                    }
                } else if (defaultMediaLabelOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId()) {
                    // No comment and no raw media storage for section media.
                    manageEditImageRedirection(mediaItems, AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA_PREVIEW, null, false, false);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA_PREVIEW) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("selectedMediaList")) {
                // Saves the edited section media.
                ArrayList mMediaSelectedList = (ArrayList) bundle.getSerializable("selectedMediaList");
                //perform click to listener
                manageClickToPerformAction(mMediaSelectedList);
            }
        }
        else if(requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_INSPECTION_ITEM && resultCode == Activity.RESULT_OK) {

            // A duplicated item rebuilds the pager.
            if ((Activity) mContext instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
                sectionDetailActivity.setViewPager();
            }
        }
        else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR && resultCode == Activity.RESULT_OK) {
            // Stores the first selected color id, or 0 when the selection is empty, saves the
            // comment and refreshes.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if (sectionItemCommentLocationViewModel != null){
                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    }else {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
                    }
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    filterListAndRefreshAdapter();
                }
            }
        }else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_MATERIAL_BOOKMARK_COLOR && resultCode == Activity.RESULT_OK) {
            // Same for the stored material row.
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                if (sectionItemMaterialsViewModel != null){
                    if (bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(bookmarkColorsModelList.get(0).bookmark_color_id);
                    }else {
                        sectionItemMaterialsViewModel.getMaterialCategories().setIs_bookmark(0);
                    }
                    databaseManager.updateMaterialCategoryOffline(sectionItemMaterialsViewModel.getMaterialCategories());
                    filterListAndRefreshAdapter();
                }
            }
        }
        else {
            //handle default media picker result
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * @param mediaItemList Prepare MediaModel From MediaItem
     * @return List of MediaModel
     */
    public ArrayList<MediaModel> prepareMediaModelList(List<MediaItem> mediaItemList) {
        // Builds one MediaModel per item with its original path as both url and thumbnail, the
        // current mediaLabel and mediaLocation, and not uploaded.
        ArrayList<MediaModel> mediaModelList = new ArrayList<>();
        if (mediaItemList != null && !mediaItemList.isEmpty()) {
            for (MediaItem mediaItem : mediaItemList) {
                MediaModel mediaModel = new MediaModel();
                String path = mediaItem.getPathOrigin(mContext);
                mediaModel.setMediaType(mediaItem.getType());
                mediaModel.setMedia_url(path);
                mediaModel.setMedia_thumbnail_url(path);
                mediaModel.setLabel(mediaLabel);
                mediaModel.setLocation(mediaLocation);
                mediaModel.setIsUploaded(false);
                mediaModelList.add(mediaModel);
            }
        }
        return mediaModelList;
    }

    /**
     * Collapses all comments, then shows each item's comment block only when the item is
     * automatically added and isCommentVisible is true, updates the global checkbox and refreshes.
     */
    private void refreshItemComment() {
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());
        collapseAllExpandedColumn();
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemInspectionItemViewModel inspectionItemViewModel = (SectionItemInspectionItemViewModel) model;
                // Comments are shown only for automatically added items
                manageCommentVisibility(inspectionItemViewModel,
                        inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1 && isCommentVisible(inspectionItemViewModel));
            }
        }
        manageGlobalSectionItemStatusVisibility();
        filterListAndRefreshAdapter();
    }

    /**
     * @param previousCommentLocation Add previous comment location To preference
     */
    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        // An empty or null location is not stored, so the previous one is kept.
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    /**
     * Five options, indexed as in R.array.inspection_item_media_picker: 0 capture photo, 1 select
     * photos, 2 record video, 3 select video, 4 section media. The first four open the picker with
     * MEDIA_PICKER; option 4 opens SectionMediaPickerActivity for the stored add row.
     */
    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        // Reset so option 4, which builds no options, does not reopen the picker with an earlier
        // choice.
        options = null;
        new PopupUtil(mContext, (PopupUtil.OnMediaOptionClickListener) option -> {
            switch (option) {
                case 0: //Capture Photo
                    options = builder
                            .capturePhoto()
                            .setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit)
                            .build();
                    break;
                case 1: // Select photo
                    options = builder
                            .selectPhoto()
                            .canSelectMultiPhoto(true)
                            .setSelectionLimit(AppConstant.HI_ImageSelectionLimit)
                            .build();
                    break;
                case 2: // Record Video
                    options = builder
                            .captureVideo()
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
                case 3: // Select Video
                    options = builder
                            .selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(AppConstant.HI_MaxVideoDuration)
                            .build();
                    break;
                case 4: //Media Gallery
                    Intent intent = new Intent(mContext, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }
            if (options != null) {
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
            }
        }).mediaOption(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    /**
     * Only MEDIA_PICKER and ADD_COMMENT_MEDIA_PICKER OK results are handled; any other code ends
     * here without effect.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            // retrieve list of selected media
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // The editor result comes back as MEDIA_PREVIEW, for the stored add row's comment.
            manageEditImageRedirection(mediaItems, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false, true);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            // retrieve list of selected media
            ArrayList<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            // Add-comment capture: isFromAddComment is true, and the comment passed is null
            // because that flow clears the add row.
            manageEditImageRedirection(mediaItems, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true, true);
        }
    }
    /**
     * The first item's type decides the editor for the whole selection: images go through
     * PrepareMediaModelAndManageRawMedia to EditorActivity, video and 360 images go to
     * EditCommentMediaActivity, other types open nothing. Null or empty input is only logged.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, int requestCode,
                                            Item_Comment itemComment, boolean isFromAddComment, boolean
                                                    isStoreRawMedia) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {

                if(mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.image.getId()){
                new PrepareMediaModelAndManageRawMedia(mContext, mMediaSelectedList, templateSection, inspectionTemplate, isStoreRawMedia, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<MediaModel> mediaModelList) {
                        Intent intentEdit = new Intent(mContext, EditorActivity.class);
                        intentEdit.putExtra("selectedMediaList", (Serializable) mediaModelList);
                        intentEdit.putExtra("IsAddedCommentMedia",isFromAddComment);
                        intentEdit.putExtra("isCompressImageAllowed", true);
                        intentEdit.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intentEdit.putExtra("isFromAddComment",isFromAddComment);
                        intentEdit.putExtra("inspection_template", inspectionTemplate);
                        intentEdit.putExtra("templateSection", templateSection);
                        intentEdit.putExtra("itemComment", itemComment);
                        intentEdit.putExtra("MediaPickerOption",dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intentEdit, requestCode);
                    }

                    @Override
                    public void onFailed() {
                        // If preparing fails, models built directly from the items are used so the
                        // editor still opens.
                        Intent intentEdit = new Intent(mContext, EditorActivity.class);
                        intentEdit.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(mContext,mMediaSelectedList));
                        intentEdit.putExtra("IsAddedCommentMedia",isFromAddComment);
                        intentEdit.putExtra("isCompressImageAllowed", true);
                        intentEdit.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intentEdit.putExtra("isFromAddComment",isFromAddComment);
                        intentEdit.putExtra("inspection_template", inspectionTemplate);
                        intentEdit.putExtra("templateSection", templateSection);
                        intentEdit.putExtra("itemComment", itemComment);
                        intentEdit.putExtra("MediaPickerOption",dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intentEdit, requestCode);
                    }
                }).execute();
                }else if(mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.video.getId() ||
                        mMediaSelectedList.get(0).getType()== EnumConstant.MediaTypeEnum.image360.getId()){
                    Intent intent = new Intent(mContext, EditCommentMediaActivity.class);
                    // The list must be an ArrayList of Parcelable items for this cast.
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                    intent.putExtra("inspection_template",inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia",isFromAddComment);
                    intent.putExtra("isFromAddComment",isFromAddComment);
                    intent.putExtra("templateSection", templateSection);
                    startActivityForResult(intent,requestCode);
                }
        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * Opens the materials block whatever its state: shows included categories, shows row 1 only
     * when none is included and marks the add row at index 0 expanded. Without category rows
     * nothing changes.
     */
    private void expandMaterials() {
        if (mainSectionItemsList != null) {
            List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .collect(Collectors.toList());
            if (list != null && !list.isEmpty()) {
                int materialOptions = 0;
                SectionItemAddViewModel addViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(0);
                for (SectionItemViewModel model : list) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) model;
                    //========== Show only included material categories ===============//
                    if (dataTypeUtil.intToBoolean(materialsViewModel.getMaterialCategories().getIs_include())) {
                        model.setVisible(true);
                        materialOptions += 1;
                    }else {
                        model.setVisible(false);
                    }
                }
                mainSectionItemsList.get(1).setVisible(materialOptions == 0);
                addViewModel.setCellExpanded(true);
                //************** Filter list and refresh main adapter ***************************//
                filterListAndRefreshAdapter();
            }
        }
    }

    /**
     * Materials are opened first so their rows are visible and in the filtered list before
     * searching. A material gap is an included, not skipped, visible category with no option set;
     * the first one is scrolled to.
     */
    public void findUnanswered() {
        expandMaterials();
            //======================== Material ====================//
        if (mainSectionItemsList != null) {
            List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                    .filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_include() == 1)
                    .filter(m -> ((SectionItemMaterialsViewModel) m).getMaterialCategories().getIs_skipped() == 0)
                    .filter(SectionItemViewModel::isVisible)
                    .collect(Collectors.toList());

            if (list != null && !list.isEmpty()) {
                for (SectionItemViewModel materialViewModel : list) {
                    SectionItemMaterialsViewModel materialsViewModel = (SectionItemMaterialsViewModel) materialViewModel;
                    if (!StreamSupport.stream(materialsViewModel.getMaterialOptionsViewModelList())
                            .filter(m -> m.getMaterialOptions().getIs_set() == 1)
                            .findFirst()
                            .isPresent()) {
                        isCheckUnansweredForSectionPhotoStorage = false;
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_material_category_options,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialOption).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(materialsViewModel), null);
                        return;
                    }
                }
            }
            findUnansweredInspectionItem();
        }
    }

    /**
     * With automatically added items, the first not skipped one without a set status is the gap,
     * and comments are checked after. With items but none automatically added, the user is asked
     * to add one. With no item rows, section media is checked.
     */
    private void findUnansweredInspectionItem() {
        //======================== Inspection Item================================//
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(m -> ((SectionItemInspectionItemViewModel) m).getSectionItem().getIs_automatically_added() == 1)
                .collect(Collectors.toList());

        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) model;
                if (sectionItemInspectionItemViewModel.getSectionItem().getIs_skipped() == 0) {
                    if (!StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .filter(s -> s.getIs_set() == 1) // fetch status that is_set = 1
                            .findFirst()
                            .isPresent()) {
                        isCheckUnansweredForSectionPhotoStorage = false;
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_inspection_item_status,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(model), null);
                        return;
                    }
                }
            }
            findUnansweredAddComment();
        } else if (StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst()
                .isPresent()) {
            Optional<SectionItemViewModel> addInspectionViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.addInspectionItem)
                    .findFirst();
            isCheckUnansweredForSectionPhotoStorage = false;
            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_add_at_least_one_inspection_item,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
            if (addInspectionViewModel.isPresent()) {
                // Without an add-item row only the toast is shown and no overlay opens.
                scrollToUnansweredPosition(filteredSectionItemsList.indexOf(addInspectionViewModel.get()), null);
            }
        } else {
            findUnansweredSectionMedia();
        }
    }

    /**
     * For each visible add row whose item's comments are not skipped: a count above 0 checks its
     * comments, a count of 0 makes the add row itself the gap. When all pass, section media is
     * checked.
     */
    private void findUnansweredAddComment() {
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.addComment)
                .filter(i -> ((SectionItemAddViewModel) i).getSectionItem().getIs_comment_skipped() == 0)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                SectionItemAddViewModel addViewModel = (SectionItemAddViewModel) model;
                if (addViewModel.getCount() > 0) {
                    if (findUnansweredMainItemComment(addViewModel.getSectionItem())) {
                        isCheckUnansweredForSectionPhotoStorage = false;
                        // findUnansweredMainItemComment has already scrolled to the gap.
                        return;
                    }
                } else {
                    isCheckUnansweredForSectionPhotoStorage = false;
                    dataTypeUtil.showToast(mContext,
                            getString(R.string.err_msg_please_enter_comment_in_required_inspection_item, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                    scrollToUnansweredPosition(filteredSectionItemsList.indexOf(addViewModel), null);
                    return;
                }
            }
        }
        findUnansweredSectionMedia();
    }

    /**
     * When the database reports unused section media, the skip overlay is shown over the photo
     * strip after 500 ms with the progress dialog up; otherwise the activity moves on to the next
     * section.
     */
    private void findUnansweredSectionMedia() {
        if (databaseManager.isSectionMediaUnanswered(templateSection)) {
            isCheckUnansweredForSectionPhotoStorage= true;
            //Un used section media exist
            //Show skip popup
            progressUtil.showDialog(dialog, null, true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dataTypeUtil.showToast(mContext,
                        getString(R.string.err_msg_there_are_un_used_section_media_exist,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()));
                // Show skip dialog on the top of section photo story view
                showSkipDialog();
                progressUtil.hideDialog(dialog, null);
            }, 500);
        } else {
            Activity activity = (Activity) mContext;
            if(activity instanceof SectionDetailActivity){
                ((SectionDetailActivity)activity).changeSectionInUnansweredFlow();
            }
        }
    }
    /**
     * Opens the overlay with availableHeight as margin, a zero view height and no comment.
     */
    private void showSkipDialog(){
        // The reversed arrow is used when overlayHeight plus availableHeight exceeds flMain's
        // height, which reduces to overlayHeight > llPhotoStorage height. Example: flMain 1000 and
        // photo storage 400 give availableHeight 600, so it needs overlayHeight > 400. Otherwise
        // the overlay opens with the normal arrow.
        int availableHeight = flMain.getHeight() - llPhotoStorage.getHeight();
        if (overlayHeight + availableHeight > flMain.getHeight()) {
            manageRedirection(true, availableHeight, 0, null);
        } else {
            manageRedirection(false, availableHeight, 0, null);
        }
    }

    /**
     * Shows that nothing is unanswered and hides the find-and-skip bar.
     */
    private void noUnansweredFound(){
        //No unanswered found
        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_no_unanswered_items_found));
        flFindSkip.setVisibility(View.GONE);
    }

    /**
     * Checks each visible comment row of the item that is not an old reinspection comment, in list
     * order; true at the first gap.
     */
    private boolean findUnansweredMainItemComment(Template_Section_Item templateSectionItem) {
        List<SectionItemViewModel> list = StreamSupport.stream(mainSectionItemsList)
                .filter(s -> s.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(i -> ((SectionItemCommentViewModel) i).getItemCommentTypeEnum() == null ||
                        !((SectionItemCommentViewModel) i).getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment))
                .filter(t -> ((SectionItemCommentViewModel) t).getSectionItem().equals(templateSectionItem))
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
        if (list != null && !list.isEmpty()) {
            for (SectionItemViewModel model : list) {
                if (findUnansweredItemComment((SectionItemCommentViewModel) model)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks one comment's detail rows in order: description, global replacement text, media,
     * media labels, reinspection status, priority, summary, recommendation. A check fires only if
     * its skip flag is 0 and the template includes it. A hidden row is expanded first, then
     * scrolled to, and true returned.
     */
    private boolean findUnansweredItemComment(final SectionItemCommentViewModel sectionItemCommentViewModel) {
        // get comment description block if item comment description is active
        Optional<SectionItemViewModel> sectionItemCommentDescription = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (sectionItemCommentDescription.isPresent()) {
            SectionItemCommentViewModel itemCommentDescription = (SectionItemCommentViewModel) sectionItemCommentDescription.get();

            // check whether comment desciption is mark as skip or not
            if (itemCommentDescription.getItem_comment().getIs_description_skipped() == 0 && (itemCommentDescription.getItem_comment().getComment_text() == null ||
                    itemCommentDescription.getItem_comment().getComment_text().isEmpty()) && mData != null) {
                // check whether comment desciption option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered())) {
                    if (databaseManager.isCommentDescriptionUnansweredInRoomByRoomFlow(itemCommentDescription.getItem_comment(), inspectionTemplate)) {
                        // Expanding makes the detail row visible, so indexOf below finds it in the
                        // refreshed filtered list.
                        if (!itemCommentDescription.isVisible()) {
                            ExpandCollapseComment(findItemComment(itemCommentDescription.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_enter_comment_description,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentDescription), itemCommentDescription.getItem_comment());
                        return true;
                    }
                }
            }
        }

        // get global description replacement block if item comment global description replacement is active
        Optional<SectionItemViewModel> sectionItemCommentGlobalRepl = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        // The replacement-text check uses the same commentDesc row, with its own skip flag and
        // template switch.
        if (sectionItemCommentGlobalRepl.isPresent()) {
            SectionItemCommentViewModel itemCommentGlobalRepl = (SectionItemCommentViewModel) sectionItemCommentGlobalRepl.get();

            // check whether comment global replacement text is mark as skip or not
            if (itemCommentGlobalRepl.getItem_comment().getIs_comment_global_replacement_text_skipped() == 0) {
                // check whether comment global replacement text option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())
                        && (databaseManager.isCommentGlobalReplacementTextUnanswered(itemCommentGlobalRepl.getItem_comment()))
                        && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(itemCommentGlobalRepl.getItem_comment(), inspectionTemplate)) {
                    if (!itemCommentGlobalRepl.isVisible()) {
                        ExpandCollapseComment(findItemComment(itemCommentGlobalRepl.getItem_comment().getId()).get().getCurrentIndex());
                    }
                    dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_replacement_text,
                            dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                    scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentGlobalRepl), itemCommentGlobalRepl.getItem_comment());
                    return true;
                }
            }
        }

        // get comment media block if item comment media is active
        Optional<SectionItemViewModel> sectionItemCommentMediaBlock = StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(a -> ((SectionItemAddViewModel) a).getItemComment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        // Media row checks: missing media first, then media without labels, then reinspection
        // status and the priority chain.
        if (sectionItemCommentMediaBlock.isPresent()) {
            SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) sectionItemCommentMediaBlock.get();
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = sectionItemAddViewModel.getItemCommentMedia();

            // check whether comment media is mark as skip or not and list is empty or not
            if (sectionItemAddViewModel.getItemComment().getIs_media_skipped() == 0
                    && (sectionItemCommentMediaViewModel == null || sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() == null || sectionItemCommentMediaViewModel
                    .getItemCommentMediaArrayList().isEmpty()) && mData != null) {
                // check whether comment media option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_in_unanswered())) {
                    // check for defect condition ===> if is under defect then only media condition is allowed
                    if (isIncludedMediaForDefectInUnanswered(sectionItemAddViewModel.getSectionItem(), inspectionTemplate) && databaseManager.isCommentMediaUnansweredInRoomByRoomFlow(sectionItemAddViewModel.getItemComment(),
                            inspectionTemplate)) {
                        if (!sectionItemAddViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemAddViewModel.getItemComment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_add_comment_media,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemAddViewModel), sectionItemAddViewModel.getItemComment());
                        return true;
                    }
                }
            }

            // check whether comment media is mark as skip or not and Media lavel  mark as skip or not and list is empty or not.
            if (sectionItemAddViewModel.getItemComment().getIs_media_skipped() == 0 && sectionItemAddViewModel.getItemComment().getIs_media_label_skipped() == 0
                    && sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel
                    .getItemCommentMediaArrayList().isEmpty() && mData != null) {

                // check whether comment media label option is set in the settings
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {

                    // any media without a label
                    if (StreamSupport.stream(sectionItemCommentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(a -> a.getLabel() == null || a.getLabel().isEmpty()).findFirst().isPresent()) {
                        if (!sectionItemAddViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemAddViewModel.getItemComment().getId()).get().getCurrentIndex());
                        }

                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_media_label_is_unanswered_for_one_or_more_media_in_comment,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        // Plus one targets the media list row after the add-media row;
                        // scrollToUnanswered then scrolls inside it to the first unlabeled media.
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemAddViewModel) + 1, sectionItemAddViewModel.getItemComment());
                        return true;
                    }
                }
            }

            // reinspect comment status
            if (sectionItemAddViewModel.getItemComment().getReinspect_main_comment_id() != 0) {
                // get reinspect defect status block if active
                Optional<SectionItemViewModel> sectionItemIsDefectResolved = StreamSupport.stream(mainSectionItemsList)
                        .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.isDefectResolved)
                        .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(sectionItemAddViewModel.getItemComment().getId()))
                        .findFirst();
                if (sectionItemIsDefectResolved.isPresent()) {
                    SectionItemCommentViewModel sectionItemCommentViewModelDefect = (SectionItemCommentViewModel) sectionItemIsDefectResolved.get();

                    // A status of 0 means no defect status was chosen.
                    if (sectionItemCommentViewModelDefect.getItem_comment().getIs_defect_status_skipped() == 0 && sectionItemCommentViewModelDefect.getItem_comment()
                            .getReinspect_main_comment_id() != 0 && sectionItemCommentViewModelDefect.getItem_comment().getReinspect_comment_status() == 0) {
                        if (!sectionItemCommentViewModelDefect.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemCommentViewModelDefect.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_reinspect_comment_defect_status,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentViewModelDefect), sectionItemCommentViewModelDefect.getItem_comment());
                        return true;
                    }
                }
            }

            // get comment priority block if item comment priority is active
            Optional<SectionItemViewModel> sectionItemPriority = StreamSupport.stream(mainSectionItemsList)
                    .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.commentPriority)
                    .filter(a -> ((SectionItemCommentPriorityViewModel) a).getItem_comment().getId().equals(sectionItemAddViewModel.getItemComment().getId()))
                    .findFirst();
            // The summary row is read at the index after the priority row, and the recommendation
            // row after the summary row.
            if (sectionItemPriority.isPresent()) {
                SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) sectionItemPriority.get();

                // check whether comment priority is mark as skip or not
                if (itemCommentPriorityViewModel.getItem_comment().getIs_priority_skipped() == 0 && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_id() == 0
                        && itemCommentPriorityViewModel.getItem_comment().getTemplate_priority_app_id() == 0 && mData != null) {
                    // check whether priority option is set in the settings
                    if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_in_unanswered())
                            && (!databaseManager.isPriorityCompletedInRoomByRoomFlow(itemCommentPriorityViewModel.getItem_comment(), inspectionTemplate))) {
                        if (!itemCommentPriorityViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(itemCommentPriorityViewModel.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_priority,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(itemCommentPriorityViewModel), itemCommentPriorityViewModel.getItem_comment());
                        return true;
                    }
                }

                // get comment summary block, which follows the priority block
                SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) mainSectionItemsList.get(itemCommentPriorityViewModel.getCurrentIndex() + 1);

                // check whether comment summary is mark as skip or not
                if (sectionItemCommentSummaryViewModel.getItem_comment().getIs_summary_skipped() == 0) {
                    // check whether summary list is empty
                    if ((sectionItemCommentSummaryViewModel.getCheckedSummaryList() == null || sectionItemCommentSummaryViewModel.getCheckedSummaryList()
                            .isEmpty()) && isSummaryUnanswered(sectionItemCommentSummaryViewModel)
                            && databaseManager.isCommentSummaryUnansweredInRoomByRoomFlow(sectionItemCommentSummaryViewModel.getItem_comment(), inspectionTemplate)) {
                        if (!sectionItemCommentSummaryViewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(sectionItemCommentSummaryViewModel.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_summary,
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase(),
                                dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
                        scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentSummaryViewModel), sectionItemCommentSummaryViewModel.getItem_comment());
                        return true;
                    }
                    // check if selected summaries from non link summary priority summaris
                    else if (sectionItemCommentSummaryViewModel.getCheckedSummaryList() != null && !sectionItemCommentSummaryViewModel.getCheckedSummaryList().isEmpty()) {

                        // check whether comment priority link summery option is selected or not
                        if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                            // check whether selected summery is under priority or not when priority summry link option is enable
                            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable()) && databaseManager
                                    .checkWithoutLinkedSummarySelectedOrNot(sectionItemCommentSummaryViewModel.getItem_comment(), sectionItemCommentSummaryViewModel.getCheckedSummaryList())) {
                                // With the priority-summary link and the exclude setting on,
                                // summaries chosen outside the priority's links count as a gap.
                                if (!sectionItemCommentSummaryViewModel.isVisible()) {
                                    ExpandCollapseComment(findItemComment(sectionItemCommentSummaryViewModel.getItem_comment().getId()).get().getCurrentIndex());
                                }
                                dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_the_correct_summary_which_is_linked_to_the_priority));
                                scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentSummaryViewModel), sectionItemCommentSummaryViewModel.getItem_comment());
                                return true;
                            }
                        }
                    }
                }

                // get comment recommendation block if item comment recommendation is active
                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
                    // Only when recommendations are included and counted as unanswered.
                    if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation_in_unanswered())) {
                        SectionItemCommentRecommendationViewModel sectionItemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) mainSectionItemsList
                                .get(sectionItemCommentSummaryViewModel.getCurrentIndex() + 1);

                        // check whether recommendation mark as skip or not
                        if (sectionItemCommentRecommendationViewModel.getItem_comment().getIs_recommendation_skipped() == 0 && ValidationUtil.isNullOrEmpty(sectionItemCommentRecommendationViewModel.getCheckedRecommendationList())
                                && databaseManager.isCommentRecommendationUnansweredInRoomByRoomFlow(sectionItemCommentRecommendationViewModel.getItem_comment(), inspectionTemplate)) {
                            if (!sectionItemCommentRecommendationViewModel.isVisible()) {
                                ExpandCollapseComment(findItemComment(sectionItemCommentRecommendationViewModel.getItem_comment().getId()).get().getCurrentIndex());
                            }
                            dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_recommendation,
                                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                            scrollToUnansweredPosition(filteredSectionItemsList.indexOf(sectionItemCommentRecommendationViewModel), sectionItemCommentRecommendationViewModel.getItem_comment());
                            return true;
                        }

                    }
                }
            }
        }

        return false;
    }

    /**
     * True, so media is required, when the setting is off, the item is null or no row matches;
     * with the setting on, a matching row requires a set defect-type status.
     */
    private boolean isIncludedMediaForDefectInUnanswered(Template_Section_Item templateSectionItem, Inspection_Templates inspectionTemplate) {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_for_defect_in_unanswered()) && (templateSectionItem != null)) {
            List<SectionItemViewModel> templateSectionItemList = StreamSupport.stream(mainSectionItemsList)
                    .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                    .filter(a -> ((SectionItemInspectionItemViewModel) a).getSectionItem().getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id()))
                    .collect(Collectors.toList());

            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                for (SectionItemViewModel sectionItemViewModel : templateSectionItemList) {
                    SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) sectionItemViewModel;
                    if (sectionItemInspectionItemViewModel != null && sectionItemInspectionItemViewModel.getSection_item_statuses() != null) {
                        // get the status array where status is defect type and that status + item is selected
                        return StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                .filter(a -> a.getIs_defect_type_status() == 1).filter(a -> a.getIs_set() == 1).findFirst().isPresent();
                    }
                }
            }
        }
        return true;
    }

    /**
     * A non-empty selection is never a gap. An empty one is a gap unless priority-summary link and
     * the exclude setting are both on, a priority is set and no linked summary is available.
     * Example: link on, exclude on, priority set and no linked summary give false.
     */
    private boolean isSummaryUnanswered(SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel) {
        if ((sectionItemCommentSummaryViewModel.getCheckedSummaryList() == null || sectionItemCommentSummaryViewModel.getCheckedSummaryList().isEmpty())) {
            // check whether comment link with summary option is enable or not ===> if so, then summary selection on summary to priority is allowed and summary block is non selectable
            return inspectionTemplate == null || !dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link().intValue())
                    || !dataTypeUtil.intToBoolean(inspectionTemplate.getIs_exclude_summaries_from_unanswered_when_ps_link_enable().intValue())
                    || ((sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_id() == 0) && (sectionItemCommentSummaryViewModel.getItem_comment().getTemplate_priority_app_id() == 0))
                    || databaseManager.checkPriorityLinkedSummaryAvailable(sectionItemCommentSummaryViewModel.getItem_comment());
        }
        return false;
    }

    /**
     * Finds the comment row by id; callers call get() on the result, expecting the comment row to
     * exist for any detail row.
     */
    private Optional<SectionItemViewModel> findItemComment(final Long comment_id) {
        return StreamSupport.stream(mainSectionItemsList)
                .filter(b -> b.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(a -> ((SectionItemCommentViewModel) a).getItem_comment().getId().equals(comment_id))
                .findFirst();
    }

    /**
     * Shows the progress dialog, scrolls after 500 ms, then scrollToUnanswered waits 1500 ms more
     * before placing the overlay; the dialog hides at the end.
     */
    private void scrollToUnansweredPosition(int wantedPosition, Item_Comment itemComment) {
        progressUtil.showDialog(dialog, null, true);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            smoothScroller.setTargetPosition(wantedPosition);
            rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);

            scrollToUnanswered(wantedPosition, itemComment);
        }, 500);
    }

    /**
     * After the scroll settles, opens the overlay; for a media list row it also scrolls inside to
     * the first unlabeled media.
     */
    private void scrollToUnanswered(int wantedPosition, Item_Comment itemComment) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            newUnanswered(wantedPosition, itemComment);

            // check if this is medialabel block to scroll to list item label to show
            if (filteredSectionItemsList.get(wantedPosition).getCellIdentifier().equals(SectionItemViewModel.cellType.commentMediaList))
                scrollMediaLabelPosition();

            progressUtil.hideDialog(dialog, null);
        }, 1500);
    }

    /**
     * Records the gap, then measures its view: the child index is the filtered index minus the
     * first visible position, and margin is the view's bottom edge. Example: y 900 and height 120
     * give 1020; with overlay 400 and flMain 1300, 1420 exceeds 1300, so the reverse arrow is
     * used.
     */
    private void newUnanswered(int wantedPosition, Item_Comment itemComment) {
        unansweredItemPosition = wantedPosition;

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvInspectionItem.getLayoutManager();
        if (layoutManager == null)
            return;

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int relativePosition = wantedPosition - firstPosition;

        // A target above the first visible row, or without a laid-out child, opens no overlay.
        if (relativePosition < 0)
            return;

        View wantedChild = rvInspectionItem.getChildAt(relativePosition);
        if (wantedChild == null)
            return;

        // A view partly scrolled off the top has a negative y, clamped to 0.
        float yPos = wantedChild.getY() > 0 ? wantedChild.getY() : 0;
        int margin = (int) (yPos + wantedChild.getHeight());

        if (margin + overlayHeight > flMain.getHeight()) {
            manageRedirection(true, margin, wantedChild.getHeight(), itemComment);
        } else {
            manageRedirection(false, margin, 0, itemComment);
        }
    }

    /**
     * Starts the overlay with arrow direction, vertical margin, view height and comment; its OK
     * result runs skip.
     */
    private void manageRedirection(boolean isShowReverseArrow, int margin, int wantedViewHeight, Item_Comment itemComment) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, UnanswerOverlayActivity.class);
            intent.putExtra("isShowReverseArrow", isShowReverseArrow);
            intent.putExtra("margin", margin);
            intent.putExtra("wantedViewHeight", wantedViewHeight);
            intent.putExtra("itemComment", itemComment);

            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_UNANSWER_OVERLAY);
        }
    }

    /**
     * Click listener for skip item btn
     */
    @OnClick(R.id.btn_skip)
    public void skip() {
        // Marks the current gap skipped in the database, then restarts the whole search from
        // materials.
        if (isCheckUnansweredForSectionPhotoStorage) {
            databaseManager.updateTemplateSectionForSkipSectionMedia(templateSection);
        } else {
            updateIsSkipped();
        }

        // find unanswered questions
        findUnanswered();
    }

    /**
     * Marks the gap at unansweredItemPosition skipped by cell type and saves it; other cell types
     * change nothing.
     */
    private void updateIsSkipped() {
        switch (filteredSectionItemsList.get(unansweredItemPosition).getCellIdentifier()) {
            case materialsList:
                SectionItemMaterialsViewModel sectionitems = (SectionItemMaterialsViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                sectionitems.getMaterialCategories().setIs_skipped(1);
                databaseManager.updateMaterialCategoryInUnansweredFlow(sectionitems.getMaterialCategories());
                break;

            case sectionItemList:
                SectionItemInspectionItemViewModel sectionItemInspectionItems = (SectionItemInspectionItemViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Template_Section_Item sectionItem = sectionItemInspectionItems.getSectionItem();
                sectionItem.setIs_skipped(1);
                // Skipping an item also skips its comment check.
                sectionItem.setIs_comment_skipped(1);
                databaseManager.updateTemplateSectionItemInUnansweredFlow(sectionItem);
                break;

            case addComment:
                SectionItemAddViewModel sectionItemAddItems = (SectionItemAddViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Template_Section_Item addSectionItem = sectionItemAddItems.getSectionItem();
                addSectionItem.setIs_comment_skipped(1);
                databaseManager.updateTemplateSectionItemInUnansweredFlow(addSectionItem);
                break;

            case commentDesc:
                SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment = itemCommentViewModel.getItem_comment();
                 /*The comment description is skipped first when the comment text is blank and the template includes it in the unanswered flow;
                  * otherwise the global replacement text is skipped, if the template includes it and it has not been skipped yet.*/
                if ((item_comment.getComment_text() == null || item_comment.getComment_text().isEmpty()) && inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_description_in_unanswered()) && item_comment.getIs_description_skipped() == 0) {
                    item_comment.setIs_description_skipped(1);
                } else if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered()) && item_comment.getIs_comment_global_replacement_text_skipped() == 0) {
                    item_comment.setIs_comment_global_replacement_text_skipped(1);
                }
                // Saved even when neither flag changed.
                databaseManager.updateItemCommentInUnansweredFlow(item_comment);
                break;

            case commentAddMedia:
                SectionItemAddViewModel mediaSectionItem = (SectionItemAddViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment media_item_comment = mediaSectionItem.getItemComment();
                media_item_comment.setIs_media_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(media_item_comment);
                break;

            case commentMediaList:
                SectionItemCommentMediaViewModel itemCommentMediaViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_media = itemCommentMediaViewModel.getItem_comment();
                item_comment_media.setIs_media_label_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_media);
                break;

            case commentPriority:
                SectionItemCommentPriorityViewModel itemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_priority = itemCommentPriorityViewModel.getItem_comment();
                item_comment_priority.setIs_priority_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_priority);
                break;

            case commentSummary:
                SectionItemCommentSummaryViewModel itemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_summary = itemCommentSummaryViewModel.getItem_comment();
                item_comment_summary.setIs_summary_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_summary);
                break;

            case commentRecommendation:
                SectionItemCommentRecommendationViewModel itemCommentRecommendationViewModel = (SectionItemCommentRecommendationViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_recommendation = itemCommentRecommendationViewModel.getItem_comment();
                item_comment_recommendation.setIs_recommendation_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_recommendation);
                break;

            case isDefectResolved:
                SectionItemCommentViewModel sectionItemCommentDefectStatusViewModel = (SectionItemCommentViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_defect_status = sectionItemCommentDefectStatusViewModel.getItem_comment();
                item_comment_defect_status.setIs_defect_status_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_defect_status);
                break;
        }
    }

    @OnClick(R.id.ivDone)
    public void doIt() {
        // Hides the find-and-skip bar.
        flFindSkip.setVisibility(View.GONE);
    }

    @OnClick({R.id.flSearchComment, R.id.icon_quick_comment})
    void onCommentSearchClick(View v) {
        // Opens comment search over the whole section with the InspectionItem option; its OK
        // result rebuilds the pager.
        Intent intent = new Intent(mContext, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId",  EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);

        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
    }

    @OnClick(R.id.img_media_storage)
    public void MediaStorage() {
        // Opens section media storage; its OK result refreshes all tabs.
        Intent intent = new Intent(mContext, SectionMediaStorageActivity.class);
        intent.putExtra("templateSection",templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE);
    }

    @OnClick(R.id.icon_scroll_top)
    public void scrollToTop() {
        // Scrolls to the first row using the snapping scroller.
        smoothScroller.setTargetPosition(0);
        rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * Finds the first media with an empty or null label in the media row at unansweredItemPosition
     * and asks its view holder to scroll there; does nothing when the row is not bound.
     */
    private void scrollMediaLabelPosition() {
        if (filteredSectionItemsList != null && !filteredSectionItemsList.isEmpty()) {
            SectionItemCommentMediaViewModel sectionItemViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
            if (sectionItemViewModel != null) {
                List<Item_Comment_Media> itemCommentMediaArrayList = sectionItemViewModel.getItemCommentMediaArrayList();
                if (itemCommentMediaArrayList != null && !itemCommentMediaArrayList.isEmpty()) {
                    for (int i = 0; i < itemCommentMediaArrayList.size(); i++) {
                        if (itemCommentMediaArrayList.get(i).getLabel() == null || itemCommentMediaArrayList.get(i).getLabel().isEmpty()) {
                            // The filtered index equals the adapter position.
                            ItemCommentMediaViewHolder viewHolder = (ItemCommentMediaViewHolder) rvInspectionItem.findViewHolderForAdapterPosition(unansweredItemPosition);
                            if (viewHolder != null) {
                                viewHolder.scrollToUnansweredPosition(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @OnClick(R.id.iv_section_add_image_icon)
    void onAddSectionImageIconClick() {
        // With label before capture the location dialog opens first, otherwise the media picker opens directly
        int value = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
        // After clicking on add items image icon camera will be open
        mediaPickerOption = EnumConstant.MediaPickerOption.takePhoto;
        if (value == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
            // Starts the chain location, then label, then picker; each result opens the next step.
            getPredefinedMediaLocation();
        } else {
            setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA);
        }
    }

    @OnClick(R.id.iv_section_add_video_icon)
    void onAddSectionVideoIconClick() {
        int value = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
        // After clicking on add items video icon camera will be open
        mediaPickerOption = EnumConstant.MediaPickerOption.recordVideo;
        if (value == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
            // Same chain for video.
            getPredefinedMediaLocation();
        } else {
            setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_CAPTURE_SECTION_MEDIA);
        }
    }

    // Opens the location dialog with the helper texts of the section, else of the template, else without any
    public void getPredefinedMediaLocation() {
        if (templateSection != null && (templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty() || templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty() || templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("IsDisplayLocation", true);
            // The location result opens the label dialog next.
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
        } else if (inspectionTemplate != null && (inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty() || inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty() || inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty())) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
        } else {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_LOCATION);
        }
    }

    public void getPredefinedMediaLabel() {
        // IsDisplayLocation false asks for a caption; its result opens the picker.
        Intent intent = new Intent(mContext, CaptionDialogActivity.class);
        intent.putExtra("IsDisplayLocation", false);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_CAPTION);
    }

    /**
     * Compresses and saves images; if compression fails the uncompressed list is saved.
     */
    private void compressImageFile(final ArrayList<MediaModel> mMediaSelectedList) {
        // Image Compression
        new ImageCompressionTask(mContext, mMediaSelectedList, new ImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<MediaModel> mediaModelList) {
                manageClickToPerformAction(mediaModelList);

            }

            @Override
            public void onFailed() {
                manageClickToPerformAction(mMediaSelectedList);
            }
        }).execute();
    }

    /**
     * Compresses only the first video in the list; videoCompression saves the whole list
     * afterwards, and a list without video saves nothing.
     */
    private void compressVideoFile(final ArrayList<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            for (int i = 0; i < mMediaSelectedList.size(); i++) {
                if (mMediaSelectedList.get(i).getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                    videoCompression(mMediaSelectedList, i);
                    break;
                }
            }
        }
    }

    /**
     * Writes a compressed copy through VideoCompress.compressVideoLow into the video folder under
     * HI_MEDIA_STORAGE_PATH, named from the current time in milliseconds. On success the copy
     * replaces url and thumbnail; on failure the original is copied there, or its own path kept if
     * copying fails.
     */
    private void videoCompression(final ArrayList<MediaModel> mMediaSelectedList, final int position) {
        progressUtil.showDialog(dialog, null, true);
        // Generate dynamic storage path
        File folder = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        // Create directory if not exists
        if (!folder.exists()) {
            // Creates the video folder on first use.
            folder.mkdirs();
        }
        final String videoUrl = mMediaSelectedList.get(position).getMedia_url();
        final String outputFileName = "Video_" + System.currentTimeMillis() + ".mp4";
        final String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + File.separator + outputFileName;
        VideoCompress.compressVideoLow(videoUrl, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                Logger.e("DestPath=> " + destPath);
                // Set compressed video url
                mMediaSelectedList.get(position).setMedia_url(destPath);
                // If it is video then we have to set thumbnail also
                mMediaSelectedList.get(position).setMedia_thumbnail_url(destPath);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onFail() {
                // If video compression fails then a copy of the actual recorded media is used
                Logger.e("Video compression fail => " + videoUrl);
                String copiedUrl = destPath;
                try {
                    dataTypeUtil.copyFile(new File(videoUrl), new File(destPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    copiedUrl = videoUrl;
                }
                // Set copied video url
                mMediaSelectedList.get(position).setMedia_url(copiedUrl);
                // If it is video then we have to set thumbnail also
                mMediaSelectedList.get(position).setMedia_thumbnail_url(copiedUrl);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    private void manageClickToPerformAction(List<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            // Saves the section media; a null or empty list saves nothing.
            databaseManager.addSectionMediaOffline(templateSection, mMediaSelectedList);
        }
    }

    /**
     * Sends the new title with template, company and user ids. On a success res the title is set
     * locally and renamed in the database; the server message is shown either way, and failures
     * and no-internet are silent.
     */
    private void doRequestForRenameTemplateSectionItem(final String label, final Template_Section_Item templateSectionItem) {
        JSONObject jsonObject = HttpRequestHandler.getInstance().getRenameTemplateSectionItemJson(label, templateSectionItem, inspectionTemplate, loginDetail.data.company.company_id, loginDetail.data.user.user_id);
        String url = getString(R.string.rename_section_item_name_url);
        new PostRequestWithHeader(mContext, loginDetail.token, jsonObject, url, null, true, true, new ResponseListener() {

            @Override
            public void onSucceedToPostCall(String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")))) {
                            templateSectionItem.setTitle(label);
                            databaseManager.renameTemplateSectionItem(templateSectionItem, templateSection, mData.getInspectionTemplate());
                            filterListAndRefreshAdapter();
                        }
                        dataTypeUtil.showToast(mContext, String.valueOf(jsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String errorMessage) {
            }

            @Override
            public void onNoInternet(String errorMessage) {
            }
        }).execute();
    }

    @OnClick(R.id.ll_next_section)
    void onNextSectionClick() {
        // Moves to the next section only when hosted by SectionDetailActivity.
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionDetailActivity) {
            ((SectionDetailActivity) activity).onNextSectionClick();
        }
    }

    @OnClick(R.id.ll_previous_section)
    void onPreviousSectionClick() {
        // Moves to the previous section, with the same host rule.
        Activity activity = (Activity) mContext;
        if (activity instanceof SectionDetailActivity) {
            ((SectionDetailActivity) activity).onPreviousSectionClick();
        }
    }

    /*When media location is used as comment location, update the location of the comment object from its media*/
    private void setCommentLocationUsingMediaLocation(Item_Comment parentComment, List<Item_Comment_Media> mediaArrayList, String deletedMediaLocation) {
        // Only for normal templates that use media location as comment location. Starts from the
        // comment's location, minus the deleted media's location if given, appends each media
        // location not already present, comma separated, and saves. Example: comment Kitchen with
        // media Kitchen, Hall and blank gives Kitchen, Hall.
        if (inspectionTemplate != null) {
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
                StringBuilder locationText = new StringBuilder();
                if (parentComment != null && parentComment.getLocation() != null && !parentComment.getLocation().isEmpty()) {
                    if (deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {
                        locationText.append(manageCommentLocationWhenDeleteMedia(parentComment, deletedMediaLocation));
                    } else {
                        locationText.append(parentComment.getLocation());
                    }

                }

                if (mediaArrayList != null && !mediaArrayList.isEmpty()) {
                    for (Item_Comment_Media media : mediaArrayList) {
                        if (media.getLocation() != null && !media.getLocation().isEmpty()) {
                            if (!locationText.toString().isEmpty()) {
                                //Show same location once if multiple media location are same.
                                if (!isSameCommentLocationAvailable(locationText.toString(), media.getLocation())) {
                                    locationText.append(", ");
                                    locationText.append(media.getLocation());
                                }
                            } else {
                                locationText.append(media.getLocation());
                            }
                        }
                    }
                }
                // The result is saved even when it is empty.
                if (parentComment != null) {
                    parentComment.setLocation(locationText.toString());
                    databaseManager.updateItemComment(parentComment);
                }
            }
        }
    }

    /**
     * Splits the location on commas and compares each part, ignoring case. Example: "Kitchen,
     * Hall" already holds "hall".
     */
    private boolean isSameCommentLocationAvailable(String parentCommentLocation, String mediaLocation) {
        List<String> itemsList = new ArrayList<String>(Arrays.asList(parentCommentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i).equalsIgnoreCase(mediaLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every part equal to the deleted location, ignoring case, and joins the rest with ",
     * ". Example: "Kitchen, Hall, hall" minus "HALL" gives "Kitchen".
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment parentComment, String deletedMediaLocation) {
        StringBuilder builder = new StringBuilder();
        if (parentComment != null && parentComment.getLocation() != null && !parentComment.getLocation().isEmpty() && deletedMediaLocation != null && !deletedMediaLocation.isEmpty()) {
            List<String> itemsList = new ArrayList<String>(Arrays.asList(parentComment.getLocation().split("\\s*,\\s*")));
            Iterator iterator = itemsList.iterator();
            while (iterator.hasNext()) {
                if (((String) iterator.next()).equalsIgnoreCase(deletedMediaLocation)) {
                    iterator.remove();
                }
            }
            if (itemsList != null && !itemsList.isEmpty()) {
                for (int j = 0; j < itemsList.size(); j++) {
                    if (!builder.toString().isEmpty()) {
                        builder.append(", ");
                        builder.append(itemsList.get(j));
                    } else {
                        builder.append(itemsList.get(j));
                    }
                }
            }
        }
        return builder.toString();
    }
}
