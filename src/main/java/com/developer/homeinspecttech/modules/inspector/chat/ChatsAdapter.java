package com.developer.homeinspecttech.modules.inspector.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists chat conversations. mDataSet is the full list and mFilterDataSet is what is shown. Every
 * position the adapter hands out indexes mFilterDataSet.
 */
public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.MyViewHolder> implements Filterable {
    private final Context context;
    private final ChatHistoryActionListener listener;
    private List<ChatModel.Data> mDataSet;
    private List<ChatModel.Data> mFilterDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    ChatsAdapter(Context context, ChatHistoryActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Both fields end up pointing at the same list, so any active filter is dropped until the
     * search text changes again.
     */
    void doRefresh(List<ChatModel.Data> mDataSet) {
        this.mDataSet = mDataSet;
        this.mFilterDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_history_item_layout, parent, false);
        return new MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions index the filtered list, not the full one.
        ChatModel.Data data = mFilterDataSet.get(position);
        // If binding throws, the row is logged and keeps whatever the recycled holder showed
        // before.
        try {
            holder.setDataToView(data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // doRefresh must have run before the RecyclerView asks for a count.
        return mFilterDataSet.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercasing both the query and the name makes the match case-insensitive, so
                // "JO" and "jo" select the same rows.
                String charString = charSequence.toString().toLowerCase();
                List<ChatModel.Data> result;
                // An empty query restores the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = mDataSet;
                } else {
                    ArrayList<ChatModel.Data> list = new ArrayList<>();
                    for (ChatModel.Data data : mDataSet) {
                        // Null entries are skipped, so they never show while a query is active,
                        // even though the full list may hold them.
                        if (data != null && DataTypeUtil.getInstance().concatName(data.first_name, data.last_name).toLowerCase().contains(charString)) {
                            list.add(data);
                        }
                    }
                    result = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // When the query was empty the values are mDataSet itself, so the list passed to
                // doRefresh has to be an ArrayList for this cast to hold.
                mFilterDataSet = (ArrayList<ChatModel.Data>) filterResults.values;
                // Passes true when nothing is visible, whether the result is null or has zero
                // rows.
                listener.onFilter(mFilterDataSet == null || mFilterDataSet.isEmpty());
                notifyDataSetChanged();
            }
        };
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The AdapterView argument is always null. getAdapterPosition can be NO_POSITION (-1) while a
     * layout pass is pending.
     */
    private void onItemHolderClick(MyViewHolder itemHolder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    /**
     * Returns null only when the filtered list is empty or was never set. An out-of-range index on
     * a non-empty list still throws.
     */
    ChatModel.Data getSelectedChat(int adapterPosition) {
        if (mFilterDataSet != null && mFilterDataSet.size() > 0) {
            return mFilterDataSet.get(adapterPosition);
        } else {
            return null;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ChatsAdapter mAdapter;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.iv_online_status)
        CircleImageView ivOnlineStatus;
        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_last_message)
        AppCompatTextView tvLastMessage;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;

        /**
         * Views are bound before the click listener is attached. itemView is the view passed to
         * super.
         */
        MyViewHolder(View view, ChatsAdapter mAdapter) {
            super(view);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);
        }

        void setDataToView(ChatModel.Data mData, int position) {
            // A null row leaves every view as it was last bound.
            if (mData != null) {
                tvName.setText(DataTypeUtil.getInstance().concatName(mData.first_name, mData.last_name));
                String userType = DataTypeUtil.getInstance().getRoleName(mData.role_id);
                // A role name "X" shows as "(X)". A null or empty role shows nothing.
                if (userType != null && !userType.isEmpty()) {
                    userType = "(" + userType + ")";
                } else
                    userType = "";
                tvUserType.setText(userType);
                tvTime.setText(DateTimeUtil.getInstance().getConversationFormattedDate(Long.valueOf(mData.created_date), false));

                // Any non-zero count shows the badge, negative values included.
                if (mData.unread_message != 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(String.valueOf(mData.unread_message));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                if (DataTypeUtil.getInstance().intToBoolean(mData.is_online)) {
                    ivOnlineStatus.setVisibility(View.VISIBLE);
                } else {
                    ivOnlineStatus.setVisibility(View.GONE);
                }
                // Still and 360 images share the photo icon and label. Any unlisted media type
                // falls through to the plain message text.
                if (mData.media_type == EnumConstant.ChatMediaTypeEnum.image.getId() || mData.media_type == EnumConstant.ChatMediaTypeEnum.image360.getId()) {
                    ivMedia.setImageResource(R.drawable.ic_chat_image);
                    ivMedia.setVisibility(View.VISIBLE);
                    tvLastMessage.setText(R.string.text_photo);
                } else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.video.getId()) {
                    ivMedia.setImageResource(R.drawable.ic_chat_video);
                    ivMedia.setVisibility(View.VISIBLE);
                    tvLastMessage.setText(R.string.text_video);
                } else if (mData.media_type == EnumConstant.ChatMediaTypeEnum.pdf.getId()) {
                    ivMedia.setImageResource(R.drawable.ic_chat_pdf);
                    ivMedia.setVisibility(View.VISIBLE);
                    tvLastMessage.setText(R.string.text_pdf);
                } else {
                    ivMedia.setVisibility(View.GONE);
                    tvLastMessage.setText(mData.message);
                }
                // Every branch above sets both visibility and text, so a recycled row carries no
                // stale icon or label.
                loadProfileImage(mData.profile_logo);
            }
        }

        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        /**
         * Uses the adapter's context. The placeholder shows until the bitmap arrives, and
         * DiskCacheStrategy.ALL caches both the source and the transformed bitmap.
         */
        private void loadProfileImage(String filePath) {
            GlideApp.with(context).asBitmap().placeholder(R.drawable.place_holder).load(filePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProfile);
        }
    }

    /**
     * isFilter is true when the filtered list is empty.
     */
    interface ChatHistoryActionListener {
        void onFilter(boolean isFilter);
    }
}
