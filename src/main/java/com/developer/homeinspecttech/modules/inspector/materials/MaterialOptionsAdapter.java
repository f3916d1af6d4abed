/*
 * Lists option titles as checkboxes, each backed by a Pair of title and checked flag in the
 * caller's list. onBindViewHolder reads the pair to set the box, and onOptionClick writes the
 * box's new state back by replacing the pair at that position, so the caller sees the choices
 * without any callback.
 */
package com.developer.homeinspecttech.modules.inspector.materials;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The options typed for a new material category: the title, and whether the option is set. A tap
 * flips the flag; since a Pair cannot change, its entry in the caller's list is replaced.
 */
public class MaterialOptionsAdapter extends RecyclerView.Adapter<MaterialOptionsAdapter.OptionViewHolder> {

    private List<Pair<String, Boolean>> mDataSet = new ArrayList<>();

    public void doRefresh(List<Pair<String, Boolean>> materialOptionsList) {
        // Kept by reference; it must allow set, because clicks replace elements in place.
        this.mDataSet = materialOptionsList != null ? materialOptionsList : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.material_option_item_layout, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        Pair<String, Boolean> option = mDataSet.get(position);
        holder.cbOption.setText(option.first);
        // A null flag shows the box unchecked.
        holder.cbOption.setChecked(Boolean.TRUE.equals(option.second));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_option)
        AppCompatCheckBox cbOption;

        OptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cb_option)
        void onOptionClick() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Pair<String, Boolean> option = mDataSet.get(position);
            // No notify call follows, since the checkbox already shows the new state. A list that
            // does not support set, such as an unmodifiable one, throws
            // UnsupportedOperationException here.
            mDataSet.set(position, new Pair<>(option.first, cbOption.isChecked()));
        }
    }
}
