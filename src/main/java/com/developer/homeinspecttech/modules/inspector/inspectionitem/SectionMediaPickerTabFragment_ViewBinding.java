/*
 * Fills the tab fragment's grid and no-data message fields from its layout, requiring both ids to
 * exist, and nulls both on unbind so the fragment no longer reaches the old views.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionMediaPickerTabFragment_ViewBinding implements Unbinder {
  private SectionMediaPickerTabFragment target;

  public SectionMediaPickerTabFragment_ViewBinding(SectionMediaPickerTabFragment target,
      View source) {
    this.target = target;

    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.tvMsgNoData = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tvMsgNoData'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SectionMediaPickerTabFragment target = this.target;
    // Unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedia = null;
    target.tvMsgNoData = null;
  }
}
