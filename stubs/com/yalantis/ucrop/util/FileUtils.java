// Stand-in for uCrop (the served com.yalantis:ucrop:2.2.0 is built on the old support library): copies a file.
package com.yalantis.ucrop.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies pathFrom over pathTo; the same path is left as it is.
     */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo))
            return;
        try (FileChannel in = new FileInputStream(pathFrom).getChannel();
             FileChannel out = new FileOutputStream(pathTo).getChannel()) {
            in.transferTo(0, in.size(), out);
        }
    }
}
