/*
 * Looks up bookmarked items for one inspection template on a background thread, starting from a
 * BookmarkedItems value the caller supplies. The manager's returned value is handed to the
 * listener on the main thread. execute shows a blocking progress dialog and runs the lookup on a
 * single-thread executor that is shut down once the job is queued. The posted runnable hides the
 * dialog before choosing between onSuccess and onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FindBookmarkedItems {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final IDatabaseManager databaseManager;
    /**
     * Boxed Long passed unchanged to the manager, so a null id reaches it as null.
     */
    private final Long inspectionTemplateId;
    /**
     * Not final because the worker replaces the caller's value with the manager's result. The
     * main-thread runnable reads it afterwards.
     */
    private EnumConstant.BookmarkedItems bookmarkedItems;
    private final AsyncResponseInterface mListener;

    public FindBookmarkedItems(Context context, EnumConstant.BookmarkedItems bookmarkedItems, Long inspectionTemplateId, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.bookmarkedItems = bookmarkedItems;
        this.inspectionTemplateId = inspectionTemplateId;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(context);
    }

    /**
     * One run per instance: shutdown after queuing makes the executor reject any later call, while
     * the queued lookup still finishes.
     */
    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                // If this throws, the field is cleared so that the listener gets onFailed.
                this.bookmarkedItems = databaseManager.findBookmarkedItems(this.bookmarkedItems, this.inspectionTemplateId);
            } catch (Exception e) {
                e.printStackTrace();
                this.bookmarkedItems = null;
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);

                    if (mListener != null) {
                        // Success depends on a non-null value; a failed lookup leaves null.
                        // A null returned by the manager gives onFailed.
                        if (this.bookmarkedItems != null) {
                            mListener.onSuccess(this.bookmarkedItems);
                        }
                        else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess(EnumConstant.BookmarkedItems bookmarkedItems);
        void onFailed();
    }
}
