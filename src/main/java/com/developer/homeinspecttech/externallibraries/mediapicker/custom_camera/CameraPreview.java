package com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant.CameraResolutionEnum;
import com.developer.homeinspecttech.constant.EnumConstant.FlashModeEnum;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * The live picture of an android.hardware.Camera. Each refresh sets the camera's picture size to
 * the supported one nearest the chosen resolution (kept in size), a preview size of the same
 * shape, continuous focus when there is one, and the flash mode saved under "FlashMode" (off on
 * the front camera), then restarts the preview once the surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    private final CameraResolutionEnum mResolution;
    private Camera mCamera;
    /**
     * The picture size in use; null until a camera has been set up.
     */
    public Camera.Size size;

    public CameraPreview(Context context, Camera camera, CameraResolutionEnum resolution) {
        super(context);
        mCamera = camera;
        mResolution = resolution;
        mHolder = getHolder();
        mHolder.addCallback(this);
        if (mCamera != null) {
            setUpParameters(mCamera);
        }
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    /**
     * Stops the old preview, takes camera as the current one (null leaves the preview stopped),
     * applies the parameters and starts the preview again.
     */
    public void refreshCamera(Camera camera) {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (Exception e) {
                Logger.e("Preview was not running");
            }
        }
        setCamera(camera);
        if (camera == null) {
            return;
        }
        setUpParameters(camera);
        if (mHolder.getSurface() == null || !mHolder.getSurface().isValid()) {
            return;
        }
        try {
            camera.setPreviewDisplay(mHolder);
            camera.startPreview();
        } catch (Exception e) {
            Logger.e("Unable to start the camera preview: " + e.getMessage());
        }
    }

    private void setUpParameters(Camera camera) {
        try {
            final Camera.Parameters parameters = camera.getParameters();
            size = getNearestSize(parameters.getSupportedPictureSizes(), mResolution.getWidth(), mResolution.getHeight());
            if (size != null) {
                parameters.setPictureSize(size.width, size.height);
                final Camera.Size previewSize = getNearestSize(parameters.getSupportedPreviewSizes(), size.width, size.height);
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }
            }
            final List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            final List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && !AppConstant.cameraFront) {
                final int flashMode = SharedPreference.getInstance().getIntInPref("FlashMode", FlashModeEnum.FlashOff.getId());
                final String mode = flashMode == FlashModeEnum.FlashOn.getId() ? Camera.Parameters.FLASH_MODE_ON
                        : flashMode == FlashModeEnum.FlashAuto.getId() ? Camera.Parameters.FLASH_MODE_AUTO
                        : Camera.Parameters.FLASH_MODE_OFF;
                if (flashModes.contains(mode)) {
                    parameters.setFlashMode(mode);
                }
            }
            camera.setParameters(parameters);
        } catch (Exception e) {
            Logger.e("Unable to set the camera parameters: " + e.getMessage());
        }
    }

    /**
     * The size of the same shape nearest width x height, else the nearest in area, e.g. for
     * 1280 x 720 out of 1920 x 1080, 1280 x 720 and 640 x 480 it is 1280 x 720. Sizes are compared
     * long side to long side.
     */
    private static Camera.Size getNearestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        final double ratio = (double) Math.max(width, height) / Math.min(width, height);
        Camera.Size best = null;
        long bestDifference = Long.MAX_VALUE;
        for (int pass = 0; pass < 2 && best == null; pass++) {
            for (Camera.Size candidate : sizes) {
                final double candidateRatio = (double) Math.max(candidate.width, candidate.height) / Math.min(candidate.width, candidate.height);
                if (pass == 0 && Math.abs(candidateRatio - ratio) > 0.05) {
                    continue;
                }
                final long difference = Math.abs((long) candidate.width * candidate.height - (long) width * height);
                if (difference < bestDifference) {
                    bestDifference = difference;
                    best = candidate;
                }
            }
        }
        return best;
    }

    /**
     * Turns the preview to match the screen, as the Camera documentation describes: mirrored for
     * the front camera.
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        if (camera == null) {
            return;
        }
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        refreshCamera(mCamera);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refreshCamera(mCamera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The activity releases the camera.
    }
}
