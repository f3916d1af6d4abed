/*
 * Creates or updates a section item appliance, with its media, against a template section item on
 * a background thread. The isEdit flag picks the path. An update passes the stored appliance media
 * list, while a new appliance passes the MediaModel list, so each path reads only one of the two
 * lists. execute() shows the HUD and runs the chosen database call, recording whether it threw. It
 * then posts to the main thread to hide the HUD and notify the listener. The executor is shut down
 * after submission, so each instance runs once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddUpdateApplianceTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Section_Item_Appliances sectionItemAppliances;
    /**
     * Read only on the add path, when isEdit is false.
     */
    private final ArrayList<MediaModel> mMediaArrayList;
    /**
     * Read only on the update path, when isEdit is true.
     */
    private final List<Section_Item_Appliances_Media> itemAppliancesMediaList;
    private final Template_Section_Item templateSectionItem;
    /**
     * Fixed at construction; the same instance cannot switch between adding and updating.
     */
    private final boolean isEdit;
    private final IDatabaseManager databaseManager;
    private final AddUpdateApplianceTask.AsyncResponseInterface mListener;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    /**
     * Set on the worker thread and read in the posted callback; false only when the chosen
     * database call threw.
     */
    private boolean result;

    public AddUpdateApplianceTask(Context mContext, IDatabaseManager databaseManager, Section_Item_Appliances sectionItemAppliances, Template_Section_Item templateSectionItem,
                                  boolean isEdit, ArrayList<MediaModel> mMediaArrayList, List<Section_Item_Appliances_Media> itemAppliancesMediaList,
                                  AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.sectionItemAppliances = sectionItemAppliances;
        this.templateSectionItem = templateSectionItem;
        this.isEdit = isEdit;
        this.mMediaArrayList = mMediaArrayList;
        this.itemAppliancesMediaList = itemAppliancesMediaList;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try{
                // Both branches pass the same appliance and section item; only the media argument
                // differs, so a change to one list type affects one path only.
                if (isEdit) {
                    databaseManager.updateSectionItemAppliancesOffline(sectionItemAppliances, templateSectionItem, itemAppliancesMediaList);
                } else {
                    databaseManager.addSectionItemAppliancesOffline(sectionItemAppliances, templateSectionItem, mMediaArrayList);
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally{
                // Runs after either branch, successful or not, so the HUD is always hidden before
                // the listener hears the outcome.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if(result)
                            mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Called on the main thread once the HUD is gone.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
