package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * A script function registered to answer named messages with JSON.
 */
public interface JsCallback {
    JSONObject call(String name, JSONObject data);
}
