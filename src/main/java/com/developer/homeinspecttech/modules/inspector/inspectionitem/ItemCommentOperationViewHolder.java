/*
 * Binds the action row that follows an expanded comment: it shows the media count and location of
 * the comment held in its view model, and forwards each action tap to the adapter's itemListener.
 * The constructor reads shared adapter state (context, commentDynamicName, isSubmittedToLeader)
 * once. setDataToView stores the view model that clicks depend on, so a tap before the first bind
 * returns early. Every listener call receives the view model's current index, the holder's adapter
 * position and the view model itself.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentOperationViewModel;

/**
 * The action row at the end of an expanded comment: take or choose a photo or video, take media
 * from the section photo storage, see the comment's location and media count, or add another
 * comment to the same item.
 */
public class ItemCommentOperationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_media_count)
    AppCompatTextView tvMediaCount;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.btn_add_another_comment)
    AppCompatButton btnAddAnotherComment;

    /**
     * Shared adapter; this holder reads its context, configurable names, submit flag and listener
     * but never changes them.
     */
    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel;

    ItemCommentOperationViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        // The label is built from the adapter's comment name once per holder, not on each bind, so
        // a later name change only reaches newly created holders.
        btnAddAnotherComment.setText(mAdapter.context.getString(R.string.text_add_another_dynamic_name, mAdapter.commentDynamicName));
        // After submission to the leader only this button is disabled here; the photo, video,
        // location and count views stay clickable.
        btnAddAnotherComment.setEnabled(!mAdapter.isSubmittedToLeader);
    }

    void setDataToView(SectionItemCommentOperationViewModel sectionItemCommentOperationViewModel) {
        // A null model leaves the previous binding in place, including the stored view model that
        // clicks use.
        if (sectionItemCommentOperationViewModel == null) return;
        this.sectionItemCommentOperationViewModel = sectionItemCommentOperationViewModel;
        // The count falls back to 0 when the media view model or its list is missing; a list of 3
        // media shows "3".
        int mediaCount = 0;
        if (sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel() != null
                && sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList() != null) {
            mediaCount = sectionItemCommentOperationViewModel.getSectionItemCommentMediaViewModel().getItemCommentMediaArrayList().size();
        }
        tvMediaCount.setText(String.valueOf(mediaCount));
        Item_Comment itemComment = sectionItemCommentOperationViewModel.getItem_comment();
        String location = itemComment != null ? itemComment.getLocation() : null;
        // A null or empty location shows the adapter's locationDynamicName as a placeholder
        // instead.
        tvLocation.setText(location != null && !location.isEmpty() ? location : mAdapter.locationDynamicName);
    }

    @OnClick({R.id.iv_add_photo, R.id.iv_add_video, R.id.iv_choose_photo, R.id.iv_choose_video,
            R.id.iv_choose_media_from_photo_storage, R.id.tv_location, R.id.tv_media_count, R.id.btn_add_another_comment})
    public void onViewClick(View view) {
        // Taps before the first bind, or while no listener is set, do nothing.
        if (mAdapter.itemListener == null || sectionItemCommentOperationViewModel == null) return;
        int index = sectionItemCommentOperationViewModel.getCurrentIndex();
        // While the row is being removed this can be RecyclerView.NO_POSITION; it is passed on
        // unchanged.
        int position = getAdapterPosition();
        int id = view.getId();
        if (id == R.id.iv_add_photo) {
            mAdapter.itemListener.onAddImage(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.iv_add_video) {
            mAdapter.itemListener.onAddVideo(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.iv_choose_photo) {
            mAdapter.itemListener.onChoosePhotoClick(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.iv_choose_video) {
            mAdapter.itemListener.onChooseVideoClick(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.iv_choose_media_from_photo_storage) {
            mAdapter.itemListener.onChooseMediaFromSectionPhotoStorageClick(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.tv_location) {
            mAdapter.itemListener.onCommentOperationLocationClick(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.tv_media_count) {
            mAdapter.itemListener.onCommentOperationMediaCountClick(index, position, sectionItemCommentOperationViewModel);
        } else if (id == R.id.btn_add_another_comment) {
            mAdapter.itemListener.onAddAnotherComment(index, position, sectionItemCommentOperationViewModel);
        }
    }
}
