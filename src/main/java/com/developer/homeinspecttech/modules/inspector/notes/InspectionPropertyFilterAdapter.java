/*
 * Lists inspection entries in a RecyclerView and narrows them with a search string. doRefresh sets
 * both the full list and the shown list to the same list. performFiltering builds a subset from
 * the full list. publishResults then swaps the shown list and tells the listener whether the
 * result is empty. Row clicks report the position in the shown list, so the listener must index
 * the same filtered list it last received.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.note.NotePropertyModel;

import java.util.ArrayList;
import java.util.List;

public class InspectionPropertyFilterAdapter extends RecyclerView.Adapter<InspectionPropertyFilterAdapter.MyViewHolder> implements Filterable {
    private final inspectionClickListener mListener;
    /**
     * The full source list. Filtering never changes it.
     */
    private List<NotePropertyModel.Data> inspectionPropertyList;
    /**
     * The list the RecyclerView displays. It starts as the same reference as the full list and is
     * replaced on each filter result.
     */
    private List<NotePropertyModel.Data> filterInspectionPropertyList;

    public InspectionPropertyFilterAdapter(inspectionClickListener listener) {
        this.mListener = listener;
    }

    /**
     * This must get a non-null list before the RecyclerView asks for the item count, because
     * getItemCount dereferences the shown list.
     */
    public void doRefresh(List<NotePropertyModel.Data> inspectionPropertyList) {
        this.inspectionPropertyList = inspectionPropertyList;
        this.filterInspectionPropertyList = inspectionPropertyList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_inspection_propety_layout, viewGroup, false);
        return new MyViewHolder(convertView, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        NotePropertyModel.Data mInspectionProperty = filterInspectionPropertyList.get(position);
        // Any exception while filling a row is logged, and that row keeps whatever it showed
        // before.
        try {
            myViewHolder.setDataToView(mInspectionProperty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterInspectionPropertyList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchSequence) {
                // Filter runs performFiltering on a worker thread. The match is case-insensitive
                // because the query and each field are lowercased before the contains check.
                String charString = searchSequence.toString().toLowerCase();
                List<NotePropertyModel.Data> resultList;
                if (charString.isEmpty()) {
                    // An empty query returns the full list itself, not a copy, and null entries
                    // are kept.
                    resultList = inspectionPropertyList;
                } else {
                    List<NotePropertyModel.Data> filteredList = new ArrayList<>();
                    for (NotePropertyModel.Data inspectionData : inspectionPropertyList) {
                        // When the query is not empty, null entries are dropped.
                        if (inspectionData != null) {
                            boolean isSearchFound = false;
                            // An entry matches if the query is a substring of inspection_no,
                            // address_line1, address_line2 or zip_code, and null fields are
                            // skipped. For example, "12" matches inspection_no "INS-0123".
                            if ((inspectionData.inspection_no != null && inspectionData.inspection_no.toLowerCase().contains(charString))
                                    || (inspectionData.property != null && (((inspectionData.property.address_line1 != null && inspectionData.property.address_line1.toLowerCase().contains(charString)) || (inspectionData.property.address_line2 != null && inspectionData.property.address_line2.toLowerCase().contains(charString))) || (inspectionData.property.zip_code != null && inspectionData.property.zip_code.toLowerCase().contains(charString))))
                            ) {
                                isSearchFound = true;
                            }
                            // contains compares with equals, so equal entries in the source appear
                            // only once in the result.
                            if (isSearchFound && !filteredList.contains(inspectionData)) {
                                filteredList.add(inspectionData);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so the shown list is swapped where the RecyclerView
                // reads it.
                filterInspectionPropertyList = (List<NotePropertyModel.Data>) filterResults.values;
                if (mListener != null) {
                    // The first argument is true when the result is null or empty.
                    mListener.onFilter(filterInspectionPropertyList == null || filterInspectionPropertyList.isEmpty(), filterInspectionPropertyList);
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

        public MyViewHolder(View view, InspectionPropertyFilterAdapter mAdapter) {
            super(view);
            // Fills the annotated text view fields from this row's view.
            ButterKnife.bind(this, view);
        }

        public void setDataToView(NotePropertyModel.Data mInspectionProperty) {
            if (mInspectionProperty != null) {
                // A null or empty inspection_no leaves the text view's current text in place.
                if (mInspectionProperty.inspection_no != null && !mInspectionProperty.inspection_no.isEmpty()) {
                    tvInspectionNo.setText(mInspectionProperty.inspection_no);
                }
                if (mInspectionProperty.property != null) {
                    tvInspectionAddress.setText(concatAddress(mInspectionProperty.property.address_line1, mInspectionProperty.property.address_line2, mInspectionProperty.property.zip_code));
                }
            }
        }

        private String concatAddress(String addressOne, String addressTwo, String zipCode) {
            StringBuilder mString = new StringBuilder();
            addressOne = addressOne == null ? "" : addressOne;
            addressTwo = addressTwo == null ? "" : addressTwo;
            zipCode = zipCode == null ? "" : zipCode;
            // Separators are tested on the untrimmed values. ("12 Oak St ", "Apt 4", "90210")
            // gives "12 Oak St, Apt 4, 90210", and ("12 Oak St", "", "") gives "12 Oak St".
            mString.append(addressOne.trim()).append(!addressTwo.isEmpty() ? ", " : "").append(addressTwo.trim()).append(zipCode.isEmpty() ? "" : ", ").append(zipCode);
            return mString.toString();
        }

        @OnClick(R.id.ll_inspection_property_item)
        public void onViewClick() {
            if (mListener != null) {
                // The position is an index into the shown list. It is -1 (NO_POSITION) if the row
                // is not yet laid out.
                mListener.onInspectionItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Implemented by the hosting screen to receive row selections and filter results.
     */
    public interface inspectionClickListener {
        void onInspectionItemClick(int position);

        /**
         * isShow is true when there is nothing to display.
         */
        void onFilter(boolean isShow, List<NotePropertyModel.Data> mInspectionProperty);
    }
}
