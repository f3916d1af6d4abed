/*
 * Lists the PDF links of a single inspection report inside a row of the report list. The parent
 * adapter creates one instance per bind, passing in the parent row position, the report's status
 * and the viewer flag. Each row shows a link title and a button label chosen from those values. A
 * click sends the parent position together with this row's own position to the shared listener.
 */
package com.developer.homeinspecttech.modules.client_agent.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.agent_client.PdfReportsLinkModel;

import java.util.List;

public class PdfReportLinksAdapter extends RecyclerView.Adapter<PdfReportLinksAdapter.ChildViewHolder> {
    private final List<PdfReportsLinkModel> pdfReportsLink;
    private final InspectionReportAgentClientAdapter.InspectionReportListener listener;
    /**
     * Index of the owning report row, captured when the parent row was bound. It is passed back
     * unchanged on every click.
     */
    private final int parentPosition;
    /**
     * The report's status is shared by every PDF row; it only matters when isFromAgentClient is
     * false.
     */
    private final int report_status;
    private final boolean isFromAgentClient;

    PdfReportLinksAdapter(List<PdfReportsLinkModel> pdfReportsLink
            , InspectionReportAgentClientAdapter.InspectionReportListener listener,
                          int parentPosition, int report_status, boolean isFromAgentClient) {
        this.pdfReportsLink = pdfReportsLink;
        this.listener = listener;
        this.parentPosition = parentPosition;
        this.report_status = report_status;
        this.isFromAgentClient = isFromAgentClient;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pdf_report_link_item_layout, parent, false);
        return new ChildViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull PdfReportLinksAdapter.ChildViewHolder holder, int position) {
        // pdfReportsLink is read directly, so it must be non-null; the parent creates this adapter
        // only for non-empty lists.
        PdfReportsLinkModel pdfReportsLinkModel = pdfReportsLink.get(position);

        try {
            // Failures while filling a row are printed and do not stop the rest of the list from
            // binding.
            holder.setDateToView(pdfReportsLinkModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pdfReportsLink.size();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        @BindView(R.id.tv_view_report_pdf)
        AppCompatTextView tv_view_report_pdf;

        /**
         * The adapter argument is accepted but not stored; the holder reaches the outer fields
         * through the inner-class reference.
         */
        ChildViewHolder(View itemView, PdfReportLinksAdapter pdfReportLinksAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void setDateToView(PdfReportsLinkModel pDetails) {
            if (pDetails != null) {
                this.tvTitle.setText(pDetails.title);

                // Example: with isFromAgentClient false and report_status equal to the published
                // id, the label is the view-PDF text; any other status gives the preview-PDF text.
                // With the flag true, the label is always the view-PDF text.
                if (!isFromAgentClient) {
                    if (report_status == EnumConstant.ReportStatusIdEnum.published.getId()) {
                        this.tv_view_report_pdf.setText(R.string.text_view_pdf);
                    } else {
                        this.tv_view_report_pdf.setText(R.string.text_preview_pdf);
                    }
                } else {
                    tv_view_report_pdf.setText(R.string.text_view_pdf);
                }

            }
        }

        @OnClick(R.id.tv_view_report_pdf)
        void signAgreement() {
            if (listener != null) {
                // The first argument picks the report and the second picks the PDF within that
                // report's link list.
                listener.onClickViewPdf(parentPosition, getAdapterPosition());
            }
        }

    }
}
