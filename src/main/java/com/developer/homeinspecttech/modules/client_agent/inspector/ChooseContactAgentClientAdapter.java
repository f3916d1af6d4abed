/*
 * Shows ContactModel entries as checkable rows with name, phone, address, email and a round
 * profile image, and records each tick on the model's isChecked flag. doRefresh replaces the
 * backing list reference and redraws every row; the list is not copied, so the caller's list and
 * this adapter share the same objects. Tapping anywhere on a row is forwarded to the checkbox. The
 * checkbox's click handler copies its state into the model at the holder's adapter position. On
 * bind, the checkbox is reset from isChecked, so reused rows show the correct tick.
 */
package com.developer.homeinspecttech.modules.client_agent.inspector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class ChooseContactAgentClientAdapter extends RecyclerView.Adapter<ChooseContactAgentClientAdapter.ViewHolder> {

    /**
     * Null until doRefresh is called; a null list means no rows.
     */
    private List<ContactModel> mDataSet;
    /**
     * Used to read fallback strings and as the Glide context for image loading.
     */
    private final Context mContext;

    public ChooseContactAgentClientAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Do refresh adapter
     */
    public void doRefresh(List<ContactModel> mDataSet) {
        // Stores the caller's list itself, so later isChecked writes land in the caller's objects.
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_contact_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // mDataSet is non-null here, because getItemCount reports zero rows while it is null.
        final ContactModel mData = mDataSet.get(position);
        try {
            // An exception while filling the row is only logged, and the row keeps whatever views
            // were not yet updated.
            holder.setDataToView(mData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows; a list of three contacts gives 3.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    /**
     * Inner, not static, so it can read mContext and mDataSet from the adapter.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the whole row clickable; onClick forwards the tap to the checkbox.
            itemView.setOnClickListener(this);
        }

        /**
         * To set data into view
         */
        void setDataToView(ContactModel mData) {
            if (mData != null) {
                // Each field below falls back to the err_no_info text when it is null or empty;
                // for example, an address of "" shows that text.
                String name = DataTypeUtil.getInstance().concatName(mData.first_name, mData.last_name);
                if (name != null && !name.isEmpty()) {
                    tvName.setText(name);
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
                // Must be set on every bind because holders are reused; without it, a reused row
                // would keep the previous contact's tick.
                cbContact.setChecked(mData.isChecked);
                loadProfileImage(mData.profile_logo);
            }
        }

        @OnClick(R.id.cb_contact)
        public void onCheckBoxClick() {
            // Guards against a missing or empty list before writing the flag.
            if (mDataSet != null && !mDataSet.isEmpty()) {
                // Uses the holder's current adapter position, so the tick lands on the contact now
                // shown in the row, not the one it was first created for.
                mDataSet.get(getAdapterPosition()).isChecked = cbContact.isChecked();
            }
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the checkbox and runs its click listener, so a row tap and a
            // direct checkbox tap both go through onCheckBoxClick.
            cbContact.performClick();
        }

        /**
         * To load profile image
         */
        private void loadProfileImage(String filePath) {
            // Glide loads the image asynchronously, shows the placeholder until then, crops it to
            // fill the circle, and caches both the source and resized versions on disk.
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
