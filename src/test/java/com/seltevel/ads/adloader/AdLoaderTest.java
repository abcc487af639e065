/*
 * Drives the ad loader end to end through UnityBridge under Robolectric, against a local ad server
 * that the tests start. Setup registers the event names that Unity is told about, points the VAST
 * and speed-test URLs at the server, and empties any ad models left in static state. Messages sent
 * to Unity show up on standard output, so each test captures that stream and waits for the
 * expected message. Only then does it inspect the ad model through AdLoader.getAdModel, the cached
 * media files, or the server's record of hits.
 */
package com.seltevel.ads.adloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.models.vast.MediaFile;
import com.seltevel.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import server.AdServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Indexed by ad type 1 to 5, so the empty entry at index 0 lets a type number pick its Loaded
     * event directly, e.g. LOADED[3] is "VideoInterstitialLoaded".
     */
    private static final String[] LOADED = {"", "StaticLoaded", "VideoLoaded", "VideoInterstitialLoaded", "PanelLoaded", "PlayableLoaded"};

    private Activity activity;
    private AdServerStandIn server;
    /**
     * Collects everything printed to standard output, where messages to Unity appear as
     * "UnitySendMessage(object, method, argument)".
     */
    private final ByteArrayOutputStream unity = new ByteArrayOutputStream();
    private PrintStream out;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        server = new AdServerStandIn().start();
        out = System.out;
        // Autoflush is on, so each message reaches the buffer as soon as it is printed and
        // awaitUnity can see it.
        System.setOut(new PrintStream(unity, true));

        UnityBridge.setStaticEvents("R", "StaticLoaded", "StaticOpened", "StaticClicked", "StaticClosed", "StaticNoFill", "StaticError");
        UnityBridge.setVideoEvents("R", "VideoLoaded", "VideoOpened", "VideoClosed", "VideoCompleted", "VideoClicked", "VideoNoFill", "VideoError");
        UnityBridge.setVideoInterstitialEvents("R", "VideoInterstitialLoaded", "VideoInterstitialOpened", "VideoInterstitialClosed",
                "VideoInterstitialCompleted", "VideoInterstitialClicked", "VideoInterstitialNoFill", "VideoInterstitialError");
        UnityBridge.setPanelEvents("R", "PanelLoaded", "PanelShow", "PanelClick", "PanelNoFill", "PanelError");
        UnityBridge.setPlayableEvents("R", "PlayableLoaded", "PlayableOpened", "PlayableClosed", "PlayableCompleted",
                "PlayableClicked", "PlayableNoFill", "PlayableError");
        UnityBridge.setSpeedTestPacketUrl(server.url("/speedtest"));
        // The speed-test packet is 64 KiB, i.e. 65536 bytes.
        UnityBridge.setSpeedTestPacketSize(64 * 1024);
        UnityBridge.setVastUrl(server.url("/vast"));
        UnityBridge.init(activity);
        // Models persist in static state between tests, so each type is drained here. The loop
        // ends only once getAdModel returns null for that type.
        for (int type = 1; type <= 5; type++) {
            while (AdLoader.getAdModel(type) != null) { }
        }
    }

    @After
    public void tearDown() {
        // Standard output is restored before the server stops, so later tests and the runner print
        // normally.
        System.setOut(out);
        server.stop();
    }

    /** Lets the load run until Unity has received the message. */
    private void awaitUnity(String message) throws InterruptedException {
        // Gives the load at most 10 seconds; the assertion after the loop reports a timeout
        // together with everything Unity received.
        long end = System.currentTimeMillis() + 10000;
        while (!unity.toString().contains(message) && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted tasks only when the test idles it, so without
            // this the loader's main-thread callbacks would never run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("Unity did not receive " + message + ": " + unity, unity.toString().contains(message));
    }

    @Test
    public void eachTypeLoadsWithItsMediaCached() throws Exception {
        // The server has an ad for all five types, so every load below should end in its Loaded
        // event.
        server.serveAds(1, 2, 3, 4, 5);
        UnityBridge.loadInterstitial(activity);
        UnityBridge.loadRewardedVideo(activity);
        UnityBridge.loadInterstitialVideo(activity);
        UnityBridge.loadPanel(activity, activity);
        UnityBridge.loadPlayable(activity);

        for (int type = 1; type <= 5; type++) {
            awaitUnity("UnitySendMessage(R, " + LOADED[type] + ", )");
            AdModel model = AdLoader.getAdModel(type);
            assertNotNull(model);
            // Type 5 keeps a playable link, types 2 and 3 a video link, and types 1 and 4 an image
            // link. For example, the panel (type 4) is checked by its image.
            String media = type == 5 ? model.getPlayableLink() : (type == 2 || type == 3) ? model.getVideoLink() : model.getImageLink();
            // The link is a local path, so the file's presence shows the media was cached before
            // the Loaded event was sent.
            assertTrue(new File(media).exists());
        }
        assertTrue(server.hits().toString(), server.hits().stream().anyMatch(h -> h.startsWith("GET /track/1/ad_loaded")));
    }

    @Test
    public void aLoadAfterTheIdleTimeoutDropsTheIdleAdAndRequestsAgain() throws Exception {
        server.serveAds(1);
        UnityBridge.setCacheIdleTimeout(1);
        try {
            UnityBridge.loadInterstitial(activity);
            awaitUnity("StaticLoaded");
            // Sleeping 1.5 s with an idle timeout of 1 puts the second load past the timeout.
            Thread.sleep(1500);
            // Clears the first StaticLoaded, so the next wait needs a new message.
            unity.reset();
            UnityBridge.loadInterstitial(activity);
            awaitUnity("StaticLoaded");
            // Two VAST requests show that the idle ad was dropped and fetched again rather than
            // reused.
            assertEquals(server.hits().toString(), 2, server.hits().stream().filter(h -> h.startsWith("GET /vast")).count());
            assertNotNull(AdLoader.getAdModel(1));
        } finally {
            // The timeout is static, so it goes back to 0 even if an assertion fails, keeping it
            // out of other tests.
            UnityBridge.setCacheIdleTimeout(0);
        }
    }

    @Test
    public void aTypeTheServerHasNothingForReportsNoFill() throws Exception {
        // Only type 1 is served, so the rewarded video request (type 2) gets nothing back.
        server.serveAds(1);
        UnityBridge.loadRewardedVideo(activity);
        awaitUnity("UnitySendMessage(R, VideoNoFill, )");
        assertNull(AdLoader.getAdModel(2));
    }

    @Test
    public void anUnreachableVastUrlReportsAnError() throws Exception {
        int port;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the VAST request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        UnityBridge.setVastUrl("http://127.0.0.1:" + port + "/vast");
        UnityBridge.loadInterstitial(activity);
        // Matches only the start of the argument, since the error text goes on after this prefix.
        awaitUnity("UnitySendMessage(R, StaticError, VAST request failed");
        assertNull(AdLoader.getAdModel(1));
    }

    @Test
    public void theConnectionSpeedPicksLargeOrSmallMedia() throws Exception {
        server.serveAds(1);
        byte[] small = Files.readAllBytes(Paths.get("stubs/media/image_small.png"));
        byte[] large = Files.readAllBytes(Paths.get("stubs/media/image_large.png"));

        // With a limit of 0 the large image is cached, and with Integer.MAX_VALUE the small one.
        // The stub files' bytes show which one was downloaded.
        UnityBridge.setConnectionSpeedLimit(0);
        UnityBridge.loadInterstitial(activity);
        awaitUnity("StaticLoaded");
        assertArrayEquals(large, Files.readAllBytes(Paths.get(AdLoader.getAdModel(1).getImageLink())));

        unity.reset();
        UnityBridge.setConnectionSpeedLimit(Integer.MAX_VALUE);
        UnityBridge.loadInterstitial(activity);
        awaitUnity("StaticLoaded");
        assertArrayEquals(small, Files.readAllBytes(Paths.get(AdLoader.getAdModel(1).getImageLink())));
    }

    @Test
    public void theMediaClosestToTheScreenRatioIsPicked() throws Exception {
        server.serveAds(1);
        UnityBridge.loadInterstitial(activity);
        awaitUnity("StaticLoaded");
        AdModel model = AdLoader.getAdModel(1);

        MediaFile landscape = new MediaFile("http://x/l.png", "image/png", 1280, 720, 0, "small");
        MediaFile portrait = new MediaFile("http://x/p.png", "image/png", 720, 1280, 0, "small");
        DisplayMetrics metrics = new DisplayMetrics();
        // A 1080x1920 screen has the ratio 0.5625, the same as the 720x1280 portrait file, while
        // the landscape file's ratio is about 1.78.
        metrics.widthPixels = 1080;
        metrics.heightPixels = 1920;
        assertEquals(portrait, model.getImageMedia(new ArrayList<>(Arrays.asList(landscape, portrait)), metrics, "small"));
        metrics.widthPixels = 1920;
        metrics.heightPixels = 1080;
        // At 1920x1080 the landscape file matches the ratio. It is returned even though "large" is
        // asked for and both files are labelled "small".
        assertEquals(landscape, model.getImageMedia(new ArrayList<>(Arrays.asList(landscape, portrait)), metrics, "large"));
    }
}
