// Stand-in for CameraX (not served by any registry; a camera is a device): a camera bound to a
// lifecycle, with its info and control.
package androidx.camera.core;

public final class Camera {

    private final CameraInfo mCameraInfo = new CameraInfo();
    private final CameraControl mCameraControl = new CameraControl(mCameraInfo);

    public Camera() {
    }

    public CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    public CameraControl getCameraControl() {
        return mCameraControl;
    }
}
