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
        String key = CLICKS_KEY_PREFIX + bundleId;
        JSONArray clicks = getClicks(context, key);
        try {
            JSONObject click = new JSONObject();
            click.put("referrer", referrer);
            click.put("production_app_id", productionAppId);
            click.put("timestamp", System.currentTimeMillis() / 1000);
            clicks.put(click);
        } catch (JSONException e) {
            Logger.d("TutoAdsPrefsManager::setAdClick: " + e.getMessage());
            return;
        }
        SharedPrefsManager.setValue(context, key, clicks.toString());
    }

    /**
     * The referrers of the clicks recorded for this app, in the order recorded.
     */
    public static ArrayList<Referrer> getReferrers(Context context) {
        ArrayList<Referrer> referrers = new ArrayList<>();
        JSONArray clicks = getClicks(context, CLICKS_KEY_PREFIX + Data.getBundleID(context));
        for (int i = 0; i < clicks.length(); i++) {
            JSONObject click = clicks.optJSONObject(i);
            if (click != null) {
                referrers.add(new Referrer(click.optString("referrer", null), click.optLong("timestamp")));
            }
        }
        return referrers;
    }

    private static JSONArray getClicks(Context context, String key) {
        try {
            return new JSONArray(SharedPrefsManager.getValue(context, key, "[]"));
        } catch (JSONException e) {
            Logger.d("TutoAdsPrefsManager::getClicks: " + e.getMessage());
            return new JSONArray();
        }
    }
}
