package com.ironsource.adqualitysdk.sdk.reflect;

public interface Callback {

    /**
     * Callback without parameters and without a result.
     */
    void run();
}
