// Stand-in for Google Places (not served by any registry; its server can't be had here): the autocomplete
// screen. No server can suggest places, so it closes at once with nothing chosen (cancelled).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
