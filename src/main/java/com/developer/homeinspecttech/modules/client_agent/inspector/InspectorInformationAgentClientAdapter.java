/*
 * Renders one row per inspector showing name, phone, personal email and a round profile image, and
 * hides the user-type label and delete icon that the row layout also contains. The activity
 * supplies the list through doRefresh, which keeps the reference and redraws everything; rows then
 * read from it by position. Taps on the call, message and email icons are converted to the row's
 * adapter position and passed to InspectorActionListener, which performs the actual actions.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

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
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionInspectorsModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InspectorInformationAgentClientAdapter extends RecyclerView.Adapter<InspectorInformationAgentClientAdapter.ViewHolder> {
    /**
     * Used for resource strings and for Glide in every row.
     */
    private final Context mContext;
    /**
     * Null until the first doRefresh. getItemCount treats null as zero rows, so nothing is bound
     * before then.
     */
    private List<InspectionInspectorsModel> mDataSet;
    /**
     * Set by each ViewHolder constructor to the DataTypeUtil singleton and shared by all rows.
     */
    private DataTypeUtil dataTypeUtil;
    private final InspectorActionListener listener;

    InspectorInformationAgentClientAdapter(Context context, InspectorActionListener listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * Swaps in the list by reference and redraws every row, without item-level change events.
     */
    public void doRefresh(List<InspectionInspectorsModel> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public InspectorInformationAgentClientAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_information_agent_client_item_layout, parent, false);
        return new InspectorInformationAgentClientAdapter.ViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(InspectorInformationAgentClientAdapter.ViewHolder viewHolder, int position) {
        // An error while filling a row is printed, and the row keeps whatever it showed before
        // instead of crashing the list.
        InspectionInspectorsModel mData = mDataSet.get(position);
        try {
            viewHolder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views stay hidden for every row, because no bind step makes them visible again.
            tvUserType.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            dataTypeUtil = DataTypeUtil.getInstance();
        }

        /**
         * Each text falls back to err_no_info when the value is null or empty, so a recycled row
         * never keeps text from a previous inspector. A missing model or employee sets all three
         * fallbacks and loads the placeholder image.
         */
        void setDataToView(InspectionInspectorsModel mData) {
            if (mData != null && mData.employee != null) {
                EmployeeModel employeeModel = mData.employee;
                //set name
                String name = DataTypeUtil.getInstance().concatName(employeeModel.first_name, employeeModel.last_name);
                if (name != null && !name.isEmpty()) {
                    tvName.setText(name);
                } else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }
                //Set mobile
                String mobile = dataTypeUtil.getMobileNumber(employeeModel);
                if (mobile != null && !mobile.isEmpty()) {
                    tvMobileNo.setText(mobile);
                } else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }
                //set email address
                if (employeeModel.personal_email != null && !employeeModel.personal_email.isEmpty()) {
                    tvEmail.setText(employeeModel.personal_email);
                }else{
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }
                //load profile image
                loadProfileImage(employeeModel.logo_url);
            } else {
                tvName.setText(mContext.getString(R.string.err_no_info));
                tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                tvEmail.setText(mContext.getString(R.string.err_no_info));
                loadProfileImage(null);
            }
        }

        /**
         * One handler serves all three icons by switching on the clicked view id.
         * getAdapterPosition gives the row's current index in the data, and the listener uses it
         * to look up its own list.
         */
        @OnClick({R.id.iv_call, R.id.iv_msg, R.id.iv_email})
        void onViewClicked(View view) {
            // With a null listener, the icons do nothing.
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
         * Every call starts a new Glide load into ivProfile, which replaces any earlier request on
         * the recycled view, so a null url still clears the old image to the placeholder.
         * DiskCacheStrategy.ALL keeps both the original and the transformed image on disk.
         */
        private void loadProfileImage(String url) {
            GlideApp.with(mContext).asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(url)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProfile);
        }
    }

    /**
     * Implemented by the activity; each method receives the adapter position of the tapped row.
     */
    public interface InspectorActionListener {
        void onCall(int position);

        void onMsg(int position);

       void onEmail(int position);
    }
}
