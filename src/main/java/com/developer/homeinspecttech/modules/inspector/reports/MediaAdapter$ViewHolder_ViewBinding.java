/*
 * Binds one media row's views to a MediaAdapter.ViewHolder and routes taps on the cancel icon to
 * its onDeleteImage handler. The constructor looks up each view by id in the row's view and stores
 * it in the holder's fields. It keeps the cancel view so that unbind can detach the click listener
 * and then clear every field.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class MediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MediaAdapter.ViewHolder target;

  private View ivCancelView;

  @UiThread
  public MediaAdapter$ViewHolder_ViewBinding(final MediaAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    // The cancel view fills a field and also takes the click handler, so this one lookup is used
    // for both.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onDeleteImage'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", AppCompatImageView.class);
    // Kept so that unbind can remove the listener; the holder's own field is nulled first.
    ivCancelView = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps asks for one delete, not
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteImage();
      }
    });
    target.tvMedia = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tvMedia'", AppCompatTextView.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MediaAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than running again on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.ivCancel = null;
    target.tvMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
