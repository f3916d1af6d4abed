/*
 * Bundles a category list with the ids chosen as filters and a favourites flag, set once in a
 * constructor and read through getters.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;

import java.util.List;

public class FilterCommentEvent {

    private final List<ItemCommentMasterViewModel> categoryList;
    private final List<Long> filterCategoryIdList;
    /**
     * Not final because only the second constructor sets it.
     */
    private boolean isFavoriteFilterApplied;

    /**
     * Leaves isFavoriteFilterApplied at its default false.
     */
    public FilterCommentEvent(List<ItemCommentMasterViewModel> categoryList, List<Long> filterCategoryIdList) {
        this.categoryList = categoryList;
        this.filterCategoryIdList = filterCategoryIdList;
    }

    public FilterCommentEvent(List<ItemCommentMasterViewModel> categoryList, List<Long> filterCategoryIdList, boolean isFavoriteFilterApplied) {
        this.categoryList = categoryList;
        this.filterCategoryIdList = filterCategoryIdList;
        this.isFavoriteFilterApplied = isFavoriteFilterApplied;
    }

    public List<ItemCommentMasterViewModel> getCategoryList() {
        return categoryList;
    }

    /**
     * Returns the caller's list as passed, so later changes to it by the sender show up here too.
     */
    public List<Long> getFilterCategoryIdList() {
        return filterCategoryIdList;
    }

    public boolean isFavoriteFilterApplied() {
        return isFavoriteFilterApplied;
    }
}
