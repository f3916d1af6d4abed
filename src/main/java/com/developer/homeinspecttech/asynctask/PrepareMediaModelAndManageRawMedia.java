/*
 * Turns a list of picked media items into MediaModel objects on a background thread. When the
 * caller asks for it and the template enables it, it also saves a downsampled, rotation-corrected
 * JPEG copy of each item as section media in the database. execute shows a progress dialog and
 * runs the work on a single thread that every instance shares. It then posts back to the main
 * thread to hide the dialog and report through AsyncResponseInterface. The label and location
 * given to the second constructor are copied onto every model; the first constructor leaves both
 * as empty strings.
 */
package com.developer.homeinspecttech.asynctask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Section_Media;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.externallibraries.mediapicker.MediaItem;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PrepareMediaModelAndManageRawMedia {
    /**
     * Static, so all instances queue on this one thread and their conversions run one at a time,
     * in the order execute was called.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so the dialog and listener calls in execute's finally block run on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private final List<MediaItem> mediaItemList;
    private final Template_Section templateSection;
    private final Inspection_Templates inspectionTemplate;
    private final boolean isStoreRawMedia;
    private final AsyncResponseInterface mListener;

    private final IDatabaseManager databaseManager;
    private final KProgressHUD dialog;
    private final ProgressUtil progressUtil;
    private final DataTypeUtil dataTypeUtil;

    /**
     * Filled by execute and never cleared, so a second execute on the same instance appends a
     * second set of models to the first.
     */
    private final ArrayList<MediaModel> sectionMediaModelList = new ArrayList<>();
    private String mediaLabel = "", mediaLocation = "";
    /**
     * Both decode bounds for the raw copies take this value; it is set on the worker thread before
     * addRawMediaInSectionStorage decodes any bitmap.
     */
    private int mMaxSize;

    public PrepareMediaModelAndManageRawMedia(Context mContext,
                                              List<MediaItem> mediaItemList,
                                              Template_Section templateSection,
                                              Inspection_Templates inspectionTemplate,
                                              boolean isStoreRawMedia,
                                              AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.mediaItemList = mediaItemList;
        this.templateSection = templateSection;
        this.inspectionTemplate = inspectionTemplate;
        this.isStoreRawMedia = isStoreRawMedia;
        this.mListener = mListener;

        this.databaseManager = DatabaseManager.getInstance(mContext);
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    public PrepareMediaModelAndManageRawMedia(Context mContext,
                                              List<MediaItem> mediaItemList,
                                              Template_Section templateSection,
                                              Inspection_Templates inspectionTemplate,
                                              boolean isStoreRawMedia,
                                              String mediaLabel,
                                              String mediaLocation,
                                              AsyncResponseInterface mListener) {
        this.mContext = mContext;
        this.mediaItemList = mediaItemList;
        this.templateSection = templateSection;
        this.inspectionTemplate = inspectionTemplate;
        this.isStoreRawMedia = isStoreRawMedia;
        this.mediaLabel = mediaLabel;
        this.mediaLocation = mediaLocation;
        this.mListener = mListener;

        this.databaseManager = DatabaseManager.getInstance(mContext);
        this.progressUtil = ProgressUtil.getInstance();
        this.dialog = progressUtil.initProgressBar(mContext);
        this.dataTypeUtil = DataTypeUtil.getInstance();
    }

    public void execute() {
        progressUtil.showDialog(dialog, null, true);
        executor.execute(() -> {
            try {
                // Step 1: Do some background processing
                mMaxSize = dataTypeUtil.calculateMaxBitmapSize(mContext);

                // A null or empty list skips both the model building and the raw copies, so the
                // listener gets onFailed.
                if (mediaItemList != null && !mediaItemList.isEmpty()) {
                    for (MediaItem mediaItem : mediaItemList) {
                        MediaModel mediaModel = new MediaModel();
                        // The resolved origin path serves as both the media URL and the thumbnail
                        // URL, and every model starts as not uploaded.
                        String pathOrigin = mediaItem.getPathOrigin(mContext);

                        mediaModel.setMediaType(mediaItem.getType());
                        mediaModel.setMedia_url(pathOrigin);
                        mediaModel.setMedia_thumbnail_url(pathOrigin);
                        mediaModel.setLabel(mediaLabel);
                        mediaModel.setLocation(mediaLocation);
                        mediaModel.setIsUploaded(false);

                        sectionMediaModelList.add(mediaModel);
                    }

                    // Raw copies are made only when the caller asked for them, the template's flag
                    // equals 1 and a section exists to attach them to. If any of these is missing,
                    // the models are still returned, just without Section_Media.
                    if (isStoreRawMedia && inspectionTemplate != null &&
                            inspectionTemplate.getIs_comment_media_raw_in_section_storage() == 1 &&
                            templateSection != null) {
                        addRawMediaInSectionStorage(sectionMediaModelList);
                    }
                }
            } catch (Exception e) {
                // An exception here ends the loop early, but the models already added are still
                // delivered by the finally block.
                e.printStackTrace();
            } finally {
                handler.post(() -> {
                    progressUtil.hideDialog(dialog, null);

                    if (mListener != null) {
                        // Success depends only on whether any model was built, not on whether the
                        // raw copies were stored.
                        if (!sectionMediaModelList.isEmpty()) {
                            mListener.onSuccess(sectionMediaModelList);
                        } else {
                            mListener.onFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on the worker thread after mMaxSize is set. Each model's file is decoded with both
     * bounds at mMaxSize, then rotated through readPictureDegree. The result is written as a new
     * timestamp-named JPEG under the image storage folder and stored offline for templateSection.
     */
    private void addRawMediaInSectionStorage(List<MediaModel> mediaItemList) {
        String storagePath = AppConstant.HI_MEDIA_STORAGE_PATH + "/" + "image";

        if (mediaItemList != null && !mediaItemList.isEmpty()) {
            for (MediaModel mediaModel : mediaItemList) {
                try {
                    // A separate model carries the new file path to the database, so the model
                    // returned to the listener keeps its original URL and only gains the resulting
                    // Section_Media.
                    MediaModel media = new MediaModel();
                    File photo = new File(mediaModel.getMedia_url());

                    Bitmap bitmap = dataTypeUtil.decodeSampledBitmapFromFile(photo.getPath(), mMaxSize, mMaxSize);
                    bitmap = dataTypeUtil.readPictureDegree(bitmap, photo.getPath());

                    String image = "Image_" + System.currentTimeMillis() + ".jpg";
                    String path = dataTypeUtil.getFilePathFromBitmap(mContext, bitmap, image, storagePath);

                    media.setMediaType(mediaModel.getMediaType());
                    media.setMedia_url(path);
                    media.setMedia_thumbnail_url(path);
                    media.setLabel(mediaModel.getLabel());
                    media.setLocation(mediaModel.getLocation());
                    media.setIsUploaded(mediaModel.isUploaded());

                    Section_Media sectionMedia = databaseManager.addSectionMediaOffline(templateSection, media);

                    mediaModel.setSectionMedia(sectionMedia);
                } catch (Exception ex) {
                    // A failure affects only this item: it keeps no Section_Media and the loop
                    // moves on to the next model.
                    ex.printStackTrace();
                }
            }
        }
    }

    public interface AsyncResponseInterface {
        void onSuccess(List<MediaModel> mediaItemList);

        void onFailed();
    }
}
