/*
 * Connects a ChooseInspectorAdapter.ViewHolder to its row layout. The constructor looks up each
 * required view by id, stores it in the holder's fields, and gives the checkbox a click listener
 * that forwards to the holder's onCheckBoxClick. unbind reverses this by clearing the fields and
 * detaching that listener. It can run only once, because a second call finds target null and
 * throws.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseInspectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseInspectorAdapter.ViewHolder target;

  /**
   * Kept apart from target.cbContact so that unbind can still remove the listener after the
   * holder's fields are cleared.
   */
  private View cbContactView;

  public ChooseInspectorAdapter$ViewHolder_ViewBinding(final ChooseInspectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_contact, "field 'cbContact' and method 'onCheckBoxClick'");
    target.cbContact = Utils.castView(view, R.id.cb_contact, "field 'cbContact'", AppCompatCheckBox.class);
    cbContactView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reports a single
    // toggle.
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
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    ChooseInspectorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the IllegalStateException above.
    this.target = null;

    target.cardView = null;
    target.cbContact = null;
    target.tvName = null;
    target.tvMobileNo = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.ivProfile = null;

    cbContactView.setOnClickListener(null);
    cbContactView = null;
  }
}
