/*
 * Shows a list of Tool items as rows with a label and an icon, both looked up from resource ids,
 * and highlights the last row tapped. A tap saves its position in the public pos field, tells the
 * registered listener and rebinds every row, so only the new selection is drawn in light gray.
 * setOnToolsClickListener must be called before any row can be tapped, because the click handler
 * calls the listener directly.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;

import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {

    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    public int pos = -1;
    private final List<Tool> mToolsList;
    private Context mContext;
    private OnToolsClickListener mOnToolsClickListener;

    public ToolsAdapter(List<Tool> tools) {
        this.mToolsList = tools;
    }

    public void setOnToolsClickListener(OnToolsClickListener onToolsClickListener) {
        this.mOnToolsClickListener = onToolsClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is saved here and reused in onBindViewHolder for colours, strings
        // and drawables, so binding depends on this having run first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tool, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Tool item = mToolsList.get(position);

        // The tools at positions 5 and 10 are never shown as selected
        if (position == pos && position != 5 && position != 10) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_bg));
        }


        holder.tv_label.setText(mContext.getResources().getString(item.getTitle()));
        holder.image_view_tool.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), item.getIcon(), null));
        // The lambda keeps the position from bind time; the full refresh after each tap rebinds
        // the rows and replaces the handlers.
        holder.itemView.setOnClickListener(v -> {
            if (position == 10) {
                // Briefly disable this item to ignore repeated taps
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                // The delay of 1000 ms runs on the main looper, so the row is turned back on in
                // the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    holder.itemView.setEnabled(true);
                    holder.itemView.setClickable(true);
                }, 1000);
            }
            pos = position;
            mOnToolsClickListener.onClick(position);
            // Rebinding every row is what turns the previously selected row back to color_bg.
            ToolsAdapter.this.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mToolsList.size();
    }

    public interface OnToolsClickListener {
        void onClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tv_label;
        final ImageView image_view_tool;

        public ViewHolder(View itemView) {
            super(itemView);

            image_view_tool = itemView.findViewById(R.id.image_view_tool);
            tv_label = itemView.findViewById(R.id.tv_label);

        }
    }
}
