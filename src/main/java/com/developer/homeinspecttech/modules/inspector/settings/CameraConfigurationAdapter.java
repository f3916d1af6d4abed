/*
 * Renders the camera configuration rows, choosing each row's layout from its configuration enum
 * id. The default-resolution row gets a dropdown layout with CameraResolutionTypeViewHolder, and
 * every other id gets a checkbox layout. Check events from the holders go to the listener given at
 * construction. View holders read that listener through this adapter's mListener field.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.CameraConfigurationModel;

import java.util.List;

public class CameraConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    /**
     * Package-visible so view holders can call it through their adapter reference.
     */
    final CameraConfigurationActionListener mListener;
    private List<CameraConfigurationModel> mDataSet;

    public CameraConfigurationAdapter(Context context, CameraConfigurationActionListener mListener) {
        this.context   = context;
        this.mListener = mListener;
    }

    /**
     * Keeps the caller's list object, not a copy, and redraws all rows. Passing null leaves the
     * adapter with no rows.
     */
    public void doRefresh(List<CameraConfigurationModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // viewType is the enum id returned by getItemViewType. The resolution id selects the
        // dropdown layout, and any other id falls through to the checkbox layout.
        if (viewType == EnumConstant.CameraConfigurationEnum.DefaultCameraResolution.getId()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_option_dropdown_item_layout, parent, false);
            holder = new CameraResolutionTypeViewHolder(view, this);
        } else {
            //type == CheckBox
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_report_configuration_item_layout, parent, false);
            holder = new CameraConfigurationCheckBoxItemViewHolder(view, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A failed cast or bind is printed, and the row keeps whatever it showed before.
        try {
            if (holder.getItemViewType() == EnumConstant.CameraConfigurationEnum.DefaultCameraResolution.getId()) {
                (( CameraResolutionTypeViewHolder) holder).setDataToView(mDataSet.get(position),position);
            } else {
                ((CameraConfigurationCheckBoxItemViewHolder) holder).setDataToView(mDataSet.get(position), position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * RecyclerView asks only for positions below getItemCount, so mDataSet is non-null here.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataSet.get(position).getCameraConfigurationEnum().getId();
    }

    @Override
    public int getItemCount() {
        return mDataSet != null && !mDataSet.isEmpty() ? mDataSet.size() : 0;
    }

    /**
     * Implemented by CameraConfigurationActivity. position is the adapter position, and isChecked
     * is the checkbox state after the click.
     */
    public interface CameraConfigurationActionListener {
        void onCheckBoxClick(int position, boolean isChecked);
    }
}
