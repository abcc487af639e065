/*
 * Runs a script action as a callback, with itself prepended to a shared argument list.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ScriptCallback implements Callback {
    private List pendingHandlers;
    private ActionHandler handler;
    private Scope2 target;
    private Context2 scriptContext;

    ScriptCallback(List list, ActionHandler action, Scope2 scope, Context2 context) {
        pendingHandlers = list;
        handler = action;
        target = scope;
        scriptContext = context;
    }

    @Override
    public final void run() {
        // Index 0 is removed only after invoke returns, so the shared list is restored only when
        // invoke does not throw.
        pendingHandlers.add(0, this);
        handler.invoke(target, scriptContext, pendingHandlers);
        pendingHandlers.remove(0);
    }
}
