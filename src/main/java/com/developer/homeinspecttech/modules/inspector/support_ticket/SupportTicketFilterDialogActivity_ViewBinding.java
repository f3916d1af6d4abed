/*
 * Binds SupportTicketFilterDialogActivity to its views. The title text and status list are looked
 * up as required views, and the close, OK and reset views each get a click listener that forwards
 * to the activity's onViewClicked, which tells them apart by view id. unbind clears the two view
 * fields and removes all three listeners, and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SupportTicketFilterDialogActivity_ViewBinding implements Unbinder {
    private SupportTicketFilterDialogActivity target;

    /**
     * These references exist only so unbind can remove the listeners; the activity itself keeps no
     * fields for the three clickable views.
     */
    private View imgCloseView;
    private View btnOkView;
    private View btnResetView;

    public SupportTicketFilterDialogActivity_ViewBinding(SupportTicketFilterDialogActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content set by
        // setContentView, which must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SupportTicketFilterDialogActivity_ViewBinding(final SupportTicketFilterDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvFilterList = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'rvFilterList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so a fast double
        // tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SupportTicketFilterDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvFilterList = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
    }
}
