/*
 * Loads the chart rows of one template section on a worker thread behind a progress dialog, then
 * hands them to a listener on the main thread. A separate boolean tracks success. It is set only
 * by whether the query threw, not by whether the returned list is null.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetSectionChartTask {

    private final Executor executor = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    /**
     * Starts as an empty list and is replaced by whatever the query returns.
     */
    private List<Template_Section_Chart> sectionChartList;
    /**
     * True only when the query returned without throwing; the posted callback reads it to choose
     * between onSuccess and onFailed.
     */
    private boolean result;

    public GetSectionChartTask(SectionDetailActivity mContext, Template_Section templateSection,
                               IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        sectionChartList = new ArrayList<>();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        // Each instance runs once: the executor is shut down right after this submit, although the
        // submitted query still finishes.
        executor.execute(() -> {
            // do your background tasks here
            try {
                // Whatever the query returns, including null, is what onSuccess receives, because
                // result becomes true as soon as this call returns.
                sectionChartList = databaseManager.getTemplateSectionChartByTemplateSection(templateSection);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    // make any updates here of your ui controls or activity stuff..
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess(sectionChartList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Section_Chart> sectionChartList);

        void onFailed();
    }
}
