package com.seltevel.tools.providers;

import android.content.Context;

import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Subscription clicks between the maker's apps, kept in the values they share (SharedPrefsManager)
 * under a key named after the app clicked to, so that app finds them once it is installed.
 */
public class SubscriptionPrefsManager {

    /**
     * This differs from the ad click prefix, so subscription clicks and ad clicks for the same app
     * stay under separate keys.
     */
    private static final String CLICKS_KEY_PREFIX = "subscription_clicks_";

    /**
     * Adds a click from app from to app to, with the time in seconds, to the clicks already
     * recorded for to.
     */
    public static void setAdClick(Context context, String from, String to) {
        try {
            JSONObject click = new JSONObject();
            click.put("referrer", from);
            // to must equal the target app's package name exactly, because that app reads under
            // this prefix plus its own bundle id.
            TutoAdsPrefsManager.addClick(context, CLICKS_KEY_PREFIX + to, click);
        } catch (JSONException e) {
            Logger.d("SubscriptionPrefsManager::setAdClick: " + e.getMessage());
        }
    }

    /**
     * The referrers (the apps clicked from) of the clicks recorded for this app, in the order
     * recorded.
     */
    public static ArrayList<Referrer> getReferrers(Context context) {
        return TutoAdsPrefsManager.getReferrers(context, CLICKS_KEY_PREFIX);
    }
}
