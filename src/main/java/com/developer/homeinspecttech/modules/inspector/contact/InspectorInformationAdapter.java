/*
 * Renders one row for each InspectorInfoViewModel, showing the employee's name, mobile number,
 * personal email and profile image, and forwards icon taps to an InspectorActionListener by
 * adapter position. The list comes only through doRefresh, which keeps the caller's reference and
 * redraws every row. getItemCount and onBindViewHolder read that list, so doRefresh must run
 * before the adapter is attached. Long-pressing the name, number or email copies the text shown.
 * The delete icon is hidden in review mode; otherwise its alpha depends on the logged-in user's
 * role and on whether the row is their own.
 */
package com.developer.homeinspecttech.modules.inspector.contact;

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
import butterknife.OnLongClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.viewmodel.InspectorInfoViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InspectorInformationAdapter extends RecyclerView.Adapter<InspectorInformationAdapter.ViewHolder> {

    private final Context mContext;
    private final DataTypeUtil dataTypeUtil;
    private final InspectorActionListener listener;
    private final UserLoginDetail userLoginDetail;
    /**
     * Null until doRefresh is called, and getItemCount calls size() on it.
     */
    private List<InspectorInfoViewModel> mDataSet;
    private final boolean isFromReportReviewDetail;

    /**
     * The login details are read once here, and every row uses them when it decides the delete
     * icon's alpha.
     */
    InspectorInformationAdapter(Context mContext, boolean isFromReportReviewDetail, InspectorActionListener listener) {
        this.mContext = mContext;
        this.isFromReportReviewDetail = isFromReportReviewDetail;
        this.listener = listener;
        dataTypeUtil = DataTypeUtil.getInstance();
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
    }

    public void doRefresh(List<InspectorInfoViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        // Every row is rebound, and no per-item change events are sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InspectorInformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_information_agent_client_item_layout, parent, false);
        // create a new view

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final InspectorInformationAdapter.ViewHolder holder, final int position) {
        // get element from your dataset at this position
        final InspectorInfoViewModel item = mDataSet.get(position);

        // An exception while filling a row is printed and swallowed, so that row may keep the text
        // of the item it showed before.
        try {
            holder.setDataToView(item);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Each position is the row's adapter position, which is the index in the list passed to
     * doRefresh.
     */
    public interface InspectorActionListener {
        void onCall(int position);
        void onMsg(int position);
        void onEmail(int position);
        void onDelete(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;
        @BindView(R.id.tv_mobile_no)
        AppCompatTextView tvMobileNo;
        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The user-type label is always hidden on this screen.
            tvUserType.setVisibility(View.GONE);
            // The mode is final, so the delete icon's visibility is set once per holder, not on
            // each bind.
            if (isFromReportReviewDetail) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setVisibility(View.VISIBLE);
            }

        }

        void setDataToView(InspectorInfoViewModel mData) {
            // A null model or a null employee leaves the row untouched, so a recycled holder keeps
            // the previous row's content.
            if (mData != null && mData.getEmployee() != null) {
                Employee employee = mData.getEmployee();
                String name = DataTypeUtil.getInstance().concatName(employee.getFirst_name(), employee.getLast_name());
                // A missing name, number or email each shows the err_no_info text.
                if (name == null || name.isEmpty()) {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                } else {
                    tvName.setText(name);
                }
                String mobileNumber = dataTypeUtil.getMobileNumber(mData.getEmployee());
                if (mobileNumber == null || mobileNumber.isEmpty()) {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                } else {
                    tvMobileNo.setText(mobileNumber);
                }
                if (employee.getPersonal_email() == null || employee.getPersonal_email().isEmpty()) {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                } else {
                    tvEmail.setText(employee.getPersonal_email());
                }

                // The flag is false only when the logged-in user has the Inspector role and this
                // row is their own employee record. For example, an inspector sees their own row
                // with the flag false and other rows with it true.
                dataTypeUtil.manageViewAlpha(
                        ivDelete,
                        userLoginDetail.data.role.role_id != EnumConstant.userRole.Inspector.getId() ||
                                employee.getEmployee_id() != userLoginDetail.data.employee.employee_id
                );
                loadProfileImage(employee.getLogo_url());
            }

        }

        @OnLongClick({R.id.tv_name, R.id.tv_mobile_no, R.id.tv_email})
        void onLongViewClick(View view) {
            // This copies the displayed text, which may be the err_no_info placeholder.
            if (R.id.tv_name == view.getId()) {
                dataTypeUtil.setCopyValueInClipboard(tvName.getText().toString());
            } else if (R.id.tv_mobile_no == view.getId()) {
                dataTypeUtil.setCopyValueInClipboard(tvMobileNo.getText().toString());
            } else if (R.id.tv_email == view.getId()) {
                dataTypeUtil.setCopyValueInClipboard(tvEmail.getText().toString());
            }
        }

        @OnClick({R.id.iv_call, R.id.iv_msg, R.id.iv_email, R.id.iv_delete})
        void onViewClicked(View view) {
            // NO_POSITION means the row is being removed or laid out again, so the tap is dropped
            // and no stale index reaches the listener.
            if(listener!=null && getAdapterPosition() != RecyclerView.NO_POSITION) {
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
                    case R.id.iv_delete:
                        listener.onDelete(getAdapterPosition());
                        break;
                }
            }
        }

        /**
         * Glide decodes the image as a bitmap, shows place_holder while loading, centre-crops it
         * to the circle view, and caches both the source and the transformed result on disk.
         */
        private void loadProfileImage(String filePath) {
            GlideApp.with(mContext).asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(filePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }
    }
}
