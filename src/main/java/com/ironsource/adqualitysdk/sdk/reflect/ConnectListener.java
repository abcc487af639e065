/*
 * A reconnect hook that removes itself from the receiver and then retries connect() with the
 * handler and supplier it was given.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class ConnectListener implements ReconnectListener
{
    private ConnectTask task;
    private ResponseHandler handler;
    private BridgeController.MessageSupplier supplier;

    ConnectListener(final ConnectTask task, final ResponseHandler handler, final BridgeController.MessageSupplier supplier) {
        this.task = task;
        this.handler = handler;
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        // It detaches itself before retrying, so this listener does not stay registered for later
        // notifications.
        this.task.controller.receiver.removeListener(this);
        this.task.controller.connect(this.handler, this.supplier);
    }
}
