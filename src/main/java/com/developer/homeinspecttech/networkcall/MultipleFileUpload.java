/*
 * Uploads, one after another, the comment media files that are still marked as needing upload, and
 * writes each new S3 URL back to the database record. prepareMediaList copies the records into
 * MediaModel objects in the same order, so position indexes both lists. execute finds the first
 * pending entry, and upload walks forward from there. Each pending file goes through FileUpload,
 * whose callback calls updateDataInDB or skips ahead, and both continue with the next position. At
 * the end, the loader is hidden and success receives both lists.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Comment_Media;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleFileUpload {

    private final Context mContext;
    private final String folderName;
    private final List<Item_Comment_Media> itemCommentMediaList;
    private final MultipleFileUploadListener listener;

    /**
     * Created only by the loader constructor when asked; with the first constructor, dialog and
     * progressUtil stay null and setMessage does nothing.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Index of the current entry in both mMediaArrayList and itemCommentMediaList.
     */
    private int position = 0;
    private boolean isLoaderRequired;

    public MultipleFileUpload(Context mContext, String folderName, List<Item_Comment_Media> itemCommentMediaList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.itemCommentMediaList = itemCommentMediaList;
        prepareMediaList();
    }

    public MultipleFileUpload(Context mContext, String folderName, List<Item_Comment_Media> itemCommentMediaList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.itemCommentMediaList = itemCommentMediaList;
        this.isLoaderRequired = isLoaderRequired;
        this.progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            for (Item_Comment_Media itemCommentMedia : itemCommentMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(itemCommentMedia.getMedia_type());
                mediaModel.setMedia_url(itemCommentMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(itemCommentMedia.getMedia_thumbnail_url());
                mediaModel.setLabel(itemCommentMedia.getLabel());
                mediaModel.setLocation(itemCommentMedia.getLocation());
                // Entries whose upload_required equals 1 start as not uploaded; any other value
                // counts as already uploaded.
                mediaModel.setIsUploaded(!itemCommentMedia.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {

        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }

        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Stops at the first pending entry; if none is pending, position ends at the last
            // index, which upload then skips to finish. Example: flags uploaded, pending, uploaded
            // give position 1.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
                position = i;
            }
            upload();
        } else {
            // With a null or empty input list, no upload runs and success receives the empty model
            // list.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(mMediaArrayList, itemCommentMediaList);
            }
        }
    }

    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Comment Media ");
                // An entry with no local path is recorded with the shared placeholder image URL
                // instead of being uploaded.
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    uploadFile(new File(mMediaArrayList.get(position).getMedia_url()));
                } else {
                    updateDataInDB("https://s3-us-west-2.amazonaws.com/home-inspection/General/placeholder_damage_image.png", false);
                }
            } else {
                // Already uploaded entries are skipped by recursing with the next position.
                position++;
                upload();
            }
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(mMediaArrayList, itemCommentMediaList);
            }
        }
    }

    private void setMessage(String message) {
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            if (!dialog.isShowing()) {
                progressUtil.showDialogWithMsg(dialog, null, true, message);
            } else {
                progressUtil.setMessage(dialog, message);
            }
        }
    }

    private void uploadFile(final File file) {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (file.exists()) {
                // The three false flags select no loader, no compression and no renaming, so the
                // S3 key is the local file name.
                new FileUpload(mContext, file, folderName, false,false,false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        updateDataInDB(result, true);
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("File upload Error=>" + error);
                        // A failed upload leaves the entry pending in both the model and the
                        // database, then moves on to the next one.
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        if (progressUtil != null) {
                            progressUtil.hideDialog(dialog, null);
                        }
                        if (listener != null) {
                            listener.error("No Internet");
                        }
                    }
                }).execute();
            } else {
                Logger.e("Media file not found.");
                // A missing local file is also replaced by the placeholder URL and marked as
                // uploaded.
                updateDataInDB("https://s3-us-west-2.amazonaws.com/home-inspection/General/placeholder_damage_image.png", false);
            }
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    private void updateDataInDB(String url, boolean isFileExists) {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        mediaModel.setMedia_url(url);
        // A real upload gets its thumbnail URL from modifyUrl with "Inspection-Protocol"; a
        // placeholder uses its own URL as the thumbnail.
        String thumbnail = isFileExists ? DataTypeUtil.getInstance().modifyUrl(mContext, url, "Inspection-Protocol") : url;
        mediaModel.setMedia_thumbnail_url(thumbnail);

        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            // Relies on the record list having the same order and size as the model list built
            // from it.
            Item_Comment_Media itemCommentMedia = itemCommentMediaList.get(position);
            itemCommentMedia.setUpload_required(0);
            itemCommentMedia.setMedia_url(url);
            itemCommentMedia.setMedia_thumbnail_url(thumbnail);
            // With upload_required set to 0, a later prepareMediaList on this record marks it as
            // already uploaded.
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(itemCommentMedia, EnumConstant.dbOperation.update);
        }

        position++;
        upload();
    }

    public interface MultipleFileUploadListener {
        void error(String error);

        /**
         * The default does nothing, so a listener may implement only error.
         */
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Item_Comment_Media> itemCommentMediaList) {

        }
    }

}
