/*
 * Binds a RequestFactory to the scope, context and argument list of one call, so that call can be
 * replayed later as a Filter. Every matches check re-runs the invoker's handler on the tested
 * accessor with those captured values.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

// Delegates matching to the invoker's handler together with the captured call context.
final class InvokeFilter implements Filter {
    private RequestFactory invoker;
    private Scope2 scope;
    private Context2 context;
    private List args;

    InvokeFilter(RequestFactory invoker, Scope2 scope, Context2 context, List args) {
        this.invoker = invoker;
        this.scope = scope;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean matches(FieldAccessor value) {
        return invoker.getHandler().dispatch(value, scope, context, args);
    }
}
