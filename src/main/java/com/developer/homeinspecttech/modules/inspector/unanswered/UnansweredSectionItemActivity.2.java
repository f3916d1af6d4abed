package com.developer.homeinspecttech.modules.inspector.unanswered;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.asynctask.DuplicateAllMaterialCategoryTask;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Material_Categories;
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
import com.developer.homeinspecttech.model.login.BookmarkColorsModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.comments.ChooseCommentWithMediaActivity;
import com.developer.homeinspecttech.modules.inspector.comments.QuickCommentsActivity;
import com.developer.homeinspecttech.modules.inspector.inspectionitem.SectionItemInspectionItemAdapter;
import com.developer.homeinspecttech.modules.inspector.materials.AddMaterialCategoryMediaDialogActivity;
import com.developer.homeinspecttech.modules.inspector.materials.EditMaterialCategoryDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.AddInspectionItemDialogActivity;
import com.developer.homeinspecttech.modules.inspector.section.BookmarkColorsDialogActivity;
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
 * Screen handling one template section's item list and the adapter's callbacks.
 * mainSectionItemsList holds every row, and filteredSectionItemsList holds the rows the
 * RecyclerView positions refer to.
 */
public class UnansweredSectionItemActivity extends BaseAppCompatActivity implements
        SectionItemInspectionItemAdapter.InspectionItemListener {

    private DataTypeUtil dataTypeUtil;
    private IDatabaseManager databaseManager;
    private List<SectionItemViewModel> filteredSectionItemsList;
    private Inspection_Templates inspectionTemplate;
    /**
     * Set when material categories change, and checked after a status change to decide on a full
     * reload.
     */
    private boolean isRefreshData;
    /**
     * A value of 1 keeps an item comment shown once it has text, even when no set status requires
     * it.
     */
    private int isShowAlwaysItemComment;
    private List<SectionItemViewModel> mainSectionItemsList;
    @BindView(R.id.rv_section_item)
    RecyclerView rvSectionItem;
    private SectionItemMaterialsViewModel sectionItemMaterialsViewModel;
    private SharedPreference sharedPreference;
    private RecyclerView.SmoothScroller smoothScroller;
    private Template_Section templateSection;
    private UserLoginDetail userLoginDetail;

    // method to handle duplicate all material categories media(icon) click
    @Override
    public void onDuplicateAllMaterialClick(int currentIndex, int adapterPosition) {
        // The cell type filter must stay first because the later filters cast to
        // SectionItemMaterialsViewModel. Only included categories that are not themselves
        // duplicates count, meaning both duplicate reference ids are 0.
        List<SectionItemViewModel> filteredMaterialList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.materialsList)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getIs_include().equals(1))
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getDuplicate_reference_id() == 0)
                .filter(sectionItemViewModel -> ((SectionItemMaterialsViewModel) sectionItemViewModel)
                        .getMaterialCategories().getDuplicate_reference_app_id() == 0)
                .collect(Collectors.toList());

        if (filteredMaterialList == null || filteredMaterialList.isEmpty()) {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_material_found,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Material).toLowerCase()));
            return;
        }
        duplicateAllMaterialCategoriesConfirmationDialog();
    }

    // method to show confirmation dialog before duplicate materialcategory media
    private void duplicateAllMaterialCategoriesConfirmationDialog() {
        new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                duplicateMaterialCategoriesMedia(true);
            }

            @Override
            public void OnNegativeClick() {
                // The negative button still duplicates, only without media. The neutral button is
                // the one that leaves everything unchanged.
                duplicateMaterialCategoriesMedia(false);
            }

            @Override
            public void OnNeutralClick() {

            }
        }).ConfirmationPopup(getString(R.string.title_confirmation),
                getString(R.string.text_duplicate_material_category_dynamic_name,
                        dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.MaterialCategory).toLowerCase()),
                getString(R.string.text_yes_with_media), getString(R.string.text_yes_without_media),
                getString(R.string.text_no));
    }

    // method to duplicate all materialcategories media
    private void duplicateMaterialCategoriesMedia(boolean isDuplicateMedia) {
        new DuplicateAllMaterialCategoryTask(this, inspectionTemplate,
                templateSection, databaseManager, isDuplicateMedia, new DuplicateAllMaterialCategoryTask.AsyncResponseInterface() {
            @Override
            public void onSuccess() {
                // After a successful duplicate the list is rebuilt, so new duplicates appear. A
                // failure leaves the list as it was.
                getUnansweredSectionsItemData(null, 0);
            }

            @Override
            public void onFailed() {

            }
        }).execute();
    }

    // method to handle material edit click
    @Override
    public void onEditMaterialItemClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel materialsViewModel) {
        Intent intent = new Intent(this, EditMaterialCategoryDialogActivity.class);
        intent.putExtra("material_categories", materialsViewModel);
        // Each dialog is started with its own request code, here 1025, 1051, 1099, 1137 or 1144,
        // and they must stay distinct.
        startActivityForResult(intent, 1137);
    }

    // method to handle attachment icon(media icon) click in material
    @Override
    public void onMaterialItemAttachmentClick(int currentIndex, int adapterPosition,
                                              SectionItemMaterialsViewModel itemMaterialsViewModel) {
        Intent intent = new Intent(this, AddMaterialCategoryMediaDialogActivity.class);
        intent.putExtra("material_categories", itemMaterialsViewModel);
        intent.putExtra("inspection_template", inspectionTemplate);
        intent.putExtra("templateSection", templateSection);
        startActivityForResult(intent, 1099);
    }

    @Override
    public void onMaterialItemBookmarkClick(int currentIndex, int adapterPosition, SectionItemMaterialsViewModel materialsViewModel) {
        if (materialsViewModel == null || materialsViewModel.getMaterialCategories() == null) {
            return;
        }
        // Kept in a field so it outlives this call. It is stored even when the dialog is not
        // opened.
        this.sectionItemMaterialsViewModel = materialsViewModel;
        Material_Categories materialCategory = materialsViewModel.getMaterialCategories();
        if (materialCategory == null) {
            return;
        }
        List<BookmarkColorsModel> bookmarkColorsList = userLoginDetail.data.company.bookmark_colors;
        // The colour dialog opens only when the company enables bookmark colours and has at least
        // one colour. Otherwise the category is written back unchanged.
        if (dataTypeUtil.intToBoolean(userLoginDetail.data.company.is_bookmark_color_config)
                && bookmarkColorsList != null && !bookmarkColorsList.isEmpty()
        ) {
            Intent intent = new Intent(this, BookmarkColorsDialogActivity.class);
            // The current bookmark value goes as a one-element list, so the dialog can be
            // preselected while staying in single selection mode.
            List<?> bookmarkId = Collections.singletonList(materialCategory.getIs_bookmark());
            intent.putExtra("bookmark_color_id", (Serializable) bookmarkId);
            intent.putExtra("IsSingleSelection", true);
            startActivityForResult(intent, 1144);
        } else {
            databaseManager.updateMaterialCategoryOffline(materialCategory);
        }
    }

    // method to handle add inspection item click
    @Override
    public void onAddInspectionItem(int currentIndex, int adapterPosition) {
        if (checkForInspectionItemAvailability()) {
            Intent intent = new Intent(UnansweredSectionItemActivity.this, AddInspectionItemDialogActivity.class);
            // The event is posted sticky before the dialog starts, so the dialog can still receive
            // it after it subscribes.
            EventBus.getDefault().postSticky(new SectionItemEvent(null, mainSectionItemsList, templateSection, inspectionTemplate));
            startActivityForResult(intent, 1025);
        } else {
            DataTypeUtil.getInstance().showToast(this, getString(R.string.text_no_data_available,
                    dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.InspectionItem).toLowerCase()));
        }
    }

    // method to check for any inspection item available
    private boolean checkForInspectionItemAvailability() {
        // This is true if any inspection item row exists, visible or not.
        return StreamSupport.stream(mainSectionItemsList)
                .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList)
                .findFirst().isPresent();
    }

    // method to handle inspection item click
    @Override
    public void onInspectionItemClick(int currentIndex, int adapterPosition) {
        scrollToInspectionItem(currentIndex);
    }

    // method to scroll to the item comment header of the clicked inspection item
    private void scrollToInspectionItem(int currentIndex) {
        //Scroll to item comment if it's available
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        List<SectionItemViewModel> sectionItemCommentHeaderList = StreamSupport.stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemCommentHeader)
                .collect(Collectors.toList());
        // Only the first matching visible header is used. If none matches, nothing scrolls.
        if (sectionItemCommentHeaderList != null && !sectionItemCommentHeaderList.isEmpty()) {
            for (SectionItemViewModel sectionItemCommentHeader : sectionItemCommentHeaderList) {
                SectionItemCommentHeaderViewModel sectionCommentHeader = (SectionItemCommentHeaderViewModel) sectionItemCommentHeader;
                if (sectionCommentHeader.getSectionItem().getTemplate_section_item_id().equals
                        (sectionItemInspectionItemViewModel.getSectionItem().getTemplate_section_item_id())
                        && sectionCommentHeader.isVisible()) {
                    // RecyclerView positions follow filteredSectionItemsList, not
                    // mainSectionItemsList, so the header's position is looked up in the filtered
                    // list.
                    int targetPosition = filteredSectionItemsList.indexOf(sectionCommentHeader);
                    smoothScroller.setTargetPosition(targetPosition);
                    rvSectionItem.getLayoutManager().startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }

    }


    /*
     * Method to apply a selected column status to all visible inspection items.
     * @param isUnselected
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition - Section Column Position/Selected column position
     * */
    @Override
    public void onGlobalSelectionSectionItemStatusChange(boolean isUnselected, boolean isChecked,
                                                         int currentIndex, int sectionColumnPosition) {
        // Only visible inspection item rows are changed. Hidden rows keep their statuses.
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.sectionItemList && sectionItemViewModel.isVisible())
                .collect(Collectors.toList());
        if (sectionItemViewModelList == null || sectionItemViewModelList.isEmpty()) {
            return;
        }

        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            if (sectionItemViewModel == null) {
                continue;
            }
            SectionItemInspectionItemViewModel sectionItemVM = (SectionItemInspectionItemViewModel) sectionItemViewModel;
            // This is true only when the call comes from unselecting and the item already has some
            // status set. Such items are skipped, and so are items that are not automatically
            // added.
            boolean isPreviouslyChecked = isUnselected && StreamSupport
                    .stream(sectionItemVM.getSection_item_statuses())
                    .filter(section_item_status -> section_item_status.getIs_set() == 1)
                    .findFirst().isPresent();
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemVM.getSectionItem().getIs_automatically_added() == 1 && !isPreviouslyChecked) {
                // sectionColumnPosition indexes each item's status list, so every visible
                // inspection item must have at least that many statuses.
                Section_Item_Status selectedSectionColumnStatus = sectionItemVM.getSection_item_statuses().get(sectionColumnPosition);
                // For a main column, the chosen column takes isChecked. Each other column is set
                // to isChecked if it appears in the associate list, and cleared if not. With no
                // associate list, a single-select column clears the others, while multi-select
                // leaves them untouched.
                if (dataTypeUtil.intToBoolean(selectedSectionColumnStatus.getIs_main_column())) { // for main column condition
                    for (Section_Item_Status sectionItemStatus : sectionItemVM.getSection_item_statuses()) {
                        if (sectionItemStatus.equals(selectedSectionColumnStatus)) { // if column is same
                            //apply different change
                            sectionItemStatus.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                            // Every status changed here is also flagged with is_modified 1. A
                            // single-select clear and an associate-list reset are flagged the same
                            // way.
                            sectionItemStatus.setIs_modified(1);
                        } else {
                            // get associate column for particular section item item if available
                            String associateColumn = selectedSectionColumnStatus.getAssociate_column();
                            if (associateColumn != null && !associateColumn.isEmpty()) {
                                // The split trims spaces around each comma but not at the ends of
                                // the whole string. For example, " A , B" gives [" A", "B"], so "
                                // A" matches no abbreviation.
                                List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                                boolean isInclude = associateColumnList.contains(sectionItemStatus.getColumn_abbreviation());
                                sectionItemStatus.setIs_set(isInclude ? dataTypeUtil.booleanToInt(isChecked) : 0);
                                sectionItemStatus.setIs_modified(1);
                            } else {
                                // for other column check multi select and it's status
                                if (!dataTypeUtil.intToBoolean(selectedSectionColumnStatus.getIs_multi_select())) { // if multi select false i.e. single select
                                    // then false other main column status
                                    sectionItemStatus.setIs_set(0);
                                    sectionItemStatus.setIs_modified(1);
                                }
                            }
                        }
                    }
                } else { // other column case
                    // Save section column status
                    selectedSectionColumnStatus.setIs_set(dataTypeUtil.booleanToInt(isChecked));
                    selectedSectionColumnStatus.setIs_modified(1);
                }
                // database section item status update
                databaseManager.updateSectionItemStatusOffline(sectionItemVM.getSection_item_statuses());
                // This applies the same visibility rules as onSectionItemStatusChange but has no
                // not-inspected/not-present prompt and no defect comment redirect. The statuses
                // were already saved on the line above.
                manageSectionItemStatusClick(isChecked, sectionItemVM, sectionColumnPosition);
            }
        }
        // method to filter section item list and update adapter
        filterListAndRefreshAdapter();
        // Both the filtered list and the reloaded data follow the bulk change. The reload runs
        // even when no item qualified.
        getUnansweredSectionsItemData(null, 0);
    }

    /*
     * Method to handle the section item data status change.
     * @param isChecked
     * @param currentIndex
     * @param sectionColumnPosition - Section Column Position/Selected column position
     * */
    @Override
    public void onSectionItemStatusChange(boolean isChecked, int currentIndex, int sectionColumnPosition) {
        boolean isScroll = true;
        // The status list is saved as it is received, before any branch runs. The branches below
        // only read the selected status.
        SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel = (SectionItemInspectionItemViewModel) mainSectionItemsList.get(currentIndex);
        // Update section item status based on column position change
        databaseManager.updateSectionItemStatusOffline(sectionItemInspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status selectedSectionColumnStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        // get associate column for particular section item item if available
        String associateColumn = selectedSectionColumnStatus.getAssociate_column();
        if (isChecked) {
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                // Branches are checked in this order: exclude, then not inspected/not present,
                // then required comment, then association. Only the first match runs, and only for
                // checked, automatically added items.
                if (selectedSectionColumnStatus.getIs_exclude_type_status() == 1) { // Exclude type status
                    sectionItemInspectionItemViewModel.setVisible(false);
                    // Clearing the auto-added flag makes every later status change on this item
                    // skip the branches below and only recompute comment visibility.
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    // database section item update
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(
                            sectionItemInspectionItemViewModel.getSectionItem(),
                            EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                } else if (selectedSectionColumnStatus.getIs_not_inspect_present_type_status() == 1) { // Not Inspect/Not Present
                    List<Template_Section_Item> sectionItemList = databaseManager
                            .getSectionItemBySectionIdAndItemTypeId(templateSection.getTemplate_section_id(),
                                    EnumConstant.SectionItemOptionIdEnum.Limitation.getId());
                    // The preference defaults to 1, so the prompt appears unless the user stored
                    // another value. It also needs at least one limitation item in this section.
                    int isNotInspectNotPrasent = sharedPreference.getIntInPref("IsNotInspectedOrNotPresentOfUser", 1); // fetching value based on user preference
                    if (sectionItemList != null && !sectionItemList.isEmpty() && isNotInspectNotPrasent ==1) {
                        Intent quickCommentIntent = new Intent(this, QuickCommentsActivity.class);
                        quickCommentIntent.putExtra("templateSectionList", (Serializable) Collections.singletonList(templateSection));
                        quickCommentIntent.putExtra("inspection_template", inspectionTemplate);
                        quickCommentIntent.putExtra("templateSection", templateSection);
                        quickCommentIntent.putExtra("TemplateSectionItemList", (Serializable) sectionItemList);
                        quickCommentIntent.putExtra("SectionItemOptionIdEnum", EnumConstant.SectionItemOptionIdEnum.Limitation);
                        quickCommentIntent.putExtra("OptionId", EnumConstant.TemplateDetailOptionIdEnum.section);
                        quickCommentIntent.putExtra("currentIndex", currentIndex);
                        quickCommentIntent.putExtra("CurrentSectionItem", sectionItemInspectionItemViewModel.getSectionItem());
                        quickCommentIntent.putExtra("isMediaIconsAllowed", true);
                        startActivityForResult(quickCommentIntent, 1051);
                        // While the quick comment screen is open the answered item is not removed;
                        // the list is only filtered again.
                        isScroll = false;
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }

                } else if (selectedSectionColumnStatus.getIs_required_comment() == 1) { // comment required or not
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                    // The defect redirect happens only when the status also requires a comment,
                    // and it comes after the comment is made visible.
                    if (selectedSectionColumnStatus.getIs_defect_type_status() == 1) { // Defect Type
                        addCommentMenuRedirection(ChooseCommentWithMediaActivity.class, sectionItemInspectionItemViewModel.getSectionItem(),
                                null, null, false);
                    }
                } else {
                    // Apply checking nd visibility on curr column config/ associated column
                    // check is visible is true or false for particular section item
                    // If column config having any association to column
                    if (associateColumn != null && !associateColumn.isEmpty()) {
                        List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                        // If no status abbreviation of this item is in the associate list, comment
                        // visibility is left as it was.
                        Optional<String> associatedColumn = StreamSupport
                                .stream(StreamSupport
                                        .stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                        .map(Section_Item_Status::getColumn_abbreviation)
                                        .collect(Collectors.toList()))
                                .filter(associateColumnList::contains)
                                .findAny();
                        if (associatedColumn.isPresent()) {
                            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                        }
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }
                }
            }
        } else {
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
        }
        if (isScroll) {
            // The answered item is removed only when no quick comment screen was opened for it.
            removeAnsweredInspectionItem(currentIndex);
        } else {
            // method to filter section item list and update adapter
            filterListAndRefreshAdapter();
        }
        checkIsRefreshInspectionItem();
    }


    private void manageSectionItemStatusClick(boolean isChecked, SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel, int sectionColumnPosition) {
        Section_Item_Status selectedSectionColumnStatus = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        // get associate column for particular section item item if available
        String associateColumn = selectedSectionColumnStatus.getAssociate_column();
        if (isChecked) {
            // add  condition to check for automatically added item and it is manually unselected or not.
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                if (selectedSectionColumnStatus.getIs_exclude_type_status() == 1) { // Exclude type status
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    // database section item update
                    databaseManager.insertOrUpdateOrDeleteSingleRecord(
                            sectionItemInspectionItemViewModel.getSectionItem(),
                            EnumConstant.dbOperation.update);
                    excludeInspectionItem(sectionItemInspectionItemViewModel);
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                } else if (selectedSectionColumnStatus.getIs_required_comment() == 1) { // comment required or not
                    manageCommentVisibility(sectionItemInspectionItemViewModel, true);
                } else {
                    // Apply checking nd visibility on curr column config/ associated column
                    // check is visible is true or false for particular section item
                    // If column config having any association to column
                    if (associateColumn != null && !associateColumn.isEmpty()) {
                        List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumn.split("\\s*,\\s*")));
                        Optional<String> associatedColumn = StreamSupport
                                .stream(StreamSupport
                                        .stream(sectionItemInspectionItemViewModel.getSection_item_statuses())
                                        .map(Section_Item_Status::getColumn_abbreviation)
                                        .collect(Collectors.toList()))
                                .filter(associateColumnList::contains)
                                .findAny();
                        if (associatedColumn.isPresent()) {
                            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                        }
                    } else {
                        manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
                    }
                }
            }
        } else {
            manageCommentVisibility(sectionItemInspectionItemViewModel, isCommentVisible(sectionItemInspectionItemViewModel));
        }
    }

    // method to check for any comment visibility required in selected column status
    private boolean isCommentVisible(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        boolean isCommentVisible = false;
        // A null view model yields false, not an exception.
        if (sectionItemInspectionItemViewModel == null) {
            return isCommentVisible;
        }
        Template_Section_Item sectionItemModel = sectionItemInspectionItemViewModel.getSectionItem();
        List<Section_Item_Status> sectionItemStatusList = sectionItemInspectionItemViewModel.getSection_item_statuses();
        // The comment is required when any set status has is_required_comment 1. An empty or null
        // list counts as not required.
        boolean isCommentRequired = sectionItemStatusList != null && !sectionItemStatusList.isEmpty() && StreamSupport
                .stream(sectionItemStatusList)
                .filter(section_item_status -> section_item_status.getIs_set() == 1 && section_item_status.getIs_required_comment() == 1)
                .findFirst().isPresent();
        boolean isAlreadyCommentVisible = false;
        // This applies only when isShowAlwaysItemComment is 1. In that case an existing visible
        // comment row with a non-null item_comment for the same template_section_item_id keeps the
        // comment shown.
        if (isShowAlwaysItemComment == 1 && sectionItemModel != null)
            isAlreadyCommentVisible = StreamSupport.stream(mainSectionItemsList)
                    .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() == SectionItemViewModel.cellType.itemComment)
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id()
                            .equals(sectionItemModel.getTemplate_section_item_id()))
                    .filter(sectionItemViewModel -> ((SectionItemCommentViewModel) sectionItemViewModel).getItem_comment() != null
                            && ((SectionItemCommentViewModel) sectionItemViewModel).isVisible())
                    .findFirst().isPresent();
        if (isCommentRequired || isAlreadyCommentVisible) {
            isCommentVisible = true;
        }
        return isCommentVisible;
    }

    // method to add or delete material as per section item status change
    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel
                                                          sectionItemInspectionItemViewModel) {
        // Only this one item's id is passed. A true result means material categories changed, and
        // the list is reloaded after the status change.
        if (databaseManager.manageAssociatedMaterialCategory(
                Collections.singletonList(sectionItemInspectionItemViewModel.getSectionItem().getId()),
                templateSection, inspectionTemplate, true)) {
            isRefreshData = true;
        }
    }

    // method to check for inspection item refresh is required or not
    private void checkIsRefreshInspectionItem() {
        // isRefreshData is set only by manageAssociatedMaterialCategory.
        if (isRefreshData) {
            getUnansweredSectionsItemData(null, 0);
        }
    }

    // method to exclude inspection item based on status
    private void excludeInspectionItem(SectionItemInspectionItemViewModel
                                               sectionItemInspectionItemViewModel) {
        List<SectionItemViewModel> sectionItemViewModelList = StreamSupport
                .stream(mainSectionItemsList)
                .filter(sectionItemViewModel -> sectionItemViewModel.getCellIdentifier() ==
                        SectionItemViewModel.cellType.sectionItemList)
                .collect(Collectors.toList());
        List<Template_Section_Item> sectionItemList = new ArrayList<>();
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            sectionItemList.add(((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem());
        }
        // All inspection items of the list are written together. Each row then takes the returned
        // object with the same template_section_item_id, and rows without a match keep their old
        // object.
        sectionItemList = databaseManager.updateTemplateSectionItemOffline(sectionItemList);
        for (SectionItemViewModel sectionItemViewModel : sectionItemViewModelList) {
            Optional<Template_Section_Item> sectionItemOptional = StreamSupport.stream(sectionItemList)
                    .filter(templateSectionItem -> templateSectionItem.getTemplate_section_item_id()
                            .equals(((SectionItemInspectionItemViewModel) sectionItemViewModel).getSectionItem().getTemplate_section_item_id()))
                    .findFirst();
            if (sectionItemOptional.isPresent()) {
                ((SectionItemInspectionItemViewModel) sectionItemViewModel).setSectionItem(sectionItemOptional.get());
            }
        }
        // hide the row preceding the first inspection item when any item is still visible
        Optional<SectionItemViewModel> sectionItemViewModelOptional =
                StreamSupport.stream(sectionItemViewModelList).filter(SectionItemViewModel::isVisible).findFirst();
        if (sectionItemViewModelOptional.isPresent()) {
            // Position math assumes each row's getCurrentIndex equals its index in
            // mainSectionItemsList and that the row to hide sits directly above the first
            // inspection item. The first item is taken whether or not it is visible itself.
            mainSectionItemsList.get(sectionItemViewModelList.get(0).getCurrentIndex() - 1).setVisible(false);
        }
        manageGlobalSectionItemStatusVisibility();
        // The excluded item's comment is hidden regardless of its statuses.
        manageCommentVisibility(sectionItemInspectionItemViewModel, false);
    }


}
