/*
 * Either inserts a single new item into a template section or duplicates an existing item with
 * optional extras, on a background thread, then reports the outcome on the main thread. The
 * constructor used decides the mode: the short one sets up a plain insert, while the long one
 * stores the source item, template, sibling list and duplication flags and turns on duplicate
 * mode. execute() optionally shows a progress dialog, runs the chosen database-manager calls in
 * order on a one-thread executor, and posts the dialog dismissal and listener callback to the main
 * looper. The result flag passes the outcome between the two threads.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.report.TemplateSectionItemsModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddOrDuplicateTemplateSectionItemTask {

    /**
     * Created per instance and shut down at the end of execute(), so each instance runs one job at
     * most.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IDatabaseManager databaseManager;
    private final TemplateSectionItemsModel templateSectionItemsModel;
    private final Template_Section templateSection;
    /**
     * When false, no progress dialog is shown or hidden, and the posted runnable only calls the
     * listener.
     */
    private final boolean isLoaderRequired;
    private final AsyncResponseInterface mListener;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    /**
     * These fields, up to systemSectionItem, are set only by the duplicating constructor and stay
     * null in add mode; the add branch never reads them.
     */
    private Template_Section_Item currentTemplateSectionItem;
    private Inspection_Templates inspectionTemplates;
    private List<TemplateSectionItemsModel> templateSectionItemsModelList;
    private TemplateSectionItemsModel systemSectionItem;
    private boolean result;
    /**
     * Switched to true only in the duplicating constructor; it selects the branch taken in
     * execute().
     */
    private boolean isFromDuplicate = false;
    /**
     * Both flags default to false so the short constructor never triggers comment or material
     * copying.
     */
    private boolean isDuplicateComments = false;
    private boolean isDuplicateAssociatedMaterial = false;

    public AddOrDuplicateTemplateSectionItemTask(Context mContext, IDatabaseManager databaseManager, TemplateSectionItemsModel templateSectionItemsModel, Template_Section templateSection, boolean isLoaderRequired, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.templateSectionItemsModel = templateSectionItemsModel;
        this.templateSection = templateSection;
        this.isLoaderRequired = isLoaderRequired;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    /**
     * Duplicate mode: systemSectionItem acts only as a presence check, because execute() never
     * passes it to the manager.
     */
    public AddOrDuplicateTemplateSectionItemTask(Context mContext, IDatabaseManager databaseManager, TemplateSectionItemsModel templateSectionItemsModel, Template_Section_Item currentTemplateSectionItem, Inspection_Templates inspectionTemplates, List<TemplateSectionItemsModel> templateSectionItemsModelList, Template_Section templateSection, TemplateSectionItemsModel systemSectionItem, boolean isDuplicateComments, boolean isDuplicateAssociatedMaterial, boolean isLoaderRequired, AsyncResponseInterface listener) {
        this.databaseManager = databaseManager;
        this.templateSectionItemsModel = templateSectionItemsModel;
        this.currentTemplateSectionItem = currentTemplateSectionItem;
        this.inspectionTemplates = inspectionTemplates;
        this.templateSectionItemsModelList = templateSectionItemsModelList;
        this.templateSection = templateSection;
        this.systemSectionItem = systemSectionItem;
        this.isLoaderRequired = isLoaderRequired;
        this.isDuplicateComments = isDuplicateComments;
        this.isDuplicateAssociatedMaterial = isDuplicateAssociatedMaterial;
        this.mListener = listener;
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
        this.isFromDuplicate = true;
    }

    public void execute() {
        if (isLoaderRequired) {
            progressUtil.showDialog(dialog, null, true);
        }

        executor.execute(() -> {

            try {
                // Steps run in a fixed order: the item copy first, then the system-item copy,
                // comments and associated materials. If a later step throws, this class does not
                // undo the earlier ones, and the listener gets onFailed.
                if (isFromDuplicate) {
                    databaseManager.addDuplicateTemplateSectionItems(templateSectionItemsModel, templateSectionItemsModelList, templateSection.getTemplate_section_id());
                    if (systemSectionItem != null) {
                        // Runs only when a system section item was supplied; note that it receives
                        // the model and section id, not systemSectionItem itself.
                        databaseManager.addDuplicateSystemTemplateSectionItems(templateSectionItemsModel, templateSection.getTemplate_section_id());
                    }
                    if (isDuplicateComments) {
                        // Needs currentTemplateSectionItem and inspectionTemplates, which the
                        // duplicating constructor always assigns from its arguments.
                        databaseManager.duplicateInspectionItemComments(currentTemplateSectionItem, templateSectionItemsModel, inspectionTemplates, templateSection.getTemplate_section_id());
                    }

                    if (isDuplicateAssociatedMaterial) {
                        databaseManager.duplicateAssociatedMaterialCategory(currentTemplateSectionItem, inspectionTemplates, templateSection);
                    }
                } else {
                    // The single model and its section id are each wrapped in a one-element list
                    // so the plain insert can reuse the manager's list-based insert.
                    databaseManager.insertTemplateSectionItems(Collections.singletonList(templateSectionItemsModel), Collections.singletonList(templateSection.getTemplate_section_id()));
                }

                // Reached only when every manager call in the chosen branch returned without
                // throwing.
                result = true;
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    // The same flag guards hiding as showing, so the dialog is never dismissed
                    // when it was not shown.
                    if (isLoaderRequired) {
                        progressUtil.hideDialog(dialog, null);
                    }
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess();
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * One of these is called on the main thread per execute(), only if a listener was given.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
