/*
 * Looks up three views by id inside a given root view and stores them into the fields of an
 * EditSectionChartAdapter, then sets those fields back to null on unbind. Each lookup uses
 * ButterKnife's required-view helpers, so a missing id or a view of the wrong type fails at once
 * during construction.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.github.chrisbanes.photoview.PhotoView;

public class EditSectionChartAdapter_ViewBinding implements Unbinder {
  private EditSectionChartAdapter target;

  public EditSectionChartAdapter_ViewBinding(EditSectionChartAdapter target, View source) {
    this.target = target;

    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", PhotoView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EditSectionChartAdapter target = this.target;
    // Target is nulled on the first unbind, so a second call finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;
    target.viewOverlay = null;
    target.ivPlay = null;
  }
}
