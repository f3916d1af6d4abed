/*
 * Wires four buttons of a PreviewActivity to separate flip and rotate handlers through
 * ButterKnife's Unbinder contract, writing no view fields on the activity. The constructor gives
 * each button a debounced listener and keeps the button so unbind can detach it; unbind must run
 * once, after a successful bind.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind relies on null to reject a second call.
   */
  private PreviewActivity target;

  private View buttonFlipHorizontalView;
  private View buttonFlipVerticalView;
  private View buttonRotateLeftView;
  private View buttonRotateRightView;

  /**
   * Binds against the decor view, so the activity's content view must be set first.
   */
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the description names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.button_flip_horizontal, "method 'onClickFlipHorizontal'");
    buttonFlipHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlipHorizontal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_flip_vertical, "method 'onClickFlipVertical'");
    buttonFlipVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlipVertical(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rotate_left, "method 'onClickRotateLeft'");
    buttonRotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateLeft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rotate_right, "method 'onClickRotateRight'");
    buttonRotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateRight(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a repeated unbind throw; the listeners removed below each
    // capture the activity, so clearing them releases it from the buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonFlipHorizontalView.setOnClickListener(null);
    buttonFlipHorizontalView = null;
    buttonFlipVerticalView.setOnClickListener(null);
    buttonFlipVerticalView = null;
    buttonRotateLeftView.setOnClickListener(null);
    buttonRotateLeftView = null;
    buttonRotateRightView.setOnClickListener(null);
    buttonRotateRightView = null;
  }
}
