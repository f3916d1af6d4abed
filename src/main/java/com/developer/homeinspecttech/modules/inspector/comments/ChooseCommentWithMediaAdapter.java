/*
 * Backs a RecyclerView of selectable comments with two lists: mDataSet holds everything given to
 * doRefresh, and mFilterDataSet holds what is shown and is replaced by each search result. Each
 * CommentViewHolder draws one entry of mFilterDataSet and turns taps into changes on shared state.
 * That state covers the selectedCommentIdList of checked ids, the favourite and bookmark flags on
 * the item, and calls to filterListener for media, location, delete, copy and used actions. Search
 * mode and which controls are visible are fixed at construction from stored preferences and the
 * arguments passed in. doRefresh has to run before filtering or adding headers, because both lists
 * start out null.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.section.ContractorHeaderDecoration;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class ChooseCommentWithMediaAdapter extends RecyclerView.Adapter<ChooseCommentWithMediaAdapter.CommentViewHolder> implements Filterable {

    private final Context context;
    /**
     * Receives row and filter events and may be null; then publishResults skips onFilter, and each
     * click handler does only its local changes or nothing.
     */
    private final filterListener listener;
    /**
     * Kept only so setHeaderDecoration can attach category headers to this list.
     */
    private final RecyclerView rvComments;
    private final IDatabaseManager databaseManager;
    private final boolean isMediaIconsAllowed, isSectionItemVisibleAllowed;
    private final List<BookmarkColorsModel> bookmarkColorsModelList;
    private final boolean isBookmarkColorConfig;
    private final DataTypeUtil dataTypeUtil;
    private final boolean isDisplayCommentDescription;
    private final EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    private final boolean isDeletePermissionAllowed;
    private final boolean isSearchCommentWithMatchedExactWords;
    /**
     * After doRefresh both fields point to the same list object. Filtering replaces only
     * mFilterDataSet, so an empty search restores the full list.
     */
    private List<ItemCommentMasterViewModel> mDataSet;
    private List<ItemCommentMasterViewModel> mFilterDataSet;
    private final boolean isSearchCommentLikeWebBrowser;
    private final int defaultSearchType;
    /**
     * Ids of checked comments, shared by every row. doRefresh replaces it with the caller's list
     * object, so rows add and remove ids directly in the caller's list.
     */
    private List<Long> selectedCommentIdList = new ArrayList<>();

    /**
     * Besides storing the arguments, this reads the description display, the delete permission and
     * the three search settings once. A preference that changes later does not reach an adapter
     * that already exists.
     */
    public ChooseCommentWithMediaAdapter(Context context, filterListener listener, RecyclerView rvComments, IDatabaseManager databaseManager, List<BookmarkColorsModel> bookmarkColorsModelList, boolean isBookmarkColorConfig, EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, boolean isMediaIconsAllowed, boolean isSectionItemVisibleAllowed) {
        this.context = context;
        this.listener = listener;
        this.rvComments = rvComments;
        this.databaseManager = databaseManager;
        this.optionIdEnum = optionIdEnum;
        this.isMediaIconsAllowed = isMediaIconsAllowed;
        this.isSectionItemVisibleAllowed = isSectionItemVisibleAllowed;
        this.bookmarkColorsModelList = bookmarkColorsModelList;
        this.isBookmarkColorConfig = isBookmarkColorConfig;
        this.dataTypeUtil = DataTypeUtil.getInstance();
        this.isDisplayCommentDescription = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsDisplayCommentDescription", 0));
        this.isDeletePermissionAllowed = DataTypeUtil.getInstance().isDeletePermissionAllowed(EnumConstant.UserPermissionEnum.Comments);
        this.isSearchCommentWithMatchedExactWords = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsSearchCommentWithMatchedExactWords", 0));
        // Unlike the other flags, this one defaults to 1 when unset, so whole-query substring
        // search is the default mode; DefaultSearchType defaults to Both.
        this.isSearchCommentLikeWebBrowser = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsSearchCommentLikeWebBrowser", 1));
        this.defaultSearchType = SharedPreference.getInstance().getIntInPref("DefaultSearchType", EnumConstant.DefaultSearchTypeEnum.Both.getId());
    }

    /**
     * Resets the shown list to the full list, dropping any active search result, and takes the
     * caller's selection list as the shared selection.
     */
    public void doRefresh(List<ItemCommentMasterViewModel> ItemCommentContractorList, List<Long> selectedCommentIdList) {
        this.mDataSet = ItemCommentContractorList;
        this.mFilterDataSet = ItemCommentContractorList;
        this.selectedCommentIdList = selectedCommentIdList;
        notifyDataSetChanged();
    }

    /**
     * Headers are 30dp-dimension tall and grouped by category through getSectionCallback. Each
     * call adds another decoration to rvComments, and nothing here removes earlier ones.
     */
    public void setHeaderDecoration() {
        ContractorHeaderDecoration sectionItemDecoration = new ContractorHeaderDecoration(context.getResources().getDimensionPixelSize(R.dimen.dim_30), true, getSectionCallback(), true, context);
        rvComments.addItemDecoration(sectionItemDecoration);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_comment_item_layout, parent, false);
        return new CommentViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Exceptions are printed and swallowed, so a failing item leaves the recycled row showing
        // some or all of what it showed before, instead of crashing the list.
        try {
            if (!mFilterDataSet.isEmpty()) {
                holder.setDataToView(mFilterDataSet.get(position));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, which is the state before the first doRefresh.
        if (this.mFilterDataSet != null && !this.mFilterDataSet.isEmpty()) {
            return mFilterDataSet.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and trimmed, and item text is lowercased before each
                // substring test, so matching ignores case.
                String search = charSequence.toString().toLowerCase().trim();
                List<ItemCommentMasterViewModel> result;
                // An empty query returns mDataSet itself, not a copy.
                if (search.isEmpty())
                    result = mDataSet;
                else {
                    // Splits on runs of whitespace, e.g. "roof  leak" gives ["roof", "leak"]; only
                    // the word-by-word mode uses these words.
                    String[] split = search.split("\\s+");
                    List<ItemCommentMasterViewModel> filteredList = new ArrayList<>();
                    for (ItemCommentMasterViewModel item : mDataSet) {
                        if (item != null) {
                            boolean isMatches = false;
                            // Web-browser mode tests the whole query as one substring, e.g. "roof
                            // leak" matches "minor roof leak noted" but not "leak at roof".
                            if (isSearchCommentLikeWebBrowser) {
                                if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Title.getId()) {
                                    isMatches = item.getItemCommentMaster().getTitle().toLowerCase().contains(search);
                                } else if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Description.getId()) {
                                    isMatches = isDisplayCommentDescription
                                            && item.getItemCommentMaster().getTitle().toLowerCase().contains(search)
                                            && item.getItemCommentMaster().getComment_text().toLowerCase().contains(search);
                                } else {
                                    // Both, and any value other than Title or Description, accepts
                                    // a match in either the title or the comment text.
                                    isMatches = item.getItemCommentMaster().getTitle().toLowerCase().contains(search)
                                            || item.getItemCommentMaster().getComment_text().toLowerCase().contains(search);
                                }
                            } else if (!isSearchCommentWithMatchedExactWords) {
                                // every word of the search text has to match
                                for (String onSearch : split) {
                                    if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Title.getId()) {
                                        isMatches = item.getItemCommentMaster().getTitle().toLowerCase().contains(onSearch);
                                    } else if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Description.getId()) {
                                        isMatches = isDisplayCommentDescription
                                                && item.getItemCommentMaster().getTitle().toLowerCase().contains(onSearch)
                                                && item.getItemCommentMaster().getComment_text().toLowerCase().contains(onSearch);
                                    } else {
                                        isMatches = item.getItemCommentMaster().getTitle().toLowerCase().contains(onSearch)
                                                || item.getItemCommentMaster().getComment_text().toLowerCase().contains(onSearch);
                                    }
                                    // Stopping at the first word that fails leaves isMatches
                                    // false. Words may appear in any order, e.g. "roof leak" in
                                    // Title mode matches the title "leak by the roof".
                                    if (!isMatches) {
                                        break;
                                    }
                                }
                            } else {
                                if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Title.getId()) {
                                    // In Title mode the whole query must appear in the title as
                                    // whole words, e.g. "roof" matches "roof leak" but not
                                    // "roofing".
                                    isMatches = !isContainMatcher(item.getItemCommentMaster().getTitle().toLowerCase(), search);
                                } else if (defaultSearchType == EnumConstant.DefaultSearchTypeEnum.Description.getId()) {
                                    isMatches = !((isDisplayCommentDescription && isContainMatcher(item.getItemCommentMaster().getTitle().toLowerCase(), search))
                                            || (isContainMatcher(item.getItemCommentMaster().getComment_text().toLowerCase(), search)));
                                } else {
                                    isMatches = !(isContainMatcher(item.getItemCommentMaster().getTitle().toLowerCase(), search)
                                            && isContainMatcher(item.getItemCommentMaster().getComment_text().toLowerCase(), search));
                                }
                            }
                            if (isMatches) {
                                // contains compares with equals, so an item equal to one already
                                // kept is skipped; the scan makes this cost grow with the square
                                // of the matches.
                                if (!filteredList.contains(item)) {
                                    filteredList.add(item);
                                }
                            }
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            // true when the search text is not found as a whole word in item
            private boolean isContainMatcher(String item, String search) {
                // Pattern.quote makes characters such as '(' or '.' in the query literal rather
                // than regex syntax. \b on both ends requires a word boundary, so "roof" is found
                // in "the roof leaks" but not in "roofing".
                Pattern p = Pattern.compile("\\b" + Pattern.quote(search) + "\\b", Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(item);
                return !m.find();
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilterDataSet = (ArrayList<ItemCommentMasterViewModel>) filterResults.values;
                if (listener != null) {
                    // Passes true when the result is null or empty, so the listener learns whether
                    // nothing is shown.
                    listener.onFilter(mFilterDataSet == null || mFilterDataSet.isEmpty());
                }
                // Full rebind, since the shown list may differ anywhere from the previous one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The callback reads mFilterDataSet when headers are drawn, so headers follow the current
     * search result.
     */
    private ContractorHeaderDecoration.SectionCallback getSectionCallback() {
        return new ContractorHeaderDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // A header starts at position 0 and wherever the category id differs from the row
                // above, e.g. ids [5, 5, 8] give headers at 0 and 2. One category split across
                // non-adjacent rows gets a header for each run.
                return position == 0
                        || !mFilterDataSet.get(position).getItemCommentMaster().getCategory_id()
                        .equals(mFilterDataSet.get(position - 1).getItemCommentMaster().getCategory_id());
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return mFilterDataSet.get(position).getItemCommentMaster().getCategory_name();
            }
        };
    }

    /**
     * Only onFilter and onCheckboxClick must be implemented. Every other callback defaults to
     * doing nothing, so a listener that leaves one out ignores that button.
     */
    public interface filterListener {
        void onFilter(boolean isFilterEmpty);

        default void onAddImageClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        default void onCaptureImageClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        default void onAddVideoClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        default void onCaptureVideoClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        default void onAddMediaFromSectionPhotoStorageClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        void onCheckboxClick();

        default void onLocationClick(ItemCommentMasterViewModel pDetails, int position) {
        }

        default void onDeleteCommentClick(ItemCommentMasterViewModel itemCommentContractor) {
        }

        default void onBookmarkCommentClick(ItemCommentMasterViewModel pDetails, int position) {

        }

        default void onCopyCommentClick(int position, ItemCommentMasterViewModel item) {

        }

        default void onUsedClick(int adapterPosition, ItemCommentMasterViewModel itemCommentContractor) {
        }
    }

    /**
     * Inner class, so it reads the adapter's flags, lists and listener directly; mAdapter is used
     * only to reach dataTypeUtil.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cb_comment)
        AppCompatCheckBox cbComment;

        @BindView(R.id.tv_comment_title)
        AppCompatTextView tv_comment_title;

        @BindView(R.id.tv_category_title)
        AppCompatTextView tvCategoryTitle;

        @BindView(R.id.tv_comment_text)
        AppCompatTextView tvCommentText;

        @BindView(R.id.iv_favorite)
        AppCompatImageView ivFavorite;

        @BindView(R.id.tv_section_item)
        AppCompatTextView tvSectionItem;

        @BindView(R.id.ll_section_item)
        LinearLayout llSectionItem;

        @BindView(R.id.ll_add_media_action)
        LinearLayout llAddMediaAction;

        @BindView(R.id.iv_delete)
        AppCompatImageView ivDelete;

        @BindView(R.id.iv_choose_media_from_photo_storage)
        AppCompatImageView ivChooseMediaFromPhotoStorage;

        @BindView(R.id.tv_used)
        AppCompatTextView tvUsed;

        @BindView(R.id.tv_media_count)
        AppCompatTextView tvMediaCount;

        @BindView(R.id.iv_copy_comment)
        AppCompatImageView ivCopyComment;

        @BindView(R.id.tv_show_description)
        AppCompatTextView tvShowDescription;

        @BindView(R.id.iv_bookmark)
        AppCompatImageView ivBookmark;

        private final ChooseCommentWithMediaAdapter mAdapter;

        /**
         * ButterKnife.bind must run before init(), which reads llAddMediaAction and ivDelete. A
         * tap anywhere on the row goes to onClick.
         */
        CommentViewHolder(View itemView, ChooseCommentWithMediaAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mAdapter = adapter;
            itemView.setOnClickListener(this);
            init();
        }

        /**
         * These visibilities depend only on adapter-wide flags, so they are set once per holder
         * rather than on every bind.
         */
        private void init() {
            if (isMediaIconsAllowed) {
                llAddMediaAction.setVisibility(View.VISIBLE);
            } else {
                llAddMediaAction.setVisibility(View.GONE);
            }

            if (isDeletePermissionAllowed) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }

        /**
         * Views are set on every branch because holders are recycled; a view left unset would keep
         * the previous comment's state.
         */
        public void setDataToView(ItemCommentMasterViewModel pDetails) {
            tv_comment_title.setText(pDetails.getItemCommentMaster().getTitle());

            if (pDetails.getItemCommentMaster().getCategory_name() != null
                    && !pDetails.getItemCommentMaster().getCategory_name().isEmpty()) {
                String categoryTitle = "(" + pDetails.getItemCommentMaster().getCategory_name() + ")";
                tvCategoryTitle.setVisibility(View.VISIBLE);
                tvCategoryTitle.setText(categoryTitle);
            } else {
                tvCategoryTitle.setVisibility(View.GONE);
            }

            // getComment_text must not be null here, since trim is called on it.
            tvCommentText.setText(pDetails.getItemCommentMaster().getComment_text().trim());

            // Checked state comes from the shared id list rather than the view, so it survives
            // recycling and filtering.
            cbComment.setChecked(selectedCommentIdList.contains(pDetails.getItemCommentMaster().getId()));

            if (pDetails.getItemCommentMaster().getIs_favourite() != null && DataTypeUtil.getInstance().intToBoolean(pDetails.getItemCommentMaster().getIs_favourite())) {
                ivFavorite.setImageResource(R.drawable.favorite_fill);
            } else {
                ivFavorite.setImageResource(R.drawable.favorite_outline);
            }
            if (isSectionItemVisibleAllowed) {
                llSectionItem.setVisibility(View.VISIBLE);
                if (pDetails.getTemplateSectionItem() != null
                        && pDetails.getTemplateSectionItem().getTitle() != null
                        && !pDetails.getTemplateSectionItem().getTitle().isEmpty()) {

                    // The label joins the template's section and item headings with the title,
                    // e.g. "Section Item : Roof" when the headings read Section and Item.
                    String delete_this_section_item = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section)
                            + " "
                            + DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item)
                            + " : "
                            + pDetails.getTemplateSectionItem().getTitle();

                    tvSectionItem.setText(delete_this_section_item);
                } else {
                    llSectionItem.setVisibility(View.GONE);
                }
            } else {
                llSectionItem.setVisibility(View.GONE);
            }

            // Photo storage, copy and bookmark controls show only when the adapter was created for
            // the section option.
            if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section) {
                ivChooseMediaFromPhotoStorage.setVisibility(View.VISIBLE);
                ivCopyComment.setVisibility(View.VISIBLE);
                ivBookmark.setVisibility(View.VISIBLE);
            } else {
                ivChooseMediaFromPhotoStorage.setVisibility(View.GONE);
                ivCopyComment.setVisibility(View.GONE);
                ivBookmark.setVisibility(View.GONE);
            }

            if (pDetails.isUsed()) {
                tvUsed.setVisibility(View.VISIBLE);
            } else {
                tvUsed.setVisibility(View.GONE);
            }

            if (pDetails.getMediaModelList() != null && !pDetails.getMediaModelList().isEmpty()) {
                tvMediaCount.setVisibility(View.VISIBLE);
                tvMediaCount.setText(String.valueOf(pDetails.getMediaModelList().size()));
            } else {
                tvMediaCount.setVisibility(View.GONE);
                tvMediaCount.setText(String.valueOf(0));
            }

            // When descriptions are always displayed, the toggle is hidden. Otherwise each item's
            // own descriptionVisible flag, flipped by onShowDescriptionClick, decides the label
            // and whether the text shows.
            if (isDisplayCommentDescription) {
                tvCommentText.setVisibility(View.VISIBLE);
                tvShowDescription.setVisibility(View.GONE);
            } else {
                tvShowDescription.setVisibility(View.VISIBLE);
                if (pDetails.isDescriptionVisible()) {
                    tvShowDescription.setText(R.string.text_hide_description);
                    tvCommentText.setVisibility(View.VISIBLE);
                } else {
                    tvShowDescription.setText(R.string.text_show_description);
                    tvCommentText.setVisibility(View.GONE);
                }
            }

            manageBookmarkColor(pDetails);
        }

        /**
         * getIsBookMarked is both a flag and, with colour config on, the key matched against
         * bookmark_color_id to pick the tint. A missing match, no config or no bookmark all give
         * white.
         */
        private void manageBookmarkColor(ItemCommentMasterViewModel itemComment) {
            if (itemComment != null) {
                if (mAdapter.dataTypeUtil.intToBoolean(itemComment.getIsBookMarked())) {
                    ivBookmark.setImageResource(R.drawable.bookmark_selected);
                    if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                        Optional<BookmarkColorsModel> bookmarkColor = StreamSupport.stream(bookmarkColorsModelList).filter(item -> item.bookmark_color_id == itemComment.getIsBookMarked()).findFirst();
                        if (bookmarkColor.isPresent()) {
                            // Color.parseColor throws IllegalArgumentException on an unparseable
                            // color_code, which ends in onBindViewHolder's catch.
                            ivBookmark.setColorFilter(Color.parseColor(bookmarkColor.get().color_code));
                        } else {
                            ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        }
                    } else {
                        ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
                    }
                } else {
                    ivBookmark.setImageResource(R.drawable.bookmark);
                    ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
                }

            } else {
                ivBookmark.setImageResource(R.drawable.bookmark);
                ivBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }
        }

        /**
         * Flips the item's flag and rebinds the row, so setDataToView applies the new label and
         * text visibility.
         */
        @OnClick(R.id.tv_show_description)
        void onShowDescriptionClick() {
            ItemCommentMasterViewModel desc = mFilterDataSet.get(getAdapterPosition());
            desc.setDescriptionVisible(!desc.isDescriptionVisible());
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick(R.id.iv_bookmark)
        void onBookmarkCommentClick() {
            // With colour config on, the change is left to the listener. Otherwise the flag
            // toggles between 0 and 1 here: setting it also checks the row and calls
            // onCheckboxClick, while clearing it leaves the selection alone.
            ItemCommentMasterViewModel item = mFilterDataSet.get(getAdapterPosition());
            if (item != null) {
                if (isBookmarkColorConfig && bookmarkColorsModelList != null && !bookmarkColorsModelList.isEmpty()) {
                    if (listener != null) {
                        listener.onBookmarkCommentClick(item, getAdapterPosition());
                    }
                } else {
                    if (mAdapter.dataTypeUtil.intToBoolean(item.getIsBookMarked())) {
                        ivBookmark.setImageResource(R.drawable.bookmark);
                        item.setBookMarked(0);
                    } else {
                        ivBookmark.setImageResource(R.drawable.bookmark_selected);
                        item.setBookMarked(1);
                        manageCommentSelectionList();
                        if (listener != null) {
                            listener.onCheckboxClick();
                        }
                    }
                }
            }
            // Rebinding runs manageBookmarkColor, which redraws icon and tint from the item's flag
            // over the icon set above.
            notifyItemChanged(getAdapterPosition());
        }

        @OnClick({R.id.cb_comment})
        void onCheckBoxClick() {
            // The checkbox has already toggled itself before this click handler runs, so isChecked
            // is the new state. Adding does not check for an id already in the list.
            if (cbComment.isChecked()) {
                selectedCommentIdList.add(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId());
            } else {
                selectedCommentIdList.remove(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId());
            }
            if (listener != null) {
                listener.onCheckboxClick();
            }
        }

        @Override
        public void onClick(View view) {
            // performClick toggles the checkbox and reaches onCheckBoxClick exactly as a direct
            // tap on it would.
            cbComment.performClick();
        }

        @OnClick(R.id.iv_favorite)
        void onFavoriteCLick() {
            // The icon is set directly instead of rebinding the row. The record is marked modified
            // and saved before updateEntity runs for the comment master entity.
            ItemCommentMasterViewModel itemComment = mFilterDataSet.get(getAdapterPosition());
            if (itemComment.getItemCommentMaster().getIs_favourite() != null && DataTypeUtil.getInstance().intToBoolean(itemComment.getItemCommentMaster().getIs_favourite())) {
                ivFavorite.setImageResource(R.drawable.favorite_outline);
                itemComment.getItemCommentMaster().setIs_favourite(0);
            } else {
                ivFavorite.setImageResource(R.drawable.favorite_fill);
                itemComment.getItemCommentMaster().setIs_favourite(1);
            }

            itemComment.getItemCommentMaster().setIs_modified(1);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(itemComment.getItemCommentMaster(), EnumConstant.dbOperation.update);
            databaseManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Master);
        }

        @OnClick({R.id.iv_add_photo, R.id.iv_add_video, R.id.iv_choose_photo, R.id.iv_choose_video, R.id.iv_location, R.id.iv_choose_media_from_photo_storage, R.id.iv_delete, R.id.tv_used, R.id.iv_copy_comment})
        void onViewClick(View view) {
            // A null listener makes every action here a no-op. Media, storage and location actions
            // first check the row and record its id; delete, used and copy leave the selection
            // unchanged.
            if (listener != null) {
                switch (view.getId()) {
                    case R.id.iv_add_photo:
                        manageCommentSelectionList();
                        listener.onCaptureImageClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_add_video:
                        manageCommentSelectionList();
                        listener.onCaptureVideoClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_choose_photo:
                        manageCommentSelectionList();
                        listener.onAddImageClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_choose_video:
                        manageCommentSelectionList();
                        listener.onAddVideoClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_choose_media_from_photo_storage:
                        manageCommentSelectionList();
                        listener.onAddMediaFromSectionPhotoStorageClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_location:
                        manageCommentSelectionList();
                        listener.onLocationClick(mFilterDataSet.get(getAdapterPosition()), getAdapterPosition());
                        break;
                    case R.id.iv_delete:
                        listener.onDeleteCommentClick(mFilterDataSet.get(getAdapterPosition()));
                        break;
                    case R.id.tv_used:
                        listener.onUsedClick(getAdapterPosition(), mFilterDataSet.get(getAdapterPosition()));
                        break;
                    case R.id.iv_copy_comment:
                        listener.onCopyCommentClick(getAdapterPosition(), mFilterDataSet.get(getAdapterPosition()));
                        break;
                }
            }
        }

        /**
         * setChecked does not fire the click listener, so onCheckBoxClick and onCheckboxClick do
         * not run here. The id is added only when absent, so this path never duplicates it.
         */
        private void manageCommentSelectionList() {
            cbComment.setChecked(true);
            if (cbComment.isChecked() && !selectedCommentIdList.contains(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId())) {
                selectedCommentIdList.add(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId());
            }
        }
    }
}
