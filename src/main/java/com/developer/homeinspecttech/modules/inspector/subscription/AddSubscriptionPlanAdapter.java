/*
 * Shows the list of chosen subscription plans as RecyclerView rows and reports edit and delete
 * taps to a listener, along with the row's adapter position. The adapter keeps the caller's list
 * itself, so the caller changes that list and calls doRefresh to redraw. Each row turns a view
 * model into text: the plan-type id is matched against the PlanTypeEnum list to get a label, shown
 * together with the plan title, the quantity and the formatted price.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class AddSubscriptionPlanAdapter extends RecyclerView.Adapter<AddSubscriptionPlanAdapter.MyViewHolder> {

    /**
     * This is the same list instance the caller passed in, so outside changes appear after
     * doRefresh.
     */
    private final List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList;
    private final List<EnumConstant.PlanTypeEnum> planTypeEnumArrayList;
    private final AddSubscriptionPlanListener mListener;
    private final DataTypeUtil dataTypeUtil;
    private final Context context;

    /**
     * Redraws every row, since the adapter receives no per-item change notices.
     */
    public void doRefresh() {
        notifyDataSetChanged();
    }

    AddSubscriptionPlanAdapter(Context context, List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList, AddSubscriptionPlanListener addSubscriptionPlanListener) {
        this.context = context;
        this.addSubscriptionPlanViewModelList = addSubscriptionPlanViewModelList;
        this.mListener = addSubscriptionPlanListener;
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.planTypeEnumArrayList = EnumConstant.PlanTypeEnum.getPlanTypeList();
    }

    public interface AddSubscriptionPlanListener {
        void onEditClick(View view, int position);

        void onDeleteClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_subscription_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AddSubscriptionPlanViewModel mData = addSubscriptionPlanViewModelList.get(position);
        // A failure while filling one row is printed and skipped, so the other rows still bind.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return addSubscriptionPlanViewModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_plan_type)
        AppCompatTextView tvPlanType;
        @BindView(R.id.tv_plan)
        AppCompatTextView tvPlan;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(AddSubscriptionPlanViewModel mData) {
            // A null entry leaves the recycled row showing whatever it displayed before.
            if (mData != null) {
                tvPlanType.setText(getPlan(mData.getPlan().plan_type));
                tvPlan.setText(mData.getPlan().title);
                tvQuantity.setText(dataTypeUtil.concatName(mData.getQty(), "Qty"));
                tvPrice.setText(dataTypeUtil.getFormattedPrice(context, mData.getPrice()));
            }
        }

        /**
         * Searches the enum list linearly by id and returns the first match's toString, or null
         * when no type has that id.
         */
        private String getPlan(int planType) {
            Optional<EnumConstant.PlanTypeEnum> optionalAddress = StreamSupport.stream(planTypeEnumArrayList)
                    .filter(pte -> pte.getId() == planType).findFirst();
            if (optionalAddress.isPresent()) {
                return optionalAddress.get().toString();
            }
            return null;
        }

        @OnClick({R.id.iv_edit, R.id.iv_delete})
        void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_edit:
                    // With no listener set, taps do nothing.
                    if (mListener != null) {
                        mListener.onEditClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.iv_delete:
                    if (mListener != null) {
                        mListener.onDeleteClick(view, getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
