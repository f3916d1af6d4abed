/*
 * Loads the non-deleted appliances of one template section item, each paired with its media list,
 * and delivers them to a listener on the main thread. execute() shows a progress HUD, runs the
 * query on a single-thread executor owned by the instance, then posts a callback that hides the
 * HUD and calls onSuccess. The worker shuts the executor down itself once the callback is posted,
 * so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetAppliancesTask {
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KProgressHUD dialog;
    private List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList;
    private final Template_Section_Item sectionItem;
    private final ProgressUtil progressUtil;

    public GetAppliancesTask(SectionDetailActivity mContext, IDatabaseManager databaseManager, Template_Section_Item sectionItem, AsyncResponseInterface mListener) {
        WeakReference<SectionDetailActivity> contextWeakRef = new WeakReference<>(mContext);
        this.databaseManager = databaseManager;
        this.sectionItem = sectionItem;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        // The weak reference is resolved at once, so the dialog is built with the activity that
        // was passed in.
        dialog = progressUtil.initProgressBar(contextWeakRef.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                applianceList = databaseManager.getSectionItemAppliancesBySectionItemIdNotDeleted(sectionItem);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the query threw. After an exception applianceList is still
                // null and onSuccess receives null, because this interface has no failure
                // callback.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        mListener.onSuccess(applianceList);
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });

    }

    public interface AsyncResponseInterface {
        void onSuccess(List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList);
    }
}
