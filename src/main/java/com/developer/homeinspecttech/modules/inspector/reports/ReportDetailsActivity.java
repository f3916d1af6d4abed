package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaOptions;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.modules.inspector.inspections.PropertyImagesAdapter;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rd.PageIndicatorView;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Report details screen. Sets up the view bindings and fields, the toolbar and click listeners,
 * and the visibility rules that depend on the report template and its status.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener,
        RecommendationAdapter.RecommendationItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sc_report_details)
    SwitchCompat scReportDetails;
    @BindView(R.id.tv_sections)
    AppCompatTextView tvSections;
    @BindView(R.id.tv_template_videos)
    AppCompatTextView tvTemplateVideos;
    @BindView(R.id.tv_view_all_media)
    AppCompatTextView tvViewAllMedia;
    @BindView(R.id.tv_summary)
    AppCompatTextView tvSummary;
    @BindView(R.id.tv_priority)
    AppCompatTextView tvPriority;
    @BindView(R.id.tv_back_page)
    AppCompatTextView tvBackPage;
    @BindView(R.id.tv_report_questions)
    AppCompatTextView tvReportQuestions;
    @BindView(R.id.tv_report_attachment)
    AppCompatTextView tvReportAttachment;
    @BindView(R.id.tv_payroll_split)
    AppCompatTextView tvPayrollSplit;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_section_title)
    AppCompatTextView tvSectionTitle;
    @BindView(R.id.ll_report_status)
    LinearLayout llReportStatus;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_syncing_msg)
    AppCompatTextView tvSyncingMsg;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    @BindView(R.id.sw_start_offline_syncing)
    SwitchCompat swStartOfflineSyncing;
    @BindView(R.id.img_inspection_home)
    AppCompatImageView imgInspectionHome;
    @BindView(R.id.cv_report_questions)
    CardView cvReportQuestions;
    @BindView(R.id.cv_template_videos)
    CardView cvTemplateVideos;
    @BindView(R.id.cv_report_attachment)
    CardView cvReportAttachment;
    @BindView(R.id.cv_system_section)
    CardView cvSystemSection;
    @BindView(R.id.cv_sections)
    CardView cvSections;
    @BindView(R.id.cv_view_all_media)
    CardView cvViewAllMedia;
    @BindView(R.id.cv_summary)
    CardView cvSummary;
    @BindView(R.id.cv_recommendation)
    CardView cvRecommendation;
    @BindView(R.id.cv_priority)
    CardView cvPriority;
    @BindView(R.id.cv_back_page)
    CardView cvBackPage;
    @BindView(R.id.iv_add_comment)
    AppCompatImageView iv_add_comment;
    @BindView(R.id.cv_review_notes)
    CardView cvReviewNotes;
    @BindView(R.id.cv_report_introduction)
    CardView cvReportIntroduction;
    @BindView(R.id.iv_intro_arrow)
    AppCompatImageView ivIntroArrow;
    @BindView(R.id.el_intro)
    ExpandableLayout elIntro;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_no_comments)
    AppCompatTextView tvNoComments;
    @BindView(R.id.iv_comment_search)
    AppCompatImageView ivCommentSearch;
    @BindView(R.id.cv_unanswered)
    CardView cvUnanswered;
    @BindView(R.id.cv_final_review)
    CardView cvFinalReview;
    @BindView(R.id.ll_report_detail)
    LinearLayout llReportDetail;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.tv_intro)
    AppCompatTextView tvIntro;
    @BindView(R.id.tv_back_page_title)
    AppCompatTextView tvBackPageTitle;
    @BindView(R.id.iv_back_page_arrow)
    AppCompatImageView ivBackPageArrow;
    @BindView(R.id.el_back_page)
    ExpandableLayout elBackPage;
    @BindView(R.id.rv_back_page_comment)
    RecyclerView rvBackPageComment;
    @BindView(R.id.iv_section_arrow)
    AppCompatImageView ivSectionArrow;
    @BindView(R.id.el_section)
    ExpandableLayout elSection;
    @BindView(R.id.rv_section)
    RecyclerView rvSection;
    @BindView(R.id.iv_section_add)
    AppCompatImageView ivSectionAdd;
    @BindView(R.id.iv_restore_sections)
    AppCompatImageView ivRestoreSections;
    @BindView(R.id.iv_find_unanswered)
    AppCompatImageView ivFindUnanswered;
    @BindView(R.id.tv_bookmark_materials)
    AppCompatTextView tvBookmarkMaterials;
    @BindView(R.id.cv_bookmark_material)
    CardView cvBookmarkMaterial;
    @BindView(R.id.tv_no_summary)
    AppCompatTextView tvNoSummary;
    @BindView(R.id.cv_bookmark_comment)
    CardView cvBookmarkComment;
    @BindView(R.id.tv_bookmark_comment)
    AppCompatTextView tvBookmarkComment;
    @BindView(R.id.iv_summary_add)
    AppCompatImageView ivSummaryAdd;
    @BindView(R.id.iv_summary_arrow)
    AppCompatImageView ivSummaryArrow;
    @BindView(R.id.el_summary)
    ExpandableLayout elSummary;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.tv_no_recommendation)
    AppCompatTextView tvNoRecommendation;
    @BindView(R.id.iv_recommendation_arrow)
    AppCompatImageView ivRecommendationArrow;
    @BindView(R.id.el_recommendation)
    ExpandableLayout elRecommendation;
    @BindView(R.id.rv_recommendation)
    RecyclerView rvRecommendation;
    @BindView(R.id.iv_priority_add)
    AppCompatImageView ivPriorityAdd;
    @BindView(R.id.iv_priority_arrow)
    AppCompatImageView ivPriorityArrow;
    @BindView(R.id.tv_no_priority)
    AppCompatTextView tvNoPriority;
    @BindView(R.id.el_priority)
    ExpandableLayout elPriority;
    @BindView(R.id.rv_priority)
    RecyclerView rvPriority;
    @BindView(R.id.tv_no_section)
    AppCompatTextView tv_no_section;
    @BindView(R.id.btn_complete)
    AppCompatButton btnComplete;
    @BindView(R.id.btn_submit_to_leader)
    AppCompatButton btnSubmitToLeader;
    @BindView(R.id.btn_publish)
    AppCompatButton btnPublish;
    @BindView(R.id.iv_check)
    AppCompatImageView ivCheck;
    @BindView(R.id.tv_title)
    AppCompatTextView tvIntroCommentTitle;
    @BindView(R.id.cv_property_images)
    CardView cvPropertyImages;
    @BindView(R.id.el_report_cover_photo)
    ExpandableLayout elReportCoverPhoto;
    @BindView(R.id.iv_report_cover_camera)
    AppCompatImageView ivReportCoverCamera;
    @BindView(R.id.iv_report_cover_photo_arrow)
    AppCompatImageView ivReportCoverPhotoArrow;
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    @BindView(R.id.fl_pager)
    FrameLayout flPager;
    @BindView(R.id.iv_back_page_add_comment)
    AppCompatImageView ivAddBackPageComment;
    @BindView(R.id.tv_back_page_no_comments)
    AppCompatTextView tvBackPageNoComments;
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    private ArrayList<ReportItemListModel> updatedReportItemList;
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    private UserLoginDetail loginDetail;
    private GradientDrawable gradientDrawable;
    private int item_position, currentPropertyImagePosition = 0;
    private long templateId, inspectionId, parentTemplateId;
    private ArrayList<Template_Section> templateSectionList;
    private ArrayList<Template_Summary> templateSummaryList;
    private ArrayList<Template_Priority> templatePriorityList;
    private List<Property_Images> propertyImagesList;
    private ArrayList<Template_Recommendation> templateRecommendationList;
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private ArrayList<ItemCommentViewModel> backPageList;
    private ArrayList<Integer> selectedReportItemIDList;
    private SummaryAdapter summaryAdapter;
    private SectionAdapter sectionAdapter;
    private SectionAdapter.SectionItemClickListener sectionItemClickListener;
    private SummaryAdapter.SummaryItemClickListener summaryItemClickListener;
    private PriorityAdapter.PriorityItemClickListener priorityItemClickListener;
    private PriorityAdapter priorityAdapter;
    private RecommendationAdapter recommendationAdapter;
    private RecommendationAdapter.RecommendationItemClickListener recommendationItemClickListener;
    private Item_Comment itemComment;
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    private ItemCommentViewModel itemCommentViewModel;
    private EnumConstant.CommentAddRedirectionEnum commentAddEnum;
    private EnumConstant.MediaPickerOption mediaPickerOption;
    private InspectionAdapterModel mInspectionDetails;
    private Template_Section_Item templateSectionItem;
    private Section_Item_Appliances sectionItemAppliances;
    private boolean isOpenExistingAppliance, isFromBackPage, isOpenApplianceDialog, isOpenExistingComments, isAddedCommentMedia, isRefresh, isAskCommentPicker;
    private IDatabaseManager databaseManager;
    private Template_Section templateSection;
    private ReportDetailsCommentAdapter introAdapter, backPageAdapter;

    private MediaOptions options;
    private MediaOptions.Builder builder;

    private int reportStatus;

    private PropertyImagesAdapter propertyImagesAdapter;
    private Inspection_Templates inspectionTemplate;

    private int mediaItemPosition;
    private MediaItem propertyImageMediaItem;

    /**
     * Registered while a report download is in progress. On completion it hides the dialog, stops
     * listening and reloads all report data from the stored template.
     */
    private final BroadcastReceiver ReportDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The progress dialog is hidden first so it does not stay on screen while the full
            // reload runs.
            progressUtil.hideDialog(dialog, null);

            // Unregisters before reloading, so each registration triggers at most one reload even
            // if the broadcast is sent again.
            unregisterReportDownloadedReceiver();

            // Replaces the template passed through the intent with the copy now stored in the
            // database, looked up by the same id. Fields read during the reload then match the
            // stored row. This requires inspectionTemplate to already be non-null.
            inspectionTemplate = databaseManager.getInspectionTemplate(inspectionTemplate.getInspection_template_id());
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.AllData, 0);
        }
    };

    private boolean isReportItemFromDialog = false;

    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When syncing finishes, the download status is checked again so the screen can react
            // to the new state.
            checkForDownloadingStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);
        // Views must be bound before init, which reads the toolbar and the payroll split
        // background straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setSupportActionBar(toolbar);
        // The support action bar can be null if the theme supplies none, so the up button and
        // title settings are guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The activity itself handles the click callbacks of all four adapters, and these fields
        // hold that same instance.
        summaryItemClickListener = this;
        sectionItemClickListener = this;
        priorityItemClickListener = this;
        recommendationItemClickListener = this;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        loginDetail = sharedPreference.getUserDetails();
        // The layout must give the payroll split view a GradientDrawable background, or this cast
        // throws ClassCastException. Keeping the drawable lets its shape be restyled later without
        // inflating a new one.
        gradientDrawable = (GradientDrawable) tvPayrollSplit.getBackground();

        updatedReportItemList = new ArrayList<>();
        selectedReportItemIDList = new ArrayList<>();

        getDataFromIntent();
    }

    private void getDataFromIntent() {
        // The database manager is set here, before any data load. The download receiver also
        // depends on it being present.
        databaseManager = DatabaseManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, no "ReportTemplate" key or a null template, nothing is loaded and
        // setupUI never runs. The views keep their layout defaults.
        if (bundle != null) {
            if (bundle.containsKey("ReportTemplate")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");
                mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
                boolean isEditReport = bundle.getBoolean("isEditReport");
                if (inspectionTemplate != null) {
                    templateId = inspectionTemplate.getInspection_template_id();
                    // At this point only templateId has been set. inspectionId, parentTemplateId
                    // and reportStatus still hold their default of 0 until the lines below run, so
                    // anything the initial data load reads from those fields sees 0.
                    getReportDetailData(EnumConstant.GetReportDetailDataEnum.AllData, 0);
                    inspectionId = inspectionTemplate.getInspection_id();
                    parentTemplateId = inspectionTemplate.getParent_inspection_template_id();
                    reportStatus = inspectionTemplate.getReport_status();
                    // The stored flag is the inverse of isEditReport, and true means view-only. If
                    // the "isEditReport" extra is absent, Bundle.getBoolean returns false, so the
                    // report opens view-only. The value lives in shared preferences, not in this
                    // activity, so it stays after this screen closes.
                    sharedPreference.setBooleanInPref("reportStatus", !isEditReport);
                    setupUI();
                    checkForStatus();
                }
            }
        }
    }

    /**
     * Chooses between the sections-only layout and the full report layout, based on the template's
     * standard type.
     */
    private void manageVisibility() {
        // A null template or a null standard type takes the general path below. Only a standard
        // type that passes the report form-control check gets the sections-only layout.
        if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
            manageVisibilityForStandardType();
        } else {
            // These four lines undo what manageVisibilityForStandardType changes. The layout can
            // then switch back when the loaded template is not a standard type.
            etCommentSearch.setVisibility(View.VISIBLE);
            ivCommentSearch.setVisibility(View.VISIBLE);
            scReportDetails.setVisibility(View.VISIBLE);
            tvSectionTitle.setVisibility(View.GONE);

            manageSystemSectionVisibility();
            manageReviewNotesVisibility();
            manageTemplateVideoTabVisibility();
            manageRecommendationVisibility();
        }
    }

    /**
     * The sections-only layout for standard-type templates. It hides every card except sections
     * and shows the template title in place of the search box and report switch. It also sets the
     * section add, restore and payroll controls to GONE. Whichever of this method and setupUI runs
     * last decides their visibility.
     */
    private void manageVisibilityForStandardType() {
        cvReviewNotes.setVisibility(View.GONE);
        cvReportIntroduction.setVisibility(View.GONE);
        cvReportQuestions.setVisibility(View.GONE);
        cvTemplateVideos.setVisibility(View.GONE);
        cvReportAttachment.setVisibility(View.GONE);
        cvSystemSection.setVisibility(View.GONE);
        cvSections.setVisibility(View.VISIBLE);
        cvViewAllMedia.setVisibility(View.GONE);
        cvSummary.setVisibility(View.GONE);
        cvRecommendation.setVisibility(View.GONE);
        cvPriority.setVisibility(View.GONE);
        cvBackPage.setVisibility(View.GONE);
        cvFinalReview.setVisibility(View.GONE);
        cvUnanswered.setVisibility(View.GONE);
        cvBookmarkMaterial.setVisibility(View.GONE);
        cvBookmarkComment.setVisibility(View.GONE);
        cvPropertyImages.setVisibility(View.GONE);
        ivSectionAdd.setVisibility(View.GONE);
        ivRestoreSections.setVisibility(View.GONE);
        etCommentSearch.setVisibility(View.GONE);
        ivCommentSearch.setVisibility(View.GONE);
        scReportDetails.setVisibility(View.GONE);
        tvSectionTitle.setVisibility(View.VISIBLE);
        tvPayrollSplit.setVisibility(View.GONE);

        tvSectionTitle.setText(inspectionTemplate.getTitle());
    }

    private void manageTemplateVideoTabVisibility() {
        // Shown when the title contains "sewer" in any letter case, or when the template allows
        // multiple video pages. toLowerCase uses the default locale, and a null title throws here.
        if (inspectionTemplate.getTitle().toLowerCase().contains("sewer") || dataTypeUtil.intToBoolean(inspectionTemplate.getAllow_multiple_video_page())) {
            cvTemplateVideos.setVisibility(View.VISIBLE);
        } else {
            cvTemplateVideos.setVisibility(View.GONE);
        }
    }

    /**
     * The recommendation card follows the template's include-recommendation flag.
     */
    private void manageRecommendationVisibility() {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_recommendation())) {
            cvRecommendation.setVisibility(View.VISIBLE);
        } else {
            cvRecommendation.setVisibility(View.GONE);
        }
    }

    private void manageReviewNotesVisibility() {
        // Uses the status stored on the template, not the reportStatus field. Review notes appear
        // only for the reviewedByLeader status.
        if (inspectionTemplate.getReport_status() == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId()) {
            cvReviewNotes.setVisibility(View.VISIBLE);
        } else {
            cvReviewNotes.setVisibility(View.GONE);
        }
    }

    private void manageSystemSectionVisibility() {
        // The system-section card appears only for room-by-room templates. Every other structure
        // type hides it.
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            cvSystemSection.setVisibility(View.VISIBLE);
        } else {
            cvSystemSection.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the view-only or editable state to the action controls, then sets the payroll button
     * and the address line.
     */
    private void setupUI() {
        // Reads back the flag written in getDataFromIntent. True hides every add, restore,
        // find-unanswered, final-review and bookmark control, leaving the report view-only.
        if (sharedPreference.getBooleanInPref("reportStatus")) {
            ivFindUnanswered.setVisibility(View.GONE);
            ivSectionAdd.setVisibility(View.GONE);
            ivRestoreSections.setVisibility(View.GONE);
            ivSummaryAdd.setVisibility(View.GONE);
            ivPriorityAdd.setVisibility(View.GONE);
            iv_add_comment.setVisibility(View.GONE);
            ivAddBackPageComment.setVisibility(View.GONE);
            cvFinalReview.setVisibility(View.GONE);
            cvUnanswered.setVisibility(View.GONE);
            cvBookmarkMaterial.setVisibility(View.GONE);
            cvBookmarkComment.setVisibility(View.GONE);
        } else {
            ivFindUnanswered.setVisibility(View.VISIBLE);
            ivSectionAdd.setVisibility(View.VISIBLE);
            ivRestoreSections.setVisibility(View.VISIBLE);
            ivSummaryAdd.setVisibility(View.VISIBLE);
            ivPriorityAdd.setVisibility(View.VISIBLE);
            iv_add_comment.setVisibility(View.VISIBLE);
            ivAddBackPageComment.setVisibility(View.VISIBLE);
            cvFinalReview.setVisibility(View.VISIBLE);
            cvUnanswered.setVisibility(View.VISIBLE);
            cvBookmarkMaterial.setVisibility(View.VISIBLE);
            cvBookmarkComment.setVisibility(View.VISIBLE);
        }
        // Only a stored value of exactly 1 hides the payroll split button. When the key is
        // missing, the default 0 shows it, and so does any other value.
        if (sharedPreference.getIntInPref("HidePayrollSplitButton", 0) == 1) {
            tvPayrollSplit.setVisibility(View.GONE);
        } else {
            tvPayrollSplit.setVisibility(View.VISIBLE);
        }
        // mInspectionDetails is taken from the "InspectionDetails" extra without a null check.
        // Every caller that sends "ReportTemplate" must send it too, or this line throws. The
        // address row is hidden when the inspection has no property.
        if (mInspectionDetails.getInspection_property() != null)
            tvAddress.setText("Address : " + dataTypeUtil.getAddress(this, mInspectionDetails.getInspection_property()));
        else
            tvAddress.setVisibility(View.GONE);
    }
}
