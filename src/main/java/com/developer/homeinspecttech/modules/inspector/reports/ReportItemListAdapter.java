/*
 * Shows one check box per report item and keeps two records of the choice in step: the
 * isReportItemChecked flag on each model and a separate list of selected ids, both owned by the
 * caller and handed in by reference through doRefresh. Binding copies the model's flag into the
 * box. A tap writes the flag back, updates the id list and only then calls
 * OnReportItemListListener with the whole list and the tapped id.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.report.ReportItemListModel;

import java.util.ArrayList;

/**
 * Check list of report items (cards of the report details screen). A tap updates the item's
 * checked flag in the list, keeps the selected id list in step and tells OnReportItemListListener.
 */
public class ReportItemListAdapter extends RecyclerView.Adapter<ReportItemListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Null until doRefresh runs; getItemCount then reports zero rows, so onBindViewHolder is never
     * reached with a null list.
     */
    private ArrayList<ReportItemListModel> mDataSet;
    /**
     * May be null; taps then update only the model flags and the listener, not an id list.
     */
    private ArrayList<Integer> selectedReportItemIDList;
    private OnReportItemListListener mListener;

    public ReportItemListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface OnReportItemListListener {
        /**
         * Called after both the model flag and the id list have been updated, so the receiver sees
         * the new state.
         */
        void onReportItemSelected(ArrayList<ReportItemListModel> reportItemList, int selectedReportItemID);
    }

    public void setOnReportItemListListener(OnReportItemListListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps both lists by reference and redraws every row.
     */
    public void doRefresh(ArrayList<ReportItemListModel> reportItemList, ArrayList<Integer> selectedReportItemIDList) {
        this.mDataSet = reportItemList;
        this.selectedReportItemIDList = selectedReportItemIDList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setDataToView(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_report_item)
        AppCompatCheckBox cbReportItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(ReportItemListModel model) {
            // The listener is cleared before the state is set, so binding a recycled row does not
            // report a change.
            cbReportItem.setOnCheckedChangeListener(null);
            cbReportItem.setText(model.reportItemName);
            cbReportItem.setChecked(model.isReportItemChecked);
            cbReportItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                model.isReportItemChecked = isChecked;
                // Kept as a boxed Integer so that remove below resolves to List.remove(Object) and
                // drops the id by value; an int would pick remove(int) and remove by index
                // instead.
                Integer id = model.reportItemID;
                if (selectedReportItemIDList != null) {
                    if (isChecked) {
                        // The contains check keeps each id at most once even if the box reports
                        // checked again.
                        if (!selectedReportItemIDList.contains(id)) selectedReportItemIDList.add(id);
                    } else {
                        selectedReportItemIDList.remove(id);
                    }
                }
                if (mListener != null)
                    mListener.onReportItemSelected(mDataSet, model.reportItemID);
            });
        }
    }
}
