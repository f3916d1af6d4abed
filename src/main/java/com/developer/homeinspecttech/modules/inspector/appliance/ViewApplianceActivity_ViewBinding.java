/*
 * Wires the activity's views and click handlers by resource id, the binding that ButterKnife.bind
 * applies. The constructor looks up each required view in the source root, which defaults to the
 * window decor view, and assigns it to the activity's field. It attaches debouncing click
 * listeners to the two buttons that call the activity's handlers. unbind clears those fields and
 * detaches the listeners, and it may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ViewApplianceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call uses this to detect that bindings were already
     * cleared.
     */
    private ViewApplianceActivity target;

    /**
     * Kept so unbind can detach the click listener from this exact view.
     */
    private View view7f0a006b;
    private View view7f0a006f;

    public ViewApplianceActivity_ViewBinding(ViewApplianceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewApplianceActivity_ViewBinding(final ViewApplianceActivity target, View source) {
        this.target = target;

        // A required lookup fails immediately if the id is missing or the view has a different
        // type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvAppliance = Utils.findRequiredViewAsType(source, R.id.rv_appliance, "field 'rvAppliance'", RecyclerView.class);
        target.tvNoAppliance = Utils.findRequiredViewAsType(source, R.id.tv_no_appliance, "field 'tvNoAppliance'", AppCompatTextView.class);
        // A single lookup serves both the field and the click handler.
        View view = Utils.findRequiredView(source, R.id.btn_add_appliance, "field 'btnAddAppliance' and method 'onViewClicked'");
        target.btnAddAppliance = Utils.castView(view, R.id.btn_add_appliance, "field 'btnAddAppliance'", AppCompatButton.class);
        view7f0a006b = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_media_in_selected_appliance, "field 'btnAddMediaInSelectedAppliance' and method 'onAddMediaInSelectedApplianceClicked'");
        target.btnAddMediaInSelectedAppliance = Utils.castView(view, R.id.btn_add_media_in_selected_appliance, "field 'btnAddMediaInSelectedAppliance'", AppCompatButton.class);
        view7f0a006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddMediaInSelectedApplianceClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ViewApplianceActivity target = this.target;
        // A second call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvAppliance = null;
        target.tvNoAppliance = null;
        target.btnAddAppliance = null;
        target.btnAddMediaInSelectedAppliance = null;

        // Removing the listeners stops the views from keeping references that lead back to the
        // activity.
        view7f0a006b.setOnClickListener(null);
        view7f0a006b = null;
        view7f0a006f.setOnClickListener(null);
        view7f0a006f = null;
    }
}
