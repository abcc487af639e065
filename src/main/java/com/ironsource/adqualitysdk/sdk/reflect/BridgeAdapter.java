/*
 * Adapts the untyped EntryHandler callbacks to typed methods. Each callback casts its view to
 * WebView and its activity to Activity, then forwards to one dispatchStage method. Every
 * dispatchStage method is empty here, so a subclass overrides only the stages it needs. The stage
 * numbers do not follow the order of the callbacks, so check the forwarding line before overriding
 * a stage.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * A null view or activity passes through the casts unchanged. Any other object that is not a
 * WebView or an Activity throws ClassCastException before the stage method runs.
 */
public class BridgeAdapter implements EntryHandler {

    public void dispatchStageOne(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryAdded(final JSONObject json, final Object view, final Object activity) {
        // The added event goes to stage one.
        dispatchStageOne(json, (WebView) view, (Activity) activity);
    }

    public void dispatchStageFive(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryRead(final JSONObject json, final Object view, final Object activity) {
        // The read event goes to stage eight, not to a lower-numbered stage.
        dispatchStageEight(json, (WebView) view, (Activity) activity);
    }

    public void dispatchStageThree(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryWritten(final JSONObject json, final Object view, final Object activity) {
        // The written event goes to stage three.
        dispatchStageThree(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onEntryWrittenWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        // The extra value is passed through untouched. Only the view and the activity are cast.
        dispatchStageFour(json, (WebView) view, value, (Activity) activity);
    }

    public void dispatchStageFour(JSONObject json, WebView view, Object value, Activity activity) {
    }

    public void dispatchStageSix(JSONObject json, WebView view, Object value, Activity activity) {
    }

    public void dispatchStageTwo(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryRemoved(final JSONObject json, final Object view, final Object activity) {
        // The removed event goes to stage five.
        dispatchStageFive(json, (WebView) view, (Activity) activity);
    }

    public void dispatchStageSeven(JSONObject json, WebView view, Object value, Activity activity) {
    }

    @Override
    public void onEntryRemovedWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        // The removed-with-value event goes to stage seven.
        dispatchStageSeven(json, (WebView) view, value, (Activity) activity);
    }

    public void dispatchStageEight(JSONObject object, WebView view, Activity activity) {
    }

    @Override
    public void onEntryUpdated(final JSONObject json, final Object view, final Object activity) {
        // The updated event goes to stage two.
        dispatchStageTwo(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void onEntryUpdatedWithValue(final JSONObject json, final Object view, final Object value, final Object activity) {
        // The updated-with-value event goes to stage six.
        dispatchStageSix(json, (WebView) view, value, (Activity) activity);
    }
}
