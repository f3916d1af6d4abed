/*
 * Connects the fragment's two view fields to the views with ids rv_inspections and tv_msg_no_data
 * in the inflated layout; a view that is missing or of the wrong type makes binding fail. unbind
 * nulls both fields and the stored target.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionsFragment_ViewBinding implements Unbinder {
    private InspectionsFragment target;

    @UiThread
    public InspectionsFragment_ViewBinding(InspectionsFragment target, View source) {
        this.target = target;

        target.rv_inspections = Utils.findRequiredViewAsType(source, R.id.rv_inspections, "field 'rv_inspections'", RecyclerView.class);
        target.tv_msg_no_data = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tv_msg_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionsFragment target = this.target;
        // After the first unbind the target is null, so a second call throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_inspections = null;
        target.tv_msg_no_data = null;
    }
}
