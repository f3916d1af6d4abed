/*
 * Attaches the same set of selected media to each of several existing appliance records on a
 * background thread, then reports success or failure on the main thread. execute() shows the HUD
 * and queues the loop on a static single-thread executor shared by every instance of this class.
 * It then posts a runnable that hides the HUD and notifies the listener.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AddMediaInSelectedExistingAppliancesTask {
    /**
     * Static and never shut down, so instances can be created and executed repeatedly, and their
     * work runs in submission order on one thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Section_Item_Appliances> sectionItemAppliancesList;
    private final ArrayList<MediaModel> selectedMediaList;
    private final IDatabaseManager databaseManager;
    /**
     * Written on the worker thread and read by the posted runnable to choose between onSuccess()
     * and onFailed().
     */
    private boolean result;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public AddMediaInSelectedExistingAppliancesTask(Context mContext, List<Section_Item_Appliances> sectionItemAppliancesList, ArrayList<MediaModel> selectedMediaList, IDatabaseManager mDatabaseManager, AsyncResponseInterface mListener_) {
        this.sectionItemAppliancesList = sectionItemAppliancesList;
        this.selectedMediaList = selectedMediaList;
        this.databaseManager = mDatabaseManager;
        this.mListener = mListener_;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            // Background work here
            try {
                // A null or empty appliance list skips the loop and still counts as success.
                if (sectionItemAppliancesList != null && !sectionItemAppliancesList.isEmpty()) {
                    for (Section_Item_Appliances section_item_appliances : sectionItemAppliancesList) {
                        // Each appliance receives the full selectedMediaList. If the call throws
                        // for one appliance, the loop stops, appliances already processed are not
                        // revisited, and onFailed() is reported.
                        databaseManager.addSectionItemApplianceMedia(section_item_appliances, selectedMediaList);
                    }
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                // Posted from finally, so the HUD is dismissed on both paths, even when the
                // listener is null.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
