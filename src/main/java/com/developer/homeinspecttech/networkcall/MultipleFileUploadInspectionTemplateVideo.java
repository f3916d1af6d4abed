/*
 * Uploads the local video files of inspection template video records one at a time, and saves each
 * returned URL and derived thumbnail URL to its record. Records are copied into a parallel
 * MediaModel list, each typed as video. execute places the shared cursor, position, on the first
 * pending entry. upload, uploadFile and updateDataInDB then drive each other, with the upload
 * callbacks resuming the chain, until the cursor passes the end and the listener gets success.
 * Entries without a usable file get a fallback URL, and a failed connection check ends the run
 * through error instead.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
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

public class MultipleFileUploadInspectionTemplateVideo {
    private final Context mContext;
    private final String folderName;
    private final MultipleFileUploadListener listener;
    /**
     * Source records. Entry i matches mMediaArrayList entry i, which lets updateDataInDB update
     * both lists with one index.
     */
    private final List<Inspection_Template_Videos> inspectionTemplateVideosList;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Shared cursor. execute sets it, and upload, the error callback and updateDataInDB advance
     * it. Nothing resets it.
     */
    private int position = 0;
    /**
     * Null unless a loader was requested. setMessage checks it before touching the dialog.
     */
    private KProgressHUD dialog = null;
    private boolean isLoaderRequired;
    private ProgressUtil progressUtil;

    /**
     * Leaves progressUtil null and isLoaderRequired false, so no dialog appears. The null checks
     * before hideDialog guard this case.
     */
    public MultipleFileUploadInspectionTemplateVideo(Context mContext, String folderName, List<Inspection_Template_Videos> inspectionTemplateVideosList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.inspectionTemplateVideosList = inspectionTemplateVideosList;
        prepareMediaList();
    }

    public MultipleFileUploadInspectionTemplateVideo(Context mContext, String folderName, List<Inspection_Template_Videos> inspectionTemplateVideosList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.inspectionTemplateVideosList = inspectionTemplateVideosList;
        this.isLoaderRequired = isLoaderRequired;
        this.progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty()) {
            for (Inspection_Template_Videos inspectionTemplateVideo : inspectionTemplateVideosList) {
                MediaModel mediaModel = new MediaModel();
                // Every model is typed as video, whatever the record holds.
                mediaModel.setMediaType(EnumConstant.MediaTypeEnum.video.getId());
                mediaModel.setMedia_url(inspectionTemplateVideo.getVideo_url());
                mediaModel.setMedia_thumbnail_url(inspectionTemplateVideo.getVideo_thumbnail_url());
                mediaModel.setLabel(inspectionTemplateVideo.getVideo_label());
                // An entry is pending only when its id is 0 or below and upload_required is 1. For
                // example, id 0 with flag 1 is pending, id 12 with flag 1 counts as uploaded, and
                // id 0 with flag 0 counts as uploaded. Because && short-circuits, equals runs only
                // for ids of 0 or below, and there upload_required must not be null.
                boolean isUploaded = !(inspectionTemplateVideo.getInspection_template_videos_id() <= 0 && inspectionTemplateVideo.getUpload_required().equals(1));
                mediaModel.setIsUploaded(isUploaded);
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (isLoaderRequired)
            dialog = progressUtil.initProgressBar(mContext);
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Starts at the first pending entry. With none pending, the cursor stays at 0 and
            // upload steps over every entry before reporting success.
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
            if (listener != null) {
                if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty())
                    listener.success(mMediaArrayList, inspectionTemplateVideosList);
                else
                    listener.success(mMediaArrayList);
            }
        }

    }

    /**
     * Pending entries are uploaded or given the fallback URL. Others are skipped by advancing and
     * recursing, one stack frame per skip. Past the last entry, the dialog is hidden and success
     * is reported.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // For example, position 0 in a list of 3 shows "Uploading 1 of 3 Template Video ".
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Template Video ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaFile);
                } else {
                    // With an empty or null path, the entry is marked uploaded with the fallback
                    // URL, which is also stored as its thumbnail.
                    updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
                }
            } else {
                ++position;
                upload();
            }
        } else {
            if (progressUtil != null)
                progressUtil.hideDialog(dialog, null);
            if (listener != null) {
                if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty())
                    listener.success(mMediaArrayList, inspectionTemplateVideosList);
                else
                    listener.success(mMediaArrayList);
            }
        }
    }

    /**
     * Changes the loader text only when a dialog exists and the connection check passes. The first
     * call shows the dialog, and later calls only replace the message.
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

    private void uploadFile(final File receiptFile) {
        // On a failed check, the dialog is hidden and the listener gets error. The remaining
        // entries are not attempted, and success is never called.
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (receiptFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, receiptFile, folderName, true, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        // The result string is stored as the video URL, and updateDataInDB
                        // continues the chain.
                        updateDataInDB(result, true);
                    }

                    @Override
                    public void error(String error) {
                        // A failed upload leaves the entry pending in both the model and the
                        // database, and the chain moves on to the next entry.
                        Logger.e("File upload Error=>" + error);
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        // Ends the run without advancing, so later entries are left as they are.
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
                // The path is set but no file exists, so the entry gets the same fallback as an
                // empty path.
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
     * Marks the current entry uploaded. After a real upload, the thumbnail URL comes from
     * modifyUrl with "Report-Videos". For the fallback, the thumbnail is the fallback URL itself.
     */
    private void updateDataInDB(String mediaUrl, boolean isFileExists) {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        String url;
        if (isFileExists) {
            url = DataTypeUtil.getInstance().modifyUrl(mContext, mediaUrl, "Report-Videos");
        } else {
            url = mediaUrl;
        }
        mediaModel.setMedia_url(mediaUrl);
        mediaModel.setMedia_thumbnail_url(url);
        if (inspectionTemplateVideosList != null && !inspectionTemplateVideosList.isEmpty()) {
            Inspection_Template_Videos inspectionTemplateVideo = inspectionTemplateVideosList.get(position);
            // Saving upload_required as 0 means a later run over these records no longer treats
            // this entry as pending.
            inspectionTemplateVideo.setUpload_required(0);
            inspectionTemplateVideo.setVideo_url(mediaUrl);
            inspectionTemplateVideo.setVideo_thumbnail_url(url);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(inspectionTemplateVideo, EnumConstant.dbOperation.update);
        }
        // Advancing and calling upload here continues the chain after each success or fallback.
        position++;
        upload();
    }

    /**
     * Both success forms default to doing nothing. The one-argument form is called when the record
     * list is null or empty, and the two-argument form otherwise.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Inspection_Template_Videos> inspectionTemplateVideosList) {
        }

        default void success(ArrayList<MediaModel> mMediaArrayList) {
        }

        void error(String errorMessage);
    }
}
