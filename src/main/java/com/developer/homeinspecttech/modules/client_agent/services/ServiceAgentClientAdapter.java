/*
 * Shows the services of an inspection, one swipeable row each, with name, quantity and formatted
 * fee. doRefresh replaces the list and redraws. Each bind also registers the row with the swipe
 * library's item manager, so the open or closed state stays with the position when views are
 * recycled. A tap on the whole row goes to an AdapterView-style item listener with the row
 * position.
 */
package com.developer.homeinspecttech.modules.client_agent.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionServicesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * The services of an inspection as the client or agent sees them: name, quantity and price. Each
 * row sits in a swipe layout whose open state the swipe adapter keeps.
 */
public class ServiceAgentClientAdapter extends RecyclerSwipeAdapter<ServiceAgentClientAdapter.ViewHolder> {

    /**
     * The caller's list; null means no rows.
     */
    private List<InspectionServicesModel> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Rebinds all rows, which also re-registers every row's swipe state.
     */
    public void doRefresh(List<InspectionServicesModel> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_agent_client_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InspectionServicesModel model = mDataSet.get(position);
        // A null service shows an empty name instead of throwing.
        holder.tvServiceName.setText(model.service != null ? model.service.service_name : "");
        holder.tvQuantity.setText(String.valueOf(model.quantity));
        // The fee comes from the record's fixed_prices and is formatted with the row's own
        // context, since this adapter holds no Context.
        holder.tvFee.setText(DataTypeUtil.getInstance().getFormattedPrice(holder.itemView.getContext(), model.fixed_prices));
        // Registers the row under this position, so a recycled view shows the swipe state of the
        // position it now holds.
        mItemManger.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same view id for every row: the swipe layout is found by this id inside each row.
        return R.id.swipe;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_service_name)
        AppCompatTextView tvServiceName;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.tv_fee)
        AppCompatTextView tvFee;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target; the swipe buttons are not wired by this adapter.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The first argument is null because there is no AdapterView, so listeners can rely
            // only on the view, position and id.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(null, itemView, getAdapterPosition(), getItemId());
        }
    }
}
