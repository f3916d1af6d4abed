/*
 * Row model for a materials cell, holding one material category, the option view models shown
 * under it and the category's media list. Index, visibility and cell type come from
 * SectionItemViewModel. The category and the media list can be replaced through setters. The
 * options list is fixed at construction and is shared with whoever passed it in.
 */
package com.developer.homeinspecttech.model.inspectionitem;

import com.developer.homeinspecttech.dao.db.Material_Categories;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.model.viewmodel.MaterialOptionsViewModel;

import java.io.Serializable;
import java.util.List;

public class SectionItemMaterialsViewModel extends SectionItemViewModel implements Serializable {

    /**
     * Replaceable through setMaterialCategories without touching the options or media lists, so
     * keeping them consistent is up to the caller.
     */
    private Material_Categories materialCategories;
    /**
     * Final reference held as passed in. The list can still be modified in place, but it cannot be
     * swapped for another list.
     */
    private final List<MaterialOptionsViewModel> materialOptionsViewModelList;
    /**
     * Replaceable as a whole through setMaterialCategoriesMediaList.
     */
    private List<Material_Categories_Media> materialCategoriesMediaList;

    public SectionItemMaterialsViewModel(int currentIndex, boolean isVisible, cellType cellIdentifier, Material_Categories materialCategories, List<MaterialOptionsViewModel> materialOptionsViewModelList, List<Material_Categories_Media> materialCategoriesMediaList) {
        super(currentIndex, isVisible, cellIdentifier);
        this.materialCategories = materialCategories;
        this.materialOptionsViewModelList = materialOptionsViewModelList;
        this.materialCategoriesMediaList = materialCategoriesMediaList;
    }


    public Material_Categories getMaterialCategories() {
        return materialCategories;
    }

    public void setMaterialCategories(Material_Categories materialCategories) {
        this.materialCategories = materialCategories;
    }

    public List<MaterialOptionsViewModel> getMaterialOptionsViewModelList() {
        return materialOptionsViewModelList;
    }

    public List<Material_Categories_Media> getMaterialCategoriesMediaList() {
        return materialCategoriesMediaList;
    }

    public void setMaterialCategoriesMediaList(List<Material_Categories_Media> materialCategoriesMediaList) {
        this.materialCategoriesMediaList = materialCategoriesMediaList;
    }
}
