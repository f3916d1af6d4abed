/*
 * Connects UploadReportDialogActivity to its layout. The constructor finds the title, report-title
 * and file-name views under the source view, with each lookup required and typed. It attaches
 * debounced click listeners that forward to onViewClick, onUploadClick and onCloseClick. unbind
 * clears those fields and listeners and drops the activity reference.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UploadReportDialogActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private UploadReportDialogActivity target;

    private View view7f0a01dc;

    private View view7f0a00d4;

    private View view7f0a031c;

    public UploadReportDialogActivity_ViewBinding(UploadReportDialogActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public UploadReportDialogActivity_ViewBinding(final UploadReportDialogActivity target, View source) {
        this.target = target;

        View view;
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", AppCompatEditText.class);
        // The file-name view is both a bound field and a click target, so it is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.et_file_name, "field 'etFileName' and method 'onViewClick'");
        target.etFileName = Utils.castView(view, R.id.et_file_name, "field 'etFileName'", AppCompatEditText.class);
        // Kept so unbind can remove the listener it installs.
        view7f0a01dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onUploadClick'");
        view7f0a00d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        UploadReportDialogActivity target = this.target;
        // A second call fails fast instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.etReportTitle = null;
        target.etFileName = null;

        view7f0a01dc.setOnClickListener(null);
        view7f0a01dc = null;
        view7f0a00d4.setOnClickListener(null);
        view7f0a00d4 = null;
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
    }
}
