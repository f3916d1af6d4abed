/*
 * Shows inspections in a list and narrows them by a search text matched against the first customer
 * contact's name. doRefresh points both the full list and the shown list at the same list. The
 * filter builds a new shown list from the full list, publishes it, and tells the listener whether
 * any rows remain. Row clicks go from each holder back to the adapter and then to an optional
 * item-click listener. getSelectedInspection reads from the shown list, so its positions line up
 * with what is on screen.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;

public class SearchInspectionAdapter extends RecyclerView.Adapter<SearchInspectionAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final OnFilterApplyListener listener;
    /**
     * Full list that every search runs against, while mFilterDataSet is the list rows are drawn
     * from and counted in.
     */
    private ArrayList<InspectionAdapterModel> mDataSet;
    private ArrayList<InspectionAdapterModel> mFilterDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;


    SearchInspectionAdapter(Context context, OnFilterApplyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run before the adapter is asked for its count, because getItemCount and
     * onBindViewHolder read mFilterDataSet directly.
     */
    public void doRefresh(ArrayList<InspectionAdapterModel> mList) {
        this.mDataSet = mList;
        this.mFilterDataSet = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_inspection_list_item, viewGroup, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Positions index the shown list, not the full one. Any exception while filling the row is
        // caught and printed, so one bad record does not stop the rest of the list from drawing.
        InspectionAdapterModel pDetails = mFilterDataSet.get(i);
        try {
            viewHolder.setDateToView(pDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mFilterDataSet.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching ignores case because the query and each name are lower-cased before the
                // contains check, so "SMI" matches a name containing "smith".
                String charString = charSequence.toString().toLowerCase();
                ArrayList<InspectionAdapterModel> result;
                // An empty query restores the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = mDataSet;
                } else {
                    ArrayList<InspectionAdapterModel> filteredList = new ArrayList<>();
                    // Rows that have no contact never match a non-empty query.
                    for (InspectionAdapterModel row : mDataSet) {
                        // Search by the first customer's name
                        if (row.getCustomerContactListViewModelList() != null && !row.getCustomerContactListViewModelList().isEmpty()) {
                            String name = DataTypeUtil.getInstance().getName(row.getCustomerContactListViewModelList().get(0).getContact());
                            if (name.toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null or empty result reports false to the listener, and any rows left report
                // true.
                mFilterDataSet = (ArrayList<InspectionAdapterModel>) filterResults.values;

                // refresh the list with filtered data
                listener.onFilter(mFilterDataSet != null && mFilterDataSet.size() > 0);
                notifyDataSetChanged();
            }
        };
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onItemHolderClick(SearchInspectionAdapter.ViewHolder itemHolder) {
        // Does nothing when no listener is set. The parent argument passed on is null, so
        // listeners can rely only on the view, position and id.
        if (this.onItemClickListener != null)
            this.onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    InspectionAdapterModel getSelectedInspection(int adapterPosition) {
        // adapterPosition must index the shown list. Null comes back only when that list is null
        // or empty.
        if (mFilterDataSet != null && mFilterDataSet.size() > 0)
            return mFilterDataSet.get(adapterPosition);
        return null;
    }

    /**
     * Inner, non-static class, because setDateToView uses the enclosing adapter's context to
     * format the address.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_client_name)
        AppCompatTextView tvClientName;

        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;

        private final SearchInspectionAdapter mAdapter;

        ViewHolder(View itemView, SearchInspectionAdapter adapter) {
            super(itemView);
            // Fills the four bound views through the binding class, so this must run before
            // setDateToView touches them.
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        /**
         * The date is reformatted from year-month-day to month/day/year order. The client name is
         * cleared when the row has no contact.
         */
        void setDateToView(InspectionAdapterModel pDetails) {
            Inspection inspection = pDetails.getInspections();

            String mDate = DateTimeUtil.getInstance().getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", inspection.getInspection_date());
            // The start time is parsed as 24-hour hours:minutes:seconds, and the utility picks the
            // output form.
            String mTime = DateTimeUtil.getInstance().getFormattedTime("HH:mm:ss", inspection.getStarttime());

            if (pDetails.getCustomerContactListViewModelList() != null && !pDetails.getCustomerContactListViewModelList().isEmpty()) {
                String name = DataTypeUtil.getInstance().getName(pDetails.getCustomerContactListViewModelList().get(0).getContact());
                this.tvClientName.setText(name);
            } else {
                this.tvClientName.setText("");
            }
            this.tvDate.setText(mDate);
            this.tvTime.setText(mTime);
            this.tvAddress.setText(DataTypeUtil.getInstance().getAddress(context, pDetails.getInspection_property()));
        }

        @Override
        public void onClick(View view) {
            this.mAdapter.onItemHolderClick(this);
        }
    }

    interface OnFilterApplyListener {
        void onFilter(boolean hasResult);
    }
}
