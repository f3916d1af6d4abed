/*
 * Deletes one form control media item, chosen by its index in a caller-owned list, then closes the
 * gap in the sort order and stores the remaining items. A progress dialog is shown while the work
 * runs. On a single background thread, the worker deletes the item in the database, removes it
 * from the caller's own list object, and renumbers every item from mediaPosition onward. It then
 * saves the whole list. The caller's list is therefore changed on the worker thread and is already
 * shorter when the main-thread callback runs. A null or empty list is reported as success with no
 * database change.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.dao.db.Item_Form_Controls_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DeleteItemFormControlsMediaTask {

    private final Executor executor;
    private final Handler handler;

    private boolean result;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;

    private final IDatabaseManager databaseManager;
    private final int mediaPosition;
    private final List<Item_Form_Controls_Media> itemFormControlsMediaList;
    private final AsyncResponseInterface mListener;

    public DeleteItemFormControlsMediaTask(Context mContext, IDatabaseManager databaseManager,
                                           List<Item_Form_Controls_Media> itemFormControlsMediaList, int mediaPosition,
                                           AsyncResponseInterface mListener) {
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());

        this.databaseManager = databaseManager;
        this.mediaPosition = mediaPosition;
        this.itemFormControlsMediaList = itemFormControlsMediaList;
        this.mListener = mListener;

        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {

                if (itemFormControlsMediaList != null && !itemFormControlsMediaList.isEmpty()) {

                    // mediaPosition must be a valid index; otherwise get() throws before the
                    // delete and the catch reports onFailed.
                    databaseManager.deleteItemFormControlsMedia(itemFormControlsMediaList.get(mediaPosition));
                    // This removal runs only after the database delete returned, so a failed
                    // delete leaves the list untouched. remove(Object) takes out the first element
                    // equal to the fetched item.
                    itemFormControlsMediaList.remove(itemFormControlsMediaList.get(mediaPosition));

                    // Removing the last remaining item leaves nothing to renumber, so no update is
                    // issued.
                    if (!itemFormControlsMediaList.isEmpty()) {

                        // Renumber the media that followed the removed one
                        for (int i = mediaPosition; i < itemFormControlsMediaList.size(); i++) {
                            // Each following item gets its new index plus one as its sort order.
                            // For example, removing position 0 from items ordered 1 to 3 gives the
                            // two remaining items orders 1 and 2.
                            itemFormControlsMediaList.get(i).setSort_order(i + 1);
                            itemFormControlsMediaList.get(i).setIs_modified(1);
                        }

                        // The update receives the full list, including items before mediaPosition
                        // that were not marked modified here.
                        databaseManager.updateItemFormControlsMedia(itemFormControlsMediaList);
                    }
                }

                // Reached for a null or empty list as well, which the listener sees as onSuccess.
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
