/*
 * Persists the section items behind a filtered list of inspection-item view models on a single
 * background thread, then reports the saved items back on the main thread. The constructor
 * captures the inputs and prepares a progress dialog. execute() shows the dialog, then on the
 * worker builds the item list and sets each view model's visibility, and hands both id lists to
 * the database manager. It then hides the dialog and calls the listener. A null result, whether
 * from the database call or from any exception, is reported as a failure.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemInspectionItemViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddInspectionItemTask {

    // Background executor and main-thread handler
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AsyncResponseInterface mListener;

    // Instance fields
    private final Context mContext;
    /**
     * Every element must be a SectionItemInspectionItemViewModel; any other subtype throws a
     * ClassCastException inside the job, which ends in onFailed.
     */
    private final List<SectionItemViewModel> filteredInspectionItemsList;
    /**
     * Ids of items the user kept; they decide each view model's visibility and are also passed
     * unchanged to the database manager.
     */
    private final List<Long> isIncludedIdList;
    private final List<Long> newUpdatedItemIdList;
    private final Template_Section templateSection;
    private final Inspection_Templates inspectionTemplate;
    /**
     * Written on the worker thread and read in the posted callback; stays null unless the database
     * call returns a list.
     */
    private List<Template_Section_Item> templateSectionItems;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public AddInspectionItemTask(Context mContext, List<SectionItemViewModel> filteredInspectionItemsList, List<Long> isIncludedIdList, List<Long> newUpdatedItemIdList, Template_Section templateSection, Inspection_Templates inspectionTemplate, AsyncResponseInterface listener) {
        this.mContext = mContext;
        this.filteredInspectionItemsList = filteredInspectionItemsList;
        this.isIncludedIdList = isIncludedIdList;
        this.newUpdatedItemIdList = newUpdatedItemIdList;
        this.templateSection = templateSection;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = listener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    // Define the interface to handle async task responses
    public interface AsyncResponseInterface {
        void onSuccess(List<Template_Section_Item> templateSectionItems);

        void onFailed();
    }

    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                List<Template_Section_Item> sectionItemList = new ArrayList<>();
                for (SectionItemViewModel item : filteredInspectionItemsList) {
                    sectionItemList.add(((SectionItemInspectionItemViewModel) item).getSectionItem());
                    // An item is shown only when its section item's id is in the included list,
                    // e.g. included ids [3, 7] make item 7 visible and item 5 hidden.
                    item.setVisible(isIncludedIdList.contains(((SectionItemInspectionItemViewModel) item).getSectionItem().getId()));
                }

                templateSectionItems = DatabaseManager.getInstance(mContext).automaticallyAddTemplateSectionItem(sectionItemList, isIncludedIdList, newUpdatedItemIdList, templateSection, inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posting to the main looper lets the listener touch views; being in finally, the
                // dialog is hidden and exactly one callback fires even after an exception.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (templateSectionItems != null) {
                            mListener.onSuccess(templateSectionItems); // Notify success
                        } else {
                            mListener.onFailed(); // Notify failure
                        }
                    }
                });
                ((ExecutorService) executor).shutdown();
            }
        });
    }
}
