/*
 * Callback with one method that takes no arguments and returns nothing, so implementations act
 * only through side effects.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface TaskCallback {
    void execute();
}
