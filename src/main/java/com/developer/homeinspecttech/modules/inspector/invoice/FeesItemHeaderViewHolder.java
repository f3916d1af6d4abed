/*
 * Shows one section header row with a title and an add control, and forwards add taps to the
 * adapter's action listener together with the header model last bound. The add control is hidden
 * only for the taxes header and shown for every other header type.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.invoice.FeesHeaderViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;

public class FeesItemHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_add)
    AppCompatTextView tvAdd;
    private final EditFeesAdapter mAdapter;
    private FeesHeaderViewModel feesHeaderViewModel;

    public FeesItemHeaderViewHolder(View itemView, EditFeesAdapter pAdapter) {
        super(itemView);
        mAdapter = pAdapter;
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(FeesHeaderViewModel pDetail) {
        // A null model leaves the old title, add visibility and stored model in place, so an add
        // tap still reports the earlier header.
        if (pDetail != null) {
            feesHeaderViewModel = pDetail;
            tvTitle.setText(pDetail.getTitle());
            if (pDetail.getCellIdentifier() == FeesViewModel.cellType.TaxesHeader) {
                tvAdd.setVisibility(View.GONE);
            } else {
                tvAdd.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.tv_add)
    public void onAddClick() {
        if (mAdapter.listener != null) {
            // Reports the header model kept by the last non-null bind, which is null if no bind
            // has happened yet.
            mAdapter.listener.onAddClick(getAdapterPosition(), feesHeaderViewModel);
        }

    }
}
