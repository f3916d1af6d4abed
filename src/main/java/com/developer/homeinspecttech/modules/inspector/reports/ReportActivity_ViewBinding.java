/*
 * Fills ReportActivity's toolbar, address and disclaimer text, report list, no-data message and
 * permit-check button fields from its window's view tree. The permit-check button is both stored
 * in a field and wired to onGeneratePermitCheckClick through a debouncing listener that drops
 * repeat taps until the first has been handled. unbind nulls all six fields, detaches that
 * listener, and may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReportActivity_ViewBinding implements Unbinder
{
    private ReportActivity target;
    private View view7f0a009e;

    public ReportActivity_ViewBinding(ReportActivity target)
    {
        // The one-argument form searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source)
    {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        // The rvReport field is bound from the view with id rv_contact_information, so the
        // activity's layout must contain that id even though the field name differs.
        target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_contact_information, "field 'rvReport'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        target.tv_disclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tv_disclaimer'", AppCompatTextView.class);
        // One lookup serves both the field and the click method, so the error text names both if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_generate_permit_check, "field 'btnGeneratePermitCheck' and method 'onGeneratePermitCheckClick'");
        // castView throws IllegalStateException if the view found is not an AppCompatButton.
        target.btnGeneratePermitCheck = Utils.castView(view, R.id.btn_generate_permit_check, "field 'btnGeneratePermitCheck'", AppCompatButton.class);
        view7f0a009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onGeneratePermitCheckClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        ReportActivity target = this.target;
        // A second unbind call fails here, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvAddress = null;
        target.rvReport = null;
        target.tvMsgNoData = null;
        target.tv_disclaimer = null;
        target.btnGeneratePermitCheck = null;

        // Clearing the listener stops the button from keeping the activity reachable after
        // unbinding.
        view7f0a009e.setOnClickListener(null);
        view7f0a009e = null;
    }
}
