/*
 * Shows a checkable list of inspectors in a RecyclerView and reports each checkbox change to a
 * ChooseInspectorActionListener as a position plus the new checked state. doRefresh supplies the
 * list, keeping the caller's reference and redrawing every row. Each ViewHolder fills the name,
 * address, mobile, email and photo from one item, and a tap anywhere on the row becomes a checkbox
 * click. The signed-in user's details are read once, at construction. They are used to lock the
 * row for the user's own entry when the user has the inspector role.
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
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChooseInspectorAdapter extends RecyclerView.Adapter<ChooseInspectorAdapter.ViewHolder> {

    private final Context mContext;
    private final ChooseInspectorActionListener mListener;
    /**
     * Set only by doRefresh, which must run before the RecyclerView asks for the item count.
     */
    private List<InspectorModel.Data> mDataSet;
    private final UserLoginDetail userLoginDetail;
    private final DataTypeUtil dataTypeUtil;

    ChooseInspectorAdapter(Context context, ChooseInspectorActionListener chooseInspectorActionListener) {
        mContext = context;
        mListener = chooseInspectorActionListener;
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
    }

    /**
     * Keeps the list reference as given, so checked flags the listener writes to the items are
     * read back on the next bind.
     */
    public void doRefresh(List<InspectorModel.Data> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_contact_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InspectorModel.Data item = mDataSet.get(position);
        try {
            // Any exception while filling a row is printed and dropped, so one bad item does not
            // stop the rest of the list from binding.
            holder.setDataToView(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.card_view)
        CardView cardView;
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
            // Taps on the whole row go to onClick, which turns them into a checkbox click.
            itemView.setOnClickListener(this);
        }

        void setDataToView(InspectorModel.Data mData) {
            if (mData != null) {
                // Each text field falls back to the err_no_info string when its value is null or
                // empty. For example, a null mobile shows that string rather than a blank.
                String fullName = DataTypeUtil.getInstance().concatName(mData.first_name, mData.last_name);
                if (fullName != null && !fullName.isEmpty()) {
                    tvName.setText(fullName);
                } else {
                    tvName.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.home_address != null && !mData.home_address.isEmpty()) {
                    tvAddress.setText(mData.home_address);
                } else {
                    tvAddress.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.mobile != null && !mData.mobile.isEmpty()) {
                    tvMobileNo.setText(mData.mobile);
                } else {
                    tvMobileNo.setText(mContext.getString(R.string.err_no_info));
                }

                if (mData.office_email != null && !mData.office_email.isEmpty()) {
                    tvEmail.setText(mData.office_email);
                } else {
                    tvEmail.setText(mContext.getString(R.string.err_no_info));
                }
                // The checked state is restored from the item on every bind, because holders are
                // reused across rows.
                cbContact.setChecked(mData.isChecked);
                // An inspector cannot unselect themselves
                if (userLoginDetail.data.role.role_id == EnumConstant.userRole.Inspector.getId() &&
                        mData.employee_id == userLoginDetail.data.employee.employee_id) {
                    cardView.setEnabled(false);
                    cbContact.setEnabled(false);
                    dataTypeUtil.manageViewAlpha(cbContact, false);
                } else {
                    // Re-enabled explicitly because a reused holder may have been locked for the
                    // user's own row.
                    cardView.setEnabled(true);
                    cbContact.setEnabled(true);
                    dataTypeUtil.manageViewAlpha(cbContact, true);

                }
                loadProfileImage(mData.logo_url);
            }


        }

        @OnClick(R.id.cb_contact)
        public void onCheckBoxClick() {
            if (mListener != null) {
                // Reads isChecked after the click has already toggled the box, so the listener
                // gets the new state for the holder's current adapter position.
                mListener.onCheckBoxClick(getAdapterPosition(), cbContact.isChecked());
            }
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the checkbox and fires its click listener, so a row tap takes
            // the same path as tapping the checkbox itself.
            cbContact.performClick();
        }

        private void loadProfileImage(String filePath) {
            // Shows the placeholder while loading and centre-crops the image to fill the circular
            // view. Glide caches both the original and the transformed image on disk.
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
     * ChooseInspectorActivity implements this and records the new state on the matching item of
     * its list.
     */
    public interface ChooseInspectorActionListener {
        void onCheckBoxClick(int position, boolean isChecked);

    }
}
