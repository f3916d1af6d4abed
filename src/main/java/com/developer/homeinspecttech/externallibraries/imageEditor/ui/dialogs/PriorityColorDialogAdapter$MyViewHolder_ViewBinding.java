/*
 * Connects one color row holder to its item view. It stores the color image and the check image in
 * the holder's fields. It also sends clicks on the ll_action area to the holder's onViewClick
 * through a debouncing listener. unbind clears the fields and the listener, and it throws if it is
 * called a second time.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PriorityColorDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PriorityColorDialogAdapter.MyViewHolder target;

    /**
     * Keeps the ll_action view so unbind can detach its listener.
     */
    private View view7f0a044a;

    @UiThread
    public PriorityColorDialogAdapter$MyViewHolder_ViewBinding(final PriorityColorDialogAdapter.MyViewHolder target,
                                                               View source) {
        this.target = target;

        View view;
        // Fails if either image id is absent from the item layout or is not an image view of the
        // expected class.
        target.ivColorTool = Utils.findRequiredViewAsType(source, R.id.iv_color_tool, "field 'ivColorTool'", AppCompatImageView.class);
        target.ivDone = Utils.findRequiredViewAsType(source, R.id.iv_done, "field 'ivDone'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_action, "method 'onViewClick'");
        view7f0a044a = view;
        // Rapid repeat taps on the row are ignored until the listener re-enables, so one tap
        // reaches the listener once.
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
        PriorityColorDialogAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivColorTool = null;
        target.ivDone = null;

        // Clearing the listener breaks the reference from the row view back to the holder.
        view7f0a044a.setOnClickListener(null);
        view7f0a044a = null;
    }
}
