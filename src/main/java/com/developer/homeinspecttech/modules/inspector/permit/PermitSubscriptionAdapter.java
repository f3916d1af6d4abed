/*
 * Renders each permit subscription as a card showing the plan name, dates, report limits, price
 * and expiry state, and reports "view plan info" taps to a listener as adapter positions. The
 * owner passes the list in through doRefresh(), and the adapter keeps that same reference rather
 * than a copy. Each holder is an inner class, so it uses the adapter's context, its utilities and
 * its listener.
 */
package com.developer.homeinspecttech.modules.inspector.permit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.permitreport.PermitSubscriptionModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class PermitSubscriptionAdapter extends RecyclerView.Adapter<PermitSubscriptionAdapter.MyViewHolder> {
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    private final Context context;
    private final PermitSubscriptionListener mListener;
    /**
     * This field is null until the first doRefresh(), and getItemCount() reads it directly, so
     * doRefresh() must run before the list is laid out.
     */
    private List<PermitSubscriptionModel> permitSubscriptionList;

    public PermitSubscriptionAdapter(Context context, PermitSubscriptionListener mListener) {
        this.context = context;
        this.mListener = mListener;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * The list reference is stored as given and every row is redrawn; the caller must not pass
     * null.
     */
    public void doRefresh(List<PermitSubscriptionModel> permitSubscriptionList) {
        this.permitSubscriptionList = permitSubscriptionList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.permit_subscription_item_layout,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PermitSubscriptionModel mData = permitSubscriptionList.get(position);
        // Any exception while filling a row, such as one thrown by a null nested subscription, is
        // printed; the row then keeps whatever fields were already set, including values from a
        // recycled row.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return permitSubscriptionList.size();
    }

    /**
     * Implemented by the hosting screen; it receives the tapped row's adapter position.
     */
    public interface PermitSubscriptionListener {
        void onViewPlanInfoClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_name)
        AppCompatTextView tvPlanName;
        @BindView(R.id.tv_start_date_label)
        AppCompatTextView tvStartDateLabel;
        @BindView(R.id.tv_start_date)
        AppCompatTextView tvStartDate;
        @BindView(R.id.tv_valid_up_to)
        AppCompatTextView tvValidUpTo;
        @BindView(R.id.tv_report_limit)
        AppCompatTextView tvReportLimit;
        @BindView(R.id.tv_remaining_report_limit)
        AppCompatTextView tvRemainingReportLimit;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.cl_action)
        ConstraintLayout clAction;
        @BindView(R.id.tv_additional_charge_per_report)
        AppCompatTextView tvAdditionalChargePerReport;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void setDataToView(PermitSubscriptionModel mData) {
            if (mData != null) {
                // is_expire is an int that the utility converts to a boolean; the value decides
                // both the "expired" suffix and the border colour.
                boolean isExpire = dataTypeUtil.intToBoolean(mData.is_expire);
                tvPlanName.setText(mData.subscription.title);
                tvReportLimit.setText(String.valueOf(mData.actual_report_limit));
                // The remaining count is the limit minus the reports used, so a limit of 50 with
                // 12 used shows 38.
                tvRemainingReportLimit.setText(String.valueOf(mData.actual_report_limit - mData.report_used_limit));
                // Stored dates are reformatted from year-month-day to month/day/year for display.
                tvStartDate.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd", "MM/dd/yyyy", mData.created_date));
                tvAdditionalChargePerReport.setText(dataTypeUtil.getFormattedPrice(context, Double.valueOf(mData.subscription.charge_per_report)));
                if (isExpire) {
                    // For an expired plan, the expiry date and the localized "expired" text are
                    // joined into one label.
                    tvValidUpTo.setText(dataTypeUtil.concatName(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd",
                            "MM/dd/yyyy", mData.valid_upto), context.getString(R.string.text_expired)));
                } else {
                    tvValidUpTo.setText(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd",
                            "MM/dd/yyyy", mData.valid_upto));
                }
                changeBorderColor(isExpire);
            }
        }

        void changeBorderColor(boolean isExpire) {
            // mutate() gives this row its own copy of the background, so changing the stroke does
            // not recolour other rows that share the same drawable; the background must be a
            // GradientDrawable, or the cast fails.
            GradientDrawable drawable = (GradientDrawable) clAction.getBackground().mutate();
            if (isExpire) {
                // The stroke is 3 pixels wide: red for an expired plan, the app's background
                // colour otherwise.
                drawable.setStroke(3, Color.RED);
            } else {
                drawable.setStroke(3, ContextCompat.getColor(context, R.color.color_bg));
            }
        }

        @OnClick(R.id.tv_view_plan_info)
        void onViewClick() {
            if (mListener != null) {
                // The position is read at the moment of the tap, so it follows any shifts in the
                // list since the row was bound.
                mListener.onViewPlanInfoClick(getAdapterPosition());
            }
        }
    }
}
