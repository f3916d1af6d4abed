/*
 * Binds a list of Inspector_Location_Track rows to a RecyclerView, one row per track with its
 * formatted start time, end time and total distance. doRefresh swaps in a new list and redraws
 * every row, and until it is first called the adapter reports no items. Each ViewHolder binds its
 * three text views with ButterKnife.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

/**
 * The inspector's tracked trips for an inspection: start and end time and the distance driven,
 * one row per trip, under the dialog's column header.
 */
public class TrackHistoryDialogAdapter extends RecyclerView.Adapter<TrackHistoryDialogAdapter.ViewHolder> {

    /**
     * Null until doRefresh is called; the caller's list is kept as is, not copied.
     */
    private List<Inspector_Location_Track> trackList;

    public void doRefresh(List<Inspector_Location_Track> trackList) {
        this.trackList = trackList;
        // Redraws every row, since the new list can differ in any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_history_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inspector_Location_Track track = trackList.get(position);
        holder.tvStartTime.setText(formatTimestamp(track.getTrack_starttime_utc()));
        holder.tvEndTime.setText(formatTimestamp(track.getTrack_endtime_utc()));
        // A track with no recorded distance shows 0.
        double distance = track.getTotal_actual_distance() != null ? track.getTotal_actual_distance() : 0;
        // The distance is rounded by getFormattedValue before being turned into display text.
        holder.tvDistance.setText(DataTypeUtil.getInstance().convertDoubleToString(DataTypeUtil.getInstance().getFormattedValue(distance)));
    }

    /**
     * Track times are stored as seconds since the epoch; a missing one shows "-".
     */
    private String formatTimestamp(String seconds) {
        try {
            if (seconds != null && !seconds.isEmpty()) {
                // The text is read as whole seconds and shown as month/day/year with a 12-hour
                // clock. Text that is not a number throws NumberFormatException, is caught below
                // and also shows "-".
                return DateTimeUtil.getInstance().convertTimestampToDate("MM/dd/yyyy hh:mm a", Long.valueOf(seconds));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "-";
    }

    @Override
    public int getItemCount() {
        // Guards against onBind before the first doRefresh.
        return trackList == null ? 0 : trackList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        AppCompatTextView tvStartTime;
        @BindView(R.id.tv_end_time)
        AppCompatTextView tvEndTime;
        @BindView(R.id.tv_distance)
        AppCompatTextView tvDistance;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
