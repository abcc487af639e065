/*
 * Runs each call at once with the first flag true, then enqueues two ReplayCallTasks for the same
 * name and arguments, flagged false and true, each queued with the matching boolean.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ReplayingBridgeContext implements BridgeContext {
    final Context2 context;

    ReplayingBridgeContext(Context2 context1) {
        context = context1;
    }

    @Override
    public final void call(String name, List<Object> args) {
        Context2.callFunction(context, name, true, false, args);
        context.enqueue(new ReplayCallTask(this, name, false, args), false);
        context.enqueue(new ReplayCallTask(this, name, true, args), true);
    }
}
