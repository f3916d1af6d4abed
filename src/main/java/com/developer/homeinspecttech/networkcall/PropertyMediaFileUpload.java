/*
 * Uploads the stored image of each inspection property one at a time and saves each resulting URL
 * back on its property row. mMediaArrayList is built from inspectionPropertyList in the same
 * order, so position indexes both lists. execute() moves position past the entries already
 * uploaded and starts upload(). Each item then either uploads its file or falls back to a
 * placeholder URL, and every completion advances position and calls upload() again. The listener
 * hears success after the last index, or error when the connection check fails.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PropertyMediaFileUpload {
    private final Context mContext;
    private final String folderName;
    private final List<Inspection_Property> inspectionPropertyList;
    private ArrayList<MediaModel> mMediaArrayList;
    private final MultipleFileUploadListener listener;
    /**
     * The shared cursor into both lists; it starts at 0 and is only incremented.
     */
    private int position = 0;

    public PropertyMediaFileUpload(Context context, String folderName, List<Inspection_Property> inspectionPropertyList, MultipleFileUploadListener listener) {
        this.mContext = context;
        this.listener = listener;
        this.folderName = folderName;
        this.inspectionPropertyList = inspectionPropertyList;
        prepareMediaList();
    }

    /* This method will prepare all Property_Image data in MediaModel */
    private void prepareMediaList() {
        // The list is recreated on every construction and left empty for a null or empty property
        // list, so execute() goes straight to success.
        mMediaArrayList = new ArrayList<>();
        if (inspectionPropertyList != null && !inspectionPropertyList.isEmpty()) {
            for (Inspection_Property inspection_property : inspectionPropertyList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(1);
                mediaModel.setMedia_url(inspection_property.getProperty_image());
                mediaModel.setMedia_thumbnail_url("");
                mediaModel.setLabel("");
                // A property with upload_required equal to 1 is queued; every other value makes
                // its entry count as uploaded.
                if (inspection_property.getUpload_required().equals(1)) {
                    mediaModel.setIsUploaded(false);
                } else {
                    mediaModel.setIsUploaded(true);
                }
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Stops at the first entry still to upload. With flags [pending, uploaded], position
            // stays 0; if every entry is uploaded, position equals the list size and upload() ends
            // the batch immediately.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
                position = i + 1;
            }
            /* Start uploading a file */
            upload();
        } else {
            /* When there is nothing to upload, report success right away. */
            if (listener != null) {
                listener.success(mMediaArrayList, inspectionPropertyList);
            }
        }
    }

    /* Upload files one after the other. */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // A null or empty image path skips the network and stores the placeholder URL,
                // which also clears the upload flag on the row.
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    uploadFile(new File(mMediaArrayList.get(position).getMedia_url()));
                } else {
                    updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
                }
            } else {
                // Entries already marked uploaded are stepped over by recursing to the next index.
                ++position;
                upload();
            }
        } else {
            if (listener != null) {
                listener.success(mMediaArrayList, inspectionPropertyList);
            }
        }
    }


    private void uploadFile(File mediaFile) {
        // A failed connection check calls listener.error without advancing position, so the
        // remaining properties stay pending.
        if (ConnectionDetector.getInstance().internetCheck(mContext, true)) {
            if (mediaFile.exists()) {
                // The file is sent to folderName; on success, the returned URL replaces the local
                // path.
                FileUpload fileUpload = new FileUpload(mContext, mediaFile, folderName, false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String imageUrl) {
                        updateDataInDB(imageUrl, true);
                    }

                    @Override
                    public void error(String msg) {
                        Logger.e("File upload Error=>" + msg);
                        // On an upload error the entry keeps its pending state everywhere, and
                        // processing moves to the next property.
                        ++position;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        // No further upload() call follows, so this error is the final callback of
                        // the batch.
                        if (listener != null) {
                            listener.error("No Internet");
                        }
                    }
                });
                fileUpload.execute();
            } else {
                Logger.e("Media file not found.");
                // The stored path names a file that is absent, so the placeholder URL is saved in
                // its place.
                updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
            }
        } else {
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    private void updateDataInDB(String url, boolean isFileExists) {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        mediaModel.setMedia_url(url);
        // Only a real upload passes true, and then the thumbnail comes from modifyUrl; for the
        // placeholder, the thumbnail is the same URL.
        mediaModel.setMedia_thumbnail_url(isFileExists ? DataTypeUtil.getInstance().modifyUrl(mContext, url, "Inspection-Protocol") : url);
        if (inspectionPropertyList != null && !inspectionPropertyList.isEmpty()) {
            // The row at the same index as the media entry is updated and written through
            // DatabaseManager before the next item begins.
            Inspection_Property inspection_property = inspectionPropertyList.get(position);
            inspection_property.setUpload_required(0);
            inspection_property.setProperty_image(url);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(inspectionPropertyList.get(position), EnumConstant.dbOperation.update);
        }
        ++position;
        // The next upload starts within this call, so consecutive skips nest further calls.
        upload();
    }

    public interface MultipleFileUploadListener {
        /**
         * success defaults to doing nothing, so implementing error alone is enough.
         */
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Inspection_Property> propertyImagesList) {
        }

        void error(String msg);
    }
}
