/*
 * Attaches the holder's filter-name text view by looking up its required id in the inflated item
 * view, and drops that reference again on unbind.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionFilterAgentClientAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private InspectionFilterAgentClientAdapter.MyViewHolder target;

    @UiThread
    public InspectionFilterAgentClientAdapter$MyViewHolder_ViewBinding(InspectionFilterAgentClientAdapter.MyViewHolder target, View source) {
        // The target is kept so unbind can later clear the same holder's field.
        this.target = target;

        target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        InspectionFilterAgentClientAdapter.MyViewHolder target = this.target;
        // A second unbind call fails, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFilterName = null;
    }
}
