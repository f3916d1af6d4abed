/*
 * Row holder that shows a horizontal list of photos inside the outer item list. setDataToView is
 * the entry point. For a non-null model it sets up the nested RecyclerView once, then on every
 * call builds a fresh UnusedSectionPhotoStorageAdapter with this row's adapter position and the
 * outer adapter's itemListener, and hands it the model through doRefresh.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageViewModel;
import com.developer.homeinspecttech.utility.Globals;

public class UnusedSectionPhotoStorageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_unused_section_photo_storage) RecyclerView rv_unused_section_photo_storage;
    /**
     * Outer adapter. Only its itemListener is passed on, so the nested photo list reports to the
     * same listener as the outer list.
     */
    private final SectionItemInspectionItemAdapter mAdapter;

    UnusedSectionPhotoStorageViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        // Fills rv_unused_section_photo_storage. This must happen before setDataToView, or that
        // field is still null.
        ButterKnife.bind(this,itemView);
    }

    void setDataToView(UnusedSectionPhotoStorageViewModel pDetail) {
        // A null model leaves whatever the nested list showed before untouched.
        if (pDetail != null) {
            initChildLayoutManager(pDetail);
        }
    }

    private void initChildLayoutManager(UnusedSectionPhotoStorageViewModel pDetail) {
        // A null adapter marks a list not yet set up, so the layout manager and flags are applied
        // only the first time this holder is bound.
        if (rv_unused_section_photo_storage.getAdapter() == null) {
            rv_unused_section_photo_storage.setHasFixedSize(false);
            rv_unused_section_photo_storage.setLayoutManager(new LinearLayoutManager(Globals.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_unused_section_photo_storage.setFocusable(false);
            rv_unused_section_photo_storage.setNestedScrollingEnabled(false);

        }
        // A new adapter is made on every bind, so it captures the position current at this bind.
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no valid
        // position at that moment.
        UnusedSectionPhotoStorageAdapter adapter = new UnusedSectionPhotoStorageAdapter(Globals.getContext(), getAdapterPosition(), mAdapter.itemListener);
        rv_unused_section_photo_storage.setAdapter(adapter);
        // The model is handed over after setAdapter, so the refresh goes to the adapter the list
        // is already showing.
        adapter.doRefresh(pDetail);
    }


}
