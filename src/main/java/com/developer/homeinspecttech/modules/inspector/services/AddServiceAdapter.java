/*
 * Shows a list of ServiceAdapterModel rows, each with a checkbox, name, fee type, formatted fixed
 * price, description and an optional quantity field. The adapter reads whatever list was last
 * given to doRefresh. Its ViewHolder fills the views in setDataToView, reports checkbox taps to
 * AddServiceActionListener with the row's adapter position, and writes typed quantities straight
 * back into that list. doRefresh must be called before the RecyclerView asks for items, because
 * mDataSet starts out unset.
 */
package com.developer.homeinspecttech.modules.inspector.services;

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
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.ServiceAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

/**
 * Service
 */
public class AddServiceAdapter extends RecyclerView.Adapter<AddServiceAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy, so quantity edits written here are seen directly
     * by whoever passed it in.
     */
    private ArrayList<ServiceAdapterModel> mDataSet;
    private final Context mContext;
    private final AddServiceActionListener mListener;

    //Refresh List
    public void doRefresh(ArrayList<ServiceAdapterModel> dataSet) {
        mDataSet = dataSet;
        // Rebinds every visible row from the new list, with no item-level diffing.
        notifyDataSetChanged();
    }

    AddServiceAdapter(Context context, AddServiceActionListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public AddServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_service_list_item, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddServiceAdapter.ViewHolder holder, int position) {
        ServiceAdapterModel object = mDataSet.get(position);
        // An exception during binding is printed and swallowed, so that row keeps whatever its
        // recycled views last showed.
        try {
            holder.setDataToView(object, position);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AddServiceAdapter mAdapter;

        @BindView(R.id.cb_service)
        AppCompatCheckBox cbService;
        @BindView(R.id.tv_service_name)
        AppCompatTextView tvServiceName;
        @BindView(R.id.tv_fee_type)
        AppCompatTextView tvFeeType;
        @BindView(R.id.tv_fee)
        AppCompatTextView tvFee;
        @BindView(R.id.tv_service_desc)
        AppCompatTextView tvServiceDesc;
        @BindView(R.id.ll_quantity)
        LinearLayout llQuantity;
        @BindView(R.id.et_quantity)
        AppCompatEditText etQuantity;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the checkbox click and quantity text callbacks
            // for this row.
            ButterKnife.bind(this, itemView);
        }


        void setDataToView(ServiceAdapterModel mData, int position) {
            if (mData != null) {
                cbService.setChecked(mData.isChecked());
                tvServiceName.setText(mData.getService().getService_name());
                tvFeeType.setText(mData.getOption().getTitle());
                tvFee.setText(DataTypeUtil.getInstance().getFormattedPrice(mContext, mData.getService().getFixed_price()));
                tvServiceDesc.setText(mData.getService().getDesc());
                // Quantity defaults to "1". A required-quantity service with a stored quantity of
                // 0 shows 1, and one with 3 shows 3. Services that don't need a quantity hide the
                // field but still get "1".
                String quantity = "1";
                if (mData.getService().getIs_quantity_required() == 1) {
                    llQuantity.setVisibility(View.VISIBLE);
                    if (mData.getQuantity() != 0) {
                        quantity = String.valueOf(mData.getQuantity());
                    }
                } else {
                    llQuantity.setVisibility(View.GONE);
                }
                // setText fires the quantity text watcher, so searchInspection runs during binding
                // as well as during typing.
                etQuantity.setText(quantity);
            }
        }

        @Override
        public void onClick(View v) {
            cbService.performClick();
        }

        @OnClick(R.id.cb_service)
        void checkedChange() {
            // The click has already toggled the checkbox at this point, so isChecked is the new
            // state passed to the listener.
            if (mListener != null) {
                boolean isChecked = cbService.isChecked();
                mListener.onCheckBoxClick(getAdapterPosition(), isChecked);
            }
        }

        @OnTextChanged(value = R.id.et_quantity, callback = OnTextChanged.Callback.TEXT_CHANGED)
        public void searchInspection(CharSequence text, int start, int before, int count) {
            // The trimmed text is parsed into the model at the row's adapter position. For
            // example, " 4 " stores 4, and empty text stores 0, which isValid in the activity
            // later rejects for checked rows.
            String quantity = text.toString().trim();
            if (!quantity.isEmpty()) {
                mDataSet.get(getAdapterPosition()).setQuantity(Integer.parseInt(quantity));
            } else {
                mDataSet.get(getAdapterPosition()).setQuantity(0);
            }

        }
    }


    /**
     * Implemented by the hosting activity to mirror checkbox state into its own list.
     */
    interface AddServiceActionListener {
        void onCheckBoxClick(int position, boolean isChecked);
    }
}
