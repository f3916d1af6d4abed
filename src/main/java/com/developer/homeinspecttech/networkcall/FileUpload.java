/*
 * Uploads one file to an S3 bucket folder in the background and reports the object URL through
 * FileUploadInterface. The constructors record which options apply: loader, image compression,
 * timestamped user/company naming, video renaming and PDF renaming. init loads the credentials and
 * the bucket path. execute checks connectivity and optionally shows a progress dialog. Then, on a
 * single worker thread, it optionally re-encodes the image, builds an S3 client with retry and
 * timeout settings, chooses the object name, computes its URL and starts the transfer. Completion
 * and transfer errors are posted to the main thread, where the dialog is hidden before the
 * callback runs.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import com.amazonaws.ClientConfiguration;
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
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUpload {

    final FileUploadInterface mInterface;
    /**
     * Bound to the main looper; transfer results are posted through it so that dialog and callback
     * work run on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Context mContext;
    /**
     * Not final: when compression succeeds, this is replaced by the re-encoded JPEG, which is then
     * the file uploaded and later deleted.
     */
    File mFile;
    /**
     * Created only when isLoaderRequired is true; otherwise it stays null and is passed as null to
     * the show and hide calls.
     */
    KProgressHUD dialog = null;
    ProgressUtil progressUtil;

    boolean isImageCompress;
    private String ACCESS_KEY;
    private String SECRET_KEY;
    private String MY_BUCKET;
    private boolean isChangeFileName;
    private boolean isEditFileName;
    private DateTimeUtil dateTimeUtil;
    private boolean isLoaderRequired;
    private boolean isPDF;
    /**
     * Shut down right after execute queues its one task, so execute works once per instance; the
     * task already queued still runs.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();


    /**
     * Flags that a constructor does not take keep the default false; isChangeFileName is set only
     * by this constructor.
     */
    public FileUpload(Context mContext, File mFile, String folderName, boolean isChangeFileName,
                      FileUploadInterface mInterface) {
        this.mContext = mContext;
        this.mFile = mFile;
        this.mInterface = mInterface;
        this.isChangeFileName = isChangeFileName;
        init(folderName);
    }

    public FileUpload(Context mContext, File mFile, String folderName, boolean isLoaderRequired, boolean isPDF,
                      FileUploadInterface mInterface) {
        this.mContext = mContext;
        this.mFile = mFile;
        this.mInterface = mInterface;
        this.isLoaderRequired = isLoaderRequired;
        this.isPDF = isPDF;
        init(folderName);
    }

    public FileUpload(Context mContext, File mFile, String folderName, boolean isLoaderRequired,
                      boolean isImageCompress, boolean isEditFileName,
                      FileUploadInterface mInterface) {
        this.mContext = mContext;
        this.mFile = mFile;
        this.isLoaderRequired = isLoaderRequired;
        this.isImageCompress = isImageCompress;
        this.mInterface = mInterface;
        this.isEditFileName = isEditFileName;
        init(folderName);
    }

    public FileUpload(Context mContext, File mFile, String folderName, boolean isLoaderRequired,
                      boolean isImageCompress, boolean isEditFileName, boolean isPDF,
                      FileUploadInterface mInterface) {
        this.mContext = mContext;
        this.mFile = mFile;
        this.isLoaderRequired = isLoaderRequired;
        this.isImageCompress = isImageCompress;
        this.mInterface = mInterface;
        this.isEditFileName = isEditFileName;
        this.isPDF = isPDF;
        init(folderName);
    }

    /**
     * Shared by all constructors and called last, so mContext is already set when the string
     * resources are read.
     */
    private void init(String folderName) {
        dateTimeUtil = DateTimeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // Amazon S3 access and secret key
        this.ACCESS_KEY = mContext.getString(R.string.aws_s3_access_key);
        this.SECRET_KEY = mContext.getString(R.string.aws_s3_secret_key);

        // Amazon S3 bucket path of the given folder
        this.MY_BUCKET = mContext.getString(R.string.bucket_url, folderName);
    }

    public void execute() {
        if (!ConnectionDetector.getInstance().internetCheck(mContext, false)) {
            if (mInterface != null) {
                mInterface.onNoInternet(mContext.getString(R.string.msg_server_error));
            }
        } else {

            if (isLoaderRequired) {
                dialog = progressUtil.initProgressBar(mContext);
            }
            // showDialog is called in both cases and receives the loader flag together with the
            // possibly null dialog.
            progressUtil.showDialog(dialog, new ProgressBar(mContext), isLoaderRequired);
            executor.execute(() -> {

                // Compression decodes the file, applies readPictureDegree to the bitmap, and
                // writes the result as Image_<millis>.jpg through getFilePathFromBitmap.
                if (isImageCompress) {
                    try {
                        Bitmap bitmap;
                        // ImageDecoder exists from API 28 (P) onward; older devices fall back to
                        // the MediaStore bitmap loader.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(mContext.getContentResolver(), Uri.fromFile(mFile)));
                        } else {
                            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.fromFile(mFile));
                        }
                        Bitmap bitmap1 = DataTypeUtil.getInstance().readPictureDegree(bitmap, mFile.getPath());
                        String path = DataTypeUtil.getInstance().getFilePathFromBitmap(mContext, bitmap1,
                                "Image_" + System.currentTimeMillis() + ".jpg", null);
                        mFile = new File(path);
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    //Configure AWS credentials
                    BasicAWSCredentials credentials = new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY);

                    ClientConfiguration clientConfiguration = new ClientConfiguration();
                    // Allows up to three retries, with sixty-second connect and socket timeouts
                    // (60 * 1000 ms).
                    clientConfiguration.setMaxErrorRetry(3);
                    clientConfiguration.setConnectionTimeout(60 * 1000);
                    clientConfiguration.setSocketTimeout(60 * 1000);

                    //Create AmazonS3Client object to set Credentials and Region
                    AmazonS3 s3 = new AmazonS3Client(credentials, Region.getRegion(Regions.US_WEST_2),
                            clientConfiguration);
                    s3.setRegion(Region.getRegion(Regions.US_WEST_2));
                    s3.setEndpoint(mContext.getString(R.string.aws_base_url));

                    //Create TransferUtility object with the S3 client
                    TransferUtility transferUtility = TransferUtility.builder().context(mContext).s3Client(s3).build();

                    //File name to upload
                    String fileName;
                    // Naming precedence is isEditFileName first, then isChangeFileName, then
                    // isPDF, else the file's own name. Example: for photo.jpg, user 12 and company
                    // 5, the key is the current timestamp followed by _U12_C5_photo.jpg.
                    if (isEditFileName) {
                        UserLoginDetail userDetails = SharedPreference.getInstance().getUserDetails();
                        // Reads the user and company ids from the stored login details, so those
                        // details must be present when this flag is set.
                        fileName = dateTimeUtil.getCurrentTimestamp() + "_U" + userDetails.data.user.user_id + "_C" + userDetails.data.company.company_id + "_" + mFile.getName();
                    } else {
                        // Video names append the getFileExtension result directly after the
                        // millisecond time; PDF names always end in .pdf.
                        fileName = isChangeFileName ?
                                "Video_" + System.currentTimeMillis() + DataTypeUtil.getInstance().getFileExtension(mFile) :
                                isPDF ?
                                        "PDF_" + System.currentTimeMillis() + ".pdf" :
                                        mFile.getName();
                    }

                    // The URL is computed from the bucket and key before the transfer starts; the
                    // same string is logged, written to the app log and later given to success.
                    String url = String.valueOf(s3.getUrl(MY_BUCKET, fileName));

                    Logger.e("URL =>" + url);
                    DataTypeUtil.getInstance().setAppLogFile(url);
                    //Start the upload and listen for its state
                    TransferObserver observer = transferUtility.upload(MY_BUCKET, fileName, mFile);
                    observer.setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            if (TransferState.COMPLETED == state) {
                                // With compression on, the file at mFile is deleted once the
                                // transfer completes.
                                if (isImageCompress) {
                                    DataTypeUtil.getInstance().deleteFile(mFile);
                                }

                                // Dialog hiding, logging and the callback are posted to the main
                                // looper, because transfer listener events are not assumed to
                                // arrive on the UI thread.
                                handler.post(() -> {
                                    progressUtil.hideDialog(dialog, new ProgressBar(mContext));
                                    Logger.e("success");
                                    DataTypeUtil.getInstance().setAppLogFile("File uploaded successfully.");
                                    if (mInterface != null) {
                                        mInterface.success(url);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            handler.post(() -> {
                                progressUtil.hideDialog(dialog, new ProgressBar(mContext));
                                Logger.e("Error  ", "" + ex);
                                DataTypeUtil.getInstance().setAppLogFile("File uploading fail => " + ex.getMessage());
                                if (mInterface != null) {
                                    mInterface.error(ex.getMessage());
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // Setup failures are handled directly on the worker thread, not through the
                    // handler; the dialog is hidden with a null progress bar and error receives
                    // the exception message.
                    progressUtil.hideDialog(dialog, null);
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
