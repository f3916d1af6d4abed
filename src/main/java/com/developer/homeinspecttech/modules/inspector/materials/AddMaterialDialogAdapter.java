/*
 * Renders the activity's material cells as checkboxes and records the user's toggles. doRefresh
 * keeps the cells and both id lists by reference. setDataToView checks a box when its id is in
 * isIncludedIdList, and onMaterialClick edits both lists, which the activity later hands to its
 * save task.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One checkbox per material category of the section. A category is checked when its id is in
 * isIncludedIdList; every toggled id is recorded once in newUpdatedIdList. Both lists are the
 * caller's and are changed in place.
 */
public class AddMaterialDialogAdapter extends RecyclerView.Adapter<AddMaterialDialogAdapter.MaterialViewHolder> {

    /**
     * Every element must be a SectionItemMaterialsViewModel, because binding and clicks both cast
     * to it.
     */
    private List<SectionItemViewModel> mDataSet = new ArrayList<>();
    private List<Long> isIncludedIdList = new ArrayList<>();
    private List<Long> newUpdatedIdList = new ArrayList<>();

    public void doRefresh(List<SectionItemViewModel> dataSet, List<Long> isIncludedIdList, List<Long> newUpdatedIdList) {
        this.mDataSet = dataSet != null ? dataSet : new ArrayList<>();
        // A null argument keeps the list already held, which at first is this adapter's own empty
        // list.
        if (isIncludedIdList != null) this.isIncludedIdList = isIncludedIdList;
        if (newUpdatedIdList != null) this.newUpdatedIdList = newUpdatedIdList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_material_dialog_item_layout, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        // A failed cast or missing category is caught and logged, and the row keeps whatever its
        // recycled view last showed.
        try {
            holder.setDataToView(((SectionItemMaterialsViewModel) mDataSet.get(position)).getMaterialCategories());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class MaterialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_material)
        AppCompatCheckBox cbMaterial;

        MaterialViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(Material_Categories materialCategories) {
            cbMaterial.setText(materialCategories.getTitle());
            // contains compares Long values with equals, so ids match by value and not by
            // identity.
            cbMaterial.setChecked(isIncludedIdList.contains(materialCategories.getId()));
        }

        /**
         * Runs after the checkbox has toggled itself, so isChecked is the new state.
         */
        @OnClick(R.id.cb_material)
        void onMaterialClick() {
            int position = getAdapterPosition();
            // NO_POSITION occurs while the row is being removed or a layout is pending; the click
            // is then ignored.
            if (position == RecyclerView.NO_POSITION) return;
            Long id = ((SectionItemMaterialsViewModel) mDataSet.get(position)).getMaterialCategories().getId();
            if (cbMaterial.isChecked()) {
                if (!isIncludedIdList.contains(id)) isIncludedIdList.add(id);
            } else {
                // With a Long argument this calls remove(Object), so id 5 removes the value 5, not
                // the element at index 5.
                isIncludedIdList.remove(id);
            }
            // Checking and then unchecking id 7 leaves the included list as it was, but id 7 is
            // listed here once.
            if (!newUpdatedIdList.contains(id)) newUpdatedIdList.add(id);
        }
    }
}
