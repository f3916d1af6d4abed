/*
 * Backs a caption list: doRefresh stores a list of strings and redraws, getItemCount treats a null
 * or empty list as zero rows, and each row's text is the string at its position. Clicks travel
 * from the ViewHolder through onItemHolderClick to the AdapterView-style listener, if one is set.
 */
package com.developer.homeinspecttech.modules.inspector.mediapreview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;

import java.util.List;

/**
 * One row per media label (caption or location helper text). A tap reaches the
 * AdapterView.OnItemClickListener with the row's position.
 */
public class CaptionDialogAdapter extends RecyclerView.Adapter<CaptionDialogAdapter.ViewHolder> {

    private List<String> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list by reference and redraws every row. Null shows no rows.
     */
    public void doRefresh(List<String> aList) {
        this.mDataSet = aList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.caption_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount is zero for a null list, so this only runs when there is a list to index.
        holder.tvCaption.setText(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    /**
     * Passes a null AdapterView and the position at click time; without stable ids the id is
     * RecyclerView.NO_ID. With no listener set, a tap does nothing.
     */
    private void onItemHolderClick(ViewHolder holder) {
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }

    /**
     * Inner, not static, so its click can call the adapter's onItemHolderClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_caption)
        AppCompatTextView tvCaption;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds tvCaption before any onBindViewHolder call sets its text.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onItemHolderClick(this);
        }
    }
}
