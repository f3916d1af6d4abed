/*
 * Pastes the media held in the copied-media table for one inspection template into an item
 * comment. execute shows a progress dialog, then on a single background thread reads the copied
 * rows, turns each into a MediaModel by looking up its source row through setUpPasteMedia and the
 * three lookup helpers, and hands the collected list to the database manager. If any copied row
 * was a cut, the copied rows are then passed to deleteCutSectionMedia. The outcome is stored in
 * result and reported on the main thread through AsyncResponseInterface, with optionIdEnum
 * choosing both the target view model and the onSuccess overload.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Media;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionitem.SectionItemCommentMediaViewModel;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentViewModel;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.ReportDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PasteCopiedMediaToItemCommentTask {

    /**
     * One-thread executor that is shut down at the end of the first run, so each instance can
     * execute only once; a second execute call is refused with RejectedExecutionException.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so the dialog and the listener are only touched on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built up by the lookup helpers in the order of the copied rows; it is only added to, never
     * reset.
     */
    private final List<MediaModel> mediaModelList;
    /**
     * Starts as Copy and switches to Cut as soon as any copied row is a cut; it never switches
     * back, so one cut row in a mixed list sends the whole list to deleteCutSectionMedia.
     */
    private int operationType = EnumConstant.CommentOperationTypeEnum.Copy.getId();
    /**
     * Written on the executor thread before the completion callback is posted, and read inside
     * that callback.
     */
    private boolean result;

    private final IDatabaseManager databaseManager;
    private final Inspection_Templates inspectionTemplate;
    private final Template_Section templateSection;
    /**
     * Paste target for the section option; set only by the first two constructors.
     */
    private SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel;
    private final EnumConstant.TemplateDetailOptionIdEnum optionIdEnum;
    /**
     * Paste target for every other option; set only by the ReportDetailsActivity constructor.
     */
    private ItemCommentViewModel itemCommentViewModel;
    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final AsyncResponseInterface mListener;

    public PasteCopiedMediaToItemCommentTask(final
                                             SectionDetailActivity mContext,
                                             IDatabaseManager databaseManager,
                                             Inspection_Templates inspectionTemplate,
                                             Template_Section templateSection,
                                             SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel,
                                             EnumConstant.TemplateDetailOptionIdEnum optionIdEnum,
                                             AsyncResponseInterface mListener) {

        // Dereferenced at once to build the dialog; the reference is not kept afterwards.
        WeakReference<SectionDetailActivity> activity = new WeakReference<>(mContext);

        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.sectionItemCommentMediaViewModel = sectionItemCommentMediaViewModel;
        this.optionIdEnum = optionIdEnum;
        this.mListener = mListener;

        mediaModelList = new ArrayList<>();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(activity.get());

    }

    public PasteCopiedMediaToItemCommentTask(final Context mContext,
                                             IDatabaseManager databaseManager,
                                             Inspection_Templates inspectionTemplate,
                                             Template_Section templateSection,
                                             SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel,
                                             EnumConstant.TemplateDetailOptionIdEnum optionIdEnum, AsyncResponseInterface mListener) {

        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.sectionItemCommentMediaViewModel = sectionItemCommentMediaViewModel;
        this.optionIdEnum = optionIdEnum;
        this.mListener = mListener;

        mediaModelList = new ArrayList<>();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);

    }

    /**
     * Report-screen variant: stores the ItemCommentViewModel target and leaves
     * sectionItemCommentMediaViewModel null, so it fits options other than section.
     */
    public PasteCopiedMediaToItemCommentTask(final ReportDetailsActivity mContext,
                                             IDatabaseManager databaseManager,
                                             Inspection_Templates inspectionTemplate,
                                             Template_Section templateSection,
                                             ItemCommentViewModel itemCommentViewModel,
                                             EnumConstant.TemplateDetailOptionIdEnum optionIdEnum,
                                             AsyncResponseInterface mListener) {

        this.databaseManager = databaseManager;
        this.inspectionTemplate = inspectionTemplate;
        this.templateSection = templateSection;
        this.itemCommentViewModel = itemCommentViewModel;
        this.optionIdEnum = optionIdEnum;
        this.mListener = mListener;

        mediaModelList = new ArrayList<>();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);

    }


    /**
     * Shows the dialog on the calling thread, then runs the whole paste on the executor.
     */
    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {

                // Number of media already on the target comment, passed along with the new list;
                // it stays 0 when the view model or its media list is null or empty. Example: a
                // comment holding 3 media gives 3.
                int copiedUniqueId = 0;
                if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section) {
                    if (sectionItemCommentMediaViewModel != null &&
                            sectionItemCommentMediaViewModel.getItemCommentMediaArrayList() != null &&
                            !sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().isEmpty()) {
                        copiedUniqueId = sectionItemCommentMediaViewModel.getItemCommentMediaArrayList().size();
                    }
                } else {
                    if (itemCommentViewModel != null &&
                            itemCommentViewModel.getItemCommentMediaArrayList() != null
                            && !itemCommentViewModel.getItemCommentMediaArrayList().isEmpty()) {
                        copiedUniqueId = itemCommentViewModel.getItemCommentMediaArrayList().size();
                    }
                }

                // Every copied row for this inspection template, whichever screen it was copied
                // from.
                List<Copied_Media> mediaList = databaseManager.getMultipleCopiedMediaByInspectionTemplateId(inspectionTemplate.getInspection_template_id());

                if (mediaList != null && !mediaList.isEmpty()) {

                    for (Copied_Media copiedMedia : mediaList) {

                        // One cut row is enough to mark the whole paste as a cut.
                        if (copiedMedia.getOperation_type() == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                            operationType = copiedMedia.getOperation_type();
                        }

                        setUpPasteMedia(copiedMedia);
                    }

                    // Both calls receive the same list and starting count; only the method and the
                    // comment source differ by option.
                    if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section) {
                        databaseManager.pasteItemCommentCopiedMedia(sectionItemCommentMediaViewModel.getItem_comment(), mediaModelList, copiedUniqueId);
                    } else {
                        databaseManager.addItemCommentMedia(itemCommentViewModel.getItem_comment(), mediaModelList, copiedUniqueId);
                    }

                    // Reached only after the paste call returns without throwing, so a failed
                    // paste leaves the source media in place.
                    if (operationType == EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                        databaseManager.deleteCutSectionMedia(mediaList);
                    }

                    // True whenever copied rows were found, even if every lookup missed and the
                    // pasted list was empty.
                    result = true;

                } else {
                    result = false;
                }

            } catch (Exception ex) {
                // Any exception, from a lookup or a null field alike, ends the run as a failure.
                ex.printStackTrace();
                result = false;
            } finally {


                // The finally block posts the callback on the success, failure and exception
                // paths, so the dialog is hidden on each of them.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result) {
                            if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section) {
                                mListener.onSuccess(sectionItemCommentMediaViewModel);
                            } else {
                                mListener.onSuccess(itemCommentViewModel);
                            }
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
                ((ExecutorService) executor).shutdown();
            }

        });

    }


    /**
     * Dispatches one copied row to the helper for its source table; a copied_from_type outside 1
     * to 3 adds nothing to mediaModelList.
     */
    private void setUpPasteMedia(Copied_Media copiedMedia) {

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


    /**
     * Builds a MediaModel from a section media row; isUploaded is true only when upload_required
     * is 0.
     */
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

            // When pasting from the section screen and the source belongs to the same template
            // section, the model carries the Section_Media and asks for a count update; media from
            // another section are pasted without that link.
            if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section
                    && templateSection.getTemplate_section_id().equals(sectionMedia.getTemplate_section_id())) {
                viewModel.setSectionMedia(sectionMedia);
                viewModel.setCountUpdateRequired(true);
            }
            mediaModelList.add(viewModel);

        } else {
            // A missing source row adds no model and instead calls deleteCopiedMedia for this
            // inspection template; the loop in execute still continues with the remaining rows.
            databaseManager.deleteCopiedMedia(inspectionTemplate.getInspection_template_id());
        }
    }

    /**
     * Item-comment source: same field copy, but the section link is found indirectly through the
     * media's section_media_app_id.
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

            // Only item media that came from a section media row can be linked; a null
            // section_media_app_id skips the extra lookup.
            if (optionIdEnum == EnumConstant.TemplateDetailOptionIdEnum.section &&
                    itemCommentMedia.getSection_media_app_id() != null) {

                Section_Media sectionMedia = databaseManager.getMediaFromSectionMediaById(itemCommentMedia.getSection_media_app_id());

                if (sectionMedia != null &&
                        templateSection.getTemplate_section_id().equals(sectionMedia.getTemplate_section_id())) {
                    viewModel.setSectionMedia(sectionMedia);
                    viewModel.setCountUpdateRequired(true);
                }
            }
            mediaModelList.add(viewModel);

        } else {
            databaseManager.deleteCopiedMedia(inspectionTemplate.getInspection_template_id());
        }
    }


    /**
     * Material-category source: copies the fields only, with no section link for any option.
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
     * Callback run on the main thread. The two onSuccess overloads have empty defaults so a
     * listener overrides only the one matching its target; which one runs is chosen by
     * optionIdEnum, not by the constructor used.
     */
    public interface AsyncResponseInterface {
        default void onSuccess(SectionItemCommentMediaViewModel sectionItemCommentMediaViewModel) {
        }

        default void onSuccess(ItemCommentViewModel itemCommentViewModel) {
        }

        /**
         * Required; called when no copied rows exist or any step threw.
         */
        void onFailed();
    }

}
