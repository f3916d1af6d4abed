/*
 * Binds InspectionReportViewModel rows to report_item_layout and routes seven row buttons to
 * ReportActionListener. setDataToView decides which controls appear from three things: the
 * template's external flag, its report sync status, and the master template's download and
 * update-required state. onViewClick reads the adapter position once and dispatches on the clicked
 * view's id. doRefresh keeps the caller's list, which getItemCount and onBindViewHolder read
 * directly.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.model.viewmodel.InspectionReportViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * Lists the report templates of one inspection. Each row shows the report title, its download
 * state and the report actions; every action reaches ReportActionListener as an adapter position.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {

    private final Context mContext;
    private final ReportActionListener mListener;
    /**
     * Null until the first doRefresh; getItemCount treats null as zero rows.
     */
    private List<InspectionReportViewModel> mDataSet;

    public ReportAdapter(Context mContext, ReportActionListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Keeps the given list by reference and redraws every row. Null shows no rows.
     */
    public void doRefresh(List<InspectionReportViewModel> aList) {
        this.mDataSet = aList;
        notifyDataSetChanged();
    }

    public interface ReportActionListener {
        /**
         * Positions come from getAdapterPosition at click time, so they can be
         * RecyclerView.NO_POSITION (-1) while a layout change is pending.
         */
        void onDownloadClick(int pos);

        void onRefresh(int pos);

        void editReport(int pos);

        void deleteReport(int pos);

        void onMasterTemplateRefresh(int pos);

        void onViewReportClick(int pos);

        void onRenameClick(int pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A failure while binding one row is printed and swallowed, so the rest still draw.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0; otherwise the list size.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_title)
        AppCompatTextView tvReportTitle;
        @BindView(R.id.tv_download_report)
        AppCompatTextView tvDownloadReport;
        @BindView(R.id.pb_loading)
        ProgressBar pbLoading;
        @BindView(R.id.ll_report_action)
        LinearLayout llReportAction;
        @BindView(R.id.tv_edit_report)
        AppCompatTextView tvEditReport;
        @BindView(R.id.tv_view_report)
        AppCompatTextView tvViewReport;
        @BindView(R.id.iv_rename)
        AppCompatImageView ivRename;
        @BindView(R.id.iv_refresh)
        AppCompatImageView ivRefresh;
        @BindView(R.id.iv_master_template_refresh)
        AppCompatImageView ivMasterTemplateRefresh;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Also binds onViewClick to the seven ids listed in its @OnClick.
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(InspectionReportViewModel mData) {
            // A row with no model or no template returns before any view is set, so it keeps
            // whatever it last showed.
            if (mData == null || mData.getInspectionTemplates() == null) return;
            Inspection_Templates template = mData.getInspectionTemplates();
            tvReportTitle.setText(template.getTitle());

            // An external report is only a link: it is viewed, never downloaded or edited.
            if (DataTypeUtil.getInstance().intToBoolean(template.getIs_external())) {
                pbLoading.setVisibility(View.GONE);
                tvDownloadReport.setVisibility(View.GONE);
                llReportAction.setVisibility(View.VISIBLE);
                tvEditReport.setVisibility(View.GONE);
                ivRename.setVisibility(View.GONE);
                ivRefresh.setVisibility(View.GONE);
                ivMasterTemplateRefresh.setVisibility(View.GONE);
                return;
            }
            // The external branch hides these two, so a recycled row must show them again here.
            tvEditReport.setVisibility(View.VISIBLE);
            ivRename.setVisibility(View.VISIBLE);

            Integer syncStatus = template.getReport_sync_status();
            // A null status is read as NotDownload, which falls into the final branch and shows
            // the download button.
            int status = syncStatus == null ? EnumConstant.ReportSyncStatusEnum.NotDownload.getId() : syncStatus;
            // Downloading and Reload show only the spinner, Downloaded shows the actions and any
            // other state shows the download button.
            if (status == EnumConstant.ReportSyncStatusEnum.Downloading.getId()
                    || status == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
                pbLoading.setVisibility(View.VISIBLE);
                tvDownloadReport.setVisibility(View.GONE);
                llReportAction.setVisibility(View.GONE);
            } else if (status == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {
                pbLoading.setVisibility(View.GONE);
                tvDownloadReport.setVisibility(View.GONE);
                llReportAction.setVisibility(View.VISIBLE);
            } else {
                pbLoading.setVisibility(View.GONE);
                tvDownloadReport.setVisibility(View.VISIBLE);
                // The button text is set again on every bind, so a recycled row cannot keep text
                // from elsewhere.
                tvDownloadReport.setText(mContext.getString(R.string.text_download_form_server));
                llReportAction.setVisibility(View.GONE);
            }
            // Refresh is offered only for a downloaded report; in every other state the action row
            // around it is hidden anyway.
            ivRefresh.setVisibility(status == EnumConstant.ReportSyncStatusEnum.Downloaded.getId() ? View.VISIBLE : View.GONE);

            // The master refresh is offered when the master template is downloaded and marked
            // as needing an update.
            Template master = mData.getTemplate();
            // Each check stops the chain early, so a missing master or a null status hides the
            // button. For example, a downloaded master whose update flag intToBoolean reads as
            // true shows it, and the same master with the flag false does not.
            boolean isMasterUpdate = master != null
                    && master.getReport_sync_status() != null
                    && master.getReport_sync_status() == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()
                    && DataTypeUtil.getInstance().intToBoolean(master.getIs_update_required());
            ivMasterTemplateRefresh.setVisibility(isMasterUpdate ? View.VISIBLE : View.GONE);
        }

        @OnClick({R.id.tv_download_report, R.id.tv_edit_report, R.id.tv_view_report, R.id.iv_rename,
                R.id.iv_refresh, R.id.iv_master_template_refresh, R.id.iv_delete})
        public void onViewClick(View view) {
            if (mListener == null) return;
            // Read once for whichever button was tapped; it can be -1 while a layout change is
            // pending.
            int pos = getAdapterPosition();
            // An id outside the seven cases does nothing, because the switch has no default.
            switch (view.getId()) {
                case R.id.tv_download_report:
                    mListener.onDownloadClick(pos);
                    break;
                case R.id.tv_edit_report:
                    mListener.editReport(pos);
                    break;
                case R.id.tv_view_report:
                    mListener.onViewReportClick(pos);
                    break;
                case R.id.iv_rename:
                    mListener.onRenameClick(pos);
                    break;
                case R.id.iv_refresh:
                    mListener.onRefresh(pos);
                    break;
                case R.id.iv_master_template_refresh:
                    mListener.onMasterTemplateRefresh(pos);
                    break;
                case R.id.iv_delete:
                    mListener.deleteReport(pos);
                    break;
            }
        }
    }
}
