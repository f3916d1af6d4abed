/*
 * Wires the rename dialog's title text and two input fields, and routes the close icon and update
 * button to closeDialog and updateReport. Clicks pass through DebouncingOnClickListener, which
 * ignores further clicks until the first has been handled, so a quick double tap sends one rename
 * request. The clickable views are kept in fields only so that unbind can detach their listeners.
 * unbind nulls every reference and throws if it is called twice.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class RenameReportDialogActivity_ViewBinding implements Unbinder
{
    private RenameReportDialogActivity target;
    private View view7f0a031c;
    private View view7f0a00d3;

    @UiThread
    public RenameReportDialogActivity_ViewBinding(RenameReportDialogActivity target)
    {
        // The one-argument form searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenameReportDialogActivity_ViewBinding(final RenameReportDialogActivity target, View source)
    {
        this.target = target;

        View view;
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.etReportTitle = Utils.findRequiredViewAsType(source, R.id.et_report_title, "field 'etReportTitle'", AppCompatEditText.class);
        target.etReportId = Utils.findRequiredViewAsType(source, R.id.et_report_id, "field 'etReportId'", AppCompatEditText.class);
        // The lookup string names the method, so a missing img_close id fails with an
        // IllegalStateException that mentions closeDialog.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'closeDialog'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.closeDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'updateReport'");
        view7f0a00d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.updateReport();
            }
        });
    }

    @Override
    public void unbind()
    {
        RenameReportDialogActivity target = this.target;
        // A second unbind call fails here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.etReportTitle = null;
        target.etReportId = null;

        // Detaching the listeners stops these views from keeping the activity reachable after
        // unbinding.
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a00d3.setOnClickListener(null);
        view7f0a00d3 = null;
    }
}
