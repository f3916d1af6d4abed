// Stand-in for Google Places (not served by any registry; its server can't be had here): the kinds of place
// an autocomplete may offer.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS
}
