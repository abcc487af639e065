/*
 * Adapts the untyped EntryHandler callbacks to typed stage methods: each callback casts its view
 * argument to WebView and its host to View, then forwards them, with the JSON and any value, to
 * one dispatch stage. The stage methods do nothing here, so a subclass overrides only the stages
 * it needs. The callback-to-stage mapping does not follow the stage numbers; for example, a read
 * goes to stage eight and a removal to stage five.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Entry handler for web views shown in a view: each entry call is routed to its typed stage, with
 * the View in the place BridgeAdapter gives the Activity.
 */
public class ViewEntryAdapter implements EntryHandler {

    public void dispatchStageOne(JSONObject object, WebView view, View host) {
    }

    @Override
    public void onEntryAdded(final JSONObject json, final Object view, final Object host) {
        // A null view or host passes through these casts unchanged, but a non-null host that is
        // not a View throws ClassCastException before any stage runs.
        dispatchStageOne(json, (WebView) view, (View) host);
    }

    public void dispatchStageFive(JSONObject object, WebView view, View host) {
    }

    @Override
    public void onEntryRead(final JSONObject json, final Object view, final Object host) {
        // Reads are routed to stage eight, so an override meant for reads belongs in
        // dispatchStageEight.
        dispatchStageEight(json, (WebView) view, (View) host);
    }

    public void dispatchStageThree(JSONObject object, WebView view, View host) {
    }

    @Override
    public void onEntryWritten(final JSONObject json, final Object view, final Object host) {
        dispatchStageThree(json, (WebView) view, (View) host);
    }

    @Override
    public void onEntryWrittenWithValue(final JSONObject json, final Object view, final Object value, final Object host) {
        // Only the view and host are typed; the value is forwarded as a plain Object.
        dispatchStageFour(json, (WebView) view, value, (View) host);
    }

    public void dispatchStageFour(JSONObject json, WebView view, Object value, View host) {
    }

    public void dispatchStageSix(JSONObject json, WebView view, Object value, View host) {
    }

    public void dispatchStageTwo(JSONObject object, WebView view, View host) {
    }

    @Override
    public void onEntryRemoved(final JSONObject json, final Object view, final Object host) {
        dispatchStageFive(json, (WebView) view, (View) host);
    }

    public void dispatchStageSeven(JSONObject json, WebView view, Object value, View host) {
    }

    @Override
    public void onEntryRemovedWithValue(final JSONObject json, final Object view, final Object value, final Object host) {
        dispatchStageSeven(json, (WebView) view, value, (View) host);
    }

    public void dispatchStageEight(JSONObject object, WebView view, View host) {
    }

    @Override
    public void onEntryUpdated(final JSONObject json, final Object view, final Object host) {
        // Updates go to stage two, and updates with a value go to stage six.
        dispatchStageTwo(json, (WebView) view, (View) host);
    }

    @Override
    public void onEntryUpdatedWithValue(final JSONObject json, final Object view, final Object value, final Object host) {
        dispatchStageSix(json, (WebView) view, value, (View) host);
    }
}
