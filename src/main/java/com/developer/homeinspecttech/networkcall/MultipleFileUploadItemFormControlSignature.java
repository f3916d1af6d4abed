/*
 * Uploads the local image files named by a list of Item_Form_Controls answers, one at a time, and
 * writes each resulting URL back to the control and the database. The constructor mirrors each
 * control into a MediaModel at the same index, so position addresses both lists. execute picks the
 * first pending entry, then upload, uploadFile and updateDataInDB call each other in a chain,
 * moving position forward after each entry. Past the end of the list, the listener's success
 * receives both lists; a lost connection ends the chain through listener.error instead.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Item_Form_Controls;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleFileUploadItemFormControlSignature {

    private final Context mContext;
    private final MultipleFileUploadListener listener;
    private final String folderName;
    private final List<Item_Form_Controls> itemFormControlsList;
    /**
     * Parallel to itemFormControlsList: entry i describes control i, and its isUploaded flag
     * decides which entries upload skips.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    /**
     * Index of the entry being handled in both lists, shared by every step of the chain; only the
     * skip branch in upload, updateDataInDB and the upload error callback advance it.
     */
    private int position = 0;

    public MultipleFileUploadItemFormControlSignature(Context mContext, String folderName, List<Item_Form_Controls> itemFormControlsList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.itemFormControlsList = itemFormControlsList;
        prepareMediaList();
    }

    /**
     * Each answer is treated as an image (media type 1) whose item_ans holds the local file path.
     * An upload_required of 1 marks the entry pending; any other value marks it already uploaded.
     * A null or empty control list leaves the media list empty.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
            for (Item_Form_Controls itemFormControls : itemFormControlsList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(1);
                mediaModel.setMedia_url(itemFormControls.getItem_ans());
                mediaModel.setMedia_thumbnail_url("");
                mediaModel.setLabel("");
                mediaModel.setIsUploaded(!itemFormControls.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    /**
     * If nothing is pending, position stays 0 and upload walks past every entry before reporting
     * success. An empty list reports success at once with the empty media list.
     */
    public void execute() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {
            if (listener != null) {
                listener.success(mMediaArrayList, itemFormControlsList);
            }
        }
    }

    /**
     * Handles the entry at position. Already-uploaded entries are skipped by recursing, and an
     * entry with no path is saved with the placeholder URL instead of being uploaded. Past the
     * last index, the listener receives both lists with their updated URLs.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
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
            if (listener != null) {
                listener.success(mMediaArrayList, itemFormControlsList);
            }
        }
    }

    /**
     * A missing local file is saved with the placeholder URL so the chain goes on. A failed upload
     * skips the entry and leaves its control marked for upload. No connection, either before or
     * during the upload, ends the chain through listener.error without reaching success.
     */
    private void uploadFile(File mediaFile) {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (mediaFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, mediaFile, folderName,
                        false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        // The URL returned by the upload replaces the local path, and the chain
                        // continues from updateDataInDB.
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
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    /**
     * Marks the current entry uploaded and stores url on both the media entry and the control at
     * the same index. The control is persisted with upload_required 0, so later runs treat it as
     * done. The position++ and the recursive call to upload are what move the chain forward.
     */
    private void updateDataInDB(String url, boolean isFileExists) {
        mMediaArrayList.get(position).setIsUploaded(Boolean.TRUE);
        mMediaArrayList.get(position).setMedia_url(url);
        if (itemFormControlsList != null && !itemFormControlsList.isEmpty()) {
            Item_Form_Controls itemFormControls = itemFormControlsList.get(position);
            itemFormControls.setUpload_required(0);
            itemFormControls.setItem_ans(url);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(itemFormControls, EnumConstant.dbOperation.update);
        }
        position++;
        upload();
    }

    /**
     * Only error must be implemented; success defaults to doing nothing.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mediaModels, List<Item_Form_Controls> itemFormControls) {
        }

        void error(String msg);
    }

}
