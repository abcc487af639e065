/*
 * Serves as a base EntryHandler whose eight entry callbacks each cast the view to View and the
 * activity to Activity, then forward to a different one of eight empty hooks. A subclass overrides
 * only the hooks it needs, and the rest do nothing. The pairing is fixed by the code and does not
 * follow the names: added goes to onShow, written to onHide, updated to onClick, removed to
 * onImpression and read to onTouch.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class DefaultViewTracker implements EntryHandler {
    public void onClick(JSONObject json, View view, Activity activity) {
    }

    public void onClickWithTarget(JSONObject json, View view, Object target, Activity activity) {
    }

    public void onHide(JSONObject json, View view, Activity activity) {
    }

    public void onHideWithTarget(JSONObject json, View view, Object target, Activity activity) {
    }

    public void onImpression(JSONObject json, View view, Activity activity) {
    }

    public void onShow(JSONObject json, View view, Activity activity) {
    }

    public void onTouch(JSONObject json, View view, Activity activity) {
    }

    public void onTouchWithTarget(JSONObject json, View view, Object target, Activity activity) {
    }

    @Override
    public void onEntryUpdated(JSONObject json, Object view, Object activity) {
        // The casts run before any hook, so a non-View or non-Activity argument throws
        // ClassCastException, while null passes through to the hook.
        onClick(json, (View) view, (Activity) activity);
    }

    @Override
    public void onEntryRemoved(JSONObject json, Object view, Object activity) {
        onImpression(json, (View) view, (Activity) activity);
    }

    @Override
    public void onEntryRead(JSONObject json, Object view, Object activity) {
        onTouch(json, (View) view, (Activity) activity);
    }

    /**
     * The extra target is passed to the hook as an Object without a cast.
     */
    @Override
    public void onEntryWrittenWithValue(JSONObject json, Object view, Object target, Object activity) {
        onHideWithTarget(json, (View) view, target, (Activity) activity);
    }

    @Override
    public void onEntryAdded(JSONObject json, Object view, Object activity) {
        onShow(json, (View) view, (Activity) activity);
    }

    @Override
    public void onEntryWritten(JSONObject json, Object view, Object activity) {
        onHide(json, (View) view, (Activity) activity);
    }

    /**
     * With a value, removal goes to onTouchWithTarget, not to the onImpression hook that
     * onEntryRemoved uses.
     */
    @Override
    public void onEntryRemovedWithValue(JSONObject json, Object view, Object target, Object activity) {
        onTouchWithTarget(json, (View) view, target, (Activity) activity);
    }

    @Override
    public void onEntryUpdatedWithValue(JSONObject json, Object view, Object target, Object activity) {
        onClickWithTarget(json, (View) view, target, (Activity) activity);
    }
}
