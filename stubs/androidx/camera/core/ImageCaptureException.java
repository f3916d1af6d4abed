// Stand-in for CameraX (not served by any registry; a camera is a device): a capture that failed.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
