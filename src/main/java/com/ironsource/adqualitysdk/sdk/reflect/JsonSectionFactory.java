package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class JsonSectionFactory implements JsonUtils.ObjectValueReader {
    JsonSectionFactory() {
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.JsonUtils.ObjectValueReader
    public final Object read(JSONObject jSONObject, String str) {
        return new JsonSection(jSONObject.optJSONObject(str));
    }
}
