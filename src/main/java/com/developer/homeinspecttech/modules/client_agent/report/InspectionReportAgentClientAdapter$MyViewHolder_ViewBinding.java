/*
 * Connects an InspectionReportAgentClientAdapter.MyViewHolder to its row views. The constructor
 * finds the title text, the web-report link and the nested PDF list by id in the row view, stores
 * them in the holder's fields, and sends clicks on the link to the holder's onViewAgreement.
 * unbind undoes this by clearing the holder's fields and removing the link's click listener; it
 * can run only once.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.homeinspecttech.R;

public class InspectionReportAgentClientAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null in unbind, so null means the bindings are already
   * cleared.
   */
  private InspectionReportAgentClientAdapter.MyViewHolder target;

  private View webReportView;

  @UiThread
  public InspectionReportAgentClientAdapter$MyViewHolder_ViewBinding(final InspectionReportAgentClientAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_web_report, "field 'tvViewWebReport' and method 'onViewAgreement'");
    target.tvViewWebReport = Utils.castView(view, R.id.tv_view_web_report, "field 'tvViewWebReport'", AppCompatTextView.class);
    // The link view is kept separately so unbind can still remove its listener after the holder's
    // field has been cleared.
    webReportView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewAgreement.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAgreement();
      }
    });
    target.rv_ReportPDF = Utils.findRequiredViewAsType(source, R.id.rv_report_pdf, "field 'rv_ReportPDF'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportAgentClientAdapter.MyViewHolder target = this.target;
    // A second unbind fails here instead of clearing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvViewWebReport = null;
    target.rv_ReportPDF = null;

    webReportView.setOnClickListener(null);
    webReportView = null;
  }
}
