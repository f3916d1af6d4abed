/*
 * Gathers the lists shown alongside an item comment in the background. These are the template's
 * priorities, summaries and recommendations, plus either the comment's stored media, summaries and
 * recommendations or, when no comment is given and isEdit is false, default summaries derived from
 * the section item's statuses. All reads run on a single-thread executor owned by the instance.
 * The results go to the listener in one onSuccess call on the main thread after the progress HUD
 * is hidden. The executor is shut down once that callback is posted, so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Section_Columns_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.db.Template_Recommendation;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.db.Template_Summary;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class GetAssociatedSectionColumnSummaryTask {
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private Template_Section_Item sectionItem;
    private final Item_Comment itemComment;
    private final boolean isEdit;
    private final AsyncResponseInterface mListener;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private List<Item_Comment_Media> itemCommentMediaList;
    private List<Template_Priority> templatePriorityList;
    private List<Template_Summary> templateSummaryList;
    private List<Item_Comment_Summary> itemCommentSummaryList;
    private List<Template_Recommendation> templateRecommendationList;
    private List<Item_Comment_Recommendation> itemCommentRecommendationList;

    public GetAssociatedSectionColumnSummaryTask(Context context, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, Template_Section_Item sectionItem, Item_Comment itemComment, boolean isEdit, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.sectionItem = sectionItem;
        this.itemComment = itemComment;
        this.isEdit = isEdit;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
        // Only these two lists start out empty. When no comment is given they reach the listener
        // empty or filled with defaults, while the media list and the three template lists stay
        // null unless their queries run.
        itemCommentSummaryList = new ArrayList<>();
        itemCommentRecommendationList = new ArrayList<>();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // Without a template the priority, summary and recommendation template lists stay
                // null.
                if (inspectionTemplate != null) {
                    templatePriorityList = databaseManager.getTemplatePriorities(inspectionTemplate.getInspection_template_id());
                    templateSummaryList = databaseManager.getTemplateSummaries(inspectionTemplate.getInspection_template_id());
                    templateRecommendationList = databaseManager.getTemplateRecommendations(inspectionTemplate.getInspection_template_id());
                }
                if (itemComment != null) {
                    // An id of 0 marks a comment not yet matched to a stored row. The stored row's
                    // id is copied onto the caller's own Item_Comment object, which the queries
                    // below and the listener then see. If no stored row is found, the id stays 0.
                    if (itemComment.getItem_comment_id() == 0) {
                        Item_Comment dbComment = databaseManager.getItemCommentByItemComment(itemComment);
                        if (dbComment != null) {
                            itemComment.setItem_comment_id(dbComment.getItem_comment_id());
                        }
                    }
                    itemCommentMediaList = databaseManager.getItemCommentMediaByItemComment(itemComment);
                    itemCommentSummaryList = databaseManager.getItemCommentSummaryList(itemComment);
                    itemCommentRecommendationList = databaseManager.getItemCommentRecommendationList(itemComment);
                } else if (!isEdit && sectionItem != null) {
                    // Statuses of the section item. Each one carries the section column id used to
                    // find that column's summaries.
                    List<Section_Item_Status> statusList = databaseManager.getSectionItemStatusAndIsRequiredComment(sectionItem.getTemplate_section_item_id());
                    if (statusList != null && !statusList.isEmpty()) {
                        // Every step of the chain below stops quietly on an empty result, leaving
                        // itemCommentSummaryList empty.
                        List<Long> sectionColumnIds = StreamSupport.stream(statusList).map(Section_Item_Status::getSection_column_id).collect(Collectors.toList());
                        if (sectionColumnIds != null && !sectionColumnIds.isEmpty()) {
                            List<Section_Columns_Summary> sectionColumnSummaries = databaseManager.getSectionColumnSummaryBySectionColumn(sectionColumnIds);
                            if (sectionColumnSummaries != null && !sectionColumnSummaries.isEmpty()) {
                                // Example: statuses on columns 5 and 7 whose column summaries
                                // point to template summaries 12 and 15 yield two
                                // Item_Comment_Summary entries, one per Template_Summary the next
                                // query returns.
                                List<Long> summaryIds = StreamSupport.stream(sectionColumnSummaries).map(Section_Columns_Summary::getTemplate_summary_id).collect(Collectors.toList());
                                if (summaryIds != null && !summaryIds.isEmpty()) {
                                    List<Template_Summary> summaryList = databaseManager.getTemplateSummariesBySummaryId(summaryIds);
                                    if (summaryList != null && !summaryList.isEmpty()) {
                                        for (Template_Summary summary : summaryList) {
                                            Item_Comment_Summary itemCommentSummary = new Item_Comment_Summary();
                                            // Each entry records the summary's local row id as the
                                            // app id, plus its template_summary_id. Nothing is
                                            // saved here; the entries only go to the listener.
                                            itemCommentSummary.setTemplate_summary_app_id(summary.getId());
                                            itemCommentSummary.setTemplate_summary_id(summary.getTemplate_summary_id());
                                            itemCommentSummaryList.add(itemCommentSummary);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so a set listener is called even after an exception. In
                // that case it receives whatever fields were filled before the failure, with the
                // rest null or empty.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        mListener.onSuccess(itemComment, itemCommentMediaList, templatePriorityList, templateSummaryList, itemCommentSummaryList, templateRecommendationList, itemCommentRecommendationList);
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });

    }

    public interface AsyncResponseInterface {
        void onSuccess(Item_Comment itemComment, List<Item_Comment_Media> itemCommentMediaList, List<Template_Priority> templatePriorityList, List<Template_Summary> templateSummaryList, List<Item_Comment_Summary> itemCommentSummaryList, List<Template_Recommendation> templateRecommendationList, List<Item_Comment_Recommendation> itemCommentRecommendationList);
    }
}
