// Stand-in for Google Places (not served by any registry; its server can't be had here): the SDK's
// set-up, which only records that it was made.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean sInitialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
