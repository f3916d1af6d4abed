/*
 * Binds the media-adding row of a comment from a SectionItemAddViewModel and forwards each action
 * to the adapter's item listener. Each call carries the model's current index, this row's adapter
 * position and the bound model itself. Labels are taken from the adapter's dynamic names once, in
 * the constructor, while visibility is recomputed on every bind. A comment marked OldItemComment,
 * or an adapter submitted to the leader, hides the icon group, paste and the add-another button.
 * Clicks are ignored until a model is bound.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;

/**
 * The "add media" row under a comment: capture or choose a photo or video, take media from the
 * section photo storage, paste copied media, or add another comment to the same item.
 */
public class AddMediaItemLayoutViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_add_media_icon)
    RelativeLayout rlAddMediaIcon;
    @BindView(R.id.tv_images_videos)
    AppCompatTextView tvImagesVideos;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;
    @BindView(R.id.btn_add_another_comment)
    AppCompatButton btnAddAnotherComment;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemAddViewModel sectionItemAddViewModel;

    AddMediaItemLayoutViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        setupUI();
    }

    private void setupUI() {
        // imageVideoDynamicName is used as the text directly, while the button text is formatted
        // from a string resource with the comment name.
        tvImagesVideos.setText(mAdapter.imageVideoDynamicName);
        btnAddAnotherComment.setText(mAdapter.context.getString(R.string.text_add_another_dynamic_name, mAdapter.commentDynamicName));
    }

    void setDataToView(SectionItemAddViewModel sectionItemAddViewModel) {
        if (sectionItemAddViewModel == null) return;
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        // A null comment type counts as not old, so the row stays editable unless the adapter is
        // submitted.
        boolean isOldComment = sectionItemAddViewModel.getItemCommentTypeEnum() != null
                && sectionItemAddViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment);
        boolean isEditable = !mAdapter.isSubmittedToLeader && !isOldComment;
        rlAddMediaIcon.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        // Paste shows only while media of this template has been copied.
        tvPaste.setVisibility(isEditable && mAdapter.isCopiedMediaObject ? View.VISIBLE : View.GONE);
        btnAddAnotherComment.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_paste, R.id.btn_add_another_comment, R.id.iv_add_photo, R.id.iv_add_video,
            R.id.iv_choose_photo, R.id.iv_choose_video, R.id.iv_choose_media_from_photo_storage})
    public void onViewClick(View view) {
        // Unlike the comment and header rows, every callback here also receives the bound model,
        // so the listener can act on this comment without looking it up by index alone.
        if (mAdapter.itemListener == null || sectionItemAddViewModel == null) return;
        int index = sectionItemAddViewModel.getCurrentIndex();
        int position = getAdapterPosition();
        int id = view.getId();
        if (id == R.id.tv_paste) {
            mAdapter.itemListener.onPasteMediaClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.btn_add_another_comment) {
            mAdapter.itemListener.onAddAnotherCommentClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.iv_add_photo) {
            mAdapter.itemListener.onCaptureImageClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.iv_add_video) {
            mAdapter.itemListener.onCaptureVideoClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.iv_choose_photo) {
            mAdapter.itemListener.onAddImageClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.iv_choose_video) {
            mAdapter.itemListener.onAddVideoClick(index, position, sectionItemAddViewModel);
        } else if (id == R.id.iv_choose_media_from_photo_storage) {
            mAdapter.itemListener.onAddMediaFromSectionPhotoStorageClick(index, position, sectionItemAddViewModel);
        }
    }
}
