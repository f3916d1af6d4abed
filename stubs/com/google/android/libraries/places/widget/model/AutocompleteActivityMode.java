// Stand-in for Google Places (not served by any registry; its server can't be had here): how the autocomplete
// screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
