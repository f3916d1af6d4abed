/*
 * Looks up, off the main thread, the item comment that a master comment produced under a given
 * parent, and returns it together with the section item it belongs to. execute shows a progress
 * HUD, runs the lookup on a single-worker executor and posts the outcome to the main looper, where
 * the HUD is hidden and the listener called. Which lookup runs depends on whether a section item
 * or only a parent id was given. On the parent-id path the worker replaces the section item field
 * with the one it finds.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * asynchronously task to get used comment from database by comment id and parent id.
 */
public class GetUsedCommentTask {

    public interface AsyncResponseInterface {
        void onSuccess(Item_Comment itemComment, Template_Section_Item templateSectionItem);

        void onFailed();
    }

    private final IDatabaseManager databaseManager;

    private final Item_Comment_Master itemCommentMaster;

    private Item_Comment itemComment;

    private Template_Section_Item templateSectionItem;

    private final Long parentId;

    private final Inspection_Templates inspectionTemplate;

    private final ProgressUtil progressUtil;

    private final KProgressHUD dialog;

    private final AsyncResponseInterface mListener;

    /**
     * One worker thread at most, fed by an unbounded queue and ended as soon as it is idle.
     */
    private final Executor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());

    private final Handler handler = new Handler(Looper.getMainLooper());

    public GetUsedCommentTask(final Context context, IDatabaseManager databaseManager,
                              Item_Comment_Master itemCommentMaster,
                              Template_Section_Item templateSectionItem, Long parentId,
                              final Inspection_Templates inspectionTemplate,
                              final AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.itemCommentMaster = itemCommentMaster;
        this.templateSectionItem = templateSectionItem;
        this.parentId = parentId;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // A given section item wins over parentId and its id serves as the parent: for
                // master comment id 12 and section item id 40 the query is (12, 40).
                if (templateSectionItem != null) {
                    itemComment = databaseManager.getItemCommentByCommentIdAndParentId(
                            itemCommentMaster.getItem_comment_id(),
                            templateSectionItem.getTemplate_section_item_id());
                    // Only for a room-by-room template, a miss on that lookup falls back to the
                    // master comment id paired with the inspection template id, for example (12,
                    // template id).
                    if (itemComment == null && inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type().intValue() == EnumConstant.TemplateStructureTypeEnum.RoomByRoomTemplate.getId()) {
                        itemComment = databaseManager.getItemCommentByOriginalIdAndInspectionTemplateId(
                                itemCommentMaster.getItem_comment_id(),
                                inspectionTemplate.getInspection_template_id());
                    }
                } else if (parentId != null) {
                    itemComment = databaseManager.getItemCommentByCommentIdAndParentId(
                            itemCommentMaster.getItem_comment_id(), parentId);
                    if (itemComment != null) {
                        // May set the field to null; onSuccess is still called because success
                        // depends only on the comment.
                        templateSectionItem = databaseManager.getTemplateSectionItemByTemplateSectionItemIdAndIsAutomaticallyAdded(itemComment.getParent_id());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        // With neither a section item nor a parentId no query runs, so a fresh
                        // task reports onFailed.
                        if (itemComment != null) {
                            mListener.onSuccess(itemComment, templateSectionItem);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }
}
