/*
 * Wires a SendAttachmentViewHolder to its item layout. The constructor looks up each required
 * child view in the given source view, stores it in the holder's fields, and attaches a click
 * listener on the menu icon that forwards to the holder's onViewClick. unbind reverses this once,
 * clearing the fields and detaching the listener, so the holder stops referencing the views.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendAttachmentViewHolder_ViewBinding implements Unbinder {
    private SendAttachmentViewHolder target;

    /**
     * Kept apart from the holder's ivMenu field so unbind can still detach the listener after that
     * field is cleared.
     */
    private View ivMenuView;

    public SendAttachmentViewHolder_ViewBinding(final SendAttachmentViewHolder target, View source) {
        this.target = target;

        target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tvSendMsg'", AppCompatTextView.class);
        target.tvCreatedByRole = Utils.findRequiredViewAsType(source, R.id.tv_created_by_role, "field 'tvCreatedByRole'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.rvSendMsgMedia = Utils.findRequiredViewAsType(source, R.id.rv_send_msg_media, "field 'rvSendMsgMedia'", RecyclerView.class);
        // One lookup serves both the ivMenu field and the click handler; the cast comes
        // afterwards, so the same View instance is stored here and listened to.
        View view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClick'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", AppCompatImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendAttachmentViewHolder target = this.target;
        // A second unbind call fails fast here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSendMsg = null;
        target.tvCreatedByRole = null;
        target.tvTime = null;
        target.ivProfile = null;
        target.rvSendMsgMedia = null;
        target.ivMenu = null;

        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
    }
}
