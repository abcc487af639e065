/*
 * Static accessors at the end give the companion callback and task classes access to this
 * tracker's private state and steps. Every delayed retry is posted to one main-looper handler, so
 * clearing that handler drops all pending retries at once. A send cycle always starts with a queue
 * count passed to a FlushScheduler: start and release pass true, while the retry and recheck paths
 * pass false.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Event pipeline: each tracked event is completed by the {@link EventSender}, told to the
 * {@link EventRecorder}'s listeners and queued in the {@link DataRequest}; the queue is sent in
 * batches through the {@link BridgeController} once it holds a full batch or the flush interval
 * has passed ({@link FlushScheduler} / {@link FlushTask}). Sent items leave the queue;
 * a failed batch stays queued and is tried again after the interval.
 */
final class EventTracker {

    private final Context context;
    private final EventSender sender;
    private final BridgeController controller;
    private final IdentifierBuilder identifiers;
    private final String appKey;
    private final DataRequest queue;
    private final EventRecorder recorder;
    private final long flushInterval;
    private final int batchSize;
    private final boolean sessionLogs;
    /**
     * Other classes also post to this handler through handlerOf (EventSendTask does), so stop and
     * cancelPending drop that work as well.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the default crash handler that was in place before start() replaced it. It stays
     * reachable through previousHandlerOf.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private ActivityPauseTracker activityTracker;
    private TaskChecker taskChecker;

    EventTracker(Context context, EventSender sender, BridgeController controller, IdentifierBuilder identifiers,
                 String appKey, DataRequest queue, EventRecorder recorder, long flushInterval, int batchSize,
                 boolean sessionLogs) {
        this.context = context;
        this.sender = sender;
        this.controller = controller;
        this.identifiers = identifiers;
        this.appKey = appKey;
        this.queue = queue;
        this.recorder = recorder;
        this.flushInterval = flushInterval;
        this.batchSize = batchSize;
        this.sessionLogs = sessionLogs;
    }

    // Hooks the tracker to crashes, activity and task changes and new configs, then sends what an
    // earlier run left queued.
    final void start() {
        // The previous handler must be read before CrashHandler is installed; in the reverse order
        // it would capture CrashHandler itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        ActivityTracker.getInstance().register(new ActivityPauseCallback(this));
        activityTracker = new ActivityPauseTracker(new ActivityLifecycleCallback(this));
        // API 21 and later use AppTasksChecker, older versions use RunningTasksChecker; both get
        // the same kind of EventCallback.
        taskChecker = Build.VERSION.SDK_INT >= 21 ? new AppTasksChecker(context, new EventCallback(this))
                : new RunningTasksChecker(context, new EventCallback(this));
        taskChecker.start();
        AppContext.getInstance().addCallback(new ReleaseTrackerCallback(this));
        queue.getCount(new FlushScheduler(this, true));
    }

    final void trackEvent(String name, JSONObject data) {
        // The sessionLogs flag is passed on unchanged, and GeneratedEventRouter receives the
        // result.
        sender.sendEvent(name, data, null, sessionLogs, new GeneratedEventRouter(this));
    }

    // Sends what is queued now.
    final void release() {
        queue.getCount(new FlushScheduler(this, true));
    }

    private void flush() {
        // Asks for at most batchSize items. An empty answer ends the cycle without posting a
        // retry, so nothing more happens until another getCount call.
        queue.getItems(batchSize, new DataRequest.OnItemsListener() {
            @Override
            public void onItems(final List<RequestData> items) {
                if (items.isEmpty()) {
                    return;
                }
                // Each item's JSON becomes one array element, in the order the queue returned the
                // items.
                JSONArray groups = new JSONArray();
                for (RequestData item : items) {
                    groups.put(item.getJson());
                }
                sender.sendEvents(groups, sessionLogs, new GeneratedEventForwarder(EventTracker.this, groups, items,
                        new ResponseHandler() {
                            @Override
                            public void onSuccess(BridgeMessage message) {
                                // Only this batch's items are removed, so events saved while the
                                // request was in flight stay queued. The count is then checked
                                // again through checkQueue.
                                for (RequestData item : items) {
                                    queue.remove(item);
                                }
                                checkQueue();
                            }

                            @Override
                            public void onFailure(BridgeMessage message, String reason) {
                                // On failure nothing is removed, so the same items are fetched
                                // again on the delayed retry.
                                retryLater();
                            }
                        }));
            }
        });
    }

    private void retryLater() {
        // The retry runs flushInterval milliseconds later. For example, 30000 posts it 30 seconds
        // after the failure.
        handler.postDelayed(new FlushTask(new FlushScheduler(this, false)), flushInterval);
    }

    private void checkQueue() {
        queue.getCount(new FlushScheduler(this, false));
    }

    private void stop() {
        // Pending retries are cleared first. The null checks cover a stop that arrives before
        // start() has created the checker and activity tracker.
        handler.removeCallbacksAndMessages(null);
        if (taskChecker != null) {
            taskChecker.stop();
        }
        if (activityTracker != null) {
            activityTracker.dispose();
        }
        controller.stop();
    }

    static BridgeController controllerOf(EventTracker tracker) {
        return tracker.controller;
    }

    static String appKeyOf(EventTracker tracker) {
        return tracker.appKey;
    }

    static IdentifierBuilder identifiersOf(EventTracker tracker) {
        return tracker.identifiers;
    }

    static void scheduleRetry(EventTracker tracker) {
        tracker.retryLater();
    }

    static void flushQueue(EventTracker tracker) {
        tracker.flush();
    }

    static long flushIntervalOf(EventTracker tracker) {
        return tracker.flushInterval;
    }

    static void releaseTracker(EventTracker tracker) {
        tracker.release();
    }

    static Handler handlerOf(EventTracker tracker) {
        return tracker.handler;
    }

    static void stopTracker(EventTracker tracker) {
        tracker.stop();
    }

    static boolean isBatchFull(EventTracker tracker, int count) {
        // With batchSize 10, counts of 10 or 12 give true and a count of 9 gives false.
        return count >= tracker.batchSize;
    }

    // In the background nothing is sent; the timer starts again on the next resume.
    static void cancelPending(EventTracker tracker) {
        // Drops every callback pending on the handler, including any queued retry.
        tracker.handler.removeCallbacksAndMessages(null);
    }

    static EventRecorder recorderOf(EventTracker tracker) {
        return tracker.recorder;
    }

    static void saveEvent(EventTracker tracker, JSONObject event, Task onSaved) {
        // The event is wrapped by DataRequest.createData before saving, and onSaved is handed to
        // the queue along with it.
        tracker.queue.save(DataRequest.createData(event), onSaved);
    }

    static void recheckQueue(EventTracker tracker) {
        tracker.checkQueue();
    }

    static Thread.UncaughtExceptionHandler previousHandlerOf(EventTracker tracker) {
        return tracker.previousHandler;
    }
}
