/*
 * Connects the report item list dialog's views to its activity. It looks up the title text, item
 * list and select-all check box into the activity's fields, and it routes taps on the close icon
 * and the OK button to the activity's onViewClicked. The one-argument constructor binds against
 * the window's decor view, so it must run after the activity has set its content view. unbind
 * undoes every step and may be called only once.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReportItemListDialogActivity_ViewBinding implements Unbinder {
    private ReportItemListDialogActivity target;

    private View view7f0a00ac;
    private View view7f0a031c;

    public ReportItemListDialogActivity_ViewBinding(ReportItemListDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportItemListDialogActivity_ViewBinding(final ReportItemListDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvReportItemList = Utils.findRequiredViewAsType(source, R.id.rv_report_item_list, "field 'rvReportItemList'", RecyclerView.class);
        target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", AppCompatCheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view7f0a031c = view;
        // Both listeners are debouncing, so a repeat tap that arrives before the first one is
        // handled is dropped. The activity tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0a00ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportItemListDialogActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing, because the target was
        // already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvReportItemList = null;
        target.cbSelectAll = null;

        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a00ac.setOnClickListener(null);
        view7f0a00ac = null;
    }
}
