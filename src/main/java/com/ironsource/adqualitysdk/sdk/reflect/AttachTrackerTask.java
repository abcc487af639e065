/*
 * Task that finds or creates the WebViewTracker for the JSON object's key in the EventRouter's
 * tracker map, then attaches the given DefaultViewTracker to it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class AttachTrackerTask extends Task {
    private EventRouter router;
    private JSONObject object;
    private ViewFilter filter;
    private DefaultViewTracker tracker;

    AttachTrackerTask(EventRouter eventRouter, JSONObject json, ViewFilter viewFilter, DefaultViewTracker defaultViewTracker) {
        this.router = eventRouter;
        this.object = json;
        this.filter = viewFilter;
        this.tracker = defaultViewTracker;
    }

    @Override
    public final void run() {
        // A second object with the same key reconfigures the existing tracker instead of creating
        // another, so the map keeps one tracker per key.
        String key = EventRouter.keyOf(this.object);
        WebViewTracker webViewTracker = EventRouter.trackersOf(this.router).get(key);
        if (webViewTracker == null) {
            webViewTracker = new WebViewTracker(this.object, this.filter);
            EventRouter.trackersOf(this.router).put(key, webViewTracker);
        } else {
            webViewTracker.reconfigure(this.object, this.filter);
        }
        webViewTracker.attachTracker(this.tracker);
    }
}
