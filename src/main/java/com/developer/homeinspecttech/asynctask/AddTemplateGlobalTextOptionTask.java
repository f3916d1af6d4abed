/*
 * Adds one option text to a template global text on a background thread and hands the created
 * option back to the caller. execute() shows the HUD and stores whatever
 * addTemplateGlobalTextOptionsOffline returns in a field. It then posts to the main thread, where
 * a non-null option means success and is passed to onSuccess. The executor is shut down after
 * submission, so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddTemplateGlobalTextOptionTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final String optionText;
    private final Template_Global_Texts templateGlobalTexts;

    /**
     * Doubles as the result flag. It stays null if the database call throws or returns null, and
     * the main-thread callback then reports onFailed.
     */
    private Template_Global_Text_Options templateGlobalTextOptions;

    public AddTemplateGlobalTextOptionTask(Context mContext, IDatabaseManager databaseManager, String optionText,
            Template_Global_Texts templateGlobalTexts,
            AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.optionText = optionText;
        this.templateGlobalTexts = templateGlobalTexts;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                templateGlobalTextOptions = databaseManager.addTemplateGlobalTextOptionsOffline(optionText, templateGlobalTexts);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally so the HUD is hidden even after an exception; the null check
                // on the option decides which callback fires.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (templateGlobalTextOptions != null)
                            mListener.onSuccess(templateGlobalTextOptions);
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * onSuccess receives exactly the object returned by the database manager.
     */
    public interface AsyncResponseInterface {
        void onSuccess(Template_Global_Text_Options templateGlobalTextOption);

        void onFailed();
    }
}
