/*
 * Binds Template_Priority rows to summary_item_layout and passes a tap on a row or on its edit
 * icon to PriorityItemClickListener as the holder's adapter position. doRefresh keeps the caller's
 * list, and getItemCount and onBindViewHolder read it directly, so later changes to that list
 * appear only after another refresh. setDataToView sets the visibility of the short name, icon and
 * edit icon on every bind, so a recycled row keeps nothing from its previous row except when the
 * entry itself is null. The colour strip comes from Color.parseColor, the icon is loaded through
 * Glide from the path getFileOfflineExists gives for its URL, and the edit icon follows the
 * "reportStatus" preference.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

/**
 * Lists the template's priority rows on the report details screen: icon, colour, title and short
 * name. Row taps and edits reach PriorityItemClickListener as adapter positions.
 */
public class PriorityAdapter extends RecyclerView.Adapter<PriorityAdapter.ViewHolder> {

    private final Context mContext;
    private final PriorityItemClickListener mListener;
    /**
     * Null until the first doRefresh; getItemCount treats null as zero rows.
     */
    private List<Template_Priority> mDataSet;

    public PriorityAdapter(Context mContext, PriorityItemClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Keeps the given list by reference and redraws every row. Null shows no rows.
     */
    public void doRefresh(List<Template_Priority> aList) {
        this.mDataSet = aList;
        notifyDataSetChanged();
    }

    public interface PriorityItemClickListener {
        /**
         * Positions come from getAdapterPosition at click time.
         */
        void onPriorityItemClick(int position);

        void onEditPriority(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A failure while binding one row is printed and swallowed, so the rest still draw.
        try {
            holder.setDataToView(mDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty gives 0; otherwise the list size.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        AppCompatImageView ivIcon;
        @BindView(R.id.view_color)
        View viewColor;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_short_name)
        AppCompatTextView tvShortName;
        @BindView(R.id.iv_edit)
        AppCompatImageView ivEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the views and also the @OnClick handler on iv_edit to this holder.
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to onClick; the edit icon has its own handler,
            // onEditClick.
            itemView.setOnClickListener(this);
        }

        void setDataToView(Template_Priority mData) {
            // A null entry returns before any view is set, so the row keeps whatever it last
            // showed.
            if (mData == null) return;
            tvTitle.setText(mData.getTitle());
            // Shown only for a non-empty short name; otherwise it is hidden.
            if (mData.getShort_name() != null && !mData.getShort_name().isEmpty()) {
                tvShortName.setVisibility(View.VISIBLE);
                tvShortName.setText(mData.getShort_name());
            } else {
                tvShortName.setVisibility(View.GONE);
            }
            // An empty or unparsable colour leaves the colour strip transparent.
            int color = Color.TRANSPARENT;
            if (mData.getColor_code() != null && !mData.getColor_code().isEmpty()) {
                try {
                    // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example
                    // "#FF0000" gives opaque red.
                    color = Color.parseColor(mData.getColor_code());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            viewColor.setBackgroundColor(color);
            if (mData.getIcon_url() != null && !mData.getIcon_url().isEmpty()) {
                ivIcon.setVisibility(View.VISIBLE);
                // The placeholder shows until the image loads, and DiskCacheStrategy.ALL caches
                // both the source and the resized image.
                GlideApp.with(mContext)
                        .load(DataTypeUtil.getInstance().getFileOfflineExists(mData.getIcon_url()))
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            // Editing is hidden while the report is open read-only.
            ivEdit.setVisibility(SharedPreference.getInstance().getBooleanInPref("reportStatus") ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onPriorityItemClick(getAdapterPosition());
        }

        @OnClick(R.id.iv_edit)
        public void onEditClick() {
            if (mListener != null)
                mListener.onEditPriority(getAdapterPosition());
        }
    }
}
