/*
 * Runs a CameraX photo screen that captures up to a caller-supplied number of JPEGs and returns
 * their paths. onCreate reads the limit, the saved flash mode and the saved resolution. onResume
 * sets the main-thread executor, locks portrait, enables the orientation listener and calls
 * setUpCamera. setUpCamera obtains the ProcessCameraProvider once, then rebuilds the ImageCapture
 * use case and rebinds it with the preview to this activity's lifecycle. Rotation changes, flash
 * toggles and lens switches all go through setUpCamera, so the bound use case reflects the current
 * surfaceRotation, flashMode and isCameraFront; the done controls return the collected paths as
 * "media_list", while the default-camera option returns an "OpenDefaultCamera" flag instead.
 */
package com.developer.homeinspecttech.externallibraries.mediapicker.cameraX;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.externallibraries.mediapicker.custom_camera.CustomOrientationEventListener;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.MemoryCheckUtil;
import com.developer.homeinspecttech.utility.PopupUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class CameraXActivity extends AppCompatActivity {
    @BindView(R.id.iv_capture)
    AppCompatImageView ivCapture;

    @BindView(R.id.view_finder)
    PreviewView viewFinder;

    @BindView(R.id.iv_flash)
    AppCompatImageView ivFlash;

    @BindView(R.id.iv_change_camera)
    AppCompatImageView ivChangeCamera;

    @BindView(R.id.tv_capture_count)
    AppCompatTextView tvCaptureCount;

    @BindView(R.id.iv_done)
    AppCompatImageView ivDone;

    @BindView(R.id.iv_default_camera)
    AppCompatImageView ivDefaultCamera;

    private ImageCapture imageCapture;

    private Executor executor;

    private KProgressHUD dialog = null;
    private Camera camera;
    private Preview preview;

    /**
     * surfaceRotation is the rotation value (0 to 3) passed to setTargetRotation; flashMode holds
     * one of ImageCapture's FLASH_MODE constants and is replaced by the stored preference in init.
     */
    private int surfaceRotation = 0, flashMode = ImageCapture.FLASH_MODE_OFF;
    /**
     * False selects the back camera; the switch-lens button toggles it and startCamera reads it on
     * every rebind.
     */
    private boolean isCameraFront;
    private ProgressUtil progressUtil;

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Null until the provider future completes; setUpCamera uses this to choose between a fresh
     * provider request and a quick rebind.
     */
    ProcessCameraProvider cameraProvider;

    private CustomOrientationEventListener customOrientationEventListener;
    private ScaleGestureDetector.SimpleOnScaleGestureListener gestureListener;
    private File photoFile;
    /**
     * Absolute paths of saved captures in capture order; its size drives the counter text and is
     * compared with captureLimit.
     */
    private List<String> mediaUrlList;
    /**
     * Stays 0 when the intent carries no "capture_limit", and then the size check on iv_capture
     * shows the limit toast on every press.
     */
    private int captureLimit = 0;
    private EnumConstant.CameraResolutionEnum defaultCameraResolution;
    private File outputDirectory;

    private SharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camerax);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind because init touches the bound views.
        init();
    }

    /**
     * Order matters: sharedPreference must be set before the preference readers, and flashMode
     * must be loaded before setUpFlashMode and manageFlashIconVisibility read it. mediaUrlList is
     * created last, so manageCaptureCount here sees null and hides the counter and done icon.
     */
    private void init() {
        sharedPreference = SharedPreference.getInstance();
        getDataFromIntent();
        getFlashModeFromPreference();
        defaultCameraResolution = getDefaultCameraResolution();

        setUpFlashMode();
        manageFlashIconVisibility();
        manageCaptureCount();

        progressUtil = ProgressUtil.getInstance();
        dialog = progressUtil.initProgressBar(this);

        outputDirectory = getOutputDirectory();

        mediaUrlList = new ArrayList<>();
    }

    /**
     * Adds pinch-to-zoom on the preview: each scale step multiplies the current zoom ratio by the
     * gesture factor, e.g. ratio 2.0 with factor 1.1 requests 2.2. It reads camera, so it is
     * called only from startCamera after a bind; gestureListener doubles as the installed flag,
     * which the lifecycle callbacks clear so the next bind installs it again.
     */
    public void setUpZoomData() {
        gestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                float scale = camera.getCameraInfo().getZoomState().getValue().getZoomRatio() * detector.getScaleFactor();
                camera.getCameraControl().setZoomRatio(scale);
                return true;
            }
        };
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, gestureListener);
        // Returning true consumes every touch on the preview, so only the scale detector sees
        // them.
        viewFinder.setOnTouchListener((v, event) -> {
            scaleGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    /**
     * Leaves captureLimit at 0 when there are no extras or no "capture_limit" key.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("capture_limit"))
                captureLimit = bundle.getInt("capture_limit");
        }
    }

    /**
     * Maps the listener's four simple orientations to a capture rotation and an opposite icon
     * rotation, since the screen itself stays portrait; e.g. orientation 1 sets surfaceRotation 3
     * and turns the icons by -90 degrees. The camera is rebound only when the rotation value
     * changes, but the icons are animated on every callback.
     */
    private void setUpCustomOrientationEventListener() {
        customOrientationEventListener = new CustomOrientationEventListener(getBaseContext()) {
            @Override
            public void onSimpleOrientationChanged(int orientation) {
                switch (orientation) {
                    case 0:
                        if (surfaceRotation != 0) {
                            surfaceRotation = 0;
                            setUpCamera();
                        }
                        rotateIcons(0);
                        break;

                    case 1:
                        if (surfaceRotation != 3) {
                            surfaceRotation = 3;
                            setUpCamera();
                        }
                        rotateIcons(-90);
                        break;

                    case 2:
                        if (surfaceRotation != 2) {
                            surfaceRotation = 2;
                            setUpCamera();
                        }
                        rotateIcons(180);
                        break;

                    case 3:
                        if (surfaceRotation != 1) {
                            surfaceRotation = 1;
                            setUpCamera();
                        }
                        rotateIcons(90);
                        break;
                }
            }
        };
    }

    /**
     * Builds a new capture use case from the current flashMode and surfaceRotation; this rebuild
     * is how flash, rotation and lens changes take effect, since startCamera then rebinds it.
     */
    private void setUpImageCapture() {
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(flashMode)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .setTargetRotation(surfaceRotation)
                .build();

        startCamera();
    }

    /**
     * Built once, when the provider first arrives, and reused on every later rebind.
     */
    private void setUpPreview() {
        preview = new Preview.Builder().build();
        preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
    }

    /**
     * Falls back to the stored resolution if the field is still null. The analyzer closes each
     * frame right away, which STRATEGY_KEEP_ONLY_LATEST needs before it delivers the next frame.
     */
    private void setUpImageAnalysis() {
        if (defaultCameraResolution == null)
            defaultCameraResolution = getDefaultCameraResolution();

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(defaultCameraResolution.getWidth(), defaultCameraResolution.getHeight()))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        imageAnalysis.setAnalyzer(executor, ImageProxy::close);
    }

    /**
     * With a provider already held it just rebuilds and rebinds. The first call requests the
     * provider and, on the main executor, builds preview, analysis and capture in that order,
     * because setUpImageCapture binds at once and needs preview to exist. executor must already be
     * set, which onResume does before calling here.
     */
    private void setUpCamera() {
        if (cameraProvider != null) {
            setUpImageCapture();
        } else {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this);
            cameraProviderFuture.addListener(() -> {
                try {
                    cameraProvider = cameraProviderFuture.get();
                    setUpPreview();
                    setUpImageAnalysis();
                    setUpImageCapture();
                    manageChangeCameraIconVisibility();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }, executor);
        }
    }

    /**
     * Unbinds all use cases first so the rebuilt capture use case and the preview are bound afresh
     * to the chosen lens; the returned Camera is kept for zoom control.
     */
    private void startCamera() {
        cameraProvider.unbindAll();
        if (isCameraFront)
            camera = cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
        else
            camera = cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        if (gestureListener == null)
            setUpZoomData();
    }

    /**
     * Shows the switch-lens icon only when the device reports a front camera; a failed camera-info
     * query hides it too.
     */
    private void manageChangeCameraIconVisibility() {
        try {
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                ivChangeCamera.setVisibility(View.VISIBLE);
            } else {
                ivChangeCamera.setVisibility(View.GONE);
            }
        } catch (CameraInfoUnavailableException e) {
            ivChangeCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress dialog, then names the file Image_ followed by the current time in
     * milliseconds and .jpg. On Android R and newer the image is saved through MediaStore into the
     * Pictures collection under that display name; on older versions it is written directly to
     * photoFile in outputDirectory.
     */
    private void takePhoto() {
        progressUtil.showDialog(dialog, null, true);

        String name = "Image_" + System.currentTimeMillis() + ".jpg";
        photoFile = new File(outputDirectory, name);

        ImageCapture.OutputFileOptions outputFileOptions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues).build();
        } else {
            outputFileOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        }

        // Callbacks run on the main executor, so they can update the dialog, the list and the
        // views directly; both outcomes hide the dialog.
        imageCapture.takePicture(outputFileOptions, executor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                progressUtil.hideDialog(dialog, null);
                Logger.e(photoFile.getAbsolutePath());
                mediaUrlList.add(photoFile.getAbsolutePath());
                manageCaptureCount();
            }

            @Override
            public void onError(@NonNull ImageCaptureException error) {
                Log.e("Tag", error.getMessage());
                progressUtil.hideDialog(dialog, null);
                Toast.makeText(CameraXActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the public Pictures directory, creating it when it does not exist; the mkdirs result
     * is not checked.
     */
    private File getOutputDirectory() {
        File mediaDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!mediaDir.exists())
            mediaDir.mkdirs();
        return mediaDir;
    }

    /**
     * Shows the counter and done icon once at least one photo is saved, with the count put into
     * the string resource; a null or empty list hides both.
     */
    void manageCaptureCount() {
        if (mediaUrlList != null && !mediaUrlList.isEmpty()) {
            tvCaptureCount.setVisibility(View.VISIBLE);
            ivDone.setVisibility(View.VISIBLE);
            tvCaptureCount.setText(getString(R.string.text_captured_dynamic_name, mediaUrlList.size()));
        } else {
            tvCaptureCount.setVisibility(View.GONE);
            ivDone.setVisibility(View.GONE);
        }
    }

    /**
     * Every control in the bottom and top bars routes here; the view id selects the action.
     */
    @OnClick({R.id.iv_cancel, R.id.iv_capture, R.id.iv_flash, R.id.iv_change_camera, R.id.tv_capture_count, R.id.iv_done, R.id.iv_default_camera})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                onBackPressed();
                break;

            case R.id.iv_capture:
                // With a limit of 3, the fourth press shows the limit toast instead of capturing.
                if (mediaUrlList.size() >= captureLimit)
                    DataTypeUtil.getInstance().showToast(this, getString(R.string.err_msg_img_capture_limit, captureLimit));
                else
                    takePhoto();
                break;

            case R.id.iv_flash:
                // Cycles off -> auto -> on -> off
                if (flashMode == ImageCapture.FLASH_MODE_OFF)
                    flashLightAuto();
                else if (flashMode == ImageCapture.FLASH_MODE_AUTO)
                    flashLightOn();
                else if (flashMode == ImageCapture.FLASH_MODE_ON)
                    flashLightOff();
                // After the mode changes, the icon is refreshed and the capture use case is
                // rebuilt, because flashMode is only applied in the builder.
                manageFlashIconVisibility();
                setUpCamera();
                break;

            case R.id.iv_change_camera:
                // Flipping the flag and rebuilding makes startCamera bind the other lens.
                isCameraFront = !isCameraFront;
                setUpCamera();
                break;

            case R.id.tv_capture_count:
            case R.id.iv_done:
                // The counter and the done icon both return the collected paths as a Serializable
                // list under "media_list".
                Intent intent = new Intent();
                intent.putExtra("media_list", (Serializable) mediaUrlList);
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.iv_default_camera:
                startDefaultCamera();
                break;
        }
    }

    // Volume keys act as the shutter button
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the press (ACTION_DOWN) captures, but press and release are both consumed so the
        // volume does not change; other keys get the default handling.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    takePhoto();
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Turns every overlay control to the same angle over 300 ms so they stay upright while the
     * screen stays in portrait.
     */
    public void rotateIcons(float angle) {
        ivCapture.animate().rotation(angle).setDuration(300).start();
        ivFlash.animate().rotation(angle).setDuration(300).start();
        ivChangeCamera.animate().rotation(angle).setDuration(300).start();
        tvCaptureCount.animate().rotation(angle).setDuration(300).start();
        ivDone.animate().rotation(angle).setDuration(300).start();
        ivDefaultCamera.animate().rotation(angle).setDuration(300).start();
    }

    /**
     * With a flash, it saves the loaded mode again through the matching setter; without one,
     * flashMode keeps the value read from preferences.
     */
    private void setUpFlashMode() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            if (flashMode == ImageCapture.FLASH_MODE_OFF)
                flashLightOff();
            else if (flashMode == ImageCapture.FLASH_MODE_ON)
                flashLightOn();
            else if (flashMode == ImageCapture.FLASH_MODE_AUTO)
                flashLightAuto();
        }
    }

    /**
     * Hides the flash toggle on devices without a flash; otherwise shows the icon for the current
     * flashMode.
     */
    private void manageFlashIconVisibility() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            ivFlash.setVisibility(View.VISIBLE);

            if (flashMode == ImageCapture.FLASH_MODE_AUTO)
                ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_auto);
            else if (flashMode == ImageCapture.FLASH_MODE_OFF)
                ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_off);
            else if (flashMode == ImageCapture.FLASH_MODE_ON)
                ivFlash.setImageResource(R.drawable.ic_custom_camera_flash_on);
        } else
            ivFlash.setVisibility(View.GONE);
    }

    /**
     * Each flash setter updates the field and stores it under "FlashMode", so the choice is
     * restored on the next launch.
     */
    private void flashLightOn() {
        flashMode = ImageCapture.FLASH_MODE_ON;
        setFlashModePreference(flashMode);
    }

    private void flashLightOff() {
        flashMode = ImageCapture.FLASH_MODE_OFF;
        setFlashModePreference(flashMode);
    }

    private void flashLightAuto() {
        flashMode = ImageCapture.FLASH_MODE_AUTO;
        setFlashModePreference(flashMode);
    }

    private void getFlashModeFromPreference() {
        // Uses the FlashOff id when nothing is stored; the stored int is then compared directly
        // against ImageCapture's flash constants.
        flashMode = sharedPreference.getIntInPref("FlashMode", EnumConstant.CameraXFlashModeEnum.FlashOff.getId());
    }

    private void setFlashModePreference(int value) {
        sharedPreference.setIntInPref("FlashMode", value);
    }

    /**
     * Maps the stored id to a resolution, falling back to HD both when nothing is stored and when
     * the id matches none of FourK, FHD or SD.
     */
    private EnumConstant.CameraResolutionEnum getDefaultCameraResolution() {
        int cameraResolutionId = sharedPreference.getIntInPref("DefaultCameraResolution", EnumConstant.CameraResolutionEnum.HD.getId());
        if (cameraResolutionId == EnumConstant.CameraResolutionEnum.FourK.getId())
            return EnumConstant.CameraResolutionEnum.FourK;
        else if (cameraResolutionId == EnumConstant.CameraResolutionEnum.FHD.getId())
            return EnumConstant.CameraResolutionEnum.FHD;
        else if (cameraResolutionId == EnumConstant.CameraResolutionEnum.SD.getId())
            return EnumConstant.CameraResolutionEnum.SD;
        else
            return EnumConstant.CameraResolutionEnum.HD;
    }

    /**
     * Asks for confirmation first. On yes it finishes with the "OpenDefaultCamera" flag only if
     * MemoryCheckUtil reports enough internal memory; otherwise it shows a toast and stays open.
     * No does nothing.
     */
    private void startDefaultCamera() {
        PopupUtil popupUtil = new PopupUtil(this, new PopupUtil.OnConfirmationDialogClickListener() {
            @Override
            public void OnPositiveClick() {
                if (MemoryCheckUtil.getInstance().IsInternalMemoryAvailable()) {
                    Intent intent = new Intent();
                    intent.putExtra("OpenDefaultCamera", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    DataTypeUtil.getInstance().showToast(CameraXActivity.this, getString(R.string.text_insufficient_storage));
                }
            }

            @Override
            public void OnNegativeClick() {

            }
        });
        popupUtil.ConfirmationPopup(getString(R.string.title_confirmation), getString(R.string.text_change_camera_confirmation), getString(R.string.text_yes), getString(R.string.text_no));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before setUpCamera because the provider listener, the capture callbacks and the
        // analyzer all run on it.
        executor = ContextCompat.getMainExecutor(this);
        if (customOrientationEventListener == null)
            setUpCustomOrientationEventListener();
        // Portrait is locked so the layout does not turn; the orientation listener handles
        // rotation instead.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customOrientationEventListener.enable();
        // Rebinds on every resume because onPause unbinds all use cases.
        setUpCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same teardown as onPause; cameraProvider is kept, so the next setUpCamera takes the
        // quick rebind path.
        customOrientationEventListener.disable();
        if (cameraProvider != null)
            cameraProvider.unbindAll();
        gestureListener = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops orientation callbacks and releases the camera; clearing gestureListener makes the
        // next startCamera install zoom again.
        customOrientationEventListener.disable();
        if (cameraProvider != null)
            cameraProvider.unbindAll();
        gestureListener = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the teardown in case the earlier callbacks did not fully release the camera.
        customOrientationEventListener.disable();
        if (cameraProvider != null)
            cameraProvider.unbindAll();
        gestureListener = null;
    }
}
