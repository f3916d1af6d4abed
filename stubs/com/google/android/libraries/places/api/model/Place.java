// Stand-in for Google Places (not served by any registry; its server can't be had here): a place, with the
// fields a caller may ask for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }

    private final String mAddress;
    private final LatLng mLatLng;

    public Place(String address, LatLng latLng) {
        mAddress = address;
        mLatLng = latLng;
    }

    public String getAddress() {
        return mAddress;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
