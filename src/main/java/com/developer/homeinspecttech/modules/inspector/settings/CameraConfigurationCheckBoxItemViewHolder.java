/*
 * Shows one checkbox row of the camera configuration list and reports toggles to the adapter's
 * listener. A tap anywhere on the row is forwarded to the checkbox. Both paths report through
 * onCheckBoxClick with the checkbox's new state.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.CameraConfigurationModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

public class CameraConfigurationCheckBoxItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;

    private final CameraConfigurationAdapter mAdapter;
    private final DataTypeUtil dataTypeUtil;


    public CameraConfigurationCheckBoxItemViewHolder(View itemView, CameraConfigurationAdapter mAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mAdapter = mAdapter;
        dataTypeUtil = DataTypeUtil.getInstance();
        // The whole row becomes clickable, not just the checkbox.
        itemView.setOnClickListener(this);
    }

    /**
     * A null model leaves the title and check state from the previous bind on a recycled view.
     */
    public void setDataToView(CameraConfigurationModel mData, int position) {
        if (mData != null) {
            tvTitle.setText(mData.getTitle());
            checkbox.setChecked(dataTypeUtil.intToBoolean(mData.getIsSelected()));
        }
    }

    /**
     * Reads isChecked after the checkbox has toggled itself, so it reports the new state.
     */
    @OnClick(R.id.checkbox)
    void onCheckBoxClick() {
        if (mAdapter.mListener != null) {
            mAdapter.mListener.onCheckBoxClick(getAdapterPosition(), checkbox.isChecked());
        }
    }

    /**
     * performClick toggles the checkbox and then runs its click listener, which reaches
     * onCheckBoxClick above.
     */
    @Override
    public void onClick(View v) {
        checkbox.performClick();
    }
}
