/*
 * Binds the service row's views to the ViewHolder fields and routes the row's check-box and
 * quantity-field events to its methods. The constructor looks up each required view by id in the
 * row and casts it to the field's type. It also keeps the check box, the quantity field and its
 * text watcher so that unbind can detach exactly those listeners later. unbind clears every bound
 * field and listener, and a second call throws.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

// ButterKnife finds this class by the name of the bound ViewHolder class.
public class AddServiceAgentClientAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it as the marker that the bindings are still live.
   */
  private AddServiceAgentClientAdapter.ViewHolder target;

  private View cbServiceView;
  private TextWatcher etQuantityTextWatcher;
  private View etQuantityView;

  public AddServiceAgentClientAdapter$ViewHolder_ViewBinding(final AddServiceAgentClientAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the row; the description string names the
    // field and method for that error.
    target.cbService = Utils.castView(view = Utils.findRequiredView(source, R.id.cb_service, "field 'cbService' and method 'checkedChange'"), R.id.cb_service, "field 'cbService'", AppCompatCheckBox.class);
    cbServiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChange();
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", AppCompatTextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", AppCompatTextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", AppCompatTextView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    target.etQuantity = Utils.castView(view = Utils.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'textChangeQuantity'"), R.id.et_quantity, "field 'etQuantity'", AppCompatEditText.class);
    etQuantityView = view;
    // Only onTextChanged forwards to the holder; the other two callbacks do nothing.
    etQuantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChangeQuantity(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etQuantityTextWatcher);
  }

  @Override
  public void unbind() {
    AddServiceAgentClientAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbService = null;
    target.tvServiceName = null;
    target.llFee = null;
    target.tvFee = null;
    target.tvServiceDesc = null;
    target.llQuantity = null;
    target.etQuantity = null;

    ((CompoundButton) cbServiceView).setOnCheckedChangeListener(null);
    // The view references are cleared only after their listeners are removed, since removal needs
    // them.
    cbServiceView = null;
    ((TextView) etQuantityView).removeTextChangedListener(etQuantityTextWatcher);
    etQuantityTextWatcher = null;
    etQuantityView = null;
  }
}
