/*
 * Inserts one new answer option for a template question off the main thread and tells the caller
 * on the UI thread whether it worked. The constructor stores the option text, library flag, sort
 * order and owning question, and prepares a progress dialog. execute() shows that dialog, hands
 * the insert to a one-thread executor, and then, whatever the outcome, posts back to the main
 * looper to hide the dialog and invoke onSuccess or onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Questions;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddNewTemplateQuestionOptionTask {

    /**
     * A private single-thread executor that is shut down right after the job is queued; the
     * instance cannot be executed twice.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String optionText;
    private final boolean is_include_in_library;
    private final int sort_order;
    private final Template_Questions templateQuestion;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Shared between the worker and the main-thread runnable; it stays false unless the insert
     * returns without throwing.
     */
    private boolean result;

    public AddNewTemplateQuestionOptionTask(Context context, String optionText, boolean is_include_in_library, int sort_order, Template_Questions templateQuestion, IDatabaseManager databaseManager, AsyncResponseInterface listener) {
        this.optionText = optionText;
        this.is_include_in_library = is_include_in_library;
        this.sort_order = sort_order;
        this.templateQuestion = templateQuestion;
        this.databaseManager = databaseManager;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {

            try {
                // The four stored values go to the manager unchanged; this class does no
                // validation of text, order or question.
                databaseManager.addNewTemplateQuestionOptionOffline(optionText, is_include_in_library, sort_order, templateQuestion);
                result = true;
            } catch (Exception e) {
                // A thrown exception is caught here so the callback can still report onFailed.
                result = false;
                e.printStackTrace();
            } finally {
                // The callback is routed through the main-thread handler so the dialog, a UI
                // object, is never touched from the worker.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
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
     * Callback contract: onSuccess after a clean insert, onFailed after any exception, both on the
     * main thread.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
