/*
 * Wires the four text views of a search-result row holder to their layout ids and later detaches
 * them. The constructor looks up each view in the row layout and fails if one is missing or has
 * the wrong type, and unbind clears the holder's fields.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SearchInspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchInspectionAdapter.ViewHolder target;

  public SearchInspectionAdapter$ViewHolder_ViewBinding(SearchInspectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", AppCompatTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchInspectionAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClientName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvAddress = null;
  }
}
