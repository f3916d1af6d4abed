/*
 * Pastes the copied media of one inspection template into a template section as new section media.
 * execute shows a progress dialog and, on a single background thread, reads the copied rows, lets
 * setUpPasteMedia rebuild a MediaModel list and the cut flag from their source rows, writes the
 * list with pasteMultipleSectionMedia and, for a cut, passes the copied rows to
 * deleteCutSectionMedia. The result is reported on the main thread through onSuccess or onFailed.
 * Unlike the item-comment paste, no model is linked back to its source section media.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PasteCopiedMediaToSectionMediaTask {

    /**
     * Shut down right after the single task is queued: the queued task still runs, but a second
     * execute on the same instance is refused with RejectedExecutionException.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Not final because setUpPasteMedia replaces it with a fresh list on each call.
     */
    private List<MediaModel> mediaModelList;
    /**
     * Becomes Cut if any copied row is a cut and stays so for the rest of the run.
     */
    private int operationType = EnumConstant.CommentOperationTypeEnum.Copy.getId();
    private boolean result;

    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final AsyncResponseInterface mListener;
    /**
     * Kept so the lookup helpers can read the message string and show a toast when a source row is
     * gone.
     */
    private final Context context;

    public PasteCopiedMediaToSectionMediaTask(Context context,
                                              IDatabaseManager databaseManager,
                                              Inspection_Templates inspectionTemplate,
                                              Template_Section templateSection,
                                              AsyncResponseInterface mListener) {

        this.context=context;
        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.mListener = mListener;

        mediaModelList = new ArrayList<>();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);

    }


    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        // The executor thread does all database work; the dialog was shown on the caller's thread
        // just before.
        executor.execute(() -> {
            try {

                // All copied rows for the template, in the order the database manager returns
                // them.
                List<Copied_Media> mediaList = databaseManager.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplate.getInspection_template_id());

                if (mediaList != null && !mediaList.isEmpty()) {

                    setUpPasteMedia(mediaList);

                    // Nothing is written when every lookup missed, yet result below is still true
                    // because copied rows existed.
                    if (mediaModelList != null && !mediaModelList.isEmpty()) {
                        databaseManager.pasteMultipleSectionMedia(templateSection, mediaModelList);
                    }

                    // The cut deletion receives the copied rows, not the built models, and runs
                    // even when nothing was pasted.
                    if (operationType == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                        databaseManager.deleteCutSectionMedia(mediaList);
                    }

                    result = true;
                } else {
                    result = false;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            } finally {


                // Posted on the success, failure and exception paths, so the dialog is hidden and
                // one callback fires when a listener is set.
                handler.post(() -> {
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


    /**
     * Rebuilds mediaModelList from scratch and sets operationType while walking the rows; a
     * copied_from_type outside 1 to 3 is skipped.
     */
    private void setUpPasteMedia(List<Copied_Media> mediaList) {

        mediaModelList = new ArrayList<>();
        if (mediaList != null && !mediaList.isEmpty()) {
            for (Copied_Media copiedMedia : mediaList) {

                if (copiedMedia.getOperation_type() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                    operationType = copiedMedia.getOperation_type();
                }

                // copied_from_type: 1 = item comment, 2 = section, 3 = material category
                switch (copiedMedia.getCopied_from_type()) {

                    case 3:
                        getMediaFromMaterialCategoriesMediaById(copiedMedia.getCopied_media_app_id());
                        break;
                    case 2:
                        getMediaFromSectionMediaById(copiedMedia.getCopied_media_app_id());
                        break;
                    case 1:
                        getMediaFromItemCommentById(copiedMedia.getCopied_media_app_id());
                        break;
                }
            }
        }
    }

    /**
     * isUploaded is true only when the source row's upload_required is 0; the same rule holds in
     * the other two helpers.
     */
    private void getMediaFromItemCommentById(Long copiedMediaId) {

        Item_Comment_Media itemCommentMedia = databaseManager.getItemCommentMediaById(copiedMediaId);

        MediaModel viewModel = new MediaModel();
        if (itemCommentMedia != null) {
            viewModel.setMedia_url(itemCommentMedia.getMedia_url());
            viewModel.setMedia_thumbnail_url(itemCommentMedia.getMedia_thumbnail_url());
            viewModel.setLabel(itemCommentMedia.getLabel());
            viewModel.setLocation(itemCommentMedia.getLocation());
            viewModel.setIsUploaded(itemCommentMedia.getUpload_required() == 0);
            viewModel.setMediaType(itemCommentMedia.getMedia_type());
            mediaModelList.add(viewModel);

        } else {
            // A missing source row clears copied media using the section's inspection template id
            // and shows a toast; the remaining rows are still processed.
            databaseManager.deleteCopiedMedia(templateSection.getInspection_template_id());
            DataTypeUtil.getInstance().showToast(context, context.getString(R.string.text_no_copied_media_available));
        }
    }

    private void getMediaFromSectionMediaById(Long copiedMediaId) {
        Section_Media sectionMedia = databaseManager.getMediaFromSectionMediaById(copiedMediaId);
        MediaModel viewModel = new MediaModel();
        if (sectionMedia != null) {
            viewModel.setMedia_url(sectionMedia.getMedia_url());
            viewModel.setMedia_thumbnail_url(sectionMedia.getMedia_thumbnail_url());
            viewModel.setLabel(sectionMedia.getLabel());
            viewModel.setLocation(sectionMedia.getLocation());
            viewModel.setIsUploaded(sectionMedia.getUpload_required() == 0);
            viewModel.setMediaType(sectionMedia.getMedia_type());
            mediaModelList.add(viewModel);

        } else {
            databaseManager.deleteCopiedMedia(templateSection.getInspection_template_id());
            DataTypeUtil.getInstance().showToast(context, context.getString(R.string.text_no_copied_media_available));
        }
    }


    /**
     * Material-category source: on a miss it clears copied media by the task's inspection template
     * id and shows no toast, unlike the other two helpers.
     */
    private void getMediaFromMaterialCategoriesMediaById(Long copiedMediaId) {

        Material_Categories_Media materialCategoriesMedia = databaseManager.getMediaFromMaterialCategoriesMediaById(copiedMediaId);
        if (materialCategoriesMedia != null) {
            MediaModel viewModel = new MediaModel();
            viewModel.setMedia_url(materialCategoriesMedia.getMedia_url());
            viewModel.setMedia_thumbnail_url(materialCategoriesMedia.getMedia_thumbnail_url());
            viewModel.setLabel(materialCategoriesMedia.getLabel());
            viewModel.setLocation(materialCategoriesMedia.getLocation());
            viewModel.setIsUploaded(materialCategoriesMedia.getUpload_required() == 0);
            viewModel.setMediaType(materialCategoriesMedia.getMedia_type());
            mediaModelList.add(viewModel);

        } else {
            databaseManager.deleteCopiedMedia(inspectionTemplate.getInspection_template_id());
        }
    }


    /**
     * Delivered on the main thread; both methods are required, and onSuccess carries no data.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
