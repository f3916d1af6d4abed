/*
 * Shows the inspectors chosen for an appointment in the same row layout the client list uses, with
 * name, office email and call, mail and remove icons. doRefresh swaps the list and redraws. Icon
 * taps go to the listener with the row position, which equals the index in that list because there
 * is no header.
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
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * The inspectors chosen for a new appointment, each with call, mail and remove actions.
 */
public class InspectorAgentClientAdapter extends RecyclerView.Adapter<InspectorAgentClientAdapter.ViewHolder> {

    private final Context context;
    private final InspectorActionListener mListener;
    /**
     * Held by reference from doRefresh; null means no rows.
     */
    private List<InspectorModel.Data> mDataSet;

    public InspectorAgentClientAdapter(Context context, InspectorActionListener listener) {
        this.context = context;
        this.mListener = listener;
    }

    /**
     * Replaces the whole list and rebinds every row; no per-item change notices are sent.
     */
    public void doRefresh(List<InspectorModel.Data> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the client row layout, which is why the bind must hide its type line.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.appointment_contact_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InspectorModel.Data inspector = mDataSet.get(position);
        // An empty or null combined name falls back to the err_no_info text below.
        String name = DataTypeUtil.getInstance().concatName(inspector.first_name, inspector.last_name);
        holder.tvName.setText(name != null && !name.isEmpty() ? name : context.getString(R.string.err_no_info));
        // Inspectors show their office email; null or empty shows err_no_info.
        holder.tvEmail.setText(inspector.office_email != null && !inspector.office_email.isEmpty() ? inspector.office_email : context.getString(R.string.err_no_info));
        // The shared layout's type line has no meaning for inspectors, so it is removed from the
        // layout.
        holder.tvType.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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

        /**
         * Unlike the client rows, tv_type is not wired, because it is always hidden here.
         */
        @OnClick({R.id.iv_call, R.id.iv_email, R.id.iv_delete})
        void onViewClicked(View view) {
            int position = getAdapterPosition();
            // Skips taps while the row has no adapter position, such as just after a removal, so
            // the listener never gets -1.
            if (mListener == null || position == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.iv_call:
                    mListener.onInspectorCall(position);
                    break;
                case R.id.iv_email:
                    mListener.onInspectorEmail(position);
                    break;
                case R.id.iv_delete:
                    mListener.onInspectorDelete(position);
                    break;
            }
        }
    }

    /**
     * Positions are indexes into the list last given to doRefresh.
     */
    public interface InspectorActionListener {
        void onInspectorCall(int position);

        void onInspectorEmail(int position);

        void onInspectorDelete(int position);
    }
}
