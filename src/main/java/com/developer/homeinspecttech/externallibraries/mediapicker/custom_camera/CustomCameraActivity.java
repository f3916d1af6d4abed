/*
 * Runs a full-screen photo capture screen on the legacy android.hardware.Camera API. It opens a
 * camera, shows its preview in a frame layout through CameraPreview, and hands each shot to
 * SaveImageTask with the Pictures directory, collecting the saved paths it reports. Capture comes
 * from the capture icon or either volume key; it is blocked while a save is pending (isDialogOn)
 * and refused once the "capture_limit" extra is reached. Flash mode and default resolution come
 * from SharedPreference, and flash changes are written back; the static AppConstant.cameraFront
 * tracks which lens is open. The camera is released on pause, back and destroy and reopened in
 * onResume, and the screen returns either the path list as "media_list" or "OpenDefaultCamera".
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.constant.EnumConstant.CameraResolutionEnum;
import com.developer.homeinspecttech.constant.EnumConstant.FlashModeEnum;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomCameraActivity extends AppCompatActivity {

    @BindView(R.id.fl_preview)
    FrameLayout flPreview;
    @BindView(R.id.iv_capture)
    AppCompatImageView ivCapture;
    @BindView(R.id.iv_change_camera)
    AppCompatImageView ivChangeCamera;
    @BindView(R.id.iv_flash)
    AppCompatImageView ivFlash;
    @BindView(R.id.tv_capture_count)
    AppCompatTextView tvCaptureCount;
    @BindView(R.id.iv_done)
    AppCompatImageView ivDone;
    @BindView(R.id.iv_default_camera)
    AppCompatImageView ivDefaultCamera;
    private DataTypeUtil dataTypeUtil;
    /**
     * Progress HUD shown from takePicture until the save task reports back.
     */
    private KProgressHUD dialog = null;
    private ProgressUtil progressUtil;
    private Camera mCamera;
    /**
     * Recreated each time a camera is opened (init, setUpCamera, onResume) and passed to
     * takePicture.
     */
    private Camera.PictureCallback mPictureCallBack;
    private CameraPreview mPreview;
    private File storageDir;
    /**
     * Ids 0 and 1 are opened by index in openCamera; any other value falls back to Camera.open()
     * with no argument.
     */
    private int cameraId = 0;
    private boolean isLogEnable;
    /**
     * True from takePicture until the save succeeds or fails, or until onPause; captureImage
     * ignores requests while it is set, so a second key press during a save does nothing.
     */
    private boolean isDialogOn;
    /**
     * Stays 0 when the intent has no "capture_limit" extra, and then every capture is refused with
     * the limit toast, since size() < 0 is never true.
     */
    private int captureLimit;
    private List<String> mediaUrlList;
    /**
     * Holds a FlashModeEnum id; it is loaded from preferences and cycled by the flash icon.
     */
    private int flashMode;
    private SharedPreference sharedPreference;
    private CustomOrientationEventListener customOrientationEventListener;
    /**
     * isLandscape and rotationAngle are written by the orientation listener and read when a
     * picture is taken, so each shot carries the device pose at that moment.
     */
    private boolean isLandscape;
    private int rotationAngle = 0;
    private CameraResolutionEnum defaultCameraResolution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);
        ButterKnife.bind(this);
        // Keeps the display awake while the preview is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
    }

    private void init() {
        // The flag is static and outlives this screen, so it is reset here because the first
        // camera opened is id 0; flash setup and icon visibility both read it.
        AppConstant.cameraFront = false;
        dataTypeUtil = DataTypeUtil.getInstance();
        sharedPreference = SharedPreference.getInstance();

        getFlashModeFromPreference();
        // The camera must be open before CameraPreview is built, because the preview takes mCamera
        // and the chosen resolution.
        openCamera();
        defaultCameraResolution = getDefaultCameraResolution();
        mPreview = new CameraPreview(this, mCamera, defaultCameraResolution);
        mPreview.setCameraDisplayOrientation(this, cameraId, mCamera);
        mPictureCallBack = getPictureCallback();
        flPreview.addView(mPreview);

        mediaUrlList = new ArrayList<>();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);

        // Stored as an int with default 0, which intToBoolean turns into the logging flag passed
        // to SaveImageTask.
        isLogEnable = dataTypeUtil.intToBoolean(sharedPreference.getIntInPref("IsCameraLogOn", 0));

        storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Creates the Pictures directory if it does not exist yet, so SaveImageTask has a folder
        // to write into.
        if (!storageDir.exists())
            storageDir.mkdirs();

        setUpCustomOrientationEventListener();

        // setUpFlashMode calls mPreview.refreshCamera, so it has to run after the preview has been
        // created above.
        setUpFlashMode();
        manageFlashIconVisibility();
        manageCaptureCount();

        // Runs last; captureLimit is only needed once the user starts capturing.
        getDataFromIntent();
    }

    /**
     * Maps the stored id back to an enum; a missing preference or any id that matches no other
     * constant gives HD.
     */
    private CameraResolutionEnum getDefaultCameraResolution() {
        int cameraResolution = sharedPreference.getIntInPref("DefaultCameraResolution", CameraResolutionEnum.HD.getId());
        if (cameraResolution == CameraResolutionEnum.FourK.getId())
            return CameraResolutionEnum.FourK;
        else if (cameraResolution == CameraResolutionEnum.FHD.getId())
            return CameraResolutionEnum.FHD;
        else if (cameraResolution == CameraResolutionEnum.SD.getId())
            return CameraResolutionEnum.SD;
        else
            return CameraResolutionEnum.HD;
    }

    private void getFlashModeFromPreference() {
        //Get last used flash mode
        flashMode = sharedPreference.getIntInPref("FlashMode", FlashModeEnum.FlashOff.getId());
    }

    private void setFlashModePreference(int flashMode) {
        sharedPreference.setIntInPref("FlashMode", flashMode);
    }

    /**
     * On any exception it logs, shows a toast and finishes the activity.
     */
    private void openCamera() {
        try {
            if (cameraId == 0 || cameraId == 1)
                mCamera = Camera.open(cameraId);
            else
                mCamera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            Logger.e("Failed to open Camera");
            dataTypeUtil.showToast(this, getString(R.string.err_msg_unable_to_open_camera));
            finish();
        }
    }

    private void setUpCustomOrientationEventListener() {
        // Screen is locked to portrait in onResume, so only the icons turn to face the user. For
        // example, bucket 1 sets rotationAngle 90 and isLandscape true, and rotates the icons to
        // -90 degrees.
        customOrientationEventListener = new CustomOrientationEventListener(getBaseContext()) {
            @Override
            public void onSimpleOrientationChanged(int orientation) {
                switch (orientation) {
                    case 0:
                        isLandscape = false;
                        rotationAngle = 0;
                        rotateIcons(0.0f);
                        break;
                    case 1:
                        rotationAngle = 90;
                        isLandscape = true;
                        rotateIcons(-90.0f);
                        break;
                    case 2:
                        isLandscape = false;
                        rotationAngle = 180;
                        rotateIcons(180.0f);
                        break;
                    case 3:
                        rotationAngle = 270;
                        isLandscape = true;
                        rotateIcons(90.0f);
                        break;
                }
            }
        };
    }

    /**
     * Animates six controls over 300 ms to an absolute angle, so repeated calls for the same
     * bucket do not add up.
     */
    public void rotateIcons(float degree) {
        ivCapture.animate().rotation(degree).setDuration(300).start();
        ivFlash.animate().rotation(degree).setDuration(300).start();
        ivChangeCamera.animate().rotation(degree).setDuration(300).start();
        tvCaptureCount.animate().rotation(degree).setDuration(300).start();
        ivDone.animate().rotation(degree).setDuration(300).start();
        ivDefaultCamera.animate().rotation(degree).setDuration(300).start();
    }

    /**
     * Applies the stored mode only when the device reports a flash and the back-facing flag is
     * set; an unknown id changes nothing.
     */
    private void setUpFlashMode() {
        if ((getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && !AppConstant.cameraFront)) {
            if (flashMode == FlashModeEnum.FlashOff.getId())
                flashLightOff();
            else if (flashMode == FlashModeEnum.FlashOn.getId())
                flashLightOn();
            else if (flashMode == FlashModeEnum.FlashAuto.getId())
                flashLightAuto();
        }
    }

    /**
     * flashLightOn, flashLightOff and flashLightAuto each set the field, persist it, then refresh
     * the preview with the current camera.
     */
    private void flashLightOn() {
        flashMode = FlashModeEnum.FlashOn.getId();

        setFlashModePreference(flashMode);
        mPreview.refreshCamera(mCamera);
    }

    private void flashLightOff() {
        flashMode = FlashModeEnum.FlashOff.getId();

        setFlashModePreference(flashMode);
        mPreview.refreshCamera(mCamera);
    }

    private void flashLightAuto() {
        flashMode = FlashModeEnum.FlashAuto.getId();

        setFlashModePreference(flashMode);
        mPreview.refreshCamera(mCamera);
    }

    /**
     * Hides the icon for the front camera or when the device has no flash; otherwise it picks the
     * icon from flashMode, and an unknown id keeps the current image.
     */
    private void manageFlashIconVisibility() {
        if (!AppConstant.cameraFront) {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                ivFlash.setVisibility(View.VISIBLE);
                if (flashMode == FlashModeEnum.FlashAuto.getId())
                    ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_auto);
                else if (flashMode == FlashModeEnum.FlashOff.getId())
                    ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_off);
                else if (flashMode == FlashModeEnum.FlashOn.getId())
                    ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_on);
            } else {
                ivFlash.setVisibility(View.GONE);
            }
        } else {
            ivFlash.setVisibility(View.GONE);
        }
    }

    void manageCaptureCount() {
        if (mediaUrlList == null || mediaUrlList.isEmpty()) {
            tvCaptureCount.setVisibility(View.GONE);
            ivDone.setVisibility(View.GONE);
        } else {
            tvCaptureCount.setVisibility(View.VISIBLE);
            ivDone.setVisibility(View.VISIBLE);

            // With two saved paths the label becomes concatName("2", text_captured).
            tvCaptureCount.setText(dataTypeUtil.concatName(String.valueOf(mediaUrlList.size()), getString(R.string.text_captured)));
        }
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("capture_limit")) {
                captureLimit = bundle.getInt("capture_limit");
            }
        }
    }

    @OnClick({R.id.iv_capture, R.id.iv_change_camera, R.id.iv_default_camera, R.id.iv_done, R.id.iv_flash,
            R.id.tv_capture_count, R.id.iv_cancel})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_capture:
                captureImage();
                break;

            case R.id.iv_change_camera:
                // Only when more than one camera exists; the current camera is released first,
                // then chooseCamera opens one facing the other way.
                if (Camera.getNumberOfCameras() > 1) {
                    releaseCamera();
                    chooseCamera();
                }
                break;

            case R.id.iv_default_camera: {
                startDefaultCamera();
                break;
            }

            case R.id.iv_flash:
                // Cycles Off to Auto to On and back to Off, then redraws the icon.
                if (flashMode == FlashModeEnum.FlashOff.getId())
                    flashLightAuto();
                else if (flashMode == FlashModeEnum.FlashAuto.getId())
                    flashLightOn();
                else if (flashMode == FlashModeEnum.FlashOn.getId())
                    flashLightOff();

                manageFlashIconVisibility();
                break;

            case R.id.tv_capture_count:
            case R.id.iv_done: {
                Intent intent = new Intent();
                // ArrayList implements Serializable, so the cast holds for the list built in init.
                intent.putExtra("media_list", (Serializable) mediaUrlList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }

            case R.id.iv_cancel:
                // Goes through onBackPressed so the camera is released and the listener disabled
                // on cancel too.
                onBackPressed();
                break;
        }
    }

    private Camera.PictureCallback getPictureCallback() {
        return new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Orientation and resolution values are read when the picture arrives, not when
                // the callback is created.
                new SaveImageTask(CustomCameraActivity.this, data, storageDir, isLandscape, rotationAngle,
                        defaultCameraResolution, mPreview, isLogEnable, new SaveImageTask.saveImageListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        progressUtil.hideDialog(dialog, null);
                        // The legacy API stops the preview after takePicture, so it is refreshed
                        // in both outcomes before clearing isDialogOn.
                        mPreview.refreshCamera(mCamera);
                        Logger.e(filePath);
                        mediaUrlList.add(filePath);
                        manageCaptureCount();
                        isDialogOn = false;
                        // Asks the media scanner to index the new file as a JPEG so other apps can
                        // see it.
                        MediaScannerConnection.scanFile(CustomCameraActivity.this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
                    }

                    @Override
                    public void onFailed() {
                        progressUtil.hideDialog(dialog, null);
                        mPreview.refreshCamera(mCamera);
                        isDialogOn = false;
                    }
                }).execute();
            }
        };
    }

    private void captureImage() {
        if (!isDialogOn) {
            // With captureLimit 3 and three saved paths, the toast reports the limit of 3 and no
            // picture is taken.
            if (mediaUrlList.size() < captureLimit) {
                if (mCamera != null) {
                    isDialogOn = true;
                    progressUtil.showDialog(dialog, null, true);

                    mCamera.takePicture(null, null, mPictureCallBack);
                } else {
                    // No camera is open, so instead of capturing it runs onResume directly to
                    // reopen one; the listener is disabled first because onResume enables it
                    // again.
                    if (customOrientationEventListener != null)
                        customOrientationEventListener.disable();
                    onResume();
                }
            } else {
                DataTypeUtil.getInstance().showToast(CustomCameraActivity.this, getString(R.string.err_msg_img_capture_limit, captureLimit));
                isDialogOn = false;
            }
        }
    }

    private void startDefaultCamera() {
        // Asks for confirmation first; on yes it returns "OpenDefaultCamera" true only if
        // MemoryCheckUtil reports internal memory available, otherwise it toasts and stays. No
        // does nothing.
        PopupUtil popupUtil = new PopupUtil(CustomCameraActivity.this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
                    Intent intent = new Intent();
                    intent.putExtra("OpenDefaultCamera", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    dataTypeUtil.showToast(CustomCameraActivity.this, getString(R.string.text_insufficient_storage));
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        });

        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_change_camera_confirmation),
                getString(R.string.text_yes), getString(R.string.text_no));
    }

    private void chooseCamera() {
        // The find methods flip AppConstant.cameraFront when they find a match; if none is found
        // (-1), no camera is opened here.
        if (AppConstant.cameraFront) {
            int cameraId = findBackFacingCamera();
            if (cameraId >= 0) {
                setUpCamera(cameraId);
                mPreview.refreshCamera(mCamera);
                manageFlashIconVisibility();
                this.cameraId = cameraId;
            }
        } else {
            int cameraId = findFrontFacingCamera();
            if (cameraId >= 0) {
                setUpCamera(cameraId);
                mPreview.refreshCamera(mCamera);
                manageFlashIconVisibility();
                this.cameraId = cameraId;
            }
        }
    }

    /**
     * The caller must release the previous camera first and refresh the preview afterwards, as
     * chooseCamera does.
     */
    public void setUpCamera(int camId) {
        try {
            cameraId = camId;
            mCamera = Camera.open(camId);
            mPreview.setCameraDisplayOrientation(this, camId, mCamera);
            mPictureCallBack = getPictureCallback();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            Logger.e("Failed to open Camera");
            dataTypeUtil.showToast(this, getString(R.string.err_msg_unable_to_open_camera));
            finish();
        }
    }

    /**
     * Does nothing when no camera is held; exceptions from the release calls are only logged, and
     * the preview is detached either way so onResume sees null and reopens.
     */
    private void releaseCamera() {
        // stop and release camera
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
            } catch (Exception e) {
                Logger.e("Camera called after release");
                e.printStackTrace();
            }
            mPreview.setCamera(null);
            mCamera = null;
        }
    }

    /**
     * Returns the first index whose facing is front and sets cameraFront true; returns -1 and
     * leaves the flag unchanged when there is none.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                AppConstant.cameraFront = true;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Returns the first back-facing index and sets cameraFront false; returns -1 and leaves the
     * flag unchanged when there is none.
     */
    private int findBackFacingCamera() {
        int cameraId = -1;
        //Search for the back facing camera
        //get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        //for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                AppConstant.cameraFront = false;
                break;
            }
        }
        return cameraId;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Either volume key acts as the shutter on key down; both down and up events are
                // consumed, so the volume does not change.
                if (action == KeyEvent.ACTION_DOWN) {
                    captureImage();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On the first resume after onCreate the camera is already open; after onPause it was
        // released and is reopened here with a fresh callback.
        if (mCamera == null) {
            openCamera();
            mPreview.setCameraDisplayOrientation(this, cameraId, mCamera);
            mPictureCallBack = getPictureCallback();
            mPreview.refreshCamera(mCamera);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customOrientationEventListener.enable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the camera and listener are released
        // right after.
        releaseCamera();
        customOrientationEventListener.disable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending save is abandoned for display purposes: the HUD is hidden and the capture
        // guard cleared before the camera is released.
        if (isDialogOn) {
            progressUtil.hideDialog(dialog, null);
            isDialogOn = false;
        }
        releaseCamera();
        customOrientationEventListener.disable();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseCamera is a no-op here if onPause already released the camera.
        releaseCamera();
        customOrientationEventListener.disable();
    }
}
