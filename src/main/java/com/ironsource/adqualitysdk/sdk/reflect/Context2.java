package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime context of a script module: its functions and name (from the module's {@link Scope}),
 * the root scope of names, the toolbox the functions work through, the invoker that runs calls
 * no script function holds, the tasks and timers the scripts start, and the values and
 * callbacks they leave behind.
 */
public final class Context2 {

    private final Context androidContext;
    private final Scope module;
    private final AdToolsBridge bridge;
    private final Invoker invoker;
    private final Params params;
    private final JSONObject values = new JSONObject();
    private final List<JsCallback> callbacks = new ArrayList<>();
    private final Map<Task, Runnable> timers = new HashMap<>();
    private Scope2 root;
    private int invocations;

    public Context2(Context androidContext, Scope module, AdToolsBridge bridge, Invoker invoker, Params params) {
        this.androidContext = androidContext;
        this.module = module;
        this.bridge = bridge;
        this.invoker = invoker;
        this.params = params;
    }

    /** The two strings the context was started with. */
    public static final class Params {
        private final String primary;
        private final String secondary;

        public Params(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        public String getPrimary() {
            return primary;
        }

        public String getSecondary() {
            return secondary;
        }
    }

    public String getName() {
        return module.getName();
    }

    public ActionHandler lookupFunction(String name) {
        return module.findFunction(name);
    }

    /**
     * Built once on first use and then shared. Synchronized so two threads asking at the same time
     * get the same root.
     */
    public synchronized Scope2 getRoot() {
        if (root == null) {
            root = Scope2.build();
        }
        return root;
    }

    static Scope2 rootOf(Context2 context) {
        return context.getRoot();
    }

    public AdToolsBridge getBridge() {
        return bridge;
    }

    public Invoker getInvoker() {
        return invoker;
    }

    public void beforeInvoke() {
        invocations++;
    }

    public Params getParams() {
        return params;
    }

    public Context getAndroidContext() {
        return androidContext;
    }

    /**
     * A JSONException from put is logged under the module's name with the key as the operation,
     * not thrown. The value is then not stored.
     */
    public void putValue(String key, JSONObject value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            ErrorReporter.report(getName(), key, e, false);
        }
    }

    /**
     * Returns the live object, not a copy, so later putValue calls show up in a snapshot already
     * handed out.
     */
    public JSONObject getSnapshot() {
        return values;
    }

    public void addCallback(JsCallback callback) {
        callbacks.add(callback);
    }

    public void post(Task task) {
        TaskRunner.postToMain(task);
    }

    public void enqueue(Task task, boolean background) {
        if (background) {
            TaskRunner.postToBackground(task);
        } else {
            TaskRunner.postToMain(task);
        }
    }

    public static void scheduleTask(Task task, long delay) {
        TaskRunner.postDelayedTask(task, delay);
    }

    /**
     * Removes only pending main-handler posts of this exact task. Background posts are untouched,
     * and timers post a wrapper, so stop those with clearTimer.
     */
    public void cancelTask(Task task) {
        TaskRunner.getMainHandler().removeCallbacks(task);
    }

    /**
     * The first run comes one period after scheduling. A period of 1000 runs the task at about 1
     * s, 2 s, 3 s and so on until clearTimer. Scheduling the same task again replaces the stored
     * tick, so clearTimer then stops only the newer one.
     */
    public void scheduleTimer(final Task task, final long period) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                // Reposted only after task.run() returns, so a run that throws ends the timer.
                TaskRunner.getMainHandler().postDelayed(this, period);
            }
        };
        synchronized (timers) {
            timers.put(task, tick);
        }
        TaskRunner.getMainHandler().postDelayed(tick, period);
    }

    public void clearTimer(Task task) {
        Runnable tick;
        synchronized (timers) {
            tick = timers.remove(task);
        }
        // Null when the task was never scheduled or was already cleared, and then nothing is
        // removed.
        if (tick != null) {
            TaskRunner.getMainHandler().removeCallbacks(tick);
        }
    }

    /** Runs the script function that handles the named call, if the module has one. */
    static void callFunction(Context2 context, String name, boolean immediate, boolean background, List<Object> args) {
        // A name with no handler is skipped without error. The handler runs on the caller's thread
        // with the shared root scope.
        ActionHandler handler = context.lookupFunction(name);
        if (handler != null) {
            handler.invoke(context.getRoot(), context, args);
        }
    }

    /** Whether the activity is one of the named activity classes (any activity if no names). */
    static boolean isListedActivity(Activity activity, List<String> names) {
        // A null list admits every activity and an empty list admits none. Matching is by exact
        // class name, so a subclass does not match its parent's name.
        return names == null || names.contains(activity.getClass().getName());
    }
}
