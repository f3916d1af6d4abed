/*
 * Fetches the form-control data for the section item held in a pager model on a background thread
 * and returns it to a listener on the main thread. execute() shows a progress dialog and runs the
 * query on a one-thread executor. From a finally block it posts a callback that hides the dialog
 * and reports onSuccess or onFailed. The executor is shut down as soon as the task is queued, so
 * the queued run completes but the instance cannot be executed again.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlsViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetItemFormControlsDataTask {

    private final Executor executor;
    private final Handler handler;

    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final IDatabaseManager databaseManager;

    private List<ItemFormControlsViewModel> itemFormControlsViewModelList;

    private final AsyncResponseInterface mListener;
    private final SectionItemPagerModel mData;

    public GetItemFormControlsDataTask(SectionDetailActivity mContext, SectionItemPagerModel data, IDatabaseManager databaseManager, AsyncResponseInterface listener) {
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());

        // The weak reference is read back right away below, while the constructor argument still
        // holds the activity, so get() returns that activity for building the dialog.
        WeakReference<SectionDetailActivity> sectionDetailActivityWeakReference = new WeakReference<>(mContext);
        mData = data;
        mListener = listener;
        this.databaseManager = databaseManager;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(sectionDetailActivityWeakReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                //Background work here
                itemFormControlsViewModelList = databaseManager.getItemFormControlDetails(mData.getSectionItem());
            } catch (Exception e) {
                // Logged only; the list stays null, so the posted callback takes the onFailed path
                // after hiding the dialog.
                e.printStackTrace();
            } finally {
                //UI Thread work here
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (null != mListener) {
                        // Null and empty lists both count as failures, so onSuccess always
                        // receives at least one item.
                        if (null != itemFormControlsViewModelList && !itemFormControlsViewModelList.isEmpty()) {
                            mListener.onSuccess(itemFormControlsViewModelList);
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
        void onSuccess(List<ItemFormControlsViewModel> itemFormControlsViewModelList);

        void onFailed();
    }
}
