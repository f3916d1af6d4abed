/*
 * Applies a comment's replaced global text on a background thread by running three database
 * updates for the given comment and template, then reports the outcome on the main thread. The
 * caller's activity is used only to build the progress dialog. execute shows that dialog, queues
 * the work on the instance's single-thread executor, then posts back to hide it and call onSuccess
 * with the comment or onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.comments.EditCommentReplaceGlobalTextSelectedOptionsActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReplaceCommentGlobalTextTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Item_Comment itemComment;
    private final Inspection_Templates inspectionTemplate;
    private final List<ItemCommentMasterViewModel> selectedCommentList;
    private final AsyncResponseInterface mListener;

    private final IDatabaseManager databaseManager;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    public ReplaceCommentGlobalTextTask(EditCommentReplaceGlobalTextSelectedOptionsActivity mContext,
                                        Item_Comment itemComment,
                                        Inspection_Templates inspectionTemplate,
                                        List<ItemCommentMasterViewModel> selectedCommentList,
                                        IDatabaseManager databaseManager,
                                        AsyncResponseInterface mListener) {
        // The weak reference is read once, right away, to build the dialog, and is not kept in a
        // field.
        WeakReference<EditCommentReplaceGlobalTextSelectedOptionsActivity> contextWeakReference = new WeakReference<>(mContext);
        this.itemComment = itemComment;
        this.inspectionTemplate = inspectionTemplate;
        this.selectedCommentList = selectedCommentList;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(contextWeakReference.get());
    }

    /**
     * Call once per instance: the executor is shut down right after queuing, so a later call would
     * be rejected.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // selectedCommentList must hold at least one entry, and only the first entry's global
            // text options are written. The three updates run in this order, and an exception
            // stops the remaining ones, is logged and is reported through onFailed.
            final boolean[] failed = new boolean[1];
            try {
                // Step 1: Do some background processing
                databaseManager.updateItemComment(itemComment);

                // Update Global Text selected options against comment
                databaseManager.updateItemCommentMasterGlobalTextSelectedOptions(selectedCommentList.get(0).getTemplateGlobalTextViewModelList(), itemComment);

                // Update After ReplaceGlobalText
                databaseManager.updateRoomByRoomComment(itemComment, inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
                failed[0] = true;
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);

                    // The choice depends on whether itemComment is non-null and on whether
                    // the updates above completed.
                    if (itemComment != null && !failed[0]) {
                        // Receives the same itemComment instance that was passed to the
                        // constructor and to the three updates.
                        mListener.onSuccess(itemComment);
                    } else {
                        mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Both callbacks run on the main thread, after the progress dialog has been hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess(Item_Comment itemComment);

        void onFailed();
    }
}
