/*
 * Looks up the unanswered items of an inspection on one background thread while a progress HUD is
 * shown, then reports back on the main thread. Each constructor takes a different hosting
 * activity, stores the query inputs and listener, and builds the HUD from that activity. execute
 * shows the HUD and queues the lookup. The lookup's return value replaces the
 * reviewUnansweredItems field; an exception sets it to null instead. The main-thread callback then
 * calls onSuccess or onFailed depending on whether that field is null. The executor is shut down
 * right after the job is queued, so each instance can run only once.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredAgreementsActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredInvoiceActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReviewUnansweredItemTask {

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * Single worker thread. execute shuts it down once its one job is queued, so a second execute
     * call on the same instance would be rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so that hiding the HUD and calling the listener happen on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Long inspectionId, inspectionTemplateId;
    /**
     * This field is both the input passed to findUnansweredItems and the holder of its result. It
     * is written on the worker thread and read in the runnable posted to the main thread.
     */
    private EnumConstant.ReviewUnansweredItems reviewUnansweredItems;
    private IDatabaseManager databaseManager;
    private AsyncResponseInterface mListener;

    public ReviewUnansweredItemTask(ReportDetailsActivity mContext, Long inspectionId, Long inspectionTemplateId,
                                    IDatabaseManager databaseManager, EnumConstant.ReviewUnansweredItems reviewUnansweredItems,
                                    AsyncResponseInterface mListener) {
        // The context is read back from the weak reference immediately to build the HUD, so the
        // activity must be alive when the task is constructed.
        WeakReference<Context> mWeakReference = new WeakReference<>(mContext);

        this.inspectionId = inspectionId;
        this.inspectionTemplateId = inspectionTemplateId;
        this.reviewUnansweredItems = reviewUnansweredItems;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());
    }

    public ReviewUnansweredItemTask(SectionDetailActivity mContext, Long inspectionId, Long inspectionTemplateId,
                                    IDatabaseManager databaseManager, EnumConstant.ReviewUnansweredItems reviewUnansweredItems,
                                    AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(mContext);

        setData(inspectionId, inspectionTemplateId, databaseManager, reviewUnansweredItems, mListener);

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());
    }

    public ReviewUnansweredItemTask(UnansweredAgreementsActivity mContext, Long inspectionId, Long inspectionTemplateId,
                                    IDatabaseManager databaseManager, EnumConstant.ReviewUnansweredItems reviewUnansweredItems,
                                    AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(mContext);

        setData(inspectionId, inspectionTemplateId, databaseManager, reviewUnansweredItems, mListener);

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());
    }

    public ReviewUnansweredItemTask(UnansweredInvoiceActivity mContext, Long inspectionId, Long inspectionTemplateId,
                                    IDatabaseManager databaseManager, EnumConstant.ReviewUnansweredItems reviewUnansweredItems,
                                    AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(mContext);

        setData(inspectionId, inspectionTemplateId, databaseManager, reviewUnansweredItems, mListener);

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());
    }

    /**
     * Overwrites all five query inputs. Calling it before execute changes what the background job
     * reads.
     */
    public void setData(Long inspectionId, Long inspectionTemplateId, IDatabaseManager databaseManager,
                        EnumConstant.ReviewUnansweredItems reviewUnansweredItems, AsyncResponseInterface mListener) {
        this.inspectionId = inspectionId;
        this.inspectionTemplateId = inspectionTemplateId;
        this.reviewUnansweredItems = reviewUnansweredItems;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
    }

    /**
     * The HUD is shown on the calling thread before the job is queued. The callback always arrives
     * later, on the main thread, never inside this call.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // A null return is handled the same way as a thrown exception: the listener gets
                // onFailed.
                reviewUnansweredItems = databaseManager.findUnansweredItems(reviewUnansweredItems, inspectionId, inspectionTemplateId);
            } catch (Exception e) {
                reviewUnansweredItems = null;
                e.printStackTrace();
            } finally {
                // Posted from finally, so the HUD is hidden and exactly one of the two callbacks
                // fires whether the query returned or threw.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (reviewUnansweredItems != null)
                        mListener.onSuccess(reviewUnansweredItems);
                    else
                        mListener.onFailed();
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Implemented by the caller; onSuccess receives the enum value returned by the lookup.
     */
    public interface AsyncResponseInterface {
        void onSuccess(EnumConstant.ReviewUnansweredItems reviewUnansweredItems);

        void onFailed();
    }


}
