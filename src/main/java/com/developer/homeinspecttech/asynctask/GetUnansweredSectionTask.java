/*
 * Loads the unanswered sections of an inspection template off the main thread and reports them to
 * a listener on the main thread. execute shows a progress HUD, runs one database query on a
 * single-worker executor, and posts a callback to the main looper that hides the HUD and picks
 * onSuccess or onFailed. The result field is written by the worker and read by the posted
 * callback.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Gets a list of sections of a template that have not been answered yet.
 */
public class GetUnansweredSectionTask {

    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Section> templateSectionList);

        void onFailed();
    }

    private Inspection_Templates inspectionTemplate;

    private IDatabaseManager databaseManager;

    private AsyncResponseInterface mListener;

    private List<Template_Section> templateSectionList;

    /**
     * Core size zero and an unbounded queue mean runs queue behind one another on one thread that
     * exits once idle.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;

    private final KProgressHUD dialog;

    public GetUnansweredSectionTask(final UnansweredSectionItemActivity mContext,
                                    Inspection_Templates inspectionTemplate,
                                    IDatabaseManager databaseManager,
                                    AsyncResponseInterface mListener) {
        WeakReference<UnansweredSectionItemActivity> weakReference = new WeakReference<>(mContext);
        setData(inspectionTemplate, databaseManager, mListener);
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(weakReference.get());
    }

    /**
     * Replaces the inputs for later runs; the listener is read when the callback runs, not when
     * execute is called.
     */
    public void setData(Inspection_Templates inspectionTemplate,
                        IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                this.templateSectionList = databaseManager.getUnansweredTemplateSectionByTemplateIds(inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the field on failure keeps a list from an earlier successful run from
                // being reported again.
                this.templateSectionList = null;
            } finally {
                // Posted from finally, so the HUD is hidden once the query returns or throws an
                // Exception.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // A null or an empty list both lead to onFailed, so a listener sees
                        // onSuccess only with at least one section.
                        if (templateSectionList != null && !templateSectionList.isEmpty()) {
                            mListener.onSuccess(templateSectionList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
