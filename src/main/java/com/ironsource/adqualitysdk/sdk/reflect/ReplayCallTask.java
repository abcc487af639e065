package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/**
 * Queued replay of a bridge call; the flag records which queue it was put on.
 */
final class ReplayCallTask extends RecordExtension {
    private ReplayingBridgeContext outer;
    private String name;
    private boolean flag;
    private List args;

    ReplayCallTask(ReplayingBridgeContext outer1, String name1, boolean flag1, List args1) {
        outer = outer1;
        name = name1;
        flag = flag1;
        args = args1;
    }

    /**
     * The second boolean is the queue flag this copy was enqueued with, so each queued copy can be
     * told apart.
     */
    @Override
    public final void execute() {
        // The first boolean is always false here, while the direct call in ReplayingBridgeContext passes true.
        Context2.callFunction(outer.context, name, false, flag, args);
    }
}
