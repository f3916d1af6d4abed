/*
 * Finds the header row's text view by id and stores it in the holder's field, then clears that
 * field on unbind so the holder no longer points at the old row.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionMediaPickerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SectionMediaPickerAdapter.HeaderViewHolder target;

  public SectionMediaPickerAdapter$HeaderViewHolder_ViewBinding(
      SectionMediaPickerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SectionMediaPickerAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
