/*
 * Shows a list of color strings as a row of tinted swatches and marks the swatch equal to the
 * chosen color. doRefresh supplies the list, and it must run before the list is laid out because
 * getItemCount reads that list directly. Each inner holder reads the adapter's fixed selectedColor
 * and listener. A tap sends the row's adapter position to the listener, which in this code is the
 * hosting activity.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.ui.dialogs;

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
import butterknife.OnClick;

import com.developer.homeinspecttech.R;

import java.util.List;

public class PriorityColorDialogAdapter extends RecyclerView.Adapter<PriorityColorDialogAdapter.MyViewHolder> {

    private final PriorityColorDialogListener mListener;
    private List<String> priorityColorList;
    /**
     * Fixed at construction, so the check mark stays on the same string for the adapter's whole
     * life.
     */
    private final String selectedColor;
    /******************************************
     * Interface
     ******************************************/
    public interface PriorityColorDialogListener {
        void onColorClick(View view, int pos);
    }

    /*****************************************
     * Recycler View Adapter with View Holder added
     *****************************************/
    public PriorityColorDialogAdapter(Context context, String selectedColor, PriorityColorDialogListener _listener) {
        this.selectedColor = selectedColor;
        this.mListener = _listener;
    }

    public void doRefresh(List<String> priorityColorList) {
        this.priorityColorList = priorityColorList;
        // A full refresh rebinds every row, so there are no item-level animations.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate the item Layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.priority_color_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Shows the string at this position in the list most recently passed to doRefresh.
        holder.setDataToView(priorityColorList.get(position));
    }

    /******************************************
     * View Holder Class for Recycler View
     ******************************************/
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_color_tool)
        AppCompatImageView ivColorTool;
        @BindView(R.id.iv_done)
        AppCompatImageView ivDone;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setDataToView(String color) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as
            // an empty one.
            int newColor = Color.parseColor(color);
            ivColorTool.setColorFilter(newColor);

            // The comparison is exact and case-sensitive, so "#ff0000" does not mark a selected
            // "#FF0000".
            if (color.equals(selectedColor))
                ivDone.setVisibility(View.VISIBLE);
            else
                ivDone.setVisibility(View.GONE);
        }

        @OnClick({R.id.ll_action})
        void onViewClick(View view) {
            if (mListener != null) {
                // Sends the holder's current adapter position rather than the position it was
                // bound at, so it stays correct after list changes.
                mListener.onColorClick(view, getAdapterPosition());
            }
        }

    }

    @Override
    public int getItemCount() {
        return priorityColorList.size();
    }
}
