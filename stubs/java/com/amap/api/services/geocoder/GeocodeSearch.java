/*
 * Stand-in for AMap's search SDK (geocoding). The served search library only reaches AMap's own
 * host, which cannot be reached here, and reports success as 1000 where this app's callers expect
 * the old SDK's 0. This one asks the geocoding host that the setting garrorix.amap.endpoint names
 * (the replacement server's /amap, which answers from its city data) in the form of AMap's web
 * geocoding API. Asynchronous answers reach the listener on the main thread; 0 is success.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /** Any code other than 0 is a failed lookup. */
    private static final int FAILED = 1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is neither kept nor read, whereas AMap's SDK reads its key from the app's
     * context; no key is sent with any request here.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        // AMap's SDK sends the query's radius along with the point; here only the point is sent,
        // and only formatted_address is read from the answer.
        JsonObject answer = get("/v3/geocode/regeo?location=" + query.point.getLongitude() + "," + query.point.getLatitude());
        return new RegeocodeAddress(answer.getAsJsonObject("regeocode").get("formatted_address").getAsString());
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = 0;
            try {
                result = new RegeocodeResult(getFromLocation(query));
            } catch (AMapException e) {
                code = FAILED;
            }
            RegeocodeResult answer = result;
            int rCode = code;
            mainThread.post(() -> {
                if (listener != null) listener.onRegeocodeSearched(answer, rCode);
            });
        }, "GeocodeSearch").start();
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        new Thread(() -> {
            GeocodeResult result = null;
            int code = 0;
            try {
                JsonObject answer = get("/v3/geocode/geo?address=" + URLEncoder.encode(query.locationName, "UTF-8")
                        + "&city=" + URLEncoder.encode(query.city, "UTF-8"));
                List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
                for (JsonElement geocode : answer.getAsJsonArray("geocodes")) {
                    String[] location = geocode.getAsJsonObject().get("location").getAsString().split(",");
                    addresses.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0]))));
                }
                result = new GeocodeResult(addresses);
            } catch (AMapException | IOException e) {
                code = FAILED;
            }
            GeocodeResult answer = result;
            int rCode = code;
            mainThread.post(() -> {
                if (listener != null) listener.onGeocodeSearched(answer, rCode);
            });
        }, "GeocodeSearch").start();
    }

    private static JsonObject get(String pathAndQuery) throws AMapException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("garrorix.amap.endpoint", "https://restapi.amap.com") + pathAndQuery).openConnection();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                JsonObject answer = new JsonParser().parse(reader).getAsJsonObject();
                if (!"1".equals(answer.get("status").getAsString())) {
                    throw new AMapException(answer.get("info").getAsString(), null);
                }
                return answer;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new AMapException("geocoding failed", e);
        }
    }
}
