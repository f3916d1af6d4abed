/*
 * Shows inspection fees in a RecyclerView: one fee row per list entry, then a single total row in
 * the last position. doRefresh must run before anything is shown, because it stores the list, sets
 * the row count to size plus one and sums the total, subtracting discounts. When the total row is
 * bound, it clamps a negative total to zero, reports it to the InvoiceActionListener and displays
 * it formatted. Fee rows show the title, a signed amount and, when quantity is above one, a
 * per-unit rate. Row clicks are forwarded to an optional AdapterView.OnItemClickListener.
 */
package com.developer.homeinspecttech.modules.client_agent.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionFeesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * Lists an invoice's fee rows followed by one total row. The total is summed from the fee list
 * when it is refreshed.
 */
public class InvoiceAgentClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final InvoiceActionListener mListener;
    /**
     * Type codes returned by getItemViewType, which onCreateViewHolder and onBindViewHolder both
     * switch on.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_TOTAL = 0;
    /**
     * The caller's list is stored as is, and fee rows read from it by position.
     */
    private List<InspectionFeesModel> mDataSet;
    /**
     * Stays zero until doRefresh runs, so an adapter that was never refreshed shows no rows, not
     * even the total.
     */
    private int count = 0;
    /**
     * Set by doRefresh. TotalViewHolder.setData may overwrite a negative value with zero.
     */
    public double total;

    InvoiceAgentClientAdapter(Context context, InvoiceActionListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    /**
     * dataSet must be non-null, since size() is called on it. An empty list gives count 1, which
     * shows only the total row with total 0.
     */
    public void doRefresh(List<InspectionFeesModel> dataSet) {
        this.mDataSet = dataSet;
        count = dataSet.size() + 1;
        // The total is computed only here from the whole list, and the total row reads it.
        total = computeTotal(dataSet);
        notifyDataSetChanged();
    }

    /**
     * Example: fees of 100 and 25 plus a Discount of 20 give 100 + 25 - 20 = 105. Null entries and
     * entries with no fee type are skipped, and the Discount match ignores case.
     */
    private double computeTotal(List<InspectionFeesModel> dataSet) {
        double sum = 0;
        for (InspectionFeesModel fee : dataSet) {
            if (fee == null || fee.inspection_fees_type == null) continue;
            double value = DataTypeUtil.getInstance().getFormattedValue(fee.actual);
            if (fee.inspection_fees_type.equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())) sum -= value;
            else sum += value;
        }
        return sum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any type other than VIEW_ITEM gets the total row layout and holder.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list_item, parent, false);
            vh = new ViewHolder(v, this);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_total_list_item, parent, false);
            vh = new InvoiceAgentClientAdapter.TotalViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        try {
            // Switches on the holder's own type rather than the position, so each cast below
            // matches the class created in onCreateViewHolder.
            switch (holder.getItemViewType()) {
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


    // The last row shows the invoice total.
    @Override
    public int getItemViewType(int position) {
        // Example: three fees give count 4. Positions 0 to 2 are fee rows and position 3 is the
        // total row.
        return position >= count - 1 ? VIEW_TOTAL : VIEW_ITEM;
    }

    private AdapterView.OnItemClickListener onItemClickListener;

    void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Null is passed for the AdapterView because there is none. getAdapterPosition can be
     * RecyclerView.NO_POSITION for a row that is being removed.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public interface InvoiceActionListener {
        /**
         * Called each time the total row is bound, with showNoData true when the clamped total is
         * zero.
         */
        void manageLayout(boolean showNoData, double total);
    }


    class TotalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total_amount)
        AppCompatTextView tvTotalAmount;

        TotalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setData() {
            // Example: charges of 50 with a discount of 80 give -30, which is shown as 0 and also
            // written back to the adapter's total.
            if (total <= 0) total = 0D;
            // Runs on every bind of the total row, so the listener can be called again on refresh
            // or scrolling.
            mListener.manageLayout(total == 0, total);
            tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, total));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_invoice_detail)
        AppCompatTextView tvInvoiceDetail;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        @BindView(R.id.tv_quantity)
        AppCompatTextView tvQuantity;

        private final InvoiceAgentClientAdapter mAdapter;

        public ViewHolder(View itemView, InvoiceAgentClientAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        public void setData(InspectionFeesModel pDetail) {
            if (pDetail != null) {

                tvInvoiceDetail.setText(pDetail.title);
                // Discount rows get a leading minus so the row matches the subtraction in
                // computeTotal.
                if(pDetail.inspection_fees_type.equalsIgnoreCase(EnumConstant.InspectionFeeTypeEnum.Discount.getType())){
                    tvAmount.setText("-"+ DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.actual));
                }else{
                    tvAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.actual));
                }

                int quantity = pDetail.quantity;
                // Example: actual 90 with quantity 3 gives a rate of 30.0, shown as the quantity
                // label followed by " (3 X 30.0)". Double division keeps decimals when the amount
                // does not split evenly.
                if (quantity > 1) {
                    tvQuantity.setVisibility(View.VISIBLE);
                    double rate = (DataTypeUtil.getInstance().getFormattedValue(pDetail.actual) / quantity);
                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.text_quantity)).append(" (").append(quantity).append(" X ").append(rate).append(")");

                    tvQuantity.setText(builder.toString());
                } else tvQuantity.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Delegates to the adapter, so the click reaches whatever item listener is set at that
            // moment.
            mAdapter.onItemHolderClick(this);
        }
    }
}
