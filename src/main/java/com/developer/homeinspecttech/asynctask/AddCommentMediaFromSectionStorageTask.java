/*
 * Saves media picked from section storage as media of one item comment, on a background thread
 * while a progress dialog is shown. The number of media the comment already has goes to the
 * database manager, and the list it returns replaces the held list. The main thread then gets
 * onSuccess with that list, or onFailed. Each instance owns its own single-thread executor, and
 * execute shuts it down after queuing the work, so execute runs once per instance.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddCommentMediaFromSectionStorageTask {
    private final Item_Comment itemComment;
    /**
     * Not final because the background work overwrites it with the database manager's result, and
     * that result is what the listener receives.
     */
    private List<Item_Comment_Media> itemCommentMediaList;
    private final ArrayList<MediaModel> selectedMediaList;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AddCommentMediaFromSectionStorageTask(Context context,
                                                 Template_Section section,
                                                 Item_Comment itemComment,
                                                 List<Item_Comment_Media> itemCommentMediaList,
                                                 ArrayList<MediaModel> selectedMediaList,
                                                 IDatabaseManager databaseManager,
                                                 AsyncResponseInterface mListener) {
        this.itemComment = itemComment;
        this.itemCommentMediaList = itemCommentMediaList;
        this.selectedMediaList = selectedMediaList;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }


    public interface AsyncResponseInterface {
        void onSuccess(List<Item_Comment_Media> itemCommentMediaList);
        void onFailed();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // Existing count is 0 for a null or empty list and its size otherwise; for
                // example, a comment holding 3 media passes 3.
                int mediaSize = 0;
                if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                    mediaSize = itemCommentMediaList.size();
                }

                // The field is replaced by the returned list. If this call throws, the field is
                // cleared so the listener gets onFailed.
                itemCommentMediaList = databaseManager.addItemCommentMediaFromSectionStorage(itemComment, selectedMediaList, mediaSize);
            } catch (Exception e) {
                e.printStackTrace();
                itemCommentMediaList = null;
            } finally {
                // Runs on the main thread after the try or the catch has set the list, then hides
                // the dialog and reports to the listener.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // A null list here means either the call threw, because the catch clears
                        // it, or the manager returned null.
                        if (itemCommentMediaList != null) {
                            mListener.onSuccess(itemCommentMediaList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }
}
