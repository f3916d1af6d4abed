/*
 * Feeds a RecyclerView of existing inspection comments that the user can search, tick for
 * selection, bookmark, delete or locate. doRefresh supplies the full list and the shared list of
 * selected comment ids. The text filter narrows the full list into a second list, and every
 * position-based call reads from that second list, so all positions refer to the filtered rows.
 * Each row's ViewHolder renders one comment and turns taps into edits of the selection list, the
 * per-item description flag or the bookmark value. It then reports to the
 * SelectExistingCommentListener supplied at construction.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.model.inspectionitem.SelectExistingCommentViewModel;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class SelectExistingCommentAdapter extends RecyclerView.Adapter<SelectExistingCommentAdapter.ViewHolder>
        implements Filterable {

    private final Context context;
    private final List<BookmarkColorsModel> bookmarkColorsModelList;
    private final boolean isDisplayCommentDescription;
    private final SelectExistingCommentListener listener;
    /**
     * Full list from the last doRefresh; the filter always searches this one.
     */
    private List<SelectExistingCommentViewModel> mDataSet;
    /**
     * Rows actually shown and indexed by adapter position. It is null until doRefresh runs, so
     * getItemCount needs doRefresh to have been called first.
     */
    private List<SelectExistingCommentViewModel> mFilterDataSet;
    /**
     * Replaced in doRefresh by the caller's own list, so ticks made in the rows add to and remove
     * from that list directly.
     */
    private List<Long> selectedCommentIdList = new ArrayList<>();
    private final boolean isBookmarkColorConfig;
    private final DataTypeUtil dataTypeUtil;

    public SelectExistingCommentAdapter(Context context, List<BookmarkColorsModel> bookmarkColorsModelList, boolean isBookmarkColorConfig, SelectExistingCommentListener listener) {
        this.context = context;
        this.bookmarkColorsModelList = bookmarkColorsModelList;
        this.isBookmarkColorConfig = isBookmarkColorConfig;
        this.listener = listener;
        this.dataTypeUtil = DataTypeUtil.getInstance();
        // Read once from preferences, with a default of 0. When it converts to true, every row
        // shows its description and the per-row show/hide link is hidden.
        this.isDisplayCommentDescription = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsDisplayCommentDescription", 0));
    }

    public void doRefresh(List<SelectExistingCommentViewModel> itemCommentList, List<Long> selectedCommentIdList) {
        this.mDataSet = itemCommentList;
        // Display starts unfiltered: both fields point at the same list until a filter result
        // replaces mFilterDataSet.
        this.mFilterDataSet = this.mDataSet;
        this.selectedCommentIdList = selectedCommentIdList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_existing_comment_item_layout, parent, false);
        return new ViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while filling a row is printed and swallowed, leaving the row with
        // whatever it showed before.
        try {
            if (!this.mFilterDataSet.isEmpty())
                holder.setDataToView(this.mFilterDataSet.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.mFilterDataSet.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs performFiltering on a worker thread. The query is lowercased and
                // trimmed, then split on runs of whitespace into terms.
                String charString = constraint.toString().toLowerCase().trim();
                List<SelectExistingCommentViewModel> resultList;
                if (charString.isEmpty()) {
                    // An empty query hands back mDataSet itself, so clearing the search restores
                    // the full list.
                    resultList = mDataSet;
                } else {
                    String[] strSplitArr = charString.split("\\s+");
                    ArrayList<SelectExistingCommentViewModel> filteredList = new ArrayList<>();
                    for (SelectExistingCommentViewModel item : mDataSet) {
                        if (item != null) {
                            boolean isContainsData = true;
                            // A comment matches only if every term occurs in its lowercased title
                            // or comment text. For "roof leak", a comment titled "Roof" with text
                            // "leak at flashing" matches. One titled "Roof damage" with no "leak"
                            // anywhere does not.
                            for (String str_receive : strSplitArr) {
                                if (!item.getItemComment().getTitle().toLowerCase().contains(str_receive)
                                        && !item.getItemComment().getComment_text().toLowerCase().contains(str_receive)) {
                                    isContainsData = false;
                                }
                            }
                            // contains compares with equals, so a comment that appears twice in
                            // mDataSet is listed once.
                            if (isContainsData && !filteredList.contains(item))
                                filteredList.add(item);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter delivers this on the thread that started filtering. The listener learns
                // whether nothing matched before the list is redrawn.
                mFilterDataSet = (ArrayList<SelectExistingCommentViewModel>) filterResults.values;
                if (listener != null)
                    listener.onFilter(mFilterDataSet == null || mFilterDataSet.isEmpty());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Only onCheckboxClick and onFilter must be implemented; the other callbacks default to doing
     * nothing.
     */
    public interface SelectExistingCommentListener {

        default void onDeleteCommentClick(SelectExistingCommentViewModel itemComment){}

        void onCheckboxClick();

        void onFilter(boolean isEmpty);

        default void onBookmarkCommentClick(SelectExistingCommentViewModel selectExistingCommentViewModel, int position){}

        default void onLocationClick(SelectExistingCommentViewModel selectExistingCommentViewModel, int position) {}
    }

    /**
     * An inner class, so it can read the adapter's lists, selection and listener directly. The row
     * itself is a click target that forwards to the checkbox.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cb_comment)
        AppCompatCheckBox cbComment;
        @BindView(R.id.tv_comment_title)
        AppCompatTextView tvCommentTitle;
        @BindView(R.id.tv_comment_text)
        AppCompatTextView tvCommentText;
        @BindView(R.id.tv_show_description)
        AppCompatTextView tvShowDescription;
        @BindView(R.id.iv_bookmark)
        AppCompatImageView ivBookmark;
        @BindView(R.id.tv_section_item)
        AppCompatTextView tvSectionItem;

        private final SelectExistingCommentAdapter mAdapter;

        public ViewHolder(View itemView, SelectExistingCommentAdapter mAdapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = mAdapter;
            itemView.setOnClickListener(this);
        }

        public void setDataToView(SelectExistingCommentViewModel mData) {
            if (mData != null) {
                // Checked state comes only from the id list, not from the recycled view, so a
                // reused holder never keeps a previous row's tick.
                cbComment.setChecked(selectedCommentIdList.contains(mData.getItemComment().getId()));
                tvCommentTitle.setText(mData.getItemComment().toString());
                tvCommentText.setText(mData.getItemComment().getComment_text().trim());
                // Section text is cleared when absent, so a recycled row does not show another
                // comment's section.
                if (mData.getTemplateSectionItem() != null) {
                    String itemName = "Section Item : " + mData.getTemplateSectionItem().getTitle();
                    tvSectionItem.setText(itemName);
                } else {
                    tvSectionItem.setText("");
                }

                // Per-row description state lives on the view model, so it survives scrolling and
                // recycling. When the global preference is on, that state is ignored.
                if (isDisplayCommentDescription) {
                    tvCommentText.setVisibility(View.VISIBLE);
                    tvShowDescription.setVisibility(View.GONE);
                } else {
                    tvShowDescription.setVisibility(View.VISIBLE);
                    if (mData.isDisplayCommentDescription()) {
                        tvShowDescription.setText(R.string.text_hide_description);
                        tvCommentText.setVisibility(View.VISIBLE);
                    } else {
                        tvShowDescription.setText(R.string.text_show_description);
                        tvCommentText.setVisibility(View.GONE);
                    }
                }

                //Manage Bookmark Color
                manageBookmarkColor(mData.getItemComment());
            }
        }

        /**
         * When bookmark colours are configured, the is_bookmark value also serves as a colour id.
         * A value of 3 selects the BookmarkColorsModel whose bookmark_color_id is 3 and tints the
         * icon with its color_code. With no such model, the tint falls back to white. Every branch
         * sets a tint, so a recycled icon never keeps an old colour.
         */
        private void manageBookmarkColor(Item_Comment mItemComment) {
            if (mItemComment != null && mAdapter.dataTypeUtil.intToBoolean(mItemComment.getIs_bookmark())) {
                ivBookmark.setImageResource(R.drawable.bookmark_selected);
                if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    Optional<BookmarkColorsModel> bookmarkColorsModelOptional = StreamSupport.stream(bookmarkColorsModelList)
                            .filter(o -> o.bookmark_color_id == mItemComment.getIs_bookmark())
                            .findFirst();
                    if (bookmarkColorsModelOptional.isPresent())
                        ivBookmark.setColorFilter(Color.parseColor(bookmarkColorsModelOptional.get().color_code));
                    else
                        ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
                } else
                    ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            } else {
                ivBookmark.setImageResource(R.drawable.bookmark);
                ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }
        }

        @OnClick(R.id.iv_delete)
        void onDeleteClick() {
            // NO_POSITION occurs while the row is being removed or the data has changed and not
            // yet been laid out. Acting then would index the wrong row or throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (listener != null)
                listener.onDeleteCommentClick(mFilterDataSet.get(getAdapterPosition()));
        }

        @OnClick(R.id.tv_show_description)
        void onShowDescriptionClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            SelectExistingCommentViewModel itemComment = mFilterDataSet.get(getAdapterPosition());
            // Flips the stored flag and rebinds only this row, so setDataToView picks the matching
            // label and visibility.
            itemComment.setDisplayCommentDescription(!itemComment.isDisplayCommentDescription());
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.cb_comment)
        void onCheckBoxClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // A checkbox toggles before its click listener runs, so isChecked already holds the
            // new state. Ticking adds the id to the shared selection; unticking removes one
            // matching entry.
            if (cbComment.isChecked())
                selectedCommentIdList.add(mFilterDataSet.get(getAdapterPosition()).getItemComment().getId());
            else
                selectedCommentIdList.remove(mFilterDataSet.get(getAdapterPosition()).getItemComment().getId());

            if (listener != null)
                listener.onCheckboxClick();
        }

        @OnClick(R.id.iv_bookmark)
        void onBookmarkCommentClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            SelectExistingCommentViewModel mSelectExistingCommentViewModel = mFilterDataSet.get(getAdapterPosition());
            if (mSelectExistingCommentViewModel.getItemComment() != null) {
                //when we did not configure bookmark color then onClick of bookmark icon we are updating the item comment bookmark status
                if (!isBookmarkColorConfig || bookmarkColorsModelList == null || bookmarkColorsModelList.isEmpty()) {
                    if (mAdapter.dataTypeUtil.intToBoolean(mSelectExistingCommentViewModel.getItemComment().getIs_bookmark())) {
                        mSelectExistingCommentViewModel.getItemComment().setIs_bookmark(0);
                        mSelectExistingCommentViewModel.setBookmarked(false);
                    } else {
                        mSelectExistingCommentViewModel.getItemComment().setIs_bookmark(1);
                        mSelectExistingCommentViewModel.setBookmarked(true);
                    }
                }
            }
            // The listener is called before the row is rebound, so a change it makes to the item
            // right away is shown by notifyItemChanged.
            if (listener != null)
                listener.onBookmarkCommentClick(mSelectExistingCommentViewModel, getAdapterPosition());
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.iv_location)
        void onLocationClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if (listener != null)
                listener.onLocationClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
        }

        @Override
        public void onClick(View view) {
            // performClick toggles the checkbox and fires its bound listener, so a tap anywhere on
            // the row runs onCheckBoxClick with the new state.
            cbComment.performClick();
        }
    }
}
