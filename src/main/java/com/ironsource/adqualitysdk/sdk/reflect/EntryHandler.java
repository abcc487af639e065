/*
 * Callbacks for changes to a keyed entry of a JSONObject tied to a target: added, read, written,
 * removed and updated. Written, removed and updated each also have a variant carrying the value
 * involved.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

public interface EntryHandler<K, T> {
    void onEntryAdded(JSONObject json, K key, T target);

    void onEntryRead(JSONObject json, K key, T target);

    void onEntryWrittenWithValue(JSONObject json, K key, Object value, T target);

    void onEntryRemovedWithValue(JSONObject json, K key, Object value, T target);

    void onEntryUpdatedWithValue(JSONObject json, K key, Object value, T target);

    void onEntryWritten(JSONObject json, K key, T target);

    void onEntryRemoved(JSONObject json, K key, T target);
    
    void onEntryUpdated(JSONObject json, K key, T target);
}
