package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Inspection items of FilterCommentsByLimitationsDialogActivity. A row shows its title and a tick (iv_selected) when its id is in the caller's selected id list;
 * a click tells the listener the new state with the tick view, and the caller updates the list.
 */
public class FilterCommentsByLimitationsDialogAdapter extends RecyclerView.Adapter<FilterCommentsByLimitationsDialogAdapter.ViewHolder> {

    private final Context context;
    private final FilterCommentDialogActionListener listener;
    private List<Template_Section_Item> mDataSet = new ArrayList<>();
    private List<Long> selectedIdList = new ArrayList<>();

    public interface FilterCommentDialogActionListener {
        void onItemClick(int position, boolean isSelected, View ivSelectedIcon);
    }

    FilterCommentsByLimitationsDialogAdapter(Context context, FilterCommentDialogActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void doRefresh(List<Template_Section_Item> mDataSet, List<Long> selectedIdList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        this.selectedIdList = selectedIdList != null ? selectedIdList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_comment_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Section_Item model = mDataSet.get(position);
        holder.tvTitle.setText(model.getTitle());
        boolean isSelected = selectedIdList.contains(model.getTemplate_section_item_id());
        holder.ivSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Template_Section_Item clicked = mDataSet.get(pos);
            boolean select = !selectedIdList.contains(clicked.getTemplate_section_item_id());
            if (listener != null) listener.onItemClick(pos, select, holder.ivSelected);
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.iv_selected)
        AppCompatImageView ivSelected;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
