package com.developer.homeinspecttech.modules.inspector.appointment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;

import java.util.List;

/**
 * Lists customer/agent types with a check box each. A tap writes the new state straight into the
 * row's isChecked flag, so the dialog returns the same list with the choice in it.
 */
public class CustomerAgentTypeDialogAdapter extends RecyclerView.Adapter<CustomerAgentTypeDialogAdapter.ViewHolder> {

    private List<CustomerAgentTypeModel.Data> mDataSet;

    /**
     * Keeps the caller's list, not a copy.
     */
    public void doRefresh(List<CustomerAgentTypeModel.Data> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        AppCompatCheckBox cbItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(CustomerAgentTypeModel.Data data) {
            cbItem.setText(data.customer_agent_type_name);
            cbItem.setChecked(data.isChecked);
        }

        @OnClick(R.id.cb_item)
        void onCheckBoxClick() {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && mDataSet != null) {
                mDataSet.get(position).isChecked = cbItem.isChecked();
            }
        }
    }
}
