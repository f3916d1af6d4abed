/*
 * Draws the license-code cards on the connected-devices screen and passes button taps to a
 * ConnectedDevicesFragmentListener, which ConnectedDevicesFragment implements. doRefresh stores
 * the caller's list by reference and redraws every card, so later edits to that list appear only
 * after another refresh. MyViewHolder.setDataToView derives each card's text, status label, button
 * visibility and border color from one DevicesModel. The holder's onClick maps the tapped view id
 * to one of the four listener methods and passes the holder's current adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.subscription;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.subscription.DevicesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import java.util.List;

public class ConnectedDevicesFragmentAdapter extends RecyclerView.Adapter<ConnectedDevicesFragmentAdapter.MyViewHolder> {

    /**
     * Used for string resources and the border color while cards are bound.
     */
    private final Context context;
    private final ConnectedDevicesFragmentListener mListener;

    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;

    private List<DevicesModel> devicesList;

    public ConnectedDevicesFragmentAdapter(Context context, ConnectedDevicesFragmentListener listener) {
        this.context = context;
        this.mListener = listener;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }


    /**
     * No copy is made; passing the same list again still redraws every card.
     */
    public void doRefresh(List<DevicesModel> devicesList) {
        this.devicesList = devicesList;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.connected_devices_item_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        DevicesModel mData = devicesList.get(i);
        // Any exception while filling a card is printed and swallowed, so one bad entry does not
        // stop the rest of the list from drawing.
        try {
            myViewHolder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so doRefresh must have supplied a non-null list before the
        // RecyclerView asks for the count.
        return devicesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_connected_devices_item_layout)
        LinearLayout llConnectedDevicesItemLayout;

        @BindView(R.id.tv_device_license_code)
        AppCompatTextView tvDeviceLicenseCode;

        @BindView(R.id.tv_start_date)
        AppCompatTextView tvStartDate;

        @BindView(R.id.tv_valid_upto)
        AppCompatTextView tvValidUpto;

        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;

        @BindView(R.id.tv_inspector)
        AppCompatTextView tvInspector;

        @BindView(R.id.tv_view_device_info)
        AppCompatTextView tvViewDeviceInfo;

        @BindView(R.id.tv_release_license_code)
        AppCompatTextView tvReleaseLicenseCode;

        @BindView(R.id.tv_send_mail)
        AppCompatTextView tvSendMail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(DevicesModel mData) {
            if (mData != null) {
                // Both dates go through the same DateTimeUtil formatter, one from create_date and
                // one from valid_upto.
                String start_date = dateTimeUtil.getFormattedDateTimeToDate(mData.create_date);
                String valid_upto = dateTimeUtil.getFormattedDateTimeToDate(mData.valid_upto);
                boolean isExpired = dataTypeUtil.intToBoolean(mData.is_exp);
                tvDeviceLicenseCode.setText(mData.license_code);

                tvStartDate.setText(start_date);
                ChangeBorderColor(isExpired);
                // An expired code keeps its date and has the expired text joined to it by
                // concatName.
                if (isExpired) {
                    tvValidUpto.setText(dataTypeUtil.concatName(valid_upto, context.getString(R.string.text_expired)));
                } else {
                    tvValidUpto.setText(valid_upto);
                }

                // Used takes priority over expired. A code with is_used 1 and is_exp 1 reads used
                // and shows the release and info buttons, while its border is still red and its
                // date still carries the expired text.
                if (dataTypeUtil.intToBoolean(mData.is_used)) {
                    tvStatus.setText(context.getString(R.string.text_used));
                    tvReleaseLicenseCode.setVisibility(View.VISIBLE);
                    tvViewDeviceInfo.setVisibility(View.VISIBLE);
                } else if (isExpired) {
                    // The regex class removes every '(', ',' and ')' from the shared expired
                    // string so it can stand alone as a status.
                    tvStatus.setText(context.getString(R.string.text_expired).replaceAll("[(,)]",""));
                    tvReleaseLicenseCode.setVisibility(View.GONE);
                    tvViewDeviceInfo.setVisibility(View.GONE);
                } else {
                    tvStatus.setText(context.getString(R.string.text_available));
                    tvReleaseLicenseCode.setVisibility(View.GONE);
                    tvViewDeviceInfo.setVisibility(View.GONE);
                }


                // The inspector name comes from the device log, which the fragment clears after a
                // release; without a log the card shows "-".
                if (mData.device_license_code_log != null) {
                    tvInspector.setText(dataTypeUtil.concatName(mData.device_license_code_log.first_name, mData.device_license_code_log.last_name));
                } else {
                    tvInspector.setText("-");
                }

            }
        }

        /**
         * mutate gives this card its own copy of the background drawable, so changing the stroke
         * does not recolor other cards that share it. The cast requires the layout background to
         * be a GradientDrawable; any other background throws, and onBindViewHolder catches it.
         */
        void ChangeBorderColor(boolean isExpire) {
            GradientDrawable bgShape = (GradientDrawable) llConnectedDevicesItemLayout.getBackground().mutate();
            if (isExpire) {
                bgShape.setStroke(3, Color.RED);
            } else {
                // A 3-pixel stroke is used in both cases: red when expired, color_bg otherwise.
                bgShape.setStroke(3, ContextCompat.getColor(context, R.color.color_bg));
            }
        }


        @OnClick({R.id.tv_view_device_info, R.id.tv_release_license_code, R.id.tv_send_mail, R.id.iv_copy})
        void onClick(View view) {
            // The position is read at tap time, so it reflects any moves since the card was bound,
            // and the listener uses it to index the list passed to doRefresh.
            switch (view.getId()) {

                case R.id.tv_view_device_info:
                    if (mListener != null) {
                        mListener.onDeviceInfoClick(view, getAdapterPosition());
                    }
                    break;

                case R.id.tv_release_license_code:
                    if (mListener != null) {
                        mListener.onReleaseLicenseCodeClick(view, getAdapterPosition());
                    }
                    break;

                case R.id.tv_send_mail:
                    if (mListener != null) {
                        mListener.onSendMailClick(view, getAdapterPosition());
                    }
                    break;

                case R.id.iv_copy:
                    if (mListener != null) {
                        mListener.onCopyClick(view, getAdapterPosition());
                    }
                    break;
            }
        }


    }

    /**
     * Implemented by the fragment. Each position refers to the list most recently passed to
     * doRefresh.
     */
    public interface ConnectedDevicesFragmentListener {

        void onDeviceInfoClick(View view, int position);

        void onReleaseLicenseCodeClick(View view, int position);

        void onSendMailClick(View view, int position);

        void onCopyClick(View view, int position);
    }


}
