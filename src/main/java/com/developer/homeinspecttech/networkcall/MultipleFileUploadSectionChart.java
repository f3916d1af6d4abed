/*
 * Uploads the local chart images of template sections one at a time and stores the returned URLs
 * on the matching Template_Section_Chart rows. prepareMediaList mirrors the charts into MediaModel
 * entries by index. execute picks the first pending entry, and upload then steps through the list
 * recursively. Each file ends in updateDataInDB or the upload error handler, both of which advance
 * position and continue. The listener gets one of two success overloads at the end, or error when
 * a connectivity check fails partway.
 */
package com.developer.homeinspecttech.networkcall;

import android.content.Context;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Template_Section_Chart;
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

public class MultipleFileUploadSectionChart {
    /**
     * Kept aligned with templateSectionChartList so the same position picks the model and its
     * source row.
     */
    private ArrayList<MediaModel> mMediaArrayList;
    private final Context mContext;
    private final String folderName;
    private final List<Template_Section_Chart> templateSectionChartList;
    private final MultipleFileUploadListener listener;
    /**
     * Created in execute only when the loader constructor was used with isLoaderRequired true.
     */
    private KProgressHUD dialog = null;
    /**
     * Null when the four-argument constructor is used, which is why every hide call checks it.
     */
    private ProgressUtil progressUtil;
    private boolean isLoaderRequired;
    /**
     * Index of the chart being processed; it only moves forward during a run.
     */
    private int position = 0;

    /**
     * No loader is shown with this constructor, because progressUtil and dialog stay null.
     */
    public MultipleFileUploadSectionChart(Context mContext, String folderName, List<Template_Section_Chart> templateSectionChartList, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.templateSectionChartList = templateSectionChartList;
        prepareMediaList();
    }

    public MultipleFileUploadSectionChart(Context mContext, String folderName, List<Template_Section_Chart> templateSectionChartList, boolean isLoaderRequired, MultipleFileUploadListener listener) {
        this.mContext = mContext;
        this.listener = listener;
        this.folderName = folderName;
        this.templateSectionChartList = templateSectionChartList;
        this.isLoaderRequired = isLoaderRequired;
        progressUtil = ProgressUtil.getInstance();
        prepareMediaList();
    }

    /**
     * Charts carry no location, so an empty string is stored. A chart is pending only when
     * upload_required equals 1; any other value marks it as uploaded.
     */
    private void prepareMediaList() {
        mMediaArrayList = new ArrayList<>();
        if (this.templateSectionChartList != null && !this.templateSectionChartList.isEmpty()) {
            for (Template_Section_Chart mediaObj : this.templateSectionChartList) {
                MediaModel mediaModel = new MediaModel();
                mediaModel.setMediaType(mediaObj.getMedia_type());
                mediaModel.setMedia_url(mediaObj.getMedia_url());
                mediaModel.setMedia_thumbnail_url(mediaObj.getMedia_thumbnail_url());
                mediaModel.setLabel(mediaObj.getLabel());
                mediaModel.setLocation("");
                mediaModel.setIsUploaded(!mediaObj.getUpload_required().equals(1));
                mMediaArrayList.add(mediaModel);
            }
        }
    }

    public void execute() {
        if (isLoaderRequired) {
            dialog = progressUtil.initProgressBar(mContext);
        }
        if (mMediaArrayList != null && !mMediaArrayList.isEmpty()) {
            // Starts at the first chart still pending. If none is pending, position remains 0 and
            // upload skips every entry before reporting success.
            for (int i = 0; i < mMediaArrayList.size(); i++) {
                if (!mMediaArrayList.get(i).isUploaded()) {
                    position = i;
                    break;
                }
            }
            upload();
        } else {
            // Empty input: hide the loader if one exists and finish immediately.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                // The two-argument overload is used only when source rows exist. Since the working
                // list is built from those rows, this branch always reaches the one-argument form.
                if (templateSectionChartList != null && !templateSectionChartList.isEmpty()) {
                    listener.success(mMediaArrayList, templateSectionChartList);
                } else {
                    listener.success(mMediaArrayList);
                }
            }
        }
    }


    /**
     * Each call handles one chart. Uploaded entries recurse straight to the next index, and
     * entries without a local path take the placeholder instead of a network upload.
     */
    private void upload() {
        if (position < mMediaArrayList.size()) {
            if (!mMediaArrayList.get(position).isUploaded()) {
                // For four charts at position 2, the loader reads "Uploading 3 of 4 Section Charts
                // ".
                setMessage("Uploading " + (position + 1) + " of " + mMediaArrayList.size() + " Section Charts ");
                if (mMediaArrayList.get(position).getMedia_url() != null && !mMediaArrayList.get(position).getMedia_url().isEmpty()) {
                    File mediaFile = new File(mMediaArrayList.get(position).getMedia_url());
                    uploadFile(mediaFile);
                } else {
                    // A fixed placeholder image URL stands in for the result when there is no
                    // local path; false keeps the thumbnail URL identical to it.
                    updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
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
                // Which overload runs depends on whether source rows were supplied: a non-empty
                // list gets the two-argument form, and otherwise the one-argument form is called.
                if (templateSectionChartList != null && !templateSectionChartList.isEmpty()) {
                    listener.success(mMediaArrayList, templateSectionChartList);
                } else {
                    listener.success(mMediaArrayList);
                }
            }
        }
    }

    /**
     * Updates the loader text only while a dialog exists and a silent connectivity check passes;
     * the first call also makes the dialog visible.
     */
    private void setMessage(String msg) {
        boolean isShow = false;
        if (dialog != null && ConnectionDetector.getInstance().internetCheck(mContext, isShow)) {
            if (!dialog.isShowing()) {
                progressUtil.showDialogWithMsg(dialog, null, true, msg);
            } else {
                progressUtil.setMessage(dialog, msg);
            }
        }
    }

    /**
     * Sends one file to folderName through FileUpload, after a connectivity check that is allowed
     * to show its error.
     */
    private void uploadFile(final File receiptFile) {
        boolean isShowError = true;
        if (ConnectionDetector.getInstance().internetCheck(mContext, isShowError)) {
            if (receiptFile.exists()) {
                FileUpload fileUpload = new FileUpload(mContext, receiptFile, folderName, false, false, false, new FileUpload.FileUploadInterface() {
                    @Override
                    public void success(String result) {
                        updateDataInDB(result,true);
                    }

                    @Override
                    public void error(String error) {
                        // The failed chart is left pending in memory and in the database, and the
                        // run moves on to the next chart.
                        Logger.e("File upload Error=>" + error);
                        position++;
                        upload();
                    }

                    @Override
                    public void onNoInternet(String msg) {
                        Logger.e("No Internet=>" + msg);
                        // A lost connection ends the run with an error, and no success call
                        // follows.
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
                // A missing file is recorded with the placeholder URL so the remaining charts are
                // still processed.
                updateDataInDB("https://storage.example/General/placeholder_damage_image.png", false);
            }
        } else {
            // Fails the run before this chart is sent; it and every later chart stay pending.
            if (progressUtil != null) {
                progressUtil.hideDialog(dialog, null);
            }
            if (listener != null) {
                listener.error("No Internet");
            }
        }
    }

    /**
     * Records result as the chart URL, marks the entry uploaded and, when source rows exist,
     * updates the row at the same position in the database. An uploaded file gets a thumbnail URL
     * derived by modifyUrl with "Inspection-Protocol"; the placeholder uses result for both
     * fields.
     */
    private void updateDataInDB(String result, boolean isFileExists) {
        MediaModel tempImage = mMediaArrayList.get(position);
        tempImage.setIsUploaded(true);
        tempImage.setMedia_url(result);
        String thumbnalUrl = result;
        if (isFileExists) {
            thumbnalUrl = DataTypeUtil.getInstance().modifyUrl(mContext, result, "Inspection-Protocol");
        }
        tempImage.setMedia_thumbnail_url(thumbnalUrl);
        if (templateSectionChartList != null && !templateSectionChartList.isEmpty()) {
            Template_Section_Chart obj = templateSectionChartList.get(position);
            // Setting upload_required to 0 makes a later run built from this row count it as
            // uploaded.
            obj.setUpload_required(0);
            obj.setMedia_url(result);
            obj.setMedia_thumbnail_url(thumbnalUrl);
            DatabaseManager.getInstance(Globals.getContext()).insertOrUpdateOrDeleteSingleRecord(obj,
                    EnumConstant.dbOperation.update);
        }
        // Advancing here drives the loop: upload is called again for the next chart until position
        // reaches the list size.
        position++;
        upload();
    }

    /**
     * Callback for the outcome of a run. Both success methods are empty defaults; error must be
     * implemented.
     */
    public interface MultipleFileUploadListener {
        default void success(ArrayList<MediaModel> mMediaArrayList) {

        }

        default void success(ArrayList<MediaModel> mMediaArrayList, List<Template_Section_Chart> templateSectionChartList) {

        }

        void error(String errorMessage);
    }
}
