/*
 * Called when a reconnect should be tried, as ConnectListener does.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface ReconnectListener {
    void run();
}
