/*
 * Adapter for the list of selectable services, showing each service's name, description, check box
 * and, when the service requires it, a quantity field. Check-box changes go to the listener
 * together with the row's adapter position. Quantity edits are written straight into the Data
 * object of mDataSet. doRefresh swaps in a new list reference and redraws every row.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;

import java.util.ArrayList;

public class AddServiceAgentClientAdapter extends RecyclerView.Adapter<AddServiceAgentClientAdapter.ViewHolder> {

    /**
     * Null until doRefresh runs; getItemCount then reports 0 rows.
     */
    private ArrayList<ServiceModel.Data> mDataSet;
    /**
     * May be null, in which case check changes are not reported.
     */
    private final AddServiceActionListener mListener;

    /**
     * Callback for check-box changes in the service list.
     */
    interface AddServiceActionListener {

        /**
         * To get call back when check-box select from recycler view.
         *
         * @param position is from where the user click on checkBox.
         * @param isSelect is flag to select and unSelect the check-box.
         */
        void onCheckBoxClick(int position, boolean isSelect);
    }


    /**
     * Replaces the data set and refreshes the list.
     *
     * @param mDataSet is the new list of services
     */
    public void doRefresh(ArrayList<ServiceModel.Data> mDataSet) {
        this.mDataSet = mDataSet;
        // Redraws every row.
        notifyDataSetChanged();
    }

    /**
     * @param mContext is not used.
     */
    AddServiceAgentClientAdapter(Context mContext, AddServiceActionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_service_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mHolder, int position) {
        // Any exception while filling the row is printed and swallowed, so the row keeps whatever
        // was set before it.
        ServiceModel.Data mData = mDataSet.get(position);
        try {
            mHolder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }


    /**
     * <p>
     * Custom View-Holder class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cb_service)
        AppCompatCheckBox cbService;
        @BindView(R.id.tv_service_name)
        AppCompatTextView tvServiceName;
        @BindView(R.id.ll_fee)
        LinearLayout llFee;
        @BindView(R.id.tv_fee)
        AppCompatTextView tvFee;
        @BindView(R.id.tv_service_desc)
        AppCompatTextView tvServiceDesc;
        @BindView(R.id.ll_quantity)
        LinearLayout llQuantity;
        @BindView(R.id.et_quantity)
        AppCompatEditText etQuantity;

        /**
         * Binds the item views and makes the whole row toggle the check-box.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields and registers the check-change and text-change handlers.
            ButterKnife.bind(ViewHolder.this, itemView);
            itemView.setOnClickListener(ViewHolder.this);
        }


        void setDataToView(ServiceModel.Data mData) {
            if (mData != null) {
                // The fee row is always hidden in this list.
                llFee.setVisibility(View.GONE);
                // setChecked fires checkedChange, so binding also reports the item's own isChecked
                // back to the listener.
                cbService.setChecked(mData.isChecked);
                tvServiceName.setText(mData.service_name);
                tvServiceDesc.setText(mData.description);
                // Defaults to "1" when quantity is 0 or not required, e.g. quantity 0 shows "1"
                // and quantity 4 shows "4".
                String quantity = "1";
                if (mData.is_quantity_required == 1) {
                    llQuantity.setVisibility(View.VISIBLE);
                    if (mData.quantity != 0) {
                        quantity = String.valueOf(mData.quantity);
                    }
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
                // Setting the text also fires textChangeQuantity.
                etQuantity.setText(quantity);
            }
        }

        @Override
        public void onClick(View view) {
            // performClick toggles the box and fires its check listener.
            cbService.performClick();
        }

        @OnCheckedChanged(R.id.cb_service)
        void checkedChange() {
            if (mListener != null) {
                boolean isSelected = cbService.isChecked();
                // The adapter position lets the listener index its own copy of the list.
                mListener.onCheckBoxClick(getAdapterPosition(), isSelected);
            }
        }

        @OnTextChanged(value = R.id.et_quantity, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void textChangeQuantity(CharSequence s, int start, int before, int count) {
            // Trimmed, so " 12 " stores 12; an empty field stores 0, which isValid rejects for
            // rows that require a quantity.
            String qty = s.toString().trim();
            if (!qty.isEmpty()) {
                mDataSet.get(getAdapterPosition()).quantity = Integer.parseInt(qty);
            } else {
                mDataSet.get(getAdapterPosition()).quantity = 0;
            }
        }
    }

}
