/*
 * Maps the lifecycle-named event methods onto EntryHandler's entry callbacks and maps those that
 * take a value onto the WithValue variants. The handler is called before the forwarder, so it sees
 * each event first. Subclasses supply describe and may override any event method.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Base of the web trackers: every event goes to the attached entry handler (a no-op one until
 * one is attached) and then to the forwarder, when one is set.
 */
public abstract class BaseWebTracker {
    /**
     * Never null: it starts as a no-op, and attachTracker replaces null with a new no-op, so the
     * event methods call it without a check.
     */
    private EntryHandler tracker = new NoOpEntryHandler();
    /**
     * Optional; while null, events stop at the entry handler.
     */
    private AdQualityService forwarder;

    protected abstract String describe(Object object);

    /**
     * Passing null detaches the current handler.
     */
    public final void attachTracker(EntryHandler tracker) {
        this.tracker = tracker != null ? tracker : new NoOpEntryHandler();
    }

    public final void setForwarder(AdQualityService forwarder) {
        this.forwarder = forwarder;
    }

    /**
     * onStart goes to onEntryAdded; since the handler runs first, an exception from it skips the
     * forwarder call.
     */
    public void onStart(JSONObject json, Object view, Object state) {
        tracker.onEntryAdded(json, view, state);
        if (forwarder != null) {
            forwarder.onStart(json, view, state);
        }
    }

    public void onStop(JSONObject json, Object view, Object state) {
        tracker.onEntryRead(json, view, state);
        if (forwarder != null) {
            forwarder.onStop(json, view, state);
        }
    }

    public void onDestroy(JSONObject json, Object view, Object state) {
        tracker.onEntryWritten(json, view, state);
        if (forwarder != null) {
            forwarder.onDestroy(json, view, state);
        }
    }

    public void onReload(JSONObject json, Object view, Object value, Object state) {
        tracker.onEntryWrittenWithValue(json, view, value, state);
        if (forwarder != null) {
            forwarder.onReload(json, view, value, state);
        }
    }

    public void onPause(JSONObject json, Object view, Object state) {
        tracker.onEntryRemoved(json, view, state);
        if (forwarder != null) {
            forwarder.onPause(json, view, state);
        }
    }

    public void onSwap(JSONObject json, Object view, Object value, Object state) {
        tracker.onEntryRemovedWithValue(json, view, value, state);
        if (forwarder != null) {
            forwarder.onSwap(json, view, value, state);
        }
    }

    public void onCreate(JSONObject json, Object view, Object state) {
        tracker.onEntryUpdated(json, view, state);
        if (forwarder != null) {
            forwarder.onCreate(json, view, state);
        }
    }

    public void onUpdate(JSONObject json, Object view, Object value, Object state) {
        tracker.onEntryUpdatedWithValue(json, view, value, state);
        if (forwarder != null) {
            forwarder.onUpdate(json, view, value, state);
        }
    }
}
