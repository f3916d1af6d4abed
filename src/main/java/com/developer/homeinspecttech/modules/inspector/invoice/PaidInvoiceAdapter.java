/*
 * Lists the payments and refunds recorded on an invoice, followed by an Amount Paid row and an
 * Amount Due row. doRefresh stores the list, the AmountDue value and the net paid sum from
 * sumPaid, then sets the count to the list size plus two. getItemViewType gives the last two
 * positions the total type, and TotalViewHolder tells them apart by adapter position. The Amount
 * Due row shows AmountDue minus the paid sum and passes it to PaidInvoiceListener.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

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
import com.developer.homeinspecttech.dao.db.Inspection_Paid_Invoices;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per payment, then an "Amount Paid" row and an "Amount Due" row. The paid total is
 * summed when the data set is refreshed.
 */
public class PaidInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /// ===============================================  Variables for Use ===================================================== ///

    private List<Inspection_Paid_Invoices> mDataSet;
    /**
     * View type codes; onCreateViewHolder inflates a payment row only for VIEW_ITEM, and both
     * summary rows share the total layout.
     */
    private final int VIEW_TOTAL = 0;
    private final int VIEW_ITEM = 1;
    private final Context context;
    /**
     * List size plus two; it stays 0 before doRefresh, so no row binds against a null list.
     */
    private int count = 0;
    /**
     * Rounding formatter used by sumPaid.
     */
    private final DecimalFormat df;
    /**
     * Net paid amount, payments minus refunds, kept to at most two decimals by df.
     */
    private double total;
    private final PaidInvoiceListener listener;

    /**
     * The AmountDue value from doRefresh; the Amount Due row subtracts the paid total from it.
     */
    private double totalAmount;


    /// ===============================================  Init Methods ===================================================== ///


    public interface PaidInvoiceListener {

        /**
         * Called with the displayed due amount each time the Amount Due row binds; the amount is
         * not clamped, so it is negative when payments exceed AmountDue.
         */
        void dueAmount(double amount);

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {

            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.paid_invoice_list_item, parent, false);
            vh = new ViewHolder(itemview);

        } else {

            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_total_list_item, parent, false);
            vh = new TotalViewHolder(itemview);

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A failure in setData, such as a paid date that is not a whole number reaching
        // Long.valueOf, is printed and the rest of that row is left as it was.
        try {

            switch (holder.getItemViewType()) {

                case VIEW_ITEM:

                    ((ViewHolder) holder).setData(mDataSet.get(position));

                    break;

                case VIEW_TOTAL:

                    ((TotalViewHolder) holder).setData();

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
        // With 3 payments count is 5: positions 0 to 2 are payment rows, and positions 3 and 4 are
        // the two total rows.
        return position < count - 2 ? VIEW_ITEM : VIEW_TOTAL;
    }



    /// ===============================================  Custom Methods ===================================================== ///


    public PaidInvoiceAdapter(Context mContext, PaidInvoiceListener pPaidInvoiceListener) {

        this.context = mContext;
        listener = pPaidInvoiceListener;
        // Pattern ###.## keeps at most two decimals with no grouping, and Locale.US fixes the
        // separator as '.', so Double.parseDouble reads the text back in any device locale; for
        // example 33.333 becomes "33.33" and 1234.5 becomes "1234.5".
        df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));

    }

    public void doRefresh(List<Inspection_Paid_Invoices> inspectionPaidInvoices, double AmountDue) {

        mDataSet = inspectionPaidInvoices;
        // The list is kept by reference and must be non-null; an empty list gives count 2, showing
        // Amount Paid as 0 and Amount Due as the full AmountDue.
        count = inspectionPaidInvoices.size() + 2;
        totalAmount = AmountDue;
        // Sums the net paid amount once, so binding rows again does not change it.
        total = sumPaid(inspectionPaidInvoices);
        notifyDataSetChanged();

    }

    private double sumPaid(List<Inspection_Paid_Invoices> invoices) {

        double sum = 0;
        // Example: payments of 100 and 50 and a refund of 30 give a running sum of 100, then 150,
        // then 120.
        for (Inspection_Paid_Invoices p : invoices) {
            // Null entries are skipped; an entry that throws, for example with a null refund flag,
            // is printed and left out while the loop goes on.
            if (p == null) continue;
            try {
                if (p.getIs_refund().equals(1)) {
                    // Formatting and parsing back after each step rounds the running sum, so it
                    // never carries more than two decimals into the next entry.
                    sum = Double.parseDouble(df.format(sum - DataTypeUtil.getInstance().getFormattedValue(p.getAmount())));
                } else {
                    sum = Double.parseDouble(df.format(sum + DataTypeUtil.getInstance().getFormattedValue(p.getAmount())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sum;

    }


    /// ================================================== Methods to be performed ================================================ ///

    public class ViewHolder extends RecyclerView.ViewHolder {


        /// ===============================================  Binding Views ==================================================== ///

        @BindView(R.id.tv_invoice_detail)
        AppCompatTextView tvInvoiceDetail;

        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;

        @BindView(R.id.tv_payment_type)
        AppCompatTextView tvPaymentType;


        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(Inspection_Paid_Invoices paidInvoices) {

            if (paidInvoices != null) {

                // An empty or null paid date leaves the detail text blank instead of reaching
                // Long.valueOf.
                if (paidInvoices.getPaid_date() == null || paidInvoices.getPaid_date().isEmpty()) {

                    tvInvoiceDetail.setText("");

                } else {

                    tvInvoiceDetail.setText(DateTimeUtil.getInstance().convertTimestampToDate("MM/dd/yyyy hh:mm a", Long.valueOf(paidInvoices.getPaid_date())));

                }

                // A mode type that matches none of the branches below leaves the payment text
                // empty.
                String paymentTypeStr = "";
                int type = paidInvoices.getTransaction_mode_type();

                if (EnumConstant.PaymentTypeEnum.cash.getId() == type) {

                    paymentTypeStr = context.getString(R.string.text_by_cash);

                } else if (EnumConstant.PaymentTypeEnum.cheque.getId() == type) {

                    paymentTypeStr = context.getString(R.string.text_by_cheque) + " : " + paidInvoices.getCheque_number();

                } else if (EnumConstant.PaymentTypeEnum.card_manually.getId() == type) {

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_by_card));

                    // The convenience fee text is added only when the fee is above 0; the
                    // card_swipe branch below builds the same text.
                    if (paidInvoices.getConvenience_fees() > 0) {

                        builder.append(context.getString(R.string.text_convenience_fees, DataTypeUtil.getInstance().getFormattedPrice(context, paidInvoices.getConvenience_fees())));

                    }

                    paymentTypeStr = builder.toString();

                } else if (EnumConstant.PaymentTypeEnum.card_swipe.getId() == type) {

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_by_card));

                    if (paidInvoices.getConvenience_fees() > 0) {

                        builder.append(context.getString(R.string.text_convenience_fees, DataTypeUtil.getInstance().getFormattedPrice(context, paidInvoices.getConvenience_fees())));

                    }

                    paymentTypeStr = builder.toString();

                } else if (EnumConstant.PaymentTypeEnum.money_order.getId() == type) {

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_by_money_order));

                    // The reference reuses the cheque number field and is appended after " : "
                    // only when it is non-empty; the e-transfer and insurance branches do the
                    // same.
                    if (paidInvoices.getCheque_number() != null && !paidInvoices.getCheque_number().isEmpty()) {

                        builder.append(" : ");
                        builder.append(paidInvoices.getCheque_number());

                    }

                    paymentTypeStr = builder.toString();

                } else if (EnumConstant.PaymentTypeEnum.e_transfer.getId() == type) {

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_by_e_transfer));

                    if (paidInvoices.getCheque_number() != null && !paidInvoices.getCheque_number().isEmpty()) {

                        builder.append(" : ");
                        builder.append(paidInvoices.getCheque_number());

                    }

                    paymentTypeStr = builder.toString();

                } else if (EnumConstant.PaymentTypeEnum.waive_fee.getId() == type) {

                    paymentTypeStr = context.getString(R.string.text_by_waive_fee);

                } else if (EnumConstant.PaymentTypeEnum.insurance_carrier.getId() == type) {

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_by_insurance_carrier));

                    if (paidInvoices.getCheque_number() != null && !paidInvoices.getCheque_number().isEmpty()) {

                        builder.append(" : ");
                        builder.append(paidInvoices.getCheque_number());

                    }

                    paymentTypeStr = builder.toString();

                }

                // Refunds get a leading minus and a refunded note after the payment text, matching
                // sumPaid, which subtracts them.
                if (paidInvoices.getIs_refund().equals(1)) {

                    tvAmount.setText( "-" +  DataTypeUtil.getInstance().getFormattedPrice(context, paidInvoices.getAmount()));
                    tvPaymentType.setText(paymentTypeStr + " (" + context.getString(R.string.text_refunded) + ")");

                } else {

                    tvAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, paidInvoices.getAmount()));
                    tvPaymentType.setText( paymentTypeStr );

                }

            }

        }

    }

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

            // count - 1 is the last position, the Amount Due row; the position before it, count -
            // 2, takes the else branch and shows Amount Paid.
            if (getAdapterPosition() == count - 1) {

                // Example: AmountDue 200 and 120 paid give 80 due; 250 paid gives -50, which is
                // shown and reported as is.
                double amount = totalAmount - DataTypeUtil.getInstance().getFormattedValue(total);

                // One holder type serves both rows, so each bind rewrites the literal label as
                // well as the amount.
                tv_total.setText("Amount Due");
                tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPriceWithCurrency(context, amount));

                if (listener != null) {

                    listener.dueAmount(amount);

                }

            } else {

                tv_total.setText("Amount Paid");
                tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, total));

            }

        }

    }

}
