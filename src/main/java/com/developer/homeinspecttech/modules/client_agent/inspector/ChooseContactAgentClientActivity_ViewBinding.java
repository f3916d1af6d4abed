/*
 * Connects ChooseContactAgentClientActivity to its layout. It looks up the toolbar, contact list,
 * no-data message and the name, email and phone text views, and makes the add-contact button call
 * onAddThisContact. unbind reverses this by nulling the fields and removing the button's listener.
 * Any missing id or wrong view type makes construction throw, naming the field or method involved.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ChooseContactAgentClientActivity_ViewBinding implements Unbinder {
    private ChooseContactAgentClientActivity target;

    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View btnAddThisContactView;

    @UiThread
    public ChooseContactAgentClientActivity_ViewBinding(ChooseContactAgentClientActivity target) {
        // Searches the whole window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseContactAgentClientActivity_ViewBinding(final ChooseContactAgentClientActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add_this_contact, "method 'onAddThisContact'");
        btnAddThisContactView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls onAddThisContact only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddThisContact();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseContactAgentClientActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rvContact = null;
        target.tvMsgNoData = null;
        target.tvName = null;
        target.tvEmail = null;
        target.tvContactNumber = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        btnAddThisContactView.setOnClickListener(null);
        btnAddThisContactView = null;
    }
}
