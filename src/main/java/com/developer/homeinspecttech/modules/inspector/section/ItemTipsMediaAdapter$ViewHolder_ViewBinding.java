/*
 * Finds the media image and its container layout inside a row view and stores them into an
 * ItemTipsMediaAdapter.ViewHolder, clearing them again on unbind. The required-view lookups fail
 * at once if either id is missing or has the wrong type.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ItemTipsMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemTipsMediaAdapter.ViewHolder target;

  public ItemTipsMediaAdapter$ViewHolder_ViewBinding(ItemTipsMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    target.llItemTipsMedia = Utils.findRequiredViewAsType(source, R.id.ll_item_tips_media, "field 'llItemTipsMedia'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ItemTipsMediaAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.llItemTipsMedia = null;
  }
}
