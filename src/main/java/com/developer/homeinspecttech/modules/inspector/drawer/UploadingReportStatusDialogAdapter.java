/*
 * Lists upload status rows from a list handed to doRefresh. Each row shows a group title and its
 * count as text. Before the first refresh the list is null and no rows are shown.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.UploadingReportStatusViewModel;

import java.util.List;

/**
 * One row per pending upload group: its title and how many rows still wait for the server.
 */
public class UploadingReportStatusDialogAdapter extends RecyclerView.Adapter<UploadingReportStatusDialogAdapter.ViewHolder> {

    /**
     * Null until doRefresh supplies a list; only the reference is kept, not a copy.
     */
    private List<UploadingReportStatusViewModel> mDataSet;

    public void doRefresh(List<UploadingReportStatusViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uploading_report_status_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UploadingReportStatusViewModel item = mDataSet.get(position);
        holder.tvTitle.setText(item.getTitle());
        // String.valueOf is needed because setText with an int would look the number up as a
        // string resource id.
        holder.tvCount.setText(String.valueOf(item.getCount()));
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * ButterKnife fills these fields from the inflated row, so the ids must exist in
     * uploading_report_status_item_layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
