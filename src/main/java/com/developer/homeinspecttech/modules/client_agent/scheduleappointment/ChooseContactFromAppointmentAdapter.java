/*
 * Shows a list of ContactModel entries as checkable cards and reports checkbox taps to a
 * ChooseContactActionListener. The caller hands in the list with doRefresh, which redraws every
 * row. Each bound row fills name, address, mobile and email, falling back to a no-info string when
 * a value is missing. It also restores the checkbox from the model's isChecked flag and loads the
 * profile image with Glide. A tap anywhere on the row becomes a checkbox click, so both paths end
 * in the same listener call with the adapter position and the new checked state. The adapter never
 * writes isChecked itself; keeping the model in step is the listener's job.
 */
package com.developer.homeinspecttech.modules.client_agent.scheduleappointment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChooseContactFromAppointmentAdapter extends RecyclerView.Adapter<ChooseContactFromAppointmentAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference as given, so changes the caller makes to those objects
     * show up on the next bind.
     */
    private List<ContactModel> mDataSet;
    private final Context mContext;

    private final ChooseContactActionListener mListener;

    public ChooseContactFromAppointmentAdapter(Context mContext, ChooseContactActionListener mListener) {
        this.mContext=mContext;
        this.mListener = mListener;
    }
    /**
     * Replaces the whole list and redraws all rows; there is no per-item change notification.
     */
    public void doRefresh(List<ContactModel> mDataSet){
        this.mDataSet=mDataSet;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_contact_item_layout, parent, false);
        return new ViewHolder(view,this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactModel data=mDataSet.get(position);
        // An exception while filling one row is logged and that row is left as it was, instead of
        // stopping the list from drawing.
        try {
            holder.setDataToView(data,position);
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

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;

        public ViewHolder(View itemView, ChooseContactFromAppointmentAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * Every field is written on each bind, so a recycled holder does not keep the previous
         * row's values. For example, a contact whose address is "" gets the err_no_info text
         * instead of the earlier address.
         */
        public void setDataToView(ContactModel mData,int position){
            if (mData!=null){
                // concatName's result may be null or empty, and both cases fall back to the
                // placeholder text.
                String name= DataTypeUtil.getInstance().concatName(mData.first_name,mData.last_name);
                if (null!=name && !name.isEmpty()){
                    tvName.setText(name);
                }else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.address!=null && !mData.address.isEmpty()){
                    tvAddress.setText(mData.address);
                }else {
                    tvAddress.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.mobile_number!=null && !mData.mobile_number.isEmpty()){
                    tvMobileNo.setText(mData.mobile_number);
                }else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }
                if (mData.email_address!=null && !mData.email_address.isEmpty()){
                    tvEmail.setText(mData.email_address);
                }else {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }
                // Sets the checkbox from the model so a recycled row does not carry over another
                // contact's tick.
                cbContact.setChecked(mData.isChecked);
                loadProfileImage(mData.profile_logo);
            }
        }


        @Override
        public void onClick(View view) {
            cbContact.performClick();
        }

        @OnClick(R.id.cb_contact)
        public void onCheckBoxClick(View view){
            if (mListener!=null && mDataSet!=null && !mDataSet.isEmpty()){
                mListener.onCbClicked(view,getAdapterPosition(),cbContact.isChecked());
            }
        }
        /**
         * Shows place_holder until the bitmap arrives, crops it to fill the circular view, and
         * caches both the source and the transformed image on disk.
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
     * Callback for checkbox taps: the tapped view, its adapter position and whether it is now
     * checked.
     */
    public interface ChooseContactActionListener{
        void onCbClicked(View view, int itemPosition, boolean isSelected);
    }
}
