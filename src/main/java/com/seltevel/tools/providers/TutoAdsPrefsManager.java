package com.seltevel.tools.providers;

import android.content.Context;

import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Ad clicks, kept in the values shared between the maker's apps (SharedPrefsManager) under a key
 * named after the advertised app, so that app finds them on its first session.
 */
public class TutoAdsPrefsManager {

    private static final String CLICKS_KEY_PREFIX = "tutoads_clicks_";

    /**
     * Adds a click on an ad for bundleId, with its referrer, the production app id of the ad and
     * the time in seconds, to the clicks already recorded for bundleId.
     */
    public static void setAdClick(Context context, String bundleId, String referrer, int productionAppId) {
        try {
            JSONObject click = new JSONObject();
            click.put("referrer", referrer);
            click.put("production_app_id", productionAppId);
            addClick(context, CLICKS_KEY_PREFIX + bundleId, click);
        } catch (JSONException e) {
            Logger.d("TutoAdsPrefsManager::setAdClick: " + e.getMessage());
        }
    }

    /**
     * The referrers of the clicks recorded for this app, in the order recorded.
     */
    public static ArrayList<Referrer> getReferrers(Context context) {
        return getReferrers(context, CLICKS_KEY_PREFIX);
    }

    /**
     * Adds the click, stamped with the time in seconds, to the clicks already recorded under key.
     */
    static void addClick(Context context, String key, JSONObject click) throws JSONException {
        // The whole list is read, extended and written back as one value. An unreadable stored
        // value starts over from an empty list.
        JSONArray clicks = getClicks(context, key);
        // Any timestamp already in click is overwritten. Seconds match the age checks in the
        // install trackers.
        click.put("timestamp", System.currentTimeMillis() / 1000);
        clicks.put(click);
        SharedPrefsManager.setValue(context, key, clicks.toString());
    }

    /**
     * The referrers of the clicks recorded under keyPrefix + this app's bundle id, in the order
     * recorded.
     */
    static ArrayList<Referrer> getReferrers(Context context, String keyPrefix) {
        ArrayList<Referrer> referrers = new ArrayList<>();
        JSONArray clicks = getClicks(context, keyPrefix + Data.getBundleID(context));
        for (int i = 0; i < clicks.length(); i++) {
            // Entries that are not JSON objects are skipped. A missing referrer becomes null and a
            // missing timestamp becomes 0.
            JSONObject click = clicks.optJSONObject(i);
            if (click != null) {
                referrers.add(new Referrer(click.optString("referrer", null), click.optLong("timestamp")));
            }
        }
        return referrers;
    }

    private static JSONArray getClicks(Context context, String key) {
        try {
            // With no stored value the default "[]" yields an empty list rather than an error.
            return new JSONArray(SharedPrefsManager.getValue(context, key, "[]"));
        } catch (JSONException e) {
            Logger.d("TutoAdsPrefsManager::getClicks: " + e.getMessage());
            return new JSONArray();
        }
    }
}
