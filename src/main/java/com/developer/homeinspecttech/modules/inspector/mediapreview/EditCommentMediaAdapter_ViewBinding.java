/*
 * Finds the three page views by id inside one inflated page and stores them in an
 * EditCommentMediaAdapter. It throws an exception naming the field if a view is missing or has the
 * wrong type, and nulls the fields again on unbind.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class EditCommentMediaAdapter_ViewBinding implements Unbinder {
  private EditCommentMediaAdapter target;

  public EditCommentMediaAdapter_ViewBinding(EditCommentMediaAdapter target, View source) {
    this.target = target;

    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EditCommentMediaAdapter target = this.target;
    // unbind works only once, because the first call sets target to null and any later call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
