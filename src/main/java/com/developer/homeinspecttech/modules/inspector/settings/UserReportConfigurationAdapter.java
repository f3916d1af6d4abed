/*
 * Backs a settings list whose rows are chosen by each item's setting id, turning one model list
 * into dropdown rows or checkbox rows. The list is supplied through doRefresh, and each bind pulls
 * one model by position. Checkbox changes go out to the listener, while each dropdown holder
 * receives this adapter. The checked state lives in the models, so a rebind shows whatever the
 * caller stored.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.UserReportConfigurationModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * View types are UserReportConfigurationEnum ids. The six "default option" ids get their dropdown
 * rows, and any other id gets the checkbox row.
 */
public class UserReportConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    final UserReportConfigurationActionListener mListener;
    /**
     * Stays null until doRefresh runs. The caller's list is kept by reference, so later changes to
     * it show up on the next bind.
     */
    private List<UserReportConfigurationModel> mDataSet;

    public UserReportConfigurationAdapter(Context context, UserReportConfigurationActionListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    /**
     * Swaps in the whole list and redraws every row, with no per-item change events.
     */
    public void doRefresh(List<UserReportConfigurationModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any id that matches none of these branches falls through to the checkbox layout. A new
        // dropdown setting therefore needs its own branch here and another in onBindViewHolder.
        if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultMediaLabelAndLocationOption.getId()) {
            return new DefaultMediaLabelOptionViewHolder(inflateDropDown(parent), this);
        } else if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultPhotoOption.getId()) {
            return new DefaultPhotoOptionViewHolder(inflateDropDown(parent), this);
        } else if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultPhotoOptionForChooseComment.getId()) {
            return new DefaultPhotoOptionForChooseCommentViewHolder(inflateDropDown(parent), this);
        } else if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultReplacementType.getId()) {
            return new DefaultReplacementTypeViewHolder(inflateDropDown(parent), this);
        } else if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultSearchType.getId()) {
            return new DefaultSearchTypeViewHolder(inflateDropDown(parent), this);
        } else if (viewType == EnumConstant.UserReportConfigurationEnum.DefaultCategoryListSortOrderType.getId()) {
            return new DefaultCategoryListSortOrderTypeViewHolder(inflateDropDown(parent), this);
        }
        //type == CheckBox
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_report_configuration_item_layout, parent, false);
        return new CheckBoxItemViewHolder(view);
    }

    /**
     * All six dropdown holders share this one layout, so how each row behaves is decided by the
     * holder class.
     */
    private View inflateDropDown(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_option_dropdown_item_layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Errors while binding, such as a cast mismatch, are printed and the row is left unbound.
        try {
            UserReportConfigurationModel item = mDataSet.get(position);
            // Dispatch goes by holder class, not by view type, so these branches must stay in step
            // with onCreateViewHolder. Dropdown holders also get the position. The checkbox holder
            // gets only the model.
            if (holder instanceof DefaultMediaLabelOptionViewHolder) {
                ((DefaultMediaLabelOptionViewHolder) holder).setDataToView(item, position);
            } else if (holder instanceof DefaultPhotoOptionViewHolder) {
                ((DefaultPhotoOptionViewHolder) holder).setDataToView(item, position);
            } else if (holder instanceof DefaultPhotoOptionForChooseCommentViewHolder) {
                ((DefaultPhotoOptionForChooseCommentViewHolder) holder).setDataToView(item, position);
            } else if (holder instanceof DefaultReplacementTypeViewHolder) {
                ((DefaultReplacementTypeViewHolder) holder).setDataToView(item, position);
            } else if (holder instanceof DefaultSearchTypeViewHolder) {
                ((DefaultSearchTypeViewHolder) holder).setDataToView(item, position);
            } else if (holder instanceof DefaultCategoryListSortOrderTypeViewHolder) {
                ((DefaultCategoryListSortOrderTypeViewHolder) holder).setDataToView(item, position);
            } else {
                ((CheckBoxItemViewHolder) holder).setDataToView(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The setting's enum id doubles as the view type. The list must be set and each model must
        // carry its enum.
        return mDataSet.get(position).getUserReportConfigurationEnum().getId();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so RecyclerView never asks for a type or a bind while
        // mDataSet is still null.
        return mDataSet != null && !mDataSet.isEmpty() ? mDataSet.size() : 0;
    }

    /**
     * Checkbox row where a tap anywhere on the row toggles the checkbox.
     */
    class CheckBoxItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;

        CheckBoxItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row is routed to the checkbox through onClick.
            itemView.setOnClickListener(this);
        }

        void setDataToView(UserReportConfigurationModel mData) {
            if (mData != null) {
                tvTitle.setText(mData.getTitle());
                // The stored value is an int, and DataTypeUtil converts it to the checked flag.
                checkbox.setChecked(DataTypeUtil.getInstance().intToBoolean(mData.getIsSelected()));
            }
        }

        @OnClick(R.id.checkbox)
        void onCheckBoxClick() {
            // NO_POSITION means the row is being removed or has not been laid out yet. Such clicks
            // are dropped so the listener never gets an invalid index.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The model is not updated here. Unless the listener stores the new state, the
                // next bind restores the old value.
                mListener.onCheckBoxClick(getAdapterPosition(), checkbox.isChecked());
            }
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the box and then fires onCheckBoxClick, so a row tap and a
            // direct box tap each report exactly once.
            checkbox.performClick();
        }
    }

    /**
     * Receives the checkbox state after the click has toggled it.
     */
    public interface UserReportConfigurationActionListener {
        void onCheckBoxClick(int position, boolean isCheck);
    }
}
