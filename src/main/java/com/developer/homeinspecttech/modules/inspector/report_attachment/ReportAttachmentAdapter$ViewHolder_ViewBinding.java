/*
 * Wires a ReportAttachmentAdapter.ViewHolder to the views inside one item row. The constructor
 * looks up four required views by id and stores them into the holder's fields. It then puts
 * debounced click listeners on iv_delete and iv_edit, and both forward the clicked view to
 * onItemClick. unbind undoes this once by nulling the holder's fields and detaching both
 * listeners.
 */
package com.developer.homeinspecttech.modules.inspector.report_attachment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class ReportAttachmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAttachmentAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener set on the iv_delete view.
   */
  private View view7f0a0390;

  /**
   * Kept so unbind can detach the listener set on the iv_edit view.
   */
  private View view7f0a039f;

  public ReportAttachmentAdapter$ViewHolder_ViewBinding(
      final ReportAttachmentAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivMedia = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'ivMedia'", AppCompatImageView.class);
    target.fl_overlay = Utils.findRequiredViewAsType(source, R.id.fl_overlay, "field 'fl_overlay'", FrameLayout.class);
    target.iv_overlay = Utils.findRequiredViewAsType(source, R.id.iv_overlay, "field 'iv_overlay'", AppCompatImageView.class);
    target.tvDocumentTitle = Utils.findRequiredViewAsType(source, R.id.tv_document_title, "field 'tvDocumentTitle'", AppCompatTextView.class);
    // Both icons share one handler, and onItemClick tells them apart by the clicked view's id, so
    // p0 must be passed through unchanged.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onItemClick'");
    view7f0a0390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onItemClick'");
    view7f0a039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAttachmentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedia = null;
    target.fl_overlay = null;
    target.iv_overlay = null;
    target.tvDocumentTitle = null;

    view7f0a0390.setOnClickListener(null);
    view7f0a0390 = null;
    view7f0a039f.setOnClickListener(null);
    view7f0a039f = null;
  }
}
