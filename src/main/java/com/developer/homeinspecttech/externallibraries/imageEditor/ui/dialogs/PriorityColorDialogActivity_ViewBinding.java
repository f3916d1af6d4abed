/*
 * Connects PriorityColorDialogActivity to its layout. It looks up the list, message and title
 * views and stores them in the activity's fields. It also routes clicks on the close image and the
 * custom button to the activity's onViewClick. unbind undoes all of this and can run only once per
 * instance.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PriorityColorDialogActivity_ViewBinding implements Unbinder {
    private PriorityColorDialogActivity target;

    /**
     * Keeps the img_close view so unbind can remove its click listener.
     */
    private View view7f0a031c;
    /**
     * Keeps the btn_custom view so unbind can remove its click listener.
     */
    private View view7f0a008f;

    @UiThread
    public PriorityColorDialogActivity_ViewBinding(PriorityColorDialogActivity target) {
        // Searches the window's decor view, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriorityColorDialogActivity_ViewBinding(final PriorityColorDialogActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing from the layout or the view is not of
        // the expected class, rather than leaving the field null.
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
        view7f0a031c = view;
        // The debouncing listener ignores repeated taps that arrive before it re-enables, so a
        // quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_custom, "method 'onViewClick'");
        view7f0a008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PriorityColorDialogActivity target = this.target;
        // A second unbind throws, because the target reference was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSummary = null;
        target.tvMsgNoData = null;
        target.tvDialogTitle = null;

        // Removing the listeners stops the views from holding on to the activity through the
        // anonymous click handlers.
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a008f.setOnClickListener(null);
        view7f0a008f = null;
    }
}
