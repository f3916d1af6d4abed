/*
 * Shows saved payment cards as rows with a radio button, the card number and the cardholder name.
 * It keeps single selection by writing isSelected into the list items. The activity calls
 * doRefresh with its own list, and that list is then edited directly, so the activity sees the
 * choice without any callback.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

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

public class BuildZoomReportSaveCardAdapter extends RecyclerView.Adapter<BuildZoomReportSaveCardAdapter.MyViewHolder> {

    /**
     * Same list object the activity holds; selection changes are made on it in place.
     */
    private List<UserPaymentServiceModel.Data> userPaymentServiceModelList;


    public void doRefresh(List<UserPaymentServiceModel.Data> mUserPaymentServiceModelList) {
        this.userPaymentServiceModelList = mUserPaymentServiceModelList;
        // Redraws every row from the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_card_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only called for positions below getItemCount, so the list is non-null and the index is
        // in range here.
        UserPaymentServiceModel.Data data = userPaymentServiceModelList.get(position);

        try {
            // A failure while filling a row is printed and leaves that row's views as they were.
            holder.setDataToView(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so doRefresh(null) just empties the list.
        return userPaymentServiceModelList != null && !userPaymentServiceModelList.isEmpty() ?
                userPaymentServiceModelList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_card)
        AppCompatRadioButton rbCard;
        @BindView(R.id.tv_card_number)
        AppCompatTextView tvCardNumber;
        @BindView(R.id.tv_card_holder_name)
        AppCompatTextView tvCardHolderName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(UserPaymentServiceModel.Data mData, int position) {
            // A null item leaves the recycled row showing whatever it last displayed.
            if (mData != null) {
                tvCardNumber.setText(mData.card_no);
                tvCardHolderName.setText(mData.cardholder_name);
                rbCard.setChecked(mData.isSelected);
            }

        }

        // Only the clicked card stays selected
        @OnClick({R.id.rb_card, R.id.rl_card_info})
        void onRadioButtonClick() {
            // Example: with three cards and a tap on position 1, the flags become false, true,
            // false. If the holder has no adapter position (-1), every flag is cleared.
            for (int i = 0; i < userPaymentServiceModelList.size(); i++) {
                userPaymentServiceModelList.get(i).isSelected = i == getAdapterPosition();
            }
            // Redraws all rows so the previously checked radio button shows as unchecked.
            notifyDataSetChanged();
        }
    }
}
