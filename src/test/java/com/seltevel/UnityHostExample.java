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
