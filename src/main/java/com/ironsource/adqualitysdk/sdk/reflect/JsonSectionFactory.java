/*
 * Reads the JSON object stored under a key and wraps it in a new JsonSection. optJSONObject gives
 * null for a missing or non-object value, and JsonSection then receives null.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class JsonSectionFactory implements JsonUtils.ObjectValueReader {
    JsonSectionFactory() {
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.JsonUtils.ObjectValueReader
    public final Object read(JSONObject json, String key) {
        return new JsonSection(json.optJSONObject(key));
    }
}
