/*
 * Binds the fee-editing screen's toolbar, header layout, fee list and empty-data message to fields
 * of the target activity by looking each up by id under a source view, and clears those fields
 * again on unbind. ButterKnife's required lookups throw when a view is missing or has another
 * type, so a layout lacking any of these ids fails at bind time rather than later.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class EditFeesActivity_ViewBinding implements Unbinder {
  private EditFeesActivity target;

  public EditFeesActivity_ViewBinding(EditFeesActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public EditFeesActivity_ViewBinding(EditFeesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvFees = Utils.findRequiredViewAsType(source, R.id.rv_fees, "field 'rvFees'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    EditFeesActivity target = this.target;
    // A binding can be cleared only once: nulling target marks it spent, so a second unbind throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llHeader = null;
    target.rvFees = null;
    target.tvMsgNoData = null;
  }
}
