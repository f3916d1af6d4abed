/*
 * Binds the CompanyUserAdapter.ViewHolder fields to views in an item layout and routes radio
 * button clicks to the holder's onRadioButtonClick. The constructor looks up each required view by
 * id and fails if one is missing or has the wrong type. It keeps the radio button view so unbind
 * can detach its listener. unbind clears all four fields and that listener, and a second call
 * throws.
 */
package com.developer.homeinspecttech.modules.inspector.switchcompany;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class CompanyUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyUserAdapter.ViewHolder target;

  private View rbUserView;

  public CompanyUserAdapter$ViewHolder_ViewBinding(final CompanyUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_user, "field 'rbUser' and method 'onRadioButtonClick'");
    target.rbUser = Utils.castView(view, R.id.rb_user, "field 'rbUser'", AppCompatRadioButton.class);
    rbUserView = view;
    // This debouncing listener suppresses rapid repeat clicks before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CompanyUserAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbUser = null;
    target.tvName = null;
    target.tvUserType = null;
    target.tvEmail = null;

    rbUserView.setOnClickListener(null);
    rbUserView = null;
  }
}
