package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.AddCopiedCommentTask;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.asynctask.GetInspectionItemAndSectionStatusTask;
import com.developer.homeinspecttech.asynctask.GetMaterialDataTask;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetTemplateSectionDetailsTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.asynctask.SelectInspectedTypeSectionItemStatusTask;
import com.developer.homeinspecttech.asynctask.UpdateGlobalStatusSelectionTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Report_Item_Codebooks;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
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
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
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
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.model.viewmodel.ReportItemTipsMediaViewModel;
import com.developer.homeinspecttech.modules.inspector.appliance.AddApplianceDialogActivity;
import com.developer.homeinspecttech.modules.inspector.appliance.ViewApplianceActivity;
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
import com.developer.homeinspecttech.modules.inspector.inspectionitem.DuplicateInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaStorageActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SelectExistingCommentActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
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
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateSectionDetailsActivity extends BaseAppCompatActivity implements SectionItemInspectionItemAdapter.InspectionItemListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_section_title)
    AppCompatTextView tvSectionTitle;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    @BindView(R.id.ll_shortcut_action)
    LinearLayout llShortcutAction;

    @BindView(R.id.ll_section_item)
    LinearLayout llSectionItem;

    @BindView(R.id.tv_payroll_split)
    AppCompatTextView tvPayrollSplit;

    @BindView(R.id.btn_inspected)
    AppCompatButton btnInspected;

    @BindView(R.id.tv_inspected)
    AppCompatTextView tvInspected;

    @BindView(R.id.ll_inspected)
    LinearLayout llInspected;

    @BindView(R.id.ll_limitation)
    LinearLayout llLimitation;

    @BindView(R.id.ll_important_information)
    LinearLayout llImportantInformation;

    @BindView(R.id.ll_recall)
    LinearLayout llRecall;

    @BindView(R.id.ll_grid)
    LinearLayout llGrid;

    @BindView(R.id.ll_section_standard)
    LinearLayout llSectionStandard;

    /**
     * Background shape of tvPayrollSplit, taken in init; managePayrollSplit recolours this
     * drawable in place to show whether the logged-in user holds the section.
     */
    GradientDrawable gradientDrawable;

    private SharedPreference sharedPreference;
    private DataTypeUtil dataTypeUtil;
    private UserLoginDetail loginDetail;
    /**
     * Template-configurable word for comments, read once in init and inserted into the search
     * hint, toasts and confirmation texts.
     */
    private String commentDynamicName;

    /**
     * Automatically added items of the current section for the item type passed in the intent;
     * reloaded when the section switcher picks another section and sent to the grid screen by
     * onInspectedClick.
     */
    private List<Template_Section_Item> templateSectionItemList;
    /**
     * Every row of the screen, hidden or not, as built by GetTemplateSectionDetailsTask; code
     * indexes it with each row's getCurrentIndex(), so rows must stay in their built order between
     * reloads.
     */
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Visible subset of mainSectionItemsList that the adapter shows; rebuilt by
     * filterInspectionItemList after every visibility change.
     */
    private List<SectionItemViewModel> filteredSectionItemsList;
    private SectionItemInspectionItemAdapter mAdapter;
    /**
     * Wrappers handed to the media viewer, rebuilt by prepareMediaList before each viewer launch.
     */
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    /**
     * Sections from the intent whose is_automatically_added flag is set; position indexes this
     * list, and it is passed to the section switcher, grid and previous comment screens.
     */
    private ArrayList<Template_Section> filteredTemplateSectionList;

    /**
     * templateSectionItem is the item chosen for limitation, information, standard or recall media
     * capture; templateSectionItemAddComment is the item whose add-comment-by-media button was
     * pressed, read when the add-comment media preview returns.
     */
    private Template_Section_Item templateSectionItem, templateSectionItemAddComment;
    /**
     * The single appliance found by manageSectionItemAppliance; the recall preview result attaches
     * media to it only when neither appliance flag is set, which is the single-appliance case.
     */
    private Section_Item_Appliances sectionItemAppliances;
    /**
     * The one existing comment of the item chosen for media capture, or null when that item has no
     * comment or several; read by the section item media picker and preview results.
     */
    private Item_Comment itemComment;
    private Template_Section templateSection;

    /**
     * Media row whose viewer was opened last, so its comment location can be rebuilt from its
     * media when the viewer returns.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaClick;
    /**
     * Add row whose media buttons were pressed; its media row is read as the next row in
     * mainSectionItemsList. The add-comment callbacks set it to null so later media results carry
     * no item comment.
     */
    private SectionItemAddViewModel sectionItemAddViewModel;
    /**
     * Comment row last used for title, edit, location or bookmark; the location, bookmark and
     * replace-global-text results write to this row.
     */
    private SectionItemCommentViewModel sectionItemCommentLocationViewModel;
    /**
     * Operation row whose location or media buttons were pressed; the operation location and
     * image-and-video results write to this row.
     */
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;
    /**
     * Capture mode kept across the section item selection dialog so manageItemComment and
     * manageSectionItemAppliance open the picker in the mode the user pressed.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    /**
     * Item type from the intent, combined with the section id to load templateSectionItemList.
     */
    private EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;

    private IDatabaseManager databaseManager;
    private Inspection_Templates inspectionTemplate;

    private long templateId;
    private int itemCommentAdapterPosition;
    /**
     * Index of the shown section within filteredTemplateSectionList; passed to the section
     * switcher and the screens that page between sections.
     */
    private int position;

    /**
     * The isHide flags come from preferences in init; isAskCommentPicker, isOpenExistingComments,
     * isOpenExistingAppliance and isOpenApplianceDialog are set just before a capture picker opens
     * and choose the route when its preview returns; isRefresh marks that stored associated data
     * changed.
     */
    private boolean isHideGridButton, isHidePayrollSplit, isHideLimitation, isAskCommentPicker,
            isHideInfo, isHideRecall, isHideSectionStandard, isOpenExistingComments, isOpenExistingAppliance,
            isOpenApplianceDialog, isRefresh;

    /**
     * Kept as the raw preference int; isCommentVisible treats only 1 as on, and a missing value
     * defaults to 1.
     */
    private int isShowAlwaysItemComment;

    /**
     * Picker options and their builder, held in fields because the media option popup's listener
     * assigns them after setMediaPickerDialog returns.
     */
    private MediaOptions options;
    private MediaOptions.Builder builder;

    /**
     * ButterKnife binds the views before init runs, because init reads tvPayrollSplit's background
     * and sets the search hint on a bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temaplate_section);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads display preferences and helpers, then loads the section from the intent. Each HideX
     * preference counts as on only when it equals 1, and a missing value gives 0, so those buttons
     * show by default.
     */
    public void init() {
        // Only the section title block is shown on this screen; the ll_main block of the layout
        // stays hidden.
        findViewById(R.id.ll_section_title).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_main).setVisibility(View.GONE);
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        databaseManager = DatabaseManager.getInstance(TemplateSectionDetailsActivity.this);
        filteredTemplateSectionList = new ArrayList<>();
        // The cast requires the view's background to be a GradientDrawable; recolouring this
        // object later changes the button without replacing its background.
        gradientDrawable = (GradientDrawable) tvPayrollSplit.getBackground();

        isHidePayrollSplit = sharedPreference.getIntInPref("HidePayrollSplitButton", 0) == 1;
        isHideLimitation = sharedPreference.getIntInPref("HideLimitationButton", 0) == 1;
        isHideInfo = sharedPreference.getIntInPref("HideInfoButton", 0) == 1;
        isHideRecall = sharedPreference.getIntInPref("HideRecallButton", 0) == 1;
        isHideSectionStandard = sharedPreference.getIntInPref("HideSectionStandardButton", 0) == 1;
        isShowAlwaysItemComment = sharedPreference.getIntInPref("IsShowAlwaysItemComment", 1);
        isHideGridButton = sharedPreference.getIntInPref("HideGridButton", 0) == 1;

        // The comment wording can be renamed per template, so the hint string receives that word
        // as its format argument.
        commentDynamicName = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, commentDynamicName));

        new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        getDataFromIntent();
    }

    /**
     * Fills the template, section, item type and section list from the extras, then sets up the
     * toolbar and title. Whenever extras exist, templateSection and SectionItemOptionIdEnum must
     * end up set, because the item list lookup dereferences both.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("inspection_template")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("inspection_template");
                if (inspectionTemplate != null) {
                    templateId = inspectionTemplate.getInspection_template_id();
                }
            }
            if (bundle.containsKey("templateSection")) {
                templateSection = (Template_Section) bundle.getSerializable("templateSection");
            }
            if (bundle.containsKey("SectionItemOptionIdEnum")) {
                sectionItemOptionIdEnum = (EnumConstant.SectionItemOptionIdEnum) bundle.getSerializable("SectionItemOptionIdEnum");
            }

            if (bundle.containsKey("position")) {
                position = bundle.getInt("position");
            }

            // When a full section list arrives, position is translated from that list into the
            // filtered list. Example: sections A, B and C with only A and C automatically added
            // and position 2 give the filtered list [A, C] and position 1.
            ArrayList<Template_Section> templateSectionList = (ArrayList<Template_Section>) bundle.getSerializable("templateSectionList");
            if (templateSectionList != null) {
                for (Template_Section section : templateSectionList) {
                    if (section.getIs_automatically_added() != null && DataTypeUtil.getInstance().intToBoolean(section.getIs_automatically_added())) {
                        filteredTemplateSectionList.add(section);
                    }
                }

                position = filteredTemplateSectionList.indexOf(templateSectionList.get(position));
                // With a section list present, the shown section comes from the filtered list and
                // replaces any templateSection extra read above.
                if (filteredTemplateSectionList != null && !filteredTemplateSectionList.isEmpty()) {
                    templateSection = filteredTemplateSectionList.get(position);
                }
            }

            templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), sectionItemOptionIdEnum.getId());
        }

        setToolbar();
        setTitleAndUpdateUI();
    }

    public void setToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }

    /**
     * Builds the title, starts the asynchronous row load and sets up the section buttons; runs at
     * start and whenever the section switcher picks a new section. Room-by-room templates number
     * sections with rbr_index_number and other templates with index_number, e.g. "3. Roof".
     */
    private void setTitleAndUpdateUI() {
        if (templateSection != null) {
            String sectionTitle;
            if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                sectionTitle = templateSection.getRbr_index_number() + ". " + templateSection.getTitle();
            } else {
                sectionTitle = templateSection.getIndex_number() + ". " + templateSection.getTitle();
            }
            tvSectionTitle.setText(sectionTitle);
            // A plain load with no bundle, request code 0 and no pasted comment, so
            // manageOnActivityResult expands nothing afterwards.
            getInspectionItemData(null, 0, false, 0L);

            setUpUI();
        }
    }

    /**
     * Each optional button shows only when the section enables it and its Hide preference is off;
     * the inspected button follows only the section, the payroll split only its preference, and
     * the grid button only its preference, even without a section.
     */
    private void setUpUI() {
        if (templateSection != null) {
            if (templateSection.getColor_code() != null && !templateSection.getColor_code().isEmpty()) {
                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                // IllegalArgumentException on other text, which falls back to the default background.
                try {
                    llSectionItem.setBackgroundColor(Color.parseColor(templateSection.getColor_code()));
                } catch (IllegalArgumentException e) {
                    llSectionItem.setBackgroundColor(ContextCompat.getColor(TemplateSectionDetailsActivity.this, R.color.color_bg));
                }
            } else {
                llSectionItem.setBackgroundColor(ContextCompat.getColor(TemplateSectionDetailsActivity.this, R.color.color_bg));
            }

            // The shortcut bar needs a template with a standard type that is not an
            // item-form-control report and a section that was automatically added; otherwise it is
            // hidden.
            if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && !dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())
                    && DataTypeUtil.getInstance().intToBoolean(templateSection.getIs_automatically_added())) {
                llShortcutAction.setVisibility(View.VISIBLE);
            } else {
                llShortcutAction.setVisibility(View.GONE);
            }

            if (templateSection.isShowInspected()) {
                llInspected.setVisibility(View.VISIBLE);
                // The inspected column uses the section's own abbreviation and name when they are
                // not blank, and falls back to "IN" and the default string.
                if (templateSection.getColumn_abbreviation() != null && !templateSection.getColumn_abbreviation().trim().isEmpty()) {
                    btnInspected.setText(templateSection.getColumn_abbreviation());
                } else {
                    btnInspected.setText("IN");
                }

                if (templateSection.getColumn_name() != null && !templateSection.getColumn_name().trim().isEmpty()) {
                    tvInspected.setText(templateSection.getColumn_name());
                } else {
                    tvInspected.setText(R.string.text_inspected);
                }
            } else {
                llInspected.setVisibility(View.GONE);
            }

            if (!isHideLimitation && templateSection.isShowLimitation()) {
                llLimitation.setVisibility(View.VISIBLE);
            } else {
                llLimitation.setVisibility(View.GONE);
            }

            if (!isHideInfo && templateSection.isShowInfo()) {
                llImportantInformation.setVisibility(View.VISIBLE);
            } else {
                llImportantInformation.setVisibility(View.GONE);
            }

            if (!isHideRecall && templateSection.isShowRecall()) {
                llRecall.setVisibility(View.VISIBLE);
            } else {
                llRecall.setVisibility(View.GONE);
            }

            if (!isHideSectionStandard && templateSection.isShowStandard()) {
                llSectionStandard.setVisibility(View.VISIBLE);
            } else {
                llSectionStandard.setVisibility(View.GONE);
            }

            // managePayrollSplit runs only while the button is visible, so a hidden button keeps
            // its drawable colour untouched.
            if (!isHidePayrollSplit) {
                tvPayrollSplit.setVisibility(View.VISIBLE);
                managePayrollSplit();
            } else {
                tvPayrollSplit.setVisibility(View.GONE);
            }
        }

        if (isHideGridButton) {
            llGrid.setVisibility(View.GONE);
        } else {
            llGrid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Green and selected when the section's done_by user is the logged-in user; a null or 0 id
     * means nobody, so the button shows the primary dark colour and is unselected. The selected
     * state set here is what onDoneByPaymentSplitClick toggles next.
     */
    private void managePayrollSplit() {
        if (templateSection.getDone_by_user_id() != null
                && templateSection.getDone_by_user_id() != 0L
                && templateSection.getDone_by_user_id() == loginDetail.data.user.user_id) {
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_green_light));
            tvPayrollSplit.setSelected(true);
        } else {
            gradientDrawable.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            tvPayrollSplit.setSelected(false);
        }
    }

    /**
     * Reloads every row in a background task; bundle and requestCode pass through the task
     * unchanged and come back in onSuccess so manageOnActivityResult can re-expand the comment the
     * returning screen touched. isFromPasteComment with itemCommentId expands a freshly pasted
     * comment instead. On failure the list becomes empty, so no stale rows stay on screen.
     */
    public void getInspectionItemData(Bundle bundle, int requestCode, boolean isFromPasteComment, Long itemCommentId) {
        GetTemplateSectionDetailsTask getTemplateSectionDetailsTask = new GetTemplateSectionDetailsTask(this, bundle, requestCode, inspectionTemplate,
                templateSection, databaseManager, isHideGridButton, new GetTemplateSectionDetailsTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> inspectionItemViewModelList, Bundle bundle1, int requestCode1) {
                // A completed reload clears isRefresh, since the rows now come straight from the
                // database.
                isRefresh = false;
                // The new rows replace the old list object, so view models captured from earlier
                // rows no longer belong to mainSectionItemsList.
                mainSectionItemsList = inspectionItemViewModelList;
                filterListAndRefreshAdapter();
                manageOnActivityResult(bundle1, requestCode1, isFromPasteComment, itemCommentId);
            }

            @Override
            public void onFailed() {
                mainSectionItemsList = new ArrayList<>();
                filterListAndRefreshAdapter();
            }
        });
        getTemplateSectionDetailsTask.execute();
    }

    /**
     * The visible list has to be rebuilt before the adapter receives it, or the adapter would show
     * the previous visibility state.
     */
    private void filterListAndRefreshAdapter() {
        filterInspectionItemList();
        setInspectionItemCommentAdapter();
    }

    /**
     * Keeps visible rows in their original order, e.g. rows [header, hidden comment detail, add
     * row] give [header, add row].
     */
    private void filterInspectionItemList() {
        filteredSectionItemsList = StreamSupport.stream(mainSectionItemsList)
                .filter(SectionItemViewModel::isVisible)
                .collect(Collectors.toList());
    }

    /**
     * Creates the adapter once, attaches it the first time the RecyclerView has none, and from
     * then on only hands it the current visible rows with the template and section.
     */
    public void setInspectionItemCommentAdapter() {
        if (rvInspectionItem != null) {
            if (mAdapter == null) {
                mAdapter = new SectionItemInspectionItemAdapter(TemplateSectionDetailsActivity.this, this, rvInspectionItem,
                        false, false, false, true, databaseManager);
            }
            if (rvInspectionItem.getAdapter() == null) {
                rvInspectionItem.setHasFixedSize(false);
                rvInspectionItem.setLayoutManager(new LinearLayoutManager(this));
                rvInspectionItem.setAdapter(mAdapter);
                rvInspectionItem.setFocusable(false);
                rvInspectionItem.setNestedScrollingEnabled(false);
            }
            mAdapter.doRefresh(filteredSectionItemsList, inspectionTemplate, templateSection);
        }
    }

    /**
     * Runs after each reload and maps the returning request code to the comment to open. For add
     * or choose, the item's visible header must exist before the comment is matched by database
     * id; edit and global-text results carry the row index directly; priority and summary results
     * carry a view model whose comment id is matched. Each match ends in ExpandCollapseComment,
     * which collapses every other comment first.
     */
    private void manageOnActivityResult(Bundle bundle, int requestCode, boolean isFromPasteComment, Long itemCommentId) {

        if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
            if (bundle != null && bundle.containsKey("sectionItem")) {
                Template_Section_Item templateSectionItem = (Template_Section_Item) bundle.getSerializable("sectionItem");
                if (templateSectionItem != null) {
                    // Only a visible header counts, so a comment added under an item whose rows
                    // are hidden is not expanded.
                    Optional<SectionItemViewModel> sectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                            .filter(x -> ((SectionItemCommentHeaderViewModel) x).getSectionItem().getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id()))
                            .filter(SectionItemViewModel::isVisible).findFirst();

                    if (sectionItemViewModel.isPresent() && bundle.containsKey("itemComment")) {
                        Item_Comment itemComment = (Item_Comment) bundle.getSerializable("itemComment");
                        if (itemComment != null) {
                            Optional<SectionItemViewModel> itemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                                    .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                                    .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment().getId().equals(itemComment.getId()))
                                    .findFirst();
                            if (itemCommentViewModel.isPresent()) {
                                ExpandCollapseComment(itemCommentViewModel.get().getCurrentIndex());
                            }
                        }
                    }
                }
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT) {
            // currentIndex is the row index put into the edit intent, so it is only correct while
            // the reload produces rows in the same order.
            if (bundle != null && bundle.containsKey("currentIndex")) {
                ExpandCollapseComment(bundle.getInt("currentIndex"));
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
            if (bundle != null && bundle.containsKey("currentIndex")) {
                ExpandCollapseComment(bundle.getInt("currentIndex"));
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY) {
            if (bundle != null && bundle.containsKey("itemComment")) {
                SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel = (SectionItemCommentPriorityViewModel) bundle.getSerializable("itemComment");
                if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getItem_comment() != null) {
                    Optional<SectionItemViewModel> itemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment().getId().equals(sectionItemCommentPriorityViewModel.getItem_comment().getId()))
                            .findFirst();
                    if (itemCommentViewModel.isPresent()) {
                        ExpandCollapseComment(itemCommentViewModel.get().getCurrentIndex());
                    }
                }
            }

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY) {
            if (bundle != null && bundle.containsKey("itemComment")) {
                SectionItemCommentSummaryViewModel sectionItemCommentSummaryViewModel = (SectionItemCommentSummaryViewModel) bundle.getSerializable("itemComment");
                if (sectionItemCommentSummaryViewModel != null && sectionItemCommentSummaryViewModel.getItem_comment() != null) {
                    Optional<SectionItemViewModel> itemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                            .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                            .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment().getId().equals(sectionItemCommentSummaryViewModel.getItem_comment().getId()))
                            .findFirst();
                    if (itemCommentViewModel.isPresent()) {
                        ExpandCollapseComment(itemCommentViewModel.get().getCurrentIndex());
                    }
                }
            }
        }

        // Checked regardless of the request code: a paste reload passes request code 0 together
        // with the new comment's id.
        if (isFromPasteComment) {
            Optional<SectionItemViewModel> itemCommentViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment().getId().equals(itemCommentId))
                    .findFirst();
            if (itemCommentViewModel.isPresent()) {
                ExpandCollapseComment(itemCommentViewModel.get().getCurrentIndex());
            }
        }
    }

    /**
     * Toggles one comment row. An expanded comment collapses together with all others; a collapsed
     * one opens after every other comment is collapsed, so at most one comment is open. Opening
     * shows the getAdditionalRows() rows after it, e.g. a comment at index 10 with 3 additional
     * rows reveals rows 11 to 13. A non-comment index changes nothing, but the adapter is still
     * refreshed.
     */
    private void ExpandCollapseComment(int currentIndex) {
        if (mainSectionItemsList.get(currentIndex).getCellIdentifier() == SectionItemViewModel.cellType.itemComment) {
            SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) mainSectionItemsList.get(currentIndex);
            if (itemCommentViewModel.isCellExpanded()) {
                collapseAllExpandedColumn();
            } else {
                collapseAllExpandedColumn();
                itemCommentViewModel.setCellExpanded(true);
                // Indexing by getCurrentIndex() relies on that value matching the comment's place
                // in mainSectionItemsList.
                for (int i = itemCommentViewModel.getCurrentIndex() + 1; i <= (itemCommentViewModel.getCurrentIndex() + itemCommentViewModel.getAdditionalRows()); i++) {
                    mainSectionItemsList.get(i).setVisible(true);
                }
            }
        }

        filterListAndRefreshAdapter();
    }

    /**
     * Collects the expanded comments first, then hides each one's trailing detail rows and clears
     * its flag; the comment rows themselves stay visible. It does not refresh the adapter, so
     * callers follow it with filterListAndRefreshAdapter.
     */
    private void collapseAllExpandedColumn() {
        List<SectionItemViewModel> rowsExpandedList = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier().equals(SectionItemViewModel.cellType.itemComment))
                .filter(x -> ((SectionItemCommentViewModel) x).isCellExpanded())
                .collect(Collectors.toList());

        for (SectionItemViewModel itemViewModel : rowsExpandedList) {
            SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) itemViewModel;
            for (int i = itemCommentViewModel.getCurrentIndex() + 1; i <= (itemCommentViewModel.getCurrentIndex() + itemCommentViewModel.getAdditionalRows()); i++) {
                mainSectionItemsList.get(i).setVisible(false);
            }
            itemCommentViewModel.setCellExpanded(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCodesTipsCLick(int position, int adapterPosition) {
        // position indexes mainSectionItemsList and must point at a comment header row; the dialog
        // opens only when there are codebook entries or tip media, otherwise a toast says none are
        // available.
        List<Report_Item_Codebooks> reportItemCodeBooksList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(position)).getReportItemCodeBooksList();
        List<ReportItemTipsMediaViewModel> reportItemTipsMediaViewModelList = ((SectionItemCommentHeaderViewModel) mainSectionItemsList.get(position)).getReportItemTipsMediaViewModelList();
        if ((reportItemCodeBooksList != null && !reportItemCodeBooksList.isEmpty()) || (reportItemTipsMediaViewModelList != null && !reportItemTipsMediaViewModelList.isEmpty())) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CodesAndTipsDialogActivity.class);
            intent.putExtra("inspectionItems", mainSectionItemsList.get(position));
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_codes_and_tips_available));
        }
    }

    @Override
    public void onAddComment(View view, int position, int adapterPosition) {
        // The add row supplies the item; the field is cleared so a later media result is not tied
        // to an earlier add row.
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onChooseCommentClick(int position, int adapterPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemAddViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onPasteCommentClick(int position, int adapterPosition) {
        SectionItemAddViewModel sectionItemAddViewModel = (SectionItemAddViewModel) mainSectionItemsList.get(position);
        this.sectionItemAddViewModel = null;

        // The copied or cut comment is looked up per template; with none recorded the click does
        // nothing.
        Copied_Template_Comment copiedTemplateComment = databaseManager.getCopiedCommentByInspectionTemplateID(templateId);
        if (copiedTemplateComment != null) {
            pasteCopiedItemComment(sectionItemAddViewModel, copiedTemplateComment);
        }
    }

    @Override
    public void onAddCommentByCaptureImageClick(int position, int adapterPosition) {
        // The item is remembered for the add-comment media preview, which hands the chosen media
        // to the add dialog or comment chooser for it; the next three callbacks differ only in the
        // picker mode.
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    @Override
    public void onAddCommentByCaptureVideoClick(int position, int adapterPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    @Override
    public void onAddCommentByChooseImageClick(int position, int adapterPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    @Override
    public void onAddCommentByChooseVideoClick(int position, int adapterPosition) {
        templateSectionItemAddComment = ((SectionItemAddViewModel) mainSectionItemsList.get(position)).getSectionItem();
        this.sectionItemAddViewModel = null;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER);
    }

    @Override
    public void onExpandComment(int position, int adapterPosition) {
        ExpandCollapseComment(position);
    }

    @Override
    public void onCommentTitleClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        // Title and edit clicks behave alike: the row is remembered for the replace-global-text
        // result and the edit flow starts.
        this.sectionItemCommentLocationViewModel = itemCommentViewModel;
        manageEditCommentClick(position, adapterPosition, itemCommentViewModel);
    }

    @Override
    public void onCopyCommentClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        // Only records the comment id, its parent item and the Copy type against this template;
        // nothing is duplicated until a paste reads this record. The adapter is refreshed
        // afterwards.
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemCommentViewModel.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId(),
                itemCommentViewModel.getItem_comment().getParent_id(), 0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());
        dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_comment_has_been_copied_successfully, commentDynamicName));
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onMoveCommentClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        // Same record as a copy but with the Cut type, which the later paste reads.
        databaseManager.insertUpdateCopiedTemplateComment(templateId, itemCommentViewModel.getItem_comment().getId(), EnumConstant.CommentOperationTypeEnum.Cut.getId(), itemCommentViewModel.getItem_comment().getParent_id(),
                0L, EnumConstant.CommentFromTypeEnum.ItemComment.getId());
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onReplaceCommentGlobalTextClick(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        manageReplaceCommentGlobalTextClick(position, adapterPosition, sectionItemCommentViewModel);
    }

    @Override
    public void onEditCommentClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        this.sectionItemCommentLocationViewModel = itemCommentViewModel;

        manageEditCommentClick(position, adapterPosition, itemCommentViewModel);
    }

    @Override
    public void onDeleteCommentClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        deleteItemCommentConfirmationDialog(itemCommentViewModel);
    }

    @Override
    public void onContractorsClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo itemCommentViewModel) {
        // The contractor dialog opens only when the comment has contractors; the view model
        // travels in the intent and no result is awaited.
        if (itemCommentViewModel != null && itemCommentViewModel.getItemCommentContractorList() != null && !itemCommentViewModel.getItemCommentContractorList().isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CommentContractorsDialogActivity.class);
            intent.putExtra("itemComment", itemCommentViewModel);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_contractors_available));
        }
    }

    @Override
    public void onDIYInfoClick(int position, int adapterPosition, SectionItemCommentContractorsAndDiyInfo itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getItemCommentDiyInformationList() != null && !itemCommentViewModel.getItemCommentDiyInformationList().isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CommentDIYInformationDialogActivity.class);
            intent.putExtra("itemComment", itemCommentViewModel);
            startActivity(intent);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.DIY_Information).toLowerCase()));
        }
    }

    @Override
    public void onSummaryClick(int position, int adapterPosition, SectionItemCommentSummaryViewModel itemCommentViewModel) {
        // The summary dialog receives its view model as a sticky EventBus event posted before it
        // starts, so the event is still there when the dialog subscribes; the result returns under
        // the summary code.
        if (itemCommentViewModel != null && itemCommentViewModel.getTemplateSummaryList() != null && !itemCommentViewModel.getTemplateSummaryList().isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CommentSummaryDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentSummaryEvent(itemCommentViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary).toLowerCase()));
        }
    }

    @Override
    public void onRecommendationClick(int position, int adapterPosition, SectionItemCommentRecommendationViewModel itemCommentViewModel) {
        // Same pattern for recommendations; their result only redraws the list.
        if (itemCommentViewModel != null && itemCommentViewModel.getTemplateRecommendationList() != null && !itemCommentViewModel.getTemplateRecommendationList().isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CommentRecommendationDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentRecommendationEvent(itemCommentViewModel, templateId, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_recommendation_found));
        }
    }

    @Override
    public void onAddMediaClick(int position, int adapterPosition, SectionItemAddViewModel itemComment) {
        // Remembers the add row and opens the five-way media option popup; the picker result is
        // then applied to this row's media row.
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = adapterPosition;
        setMediaPickerDialog();
    }

    @Override
    public void onCaptureImageClick(int position, int commentPosition, SectionItemAddViewModel itemComment) {
        // These capture and choose callbacks remember the add row and open one picker mode
        // directly under the media picker code, whose result passes through the editor into the
        // media preview handler.
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = commentPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onCaptureVideoClick(int position, int commentPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = commentPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onAddImageClick(int position, int commentPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = commentPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onAddVideoClick(int position, int commentPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = commentPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onAddMediaFromSectionPhotoStorageClick(int position, int commentPosition, SectionItemAddViewModel itemComment) {
        sectionItemAddViewModel = itemComment;
        itemCommentAdapterPosition = commentPosition;
        setMediaPicker(EnumConstant.MediaPickerOption.sectionPhotoStorage, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER);
    }

    @Override
    public void onCopyMediaClick(int position, int mainPosition, int currentPosition, SectionItemCommentMediaViewModel itemComment) {
        // currentPosition picks one media inside the row's list; only that media's id is recorded
        // as copied from an item comment. The adapter refreshes even when the row has no media.
        if (itemComment != null && itemComment.getItemCommentMediaArrayList() != null && !itemComment.getItemCommentMediaArrayList().isEmpty()) {
            databaseManager.insertOrUpdateCopiedMedia(templateId, itemComment.getItemCommentMediaArrayList().get(currentPosition).getId(),
                    EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.msg_media_copied_successfully));
        }
        setInspectionItemCommentAdapter();
    }

    @Override
    public void onPasteMediaClick(int position, int mainPosition, SectionItemAddViewModel itemComment) {
        // The media row of an add row is always read as the row after it; when the callback passes
        // null, the add row remembered from an earlier click is used. On success the media list is
        // reread from the database, written back at its index and the comment location rebuilt; on
        // failure a toast says nothing was copied.
        itemCommentAdapterPosition = mainPosition;
        if (itemComment != null) {
            sectionItemAddViewModel = itemComment;
        }

        SectionItemCommentMediaViewModel itemCommentMediaOperationViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);
        PasteCopiedMediaToItemCommentTask pasteCopiedMediaToItemCommentTask = new PasteCopiedMediaToItemCommentTask(this, databaseManager, inspectionTemplate,
                templateSection, itemCommentMediaOperationViewModel, EnumConstant.TemplateDetailOptionIdEnum.section,
                new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(SectionItemCommentMediaViewModel itemCommentMediaOperationViewModel) {
                        itemCommentMediaOperationViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemCommentMediaOperationViewModel.getItem_comment()));
                        mainSectionItemsList.set(itemCommentMediaOperationViewModel.getCurrentIndex(), itemCommentMediaOperationViewModel);
                        setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), itemCommentMediaOperationViewModel.getItemCommentMediaArrayList(), "");
                        filterListAndRefreshAdapter();
                    }

                    @Override
                    public void onFailed() {
                        dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_copied_media_available));
                    }
                });
        pasteCopiedMediaToItemCommentTask.execute();
    }

    @Override
    public void onDeleteMediaClick(int position, int mainPosition, int currentIndex, SectionItemCommentMediaViewModel itemCommentMediaViewModel) {
        deleteItemCommentMediaConfirmationDialog(itemCommentMediaViewModel, mainPosition, currentIndex);
    }

    @Override
    public void onPreviousCommentLocationClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {

        // Applies the last location saved by a location dialog and stores it; with nothing saved
        // the location becomes an empty string. Only a redraw follows, since no visibility
        // changes.
        if (itemCommentViewModel != null) {
            String previousCommentLocation = sharedPreference.getStringFromPref("PreviousMediaLocation", "");

            if (itemCommentViewModel.getItem_comment() != null) {
                itemCommentViewModel.getItem_comment().setLocation(previousCommentLocation);
                databaseManager.updateItemComment(itemCommentViewModel.getItem_comment());
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentLocationClick(int position, int adapterPosition, SectionItemCommentViewModel itemCommentViewModel) {
        this.sectionItemCommentLocationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("templateSection", templateSection);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);

            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("inspection_template", inspectionTemplate);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);

            } else {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);

            }
        }
    }

    @Override
    public void onCommentOperationLocationClick(int position, int adapterPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        this.sectionItemCommentOperationViewModel = itemCommentViewModel;
        Item_Comment itemComment = itemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            if (templateSection != null && ((templateSection.getHelper_text_collection1() != null && !templateSection.getHelper_text_collection1().isEmpty()) ||
                    (templateSection.getHelper_text_collection2() != null && !templateSection.getHelper_text_collection2().isEmpty()) ||
                    (templateSection.getHelper_text_collection3() != null && !templateSection.getHelper_text_collection3().isEmpty()))) {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("templateSection", templateSection);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);

            } else if (inspectionTemplate != null && ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty()) ||
                    (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("inspection_template", inspectionTemplate);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);

            } else {

                Intent mediaCaptionDialogIntent = new Intent(this, CaptionDialogActivity.class);
                mediaCaptionDialogIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                mediaCaptionDialogIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(mediaCaptionDialogIntent, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);

            }
        }
    }

    @Override
    public void onCommentOperationMediaCountClick(int position, int adapterPosition, SectionItemCommentOperationViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getSectionItemCommentMediaViewModel() != null) {
            sectionItemCommentMediaClick = itemCommentViewModel.getSectionItemCommentMediaViewModel();

            prepareMediaList(itemCommentViewModel.getSectionItemCommentMediaViewModel());

            if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
                Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditInspectionReportMediaActivity.class);
                EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, 0));
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
            }
        }
    }

    @Override
    public void onPriorityClick(int position, int adapterPosition, SectionItemCommentPriorityViewModel sectionItemCommentPriorityViewModel) {
        if (sectionItemCommentPriorityViewModel != null && sectionItemCommentPriorityViewModel.getTemplatePriorityList() != null && !sectionItemCommentPriorityViewModel.getTemplatePriorityList().isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, CommentPriorityDialogActivity.class);
            EventBus.getDefault().postSticky(new ItemCommentPriorityEvent(sectionItemCommentPriorityViewModel, inspectionTemplate, false));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority).toLowerCase()));
        }
    }

    @Override
    public void onAddImage(int position, int currentIndex, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.takePhoto, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onAddVideo(int position, int currentIndex, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.recordVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChoosePhotoClick(int position, int currentIndex, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.openGallery, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChooseVideoClick(int position, int currentIndex, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER);
    }

    @Override
    public void onChooseMediaFromSectionPhotoStorageClick(int position, int currentIndex, SectionItemCommentOperationViewModel itemComment) {
        sectionItemCommentOperationViewModel = itemComment;
        chooseMediaFromSectionPhotoForItemCommentOperation();
    }

    @Override
    public void onAddAnotherComment(int position, int adapterPosition, SectionItemCommentOperationViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItem_comment(), null, false);
    }

    @Override
    public void onAddReinspectComment(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddCommentDialogActivity.class);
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
    public void onChangeDefectResolvedStatus(int position, int adapterPosition, SectionItemCommentViewModel sectionItemCommentViewModel) {
        Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
        if (itemComment != null) {
            databaseManager.updateItemComment(itemComment);
            Optional<SectionItemViewModel> commentViewModel = StreamSupport.stream(mainSectionItemsList)
                    .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment().getItem_comment_id().equals(itemComment.getReinspect_main_comment_id()))
                    .findFirst();

            if (commentViewModel.isPresent()) {
                SectionItemCommentViewModel itemCommentViewModel = (SectionItemCommentViewModel) commentViewModel.get();
                if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null)
                    itemCommentViewModel.getItem_comment().setReinspectDefectStatus(itemComment.getReinspect_comment_status());
            }
        }

        filterListAndRefreshAdapter();
    }

    @Override
    public void onAddAnotherCommentClick(int position, int adapterPosition, SectionItemAddViewModel itemComment) {
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, itemComment.getSectionItem(), itemComment.getItemComment(), null, false);
    }

    @Override
    public void onChangeMediaPosition(int position, int mainPosition, int fromPosition, int toPosition, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        setMediaSortOrder(sectionItemCommentMediaViewModel, mainPosition, fromPosition, toPosition);
    }

    @Override
    public void onAddInspectionItem(int position, int adapterPosition) {
        if (checkForInspectionItemAvailability()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddInspectionItemDialogActivity.class);
            EventBus.getDefault().postSticky(new SectionItemEvent(null, mainSectionItemsList, templateSection, inspectionTemplate));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
        } else {
            DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
        }
    }

    @Override
    public void onSectionItemStatusChange(boolean isChecked, int position, int subPosition) {
        SectionItemInspectionItemViewModel inspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(position);
        databaseManager.updateSectionItemStatusOffline(inspectionItemViewModel.getSection_item_statuses());

        deleteAssociatedComment(inspectionItemViewModel.getSectionItem(), inspectionItemViewModel.getSection_item_statuses());

        Section_Item_Status sectionItemStatus = inspectionItemViewModel.getSection_item_statuses().get(subPosition);
        String associateColumn = sectionItemStatus.getAssociate_column();
        if (isChecked) {
            if (inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(inspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, inspectionItemViewModel.getSectionItem(), sectionItemStatus);

                // An exclusion status removes the item from the section: it is hidden, flagged as
                // not automatically added and modified, saved, then excludeInspectionItem resyncs
                // all item rows and materials tied to the item are updated before a reload if
                // needed.
                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    inspectionItemViewModel.setVisible(false);
                    inspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    inspectionItemViewModel.getSectionItem().setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    excludeInspectionItem(inspectionItemViewModel);
                    manageAssociatedMaterialCategory(inspectionItemViewModel);
                    checkIsRefreshInspectionItem(null, 0);
                } else if (inspectionItemViewModel.getSection_item_statuses().get(subPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(inspectionItemViewModel, true);
                    if (sectionItemStatus.getIs_defect_type_status() == 1)
                        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, inspectionItemViewModel.getSectionItem(), null, null, false);
                    else
                        checkIsRefreshInspectionItem(null, 0);
                } else if (associateColumn != null && !associateColumn.isEmpty()) {
                    // associate_column is a comma list and the split drops spaces around commas,
                    // e.g. "IN , NI,D" gives IN, NI and D. The check asks whether any of this
                    // item's status abbreviations is listed, selected or not.
                    List<String> optionalTypeList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));

                    List<String> sectionItemAssociatedColumnOptionList = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses()).map(Section_Item_Status::getColumn_abbreviation).collect(Collectors.toList());

                    boolean isOptionFound = StreamSupport.stream(sectionItemAssociatedColumnOptionList).filter(optionalTypeList::contains).findAny().isPresent();
                    if (isOptionFound) {
                        manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
                    }
                    checkIsRefreshInspectionItem(null, 0);
                } else {
                    manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
                    checkIsRefreshInspectionItem(null, 0);
                }
            }
        } else {
            // Unchecking never adds comments; visibility is recomputed from the remaining
            // selection and existing comments.
            manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
            checkIsRefreshInspectionItem(null, 0);
        }

        filterListAndRefreshAdapter();
    }

    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isExcluded, boolean isSelectAll, int position, int subPosition) {
        // Set before the background task because it changes stored statuses for many items; the
        // reload in the callback clears it again.
        isRefresh = true;
        UpdateGlobalStatusSelectionTask updateGlobalStatusSelectionTask = new UpdateGlobalStatusSelectionTask(this,
                dataTypeUtil, databaseManager, inspectionTemplate, templateSection, mainSectionItemsList, subPosition,
                isExcluded, isSelectAll, sectionItemList -> getInspectionItemData(null, 0, false, 0L));
        updateGlobalStatusSelectionTask.execute();
    }

    /**
     * Moves one media from prevPosition to currentPosition by neighbour swaps, then renumbers only
     * the moved range with one-based sort orders. Example: moving index 1 to 3 swaps 1 with 2 and
     * then 2 with 3, and indices 1 to 3 get sort orders 2, 3 and 4 and are flagged modified. Media
     * outside the range keep their stored order.
     */
    private void setMediaSortOrder(SectionItemCommentMediaViewModel viewModel, int position, int prevPosition, int currentPosition) {
        List<Item_Comment_Media> itemCommentMediaList = viewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {

            if (prevPosition < currentPosition) {
                for (int i = prevPosition; i < currentPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = prevPosition; i > currentPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // Swap the bounds so the renumbering below runs from the lower to the higher index
            if (prevPosition > currentPosition) {
                // Example: prevPosition 4 and currentPosition 1 give sum 5, then prevPosition 1
                // and currentPosition 4, without a temporary variable.
                int sum = prevPosition + currentPosition;
                prevPosition = sum - prevPosition;
                currentPosition = sum - prevPosition;
            }

            for (int i = prevPosition; i <= currentPosition; i++) {
                itemCommentMediaList.get(i).setSort_order(i + 1);
                itemCommentMediaList.get(i).setIs_modified(1);
            }

            // position is the adapter row to redraw, passed in as mainPosition by
            // onChangeMediaPosition.
            mAdapter.notifyItemChanged(position);
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }
    }

    @Override
    public void onMediaClick(int position, int mainPosition, int currentIndex, SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {

        // Remembered so the comment location can be rebuilt from this row's media when the viewer
        // returns.
        sectionItemCommentMediaClick = sectionItemCommentMediaViewModel;

        prepareMediaList(sectionItemCommentMediaViewModel);
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditInspectionReportMediaActivity.class);
            // The viewer starts at the tapped media and gets the wrapped list through a sticky
            // event.
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, currentIndex));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    @Override
    public void onItemCommentBookmarkClick(int position, int currentIndex, SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null && sectionItemCommentViewModel.getItem_comment() != null) {
            sectionItemCommentLocationViewModel = sectionItemCommentViewModel;
            Item_Comment itemComment = sectionItemCommentViewModel.getItem_comment();
            if (itemComment != null) {
                // With bookmark colours configured for the company, a single-choice colour dialog
                // opens preselected with the comment's current bookmark id; otherwise the comment
                // is saved as it stands with no dialog.
                List<BookmarkColorsModel> bookmarkColorsList = loginDetail.data.company.bookmark_colors;

                if (dataTypeUtil.intToBoolean(loginDetail.data.company.is_bookmark_color_config) && bookmarkColorsList != null && !bookmarkColorsList.isEmpty()) {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, BookmarkColorsDialogActivity.class);
                    intent.putExtra("bookmark_color_id", (Serializable) Collections.singletonList(itemComment.getIs_bookmark()));
                    intent.putExtra("IsSingleSelection", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR);
                } else {
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }

    @Override
    public void onAddNewCommentClick(int position, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        sectionItemAddViewModel = null;
        selectDefectTypeStatus(position);
        addCommentMenuRedirection(AddCommentDialogActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onChooseCommentClick(int position, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        this.sectionItemAddViewModel = null;
        selectDefectTypeStatus(position);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
    }

    @Override
    public void onFavouriteCommentClick(int position, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        this.sectionItemAddViewModel = null;
        selectDefectTypeStatus(position);
        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, true);
    }

    @Override
    public void onEditInspectionItemClick(int position, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnInputListener) text -> {
            doRequestForRenameTemplateSectionItem(text, sectionItemInspectionItemViewModel.getSectionItem());
        });
        popupUtil.PopupInputDialog(getString(R.string.text_rename_section_item), getString(R.string.text_title), sectionItemInspectionItemViewModel.getSectionItem().getTitle(), false);
    }

    /**
     * Wraps each media of a media row for the viewer; all wrappers share one
     * InspectionTemplateViewModel carrying the template, section, item and comment. The list is
     * reset first, so a row without media leaves it empty and callers open nothing.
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
     * Turns picker results into unsaved MediaModel entries, using the original path as both the
     * media and the thumbnail URL; null or empty input gives an empty list.
     */
    private List<MediaModel> prepareMediaList(List<MediaItem> mMediaSelectedList) {
        List<MediaModel> mediaModelList = new ArrayList<>();

        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {

            for (MediaItem mediaItem : mMediaSelectedList) {
                MediaModel mediaModel = new MediaModel();
                String mediaUrl = mediaItem.getPathOrigin(this);
                mediaModel.setMediaType(mediaItem.getType());
                mediaModel.setMedia_url(mediaUrl);
                mediaModel.setMedia_thumbnail_url(mediaUrl);
                mediaModel.setIsUploaded(false);

                mediaModelList.add(mediaModel);
            }
        }

        return mediaModelList;
    }


    /**
     * On confirmation the comment is deleted with the template id and every row is reloaded, since
     * the comment's detail rows go with it; declining does nothing.
     */
    private void deleteItemCommentConfirmationDialog(SectionItemCommentViewModel itemCommentViewModel) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                databaseManager.deleteItemCommentData(itemCommentViewModel.getItem_comment(), templateId);
                getInspectionItemData(null, 0, false, 0L);
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation, commentDynamicName.toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));

    }

    /**
     * Routes media chosen for a new comment to either the manual add dialog or the comment
     * chooser; any other option is ignored.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> selectedMediaList, EnumConstant.createCommentOptionEnum createCommentOptionEnum, Template_Section_Item template_section_item) {
        switch (createCommentOptionEnum) {
            case AddCommentManually:
                addCommentMenuRedirection(AddCommentDialogActivity.class, template_section_item, null, selectedMediaList, false);
                break;
            case ChooseComment:
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, template_section_item, null, selectedMediaList, false);
                break;
            default:
                break;

        }
    }

    /**
     * Common launcher for the add dialog and the comment chooser. OldItemComment goes under the
     * itemComment key and MediaDetails may be null when no media was chosen. Every launch uses the
     * add-or-choose code: a confirmed result reloads and expands the new comment, a cancelled one
     * reloads only when isRefresh is set.
     */
    private void addCommentMenuRedirection(Class<?> activityValue, Template_Section_Item template_section_item, Item_Comment OldItemComment, ArrayList<MediaModel> mMediaSelectedList, boolean isFavorite) {
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, activityValue);
        intent.putExtra("templateIdOrSectionItemId", template_section_item.getTemplate_section_item_id());
        intent.putExtra("sectionItem", template_section_item);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template_id", templateId);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("itemComment", OldItemComment);
        intent.putExtra("parent_id", template_section_item.getParent_template_section_item_id());
        intent.putExtra("MediaDetails", mMediaSelectedList);
        intent.putExtra("isMediaIconsAllowed", true);
        intent.putExtra("is_favorite", isFavorite);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT);
    }

    private void deleteItemCommentMediaConfirmationDialog(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel, int position, int currentPosition) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                // The list is checked again at confirmation time because deleteItemCommentMedia
                // reads the media at currentPosition.
                if (sectionItemCommentMediaViewModel != null && sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(sectionItemCommentMediaViewModel, position, currentPosition);
                }
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_media_remove_confirmation, commentDynamicName.toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    /**
     * The location of the media being deleted is read before the task runs, because the task
     * removes that media from the list; it then lets setCommentLocationUsingMediaLocation drop
     * that location from the comment. An empty media list gives an empty location, and a failed
     * delete changes nothing on screen.
     */
    private void deleteItemCommentMedia(SectionItemCommentMediaViewModel itemCommentMediaViewModel, int position, int currentIndex) {
        String finalDeletedMediaLocation = itemCommentMediaViewModel.getItemCommentMediaArrayList() != null && !itemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty() ? itemCommentMediaViewModel.getItemCommentMediaArrayList().get(currentIndex).getLocation() : "";
        DeleteItemCommentMediaTask deleteItemCommentMediaTask = new DeleteItemCommentMediaTask(this, databaseManager, itemCommentMediaViewModel.getItemCommentMediaArrayList(), currentIndex, new DeleteItemCommentMediaTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                mainSectionItemsList.set(itemCommentMediaViewModel.getCurrentIndex(), itemCommentMediaViewModel);
                setCommentLocationUsingMediaLocation(itemCommentMediaViewModel.getItem_comment(), itemCommentMediaViewModel.getItemCommentMediaArrayList(), finalDeletedMediaLocation);
                filterListAndRefreshAdapter();
            }

            @Override
            public void onFailed() {

            }
        });
        deleteItemCommentMediaTask.execute();
    }

    /**
     * Opens a picker only when internal storage is available, otherwise shows a toast. The four
     * MediaPickerActivity modes build options and return under requestForAddCommentPhoto; section
     * photo storage starts its own screen under a fixed code and leaves the options null, so the
     * generic picker is skipped. That mode reads sectionItemAddViewModel, which must be set.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption pickerOption, int requestForAddCommentPhoto) {
        MediaOptions pickerOptions = null;
        MediaOptions.Builder builder = new MediaOptions.Builder();

        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {

            switch (pickerOption) {
                case takePhoto:
                    pickerOptions = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                case recordVideo:
                    pickerOptions = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case openGallery:
                    pickerOptions = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                    break;
                case chooseVideo:
                    pickerOptions = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                case sectionPhotoStorage:
                    Intent intent = new Intent(this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }

            if (pickerOptions != null)
                MediaPickerActivity.open(this, requestForAddCommentPhoto, pickerOptions);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Section photo storage for an operation row; needs sectionItemCommentOperationViewModel and
     * its media row, and returns under its own code.
     */
    private void chooseMediaFromSectionPhotoForItemCommentOperation() {
        Intent intent = new Intent(this, SectionMediaPickerActivity.class);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("itemComment", sectionItemCommentOperationViewModel.getItem_comment());
        intent.putExtra("item_comment_media", (Serializable) sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList());
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER);
    }

    /**
     * Pastes the copied comment under the add row's item. On success the first element of the
     * result is the new comment, whose id makes the reload expand it, and the second is an
     * optional message shown as a toast; a failure is silent.
     */
    private void pasteCopiedItemComment(SectionItemAddViewModel sectionItemAddViewModel, Copied_Template_Comment copiedTemplateComment) {
        AddCopiedCommentTask addCopiedCommentTask = new AddCopiedCommentTask(this, databaseManager, sectionItemAddViewModel.getSectionItem(), Long.valueOf(EnumConstant.TemplateDetailOptionIdEnum.section.getId()),
                sectionItemAddViewModel.getSectionItem().getTemplate_section_item_id(), copiedTemplateComment, inspectionTemplate, new AddCopiedCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(Pair<Item_Comment, String> responsePair) {
                if (responsePair != null) {
                    if (responsePair.first != null) {
                        getInspectionItemData(null, 0, true, responsePair.first.getId());
                    }
                    if (responsePair.second != null && !responsePair.second.isEmpty()) {
                        dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, responsePair.second);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
        addCopiedCommentTask.execute();
    }

    /**
     * Looks for global text in the comment that is still unreplaced. On success the replace screen
     * opens with that text and the row index; when the task reports failure, the comment opens
     * directly in the edit dialog under the edit code, and its result reloads and re-expands the
     * row.
     */
    private void manageEditCommentClick(final int position, final int mainPosition, final SectionItemCommentViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null) {

            GetUnReplacedGlobalTextTask getUnReplacedGlobalTextTask = new GetUnReplacedGlobalTextTask(this,
                    itemCommentViewModel.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterViewModelList) {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditCommentReplaceGlobalTextActivity.class);
                    intent.putExtra("itemComment", itemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterViewModelList);
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("currentIndex", position);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
                }

                @Override
                public void onFailed() {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddCommentDialogActivity.class);
                    intent.putExtra("itemComment", itemCommentViewModel.getItem_comment());
                    intent.putExtra("sectionItem", itemCommentViewModel.getSectionItem());
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("currentIndex", position);
                    intent.putExtra("parent_id", itemCommentViewModel.getSectionItem().getParent_template_section_item_id());
                    intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                    intent.putExtra("templateIdOrSectionItemId", itemCommentViewModel.getSectionItem().getTemplate_section_item_id());
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_EDIT_COMMENT);
                }
            });
            getUnReplacedGlobalTextTask.execute();
        }
    }

    /**
     * Loads the replacement options for the comment's global text and opens the selection screen;
     * the row index travels as currentIndex and re-expands the comment after the reload. A failure
     * opens nothing.
     */
    private void manageReplaceCommentGlobalTextClick(final int position, final int mainPosition, final SectionItemCommentViewModel itemCommentViewModel) {
        if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null) {
            GetReplacementCommentGlobalTextTask getReplacementCommentGlobalTextTask = new GetReplacementCommentGlobalTextTask(this,
                    itemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel mainItemCommentModelViewModel) {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", mainItemCommentModelViewModel);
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

    private void manageSectionItemStatusClick(boolean isChecked, SectionItemInspectionItemViewModel inspectionItemViewModel, int subPosition) {
        deleteAssociatedComment(inspectionItemViewModel.getSectionItem(), inspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status sectionItemStatus = inspectionItemViewModel.getSection_item_statuses().get(subPosition);
        String associateColumn = sectionItemStatus.getAssociate_column();
        if (isChecked) {
            if (inspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(inspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, inspectionItemViewModel.getSectionItem(), sectionItemStatus);

                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    inspectionItemViewModel.setVisible(false);
                    inspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    inspectionItemViewModel.getSectionItem().setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    excludeInspectionItem(inspectionItemViewModel);
                } else if (inspectionItemViewModel.getSection_item_statuses().get(subPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(inspectionItemViewModel, true);
                } else if (associateColumn != null && !associateColumn.isEmpty()) {
                    List<String> optionalTypeList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));

                    List<String> sectionItemAssociatedColumnOptionList = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses()).map(Section_Item_Status::getColumn_abbreviation).collect(Collectors.toList());

                    boolean isOptionFound = StreamSupport.stream(sectionItemAssociatedColumnOptionList).filter(optionalTypeList::contains).findAny().isPresent();
                    if (isOptionFound) {
                        manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
                    }
                } else {
                    manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
                }
            }
        } else {
            manageCommentVisibility(inspectionItemViewModel, isCommentVisible(inspectionItemViewModel));
        }
    }

    /**
     * Runs only when the template deletes associated comments on status unselect. The database
     * call removes comments per the status configuration and returns the affected items; isRefresh
     * is set only when this item is among them, so changes to other items alone do not force a
     * reload.
     */
    private void deleteAssociatedComment(Template_Section_Item templateSectionItem, List<Section_Item_Status> sectionItemStatusList) {
        if (inspectionTemplate != null && inspectionTemplate.getIs_delete_associated_comment_on_item_status_unselect() == 1) {

            List<Template_Section_Item> deletedSectionItemList = databaseManager.deleteCommentUsingStatusConfiguration(inspectionTemplate, templateSection, templateSectionItem, sectionItemStatusList);
            if (deletedSectionItemList != null && !deletedSectionItemList.isEmpty()) {
                for (Template_Section_Item sectionItem : deletedSectionItemList) {
                    if (sectionItem.getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id())) {
                        isRefresh = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same rule for added comments: isRefresh is set only when the database call reports this item
     * among the items that received comments.
     */
    private void addAssociatedComment(Template_Section_Item templateSectionItem, Section_Item_Status sectionItemStatus) {
        List<Template_Section_Item> insertedSectionItemList = databaseManager.addCommentUsingStatusConfiguration(inspectionTemplate, templateSection, templateSectionItem, sectionItemStatus);
        if (insertedSectionItemList != null && !insertedSectionItemList.isEmpty()) {
            for (Template_Section_Item sectionItem : insertedSectionItemList) {
                if (sectionItem.getTemplate_section_item_id().equals(templateSectionItem.getTemplate_section_item_id())) {
                    isRefresh = true;
                    break;
                }
            }
        }
    }

    private void addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(Inspection_Templates inspection_templates, Template_Section_Item sectionItem, Section_Item_Status sectionItemStatus) {
        databaseManager.addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspection_templates, sectionItem, sectionItemStatus);
    }

    /**
     * Reloads only when an earlier step set isRefresh; that reload then clears it.
     */
    private void checkIsRefreshInspectionItem(Bundle bundle, int requestCode) {
        if (isRefresh) {
            getInspectionItemData(bundle, requestCode, false, 0L);
        }
    }

    /**
     * True when the rows hold at least one inspection item row; an empty list gives false.
     */
    private boolean checkForInspectionItemAvailability() {
        return StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel inspectionItemViewModel) {

        // The database call takes a list, so the single item id is wrapped; a true return means
        // materials changed and a reload is due.
        List<Long> sectionItemIdList = Collections.singletonList(inspectionItemViewModel.getSectionItem().getId());
        if (databaseManager.manageAssociatedMaterialCategory(sectionItemIdList, templateSection, inspectionTemplate, true)) {
            isRefresh = true;
        }
    }

    /**
     * Saves every inspection item row of the section and puts the returned items back into the
     * rows by position, which needs the database call to return them in the same order and number.
     * Then the header row above the first item, the global status checkbox row and the excluded
     * item's comment rows are updated.
     */
    private void excludeInspectionItem(SectionItemInspectionItemViewModel inspectionItemViewModel) {

        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());

        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        for (SectionItemViewModel viewModel : sectionItemViewModelList) {
            sectionItemList.add(((SectionItemInspectionItemViewModel) viewModel).getSectionItem());
        }
        List<Template_Section_Item> updatedInspectionItemList = databaseManager.updateTemplateSectionItemOffline(sectionItemList);
        int count = 0;
        for (SectionItemViewModel viewModel : sectionItemViewModelList) {
            ((SectionItemInspectionItemViewModel) viewModel).setSectionItem(updatedInspectionItemList.get(count));
            count++;
        }

        Optional<SectionItemViewModel> sectionItemViewModel = StreamSupport.stream(sectionItemViewModelList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();

        // The row just above the first inspection item is shown only when no inspection item is visible
        mainSectionItemsList.get(sectionItemViewModelList.get(0).getCurrentIndex() - 1).setVisible(!sectionItemViewModel.isPresent());
        manageGlobalSectionItemStatusVisibility();
        manageCommentVisibility(inspectionItemViewModel, false);
    }

    private void refreshItemComment() {
        List<SectionItemViewModel> inspectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());

        collapseAllExpandedColumn();
        if (inspectionItemViewModelList != null && !inspectionItemViewModelList.isEmpty()) {
            for (SectionItemViewModel inspectionItemViewModel : inspectionItemViewModelList) {
                SectionItemInspectionItemViewModel inspectionItemCommentViewModel = (SectionItemInspectionItemViewModel) inspectionItemViewModel;
                boolean isCommentVisible = inspectionItemCommentViewModel.getSectionItem().getIs_automatically_added() == 1 && isCommentVisible(inspectionItemCommentViewModel);
                manageCommentVisibility(inspectionItemCommentViewModel, isCommentVisible);
            }
        }

        manageGlobalSectionItemStatusVisibility();
        filterListAndRefreshAdapter();
    }

    /**
     * Shows the global status checkbox row only while at least one inspection item row is visible.
     */
    private void manageGlobalSectionItemStatusVisibility() {
        Optional<SectionItemViewModel> sectionItemViewModel = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();

        Optional<SectionItemViewModel> sectionItemViewModelCheckBox = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox)
                .findFirst();

        int position = 0;
        if (sectionItemViewModelCheckBox.isPresent())
            position = sectionItemViewModelCheckBox.get().getCurrentIndex();

        mainSectionItemsList.get(position).setVisible(sectionItemViewModel.isPresent());
    }

    /**
     * Dispatches results by request code. A cancelled result returns at once, reloading only for
     * the previous comment screen or, for the add-or-choose code, when isRefresh is set. For
     * RESULT_OK two chains run one after the other: the first handles comment, media and section
     * results, and the second handles item, material, grid and section item media results and
     * sends any code it does not list to handleMediaPickerResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED) {
            if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT) {
                getInspectionItemData(null, requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
                // A cancelled add dialog can still follow a status change that already added
                // associated comments, which is why isRefresh decides the reload.
                checkIsRefreshInspectionItem(data != null ? data.getExtras() : null, requestCode);
            }
            return;
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                    // The trimmed location is saved on the comment, and a non-empty value also
                    // becomes the previous location used by the quick-location button.
                    String newCommentLocation = bundle.getString("MediaCaptionOrLocation").trim();

                    if (sectionItemCommentLocationViewModel != null && sectionItemCommentLocationViewModel.getItem_comment() != null) {
                        sectionItemCommentLocationViewModel.getItem_comment().setLocation(newCommentLocation);
                        databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                        setPreviousCommentLocationToPreference(newCommentLocation);
                    }
                }

                filterListAndRefreshAdapter();
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("SelectedBookmarkColors") && sectionItemCommentLocationViewModel != null) {
                    // The first chosen colour is stored; an empty selection clears the bookmark to 0.
                    List<BookmarkColorsModel> bookmarkColorsModelList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");
                    sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty() ? bookmarkColorsModelList.get(0).bookmark_color_id : 0);
                    databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                    filterListAndRefreshAdapter();
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("MediaCaptionOrLocation")) {
                    String newCommentLocation = bundle.getString("MediaCaptionOrLocation").trim();

                    if (sectionItemCommentOperationViewModel != null && sectionItemCommentOperationViewModel.getItem_comment() != null) {
                        sectionItemCommentOperationViewModel.getItem_comment().setLocation(newCommentLocation);
                        databaseManager.updateItemComment(sectionItemCommentOperationViewModel.getItem_comment());
                        setPreviousCommentLocationToPreference(newCommentLocation);
                    }
                }

                filterListAndRefreshAdapter();

            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_SUMMARY) {
                // Texas standard templates reload and re-expand the comment, since the summary can
                // affect more rows; other standards only redraw.
                if (inspectionTemplate.getStandard_type() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                    getInspectionItemData(data.getExtras(), requestCode, false, 0L);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_PRIORITY) {
                if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_priority_summary_link())) {
                    getInspectionItemData(data.getExtras(), requestCode, false, 0L);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_RECOMMENDATION) {
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW) {
                // Media taken with the add row's capture buttons go to the add dialog or comment
                // chooser for templateSectionItemAddComment, as picked in the preview.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                    EnumConstant.createCommentOptionEnum createCommentOptionEnum = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");
                    if (createCommentOptionEnum != null) {
                        commentMenuRedirection(selectedMediaList, createCommentOptionEnum, templateSectionItemAddComment);
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                    if (selectedMediaList != null && !selectedMediaList.isEmpty() && sectionItemAddViewModel != null) {
                        // The media row is the row after the remembered add row.
                        SectionItemCommentMediaViewModel itemCommentMediaOperationViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);

                        // New media continue the numbering after the existing ones, e.g. three
                        // existing media pass 3.
                        int sortOrder = 0;
                        if (itemCommentMediaOperationViewModel.getItemCommentMediaArrayList() != null && !itemCommentMediaOperationViewModel.getItemCommentMediaArrayList().isEmpty()) {
                            sortOrder = itemCommentMediaOperationViewModel.getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(sectionItemAddViewModel.getItemComment(), selectedMediaList, sortOrder);
                        // Rereading the media from the database keeps the row in line with what
                        // was stored, including the new entries.
                        itemCommentMediaOperationViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemCommentMediaOperationViewModel.getItem_comment()));
                        mainSectionItemsList.set(itemCommentMediaOperationViewModel.getCurrentIndex(), itemCommentMediaOperationViewModel);
                        setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), itemCommentMediaOperationViewModel.getItemCommentMediaArrayList(), "");
                        filterListAndRefreshAdapter();
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA) {
                // Section photo storage returns the full updated media list when present;
                // otherwise it is reread from the database.
                SectionItemCommentMediaViewModel itemCommentMediaOperationViewModel = (SectionItemCommentMediaViewModel) mainSectionItemsList.get(sectionItemAddViewModel.getCurrentIndex() + 1);

                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("item_comment_media")) {
                    itemCommentMediaOperationViewModel.setItemCommentMediaArrayList((List<Item_Comment_Media>) bundle.getSerializable("item_comment_media"));
                } else {
                    itemCommentMediaOperationViewModel.setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemCommentMediaOperationViewModel.getItem_comment()));
                }
                mainSectionItemsList.set(itemCommentMediaOperationViewModel.getCurrentIndex(), itemCommentMediaOperationViewModel);
                setCommentLocationUsingMediaLocation(sectionItemAddViewModel.getItemComment(), itemCommentMediaOperationViewModel.getItemCommentMediaArrayList(), "");
                filterListAndRefreshAdapter();

            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_CHOOSE_COMMENT) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_EDIT_COMMENT) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER) {
                // Picked media go to the editor or media edit screen with the operation row's
                // comment and come back under the image-and-video preview code.
                List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW, sectionItemCommentOperationViewModel != null ? sectionItemCommentOperationViewModel.getItem_comment() : null, false);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                    if (selectedMediaList != null && !selectedMediaList.isEmpty() && sectionItemCommentOperationViewModel != null) {
                        int sortOrder = 0;
                        // Same append rule: the sort order starts after the operation row's
                        // existing media.
                        if (sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null && !sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().isEmpty()) {
                            sortOrder = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(sectionItemCommentOperationViewModel.getItem_comment(), selectedMediaList, sortOrder);
                        sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                        mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                        setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
                        filterListAndRefreshAdapter();
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA_FROM_GALLERY_PICKER) {

                Bundle bundle = data.getExtras();
                if (sectionItemCommentOperationViewModel != null) {
                    if (bundle != null && bundle.containsKey("item_comment_media")) {
                        sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList((List<Item_Comment_Media>) bundle.getSerializable("item_comment_media"));
                    } else {
                        sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(sectionItemCommentOperationViewModel.getItem_comment()));
                    }
                    mainSectionItemsList.set(sectionItemCommentOperationViewModel.getCurrentIndex(), sectionItemCommentOperationViewModel);
                    setCommentLocationUsingMediaLocation(sectionItemCommentOperationViewModel.getItem_comment(), sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList(), "");
                }
                filterListAndRefreshAdapter();

            } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA) {

                if (sectionItemCommentMediaClick != null) {
                    setCommentLocationUsingMediaLocation(sectionItemCommentMediaClick.getItem_comment(),
                            sectionItemCommentMediaClick.getItemCommentMediaArrayList(), "");
                }
                mAdapter.notifyDataSetChanged();

            } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT) {
                // After global text replacement, the first returned model's comment opens in the
                // edit dialog for the row remembered in sectionItemCommentLocationViewModel; the
                // edit result then reloads and expands the row at currentIndex.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("ItemCommentMasterViewModel")) {
                        List<ItemCommentMasterViewModel> itemCommentMasterViewModelList = (List<ItemCommentMasterViewModel>) bundle.get("ItemCommentMasterViewModel");
                        int currentIndex = bundle.getInt("currentIndex");

                        if (itemCommentMasterViewModelList != null && !itemCommentMasterViewModelList.isEmpty() && sectionItemCommentLocationViewModel != null) {
                            Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddCommentDialogActivity.class);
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
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION) {
                // A different section picked in the switcher replaces the current one and reloads
                // its item list and rows; picking the same position does nothing.
                if (filteredTemplateSectionList != null && !filteredTemplateSectionList.isEmpty()) {
                    int position = data.getIntExtra("position", 0);
                    if (position != this.position) {
                        this.position = position;
                        templateSection = filteredTemplateSectionList.get(position);
                        templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), sectionItemOptionIdEnum.getId());
                        setTitleAndUpdateUI();
                    }
                }

            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            }

            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM) {
                getInspectionItemData(null, 0, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_DUPLICATE_INSPECTION_ITEM) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_MATERIAL) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ADD_COMMENT) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE) {
                getInspectionItemData(data.getExtras(), requestCode, false, 0L);
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM) {
                // The new-item dialog returns a section item, and the add dialog opens for it with
                // the section it returned.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("template_section_item")) {
                    Template_Section templateSection = (Template_Section) bundle.getSerializable("templateSection");
                    Template_Section_Item templateSectionItem = (Template_Section_Item) bundle.getSerializable("template_section_item");
                    if (templateSectionItem != null) {
                        addCommentDialogRedirection(templateSection, templateSectionItem);
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM_FOR_MEDIA) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("template_section_item")) {
                    Template_Section_Item templateSectionItem = (Template_Section_Item) bundle.getSerializable("template_section_item");
                    if (templateSectionItem != null) {
                        manageItemComment(templateSectionItem);
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER) {
                // The first media decides the route for the whole selection: images go through raw
                // media preparation into the editor, videos and 360 images to the media edit
                // screen. If preparation fails, the editor gets a list built directly from the
                // picked items.
                List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {

                        PrepareMediaModelAndManageRawMedia prepareMediaModelTask = new PrepareMediaModelAndManageRawMedia(this, mMediaSelectedList, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                            @Override
                            public void onSuccess(List<MediaModel> mediaDetails) {
                                Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditorActivity.class);
                                intent.putExtra("selectedMediaList", (Serializable) mediaDetails);
                                intent.putExtra("inspection_template", inspectionTemplate);
                                intent.putExtra("templateSection", templateSection);
                                intent.putExtra("itemComment", itemComment);
                                intent.putExtra("isFromAddComment", isAskCommentPicker);
                                intent.putExtra("isCompressImageAllowed", true);
                                intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                            }

                            @Override
                            public void onFailed() {
                                Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditorActivity.class);
                                intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(TemplateSectionDetailsActivity.this, mMediaSelectedList));
                                intent.putExtra("inspection_template", inspectionTemplate);
                                intent.putExtra("templateSection", templateSection);
                                intent.putExtra("itemComment", itemComment);
                                intent.putExtra("isFromAddComment", isAskCommentPicker);
                                intent.putExtra("isCompressImageAllowed", true);
                                intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                            }
                        });
                        prepareMediaModelTask.execute();

                    } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {

                        Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditCommentMediaActivity.class);
                        intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("isFromAddComment", isAskCommentPicker);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW) {
                // Route set by manageItemComment: an item without comments asks for a new comment
                // with the media, several comments open a chooser of existing ones, and a single
                // comment gets the media directly with sort order 0 and its location rebuilt.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                    EnumConstant.createCommentOptionEnum createCommentOptionEnum = (EnumConstant.createCommentOptionEnum) bundle.getSerializable("createCommentOption");

                    if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                        if (isAskCommentPicker && createCommentOptionEnum != null) {
                            commentMenuRedirection(selectedMediaList, createCommentOptionEnum, templateSectionItem);
                        } else if (isOpenExistingComments) {
                            Intent intent = new Intent(TemplateSectionDetailsActivity.this, SelectExistingCommentActivity.class);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("template_section_item", templateSectionItem);
                            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                            intent.putExtra("MediaDetails", selectedMediaList);
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT);
                        } else if (itemComment != null) {
                            databaseManager.addItemCommentMedia(itemComment, selectedMediaList, 0);
                            setCommentLocationUsingMediaLocation(itemComment, databaseManager.getItemCommentMediaByItemComment(itemComment), "");
                        }
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER) {
                List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
                    if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {

                        // Recall images go to the editor with isStoreRawMedia false and a list
                        // from prepareMediaList, without the raw media task.
                        Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mMediaSelectedList));
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isStoreRawMedia", false);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW);

                    } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {

                        Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditCommentMediaActivity.class);
                        intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW);
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW) {
                // Route set by manageSectionItemAppliance: no appliance opens the add appliance
                // dialog with the media, several open the appliance list, one gets the media
                // attached; none of these await a result.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("selectedMediaList")) {
                    ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) bundle.getSerializable("selectedMediaList");
                    if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                        if (isOpenApplianceDialog) {
                            Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddApplianceDialogActivity.class);
                            intent.putExtra("isEdit", false);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("sectionItem", templateSectionItem);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("MediaDetails", selectedMediaList);
                            startActivity(intent);
                        } else if (isOpenExistingAppliance) {
                            Intent intent = new Intent(TemplateSectionDetailsActivity.this, ViewApplianceActivity.class);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("template_section_item", templateSectionItem);
                            intent.putExtra("MediaDetails", selectedMediaList);
                            startActivity(intent);
                        } else if (sectionItemAppliances != null) {
                            databaseManager.addSectionItemApplianceMedia(sectionItemAppliances, selectedMediaList);
                        }
                    }
                }
            } else if (requestCode == AppConstant.HI_REQUEST_CODE_SELECT_ITEM_COMMENT_BOOKMARK_COLOR) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("SelectedBookmarkColors")) {
                    List<BookmarkColorsModel> bookmarkColorsList = (List<BookmarkColorsModel>) bundle.getSerializable("SelectedBookmarkColors");

                    if (sectionItemCommentLocationViewModel != null) {
                        if (bookmarkColorsList != null && !bookmarkColorsList.isEmpty())
                            sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(bookmarkColorsList.get(0).bookmark_color_id);
                        else
                            sectionItemCommentLocationViewModel.getItem_comment().setIs_bookmark(0);
                        databaseManager.updateItemComment(sectionItemCommentLocationViewModel.getItem_comment());
                        filterListAndRefreshAdapter();
                    }
                }
            } else {
                handleMediaPickerResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only a non-empty location is saved, so clearing a location keeps the last real one for the
     * quick-location button.
     */
    private void setPreviousCommentLocationToPreference(String previousCommentLocation) {
        if (previousCommentLocation != null && !previousCommentLocation.isEmpty()) {
            sharedPreference.setStringInPref("PreviousMediaLocation", previousCommentLocation);
        }
    }

    /**
     * The popup index maps to 0 capture photo, 1 choose photo, 2 capture video, 3 choose video and
     * 4 section photo storage, which must match the order of the inspection_item_media_picker
     * array. options is reset each time the popup is built, so choosing storage does not reopen
     * the picker with options from an earlier choice.
     */
    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        options = null;

        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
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
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, SectionMediaPickerActivity.class);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", sectionItemAddViewModel.getItemComment());
                    intent.putExtra("item_comment_media", (Serializable) sectionItemAddViewModel.getItemCommentMedia().getItemCommentMediaArrayList());
                    intent.putExtra("template_section_item", sectionItemAddViewModel);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MEDIA_FROM_SECTION_MEDIA);
                    break;
            }

            if (options != null)
                MediaPickerActivity.open(TemplateSectionDetailsActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        });
        popupUtil.mediaOption(getResources().getStringArray(R.array.inspection_item_media_picker));
    }

    /**
     * Only the two generic picker codes are handled here; the add-comment code marks the media as
     * added comment media so the preview returns under the add-comment preview code.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, false);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PICKER && resultCode == RESULT_OK) {
            List<MediaItem> mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            manageEditImageRedirection(mMediaSelectedList, AppConstant.HI_REQUEST_CODE_ADD_COMMENT_MEDIA_PREVIEW, sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null, true);
        }
    }

    /**
     * Sends picked media to an editor chosen by the type of the first item and returns under
     * requestForPhotoEditor. Images are prepared first and fall back to a directly built list when
     * that fails; videos and 360 images go to the media edit screen. isAddedCommentMedia is sent
     * under two keys, and a null or empty selection only logs an error.
     */
    private void manageEditImageRedirection(List<MediaItem> mMediaSelectedList, int requestForPhotoEditor, Item_Comment itemComment, boolean isAddedCommentMedia) {
        if (mMediaSelectedList != null && !mMediaSelectedList.isEmpty()) {
            if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {

                PrepareMediaModelAndManageRawMedia prepareMediaModelTask = new PrepareMediaModelAndManageRawMedia(this, mMediaSelectedList, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<MediaModel> mediaDetails) {
                        Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", (Serializable) mediaDetails);
                        intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isAddedCommentMedia);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestForPhotoEditor);
                    }

                    @Override
                    public void onFailed() {
                        Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditorActivity.class);
                        intent.putExtra("selectedMediaList", dataTypeUtil.prepareMediaModelList(TemplateSectionDetailsActivity.this, mMediaSelectedList));
                        intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                        intent.putExtra("isCompressImageAllowed", true);
                        intent.putExtra("isFromAddComment", isAddedCommentMedia);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("itemComment", itemComment);
                        intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mMediaSelectedList.get(0)));
                        startActivityForResult(intent, requestForPhotoEditor);
                    }
                });
                prepareMediaModelTask.execute();

            } else if (mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mMediaSelectedList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {

                Intent intent = new Intent(TemplateSectionDetailsActivity.this, EditCommentMediaActivity.class);
                intent.putParcelableArrayListExtra("mData", (ArrayList) mMediaSelectedList);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("itemComment", sectionItemAddViewModel != null ? sectionItemAddViewModel.getItemComment() : null);
                intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                intent.putExtra("isFromAddComment", isAddedCommentMedia);
                intent.putExtra("templateSection", templateSection);
                startActivityForResult(intent, requestForPhotoEditor);
            }

        } else {
            Logger.e("Error to get media, NULL");
        }
    }

    @OnClick(R.id.img_section_dropdown)
    public void openSectionPopup() {
        // The switcher gets the filtered section list and the current position; a different choice
        // comes back under the section code.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, SectionsDialogActivity.class);
        intent.putExtra("sectionItem", filteredTemplateSectionList);
        intent.putExtra("position", position);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION);
    }

    /**
     * Runs only when the item has no status selected. Every status that is both a defect type and
     * a main column is set; other statuses listed in its associate_column are set too, and the
     * rest are cleared unless that defect status allows multiple selection. Example: statuses IN,
     * NI and a single-select main defect D with associate column "IN" end with D and IN set and NI
     * cleared. The statuses are then saved, associated comments rebuilt and the list redrawn.
     */
    private void selectDefectTypeStatus(int position) {

        SectionItemInspectionItemViewModel inspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(position);
        Optional<Section_Item_Status> sectionItemStatus = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses())
                .filter(x -> x.getIs_set() == 1)
                .findFirst();

        // Only when nothing is selected yet, the main defect type statuses are selected automatically
        if (!sectionItemStatus.isPresent()) {
            List<Section_Item_Status> defectTypeStatusList = StreamSupport.stream(inspectionItemViewModel.getSection_item_statuses()).filter(x -> x.getIs_defect_type_status() == 1 && x.getIs_main_column() == 1)
                    .collect(Collectors.toList());

            if (defectTypeStatusList != null && !defectTypeStatusList.isEmpty()) {
                for (Section_Item_Status defectTypeStatus : defectTypeStatusList) {
                    for (Section_Item_Status itemStatus : inspectionItemViewModel.getSection_item_statuses()) {
                        if (itemStatus.equals(defectTypeStatus)) {
                            itemStatus.setIs_set(1);
                            itemStatus.setIs_modified(1);
                        } else {
                            String associateColumns = defectTypeStatus.getAssociate_column();
                            if (associateColumns != null && !associateColumns.isEmpty()) {
                                List<String> optionalTypeList = new ArrayList<>(Arrays.asList(associateColumns.split("\\s*,\\s*")));
                                if (optionalTypeList.contains(itemStatus.getColumn_abbreviation())) {
                                    itemStatus.setIs_set(1);
                                    itemStatus.setIs_modified(1);
                                } else if (!DataTypeUtil.getInstance().intToBoolean(defectTypeStatus.getIs_multi_select())) {
                                    itemStatus.setIs_set(0);
                                    itemStatus.setIs_modified(1);
                                }
                            } else if (!DataTypeUtil.getInstance().intToBoolean(defectTypeStatus.getIs_multi_select())) {
                                itemStatus.setIs_set(0);
                                itemStatus.setIs_modified(1);
                            }
                        }
                    }
                }
            }
            databaseManager.updateSectionItemStatusOffline(inspectionItemViewModel.getSection_item_statuses());
            manageSelectedItemAssociatedComment(inspectionItemViewModel);
            filterListAndRefreshAdapter();
        }
    }

    /**
     * Removes comments tied to unselected statuses, then adds those tied to each selected main
     * status; the room-by-room carry-over is called for every status, selected or not.
     */
    private void manageSelectedItemAssociatedComment(SectionItemInspectionItemViewModel inspectionItemViewModel) {
        if (inspectionItemViewModel != null && inspectionItemViewModel.getSectionItem() != null && inspectionItemViewModel.getSection_item_statuses() != null && !inspectionItemViewModel.getSection_item_statuses().isEmpty()) {

            deleteAssociatedComment(inspectionItemViewModel.getSectionItem(), inspectionItemViewModel.getSection_item_statuses());

            for (Section_Item_Status sectionItemStatus : inspectionItemViewModel.getSection_item_statuses()) {
                if (sectionItemStatus.getIs_set() == 1 && sectionItemStatus.getIs_main_column() == 1) {
                    addAssociatedComment(inspectionItemViewModel.getSectionItem(), sectionItemStatus);
                }
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, inspectionItemViewModel.getSectionItem(), sectionItemStatus);
            }
        }
    }

    /**
     * Posts the new title with the company and user ids using the login token. When "res" is a
     * success value the title is set on the item, saved and the list redrawn; "msg" is shown as a
     * toast whatever the outcome. A body that is not JSON or lacks these keys only prints a stack
     * trace, and a failed call or missing connection shows nothing.
     */
    private void doRequestForRenameTemplateSectionItem(String sectionName, Template_Section_Item templateSectionItem) {

        HttpRequestHandler httpRequestHandler = HttpRequestHandler.getInstance();
        JSONObject jsonObject = httpRequestHandler.getRenameTemplateSectionItemJson(sectionName, templateSectionItem, inspectionTemplate, loginDetail.data.company.company_id, loginDetail.data.user.user_id);
        String url = getString(R.string.rename_section_item_name_url);
        PostRequestWithHeader postRequestWithHeader = new PostRequestWithHeader(this, loginDetail.token, jsonObject, url, null, true,
                true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(responseObject.get("res")))) {
                            templateSectionItem.setTitle(sectionName);
                            databaseManager.insertOrUpdateOrDeleteSingleRecord(templateSectionItem, EnumConstant.dbOperation.update);
                            filterListAndRefreshAdapter();
                        }
                        dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, String.valueOf(responseObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int responseCode, String errorMessage) {

            }

            @Override
            public void onNoInternet(String errorMessage) {

            }
        });
        postRequestWithHeader.execute();
    }

    @Override
    public void onDuplicateInspectionItemClick(int position, int adapterPosition, SectionItemInspectionItemViewModel viewModel) {
        // The duplicate dialog gets the item row; its result reloads the rows with the returned
        // extras.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, DuplicateInspectionItemDialogActivity.class);
        intent.putExtra("inspectionItems", viewModel);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_DUPLICATE_INSPECTION_ITEM);
    }

    /**
     * An item's comment rows are visible when one of its selected statuses requires a comment, or,
     * with IsShowAlwaysItemComment at 1, when any comment row of the item already holds a comment.
     * Example: no required status selected but one saved comment gives true; with the preference
     * at 0 the same case gives false.
     */
    private boolean isCommentVisible(SectionItemInspectionItemViewModel inspectionItemViewModel) {
        boolean isCommentVisible = false;
        if (inspectionItemViewModel != null) {
            Template_Section_Item sectionItem = inspectionItemViewModel.getSectionItem();
            List<Section_Item_Status> sectionItemStatusList = inspectionItemViewModel.getSection_item_statuses();

            boolean status = false;
            if (sectionItemStatusList != null && !sectionItemStatusList.isEmpty()) {
                status = StreamSupport.stream(sectionItemStatusList)
                        .filter(x -> x.getIs_set() == 1 && x.getIs_required_comment() == 1)
                        .findFirst().isPresent();
            }

            boolean isAlwaysShowItemComment = false;
            if (isShowAlwaysItemComment == 1 && sectionItem != null) {

                isAlwaysShowItemComment = StreamSupport.stream(mainSectionItemsList)
                        .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                        .filter(x -> ((SectionItemCommentViewModel) x).getSectionItem().getTemplate_section_item_id().equals(sectionItem.getTemplate_section_item_id()))
                        .filter(x -> ((SectionItemCommentViewModel) x).getItem_comment() != null)
                        .findFirst().isPresent();
            }

            isCommentVisible = status || isAlwaysShowItemComment;
        }

        return isCommentVisible;
    }

    /**
     * Finds the item's rows as the span from its comment header to the next comment header, or to
     * the end of the list. Header, comment, add, operation and no-data rows take the given
     * visibility and comments are collapsed; other rows in the span are only hidden, never shown,
     * so detail rows stay closed.
     */
    private void manageCommentVisibility(SectionItemInspectionItemViewModel inspectionItemViewModel, boolean isCommentVisible) {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                .collect(Collectors.toList());

        // Rows from this item's comment header up to the next comment header belong to the item
        int startIndex = 0, endIndex = mainSectionItemsList.size();
        // Example: headers at 5, 12 and 20 with the target at 12 give the span 12 to 19; with the
        // target at 20 the span runs to the end of the list.
        for (SectionItemViewModel itemViewModel : sectionItemViewModelList) {
            SectionItemCommentHeaderViewModel itemCommentHeaderViewModel = (SectionItemCommentHeaderViewModel) itemViewModel;
            if (itemCommentHeaderViewModel.getSectionItem().getTemplate_section_item_id().equals(inspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                startIndex = itemCommentHeaderViewModel.getCurrentIndex();
            } else {
                if (startIndex != 0) {
                    endIndex = itemCommentHeaderViewModel.getCurrentIndex();
                    break;
                }
                endIndex = mainSectionItemsList.size();
            }
        }
        for (int i = startIndex; i < endIndex; i++) {
            switch (mainSectionItemsList.get(i).getCellIdentifier()) {
                case itemCommentHeader:
                case itemComment:
                case addComment:
                case commentOperation:
                case noData:
                    mainSectionItemsList.get(i).setVisible(isCommentVisible);
                    if (mainSectionItemsList.get(i).getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                        ((SectionItemCommentViewModel) mainSectionItemsList.get(i)).setCellExpanded(false);
                    break;
                default:
                    if (!isCommentVisible) {
                        mainSectionItemsList.get(i).setVisible(false);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.ll_review, R.id.btn_review})
    public void onMaterialClick() {
        // The materials review result reloads the rows with the returned extras.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, ReviewMaterialsActivity.class);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION);
    }

    @OnClick(R.id.ll_add)
    public void onAddMaterialClick() {
        // Loads material rows first and opens the add material dialog only when some exist,
        // passing them through a sticky SectionItemEvent; an empty result or failure shows a
        // toast.
        GetMaterialDataTask getMaterialDataTask = new GetMaterialDataTask(this, templateSection, databaseManager, true,
                true, new GetMaterialDataTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddMaterialDialogActivity.class);
                    EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, sectionItemViewModelList, true));
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MATERIAL);
                } else {
                    dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
                }
            }

            @Override
            public void onFailed() {
                dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            }
        });
        getMaterialDataTask.execute();
    }

    @OnClick(R.id.btn_inspected)
    public void onInspectedClick() {
        // A background task first sets the inspected-type statuses of the section; only on success
        // does the grid open, with IsRefresh true and the section list and position for paging.
        SelectInspectedTypeSectionItemStatusTask selectInspectedTypeSectionItemStatusTask = new SelectInspectedTypeSectionItemStatusTask(this, templateSection,
                databaseManager, new SelectInspectedTypeSectionItemStatusTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(TemplateSectionDetailsActivity.this, InspectionItemGridActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("IsRefresh", true);
                intent.putExtra("sectionItem", filteredTemplateSectionList);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("position", position);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID);
            }

            @Override
            public void onFailed() {

            }
        });
        selectInspectedTypeSectionItemStatusTask.execute();
    }

    @OnClick(R.id.ll_new)
    public void onNewClick() {
        // The section item dialog returns the chosen item under the select-section-item code,
        // which opens the add dialog for it.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, SectionItemDialogActivity.class);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM);
    }

    @OnClick(R.id.btn_section_photo_storage)
    public void onSectionPhotoStorageClick() {
        // Uses the section at position in the filtered list, which is the shown section whenever
        // the intent carried a section list.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, SectionMediaStorageActivity.class);
        intent.putExtra("templateSection", filteredTemplateSectionList.get(position));
        intent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE);
    }

    @OnClick({R.id.btn_search, R.id.img_search_comment, R.id.et_comment_search})
    public void onSearchCommentClick() {
        // Search and favourites open the same quick comment screen limited to this section;
        // favourites add is_favorite, and both results reload the rows.
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
    }

    @OnClick(R.id.btn_fav_comments)
    public void onFavoriteCommentClick() {
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);
        intent.putExtra("is_favorite", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
    }

    @OnClick(R.id.grid_view)
    public void onGridClick() {
        // Unlike getTemplateSectionItemList, this reads the section's inspection items through
        // getSectionItemBySectionIdAndItemTypeId, and the grid opens only when some exist.
        List<Template_Section_Item> sectionItemList = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, InspectionItemGridActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("sectionItem", filteredTemplateSectionList);
            intent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
            intent.putExtra("position", position);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_no_inspection_item_available));
        }
    }


    @OnClick(2131362620)
    public void onAddInspectionItemClick() {
        GetInspectionItemAndSectionStatusTask getInspectionItemAndSectionStatusTask = new GetInspectionItemAndSectionStatusTask(this, templateSection, databaseManager, new GetInspectionItemAndSectionStatusTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                if (checkForInspectionItemAvailability(sectionItemViewModelList)) {
                    Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddInspectionItemDialogActivity.class);
                    EventBus.getDefault().postSticky(new SectionItemEvent(null, sectionItemViewModelList, templateSection, inspectionTemplate));
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
                } else {
                    DataTypeUtil.getInstance().showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                }
            }

            @Override
            public void onFailed() {

            }
        });
        getInspectionItemAndSectionStatusTask.execute();
    }

    /**
     * Toggles the payroll split button: selected assigns the section to the logged-in user,
     * unselected writes 0 for nobody. The section is flagged modified, saved and its colour
     * redrawn.
     */
    @OnClick(R.id.tv_payroll_split)
    public void onDoneByPaymentSplitClick() {
        boolean isSelected = setSelected();
        if (isSelected) {
            templateSection.setDone_by_user_id(sharedPreference.getUserDetails().data.user.user_id);
        } else {
            templateSection.setDone_by_user_id(0L);
        }
        templateSection.setIs_modified(1);

        databaseManager.updateTemplateSectionListOffline(Collections.singletonList(templateSection));
        managePayrollSplit();
    }


    /**
     * Opens the previous comment screen for the section's limitation items with the section list
     * and position for paging; its result reloads the rows whether confirmed or cancelled.
     */
    @OnClick(R.id.ll_limitation)
    public void onLimitationClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, ViewPreviousCommentActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
            intent.putExtra("position", position);
            intent.putExtra("sectionItem", filteredTemplateSectionList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_limitation_available));
        }
    }

    @OnClick(R.id.ll_important_information)
    public void onImportantInformationClick() {
        // Same flow as limitations for the important information items.
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, ViewPreviousCommentActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
            intent.putExtra("position", position);
            intent.putExtra("sectionItem", filteredTemplateSectionList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_important_information_available));
        }
    }

    @OnClick(R.id.ll_recall)
    public void onRecallClick() {
        // Only the first appliance item of the section is opened, and no result is awaited.
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, ViewApplianceActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("template_section_item", sectionItemList.get(0));
            startActivity(intent);
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_recall_available));
        }
    }

    @OnClick(R.id.ll_section_standard)
    public void onSectionStandardClick() {
        // Same flow as limitations for the section standard items.
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            Intent intent = new Intent(TemplateSectionDetailsActivity.this, ViewPreviousCommentActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.SectionStandard);
            intent.putExtra("position", position);
            intent.putExtra("sectionItem", filteredTemplateSectionList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_section_standard_available));
        }
    }

    /**
     * Each capture button loads the section's items of one type and passes them with a photo or
     * video mode to manageCaptureClick, or to manageRecallCaptureClick for appliances.
     */
    @OnClick(R.id.btn_limitation_capture_image)
    public void onLimitationCaptureImageClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, sectionItemList, templateSection, getString(R.string.text_no_limitation_available));
    }

    @OnClick(R.id.btn_limitation_capture_video)
    public void onLimitationCaptureVideoClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, sectionItemList, templateSection, getString(R.string.text_no_limitation_available));
    }

    @OnClick(R.id.btn_important_information_capture_image)
    public void onImportantInformationCaptureImageClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, sectionItemList, templateSection, getString(R.string.text_no_important_information_available));
    }

    @OnClick(R.id.btn_important_information_capture_video)
    public void onImportantInformationCaptureVideoClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, sectionItemList, templateSection, getString(R.string.text_no_important_information_available));
    }

    @OnClick(R.id.btn_recall_capture_image)
    public void onRecallCaptureImageClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
        manageRecallCaptureClick(EnumConstant.MediaPickerOption.takePhoto, sectionItemList, templateSection);
    }

    @OnClick(R.id.btn_recall_capture_video)
    public void onRecallCaptureVideoClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
        manageRecallCaptureClick(EnumConstant.MediaPickerOption.recordVideo, sectionItemList, templateSection);
    }

    @OnClick(R.id.btn_section_standard_capture_image)
    public void onSectionStandardCaptureImageClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, sectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
    }

    @OnClick(R.id.btn_section_standard_capture_video)
    public void onSectionStandardCaptureVideoClick() {
        List<Template_Section_Item> sectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
        manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, sectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
    }

    /**
     * Returns the automatically added items of a section for one item type; used by the
     * limitation, information, recall and standard buttons and for templateSectionItemList.
     */
    private List<Template_Section_Item> getTemplateSectionItemList(Long templateSectionId, Long sectionItemTypeID) {
        return databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionId, sectionItemTypeID);
    }

    /**
     * Loads the comments of the given items for the section option, used to decide where captured
     * media go.
     */
    private List<Item_Comment> getItemCommentByOptionIdAndParentId(List<Long> parentIdCollection) {
        return databaseManager.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), parentIdCollection);
    }

    /**
     * Opens the add dialog for an item picked in the section item dialog, using the section that
     * dialog returned; its result reloads the rows.
     */
    private void addCommentDialogRedirection(Template_Section tempTemplateSection, Template_Section_Item templateSectionItem) {
        Intent intent = new Intent(TemplateSectionDetailsActivity.this, AddCommentDialogActivity.class);
        intent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        intent.putExtra("sectionItem", templateSectionItem);
        intent.putExtra("templateSection", tempTemplateSection);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("isEdit", false);
        intent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ADD_COMMENT);
    }

    /**
     * Same test as the no-argument overload, applied to rows freshly built by a task instead of
     * mainSectionItemsList.
     */
    private boolean checkForInspectionItemAvailability(List<SectionItemViewModel> sectionItemViewModelList) {
        return StreamSupport.stream(sectionItemViewModelList)
                .filter(x -> x.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    /**
     * Flips the button's selected state and returns the new state.
     */
    private boolean setSelected() {
        tvPayrollSplit.setSelected(!tvPayrollSplit.isSelected());
        return tvPayrollSplit.isSelected();
    }

    /**
     * Remembers the capture mode, then goes straight to manageItemComment when the section has one
     * item of the type, or opens a selection dialog first when it has several; that dialog's
     * result calls manageItemComment with the chosen item. An empty list shows msg.
     */
    private void manageCaptureClick(EnumConstant.MediaPickerOption mediaPickerOption, List<Template_Section_Item> sectionItemList, Template_Section tempTemplateSection, String msg) {
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            this.mediaPickerOption = mediaPickerOption;
            templateSection = tempTemplateSection;
            if (sectionItemList.size() > 1) {
                Intent intent = new Intent(TemplateSectionDetailsActivity.this, SectionItemDialogActivity.class);
                intent.putExtra("templateSection", tempTemplateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM_FOR_MEDIA);
            } else {
                manageItemComment(sectionItemList.get(0));
            }
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, msg);
        }
    }

    /**
     * Sets the flags the section item preview result reads: no comment sets isAskCommentPicker,
     * several set isOpenExistingComments with no single comment, and one stores that comment. In
     * each case the same picker opens under the section item code.
     */
    private void manageItemComment(Template_Section_Item sectionItem) {
        templateSectionItem = sectionItem;
        List<Item_Comment> itemCommentList = getItemCommentByOptionIdAndParentId(Collections.singletonList(sectionItem.getTemplate_section_item_id()));
        if (itemCommentList != null && !itemCommentList.isEmpty()) {
            isAskCommentPicker = false;
            if (itemCommentList.size() > 1) {
                isOpenExistingComments = true;
                itemComment = null;
                setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
            } else {
                isOpenExistingComments = false;
                itemComment = itemCommentList.get(0);
                setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
            }
        } else {
            isAskCommentPicker = true;
            isOpenExistingComments = false;
            itemComment = null;
            setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
        }
    }

    /**
     * Recall capture always uses the first appliance item and shows a toast when the section has
     * none.
     */
    private void manageRecallCaptureClick(EnumConstant.MediaPickerOption mediaPickerOption, List<Template_Section_Item> sectionItemList, Template_Section tempTemplateSection) {
        if (sectionItemList != null && !sectionItemList.isEmpty()) {
            this.mediaPickerOption = mediaPickerOption;
            templateSection = tempTemplateSection;
            manageSectionItemAppliance(sectionItemList.get(0));
        } else {
            dataTypeUtil.showToast(TemplateSectionDetailsActivity.this, getString(R.string.text_no_recall_available));
        }
    }

    /**
     * Same pattern for appliances: none sets isOpenApplianceDialog, several set
     * isOpenExistingAppliance, and one is stored in sectionItemAppliances; the recall picker opens
     * in each case.
     */
    private void manageSectionItemAppliance(Template_Section_Item sectionItem) {
        templateSectionItem = sectionItem;
        List<Section_Item_Appliances> sectionItemAppliancesList = databaseManager.getSectionItemAppliancesBySectionItemId(sectionItem);
        if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
            isOpenApplianceDialog = false;
            if (sectionItemAppliancesList.size() > 1) {
                isOpenExistingAppliance = true;
                setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
            } else {
                isOpenExistingAppliance = false;
                sectionItemAppliances = sectionItemAppliancesList.get(0);
                setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
            }
        } else {
            isOpenApplianceDialog = true;
            isOpenExistingAppliance = false;
            setMediaPicker(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
        }
    }

    /**
     * Applies only to normal templates that use media locations as comment locations. Starts from
     * the comment's location, minus deletedFinalMediaLocation when given, then appends each
     * non-empty media location not already present, ignoring case. Example: comment "Kitchen" with
     * media "kitchen" and "Attic" becomes "Kitchen, Attic". The result is saved even when empty.
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> itemCommentMediaList, String deletedFinalMediaLocation) {
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()
                && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {

            StringBuilder finalCommentLocation = new StringBuilder();

            if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                if (deletedFinalMediaLocation != null && !deletedFinalMediaLocation.isEmpty()) {
                    finalCommentLocation.append(manageCommentLocationWhenDeleteMedia(itemComment, deletedFinalMediaLocation));
                } else {
                    finalCommentLocation.append(itemComment.getLocation());
                }
            }

            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                    if (itemCommentMedia.getLocation() != null && !itemCommentMedia.getLocation().isEmpty()) {
                        if (!finalCommentLocation.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(finalCommentLocation.toString(), itemCommentMedia.getLocation())) {
                                finalCommentLocation.append(", ");
                                finalCommentLocation.append(itemCommentMedia.getLocation());
                            }
                        } else {
                            finalCommentLocation.append(itemCommentMedia.getLocation());
                        }
                    }
                }
            }

            if (itemComment != null) {
                itemComment.setLocation(finalCommentLocation.toString());
                databaseManager.updateItemComment(itemComment);
            }
        }
    }

    /**
     * Compares against each comma-separated part with spaces around commas dropped, ignoring case,
     * so "attic" matches "Hall , Attic".
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String location) {
        List<String> locationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).equalsIgnoreCase(location)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops every part equal to the deleted location, ignoring case, and rejoins the rest with ",
     * ". Example: "Hall, Attic , attic" without "Attic" gives "Hall". Missing input gives an empty
     * string.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String deletedFinalMediaLocation) {
        StringBuilder finalCommentLocation = new StringBuilder();
        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty() &&
                deletedFinalMediaLocation != null && !deletedFinalMediaLocation.isEmpty()) {

            List<String> locationList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));
            for (Iterator<String> iterator = locationList.iterator(); iterator.hasNext(); ) {
                String value = iterator.next();
                if (value.equalsIgnoreCase(deletedFinalMediaLocation)) {
                    iterator.remove();
                }
            }
            if (!locationList.isEmpty()) {
                for (int i = 0; i < locationList.size(); i++) {
                    if (!finalCommentLocation.toString().isEmpty()) {
                        finalCommentLocation.append(", ");
                        finalCommentLocation.append(locationList.get(i));
                    } else {
                        finalCommentLocation.append(locationList.get(i));
                    }
                }
            }
        }
        return finalCommentLocation.toString();
    }

    /**
     * While isRefresh is still set, dataTypeUtil.setIntentForResult handles leaving instead of the
     * default back action.
     */
    @Override
    public void onBackPressed() {
        if (isRefresh)
            dataTypeUtil.setIntentForResult(this);
        else
            super.onBackPressed();
    }
}
