// Stand-in for CameraX (not served by any registry; a camera is a device): sets a bound camera's
// zoom, from 1x to its maximum.
package androidx.camera.core;

public final class CameraControl {

    static final float MAX_ZOOM_RATIO = 4f;

    private final CameraInfo mCameraInfo;

    CameraControl(CameraInfo cameraInfo) {
        mCameraInfo = cameraInfo;
    }

    public void setZoomRatio(float ratio) {
        mCameraInfo.zoomState.setValue(new ZoomState(Math.max(1f, Math.min(MAX_ZOOM_RATIO, ratio))));
    }
}
