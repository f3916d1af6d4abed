/*
 * Shows a row of filter chips, one per filter type, and keeps one of them highlighted by its
 * position. previousPosition holds the highlighted index. doRefresh swaps the list and resets the
 * highlight to the first chip. Clicks move the highlight and report the position to the listener,
 * and manageCustomItemSelection lets a caller move it directly. Each move redraws the old and new
 * rows, so binding paints one chip green and the rest transparent.
 */
package com.developer.homeinspecttech.modules.client_agent.inspectionhistory;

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

public class InspectionFilterAgentClientAdapter extends RecyclerView.Adapter<InspectionFilterAgentClientAdapter.MyViewHolder> {

    private final Context context;
    private final InspectionFilterClickListener mListener;
    /**
     * Index of the highlighted chip; it starts at 0, so the first chip is highlighted.
     */
    private int previousPosition = 0;
    private ArrayList<EnumConstant.FilterTypeEnum> menuList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public InspectionFilterAgentClientAdapter(Context context, InspectionFilterClickListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    private void onItemHolderClick(MyViewHolder itemHolder) {
        // Clicks outside the chip text are forwarded here, with a null parent view.
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    public void doRefresh(ArrayList<EnumConstant.FilterTypeEnum> menuList) {
        this.menuList = menuList;
        // Resetting to 0 means a fresh list always opens with its first chip highlighted.
        previousPosition = 0;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chip_item_layout, parent, false);
        return new MyViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        EnumConstant.FilterTypeEnum fte = menuList.get(position);
        try {
            // Any exception from binding, such as the chip background not being a
            // GradientDrawable, is printed and the row keeps its previous look.
            holder.setDataToView(fte, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // menuList stays null until doRefresh is called, so the list must be supplied before the
        // RecyclerView asks for the count.
        return menuList.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_filter_name)
        AppCompatTextView tvFilterName;

        private final InspectionFilterAgentClientAdapter mAdapter;


        MyViewHolder(View itemView, InspectionFilterAgentClientAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);
            tvFilterName.setOnClickListener(this);
        }

        void setDataToView(EnumConstant.FilterTypeEnum data, int position) {
            GradientDrawable background = (GradientDrawable) tvFilterName.getBackground();
            // The colour is chosen from the holder's current adapter position rather than from the
            // position argument.
            if (previousPosition != getAdapterPosition()) {
                background.setColor(ContextCompat.getColor(context, android.R.color.transparent));
            } else {
                background.setColor(ContextCompat.getColor(context, R.color.color_green_light));
            }
            tvFilterName.setText(data.toString());
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_filter_name) {
                if (mListener != null) {
                    // With five chips, clicking the already highlighted chip 1 does nothing. If
                    // chip 3 (size minus two) is highlighted, clicking it again still goes
                    // through.
                    if (previousPosition == getAdapterPosition() &&
                            previousPosition != menuList.size() - 2) {
                        return;
                    }
                    // The last two entries only notify the listener and do not move the highlight
                    if (getAdapterPosition() != menuList.size() - 1 &&
                            getAdapterPosition() != menuList.size() - 2) {
                        // Clicking chip 2 of five redraws the old chip 1, stores 2, redraws chip 2
                        // and reports 2 to the listener.
                        notifyItemChanged(previousPosition);
                        previousPosition = getAdapterPosition();
                        notifyItemChanged(getAdapterPosition());
                        mListener.onItemClick(getAdapterPosition());
                    }else
                    {
                        mListener.onItemClick(getAdapterPosition());
                    }
                }
            } else {
                mAdapter.onItemHolderClick(this);
            }
        }
    }

    public void manageCustomItemSelection(int curPos) {
        // No range check is made, so curPos must be a valid index in the current list.
        notifyItemChanged(previousPosition);
        previousPosition = curPos;
        notifyItemChanged(curPos);
    }

    public interface InspectionFilterClickListener {
        void onItemClick(int position);
    }

}
