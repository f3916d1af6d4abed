/*
 * Connects a ChooseContactAdapter.ViewHolder to its row layout: the constructor looks up each
 * required view by ID, casts it into the holder's fields and wires the checkbox to
 * onCheckBoxClick. unbind nulls those fields and removes the listener. The constructor fails if
 * the layout lacks any of the IDs or a view has another type.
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

public class ChooseContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseContactAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the checkbox.
   */
  private View cbContactView;

  public ChooseContactAdapter$ViewHolder_ViewBinding(
      final ChooseContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_contact, "field 'cbContact' and method 'onCheckBoxClick'");
    target.cbContact = Utils.castView(view, R.id.cb_contact, "field 'cbContact'", AppCompatCheckBox.class);
    cbContactView = view;
    // Checkbox clicks reach onCheckBoxClick through a debouncing listener, so a quick burst of
    // clicks is not all delivered.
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
    ChooseContactAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbContact = null;
    target.tvName = null;
    target.tvMobileNo = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.cardView = null;
    target.ivProfile = null;

    cbContactView.setOnClickListener(null);
    cbContactView = null;
  }
}
