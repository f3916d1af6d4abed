/*
 * Builds a ReportDetailViewModel for a report screen by running one or more database queries on a
 * worker thread, and hands the result back on the main thread. The GetReportDetailDataEnum value
 * chooses the queries. execute creates the model and fills only the lists the enum asks for
 * through the private getters. It then posts to the main looper, where a non-null model goes to
 * onSuccess together with the enum and request code, and a null one goes to onFailed. Unlike the
 * other tasks it shows no progress dialog, and it reads the activity only when it builds the
 * review list.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Property_Images;
import com.developer.homeinspecttech.dao.db.Template_Heading;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.ReportDetailViewModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetReportDetailsTask {

    /**
     * Shut down right after the single submit, so each instance runs execute only once.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Weak so the pending work does not keep the activity alive; only getReview reads it, and
     * get() may return null by then.
     */
    private final WeakReference<ReportDetailsActivity> context;
    private final long templateId;
    private final InspectionAdapterModel mInspectionDetails;
    /**
     * Passed back unchanged in onSuccess so the caller can tell which of its requests this result
     * answers.
     */
    private final int requestCode;
    private final Inspection_Templates inspectionTemplate;
    private final IDatabaseManager databaseManager;
    /**
     * Selects which lists are loaded; no setter is called for lists the chosen case does not
     * cover.
     */
    private final EnumConstant.GetReportDetailDataEnum reportDetailDataEnum;
    private final AsyncResponseInterface mListener;

    private ReportDetailViewModel reportDetailViewModel;

    public GetReportDetailsTask(ReportDetailsActivity mContext, long templateId,
                                InspectionAdapterModel mInspectionDetails, int requestCode, Inspection_Templates inspectionTemplate,
                                IDatabaseManager databaseManager, EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, AsyncResponseInterface mListener) {
        context = new WeakReference<>(mContext);
        this.templateId = templateId;
        this.mInspectionDetails = mInspectionDetails;
        this.requestCode = requestCode;
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.reportDetailDataEnum = reportDetailDataEnum;
        this.mListener = mListener;
    }

    public void execute() {
        executor.execute(() -> {
            // do your background tasks here
            try {
                // The model is created before any query. If the constructor or any later query
                // throws, the model is cleared so onFailed is reached instead of onSuccess.
                reportDetailViewModel = new ReportDetailViewModel();
                // Each named case loads one list, except ReportIntroSectionAndBackPageData, which
                // loads introduction, sections and back page together; any other enum value falls
                // through to default.
                switch (reportDetailDataEnum) {
                    case ReportCoverPhoto:
                        reportDetailViewModel.setPropertyImagesList(getPropertyImages());
                        break;

                    case ReportIntroData:
                        reportDetailViewModel.setReportIntroductionList(getReportIntro());
                        break;

                    case BackPageData:
                        reportDetailViewModel.setBackPageList(getBackPage());
                        break;

                    case SectionsData:
                        reportDetailViewModel.setTemplateSectionList(getSections());
                        break;

                    case SummaryData:
                        reportDetailViewModel.setTemplateSummaryList(getSummaries());
                        break;

                    case PriorityData:
                        reportDetailViewModel.setTemplatePriorityList(getPriorities());
                        break;

                    case RecommendationData:
                        reportDetailViewModel.setTemplateRecommendationList(getRecommendations());
                        break;

                    case ReportIntroSectionAndBackPageData:
                        reportDetailViewModel.setReportIntroductionList(getReportIntro());
                        reportDetailViewModel.setTemplateSectionList(getSections());
                        reportDetailViewModel.setBackPageList(getBackPage());
                        break;

                    // Loads every list, including the review strings and template headings, which
                    // no named case loads.
                    default:
                        reportDetailViewModel.setPropertyImagesList(getPropertyImages());
                        reportDetailViewModel.setReportIntroductionList(getReportIntro());
                        reportDetailViewModel.setBackPageList(getBackPage());
                        reportDetailViewModel.setTemplateSectionList(getSections());
                        reportDetailViewModel.setTemplateSummaryList(getSummaries());
                        reportDetailViewModel.setTemplatePriorityList(getPriorities());
                        reportDetailViewModel.setTemplateRecommendationList(getRecommendations());
                        reportDetailViewModel.setReviewList(getReview());
                        reportDetailViewModel.setTemplateHeadingList(getTemplateHeadings());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reportDetailViewModel = null;
            } finally {
                handler.post(() -> {
                    // make any updates here of your ui controls or activity stuff..
                    if (mListener != null) {
                        // Null only after an exception, because the model is created before any
                        // query runs.
                        if (reportDetailViewModel != null) {
                            mListener.onSuccess(reportDetailViewModel, reportDetailDataEnum, requestCode);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Both callbacks run on the main thread; onSuccess gets back the enum and request code that
     * were given to the constructor.
     */
    public interface AsyncResponseInterface {
        void onSuccess(ReportDetailViewModel reportDateEnum, EnumConstant.GetReportDetailDataEnum reportDetailDataEnum, int requestCode);

        void onFailed();
    }

    /**
     * Returns null without querying when there are no inspection details or no property, so the
     * model gets a null image list.
     */
    private List<Property_Images> getPropertyImages() {
        if (mInspectionDetails != null && mInspectionDetails.getInspection_property() != null)
            return databaseManager.getPropertyImagesByPropertyId(mInspectionDetails.getInspection_property().getProperty_id());

        return null;
    }

    /**
     * The back page and the report introduction use the same query; the option id from
     * TemplateDetailOptionIdEnum tells them apart.
     */
    private ArrayList<ItemCommentViewModel> getBackPage() {
        return databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.backPage.getId(), templateId);
    }

    private ArrayList<ItemCommentViewModel> getReportIntro() {
        return databaseManager.getReportIntroductionAndBackPageData(EnumConstant.TemplateDetailOptionIdEnum.report.getId(), templateId);
    }

    /**
     * Sections are looked up by the template object, while summaries, priorities, recommendations
     * and headings use templateId.
     */
    private ArrayList<Template_Section> getSections() {
        return databaseManager.getTemplateSections(inspectionTemplate);
    }

    private ArrayList<Template_Summary> getSummaries() {
        return databaseManager.getTemplateSummaries(templateId);
    }

    private ArrayList<Template_Priority> getPriorities() {
        return databaseManager.getTemplatePriorities(templateId);
    }

    private ArrayList<Template_Recommendation> getRecommendations() {
        return databaseManager.getTemplateRecommendations(templateId);
    }

    /**
     * Not a database query: the review strings come from DataTypeUtil using the activity, which
     * the weak reference may already have cleared.
     */
    private ArrayList<String> getReview() {
        return DataTypeUtil.getInstance().getReview(context.get());
    }

    private ArrayList<Template_Heading> getTemplateHeadings() {
        return databaseManager.getTemplateHeadings(templateId);
    }
}
