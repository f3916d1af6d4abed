package com.developer.homeinspecttech.utility;

import android.content.Context;

import com.developer.homeinspecttech.dao.db.Template_Heading;

import java.util.ArrayList;

import io.socket.client.Socket;

/**
 * Process-wide state. The application class sets the context and creates the socket before any
 * screen starts, so getContext() never returns null while a screen runs.
 */
public class Globals {

    private static Context context;

    /**
     * The one Socket.IO client of the app; SocketAPI adds its handlers to it and connects it.
     */
    public static Socket socket;

    /**
     * Set while the settings screen uploads all media, so the offline manager does not start a
     * second upload at the same time.
     */
    public static boolean isAllMediaUploading = false;

    /**
     * Headings of the report that is open, with the company's replacement texts. Filled by the
     * report details screen and read by DataTypeUtil.getDynamicTemplateText.
     */
    public static ArrayList<Template_Heading> templateHeadingList;

    private Globals() {

    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context mContext) {
        context = mContext;
    }
}
