/*
 * Shows a note's comments as rows with the comment text, a formatted time, the author's name and a
 * round profile picture. The activity hands over the whole list through doRefresh, which swaps the
 * reference and redraws the rows. onBindViewHolder passes each row's model to the holder, which
 * fills or clears every view so a recycled row keeps nothing from an earlier item.
 */
package com.developer.homeinspecttech.modules.inspector.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.note.NoteChatModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Note chat adapter class
 */
public class NoteChatAdapter extends RecyclerView.Adapter<NoteChatAdapter.MyViewHolder> {
    protected final Context context;
    private final DataTypeUtil dataTypeUtil;
    private final DateTimeUtil dateTimeUtil;
    /**
     * Holds the caller's own list, not a copy. getItemCount reads it without a null check, so
     * doRefresh has to be called before the list is laid out.
     */
    private List<NoteChatModel.Data.Rows> noteCommentList;

    public NoteChatAdapter(Context context) {
        this.context = context;
        dataTypeUtil = DataTypeUtil.getInstance();
        dateTimeUtil = DateTimeUtil.getInstance();
    }

    /**
     * Refresh the list item
     *
     * @param noteCommentList this is a list value
     */
    public void doRefresh(List<NoteChatModel.Data.Rows> noteCommentList) {
        this.noteCommentList = noteCommentList;
        // A full data-set change rebinds every visible row, since swapping the reference gives no
        // finer change information.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.support_tickets_send_msg_item_layout, viewGroup, false);
        return new MyViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        NoteChatModel.Data.Rows m = noteCommentList.get(i);
        // An exception while filling one row is only logged, so that row may show partly updated
        // content instead of the list crashing.
        try {
            myViewHolder.setDataToView(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return noteCommentList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_send_msg)
        AppCompatTextView tvSendMsg;
        @BindView(R.id.tv_created_by_role)
        AppCompatTextView tvCreatedByRole;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.iv_menu)
        AppCompatImageView ivMenu;
        @BindView(R.id.rv_send_msg_media)
        RecyclerView rvSendMsgMedia;

        public MyViewHolder(View itemView, NoteChatAdapter adapter) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Hidden once per holder, not per bind, since setDataToView never shows them again.
            ivMenu.setVisibility(View.GONE);
            rvSendMsgMedia.setVisibility(View.GONE);
        }

        /**
         * Setting data on view
         */
        void setDataToView(NoteChatModel.Data.Rows m) {
            if (m != null) {
                // The text is set when present. An empty comment clears the text of a recycled
                // holder.
                if (m.comment_text != null && !m.comment_text.isEmpty())
                    tvSendMsg.setText(m.comment_text);
                else
                    tvSendMsg.setText("");

                tvTime.setText(dateTimeUtil.getFormattedDayNameDateTime(m.create_date));

                // The author name and picture come from the comment's user data and are cleared
                // when it is missing.
                if (m.notecomments != null && m.notecomments.user != null) {
                    tvCreatedByRole.setText(dataTypeUtil.concatName(m.notecomments.user.first_name, m.notecomments.user.last_name));

                    // The image is only loaded for a non-empty path. Otherwise the placeholder is
                    // shown.
                    if (m.notecomments.user.profile_logo != null && !m.notecomments.user.profile_logo.isEmpty())
                        loadProfileImage(m.notecomments.user.profile_logo);
                    else
                        clearProfileImage();
                } else {
                    tvCreatedByRole.setText("");
                    clearProfileImage();
                }
            }
        }

        /**
         * Cancels any pending profile image load and shows the placeholder
         */
        private void clearProfileImage() {
            // Clearing cancels any load still pending for this recycled view, so an image
            // requested for an earlier row cannot arrive later and replace the placeholder.
            GlideApp.with(context).clear(ivProfile);
            ivProfile.setImageResource(R.drawable.place_holder);
        }

        /**
         * Here we are loading profile image
         */
        private void loadProfileImage(String filePath) {
            // The path is decoded as a bitmap, the placeholder shows until it is ready, the result
            // is centre-cropped to fill the circle, and both original and transformed data are
            // cached on disk. Loading into ivProfile also replaces any earlier request on that
            // view.
            GlideApp.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.place_holder)
                    .load(filePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivProfile);
        }
    }
}
