package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * The events a web tracker hands on: each carries its event data, the view and the view's state
 * (and a value for the last three).
 */
public interface ServiceContract {
    /**
     * Every event passes the event JSON first and the view and its state untyped.
     */
    void onStart(JSONObject json, Object view, Object state);

    void onStop(JSONObject json, Object view, Object state);

    void onDestroy(JSONObject json, Object view, Object state);

    void onReload(JSONObject json, Object view, Object value, Object state);

    void onPause(JSONObject json, Object view, Object state);

    void onSwap(JSONObject json, Object view, Object value, Object state);

    void onCreate(JSONObject json, Object view, Object state);

    void onUpdate(JSONObject json, Object view, Object value, Object state);
}
