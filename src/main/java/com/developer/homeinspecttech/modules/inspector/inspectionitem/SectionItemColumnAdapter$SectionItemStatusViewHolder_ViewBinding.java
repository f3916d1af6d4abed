/*
 * Binds a column chip's text view to the tv_column field of SectionItemStatusViewHolder and
 * forwards debounced taps on it to onCheckBoxClick; unbind clears the field and the listener, and
 * throws if called again.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class SectionItemColumnAdapter$SectionItemStatusViewHolder_ViewBinding implements Unbinder {
  private SectionItemColumnAdapter.SectionItemStatusViewHolder target;

  private View tvColumnView;

  public SectionItemColumnAdapter$SectionItemStatusViewHolder_ViewBinding(
      final SectionItemColumnAdapter.SectionItemStatusViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException if the row layout has no tv_column view.
    view = Utils.findRequiredView(source, R.id.tv_column, "field 'tv_column' and method 'onCheckBoxClick'");
    target.tv_column = Utils.castView(view, R.id.tv_column, "field 'tv_column'", AppCompatTextView.class);
    tvColumnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
  }

  @Override
  public void unbind() {
    SectionItemColumnAdapter.SectionItemStatusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_column = null;

    // Removing the listener takes the holder out of the view's click path.
    tvColumnView.setOnClickListener(null);
    tvColumnView = null;
  }
}
