/*
 * Connects a PdfReportLinksAdapter.ChildViewHolder to its row views. The constructor finds the
 * title and the PDF link by id, stores them in the holder, and sends link clicks to the holder's
 * signAgreement. unbind clears both fields and removes the link's listener, and it throws if
 * called again.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class PdfReportLinksAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PdfReportLinksAdapter.ChildViewHolder target;

  /**
   * The link view is kept so unbind can remove its listener after the holder's field is cleared.
   */
  private View reportPdfView;

  @UiThread
  public PdfReportLinksAdapter$ChildViewHolder_ViewBinding(
      final PdfReportLinksAdapter.ChildViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_report_pdf, "field 'tv_view_report_pdf' and method 'signAgreement'");
    target.tv_view_report_pdf = Utils.castView(view, R.id.tv_view_report_pdf, "field 'tv_view_report_pdf'", AppCompatTextView.class);
    reportPdfView = view;
    // Each click on the PDF link is forwarded to signAgreement through the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfReportLinksAdapter.ChildViewHolder target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_view_report_pdf = null;

    reportPdfView.setOnClickListener(null);
    reportPdfView = null;
  }
}
