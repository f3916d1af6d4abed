/*
 * Uploads pending Material_Categories_Media files one at a time. Each resulting URL and a derived
 * thumbnail URL are saved back to the record and the database, and an optional progress dialog
 * counts through the items. The constructors build a MediaModel list aligned index for index with
 * the record list, so position addresses both. execute picks the first pending entry and starts a
 * chain in which upload, uploadFile and updateDataInDB call each other, moving position forward
 * until it passes the end. There the dialog is hidden and the listener receives both lists; a lost
 * connection ends the chain through listener.error instead.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Material_Categories_Media;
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

public class MultipleFileUploadMaterialCategoryMedia {

    private final Context mContext;
    private final MultipleFileUploadListener listener;
    private final String folderName;
    private final List<Material_Categories_Media> materialCategoriesMediaList;
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Created in execute only when isLoaderRequired is true; otherwise it stays null and
     * setMessage shows nothing.
     */
    private KProgressHUD dialog = null;
    private boolean isLoaderRequired;
    private int position = 0;
    /**
     * Set only by the five-argument constructor. With the four-argument one it stays null and
     * isLoaderRequired stays false, so execute never dereferences it and each hide call is skipped
     * by its null check.
     */
    private ProgressUtil progressUtil;

    public MultipleFileUploadMaterialCategoryMedia(Context mContext, String folderName, List<Material_Categories_Media> materialCategoriesMediaList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.materialCategoriesMediaList = materialCategoriesMediaList;
        prepareMediaList();
    }

    public MultipleFileUploadMaterialCategoryMedia(Context mContext, String folderName, List<Material_Categories_Media> materialCategoriesMediaList, boolean isLoaderRequired,
                                                   MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.isLoaderRequired = isLoaderRequired;
        this.materialCategoriesMediaList = materialCategoriesMediaList;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Media type, URLs, label and location are copied from each record. An upload_required of 1
     * marks the entry pending; any other value marks it already uploaded. A null or empty record
     * list leaves the media list empty.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            for (Material_Categories_Media materialCategoriesMedia : materialCategoriesMediaList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(materialCategoriesMedia.getMedia_type());
                mediaModel.setMedia_url(materialCategoriesMedia.getMedia_url());
                mediaModel.setMedia_thumbnail_url(materialCategoriesMedia.getMedia_thumbnail_url());
                mediaModel.setLabel(materialCategoriesMedia.getLabel());
                mediaModel.setLocation(materialCategoriesMedia.getLocation());
                mediaModel.setIsUploaded(!materialCategoriesMedia.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    /**
     * The dialog must exist before upload runs, because setMessage checks it for the first pending
     * entry.
     */
    public void execute() {
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }
        // If nothing is pending, position stays 0 and upload skips every entry before reporting
        // success.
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
                listener.success(mMediaArrayList, materialCategoriesMediaList);
            }
        }
    }

    /**
     * Already-uploaded entries are skipped without a dialog message. An entry with no local path
     * is saved with the placeholder URL instead of being uploaded.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // Example: with 4 entries and position 2, the message reads Uploading 3 of 4
                // Material Categories Media. The total counts every entry, including ones already
                // uploaded.
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Material Categories Media ");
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
                listener.success(mMediaArrayList, materialCategoriesMediaList);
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
    private void uploadFile(File receiptFile) {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (receiptFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, receiptFile, folderName,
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
     * For a real upload, the thumbnail URL is derived from the returned URL through
     * DataTypeUtil.modifyUrl with the Inspection-Protocol argument. For the placeholder, the same
     * URL serves as both. The record at the same index gets upload_required 0 and both URLs, and
     * is updated in the database before position advances and upload continues.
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
        if (materialCategoriesMediaList != null && !materialCategoriesMediaList.isEmpty()) {
            Material_Categories_Media materialCategoriesMedia = materialCategoriesMediaList.get(position);
            materialCategoriesMedia.setUpload_required(0);
            materialCategoriesMedia.setMedia_url(url);
            materialCategoriesMedia.setMedia_thumbnail_url(thumbnailUrl);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(materialCategoriesMedia, EnumConstant.dbOperation.update);
        }
        position++;
        upload();
    }

    /**
     * Both success overloads default to no-ops. This class only calls the two-argument one, so a
     * listener that overrides only the one-argument form gets nothing on success.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mediaModels) {
        }

        default void success(ArrayList<MediaModel> mediaModels, List<Material_Categories_Media> materialCategoriesMediaList) {
        }

        void error(String msg);
    }

}
