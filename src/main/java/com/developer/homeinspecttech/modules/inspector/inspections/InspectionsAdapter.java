/*
 * Fills each inspection_list_item row from one InspectionAdapterModel: inspection number and date,
 * address, service names, client and agent, agreement label, payment label and which action views
 * show. doRefresh must supply the list before any rows appear. Each ViewHolder, being an inner
 * class, reads the adapter's context, tab type, DataTypeUtil and action listener directly. Taps on
 * the whole row go through onItemHolderClick, while taps on the listed child views are matched by
 * view id in onViewClicked and passed on with the row's adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.inspections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Inspection_Invoice;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the inspector's inspections (dashboard tabs and inspection history). A row tap goes to the
 * AdapterView-style listener; the row's action views report to InspectionActionListener with the
 * row's adapter position.
 */
public class InspectionsAdapter extends RecyclerView.Adapter<InspectionsAdapter.ViewHolder> {

    private final Context context;
    private final InspectionActionListener listener;
    /**
     * The tab this list belongs to; null for lists outside the dashboard, such as the history.
     */
    private final EnumConstant.DashboardTabType dashboardTabType;
    /**
     * Stays null until doRefresh is called; getItemCount treats null as zero rows, so nothing is
     * bound before then.
     */
    private List<InspectionAdapterModel> mDataSet;
    /**
     * Optional; while it is null, taps on the whole row do nothing.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Singleton shared by every holder to turn stored int flags into booleans and to build names
     * and addresses.
     */
    private final DataTypeUtil dataTypeUtil;

    public InspectionsAdapter(Context context, InspectionActionListener listener, EnumConstant.DashboardTabType dashboardTabType) {
        this.context = context;
        this.listener = listener;
        this.dashboardTabType = dashboardTabType;
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Keeps the caller's list, not a copy; null shows no rows.
     */
    public void doRefresh(List<InspectionAdapterModel> dataSet) {
        this.mDataSet = dataSet;
        // Redraws every row, since no difference between the old and new lists is worked out.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_list_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An exception while filling a row is printed and binding stops there, so any views not
        // reached keep what this recycled holder showed for an earlier row.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * NO_POSITION means the row was removed or its position is not settled yet, so the tap is
     * dropped; the AdapterView argument is null because there is no AdapterView here.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null && itemHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_service_type)
        AppCompatTextView tvServiceType;
        @BindView(R.id.iv_menu)
        AppCompatImageView ivMenu;
        @BindView(R.id.tv_client_name)
        AppCompatTextView tvClientName;
        @BindView(R.id.ll_client_action)
        LinearLayout llClientAction;
        @BindView(R.id.tv_agent_name)
        AppCompatTextView tvAgentName;
        @BindView(R.id.ll_agent_action)
        LinearLayout llAgentAction;
        @BindView(R.id.tv_sign_agreement)
        AppCompatTextView tvSignAgreement;
        @BindView(R.id.btn_pay_now)
        AppCompatButton btnPayNow;
        @BindView(R.id.tv_go_to_report)
        AppCompatTextView tvGoToReport;
        @BindView(R.id.tv_confirm_date_time)
        AppCompatTextView tvConfirmDateTime;
        @BindView(R.id.tv_generate_permit_check)
        AppCompatTextView tvGeneratePermitCheck;
        @BindView(R.id.iv_cancel)
        AppCompatImageView ivCancel;

        /**
         * Kept so that the whole-row click can be routed back to this adapter's onItemHolderClick.
         */
        private final InspectionsAdapter mAdapter;

        ViewHolder(View itemView, InspectionsAdapter adapter) {
            super(itemView);
            // Must run before any bound field is used; until then every @BindView field is null.
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            // Taps on child views with their own click handlers are consumed by those views and do
            // not reach this listener.
            itemView.setOnClickListener(this);
        }

        void setDataToView(InspectionAdapterModel mData) {
            Inspection inspection = mData.getInspections();
            if (inspection != null) {
                // A null or empty external number shows the inspection number alone; otherwise
                // both are shown, e.g. "A12" and "X9" become "A12 (X9)".
                if (inspection.getExternal_inspection_no() == null || inspection.getExternal_inspection_no().isEmpty()) {
                    tvInspectionNo.setText(inspection.getInspection_no());
                } else {
                    tvInspectionNo.setText(inspection.getInspection_no() + " (" + inspection.getExternal_inspection_no() + ")");
                }
                // Date and start time are joined with one space before formatting; a null part is
                // concatenated as the text "null".
                tvDate.setText(DateTimeUtil.getInstance().getFormattedDateTime(inspection.getInspection_date() + " " + inspection.getStarttime()));
                // A null cancel flag counts as not cancelled.
                boolean isCancelled = inspection.getIs_cancelled() != null && dataTypeUtil.intToBoolean(inspection.getIs_cancelled());
                ivCancel.setVisibility(isCancelled ? View.VISIBLE : View.GONE);
                // Only a future inspection whose date and time are not yet confirmed offers the
                // confirm action.
                boolean isConfirmed = inspection.getIs_confirm_date_time() != null && dataTypeUtil.intToBoolean(inspection.getIs_confirm_date_time());
                // The confirm action also needs a row that is not cancelled and a list built for
                // the schedule tab; a null tab type, as in the history, always hides it.
                tvConfirmDateTime.setVisibility(!isCancelled && !isConfirmed && dashboardTabType == EnumConstant.DashboardTabType.schedule ? View.VISIBLE : View.GONE);
            } else {
                // Cleared explicitly because holders are reused, and skipping this would leave the
                // previous row's number, date and icons showing.
                tvInspectionNo.setText("");
                tvDate.setText("");
                ivCancel.setVisibility(View.GONE);
                tvConfirmDateTime.setVisibility(View.GONE);
            }

            // A missing property shows an empty address rather than leaving the old one.
            tvAddress.setText(mData.getInspection_property() != null ? dataTypeUtil.getAddress(context, mData.getInspection_property()) : "");
            tvServiceType.setText(getServiceNames(mData.getInspectionServiceAdapterModelList()));

            // The client shown is always the first entry of the customer list.
            ContactListViewModel customer = getFirst(mData.getCustomerContactListViewModelList(), 0);
            if (customer != null && customer.getContact() != null) {
                tvClientName.setText(dataTypeUtil.getName(customer.getContact()));
                llClientAction.setVisibility(View.VISIBLE);
            } else {
                // With no usable contact the name becomes the no-info text and the client's call,
                // mail and text actions are hidden.
                tvClientName.setText(context.getString(R.string.err_no_info));
                llClientAction.setVisibility(View.GONE);
            }
            // The agent is chosen by the model's agent position; a position outside the list falls
            // back to the first agent, e.g. position 3 with two agents shows agent 0.
            ContactListViewModel agent = getFirst(mData.getAgentContactListViewModelList(), mData.getInspectionAgentPosition());
            if (agent != null && agent.getContact() != null) {
                tvAgentName.setText(dataTypeUtil.getName(agent.getContact()));
                llAgentAction.setVisibility(View.VISIBLE);
            } else {
                tvAgentName.setText(context.getString(R.string.err_no_info));
                llAgentAction.setVisibility(View.GONE);
            }

            // Only the label changes; the view stays tappable and still reports onSignAgreement
            // when signed.
            tvSignAgreement.setText(context.getString(mData.isSigned() ? R.string.text_signed : R.string.text_sign_agreement));
            // A missing inspection or a null insurance flag counts as not an insurance carrier.
            setPaymentStatus(mData.getInspectionInvoice(), inspection != null && inspection.getIs_insurance_carrier() != null && dataTypeUtil.intToBoolean(inspection.getIs_insurance_carrier()));
            tvGoToReport.setVisibility(mData.isReportsAvailable() ? View.VISIBLE : View.GONE);
            tvGeneratePermitCheck.setVisibility(mData.isGeneratePermitCheck() ? View.VISIBLE : View.GONE);
        }

        /**
         * Returns null for a null or empty list; an index below 0 or at or past the size gives the
         * first element, e.g. -1 on three items returns item 0.
         */
        private ContactListViewModel getFirst(ArrayList<ContactListViewModel> list, int index) {
            if (list == null || list.isEmpty()) return null;
            return index >= 0 && index < list.size() ? list.get(index) : list.get(0);
        }

        /**
         * Joins the non-blank service short names with ", ".
         */
        private String getServiceNames(ArrayList<InspectionServiceAdapterModel> services) {
            // Null services and blank short names are skipped, and names are appended untrimmed,
            // e.g. "RI", "  " and "WDO" give "RI, WDO"; a null or empty list gives "".
            StringBuilder names = new StringBuilder();
            if (services != null) {
                for (InspectionServiceAdapterModel model : services) {
                    Services service = model.getServices();
                    if (service != null && service.getService_shortname() != null && !service.getService_shortname().trim().isEmpty()) {
                        // The separator goes only before the second and later names, so the result
                        // never starts with a comma.
                        if (names.length() > 0) names.append(", ");
                        names.append(service.getService_shortname());
                    }
                }
            }
            return names.toString();
        }

        private void setPaymentStatus(Inspection_Invoice invoice, boolean isInsuranceCarrier) {
            // A missing invoice or a null paid status is treated as the unpaid id, which ends in
            // the pay-now branch unless the inspection is an insurance carrier.
            long paidStatus = invoice != null && invoice.getIs_paid() != null ? invoice.getIs_paid() : EnumConstant.InvoiceStatusIdEnum.unpaid.getId();
            // Checked first, so an insurance carrier shows Paid whatever the invoice status is.
            if (isInsuranceCarrier || paidStatus == EnumConstant.InvoiceStatusIdEnum.paid.getId()) {
                btnPayNow.setText(context.getString(R.string.text_paid));
                btnPayNow.setTextColor(ContextCompat.getColor(context, R.color.color_green_light));
            } else if (paidStatus == EnumConstant.InvoiceStatusIdEnum.Refunded.getId()) {
                btnPayNow.setText(context.getString(R.string.text_refunded));
                btnPayNow.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (paidStatus == EnumConstant.InvoiceStatusIdEnum.PartialPaid.getId()) {
                btnPayNow.setText(context.getString(R.string.text_partial_paid));
                btnPayNow.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (paidStatus == EnumConstant.InvoiceStatusIdEnum.Prepaid.getId()) {
                btnPayNow.setText(context.getString(R.string.text_prepaid));
                btnPayNow.setTextColor(ContextCompat.getColor(context, R.color.color_green_light));
            } else {
                // Reached for the unpaid id and for any status id not matched above.
                btnPayNow.setText(context.getString(R.string.text_pay_now));
                btnPayNow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        /**
         * ButterKnife routes a click on each listed id here; since the binding is not marked
         * optional, every listed id has to exist in inspection_list_item.
         */
        @OnClick({R.id.iv_menu, R.id.iv_call, R.id.iv_email, R.id.iv_sms, R.id.iv_agent_call, R.id.iv_agent_email,
                R.id.iv_agent_sms, R.id.tv_sign_agreement, R.id.btn_pay_now, R.id.tv_inspection_note, R.id.iv_place,
                R.id.tv_service_type, R.id.tv_go_to_report, R.id.tv_confirm_date_time, R.id.tv_generate_permit_check})
        void onViewClicked(View view) {
            // Read at tap time so it matches the current list after inserts or removals; a row
            // being removed reports NO_POSITION and the tap is ignored.
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_menu:
                    // The menu icon view is passed along with the position.
                    listener.onMenuClick(position, ivMenu);
                    break;
                case R.id.iv_call:
                    listener.onCall(position, false);
                    break;
                case R.id.iv_email:
                    listener.onEmail(position, false);
                    break;
                case R.id.iv_sms:
                    listener.onSms(position, false);
                    break;
                case R.id.iv_agent_call:
                    listener.onCall(position, true);
                    break;
                case R.id.iv_agent_email:
                    listener.onEmail(position, true);
                    break;
                case R.id.iv_agent_sms:
                    listener.onSms(position, true);
                    break;
                case R.id.tv_sign_agreement:
                    listener.onSignAgreement(position);
                    break;
                case R.id.btn_pay_now:
                    listener.onPayNow(position);
                    break;
                case R.id.tv_inspection_note:
                    listener.onInspectionNote(position);
                    break;
                case R.id.iv_place:
                    listener.onLocation(position);
                    break;
                case R.id.tv_service_type:
                    listener.onServiceTypeClick(position);
                    break;
                case R.id.tv_go_to_report:
                    listener.onGoToReportClick(position);
                    break;
                case R.id.tv_confirm_date_time:
                    listener.onConfirmDateTimeClick(position);
                    break;
                case R.id.tv_generate_permit_check:
                    listener.onGeneratePermitCheckClick(position);
                    break;
            }
        }
    }

    /**
     * Row actions; isAgent tells whether the call, mail or text is for the row's agent rather than
     * its first client.
     */
    public interface InspectionActionListener {
        void onMenuClick(int position, View view);

        void onCall(int position, boolean isAgent);

        void onEmail(int position, boolean isAgent);

        void onSms(int position, boolean isAgent);

        void onSignAgreement(int position);

        void onPayNow(int position);

        void onInspectionNote(int position);

        void onLocation(int position);

        void onServiceTypeClick(int position);

        void onGoToReportClick(int position);

        void onConfirmDateTimeClick(int position);

        void onGeneratePermitCheckClick(int position);
    }
}
