/*
 * The owning screen passes a listener once, at construction, and then supplies the rows through
 * doRefresh. Binding, item counting and click handling all read that same list, so the list must
 * not change size without another doRefresh call.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.modules.client_agent.drawer.DrawerItems;

import java.util.List;

/**
 * The rows of the client/agent navigation drawer: an icon and a label each. A tap reports the
 * row's position and item.
 */
public class AppointmentDashboardAdapter extends RecyclerView.Adapter<AppointmentDashboardAdapter.ViewHolder> {

    private final OnDrawerItemClickListener mListener;
    /**
     * Null until doRefresh is first called. While it is null getItemCount returns 0, so no row is
     * bound or clicked before the first refresh.
     */
    private List<DrawerItems> drawerItemsList;

    public AppointmentDashboardAdapter(OnDrawerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. Later edits to that list
     * show only after another call.
     */
    public void doRefresh(List<DrawerItems> drawerItemsList) {
        this.drawerItemsList = drawerItemsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_drawer_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DrawerItems item = drawerItemsList.get(position);
        holder.ivDrawerIcon.setImageResource(item.getImg_icon());
        holder.tvDrawerTitle.setText(item.getDisplayText());
    }

    @Override
    public int getItemCount() {
        return drawerItemsList == null ? 0 : drawerItemsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_drawer_icon)
        AppCompatImageView ivDrawerIcon;
        @BindView(R.id.tv_drawer_title)
        AppCompatTextView tvDrawerTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is the click listener of the whole row, so a tap anywhere on the row
            // reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data
            // has just been reset. A tap at that moment is ignored instead of indexing the list
            // with -1.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onDrawerItemClick(position, drawerItemsList.get(position));
            }
        }
    }

    public interface OnDrawerItemClickListener {
        void onDrawerItemClick(int position, DrawerItems drawerItems);
    }
}
