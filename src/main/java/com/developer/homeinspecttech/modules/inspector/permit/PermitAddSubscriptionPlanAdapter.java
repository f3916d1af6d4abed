/*
 * Shows each permit subscription plan as a row and reports button taps back to a listener, which
 * here is the activity. The activity hands over its list through doRefresh, and each row is
 * redrawn from that list by position. A plan flagged as default shows a per-report price with Buy
 * Now, and any other plan shows a price over its validity days with Select Plan.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionPlanModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class PermitAddSubscriptionPlanAdapter extends RecyclerView.Adapter<PermitAddSubscriptionPlanAdapter.MyViewHolder> {

    protected final Context context;
    private final PermitAddSubscriptionPlanListener mListener;
    private final DataTypeUtil dataTypeUtil;
    /**
     * Holds the caller's list itself, not a copy, so positions sent to the listener index the
     * caller's own list.
     */
    private List<PermitSubscriptionPlanModel> permitSubscriptionPlanList;

    public PermitAddSubscriptionPlanAdapter(Context mContext, PermitAddSubscriptionPlanListener mListener) {
        this.context = mContext;
        this.mListener = mListener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Replaces the list and redraws every row; it must be called with a non-null list before
     * layout, because getItemCount reads the list directly.
     */
    public void doRefresh(List<PermitSubscriptionPlanModel> permitSubscriptionPlanList) {
        this.permitSubscriptionPlanList = permitSubscriptionPlanList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_subscription_plan, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PermitSubscriptionPlanModel mData = permitSubscriptionPlanList.get(position);
        // Formatting errors in one row are only logged, so a bad plan does not end the app.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return permitSubscriptionPlanList.size();
    }

    /**
     * Both callbacks receive the adapter position of the row whose button was tapped.
     */
    public interface PermitAddSubscriptionPlanListener {

        void onSelectPlanClick(int position);

        void onBuyNowClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_price_per_days)
        AppCompatTextView tvPricePerDays;
        @BindView(R.id.tv_plan_type)
        AppCompatTextView tvPlanType;
        @BindView(R.id.tv_charges_per_report)
        AppCompatTextView tvChargesPerReport;
        @BindView(R.id.tv_report_limit)
        AppCompatTextView tvReportLimit;
        @BindView(R.id.btn_select_plan)
        AppCompatButton btnSelectPlan;
        @BindView(R.id.btn_buy_now)
        AppCompatButton btnBuyNow;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(PermitSubscriptionPlanModel mData) {
            // A null plan leaves the row's views as they were.
            if (mData != null) {

                tvPlanType.setText(mData.title);
                String mSpannableTextChargerPerReport = context.getString(R.string.text_charge_per_report) + ": " + dataTypeUtil.getFormattedPrice(context, mData.charge_per_report);
                tvChargesPerReport.setText(mSpannableTextChargerPerReport);

                // For example, a report_limit of 10 shows the report-limit label followed by ":
                // 10".
                String mSpannableTextReportLimit = context.getString(R.string.text_report_limit) + ": " + mData.report_limit;
                tvReportLimit.setText(mSpannableTextReportLimit);

                // is_default is stored as an int; when it reads as true, only Buy Now is visible
                // and the price is shown per report, otherwise only Select Plan is visible.
                if (dataTypeUtil.intToBoolean(mData.is_default)){
                    btnSelectPlan.setVisibility(View.GONE);
                    btnBuyNow.setVisibility(View.VISIBLE);

                    String mSpannableTextPricePerCredits = dataTypeUtil.getFormattedPrice(context, mData.price) + "/" + context.getString(R.string.text_report_title);
                    tvPricePerDays.setText(mSpannableTextPricePerCredits);

                } else {
                    btnSelectPlan.setVisibility(View.VISIBLE);
                    btnBuyNow.setVisibility(View.GONE);

                    // Non-default plans show the formatted price joined with validity_in_days by
                    // concatPricePerDays.
                    tvPricePerDays.setText(dataTypeUtil.concatPricePerDays(dataTypeUtil.getFormattedPrice(context, mData.price), String.valueOf(mData.validity_in_days)));

                }
            }
        }

        @OnClick({R.id.btn_select_plan, R.id.btn_buy_now})
        void onClick(View v) {
            // Dispatches on the tapped button's id, so one handler serves both buttons.
            switch (v.getId()) {
                case R.id.btn_select_plan: {
                    mListener.onSelectPlanClick(getAdapterPosition());
                }
                break;

                case R.id.btn_buy_now: {
                    mListener.onBuyNowClick(getAdapterPosition());
                }
                break;
            }
        }
    }
}
