/*
 * Connects each inspector row's ViewHolder fields to the views in the row layout and routes taps
 * on the call, message and email icons to the holder's onViewClicked. The constructor does all
 * lookups and listener setup, and unbind undoes them; unbind may run only once per instance.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InspectorInformationAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private InspectorInformationAgentClientAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; the two fields below serve the same purpose
   * for the other icons.
   */
  private View view7f0a0365;

  private View view7f0a03d0;

  private View view7f0a03a4;

  public InspectorInformationAgentClientAdapter$ViewHolder_ViewBinding(
      final InspectorInformationAgentClientAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the error message.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    view7f0a0365 = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onViewClicked'");
    view7f0a03d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email, "method 'onViewClicked'");
    view7f0a03a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectorInformationAgentClientAdapter.ViewHolder target = this.target;
    // A second call to unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivDelete = null;
    target.tvMobileNo = null;
    target.tvEmail = null;

    // Removing the listeners drops the anonymous classes' references to the holder.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a03d0.setOnClickListener(null);
    view7f0a03d0 = null;
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
  }
}
