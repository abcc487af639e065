/*
 * Holds one bridge call's name and arguments from QueuedBridgeContext.call. When the queue
 * executes it, it passes them unchanged to QueuedBridgeContext.deliver.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class QueuedCallTask extends Task {
    private QueuedBridgeContext outer;
    private String name;
    private List args;

    QueuedCallTask(QueuedBridgeContext outer1, String name1, List args1) {
        outer = outer1;
        name = name1;
        args = args1;
    }

    @Override
    public final void execute() {
        QueuedBridgeContext.deliver(outer, name, args);
    }
}
