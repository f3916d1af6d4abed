// Stand-in for CameraX (not served by any registry; a camera is a device): the aspect ratios a use
// case may target.
package androidx.camera.core;

public final class AspectRatio {

    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
