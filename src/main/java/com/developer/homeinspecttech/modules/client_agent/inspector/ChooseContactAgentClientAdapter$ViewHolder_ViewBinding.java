/*
 * Connects one contact row's views to a ChooseContactAgentClientAdapter.ViewHolder. The checkbox
 * is looked up once and serves both as the cbContact field and as the click source that calls
 * onCheckBoxClick. The other row views (name, mobile number, address, email, card and round
 * profile image) are found by id and type-checked. The root view is passed in explicitly, so only
 * the row's own view tree is searched. unbind nulls every field and detaches the checkbox
 * listener, and throws if it is called a second time.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseContactAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseContactAgentClientAdapter.ViewHolder target;

    /**
     * Held so that unbind can remove the checkbox's click listener.
     */
    private View cbContactView;

    @UiThread
    public ChooseContactAgentClientAdapter$ViewHolder_ViewBinding(final ChooseContactAgentClientAdapter.ViewHolder target,
                                                                  View source) {
        this.target = target;

        View view;
        // Found as a plain View first so the same reference can serve both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.cb_contact, "field 'cbContact' and method 'onCheckBoxClick'");
        // castView checks that the found view really is an AppCompatCheckBox before it is
        // assigned.
        target.cbContact = Utils.castView(view, R.id.cb_contact, "field 'cbContact'", AppCompatCheckBox.class);
        cbContactView = view;
        // When doClick runs, the checkbox has already toggled itself, so onCheckBoxClick reads the
        // new checked state. Debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckBoxClick();
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        ChooseContactAgentClientAdapter.ViewHolder target = this.target;
        // Once target has been nulled, repeating unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbContact = null;
        target.tvName = null;
        target.tvMobileNo = null;
        target.tvAddress = null;
        target.tvEmail = null;
        target.cardView = null;
        target.ivProfile = null;

        // Detaching the listener stops a recycled or detached row from calling back into the
        // holder.
        cbContactView.setOnClickListener(null);
        cbContactView = null;
    }
}
