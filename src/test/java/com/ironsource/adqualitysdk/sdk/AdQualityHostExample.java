package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.reflect.SdkInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad-quality library's caller, and no more: builds the app's activity, starts the library
 * with an app key and an init listener, lets the main looper run past the library's load timeout
 * and prints what the listener received and what the library reported on the way.
 * Run: mvn -q test -Dtest=AdQualityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdQualityHostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder received = new StringBuilder();
        SdkInitManager.getInstance().initialize(activity, "host-app-key", new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                received.append("adQualitySdkInitSuccess\n");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                received.append("adQualitySdkInitFailed ").append(error).append(" '").append(message).append("'\n");
            }
        });
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag != null && item.tag.startsWith("com.ironsource.")) {
                System.out.println("library log " + item.tag + ": " + item.msg
                        + (item.throwable != null ? " " + item.throwable : ""));
                if (item.throwable != null) {
                    for (StackTraceElement frame : item.throwable.getStackTrace()) {
                        if (frame.getClassName().startsWith("com.ironsource.")) {
                            System.out.println("    at " + frame);
                        }
                    }
                }
            }
        }
        System.out.println("init listener received: " + (received.length() == 0 ? "nothing\n" : "\n" + received));
    }
}
