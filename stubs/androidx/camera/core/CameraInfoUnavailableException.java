// Stand-in for CameraX (not served by any registry; a camera is a device): thrown when a camera's
// information can't be read.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {

    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
