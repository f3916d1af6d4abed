/*
 * Attaches an ItemCommentSummaryViewHolder to its row layout. It finds the header, the summary
 * edit text and its input layout by id, failing with an exception that names the field if any is
 * missing. Clicks on the edit text go to onViewClicked through a listener that filters rapid
 * repeat taps. unbind clears all of this and throws if called twice.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;
import com.google.android.material.textfield.TextInputLayout;

public class ItemCommentSummaryViewHolder_ViewBinding implements Unbinder {
  private ItemCommentSummaryViewHolder target;

  /**
   * Held only so unbind can detach the click listener after the holder's etSummary field has been
   * nulled.
   */
  private View etSummaryView;

  @UiThread
  public ItemCommentSummaryViewHolder_ViewBinding(final ItemCommentSummaryViewHolder target,
      View source) {
    this.target = target;

    target.tvHeaderSummary = Utils.findRequiredViewAsType(source, R.id.tv_header_summary, "field 'tvHeaderSummary'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_summary, "field 'etSummary' and method 'onViewClicked'");
    target.etSummary = Utils.castView(view, R.id.et_summary, "field 'etSummary'", AppCompatEditText.class);
    etSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tilSummary = Utils.findRequiredViewAsType(source, R.id.til_summary, "field 'tilSummary'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCommentSummaryViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvHeaderSummary = null;
    target.etSummary = null;
    target.tilSummary = null;
    etSummaryView.setOnClickListener(null);
    etSummaryView = null;
  }
}
