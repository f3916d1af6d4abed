// Stand-in for Google Places (not served by any registry; its server can't be had here): builds the intent of
// the autocomplete screen and reads its result. With no server, that screen never chooses a place.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    /**
     * No place is ever chosen, so no result intent holds one.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        return null;
    }

    public static Status getStatusFromIntent(Intent intent) {
        return Status.RESULT_CANCELED;
    }

    /**
     * The filters are for a server; the screen has none to pass them to.
     */
    public static final class IntentBuilder {

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        public IntentBuilder setCountry(String country) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
