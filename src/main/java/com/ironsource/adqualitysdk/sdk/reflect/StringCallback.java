/*
 * Receives a single string result through onResult.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface StringCallback {

    void onResult(String result);
}
