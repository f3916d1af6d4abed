/*
 * Finds the incomplete item of a template section on a background thread and passes it, with an
 * incomplete flag, to a listener on the main thread under a progress dialog. The database call
 * returns a Pair whose second element is the item and whose first is the flag. execute shows the
 * dialog, queues the query on a process-wide single-thread executor, then posts back to hide the
 * dialog and report.
 */
package com.developer.homeinspecttech.asynctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GetInCompleteSectionItem {

    /**
     * Static, so all instances in the process share one worker thread; tasks from different
     * screens run one after another in submission order, and this executor is never shut down.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ProgressUtil progressUtil;
    private final Template_Section templateSection;
    private final AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final KProgressHUD dialog;
    /**
     * Written by the worker and read in the posted callback; null if the query throws or returns
     * null.
     */
    private Pair<Boolean, Template_Section_Item> templateSectionItem;

    public interface AsyncResponseInterface {
        void onSuccess(Template_Section_Item templateSectionItem, boolean isCheckedIncomplete);

        void onFailed();
    }

    public GetInCompleteSectionItem(SectionDetailActivity mContext, Template_Section templateSection, IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        // The weak reference is read back at once while the mContext parameter still holds the
        // activity, so the dialog is built with that same activity.
        WeakReference<SectionDetailActivity> weakReference = new WeakReference<>(mContext);
        this.templateSection = templateSection;
        this.mListener = mListener;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(weakReference.get());
    }

    public void execute() {
        progressUtil.showDialog(dialog,null,true);
        executor.execute(() -> {
            try {
                templateSectionItem = databaseManager.getInCompleteSectionItem(templateSection, inspectionTemplate);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog,null);
                    if(mListener!=null){
                        // Only a null pair is failure; any non-null pair goes to onSuccess
                        // whatever it contains.
                        if(templateSectionItem !=null){
                            // The pair's order is reversed for the callback: second is passed as
                            // the item, first as isCheckedIncomplete.
                            mListener.onSuccess(templateSectionItem.second, templateSectionItem.first);
                        }else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
