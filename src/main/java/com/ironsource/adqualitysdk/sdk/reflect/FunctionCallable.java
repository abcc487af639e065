/*
 * Ties a handler to the scope and context captured at creation, so each call runs it with the
 * given arguments and returns the unwrapped value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class FunctionCallable implements FunctionHandler {

    private ActionHandler function;

    private Scope2 scope;

    private Context2 engine;

    FunctionCallable(ActionHandler cb, Scope2 newScope, Context2 newEngine) {
        this.function = cb;
        this.scope = newScope;
        this.engine = newEngine;
    }

    @Override
    public final Object call(List<Object> args) {
        // invoke returns a wrapper, and getValue extracts the plain result for the caller.
        return function.invoke(scope, engine, args).getValue();
    }
}
