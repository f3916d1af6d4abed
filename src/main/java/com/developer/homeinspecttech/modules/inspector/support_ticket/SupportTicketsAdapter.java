/*
 * Shows support tickets in a RecyclerView, one row per RowModel, and reports taps back to the
 * screen that owns it. doRefresh replaces the whole list and redraws it. Each row's MyViewHolder
 * fills its views from a RowModel: it picks the status label by the logged-in user's role, shows
 * the delete icon only on tickets that user created, and joins the inspection address.
 * MyViewHolder is an inner class, so it reads the adapter's login details, context, DataTypeUtil
 * and listener directly. Icon taps go to SupportTicketsListener with the row position, and a tap
 * elsewhere on the row goes through onItemHolderClick to an optional
 * AdapterView.OnItemClickListener.
 */
package com.developer.homeinspecttech.modules.inspector.support_ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.support_ticket.RowModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class SupportTicketsAdapter extends RecyclerView.Adapter<SupportTicketsAdapter.MyViewHolder> {

    /**
     * Logged-in user. Each holder reads its role id from here and compares its user id with each
     * ticket's creator.
     */
    private final UserLoginDetail userLoginDetail;
    private final SupportTicketsListener mListener;
    /**
     * Status list fetched once at construction; getTicketStatus searches it by id for every row it
     * binds.
     */
    private final List<EnumConstant.SupportTicketsStatusEnum> supportTicketsStatusEnumEnumList;
    private final Context context;
    private final DataTypeUtil dataTypeUtil;
    /**
     * Set only by doRefresh, which stores the caller's list itself. getItemCount and
     * onBindViewHolder read it, so doRefresh has to run before the RecyclerView lays out rows.
     */
    private List<RowModel> rowModelList;
    private AdapterView.OnItemClickListener onItemClickListener;


    SupportTicketsAdapter(Context context, SupportTicketsListener mListener, UserLoginDetail userLoginDetail) {
        this.context = context;
        this.mListener = mListener;
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.userLoginDetail = userLoginDetail;
        this.supportTicketsStatusEnumEnumList = EnumConstant.SupportTicketsStatusEnum.getStatusList();
    }

    /**
     * reset the list with new list
     *
     * @param rowModelList List<RowModel>
     */
    void doRefresh(List<RowModel> rowModelList) {
        this.rowModelList = rowModelList;
        // notifyDataSetChanged rebinds every visible row, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.support_tickets_item_layout, parent, false);
        // Passes this adapter so the holder can forward whole-row taps to onItemHolderClick.
        return new MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        RowModel mData = rowModelList.get(position);
        // An exception while filling a row is printed and dropped, so one bad ticket leaves only
        // that row partly filled and the rest of the list still binds.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return rowModelList.size();
    }

    /**
     * set click listener item
     */
    void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        onItemClickListener = mOnItemClickListener;
    }

    /**
     * perform item click
     *
     * @param holder view holder
     */
    private void onItemHolderClick(MyViewHolder holder) {

        // Row taps do nothing while no listener is set. The AdapterView argument is null because
        // no AdapterView is involved; receivers get the row view, the adapter position and the
        // item id instead.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }

    /**
     * Callbacks for the two icons in a row. Each gets the tapped view and the row's adapter
     * position.
     */
    public interface SupportTicketsListener {

        void onHistoryLogClick(View view, int adapterPosition);


        void onDeleteClick(View view, int adapterPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final SupportTicketsAdapter mAdapter;
        /**
         * Copied from the adapter's login details when the holder is created; getTicketStatus
         * picks the status label from it.
         */
        private final long roleId;
        @BindView(R.id.tv_id)
        AppCompatTextView tvId;
        @BindView(R.id.iv_log_history)
        AppCompatImageView ivLogHistory;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_description)
        AppCompatTextView tvDescription;
        @BindView(R.id.tv_created_time)
        AppCompatTextView tvCreatedTime;
        @BindView(R.id.tv_created_by_role)
        AppCompatTextView tvCreatedByRole;
        @BindView(R.id.tv_created_by_name)
        AppCompatTextView tvCreatedByName;
        @BindView(R.id.tv_priority)
        AppCompatTextView tvPriority;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;

        public MyViewHolder(@NonNull View itemView, SupportTicketsAdapter mAdapter) {
            super(itemView);
            // Binding fills the @BindView fields below and hooks both icons' clicks to
            // onViewClicked.
            ButterKnife.bind(this, itemView);

            this.mAdapter = mAdapter;
            this.roleId = userLoginDetail.data.role.role_id;
            // Whole-row taps go to onClick. The icons have their own listeners, so tapping an icon
            // is not also taken as a row tap.
            itemView.setOnClickListener(this);

        }

        /**
         * set data to view
         *
         * @param mData RowModel
         */
        void setDataToView(RowModel mData) {

            // A null row is skipped and no view is changed.
            if (mData != null) {

                // A ticket id of 42 shows as "#42".
                tvId.setText("#" + mData.supportTicketId);
                tvTitle.setText(mData.title);
                tvDescription.setText(mData.description);
                tvCreatedTime.setText(DateTimeUtil.getInstance().getFormattedDateTimeStamp(mData.createDate));
                setPriority(mData.isTicketPriority);

                // When user is null, the creator fields are cleared and the delete icon is hidden
                // for this row.
                if (mData.user != null) {

                    tvCreatedByRole.setText(dataTypeUtil.setRoleName(dataTypeUtil.getRoleName(mData.user.role_id)));
                    tvCreatedByName.setText(dataTypeUtil.concatName(mData.user.first_name, mData.user.last_name));
                    // Delete shows only when the logged-in user's id equals the ticket creator's
                    // id. Visibility is set in both branches because holders are reused between
                    // rows.
                    if (userLoginDetail.data.user.user_id == mData.user.user_id)
                        ivDelete.setVisibility(View.VISIBLE);
                    else
                        ivDelete.setVisibility(View.GONE);
                } else {
                    tvCreatedByRole.setText("");
                    tvCreatedByName.setText("");
                    ivDelete.setVisibility(View.GONE);
                }

                // The label depends on both the status id and the viewer's role; see
                // getTicketStatus.
                tvStatus.setText(getTicketStatus(mData.status));


                if (mData.inspection != null) {
                    tvAddress.setText(concatAddress(mData.inspection.address_line1, mData.inspection.address_line2, mData.inspection.zip_code).trim());
                    // The address line is hidden when all three parts are blank, so an inspection
                    // without an address leaves no empty line in the row.
                    if (tvAddress.getText().toString().trim().isEmpty())
                        tvAddress.setVisibility(View.GONE);
                    else
                        tvAddress.setVisibility(View.VISIBLE);

                } else
                    tvAddress.setVisibility(View.GONE);

            }
        }

        private String getTicketStatus(int status) {

            // Takes the first status whose id equals the ticket's status. If none matches, the
            // label is an empty string.
            Optional<EnumConstant.SupportTicketsStatusEnum> tickets = StreamSupport.stream(supportTicketsStatusEnumEnumList)
                    .filter(supportTicketsStatusEnum -> supportTicketsStatusEnum.getId() == status)
                    .findFirst();

            if (tickets.isPresent()) {

                // Clients and agents see the four internal support-team and development-team
                // states as CompanyActionPending. Both branches return, so the block below is
                // reached only for other roles.
                if (roleId == EnumConstant.userRole.Client.getId() || roleId == EnumConstant.userRole.Agent.getId()) {

                    if (tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.SupportTeamActionPending.getId() ||
                            tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.DevelopmentTeamActionPending.getId() ||
                            tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.ResolvedByDevelopmentTeam.getId() ||
                            tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.ResolvedBySupportTeam.getId()) {

                        return EnumConstant.SupportTicketsStatusEnum.CompanyActionPending.toString();
                    } else
                        return tickets.get().toString();

                }
                // These company-side roles see the development-team states as
                // SupportTeamActionPending, while the support-team states keep their own labels.
                // Any role not listed sees the stored status as it is. Example:
                // ResolvedByDevelopmentTeam reads CompanyActionPending to a client and
                // SupportTeamActionPending to an inspector.
                if (roleId == EnumConstant.userRole.CompanyAdmin.getId() || roleId == EnumConstant.userRole.Inspector.getId() ||
                        roleId == EnumConstant.userRole.Owner.getId() || roleId == EnumConstant.userRole.OfficeManager.getId() ||
                        roleId == EnumConstant.userRole.MarketingCompany.getId() || roleId == EnumConstant.userRole.CallCenter.getId() ||
                        roleId == EnumConstant.userRole.AnonymousUser.getId()) {

                    if (tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.DevelopmentTeamActionPending.getId() ||
                            tickets.get().getId() == EnumConstant.SupportTicketsStatusEnum.ResolvedByDevelopmentTeam.getId())

                        return EnumConstant.SupportTicketsStatusEnum.SupportTeamActionPending.toString();
                    else
                        return tickets.get().toString();

                } else
                    return tickets.get().toString();

            } else
                return "";

        }

        private void setPriority(int isTicketPriority) {
            // Matches the ticket's priority id against the high, medium and low enum ids and shows
            // the matching localized string.
            if (EnumConstant.PriorityEnum.high.getId() == isTicketPriority)
                tvPriority.setText(context.getString(R.string.text_high));
            else if (EnumConstant.PriorityEnum.medium.getId() == isTicketPriority)
                tvPriority.setText(context.getString(R.string.text_medium));
            else if (EnumConstant.PriorityEnum.low.getId() == isTicketPriority)
                tvPriority.setText(context.getString(R.string.text_low));
        }

        /**
         * set concat address
         *
         * @param address1 address1
         * @param address2 address2
         * @param ZipCode  ZipCode
         */
        private String concatAddress(String address1, String address2, String ZipCode) {

            // A separator goes in only between non-empty trimmed parts. Example: ("12 Main St",
            // "", "90210") gives "12 Main St, 90210", and ("12 Main St", "Apt 4", "") gives "12
            // Main St, Apt 4".
            String a1 = address1.trim(), a2 = address2.trim(), zip = ZipCode.trim();
            // When both address lines are empty the second separator is dropped too, so ("", "",
            // "90210") gives "90210", and ("", "Apt 4", "90210") gives "Apt 4, 90210".
            return a1 + (a1.isEmpty() || a2.isEmpty() ? "" : ", ") + a2 + ((a1.isEmpty() && a2.isEmpty()) || zip.isEmpty() ? "" : ", ") + zip;
        }


        @OnClick({R.id.iv_log_history, R.id.iv_delete})
        void onViewClicked(View view) {
            // Both icons share this handler, and the view id tells them apart. Each callback is
            // skipped when the adapter was given no listener.
            switch (view.getId()) {
                case R.id.iv_log_history:
                    if (mListener != null)
                        mListener.onHistoryLogClick(view, getAdapterPosition());
                    break;
                case R.id.iv_delete:
                    if (mListener != null)
                        mListener.onDeleteClick(view, getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onClick(View v) {

            // Passes this holder so the adapter reads its position at tap time rather than the
            // position it was bound at.
            mAdapter.onItemHolderClick(MyViewHolder.this);
        }
    }
}
