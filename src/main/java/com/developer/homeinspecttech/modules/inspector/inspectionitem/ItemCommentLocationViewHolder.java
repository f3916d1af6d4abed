/*
 * Shows the location row of a section-item comment: a header named by the adapter, the stored
 * location text, and buttons to pick a location or reuse the previous one. The holder reads the
 * adapter's labels, submission state, preferences and listener. setDataToView caches the comment
 * model and decides which buttons appear, and onViewClicked passes each tap to the adapter's
 * itemListener with the model's current index and this row's adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;

public class ItemCommentLocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_location_list)
    AppCompatImageView ivLocationList;

    @BindView(R.id.iv_previous_location)
    AppCompatImageView ivPreviousLocation;

    @BindView(R.id.tv_header_location)
    AppCompatTextView tvHeaderLocation;

    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;

    /**
     * Object of the current adapter
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    /**
     * Set only by a non-null bind, and read by both click cases.
     */
    private SectionItemCommentViewModel sectionItemCommentViewModel;

    ItemCommentLocationViewHolder(View itemView, SectionItemInspectionItemAdapter adapter) {
        super(itemView);
        this.mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        setupUI();
    }

    /**
     * Setup the user interface
     */
    private void setupUI() {
        tvHeaderLocation.setText(mAdapter.locationDynamicName);
        // Runs after ButterKnife.bind, because attaching a click listener makes a view clickable
        // again. Setting it here keeps the location-list icon locked once the work has been
        // submitted to a leader.
        ivLocationList.setClickable(!mAdapter.isSubmittedToLeader);
    }

    /**
     * Set data object to view
     *
     * @param sectionItemCommentViewModel SectionItemCommentViewModel object with updated data
     */
    void setDataToView(SectionItemCommentViewModel sectionItemCommentViewModel) {
        if (sectionItemCommentViewModel != null) {
            this.sectionItemCommentViewModel = sectionItemCommentViewModel;
            // Comments of the OldItemComment type hide both location buttons. Any other type, or
            // no type at all, shows the list button and checks the previous location.
            if (sectionItemCommentViewModel.getItemCommentTypeEnum() != null && sectionItemCommentViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment)) {
                ivLocationList.setVisibility(View.GONE);
                ivPreviousLocation.setVisibility(View.GONE);
            } else {
                ivLocationList.setVisibility(View.VISIBLE);
                managePreviousCommentLocationButton();
            }
            // A null or empty location is shown as "-", so the row never appears blank.
            String location = sectionItemCommentViewModel.getItem_comment().getLocation();
            if (location != null && !location.isEmpty()) {
                tvLocation.setText(location);
            } else {
                tvLocation.setText("-");
            }
        }
    }

    /**
     * Manage previous comment location button visibility
     */
    private void managePreviousCommentLocationButton() {
        String previousLocation = getPreviousCommentLocationFromPreference();
        // The previous-location button appears only when a non-empty earlier location has been
        // saved.
        if (previousLocation != null && !previousLocation.isEmpty()) {
            ivPreviousLocation.setVisibility(View.VISIBLE);
        } else {
            ivPreviousLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Get previous comment location from shared preference
     */
    private String getPreviousCommentLocationFromPreference() {
        // Reads the "PreviousMediaLocation" preference. The "" default means a missing key gives
        // an empty string, which hides the button.
        return mAdapter.sharedPreference.getStringFromPref("PreviousMediaLocation", "");
    }

    @OnClick({R.id.iv_location_list, R.id.iv_previous_location})
    public void onViewClicked(View view) {
        // With no listener set on the adapter, taps on either location button do nothing.
        if (mAdapter.itemListener != null) {
            switch (view.getId()) {
                case R.id.iv_location_list:
                    mAdapter.itemListener.onCommentLocationClick(sectionItemCommentViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemCommentViewModel);
                    break;
                case R.id.iv_previous_location:
                    mAdapter.itemListener.onPreviousCommentLocationClick(sectionItemCommentViewModel.getCurrentIndex(), getAdapterPosition(), sectionItemCommentViewModel);
                    break;
            }
        }
    }
}
