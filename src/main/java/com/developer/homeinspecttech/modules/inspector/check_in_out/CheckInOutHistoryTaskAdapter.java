/*
 * Lists time-clock tasks in a RecyclerView, with one footer row for the day's total. doRefresh
 * stores the list and total and sets count to the list size plus one. getItemViewType uses count
 * to make the last position the footer, and onCreateViewHolder and onBindViewHolder choose the
 * layout and holder from that type. Task rows format their own start, end and elapsed times
 * through DateTimeUtil, while the footer reads the adapter's totalTime field.
 */
package com.developer.homeinspecttech.modules.inspector.check_in_out;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.check_in_out.TimeClockTaskModel;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class CheckInOutHistoryTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onBindViewHolder switches on these same two values, so they must match what getItemViewType
     * returns.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_TOTAL = 0;
    public String totalTime;
    private List<TimeClockTaskModel> mDataSet;
    /**
     * Stays zero until doRefresh runs, so the list is empty before the first refresh.
     */
    private int count = 0;
    private final DateTimeUtil dateTimeUtil;

    public CheckInOutHistoryTaskAdapter() {
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * taskModelList must not be null, since its size is read at once; totalTime may be null, and
     * the footer then shows "-".
     */
    public void doRefresh(List<TimeClockTaskModel> taskModelList, String totalTime) {
        this.mDataSet = taskModelList;
        // One extra row for the total time footer
        this.count = mDataSet.size() + 1;
        this.totalTime = totalTime;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_clock_task_item_layout, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_clock_total_item_layout, parent, false);
            viewHolder = new TotalViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a NumberFormatException from a non-numeric
        // timestamp, is printed and swallowed, and the row may be left partly filled.
        try {
            switch (holder.getItemViewType()) {
                case VIEW_ITEM:
                    ViewHolder mViewHolder = (ViewHolder) holder;
                    // position can index mDataSet directly because task rows fill positions 0 to
                    // size-1, before the footer.
                    mViewHolder.setData(mDataSet.get(position));
                    break;
                case VIEW_TOTAL:
                    TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                    totalViewHolder.setData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With three tasks, count is 4, so positions 0 to 2 are task rows and position 3 is the
        // footer; with no tasks, count is 1 and only the footer appears.
        return position >= (count - 1) ? VIEW_TOTAL : VIEW_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;
        @BindView(R.id.tv_start_time)
        AppCompatTextView tvStartTime;
        @BindView(R.id.tv_end_time)
        AppCompatTextView tvEndTime;
        @BindView(R.id.tv_total_time)
        AppCompatTextView tvTotalTime;
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TimeClockTaskModel model) {
            if (model.description != null && !model.description.isEmpty()) {
                tvDescription.setText(model.description);
            } else {
                tvDescription.setText("");
            }
            if (model.start_date_time != null && !model.start_date_time.isEmpty()) {
                // start_date_time is parsed as a long timestamp and shown as 12-hour time with
                // AM/PM.
                tvStartTime.setText(dateTimeUtil.convertTimestampToDate("hh:mm a", Long.parseLong(model.start_date_time)));
            } else {
                tvStartTime.setText("");
            }
            if (model.end_date_time != null && !model.end_date_time.isEmpty()) {
                tvEndTime.setText(dateTimeUtil.convertTimestampToDate("hh:mm a", Long.parseLong(model.end_date_time)));
            } else {
                tvEndTime.setText("");
            }
            long timeInMilli = 0;
            if (model.start_date_time != null && !model.start_date_time.isEmpty() && model.end_date_time != null && !model.end_date_time.isEmpty()) {
                // The difference is taken between the two formatted "hh:mm a" strings, not the raw
                // longs, so only the clock times reach getDifferenceBetweenTimestamps.
                String startTimeToDate = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.parseLong(model.start_date_time));
                String endTimeToDate = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.parseLong(model.end_date_time));
                timeInMilli = dateTimeUtil.getDifferenceBetweenTimestamps(startTimeToDate, endTimeToDate);
            }

            // When the difference is zero, the row shows blank if there is no end time and "00:00
            // hr" otherwise; a task with an end time but no start time skips the calculation and
            // so shows "00:00 hr".
            if (timeInMilli != 0) {
                String hourMinuteFromTimeStamp = dateTimeUtil.getHourMinuteTimeFromTimeStamp(timeInMilli);
                String totalTime = hourMinuteFromTimeStamp + " hr";
                tvTotalTime.setText(totalTime);
            } else {
                if (model.end_date_time == null || model.end_date_time.isEmpty()) {
                    tvTotalTime.setText("");
                } else {
                    tvTotalTime.setText("00:00 hr");
                }
            }
            // When a task has no inspection number, its view is set to GONE rather than left
            // blank.
            if (model.inspection_no != null && !model.inspection_no.isEmpty()) {
                tvInspectionNo.setVisibility(View.VISIBLE);
                tvInspectionNo.setText(model.inspection_no);
            } else {
                tvInspectionNo.setVisibility(View.GONE);
            }
        }
    }

    public class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_time)
        AppCompatTextView tvTotalTime;

        public TotalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {

            StringBuilder totalData = new StringBuilder();

            if (totalTime != null && !totalTime.isEmpty()) {
                totalData.append(totalTime);
            }
            // A whitespace-only totalTime gets appended but still counts as empty after trimming,
            // so it shows "-"; a value such as "7:45" becomes "7:45 hr".
            if (totalData.toString().trim().isEmpty()) {
                tvTotalTime.setText("-");
            } else {
                totalData.append(" hr");
                tvTotalTime.setText(totalData.toString().trim());
            }
        }
    }
}
