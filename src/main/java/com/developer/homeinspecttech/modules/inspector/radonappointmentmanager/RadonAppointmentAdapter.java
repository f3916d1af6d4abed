package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection;
import com.developer.homeinspecttech.dao.db.Radon_Appointments;
import com.developer.homeinspecttech.dao.db.Services;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.model.viewmodel.InspectionServiceAdapterModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists radon appointments, one row per appointment with its inspection, property, type, dates and
 * equipment. Cancel, reschedule and complete are offered only while the appointment is open; a
 * completed one shows its result instead.
 */
public class RadonAppointmentAdapter extends RecyclerView.Adapter<RadonAppointmentAdapter.ViewHolder> {

    private final Context context;
    private final InspectionActionListener listener;
    private final DataTypeUtil dataTypeUtil;
    private List<InspectionAdapterModel> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RadonAppointmentAdapter(Context context, InspectionActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    public void doRefresh(List<InspectionAdapterModel> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radon_appointment_list_item, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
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

    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null && itemHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_inspection_no)
        AppCompatTextView tvInspectionNo;
        @BindView(R.id.tv_client_name)
        AppCompatTextView tvClientName;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_service_type)
        AppCompatTextView tvServiceType;
        @BindView(R.id.tv_radon_type)
        AppCompatTextView tvRadonType;
        @BindView(R.id.tv_radon_date)
        AppCompatTextView tvRadonDate;
        @BindView(R.id.tv_equipment)
        AppCompatTextView tvEquipment;
        @BindView(R.id.tv_radon_status)
        AppCompatTextView tvRadonStatus;
        @BindView(R.id.ll_radon_action)
        LinearLayout llRadonAction;
        @BindView(R.id.tv_radon_result)
        AppCompatTextView tvRadonResult;
        @BindView(R.id.ll_client_action)
        LinearLayout llClientAction;
        @BindView(R.id.ll_agent_action)
        LinearLayout llAgentAction;
        @BindView(R.id.iv_place)
        AppCompatImageView ivPlace;

        private final RadonAppointmentAdapter mAdapter;

        ViewHolder(View itemView, RadonAppointmentAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        void setDataToView(InspectionAdapterModel mData) {
            Inspection inspection = mData.getInspections();
            tvInspectionNo.setText(inspection != null ? inspection.getInspection_no() : "");
            tvAddress.setText(mData.getInspection_property() != null ? dataTypeUtil.getAddress(context, mData.getInspection_property()) : "");
            tvServiceType.setText(getServiceNames(mData.getInspectionServiceAdapterModelList()));

            ArrayList<ContactListViewModel> customers = mData.getCustomerContactListViewModelList();
            if (customers != null && !customers.isEmpty() && customers.get(0).getContact() != null) {
                tvClientName.setText(dataTypeUtil.getName(customers.get(0).getContact()));
                llClientAction.setVisibility(View.VISIBLE);
            } else {
                tvClientName.setText(context.getString(R.string.err_no_info));
                llClientAction.setVisibility(View.GONE);
            }
            ArrayList<ContactListViewModel> agents = mData.getAgentContactListViewModelList();
            llAgentAction.setVisibility(agents != null && !agents.isEmpty() ? View.VISIBLE : View.GONE);

            Radon_Appointments radon = mData.getRadonAppointments();
            if (radon != null) {
                tvRadonType.setText(getRadonTypeName(radon.getRadon_type()));
                tvRadonDate.setText(getRadonDate(radon));
                tvEquipment.setText(radon.getEquipment_name() != null ? radon.getEquipment_name() : "");

                boolean isCancelled = radon.getIs_cancel() != null && dataTypeUtil.intToBoolean(radon.getIs_cancel());
                boolean isCompleted = radon.getIs_complete() != null && dataTypeUtil.intToBoolean(radon.getIs_complete());
                if (isCancelled) {
                    tvRadonStatus.setVisibility(View.VISIBLE);
                    tvRadonStatus.setText(context.getString(R.string.text_cancelled));
                } else if (isCompleted) {
                    tvRadonStatus.setVisibility(View.VISIBLE);
                    tvRadonStatus.setText(context.getString(R.string.text_completed));
                } else {
                    tvRadonStatus.setVisibility(View.GONE);
                }
                llRadonAction.setVisibility(!isCancelled && !isCompleted ? View.VISIBLE : View.GONE);
                tvRadonResult.setVisibility(isCompleted && radon.getRadon_complete_note() != null && !radon.getRadon_complete_note().trim().isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                tvRadonType.setText("");
                tvRadonDate.setText("");
                tvEquipment.setText("");
                tvRadonStatus.setVisibility(View.GONE);
                llRadonAction.setVisibility(View.GONE);
                tvRadonResult.setVisibility(View.GONE);
            }
        }

        private String getRadonTypeName(Long radonType) {
            if (radonType != null) {
                for (EnumConstant.RadonTypeEnum type : EnumConstant.RadonTypeEnum.getRadonTypeEnumList()) {
                    if (type.getId() == radonType) return type.getName();
                }
            }
            return "";
        }

        /**
         * Start date and time, then " - " and the end date and time when the appointment has one.
         */
        private String getRadonDate(Radon_Appointments radon) {
            DateTimeUtil dateTimeUtil = DateTimeUtil.getInstance();
            StringBuilder date = new StringBuilder();
            if (radon.getRadon_date() != null && !radon.getRadon_date().isEmpty()) {
                date.append(dateTimeUtil.getFormattedDateTime(radon.getRadon_date() + " " + radon.getRadon_time()));
            }
            if (radon.getRadon_end_date() != null && !radon.getRadon_end_date().isEmpty()) {
                date.append(" - ").append(dateTimeUtil.getFormattedDateTime(radon.getRadon_end_date() + " " + radon.getRadon_end_time()));
            }
            return date.toString();
        }

        private String getServiceNames(ArrayList<InspectionServiceAdapterModel> services) {
            StringBuilder names = new StringBuilder();
            if (services != null) {
                for (InspectionServiceAdapterModel model : services) {
                    Services service = model.getServices();
                    if (service != null && service.getService_shortname() != null && !service.getService_shortname().trim().isEmpty()) {
                        if (names.length() > 0) names.append(", ");
                        names.append(service.getService_shortname());
                    }
                }
            }
            return names.toString();
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        @OnClick({R.id.iv_call, R.id.iv_email, R.id.iv_sms, R.id.iv_agent_call, R.id.iv_agent_email, R.id.iv_agent_sms,
                R.id.iv_place, R.id.tv_service_type, R.id.tv_cancel_radon_appointment, R.id.tv_reschedule_radon_appointment,
                R.id.tv_complete_radon_appointment, R.id.tv_radon_notes, R.id.iv_attachment, R.id.tv_radon_result})
        void onViewClicked(View view) {
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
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
                case R.id.iv_place:
                    listener.onLocation(position);
                    break;
                case R.id.tv_service_type:
                    listener.onServiceTypeClick(position);
                    break;
                case R.id.tv_cancel_radon_appointment:
                    listener.onCancelRadonAppointment(position);
                    break;
                case R.id.tv_reschedule_radon_appointment:
                    listener.onRescheduleRadonAppointment(position);
                    break;
                case R.id.tv_complete_radon_appointment:
                    listener.onCompleteRadonAppointment(position);
                    break;
                case R.id.tv_radon_notes:
                    listener.onRadonNotesClick(position);
                    break;
                case R.id.iv_attachment:
                    listener.onRadonAttachmentClick(position);
                    break;
                case R.id.tv_radon_result:
                    listener.onCompleteAppointmentClick(position);
                    break;
            }
        }
    }

    public interface InspectionActionListener {
        void onCall(int position, boolean isAgent);

        void onEmail(int position, boolean isAgent);

        void onSms(int position, boolean isAgent);

        void onLocation(int position);

        void onServiceTypeClick(int position);

        void onCancelRadonAppointment(int position);

        void onRescheduleRadonAppointment(int position);

        void onCompleteRadonAppointment(int position);

        void onRadonNotesClick(int position);

        void onRadonAttachmentClick(int position);

        void onCompleteAppointmentClick(int position);
    }
}
