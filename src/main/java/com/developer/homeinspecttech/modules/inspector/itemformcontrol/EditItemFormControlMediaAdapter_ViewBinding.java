/*
 * Looks up the three page views under a given root and stores them in the adapter's fields. unbind
 * clears those fields once and throws IllegalStateException if it is called again. Because these
 * are required lookups, a page layout without any one of the ids fails when it is bound.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class EditItemFormControlMediaAdapter_ViewBinding implements Unbinder {
  private EditItemFormControlMediaAdapter target;

  public EditItemFormControlMediaAdapter_ViewBinding(EditItemFormControlMediaAdapter target,
      View source) {
    this.target = target;

    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EditItemFormControlMediaAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
