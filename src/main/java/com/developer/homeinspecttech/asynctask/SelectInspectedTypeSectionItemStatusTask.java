/*
 * Sets default column statuses for the automatically added inspection items of a template section,
 * on one background thread behind a progress HUD. An item is processed only if none of its
 * statuses is set yet. For such an item, each status flagged as an inspected type is set. Statuses
 * named in that type's comma-separated associate columns are also set. All other statuses are
 * cleared unless the inspected type is multi-select. Each processed item's full status list is
 * then written back with updateSectionItemStatusOffline, and the listener is told on the main
 * thread whether an exception occurred.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Status;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class SelectInspectedTypeSectionItemStatusTask {
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    /**
     * True whenever the job finished without an exception, including when there was nothing to
     * change.
     */
    private boolean result;
    private final DataTypeUtil dataTypeUtil;

    /**
     * The two constructors differ only in the activity type used to build the HUD.
     */
    public SelectInspectedTypeSectionItemStatusTask(ReportDetailsActivity context, Template_Section templateSection,
                                                    IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(context);

        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());

        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    public SelectInspectedTypeSectionItemStatusTask(TemplateSectionDetailsActivity context, Template_Section templateSection,
                                                    IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        WeakReference<Context> mWeakReference = new WeakReference<>(context);

        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mWeakReference.get());

        this.dataTypeUtil = DataTypeUtil.getInstance();

    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // A null section skips all work, but result still becomes true and onSuccess
                // fires.
                if (templateSection != null) {
                    // get all automatically added inspection items of the section
                    List<Template_Section_Item> automaticallyAddedList = databaseManager.
                            getAutomaticallyAddedSectionItemBySectionIdItemTypeID(
                                    templateSection.getTemplate_section_id(),
                                    EnumConstant.SectionItemOptionIdEnum.InspectionItem.getId()
                            );
                    if (automaticallyAddedList != null && !automaticallyAddedList.isEmpty()) {
                        // Statuses are fetched one item at a time, using a single-element id list
                        // together with the section.
                        for (Template_Section_Item sectionItem : automaticallyAddedList) {
                            // get all existing column statuses of the section item
                            List<Section_Item_Status> columnStatusList = databaseManager.getSectionItemStatusBySectionItemIdANDSectionColumnId(
                                    Collections.singletonList(sectionItem.getTemplate_section_item_id()),
                                    templateSection);
                            // check whether any column status is already set for the section item
                            boolean isInspectedTypeSelectedNotification = StreamSupport.stream(columnStatusList)
                                    .filter(sectionItemStatus -> sectionItemStatus.getIs_set() == 1)
                                    .findFirst().isPresent();

                            // If nothing is marked yet
                            if (!isInspectedTypeSelectedNotification) {
                                // get the inspected type
                                List<Section_Item_Status> inspectedTypeList = StreamSupport.stream(columnStatusList)
                                        .filter(sectionItemStatus -> sectionItemStatus.getIs_inspected_type() == 1)
                                        .collect(Collectors.toList());

                                // If at least one inspected type is available
                                if (inspectedTypeList != null && !inspectedTypeList.isEmpty()) {

                                    // Statuses are updated in list order. With several inspected
                                    // types, a later one that is not multi-select and does not
                                    // list an earlier one's column can clear a status the earlier
                                    // pass had set, so the last inspected type wins.
                                    for (Section_Item_Status inspectedType : inspectedTypeList) {

                                        // then inspected type marked default
                                        for (Section_Item_Status existingItem : columnStatusList) {
                                            // Set inspected type as marked
                                            if (existingItem.equals(inspectedType)) {
                                                // Every status this loop touches is also flagged as
                                                // modified, which marks it for the offline update.
                                                existingItem.setIs_set(1);
                                                existingItem.setIs_modified(1);
                                            } else {
                                                // get the associate type
                                                String associatedList = inspectedType.getAssociate_column();

                                                // without associated types, other existing items are cleared unless multi select
                                                if (associatedList != null && !associatedList.isEmpty()) {
                                                    // The split drops spaces around the commas. For
                                                    // example, "B , C" becomes [B, C].
                                                    List<String> associateColumnList = new ArrayList<>(Arrays.
                                                            asList(associatedList.split("\\s*,\\s*")));

                                                    // Example: inspected type A has associate columns
                                                    // "B, C" and is not multi-select, with statuses A,
                                                    // B, C and D. Then A, B and C are set to 1 and D is
                                                    // set to 0. If A were multi-select, D would stay
                                                    // unchanged and unflagged.
                                                    if (associateColumnList.contains(existingItem.getColumn_abbreviation())) {
                                                        existingItem.setIs_set(1);
                                                        existingItem.setIs_modified(1);
                                                    } else {
                                                        // The multi-select flag is read from the inspected
                                                        // type, not from the status being changed.
                                                        if (!dataTypeUtil.intToBoolean(inspectedType.getIs_multi_select())) {
                                                            existingItem.setIs_set(0); //mark as not selected
                                                            existingItem.setIs_modified(1);
                                                        }
                                                    }
                                                } else {
                                                    // With no associate columns, the inspected type
                                                    // alone stays set unless multi-select leaves the
                                                    // others untouched.
                                                    if (!dataTypeUtil.intToBoolean(inspectedType.getIs_multi_select())) {
                                                        existingItem.setIs_set(0); //mark as not selected
                                                        existingItem.setIs_modified(1);
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                                // Called for every item with nothing set, even when no inspected
                                // type was found. In that case the list is written back unchanged.
                                // Items that already had a set status are never written.
                                databaseManager.updateSectionItemStatusOffline(columnStatusList);
                            }
                        }
                    }
                }

                result = true;
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            } finally {
                // Posted from finally, so the HUD is hidden and exactly one callback fires.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (result)
                        mListener.onSuccess();
                    else
                        mListener.onFailed();
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
