/*
 * Lists template priorities as check boxes and keeps the caller's selected list down to one
 * priority per check. doRefresh supplies both lists; until it is called the adapter shows no rows.
 * onBindViewHolder reads the selection through indexOfSelected. Its check listener writes back
 * into the same list, then posts a full redraw so the row that lost its selection is unchecked on
 * screen.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Priority;

import java.util.ArrayList;
import java.util.List;

/**
 * Template priorities of CommentPriorityDialogActivity. A comment has one priority: checking one replaces the selection.
 * The selected list is the caller's own instance and is changed in place by the check boxes.
 */
public class CommentPriorityDialogAdapter extends RecyclerView.Adapter<CommentPriorityDialogAdapter.ViewHolder> {

    private final Context context;
    private List<Template_Priority> mDataSet = new ArrayList<>();
    /**
     * Holds the caller's list reference rather than a copy, so every check change is visible to
     * the caller without a callback.
     */
    private List<Template_Priority> selectedList = new ArrayList<>();

    CommentPriorityDialogAdapter(Context context) {
        this.context = context;
    }

    public void doRefresh(List<Template_Priority> mDataSet, List<Template_Priority> selectedList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        // A null selected list becomes a private empty list: the boxes still work, but no caller
        // sees their changes.
        this.selectedList = selectedList != null ? selectedList : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected entry that is the same object or has an equal non-null id, else
     * -1. For example a selected copy with id 7 matches a template with id 7. An entry with a null
     * id matches only itself.
     */
    private int indexOfSelected(Template_Priority t) {
        for (int i = 0; i < selectedList.size(); i++) {
            Template_Priority s = selectedList.get(i);
            if (s == t || (s.getId() != null && s.getId().equals(t.getId()))) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_dialog_check_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Priority t = mDataSet.get(position);
        // Detaches the recycled holder's old listener, which is bound to another priority, so the
        // setChecked below cannot edit the selection.
        holder.cbTitle.setOnCheckedChangeListener(null);
        holder.cbTitle.setText(t.getTitle());
        holder.cbTitle.setChecked(indexOfSelected(t) >= 0);
        holder.cbTitle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = indexOfSelected(t);
            // Single choice: with [A] selected, checking B clears the list and leaves [B].
            if (isChecked && index < 0) {
                selectedList.clear();
                selectedList.add(t);
            } else if (!isChecked && index >= 0) {
                // Unchecking the only selected priority leaves the list empty, so a comment can
                // end with no priority.
                selectedList.remove(index);
            }
            // The redraw runs after the check callback returns and rebinds every row, so the box
            // of the replaced priority is shown unchecked.
            buttonView.post(this::notifyDataSetChanged);
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_title)
        AppCompatCheckBox cbTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
