/*
 * Drives a draggable list of report attachments. doRefresh hands a list of (id, document) pairs to
 * the drag list base class, and onBindViewHolder renders each document's thumbnail and title
 * according to its file extension. getUniqueItemId exposes each pair's Long as the item's id for
 * the drag list. Taps on a row go through onItemHolderClick to an optional AdapterView listener.
 * The edit and delete icons report the adapter position to the ReportAttachmentActionListener
 * given at construction. Binding, ids and the count all read mDataSet, so doRefresh must supply a
 * list before any item can be shown.
 */
package com.developer.homeinspecttech.modules.inspector.report_attachment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.externallibraries.GlideApp;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

public class ReportAttachmentAdapter extends DragItemAdapter<Pair<Long, Template_Documents>,
        ReportAttachmentAdapter.ViewHolder> {

    /**
     * Used for Glide requests and for colour lookups while binding rows.
     */
    private final Context context;
    private final ReportAttachmentActionListener mListener;

    private List<Pair<Long, Template_Documents>> mDataSet;
    /**
     * Id of the view inside each row that acts as the drag handle; it is passed to every
     * ViewHolder.
     */
    private final int mGrabHandleId;
    /**
     * Passed with mGrabHandleId to each ViewHolder's base constructor, which uses it to decide
     * whether a long press starts a drag.
     */
    private final boolean mDragOnLongPress;

    private AdapterView.OnItemClickListener onItemClickListener;

    public ReportAttachmentAdapter(Context context, int mGrabHandleId, boolean mDragOnLongPress, ReportAttachmentActionListener mListener) {
        this.context = context;
        this.mGrabHandleId = mGrabHandleId;
        this.mDragOnLongPress = mDragOnLongPress;
        this.mListener = mListener;
    }

    /**
     * Stores the same list reference locally and gives it to the base class through setItemList,
     * so binding and ids read the list the drag list was given.
     */
    public void doRefresh(List<Pair<Long, Template_Documents>> list) {
        this.mDataSet = list;
        setItemList(mDataSet);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_attachment_item_layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Runs the drag list's own binding before the row content is filled in.
        super.onBindViewHolder(holder, position, payloads);
        Template_Documents data = mDataSet.get(position).second;
        // Any exception while rendering one row is printed and swallowed, so that row stays partly
        // filled and the rest of the list still binds. For example, a null extension throws at the
        // first comparison, before the title is set.
        try {
            holder.setDataToView(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public long getUniqueItemId(int position) {
        // The first element of each pair is the id, so a pair (42, doc) reports 42.
        return mDataSet.get(position).first;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until doRefresh has supplied a list, so nothing is bound against a null
        // mDataSet.
        return mDataSet == null || mDataSet.isEmpty() ? 0 : mDataSet.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes null for the AdapterView argument. The listener gets the row view, its current
     * adapter position and the holder's item id.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(),
                    itemHolder.getItemId());
        }
    }

    /**
     * Receives the adapter position of the row whose edit or delete icon was tapped.
     */
    public interface ReportAttachmentActionListener {
        void onDeleteItemClick(int position);

        void onEditItemClick(int position);
    }

    /**
     * An inner class, not static, so it can read context, mGrabHandleId, mDragOnLongPress and
     * mListener from the owning adapter.
     */
    public class ViewHolder extends DragItemAdapter.ViewHolder implements View.OnClickListener {

        @BindView(R.id.fl_overlay)
        FrameLayout fl_overlay;
        @BindView(R.id.iv_media)
        AppCompatImageView ivMedia;
        @BindView(R.id.iv_overlay)
        AppCompatImageView iv_overlay;
        @BindView(R.id.tv_document_title)
        AppCompatTextView tvDocumentTitle;

        private final ReportAttachmentAdapter mAdapter;

        public ViewHolder(final View itemView, ReportAttachmentAdapter adapter) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            // Binds the four annotated views and the icon click handler before the holder is used.
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            // Taps on the row outside the edit and delete icons go to onClick.
            itemView.setOnClickListener(this);
        }


        /**
         * Picks a look from the file extension, compared ignoring case. For 'JPG' the overlay is
         * hidden and the file is loaded as a thumbnail. For 'mp4' the file is also loaded, with a
         * play icon shown over it. 'pdf' shows a fixed PDF icon on an off-white background. Any
         * other extension shows the placeholder with a link icon overlay.
         */
        void setDataToView(Template_Documents mData) {

            if (mData != null) {

                // Holders are recycled, so a pending Glide load and the background left by an
                // earlier PDF row are cleared before new content is set.
                GlideApp.with(context).clear(ivMedia);
                ivMedia.setBackground(null);

                if (mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.jpeg.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.jpg.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.png.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.bmp.toString())) {

                    fl_overlay.setVisibility(View.GONE);
                    setImage(mData.getDocument_url());

                } else if (mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.mp4.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.mov.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.avi.toString())
                        || mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.flv.toString())) {

                    fl_overlay.setVisibility(View.VISIBLE);
                    iv_overlay.setImageResource(R.drawable.ic_play_circle);
                    setImage(mData.getDocument_url());

                } else if (mData.getDocument_url_extension().equalsIgnoreCase(EnumConstant.ReportAttachmentsEnum.pdf.toString())) {

                    fl_overlay.setVisibility(View.GONE);
                    ivMedia.setImageResource(R.drawable.pdf);
                    ivMedia.setBackgroundColor(ContextCompat.getColor(context, R.color.color_off_white));

                } else {

                    fl_overlay.setVisibility(View.VISIBLE);
                    iv_overlay.setImageResource(R.drawable.link_lg);
                    ivMedia.setImageResource(R.drawable.placeholder);
                }

                tvDocumentTitle.setText(mData.getTitle());
            }
        }

        /**
         * Loads whatever DataTypeUtil.getFileOfflineExists returns for the URL, cropped to fill
         * the view. The placeholder shows until the load finishes, and Glide keeps both the source
         * and the resized image in its disk cache.
         */
        private void setImage(String fileURL) {

            GlideApp.with(context).asBitmap()
                    .load(DataTypeUtil.getInstance().getFileOfflineExists(fileURL))
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivMedia);
        }

        @Override
        public void onClick(View v) {
            mAdapter.onItemHolderClick(this);
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return super.onItemLongClicked(view);
        }

        /**
         * Reads getAdapterPosition at tap time, so the position reflects any drags done since the
         * row was bound. Nothing is reported when no listener was given.
         */
        @OnClick({R.id.iv_delete, R.id.iv_edit})
        public void onItemClick(View view) {
            if (mListener != null) {
                switch (view.getId()) {
                    case R.id.iv_edit:
                        mListener.onEditItemClick(getAdapterPosition());
                        break;

                    case R.id.iv_delete:
                        mListener.onDeleteItemClick(getAdapterPosition());
                        break;
                }
            }
        }
    }


}
