/*
 * Wires the header row's text view into a MediaStorageAdapter.HeaderViewHolder when constructed
 * and clears it on unbind, so the holder's tvHeader is non-null only between those two calls.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MediaStorageAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MediaStorageAdapter.HeaderViewHolder target;

  @UiThread
  public MediaStorageAdapter$HeaderViewHolder_ViewBinding(MediaStorageAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaStorageAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
