/*
 * Robolectric tests that drive activity lifecycles and advance the main looper's clock to check
 * the library's activity and view hooks. They cover the tracker's foreground and background
 * callbacks and its current activity, the pause tracker's report of long absences, the
 * running-tasks checker's report of another package's activity on top of this app's task, and the
 * visibility tracker's report of window root views. Each test collects callbacks into a list and
 * asserts their order. ActivityTracker and VisibilityTracker are shared singletons, so the tests
 * unregister or remove their listeners.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ActivityHooksTest {

    @Test
    public void trackerTellsForegroundBackgroundAndTheResumedActivity() {
        // Started on the application before any activity is built, so the tracker sees the
        // activity's lifecycle from creation.
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        ActivityStateListener listener = new ActivityLifecycleAdapter() {
            @Override
            public void onForeground(Activity activity) {
                calls.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                calls.add("background");
            }
        };
        ActivityTracker.getInstance().register(listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup runs create, start and resume, so the activity just built must be the current one.
        assertSame(controller.get(), ActivityTracker.getInstance().getCurrentActivity());
        // Pausing and stopping the only activity takes the app out of view, which should produce
        // the single background call.
        controller.pause().stop();
        ActivityTracker.getInstance().unregister(listener);
        assertEquals(List.of("foreground", "background"), calls);
    }

    @Test
    public void appAwayForHalfASecondAndBackIsReported() {
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        ActivityPauseTracker tracker = new ActivityPauseTracker(new ActivityListener() {
            @Override
            public void onActivityReturned(Activity activity) {
                calls.add("returned");
            }

            @Override
            public void onActivityDelayed(Activity activity) {
                calls.add("away");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The first absence lasts 600 ms of looper time and should produce "away" and then, on
        // resume, "returned".
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.resume();
        // A short pause is not reported.
        controller.pause();
        // A 100 ms absence must report nothing, so the reporting threshold lies above 100 ms and
        // at or below 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.resume();
        // Idling after the resume gives any delayed callback time to fire; the expected list shows
        // none arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tracker.dispose();
        assertEquals(List.of("away", "returned"), calls);
    }

    @Test
    public void taskCheckerTellsWhenAnotherAppIsOnTopOfOurTaskAndWhenItIsGone() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        TaskChecker checker = new RunningTasksChecker(context, new TaskListener() {
            @Override
            public void onTasksCleared() {
                calls.add("cleared");
            }

            @Override
            public void onTasksFound() {
                calls.add("found");
            }
        });
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName base = new ComponentName(context.getPackageName(), "Main");
        // A task based on this app's activity but topped by another package's activity.
        shadowOf(manager).setTasks(Collections.singletonList(task(base, new ComponentName("other.app", "Browser"))));
        checker.start();
        // 200 ms of looper time lets the checker run at least one check and report "found".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The top activity is this app's own again, which should be reported as "cleared".
        shadowOf(manager).setTasks(Collections.singletonList(task(base, base)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Stopped before the assertion so no further checks add entries to the list.
        checker.stop();
        assertEquals(List.of("found", "cleared"), calls);
    }

    private static ActivityManager.RunningTaskInfo task(ComponentName base, ComponentName top) {
        // Only baseActivity and topActivity are set; every other field keeps its default.
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.baseActivity = base;
        info.topActivity = top;
        return info;
    }

    @Test
    public void visibilityTrackerReportsAWindowRootViewOnTheFrameTicks() {
        List<View> added = new ArrayList<>();
        ViewListener listener = new ViewListener() {
            @Override
            public void onViewAdded(View view) {
                added.add(view);
            }

            @Override
            public void onViewRemoved(View view) {
            }
        };
        // Frames come only as the clock moves, so the endless frame loop can be stepped.
        ShadowChoreographer.setPaused(true);
        // Registered before the activity exists, so its decor view is reported when it is added.
        VisibilityTracker.getInstance().addListener(listener);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With the choreographer paused, advancing the clock by 100 ms is what delivers frame
        // callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        VisibilityTracker.getInstance().removeListener(listener);
        // Unpausing restores normal frames for later tests in the same process.
        ShadowChoreographer.setPaused(false);
        // contains rather than equality, since other views may also be reported.
        assertTrue(added.contains(activity.getWindow().getDecorView()));
    }
}
