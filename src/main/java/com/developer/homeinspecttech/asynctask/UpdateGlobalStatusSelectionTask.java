/*
 * Applies one status-column change to every visible, automatically added inspection-item row of a
 * section at once, away from the main thread. For each such row it sets or clears the chosen
 * status and adjusts the row's other statuses from the column's associate and multi-select
 * settings. It then saves the statuses and runs the comment and exclusion steps through
 * manageSectionItemStatusClick. Those steps collect the section items whose comments changed into
 * refreshRequiredTemplateSectionItemList. A progress dialog is shown before the work and hidden on
 * the main thread afterward, where the listener receives that list.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * The refresh list is only ever added to and never cleared, so a second execute on the same
 * instance reports items gathered by both runs.
 */
public class UpdateGlobalStatusSelectionTask {

    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    private final List<SectionItemViewModel> mainSectionItemsList;
    private final int sectionColumnPosition;
    private final boolean isChecked;
    private final boolean isUnselected;
    private final AsyncResponseInterface mListener;
    /**
     * The comment helpers create this list lazily and leave it null when no comment changed, so
     * the listener can receive null. It is filled on the worker thread and read only inside the
     * main-thread callback posted at the end of execute.
     */
    private List<Template_Section_Item> refreshRequiredTemplateSectionItemList;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final DataTypeUtil dataTypeUtil;
    /**
     * All tasks share one single worker thread, so repeated execute calls on one instance run in
     * order.
     */
    private static final Executor SHARED_EXECUTOR = Executors.newSingleThreadExecutor();
    private final Executor executor = SHARED_EXECUTOR;
    /**
     * Bound to the main looper so the dialog is hidden and the listener is called on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Note the parameter order: isUnselected comes before isChecked. The context only builds the
     * progress dialog; the weak reference is read once here and not kept.
     */
    public UpdateGlobalStatusSelectionTask(SectionDetailActivity mContext,
                                           DataTypeUtil dataTypeUtil,
                                           IDatabaseManager databaseManager,
                                           Inspection_Templates inspectionTemplate,
                                           Template_Section templateSection, List<SectionItemViewModel> mainSectionItemsList,
                                           int sectionColumnPosition, boolean isUnselected, boolean isChecked,
                                           AsyncResponseInterface listener) {
        WeakReference<Context> contextReference = new WeakReference<>(mContext);
        this.dataTypeUtil = dataTypeUtil;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.mainSectionItemsList = mainSectionItemsList;
        this.sectionColumnPosition = sectionColumnPosition;
        this.isChecked = isChecked;
        this.isUnselected = isUnselected;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(contextReference.get());
    }

    /**
     * Identical to the other constructor except that the template section details screen supplies
     * the dialog's context.
     */
    public UpdateGlobalStatusSelectionTask(TemplateSectionDetailsActivity mContext,
                                           DataTypeUtil dataTypeUtil,
                                           IDatabaseManager databaseManager,
                                           Inspection_Templates inspectionTemplate,
                                           Template_Section templateSection, List<SectionItemViewModel> mainSectionItemsList,
                                           int sectionColumnPosition, boolean isUnselected, boolean isChecked,
                                           AsyncResponseInterface listener) {
        WeakReference<Context> contextReference = new WeakReference<>(mContext);
        this.dataTypeUtil = dataTypeUtil;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.mainSectionItemsList = mainSectionItemsList;
        this.sectionColumnPosition = sectionColumnPosition;
        this.isChecked = isChecked;
        this.isUnselected = isUnselected;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = this.progressUtil.initProgressBar(contextReference.get());
    }

    public void execute() {
        // Shown before the work is queued; the finally block hides it, so it is dismissed even
        // when a row throws.
        this.progressUtil.showDialog(this.dialog, null, true);

        executor.execute(() -> {
            try {
                // Only inspection-item cells that are currently visible are updated; header cells
                // and hidden rows stay as they are.
                List<SectionItemViewModel> tempMainSectionItemsList = StreamSupport.stream(this.mainSectionItemsList)
                        .filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList && model.isVisible())
                        .collect(Collectors.toList());
                if (tempMainSectionItemsList != null && !tempMainSectionItemsList.isEmpty()) {
                    for (SectionItemViewModel sectionItemModel : tempMainSectionItemsList) {
                        if (sectionItemModel != null) {
                            // Every sectionItemList cell is assumed to be this view model; a
                            // failed cast lands in the catch below and skips all remaining rows.
                            SectionItemInspectionItemViewModel model = (SectionItemInspectionItemViewModel) sectionItemModel;
                            // In unselect mode, a row that already has any status set is skipped,
                            // so existing choices are kept. Example: with isUnselected true and
                            // the row's third status at is_set 1, this is true and the row is left
                            // alone. With isUnselected false it is always false.
                            boolean isSelectionExist = isUnselected
                                    && StreamSupport.stream(model.getSection_item_statuses())
                                    .filter(status -> status.getIs_set() == 1).findFirst().isPresent();
                            if (model.getSectionItem().getIs_automatically_added() == 1 && !isSelectionExist) {
                                // sectionColumnPosition indexes each row's own status list, so
                                // every processed row needs at least sectionColumnPosition + 1
                                // statuses; otherwise the exception ends the loop in the catch
                                // below.
                                Section_Item_Status temp = model.getSection_item_statuses().get(sectionColumnPosition);
                                // A main column drives the whole row: the chosen status (found by
                                // equals against temp) takes isChecked, and each other status
                                // follows the associate list or is cleared.
                                if (dataTypeUtil.intToBoolean(temp.getIs_main_column())) {
                                    for (Section_Item_Status itemStatus : model.getSection_item_statuses()) {
                                        if (itemStatus.equals(temp)) {
                                            itemStatus.setIs_set(dataTypeUtil.booleanToInt(this.isChecked));
                                            itemStatus.setIs_modified(1);
                                        } else {
                                            String associateColumnString = temp.getAssociate_column();
                                            if (associateColumnString != null && !associateColumnString.isEmpty()) {
                                                // Associate columns are comma-separated
                                                // abbreviations, and the regex trims spaces around
                                                // each comma. Example: "A, B" gives [A, B], so a
                                                // status with abbreviation B follows isChecked and
                                                // one with C is set to 0.
                                                List<String> associateColumnList = new ArrayList<>(Arrays.asList(associateColumnString.split("\\s*,\\s*")));
                                                if (associateColumnList.contains(itemStatus.getColumn_abbreviation())) {
                                                    itemStatus.setIs_set(dataTypeUtil.booleanToInt(this.isChecked));
                                                } else {
                                                    itemStatus.setIs_set(0);
                                                }
                                                // With an associate list, every non-chosen status is
                                                // marked modified, even when its value did not
                                                // change.
                                                itemStatus.setIs_modified(1);
                                            } else if (!dataTypeUtil.intToBoolean(temp.getIs_multi_select())) {
                                                itemStatus.setIs_set(0);
                                                itemStatus.setIs_modified(1);
                                            }
                                        }
                                    }
                                } else {
                                    // A non-main column changes only its own status.
                                    temp.setIs_set(dataTypeUtil.booleanToInt(this.isChecked));
                                    temp.setIs_modified(1);
                                }
                                // The whole status list is written before the comment steps, which
                                // read the updated statuses.
                                this.databaseManager.updateSectionItemStatusOffline(model.getSection_item_statuses());
                                manageSectionItemStatusClick(this.isChecked, model, this.sectionColumnPosition);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Failures are only logged. Rows already saved keep their changes, the remaining
                // rows are skipped, and the callback below still reports onSuccess.
                ex.printStackTrace();
            } finally {
                handler.post(() -> {
                    this.progressUtil.hideDialog(this.dialog, null);
                    if (mListener != null) {
                        mListener.onSuccess(refreshRequiredTemplateSectionItemList);
                    }
                });
            }
        });
    }

    /**
     * Deletion of associated comments is tried first on every call, gated by the template flag.
     * Only a checked status then adds its comments. An exclude-type status also hides the row,
     * clears its automatically added flag, saves it and recomputes the section header.
     */
    private void manageSectionItemStatusClick(boolean isChecked,
                                              SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel,
                                              int sectionColumnPosition) {
        deleteAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), sectionItemInspectionItemViewModel.getSection_item_statuses());
        Section_Item_Status temp = sectionItemInspectionItemViewModel.getSection_item_statuses().get(sectionColumnPosition);
        if (isChecked) {
            if (sectionItemInspectionItemViewModel.getSectionItem().getIs_automatically_added() == 1) {
                addAssociatedComment(sectionItemInspectionItemViewModel.getSectionItem(), temp);
                this.databaseManager.addAlreadyAddedCommentOnStatusSelectedForRoomByRoomFlow(this.inspectionTemplate, sectionItemInspectionItemViewModel.getSectionItem(), temp);
                if (temp.getIs_exclude_type_status() == 1) {
                    sectionItemInspectionItemViewModel.setVisible(false);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_automatically_added(0);
                    sectionItemInspectionItemViewModel.getSectionItem().setIs_modified(1);
                    this.databaseManager.insertOrUpdateOrDeleteSingleRecord(sectionItemInspectionItemViewModel.getSectionItem(), EnumConstant.dbOperation.update);
                    // Must run after setVisible(false) above, because it decides the header's
                    // visibility from which rows are still visible.
                    excludeInspectionItem();
                    manageAssociatedMaterialCategory(sectionItemInspectionItemViewModel);
                }
            }
        }
    }

    /**
     * Gathers every inspection-item cell, hidden ones included, and saves their section items in
     * one batch. It then shows the cell just before the first item cell only when no item cell is
     * visible, and hides it otherwise. With no item cells, get(0) throws and the catch in execute
     * ends the run.
     */
    private void excludeInspectionItem() {
        List<SectionItemViewModel> tempMainSectionItemsList = StreamSupport.stream(this.mainSectionItemsList).filter(model -> model.getCellIdentifier() == SectionItemViewModel.cellType.sectionItemList).collect(Collectors.toList());
        List<Template_Section_Item> templateSectionItemList = new ArrayList<>();
        for (SectionItemViewModel model : tempMainSectionItemsList) {
            templateSectionItemList.add(((SectionItemInspectionItemViewModel) model).getSectionItem());
        }

        // The returned list replaces the local one; each view model then takes the returned
        // instance whose template_section_item_id matches, and keeps its own when none does.
        templateSectionItemList = this.databaseManager.updateTemplateSectionItemOffline(templateSectionItemList);
        for (SectionItemViewModel model : tempMainSectionItemsList) {
            Optional<Template_Section_Item> tempTemplateSectionItem = StreamSupport.stream(templateSectionItemList).filter(item -> item.getTemplate_section_item_id().equals(((SectionItemInspectionItemViewModel) model).getSectionItem().getTemplate_section_item_id())).findFirst();
            if (tempTemplateSectionItem.isPresent()) {
                ((SectionItemInspectionItemViewModel) model).setSectionItem(tempTemplateSectionItem.get());
            }
        }

        Optional<SectionItemViewModel> tempMainSectionItem = StreamSupport.stream(tempMainSectionItemsList).filter(SectionItemViewModel::isVisible).findFirst();
        // Example: if the first item cell has current index 5, element 4 is made visible once
        // every item row is hidden.
        this.mainSectionItemsList.get(tempMainSectionItemsList.get(0).getCurrentIndex() - 1).setVisible(!tempMainSectionItem.isPresent());
    }

    private void manageAssociatedMaterialCategory(SectionItemInspectionItemViewModel sectionItemInspectionItemViewModel) {
        // Passes only this row's item id, as a one-element list, with the flag set to true.
        this.databaseManager.manageAssociatedMaterialCategory(Collections.singletonList(sectionItemInspectionItemViewModel.getSectionItem().getId()), this.templateSection, this.inspectionTemplate, true);
    }

    private void deleteAssociatedComment(Template_Section_Item sectionItem, List<Section_Item_Status> section_item_statuses) {
        // Runs only when a template is given and its delete-on-unselect flag is 1; otherwise the
        // refresh list is unchanged.
        if (this.inspectionTemplate != null && this.inspectionTemplate.getIs_delete_associated_comment_on_item_status_unselect() == 1) {
            List<Template_Section_Item> tempList = this.databaseManager.deleteCommentUsingStatusConfiguration(this.inspectionTemplate, this.templateSection, sectionItem, section_item_statuses);
            if (tempList != null && !tempList.isEmpty()) {
                for (Template_Section_Item item : tempList) {
                    if (refreshRequiredTemplateSectionItemList == null) {
                        refreshRequiredTemplateSectionItemList = new ArrayList<>();
                    }
                    // Duplicates are dropped by equals, so an item returned for several rows is
                    // reported once.
                    if (!refreshRequiredTemplateSectionItemList.contains(item)) {
                        refreshRequiredTemplateSectionItemList.add(item);
                    }
                }
            }
        }
    }

    /**
     * Of the items returned after adding comments, only the first one matching this row's
     * template_section_item_id is recorded; the others are ignored.
     */
    private void addAssociatedComment(Template_Section_Item sectionItem, Section_Item_Status temp) {
        List<Template_Section_Item> tempList = this.databaseManager.addCommentUsingStatusConfiguration(this.inspectionTemplate, this.templateSection, sectionItem, temp);
        if (tempList != null && !tempList.isEmpty()) {
            for (Template_Section_Item item : tempList) {
                if (item.getTemplate_section_item_id().equals(sectionItem.getTemplate_section_item_id())) {
                    if (refreshRequiredTemplateSectionItemList == null) {
                        refreshRequiredTemplateSectionItemList = new ArrayList<>();
                    }
                    if (!refreshRequiredTemplateSectionItemList.contains(item)) {
                        refreshRequiredTemplateSectionItemList.add(item);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called on the main thread at the end of each execute, also after a failure, with null when
     * no item needs refreshing.
     */
    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Section_Item> refreshRequiredTemplateSectionItemList);
    }
}
