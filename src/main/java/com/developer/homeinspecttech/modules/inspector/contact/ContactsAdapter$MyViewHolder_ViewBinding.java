/*
 * Connects a ContactsAdapter.MyViewHolder to its row layout. The constructor finds each required
 * view in the row, stores it in the holder's fields, and routes clicks on the call, message and
 * email icons to the holder's onViewClicked. unbind reverses all of this and can run only once.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ContactsAdapter.MyViewHolder target;

  /**
   * The three click targets are kept so unbind can remove their listeners.
   */
  private View view7f0a0365;

  private View view7f0a03d0;

  private View view7f0a03a4;

  public ContactsAdapter$MyViewHolder_ViewBinding(final ContactsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the row or the view has another
    // type, and the quoted field name appears in that error.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_customer_agent_type, "field 'tvUserType'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_mobile_no, "field 'tvMobileNo'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    view7f0a0365 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a rapid double tap does not fire the action twice.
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
    ContactsAdapter.MyViewHolder target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvName = null;
    target.tvUserType = null;
    target.ivDelete = null;
    target.tvMobileNo = null;
    target.tvEmail = null;

    // Removing the listeners means the row views no longer hold a reference to the holder.
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a03d0.setOnClickListener(null);
    view7f0a03d0 = null;
    view7f0a03a4.setOnClickListener(null);
    view7f0a03a4 = null;
  }
}
