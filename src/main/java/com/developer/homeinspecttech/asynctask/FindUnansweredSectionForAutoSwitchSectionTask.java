/*
 * Asks the database manager, off the main thread, for a section out of a filtered list of template
 * sections and reports it to the listener. The manager returns a pair whose first value says
 * whether a section was found and whose second is that section. execute shows a blocking progress
 * dialog; the worker stores the pair, shuts its executor down and posts back to the main thread.
 * There the dialog is hidden, and onSuccess gets the section only when the pair is present and its
 * flag is true; otherwise onFailed runs.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FindUnansweredSectionForAutoSwitchSectionTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    private final IDatabaseManager databaseManager;
    private final ArrayList<Template_Section> filterTemplateSectionList;
    private final Inspection_Templates inspectionTemplate;
    private final AsyncResponseInterface mListener;

    /**
     * Stays null if the manager throws, because the catch block leaves it unset, and that null
     * leads to onFailed.
     */
    private Pair<Boolean, Template_Section> result;

    public FindUnansweredSectionForAutoSwitchSectionTask(SectionDetailActivity mContext, ArrayList<Template_Section> filterTemplateSectionList, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        // The activity is read back through this local weak reference at once to build the
        // progress dialog. The reference is not kept after the constructor returns.
        WeakReference<SectionDetailActivity> weakReference = new WeakReference<>(mContext);
        this.filterTemplateSectionList = filterTemplateSectionList;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar((Context) weakReference.get());
    }

    public void execute() {
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                this.result = this.databaseManager.FindUnansweredSectionForAutoSwitchSectionTask(this.filterTemplateSectionList, this.inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ((ExecutorService) executor).shutdown();
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);

                    if (mListener != null) {
                        // Example: a pair of (true, section) gives onSuccess(section), while
                        // (false, anything) or a null pair gives onFailed. The flag must not be
                        // null, since it is unboxed here.
                        if (result != null && result.first) {
                            mListener.onSuccess(this.result.second);
                        }
                        else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess(Template_Section templateSection);
        void onFailed();
    }
}
