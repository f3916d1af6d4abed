/*
 * Binds one row from a SectionItemAddViewModel and forwards each tap to the shared adapter's item
 * listener. The constructor labels the add and choose texts once, using the adapter's comment
 * name. setDataToView must run before clicks do anything, because onViewClick returns early while
 * no model is bound. Every listener call passes the model's current index and this holder's
 * adapter position, so the listener gets both the data entry and the row.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemAddViewModel;

/**
 * The "add comment" row of an inspection item: its title with the comment count, add a new comment,
 * choose a comment, paste a copied comment, or start a comment from a captured or chosen photo or
 * video.
 */
public class AddItemCommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_add_new_comment)
    AppCompatTextView tvAddNewComment;
    @BindView(R.id.tv_choose_comment)
    AppCompatTextView tvChooseComment;
    @BindView(R.id.tv_paste)
    AppCompatTextView tvPaste;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemAddViewModel sectionItemAddViewModel;

    AddItemCommentViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
        // These labels are set once per holder, not on each bind, so a later change to
        // commentDynamicName appears only in holders created after it.
        tvAddNewComment.setText(mAdapter.context.getString(R.string.text_add_new_comment_dynamic_name, mAdapter.commentDynamicName));
        tvChooseComment.setText(mAdapter.context.getString(R.string.text_choose_dynamic_name, mAdapter.commentDynamicName));
    }

    void setDataToView(SectionItemAddViewModel sectionItemAddViewModel) {
        if (sectionItemAddViewModel == null) return;
        this.sectionItemAddViewModel = sectionItemAddViewModel;
        String title = sectionItemAddViewModel.getTitle();
        // A count of zero or less leaves the bare title. For example, title "Comments" with count
        // 3 shows "Comments (3)", and with count 0 shows "Comments".
        tvTitle.setText(sectionItemAddViewModel.getCount() > 0 ? title + " (" + sectionItemAddViewModel.getCount() + ")" : title);
        // Once the adapter is marked submitted to the leader, these three texts are hidden. Paste
        // also needs a copied comment in the adapter before it appears.
        boolean editable = !mAdapter.isSubmittedToLeader;
        tvAddNewComment.setVisibility(editable ? View.VISIBLE : View.GONE);
        tvChooseComment.setVisibility(editable ? View.VISIBLE : View.GONE);
        tvPaste.setVisibility(editable && mAdapter.isCopiedCommentObject ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_add_new_comment, R.id.tv_choose_comment, R.id.tv_paste, R.id.iv_capture_image,
            R.id.iv_capture_video, R.id.iv_choose_image, R.id.iv_choose_video})
    public void onViewClick(View view) {
        // Clicks before the first bind, or while no listener is set, are ignored.
        if (mAdapter.itemListener == null || sectionItemAddViewModel == null) return;
        int index = sectionItemAddViewModel.getCurrentIndex();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is pending
        // removal or layout, and that value is passed on unchecked.
        int position = getAdapterPosition();
        int id = view.getId();
        if (id == R.id.tv_add_new_comment) {
            mAdapter.itemListener.onAddComment(view, index, position);
        } else if (id == R.id.tv_choose_comment) {
            mAdapter.itemListener.onChooseCommentClick(index, position);
        } else if (id == R.id.tv_paste) {
            mAdapter.itemListener.onPasteCommentClick(index, position);
        } else if (id == R.id.iv_capture_image) {
            mAdapter.itemListener.onAddCommentByCaptureImageClick(index, position);
        } else if (id == R.id.iv_capture_video) {
            mAdapter.itemListener.onAddCommentByCaptureVideoClick(index, position);
        } else if (id == R.id.iv_choose_image) {
            mAdapter.itemListener.onAddCommentByChooseImageClick(index, position);
        } else if (id == R.id.iv_choose_video) {
            mAdapter.itemListener.onAddCommentByChooseVideoClick(index, position);
        }
    }
}
