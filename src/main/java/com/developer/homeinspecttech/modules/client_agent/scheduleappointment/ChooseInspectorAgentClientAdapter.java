/*
 * Displays InspectorModel.Data entries as checkable rows and tells a ChooseInspectorActionListener
 * when a row's checkbox changes. doRefresh swaps in the list and redraws it. Binding fills name,
 * home address, mobile and office email, substituting a no-info string for missing values. It also
 * restores the tick from isChecked and loads logo_url through Glide. Row taps are forwarded to the
 * checkbox, so taps on the row and on the box both end in one listener call with the adapter
 * position and the new state. The adapter leaves updating isChecked to the listener.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChooseInspectorAgentClientAdapter extends RecyclerView.Adapter<ChooseInspectorAgentClientAdapter.ViewHolder> {
    private final Context mContext;
    private List<InspectorModel.Data> mDataSet;
    private final ChooseInspectorActionListener mListener;

    /**
     * Package-private, so only classes in this package can create it.
     */
    ChooseInspectorAgentClientAdapter(Context mContext, ChooseInspectorActionListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Keeps the given list reference. The activity relies on this so that its isChecked updates
     * are visible on rebind.
     */
    public void doRefresh(List<InspectorModel.Data> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same item layout as the contact chooser, so the bound view ids match that
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_contact_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InspectorModel.Data data = mDataSet.get(position);
        // An exception while filling a row is logged, so one bad entry does not stop the list from
        // drawing.
        try {
            holder.setDataToView(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cb_contact)
        AppCompatCheckBox cbContact;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_mobile_no)
        AppCompatTextView tvMobileNo;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * Every field is rewritten on each bind, so a recycled holder never shows a previous
         * inspector's data. For instance, a null mobile shows err_no_info.
         */
        void setDataToView(InspectorModel.Data mData){
            if (mData!=null){
                String name= DataTypeUtil.getInstance().concatName(mData.first_name,mData.last_name);
                if (null!=name && !name.isEmpty()){
                    tvName.setText(name);
                }else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.home_address!=null && !mData.home_address.isEmpty()){
                    tvAddress.setText(mData.home_address);
                }else {
                    tvAddress.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.mobile!=null && !mData.mobile.isEmpty()){
                    tvMobileNo.setText(mData.mobile);
                }else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.office_email!=null && !mData.office_email.isEmpty()){
                    tvEmail.setText(mData.office_email);
                }else {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }
                // Restores the tick from the model; this is the only place the adapter reads
                // selection state.
                cbContact.setChecked(mData.isChecked);
                loadProfileImage(mData.logo_url);
            }
        }


        @Override
        public void onClick(View view) {
            cbContact.performClick();
        }

        @OnClick(R.id.cb_contact)
        public void onCheckBoxClick(){
            if (mListener!=null){
                mListener.onCheckBoxClick(getAdapterPosition(),cbContact.isChecked());
            }
        }
        /**
         * Shows place_holder while loading, center-crops into the circular view, and caches the
         * source and transformed bitmaps on disk.
         */
        private void loadProfileImage(String filePath){
            GlideApp.with(mContext)
                    .asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(filePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }
    }

    /**
     * Implemented by the screen that owns the selection list; it receives the row position and the
     * new checked state.
     */
    public interface ChooseInspectorActionListener{
        void onCheckBoxClick(int itemPosition, boolean isSelected);
    }
}
