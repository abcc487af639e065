/*
 * Keeps one process-wide tracker that, after start, receives the Application's lifecycle callbacks
 * and passes each to its listeners in registration order. It counts activities started but not yet
 * stopped and derives onForeground and onBackground from that count. It holds the last created or
 * resumed activity only through a weak reference. Registering or unregistering during a dispatch
 * is allowed, because the copy-on-write list is iterated over a snapshot.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hears the application's activity lifecycle once and hands every call on to the registered
 * listeners; keeps the resumed activity and tells the listeners when the app comes to the
 * foreground (first activity started) and goes to the background (last activity stopped).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static ActivityTracker instance;
    private final List<ActivityStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts empty, so getCurrentActivity returns null before any activity is created.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Started minus stopped activities; onActivityStopped clamps it at 0.
     */
    private int startedCount;
    private Application application;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Registers only when the application differs from the one held, so a second call from another
     * context of the same app does nothing. Switching to a new Application resets the count. The
     * application context must be an Application, or the cast throws.
     */
    public synchronized void start(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (application != app) {
            app.registerActivityLifecycleCallbacks(this);
            application = app;
            startedCount = 0;
        }
    }

    public void register(ActivityStateListener listener) {
        // A listener already in the list is skipped, so registering it twice still gives one call
        // per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ActivityStateListener listener) {
        listeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity becomes current even before it is resumed.
        currentActivity = new WeakReference<>(activity);
        for (ActivityStateListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        for (ActivityStateListener listener : listeners) {
            // Checked inside the loop, so each listener gets onForeground just before its own
            // onActivityStarted; the first of two activities to start takes the count from 0 to 1
            // and fires it, while the second (count 2) does not.
            if (startedCount == 1) {
                listener.onForeground(activity);
            }
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (ActivityStateListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped so a stop with no matching start cannot push the count negative; a negative
        // count would make the next start reach 0 instead of 1 and skip onForeground.
        startedCount = Math.max(0, startedCount - 1);
        for (ActivityStateListener listener : listeners) {
            listener.onActivityStopped(activity);
            // Each listener hears onBackground right after its own onActivityStopped for the stop
            // that reached zero.
            if (startedCount == 0) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityStateListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the current one, so destroying a background
        // activity leaves the resumed one in place.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (ActivityStateListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
