/*
 * Reads the array element at index as a string through optString and returns StringPool's interned
 * copy of it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONArray;

final class InternedStringReader implements JsonUtils.ArrayElementReader {

    @Override
    public final Object read(JSONArray array, int index) {
        return StringPool.intern(array.optString(index));
    }

}
