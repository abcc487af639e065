package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Receives the named calls that objects driven by scripts send back to the script runtime.
 */
public interface BridgeContext {
    /**
     * Each call carries its name and its arguments in the order given.
     */
    void call(String name, List<Object> args);
}
