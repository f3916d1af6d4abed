package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.model.report.ReportItemListModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Report details screen that lays out the report sections as cards and handles clicks from the
 * summary, section, priority and recommendation lists.
 */
public class ReportDetailsActivity extends BaseAppCompatActivity implements SummaryAdapter.SummaryItemClickListener,
        SectionAdapter.SectionItemClickListener, PriorityAdapter.PriorityItemClickListener, RecommendationAdapter.RecommendationItemClickListener {

    @BindView(R.id.cv_report_introduction)
    CardView cvReportIntroduction;
    @BindView(R.id.cv_report_questions)
    CardView cvReportQuestions;
    @BindView(R.id.cv_report_attachment)
    CardView cvReportAttachment;
    @BindView(R.id.cv_view_all_media)
    CardView cvViewAllMedia;
    @BindView(R.id.cv_sections)
    CardView cvSections;
    @BindView(R.id.cv_priority)
    CardView cvPriority;
    @BindView(R.id.cv_final_review)
    CardView cvFinalReview;
    @BindView(R.id.cv_review_notes)
    CardView cvReviewNotes;
    @BindView(R.id.cv_template_videos)
    CardView cvTemplateVideos;
    @BindView(R.id.cv_system_section)
    CardView cvSystemSection;
    @BindView(R.id.cv_summary)
    CardView cvSummary;
    @BindView(R.id.cv_recommendation)
    CardView cvRecommendation;
    @BindView(R.id.cv_back_page)
    CardView cvBackPage;
    @BindView(R.id.cv_unanswered)
    CardView cvUnanswered;
    @BindView(R.id.cv_bookmark_material)
    CardView cvBookmarkMaterial;
    @BindView(R.id.cv_bookmark_comment)
    CardView cvBookmarkComment;
    @BindView(R.id.cv_property_images)
    CardView cvPropertyImages;
    @BindView(R.id.ll_report_status)
    LinearLayout llReportStatus;


    private Inspection_Templates inspectionTemplate;

    private DataTypeUtil dataTypeUtil;
    private ArrayList<ReportItemListModel> updatedReportItemList;

    /**
     * Removes one media path from a comment's comma-separated location list and returns the rest
     * joined with ", ". For example, "a.jpg , b.jpg,A.JPG" with path "a.jpg" gives "b.jpg". The
     * result is an empty string when the comment, its location or locationPath is null or empty,
     * or when no entries remain.
     */
    private String manageCommentLocationWhenDeleteMedia(Item_Comment itemComment, String locationPath) {
        StringBuilder newCommentLocation = new StringBuilder();
        if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
            if (locationPath != null && !locationPath.isEmpty()) {
                // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList
                // before entries are removed. The split pattern also trims whitespace around each
                // comma.
                List<String> commentLocationList = new ArrayList<>(Arrays.asList(itemComment.getLocation().split("\\s*,\\s*")));
                // Removal goes through the iterator so the list can shrink during the loop without
                // a ConcurrentModificationException. Every entry matching locationPath is removed,
                // ignoring case, so duplicates go too.
                for (Iterator<String> iter = commentLocationList.iterator(); iter.hasNext(); ) {
                    String str = iter.next();
                    if (str.equalsIgnoreCase(locationPath)) {
                        iter.remove();
                    }
                }
                if (!commentLocationList.isEmpty()) {
                    for (int index = 0; index < commentLocationList.size(); index++) {
                        // A separator is added only once the builder has text, so the result never
                        // starts with ", ".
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
     * Shows or hides each report card. If the template has a standard type that dataTypeUtil
     * treats as a form-control report, the per-item list is not read at all. In that case
     * dataTypeUtil must be set, and in every other case updatedReportItemList must be non-null.
     */
    void manageReportItemVisibility() {
        if (inspectionTemplate != null && inspectionTemplate.getStandard_type() != null && dataTypeUtil.isItemFormControlTypeReport(inspectionTemplate.getStandard_type())) {
            manageVisibilityForStandardType();
        } else {
            // Cards with no matching entry keep their current visibility. If an ID appears more
            // than once, the last entry wins.
            for (ReportItemListModel reportItemListModel : updatedReportItemList) {
                if (reportItemListModel.reportItemID == EnumConstant.ReportItemListTypeEnum.reviewNotes.getId()) {
                    if (reportItemListModel.isReportItemChecked) {
                        // A checked item only hands off to the helper, which makes the final
                        // decision. An unchecked item always hides the card.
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
                    // This item controls the status button row rather than a card.
                    llReportStatus.setVisibility(reportItemListModel.isReportItemChecked ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

}
