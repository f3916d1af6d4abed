/*
 * Turns a directions response JSON into per-route lists of points. parse walks routes, legs and
 * steps and hands each step's encoded polyline string to decodePoly. It then flattens the decoded
 * coordinates into lat/lng string maps. Points from every step of a route land in one list, so
 * consecutive legs join into a single path.
 */
package com.developer.homeinspecttech.modules.inspector.location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {
    /**
     * Returns one list of "lat"/"lng" string maps per route, holding its legs' points in leg and
     * step order; an empty list if "routes" is absent. A JSONException part way through keeps the
     * routes completed before it.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<>();
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++) {
                        JSONObject polyline = (JSONObject) ((JSONObject) jSteps.get(k)).get("polyline");
                        List<LatLng> points = decodePoly((String) polyline.get("points"));
                        // Coordinates are stored as strings, so 38.5 becomes "38.5" and callers
                        // must parse them back to doubles.
                        for (int m = 0; m < points.size(); m++) {
                            HashMap<String, String> point = new HashMap<>();
                            point.put("lat", Double.toString(points.get(m).latitude));
                            point.put("lng", Double.toString(points.get(m).longitude));
                            path.add(point);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return routes;
    }

    // Decodes an encoded polyline string into coordinates
    private List<LatLng> decodePoly(String encoded) {
        List<LatLng> points = new ArrayList<>();
        // An empty string yields an empty list. A string that ends partway through a value makes
        // charAt throw StringIndexOutOfBoundsException, which parse does not catch.
        int length = encoded.length();
        int index = 0;
        // lat and lng are running totals that start at 0: each decoded value is an offset from the
        // previous point.
        int lat = 0;
        int lng = 0;
        while (index < length) {
            int result = 0;
            int shift = 0;
            int chunk;
            do {
                // Each character minus '?' (63) gives a chunk whose low 5 bits are payload, added
                // low-order first, and a chunk of 32 or more means another follows. For chunks 33
                // then 2, result is 1 | (2 << 5) = 65.
                chunk = encoded.charAt(index++) - '?';
                result |= (chunk & 0x1F) << shift;
                shift += 5;
            } while (chunk >= 32);
            // The low bit carries the sign: 65 gives ~(32) = -33, while 64 gives 32.
            lat += (result & 0x1) != 0 ? ~(result >> 1) : (result >> 1);

            result = 0;
            shift = 0;
            do {
                chunk = encoded.charAt(index++) - '?';
                result |= (chunk & 0x1F) << shift;
                shift += 5;
            } while (chunk >= 32);
            lng += (result & 0x1) != 0 ? ~(result >> 1) : (result >> 1);

            // Totals are in units of 1e-5 degree, so a total of 3850000 becomes 38.5.
            points.add(new LatLng(lat / 100000.0D, lng / 100000.0D));
        }
        return points;
    }
}
