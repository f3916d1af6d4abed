/*
 * Fills the five view fields of an image-tile holder from its row by id, and nulls all five again
 * on unbind.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionMediaPickerAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private SectionMediaPickerAdapter.ImageViewHolder target;

  public SectionMediaPickerAdapter$ImageViewHolder_ViewBinding(
      SectionMediaPickerAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or has the wrong type, so
    // the tile layout must contain all five views.
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    target.ivMediaIsUsed = Utils.findRequiredViewAsType(source, R.id.iv_media_is_used, "field 'ivMediaIsUsed'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SectionMediaPickerAdapter.ImageViewHolder target = this.target;
    // Nulling target before the fields means unbind works once; a repeat call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivCheck = null;
    target.ivMediaIsUsed = null;
  }
}
