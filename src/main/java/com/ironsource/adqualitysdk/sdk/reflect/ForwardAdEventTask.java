package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Task that forwards a BridgeMessage event to the response handler.
 */
final class ForwardAdEventTask extends Task {

    /** Reference to the parent EventSendTask instance. */
    private EventSendTask outer;

    /** The BridgeMessage representing the event. */
    private BridgeMessage event;

    /**
     * Constructs a ForwardAdEventTask.
     *
     * @param outer the parent EventSendTask.
     * @param event the BridgeMessage containing event data.
     */
    ForwardAdEventTask(EventSendTask outer, BridgeMessage event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void run() {
        outer.forwarder.handler.onSuccess(event);
    }
}
