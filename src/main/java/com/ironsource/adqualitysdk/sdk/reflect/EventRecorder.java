package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Hands every event the tracker generates to its listeners, on the main thread
 * ({@link EventNotifier}).
 */
final class EventRecorder {

    private final List<EventSender.EventListener> listeners = new ArrayList<>();

    final synchronized void addListener(EventSender.EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners are copied under the lock and called from the copy on the main thread, so a
     * listener added meanwhile never disturbs a notification in progress.
     */
    final void record(JSONObject event) {
        List<EventSender.EventListener> told;
        synchronized (this) {
            told = new ArrayList<>(listeners);
        }
        TaskRunner.runOnMainThread(new EventNotifier(told, event));
    }
}
