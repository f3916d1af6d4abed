/*
 * Shows a list of unscheduled inspections in a RecyclerView, one row per InspectionsModel. The
 * owner supplies the list through doRefresh, which swaps the reference and redraws all rows; rows
 * are inflated in onCreateViewHolder and filled by the holder's setDataToView. Delete and complete
 * taps go to the UnscheduledAppointmentListener with the row's adapter position, so the owner
 * decides what happens to the item.
 */
package com.developer.homeinspecttech.modules.inspector.appointment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionsModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class UnscheduledAppointmentAdapter extends RecyclerView.Adapter<UnscheduledAppointmentAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Set only by doRefresh and kept as the caller's own list, not a copy; getItemCount and
     * onBindViewHolder read it directly, so doRefresh must run before the RecyclerView lays out.
     */
    private List<InspectionsModel> inspectionsModelList;
    private final DataTypeUtil dataTypeUtil;

    private final UnscheduledAppointmentListener mListener;

    public UnscheduledAppointmentAdapter(Context context, UnscheduledAppointmentListener mListener) {
        this.context = context;
        this.mListener = mListener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    public void doRefresh(List<InspectionsModel> inspectionsModelList) {
        this.inspectionsModelList = inspectionsModelList;
        // No diff is computed, so every visible row is rebound after each refresh.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.unscheduled_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        InspectionsModel inspectionsModel = inspectionsModelList.get(position);
        // Any exception while filling a row is printed and swallowed, so one bad record leaves
        // that row partly filled instead of stopping the list.
        try {
            holder.setDataToView(inspectionsModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return inspectionsModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_inspection_item)
        LinearLayout llInspectionItem;
        @BindView(R.id.tv_inspection_id)
        AppCompatTextView tv_inspection_id;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(InspectionsModel inspectionsModel) {
            if (inspectionsModel != null) {
                tv_inspection_id.setText(inspectionsModel.inspection_no);
                // Date and start time are joined with one space into a single string, which
                // DateTimeUtil then formats.
                tvDate.setText(DateTimeUtil.getInstance()
                        .getFormattedDateTime(inspectionsModel.inspection_date + " " + inspectionsModel.starttime));
                if (inspectionsModel.property != null) {
                    tvAddress.setText(dataTypeUtil.getAddressForAppointment(context, inspectionsModel.property));
                } else {
                    tvAddress.setText("");
                }

                // The row background must be a GradientDrawable or this cast throws, which
                // onBindViewHolder catches; the stroke is 3 pixels wide in the dark primary color.
                GradientDrawable drawable = (GradientDrawable) llInspectionItem.getBackground();
                drawable.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimaryDark));
            }
        }

        @OnClick({R.id.btn_delete, R.id.btn_complete})
        public void onViewClick(View view) {
            if (mListener != null) {
                // getAdapterPosition can return NO_POSITION (-1) while a row is being removed or
                // just after a data change, and the listener receives that value unchanged.
                switch (view.getId()) {
                    case R.id.btn_delete:
                        mListener.onDeleteClick(view, getAdapterPosition());
                        break;
                    case R.id.btn_complete:
                        mListener.onCompleteClick(view, getAdapterPosition());
                        break;
                }
            }
        }
    }

    public interface UnscheduledAppointmentListener {
        void onDeleteClick(View view, int position);

        void onCompleteClick(View view, int position);
    }
}
