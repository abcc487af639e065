/*
 * A Task that passes its stored message to the handler's onSuccess when executed. It is the
 * success counterpart of ErrorTask.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class SuccessTask extends Task
{
    private ResponseHandler handler;
    private BridgeMessage message;

    SuccessTask(final ResponseHandler handler, final BridgeMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void execute() throws Exception {
        this.handler.onSuccess(this.message);
    }
}
