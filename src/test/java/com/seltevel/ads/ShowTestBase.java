package com.seltevel.ads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import server.AdServerStandIn;

/**
 * What the show tests share: an activity Unity runs in, the stand-in serving every ad type, the
 * panel and playable receivers, init, and what reaches Unity kept in {@link #unity}.
 */
public abstract class ShowTestBase {

    protected Activity activity;
    protected AdServerStandIn server;
    /**
     * Gathers everything printed to System.out, where UnitySendMessage output lands.
     */
    protected final ByteArrayOutputStream unity = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void setUpShow() throws Exception {
        // the panel sways as long as it is shown: frames come at the display's pace, not all at once
        ShadowChoreographer.setPaused(true);
        // A 16 ms frame delay, about 60 frames a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        server = new AdServerStandIn().start().serveAds(1, 2, 3, 4, 5);
        // The original stream is kept so tearDown can put it back.
        out = System.out;
        // Autoflush is on, so each line is in the buffer as soon as it is printed.
        System.setOut(new PrintStream(unity, true));

        UnityBridge.setPanelEvents("R", "PanelLoaded", "PanelShow", "PanelClick", "PanelNoFill", "PanelError");
        UnityBridge.setPlayableEvents("R", "PlayableLoaded", "PlayableOpened", "PlayableClosed", "PlayableCompleted",
                "PlayableClicked", "PlayableNoFill", "PlayableError");
        UnityBridge.setCampaignCappingState(false);
        UnityBridge.setCreativeCappingState(false);
        UnityBridge.setGameCappingState(false);
        UnityBridge.setAutoCachePanelState(false);
        UnityBridge.setVastUrl(server.url("/vast"));
        UnityBridge.init(activity);
        // The empty loop repeats getAdModel for types 4 and 5 until it returns null; it has no
        // time limit.
        for (int type = 4; type <= 5; type++) {
            while (AdLoader.getAdModel(type) != null) { }
        }
    }

    @After
    public void tearDownShow() {
        System.setOut(out);
        server.stop();
    }

    /** Lets the main looper run, its clock going on with the real one, until Unity has the message. */
    protected void awaitUnity(String message) throws InterruptedException {
        // Gives up after 20 s; the assert below then fails with everything Unity received.
        long end = System.currentTimeMillis() + 20000;
        while (!unity.toString().contains(message) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("Unity did not receive " + message + ": " + unity, unity.toString().contains(message));
    }

    /** Waits for the stand-in to get the hit. */
    protected void awaitHit(String hit) throws InterruptedException {
        // No looper idling here: hits arrive on the server's own thread.
        long end = System.currentTimeMillis() + 10000;
        while (!server.hits().contains(hit) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("the stand-in did not get " + hit + ": " + server.hits(), server.hits().contains(hit));
    }

    protected int count(String message) {
        // The pattern is quoted, so brackets and commas in a message match literally; limit -1
        // keeps a trailing match. "aXbX" split on "X" gives ["a", "b", ""], 3 - 1 = 2.
        return unity.toString().split(java.util.regex.Pattern.quote(message), -1).length - 1;
    }
}
