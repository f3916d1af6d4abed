// Stand-in for CameraX (not served by any registry; a camera is a device): what a bound camera
// reports: its zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {

    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f));

    CameraInfo() {
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }
}
