package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one WebView tracker per tracking configuration; a configuration seen again reconfigures
 * its tracker instead of making a new one.
 */
final class EventRouter {
    private final Map<String, WebViewTracker> trackers = new HashMap<>();

    static Map<String, WebViewTracker> trackersOf(EventRouter router) {
        return router.trackers;
    }

    /**
     * The key is the whole JSON text, so configurations that differ in any character get separate
     * trackers.
     */
    static String keyOf(JSONObject json) {
        return json.toString();
    }

    final void track(JSONObject json, ViewFilter filter, DefaultViewTracker tracker) {
        // Attaching happens on the main thread, not on the caller's thread.
        TaskRunner.postToMain(new AttachTrackerTask(this, json, filter, tracker));
    }
}
