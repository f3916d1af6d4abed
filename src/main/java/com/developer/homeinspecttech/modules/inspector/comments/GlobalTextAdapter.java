package com.developer.homeinspecttech.modules.inspector.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Global_Text_Options;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one global text, each with a check box. The selected list is the caller's own
 * instance: checking adds the option to it, unchecking removes it, then the listener is told.
 */
public class GlobalTextAdapter extends RecyclerView.Adapter<GlobalTextAdapter.ViewHolder> {

    private final GlobalTextActionListener listener;
    private List<Template_Global_Text_Options> mDataSet = new ArrayList<>();
    private List<Template_Global_Text_Options> selectedList = new ArrayList<>();

    public interface GlobalTextActionListener {
        void onCheckBoxClick(int position, boolean isSelected);
    }

    GlobalTextAdapter(GlobalTextActionListener listener) {
        this.listener = listener;
    }

    public void doRefresh(List<Template_Global_Text_Options> mDataSet, List<Template_Global_Text_Options> selectedList) {
        this.mDataSet = mDataSet != null ? mDataSet : new ArrayList<>();
        this.selectedList = selectedList != null ? selectedList : new ArrayList<>();
        notifyDataSetChanged();
    }

    private int indexOfSelected(Template_Global_Text_Options option) {
        for (int i = 0; i < selectedList.size(); i++) {
            Template_Global_Text_Options selected = selectedList.get(i);
            if (selected == option) return i;
            if (selected.getTemplate_global_text_option_id() != null && selected.getTemplate_global_text_option_id().equals(option.getTemplate_global_text_option_id()))
                return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_text_option_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Template_Global_Text_Options option = mDataSet.get(position);
        holder.cbOption.setOnCheckedChangeListener(null);
        holder.cbOption.setText(option.getOption_text());
        holder.cbOption.setChecked(indexOfSelected(option) >= 0);
        holder.cbOption.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int index = indexOfSelected(option);
            if (isChecked && index < 0) selectedList.add(option);
            else if (!isChecked && index >= 0) selectedList.remove(index);
            if (listener != null) listener.onCheckBoxClick(holder.getAdapterPosition(), isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_option)
        AppCompatCheckBox cbOption;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
