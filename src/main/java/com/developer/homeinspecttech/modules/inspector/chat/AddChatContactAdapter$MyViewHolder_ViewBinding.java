/*
 * Assigns the four views of one contact row to MyViewHolder's fields by id within the row view,
 * and unbind sets them back to null.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddChatContactAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AddChatContactAdapter.MyViewHolder target;

    /**
     * Runs when MyViewHolder calls ButterKnife.bind, so the fields are set before setDataToView
     * reads them.
     */
    public AddChatContactAdapter$MyViewHolder_ViewBinding(AddChatContactAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        AddChatContactAdapter.MyViewHolder target = this.target;
        // Allowed once. A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProfile = null;
        target.tvName = null;
        target.tvUserType = null;
        target.ivOnlineStatus = null;
    }
}
