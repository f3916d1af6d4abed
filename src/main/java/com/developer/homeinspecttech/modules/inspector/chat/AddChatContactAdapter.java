/*
 * RecyclerView adapter for contact rows that can be filtered by name. doRefresh points both the
 * full list and the displayed list at the given list. getFilter builds a subset from the full
 * list, publishes it as the displayed list and tells the listener whether it is empty. Row clicks
 * pass from the holder through onItemHolderClick to the activity's OnItemClickListener, which
 * reads the row back with getSelectedAddChatContact.
 */
package com.developer.homeinspecttech.modules.inspector.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.model.chat.ChatModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddChatContactAdapter extends RecyclerView.Adapter<AddChatContactAdapter.MyViewHolder> implements Filterable {

    /**
     * mDataSet is the full list, and mFilterDataSet is what is drawn. Right after doRefresh both
     * refer to the same list.
     */
    private List<ChatModel.Data> mDataSet;
    private List<ChatModel.Data> mFilterDataSet;
    private final AddChatContactActionListener listener;
    private final Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    AddChatContactAdapter(Context context, AddChatContactActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void doRefresh(List<ChatModel.Data> dataSet) {
        mDataSet = dataSet;
        // Any active filter is dropped when new data arrives.
        mFilterDataSet = dataSet;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_chat_contact_item_layout, parent, false);
        return new MyViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions index the filtered list, not the full one.
        ChatModel.Data inspectionData = mFilterDataSet.get(position);
        try {
            holder.setDataToView(inspectionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Relies on doRefresh having been called. The activity calls it in the same setAdapter
        // call that attaches this adapter.
        return mFilterDataSet.size();
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread. A
        // new Filter is built on each call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test. For example, typing "ANN" keeps
                // any row whose joined name contains "ann" in any case.
                String queryString = constraint.toString().toLowerCase();
                List<ChatModel.Data> result;
                if (queryString.isEmpty()) {
                    // An empty query gives back the full list itself.
                    result = mDataSet;
                } else {
                    ArrayList<ChatModel.Data> filteredList = new ArrayList<>();
                    for (ChatModel.Data chatModel : mDataSet) {
                        if (chatModel != null && DataTypeUtil.getInstance().concatName(chatModel.first_name,chatModel.last_name).toLowerCase().contains(queryString))
                            filteredList.add(chatModel);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list becomes the filter result, and the empty flag lets the
                // activity show or hide its no-data message.
                mFilterDataSet = (ArrayList<ChatModel.Data>) results.values;
                listener.onFilter(mFilterDataSet == null || mFilterDataSet.isEmpty());
                notifyDataSetChanged();
            }
        };
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void onItemHolderClick(MyViewHolder holder) {
        if (onItemClickListener != null) {
            // The AdapterView argument is null. The activity's handler uses only the position.
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }

    ChatModel.Data getSelectedAddChatContact(int position) {
        // Returns null when the displayed list is null or empty.
        if (mFilterDataSet != null && mFilterDataSet.size() > 0) {
            return mFilterDataSet.get(position);
        } else {
            return null;
        }
    }

    /**
     * Inner (non-static) so loadProfileImage can use the adapter's context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_profile)
        CircleImageView ivProfile;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_user_type)
        AppCompatTextView tvUserType;
        @BindView(R.id.iv_online_status)
        CircleImageView ivOnlineStatus;
        private final AddChatContactAdapter mAdapter;

        MyViewHolder(View itemView, AddChatContactAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        void setDataToView(ChatModel.Data chatModel) {
            // A null model leaves the row's views as they were.
            if (chatModel != null) {
                tvName.setText(DataTypeUtil.getInstance().concatName(chatModel.first_name,chatModel.last_name));
                tvUserType.setText(DataTypeUtil.getInstance().getRoleName(Long.valueOf(chatModel.role_id)));
                // is_online is the flag the activity updates from online-status broadcasts, and it
                // shows or hides the status dot.
                if (DataTypeUtil.getInstance().intToBoolean(chatModel.is_online)) {
                    ivOnlineStatus.setVisibility(View.VISIBLE);
                } else {
                    ivOnlineStatus.setVisibility(View.GONE);
                }
                loadProfileImage(chatModel.profile_logo);
            }
        }

        @Override
        public void onClick(View view) {
            mAdapter.onItemHolderClick(this);
        }

        private void loadProfileImage(String imagePath) {
            // Shows a placeholder until the bitmap loads and caches all variants on disk.
            GlideApp.with(context).asBitmap().placeholder(R.drawable.place_holder).load(imagePath).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProfile);
        }
    }

    /**
     * Implemented by the activity to show or hide its no-data message after each filter.
     */
    interface AddChatContactActionListener {
        void onFilter(boolean msgNoData);
    }
}
