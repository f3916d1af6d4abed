/*
 * Lists an appointment's chosen services under one header row, with two view types chosen by
 * position. Each service row shows name and fee. When the service needs a quantity, it also shows
 * an editable quantity whose TextWatcher writes every edit straight back into the service object.
 * So the caller's list always holds the current quantities without any save step. The info and
 * remove taps reach the listener as service indexes, with the header offset already taken off.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.agent_client.ServiceModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * The services chosen for a new appointment, under a header row (adapter position 0), so service i
 * sits at adapter position i + 1. A service that needs a quantity shows an editable quantity, kept
 * in the service's quantity field. Positions reported to the listener are service indexes.
 */
public class ServiceAgentClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: position 0 is the header and every other position is
     * a service.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;

    private final Context context;
    private final ServiceActionListener mListener;
    /**
     * The caller's list; quantity edits change its elements in place.
     */
    private List<ServiceModel.Data> mDataSet;

    public ServiceAgentClientAdapter(Context context, ServiceActionListener listener) {
        this.context = context;
        this.mListener = listener;
    }

    public void doRefresh(List<ServiceModel.Data> dataSet) {
        this.mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position is the header; the header has no data to bind.
        return position == 0 ? VIEW_HEADER : VIEW_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_header_item_layout, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_agent_client_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders fall through and bind nothing.
        if (holder instanceof ViewHolder) {
            try {
                ((ViewHolder) holder).setDataToView(mDataSet.get(position - 1));
            } catch (Exception e) {
                // A failing bind is only logged, so one bad service does not crash the list.
                e.printStackTrace();
            }
        }
    }

    /**
     * The header is shown only when there are services.
     */
    @Override
    public int getItemCount() {
        // Example: 3 services give 4 rows (header plus 3). An empty or null list gives 0, so no
        // lone header is shown.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size() + 1;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_name)
        AppCompatTextView tvServiceName;
        @BindView(R.id.tv_fee)
        AppCompatTextView tvFee;
        @BindView(R.id.ll_quantity)
        LinearLayout llQuantity;
        @BindView(R.id.et_quantity)
        public AppCompatEditText etQuantity;

        /**
         * The service that quantity edits are written to; it is null while a bind is in progress.
         */
        private ServiceModel.Data boundService;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The watcher is attached once per holder, not on every bind, so recycled holders
            // never stack several watchers.
            etQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Skips writes during binding, when boundService has just been cleared.
                    if (boundService != null) {
                        try {
                            // Blank text stores 0, and "12" stores 12. Non-numeric or out-of-range
                            // text such as "abc" or "99999999999" throws and is caught below,
                            // storing 0.
                            boundService.quantity = editable.toString().trim().isEmpty() ? 0 : Integer.parseInt(editable.toString().trim());
                        } catch (NumberFormatException e) {
                            boundService.quantity = 0;
                        }
                    }
                }
            });
        }

        void setDataToView(ServiceModel.Data service) {
            // This is cleared first because the etQuantity.setText below fires the watcher.
            // Otherwise the new row's quantity would be written into the service this recycled
            // holder showed before.
            boundService = null;
            tvServiceName.setText(service.service_name);
            double price = 0;
            try {
                // A null, empty or unparsable price is shown as 0.
                price = service.fixed_price != null && !service.fixed_price.isEmpty() ? Double.parseDouble(service.fixed_price) : 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tvFee.setText(DataTypeUtil.getInstance().getFormattedPrice(context, price));
            if (service.is_quantity_required == 1) {
                llQuantity.setVisibility(View.VISIBLE);
                // This changes the model itself: a quantity of 0 is stored and shown as 1, so a
                // required quantity never starts below 1.
                if (service.quantity < 1) {
                    service.quantity = 1;
                }
                etQuantity.setText(String.valueOf(service.quantity));
            } else {
                // The hidden field keeps its old text; the watcher is still detached until
                // boundService is set below.
                llQuantity.setVisibility(View.GONE);
            }
            // Set only after setText, so only the user's later edits reach this service.
            boundService = service;
        }

        @OnClick({R.id.iv_info, R.id.iv_delete})
        void onViewClicked(View view) {
            // The header offset is removed here. The header (0) gives -1, and NO_POSITION (-1)
            // gives -2, so both are rejected by the check below.
            int index = getAdapterPosition() - 1;
            if (mListener == null || index < 0) return;
            switch (view.getId()) {
                case R.id.iv_info:
                    mListener.onViewDescription(index);
                    break;
                case R.id.iv_delete:
                    mListener.onServiceDelete(index);
                    break;
            }
        }
    }

    /**
     * Positions are indexes into the service list, not adapter positions.
     */
    public interface ServiceActionListener {
        void onViewDescription(int position);

        void onServiceDelete(int position);
    }
}
