/*
 * Binds the header row above the unused section media, showing its title and a paste action. The
 * paste action's visibility and its click both depend on the owning
 * SectionItemInspectionItemAdapter: isCopiedMediaObject decides whether paste shows, and
 * itemListener receives the paste click.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.UnusedSectionPhotoStorageHeaderViewModel;

public class UnusedSectionPhotoStorageHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;
    @BindView(R.id.ll_codes_and_tips)
    LinearLayout ll_codes_and_tips;

    private final SectionItemInspectionItemAdapter mAdapter;

    public UnusedSectionPhotoStorageHeaderViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(UnusedSectionPhotoStorageHeaderViewModel unusedSectionPhotoStorageHeaderViewModel) {

        // The flag is read on each bind, so a change shows only after this header is bound again.
        if (mAdapter.isCopiedMediaObject) {
            tvPaste.setVisibility(View.VISIBLE);
        } else {
            tvPaste.setVisibility(View.GONE);
        }

        // With a null model, the title keeps its previous text, while paste visibility is still
        // updated.
        if (unusedSectionPhotoStorageHeaderViewModel != null) {
            String headerTitle = unusedSectionPhotoStorageHeaderViewModel.getHeaderTitle();

            tvTitle.setText(headerTitle);

            // Codes and tips are always hidden for this header when a model is given.
            ll_codes_and_tips.setVisibility(View.GONE);


        }

    }

    @OnClick(R.id.tv_paste)
    void onPasteClick() {
        // The click is ignored when the adapter has no listener.
        if (mAdapter.itemListener != null) {

            mAdapter.itemListener.onUnUsedSectionPasteMediaClick();
        }
    }
}
