/*
 * Shows a category-picker dialog for filtering comments and returns the chosen category ids, a
 * favorite flag and a search flag to the caller as an activity result. The category list, the
 * previous selection and the favorite state arrive in a sticky FilterCommentEvent; the activity
 * registers for it on EventBus in init() and unregisters in onDestroy(). setUpData sorts the list
 * by a stored preference, restores the favorite icon and multiple-selection state, then gives the
 * list and selection to FilterCommentDialogAdapter. Row clicks edit filterCategoryIdList. In
 * single-selection mode a row click ends the dialog at once; in multiple-selection mode only OK,
 * reset, favorite or search send the result.
 */
package com.developer.homeinspecttech.modules.inspector.comments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.eventbus.FilterCommentEvent;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * It is used to show dialog to filter comments based on the selected category.
 */
public class FilterCommentDialogActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener, FilterCommentDialogAdapter.FilterCommentDialogActionListener {

    @BindView(R.id.tv_dialog_title)
    AppCompatTextView tvDialogTitle;
    @BindView(R.id.rv_summary)
    RecyclerView rvSummary;
    @BindView(R.id.cb_enable_multiple_selection)
    AppCompatCheckBox cbEnableMultipleSelection;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.iv_favorite)
    AppCompatImageView ivFavorite;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    private List<ItemCommentMasterViewModel> categoryList = new ArrayList<>();
    /**
     * Points at this activity and is handed to the adapter when setAdapter creates it, so row
     * clicks come back to onItemClick.
     */
    private FilterCommentDialogAdapter.FilterCommentDialogActionListener listener;
    private FilterCommentDialogAdapter mAdapter;
    /**
     * Ids of the chosen categories; setUpData replaces this with the event's list, and it is sent
     * back as "filterList".
     */
    private List<Long> filterCategoryIdList = new ArrayList<>();
    private boolean isFavoriteFilterApplied;
    /**
     * Set only by the search icon and returned as "IsSearch"; the activity finishes right after,
     * so the flag is never reset.
     */
    private boolean isSearch;

    /**
     * Override method which initialize the current activity
     *
     * @param savedInstanceState It contains the data which recent supplied in {@link #onSaveInstanceState}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_comment_dialog);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        tvDialogTitle.setText(getString(R.string.title_filter_by_category));
        ivFavorite.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        // listener must be set before the sticky event can arrive, because setAdapter passes it to
        // the adapter.
        listener = this;

        // register EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * Because the event is sticky, one posted before this activity started is delivered on
     * register() in init(), on the main thread, after the views are bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FilterCommentEvent event) {
        setUpData(event.getCategoryList(), event.getFilterCategoryIdList(), event.isFavoriteFilterApplied());
    }

    /**
     * It is used to set up the category list, sorted by the saved sort order preference, together with the current
     * selection and favorite filter state.
     *
     * @param categoryList         Contains all category list which need to be displayed.
     * @param filterCategoryIdList It contains the category id which was selected by user.
     */
    private void setUpData(List<ItemCommentMasterViewModel> categoryList, List<Long> filterCategoryIdList, boolean isFavoriteFilterApplied) {
        this.categoryList = categoryList;
        // The preference stores a DefaultCategoryListSortOrderTypeEnum id. Only BySortOrder sorts
        // by category_sort_order; any other value, including the ByAlphabetically default used
        // when nothing is stored, sorts by name.
        if (SharedPreference.getInstance().getIntInPref("DefaultCategoryListSortOrderType", EnumConstant.DefaultCategoryListSortOrderTypeEnum.ByAlphabetically.getId()) == EnumConstant.DefaultCategoryListSortOrderTypeEnum.BySortOrder.getId()) {
            sortListBySortOrder();
        } else {
            sortListAlphabetically();
        }
        // Sorting before the selection is stored does no harm, because the selection holds
        // category ids rather than list positions.
        this.filterCategoryIdList = filterCategoryIdList;
        this.isFavoriteFilterApplied = isFavoriteFilterApplied;
        manageIsFavorite();
        manageMultipleSelection();

        setAdapter();
    }

    private void sortListAlphabetically() {
        // Sorts the received list object in place, ignoring case, so "attic" comes before
        // "Basement".
        Collections.sort(categoryList, (model, model1) -> model.getItemCommentMaster().getCategory_name().compareToIgnoreCase(model1.getItemCommentMaster().getCategory_name()));
    }

    private void sortListBySortOrder() {
        // Collections.sort is stable, so categories with equal sort order keep their existing
        // relative order.
        Collections.sort(categoryList, (model, model1) -> model.getItemCommentMaster().getCategory_sort_order().compareTo(model1.getItemCommentMaster().getCategory_sort_order()));
    }

    /**
     * It is used to set adapter.
     */
    public void setAdapter() {
        // The adapter is created once and reused on later calls.
        if (mAdapter == null) {
            mAdapter = new FilterCommentDialogAdapter(this, listener);
        }

        // Null or empty lists are replaced with new empty ArrayLists, so the adapter never gets
        // null.
        if (categoryList == null || categoryList.isEmpty()) {
            categoryList = new ArrayList<>();
        }

        if (filterCategoryIdList == null || filterCategoryIdList.isEmpty()) {
            filterCategoryIdList = new ArrayList<>();
        }


        // The RecyclerView is set up only on the first call; later calls only refresh the data.
        if (rvSummary.getAdapter() == null) {
            rvSummary.setHasFixedSize(false);
            rvSummary.setLayoutManager(new LinearLayoutManager(this));
            rvSummary.setAdapter(mAdapter);
            rvSummary.setFocusable(false);
            rvSummary.setNestedScrollingEnabled(false);
        }

        // The adapter receives both the list and the selected ids, so selection markers are
        // redrawn from filterCategoryIdList.
        mAdapter.doRefresh(categoryList, filterCategoryIdList);
    }

    private void manageMultipleSelection() {
        // Multiple selection is restored only when more than one id was chosen before: ids [3, 7]
        // check the box and show llAction, while [3] or an empty list keep single-click mode.
        if (filterCategoryIdList != null && !filterCategoryIdList.isEmpty() && filterCategoryIdList.size() > 1) {
            cbEnableMultipleSelection.setChecked(true);
            llAction.setVisibility(View.VISIBLE);
        } else {
            cbEnableMultipleSelection.setChecked(false);
            llAction.setVisibility(View.GONE);
        }
    }

    private void manageIsFavorite() {
        if (isFavoriteFilterApplied) {
            ivFavorite.setImageResource(R.drawable.favorite_fill);
        } else {
            ivFavorite.setImageResource(R.drawable.favorite_outline);
        }
    }

    /**
     * It is used to trigger event when clicked on dialog action item.
     *
     * @param view contains view .
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_reset, R.id.btn_ok, R.id.img_close, R.id.cb_enable_multiple_selection, R.id.iv_favorite, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset discards every selected id and returns the empty list immediately.
                filterCategoryIdList = new ArrayList<>();
                setIntentForResult();
                break;

            case R.id.btn_ok:
                setIntentForResult();
                break;

            case R.id.img_close:
                onBackPressed();
                break;

            case R.id.iv_favorite:
                // Toggling favorite flips both the flag and the icon, then ends the dialog at once
                // with the current selection.
                if (isFavoriteFilterApplied) {
                    ivFavorite.setImageResource(R.drawable.favorite_outline);
                    isFavoriteFilterApplied = false;
                } else {
                    ivFavorite.setImageResource(R.drawable.favorite_fill);
                    isFavoriteFilterApplied = true;
                }
                setIntentForResult();
                break;

            case R.id.iv_search:
                isSearch = true;
                setIntentForResult();
                break;

            case R.id.cb_enable_multiple_selection:
                // Unchecking clears the whole selection and redraws the list. Checking only
                // reveals llAction and keeps the ids already chosen.
                if (cbEnableMultipleSelection.isChecked()) {
                    llAction.setVisibility(View.VISIBLE);
                } else {
                    llAction.setVisibility(View.GONE);
                    filterCategoryIdList = new ArrayList<>();
                    // Refresh the list with the cleared selection.
                    setAdapter();
                }
                break;

            default:
                break;
        }
    }

    /**
     * It is used to send back data to calling activity.
     */
    public void setIntentForResult() {
        Intent intent = new Intent();
        // The result carries three extras: the selected ids under "filterList", the favorite flag
        // and the search flag.
        intent.putExtra("filterList", (Serializable) filterCategoryIdList);
        intent.putExtra("IsFavoriteFilterApplied", isFavoriteFilterApplied);
        intent.putExtra("IsSearch", isSearch);
        // RESULT_OK is set on every path that reaches here, reset included; closing through
        // img_close or back goes through onBackPressed and sets no result here.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Override method which helps to un-Register {@link EventBus} when activity is about to destroyed.
     */
    @Override
    public void onDestroy() {
        // un-register EventBus.
        EventBus.getDefault().unregister(this);

        // Unregistering before super.onDestroy() stops EventBus from delivering events to the
        // destroyed activity or keeping a reference to it.
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This AdapterView callback leaves the selection unchanged; it only finishes the dialog
        // when multiple selection is off.
        if (!cbEnableMultipleSelection.isChecked()) {
            setIntentForResult();
        }
    }

    @Override
    public void onItemClick(int position, boolean isSelected, View view) {
        // Single-selection: selecting a row replaces the whole selection with its id, so [3]
        // becomes [9] when category 9 is tapped. The list is then refreshed and the dialog
        // finishes with that result.
        if (!cbEnableMultipleSelection.isChecked()) {
            if (isSelected) {
                view.setVisibility(View.VISIBLE);
                filterCategoryIdList = new ArrayList<>();
                filterCategoryIdList.add(categoryList.get(position).getItemCommentMaster().getCategory_id());
            } else {
                view.setVisibility(View.GONE);
                filterCategoryIdList.remove(categoryList.get(position).getItemCommentMaster().getCategory_id());
            }
            setAdapter();
            setIntentForResult();
        } else {
            // Multiple-selection: ids are added or removed one at a time and the view from the
            // adapter is shown or hidden to match. The dialog stays open and the list is not
            // refreshed here.
            if (isSelected) {
                view.setVisibility(View.VISIBLE);
                filterCategoryIdList.add(categoryList.get(position).getItemCommentMaster().getCategory_id());
            } else {
                view.setVisibility(View.GONE);
                filterCategoryIdList.remove(categoryList.get(position).getItemCommentMaster().getCategory_id());
            }
        }
    }
}
