/*
 * Connects ReceiptAdapter's three view fields to one inflated page and later clears them.
 * ButterKnife.bind(this, view) in the adapter resolves to this constructor, once for each page
 * built.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ReceiptAdapter_ViewBinding implements Unbinder {
  private ReceiptAdapter target;

  public ReceiptAdapter_ViewBinding(ReceiptAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the page or the view has the wrong type, so the
    // layout must contain all three.
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
