/*
 * Binds the PhotoView, overlay and badge view of one page into an
 * EditInspectionReportMediaAdapter, throwing if any is missing or has the wrong type, and nulls
 * those fields on unbind.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class EditInspectionReportMediaAdapter_ViewBinding implements Unbinder {
  private EditInspectionReportMediaAdapter target;

  public EditInspectionReportMediaAdapter_ViewBinding(EditInspectionReportMediaAdapter target,
      View source) {
    this.target = target;

    // The adapter instance is the target, so each new binding overwrites the previous page's views
    // in the same three fields.
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EditInspectionReportMediaAdapter target = this.target;
    // unbind works only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
