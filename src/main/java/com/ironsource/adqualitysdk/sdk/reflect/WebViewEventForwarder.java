/*
 * Adapts the untyped AdQualityService callbacks to WebViewTracker. Each of the eight methods casts
 * the view argument to WebView and the activity argument to Activity. It then calls the tracker
 * method of the same name and passes the event JSON on unchanged. onReload, onSwap and onUpdate
 * also pass their extra data object through without a cast. A view or activity of the wrong type
 * fails with a ClassCastException before the tracker is reached, while nulls pass through as null.
 * trackViews gives each WebViewHandler it attaches a forwarder of its own.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

final class WebViewEventForwarder implements AdQualityService {

    /**
     * Every callback lands here. WebViewTracker passes itself when it builds a forwarder.
     */
    private WebViewTracker tracker;

    WebViewEventForwarder(WebViewTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void onStart(JSONObject event, Object view, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onStart(event, host, activity);
    }

    @Override
    public final void onStop(JSONObject event, Object view, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onStop(event, host, activity);
    }

    @Override
    public final void onDestroy(JSONObject event, Object view, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onDestroy(event, host, activity);
    }

    @Override
    public final void onReload(JSONObject event, Object view, Object data, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onReload(event, host, data, activity);
    }

    @Override
    public final void onPause(JSONObject event, Object view, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onPause(event, host, activity);
    }

    @Override
    public final void onSwap(JSONObject event, Object view, Object data, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onSwap(event, host, data, activity);
    }

    @Override
    public final void onCreate(JSONObject event, Object view, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onCreate(event, host, activity);
    }

    @Override
    public final void onUpdate(JSONObject event, Object view, Object data, Object activityObject) {
        WebView host = (WebView) view;
        Activity activity = (Activity) activityObject;
        tracker.onUpdate(event, host, data, activity);
    }

}
