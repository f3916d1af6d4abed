/*
 * Binds each row's check box from whether the section item's id is in the included id list. A
 * toggle edits that list in place and flips the id's membership in the updated id list. Both lists
 * belong to the caller, who reads them after the dialog; the adapter keeps them by reference and
 * never copies them.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of AddInspectionItemDialogActivity: each inspection item with a check box showing whether it
 * is included. Toggling updates the caller's included id list and records the id in the updated id
 * list (both the caller's own instances).
 */
public class AddInspectionItemDialogAdapter extends RecyclerView.Adapter<AddInspectionItemDialogAdapter.ViewHolder> {

    /**
     * Starts empty and is never null, because doRefresh swaps a null argument for a new list, so
     * getItemCount can read size directly.
     */
    private List<SectionItemViewModel> mDataSet = new ArrayList<>();
    private List<Long> isIncludedIdList;
    /**
     * Flipped per tap rather than only added to: an id is present when its box has been toggled an
     * odd number of times since the list was handed in, so checking and then unchecking an item
     * removes it again.
     */
    private List<Long> newUpdatedItemIdList;

    AddInspectionItemDialogAdapter() {
    }

    public void doRefresh(List<SectionItemViewModel> mDataSet, List<Long> isIncludedIdList, List<Long> newUpdatedItemIdList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        this.isIncludedIdList = isIncludedIdList;
        this.newUpdatedItemIdList = newUpdatedItemIdList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_inspection_item_dialog_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row must be a SectionItemInspectionItemViewModel; any other SectionItemViewModel
        // subtype throws ClassCastException here.
        Template_Section_Item sectionItem = ((SectionItemInspectionItemViewModel) mDataSet.get(position)).getSectionItem();
        Long id = sectionItem.getId();
        // Cleared before setChecked so that binding a recycled box does not run the previous row's
        // listener and edit the lists.
        holder.cbSectionItem.setOnCheckedChangeListener(null);
        holder.cbSectionItem.setText(sectionItem.getTitle());
        holder.cbSectionItem.setChecked(isIncludedIdList != null && isIncludedIdList.contains(id));
        holder.cbSectionItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With no included list a tap changes nothing, not even the updated id list.
            if (isIncludedIdList == null) return;
            if (isChecked) {
                if (!isIncludedIdList.contains(id)) isIncludedIdList.add(id);
            } else {
                isIncludedIdList.remove(id);
            }
            if (newUpdatedItemIdList != null) {
                if (newUpdatedItemIdList.contains(id)) newUpdatedItemIdList.remove(id);
                else newUpdatedItemIdList.add(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_section_item)
        AppCompatCheckBox cbSectionItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
