package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeAdapter implements EntryHandler {

    public void onEntryAdded(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryAdded(final JSONObject json, final Object view, final Object activity) {
        onEntryAdded(json, (WebView) view, (Activity) activity);
    }

    public void onEntryRead(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryRead(final JSONObject json, final Object view, final Object activity) {
        onEntryUpdated(json, (WebView) view, (Activity) activity);
    }

    public void onEntryWritten(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryWritten(final JSONObject json, final Object view, final Object activity) {
        onEntryWritten(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onEntryWrittenWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        onEntryWrittenWithValue(json, (WebView) view, value, (Activity) activity);
    }

    public void onEntryWrittenWithValue(JSONObject json, WebView view, Object value, Activity activity) {
    }

    public void onEntryReadWithValue(JSONObject json, WebView view, Object value, Activity activity) {
    }

    public void onEntryRemoved(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryRemoved(final JSONObject json, final Object view, final Object activity) {
        onEntryRead(json, (WebView) view, (Activity) activity);
    }

    public void onEntryRemovedWithValue(JSONObject json, WebView view, Object value, Activity activity) {
    }

    @Override
    public void onEntryRemovedWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        onEntryRemovedWithValue(json, (WebView) view, value, (Activity) activity);
    }

    public void onEntryUpdated(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryUpdated(final JSONObject json, final Object view, final Object activity) {
        onEntryRemoved(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onEntryUpdatedWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        onEntryReadWithValue(json, (WebView) view, value, (Activity) activity);
    }
}
