/*
 * Shows each BookmarkColorsModel as a coloured swatch with a check mark when its id is in the
 * adapter's own copy of the selection. A row click edits that copy: in single mode it replaces the
 * selection with the clicked color, in multi mode it toggles the color. It then passes the
 * listener a fresh copy together with the clicked view and adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.section;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of BookmarkColorsDialogActivity: one company bookmark color per row with a check mark when
 * selected. A click toggles the color (single selection: replaces the selection) and hands the new
 * selection to the listener.
 */
public class BookmarkColorsDialogAdapter extends RecyclerView.Adapter<BookmarkColorsDialogAdapter.ViewHolder> {

    private final Context context;
    private final boolean isSingleSelection;
    private final BookmarkColorsDialogListener listener;
    private List<BookmarkColorsModel> mDataSet = new ArrayList<>();
    /**
     * A private copy: doRefresh copies the caller's list and each click hands out another copy, so
     * later taps change neither the caller's list nor any list the listener received.
     */
    private List<BookmarkColorsModel> selectedList = new ArrayList<>();

    public interface BookmarkColorsDialogListener {
        void onColorClick(View view, int pos, List<BookmarkColorsModel> selectedBookmarkColorsList);
    }

    BookmarkColorsDialogAdapter(Context context, boolean isSingleSelection, BookmarkColorsDialogListener listener) {
        this.context = context;
        this.isSingleSelection = isSingleSelection;
        this.listener = listener;
    }

    public void doRefresh(List<BookmarkColorsModel> mDataSet, List<BookmarkColorsModel> selectedList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        this.selectedList = selectedList != null ? new ArrayList<>(selectedList) : new ArrayList<>();
        notifyDataSetChanged();
    }

    private int indexOfSelected(BookmarkColorsModel model) {
        for (int i = 0; i < selectedList.size(); i++) {
            // Matched by bookmark_color_id rather than by model object, so a selection built from
            // other model instances still marks the right rows.
            if (selectedList.get(i).bookmark_color_id == model.bookmark_color_id) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_color_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookmarkColorsModel model = mDataSet.get(position);
        try {
            // An unparsable color_code is printed and the swatch's background is left as it was.
            holder.viewColor.setBackgroundColor(Color.parseColor(model.color_code));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // INVISIBLE keeps the check mark's space, so selected and unselected rows keep the same
        // layout.
        holder.ivCheck.setVisibility(indexOfSelected(model) >= 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int index = indexOfSelected(model);
            if (isSingleSelection) {
                // Clicking the already selected color in single mode keeps it selected; this
                // branch never empties the selection.
                selectedList = new ArrayList<>();
                selectedList.add(model);
            } else if (index >= 0) {
                // Example in multi mode: with selection [2, 5], tapping color 5 removes it, giving
                // [2]; tapping color 7 then appends it, giving [2, 7].
                selectedList.remove(index);
            } else {
                selectedList.add(model);
            }
            if (listener != null) listener.onColorClick(v, holder.getAdapterPosition(), new ArrayList<>(selectedList));
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.iv_check)
        AppCompatImageView ivCheck;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
