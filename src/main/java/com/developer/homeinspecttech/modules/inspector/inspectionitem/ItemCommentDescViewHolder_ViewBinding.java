/*
 * Connects an ItemCommentDescViewHolder's comment text view to its row layout and clears it on
 * unbind.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ItemCommentDescViewHolder_ViewBinding implements Unbinder {
  private ItemCommentDescViewHolder target;

  public ItemCommentDescViewHolder_ViewBinding(ItemCommentDescViewHolder target, View source) {
    this.target = target;

    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ItemCommentDescViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
  }
}
