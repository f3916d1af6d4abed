/*
 * Binds an inspector row's views to ChooseInspectorAgentClientAdapter.ViewHolder and sends
 * checkbox clicks to its no-argument onCheckBoxClick. Views are looked up once in the constructor.
 * unbind clears them and removes the checkbox listener, and it may be called only once.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseInspectorAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseInspectorAgentClientAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener set on the checkbox.
   */
  private View view7f0a00f1;

  public ChooseInspectorAgentClientAdapter$ViewHolder_ViewBinding(
      final ChooseInspectorAgentClientAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row lacks cb_contact. The error message names the field and its click method.
    view = Utils.findRequiredView(source, R.id.cb_contact, "field 'cbContact' and method 'onCheckBoxClick'");
    target.cbContact = Utils.castView(view, R.id.cb_contact, "field 'cbContact'", AppCompatCheckBox.class);
    view7f0a00f1 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the holder reads the checkbox state itself.
        target.onCheckBoxClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChooseInspectorAgentClientAdapter.ViewHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbContact = null;
    target.tvName = null;
    target.tvMobileNo = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.ivProfile = null;

    view7f0a00f1.setOnClickListener(null);
    view7f0a00f1 = null;
  }
}
