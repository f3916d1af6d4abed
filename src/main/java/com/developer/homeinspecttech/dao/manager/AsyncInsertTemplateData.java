/*
 * Stores a template's comment data from a GetAllCommentModel response into the database on a
 * background thread and reports the outcome to the listener on the main thread. The store runs
 * only when the response exists, its res code passes DataTypeUtil's check and its data is present.
 * A failed check, or an exception while storing, gives onFailed. A static single-thread executor
 * that is never shut down is shared by all instances, so queued tasks run one after another.
 */
package com.developer.homeinspecttech.dao.manager;

import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Template;
import com.developer.homeinspecttech.model.syncing.GetAllCommentModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncInsertTemplateData {
    /**
     * Sharing one thread means two comment responses are never stored at the same time through
     * this class, and any instance may call execute repeatedly.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Template template;
    private final GetAllCommentModel response;
    private final AsyncResponseInterface mListener;
    private boolean result;

    public AsyncInsertTemplateData(GetAllCommentModel data,
                                   Template template,
                                   AsyncResponseInterface listener) {
        this.response = data;
        this.template = template;
        this.mListener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            try {

                if (response != null
                        && DataTypeUtil.getInstance().isResponseSuccess(response.res)
                        && response.data != null) {
                    DatabaseManager databaseManager = DatabaseManager.getInstance(Globals.getContext());
                    // The six lists from the response data and the template go to
                    // storeAllMasterComments in one call, and its boolean return becomes the
                    // result; the lists themselves are not checked for null here.
                    result = databaseManager.storeAllMasterComments(response.data.item_comments,
                            response.data.template_global_texts,
                            response.data.comment_items_associations,
                            response.data.material_item_comments,
                            template, response.data.remove_room_item_comments);
                } else {
                    result = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                // Deliver the result to the listener on the main thread
                handler.post(() -> {
                    if (mListener != null) {
                        if (result)
                            mListener.onSuccess();
                        else
                            mListener.onFailed();
                    }

                });
            }
        });
    }

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
