package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Bridge entry point that delivers each call later, from the context's queue.
 */
final class Context2$2 implements BridgeContext {
    final Context2 context;

    Context2$2(Context2 context1) {
        context = context1;
    }

    @Override
    public final void call(String name, List<Object> args) {
        context.post(new Context2$2$1(this, name, args));
    }

    static void access$5500(Context2$2 outer, String name, List args) {
        Context2.access$5500(outer.context, name, false, false, args);
    }
}
