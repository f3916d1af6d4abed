/*
 * Renders each merged client or agent contact as one row showing name, phone, email, a role label
 * and a profile image. Taps on the call, message and email icons are forwarded to a
 * ContactInformationActionListener. The owner supplies the list through doRefresh, which keeps the
 * reference and redraws every row; the adapter itself never changes the list. Rows report the
 * holder's current adapter position, so the listener must index the same list it passed in. Row
 * views are looked up and wired by ButterKnife.bind in the holder constructor.
 */
package com.developer.homeinspecttech.modules.client_agent.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.developer.homeinspecttech.model.agent_client.AgentClientContactListViewModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionContactCustomerAgentTypesModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactInformationAgentClientAdapter extends RecyclerView.Adapter<ContactInformationAgentClientAdapter.MyViewHolder> {

    /**
     * Null until the first doRefresh; getItemCount reads its size directly.
     */
    private List<AgentClientContactListViewModel> mDataSet;
    private final Context context;
    private final ContactInformationActionListener listener;
    private final DataTypeUtil dataTypeUtil;

    ContactInformationAgentClientAdapter(Context context, ContactInformationActionListener listener) {
        this.context = context;
        this.listener = listener;
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Replaces the data set and refreshes the whole list
     *
     * @param list list of data
     */
    void doRefresh(List<AgentClientContactListViewModel> list) {
        mDataSet = list;
        // notifyDataSetChanged rebinds every visible row, because the new list may differ in both
        // size and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_information_agent_client_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        // The row is fetched outside the try, so a bad index is not swallowed. Errors while
        // filling the row are only printed, and the row keeps whatever it showed before.
        AgentClientContactListViewModel mData = mDataSet.get(i);
        try {
            holder.setDataToView(mData, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.tv_mobile_no)
        AppCompatTextView tvMobileNo;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.tv_customer_agent_type)
        AppCompatTextView tvCustomerAgentType;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The delete icon from the row layout is hidden once per holder and never shown by
            // this adapter.
            ivDelete.setVisibility(View.GONE);
        }

        void setDataToView(AgentClientContactListViewModel mData, int pos) {
            // Visibility is set again on each bind because holders are reused across rows.
            tvUserType.setVisibility(View.GONE);
            tvCustomerAgentType.setVisibility(View.VISIBLE);
            if (mData != null) {
                if (mData.getContact() != null) {
                    ContactModel contactModel = mData.getContact();

                    String mName = DataTypeUtil.getInstance().concatName(contactModel.first_name, contactModel.last_name);
                    // Each field falls back to the err_no_info text when its value is null or
                    // empty.
                    if (mName == null || mName.isEmpty()) {
                        tvName.setText(context.getString(R.string.err_no_info));
                    } else {
                        tvName.setText(mName);
                    }

                    String mobileNo = dataTypeUtil.getMobileNumber(contactModel);
                    if (mobileNo == null || mobileNo.isEmpty()) {
                        tvMobileNo.setText(context.getString(R.string.err_no_info));
                    } else {
                        tvMobileNo.setText(mobileNo);
                    }

                    if (contactModel.email_address == null || contactModel.email_address.isEmpty()) {
                        tvEmail.setText(context.getString(R.string.err_no_info));
                    } else {
                        tvEmail.setText(contactModel.email_address);
                    }

                    StringBuilder mRoles = new StringBuilder();
                    StringBuilder mCustomerAgentTypeNames = new StringBuilder();
                    // Any contactType other than the customer type gets the Agent label.
                    if (mData.getContactType() == EnumConstant.ContactTypeEnum.isCustomerContact) {
                        mRoles.append("Client ");
                    } else {
                        mRoles.append("Agent ");
                    }

                    if (mData.getInspectionContactCustomerAgentTypesList() != null && !mData.getInspectionContactCustomerAgentTypesList().isEmpty()) {
                        for (InspectionContactCustomerAgentTypesModel item : mData.getInspectionContactCustomerAgentTypesList()) {
                            if (item != null && item.customer_agent_type_name != null && !item.customer_agent_type_name.isEmpty()) {
                                // A separator is added only after a first name exists, so skipped
                                // null or empty entries leave no stray comma. Example: the names
                                // Buyer, an empty name and Seller give "Buyer, Seller". An agent
                                // row then shows Agent followed by the result of setRoleName on
                                // that text.
                                if (!mCustomerAgentTypeNames.toString().isEmpty()) {
                                    mCustomerAgentTypeNames.append(", ");
                                }
                                mCustomerAgentTypeNames.append(item.customer_agent_type_name);
                            }
                        }
                    }
                    // trim removes whitespace at the ends before setRoleName. When no names were
                    // collected, setRoleName receives an empty string.
                    mRoles.append(DataTypeUtil.getInstance().setRoleName(mCustomerAgentTypeNames.toString().trim()));
                    tvCustomerAgentType.setText(mRoles);
                    loadProfileImage(contactModel.profile_logo);
                }
            }
        }

        @OnClick({R.id.iv_call, R.id.iv_msg, R.id.iv_email})
        void onViewClicked(View view) {
            // getAdapterPosition is read at click time, so the index matches the current list even
            // if rows moved after binding.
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

        /**
         * Glide shows place_holder until the image loads and center-crops the image to the view's
         * bounds. DiskCacheStrategy.ALL keeps both the fetched and the transformed image in its
         * disk cache.
         */
        private void loadProfileImage(String mImagePath) {
            GlideApp
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(mImagePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }
    }

    /**
     * Implemented by the activity. Each method receives an adapter position into the list given to
     * doRefresh.
     */
    interface ContactInformationActionListener {
        void onCall(int pos);

        void onMsg(int pos);

        void onEmail(int pos);
    }
}
