package com.developer.homeinspecttech.office;

import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Geocoding is not served under test (like maps and places): Robolectric's own shadow leaves the
 * bounded form that Geocoder's synchronous lookup uses unanswered, so each lookup would wait out
 * its 15 s timeout. This answers it at once with an error, as a device without a geocoder does.
 */
@Implements(Geocoder.class)
public class GeocoderNotServed {

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
                                       double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        listener.onError("Geocoding is not served.");
    }
}
