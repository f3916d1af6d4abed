/*
 * Connects DeleteEventDialogActivity's title and checkbox fields to views in its layout. It also
 * routes taps on the delete button and the close icon to doRequestForDeleteEvent and onCloseClick.
 * The one-argument constructor searches the activity's whole window. unbind undoes every link and
 * may run only once.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class DeleteEventDialogActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already undone.
     */
    private DeleteEventDialogActivity target;

    /**
     * Kept so unbind can detach the listeners it set.
     */
    private View view7f0a0091;

    private View view7f0a031c;

    @UiThread
    public DeleteEventDialogActivity_ViewBinding(DeleteEventDialogActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteEventDialogActivity_ViewBinding(final DeleteEventDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type. The quoted text names the
        // field in that error.
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", AppCompatTextView.class);
        target.cbDeleteRecurrenceEvents = Utils.findRequiredViewAsType(source, R.id.cb_delete_recurrence_events, "field 'cbDeleteRecurrenceEvents'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'doRequestForDeleteEvent'");
        view7f0a0091 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first is handled,
        // so a double tap sends one delete request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doRequestForDeleteEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
        view7f0a031c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteEventDialogActivity target = this.target;
        // A second unbind fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogTitle = null;
        target.cbDeleteRecurrenceEvents = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        view7f0a0091.setOnClickListener(null);
        view7f0a0091 = null;
        view7f0a031c.setOnClickListener(null);
        view7f0a031c = null;
    }
}
