/*
 * Binds ManageExpensesActivity's @BindView fields to views in the activity's layout and clears
 * them on unbind. Each lookup is required, so a missing id fails at bind time instead of leaving a
 * null field.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ManageExpensesActivity_ViewBinding implements Unbinder {
    private ManageExpensesActivity target;

    public ManageExpensesActivity_ViewBinding(ManageExpensesActivity target) {
        // With no view given, the activity window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ManageExpensesActivity_ViewBinding(ManageExpensesActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.rvExpenses = Utils.findRequiredViewAsType(source, R.id.rv_expenses, "field 'rvExpenses'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        // The header is kept as a plain View, so no type cast is checked.
        target.viewExpensesHeaderLayout = Utils.findRequiredView(source, R.id.expenses_header_layout, "field 'viewExpensesHeaderLayout'");
    }

    @Override
    public void unbind() {
        ManageExpensesActivity target = this.target;
        // A second unbind call throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvFilter = null;
        target.rvExpenses = null;
        target.tvMsgNoData = null;
        target.viewExpensesHeaderLayout = null;
    }
}
