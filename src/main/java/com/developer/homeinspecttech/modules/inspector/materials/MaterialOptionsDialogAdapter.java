/*
 * Shows material options in a RecyclerView, marking each row with a check when its option id is in
 * a selected-id list and letting a tap toggle that id. doRefresh must be called before rows are
 * bound, because it supplies the data and two id lists that the adapter then edits in place. A row
 * tap adds or removes the id in the selected list and in a list of ids changed since the refresh.
 * The info icon reports the row position to the listener.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Material_Options;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.util.ArrayList;
import java.util.List;

public class MaterialOptionsDialogAdapter extends RecyclerView.Adapter<MaterialOptionsDialogAdapter.ContractorViewHolder> {

    private List<MaterialOptionsViewModel> mDataSet;

    /**
     * Stored by reference in doRefresh, so toggles made in onClick edit the caller's list
     * directly.
     */
    private List<Long> isSetMaterialOptionsIdList;

    /**
     * Also the caller's list; if it is null, onClick creates a new list that the caller never
     * sees.
     */
    private List<Long> newUpdateMaterialOptionIdList;

    /**
     * May be null, in which case info clicks do nothing.
     */
    private final MaterialOptionListener listener;

    interface MaterialOptionListener {
        void onInfoClick(int pos);
    }

    MaterialOptionsDialogAdapter(MaterialOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all three references and redraws every row; null or empty data gives zero items.
     */
    void doRefresh(List<MaterialOptionsViewModel> ItemCommentContractorList, List<Long> isSetMaterialOptionsIdList, List<Long> newUpdateMaterialOptionIdList) {
        this.mDataSet = ItemCommentContractorList;
        this.isSetMaterialOptionsIdList = isSetMaterialOptionsIdList;
        this.newUpdateMaterialOptionIdList = newUpdateMaterialOptionIdList;
        notifyDataSetChanged();
    }

    @Override
    public ContractorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.material_option_dialog_item_layout, parent, false);
        return new ContractorViewHolder(mView, this);
    }

    @Override
    public void onBindViewHolder(ContractorViewHolder holder, int position) {
        // Exceptions from setDataToView are only printed, so a failing row keeps whatever a
        // recycled holder last displayed.
        MaterialOptionsViewModel data = mDataSet.get(position);
        try {
            holder.setDataToView(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (mDataSet == null || mDataSet.isEmpty()) ? 0 : mDataSet.size();
    }

    class ContractorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;
        @BindView(R.id.iv_info_links)
        AppCompatImageView iv_info_links;

        /**
         * The whole row is the click target for toggling; the info icon has its own listener
         * through the binding.
         */
        ContractorViewHolder(View itemView, MaterialOptionsDialogAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * A null model leaves the row unchanged. The info icon is shown only when the model has at
         * least one info link.
         */
        public void setDataToView(MaterialOptionsViewModel pDetails) {
            if (pDetails != null) {
                if (isSetMaterialOptionsIdList.contains(pDetails.getMaterialOptions().getId())) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else {
                    ivCheck.setVisibility(View.GONE);
                }
                tvTitle.setText(pDetails.getMaterialOptions().getTitle());
                if (pDetails.getMaterialInfoLinkList() != null && !pDetails.getMaterialInfoLinkList().isEmpty()) {
                    iv_info_links.setVisibility(View.VISIBLE);
                } else {
                    iv_info_links.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.iv_info_links)
        void onInfoClick() {
            // getAdapterPosition returns NO_POSITION while the row is being removed or before
            // layout, so such clicks are dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onInfoClick(getAdapterPosition());
            }
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Toggling is blocked whenever the "reportStatus" preference is true; otherwise a tap
            // flips both the check mark and the id's membership in the selected list.
            if (position != RecyclerView.NO_POSITION && !SharedPreference.getInstance().getBooleanInPref("reportStatus")) {
                Material_Options pDetails = mDataSet.get(position).getMaterialOptions();
                if (isSetMaterialOptionsIdList.contains(pDetails.getId())) {
                    isSetMaterialOptionsIdList.remove(pDetails.getId());
                    ivCheck.setVisibility(View.GONE);
                } else {
                    isSetMaterialOptionsIdList.add(pDetails.getId());
                    ivCheck.setVisibility(View.VISIBLE);
                }
                // Toggle this id in the list of ids changed since the last refresh
                if (null == newUpdateMaterialOptionIdList) {
                    newUpdateMaterialOptionIdList = new ArrayList<>();
                }
                // Tapping the same row twice adds the id and then removes it again, so only rows
                // toggled an odd number of times since the refresh remain listed.
                if (newUpdateMaterialOptionIdList.contains(pDetails.getId())) {
                    newUpdateMaterialOptionIdList.remove(pDetails.getId());
                } else {
                    newUpdateMaterialOptionIdList.add(pDetails.getId());
                }
            }
        }

    }
}
