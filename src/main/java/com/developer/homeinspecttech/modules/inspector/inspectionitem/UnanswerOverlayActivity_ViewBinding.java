/*
 * Connects UnanswerOverlayActivity's bound fields to views found in the activity's window, and
 * wires its do-it and skip buttons to doIt and skip. The constructor does all the lookups, and
 * unbind reverses them by clearing the fields and both click listeners.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class UnanswerOverlayActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null here marks the bindings as already cleared.
   */
  private UnanswerOverlayActivity target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View btnDoItView;
  private View btnSkipView;

  public UnanswerOverlayActivity_ViewBinding(UnanswerOverlayActivity target) {
    // Searches the decor view, so every ID must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UnanswerOverlayActivity_ViewBinding(final UnanswerOverlayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or has the wrong type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.fl_find_skip = Utils.findRequiredViewAsType(source, R.id.fl_find_skip, "field 'fl_find_skip'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", AppCompatImageView.class);
    target.img_reverse = Utils.findRequiredViewAsType(source, R.id.img_reverse, "field 'img_reverse'", AppCompatImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_do_it, "field 'btn_do_it' and method 'doIt'");
    target.btn_do_it = Utils.castView(view, R.id.btn_do_it, "field 'btn_do_it'", AppCompatButton.class);
    btnDoItView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run doIt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doIt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'skip'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", AppCompatButton.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnanswerOverlayActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl_find_skip = null;
    target.img = null;
    target.img_reverse = null;
    target.btn_do_it = null;
    target.btn_skip = null;
    target.ll_action = null;

    btnDoItView.setOnClickListener(null);
    btnDoItView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
