// Stand-in for the KProgressHUD library (not served by any registry): a modal progress dialog
// that shows a spinner with its label, and hides.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context mContext;
    private Dialog mDialog;
    private TextView mLabelView;
    private String mLabel;
    private boolean mCancellable;
    private float mDimAmount;

    public KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored and only the spinner exists here. KProgressHUD also offers determinate
     * pie, annulus and bar styles.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mLabelView != null)
            updateLabel();
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null)
            mDialog.setCancelable(cancellable);
        return this;
    }

    /**
     * The speed is ignored here. In KProgressHUD it scales how fast the spinner turns.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (mDialog == null)
            buildDialog();
        if (!mDialog.isShowing())
            mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    private void buildDialog() {
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xB0000000);
        content.addView(new ProgressBar(mContext));
        mLabelView = new TextView(mContext);
        mLabelView.setTextColor(Color.WHITE);
        mLabelView.setGravity(Gravity.CENTER);
        content.addView(mLabelView);
        updateLabel();

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        mDialog.setCancelable(mCancellable);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(mDimAmount);
        }
    }

    private void updateLabel() {
        mLabelView.setText(mLabel);
        mLabelView.setVisibility(mLabel == null || mLabel.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
