/*
 * Assigns the tv_no_data text view into a NoDataLayoutViewHolder on construction and sets it back
 * to null on unbind, failing at construction if the layout lacks that id.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class NoDataLayoutViewHolder_ViewBinding implements Unbinder {
  private NoDataLayoutViewHolder target;

  @UiThread
  public NoDataLayoutViewHolder_ViewBinding(NoDataLayoutViewHolder target, View source) {
    this.target = target;

    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDataLayoutViewHolder target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
  }
}
