/*
 * Shows the rows for one section item (comments, their description, media and add-media rows) and
 * handles every action the rows offer. GetOtherSectionItemDataTask loads the flat row list into
 * mainSectionItemsList. Only its visible rows are copied into filteredSectionItemsList and handed
 * to SectionItemInspectionItemAdapter. Each adapter callback stores the row it concerns in a field
 * and starts a dialog, picker or editor under a request code. onActivityResult then branches on
 * that code, writes through IDatabaseManager and reloads or redraws. An unanswered check walks the
 * visible comments for missing replacement text or unlabeled media, scrolls there and opens an
 * overlay whose skip writes a skipped flag and repeats the check. Section-level photo and video
 * capture goes through optional location and label dialogs and compression, then is saved as
 * section media.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Pair;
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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.asynctask.GetOtherSectionItemDataTask;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.asynctask.ImageCompressionTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.model.eventbus.ItemCommentPriorityEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentRecommendationEvent;
import com.developer.homeinspecttech.model.eventbus.ItemCommentSummaryEvent;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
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
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentRecommendationDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.CommentSummaryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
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
 * Receives every row action from SectionItemInspectionItemAdapter through the
 * InspectionItemListener callbacks, so each onXxx method below is the entry point for one button
 * or gesture in a list row.
 */
public class OtherSectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {
    /**
     * Request codes handed to startActivityForResult or MediaPickerActivity.open. onActivityResult
     * and handleMediaPickerResult tell results apart only by these values, so each must stay
     * distinct within this fragment. Several flows chain codes: a picker result is sent to an
     * editor under a second code, and the editor's result arrives under that second code.
     */
    private final int PICK_MEDIA_FROM_CAMERA_OR_GALLERY = 1004;
    private final int EDIT_MEDIA_FROM_CAMERA_OR_GALLERY = 1038;
    private final int EDIT_MEDIA_FROM_MEDIA_STORAGE = 1047;
    private final int PICK_MEDIA_FROM_COPIED_COMMENT = 1037;
    private final int PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT = 1031;
    private final int REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT = 1046;
    private final int GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_OPERATION = 1052;
    private final int GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_FOR_COMMENT_OPERATION = 1053;
    private final int ADD_COMMENT = 1016;
    private final int EDIT_COMMENT = 1019;
    private final int COMMENT_SUMMARY = 1023;
    private final int COMMENT_RECOMMENDATION = 1117;
    private final int COMMENT_PRIORITY = 1078;
    private final int COMMENT_MEDIA_PREVIEW = 1041;
    private final int ADD_COMMENT_LOCATION = 1077;
    private final int EDIT_COMMENT_LOCATION = 1139;
    private final int SECTION_PHOTO_STORAGE = 1063;
    private final int CHOOSE_COMMENT = 1034;
    private final int COMMENT_REPLACEMENT_TEXT_REPLACED = 1135;
    private final int UNANSWERED_RESULT = 1064;
    private final int ADD_MEDIA_CAPTION = 1068;
    private final int ADD_MEDIA_LABEL_BEFORE_MEDIA_CAPTURE = 1059;
    private final int ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE = 1092;
    private final int EDIT_IMAGE_AFTER_ADD_LABEL = 1093;
    private final int REQUEST_FOR_BOOKMARK_COLOR_SELECTION = 1143;

    private int itemCommentAdapterPosition;

    /**
     * ButterKnife fills these views in onCreateView through ButterKnife.bind. They stay null until
     * then, which is why setInspectionItemCommentAdapter checks rvComment before touching it.
     */
    @BindView(R.id.fl_find_skip)
    RelativeLayout fl_find_skip;
    @BindView(R.id.ll_photo_storage)
    LinearLayout llPhotoStorage;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvComment;
    @BindView(R.id.fl_main)
    FrameLayout fl_main;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    /**
     * Created the first time setInspectionItemCommentAdapter runs and reused for every later
     * refresh. Branches that only call notifyDataSetChanged on it expect a load to have already
     * created it.
     */
    private SectionItemInspectionItemAdapter mAdapter;

    /**
     * mainSectionItemsList holds every row, hidden ones included. The code treats each row's
     * getCurrentIndex() as its index in this list when it calls get and set.
     * filteredSectionItemsList holds only the visible rows in the same order. Adapter positions,
     * scroll targets and unansweredItemPosition index into the filtered list, not the main one.
     */
    private List<SectionItemViewModel> mainSectionItemsList, filteredSectionItemsList;
    /**
     * Read from the fragment arguments. It supplies the inspection template, the template section
     * and the section item whose rows are shown.
     */
    private SectionItemPagerModel mData;
    /**
     * One progress HUD shared by loading, the unanswered-check delays and video compression.
     * onPause hides it.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;

    private IDatabaseManager databaseManager;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    /**
     * Row remembered by the add-media callbacks so that picker and section-storage results know
     * which comment to attach media to. The media list row is read at this row's currentIndex + 1.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;
    /**
     * Media row that opened the media preview. The COMMENT_MEDIA_PREVIEW result rebuilds the
     * comment location from its media list.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    /**
     * Comment row behind the location, edit, title and bookmark actions. ADD_COMMENT_LOCATION,
     * CHOOSE_COMMENT and REQUEST_FOR_BOOKMARK_COLOR_SELECTION results all read it. It must still
     * point at that row when the result returns.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    /**
     * Operation row behind the location, media-count and media-add actions that use the
     * PICK_MEDIA_FROM_COPIED_COMMENT and EDIT_COMMENT_LOCATION paths. Its nested media view model
     * receives the new media.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;

    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;
    /**
     * Fields rather than locals because the anonymous click listener in setMediaPickerDialog
     * assigns options after the dialog closes.
     */
    private MediaOptions.Builder builder;
    private MediaOptions options;

    private Inspection_Templates inspectionTemplate;
    private UserLoginDetail userLoginDetail;

    /**
     * Inspection template id copied in init. It stays 0 when mData or its template is missing, and
     * the copy, cut, delete and paste calls pass it to the database.
     */
    private long templateId;
    /**
     * State for the section-media capture flow. ADD_MEDIA_CAPTION sets mediaLocation and
     * ADD_MEDIA_LABEL_BEFORE_MEDIA_CAPTURE sets mediaLabel, and prepareMediaModelList stamps both
     * onto each captured item. Nothing else resets them, so a later capture keeps the last values
     * unless those dialogs run again.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    private String mediaLocation = "", mediaLabel = "";
    /**
     * Set in onAttach and cleared in onDetach. Many methods cast it to SectionDetailActivity, so
     * they depend on the fragment being attached to that activity.
     */
    private Context mContext;
    private Template_Section templateSection;
    /**
     * Scroller that brings a target row to the top of the list. newUnanswered measures row
     * positions after such a scroll.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Index into filteredSectionItemsList of the row the unanswered overlay points at.
     * updateIsSkipped and scrollMediaLabelPosition read it later.
     */
    private int unansweredItemPosition;
    /**
     * Height in pixels set aside for the unanswered overlay. It is compared with a row's bottom
     * edge to decide whether the overlay fits below that row.
     */
    private int overlayHeight;
    /**
     * True when the fragment was opened for an incomplete item. The first successful load runs the
     * unanswered check and then clears it, so later reloads skip that check.
     */
    private boolean isSectionItemIncomplete;
    /**
     * Records whether the last unanswered finding was unused section media rather than a comment
     * row, so skip() knows which skipped flag to write.
     */
    private boolean isCheckUnansweredForSectionPhotoStorage;

    /**
     * Packs the arguments that onCreate reads back by the same keys. The position is stored under
     * "index" too, but onCreate reads only the other three keys.
     */
    public static OtherSectionItemFragment newInstance(EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, SectionItemPagerModel mData, int mPosition, boolean isSectionItemIncomplete) {
        OtherSectionItemFragment fragment = new OtherSectionItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("DashboardTabType", sectionItemOptionIdEnum);
        args.putSerializable("data", mData);
        args.putSerializable("index", mPosition);
        args.putSerializable("isSectionItemIncomplete", isSectionItemIncomplete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so helpers can build intents and cast to the host activity. onDetach clears it
        // again.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Reads the arguments written by newInstance. The boolean cast unboxes the stored value, so
     * the "isSectionItemIncomplete" key must be present whenever arguments exist; newInstance
     * always puts it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            sectionItemOptionIdEnum = (EnumConstant.SectionItemOptionIdEnum) getArguments().getSerializable("DashboardTabType");
            mData = (SectionItemPagerModel) getArguments().getSerializable("data");
            isSectionItemIncomplete = (boolean) getArguments().getSerializable("isSectionItemIncomplete");
        }
    }

    /**
     * Binding must come before init, because init sets visibility and the hint on bound views.
     * getOverlayLayoutHeight runs after init because it needs dataTypeUtil, which init assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_item_inspection_item, container, false);
        ButterKnife.bind(this, view);
        init();
        getOverlayLayoutHeight();
        return view;
    }

    /**
     * Gets the singletons and the HUD, then starts the first load with no extras and request code
     * 0, which manageOnActivityResult treats as a plain refresh. After that it copies template
     * data out of mData and sets up the search hint and the scroller.
     */
    private void init() {
        databaseManager = DatabaseManager.getInstance(mContext);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        getOtherSectionsItemData(null, 0);
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        userLoginDetail = sharedPreference.getUserDetails();
        llSearch.setVisibility(View.VISIBLE);
        manageNextAndPreviousBtn();
        if (mData != null) {
            inspectionTemplate = mData.getInspectionTemplate();
            if (inspectionTemplate != null)
                templateId = inspectionTemplate.getInspection_template_id();
            templateSection = mData.getTemplateSection();
        }
        mainSectionItemsList = new ArrayList<>();
        // SNAP_TO_START aligns the target row with the top edge. That places a flagged unanswered
        // row predictably before newUnanswered measures it.
        smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The hint uses the template's own word for a comment, taken from
        // dataTypeUtil.getDynamicTemplateText.
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
    }

    /**
     * Shows or hides the next and previous section buttons from what the host
     * SectionDetailActivity allows. Under any other host the buttons keep their layout defaults.
     */
    private void manageNextAndPreviousBtn() {
        if (mContext instanceof SectionDetailActivity) {
            SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext;
            if (sectionDetailActivity.isNextSectionIconAllowed())
                llNext.setVisibility(View.VISIBLE);
            else
                llNext.setVisibility(View.GONE);
            if (sectionDetailActivity.isPreviousSectionIconAllowed())
                llPrevious.setVisibility(View.VISIBLE);
            else
                llPrevious.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a fixed 155 dp through dataTypeUtil.dpToPx into overlayHeight. showSkipDialog and
     * newUnanswered compare that pixel value against fl_main's height.
     */
    private void getOverlayLayoutHeight() {
        int previousBtnHeight = 155;
        overlayHeight = dataTypeUtil.dpToPx(previousBtnHeight);
    }

    /**
     * Public so other screens and paste or delete flows can trigger a full reload. The task
     * rebuilds the row list from the database. Its callback stores the list and passes the extras
     * and request code to manageOnActivityResult, which decides which comment to expand. The
     * progressUtil check covers a call arriving before init has set it up.
     */
    public void getOtherSectionsItemData(Bundle extras, int requestCodeOfAddEditComment) {
        if (progressUtil == null) {
            progressUtil = ProgressUtil.getInstance();
            dialog = progressUtil.initProgressBar(mContext);
        }
        progressUtil.showDialog(dialog, null, true);

        new GetOtherSectionItemDataTask((SectionDetailActivity) mContext, mData, sectionItemOptionIdEnum, extras, requestCodeOfAddEditComment, databaseManager, new GetOtherSectionItemDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> mainList, Bundle extras, int requestCodeOfAddEditComment) {
                progressUtil.hideDialog(dialog, null);
                mainSectionItemsList = mainList;
                manageOnActivityResult(extras, requestCodeOfAddEditComment);
                // The unanswered check runs only on the first success after opening as incomplete,
                // and the flag is cleared on every success. An add or edit reload therefore does
                // not start the walk again.
                if (isSectionItemIncomplete) {
                    isSectionItemUnanswered();
                }
                isSectionItemIncomplete = false;
            }

            @Override
            public void onFailed() {
                // On failure the previous mainSectionItemsList is kept and simply redrawn.
                progressUtil.hideDialog(dialog, null);
                filterListAndRefreshAdapter();
            }
        }).execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the shared HUD so it is not left showing over a paused screen while a delayed task
        // is still pending.
        progressUtil.hideDialog(dialog, null);
    }

    /**
     * Null or empty extras, or request code 0, only re-filter and redraw. ADD_COMMENT and
     * COMMENT_PRIORITY find the affected comment by Item_Comment id. EDIT_COMMENT and
     * COMMENT_REPLACEMENT_TEXT_REPLACED use the "currentIndex" extra instead.
     * ExpandCollapseComment toggles, so a comment is expanded only if its reloaded row is
     * collapsed. Any other code that carries extras leaves the adapter as it was.
     */
    private void manageOnActivityResult(Bundle extras, int requestCode) {
        if (extras != null && !extras.isEmpty() && requestCode != 0) {
            if (requestCode == ADD_COMMENT) {
                manageAddOrChooseCommentResult(extras);
            } else if (requestCode == EDIT_COMMENT && extras.containsKey("currentIndex")) {
                manageEditCommentResult(extras);
            } else if (requestCode == COMMENT_REPLACEMENT_TEXT_REPLACED) {
                if (extras.containsKey("currentIndex"))
                    ExpandCollapseComment(extras.getInt("currentIndex"));
            } else if (requestCode == COMMENT_PRIORITY) {
                // Redraws before the search, so the list is current even when no matching comment
                // is found.
                filterListAndRefreshAdapter();
                if (extras.containsKey("itemComment")) {
                    SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) extras.getSerializable("itemComment");
                    if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getItem_comment() != null) {
                        Optional<SectionItemViewModel> sectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                                .filter(q -> q.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                                .filter(q -> ((SectionItemCommentViewModel) q).getItem_comment().getId().equals(sectionItemCommentPriorityViewModel.getItem_comment().getId()))
                                .findFirst();
                        if (sectionItemViewModel.isPresent())
                            ExpandCollapseComment(sectionItemViewModel.get().getCurrentIndex());
                    }
                }
            }
        } else {
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Expands the newly added or chosen comment by matching its id among the itemComment rows. A
     * null comment just redraws. A comment whose id matches no row leaves the adapter untouched.
     */
    private void manageAddOrChooseCommentResult(Bundle extras) {
        Item_Comment itemComment = (Item_Comment) extras.getSerializable("itemComment");
        if (itemComment != null) {
            Optional<SectionItemViewModel> sectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(q -> q.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(q -> ((SectionItemCommentViewModel) q).getItem_comment().getId().equals(itemComment.getId()))
                    .findFirst();
            if (sectionItemViewModel.isPresent())
                ExpandCollapseComment(sectionItemViewModel.get().getCurrentIndex());
        } else {
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Bounds-checks the returned index because the reload may have produced fewer rows. The row
     * must also be an itemComment row, since ExpandCollapseComment casts it. For example,
     * currentIndex 5 with five rows fails the bounds check and only redraws.
     */
    private void manageEditCommentResult(Bundle extras) {
        int currentIndex = extras.getInt("currentIndex");
        if (currentIndex < mainSectionItemsList.size()) {
            if (mainSectionItemsList.get(currentIndex).getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                ExpandCollapseComment(currentIndex);
            else
                filterListAndRefreshAdapter();
        } else {
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Rebuilds the visible list from scratch on every call, so visibility flags changed in
     * mainSectionItemsList show up only after this runs.
     */
    private void filterInspectionItemList() {
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
    }

    /**
     * The standard refresh after any change to row visibility or contents.
     */
    private void filterListAndRefreshAdapter() {
        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }

    /**
     * Attaches the layout manager and adapter only the first time, while rvComment has no adapter.
     * Every call then passes filteredSectionItemsList as it stands to doRefresh without
     * re-filtering. Callers that changed visibility must go through filterListAndRefreshAdapter
     * instead.
     */
    public void setInspectionItemCommentAdapter() {
        if (rvComment != null) {
            if (mAdapter == null)
                mAdapter = new SectionItemInspectionItemAdapter(mContext, this, rvComment, false, databaseManager);
            if (rvComment.getAdapter() == null) {
                rvComment.setHasFixedSize(false);
                rvComment.setLayoutManager(new LinearLayoutManager(mContext));
                rvComment.setAdapter(mAdapter);
                rvComment.setFocusable(false);
                rvComment.setNestedScrollingEnabled(false);
            }
            mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, mData.getTemplateSection());
        }
    }

    /**
     * Uses a fresh local builder, and does nothing but show a toast when internal storage is
     * short. The four picker modes build options and open MediaPickerActivity with the given
     * request code. The sectionPhotoStorage mode ignores requestCode and opens
     * SectionMediaPickerActivity under GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_OPERATION. That mode
     * needs sectionItemAddViewModel to be set.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption, int requestCode) {
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options = null;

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
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case sectionPhotoStorage:
                    Intent storage = new Intent(mContext, SectionMediaPickerActivity.class);
                    storage.putExtra("templateSection", templateSection);
                    storage.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    storage.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    storage.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(storage, GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_OPERATION);
                    break;
            }
            // options is still null for sectionPhotoStorage, so the media picker is not opened on
            // top of the storage picker.
            if (options != null)
                MediaPickerActivity.open(this, requestCode, options);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * The storage picker for an operation row. Its result comes back as
     * GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_FOR_COMMENT_OPERATION and is applied to
     * sectionItemCommentOperationViewModel. Unlike setMediaPicker, it runs no storage check.
     */
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent storage = new Intent(mContext, SectionMediaPickerActivity.class);
        storage.putExtra("templateSection", templateSection);
        storage.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        storage.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
        startActivityForResult(storage, GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_FOR_COMMENT_OPERATION);
    }

    /**
     * Public so the comment-creation menu can pass media picked before the comment exists. Enum
     * values other than the two handled cases do nothing.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mMediaSelectedList, EnumConstant.createCommentOptionEnum commentOptionEnum) {
        switch (commentOptionEnum) {
            case AddCommentManually:
                addCommentMenuRedirection(AddCommentDialogActivity.class, null, mMediaSelectedList);
                break;
            case ChooseComment:
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, null, mMediaSelectedList);
                break;
        }
    }

    /**
     * Builds the add-comment intent for this section item. isEdit is always false and the result
     * always returns as ADD_COMMENT. A null itemComment starts a new comment, while the "add
     * another" callbacks pass an existing one. mMediaSelectedList carries media to attach and may
     * be null.
     */
    private void addCommentMenuRedirection(Class<?> aClass, Item_Comment itemComment, ArrayList<MediaModel> mMediaSelectedList) {
        Intent intent = new Intent(mContext, aClass);
        intent.putExtra("templateIdOrSectionItemId", mData.getSectionItem().getTemplate_section_item_id());
        intent.putExtra("sectionItem", mData.getSectionItem());
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("itemComment", itemComment);
        intent.putExtra("parent_id", mData.getSectionItem().getParent_template_section_item_id());
        intent.putExtra("MediaDetails", mMediaSelectedList);
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, ADD_COMMENT);
    }

    /**
     * Single dispatcher for every launched screen. Each branch matches a request code together
     * with RESULT_OK. Anything unmatched, including cancelled results, drops through to
     * handleMediaPickerResult, which also requires RESULT_OK, so a cancel changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands the extras to a full reload, which then expands the added comment.
        if (requestCode == ADD_COMMENT && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("itemComment")) {
                getOtherSectionsItemData(extras, ADD_COMMENT);
            }
        } else if (requestCode == EDIT_COMMENT && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("currentIndex")) {
                getOtherSectionsItemData(extras, EDIT_COMMENT);
            }
        } else if (requestCode == ADD_COMMENT_LOCATION && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("MediaCaptionOrLocation")) {
                String location = extras.getString("MediaCaptionOrLocation").trim();
                if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
                    sectionItemCommentLocationViewModel.getItem_comment().setLocation(location);
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    setPreviousCommentLocationToPreference(location);
                }
            }
            filterListAndRefreshAdapter();
        } else if (requestCode == EDIT_COMMENT_LOCATION && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("MediaCaptionOrLocation")) {
                String location = extras.getString("MediaCaptionOrLocation").trim();
                if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
                    sectionItemCommentOperationViewModel.getItem_comment().setLocation(location);
                    databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
                    setPreviousCommentLocationToPreference(location);
                }
            }
            filterListAndRefreshAdapter();
        } else if (requestCode == COMMENT_SUMMARY && resultCode == Activity.RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == COMMENT_RECOMMENDATION && resultCode == Activity.RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == COMMENT_PRIORITY && resultCode == Activity.RESULT_OK) {
            // When the template links priority to the summary, the list is reloaded from the
            // database and the comment is found again by id in manageOnActivityResult. Otherwise
            // it is only redrawn.
            if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                getOtherSectionsItemData(data.getExtras(), COMMENT_PRIORITY);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == EDIT_MEDIA_FROM_MEDIA_STORAGE && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mMediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                EnumConstant.createCommentOptionEnum commentOptionEnum = (EnumConstant.createCommentOptionEnum) extras.getSerializable("createCommentOption");
                if (commentOptionEnum != null) {
                    commentMenuRedirection(mMediaSelectedList, commentOptionEnum);
                }
            }
        } else if (requestCode == PICK_MEDIA_FROM_CAMERA_OR_GALLERY && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mMediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    if (sectionItemAddViewModel != null) {
                        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
                        int mediaCount = 0;
                        if (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty())
                            mediaCount = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                        databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), mMediaSelectedList, mediaCount);
                        sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                        mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                        setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                        filterListAndRefreshAdapter();
                    }
                }
            }
        } else if (requestCode == PICK_MEDIA_FROM_COPIED_COMMENT && resultCode == Activity.RESULT_OK) {
            // Picker result for an operation row. It goes to the editor first and returns as
            // EDIT_MEDIA_FROM_CAMERA_OR_GALLERY. The raw media is stored, and isFromAddComment is
            // false.
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, EDIT_MEDIA_FROM_CAMERA_OR_GALLERY, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false, true);
        } else if (requestCode == EDIT_MEDIA_FROM_CAMERA_OR_GALLERY && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mMediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    if (sectionItemCommentOperationViewModel != null) {
                        int mediaCount = 0;
                        if (sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null
                                && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty())
                            mediaCount = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size();
                        databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), mMediaSelectedList, mediaCount);
                        sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                        mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                        setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
                        filterListAndRefreshAdapter();
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_OPERATION) {
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("item_comment_media")) {
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList((List<Item_Comment_Media>) extras.getSerializable("item_comment_media"));
            } else {
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
            }
            mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
            setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
            filterListAndRefreshAdapter();
        } else if (resultCode == Activity.RESULT_OK && requestCode == GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_FOR_COMMENT_OPERATION) {
            Bundle extras = data.getExtras();
            if (sectionItemCommentOperationViewModel != null) {
                if (extras != null && extras.containsKey("item_comment_media")) {
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList((List<Item_Comment_Media>) extras.getSerializable("item_comment_media"));
                } else {
                    sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                }
                mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
            }
            filterListAndRefreshAdapter();
        } else if (resultCode == Activity.RESULT_OK && requestCode == SECTION_PHOTO_STORAGE) {
            Activity activity = (Activity) mContext;
            if (activity instanceof SectionDetailActivity) {
                SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) activity;
                sectionDetailActivity.refreshAllTabs();
            }
        } else if (requestCode == COMMENT_MEDIA_PREVIEW && resultCode == Activity.RESULT_OK) {
            if (sectionItemCommentMediaClick != null) {
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(), sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
            }
            mAdapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == UNANSWERED_RESULT) {
            skip();
        } else if (resultCode == Activity.RESULT_OK && requestCode == COMMENT_REPLACEMENT_TEXT_REPLACED) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("currentIndex"))
                getOtherSectionsItemData(extras, COMMENT_REPLACEMENT_TEXT_REPLACED);
        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_COMMENT) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("ItemCommentMasterViewModel")) {
                    List<ItemCommentMasterViewModel> mList = (List<ItemCommentMasterViewModel>) extras.get("ItemCommentMasterViewModel");
                    int currentIndex = extras.getInt("currentIndex");
                    if (mList != null && !mList.isEmpty() && sectionItemCommentLocationViewModel != null) {
                        Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", mList.get(0).getItemComment());
                        intent.putExtra("sectionItem", sectionItemCommentLocationViewModel.getSectionItem());
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("currentIndex", currentIndex);
                        intent.putExtra("parent_id", sectionItemCommentLocationViewModel.getSectionItem().getParent_template_section_item_id());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        intent.putExtra("templateIdOrSectionItemId", sectionItemCommentLocationViewModel.getSectionItem().getTemplate_section_item_id());
                        intent.putExtra("isEdit", true);
                        startActivityForResult(intent, EDIT_COMMENT);
                    }
                }
            }
        } else if (requestCode == ADD_MEDIA_CAPTION && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("MediaCaptionOrLocation")) {
                mediaLocation = extras.getString("MediaCaptionOrLocation");
                getPredefinedMediaLabel();
            }
        } else if (requestCode == ADD_MEDIA_LABEL_BEFORE_MEDIA_CAPTURE && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("MediaCaptionOrLocation")) {
                mediaLabel = extras.getString("MediaCaptionOrLocation");
                setMediaPicker(mediaPickerOption, ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE);
            }
        } else if (requestCode == ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaItem> mediaItemSelected = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItemSelected != null) {
                int defaultMediaOption = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
                if (defaultMediaOption == EnumConstant.DefaultMediaLabelOptionEnum.NoLabel.getId()) {
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItemSelected));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItemSelected));
                    }
                } else if (defaultMediaOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
                    if (mediaPickerOption == EnumConstant.MediaPickerOption.takePhoto) {
                        compressImageFile(prepareMediaModelList(mediaItemSelected));
                    } else if (mediaPickerOption == EnumConstant.MediaPickerOption.recordVideo) {
                        compressVideoFile(prepareMediaModelList(mediaItemSelected));
                    }
                } else if (defaultMediaOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId()) {
                    manageEditImageRedirection(mediaItemSelected, EDIT_IMAGE_AFTER_ADD_LABEL, null, false, false);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if (requestCode == EDIT_IMAGE_AFTER_ADD_LABEL && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("selectedMediaList")) {
                ArrayList<MediaModel> mMediaSelectedList = (ArrayList<MediaModel>) extras.getSerializable("selectedMediaList");
                manageClickToPerformAction(mMediaSelectedList);
            }
        } else if (requestCode == REQUEST_FOR_BOOKMARK_COLOR_SELECTION && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("SelectedBookmarkColors")) {
                List<BookmarkColorsModel> bookmarkColorList = (List<BookmarkColorsModel>) extras.getSerializable("SelectedBookmarkColors");
                if (sectionItemCommentLocationViewModel != null) {
                    if (bookmarkColorList != null && !bookmarkColorList.isEmpty()) {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorList.get(0).bookmark_color_id);
                    } else {
                        sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
                    }
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    filterListAndRefreshAdapter();
                }
            }
        } else {
            // Every other code is left to handleMediaPickerResult.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /**
     * Turns picked MediaItems into unsaved MediaModels. The original path serves as both media and
     * thumbnail URL, and each item gets the current mediaLabel and mediaLocation. A null or empty
     * input gives an empty list.
     */
    public ArrayList<MediaModel> prepareMediaModelList(List<MediaItem> mMediaSelectedList) {
        ArrayList<MediaModel> mediaModels = new ArrayList<>();
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            for (MediaItem data : mMediaSelectedList) {
                MediaModel mediaModel = new MediaModel();
                String filePath = data.getPathOrigin(mContext);
                mediaModel.setMediaType(data.getType());
                mediaModel.setMedia_url(filePath);
                mediaModel.setMedia_thumbnail_url(filePath);
                mediaModel.setLabel(mediaLabel);
                mediaModel.setLocation(mediaLocation);
                mediaModel.setIsUploaded(false);
                mediaModels.add(mediaModel);
            }
        }
        return mediaModels;
    }

    /**
     * Second half of the dispatcher. An add-row pick goes to the editor and returns as
     * PICK_MEDIA_FROM_CAMERA_OR_GALLERY. A pick for a new comment returns as
     * EDIT_MEDIA_FROM_MEDIA_STORAGE with isFromAddComment true. Both store raw media.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, PICK_MEDIA_FROM_CAMERA_OR_GALLERY, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false, true);
        } else if (requestCode == REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT && resultCode == Activity.RESULT_OK) {
            ArrayList<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, EDIT_MEDIA_FROM_MEDIA_STORAGE, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true, true);
        }
    }

    /**
     * After confirmation, deletes the comment's data scoped by templateId and reloads with code 0,
     * so no comment gets expanded.
     */
    private void deleteItemCommentConfirmationDialog(SectionItemCommentViewModel sectionItemCommentViewModel) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                databaseManager.deleteItemCommentData(sectionItemCommentViewModel.getItem_comment(), templateId);
                getOtherSectionsItemData(null, 0);
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * The list is checked again at confirmation time, since it can change while the dialog is
     * open.
     */
    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int itemPosition, int mediaPosition) {
        new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                        && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, itemPosition, mediaPosition);

                }
            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * The deleted media's location is read before the task runs, while mediaPosition still points
     * at it. setCommentLocationUsingMediaLocation then strips that location from the comment
     * before adding back the locations of the remaining media.
     */
    private void deleteItemCommentMedia(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int adapterPosition, int mediaPosition) {
        String finalDeletedMediaLocation = (sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) ? sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().get(mediaPosition).getLocation() : "";
        new DeleteItemCommentMediaTask(mContext, databaseManager, sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                setCommentLocationUsingMediaLocation(sectionItemCommentMediaViewModel.getItem_comment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), finalDeletedMediaLocation);
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /**
     * Wraps each media in an ItemCommentMediaViewModel that shares one InspectionTemplateViewModel
     * describing its template, section, item and comment. The result is empty when there is no
     * media, and callers then skip the preview.
     */
    private List<ItemCommentMediaViewModel> prepareMediaList(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        List<ItemCommentMediaViewModel> mList = new ArrayList<>();
        if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
            inspectionTemplateViewModel.setTemplateSection(mData.getTemplateSection());
            inspectionTemplateViewModel.setTemplateSectionItem(sectionItemCommentMediaViewModel.getSectionItem());
            inspectionTemplateViewModel.setItem_comment(sectionItemCommentMediaViewModel.getItem_comment());
            for (Item_Comment_Media data : sectionItemCommentMediaViewModel.getItemCommentMediaArrayList()) {
                ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                itemCommentMediaViewModel.setItemCommentMedia(data);
                itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
                mList.add(itemCommentMediaViewModel);
            }
        }
        return mList;
    }

    /**
     * Moves one media by adjacent swaps, then renumbers only the span it crossed with 1-based sort
     * orders and marks those items modified. Finally it redraws the row and saves the whole list.
     * For example, moving index 1 to 3 in [A,B,C,D] swaps (1,2) and (2,3), giving [A,C,D,B].
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int itemPosition, int fromPosition, int toPosition) {
        List<Item_Comment_Media> mList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        if (mList != null && !mList.isEmpty()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mList, i, i - 1);
                }
            }

            // Swap the bounds so the range below always runs upwards
            if (fromPosition > toPosition) {
                // Swaps the two ints in one expression. With fromPosition 3 and toPosition 1,
                // toPosition becomes (3+1) - 1 = 3 and fromPosition becomes 1.
                toPosition = (fromPosition + toPosition) - (fromPosition = toPosition);
            }

            // Gives each index in the span sort order index + 1. For the span 1..3 that is 2, 3
            // and 4. Items outside the span keep their sort order.
            while (fromPosition <= toPosition) {
                mList.get(fromPosition).setSort_order(fromPosition + 1);
                mList.get(fromPosition).setIs_modified(1);
                fromPosition++;
            }
            mAdapter.notifyItemChanged(itemPosition);
            databaseManager.updateItemCommentMedia(mList);
        }
    }

    /**
     * Only non-empty locations replace the stored value that onPreviousCommentLocationClick later
     * applies.
     */
    private void setPreviousCommentLocationToPreference(String previousLocation) {
        if (previousLocation != null && !previousLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousLocation);
        }
    }

    /**
     * Opens the media choice list from R.array.inspection_item_media_picker. The case numbers must
     * match that array's order: photo, gallery, video, video file, section storage. The choice
     * opens MediaPickerActivity under PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT. Index 4
     * leaves options null and opens the section storage picker instead.
     */
    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        options = null;
        new PopupUtil(mContext, new PopupUtil.OnMediaOptionClickListener() {
            @Override
            public void OnClick(int position) {
                switch (position) {
                    case 0:
                        options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                        break;
                    case 1:
                        options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                        break;
                    case 2:
                        options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                        break;
                    case 3:
                        options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                        break;
                    case 4:
                        Intent storage = new Intent(mContext, SectionMediaPickerActivity.class);
                        storage.putExtra("templateSection", templateSection);
                        storage.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                        storage.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                        storage.putExtra("template_section_item", sectionItemAddViewModel);
                        startActivityForResult(storage, GET_SELECTED_MEDIA_FROM_SECTION_PHOTO_OPERATION);
                        break;
                }
                if (options != null) {
                    MediaPickerActivity.open(OtherSectionItemFragment.this, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT, options);
                }
            }
        }).mediaOption(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    /**
     * Clears the remembered add-media row so later results do not attach to it, then opens a blank
     * add-comment dialog. The index arguments are not used.
     */
    @Override
    public void onAddComment(View view, int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        addCommentMenuRedirection(AddCommentDialogActivity.class, null, null);
    }

    @Override
    public void onChooseCommentClick(int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, null, null);
    }

    /**
     * The local variable shadows the field and takes the row at currentIndex, which must be an add
     * row. The field itself is cleared. Pasting happens only when a copied comment is stored for
     * this template.
     */
    @Override
    public void onPasteCommentClick(int currentIndex, int adapterPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(currentIndex);
        this.sectionItemAddViewModel = null;
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddViewModel, copiedTemplateComment);
        }
    }

    /**
     * Adds the copied comment under this section item. On success it reloads with ADD_COMMENT
     * extras so the pasted comment expands. For a cut, it also refreshes the source item's
     * inspection-item tab, and the other-section tab only when the source is a different section
     * item. Any message in pair.second is shown as a toast.
     */
    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddViewModel, Copied_Template_Comment copiedTemplateComment) {
        new AddCopiedCommentTask((SectionDetailActivity) mContext, databaseManager, sectionItemAddViewModel.getSectionItem(), Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()), sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate, new AddCopiedCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Pair<Item_Comment, String> pair) {
                if (pair != null) {
                    if (pair.first != null) {
                        Bundle extras = new Bundle();
                        extras.putSerializable("itemComment", pair.first);
                        getOtherSectionsItemData(extras, ADD_COMMENT);

                        if (copiedTemplateComment.getOperation_type() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                            Template_Section_Item templateSectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemId(copiedTemplateComment.getParent_id());
                            if (templateSectionItem != null) {
                                Activity activity = (Activity) mContext;
                                if (activity instanceof SectionDetailActivity) {
                                    SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) activity;
                                    sectionDetailActivity.getSectionItemInspectionItemFragmentTabAndRefreshData(templateSectionItem);
                                    if (!templateSectionItem.getTemplate_section_item_id().equals(mData.getSectionItem().getTemplate_section_item_id()))
                                        sectionDetailActivity.getOtherSectionFragmentTabAndRefreshData(Collections.singletonList(templateSectionItem));
                                }
                            }
                        }
                    }
                    if (pair.second != null && !pair.second.isEmpty())
                        dataTypeUtil.showToast(mContext, pair.second);
                }
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    @Override
    public void onExpandComment(int currentIndex, int adapterPosition) {
        ExpandCollapseComment(currentIndex);
    }

    /**
     * Remembers the row because the CHOOSE_COMMENT result reads its section item for the edit
     * dialog.
     */
    @Override
    public void onCommentTitleClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        sectionItemCommentLocationViewModel = itemComment;
        manageEditCommentClick(currentIndex, adapterPosition, itemComment);
    }

    /**
     * Records the comment as copied for this template, with parent id and a zero extra id. It then
     * redraws with the current filtered list and does not reload.
     */
    @Override
    public void onCopyCommentClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemComment.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId(), itemComment.getItem_comment().getParent_id(), 0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());
        dataTypeUtil.showToast(mContext, getString(R.string.text_comment_has_been_copied_successfully, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        setInspectionItemCommentAdapter();
    }

    /**
     * Only records a cut. The comment moves when it is pasted, and pasteCopiedItemComment then
     * refreshes the source item's tabs.
     */
    @Override
    public void onMoveCommentClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemComment.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Cut.getId(), itemComment.getItem_comment().getParent_id(), 0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onReplaceCommentGlobalTextClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        manageReplaceCommentGlobalTextClick(currentIndex, adapterPosition, sectionItemCommentViewModel);
    }

    /**
     * Loads the comment's global-text options first, then opens the selection screen. Its result
     * returns as COMMENT_REPLACEMENT_TEXT_REPLACED with currentIndex, so the comment can be
     * re-expanded. A failed load does nothing.
     */
    private void manageReplaceCommentGlobalTextClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            new GetReplacementCommentGlobalTextTask(mContext, sectionItemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", sectionItemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", currentIndex);
                    startActivityForResult(intent, COMMENT_REPLACEMENT_TEXT_REPLACED);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    @Override
    public void onDeleteCommentClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        deleteItemCommentConfirmationDialog(itemComment);
    }

    @Override
    public void onEditCommentClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        sectionItemCommentLocationViewModel = itemComment;
        manageEditCommentClick(currentIndex, adapterPosition, itemComment);
    }

    /**
     * The view model reaches the dialog as a sticky EventBus event, which is kept for a subscriber
     * that registers after the activity starts. Without summaries only a toast appears.
     */
    @Override
    public void onSummaryClick(int currentIndex, int adapterPosition, SectionItemCommentSummaryViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getTemplateSummaryList() != null && !itemCommentViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(itemCommentViewModel, templateId, false));
            startActivityForResult(intent, COMMENT_SUMMARY);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }

    }

    /**
     * Same sticky-event handoff as the summary dialog. An empty recommendation list only shows a
     * toast.
     */
    @Override
    public void onRecommendationClick(int currentIndex, int adapterPosition, SectionItemCommentRecommendationViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getTemplateRecommendationList() != null && !itemCommentViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(itemCommentViewModel, templateId, false));
            startActivityForResult(intent, COMMENT_RECOMMENDATION);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_recommendation_found));
        }
    }

    /**
     * Remembers the add row before showing the choice dialog. The picker result looks up the media
     * row after it.
     */
    @Override
    public void onAddMediaClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemCommentViewModel) {
        sectionItemAddViewModel = itemCommentViewModel;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPickerDialog();
    }

    /**
     * The photo, video, gallery and storage buttons below follow the same pattern: remember the
     * add row, then open the picker under PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT.
     */
    @Override
    public void onCaptureImageClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT);
    }

    @Override
    public void onCaptureVideoClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT);
    }

    @Override
    public void onAddImageClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT);
    }

    @Override
    public void onAddVideoClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT);
    }

    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, PICK_MEDIA_FROM_CAMERA_OR_GALLERY_FOR_ADD_COMMENT);
    }

    /**
     * Asks for confirmation before deleteItemCommentMedia removes the media at mediaPosition.
     */
    @Override
    public void onDeleteMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(sectionItemCommentMediaViewModel, adapterPosition, mediaPosition);
    }

    /**
     * Applies the stored previous location, or an empty string when none is stored, and saves the
     * comment. It only redraws, since no row changes visibility.
     */
    @Override
    public void onPreviousCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null) {
            String previousCommentLocation = sharedPreference.getStringFromPref("PreviousMediaLocation", "");
            if (itemCommentViewModel.getItem_comment() != null) {
                itemCommentViewModel.getItem_comment().setLocation(previousCommentLocation);
                databaseManager.updateItemComment(itemCommentViewModel.getItem_comment());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the helper text the caption dialog shows. The section's three collections are checked
     * first and the template's second; one non-empty collection is enough. With neither, the
     * dialog opens without helper text. The current location is prefilled and the result returns
     * as ADD_COMMENT_LOCATION.
     */
    @Override
    public void onCommentLocationClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        sectionItemCommentLocationViewModel = itemCommentViewModel;
        Item_Comment item_comment = itemCommentViewModel.getItem_comment();
        if (item_comment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, ADD_COMMENT_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, ADD_COMMENT_LOCATION);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, ADD_COMMENT_LOCATION);
            }
        }
    }

    /**
     * Same helper-text priority as onCommentLocationClick, but for an operation row. The result
     * returns as EDIT_COMMENT_LOCATION.
     */
    @Override
    public void onCommentOperationLocationClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        sectionItemCommentOperationViewModel = itemCommentViewModel;
        Item_Comment item_comment = itemCommentViewModel.getItem_comment();
        if (item_comment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) || (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, EDIT_COMMENT_LOCATION);
            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, EDIT_COMMENT_LOCATION);
            } else {
                Intent intent = new Intent(mContext, CaptionDialogActivity.class);
                intent.putExtra("MediaCaptionOrLocation", item_comment.getLocation());
                intent.putExtra("IsDisplayLocation", true);
                startActivityForResult(intent, EDIT_COMMENT_LOCATION);
            }
        }
    }

    /**
     * Opens the media preview from the first item, index 0. Nothing opens when the operation row
     * has no media.
     */
    @Override
    public void onCommentOperationMediaCountClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        if (itemComment != null && itemComment.getSectionItemCommentMediaViewModel() != null) {
            sectionItemCommentMediaClick = itemComment.getSectionItemCommentMediaViewModel();
            List<ItemCommentMediaViewModel> mList = prepareMediaList(itemComment.getSectionItemCommentMediaViewModel());
            if (!mList.isEmpty()) {
                Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(mList, 0));
                startActivityForResult(intent, COMMENT_MEDIA_PREVIEW);
            }
        }
    }

    /**
     * The priority dialog gets the template in its sticky event as well. The COMMENT_PRIORITY
     * result may reload when the template links priority to summary.
     */
    @Override
    public void onPriorityClick(int currentIndex, int adapterPosition, SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(mContext, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, COMMENT_PRIORITY);
        } else {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    /**
     * This handler and the next three point the operation row at the picker under
     * PICK_MEDIA_FROM_COPIED_COMMENT. The picked media then passes through the editor before
     * EDIT_MEDIA_FROM_CAMERA_OR_GALLERY attaches it.
     */
    @Override
    public void onAddImage(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, PICK_MEDIA_FROM_COPIED_COMMENT);
    }

    @Override
    public void onAddVideo(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, PICK_MEDIA_FROM_COPIED_COMMENT);
    }

    @Override
    public void onChoosePhotoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, PICK_MEDIA_FROM_COPIED_COMMENT);
    }

    @Override
    public void onChooseVideoClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, PICK_MEDIA_FROM_COPIED_COMMENT);
    }

    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    /**
     * Both "add another" callbacks pass the existing comment to the choose-comment screen. The
     * result still arrives as ADD_COMMENT.
     */
    @Override
    public void onAddAnotherComment(int currentIndex, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getItem_comment(), null);
    }

    @Override
    public void onAddAnotherCommentClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getItemComment(), null);
    }

    /**
     * Drag-reorder inside a media row. adapterPosition is the row to redraw.
     */
    @Override
    public void onChangeMediaPosition(int currentIndex, int adapterPosition, int fromPosition, int toPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, adapterPosition, fromPosition, toPosition);
    }

    /**
     * Opens the preview at the tapped media and remembers the row for the COMMENT_MEDIA_PREVIEW
     * result.
     */
    @Override
    public void onMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;
        List<ItemCommentMediaViewModel> mList = prepareMediaList(sectionItemCommentMediaViewModel);
        if (!mList.isEmpty()) {
            Intent intent = new Intent(mContext, EditInspectionReportMediaActivity.class);
            EventBus.getDefault().postSticky(new ViewMediaEvent(mList, mediaPosition));
            startActivityForResult(intent, COMMENT_MEDIA_PREVIEW);
        }
    }

    /**
     * Bookmark colors come from the company settings in the stored login details. When colors are
     * configured, a single-selection dialog opens with the current id passed as a one-element
     * list. Otherwise the comment is saved as it is.
     */
    @Override
    public void onItemCommentBookmarkClick(int currentIndex, int mediaPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
            Item_Comment item_comment = sectionItemCommentViewModel.getItem_comment();
            if (item_comment != null) {
                List<BookmarkColorsModel> bookmarkColorList = userLoginDetail.data.company.bookmark_colors;
                if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config) && bookmarkColorList != null && !bookmarkColorList.isEmpty()) {
                    Intent intent = new Intent(mContext, BookmarkColorsDialogActivity.class);
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(item_comment.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, REQUEST_FOR_BOOKMARK_COLOR_SELECTION);
                } else {
                    databaseManager.updateItemComment(item_comment);
                }

            }
        }
    }

    /**
     * If the task finds global text still to be replaced, the replacement screen opens under
     * CHOOSE_COMMENT. When the task fails, the add-comment dialog opens straight away in edit mode
     * under EDIT_COMMENT. Both routes carry currentIndex so the result can re-expand the comment.
     */
    private void manageEditCommentClick(int currentIndex, int adapterPosition, SectionItemCommentViewModel itemComment) {
        if (itemComment != null && itemComment.getItem_comment() != null) {
            new GetUnReplacedGlobalTextTask((SectionDetailActivity) mContext, itemComment.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> mList) {
                    Intent intent = new Intent(mContext, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", itemComment.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) mList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", currentIndex);
                    startActivityForResult(intent, CHOOSE_COMMENT);
                }

                @Override
                public void onFailed() {
                    Intent intent = new Intent(mContext, AddCommentDialogActivity.class);
                    intent.putExtra("itemComment", itemComment.getItem_comment());
                    intent.putExtra("sectionItem", itemComment.getSectionItem());
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("currentIndex", currentIndex);
                    intent.putExtra("parent_id", itemComment.getSectionItem().getParent_template_section_item_id());
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("templateIdOrSectionItemId", itemComment.getSectionItem().getTemplate_section_item_id());
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, EDIT_COMMENT);
                }
            }).execute();
        }
    }

    /**
     * The row at currentIndex must be a comment row. Every comment is collapsed first, so
     * afterwards at most one is open. Opening shows the next getAdditionalRows rows; for example,
     * index 4 with 3 additional rows shows rows 5 to 7. Re-filtering then redraws.
     */
    private void ExpandCollapseComment(int currentIndex) {
        SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(currentIndex);
        if (sectionItemCommentViewModel.isCellExpanded()) {
            collapseAllExpandedColumn();
        } else {
            collapseAllExpandedColumn();
            sectionItemCommentViewModel.setCellExpanded(true);
            int incrementIndex = sectionItemCommentViewModel.getCurrentIndex() + 1;
            int expandRows = sectionItemCommentViewModel.getCurrentIndex() + sectionItemCommentViewModel.getAdditionalRows();
            while (incrementIndex <= expandRows) {
                mainSectionItemsList.get(incrementIndex).setVisible(true);
                incrementIndex++;
            }
        }
        filterListAndRefreshAdapter();
    }

    /**
     * Hides the additional rows of every expanded comment and clears its flag. It does not redraw,
     * so callers must refresh afterwards.
     */
    private void collapseAllExpandedColumn() {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList).filter(q -> q.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment)).filter(q -> ((SectionItemCommentViewModel) q).isCellExpanded()).collect(Collectors.toList());
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemCommentViewModel viewModel = (SectionItemCommentViewModel) sectionItemViewModel;
            int incrementIndex = viewModel.getCurrentIndex() + 1;
            int expandRows = viewModel.getCurrentIndex() + viewModel.getAdditionalRows();
            while (incrementIndex <= expandRows) {
                mainSectionItemsList.get(incrementIndex).setVisible(false);
                incrementIndex++;
            }
            viewModel.setCellExpanded(false);
        }
    }

    /**
     * Public so the host can run the check too. When nothing in this item is unanswered, the host
     * moves on to the next incomplete section item.
     */
    public void isSectionItemUnanswered() {
        boolean sectionItemUnanswered = findUnansweredMainItemComment(mData.getSectionItem());
        if (!sectionItemUnanswered) {
            ((SectionDetailActivity) mContext).findInCompleteSectionItem();
        }
    }

    /**
     * Checks visible comment rows of this section item in list order and stops at the first
     * unanswered one. Finding one clears the photo-storage flag. When none are found and the host
     * reports an inspection-item-type section item, it returns false; otherwise unused section
     * media is checked.
     */
    private boolean findUnansweredMainItemComment(Template_Section_Item sectionItem) {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(q -> q.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(q -> ((SectionItemCommentViewModel) q).getSectionItem().equals(sectionItem))
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());

        if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
            for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
                SectionItemCommentViewModel sectionItemCommentViewModel = (SectionItemCommentViewModel) sectionItemViewModel;
                boolean isUnAnswered = findUnansweredItemComment(sectionItemCommentViewModel);
                if (isUnAnswered) {
                    isCheckUnansweredForSectionPhotoStorage = false;
                    return true;
                }
            }
        }

        Context context = mContext;
        if (((SectionDetailActivity) context) != null && ((SectionDetailActivity) context).isInspectionItemTypeSectionItemIsAdded()) {
            return false;
        } else {
            return isSectionMediaUnanswered();
        }
    }

    /**
     * Returns the database answer at once. When media is unused, the toast, overlay and HUD hide
     * follow 500 ms later, so callers see true before the overlay appears.
     */
    private boolean isSectionMediaUnanswered() {
        boolean isSectionMediaUnanswered = databaseManager.isSectionMediaUnanswered(templateSection);
        if (isSectionMediaUnanswered) {
            isCheckUnansweredForSectionPhotoStorage = true;
            progressUtil.showDialog(dialog, null, true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dataTypeUtil.showToast(mContext, getString(R.string.err_msg_there_are_un_used_section_media_exist, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()));
                showSkipDialog();
                progressUtil.hideDialog(dialog, null);
            }, 500);
        }
        return isSectionMediaUnanswered;
    }

    /**
     * screenHeight is fl_main's height minus the photo storage bar, so the test holds exactly when
     * overlayHeight exceeds the bar's height. For example, with fl_main 1800, bar 150 and overlay
     * 310, screenHeight is 1650 and 1960 > 1800, so the reversed-arrow overlay opens. It carries
     * no comment.
     */
    private void showSkipDialog() {
        int screenHeight = fl_main.getHeight() - llPhotoStorage.getHeight();
        if (overlayHeight + screenHeight > fl_main.getHeight()) {
            manageRedirection(true, screenHeight, 0, null);
        }
    }

    /**
     * Runs two checks in order for one comment. The first finds its description row and flags it
     * when replacement text is not skipped, the template counts that text as unanswered and both
     * database checks agree. The second finds its add-media row and flags it when neither media
     * nor labels are skipped, media exists, the template counts labels and some media lacks one. A
     * flagged hidden row is expanded, then scrolled to.
     */
    private boolean findUnansweredItemComment(SectionItemCommentViewModel sectionItemCommentViewModel) {
        Optional<SectionItemViewModel> unAnsweredCommentInfo = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentDesc)
                .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (unAnsweredCommentInfo.isPresent()) {
            SectionItemCommentViewModel viewModel = (SectionItemCommentViewModel) unAnsweredCommentInfo.get();
            if (viewModel.getItem_comment().getIs_comment_global_replacement_text_skipped() == 0) {
                if (inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_comment_global_replacement_text_in_unanswered())) {
                    boolean isGlobalReplacementTextUnanswered = databaseManager.isCommentGlobalReplacementTextUnanswered(viewModel.getItem_comment());

                    if (isGlobalReplacementTextUnanswered && databaseManager.isCommentGlobalReplacementTextUnansweredInRoomByRoomFlow(viewModel.getItem_comment(), inspectionTemplate)) {
                        if (!viewModel.isVisible()) {
                            // The comment is expanded before the index is read, because a hidden
                            // row is missing from filteredSectionItemsList and indexOf would
                            // return -1.
                            ExpandCollapseComment(findItemComment(viewModel.getItem_comment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_select_comment_replacement_text, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        // The filtered list holds the same objects as the main list, so indexOf
                        // finds this row after the expansion has re-filtered.
                        int scrollPosition = filteredSectionItemsList.indexOf(viewModel);
                        scrollToUnansweredPosition(scrollPosition, viewModel.getItem_comment());
                        return true;
                    }
                }
            }
        }

        Optional<SectionItemViewModel> unAnsweredMediaInfo = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.commentAddMedia)
                .filter(sectionItemViewModel -> ((SectionItemAddViewModel) sectionItemViewModel).getItemComment().getId().equals(sectionItemCommentViewModel.getItem_comment().getId()))
                .findFirst();
        if (unAnsweredMediaInfo.isPresent()) {
            SectionItemAddViewModel viewModel = (SectionItemAddViewModel) unAnsweredMediaInfo.get();
            SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = viewModel.getItemCommentMedia();
            if (viewModel.getItemComment().getIs_media_skipped() == 0 && viewModel.getItemComment().getIs_media_label_skipped() == 0
                    && sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null
                    && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                if (mData != null && inspectionTemplate != null && dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_media_label_in_unanswered())) {
                    Optional<Item_Comment_Media> itemCommentMedia = StreamSupport.stream(sectionItemCommentMediaViewModel.getItemCommentMediaArrayList())
                            .filter(q -> q.getLabel() == null || q.getLabel().isEmpty())
                            .findFirst();

                    if (itemCommentMedia.isPresent()) {
                        if (!viewModel.isVisible()) {
                            ExpandCollapseComment(findItemComment(viewModel.getItemComment().getId()).get().getCurrentIndex());
                        }
                        dataTypeUtil.showToast(mContext, getString(R.string.err_msg_please_media_label_is_unanswered_for_one_or_more_media_in_comment, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()));
                        // Targets the row after the add row, which scrollToUnansweredPosition
                        // expects to be the media list row before it scrolls inside it.
                        int scrollPosition = filteredSectionItemsList.indexOf(viewModel) + 1;
                        scrollToUnansweredPosition(scrollPosition, viewModel.getItemComment());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the comment row with this id. The unanswered checks call get() on the result
     * directly, so the row must exist.
     */
    private Optional<SectionItemViewModel> findItemComment(Long itemCommentId) {
        return StreamSupport.stream(mainSectionItemsList)
                .filter(q -> q.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                .filter(q -> ((SectionItemCommentViewModel) q).getItem_comment().getId().equals(itemCommentId))
                .findFirst();
    }

    /**
     * The HUD covers a 1500 ms wait that lets the smooth scroll settle before the target's child
     * view is measured. If the target is a media list row, the row is also scrolled to its first
     * unlabeled media.
     */
    private void scrollToUnansweredPosition(int scrollPosition, Item_Comment item_comment) {
        progressUtil.showDialog(dialog, null, true);
        smoothScroller.setTargetPosition(scrollPosition);
        rvComment.getLayoutManager().startSmoothScroll(smoothScroller);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            newUnanswered(scrollPosition, item_comment);
            if (filteredSectionItemsList.get(scrollPosition).getCellIdentifier().equals(SectionItemViewModel.cellType.commentMediaList)) {
                scrollMediaLabelPosition();
            }
            progressUtil.hideDialog(dialog, null);
        }, 1500);
    }

    /**
     * Stores the target for skip. getChildAt indexes attached children, so the child is wanted
     * minus first visible; for example, 12 - 10 = 2. With no layout manager, a target above the
     * first visible row or no attached view, no overlay opens.
     */
    private void newUnanswered(int wantedPosition, Item_Comment item_comment) {
        unansweredItemPosition = wantedPosition;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvComment.getLayoutManager();
        if (layoutManager == null) return;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int childPosition = wantedPosition - firstVisibleItemPosition;

        if (childPosition < 0) return;
        View requiredView = rvComment.getChildAt(childPosition);
        if (requiredView == null) return;

        // Negative y means the row starts above the list top, so it is clamped to 0 before the
        // bottom edge is computed.
        float y = requiredView.getY();
        if (y < 0) y = 0;
        int screenHeight = (int) (y + requiredView.getHeight());

        // For example, with y 1400, height 200, overlayHeight 310 and fl_main 1800, the sum is
        // 1600 + 310 = 1910 > 1800. The overlay then shows a reversed arrow and also receives the
        // row's height.
        if (overlayHeight + screenHeight > fl_main.getHeight()) {
            manageRedirection(true, screenHeight, requiredView.getHeight(), item_comment);
        } else {
            manageRedirection(false, screenHeight, 0, item_comment);
        }
    }

    /**
     * Opens the overlay only under SectionDetailActivity. Its RESULT_OK comes back as
     * UNANSWERED_RESULT and runs skip().
     */
    private void manageRedirection(boolean isShowReverseArrow, int screenHeight, int wantedViewHeight, Item_Comment item_comment) {
        if (mContext instanceof SectionDetailActivity) {
            Intent intent = new Intent((SectionDetailActivity) mContext, UnanswerOverlayActivity.class);
            intent.putExtra("isShowReverseArrow", isShowReverseArrow);
            intent.putExtra("margin", screenHeight);
            intent.putExtra("wantedViewHeight", wantedViewHeight);
            intent.putExtra("itemComment", item_comment);
            startActivityForResult(intent, UNANSWERED_RESULT);
        }
    }

    /**
     * The row at unansweredItemPosition must be a media list row. The first media with a null or
     * empty label is sent to the row's view holder to scroll to. Nothing happens when the holder
     * is not bound.
     */
    private void scrollMediaLabelPosition() {
        if (filteredSectionItemsList == null || filteredSectionItemsList.isEmpty()) return;
        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
        if (sectionItemCommentMediaViewModel == null) return;
        List<Item_Comment_Media> itemCommentMediaArrayList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaArrayList == null || itemCommentMediaArrayList.isEmpty()) return;
        for (int i = 0; i < itemCommentMediaArrayList.size(); i++) {
            if (itemCommentMediaArrayList.get(i).getLabel() == null || itemCommentMediaArrayList.get(i).getLabel().isEmpty()) {
                ItemCommentMediaViewHolder holder = (ItemCommentMediaViewHolder) rvComment.findViewHolderForAdapterPosition(unansweredItemPosition);
                if (holder != null) {
                    holder.scrollToUnansweredPosition(i);
                }
                break;
            }
        }
    }

    /**
     * btn_do_it hides the find-and-skip layout, and iv_scroll_to_top scrolls to row 0. The photo
     * and video buttons first read the label preference. LabelBeforeCapture starts the location,
     * label and picker chain; any other setting opens the picker directly, with its result under
     * ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE.
     */
    @OnClick({R.id.btn_do_it, R.id.ll_add_section_video, R.id.ll_add_section_media, R.id.iv_scroll_to_top, R.id.ll_photo_storage, R.id.ll_previous, R.id.ll_next, 2131361952})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_do_it:
                fl_find_skip.setVisibility(View.GONE);
                break;
            case R.id.iv_scroll_to_top:
                smoothScroller.setTargetPosition(0);
                rvComment.getLayoutManager().startSmoothScroll(smoothScroller);
                break;
            case R.id.ll_add_section_media:
                int mediaPickerDefaultOption = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
                mediaPickerOption = EnumConstant.MediaPickerOption.takePhoto;
                if (mediaPickerDefaultOption == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
                    getPredefinedMediaLocation();
                } else {
                    setMediaPicker(mediaPickerOption, ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE);
                }
                break;
            case R.id.ll_add_section_video:
                int mediaPickerDefaultOption1 = sharedPreference.getIntInPref("DefaultMediaLabelOption", EnumConstant.DefaultMediaLabelOptionEnum.LabelAfterCapture.getId());
                mediaPickerOption = EnumConstant.MediaPickerOption.recordVideo;
                if (mediaPickerDefaultOption1 == EnumConstant.DefaultMediaLabelOptionEnum.LabelBeforeCapture.getId()) {
                    getPredefinedMediaLocation();
                } else {
                    setMediaPicker(mediaPickerOption, ADD_MEDIA_LABEL_AFTER_MEDIA_CAPTURE);
                }
                break;
            // Opens section media storage. Its RESULT_OK makes the host refresh every tab.
            case R.id.ll_photo_storage:
                Intent intent = new Intent(mContext, SectionMediaStorageActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(intent, SECTION_PHOTO_STORAGE);
                break;
            // Previous and next only forward to the host when it is a SectionDetailActivity.
            case R.id.ll_previous:
                Activity activity = (Activity) mContext;
                if (activity instanceof SectionDetailActivity) {
                    SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) activity;
                    sectionDetailActivity.onPreviousSectionClick();
                }
                break;
            case R.id.ll_next:
                activity = (Activity) mContext;
                if (activity instanceof SectionDetailActivity) {
                    SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) activity;
                    sectionDetailActivity.onNextSectionClick();
                }
                break;
        }
    }

    /**
     * Called by btn_skip and by the overlay's OK result. It writes the skip for section media or
     * for the flagged row, then runs the check again, which either flags the next issue or
     * advances the host.
     */
    @OnClick(R.id.btn_skip)
    public void skip() {
        if (isCheckUnansweredForSectionPhotoStorage) {
            databaseManager.updateTemplateSectionForSkipSectionMedia(templateSection);
        } else {
            updateIsSkipped();
        }
        isSectionItemUnanswered();
    }

    /**
     * Sets the matching skipped flag on the flagged row's comment, which findUnansweredItemComment
     * tests, and saves it. A description row gets the replacement-text flag and a media list row
     * gets the label flag. Other row types write nothing.
     */
    private void updateIsSkipped() {
        switch (filteredSectionItemsList.get(unansweredItemPosition).getCellIdentifier()) {
            case commentDesc:
                SectionItemCommentViewModel sectionItemCommentDescViewModel = (SectionItemCommentViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_desc = sectionItemCommentDescViewModel.getItem_comment();
                item_comment_desc.setIs_comment_global_replacement_text_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_desc);
                break;
            case commentMediaList:
                SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) filteredSectionItemsList.get(unansweredItemPosition);
                Item_Comment item_comment_media = sectionItemCommentMediaViewModel.getItem_comment();
                item_comment_media.setIs_media_label_skipped(1);
                databaseManager.updateItemCommentInUnansweredFlow(item_comment_media);
                break;
        }
    }

    /**
     * Records the media at mediaPosition as copied for this template. It then shows a toast and
     * redraws without reloading.
     */
    @Override
    public void onCopyMediaClick(int currentIndex, int adapterPosition, int mediaPosition, SectionItemCommentMediaViewModel itemComment) {
        databaseManager.insertOrUpdateCopiedMedia(templateId, itemComment.getItemCommentMediaArrayList().get(mediaPosition).getId(), EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
        dataTypeUtil.showToast(mContext, getString(R.string.msg_media_copied_successfully));
        setInspectionItemCommentAdapter();
    }

    /**
     * A null itemComment falls back to the last remembered add row, and the media row is read at
     * its currentIndex + 1. On success the media list is reread from the database, the row is
     * written back and the comment location rebuilt. On failure a toast says no copied media is
     * available.
     */
    @Override
    public void onPasteMediaClick(int currentIndex, int adapterPosition, SectionItemAddViewModel itemComment) {
        itemCommentAdapterPosition = adapterPosition;
        if(itemComment!=null)
            sectionItemAddViewModel=itemComment;
        SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
        new PasteCopiedMediaToItemCommentTask((SectionDetailActivity) mContext, databaseManager, inspectionTemplate, templateSection, sectionItemCommentMediaViewModel, EnumConstant.TemplateDetailOptionIdEnum.section, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
                sectionItemCommentMediaViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentMediaViewModel.getItem_comment()));
                mainSectionItemsList.set(sectionItemCommentMediaViewModel.getCurrentIndex(), sectionItemCommentMediaViewModel);
                setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), sectionItemCommentMediaViewModel.getItemCommentMediaArrayList(), "");
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(mContext, getString(R.string.text_no_copied_media_available));
            }
        }).execute();
    }

    /**
     * The four "add comment by media" buttons clear the add row and open the picker under
     * REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT. The media then goes through the editor to
     * commentMenuRedirection, which opens a comment screen with it attached.
     */
    @Override
    public void onAddCommentByCaptureImageClick(int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT);
    }

    @Override
    public void onAddCommentByCaptureVideoClick(int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT);
    }

    @Override
    public void onAddCommentByChooseImageClick(int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT);
    }

    @Override
    public void onAddCommentByChooseVideoClick(int currentIndex, int adapterPosition) {
        sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, REQUEST_FROM_EDIT_MEDIA_FROM_ADD_COMMENT);
    }

    /**
     * Same helper-text priority as the comment location dialog, with no prefilled text. The result
     * returns as ADD_MEDIA_CAPTION and continues to the label dialog.
     */
    public void getPredefinedMediaLocation() {
        if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) || (templateSection.getHelper_text_collection2() != null
                && !templateSection.getHelper_text_collection2().isEmpty()) || (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, ADD_MEDIA_CAPTION);
        } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) || (inspectionTemplate.getHelper_text_collection2() != null
                && !inspectionTemplate.getHelper_text_collection2().isEmpty()) || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, ADD_MEDIA_CAPTION);
        } else {
            Intent intent = new Intent(mContext, CaptionDialogActivity.class);
            intent.putExtra("IsDisplayLocation", true);
            startActivityForResult(intent, ADD_MEDIA_CAPTION);
        }
    }

    /**
     * Reuses the caption dialog with IsDisplayLocation false to ask for a label. The result
     * continues to the capture.
     */
    public void getPredefinedMediaLabel() {
        Intent intent = new Intent(mContext, CaptionDialogActivity.class);
        intent.putExtra("IsDisplayLocation", false);
        startActivityForResult(intent, ADD_MEDIA_LABEL_BEFORE_MEDIA_CAPTURE);
    }

    /**
     * Both outcomes save section media: the compressed list on success, the uncompressed list on
     * failure.
     */
    private void compressImageFile(ArrayList<MediaModel> mMediaSelectedList) {
        new ImageCompressionTask(mContext, mMediaSelectedList, new ImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<MediaModel> mMediaCompressedList) {
                manageClickToPerformAction(mMediaCompressedList);
            }

            @Override
            public void onFailed() {
                manageClickToPerformAction(mMediaSelectedList);
            }
        }).execute();

    }

    /**
     * Compresses only the first video item; videoCompression then saves the whole list. For
     * example, in [image, video, video] only index 1 is compressed. A null or empty list saves
     * nothing.
     */
    private void compressVideoFile(ArrayList<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList == null || mMediaSelectedList.isEmpty()) return;
        for (int i = 0; i < mMediaSelectedList.size(); i++) {
            if (mMediaSelectedList.get(i).getMediaType() == EnumConstant.MediaTypeEnum.video.getId()) {
                videoCompression(mMediaSelectedList, i);
                break;
            }
        }
    }

    /**
     * Writes the compressed copy under a video folder in the app media path, named from the
     * current time in milliseconds. The HUD stays up until one of the callbacks runs.
     */
    private void videoCompression(ArrayList<MediaModel> mMediaSelectedList, int position) {
        progressUtil.showDialog(dialog, null, true);
        File folder = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String sourcePath = mMediaSelectedList.get(position).getMedia_url();
        String fileName = "Video_" + System.currentTimeMillis() + ".mp4";
        String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/video" + File.separator + fileName;
        VideoCompress.compressVideoLow(sourcePath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                Logger.e("DestPath=> " + destPath);
                // Both outcomes normally leave the model pointing at destPath, and the copy is
                // attempted only when compression fails. If that copy fails, the source is kept.
                mMediaSelectedList.get(position).setMedia_url(destPath);
                mMediaSelectedList.get(position).setMedia_thumbnail_url(destPath);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onFail() {
                // If compression fails, the original is copied to destPath and that copy is used.
                // If the copy throws, the source path is kept.
                Logger.e("Video compression fail => " + sourcePath);
                String savedPath = destPath;
                try {
                    dataTypeUtil.copyFile(new File(sourcePath), new File(destPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    savedPath = sourcePath;
                }
                mMediaSelectedList.get(position).setMedia_url(savedPath);
                mMediaSelectedList.get(position).setMedia_thumbnail_url(savedPath);
                progressUtil.hideDialog(dialog, null);
                manageClickToPerformAction(mMediaSelectedList);
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }

    /**
     * Saves the list as section media, not as comment media, whichever flow produced it. Null or
     * empty input writes nothing.
     */
    private void manageClickToPerformAction(List<MediaModel> mMediaSelectedList) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            databaseManager.addSectionMediaOffline(templateSection, mMediaSelectedList);
        }
    }

    /**
     * The type of the first item routes the whole list. Images are prepared by
     * PrepareMediaModelAndManageRawMedia and opened in EditorActivity; if preparation fails, the
     * editor opens with a list built by dataTypeUtil instead. Video and 360 images open
     * EditCommentMediaActivity, with the remembered add row's comment in place of item_comment.
     * Other types do nothing. The result returns under requestCode, which selects the follow-up
     * branch.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, int requestCode, Item_Comment item_comment, boolean isFromAddComment, boolean isStoreRawMedia) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                new PrepareMediaModelAndManageRawMedia((SectionDetailActivity) mContext, mMediaSelectedList, templateSection, inspectionTemplate, isStoreRawMedia, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<MediaModel> formattedList) {
                        Intent intent = new Intent((SectionDetailActivity) mContext, EditorActivity.class);
                        intent.putExtra("selectedMediaList", (Serializable) formattedList);
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", item_comment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onFailed() {
                        Intent intent = new Intent((SectionDetailActivity) mContext, EditorActivity.class);
                        intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList((SectionDetailActivity) mContext, mMediaSelectedList));
                        intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isStoreRawMedia", isStoreRawMedia);
                        intent.putExtra("isFromAddComment", isFromAddComment);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", item_comment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestCode);
                    }
                }).execute();
            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                Intent intent = new Intent(mContext, EditCommentMediaActivity.class);
                // The cast requires the picker's list to be an ArrayList of Parcelable items.
                intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("IsAddedCommentMedia", isFromAddComment);
                intent.putExtra("isFromAddComment", isFromAddComment);
                startActivityForResult(intent, requestCode);
            }

        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    /**
     * Tapping the search bar or field opens the choose-comment screen instead of filtering in
     * place. Its result comes back as ADD_COMMENT.
     */
    @OnClick({R.id.ll_search, R.id.et_comment_search})
    void onCommentSearchClick() {
        sectionItemAddViewModel = null;
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, null, null);
    }

    /**
     * Runs only for normal templates that use media location as comment location. It starts from
     * the comment's location, minus the deleted one if given. It then appends each media location
     * not already listed, comparing case-insensitively. For example, "Kitchen, Hall" with "Hall"
     * deleted and media ["Kitchen","Attic"] gives "Kitchen, Attic". The result is saved even when
     * empty.
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> item_comment_mediaList, String finalDeletedMediaLocation) {
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId() && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder stringBuilder = new StringBuilder();

            String updatedCommentLocation = manageCommentLocationWhenDeleteMedia(itemComment, finalDeletedMediaLocation);
            if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                if (finalDeletedMediaLocation != null && !finalDeletedMediaLocation.isEmpty()) {
                    stringBuilder.append(updatedCommentLocation);
                } else {
                    stringBuilder.append(itemComment.getLocation());
                }
            }

            if (item_comment_mediaList != null && !item_comment_mediaList.isEmpty()) {
                for (Item_Comment_Media item_comment_media : item_comment_mediaList) {
                    if (item_comment_media.getLocation() != null && !item_comment_media.getLocation().isEmpty()) {
                        if (!stringBuilder.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(stringBuilder.toString(), item_comment_media.getLocation())) {
                                stringBuilder.append(", ");
                                stringBuilder.append(item_comment_media.getLocation());
                            }
                        } else {
                            stringBuilder.append(item_comment_media.getLocation());
                        }
                    }
                }
            }
            if (itemComment != null) {
                itemComment.setLocation(stringBuilder.toString());
                databaseManager.updateItemComment(itemComment);
            }
        }
    }

    /**
     * Splits the comma list, dropping spaces around commas, and compares case-insensitively.
     * "Kitchen , Hall" matches "hall", but the media location itself is not trimmed, so " Hall"
     * does not match.
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String commentMediaLocation) {
        List<String> myList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < myList.size(); i++) {
            if (myList.get(i).equalsIgnoreCase(commentMediaLocation))
                return true;
        }
        return false;
    }

    /**
     * Removes every entry equal to the deleted location, ignoring case, and rejoins the rest with
     * ", ". For example, "Hall, hall, Attic" minus "HALL" gives "Attic". It returns an empty
     * string when any input is missing or nothing remains.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String location) {
        StringBuilder stringBuilder = new StringBuilder();
        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty() && location != null && !location.isEmpty()) {
            List<String> myList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));
            for (Iterator<String> iterator = myList.iterator(); iterator.hasNext(); ) {
                String mLocation = iterator.next();
                if (mLocation.equalsIgnoreCase(location)) {
                    iterator.remove();
                }
            }

            if (!myList.isEmpty()) {
                for (int i = 0; i < myList.size(); i++) {
                    if (!stringBuilder.toString().isEmpty()) {
                        stringBuilder.append(", ");
                        stringBuilder.append(myList.get(i));
                    } else {
                        stringBuilder.append(myList.get(i));
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
