package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Task that forwards a failed BridgeMessage together with the reason to the response handler.
 */
final class ForwardNamedEventTask extends Task {

    /** Reference to the parent EventSendTask instance. */
    private EventSendTask outer;

    /** The BridgeMessage being forwarded. */
    private BridgeMessage event;

    /** The reason passed along with this event. */
    private String reason;

    /**
     * Constructs a ForwardNamedEventTask.
     *
     * @param outer the parent EventSendTask.
     * @param event the BridgeMessage to forward.
     * @param reason the reason passed along with this event.
     */
    ForwardNamedEventTask(EventSendTask outer, BridgeMessage event, String reason) {
        this.outer = outer;
        this.event = event;
        this.reason = reason;
    }

    @Override
    public final void run() {
        outer.forwarder.handler.onFailure(event, reason);
    }
}
