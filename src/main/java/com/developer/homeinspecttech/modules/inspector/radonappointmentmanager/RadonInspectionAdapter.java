/*
 * Backs a RecyclerView of radon inspections that can be narrowed by a text query. doRefresh stores
 * the full list and shows it unfiltered. getFilter matches the lowercase query against inspection
 * number, both address lines and zip code. publishResults swaps the shown list and reports to the
 * listener whether it is empty. Row clicks report the adapter position, which indexes the
 * currently filtered list, not the full one.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.RadonAppointmentDataModel.Inspection;

import java.util.ArrayList;
import java.util.List;

public class RadonInspectionAdapter extends RecyclerView.Adapter<RadonInspectionAdapter.MyViewHolder> implements Filterable {
    /**
     * Both fields refer to the same list after doRefresh. getItemCount reads filterInspectionList,
     * so doRefresh must run before the RecyclerView asks for a count.
     */
    private List<Inspection> inspectionList, filterInspectionList;
    private final InspectionClickListener mListener;

    public interface InspectionClickListener {
        void onInspectionItemClick(int position);

        /**
         * isEmptyResult is true when the filtered list is null or empty, and filterList is the
         * list now shown.
         */
        void onFilter(boolean isEmptyResult, List<Inspection> filterList);
    }

    public RadonInspectionAdapter(InspectionClickListener mListener) {
        this.mListener = mListener;
    }

    public void doRefresh(List<Inspection> inspectionList) {
        this.inspectionList = inspectionList;
        this.filterInspectionList = inspectionList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_inspection_propety_layout, viewGroup, false);
        return new MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // i indexes the filtered list. An exception while filling a row is printed and leaves that
        // row's views as they were.
        Inspection inspectionData = filterInspectionList.get(i);
        try {
            myViewHolder.setDataToView(inspectionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterInspectionList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // Matching is a case-insensitive substring test. Example: the query "Main" becomes
                // "main" and matches an address_line1 of "12 Main St".
                final String charString = constraint.toString().toLowerCase();
                final List<Inspection> resultList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list itself rather than a copy.
                    resultList = inspectionList;
                } else {
                    List<Inspection> filteredList = new ArrayList<>();
                    for (final Inspection inspection : inspectionList) {
                        if (inspection != null) {
                            // Null fields, and a null property, simply fail to match. The contains
                            // check below uses equals, so an inspection equal to one already
                            // collected is added only once.
                            final boolean isAddInFilterList =
                                    (inspection.inspection_no != null && inspection.inspection_no.toLowerCase().contains(charString))
                                            ||
                                            (
                                                    inspection.property != null &&
                                                            (
                                                                    (inspection.property.address_line1 != null && inspection.property.address_line1.toLowerCase().contains(charString)) ||
                                                                            (inspection.property.address_line2 != null && inspection.property.address_line2.toLowerCase().contains(charString)) ||
                                                                            (inspection.property.zip_code != null && inspection.property.zip_code.toLowerCase().contains(charString))
                                                            )


                                            );
                            // add inspectionDetail in list only when the charString is matched
                            if (isAddInFilterList && !filteredList.contains(inspection))
                                filteredList.add(inspection);
                        }
                    }
                    resultList = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread with the list computed in performFiltering.
                filterInspectionList = (List<Inspection>) results.values;
                if (mListener != null) {
                    mListener.onFilter(filterInspectionList == null || filterInspectionList.isEmpty(), filterInspectionList);
                    notifyDataSetChanged();
                }
            }
        };

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;
        @BindView(R.id.tv_inspection_address)
        AppCompatTextView tvInspectionAddress;

        /**
         * ButterKnife fills the two annotated text views from itemView.
         */
        public MyViewHolder(@NonNull View itemView, RadonInspectionAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(Inspection mData) {
            if (mData != null) {
                // A null or empty number is written as blank text so a recycled row does not keep
                // a previous number.
                if (mData.inspection_no != null && !mData.inspection_no.isEmpty()) {
                    tvInspectionNo.setText(mData.inspection_no);
                } else {
                    tvInspectionNo.setText("");
                }
                if (mData.property != null) {
                    String address = concatAddress(mData.property.address_line1, mData.property.address_line2, mData.property.zip_code);
                    tvInspectionAddress.setText(address);
                }
            }
        }

        @OnClick(R.id.ll_inspection_property_item)
        public void onViewClick() {
            // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is not currently
            // bound to a position.
            if (mListener != null)
                mListener.onInspectionItemClick(getAdapterPosition());
        }

        private String concatAddress(String addressLine1, String addressLine2, String zipCode) {
            String line2 = addressLine2 == null ? "" : addressLine2;
            String zip = zipCode == null ? "" : zipCode;
            // addressLine1 must be non-null since it is trimmed, and each comma appears only when
            // the following part is non-empty. Example: ("12 Main St ", null, "30301") gives "12
            // Main St, 30301".
            return addressLine1.trim() + (line2.isEmpty() ? "" : ", ") + line2.trim() + (zip.isEmpty() ? "" : ", ") + zip;
        }
    }

}
