package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Task that forwards a BridgeMessage together with a name to the response handler.
 */
final class ForwardNamedEventTask extends Task {

    /** Reference to the parent EventSendTask instance. */
    private EventSendTask outer;

    /** The BridgeMessage being forwarded. */
    private BridgeMessage event;

    /** The name passed along with this event. */
    private String name;

    /**
     * Constructs a ForwardNamedEventTask.
     *
     * @param outer the parent EventSendTask.
     * @param event the BridgeMessage to forward.
     * @param name  the string passed along with this event.
     */
    ForwardNamedEventTask(EventSendTask outer, BridgeMessage event, String name) {
        this.outer = outer;
        this.event = event;
        this.name = name;
    }

    @Override
    public final void run() {
        outer.forwarder.handler.onFailure(event, name);
    }
}
