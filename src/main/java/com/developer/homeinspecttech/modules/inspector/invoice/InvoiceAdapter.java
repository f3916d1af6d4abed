/*
 * Lists an invoice's fees in a RecyclerView with a single total row after them. doRefresh stores
 * the caller's list and sets the count to its size plus one, and getItemViewType marks the last
 * position as the total row, which decides the holder and layout used. Fee rows format one fee
 * each, while the total row walks the whole list, subtracting discounts, and reports the result
 * through InvoiceActionListener.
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
import com.developer.homeinspecttech.dao.db.Inspection_Fees;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

/**
 * Shows one row per fee and then one total row. The total is summed over all fees when the total
 * row binds, so it does not depend on which fee rows have bound.
 */
public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    /// ===============================================  Variables for Use ===================================================== ///

    private ArrayList<Inspection_Fees> mDataSet;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a fee row only for
     * VIEW_ITEM and a total row for any other value.
     */
    private final int VIEW_TOTAL = 0;
    private final int VIEW_ITEM = 1;
    private final Context context;
    /**
     * Fee count plus one for the total row; it stays 0 until doRefresh, so nothing binds and the
     * null data set is never read before the first refresh.
     */
    private int count = 0;
    /**
     * Net invoice total, reset by doRefresh and recomputed each time the total row binds; after a
     * bind it is never below 0.
     */
    public double total;
    /**
     * Told about the total on every bind of the total row, so it can hear the same total again
     * when that row is rebound.
     */
    private final InvoiceActionListener mListener;


    /// ===============================================  Init Methods ===================================================== ///


    public interface InvoiceActionListener {

        void manageLayout(boolean isEmptyInvoices, double amount);

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {

            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list_item, parent, false);
            vh = new ViewHolder(itemview);

        } else {

            View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_total_list_item, parent, false);
            vh = new TotalViewHolder(itemview);

        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding, such as a fee whose type is null reaching equalsIgnoreCase,
        // is printed and the row keeps whatever text it held before.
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
        // With 2 fees count is 3, so positions 0 and 1 are fee rows and position 2 is the total
        // row.
        return position >= count - 1 ? VIEW_TOTAL : VIEW_ITEM;
    }



    /// ===============================================  Custom Methods ===================================================== ///


    public InvoiceAdapter(Context mContext, InvoiceActionListener invoiceActionListener) {

        this.context = mContext;
        mListener = invoiceActionListener;

    }

    public void doRefresh(ArrayList<Inspection_Fees> inspection_feesList) {

        mDataSet = inspection_feesList;
        // The list is kept by reference and must be non-null; an empty list gives a count of 1, so
        // only the total row shows and it reports true with 0.0.
        count = inspection_feesList.size() + 1;
        total = 0;
        notifyDataSetChanged();

    }


    /// ================================================== Methods to be performed ================================================ ///

    public class ViewHolder extends RecyclerView.ViewHolder {


        /// ===============================================  Binding Views ==================================================== ///

        @BindView(R.id.tv_invoice_detail)
        AppCompatTextView tvInvoiceDetail;

        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;

        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;


        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(Inspection_Fees fees) {

            if (fees != null) {

                tvInvoiceDetail.setText(fees.getTitle());

                if (fees.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())) {

                    // Discounts are shown with a leading minus.
                    tvAmount.setText("-" + DataTypeUtil.getInstance().getFormattedPrice(context, fees.getActual()));

                } else {

                    tvAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, fees.getActual()));

                }

                int MAX = fees.getQuantity();
                // The quantity line shows only for more than one unit; for 0 or 1 it is hidden
                // with GONE so it takes no space in the row.
                if (MAX > 1) {

                    tvQuantity.setVisibility(View.VISIBLE);
                    double amount = DataTypeUtil.getInstance().getFormattedValue(fees.getActual());

                    // Actual is the amount for all units, so the unit rate is amount / quantity.
                    // The rate is rounded to two decimals. For example, 150.0 over 3 gives 50.0,
                    // and 100.0 over 3 gives 33.33.
                    double finalRate = amount / MAX;

                    tvQuantity.setText(context.getString(R.string.text_quantity) + " (" + MAX + " X " + DataTypeUtil.getInstance().getFormattedValue(finalRate) + ")");

                } else {

                    tvQuantity.setVisibility(View.GONE);

                }

            }

        }

    }

    class TotalViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_total_amount)
        AppCompatTextView tvTotalAmount;


        TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData() {

            // Starting from 0 on every bind keeps a rebind of this row from adding the fees twice.
            total = 0;
            for (Inspection_Fees fees : mDataSet) {

                // Fees that are null or have no type are left out of the sum instead of failing
                // the whole bind.
                if (fees == null || fees.getInspection_fees_type() == null) {
                    continue;
                }

                if (fees.getInspection_fees_type().equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())) {
                    total -= DataTypeUtil.getInstance().getFormattedValue(fees.getActual());
                } else {
                    total += DataTypeUtil.getInstance().getFormattedValue(fees.getActual());
                }

            }

            // A discount larger than the fees, such as 30.0 of fees and 50.0 of discount, gives
            // -20.0, which is shown and reported as 0 with the empty flag true.
            if (total <= 0) {

                total = 0.0;

            }

            mListener.manageLayout(total == 0, total);
            tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, total));


        }

    }

}
