/*
 * Uploads the template documents whose upload_required is 1 and writes each new URL back to the
 * document and to its database row. prepareMediaList builds a MediaModel list at construction,
 * with one entry per document at the same index, and position indexes both lists. execute finds
 * the first entry not yet uploaded. upload() and updateDataInDB then advance position one entry
 * per step, and each FileUpload callback re-enters upload(). An optional progress dialog shows the
 * count. The listener gets success with both lists once position passes the end, or error when no
 * connection is found.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Documents;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.utility.Globals;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleFileUploadTemplateDocument
{

    public interface MultipleFileUploadListener
    {
        default void success(ArrayList<MediaModel> mMediaArrayList, List<Template_Documents> templateDocumentsList)
        {
        }

        void error(String msg);
    }

    private final Context mContext;
    private final String folderName;
    private final MultipleFileUploadListener listener;
    /**
     * Stays null unless the loader constructor is used with isLoaderRequired true, so in every
     * other case setMessage does nothing.
     */
    private KProgressHUD dialog = null;
    /**
     * Set only by the five-argument constructor; with the four-argument one it stays null, which
     * is why each hideDialog call is guarded.
     */
    private ProgressUtil progressUtil;

    private ArrayList<MediaModel> mMediaArrayList;
    private final List<Template_Documents> templateDocumentsList;
    private int position = 0;
    private boolean isLoaderRequired;

    /**
     * Builds no dialog: progressUtil and isLoaderRequired keep their defaults, null and false.
     */
    public MultipleFileUploadTemplateDocument(Context mContext, String folderName, List<Template_Documents> templateDocumentsList, MultipleFileUploadListener listener)
    {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.templateDocumentsList = templateDocumentsList;
        prepareMediaList();
    }

    public MultipleFileUploadTemplateDocument(Context mContext, String folderName, List<Template_Documents> templateDocumentsList, boolean isLoaderRequired, MultipleFileUploadListener listener)
    {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.templateDocumentsList = templateDocumentsList;
        this.isLoaderRequired = isLoaderRequired;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Uses the document URL as both the media and the thumbnail URL. A model counts as uploaded
     * when upload_required is anything but 1, and getUpload_required() must not return null,
     * because equals is called on its result.
     */
    private void prepareMediaList()
    {
        mMediaArrayList = new ArrayList<>();

        if (templateDocumentsList != null && !templateDocumentsList.isEmpty())
        {
            for (Template_Documents document : templateDocumentsList)
            {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMedia_url(document.getDocument_url());
                mediaModel.setMedia_thumbnail_url(document.getDocument_url());
                mediaModel.setIsUploaded(!document.getUpload_required().equals(1));

                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute()
    {
        // The dialog is created only when execute runs, not in the constructor.
        if (isLoaderRequired)
        {
            dialog = progressUtil.initProgressBar(mContext);
        }

        if (mMediaArrayList != null && !mMediaArrayList.isEmpty())
        {
            // Leaves position at the first model not yet uploaded, or at size() when every model
            // is uploaded, so that upload() goes straight to success.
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
            if (progressUtil != null)
            {
                progressUtil.hideDialog(dialog, null);
            }

            if (listener != null)
            {
                listener.success(mMediaArrayList, templateDocumentsList);
            }
        }
    }

    /**
     * The message counts by index over the whole list, already uploaded entries included: with 4
     * models and position 2 it reads Uploading 3 of 4.
     */
    private void upload()
    {
        if (position < mMediaArrayList.size())
        {
            if (!mMediaArrayList.get(position).isUploaded())
            {
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Report Attachment ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty())
                {
                    uploadFile(new File(mMediaArrayList.get(position).getMedia_url()));
                } else
                {
                    updateDataInDB("https://media.example/General/placeholder_damage_image.png");
                }
            } else
            {
                position++;
                upload();
            }
        } else
        {
            if (progressUtil != null)
            {
                progressUtil.hideDialog(dialog, null);
            }

            if (listener != null)
            {
                listener.success(mMediaArrayList, templateDocumentsList);
            }
        }
    }

    private void setMessage(String message)
    {
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, false))
        {
            if (!dialog.isShowing())
            {
                progressUtil.showDialogWithMsg(dialog, null, true, message);
            } else
            {
                progressUtil.setMessage(dialog, message);
            }
        }
    }

    /**
     * A missing local file is also replaced by the placeholder URL. An upload error skips the
     * entry and leaves both the model and the document unchanged and still marked for upload. A
     * no-internet result hides the dialog and calls error, which ends the walk without success.
     */
    private void uploadFile(final File file)
    {
        if (ConnectionDetector.getInstance().internetCheck(mContext, true))
        {
            if (file.exists())
            {
                new FileUpload(mContext, file, folderName, false, false, false, new FileUpload.FileUploadInterface()
                {
                    @Override
                    public void success(String imageURL)
                    {
                        updateDataInDB(imageURL);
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
                        if (progressUtil != null)
                        {
                            progressUtil.hideDialog(dialog, null);
                        }
                        if (listener != null)
                        {
                            listener.error("No Internet");
                        }
                    }
                }).execute();
            } else
            {
                Logger.e("Media file not found.");
                updateDataInDB("https://media.example/General/placeholder_damage_image.png");
            }

        } else
        {
            if (progressUtil != null)
            {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null)
            {
                listener.error("No Internet");
            }
        }
    }

    /**
     * position still points at the current entry here, because nothing advances it before the
     * upload finishes. The same index selects the matching Template_Documents, since both lists
     * were built in the same order. Only the media URL changes; the thumbnail keeps the original
     * document URL.
     */
    private void updateDataInDB(String imageURL)
    {
        MediaModel mediaModel = mMediaArrayList.get(position);
        mediaModel.setIsUploaded(true);
        mediaModel.setMedia_url(imageURL);

        if (templateDocumentsList != null && !templateDocumentsList.isEmpty())
        {
            Template_Documents templateDocuments = templateDocumentsList.get(position);
            templateDocuments.setUpload_required(0);
            templateDocuments.setDocument_url(imageURL);

            // The row is written with upload_required 0 and the new URL before the next entry
            // starts.
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(templateDocuments, EnumConstant.dbOperation.update);
        }

        position++;
        upload();
    }
}
