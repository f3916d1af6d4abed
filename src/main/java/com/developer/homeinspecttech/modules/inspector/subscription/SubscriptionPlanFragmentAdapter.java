/*
 * Shows subscription plans in a RecyclerView, one row per MainPackModel, and passes taps on a
 * row's action views to a listener the caller supplies. doRefresh sets the plan list and the
 * plan-info list together and rebinds every row. Each bind runs setDataToView, which turns int
 * flags into booleans and uses them to pick the visible action views, the separator and the border
 * color. The saved-cards flag is fixed at construction, and when it is false both auto-renew views
 * stay hidden.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.subscription.ViewPlanInfoModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class SubscriptionPlanFragmentAdapter extends RecyclerView.Adapter<SubscriptionPlanFragmentAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Null until doRefresh is called, while getItemCount and onBindViewHolder both dereference it.
     */
    private List<MainPackModel> subscriptionPlanList;
    private final subscriptionPlanListener mListener;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    /**
     * Unboxed in setDataToView; when false, both auto-renew views are hidden on every row.
     */
    private final Boolean isUserSaveCards;
    /**
     * Null or empty hides the view-plan-info link on every row.
     */
    private List<ViewPlanInfoModel.Data> viewPlanInfoModelList;

    SubscriptionPlanFragmentAdapter(Context context, subscriptionPlanListener listener, Boolean isUserSaveCards) {
        this.context = context;
        this.mListener = listener;
        this.isUserSaveCards = isUserSaveCards;

        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subscription_plan_item_layout, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final MainPackModel data = subscriptionPlanList.get(i);
        // Any exception while filling a row is printed and swallowed, so a recycled row can keep
        // values from its earlier plan for the views not yet set.
        try {
            myViewHolder.setDataToView(data);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return subscriptionPlanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan)
        AppCompatTextView tvPlan;
        @BindView(R.id.tv_start_date)
        AppCompatTextView tvStartDate;
        @BindView(R.id.tv_valid_upto)
        AppCompatTextView tvValidUpto;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_renew_plan)
        AppCompatTextView tvRenewPlan;
        @BindView(R.id.tv_disable_auto_renew)
        AppCompatTextView tvDisableAutoRenew;
        @BindView(R.id.tv_enable_auto_renew)
        AppCompatTextView tvEnableAutoRenew;
        @BindView(R.id.ll_subscription_item)
        LinearLayout llSubscriptionItem;
        @BindView(R.id.tv_view_plan_info)
        AppCompatTextView tvViewPlanInfo;
        @BindView(R.id.view_subscription_item)
        View viewSubscriptionItem;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setDataToView(MainPackModel mData) {
            if (mData != null) {
                final boolean is_expire = dataTypeUtil.intToBoolean(mData.is_exp),
                        is_system = dataTypeUtil.intToBoolean(mData.is_system),
                        is_auto_renew = dataTypeUtil.intToBoolean(mData.is_auto_subscription),
                        is_renew = dataTypeUtil.intToBoolean(mData.is_renew);

                tvPlan.setText(mData.title);
                tvStartDate.setText(dateTimeUtil.getFormattedDateTimeToDate(mData.create_date));
                if (is_expire) {
                    // Expired plans show the formatted end date joined with the expired label
                    // through concatName.
                    tvValidUpto.setText(dataTypeUtil.concatName(dateTimeUtil.getFormattedDateTimeToDate(mData.valid_upto),
                            context.getString(R.string.text_expired)));
                } else {
                    tvValidUpto.setText(dateTimeUtil.getFormattedDateTimeToDate(mData.valid_upto));
                }
                // System plans, expired plans and users without saved cards get neither auto-renew
                // view. Otherwise exactly one view shows: disable when auto renew is on, enable
                // when it is off.
                if (is_system || is_expire || !isUserSaveCards) {
                    tvDisableAutoRenew.setVisibility(View.GONE);
                    tvEnableAutoRenew.setVisibility(View.GONE);
                } else {
                    if (is_auto_renew) {
                        tvDisableAutoRenew.setVisibility(View.VISIBLE);
                        tvEnableAutoRenew.setVisibility(View.GONE);
                    } else {
                        tvDisableAutoRenew.setVisibility(View.GONE);
                        tvEnableAutoRenew.setVisibility(View.VISIBLE);
                    }
                }
                // Renew shows only for an expired, non-system plan that is not already renewed.
                // For example, expired true, renew false and system false gives VISIBLE, while any
                // renewed plan stays hidden.
                if (is_renew || !is_expire || is_system) {
                    tvRenewPlan.setVisibility(View.GONE);
                } else {
                    tvRenewPlan.setVisibility(View.VISIBLE);
                }
                tvQuantity.setText(String.valueOf(mData.qty));
                // The total is quantity times unit price, and a quantity of 0 falls back to the
                // unit price. For example, qty 3 at 10.0 shows 30.0, and qty 0 at 10.0 shows 10.0.
                tvPrice.setText(dataTypeUtil.getFormattedPrice(context, Double.valueOf((mData.qty != 0) ? mData.qty * mData.price : mData.price)));
                // The discount shown is the coupon rate, or 0.0 when the plan has no coupon
                // transaction.
                tvDiscount.setText(dataTypeUtil.getFormattedPrice(context, Double.valueOf((mData.discount_coupon_transaction != null) ? mData.discount_coupon_transaction.coupon_rate : 0.0)));
                ChangeBorderColor(is_expire);
                manageViewPLanInfoVisibility(mData.subscription_id);
                // Must run last because it reads the visibility set by the steps above, including
                // the plan-info link.
                manageSeparatorVisibility();
            }
        }

        void manageViewPLanInfoVisibility(final long subscription_id) {
            if (viewPlanInfoModelList != null && !viewPlanInfoModelList.isEmpty()) {
                // Only the existence of a plan-info entry with the same subscription_id matters;
                // the entry itself is not used here.
                final Optional<ViewPlanInfoModel.Data> viewPlanInfoModelOptional = StreamSupport.stream(viewPlanInfoModelList).filter(tx -> tx.subscription_id == subscription_id).findFirst();
                if (viewPlanInfoModelOptional.isPresent()) {
                    tvViewPlanInfo.setVisibility(View.VISIBLE);
                } else {
                    tvViewPlanInfo.setVisibility(View.GONE);
                }
            } else {
                tvViewPlanInfo.setVisibility(View.GONE);
            }
        }

        void manageSeparatorVisibility() {
            // The separator is shown when at least one of the four action views is visible, so
            // rows with no actions lose the divider.
            if (tvViewPlanInfo.getVisibility() == View.VISIBLE
                    || tvRenewPlan.getVisibility() == View.VISIBLE
                    || tvDisableAutoRenew.getVisibility() == View.VISIBLE
                    || tvEnableAutoRenew.getVisibility() == View.VISIBLE) {
                viewSubscriptionItem.setVisibility(View.VISIBLE);
            } else {
                viewSubscriptionItem.setVisibility(View.GONE);
            }
        }

        void ChangeBorderColor(final boolean is_expire) {
            // mutate keeps the stroke change from reaching other views that share this
            // background's drawable state. The cast requires the row background to be a
            // GradientDrawable. The stroke is 3 pixels wide, red when expired and color_bg
            // otherwise.
            final GradientDrawable drawableBorder = (GradientDrawable) llSubscriptionItem.getBackground().mutate();
            if (is_expire) {
                drawableBorder.setStroke(3, Color.RED);
            } else {
                drawableBorder.setStroke(3, ContextCompat.getColor(context, R.color.color_bg));
            }
        }

        @OnClick({R.id.tv_renew_plan, R.id.tv_disable_auto_renew, R.id.tv_enable_auto_renew, R.id.tv_view_plan_info})
        void onViewClicked(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed
            // or rebound, and it is passed on unchecked.
            switch (view.getId()) {
                case R.id.tv_renew_plan:
                    if (mListener != null) {
                        mListener.onRenewPlanClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.tv_disable_auto_renew:
                    if (mListener != null) {
                        mListener.onDisableAutoRenewClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.tv_enable_auto_renew:
                    if (mListener != null) {
                        mListener.onEnableAutoRenewClick(view, getAdapterPosition());
                    }
                    break;
                case R.id.tv_view_plan_info:
                    if (mListener != null) {
                        mListener.onViewPlanInfoClick(view, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Stores both lists by reference and rebinds every row, so all visibility rules run again
     * against the new plan-info list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void doRefresh(List<MainPackModel> data, List<ViewPlanInfoModel.Data> planInfoModelArrayList) {
        this.subscriptionPlanList = data;
        this.viewPlanInfoModelList = planInfoModelArrayList;
        notifyDataSetChanged();
    }

    /**
     * Each position is the row's index in the plan list last passed to doRefresh.
     */
    public interface subscriptionPlanListener {
        void onViewPlanInfoClick(View view, int position);

        void onRenewPlanClick(View view, int position);

        void onDisableAutoRenewClick(View view, int position);

        void onEnableAutoRenewClick(View view, int position);
    }
}
