/*
 * Reads one array element as text with optString and interns it through StringPool.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONArray;

final class HostListReader implements JsonUtils.ArrayElementReader {

    @Override
    public final Object read(JSONArray arr, int idx) {
        return StringPool.intern(arr.optString(idx));
    }
}
