/*
 * Wires CommentPriorityDialogActivity's bound fields and its click method to the views of its
 * layout when ButterKnife.bind(this) runs, and undoes that wiring in unbind. The title and list
 * views are assigned straight to the activity's fields, while img_close and btn_ok both send their
 * clicks to onViewClicked.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CommentPriorityDialogActivity_ViewBinding implements Unbinder {
    private CommentPriorityDialogActivity target;

    private View view7f0a031c;
    private View view7f0a00ac;

    @UiThread
    public CommentPriorityDialogActivity_ViewBinding(CommentPriorityDialogActivity target) {
        // Looks up views under the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentPriorityDialogActivity_ViewBinding(final CommentPriorityDialogActivity target,
                                                     View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, and names the field in the message.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view7f0a031c = view;
        // DebouncingOnClickListener drops a click that follows another before the next frame, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f0a00ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final CommentPriorityDialogActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the state check above catches any repeat call.
        this.target = null;

        target.tvDialogTitle = null;
        target.rvSummary = null;

        // Removing the listeners stops these views from holding a reference to the activity.
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
        view7f0a00ac.setOnClickListener(null);
        view7f0a00ac = null;
    }
}
