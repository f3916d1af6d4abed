package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.activity.PreviewView;
import com.developer.homeinspecttech.externallibraries.imageEditor.tasks.ImageSaveTask;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;
import com.isseiaoki.simplecropview.CropImageView;
import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * The crop screen: it loads the image saved by the editor, offers the crop ratios as tabs, flips
 * and turns the image, and saves the cropped part to a new file whose Uri goes back to the editor.
 */
@InjectViewState
public class PreviewActivityPresenter extends MvpPresenter<PreviewView> {

    private static final CropImageView.CropMode[] CROP_MODES = {CropImageView.CropMode.FREE,
            CropImageView.CropMode.FIT_IMAGE, CropImageView.CropMode.SQUARE, CropImageView.CropMode.RATIO_4_3,
            CropImageView.CropMode.RATIO_16_9};

    private static final int[] CROP_MODE_TITLES = {R.string.crop_free, R.string.crop_original, R.string.crop_square,
            R.string.crop_4_3, R.string.crop_16_9};

    private final Context mContext;
    private final String mImagePath;
    private Bitmap mBitmap;

    /**
     * imagePath is the image's Uri as a string, e.g. "file:///.../Image_1700000000000.jpg".
     */
    public PreviewActivityPresenter(Context context, String imagePath) {
        EditorActivity.getAppComponent().inject(this);
        mContext = context;
        mImagePath = imagePath;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        for (int i = 0; i < CROP_MODES.length; i++) {
            getViewState().createTab(CROP_MODE_TITLES[i], i == 0);
        }
        getViewState().onCropModeChanged(CROP_MODES[0]);
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), Uri.parse(mImagePath));
            getViewState().setupImage(mBitmap);
        } catch (IOException e) {
            Logger.e("Unable to open " + mImagePath + ": " + e.getMessage());
        }
    }

    /**
     * position is the index of the tab, in the order the tabs were created.
     */
    public void cropModeSelected(int position) {
        getViewState().onCropModeChanged(CROP_MODES[position]);
    }

    public void flip(boolean horizontal) {
        if (mBitmap == null) {
            return;
        }
        final Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, horizontal ? 1 : -1);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, false);
        getViewState().flipImage(new BitmapDrawable(mContext.getResources(), mBitmap));
    }

    /**
     * Turns the image by degrees, e.g. -90 turns it left.
     */
    public void rotate(float degrees) {
        if (mBitmap == null) {
            return;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        getViewState().setupImage(mBitmap);
    }

    /**
     * Saves the cropped part, or the whole image when there is none, and hands its Uri to the view.
     */
    public void applyCrop(Bitmap croppedBitmap) {
        final Bitmap bitmap = croppedBitmap != null ? croppedBitmap : mBitmap;
        if (bitmap == null) {
            return;
        }
        getViewState().showProgress();
        new ImageSaveTask(mContext, bitmap, new ImageSaveTask.OnImageSaveListener() {
            @Override
            public void onImageSaved(Uri uri) {
                getViewState().dismissProgress();
                getViewState().startEditingImage(uri);
            }

            @Override
            public void onFailed() {
                getViewState().dismissProgress();
            }
        }).execute();
    }
}
