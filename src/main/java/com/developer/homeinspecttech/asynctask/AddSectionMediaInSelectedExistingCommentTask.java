/*
 * Copies a set of selected section media into each of several existing item comments on a
 * background thread. It can then rebuild each comment's location text from the locations of its
 * media. execute() shows a progress HUD and, for each comment, calls
 * addItemCommentMediaFromSectionStorage and then re-reads that comment's media.
 * setCommentLocationUsingMediaLocation merges those locations into the comment and saves it. An
 * exception stops the loop, leaving earlier comments already updated, and reports failure on the
 * main thread after the HUD is hidden.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Item_Comment;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddSectionMediaInSelectedExistingCommentTask {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Item_Comment> itemCommentList;
    private final ArrayList<MediaModel> selectedMediaList;
    private final Inspection_Templates inspectionTemplate;
    private final AddSectionMediaInSelectedExistingCommentTask.AsyncResponseInterface mListener;
    private final IDatabaseManager databaseManager;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    /**
     * Read in the main-thread callback; false only when something in the loop threw.
     */
    private boolean result;


    public AddSectionMediaInSelectedExistingCommentTask(Context mContext, List<Item_Comment> selectedCommentsList,
                                                        ArrayList<MediaModel> selectedMediaList, Inspection_Templates inspectionTemplate,
                                                        IDatabaseManager databaseManager, AsyncResponseInterface mListener) {
        this.itemCommentList = selectedCommentsList;
        this.selectedMediaList = selectedMediaList;
        this.inspectionTemplate = inspectionTemplate;
        this.databaseManager = databaseManager;
        this.mListener = mListener;

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(mContext);
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // A null or empty comment list writes nothing and still reports success.
                if (itemCommentList != null && !itemCommentList.isEmpty()) {
                    for (Item_Comment itemComment : itemCommentList) {
                        databaseManager.addItemCommentMediaFromSectionStorage(itemComment, selectedMediaList, 0);

                        // The media is read back after the insert, so the location merge sees what
                        // is stored for the comment at this point rather than only the selected
                        // list.
                        setCommentLocationUsingMediaLocation(itemComment, databaseManager.getItemCommentMediaByItemComment(itemComment));
                    }
                }
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);
                    if (mListener != null) {
                        if (result)
                            mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        });
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Acts only for normal-structure templates whose media-location-as-comment-location flag is 1;
     * otherwise the comment is not touched. The comment's current location is kept first, and each
     * non-empty media location not already present is appended after ", ". Example: comment
     * "Kitchen" with media locations "kitchen", "Garage", "Garage" becomes "Kitchen, Garage". The
     * first media location matches "Kitchen" ignoring case, and the third matches the "Garage"
     * just appended.
     */
    private void setCommentLocationUsingMediaLocation(Item_Comment itemComment, List<Item_Comment_Media> itemCommentMediaList) {
        if (inspectionTemplate != null && inspectionTemplate.getTemplate_structure_type() == EnumConstant.TemplateStructureTypeEnum.NormalTemplate.getId()
                && inspectionTemplate.getIs_media_location_used_as_comment_location() == 1) {
            StringBuilder location = new StringBuilder();
            // A null or empty location leaves the builder empty, so the first media location goes
            // in without a leading separator.
            if (itemComment != null && itemComment.getLocation() != null && !itemComment.getLocation().isEmpty()) {
                location.append(itemComment.getLocation());
            }
            if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
                for (Item_Comment_Media data : itemCommentMediaList) {
                    if (data.getLocation() != null && !data.getLocation().isEmpty()) {
                        if (!location.toString().isEmpty()) {
                            if (!isSameCommentLocationAvailable(location.toString(), data.getLocation())) {
                                location.append(", ");
                                location.append(data.getLocation());
                            }
                        } else {
                            location.append(data.getLocation());
                        }
                    }
                }
            }
            // The comment is saved even when the text is unchanged. A comment with a null location
            // and no media locations is stored with an empty string.
            if (itemComment != null) {
                itemComment.setLocation(location.toString());
                databaseManager.updateItemComment(itemComment);
            }
        }
    }

    /**
     * Splits the built location on commas, dropping whitespace around each comma, and compares
     * every piece with the media location, ignoring case. For "Attic , Basement" and "basement"
     * the pieces are "Attic" and "Basement", so it returns true. The media location itself is not
     * trimmed, so " basement" would not match.
     */
    private boolean isSameCommentLocationAvailable(String commentLocationString, String mediaLocation) {
        List<String> commentLocationList = new ArrayList<>(Arrays.asList(commentLocationString.split("\\s*,\\s*")));
        boolean flag = false;
        for (int i = 0; i < commentLocationList.size(); i++) {
            if (commentLocationList.get(i).equalsIgnoreCase(mediaLocation)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Both callbacks run on the main thread after the HUD is hidden.
     */
    public interface AsyncResponseInterface {
        void onSuccess();

        void onFailed();
    }
}
