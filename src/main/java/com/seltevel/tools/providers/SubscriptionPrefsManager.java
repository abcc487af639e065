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
 * Subscription clicks between the maker's apps, kept in the values they share (SharedPrefsManager)
 * under a key named after the app clicked to, so that app finds them once it is installed.
 */
public class SubscriptionPrefsManager {

    private static final String CLICKS_KEY_PREFIX = "subscription_clicks_";

    /**
     * Adds a click from app from to app to, with the time in seconds, to the clicks already
     * recorded for to.
     */
    public static void setAdClick(Context context, String from, String to) {
        String key = CLICKS_KEY_PREFIX + to;
        JSONArray clicks = getClicks(context, key);
        try {
            JSONObject click = new JSONObject();
            click.put("referrer", from);
            click.put("timestamp", System.currentTimeMillis() / 1000);
            clicks.put(click);
        } catch (JSONException e) {
            Logger.d("SubscriptionPrefsManager::setAdClick: " + e.getMessage());
            return;
        }
        SharedPrefsManager.setValue(context, key, clicks.toString());
    }

    /**
     * The referrers (the apps clicked from) of the clicks recorded for this app, in the order
     * recorded.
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
            Logger.d("SubscriptionPrefsManager::getClicks: " + e.getMessage());
            return new JSONArray();
        }
    }
}
