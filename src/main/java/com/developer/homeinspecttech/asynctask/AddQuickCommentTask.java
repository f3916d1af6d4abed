/*
 * Adds the user's selected quick comments to an inspection, with their media, on a background
 * thread, and hands the created comment rows back on the main thread. Three constructors differ
 * only in the activity they accept; each stores the inputs and builds a progress dialog from that
 * activity. execute() optionally shows the dialog, queues the database-manager call on an executor
 * shared by every instance, and posts the dialog dismissal and the callback to the main looper.
 * Success is not a flag here but is judged from the returned list: a non-empty list goes to
 * onSuccess, while null, empty or an exception leads to onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.comments.ReplaceGlobalTextActivity;
import com.developer.homeinspecttech.modules.inspector.mediapreview.EditSectionMediaActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AddQuickCommentTask {

    /**
     * Static, so one thread serves every instance: jobs from separate tasks run one after another
     * in the order execute() was called, never in parallel. Unlike the per-instance executors, it
     * is not shut down here, so execute() can be called again.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler; the dialog and the listener are only ever touched through it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Inspection_Templates inspectionTemplate;
    private final List<ItemCommentMasterViewModel> selectedCommentList;
    private final List<Template_Section> templateSectionList;
    private final EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum;
    /**
     * Boxed Long, so it can be null; it is passed to the manager together with the enum that says
     * which kind of option it refers to.
     */
    private final Long optionId;
    private final List<MediaModel> mediaModelList;
    private final String type;
    private final String commentLocation;
    private final IDatabaseManager databaseManager;
    private final boolean isLoaderRequired;
    /**
     * Passed through as a String to the manager, which decides how it affects the comment title.
     */
    private final String is_associate_item_name_inside_comment_title;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Stays null if the manager throws, which the posted runnable reads as failure.
     */
    private List<Item_Comment> itemCommentList;

    /**
     * Accepting a concrete activity type restricts the task to the three screens that have a
     * constructor; the bodies are identical.
     */
    public AddQuickCommentTask(QuickCommentsActivity mContext, Inspection_Templates inspectionTemplate, List<ItemCommentMasterViewModel> selectedCommentList, List<Template_Section> templateSectionList, Long optionId, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, List<MediaModel> mediaModelList, String type, String commentLocation, IDatabaseManager databaseManager, boolean isLoaderRequired, String is_associate_item_name_inside_comment_title, AsyncResponseInterface mListener) {
        // The weak reference is resolved at once in initProgressBar, so the dialog is built from
        // the live activity passed in.
        WeakReference<Context> context = new WeakReference<>(mContext);
        this.inspectionTemplate = inspectionTemplate;
        this.selectedCommentList = selectedCommentList;
        this.templateSectionList = templateSectionList;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
        this.optionId = optionId;
        this.mediaModelList = mediaModelList;
        this.type = type;
        this.commentLocation = commentLocation;
        this.databaseManager = databaseManager;
        this.isLoaderRequired = isLoaderRequired;
        this.is_associate_item_name_inside_comment_title = is_associate_item_name_inside_comment_title;
        this.mListener = mListener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(context.get());
    }

    /**
     * Same setup as the quick-comments constructor, for the global text replacement screen.
     */
    public AddQuickCommentTask(ReplaceGlobalTextActivity mContext, Inspection_Templates inspectionTemplate, List<ItemCommentMasterViewModel> selectedCommentList, List<Template_Section> templateSectionList, Long optionId, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, List<MediaModel> mediaModelList, String type, String commentLocation, IDatabaseManager databaseManager, boolean isLoaderRequired, String is_associate_item_name_inside_comment_title, AsyncResponseInterface mListener) {
        WeakReference<Context> context = new WeakReference<>(mContext);
        this.inspectionTemplate = inspectionTemplate;
        this.selectedCommentList = selectedCommentList;
        this.templateSectionList = templateSectionList;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
        this.optionId = optionId;
        this.mediaModelList = mediaModelList;
        this.type = type;
        this.commentLocation = commentLocation;
        this.databaseManager = databaseManager;
        this.isLoaderRequired = isLoaderRequired;
        this.is_associate_item_name_inside_comment_title = is_associate_item_name_inside_comment_title;
        this.mListener = mListener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(context.get());
    }

    /**
     * Same setup again, for the section media editing screen.
     */
    public AddQuickCommentTask(EditSectionMediaActivity mContext, Inspection_Templates inspectionTemplate, List<ItemCommentMasterViewModel> selectedCommentList, List<Template_Section> templateSectionList, Long optionId, EnumConstant.SectionItemOptionIdEnum sectionItemOptionIdEnum, List<MediaModel> mediaModelList, String type, String commentLocation, IDatabaseManager databaseManager, boolean isLoaderRequired, String is_associate_item_name_inside_comment_title, AsyncResponseInterface mListener) {
        WeakReference<Context> context = new WeakReference<>(mContext);
        this.inspectionTemplate = inspectionTemplate;
        this.selectedCommentList = selectedCommentList;
        this.templateSectionList = templateSectionList;
        this.sectionItemOptionIdEnum = sectionItemOptionIdEnum;
        this.optionId = optionId;
        this.mediaModelList = mediaModelList;
        this.type = type;
        this.commentLocation = commentLocation;
        this.databaseManager = databaseManager;
        this.isLoaderRequired = isLoaderRequired;
        this.is_associate_item_name_inside_comment_title = is_associate_item_name_inside_comment_title;
        this.mListener = mListener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(context.get());
    }

    /**
     * Each call queues one more job on the shared thread.
     */
    public void execute() {
        if (isLoaderRequired) {
            progressUtil.showDialog(dialog, null, true);
        }

        // If another instance's job is still running, this job waits its turn; the dialog stays
        // visible during that wait.
        executor.execute(() -> {

            try {
                // The manager both writes the comments and returns the resulting Item_Comment
                // rows; that return value is the only success signal.
                itemCommentList = databaseManager.addQuickSelectedComment(inspectionTemplate, selectedCommentList, templateSectionList, optionId, sectionItemOptionIdEnum, mediaModelList, type, commentLocation, is_associate_item_name_inside_comment_title);
            } catch (Exception e) {
                // The exception is only printed; itemCommentList keeps its previous value, which
                // is null unless this same instance ran before.
                e.printStackTrace();
            } finally {
                // Runs after success or failure, so the dialog is always hidden when it was shown.
                handler.post(() -> {
                    if (isLoaderRequired) {
                        progressUtil.hideDialog(dialog, null);
                    }
                    if (mListener != null) {
                        // An empty list is treated like an error, for example when the manager
                        // created nothing for the selection.
                        if (itemCommentList != null && !itemCommentList.isEmpty()) {
                            mListener.onSuccess(itemCommentList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * onSuccess receives the list the manager returned; onFailed carries no detail about the
     * cause. Both run on the main thread.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<Item_Comment> itemCommentList);

        void onFailed();
    }

}
