/*
 * Binds one list row to an AddServiceAdapter.ViewHolder. It finds each required view by id and
 * assigns it to the holder's fields. Checkbox clicks are routed to checkedChange, and every change
 * to the quantity text goes to searchInspection. unbind detaches the click listener and the text
 * watcher and nulls the fields; calling it a second time throws.
 */
package com.developer.homeinspecttech.modules.inspector.services;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class AddServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddServiceAdapter.ViewHolder target;

  private View cbServiceView;
  /**
   * The watcher instance is kept because removeTextChangedListener has to receive the same object
   * that was added.
   */
  private TextWatcher etQuantityTextWatcher;
  private View etQuantityView;

  public AddServiceAdapter$ViewHolder_ViewBinding(final AddServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The checkbox listener is a debounced click listener, not a checked-change listener, so only
    // user taps reach checkedChange; calling setChecked from code does not.
    view = Utils.findRequiredView(source, R.id.cb_service, "field 'cbService' and method 'checkedChange'");
    target.cbService = Utils.castView(view, R.id.cb_service, "field 'cbService'", AppCompatCheckBox.class);
    cbServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkedChange();
      }
    });
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", AppCompatTextView.class);
    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tvFeeType'", AppCompatTextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", AppCompatTextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", AppCompatTextView.class);
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.ll_quantity, "field 'llQuantity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_quantity, "field 'etQuantity' and method 'searchInspection'");
    target.etQuantity = Utils.castView(view, R.id.et_quantity, "field 'etQuantity'", AppCompatEditText.class);
    etQuantityView = view;
    // Only onTextChanged forwards anything. The before and after callbacks are empty, so the
    // holder sees each edit once, with its start, before and count values.
    etQuantityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchInspection(p0, p1, p2, p3);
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
    AddServiceAdapter.ViewHolder target = this.target;
    // target is nulled below, so a repeated unbind call fails here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbService = null;
    target.tvServiceName = null;
    target.tvFeeType = null;
    target.tvFee = null;
    target.tvServiceDesc = null;
    target.llQuantity = null;
    target.etQuantity = null;

    cbServiceView.setOnClickListener(null);
    cbServiceView = null;
    ((TextView) etQuantityView).removeTextChangedListener(etQuantityTextWatcher);
    etQuantityTextWatcher = null;
    etQuantityView = null;
  }
}
