/*
 * Loads the item grid for one template section on a background thread and delivers it to a
 * listener on the main thread while a progress dialog is shown. A boolean result, set by whether
 * the query threw, decides the callback rather than the list's contents. Each instance owns a
 * single-thread executor that is shut down right after the task is submitted, so an instance
 * serves one execute call.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetInspectionItemAndSectionStatusTask {

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final Template_Section templateSection;
    private final KProgressHUD dialog;
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Set true only after the query returns; an exception sets it false so onFailed is used.
     */
    private boolean result;

    public interface AsyncResponseInterface {
        void onSuccess(List<SectionItemViewModel> mainSectionItemsList);

        void onFailed();
    }

    public GetInspectionItemAndSectionStatusTask(Context mContext, Template_Section templateSection, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
        // Replaced by the query result on success; on failure onFailed is called and this list is
        // not delivered.
        mainSectionItemsList = new ArrayList<>();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                mainSectionItemsList = databaseManager.getSectionItemGridByTemplateSection(templateSection);
                result = true;
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // Success depends on the flag alone, so an empty list, or a null one if
                        // the query returns null, still goes to onSuccess.
                        if (result) {
                            mListener.onSuccess(mainSectionItemsList);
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
