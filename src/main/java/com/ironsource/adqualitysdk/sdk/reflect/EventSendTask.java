package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Answer of one batch request: passed on to the forwarder's handler on the tracker's handler
 * thread. An answer with a status other than 2xx is passed on as a failure naming that status
 * and its text; no answer at all is passed on as the failure it came with.
 */
final class EventSendTask implements ResponseHandler {

    final GeneratedEventForwarder forwarder;

    EventSendTask(GeneratedEventForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onSuccess(BridgeMessage message) {
        int code = message.getArgs().getCode();
        // Only 200 to 299 count as success. A 204 is forwarded, while a 304 or 500 becomes a
        // failure carrying that code and its text.
        if (code >= 200 && code < 300) {
            EventTracker.handlerOf(forwarder.owner).post(new ForwardAdEventTask(this, message));
        } else {
            EventTracker.handlerOf(forwarder.owner).post(new MessageBuilderTask(this, message, code, message.getArgs().getText()));
        }
    }

    @Override
    public final void onFailure(BridgeMessage message, String reason) {
        // Every outcome is posted to the tracker's main-looper handler and never runs on the
        // calling thread.
        EventTracker.handlerOf(forwarder.owner).post(new ForwardNamedEventTask(this, message, reason));
    }
}
