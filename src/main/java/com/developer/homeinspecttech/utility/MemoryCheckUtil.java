/*
 * Decides whether the device's internal data partition has room for new media, using a fixed
 * free-space threshold. Callers reach it through a lazily created shared instance.
 */
package com.developer.homeinspecttech.utility;

import android.os.Environment;
import android.os.StatFs;

public class MemoryCheckUtil {
    private static MemoryCheckUtil mInstance;
    public String TAG = this.getClass().getName();

    public static MemoryCheckUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MemoryCheckUtil();
        }
        return mInstance;
    }

    private static boolean externalMemoryAvailable() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public boolean IsInternalMemoryAvailable() {
        StatFs internalStat = new StatFs(Environment.getDataDirectory().getPath());
        // Block size times available blocks gives the free bytes. Both are longs, so large
        // partitions do not overflow int.
        long bytesAvailable = internalStat.getBlockSizeLong() * internalStat.getAvailableBlocksLong();
        return MemoryAvailable(bytesAvailable);
    }

    public boolean MemoryAvailable(long bytesAvailable) {
        // Integer division by 1048576 (bytes per MiB) floors, so the check needs at least 250
        // whole MiB. 262,144,000 bytes gives 250, which is true; 262,143,999 bytes gives 249,
        // which is false.
        long megAvailable = bytesAvailable / 1048576;
        return megAvailable > 249;
    }

}
