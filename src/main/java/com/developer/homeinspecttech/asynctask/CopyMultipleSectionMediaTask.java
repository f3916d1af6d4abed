/*
 * Copies the media of several selected section items as one batch through the database manager.
 * The work runs on a background thread while a progress dialog is shown. execute() shows the
 * dialog on the calling thread and queues the work. The worker collects the non-null section media
 * from the selected view models and passes them as media copied from a section, together with the
 * operation type. A runnable posted to the main looper then hides the dialog and calls onSuccess
 * or onFailed. It reports failure when the selection is null or empty, when no selected model has
 * media, or when the database call throws.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class CopyMultipleSectionMediaTask {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    private final EnumConstant.CommentOperationTypeEnum operationType;
    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final List<SectionMediaViewModel> selectedCopiedMediaList;
    private final AsyncResponseInterface mListener;

    public CopyMultipleSectionMediaTask(Context context, EnumConstant.CommentOperationTypeEnum operationType,
                                        IDatabaseManager databaseManager, Inspection_Templates inspectionTemplate,
                                        List<SectionMediaViewModel> selectedCopiedMediaList, AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        this.operationType = operationType;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.selectedCopiedMediaList = selectedCopiedMediaList;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        // The dialog is built here from the caller's context but stays hidden until execute()
        // runs.
        this.dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        // Shown before the work is queued, so the dialog is already visible while the worker runs.
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // A null or empty selection never reaches the database and ends in onFailed.
                if (selectedCopiedMediaList != null && !selectedCopiedMediaList.isEmpty()) {

                    // Models without section media are dropped before mapping. For example, three
                    // selected models where one returns null from getSectionMedia give a list of
                    // two attachments.
                    List mediaAttachmentList = StreamSupport.stream(selectedCopiedMediaList)
                            .filter(model -> model.getSectionMedia() != null)
                            .map(SectionMediaViewModel::getSectionMedia)
                            .collect(Collectors.toList());

                    // The empty case occurs when every selected model had null media; that also
                    // ends in onFailed with no database call.
                    if (mediaAttachmentList != null && !mediaAttachmentList.isEmpty()) {
                        // The MediaFromSection id tells the manager where the copies came from,
                        // while operationType is passed through unchanged.
                        databaseManager.insertOrUpdateMultipleCopiedMedia(inspectionTemplate,
                                EnumConstant.CopiedMediaTypeEnum.MediaFromSection.getId(), operationType, mediaAttachmentList);
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    // Hidden on the main thread before the listener runs, on both the success and
                    // the failure path.
                    progressUtil.hideDialog(dialog, null);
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

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
