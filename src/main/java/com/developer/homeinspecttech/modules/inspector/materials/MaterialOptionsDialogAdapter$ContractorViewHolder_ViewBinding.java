/*
 * Binds one material option row holder to its item view. It finds the title text, the check mark
 * and the info icon by id, assigns them to the holder, and wires the info icon's debounced click
 * to the holder's onInfoClick. unbind clears those fields and the listener, and throws if it is
 * called twice.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MaterialOptionsDialogAdapter$ContractorViewHolder_ViewBinding implements Unbinder {
  private MaterialOptionsDialogAdapter.ContractorViewHolder target;

  private View infoLinksView;

  public MaterialOptionsDialogAdapter$ContractorViewHolder_ViewBinding(final MaterialOptionsDialogAdapter.ContractorViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", AppCompatImageView.class);
    // The info icon is the only view that gets a click listener here; taps on the row itself go to
    // the listener the holder sets on its own item view.
    view = Utils.findRequiredView(source, R.id.iv_info_links, "field 'iv_info_links' and method 'onInfoClick'");
    target.iv_info_links = Utils.castView(view, R.id.iv_info_links, "field 'iv_info_links'", AppCompatImageView.class);
    infoLinksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialOptionsDialogAdapter.ContractorViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
    target.iv_info_links = null;

    infoLinksView.setOnClickListener(null);
    infoLinksView = null;
  }
}
