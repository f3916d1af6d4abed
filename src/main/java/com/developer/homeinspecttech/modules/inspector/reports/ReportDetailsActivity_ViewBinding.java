/*
 * Connects ReportDetailsActivity's view fields and UI callbacks to its layout, and later
 * disconnects them, through ButterKnife's Unbinder contract. The constructor walks the layout
 * once. Each required view is looked up by id, cast to the field's type and stored on the
 * activity. Interactive views also get a listener that calls back into an activity method. Every
 * view that receives a listener is also kept in a private field here, so unbind can detach exactly
 * those listeners. The activity must build this after its content view exists and call unbind at
 * most once; after unbind all the activity's bound fields are null.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.CompoundButton;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.rd.PageIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds the activity only between construction and unbind; a non-null target is what marks the
 * bindings as still live.
 */
public class ReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; unbind treats null here as already
     * unbound and throws.
     */
    private ReportDetailsActivity target;

    /**
     * Each of these fields keeps the exact view a listener was attached to, including views that
     * have no matching activity field, such as the done button. This lets unbind remove the
     * listener without a second lookup by id. They are written once in the constructor and nulled
     * in unbind.
     */
    private View ivAddCommentView;
    private View ivSectionAddView;
    private View ivRestoreSectionsView;
    private View ivFindUnansweredView;
    private View tvPayrollSplitView;
    private View ivSummaryAddView;
    private View ivPriorityAddView;
    private View ivAddBackPageCommentView;
    private View btnSubmitToLeaderView;
    private View btnPublishView;
    private View btnCompleteView;
    private View swStartOfflineSyncingView;
    private View scReportDetailsView;
    private View ivCommentSearchView;
    private View etCommentSearchView;
    /**
     * Kept alongside its listener below because a ViewPager holds a list of page listeners, and
     * removal needs the very instance that was added.
     */
    private View vpPropertyImagesView;
    /**
     * The one listener instance added to the pager; storing it is what lets unbind remove it
     * instead of leaving a callback into a released activity.
     */
    private ViewPager.OnPageChangeListener vpPropertyImagesPageListener;
    private View ivReportCoverCameraView;
    private View btnDoneView;
    private View llReviewNotesView;
    private View llIntroView;
    private View llSectionView;
    private View llMediaView;
    private View llSummaryView;
    private View llBackPageView;
    private View llPriorityView;
    private View llRecommendationView;
    private View llReportQuestionsView;
    private View llFinalReviewView;
    private View llUnansweredView;
    private View llBookmarkCommentView;
    private View llBookmarkMaterialsView;
    private View llVideosView;
    private View llReportAttachmentView;
    private View llReportCoverPhotoView;
    private View ivAllSectionListView;
    private View ivAllSummaryView;
    private View ivAllPriorityView;
    private View ivAllRecommendationView;
    private View llSystemSectionView;
    private View tvSeeMoreDetailsView;
    private View ivCameraView;
    private View ivChoosePhotoView;
    private View ivDeleteView;
    private View ivRefreshView;

    /**
     * Convenience entry for an activity binding to its own window. Lookups start at the decor
     * view, so setContentView must already have run. Otherwise the very first required lookup, the
     * toolbar, fails with an exception.
     */
    public ReportDetailsActivity_ViewBinding(ReportDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Every lookup here is required: a missing id throws
     * IllegalStateException whose message includes the quoted field or method description, and a
     * view of the wrong class fails in the cast step. The layout and these ids must therefore
     * change together. Binding stops at the first failure, so activity fields assigned before that
     * point stay set.
     */
    public ReportDetailsActivity_ViewBinding(final ReportDetailsActivity target, View source) {
        // Stored before any lookup so unbind can later reach the activity; the parameter is final
        // because the anonymous listeners below capture it.
        this.target = target;

        // Field-only bindings: these views get no listener from this class, so they are assigned
        // to the activity and not tracked here; unbind simply nulls them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredViewAsType both finds and casts, so a layout change that swaps a view for a
        // different class fails here at bind time rather than later when the field is used.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.llReportDetail = Utils.findRequiredViewAsType(source, R.id.ll_report_detail, "field 'llReportDetail'", LinearLayout.class);
        target.llReportStatus = Utils.findRequiredViewAsType(source, R.id.ll_report_status, "field 'llReportStatus'", LinearLayout.class);
        target.cvReviewNotes = Utils.findRequiredViewAsType(source, R.id.cv_review_notes, "field 'cvReviewNotes'", CardView.class);
        target.cvReportIntroduction = Utils.findRequiredViewAsType(source, R.id.cv_report_introduction, "field 'cvReportIntroduction'", CardView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", AppCompatTextView.class);
        target.ivIntroArrow = Utils.findRequiredViewAsType(source, R.id.iv_intro_arrow, "field 'ivIntroArrow'", AppCompatImageView.class);
        // Bound by the generic tv_title id rather than an intro-specific one. findViewById returns
        // the first matching view in the tree, so adding another tv_title earlier in the layout
        // would change which view this field gets.
        target.tvIntroCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvIntroCommentTitle'", AppCompatTextView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        // Expandable containers are plain fields here; the header rows with matching names get
        // their click listeners near the end of the constructor.
        target.elIntro = Utils.findRequiredViewAsType(source, R.id.el_intro, "field 'elIntro'", ExpandableLayout.class);
        target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tv_no_comments, "field 'tvNoComments'", AppCompatTextView.class);
        // Pattern for views that are both a field and a click target: find the view once, cast it
        // for the activity field, keep the raw reference here, then attach a debounced listener.
        // The description names both the field and the method, so a missing id reports which
        // binding broke.
        View view = Utils.findRequiredView(source, R.id.iv_add_comment, "field 'iv_add_comment' and method 'addComment'");
        target.iv_add_comment = Utils.castView(view, R.id.iv_add_comment, "field 'iv_add_comment'", AppCompatImageView.class);
        // Kept so unbind can clear this listener; the activity field alone is nulled before the
        // listeners are removed.
        ivAddCommentView = view;
        // DebouncingOnClickListener runs doClick for the first click, then drops further clicks on
        // any debounced view until the main thread processes the runnable it posts. A quick double
        // tap therefore calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // addComment takes no argument, so the clicked view is not forwarded.
                target.addComment();
            }
        });
        target.cvReportQuestions = Utils.findRequiredViewAsType(source, R.id.cv_report_questions, "field 'cvReportQuestions'", CardView.class);
        target.tvReportQuestions = Utils.findRequiredViewAsType(source, R.id.tv_report_questions, "field 'tvReportQuestions'", AppCompatTextView.class);
        target.cvTemplateVideos = Utils.findRequiredViewAsType(source, R.id.cv_template_videos, "field 'cvTemplateVideos'", CardView.class);
        target.tvTemplateVideos = Utils.findRequiredViewAsType(source, R.id.tv_template_videos, "field 'tvTemplateVideos'", AppCompatTextView.class);
        target.cvReportAttachment = Utils.findRequiredViewAsType(source, R.id.cv_report_attachment, "field 'cvReportAttachment'", CardView.class);
        target.tvReportAttachment = Utils.findRequiredViewAsType(source, R.id.tv_report_attachment, "field 'tvReportAttachment'", AppCompatTextView.class);
        target.cvSystemSection = Utils.findRequiredViewAsType(source, R.id.cv_system_section, "field 'cvSystemSection'", CardView.class);
        target.cvSections = Utils.findRequiredViewAsType(source, R.id.cv_sections, "field 'cvSections'", CardView.class);
        target.tvSections = Utils.findRequiredViewAsType(source, R.id.tv_sections, "field 'tvSections'", AppCompatTextView.class);
        target.ivSectionArrow = Utils.findRequiredViewAsType(source, R.id.iv_section_arrow, "field 'ivSectionArrow'", AppCompatImageView.class);
        target.rvSection = Utils.findRequiredViewAsType(source, R.id.rv_section, "field 'rvSection'", RecyclerView.class);
        target.elSection = Utils.findRequiredViewAsType(source, R.id.el_section, "field 'elSection'", ExpandableLayout.class);
        target.tv_no_section = Utils.findRequiredViewAsType(source, R.id.tv_no_section, "field 'tv_no_section'", AppCompatTextView.class);
        // This and several other add or restore icons share onExpandableLayoutClicked with the
        // header rows further down. The clicked view passed as p0 is the only thing that tells the
        // activity which source fired, so the handler has to cover every view routed here.
        view = Utils.findRequiredView(source, R.id.iv_section_add, "field 'ivSectionAdd' and method 'onExpandableLayoutClicked'");
        target.ivSectionAdd = Utils.castView(view, R.id.iv_section_add, "field 'ivSectionAdd'", AppCompatImageView.class);
        ivSectionAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked icon itself, which is how the shared handler learns the
                // source.
                target.onExpandableLayoutClicked(p0);
            }
        });
        // Routed to the same shared handler as the section add icon; a new or renamed id here has
        // to be handled there too.
        view = Utils.findRequiredView(source, R.id.iv_restore_sections, "field 'ivRestoreSections' and method 'onExpandableLayoutClicked'");
        target.ivRestoreSections = Utils.castView(view, R.id.iv_restore_sections, "field 'ivRestoreSections'", AppCompatImageView.class);
        ivRestoreSectionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // Unlike the neighbouring icons, this one has its own no-argument handler.
        view = Utils.findRequiredView(source, R.id.iv_find_unanswered, "field 'ivFindUnanswered' and method 'findUnanswered'");
        target.ivFindUnanswered = Utils.castView(view, R.id.iv_find_unanswered, "field 'ivFindUnanswered'", AppCompatImageView.class);
        ivFindUnansweredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findUnanswered();
            }
        });
        // A text view rather than an icon, yet it also goes through the shared layout handler,
        // with itself as the argument.
        view = Utils.findRequiredView(source, R.id.tv_payroll_split, "field 'tvPayrollSplit' and method 'onExpandableLayoutClicked'");
        target.tvPayrollSplit = Utils.castView(view, R.id.tv_payroll_split, "field 'tvPayrollSplit'", AppCompatTextView.class);
        tvPayrollSplitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The media card is field only. The summary and priority groups that follow each bind a
        // card, title, arrow, list, expandable container and empty-state text.
        target.cvViewAllMedia = Utils.findRequiredViewAsType(source, R.id.cv_view_all_media, "field 'cvViewAllMedia'", CardView.class);
        target.tvViewAllMedia = Utils.findRequiredViewAsType(source, R.id.tv_view_all_media, "field 'tvViewAllMedia'", AppCompatTextView.class);
        target.cvSummary = Utils.findRequiredViewAsType(source, R.id.cv_summary, "field 'cvSummary'", CardView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", AppCompatTextView.class);
        target.ivSummaryArrow = Utils.findRequiredViewAsType(source, R.id.iv_summary_arrow, "field 'ivSummaryArrow'", AppCompatImageView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
        target.elSummary = Utils.findRequiredViewAsType(source, R.id.el_summary, "field 'elSummary'", ExpandableLayout.class);
        target.tvNoSummary = Utils.findRequiredViewAsType(source, R.id.tv_no_summary, "field 'tvNoSummary'", AppCompatTextView.class);
        // Summary add icon: same shared handler as the section add icon, told apart only by the
        // view argument.
        view = Utils.findRequiredView(source, R.id.iv_summary_add, "field 'ivSummaryAdd' and method 'onExpandableLayoutClicked'");
        target.ivSummaryAdd = Utils.castView(view, R.id.iv_summary_add, "field 'ivSummaryAdd'", AppCompatImageView.class);
        ivSummaryAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        target.cvPriority = Utils.findRequiredViewAsType(source, R.id.cv_priority, "field 'cvPriority'", CardView.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", AppCompatTextView.class);
        target.ivPriorityArrow = Utils.findRequiredViewAsType(source, R.id.iv_priority_arrow, "field 'ivPriorityArrow'", AppCompatImageView.class);
        target.rvPriority = Utils.findRequiredViewAsType(source, R.id.rv_priority, "field 'rvPriority'", RecyclerView.class);
        target.elPriority = Utils.findRequiredViewAsType(source, R.id.el_priority, "field 'elPriority'", ExpandableLayout.class);
        target.tvNoPriority = Utils.findRequiredViewAsType(source, R.id.tv_no_priority, "field 'tvNoPriority'", AppCompatTextView.class);
        // Priority add icon, wired the same way as the summary add icon.
        view = Utils.findRequiredView(source, R.id.iv_priority_add, "field 'ivPriorityAdd' and method 'onExpandableLayoutClicked'");
        target.ivPriorityAdd = Utils.castView(view, R.id.iv_priority_add, "field 'ivPriorityAdd'", AppCompatImageView.class);
        ivPriorityAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The recommendation group has no title text field and no add icon, unlike summary and
        // priority. Its clicks come only from the header row and the view-all icon bound further
        // down.
        target.cvRecommendation = Utils.findRequiredViewAsType(source, R.id.cv_recommendation, "field 'cvRecommendation'", CardView.class);
        target.ivRecommendationArrow = Utils.findRequiredViewAsType(source, R.id.iv_recommendation_arrow, "field 'ivRecommendationArrow'", AppCompatImageView.class);
        target.rvRecommendation = Utils.findRequiredViewAsType(source, R.id.rv_recommendation, "field 'rvRecommendation'", RecyclerView.class);
        target.elRecommendation = Utils.findRequiredViewAsType(source, R.id.el_recommendation, "field 'elRecommendation'", ExpandableLayout.class);
        target.tvNoRecommendation = Utils.findRequiredViewAsType(source, R.id.tv_no_recommendation, "field 'tvNoRecommendation'", AppCompatTextView.class);
        target.cvBackPage = Utils.findRequiredViewAsType(source, R.id.cv_back_page, "field 'cvBackPage'", CardView.class);
        target.tvBackPage = Utils.findRequiredViewAsType(source, R.id.tv_back_page, "field 'tvBackPage'", AppCompatTextView.class);
        target.ivBackPageArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_page_arrow, "field 'ivBackPageArrow'", AppCompatImageView.class);
        target.rvBackPageComment = Utils.findRequiredViewAsType(source, R.id.rv_back_page_comment, "field 'rvBackPageComment'", RecyclerView.class);
        target.elBackPage = Utils.findRequiredViewAsType(source, R.id.el_back_page, "field 'elBackPage'", ExpandableLayout.class);
        target.tvBackPageNoComments = Utils.findRequiredViewAsType(source, R.id.tv_back_page_no_comments, "field 'tvBackPageNoComments'", AppCompatTextView.class);
        // Back page comments have their own handler rather than reusing addComment, which keeps
        // the add actions of the two comment lists apart.
        view = Utils.findRequiredView(source, R.id.iv_back_page_add_comment, "field 'ivAddBackPageComment' and method 'addBackPageComment'");
        target.ivAddBackPageComment = Utils.castView(view, R.id.iv_back_page_add_comment, "field 'ivAddBackPageComment'", AppCompatImageView.class);
        ivAddBackPageCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addBackPageComment();
            }
        });
        target.tvBackPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_back_page_title, "field 'tvBackPageTitle'", AppCompatTextView.class);
        // The three status buttons each map to a separate no-argument handler; nothing here
        // decides which of them is visible.
        view = Utils.findRequiredView(source, R.id.btn_submit_to_leader, "field 'btnSubmitToLeader' and method 'onClickStatus'");
        target.btnSubmitToLeader = Utils.castView(view, R.id.btn_submit_to_leader, "field 'btnSubmitToLeader'", AppCompatButton.class);
        btnSubmitToLeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStatus();
            }
        });
        // Publish and complete follow the same pattern: a field plus a debounced no-argument
        // handler.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClickPublish'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", AppCompatButton.class);
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPublish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClickComplete'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", AppCompatButton.class);
        btnCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickComplete();
            }
        });
        // Progress container, bar and message are field only; the activity shows or updates them
        // itself.
        target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
        target.pbSyncing = Utils.findRequiredViewAsType(source, R.id.pb_syncing, "field 'pbSyncing'", ProgressBar.class);
        target.tvSyncingMsg = Utils.findRequiredViewAsType(source, R.id.tv_syncing_msg, "field 'tvSyncingMsg'", AppCompatTextView.class);
        // This switch listens for checked-state changes, not clicks.
        view = Utils.findRequiredView(source, R.id.sw_start_offline_syncing, "field 'swStartOfflineSyncing' and method 'onSwitchOnOff'");
        target.swStartOfflineSyncing = Utils.castView(view, R.id.sw_start_offline_syncing, "field 'swStartOfflineSyncing'", SwitchCompat.class);
        // Kept as a plain View; unbind casts it back to CompoundButton to clear the checked
        // listener.
        swStartOfflineSyncingView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Both the button and the new state are dropped, so onSwitchOnOff must read the
            // switch's current state itself. Android also calls this listener for programmatic
            // setChecked changes, not just taps, and it is not debounced.
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchOnOff();
            }
        });
        // The second switch is wired for clicks instead of checked changes. Only taps reach
        // onScReportDetailsClick, and a programmatic setChecked on it triggers nothing here.
        view = Utils.findRequiredView(source, R.id.sc_report_details, "field 'scReportDetails' and method 'onScReportDetailsClick'");
        target.scReportDetails = Utils.castView(view, R.id.sc_report_details, "field 'scReportDetails'", SwitchCompat.class);
        scReportDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onScReportDetailsClick();
            }
        });
        // The search icon and the search field share onCommentSearchClick and pass themselves, so
        // the handler can tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.iv_comment_search, "field 'ivCommentSearch' and method 'onCommentSearchClick'");
        target.ivCommentSearch = Utils.castView(view, R.id.iv_comment_search, "field 'ivCommentSearch'", AppCompatImageView.class);
        ivCommentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentSearchClick(p0);
            }
        });
        // Same handler on the text field, which passes the field itself as p0 rather than the
        // icon.
        view = Utils.findRequiredView(source, R.id.et_comment_search, "field 'etCommentSearch' and method 'onCommentSearchClick'");
        target.etCommentSearch = Utils.castView(view, R.id.et_comment_search, "field 'etCommentSearch'", AppCompatEditText.class);
        etCommentSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentSearchClick(p0);
            }
        });
        // Cover photo card, arrow, expandable container and page indicator are field only. Nothing
        // here connects the indicator to the pager, so any syncing between them has to happen in
        // onPageSelected or elsewhere in the activity.
        target.cvPropertyImages = Utils.findRequiredViewAsType(source, R.id.cv_property_images, "field 'cvPropertyImages'", CardView.class);
        target.ivReportCoverPhotoArrow = Utils.findRequiredViewAsType(source, R.id.iv_report_cover_photo_arrow, "field 'ivReportCoverPhotoArrow'", AppCompatImageView.class);
        target.elReportCoverPhoto = Utils.findRequiredViewAsType(source, R.id.el_report_cover_photo, "field 'elReportCoverPhoto'", ExpandableLayout.class);
        // Page indicator view from the com.rd library, bound as a plain field.
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        // The pager gets a page-change listener rather than a click listener, and only page
        // selection is forwarded.
        view = Utils.findRequiredView(source, R.id.vp_property_images, "field 'vpPropertyImages' and method 'onPageSelected'");
        target.vpPropertyImages = Utils.castView(view, R.id.vp_property_images, "field 'vpPropertyImages'", ViewPager.class);
        vpPropertyImagesView = view;
        // Built as a field instead of inline so the same instance can be removed in unbind.
        vpPropertyImagesPageListener = new ViewPager.OnPageChangeListener() {
            // Receives the newly selected zero-based page index; for example, swiping from the
            // first image to the second passes 1.
            @Override
            public void onPageSelected(int p0) {
                target.onPageSelected(p0);
            }

            // Required by the interface; scroll state changes are ignored.
            @Override
            public void onPageScrollStateChanged(int p0) {
            }

            // Called repeatedly during a swipe with position, offset fraction and pixel offset. It
            // is left empty, so only page selections reach the activity.
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(vpPropertyImagesPageListener);
        target.flPager = Utils.findRequiredViewAsType(source, R.id.fl_pager, "field 'flPager'", FrameLayout.class);
        target.imgInspectionHome = Utils.findRequiredViewAsType(source, R.id.img_inspection_home, "field 'imgInspectionHome'", AppCompatImageView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
        // The cover camera icon, and the camera, choose-photo and delete icons bound below, all
        // share onViewClick with the clicked view as argument.
        view = Utils.findRequiredView(source, R.id.iv_report_cover_camera, "field 'ivReportCoverCamera' and method 'onViewClick'");
        target.ivReportCoverCamera = Utils.castView(view, R.id.iv_report_cover_camera, "field 'ivReportCoverCamera'", AppCompatImageView.class);
        ivReportCoverCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These cards and titles are field only.
        target.cvFinalReview = Utils.findRequiredViewAsType(source, R.id.cv_final_review, "field 'cvFinalReview'", CardView.class);
        target.cvUnanswered = Utils.findRequiredViewAsType(source, R.id.cv_unanswered, "field 'cvUnanswered'", CardView.class);
        target.cvBookmarkMaterial = Utils.findRequiredViewAsType(source, R.id.cv_bookmark_material, "field 'cvBookmarkMaterial'", CardView.class);
        target.tvBookmarkMaterials = Utils.findRequiredViewAsType(source, R.id.tv_bookmark_materials, "field 'tvBookmarkMaterials'", AppCompatTextView.class);
        target.cvBookmarkComment = Utils.findRequiredViewAsType(source, R.id.cv_bookmark_comment, "field 'cvBookmarkComment'", CardView.class);
        target.tvBookmarkComment = Utils.findRequiredViewAsType(source, R.id.tv_bookmark_comment, "field 'tvBookmarkComment'", AppCompatTextView.class);
        target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", AppCompatTextView.class);
        // From here on the bindings are method only. The description mentions just the method, no
        // activity field is assigned, and the view lives only in this class's field until unbind.
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
        btnDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDone();
            }
        });
        // Header rows for each expandable group share onExpandableLayoutClicked and pass the row
        // itself. Together with the add icons and the payroll text above, this one handler serves
        // many sources, so a change to it affects all of them.
        view = Utils.findRequiredView(source, R.id.ll_review_notes, "method 'onExpandableLayoutClicked'");
        llReviewNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_intro, "method 'onExpandableLayoutClicked'");
        llIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_section, "method 'onExpandableLayoutClicked'");
        llSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_media, "method 'onExpandableLayoutClicked'");
        llMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_summary, "method 'onExpandableLayoutClicked'");
        llSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back_page, "method 'onExpandableLayoutClicked'");
        llBackPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_priority, "method 'onExpandableLayoutClicked'");
        llPriorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recommendation, "method 'onExpandableLayoutClicked'");
        llRecommendationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report_questions, "method 'onExpandableLayoutClicked'");
        llReportQuestionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_final_review, "method 'onExpandableLayoutClicked'");
        llFinalReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The unanswered header also goes to the shared handler, separate from the find-unanswered
        // icon, which has its own method above.
        view = Utils.findRequiredView(source, R.id.ll_unanswered, "method 'onExpandableLayoutClicked'");
        llUnansweredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The bookmark rows for comments and materials each pass themselves to the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_bookmark_comment, "method 'onExpandableLayoutClicked'");
        llBookmarkCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bookmark_materials, "method 'onExpandableLayoutClicked'");
        llBookmarkMaterialsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The videos and attachment rows are wired the same way.
        view = Utils.findRequiredView(source, R.id.ll_videos, "method 'onExpandableLayoutClicked'");
        llVideosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_report_attachment, "method 'onExpandableLayoutClicked'");
        llReportAttachmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // Cover photo header row, on the shared handler like the other group headers.
        view = Utils.findRequiredView(source, R.id.ll_report_cover_photo, "method 'onExpandableLayoutClicked'");
        llReportCoverPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // The view-all icons for sections, summary, priority and recommendation also go through
        // the shared layout handler rather than dedicated methods.
        view = Utils.findRequiredView(source, R.id.iv_all_section_list, "method 'onExpandableLayoutClicked'");
        ivAllSectionListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_summary, "method 'onExpandableLayoutClicked'");
        ivAllSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_priority, "method 'onExpandableLayoutClicked'");
        ivAllPriorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all_recommendation, "method 'onExpandableLayoutClicked'");
        ivAllRecommendationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // System section header, the last view routed to the shared layout handler.
        view = Utils.findRequiredView(source, R.id.ll_system_section, "method 'onExpandableLayoutClicked'");
        llSystemSectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExpandableLayoutClicked(p0);
            }
        });
        // No-argument handler; this link has no activity field of its own.
        view = Utils.findRequiredView(source, R.id.tv_see_more_details, "method 'seeMoreDetails'");
        tvSeeMoreDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeMoreDetails();
            }
        });
        // The camera, choose-photo and delete icons join the cover camera icon on onViewClick;
        // none of these three has an activity field.
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClick'");
        ivCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Same handler as the camera icon; onViewClick gets this view and must tell it apart from
        // the others.
        view = Utils.findRequiredView(source, R.id.iv_choose_photo, "method 'onViewClick'");
        ivChoosePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Delete icon, also routed to onViewClick.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Refresh is the last listener attached. If any earlier required lookup throws, this
        // binding and the ones before it that had not yet run never happen.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onRefreshClick'");
        ivRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClick();
            }
        });
    }

    /**
     * Reverses the constructor: it clears the activity's view fields, then detaches every listener
     * this class attached and drops its own references. After that, the views and listeners no
     * longer keep the activity reachable through this binding.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, because the rest of the method still
        // needs the activity.
        ReportDetailsActivity target = this.target;
        // A second call finds null here and throws IllegalStateException, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later step throws, a retry reports already
        // cleared instead of repeating half the teardown.
        this.target = null;

        // After these assignments, any activity code that touches a bound view, for example in a
        // late callback, gets null. Work that can outlive unbind must not assume these fields are
        // set.
        target.toolbar = null;
        target.tvAddress = null;
        target.llReportDetail = null;
        target.llReportStatus = null;
        target.cvReviewNotes = null;
        target.cvReportIntroduction = null;
        target.tvIntro = null;
        target.ivIntroArrow = null;
        target.tvIntroCommentTitle = null;
        target.rvComment = null;
        target.elIntro = null;
        target.tvNoComments = null;
        target.iv_add_comment = null;
        target.cvReportQuestions = null;
        target.tvReportQuestions = null;
        target.cvTemplateVideos = null;
        target.tvTemplateVideos = null;
        target.cvReportAttachment = null;
        target.tvReportAttachment = null;
        target.cvSystemSection = null;
        target.cvSections = null;
        target.tvSections = null;
        target.ivSectionArrow = null;
        target.rvSection = null;
        target.elSection = null;
        target.tv_no_section = null;
        target.ivSectionAdd = null;
        target.ivRestoreSections = null;
        target.ivFindUnanswered = null;
        target.tvPayrollSplit = null;
        target.cvViewAllMedia = null;
        target.tvViewAllMedia = null;
        target.cvSummary = null;
        target.tvSummary = null;
        target.ivSummaryArrow = null;
        target.rvSummary = null;
        target.elSummary = null;
        target.tvNoSummary = null;
        target.ivSummaryAdd = null;
        target.cvPriority = null;
        target.tvPriority = null;
        target.ivPriorityArrow = null;
        target.rvPriority = null;
        target.elPriority = null;
        target.tvNoPriority = null;
        target.ivPriorityAdd = null;
        target.cvRecommendation = null;
        target.ivRecommendationArrow = null;
        target.rvRecommendation = null;
        target.elRecommendation = null;
        target.tvNoRecommendation = null;
        target.cvBackPage = null;
        target.tvBackPage = null;
        target.ivBackPageArrow = null;
        target.rvBackPageComment = null;
        target.elBackPage = null;
        target.tvBackPageNoComments = null;
        target.ivAddBackPageComment = null;
        target.tvBackPageTitle = null;
        target.btnSubmitToLeader = null;
        target.btnPublish = null;
        target.btnComplete = null;
        target.ll_progress = null;
        target.pbSyncing = null;
        target.tvSyncingMsg = null;
        target.swStartOfflineSyncing = null;
        target.scReportDetails = null;
        target.ivCommentSearch = null;
        target.etCommentSearch = null;
        target.cvPropertyImages = null;
        target.ivReportCoverPhotoArrow = null;
        target.elReportCoverPhoto = null;
        target.pageIndicatorView = null;
        target.vpPropertyImages = null;
        target.flPager = null;
        target.imgInspectionHome = null;
        target.ivCheck = null;
        target.ivReportCoverCamera = null;
        target.cvFinalReview = null;
        target.cvUnanswered = null;
        target.cvBookmarkMaterial = null;
        target.tvBookmarkMaterials = null;
        target.cvBookmarkComment = null;
        target.tvBookmarkComment = null;
        target.tvSectionTitle = null;

        // Listeners are removed in the same order they were attached. Each listener holds the
        // final target captured in the constructor, so leaving one on a view would keep the
        // activity reachable for as long as that view lives.
        ivAddCommentView.setOnClickListener(null);
        ivAddCommentView = null;
        ivSectionAddView.setOnClickListener(null);
        ivSectionAddView = null;
        ivRestoreSectionsView.setOnClickListener(null);
        ivRestoreSectionsView = null;
        ivFindUnansweredView.setOnClickListener(null);
        ivFindUnansweredView = null;
        tvPayrollSplitView.setOnClickListener(null);
        tvPayrollSplitView = null;
        ivSummaryAddView.setOnClickListener(null);
        ivSummaryAddView = null;
        ivPriorityAddView.setOnClickListener(null);
        ivPriorityAddView = null;
        ivAddBackPageCommentView.setOnClickListener(null);
        ivAddBackPageCommentView = null;
        btnSubmitToLeaderView.setOnClickListener(null);
        btnSubmitToLeaderView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
        ((CompoundButton) swStartOfflineSyncingView).setOnCheckedChangeListener(null);
        // The switch's checked listener was cleared above through the CompoundButton cast,
        // matching how it was set.
        swStartOfflineSyncingView = null;
        // The second switch used a click listener, so clearing the click listener is the matching
        // removal.
        scReportDetailsView.setOnClickListener(null);
        scReportDetailsView = null;
        ivCommentSearchView.setOnClickListener(null);
        ivCommentSearchView = null;
        etCommentSearchView.setOnClickListener(null);
        etCommentSearchView = null;
        ((ViewPager) vpPropertyImagesView).removeOnPageChangeListener(vpPropertyImagesPageListener);
        // Removal above uses the stored instance; once it is off the pager, the reference itself
        // is dropped.
        vpPropertyImagesPageListener = null;
        vpPropertyImagesView = null;
        ivReportCoverCameraView.setOnClickListener(null);
        ivReportCoverCameraView = null;
        // Method-only views are cleared the same way; this class held the only binding reference
        // to them.
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
        llReviewNotesView.setOnClickListener(null);
        llReviewNotesView = null;
        llIntroView.setOnClickListener(null);
        llIntroView = null;
        llSectionView.setOnClickListener(null);
        llSectionView = null;
        llMediaView.setOnClickListener(null);
        llMediaView = null;
        llSummaryView.setOnClickListener(null);
        llSummaryView = null;
        llBackPageView.setOnClickListener(null);
        llBackPageView = null;
        llPriorityView.setOnClickListener(null);
        llPriorityView = null;
        llRecommendationView.setOnClickListener(null);
        llRecommendationView = null;
        llReportQuestionsView.setOnClickListener(null);
        llReportQuestionsView = null;
        llFinalReviewView.setOnClickListener(null);
        llFinalReviewView = null;
        llUnansweredView.setOnClickListener(null);
        llUnansweredView = null;
        llBookmarkCommentView.setOnClickListener(null);
        llBookmarkCommentView = null;
        llBookmarkMaterialsView.setOnClickListener(null);
        llBookmarkMaterialsView = null;
        llVideosView.setOnClickListener(null);
        llVideosView = null;
        llReportAttachmentView.setOnClickListener(null);
        llReportAttachmentView = null;
        llReportCoverPhotoView.setOnClickListener(null);
        llReportCoverPhotoView = null;
        ivAllSectionListView.setOnClickListener(null);
        ivAllSectionListView = null;
        ivAllSummaryView.setOnClickListener(null);
        ivAllSummaryView = null;
        ivAllPriorityView.setOnClickListener(null);
        ivAllPriorityView = null;
        ivAllRecommendationView.setOnClickListener(null);
        ivAllRecommendationView = null;
        llSystemSectionView.setOnClickListener(null);
        llSystemSectionView = null;
        tvSeeMoreDetailsView.setOnClickListener(null);
        tvSeeMoreDetailsView = null;
        ivCameraView.setOnClickListener(null);
        ivCameraView = null;
        ivChoosePhotoView.setOnClickListener(null);
        ivChoosePhotoView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivRefreshView.setOnClickListener(null);
        // Last reference released; from here the binding holds nothing, and another unbind call
        // only throws.
        ivRefreshView = null;
    }
}
