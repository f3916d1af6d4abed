/*
 * Lists inspection reports, one row per InspectionReports entry. Each row shows a title, a link
 * whose label depends on who is viewing and on the report's status, and an optional nested list of
 * PDF links. doRefresh replaces the list and redraws every row. getItemCount and onBindViewHolder
 * read that list directly, so doRefresh must run before the list is laid out. When an entry has
 * PDF links, each bind gives the nested list a new PdfReportLinksAdapter. Clicks in both lists go
 * to the same InspectionReportListener, which receives the row position for web reports and the
 * row and PDF positions for PDFs.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.model.agent_client.InspectionReportModel;

import java.util.List;

public class InspectionReportAgentClientAdapter extends RecyclerView.Adapter<InspectionReportAgentClientAdapter.MyViewHolder> {

    /**
     * Receives web-report clicks from this adapter and PDF clicks from every nested adapter; it
     * may be null, in which case clicks do nothing.
     */
    private final InspectionReportListener listener;
    private List<InspectionReportModel.InspectionReports> inspectionReportList;
    private final Context context;
    /**
     * Chooses the label rules: true means the agent/client view, false means labels follow
     * report_status.
     */
    private final boolean isFromAgentClient;

    public InspectionReportAgentClientAdapter(Context context, InspectionReportListener listener
            , boolean isFromAgentClient) {
        this.context = context;
        this.listener = listener;
        this.isFromAgentClient = isFromAgentClient;
    }

    /**
     * Only the list reference is stored, so later changes to the caller's list show up on the next
     * redraw.
     */
    public void doRefresh(List<InspectionReportModel.InspectionReports> inspectionReportList, Inspection_Templates templates) {
        this.inspectionReportList = inspectionReportList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inspection_report_item_layout, parent, false);
        return new MyViewHolder(itemView, this);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        InspectionReportModel.InspectionReports inspectionReports = inspectionReportList.get(position);

        // An exception while filling one row is printed and leaves that row partly filled instead
        // of stopping the list.
        try {
            holder.setDateToView(inspectionReports, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return inspectionReportList.size();
    }

    /**
     * The holder is an inner class because it reads listener, context and isFromAgentClient from
     * the adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        @BindView(R.id.tv_view_web_report)
        AppCompatTextView tvViewWebReport;

        @BindView(R.id.rv_report_pdf)
        RecyclerView rv_ReportPDF;

        private final InspectionReportAgentClientAdapter mAdapter;

        MyViewHolder(@NonNull View itemView, InspectionReportAgentClientAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
        }

        /**
         * Example: with isFromAgentClient true and is_external 1, the link reads as the view-PDF
         * label. With isFromAgentClient false and a status other than the published id, it reads
         * as the preview-web-report label.
         */
        void setDateToView(InspectionReportModel.InspectionReports pDetails, int position) {
            if (pDetails != null) {
                this.tvTitle.setText(pDetails.title);

                // The visibility is reset on every bind because recycled holders may have been
                // bound to another entry.
                tvViewWebReport.setVisibility(View.VISIBLE);

                if (isFromAgentClient) {
                    if (pDetails.is_external == 1)
                        this.tvViewWebReport.setText(R.string.text_view_pdf);
                    else
                        this.tvViewWebReport.setText(R.string.text_view_web_report);
                } else {
                    if (pDetails.report_status == EnumConstant.ReportStatusIdEnum.published.getId()) {
                        this.tvViewWebReport.setText(R.string.text_view_web_report);
                    } else {
                        this.tvViewWebReport.setText(R.string.text_preview_web_report);
                    }
                }


                // Rows whose link list is null or empty hide the nested list.
                if (pDetails.PdfReportsLink != null && !pDetails.PdfReportsLink.isEmpty()) {
                    this.rv_ReportPDF.setVisibility(View.VISIBLE);
                    this.initChildLayoutManager(pDetails);
                } else {
                    this.rv_ReportPDF.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.tv_view_web_report)
        void onViewAgreement() {
            if (listener != null) {
                // The click reports the holder's current adapter position, not the position it was
                // bound at.
                listener.onClickViewWebReport(getAdapterPosition());
            }
        }

        /**
         * Sets up the nested PDF list and gives it a new adapter holding this entry's links.
         */
        void initChildLayoutManager(InspectionReportModel.InspectionReports pDetails) {
            // The nested list has no adapter only on the first bind of this holder, so the
            // one-time setup runs once per holder.
            if (this.rv_ReportPDF.getAdapter() == null) {

                this.rv_ReportPDF.setHasFixedSize(false);
                this.rv_ReportPDF.setLayoutManager(new LinearLayoutManager(context));
                this.rv_ReportPDF.setAdapter(this.mAdapter);
                this.rv_ReportPDF.setFocusable(false);
                // With nested scrolling off, the inner list does not scroll by itself, and drags
                // scroll the outer list.
                this.rv_ReportPDF.setNestedScrollingEnabled(false);
            }

            // The parent position is fixed at bind time, so PDF clicks report the row index this
            // holder had when it was last bound.
            PdfReportLinksAdapter mAdapter = new PdfReportLinksAdapter(pDetails.PdfReportsLink,
                    listener, this.getAdapterPosition(), pDetails.report_status, isFromAgentClient);
            this.rv_ReportPDF.setAdapter(mAdapter);

        }
    }

    /**
     * Callbacks for the two kinds of link click; positions are indexes into the report list and
     * into that report's PdfReportsLink list.
     */
    public interface InspectionReportListener {
        void onClickViewWebReport(int position);

        void onClickViewPdf(int position, int pos_pdf);
    }
}
