package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A part of a connector. It hears the activities' pause and resume, and pairs entry handlers so
 * that the second of a pair gets each entry after the first, through its own queue.
 */
public abstract class Component {

    private final Handler handler;

    private final ActivityLifecycleAdapter lifecycleListener;

    /**
     * Each component registers with the tracker when created, and only stop() removes it.
     */
    protected Component() {
        // Tasks always run on the main looper, whatever thread built the component.
        handler = new Handler(Looper.getMainLooper());
        lifecycleListener = new PauseResumeForwarder(this);
        ActivityTracker.getInstance().register(lifecycleListener);
    }

    final void runTask(Task task) {
        handler.post(task);
    }

    protected abstract void handleEvent(String name, Object target);

    protected abstract void onSessionUpdated();

    static Object eventTarget(Component component, Activity activity, Object view) {
        return component.targetOf(activity, view);
    }

    // The target an event is about: the view when one is given, else the activity.
    private Object targetOf(Activity activity, Object view) {
        return view != null ? view : activity;
    }

    final BridgeAdapter pair(BridgeAdapter first, BridgeAdapter second) {
        return new PairedBridgeAdapter(this, first, second);
    }

    final ViewEntryAdapter pair(ViewEntryAdapter first, ViewEntryAdapter second) {
        return new PairedViewEntryAdapter(this, first, second);
    }

    /**
     * Unregisters but keeps posted tasks. Shutting down needs both stop() and release().
     */
    void stop() {
        ActivityTracker.getInstance().unregister(lifecycleListener);
    }

    void release() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    final class StageOne {
    }

    final class StageTwo {
    }

    final class StageThree {
    }

    final class StageFour {
    }

    final class StageFive {
    }

    final class StageSix {
    }

    final class StageSeven {
    }

    final class StageEight {
    }
}
