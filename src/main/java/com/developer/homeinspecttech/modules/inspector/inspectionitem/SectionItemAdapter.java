/*
 * Lists template section item titles in a RecyclerView and reports the tapped row to an
 * AdapterView.OnItemClickListener, reusing that interface with a null parent. doRefresh replaces
 * the data and redraws everything. The reported position refers to the list last passed to
 * doRefresh.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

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
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of SectionItemDialogActivity: one inspection item title per row; a click reports its
 * position to the OnItemClickListener.
 */
public class SectionItemAdapter extends RecyclerView.Adapter<SectionItemAdapter.ViewHolder> {

    /**
     * Never null: it starts empty and doRefresh swaps a null argument for an empty list, so
     * getItemCount and binding need no null check.
     */
    private List<Template_Section_Item> mDataSet = new ArrayList<>();
    private AdapterView.OnItemClickListener onItemClickListener;

    SectionItemAdapter() {
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void doRefresh(List<Template_Section_Item> mDataSet) {
        // The caller's list is kept by reference, so changing it later without calling doRefresh
        // again leaves the rows out of sync.
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item_dialog_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mDataSet.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row that has no adapter position, such as one being removed, are ignored.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The adapter does not enable stable ids, so the id passed here is
                // RecyclerView.NO_ID.
                onItemClickListener.onItemClick(null, v, getAdapterPosition(), getItemId());
            }
        }
    }
}
