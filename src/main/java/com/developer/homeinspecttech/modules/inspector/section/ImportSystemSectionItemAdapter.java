/*
 * Flattens the section view models into one list of mixed rows: each section's title as a String,
 * followed by its Template_Section_Item objects. All rows share one layout and view type, and
 * onBindViewHolder uses instanceof to choose between showing the title text and showing the check
 * box. Check state is read from and written to the caller's selectedItemIdList, keyed by
 * template_section_item_id.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.model.viewmodel.TemplateSectionItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of ImportSystemSectionItemDialogActivity: a header per system section, then its items with a
 * check box. Checking an item adds its template_section_item_id to the caller's selected id list
 * (the same list instance), unchecking removes it.
 */
public class ImportSystemSectionItemAdapter extends RecyclerView.Adapter<ImportSystemSectionItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * Example: sections A with items a1 and a2, and B with b1, give ["A", a1, a2, "B", b1], so
     * getItemCount is 5.
     */
    private final List<Object> rows = new ArrayList<>();
    private List<Long> selectedItemIdList;

    ImportSystemSectionItemAdapter(Context context) {
        this.context = context;
    }

    public void doRefresh(List<TemplateSectionItemViewModel> mDataList, List<Long> selectedItemIdList) {
        this.selectedItemIdList = selectedItemIdList;
        rows.clear();
        if (mDataList != null) {
            for (TemplateSectionItemViewModel model : mDataList) {
                // A null section adds no header row, and a null item list adds no items.
                if (model.getTemplateSection() != null) rows.add(model.getTemplateSection().getTitle());
                if (model.getTemplateSectionItemList() != null) rows.addAll(model.getTemplateSectionItemList());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.import_system_section_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object row = rows.get(position);
        // Cleared for every row, header rows included, so a recycled holder's old listener cannot
        // fire while the box is set or hidden.
        holder.cbSectionItem.setOnCheckedChangeListener(null);
        if (row instanceof Template_Section_Item) {
            Template_Section_Item item = (Template_Section_Item) row;
            holder.tvTitle.setVisibility(View.GONE);
            holder.cbSectionItem.setVisibility(View.VISIBLE);
            holder.cbSectionItem.setText(item.getTitle());
            // The key is template_section_item_id, so the caller's list must hold those ids for
            // boxes to show as checked.
            Long id = item.getTemplate_section_item_id();
            holder.cbSectionItem.setChecked(selectedItemIdList != null && selectedItemIdList.contains(id));
            holder.cbSectionItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (selectedItemIdList == null) return;
                if (isChecked) {
                    // The contains check keeps each id at most once.
                    if (!selectedItemIdList.contains(id)) selectedItemIdList.add(id);
                } else {
                    selectedItemIdList.remove(id);
                }
            });
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.cbSectionItem.setVisibility(View.GONE);
            // Header rows are the title objects added by doRefresh; String.valueOf turns a null
            // title into the text "null".
            holder.tvTitle.setText(String.valueOf(row));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.cb_section_item)
        AppCompatCheckBox cbSectionItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
