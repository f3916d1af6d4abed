/*
 * Downloads one file from an S3 bucket folder into local app media storage and reports the outcome
 * through FileUploadInterface. The constructor reads the credentials from string resources and
 * builds the bucket path from the folder name. execute checks connectivity, then on a single
 * background thread builds an S3 client and a TransferUtility, creates the local folder and starts
 * a download keyed by the given file's name. Completion reports the local absolute path; transfer
 * errors and setup exceptions report their messages.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownload {

    /**
     * MY_BUCKET is the bucket_url format string with folderName filled into it; it is the bucket
     * argument for both getUrl and download.
     */
    private final String ACCESS_KEY, SECRET_KEY, MY_BUCKET;
    final FileUploadInterface mInterface;
    private final Context mContext;
    /**
     * The executor is shut down right after execute queues its task, so each instance can run
     * execute at most once; a later call would have its task rejected.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Only the file's name is used here: it serves as both the S3 object key and the local file
     * name.
     */
    private final File mFile;
    private final String mediaStorageFolder;


    public FileDownload(Context mContext, File mFile,
                        String folderName, String mediaStorageFolder, boolean isLoaderRequired, boolean isVideo, FileUploadInterface mInterface) {
        this.mContext = mContext;
        this.mFile = mFile;
        this.mediaStorageFolder = mediaStorageFolder;
        this.mInterface = mInterface;

        // Amazon S3 access and secret key
        this.ACCESS_KEY = mContext.getString(R.string.aws_s3_access_key);
        this.SECRET_KEY = mContext.getString(R.string.aws_s3_secret_key);

        // Amazon S3 bucket path of the given folder
        this.MY_BUCKET = mContext.getString(R.string.bucket_url, folderName);
    }

    public void execute() {
        // When offline, the caller gets onNoInternet with the server error message and nothing is
        // queued.
        if (!ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            if (mInterface != null) {
                mInterface.onNoInternet(mContext.getString(R.string.msg_server_error));
            }
        } else {
            executor.execute(() -> {
                try {
                    //Configure AWS credentials
                    BasicAWSCredentials credentials = new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY);

                    //Create AmazonS3Client object to set Credentials and Region
                    AmazonS3 s3 = new AmazonS3Client(credentials, Region.getRegion(Regions.US_WEST_2));
                    s3.setRegion(Region.getRegion(Regions.US_WEST_2));
                    s3.setEndpoint(mContext.getString(R.string.aws_base_url));

                    //Create TransferUtility object with the S3 client
                    TransferUtility transferUtility = TransferUtility.builder().context(mContext).s3Client(s3).build();

                    //File name to download and local destination folder
                    String fileName = mFile.getName();
                    Logger.e("URL =>" + s3.getUrl(MY_BUCKET, fileName));
                    // The target directory is HI_MEDIA_STORAGE_PATH concatenated directly with
                    // mediaStorageFolder; no separator is inserted between the two.
                    File myFolder = new File(AppConstant.HI_MEDIA_STORAGE_PATH + mediaStorageFolder);

                    if (!myFolder.exists()) {
                        myFolder.mkdirs();
                    }
                    // The local path is the folder plus the S3 key, so the downloaded copy keeps
                    // the remote file name.
                    File myFile = new File(myFolder.getPath() + File.separator + fileName);

                    //Start the download and listen for its state
                    TransferObserver observer = transferUtility.download(MY_BUCKET, fileName, myFile);
                    observer.setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            // Only COMPLETED triggers success; other states are ignored here, and
                            // transfer failures arrive through onError.
                            if (TransferState.COMPLETED == state) {

                                Logger.e("success");
                                if (mInterface != null) {
                                    // The local absolute path, not the S3 URL, is passed as the
                                    // success value.
                                    mInterface.success(myFile.getAbsolutePath());
                                }
                            }
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            Logger.e("Error  ", "" + ex);
                            if (mInterface != null) {
                                mInterface.error(ex.getMessage());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown while building the client or starting the transfer are
                    // caught on the worker thread and reported through error with their message.
                    e.printStackTrace();
                    mInterface.error(e.getMessage());
                }
            });
            ((ExecutorService) executor).shutdown();
        }
    }

    public interface FileUploadInterface {
        void success(String url);

        void error(String error);

        void onNoInternet(String msg);

    }
}
