package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

public interface Callback2 {
    void onResult(String name, JSONObject data);
}
