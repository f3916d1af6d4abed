/*
 * Finds which template global texts linked to one item comment still appear literally in the
 * comment's text, and bundles them with their options into a master view model for a listener on
 * the main thread. On a background executor, execute reads the comment's global text links by its
 * original id and loads the linked template texts. It keeps those whose text is a substring of the
 * comment text, then fetches the options for each kept text. The result list holds one model when
 * anything matched and stays empty otherwise, and the main-thread callback reports an empty list
 * as onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Comment_Global_Texts;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Global_Texts;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.ItemCommentMasterViewModel;
import com.developer.homeinspecttech.model.viewmodel.TemplateGlobalTextViewModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class GetUnReplacedGlobalTextTask {

    private final IDatabaseManager databaseManager;
    private final Item_Comment itemComment;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled only on the worker thread and read in the posted callback; one run of execute adds at
     * most one entry.
     */
    private final List<ItemCommentMasterViewModel> masterViewModelList;
    private final AsyncResponseInterface mListener;

    private final ProgressUtil progressUtil;
    private final KProgressHUD dialog;

    public GetUnReplacedGlobalTextTask(Context context, Item_Comment itemComment,
                                       IDatabaseManager databaseManager, AsyncResponseInterface listener) {
        this.itemComment = itemComment;
        this.databaseManager = databaseManager;
        this.mListener = listener;
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
        masterViewModelList = new ArrayList<>();
    }

    public void execute() {

        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                List<Template_Global_Texts> texts = new ArrayList<>();
                ItemCommentMasterViewModel masterViewModel = new ItemCommentMasterViewModel();
                List<TemplateGlobalTextViewModel> templateGlobalTextViewModelList = new ArrayList<>();

                // Links are looked up by the comment's original id, not by its own id. If
                // itemComment is null, this line throws, and the catch then leads to onFailed with
                // an empty list.
                List<Comment_Global_Texts> commentGlobalTextsList = databaseManager.getAllCommentGlobalTextsByCommentId(Collections.singletonList(itemComment.getOriginal_id()));
                // Collects each link's template global text id, in order and keeping duplicates,
                // for one batched lookup.
                List<Long> templateGlobalTextIdList = StreamSupport.stream(commentGlobalTextsList).map(Comment_Global_Texts::getTemplate_global_text_id).collect(Collectors.toList());
                List<Template_Global_Texts> globalTextsList = databaseManager.getAllTemplateGlobalTextByTemplateGlobalTextId(templateGlobalTextIdList);
                // Keep only the global texts that still appear unreplaced in the comment text
                for (Template_Global_Texts templateGlobalTexts : globalTextsList) {
                    // A text is kept only when both it and the comment text are non-empty and the
                    // comment contains it verbatim and case-sensitively. For example, comment text
                    // "Roof age is AGE years" keeps a global text "AGE" but drops "SIZE", "age"
                    // and any empty text.
                    if (templateGlobalTexts.getGlobal_text() != null && !templateGlobalTexts.getGlobal_text().isEmpty()) {
                        if (itemComment != null && itemComment.getComment_text() != null && !itemComment.getComment_text().isEmpty()) {
                            if (itemComment.getComment_text().contains(templateGlobalTexts.getGlobal_text())) {
                                texts.add(templateGlobalTexts);
                            }
                        }
                    }
                }

                // When nothing matched, the build is skipped and masterViewModelList stays empty,
                // which the callback turns into onFailed.
                if (!texts.isEmpty()) {
                    for (Template_Global_Texts template_global_texts : texts) {
                        TemplateGlobalTextViewModel textViewModel = new TemplateGlobalTextViewModel();
                        textViewModel.setTemplateGlobalTexts(template_global_texts);
                        // Options are fetched with one query per kept text, so the number of
                        // queries grows with the number of matches.
                        textViewModel.setTemplateGlobalTextOptionsList(databaseManager.getTemplateGlobalTextOptionsByTemplateGlobalTextId(Collections.singletonList(template_global_texts.getTemplate_global_text_id())));
                        templateGlobalTextViewModelList.add(textViewModel);
                    }

                    masterViewModel.setItemComment(itemComment);
                    // The full link list is stored, including links whose text did not match,
                    // while only the matched texts get view models.
                    masterViewModel.setCommentGlobalTextsList(commentGlobalTextsList);
                    masterViewModel.setTemplateGlobalTextViewModelList(templateGlobalTextViewModelList);
                    masterViewModelList.add(masterViewModel);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posted from finally, so the dialog is hidden and the listener is called on the
                // main thread even after an exception.
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (masterViewModelList != null && !masterViewModelList.isEmpty()) {
                            mListener.onSuccess(masterViewModelList);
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
        void onSuccess(List<ItemCommentMasterViewModel> viewModelList);

        void onFailed();
    }
}
