/*
 * Takes named JSON results, as SdkInitManager does for its recorder.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

public interface SessionCallback {
    void onResult(String name, JSONObject data);
}
