/*
 * Connects AddReportDialogActivity's three view fields and its two click handlers to views under a
 * given root, and undoes this in unbind. The single-argument constructor uses the activity
 * window's decor view as that root. Every lookup is required: a missing id or wrong view type
 * throws during binding, with the field or method name in the message. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat clicks before closeDialog or addReport runs.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddReportDialogActivity_ViewBinding implements Unbinder {
    private AddReportDialogActivity target;

    public AddReportDialogActivity_ViewBinding(AddReportDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddReportDialogActivity_ViewBinding(final AddReportDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", AppCompatEditText.class);
        target.etReportType = Utils.findRequiredViewAsType(source, R.id.et_report_type, "field 'etReportType'", AppCompatEditText.class);
        View view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
        // The close and add views are kept so that unbind can remove their listeners.
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_service, "method 'addReport'");
        btnAddServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addReport();
            }
        });
    }

    @Override
    public void unbind() {
        AddReportDialogActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so any later unbind call fails the check above.
        this.target = null;

        target.tvDialogTitle = null;
        target.etReportTitle = null;
        target.etReportType = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnAddServiceView.setOnClickListener(null);
        btnAddServiceView = null;
    }

    private View imgCloseView;
    private View btnAddServiceView;
}
