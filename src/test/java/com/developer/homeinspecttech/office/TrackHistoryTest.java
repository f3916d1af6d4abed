/*
 * Tests of route parsing and of the track history for one inspection. The send helper posts a
 * track start or stop to the inspector_tracker route, as the direction screen does, and stores the
 * answer. The history test runs one full trip. It starts a track, puts the inspection id and track
 * id in shared preferences, and starts LocationService. It then feeds one GPS fix and waits for
 * the stored points. It sums their distances, sends the stop, and reopens
 * TrackHistoryDialogActivity to check the row and the total.
 */
package com.developer.homeinspecttech.office;

import com.developer.homeinspecttech.AppTestBase;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.dao.db.Inspector_Location_Track;
import com.developer.homeinspecttech.dao.db.Location_Track_Detail;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.InspectionAdapterModel;
import com.developer.homeinspecttech.model.locationtracking.InspectorLocationTrack;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.location.DataParser;
import com.developer.homeinspecttech.modules.inspector.location.LocationService;
import com.developer.homeinspecttech.modules.inspector.location.TrackHistoryDialogActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DateTimeUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.developer.homeinspecttech.account.AccountTest.callServer;
import static com.developer.homeinspecttech.office.OfficeListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The track history (opened from the direction screen) lists the trips tracked for an inspection, with the distance LocationService recorded. */
public class TrackHistoryTest extends AppTestBase {

    /** Sends a track start/stop as DirectionActivity does and stores the server's answer as it does. */
    private static long send(Inspector_Location_Track track, double lat, double lng) {
        // The company id from the stored login details forms the route path.
        UserLoginDetail user = SharedPreference.getInstance().getUserDetails();
        String out = callServer("POST", "inspector_tracker/" + user.data.company.company_id,
                HttpRequestHandler.getInstance().getInspectorTracker(track, lat, lng, 0).toString());
        // The first four characters of the response are skipped before parsing the JSON body.
        InspectorLocationTrack answer = new Gson().fromJson(out.substring(4), InspectorLocationTrack.class);
        // Stores the answer's tracks locally, where the history screen reads them.
        DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).insertInspectorLocationTrackFromApi((ArrayList<InspectorLocationTrack.Data>) answer.data);
        // The id the server gave to the first returned track is used for the rest of the trip.
        return answer.data.get(0).location_track_id;
    }

    /** A route through a waypoint has two legs; the direction screen draws its last list as the whole route. */
    @Test
    public void directionsRouteWithTwoLegsParsesToOneListWithBothLegs() throws JSONException {
        // A single route with two legs, each leg having one step with an encoded polyline.
        JSONObject answer = new JSONObject("{\"routes\":[{\"legs\":["
                + "{\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U\"}}]},"
                + "{\"steps\":[{\"polyline\":{\"points\":\"??\"}}]}]}]}");
        // parse returns one list of points per route, and each point is a map of string
        // coordinates.
        List<List<HashMap<String, String>>> routes = new DataParser().parse(answer);
        assertEquals(1, routes.size());
        // Both legs' points end up in the one route list, one point per leg here.
        assertEquals(2, routes.get(0).size());
        // The first point comes from the first leg's polyline; the second leg's "??" yields
        // latitude 0.0.
        assertEquals("38.5", routes.get(0).get(0).get("lat"));
        assertEquals("0.0", routes.get(0).get(1).get("lat"));
    }

    @Test
    public void historyListsTheTrackedTripWithItsDistance() {
        logIn("inspector@harbor.test", "Inspect#2024");
        Application app = RuntimeEnvironment.getApplication();
        // The inspection's row opens the direction screen with its "InspectionDetails" (maps do not render here).
        InspectionAdapterModel model = (InspectionAdapterModel) InspectionsTest.lastWeekHistoryRow().getSerializableExtra("InspectionDetails");
        UserLoginDetail user = SharedPreference.getInstance().getUserDetails();
        Intent historyIntent = new Intent(app, TrackHistoryDialogActivity.class).putExtra("InspectionDetails", model);
        // Before any tracking, the history has no rows and a total of "0.00".
        TrackHistoryDialogActivity before = open(TrackHistoryDialogActivity.class, historyIntent);
        assertEquals(0, rows(before, R.id.rv_track_history));
        assertEquals("0.00", ((TextView) before.findViewById(R.id.tv_total_amount)).getText().toString());

        // Start a track (as the direction screen's track button does), then let LocationService record a fix.
        Inspector_Location_Track track = new Inspector_Location_Track();
        // The new track starts with id 0; send returns the id to use afterwards.
        track.setLocation_track_id(0L);
        track.setInspection_id(model.getInspections().getInspection_id());
        track.setInspector_user_id(user.data.user.user_id);
        track.setCompany_id(user.data.company.company_id);
        track.setTotal_estimated_distance(0d);
        track.setTotal_actual_distance(0d);
        track.setTrack_starttime_utc(DateTimeUtil.getInstance().getCurrentTimestamp());
        // Starts the track at 45.5, -122.6, the point the recorded fix is measured from.
        long trackId = send(track, 45.5, -122.6);
        // The inspection id and track id are stored before the service starts, so its points carry
        // this track id, which the wait below looks up.
        SharedPreference.getInstance().setLongInPref("InspectionId", model.getInspections().getInspection_id());
        SharedPreference.getInstance().setLongInPref("location_track_id", trackId);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for the simulated fix to be delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Creates and starts LocationService under Robolectric, so it is listening for location
        // updates.
        Robolectric.setupService(LocationService.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.52);
        fix.setLongitude(-122.6);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivers the fix at 45.52, -122.6 to the registered listeners.
        shadowOf(lm).simulateLocation(fix);
        DatabaseManager db = DatabaseManager.getInstance(app);
        // Polls until two points are stored for the track; an empty or null result keeps it
        // waiting.
        waitUntil("the recorded fix", () -> {
            ArrayList<Location_Track_Detail> points = db.getLocationTrackDetailsByLocationTrackId(trackId);
            return points != null && points.size() == 2;
        });

        // Stop: the actual distance is the sum of the recorded points' distances.
        double actual = 0;
        for (Location_Track_Detail d : db.getLocationTrackDetailsByLocationTrackId(trackId)) actual += d.getDistance_from_last_latlong();
        // 0.02 degrees of latitude is about 2.22 km, which matches 1.38 in miles; the tolerance is
        // 0.01.
        assertEquals(1.38, actual, 0.01);
        track.setLocation_track_id(trackId);
        // The stop request carries only an end time and the summed actual distance under the
        // server-given id.
        track.setTrack_starttime_utc(null);
        track.setTrack_endtime_utc(DateTimeUtil.getInstance().getCurrentTimestamp());
        track.setTotal_actual_distance(actual);
        send(track, 45.52, -122.6);

        // The direction screen's history opens only with a stored track, passing its "InspectionDetails" on.
        assertEquals(1, db.getInspectorLocationTrack(model.getInspections().getInspection_id(), user.data.user.user_id, user.data.company.company_id).size());
        // Reopens the history with the same intent, now that the stopped track is stored.
        TrackHistoryDialogActivity history = open(TrackHistoryDialogActivity.class, historyIntent);
        assertEquals(1, rows(history, R.id.rv_track_history));
        // The total shows the single trip's distance to two decimals.
        assertEquals("1.38", ((TextView) history.findViewById(R.id.tv_total_amount)).getText().toString());
        RecyclerView rv = history.findViewById(R.id.rv_track_history);
        // Waits until the first row is laid out, so its view holder exists.
        waitUntil("the trip row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        // The row shows the same distance the service recorded.
        assertEquals("1.38", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance)).getText().toString());
    }
}
