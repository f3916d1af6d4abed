/*
 * Lists saved comments for picking. Each row has a check box whose state is kept in a list of
 * selected comment ids shared with the caller, plus a favourite toggle and a delete callback.
 * doRefresh must be called before the list is shown, because getItemCount reads the filtered list.
 * Search keeps only the rows in which every whitespace-separated term appears in the title or,
 * when descriptions are shown, in the comment text. Rows are grouped under category headers, which
 * a decoration places wherever a row's category differs from the row above.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.modules.inspector.section.ContractorHeaderDecoration;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCommentAdapter extends RecyclerView.Adapter<ChooseCommentAdapter.CommentViewHolder> implements Filterable {

    private final Context context;
    private final ChooseCommentAdapter.filterListener listener;
    /**
     * Read once from preferences at construction. It decides whether search also matches against
     * the comment text.
     */
    private final boolean isDisplayCommentDescription;
    private final RecyclerView rvComments;
    private final IDatabaseManager databaseManager;
    private final boolean isSectionItemVisibleAllowed;
    /**
     * mDataSet is the full list from the last doRefresh. mFilterDataSet is what the rows show:
     * either that same list or the filter's result.
     */
    private List<ItemCommentMasterViewModel> mDataSet;
    private List<ItemCommentMasterViewModel> mFilterDataSet;
    /**
     * After doRefresh this is the caller's own list object, so check box changes in the rows
     * update the caller's selection directly.
     */
    private List<Long> selectedCommentIdList = new ArrayList<>();

    public ChooseCommentAdapter(Context context, ChooseCommentAdapter.filterListener listener, RecyclerView rvComments, IDatabaseManager databaseManager, boolean isSectionItemVisibleAllowed) {
        this.context = context;
        this.listener = listener;
        this.rvComments = rvComments;
        this.databaseManager = databaseManager;
        this.isSectionItemVisibleAllowed = isSectionItemVisibleAllowed;
        isDisplayCommentDescription = DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsDisplayCommentDescription", 0));
    }

    /**
     * Both lists point at the same object until a filter runs. Any earlier search is not applied
     * again here, so the rows show the full new list.
     */
    public void doRefresh(List<ItemCommentMasterViewModel> ItemCommentContractorList, List<Long> selectedCommentIdList) {
        this.mDataSet = ItemCommentContractorList;
        this.mFilterDataSet = ItemCommentContractorList;
        this.selectedCommentIdList = selectedCommentIdList;
        notifyDataSetChanged();
    }

    /**
     * Each call adds a further decoration rather than replacing an existing one. The header height
     * comes from the dim_30 dimension.
     */
    public void setHeaderDecoration() {
        ContractorHeaderDecoration headerDecoration = new ContractorHeaderDecoration(
                context.getResources().getDimensionPixelSize(R.dimen.dim_30), true, getSectionCallback(), true, context);
        rvComments.addItemDecoration(headerDecoration);
    }

    @NonNull
    @Override
    public ChooseCommentAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_comment_item_layout, parent, false);
        return new ChooseCommentAdapter.CommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCommentAdapter.CommentViewHolder holder, int position) {
        try {
            // Binding is skipped when the filtered list is empty. Any exception thrown while
            // binding is printed and swallowed, so one bad record does not stop the list from
            // drawing.
            if (!mFilterDataSet.isEmpty()) {
                holder.setDataToView(mFilterDataSet.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // mFilterDataSet is null until doRefresh, so the adapter must be refreshed before the
        // RecyclerView asks for its count.
        return mFilterDataSet.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The input is lower-cased and trimmed, so a query of only spaces counts as empty
                // and returns the full list.
                String input = charSequence.toString().toLowerCase().trim();
                List<ItemCommentMasterViewModel> result;
                if (input.isEmpty()) {
                    result = mDataSet;
                } else {
                    // Example: the query "roof leak" gives the terms roof and leak. A comment
                    // titled "Roof damage" with the text "active leak" matches only when
                    // descriptions are shown: each term may be found in either field, but every
                    // term must be found.
                    String[] searchTerms = input.split("\\s+");
                    ArrayList<ItemCommentMasterViewModel> filteredList = new ArrayList<>();
                    for (ItemCommentMasterViewModel comment : mDataSet) {
                        if (comment != null) {
                            boolean matches = true;

                            for (String term : searchTerms) {
                                if (!(comment.getItemCommentMaster().getTitle().toLowerCase().contains(term) ||
                                        (isDisplayCommentDescription && comment.getItemCommentMaster().getComment_text().toLowerCase().contains(term)))) {
                                    matches = false;
                                    break;
                                }
                            }

                            // The contains check stops a comment that appears twice in mDataSet
                            // from being listed twice. It compares using the model's equals.
                            if (matches && !filteredList.contains(comment)) {
                                filteredList.add(comment);
                            }
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For empty input this is mDataSet itself, not a copy. The listener gets true when
                // no rows remain.
                mFilterDataSet = (ArrayList<ItemCommentMasterViewModel>) filterResults.values;
                if (listener != null) {
                    listener.onFilter(mFilterDataSet == null || mFilterDataSet.isEmpty());
                }
                notifyDataSetChanged();
            }
        };
    }

    private ContractorHeaderDecoration.SectionCallback getSectionCallback() {
        return new ContractorHeaderDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                // A row starts a new header when it is the first row or its category id differs
                // from the row above. Example: category ids 3, 3, 5 put headers at positions 0 and
                // 2. The ids are compared with equals, so by value.
                return position == 0 || !mFilterDataSet.get(position).getItemCommentMaster().getCategory_id().equals(mFilterDataSet.get(position - 1).getItemCommentMaster().getCategory_id());
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return mFilterDataSet.get(position).getItemCommentMaster().getCategory_name();
            }
        };
    }

    /**
     * Callbacks to the host screen. Delete has an empty default, so implementing it is optional.
     */
    public interface filterListener {
        void onFilter(boolean isEmpty);

        void onCheckboxClick();

        default void onDeleteCommentClick(ItemCommentMasterViewModel itemCommentMasterViewModel) {
            // no default code
        }
    }

    /**
     * The class is inner, not static, so each row can read and change the adapter's lists and
     * listener directly.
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
        @BindView(R.id.iv_bookmark)
        AppCompatImageView ivBookmark;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row is passed on to the check box through onClick.
            itemView.setOnClickListener(this);
            init();
        }

        private void init() {
            // Reads the same preference as the adapter constructor, so whether the description
            // shows is fixed when each holder is created.
            if (DataTypeUtil.getInstance().intToBoolean(SharedPreference.getInstance().getIntInPref("IsDisplayCommentDescription", 0))) {
                tvCommentText.setVisibility(View.VISIBLE);
            } else {
                tvCommentText.setVisibility(View.GONE);
            }
            ivBookmark.setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        public void setDataToView(ItemCommentMasterViewModel pDetails) {
            tv_comment_title.setText(pDetails.getItemCommentMaster().getTitle());
            // The category name is shown in brackets, for example Roof becomes "(Roof)". A null or
            // empty name hides the label.
            if (pDetails.getItemCommentMaster().getCategory_name() != null && !pDetails.getItemCommentMaster().getCategory_name().isEmpty()) {
                String title = "(" + pDetails.getItemCommentMaster().getCategory_name() + ")";
                tvCategoryTitle.setVisibility(View.VISIBLE);
                tvCategoryTitle.setText(title);
            } else {
                tvCategoryTitle.setVisibility(View.GONE);
            }
            tvCommentText.setText(pDetails.getItemCommentMaster().getComment_text().trim());
            // The check state is taken from the shared id list on every bind; otherwise a recycled
            // holder would keep another row's state.
            cbComment.setChecked(selectedCommentIdList.contains(pDetails.getItemCommentMaster().getId()));
            if (pDetails.getItemCommentMaster().getIs_favourite() != null && DataTypeUtil.getInstance().intToBoolean(pDetails.getItemCommentMaster().getIs_favourite())) {
                ivFavorite.setImageResource(R.drawable.favorite_fill);
            } else {
                ivFavorite.setImageResource(R.drawable.favorite_outline);
            }
            if (isSectionItemVisibleAllowed) {
                llSectionItem.setVisibility(View.VISIBLE);
                // The section line reads as the section heading, the item heading, " : " and the
                // item title. Without an item title the whole block is hidden, even when section
                // items are allowed.
                if (pDetails.getTemplateSectionItem() != null && pDetails.getTemplateSectionItem().getTitle() != null && !pDetails.getTemplateSectionItem().getTitle().isEmpty()) {
                    String title = DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section) + " "
                            + DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Item)
                            + " : " + pDetails.getTemplateSectionItem().getTitle();
                    tvSectionItem.setText(title);
                } else {
                    llSectionItem.setVisibility(View.GONE);
                }
            } else {
                llSectionItem.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.cb_comment)
        void onCheckBoxClick() {
            // The check box has already toggled itself by the time this runs, so isChecked gives
            // the new state. remove receives a Long object, so it removes by value and not by
            // index.
            if (cbComment.isChecked()) {
                selectedCommentIdList.add(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId());
            } else {
                selectedCommentIdList.remove(mFilterDataSet.get(getAdapterPosition()).getItemCommentMaster().getId());
            }
            if (listener != null) {
                listener.onCheckboxClick();
            }
        }

        @OnClick(R.id.iv_delete)
        void onDeleteClick() {
            if (listener != null) {
                listener.onDeleteCommentClick(mFilterDataSet.get(getAdapterPosition()));
            }
        }

        @Override
        public void onClick(View v) {
            // performClick toggles the box and then fires its click listener, so a row tap follows
            // the same path as a tap on the box itself.
            cbComment.performClick();
        }

        @OnClick(R.id.iv_favorite)
        void onFavoriteCLick() {
            ItemCommentMasterViewModel comment = mFilterDataSet.get(getAdapterPosition());
            // Switches the favourite flag between 1 and 0 and updates the icon at once, without
            // rebinding the row.
            if (comment.getItemCommentMaster().getIs_favourite() != null && DataTypeUtil.getInstance().intToBoolean(comment.getItemCommentMaster().getIs_favourite())) {
                ivFavorite.setImageResource(R.drawable.favorite_outline);
                comment.getItemCommentMaster().setIs_favourite(0);
            } else {
                ivFavorite.setImageResource(R.drawable.favorite_fill);
                comment.getItemCommentMaster().setIs_favourite(1);
            }
            // The record is flagged as modified before the update is written. After that,
            // updateEntity is called with the comment entity type.
            comment.getItemCommentMaster().setIs_modified(1);
            databaseManager.insertOrUpdateOrDeleteSingleRecord(comment.getItemCommentMaster(), EnumConstant.dbOperation.update);
            databaseManager.updateEntity(EnumConstant.entityPriorityEnum.Item_Comment_Master);
        }
    }
}
