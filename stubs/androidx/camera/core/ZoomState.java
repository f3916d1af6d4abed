// Stand-in for CameraX (not served by any registry; a camera is a device): a camera's zoom ratio.
package androidx.camera.core;

public final class ZoomState {

    private final float mZoomRatio;

    ZoomState(float zoomRatio) {
        mZoomRatio = zoomRatio;
    }

    public float getZoomRatio() {
        return mZoomRatio;
    }
}
