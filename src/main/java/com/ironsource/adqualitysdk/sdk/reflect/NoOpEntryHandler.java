/*
 * Implements all eight EntryHandler callbacks declared here with empty bodies: four plain ones and
 * four that take an extra target object. It can be passed wherever an EntryHandler is required,
 * and every entry event is accepted and dropped. The methods are final, so a subclass cannot give
 * any of them behavior.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class NoOpEntryHandler implements EntryHandler {
    @Override
    public final void onEntryUpdatedWithValue(JSONObject json, Object view, Object target, Object activity) {
    }

    @Override
    public final void onEntryWrittenWithValue(JSONObject json, Object view, Object target, Object activity) {
    }

    @Override
    public final void onEntryUpdated(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onEntryRead(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onEntryRemoved(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onEntryWritten(JSONObject json, Object view, Object activity) {
    }

    @Override
    public final void onEntryRemovedWithValue(JSONObject json, Object view, Object target, Object activity) {
    }

    @Override
    public final void onEntryAdded(JSONObject json, Object view, Object activity) {
    }
}
