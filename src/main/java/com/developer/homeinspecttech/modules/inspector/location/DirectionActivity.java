/*
 * Shows a map with the inspector's current position and the inspected property, draws a route
 * between them fetched from the Directions web service, and lets the inspector start or stop
 * travel tracking for the inspection. On creation it checks device location settings, reads the
 * inspection from the launching intent, and compares the inspection id stored for the running
 * LocationService with this one. It then loads the map asynchronously, reads the last known
 * location, adds markers and requests the route; ParserTask sums the route legs into an estimated
 * distance and draws the polyline. The track button builds an Inspector_Location_Track record,
 * posts it, stores the reply locally and starts or stops LocationService, sharing ids and
 * coordinates through shared preferences.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.constant.AppConstant;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.dao.manager.IDatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.networkcall.ConnectionDetector;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.DateTimeUtil;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class DirectionActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_track)
    AppCompatButton btnTrack;

    SupportMapFragment mapView;
    GoogleMap mGoogleMap;

    /**
     * Waypoints that getUrl appends to the directions request; cleared when a new track is about
     * to start.
     */
    private final ArrayList<LatLng> list = new ArrayList<>();

    private UserLoginDetail loginDetail;
    private Inspector_Location_Track inspectorLocationTrack;
    /**
     * Origin of the route request, copied from currentLatLng after each last-location lookup;
     * stays null until a fix has been received.
     */
    private LatLng startLatLng;
    /**
     * Property position set in addMarkersOnMap; used as the destination for the external map
     * redirection.
     */
    private LatLng endLatLng;
    /**
     * Device position from the most recent successful last-location lookup; requests that need a
     * position are skipped while it is null.
     */
    private LatLng currentLatLng;
    /**
     * Estimated route length in miles as a two-decimal string written by ParserTask; setData
     * parses it back and falls back to 0 while it is still null.
     */
    private String totalDistance;
    /**
     * Miles between the last stored track point and the current position; reset to 0 when a track
     * starts and sent with the tracking request.
     */
    private double distanceFromLastLatLong;
    /**
     * Set only through manageButtonText; decides whether a button press starts a track (false) or
     * stops one (true).
     */
    private Boolean isServiceRunning;
    private Long inspectionId;
    /**
     * Once a tracking request has been sent, back navigation goes through setIntentForResult
     * instead of the default finish.
     */
    private boolean isRefresh;
    private DateTimeUtil dateTimeUtil;
    private DataTypeUtil dataTypeUtil;
    private SharedPreference preference;
    private IDatabaseManager databaseManager;
    FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * False when the running service tracks a different inspection; the first press then stops
     * that track and the success callback starts a new one for this inspection.
     */
    private boolean isTrackingWorkingOnSameInspection = true;
    private ArrayList<Location_Track_Detail> locationTrackDetailList;
    private InspectionAdapterModel mInspectionDetails;
    /**
     * Set by the settings check; both map buttons re-run the settings check instead of acting
     * while it is false.
     */
    boolean isLocationAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction);
        ButterKnife.bind(this);
        // The settings check is asynchronous, so its result arrives after init has already run.
        displayLocationSettingRequest(DirectionActivity.this);
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_direction));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        /* To get the instance of the IDatabaseManager to performs the operation on the Inspector_Location_Track and Location_Track_Detail*/
        databaseManager = new DatabaseManager(this);

        /* Instantiate the DataTypeUtil class object using Singleton pattern to neglect
         * unnecessary multiple object creation  and helpful to access shared methods. */
        dataTypeUtil = DataTypeUtil.getInstance();

        /* Instantiate the DateTimeUtil class object using Singleton pattern to neglect
         * unnecessary multiple object creation  and helpful to access shared methods. */
        dateTimeUtil = DateTimeUtil.getInstance();

        /* Instantiate the SharedPreference class using singleton pattern, to store data in shared
         * preference.*/
        preference = SharedPreference.getInstance();

        /* To get the logged in user details using SharedPreference class. */
        loginDetail = preference.getUserDetails();


        locationTrackDetailList = new ArrayList<>();
        // Must run before getServiceStatus, which compares the stored inspection id with the
        // inspectionId read here.
        getDataFromIntent();
      /* Instantiate the SupportMapFragment instance. R.id.map is  the id of Google Map Fragment
         placed in Xml file.*/
        mapView = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        /* Instantiate the FusedLocationProviderClient instance*/

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(DirectionActivity.this);

        // Sets isServiceRunning before any button press can read it; initMap follows because its
        // callback ends up using mInspectionDetails.
        getServiceStatus();
        initMap();

    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("InspectionDetails")) {
                mInspectionDetails = (InspectionAdapterModel) bundle.getSerializable("InspectionDetails");
                if (mInspectionDetails != null) {
                    inspectionId = mInspectionDetails.getInspections().getInspection_id();
                }
                // The record is created only when the intent carries the inspection, so setData
                // does nothing for an intent without it.
                if (inspectorLocationTrack == null) {
                    inspectorLocationTrack = new Inspector_Location_Track();
                }
            }
        }
    }

    /**
     * Builds a high-accuracy request with a 10 s interval and 5 s fastest interval and asks the
     * settings client whether the device satisfies it. Success sets isLocationAvailable;
     * RESOLUTION_REQUIRED clears it and opens the system dialog, whose answer arrives in
     * onActivityResult under HI_REQUEST_CHECK_SETTINGS. Any other status code leaves the flag as
     * it was.
     */
    private void displayLocationSettingRequest(Context context) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setNeedBle(true);
        SettingsClient client = LocationServices.getSettingsClient(DirectionActivity.this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> {
            try {
                LocationSettingsResponse response = task1.getResult(ApiException.class);
                isLocationAvailable = true;
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            isLocationAvailable = false;
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            resolvable.startResolutionForResult(DirectionActivity.this,
                                    AppConstant.HI_REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException | ClassCastException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the settings dialog; on acceptance the location is refreshed 6000 ms later
        // on the main looper with isAddMarker false, so the map is cleared and redrawn, and only
        // then is isLocationAvailable set.
        if (requestCode == AppConstant.HI_REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case RESULT_OK:
                    Logger.i("User agreed to make required location settings changes.");
                    new Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                        getDeviceLocation(false);
                        isLocationAvailable = true;
                    }, 6000);
                    break;
                case RESULT_CANCELED:
                    Logger.i("User chose not to make required location settings changes.");
                    break;
            }
        }
    }

    /**
     * Runs once the map is ready: enables the my-location layer, then fetches the position with
     * isAddMarker true so nothing is cleared on this first draw.
     */
    public void initMap() {
        mapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            updateLocationUI();
            getDeviceLocation(true);
            mGoogleMap.setOnMapClickListener(latLng -> {

            });
            // Returning true consumes the click, so the map's default marker behaviour is replaced
            // by only showing the info window.
            mGoogleMap.setOnMarkerClickListener(marker -> {
                marker.showInfoWindow();
                return true;
            });
            mGoogleMap.setOnInfoWindowClickListener(marker -> {
            });
        });
    }

    @OnClick(R.id.tvHistory)
    public void getHistory() {
        // The history screen opens only when the local database holds at least one track for this
        // inspection, user and company.
        ArrayList<Inspector_Location_Track> list = getInspectorLocationTrack();
        if (list != null && !list.isEmpty()) {
            Intent intent = new Intent(this, TrackHistoryDialogActivity.class);
            intent.putExtra("InspectionDetails", mInspectionDetails);
            startActivity(intent);
        } else{
            Toast.makeText(this, getString(R.string.text_no_track_history_found), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Needs internet and satisfied location settings. With no track running the waypoints are
     * cleared and setData builds a start record; with one running the location refresh is
     * asynchronous, so setData uses the position already held, not the refreshed one. Also
     * re-entered from the tracking request callback to start a track after another inspection's
     * track has been stopped.
     */
    @OnClick(R.id.btn_track)
    public void setStartTracking() {
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            if (isLocationAvailable) {
                if (!isServiceRunning) {
                    list.clear();
                } else {
                    getDeviceLocation(false);
                }
                setData();
                isRefresh = true;
            } else {
                displayLocationSettingRequest(DirectionActivity.this);
            }
        }
    }

    @OnClick(R.id.btn_open_system_map)
    void onOpenSystemMapClick() {
        if (ConnectionDetector.getInstance().internetCheck(this, true)) {
            if (isLocationAvailable) {
                // The external map opens only when both the device position and the property
                // position are known.
                if (currentLatLng != null && !currentLatLng.toString().isEmpty() && endLatLng != null && !endLatLng.toString().isEmpty())
                    dataTypeUtil.googleMapRedirection(DirectionActivity.this, currentLatLng, endLatLng);
            } else {
                displayLocationSettingRequest(DirectionActivity.this);
            }
        }
    }

    /**
     * This method is used to get the current running service status.
     */
    private void getServiceStatus() {
        // Three outcomes: service running for this inspection shows Stop; running for another
        // inspection shows Start but keeps isServiceRunning true so the next press stops that
        // track; not running shows Start with the flag false.
        if (dataTypeUtil.isServiceRunning(DirectionActivity.this, LocationService.class)) {
            if (preference.getLongInPref("InspectionId", 0) == inspectionId) {
                isTrackingWorkingOnSameInspection = true;
                manageButtonText(getString(R.string.text_stop_track), true);
            } else {
                isTrackingWorkingOnSameInspection = false;
                manageButtonText(getString(R.string.text_start_track), true);
            }
        } else {
            isTrackingWorkingOnSameInspection = true;
            manageButtonText(getString(R.string.text_start_track), false);
        }
    }

    /**
     * This method is used to handle the text of the button based on the current and previous service
     * status.
     *
     * @param status : text to be displayed on the button on the basis of the service status.
     */
    private void manageButtonText(String status, boolean serviceStatus) {
        // Only place that assigns isServiceRunning, keeping the flag and the button label in step.
        isServiceRunning = serviceStatus;
        btnTrack.setText(status);
    }

    /**
     * This method is used to set the inspection id and location track id into the shared preference
     * to access in the service class.
     *
     * @param trackId : ID of the location track that is returned by the API.
     */
    private void setPreferenceDetails(long trackId, boolean isServiceRunning) {
        // A stop call passes trackId 0 and false, resetting the stored track id; the coordinates
        // are written only when a position is known, otherwise the previous values stay.
        preference.setLongInPref("InspectionId", inspectionId);
        preference.setLongInPref("location_track_id", trackId);
        preference.setLongInPref("inspector_user_id", loginDetail.data.user.user_id);
        preference.setBooleanInPref("IsServiceRunning", isServiceRunning);
        if (currentLatLng != null && !currentLatLng.toString().isEmpty()) {
            preference.setStringInPref("latitude", String.valueOf(currentLatLng.latitude));
            preference.setStringInPref("longitude", String.valueOf(currentLatLng.longitude));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Once a track request has been made the caller is given a result, presumably so it can
        // refresh; otherwise normal back behaviour applies.
        if (isRefresh) {
            DataTypeUtil.getInstance().setIntentForResult(DirectionActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adds the property marker, records it as endLatLng and, when a start position exists,
     * requests the route and centres the camera on the start at zoom 14. Any exception, such as
     * missing inspection details, is printed and swallowed, leaving the map without the marker or
     * route.
     */
    private void addMarkersOnMap() {
        try {
            if (mGoogleMap != null) {
                // This local variable shadows the currentLatLng field and holds the property
                // position, not the device position.
                LatLng currentLatLng = new LatLng(mInspectionDetails.getInspection_property().getLat(),
                        mInspectionDetails.getInspection_property().getLng());
                mGoogleMap.addMarker(new MarkerOptions().position(currentLatLng)
                        .title(mInspectionDetails.getInspection_property().getCity())
                        .snippet(dataTypeUtil.getAddress(DirectionActivity.this, mInspectionDetails.getInspection_property() ))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_map)));

                this.endLatLng = currentLatLng;
                if (startLatLng != null && currentLatLng != null) {
                    String url = getUrl(startLatLng, currentLatLng);
                    doRequestForFindGoogleDirection(url);

                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(startLatLng));
                    mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(14f));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLocationUI() {
        if (mGoogleMap == null) {
            return;
        }
        try {
            // Throws SecurityException when location permission has not been granted; the catch
            // below only logs it.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Reads the last known location and, on success, places a marker and centres at zoom 12. With
     * no fix the camera moves to a fixed fallback coordinate, the my-location button is disabled
     * and currentLatLng keeps its previous value. Every call then copies currentLatLng into
     * startLatLng and re-adds the property marker, requesting the route again when a start is
     * known.
     */
    public void getDeviceLocation(final boolean isAddMarker) {
        try {
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
            locationResult.addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        if (!isAddMarker) {
                            // With isAddMarker false the earlier markers and route polyline are
                            // removed before redrawing, so repeated refreshes do not stack
                            // markers.
                            mGoogleMap.clear();
                        }
                        mGoogleMap.addMarker(new MarkerOptions().position(currentLatLng));

                        mGoogleMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(currentLatLng, 12));
                    } else {
                        mGoogleMap.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(-33.852, 151.211), 12));
                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);

                    }

                    startLatLng = currentLatLng;
                    addMarkersOnMap();
                }
            });

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Builds the Directions request URL. For origin (1.0,2.0), destination (3.0,4.0) and no
     * waypoints the query is origin=1.0,2.0&destination=3.0,4.0&sensor=false&waypoints=&key=…;
     * each waypoint adds "lat,lng|", e.g. one point (5.0,6.0) gives waypoints=5.0,6.0|.
     */
    private String getUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        StringBuilder builder = new StringBuilder("waypoints=");
        for (int i = 0; i < list.size(); i++) {

            LatLng point = list.get(i);

            builder.append(point.latitude);
            builder.append(",");
            builder.append(point.longitude);
            builder.append("|");
        }

        String sensor = "sensor=false";

        String mode = "key=" + getString(R.string.google_place_map_api_key);
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + builder + "&" + mode;

        // Output format
        String output = "json";

        // Building the url to the web service

        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }

    /**
     * Hands a non-empty response to a new ParserTask; failures are only logged and an empty
     * response or no internet leaves the map without a route.
     */
    public void doRequestForFindGoogleDirection(String mUrl) {

        GetRequest mGetRequestForGoogleMap = new GetRequest(DirectionActivity.this, null, mUrl, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String output) {
                if (output != null && !output.isEmpty()) {
                    new ParserTask().execute(output);
                }
            }

            @Override
            public void onFailedToPostCall(int errorcode, String error) {
                Log.d("Failed", error);
            }

            @Override
            public void onNoInternet(String noInternetMsg) {
            }
        });

        mGetRequestForGoogleMap.execute();
    }


    /**
     * This method id used to set the data for the Inspector_Location_Track table before making the
     * API call.
     */
    private void setData() {
        // Fills the record for either a start or a stop. Example for a stop: stored point
        // distances 0.4 and 0.6 give an actual distance of 1.0, and a last point 1609.34 m from
        // the current position adds 1.0, so total_actual_distance is 2.0 miles.
        if (inspectorLocationTrack != null) {
            inspectorLocationTrack.setLocation_track_id(preference.getLongInPref("location_track_id", 0));
            if (!isTrackingWorkingOnSameInspection) {
                // When the service belongs to another inspection the stored inspection id is sent,
                // so this request closes that other inspection's track.
                inspectorLocationTrack.setInspection_id(preference.getLongInPref("InspectionId", 0));
            } else {
                inspectorLocationTrack.setInspection_id(inspectionId);
            }
            inspectorLocationTrack.setInspector_user_id(loginDetail.data.user.user_id);
            inspectorLocationTrack.setCompany_id(loginDetail.data.company.company_id);
            if (totalDistance != null) {
                inspectorLocationTrack.setTotal_estimated_distance(Double.valueOf(totalDistance));
            } else {
                inspectorLocationTrack.setTotal_estimated_distance(0D);
            }

            if (!isServiceRunning) {
                inspectorLocationTrack.setTrack_starttime_utc(dateTimeUtil.getCurrentTimestamp());
                inspectorLocationTrack.setTrack_endtime_utc(null);
                inspectorLocationTrack.setTotal_actual_distance(0d);
                distanceFromLastLatLong = 0d;
            } else {
                inspectorLocationTrack.setTrack_starttime_utc(null);
                inspectorLocationTrack.setTrack_endtime_utc(dateTimeUtil.getCurrentTimestamp());
                distanceFromLastLatLong = getDistanceFromLastLatLong();
                inspectorLocationTrack.setTotal_actual_distance(distanceFromLastLatLong + getActualDistance());
            }

            // Nothing is sent until a device position is known, so a press before the first fix
            // has no effect beyond the fields set above.
            if (currentLatLng != null && !currentLatLng.toString().isEmpty()) {
                doRequestForInspectorLocationTrack();
            }
        }
    }

    /**
     * This method is used to create a request for the Inspector_Location_Track API call, by sending
     * the Inspector_Location_Track data and the current location over the server.
     */
    public void doRequestForInspectorLocationTrack() {
        // Posts the record with the current coordinates and the last-point distance to the
        // company's tracker URL. On a successful response the reply is stored and the service
        // toggled; if the stopped track belonged to another inspection, the flag is reset and
        // setStartTracking runs again, which now starts a track because manageService set
        // isServiceRunning to false. Parse errors are printed, and failure and no-internet
        // callbacks do nothing.
        String URL = getString(R.string.inspector_tracker, loginDetail.data.company.company_id);
        JSONObject requestObject = HttpRequestHandler.getInstance().
                getInspectorTracker(inspectorLocationTrack, currentLatLng.latitude, currentLatLng.longitude,
                        distanceFromLastLatLong);
        PostRequestWithHeader mPostRequest = new PostRequestWithHeader(DirectionActivity.this, loginDetail.token,
                requestObject, URL, null, true, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String output) {
                if (output != null) {
                    try {
                        InspectorLocationTrack mLocationTrack = new Gson().fromJson(output, InspectorLocationTrack.class);
                        if (DataTypeUtil.getInstance().isResponseSuccess(mLocationTrack.res)) {
                            storeDataInDatabase((ArrayList<InspectorLocationTrack.Data>) mLocationTrack.data);
                        }
                        if (!isTrackingWorkingOnSameInspection) {
                            isTrackingWorkingOnSameInspection = true;
                            setStartTracking();
                        } else {
                            dataTypeUtil.showToast(DirectionActivity.this, mLocationTrack.msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailedToPostCall(int errorcode, String error) {
            }

            @Override
            public void onNoInternet(String noInternetMsg) {
            }
        });
        mPostRequest.execute();
    }

    /**
     * This method is used to store the API response data in the local database.
     *
     * @param data : List of  Inspector_Location_Track data object.
     */
    private void storeDataInDatabase(ArrayList<InspectorLocationTrack.Data> data) {
        // Storing comes first, then the service is toggled based on isServiceRunning as it stood
        // before this request.
        databaseManager.insertInspectorLocationTrackFromApi(data);
        manageService(data);

    }

    /**
     * This method is used to manage the current service as per the latest track click on the button.
     *
     * @param data : List of Inspector_Location_Track data returned by the API.
     */
    private void manageService(ArrayList<InspectorLocationTrack.Data> data) {
        // Starting reads the track id from the first element, so the response data must be
        // non-empty; it then saves the ids and position for the service and opens the external map
        // when both ends are known. Stopping resets the stored track id to 0.
        if (!isServiceRunning) {
            /* Start the service for capture track detail.*/
            startService(new Intent(this, LocationService.class));
            manageButtonText(getString(R.string.text_stop_track), true);
            /* This method is used to set the location basic information in sharedPreference.*/
            setPreferenceDetails(data.get(0).location_track_id, true);

            if (currentLatLng != null && !currentLatLng.toString().isEmpty() && endLatLng != null && !endLatLng.toString().isEmpty()) {
                dataTypeUtil.googleMapRedirection(DirectionActivity.this, currentLatLng, endLatLng);
            }

        } else {
            /* Stop the service for capture track detail.*/
            stopService(new Intent(this, LocationService.class));
            manageButtonText(getString(R.string.text_start_track), false);
            /* This method is used to reset the location basic information in sharedPreference.*/
            setPreferenceDetails(0, false);
        }
    }

    /**
     * This method is used to get the basic information of location_track from the local database table.
     *
     * @return : It represents the object of the Inspector_Location_Track table.
     */
    private ArrayList<Inspector_Location_Track> getInspectorLocationTrack() {
        // Filtered by this screen's inspection id together with the logged-in user and company.
        return databaseManager.getInspectorLocationTrack(inspectionId, loginDetail.data.user.user_id,
                loginDetail.data.company.company_id);
    }

    /**
     * This method is used to get the list of location_track_detail from the local database table
     * related to the selected location_track_basic_information.
     */
    private void getLocationTrackDetails() {
        // A stored id of 0 means no active track; the list is then left as it was, initially the
        // empty list created in init.
        long trackId = preference.getLongInPref("location_track_id", 0);
        if (trackId != 0) {
            locationTrackDetailList = databaseManager.getLocationTrackDetailsByLocationTrackId(trackId);
        }
    }

    /**
     * This method is used to find the actual distance between the inspection and inspector. This is
     * achieved by adding the distance of all the locations with their previous location.
     *
     * @return :Actual distance between the inspection and inspector.
     */
    private double getActualDistance() {
        // Sums the per-point distances stored for the active track; an empty or null list gives 0.
        double totalDistance = 0;
        getLocationTrackDetails();
        if (locationTrackDetailList != null && !locationTrackDetailList.isEmpty()) {
            for (Location_Track_Detail detail : locationTrackDetailList) {
                totalDistance = totalDistance + detail.getDistance_from_last_latlong();
            }
        }
        return totalDistance;
    }

    /**
     * This method is used to find the distance between the current location and previous location.
     *
     * @return : The distance btw current and previous location.
     */
    private double getDistanceFromLastLatLong() {
        // Treats the last stored detail as the previous point. Location.distanceBetween writes
        // metres into results[0], and dividing by 1609.34 gives miles, e.g. 3218.68 m becomes 2.0;
        // with no stored point or no current position the result is 0.
        getLocationTrackDetails();
        double distance = 0;
        if (locationTrackDetailList != null && !locationTrackDetailList.isEmpty()) {
            Location_Track_Detail track_detail = locationTrackDetailList.get(locationTrackDetailList.size() - 1);
            if (track_detail != null) {
                if (currentLatLng != null && !currentLatLng.toString().isEmpty()) {
                    float[] results = new float[3];
                    Location.distanceBetween(track_detail.getLatitude(), track_detail.getLongitude(), currentLatLng.latitude, currentLatLng.longitude, results);
                    distance = results[0];
                }
            }
        }
        return distance / 1609.34;
    }


    /**
     * Parses a directions response on a single background thread and draws the result on the main
     * thread through the handler; a new instance is created for each response.
     */
    private class ParserTask {
        private final Executor executor = Executors.newSingleThreadExecutor(); // change according to your requirements
        private final Handler handler = new Handler(Looper.getMainLooper());
        private List<List<HashMap<String, String>>> routes = null;

        public  void execute(final String jsonData) {

            executor.execute(() -> {


                try {
                    JSONObject jObject = new JSONObject(jsonData);
                    Log.d("ParserTask", jsonData);
                    DataParser parser = new DataParser();

                    double distance = 0;
                    // Sums the distance values, in metres, of every leg of the first route only,
                    // e.g. legs of 1000 and 609.34 give 1609.34.
                    if (!jObject.toString().isEmpty() && jObject.get("routes") != null && !jObject.get("routes").toString().isEmpty()) {
                        JSONArray jRoutes = jObject.getJSONArray("routes");
                        if (jRoutes != null && jRoutes.length() > 0) {
                            JSONObject jObject1 = jRoutes.getJSONObject(0);
                            if (!jObject1.toString().isEmpty()) {
                                JSONArray jlegs = jObject1.getJSONArray("legs");
                                for (int i = 0; i < jlegs.length(); i++) {
                                    JSONObject json = jlegs.getJSONObject(i);
                                    JSONObject jsonDistance = json.getJSONObject("distance");
                                    distance = distance + jsonDistance.getDouble("value");
                                }
                            }
                        }
                    }
                    // Converts metres to miles with two decimals, 1609.34 giving "1.00"; Locale.US
                    // keeps a dot as decimal separator so Double.valueOf in setData can parse it.
                    totalDistance = String.format(Locale.US, "%.2f", distance != 0 ? distance / 1609.34 : 0);
                    Log.d("Distance:", totalDistance);
                    // Starts parsing data
                    routes = parser.parse(jObject);
                    Log.d("ParserTask", "Executing routes");
                    Log.d("ParserTask", routes.toString());

                } catch (Exception e) {
                    Log.d("ParserTask", e.toString());
                    e.printStackTrace();
                }finally {
                    // Drawing is posted even after a parse failure; routes then stays null and
                    // only the "without Poly lines" message is logged.
                    handler.post(() -> {
                        // Variables
                        ArrayList<LatLng> points = null;
                        PolylineOptions lineOptions = null;

                        //traversing through routes
                        for (int i = 0; routes != null && i < routes.size(); i++) {
                            points = new ArrayList<>();
                            lineOptions = new PolylineOptions();
                            List<HashMap<String, String>> path = routes.get(i);

                            for (int j = 0; j < path.size(); j++) {
                                HashMap point = path.get(j);
                                double lat = Double.parseDouble((String) point.get("lat"));
                                double lng = Double.parseDouble((String) point.get("lng"));
                                LatLng position = new LatLng(lat, lng);
                                points.add(position);
                            }
                            lineOptions.addAll(points);
                            lineOptions.width(10f);
                            lineOptions.color(Color.BLUE);
                            Log.d("onPostExecute", "onPostExecute line options decoded");
                        }

                        if (lineOptions != null) {
                            mGoogleMap.addPolyline(lineOptions);
                        } else {
                            Log.d("onPostExecute", "without Poly lines drawn");
                        }

                    });
                }
            });
            ((ExecutorService) executor).shutdown();
        }
    }
}
