/*
 * Connects the holder's rv_unused_section_photo_storage field to the RecyclerView with that id in
 * the source view, and clears the field again on unbind. The lookup throws if the view is missing
 * or is not a RecyclerView.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnusedSectionPhotoStorageViewHolder_ViewBinding implements Unbinder {
  private UnusedSectionPhotoStorageViewHolder target;

  @UiThread
  public UnusedSectionPhotoStorageViewHolder_ViewBinding(UnusedSectionPhotoStorageViewHolder target,
      View source) {
    this.target = target;

    target.rv_unused_section_photo_storage = Utils.findRequiredViewAsType(source, R.id.rv_unused_section_photo_storage, "field 'rv_unused_section_photo_storage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedSectionPhotoStorageViewHolder target = this.target;
    // The target was nulled by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_unused_section_photo_storage = null;
  }
}
