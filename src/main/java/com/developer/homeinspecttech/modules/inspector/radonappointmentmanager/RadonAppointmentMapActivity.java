/*
 * Shows the properties passed in the launching Intent as markers on a map, centred on the device's
 * last known location, and draws a route through them from that location. onCreate starts an
 * asynchronous location-settings check, then binds views, reads the property list and requests the
 * map. When the map is ready the last location is fetched, and its callback places the markers,
 * builds a Directions web-service request and fits the camera. ParserTask parses the JSON reply on
 * a worker thread and adds the polyline on the main thread. The map, LatLng fields and point list
 * are shared state that these callbacks set in that order.
 */
package com.developer.homeinspecttech.modules.inspector.radonappointmentmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.dao.db.Inspection_Property;
import com.developer.homeinspecttech.modules.inspector.location.DataParser;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadonAppointmentMapActivity extends BaseAppCompatActivity {

    /**
     * Set only inside the getMapAsync callback and null before it, which is why updateLocationUI
     * and addMarkersOnMap check it first.
     */
    private GoogleMap mGoogleMap;
    private SupportMapFragment mapView;
    private FusedLocationProviderClient mFusedLocationProviderClient;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DataTypeUtil dataTypeUtil;
    /**
     * Filled from the "PropertyDetails" extra; stays null when the Intent carries no such key.
     */
    private List<Inspection_Property> inspectionPropertyList;

    /**
     * currentLatLng is the last device fix, startLatLng is a copy of it used as the route origin,
     * and endLatLng ends up as the last property in list order, used as the destination.
     */
    private LatLng currentLatLng, startLatLng, endLatLng;

    /**
     * Positions of all properties in list order, rebuilt on every addMarkersOnMap call and used
     * both as route waypoints in getUrl and as camera bounds in zoomRoute.
     */
    private ArrayList<LatLng> list;
    /**
     * True after the settings check succeeds or the user accepts the resolution dialog; set false
     * while that dialog is pending.
     */
    boolean isLocationAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radon_appointment_map);
        ButterKnife.bind(this);
        // The result arrives later, either in the task listener or, after a resolution dialog, in
        // onActivityResult, so the map setup below does not wait for it.
        displayLocationSettingRequest(this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.menu_radon_appointment_manager));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        dataTypeUtil = DataTypeUtil.getInstance();
        // Must run before initMap, because the map-ready path eventually reads
        // inspectionPropertyList.
        getDataFromIntent();

        mapView = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_view);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        initMap();
    }

    private void getDataFromIntent() {
        Bundle receive = getIntent().getExtras();
        if (receive != null) {
            // The cast is unchecked; the sender must put a Serializable List of
            // Inspection_Property under this key, or a ClassCastException surfaces only when
            // elements are read.
            if (receive.containsKey("PropertyDetails"))
                inspectionPropertyList = (List<Inspection_Property>) receive.getSerializable("PropertyDetails");
        }

    }

    public void initMap() {
        // Runs on the main thread once the map exists. The location fetch passes isInit true
        // because the map has nothing to clear yet.
        mapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            updateLocationUI();
            getDeviceLocation(true);
            mGoogleMap.setOnMapClickListener(latLng -> {
            });
            // Returning true consumes the click, so the map's default marker handling is skipped
            // and only the info window is shown.
            mGoogleMap.setOnMarkerClickListener(marker -> {
                marker.showInfoWindow();
                return true;
            });
            mGoogleMap.setOnInfoWindowClickListener(marker -> {

            });
        });
    }

    /**
     * Request code that routes the settings dialog's result back to onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1035;

    private void displayLocationSettingRequest(Context context) {
        // High accuracy with 10 s and 5 s intervals only describes what the settings must support;
        // no location updates are requested with it.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Also asks that Bluetooth LE scanning be enabled as part of the required settings.
        builder.setNeedBle(true);
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            try {
                // getResult(ApiException.class) rethrows a failed check as ApiException, so its
                // status code can be switched on below.
                LocationSettingsResponse ignored = task1.getResult(ApiException.class);
                isLocationAvailable = true;
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    // Only RESOLUTION_REQUIRED is handled; any other failure code leaves
                    // isLocationAvailable unchanged and shows nothing.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            isLocationAvailable = false;
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(RadonAppointmentMapActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException e) {
                            // Ignore, should be an impossible error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes fall through to the superclass call above.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Logger.i("User agreed to make required location settings changes.");
                    // Waits 1000 ms on the main thread, then refetches with isInit false so the
                    // map is cleared before markers and route are drawn again rather than
                    // duplicated.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        getDeviceLocation(false);
                        isLocationAvailable = true;
                    }, 1000);
                    break;
                case Activity.RESULT_CANCELED:
                    Logger.i("User chose not to make required location settings changes.");
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateLocationUI() {
        if (mGoogleMap == null) {
            return;
        }
        try {
            // Throws SecurityException when location permission is not granted; it is caught and
            // logged, leaving the map without the my-location layer.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    public void getDeviceLocation(final boolean isInit) {

        try {
            // The client is recreated on each call; getLastLocation can deliver null when the
            // device has no recent fix.
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        // On a refresh (isInit false) the old markers and polyline are removed
                        // first; the first load has nothing to remove.
                        if (!isInit) {
                            mGoogleMap.clear();
                        }
                        if (location != null) {
                            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                            // Zoom level 12 is used for both the real fix and the fallback.
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 12));
                        } else {
                            // Without a fix the camera goes to fixed coordinates and the
                            // my-location button is hidden.
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-33.852, 151.211), 12));
                            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        }

                        // If no fix has ever been obtained, currentLatLng is still null here, so
                        // addMarkersOnMap places markers but skips the route and zoom.
                        startLatLng = currentLatLng;
                        addMarkersOnMap();
                    });

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }

    }

    private void addMarkersOnMap() {
        try {
            if (mGoogleMap != null) {
                list = new ArrayList<>();
                // When no property list was passed, this size call throws and the catch-all below
                // swallows it, leaving the map without markers. Each marker uses the city as title
                // and DataTypeUtil's address as snippet.
                for (int i = 0; i < inspectionPropertyList.size(); i++) {
                    Inspection_Property inspection = inspectionPropertyList.get(i);
                    LatLng pos = new LatLng(inspection.getLat(), inspection.getLng());
                    mGoogleMap.addMarker(new MarkerOptions().position(pos).title(inspection.getCity()).snippet(dataTypeUtil.getAddress(this, inspection))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_map)));
                    // Overwritten on each pass, so after the loop it holds the last property's
                    // position.
                    endLatLng = pos;
                    list.add(pos);
                }

                // An empty property list leaves endLatLng as set by any earlier call, or null on
                // the first call, in which case nothing is requested.
                if (startLatLng != null && endLatLng != null) {
                    String url = getUrl(startLatLng, endLatLng);
                    doRequestForFindGoogleDirection(url);
                    zoomRoute(mGoogleMap, list);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * zoom route to map by list of latlng
     *
     * @param googleMap     : a googlemap instance want to zoom
     * @param lstLatLngRoute : all latlng value want to zoom
     */

    public void zoomRoute(GoogleMap googleMap, List<LatLng> lstLatLngRoute) {
        // Called from addMarkersOnMap only after startLatLng, equal to currentLatLng, was checked
        // non-null, so the include below receives a real point there.
        if (googleMap == null || lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(currentLatLng);

        for (LatLng latLngPoint : lstLatLngRoute) {
            boundsBuilder.include(latLngPoint);
        }

        // Padding is in pixels around the bounds, keeping edge markers off the screen border.
        int routePadding = 100;
        LatLngBounds latLngBounds = boundsBuilder.build();

        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, routePadding));
    }

    /*  ----------
        To find path between origin to destination
    */
    private String getUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Every property, including the destination, is added as a waypoint. Example: origin
        // (1.0,2.0) and list [(3.0,4.0)] give
        // "origin=1.0,2.0&destination=3.0,4.0&sensor=false&waypoints=optimize:true|3.0,4.0&key=…".
        StringBuilder wayPoints = new StringBuilder("waypoints=");

        // optimize:true lets the Directions service reorder the waypoints that follow.
        wayPoints.append("optimize:true");

        for (int i = 0; i < list.size(); i++) {
            LatLng point = list.get(i);
            wayPoints.append("|").append(point.latitude).append(",").append(point.longitude);
        }

        // The key comes from a string resource and is sent in plain text as a query parameter.
        String key = "key=" + getString(R.string.google_place_map_api_key);

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&sensor=false&" + wayPoints + "&" + key;

        // Output format
        String output = "https://maps.googleapis.com/maps/api/directions/json?";

        return output + parameters;
    }

    /*-----------------------------------------------------------------------------------------------------------*/
    public void doRequestForFindGoogleDirection(String url) {

        // On success a non-empty body goes to a new ParserTask; failures are only logged and the
        // no-internet case does nothing, so no route is drawn in either.
        GetRequest getRequest = new GetRequest(this, null, url, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null && !response.isEmpty()) {
                    new ParserTask().execute(response);
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String errorMsg) {
                Log.d("Failed", errorMsg);
            }

            @Override
            public void onNoInternet(String message) {

            }
        });
        getRequest.execute();
    }

    /**
     * Parses the directions JSON off the main thread and draws the route on the map
     */
    private class ParserTask {

        /**
         * Each ParserTask gets its own single-thread executor, and execute shuts it down after
         * submitting, so an instance handles one response.
         */
        private final Executor executor = Executors.newSingleThreadExecutor();
        /**
         * Polylines must be added on the main thread, so drawing is posted through this handler.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Written by the worker thread and then read inside the runnable it posts to the main
         * thread.
         */
        private List<List<HashMap<String, String>>> routes;


        public void execute(String json) {
            // shutdown() after this submission stops new work but still lets this task run to
            // completion.
            executor.execute(() -> {
                // These routes is the wrapper for a group of location < list >
                routes = null;

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Log.d("ParserTask", json);
                    DataParser parser = new DataParser();

                    String data = jsonObject.toString();

                    // jsonObject.get("routes") throws JSONException when the key is missing, which
                    // jumps to the catch with routes still null.
                    if (!data.isEmpty() && jsonObject.get("routes") != null && !jsonObject.get("routes").toString().isEmpty()) {
                        JSONArray routes = jsonObject.getJSONArray("routes");
                        if (routes != null && routes.length() > 0) {
                            JSONObject route = routes.getJSONObject(0);
                            if (!route.toString().isEmpty()) {
                                JSONArray legs = route.getJSONArray("legs");
                                // Adds each leg's distance.value in metres divided by 1000; legs
                                // of 1500 and 2500 give 4.0 km. Only the first route is summed.
                                double totalDistance = 0;
                                for (int j = 0; j < legs.length(); j++) {
                                    JSONObject leg = legs.getJSONObject(j);
                                    JSONObject distanceDict = leg.getJSONObject("distance");
                                    totalDistance += distanceDict.getDouble("value") / 1000.0;
                                }
                            }
                        }
                    }

                    // DataParser returns one list per route, each a list of point maps read below
                    // by the "lat" and "lng" keys.
                    routes = parser.parse(jsonObject);
                    Log.d("ParserTask", "Executing routes");
                    Log.d("ParserTask", routes.toString());
                } catch (Exception e) {
                    Log.d("ParserTask", e.toString());
                    e.printStackTrace();
                } finally {
                    // Posting from finally means the drawing step runs even after a parse error;
                    // with routes null the loop is skipped and only the log line is written.
                    handler.post(() -> {

                        PolylineOptions polyLineOptions = null;

                        // Traversing through all the routes
                        for (int i = 0; routes != null && i < routes.size(); i++) {
                            ArrayList<LatLng> points = new ArrayList<>();
                            // A new PolylineOptions is made per route, so when the loop ends only
                            // the last route's options remain and are drawn.
                            polyLineOptions = new PolylineOptions();

                            // Fetching i-th route
                            List<HashMap<String, String>> path = routes.get(i);

                            // Fetching all the points in i-th route
                            for (int j = 0; j < path.size(); j++) {
                                HashMap<String, String> point = path.get(j);

                                // Coordinates arrive as strings in the point map and are converted
                                // back to doubles here.
                                double lat = Double.parseDouble(point.get("lat"));
                                double lng = Double.parseDouble(point.get("lng"));
                                LatLng position = new LatLng(lat, lng);

                                points.add(position);
                            }

                            // Adding all the points in the route to LineOptions
                            polyLineOptions.addAll(points);
                            // Width 10 in pixels, drawn in blue.
                            polyLineOptions.width(10);
                            polyLineOptions.color(Color.BLUE);

                            Log.d("onPostExecute", "onPostExecute lineoptions decoded");

                        }

// Drawing the polyline in the Google Map
                        if (polyLineOptions != null) {
                            mGoogleMap.addPolyline(polyLineOptions);
                        } else {
                            Log.d("onPostExecute", "without Polylines drawn");
                        }
                    });
                }
            });
            ((ExecutorService) executor).shutdown();
        }
    }

}
