/*
 * Connects the system section dialog's views to SystemSectionDialogActivity. It fills the title
 * and section list fields and sends taps on the close icon and the OK button to onViewClicked,
 * which picks an action by view id. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. If any of these ids has no matching view, the
 * lookup throws.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SystemSectionDialogActivity_ViewBinding implements Unbinder {
    private SystemSectionDialogActivity target;

    private View view7f0a031c;
    private View view7f0a00ac;

    public SystemSectionDialogActivity_ViewBinding(SystemSectionDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemSectionDialogActivity_ViewBinding(final SystemSectionDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvSystemSection = Utils.findRequiredViewAsType(source, R.id.rv_system_section, "field 'rvSystemSection'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view7f0a031c = view;
        // Debouncing listeners ignore a tap that arrives while a previous one is still being
        // handled.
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
        SystemSectionDialogActivity target = this.target;
        // Clearing twice throws. The target reference is dropped first, so the bindings can no
        // longer reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvSystemSection = null;

        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a00ac.setOnClickListener(null);
        view7f0a00ac = null;
    }
}
