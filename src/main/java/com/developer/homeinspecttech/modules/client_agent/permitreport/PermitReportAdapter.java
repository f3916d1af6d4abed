/*
 * PermitReportActivity passes its own list to doRefresh and itself as the listener. Rows are bound
 * from that shared list, so the activity's clear and addAll must be followed by doRefresh to keep
 * the view in step. The status line is chosen from is_success through DataTypeUtil.intToBoolean. A
 * row's click returns as a position, which the activity uses to index the same list.
 */
package com.developer.homeinspecttech.modules.client_agent.permitreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.permitreport.PermitReportModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per permit report: the property address and whether the report was generated. A click
 * on a row is passed to the listener with its position.
 */
public class PermitReportAdapter extends RecyclerView.Adapter<PermitReportAdapter.ViewHolder> {
    private final Context context;
    private final PermitReportListener mListener;
    /**
     * Starts empty rather than null, so getItemCount is 0 before the first doRefresh. doRefresh
     * may still set it to null, and getItemCount handles that case too.
     */
    private List<PermitReportModel.Data> permitReportList = new ArrayList<>();

    public PermitReportAdapter(Context context, PermitReportListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    /**
     * Keeps the list it is given, not a copy.
     */
    public void doRefresh(List<PermitReportModel.Data> permitReportList) {
        this.permitReportList = permitReportList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.permit_report_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setDataToView(permitReportList.get(position));
    }

    @Override
    public int getItemCount() {
        return permitReportList == null ? 0 : permitReportList.size();
    }

    public interface PermitReportListener {
        void onPermitReportClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_property_address)
        AppCompatTextView tvPropertyAddress;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * A null row leaves the holder's previous texts in place, because views are recycled.
         */
        void setDataToView(PermitReportModel.Data mData) {
            if (mData != null) {
                tvPropertyAddress.setText(mData.property_address);
                // The context from the constructor resolves both status strings. The generated
                // text shows when intToBoolean(is_success) is true, and the not-generated text
                // otherwise.
                tvStatus.setText(context.getString(DataTypeUtil.getInstance().intToBoolean(mData.is_success)
                        ? R.string.text_permit_report_generated : R.string.text_permit_report_not_generated));
            }
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION during a pending layout change is skipped, so the activity never indexes
            // its list with -1.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onPermitReportClick(getAdapterPosition());
            }
        }
    }
}
