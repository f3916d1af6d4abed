/*
 * Supplies RecyclerView rows for a list of Contact records, one row per contact, showing name,
 * address, phone and email. The owning activity creates it with a Context and must call doRefresh
 * before the list lays out, because getItemCount and onBindViewHolder read mDataSet directly. Each
 * row inflates comment_contractor_item_layout, and ContractorViewHolder fills its four text views,
 * putting the err_no_info string in place of any null or empty value.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Contact;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class CommentContractorsDialogAdapter extends RecyclerView.Adapter<CommentContractorsDialogAdapter.ContractorViewHolder> {


    /**
     * Used only to load the err_no_info fallback string inside the holder.
     */
    private final Context context;
    /**
     * Stores the caller's list by reference rather than a copy; it stays null until doRefresh
     * runs.
     */
    private List<Contact> mDataSet;

    /**
     * Constructor
     *
     * @param context context
     */
    CommentContractorsDialogAdapter(Context context) {
        this.context = context;
    }

    class ContractorViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_contractor_name)
        AppCompatTextView tvContractorName;
        @BindView(R.id.tv_contractor_address)
        AppCompatTextView tvContractorAddress;
        @BindView(R.id.tv_contractor_number)
        AppCompatTextView tvContractorNumber;
        @BindView(R.id.tv_contractor_email)
        AppCompatTextView tvContractorEmail;


        ContractorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /*This is use for setting the contact details to the views*/
        public void setDataToView(Contact pDetails) {
            if (pDetails != null) {
                // concat first name with last name
                String concatedName = DataTypeUtil.getInstance().concatName(pDetails.getFirst_name(), pDetails.getLast_name());
                if (concatedName != null && !concatedName.isEmpty()) {
                    tvContractorName.setText(concatedName);
                } else {
                    tvContractorName.setText(context.getString(R.string.err_no_info));
                }
                if (pDetails.getAddress() != null && !pDetails.getAddress().isEmpty()) {
                    tvContractorAddress.setText(pDetails.getAddress());
                } else {
                    tvContractorAddress.setText(context.getString(R.string.err_no_info));
                }

                if (pDetails.getPhone_number() != null && !pDetails.getPhone_number().isEmpty()) {
                    tvContractorNumber.setText(pDetails.getPhone_number());
                } else {
                    tvContractorNumber.setText(context.getString(R.string.err_no_info));
                }
                if (pDetails.getEmail_address() != null && !pDetails.getEmail_address().isEmpty()) {
                    tvContractorEmail.setText(pDetails.getEmail_address());
                } else {
                    tvContractorEmail.setText(context.getString(R.string.err_no_info));
                }
            }
        }
    }

    void doRefresh(List<Contact> ItemCommentContractorList) {
        this.mDataSet = ItemCommentContractorList;
        // notifyDataSetChanged rebinds every visible row, since no per-item difference is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public CommentContractorsDialogAdapter.ContractorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_contractor_item_layout, parent, false);
        return new CommentContractorsDialogAdapter.ContractorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentContractorsDialogAdapter.ContractorViewHolder holder, int position) {
        // The lookup sits outside the try, so only failures while filling the views are caught.
        Contact vendorDetails = mDataSet.get(position);
        try {
            // Exceptions from setDataToView are printed and swallowed, so one bad contact does not
            // stop the other rows from binding.
            holder.setDataToView(vendorDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Needs doRefresh to have run first; an empty list shows no rows.
        return mDataSet.size();
    }
}
