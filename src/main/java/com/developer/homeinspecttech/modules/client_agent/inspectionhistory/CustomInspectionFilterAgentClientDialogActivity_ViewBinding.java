/*
 * Wires CustomInspectionFilterAgentClientDialogActivity to its layout. It looks up the title and
 * both date fields by id, stores them in the activity's fields, and attaches debouncing click
 * listeners that call setStartDate, setEndDate and onSearch. Each clicked view is also kept here
 * so unbind can detach its listener. The activity's ButterKnife.bind(this) in onCreate uses this
 * class, so the views must exist in the content view set just before that call.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CustomInspectionFilterAgentClientDialogActivity_ViewBinding implements Unbinder {
    private CustomInspectionFilterAgentClientDialogActivity target;

    private View view7f0a0244;
    private View view7f0a01d3;
    private View view7f0a00bf;
    private View view7f0a031c;

    @UiThread
    public CustomInspectionFilterAgentClientDialogActivity_ViewBinding(CustomInspectionFilterAgentClientDialogActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomInspectionFilterAgentClientDialogActivity_ViewBinding(final CustomInspectionFilterAgentClientDialogActivity target,
                                                                       View source) {
        this.target = target;

        View view;
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        // findRequiredView fails when the id is absent, so the layout must contain every bound
        // view.
        view = Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate' and method 'setStartDate'");
        target.etStartDate = Utils.castView(view, R.id.et_start_date, "field 'etStartDate'", AppCompatEditText.class);
        view7f0a0244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate' and method 'setEndDate'");
        target.etEndDate = Utils.castView(view, R.id.et_end_date, "field 'etEndDate'", AppCompatEditText.class);
        view7f0a01d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndDate();
            }
        });
        // btn_search and img_close both pass the clicked view itself, so onSearch can switch on
        // its id.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
        view7f0a00bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onSearch'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomInspectionFilterAgentClientDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.etStartDate = null;
        target.etEndDate = null;

        view7f0a0244.setOnClickListener(null);
        view7f0a0244 = null;
        view7f0a01d3.setOnClickListener(null);
        view7f0a01d3 = null;
        view7f0a00bf.setOnClickListener(null);
        view7f0a00bf = null;
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
    }
}
