/*
 * Runs as a started background service that listens for GPS fixes and posts each movement to a
 * server. onCreate seeds the previous location from the stored track details, then registers a
 * listener. Each fix goes through setData, which builds a Location_Track_Detail and, once a
 * previous location exists, measures the distance from it and posts the detail. A successful
 * reply's "data" list is saved to the local database. prvLocation and locationTrackDetail are
 * shared between these steps, and onDestroy removes the listener.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.locationtracking.LocationTrackDetails;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocationService extends Service {
    private static final String TAG = "LocationService";
    DataTypeUtil dataTypeUtil;
    Location_Track_Detail locationTrackDetail;
    private LocationManager mLocationManager = null;
    final LocationListener mLocationListeners = new LocationListener("gps");
    SharedPreference preference;
    Location prvLocation;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        return 1;
    }

    public void onCreate() {
        Log.e(TAG, "onCreate");
        // init must run first: it loads the preferences that getFirstLocationTrackDetails reads
        // and seeds prvLocation before any fix arrives. initializeLocationManager must come before
        // the request below.
        init();
        initializeLocationManager();
        try {
            // Updates arrive no more often than the interval and distance constants allow.
            this.mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, AppConstant.HI_LOCATION_INTERVAL, AppConstant.HI_LOCATION_DISTANCE, mLocationListeners);
            return;
        } catch (java.lang.SecurityException ex) {
            Log.i(TAG, "fail to request location update, ignore", ex);
            return;
        } catch (IllegalArgumentException ex) {
            Log.d(TAG, "gps provider does not exist " + ex.getMessage());
        }
    }

    public boolean stopService(Intent intent) {
        Log.e(TAG, "stopService");
        return super.stopService(intent);
    }

    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        super.onDestroy();
        if (this.mLocationManager != null) {
            try {
                // Detaching the listener stops fixes from reaching setData after the service is
                // gone.
                this.mLocationManager.removeUpdates(mLocationListeners);
                return;
            } catch (Exception ex) {
                Log.i(TAG, "fail to remove location listners, ignore", ex);
                return;
            }
        }
    }

    private void initializeLocationManager() {
        Log.e(TAG, "initializeLocationManager");
        if (this.mLocationManager == null) {
            // The manager is fetched once and reused, so repeated calls keep the same instance.
            this.mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    private void init() {
        this.preference = SharedPreference.getInstance();
        this.dataTypeUtil = DataTypeUtil.getInstance();
        getFirstLocationTrackDetails();
    }

    private void setData(Location location) {
        this.locationTrackDetail = new Location_Track_Detail();
        // The track id comes from preferences with 0 as the default, so the detail belongs to
        // whichever track id is stored there.
        this.locationTrackDetail.setLocation_track_id(this.preference.getLongInPref("location_track_id", 0L));
        this.locationTrackDetail.setLatitude(location.getLatitude());
        this.locationTrackDetail.setLongitude(location.getLongitude());
        this.locationTrackDetail.setTrack_timestamp_utc(DateTimeUtil.getInstance().getCurrentTimestamp());
        // m/s to mph
        this.locationTrackDetail.setSpeed(location.getSpeed() * 2.23694D);
        // When no previous location is seeded, the first fix only builds the detail and nothing is
        // sent; onLocationChanged then makes this fix the previous one.
        if (this.prvLocation != null) {
            // meters to miles
            this.locationTrackDetail.setDistance_from_last_latlong(location.distanceTo(this.prvLocation) / 1609.34D);
            // Sends the detail just built. A 10 m/s fix 1609.34 m from the previous one carries
            // about 22.37 mph and 1.0 mile.
            doRequestForLocationTrackDetails();
        }
    }

    public void doRequestForLocationTrackDetails() {
        // Without a connection the detail is not sent and is replaced by the one built from the
        // next fix.
        if (ConnectionDetector.getInstance().internetCheck(this, false)) {
            // The URL comes from a string resource filled with the company id; the user id and
            // token also come from the saved login details.
            String url = getString(R.string.background_tracker, Long.valueOf(this.preference.getUserDetails().data.company.company_id));
            JSONObject requestBody = HttpRequestHandler.getInstance().getBackTracker(this.locationTrackDetail, this.preference.getUserDetails().data.user.user_id);
            new PostRequestWithHeader(this, SharedPreference.getInstance().getUserDetails().token, requestBody, url, null, false, false, new ResponseListener() {
                public void onSucceedToPostCall(String response) {
                    if (response != null) {
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // Only a reply whose "res" passes isResponseSuccess has its "data"
                            // stored; failures, no-internet calls and parse errors leave the
                            // database unchanged.
                            if (DataTypeUtil.getInstance().isResponseSuccess(String.valueOf(responseObject.get("res")))) {
                                storeDataInDatabase(String.valueOf(responseObject.get("data")));
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                public void onFailedToPostCall(int statusCode, String msg) {
                }

                public void onNoInternet(String msg) {
                }
            }).execute(new Void[0]);
        }
    }

    private void storeDataInDatabase(String response) {
        // The "data" string must be a JSON array of LocationTrackDetails objects for Gson to
        // produce the list inserted below.
        ArrayList trackDetails = (ArrayList) new Gson().fromJson(response, new TypeToken<List<LocationTrackDetails>>() {
        }.getType());
        DatabaseManager.getInstance(this).insertLocationTrackDetailsFromApi(trackDetails);
    }

    private void getFirstLocationTrackDetails() {
        long locationTrackId = this.preference.getLongInPref("location_track_id", 0L);
        if (locationTrackId != 0L) {
            // The first detail in the returned list becomes the starting point, so the first new
            // fix is measured against it.
            ArrayList<Location_Track_Detail> trackDetails = DatabaseManager.getInstance(this).getLocationTrackDetailsByLocationTrackId(locationTrackId);
            if (trackDetails != null && !trackDetails.isEmpty()) {
                Location_Track_Detail detail = trackDetails.iterator().next();
                if (detail != null) {
                    if (this.prvLocation == null) {
                        // A new Location is made only once; later calls overwrite its coordinates.
                        this.prvLocation = new Location("gps");
                    }
                    this.prvLocation.setLatitude(detail.getLatitude());
                    this.prvLocation.setLongitude(detail.getLongitude());
                }
            }
        }
    }

    private class LocationListener
            implements android.location.LocationListener {
        final Location mLastLocation;

        LocationListener(String provider) {
            Log.e(LocationService.TAG, "LocationListener " + provider);
            this.mLastLocation = new Location(provider);
        }

        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged: " + location);
            this.mLastLocation.set(location);
            // setData must run before prvLocation is replaced, since it measures the distance
            // against the earlier fix.
            setData(location);
            LocationService.this.prvLocation = location;
        }

        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled: " + provider);
        }

        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled: " + provider);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged: " + provider);
        }
    }
}
