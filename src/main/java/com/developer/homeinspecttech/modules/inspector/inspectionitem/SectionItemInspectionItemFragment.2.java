package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DuplicateAllMaterialCategoryTask;
import com.developer.homeinspecttech.asynctask.UpdateGlobalStatusSelectionTask;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.eventbus.SectionItemEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemMaterialsViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.model.viewmodel.SectionItemPagerModel;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.materials.DuplicateMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.EditMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are told apart by cell identifier and cast by it, so each cast is valid only after
 * filtering on the matching cell type.
 */
public class SectionItemInspectionItemFragment extends Fragment implements SectionItemInspectionItemAdapter.InspectionItemListener {
    private IDatabaseManager databaseManager;

    private Context mContext;

    @BindView(R.id.rv_inspection_item)
    RecyclerView rvInspectionItem;

    private SectionItemPagerModel mData;
    private List<SectionItemViewModel> filteredSectionItemsList;
    private List<SectionItemViewModel> mainSectionItemsList;
    /**
     * Compared with 1 only; any other value stops existing comments from keeping a comment row
     * visible.
     */
    private int isShowAlwaysItemComment;
    private Inspection_Templates inspectionTemplate;
    private Template_Section templateSection;
    private SharedPreference sharedPreference;
    private List<SectionItemPagerModel> tabList;
    private RecyclerView.SmoothScroller smoothScroller;
    private DataTypeUtil dataTypeUtil;

    @Override
    public void onDuplicateMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        Intent intent = new Intent(mContext, DuplicateMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel.getMaterialCategories());
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        // The chosen category comes back under request code 1133.
        startActivityForResult(intent, 1133);
    }

    /**
     * Duplicate all the material categories
     *
     * @param currentIndex
     * @param adapterPosition
     */
    @Override
    public void onDuplicateAllMaterialClick(int currentIndex, int adapterPosition) {
        // Only those material which have main record and no reference of any other material
        List<SectionItemViewModel> sectionItemMaterialViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.materialsList)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getIs_include().equals(1))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getDuplicate_reference_id() == 0)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel).getMaterialCategories().getDuplicate_reference_app_id() == 0)
                .collect(Collectors.toList());

        if ((sectionItemMaterialViewModelList == null) || (sectionItemMaterialViewModelList.isEmpty())) {
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_material_found, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            return;
        }

        duplicateAllMaterialCategoriesConfirmationDialog();
    }

    /**
     * Handle duplicate all material options dialog
     */
    private void duplicateAllMaterialCategoriesConfirmationDialog() {
        // Positive duplicates with media and negative duplicates without media. Neutral, the "No"
        // button, does nothing.
        PopupUtil popupUtil = new PopupUtil(mContext, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                duplicateMaterialCategoriesMedia(true);
            }

            @Override
            public void OnNegativeClick() {
                duplicateMaterialCategoriesMedia(false);
            }

            @Override
            public void OnNeutralClick() {
            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_duplicate_material_category_dynamic_name, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()),
                getString(R.string.text_yes_with_media),
                getString(R.string.text_yes_without_media),
                getString(R.string.text_no));
    }

    /**
     * Duplicate all material categories
     * Also, duplicate the media(based on param) for all duplicated materials
     *
     * @param isDuplicateMedia
     */
    private void duplicateMaterialCategoriesMedia(boolean isDuplicateMedia) {
        new DuplicateAllMaterialCategoryTask(mContext, inspectionTemplate, templateSection, databaseManager, isDuplicateMedia, new DuplicateAllMaterialCategoryTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // After a successful duplication the list reloads with code 1136. A failure leaves
                // the screen unchanged.
                getInspectionItemData(null, 1136, false, 0L);
            }

            @Override
            public void onFailed() {
            }
        }).execute();
    }

    /**
     * RedirectTo EditMaterialCategoryDialogActivity to handle edit option
     *
     * @param currentIndex
     * @param adapterPosition
     * @param sectionItemMaterialsViewModel
     */
    @Override
    public void onEditMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel sectionItemMaterialsViewModel) {
        Intent intent = new Intent(mContext, EditMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", sectionItemMaterialsViewModel);
        // The whole materials view model is passed here, not only its category as in the duplicate
        // flow.
        startActivityForResult(intent, 1137);
    }

    /**
     * Add Inspection Item
     *
     * @param currentIndex
     * @param adapterPosition
     */
    @Override
    public void onAddInspectionItem(int currentIndex, int adapterPosition) {
        // The dialog needs at least one inspection-item row, visible or not. Otherwise a toast is
        // shown.
        if (checkForInspectionItemAvailability()) {
            Intent intent = new Intent(mContext, AddInspectionItemDialogActivity.class);
            // The sticky event is posted before the dialog starts, so it can read the current rows
            // and template on creation. Sticky events stay in EventBus until removed.
            EventBus.getDefault().postSticky(new SectionItemEvent(mData, mainSectionItemsList, templateSection, inspectionTemplate));
            startActivityForResult(intent, 1025);
        } else
            dataTypeUtil.showToast(mContext, getString(R.string.text_no_data_available, dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
    }

    /**
     * Scroll Inspection Item
     *
     * @param currentIndex    - Current Inspection Item Index
     * @param adapterPosition - No need to handle
     */
    @Override
    public void onInspectionItemClick(int currentIndex, int adapterPosition) {
        scrollToInspectionItem(currentIndex);
    }

    /**
     * Scroll to Inspection Item
     *
     * @param currentIndex - Current Inspection Item Index
     */
    private void scrollToInspectionItem(int currentIndex) {
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // Only a visible comment header with the same template_section_item_id is a scroll target,
        // and the first one found ends the search. Its position is taken from
        // filteredSectionItemsList, not mainSectionItemsList. If no header matches, nothing
        // scrolls.
        List<SectionItemViewModel> itemCommentHeaderList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                .collect(Collectors.toList());
        for (SectionItemViewModel sectionItemViewModel : itemCommentHeaderList) {
            SectionItemCommentHeaderViewModel sectionItemCommentHeaderViewModel = (SectionItemCommentHeaderViewModel) sectionItemViewModel;
            if (sectionItemCommentHeaderViewModel.getSectionItem().getTemplate_section_item_id().equals(sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())) {
                if (sectionItemCommentHeaderViewModel.isVisible()) {
                    int index = filteredSectionItemsList.indexOf(sectionItemCommentHeaderViewModel);
                    smoothScroller.setTargetPosition(index);
                    rvInspectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }
    }

    /**
     * Manage Associated Comment for Selected Items(Selected based on Current Status Selection either checked or uncheck)
     *
     * @param sectionItemInspectionItemViewModel
     */
    private void manageSelectedItemAssociatedComment(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Nothing happens for a missing model, a missing section item, or a null or empty status
        // list. That includes skipping the delete step.
        if (sectionItemInspectionItemViewModel == null || sectionItemInspectionItemViewModel.getSectionItem() == null || sectionItemInspectionItemViewModel.getSection_item_statuses() == null || sectionItemInspectionItemViewModel.getSection_item_statuses().isEmpty())
            return;
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        // Only set main-column statuses add an associated comment. The room-by-room step runs for
        // every status, set or not.
        for (Section_Item_Status sectionItemStatus : sectionItemInspectionItemViewModel.getSection_item_statuses()) {
            if (sectionItemStatus.getIs_set() == 1) {
                if (sectionItemStatus.getIs_main_column() == 1) {
                    addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                }
            }
            addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
        }
    }

    /**
     * Check for Inspection Item Availability
     *
     * @return
     */
    private boolean checkForInspectionItemAvailability() {
        // True when any inspection-item row exists, visible or hidden.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    @Override
    public void onEditInspectionItemClick(int currentIndex, int adapterPosition, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // The entered title renames this row's own section item.
        PopupUtil popupUtil = new PopupUtil(mContext, (PopupUtil.OnInputListener) title -> doRequestForRenameTemplateSectionItem(title, sectionItemInspectionItemViewModel.getSectionItem()));
        popupUtil.PopupInputDialog(getString(R.string.text_rename_section_item),
                getString(R.string.text_title),
                sectionItemInspectionItemViewModel.getSectionItem().getTitle(),
                false);
    }

    /**
     * Global Section Item Status Change Performed
     *
     * @param isUnselected
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition
     */
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked, int currentIndex, int sectionColumnPosition) {
        // After the task this fragment always reloads. Other section tabs refresh only when the
        // task returns a non-empty response.
        new UpdateGlobalStatusSelectionTask((SectionDetailActivity) mContext, dataTypeUtil, databaseManager, inspectionTemplate, templateSection, mainSectionItemsList, sectionColumnPosition, isUnselected, isChecked, response -> {
            getInspectionItemData(null, 0, false, 0L);
            // refresh global section item status checkbox for other section fragments
            if (response != null && response.size() > 0) {
                // check is from section details activity or not
                Activity mContext1 = (Activity) mContext;
                if (mContext1 instanceof SectionDetailActivity) {
                    SectionDetailActivity sectionDetailActivity = (SectionDetailActivity) mContext1;
                    sectionDetailActivity.getOtherSectionFragmentTabAndRefreshData(response);
                }
            }
        }).execute();
    }

    /**
     * Section Item Status Click
     *
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition
     */
    @Override
    public void onSectionItemStatusChange(boolean isChecked, int currentIndex, int sectionColumnPosition) {
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // Statuses are saved before any comment work. Associated comments are deleted before one
        // is added for the clicked status, so afterwards they match only the current selection.
        databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        // sectionColumnPosition indexes this item's status list and must be in range. currentIndex
        // must point at an inspection-item row in mainSectionItemsList, or the cast above fails.
        Section_Item_Status sectionItemStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        String associatedColumn = sectionItemStatus.getAssociate_column();
        if (isChecked) {
            // Only add associated comment for default inspection item
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                // This type of status is for exclude inspection item
                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    // The excluded item is saved on its own first. excludeInspectionItem then
                    // writes back the whole item list, so this update must come before it.
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(sectionItemInspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    // Exclusion first, then material categories, then the list refresh.
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                    checkIsRefreshInspectionItem(null, 0);
                } else if (sectionItemStatus.getIs_not_inspect_present_type_status() == 1) {
                    // The preference defaults to 1. With 1 and at least one Limitation tab, quick
                    // comments open for request 1051; otherwise the list refreshes at once. The
                    // comment visibility below runs on both paths, because startActivityForResult
                    // does not wait.
                    int optionPosition = sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1);
                    List<Template_Section_Item> limitationItemList = getLimitationTab();
                    if (!limitationItemList.isEmpty() && optionPosition == 1) {
                        Intent intent = new Intent(mContext, QuickCommentsActivity.class);
                        // Collections.singletonList returns a Serializable list, so the cast lets
                        // it travel as an extra. getLimitationTab returns an ArrayList, which is
                        // also Serializable.
                        intent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
                        intent.putExtra("inspection_template", inspectionTemplate);
                        intent.putExtra("templateSection", templateSection);
                        intent.putExtra("TemplateSectionItemList", (Serializable) limitationItemList);
                        intent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                        intent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        intent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
                        intent.putExtra("isMediaIconsAllowed", true);
                        startActivityForResult(intent, 1051);
                    } else checkIsRefreshInspectionItem(null, 0);
                    // Visibility is recomputed from all set statuses, not just the one clicked.
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                } else if (sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                    if (sectionItemStatus.getIs_defect_type_status() == 1) {
                        // Defect-type statuses open the comment picker instead of refreshing here.
                        // The final adapter refresh still runs.
                        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(), null, null, false);
                    } else checkIsRefreshInspectionItem(null, 0);
                } else if (associatedColumn != null && (!associatedColumn.isEmpty())) {
                    // The split also removes spaces around commas, so "A , B,C" gives [A, B, C].
                    List<String> associateColumnList = new ArrayList<>(Arrays.asList(associatedColumn.split("\\s*,\\s*")));
                    // The abbreviations come from all of this item's statuses, set or not. So a
                    // match depends only on column names being present.
                    List<String> columnName = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .map(Section_Item_Status::getColumn_abbreviation)
                            .collect(Collectors.toList());
                    //check whether any status column is one of the associate columns
                    boolean isFound = StreamSupport.stream(columnName).filter(associateColumnList::contains).findAny().isPresent();
                    if (isFound) {
                        boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    }
                    checkIsRefreshInspectionItem(null, 0);
                } else {
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    checkIsRefreshInspectionItem(null, 0);
                }
            }
        } else {
            // Unchecking adds no comment. Visibility is recomputed from whatever statuses stay
            // set.
            boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
            checkIsRefreshInspectionItem(null, 0);
        }
        // This runs on every path, including unchecks and items that were not automatically added.
        filterListAndRefreshAdapter();
    }

    /**
     * Manage associated comments and comment visibility when any status icon is checked/unchecked.
     *
     * @param isChecked
     * @param sectionItemInspectionItemViewModel
     * @param sectionColumnPosition
     */
    private void manageSectionItemStatusClick(boolean isChecked, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, int sectionColumnPosition) {
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status sectionItemStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        String associatedColumn = sectionItemStatus.getAssociate_column();

        if (isChecked) {
            // Only add associated comment for default inspection item
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), sectionItemStatus);
                // This type of status is for exclude inspection item
                if (sectionItemStatus.getIs_exclude_type_status() == 1) {
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(sectionItemInspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                } else if (sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition).getIs_required_comment() == 1) {
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                } else if (associatedColumn != null && (!associatedColumn.isEmpty())) {
                    List<String> associateColumnList = new ArrayList<>(Arrays.asList(associatedColumn.split("\\s*,\\s*")));
                    List<String> columnName = StreamSupport.stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                            .map(Section_Item_Status::getColumn_abbreviation)
                            .collect(Collectors.toList());
                    //check whether any status column is one of the associate columns
                    boolean isFound = StreamSupport.stream(columnName).filter(associateColumnList::contains).findAny().isPresent();
                    if (isFound) {
                        boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                    }
                } else {
                    boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
                    manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
                }
            }
        } else {
            boolean isCommentVisible = isCommentVisible(sectionItemInspectionItemViewModel);
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible);
        }
    }

    /**
     * Check for Comment Show/Hide
     * - Check is any status is selected and its required comment is on
     * - Check for Is Auto Show Comment is 1 and its own associated comments available
     *
     * @param sectionItemInspectionItemViewModel
     * @return
     */
    private boolean isCommentVisible(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        if (sectionItemInspectionItemViewModel == null)
            return false;
        Template_Section_Item templateSectionItemTemp = sectionItemInspectionItemViewModel.getSectionItem();
        List<Section_Item_Status> sectionItemStatuses = sectionItemInspectionItemViewModel.getSection_item_statuses();
        boolean isRequiredCommentSelected = false;
        boolean isAssociatedCommentAvailable = false;
        if (sectionItemStatuses != null && !sectionItemStatuses.isEmpty()) {
            // The comment is shown when any set status requires a comment.
            isRequiredCommentSelected = StreamSupport.stream(sectionItemStatuses)
                    .filter(status -> status.getIs_set() == 1 && status.getIs_required_comment() == 1)
                    .findFirst().isPresent();
        }
        // Existing comments keep the row visible only when isShowAlwaysItemComment is 1. They must
        // be comment rows for the same template_section_item_id with a non-null item comment.
        if (isShowAlwaysItemComment == 1 && templateSectionItemTemp != null) {
            isAssociatedCommentAvailable = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id().equals(templateSectionItemTemp.getTemplate_section_item_id()))
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment() != null)
                    .findFirst().isPresent();
        }
        return isRequiredCommentSelected || isAssociatedCommentAvailable;
    }

    /**
     * Collects the section items of tabs whose option id is Limitation. Tabs without options or
     * without a section item are skipped, and a null tabList gives an empty list.
     */
    private List<Template_Section_Item> getLimitationTab() {
        List<Template_Section_Item> limitationTemplateSectionItems = new ArrayList<>();
        if (tabList != null && !tabList.isEmpty()) {
            for (SectionItemPagerModel sectionItemPagerModel : tabList) {
                if (sectionItemPagerModel.getOptions() != null && sectionItemPagerModel.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.Limitation.getId()) {
                    if (sectionItemPagerModel.getSectionItem() != null)
                        limitationTemplateSectionItems.add(sectionItemPagerModel.getSectionItem());
                }
            }
        }
        return limitationTemplateSectionItems;
    }

    /**
     * Same rule as getLimitationTab, for ImportantInformation tabs.
     */
    private List<Template_Section_Item> getImportantInformationTab() {
        List<Template_Section_Item> importantInformationTemplateSectionItems = new ArrayList<>();
        if (tabList != null && !tabList.isEmpty()) {
            for (SectionItemPagerModel sectionItemPagerModel : tabList) {
                if (sectionItemPagerModel.getOptions() != null && sectionItemPagerModel.getOptions().getOption_id() == EnumConstant.SectionItemOptionIdEnum.ImportantInformation.getId()) {
                    if (sectionItemPagerModel.getSectionItem() != null)
                        importantInformationTemplateSectionItems.add(sectionItemPagerModel.getSectionItem());
                }
            }
        }
        return importantInformationTemplateSectionItems;
    }

    /**
     * Exclude Inspection Item
     *
     * @param sectionItemInspectionItemViewModel
     */
    private void excludeInspectionItem(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());

        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        // Every inspection-item row goes into mData and is written back, whether it is visible or
        // not, not just the excluded one. The rows that come back replace the models' section
        // items by matching template_section_item_id. A model whose id is not returned keeps its
        // old object.
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel1 = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            sectionItemList.add(sectionItemInspectionItemViewModel1.getSectionItem());
        }
        mData.setSectionItemList(sectionItemList);
        List<Template_Section_Item> sectionItems = databaseManager.updateTemplateSectionItemOffline(sectionItemList);
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel1 = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            Optional<Template_Section_Item> temp = StreamSupport.stream(sectionItems)
                    .filter(templateSectionItem -> templateSectionItem.getTemplate_section_item_id().equals(sectionItemInspectionItemViewModel1.getSectionItem().getTemplate_section_item_id()))
                    .findFirst();
            if (temp.isPresent())
                sectionItemInspectionItemViewModel1.setSectionItem(temp.get());
        }
        boolean isHide = StreamSupport.stream(sectionItemViewModelList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst().isPresent();
        // The row just before the first inspection-item row is shown only when no inspection item
        // is visible, because isHide is true while at least one item is still visible. This needs
        // at least one inspection-item row, and that row's current index must be 1 or more.
        mainSectionItemsList.get(sectionItemViewModelList.get(0).getCurrentIndex() - 1).setVisible(!isHide);
        manageGlobalSectionItemStatusVisibility();
        // The excluded item's comment row is always hidden.
        manageCommentVisibility(sectionItemInspectionItemViewModel, false);
    }

    /**
     * Global Section Item Status Visibility Manage
     */
    private void manageGlobalSectionItemStatusVisibility() {
        // The global status row is visible only while at least one inspection-item row is visible.
        Optional<SectionItemViewModel> isInspectionItemVisible = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .filter(SectionItemViewModel::isVisible)
                .findFirst();

        Optional<SectionItemViewModel> sectionItemGlobalSelection = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.globalSectionItemStatusCheckbox)
                .findFirst();
        int globalSectionItemStatusIndex = 0;
        if (sectionItemGlobalSelection.isPresent())
            globalSectionItemStatusIndex = sectionItemGlobalSelection.get().getCurrentIndex();
        mainSectionItemsList.get(globalSectionItemStatusIndex).setVisible(isInspectionItemVisible.isPresent());
    }
}
