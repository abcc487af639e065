/*
 * Wraps the JSON object at an array index in a new AdConfig while a list is being mapped.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONArray;

final class ItemListReader implements JsonUtils.ArrayElementReader {

    @Override
    public final Object read(JSONArray arr, int idx) {
        return new AdConfig(arr.optJSONObject(idx));
    }
}
