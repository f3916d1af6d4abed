/*
 * Lists brush sizes in a RecyclerView, each row a black oval sized from its BrushSize. A tap
 * stores the row's position as the selection, passes the size and position to the listener if one
 * is set, then rebinds every row. The context captured when a view is created is the one later
 * binds use to read colors and screen density.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.BrushSize;

import java.util.List;

/**
 * Brush sizes as dots whose diameter in dp is the size, e.g. 10F gives a 10 dp dot. The selected
 * row is highlighted like the tools bar.
 */
public class SizesAdapter extends RecyclerView.Adapter<SizesAdapter.ViewHolder> {

    private final List<BrushSize> mSizes;
    /**
     * Compared with each bind position, so only the row at this index gets the light_gray
     * background.
     */
    private int mSelectedPosition;
    /**
     * Set in onCreateViewHolder, which runs before any bind of that holder, so onBindViewHolder
     * can use it.
     */
    private Context mContext;
    private OnSizeClickListener mOnSizeClickListener;

    /**
     * selectedPosition is a 0-based index into sizes; out of range highlights nothing.
     */
    public SizesAdapter(List<BrushSize> sizes, int selectedPosition) {
        this.mSizes = sizes;
        this.mSelectedPosition = selectedPosition;
    }

    public void setOnSizeClickListener(OnSizeClickListener onSizeClickListener) {
        this.mOnSizeClickListener = onSizeClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BrushSize item = mSizes.get(position);
        if (position == mSelectedPosition) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bg));
        }
        // dp to pixels, e.g. a size of 10F at density 2.0 gives a 20 px wide and high dot, rounded
        // to the nearest pixel.
        final int diameter = Math.round(item.getSize() * mContext.getResources().getDisplayMetrics().density);
        final ViewGroup.LayoutParams params = holder.view_size.getLayoutParams();
        params.width = diameter;
        params.height = diameter;
        holder.view_size.setLayoutParams(params);
        // A new drawable on each bind, so rows never share one shape.
        final GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.BLACK);
        holder.view_size.setBackground(dot);

        holder.itemView.setOnClickListener(v -> {
            // The current adapter position, not the bound one, since the row may have moved since
            // binding; during a pending layout it is NO_POSITION and the tap is dropped.
            final int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes even when no listener is set.
            mSelectedPosition = clicked;
            if (mOnSizeClickListener != null) {
                mOnSizeClickListener.onClick(mSizes.get(clicked), clicked);
            }
            // Every row is rebound, so the previously highlighted row loses its background, since
            // its old index is not kept.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mSizes.size();
    }

    public interface OnSizeClickListener {
        void onClick(BrushSize size, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final View view_size;

        public ViewHolder(View itemView) {
            super(itemView);
            view_size = itemView.findViewById(R.id.view_size);
        }
    }
}
