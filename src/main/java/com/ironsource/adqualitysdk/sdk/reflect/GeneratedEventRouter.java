package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Listener responsible for handling events generated within the SDK and
 * passing them to the tracker.
 *
 * <p>Each event is recorded and then handed to the tracker together with a
 * {@link RecheckQueueTask}.</p>
 */
class GeneratedEventRouter implements EventSender.EventListener {

    /** Reference to the main tracking component. */
    final EventTracker owner;

    GeneratedEventRouter(EventTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventTracker.recorderOf(owner).record(event);
        EventTracker.saveEvent(owner, event,new RecheckQueueTask(this));
    }
}
