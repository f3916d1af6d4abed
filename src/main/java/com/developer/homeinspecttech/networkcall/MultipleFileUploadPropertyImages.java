/*
 * Uploads pending Property_Images files one at a time and saves each resulting URL back to the
 * record and the database, with an optional progress dialog that counts through the items. The
 * constructors build a MediaModel list aligned index for index with the record list, so position
 * addresses both. execute picks the first pending entry and starts a chain in which upload,
 * uploadFile and updateDataInDB call each other, moving position forward after each entry. Past
 * the end, the dialog is hidden and the listener receives both lists; a lost connection ends the
 * chain through listener.error instead.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Property_Images;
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

public class MultipleFileUploadPropertyImages {

    private final Context mContext;
    private final MultipleFileUploadListener listener;
    private final String folderName;
    private final List<Property_Images> propertyImagesList;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Index of the entry being handled in both lists; every step of the chain reads and advances
     * it.
     */
    private int position = 0;
    /**
     * Created in execute only when isLoaderRequired is true; otherwise it stays null and
     * setMessage shows nothing.
     */
    private KProgressHUD dialog = null;
    private boolean isLoaderRequired;
    /**
     * Set only by the five-argument constructor. With the four-argument one it stays null and
     * isLoaderRequired stays false, so execute never dereferences it and each hide call is skipped
     * by its null check.
     */
    private ProgressUtil progressUtil;

    public MultipleFileUploadPropertyImages(Context mContext, String folderName, List<Property_Images> propertyImagesList,
                                            MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.propertyImagesList = propertyImagesList;
        prepareMediaList();
    }

    public MultipleFileUploadPropertyImages(Context mContext, String folderName, List<Property_Images> propertyImagesList,
                                            boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.propertyImagesList = propertyImagesList;
        this.isLoaderRequired = isLoaderRequired;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Every entry is treated as an image (media type 1) whose local path comes from
     * property_image, with an empty thumbnail and label. An upload_required of 1 marks the entry
     * pending; any other value marks it already uploaded.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            for (Property_Images propertyImages : propertyImagesList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(1);
                mediaModel.setMedia_url(propertyImages.getProperty_image());
                mediaModel.setMedia_thumbnail_url("");
                mediaModel.setLabel("");
                mediaModel.setIsUploaded(!propertyImages.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    /**
     * Example: for upload_required values [0, 1, 1], the flags are [true, false, false], so
     * position starts at 1. Entries 1 and 2 are handled in turn, and at position 3 success fires.
     * If nothing is pending, position stays 0 and upload skips every entry.
     */
    public void execute() {
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.success(mMediaArrayList, propertyImagesList);
            }
        }
    }

    /**
     * Already-uploaded entries are skipped without a dialog message. An entry with no local path
     * is saved with the placeholder URL instead of being uploaded. The message total counts every
     * entry, not only pending ones.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Property Images ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaImgFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaImgFile);
                } else {
                    updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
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
                listener.success(mMediaArrayList, propertyImagesList);
            }
        }
    }

    /**
     * Shows the dialog with the message the first time, and only updates its text afterwards. With
     * no dialog or no connection it does nothing.
     */
    private void setMessage(String msg) {
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            if (!dialog.isShowing()) {
                progressUtil.showDialogWithMsg(dialog, null, true, msg);
            } else {
                progressUtil.setMessage(dialog, msg);
            }
        }
    }

    /**
     * A missing file is saved with the placeholder URL and the chain goes on. A failed upload
     * skips the entry without touching its record, so it stays pending for a later run. No
     * connection hides the dialog and ends the chain with an error.
     */
    private void uploadFile(File mediaFile) {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (mediaFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, mediaFile, folderName,
                        false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        updateDataInDB(result, true);
                    }

                    @Override
                    public void error(String error) {
                        Logger.e("File upload Error=>" + error);
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String noInternet) {
                        Logger.e("No Internet=>" + noInternet);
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
                updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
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

    /**
     * The MediaModel gets the URL and a thumbnail URL, derived through DataTypeUtil.modifyUrl for
     * a real upload or equal to the placeholder otherwise. Only the URL and upload_required 0 are
     * written to the record at the same index before the database update. Then position advances
     * and upload continues.
     */
    private void updateDataInDB(String url, boolean isFileExists) {
        mMediaArrayList.get(position).setIsUploaded(Boolean.TRUE);
        mMediaArrayList.get(position).setMedia_url(url);
        String thumbnailUrl;
        if (isFileExists) {
            thumbnailUrl = DataTypeUtil.getInstance().modifyUrl(mContext, url, "Inspection-Protocol");
        } else {
            thumbnailUrl = url;
        }
        mMediaArrayList.get(position).setMedia_thumbnail_url(thumbnailUrl);
        if (propertyImagesList != null && !propertyImagesList.isEmpty()) {
            Property_Images propertyImages = propertyImagesList.get(position);
            propertyImages.setUpload_required(0);
            propertyImages.setProperty_image(url);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(propertyImages, EnumConstant.dbOperation.update);
        }
        position++;
        upload();
    }

    /**
     * Both methods are abstract, so every listener must handle success and error.
     */
    public interface MultipleFileUploadListener {
        void success(ArrayList<MediaModel> mediaModels, List<Property_Images> propertyImages);

        void error(String msg);
    }

}
