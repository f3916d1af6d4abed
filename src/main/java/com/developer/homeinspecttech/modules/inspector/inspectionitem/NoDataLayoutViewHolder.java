/*
 * Holds the single text view of an empty-state row and fills it with the message from a
 * SectionItemNoDataViewModel.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemNoDataViewModel;

public class NoDataLayoutViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_no_data)
    AppCompatTextView tv_no_data;

    public NoDataLayoutViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null model leaves the text unchanged, so a recycled holder keeps its previous message.
     */
    void setDataToView(SectionItemNoDataViewModel data) {
        if (data != null) {
            tv_no_data.setText(data.getNoDataMessage());
        }
    }
}
