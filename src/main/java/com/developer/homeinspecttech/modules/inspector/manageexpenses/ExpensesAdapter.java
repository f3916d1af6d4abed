/*
 * Shows a list of expenses as swipeable rows, followed by one extra row holding the sum of all
 * amounts. doRefresh swaps in the list and sets the row count to its size plus one.
 * getItemViewType marks the last position as the total row and every earlier one as an expense
 * row, and onCreateViewHolder and onBindViewHolder build and fill the matching holder. Plain row
 * taps go to an optional AdapterView.OnItemClickListener, while edit, delete and view-receipt taps
 * go to the ExpensesActionListener given at construction, each with the row's adapter position.
 * Until doRefresh runs, the list shows no rows.
 */
package com.developer.homeinspecttech.modules.inspector.manageexpenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.viewmodel.ExpensesMediaViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class ExpensesAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    private List<ExpensesMediaViewModel> mDataSet;
    private final Context context;
    private AdapterView.OnItemClickListener onItemClickListener;
    private final ExpensesActionListener mListener;
    /**
     * These are view type ids: getItemViewType returns them and onBindViewHolder switches on them,
     * so the two values must stay distinct.
     */
    private final int VIEW_TOTAL = 0;
    private final int VIEW_ITEM = 1;
    /**
     * Row count including the total row. It stays 0 until doRefresh, so nothing, not even the
     * total, is shown before data arrives.
     */
    private int count = 0;

    ExpensesAdapter(Context pActivity, ExpensesActionListener listener) {
        this.context = pActivity;
        mListener = listener;
    }

    /**
     * pItems must be non-null because its size is read, and it is kept by reference. For three
     * expenses, count becomes 4.
     */
    public void doRefresh(List<ExpensesMediaViewModel> pItems) {
        mDataSet = pItems;
        // one extra row for the total at the end
        count = pItems.size() + 1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any view type other than VIEW_ITEM falls through to the total layout.
        if (viewType == VIEW_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expense_list_item_layout, viewGroup, false);
            holder = new ViewHolder(view, this);
        }
        else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invoice_total_list_item, viewGroup, false);
            holder = new TotalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            switch (holder.getItemViewType()) {
                case VIEW_ITEM:
                    ((ExpensesAdapter.ViewHolder) holder).setDataToView(mDataSet.get(position), position);
                    // Registers the row with the swipe library's item manager, which tracks swipe
                    // state by position.
                    mItemManger.bindView(holder.itemView, position);
                    break;
                case VIEW_TOTAL:
                    ((ExpensesAdapter.TotalViewHolder) holder).setDataToView();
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
        // With three expenses, count is 4: positions 0 to 2 give VIEW_ITEM and position 3 gives
        // VIEW_TOTAL. The >= comparison also maps any larger position to the total.
        return (position >= count - 1) ? VIEW_TOTAL : VIEW_ITEM;
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener pListener) {
        onItemClickListener = pListener;
    }

    private void onItemHolderClick(ExpensesAdapter.ViewHolder pHolder) {
        // The parent argument is null. The position is the holder's adapter position, and the id
        // comes from the holder's getItemId.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, pHolder.itemView, pHolder.getAdapterPosition(), pHolder.getItemId());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Returns the same id for every position; it must match the SwipeLayout id in the row
        // layout.
        return R.id.swipe;
    }

    /**
     * Non-static so it can read the adapter's context and mListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_no)
        AppCompatTextView tvNo;
        @BindView(R.id.tv_expenses_title)
        AppCompatTextView tvExpensesTitle;
        @BindView(R.id.tv_view_receipt)
        AppCompatTextView tvViewReceipt;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvAmount;
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;


        private final ExpensesAdapter mAdapter;

        public ViewHolder(View itemView, ExpensesAdapter expensesAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = expensesAdapter;
            itemView.setOnClickListener(this);
        }

        public void setDataToView(ExpensesMediaViewModel pDetail, int position) {
            // Holders are recycled, so closing the swipe on every bind stops a row left swiped
            // open from reappearing open at another position.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.close(true);
            if (pDetail != null) {
                // Numbering is 1-based: position 0 shows 1.
                tvNo.setText(String.valueOf(position + 1));
                tvExpensesTitle.setText(pDetail.getInspector_expense().getExpense_description());

                // The receipt link shows when the expense has attached media or, failing that, a
                // non-empty receipt URL. It is hidden only when both are missing.
                if (pDetail.getInspectorExpensesMedia() != null && !pDetail.getInspectorExpensesMedia().isEmpty())
                    tvViewReceipt.setVisibility(View.VISIBLE);
                else {
                    if (pDetail.getInspector_expense().getReceipt_url() != null && !pDetail.getInspector_expense().getReceipt_url().isEmpty())
                        tvViewReceipt.setVisibility(View.VISIBLE);
                    else
                        tvViewReceipt.setVisibility(View.GONE);
                }
                tvAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, pDetail.getInspector_expense().getAmount()));

                // The timestamp is stored as a string and parsed with Long.valueOf, so a
                // non-numeric value throws and is caught in onBindViewHolder. A null or empty
                // value clears the date instead, and the output uses a 12-hour clock with an AM/PM
                // marker.
                if (pDetail.getInspector_expense().getExpense_timestamp_utc() != null && !pDetail.getInspector_expense().getExpense_timestamp_utc().isEmpty())
                    tvDate.setText(DateTimeUtil.getInstance().convertTimestampToDate("MM/dd/yyyy hh:mm a", Long.valueOf(pDetail.getInspector_expense().getExpense_timestamp_utc())));
                else
                    tvDate.setText("");

                if (pDetail.getInspector_expense().getInspection_no() != null && !pDetail.getInspector_expense().getInspection_no().isEmpty()) {
                    tvInspectionNo.setText(pDetail.getInspector_expense().getInspection_no());
                    tvInspectionNo.setVisibility(View.VISIBLE);
                } else
                    tvInspectionNo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Closes the swipe before reporting a plain row tap, so the row returns to its resting
            // state.
            swipeLayout.close(true);
            mAdapter.onItemHolderClick(this);

        }

        @OnClick({R.id.tv_view_receipt, R.id.ll_edit, R.id.ll_delete})
        void onClickViewReceipt(View pView){

            // With no action listener, the tap does nothing and the row stays swiped open.
            if(mListener != null){
                swipeLayout.close(true);
                switch (pView.getId()){
                    case R.id.ll_edit:
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is
                        // being removed, and it is passed on as is.
                        mListener.onEditItemClick(getAdapterPosition());
                        break;
                    case R.id.ll_delete:
                        mListener.onDeleteItemClick(getAdapterPosition());
                        break;
                    case R.id.tv_view_receipt:
                        mListener.onViewReceipt(getAdapterPosition());
                        break;
                }
            }
        }
    }

    class TotalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_separator)
        View viewSeparator;
        @BindView(R.id.tv_total)
        AppCompatTextView tvTotal;
        @BindView(R.id.tv_total_amount)
        AppCompatTextView tvTotalAmount;

        /**
         * Recomputed from zero on each bind, so changes to the list show up after the next
         * refresh.
         */
        double total;

        TotalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setDataToView() {
            total = 0.d;
            if (mDataSet != null && !mDataSet.isEmpty()) {
                // For example, two expenses whose amounts getFormattedValue turns into 10.5 and
                // 4.25 give 14.75, which getFormattedPrice then formats for display. An empty or
                // null list gives 0.
                for (ExpensesMediaViewModel item : mDataSet)
                        total += DataTypeUtil.getInstance().getFormattedValue(item.getInspector_expense().getAmount());
            }

            viewSeparator.setVisibility(View.GONE);
            tvTotal.setTextColor(ContextCompat.getColor(context, R.color.color_green_light));
            tvTotalAmount.setTextColor(ContextCompat.getColor(context, R.color.color_green_light));

            tvTotalAmount.setText(DataTypeUtil.getInstance().getFormattedPrice(context, total));
        }
    }

    /**
     * Positions passed here are adapter positions. They equal indices in the list given to
     * doRefresh, because the expense rows come first.
     */
    interface ExpensesActionListener{
        void onEditItemClick(int pos);

        void onDeleteItemClick(int pos);

        void onViewReceipt(int pos);
    }
}
