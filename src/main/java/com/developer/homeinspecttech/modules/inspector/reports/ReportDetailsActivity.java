/*
 * Runs the detail screen for one inspection report template. It reads the template and inspection
 * from the launching intent, loads each report part through GetReportDetailsTask, and binds the
 * parts to lists and a cover-photo pager inside expandable panels. A tap either changes local data
 * directly or starts another screen with a request code. onActivityResult turns each returned code
 * into a reload of one part or the next step of a media flow. Fields such as itemComment,
 * mediaItemPosition, templateSection and templateSectionItem carry a pending flow's target from
 * launch to result. Status changes reach the server only once no modified offline entity is
 * waiting.
 */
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
import androidx.core.content.ContextCompat;
import butterknife.OnClick;
import com.developer.homeinspecttech.asynctask.GetInCompleteTemplateQuestionTask;
import com.developer.homeinspecttech.dao.db.Entity_List;
import com.developer.homeinspecttech.modules.inspector.reportquestion.ReportQuestionsActivity;
import com.developer.homeinspecttech.networkcall.api.APIResponseListener;
import com.developer.homeinspecttech.networkcall.api.ReportsAPI;
import com.developer.homeinspecttech.offlinemanager.AppOfflineManager;
import com.developer.homeinspecttech.utility.PopupUtil;
import java8.util.stream.StreamSupport;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.asynctask.PasteCopiedMediaToItemCommentTask;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.externallibraries.mediapicker.activities.MediaPickerActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.CaptionDialogActivity;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import com.developer.homeinspecttech.modules.inspector.inspection_report_review.ReviewCommentActivity;
import com.developer.homeinspecttech.modules.inspector.report_attachment.ReportAttachmentActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.SummaryDetailActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewSectionCommentActivity;
import android.view.Gravity;
import androidx.appcompat.widget.PopupMenu;
import com.developer.homeinspecttech.asynctask.GetReportDetailsTask;
import com.developer.homeinspecttech.model.viewmodel.ReportDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionMediaStorageActivity;
import com.developer.homeinspecttech.modules.inspector.priority.AddPriorityDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.RestoreSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionsDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.AddSummaryDialogActivity;
import com.developer.homeinspecttech.utility.Globals;
import java.io.Serializable;
import com.developer.homeinspecttech.asynctask.GetInspectionItemAndSectionStatusTask;
import com.developer.homeinspecttech.asynctask.GetMaterialDataTask;
import com.developer.homeinspecttech.asynctask.SelectInspectedTypeSectionItemStatusTask;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.appliance.ViewApplianceActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.InspectionItemGridActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.ViewPreviousCommentActivity;
import java.util.Collections;
import org.greenrobot.eventbus.EventBus;
import com.developer.homeinspecttech.asynctask.SaveDuplicateTemplateSectionTask;
import com.developer.homeinspecttech.model.report.SectionsModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentDialogActivity;
import com.developer.homeinspecttech.modules.inspector.comments.AddCommentMenuManager;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.DeleteRequestWithHeader;
import com.developer.homeinspecttech.networkcall.retrofit.PutRequestWithHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import org.json.JSONException;
import org.json.JSONObject;
import android.net.Uri;
import android.os.Parcelable;
import com.developer.homeinspecttech.asynctask.PrepareMediaModelAndManageRawMedia;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.appliance.AddApplianceDialogActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SelectExistingCommentActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditCommentMediaActivity;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java8.util.Optional;
import android.app.Activity;
import com.developer.homeinspecttech.asynctask.DeleteItemCommentMediaTask;
import com.developer.homeinspecttech.asynctask.GetReplacementCommentGlobalTextTask;
import com.developer.homeinspecttech.asynctask.GetUnReplacedGlobalTextTask;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.model.eventbus.ViewMediaEvent;
import com.developer.homeinspecttech.model.viewmodel.InspectionTemplateViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.modules.inspector.drawer.UploadingReportStatusDialogActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditInspectionReportMediaActivity;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.OnCheckedChanged;
import butterknife.OnPageChange;
import com.developer.homeinspecttech.asynctask.PropertyImageCompressionTask;
import com.developer.homeinspecttech.asynctask.ReviewUnansweredItemTask;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredAgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredInvoiceActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Report details screen. Sets up the view bindings and fields, the toolbar and click listeners,
 * and the visibility rules that depend on the report template and its status.
 *
 * Screen showing a report's summary, introduction comments and back-page comments. The
 * introduction and back-page lists share one adapter class and one set of handlers, told apart by
 * an isFromBackPage flag.
 *
 * Report detail screen built from expandable panels: cover photo, intro, section, summary, back
 * page, priority and recommendation. At most one panel is left open at a time. Rows in the panels
 * link to the screens that edit or review the inspection template.
 *
 * Receives taps from the summary, section, priority and recommendation adapters. Every handler
 * gets an adapter position and uses it as an index into templateSectionList, so the adapters and
 * this list must share the same order.
 *
 * Report detail screen. It handles clicks from the summary, section, priority and recommendation
 * adapters, and routes every returned result in onActivityResult.
 *
 * Report details screen for one inspection and template. It covers the offline upload status,
 * unanswered-item review, global comment search, cover photos (at most four), report reload and
 * which report cards are shown.
 *
 * Report details screen that lays out the report sections as cards and handles clicks from the
 * summary, section, priority and recommendation lists.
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
    /**
     * Row holding the complete, submit-to-leader and publish buttons. checkForStatus,
     * checkForReportIsSynced, checkForDownloadingStatus and manageReportItemVisibility each set
     * its visibility, so whichever of them ran last decides what the user sees.
     */
    @BindView(R.id.ll_report_status)
    LinearLayout llReportStatus;
    /**
     * Upload-in-progress row. Besides showing sync state, its visibility is read back in
     * checkForReportIsSynced as a gate that refuses status changes while the details switch is
     * off.
     */
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_syncing_msg)
    AppCompatTextView tvSyncingMsg;
    @BindView(R.id.pb_syncing)
    ProgressBar pbSyncing;
    /**
     * Its checked state is bound to onSwitchOnOff, which stores IsOfflineSyncOn;
     * manageOfflineSyncStatus sets the switch from that same preference.
     */
    @BindView(R.id.sw_start_offline_syncing)
    SwitchCompat swStartOfflineSyncing;
    /**
     * Placeholder that shows the property's own image when there are no cover photos;
     * handlePropertyImageEmptyList swaps it with the pager.
     */
    @BindView(R.id.img_inspection_home)
    AppCompatImageView imgInspectionHome;
    @BindView(R.id.cv_report_questions)
    CardView cvReportQuestions;
    @BindView(R.id.cv_template_videos)
    CardView cvTemplateVideos;
    @BindView(R.id.cv_report_attachment)
    CardView cvReportAttachment;
    /**
     * Shown only for room-by-room templates; tapping its row opens the system section dialog
     * without a request code.
     */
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
    /**
     * Shown only for reports whose status is reviewedByLeader, unless a card selection or the
     * details switch hides it.
     */
    @BindView(R.id.cv_review_notes)
    CardView cvReviewNotes;
    @BindView(R.id.cv_report_introduction)
    CardView cvReportIntroduction;
    @BindView(R.id.iv_intro_arrow)
    AppCompatImageView ivIntroArrow;
    /**
     * Each expandable panel is toggled by its own manage...Layout method. That method collapses
     * the other panels and flips the arrow icon between up and down.
     */
    @BindView(R.id.el_intro)
    ExpandableLayout elIntro;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Empty-list label for the introduction comments, toggled by handleEmptyListForReportIntro.
     * Its text is filled in setupLayout from the template's dynamic comment heading.
     */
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
    /**
     * Hidden in read-only mode by setupUI and for item form control report templates by
     * manageVisibilityForStandardType.
     */
    @BindView(R.id.iv_section_add)
    AppCompatImageView ivSectionAdd;
    @BindView(R.id.iv_restore_sections)
    AppCompatImageView ivRestoreSections;
    /**
     * Starts the search for the first unanswered template question or section; hidden in read-only
     * mode.
     */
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
    /**
     * Shown by checkForStatus only for templates that allow completing without publishing.
     */
    @BindView(R.id.btn_complete)
    AppCompatButton btnComplete;
    @BindView(R.id.btn_submit_to_leader)
    AppCompatButton btnSubmitToLeader;
    @BindView(R.id.btn_publish)
    AppCompatButton btnPublish;
    /**
     * Shown in the cover-photo header when at least one cover photo exists, in place of the camera
     * icon.
     */
    @BindView(R.id.iv_check)
    AppCompatImageView ivCheck;
    /**
     * Bound to the tv_title id but used as the heading above the introduction comment list.
     */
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
    /**
     * Pager for the report cover photos. onPageSelected records the page shown in
     * currentPropertyImagePosition, which the delete action uses as the index to remove.
     */
    @BindView(R.id.vp_property_images)
    ViewPager vpPropertyImages;
    @BindView(R.id.fl_pager)
    FrameLayout flPager;
    @BindView(R.id.iv_back_page_add_comment)
    AppCompatImageView ivAddBackPageComment;
    @BindView(R.id.tv_back_page_no_comments)
    AppCompatTextView tvBackPageNoComments;
    /**
     * Tapping this field does not filter in place. Its click binding opens the global comment
     * search and passes the text typed so far.
     */
    @BindView(R.id.et_comment_search)
    AppCompatEditText etCommentSearch;

    /**
     * Report card entries, each an id plus a checked flag, that manageReportItemVisibility walks
     * to show or hide cards. They come from the saved selection in SharedPreference or from the
     * report item dialog result.
     */
    private ArrayList<ReportItemListModel> updatedReportItemList;
    /**
     * Single progress HUD created in init. getReportDetailData, the report reload and the pause
     * and destroy callbacks show or hide it.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference sharedPreference;
    private UserLoginDetail loginDetail;
    /**
     * Background drawable of the payroll split button, taken in init; managePaymentSplit recolors
     * the button by changing this drawable's color.
     */
    private GradientDrawable gradientDrawable;
    /**
     * item_position is the list row whose comment location is being edited, read when the location
     * dialog returns. currentPropertyImagePosition is the cover-photo page currently shown,
     * starting at 0.
     */
    private int item_position, currentPropertyImagePosition = 0;
    /**
     * Copied from the launching template in getDataFromIntent and sent with section, comment and
     * status requests. templateId also keys the introduction and back-page database reads.
     */
    private long templateId, inspectionId, parentTemplateId;
    /**
     * Sections in the order the section adapter shows them. Section screens receive the whole list
     * plus a position, so the position must index this same list.
     */
    private ArrayList<Template_Section> templateSectionList;
    private ArrayList<Template_Summary> templateSummaryList;
    private ArrayList<Template_Priority> templatePriorityList;
    private List<Property_Images> propertyImagesList;
    private ArrayList<Template_Recommendation> templateRecommendationList;
    /**
     * Introduction and back-page comment rows. Each row's cellExpanded flag lives only in these
     * objects, so a reload from the database loses it and the result handlers re-expand the row
     * they edited.
     */
    private ArrayList<ItemCommentViewModel> reportIntroductionList;
    private ArrayList<ItemCommentViewModel> backPageList;
    /**
     * Ids of the report cards chosen in the report item dialog, cleared and refilled when that
     * dialog returns.
     */
    private ArrayList<Integer> selectedReportItemIDList;
    private SummaryAdapter summaryAdapter;
    private SectionAdapter sectionAdapter;
    private SectionAdapter.SectionItemClickListener sectionItemClickListener;
    private SummaryAdapter.SummaryItemClickListener summaryItemClickListener;
    private PriorityAdapter.PriorityItemClickListener priorityItemClickListener;
    private PriorityAdapter priorityAdapter;
    private RecommendationAdapter recommendationAdapter;
    private RecommendationAdapter.RecommendationItemClickListener recommendationItemClickListener;
    /**
     * Comment that a pending media, paste or location flow adds to. The section capture flow sets
     * it to null when no single comment is chosen, and the result handlers check for null before
     * writing to it.
     */
    private Item_Comment itemComment;
    private List<ItemCommentMediaViewModel> itemCommentMediaViewModelList;
    /**
     * Row handed to the media viewer or the edit flow; read again when the media viewer or the
     * global-text replacement returns.
     */
    private ItemCommentViewModel itemCommentViewModel;
    /**
     * Which comment screen and list an add-comment flow targets. The add buttons set it before the
     * media question is asked, and commentMenuRedirection reads it after media are chosen or
     * declined.
     */
    private EnumConstant.CommentAddRedirectionEnum commentAddEnum;
    /**
     * Capture type chosen by a section shortcut. Keeping it here lets it survive the item chooser
     * screen and be reused when that screen returns a section item.
     */
    private EnumConstant.MediaPickerOption mediaPickerOption;
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Section item that the current section or appliance capture flow belongs to; read when the
     * media preview result returns.
     */
    private Template_Section_Item templateSectionItem;
    /**
     * Single appliance to attach captured media to. It is assigned only when the item has exactly
     * one appliance; in the other cases the appliance flags route the result elsewhere.
     */
    private Section_Item_Appliances sectionItemAppliances;
    /**
     * isFromBackPage, mediaItemPosition, itemComment and item_position record which comment a
     * picker, dialog or paste task is working on. Because they are single fields, only one such
     * pending action is tracked at a time, and a later click overwrites it.
     *
     * When true, back and the toolbar home button go through dataTypeUtil.setIntentForResult(this)
     * instead of the default back handling.
     *
     * These flags are set before a screen is launched and read here when its result returns, to
     * decide where the returned media goes. A flag left over from an earlier flow sends the media
     * down the wrong branch.
     */
    private boolean isOpenExistingAppliance, isFromBackPage, isOpenApplianceDialog, isOpenExistingComments, isAddedCommentMedia, isRefresh, isAskCommentPicker;
    /**
     * Obtained in getDataFromIntent, which runs inside onCreate before any load or save in this
     * class uses it.
     */
    private IDatabaseManager databaseManager;
    /**
     * Section targeted by the section capture flows. It is also passed to the paste task and the
     * section comment screens, so it carries whatever section the latest capture flow chose.
     */
    private Template_Section templateSection;
    /**
     * Two instances of the same adapter class, one for introduction comments and one for back-page
     * comments. Each is created on its first bind together with its own listener.
     */
    private ReportDetailsCommentAdapter introAdapter, backPageAdapter;

    /**
     * Picker options shared by the comment media pickers. Each picker method resets them to a
     * fresh builder and null options, so a choice that builds nothing opens no picker.
     */
    private MediaOptions options;
    private MediaOptions.Builder builder;

    /**
     * Report status read from the template when the screen opens; checkForStatus and changeStatus
     * work from this copy.
     */
    private int reportStatus;

    private PropertyImagesAdapter propertyImagesAdapter;
    /**
     * Template this screen is about. Many screens receive it as an intent extra, and the report
     * reload replaces it with a fresh database copy.
     */
    private Inspection_Templates inspectionTemplate;

    /**
     * Row in the introduction or back-page list that a pending media flow targets. Result handlers
     * index reportIntroductionList or backPageList with it, depending on isFromBackPage.
     */
    private int mediaItemPosition;
    /**
     * Last picked cover photo, kept so imageCompression can store its media type once compression
     * finishes.
     */
    private MediaItem propertyImageMediaItem;

    /**
     * Receives the local broadcast sent once a reloaded report has been downloaded.
     * doRequestFortInspectionReport registers it, and it unregisters itself on the first message.
     */
    private final BroadcastReceiver ReportDownloadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The HUD was shown when the reload started, so it is hidden here.
            progressUtil.hideDialog(dialog, null);

            unregisterReportDownloadedReceiver();

            // Re-reading the template picks up the values the download wrote to the database; all
            // parts are then reloaded from them.
            inspectionTemplate = databaseManager.getInspectionTemplate(inspectionTemplate.getInspection_template_id());
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.AllData, 0);
        }
    };

    private boolean isReportItemFromDialog = false;

    // When the All offline Data sync complete then we're receiving the message when the background process is completed
    private final BroadcastReceiver syncingCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // checkForDownloadingStatus re-reads the modified entity list. Once nothing is left to
            // send, the upload row hides and this receiver unregisters.
            checkForDownloadingStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before init, which
        // reads bound views such as the payroll split button.
        setContentView(R.layout.activity_report_details);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Prepares shared helpers and listener fields, then reads the intent. The helpers come first
     * because getDataFromIntent starts a load that shows the HUD and reads SharedPreference.
     */
    private void init() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Each adapter listener field points back at this activity; the adapters are built later
        // from these fields.
        summaryItemClickListener = this;
        sectionItemClickListener = this;
        priorityItemClickListener = this;
        recommendationItemClickListener = this;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();
        // Logged-in user details. Their role, user id, company id and token are read by the
        // status, payroll split and network calls.
        loginDetail = sharedPreference.getUserDetails();
        // The cast expects the payroll split button's background to be a GradientDrawable;
        // recoloring this object recolors the button.
        gradientDrawable = (GradientDrawable) tvPayrollSplit.getBackground();

        updatedReportItemList = new ArrayList<>();
        selectedReportItemIDList = new ArrayList<>();

        getDataFromIntent();
    }

    /**
     * Reads the template and inspection passed in by the launcher. Without a ReportTemplate extra,
     * or with a null template, nothing loads and the screen keeps its layout defaults.
     */
    private void getDataFromIntent() {
        databaseManager = DatabaseManager.getInstance(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("ReportTemplate")) {
                inspectionTemplate = (Inspection_Templates) bundle.getSerializable("ReportTemplate");
                mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
                // isEditReport is false when the extra is absent. That stores true under
                // reportStatus and puts the screen in read-only mode.
                boolean isEditReport = bundle.getBoolean("isEditReport");
                if (inspectionTemplate != null) {
                    templateId = inspectionTemplate.getInspection_template_id();
                    // The load runs in a background task, so its result arrives after the fields
                    // below are set and setupUI has run.
                    getReportDetailData(EnumConstant.GetReportDetailDataEnum.AllData, 0);
                    inspectionId = inspectionTemplate.getInspection_id();
                    parentTemplateId = inspectionTemplate.getParent_inspection_template_id();
                    reportStatus = inspectionTemplate.getReport_status();
                    // The reportStatus preference holds read-only mode, the inverse of
                    // isEditReport. setupUI and checkForStatus read it back instead of a local
                    // flag.
                    sharedPreference.setBooleanInPref("reportStatus", !isEditReport);
                    setupUI();
                    checkForStatus();
                }
            }
        }
    }

    /**
     * Chooses between the reduced layout for item form control report templates and the full
     * layout. In the full layout the search, details switch and rule-driven cards apply.
     */
    private void manageVisibility() {
        if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
            manageVisibilityForStandardType();
        } else {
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
     * Shows only the sections card and puts the template title in place of the search field and
     * the details switch.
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

    /**
     * Shows the video card when the title contains sewer in any case, or when the template allows
     * multiple video pages. For example, a title of Sewer Scope shows it even with the flag at 0.
     */
    private void manageTemplateVideoTabVisibility() {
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
        if (inspectionTemplate.getReport_status() == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId()) {
            cvReviewNotes.setVisibility(View.VISIBLE);
        } else {
            cvReviewNotes.setVisibility(View.GONE);
        }
    }

    /**
     * The system section card belongs only to room-by-room templates.
     */
    private void manageSystemSectionVisibility() {
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
            cvSystemSection.setVisibility(View.VISIBLE);
        } else {
            cvSystemSection.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the read-only mode stored under reportStatus. When it is set, every add and review
     * control is hidden; otherwise they are all shown.
     */
    private void setupUI() {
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
        // A HidePayrollSplitButton value of 1 hides the button; any other value, including the
        // missing default of 0, shows it.
        if (sharedPreference.getIntInPref("HidePayrollSplitButton", 0) == 1) {
            tvPayrollSplit.setVisibility(View.GONE);
        } else {
            tvPayrollSplit.setVisibility(View.VISIBLE);
        }
        // With no property on the inspection, the address row is hidden instead of being left
        // empty.
        if (mInspectionDetails.getInspection_property() != null)
            tvAddress.setText("Address : " + dataTypeUtil.getAddress(this, mInspectionDetails.getInspection_property()));
        else
            tvAddress.setVisibility(View.GONE);
    }

    /**
     * Chooses the status buttons. In read-only mode, or for a status outside the four listed, the
     * whole status row is hidden. For the listed statuses, submit is shown, publish follows
     * managePublishButtonVisibility, and complete follows the template flag.
     */
    private void checkForStatus() {
        boolean isPublishDisplay = managePublishButtonVisibility();
        if (!sharedPreference.getBooleanInPref("reportStatus")) {
            if (reportStatus == EnumConstant.ReportStatusIdEnum.normal.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                // can not show the publish button when IsCompleteWithoutPublish ==1
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                // Complete needs is_complete_without_publish equal to 1, while
                // managePublishButtonVisibility needs it at 0, so these two buttons never show
                // together.
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.reedit.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else if (reportStatus == EnumConstant.ReportStatusIdEnum.CompleteWithoutPublish.getId()) {//Set Complete,submitToLeader, Publish
                btnSubmitToLeader.setVisibility(VISIBLE);
                btnPublish.setVisibility(isPublishDisplay ? VISIBLE : GONE);
                btnComplete.setVisibility(inspectionTemplate.getIs_complete_without_publish() == 1 ? VISIBLE : GONE);
            } else
                llReportStatus.setVisibility(GONE);
        } else
            llReportStatus.setVisibility(GONE);
    }

    /**
     * Publish needs the publish permission and a template that is not complete-without-publish. An
     * inspector in a company with IsBillingDepartmentConfig at 1 does not get it; an inspector
     * with the config at 0 and the permission does.
     */
    private boolean managePublishButtonVisibility() {
        boolean isPublishDisplay = false;
        int is_billing_department_config = sharedPreference.getIntInPref("IsBillingDepartmentConfig", 0);
        if (!(loginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() && is_billing_department_config == 1))
            isPublishDisplay = dataTypeUtil.isEditPermissionAllowed(EnumConstant.UserPermissionEnum.AllowPublishReport) && inspectionTemplate.getIs_complete_without_publish() == 0;
        return isPublishDisplay;
    }

    /**
     * Runs once all report parts are loaded. Applies card visibility, restores the details switch
     * and the saved card selection, colors the payroll split button and fills headings from the
     * template's dynamic texts.
     */
    private void setupLayout() {
        manageVisibility();
        // A saved show-all choice checks the switch and reuses its click handler to show every
        // card.
        if (SharedPreference.getInstance().getIsShowAllReportItemList()) {
            scReportDetails.setChecked(true);
            onScReportDetailsClick();
        } else {
            scReportDetails.setChecked(false);
            // A saved card selection is appended to updatedReportItemList and applied card by
            // card.
            if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
                updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
                manageReportItemVisibility();
            } else {
                // With neither choice saved, every optional card is hidden and the sections panel
                // is opened if closed.
                manageVisibility(GONE);
                if (!elSection.isExpanded())
                    manageSectionLayout();
            }
        }
        managePaymentSplit();
        // The detail layout becomes visible only here, after the data and visibility rules are in
        // place.
        llReportDetail.setVisibility(VISIBLE);
        tvIntro.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportIntroduction));
        tvReportQuestions.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportQuestion));
        tvTemplateVideos.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Video));
        tvReportAttachment.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ReportAttachment));
        tvSections.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section));
        tvViewAllMedia.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.AllMediaView));
        tvSummary.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Summary));
        tvPriority.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Priority));
        tvBookmarkComment.setText(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment)));
        tvBookmarkMaterials.setText(getString(R.string.title_bookmarked, DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material)));
        tvBackPage.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ClosingStatement));
        String introCommentTitle = dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment);
        tvIntroCommentTitle.setText(introCommentTitle);
        // The no-data texts reuse the comment heading in lower case; the search hint uses it as
        // written.
        tvNoComments.setText(getString(R.string.text_no_data_found, introCommentTitle.toLowerCase()));
        tvBackPage.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ClosingStatement));
        tvBackPageTitle.setText(introCommentTitle);
        tvBackPageNoComments.setText(getString(R.string.text_no_data_found, introCommentTitle.toLowerCase()));
        etCommentSearch.setHint(getString(R.string.text_search_dynamic_name, introCommentTitle));
    }

    /**
     * Recomputes the payroll split button. It turns selected and green only when at least one
     * automatically added section exists and all of them are done by the current user. Example:
     * two such sections done by the user give green; a done-by of 0 or another id keeps it dark. A
     * null or empty list leaves it unchanged.
     */
    private void managePaymentSplit() {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            // True when any automatically added section exists; without one the button stays dark
            // even though the second check would pass.
            boolean isSelected = StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_automatically_added() == 1)
                    .findFirst()
                    .isPresent();

            // True when no automatically added section is left that was not done by the current user
            boolean isAllMarkedAsDone = !StreamSupport.stream(templateSectionList)
                    .filter(templateSection -> templateSection.getIs_automatically_added() == 1
                            && (templateSection.getDone_by_user_id() == null || templateSection.getDone_by_user_id() == 0 ||
                            !(templateSection.getDone_by_user_id() == loginDetail.data.user.user_id)))
                    .findFirst()
                    .isPresent();
            if (isSelected && isAllMarkedAsDone) {
                gradientDrawable.setColor(ContextCompat.getColor(this, R.color.color_green_light));
                tvPayrollSplit.setSelected(true);
            } else {
                gradientDrawable.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                tvPayrollSplit.setSelected(false);
            }
        }
    }

    /**
     * Submit to leader waits for the offline queue to be empty before any status is sent.
     */
    @OnClick(R.id.btn_submit_to_leader)
    public void onClickStatus() {
        checkForReportIsSynced(0);

    }

    /**
     * Publish and complete share one path. Unanswered template questions are checked first, and
     * the template's complete-without-publish flag later decides which action runs.
     */
    @OnClick(R.id.btn_publish)
    public void onClickPublish() {
        findInCompleteTemplateQuestion(true);
    }

    @OnClick(R.id.btn_complete)
    public void onClickComplete() {
        findInCompleteTemplateQuestion(true);
    }

    /**
     * Done keeps the template's current status and sends it to the server once the queue is empty.
     */
    @OnClick(R.id.btn_done)
    public void onClickDone() {
        checkForReportIsSynced(2);
    }

    /**
     * Confirms a status change. An editReportAction of 1 leads to a second question about sending
     * mail; any other value updates the status without mail.
     */
    private void reportPublishConfirmationDialog(int editReportAction, int reportStatus, String msg) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {

                if (editReportAction != 1) {
                    doRequestForUpdateReportStatus(reportStatus, 0);
                } else {
                    reportPublishSendMailConfirmationDialog(reportStatus);
                }

            }

            @Override
            public void OnNegativeClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), msg, getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Both answers send the status update; the answer only sets isSendMail to 1 for yes or 0 for
     * no.
     */
    private void reportPublishSendMailConfirmationDialog(int reportStatus) {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForUpdateReportStatus(reportStatus, 1);
            }

            @Override
            public void OnNegativeClick() {
                doRequestForUpdateReportStatus(reportStatus, 0);
            }
        }).ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_confirmation_send_mail), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Turns normal, reviewedByLeader and reedit into submitToLeader. Any other status is sent
     * unchanged, so confirming re-sends the current status.
     */
    private void changeStatus() {
        int mReportStatus = reportStatus;
        if (reportStatus == EnumConstant.ReportStatusIdEnum.normal.getId())// SubmitToLeader
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();
        else if (reportStatus == EnumConstant.ReportStatusIdEnum.reviewedByLeader.getId())
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();
        else if (reportStatus == EnumConstant.ReportStatusIdEnum.reedit.getId())
            mReportStatus = EnumConstant.ReportStatusIdEnum.submitToLeader.getId();

        reportPublishConfirmationDialog(0, mReportStatus, getString(R.string.text_confirmation_submit_to_leader));
    }

    /**
     * Runs the requested status action only when no modified offline data is waiting to be synced;
     * otherwise starts the offline sync and tells the user the report is still uploading.
     */
    private void checkForReportIsSynced(int action) {//0:Submit to leader,2:Done,1:Publish,3:Complete without publish

        // While the upload row is showing and the details switch is off, the request is refused
        // with an uploading message.
        if (ll_progress.getVisibility() == VISIBLE && !scReportDetails.isChecked()) {
            dataTypeUtil.showToast(this, getString(R.string.err_uploading_report));
        } else {
            // A modified entity still waiting means the server copy is behind. Syncing starts, the
            // receiver is registered and the status change is not sent.
            List<Entity_List> entity_lists = databaseManager.getModifiedEntityList();
            if (entity_lists != null && !entity_lists.isEmpty()) {
                ll_progress.setVisibility(VISIBLE);
                manageOfflineSyncStatus();
                // When syncing finishes, the receiver calls checkForDownloadingStatus, which hides
                // the upload row so the user can try again.
                registerOfflineDataSyncCompletionReceiver();
                dataTypeUtil.showToast(this, getString(R.string.err_uploading_report));
            } else {
                // With the queue empty, the status row shows again and the sync receiver is no
                // longer needed.
                ll_progress.setVisibility(GONE);
                llReportStatus.setVisibility(VISIBLE);
                unregisterOfflineDataSyncCompletionReceiver();
                switch (action) {
                    case 0:
                        changeStatus();
                        break;
                    case 1:
                        reportPublishConfirmationDialog(1, EnumConstant.ReportStatusIdEnum.published.getId(), getString(R.string.text_confirmation_publish_report));
                        break;
                    case 3:
                        reportPublishConfirmationDialog(2, EnumConstant.ReportStatusIdEnum.CompleteWithoutPublish.getId(), getString(R.string.text_confirmation_complete_report));
                        break;
                    case 2:
                        // Done re-sends the template's stored status, not the reportStatus copy,
                        // without mail.
                        doRequestForUpdateReportStatus(inspectionTemplate.getReport_status(), 0);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Templates flagged to include template questions check those first and fall back to sections;
     * other templates go straight to sections.
     */
    @OnClick(R.id.iv_find_unanswered)
    public void findUnanswered() {
        if (dataTypeUtil.intToBoolean(inspectionTemplate.getIs_included_template_questions_in_unanswered())) {
            findInCompleteTemplateQuestion(false);
        } else {
            findInCompleteTemplateSection();
        }
    }

    /**
     * Opens the first automatically added section that is not completed, in find-unanswered mode.
     * count is its index in templateSectionList; if only the third section qualifies, position 2
     * opens. If none qualifies, a completion toast is shown.
     */
    private void findInCompleteTemplateSection() {
        boolean isFound = false;
        int count = 0;
        for (Template_Section templateSection : templateSectionList) {
            if (!templateSection.isCompleted() && templateSection.getIs_automatically_added() == 1) {
                openSectionDetailScreen(count, true);
                isFound = true;
                break;
            }
            count = count + 1;
        }
        if (!isFound)
            dataTypeUtil.showToast(this, getString(R.string.text_complete));
    }

    /**
     * Runs the incomplete-question check in a task. isFromDoneAndPublish tells the find-unanswered
     * button apart from the publish and complete buttons.
     */
    private void findInCompleteTemplateQuestion(final boolean isFromDoneAndPublish) {
        new GetInCompleteTemplateQuestionTask(this, inspectionTemplate, databaseManager, isFromDoneAndPublish, new GetInCompleteTemplateQuestionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // On success the report questions screen opens in find-unanswered mode. Coming
                // from publish or complete, it also shows an error and tells that screen where it
                // came from.
                if (!isFromDoneAndPublish) {
                    Intent intent = new Intent(ReportDetailsActivity.this, ReportQuestionsActivity.class);
                    intent.putExtra("isFindUnanswered", true);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    startActivity(intent);
                } else {
                    dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.err_msg_done_and_publish));
                    Intent intent = new Intent(ReportDetailsActivity.this, ReportQuestionsActivity.class);
                    intent.putExtra("isFindUnanswered", true);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("isFromDoneAndPublish", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed() {
                // On failure the find path moves on to sections. The publish path goes to the sync
                // check with action 1 to publish or 3 to complete without publishing, chosen by
                // the template flag.
                if (!isFromDoneAndPublish) {
                    findInCompleteTemplateSection();
                } else {
                    checkForReportIsSynced(inspectionTemplate.getIs_complete_without_publish() == 0 ? 1 : 3);
                }
            }
        }).execute();
    }

    /**
     * Sends the new status with the inspection, user and company ids. Only on success is the local
     * template updated and the screen left through setIntentForResult; a failure changes nothing
     * here.
     */
    public void doRequestForUpdateReportStatus(int reportStatusId, int isSendMail) {
        // The update URL is formatted from the template id and the requested status id.
        String url = getString(R.string.update_report_status_url, templateId, reportStatusId);

        new ReportsAPI().doRequestForUpdateReportStatus(ReportDetailsActivity.this, url, true, inspectionId,
                loginDetail.data.user.user_id, loginDetail.data.company.company_id, false,
                inspectionTemplate.getTitle(), inspectionTemplate.getStandard_type(), isSendMail,
                false,
                new APIResponseListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The new status and a cleared editing-in-app flag are saved to the local
                        // template record.
                        inspectionTemplate.setReport_status(reportStatusId);
                        inspectionTemplate.setIs_editing_in_app(0);
                        databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplate, EnumConstant.dbOperation.update);

                        dataTypeUtil.setIntentForResult(ReportDetailsActivity.this);
                    }

                    @Override
                    public void OnFailure(String error) {

                    }
                });
    }

    /**
     * Binds the cover-photo pager. The adapter and the pager binding are created once, and each
     * call refreshes the adapter with the current list and updates the page count.
     */
    private void setReportCoverPhotoAdapter() {
        handlePropertyImageEmptyList();

        // A null list is replaced with an empty one so the adapter refresh and the picker's size
        // check have a list to work on.
        if (propertyImagesAdapter == null)
            propertyImagesAdapter = new PropertyImagesAdapter(this);
        if (propertyImagesList == null)
            propertyImagesList = new ArrayList<>();
        if (vpPropertyImages.getAdapter() == null)
            vpPropertyImages.setAdapter(propertyImagesAdapter);
        propertyImagesAdapter.doRefresh(propertyImagesList);
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            // Keeps every other page alive: with four photos the limit is three. With one photo
            // the limit is 0, which ViewPager raises to its default of 1.
            vpPropertyImages.setOffscreenPageLimit(propertyImagesList.size() - 1);
            pageIndicatorView.setCount(propertyImagesList.size());
        }
    }

    /**
     * With photos, the pager, indicator and check mark show and the camera icon and property image
     * hide; with none, the reverse.
     */
    private void handlePropertyImageEmptyList() {
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            flPager.setVisibility(VISIBLE);
            pageIndicatorView.setVisibility(VISIBLE);

            imgInspectionHome.setVisibility(GONE);
            ivCheck.setVisibility(VISIBLE);
            ivReportCoverCamera.setVisibility(GONE);
        } else {
            flPager.setVisibility(GONE);
            pageIndicatorView.setVisibility(GONE);

            imgInspectionHome.setVisibility(VISIBLE);
            ivCheck.setVisibility(GONE);
            ivReportCoverCamera.setVisibility(VISIBLE);
        }
    }

    /**
     * Loads the property's own image into the placeholder; skipped while finishing so Glide is not
     * started for a closing activity. Disk caching is off for this load.
     */
    private void setInspectionPropertyImage() {
        if (mInspectionDetails != null && mInspectionDetails.getInspection_property() != null && !isFinishing()) {
            GlideApp.with(this).load(mInspectionDetails.getInspection_property().getProperty_image()).placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgInspectionHome);
        }
    }

    /**
     * Binds the introduction comments. The adapter and its listener are made on the first call and
     * the RecyclerView is set up once; later calls only refresh, so callers replace
     * reportIntroductionList first.
     */
    public void setIntroAdapter() {
        handleEmptyListForReportIntro();
        if (introAdapter == null) {
            introAdapter = new ReportDetailsCommentAdapter(this, rvComment, databaseManager);
            initIntroListener();
        }

        if (rvComment.getAdapter() == null) {
            rvComment.setHasFixedSize(false);
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            rvComment.setAdapter(introAdapter);
            rvComment.setFocusable(false);
            rvComment.setNestedScrollingEnabled(false);
        }
        introAdapter.doRefresh(reportIntroductionList, inspectionTemplate);
    }

    /**
     * Routes each introduction-row action to a shared handler with isFromBackPage false; the
     * back-page listener calls the same handlers with true.
     */
    private void initIntroListener() {
        introAdapter.setListener(new ReportDetailsCommentAdapter.CommentsActionListener() {
            @Override
            public void onCommentTitleClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                // Title click and the edit button both open the edit flow with the introduction
                // edit request code.
                manageEditCommentClick(itemCommentViewModel, itemPosition, AppConstant.HI_REQUEST_CODE_REPORT_INTRO_EDIT_COMMENT, false);
            }

            @Override
            public void onReplaceCommentGlobalTextClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageReplaceCommentGlobalTextClick(itemCommentViewModel, itemPosition);
            }

            @Override
            public void onDeleteCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                deleteItemCommentConfirmationDialog(itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onEditCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageEditCommentClick(itemCommentViewModel, itemPosition, AppConstant.HI_REQUEST_CODE_REPORT_INTRO_EDIT_COMMENT, false);
            }

            @Override
            public void onAddMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                addMedia(itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onDeleteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                deleteItemCommentMediaConfirmationDialog(itemCommentViewModel, itemPosition, mediaPosition, false);
            }

            @Override
            public void onAddImageClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.takePhoto, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onAddVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.recordVideo, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChoosePhotoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChooseVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, itemCommentViewModel, itemPosition, false);
            }

            @Override
            public void onChangeMediaPosition(ItemCommentViewModel itemCommentViewModel, int itemPosition, int fromPosition, int toPosition) {
                setMediaSortOrder(itemCommentViewModel, itemPosition, fromPosition, toPosition, false);
            }

            @Override
            public void onMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                setMediaView(itemCommentViewModel, itemPosition, mediaPosition, false);
            }

            @Override
            public void onCopyMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                if (itemCommentViewModel != null) {
                    storeCopiedMediaToDb(itemCommentViewModel, itemPosition, mediaPosition, false);
                }
            }

            @Override
            public void onPasteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                if (itemCommentViewModel != null) {
                    pasteCopiedMedia(itemCommentViewModel, itemPosition, false);
                }
            }

            @Override
            public void onPreviousCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setPreviousCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false);
            }

            @Override
            public void onCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            }

            @Override
            public void onCommentOperationLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, false, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            }

            @Override
            public void onCommentOperationMediaCountClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                // Tapping the media count opens the viewer at the first media item.
                setMediaView(itemCommentViewModel, itemPosition, 0, false);
            }
        });
    }

    /**
     * Copies the location saved by the last location edit into this comment and redraws the row.
     * An empty stored value clears the comment's location.
     */
    private void setPreviousCommentLocation(Item_Comment item_comment, int itemPosition, boolean isFromBackPage) {
        if (item_comment != null) {
            item_comment.setLocation(sharedPreference.getStringFromPref("PreviousMediaLocation", ""));
            databaseManager.updateItemComment(item_comment);

            if (isFromBackPage) {
                // Only the one row is redrawn; the list is not reloaded from the database.
                backPageAdapter.notifyItemChanged(itemPosition);
            } else {
                introAdapter.notifyItemChanged(itemPosition);
            }
        }
    }

    /**
     * Records which comment and row the location dialog edits, then opens it with the current
     * location. The result returns under the given request code and is written to the comment in
     * onActivityResult.
     */
    private void setCommentLocation(Item_Comment item_comment, int itemPosition, boolean isFromBackPage, int requestCode) {
        this.itemComment = item_comment;
        this.item_position = itemPosition;
        this.isFromBackPage = isFromBackPage;

        if (item_comment != null) {
            // The template is only handed to the dialog when it has helper texts to offer
            if ((inspectionTemplate != null) &&
                    ((inspectionTemplate.getHelper_text_collection1() != null && !inspectionTemplate.getHelper_text_collection1().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection2() != null && !inspectionTemplate.getHelper_text_collection2().isEmpty())
                    || (inspectionTemplate.getHelper_text_collection3() != null && !inspectionTemplate.getHelper_text_collection3().isEmpty()))) {
                Intent cameraActivityIntent = new Intent(ReportDetailsActivity.this, CaptionDialogActivity.class);
                cameraActivityIntent.putExtra("inspection_template", inspectionTemplate);
                cameraActivityIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                cameraActivityIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(cameraActivityIntent, requestCode);
            } else {
                Intent cameraActivityIntent = new Intent(ReportDetailsActivity.this, CaptionDialogActivity.class);
                cameraActivityIntent.putExtra("MediaCaptionOrLocation", itemComment.getLocation());
                cameraActivityIntent.putExtra("IsDisplayLocation", true);
                startActivityForResult(cameraActivityIntent, requestCode);
            }
        }
    }

    /**
     * Pastes copied media into the comment in a task. The target row and comment are stored in
     * fields first, and the success callback reads those fields, not its own argument.
     */
    private void pasteCopiedMedia(ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean isFromBackPage) {
        this.itemComment = itemCommentViewModel.getItem_comment();
        this.mediaItemPosition = itemPosition;

        this.isFromBackPage = isFromBackPage;

        // The option id tells the task whether the comment belongs to the back page or to the
        // report introduction.
        PasteCopiedMediaToItemCommentTask pasteCopiedMediaToItemCommentTask = new PasteCopiedMediaToItemCommentTask(ReportDetailsActivity.this, databaseManager, inspectionTemplate,
                templateSection, itemCommentViewModel, isFromBackPage ? EnumConstant.TemplateDetailOptionIdEnum.backPage : EnumConstant.TemplateDetailOptionIdEnum.report, new PasteCopiedMediaToItemCommentTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(ItemCommentViewModel itemCommentViewModel) {
                // Media are re-read from the database, the comment location is rebuilt from them,
                // and the row is expanded so the new media are visible.
                if (isFromBackPage) {
                    backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));
                    setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                    refreshBackPageList();
                } else {
                    reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));
                    setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                    refreshReportIntroList();
                }
            }

            @Override
            public void onFailed() {
            }
        });
        pasteCopiedMediaToItemCommentTask.execute();
    }

    /**
     * Records the chosen media as copied for this template so a later paste can use it, then
     * rebinds the list so the rows redraw.
     */
    private void storeCopiedMediaToDb(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition, boolean isFromBackPage) {
        // mediaPosition indexes the row's media list; the stored value is that media's database
        // id.
        databaseManager.insertOrUpdateCopiedMedia(templateId, itemCommentViewModel.getItemCommentMediaArrayList().get(mediaPosition).getId(),
                EnumConstant.CopiedMediaTypeEnum.MediaFromItemComment.getId(), EnumConstant.CommentOperationTypeEnum.Copy.getId());

        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.msg_media_copied_successfully));

        if (isFromBackPage) {
            setBackPageAdapter();
        } else {
            setIntroAdapter();
        }
    }

    public void setBackPageAdapter() {
        handleEmptyListForBackPage();
        if (backPageAdapter == null) {
            backPageAdapter = new ReportDetailsCommentAdapter(this, rvBackPageComment, databaseManager);
            initBackPageListener();
        }

        if (rvBackPageComment.getAdapter() == null) {
            rvBackPageComment.setHasFixedSize(false);
            rvBackPageComment.setLayoutManager(new LinearLayoutManager(this));
            rvBackPageComment.setAdapter(backPageAdapter);
            rvBackPageComment.setFocusable(false);
            rvBackPageComment.setNestedScrollingEnabled(false);
        }
        backPageAdapter.doRefresh(backPageList, inspectionTemplate);
    }

    /**
     * Same actions as the introduction listener, except that no replace-global-text handler is
     * given here.
     */
    private void initBackPageListener() {
        backPageAdapter.setListener(new ReportDetailsCommentAdapter.CommentsActionListener() {
            @Override
            public void onCommentTitleClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageEditCommentClick(itemCommentViewModel, itemPosition, AppConstant.HI_REQUEST_CODE_BACK_PAGE_EDIT_COMMENT, true);
            }

            @Override
            public void onDeleteCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                deleteItemCommentConfirmationDialog(itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onEditCommentClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                manageEditCommentClick(itemCommentViewModel, itemPosition, AppConstant.HI_REQUEST_CODE_BACK_PAGE_EDIT_COMMENT, true);
            }

            @Override
            public void onAddMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                addMedia(itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onDeleteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                deleteItemCommentMediaConfirmationDialog(itemCommentViewModel, itemPosition, mediaPosition, true);
            }

            @Override
            public void onAddImageClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.takePhoto, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onAddVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPickerCamera(EnumConstant.MediaPickerOption.recordVideo, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChoosePhotoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChooseVideoClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaPicker(EnumConstant.MediaPickerOption.chooseVideo, itemCommentViewModel, itemPosition, true);
            }

            @Override
            public void onChangeMediaPosition(ItemCommentViewModel itemCommentViewModel, int itemPosition, int fromPosition, int toPosition) {
                setMediaSortOrder(itemCommentViewModel, itemPosition, fromPosition, toPosition, true);
            }

            @Override
            public void onMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                setMediaView(itemCommentViewModel, itemPosition, mediaPosition, true);
            }

            @Override
            public void onCopyMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition, int mediaPosition) {
                if (itemCommentViewModel != null) {
                    storeCopiedMediaToDb(itemCommentViewModel, itemPosition, mediaPosition, true);
                }
            }

            @Override
            public void onPasteMediaClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                if (itemCommentViewModel != null) {
                    pasteCopiedMedia(itemCommentViewModel, itemPosition, true);
                }
            }

            @Override
            public void onPreviousCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setPreviousCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true);
            }

            @Override
            public void onCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true, AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION);
            }

            @Override
            public void onCommentOperationLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setCommentLocation(itemCommentViewModel.getItem_comment(), itemPosition, true, AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION);
            }

            @Override
            public void onCommentOperationMediaCountClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
                setMediaView(itemCommentViewModel, itemPosition, 0, true);
            }
        });
    }

    /**
     * Opens the gallery picker for an introduction or back-page comment after recording the target
     * comment, row and list. Only openGallery and chooseVideo build options; other choices open
     * nothing.
     */
    private void setMediaPicker(EnumConstant.MediaPickerOption pickerOption, ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean fromBackPage) {
        itemComment = itemCommentViewModel.getItem_comment();
        mediaItemPosition = itemPosition;
        isFromBackPage = fromBackPage;
        builder = new MediaOptions.Builder();
        // options is reset so a value left from an earlier picker cannot open this one.
        options = null;

        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (pickerOption) {
                case openGallery:
                    // Several photos may be picked, up to AppConstant.HI_ImageSelectionLimit.
                    options = builder.selectPhoto().
                            canSelectMultiPhoto(true).
                            setSelectionLimit(AppConstant.HI_ImageSelectionLimit).
                            build();
                    break;
                case chooseVideo:
                    options = builder.selectVideo()
                            .setHeaderTitle(getString(R.string.text_select_video))
                            .setMaxVideoDuration(2 * 60 * 1000)
                            .build();
                    break;
                default:
                    break;
            }

            if (options != null) {
                // The result returns under HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER and is handled
                // in onActivityResult.
                MediaPickerActivity.open(ReportDetailsActivity.this, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER, options);
            }
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Same pattern as the introduction binding: create once, attach once, refresh with
     * templateSummaryList on each call.
     */
    public void setSummaryApter() {
        handleEmptyListForSummary();
        if (summaryAdapter == null) {
            summaryAdapter = new SummaryAdapter(this, summaryItemClickListener);
        }
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(summaryAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }
        summaryAdapter.doRefresh(templateSummaryList);
    }

    /**
     * Same create, attach and refresh pattern for the priority list.
     */
    public void setPriorityAdapter() {
        handleEmptyListForPriority();

        if (priorityAdapter == null) {
            priorityAdapter = new PriorityAdapter(this, priorityItemClickListener);
        }
        if (rvPriority.getAdapter() == null) {
            rvPriority.setHasFixedSize(false);
            rvPriority.setLayoutManager(new LinearLayoutManager(this));
            rvPriority.setAdapter(priorityAdapter);
            rvPriority.setFocusable(false);
            rvPriority.setNestedScrollingEnabled(false);
        }
        priorityAdapter.doRefresh(templatePriorityList);
    }

    /**
     * Same create, attach and refresh pattern for the recommendation list.
     */
    private void setRecommendationAdapter() {
        handleEmptyListForRecommendation();

        if (recommendationAdapter == null) {
            recommendationAdapter = new RecommendationAdapter(this, recommendationItemClickListener);
        }
        if (rvRecommendation.getAdapter() == null) {
            rvRecommendation.setHasFixedSize(false);
            rvRecommendation.setLayoutManager(new LinearLayoutManager(this));
            rvRecommendation.setAdapter(recommendationAdapter);
            rvRecommendation.setFocusable(false);
            rvRecommendation.setNestedScrollingEnabled(false);
        }
        recommendationAdapter.doRefresh(templateRecommendationList);
    }

    /**
     * Binds sections. A null or empty list is replaced by a new empty list, so templateSectionList
     * is not null after this call.
     */
    public void setSectionAdapter() {
        handleEmptyListForSection();

        if (sectionAdapter == null) {
            sectionAdapter = new SectionAdapter(this, inspectionTemplate, sectionItemClickListener);
        }
        if (templateSectionList == null || templateSectionList.isEmpty()) {
            templateSectionList = new ArrayList<>();
        }
        if (rvSection.getAdapter() == null) {
            rvSection.setHasFixedSize(false);
            rvSection.setLayoutManager(new LinearLayoutManager(this));
            rvSection.setAdapter(sectionAdapter);
            rvSection.setFocusable(false);
            rvSection.setNestedScrollingEnabled(false);
        }
        sectionAdapter.doRefresh(templateSectionList);
    }

    /**
     * Collapses every other panel, then toggles the introduction panel. If it is open it closes at
     * once; if closed it opens after a delay.
     */
    public void manageIntroLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            // Expansion is posted 300 milliseconds later on the main thread, while the collapses
            // above happen at once.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elIntro.expand();
                ivIntroArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
    }

    /**
     * Same toggle for the cover-photo panel; it refreshes no empty-list label.
     */
    private void manageReportCoverPhotoLayout() {
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elReportCoverPhoto.expand();
                ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
    }

    /**
     * Same toggle for the sections panel. setupLayout and the details switch also use it to open
     * sections.
     */
    public void manageSectionLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elSection.expand();
                ivSectionArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
        // The label is refreshed here because this method can run without setSectionAdapter, for
        // example from the details switch.
        handleEmptyListForSection();
    }

    /**
     * Same toggle for the summary panel, then its empty label is refreshed.
     */
    public void manageSummaryLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elSummary.expand();
                ivSummaryArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
        handleEmptyListForSummary();
    }

    /**
     * Same toggle for the priority panel, then its empty label is refreshed.
     */
    public void managePriorityLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elPriority.expand();
                ivPriorityArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
        handleEmptyListForPriority();
    }

    /**
     * Same toggle for the recommendation panel, then its empty label is refreshed.
     */
    public void manageRecommendationLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elRecommendation.expand();
                ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
        handleEmptyListForRecommendation();
    }

    /**
     * Same toggle for the back-page panel; its caller rebinds the list, which refreshes the empty
     * label.
     */
    public void manageBackPageLayout() {
        if (elReportCoverPhoto.isExpanded()) {
            elReportCoverPhoto.collapse();
            ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSection.isExpanded()) {
            elSection.collapse();
            ivSectionArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elSummary.isExpanded()) {
            elSummary.collapse();
            ivSummaryArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elIntro.isExpanded()) {
            elIntro.collapse();
            ivIntroArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elPriority.isExpanded()) {
            elPriority.collapse();
            ivPriorityArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elRecommendation.isExpanded()) {
            elRecommendation.collapse();
            ivRecommendationArrow.setImageResource(R.drawable.ic_arrow_down);
        }
        if (elBackPage.isExpanded()) {
            elBackPage.collapse();
            ivBackPageArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elBackPage.expand();
                ivBackPageArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // isRefresh is set after a cover photo is added or deleted.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Click router for panel headers, add buttons and navigation rows. Each id toggles a panel,
     * changes local data or starts another screen, most of them with a request code handled in
     * onActivityResult.
     */
    @OnClick({R.id.ll_bookmark_materials, R.id.ll_intro, R.id.ll_report_questions, R.id.ll_media,
            R.id.ll_videos, R.id.ll_report_cover_photo, R.id.ll_report_attachment, R.id.tv_payroll_split,
            R.id.ll_section, R.id.ll_system_section, R.id.ll_summary, R.id.ll_back_page,
            R.id.ll_priority, R.id.ll_recommendation, R.id.ll_bookmark_comment,
            R.id.iv_all_summary, R.id.iv_section_add, R.id.iv_restore_sections, R.id.iv_summary_add,
            R.id.iv_all_section_list, R.id.iv_all_priority, R.id.iv_priority_add, R.id.iv_all_recommendation,
            R.id.ll_unanswered, R.id.ll_final_review, R.id.ll_review_notes})
    public void onExpandableLayoutClicked(View view) {

        switch (view.getId()) {

            case R.id.ll_section:
                manageSectionLayout();
                break;
            case R.id.ll_intro:
                // Any expanded comment is collapsed and the list rebound before the panel toggles,
                // so the panel opens with every comment closed.
                collapseExpandedReportIntroComment();
                setIntroAdapter();
                manageIntroLayout();
                break;
            case R.id.ll_summary:
                manageSummaryLayout();
                break;
            case R.id.ll_back_page:
                collapseExpandedBackPageComment();
                setBackPageAdapter();
                manageBackPageLayout();
                break;
            case R.id.ll_priority:
                managePriorityLayout();
                break;
            case R.id.ll_recommendation:
                manageRecommendationLayout();
                break;
            case R.id.tv_payroll_split:
                // Toggles done-by for all automatically added sections at once.
                manageDoneByPaymentSplitStatus();
                break;
            case R.id.ll_system_section:
                // Started without a request code, so nothing here reloads when it closes.
                Intent sectionIntent = new Intent(ReportDetailsActivity.this, SystemSectionDialogActivity.class);
                sectionIntent.putExtra("inspection_template", inspectionTemplate);
                startActivity(sectionIntent);
                break;
            case R.id.iv_section_add:
                // Add section dialog; a confirmed result reloads sections and opens their panel.
                Intent sectionAddIntent = new Intent(ReportDetailsActivity.this, AddSectionDialogActivity.class);
                sectionAddIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(sectionAddIntent, AppConstant.HI_REQUEST_CODE_ADD_SECTION);
                break;
            case R.id.iv_restore_sections:
                redirectRestoreSectionDialog();
                break;
            case R.id.ll_unanswered:
                // Unanswered items are found by a task that opens the screen for the first area
                // with gaps.
                findUnansweredItems();
                break;
            case R.id.ll_bookmark_comment:
                // Bookmarked comments reuse the review section comment screen in bookmark mode; a
                // confirmed result reloads sections.
                Intent bookmarkIntent = new Intent(ReportDetailsActivity.this, ReviewSectionCommentActivity.class);
                bookmarkIntent.putExtra("inspection_template", inspectionTemplate);
                bookmarkIntent.putExtra("IsFromBookmarkComment", true);
                startActivityForResult(bookmarkIntent, AppConstant.HI_REQUEST_CODE_BOOKMARKED_COMMENTS);
                break;
            case R.id.ll_final_review:
                // Final review and bookmarked materials both use ReviewMaterialsActivity; the
                // bookmark extra tells the two modes apart.
                Intent finalReviewIntent = new Intent(ReportDetailsActivity.this, ReviewMaterialsActivity.class);
                finalReviewIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(finalReviewIntent, AppConstant.HI_REQUEST_CODE_REVIEW_SECTION_COMMENT);
                break;
            case R.id.ll_bookmark_materials:
                Intent bookmarkMaterialsIntent = new Intent(ReportDetailsActivity.this, ReviewMaterialsActivity.class);
                bookmarkMaterialsIntent.putExtra("inspection_template", inspectionTemplate);
                bookmarkMaterialsIntent.putExtra("IsFromBookmarkMaterial", true);
                startActivityForResult(bookmarkMaterialsIntent, AppConstant.HI_REQUEST_CODE_BOOKMARKED_MATERIAL);
                break;
            case R.id.iv_summary_add:
                // A new empty Template_Summary with isEdit false asks the dialog to create a
                // summary.
                redirectOnAddSummary(false, new Template_Summary());
                break;
            case R.id.iv_all_section_list:
                redirectSectionDialog();
                break;
            case R.id.iv_all_summary:
                // The all-summary, all-priority and all-recommendation buttons open one detail
                // screen in list mode, told apart by the type enum.
                Intent homeSummaryIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homeSummaryIntent.putExtra("isAllSummary", true);
                homeSummaryIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Summary);
                homeSummaryIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(homeSummaryIntent, AppConstant.HI_REQUEST_CODE_SUMMARY_DETAILS);
                break;
            case R.id.iv_priority_add:
                redirectOnAddPriority(false, new Template_Priority());
                break;
            case R.id.iv_all_priority:
                Intent homePriorityIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homePriorityIntent.putExtra("isAllPriority", true);
                homePriorityIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Priority);
                homePriorityIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(homePriorityIntent, AppConstant.HI_REQUEST_CODE_SUMMARY_DETAILS);
                break;
            case R.id.iv_all_recommendation:
                Intent homeRecommendationIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homeRecommendationIntent.putExtra("isAllRecommendation", true);
                homeRecommendationIntent.putExtra("SummaryDetailTypeEnum",
                        EnumConstant.SummaryDetailTypeEnum.Recommendation);
                homeRecommendationIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(homeRecommendationIntent, AppConstant.HI_REQUEST_CODE_RECOMMENDATION_DETAILS);
                break;
            case R.id.ll_report_cover_photo:
                manageReportCoverPhotoLayout();
                break;
            case R.id.ll_report_attachment:
                // Attachments, videos and report questions open without a request code, so no
                // reload follows them.
                Intent reportAttachmentIntent = new Intent(ReportDetailsActivity.this, ReportAttachmentActivity.class);
                reportAttachmentIntent.putExtra("inspection_template", inspectionTemplate);
                startActivity(reportAttachmentIntent);
                break;
            case R.id.ll_videos:
                Intent mediaIntent = new Intent(ReportDetailsActivity.this, TemplateVideosActivity.class);
                mediaIntent.putExtra("inspection_template", inspectionTemplate);
                startActivity(mediaIntent);
                break;
            case R.id.ll_media:
                // All media returns under HI_REQUEST_CODE_VIEW_ALL_MEDIA, which reloads
                // introduction, sections and back page.
                Intent inspectionMediaIntent = new Intent(ReportDetailsActivity.this, InspectionReportMediaActivity.class);
                inspectionMediaIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(inspectionMediaIntent, AppConstant.HI_REQUEST_CODE_VIEW_ALL_MEDIA);
                break;
            case R.id.ll_report_questions:
                Intent intentQuestions = new Intent(this, ReportQuestionsActivity.class);
                intentQuestions.putExtra("inspection_template", inspectionTemplate);
                startActivity(intentQuestions);
                break;
            case R.id.ll_review_notes:
                // Review notes open the review comment screen; a confirmed result reloads
                // sections.
                Intent reviewCommentIntent = new Intent(ReportDetailsActivity.this, ReviewCommentActivity.class);
                reviewCommentIntent.putExtra("ReportReviewTypeEnum",
                        EnumConstant.ReportReviewTypeEnum.ReviewNotes);
                reviewCommentIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(reviewCommentIntent, AppConstant.HI_REQUEST_CODE_REVIEW_SECTION_COMMENT);
                break;
        }
    }

    /**
     * Restore is offered only when the database has deleted sections for this template. That list
     * goes to the dialog, and a confirmed restore reloads sections and opens their panel.
     */
    private void redirectRestoreSectionDialog() {
        List<Template_Section> deletedTemplateSectionByTemplateId = databaseManager.getDeletedTemplateSectionByInspectionTemplateId(inspectionTemplate.getInspection_template_id());
        if (deletedTemplateSectionByTemplateId != null && !deletedTemplateSectionByTemplateId.isEmpty()) {
            Intent mIntent = new Intent(this, RestoreSectionDialogActivity.class);
            mIntent.putExtra("inspection_template", inspectionTemplate);
            mIntent.putExtra("templateSectionList", (Serializable) deletedTemplateSectionByTemplateId);
            startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_RESTORE_SECTION);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_no_deleted_section_found_for_restore));
        }
    }

    /**
     * Lists only automatically added sections in the section dialog. A section whose
     * is_automatically_added is null is skipped instead of unboxed.
     */
    private void redirectSectionDialog() {
        ArrayList<Template_Section> autoGeneratedSection = new ArrayList<>();
        if (templateSectionList != null) {
            for (Template_Section section : templateSectionList) {
                if (section.getIs_automatically_added() != null && dataTypeUtil.intToBoolean(section.getIs_automatically_added())) {
                    autoGeneratedSection.add(section);
                }
            }
        }
        //region Start The Section Dialog
        if (!autoGeneratedSection.isEmpty()) {
            Intent mIntent = new Intent(this, SectionsDialogActivity.class);
            mIntent.putExtra("sectionItem", autoGeneratedSection);
            mIntent.putExtra("IsFromReportDetail", true);
            mIntent.putExtra("inspection_template", inspectionTemplate);
            startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SECTION);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_no_section_available));
        }
        //endregion
    }

    /**
     * Flips the payroll split button and writes the new state into each automatically added
     * section: the current user's id when selected, 0 when not. Each touched section gets
     * is_modified set to 1 and the whole list is saved.
     */
    private void manageDoneByPaymentSplitStatus() {
        boolean isSelected = setSelected();
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            for (Template_Section section : templateSectionList) {
                if (section.getIs_automatically_added().intValue() == 1) {
                    if (isSelected) {
                        section.setDone_by_user_id(loginDetail.data.user.user_id);
                    } else {
                        section.setDone_by_user_id(0L);
                    }
                    section.setIs_modified(1);
                }
            }
            databaseManager.updateTemplateSectionListOffline(templateSectionList);
            // managePaymentSplit then recomputes the button from the saved sections, so its color
            // and selected state follow the data.
            managePaymentSplit();
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the button's selected state and returns the new value; an unselected button becomes
     * selected and true is returned.
     */
    private boolean setSelected() {
        tvPayrollSplit.setSelected(!tvPayrollSplit.isSelected());
        return tvPayrollSplit.isSelected();
    }

    /**
     * Opens the summary dialog in add or edit mode; a confirmed result reloads summaries and opens
     * their panel.
     */
    private void redirectOnAddSummary(boolean isEdit, Template_Summary summaryItemDetail) {
        Intent mIntent = new Intent(this, AddSummaryDialogActivity.class);
        mIntent.putExtra("isEdit", isEdit);
        mIntent.putExtra("summaryItemDetail", summaryItemDetail);
        mIntent.putExtra("inspection_template_id", templateId);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_ADD_SUMMARY);
    }

    /**
     * Opens the priority dialog in add or edit mode; a confirmed result reloads priorities and
     * opens their panel.
     */
    private void redirectOnAddPriority(boolean isEdit, Template_Priority priorityItemDetail) {
        Intent mIntent = new Intent(this, AddPriorityDialogActivity.class);
        mIntent.putExtra("isEdit", isEdit);
        mIntent.putExtra("PriorityItemDetail", priorityItemDetail);
        mIntent.putExtra("inspection_template_id", templateId);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_ADD_OR_EDIT_PRIORITY);
    }

    /**
     * Loads report parts in a background task and binds them when it returns. The enum picks the
     * parts; requestCode comes back unchanged so the callback can open the panel of a part just
     * added or restored. Nothing runs when the template is null.
     */
    private void getReportDetailData(EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, int requestCode) {
        if (inspectionTemplate != null) {
            progressUtil.showDialog(dialog, null, true);
            new GetReportDetailsTask(
                    this, templateId
                    , mInspectionDetails, requestCode, inspectionTemplate, databaseManager
                    , reportDetailDataEnum, new GetReportDetailsTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ReportDetailViewModel reportDetailData, EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, int requestCode) {
                    progressUtil.hideDialog(dialog, null);
                    // Each case replaces only its own lists and adapters; the other parts keep
                    // what they show.
                    switch (reportDetailDataEnum) {
                        case ReportCoverPhoto:
                            setPropertyImagesAdapter(reportDetailData);
                            break;
                        case ReportIntroData:
                            setReportInto(reportDetailData);
                            break;
                        case SectionsData:
                            setSections(reportDetailData);
                            // After an added or restored section the sections panel opens if
                            // closed; plain reloads pass 0 and leave the panels as they are.
                            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION) {
                                if (!elSection.isExpanded()) {
                                    manageSectionLayout();
                                }
                            } else if (requestCode == AppConstant.HI_REQUEST_CODE_RESTORE_SECTION) {
                                if (!elSection.isExpanded()) {
                                    manageSectionLayout();
                                }
                            }
                            break;
                        case SummaryData:
                            setSummaries(reportDetailData);
                            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_SUMMARY) {
                                if (!elSummary.isExpanded()) {
                                    manageSummaryLayout();
                                }
                            }
                            break;
                        case PriorityData:
                            setPriorities(reportDetailData);
                            if (requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_EDIT_PRIORITY) {
                                if (!elPriority.isExpanded()) {
                                    managePriorityLayout();
                                }
                            }
                            break;
                        case RecommendationData:
                            setRecommendations(reportDetailData);
                            break;
                        case BackPageData:
                            setBackPage(reportDetailData);
                            break;
                        case ReportIntroSectionAndBackPageData:
                            setReportInto(reportDetailData);
                            setSections(reportDetailData);
                            setBackPage(reportDetailData);
                            break;
                        // AllData, and any value without its own case, lands here. Every part is
                        // bound, the template headings are stored in Globals, and setupLayout runs
                        // last.
                        default:
                            setPropertyImagesAdapter(reportDetailData);
                            setReportInto(reportDetailData);
                            setSections(reportDetailData);
                            setSummaries(reportDetailData);
                            setPriorities(reportDetailData);
                            setRecommendations(reportDetailData);
                            setBackPage(reportDetailData);
                            Globals.templateHeadingList = reportDetailData.getTemplateHeadingList();
                            setupLayout();
                            break;
                    }
                }

                // On failure only the HUD is hidden; the lists keep their previous contents.
                @Override
                public void onFailed() {
                    progressUtil.hideDialog(dialog, null);
                }
            }).execute();
        }
    }

    /**
     * Each of these helpers replaces its list field with the one from the loaded model and rebinds
     * the matching view.
     */
    private void setPropertyImagesAdapter(ReportDetailViewModel reportDetailData) {
        this.propertyImagesList = reportDetailData.getPropertyImagesList();
        setReportCoverPhotoAdapter();
        setInspectionPropertyImage();
    }

    private void setReportInto(ReportDetailViewModel reportDetailData) {
        this.reportIntroductionList = reportDetailData.getReportIntroductionList();
        setIntroAdapter();
    }

    private void setBackPage(ReportDetailViewModel reportDetailData) {
        this.backPageList = reportDetailData.getBackPageList();
        setBackPageAdapter();
    }

    private void setSections(ReportDetailViewModel reportDetailData) {
        this.templateSectionList = reportDetailData.getTemplateSectionList();
        setSectionAdapter();
    }

    private void setSummaries(ReportDetailViewModel reportDetailData) {
        this.templateSummaryList = reportDetailData.getTemplateSummaryList();
        setSummaryApter();
    }

    private void setPriorities(ReportDetailViewModel reportDetailData) {
        this.templatePriorityList = reportDetailData.getTemplatePriorityList();
        setPriorityAdapter();
    }

    private void setRecommendations(ReportDetailViewModel reportDetailData) {
        this.templateRecommendationList = reportDetailData.getTemplateRecommendationList();
        setRecommendationAdapter();
    }

    /**
     * Each handleEmptyList method shows its no-data label when its list is null or empty and hides
     * it otherwise.
     */
    public void handleEmptyListForBackPage() {
        if (backPageList != null && !backPageList.isEmpty()) {
            tvBackPageNoComments.setVisibility(View.GONE);
        } else {
            tvBackPageNoComments.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForReportIntro() {
        if (reportIntroductionList != null && !reportIntroductionList.isEmpty()) {
            tvNoComments.setVisibility(View.GONE);
        } else {
            tvNoComments.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForSection() {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            tv_no_section.setVisibility(View.GONE);
        } else {
            tv_no_section.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForSummary() {
        if (templateSummaryList != null && !templateSummaryList.isEmpty()) {
            tvNoSummary.setVisibility(View.GONE);
        } else {
            tvNoSummary.setVisibility(View.VISIBLE);
        }
    }

    public void handleEmptyListForPriority() {
        if (templatePriorityList != null && !templatePriorityList.isEmpty()) {
            tvNoPriority.setVisibility(View.GONE);
        } else {
            tvNoPriority.setVisibility(View.VISIBLE);
        }
    }

    private void handleEmptyListForRecommendation() {
        if (templateRecommendationList != null && !templateRecommendationList.isEmpty()) {
            tvNoRecommendation.setVisibility(View.GONE);
        } else {
            tvNoRecommendation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Priority, summary and recommendation taps index their own lists with the adapter position,
     * so each adapter must show its list in the same order.
     */
    @Override
    public void onPriorityItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("PriorityItemDetail", templatePriorityList.get(position));
        mIntent.putExtra("isAllPriority", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Priority);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SUMMARY_DETAILS);
    }

    /**
     * Opens the priority dialog in edit mode with the tapped priority.
     */
    @Override
    public void onEditPriority(int position) {
        redirectOnAddPriority(true, templatePriorityList.get(position));
    }

    @Override
    public void onSummaryItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("summaryItemDetail", templateSummaryList.get(position));
        mIntent.putExtra("isAllSummary", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Summary);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SUMMARY_DETAILS);
    }

    /**
     * Opens the summary dialog in edit mode with the tapped summary.
     */
    @Override
    public void onEditSummary(int position) {
        redirectOnAddSummary(true, templateSummaryList.get(position));
    }

    /**
     * Recommendations open the detail screen under their own request code; a confirmed result
     * reloads sections.
     */
    @Override
    public void onRecommendationItemClick(int position) {
        Intent mIntent = new Intent(this, SummaryDetailActivity.class);
        mIntent.putExtra("RecommendationItemDetail", templateRecommendationList.get(position));
        mIntent.putExtra("isAllRecommendation", false);
        mIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Recommendation);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_RECOMMENDATION_DETAILS);
    }

    /**
     * A normal section tap opens the detail screen with find-unanswered mode off.
     */
    @Override
    public void onSectionItemClick(int position) {
        openSectionDetailScreen(position, false);
    }

    /**
     * Sends the whole section list plus the index so the detail screen can page between sections;
     * a confirmed result reloads sections.
     */
    private void openSectionDetailScreen(int position, boolean isFindUnanswered) {
        Intent intent = new Intent(this, SectionDetailActivity.class);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("sectionItem", templateSectionList);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        intent.putExtra("position", position);
        intent.putExtra("isFindUnanswered", isFindUnanswered);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_DETAIL);
    }

    /**
     * Writes the section at this position to the offline store and recomputes the payroll split
     * button.
     */
    @Override
    public void onSectionStatus(int position, int status) {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            databaseManager.updateTemplateSectionOffline(templateSectionList.get(position), inspectionTemplate);
            managePaymentSplit();
        }
    }

    /**
     * Asks for a name, prefilled with the current title, and sends the duplicate request with it.
     */
    @Override
    public void onDuplicateSectionClick(int position) {
        new PopupUtil(this, (PopupUtil.OnInputListener) value -> {
            doRequestForDuplicateTemplateSection(value, templateSectionList.get(position));
        }).PopupInputDialog(
                getString(R.string.text_duplicate_section),
                getString(R.string.text_section_name),
                templateSectionList.get(position).getTitle(),
                false);
    }

    /**
     * Shows the section menu. Delete confirms first, duplicate reuses the name dialog, and edit
     * reopens the add-section dialog with the section so its result reloads sections.
     */
    @Override
    public void onSectionMenuClick(int position, View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
        if (popupMenu.getMenu().getItem(6) != null) {
            popupMenu.getMenu().getItem(6).setVisible(true);
        }
        // Read once, so the menu callbacks act on the section that was tapped even if the list is
        // replaced before a choice is made.
        Template_Section template_section = templateSectionList.get(position);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    deleteTemplateSectionConfirmationDialog(template_section, position);
                    break;
                case R.id.menu_duplicate:
                    onDuplicateSectionClick(position);
                    break;
                case R.id.menu_edit:
                    Intent mIntent = new Intent(ReportDetailsActivity.this, AddSectionDialogActivity.class);
                    mIntent.putExtra("inspection_template", inspectionTemplate);
                    mIntent.putExtra("templateSection", template_section);
                    startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_ADD_SECTION);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    @Override
    public void onSectionPhotoStorageClick(int position) {
        Intent mIntent = new Intent(ReportDetailsActivity.this, SectionMediaStorageActivity.class);
        mIntent.putExtra("templateSection", templateSectionList.get(position));
        mIntent.putExtra("inspection_template", inspectionTemplate);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE);
    }

    /**
     * Opens material review for one section; a confirmed result reloads sections.
     */
    @Override
    public void onMaterialClick(int position) {
        Template_Section currentSection = templateSectionList.get(position);
        if (currentSection != null) {
            Intent intent = new Intent(this, ReviewMaterialsActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", currentSection);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION);
        }
    }

    /**
     * Loads material data for the section in a task. The add-material dialog opens only when there
     * is some; with none, or on failure, a toast names the material heading.
     */
    @Override
    public void onAddMaterialClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            new GetMaterialDataTask(this, templateSection, databaseManager, true, true, new GetMaterialDataTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                    if (sectionItemViewModelList != null && !sectionItemViewModelList.isEmpty()) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddMaterialDialogActivity.class);
                        // The data travels as a sticky EventBus event posted before the dialog
                        // starts, so the dialog can read it when it subscribes.
                        EventBus.getDefault().postSticky(new SectionItemEvent(inspectionTemplate, templateSection, sectionItemViewModelList, true));
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_MATERIAL);
                    } else {
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
                    }
                }

                @Override
                public void onFailed() {
                    dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));

                }
            }).execute();
        }
    }

    /**
     * Reads the section's inspection items, runs SelectInspectedTypeSectionItemStatusTask, and on
     * success opens the item grid with those items and IsRefresh set.
     */
    @Override
    public void onInspectedClick(int position) {
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            // Read before the task runs, so the grid receives the item list as it was at the tap.
            final List<Template_Section_Item> templateSectionItemList = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            new SelectInspectedTypeSectionItemStatusTask(ReportDetailsActivity.this, templateSection, databaseManager, new SelectInspectedTypeSectionItemStatusTask.AsyncResponseInterface() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(ReportDetailsActivity.this, InspectionItemGridActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("IsRefresh", true);
                    intent.putExtra("sectionItem", templateSectionList);
                    intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }

    }

    /**
     * Opens the section item chooser. The chosen item returns under
     * HI_REQUEST_CODE_SELECT_SECTION_ITEM and leads to the add-comment dialog.
     */
    @Override
    public void onNewClick(int position) {
        Intent intent = new Intent(this, SectionItemDialogActivity.class);
        intent.putExtra("templateSection", templateSectionList.get(position));
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM);

    }

    /**
     * Only automatically added inspection items are offered; with none, a toast is shown instead.
     */
    @Override
    public void onViewPreviousClick(int position) {
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_inspection_item_available));
            }
        }
    }

    /**
     * Uses the view-previous request code, so a confirmed result and a cancel both reload
     * sections.
     */
    @Override
    public void onNavigateNextClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, TemplateSectionDetailsActivity.class);
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("position", position);
            intent.putExtra("templateSectionList", templateSectionList);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
        }
    }

    /**
     * Opens quick comments limited to this one section, showing favorites. The search variant
     * further down differs only by leaving is_favorite out.
     */
    @Override
    public void onFavoriteCommentClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSectionList.get(position)));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("isMediaIconsAllowed", true);
            intent.putExtra("is_favorite", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
        }
    }

    /**
     * Opens the item grid only when the section has inspection items; unlike onInspectedClick it
     * runs no status task first.
     */
    @Override
    public void onGridClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = databaseManager.getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, InspectionItemGridActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("sectionItem", templateSectionList);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("position", position);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_inspection_item_available));
            }
        }
    }

    /**
     * Loads section items with their status. The add-item dialog opens only if at least one list
     * cell is present, and its data arrives as a sticky event.
     */
    @Override
    public void onAddInspectionItemClick(int position) {
        final Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            new GetInspectionItemAndSectionStatusTask(this, templateSection, databaseManager, new GetInspectionItemAndSectionStatusTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(List<SectionItemViewModel> sectionItemViewModelList) {
                    if (checkForInspectionItemAvailability(sectionItemViewModelList)) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddInspectionItemDialogActivity.class);
                        EventBus.getDefault().postSticky(new SectionItemEvent(null, sectionItemViewModelList, templateSection, inspectionTemplate));
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM);
                    } else {
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
                    }

                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    /**
     * True when any view model is a sectionItemList cell; an empty list gives false.
     */
    private boolean checkForInspectionItemAvailability(List<SectionItemViewModel> sectionItemViewModelList) {
        return StreamSupport.stream(sectionItemViewModelList).filter(sectionItemModel -> sectionItemModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).findFirst().isPresent();
    }

    /**
     * Saves only this one section, then managePaymentSplit recomputes the shared button.
     */
    @Override
    public void onDoneByPaymentSplitClick(int position) {
        if (templateSectionList != null && !templateSectionList.isEmpty()) {
            databaseManager.updateTemplateSectionListOffline(Collections.singletonList(templateSectionList.get(position)));
            managePaymentSplit();
        }

    }

    @Override
    public void onSearchCommentClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            Intent intent = new Intent(this, QuickCommentsActivity.class);
            intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSectionList.get(position)));
            intent.putExtra("inspection_template", inspectionTemplate);
            intent.putExtra("templateSection", templateSection);
            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
            intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
            intent.putExtra("isMediaIconsAllowed", true);
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
        }
    }

    /**
     * Limitation, important information and section standard taps share one pattern. They load the
     * automatically added items of that type and open the previous-comment screen, or toast when
     * there are none.
     */
    @Override
    public void onLimitationClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_limitation_available));
            }
        }
    }

    @Override
    public void onImportantInformationClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.ImportantInformation);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_important_information_available));
            }
        }
    }

    /**
     * Recall opens the appliance screen for the first appliance item only; the screen starts
     * without a request code.
     */
    @Override
    public void onRecallClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewApplianceActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("template_section_item", templateSectionItemList.get(0));
                startActivity(intent);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_recall_available));
            }
        }
    }

    @Override
    public void onSectionStandardClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
                Intent intent = new Intent(this, ViewPreviousCommentActivity.class);
                intent.putExtra("inspection_template", inspectionTemplate);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.SectionStandard);
                intent.putExtra("position", position);
                intent.putExtra("sectionItem", templateSectionList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT);
            } else {
                dataTypeUtil.showToast(this, getString(R.string.text_no_section_standard_available));
            }
        }
    }

    /**
     * Capture shortcuts pick the item type here and leave the choice of item and comment to
     * manageCaptureClick.
     */
    @Override
    public void onLimitationCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_limitation_available));
        }
    }

    @Override
    public void onLimitationCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_limitation_available));
        }
    }

    @Override
    public void onImportantInformationCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_important_information_available));
        }
    }

    @Override
    public void onImportantInformationCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_important_information_available));
        }
    }

    /**
     * Recall captures go through the appliance flow instead of the comment flow.
     */
    @Override
    public void onRecallCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            manageRecallCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection);
        }
    }

    @Override
    public void onRecallCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.Appliance.getId());
            manageRecallCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection);
        }
    }

    @Override
    public void onSectionStandardCaptureImageClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.takePhoto, templateSectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
        }
    }

    @Override
    public void onSectionStandardCaptureVideoClick(int position) {
        Template_Section templateSection = templateSectionList.get(position);
        if (templateSection != null) {
            List<Template_Section_Item> templateSectionItemList = getTemplateSectionItemList(templateSection.getTemplate_section_id(), EnumConstant.SectionItemOptionIdEnum.SectionStandard.getId());
            manageCaptureClick(EnumConstant.MediaPickerOption.recordVideo, templateSectionItemList, templateSection, getString(R.string.text_no_section_standard_available));
        }
    }

    // With several items the user picks one first; a single item goes straight to its comment.
    private void manageCaptureClick(EnumConstant.MediaPickerOption pickerOption, List<Template_Section_Item> templateSectionItemList, Template_Section templateSection, String errorMsg) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            // Stored in fields because the item chooser may run first, and its result resumes the
            // flow through manageItemComment.
            mediaPickerOption = pickerOption;
            this.templateSection = templateSection;
            // Two limitation items open the chooser; exactly one skips it and goes to its
            // comments.
            if (templateSectionItemList.size() > 1) {
                Intent intent = new Intent(this, SectionItemDialogActivity.class);
                intent.putExtra("templateSection", templateSection);
                intent.putExtra("TemplateSectionItemList", (Serializable) templateSectionItemList);
                startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM_FOR_MEDIA);
            } else {
                manageItemComment(templateSectionItemList.get(0));
            }
        } else {
            dataTypeUtil.showToast(this, errorMsg);
        }
    }

    /**
     * Reads only automatically added items of the given type for the section.
     */
    private List<Template_Section_Item> getTemplateSectionItemList(Long templateSectionId, Long itemTypeID) {
        return databaseManager.getAutomaticallyAddedSectionItemBySectionIdItemTypeID(templateSectionId, itemTypeID);
    }

    /**
     * Section comments are looked up by the section option id and the given parent ids, here a
     * single section item id.
     */
    private List<Item_Comment> getItemCommentByOptionIdAndParentId(List<Long> parentIds) {
        return databaseManager.getItemCommentsByOptionAndParentId(EnumConstant.TemplateDetailOptionIdEnum.section.getId(), parentIds);
    }

    /**
     * Decides how captured media will attach to the item's comments, then opens the camera. No
     * comments: ask to write or choose one. Several: let the user pick an existing one. Exactly
     * one: attach straight to it. The preview result reads the flags set here.
     */
    private void manageItemComment(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
        List<Item_Comment> itemCommentList = getItemCommentByOptionIdAndParentId(Collections.singletonList(templateSectionItem.getTemplate_section_item_id()));
        if (itemCommentList == null || itemCommentList.isEmpty()) {
            isAskCommentPicker = true;
            isOpenExistingComments = false;
            itemComment = null;
            setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
        } else {
            isAskCommentPicker = false;
            if (itemCommentList.size() > 1) {
                isOpenExistingComments = true;
                itemComment = null;
                setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
            } else {
                isOpenExistingComments = false;
                itemComment = itemCommentList.get(0);
                setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER);
            }
        }
    }

    private void manageRecallCaptureClick(EnumConstant.MediaPickerOption option, List<Template_Section_Item> templateSectionItemList, Template_Section templateSection) {
        if (templateSectionItemList != null && !templateSectionItemList.isEmpty()) {
            mediaPickerOption = option;
            this.templateSection = templateSection;
            manageSectionItemAppliance(templateSectionItemList.get(0));
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_no_recall_available));
        }
    }

    /**
     * Same decision for appliances. None opens the add-appliance dialog after capture, several
     * open the appliance list, and exactly one gets the media directly.
     */
    private void manageSectionItemAppliance(Template_Section_Item templateSectionItem) {
        this.templateSectionItem = templateSectionItem;
        List<Section_Item_Appliances> itemAppliancesList = databaseManager.getSectionItemAppliancesBySectionItemId(templateSectionItem);
        if (itemAppliancesList == null || itemAppliancesList.isEmpty()) {
            isOpenApplianceDialog = true;
            isOpenExistingAppliance = false;
            setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
        } else {
            isOpenApplianceDialog = false;
            if (itemAppliancesList.size() > 1) {
                isOpenExistingAppliance = true;
                setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
            } else {
                isOpenExistingAppliance = false;
                sectionItemAppliances = itemAppliancesList.get(0);
                setMediaPickerCamera(mediaPickerOption, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER);
            }
        }
    }

    /**
     * Opens the camera for the section and recall flows under the given request code; only
     * takePhoto and recordVideo build options.
     */
    private void setMediaPickerCamera(EnumConstant.MediaPickerOption mediaPickerOption, int redirectionId) {
        builder = new MediaOptions.Builder();
        options = null;
        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (mediaPickerOption) {
                case takePhoto: {
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                    break;
                }
                case recordVideo: {
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                    break;
                }
            }
            if (options != null) {
                MediaPickerActivity.open(this, redirectionId, options);
            }
        } else {
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        }

    }

    /**
     * Sends section media to the manual comment dialog or to the choose-comment screen; other enum
     * values start nothing.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList, EnumConstant.createCommentOptionEnum addComment, Template_Section_Item templateSectionItem) {
       switch (addComment) {
            case AddCommentManually: {
                addCommentMenuRedirection(AddCommentDialogActivity.class, templateSectionItem, mediaModelList);
                break;
            }
            case ChooseComment: {
                addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, templateSectionItem, mediaModelList);
            }
        }
    }

    /**
     * Builds the section-item comment screen with the media attached. templateSection comes from
     * the field set by the capture flow, and the result reloads sections.
     */
    private void addCommentMenuRedirection(Class<?> writePhraseActivityClass, Template_Section_Item templateSectionItem, ArrayList<MediaModel> mMediaSelectedList) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, writePhraseActivityClass);
        mIntent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        mIntent.putExtra("sectionItem", templateSectionItem);
        mIntent.putExtra("templateSection", templateSection);
        mIntent.putExtra("inspection_template_id", templateId);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        mIntent.putExtra("MediaDetails", mMediaSelectedList);
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_ADD_OR_CHOOSE_COMMENT);
    }

    /**
     * Opens the add-comment dialog for a chosen item without media; its result reloads sections.
     */
    private void addCommentDialogRedirection(Template_Section templateSection, Template_Section_Item templateSectionItem) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
        mIntent.putExtra("templateIdOrSectionItemId", templateSectionItem.getTemplate_section_item_id());
        mIntent.putExtra("sectionItem", templateSectionItem);
        mIntent.putExtra("templateSection", templateSection);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", templateSectionItem.getParent_template_section_item_id());
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, AppConstant.HI_REQUEST_CODE_SECTION_ADD_COMMENT);
    }

    /**
     * Confirms before deleting; the message names the section heading in lower case.
     */
    private void deleteTemplateSectionConfirmationDialog(final Template_Section section, final int sectionPosition) {
        PopupUtil popupUtil = new PopupUtil(ReportDetailsActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteSection(section, sectionPosition);
            }

            @Override
            public void OnNegativeClick() {

            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_section_remove_confirmation,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Deletes on the server first. The local section is marked deleted and sections reloaded only
     * when res counts as success, and the msg text is toasted in both cases. Malformed JSON is
     * printed and otherwise ignored.
     */
    private void doRequestForDeleteSection(final Template_Section section, final int sectionPosition) {
        String mApiEndPoint = getString(R.string.delete_section_url,
                section.getTemplate_section_id(), loginDetail.data.user.user_id,
                inspectionTemplate.getTemplate_structure_type());
        new DeleteRequestWithHeader(this, sharedPreference.getUserDetails().token, new JSONObject(), mApiEndPoint, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseData) {
                if (responseData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(responseData);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(mJsonObject.get("res")))) {
                            section.setIs_deleted(1);
                            databaseManager.updateTemplateSectionOffline(section, inspectionTemplate);
                            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
                        }
                        dataTypeUtil.showToast(ReportDetailsActivity.this, String.valueOf(mJsonObject.get("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String message) {
                dataTypeUtil.showToast(ReportDetailsActivity.this, message);
            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    /**
     * Asks the server to duplicate the section under the new name. The reply carries the new
     * section under data and, if present, its child sections under section_data; a task saves both
     * locally and then sections reload.
     */
    private void doRequestForDuplicateTemplateSection(String sectionName, Template_Section section) {
        JSONObject mParam = HttpRequestHandler.getInstance().getDuplicateTemplateSectionsJson(sectionName, section, inspectionTemplate, loginDetail.data.user.user_id, loginDetail.data.company.company_id);
        String mApiEndPoint = getString(R.string.create_duplicate_template_sections_url, loginDetail.data.company.company_id);
        new PutRequestWithHeader(this, loginDetail.token, mParam, mApiEndPoint, null,
                true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String responseData) {
                if (responseData != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(responseData);
                        if (dataTypeUtil.isResponseSuccess(String.valueOf(mJsonObject.get("res")))) {
                            SectionsModel model = new Gson().fromJson(mJsonObject.get("data").toString(), SectionsModel.class);
                            List<SectionsModel> templateSectionModelList = null;
                            // opt returns null for a missing key, so a reply without section_data
                            // saves the section alone.
                            if (mJsonObject.opt("section_data") != null) {
                                Type listType = new TypeToken<List<SectionsModel>>() {
                                }.getType();
                                templateSectionModelList = new Gson().fromJson(mJsonObject.get("section_data").toString(), listType);
                            }

                            saveTemplateSectionInDB(model, templateSectionModelList);
                        }
                        dataTypeUtil.showToast(ReportDetailsActivity.this, mJsonObject.get("msg").toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int statusCode, String message) {

            }

            @Override
            public void onNoInternet(String message) {

            }
        }).execute();
    }

    private void saveTemplateSectionInDB(SectionsModel section, List<SectionsModel> childSectionList) {
        new SaveDuplicateTemplateSectionTask(ReportDetailsActivity.this, section, childSectionList,
                new SaveDuplicateTemplateSectionTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess() {
                        getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
                    }

                    @Override
                    public void onFailed() {

                    }
                }).execute();

    }

    /**
     * Asks whether the new comment should get media. Yes marks the flow as adding comment media
     * and opens the media choice; no goes straight to the comment screen without media.
     */
    private void mediaConfirmationAlertDialog() {
        PopupUtil mPopupUtil = new PopupUtil(ReportDetailsActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                isAddedCommentMedia = true;
                setMediaPickerDialog();
            }

            @Override
            public void OnNegativeClick() {
                commentMenuRedirection(null, false);
            }
        });
        mPopupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_media_confirmation_msg), getString(R.string.text_yes), getString(R.string.text_no));
    }

    /**
     * Picks the comment screen from commentAddEnum: a new or chosen introduction comment, or a new
     * back-page comment. Any media and the flag are passed along.
     */
    public void commentMenuRedirection(ArrayList<MediaModel> mediaModelList, boolean isAddMediaComment) {
        if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.addNewCommentInReportIntroduction)) {
            addCommentMenuRedirection(AddCommentDialogActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.report, AppConstant.HI_REQUEST_CODE_REPORT_INTRO_ADD_OR_CHOOSE_COMMENT, isAddMediaComment);
        } else if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.chooseCommentInReportIntroduction)) {
            addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.report, AppConstant.HI_REQUEST_CODE_REPORT_INTRO_ADD_OR_CHOOSE_COMMENT, isAddMediaComment);
        } else if (commentAddEnum.equals(EnumConstant.CommentAddRedirectionEnum.addNewCommentInBackPage)) {
            addCommentMenuRedirection(AddCommentDialogActivity.class, mediaModelList, EnumConstant.TemplateDetailOptionIdEnum.backPage, AppConstant.HI_REQUEST_CODE_BACK_PAGE_ADD_OR_CHOOSE_COMMENT, isAddMediaComment);
        }
    }

    /**
     * Introduction add button. A menu offers writing a new comment or choosing one, and both then
     * ask about media.
     */
    @OnClick(R.id.iv_add_comment)
    void addComment() {
        AddCommentMenuManager mMenuManager = new AddCommentMenuManager(ReportDetailsActivity.this, iv_add_comment, new AddCommentMenuManager.OnMenuItemClickListener() {
            @Override
            public void addComment() {
                commentAddEnum = EnumConstant.CommentAddRedirectionEnum.addNewCommentInReportIntroduction;
                mediaConfirmationAlertDialog();
            }

            @Override
            public void chooseComment() {
                commentAddEnum = EnumConstant.CommentAddRedirectionEnum.chooseCommentInReportIntroduction;
                mediaConfirmationAlertDialog();
            }
        });
        mMenuManager.show();
    }

    /**
     * The back page offers only a new comment, not a chosen one.
     */
    @OnClick(R.id.iv_add_comment_back_page)
    void addBackPageComment() {
        commentAddEnum = EnumConstant.CommentAddRedirectionEnum.addNewCommentInBackPage;
        mediaConfirmationAlertDialog();
    }

    /**
     * Report-level comments use the template id as their owner and the parent template id as their
     * parent.
     */
    private void addCommentMenuRedirection(Class<?> writePhraseActivityClass, ArrayList<MediaModel> mMediaSelectedList, EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, int requestCode, boolean isAddedChooseCommentMedia) {
        Intent mIntent;
        mIntent = new Intent(ReportDetailsActivity.this, writePhraseActivityClass);
        mIntent.putExtra("templateIdOrSectionItemId", templateId);
        mIntent.putExtra("inspection_template_id", templateId);
        mIntent.putExtra("inspection_template", inspectionTemplate);
        mIntent.putExtra("parent_inspection_template_id", parentTemplateId);
        mIntent.putExtra("OptionId", optionIdEnum);
        mIntent.putExtra("isEdit", false);
        mIntent.putExtra("parent_id", parentTemplateId);
        mIntent.putExtra("MediaDetails", mMediaSelectedList);
        mIntent.putExtra("IsAddedCommentMedia", isAddedChooseCommentMedia);
        mIntent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * Synchronous reads that replace the list. Expanded states are lost, so callers re-expand the
     * row they need.
     */
    private void getReportIntroFromDB() {
        reportIntroductionList = databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), templateId);

    }

    private void getBackPageFromDB() {
        backPageList = databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), templateId);
    }

    // Handles results returned from other screens, updating report intro, back page, sections, media and comments
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are routed by request code. Most reload one part of the report; media results
        // continue multi-step flows using the target fields recorded when the flow began.
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are handled here and stop. The attach-media flag is cleared, and only
        // request 1110 reloads the sections. No cancelled request reaches
        // handleMediaPickerResult.
        if(resultCode == RESULT_CANCELED) {
            isAddedCommentMedia = false;
            if(requestCode == AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT) {
                getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
            }
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_REPORT_INTRO_ADD_OR_CHOOSE_COMMENT && resultCode == RESULT_OK) {
            // The returned comment is looked up by id in the freshly read list and expanded; if it
            // is not found, no row is expanded.
            getReportIntroFromDB();
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemComment")) {
                Item_Comment itemComment = (Item_Comment) mBundle.getSerializable("itemComment");
                if(itemComment != null) {
                    Optional<ItemCommentViewModel> result = StreamSupport.stream(reportIntroductionList).filter(comment -> comment.getItem_comment().getId().equals(itemComment.getId())).findFirst();
                    if(result.isPresent()) {
                        result.get().setCellExpanded(true);
                    }
                }
            }
            setIntroAdapter();
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_BACK_PAGE_ADD_OR_CHOOSE_COMMENT && resultCode == RESULT_OK) {
            getBackPageFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemComment")) {
                Item_Comment itemComment = (Item_Comment) mBundle.getSerializable("itemComment");
                if(itemComment != null) {
                    Optional<ItemCommentViewModel> result = StreamSupport.stream(backPageList).filter(comment -> comment.getItem_comment().getId().equals(itemComment.getId())).findFirst();
                    if(result.isPresent()) {
                        result.get().setCellExpanded(true);
                    }
                }
            }
            setBackPageAdapter();
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_REPORT_INTRO_EDIT_COMMENT && resultCode == RESULT_OK) {
            getReportIntroFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemPosition")) {
                int currentIndex = mBundle.getInt("itemPosition");
                // itemPosition comes from the edit intent, so it indexes the list as it was before
                // the reload.
                reportIntroductionList.get(currentIndex).setCellExpanded(true);
            }
            setIntroAdapter();
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_BACK_PAGE_EDIT_COMMENT && resultCode == RESULT_OK) {
            getBackPageFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("itemPosition")) {
                int currentIndex = mBundle.getInt("itemPosition");
                backPageList.get(currentIndex).setCellExpanded(true);
            }
            setBackPageAdapter();

        } else if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW && resultCode == RESULT_OK) {

            // Media chosen for an introduction or back-page comment return here, from the editor
            // or the media edit screen.
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){

                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                // The flag comes from the result extras, false when absent, and replaces the
                // field.
                isAddedCommentMedia = mBundle.getBoolean("IsAddedCommentMedia", false);

                if(selectedMediaList != null && !selectedMediaList.isEmpty()){

                    // Media for a comment that does not exist yet: the comment screen opens with
                    // them and the flag is cleared.
                    if (isAddedCommentMedia) {
                        isAddedCommentMedia = false;
                        commentMenuRedirection(selectedMediaList, true);
                    }
                    else if (isFromBackPage) {
                        // New media go after the existing ones. A comment with three media gets
                        // positions starting at 3, and a null or empty list starts at 0.
                        int mediaPosition = 0;
                        if(backPageList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        // Media are re-read so the row shows the saved records.
                        backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshBackPageList();
                    } else {
                        int mediaPosition = 0;
                        if(reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshReportIntroList();
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_LOCATION && resultCode == RESULT_OK) { // Comment media location click/update
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("MediaCaptionOrLocation")) {
                // The caption dialog's text is trimmed, saved to the comment and remembered as the
                // previous location. Empty text still clears the comment but is not remembered.
                String location = mBundle.getString("MediaCaptionOrLocation").trim();
                if (itemComment != null) {
                    itemComment.setLocation(location);
                    databaseManager.updateItemComment(itemComment);
                    setPreviousCommentLocationToPreference(location);
                }
            }
            // The row is redrawn even when no location came back.
            if (isFromBackPage) backPageAdapter.notifyItemChanged(item_position);
            else introAdapter.notifyItemChanged(item_position);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_COMMENT_OPERATION_LOCATION && resultCode == RESULT_OK) { // Comment media location click/update
            Bundle mBundle = data.getExtras();
            if (mBundle != null && mBundle.containsKey("MediaCaptionOrLocation")) {
                String location = mBundle.getString("MediaCaptionOrLocation").trim();
                if (itemComment != null) {
                    itemComment.setLocation(location);
                    databaseManager.updateItemComment(itemComment);
                    setPreviousCommentLocationToPreference(location);
                }
            }
            if (isFromBackPage) backPageAdapter.notifyItemChanged(item_position);
            else introAdapter.notifyItemChanged(item_position);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION) {
            // Added or edited sections reload with this request code, so the sections panel opens
            // afterwards.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, AppConstant.HI_REQUEST_CODE_ADD_SECTION);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_RESTORE_SECTION) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, AppConstant.HI_REQUEST_CODE_RESTORE_SECTION);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SECTION) {
            // Finds the chosen section by id and opens its detail screen; if the id is not in the
            // list, position 0 is used.
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("templateSection")){
                Template_Section templateSection = (Template_Section) mBundle.getSerializable("templateSection");

                if(templateSectionList != null && !templateSectionList.isEmpty() && templateSection != null) {
                    int position = 0;
                    for(int i=0; i<templateSectionList.size(); i++) {
                        if(templateSection.getTemplate_section_id().equals(templateSectionList.get(i).getTemplate_section_id())) {
                            position = i;
                            break;
                        }
                    }

                    openSectionDetailScreen(position, false);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SECTION_PHOTO_STORAGE) {
            // Section-level screens report changes with RESULT_OK; sections reload with code 0, so
            // the panels stay as they are.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_MATERIAL_OPTION) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_INSPECTION_ITEM) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_MATERIAL) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM) {
            // The item chooser returns an item and its section, and the add-comment dialog opens
            // for that item.
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("template_section_item")){
                Template_Section section = (Template_Section) mBundle.getSerializable("templateSection");
                Template_Section_Item sectionItem = (Template_Section_Item) mBundle.getSerializable("template_section_item");
                if(sectionItem != null) {
                    addCommentDialogRedirection(section, sectionItem);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ADD_COMMENT) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_INSPECTION_ITEM_GRID) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_VIEW_PREVIOUS_COMMENT) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SELECT_SECTION_ITEM_FOR_MEDIA) {
            // Resumes a capture shortcut after the user picked one of several items.
            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("template_section_item")){
                Template_Section_Item templateSectionItem = (Template_Section_Item) mBundle.getSerializable("template_section_item");
                if(templateSectionItem != null) {
                    manageItemComment(templateSectionItem);
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ITEM_ADD_OR_CHOOSE_COMMENT) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_ADD_SUMMARY && resultCode == RESULT_OK) {
            // The request code is passed on so the summary panel opens after the reload.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SummaryData, AppConstant.HI_REQUEST_CODE_ADD_SUMMARY);
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_ADD_OR_EDIT_PRIORITY && resultCode == RESULT_OK) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.PriorityData, AppConstant.HI_REQUEST_CODE_ADD_OR_EDIT_PRIORITY);
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_SECTION_DETAIL && resultCode == RESULT_OK) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER && resultCode == RESULT_OK) {

            // Camera result for an introduction or back-page comment. The first item's type
            // decides the path: images go to the editor, videos and 360 images to the media edit
            // screen.
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    //start Editor activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                    // Edited images return under the image preview code, while video returns under
                    // the media preview code.
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW);

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PREVIEW && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){
                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                if(selectedMediaList != null && !selectedMediaList.isEmpty()){
                    // Same append rule as the media preview branch: new media start after the
                    // existing count and the row is expanded.
                    if (isFromBackPage) {
                        int mediaPosition = 0;
                        if(backPageList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = backPageList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        backPageList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, backPageList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshBackPageList();
                    } else {
                        int mediaPosition = 0;
                        if(reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList() != null && !reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().isEmpty()) {
                            mediaPosition = reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList().size();
                        }
                        databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                        reportIntroductionList.get(mediaItemPosition).setItemCommentMediaArrayList(databaseManager.getItemCommentMediaByItemComment(itemComment));

                        setCommentLocationUsingMediaLocation(itemComment, reportIntroductionList.get(mediaItemPosition).getItemCommentMediaArrayList(), "");
                        refreshReportIntroList();
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PICKER && resultCode == RESULT_OK) {
            // Camera result for a section capture shortcut.
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    // A task turns the raw images into media models. On failure the path-based
                    // list from prepareMediaList is used instead, so the editor opens in both
                    // cases.
                    new PrepareMediaModelAndManageRawMedia(ReportDetailsActivity.this, mediaItems, templateSection, inspectionTemplate, true, new PrepareMediaModelAndManageRawMedia.AsyncResponseInterface() {
                        @Override
                        public void onSuccess(List<MediaModel> mediaModelList) {
                            //start Editor activity
                            Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) mediaModelList);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isFromAddComment", isAskCommentPicker);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                        }

                        @Override
                        public void onFailed() {
                            //start Editor activity
                            Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                            intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("itemComment", itemComment);
                            intent.putExtra("isFromAddComment", isAskCommentPicker);
                            intent.putExtra("isCompressImageAllowed", true);
                            intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                        }
                    }).execute();

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("isFromAddComment", isAskCommentPicker);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_SECTION_ITEM_IMAGE_AND_VIDEO_PREVIEW && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){

                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                // The choice made in the editor when the item had no comments.
                EnumConstant.createCommentOptionEnum createCommentOption = (EnumConstant.createCommentOptionEnum) mBundle.getSerializable("createCommentOption");
                if (selectedMediaList != null  && !selectedMediaList.isEmpty()){

                    // With no comments, the media go to the write or choose screen picked in the
                    // editor. With several, the existing-comment chooser opens. With one, the
                    // media are added to it directly.
                    if (isAskCommentPicker && createCommentOption != null) {

                        commentMenuRedirection(selectedMediaList,createCommentOption, templateSectionItem);
                    } else {
                        if (isOpenExistingComments){
                            Intent intent = new Intent(ReportDetailsActivity.this, SelectExistingCommentActivity.class);
                            intent.putExtra("templateSection", templateSection);
                            intent.putExtra("inspection_template", inspectionTemplate);
                            intent.putExtra("template_section_item", templateSectionItem);
                            intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                            intent.putExtra("MediaDetails", selectedMediaList);
                            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_ADD_SECTION_MEDIA_IN_EXISTING_COMMENT);
                        } else {
                            if (itemComment != null) {
                                // As in the intro and back page paths, new media is appended
                                // after the existing count.
                                List<Item_Comment_Media> existingMedia = databaseManager.getItemCommentMediaByItemComment(itemComment);
                                int mediaPosition = existingMedia != null ? existingMedia.size() : 0;
                                databaseManager.addItemCommentMedia(itemComment, selectedMediaList, mediaPosition);
                                setCommentLocationUsingMediaLocation(itemComment, databaseManager.getItemCommentMediaByItemComment(itemComment), "");
                            }
                        }
                    }
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PICKER && resultCode == RESULT_OK) {
            // Recall camera result. Images go through the editor, videos and 360 images through
            // the media edit screen, and both return under the recall preview code.
            List<MediaItem> mediaItems = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaItems != null && !mediaItems.isEmpty()) {

                // Images
                if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image.getId()) {
                    //start Editor activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(mediaItems));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(mediaItems.get(0)));
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW);

                } else if (mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId() || mediaItems.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    //start video activity
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) mediaItems);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("templateSection", templateSection);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW);
                }
            }
        } else if (requestCode == AppConstant.HI_REQUEST_CODE_RECALL_IMAGE_AND_VIDEO_PREVIEW && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("selectedMediaList")){
                @SuppressWarnings("unchecked")
                ArrayList<MediaModel> selectedMediaList = (ArrayList<MediaModel>) mBundle.getSerializable("selectedMediaList");
                if (selectedMediaList != null && !selectedMediaList.isEmpty()){
                    // Routed by the flags set in manageSectionItemAppliance: no appliance opens
                    // the add dialog, several open the appliance list. Both start without a
                    // request code.
                    if (isOpenApplianceDialog) {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddApplianceDialogActivity.class);
                        intent.putExtra("isEdit", false);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("sectionItem", templateSectionItem);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("MediaDetails", selectedMediaList);
                        startActivity(intent);
                    } else if (isOpenExistingAppliance) {
                        Intent intent = new Intent(ReportDetailsActivity.this, ViewApplianceActivity.class);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("template_section_item", templateSectionItem);
                        intent.putExtra("MediaDetails", selectedMediaList);
                        startActivity(intent);
                    } else {
                        // With exactly one appliance, the media are stored on it directly.
                        if (sectionItemAppliances != null) {
                            databaseManager.addSectionItemApplianceMedia(sectionItemAppliances, selectedMediaList);
                        }
                    }
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_VIEW_ALL_MEDIA) {
            // After the all-media screen, the introduction, sections and back page reload; cover
            // photos, summaries and priorities do not.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportIntroSectionAndBackPageData, 0);
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA && resultCode == RESULT_OK) {
            // The viewer may change media locations, so the comment location is rebuilt from the
            // row's media and the whole list redrawn.
            if (itemCommentViewModel != null) {
                setCommentLocationUsingMediaLocation(itemCommentViewModel.getItem_comment(), itemCommentViewModel.getItemCommentMediaArrayList(), "");
            }
            if (isFromBackPage) backPageAdapter.notifyDataSetChanged();
            else introAdapter.notifyDataSetChanged();
        } else if(resultCode == RESULT_OK && (requestCode == AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED || requestCode == AppConstant.HI_REQUEST_CODE_REVIEW_SECTION_COMMENT || requestCode == AppConstant.HI_REQUEST_CODE_BOOKMARKED_COMMENTS || requestCode == AppConstant.HI_REQUEST_CODE_SUMMARY_DETAILS || requestCode == AppConstant.HI_REQUEST_CODE_RECOMMENDATION_DETAILS || requestCode == AppConstant.HI_REQUEST_CODE_BOOKMARKED_MATERIAL)) {
            // These review and detail screens can change section data, so sections reload.
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION) {
            // After a global-text replacement the introduction list is re-read and the row at
            // currentIndex expanded.
            getReportIntroFromDB();

            Bundle mBundle = data.getExtras();
            if(mBundle != null && mBundle.containsKey("currentIndex")) {
                int currentIndex = mBundle.getInt("currentIndex");
                reportIntroductionList.get(currentIndex).setCellExpanded(true);
            }
            setIntroAdapter();
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT) {
            // The first master view model's comment opens in the edit dialog. Its result comes
            // back under the introduction edit code and expands currentIndex; itemCommentViewModel
            // must have been set by manageEditCommentClick.
            if(data != null) {
                Bundle mBundle = data.getExtras();
                if(mBundle != null && mBundle.containsKey("ItemCommentMasterViewModel")) {
                    List<ItemCommentMasterViewModel> itemCommentMasterViewModels = (List<ItemCommentMasterViewModel>) mBundle.get("ItemCommentMasterViewModel");
                    int currentIndex = mBundle.getInt("currentIndex");
                    if(itemCommentMasterViewModels != null && !itemCommentMasterViewModels.isEmpty() && itemCommentViewModel != null) {
                        Intent intent = new Intent(this, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", itemCommentMasterViewModels.get(0).getItemComment());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("parent_id", parentTemplateId);
                        intent.putExtra("templateIdOrSectionItemId", templateId);
                        intent.putExtra("itemPosition", currentIndex);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPORT_INTRO_EDIT_COMMENT);
                    }
                }
            }
        } else if(resultCode == RESULT_OK && requestCode == AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.SectionsData, 0);
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_PROPERTY_IMAGE_PICKER && resultCode == RESULT_OK) {
            // Cover-photo pick. 360 images are compressed as picked; other images are cropped to
            // 4:3 unless the picker already returned a crop, and the crop result arrives under
            // UCrop.REQUEST_CROP.
            List<MediaItem> mediaModels = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaModels != null ) {
                propertyImageMediaItem = mediaModels.get(0);

                if (propertyImageMediaItem.getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    imageCompression(propertyImageMediaItem.getPathOrigin(this));
                } else {
                    // An item that already has a cropped URI takes no further step here.
                    if (propertyImageMediaItem.getUriCropped() == null) {
                        String path = propertyImageMediaItem.getPathOrigin(this);
                        File file = new File(path);
                        setImageCropper(Uri.fromFile(file),file.getName());
                    }
                }
            } else {
                Logger.e("Error to get media, NULL");
            }
        } else if(requestCode == AppConstant.HI_REQUEST_CODE_REPORT_ITEM_LIST_DIALOG && resultCode == RESULT_OK) {
            // The dialog returns both the entries and their ids, which replace the current lists
            // before the cards are updated.
            isReportItemFromDialog = true;
            updatedReportItemList.clear();
            updatedReportItemList.addAll((ArrayList<ReportItemListModel>) data.getSerializableExtra("selected_report_item_list"));

            selectedReportItemIDList.clear();
            selectedReportItemIDList.addAll((ArrayList<Integer>) data.getSerializableExtra("selected_report_item_id_list"));

            manageReportItemVisibility();
        } else if(resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop is written at the output URI, whose file path is then compressed and saved.
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                imageCompression(resultUri.getPath());
            }
        } else {
            // Anything not matched above, including the comment media picker code, is passed on.
            handleMediaPickerResult(requestCode, resultCode, data);
        }
    }

    /*Prepare Media Models From The Media Items Selected In The Picker*/
    private List<MediaModel> prepareMediaList(List<MediaItem> selectedMediaList) {
        // Turns picker items into media models that are not yet uploaded, with URL and thumbnail
        // both pointing at the local file. A null or empty input gives an empty list.
        List<MediaModel> mediaList = new ArrayList<>();
        if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
            for (MediaItem item : selectedMediaList) {
                MediaModel model = new MediaModel();
                String filePath = item.getPathOrigin(this);
                model.setMediaType(item.getType());
                model.setMedia_url(filePath);
                model.setMedia_thumbnail_url(filePath);
                model.setIsUploaded(false);
                mediaList.add(model);
            }
        }

        return mediaList;
    }

    /**
     * Empty locations are not stored, so the previous value stays available for the next comment.
     */
    private void setPreviousCommentLocationToPreference(String previousMediaLocation) {
        if (previousMediaLocation != null && !previousMediaLocation.isEmpty()) {
            /*Adding Location String To Shared Preference*/
            sharedPreference.setStringInPref("PreviousMediaLocation", previousMediaLocation);
        }
    }

    /**
     * Collapses only the first expanded row found.
     */
    private void collapseExpandedReportIntroComment() {
        StreamSupport.stream(reportIntroductionList)
                .filter(ItemCommentViewModel::isCellExpanded)
                .findFirst()
                .ifPresent(model -> model.setCellExpanded(false));
    }

    private void collapseExpandedBackPageComment() {
        StreamSupport.stream(backPageList)
                .filter(ItemCommentViewModel::isCellExpanded)
                .findFirst()
                .ifPresent(model -> model.setCellExpanded(false));
    }

    /**
     * Collapses the open row and expands the row at mediaItemPosition, then rebinds, so freshly
     * added media are in view.
     */
    private void refreshReportIntroList() {
        //Collapse Currently Expanded Comment
        collapseExpandedReportIntroComment();

        //Expand Comment Of Media Item
        reportIntroductionList.get(mediaItemPosition).setCellExpanded(true);
        setIntroAdapter();
    }

    private void refreshBackPageList() {
        //Collapse Currently Expanded Comment
        collapseExpandedBackPageComment();

        //Expand Comment Of Media Item
        backPageList.get(mediaItemPosition).setCellExpanded(true);
        setBackPageAdapter();
    }

    /**
     * Sets itemCommentViewModel and opens the edit flow. For introduction comments, a task looks
     * for unreplaced global text: its success opens the replacement screen with the list it
     * returns, its failure opens the edit dialog. Back-page comments go straight to the edit
     * dialog.
     */
    private void manageEditCommentClick(ItemCommentViewModel itemComment, int itemPosition, final int requestCode, boolean isFromBackPage) {
        if (itemComment != null && itemComment.getItem_comment() != null) {

            itemCommentViewModel = itemComment;
            if (!isFromBackPage) {
                new GetUnReplacedGlobalTextTask(this, itemComment.getItem_comment(), databaseManager, new GetUnReplacedGlobalTextTask.AsyncResponseInterface() {
                    @Override
                    public void onSuccess(List<ItemCommentMasterViewModel> itemCommentMasterList) {
                        Intent intent = new Intent(ReportDetailsActivity.this, EditCommentReplaceGlobalTextActivity.class);
                        intent.putExtra("itemComment", itemComment.getItem_comment());
                        intent.putExtra("ItemCommentMasterViewModel", (Serializable) itemCommentMasterList);
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("currentIndex", itemPosition);
                        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_GLOBAL_TEXT);
                    }

                    @Override
                    public void onFailed() {
                        Intent intent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
                        intent.putExtra("itemComment", itemComment.getItem_comment());
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.report);
                        intent.putExtra("parent_id", parentTemplateId);
                        intent.putExtra("templateIdOrSectionItemId", templateId);
                        intent.putExtra("itemPosition", itemPosition);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("inspection_template", inspectionTemplate);
                        startActivityForResult(intent, requestCode);
                    }
                }).execute();
            } else {
                /*Redirect Add Comment Dialog Screen with Edit Mode*/
                Intent intent = new Intent(ReportDetailsActivity.this, AddCommentDialogActivity.class);
                intent.putExtra("itemComment", itemComment.getItem_comment());
                intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.backPage);
                intent.putExtra("parent_id", parentTemplateId);
                intent.putExtra("templateIdOrSectionItemId", templateId);
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("isEdit", true);
                intent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(intent, requestCode);
            }
        }

    }

    /**
     * Loads replacement data for the comment in a task and opens the selected-options screen with
     * it; a failure does nothing.
     */
    private void manageReplaceCommentGlobalTextClick(ItemCommentViewModel itemCommentViewModel, int itemPosition) {
        if (itemCommentViewModel != null && itemCommentViewModel.getItem_comment() != null) {

            new GetReplacementCommentGlobalTextTask(this, itemCommentViewModel.getItem_comment(), databaseManager, new GetReplacementCommentGlobalTextTask.AsyncResponseInterface() {
                @Override
                public void onSuccess(ItemCommentMasterViewModel itemCommentMasterViewModel) {
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentReplaceGlobalTextSelectedOptionsActivity.class);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemCommentViewModel.getItem_comment());
                    intent.putExtra("ItemCommentMasterViewModel", itemCommentMasterViewModel);
                    intent.putExtra("currentIndex", itemPosition);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REPLACE_ITEM_COMMENT_GLOBAL_TEXT_SELECTED_OPTION);
                }

                @Override
                public void onFailed() {

                }
            }).execute();
        }
    }

    /**
     * Confirms before deleting; the message uses the comment heading in lower case.
     */
    private void deleteItemCommentConfirmationDialog(final ItemCommentViewModel itemCommentViewModel, final int itemPosition, boolean isFromBackPage) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                doRequestForDeleteComment(itemCommentViewModel, itemPosition, isFromBackPage);
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    /**
     * Deletes the comment locally, then reloads only the list it came from through the load task.
     */
    private void doRequestForDeleteComment(ItemCommentViewModel itemCommentViewModel, int itemPosition, boolean isFromBackPage) {
        databaseManager.deleteItemCommentData(itemCommentViewModel.getItem_comment(), templateId);

        /*Set Updated Section Comment*/
        if (isFromBackPage) {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.BackPageData, 0);
        } else {
            getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportIntroData, 0);

        }

    }

    /**
     * Camera for an introduction or back-page comment. It records the target comment, row and
     * list, then builds photo or video capture options.
     */
    private void setMediaPickerCamera(EnumConstant.MediaPickerOption pickerOption, ItemCommentViewModel itemCommentMediaList, int itemPosition, boolean isFromBackPage) {
        itemComment = itemCommentMediaList.getItem_comment();
        this.mediaItemPosition = itemPosition;
        this.isFromBackPage = isFromBackPage;

        builder = new MediaOptions.Builder();
        options = null;

        if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
            switch (pickerOption) {
                case takePhoto: {
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                }
                break;
                case recordVideo: {
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                }
                break;
            }

            if (options != null)
                MediaPickerActivity.open(this, AppConstant.HI_REQUEST_CODE_IMAGE_AND_VIDEO_PICKER, options);
        } else {
            dataTypeUtil.showToast(this, getString(R.string.text_insufficient_storage));
        }
    }

    /**
     * Records the target comment, row and list, then shows the four-option media dialog.
     */
    private void addMedia(ItemCommentViewModel itemCommentMediaList, int itemPosition, boolean isFromBackPage) {
        itemComment = itemCommentMediaList.getItem_comment();
        this.mediaItemPosition = itemPosition;
        this.isFromBackPage = isFromBackPage;
        setMediaPickerDialog();
    }

    /**
     * Deletion runs only when the row still has media.
     */
    private void deleteItemCommentMediaConfirmationDialog(ItemCommentViewModel itemCommentMediaList, final int itemPosition, final int mediaPosition, boolean isFromBackPage) {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (itemCommentMediaList != null && itemCommentMediaList.getItemCommentMediaArrayList() != null && !itemCommentMediaList.getItemCommentMediaArrayList().isEmpty()) {
                    deleteItemCommentMedia(itemCommentMediaList, itemPosition, mediaPosition, isFromBackPage);
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_item_comment_media_remove_confirmation, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Comment).toLowerCase()),
                getString(R.string.text_yes),
                getString(R.string.text_no));
    }

    /*Method To Delete Item Comment Media*/
    private void deleteItemCommentMedia(ItemCommentViewModel itemCommentMediaList, final int adapterPosition, int mediaPosition, boolean isFromBackPage) {
        // The deleted media's location is read before the task runs, so it can be stripped from
        // the comment location afterwards.
        String finalDeletedMediaLocation = itemCommentMediaList.getItemCommentMediaArrayList() != null && !itemCommentMediaList.getItemCommentMediaArrayList().isEmpty() ? itemCommentMediaList.getItemCommentMediaArrayList().get(mediaPosition).getLocation() : "";

        new DeleteItemCommentMediaTask(this, databaseManager, itemCommentMediaList.getItemCommentMediaArrayList(), mediaPosition, new DeleteItemCommentMediaTask.AsyncResponseInterface() {

            @Override
            public void onSuccess() {
                /*Update Comment Location From The Remaining Media*/
                setCommentLocationUsingMediaLocation(itemCommentMediaList.getItem_comment(), itemCommentMediaList.getItemCommentMediaArrayList(), finalDeletedMediaLocation);

                // Rebinding redraws the rows from the list the task worked on.
                if (isFromBackPage) {
                    setBackPageAdapter();
                } else {
                    setIntroAdapter();
                }
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    /*Method Called After Sort Order Of Media*/
    private void setMediaSortOrder(ItemCommentViewModel itemCommentViewModel, int parentPosition, int fromPosition, int toPosition, boolean isFromBackPage) {
        // Applies a drag from fromPosition to toPosition and renumbers the moved range. Moving
        // index 4 to 1 swaps 4 with 3, 3 with 2, then 2 with 1; indexes 1 to 4 then get sort
        // orders 2 to 5.
        List<Item_Comment_Media> itemCommentMediaList = itemCommentViewModel.getItemCommentMediaArrayList();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {

            // Adjacent swaps move the dragged item one step at a time and keep the others in
            // order.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(itemCommentMediaList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(itemCommentMediaList, i, i - 1);
                }
            }

            // Swap so that fromPosition is the smaller index
            if (fromPosition > toPosition) {
                // For the example above: to = 5, from = 5 - 4 = 1, to = 5 - 1 = 4.
                toPosition = fromPosition + toPosition;
                fromPosition = toPosition - fromPosition;
                toPosition = toPosition - fromPosition;
            }

            // Sort order is the index plus one, and each touched media is marked modified; media
            // outside the range keep their values.
            while (fromPosition <= toPosition) {
                itemCommentMediaList.get(fromPosition).setSort_order(fromPosition + 1);
                itemCommentMediaList.get(fromPosition).setIs_modified(1);
                fromPosition++;
            }

            //notify change by update
            if (isFromBackPage) {
                backPageAdapter.notifyItemChanged(parentPosition);
            } else {
                introAdapter.notifyItemChanged(parentPosition);
            }

            //Update media to Database
            databaseManager.updateItemCommentMedia(itemCommentMediaList);
        }

    }

    /**
     * Builds the viewer list for the row and opens the media viewer at itemPosition; nothing opens
     * when the row has no media.
     */
    private void setMediaView(ItemCommentViewModel itemCommentViewModel, int parentPosition, int itemPosition, boolean isFromBackPage) {
        prepareMediaList(itemCommentViewModel);
        this.isFromBackPage = isFromBackPage;
        this.itemCommentViewModel = itemCommentViewModel;

        /*Open The Media Review Screen*/
        if (itemCommentMediaViewModelList != null && !itemCommentMediaViewModelList.isEmpty()) {
            Intent intent = new Intent(this, EditInspectionReportMediaActivity.class);
            /*Media list is passed as a sticky event*/
            EventBus.getDefault().postSticky(new ViewMediaEvent(itemCommentMediaViewModelList, itemPosition));
            startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_VIEW_COMMENT_MEDIA);
        }
    }

    /**
     * Wraps each media of the row with one shared template and comment view model. The list is
     * rebuilt on each call and is empty when the row has no media.
     */
    private void prepareMediaList(ItemCommentViewModel itemCommentViewModel) {
        itemCommentMediaViewModelList = new ArrayList<>();

        if (itemCommentViewModel != null && itemCommentViewModel.getItemCommentMediaArrayList() != null && !itemCommentViewModel.getItemCommentMediaArrayList().isEmpty()) {

            // Common For All Media Items
            InspectionTemplateViewModel inspectionTemplateViewModel = new InspectionTemplateViewModel();
            inspectionTemplateViewModel.setInspectionTemplates(inspectionTemplate);
            inspectionTemplateViewModel.setItem_comment(itemCommentViewModel.getItem_comment());

            // Each Media Model
            for (Item_Comment_Media model : itemCommentViewModel.getItemCommentMediaArrayList()) {
                ItemCommentMediaViewModel itemCommentMediaViewModel = new ItemCommentMediaViewModel();
                itemCommentMediaViewModel.setItemCommentMedia(model);
                itemCommentMediaViewModel.setInspectionTemplateViewModel(inspectionTemplateViewModel);
                itemCommentMediaViewModelList.add(itemCommentMediaViewModel);
            }

        }
    }

    /**
     * Offers photo capture, photo selection, video capture and video selection. The picked option
     * builds its options and opens the picker under HI_REQUEST_CODE_MEDIA_PICKER.
     */
    public void setMediaPickerDialog() {
        builder = new MediaOptions.Builder();
        options = null;

        /*Option positions follow the media_picker string array*/
        PopupUtil popupUtil = new PopupUtil(this, (PopupUtil.OnMediaOptionClickListener) position -> {
            switch (position) {
                case 0: {
                    options = builder.capturePhoto().setImageCaptureLimit(AppConstant.HI_ImageCaptureLimit).build();
                }
                break;
                case 1: {
                    options = builder.selectPhoto().canSelectMultiPhoto(true).setSelectionLimit(AppConstant.HI_ImageSelectionLimit).build();
                }
                break;
                case 2: {
                    options = builder.captureVideo().setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                }
                break;
                case 3: {
                    options = builder.selectVideo().setHeaderTitle(getString(R.string.text_select_video)).setMaxVideoDuration(AppConstant.HI_MaxVideoDuration).build();
                }
                break;

            }

            if (options != null)
                MediaPickerActivity.open(ReportDetailsActivity.this, AppConstant.HI_REQUEST_CODE_MEDIA_PICKER, options);
        });
        popupUtil.mediaOption(getResources().getStringArray(R.array.media_picker));
    }

    /**
     * Continues the comment media picker: images go to the editor and videos or 360 images to the
     * media edit screen, both returning under the media preview code.
     */
    private void handleMediaPickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstant.HI_REQUEST_CODE_MEDIA_PICKER && resultCode == Activity.RESULT_OK) {
            final List<MediaItem> selectedMediaList = MediaPickerActivity.getMediaItemSelected(data);
            if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                if (selectedMediaList.get(0).getType()==EnumConstant.MediaTypeEnum.image.getId()) {
                    //Editor Screen
                    Intent intent = new Intent(ReportDetailsActivity.this, EditorActivity.class);
                    intent.putExtra("selectedMediaList", (Serializable) prepareMediaList(selectedMediaList));
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    intent.putExtra("isCompressImageAllowed", true);
                    intent.putExtra("MediaPickerOption", dataTypeUtil.getMediaPickerOption(selectedMediaList.get(0)));
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                } else if (selectedMediaList.get(0).getType() == EnumConstant.MediaTypeEnum.video.getId()
                        || selectedMediaList.get(0).getType() == EnumConstant.MediaTypeEnum.image360.getId()) {
                    Intent intent = new Intent(ReportDetailsActivity.this, EditCommentMediaActivity.class);
                    intent.putParcelableArrayListExtra("mData", (ArrayList<? extends Parcelable>) selectedMediaList);
                    intent.putExtra("inspection_template", inspectionTemplate);
                    intent.putExtra("itemComment", itemComment);
                    intent.putExtra("IsAddedCommentMedia", isAddedCommentMedia);
                    startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_MEDIA_PREVIEW);
                }

            } else {
                Logger.e("Error to get media, NULL");
            }
        } else {
            /*Not a successful media picker result*/
            isAddedCommentMedia = false;
        }
    }

    /**
     * Opens the upload status dialog without a request code.
     */
    @OnClick(R.id.tv_see_details)
    public void seeMoreDetails() {

        startActivity(new Intent(this, UploadingReportStatusDialogActivity.class));
    }

    /**
     * LocalBroadcastManager ignores unregistering a receiver that is not registered, so both calls
     * are harmless when nothing was registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /*Hide Progress Dialog*/
        progressUtil.hideDialog(dialog, null);

        /*Unregister if registered*/
        unregisterOfflineDataSyncCompletionReceiver();

        if (ReportDownloadedReceiver != null) {
            unregisterReportDownloadedReceiver();
        }

    }

    /**
     * Receivers are dropped on pause; onResume re-registers the sync receiver through
     * checkForDownloadingStatus when uploads are pending.
     */
    @Override
    protected void onPause() {
        super.onPause();
        /*Hide Progress Dialog*/
        progressUtil.hideDialog(dialog, null);

        /*Unregister if registered*/
        unregisterOfflineDataSyncCompletionReceiver();

        if (ReportDownloadedReceiver != null) {
            unregisterReportDownloadedReceiver();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        checkForDownloadingStatus();
    }

    //------------------------------------------Report Start Syncing Process-----------------------------------------------------------------------

    private void checkForDownloadingStatus() {
        // The upload row shows only while data is pending and the details switch is on. The status
        // row shows with the switch on, unless HideDoneEditingButton is 1 while data is pending.
        // With switch on, data pending and the preference at 0, both rows show.
        List<Entity_List> listForUploading = databaseManager.getModifiedEntityList();
        if (listForUploading != null && !listForUploading.isEmpty()) {
            if (scReportDetails.isChecked())
                ll_progress.setVisibility(View.VISIBLE);
            else
                ll_progress.setVisibility(View.GONE);
            if (scReportDetails.isChecked() && sharedPreference.getIntInPref("HideDoneEditingButton", 0) != 1) {
                llReportStatus.setVisibility(View.VISIBLE);
            } else {
                llReportStatus.setVisibility(View.GONE);
            }
            manageOfflineSyncStatus();
            registerOfflineDataSyncCompletionReceiver();
        } else {
            ll_progress.setVisibility(View.GONE);
            if (scReportDetails.isChecked()) {
                llReportStatus.setVisibility(View.VISIBLE);
            } else {
                llReportStatus.setVisibility(View.GONE);
            }
            unregisterOfflineDataSyncCompletionReceiver();
        }
    }

    /**
     * IsOfflineSyncOn defaults to 1, so syncing starts unless the user turned it off. The switch
     * is set to match, and a setChecked that changes its state also fires the bound onSwitchOnOff
     * handler.
     */
    private void manageOfflineSyncStatus() {
        boolean isOfflineSyncingAllowed = dataTypeUtil.intToBoolean(sharedPreference.getIntInPref("IsOfflineSyncOn", 1));
        if (isOfflineSyncingAllowed) {
            pbSyncing.setVisibility(View.VISIBLE);
            swStartOfflineSyncing.setChecked(true);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
            AppOfflineManager.getInstance().startSyncing();
        } else {
            pbSyncing.setVisibility(View.GONE);
            swStartOfflineSyncing.setChecked(false);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
    }

    // This function is used for Syncing Start And Stop the offline uploading functionality when User have a data's to upload
    @OnCheckedChanged(R.id.sw_start_offline_syncing)
    public void onSwitchOnOff() {
        // Stores the switch as 1 or 0 in IsOfflineSyncOn, which manageOfflineSyncStatus reads, and
        // logs the new state.
        int isChecked;
        if (swStartOfflineSyncing.isChecked()) {
            isChecked = 1;
            pbSyncing.setVisibility(View.VISIBLE);
            tvSyncingMsg.setText(getString(R.string.text_uploading_data_to_server));
            swStartOfflineSyncing.setText(getString(R.string.text_stop_offline_report_data_uploading_process));
            AppOfflineManager.getInstance().startSyncing();
        } else {
            isChecked = 0;
            pbSyncing.setVisibility(View.GONE);
            tvSyncingMsg.setText(getString(R.string.text_offline_report_data_are_available_to_upload));
            swStartOfflineSyncing.setText(getString(R.string.text_start_offline_report_data_uploading_process));
        }
        sharedPreference.setIntInPref("IsOfflineSyncOn", isChecked);
        dataTypeUtil.updateOfflineSyncLog(swStartOfflineSyncing.isChecked());
    }

    /**
     * Unregistering first keeps a single registration, so one broadcast gives one callback however
     * often this runs.
     */
    private void registerOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).unregisterReceiver(syncingCompleteReceiver);
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).registerReceiver(syncingCompleteReceiver, new IntentFilter("SyncingCompletedReceiver"));
    }

    private void unregisterOfflineDataSyncCompletionReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).unregisterReceiver(syncingCompleteReceiver);
    }
    //----------------------------------------------Unanswered Item Section-------------------------------------------------------------------------
    private void findUnansweredItems() {
        //Here We're finding out the Unanswered Items crawled from the report details
        ReviewUnansweredItemTask unansweredItemsAsync = new ReviewUnansweredItemTask(ReportDetailsActivity.this, inspectionId, templateId, databaseManager, EnumConstant.ReviewUnansweredItems.Agreements, new ReviewUnansweredItemTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems) {
                // The task reports the first area with unanswered items. Each area opens its own
                // screen under the review request code, whose result reloads sections.
                switch (reviewUnansweredItems) {
                    case Section:
                        manageRedirection(UnansweredSectionItemActivity.class);
                        break;
                    case Agreements:
                        manageRedirection(UnansweredAgreementsActivity.class);
                        break;
                    case Invoice:
                        manageRedirection(UnansweredInvoiceActivity.class);
                        break;
                    case AllDone:
                        dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_complete));
                        break;
                }
            }

            @Override
            public void onFailed() {

            }
        });
        unansweredItemsAsync.execute();
    }

    /**
     * Review screens get the inspection and template under the keys the section detail screen also
     * uses.
     */
    private void manageRedirection(Class<?> classType) {
        Intent intent = new Intent(ReportDetailsActivity.this, classType);
        intent.putExtra("InspectionDetails", mInspectionDetails);
        intent.putExtra("ReportTemplate", inspectionTemplate);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_REVIEW_UNANSWERED);
    }
    //----------------------------------------------Comment Search Section-------------------------------------------------------------------------
    private void manageGlobalCommentSearchRedirection() {
        // Global search needs at least one section. The text typed so far is passed as the
        // starting query and may be empty.
        if (templateSectionList == null || templateSectionList.isEmpty()) {
            dataTypeUtil.showToast(this, getString(R.string.text_no_section_available));
            return;
        }
        Intent intent = new Intent(ReportDetailsActivity.this, QuickCommentsActivity.class);
        intent.putExtra("templateSectionList", templateSectionList);
        intent.putExtra("IsFromGlobalCommentSearch", true);
        intent.putExtra("SearchText", etCommentSearch.getText().toString().trim());
        intent.putExtra("inspection_template", inspectionTemplate);
        // At least one template section is present at this point.
        intent.putExtra("templateSection", templateSectionList.get(0));
        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.InspectionItem);
        intent.putExtra("isMediaIconsAllowed", true);
        startActivityForResult(intent, AppConstant.HI_REQUEST_CODE_SEARCH_COMMENTS);
    }

    @OnClick({R.id.cv_comment_search, R.id.et_comment_search})
    void onCommentSearchClick(View v) {
        manageGlobalCommentSearchRedirection();
    }

    //----------------------------------------------Report Cover Photo Section-------------------------------------------------------------------------
    //This function is used for changing the Position of the Page
    @OnPageChange(R.id.vp_property_images)
    void onPageSelected(int position) {
        // Remembered so the delete button removes the photo that is on screen.
        currentPropertyImagePosition = position;
        vpPropertyImages.setCurrentItem(position);
        pageIndicatorView.setSelection(position);
    }

    //Here We're Making Separate Function For Confirmation Dialog Of Delete Property Image
    private void deletePropertyImageConfirmationDialog() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                isRefresh = true;
                // The photo at the current page index is deleted from the database and removed
                // from the list, then the pager is refreshed.
                Property_Images propertyImage = propertyImagesList.get(currentPropertyImagePosition);
                databaseManager.deletePropertyImageOffline(propertyImage);
                propertyImagesList.remove(currentPropertyImagePosition);
                setReportCoverPhotoAdapter();
            }

            @Override
            public void OnNegativeClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_delete_property_image_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    //This function handles adding and deleting Property Images in the Report Cover Photo Section
    @OnClick({R.id.iv_report_cover_camera, R.id.iv_delete,
            R.id.iv_camera, R.id.iv_choose_photo})
    public void onViewClick(View view) {
        // Both camera buttons share one path; gallery and delete each have their own.
        switch (view.getId()) {
            case R.id.iv_camera:
            case R.id.iv_report_cover_camera:
                setMediaPicker(EnumConstant.MediaPickerOption.takePhoto);
                break;
            case R.id.iv_choose_photo:
                setMediaPicker(EnumConstant.MediaPickerOption.openGallery);
                break;
            case R.id.iv_delete:
                deletePropertyImageConfirmationDialog();
                break;
        }
    }

    //Here We're Making separate function to set Options of Media Picker
    private void setMediaPicker(EnumConstant.MediaPickerOption mediaPickerOption) {
        // At most four cover photos: with three the picker opens, with four a limit message is
        // shown.
        if (propertyImagesList.size() < 4) {
            MediaOptions.Builder builder = new MediaOptions.Builder();
            MediaOptions options = null;
            boolean isInternalMemoryStatusAvailable = MemoryCheckUtil.getInstance().IsInternalMemoryAvailable();
            if (isInternalMemoryStatusAvailable) {
                switch (mediaPickerOption) {
                    case takePhoto:
                        // Single image capture; the result arrives under the property image
                        // request code.
                        options = builder.capturePhoto().setSingleImageCapture().build();
                        break;
                    case openGallery:
                        options = builder.selectPhoto().setHeaderTitle("Select Photo").build();
                        break;
                }

                if (options != null)
                    MediaPickerActivity.open(ReportDetailsActivity.this, AppConstant.HI_REQUEST_CODE_PROPERTY_IMAGE_PICKER, options);
            } else
                dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.text_insufficient_storage));
        } else
            dataTypeUtil.showToast(ReportDetailsActivity.this, getString(R.string.err_msg_upload_property_images));
    }

    /**
     * The crop output goes to the cache directory under the original file name, with a 4:3 aspect
     * ratio and the extra UCrop settings from DataTypeUtil.
     */
    private void setImageCropper(Uri filePath, String fileName) {
        //Set Custom Crop Screen
        UCrop uCrop = UCrop.of(filePath, Uri.fromFile(new File(ReportDetailsActivity.this.getCacheDir(), fileName)));
        uCrop.withAspectRatio(4f, 3f);
        uCrop = dataTypeUtil.advancedConfig(ReportDetailsActivity.this, uCrop);
        uCrop.start(ReportDetailsActivity.this);
    }

    //This method is used for compressing the property image before saving it
    private void imageCompression(String filePath) {
        // Compresses the image in a task. On success a non-empty path is saved as a property image
        // with the picked media type, or the literal type 1 when none is held; cover photos then
        // reload and the panel opens.
        PropertyImageCompressionTask compressImageAsync = new PropertyImageCompressionTask(ReportDetailsActivity.this, filePath, new PropertyImageCompressionTask.AsyncResponseInterface() {
            @Override
            public void onSuccess(String filePath) {
                isRefresh = true;
                if (filePath != null && !filePath.isEmpty())
                    databaseManager.addPropertyImageOffline(mInspectionDetails.getInspection_property().getProperty_id(), filePath, (propertyImageMediaItem != null) ? propertyImageMediaItem.getType() : 1);
                getReportDetailData(EnumConstant.GetReportDetailDataEnum.ReportCoverPhoto, 0);
                if (!elReportCoverPhoto.isExpanded()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                                elReportCoverPhoto.expand();
                                ivReportCoverPhotoArrow.setImageResource(R.drawable.ic_arrow_up);
                            }
                            , 300);
                }
            }

            @Override
            public void onFailed() {

            }
        });
        compressImageAsync.execute();
    }

    //---------------------------------------------Report---------------------------------------------------------------------------------------------------------
    //The Server API Call for fetching the Completion Report Data
    private void doRequestFortInspectionReport() {
        // A reload needs a connection. The template is marked Reload and saved, the download
        // receiver is registered, and the API call starts; the broadcast that follows triggers the
        // full reload.
        if (ConnectionDetector.getInstance().internetCheck(ReportDetailsActivity.this, true)) {
            progressUtil.showDialog(dialog, null, true);
            inspectionTemplate.setReport_sync_status(EnumConstant.ReportSyncStatusEnum.Reload.getId());
            databaseManager.insertOrUpdateOrDeleteSingleRecord(inspectionTemplate, EnumConstant.dbOperation.update);
            registerReportDownloadedReceiver();
            ReportsAPI inspectionsAPI = new ReportsAPI();
            inspectionsAPI.doRequestForInspectionReport(Globals.getContext(), loginDetail.token, mInspectionDetails.getInspections(), inspectionTemplate);
        }
    }

    private void registerReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).registerReceiver(ReportDownloadedReceiver, new IntentFilter("reportDownloaded"));
    }

    private void unregisterReportDownloadedReceiver() {
        LocalBroadcastManager.getInstance(ReportDetailsActivity.this).unregisterReceiver(ReportDownloadedReceiver);
    }

    /**
     * Checked: every card is shown and the choice saved. Unchecked: the saved card selection is
     * applied, or every optional card is hidden, and the sections panel opens.
     */
    @OnClick(R.id.sc_report_details)
    public void onScReportDetailsClick() {
        // The details switch has an effect only for templates without a standard type or with one
        // that is not an item form control report.
        if (inspectionTemplate != null && (inspectionTemplate.getStandard_type() == null || !dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type()))) {
            if (scReportDetails.isChecked()) {
                SharedPreference.getInstance().setIsShowAllReportItemList(true);
                manageVisibility(View.VISIBLE);
            } else {
                SharedPreference.getInstance().setIsShowAllReportItemList(false);
                if (SharedPreference.getInstance().getSelectedReportItemList() != null && !SharedPreference.getInstance().getSelectedReportItemList().isEmpty()) {
                    // Entries are appended to what updatedReportItemList already holds; since each
                    // entry sets its card in turn, the last entry for an id decides.
                    updatedReportItemList.addAll(SharedPreference.getInstance().getSelectedReportItemList());
                    manageReportItemVisibility();
                } else
                    manageVisibility(View.GONE);
                if (!elSection.isExpanded())
                    manageSectionLayout();
            }
        }
    }

    @OnClick(R.id.iv_sync)
    public void onRefreshClick() {
        doRequestFortInspectionReport();
    }

    /**
     * Shows or hides every optional card at once, except sections. Review notes, videos and the
     * system section become visible only when their own rules allow. Hiding always covers review
     * notes, but covers videos and the system section only when their rule would show them.
     */
    void manageVisibility(int isVisible) {
        // The upload and status rows depend on the details switch, so they are refreshed first.
        checkForDownloadingStatus();
        if (isVisible == View.GONE)
            cvReviewNotes.setVisibility(isVisible);
        else
            manageReviewNotesVisibility();
        cvReportIntroduction.setVisibility(isVisible);
        cvReportQuestions.setVisibility(isVisible);
        if (inspectionTemplate.getTitle().toLowerCase().contains("sewer") || dataTypeUtil.intToBoolean(inspectionTemplate.getAllow_multiple_video_page())) {
            cvTemplateVideos.setVisibility(isVisible);
        }
        cvReportAttachment.setVisibility(isVisible);
        if (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId())
            cvSystemSection.setVisibility(isVisible);
        cvViewAllMedia.setVisibility(isVisible);
        cvSummary.setVisibility(isVisible);
        cvRecommendation.setVisibility(isVisible);
        cvPriority.setVisibility(isVisible);
        cvBackPage.setVisibility(isVisible);
        cvFinalReview.setVisibility(isVisible);
        cvUnanswered.setVisibility(isVisible);
        cvBookmarkMaterial.setVisibility(isVisible);
        cvBookmarkComment.setVisibility(isVisible);
        cvPropertyImages.setVisibility(isVisible);
    }

    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> commentMediaList, String location) {
        //For Simple Template we're fetching the location From Media Location And Set It to the Comment Location
        if (inspectionTemplate != null && (inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId())) {
            // Runs only when the template uses media locations as comment locations. The result
            // starts from the comment's own location, minus any deleted media's location, then
            // adds each non-empty media location not already present. Comment Kitchen with media
            // Bath and kitchen gives Kitchen, Bath.
            if (inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
                StringBuilder commentLocation = new StringBuilder();
                if (itemComment != null) {
                    if (itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                        if (location != null && !location.isEmpty())
                            commentLocation.append(manageCommentLocationWhenDeleteMedia(itemComment, location));
                        else
                            commentLocation.append(itemComment.getLocation());
                    }
                }
                if (commentMediaList != null && !commentMediaList.isEmpty()) {
                    for (Item_Comment_Media commentMedia : commentMediaList) {
                        if (commentMedia.getLocation() != null && !commentMedia.getLocation().isEmpty()) {
                            // Duplicates are compared without case against the comma-separated
                            // parts built so far.
                            if (!commentLocation.toString().isEmpty()) {
                                boolean isSame = isSameCommentLocationAvailable(commentLocation.toString(), commentMedia.getLocation());
                                if (!isSame) {
                                    commentLocation.append(", ");
                                    commentLocation.append(commentMedia.getLocation());
                                }
                            } else
                                commentLocation.append(commentMedia.getLocation());
                        }
                    }
                }
                // The comment is saved even when the location is unchanged or empty.
                if (itemComment != null) {
                    itemComment.setLocation(commentLocation.toString());
                    databaseManager.updateItemComment(itemComment);
                }
            }
        }
    }

    /**
     * Splits on commas with any surrounding spaces, so Kitchen , Bath gives Kitchen and Bath; the
     * media location matches any part ignoring case.
     */
    private boolean isSameCommentLocationAvailable(String commentLocation, String mediaLocation) {
        List<String> commentLocationList = new ArrayList<>(Arrays.asList(commentLocation.split("\\s*,\\s*")));
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(mediaLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the comment location without every part equal to the deleted location, ignoring
     * case. Kitchen, Bath, kitchen with KITCHEN deleted gives Bath. Empty inputs give an empty
     * string.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String locationPath) {
        StringBuilder newCommentLocation = new StringBuilder();
        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
            if (locationPath != null && !locationPath.isEmpty()) {
                List<String> commentLocationList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));
                for (Iterator<String> iter = commentLocationList.iterator(); iter.hasNext(); ) {
                    String location = iter.next();
                    if (location.equalsIgnoreCase(locationPath)) {
                        iter.remove();
                    }
                }
                if (!commentLocationList.isEmpty()) {
                    for (int index = 0; index < commentLocationList.size(); index++) {
                        if (!newCommentLocation.toString().isEmpty()) {
                            newCommentLocation.append(", ");
                            newCommentLocation.append(commentLocationList.get(index));
                        } else {
                            newCommentLocation.append(commentLocationList.get(index));
                        }
                    }
                }
            }
        }
        return newCommentLocation.toString();
    }

    /**
     * Applies the card selection entry by entry; standard-type templates get the reduced layout
     * instead. Checked entries for review notes, video, system section and recommendation still
     * pass their own rules, unchecked entries hide their card, and unknown ids are ignored.
     */
    void manageReportItemVisibility() {
        if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
            manageVisibilityForStandardType();
        } else {
            for (ReportItemListModel reportItemListModel : updatedReportItemList) {
                if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.reviewNotes.getId()) {
                    if (reportItemListModel.isReportItemChecked) {
                        manageReviewNotesVisibility();
                    } else {
                        cvReviewNotes.setVisibility(View.GONE);
                    }
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.reportIntroduction.getId()) {
                    cvReportIntroduction.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.reportQuestion.getId()) {
                    cvReportQuestions.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.video.getId()) {
                    if (reportItemListModel.isReportItemChecked) {
                        manageTemplateVideoTabVisibility();
                    } else {
                        cvTemplateVideos.setVisibility(View.GONE);
                    }
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.reportAttachment.getId()) {
                    cvReportAttachment.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.systemSection.getId()) {
                    if (reportItemListModel.isReportItemChecked) {
                        manageSystemSectionVisibility();
                    } else {
                        cvSystemSection.setVisibility(View.GONE);
                    }
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.section.getId()) {
                    cvSections.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.allMedia.getId()) {
                    cvViewAllMedia.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.summary.getId()) {
                    cvSummary.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.recommendation.getId()) {
                    if (reportItemListModel.isReportItemChecked) {
                        manageRecommendationVisibility();
                    } else {
                        cvRecommendation.setVisibility(View.GONE);
                    }
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.priority.getId()) {
                    cvPriority.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.backPage.getId()) {
                    cvBackPage.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.finalReview.getId()) {
                    cvFinalReview.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.unanswered.getId()) {
                    cvUnanswered.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.bookmarkedMaterial.getId()) {
                    cvBookmarkMaterial.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.bookmarkedComment.getId()) {
                    cvBookmarkComment.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.propertyCoverPhoto.getId()) {
                    cvPropertyImages.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                } else if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.bottomReportButton.getId()) {
                    llReportStatus.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
