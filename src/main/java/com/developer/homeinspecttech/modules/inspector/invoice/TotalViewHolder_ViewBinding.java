/*
 * Looks up TotalViewHolder's title and amount text views in the row view by id and assigns them. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType fail at bind time. unbind
 * clears both fields.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class TotalViewHolder_ViewBinding implements Unbinder {

    private TotalViewHolder target;

    public TotalViewHolder_ViewBinding(TotalViewHolder target, View source) {
        this.target = target;
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total,
                "field 'tvTotal'", AppCompatTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount,
                "field 'tvTotalAmount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TotalViewHolder target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTotal = null;
        target.tvTotalAmount = null;
    }
}
