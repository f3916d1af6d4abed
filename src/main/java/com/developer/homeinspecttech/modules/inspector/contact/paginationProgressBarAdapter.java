package com.developer.homeinspecttech.modules.inspector.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.paginate.recycler.LoadingListItemCreator;

/**
 * The loading row Paginate shows at the end of a paged list while the next page is requested.
 */
public class paginationProgressBarAdapter implements LoadingListItemCreator {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pagination_progress_bar_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row only shows a spinning progress bar, so there is nothing to bind.
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
