/*
 * Shows the videos attached to an inspection template as a list of thumbnail rows. The caller
 * supplies the list through doRefresh and receives two kinds of events. Taps on a row's delete
 * icon or cover button go to TemplateVideoActionListener with the row's current position, and taps
 * elsewhere on the row go to an optional AdapterView.OnItemClickListener. Each ViewHolder is an
 * inner class, so it reads the adapter's context and action listener directly. ButterKnife wires
 * its views and clicks when the holder is built.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.List;

public class TemplateVideoAdapter extends RecyclerView.Adapter<TemplateVideoAdapter.ViewHolder> {

    private List<Inspection_Template_Videos> mDataSet;
    private final Context mContext;
    /**
     * Optional. Until setOnItemClickListener is called it stays null, and row taps are ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    private final TemplateVideoActionListener mListener;

    public void doRefresh(List<Inspection_Template_Videos> aList) {
        // Keeps the caller's list reference rather than a copy, then redraws every row.
        this.mDataSet = aList;
        notifyDataSetChanged();
    }

    public interface TemplateVideoActionListener {
        void onDeleteItemClick(int positon);
        void onSetAsCoverClick(int positon);
    }

    public TemplateVideoAdapter(Context mContext, TemplateVideoActionListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.template_video_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inspection_Template_Videos mData = mDataSet.get(position);
        // An exception from one row is printed and swallowed, so that row may keep views from its
        // previous binding while the rest of the list still binds.
        try {
            holder.setDataToView(mData, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void onItemHolderClick(TemplateVideoAdapter.ViewHolder holder) {
        // The listener is read into a local once, so the null check and the call use the same
        // value. The callback gets a null parent because there is no AdapterView here.
        AdapterView.OnItemClickListener onItemClickListener = this.onItemClickListener;
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;
        @BindView(R.id.btn_set_cover_video)
        AppCompatButton btn_set_cover_video;

        private final TemplateVideoAdapter mAdapter;

        public ViewHolder(View itemView, TemplateVideoAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
            itemView.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        void setDataToView(Inspection_Template_Videos mData, int pos) {
            if (mData != null) {

                ivDelete.setVisibility(View.VISIBLE);

                // The delete icon is hidden when the reportStatus preference is true and shown
                // otherwise.
                if(SharedPreference.getInstance().getBooleanInPref("reportStatus"))
                    ivDelete.setVisibility(View.GONE);
                else
                    ivDelete.setVisibility(View.VISIBLE);

                fl_overlay.setVisibility(View.VISIBLE);
                iv_overlay.setImageResource(R.drawable.ic_play_circle);


                // A video_type matching the YouTube link type gets the YouTube icon. Null or any
                // other type gets the play icon.
                if (mData.getVideo_type() != null && mData.getVideo_type() == EnumConstant.TemplateVideoTypeEnum.YouTubeVideoLink.getId())
                    iv_overlay.setImageResource(R.drawable.ic_youtube_white);
                else
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);

                setImage(mData.getVideo_thumbnail_url());

                // is_main_video is an int turned into a boolean. The current cover gets the "used
                // as cover" text with false passed to manageViewAlpha. Every other video gets the
                // "set as cover" text with true.
                if (DataTypeUtil.getInstance().intToBoolean(mData.getIs_main_video())) {
                    btn_set_cover_video.setText(R.string.text_used_as_cover_video);
                    DataTypeUtil.getInstance().manageViewAlpha(btn_set_cover_video, false);
                } else {
                    btn_set_cover_video.setText(R.string.text_set_as_cover_video);
                    DataTypeUtil.getInstance().manageViewAlpha(btn_set_cover_video, true);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Row taps go back through the adapter, so the optional item listener is looked up at
            // click time.
            mAdapter.onItemHolderClick(ViewHolder.this);
        }

        @OnClick({R.id.iv_delete, R.id.btn_set_cover_video})
        public void onDeleteMedia(View v) {
            // The position is read at click time with getAdapterPosition rather than taken from
            // bind time, so it follows inserts and removals. During a pending layout update it can
            // be RecyclerView.NO_POSITION (-1), which is passed on unchanged.
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.btn_set_cover_video:
                        mListener.onSetAsCoverClick(getAdapterPosition());
                        break;
                    case R.id.iv_delete:
                        mListener.onDeleteItemClick(getAdapterPosition());
                        break;
                }
            }
        }

        private void setImage(String fileURL) {
            // Loads the thumbnail URL as a center-cropped bitmap and shows the placeholder
            // drawable while it loads. Both the fetched data and the transformed result are cached
            // on disk.
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(fileURL)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }

    }
}
