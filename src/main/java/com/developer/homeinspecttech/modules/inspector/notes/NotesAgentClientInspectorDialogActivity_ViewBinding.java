/*
 * Connects the notes selection activity to its layout: the constructor looks up each required view
 * by id in the source view and stores it in the activity's fields. It also wires the close icon
 * and the OK button to onViewClicked through debouncing click listeners. unbind clears those
 * fields and listeners, and it can run only once per binding.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NotesAgentClientInspectorDialogActivity_ViewBinding implements Unbinder {
    private NotesAgentClientInspectorDialogActivity target;

    private View imgCloseView;
    private View btnOkView;

    public NotesAgentClientInspectorDialogActivity_ViewBinding(NotesAgentClientInspectorDialogActivity target) {
        // Without an explicit source view, lookups search the activity's whole window, starting
        // from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NotesAgentClientInspectorDialogActivity_ViewBinding(final NotesAgentClientInspectorDialogActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at once, naming the field in the
        // message.
        target.rvInspector = Utils.findRequiredViewAsType(source, R.id.rv_inspector, "field 'rvInspector'", RecyclerView.class);
        target.rvEmployee = Utils.findRequiredViewAsType(source, R.id.rv_employee, "field 'rvEmployee'", RecyclerView.class);
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
        target.rvAgent = Utils.findRequiredViewAsType(source, R.id.rv_agent, "field 'rvAgent'", RecyclerView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.llInspector = Utils.findRequiredViewAsType(source, R.id.ll_inspector, "field 'llInspector'", LinearLayout.class);
        target.llEmployee = Utils.findRequiredViewAsType(source, R.id.ll_employee, "field 'llEmployee'", LinearLayout.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
        target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);

        View view;
        // Kept in fields so unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // The debouncing listener ignores a second click that arrives before the next frame, so a
        // double tap on OK calls onViewClicked only once.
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
    }

    @Override
    public void unbind() {
        NotesAgentClientInspectorDialogActivity target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInspector = null;
        target.rvEmployee = null;
        target.rvCustomer = null;
        target.rvAgent = null;
        target.tvDialogTitle = null;
        target.llInspector = null;
        target.llEmployee = null;
        target.llCustomer = null;
        target.llAgent = null;
        target.tvMsgNoData = null;

        // Detaching listeners keeps the views from holding a reference back to the activity.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
