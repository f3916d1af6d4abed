/*
 * Shows a list of time-clock task entries followed by one summary row that totals their recorded
 * durations. doRefresh stores the list and sets the row count to its size plus one.
 * getItemViewType marks the last position as the summary row, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Both holders are inner classes that read the
 * adapter's shared list and DateTimeUtil, and a click on a task's end time goes to the
 * TimeClockTaskListener with the row position.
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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Time_Clock_Task;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

class TimeClockTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int VIEW_ITEM = 1;
    private final int VIEW_TOTAL = 0;

    private final TimeClockTaskListener mListener;
    private final DateTimeUtil dateTimeUtil;
    private List<Time_Clock_Task> mDataSet;
    /**
     * Stays 0 until doRefresh runs, so before the first refresh the list shows no rows at all, not
     * even the summary row.
     */
    private int count = 0;

    public TimeClockTaskAdapter(TimeClockTaskListener listener) {
        this.mListener = listener;
        this.dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * The list must be non-null because its size is read at once. An empty list gives count 1,
     * which is a single summary row reading 00:00 hr.
     */
    public void doRefresh(List<Time_Clock_Task> mDataSet) {
        this.mDataSet = mDataSet;
        count = mDataSet.size() + 1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_ITEM) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_clock_task_item_layout, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_clock_total_item_layout, parent, false);
            viewHolder = new TotalViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception while binding is printed and swallowed, leaving the row with whatever was
        // set before the failure. Long.valueOf failing on a stored time that is not a number is
        // one such case.
        try {
            switch (viewHolder.getItemViewType()) {
                case VIEW_ITEM:
                    ((ViewHolder) viewHolder).setData(mDataSet.get(position));
                    break;
                case VIEW_TOTAL:
                    ((TotalViewHolder) viewHolder).setData();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * With three tasks, count is 4: positions 0 to 2 are task rows, and position 3, the last, is
     * the summary row.
     */
    @Override
    public int getItemViewType(int position) {
        return (position >= count - 1) ? VIEW_TOTAL : VIEW_ITEM;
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

        /**
         * Every branch sets each view explicitly, because a recycled holder still carries the
         * text, enabled state and visibility of the task it showed before.
         */
        public void setData(Time_Clock_Task mData) {
            if (mData.getDescription() != null && !mData.getDescription().isEmpty()) {
                tvDescription.setText(mData.getDescription());
            } else {
                tvDescription.setText("");
            }

            if (mData.getStart_date_time() != null && !mData.getStart_date_time().isEmpty()) {
                // The stored start value is parsed as a long timestamp and formatted with the
                // pattern hh:mm a.
                String start_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(mData.getStart_date_time()));
                tvStartTime.setText(start_time);
            } else {
                tvStartTime.setText("");
            }

            if (mData.getEnd_date_time() != null && !mData.getEnd_date_time().isEmpty()) {
                String end_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(mData.getEnd_date_time()));
                tvEndTime.setText(end_time);
                // A task that already has an end time is disabled, so its end-time view no longer
                // delivers clicks. A task without an end time stays enabled.
                tvEndTime.setEnabled(false);
            } else {
                tvEndTime.setEnabled(true);
                tvEndTime.setText("");
            }

            long total_time_ms = 0;
            // The duration is taken from the two formatted clock strings, not from the raw
            // timestamps, and only when both times are present.
            if (mData.getStart_date_time() != null && !mData.getStart_date_time().isEmpty() && mData.getEnd_date_time() != null && !mData.getEnd_date_time().isEmpty()) {
                String start_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(mData.getStart_date_time()));
                String end_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(mData.getEnd_date_time()));
                total_time_ms = dateTimeUtil.getDifferenceBetweenTimestamps(start_time, end_time);
            }
            // A zero difference with an end time present shows 00:00 hr. With no end time, the
            // total stays blank.
            if (total_time_ms != 0) {
                String total_time_hm = dateTimeUtil.getHourMinuteTimeFromTimeStamp(total_time_ms) + " hr";
                tvTotalTime.setText(total_time_hm);
            } else {
                if (mData.getEnd_date_time() != null && !mData.getEnd_date_time().isEmpty()) {
                    tvTotalTime.setText("00:00 hr");
                } else {
                    tvTotalTime.setText("");
                }
            }

            // Unlike the other fields, this one is trimmed, so an inspection number made only of
            // spaces hides the view.
            if (mData.getInspection_no() != null && !mData.getInspection_no().trim().isEmpty()) {
                tvInspectionNo.setText(mData.getInspection_no());
                tvInspectionNo.setVisibility(View.VISIBLE);
            } else {
                tvInspectionNo.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_end_time)
        public void onViewClick(View view) {
            if (mListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) when the row is no longer bound to a
                // position, and the listener receives that value unchanged.
                mListener.onEndTimeClick(view, getAdapterPosition());
            }
        }
    }

    public class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_time)
        AppCompatTextView tvTotalTime;
        long total = 0;

        public TotalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {
            // Reset on each bind, because this field lives on a recyclable holder and would
            // otherwise keep the previous sum.
            total = 0;
            if (mDataSet != null && !mDataSet.isEmpty()) {
                for (Time_Clock_Task clock_task : mDataSet) {
                    long total_time_ms = 0;
                    if (clock_task.getStart_date_time() != null && !clock_task.getStart_date_time().isEmpty() && clock_task.getEnd_date_time() != null && !clock_task.getEnd_date_time().isEmpty()) {
                        String start_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(clock_task.getStart_date_time()));
                        String end_time = dateTimeUtil.convertTimestampToDate("hh:mm a", Long.valueOf(clock_task.getEnd_date_time()));
                        total_time_ms = dateTimeUtil.getDifferenceBetweenTimestamps(start_time, end_time);
                        // The first task with both times seeds total with its difference, even a
                        // zero one. Later nonzero differences are merged by formatting the running
                        // total and the new difference with hh:mm a and passing both strings to
                        // addTwoTimestamps. Tasks missing a start or an end time are skipped.
                        if (total == 0) {
                            total = total_time_ms;
                        } else {
                            if (total_time_ms != 0) {
                                String s_total = dateTimeUtil.convertTimestampToDate("hh:mm a", total);
                                String total_hm = dateTimeUtil.convertTimestampToDate("hh:mm a", total_time_ms);
                                total = dateTimeUtil.addTwoTimestamps(s_total, total_hm);
                            }
                        }
                    }
                }
            }
            // A negative result is shown as 00:00 hr, the same as when no task had both times.
            total = (total <= 0) ? 0 : total;

            if (total != 0) {
                String total_time_hm = dateTimeUtil.getHourMinuteTimeFromTimeStamp(total) + " hr";
                tvTotalTime.setText(total_time_hm);
            } else {
                tvTotalTime.setText("00:00 hr");
            }
        }
    }

    public interface TimeClockTaskListener {
        void onEndTimeClick(View view, int position);
    }
}
