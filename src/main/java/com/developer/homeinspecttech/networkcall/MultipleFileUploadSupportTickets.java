/*
 * Uploads the support-ticket attachments whose isUploadRequired flag is 1, one at a time, and
 * rewrites each uploaded entry in the caller's list with its remote URL and thumbnail. execute
 * finds the first entry that needs uploading, and upload() walks forward from there. Each
 * FileUpload callback calls upload() again, so position and count are shared state that moves one
 * entry per step. Videos are first compressed to a temporary file, while images are sent directly.
 * When the walk passes the end, the temporary videos are deleted, the dialog is hidden and the
 * same list goes to success; a no-internet result ends the walk through error instead.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.videocompressor.VideoCompress;
import com.developer.homeinspecttech.model.support_ticket.SupportTicketAttachmentModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultipleFileUploadSupportTickets
{

    public interface MultipleFileUploadSupportTicketsListener
    {
        void success(List<SupportTicketAttachmentModel> supportTicketAttachmentModelList);

        void error(String msg);
    }

    private final Context context;
    private final MultipleFileUploadSupportTicketsListener listener;
    private final List<SupportTicketAttachmentModel> supportTicketAttachmentModelList;
    private final String folderName;

    /**
     * Holds the paths of compressed video copies written by videoCompression, for deleteCacheFile
     * to remove at the end; an original is never added, because a failed compression uploads the
     * source without recording it.
     */
    private List<String> videoFileList;
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;

    /**
     * position is the index of the next entry to examine. count is how many entries have been
     * passed since the first one that needed uploading, and TotalUpload is the number of entries
     * from that one to the end; count and TotalUpload feed only the progress message.
     */
    private int position = 0, count = 0, TotalUpload = 0;

    public MultipleFileUploadSupportTickets
            (Context context, String folderName, List<SupportTicketAttachmentModel> supportTicketAttachmentModelList, MultipleFileUploadSupportTicketsListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.folderName = folderName;
        this.supportTicketAttachmentModelList = supportTicketAttachmentModelList;
        // init runs here, so the progress dialog is built at construction, but setMessage is what
        // first shows it.
        init();
    }

    private void init()
    {
        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(context);

        videoFileList = new ArrayList<>();
    }

    public void execute()
    {
        // A null or empty list skips all uploading and calls success at once, handing back the
        // same, possibly null, list.
        if (supportTicketAttachmentModelList != null && !supportTicketAttachmentModelList.isEmpty())
        {
            // Leaves position at the first entry with isUploadRequired 1, or at size() when there
            // is none, in which case upload() finishes at once. Example: with 5 entries and the
            // first pending one at index 2, position is 2 and TotalUpload is 3.
            for (int i = 0; i < supportTicketAttachmentModelList.size(); i++)
            {
                if (supportTicketAttachmentModelList.get(i).isUploadRequired == 1)
                {
                    position = i;
                    count = 0;
                    break;
                }
                position = i + 1;
            }

            TotalUpload = supportTicketAttachmentModelList.size() - position;

            upload();

        } else
        {
            deleteCacheFile();
            progressUtil.hideDialog(dialog, null);
            if (listener != null)
            {
                listener.success(supportTicketAttachmentModelList);
            }
        }
    }

    /**
     * For a pending entry the next call comes from the upload callbacks, while an entry that needs
     * no upload recurses straight on. Trace with TotalUpload 3 over indexes 2, 3 and 4: count goes
     * 1, 2, 3, so the last message reads 3 of 3, whether or not the entries in between were
     * skipped.
     */
    private void upload()
    {
        if (position < supportTicketAttachmentModelList.size())
        {
            if (supportTicketAttachmentModelList.get(position).isUploadRequired == 1)
            {
                if (supportTicketAttachmentModelList.get(position).attachmentUrlType == EnumConstant.MediaTypeEnum.video.getId())
                {
                    videoCompression(supportTicketAttachmentModelList.get(position).attachmentUrl);
                } else if (supportTicketAttachmentModelList.get(position).attachmentUrlType == EnumConstant.MediaTypeEnum.image.getId())
                {
                    uploadFile(new File(supportTicketAttachmentModelList.get(position).attachmentUrl), true);
                }
                // count and position move on before the upload finishes, so the message already
                // shows this entry as being uploaded.
                count++;
                position = position + 1;
                setMessage(context.getString(R.string.text_Uploading_count_of_total, count, TotalUpload));
            } else
            {
                count++;
                position = position + 1;
                setMessage(context.getString(R.string.text_Uploading_count_of_total, count, TotalUpload));
                upload();
            }
        } else
        {
            // Runs once position passes the last entry. An entry whose upload failed is still in
            // the list with isUploadRequired 1 and its local path.
            deleteCacheFile();
            progressUtil.hideDialog(dialog, null);
            if (listener != null)
            {
                listener.success(supportTicketAttachmentModelList);
            }
        }
    }

    /**
     * Writes a low-quality copy under the media storage video folder, named with the current time
     * in milliseconds, and uploads that copy. If compression fails, the original source file is
     * uploaded instead, so the entry is still sent. Both paths pass false as the upload's
     * image-compression flag.
     */
    private void videoCompression(String sourcePath)
    {
        File f = new File(AppConstant.HI_MEDIA_STORAGE_PATH + "/video");
        if (!f.exists())
        {
            f.mkdirs();
        }

        String fileName = ("Video_" + System.currentTimeMillis() + ".mp4");
        String destPath = AppConstant.HI_MEDIA_STORAGE_PATH + "/" + "video" + File.separator + fileName;


        VideoCompress.compressVideoLow(sourcePath, destPath, new VideoCompress.CompressListener()
        {
            @Override
            public void onStart()
            {
            }

            @Override
            public void onSuccess()
            {
                Logger.e("DestPath=> " + destPath);

                // Recorded so that deleteCacheFile can remove the temporary copy after the last
                // upload.
                videoFileList.add(destPath);

                uploadFile(new File(destPath), false);
            }

            @Override
            public void onFail()
            {
                Logger.e("Video compression fail => " + sourcePath);
                uploadFile(new File(sourcePath), false);
            }

            @Override
            public void onProgress(float percent)
            {
            }
        });
    }

    /**
     * On success the entry is marked uploaded and gets the returned URL and a thumbnail derived
     * from it. On error the entry is left unchanged and the walk moves on. A no-internet result,
     * from FileUpload or from the check here, reports error to the listener and stops the walk
     * without calling success.
     */
    private void uploadFile(final File receiptFile, boolean isImageCompress)
    {
        if (ConnectionDetector.getInstance().internetCheck(context, true))
        {
            new FileUpload(context, receiptFile, folderName, false, isImageCompress, false, new FileUpload.FileUploadInterface()
            {
                @Override
                public void success(String imageURL)
                {
                    // position has already been advanced past the item being uploaded
                    supportTicketAttachmentModelList.get(position - 1).isUploadRequired = 0;
                    supportTicketAttachmentModelList.get(position - 1).attachmentUrl = imageURL;
                    supportTicketAttachmentModelList.get(position - 1).attachmentUrlThumbnail = DataTypeUtil.getInstance().modifyUrl(context, imageURL, "Support");

                    upload();
                }

                @Override
                public void error(String errorMessage)
                {
                    Logger.e("File upload Error=>" + errorMessage);
                    upload();
                }

                @Override
                public void onNoInternet(String message)
                {
                    progressUtil.hideDialog(dialog, null);
                    Logger.e("No Internet=>" + message);
                    if (listener != null)
                    {
                        listener.error(message);
                    }
                }
            }).execute();

        } else
        {
            if (listener != null)
            {
                progressUtil.hideDialog(dialog, null);
                listener.error("No Internet");
            }
        }
    }

    /**
     * Shows the dialog the first time and after that only changes its text; nothing happens when
     * dialog is null or the connection check fails.
     */
    private void setMessage(String message)
    {
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(context, false))
        {
            if (!dialog.isShowing())
            {
                progressUtil.showDialogWithMsg(dialog, null, false, message);
            } else
            {
                progressUtil.setMessage(dialog, message);
            }
        }
    }

    /**
     * Deletes every recorded compressed copy. The results of delete() are ignored, so a file that
     * cannot be removed is left behind without notice.
     */
    private void deleteCacheFile()
    {
        if (videoFileList != null && !videoFileList.isEmpty())
        {
            for (int i = 0; i < videoFileList.size(); i++)
            {
                File deleteFile = new File(videoFileList.get(i));
                deleteFile.delete();
            }
        }
    }

}
