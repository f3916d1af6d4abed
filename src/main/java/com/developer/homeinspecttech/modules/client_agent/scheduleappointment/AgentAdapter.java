/*
 * Binds each ContactModel to a row with name and email; either one falls back to the no-info text
 * when empty. Row taps go to an AgentActionListener as adapter positions. doRefresh replaces both
 * the contact list and the agent types; until it runs the adapter reports zero items. Type names
 * come from CustomerAgentClientAdapter.getTypeNames, matched against the current typeList.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.CustomerAgentTypeModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * The agents of a new appointment, each with call, mail and remove actions. With
 * isShowAgentType the row also shows the agent's agent types (those of typeList whose id is among
 * the agent's answers) and opens the type choice when tapped.
 */
public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.ViewHolder> {

    private final Context context;
    private final AgentActionListener mListener;
    private final boolean isShowAgentType;
    private List<ContactModel> mDataSet;
    /**
     * Agent types used to name each row's types; read only when isShowAgentType is set.
     */
    private List<CustomerAgentTypeModel.Data> typeList;

    public AgentAdapter(Context context, AgentActionListener listener, boolean isShowAgentType) {
        this.context = context;
        this.mListener = listener;
        this.isShowAgentType = isShowAgentType;
    }

    /**
     * Keeps the caller's list objects rather than copies, and redraws every row.
     */
    public void doRefresh(List<ContactModel> dataSet, List<CustomerAgentTypeModel.Data> typeList) {
        this.mDataSet = dataSet;
        this.typeList = typeList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_contact_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModel contact = mDataSet.get(position);
        String name = DataTypeUtil.getInstance().concatName(contact.first_name, contact.last_name);
        // Both a null and an empty result from concatName fall back to the no-info text.
        holder.tvName.setText(name != null && !name.isEmpty() ? name : context.getString(R.string.err_no_info));
        holder.tvEmail.setText(contact.email_address != null && !contact.email_address.isEmpty() ? contact.email_address : context.getString(R.string.err_no_info));
        if (isShowAgentType) {
            holder.tvType.setVisibility(View.VISIBLE);
            // An empty result, such as an agent with no matching types, shows the prompt to choose
            // a type instead.
            String types = CustomerAgentClientAdapter.getTypeNames(contact, typeList);
            holder.tvType.setText(!types.isEmpty() ? types : context.getString(R.string.text_select_customer_agent_type));
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until doRefresh supplies a list.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.tv_type)
        AppCompatTextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_call, R.id.iv_email, R.id.iv_delete, R.id.tv_type})
        void onViewClicked(View view) {
            // The position is read at click time so it stays right after items move; NO_POSITION,
            // as for a row being removed, is ignored.
            int position = getAdapterPosition();
            if (mListener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_call:
                    mListener.onAgentCall(position);
                    break;
                case R.id.iv_email:
                    mListener.onAgentEmail(position);
                    break;
                case R.id.iv_delete:
                    mListener.onAgentDelete(position);
                    break;
                case R.id.tv_type:
                    mListener.onAgentTypeClick(position);
                    break;
            }
        }
    }

    /**
     * Each callback carries only the adapter position, so the listener must index the same list it
     * passed to doRefresh.
     */
    public interface AgentActionListener {
        void onAgentCall(int position);

        void onAgentEmail(int position);

        void onAgentDelete(int position);

        void onAgentTypeClick(int position);
    }
}
