/*
 * Finds the media holder's empty-state text and DragListView by id in the row view; rv_media is
 * bound to R.id.rv_media_swipe. unbind nulls both fields and throws if it is called twice.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.woxthebox.draglistview.DragListView;

public class ItemMediaViewHolder_ViewBinding implements Unbinder {
  private ItemMediaViewHolder target;

  @UiThread
  public ItemMediaViewHolder_ViewBinding(ItemMediaViewHolder target, View source) {
    this.target = target;

    target.tv_no_media = Utils.findRequiredViewAsType(source, R.id.tv_no_media, "field 'tv_no_media'", AppCompatTextView.class);
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rv_media_swipe, "field 'rv_media'", DragListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_media = null;
    target.rv_media = null;
  }
}
