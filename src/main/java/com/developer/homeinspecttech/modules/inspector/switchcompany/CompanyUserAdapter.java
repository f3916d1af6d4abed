/*
 * Lists company users in a RecyclerView. Each row shows a name, the role name in parentheses, an
 * email, and a radio button reflecting isSelected. doRefresh swaps in the caller's list and
 * redraws every row. The adapter never changes isSelected itself: a tap on the row or its radio
 * button passes the item and its position to CompanyUserActionListener. The caller has to update
 * the models and call doRefresh for the rows to change.
 */
package com.developer.homeinspecttech.modules.inspector.switchcompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.switchcompanyuser.CompanyAssociationUserModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class CompanyUserAdapter extends RecyclerView.Adapter<CompanyUserAdapter.ViewHolder> {

    private List<CompanyAssociationUserModel> mDataSet;

    private final CompanyUserActionListener mListener;

    public CompanyUserAdapter(CompanyUserActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keeps the caller's list reference. This must run with a non-null list before the
     * RecyclerView lays out, because getItemCount reads its size.
     */
    public void doRefresh(List<CompanyAssociationUserModel> dataSet) {
        mDataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompanyUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_user_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Any exception while binding is printed, and that row keeps whatever its views already
        // showed.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rb_user)
        AppCompatRadioButton rbUser;

        @BindView(R.id.tv_name)
        AppCompatTextView tvName;

        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;

        @BindView(R.id.tv_email)
        AppCompatTextView tvEmail;

        public ViewHolder(View itemView, CompanyUserAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row is routed through onClick to the radio button.
            itemView.setOnClickListener(this);
        }

        void setDataToView(CompanyAssociationUserModel data) {
            // A null item leaves a recycled row showing its previous user.
            if (data != null) {
                tvName.setText(DataTypeUtil.getInstance().concatName(data.first_name, data.last_name));
                tvUserType.setText("(" + DataTypeUtil.getInstance().getRoleName(data.role_id) + ")");
                tvEmail.setText(data.email_address);
                rbUser.setChecked(data.isSelected);
            }
        }

        @OnClick(R.id.rb_user)
        public void onRadioButtonClick() {
            // getAdapterPosition returns NO_POSITION while the adapter is updating. Such clicks
            // are dropped instead of indexing the list with it.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onRadioButtonClick(mDataSet.get(position), position);
            }
        }

        @Override
        public void onClick(View view) {
            // performClick fires the radio button's bound click listener, so a tap on the row and
            // a tap on the button both reach onRadioButtonClick.
            rbUser.performClick();
        }
    }

    public interface CompanyUserActionListener {
        void onRadioButtonClick(CompanyAssociationUserModel companyUser, int position);
    }
}
