package com.developer.homeinspecttech.modules.inspector.syncdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template;

import java.util.List;

/**
 * Master templates with their download state: downloaded, downloading, not downloaded, or an
 * update waiting to be downloaded.
 */
public class SyncTemplatesAdapter extends RecyclerView.Adapter<SyncTemplatesAdapter.ViewHolder> {

    private List<Template> mDataSet;

    public void doRefresh(List<Template> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sync_template_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template template = mDataSet.get(position);
        holder.tvTitle.setText(template.getTitle());
        holder.tvStatus.setText(getStatus(holder.itemView, template));
    }

    private String getStatus(View view, Template template) {
        if (template.getIs_update_required() != null && template.getIs_update_required() == 1) {
            return view.getContext().getString(R.string.text_update_available);
        }
        int status = template.getReport_sync_status() != null ? template.getReport_sync_status() : EnumConstant.ReportSyncStatusEnum.NotDownload.getId();
        if (status == EnumConstant.ReportSyncStatusEnum.Downloaded.getId()) {
            return view.getContext().getString(R.string.text_downloaded);
        } else if (status == EnumConstant.ReportSyncStatusEnum.Downloading.getId() || status == EnumConstant.ReportSyncStatusEnum.Reload.getId()) {
            return view.getContext().getString(R.string.text_downloading);
        }
        return view.getContext().getString(R.string.text_not_downloaded);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
