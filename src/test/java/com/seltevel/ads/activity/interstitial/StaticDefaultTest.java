/*
 * Drives the static interstitial, ad type 1, end to end under Robolectric. Events are first routed
 * to Unity names, then the ad is loaded and shown through UnityBridge, and the StaticDefault
 * activity is built from the intent the show started. Assertions read the Unity messages captured
 * in the base class's output buffer and the tracking hits the server recorded. The tests cover the
 * open, a click through to the store, a close that deletes the cached image, a show with nothing
 * loaded, and a rotation that must neither close the ad nor count it again.
 */
package com.seltevel.ads.activity.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.seltevel.R;
import com.seltevel.ads.ShowTestBase;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.unity.UnityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StaticDefaultTest extends ShowTestBase {

    @Before
    public void setUp() {
        UnityBridge.setStaticEvents("R", "StaticLoaded", "StaticOpened", "StaticClicked", "StaticClosed", "StaticNoFill", "StaticError");
        UnityBridge.setAutoCacheStaticState(false);
        // The image size asserted in the first test depends on this empty packet URL.
        UnityBridge.setSpeedTestPacketUrl("");
        // Spins until no type-1 ad model is held, so each test starts without a loaded static ad.
        while (AdLoader.getAdModel(1) != null) { }
    }

    /** Loads a static ad, shows it through the bridge and starts the activity it names. */
    private ActivityController<StaticDefault> show() throws InterruptedException {
        UnityBridge.loadInterstitial(activity);
        awaitUnity("StaticLoaded");
        UnityBridge.showInterstitial(activity);
        // Robolectric only records the intent the show asked for. The test builds StaticDefault
        // from it itself, and setup() runs create, start and resume.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StaticDefault.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StaticDefault.class, intent).setup();
    }

    @Test
    public void showDisplaysTheCachedImageAndTracksImpressionAndOpen() throws Exception {
        StaticDefault ad = show().get();

        // Exactly one Opened must have reached Unity once the activity is set up.
        assertEquals(1, count("StaticOpened"));
        // the cached image is decoded: with no speed-test packet the stand-in served its 64 x 36 small image
        Bitmap image = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.interstitial_default_ad_image)).getDrawable()).getBitmap();
        assertEquals(64, image.getWidth());
        assertEquals(36, image.getHeight());
        awaitHit("GET /track/1/impression");
        awaitHit("GET /track/1/open");
    }

    @Test
    public void showWithNothingLoadedSendsTheError() {
        // Nothing was loaded in this test, so the show must fail at once: an error message goes to
        // Unity and no activity is started.
        UnityBridge.showInterstitial(activity);

        assertTrue(unity.toString(), unity.toString().contains("UnitySendMessage(R, StaticError, Interstitial not loaded)"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clickOpensTheStoreSendsClickedAndTracksIt() throws Exception {
        StaticDefault ad = show().get();

        ad.findViewById(R.id.interstitial_default_btn_install).performClick();

        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened from the ad activity with ACTION_VIEW on a market URI for the
        // advertised package.
        assertEquals("market://details?id=com.seltevel.advertised", store.getDataString());
        assertEquals(1, count("StaticClicked"));
        awaitHit("GET /track/1/click");
    }

    @Test
    public void closeSendsClosedOnceAndDeletesTheImage() throws Exception {
        ActivityController<StaticDefault> controller = show();
        // The model travels as a serializable extra named ad_model, and its image link is the path
        // of the cached file, which must exist before the close.
        String image = ((AdModel) controller.getIntent().getSerializableExtra("ad_model")).getImageLink();
        assertTrue(new File(image).exists());

        controller.get().findViewById(R.id.interstitial_default_btn_close).performClick();
        assertTrue(controller.get().isFinishing());
        // The rest of the lifecycle is run so the close's teardown happens. The file may be
        // deleted later, so the loop below polls for up to 5 s.
        controller.pause().stop().destroy();

        assertEquals(1, count("StaticClosed"));
        long end = System.currentTimeMillis() + 5000;
        while (new File(image).exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(!new File(image).exists());
    }

    @Test
    public void aRotationNeitherClosesTheAdNorDeletesItsImageNorCountsItAgain() throws Exception {
        ActivityController<StaticDefault> controller = show();
        String image = ((AdModel) controller.getIntent().getSerializableExtra("ad_model")).getImageLink();
        awaitHit("GET /track/1/impression");

        Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(rotated);
        // The one-second sleep gives any close, deletion or repeated tracking that the change
        // might set off time to show before the checks.
        Thread.sleep(1000);
        assertEquals(0, count("StaticClosed"));
        assertTrue(new File(image).exists());
        // The impression must appear only once among the server's hits, so the activity that
        // exists after the change does not report it again.
        assertEquals(1, Collections.frequency(server.hits(), "GET /track/1/impression"));
    }
}
