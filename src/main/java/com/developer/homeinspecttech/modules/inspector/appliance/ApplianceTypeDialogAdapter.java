package com.developer.homeinspecttech.modules.inspector.appliance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Appliance;

import java.util.ArrayList;
import java.util.List;

/**
 * applianceList holds the full data, and filterApplianceList holds the rows shown and indexed by
 * position.
 */
public class ApplianceTypeDialogAdapter extends RecyclerView.Adapter<ApplianceTypeDialogAdapter.MyViewHolder> implements Filterable {
    private List<Appliance> applianceList, filterApplianceList;
    private final ApplianceTypeClickListener mListener;

    public interface ApplianceTypeClickListener {
        void onApplianceTypeClick(int position);

        void onFilter(boolean isEmptyResult, List<Appliance> filterList);
    }

    public ApplianceTypeDialogAdapter(ApplianceTypeClickListener mListener) {
        this.mListener = mListener;
    }

    public void doRefresh(List<Appliance> applianceList) {
        this.applianceList = applianceList;
        this.filterApplianceList = applianceList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appliance_type_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        try {
            myViewHolder.setDataToView(filterApplianceList.get(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterApplianceList == null ? 0 : filterApplianceList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // Case-insensitive substring match on the title; an empty query restores the
                // full list.
                final String charString = constraint.toString().toLowerCase();
                List<Appliance> filteredList;
                if (charString.isEmpty() || applianceList == null) {
                    filteredList = applianceList;
                } else {
                    filteredList = new ArrayList<>();
                    for (final Appliance appliance : applianceList) {
                        if (appliance != null && appliance.getTitle() != null && appliance.getTitle().toLowerCase().contains(charString)) {
                            filteredList.add(appliance);
                        }
                    }
                }
                final FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filterApplianceList = (List<Appliance>) results.values;
                if (mListener != null) {
                    mListener.onFilter(filterApplianceList == null || filterApplianceList.isEmpty(), filterApplianceList);
                }
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> onViewClick());
        }

        public void setDataToView(Appliance mData) {
            if (mData != null) {
                tvTitle.setText(mData.getTitle());
            }
        }

        public void onViewClick() {
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                mListener.onApplianceTypeClick(getAdapterPosition());
        }
    }
}
