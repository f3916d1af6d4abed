/*
 * Binds one EventsAdapter row. It fills the holder's text, layout and icon fields from the row
 * view and sends taps on the edit and delete icons to the holder's onViewClick. unbind clears all
 * of these fields and both listeners. After that, the binding cannot be used again.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class EventsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; nulled by unbind to mark the binding as cleared.
     */
    private EventsAdapter.MyViewHolder target;

    /**
     * Edit and delete icon views, kept so unbind can remove their click listeners.
     */
    private View view7f0a039f;

    private View view7f0a0390;

    @UiThread
    public EventsAdapter$MyViewHolder_ViewBinding(final EventsAdapter.MyViewHolder target,
                                                  View source) {
        this.target = target;

        View view;
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
        target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", AppCompatTextView.class);
        // The same lookup fills the ivEdit field and hosts the click listener. The message names
        // both uses in case the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", AppCompatImageView.class);
        view7f0a039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both icons call the same onViewClick. It tells them apart by view id, so the ids
                // here must match its switch cases.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
        // castView throws if the found view is not an AppCompatImageView.
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
        view7f0a0390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Plain text fields have no listener, so they need no saved view for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventsAdapter.MyViewHolder target = this.target;
        // Guards against a second unbind on the same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAction = null;
        target.tvEmployeeName = null;
        target.ivEdit = null;
        target.ivDelete = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tvDate = null;

        // Listeners are removed before the references are dropped, so a recycled row no longer
        // calls back into a cleared holder.
        view7f0a039f.setOnClickListener(null);
        view7f0a039f = null;
        view7f0a0390.setOnClickListener(null);
        view7f0a0390 = null;
    }
}
