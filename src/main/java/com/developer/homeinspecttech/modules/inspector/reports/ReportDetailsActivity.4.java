package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.modules.inspector.inspection_report_review.ReviewCommentActivity;
import com.developer.homeinspecttech.modules.inspector.report_attachment.ReportAttachmentActivity;
import com.developer.homeinspecttech.modules.inspector.reportquestion.ReportQuestionsActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddSectionDialogActivity;
import com.developer.homeinspecttech.modules.inspector.summary.SummaryDetailActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewMaterialsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.ReviewSectionCommentActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Report detail screen built from expandable panels: cover photo, intro, section, summary, back
 * page, priority and recommendation. At most one panel is left open at a time. Rows in the panels
 * link to the screens that edit or review the inspection template.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener,
        RecommendationAdapter.RecommendationItemClickListener {

    /**
     * Used only on the isRefresh back path, so it must be non-null before back is pressed with
     * isRefresh set.
     */
    private DataTypeUtil dataTypeUtil;

    @BindView(R.id.el_report_cover_photo)
    ExpandableLayout elReportCoverPhoto;

    @BindView(R.id.el_section)
    ExpandableLayout elSection;
    @BindView(R.id.el_intro)
    ExpandableLayout elIntro;
    @BindView(R.id.el_summary)
    ExpandableLayout elSummary;
    @BindView(R.id.el_back_page)
    ExpandableLayout elBackPage;
    @BindView(R.id.el_priority)
    ExpandableLayout elPriority;
    @BindView(R.id.el_recommendation)
    ExpandableLayout elRecommendation;

    @BindView(R.id.iv_report_cover_photo_arrow)
    AppCompatImageView ivReportCoverPhotoArrow;

    @BindView(R.id.iv_section_arrow)
    AppCompatImageView ivSectionArrow;
    @BindView(R.id.iv_intro_arrow)
    AppCompatImageView ivIntroArrow;
    @BindView(R.id.iv_summary_arrow)
    AppCompatImageView ivSummaryArrow;
    @BindView(R.id.iv_back_page_arrow)
    AppCompatImageView ivBackPageArrow;
    @BindView(R.id.iv_priority_arrow)
    AppCompatImageView ivPriorityArrow;
    @BindView(R.id.iv_recommendation_arrow)
    AppCompatImageView ivRecommendationArrow;
    @BindView(R.id.rv_priority)
    RecyclerView rvPriority;
    @BindView(R.id.rv_recommendation)
    RecyclerView rvRecommendation;
    @BindView(R.id.rv_section)
    RecyclerView rvSection;

    private RecommendationAdapter recommendationAdapter;
    private PriorityAdapter priorityAdapter;
    private SectionAdapter sectionAdapter;

    /**
     * The adapters are given these fields, not the activity, even though the activity implements
     * the same interfaces. A click reaches whichever listener the field held when that adapter was
     * built.
     */
    private PriorityAdapter.PriorityItemClickListener priorityItemClickListener;
    private RecommendationAdapter.RecommendationItemClickListener recommendationItemClickListener;
    private SectionAdapter.SectionItemClickListener sectionItemClickListener;

    /**
     * When true, back and the toolbar home button go through dataTypeUtil.setIntentForResult(this)
     * instead of the default back handling.
     */
    private boolean isRefresh;

    /**
     * Passed as the "inspection_template" extra to every child screen started below.
     * SectionAdapter receives it once, at creation.
     */
    private Inspection_Templates inspectionTemplate;
    private ArrayList<Template_Priority> templatePriorityList;
    private ArrayList<Template_Recommendation> templateRecommendationList;
    private ArrayList<Template_Section> templateSectionList;

    /**
     * Handles the empty state first, then builds the adapter and wires the RecyclerView once.
     * Every call after that only feeds the current list through doRefresh.
     */
    public void setPriorityAdapter() {
        handleEmptyListForPriority();

        if (priorityAdapter == null) {
            // Built with priorityItemClickListener as it stands on the first call. Later changes
            // to that field do not reach this adapter.
            priorityAdapter = new PriorityAdapter(this, priorityItemClickListener);
        }
        // Runs only on the first attach. The layout manager and adapter are never replaced, and
        // later calls skip straight to doRefresh.
        if (rvPriority.getAdapter() == null) {
            rvPriority.setHasFixedSize(false);
            rvPriority.setLayoutManager(new LinearLayoutManager(this));
            rvPriority.setAdapter(priorityAdapter);
            rvPriority.setFocusable(false);
            // Nested scrolling is off so the list does not run its own nested scroll and moves
            // with the screen.
            rvPriority.setNestedScrollingEnabled(false);
        }
        priorityAdapter.doRefresh(templatePriorityList);
    }

    /**
     * Same pattern as setPriorityAdapter: empty state, single build, single attach, then refresh
     * with templateRecommendationList.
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

    public void setSectionAdapter() {
        // Runs before the null check below, so it sees templateSectionList as it was, possibly
        // null.
        handleEmptyListForSection();

        if (sectionAdapter == null) {
            // The adapter keeps the inspectionTemplate reference it was built with. Reassigning
            // the field later does not update it.
            sectionAdapter = new SectionAdapter(this, inspectionTemplate, sectionItemClickListener);
        }
        // Ensures doRefresh never receives null. An empty but non-null list is also swapped for a
        // new empty list, which gives the same result.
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
     * Accordion toggle for the intro panel. Every other open panel is collapsed and its arrow set
     * to down. Then the intro panel flips. Every manage*Layout method follows this pattern with a
     * different target. The rule kept throughout is arrow down when collapsed and arrow up when
     * expanded.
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
            // Opening is delayed 300 ms so the other panels start collapsing first. Closing
            // happens at once. isExpanded() stays false until the posted expand runs, so another
            // tap within those 300 ms posts a second expand.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                elIntro.expand();
                ivIntroArrow.setImageResource(R.drawable.ic_arrow_up);
            }, 300);
        }
    }

    /**
     * Accordion toggle for the cover photo panel. This panel has no list, so no empty-state
     * handling follows.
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
     * Accordion toggle for the section panel, followed by the section empty-state check.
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
        // Runs on every toggle, whether the panel is opening or closing. When opening, it runs
        // before the delayed expand.
        handleEmptyListForSection();
    }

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
        // Runs on every toggle of the summary panel, before any delayed expand.
        handleEmptyListForSummary();
    }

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
        // Runs on every toggle of the priority panel, before any delayed expand.
        handleEmptyListForPriority();
    }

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
        // Runs on every toggle of the recommendation panel, before any delayed expand.
        handleEmptyListForRecommendation();
    }

    /**
     * Accordion toggle for the back page panel. Its content is prepared by the click handler
     * before this runs.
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
        // The toolbar up arrow goes through onBackPressed so the isRefresh path applies to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When isRefresh is false, this falls through to the default back behaviour.
        if (isRefresh) {
            dataTypeUtil.setIntentForResult(this);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * One handler for every row and icon on the screen. An id listed here with no matching case
     * below does nothing when tapped.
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
            // Comment collapse and adapter setup run before the toggle. They therefore run on
            // every tap, including the one that closes the panel.
            case R.id.ll_intro:
                collapseExpandedReportIntroComment();
                setIntroAdapter();
                manageIntroLayout();
                break;
            case R.id.ll_summary:
                manageSummaryLayout();
                break;
            // Same order as the intro panel: comment collapse, then adapter, then toggle.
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
                manageDoneByPaymentSplitStatus();
                break;
            case R.id.ll_system_section:
                // Started with startActivity, so no result returns to this screen from it.
                Intent sectionIntent = new Intent(ReportDetailsActivity.this, SystemSectionDialogActivity.class);
                sectionIntent.putExtra("inspection_template", inspectionTemplate);
                startActivity(sectionIntent);
                break;
            case R.id.iv_section_add:
                Intent sectionAddIntent = new Intent(ReportDetailsActivity.this, AddSectionDialogActivity.class);
                sectionAddIntent.putExtra("inspection_template", inspectionTemplate);
                // Request code 1014 identifies the return from adding a section.
                startActivityForResult(sectionAddIntent, 1014);
                break;
            case R.id.iv_restore_sections:
                redirectRestoreSectionDialog();
                break;
            case R.id.ll_unanswered:
                findUnansweredItems();
                break;
            case R.id.ll_bookmark_comment:
                Intent bookmarkIntent = new Intent(ReportDetailsActivity.this, ReviewSectionCommentActivity.class);
                bookmarkIntent.putExtra("inspection_template", inspectionTemplate);
                bookmarkIntent.putExtra("IsFromBookmarkComment", true);
                // The same target class serves more than one entry point. The boolean extra
                // selects bookmark-comment mode.
                startActivityForResult(bookmarkIntent, 1058);
                break;
            case R.id.ll_final_review:
                Intent finalReviewIntent = new Intent(ReportDetailsActivity.this, ReviewMaterialsActivity.class);
                finalReviewIntent.putExtra("inspection_template", inspectionTemplate);
                // Shares request code 1055 with review notes below, so a result with 1055 cannot
                // be traced to one of the two screens by its code alone.
                startActivityForResult(finalReviewIntent, 1055);
                break;
            case R.id.ll_bookmark_materials:
                Intent bookmarkMaterialsIntent = new Intent(ReportDetailsActivity.this, ReviewMaterialsActivity.class);
                bookmarkMaterialsIntent.putExtra("inspection_template", inspectionTemplate);
                // Same activity as final review. The IsFromBookmarkMaterial flag separates the
                // two, and so does request code 1102 versus 1055.
                bookmarkMaterialsIntent.putExtra("IsFromBookmarkMaterial", true);
                startActivityForResult(bookmarkMaterialsIntent, 1102);
                break;
            case R.id.iv_summary_add:
                // Adding starts from a new, empty Template_Summary.
                redirectOnAddSummary(false, new Template_Summary());
                break;
            case R.id.iv_all_section_list:
                redirectSectionDialog();
                break;
            case R.id.iv_all_summary:
                Intent homeSummaryIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homeSummaryIntent.putExtra("isAllSummary", true);
                // The boolean flag and the enum are both set. SummaryDetailActivity receives both
                // the isAll* extra and the detail type for this list.
                homeSummaryIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Summary);
                homeSummaryIntent.putExtra("inspection_template", inspectionTemplate);
                startActivityForResult(homeSummaryIntent, 1065);
                break;
            case R.id.iv_priority_add:
                redirectOnAddPriority(false, new Template_Priority());
                break;
            case R.id.iv_all_priority:
                Intent homePriorityIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homePriorityIntent.putExtra("isAllPriority", true);
                homePriorityIntent.putExtra("SummaryDetailTypeEnum", EnumConstant.SummaryDetailTypeEnum.Priority);
                homePriorityIntent.putExtra("inspection_template", inspectionTemplate);
                // Shares request code 1065 with the all-summary screen. The recommendation list
                // uses 1118 instead.
                startActivityForResult(homePriorityIntent, 1065);
                break;
            case R.id.iv_all_recommendation:
                Intent homeRecommendationIntent = new Intent(ReportDetailsActivity.this, SummaryDetailActivity.class);
                homeRecommendationIntent.putExtra("isAllRecommendation", true);
                homeRecommendationIntent.putExtra("SummaryDetailTypeEnum",
                        EnumConstant.SummaryDetailTypeEnum.Recommendation);
                homeRecommendationIntent.putExtra("inspection_template", inspectionTemplate);
                // Request code 1118 identifies the return from the all-recommendations list.
                startActivityForResult(homeRecommendationIntent, 1118);
                break;
            case R.id.ll_report_cover_photo:
                manageReportCoverPhotoLayout();
                break;
            case R.id.ll_report_attachment:
                Intent reportAttachmentIntent = new Intent(ReportDetailsActivity.this, ReportAttachmentActivity.class);
                reportAttachmentIntent.putExtra("inspection_template", inspectionTemplate);
                // Started without a result, so attachment changes are not reported back through a
                // request code.
                startActivity(reportAttachmentIntent);
                break;
            case R.id.ll_videos:
                Intent mediaIntent = new Intent(ReportDetailsActivity.this, TemplateVideosActivity.class);
                mediaIntent.putExtra("inspection_template", inspectionTemplate);
                startActivity(mediaIntent);
                break;
            case R.id.ll_media:
                Intent inspectionMediaIntent = new Intent(ReportDetailsActivity.this, InspectionReportMediaActivity.class);
                inspectionMediaIntent.putExtra("inspection_template", inspectionTemplate);
                // Request code 1039 identifies the return from the media screen. The videos screen
                // above is started without a result.
                startActivityForResult(inspectionMediaIntent, 1039);
                break;
            case R.id.ll_report_questions:
                Intent intentQuestions = new Intent(this, ReportQuestionsActivity.class);
                intentQuestions.putExtra("inspection_template", inspectionTemplate);
                startActivity(intentQuestions);
                break;
            case R.id.ll_review_notes:
                Intent reviewCommentIntent = new Intent(ReportDetailsActivity.this, ReviewCommentActivity.class);
                reviewCommentIntent.putExtra("ReportReviewTypeEnum",
                        EnumConstant.ReportReviewTypeEnum.ReviewNotes);
                reviewCommentIntent.putExtra("inspection_template", inspectionTemplate);
                // Review notes reuse request code 1055, the same code as final review.
                startActivityForResult(reviewCommentIntent, 1055);
                break;
        }
    }

}
