package com.developer.homeinspecttech.modules.inspector.invoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.invoice.DefaultPaymentServiceModel;

import java.util.List;

/**
 * Lists saved cards, each with a radio button. At most one position is selected, tracked by
 * lastSelectedPosition.
 */
public class SavedPaymentCardsAdapter extends RecyclerView.Adapter<SavedPaymentCardsAdapter.MyViewHolder> {
    private List<DefaultPaymentServiceModel.Card_data> mDataSet;
    /**
     * -1 means nothing is selected.
     */
    private int lastSelectedPosition = -1;

    /**
     * Keeps the given list itself rather than a copy. A null list shows no rows.
     */
    void doRefresh(List<DefaultPaymentServiceModel.Card_data> cardList) {
        this.mDataSet = cardList;
        lastSelectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * this method is used for initialize viewHolder object
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return MyViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_card_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * this method is used to set data to views
     *
     * @param mainViewHolder MyViewHolder
     * @param position       int
     */
    @Override
    public void onBindViewHolder(final MyViewHolder mainViewHolder, final int position) {

        final DefaultPaymentServiceModel.Card_data mData = mDataSet.get(position);

        try {
            mainViewHolder.setDataToView(mData);
            // The checked state is set on every bind because recycled holders keep the previous
            // state.
            mainViewHolder.rbCard.setChecked(lastSelectedPosition == position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method is used to get item count
     *
     * @return Int
     */
    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * this is class contains list of view used in the list item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_number)
        AppCompatTextView tvCardNumber;
        @BindView(R.id.tv_card_holder_name)
        AppCompatTextView tvCardHolderName;
        @BindView(R.id.rb_card)
        AppCompatRadioButton rbCard;

        /**
         * this method is used for initialize the view instance
         *
         * @param itemView View
         */
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * this method is used to set data to view
         *
         * @param mData Card_data
         */
        void setDataToView(DefaultPaymentServiceModel.Card_data mData) {
            if (mData != null) {
                tvCardNumber.setText(mData.card_no);
                tvCardHolderName.setText(mData.cardholder_name);
            }
        }

        /**
         * this method is used to perform onClick operation of view
         *
         * @param view View
         */
        @OnClick({R.id.rl_card_info, R.id.rb_card})
        void onViewClicked(View view) {
            // Clicking the row or the radio button selects this position. Refreshing the whole
            // list clears the check on the previous one.
            lastSelectedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the user_payment_service_id of the selected card, or -1 when none is selected.
     */
    public long getSelectedPaymentServiceId() {
        if (lastSelectedPosition != -1) {
            return mDataSet.get(lastSelectedPosition).user_payment_service_id;
        }
        return -1;
    }
}
