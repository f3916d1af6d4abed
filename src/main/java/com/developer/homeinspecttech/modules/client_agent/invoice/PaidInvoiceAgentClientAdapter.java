/*
 * Shows paid invoices in a RecyclerView, followed by two summary rows: the sum paid and the amount
 * still due. doRefresh stores the list, sets the row count to its size plus two and folds the
 * amounts into total. getItemViewType then maps each position to an invoice row or a summary row,
 * and onBindViewHolder hands each holder its data. The summary holder reads total, totalAmount and
 * count straight from the adapter, and the due row reports its figure to the listener. Until
 * doRefresh runs, count is zero and there are no rows.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionPaidInvoicesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Lists paid invoices, then two summary rows: amount paid, then amount due. Both summaries come
 * from a total of all invoice amounts, computed when the rows are refreshed.
 */
public class PaidInvoiceAgentClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final PaidInvoiceListener listener;
    /**
     * View type ids: invoice rows use 1, and both summary rows share 0, which onCreateViewHolder
     * turns into a TotalViewHolder.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_TOTAL = 0;
    /**
     * Row count, set to the invoice count plus two. It stays 0 before doRefresh, so mDataSet is
     * never read while it is still null.
     */
    private int count = 0;
    /**
     * Sum of all invoice amounts, kept at two decimals. Refunds subtract from it.
     */
    private double total;
    /**
     * Amount passed to doRefresh; the due row subtracts the paid total from it.
     */
    private double totalAmount;
    private DecimalFormat df;
    private List<InspectionPaidInvoicesModel> mDataSet;

    PaidInvoiceAgentClientAdapter(Context context, PaidInvoiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the rows and recomputes the total from them. df and total can be set after
     * notifyDataSetChanged because rows are bound on a later layout pass, not inside that call.
     */
    public void doRefresh(List<InspectionPaidInvoicesModel> listInspection, double totalAmount) {
        // listInspection must not be null, because the next line reads its size. Null entries
        // still take up a row position.
        this.mDataSet = listInspection;
        count = mDataSet.size() + 2;
        this.totalAmount = totalAmount;
        // Resets the running sum so that a second refresh does not add onto the previous total.
        double total = 0;
        this.total = total;
        notifyDataSetChanged();
        // Formats to at most two decimals with no grouping and a '.' separator, e.g. 12.757
        // becomes "12.76", which parseDouble reads back.
        df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
        for (InspectionPaidInvoicesModel pDetail : mDataSet) {
            if (pDetail != null) {
                // Refunds subtract and all other entries add, each after getFormattedValue. Every
                // running sum passes through df, so it keeps at most two decimals; for example, 50
                // paid and then a refunded 20 leave 30. Null entries are left out of the sum.
                if (pDetail.is_refund == 1)
                    this.total = Double.parseDouble(df.format(this.total - DataTypeUtil.getInstance().getFormattedValue(pDetail.amount)));
                else
                    this.total = Double.parseDouble(df.format(this.total + DataTypeUtil.getInstance().getFormattedValue(pDetail.amount)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        RecyclerView.ViewHolder holder;
        // Any type other than VIEW_ITEM, which here can only be VIEW_TOTAL, inflates the summary
        // layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.paid_invoice_list_item, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.invoice_total_list_item, parent, false);
            holder = new TotalViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Switches on the type stored in the holder, not on a type recomputed from the
            // position.
            int type = holder.getItemViewType();
            switch (type) {
                case VIEW_TOTAL:
                    ((TotalViewHolder) holder).setData();
                    break;
                case VIEW_ITEM:
                    ((ViewHolder) holder).setData(mDataSet.get(position));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last two positions are summaries. With 3 invoices, count is 5: positions 0 to 2 are
        // invoices, and 3 and 4 are totals.
        if (position < count - 2)
            return VIEW_ITEM;
        else
            return VIEW_TOTAL;
    }

    /**
     * Receives the amount due each time the due row is bound, which can happen more than once for
     * the same refresh.
     */
    public interface PaidInvoiceListener {
        void dueAmount(double amount);
    }

    /**
     * Displays a single paid invoice row
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        @BindView(R.id.tv_invoice_detail)
        AppCompatTextView tvInvoiceDetail;
        @BindView(R.id.tv_payment_type)
        AppCompatTextView tvPaymentType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry is skipped, so the views do not change.
         */
        public void setData(InspectionPaidInvoicesModel pDetail) {
            if (pDetail != null) {
                if (pDetail.paid_date != null && !pDetail.paid_date.isEmpty()) {
                    // paid_date is a numeric timestamp held as text; Long.valueOf parses it before
                    // it is formatted with the pattern.
                    tvInvoiceDetail.setText(DateTimeUtil.getInstance().
                            convertTimestampToDate("MM/dd/yyyy hh:mm a", Long.valueOf(pDetail.paid_date)));
                }

                // Stays null when transaction_mode_type matches none of the types below.
                String paymentType = null;
                int transaction_mode_type = pDetail.transaction_mode_type;

                if (EnumConstant.PaymentTypeEnum.cash.getId() == transaction_mode_type) {
                    paymentType = context.getString(R.string.text_by_cash);

                } else if (EnumConstant.PaymentTypeEnum.cheque.getId() == transaction_mode_type) {
                    // Cheque appends the number when it is present. Money order, e-transfer and
                    // insurance carrier append it only when it is non-empty.
                    paymentType = context.getString(R.string.text_by_cheque) + (pDetail.cheque_number != null ? " : " + pDetail.cheque_number : "");

                } else if (EnumConstant.PaymentTypeEnum.card_manually.getId() == transaction_mode_type) {
                    StringBuilder sb = new StringBuilder(context.getString(R.string.text_by_card));
                    // The fee text is added only when convenience_fees is above zero; manual and
                    // swiped card rows are built the same way.
                    if (pDetail.convenience_fees > 0)
                        sb.append(context.getString(R.string.text_convenience_fees, DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.convenience_fees)));
                    paymentType = sb.toString();

                } else if (EnumConstant.PaymentTypeEnum.card_swipe.getId() == transaction_mode_type) {
                    StringBuilder sb = new StringBuilder(context.getString(R.string.text_by_card));
                    if (pDetail.convenience_fees > 0)
                        sb.append(context.getString(R.string.text_convenience_fees, DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.convenience_fees)));
                    paymentType = sb.toString();

                } else if (EnumConstant.PaymentTypeEnum.money_order.getId() == transaction_mode_type) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getString(R.string.text_by_money_order));
                    if (pDetail.cheque_number != null && !pDetail.cheque_number.isEmpty())
                        sb.append(" : ").append(pDetail.cheque_number);
                    paymentType = sb.toString();

                } else if (EnumConstant.PaymentTypeEnum.e_transfer.getId() == transaction_mode_type) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getString(R.string.text_by_e_transfer));
                    if (pDetail.cheque_number != null && !pDetail.cheque_number.isEmpty())
                        sb.append(" : ").append(pDetail.cheque_number);
                    paymentType = sb.toString();

                } else if (EnumConstant.PaymentTypeEnum.waive_fee.getId() == transaction_mode_type) {
                    paymentType = context.getString(R.string.text_by_waive_fee);

                } else if (EnumConstant.PaymentTypeEnum.insurance_carrier.getId() == transaction_mode_type) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getString(R.string.text_by_insurance_carrier));
                    if (pDetail.cheque_number != null && !pDetail.cheque_number.isEmpty())
                        sb.append(" : ").append(pDetail.cheque_number);
                    paymentType = sb.toString();
                }

                // Refund rows show the amount with a leading minus and mark the payment type as
                // refunded, matching the subtraction in doRefresh.
                if (pDetail.is_refund == 1) {
                    tvAmount.setText("-" + DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.amount));
                    tvPaymentType.setText(paymentType + " (" + context.getString(R.string.text_refunded) + ")");
                } else {
                    tvAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.amount));
                    tvPaymentType.setText(paymentType);
                }
            }
        }
    }

    /**
     * display total item
     */
    class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_amount)
        AppCompatTextView tvTotalAmount;
        @BindView(R.id.tv_total)
        AppCompatTextView tv_total;

        TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData() {
            // The last position is the due row; the one before it, count-2, is the paid row.
            if (getAdapterPosition() == count - 1) {
                // Example: with totalAmount 250 and a total of 180 after getFormattedValue, due is
                // 70. That figure is shown with currency and passed to the listener when one is
                // set.
                double dueAmount = totalAmount - DataTypeUtil.getInstance().getFormattedValue(total);
                tv_total.setText(R.string.text_amount_due);
                tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPriceWithCurrency(context, dueAmount));
                if (listener != null) listener.dueAmount(dueAmount);
            } else {
                tv_total.setText(R.string.text_amount_paid);
                // The paid row shows total, the rounded sum built in doRefresh.
                tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, total));
            }
        }
    }
}
