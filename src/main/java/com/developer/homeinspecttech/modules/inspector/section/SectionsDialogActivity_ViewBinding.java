/*
 * Connects SectionsDialogActivity's title and list fields and its close icon to views in the
 * inflated layout, and undoes that in unbind. The one-argument constructor searches the activity's
 * decor view. A view missing from the layout makes binding fail instead of leaving a null field.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionsDialogActivity_ViewBinding implements Unbinder {
    private SectionsDialogActivity target;

    /**
     * Kept only so unbind can detach the close listener.
     */
    private View imgCloseView;

    @UiThread
    public SectionsDialogActivity_ViewBinding(SectionsDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SectionsDialogActivity_ViewBinding(final SectionsDialogActivity target, View source) {
        this.target = target;

        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvContractors = Utils.findRequiredViewAsType(source, R.id.rv_contractors, "field 'rvContractors'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
        imgCloseView = view;
        // The debouncing listener drops a rapid repeat tap, so a double tap does not call onClose
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionsDialogActivity target = this.target;
        // A second unbind throws; clearing target right after marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.rvContractors = null;

        // Removing the listener drops the anonymous class that holds target, so the view no longer
        // references the activity.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
