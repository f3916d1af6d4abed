/*
 * Stores a downloaded report together with its template in the database on a background thread,
 * then calls the listener's onSuccess or onFailed on the main thread. The store runs only when the
 * response is non-null and DataTypeUtil accepts its res code; otherwise, or if storing throws, the
 * result is false. The executor is static, so tasks from all instances run one at a time, in
 * submission order, on the same thread.
 */
package com.developer.homeinspecttech.dao.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.model.report.ReportDetail;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncInsertReportData {
    /**
     * Never shut down, which keeps the shared thread available for later instances and lets one
     * instance call execute more than once.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Template template;
    private final ReportDetail response;
    private final AsyncResponseInterface mListener;
    private boolean result;

    public AsyncInsertReportData(Context mContext, ReportDetail data,
                                 Template template,
                                 AsyncResponseInterface listener) {
        this.response = data;
        this.template = template;
        this.mListener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            try {
                // A null response or a rejected res code skips the database entirely and leads
                // straight to onFailed.
                if (response != null && DataTypeUtil.getInstance().isResponseSuccess(response.res)) {
                    DatabaseManager databaseManager = DatabaseManager.getInstance(Globals.getContext());
                    result = databaseManager.storeReportInformation(response, template);
                } else {
                    result = false;
                }
            } catch (Exception e) {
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
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
