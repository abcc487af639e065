/*
 * Reads the named field as text and returns JsonValueMapper's parse of it, which is null when the
 * text holds no JSON value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class MappedValueReader implements JsonUtils.ObjectValueReader {

    @Override
    public Object read(JSONObject json, String name) {
        return JsonFields.JsonValueMapper.map(json.optString(name));
    }
}
