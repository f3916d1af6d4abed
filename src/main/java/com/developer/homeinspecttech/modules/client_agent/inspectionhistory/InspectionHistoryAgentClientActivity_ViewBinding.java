/*
 * Finds the toolbar, filter list, inspection list and no-data message in an
 * InspectionHistoryAgentClientActivity's view tree and stores them in the activity's fields, then
 * sets those fields back to null on unbind. findRequiredViewAsType throws if a view with the id is
 * missing or has a different type, so the layout must contain all four.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionHistoryAgentClientActivity_ViewBinding implements Unbinder {
    private InspectionHistoryAgentClientActivity target;

    @UiThread
    public InspectionHistoryAgentClientActivity_ViewBinding(InspectionHistoryAgentClientActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionHistoryAgentClientActivity_ViewBinding(InspectionHistoryAgentClientActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.rvInspections = Utils.findRequiredViewAsType(source, R.id.rv_inspections, "field 'rvInspections'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        InspectionHistoryAgentClientActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvFilter = null;
        target.rvInspections = null;
        target.tvMsgNoData = null;
    }
}
