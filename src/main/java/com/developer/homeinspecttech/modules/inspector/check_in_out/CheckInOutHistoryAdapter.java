package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.check_in_out.CheckInOutModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

/**
 * One row per day of the time clock history: the date, how many tasks were clocked and the day's
 * total time. A tap opens that day's tasks.
 */
public class CheckInOutHistoryAdapter extends RecyclerView.Adapter<CheckInOutHistoryAdapter.ViewHolder> {

    private List<CheckInOutModel.Data> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    public void doRefresh(List<CheckInOutModel.Data> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_out_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CheckInOutModel.Data data = mDataSet.get(position);
        holder.tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", data.time_clock_date));
        holder.tvTaskCount.setText(String.valueOf(data.time_clock_tasks == null ? 0 : data.time_clock_tasks.size()));
        holder.tvTotalTime.setText(data.total_time != null && !data.total_time.isEmpty() ? data.total_time : "-");
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_task_count)
        AppCompatTextView tvTaskCount;
        @BindView(R.id.tv_total_time)
        AppCompatTextView tvTotalTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }
    }
}
