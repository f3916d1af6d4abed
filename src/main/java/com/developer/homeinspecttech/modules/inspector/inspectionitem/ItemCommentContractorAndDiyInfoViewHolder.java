/*
 * Shows the row with the DIY-info and contractors buttons under a section-item comment. The DIY
 * button's label comes from the adapter's diyInformationDynamicName. setDataToView caches the
 * model, and each button tap goes to the adapter's itemListener with the model's current index and
 * this row's adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentContractorsAndDiyInfo;

public class ItemCommentContractorAndDiyInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_diy_info)
    AppCompatButton btnDiyInfo;

    /**
     * Object of the current adapter
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Replaced only by a non-null bind, and read by both click cases.
     */
    SectionItemCommentContractorsAndDiyInfo contractorsAndDiyInfo;

    public ItemCommentContractorAndDiyInfoViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        // Runs after bind because setupUI writes into the bound button.
        setupUI();
    }

    /**
     * Setup the user interface
     */
    private void setupUI() {
        btnDiyInfo.setText(mAdapter.diyInformationDynamicName);
    }

    /**
     * Set data object to view
     *
     * @param contractorsAndDiyInfo SectionItemCommentContractorsAndDiyInfo object with updated data
     */
    void setDataToView(SectionItemCommentContractorsAndDiyInfo contractorsAndDiyInfo) {
        // A null model leaves the previous one cached, so taps still report the earlier item.
        if (contractorsAndDiyInfo != null) {
            this.contractorsAndDiyInfo = contractorsAndDiyInfo;
        }
    }

    /**
     * The contractors button is bound here for clicks only. It has no field in this holder.
     */
    @OnClick({R.id.btn_diy_info, R.id.btn_contractors})
    public void onViewClicked(View view) {
        // With no listener set on the adapter, taps on either button do nothing.
        if (mAdapter.itemListener != null) {
            switch (view.getId()) {
                case R.id.btn_diy_info:
                    mAdapter.itemListener.onDIYInfoClick(contractorsAndDiyInfo.getCurrentIndex(), getAdapterPosition(), contractorsAndDiyInfo);
                    break;
                case R.id.btn_contractors:
                    mAdapter.itemListener.onContractorsClick(contractorsAndDiyInfo.getCurrentIndex(), getAdapterPosition(), contractorsAndDiyInfo);
                    break;
            }
        }
    }
}
