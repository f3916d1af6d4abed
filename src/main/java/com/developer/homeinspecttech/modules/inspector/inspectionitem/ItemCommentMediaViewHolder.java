/*
 * Turns a comment's Item_Comment_Media list into MediaModel pairs and shows them in a
 * DragListView, using a new DraggableMediaItemAdapter on each bind. Clicks, deletes, copies and
 * finished drags are reported to the shared adapter's item listener. This holder is itself the
 * media adapter's action and click listener, so each callback adds the bound model's current index
 * and this row's adapter position before calling out. Editing is off when the adapter is submitted
 * to the leader or the comment is an OldItemComment. In that case dragging is disabled and the
 * editable flag given to the media adapter is false.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The media strip of one comment: a horizontal drag list of its photos and videos. A click opens
 * the media, the cancel icon deletes it, the copy icon copies it and a drag reorders it; each goes
 * to the adapter's listener.
 */
public class ItemCommentMediaViewHolder extends RecyclerView.ViewHolder implements DraggableMediaItemAdapter.MediaActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.rv_media)
    DragListView rvMedia;

    private final SectionItemInspectionItemAdapter mAdapter;
    private SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel;

    ItemCommentMediaViewHolder(View itemView, SectionItemInspectionItemAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, itemView);
    }

    void setDataToView(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        if (sectionItemCommentMediaViewModel == null) return;
        this.sectionItemCommentMediaViewModel = sectionItemCommentMediaViewModel;
        boolean isOldComment = sectionItemCommentMediaViewModel.getItemCommentTypeEnum() != null
                && sectionItemCommentMediaViewModel.getItemCommentTypeEnum().equals(EnumConstant.ItemCommentTypeEnum.OldItemComment);
        boolean isEditable = !mAdapter.isSubmittedToLeader && !isOldComment;

        // Each pair's key is the media's index in the source list (0, 1, 2, …), which gives unique
        // ids within one bind.
        List<Pair<Long, MediaModel>> itemsMedia = new ArrayList<>();
        List<Item_Comment_Media> mediaList = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList();
        // A null media list produces an empty strip instead of an error.
        if (mediaList != null) {
            for (int i = 0; i < mediaList.size(); i++) {
                Item_Comment_Media media = mediaList.get(i);
                MediaModel mediaModel = new MediaModel();
                // A missing media type falls back to the image type id.
                mediaModel.setMediaType(media.getMedia_type() == null ? EnumConstant.MediaTypeEnum.image.getId() : media.getMedia_type());
                mediaModel.setMedia_url(media.getMedia_url());
                mediaModel.setMedia_thumbnail_url(media.getMedia_thumbnail_url());
                mediaModel.setLabel(media.getLabel());
                mediaModel.setLocation(media.getLocation());
                // Media counts as uploaded when item_comment_media_id is positive, or when
                // upload_required is anything other than 1, including null. For example, id null
                // with upload_required 1 gives false, while id 5 with upload_required 1 gives
                // true.
                boolean isUploaded = (media.getItem_comment_media_id() != null && media.getItem_comment_media_id() > 0)
                        || media.getUpload_required() == null || !media.getUpload_required().equals(1);
                mediaModel.setIsUploaded(isUploaded);
                itemsMedia.add(new Pair<>((long) i, mediaModel));
            }
        }

        // The layout manager and horizontal dragging are set only on the first bind, and a
        // recycled holder keeps them.
        if (rvMedia.getAdapter() == null) {
            rvMedia.setLayoutManager(new LinearLayoutManager(mAdapter.context, LinearLayoutManager.HORIZONTAL, false));
            rvMedia.setCanDragHorizontally(true);
        }
        // Drag permission is reapplied on every bind, because a recycled holder may come from a
        // row with a different editable state.
        rvMedia.setDragEnabled(isEditable);
        // A new media adapter is built on every bind, so rebinding replaces the previous strip's
        // adapter and its click listener.
        DraggableMediaItemAdapter mediaItemAdapter = new DraggableMediaItemAdapter(mAdapter.context, this,
                true, false, !isEditable, R.id.rl_header, true, isEditable);
        mediaItemAdapter.setOnItemClickListener(this);
        rvMedia.setAdapter(mediaItemAdapter, false);
        mediaItemAdapter.doRefresh(itemsMedia);
        // The drag listener is replaced on every bind. It reads the field and getAdapterPosition
        // only when a drag ends, so it reports the row and model bound at that moment.
        rvMedia.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drop back at the starting position is not reported.
                if (fromPosition != toPosition && mAdapter.itemListener != null) {
                    mAdapter.itemListener.onChangeMediaPosition(sectionItemCommentMediaViewModel.getCurrentIndex(), getAdapterPosition(), fromPosition, toPosition, sectionItemCommentMediaViewModel);
                }
            }
        });
    }

    /**
     * Scrolls the media strip to the media at this index (the first one still missing its label).
     */
    public void scrollToUnansweredPosition(int mediaPosition) {
        // The null check makes the scroll do nothing when the inner RecyclerView is missing.
        if (rvMedia.getRecyclerView() != null) {
            rvMedia.getRecyclerView().smoothScrollToPosition(mediaPosition);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int mediaPosition, long id) {
        // Each media callback passes the model's current index, this row's adapter position, the
        // position inside the strip and the bound model.
        if (mAdapter.itemListener != null && sectionItemCommentMediaViewModel != null) {
            mAdapter.itemListener.onMediaClick(sectionItemCommentMediaViewModel.getCurrentIndex(), getAdapterPosition(), mediaPosition, sectionItemCommentMediaViewModel);
        }
    }

    @Override
    public void onDeleteItemClick(int mediaPosition) {
        // Nothing is removed from the strip here; the listener receives the position and the
        // model.
        if (mAdapter.itemListener != null && sectionItemCommentMediaViewModel != null) {
            mAdapter.itemListener.onDeleteMediaClick(sectionItemCommentMediaViewModel.getCurrentIndex(), getAdapterPosition(), mediaPosition, sectionItemCommentMediaViewModel);
        }
    }

    @Override
    public void onCopyItemClick(int mediaPosition) {
        // Copying also goes only through the listener; this holder keeps no copied state.
        if (mAdapter.itemListener != null && sectionItemCommentMediaViewModel != null) {
            mAdapter.itemListener.onCopyMediaClick(sectionItemCommentMediaViewModel.getCurrentIndex(), getAdapterPosition(), mediaPosition, sectionItemCommentMediaViewModel);
        }
    }
}
