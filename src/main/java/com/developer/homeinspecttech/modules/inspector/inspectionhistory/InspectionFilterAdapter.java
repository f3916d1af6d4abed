package com.developer.homeinspecttech.modules.inspector.inspectionhistory;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;

import java.util.ArrayList;

/**
 * Horizontal filter chips (Today, This week, Custom by date...). The highlighted chip moves on tap,
 * except for the chips that open a dialog or a search first (Custom by date, and Custom search in
 * the inspection history): those only notify the listener, and the screen moves the highlight
 * with manageCustomItemSelection once the dialog or search has answered.
 */
public class InspectionFilterAdapter extends RecyclerView.Adapter<InspectionFilterAdapter.MyViewHolder> {

    private final Context context;
    /**
     * True for the inspection history, whose last two chips are Custom by date and Custom search.
     * Other screens end with Custom by date only.
     */
    private final boolean isInspectionHistory;
    private final InspectionFilterClickListener mListener;
    private int previousPosition = 0;
    private ArrayList<EnumConstant.FilterTypeEnum> menuList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public InspectionFilterAdapter(Context context, boolean isInspectionHistory, InspectionFilterClickListener mListener) {
        this.context = context;
        this.isInspectionHistory = isInspectionHistory;
        this.mListener = mListener;
    }

    /**
     * Sets the chips and highlights the one at selectedPosition.
     */
    public void doRefresh(ArrayList<EnumConstant.FilterTypeEnum> menuList, int selectedPosition) {
        this.menuList = menuList;
        previousPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Moves the highlight without notifying the listener.
     */
    public void manageCustomItemSelection(int curPos) {
        notifyItemChanged(previousPosition);
        previousPosition = curPos;
        notifyItemChanged(curPos);
    }

    private boolean isDialogChip(int position) {
        if (position == menuList.size() - 1) {
            return true;
        }
        return isInspectionHistory && position == menuList.size() - 2;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            holder.setDataToView(menuList.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return menuList == null ? 0 : menuList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_filter_name)
        AppCompatTextView tvFilterName;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            tvFilterName.setOnClickListener(this);
        }

        void setDataToView(EnumConstant.FilterTypeEnum data, int position) {
            GradientDrawable background = (GradientDrawable) tvFilterName.getBackground();
            if (previousPosition != position) {
                background.setColor(ContextCompat.getColor(context, android.R.color.transparent));
            } else {
                background.setColor(ContextCompat.getColor(context, R.color.color_green_light));
            }
            tvFilterName.setText(data.toString());
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A tap on the chip's text goes to the filter listener; a tap elsewhere in the row
            // goes to the AdapterView-style listener.
            if (view.getId() != R.id.tv_filter_name) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, itemView, position, getItemId());
                }
                return;
            }
            if (mListener != null) {
                // Re-tapping the highlighted date chip changes nothing; the dialog chips always
                // answer, so a custom range or search can be picked again.
                if (previousPosition == position && !isDialogChip(position)) {
                    return;
                }
                if (!isDialogChip(position)) {
                    notifyItemChanged(previousPosition);
                    previousPosition = position;
                    notifyItemChanged(position);
                }
                mListener.onItemClick(position);
            }
        }
    }

    public interface InspectionFilterClickListener {
        void onItemClick(int position);
    }
}
