// Stand-in for CameraX (not served by any registry; a camera is a device): the viewfinder use case;
// it hands its frames to a surface provider (the stand-in camera has none to hand).
package androidx.camera.core;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
    }

    private SurfaceProvider mSurfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    public static final class Builder {

        public Preview build() {
            return new Preview();
        }
    }
}
