/*
 * Uploads pending section media files in sequence and updates each matching Section_Media row with
 * its remote URL and thumbnail URL. prepareMediaList builds index-aligned MediaModel entries.
 * execute positions on the first pending one, and upload handles one entry per call, recursing
 * through skipped items and continuing after each result. Completion goes to listener.success,
 * using the overload that matches whether source rows were given. A failed connectivity check
 * stops the run through listener.error.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Media;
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

public class MultipleFileUploadSectionMedia {
    /**
     * Same order as sectionMediaList, so updateDataInDB can reach the source row through position.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private final Context mContext;
    private final String folderName;
    private final List<Section_Media> sectionMediaList;
    private final MultipleFileUploadListener listener;
    /**
     * Non-null only after execute on an instance built with isLoaderRequired true; setMessage does
     * nothing without it.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private boolean isLoaderRequired;
    /**
     * Advanced only by the skip branch of upload, by the upload error callback and by
     * updateDataInDB.
     */
    private int position = 0;

    /**
     * Builds an instance with no progress loader: progressUtil is never assigned, so all dialog
     * calls are skipped.
     */
    public MultipleFileUploadSectionMedia(Context mContext, String folderName, List<Section_Media> sectionMediaList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.sectionMediaList = sectionMediaList;
        prepareMediaList();
    }

    public MultipleFileUploadSectionMedia(Context mContext, String folderName, List<Section_Media> sectionMediaList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.sectionMediaList = sectionMediaList;
        this.isLoaderRequired = isLoaderRequired;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Builds one MediaModel per row in source order, copying type, URLs, label and location. A row
     * counts as uploaded unless upload_required equals 1.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (this.sectionMediaList != null && !this.sectionMediaList.isEmpty()) {
            for (Section_Media obj : this.sectionMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(obj.getMedia_type());
                mediaModel.setMedia_url(obj.getMedia_url());
                mediaModel.setMedia_thumbnail_url(obj.getMedia_thumbnail_url());
                mediaModel.setLabel(obj.getLabel());
                mediaModel.setLocation(obj.getLocation());
                mediaModel.setIsUploaded(!obj.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Finds the first pending entry. With entries pending at indexes 2 and 3 of four,
            // position becomes 2; if none is pending, it stays 0 and upload walks past all
            // entries.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {
            // With no media to process, any loader is closed and success is reported directly.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                    listener.success(mMediaArrayList, sectionMediaList);
                } else {
                    listener.success(mMediaArrayList);
                }
            }
        }
    }


    /**
     * Recursion drives the loop: each branch either starts work on the current entry or moves
     * position forward and calls itself, and past the end it reports completion.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // Shows position plus one, so index 0 of 5 reads "Uploading 1 of 5 Section Media
                // ".
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Section Media ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaFile);
                } else {
                    // With no local path, a fixed placeholder image URL is saved as the media URL;
                    // false keeps the thumbnail URL equal to it.
                    updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
                }
            } else {
                position++;
                upload();
            }
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                // The two-argument success is chosen only when source rows exist; otherwise the
                // one-argument form is called.
                if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
                    listener.success(mMediaArrayList, sectionMediaList);
                } else {
                    listener.success(mMediaArrayList);
                }
            }
        }
    }

    /**
     * Changes loader text only when a dialog exists and a silent connectivity check succeeds; a
     * hidden dialog is shown first.
     */
    private void setMessage(String msg) {
        boolean isShow = false;
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, isShow)) {
            if (!dialog.isShowing()) {
                progressUtil.showDialogWithMsg(dialog, null, true, msg);
            } else {
                progressUtil.setMessage(dialog, msg);
            }
        }
    }

    /**
     * Runs a connectivity check that may show its error, then starts a FileUpload of the file into
     * folderName.
     */
    private void uploadFile(final File receiptFile) {
        boolean isShowError = true;
        if (ConnectionDetector.getInstance().internetCheck(mContext, isShowError)) {
            if (receiptFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, receiptFile, folderName, false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        updateDataInDB(result,true);
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("File upload Error=>" + error);
                        // The entry is left pending and its row unchanged; the run continues with
                        // the next one.
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        // A lost connection reported by FileUpload aborts the run, with no success
                        // call.
                        if (progressUtil != null) {
                            progressUtil.hideDialog(dialog, null);
                        }
                        if (listener != null) {
                            listener.error("No Internet");
                        }
                    }
                });
                fileUpload.execute();
            } else {
                Logger.e("Media file not found.");
                // A path whose file no longer exists is resolved with the placeholder URL, so it
                // counts as done.
                updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
            }
        } else {
            // No connection before this file: the loader closes, error is reported, and the
            // current and later entries stay pending.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    /**
     * Writes result into the current MediaModel and, when rows exist, into the Section_Media row
     * at the same index, then saves that row. The thumbnail URL comes from modifyUrl with
     * "Inspection-Protocol" after a real upload and equals result for the placeholder.
     */
    private void updateDataInDB(String result, boolean isFileExists) {
        MediaModel tempImage = mMediaArrayList.get(position);
        tempImage.setIsUploaded(true);
        tempImage.setMedia_url(result);
        String thumbnalUrl = result;
        if (isFileExists) {
            thumbnalUrl = DataTypeUtil.getInstance().modifyUrl(mContext, result, "Inspection-Protocol");
        }
        tempImage.setMedia_thumbnail_url(thumbnalUrl);
        if (sectionMediaList != null && !sectionMediaList.isEmpty()) {
            Section_Media obj = sectionMediaList.get(position);
            // Clearing upload_required to 0 keeps this row from being treated as pending by a
            // later run.
            obj.setUpload_required(0);
            obj.setMedia_url(result);
            obj.setMedia_thumbnail_url(thumbnalUrl);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(obj,
                    EnumConstant.dbOperation.update);
        }
        position++;
        upload();
    }

    /**
     * Lets callers override either success form, since both are empty defaults; error is required.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mMediaArrayList) {

        }

        default void success(ArrayList<MediaModel> mMediaArrayList, List<Section_Media> sectionMediaList) {

        }

        void error(String errorMessage);
    }
}
