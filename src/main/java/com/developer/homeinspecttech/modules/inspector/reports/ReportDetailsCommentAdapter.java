/*
 * Shows the comments of an inspection item in a RecyclerView, one expandable row per
 * ItemCommentViewModel, each with its title, text, location and a horizontal draggable strip of
 * its media. doRefresh must be called before the list shows anything: it sets the data set, asks
 * the database whether copied media exists for the template to decide if the paste control
 * appears, and notifies the adapter. Each ViewHolder turns its row's clicks and its media strip's
 * tap, delete, copy and drag events into calls on the CommentsActionListener with the row's view
 * model and adapter position. The adapter also keeps the index of the expanded row and a
 * per-position list of media models that all holders share.
 */
package com.developer.homeinspecttech.modules.inspector.reports;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The expanded row is tracked twice: selectedItem holds its index, and the cellExpanded flag on
 * each view model lets a rebound row restore its state.
 */
public class ReportDetailsCommentAdapter extends RecyclerView.Adapter<ReportDetailsCommentAdapter.ViewHolder> {

    /**
     * Implement this interface for handling click event for single item.
     */
    public interface CommentsActionListener {

        /**
         * In the methods that take one position, itemPosition is the comment row's adapter
         * position.
         */
        void onAddMediaClick(ItemCommentViewModel viewModel, int itemPosition);

        void onAddImageClick(ItemCommentViewModel viewModel, int itemPosition);

        void onAddVideoClick(ItemCommentViewModel viewModel, int itemPosition);

        /**
         * The holder passes the comment row's adapter position as position and the media index
         * within that row's strip as itemPosition.
         */
        void onDeleteMediaClick(ItemCommentViewModel viewModel, int position, int itemPosition);

        /**
         * Same order as delete: row adapter position first, then the index of the tapped media.
         */
        void onMediaClick(ItemCommentViewModel viewModel, int position, int itemPosition);

        /**
         * position is the comment row's adapter position; initialPosition and finalPosition are
         * media indices in its strip, reported only when they differ.
         */
        void onChangeMediaPosition(ItemCommentViewModel viewModel, int position, int initialPosition,
                                   int finalPosition);

        void onPasteMediaClick(ItemCommentViewModel itemCommentViewModel, int position);

        void onCopyMediaClick(ItemCommentViewModel viewModel, int position, int itemPosition);

        void onCommentOperationMediaCountClick(ItemCommentViewModel viewModel, int itemPosition);

        void onCommentTitleClick(ItemCommentViewModel viewModel, int itemPosition);

        void onCommentLocationClick(ItemCommentViewModel viewModel, int itemPosition);

        void onCommentOperationLocationClick(ItemCommentViewModel viewModel, int itemPosition);

        void onPreviousCommentLocationClick(ItemCommentViewModel itemCommentViewModel, int itemPosition);

        void onChoosePhotoClick(ItemCommentViewModel viewModel, int itemPosition);

        void onChooseVideoClick(ItemCommentViewModel viewModel, int itemPosition);

        void onDeleteCommentClick(ItemCommentViewModel viewModel, int itemPosition);

        void onEditCommentClick(ItemCommentViewModel viewModel, int itemPosition);

        /**
         * Default no-op, so implementers need not handle the replace-global-text icon.
         */
        default void onReplaceCommentGlobalTextClick(ItemCommentViewModel viewModel, int itemPosition) {
        }

    }

    /**
     * Used only to find the holder of the previously expanded row so that it can be collapsed on
     * screen.
     */
    private final RecyclerView recyclerView;
    private final SharedPreference preference;

    private AdapterView.OnItemClickListener onItemClickListener;
    private final Context context;
    private CommentsActionListener listener;
    /**
     * Null until doRefresh runs; getItemCount treats that as an empty list.
     */
    private ArrayList<ItemCommentViewModel> mDataSet;

    /**
     * Media models indexed by adapter position and filled in setDataToView. The list only grows,
     * so after the data set shrinks, entries past its end remain until overwritten.
     */
    private final ArrayList<ArrayList<MediaModel>> mMediaArrayList = new ArrayList<>();

    private static final int UNSELECTED = -1;
    /**
     * UNSELECTED (-1) means no row is expanded.
     */
    private int selectedItem = UNSELECTED;
    /**
     * Read once at construction; true hides the edit controls and disables media dragging, and
     * later changes to the preference are not seen by this adapter.
     */
    private final boolean isStatusGone;
    private final DataTypeUtil dataTypeUtil;

    private final IDatabaseManager databaseManager;
    /**
     * Set by doRefresh; when true every bound row shows the paste control.
     */
    private boolean isMediaCopied;

    public ReportDetailsCommentAdapter(Context context, RecyclerView recyclerView,
                                       IDatabaseManager databaseManager) {
        this.context = context;
        this.recyclerView = recyclerView;
        isStatusGone = SharedPreference.getInstance().getBooleanInPref("reportStatus");
        this.databaseManager = databaseManager;
        dataTypeUtil = DataTypeUtil.getInstance();
        preference = SharedPreference.getInstance();
    }

    /**
     * Do refresh data after modification in model.
     */
    public void doRefresh(ArrayList<ItemCommentViewModel> newItemCommentViewModels,
                          Inspection_Templates inspectionTemplate) {
        this.mDataSet = newItemCommentViewModels;
        // inspectionTemplate must be non-null. Only the presence of copied media is checked, not
        // its content.
        isMediaCopied = databaseManager.getCopiedMediaByInspectionTemplateId(inspectionTemplate.getInspection_template_id()) != null;
        // Rebinds every row, so each one picks up the new data and the new paste visibility.
        notifyDataSetChanged();
    }

    /**
     * Set a {@link CommentsActionListener} for listening click event on all view.
     *
     * @param listener listener to be set
     */
    public void setListener(CommentsActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_layout,
                parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemCommentViewModel viewModel = mDataSet.get(position);
        // Exceptions from binding are printed and swallowed, so a failing row may keep the content
        // of the data it last showed.
        try {
            holder.setDataToView(viewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Both null and empty give 0.
        return (mDataSet == null || mDataSet.isEmpty()) ? 0 : mDataSet.size();
    }

    void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passes null as the parent, so the listener must not use that argument.
     */
    private void onItemHolderClick(ViewHolder itemHolder) {
        if (onItemClickListener != null)
            //noinspection ConstantConditions
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
    }

    /**
     * inner class specifying each view type holder and handling
     * the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener,
            DraggableMediaItemAdapter.MediaActionListener {

        @BindView(R.id.tv_title)
        AppCompatTextView tv_title;

        @BindView(R.id.iv_delete_comment)
        AppCompatImageView ivDeleteComment;

        @BindView(R.id.iv_edit_comment)
        AppCompatImageView ivEditComment;

        @BindView(R.id.iv_arrow)
        AppCompatImageView iv_arrow;

        @BindView(R.id.tv_comment)
        AppCompatTextView tv_comment;

        @BindView(R.id.tv_no_media)
        AppCompatTextView tv_no_media;

        @BindView(R.id.iv_add_media)
        AppCompatImageView ivAddMedia;

        @BindView(R.id.el_comment)
        ExpandableLayout el_comment;

        @BindView(R.id.tv_media_label)
        AppCompatTextView tvMediaLabel;

        @BindView(R.id.rv_media_swipe)
        DragListView rv_media;

        @BindView(R.id.tv_header_location)
        AppCompatTextView tvHeaderLocation;

        @BindView(R.id.tv_location)
        AppCompatTextView tvLocation;

        @BindView(R.id.iv_previous_location)
        AppCompatImageView ivPreviousLocation;

        @BindView(R.id.iv_location_list)
        AppCompatImageView ivLocationList;

        @BindView(R.id.ll_priority)
        LinearLayout ll_priority;

        @BindView(R.id.ll_summary)
        LinearLayout ll_summary;

        @BindView(R.id.ll_diy_contractor)
        LinearLayout ll_diy_contractor;

        @BindView(R.id.et_summary)
        AppCompatEditText etSummary;

        @BindView(R.id.btn_add_another_comment)
        AppCompatButton btnAddAnotherComment;

        @BindView(R.id.tv_paste)
        AppCompatTextView tvPaste;

        @BindView(R.id.tv_media_count)
        AppCompatTextView tvMediaCount;

        @BindView(R.id.iv_replace_comment_global_text)
        AppCompatImageView ivReplaceCommentGlobalText;

        /**
         * Used only to forward row clicks to onItemHolderClick.
         */
        private final ReportDetailsCommentAdapter mAdapter;

        public ViewHolder(View v, ReportDetailsCommentAdapter adapter) {
            super(v);
            // Binding must come before setupUI, which reads the bound fields.
            ButterKnife.bind(this, v);
            mAdapter = adapter;
            // setupUI runs once per holder, not per bind, so edit-mode controls and the
            // previous-location button reflect the moment the holder was created.
            setupUI();
        }

        private void setupUI() {

            tvMediaLabel.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
            tvHeaderLocation.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Location));

            // Always hidden; its click case in onViewClicked is never reached through the UI.
            btnAddAnotherComment.setVisibility(View.GONE);

            if (isStatusGone) {
                ivDeleteComment.setVisibility(View.GONE);
                ivEditComment.setVisibility(View.GONE);
                ivAddMedia.setVisibility(View.GONE);
                etSummary.setEnabled(false);
                // Runs after ButterKnife.bind, whose setOnClickListener makes the view clickable,
                // so this later false is what takes effect.
                ivLocationList.setClickable(false);

            } else {
                ivDeleteComment.setVisibility(View.VISIBLE);
                ivEditComment.setVisibility(View.VISIBLE);
                ivAddMedia.setVisibility(View.VISIBLE);
                etSummary.setEnabled(true);
                ivLocationList.setClickable(true);
            }

            managePreviousCommentLocationButton();

        }

        void setDataToView(ItemCommentViewModel viewModel) {
            // Set on every bind, so a recycled row never keeps a stale paste state.
            if (isMediaCopied)
                tvPaste.setVisibility(View.VISIBLE);
            else
                tvPaste.setVisibility(View.GONE);

            // For index 3 and title "Roof" the row shows "3. Roof".
            String title = viewModel.getItem_comment().getIndex_number() + ". " + viewModel.getItem_comment().getTitle();
            tv_title.setText(title);

            tv_comment.setText(viewModel.getItem_comment().getComment_text());

            if (viewModel.isReplacementCommentGlobalTextAvailable())
                ivReplaceCommentGlobalText.setVisibility(View.VISIBLE);
            else
                ivReplaceCommentGlobalText.setVisibility(View.GONE);

            String itemLocation = viewModel.getItem_comment().getLocation();
            if (itemLocation != null && !itemLocation.isEmpty())
                tvLocation.setText(itemLocation);
            else
                tvLocation.setText("-");

            // These sections are hidden on every bind and never shown by this adapter.
            ll_priority.setVisibility(View.GONE);
            ll_summary.setVisibility(View.GONE);
            ll_diy_contractor.setVisibility(View.GONE);

            ArrayList<Item_Comment_Media> itemCommentMediaArrayList = viewModel.getItemCommentMediaArrayList();
            // Grows the list with empty entries until it reaches this position, then replaces
            // this position's entry.
            while (mMediaArrayList.size() < getAdapterPosition() + 1) {
                mMediaArrayList.add(new ArrayList<>());
            }
            // Example: with two entries and position 4, the loop adds three empty lists, making
            // the size 5, and then index 4 receives this row's models.
            mMediaArrayList.set(getAdapterPosition(), prepareMediaList(itemCommentMediaArrayList));

            // Tests the raw media list, not the prepared models; prepareMediaList returns an empty
            // list for null, so both agree.
            if (itemCommentMediaArrayList == null || itemCommentMediaArrayList.isEmpty()) {
                tv_no_media.setVisibility(View.VISIBLE);
                rv_media.setVisibility(View.GONE);
            } else {
                tv_no_media.setVisibility(View.GONE);
                rv_media.setVisibility(View.VISIBLE);
                // Reads the models just stored at this position, so it must follow the set above.
                initChildLayoutManager();
            }

            boolean isExpanded = viewModel.isCellExpanded();

            // Applied without animation so a recycled row jumps straight to its model's state.
            el_comment.setExpanded(isExpanded, false);

            if (isExpanded) {
                iv_arrow.setImageResource(R.drawable.ic_arrow_up);
                // Recorded so that tapping another row later collapses this one.
                selectedItem = getAdapterPosition();
            } else {
                iv_arrow.setImageResource(R.drawable.ic_arrow_down);
            }

            if (viewModel.getItemCommentMediaArrayList() != null && !viewModel.getItemCommentMediaArrayList().isEmpty()) {
                tvMediaCount.setText(String.valueOf(viewModel.getItemCommentMediaArrayList().size()));
                tvMediaCount.setVisibility(View.VISIBLE);
            } else {
                tvMediaCount.setVisibility(View.GONE);
            }
        }

        private void managePreviousCommentLocationButton() {
            String locationMedia = getPreviousCommentLocationFromPreference();
            // Both null and empty hide the button.
            if (locationMedia == null || locationMedia.isEmpty())
                ivPreviousLocation.setVisibility(View.GONE);
            else
                ivPreviousLocation.setVisibility(View.VISIBLE);
        }

        private String getPreviousCommentLocationFromPreference() {
            // Falls back to "" if the preference object is null or the key is absent.
            if (preference != null)
                return preference.getStringFromPref("PreviousMediaLocation", "");

            return "";
        }

        void initChildLayoutManager() {
            ArrayList<Pair<Long, MediaModel>> mItemArray = new ArrayList<>();
            // Each pair's id is the media's index: three media get ids 0, 1 and 2. The ids are
            // renumbered from 0 on every bind, including after a reorder.
            for (int i = 0; i < mMediaArrayList.get(getAdapterPosition()).size(); i++) {
                mItemArray.add(new Pair<>((long) i, mMediaArrayList.get(getAdapterPosition()).get(i)));
            }

            // The layout manager and drag settings are applied only on the first bind of this
            // strip, while the adapter is replaced on every bind.
            if (rv_media.getAdapter() == null) {
                rv_media.setLayoutManager(new LinearLayoutManager(Globals.getContext(), LinearLayoutManager.HORIZONTAL, false));
                rv_media.setCanDragHorizontally(true);
                rv_media.setDragEnabled(!isStatusGone);

            }

            // A new adapter is built each time, so rebinding always rebuilds the strip from the
            // current models.
            final DraggableMediaItemAdapter itemAdapter = new DraggableMediaItemAdapter(context, this, true,
                    false, isStatusGone, R.id.rl_header, true, true);

            itemAdapter.setOnItemClickListener(this);
            rv_media.setAdapter(itemAdapter, false);
            itemAdapter.doRefresh(mItemArray);
            // Replaces any earlier drag listener, so only the latest bind reports moves.
            rv_media.setDragListListener(new DragListView.DragListListener() {
                @Override
                public void onItemDragStarted(int position) {
                }

                @Override
                public void onItemDragging(int itemPosition, float x, float y) {
                }

                @Override
                public void onItemDragEnded(int fromPosition, int toPosition) {
                    // A drop at its starting index is ignored. Dragging from 2 to 0 reports the
                    // row's view model, its adapter position, 2 and 0, using the position at drop
                    // time.
                    if (fromPosition != toPosition && listener != null) {
                        listener.onChangeMediaPosition(mDataSet.get(getAdapterPosition()),
                                getAdapterPosition(), fromPosition, toPosition);
                    }
                }
            });
        }

        /**
         * A null list gives an empty list, and every model built is marked as uploaded.
         */
        ArrayList<MediaModel> prepareMediaList(ArrayList<Item_Comment_Media> itemCommentMediaArrayList) {
            ArrayList<MediaModel> mediaModels = new ArrayList<>();
            if (itemCommentMediaArrayList == null)
                return mediaModels;
            for (Item_Comment_Media item_comment_media : itemCommentMediaArrayList) {
                MediaModel model = new MediaModel();
                model.setMediaType(item_comment_media.getMedia_type());
                model.setMedia_url(item_comment_media.getMedia_url());
                model.setMedia_thumbnail_url(item_comment_media.getMedia_thumbnail_url());
                model.setLabel(item_comment_media.getLabel());
                model.setLocation(item_comment_media.getLocation());
                model.setIsUploaded(true);
                mediaModels.add(model);
            }

            return mediaModels;
        }

        @OnClick(R.id.ll_comment)
        void onItemClicked() {
            // The outer item-click listener is told first, before any expand or collapse.
            mAdapter.onItemHolderClick(this);

            // collapse previously expanded cell
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);

            // check if previously expanded cell is visible on screen and collapse it
            if (holder != null) {
                holder.el_comment.collapse();
                holder.iv_arrow.setImageResource(R.drawable.ic_arrow_down);
            }
            // Clearing the old flag comes first. The bounds check guards a selectedItem left over
            // from a larger data set.
            if (selectedItem != UNSELECTED && selectedItem < mDataSet.size())
                mDataSet.get(selectedItem).setCellExpanded(false);

            final int adapterPosition = getAdapterPosition();

            // expand clicked cell if it is not already expanded
            if (!mDataSet.get(adapterPosition).isCellExpanded() && adapterPosition != selectedItem) {
                // The 300 ms delay lets the old row start collapsing first. selectedItem and the
                // model flag change only when the delayed task runs, so a second tap before then
                // still sees the old state.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    el_comment.expand();
                    iv_arrow.setImageResource(R.drawable.ic_arrow_up);
                    selectedItem = adapterPosition;
                    mDataSet.get(selectedItem).setCellExpanded(true);
                }, 300L);

            } else {
                // A tap on the open row closes it and leaves no row selected.
                selectedItem = UNSELECTED;
                mDataSet.get(adapterPosition).setCellExpanded(false);
                if (el_comment.isExpanded()) {
                    el_comment.collapse();
                    iv_arrow.setImageResource(R.drawable.ic_arrow_down);
                }
            }

        }

        @OnClick({R.id.tv_title, R.id.iv_delete_comment, R.id.iv_edit_comment, R.id.iv_add_media, R.id.iv_comment_operation_choose_photo,
                R.id.iv_comment_operation_add_photo, R.id.iv_comment_operation_choose_video, R.id.iv_comment_operation_add_video,
                R.id.iv_comment_operation_location, R.id.btn_add_another_comment, R.id.tv_paste,
                R.id.tv_media_count, R.id.iv_location_list, R.id.iv_previous_location,
                R.id.iv_replace_comment_global_text, R.id.iv_menu})
        public void onViewClicked(View view) {

            // With no listener set, every click on these controls is ignored.
            if (listener == null)
                return;

            // btn_add_another_comment and iv_menu have no case, so their clicks do nothing here.
            switch (view.getId()) {

                // Each case passes the row's current view model and adapter position, read at
                // click time rather than at bind time.
                case R.id.tv_media_count:
                    listener.onCommentOperationMediaCountClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.tv_paste:
                    listener.onPasteMediaClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.tv_title:
                    listener.onCommentTitleClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_delete_comment:
                    listener.onDeleteCommentClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_edit_comment:
                    listener.onEditCommentClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_add_media:
                    listener.onAddMediaClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_comment_operation_choose_photo:
                    listener.onChoosePhotoClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_comment_operation_choose_video:
                    listener.onChooseVideoClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_comment_operation_add_photo:
                    listener.onAddImageClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_comment_operation_add_video:
                    listener.onAddVideoClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_comment_operation_location:
                    listener.onCommentOperationLocationClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_location_list:
                    listener.onCommentLocationClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_previous_location:
                    listener.onPreviousCommentLocationClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;

                case R.id.iv_replace_comment_global_text:
                    listener.onReplaceCommentGlobalTextClick(mDataSet.get(getAdapterPosition()), getAdapterPosition());
                    break;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null)
                listener.onMediaClick(mDataSet.get(getAdapterPosition()), getAdapterPosition(), position);
        }

        @Override
        public void onDeleteItemClick(int position) {
            if (listener != null)
                listener.onDeleteMediaClick(mDataSet.get(getAdapterPosition()), getAdapterPosition(), position);

        }

        @Override
        public void onCopyItemClick(int position) {
            // As with delete, the row's adapter position goes first and the media index second.
            if (listener != null)
                listener.onCopyMediaClick(mDataSet.get(getAdapterPosition()), getAdapterPosition(), position);

        }
    }
}
