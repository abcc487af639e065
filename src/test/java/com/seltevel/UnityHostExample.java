package com.seltevel;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.AdServerStandIn;

/**
 * The start: does Unity's part and no more. Builds the activity Unity runs in, starts the ad
 * server stand-in, then calls the two bridges as a game would; what comes back prints through
 * UnityPlayer.UnitySendMessage. Run: mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    private Activity activity;
    private AdServerStandIn server;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        server = new AdServerStandIn().start();
        try {
            toolsJobs();
            adsJobs();
        } finally {
            server.stop();
        }
    }

    /** The tools bridge: com.seltevel.tools.unity.UnityBridge. */
    private void toolsJobs() throws Exception {
        com.seltevel.tools.unity.UnityBridge.getInstance(activity.getApplicationContext());
        com.seltevel.tools.unity.UnityBridge.setEventObjectName("ToolsReceiver");
        com.seltevel.tools.unity.UnityBridge.setPlatformName("CustomStore");
        com.seltevel.tools.unity.UnityBridge.setProductionAppId("1001");
        com.seltevel.tools.unity.UnityBridge.init(activity, activity.getApplicationContext());

        com.seltevel.tools.unity.UnityBridge.setValue("coins", "250");
        System.out.println("tools getValue(coins) = " + com.seltevel.tools.unity.UnityBridge.getValue("coins", "0"));
        com.seltevel.tools.unity.UnityBridge.removeValue("coins");
        System.out.println("tools getValue(coins) after removeValue = " + com.seltevel.tools.unity.UnityBridge.getValue("coins", "0"));
        System.out.println("tools containsDataInPackage(SelteVelProvider) = "
                + com.seltevel.tools.unity.UnityBridge.containsDataInPackage("SelteVelProvider"));
        System.out.println("tools containsDataInPackage(com.example.Missing) = "
                + com.seltevel.tools.unity.UnityBridge.containsDataInPackage("com.example.Missing"));
        // the device Robolectric simulates has no ANDROID_ID of its own
        android.provider.Settings.Secure.putString(activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        com.seltevel.tools.unity.UnityBridge.requestDeviceId();

        com.seltevel.tools.events.SubscriptionInstallTracker.setTrackingUrl(server.url("/subscription/install?"));
        com.seltevel.tools.unity.UnityBridge.trackSubscriptionClick("com.seltevel.app.other", activity.getPackageName());
        System.out.println("tools recorded click = " + com.seltevel.tools.unity.UnityBridge.getValue(
                "subscription_clicks_" + activity.getPackageName(), ""));
        runFor(1100);
        com.seltevel.tools.unity.UnityBridge.trackSubscriptionInstall("CustomStore");
        runFor(1500);
        System.out.println("tools install hits at the stand-in = " + server.hits());
        com.seltevel.tools.unity.UnityBridge.requestGooglePlayDRM("no-key", "salt", 3);
    }

    /** The ads bridge: com.seltevel.unity.UnityBridge. */
    private void adsJobs() throws Exception {
    }

    /** Lets the main looper and background work run for a while, so results reach Unity. */
    static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
