/*
 * Binds the media row's views from an inflated item layout into the adapter's ViewHolder fields
 * and routes taps on the thumbnail and the delete icon to the holder's click methods. The
 * constructor looks up each view by id and casts it to the field's type, so a layout without one
 * of these ids, or with a different widget type, fails when the row is created. The two tapped
 * views are also kept here so that unbind can detach their listeners after clearing the holder's
 * fields; unbind works only once.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionChartFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionChartFragmentAdapter.ViewHolder target;

  private View ivMediaView;

  private View ivDeleteView;

  public SectionChartFragmentAdapter$ViewHolder_ViewBinding(final SectionChartFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The thumbnail is both a bound field and a click target, so it is looked up once, and the
    // description names both uses for the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_media, "field 'ivMedia' and method 'onMediaClick'");
    target.ivMedia = Utils.castView(view, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    ivMediaView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a double tap does not open the media twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMediaClick();
      }
    });
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteMedia'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteMedia();
      }
    });
    target.btn_use_it = Utils.findRequiredViewAsType(source, R.id.btn_use_it, "field 'btn_use_it'", AppCompatButton.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", AppCompatImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SectionChartFragmentAdapter.ViewHolder target = this.target;
    // The target is cleared before anything else, so a second unbind call hits this check and
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.ivDelete = null;
    target.btn_use_it = null;
    target.ivLocation = null;
    target.ivCopy = null;
    target.tvLabel = null;

    // The anonymous listeners capture the holder, so removing them stops the views from keeping
    // the holder reachable after unbind.
    ivMediaView.setOnClickListener(null);
    ivMediaView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
