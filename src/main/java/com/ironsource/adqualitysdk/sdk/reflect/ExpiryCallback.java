/*
 * One-method callback whose onExpired takes no arguments and returns nothing.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface ExpiryCallback {
    void onExpired();
}
