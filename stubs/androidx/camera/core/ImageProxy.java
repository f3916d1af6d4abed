// Stand-in for CameraX (not served by any registry; a camera is a device): one frame handed to an
// analyzer.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {

    @Override
    void close();
}
