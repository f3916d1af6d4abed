/*
 * Lists saved payment cards as single-choice rows and remembers which row was tapped. Each row
 * shows the card number and holder name, and its radio button is checked only at the remembered
 * position. A tap on the radio button or the card info area stores that row's position and redraws
 * every row, which unchecks the earlier choice. The activity reads the choice back through
 * getSelectedPaymentServiceId.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.UserPaymentServiceModel;

import java.util.List;

public class SubscriptionPlanSaveCardsAdapter extends RecyclerView.Adapter<SubscriptionPlanSaveCardsAdapter.MyViewHolder> {
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;

    /**
     * Position of the chosen row, or -1 before any tap. It is not reset when doRefresh swaps the
     * list.
     */
    private int lastSelectedPosition = -1;

    public SubscriptionPlanSaveCardsAdapter(List<UserPaymentServiceModel.Data> userPaymentServiceModelList) {
        this.userPaymentServiceModelList = userPaymentServiceModelList;
    }

    /**
     * Stores the given list reference and redraws every row.
     */
    void doRefresh(List<UserPaymentServiceModel.Data> userPaymentServiceModelList) {
        this.userPaymentServiceModelList = userPaymentServiceModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_card_item_layout, parent, false);

        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserPaymentServiceModel.Data userPaymentServiceData = userPaymentServiceModelList.get(position);
        try {
            holder.setDataToView(userPaymentServiceData, position);
            // Set on every bind because holders are recycled; otherwise a reused radio button
            // would keep the checked state from its previous row.
            holder.rbCard.setChecked(lastSelectedPosition == position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return userPaymentServiceModelList.size();
    }

    /**
     * Returns -1 when nothing is selected or the stored position is beyond the current list. For
     * example, position 3 after a refresh to two cards gives -1.
     */
    public long getSelectedPaymentServiceId() {
        long userPaymentServiceID = -1;
        if (lastSelectedPosition != -1 && lastSelectedPosition < userPaymentServiceModelList.size()) {
            userPaymentServiceID = userPaymentServiceModelList.get(lastSelectedPosition).user_payment_service_id;
        }
        return userPaymentServiceID;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_card)
        AppCompatRadioButton rbCard;
        @BindView(R.id.tv_card_number)
        AppCompatTextView tvCardNumber;
        @BindView(R.id.tv_card_holder_name)
        AppCompatTextView tvCardHolderName;

        public MyViewHolder(@NonNull View itemView, SubscriptionPlanSaveCardsAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(UserPaymentServiceModel.Data mData, int position) {
            if (mData != null) {
                tvCardNumber.setText(mData.card_no);
                tvCardHolderName.setText(mData.cardholder_name);
            }
        }

        @OnClick({R.id.rb_card, R.id.rl_card_info})
        void onViewClicked(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, which then
            // reads as no selection.
            lastSelectedPosition = this.getAdapterPosition();
            notifyDataSetChanged();

        }
    }
}
