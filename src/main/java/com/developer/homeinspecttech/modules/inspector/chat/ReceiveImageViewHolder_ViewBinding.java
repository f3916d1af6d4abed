/*
 * Binds a ReceiveImageViewHolder to its item view: five views are found by id and stored in the
 * holder's fields. The received image and the overlay frame each get a click listener that calls
 * the holder's onMediaClick with the clicked view. Those two views are also kept here, so unbind
 * can remove their listeners after clearing the holder's fields.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReceiveImageViewHolder_ViewBinding implements Unbinder {
    private ReceiveImageViewHolder target;

    /**
     * Held only so unbind can take the click listeners off the same view instances.
     */
    private View ivReceiverImageView;
    private View flOverlayView;

    public ReceiveImageViewHolder_ViewBinding(final ReceiveImageViewHolder target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_receive_image, "field 'ivReceiverImage' and method 'onMediaClick'");
        target.ivReceiverImage = Utils.castView(view, R.id.iv_receive_image, "field 'ivReceiverImage'", AppCompatImageView.class);
        ivReceiverImageView = view;
        // DebouncingOnClickListener ignores further clicks until the first one has been handled on
        // the main thread, so a fast double tap gives a single onMediaClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_overlay, "field 'flOverlay' and method 'onMediaClick'");
        target.flOverlay = Utils.castView(view, R.id.fl_overlay, "field 'flOverlay'", FrameLayout.class);
        flOverlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick(p0);
            }
        });
        target.ivOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'ivOverlay'", AppCompatImageView.class);
        target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReceiveImageViewHolder target = this.target;
        // A second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivReceiverImage = null;
        target.tvTime = null;
        target.flOverlay = null;
        target.ivOverlay = null;
        target.rlChat = null;

        // Listeners are removed so the views, if still in use, no longer call into the released
        // holder.
        ivReceiverImageView.setOnClickListener(null);
        ivReceiverImageView = null;
        flOverlayView.setOnClickListener(null);
        flOverlayView = null;
    }
}
