/*
 * Connects SendImageViewHolder to the views of its row layout. The constructor looks up each
 * required view by id, stores it in the holder's fields, and wires click and long-click listeners
 * that call the holder's onMediaClick and onDeleteMsgClick. Each view that gets a listener is also
 * kept in a bound field so it can be detached later. unbind must follow the constructor exactly
 * once; it clears the holder's view fields and every listener set here.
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

public class SendImageViewHolder_ViewBinding implements Unbinder {

    private SendImageViewHolder target;
    /**
     * Views that received listeners, kept so unbind can remove them; rl_header appears only here
     * and has no matching field in the holder.
     */
    private View boundSendImageView, boundFlOverlayView, boundRlChatView, boundRlHeaderView;

    /**
     * @param target SendImageViewHolder
     * @param source Views
     */
    public SendImageViewHolder_ViewBinding(final SendImageViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error raised when the id is absent from the
        // layout, naming the field and methods that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_send_image, "field 'ivSendImage', method 'onMediaClick', and method 'onDeleteMsgClick'");
        target.ivSendImage = Utils.castView(view, R.id.iv_send_image, "field 'ivSendImage'", AppCompatImageView.class);
        boundSendImageView = view;
        // The debouncing listener ignores rapid repeated clicks, so one quick double tap cannot
        // open the media twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The holder's return value is passed back, and since that is always true the long
                // press is always reported as handled.
                return target.onDeleteMsgClick(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.fl_overlay, "field 'flOverlay', method 'onMediaClick', and method 'onDeleteMsgClick'");
        target.flOverlay = Utils.castView(view, R.id.fl_overlay, "field 'flOverlay'", FrameLayout.class);
        boundFlOverlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMediaClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onDeleteMsgClick(v);
            }
        });
        target.ivOverlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'ivOverlay'", AppCompatImageView.class);

        view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onDeleteMsgClick'");
        target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
        boundRlChatView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onDeleteMsgClick(v);
            }
        });

        // Only a long-click listener is attached here; the header view is neither cast nor stored
        // in the holder.
        view = Utils.findRequiredView(source, R.id.rl_header, "method 'onDeleteMsgClick'");
        boundRlHeaderView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onDeleteMsgClick(v);
            }
        });
    }

    /**
     * @see Unbinder#unbind()
     */
    @Override
    public void unbind() {
        SendImageViewHolder target = this.target;
        // A second call finds target already null and fails here instead of running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the holder's fields are touched, so the check above catches any later
        // call.
        this.target = null;
        target.ivSendImage = null;
        target.tvTime = null;
        target.flOverlay = null;
        target.ivOverlay = null;
        target.rlChat = null;

        // Listeners are removed so the views no longer reach the holder after unbinding.
        this.boundSendImageView.setOnClickListener(null);
        this.boundSendImageView.setOnLongClickListener(null);
        this.boundSendImageView = null;

        this.boundFlOverlayView.setOnClickListener(null);
        this.boundFlOverlayView.setOnLongClickListener(null);
        this.boundFlOverlayView = null;

        this.boundRlChatView.setOnLongClickListener(null);
        this.boundRlChatView = null;

        this.boundRlHeaderView.setOnLongClickListener(null);
        this.boundRlHeaderView = null;

    }
}
