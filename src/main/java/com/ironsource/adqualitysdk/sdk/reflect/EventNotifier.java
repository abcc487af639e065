package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Task implementation that delivers a JSONObject to all registered
 * {@link EventSender.EventListener listeners}.
 */
final class EventNotifier extends Task {

    /** The list of listeners to notify about the event. */
    private List listeners;

    /** The JSONObject representing the event. */
    private JSONObject event;

    /**
     * Constructs the EventNotifier task.
     *
     * @param listeners the list of EventSender.EventListener instances to invoke.
     * @param event     the JSONObject to deliver to listeners.
     */
    EventNotifier(List listeners, JSONObject event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public final void run() {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            EventSender.EventListener l = (EventSender.EventListener) iterator.next();
            l.onEventGenerated(event);
        }
    }

}
