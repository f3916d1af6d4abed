/*
 * Shows a mixed list of fee rows in a RecyclerView, choosing a layout and holder for each row from
 * the ordinal of its cell type. Fees, discount and taxes headers share the header holder; fee,
 * discount and tax rows share the editable item holder; any other type falls to the total holder.
 * Holders report edits, add, delete and checkbox taps through the action listener given at
 * construction, and plain row taps through an optional item-click listener. doRefresh keeps a
 * reference to the caller's list rather than copying it, so later changes to that list show up on
 * the next redraw.
 */
package com.developer.homeinspecttech.modules.inspector.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesHeaderViewModel;
import com.developer.homeinspecttech.model.invoice.FeesTotalViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class EditFeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AdapterView.OnItemClickListener onItemClickListener;
    protected final EditFeesActionListener listener;
    protected final Context context;
    /**
     * Null until doRefresh first runs; getItemCount reports zero rows then, so nothing is bound
     * from a null list.
     */
    protected List<FeesViewModel> mDataSet;

    public void doRefresh(List<FeesViewModel> pList) {
        mDataSet = pList;
        // Redraws every row, which a caller must still trigger after changing the held list in
        // place.
        notifyDataSetChanged();
    }

    EditFeesAdapter(Context pContext, EditFeesActionListener pMessagesListListener) {
        context = pContext;
        listener = pMessagesListListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType is the ordinal returned by getItemViewType, so this method and onBindViewHolder
        // must test the same cell types for each row to get a holder of the class it is later cast
        // to.
        if ((viewType == FeesViewModel.cellType.FeesHeader.ordinal()) ||
                (viewType == FeesViewModel.cellType.DiscountHeader.ordinal()) ||
                (viewType == FeesViewModel.cellType.TaxesHeader.ordinal())) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fees_item_header_layout, parent, false);
            vh = new FeesItemHeaderViewHolder(view, this);
        } else if (viewType == FeesViewModel.cellType.Fees.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_fees_item_layout, parent, false);
            vh = new FeesItemViewHolder(view, this);
        } else if (viewType == FeesViewModel.cellType.Discount.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_fees_item_layout, parent, false);
            vh = new FeesItemViewHolder(view, this);
        } else if (viewType == FeesViewModel.cellType.Taxes.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_fees_item_layout, parent, false);
            vh = new FeesItemViewHolder(view, this);
        } else {
            // Every type not matched above gets the total layout, matching the fall-through branch
            // in onBindViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_total_list_item, parent, false);
            vh = new TotalViewHolder(view, this);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // If a row's model class does not fit its cell type, the cast throws ClassCastException;
        // it is caught and logged, and that recycled row keeps whatever it last showed.
        try {
            int viewType = holder.getItemViewType();
            if ((viewType == FeesViewModel.cellType.FeesHeader.ordinal()) ||
                    (viewType == FeesViewModel.cellType.DiscountHeader.ordinal()) ||
                    (viewType == FeesViewModel.cellType.TaxesHeader.ordinal())) {
                FeesItemHeaderViewHolder feesHeaderViewHolder = (FeesItemHeaderViewHolder) holder;
                feesHeaderViewHolder.setDataToView((FeesHeaderViewModel) mDataSet.get(position));
            } else if (viewType == FeesViewModel.cellType.Fees.ordinal()) {
                FeesItemViewHolder feesViewHolder = (FeesItemViewHolder) holder;
                feesViewHolder.setDataToView((FeesEditViewModel) mDataSet.get(position));
            } else if (viewType == FeesViewModel.cellType.Discount.ordinal()) {
                FeesItemViewHolder feesViewHolder = (FeesItemViewHolder) holder;
                feesViewHolder.setDataToView((FeesEditViewModel) mDataSet.get(position));
            } else if (viewType == FeesViewModel.cellType.Taxes.ordinal()) {
                FeesItemViewHolder feesViewHolder = (FeesItemViewHolder) holder;
                feesViewHolder.setDataToView((FeesEditViewModel) mDataSet.get(position));
            } else {
                TotalViewHolder totalViewHolder = (TotalViewHolder) holder;
                totalViewHolder.setDataToView((FeesTotalViewModel) mDataSet.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("Error :" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if ((mDataSet == null) || mDataSet.isEmpty()) return 0;
        else return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No null check is needed here, as RecyclerView asks only for positions below
        // getItemCount, which is zero for a null list.
        return mDataSet.get(position).getCellIdentifier().ordinal();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    protected void onItemHolderClick(FeesItemViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // There is no AdapterView, so the parent argument is null; getItemId gives
            // RecyclerView.NO_ID unless the adapter uses stable ids.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Callbacks fired by the holders. position is the holder's adapter position at the moment of
     * the event, which is RecyclerView.NO_POSITION (-1) while the row is being removed or a layout
     * is pending.
     */
    public interface EditFeesActionListener {
        void onTitleTextChanged(int position, String title, FeesEditViewModel pFees);

        /**
         * Receives the amount text as typed and the amount field itself, not the row's model.
         */
        void onEditTextTextChanged(int position, String amount, View v);

        void onAddClick(int position, FeesHeaderViewModel pFeesViewModel);

        void onDeleteClick(int position, FeesEditViewModel pFeesViewModel);

        void onCheckBoxClick(int position, boolean isChecked);
    }
}
