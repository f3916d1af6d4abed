/*
 * Shows employee time-off entries as list rows, each with the employee name, title, description, a
 * date range and edit/delete icons. doRefresh swaps in the list and redraws. onBindViewHolder
 * hands each entry to MyViewHolder.setDataToView, which formats the fields and shows or hides the
 * icons from two permission flags fixed at construction. Icon taps go through onViewClick to the
 * EmployeeTimeOffListener with the row's current adapter position, and the owner looks up and acts
 * on the entry.
 */
package com.developer.homeinspecttech.modules.inspector.employee_time_off;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.employee_time_off.EmployeeTimeOffModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class EmployeeTimeOffAdapter extends RecyclerView.Adapter<EmployeeTimeOffAdapter.MyViewHolder> {

    /**
     * Callbacks receive the tapped icon view and the row's adapter position at the moment of the
     * tap.
     */
    public interface EmployeeTimeOffListener {

        void onEditClick(View mView, int position);

        void onDeleteClick(View mView, int position);

    }

    private final Context context;
    private final EmployeeTimeOffListener mListener;
    private List<EmployeeTimeOffModel.Data> employeeTimeOffList;
    /**
     * Both permission flags apply to every row and cannot change after construction.
     */
    private final boolean isDeletePermissionAllowed;
    private final boolean isEditPermissionAllowed;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;

    public EmployeeTimeOffAdapter(Context context, EmployeeTimeOffListener mListener, boolean isEditPermissionAllowed, boolean isDeletePermissionAllowed) {
        this.context = context;
        this.mListener = mListener;
        this.isDeletePermissionAllowed = isDeletePermissionAllowed;
        this.isEditPermissionAllowed = isEditPermissionAllowed;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * Keeps the caller's list reference and redraws every row. It must run before the list is laid
     * out, since getItemCount reads this list's size directly.
     */
    public void doRefresh(List<EmployeeTimeOffModel.Data> employeeTimeOffList) {
        this.employeeTimeOffList = employeeTimeOffList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.employee_time_off_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The entry is fetched outside the try, so only failures while filling the views are
        // caught. Such a failure is printed, and the row keeps whatever it showed before.
        EmployeeTimeOffModel.Data mData = employeeTimeOffList.get(position);

        try {
            holder.setDataToView(mData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return employeeTimeOffList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_employee_name)
        AppCompatTextView tvEmployeeName;

        @BindView(R.id.iv_edit)
        AppCompatImageView ivEdit;

        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;

        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        @BindView(R.id.ll_action)
        LinearLayout llAction;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_edit, R.id.iv_delete})
        public void onViewClick(View mView) {
            // With no listener set, taps on the icons do nothing.
            if (mListener != null) {
                switch (mView.getId()) {
                    case R.id.iv_edit:
                        // The position is read at tap time, so it reflects inserts and removals
                        // notified since the row was bound.
                        mListener.onEditClick(mView, getAdapterPosition());
                        break;

                    case R.id.iv_delete:
                        mListener.onDeleteClick(mView, getAdapterPosition());
                        break;

                    default:
                        break;
                }
            }
        }

        public void setDataToView(EmployeeTimeOffModel.Data mData) {
            // A null entry leaves every view in the row as it was.
            if (mData != null) {
                // Without an employee, the name view is not set for this bind.
                if (mData.employee != null) {
                    tvEmployeeName.setText(dataTypeUtil.capitalizeWords(dataTypeUtil.concatName(mData.employee.first_name, mData.employee.last_name)));
                }

                // A null or empty title or description shows "-", so these two lines are never
                // blank.
                if (mData.title != null && !mData.title.isEmpty()) {
                    tvTitle.setText(mData.title);

                } else {
                    tvTitle.setText("-");
                }

                if (mData.description != null && !mData.description.isEmpty()) {
                    tvDescription.setText(mData.description);

                } else {
                    tvDescription.setText("-");
                }

                StringBuilder strDate = new StringBuilder();

                // The end time is added only when a start time exists. Start and end give "S - E",
                // a start alone gives "S", and an end with no start gives an empty date line,
                // where each time is formatted as "MM/dd/yyyy hh:mm a".
                if (mData.start != null && !mData.start.isEmpty()) {
                    strDate.append(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy hh:mm a", mData.start));

                    if (mData.end != null && !mData.end.isEmpty()) {
                        strDate.append(" - ");
                        strDate.append(dateTimeUtil.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:sss", "MM/dd/yyyy hh:mm a", mData.end));
                    }
                }

                tvDate.setText(strDate.toString().trim());

                // The row background must be a GradientDrawable for this cast to work. The stroke,
                // 3 pixels wide in colorPrimaryDark, is reapplied on every bind.
                GradientDrawable gradientDrawable = (GradientDrawable) llAction.getBackground();

                gradientDrawable.setStroke(3, ContextCompat.getColor(context, R.color.colorPrimaryDark));

                // Both branches set visibility because holders are reused across rows and must not
                // keep a previous row's state.
                if (isDeletePermissionAllowed) {
                    ivDelete.setVisibility(View.VISIBLE);

                } else {
                    ivDelete.setVisibility(View.GONE);
                }

                if (isEditPermissionAllowed) {
                    ivEdit.setVisibility(View.VISIBLE);

                } else {
                    ivEdit.setVisibility(View.GONE);
                }
            }
        }
    }
}
