// Stand-in for CameraX (not served by any registry; a camera is a device): what can be bound to a
// camera; it knows the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {

    private Camera mCamera;

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
    }
}
