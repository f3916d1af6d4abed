/*
 * Connects ApplianceFragment's four view fields to the inflated layout and sends add-button clicks
 * to onViewClicked. unbind clears all of these again.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

/**
 * Binding class for ApplianceFragment.
 */
public class ApplianceFragment_ViewBinding implements Unbinder {
    private ApplianceFragment target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View btnAddApplianceView;

    public ApplianceFragment_ViewBinding(final ApplianceFragment target, View source) {
        this.target = target;

        target.rlAppliance = Utils.findRequiredViewAsType(source, R.id.rl_appliance, "field 'rlAppliance'", RelativeLayout.class);
        target.rvAppliance = Utils.findRequiredViewAsType(source, R.id.rv_appliance, "field 'rvAppliance'", RecyclerView.class);
        target.tvNoAppliance = Utils.findRequiredViewAsType(source, R.id.tv_no_appliance, "field 'tvNoAppliance'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add_appliance, "field 'btn_add_appliance' and method 'onViewClicked'");
        target.btn_add_appliance = Utils.castView(view, R.id.btn_add_appliance, "field 'btn_add_appliance'", AppCompatButton.class);
        btnAddApplianceView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens only one
        // add-appliance screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplianceFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAppliance = null;
        target.rvAppliance = null;
        target.tvNoAppliance = null;
        target.btn_add_appliance = null;

        btnAddApplianceView.setOnClickListener(null);
        btnAddApplianceView = null;
    }
}
