/*
 * Fills the adapter's three view fields from one page's root view and throws if any id is missing
 * or its view has the wrong type. Each new binding overwrites the fields that the previous page
 * set. unbind nulls the fields, and because target is cleared first, calling it again on the same
 * binding throws.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class CommentMediaEditAdapter_ViewBinding implements Unbinder {
  private CommentMediaEditAdapter target;

  @UiThread
  public CommentMediaEditAdapter_ViewBinding(CommentMediaEditAdapter target, View source) {
    this.target = target;

    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMediaEditAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
