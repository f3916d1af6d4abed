/*
 * Renders one row per ImageConfigurationViewModel and chooses, from the row's
 * ConfigurationTypeEnum, which of three controls is visible. The adapter holds no toggle or edit
 * logic. A tap is only reported through the listener. Every bind re-sets the checkbox from
 * isChecked, so a change lasts across rebinds only if the model changes and the adapter is
 * refreshed.
 */
package com.developer.homeinspecttech.modules.inspector.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.viewmodel.ImageConfigurationViewModel;

import java.util.List;

/**
 * Image configuration rows. The shape color row shows a swatch, the shape width row its value and
 * the other rows a checkbox. A tap on a row (or its checkbox) goes to the
 * AdapterView.OnItemClickListener with the tapped view, which the width dropdown anchors to.
 */
public class ImageConfigurationAdapter extends RecyclerView.Adapter<ImageConfigurationAdapter.ViewHolder> {

    final Context context;
    /**
     * Null until doRefresh, and getItemCount then reports no rows.
     */
    private List<ImageConfigurationViewModel> mDataSet;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ImageConfigurationAdapter(Context context) {
        this.context = context;
    }

    public void doRefresh(List<ImageConfigurationViewModel> mDataSet) {
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_configuration_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a color string that Color.parseColor rejects, is
        // printed. The row keeps whatever was set before the failure.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row and its checkbox share one handler, so tapping the checkbox reports the same
            // event as tapping the row.
            itemView.setOnClickListener(this);
            checkbox.setOnClickListener(this);
        }

        void setDataToView(ImageConfigurationViewModel item) {
            tvTitle.setText(item.getTitle());
            EnumConstant.ConfigurationTypeEnum type = item.getConfigurationTypeEnum();
            // All three controls are hidden first, so a recycled row never keeps one from its
            // previous type.
            viewColor.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
            if (type == EnumConstant.ConfigurationTypeEnum.ShapeColor) {
                viewColor.setVisibility(View.VISIBLE);
                // Null or empty content falls back to #FF0000. Any other string must be in a form
                // Color.parseColor accepts, such as #RRGGBB.
                viewColor.setBackgroundColor(Color.parseColor(item.getContent() == null || item.getContent().isEmpty() ? "#FF0000" : item.getContent()));
            } else if (type == EnumConstant.ConfigurationTypeEnum.ShapeWidth) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getContent());
            } else {
                // Every other type gets the checkbox.
                checkbox.setVisibility(View.VISIBLE);
                checkbox.setChecked(item.isChecked());
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Taps on a row being removed, or made before the next layout, report NO_POSITION and
            // are dropped.
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                // The row view is passed, so a dropdown anchors under the whole row.
                onItemClickListener.onItemClick(null, itemView, position, itemView.getId());
            }
        }
    }
}
