/*
 * Shows the status list and selection that the caller passes to doRefresh, and sends each tap on a
 * row's radio button to StatusClickListener as an adapter position. The adapter never changes
 * selectedPosition on its own, so the caller must call doRefresh again for the check mark to move.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;

import java.util.List;

/**
 * The ticket statuses the user may filter by, as a single-choice list; the row at selectedPosition
 * is checked, and a tap reports its position.
 */
public class SupportTicketFilterDialogAdapter extends RecyclerView.Adapter<SupportTicketFilterDialogAdapter.ViewHolder> {

    private final StatusClickListener mListener;
    private List<EnumConstant.SupportTicketsStatusEnum> statusList;
    /**
     * Index into statusList of the checked row; if it lies outside 0 to size-1, every row is drawn
     * unchecked.
     */
    private int selectedPosition;

    public SupportTicketFilterDialogAdapter(StatusClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces both the list and the selection, then redraws every row so the old checked row is
     * cleared too.
     */
    public void doRefresh(List<EnumConstant.SupportTicketsStatusEnum> statusList, int selectedPosition) {
        this.statusList = statusList;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_button_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.rbItem.setText(statusList.get(position).toString());
        // Set in both directions because a recycled holder may still show the check from an
        // earlier row.
        holder.rbItem.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // Before the first doRefresh the list is null, so this returns zero rows and
        // onBindViewHolder never reads it.
        return statusList == null ? 0 : statusList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item)
        AppCompatRadioButton rbItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rb_item)
        void onItemClick() {
            // A null listener makes taps do nothing beyond the radio button's own toggle.
            if (mListener != null) {
                mListener.onSectionItemClick(getAdapterPosition());
            }
        }
    }

    public interface StatusClickListener {
        void onSectionItemClick(int position);
    }
}
