/*
 * Displays contact rows in a RecyclerView and forwards taps on each row's call, message and email
 * icons to a ContactsActionListener as that row's adapter position. The owner supplies the rows
 * through doRefresh, which keeps the given list itself and redraws every row. onBindViewHolder
 * fills a row through MyViewHolder.setDataToView, which shows a no-information string wherever the
 * name, phone or email is missing.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.MyViewHolder> {
    private final ContactsActionListener listener;
    /**
     * Assigned only in doRefresh and read by getItemCount and onBindViewHolder, so doRefresh must
     * run before the RecyclerView first asks for the item count.
     */
    private List<ContactModel> mDataSet;

    private final Context mContext;
    private final DataTypeUtil dataTypeUtil;

    public ContactsAdapter(Context mContext, ContactsActionListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * notifyDataSetChanged rebinds every visible row; no per-item change tracking is done.
     */
    public void doRefresh(List<ContactModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .contact_information_agent_client_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ContactModel contactModel = mDataSet.get(position);
        // An exception while filling a row is printed and the row keeps whatever it already
        // showed, so one bad record does not stop the list.
        try {
            holder.setDataToView(contactModel);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.tv_mobile_no)
        AppCompatTextView tvMobileNo;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.tv_customer_agent_type)
        AppCompatTextView tvUserType;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Done once per holder: in this list the type label is always shown and the delete
            // icon always hidden.
            tvUserType.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
        }


        /**
         * Each text field falls back to the err_no_info string when its value is null or empty; a
         * null model leaves the row unchanged.
         */
        void setDataToView(ContactModel mData) {
            if (mData != null) {
                String name = DataTypeUtil.getInstance().concatName(mData.first_name, mData.last_name);
                if (name != null && !name.isEmpty()) {
                    tvName.setText(name);
                } else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }

                // Only client and agent type ids set the label text. Any other id clears the label.
                if (mData.contact_type_id == EnumConstant.chooseContactEnum.client.getId()) {
                    tvUserType.setText(dataTypeUtil.setRoleName("Client"));
                } else if (mData.contact_type_id == EnumConstant.chooseContactEnum.agent.getId()) {
                    tvUserType.setText(dataTypeUtil.setRoleName("Agent"));
                } else {
                    tvUserType.setText("");
                }

                // ContactsActivity uses the same getMobileNumber lookup when the call or message
                // icon is tapped.
                String mobileNumber = dataTypeUtil.getMobileNumber(mData);
                if (mobileNumber != null && !mobileNumber.isEmpty()) {
                    tvMobileNo.setText(mobileNumber);
                } else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }

                // Same primary-then-secondary order that ContactsActivity.onEmail uses when
                // sending mail.
                if (mData.email_address != null && !mData.email_address.isEmpty()) {
                    tvEmail.setText(mData.email_address);
                } else if (mData.secondary_email_address != null && !mData.secondary_email_address.isEmpty()) {
                    tvEmail.setText(mData.secondary_email_address);
                } else {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }
                loadProfileImage(mData.profile_logo);
            }
        }

        /**
         * Loads the image as a bitmap, center-cropped into the circular view, with the placeholder
         * shown until it arrives; DiskCacheStrategy.ALL keeps both the original and the
         * transformed image in the disk cache.
         */
        private void loadProfileImage(String filePath) {
            GlideApp
                    .with(mContext)
                    .asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(filePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }

        @OnClick({R.id.iv_call, R.id.iv_email, R.id.iv_msg})
        void onViewClicked(View view) {
            if (listener != null) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        listener.onCall(getAdapterPosition());
                        break;
                    case R.id.iv_msg:
                        listener.onMsg(getAdapterPosition());
                        break;
                    case R.id.iv_email:
                        listener.onEmail(getAdapterPosition());
                        break;
                }
            }

        }
    }

    /**
     * Implemented by ContactsActivity; each method receives the adapter position of the tapped
     * row, which indexes the list passed to doRefresh.
     */
    public interface ContactsActionListener {
        void onCall(int position);

        void onEmail(int position);

        void onMsg(int position);
    }
}
