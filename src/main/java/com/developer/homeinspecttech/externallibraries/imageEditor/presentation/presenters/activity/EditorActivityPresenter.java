/*
 * Decodes the image at imagePath in the background as soon as the presenter is built, then keeps
 * the bitmap and a file Uri and passes the bitmap, with the caller's position, to a listener.
 * Commands to the activity view, such as showLoading and navigateBack, go through getViewState().
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity.EditorActivityView;
import com.developer.homeinspecttech.externallibraries.imageEditor.tasks.DecodeScaledImageAsyncTask;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;

@InjectViewState
public class EditorActivityPresenter extends MvpPresenter<EditorActivityView> {

    private Bitmap mBitmap;
    public Uri mUri;
    public String color_code;
    public int position;

    public EditorActivityPresenter(Context context, ProgressUtil progressUtil, KProgressHUD mProgressHUD, String imagePath, int pos, EditorActivityPresenterListener mListener) {
        super();

        // The catch covers only exceptions thrown while creating or starting the task; failures
        // inside the background decoding do not reach it.
        try {
            new DecodeScaledImageAsyncTask(context, progressUtil, mProgressHUD,
                    new DecodeScaledImageAsyncTask.OnProgressListener() {
                        @Override
                        public void onStarted() {
                            getViewState().showLoading();
                        }

                        @Override
                        public void onFinished(Bitmap bitmap) {
                            mBitmap = bitmap;
                            // Runs only after decoding finishes, so if setAlteredImageUri is
                            // called earlier, this line overwrites that Uri with the original
                            // file's Uri.
                            mUri = Uri.fromFile(new File(imagePath));
                            // With a null listener, the bitmap is still stored but no caller
                            // learns that editing can start.
                            if (mListener != null)
                                mListener.onStartEditing(mBitmap, pos);
                        }
                    }).execute(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onBackPressed(Bitmap alteredBitmap) {

        getViewState().navigateBack(false);
    }

    public void setAlteredImageUri(Uri mUri) {
        this.mUri = mUri;
    }

    /**
     * Called from the decode task's onFinished with the decoded bitmap and the pos given to the
     * constructor, so the caller can tell which image is ready.
     */
    public interface EditorActivityPresenterListener {

        void onStartEditing(Bitmap bitmap, int pos);
    }

}
