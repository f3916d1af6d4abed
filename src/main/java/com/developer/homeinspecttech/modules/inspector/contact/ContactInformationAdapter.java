/*
 * RecyclerView adapter that shows a list of ContactListViewModel rows. doRefresh swaps in the list
 * and redraws, onCreateViewHolder inflates contact_information_list_item, and MyViewHolder binds
 * its views through ButterKnife. onBindViewHolder fills a row from the model at that position.
 * Taps on the call, text, email, location and menu controls go by view id to
 * ContactInformationActionListener with the row's adapter position. Long presses on the name,
 * mobile, address and email texts copy the shown text through DataTypeUtil. mDataSet starts null,
 * so doRefresh must run before the RecyclerView asks for the item count.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.dao.db.Inspection_Contact_Customer_Agent_Types;
import com.developer.homeinspecttech.model.viewmodel.ContactListViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;

public class ContactInformationAdapter extends RecyclerView.Adapter<ContactInformationAdapter.MyViewHolder> {

    private final Context context;
    /**
     * When true, every holder hides the menu icon; the flag is fixed at construction and read by
     * each new holder.
     */
    private final boolean isFromReportReviewDetail;
    private final ContactInformationActionListener listener;
    private final DataTypeUtil dataTypeUtil;
    /**
     * Null until doRefresh; getItemCount and onBindViewHolder dereference it without a check.
     */
    private ArrayList<ContactListViewModel> mDataSet;

    ContactInformationAdapter(
            Context _context,
            boolean isFromReportReviewDetail,
            ContactInformationActionListener _listener) {

        this.context = _context;
        this.isFromReportReviewDetail = isFromReportReviewDetail;
        this.listener = _listener;
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * The list is stored by reference, not copied, and notifyDataSetChanged rebinds every visible
     * row without item animations.
     */
    void doRefresh(ArrayList<ContactListViewModel> _mDataSet) {
        this.mDataSet = _mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public ContactInformationAdapter.MyViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(_parent.getContext())
                .inflate(R.layout.contact_information_list_item, _parent, false);

        return new MyViewHolder(view, ContactInformationAdapter.this);
    }

    @Override
    public void onBindViewHolder(ContactInformationAdapter.MyViewHolder holder, int position) {
        ContactListViewModel mData = mDataSet.get(position);
        // Any exception while filling the row is printed and swallowed, and the row keeps whatever
        // was set before the failure.
        try {
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Inner, not static, so each holder reads the adapter's context, flag, listener and
     * dataTypeUtil directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_customer_agent_type)
        AppCompatTextView tvCustomerAgentType;
        @BindView(R.id.ll_call)
        LinearLayout llCall;
        @BindView(R.id.ll_text)
        LinearLayout llText;
        @BindView(R.id.ll_email)
        LinearLayout llEmail;
        @BindView(R.id.tv_mobile_no)
        AppCompatTextView tvMobileNo;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.iv_menu)
        AppCompatImageView iv_menu;

        MyViewHolder(View itemView, ContactInformationAdapter mAdapter) {  //Pass the instance of the adapter to the viewholder
            super(itemView);
            // Binding must come before the visibility code, since iv_menu stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            // Visibility is set once when the holder is created; this is enough because the flag
            // never changes for this adapter.
            if (isFromReportReviewDetail) {
                iv_menu.setVisibility(View.GONE);
            } else {
                iv_menu.setVisibility(View.VISIBLE);
            }
        }

        void setDataToView(ContactListViewModel mData) {

            if (mData != null) {
                Contact mContact = mData.getContact();

                // With a null contact the name, mobile, address and email views are left as they
                // were, while the role line below is still set.
                if (mContact != null) {
                    String name = DataTypeUtil.getInstance().getName(mContact);
                    // Null and empty both fall back to the err_no_info string, and the other three
                    // fields below follow the same rule.
                    if (name == null || name.isEmpty()) {
                        this.tvName.setText(context.getString(R.string.err_no_info));
                    } else {
                        this.tvName.setText(name);
                    }

                    String mobileNumber = DataTypeUtil.getInstance().getMobileNumber(mContact);
                    if (mobileNumber == null || mobileNumber.isEmpty()) {
                        this.tvMobileNo.setText(context.getString(R.string.err_no_info));
                    } else {
                        this.tvMobileNo.setText(mobileNumber);
                    }

                    if (mContact.getAddress() == null || mContact.getAddress().isEmpty()) {
                        this.tvAddress.setText(context.getString(R.string.err_no_info));
                    } else {
                        this.tvAddress.setText(mContact.getAddress());
                    }

                    if (mContact.getEmail_address() == null || mContact.getEmail_address().isEmpty()) {
                        this.tvEmail.setText(context.getString(R.string.err_no_info));
                    } else {
                        this.tvEmail.setText(mContact.getEmail_address());
                    }
                }

                // mStr1 holds the Client or Agent prefix, and mStr2 collects the type names joined
                // by commas.
                StringBuilder mStr1 = new StringBuilder();
                StringBuilder mStr2 = new StringBuilder();

                // Any contact type other than isCustomerContact is labelled Agent.
                if (mData.getContactType() == EnumConstant.ContactTypeEnum.isCustomerContact) {
                    //customer
                    mStr1.append("Client ");
                } else {
                    mStr1.append("Agent ");
                }

                if (mData.getInspectionContactCustomerAgentTypesList() != null
                        && !mData.getInspectionContactCustomerAgentTypesList().isEmpty()) {

                    for (Inspection_Contact_Customer_Agent_Types mICCAT
                            : mData.getInspectionContactCustomerAgentTypesList()) {

                        // Null entries and null or empty names are skipped, so no empty item or
                        // stray separator appears.
                        if (mICCAT != null
                                && mICCAT.getCustomer_agent_type_name() != null
                                && !mICCAT.getCustomer_agent_type_name().isEmpty()) {

                            // The separator goes only before the second and later names; for
                            // example, names Buyer, null, Seller give "Buyer, Seller".
                            if (!mStr2.toString().isEmpty()) {
                                mStr2.append(", ");
                            }

                            mStr2.append(mICCAT.getCustomer_agent_type_name());
                        }
                    }
                }

                // The text is the prefix followed by whatever setRoleName returns for the trimmed
                // joined names; with no usable names it receives an empty string.
                this.tvCustomerAgentType.setText(
                        mStr1.append(DataTypeUtil
                                .getInstance()
                                .setRoleName(
                                        mStr2.toString().trim()
                                )));
            }
        }

        @OnClick({R.id.ll_call, R.id.ll_text, R.id.ll_email, R.id.iv_location, R.id.iv_menu,
                R.id.iv_call, R.id.iv_msg, R.id.iv_email})
        void onViewClicked(View view) {
            // With a null listener, every tap is ignored.
            if (listener != null) {
                // Each icon shares a case with the row layout for the same action, so both reach
                // the same callback.
                switch (view.getId()) {
                    case R.id.iv_call:
                    case R.id.ll_call:
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal
                        // is pending layout, and the listener receives that value unchanged.
                        listener.onCall(getAdapterPosition());
                        break;

                    case R.id.iv_msg:
                    case R.id.ll_text:
                        listener.onMsg(getAdapterPosition());
                        break;

                    case R.id.iv_email:
                    case R.id.ll_email:
                        listener.onEmail(getAdapterPosition());
                        break;

                    case R.id.iv_location:
                        listener.onLocation(getAdapterPosition());
                        break;

                    case R.id.iv_menu:
                        // The menu icon view itself is passed along with the position.
                        listener.onMenuClick(getAdapterPosition(), iv_menu);
                        break;
                }
            }
        }

        @OnLongClick({R.id.tv_name, R.id.tv_mobile_no, R.id.tv_address, R.id.tv_email})
        void onLongViewClick(View view){
            // The text is copied as displayed, so a field showing the err_no_info placeholder
            // copies that placeholder.
            if(R.id.tv_name==view.getId()){
                dataTypeUtil.setCopyValueInClipboard(tvName.getText().toString());
            }else if(R.id.tv_mobile_no==view.getId()){
                dataTypeUtil.setCopyValueInClipboard(tvMobileNo.getText().toString());
            }else if(R.id.tv_address==view.getId()){
                dataTypeUtil.setCopyValueInClipboard(tvAddress.getText().toString());
            }else if(R.id.tv_email==view.getId()){
                dataTypeUtil.setCopyValueInClipboard(tvEmail.getText().toString());
            }
        }
    }

    /**
     * Implemented by the host; each position is the holder's adapter position at the moment of the
     * tap.
     */
    interface ContactInformationActionListener {
        void onCall(int position);

        void onMsg(int position);

        void onEmail(int position);

        void onLocation(int position);

        void onMenuClick(int position, View view);
    }
}
