/*
 * Shows the media attached to one form row as a horizontal, draggable strip, or shows a "no media"
 * message when the row has none. setDataToView stores the view model and converts its
 * Item_Form_Controls_Media records into MediaModel items. When the row has media, it builds a
 * fresh DraggableMediaItemAdapter whose items are keyed by list position. Taps, deletes and drag
 * reorders in the strip go out through the parent adapter's listener, together with the row's
 * current index and this holder's adapter position. All three callbacks read the stored view
 * model, so they always report against the row bound most recently.
 */
package com.developer.homeinspecttech.modules.inspector.itemformcontrol;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.model.itemformcontrol.ItemFormControlMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.modules.inspector.reports.MediaAdapter;
import com.developer.homeinspecttech.utility.Globals;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item Media View Holder
 */
public class ItemMediaViewHolder extends RecyclerView.ViewHolder implements MediaAdapter.MediaActionListener, AdapterView.OnItemClickListener, DraggableMediaItemAdapter.MediaActionListener {

    /**
     * Bind Views
     */

    @BindView(R.id.tv_no_media)
    AppCompatTextView tv_no_media;

    @BindView(R.id.rv_media_swipe)
    DragListView rv_media;

    /**
     * The parent form adapter, which supplies the shared context and the event listener.
     */
    private final ItemFormControlAdapter mAdapter;

    /**
     * The last row bound; null until setDataToView receives a non-null model. onDeleteItemClick
     * checks it before reporting.
     */
    private ItemFormControlMediaViewModel itemFormControlMediaViewModel;

    ItemMediaViewHolder(View view, ItemFormControlAdapter mAdapter) {
        super(view);
        this.mAdapter = mAdapter;
        ButterKnife.bind(this, view);
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mAdapter.context) {

            @Override
            protected int getHorizontalSnapPreference() {

                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    void setDataToView(ItemFormControlMediaViewModel itemFormControlMediaViewModel) {
        // A null model changes nothing, so the holder keeps showing the previous row's state.
        if (itemFormControlMediaViewModel != null) {
            this.itemFormControlMediaViewModel = itemFormControlMediaViewModel;
            List<Item_Form_Controls_Media> itemFormControlsMediaList = itemFormControlMediaViewModel.getItemFormControlsMediaList();
            List<MediaModel> mediaModelList = prepareMediaList(itemFormControlsMediaList);
            ArrayList<MediaModel> mediaModels = new ArrayList<>(mediaModelList);
            // Visibility is set in both branches so a recycled holder never keeps the strip or the
            // message from its previous row.
            if (!itemFormControlsMediaList.isEmpty()) {
                tv_no_media.setVisibility(View.GONE);
                rv_media.setVisibility(View.VISIBLE);
                initMediaChildLayoutManager(mediaModels);
            } else {
                tv_no_media.setVisibility(View.VISIBLE);
                rv_media.setVisibility(View.GONE);
            }
        }
    }


    private List<MediaModel> prepareMediaList(List<Item_Form_Controls_Media> itemFormControlsMediaList) {
        List<MediaModel> mediaModelList = new ArrayList<>();
        for (Item_Form_Controls_Media itemFormControlsMedia : itemFormControlsMediaList) {
            MediaModel mediaModel = new MediaModel();
            mediaModel.setMediaType(itemFormControlsMedia.getMedia_type());
            mediaModel.setMedia_url(itemFormControlsMedia.getMedia_url());
            mediaModel.setMedia_thumbnail_url(itemFormControlsMedia.getMedia_thumbnail_url());
            mediaModel.setLabel(itemFormControlsMedia.getLabel());
            mediaModel.setLocation(itemFormControlsMedia.getLocation());
            // Every item built here is flagged as uploaded. Only type, media and thumbnail urls,
            // label and location are copied from the record.
            mediaModel.setIsUploaded(true);
            mediaModelList.add(mediaModel);
        }
        return mediaModelList;
    }

    private void initMediaChildLayoutManager(ArrayList<MediaModel> mMediaList) {
        // Each item is paired with its list index as a long id; for example, three items get ids
        // 0, 1 and 2. After a reorder and a rebind, the ids are assigned again from the new order.
        List<Pair< Long, MediaModel >> mediaModelList = new ArrayList<>();
        for (int i = 0; i < mMediaList.size(); i++) {
            mediaModelList.add(new Pair<>((long) i, mMediaList.get(i)));
        }
        // The layout manager and drag settings are applied only while the list has no adapter,
        // which is on the first bind. Later binds keep them and replace only the adapter.
        if (rv_media.getAdapter() == null) {
            rv_media.setLayoutManager(new LinearLayoutManager(Globals.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_media.setCanDragHorizontally(true);
            rv_media.setDragEnabled(true);
        }
        // A new adapter is built on every bind, with this holder as both its action listener and
        // its item click listener.
        DraggableMediaItemAdapter mediaAdapter = new DraggableMediaItemAdapter(Globals.getContext(), this, true, false, false, R.id.rl_header, true, false);
        mediaAdapter.setOnItemClickListener(this);
        rv_media.setAdapter(mediaAdapter, false);
        mediaAdapter.doRefresh(mediaModelList);
        // The drag listener is replaced on every bind. Its callback reads the stored view model
        // when the drag ends, not when the listener is set.
        rv_media.setDragListListener(new DragListView.DragListListener() {


            @Override
            public void onItemDragStarted(int position) {

            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {

            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // A drag dropped where it started sends nothing. Otherwise, moving the first item
                // to the third slot reports fromPosition 0 and toPosition 2.
                if (fromPosition != toPosition) {
                    if (mAdapter.itemListener != null) {
                        mAdapter.itemListener.onChangeMediaPosition(itemFormControlMediaViewModel.getCurrentIndex(), getAdapterPosition(),fromPosition,toPosition, itemFormControlMediaViewModel);
                    }
                }

            }
        });
    }

    /**
     * position is the media index inside the strip, separate from getAdapterPosition(), which is
     * this row's place in the form list.
     */
    @Override
    public void onDeleteItemClick(int position) {
        if (mAdapter.itemListener != null && itemFormControlMediaViewModel != null) {
            mAdapter.itemListener.onDeleteMediaClick(itemFormControlMediaViewModel.getCurrentIndex(), getAdapterPosition(),position, itemFormControlMediaViewModel);
        }
    }

    /**
     * position here is also the index of the tapped item in the strip.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mAdapter.itemListener != null) {
            mAdapter.itemListener.onMediaClick(itemFormControlMediaViewModel.getCurrentIndex(), getAdapterPosition(),position, itemFormControlMediaViewModel);
        }
    }
}
