/*
 * Uploads a list of log files from the app's AppLog directory one after another while a progress
 * dialog is shown, then notifies the listener. execute resets position and starts upload, which
 * resolves the next name and hands the file to uploadFile. Each FileUpload success callback
 * increments position and calls upload again, so the files go strictly in order. A failed upload,
 * a missing file or no connection hides the dialog and ends the batch through listener.error, and
 * the later files are not tried.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class MultipleFileUploadLogFiles {

    private final Context mContext;
    /**
     * File names relative to directory, not full paths.
     */
    private final List<String> logFileUrls;
    private final MultipleFileUploadListener listener;
    private final KProgressHUD dialog;
    private final File directory;
    private final ProgressUtil progressUtil;
    /**
     * Index of the next name in logFileUrls; only the upload success callback advances it.
     */
    private int position = 0;

    public MultipleFileUploadLogFiles(Context mContext, List<String> logFileUrls, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.logFileUrls = logFileUrls;
        progressUtil = ProgressUtil.getInstance();
        // The dialog is created here but only shown by upload, and only after a connection check
        // passes.
        dialog = progressUtil.initProgressBar(mContext);
        directory = new File(Globals.getContext().getFilesDir(), "AppLog");
    }

    /**
     * A null or empty list still hides the dialog and reports success, passing that same list
     * back.
     */
    public void execute() {
        if (logFileUrls != null && !logFileUrls.isEmpty()) {
            position = 0;
            upload();
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(logFileUrls);
            }
        }
    }

    /**
     * Past the last name, the dialog is hidden and success receives the original name list; no
     * uploaded URLs are collected.
     */
    private void upload() {
        if (position < logFileUrls.size()) {
            if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, false)) {
                if (!dialog.isShowing()) {
                    progressUtil.showDialog(dialog, null, true);
                }
            }
            // Example: the name app.log resolves to <filesDir>/AppLog/app.log in the app's private
            // files directory.
            File logFile = new File(directory, logFileUrls.get(position));
            uploadFile(logFile);
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(logFileUrls);
            }
        }
    }

    /**
     * Public, although execute is the usual entry point. A direct call uploads one file, and its
     * success callback still advances position and carries on with the rest of the batch.
     */
    public void uploadFile(File logFile) {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (logFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, logFile, "LogFiles/AndroidApp",
                        true, false, true, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        position++;
                        upload();
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("Error=>" + error);
                        if (progressUtil != null) {
                            progressUtil.hideDialog(dialog, null);
                        }
                        if (listener != null) {
                            listener.error("No Internet");
                        }
                    }

                    @Override
                    public void onNoInternet(String noInternet) {
                        if (progressUtil != null) {
                            progressUtil.hideDialog(dialog, null);
                        }
                        if (listener != null) {
                            listener.error("No Internet");
                        }
                    }
                });
                fileUpload.execute();
            } else {
                // A missing file ends the batch like any other failure.
                if (progressUtil != null) {
                    progressUtil.hideDialog(dialog, null);
                }
                if (listener != null) {
                    listener.error(mContext.getString(R.string.text_there_is_no_log_file));
                }
            }
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    public interface MultipleFileUploadListener {
        void success(List<String> logFileUrls);

        void error(String msg);
    }

}
