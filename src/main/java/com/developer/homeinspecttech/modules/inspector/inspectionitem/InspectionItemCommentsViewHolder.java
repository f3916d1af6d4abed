/*
 * Renders one inspection comment row in the section item list and forwards its taps to the
 * listener on the adapter. The holder takes everything it needs from the adapter it is given:
 * submission state, template and section numbering, bookmark colour settings, the context and the
 * listener. setDataToView stores the row model in itemComment and sets the title, arrow and
 * replace icon. It then applies the comment type rules, the submitted lock, the reinspection
 * status badge and the bookmark tint, in that order, and later steps override earlier ones for the
 * same views. Each click handler passes the model's current index and the holder's adapter
 * position so the listener can find the row.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java8.util.stream.StreamSupport;

public class InspectionItemCommentsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row model from the latest non-null setDataToView call; a null model leaves it on the
     * previous value, since setDataToView then returns without changes.
     */
    private SectionItemCommentViewModel itemComment;
    /**
     * Owning adapter; the row state here is read from it on each call rather than copied into the
     * holder.
     */
    private final SectionItemInspectionItemAdapter mAdapter;

    @BindView(R.id.iv_comment_heading)
    CircleImageView ivCommentHeading;
    @BindView(R.id.tv_comment_heading)
    AppCompatTextView tvCommentHeading;
    @BindView(R.id.ll_comment_heading)
    LinearLayout llCommentHeading;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_defect_status)
    AppCompatTextView tvDefectStatus;
    @BindView(R.id.iv_bookmark)
    AppCompatImageView ivBookmark;
    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;
    @BindView(R.id.iv_copy_comment)
    AppCompatImageView ivCopyComment;
    @BindView(R.id.iv_move_comment)
    AppCompatImageView ivMoveComment;
    @BindView(R.id.iv_delete_comment)
    AppCompatImageView ivDeleteComment;
    @BindView(R.id.iv_edit_comment)
    AppCompatImageView ivEditComment;
    @BindView(R.id.iv_replace_comment_global_text)
    AppCompatImageView ivReplaceCommentGlobalText;

    /**
     * Initialize view holder
     *
     * @param itemView Row view layout
     */
    public InspectionItemCommentsViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter, RecyclerView rvInspectionItem) {
        super(itemView);
        this.mAdapter = mAdapter;
        // Binding must come before initLayout, because the image views it touches are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, itemView);
        // manageDefectStatus sets copy, move, delete and edit visibility again on every bind, and
        // setDataToView then reapplies the submitted state through initLayout.
        initLayout();
    }

    /**
     * Show or hide the comment actions depending on whether the inspection was submitted to the leader
     */
    private void initLayout() {
        // When submitted, the four edit actions are hidden and the bookmark is dimmed through
        // manageViewAlpha(false); the replace-text icon and the bookmark's own visibility are left
        // as they are.
        if (mAdapter.isSubmittedToLeader) {
            ivCopyComment.setVisibility(View.GONE);
            ivMoveComment.setVisibility(View.GONE);
            ivDeleteComment.setVisibility(View.GONE);
            ivEditComment.setVisibility(View.GONE);
            mAdapter.dataTypeUtil.manageViewAlpha(ivBookmark, false);
        } else {
            ivCopyComment.setVisibility(View.VISIBLE);
            ivMoveComment.setVisibility(View.VISIBLE);
            ivDeleteComment.setVisibility(View.VISIBLE);
            ivEditComment.setVisibility(View.VISIBLE);
            mAdapter.dataTypeUtil.manageViewAlpha(ivBookmark, true);
        }
    }

    /**
     * Bind data with view
     *
     * @param viewModel RowModel
     */
    void setDataToView(SectionItemCommentViewModel viewModel) {
        if (viewModel != null) {
            this.itemComment = viewModel;

            // Built as section number, item number, comment number and title joined by ". ": for
            // example section 2, item 3, comment 1 titled Roof gives "2. 3. 1. Roof".
            var sIndexNumber = "";
            // Room-by-room templates number sections with rbr_index_number; any other template
            // type, or no template at all, uses the regular index_number.
            if (mAdapter.inspectionTemplate != null && mAdapter.inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                sIndexNumber += "" + mAdapter.templateSection.getRbr_index_number().longValue() + ". " + viewModel.getSectionItem().getIndex_number() + ". " + viewModel.getItem_comment().getIndex_number() + ". " + viewModel.getItem_comment().getTitle();
            } else {
                sIndexNumber += "" + mAdapter.templateSection.getIndex_number().longValue() + ". " + viewModel.getSectionItem().getIndex_number() + ". " + viewModel.getItem_comment().getIndex_number() + ". " + viewModel.getItem_comment().getTitle();
            }
            //Set titles here
            tvTitle.setText(sIndexNumber);

            if (viewModel.isReplacementCommentGlobalTextAvailable()) {
                ivReplaceCommentGlobalText.setVisibility(View.VISIBLE);
            } else {
                ivReplaceCommentGlobalText.setVisibility(View.GONE);
            }

            // The arrow only mirrors the expanded flag; expanding is requested through
            // onItemClicked.
            if (viewModel.isCellExpanded()) {
                ivArrow.setImageResource(R.drawable.ic_arrow_up);
            } else {
                ivArrow.setImageResource(R.drawable.ic_arrow_down);
            }
            manageDefectStatus();
            // initLayout runs only in the submitted case because manageDefectStatus has already
            // set the unlocked visibility; calling it otherwise would show copy and move again on
            // old or reinspection comments.
            if (mAdapter.isSubmittedToLeader) {
                initLayout();
            }
            manageOldCommentDefectStatus();
            manageBookmarkColor();
        }

    }

    /**
     * Chooses the bookmark icon and tint; a row counts as bookmarked when
     * dataTypeUtil.intToBoolean reports true for is_bookmark.
     */
    private void manageBookmarkColor() {
        if (itemComment != null && mAdapter.dataTypeUtil.intToBoolean(itemComment.getItem_comment().getIs_bookmark())) {
            ivBookmark.setImageResource(R.drawable.bookmark_selected);
            if (mAdapter.isBookmarkColorConfig && mAdapter.bookmarkColorsList != null && !mAdapter.bookmarkColorsList.isEmpty()) {
                // With colour config on, is_bookmark also serves as the colour id: a value of 3
                // matches the entry whose bookmark_color_id is 3 and tints with its color_code,
                // which Color.parseColor rejects with IllegalArgumentException if it cannot be
                // parsed.
                var optBookmarkColor = StreamSupport.stream(mAdapter.bookmarkColorsList).filter(x -> x.bookmark_color_id == itemComment.getItem_comment().getIs_bookmark().intValue()).findFirst();
                if (optBookmarkColor.isPresent()) {
                    ivBookmark.setColorFilter(Color.parseColor(optBookmarkColor.get().color_code));
                } else {
                    // An id with no entry in the list, a disabled config or an empty list all fall
                    // back to a white tint.
                    ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
                }
            } else {
                ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
            }
        } else {
            // Not bookmarked: the plain icon, with a white tint that clears any colour left on a
            // recycled row.
            ivBookmark.setImageResource(R.drawable.bookmark);
            ivBookmark.setColorFilter(ContextCompat.getColor(mAdapter.context, R.color.white));
        }
    }

    /**
     * Sets the heading, title styling and action visibility by comment type. The branches set the
     * same views again because rows are recycled; any view a branch leaves out keeps what
     * setDataToView or the previous row gave it.
     */
    private void manageDefectStatus() {
        if (this.itemComment.getItemCommentTypeEnum() != null) {
            llCommentHeading.setVisibility(View.VISIBLE);
            // A new LayoutParams is built on each bind; only the margins differ between the cases.
            var layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (itemComment.getItemCommentTypeEnum()) {
                // Old comments are read-only: the title is disabled and every action is hidden,
                // including bookmark and replace-text.
                case OldItemComment:
                    layoutParams.setMargins(0, 0, 0, 10);
                    llCommentHeading.setLayoutParams(layoutParams);
                    ivCommentHeading.setColorFilter(Color.parseColor("#fffa65"));
                    tvCommentHeading.setText(mAdapter.context.getString(R.string.text_old_comment, mAdapter.commentDynamicName));
                    tvTitle.setEnabled(false);
                    tvTitle.setTextColor(Color.parseColor("#fffa65"));
                    ivBookmark.setVisibility(View.GONE);
                    ivCopyComment.setVisibility(View.GONE);
                    ivMoveComment.setVisibility(View.GONE);
                    ivReplaceCommentGlobalText.setVisibility(View.GONE);
                    ivDeleteComment.setVisibility(View.GONE);
                    ivEditComment.setVisibility(View.GONE);
                    break;
                case ReinspectItemComment:
                    // Reinspection comments are indented 20 px on the left (setMargins takes
                    // pixels); they can be bookmarked, edited and deleted but not copied or moved.
                    layoutParams.setMargins(20, 0, 0, 10);
                    llCommentHeading.setLayoutParams(layoutParams);
                    ivCommentHeading.setColorFilter(Color.parseColor("#32ff7e"));
                    tvCommentHeading.setText(mAdapter.context.getString(R.string.text_reinspect_comment, mAdapter.commentDynamicName));
                    tvTitle.setEnabled(true);
                    tvTitle.setTextColor(Color.parseColor("#32ff7e"));
                    ivBookmark.setVisibility(View.VISIBLE);
                    ivCopyComment.setVisibility(View.GONE);
                    ivMoveComment.setVisibility(View.GONE);
                    ivDeleteComment.setVisibility(View.VISIBLE);
                    ivEditComment.setVisibility(View.VISIBLE);
                    break;
                case RegularItemComment:
                    layoutParams.setMargins(0, 0, 0, 10);
                    llCommentHeading.setLayoutParams(layoutParams);
                    ivCommentHeading.setColorFilter(Color.WHITE);
                    tvCommentHeading.setText(mAdapter.context.getString(R.string.text_new_comment, mAdapter.commentDynamicName));
                    tvTitle.setEnabled(true);
                    tvTitle.setTextColor(Color.WHITE);
                    ivBookmark.setVisibility(View.VISIBLE);
                    ivCopyComment.setVisibility(View.VISIBLE);
                    ivMoveComment.setVisibility(View.VISIBLE);
                    ivDeleteComment.setVisibility(View.VISIBLE);
                    ivEditComment.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Without a type the heading is hidden and the row is styled like a regular comment.
            llCommentHeading.setVisibility(View.GONE);
            tvTitle.setEnabled(true);
            tvTitle.setTextColor(Color.WHITE);
            ivBookmark.setVisibility(View.VISIBLE);
            // Copy and move are offered only when reinspect_main_comment_id is 0; a non-zero id or
            // a missing item_comment hides them.
            if (itemComment != null && itemComment.getItem_comment() != null && itemComment.getItem_comment().getReinspect_main_comment_id() == 0) {
                ivCopyComment.setVisibility(View.VISIBLE);
                ivMoveComment.setVisibility(View.VISIBLE);
            } else {
                ivCopyComment.setVisibility(View.GONE);
                ivMoveComment.setVisibility(View.GONE);
            }
            ivDeleteComment.setVisibility(View.VISIBLE);
            ivEditComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a status badge only for old comments: reinspect status yes gives the passed label on
     * green, no gives the improvement label on yellow, and any other status or comment type hides
     * the badge.
     */
    private void manageOldCommentDefectStatus() {
        if (itemComment != null &&
                itemComment.getItemCommentTypeEnum() != null &&
                itemComment.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment) &&
                itemComment.getItem_comment() != null) {
            if (itemComment.getItem_comment().getReinspectDefectStatus() == EnumConstant.ReinspectDefectStatusEnum.yes.getId()) {
                tvDefectStatus.setVisibility(View.VISIBLE);
                tvDefectStatus.setText(mAdapter.context.getString(R.string.text_passed));
                tvDefectStatus.setTextColor(ContextCompat.getColor(mAdapter.context, R.color.white));
                tvDefectStatus.setBackgroundColor(ContextCompat.getColor(mAdapter.context, R.color.color_green));
            } else if (itemComment.getItem_comment().getReinspectDefectStatus() == EnumConstant.ReinspectDefectStatusEnum.no.getId()) {
                tvDefectStatus.setVisibility(View.VISIBLE);
                tvDefectStatus.setText(mAdapter.context.getString(R.string.text_improvement_needed));
                tvDefectStatus.setTextColor(ContextCompat.getColor(mAdapter.context, R.color.black));
                tvDefectStatus.setBackgroundColor(ContextCompat.getColor(mAdapter.context, R.color.yellow));
            } else {
                tvDefectStatus.setVisibility(View.GONE);
            }
        } else {
            tvDefectStatus.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_comment)
    void onItemClicked() {
        // The listener is optional; with none set, taps on this row do nothing.
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onExpandComment(itemComment.getCurrentIndex(), getAdapterPosition());
        }
    }

    @OnClick(R.id.tv_title)
    void onTitleClicked() {
        if (mAdapter.itemListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or before layout, and the listener receives it unchanged.
            mAdapter.itemListener.onCommentTitleClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }
    }

    /**
     * Without bookmark colours, the flag flips between 0 and 1 and the icon updates at once; with
     * colours configured, neither changes here and the tint follows at the next bind.
     */
    @OnClick(R.id.iv_bookmark)
    void onBookmarkClicked() {
        if (itemComment.getItem_comment() != null) {
            if (!mAdapter.isBookmarkColorConfig || mAdapter.bookmarkColorsList == null || mAdapter.bookmarkColorsList.isEmpty()) {
                if (mAdapter.dataTypeUtil.intToBoolean(itemComment.getItem_comment().getIs_bookmark())) {
                    ivBookmark.setImageResource(R.drawable.bookmark);
                    itemComment.getItem_comment().setIs_bookmark(0);
                } else {
                    ivBookmark.setImageResource(R.drawable.bookmark_selected);
                    itemComment.getItem_comment().setIs_bookmark(1);
                }
            }
            // Called after the local toggle so the listener sees the updated is_bookmark value.
            if (mAdapter.itemListener != null) {
                mAdapter.itemListener.onItemCommentBookmarkClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
            }
        }
    }

    @OnClick(R.id.iv_copy_comment)
    void onCopyClicked() {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onCopyCommentClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }
    }

    @OnClick(R.id.iv_replace_comment_global_text)
    void onReplaceCommentGlobalTextClicked() {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onReplaceCommentGlobalTextClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }
    }

    @OnClick(R.id.iv_delete_comment)
    void onDeleteClicked() {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onDeleteCommentClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }
    }

    @OnClick(R.id.iv_edit_comment)
    void onEditClicked() {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onEditCommentClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }
    }

    @OnClick(R.id.iv_move_comment)
    void onMoveClicked() {
        if (mAdapter.itemListener != null) {
            // Like the other actions, the move passes the current index, adapter position and row
            // model to the listener.
            mAdapter.itemListener.onMoveCommentClick(itemComment.getCurrentIndex(), getAdapterPosition(), itemComment);
        }

    }


}
