/*
 * Uploads each pending radon appointment media file one at a time and writes the resulting URLs
 * back to the matching database rows. prepareMediaList copies each Radon_Appointment_Media into a
 * MediaModel at the same index. execute finds the first pending index, and upload walks forward
 * from there. Every step ends in updateDataInDB or the upload error handler, and both advance
 * position and call upload again, so the files are handled in order. A run ends with
 * listener.success once position passes the end of the list, or with listener.error when a
 * connectivity check fails.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Radon_Appointment_Media;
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

public class MultipleFileUploadRadonAppointmentMedia {
    /**
     * Index i here describes row i of radonAppointmentMediaList, and updateDataInDB relies on that
     * to write results back.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private final Context mContext;
    private final String folderName;
    private final List<Radon_Appointment_Media> radonAppointmentMediaList;
    private final MultipleFileUploadListener listener;
    /**
     * Stays null unless the loader constructor is used with isLoaderRequired true; while it is
     * null, setMessage shows nothing.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private boolean isLoaderRequired;
    /**
     * Shared cursor into both lists, advanced by updateDataInDB, by the upload error callback and
     * by the skip branch of upload.
     */
    private int position = 0;

    /**
     * Variant without a loader: progressUtil stays null and isLoaderRequired stays false, so no
     * dialog is created.
     */
    public MultipleFileUploadRadonAppointmentMedia(Context mContext, String folderName, List<Radon_Appointment_Media> radonAppointmentMediaList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.radonAppointmentMediaList = radonAppointmentMediaList;
        prepareMediaList();
    }

    public MultipleFileUploadRadonAppointmentMedia(Context mContext, String folderName, List<Radon_Appointment_Media> radonAppointmentMediaList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.radonAppointmentMediaList = radonAppointmentMediaList;
        this.isLoaderRequired = isLoaderRequired;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Builds the working list in source order; a null or empty source leaves it empty. An entry
     * counts as uploaded whenever upload_required is anything other than 1, for example 0.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (this.radonAppointmentMediaList != null && !this.radonAppointmentMediaList.isEmpty()) {
            for (Radon_Appointment_Media radonAppointmentMedia : this.radonAppointmentMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(radonAppointmentMedia.getMedia_type());
                mediaModel.setMedia_url(radonAppointmentMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(radonAppointmentMedia.getMedia_thumbnail_url());
                mediaModel.setLabel(radonAppointmentMedia.getLabel());
                mediaModel.setLocation(radonAppointmentMedia.getLocation());
                mediaModel.setIsUploaded(!radonAppointmentMedia.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Moves position to the first pending entry. If every entry is already uploaded,
            // position stays 0 and upload skips through them to the success call. With three
            // entries where only the first is uploaded, position becomes 1.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {

            // Nothing to upload, so close any loader and report success at once with the unchanged
            // lists.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(mMediaArrayList, radonAppointmentMediaList);
            }
        }
    }


    /**
     * Already-uploaded entries are skipped by recursion. Entries with no local path get the
     * placeholder URL without a network call, and the rest go to uploadFile.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // The counter is one-based: position 1 of 3 shows "Uploading 2 of 3 Radon Media ".
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Radon Media ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaFile);
                } else {
                    // With no local path, a fixed placeholder image URL is recorded as the upload
                    // result; false keeps the thumbnail equal to that URL.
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
                listener.success(mMediaArrayList, radonAppointmentMediaList);
            }
        }
    }

    /**
     * The connectivity check here runs without showing an error. The first call shows the dialog,
     * and later calls only change its text.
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
                        // A failed upload is only logged: the entry stays pending, its row is left
                        // untouched, and the chain moves on to the next entry.
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        // A lost connection ends the run here, with no further uploads and no
                        // success call.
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
                // A path that names a missing file still counts as uploaded, using the placeholder
                // URL, so the chain moves past it.
                updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
            }
        } else {
            // With no connection before this file starts, the run stops and later entries stay
            // pending.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    /**
     * Stores result as the URL of the current entry in both lists, marks it uploaded, persists the
     * row and advances. With isFileExists true, the thumbnail URL is derived from result by
     * modifyUrl with "Radon-Media"; otherwise it is result itself.
     */
    private void updateDataInDB(String result, boolean isFileExists) {
        MediaModel tempImage = mMediaArrayList.get(position);
        tempImage.setIsUploaded(true);
        tempImage.setMedia_url(result);
        String thumbnalUrl = result;
        if (isFileExists) {
            thumbnalUrl = DataTypeUtil.getInstance().modifyUrl(mContext, result, "Radon-Media");
        }
        tempImage.setMedia_thumbnail_url(thumbnalUrl);
        if (radonAppointmentMediaList != null && !radonAppointmentMediaList.isEmpty()) {
            Radon_Appointment_Media media = radonAppointmentMediaList.get(position);
            // Setting upload_required to 0 makes a later run built from this row treat it as
            // uploaded.
            media.setUpload_required(0);
            media.setMedia_url(result);
            media.setMedia_thumbnail_url(thumbnalUrl);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(media,
                    EnumConstant.dbOperation.update);
        }

        position++;
        upload();
    }

    /**
     * Both success overloads default to doing nothing, so implementers override only the one they
     * use; this class calls only the two-argument form.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mMediaArrayList) {

        }

        default void success(ArrayList<MediaModel> mMediaArrayList, List<Radon_Appointment_Media> radonAppointmentMediaList) {

        }

        /**
         * Receives "No Internet" when a connectivity check fails or FileUpload reports no
         * connection.
         */
        void error(String errorMessage);
    }
}
