/*
 * Binds the header row from a SectionItemAddViewModel, whose cell identifier decides whether the
 * row acts as the materials header or the inspection-items header. Taps go to the adapter's item
 * listener with the model's current index and this row's adapter position. Visibility depends on
 * both the cell type and whether the adapter is submitted to the leader. Clicks do nothing until
 * setDataToView has stored a model.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;

/**
 * Header row of the materials block (addMaterial) or of the inspection items block
 * (addInspectionItem): its title, an add icon and, for materials, expand/collapse, duplicate all and
 * new category icons.
 */
public class AddLayoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_add)
    AppCompatImageView ivAdd;
    @BindView(R.id.iv_expand)
    AppCompatImageView ivExpand;
    @BindView(R.id.iv_duplicate_all)
    AppCompatImageView ivDuplicateAll;
    @BindView(R.id.iv_add_new_category)
    AppCompatImageView ivAddNewCategory;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemAddViewModel sectionItemAddViewModel;

    AddLayoutViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    private boolean isMaterial() {
        // This check is null-safe so it can run before any bind, and an unbound holder counts as
        // not material.
        return sectionItemAddViewModel != null && sectionItemAddViewModel.getCellIdentifier() == SectionItemViewModel.cellType.addMaterial;
    }

    void setDataToView(SectionItemAddViewModel sectionItemAddViewModel) {
        if (sectionItemAddViewModel == null) return;
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        tvTitle.setText(sectionItemAddViewModel.getTitle());
        boolean material = isMaterial();
        // After submission to the leader, the add, duplicate-all and new-category icons hide. The
        // expand icon stays for materials, so the block can still be folded.
        boolean editable = !mAdapter.isSubmittedToLeader;
        ivAdd.setVisibility(editable ? View.VISIBLE : View.GONE);
        ivExpand.setVisibility(material ? View.VISIBLE : View.GONE);
        // The arrow is turned 180 degrees while expanded and upright when collapsed. It is set on
        // every bind because a recycled holder would otherwise keep the previous row's rotation.
        ivExpand.setRotation(sectionItemAddViewModel.isCellExpanded() ? 180f : 0f);
        ivDuplicateAll.setVisibility(material && editable ? View.VISIBLE : View.GONE);
        ivAddNewCategory.setVisibility(material && editable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_add, R.id.iv_expand, R.id.tv_title, R.id.iv_duplicate_all, R.id.iv_add_new_category})
    public void onViewClick(View view) {
        if (mAdapter.itemListener == null || sectionItemAddViewModel == null) return;
        int index = sectionItemAddViewModel.getCurrentIndex();
        int position = getAdapterPosition();
        int id = view.getId();
        if (id == R.id.iv_add) {
            // One add icon serves both blocks, and the cell identifier picks which listener method
            // runs.
            if (isMaterial()) mAdapter.itemListener.onAddMaterial(index, position);
            else mAdapter.itemListener.onAddInspectionItem(index, position);
        } else if (id == R.id.iv_expand || id == R.id.tv_title) {
            if (isMaterial()) mAdapter.itemListener.onExpandMaterial(index, position);
        } else if (id == R.id.iv_duplicate_all) {
            // No material or editable check is repeated here because these icons are only visible
            // on editable material headers.
            mAdapter.itemListener.onDuplicateAllMaterialClick(index, position);
        } else if (id == R.id.iv_add_new_category) {
            mAdapter.itemListener.onAddNewMaterialCategoryClick(index, position);
        }
    }
}
