/*
 * Deletes one comment media item, chosen by its position in a list the caller owns, and then
 * renumbers and saves the rest. The work runs on a background thread behind a progress dialog. The
 * worker deletes the item from the database, removes it from the same list object the caller
 * passed in, and rewrites sort_order for the items that followed it. It then saves the whole list.
 * Because the caller's list is changed on the worker thread, the caller sees the shorter list once
 * onSuccess runs on the main thread. A null or empty list is reported as success with nothing
 * changed.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeleteItemCommentMediaTask {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    private final IDatabaseManager databaseManager;
    private final int mediaPosition;
    private final List<Item_Comment_Media> itemCommentMediaList;
    private final AsyncResponseInterface mListener;

    public DeleteItemCommentMediaTask(Context mContext, IDatabaseManager databaseManager,
                                      List<Item_Comment_Media> itemCommentMediaList, int mediaPosition,
                                      AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        this.databaseManager = databaseManager;
        this.mediaPosition = mediaPosition;
        this.itemCommentMediaList = itemCommentMediaList;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {

                if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {

                    // An out-of-range mediaPosition throws IndexOutOfBoundsException here, before
                    // anything is deleted, and the catch turns it into onFailed.
                    databaseManager.deleteItemCommentMedia(itemCommentMediaList.get(mediaPosition));
                    // The database delete comes first, so if it throws, the list is left as it
                    // was. remove(Object) drops the first element that is equal to the fetched
                    // item.
                    itemCommentMediaList.remove(itemCommentMediaList.get(mediaPosition));

                    // When the deleted item was the only one, the list is now empty and no update
                    // call is made.
                    if (!itemCommentMediaList.isEmpty()) {

                        // Renumber the media that followed the removed one
                        for (int i = mediaPosition; i < itemCommentMediaList.size(); i++) {
                            // sort_order becomes the 1-based index. For example, with four items
                            // ordered 1 to 4, removing position 1 gives the items now at indexes 1
                            // and 2 the orders 2 and 3, while index 0 keeps 1.
                            itemCommentMediaList.get(i).setSort_order(i + 1);
                            itemCommentMediaList.get(i).setIs_modified(1);
                        }

                        // The whole list is sent, including items before mediaPosition whose
                        // is_modified flag this loop did not set.
                        databaseManager.updateItemCommentMedia(itemCommentMediaList);
                    }
                }

                // Also reached when the list was null or empty, so that case reports success.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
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

    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }

}
