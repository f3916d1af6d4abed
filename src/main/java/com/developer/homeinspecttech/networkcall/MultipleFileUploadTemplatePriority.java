/*
 * Uploads priority icons whose upload_required is 1 and stores each new URL back on the
 * Template_Priority and on its database row, with no progress dialog. prepareMediaList builds one
 * MediaModel per priority at the same index, and position indexes both lists throughout the walk.
 * execute picks the first entry not yet uploaded and upload() handles one entry at a time. Then
 * updateDataInDB, or the FileUpload error callback, advances position and calls upload() again.
 * The listener gets success with both lists once position passes the end, or error when no
 * connection is found.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Priority;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleFileUploadTemplatePriority
{

    public interface MultipleFileUploadListener
    {
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Template_Priority> templatePriorityList)
        {
        }

        void error(String msg);
    }

    private final Context mContext;
    private final String folderName;
    private final MultipleFileUploadListener listener;
    private ArrayList<MediaModel> mMediaArrayList;
    private final List<Template_Priority> templatePriorityList;
    private int position = 0;

    public MultipleFileUploadTemplatePriority(Context mContext, String folderName, List<Template_Priority> templatePriorityList, MultipleFileUploadListener listener)
    {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.templatePriorityList = templatePriorityList;
        prepareMediaList();
    }

    /**
     * Each model gets media type 1, the icon URL, and an empty thumbnail and label. It counts as
     * uploaded unless upload_required equals 1, and that value must be non-null, because equals is
     * called on it.
     */
    private void prepareMediaList()
    {
        mMediaArrayList = new ArrayList<>();

        if (templatePriorityList != null && !templatePriorityList.isEmpty())
        {
            for (Template_Priority template_priority : templatePriorityList)
            {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(1);
                mediaModel.setMedia_url(template_priority.getIcon_url());
                mediaModel.setMedia_thumbnail_url("");
                mediaModel.setLabel("");
                mediaModel.setIsUploaded(!template_priority.getUpload_required().equals(1));

                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute()
    {
        // An empty list reports success at once; mMediaArrayList itself is never null, because
        // prepareMediaList always creates it.
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty())
        {
            // position ends at the first pending entry, or at size() when all entries are done, in
            // which case upload() goes straight to success.
            for (int i = 0; i < mMediaArrayList.size(); i++)
            {
                if (!mMediaArrayList.get(i).isUploaded())
                {
                    position = i;
                    break;
                }
                position = i + 1;
            }

            upload();

        } else
        {
            if (listener != null)
            {
                listener.success(mMediaArrayList, templatePriorityList);
            }
        }
    }

    private void upload()
    {
        if (position < mMediaArrayList.size())
        {
            if (!mMediaArrayList.get(position).isUploaded())
            {
                // A model without a URL gets the placeholder URL with isFileExists false, so its
                // thumbnail is the placeholder as well.
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty())
                {
                    uploadFile(new File(mMediaArrayList.get(position).getMedia_url()));
                } else
                {
                    updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
                }
            } else
            {
                position++;
                upload();
            }
        } else
        {
            if (listener != null)
            {
                listener.success(mMediaArrayList, templatePriorityList);
            }
        }
    }

    /**
     * Passes true as FileUpload's fifth argument, the slot the support-ticket uploader fills with
     * its image-compression flag. A missing file takes the placeholder path. An upload error skips
     * the entry, which stays marked for upload. No connection reports error and stops the walk.
     */
    private void uploadFile(final File mediaFile)
    {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true))
        {
            if (mediaFile.exists())
            {
                new FileUpload(mContext, mediaFile, folderName, false, true, false, new FileUpload.FileUploadInterface()
                {
                    @Override
                    public void success(String imageURL)
                    {
                        updateDataInDB(imageURL, true);
                    }

                    @Override
                    public void error(String errorMessage)
                    {
                        Logger.e("File upload Error=>" + errorMessage);
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String message)
                    {
                        Logger.e("No Internet=>" + message);
                        if (listener != null)
                        {
                            listener.error("No Internet");
                        }
                    }
                }).execute();

            } else
            {
                Logger.e("Media file not found.");
                updateDataInDB("https://media.example/General/placeholder_damage_image.png", false);
            }
        } else
        {
            if (listener != null)
            {
                listener.error("No Internet");
            }
        }
    }

    /**
     * isFileExists chooses the thumbnail. When true, the thumbnail is derived from the uploaded
     * URL through modifyUrl with the Inspection-Protocol argument; when false, the URL itself is
     * reused. Example: a successful upload passes true, so the model gets the new URL and a
     * derived thumbnail, while the Template_Priority stores only the URL.
     */
    private void updateDataInDB(String imageURL, boolean isFileExists)
    {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        mediaModel.setMedia_url(imageURL);
        mediaModel.setMedia_thumbnail_url(isFileExists ?
                DataTypeUtil.getInstance().modifyUrl(mContext, imageURL, "Inspection-Protocol") : imageURL);

        if (templatePriorityList != null && !templatePriorityList.isEmpty())
        {
            Template_Priority templatePriority = templatePriorityList.get(position);
            templatePriority.setUpload_required(0);
            templatePriority.setIcon_url(imageURL);

            // Saved with upload_required 0 before the next entry starts, so each finished icon is
            // written as the walk proceeds rather than all at the end.
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(templatePriority, EnumConstant.dbOperation.update);
        }

        position++;
        upload();
    }
}
