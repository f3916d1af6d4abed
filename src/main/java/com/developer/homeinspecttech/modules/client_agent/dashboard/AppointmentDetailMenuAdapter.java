/*
 * The screen supplies the menu entries through doRefresh and registers an
 * AdapterView.OnItemClickListener. A tap therefore arrives in the same callback shape as a
 * ListView item click: a null parent, the row view, its position and getItemId. Each row shows
 * only the entry's getName text.
 */
package com.developer.homeinspecttech.modules.client_agent.dashboard;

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
import com.developer.homeinspecttech.constant.EnumConstant;

import java.util.List;

/**
 * The menu of an appointment's sub-screens for a client or an agent (inspector, contacts,
 * invoice...). A tap is reported with the row's position in the list given to doRefresh.
 */
public class AppointmentDetailMenuAdapter extends RecyclerView.Adapter<AppointmentDetailMenuAdapter.ViewHolder> {

    private List<EnumConstant.appointmentDetailMenuEnum> menuList;
    /**
     * Optional; taps are dropped while it is null.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list, not a copy. Positions reported to the listener index into this list.
     */
    public void doRefresh(List<EnumConstant.appointmentDetailMenuEnum> menuList) {
        this.menuList = menuList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_menu_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvMenuTitle.setText(menuList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_menu_title)
        AppCompatTextView tvMenuTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // No stable ids are set here, so getItemId passes RecyclerView.NO_ID; receivers should
            // go by the position.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }
    }
}
