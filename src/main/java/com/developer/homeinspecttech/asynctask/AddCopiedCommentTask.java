/*
 * Pastes a copied or cut comment into a section item for a given option, on a background thread
 * while a progress dialog is shown. There are four constructors, one per calling activity type,
 * and they differ only in the activity used to build the dialog. Each stores its inputs through
 * setData, which must run first because it is what assigns progressUtil before the dialog is
 * built. The database manager's paste returns a pair of the new comment and a string. For a cut,
 * the original comment is then looked up by its app id and deleted. The main thread gets onSuccess
 * with a non-null pair, otherwise onFailed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Copied_Template_Comment;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Template_Section_Item;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.modules.inspector.section.SectionDetailActivity;
import com.developer.homeinspecttech.modules.inspector.section.TemplateSectionDetailsActivity;
import com.developer.homeinspecttech.modules.inspector.section.ViewPreviousCommentActivity;
import com.developer.homeinspecttech.modules.inspector.unanswered.UnansweredSectionItemActivity;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddCopiedCommentTask {

    private IDatabaseManager databaseManager;
    private Template_Section_Item sectionItem;
    private Long optionId;
    private Long templateIdOrSectionItemId;
    private Copied_Template_Comment copiedTemplateComment;
    private Inspection_Templates inspectionTemplate;
    private AsyncResponseInterface mListener;
    private ProgressUtil progressUtil;
    private final KProgressHUD dialog;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the paste call, and stays null when the paste returns null or throws, which
     * makes the listener get onFailed.
     */
    private Pair<Item_Comment, String> pair;

    public AddCopiedCommentTask(SectionDetailActivity context, IDatabaseManager databaseManager, Template_Section_Item sectionItem,
                                Long optionId, Long templateIdOrSectionItemId, Copied_Template_Comment copiedTemplateComment,
                                Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        // The activity is held only long enough to build the dialog; no field keeps it.
        WeakReference<SectionDetailActivity> mContext = new WeakReference<>(context);
        setData(databaseManager, sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate, mListener);
        // progressUtil is non-null here only because setData assigned it on the line above.
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    public AddCopiedCommentTask(TemplateSectionDetailsActivity context, IDatabaseManager databaseManager, Template_Section_Item sectionItem,
                                Long optionId, Long templateIdOrSectionItemId, Copied_Template_Comment copiedTemplateComment,
                                Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        WeakReference<TemplateSectionDetailsActivity> mContext = new WeakReference<>(context);
        setData(databaseManager, sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate, mListener);
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    public AddCopiedCommentTask(ViewPreviousCommentActivity context, IDatabaseManager databaseManager,
                                Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId,
                                Copied_Template_Comment copiedTemplateComment, Inspection_Templates inspectionTemplate,
                                AsyncResponseInterface mListener) {
        WeakReference<ViewPreviousCommentActivity> mContext = new WeakReference<>(context);
        setData(databaseManager, sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate, mListener);
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    public AddCopiedCommentTask(UnansweredSectionItemActivity context, IDatabaseManager databaseManager,
                                Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId,
                                Copied_Template_Comment copiedTemplateComment, Inspection_Templates inspectionTemplate,
                                AsyncResponseInterface mListener) {
        WeakReference<UnansweredSectionItemActivity> mContext = new WeakReference<>(context);
        setData(databaseManager, sectionItem, optionId, templateIdOrSectionItemId, copiedTemplateComment, inspectionTemplate, mListener);
        dialog = progressUtil.initProgressBar(mContext.get());
    }

    /**
     * Copies every input into its field and fetches the shared ProgressUtil instance that the
     * constructors need for the dialog.
     */
    private void setData(IDatabaseManager databaseManager, Template_Section_Item sectionItem, Long optionId, Long templateIdOrSectionItemId,
                         Copied_Template_Comment copiedTemplateComment, Inspection_Templates inspectionTemplate, AsyncResponseInterface mListener) {
        this.databaseManager = databaseManager;
        this.sectionItem = sectionItem;
        this.optionId = optionId;
        this.templateIdOrSectionItemId = templateIdOrSectionItemId;
        this.copiedTemplateComment = copiedTemplateComment;
        this.inspectionTemplate = inspectionTemplate;
        this.mListener = mListener;
        progressUtil = ProgressUtil.getInstance();
    }

    public interface AsyncResponseInterface {
        void onSuccess(Pair<Item_Comment, String> pair);
        void onFailed();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);

        executor.execute(() -> {
            try {
                // Runs before the cut check, so the new comment exists before the source is
                // removed. If the paste throws, the delete is skipped and pair stays null.
                pair = databaseManager.pasteCopiedItemComment(sectionItem, optionId, templateIdOrSectionItemId,
                        copiedTemplateComment, inspectionTemplate);

                //Handle cut case: delete the original comment
                if (copiedTemplateComment.getOperation_type() ==
                        EnumConstant.CommentOperationTypeEnum.Cut.getId()) {
                    // The source comment is found by the app id recorded in the copy. When the
                    // lookup returns null, nothing is deleted and the paste still counts as a
                    // success.
                    Item_Comment item_comment = databaseManager.getItemCommentByID(
                            copiedTemplateComment.getItem_comment_app_id()
                    );
                    if (item_comment != null) {
                        // Passes the inspection template's id along with the comment, so
                        // inspectionTemplate must be non-null for a cut.
                        databaseManager.deleteItemCommentData(item_comment, inspectionTemplate.getInspection_template_id());
                    }
                }
            } catch (Exception e) {
                // An exception from the lookup or the delete after a successful paste still leaves
                // pair set, so the listener gets onSuccess even though the original was not
                // removed.
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (pair != null) {
                            mListener.onSuccess(pair);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }
}
