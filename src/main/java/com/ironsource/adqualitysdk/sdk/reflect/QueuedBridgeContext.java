package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Bridge entry point that delivers each call later, from the context's queue.
 */
final class QueuedBridgeContext implements BridgeContext {
    final Context2 context;

    QueuedBridgeContext(Context2 context1) {
        context = context1;
    }

    /**
     * This returns before delivery, and the args list is kept by reference, so changes made before
     * delivery are seen.
     */
    @Override
    public final void call(String name, List<Object> args) {
        context.post(new QueuedCallTask(this, name, args));
    }

    /**
     * Every queued call reaches callFunction with both flags false.
     */
    static void deliver(QueuedBridgeContext outer, String name, List args) {
        Context2.callFunction(outer.context, name, false, false, args);
    }
}
