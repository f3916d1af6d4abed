package com.developer.homeinspecttech.modules.inspector.reports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section;

import java.util.List;

/**
 * Check list of system sections. Checking or unchecking a row adds or removes that section's id in
 * the selected id list handed to doRefresh; the list is the caller's own, so the caller sees every
 * change.
 */
public class SystemSectionAdapter extends RecyclerView.Adapter<SystemSectionAdapter.ViewHolder> {

    private List<Template_Section> mDataSet;
    private List<Long> selectedIdList;

    /**
     * Keeps both lists by reference and redraws every row.
     */
    public void doRefresh(List<Template_Section> templateSectionList, List<Long> selectedIdList) {
        this.mDataSet = templateSectionList;
        this.selectedIdList = selectedIdList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.system_section_item_layout, parent, false);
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
        @BindView(R.id.cb_system_section)
        AppCompatCheckBox cbSystemSection;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(Template_Section templateSection) {
            // The listener is cleared first so that setting the recycled box's state does not
            // change the selection.
            cbSystemSection.setOnCheckedChangeListener(null);
            cbSystemSection.setText(templateSection.getTitle());
            cbSystemSection.setChecked(selectedIdList != null && selectedIdList.contains(templateSection.getTemplate_section_id()));
            cbSystemSection.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (selectedIdList == null) return;
                Long id = templateSection.getTemplate_section_id();
                if (isChecked) {
                    if (!selectedIdList.contains(id)) selectedIdList.add(id);
                } else {
                    selectedIdList.remove(id);
                }
            });
        }
    }
}
