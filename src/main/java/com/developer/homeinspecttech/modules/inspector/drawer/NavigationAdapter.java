/*
 * Shows the inspector's drawer menu rows from a list handed to doRefresh. Each bind fills the icon
 * and title and reads two shared static counters: the socket's conversation count for the chat row
 * and the open ticket total for the support tickets row. A tap finds the row's current position
 * and passes it and its item to the listener given at construction. Until doRefresh is first
 * called the list is null and the menu shows no rows.
 */
package com.developer.homeinspecttech.modules.inspector.drawer;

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
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.networkcall.socket.SocketAPI;

import java.util.List;

/**
 * Rows of the inspector's drawer menu: icon, title and, for chat and support tickets, the unread
 * conversation or open ticket count. Row taps go to the OnDrawerItemClickListener.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    /**
     * Null until the first doRefresh, which getItemCount treats as an empty menu. Only the
     * caller's list reference is kept, so changes the caller makes to that list show on the next
     * bind.
     */
    private List<DrawerItems> drawerItemsList;
    private final OnDrawerItemClickListener mListener;

    public NavigationAdapter(OnDrawerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void doRefresh(List<DrawerItems> drawerItemsList) {
        this.drawerItemsList = drawerItemsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DrawerItems item = drawerItemsList.get(position);
        holder.ivDrawerIcon.setImageResource(item.getImg_icon());
        holder.tvDrawerTitle.setText(item.getDisplayText());

        // Counts are read at bind time, so notifyDataSetChanged shows the latest values.
        int count = 0;
        // Only Chat and SupportTickets rows have a badge source; every other type keeps count 0,
        // so its badge stays hidden.
        if (item.getDrawerItemType() == DrawerItems.DrawerItemType.Chat) {
            count = SocketAPI.conversationCount;
        } else if (item.getDrawerItemType() == DrawerItems.DrawerItemType.SupportTickets) {
            count = AppConstant.totalOpenTicketCount;
        }
        // Both branches set visibility because holders are recycled: a row reused from a chat row
        // showing "3" would otherwise keep that badge. Zero or a negative count hides it, and GONE
        // also frees its space in the layout.
        if (count > 0) {
            holder.tvCount.setText(String.valueOf(count));
            holder.tvCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return drawerItemsList == null ? 0 : drawerItemsList.size();
    }

    /**
     * Not static, so onClick can reach the adapter's mListener and drawerItemsList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_drawer_icon)
        AppCompatImageView ivDrawerIcon;
        @BindView(R.id.tv_drawer_title)
        AppCompatTextView tvDrawerTitle;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, or NO_POSITION while the row is
            // being removed or its layout is pending; the check keeps get from being called with
            // that value.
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
