/*
 * Saves an inspection item comment on a single background thread and reports it back on the main
 * thread. Three constructors fill different subsets of fields: the first two describe a comment
 * typed by the user, the third a set of comments picked from a master list, and any field a
 * constructor skips keeps its Java default of null, 0 or false. execute() runs either
 * addSelectedItemComment or addItemComment depending on isChooseComment. For Texas-standard
 * templates it then flips the item's unset "I"/"IN" main-column statuses to set. Whether the saved
 * comment is present or null decides which listener callbacks are posted after the dialog is
 * hidden.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Recommendation;
import com.developer.homeinspecttech.dao.db.Item_Comment_Summary;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.CommentCategoriesViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class AddItemCommentTask {
    // Background executor and main-thread handler
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AsyncResponseInterface mListener;

    // Instance fields
    private final Context mContext;
    private final IDatabaseManager databaseManager;
    private final Template_Section_Item sectionItem;
    /**
     * When false, setData creates no dialog, so dialog stays null.
     */
    private final boolean isLoaderRequired;
    /**
     * Picks the database path in execute(); it is not tied to the constructor used, so the fields
     * the chosen path reads must have been filled by the matching constructor.
     */
    private final boolean isChooseComment;
    private final Inspection_Templates inspectionTemplate;
    private String title, commentText;
    private final String location;
    private final Long optionId;
    private final Long templateIdOrSectionItemId;
    private int priority;
    private long reinspectMainCommentId;
    private long templatePriorityId;
    private long templatePriorityAppId;
    private List<MediaModel> itemCommentMediaList;
    private List<Item_Comment_Summary> checkedTemplateSummaryIdList;
    private List<Item_Comment_Recommendation> checkedItemCommentRecommendationList;
    private boolean isIncludeInMasterComment;
    private CommentCategoriesViewModel selectedCategory;
    private Long parentId;
    private List<ItemCommentMasterViewModel> selectedCommentList;
    /**
     * result holds the comment returned by the database manager and stays null until a save call
     * returns; itemComment is an input read only by the selected-comment path.
     */
    private Item_Comment result, itemComment;
    private List<MediaModel> mediaModelList;
    private String type;
    private ProgressUtil progressUtil;

    // Define the interface to handle async task responses
    public interface AsyncResponseInterface {
        /**
         * Both success methods are no-op defaults, so a listener overrides whichever form it
         * needs; on success both are called, the no-argument one first.
         */
        default void onSuccess() {
        }

        default void onSuccess(Item_Comment result) {
        }

        void onFailed();
    }

    private KProgressHUD dialog = null;

    /**
     * Typed-comment constructor without reinspection, priority-template, summary, recommendation,
     * category or parent data; those fields reach addItemComment as 0, null or false.
     */
    public AddItemCommentTask(Context mContext, IDatabaseManager databaseManager, Template_Section_Item sectionItem, String title, String commentText, Long optionId, int priority, Long templateIdOrSectionItemId, Inspection_Templates inspectionTemplate, String location, List<MediaModel> itemCommentMediaList, boolean isChooseComment, boolean isLoaderRequired, AsyncResponseInterface listener) {
        this.mContext = mContext;
        this.databaseManager = databaseManager;
        this.sectionItem = sectionItem;
        this.title = title;
        this.commentText = commentText;
        this.optionId = optionId;
        this.priority = priority;
        this.templateIdOrSectionItemId = templateIdOrSectionItemId;
        this.inspectionTemplate = inspectionTemplate;
        this.location = location;
        this.itemCommentMediaList = itemCommentMediaList;
        this.isChooseComment = isChooseComment;
        this.isLoaderRequired = isLoaderRequired;
        this.mListener = listener;

        setData();
    }

    /**
     * Full typed-comment constructor carrying every argument addItemComment takes.
     */
    public AddItemCommentTask(Context mContext, IDatabaseManager databaseManager, Template_Section_Item sectionItem, String title, String commentText, Long optionId, int priority, Long reinspectMainCommentId, Long templateIdOrSectionItemId, Long templatePriorityId, Long templatePriorityAppId, List<MediaModel> itemCommentMediaList, List<Item_Comment_Summary> checkedTemplateSummaryIdList, List<Item_Comment_Recommendation> checkedItemCommentRecommendationList, boolean isIncludeInMasterComment, CommentCategoriesViewModel selectedCategory, Long parentId, Inspection_Templates inspectionTemplate, String location, boolean isChooseComment, boolean isLoaderRequired, AsyncResponseInterface listener) {
        this.mContext = mContext;
        this.databaseManager = databaseManager;
        this.sectionItem = sectionItem;
        this.title = title;
        this.commentText = commentText;
        this.optionId = optionId;
        this.priority = priority;
        this.reinspectMainCommentId = reinspectMainCommentId;
        this.templateIdOrSectionItemId = templateIdOrSectionItemId;
        this.templatePriorityId = templatePriorityId;
        this.templatePriorityAppId = templatePriorityAppId;
        this.itemCommentMediaList = itemCommentMediaList;
        this.checkedTemplateSummaryIdList = checkedTemplateSummaryIdList;
        this.checkedItemCommentRecommendationList = checkedItemCommentRecommendationList;
        this.isIncludeInMasterComment = isIncludeInMasterComment;
        this.selectedCategory = selectedCategory;
        this.parentId = parentId;
        this.inspectionTemplate = inspectionTemplate;
        this.location = location;
        this.isChooseComment = isChooseComment;
        this.isLoaderRequired = isLoaderRequired;
        this.mListener = listener;

        setData();
    }

    /**
     * Constructor for comments chosen from a master list; title, comment text and priority stay
     * null or 0, and the fields it fills are the ones addSelectedItemComment reads.
     */
    public AddItemCommentTask(Context mContext, IDatabaseManager databaseManager, List<ItemCommentMasterViewModel> selectedCommentList, Long templateIdOrSectionItemId, Template_Section_Item sectionItem, Inspection_Templates inspectionTemplate, Item_Comment itemComment, Long optionId, List<MediaModel> mediaModelList, String type, boolean isChooseComment, boolean isLoaderRequired, String location, AsyncResponseInterface listener) {
        this.mContext = mContext;
        this.databaseManager = databaseManager;
        this.selectedCommentList = selectedCommentList;
        this.templateIdOrSectionItemId = templateIdOrSectionItemId;
        this.sectionItem = sectionItem;
        this.itemComment = itemComment;
        this.inspectionTemplate = inspectionTemplate;
        this.optionId = optionId;
        this.mediaModelList = mediaModelList;
        this.type = type;
        this.isChooseComment = isChooseComment;
        this.isLoaderRequired = isLoaderRequired;
        this.location = location;
        this.mListener = listener;

        setData();
    }

    /**
     * Called last in every constructor, so a requested dialog is already showing before execute()
     * is called.
     */
    private void setData() {
        progressUtil = ProgressUtil.getInstance();
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
            progressUtil.showDialog(dialog, null, true);
        }
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                if (isChooseComment) {
                    result = databaseManager.addSelectedItemComment(selectedCommentList, templateIdOrSectionItemId, sectionItem, inspectionTemplate, itemComment, optionId, mediaModelList, type, location, "");
                } else {
                    result = databaseManager.addItemComment(sectionItem, title, commentText, location, optionId, priority, reinspectMainCommentId, templateIdOrSectionItemId, templatePriorityId, templatePriorityAppId, itemCommentMediaList, checkedTemplateSummaryIdList, checkedItemCommentRecommendationList, isIncludeInMasterComment, selectedCategory, parentId, inspectionTemplate);
                }

                // Texas reports: mark the unset "I"/"IN" main column statuses as set
                if (inspectionTemplate != null) {
                    // If getStandard_type() is null, the unboxing throws; the catch below only
                    // logs it, and because result was assigned first, a saved comment still ends
                    // in onSuccess.
                    if (inspectionTemplate.getStandard_type().intValue() == EnumConstant.ReportStandardTypeEnum.Texas.getId()) {
                        if (sectionItem != null) {
                            // Looks up the item's main-column statuses by its
                            // template_section_item_id and keeps those with a non-empty
                            // abbreviation, is_set 0 and abbreviation "i" or "in" ignoring case;
                            // e.g. unset "I", unset "NI" and set "IN" leave only "I".
                            List<Section_Item_Status> itemStatusList = StreamSupport.stream(databaseManager.getSectionItemStatusBySectionItemIdAndIsMainColumn(sectionItem.getTemplate_section_item_id())).filter(e -> e.getColumn_abbreviation() != null && !e.getColumn_abbreviation().isEmpty() && e.getIs_set().intValue() == 0).filter(e -> e.getColumn_abbreviation().toLowerCase().equals("i") || e.getColumn_abbreviation().toLowerCase().equals("in")).collect(Collectors.toList());
                            if (itemStatusList != null && !itemStatusList.isEmpty()) {
                                for (Section_Item_Status itemStatus : itemStatusList) {
                                    // Both flags are raised so the status is stored as set and
                                    // also marked as changed.
                                    itemStatus.setIs_set(1);
                                    itemStatus.setIs_modified(1);
                                }
                                // One batch update writes back every matched status; nothing is
                                // written when none match.
                                databaseManager.updateSectionItemStatusOffline(itemStatusList);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on the main thread and hides the dialog first; a null listener skips
                // reporting, but the saved comment and status changes remain.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // An exception in addItemComment or addSelectedItemComment leaves result
                        // null and leads to onFailed.
                        if (result != null) {
                            mListener.onSuccess(); // Notify success
                            mListener.onSuccess(result); // Notify success
                        } else {
                            mListener.onFailed(); // Notify failure
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }
}
