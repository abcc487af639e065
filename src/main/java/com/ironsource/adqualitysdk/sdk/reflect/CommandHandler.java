/*
 * Declares a callback that takes a name, arguments, a BridgeContext and a scope, and returns a
 * result.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

public interface CommandHandler {
    Object invoke(String name, List<Object> args, BridgeContext bridgeContext, Scope2 scope);
}
