/*
 * Draws the rows of a ticket's history list that the caller passes to doRefresh. Each row shows
 * four texts: the status id is looked up in the status enum, the creating user and the assigned
 * user are turned into full names, and the timestamp is formatted by DateTimeUtil. Missing users
 * fall back to a "no info" string so rows with partial data still bind.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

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
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserModel;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketHistoryModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

/**
 * The history of a support ticket: one row per status change, with the new status, who made the
 * change, who the ticket went to and when.
 */
public class TicketHistoryLogDialogAdapter extends RecyclerView.Adapter<TicketHistoryLogDialogAdapter.ViewHolder> {

    /**
     * Needed only to read the fallback string resource in getUserName.
     */
    private final Context context;
    private List<SupportTicketHistoryModel.Data> historyList;

    public TicketHistoryLogDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the caller's list as given and redraws all rows; an empty list shows no rows.
     */
    public void doRefresh(List<SupportTicketHistoryModel.Data> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_history_log_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position always falls within the list, because getItemCount reports its size.
        SupportTicketHistoryModel.Data data = historyList.get(position);
        holder.tvStatus.setText(getStatusName(data.status));
        holder.tvCreatedBy.setText(getUserName(data.created_users));
        holder.tvAssignedTo.setText(getUserName(data.assign_users));
        holder.tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTimeStampForTicketHistory(data.created_date));
    }

    /**
     * Scans the enum's status list for a matching id and returns the label of the first match. For
     * example, an id that no enum entry carries gives an empty label rather than an error.
     */
    private String getStatusName(int statusId) {
        for (EnumConstant.SupportTicketsStatusEnum status : EnumConstant.SupportTicketsStatusEnum.getStatusList()) {
            if (status.getId() == statusId) {
                return status.toString();
            }
        }
        return "";
    }

    /**
     * A null user, such as a ticket not yet assigned, shows the err_no_info text instead of a
     * name.
     */
    private String getUserName(UserModel user) {
        return user != null ? DataTypeUtil.getInstance().concatName(user.first_name, user.last_name) : context.getString(R.string.err_no_info);
    }

    @Override
    public int getItemCount() {
        // Zero rows until doRefresh has supplied a list, so a null list is never indexed.
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * Holds the four text views of one row, bound once per inflated view by ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.tv_created_by)
        AppCompatTextView tvCreatedBy;
        @BindView(R.id.tv_assigned_to)
        AppCompatTextView tvAssignedTo;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
