package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.reflect.DeviceInfo;
import com.ironsource.adqualitysdk.sdk.reflect.SdkHolder;

import com.ironsource.adqualitysdk.sdk.reflect.SdkInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad-quality library's caller, and no more: starts the library with an app key and an init
 * listener, opens the app's activity and taps it, lets the main looper run past the library's load
 * timeout and prints what the listener received and what the library reported on the way.
 * Run: mvn -q test -Dtest=AdQualityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityHostExample {

    @Test
    public void run() throws Exception {
        final StringBuilder received = new StringBuilder();
        // The listener only records what it receives. Nothing here asserts, so the printed output
        // is read by hand.
        SdkInitManager.getInstance().initialize(RuntimeEnvironment.getApplication(), "host-app-key",
                new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                received.append("adQualitySdkInitSuccess\n");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                received.append("adQualitySdkInitFailed ").append(error).append(" '").append(message).append("'\n");
            }
        });
        // the app opens its activity and the user taps it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Arguments are downTime 1000, eventTime 1040, ACTION_DOWN at x 120, y 300, meta state 0.
        // The printed touch can be compared with these.
        screen.dispatchTouchEvent(MotionEvent.obtain(1000L, 1040L, MotionEvent.ACTION_DOWN, 120f, 300f, 0));
        // Runs main-looper tasks, delayed ones included, up to 15 simulated seconds, so work the
        // library schedules within that span happens before the prints.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        DeviceInfo touch = SdkHolder.getInstance().getDeviceInfo();
        System.out.println("last touch the library saw: x=" + touch.getX() + " y=" + touch.getY()
                + " eventTime=" + touch.getEventTime() + " downTime=" + touch.getDownTime());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only log lines from the library's own tags are printed.
            if (item.tag != null && item.tag.startsWith("com.ironsource.")) {
                System.out.println("library log " + item.tag + ": " + item.msg
                        + (item.throwable != null ? " " + item.throwable : ""));
                if (item.throwable != null) {
                    for (StackTraceElement frame : item.throwable.getStackTrace()) {
                        // Only frames from library classes are printed, to keep the traces short.
                        if (frame.getClassName().startsWith("com.ironsource.")) {
                            System.out.println("    at " + frame);
                        }
                    }
                }
            }
        }
        // "nothing" means neither callback ran within the idled time.
        System.out.println("init listener received: " + (received.length() == 0 ? "nothing\n" : "\n" + received));
    }
}
