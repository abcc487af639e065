/*
 * Contract for calling something by name with a context, arguments and a scope.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

public interface Invoker {
    Object invoke(Context2 object, String name, List<Object> args, Scope2 scope);
}
