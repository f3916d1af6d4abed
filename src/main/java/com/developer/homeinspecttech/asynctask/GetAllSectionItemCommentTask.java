/*
 * Reads the data a screen needs for one template section: its item comments, its section items as
 * view models, and its template section items. The three reads run one after another on a
 * single-thread executor owned by the instance. A result flag set inside the worker decides, on
 * the main thread and after the progress HUD is hidden, whether onSuccess or onFailed fires. Each
 * instance supports one execute() call, since its executor is shut down right after the job is
 * queued.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetAllSectionItemCommentTask {
    private final Template_Section templateSection;
    private final IDatabaseManager databaseManager;
    private final AsyncResponseInterface mListener;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private List<Item_Comment> itemCommentList;
    private List<SectionItemViewModel> mainSectionItemsList;
    private List<Template_Section_Item> templateSectionItemList;
    private boolean result;

    public GetAllSectionItemCommentTask(Context context, Template_Section templateSection, IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.templateSection = templateSection;
        this.databaseManager = databaseManager;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
        // These fields are replaced by the query results, and onSuccess receives them only when
        // all three reads finish without throwing.
        itemCommentList = new ArrayList<>();
        mainSectionItemsList = new ArrayList<>();
        templateSectionItemList = new ArrayList<>();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                itemCommentList = databaseManager.getAllItemCommentListByTemplateSection(templateSection);
                mainSectionItemsList = databaseManager.getSectionItemByTemplateSection(templateSection);
                templateSectionItemList = databaseManager.getTemplateSectionItemBySectionIdAndIsAutomaticallyAdded(templateSection.getTemplate_section_id());
                // Set only after all three reads return, so an exception from any of them leaves
                // result false and no partial data reaches onSuccess.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                // Posted from finally, so the HUD is always hidden and exactly one of the two
                // callbacks fires when a listener is set.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            mListener.onSuccess(mainSectionItemsList, itemCommentList, templateSectionItemList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    public interface AsyncResponseInterface {
        void onFailed();

        void onSuccess(List<SectionItemViewModel> sectionItemList, List<Item_Comment> commentList, List<Template_Section_Item> templateSectionItems);
    }
}
