/*
 * Butter Knife binding for one row holder of the info-links list, built with the row's own item
 * view as the search root. It fills the index and link text fields and routes debounced clicks on
 * the link text to clickLink. unbind nulls both fields and removes the click listener, and it
 * throws if the bindings were already cleared.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MaterialInfoLinksDialogAdapter$ContractorViewHolder_ViewBinding implements Unbinder {
  private MaterialInfoLinksDialogAdapter.ContractorViewHolder target;

  private View view7f0a0826;

  @UiThread
  public MaterialInfoLinksDialogAdapter$ContractorViewHolder_ViewBinding(
      final MaterialInfoLinksDialogAdapter.ContractorViewHolder target, View source) {
    this.target = target;

    View view;
    // The link text is both a bound field and the click target, so it is fetched once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_info_link, "field 'tv_info_link' and method 'clickLink'");
    target.tv_info_link = Utils.castView(view, R.id.tv_info_link, "field 'tv_info_link'", AppCompatTextView.class);
    view7f0a0826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLink();
      }
    });
    // The index view has no handler, so it is looked up and cast in one step.
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialInfoLinksDialogAdapter.ContractorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info_link = null;
    target.tv_index = null;

    // Only the link view has a listener, so only it needs detaching.
    view7f0a0826.setOnClickListener(null);
    view7f0a0826 = null;
  }
}
