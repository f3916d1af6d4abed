package com.developer.homeinspecttech.utility;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Shows and hides the loaders of the app: a KProgressHUD dialog, or the screen's own ProgressBar
 * when the caller has no dialog. Every method accepts a null dialog or bar.
 */
public class ProgressUtil {
    private static ProgressUtil mInstance;

    public static ProgressUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ProgressUtil();
        }
        return mInstance;
    }

    private ProgressUtil() {

    }

    /**
     * Builds the dialog without showing it. The context must be an Activity for show() to work.
     */
    public KProgressHUD initProgressBar(Context context) {
        return KProgressHUD.create(context)
                .setCancellable(false);
    }

    /**
     * Shows the dialog, or the bar when there is no dialog. isCancellable lets the back key close
     * the dialog.
     */
    public void showDialog(KProgressHUD dialog, ProgressBar pb, boolean isCancellable) {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.setCancellable(isCancellable);
                dialog.show();
            }
        } else if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
    }

    public void showDialogWithMsg(KProgressHUD dialog, ProgressBar pb, boolean isCancellable, String msg) {
        setMessage(dialog, msg);
        showDialog(dialog, pb, isCancellable);
    }

    public void showDialogWithMsgChat(KProgressHUD dialog, ProgressBar pb, boolean isCancellable, String msg) {
        showDialogWithMsg(dialog, pb, isCancellable, msg);
    }

    /**
     * Changes the label of a dialog, shown or not.
     */
    public void setMessage(KProgressHUD dialog, String msg) {
        if (dialog != null) {
            dialog.setLabel(msg);
        }
    }

    public void setMessageChat(KProgressHUD dialog, String msg) {
        setMessage(dialog, msg);
    }

    public void hideDialog(KProgressHUD dialog, ProgressBar pb) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
    }
}
