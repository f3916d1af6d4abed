/*
 * Shows the fetched contacts as checkable rows and records each row's choice on its ContactModel.
 * doRefresh takes the caller's list by reference, so the isChecked flags set here are the ones the
 * screen reads on submit. Each ViewHolder fills its texts from the model with a fallback for
 * blanks and loads the profile image. A tap anywhere on the row goes through the checkbox, so both
 * paths update the model.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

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

import java.util.ArrayList;

public class ChooseContactAdapter extends RecyclerView.Adapter<ChooseContactAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until doRefresh is called; getItemCount and onBindViewHolder dereference it, so
     * doRefresh must run before the list is laid out.
     */
    private ArrayList<ContactModel> mDataSet;

    public ChooseContactAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void doRefresh(ArrayList<ContactModel> dataset) {
        mDataSet = dataset;
        notifyDataSetChanged();
    }

    @Override
    public ChooseContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_contact_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseContactAdapter.ViewHolder holder, int position) {
        ContactModel mModel = mDataSet.get(position);

        // An exception while filling one row is printed and the row is left partly filled, without
        // stopping the bind.
        try {
            holder.setDataToView(mModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //UI Components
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * @function: setDataToView
         * @description: Set  data to view
         */
        void setDataToView(ContactModel mData) {
            // A null model leaves the recycled row showing its previous contents.
            if (mData != null) {

                // Name, address, mobile and email each fall back to the err_no_info text when null
                // or empty.
                String contactName = DataTypeUtil.getInstance().concatName(mData.first_name, mData.last_name);
                if (contactName != null && !contactName.isEmpty()) {
                    tvName.setText(contactName);
                } else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.address != null && !mData.address.isEmpty()) {
                    tvAddress.setText(mData.address);
                } else {
                    tvAddress.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.mobile_number != null && !mData.mobile_number.isEmpty()) {
                    tvMobileNo.setText(mData.mobile_number);
                } else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.email_address != null && !mData.email_address.isEmpty()) {
                    tvEmail.setText(mData.email_address);
                } else {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }


                // Restores the check state from the model, since a recycled holder still shows the
                // previous row's checkbox state.
                cbContact.setChecked(mData.isChecked);
                loadProfileImage(mData.profile_logo);
            }
        }

        /**
         * @function: onCheckBoxClick
         * @description: On Contact CheckBox Clicked
         */
        @OnClick(R.id.cb_contact)
        public void onCheckBoxClick() {
            int position = getAdapterPosition();
            // Skips holders no longer bound to an item (NO_POSITION) and positions past the end of
            // the list.
            if (mDataSet != null && position != RecyclerView.NO_POSITION && position < mDataSet.size()) {
                // The checkbox has already toggled by the time the click arrives, so the model
                // stores the new state.
                mDataSet.get(position).isChecked = cbContact.isChecked();
            }
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the checkbox and fires its listener, so a row tap updates the
            // model the same way a checkbox tap does.
            cbContact.performClick();
        }

        /**
         * @function: loadProfileImage
         * @description: Load profile Image
         */
        private void loadProfileImage(String filePath) {
            // Shows the placeholder while loading; DiskCacheStrategy.ALL caches both the source
            // image and the center-cropped result.
            GlideApp.with(mContext)
                    .asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(filePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }
    }
}
