/*
 * Uploads the local files behind a list of appliance media records one at a time, and writes each
 * resulting URL back to its database record. The constructor copies each record into a parallel
 * MediaModel list. execute then sets a shared cursor, position, on the first pending item. upload,
 * uploadFile and updateDataInDB call each other in a chain, and the upload callbacks resume it,
 * until the cursor passes the end and the listener receives success with both lists. An item with
 * an empty path or a missing file gets the fallback URL. A failed connection check ends the chain
 * with error, and success is then never called.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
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

public class MultipleFileUploadAppliancesMedia {
    private final Context mContext;
    private final String folderName;
    private final MultipleFileUploadListener listener;
    /**
     * Source records. Entry i matches mMediaArrayList entry i, because prepareMediaList adds one
     * model per record in the same order, so updateDataInDB can use the same cursor for both
     * lists.
     */
    private final List<Section_Item_Appliances_Media> itemCommentMediaList;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Shared cursor. execute sets it, and upload, the error callback and updateDataInDB advance
     * it. Nothing sets it back to 0.
     */
    private int position = 0;
    /**
     * Stays null unless the loader was requested, and setMessage does nothing while it is null.
     */
    private KProgressHUD dialog = null;
    private boolean isLoaderRequired;
    private ProgressUtil progressUtil;

    /**
     * Leaves progressUtil null and isLoaderRequired false, so no dialog is created. The
     * progressUtil null checks before hideDialog exist for instances built this way.
     */
    public MultipleFileUploadAppliancesMedia(Context mContext, String folderName, List<Section_Item_Appliances_Media> itemCommentMediaList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.itemCommentMediaList = itemCommentMediaList;
        prepareMediaList();
    }

    public MultipleFileUploadAppliancesMedia(Context mContext, String folderName, List<Section_Item_Appliances_Media> itemCommentMediaList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.itemCommentMediaList = itemCommentMediaList;
        this.isLoaderRequired = isLoaderRequired;
        this.progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * upload_required of 1 marks an item as pending, and any other value marks it as already
     * uploaded. The value must not be null, because equals is called on it.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            for (Section_Item_Appliances_Media itemComment : itemCommentMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(itemComment.getMedia_type());
                mediaModel.setMedia_url(itemComment.getMedia_url());
                mediaModel.setMedia_thumbnail_url(itemComment.getMedia_thumbnail_url());
                mediaModel.setLabel(itemComment.getLabel());
                mediaModel.setLocation(itemComment.getLocation());
                mediaModel.setIsUploaded(itemComment.getUpload_required().equals(1) ? false : true);
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (isLoaderRequired)
            dialog = progressUtil.initProgressBar(mContext);
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Starts the cursor at the first pending item. If none is pending, the cursor stays at
            // 0 and upload steps past every item before reporting success.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {
            if (progressUtil != null)
                progressUtil.hideDialog(dialog, null);
            if (listener != null)
                listener.success(mMediaArrayList, itemCommentMediaList);
        }

    }

    /**
     * Pending items are uploaded or given the fallback URL. Uploaded items are skipped by
     * advancing and recursing. Once position reaches the size, the dialog is hidden and success is
     * reported. Each skipped item adds one recursive call to the stack.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // For example, position 2 in a list of 5 shows "Uploading 3 of 5 Appliances Media
                // ".
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Appliances Media ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaFile);
                } else {
                    // With no local path to read, the item is marked uploaded with the fallback
                    // URL, and that URL also becomes its thumbnail.
                    updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
                }
            } else {
                ++position;
                upload();
            }
        } else {
            if (progressUtil != null)
                progressUtil.hideDialog(dialog, null);
            if (listener != null)
                listener.success(mMediaArrayList, itemCommentMediaList);
        }
    }

    /**
     * Changes the loader text only while a dialog exists and the connection check passes. The
     * first call shows the dialog, and later calls replace its message.
     */
    private void setMessage(String message) {
        if (dialog != null) {
            if (ConnectionDetector.getInstance().internetCheck(mContext, false)) {
                if (!dialog.isShowing())
                    progressUtil.showDialogWithMsg(dialog, null, true, message);
                else
                    progressUtil.setMessage(dialog, message);
            }
        }
    }

    private void uploadFile(final File mediaFile) {
        // A failed check here ends the whole run. The dialog is hidden, the listener gets error,
        // and the remaining items are not attempted.
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (mediaFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, mediaFile, folderName, false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String url) {
                        // The URL returned by the upload becomes the stored media URL, and this
                        // call continues the chain.
                        updateDataInDB(url, true);
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("File upload Error=>" + error);
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        if (progressUtil != null)
                            progressUtil.hideDialog(dialog, null);
                        if (listener != null) {
                            listener.error("No Internet");
                        }


                    }
                });
                fileUpload.execute();
            } else {
                // The path is set but no file exists there, so the item is handled like an empty
                // path.
                Logger.e("Media file not found.");
                updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
            }
        } else {
            if (progressUtil != null)
                progressUtil.hideDialog(dialog, null);
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    /**
     * Marks the current item uploaded. After a real upload, the thumbnail URL comes from modifyUrl
     * with the "Inspection-Protocol" argument. After a fallback, the thumbnail URL is the same
     * URL.
     */
    private void updateDataInDB(String mediaUrl, boolean isFileExists) {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        mediaModel.setMedia_url(mediaUrl);
        String url;
        if (isFileExists) {
            url = DataTypeUtil.getInstance().modifyUrl(mContext, mediaUrl, "Inspection-Protocol");
        } else {
            url = mediaUrl;
        }
        mediaModel.setMedia_thumbnail_url(url);
        if (itemCommentMediaList != null && !itemCommentMediaList.isEmpty()) {
            Section_Item_Appliances_Media itemCommentMedia = itemCommentMediaList.get(position);
            // Clearing the flag and saving means a later run over these records treats the item as
            // uploaded.
            itemCommentMedia.setUpload_required(0);
            itemCommentMedia.setMedia_url(mediaUrl);
            itemCommentMedia.setMedia_thumbnail_url(url);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(itemCommentMedia, EnumConstant.dbOperation.update);
        }
        // Advancing and re-entering upload here is how the chain moves on after every success or
        // fallback.
        position++;
        upload();
    }

    /**
     * success has an empty default, so a caller only has to implement error.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Section_Item_Appliances_Media> itemCommentMediaList) {
        }

        void error(String errorMessage);
    }
}
