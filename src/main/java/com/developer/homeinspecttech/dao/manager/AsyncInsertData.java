/*
 * Stores inspection dashboard data received from an API through an IDatabaseManager on a
 * background thread, then waits for the database's asynchronous session before calling the
 * listener on the main thread. The short constructor leaves the range fields at their defaults.
 * The long one passes a custom date range and search flags straight into
 * insertDashboardDataFromApi. Success needs both the insert to return true and the wait to finish
 * without throwing.
 */
package com.developer.homeinspecttech.dao.manager;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionDetail;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncInsertData {
    /**
     * execute shuts this executor down right after submitting its one task, so each instance
     * accepts a single execute call and a second submission is rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EnumConstant.StoreInspectionEnum storeInspectionEnum;
    private final InspectionDetail.Data data;
    private final AsyncInsertDataInterface mListener;
    private final IDatabaseManager databaseManager;
    /**
     * Written by the background task and read by the posted callback; it ends false whenever
     * anything in the try block throws.
     */
    boolean result;
    boolean isCustomRange;
    boolean isFromCustomSearch;
    private String startDate = "";
    private String endDate = "";

    /**
     * Leaves isCustomRange and isFromCustomSearch false and startDate and endDate at their empty
     * defaults, so the insert receives no custom range.
     */
    public AsyncInsertData(IDatabaseManager databaseManager,
                           InspectionDetail.Data data,
                           EnumConstant.StoreInspectionEnum storeInspectionEnum,
                           AsyncInsertDataInterface listener) {
        this.databaseManager = databaseManager;
        this.data = data;
        this.storeInspectionEnum = storeInspectionEnum;
        this.mListener = listener;
    }

    public AsyncInsertData(IDatabaseManager databaseManager,
                           InspectionDetail.Data data,
                           EnumConstant.StoreInspectionEnum storeInspectionEnum,
                           boolean isCustomRange, boolean isFromCustomSearch,
                           String startDate, String endDate,
                           AsyncInsertDataInterface listener) {
        this.databaseManager = databaseManager;
        this.data = data;
        this.storeInspectionEnum = storeInspectionEnum;
        this.mListener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isCustomRange = isCustomRange;
        this.isFromCustomSearch = isFromCustomSearch;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                // The insert's result is kept, but the cast on the next line requires
                // databaseManager to be a DatabaseManager. Any other implementation throws
                // ClassCastException, and the catch turns that into onFailed even when the insert
                // has already returned true.
                result = databaseManager.insertDashboardDataFromApi(data, storeInspectionEnum, isCustomRange, isFromCustomSearch, startDate, endDate);
                // Part of the rows land through the async session; the listener reads them back from the database.
                ((DatabaseManager) databaseManager).asyncSession.waitForCompletion();
            } catch (Exception e) {
                // An exception from the insert or from the wait replaces any earlier true result,
                // so the listener gets onFailed.
                e.printStackTrace();
                result = false;
            } finally {
                // Deliver the result to the listener on the main thread
                handler.post(() -> {
                    if (mListener != null) {
                        if (result)
                            mListener.onSuccess();
                        else
                            mListener.onFailed();
                    }

                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncInsertDataInterface {
        void onSuccess();

        void onFailed();
    }
}
