package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener responsible for handling events generated within the SDK.
 *
 * <p>Each event is recorded by the tracker and then dispatched together with
 * an {@link EventSendTask}.</p>
 */
class GeneratedEventForwarder implements EventSender.EventListener {

    /** Reference to the main tracking component. */
    final EventTracker owner;

    /** JSON array supplied when this forwarder was created. */
    final JSONArray groups;

    /** List supplied when this forwarder was created. */
    final List tracks;

    /** Handler receiving the processed event data. */
    final ResponseHandler handler;

    /**
     * Creates a new event forwarder.
     *
     * @param owner    main component instance.
     * @param groups   JSON array associated with the event.
     * @param tracks   list associated with the event.
     * @param handler  handler used to process event data.
     */
    GeneratedEventForwarder(EventTracker owner, JSONArray groups, List tracks, ResponseHandler handler) {
        this.owner = owner;
        this.groups = groups;
        this.tracks = tracks;
        this.handler = handler;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventTracker.recorderOf(owner).record(event);
        EventTracker.controllerOf(owner).request(
                EventTracker.identifiersOf(owner).buildIdentifier(EventTracker.appKeyOf(owner)),
                event,
                new EventSendTask(this));
    }
}
