/*
 * Turns the JSON object under a key into a FunctionConfig, used when JsonUtils builds a map.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class AdapterConfigReader implements JsonUtils.ObjectValueReader {

    @Override
    public final Object read(JSONObject obj, String key) {
        return new FunctionConfig(obj.optJSONObject(key));
    }
}
